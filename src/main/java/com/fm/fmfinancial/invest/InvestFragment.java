/*
 * Shows the invest tab as one LRecyclerView. Its header holds a separate RecyclerView of products
 * whose borrowNewhand is "1", and its body lists the other products, fetched five per page. Each
 * reply is split between InvestNewAdapter and InvestFreeAdapter, the header block is hidden when
 * it has no rows, and refreshComplete ends the load. Reaching the end raises pageOffset and
 * fetches again until it passes totalPage, which every reply updates. Clicks are wired per
 * attached child view rather than through the adapters.
 */
package com.fm.fmfinancial.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.home.NewProduct;
import com.fm.fmfinancial.home.ProductDetailsActivity;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 投资：新手标（InvestNewAdapter，列表头部）与其余产品（InvestFreeAdapter），上拉加载下一页
 */
public class InvestFragment extends Fragment {
    /**
     * Sent as pageSize and passed to refreshComplete, so both must use the same value.
     */
    private static final int PAGE_SIZE = 5;
    private LRecyclerView recyclerView;
    private RecyclerView newRecyclerView;
    private View newLayout;
    private InvestNewAdapter investNewAdapter;
    private InvestFreeAdapter investFreeAdapter;
    /**
     * A 1-based page number. It is raised before the bounds check, so it keeps growing with each
     * load-more after the last page.
     */
    private int pageOffset = 1;
    /**
     * Stays 0 until the first reply. A load-more before then gives 2 <= 0 false, so
     * setNoMore(true) ends paging.
     */
    private int totalPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invest, container, false);
        recyclerView = (LRecyclerView) view.findViewById(R.id.invest_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated without a parent because LRecyclerViewAdapter, not a layout, takes the header.
        View header = inflater.inflate(R.layout.invest_new_head, null);
        newLayout = header.findViewById(R.id.invest_new_lay);
        newRecyclerView = (RecyclerView) header.findViewById(R.id.invest_new_recyclerView);
        newRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the header list moves with the outer list instead of
        // scrolling on its own.
        newRecyclerView.setNestedScrollingEnabled(false);
        investNewAdapter = new InvestNewAdapter(getActivity(), new ArrayList<NewProduct>());
        investFreeAdapter = new InvestFreeAdapter(getActivity(), new ArrayList<NewProduct>());
        newRecyclerView.setAdapter(investNewAdapter);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(investFreeAdapter);
        lRecyclerViewAdapter.addHeaderView(header);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        openOnClick(newRecyclerView, 0);
        // The outer list skips one leading row, so adapter position 3 maps to
        // investFreeAdapter.list index 2.
        openOnClick(recyclerView, 1);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        recyclerView.setFooterViewColor(R.color.bottom_select_text, R.color.recy_item_text, R.color.page_background);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with totalPage 3: the first load-more fetches page 2 and the second
                // fetches page 3. The third sees 4 > 3 and only calls setNoMore.
                pageOffset += 1;
                if (pageOffset <= totalPage) {
                    getProductList();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        getProductList();
        return view;
    }

    /** The adapters take no click listener: a row of list (after skip header rows) opens its details. */
    private void openOnClick(final RecyclerView list, final int skip) {
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A header tap in the outer list gives 0 - 1 = -1, and a detached view
                        // gives NO_POSITION (-1) minus skip. The bounds check below drops both.
                        int position = list.getChildAdapterPosition(v) - skip;
                        // skip doubles as the switch between lists: 0 means the header's list,
                        // anything else the body's.
                        List<NewProduct> products = skip == 0 ? investNewAdapter.list : investFreeAdapter.list;
                        if (position >= 0 && position < products.size()) {
                            Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                            intent.putExtra("id", products.get(position).getBorrowOrder());
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void getProductList() {
        // Example: pageOffset 2 requests "?currentPage=2&pageSize=5".
        HttpUtils.doGet(URL.loadProductList.abs() + "?currentPage=" + pageOffset + "&pageSize=" + PAGE_SIZE, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is dropped, and so is one that arrives after the fragment has
                // detached. Neither calls refreshComplete.
                if (response.isSuccessful() && getActivity() != null) {
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!(boolean) map.get("success")) {
                                ToastUtil.showMessage((String) map.get("msg"));
                                return;
                            }
                            Map<String, Object> data = (Map<String, Object>) map.get("data");
                            // The number arrives boxed as a Double, so it is unboxed and then
                            // narrowed, e.g. 3.0 becomes 3.
                            totalPage = (int) (double) data.get("totalPage");
                            List<NewProduct> page = NewProduct.mapsToModels(NewProduct.class, (List<Map<String, Object>>) data.get("list"));
                            List<NewProduct> newProducts = new ArrayList<>();
                            List<NewProduct> freeProducts = new ArrayList<>();
                            for (NewProduct product : page) {
                                // "1".equals also handles a null borrowNewhand, which falls into
                                // the body list.
                                if (!"1".equals(product.getBorrowNewhand())) {
                                    freeProducts.add(product);
                                } else if (!(MyApplication.memberInvestor.equals("1") && "4".equals(product.getBorrowStatus()))) {
                                    // 已出借过的用户不再看到在售的新手标
                                    newProducts.add(product);
                                }
                            }
                            investNewAdapter.addAll(newProducts);
                            investFreeAdapter.addAll(freeProducts);
                            // getItemCount is read after addAll, so the header block is hidden
                            // exactly when the header adapter then holds no rows.
                            newLayout.setVisibility(investNewAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                            // Ends the load-more state of the LRecyclerView, reporting PAGE_SIZE
                            // as the page size.
                            recyclerView.refreshComplete(PAGE_SIZE);
                        }
                    });
                }
            }
        });
    }
}
