// Shell: issue #5 writes this class.
package com.fm.fmfinancial.me;

import android.app.Activity;

public class GoH5Activity extends Activity {
}
