/*
 * Builds the Me tab's list adapters straight from Gson models, without a server or an activity.
 * recycled creates one holder, binds it to row 0 and then to row 1, the way a RecyclerView reuses
 * a holder, so each test can check that label text or a click callback left by the first row does
 * not survive. tapped collects whatever the adapters pass to their click callbacks, and an empty
 * list means a click did nothing. The last test checks that an adapter made with a null list still
 * accepts addAll.
 */
package com.fm.fmfinancial.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A row bound into a holder that showed another row shows and does only its own. */
@RunWith(RobolectricTestRunner.class)
public class MeAdaptersTest {
    /**
     * JUnit makes a new test instance for each test, so this list starts empty in each one.
     */
    private final List<Integer> tapped = new ArrayList<>();

    @Test
    public void aRecycledInvestmentRowInSubscriptionCanNotOpenTheEarlierRow() {
        AssetsManagementAdapter adapter = new AssetsManagementAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                model(NewManageMent.class, "{borrowInfo: {borrowName: 'A', borrowStatus: '6'}}"),
                model(NewManageMent.class, "{borrowInfo: {borrowName: 'B', borrowStatus: '4'}}")));
        // Any click that reaches the callback adds its argument here.
        adapter.onclikButton = tapped::add;
        RecyclerView.ViewHolder holder = recycled(adapter);
        ((AssetsManagementAdapter.ViewHolder1) holder).button_state.performClick();
        // Row B has borrowStatus 4, and its label must replace row A's (status 6).
        assertEquals("认购中", ((AssetsManagementAdapter.ViewHolder1) holder).button_state.getText().toString());
        // The click on row B's button must not reach the callback that row A's state would have
        // wired.
        assertEquals(0, tapped.size());
    }

    @Test
    public void aRecycledWithdrawalThatArrivedOffersNoProgress() {
        WithdrawAdapter adapter = new WithdrawAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                model(NewWithdraw.class, "{status: '0', drawMoney: 100}"),
                model(NewWithdraw.class, "{status: '1', drawMoney: 200}")));
        adapter.onclikView = tapped::add;
        RecyclerView.ViewHolder holder = recycled(adapter);
        ((WithdrawAdapter.ViewHolder1) holder).status_text.performClick();
        // Row 1 has status 1 and shows as arrived, while row 0 had status 0.
        assertEquals("已到账", ((WithdrawAdapter.ViewHolder1) holder).status_text.getText().toString());
        // An arrived withdrawal offers no progress view, so the click must not reach onclikView.
        assertEquals(0, tapped.size());
    }

    @Test
    public void aRecycledPaymentOfAnotherStatusDropsTheEarlierLabel() {
        HuiKuanAdapter adapter = new HuiKuanAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                model(NewPayment.class, "{status: '1', sortOrder: 1, deadLine: '2026-12-18'}"),
                model(NewPayment.class, "{status: '4', sortOrder: 2, deadLine: '2027-01-18'}")));
        TextView status = ((HuiKuanAdapter.ViewHolder1) recycled(adapter)).textView4;
        // Row 0 has status 1 and row 1 status 4; the label that status 1 sets must not stay after
        // rebinding.
        assertFalse(status.getText().toString().equals("收益中"));
    }

    @Test
    public void messagesAppendToAnAdapterMadeWithoutAList() {
        MeMessageAdapter adapter = new MeMessageAdapter(RuntimeEnvironment.getApplication(), null);
        // The list handed over is a fresh ArrayList, so the adapter can keep or change it.
        adapter.addAll(new ArrayList<>(Arrays.asList(model(NewMessages.class, "{status: '0', messageTitle: 'T', messageContent: 'C'}"))));
        assertEquals(1, adapter.getItemCount());
    }

    /** A holder bound to row 0 and then bound again to row 1. */
    public static <H extends RecyclerView.ViewHolder> H recycled(RecyclerView.Adapter<H> adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // A layout manager is set so the list can serve as the parent that onCreateViewHolder
        // inflates into.
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // View type 0 is asked for, so the holder is the type-0 one the tests cast to ViewHolder1.
        H holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        return holder;
    }

    public static <T> T model(Class<T> type, String json) {
        // Gson's fromJson reads leniently, so the single-quoted strings and unquoted names in the
        // tests parse.
        return new Gson().fromJson(json, type);
    }
}
