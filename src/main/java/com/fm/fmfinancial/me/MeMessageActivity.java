/*
 * Loads the messages through MeHttp into a MeMessageAdapter and wires tap and long press on each
 * row. A tap flips the row's open state and, for an unread message, posts readMessage, marking it
 * read locally on success. A confirmed long press posts deleteMessage and removes the row only
 * once the server agrees. Both requests send the account key and message id built by fields.
 */
package com.fm.fmfinancial.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的消息: the user's messages, newest first. A tap opens (or closes) one and marks it read; a long
 * press deletes it.
 */
public class MeMessageActivity extends MeListActivity {
    private MeMessageAdapter adapter;

    @Override
    protected int titleRes() {
        return R.string.me_message_text;
    }

    @Override
    protected void load() {
        // Page 1 with 1000 rows per page, so one request fetches up to 1000 messages.
        MeHttp.get(this, URL.loadMessage.abs() + "?acctKey=" + MyApplication.user_key + "&currentPage=1&numPerPage=1000", myProgress, new MeHttp.OnData() {
            @Override
            public void onData(Object data) {
                adapter = new MeMessageAdapter(MeMessageActivity.this, NewMessages.mapsToModels(NewMessages.class, MeHttp.list(data)));
                adapter.setOnItemClickListener(new MeMessageAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The row is read from adapter.list at click time, so it reflects removals
                        // made by earlier deletes.
                        open(adapter.list.get(position));
                    }
                });
                adapter.setOnItemLongClickListener(new MeMessageAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(View view, final int position) {
                        new AlertDialog.Builder(MeMessageActivity.this)
                                .setMessage("删除这条消息？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MeHttp.post(MeMessageActivity.this, URL.deleteMessage.abs(), fields(adapter.list.get(position)), myProgress, new MeHttp.OnData() {
                                            @Override
                                            public void onData(Object data) {
                                                // position is the one captured at the long press;
                                                // the row leaves only on success, and show then
                                                // reveals the empty note if it was the last one.
                                                adapter.remove(position);
                                                show(recyclerView, emptyText, adapter);
                                            }
                                        });
                                    }
                                })
                                .show();
                    }
                });
                show(recyclerView, emptyText, adapter);
            }
        });
    }

    private void open(final NewMessages message) {
        // The open flag flips on every tap, independently of the read request; adapter.map must
        // already hold an entry for this message, since its Boolean is unboxed here.
        adapter.map.put(message, !adapter.map.get(message));
        adapter.notifyDataSetChanged();
        if (!"1".equals(message.getStatus())) {
            // No progress dialog here, so marking read runs quietly; a message whose status is
            // already "1" sends nothing.
            MeHttp.post(this, URL.readMessage.abs(), fields(message), null, new MeHttp.OnData() {
                @Override
                public void onData(Object data) {
                    message.setStatus("1");
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    private static Map<String, String> fields(NewMessages message) {
        Map<String, String> map = new HashMap<>();
        map.put("acctKey", MyApplication.user_key);
        map.put("id", message.getId());
        return map;
    }
}
