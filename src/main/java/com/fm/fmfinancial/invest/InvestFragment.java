// Shell: issue #3 writes this class.
package com.fm.fmfinancial.invest;

import android.support.v4.app.Fragment;

public class InvestFragment extends Fragment {
}
