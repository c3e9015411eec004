// Shell: issue #6 writes this class.
package com.fm.fmfinancial.me;

import android.app.Activity;

public class WithdrawActivity extends Activity {
}
