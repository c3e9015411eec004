/*
 * Shows NewHongbao items in a RecyclerView, one hongbao_recycleview_item row each. Each row shows
 * the expiry date after a fixed prefix, the coupon amount to two decimals and the remark. The list
 * is public and held by reference, so changes made by addAll or by other code reach the same list.
 * addAll redraws every row.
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

public class HongbaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mLayoutInflater;
    public List<NewHongbao> list;
    private Context context;

    public HongbaoAdapter(Context context, List<NewHongbao> list) {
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
        View v = mLayoutInflater.inflate(R.layout.hongbao_recycleview_item, parent, false);
        return new ViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The amount is formatted with "%.2f", so 5 shows as "5.00". position indexes the list
        // directly, so the list must not shrink without a notify call.
        final NewHongbao product = list.get(position);
        ((ViewHolder1)holder).textview1.setText("有效期至:"+product.getExpireDate());
        ((ViewHolder1)holder).textview_num.setText(String.format("%.2f",product.getCouponMoney()));
        ((ViewHolder1)holder).textview_touzi.setText(product.getRemark());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding does no view searches.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView textview1,textview_num,textview_touzi;
        public ViewHolder1(View itemView) {
            super(itemView);
            textview_num = (TextView) itemView.findViewById(R.id.textview_num);
            textview1= (TextView) itemView.findViewById(R.id.textview1);
            textview_touzi= (TextView) itemView.findViewById(R.id.textview_touzi);
        }
    }
}
