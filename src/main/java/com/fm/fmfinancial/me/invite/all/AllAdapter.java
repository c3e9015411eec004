/*
 * Feeds a RecyclerView with NewInviteFriend rows from the list it is given. Each row shows the
 * name and login name, the creation time, the amount, and a status label that depends on whether
 * the amount is zero. Clicking a row's status label forwards the row position and the amount to
 * the OnitemView held in onitemView.
 */
package com.fm.fmfinancial.me.invite.all;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.me.NewInviteFriend;

import java.util.List;

public class AllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mLayoutInflater;
    /**
     * Public, and the same object the caller passed in; addAll appends into it.
     */
    public List<NewInviteFriend> list;
    private Context context;

    public AllAdapter( Context context,List<NewInviteFriend> list) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    /**
     * Requires the constructor list to be non-null and modifiable; notifyDataSetChanged then
     * redraws every row.
     */
    public void addAll(List<NewInviteFriend> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the list, so the root layout_ attributes of invite_finend_body apply.
        View v = mLayoutInflater.inflate(R.layout.invite_finend_body, parent, false);
        return new ViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The amount is shown through plain string concatenation, so 100.0 appears as 100.0,
        // unlike the two-decimal format in InviteDetailsAdapter.
        final NewInviteFriend product = list.get(position);
        ((ViewHolder1) holder).danhao_text.setText(product.getEmRealNmae()+"  "+product.getEmLoginName());
        ((ViewHolder1) holder).time_text.setText(product.getCreateTime());
        ((ViewHolder1) holder).money_text.setText(""+product.getAmount());
        // The comparison with zero is exact: an amount of exactly 0 selects the second label, and
        // any other value selects the first.
        if(product.getAmount()!=0){
            ((ViewHolder1) holder).status_text.setText("提醒他复投");
        }else{
            ((ViewHolder1) holder).status_text.setText("提醒他首投");
        }

        ((ViewHolder1) holder).status_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onitemView must be assigned before any label is clicked. The (int) cast drops
                // the fraction, so an amount of 99.9 is reported as 99, and position is the one
                // captured when the row was bound.
                onitemView.onitemClick(position, ((ViewHolder1) holder).status_text,(int )product.getAmount());
            }
        });

    }


    @Override
    public int getItemCount() {

        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView danhao_text;
        public TextView time_text;
        public TextView money_text;
        public TextView status_text;

        public ViewHolder1(View itemView) {
            super(itemView);
            danhao_text = (TextView) itemView.findViewById(R.id.danhao_text);
            time_text = (TextView) itemView.findViewById(R.id.time_text);
            money_text = (TextView) itemView.findViewById(R.id.money_text);
            status_text = (TextView) itemView.findViewById(R.id.status_text);

        }

    }

    /**
     * Set by the caller after construction; it receives each status-label click.
     */
    public OnitemView onitemView;

    public interface OnitemView {
        void onitemClick(int position, View view, int money);
    }
}
