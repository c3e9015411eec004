/*
 * Lists withdrawals in a RecyclerView, one row each with order number, date, amount and status.
 * The adapter works on the caller's list object directly, and addAll appends to it and redraws
 * every row. Rows whose status is "0" make their status text clickable. The click passes the row
 * position to the OnclikView callback that the owner assigns to the public onclikView field.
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

public class WithdrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     LayoutInflater mLayoutInflater;
     /**
      * Shared with the caller by reference, so outside changes appear after a notify call.
      */
     public List<NewWithdraw> list;
    private Context context;

    public WithdrawAdapter(Context context, List<NewWithdraw> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    /**
     * Needs a non-null list from the constructor, unlike getItemCount. 10 rows plus 5 gives 15,
     * and notifyDataSetChanged rebinds all of them rather than only the new ones.
     */
    public void addAll(List<NewWithdraw> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the RecyclerView, so the root's layout params apply.
        View v = mLayoutInflater.inflate(R.layout.tixian_recyview_body, parent, false);
        // There is one view type, so every row uses ViewHolder1.
        return new ViewHolder1(v);
    }

    /**
     * The amount is shown with two decimals, so "1500" becomes
     * "1500.00". The separator follows the default locale.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewWithdraw product = list.get(position);
        // getStatus must not be null. Only codes "0", "1" and "2" set the status text. Any other
        // code keeps whatever the holder showed before. Only a "0" row keeps a click listener.
        ((ViewHolder1) holder).status_text.setOnClickListener(null);
        if (product.getStatus().equals("2")) {
            ((ViewHolder1) holder).status_text.setText("提现失败");
            ((ViewHolder1) holder).status_text.setTextColor(context.getResources().getColor(R.color.bottom_nomal_text));
        }else if (product.getStatus().equals("0")) {
            ((ViewHolder1) holder).status_text.setText("查看进度");
            ((ViewHolder1) holder).status_text.setTextColor(context.getResources().getColor(R.color.home_recyview_color));
            ((ViewHolder1) holder).status_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time. onclikView must be assigned
                    // before any "0" row is tapped, or this throws a NullPointerException.
                    onclikView.onclikTextview(position);
                }
            });
        }else if(product.getStatus().equals("1")) {
            ((ViewHolder1) holder).status_text.setText("已到账");
            ((ViewHolder1) holder).status_text.setTextColor(context.getResources().getColor(R.color.bottom_nomal_text));
        }
        ((ViewHolder1) holder).danhao_text.setText(product.getSysOrder());
        ((ViewHolder1) holder).time_text.setText(product.getCreateDate());
        ((ViewHolder1) holder).money_text.setText(String.format("%.2f", product.getDrawMoney()));
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of a crash.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds the four TextViews once per inflated row, so each bind can reuse them.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public ViewHolder1(View itemView) {
            super(itemView);
            danhao_text = (TextView) itemView.findViewById(R.id.danhao_text);
            time_text = (TextView) itemView.findViewById(R.id.time_text);
            money_text = (TextView) itemView.findViewById(R.id.money_text);
            status_text = (TextView) itemView.findViewById(R.id.status_text);
        }

        public TextView time_text;
        public TextView danhao_text;
        public TextView status_text;
        public TextView money_text;

    }
    /**
     * Implemented by the owner to react to a tap on the status text of a status "0" row.
     */
    public interface OnclikView {
        void onclikTextview(int position);
    }
    public OnclikView onclikView;

}
