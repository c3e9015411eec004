/*
 * Exercises ProductDetailsActivity for several products: its header, its description, risk,
 * documents and records tabs, the state button as login, account opening and authorization change,
 * refreshes sent as local broadcasts, a finished product and an unknown id. The page reads its
 * data from the server, so tests wait for text to arrive; the helpers click, broadcast or read
 * text, idling the main looper so posted work runs before the checks.
 */
package com.fm.fmfinancial.home;

import static com.fm.fmfinancial.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.TestAccounts;
import com.fm.fmfinancial.constant.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    @Test
    public void detailsTabsAndStateButton() throws Exception {
        // A funded account lends 500 into B1003 so the records tab has a row of its own; the phone
        // is kept for the masked check, and clearing user_key makes the page open logged out.
        String key = TestAccounts.ready(1000);
        TestAccounts.call(URL.toubiao, "acctKey", key, "borrowOrder", "B1003", "buyCount", "500");
        String phone = MyApplication.phone;
        MyApplication.user_key = "";

        Intent intent = new Intent().putExtra("id", "B1003");
        ActivityController<ProductDetailsActivity> page = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup();
        final ProductDetailsActivity activity = page.get();
        waitFor(() -> text(activity, R.id.product_name).equals("稳盈宝180天"));
        assertEquals("按月付息,到期还本", text(activity, R.id.button_state));
        assertEquals("30.00", text(activity, R.id.linearlaout_textview2));
        assertEquals("请先登录", text(activity, R.id.state_button));
        // description: each of the three sections under its heading
        final LinearLayout section2 = (LinearLayout) activity.findViewById(R.id.linearlaout2);
        waitFor(() -> section2.getChildCount() == 2);
        assertEquals("企业成立八年，年营业收入三千万元。", ((TextView) section2.getChildAt(1)).getText().toString());

        // Tabs are clicked through click, which idles the main looper so the tab's content is in
        // place before it is read.
        click(activity, R.id.RelativeLayout2);
        assertTrue(text(activity, R.id.fengkong_content_4).startsWith("　　资金由银行存管"));

        click(activity, R.id.RelativeLayout3);
        final LinearLayout documents = (LinearLayout) activity.findViewById(R.id.ziliao_list);
        waitFor(() -> documents.getChildCount() == 2);
        assertEquals("担保函", ((TextView) documents.getChildAt(1).findViewById(R.id.ziliao_name)).getText().toString());

        // the button follows login, account opening and authorization
        MyApplication.user_key = key;
        MyApplication.openaccount = 0;
        MyApplication.authorization = 0;
        assertEquals("立即开户", refreshedButton(activity));
        MyApplication.openaccount = 1;
        assertEquals("立即授权", refreshedButton(activity));
        MyApplication.authorization = 1;
        assertEquals("立即投资", refreshedButton(activity));

        // records, newest first, with the investor's masked phone
        click(activity, R.id.RelativeLayout4);
        waitFor(() -> activity.findViewById(R.id.touzi_renshu_content) != null
                && activity.findViewById(R.id.touzi_renshu_content).getVisibility() == View.VISIBLE);
        RecyclerView records = (RecyclerView) activity.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        View row = records.getChildAt(1);
        // newMobile gives 11 digits, so the first three and the last four are kept around four
        // stars.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) row.findViewById(R.id.jilu_name)).getText().toString());
        assertEquals("500.00", ((TextView) row.findViewById(R.id.jilu_money)).getText().toString());
        // a lend meanwhile, then a login's refresh: the records follow
        int count = Integer.parseInt(text(activity, R.id.touzi_renshu_content).replace("人", ""));
        TestAccounts.call(URL.toubiao, "acctKey", key, "borrowOrder", "B1003", "buyCount", "100");
        Bundle data = new Bundle();
        data.putString("user_key", key);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("refreshProduct").putExtra("data", data));
        waitFor(() -> text(activity, R.id.touzi_renshu_content).equals(count + 1 + "人"));

        // leaving stops the countdown
        Handler countdown = activity.handler;
        page.destroy();
        assertFalse(countdown.hasMessages(1));
    }

    @Test
    public void aDescriptionOfTwoSections() throws Exception {
        final ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("id", "B0903")).setup().get();
        final LinearLayout section2 = (LinearLayout) activity.findViewById(R.id.linearlaout2);
        waitFor(() -> section2.getChildCount() == 2);
        assertEquals("商铺租金收入按月付息，到期一次还本。", ((TextView) section2.getChildAt(1)).getText().toString());
    }

    @Test
    public void finishedProductShowsRepayingStateAndEmptyTabs() throws Exception {
        // A non-empty key gets past the login prompt, so the button shows the product's repaying
        // state.
        MyApplication.user_key = "any";
        final ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("id", "B0904")).setup().get();
        waitFor(() -> text(activity, R.id.state_button).equals("回款中..."));
        assertFalse(activity.findViewById(R.id.state_button).isEnabled());
        assertEquals("已到期", text(activity, R.id.shengyu_time1));
        // The finished product has no description, documents or records, so each tab shows its
        // empty view.
        waitFor(() -> activity.findViewById(R.id.no_textview).getVisibility() == View.VISIBLE);
        click(activity, R.id.RelativeLayout3);
        waitFor(() -> activity.findViewById(R.id.ziliao_no_text).getVisibility() == View.VISIBLE);
        click(activity, R.id.RelativeLayout4);
        waitFor(() -> activity.findViewById(R.id.rela).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unknownProductIsRefused() throws Exception {
        // The server does not know B0000 and its message is shown as a toast.
        Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("id", "B0000")).setup();
        waitFor(() -> "标的不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void click(ProductDetailsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends refreButtonStatus and idles the main looper so the receiver has updated the button
     * before its text is read.
     */
    private static String refreshedButton(ProductDetailsActivity activity) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("refreButtonStatus"));
        shadowOf(Looper.getMainLooper()).idle();
        return text(activity, R.id.state_button);
    }

    private static String text(ProductDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
