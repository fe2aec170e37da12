/*
 * Provides the launch-screen requests. One reports device statistics (app id, phone type, model
 * and version) and one registers a push id for a user. Both forward their arguments to MApi, pass
 * the UserResultBean through unchanged and apply the io_main transformer.
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.InitContract;
import calberia.zhtv.ui.user.model.UserResultBean;

/**
 * 启动页
 */
public class InitModel implements InitContract.Model {


    @Override
    public Observable<UserResultBean> getStatisInfoData(Map<String, String> params, String appid, String phonetype, String phonemodel, String version) {
        // Each of the four strings is sent as given. No defaults are added, so an empty version or
        // model reaches the server empty.
        return MApi.getDefault(1).getStatisInfo(params, appid,phonetype,phonemodel,version)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean result) {
                        // Identity mapping: the stream emits the server's result bean itself, not
                        // a field taken from it.
                        return result;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

    /**
     * Forwards the user id, push id and system type as given and emits the full result bean.
     */
    @Override
    public Observable<UserResultBean> getPushCodeData(Map<String, String> params, String userId, String pushId, String systemType) {
        return MApi.getDefault(1).getPushCode(params, userId,pushId,systemType)
                .map(new Func1<UserResultBean, UserResultBean>() {
                    @Override
                    public UserResultBean call(UserResultBean result) {
                        return result;
                    }
                }).compose(RxSchedulers.<UserResultBean>io_main());
    }

}
