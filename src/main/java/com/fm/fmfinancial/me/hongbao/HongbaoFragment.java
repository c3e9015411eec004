// Shell: issue #6 writes this class.
package com.fm.fmfinancial.me.hongbao;

import android.support.v4.app.Fragment;

public class HongbaoFragment extends Fragment {
}
