/*
 * Adapts a list of NewPay recharge records to a RecyclerView. Every row uses one layout, and its
 * text views are looked up once in ViewHolder1. onBindViewHolder turns the record's status code
 * into a label and fills in the order number, creation time and signed amount. addAll grows the
 * same list the adapter reads from and then redraws every row.
 */
package com.fm.fmfinancial.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fm.fmfinancial.R;

import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mLayoutInflater;
    /**
     * Public and shared with the caller: the constructor keeps the passed reference, so outside
     * changes to that list show up after the next notify.
     */
    public List<NewPay> list;
    private Context context;

    public PayAdapter(Context context, List<NewPay> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;


    }

    /**
     * Caches the four row views so findViewById runs only when a row is created, not on each
     * rebind.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView danhao_text, time_text, money_text, stats_text;

        public ViewHolder1(View itemView) {
            super(itemView);
            danhao_text = (TextView) itemView.findViewById(R.id.danhao_text);
            time_text = (TextView) itemView.findViewById(R.id.time_text);
            money_text = (TextView) itemView.findViewById(R.id.money_text);
            stats_text = (TextView) itemView.findViewById(R.id.stats_text);
        }
    }

    /**
     * Appends to the current list rather than replacing it, then rebinds all rows because no item
     * range is reported.
     */
    public void addAll(List<NewPay> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the list, so layout params declared on the row's root apply.
        View v = mLayoutInflater.inflate(R.layout.pay_recyview_body, parent, false);
        return new ViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The amount is shown with a plus sign and two decimals in the default locale, for example
        // 12.5 becomes "+12.50".
        NewPay product = list.get(position);
        // Codes "1", "0" and "2" map to success, in progress and failed; any other code leaves
        // stats_text as it was, which on a recycled row is the previous record's label.
        if (product.getStatus().equals("1")) {
            ((ViewHolder1) holder).stats_text.setText("充值成功");
        } else if (product.getStatus().equals("0")) {
            ((ViewHolder1) holder).stats_text.setText("充值中");
        } else if (product.getStatus().equals("2")) {
            ((ViewHolder1) holder).stats_text.setText("充值失败");
        }


        ((ViewHolder1) holder).danhao_text.setText(product.getSysOrder());
        ((ViewHolder1) holder).time_text.setText(product.getCreateDate());
        ((ViewHolder1) holder).money_text.setText("+" + String.format("%.2f", product.getRechargeMoney()));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be created before data arrives.
        return list == null ? 0 : list.size();
    }

}
