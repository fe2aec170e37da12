/*
 * Drives the phone-binding flow from the profile screen against the test server. An account made
 * by a third-party login has no phone, so it is bound first and then changed, each time through
 * BindOrModifyPhoneActivity with an SMS code. The IS_BIND extra on the launching intent picks the
 * mode, and once a phone is shown it must be false. enterCode is the shared step: it types a
 * number, asks for a code, waits for the send toast, then submits the code SERVER holds for that
 * number.
 */
package calberia.zhtv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import calberia.zhtv.R;
import calberia.zhtv.ui.user.activity.BindOrModifyPhoneActivity;
import calberia.zhtv.ui.user.activity.ModifyInfoActivity;

/** Job 6: binding a phone to an account without one, then changing it (BindOrModifyPhoneActivity from the profile). */
public class BindPhoneTest extends UserScreenTest {

    private static final String FIRST = "17212000006";
    private static final String SECOND = "17212000016";

    @Test
    public void bindsThenChangesThePhone() {
        // The third-party login call creates an account without a phone; the userId from its JSON
        // reply becomes the logged-in user.
        loggedIn(get("api/user/doMThirdLoginout?openid=bind12&type=wx&username=binder").get("userId").getAsString());
        ModifyInfoActivity profile = start(ModifyInfoActivity.class);
        TextView phone = profile.findViewById(R.id.tv_bind);
        // Waiting for the nickname proves the profile has loaded, so the empty phone text below
        // means no phone rather than not loaded yet.
        waitUntil(() -> "binder".equals(((TextView) profile.findViewById(R.id.tv_nick)).getText().toString()));
        assertEquals("", phone.getText().toString());

        click(profile, R.id.rl_bind);
        Intent bind = next(profile, BindOrModifyPhoneActivity.class);
        assertTrue(bind.getBooleanExtra("IS_BIND", false));
        BindOrModifyPhoneActivity screen = start(BindOrModifyPhoneActivity.class, bind);
        // A number already bound to another account is refused at the send-code step, before any
        // code exists.
        type(screen, R.id.user_phone, "13800138000");
        click(screen, R.id.send_code);
        waitUntil(() -> "该手机号已绑定其他账号".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        enterCode(screen, FIRST);
        waitUntil(screen::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> FIRST.equals(phone.getText().toString()));

        click(profile, R.id.rl_bind);
        Intent change = next(profile, BindOrModifyPhoneActivity.class);
        assertFalse(change.getBooleanExtra("IS_BIND", true));
        BindOrModifyPhoneActivity changeScreen = start(BindOrModifyPhoneActivity.class, change);
        enterCode(changeScreen, SECOND);
        waitUntil(changeScreen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> SECOND.equals(phone.getText().toString()));

        // A code the server fails to send is told.
        BindOrModifyPhoneActivity again = start(BindOrModifyPhoneActivity.class, change);
        type(again, R.id.user_phone, "17212000026");
        SERVER.fail("user/sendAuthCode", true);
        click(again, R.id.send_code);
        waitUntil(() -> "服务器错误 500".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Turns the forced failure off again so the endpoint answers normally afterwards.
        SERVER.fail("user/sendAuthCode", false);
    }

    private static void enterCode(BindOrModifyPhoneActivity screen, String number) {
        type(screen, R.id.user_phone, number);
        click(screen, R.id.send_code);
        waitUntil(() -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(screen, R.id.user_code, SERVER.smsCode(number));
        click(screen, R.id.btn_regist);
    }
}
