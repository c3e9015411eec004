package com.fm.fmfinancial.me.invite.weitouzi;

import com.fm.fmfinancial.me.invite.all.AllFragment;

/**
 * InviteFriendActivity's third tab: the invited friends who have not lent yet, each with the
 * reminder button.
 */
public class WeitouziFragment extends AllFragment {

    @Override
    protected String type() {
        return "2";
    }
}
