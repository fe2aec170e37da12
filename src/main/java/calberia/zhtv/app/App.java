package calberia.zhtv.app;

import android.app.Application;
import android.content.Context;

import com.pdmi.common.commonutils.ToastUitl;

/**
 * The application: keeps its context for code that has none at hand and hands it to the common
 * library's toasts.
 */
public class App extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        ToastUitl.init(this);
    }

    public static Context getContext() {
        return sContext;
    }
}
