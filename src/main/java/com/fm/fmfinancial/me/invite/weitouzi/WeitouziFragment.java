// Shell: issue #6 writes this class.
package com.fm.fmfinancial.me.invite.weitouzi;

import android.support.v4.app.Fragment;

public class WeitouziFragment extends Fragment {
}
