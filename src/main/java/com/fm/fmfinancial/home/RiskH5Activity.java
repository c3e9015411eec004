package com.fm.fmfinancial.home;

import android.app.Activity;
import android.os.Bundle;

/**
 * 风险提示书: the server's page, shown in a WebView.
 */
public class RiskH5Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProtocolH5Activity.show(this, "风险提示书", "risk.html");
    }
}
