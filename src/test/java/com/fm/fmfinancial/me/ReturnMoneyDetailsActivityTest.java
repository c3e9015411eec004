/*
 * Lends 20000 on the 15-month product B1004 through the product page and follows the success
 * dialog to the assets page, whose first row opens the repayment plan. The plan's rows are checked
 * against the server's own plan, fetched in one request of 15 periods. The plan pages by 12
 * through load-more, and the test makes one page request fail by pointing the fm.server property
 * at a missing path, then checks that the next pull loads the rest and a further pull adds nothing
 * but the end footer. loadMore stands in for a user's scroll to the end.
 */
package com.fm.fmfinancial.me;

import static com.fm.fmfinancial.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.TestAccounts;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.home.InvestDeatilsActivity;
import com.fm.fmfinancial.home.InvestDeatilsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReturnMoneyDetailsActivityTest {

    /** The 15-month product, filled by one lender: its plan has 15 monthly periods, 12 a page. */
    @Test
    public void openAnInvestmentsRepaymentPlanAndPageThroughIt() throws Exception {
        // The balance covers the 20000 lent below.
        TestAccounts.ready(20000);
        InvestDeatilsActivity page = InvestDeatilsActivityTest.open("B1004");
        ((EditText) page.findViewById(R.id.edittext)).setText("20000");
        page.findViewById(R.id.state_button).performClick();
        // a first lend of 10000 or more earns 5 yuan: the second dialog
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InvestDeatilsActivity.SuccessDialog1);
        // The dialog's records button starts AssetsManagementActivity, built next from the started
        // intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.jilu_button).performClick();
        AssetsManagementActivity assets = Robolectric.buildActivity(AssetsManagementActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView list = assets.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_state);
        // A lent investment's row offers its repayment details.
        assertEquals("回款明细", button.getText().toString());
        button.performClick();
        Intent next = shadowOf(assets).getNextStartedActivity();
        assertEquals("月月盈15个月", next.getStringExtra("name"));

        ReturnMoneyDetailsActivity plan = Robolectric.buildActivity(ReturnMoneyDetailsActivity.class, next).setup().get();
        assertEquals("月月盈15个月", ((TextView) plan.findViewById(R.id.name_text)).getText().toString());
        RecyclerView rows = plan.findViewById(R.id.recyclerView);
        // One request of 15 gives the expected deadlines for both pages; the record id comes from
        // the int extra the assets page passed.
        List<Map<String, Object>> periods = MeHttp.list(TestAccounts.call(URL.huikuan_jihua, "acctKey", MyApplication.user_key,
                "investorRecordId", String.valueOf(next.getIntExtra("id", 0)), "numPerPage", "15"));
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The first page holds 12 periods, plus the footer row.
        assertEquals(12 + 1, rows.getAdapter().getItemCount());
        assertEquals("1", cell(rows, 0, R.id.textview1));
        assertEquals(periods.get(0).get("deadLine"), cell(rows, 0, R.id.textview2));
        assertEquals("208.33", cell(rows, 0, R.id.textview3));
        assertEquals("收益中", cell(rows, 0, R.id.textview4));
        // a page the server refuses is asked for again on the next pull
        String server = URL.base();
        // The next page request goes to a path the server answers with 404.
        System.setProperty("fm.server", server + "nowhere/");
        try {
            loadMore(rows);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("404"));
        } finally {
            // Restored in finally, so the retry below and later tests reach the real server.
            System.setProperty("fm.server", server);
        }
        // The failed page was not counted as loaded, so this pull asks for it again.
        loadMore(rows);
        // Periods 13 to 15 arrive, making 15 rows and the footer.
        waitFor(() -> rows.getAdapter().getItemCount() == 15 + 1);
        rows.scrollToPosition(14);
        waitFor(() -> rows.findViewHolderForAdapterPosition(14) != null);
        assertEquals("15", cell(rows, 14, R.id.textview1));
        assertEquals(periods.get(14).get("deadLine"), cell(rows, 14, R.id.textview2));
        // 20208.38 is 20000 plus 208.38, five fen more than period 1's 208.33.
        assertEquals("20208.38", cell(rows, 14, R.id.textview3));
        // Nothing is left to load, so the row count stays at 16.
        loadMore(rows);
        assertEquals(15 + 1, rows.getAdapter().getItemCount());
        ViewGroup footer = (ViewGroup) rows.findViewHolderForAdapterPosition(15).itemView;
        // The footer's second child holds its text, which now says all rows have been shown.
        assertEquals("已经全部为你呈现了", ((TextView) footer.getChildAt(1)).getText().toString());
    }

    /** Scrolls to the end and stops there, as a user's fling would. */
    private static void loadMore(RecyclerView rows) throws Exception {
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Waiting for the last holder, rather than only scrolling, makes sure the list has laid
        // out its end before the idle state is reported.
        waitFor(() -> rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1) != null);
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private static String cell(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
