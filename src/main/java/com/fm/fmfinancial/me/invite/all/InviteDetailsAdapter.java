/*
 * Fills a RecyclerView with NewInviteFriend rows, each showing the name and login name, the
 * creation time, the amount to two decimals and the same status text. Layout lookup and row
 * binding follow AllAdapter, but it inflates invite_details_body and sets no click listeners, so
 * its rows only display data.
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

public class InviteDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mLayoutInflater;
    /**
     * Not exposed, unlike AllAdapter's list, so the rows reflect whatever the constructor list
     * holds.
     */
    private  List<NewInviteFriend> list;
    private Context context;

    public InviteDetailsAdapter( Context context,List<NewInviteFriend> list) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    /**
     * Appends into the list passed to the constructor, which must be non-null and modifiable, then
     * redraws every row.
     */
    public void addAll(List<NewInviteFriend> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the list, so the root layout_ attributes of invite_details_body apply.
        View v = mLayoutInflater.inflate(R.layout.invite_details_body, parent, false);
        return new ViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // String.format with %.2f rounds to two places in the default locale, so 1234.5 shows as
        // 1234.50, and in some locales the decimal separator is a comma.
        final NewInviteFriend product = list.get(position);
        ((ViewHolder1) holder).danhao_text.setText(product.getEmRealNmae()+"  "+product.getEmLoginName());
        ((ViewHolder1) holder).time_text.setText(product.getCreateTime());
        ((ViewHolder1) holder).money_text.setText(String.format("%.2f",product.getAmount()));
        ((ViewHolder1) holder).status_text.setText("出借答谢");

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


}
