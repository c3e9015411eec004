/*
 * Robolectric tests that drive the account screens (register, login, logout, password change) and
 * the Me tab by typing into views, clicking buttons and then waiting on toasts, finished pages and
 * the texts the Me tab shows. The static helpers here are shared with DepositoryTest through
 * static imports. Each test first resets the LocalBroadcastManager singleton, so receivers left by
 * earlier tests' pages do not react to this test's broadcasts. Later steps read what earlier
 * clicks wrote into the static login state in MyApplication and into the "login" preferences.
 * Server answers arrive asynchronously, so results are awaited with AppTest.waitFor rather than
 * asserted right after a click.
 */
package com.fm.fmfinancial.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fm.fmfinancial.AppTest;
import com.fm.fmfinancial.Main1Activity;
import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.TestAccounts;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.me.MeFragment;
import com.fm.fmfinancial.me.SafetyCertificateActivity;
import com.fm.fmfinancial.me.SettingActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void fresh() throws Exception {
        freshBroadcasts();
    }

    /** Drops the receivers that pages of earlier tests left in the LocalBroadcastManager singleton. */
    static void freshBroadcasts() throws Exception {
        // Nulling the private static mInstance field makes the next getInstance build a new
        // manager with no receivers; this relies on the support library's private field name.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * A missing id gives null from findViewById and a NullPointerException here; a view that is
     * not an EditText gives a ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        // Buttons and EditTexts are TextViews too, so this reads any of them; toString makes the
        // text comparable with equals.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the page that from asked to start, as the system would. */
    static <T extends Activity> T start(Activity from, Class<T> page) {
        // Robolectric does not launch pages on startActivity; it records the Intent, and this
        // takes the next recorded one, so each call uses up one start. If nothing was started, the
        // intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test when the click opened some other page, instead of building the wrong one.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Reusing the started Intent hands its extras to the page, and setup runs it up to resumed
        // and visible.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    static void toast(String text) throws Exception {
        // ShadowToast keeps only the latest text, and the texts awaited within each test all
        // differ, so each wait is met only by the new toast.
        AppTest.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Main1Activity meTab() {
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // Idling the main looper runs what the tab click posted, so MeFragment's views exist
        // before callers look them up.
        main.findViewById(R.id.RelativeLayout4).performClick();
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    @Test
    public void registerLogOutAndLogInAgain() throws Exception {
        // The main page is built first so that its Me tab is on screen while registering, and the
        // test can watch user_phone_text change.
        Main1Activity main = meTab();
        String mobile = TestAccounts.newMobile();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_phone, mobile);
        type(register, R.id.register_password, "abc123");
        register.findViewById(R.id.register_button).performClick();
        // Both waits poll: the page finishes only after the register request answers, and the Me
        // tab updates after that.
        AppTest.waitFor(register::isFinishing);
        AppTest.waitFor(() -> mobile.equals(text(main, R.id.user_phone_text)));
        // flag "regist": the Me tab offers to open an account
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.open_imageview) != null));
        SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
        // The key is kept both in MyApplication and in the "login" preferences, and the two must
        // agree.
        assertEquals(MyApplication.user_key, login.getString("user_key", null));

        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_phone, mobile);
        type(register, R.id.register_password, "abc123");
        register.findViewById(R.id.register_button).performClick();
        toast("该手机号已注册");

        // The page gets the phone as an extra, which the test supplies directly here.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("phone", mobile)).setup().get();
        assertEquals(mobile, text(setting, R.id.setting_phone));
        setting.findViewById(R.id.logout_button).performClick();
        // Lets the Me tab run what the logout posted before its text is read.
        shadowOf(main.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        // After logout the in-memory key is the empty string, not null, while the preferences
        // entry is removed outright.
        assertEquals("", MyApplication.user_key);
        assertNull(login.getString("user_key", null));
        assertEquals("未登录", text(main, R.id.user_phone_text));
        // the logged-out tab's rows hand on none of the old account's data
        main.findViewById(R.id.rela_onclik5).performClick();
        assertEquals("", text(start(main, SafetyCertificateActivity.class), R.id.rela2_textview2));
        main.findViewById(R.id.rela_onclik8).performClick();
        assertEquals("", text(start(main, SettingActivity.class), R.id.setting_phone));

        // Three tries in turn: an empty form, a wrong password ("abc124" against "abc123"), then
        // the right one; only the last finishes the page.
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        page.findViewById(R.id.login_button).performClick();
        toast("请输入手机号");
        type(page, R.id.login_phone, mobile);
        type(page, R.id.login_password, "abc124");
        page.findViewById(R.id.login_button).performClick();
        toast("手机号或密码错误");
        // A refused login leaves the page open, so only the password is retyped for the retry.
        assertFalse(page.isFinishing());
        type(page, R.id.login_password, "abc123");
        page.findViewById(R.id.login_button).performClick();
        AppTest.waitFor(page::isFinishing);
        AppTest.waitFor(() -> mobile.equals(text(main, R.id.user_phone_text)));
        // The Setting page opened from the tab shows the mobile again, so the tab picked up the
        // new login.
        main.findViewById(R.id.rela_onclik8).performClick();
        assertEquals(mobile, text(start(main, SettingActivity.class), R.id.setting_phone));
    }

    @Test
    public void theMeTabWithoutItsViewThenBackWhenTheServerRefuses() throws Exception {
        TestAccounts.ready(100);
        Main1Activity main = meTab();
        // Detaching MeFragment tears down its view but keeps the fragment, so the "reshMe"
        // broadcast below reaches a fragment that has no view.
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment me = fragments.getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get();
        fragments.beginTransaction().detach(me).commitNow();
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("reshMe"));
        shadowOf(main.getMainLooper()).idle();
        String server = URL.base();
        // System properties are JVM-wide, so the finally restores the server address for later
        // tests whether or not the wait succeeds.
        System.setProperty("fm.server", server + "nowhere/");
        try {
            fragments.beginTransaction().attach(me).commitNow();
            // Reattaching starts a request against a path that does not exist; the wait passes
            // only once the latest dialog is no longer showing after the refusal.
            AppTest.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("fm.server", server);
        }
    }

    @Test
    public void changePasswordFromTheSafetyPage() throws Exception {
        TestAccounts.register();
        SafetyCertificateActivity safety = Robolectric.buildActivity(SafetyCertificateActivity.class).setup().get();
        // Row rela4 must open UpdatePasswordActivity, which start checks.
        safety.findViewById(R.id.rela4).performClick();
        UpdatePasswordActivity page = start(safety, UpdatePasswordActivity.class);
        type(page, R.id.old_password, TestAccounts.PASSWORD);
        type(page, R.id.new_password, "654321");
        // The new password and its repeat differ in one digit, so the mismatch toast comes first
        // even though the old password is right.
        type(page, R.id.new_password_again, "654320");
        page.findViewById(R.id.update_password_button).performClick();
        toast("两次输入的新密码不一致");
        // With the new passwords matching but the old one wrong, the refusal comes from the
        // updatePassword endpoint, which compares oldPassword with the stored password.
        type(page, R.id.old_password, "111111");
        type(page, R.id.new_password_again, "654321");
        page.findViewById(R.id.update_password_button).performClick();
        toast("原密码错误");
        type(page, R.id.old_password, TestAccounts.PASSWORD);
        page.findViewById(R.id.update_password_button).performClick();
        AppTest.waitFor(page::isFinishing);
        // Logs in with the new password straight against the login endpoint to show that the
        // server now holds "654321".
        TestAccounts.call(URL.login, "mobile", MyApplication.phone, "password", "654321");
    }
}
