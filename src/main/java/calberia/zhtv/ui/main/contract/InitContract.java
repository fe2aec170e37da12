/*
 * Declares a contract with two requests: one carries a user id, a push id and a system type, and
 * the other carries an appid with phone type, phone model and version. Both model calls emit a
 * UserResultBean. The View has only returnInitResult, so results of both requests arrive through
 * that one callback, and its signature does not show which request produced the bean.
 */
package calberia.zhtv.ui.main.contract;

import com.pdmi.common.base.BaseModel;
import com.pdmi.common.base.BasePresenter;
import com.pdmi.common.base.BaseView;

import java.util.Map;

import rx.Observable;

import calberia.zhtv.ui.user.model.UserResultBean;

public interface InitContract {
    interface Model extends BaseModel {

        /**
         * Every identifier here is a String, including systemType, so the argument order is the
         * only thing that separates them.
         */
        Observable<UserResultBean> getPushCodeData(Map<String, String> params,
                                                   String userId,
                                                   String pushId,
                                                   String systemType);

        /**
         * phonetype, phonemodel and version are all Strings, so a swap between them still compiles
         * and sends the wrong values.
         */
        Observable<UserResultBean> getStatisInfoData(Map<String, String> params,
                                                     String appid,
                                                     String phonetype,
                                                     String phonemodel,
                                                     String version);
    }

    interface View extends BaseView {
        void returnInitResult(UserResultBean result);
    }

    abstract static class Presenter extends BasePresenter<InitContract.View, InitContract.Model> {
        public abstract void getPushCodeRequest(Map<String, String> params,
                                                String userId,
                                                String pushId,
                                                String systemType);

        /**
         * Mirrors getStatisInfoData argument for argument, in the same order.
         */
        public abstract void getStatisInfoRequest(Map<String, String> params,
                                                     String appid,
                                                     String phonetype,
                                                     String phonemodel,
                                                     String version
        );
    }
}
