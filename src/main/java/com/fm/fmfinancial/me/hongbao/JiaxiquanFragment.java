// Shell: issue #6 writes this class.
package com.fm.fmfinancial.me.hongbao;

import android.support.v4.app.Fragment;

public class JiaxiquanFragment extends Fragment {
}
