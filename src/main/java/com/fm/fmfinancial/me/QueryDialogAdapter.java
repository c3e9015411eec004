/*
 * Lists strings in a RecyclerView using the query_dialog row layout, each row showing one string.
 * The first three positions get fixed styling of a marker view and text colour by index, so the
 * look of each row depends on its order in the list.
 */
package com.fm.fmfinancial.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fm.fmfinancial.R;

import java.util.List;

public class QueryDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mLayoutInflater;
    private List<String> list;
    private Context context;

    public QueryDialogAdapter(Context context, List<String> list) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.query_dialog, parent, false);
        return new ViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        String product = list.get(position);

        // Position 0 shows the marker in one colour, position 1 shows it in the hint colour, and
        // position 2 hides the marker and sets the text to the hint colour. Any other position
        // changes no styling and keeps whatever the reused holder already had.
        if (position == 1) {
            ((ViewHolder1) holder).view.setVisibility(View.VISIBLE);
            ((ViewHolder1) holder).view.setBackgroundColor(context.getResources().getColor(R.color.login_edit_hint_color));
        } else if (position == 2) {
            ((ViewHolder1) holder).textView.setTextColor(context.getResources().getColor(R.color.login_edit_hint_color));
            ((ViewHolder1) holder).view.setVisibility(View.GONE);
        } else if (position == 0) {
            ((ViewHolder1) holder).view.setVisibility(View.VISIBLE);
            ((ViewHolder1) holder).view.setBackgroundColor(context.getResources().getColor(R.color.bottom_select_text));
        }
        ((ViewHolder1) holder).textView.setText(product);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public ImageView imageview;
        public TextView textView;
        public View view;

        public ViewHolder1(View itemView) {
            super(itemView);
            imageview = (ImageView) itemView.findViewById(R.id.imageview);
            textView = (TextView) itemView.findViewById(R.id.textview);
            // The marker is looked up as a plain View because only its visibility and background
            // are ever set.
            view = itemView.findViewById(R.id.view);

        }
    }
}
