/*
 * Lists the attachments of the product open in ProductDetailsActivity. After the activity is
 * created, it reads that activity's id and asks biao_ziliao for that borrowOrder. It then inflates
 * one ziliao_item row per attachment, with its name and a Picasso-loaded image. Parsing runs on
 * OkHttp's worker thread and every view change runs on the UI thread. The host must be a
 * ProductDetailsActivity, because onActivityCreated casts it.
 */
package com.fm.fmfinancial.home.ziliao;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.home.ProductDetailsActivity;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import it.sephiroth.android.library.picasso.Picasso;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 产品详情——资料：标的的附件（名称与图片）
 */
public class MaterialFragment extends Fragment {
    /**
     * Used for the cast, runOnUiThread, inflation and Picasso; all of these need it to be set in
     * onAttach.
     */
    Activity activity;
    private LinearLayout listLayout;
    private TextView noText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material, container, false);
        listLayout = (LinearLayout) view.findViewById(R.id.ziliao_list);
        noText = (TextView) view.findViewById(R.id.ziliao_no_text);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so listLayout and noText already exist before
        // any reply can arrive.
        getMaterial(((ProductDetailsActivity) activity).id);
    }

    public void getMaterial(String id) {
        HttpUtils.doGet(URL.biao_ziliao.abs() + "?borrowOrder=" + id, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is ignored: no rows and no message.
                if (response.isSuccessful()) {
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!(boolean) map.get("success")) {
                                ToastUtil.showMessage((String) map.get("msg"));
                                return;
                            }
                            // mapsToModels turns a null data into an empty list. A reply with
                            // success true and no data therefore shows the empty text and no rows.
                            List<NewZiLiao> list = NewZiLiao.mapsToModels(NewZiLiao.class, (List<Map<String, Object>>) map.get("data"));
                            noText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                            // Clearing first lets getMaterial run again without duplicating rows.
                            listLayout.removeAllViews();
                            for (NewZiLiao ziLiao : list) {
                                // Passing listLayout with attachToRoot false gives the row
                                // LinearLayout params; addView below then attaches it.
                                View item = LayoutInflater.from(activity).inflate(R.layout.ziliao_item, listLayout, false);
                                ((TextView) item.findViewById(R.id.ziliao_name)).setText(ziLiao.getAdjunctName());
                                // The page_background colour fills the image until Picasso
                                // finishes loading the address.
                                Picasso.with(activity).load(ziLiao.getAdjunctAddr()).placeholder(R.color.page_background)
                                        .into((ImageView) item.findViewById(R.id.ziliao_image));
                                listLayout.addView(item);
                            }
                        }
                    });
                }
            }
        });
    }
}
