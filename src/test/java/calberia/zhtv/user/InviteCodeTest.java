/*
 * Checks that the invite button is disabled while the field is empty, that an unknown code is
 * refused with the screen left open, and that a known code closes the screen with the success
 * toast.
 */
package calberia.zhtv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import calberia.zhtv.R;
import calberia.zhtv.ui.user.activity.InviteCodeActivity;

/** Job 8: entering an invite code on InviteCodeActivity. */
public class InviteCodeTest extends UserScreenTest {

    @Test
    public void entersInviteCode() {
        loggedIn(register("17212000008", "secret12"));
        InviteCodeActivity invite = start(InviteCodeActivity.class);
        assertFalse(invite.findViewById(R.id.btn_regist).isEnabled());

        type(invite, R.id.user_code, "ZH0000");
        click(invite, R.id.btn_regist);
        waitUntil(() -> "邀请码不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(invite.isFinishing());

        // The screen stays open after the refusal, so the second code goes into the same field.
        type(invite, R.id.user_code, "ZH1002");
        click(invite, R.id.btn_regist);
        waitUntil(invite::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }
}
