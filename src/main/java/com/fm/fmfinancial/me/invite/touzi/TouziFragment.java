// Shell: issue #6 writes this class.
package com.fm.fmfinancial.me.invite.touzi;

import android.support.v4.app.Fragment;

public class TouziFragment extends Fragment {
}
