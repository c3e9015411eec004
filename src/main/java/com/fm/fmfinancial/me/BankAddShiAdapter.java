/*
 * Shows each NewCity.CityListBean by getName; the row layout, the chosen mark and the tap handling
 * come from BankAddListAdapter.
 */
package com.fm.fmfinancial.me;

import android.content.Context;

import java.util.List;

/** The 城市 list of AddBankActivity's dialog. */
public class BankAddShiAdapter extends BankAddListAdapter<NewCity.CityListBean> {

    public BankAddShiAdapter(Context context, List<NewCity.CityListBean> list) {
        super(context, list);
    }

    @Override
    protected String name(NewCity.CityListBean item) {
        return item.getName();
    }
}
