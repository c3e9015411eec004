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

/**
 * A list of AddBankActivity's dialogs (banks, provinces, cities). The row at flag shows the chosen
 * mark; a tap is passed to the listener, which sets flag.
 */
public abstract class BankAddListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mLayoutInflater;
    public List<T> list;
    /** The chosen row; the first one until the user picks another. */
    public int flag;
    private OnItemClickListener mOnItemClickListener;

    public BankAddListAdapter(Context context, List<T> list) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /** The text of a row. */
    protected abstract String name(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder1(mLayoutInflater.inflate(R.layout.bank_add_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder1) holder).textView.setText(name(list.get(position)));
        ((ViewHolder1) holder).imageView.setImageResource(flag == position ? R.mipmap.yinhangkano_select : R.mipmap.yinhangkano_nomal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list not loaded yet counts as empty.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;

        public ViewHolder1(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textview);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
