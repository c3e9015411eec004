/*
 * Binds one jilu_recyview_item row per NewJiLu record, showing login name, invested amount and
 * creation date. The list is kept by reference, and a null list yields zero rows.
 */
package com.fm.fmfinancial.home.jilu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fm.fmfinancial.R;

import java.util.List;

/**
 * 产品详情——记录：每条出借记录一行（出借人、金额、时间）
 */
public class JiLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewJiLu> list;
    LayoutInflater mLayoutInflater;

    public JiLuAdapter(Context context, List<NewJiLu> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder1(mLayoutInflater.inflate(R.layout.jilu_recyview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewJiLu jiLu = list.get(position);
        ((ViewHolder1) holder).name.setText(jiLu.getMLoginname());
        ((ViewHolder1) holder).money.setText(String.format("%.2f", jiLu.getInvestMoney()));
        ((ViewHolder1) holder).date.setText(jiLu.getCreateDate());
    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be built before records exist. onBindViewHolder is never
        // called while the count is 0.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView name, money, date;

        public ViewHolder1(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.jilu_name);
            money = (TextView) itemView.findViewById(R.id.jilu_money);
            date = (TextView) itemView.findViewById(R.id.jilu_date);
        }
    }
}
