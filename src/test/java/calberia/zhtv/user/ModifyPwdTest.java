/*
 * Checks the change-password screen with a newly registered account. An unchanged new password is
 * refused without waiting on the server, a wrong old password and a forced server error each leave
 * the screen open, and the third submit succeeds. The server is then asked to log in with the MD5
 * of the new password, so the change is proved on the server and not only in the UI.
 */
package calberia.zhtv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pdmi.common.security.Md5Security;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import calberia.zhtv.R;
import calberia.zhtv.ui.user.activity.ModifyPwdActivity;

/** Job 5: changing the password on ModifyPwdActivity (opened from the profile). */
public class ModifyPwdTest extends UserScreenTest {

    private static final String PHONE = "17212000005";

    @Test
    public void changesPassword() {
        loggedIn(register(PHONE, "before12"));
        ModifyPwdActivity modify = start(ModifyPwdActivity.class);
        type(modify, R.id.user_pwd, "before12");
        type(modify, R.id.new_pwd, "before12");
        type(modify, R.id.confirm_new_pwd, "before12");
        click(modify, R.id.btn_regist);
        // The toast is read right after the click with no wait, so the same-password rule is
        // applied before any request.
        assertEquals("新旧密码不能相同", ShadowToast.getTextOfLatestToast());

        type(modify, R.id.new_pwd, "after123");
        type(modify, R.id.confirm_new_pwd, "after123");
        // A wrong old password and a failing server are both told, and the screen stays.
        type(modify, R.id.user_pwd, "wrong123");
        click(modify, R.id.btn_regist);
        waitUntil(() -> "原密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(modify, R.id.user_pwd, "before12");
        SERVER.fail("user/doChangePass", true);
        click(modify, R.id.btn_regist);
        waitUntil(() -> "服务器错误 500".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        SERVER.fail("user/doChangePass", false);
        assertFalse(modify.isFinishing());
        // The fields still hold before12 and after123 from above, so this retry is the valid
        // change.
        click(modify, R.id.btn_regist);
        waitUntil(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("200", get("api/user/doMLogin?phone=" + PHONE + "&password=" + Md5Security.getMD5("after123"))
                .get("status").getAsString());
        // Both passwords go in the request's body, not in its URL.
        assertEquals(0, SERVER.calls("user/doChangePass", "newPass=" + Md5Security.getMD5("after123")));
    }
}
