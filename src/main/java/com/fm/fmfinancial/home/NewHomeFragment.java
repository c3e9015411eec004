/*
 * Builds the home product list: a vertical RecyclerView with dividers over a ProductAdapter given
 * this fragment's list, then requests the first page. The reply body is read and parsed on
 * OkHttp's worker thread. The list is refilled and redrawn only on the UI thread. A tapped row
 * sends its borrowOrder as the "id" extra to ProductDetailsActivity.
 */
package com.fm.fmfinancial.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.RecycleViewDivider;
import com.fm.fmfinancial.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 首页：产品列表，点击进入产品详情
 */
public class NewHomeFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * The same instance is handed to ProductAdapter and is only cleared and refilled, never
     * reassigned. That is why notifyDataSetChanged is enough to show new data.
     */
    private final List<NewProduct> list = new ArrayList<>();
    private ProductAdapter productAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.home_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        productAdapter = new ProductAdapter(getActivity(), list);
        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                // The click position indexes this list directly, so it must match the adapter's
                // rows.
                intent.putExtra("id", list.get(position).getBorrowOrder());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(productAdapter);
        getProductList();
        return view;
    }

    public void getProductList() {
        // Always asks for page 1 with 10 items; no later page is requested from here.
        HttpUtils.doGet(URL.loadProductList.abs() + "?currentPage=1&pageSize=10", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on OkHttp's worker thread; the toast text is the exception's toString.
                ToastUtil.showMessage(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is dropped without a message. The reply is also dropped when
                // getActivity() is null, i.e. after the fragment has detached.
                if (response.isSuccessful() && getActivity() != null) {
                    // string() blocks on I/O and consumes the body, so it is called here on the
                    // worker thread and only once.
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The reply is expected to carry a boolean success. When true, it must
                            // also carry a data object whose list array becomes NewProduct models.
                            if ((boolean) map.get("success")) {
                                List<Map<String, Object>> lists = (List<Map<String, Object>>) ((Map<String, Object>) map.get("data")).get("list");
                                // Clearing first makes a reload replace the rows instead of
                                // appending to them.
                                list.clear();
                                list.addAll(NewProduct.mapsToModels(NewProduct.class, lists));
                                productAdapter.notifyDataSetChanged();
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
