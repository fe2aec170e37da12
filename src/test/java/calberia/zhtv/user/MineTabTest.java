/*
 * Walks the mine tab of MainActivity through three states: logged out, logged in, and logged out
 * again. The same entries lead to different places by state: comments and invite code open the
 * login screen while logged out and their own screens once logged in, while collections and
 * settings open directly. The login and user panels are looked up once and then polled, since the
 * tab changes them in place after login and logout.
 */
package calberia.zhtv.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.MainActivity;
import calberia.zhtv.ui.user.activity.InviteCodeActivity;
import calberia.zhtv.ui.user.activity.LoginByPhoneActivity;
import calberia.zhtv.ui.user.activity.ModifyInfoActivity;
import calberia.zhtv.ui.user.activity.MyCommentActivity;
import calberia.zhtv.ui.user.activity.MyEnrollActivity;
import calberia.zhtv.ui.user.activity.MyMsgActivity;
import calberia.zhtv.ui.user.activity.MyStoreActivity;
import calberia.zhtv.ui.user.activity.SettingActivity;

/** Job 1: the mine tab (MineMainFragment in MainActivity) logged out, after a login, and after logging out. */
public class MineTabTest extends UserScreenTest {

    @Test
    public void showsLoginEntriesThenTheUserUntilLogout() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_mine);
        View loginPanel = main.findViewById(R.id.ll_login_mode);
        View userPanel = main.findViewById(R.id.rl_my_info);
        TextView name = main.findViewById(R.id.tv_username);
        assertEquals(View.VISIBLE, loginPanel.getVisibility());
        assertEquals(View.GONE, userPanel.getVisibility());

        click(main, R.id.ll_comment);
        next(main, LoginByPhoneActivity.class);
        click(main, R.id.my_code);
        next(main, LoginByPhoneActivity.class);
        click(main, R.id.ll_collect);
        next(main, MyStoreActivity.class);
        click(main, R.id.system_settings);
        next(main, SettingActivity.class);
        // Tapping the QQ icon gives the cancel toast instead of opening a screen.
        click(main, R.id.iv_login_qq);
        assertEquals("取消了", ShadowToast.getTextOfLatestToast());

        click(main, R.id.iv_login_phone);
        // next takes the intent the tab fired and start launches the login screen with it, while
        // the tab stays open to react to the login.
        LoginByPhoneActivity login = start(LoginByPhoneActivity.class, next(main, LoginByPhoneActivity.class));
        type(login, R.id.user_phone, "13800138000");
        type(login, R.id.user_pwd, "123456");
        click(login, R.id.btn_login);
        waitUntil(() -> userPanel.getVisibility() == View.VISIBLE && "测试用户".equals(name.getText().toString()));
        assertEquals(View.GONE, loginPanel.getVisibility());

        // Logged in, the same entries now open their own screens.
        click(main, R.id.ll_comment);
        next(main, MyCommentActivity.class);
        click(main, R.id.my_enroll);
        next(main, MyEnrollActivity.class);
        click(main, R.id.my_msg);
        next(main, MyMsgActivity.class);
        click(main, R.id.my_code);
        next(main, InviteCodeActivity.class);

        click(main, R.id.tv_modify_info);
        ModifyInfoActivity profile = start(ModifyInfoActivity.class, next(main, ModifyInfoActivity.class));
        // A logout the server fails is told, and the user stays logged in.
        SERVER.fail("user/doMLoginout", true);
        click(profile, R.id.btn_logout);
        waitUntil(() -> "服务器错误 500".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        SERVER.fail("user/doMLoginout", false);
        // The failed logout leaves the session for u1 in place; the second tap succeeds, closes
        // the profile and brings back the login panel.
        assertTrue(isLoggedIn("u1"));
        click(profile, R.id.btn_logout);
        waitUntil(() -> loginPanel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, userPanel.getVisibility());
        assertTrue(profile.isFinishing());
        assertFalse(isLoggedIn("u1"));
    }
}
