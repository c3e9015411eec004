/*
 * Shows one investment product fetched by id. onCreate sets the action button from the global
 * account flags, opens the first of four lazily created tab fragments, and requests the product
 * over HTTP while a progress dialog is shown. The response fills the labels, progress bar and
 * three stage markers; for status 4 it also starts two once-a-second countdowns driven by a
 * Handler that reposts itself until the target time passes. The button's label and its click
 * target follow the same four-way rule on login, account opening and authorization. Local
 * broadcasts can refresh those flags, re-check the button or close the screen.
 */
package com.fm.fmfinancial.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.home.fengkong.RiskControlFragment;
import com.fm.fmfinancial.home.jilu.RecordFragment;
import com.fm.fmfinancial.home.miaoshu.DescriptionFragment;
import com.fm.fmfinancial.home.ziliao.MaterialFragment;
import com.fm.fmfinancial.me.AuthenticationActivity;
import com.fm.fmfinancial.me.GoH5Activity;
import com.fm.fmfinancial.me.NewUser;
import com.fm.fmfinancial.user.LoginActivity;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;
import com.fm.fmfinancial.view.MyProgress;
import com.fm.fmfinancial.view.MySeekBar;
import com.jaeger.library.StatusBarUtil;

import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 产品详情
 */
public class ProductDetailsActivity extends FragmentActivity {
    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.RelativeLayout1)//描述
            RelativeLayout RelativeLayout1;
    @BindView(R.id.RelativeLayout2)//风控
            RelativeLayout RelativeLayout2;
    @BindView(R.id.RelativeLayout3)//资料
            RelativeLayout RelativeLayout3;
    @BindView(R.id.RelativeLayout4)//记录
            RelativeLayout RelativeLayout4;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.button_state)
    Button buttonState;
    @BindView(R.id.earnings)
    TextView earnings;
    @BindView(R.id.small_earning)
    TextView smallEarning;
    @BindView(R.id.percent_textview)
    TextView percentTextview;
    @BindView(R.id.linearlaout_textview)
    TextView linearlaoutTextview;
    @BindView(R.id.linearlaout_textview1)
    TextView linearlaoutTextview1;
    @BindView(R.id.linearlaout_textview2)
    TextView linearlaoutTextview2;
    @BindView(R.id.fabu_time1)
    TextView fabuTime1;
    @BindView(R.id.huankuan_time1)
    TextView huankuanTime1;
    @BindView(R.id.shengyu_time1)
    TextView shengyuTime1;
    @BindView(R.id.yuji_imageview)
    ImageView yujiImageview;
    @BindView(R.id.yuji_textview1)
    TextView yujiTextview1;
    @BindView(R.id.yuji_textview2)
    TextView yujiTextview2;
    @BindView(R.id.zhuanqian_imageview)
    ImageView zhuanqianImageview;
    @BindView(R.id.zhuanqian_textview1)
    TextView zhuanqianTextview1;
    @BindView(R.id.zhuanqian_textview2)
    TextView zhuanqianTextview2;
    @BindView(R.id.daoqi_imageview)
    ImageView daoqiImageview;
    @BindView(R.id.daoqi_textview1)
    TextView daoqiTextview1;
    @BindView(R.id.daoqi_textview2)
    TextView daoqiTextview2;
    @BindView(R.id.state_button)
    Button stateButton;
    @BindView(R.id.id_progress)
    MySeekBar idProgress;
    /**
     * Indexed by tab 0 to 3 in step with imageViews and views. All four sequences must keep four
     * entries in the same order, because clearSelection and setTabSelection index them together.
     */
    int[] tabbarNorMalMipmaps = {
            R.mipmap.tz_miaoshu_nomal, R.mipmap.tz_fengkong_nomal, R.mipmap.tz_ziliao_nomal, R.mipmap.tz_jilu_nomal
    };
    int[] tabbarSelectMipmaps = {
            R.mipmap.tz_miaoshu_select, R.mipmap.tz_fengkong_select, R.mipmap.tz_ziliao_select, R.mipmap.tz_jilu_select
    };
    /**
     * Each fragment stays null until its tab is first chosen; after that it is kept and only
     * hidden or shown.
     */
    private DescriptionFragment descriptionFragment;
    private RiskControlFragment riskControlFragment;
    private RecordFragment recordFragment;
    private MaterialFragment materialFragment;
    private FragmentManager fragmentManager;
    @BindViews({R.id.image1, R.id.image2, R.id.image3, R.id.image4})
    List<ImageView> imageViews;
    @BindViews({R.id.rela1_view1, R.id.rela2_view2, R.id.rela3_view3, R.id.rela4_view4})
    List<View> views;
    /**
     * Null until the product request succeeds. The state button click checks for null, and the
     * countdown Handler is only started after this is set.
     */
    private NewProductDetails productDetails;
    public MyProgress myProgress;
    /**
     * Product id from the launching intent, sent as the borrowOrder query value and passed on to
     * the invest screen.
     */
    public String id;
    private String date;
    /**
     * Set to the product's transferred amount each time the product loads successfully.
     */
    public double money;
    private LocalBroadcastManager localBroadcastManager;
    public MyBrocastReceiver myBrocastReceiver;

    //onCreate方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.zhuangtai), 0);
        }
        // Runs before the product loads, so the button shows the account-based label at once. A
        // product status handled in getMessage can later replace it.
        checkButtonStatus();
        //注册广播接收者
        locast();
        //获取fragmentManager
        fragmentManager = getSupportFragmentManager();
        //默认选中描述页
        setTabSelection(0);
        //设置头部的相关文字和相关背景
        setTitle();
        //获取上个界面传来的产品id
        id = getIntent().getStringExtra("id");
        // Touches outside the dialog do not close it, so it stays until one of the request
        // callbacks dismisses it.
        myProgress = new MyProgress(ProductDetailsActivity.this, R.style.dialog);
        myProgress.setCanceledOnTouchOutside(false);
        myProgress.show();
        // Needs id, read just above, because getMessage appends it to the request URL.
        getMessage();
        // Global flag set while this screen is open; each exit path in this class sets it back to
        // false.
        MyApplication.productDetailsOpen = true;
    }

    /**
     * 设置头部的显示
     */
    public void setTitle() {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        titleText.setText(getString(R.string.touzi_xiangqing));
    }

    //不保存任何状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    //监测按钮状态
    public void checkButtonStatus() {
        // Four labels in priority order: no user_key means logged out; otherwise the account is
        // not opened, opened but not authorized, or fully ready. The state_button case in
        // onViewClicked and the label logic in getUserInfo follow the same order, so a change here
        // must be matched there.
        if (MyApplication.user_key.equals("")) {
            stateButton.setText(getString(R.string.product_details_button_stats_1));
        } else {
            if (MyApplication.openaccount == 1) {
                if (MyApplication.authorization == 1) {
                    stateButton.setText(getString(R.string.product_details_button_stats_4));
                } else {
                    stateButton.setText(getString(R.string.product_details_button_stats_3));
                }
            } else {
                stateButton.setText(getString(R.string.product_details_button_stats_2));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key performs the same field cleanup as the left button, plus a slide-out
        // transition. Other keys go straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.productDetailsOpen = false;
            tabbarNorMalMipmaps = null;
            tabbarSelectMipmaps = null;
            materialFragment = null;
            descriptionFragment = null;
            riskControlFragment = null;
            recordFragment = null;
            imageViews = null;
            views = null;
            myProgress = null;
            handler = null;
            finish();
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every listed id is wired to this one method, which dispatches on view id.
     */
    @OnClick({R.id.leftButton, R.id.RelativeLayout1, R.id.RelativeLayout2, R.id.RelativeLayout3, R.id.RelativeLayout4, R.id.state_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the same fields as the back key but finishes without the slide transition.
            case R.id.leftButton:
                MyApplication.productDetailsOpen = false;
                tabbarNorMalMipmaps = null;
                tabbarSelectMipmaps = null;
                materialFragment = null;
                descriptionFragment = null;
                riskControlFragment = null;
                recordFragment = null;
                imageViews = null;
                views = null;
                myProgress = null;
                handler = null;
                finish();
                break;
            case R.id.RelativeLayout1:
                setTabSelection(0);
                break;
            case R.id.RelativeLayout2:
                setTabSelection(1);
                break;
            case R.id.RelativeLayout3:
                setTabSelection(2);
                break;
            case R.id.RelativeLayout4:
                setTabSelection(3);
                break;
            case R.id.state_button:
                // Each branch opens the screen matching the label set by checkButtonStatus. With
                // no user_key it opens login; when openaccount is not 1 it opens
                // AuthenticationActivity; when authorization is not 1 it opens GoH5Activity;
                // otherwise it opens the invest screen.
                if (MyApplication.user_key.equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(ProductDetailsActivity.this, LoginActivity.class);
                    intent.putExtra("productdetails", "product");
                    startActivity(intent);
                } else {
                    if (MyApplication.openaccount == 1) {
                        if (MyApplication.authorization == 1) {
                            Intent intent = new Intent();
                            // Before the product has loaded the click does nothing, since the
                            // invest screen needs the product's figures.
                            if (productDetails != null) {
                                intent.putExtra("id", id);
                                intent.putExtra("name", productDetails.getBorrowName());
                                // The remaining amount is borrowMoney minus borrowTransferMoney,
                                // sent as a string. For 100000.0 and 25000.0 it becomes "75000.0".
                                intent.putExtra("residue", productDetails.getBorrowMoney() - productDetails.getBorrowTransferMoney() + "");
                                intent.putExtra("date", productDetails.getBorrowDay());
                                intent.putExtra("rate", productDetails.getBorrowRate() + "");
                                intent.setClass(ProductDetailsActivity.this, InvestDeatilsActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("flag", 1);
                            intent.setClass(ProductDetailsActivity.this, GoH5Activity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("flag", 1);
                        intent.setClass(ProductDetailsActivity.this, AuthenticationActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Resets every icon to its normal image and hides every indicator. imageViews and
        // tabbarNorMalMipmaps are walked by the same index, so they must have the same length.
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            imageView.setImageResource(tabbarNorMalMipmaps[i]);
        }
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0表示描述，1表示风控，2表示资料，3表示记录。
     */
    public void setTabSelection(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        clearSelection();
        // 开启一个Fragment事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(fragmentTransaction);
        // An index outside 0 to 3 throws here, after clearSelection has already reset the whole
        // tab bar.
        View indicator = views.get(index);
        ImageView imageView = imageViews.get(index);
        indicator.setVisibility(View.VISIBLE);
        imageView.setImageResource(tabbarSelectMipmaps[index]);
        // A fragment is created and added to content_rela on its first visit and only shown on
        // later visits. Each tab therefore keeps its fragment and that fragment's state for as
        // long as the screen lives.
        switch (index) {
            case 0:
                // 如果descriptionFragment为空，则创建一个并添加到界面上
                if (descriptionFragment == null) {
                    descriptionFragment = new DescriptionFragment();
                    fragmentTransaction.add(R.id.content_rela, descriptionFragment);
                } else {
                    // 如果descriptionFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(descriptionFragment);
                }
                break;
            case 1:
                if (riskControlFragment == null) {
                    riskControlFragment = new RiskControlFragment();
                    fragmentTransaction.add(R.id.content_rela, riskControlFragment);
                } else {
                    fragmentTransaction.show(riskControlFragment);
                }
                break;
            case 2:
                if (materialFragment == null) {
                    materialFragment = new MaterialFragment();
                    fragmentTransaction.add(R.id.content_rela, materialFragment);
                } else {
                    fragmentTransaction.show(materialFragment);
                }
                break;
            case 3:
                if (recordFragment == null) {
                    recordFragment = new RecordFragment();
                    fragmentTransaction.add(R.id.content_rela, recordFragment);
                } else {
                    fragmentTransaction.show(recordFragment);
                }
                break;
        }
        // commit applies the hides, the add and the show as one transaction, so the previous tab
        // disappears in the same step the new one appears.
        fragmentTransaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments already created are hidden; a tab never visited has nothing to hide.
        if (descriptionFragment != null) {
            transaction.hide(descriptionFragment);
        }
        if (riskControlFragment != null) {
            transaction.hide(riskControlFragment);
        }
        if (materialFragment != null) {
            transaction.hide(materialFragment);
        }
        if (recordFragment != null) {
            transaction.hide(recordFragment);
        }
    }

    //获取产品信息
    public void getMessage() {
        // The response body is parsed in the callback, and every view update is moved onto the
        // main thread with runOnUiThread.
        HttpUtils.doGet(URL.biao_xinxi.abs() + "?borrowOrder=" + id, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(e.toString());
                if (myProgress != null) {
                    myProgress.dismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read once here, before switching threads, because an OkHttp
                    // response body can be consumed only once.
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When success is false, the server's msg field is shown as a toast
                            // instead of filling the views.
                            boolean flag = (boolean) map.get("success");
                            if (flag) {
                                Map<String, Object> map1 = (Map<String, Object>) map.get("data");
                                productDetails = NewProductDetails.mapToModel(NewProductDetails.class, map1);
                                productName.setText(productDetails.getBorrowName());
                                // Only repayment type "2" changes buttonState; other types keep
                                // the layout's text.
                                if (productDetails.getBorrowRepayment().equals("2")) {
                                    buttonState.setText("按月付息,到期还本");
                                }
                                earnings.setText(String.format("%.2f", productDetails.getBorrowRate()));
                                // The bonus-rate label is hidden when the rate is zero or when
                                // memberInvestor is "1". Otherwise it is shown, so a rate of 1.5
                                // appears as "+1.50".
                                if (productDetails.getBorrowAwardRate() == 0) {
                                    smallEarning.setVisibility(View.GONE);
                                } else {
                                    if (MyApplication.memberInvestor.equals("1")) {
                                        smallEarning.setVisibility(View.GONE);
                                    } else {
                                        smallEarning.setVisibility(View.VISIBLE);
                                        smallEarning.setText("+" + String.format("%.2f", productDetails.getBorrowAwardRate()));
                                    }
                                }
                                // Both amounts are cast to int for the seek bar, dropping any
                                // fraction. The percentage label below uses the unrounded doubles.
                                idProgress.setMax((int) productDetails.getBorrowMoney());
                                idProgress.setProgress((int) productDetails.getBorrowTransferMoney());
                                // For 25000 transferred out of 100000 this shows "25.00%" in an
                                // English locale.
                                percentTextview.setText(percent(productDetails.getBorrowTransferMoney(), productDetails.getBorrowMoney()));
                                linearlaoutTextview.setText(productDetails.getBorrowDay() + "");
                                // Remaining and total amounts are shown in units of 10000. A total
                                // of 100000 with 25000 transferred gives "7.50" remaining and
                                // "10.00" total.
                                double residueWan = (productDetails.getBorrowMoney() - productDetails.getBorrowTransferMoney()) / 10000;
                                linearlaoutTextview1.setText(String.format("%.2f", residueWan));
                                linearlaoutTextview2.setText(String.format("%.2f", productDetails.getBorrowMoney() / 10000));
                                Date d = new Date();
                                System.out.println(d);
                                // The current time is formatted in the same pattern
                                // getDistanceTime parses, so it can be passed straight to that
                                // method.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String dateNowStr = sdf.format(d);
                                // One malformed date aborts the rest of this block, leaving the
                                // later date labels with their previous text.
                                try {
                                    fabuTime1.setText(getStrTime1(productDetails.getBorrowOnlineDate()));
                                    huankuanTime1.setText(getStrTime1(productDetails.getPayBackDate()));
                                    yujiTextview2.setText(getStrTime1(productDetails.getPaymentDate()));
                                    daoqiTextview2.setText(getStrTime1(productDetails.getPayBackDate()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Status decides how many of the three stage markers are
                                // highlighted and what the state button says: 4 highlights only
                                // the first, 5 or 6 the first two, and 7 all three. Any other
                                // status leaves the markers and the account-based button label
                                // unchanged.
                                if (productDetails.getBorrowStatus().equals("4")) {//切换图片及字体颜色
                                    yujiImageview.setImageResource(R.mipmap.details_item1_select);
                                    yujiTextview1.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    yujiTextview2.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    zhuanqianImageview.setImageResource(R.mipmap.details_item2_nomal);
                                    zhuanqianTextview1.setTextColor(getResources().getColor(R.color.login_edit_hint_color));
                                    zhuanqianTextview2.setTextColor(getResources().getColor(R.color.login_edit_hint_color));
                                    daoqiImageview.setImageResource(R.mipmap.details_item3_nomal);
                                    daoqiTextview1.setTextColor(getResources().getColor(R.color.login_edit_hint_color));
                                    daoqiTextview2.setTextColor(getResources().getColor(R.color.login_edit_hint_color));
                                    //判断是否到期了

                                    if (!getDistanceTime(dateNowStr, productDetails.getBorrowOnlineDate()).equals("已到期")) {
                                        // The online date is still ahead, so the button is
                                        // disabled and shows a countdown to it, refreshed by
                                        // message 2. Once that date has passed, the button keeps
                                        // its account label.
                                        stateButton.setEnabled(false);
                                        stateButton.setText(getDistanceTime(dateNowStr, productDetails.getBorrowOnlineDate()));
                                        stateButton.setBackgroundColor(getResources().getColor(R.color.bottom_nomal_text));
                                        //判断一下handler是不是空
                                        if (handler != null) {
                                            handler.sendEmptyMessageDelayed(2, 1000);
                                        }

                                    }
                                    //计算出距离结束的时间
                                    date = getDistanceTime(dateNowStr, productDetails.getOverDate());
                                    // The remaining-time label counts down to overDate through
                                    // message 1. That message is scheduled even when the result is
                                    // already the sentinel; the Handler then shows the sentinel
                                    // and stops.
                                    shengyuTime1.setText(date);
                                    if (handler != null) {
                                        handler.sendEmptyMessageDelayed(1, 1000);
                                    }

                                } else if (productDetails.getBorrowStatus().equals("5") || productDetails.getBorrowStatus().equals("6")) {
                                    yujiImageview.setImageResource(R.mipmap.details_item1_select);
                                    yujiTextview1.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    yujiTextview2.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    zhuanqianImageview.setImageResource(R.mipmap.details_item2_select);
                                    zhuanqianTextview1.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    zhuanqianTextview2.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    daoqiImageview.setImageResource(R.mipmap.details_item3_nomal);
                                    daoqiTextview1.setTextColor(getResources().getColor(R.color.login_edit_hint_color));
                                    daoqiTextview2.setTextColor(getResources().getColor(R.color.login_edit_hint_color));
                                    stateButton.setEnabled(false);
                                    stateButton.setText("回款中...");
                                    stateButton.setBackgroundColor(getResources().getColor(R.color.bottom_nomal_text));
                                    shengyuTime1.setText("已到期");

                                } else if (productDetails.getBorrowStatus().equals("7")) {
                                    yujiImageview.setImageResource(R.mipmap.details_item1_select);
                                    yujiTextview1.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    yujiTextview2.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    zhuanqianImageview.setImageResource(R.mipmap.details_item2_select);
                                    zhuanqianTextview1.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    zhuanqianTextview2.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    daoqiImageview.setImageResource(R.mipmap.details_item3_select);
                                    daoqiTextview1.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    daoqiTextview2.setTextColor(getResources().getColor(R.color.bottom_select_text));
                                    stateButton.setEnabled(false);
                                    stateButton.setText("回款已完成");
                                    stateButton.setBackgroundColor(getResources().getColor(R.color.bottom_nomal_text));
                                    shengyuTime1.setText("已到期");
                                }
                                money = productDetails.getBorrowTransferMoney();
                            } else {
                                ToastUtil.showMessage((String) map.get("msg"));
                            }
                            // The dialog is dismissed after both success and server error, once
                            // the views are updated.
                            if (myProgress != null) {
                                myProgress.dismiss();
                            }
                        }
                    });
                } else {
                    // Non-successful responses reuse onFailure, so the user sees
                    // "java.io.IOException: HTTP " followed by the status code, and the dialog
                    // closes.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    //构建handler
    Handler handler = new Handler() {
        // Two self-repeating one-second timers share this Handler. Message 1 updates shengyuTime1
        // toward overDate; message 2 updates the state button toward the online date. Each tick
        // recomputes from the current clock rather than decrementing, so a late tick still shows
        // the right remaining time. Each timer stops by not reposting once getDistanceTime returns
        // the sentinel.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Date d = new Date();
                System.out.println(d);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateNowStr = sdf.format(d);
                String date = getDistanceTime(dateNowStr, productDetails.getOverDate());
                if (date.equals("已到期")) {
                    shengyuTime1.setText("已到期");
                } else {
                    shengyuTime1.setText(date);
                    // This null check matters because the exit paths set handler to null. A tick
                    // already queued still runs but then schedules no further tick.
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                }

            } else if (msg.what == 2) {
                Date d = new Date();
                System.out.println(d);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateNowStr = sdf.format(d);
                String date = getDistanceTime(dateNowStr, productDetails.getBorrowOnlineDate());
                if (date.equals("已到期")) {
                    // When the online date is reached, the button is re-enabled and given its
                    // normal background, and checkButtonStatus replaces the countdown text with
                    // the account-based label.
                    stateButton.setEnabled(true);
                    stateButton.setBackgroundResource(R.drawable.login_button_outside);
                    checkButtonStatus();
                } else {
                    stateButton.setText(date);
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(2, 1000);
                    }
                }
            }

        }
    };

    //计算百分比
    public String percent(double num1, double num2) {

        // Returns a locale-formatted percentage with at least two decimals. A num2 of zero gives a
        // non-finite ratio, which NumberFormat prints as an infinity or NaN symbol.
        double percent = num1 / num2;
        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMinimumFractionDigits(2);
        return nt.format(percent);
    }

    //把时间戳转换时间
    public static String getStrTime(String cc_time) {
        // The input is whole seconds since the epoch, multiplied by 1000 for Date and formatted in
        // the device's default time zone. A non-numeric string throws NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        long lcc_time = Long.valueOf(cc_time);
        return sdf.format(new Date(lcc_time * 1000L));
    }

    //把日期字符串格式化为年-月-日
    public static String getStrTime1(String cc_time) throws ParseException {

        // Parsing and reformatting with the same pattern keeps only the leading year-month-day,
        // since parse stops after the pattern and ignores any time part that follows. Input that
        // does not start with that pattern throws ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(sdf.parse(cc_time));
    }

    //计算日期差
    public static String getDistanceTime(String str1, String str2) {
        // Both arguments use the pattern yyyy-MM-dd HH:mm:ss. If str1 is at or after str2, the
        // sentinel "已到期" is returned; otherwise the gap is split into whole days, hours, minutes
        // and seconds.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                return "已到期";
            }
            // Each unit subtracts what the larger units already took. A gap of 90061000 ms gives
            // day 1, hour 25 - 24 = 1, min 1501 - 1440 - 60 = 1 and sec 1, so the result is
            // "1天01小时01分01秒".
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (Exception e) {
            // A parse failure leaves all four counters at zero, so the method then returns a zero
            // countdown rather than the sentinel.
            e.printStackTrace();
        }
        String hou_text;
        String min_text;
        String sec_text;
        // Hours, minutes and seconds are zero-padded to two digits; days are not padded.
        if (hour < 10) {
            hou_text = "0" + hour;
        } else {
            hou_text = hour + "";
        }
        if (min < 10) {
            min_text = "0" + min;
        } else {
            min_text = min + "";
        }
        if (sec < 10) {
            sec_text = "0" + sec;
        } else {
            sec_text = sec + "";
        }
        return day + "天" + hou_text + "小时" + min_text + "分" + sec_text + "秒";
    }

    //    接收
    public class MyBrocastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // refreshProduct takes user_key from the "data" bundle and reloads the account flags;
            // refreButtonStatus re-evaluates the button from the current flags; closeActivity
            // finishes this screen.
            if (intent.getAction().equals("refreshProduct")) {
                Bundle bundle = intent.getBundleExtra("data");
                // user_key must be stored before getUserInfo runs, because that request sends it
                // as acctKey.
                MyApplication.user_key = bundle.getString("user_key");
                getUserInfo();
            } else if (intent.getAction().equals("refreButtonStatus")) {
                checkButtonStatus();
            } else if (intent.getAction().equals("closeActivity")) {
                finish();
            }


        }
    }

    //注册广播接收者

    public void locast() {
        // Registered through LocalBroadcastManager, so only broadcasts sent within this app's
        // process arrive. onDestroy unregisters this same receiver instance.
        localBroadcastManager = LocalBroadcastManager.getInstance(ProductDetailsActivity.this);
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("refreshProduct");
        intentfilter.addAction("refreButtonStatus");
        intentfilter.addAction("closeActivity");
        myBrocastReceiver = new MyBrocastReceiver();
        localBroadcastManager.registerReceiver(myBrocastReceiver, intentfilter);
    }

    //获取账户信息
    private void getUserInfo() {
        // On success the account flags are written both to the "login" SharedPreferences and to
        // the MyApplication globals, so checkButtonStatus and later launches see the same values.
        // The button label then follows checkButtonStatus's rule, without the logged-out case.
        HttpUtils.doGet(URL.loginUserInfo.abs() + "?acctKey=" + MyApplication.user_key, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(e.getMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boolean success = (boolean) map.get("success");
                            if (success) {
                                Map<String, Object> maps = (Map<String, Object>) map.get("data");
                                NewUser user = NewUser.mapToModel(NewUser.class, maps);
                                SharedPreferences sharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // status, which would end this update before anything is committed
                                // or copied to the globals.
                                editor.putInt("authorization", Integer.parseInt(user.getOpenAuthStatus()));
                                editor.putInt("openaccount", Integer.parseInt(user.getOpenAcctStatus()));
                                editor.putString("memberInvestor", user.getMemberInvestor());
                                editor.putString("phoneCode", user.getInvitationCode());
                                editor.putString("phone", user.getMobile());
                                // commit writes synchronously and completes before the globals
                                // below are updated.
                                editor.commit();
                                MyApplication.phone = user.getMobile();
                                MyApplication.openaccount = Integer.parseInt(user.getOpenAcctStatus());
                                MyApplication.authorization = Integer.parseInt(user.getOpenAuthStatus());
                                MyApplication.phoneCode = user.getInvitationCode();
                                MyApplication.memberInvestor = user.getMemberInvestor();
                                if (MyApplication.openaccount != 1) {
                                    stateButton.setText(getString(R.string.product_details_button_stats_2));
                                } else {//未授权
                                    if (MyApplication.authorization != 1) {
                                        stateButton.setText(getString(R.string.product_details_button_stats_3));
                                    } else {//已授权
                                        stateButton.setText(getString(R.string.product_details_button_stats_4));
                                    }
                                }
                            } else {
                                ToastUtil.showMessage("网络错误");
                            }

                        }
                    });
                }
            }
        });

    }

    //销毁时释放各个参数并注销广播接收者
    @Override
    protected void onDestroy() {
        // Stops the countdown and unregisters the local receiver so neither reaches the finished
        // activity.
        super.onDestroy();
        // The same reset as the other exit paths, repeated here because the activity can also be
        // destroyed without passing through them.
        MyApplication.productDetailsOpen = false;
        tabbarNorMalMipmaps = null;
        tabbarSelectMipmaps = null;
        materialFragment = null;
        descriptionFragment = null;
        riskControlFragment = null;
        recordFragment = null;
        imageViews = null;
        views = null;
        myProgress = null;
        if (handler != null) {
            // Passing null drops every pending tick of both countdowns. This must run before
            // handler is nulled, because afterwards the queued messages could no longer be
            // reached.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        if (myBrocastReceiver != null) {
            localBroadcastManager.unregisterReceiver(myBrocastReceiver);
        }

    }
}
