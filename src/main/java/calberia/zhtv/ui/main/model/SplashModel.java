/*
 * Fetches splash data with only the shared params map and returns it through
 * RxSchedulers.io_main().
 */
package calberia.zhtv.ui.main.model;

import com.pdmi.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calberia.zhtv.api.MApi;
import calberia.zhtv.ui.main.contract.SplashContract;

public class SplashModel implements SplashContract.Model {

    /**
     * Emits SplashBean as received. No fields are read or changed here.
     */
    @Override
    public Observable<SplashBean> getSplashData(Map<String,String> params){
        return MApi.getDefault(1).getSplashData(params)
                .map(new Func1<SplashBean, SplashBean>() {
                    @Override
                    public SplashBean call(SplashBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    };
}
