/*
 * Lists NewManageMent investment records in assets_management_item rows. Each row shows the borrow
 * name, the invested amount and the interest to two decimals, and the award rate with a "%"
 * suffix. A state button is disabled for borrow status "4"; for any other status it forwards the
 * row position to the public onclikButton callback. addAll appends to the caller's list and
 * refreshes all rows.
 */
package com.fm.fmfinancial.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fm.fmfinancial.R;

import java.util.List;

public class AssetsManagementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<NewManageMent>  list;
    LayoutInflater mLayoutInflater;
    /**
     * Set by the caller; it must be non-null before a button is clicked on any row whose status is
     * not "4", because onClick calls it directly.
     */
    public OnclikButton onclikButton;
    public AssetsManagementAdapter(Context context, List<NewManageMent> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void addAll(List<NewManageMent> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.assets_management_item, parent, false);
        return new ViewHolder1(v);
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView name_text, money_textview, lixi_textview, shouyi_textview;
        public Button button_state;
        public ViewHolder1(View itemView) {
            super(itemView);
            name_text = (TextView) itemView.findViewById(R.id.name_text);
            money_textview = (TextView) itemView.findViewById(R.id.money_textview);
            lixi_textview = (TextView) itemView.findViewById(R.id.lixi_textview);
            shouyi_textview = (TextView) itemView.findViewById(R.id.shouyi_textview);
            button_state = (Button) itemView.findViewById(R.id.button_state);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NewManageMent product=list.get(position);
        ((ViewHolder1) holder).name_text.setText(product.getBorrowInfo().getBorrowName());
        ((ViewHolder1) holder).money_textview.setText(String.format("%.2f", product.getInvestMoney()));
        ((ViewHolder1) holder).lixi_textview.setText(String.format("%.2f", product.getInvestorInterest()));
        ((ViewHolder1) holder).shouyi_textview.setText(product.getAwardTotalRate()+"%");
        // Status "4" disables the button and drops a recycled holder's old listener, which would
        // report an earlier row's position.
        if (product.getBorrowInfo().getBorrowStatus().equals("4")){
            ((ViewHolder1) holder).button_state.setText("认购中");
            ((ViewHolder1) holder).button_state.setEnabled(false);
            ((ViewHolder1) holder).button_state.setOnClickListener(null);
        }else {
            ((ViewHolder1) holder).button_state.setText("回款明细");
            ((ViewHolder1) holder).button_state.setEnabled(true);

            ((ViewHolder1) holder).button_state.setOnClickListener(new View.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(View v) {
                                                                           // Reports the position captured when the row was
                                                                           // bound. addAll's full refresh rebinds the rows, so
                                                                           // each button's captured position is set again.
                                                                           onclikButton.onclikItemButton(position);
                                                                       }
                                                                   }
            );

        }
    }
    /**
     * Receives the adapter position of the row whose button was clicked; the caller uses it to
     * look up the entry in list.
     */
    public interface OnclikButton{
        void   onclikItemButton(int position );
    }
    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
}
