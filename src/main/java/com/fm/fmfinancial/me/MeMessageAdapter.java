/*
 * Shows NewMessages in a RecyclerView, each row with the bracketed title, the raw content, the
 * create date and an HTML-rendered copy of the content. The map holds an expanded flag per
 * message. The constructor and addAll store false for each message they add, and onBindViewHolder
 * shows the HTML view only when the flag is true. Status "1" draws the text in the normal color
 * and any other status in the highlight color. Click and long-press listeners come in through the
 * setters and are attached to each row as it is bound.
 */
package com.fm.fmfinancial.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fm.fmfinancial.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//    消息adapter
public class MeMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mLayoutInflater;
    public List<NewMessages> list;
    /**
     * Keyed by the message objects themselves, so lookups depend on how NewMessages defines equals
     * and hashCode. The map is public, and a changed flag shows only after the row is rebound.
     */
    public Map<NewMessages, Boolean> map;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    //点击事件的接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //长按事件的接口
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public MeMessageAdapter(Context context, List<NewMessages> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list != null ? list : new ArrayList<NewMessages>();
        this.context = context;
        // Every initial message starts collapsed. A null list starts empty, so addAll can append.
        map = new HashMap<NewMessages, Boolean>();
        if (list != null) {
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    map.put(list.get(i), false);
                }
            }
        }
    }

    /**
     * New messages land at the end of this.list, so the loop covers the last list.size() slots:
     * with 10 already shown and 5 added, indices 10 to 14 get false. A message already in the map
     * is set back to false by putAll.
     */
    public void addAll(List<NewMessages> list) {
        Map<NewMessages, Boolean> map = new HashMap<NewMessages, Boolean>();
        this.list.addAll(list);
        // 新加入的条目默认收起
        for (int i = this.list.size() - list.size(); i < this.list.size(); i++) {
            map.put(this.list.get(i), false);
        }
        this.map.putAll(map);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.me_message_item, parent, false);
        return new ViewHolder1(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A message with a null status throws here.
        final NewMessages product = list.get(position);
        if (product.getStatus().equals("1")) {
            ((ViewHolder1) holder).item_textview1.setTextColor(context.getResources().getColor(R.color.bottom_nomal_text));
            ((ViewHolder1) holder).item_textview2.setTextColor(context.getResources().getColor(R.color.bottom_nomal_text));
            ((ViewHolder1) holder).item_textview3.setTextColor(context.getResources().getColor(R.color.bottom_nomal_text));
        } else {
            ((ViewHolder1) holder).item_textview1.setTextColor(context.getResources().getColor(R.color.bottom_select_text));
            ((ViewHolder1) holder).item_textview2.setTextColor(context.getResources().getColor(R.color.bottom_select_text));
            ((ViewHolder1) holder).item_textview3.setTextColor(context.getResources().getColor(R.color.bottom_select_text));
        }
        ((ViewHolder1) holder).item_textview1.setText("[" + product.getMessageTitle() + "]");
        ((ViewHolder1) holder).item_textview2.setText(product.getMessageContent());
        ((ViewHolder1) holder).item_textview3.setText(product.getCreateDate());
        ((ViewHolder1) holder).item_textview4.setText(Html.fromHtml(product.getMessageContent()));

        if (map != null) {
            // Unboxing the stored Boolean throws if the message has no entry, so every listed
            // message must have gone in through the constructor or addAll.
            boolean flag = map.get(product);
            if (flag) {
                ((ViewHolder1) holder).item_textview4.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder1) holder).item_textview4.setVisibility(View.GONE);
            }
        }
        // holder 设置OnClick事件
        if (mOnItemClickListener != null) {
            // The handler captures this bind's position. remove calls notifyDataSetChanged, so
            // every row is rebound and receives its new position. The listener field is read at
            // click time, so a later setter call replaces it for rows already bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // 长按事件监听
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true marks the long press as handled, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Removes by index and redraws all rows; an index outside the list throws. The removed
     * message's flag stays in map.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter; the views are found once per
     * inflated row.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView item_textview1;
        public TextView item_textview2;
        public TextView item_textview3;
        public TextView item_textview4;
        public TextView delete_textview;
        public RelativeLayout relativeLayout;

        public ViewHolder1(View itemView) {
            super(itemView);
            item_textview1 = (TextView) itemView.findViewById(R.id.item_textview1);
            item_textview2 = (TextView) itemView.findViewById(R.id.item_textview2);
            item_textview3 = (TextView) itemView.findViewById(R.id.item_textview3);
            item_textview4 = (TextView) itemView.findViewById(R.id.item_textview4);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rela);
        }
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    public interface OnClickItem {
        void onclikView(View view, int position);
        void onclikViews(View view, int position);
    }
    public OnClickItem clickItem;

    /**
     * 设置item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // A row bound while no listener is set gets no click handler until it is bound again.
        this.mOnItemClickListener = listener;
    }

    /**
     * 设置item长按监听
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        // Same rule for long presses: rows bound before a listener is set stay without one until
        // rebound.
        this.mOnItemLongClickListener = listener;
    }

}
