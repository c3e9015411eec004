// Shell: issue #4 writes this class.
package com.fm.fmfinancial.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class InvestDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int flag;
    public List<HongbaoInvest> list;

    public InvestDetailsAdapter(Context context, List<HongbaoInvest> list) {
        this.list = list;
    }

    public void addAll(List<HongbaoInvest> list) {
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
