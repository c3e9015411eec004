/*
 * Shows a list of NewBank entries in a RecyclerView, one row per bank card with its image, name
 * and card number. Rows are inflated once per holder and filled in onBindViewHolder. The public
 * flag field picks which position shows the selected marker, and a listener set through
 * setOnItemClickListener receives row taps. Callers that change flag must call a notify method
 * themselves so that the rows are bound again.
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

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class PlayBandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mLayoutInflater;
    public List<NewBank> list;
    private Context context;
    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted until a
     * caller sets it.
     */
    public int flag = -1;

    public PlayBandAdapter(Context context, List<NewBank> list) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the held list reference rather than appending to it, then redraws every row.
     */
    public void addAll(List<NewBank> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.play_bank_recycleview_body_item, parent, false);
        return new ViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NewBank product = list.get(position);
        // While the image loads, and if loading fails, the same local mipmap is shown.
        Picasso.with(context).load(product.getBankImage()).placeholder(R.mipmap.brcb).error(R.mipmap.brcb).into(((ViewHolder1) holder).bank_imageview);
        ((ViewHolder1) holder).bank_text.setText(product.getBankName());
        ((ViewHolder1) holder).bank_no_text.setText(product.getBankCardNo());
        if (flag == position) {
            ((ViewHolder1) holder).imageView.setImageResource(R.mipmap.yinhangkano_select);
        } else {
            ((ViewHolder1) holder).imageView.setImageResource(R.mipmap.yinhangkano_nomal);
        }
        // The listener is only attached at bind time, so a listener set after a row is bound
        // reaches that row only when it is bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView bank_text;
        public TextView bank_no_text;
        public ImageView bank_imageview;
        public ImageView imageView;

        public ViewHolder1(View itemView) {
            super(itemView);
            this.bank_text = (TextView) itemView.findViewById(R.id.bank_text);
            this.bank_no_text = (TextView) itemView.findViewById(R.id.bank_no_text);
            this.bank_imageview = (ImageView) itemView.findViewById(R.id.bank_imageview);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageview);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }
}
