// Shell: issue #4 writes this class.
package com.fm.fmfinancial.me;

import android.app.Activity;

public class AssetsManagementActivity extends Activity {
}
