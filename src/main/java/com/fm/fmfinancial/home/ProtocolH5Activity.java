package com.fm.fmfinancial.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;

/**
 * 借贷及服务协议: the server's page, shown in a WebView. RiskH5Activity shows the risk notice the
 * same way.
 */
public class ProtocolH5Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(this, "借贷及服务协议", "protocol.html");
    }

    /** Sets the page's title and loads base()/h5/page into its WebView. */
    static void show(final Activity activity, String title, String page) {
        activity.setContentView(R.layout.activity_h5);
        ((TextView) activity.findViewById(R.id.titleText)).setText(title);
        activity.findViewById(R.id.leftButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(URL.base() + "h5/" + page);
    }
}
