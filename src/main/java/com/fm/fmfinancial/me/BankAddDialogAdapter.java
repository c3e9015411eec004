/*
 * Shows each NewBankName by getTypeName; the row layout, the chosen mark and the tap handling come
 * from BankAddListAdapter.
 */
package com.fm.fmfinancial.me;

import android.content.Context;

import java.util.List;

/** The 银行 list of AddBankActivity's dialog. */
public class BankAddDialogAdapter extends BankAddListAdapter<NewBankName> {

    public BankAddDialogAdapter(Context context, List<NewBankName> list) {
        super(context, list);
    }

    @Override
    protected String name(NewBankName item) {
        return item.getTypeName();
    }
}
