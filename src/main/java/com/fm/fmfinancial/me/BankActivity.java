/*
 * A MeListActivity page whose load fetches the cards from loadBank with platformType=1. Each load
 * builds a new BandAdapter, and show places it in recyclerView or shows emptyText. A receiver
 * registered in onCreate and removed in onDestroy reloads on "reshBank". The long-press dialog
 * posts to setDefaultBank or deleteBank and then sends "reshBank", which reloads this page through
 * that same receiver.
 */
package com.fm.fmfinancial.me;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的银行卡 (extra "trueName"): the user's cards. A card is added on AddBankActivity; a long press
 * offers to make the card the default one or to unbind it. Reloads on "reshBank".
 */
public class BankActivity extends MeListActivity {
    /**
     * Replaced on every load; the long-press listener reads the current adapter's list.
     */
    private BandAdapter bandAdapter;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View addButton = findViewById(R.id.add_bank_button);
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The name arrives under "trueName" and is passed on under the key "realName".
                intent.putExtra("realName", getIntent().getStringExtra("trueName"));
                intent.setClass(BankActivity.this, AddBankActivity.class);
                startActivity(intent);
            }
        });
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Any "reshBank" reloads the list, including the ones this page sends after a card change.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                load();
            }
        };
        localBroadcastManager.registerReceiver(receiver, new IntentFilter("reshBank"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate; without it, the manager would keep this
        // activity and call load on a destroyed page.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    protected int titleRes() {
        return R.string.my_bank_text;
    }

    @Override
    protected void load() {
        MeHttp.get(this, URL.loadBank.abs() + "?acctKey=" + MyApplication.user_key + "&platformType=1", myProgress, new MeHttp.OnData() {
            @Override
            public void onData(Object data) {
                // A new adapter on each load replaces the old rows instead of merging with them.
                bandAdapter = new BandAdapter(BankActivity.this, NewBank.mapsToModels(NewBank.class, MeHttp.list(data)));
                bandAdapter.setOnItemLongClickListener(new BandAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(View itemView, int position) {
                        // The list is read when the press happens, so the position matches the
                        // rows on screen.
                        showActions(bandAdapter.list.get(position));
                    }
                });
                show(recyclerView, emptyText, bandAdapter);
            }
        });
    }

    /** The card's actions: 0 make it the default card, 1 unbind it, 2 cancel. */
    private void showActions(final NewBank bank) {
        // The dialog and its list are built on each long press and are bound to the one card that
        // was pressed.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View view = getLayoutInflater().inflate(R.layout.add_bank_dialog, null);
        final RecyclerView list = (RecyclerView) view.findViewById(R.id.bank_listview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new QueryDialogAdapter(this, Arrays.asList("设为默认卡", "解除绑定", "取消")));
        // Rows get their click listener as they attach, and the tapped row's adapter position
        // picks the action.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View child) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before any request, whichever row was tapped.
                        dialog.dismiss();
                        int which = list.getChildAdapterPosition(child);
                        // Positions follow the list above: rows 0 and 1 post to the server, and 取消
                        // at 2 only closes the dialog.
                        if (which < 2) {
                            Map<String, String> map = new HashMap<>();
                            map.put("acctKey", MyApplication.user_key);
                            map.put("uuid", bank.getUuid());
                            // Both actions send the same body, acctKey and the card's uuid; which
                            // only picks the endpoint.
                            MeHttp.post(BankActivity.this, (which == 0 ? URL.setDefaultBank : URL.deleteBank).abs(), map, myProgress, new MeHttp.OnData() {
                                @Override
                                public void onData(Object data) {
                                    // this page, the withdrawal page and the safety page reload their cards
                                    localBroadcastManager.sendBroadcast(new Intent("reshBank"));
                                    localBroadcastManager.sendBroadcast(new Intent("reshBanks"));
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
