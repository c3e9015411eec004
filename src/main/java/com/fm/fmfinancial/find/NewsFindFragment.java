// Shell: issue #3 writes this class.
package com.fm.fmfinancial.find;

import android.support.v4.app.Fragment;

public class NewsFindFragment extends Fragment {
}
