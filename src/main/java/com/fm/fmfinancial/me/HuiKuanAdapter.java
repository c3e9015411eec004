/*
 * Shows a list of NewPayment records in a RecyclerView, one row per entry in the shared list.
 * onCreateViewHolder inflates a row and wraps it in ViewHolder1, which looks up its four text
 * views once. onBindViewHolder then fills those views from the payment at that position. Each row
 * shows the sort order, the deadline cut to yyyy-MM-dd by getStrTime1, the sum of capital,
 * interest and coupon money to two decimals, and a status label. addAll appends to the same list
 * and redraws every row.
 */
package com.fm.fmfinancial.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fm.fmfinancial.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

//recycleview的适配器
public class HuiKuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mLayoutInflater;
    /**
     * Held by reference, so the caller's list and this adapter see the same additions; it must be
     * non-null before addAll or any bind, while getItemCount treats null as zero rows.
     */
    public List<NewPayment> list;
    public OnclikButton onclikButton;
    /**
     * Used only to resolve color resources while binding.
     */
    private Context context;

    public HuiKuanAdapter(Context context, List<NewPayment> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    /**
     * Appending a null list throws. notifyDataSetChanged redraws the whole list rather than only
     * the new range, so existing rows are rebound too.
     */
    public void addAll(List<NewPayment> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the list, so layout_* attributes on the item root apply.
        View v = mLayoutInflater.inflate(R.layout.huikuan_recyview_item, parent, false);
        return new ViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Colors and the label are reset before the status branch because RecyclerView reuses
        // holders: a row last bound with status 0 would otherwise keep its grey text. The amount
        // is capital + interest + couponMoney, so 1000 + 12.5 + 5 shows as 1017.50, formatted with
        // the device's default locale.
        final NewPayment product = list.get(position);
        ((ViewHolder1) holder).textView1.setTextColor(context.getResources().getColor(R.color.bottom_nomal_text));
        ((ViewHolder1) holder).textView2.setTextColor(context.getResources().getColor(R.color.bottom_nomal_text));
        ((ViewHolder1) holder).textView3.setTextColor(context.getResources().getColor(R.color.bottom_select_text));
        ((ViewHolder1) holder).textView4.setTextColor(context.getResources().getColor(R.color.bottom_nomal_text));
        // A null status throws here. Codes other than 0, 1, 2, 3, 5 and 6 leave the label empty.
        ((ViewHolder1) holder).textView4.setText("");
        // Status 0 greys every field. The other listed codes keep the reset colors, with the
        // amount in the highlight color.
        if (product.getStatus().equals("0")) {
            ((ViewHolder1) holder).textView1.setTextColor(context.getResources().getColor(R.color.login_edit_hint_color));
            ((ViewHolder1) holder).textView2.setTextColor(context.getResources().getColor(R.color.login_edit_hint_color));
            ((ViewHolder1) holder).textView3.setTextColor(context.getResources().getColor(R.color.login_edit_hint_color));
            ((ViewHolder1) holder).textView4.setTextColor(context.getResources().getColor(R.color.login_edit_hint_color));
            ((ViewHolder1) holder).textView4.setText("等待支付");
        } else if (product.getStatus().equals("2")) {
            ((ViewHolder1) holder).textView4.setText("已还清");
        } else if (product.getStatus().equals("1")) {
            ((ViewHolder1) holder).textView4.setText("收益中");
        } else if (product.getStatus().equals("3")) {
            ((ViewHolder1) holder).textView4.setText("未满标");
        } else if (product.getStatus().equals("5")) {
            ((ViewHolder1) holder).textView4.setText("流标");
        } else if (product.getStatus().equals("6")) {
            ((ViewHolder1) holder).textView4.setText("退款");
        }
        ((ViewHolder1) holder).textView1.setText(product.getSortOrder() + "");
        // With no deadline, textView2 is cleared.
        if (product.getDeadLine() != null) {
            ((ViewHolder1) holder).textView2.setText(getStrTime1(product.getDeadLine()));
        } else {
            ((ViewHolder1) holder).textView2.setText("");
        }
        ((ViewHolder1) holder).textView3.setText(String.format("%.2f", (product.getCapital() + product.getInterest() + product.getCouponMoney())));
    }

    /**
     * Parses and formats with the same yyyy-MM-dd pattern, so a value in yyyy-MM-dd HH:mm:ss form
     * comes back as its date part alone, because parse stops after the pattern and ignores
     * trailing text. Unparseable input prints the stack trace and returns null. A fresh formatter
     * per call means no instance is shared between callers.
     */
    public static String getStrTime1(String cc_time) {
        String re_StrTime = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            re_StrTime = sdf.format(sdf.parse(cc_time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_StrTime;

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Static, so it holds no reference to the adapter; the four views are found once per inflated
     * row and reused on every rebind.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView textView1;
        public TextView textView2;
        public TextView textView3;
        public TextView textView4;

        public ViewHolder1(View itemView) {
            super(itemView);
            textView1 = (TextView) itemView.findViewById(R.id.textview1);
            textView2 = (TextView) itemView.findViewById(R.id.textview2);
            textView3 = (TextView) itemView.findViewById(R.id.textview3);
            textView4 = (TextView) itemView.findViewById(R.id.textview4);
        }
    }


    public interface OnclikButton {
        void onclikItemButton(int position);
    }

}
