package com.fm.fmfinancial.me;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;

import java.util.Map;

/**
 * 充值 at the depository bank, the amount (extra "number") typed on ExplainActivity: the same way
 * as the authorization; on return the recharge page closes, and the Me tab and an open invest page
 * reload the balance.
 */
public class ChongWebviewActivity extends GoH5Activity {

    @Override
    protected int title() {
        return R.string.chongzhi_text;
    }

    @Override
    protected URL form(Map<String, String> params) {
        params.put("money", getIntent().getStringExtra("number"));
        return URL.recharge;
    }

    @Override
    protected void done() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.sendBroadcast(new Intent("chongzhi_close"));
        manager.sendBroadcast(new Intent("me_resh_message"));
    }
}
