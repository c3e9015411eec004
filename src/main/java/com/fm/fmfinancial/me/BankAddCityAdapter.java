// Shell: issue #6 writes this class.
package com.fm.fmfinancial.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BankAddCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int flag;
    public List<NewCity> list;

    public BankAddCityAdapter(Context context, List<NewCity> list) {
        this.list = list;
    }

    public void addAll(List<NewCity> list) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
