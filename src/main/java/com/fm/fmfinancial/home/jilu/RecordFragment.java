/*
 * Lists the investment records of one product inside ProductDetailsActivity. onActivityCreated
 * reads the product id and amount from the host, registers a local broadcast receiver, prepares
 * the list, and calls getManagementList when a user is logged in. That method fetches all records
 * over HTTP. Then, on the UI thread, it either shows an empty-state layout or fills in the totals
 * and builds the adapter with a header. A refreshProduct broadcast drops the adapter and reloads
 * the list.
 */
package com.fm.fmfinancial.home.jilu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.home.ProductDetailsActivity;
import com.fm.fmfinancial.utils.CheckLogin;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 产品详情——记录
 */

public class RecordFragment extends Fragment {

    /**
     * Host saved in onAttach; it serves as the Context for the list, the broadcasts and the
     * inflation, and it provides runOnUiThread.
     */
    Activity activity;
    @BindView(R.id.touzi_jine_content)
    TextView touziJineContent;
    @BindView(R.id.touzi_renshu_content)
    TextView touziRenshuContent;
    @BindView(R.id.touzi_jine_title)
    TextView touziJineTitle;
    @BindView(R.id.touzi_renshu_title)
    TextView touziRenshuTitle;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.no_textview)
    TextView noTextview;

    Unbinder unbinder;
    /**
     * Null until the first non-empty response; getManagementList builds a new adapter only while
     * this is null.
     */
    private JiLuAdapter jiLuAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private LocalBroadcastManager localBroadcastManager;
    private MyBrocastReceiver myBrocastReceiver;
    /**
     * Product id copied from ProductDetailsActivity and sent as borrowOrder in the list request.
     */
    private String id;
    /**
     * Shown when a successful response has an empty list; it is found by hand in onCreateView, so
     * unbind does not clear it.
     */
    private RelativeLayout rela;
    /**
     * Product amount from the host, shown in the totals with two decimals.
     */
    private double money;
    /**
     * Shown when no user is logged in, and hidden again by any successful response.
     */
    private RelativeLayout relas;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        rela = (RelativeLayout) view.findViewById(R.id.rela);
        relas = (RelativeLayout) view.findViewById(R.id.relas);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    //注册广播
    public void locast() {
        // LocalBroadcastManager delivers only broadcasts sent within this app process, and the
        // filter passes only the refreshProduct action.
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("refreshProduct");
        myBrocastReceiver = new MyBrocastReceiver();
        localBroadcastManager.registerReceiver(myBrocastReceiver, intentfilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myBrocastReceiver != null) {
            localBroadcastManager.unregisterReceiver(myBrocastReceiver);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        locast();
        // Precondition: the host must be a ProductDetailsActivity, or this cast throws
        // ClassCastException.
        ProductDetailsActivity activity = (ProductDetailsActivity) this.activity;
        id = activity.id;
        money = activity.money;//标的金额
        LinearLayoutManager manager = new LinearLayoutManager(this.activity);
        recyclerView.setLayoutManager(manager);
        // Pull-to-refresh is turned off, so after the first load a reload comes only from the
        // refreshProduct broadcast.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);

        // The list is requested only when isLoggedIn returns true. Otherwise relas is shown and
        // nothing is loaded.
        if (CheckLogin.isLoggedIn(this.activity)) {
            getManagementList();
        } else {
            relas.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The receiver and the adapter belong to this view; a new view registers and builds its own.
        localBroadcastManager.unregisterReceiver(myBrocastReceiver);
        jiLuAdapter = null;
    }

    public class MyBrocastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //判断是哪个广播
            if (intent.getAction().equals("refreshProduct")) {
                // Clearing the adapter first lets the next response pass the null check and
                // rebuild the list, header and totals.
                jiLuAdapter = null;
                getManagementList();
            }
        }
    }

    public void getManagementList() {
        // Asks for page 1 with a page size of 1000000, so all records arrive in one response, and
        // borrowOrder carries the product id.
        HttpUtils.doGet(URL.biao_jilu.abs() + "?currentPage=1&numPerPage=1000000&borrowOrder=" + id, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only shows the exception text, and the views keep their
                // current state.
                ToastUtil.showMessage(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For a non-success HTTP status nothing happens and no message is shown.
                if (response.isSuccessful()) {
                    // The body is read and parsed here on the OkHttp callback thread; only the
                    // view changes are posted to the UI thread.
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The map must hold a Boolean under success, and on success a data map
                            // that holds list; a missing success key throws on unboxing.
                            boolean success = (Boolean) map.get("success");
                            if (success) {
                                relas.setVisibility(View.GONE);
                                List<Map<String, Object>> lists = (List) ((Map) map.get("data")).get("list");
                                // For an empty list only rela is shown, and the title and content
                                // views are not touched.
                                if (lists.size() == 0) {
                                    rela.setVisibility(View.VISIBLE);
                                } else {
                                    // onDestroyView nulls the bound fields, so this check skips
                                    // the update when the response arrives after the view is gone.
                                    if (touziRenshuContent != null) {
                                        touziJineContent.setVisibility(View.VISIBLE);
                                        touziRenshuContent.setVisibility(View.VISIBLE);
                                        touziJineTitle.setVisibility(View.VISIBLE);
                                        touziRenshuTitle.setVisibility(View.VISIBLE);
                                        rela.setVisibility(View.GONE);
                                        List<NewJiLu> list = NewJiLu.mapsToModels(NewJiLu.class, lists);

                                        // The adapter, header and labels are set up on the first
                                        // non-empty response for this view, and again after a
                                        // refresh.
                                        if (jiLuAdapter == null) {
                                            jiLuAdapter = new JiLuAdapter(activity, list);
                                            lRecyclerViewAdapter = new LRecyclerViewAdapter(jiLuAdapter);

                                            View header = LayoutInflater.from(activity).inflate(R.layout.touzi_item_head, null);
                                            lRecyclerViewAdapter.addHeaderView(header);

                                            recyclerView.setAdapter(lRecyclerViewAdapter);

                                            // For example, money 50000 with three records shows
                                            // 50000.00元 and 3人, because the count is the number of
                                            // entries in the list.
                                            touziJineContent.setText(String.format("%.2f", money) + "元");
                                            touziRenshuContent.setText(list.size() + "人");
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.showMessage((String) map.get("msg"));
                            }
                        }
                    });
                }
            }
        });
    }

}
