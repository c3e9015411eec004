// Shell: issue #5 writes this class.
package com.fm.fmfinancial.user;

import android.app.Activity;

public class UpdatePasswordActivity extends Activity {
}
