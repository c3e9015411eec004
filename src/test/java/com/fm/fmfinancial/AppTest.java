/*
 * Robolectric tests of the app's start and of restoring the login state. The first test steps
 * through Main1Activity's tabs, then follows the update dialog until the download file exists. The
 * second writes the login preferences and runs MyApplication.onCreate again. waitFor links the two
 * sides: it idles the main looper in 100 ms steps until a condition holds or 10 seconds pass.
 */
package com.fm.fmfinancial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fm.fmfinancial.find.NewsFindFragment;
import com.fm.fmfinancial.home.NewHomeFragment;
import com.fm.fmfinancial.invest.InvestFragment;
import com.fm.fmfinancial.user.UpdateService;
import com.fm.fmfinancial.utils.CheckLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Runs the main looper until the condition holds (requests finish on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds of wall time. Each pass idles 100 ms of looper time and sleeps 20 ms, so
        // background threads can run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void startShowsFourTabsAndTheUpdateDialog() throws Exception {
        ActivityController<Main1Activity> controller = Robolectric.buildActivity(Main1Activity.class).setup();
        final Main1Activity activity = controller.get();
        // Fragments are fetched by the order they were added, so index 1 exists only after the
        // second tab has been clicked.
        assertTrue(fragment(activity, 0) instanceof NewHomeFragment);
        activity.findViewById(R.id.RelativeLayout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(activity, 1) instanceof InvestFragment);
        activity.findViewById(R.id.RelativeLayout3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(activity, 2) instanceof NewsFindFragment);
        activity.findViewById(R.id.RelativeLayout4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the fourth tab is clicked, its label takes the selected colour.
        assertEquals(activity.getResources().getColor(R.color.bottom_select_text), ((TextView) activity.findViewById(R.id.text4)).getCurrentTextColor());
        // The update dialog appears only after a network answer, so the test polls instead of
        // idling once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The storage permissions are granted before the update button is clicked.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.immediately_rela).performClick();
        Intent update = shadowOf(activity).getNextStartedService();
        assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
        // The test creates and starts the service itself; Robolectric records the start request
        // but does not run it.
        Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1);
        // The name is the last path segment of the download URL, which is the name UpdateService
        // saves under.
        final File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "fmfinancial-2.apk");
        waitFor(apk::exists);
        // By the time the file exists, the update dialog has been dismissed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAccountStateIsRestoredFromTheLoginPreferences() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // No key is stored yet, so the check fails. The activity argument is not used, so null is
        // passed.
        assertFalse(CheckLogin.isLoggedIn(null));
        application.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("user_key", "k1").putInt("openaccount", 1).putBoolean("tixian", true).commit();
        // onCreate runs again so MyApplication reads the preferences just written.
        application.onCreate();
        assertTrue(CheckLogin.isLoggedIn(null));
        assertEquals(1, MyApplication.openaccount);
        // authorization was not written, so it keeps 0; openaccount and tixian_falg come from the
        // "openaccount" and "tixian" preferences.
        assertEquals(0, MyApplication.authorization);
        assertTrue(MyApplication.tixian_falg);
    }

    private static Fragment fragment(Main1Activity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index);
    }
}
