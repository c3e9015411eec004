/*
 * Shows the repayment rows of one investment record, paged, in a pull-to-refresh list. initData
 * reads the record id and display name from the intent, sets up the list and requests page 1
 * through getList, which builds a GET URL from the user key, the id and pageOffset. Responses are
 * parsed in the callback and applied on the UI thread. The first successful page creates the
 * adapter, later pages go through addAll, and an empty page shows the empty layout. pageOffset,
 * totalPage and REQUEST_COUNT are shared between the load-more and refresh listeners and the
 * network callback.
 */
package com.fm.fmfinancial.me;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.base.BaseActivity;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.RecycleViewDivider;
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

public class ReturnMoneyDetailsActivity extends BaseActivity {


    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    private int id;
    private String name;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private HuiKuanAdapter huiKuanAdapter;
    private MyProgress myProgress;
    /**
     * Page size taken from the last successful response and passed to refreshComplete; it stays 0
     * until a response arrives.
     */
    private int REQUEST_COUNT;
    /**
     * One-based page number sent as currentPage.
     */
    private int pageOffset = 1;
    private int totalPage;
    RelativeLayout emplay;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_return_money_details);
        // The empty-state layout is looked up by hand, not bound with the annotated fields.
        emplay = (RelativeLayout) findViewById(R.id.emplay);
    }

    @Override
    public void initData() {
        super.initData();
        // An intent without "id" sends investorRecordId=0.
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        nameText.setText(name);
        myProgress = new MyProgress(this, R.style.dialog);
        myProgress.setCanceledOnTouchOutside(false);
        // The progress dialog stays up until getList's callback dismisses it, and a tap outside
        // does not close it.
        myProgress.show();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        getResources().getDimensionPixelSize(R.dimen.recy_item);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        getList();
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        recyclerView.setFooterViewColor(R.color.bottom_select_text, R.color.recy_item_text, R.color.white);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances first, then checks. With totalPage 3 and pageOffset 3, the next pull
                // makes it 4, which is past the last page, so the list is marked as having no more
                // and no request is made.
                pageOffset += 1;
                if (pageOffset <= totalPage) {
                    getList();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        setTitle();
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the adapter makes the next successful response take the create path,
                // building a new adapter and LRecyclerViewAdapter from page 1 instead of passing
                // the rows to addAll.
                if (huiKuanAdapter != null) {
                    huiKuanAdapter = null;
                }
                pageOffset = 1;
                getList();
            }
        });
    }

    public void setTitle() {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        titleText.setText("回款明细");
    }

    @OnClick(R.id.leftButton)
    public void onViewClicked() {
        this.finish();
    }

    public void getList() {
        // Each request asks for 12 rows of page pageOffset. The callback bodies post every view
        // change through runOnUiThread.
        HttpUtils.doGet(URL.huikuan_jihua.abs() + "?acctKey=" + MyApplication.user_key + "&investorRecordId=" + id + "&currentPage=" + pageOffset + "&numPerPage=12", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed load-more page is asked for again on the next pull.
                        if (pageOffset > 1) {
                            pageOffset -= 1;
                        }
                        // Ends the list's refresh or load-more state even on failure.
                        recyclerView.refreshComplete(REQUEST_COUNT);
                        ToastUtil.showMessage(e.toString());
                        myProgress.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Any other HTTP status is handled as a failure.
                if (response.isSuccessful()) {
                    // The body is read here, in the callback, before switching to the UI thread.
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The cast requires success to be a Boolean; any other shape throws a
                            // ClassCastException.
                            boolean success = (boolean) map.get("success");
                            if (success) {
                                Map<String, Object> maps = (Map<String, Object>) map.get("data");
                                // Numbers arrive parsed as Double and are cast down, so a
                                // totalPage of 3.0 becomes 3.
                                totalPage = (int) (double) maps.get("totalPage");
                                REQUEST_COUNT = (int) (double) maps.get("pageSize");
                                List<Map<String, Object>> lists = (List<Map<String, Object>>) maps.get("list");
                                // An empty page shows the empty layout and returns before the
                                // adapter is touched.
                                if (lists.size() == 0) {
                                    emplay.setVisibility(View.VISIBLE);
                                    recyclerView.refreshComplete(REQUEST_COUNT);
                                    myProgress.dismiss();
                                    return;
                                }
                                emplay.setVisibility(View.GONE);
                                List<NewPayment> list = NewPayment.mapsToModels(NewPayment.class, lists);
                                if (huiKuanAdapter == null) {
                                    huiKuanAdapter = new HuiKuanAdapter(ReturnMoneyDetailsActivity.this, list);
                                    lRecyclerViewAdapter = new LRecyclerViewAdapter(huiKuanAdapter);
                                    recyclerView.setAdapter(lRecyclerViewAdapter);
                                    recyclerView.refreshComplete(REQUEST_COUNT);
                                } else {
                                    huiKuanAdapter.addAll(list);
                                    recyclerView.refreshComplete(REQUEST_COUNT);
                                }
                            } else {
                                // On a reply that reports failure, the server's msg is shown and
                                // the list keeps its current rows.
                                ToastUtil.showMessage((String) map.get("msg"));
                                recyclerView.refreshComplete(REQUEST_COUNT);
                            }

                            myProgress.dismiss();
                        }
                    });


                } else {
                    // Sends a status outside 200 to 299 down the same failure path, which also
                    // rolls back pageOffset.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Every child except the one at position 0 gets space pixels of gap below it.
            if (parent.getChildPosition(view) != 0)
                outRect.bottom = space;
        }
    }
}
