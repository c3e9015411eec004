/*
 * Checks the home product list in Main1Activity: the rows bound from the server's products, their
 * names, labels and totals, and that clicking a row starts ProductDetailsActivity with that
 * product's id. A second test rebinds a row holder from one status to another to show that the
 * badge of the first is not carried over.
 */
package com.fm.fmfinancial.home;

import static com.fm.fmfinancial.AppTest.waitFor;
import static com.fm.fmfinancial.me.MeAdaptersTest.model;
import static com.fm.fmfinancial.me.MeAdaptersTest.recycled;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fm.fmfinancial.Main1Activity;
import com.fm.fmfinancial.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    @Test
    public void homeListShowsProductsAndOpensOne() throws Exception {
        Main1Activity activity = Robolectric.buildActivity(Main1Activity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.home_recyclerView);
        // More than one child is needed because the checks below read the rows at positions 0 and
        // 1.
        waitFor(() -> list.getChildCount() > 1);
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.name);
        assertEquals("新手专享标", first.getText().toString());
        assertEquals("新手标", ((TextView) list.getChildAt(0).findViewById(R.id.button)).getText().toString());
        assertEquals("90天", ((TextView) list.getChildAt(1).findViewById(R.id.button)).getText().toString());
        // The total is shown in units of 万 with two decimals.
        assertEquals("融资总额20.00万", ((TextView) list.getChildAt(1).findViewById(R.id.sum)).getText().toString());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B1002", next.getStringExtra("id"));
    }

    /** A row of a status without a badge, bound where a repaying one was. */
    @Test
    public void aRecycledRowOfAnotherStatusDropsTheEarlierBadge() {
        // Item one has status '6' and item two status '3'; recycled hands back a holder whose 30天
        // label and INVISIBLE badge prove it carries the second item's binding with nothing left
        // of the first.
        ProductAdapter home = new ProductAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                model(NewProduct.class, "{borrowStatus: '6', borrowNewhand: '2', borrowDay: 90, borrowMoney: 100}"),
                model(NewProduct.class, "{borrowStatus: '3', borrowNewhand: '2', borrowDay: 30, borrowMoney: 100}")));
        ProductAdapter.ViewHolder1 row = (ProductAdapter.ViewHolder1) recycled(home);
        assertEquals("30天", row.button.getText().toString());
        assertEquals(View.INVISIBLE, row.new_imageview1.getVisibility());
    }
}
