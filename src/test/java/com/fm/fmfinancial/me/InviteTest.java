/*
 * Checks the invitation pages against the test server. friend registers new accounts with an
 * inviter's code and can make one lend 1000 on B1002, so the inviter has one friend who lent and
 * one who did not. InviteActivity must then show the count and the lent sum, and its button starts
 * InviteFriendActivity, whose three tabs list all friends, those who lent and those who did not. A
 * reminder sent from the last tab must show up in that friend's message list on the server.
 */
package com.fm.fmfinancial.me;

import static com.fm.fmfinancial.AppTest.waitFor;
import static com.fm.fmfinancial.me.MeTestRows.row;
import static com.fm.fmfinancial.me.MeTestRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.TestAccounts;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.me.invite.InviteActivity;
import com.fm.fmfinancial.me.invite.InviteFriendActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /** A friend registered with the code; lends 1000 when lends is true. Returns its acctKey. */
    private static String friend(String code, boolean lends) throws Exception {
        // Passing invitationCode at registration is what ties the new account to the inviter.
        String key = (String) TestAccounts.call(URL.register, "mobile", TestAccounts.newMobile(), "password", TestAccounts.PASSWORD, "invitationCode", code).get("acctKey");
        if (lends) {
            // Real name, authorization and a recharge of 1000 come first, so the account has money
            // to lend.
            TestAccounts.call(URL.realName, "acctKey", key, "realName", "李四", "idCardNo", "110105199003071234");
            TestAccounts.bank(TestAccounts.call(URL.authorization, "acctKey", key));
            TestAccounts.bank(TestAccounts.call(URL.recharge, "acctKey", key, "money", "1000"));
            // toubiao answers a number as its data, so it is posted here rather than through TestAccounts.call
            new OkHttpClient().newCall(new Request.Builder().url(URL.toubiao.abs()).post(new FormBody.Builder()
                    .add("acctKey", key).add("borrowOrder", "B1002").add("buyCount", "1000").build()).build()).execute().close();
        }
        return key;
    }

    @Test
    public void theInvitationsAndTheirThreeTabsAfterFriendsRegisteredWithTheCode() throws Exception {
        String key = TestAccounts.register();
        // The inviter's own code comes from its user info, as the friends need it to register.
        String code = (String) TestAccounts.call(URL.loginUserInfo, "acctKey", key).get("invitationCode");
        friend(code, true);
        // The idle friend's key is kept to read its messages once the reminder is sent.
        String idle = friend(code, false);

        // The code goes in under the extra name phone, and the page shows it back as the
        // invitation code.
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, new Intent().putExtra("phone", code)).setup().get();
        View page = invite.getWindow().getDecorView();
        assertEquals(code, text(page, R.id.invite_code_text));
        waitFor(() -> text(page, R.id.invite_count_text).length() > 0);
        // Two friends registered with the code, and only the first lent.
        assertEquals("已邀请好友：2人，其中已出借1人", text(page, R.id.invite_count_text));
        // The 1000 the lending friend put on B1002, shown with two decimals.
        assertEquals("好友累计出借：1000.00元", text(page, R.id.invite_amount_text));
        invite.findViewById(R.id.invite_friend_button).performClick();
        Intent started = shadowOf(invite).getNextStartedActivity();
        assertEquals(InviteFriendActivity.class.getName(), started.getComponent().getClassName());

        // Built from the started intent, so the friends page gets whatever the invite page passed
        // on.
        InviteFriendActivity friends = Robolectric.buildActivity(InviteFriendActivity.class, started).setup().get();
        assertEquals(2, tab(friends, 0).getAdapter().getItemCount());
        friends.findViewById(R.id.yitouzi_text).performClick();
        // The second tab holds only the friend who lent, with the 1000 lent.
        assertEquals("1000.00", text(row(tab(friends, 1), 1, 0), R.id.money_text));
        friends.findViewById(R.id.weitouzi_text).performClick();
        View waiting = row(tab(friends, 2), 1, 0);
        // The friend who has not lent gets a reminder action in place of an amount.
        assertEquals("提醒他首投", text(waiting, R.id.status_text));
        // the reminder reaches the friend as a message
        waiting.findViewById(R.id.status_text).performClick();
        waitFor(() -> "已提醒好友".equals(ShadowToast.getTextOfLatestToast()));
        // The server must have stored the reminder as a message for the idle friend.
        assertTrue(MeHttp.list(TestAccounts.call(URL.loadMessage, "acctKey", idle)).stream().anyMatch(m -> "好友提醒".equals(m.get("messageTitle"))));
    }

    private static RecyclerView tab(InviteFriendActivity friends, int index) throws Exception {
        // A tab's fragment is added only after that tab is shown, so the list of fragments grows
        // as the tabs are clicked.
        waitFor(() -> friends.getSupportFragmentManager().getFragments().size() > index);
        RecyclerView list = (RecyclerView) friends.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.recyclerView);
        // The adapter is set once the tab's request is answered.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }
}
