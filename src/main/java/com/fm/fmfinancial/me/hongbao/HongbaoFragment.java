/*
 * Fetches the user's 现金红包 coupons (couponType 1) in one request of up to 1000 items. The answer's
 * list is mapped to NewHongbao models and shown through HongbaoAdapter.
 */
package com.fm.fmfinancial.me.hongbao;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.me.MeHttp;
import com.fm.fmfinancial.me.MeListFragment;
import com.fm.fmfinancial.me.NewHongbao;

/**
 * CouponActivity's tab of the user's usable 现金红包s (couponType 1).
 */
public class HongbaoFragment extends MeListFragment {

    @Override
    protected void load() {
        MeHttp.get(getActivity(), URL.loadHongbao.abs() + "?acctKey=" + MyApplication.user_key + "&couponType=1&currentPage=1&numPerPage=1000", myProgress, new MeHttp.OnData() {
            @Override
            public void onData(Object data) {
                // MeHttp.list takes the list out of the answer before the models are built.
                show(new HongbaoAdapter(getActivity(), NewHongbao.mapsToModels(NewHongbao.class, MeHttp.list(data))));
            }
        });
    }
}
