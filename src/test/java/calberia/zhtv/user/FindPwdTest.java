/*
 * Checks the password reset screen, which asks for the phone first and only then shows the code
 * and new-password fields. The phone goes into the field with id user_code and the SMS code into
 * user_phone, and btn_regist both moves the form on and submits it. Success is proved by logging
 * in through the server API with the MD5 of the new password.
 */
package calberia.zhtv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.pdmi.common.security.Md5Security;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import calberia.zhtv.R;
import calberia.zhtv.ui.user.activity.FindPwdActivity;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;

/** Job 4: resetting a password on FindPwdActivity with phone, SMS code and the new password twice. */
public class FindPwdTest extends UserScreenTest {

    private static final String PHONE = "17212000004";

    @Test
    public void setsNewPasswordWithCode() {
        register(PHONE, "before12");
        FindPwdActivity find = start(FindPwdActivity.class);
        type(find, R.id.user_code, PHONE);
        click(find, R.id.btn_regist);
        assertEquals(View.VISIBLE, find.findViewById(R.id.ll_phone).getVisibility());
        assertEquals(View.VISIBLE, find.findViewById(R.id.new_pwd).getVisibility());

        click(find, R.id.send_code);
        waitUntil(() -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(find, R.id.user_phone, SERVER.smsCode(PHONE));
        type(find, R.id.new_pwd, "after123");
        type(find, R.id.confirm_new_pwd, "after");
        // A five-character confirmation keeps the button disabled; the eight-character after124
        // gets through to the mismatch toast.
        assertFalse(find.findViewById(R.id.btn_regist).isEnabled());
        type(find, R.id.confirm_new_pwd, "after124");
        click(find, R.id.btn_regist);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        type(find, R.id.confirm_new_pwd, "after123");
        click(find, R.id.btn_regist);
        waitUntil(find::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // On success the screen hands over to the phone login screen.
        next(find, LoginByPhoneActivity.class);
        assertEquals("200", get("api/user/doMLogin?phone=" + PHONE + "&password=" + Md5Security.getMD5("after123"))
                .get("status").getAsString());

        // A code the server fails to send is told.
        FindPwdActivity again = start(FindPwdActivity.class);
        type(again, R.id.user_code, PHONE);
        click(again, R.id.btn_regist);
        // The failure is switched on only after btn_regist has shown the code field, so the send
        // tap reaches the server.
        SERVER.fail("user/sendAuthCode", true);
        click(again, R.id.send_code);
        waitUntil(() -> "服务器错误 500".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        SERVER.fail("user/sendAuthCode", false);
        // The new password and the code go in the request's body, not in its URL.
        assertEquals(0, SERVER.calls("user/doVerifyPhoneAndModPass", "phone=" + PHONE, "pass=" + Md5Security.getMD5("after123")));
    }
}
