// Shell: issue #6 writes this class.
package com.fm.fmfinancial.me.invite.all;

import android.support.v4.app.Fragment;

public class AllFragment extends Fragment {
}
