/*
 * Checks sign-up by phone. A number already registered is refused at the send-code step and the
 * button stays usable, a new number gets a code and a countdown, and a forced server error on
 * submit leaves the screen open before the real submit succeeds. The account is then found by
 * logging in through the API, and its userId must be the one the app holds as logged in.
 */
package calberia.zhtv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pdmi.common.security.Md5Security;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import calberia.zhtv.R;
import calberia.zhtv.ui.user.activity.RegisterByPhoneActivity;

/** Job 3: registering on RegisterByPhoneActivity with an SMS code. */
public class RegisterTest extends UserScreenTest {

    private static final String PHONE = "17212000003";

    @Test
    public void registersWithCodeAndLogsIn() {
        RegisterByPhoneActivity register = start(RegisterByPhoneActivity.class);
        TextView sendCode = register.findViewById(R.id.send_code);

        type(register, R.id.user_phone, "13800138000");
        click(register, R.id.send_code);
        // The refusal text is read from the app's string resources.
        String registered = RuntimeEnvironment.getApplication().getString(R.string.phoneIsregister);
        waitUntil(() -> registered.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(sendCode.isEnabled());

        type(register, R.id.user_phone, PHONE);
        click(register, R.id.send_code);
        waitUntil(() -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The button shows a seconds countdown; the pattern takes one or two digits then s, so any
        // value from 0s to 69s passes.
        assertTrue(sendCode.getText().toString().matches("[1-6]?[0-9]s"));
        assertFalse(sendCode.isEnabled());

        type(register, R.id.user_code, SERVER.smsCode(PHONE));
        type(register, R.id.user_pwd, "secret12");
        // A failing server is told, and the screen stays.
        SERVER.fail("user/doMRegis", true);
        click(register, R.id.btn_regist);
        waitUntil(() -> "服务器错误 500".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        SERVER.fail("user/doMRegis", false);
        // The fields keep their values after the failure, so the second tap sends the same code
        // and password again.
        assertFalse(register.isFinishing());
        click(register, R.id.btn_regist);
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        String userId = get("api/user/doMLogin?phone=" + PHONE + "&password="
                + Md5Security.getMD5("secret12")).get("userId").getAsString();
        assertTrue(isLoggedIn(userId));
        // The password and the code go in the request's body, not in its URL.
        assertEquals(0, SERVER.calls("user/doMRegis", "phone=" + PHONE, "password=" + Md5Security.getMD5("secret12")));

        // A code the server fails to send is told.
        RegisterByPhoneActivity again = start(RegisterByPhoneActivity.class);
        type(again, R.id.user_phone, "17212000013");
        SERVER.fail("user/sendAuthCode", true);
        click(again, R.id.send_code);
        waitUntil(() -> "服务器错误 500".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        SERVER.fail("user/sendAuthCode", false);
    }
}
