/*
 * Checks the Me tab's record pages against the test server: the money flow, the recharge records,
 * the coupon tabs, the messages and the total assets page. Each test sets up an account through
 * TestAccounts, builds the page with Robolectric, and waits through MeTestRows.row until the list
 * holds the expected number of rows. Expected values that the server makes, such as a coupon's
 * expiry or the messages left after a delete, are read back with MeHttp.list, so the tests do not
 * depend on them being fixed.
 */
package com.fm.fmfinancial.me;

import static com.fm.fmfinancial.AppTest.waitFor;
import static com.fm.fmfinancial.me.MeTestRows.row;
import static com.fm.fmfinancial.me.MeTestRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fm.fmfinancial.Main1Activity;
import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.TestAccounts;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.me.hongbao.CouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeRecordsTest {

    @Test
    public void theMoneyFlowAndTheRechargeRecordsShowTheRecharge() throws Exception {
        // The 3000 the account is readied with is the one record both pages must show.
        TestAccounts.ready(3000);
        MoneyWaterActivity flow = Robolectric.buildActivity(MoneyWaterActivity.class).setup().get();
        // Waiting for exactly one row means the recharge is the only movement on a new account.
        View line = row(flow.recyclerView, 1, 0);
        assertEquals("充值", text(line, R.id.type_text));
        assertEquals("3000.00", text(line, R.id.num_text));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        View record = row(pay.recyclerView, 1, 0);
        assertEquals("+3000.00", text(record, R.id.money_text));
        assertEquals("充值成功", text(record, R.id.stats_text));
    }

    @Test
    public void theCouponTabsListTheCashAndTheRateCoupons() throws Exception {
        String key = TestAccounts.register();
        // The controller is kept so the page can be recreated at the end; flag 0 opens the cash
        // tab.
        ActivityController<CouponActivity> page = Robolectric.buildActivity(CouponActivity.class, new Intent().putExtra("flag", 0)).setup();
        CouponActivity coupons = page.get();
        RecyclerView cash = list(coupons, 0);
        // A new account holds two cash coupons, and the first listed is 50.00.
        assertEquals("50.00", text(row(cash, 2, 0), R.id.textview_num));
        coupons.findViewById(R.id.jiaxiquan_button).performClick();
        // The rate tab's fragment exists only after its button is clicked.
        waitFor(() -> coupons.getSupportFragmentManager().getFragments().size() == 2);
        View rate = row(list(coupons, 1), 1, 0);
        assertEquals("1.5", text(rate, R.id.textview));
        // couponType 2 asks the server for the rate coupons, whose first expiry the row must show.
        Object expiry = MeHttp.list(TestAccounts.call(URL.loadHongbao, "acctKey", key, "couponType", "2")).get(0).get("expireDate");
        assertEquals("有效期至:" + expiry, text(rate, R.id.textview1));
        // turned, the page keeps its two tabs and shows one
        List<Fragment> tabs = page.recreate().get().getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        // Exactly one of the two tabs is visible, neither both nor none.
        assertTrue(tabs.get(0).isVisible() != tabs.get(1).isVisible());
    }

    @Test
    public void aMessageIsOpenedReadAndDeleted() throws Exception {
        String key = TestAccounts.ready(3000);
        MeMessageActivity page = Robolectric.buildActivity(MeMessageActivity.class).setup().get();
        View first = row(page.recyclerView, 2, 0);
        String title = text(first, R.id.item_textview1);
        // Readying the account leaves two messages, and either may come first.
        assertTrue(title, title.equals("[充值成功]") || title.equals("[欢迎注册]"));
        first.performClick();
        waitFor(() -> row(page.recyclerView, 2, 0).findViewById(R.id.item_textview4).getVisibility() == View.VISIBLE);
        // Opening a message must also mark it read on the server, where its status becomes 1.
        waitFor(() -> "1".equals(messages(key).get(0).get("status")));
        first.performLongClick();
        // The long press asks for confirmation, and the positive button deletes the message.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> page.recyclerView.getAdapter().getItemCount() == 1);
        List<Map<String, Object>> left = messages(key);
        assertEquals(1, left.size());
        // The row left must be the message the server still holds, its title in brackets.
        assertEquals("[" + left.get(0).get("messageTitle") + "]", text(row(page.recyclerView, 1, 0), R.id.item_textview1));
    }

    @Test
    public void aNewAccountsTotalAssetsPageSaysItHasNone() throws Exception {
        // A fresh registration with no balance, loans or coupons used, turned from the server's
        // map into the model the page expects in its user extra.
        NewUser user = NewUser.mapToModel(NewUser.class, TestAccounts.call(URL.loginUserInfo, "acctKey", TestAccounts.register()));
        EamActivity eam = Robolectric.buildActivity(EamActivity.class, new Intent().putExtra("user", user)).setup().get();
        assertEquals(View.VISIBLE, eam.noZican.getVisibility());
    }

    @Test
    public void theTotalAssetsPageOpensFromTheMeTab() throws Exception {
        // cardHolder leaves the new account's key in MyApplication.user_key, which is read here.
        String card = WithdrawTest.cardHolder(10000);
        String key = MyApplication.user_key;
        // a loan with each coupon (cash 50 and 20, rate 1.5%), then a withdrawal not yet arrived
        for (Map<String, Object> coupon : MeHttp.list(TestAccounts.call(URL.loadHongbao, "acctKey", key))) {
            TestAccounts.call(URL.toubiao, "acctKey", key, "borrowOrder", "B1002", "buyCount", "2000", "couponCode", (String) coupon.get("couponCode"));
        }
        // A withdrawal that has not arrived yet shows up as 500.00 on the assets page.
        TestAccounts.call(URL.tixian, "acctKey", key, "amount", "500", "bankUuid", card);
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        main.findViewById(R.id.RelativeLayout4).performClick();
        // Runs what the Me tab click posted, so the tab's views exist before the wait reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // 3570.00 is 10000 less three loans of 2000 and the 500 withdrawal, plus the 70 of the two
        // cash coupons (50 + 20).
        waitFor(() -> "3570.00".equals(text(main.getWindow().getDecorView(), R.id.user_rela3_free1_text)));
        main.findViewById(R.id.sum_rela).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        EamActivity eam = Robolectric.buildActivity(EamActivity.class, started).setup().get();
        assertEquals("3570.00", eam.keyongTextview.getText().toString());
        // The cash coupons' 50 + 20 make this 70.00.
        assertEquals("70.00", eam.hongbaoBenjinText1.getText().toString());
        assertEquals("7.50", eam.jiaxiShouyi1.getText().toString());
        assertEquals("500.00", eam.tixianTextview.getText().toString());
        assertEquals(View.GONE, eam.noZican.getVisibility());
    }

    private static RecyclerView list(CouponActivity coupons, int tab) {
        // tab is the fragment's index in the manager, in the order the tabs were first shown.
        return (RecyclerView) coupons.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    private static List<Map<String, Object>> messages(String key) throws Exception {
        // The message list is read again on each call, so the waits above see the server's latest
        // state.
        return MeHttp.list(TestAccounts.call(URL.loadMessage, "acctKey", key));
    }
}
