/*
 * Lists NewBank cards in bank_recycleview_body_item rows. Each row shows an image loaded by
 * Picasso, the bank name and the card number. An optional long-click callback, set with
 * setOnItemLongClickListener, receives the row view and position. addAll swaps in a new list
 * reference rather than appending, and remove deletes by index; both refresh every row.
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

public class BandAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<NewBank>  list;
    LayoutInflater mLayoutInflater;
    private OnItemLongClickListener mOnItemLongClickListener;
    private Context context;
    public BandAdapter(Context context, List<NewBank> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.context=context;
    }

    /**
     * Replaces the list reference, so later remove calls change the list passed here, not the one
     * from the constructor.
     */
    public void addAll( List<NewBank> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.bank_recycleview_body_item, parent, false);
        return new ViewHolder1(v);
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView bank_text, bank_no_text;
        public ImageView bank_imageview;

        public ViewHolder1(View itemView) {
            super(itemView);
            bank_text = (TextView) itemView.findViewById(R.id.bank_text);
            bank_no_text = (TextView) itemView.findViewById(R.id.bank_no_text);
            bank_imageview = (ImageView) itemView.findViewById(R.id.bank_imageview);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NewBank product=list.get(position);
        // Shows brcb while the image loads and again if the load fails. Issuing into() on a
        // recycled ImageView replaces that view's earlier request, so an old row's image does not
        // land in the new row.
        Picasso.with( context).load(product.getBankImage()).placeholder(R.mipmap.brcb)
                .error(R.mipmap.brcb)
                .into(((ViewHolder1) holder).bank_imageview);
        ((ViewHolder1) holder).bank_text.setText(product.getBankName());
        ((ViewHolder1) holder).bank_no_text.setText(product.getBankCardNo());

        // The listener is attached only if it was set before this bind; rows bound earlier get
        // none until they are rebound. Returning true consumes the long press, so no click follows
        // it.
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(holder.itemView, position);
                    return true;
                }
            });
        }

    }

    /**
     * An index outside 0 to size - 1 throws IndexOutOfBoundsException. The full refresh rebinds
     * the rows, so the positions captured by the long-click listeners stay current.
     */
    public  void  remove(int  position){
        list.remove(position);
         notifyDataSetChanged();
     }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * Receives the long-pressed row view and its position as of the last bind.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View itemView, int position);
    }
}
