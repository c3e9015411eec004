/*
 * Robolectric tests of the depository-bank steps a new account goes through (opening an account
 * with a real name and ID number, authorizing, recharging) and of how the Me tab, the invest page
 * and the product details button follow each step. bank plays the browser: it takes the form the
 * app loaded into a WebView, submits it through TestAccounts and feeds the redirect URL back to
 * the page's WebViewClient, which ends the bank step. AccountTest's helpers are statically
 * imported, and its broadcast reset runs before each test for the same reason.
 */
package com.fm.fmfinancial.user;

import static com.fm.fmfinancial.user.AccountTest.start;
import static com.fm.fmfinancial.user.AccountTest.text;
import static com.fm.fmfinancial.user.AccountTest.toast;
import static com.fm.fmfinancial.user.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.fm.fmfinancial.AppTest;
import com.fm.fmfinancial.Main1Activity;
import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.TestAccounts;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.home.InvestDeatilsActivity;
import com.fm.fmfinancial.home.InvestDeatilsActivityTest;
import com.fm.fmfinancial.home.ProductDetailsActivity;
import com.fm.fmfinancial.me.AuthenticationActivity;
import com.fm.fmfinancial.me.ChongWebviewActivity;
import com.fm.fmfinancial.me.ExplainActivity;
import com.fm.fmfinancial.me.GoH5Activity;
import com.fm.fmfinancial.me.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DepositoryTest {

    @Before
    public void freshBroadcasts() throws Exception {
        AccountTest.freshBroadcasts();
    }

    /** Plays the browser: posts the page the WebView was given, hands where the bank sends it back. */
    static void bank(GoH5Activity page) throws Exception {
        WebView webView = page.findViewById(R.id.h5_webview);
        ShadowWebView shadow = shadowOf(webView);
        // The form comes from an asynchronous request, so the test waits until the page has loaded
        // data into the WebView.
        AppTest.waitFor(() -> shadow.getLastLoadDataWithBaseURL() != null);
        String back = TestAccounts.submit(shadow.getLastLoadDataWithBaseURL().data);
        // Handing the return URL to the page's WebViewClient is what makes the page finish; the
        // idle then lets other pages run what that finish posted.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, back);
        assertTrue(page.isFinishing());
        shadowOf(page.getMainLooper()).idle();
    }

    static void open(AuthenticationActivity page, String idCardNo) {
        type(page, R.id.real_name_edittext, "王五");
        type(page, R.id.id_card_edittext, idCardNo);
        page.findViewById(R.id.authentication_button).performClick();
    }

    @Test
    public void meTabOpensAuthorizesAndRecharges() throws Exception {
        TestAccounts.register();
        Main1Activity main = AccountTest.meTab();
        View rela2 = main.findViewById(R.id.rela2);
        // The Me tab fills in after its user-info request, so rela2 is awaited; once the account
        // is opened it is GONE.
        AppTest.waitFor(() -> rela2.getVisibility() == View.VISIBLE);
        rela2.performClick();
        AuthenticationActivity auth = start(main, AuthenticationActivity.class);
        open(auth, "1101051990");
        toast("身份证号格式不正确");
        open(auth, "11010519900307123X");
        AppTest.waitFor(auth::isFinishing);
        assertEquals(View.GONE, rela2.getVisibility());

        // Before authorization the recharge button opens the bank page for authorization; after
        // it, MyApplication.authorization is 1 and the same button opens ExplainActivity.
        main.findViewById(R.id.recharge_button).performClick();
        bank(start(main, GoH5Activity.class));
        assertEquals(1, MyApplication.authorization);

        main.findViewById(R.id.recharge_button).performClick();
        ExplainActivity explain = start(main, ExplainActivity.class);
        type(explain, R.id.true_name_edittext, "6000");
        // The 6000 amount brings up a dialog, and its button1 clears the field, so the next amount
        // is typed into an empty field.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertEquals("", text(explain, R.id.true_name_edittext));
        type(explain, R.id.true_name_edittext, "3000");
        explain.findViewById(R.id.authentication_button).performClick();
        bank(start(explain, ChongWebviewActivity.class));
        assertTrue(explain.isFinishing());
        // The 3000 recharge shows on the Me tab with two decimals, as "3000.00".
        AppTest.waitFor(() -> "3000.00".equals(text(main, R.id.user_rela3_free1_text)));

        // from the invest page's 立即充值: the page and the Me tab show the new balance
        InvestDeatilsActivity invest = InvestDeatilsActivityTest.open("B1002");
        // With 3000 on balance and 5000 typed in, the button reads 立即充值; after another 3000 the
        // balance is 6000.00, which covers 5000, so it reads 立即出借.
        type(invest, R.id.edittext, "5000");
        assertEquals("立即充值", text(invest, R.id.state_button));
        invest.findViewById(R.id.state_button).performClick();
        explain = start(invest, ExplainActivity.class);
        type(explain, R.id.true_name_edittext, "3000");
        explain.findViewById(R.id.authentication_button).performClick();
        bank(start(explain, ChongWebviewActivity.class));
        assertTrue(explain.isFinishing());
        AppTest.waitFor(() -> "6000.00".equals(text(invest, R.id.yue_textview2)));
        assertEquals("立即出借", text(invest, R.id.state_button));
        AppTest.waitFor(() -> "6000.00".equals(text(main, R.id.user_rela3_free1_text)));
    }

    @Test
    public void productDetailsButtonFollowsEachStep() throws Exception {
        String mobile = TestAccounts.newMobile();
        // The account is registered through the API only, so the app is not logged in and the
        // details button starts at 请先登录.
        TestAccounts.call(URL.register, "mobile", mobile, "password", TestAccounts.PASSWORD);
        Activity details = Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("id", "B1001")).setup().get();
        Button state = details.findViewById(R.id.state_button);
        assertEquals("请先登录", state.getText().toString());
        state.performClick();
        LoginActivity login = start(details, LoginActivity.class);
        type(login, R.id.login_phone, mobile);
        type(login, R.id.login_password, TestAccounts.PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        // Each finished step moves the same button on: 请先登录, 立即开户, 立即授权, 立即投资.
        AppTest.waitFor(() -> "立即开户".equals(state.getText().toString()));

        state.performClick();
        AuthenticationActivity auth = start(details, AuthenticationActivity.class);
        open(auth, "11010519900307123X");
        AppTest.waitFor(auth::isFinishing);
        assertEquals("立即授权", state.getText().toString());

        state.performClick();
        bank(start(details, GoH5Activity.class));
        assertEquals("立即投资", state.getText().toString());

        // Logging out from a Setting page built without a phone extra, then idling, must put the
        // details button back to 请先登录.
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.logout_button).performClick();
        shadowOf(details.getMainLooper()).idle();
        assertEquals("请先登录", state.getText().toString());
    }
}
