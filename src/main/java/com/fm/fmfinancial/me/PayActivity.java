/*
 * Fetches the recharge records through MeHttp and shows them with PayAdapter over NewPay models on
 * MeListActivity's shared list page.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;

/**
 * 充值记录: the account's recharges, newest first.
 */
public class PayActivity extends MeListActivity {

    @Override
    protected int titleRes() {
        return R.string.pay_record_text;
    }

    @Override
    protected void load() {
        // Like the other record pages, one request of page 1 with up to 1000 rows.
        MeHttp.get(this, URL.loadRecharge.abs() + "?acctKey=" + MyApplication.user_key + "&currentPage=1&numPerPage=1000", myProgress, new MeHttp.OnData() {
            @Override
            public void onData(Object data) {
                show(recyclerView, emptyText, new PayAdapter(PayActivity.this, NewPay.mapsToModels(NewPay.class, MeHttp.list(data))));
            }
        });
    }
}
