/*
 * Exercises the bank card pages against the test server: AddBankActivity picks a bank, province
 * and city from dialog lists, checks the card number's check digit, and binds the card through a
 * confirm dialog. The server's own refusals are then checked by calling addBank directly through
 * TestAccounts.call, which reports a refusal as an AssertionError carrying the server's message.
 * BankActivity and SafetyCertificateActivity must show the same masked number, and long-press
 * actions change the default card and unbind one. The second test points the fm.server system
 * property at a path the server does not serve, and restores it in finally, to see the failure
 * path.
 */
package com.fm.fmfinancial.me;

import static com.fm.fmfinancial.AppTest.waitFor;
import static com.fm.fmfinancial.me.MeTestRows.row;
import static com.fm.fmfinancial.me.MeTestRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.TestAccounts;
import com.fm.fmfinancial.constant.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Test
    public void bindACardSeeItOnTheBankAndSafetyPagesAndUnbindIt() throws Exception {
        // The returned acctKey is needed for the direct server calls further down; the 0 is the
        // balance the account is readied with.
        String key = TestAccounts.ready(0);
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class, new Intent().putExtra("realName", "张三")).setup().get();
        // Waiting for the city text and for the progress dialog to close means the page's opening
        // requests have all been answered.
        waitFor(() -> text(add.getWindow().getDecorView(), R.id.kaihushi_name_text).length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("中国工商银行", add.bankNameText.getText().toString());
        // the bank, the province and the city are picked from the dialogs' lists
        pick(add.downIcon, 1);
        pick(add.shengDownIcon, 1);
        // Each pick opens the list dialog and clicks position 1, the second entry, so the expected
        // text below is each list's second item.
        pick(add.shiDownIcon, 1);
        assertEquals("中国建设银行 广东省 深圳市", add.bankNameText.getText() + " " + add.kaihushengNameText.getText() + " " + add.kaihushiNameText.getText());
        // a card number whose last digit is not its check digit is refused on the page
        add.yinhangZhanghaoEdit.setText("6222021234567890125");
        add.kaihuZhihangEdit.setText("西湖支行");
        add.bingButton.performClick();
        waitFor(() -> "银行卡不合法".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh number on each run keeps the server's already-bound refusal from tripping on
        // reruns: 5 prefix digits plus 13 zero-padded digits of nanoTime give 18, and the check
        // digit makes 19.
        String body = String.format("62220%013d", System.nanoTime() % 10000000000000L);
        String number = body + AddBankActivity.getBankCardCheckCode(body);
        add.yinhangZhanghaoEdit.setText(number);
        add.bingButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tixian_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tixian_button).performClick();
        // After the confirm button the page finishes itself, which shows the bind succeeded.
        assertTrue(add.isFinishing());
        // the server too refuses a card already bound and a wrong check digit
        for (String[] card : new String[][]{{number, "该银行卡已绑定"}, {"6222021234567890125", "银行卡号不合法"}}) {
            try {
                TestAccounts.call(URL.addBank, "acctKey", key, "bankCode", "ICBC", "bankProvince", "330000", "bankCity", "330100", "bankCardNo", card[0]);
                // Reached only if the server accepted the card; an IllegalStateException is not
                // caught by the AssertionError handler, so the test fails here.
                throw new IllegalStateException("bound " + card[0]);
            } catch (AssertionError refused) {
                assertTrue(refused.getMessage(), refused.getMessage().endsWith(card[1]));
            }
        }

        // A second card, bound straight on the server, so the bank list holds two rows and the
        // long-press actions below have a card to move.
        String other = String.format("62122%013d", System.nanoTime() % 10000000000000L);
        TestAccounts.call(URL.addBank, "acctKey", key, "bankCode", "ICBC", "bankProvince", "330000", "bankCity", "330100", "bankCardNo", other + AddBankActivity.getBankCardCheckCode(other));
        // substring(15) of the 19-digit number keeps its last four digits, and the prefix keeps
        // its first four.
        String masked = "6222***********" + number.substring(15);
        BankActivity bank = Robolectric.buildActivity(BankActivity.class, new Intent().putExtra("trueName", "张三")).setup().get();
        // Row 0 is the card bound through the page, the construction bank, since it is expected
        // first before any default is set.
        View card = row(bank.recyclerView, 2, 0);
        assertEquals("中国建设银行", text(card, R.id.bank_text));
        assertEquals(masked, text(card, R.id.bank_no_text));
        SafetyCertificateActivity safety = Robolectric.buildActivity(SafetyCertificateActivity.class, new Intent().putExtra("trueName", "张三")).setup().get();
        // The safety page fills this text from a request, so it is empty until answered.
        waitFor(() -> safety.rela3Textview2.getText().length() > 0);
        assertEquals(masked, safety.rela3Textview2.getText().toString());

        // a long press offers the card's actions: the second card becomes the default (listed first), then is unbound
        assertEquals("设为默认卡", action(row(bank.recyclerView, 2, 1), 0));
        // Making the second card the default moves it to the top once the list reloads.
        waitFor(() -> text(row(bank.recyclerView, 2, 0), R.id.bank_text).equals("中国工商银行"));
        // Unbinding the top card leaves a single row, the card bound through the page.
        assertEquals("解除绑定", action(row(bank.recyclerView, 2, 0), 1));
        assertEquals("中国建设银行", text(row(bank.recyclerView, 1, 0), R.id.bank_text));
    }

    @Test
    public void requestsTheServerRefusesCloseTheProgressAndAreTold() throws Exception {
        TestAccounts.ready(0);
        String server = URL.base();
        // Every request now goes to a path the server answers with 404, while the account readied
        // above stays valid.
        System.setProperty("fm.server", server + "nowhere/");
        try {
            AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class, new Intent().putExtra("realName", "张三")).setup().get();
            // The wait is on the page finishing its opening requests, with the progress dialog
            // closed.
            waitFor(() -> "中国银行".equals(add.bankNameText.getText().toString()) && !ShadowDialog.getLatestDialog().isShowing());
            String body = String.format("62220%013d", System.nanoTime() % 10000000000000L);
            add.yinhangZhanghaoEdit.setText(body + AddBankActivity.getBankCardCheckCode(body));
            add.kaihuZhihangEdit.setText("西湖支行");
            // Clears earlier toasts, so the wait below can only be met by the bind request's own
            // failure.
            ShadowToast.reset();
            add.bingButton.performClick();
            // The refused bind must both report the status in a toast and close its progress
            // dialog.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("404")
                    && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored in finally, so a failure here does not leave later tests talking to the
            // missing path.
            System.setProperty("fm.server", server);
        }
    }

    /** Long-presses a card and clicks the action at position; returns the action's text. */
    private static String action(View card, int position) throws Exception {
        card.performLongClick();
        // The dialog's list holds exactly three actions; row waits until all three are laid out
        // before taking the one at position.
        View action = row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.bank_listview), 3, position);
        action.performClick();
        // The text is read from the clicked row, so callers can check which action they triggered.
        return text(action, R.id.textview);
    }

    private static void pick(View opener, int position) throws Exception {
        opener.performClick();
        RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.bank_listview);
        // The dialog's list lays out after the dialog shows, so the holder can be missing at
        // first.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
