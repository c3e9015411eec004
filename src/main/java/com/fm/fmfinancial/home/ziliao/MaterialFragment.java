// Shell: issue #3 writes this class.
package com.fm.fmfinancial.home.ziliao;

import android.support.v4.app.Fragment;

public class MaterialFragment extends Fragment {
}
