package calberia.zhtv.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pdmi.common.commonutils.SPUtils;
import com.pdmi.common.security.Md5Security;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import calberia.zhtv.ScreenTest;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the user-area tests share: accounts made on the stub server for one test, the logged-in state, taps and typing. */
abstract class UserScreenTest extends ScreenTest {

    /** GET on the stub server (data set-up and checks of what the screens stored), e.g. "api/user/getInfo?userId=u1". */
    static JsonObject get(String pathAndQuery) {
        Request request = new Request.Builder().url(SERVER.baseUrl() + "/" + pathAndQuery).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a phone of this test's own on the stub server, with the password hashed as the app does; gives the user id. */
    static String register(String phone, String password) {
        get("api/user/sendAuthCode?phone=" + phone);
        JsonObject answer = get("api/user/doMRegis?phone=" + phone + "&nonce=" + SERVER.smsCode(phone)
                + "&password=" + Md5Security.getMD5(password));
        return answer.get("userId").getAsString();
    }

    /** What a login stores (LoginByPhoneActivity). */
    static void loggedIn(String userId) {
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.setSharedStringData(app, "USER_ID", userId);
        SPUtils.setSharedBooleanData(app, "IS_LOGIN", true);
    }

    static boolean isLoggedIn(String userId) {
        Context app = RuntimeEnvironment.getApplication();
        return SPUtils.getSharedBooleanData(app, "IS_LOGIN") && userId.equals(SPUtils.getSharedStringData(app, "USER_ID"));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The next activity the screen started, checked to be of the given class. */
    static Intent next(Activity activity, Class<? extends Activity> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(calberia.zhtv.R.id.irc);
        return list.getAdapter().getItemCount();
    }

    /** The row the list shows at position. */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(calberia.zhtv.R.id.irc);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end, as a user does to load the next page. */
    static void scrollToEnd(Activity activity) {
        RecyclerView list = activity.findViewById(calberia.zhtv.R.id.irc);
        list.scrollBy(0, 10000);
        idle();
    }
}
