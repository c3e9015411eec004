/*
 * Fetches the money flow through MeHttp and shows it with AllAdapter over NewMoney models, using
 * MeListActivity's shared layout and empty note.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.me.all.AllAdapter;
import com.fm.fmfinancial.me.all.NewMoney;

/**
 * 资金流水: every change of the account's money, newest first.
 */
public class MoneyWaterActivity extends MeListActivity {

    @Override
    protected int titleRes() {
        return R.string.money_water_text;
    }

    @Override
    protected void load() {
        // One request of page 1 with up to 1000 rows; records beyond that are not fetched.
        MeHttp.get(this, URL.loadMoneyFlow.abs() + "?acctKey=" + MyApplication.user_key + "&currentPage=1&numPerPage=1000", myProgress, new MeHttp.OnData() {
            @Override
            public void onData(Object data) {
                show(recyclerView, emptyText, new AllAdapter(MoneyWaterActivity.this, NewMoney.mapsToModels(NewMoney.class, MeHttp.list(data))));
            }
        });
    }
}
