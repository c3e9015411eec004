package com.fm.fmfinancial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fm.fmfinancial.find.NewsFindFragment;
import com.fm.fmfinancial.home.NewHomeFragment;
import com.fm.fmfinancial.invest.InvestFragment;
import com.fm.fmfinancial.me.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Runs the main looper until the condition holds (requests finish on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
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
        assertTrue(fragment(activity, 0) instanceof NewHomeFragment);
        activity.findViewById(R.id.RelativeLayout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(activity, 1) instanceof InvestFragment);
        activity.findViewById(R.id.RelativeLayout3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(activity, 2) instanceof NewsFindFragment);
        activity.findViewById(R.id.RelativeLayout4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getResources().getColor(R.color.bottom_select_text), ((TextView) activity.findViewById(R.id.text4)).getCurrentTextColor());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.immediately_rela));
    }

    private static Fragment fragment(Main1Activity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index);
    }
}
