// Shell: issue #3 writes this class.
package com.fm.fmfinancial.home;

import android.support.v4.app.Fragment;

public class NewHomeFragment extends Fragment {
}
