/*
 * Shows each NewCity by getName; the row layout, the chosen mark and the tap handling come from
 * BankAddListAdapter.
 */
package com.fm.fmfinancial.me;

import android.content.Context;

import java.util.List;

/** The 省份 list of AddBankActivity's dialog. */
public class BankAddCityAdapter extends BankAddListAdapter<NewCity> {

    public BankAddCityAdapter(Context context, List<NewCity> list) {
        super(context, list);
    }

    @Override
    protected String name(NewCity item) {
        return item.getName();
    }
}
