/*
 * Requests the invited friends with type 1 (those who lent) in one page of up to 1000 and shows
 * them through InviteDetailsAdapter. Unlike AllFragment, these rows get no reminder handler.
 */
package com.fm.fmfinancial.me.invite.touzi;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.me.MeHttp;
import com.fm.fmfinancial.me.MeListFragment;
import com.fm.fmfinancial.me.NewInviteFriend;
import com.fm.fmfinancial.me.invite.all.InviteDetailsAdapter;

/**
 * InviteFriendActivity's second tab: the invited friends who have lent, with the amount they lent.
 */
public class TouziFragment extends MeListFragment {

    @Override
    protected void load() {
        MeHttp.get(getActivity(), URL.loadInviteFriend.abs() + "?acctKey=" + MyApplication.user_key + "&type=1&currentPage=1&numPerPage=1000", myProgress, new MeHttp.OnData() {
            @Override
            public void onData(Object data) {
                show(new InviteDetailsAdapter(getActivity(), NewInviteFriend.mapsToModels(NewInviteFriend.class, MeHttp.list(data))));
            }
        });
    }
}
