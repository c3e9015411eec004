/*
 * Lists the account's withdrawal records and shows a progress dialog when a row's text is tapped.
 * load requests the records once, maps the server's list to NewWithdraw models and passes the
 * adapter to show with the empty-state text. The tap handler reads the adapter's own list, so the
 * position and the record always match.
 */
package com.fm.fmfinancial.me;

import android.app.AlertDialog;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;

/**
 * 提现记录: the account's withdrawals, newest first. "查看进度" on a pending one shows its progress.
 */
public class WithdrawActivity extends MeListActivity {

    @Override
    protected int titleRes() {
        return R.string.withdraw_record_text;
    }

    @Override
    protected void load() {
        // Only page 1 is requested, with 1000 rows per page, so records past the thousandth never
        // appear.
        MeHttp.get(this, URL.loadWithdraw.abs() + "?acctKey=" + MyApplication.user_key + "&currentPage=1&numPerPage=1000", myProgress, new MeHttp.OnData() {
            @Override
            public void onData(Object data) {
                final WithdrawAdapter adapter = new WithdrawAdapter(WithdrawActivity.this, NewWithdraw.mapsToModels(NewWithdraw.class, MeHttp.list(data)));
                adapter.onclikView = new WithdrawAdapter.OnclikView() {
                    @Override
                    public void onclikTextview(int position) {
                        // The adapter is reached through the final local, so the position indexes
                        // the same list the rows were built from.
                        NewWithdraw withdraw = adapter.list.get(position);
                        // %.2f rounds to two places, so 1234.5 shows as 1234.50. The second
                        // progress step is fixed text and is not read from the record.
                        new AlertDialog.Builder(WithdrawActivity.this)
                                .setTitle("提现进度")
                                .setMessage("提现单号：" + withdraw.getSysOrder()
                                        + "\n提现金额：" + String.format("%.2f", withdraw.getDrawMoney()) + "元"
                                        + "\n到账银行卡：" + withdraw.getBankName()
                                        + "\n\n✓ " + withdraw.getCreateDate() + " 提现申请已提交"
                                        + "\n● 银行处理中，预计1个工作日内到账")
                                .setPositiveButton("知道了", null)
                                .show();
                    }
                };
                show(recyclerView, emptyText, adapter);
            }
        });
    }
}
