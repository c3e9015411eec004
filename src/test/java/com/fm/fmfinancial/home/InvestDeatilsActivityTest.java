/*
 * Exercises InvestDeatilsActivity, where a logged-in, funded account lends into product B1002:
 * spending each offered coupon and then none, refusals shown as toasts both by the page and by the
 * server, the recharge and agreement links, and requests that fail or are answered after the page
 * is gone. Helpers build the page with the extras ProductDetailsActivity would pass and read the
 * product's remaining amount from the server, so every lend is checked against it.
 */
package com.fm.fmfinancial.home;

import static com.fm.fmfinancial.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.TestAccounts;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.me.AssetsManagementActivity;
import com.fm.fmfinancial.me.ExplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InvestDeatilsActivityTest {

    /** A new account's coupons: the second picked in the grid, then the others as offered, then none. */
    @Test
    public void investTwoThousandWithEachCouponThenWithout() throws Exception {
        // ready(10000) registers, opens, authorizes and recharges a fresh account and logs it into
        // MyApplication, so the first page shows a balance of 10000.00.
        TestAccounts.ready(10000);
        // Entry i is what the i-th lend of 2000 should show and charge: coupon label, amount taken
        // from the balance, expected income. A 20.0 coupon means 1980 paid and a 50.0 one 1950;
        // the 1.5% coupon leaves the payment at 2000 but raises income from 55.00 (2000 × 11% × 90
        // / 360) to 62.50 (the same at 12.5%); the last lend has no coupon.
        String[] coupon = {"20.0", "50.0", "1.5%", ""};
        double[] paid = {1980, 1950, 2000, 2000};
        String[] income = {"55.00", "55.00", "62.50", "55.00"};
        double balance = 10000;
        InvestDeatilsActivity page = null;
        for (int i = 0; i < 4; i++) {
            // Read before each page opens, so every lend must lower the remaining amount by
            // exactly 2000 whatever coupon it uses.
            double left = remaining("B1002");
            page = open("B1002");
            // On the first round the grid offers three coupons with the 50.0 one preselected;
            // clicking position 1 selects the 20.0 coupon instead, colours it as selected and
            // shows 1980.00 as the amount actually lent.
            if (i == 0) {
                RecyclerView grid = page.findViewById(R.id.recyclerView);
                assertEquals(3, grid.getAdapter().getItemCount());
                assertEquals("50.0", text(page, R.id.hongbao_textview2));
                grid.findViewHolderForAdapterPosition(1).itemView.performClick();
                waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
                assertEquals(page.getResources().getColor(R.color.bottom_select_text),
                        ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.money_text)).getCurrentTextColor());
                assertEquals("实际出借金额:1980.00", text(page, R.id.yuebuzu_textview));
            }
            assertEquals(String.format("%.2f", balance), text(page, R.id.yue_textview2));
            assertEquals(coupon[i], text(page, R.id.hongbao_textview2));
            assertEquals(income[i], text(page, R.id.yuqishouyi_textview2));
            // The amount already in the field is lent; a showing SuccessDialog is the sign the
            // server accepted it.
            page.findViewById(R.id.state_button).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof InvestDeatilsActivity.SuccessDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            balance -= paid[i];
            assertEquals(left - 2000, remaining("B1002"), 0.001);
            // The first three rounds press go_button, which finishes the page so the next round
            // opens a fresh one; the last dialog stays open for the records button below.
            if (i < 3) {
                ShadowDialog.getLatestDialog().findViewById(R.id.go_button).performClick();
                assertTrue(page.isFinishing());
            }
        }
        // The server's balance must be 10000 − 1980 − 1950 − 2000 − 2000 = 2070.
        assertEquals(balance, (double) TestAccounts.call(URL.accountYue, "acctKey", MyApplication.user_key).get("balance"), 0.001);
        ShadowDialog.getLatestDialog().findViewById(R.id.jilu_button).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // jilu_button starts the records page with flag_status 1, and that intent is what
        // AssetsManagementActivity is built from.
        assertEquals(1, next.getIntExtra("flag_status", 0));
        AssetsManagementActivity assets = Robolectric.buildActivity(AssetsManagementActivity.class, next).setup().get();
        RecyclerView list = assets.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 2);
        // One item beyond the four lends. Rows run newest first: row 0 is the coupon-free last
        // lend and row 1 the 1.5% one, whose 12.5% is the 11% rate plus the coupon.
        assertEquals(4 + 1, list.getAdapter().getItemCount());
        assertEquals("稳盈宝90天", row(list, 0, R.id.name_text));
        assertEquals("2000.00", row(list, 0, R.id.money_textview));
        assertEquals("55.00", row(list, 0, R.id.lixi_textview));
        assertEquals("62.50", row(list, 1, R.id.lixi_textview));
        assertEquals("12.5%", row(list, 1, R.id.shouyi_textview));
        assertEquals("认购中", row(list, 1, R.id.button_state));
    }

    @Test
    public void refusalsOnTheInvestPage() throws Exception {
        // 300000 is large enough that the refusals below come from the amount checks, not the
        // balance; the 400000 entered later exceeds it to reach the recharge state.
        TestAccounts.ready(300000);
        double left = remaining("B1002");
        InvestDeatilsActivity page = open("B1002");
        EditText amount = page.findViewById(R.id.edittext);
        assertEquals("请输入出借金额!", refusal(page, amount, ""));
        assertEquals("出借金额应为100的倍数", refusal(page, amount, "150"));
        assertEquals("出借金额大于标剩余金额", refusal(page, amount, String.format("%.0f", left + 100)));
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(false);
        // With the agreement box unchecked even a valid 2000 is refused by the page.
        assertEquals("同意《借贷及服务协议》和《风险提示书》后，才能进行出借", refusal(page, amount, "2000"));
        // 400000 exceeds the 300000 balance, so the page turns its button into recharge instead of
        // refusing; clicking it starts ExplainActivity carrying the current balance.
        amount.setText("400000");
        assertEquals("余额不足", text(page, R.id.yuebuzu_textview));
        assertEquals("立即充值", text(page, R.id.state_button));
        page.findViewById(R.id.state_button).performClick();
        Intent recharge = shadowOf(page).getNextStartedActivity();
        assertEquals(ExplainActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(300000, recharge.getDoubleExtra("balance", 0), 0.001);
        // None of the refusals lent anything, so the remaining amount is unchanged.
        assertEquals(left, remaining("B1002"), 0.001);
        // the two links open the agreement and the risk notice from the server
        page.findViewById(R.id.textview_xieyi).performClick();
        Intent protocol = shadowOf(page).getNextStartedActivity();
        WebView web = Robolectric.buildActivity(ProtocolH5Activity.class, protocol).setup().get().findViewById(R.id.webview);
        // The agreement page loads its html from URL.base(), the same server the requests go to.
        assertEquals(URL.base() + "h5/protocol.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.textview_xieyi1).performClick();
        assertEquals(RiskH5Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // a second page still offers the coupon the first one spends: the server's refusal is shown
        InvestDeatilsActivity other = open("B1002");
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        amount.setText("2000");
        page.findViewById(R.id.state_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InvestDeatilsActivity.SuccessDialog);
        // other was opened before page spent the coupon, so it still shows 50.0; its lend reaches
        // the server and is refused, and the remaining amount falls only by page's 2000.
        assertEquals("50.0", text(other, R.id.hongbao_textview2));
        assertEquals("红包不可用", refusal(other, other.findViewById(R.id.edittext), "2000"));
        assertEquals(left - 2000, remaining("B1002"), 0.001);
    }

    @Test
    public void refusedRequestsCloseTheProgressAndALendAnsweredAfterLeavingIsKept() throws Exception {
        TestAccounts.ready(10000);
        InvestDeatilsActivity page = open("B1002");
        Intent another = intent("B1002");
        String server = URL.base();
        // While fm.server is redirected, both the lend from the open page and the loading of a new
        // page fail; each must leave no progress dialog showing.
        System.setProperty("fm.server", server + "nowhere/");
        try {
            page.findViewById(R.id.state_button).performClick();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            Robolectric.buildActivity(InvestDeatilsActivity.class, another).setup();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("fm.server", server);
        }
        // With the server restored, a third page on the same intent loads normally; memberInvestor
        // is reset to "0" and the page is destroyed right after the click, so seeing "1" shows the
        // lend's answer is still applied after the page is gone.
        ActivityController<InvestDeatilsActivity> left = Robolectric.buildActivity(InvestDeatilsActivity.class, another).setup();
        waitFor(() -> text(left.get(), R.id.yue_textview2).length() > 0);
        MyApplication.memberInvestor = "0";
        left.get().findViewById(R.id.state_button).performClick();
        left.destroy();
        waitFor(() -> "1".equals(MyApplication.memberInvestor));
    }

    /**
     * Clears earlier toasts so a stale one is not read, clicks invest and returns the first toast
     * that appears; refusals from the page and from the server both arrive this way.
     */
    private static String refusal(InvestDeatilsActivity page, EditText amount, String text) throws Exception {
        amount.setText(text);
        ShadowToast.reset();
        page.findViewById(R.id.state_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The invest page with the extras ProductDetailsActivity gives it, once its balance is in. */
    public static InvestDeatilsActivity open(String borrowOrder) throws Exception {
        InvestDeatilsActivity page = Robolectric.buildActivity(InvestDeatilsActivity.class, intent(borrowOrder)).setup().get();
        waitFor(() -> text(page, R.id.yue_textview2).length() > 0);
        return page;
    }

    /**
     * Builds the extras from the server's product record: residue is borrowMoney −
     * borrowTransferMoney as text, the day count is narrowed from the JSON double to int, and the
     * rate is passed as text.
     */
    static Intent intent(String borrowOrder) throws Exception {
        Map<String, Object> product = TestAccounts.call(URL.biao_xinxi, "borrowOrder", borrowOrder);
        return new Intent(RuntimeEnvironment.getApplication(), InvestDeatilsActivity.class)
                .putExtra("id", borrowOrder)
                .putExtra("name", (String) product.get("borrowName"))
                .putExtra("residue", (double) product.get("borrowMoney") - (double) product.get("borrowTransferMoney") + "")
                .putExtra("date", (int) (double) product.get("borrowDay"))
                .putExtra("rate", (double) product.get("borrowRate") + "");
    }

    /**
     * canCastAmt is the amount the server still accepts for the product; tests compare it before
     * and after lending.
     */
    static double remaining(String borrowOrder) throws Exception {
        return (double) TestAccounts.call(URL.biao_xinxi, "borrowOrder", borrowOrder).get("canCastAmt");
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position not laid out, so callers wait
     * for enough children before reading a row.
     */
    static String row(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
