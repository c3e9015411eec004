// Shell: issue #4 writes this class.
package com.fm.fmfinancial.home;

import android.app.Activity;

public class ProtocolH5Activity extends Activity {
}
