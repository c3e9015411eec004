/*
 * Pages through the user's invest records from loadInvestRecord, keyed by acctKey and currentPage.
 * A first page, or the first page after a refresh, builds a new adapter and a new
 * LRecyclerViewAdapter wrapper; every later page is appended to the adapter. pageOffset, totalPage
 * and REQUEST_COUNT are shared by the refresh and load-more listeners and the response handler.
 * The OkHttp callbacks run off the UI thread and switch back with runOnUiThread before they touch
 * any view.
 */
package com.fm.fmfinancial.me;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.base.BaseActivity;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;
import com.fm.fmfinancial.view.MyProgress;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 资产管理: the user's investments, 10 a page, with pull to refresh and load more. A row's
 * 回款明细 button opens that investment's repayment plan. Opened with "flag_status" 1 right after
 * a lend, it asks the Me tab to reload the changed balance ("me_resh_message").
 */
public class AssetsManagementActivity extends BaseActivity {
    private LRecyclerView recyclerView;
    private RelativeLayout emplay;
    private AssetsManagementAdapter assetsManagementAdapter;
    private MyProgress myProgress;
    /**
     * The page to request next, counted from 1; reset to 1 on refresh and raised before each load
     * more.
     */
    private int pageOffset = 1;
    /**
     * Last page number from the server; it stays 0 until a reply succeeds, so a load more before
     * then goes straight to setNoMore.
     */
    private int totalPage;
    /**
     * Page size from the last successful reply, passed to refreshComplete; it is 0 until then.
     */
    private int REQUEST_COUNT;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_assets_management);
        recyclerView = (LRecyclerView) findViewById(R.id.recyclerView);
        emplay = (RelativeLayout) findViewById(R.id.emplay);
        findViewById(R.id.leftButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Only an extra equal to 1 sends the broadcast; a missing extra defaults to 0.
        if (getIntent().getIntExtra("flag_status", 0) == 1) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("me_resh_message"));
        }
        // Both callbacks dismiss this dialog; outside touches can't close it while the first page
        // loads.
        myProgress = new MyProgress(this, R.style.dialog);
        myProgress.setCanceledOnTouchOutside(false);
        myProgress.show();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        recyclerView.setFooterViewColor(R.color.bottom_select_text, R.color.recy_item_text, R.color.page_background);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With the adapter dropped, the response handler builds a fresh one for page 1
                // instead of appending to the old rows.
                assetsManagementAdapter = null;
                pageOffset = 1;
                getList();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with totalPage 3, a load more after page 3 raises pageOffset to 4; 4 >
                // 3, so no request is sent and the footer shows that everything has been loaded.
                pageOffset += 1;
                if (pageOffset <= totalPage) {
                    getList();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        getList();
    }

    public void getList() {
        // numPerPage is fixed at 10; only currentPage changes between requests.
        HttpUtils.doGet(URL.loadInvestRecord.abs() + "?acctKey=" + MyApplication.user_key + "&currentPage=" + pageOffset + "&numPerPage=10", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(e.toString());
                // refreshComplete and dismiss touch views, so they run on the UI thread;
                // refreshComplete ends the pull or load-more state so the list can be dragged
                // again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.refreshComplete(REQUEST_COUNT);
                        myProgress.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on the OkHttp thread, and only the finished map is
                // passed to the UI thread.
                final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myProgress.dismiss();
                        // A reply whose success is false shows the server's msg and leaves the
                        // rows as they are.
                        if (!(boolean) map.get("success")) {
                            recyclerView.refreshComplete(REQUEST_COUNT);
                            ToastUtil.showMessage((String) map.get("msg"));
                            return;
                        }
                        Map<String, Object> maps = (Map<String, Object>) map.get("data");
                        // The numbers arrive as Double objects; the cast unboxes each one and
                        // narrows it, so 3.0 becomes 3.
                        totalPage = (int) (double) maps.get("totalPage");
                        REQUEST_COUNT = (int) (double) maps.get("pageSize");
                        List<NewManageMent> list = NewManageMent.mapsToModels(NewManageMent.class, (List<Map<String, Object>>) maps.get("list"));
                        // A null adapter means a first page, so the empty view is set only here:
                        // an empty first page shows emplay and any other first page hides it.
                        // Later pages only append rows.
                        if (assetsManagementAdapter == null) {
                            emplay.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                            assetsManagementAdapter = new AssetsManagementAdapter(AssetsManagementActivity.this, list);
                            assetsManagementAdapter.onclikButton = new AssetsManagementAdapter.OnclikButton() {
                                @Override
                                public void onclikItemButton(int position) {
                                    // The row is read from the adapter's own list, so the position
                                    // still matches after addAll has appended more rows.
                                    NewManageMent record = assetsManagementAdapter.list.get(position);
                                    Intent intent = new Intent(AssetsManagementActivity.this, ReturnMoneyDetailsActivity.class);
                                    intent.putExtra("id", record.getId());
                                    intent.putExtra("name", record.getBorrowInfo().getBorrowName());
                                    startActivity(intent);
                                }
                            };
                            // The wrapper adds the header and footer that LRecyclerView needs;
                            // after a refresh, a new wrapper is set around the new adapter.
                            recyclerView.setAdapter(new LRecyclerViewAdapter(assetsManagementAdapter));
                        } else {
                            assetsManagementAdapter.addAll(list);
                        }
                        recyclerView.refreshComplete(REQUEST_COUNT);
                    }
                });
            }
        });
    }
}
