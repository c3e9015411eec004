/*
 * Lists the friends who registered with the user's code, filtered by the type value that type()
 * returns. A row's button posts a reminder for that friend. load requests up to 1000 friends,
 * builds AllAdapter, attaches the click handler and then calls show. WeitouziFragment overrides
 * only type(), so it keeps this request, adapter and reminder button.
 */
package com.fm.fmfinancial.me.invite.all;

import android.view.View;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.me.MeHttp;
import com.fm.fmfinancial.me.MeListFragment;
import com.fm.fmfinancial.me.NewInviteFriend;
import com.fm.fmfinancial.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * InviteFriendActivity's first tab: every friend who registered with the user's invitation code.
 * A friend's button sends the friend a reminder to lend.
 */
public class AllFragment extends MeListFragment {

    /** The friends listed: "0" all, "1" those who lent, "2" those who have not. */
    protected String type() {
        // Sent unchanged as the request's type parameter; WeitouziFragment returns "2".
        return "0";
    }

    @Override
    protected void load() {
        MeHttp.get(getActivity(), URL.loadInviteFriend.abs() + "?acctKey=" + MyApplication.user_key + "&type=" + type() + "&currentPage=1&numPerPage=1000", myProgress, new MeHttp.OnData() {
            @Override
            public void onData(Object data) {
                final AllAdapter adapter = new AllAdapter(getActivity(), NewInviteFriend.mapsToModels(NewInviteFriend.class, MeHttp.list(data)));
                adapter.onitemView = new AllAdapter.OnitemView() {
                    @Override
                    public void onitemClick(int position, View view, int money) {
                        Map<String, String> map = new HashMap<>();
                        map.put("acctKey", MyApplication.user_key);
                        // The friend is looked up by position in the adapter's list. The money
                        // argument from the adapter is not used here.
                        map.put("investUserId", String.valueOf(adapter.list.get(position).getInvestUserId()));
                        // The list's progress dialog also covers this post. The toast appears only
                        // when the server's answer reaches onData.
                        MeHttp.post(getActivity(), URL.remindFriend.abs(), map, myProgress, new MeHttp.OnData() {
                            @Override
                            public void onData(Object data) {
                                ToastUtil.showMessage("已提醒好友");
                            }
                        });
                    }
                };
                show(adapter);
            }
        });
    }
}
