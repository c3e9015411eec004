package com.fm.fmfinancial.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's pages: initView sets the content view, ButterKnife binds it, then initData
 * fills it. locast registers a page's broadcast receivers.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        ButterKnife.bind(this);
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void locast() {
    }
}
