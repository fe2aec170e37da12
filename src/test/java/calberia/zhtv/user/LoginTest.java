/*
 * Checks phone-and-password login, including the LOGIN_SUCCESS event the screen posts through
 * RxManager. A listener registered before the screen starts adds each posted user id to a list,
 * and the finally block clears it so the subscription does not outlive the test. A five-character
 * password keeps the button disabled, a wrong one is refused, and the WeChat icon answers with a
 * cancel.
 */
package calberia.zhtv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import calberia.zhtv.R;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import com.pdmi.common.baserx.RxManager;
import com.pdmi.common.security.Md5Security;
import rx.functions.Action1;

/** Job 2: logging in with phone and password on LoginByPhoneActivity; the third-party icons. */
public class LoginTest extends UserScreenTest {

    @Test
    public void logsInWithPhoneAndPassword() {
        List<String> loggedIn = new ArrayList<>();
        RxManager events = new RxManager();
        events.on("LOGIN_SUCCESS", (Action1<String>) loggedIn::add);
        try {
            LoginByPhoneActivity login = start(LoginByPhoneActivity.class);
            type(login, R.id.user_phone, "13800138000");
            type(login, R.id.user_pwd, "12345");
            // Five characters keep the button disabled; the six-character wrong1 reaches the
            // server and is refused.
            assertFalse(login.findViewById(R.id.btn_login).isEnabled());

            type(login, R.id.user_pwd, "wrong1");
            click(login, R.id.btn_login);
            waitUntil(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertFalse(login.isFinishing());
            assertFalse(isLoggedIn("u1"));

            click(login, R.id.iv_login_wechat);
            assertEquals("取消了", ShadowToast.getTextOfLatestToast());

            type(login, R.id.user_pwd, "123456");
            click(login, R.id.btn_login);
            waitUntil(login::isFinishing);
            assertTrue(isLoggedIn("u1"));
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            // The event list is checked only after idle(), so work posted to the main looper has
            // run.
            idle();
            assertEquals(List.of("u1"), loggedIn);
            // The password goes in the request's body, not in its URL.
            assertEquals(0, SERVER.calls("user/doMLogin", "phone=13800138000", "password=" + Md5Security.getMD5("123456")));
        } finally {
            events.clear();
        }
    }
}
