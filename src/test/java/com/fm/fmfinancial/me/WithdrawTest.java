/*
 * Checks withdrawals against the test server. cardHolder, which MeRecordsTest also uses, readies
 * an account with a balance and binds one card straight on the server. The tests then withdraw
 * through PlayActivity and check the balance the server holds and the record on WithdrawActivity.
 * They also check that the server refuses bad requests, that the page shows the server's refusal,
 * and that a large amount with no card bound asks for one.
 */
package com.fm.fmfinancial.me;

import static com.fm.fmfinancial.AppTest.waitFor;
import static com.fm.fmfinancial.me.MeTestRows.row;
import static com.fm.fmfinancial.me.MeTestRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.TestAccounts;
import com.fm.fmfinancial.constant.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /** A new account with balance on hand and one bound card; returns the card's uuid. */
    static String cardHolder(double balance) throws Exception {
        // TestAccounts.ready also makes this the account the app acts as, which the tests read
        // back through MyApplication.user_key.
        String key = TestAccounts.ready(balance);
        // A fresh number each run, so the bind is not refused as already bound; 5 prefix digits
        // plus 13 zero-padded digits plus the check digit make 19.
        String number = String.format("62170%013d", System.nanoTime() % 10000000000000L);
        TestAccounts.call(URL.addBank, "acctKey", key, "bankCode", "CCB", "bankProvince", "330000", "bankCity", "330100",
                "bankCardNo", number + AddBankActivity.getBankCardCheckCode(number));
        // The account has just this one card, so the first entry of its bank list is that card.
        return (String) MeHttp.list(TestAccounts.call(URL.loadBank, "acctKey", key)).get(0).get("uuid");
    }

    @Test
    public void withdraw500AndSeeTheBalanceAndTheRecord() throws Exception {
        cardHolder(1000);
        // The page is given the balance through its intent, not from a request, and shows it with
        // two decimals.
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("balance", 1000.0).putExtra("trueName", "张三")).setup().get();
        assertEquals("1000.00", play.freeMoneyEdittext.getText().toString());
        // The bound card is the single row of the page's card list.
        assertEquals("中国建设银行", text(row(play.recyclerView, 1, 0), R.id.bank_text));
        play.trueNameEdittext.setText(".");
        play.trueNameEdittext.setText("500");
        // The amount field is trueNameEdittext; pressing the button leads to a confirm dialog.
        play.authenticationButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tixian_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tixian_button).performClick();
        // Confirming finishes the page, and the server's balance drops from 1000 to 500.
        assertTrue(play.isFinishing());
        // The balance comes back as a Double, so it is compared with a small tolerance.
        assertEquals(500.0, (Double) TestAccounts.call(URL.loginUserInfo, "acctKey", com.fm.fmfinancial.MyApplication.user_key).get("balance"), 0.001);

        WithdrawActivity records = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        View record = row(records.recyclerView, 1, 0);
        assertEquals("500.00", text(record, R.id.money_text));
        // A withdrawal not yet arrived offers its progress in place of an arrived label.
        assertEquals("查看进度", text(record, R.id.status_text));
        record.findViewById(R.id.status_text).performClick();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        String message = ((TextView) progress.findViewById(android.R.id.message)).getText().toString();
        // The progress message must name the card's bank and say the bank is still handling it.
        assertTrue(message, message.contains("到账银行卡：中国建设银行(尾号") && message.contains("银行处理中"));
    }

    @Test
    public void moreThanTheBalanceAndAnUnknownCardAreRefused() throws Exception {
        String uuid = cardHolder(300);
        String key = com.fm.fmfinancial.MyApplication.user_key;
        // Each row is an amount, a card uuid and the text the refusal must contain: one fen over
        // the 300 balance, an unknown card, and a negative amount.
        for (String[] asked : new String[][]{{"300.01", uuid, "可用余额不足"}, {"100", "K0", "银行卡不存在"}, {"-5", uuid, "提现金额不正确"}}) {
            try {
                TestAccounts.call(URL.tixian, "acctKey", key, "amount", asked[0], "bankUuid", asked[1]);
                // Reached only if the server paid out; this exception is not an AssertionError, so
                // it fails the test.
                throw new IllegalStateException("withdrew " + asked[0]);
            } catch (AssertionError refused) {
                assertTrue(refused.getMessage(), refused.getMessage().contains(asked[2]));
            }
        }
        // refused on the page too, with the server's message, and nothing taken off
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("balance", 300.0)).setup().get();
        // Called only to wait until the card list has loaded, so the page has a card to withdraw
        // to.
        row(play.recyclerView, 1, 0);
        // 400 is more than the 300 balance, so the server must refuse it.
        play.trueNameEdittext.setText("400");
        play.authenticationButton.performClick();
        waitFor(() -> "可用余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused withdrawal left the balance at 300.
        assertEquals(300.0, (Double) TestAccounts.call(URL.loginUserInfo, "acctKey", key).get("balance"), 0.001);
    }

    @Test
    public void aLargeAmountConfirmedWithoutACardAsksForOne() throws Exception {
        // The account is readied with no card bound.
        TestAccounts.ready(100000);
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("balance", 100000.0)).setup().get();
        play.trueNameEdittext.setText("60000");
        // Typing 60000 is enough to raise this dialog, with no button pressed first; the test
        // takes its button2 as the confirming one.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        waitFor(() -> "请绑定银行卡".equals(ShadowToast.getTextOfLatestToast()));
    }
}
