/*
 * Drives the invest tab of Main1Activity under Robolectric against the test server and checks how
 * products are split between the newcomer list in the head and the paged free list below it. Each
 * test opens the tab by clicking its bar item, idles the main looper, then polls with waitFor
 * until the requests have filled the lists. The first test also pages further with a simulated end
 * of scroll. The second sets MyApplication.memberInvestor before building the activity and expects
 * the newcomer section hidden.
 */
package com.fm.fmfinancial.invest;

import static com.fm.fmfinancial.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fm.fmfinancial.Main1Activity;
import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvestListTest {

    @Test
    public void investListSplitsNewcomerProductsAndPagesFurther() throws Exception {
        Main1Activity activity = Robolectric.buildActivity(Main1Activity.class).setup().get();
        activity.findViewById(R.id.RelativeLayout2).performClick();
        // Runs the work the tab click posted, so the invest page's views exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        final LRecyclerView list = (LRecyclerView) activity.findViewById(R.id.invest_recyclerView);
        final RecyclerView newList = (RecyclerView) activity.findViewById(R.id.invest_new_recyclerView);
        // page 1 holds five products: the newcomer one (B1001) in the head, the others below
        waitFor(() -> newList.getAdapter().getItemCount() == 1);
        // With the newcomer list at one item, the free list must hold the other four of page 1's
        // five products.
        assertEquals(4, freeRows(list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.invest_new_lay).getVisibility());
        // Lets the list lay out its rows, so getChildAt below finds a row view and not null.
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 is the head, so child 1 is the first free product, B1002.
        list.getChildAt(1).performClick();
        assertEquals("B1002", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        scrollToEnd(list);
        // Page 2 arrives through the load-more that scrollToEnd sets off, and it brings a second
        // newcomer product into the head's list.
        waitFor(() -> freeRows(list) > 4);
        assertEquals(2, newList.getAdapter().getItemCount());
    }

    @Test
    public void anInvestorNoLongerSeesNewcomerProductsOnSale() throws Exception {
        // A static on the application, set before the activity is built so the page's first load
        // already sees a member who has invested.
        MyApplication.memberInvestor = "1";
        Main1Activity activity = Robolectric.buildActivity(Main1Activity.class).setup().get();
        activity.findViewById(R.id.RelativeLayout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final LRecyclerView list = (LRecyclerView) activity.findViewById(R.id.invest_recyclerView);
        waitFor(() -> freeRows(list) == 4);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.invest_new_recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.invest_new_lay).getVisibility());
    }

    /** Rows of InvestFreeAdapter: the list's rows less the head and the footer. */
    private static int freeRows(LRecyclerView list) {
        // Two rows of the LRecyclerView's adapter are the head and the footer; for example, 6
        // adapter rows mean 4 products.
        return list.getAdapter().getItemCount() - 2;
    }

    /** A scroll that ends at the last row, as a user's fling does. */
    private static void scrollToEnd(LRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Reported by hand, the idle state is what makes the list notice it reached the end and
        // ask for the next page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }
}
