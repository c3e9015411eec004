// Shell: issue #6 writes this class.
package com.fm.fmfinancial.me.invite;

import android.app.Activity;

public class InviteActivity extends Activity {
}
