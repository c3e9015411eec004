/*
 * Shows a list of NewMoney account log entries in a RecyclerView, one row per entry built from the
 * water_recyview_body layout. onCreateViewHolder inflates a row and caches its three TextViews in
 * a ViewHolder1, and onBindViewHolder fills them with the entry's date, its amount to two decimals
 * and a fixed label chosen by its log type code. addAll appends more entries and redraws every
 * row.
 */
package com.fm.fmfinancial.me.all;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fm.fmfinancial.R;

import java.util.List;

public class AllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mLayoutInflater;
    /**
     * The reference passed to the constructor is stored as is, so addAll appends to the caller's
     * own list.
     */
    private List<NewMoney> list;
    private Context context;

    public AllAdapter(Context context, List<NewMoney> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context=context;
    }
    /**
     * The list must be non-null here. notifyDataSetChanged rebinds every visible row, not just the
     * new ones.
     */
    public void addAll(List<NewMoney> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.water_recyview_body, parent, false);
        // Every row uses the same layout and holder type, which is what makes the ViewHolder1
        // casts in onBindViewHolder hold.
        return new ViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewMoney product = list.get(position);
        ((ViewHolder1)holder).time_text.setText(product.getCreateDate());
        ((ViewHolder1)holder).num_text.setText(String.format("%.2f",product.getAffactMoney()));
        // Codes are compared as strings "1" to "13", and logType must be non-null. Any other code
        // leaves type_text untouched, so a recycled row keeps the label of the row it showed
        // before.
        if(product.getLogType().equals("1")){
            ((ViewHolder1)holder).type_text.setText("充值");
        }else if(product.getLogType().equals("2")){
            ((ViewHolder1)holder).type_text.setText("提现");
        }else if(product.getLogType().equals("3")){
            ((ViewHolder1)holder).type_text.setText("出借");
        }else if(product.getLogType().equals("4")){
            ((ViewHolder1)holder).type_text.setText("邀请奖励");
        }else if(product.getLogType().equals("5")){
            ((ViewHolder1)holder).type_text.setText("出借回款");
        }else if(product.getLogType().equals("6")){
            ((ViewHolder1)holder).type_text.setText("系统流标");
        }else if(product.getLogType().equals("7")){
            ((ViewHolder1)holder).type_text.setText("系统退款");
        }else if(product.getLogType().equals("8")){
            ((ViewHolder1)holder).type_text.setText("借款到账");
        }else if(product.getLogType().equals("9")){
            ((ViewHolder1)holder).type_text.setText("借款手续费");
        }else if(product.getLogType().equals("10")){
            ((ViewHolder1)holder).type_text.setText("收借款手续费");
        }else if(product.getLogType().equals("11")){
            ((ViewHolder1)holder).type_text.setText("红包补发");
        }else if(product.getLogType().equals("12")){
            ((ViewHolder1)holder).type_text.setText("借款人还款");
        }else if(product.getLogType().equals("13")){
            ((ViewHolder1)holder).type_text.setText("出借奖励");
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView time_text,type_text,num_text;
        public ViewHolder1(View itemView) {
            super(itemView);
            time_text = (TextView) itemView.findViewById(R.id.time_text);
            type_text = (TextView) itemView.findViewById(R.id.type_text);
            num_text = (TextView) itemView.findViewById(R.id.num_text);
        }
    }
}
