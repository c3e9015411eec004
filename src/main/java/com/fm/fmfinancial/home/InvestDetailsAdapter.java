/*
 * Renders each HongbaoInvest as an invest_hongbao_item cell. Binding picks the text from the
 * coupon type, and picks colour and background from whether the row equals flag. The adapter never
 * changes flag itself. A click only forwards the row's current adapter position to the registered
 * listener, so any change of highlight comes from outside through flag and a notify call.
 */
package com.fm.fmfinancial.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fm.fmfinancial.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon grid of the invest page. flag is the position of the chosen coupon, drawn
 * highlighted; a tap reports the row to the listener, which moves flag and redraws.
 */
public class InvestDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Defaults to 0, so the first coupon is drawn as selected until flag is set. A value outside
     * 0..size-1 leaves every row drawn normal.
     */
    public int flag;
    public List<HongbaoInvest> list;
    private LayoutInflater mLayoutInflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public InvestDetailsAdapter(Context context, List<HongbaoInvest> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        this.list = list == null ? new ArrayList<HongbaoInvest>() : list;
    }

    /** Replaces the coupons shown; null clears the grid. */
    public void addAll(List<HongbaoInvest> list) {
        // flag is kept as it was, so after a replacement the highlight stays on the same position,
        // now pointing at a different coupon.
        this.list = list == null ? new ArrayList<HongbaoInvest>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder1(mLayoutInflater.inflate(R.layout.invest_hongbao_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        HongbaoInvest hongbao = list.get(position);
        ViewHolder1 viewHolder = (ViewHolder1) holder;
        // Type 1 shows the value as whole yuan, e.g. 20.0 becomes "20元". Any other type appends
        // "%" to the raw double, e.g. 1.5 becomes "1.5%".
        if (hongbao.getCouponType() == 1) {
            viewHolder.money_text.setText(String.format("%.0f元", hongbao.getCouponMoney()));
            viewHolder.type_text.setText("红包");
        } else {
            viewHolder.money_text.setText(hongbao.getCouponMoney() + "%");
            viewHolder.type_text.setText("加息券");
        }
        boolean selected = position == flag;
        int color = context.getResources().getColor(selected ? R.color.bottom_select_text : R.color.bottom_nomal_text);
        viewHolder.money_text.setTextColor(color);
        viewHolder.type_text.setTextColor(color);
        viewHolder.itemView.setBackgroundResource(selected ? R.drawable.invest_coupon_select : R.drawable.invest_coupon_normal);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time,
                    // because rows can move after binding. It is RecyclerView.NO_POSITION (-1) if
                    // the item has since been removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView money_text, type_text;

        public ViewHolder1(View itemView) {
            super(itemView);
            money_text = (TextView) itemView.findViewById(R.id.money_text);
            type_text = (TextView) itemView.findViewById(R.id.type_text);
        }
    }
}
