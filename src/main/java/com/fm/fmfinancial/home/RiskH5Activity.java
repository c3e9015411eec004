// Shell: issue #4 writes this class.
package com.fm.fmfinancial.home;

import android.app.Activity;

public class RiskH5Activity extends Activity {
}
