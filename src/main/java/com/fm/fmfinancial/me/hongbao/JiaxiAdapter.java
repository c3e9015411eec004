/*
 * Shows NewHongbao items in jiaxi_recycleview_item rows. Each row shows the expiry date after a
 * fixed prefix, the coupon amount and the remark. The list is public and held by reference, and
 * addAll appends to it and redraws every row.
 */
package com.fm.fmfinancial.me.hongbao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.me.NewHongbao;

import java.util.List;

public class JiaxiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mLayoutInflater;
    public List<NewHongbao> list;
    private Context context;

    public JiaxiAdapter(Context context, List<NewHongbao> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context=context;
    }
    public void addAll(List<NewHongbao> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.jiaxi_recycleview_item, parent, false);
        return new ViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The amount is turned into text by string concatenation, not "%.2f", so it shows the
        // value's default Java text rather than two fixed decimals as in HongbaoAdapter.
        final NewHongbao product = list.get(position);
        ((ViewHolder1)holder).textview1.setText("有效期至:"+product.getExpireDate());
        ((ViewHolder1)holder).textview.setText(product.getCouponMoney()+"");
        ((ViewHolder1)holder).textview_touzi.setText(product.getRemark());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the amount, expiry and remark TextViews once per inflated row.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView textview,textview1,textview_touzi;
        public ViewHolder1(View itemView) {
            super(itemView);
            textview = (TextView) itemView.findViewById(R.id.textview);
            textview1= (TextView) itemView.findViewById(R.id.textview1);
            textview_touzi= (TextView) itemView.findViewById(R.id.textview_touzi);
        }
    }
}
