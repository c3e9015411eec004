/*
 * Drives the lending calculator as a user would: opens the find tab of Main1Activity, follows its
 * entry to SimulateActivity, types an amount, a rate and a term, and checks the interest and total
 * it shows, then the first product it offers and the details page that product opens. A second
 * test makes the page's product request fail and checks that the progress dialog is dismissed.
 */
package com.fm.fmfinancial.find;

import static com.fm.fmfinancial.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fm.fmfinancial.Main1Activity;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.home.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SimulateTest {

    @Test
    public void calculatorFromFindTabGivesInterestAndTotal() throws Exception {
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // Idling the main looper after the tab click lets the tab's content be laid out before
        // simulate_rela is clicked.
        main.findViewById(R.id.RelativeLayout3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.simulate_rela).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SimulateActivity.class.getName(), intent.getComponent().getClassName());

        final SimulateActivity activity = Robolectric.buildActivity(SimulateActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edittext1)).setText("10000");
        ((EditText) activity.findViewById(R.id.edittext2)).setText("5");
        ((EditText) activity.findViewById(R.id.edittext3)).setText("90");
        // Worked numbers: 10000 at 5% over 90 days gives 10000 × 0.05 × 90 / 360 = 125.00
        // interest, and the total is 10000 + 125 = 10125.00.
        assertEquals("125.00", ((TextView) activity.findViewById(R.id.shouyi_money)).getText().toString());
        assertEquals("10125.00", ((TextView) activity.findViewById(R.id.textview2)).getText().toString());
        ((EditText) activity.findViewById(R.id.edittext1)).setText(".");
        // A lone "." is not a number, so the interest keeps the last valid result instead of being
        // cleared or failing.
        assertEquals("125.00", ((TextView) activity.findViewById(R.id.shouyi_money)).getText().toString());

        // the first product is offered below, and its button opens it
        waitFor(() -> ((TextView) activity.findViewById(R.id.textview_1)).length() > 0);
        assertEquals("出借期限:30天", ((TextView) activity.findViewById(R.id.textview_3)).getText().toString());
        activity.findViewById(R.id.look_button).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("B1001", details.getStringExtra("id"));
    }

    @Test
    public void aRefusedListRequestClosesTheProgressDialog() throws Exception {
        String server = URL.base();
        // Pointing fm.server at a path under the base makes the page's request fail; the finally
        // restores the base so later tests reach the server again.
        System.setProperty("fm.server", server + "nowhere/");
        try {
            Robolectric.buildActivity(SimulateActivity.class).setup();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("fm.server", server);
        }
    }
}
