/*
 * Shows one lending item's detail screen: the amount field, which starts at 2000, the expected
 * return, the account balance and the coupons that can apply, and it submits the lending order.
 * initData reads the item's extras, then getHongbaoList fetches the coupons, filters them by term
 * and minimum amount, picks the first one and then calls getAccountYu for the balance. After that,
 * every edit of the amount runs setRecyclerView again and refreshes the labels. The selected
 * coupon lives in the shared fields code, countype and hongbao_size, which the text watcher,
 * setShuzhi, the submit checks and getTouzi all read. Network replies arrive on OkHttp threads and
 * are moved to the UI thread before any view is touched, and a successful order ends in one of
 * three success dialogs.
 */
package com.fm.fmfinancial.home;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.base.BaseActivity;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.me.AssetsManagementActivity;
import com.fm.fmfinancial.me.ExplainActivity;
import com.fm.fmfinancial.me.NewHongbao;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.RecycleViewDivider;
import com.fm.fmfinancial.utils.ToastUtil;
import com.fm.fmfinancial.view.MyProgress;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * initData uses the bound views, so it relies on initView having set the layout and on the fields
 * having been bound before it runs.
 */
public class InvestDeatilsActivity extends BaseActivity {


    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.shengyu_textview)
    TextView shengyuTextview;
    @BindView(R.id.shengyu_text)
    TextView shengyuText;
    @BindView(R.id.nianhua_textview2)
    TextView nianhuaTextview2;
    @BindView(R.id.qixian_textview2)
    TextView qixianTextview2;
    @BindView(R.id.jian)
    ImageView jian;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.yuqishouyi_textview2)
    TextView yuqishouyiTextview2;
    @BindView(R.id.yue_textview2)
    TextView yueTextview2;
    @BindView(R.id.yuebuzu_textview)
    TextView yuebuzuTextview;
    @BindView(R.id.state_button)
    Button stateButton;
    @BindView(R.id.hongbao_textview2)
    TextView hongbaoTextview2;
    @BindView(R.id.xiala_more)
    ImageView xialaMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.textview_xieyi1)
    TextView textviewXieyi1;
    /**
     * Item identifier taken from the launching intent; getTouzi sends it as borrowOrder.
     */
    private String id;
    /**
     * Account balance written only by getAccountYu. It stays 0 until that reply arrives, so any
     * amount check made earlier treats the balance as zero.
     */
    private double yue;
    /**
     * Remaining amount of the item, kept as text. It is parsed both for the label, which divides
     * it by 10000, and for the submit check, so the extra must hold a number.
     */
    private String residue;
    private MyProgress myProgress;
    /**
     * Term in days from the intent, 0 if the extra is absent. It is the day count in every count
     * call and the upper bound for a coupon's cycle value.
     */
    private int date;
    /**
     * Annual rate in percent, kept as text. For example, "8" becomes 0.08 after the division by
     * 100 that every count call applies.
     */
    private String rate;
    /**
     * Working value for the ±100 buttons; it is read back from the field on each press.
     */
    private int sum;
    /**
     * Money value of the selected coupon: an amount for type 1 and percentage points for type 2.
     * It is reset to 0 whenever no coupon is eligible.
     */
    private double hongbao_size;
    private List<NewHongbao> list;
    /**
     * Coupons whose cycle value fits this item's term. setRecyclerView filters this list again by
     * the entered amount each time the text changes.
     */
    private List<NewHongbao> newList;
    private InvestDetailsAdapter investDetailsAdapter;
    /**
     * Type of the selected coupon. Type 1 is subtracted as an amount and may cover part of a
     * shortfall in the balance, type 2 adds interest at hongbao_size percent, and 0 means no
     * coupon is selected.
     */
    private int countype;
    /**
     * Code of the selected coupon. An empty string makes getTouzi send the order without a
     * couponCode parameter.
     */
    private String code = "";
    private Button go_button;
    private SuccessDialog successDialog;
    private MyBrocastReceiver myBrocastReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private Button jilu_button;
    private Button go_button1;
    private SuccessDialog1 successDialog1;
    private Button jilu_button1;
    private Button go_button2;
    private SuccessDialog2 successDialog2;
    private Button jilu_button2;
    private SharedPreferences sharedPreferences;
     /**
      * Consumes a back key whose repeat count is 0. The down and up events of a single press both
      * have repeat count 0, so both are consumed and a success dialog using this listener cannot
      * be closed with back.
      */
     DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else
                return false;
        }
    };

    /**
     * Only sets the layout; the bound views used by initData come from it.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_invest_deatils);
    }

    /**
     * The order of steps matters. The receiver is registered and the progress dialog shown before
     * the coupon request starts. The default 2000 is set before the TextWatcher is added, so the
     * watcher does not fire for it, and the first coupon selection comes from getHongbaoList
     * instead.
     */
    @Override
    public void initData() {
        super.initData();
        locast();
        sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        // Stays on screen until one of getHongbaoList's handlers dismisses it.
        myProgress = new MyProgress(this, R.style.dialog);
        myProgress.setCanceledOnTouchOutside(false);
        myProgress.show();
        // rate and residue are parsed with Double.valueOf below, so a missing or non-numeric extra
        // throws here.
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        residue = getIntent().getStringExtra("residue");
        date = getIntent().getIntExtra("date", 0);
        rate = getIntent().getStringExtra("rate");
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        titleText.setText(name);
        edittext.setText("2000");
        // Worked example: 2000 at rate "8" for 30 days is 2000 × 0.08 ÷ 360 × 30 = 13.333…, which
        // getDecimal rounds to 13.33.
        double lixi = count(Double.valueOf(edittext.getText().toString().trim()), Double.valueOf(rate) / 100, Double.valueOf(date));
        yuqishouyiTextview2.setText(String.format("%.2f", getDecimal(lixi)));
        getHongbaoList();
        shengyuTextview.setText(name + "剩余金额:");
        // For example, residue "150000" is shown as 15.00 followed by the unit text.
        shengyuText.setText(String.format("%.2f", Double.valueOf(residue) / 10000) + "万元");
        nianhuaTextview2.setText(String.format("%.2f", Double.valueOf(rate)) + "%");
        qixianTextview2.setText(date + "天");
        // Coupons are laid out in a two-column grid, and the list's own nested scrolling is turned
        // off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_mileage2));
        // Fires after every edit, including the setText calls made by the ±100 buttons and the
        // initial value, so all label refreshes for a new amount run through here.
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text skips setRecyclerView and shows zeros, so the previously selected
                // coupon stays in code, countype and hongbao_size.
                if (edittext.getText().toString().trim().length() != 0) {
                    // Runs first so that countype and hongbao_size already describe the coupon
                    // chosen for the new amount before the balance checks below read them.
                    setRecyclerView();
                    //当输入数字时，筛选出当前金额可用的红包，显示在recycle上面
                    //当输入金额不一样时，相应的列表也会自动变化
                    if (countype == 2) {
                        // For a type 2 coupon, the balance alone must cover the amount. For
                        // example, with yue 1500 and an amount of 2000 the label shows 余额不足 and
                        // the button switches to 立即充值.
                        if (Double.parseDouble(edittext.getText().toString().trim()) > yue) {
                            yuebuzuTextview.setText("余额不足");
                            stateButton.setText("立即充值");
                        } else {
                            if (hongbaoTextview2.getText().toString().trim().length() == 0) {
                                yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim())));
                            } else {
                                if (countype == 2) {
                                    yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim())));
                                } else if(countype==1){
                                    // For a type 1 coupon, the amount lent is the entered amount
                                    // minus the coupon text. For example, 2000 − 50.0 is shown as
                                    // 1950.00.
                                    yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim()) - Double.parseDouble(hongbaoTextview2.getText().toString().trim())));
                                }else {
                                    yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim())));
                                }

                            }
                            stateButton.setText("立即出借");
                        }
                    } else {
                        // Outside type 2, the coupon value counts toward the balance. For example,
                        // with yue 1960, a fixed coupon of 50 and an amount of 2000, the check is
                        // 2000 ≤ 2010, so the order stays allowed.
                        if (Double.parseDouble(edittext.getText().toString().trim()) > yue + hongbao_size) {
                            yuebuzuTextview.setText("余额不足");
                            stateButton.setText("立即充值");
                        } else {
                            if (hongbaoTextview2.getText().toString().trim().length() == 0) {
                                yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim())));
                            } else {
                                if (countype == 2) {
                                    yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim())));
                                } else if(countype==1){
                                    yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim()) - Double.parseDouble(hongbaoTextview2.getText().toString().trim())));
                                }else {
                                    yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim())));
                                }
                            }
                            stateButton.setText("立即出借");
                        }
                    }
                    if (countype == 2) {
                        // Expected return is the base interest plus the coupon's extra interest.
                        // For example, 2000 at 8% with a 1% coupon over 30 days gives 13.333… +
                        // 1.666… = 15.0, shown as 15.00.
                        double lixi = count(Double.valueOf(edittext.getText().toString().trim()), Double.valueOf(rate) / 100, Double.valueOf(date));
                        double lixi1 = count(Double.valueOf(edittext.getText().toString().trim()), hongbao_size / 100, Double.valueOf(date));
                        yuqishouyiTextview2.setText(String.format("%.2f", getDecimal(lixi + lixi1)));
                    } else {
                        // With no coupon or a fixed coupon, only the item's own rate earns
                        // interest.
                        double lixi = count(Double.valueOf(edittext.getText().toString().trim()), Double.valueOf(rate) / 100, Double.valueOf(date));
                        yuqishouyiTextview2.setText(String.format("%.2f", getDecimal(lixi)));
                    }

                } else {
                    yuebuzuTextview.setText("实际出借金额:0.00");
                    yuqishouyiTextview2.setText("0.00");
                }

            }
        });

    }

    /**
     * Each "me_resh_message" broadcast sent through LocalBroadcastManager reloads the coupon list
     * through getHongbaoList. The registration is undone in onDestroy.
     */
    @Override
    public void locast() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("me_resh_message");
        myBrocastReceiver = new MyBrocastReceiver();
        localBroadcastManager.registerReceiver(myBrocastReceiver, intentfilter);
    }

    /**
     * The receiver field is null only if locast never ran, and in that case there is nothing to
     * unregister.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myBrocastReceiver != null) {
            localBroadcastManager.unregisterReceiver(myBrocastReceiver);
            if (sharedPreferences != null) {
                sharedPreferences = null;
            }

        }
    }

    /**
     * One handler serves all seven ids that the binder wires up; it dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.leftButton, R.id.jian, R.id.add, R.id.state_button, R.id.textview_xieyi1, R.id.rela_down, R.id.textview_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.jian:
                if (edittext.getText().toString().trim().length() != 0) {
                    // Integer.parseInt needs whole-number text; a value such as 100.5 throws
                    // NumberFormatException here.
                    sum = Integer.parseInt(edittext.getText().toString().trim());
                    if (sum < 100) {

                    } else {
                        // Values below 100 are left unchanged, and otherwise 100 is subtracted.
                        // For example, 150 becomes 50 and 50 stays 50. The setText call runs the
                        // text watcher, which refreshes coupons and labels.
                        sum -= 100;
                        edittext.setText("" + sum);
                    }
                }

                break;
            case R.id.add:
                if (edittext.getText().toString().trim().length() != 0) {
                    sum = Integer.parseInt(edittext.getText().toString().trim());
                    // There is no upper bound here, so 2000 becomes 2100. The remaining amount is
                    // checked only when the order is submitted.
                    sum += 100;
                    edittext.setText("" + sum);
                }

                break;
            case R.id.rela_down:
                //展开或收起红包列表
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    // setFillAfter keeps the arrow in its end pose after the animation, so its
                    // direction reflects whether the list is open.
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.imageview_up);
                    animation.setFillAfter(true);
                    xialaMore.startAnimation(animation);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.imageview_down);
                    animation.setFillAfter(true);
                    xialaMore.startAnimation(animation);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.textview_xieyi:
                Intent intent_pro = new Intent();
                // Opens the loan agreement page.
                intent_pro.setClass(InvestDeatilsActivity.this, ProtocolH5Activity.class);
                startActivity(intent_pro);
                break;
            case R.id.textview_xieyi1:
                Intent intent_risk = new Intent();
                // Opens the risk notice page.
                intent_risk.setClass(InvestDeatilsActivity.this, RiskH5Activity.class);
                startActivity(intent_risk);
                break;
            case R.id.state_button:
                //余额不够时跳转余额说明界面，条件都满足时发起出借
                if (edittext.getText().toString().trim().length() == 0) {
                    ToastUtil.showMessage("请输入出借金额!");
                } else {
                    if (countype == 2) {
                        // For a type 2 coupon, only the balance counts. A shortfall opens
                        // ExplainActivity with the current balance instead of showing an error.
                        if (Double.parseDouble(edittext.getText().toString().trim()) > yue) {
                            Intent intent = new Intent();
                            intent.putExtra("balance", yue);
                            intent.setClass(InvestDeatilsActivity.this, ExplainActivity.class);
                            startActivity(intent);
                        } else {
                            // For example, 2050 % 100 is 50, so it is rejected, while 2000 passes.
                            if (Double.parseDouble(edittext.getText().toString().trim()) % 100 == 0) {
                                // Compares against the item's remaining amount. For example, 3000
                                // against a residue of "2500" is refused.
                                if (Double.parseDouble(edittext.getText().toString().trim()) > Double.parseDouble(residue)) {
                                    ToastUtil.showMessage("出借金额大于标剩余金额");
                                } else {
                                    if (checkbox.isChecked()) {
                                        // The progress dialog shown here is dismissed by
                                        // getTouzi's callbacks on both success and failure.
                                        myProgress.show();
                                        getTouzi();
                                    } else {
                                        ToastUtil.showMessage("同意《借贷及服务协议》和《风险提示书》后，才能进行出借");
                                    }

                                }

                            } else {
                                ToastUtil.showMessage("出借金额应为100的倍数");
                            }
                        }
                    } else {
                        // Same chain of checks as above, except that the coupon value counts
                        // toward the balance. For type 0, hongbao_size is 0, so this reduces to
                        // the balance alone.
                        if (Double.parseDouble(edittext.getText().toString().trim()) > yue + hongbao_size) {
                            Intent intent = new Intent();
                            intent.putExtra("balance", yue);
                            intent.setClass(InvestDeatilsActivity.this, ExplainActivity.class);
                            startActivity(intent);
                        } else {
                            if (Double.parseDouble(edittext.getText().toString().trim()) % 100 == 0) {
                                if (Double.parseDouble(edittext.getText().toString().trim()) > Double.parseDouble(residue)) {
                                    ToastUtil.showMessage("出借金额大于标剩余金额");
                                } else {
                                    if (checkbox.isChecked()) {
                                        myProgress.show();
                                        getTouzi();
                                    } else {
                                        ToastUtil.showMessage("同意《借贷及服务协议》和《风险提示书》后，才能进行出借");
                                    }

                                }

                            } else {
                                ToastUtil.showMessage("出借金额应为100的倍数");
                            }
                        }
                    }

                }
                break;
        }

    }

    /**
     * Simple interest on a 360-day year: money × rate ÷ 360 × day, where rate is a fraction rather
     * than a percent. For example, 10000 at 0.06 for 90 days gives 150. day is a boxed Double, so
     * a null argument would throw on unboxing.
     */
    public double count(double money, double rate, Double day) {
        return money * rate / 360 * day;
    }

    /**
     * Returns 0 for NaN because BigDecimal cannot represent NaN. Otherwise it rounds half up to
     * two places, so 13.333… becomes 13.33 and 1.666… becomes 1.67.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public double getDecimal(double num) {
        if (Double.isNaN(num)) {
            return 0;
        }

        //保留两位小数
        return new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 查询当前余额
     */
    public void getAccountYu() {
        // Fetches the balance for the current user. The reply is parsed on OkHttp's thread and
        // applied on the UI thread, and the casts below expect success to be a Boolean and
        // data.balance a Double.
        HttpUtils.doGet(URL.accountYue.abs() + "?acctKey=" + MyApplication.user_key, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(e.toString());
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
                                // From here on, every balance check on the screen uses this value.
                                yue = (double) maps.get("balance");
                                yueTextview2.setText(String.format("%.2f", yue));
                                // The label checks below parse the amount field, so they expect it
                                // to hold a number when the reply lands.
                                if (countype == 2) {
                                    if (Double.parseDouble(edittext.getText().toString().trim()) > yue) {
                                        stateButton.setText("立即充值");
                                        yuebuzuTextview.setText("余额不足");

                                    } else {
                                        yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim())));
                                        stateButton.setText("立即出借");
                                    }
                                } else {
                                    if (Double.parseDouble(edittext.getText().toString().trim()) > yue + hongbao_size) {
                                        stateButton.setText("立即充值");
                                        yuebuzuTextview.setText("余额不足");
                                    } else {
                                        if (hongbaoTextview2.getText().toString().trim().length() == 0) {
                                            yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim())));
                                        } else {
                                            // Here the fixed coupon's value is taken from
                                            // hongbao_size rather than reparsed from the label.
                                            // For example, 2000 with a coupon of 50 shows 1950.00.
                                            yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim()) - hongbao_size));
                                        }

                                        stateButton.setText("立即出借");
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

    /**
     * 设置可用红包 当输入的金额不小于红包的最小出借金额时，把红包设置到列表上
     */
    public void setRecyclerView() {
        // Rebuilds the eligible list from newList for the current amount, selects its first entry
        // and installs a new adapter. As a result, a coupon picked by tapping is replaced by the
        // first eligible one whenever the amount changes.
        final List<HongbaoInvest> newHongbaoInvest = new ArrayList<>();
        if (newList != null && newList.size() != 0) {
            for (int i = 0; i < newList.size(); i++) {
                NewHongbao newHongbao = newList.get(i);
                // A coupon applies only when the amount reaches its minimum. For example, a coupon
                // with minimum 5000 is left out at 2000 and included at 5000 or more.
                if (newHongbao.getMinInvestMoney() <= Double.parseDouble(edittext.getText().toString().trim())) {
                    HongbaoInvest hongbaoInvest = new HongbaoInvest();
                    hongbaoInvest.setCouponCode(newHongbao.getCouponCode());
                    hongbaoInvest.setCouponMoney(newHongbao.getCouponMoney());
                    hongbaoInvest.setCouponType(newHongbao.getCouponType());
                    newHongbaoInvest.add(hongbaoInvest);

                }
            }
        }
        if (newHongbaoInvest.size() != 0) {
            // The first eligible coupon, in server order, becomes the selection.
            hongbao_size = newHongbaoInvest.get(0).getCouponMoney();
            if (newHongbaoInvest.get(0).getCouponType() == 1) {
                hongbaoTextview2.setText(newHongbaoInvest.get(0).getCouponMoney() + "");
            } else {
                hongbaoTextview2.setText(newHongbaoInvest.get(0).getCouponMoney() + "%");
            }

            code = newHongbaoInvest.get(0).getCouponCode();
            countype = newHongbaoInvest.get(0).getCouponType();

            // When called from the text watcher, this label is rewritten right afterwards. When
            // called after a successful order in getTouzi, this text is what stays on screen.
            if (Double.parseDouble(edittext.getText().toString().trim()) <= yue) {
                if (countype == 2) {
                    yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim())));
                } else if(countype==1){
                    yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim()) - Double.parseDouble(hongbaoTextview2.getText().toString().trim())));
                }else{
                    yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim())));
                }
            } else {
                yuebuzuTextview.setText("账户余额不足");
            }


        } else {
            // With no eligible coupon the selection is cleared, so getTouzi sends no couponCode
            // and the checks use the balance alone.
            hongbaoTextview2.setText("");
            code = "";
            countype = 0;
            hongbao_size = 0;
        }
        // A fresh adapter is built for every call. flag holds the highlighted position, and 0
        // matches the coupon auto-selected above.
        investDetailsAdapter = null;
        if (investDetailsAdapter == null) {
            investDetailsAdapter = new InvestDetailsAdapter(this, newHongbaoInvest);
            investDetailsAdapter.flag = 0;
            recyclerView.setAdapter(investDetailsAdapter);
        }
        // position indexes the newHongbaoInvest list captured by this call, which is the same list
        // the adapter was built from.
        investDetailsAdapter.setOnItemClickListener(new InvestDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //当点击时，文本变色,并把当前红包显示在”使用红包“
                investDetailsAdapter.flag = position;
                code = newHongbaoInvest.get(position).getCouponCode();
                countype = newHongbaoInvest.get(position).getCouponType();
                hongbao_size = newHongbaoInvest.get(position).getCouponMoney();
                if(newHongbaoInvest.get(position).getCouponType()==1){
                    hongbaoTextview2.setText(newHongbaoInvest.get(position).getCouponMoney() + "");
                }else{
                    hongbaoTextview2.setText(newHongbaoInvest.get(position).getCouponMoney() + "%");
                }
                // Redraws the items so the highlight follows flag.
                investDetailsAdapter.notifyDataSetChanged();
                //刷新收益和实际出借金额
                setShuzhi();
            }
        });

    }

    /**
     * Builds a new OkHttpClient for each call and sends a GET with a user-agent of "android".
     * enqueue returns immediately, and the callback runs on an OkHttp worker thread, so callers
     * must move view work to the UI thread.
     */
    public void doGet(String url, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).addHeader("user-agent", "android").build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * 获取红包方法
     */
    public void getHongbaoList() {
        // Requests page 1 with numPerPage 1000000 and couponType -1; only that one page is read.
        doGet(URL.loadHongbao.abs() + "?acctKey=" + MyApplication.user_key + "&couponType=-1" + "&currentPage=" + 1 + "&numPerPage=" + 1000000, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(e.toString());
                myProgress.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful()) {

                    // response.body().string() consumes the body, so it is read exactly once here,
                    // off the UI thread.
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boolean success = (boolean) map.get("success");
                            if (success) {
                                Map<String, Object> maps = (Map<String, Object>) map.get("data");
                                // Expects data.list to be present; the casts fail if the reply has
                                // another shape.
                                List<Map<String, Object>> lists = (List<Map<String, Object>>) maps.get("list");
                                int size = lists.size();
                                // The rate-only expected return; a percentage coupon below adds
                                // its interest.
                                if (edittext.getText().toString().trim().length() != 0) {
                                    yuqishouyiTextview2.setText(String.format("%.2f", getDecimal(count(Double.valueOf(edittext.getText().toString().trim()), Double.valueOf(rate) / 100, Double.valueOf(date)))));
                                }
                                // With no coupons at all, no coupon stays chosen, the balance is
                                // still loaded and the progress dialog is closed before returning.
                                if (size == 0) {
                                    hongbaoTextview2.setText("");
                                    code = "";
                                    countype = 0;
                                    hongbao_size = 0;
                                    newList = new ArrayList<>();
                                    if (investDetailsAdapter != null) {
                                        investDetailsAdapter.addAll(null);
                                    }
                                    getAccountYu();
                                    myProgress.dismiss();
                                    return;
                                }
                                list = NewHongbao.mapsToModels(NewHongbao.class, lists);
                                newList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    // Keeps coupons whose cycle value is within the term, or 0.
                                    // For example, with a term of 30 days, cycle values 0 and 30
                                    // are kept and 60 is dropped.
                                    if (date >= list.get(i).getCycleValue() || list.get(i).getCycleValue() == 0) {
                                        newList.add(list.get(i));
                                    }
                                }
                                final List<HongbaoInvest> newHongbaoInvest = new ArrayList<>();
                                if (newList.size() != 0) {
                                    for (int i = 0; i < newList.size(); i++) {
                                        NewHongbao newHongbao = newList.get(i);
                                        // Same amount filter as setRecyclerView, applied to the
                                        // freshly loaded list. Parsing here needs the amount field
                                        // to hold a number.
                                        if (newHongbao.getMinInvestMoney() <= Double.parseDouble(edittext.getText().toString().trim())) {
                                            HongbaoInvest hongbaoInvest = new HongbaoInvest();
                                            hongbaoInvest.setCouponCode(newHongbao.getCouponCode());
                                            hongbaoInvest.setCouponMoney(newHongbao.getCouponMoney());
                                            hongbaoInvest.setCouponType(newHongbao.getCouponType());
                                            newHongbaoInvest.add(hongbaoInvest);

                                        }
                                    }
                                }
                                if (newHongbaoInvest.size() != 0) {
                                    hongbao_size = newHongbaoInvest.get(0).getCouponMoney();
                                    countype = newHongbaoInvest.get(0).getCouponType();
                                    code = newHongbaoInvest.get(0).getCouponCode();
                                    // Expected return is recomputed only for a percentage coupon;
                                    // for a fixed coupon the rate-only figure set above stays.
                                    if (newHongbaoInvest.get(0).getCouponType() == 1) {
                                        hongbaoTextview2.setText(newHongbaoInvest.get(0).getCouponMoney() + "");
                                    } else {
                                        hongbaoTextview2.setText(newHongbaoInvest.get(0).getCouponMoney() + "%");
                                        double lixi = count(Double.valueOf(edittext.getText().toString().trim()), Double.valueOf(rate) / 100, Double.valueOf(date));
                                        double lixi1 = count(Double.valueOf(edittext.getText().toString().trim()), hongbao_size / 100, Double.valueOf(date));
                                        yuqishouyiTextview2.setText(String.format("%.2f", getDecimal(lixi + lixi1)));
                                    }

                                } else {
                                    hongbaoTextview2.setText("");
                                    code = "";
                                    countype = 0;
                                    hongbao_size = 0;
                                }

                                // Installs the new list with the first coupon highlighted, to
                                // match the auto-selection above.
                                investDetailsAdapter = null;
                                if (investDetailsAdapter == null) {
                                    investDetailsAdapter = new InvestDetailsAdapter(InvestDeatilsActivity.this, newHongbaoInvest);
                                    investDetailsAdapter.flag = 0;
                                    recyclerView.setAdapter(investDetailsAdapter);
                                }
                                // Same selection logic as in setRecyclerView: the tapped coupon
                                // becomes the selection and setShuzhi refreshes the figures.
                                investDetailsAdapter.setOnItemClickListener(new InvestDetailsAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        //当点击时，文本变色,并把当前红包显示在”使用红包“
                                        investDetailsAdapter.flag = position;
                                        code = newHongbaoInvest.get(position).getCouponCode();
                                        if (newHongbaoInvest.get(position).getCouponType() == 1) {
                                            hongbaoTextview2.setText(newHongbaoInvest.get(position).getCouponMoney() + "");
                                        } else {
                                            hongbaoTextview2.setText(newHongbaoInvest.get(position).getCouponMoney() + "%");
                                        }
                                        hongbao_size = newHongbaoInvest.get(position).getCouponMoney();
                                        countype = newHongbaoInvest.get(position).getCouponType();
                                        investDetailsAdapter.notifyDataSetChanged();
                                        setShuzhi();


                                    }
                                });
                                // Called after the coupon is chosen, so getAccountYu's label
                                // checks read the selected coupon's countype and hongbao_size.
                                getAccountYu();

                            } else {
                                ToastUtil.showMessage((String) map.get("msg"));
                            }
                            // Runs whether the success flag was true or false, so the progress
                            // dialog from initData always closes on a parsed reply.
                            myProgress.dismiss();
                        }
                    });

                } else {
                    // A non-2xx reply is closed and sent to onFailure, which shows the status and
                    // dismisses the progress dialog.
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    /**
     * 设置中间的收益数值信息
     */
    public void setShuzhi() {
        // Called after a coupon is tapped. For example, amount 2000 at 8% for 30 days with a 1%
        // coupon shows 15.00, and the order is allowed only if 2000 ≤ yue.
        if (countype == 2) {  //百分比
            double lixi = count(Double.valueOf(edittext.getText().toString().trim()), Double.valueOf(rate) / 100, Double.valueOf(date));
            double lixi1 = count(Double.valueOf(edittext.getText().toString().trim()), hongbao_size / 100, Double.valueOf(date));
            yuqishouyiTextview2.setText(String.format("%.2f", getDecimal(lixi + lixi1)));
            if (Double.parseDouble(edittext.getText().toString().trim()) <= yue) {
                stateButton.setText("立即投资");
                yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim())));
            } else {
                stateButton.setText("立即充值");
                yuebuzuTextview.setText("余额不足");
            }
        } else {
            double lixi = count(Double.valueOf(edittext.getText().toString().trim()), Double.valueOf(rate) / 100, Double.valueOf(date));
            yuqishouyiTextview2.setText(String.format("%.2f", getDecimal(lixi)));
            // For a fixed coupon, the label text set just before this call is parsed back. For
            // example, with yue 1960 and a coupon of 50.0, 2000 ≤ 2010 passes and the label shows
            // 1950.00.
            if (Double.parseDouble(edittext.getText().toString().trim()) <= yue + hongbao_size) {
                stateButton.setText("立即投资");
                yuebuzuTextview.setText("实际出借金额:" + String.format("%.2f", Double.parseDouble(edittext.getText().toString().trim()) - Double.parseDouble(hongbaoTextview2.getText().toString().trim())));
            } else {
                stateButton.setText("立即充值");
                yuebuzuTextview.setText("余额不足");
            }
        }

    }

    /**
     * 点击出借
     */
    public void getTouzi() {
        // The two requests differ only in the couponCode parameter, which is added when a coupon
        // is selected.
        if (code.equals("")) {
            Map<String, String> map = new HashMap<>();
            map.put("acctKey", MyApplication.user_key);
            map.put("borrowOrder", id);
            map.put("buyCount", edittext.getText().toString().trim());
            map.put("channelCode", "3");
            HttpUtils.doPost(URL.toubiao.abs(), map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtil.showMessage(e.toString());
                    myProgress.dismiss();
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
                                    // On success the user is marked with memberInvestor "1" both
                                    // in memory and in the "login" preferences. commit writes the
                                    // preference synchronously.
                                    MyApplication.memberInvestor="1";
                                    SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
                                    editor.putString("memberInvestor","1");
                                    editor.commit();

                                    // The numeric data value selects the dialog: 5 shows
                                    // SuccessDialog1, 15 shows SuccessDialog2 and any other value
                                    // shows SuccessDialog. The cast expects data to be a Double.
                                    if ((double) map.get("data") == 5) {
                                        successDialog1 = null;
                                        // Touching outside does not close the dialog and
                                        // keylistener blocks back, so only the dialog's two
                                        // buttons can leave it.
                                        successDialog1 = new SuccessDialog1(InvestDeatilsActivity.this, R.style.dialog);
                                        successDialog1.setCanceledOnTouchOutside(false);
                                        successDialog1.setOnKeyListener(keylistener);
                                        successDialog1.show();
                                    } else if ((double) map.get("data") == 15) {
                                        successDialog2 = null;
                                        successDialog2 = new SuccessDialog2(InvestDeatilsActivity.this, R.style.dialog);
                                        successDialog2.setCanceledOnTouchOutside(false);
                                        successDialog2.setOnKeyListener(keylistener);
                                        successDialog2.show();
                                    } else {
                                        successDialog = null;
                                        successDialog = new SuccessDialog(InvestDeatilsActivity.this, R.style.dialog);
                                        successDialog.setCanceledOnTouchOutside(false);
                                        successDialog.setOnKeyListener(keylistener);
                                        successDialog.show();
                                    }
                                } else {
                                    ToastUtil.showMessage((String) map.get("msg"));
                                }
                                myProgress.dismiss();
                            }
                        });

                    } else {
                        // A non-2xx reply ends in onFailure, which shows the status and dismisses
                        // the progress dialog.
                        onFailure(call, new IOException("HTTP " + response.code()));
                    }
                }
            });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("acctKey", MyApplication.user_key);
            map.put("borrowOrder", id);
            map.put("buyCount", edittext.getText().toString().trim());
            map.put("channelCode", "3");
            map.put("couponCode", code);
            HttpUtils.doPost(URL.toubiao.abs(), map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtil.showMessage(e.toString());
                    myProgress.dismiss();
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
                                    MyApplication.memberInvestor="1";
                                    SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
                                    editor.putString("memberInvestor","1");
                                    editor.commit();
                                    // The coupon just used is dropped from newList, and
                                    // setRecyclerView then selects the next eligible one for the
                                    // same amount.
                                    if (newList.size() != 0) {
                                        for (int i = 0; i < newList.size(); i++) {
                                            if (code.equals(newList.get(i).getCouponCode())) {
                                                newList.remove(i);
                                            }
                                        }
                                        setRecyclerView();
                                    }
                                    if ((double) map.get("data") == 5) {
                                        successDialog1 = null;
                                        successDialog1 = new SuccessDialog1(InvestDeatilsActivity.this, R.style.dialog);
                                        successDialog1.setCanceledOnTouchOutside(false);
                                        successDialog1.setOnKeyListener(keylistener);
                                        successDialog1.show();
                                    } else if ((double) map.get("data") == 15) {
                                        successDialog2 = null;
                                        successDialog2 = new SuccessDialog2(InvestDeatilsActivity.this, R.style.dialog);
                                        successDialog2.setCanceledOnTouchOutside(false);
                                        successDialog2.setOnKeyListener(keylistener);
                                        successDialog2.show();
                                    } else {
                                        successDialog = null;
                                        successDialog = new SuccessDialog(InvestDeatilsActivity.this, R.style.dialog);
                                        successDialog.setCanceledOnTouchOutside(false);
                                        successDialog.setOnKeyListener(keylistener);
                                        successDialog.show();
                                    }

                                } else {
                                    ToastUtil.showMessage((String) map.get("msg"));
                                }
                                myProgress.dismiss();
                            }
                        });

                    } else {
                        onFailure(call, new IOException("HTTP " + response.code()));
                    }
                }
            });
        }

    }

    /**
     * The constructor calls initView before initData, because initData sets listeners on the
     * buttons that initView looks up.
     */
    public class SuccessDialog extends Dialog {

        public SuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initView() {
            // The buttons are stored in the activity's jilu_button and go_button fields rather
            // than in the dialog itself.
            View view = getLayoutInflater().inflate(R.layout.invest_success_dialog, null);
            jilu_button = view.findViewById(R.id.jilu_button);
            go_button = view.findViewById(R.id.go_button);
            setContentView(view);
        }

        private void initData() {
            // The broadcast is sent while the Intent holds only the "closeActivity" action. The
            // same Intent then gets flag_status 1 and an explicit class, so it opens
            // AssetsManagementActivity; the explicit class decides the target, not the action.
            jilu_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction("closeActivity");
                    LocalBroadcastManager.getInstance(InvestDeatilsActivity.this).sendBroadcast(intent);
                    intent.putExtra("flag_status", 1);
                    intent.setClass(InvestDeatilsActivity.this, AssetsManagementActivity.class);
                    startActivity(intent);
                    // This screen finishes and the dialog is dismissed, leaving
                    // AssetsManagementActivity as the next screen.
                    finish();
                    successDialog.dismiss();
                    successDialog = null;
                }
            });
            // Closes the dialog, broadcasts "closeActivity" and finishes this screen without
            // opening another one.
            go_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    successDialog.dismiss();
                    successDialog = null;
                    Intent intent = new Intent();
                    intent.setAction("closeActivity");
                    LocalBroadcastManager.getInstance(InvestDeatilsActivity.this).sendBroadcast(intent);
                    finish();
                }
            });
        }
    }

    /**
     * Same flow as SuccessDialog but with the invest_ten_success_dialog layout and its own button
     * fields; getTouzi shows it when data is 5.
     */
    public class SuccessDialog1 extends Dialog {

        public SuccessDialog1(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initView() {
            View view = getLayoutInflater().inflate(R.layout.invest_ten_success_dialog, null);
            jilu_button1 = view.findViewById(R.id.jilu_button);
            go_button1 = view.findViewById(R.id.go_button);

            setContentView(view);
        }

        private void initData() {
            jilu_button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction("closeActivity");
                    LocalBroadcastManager.getInstance(InvestDeatilsActivity.this).sendBroadcast(intent);
                    intent.putExtra("flag_status", 1);
                    intent.setClass(InvestDeatilsActivity.this, AssetsManagementActivity.class);
                    startActivity(intent);
                    finish();
                    successDialog1.dismiss();
                    successDialog1 = null;
                }
            });
            go_button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    successDialog1.dismiss();
                    successDialog1 = null;
                    Intent intent = new Intent();
                    intent.setAction("closeActivity");
                    LocalBroadcastManager.getInstance(InvestDeatilsActivity.this).sendBroadcast(intent);
                    finish();
                }
            });
        }
    }

    /**
     * Same flow as SuccessDialog but with the invest_tenf_success_dialog layout and its own button
     * fields; getTouzi shows it when data is 15.
     */
    public class SuccessDialog2 extends Dialog {

        public SuccessDialog2(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initView() {
            View view = getLayoutInflater().inflate(R.layout.invest_tenf_success_dialog, null);
            jilu_button2 = view.findViewById(R.id.jilu_button);
            go_button2 = view.findViewById(R.id.go_button);
            setContentView(view);
        }

        private void initData() {
            jilu_button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction("closeActivity");
                    LocalBroadcastManager.getInstance(InvestDeatilsActivity.this).sendBroadcast(intent);
                    intent.putExtra("flag_status", 1);
                    intent.setClass(InvestDeatilsActivity.this, AssetsManagementActivity.class);
                    startActivity(intent);
                    finish();
                    successDialog2.dismiss();
                    successDialog2 = null;
                }
            });
            go_button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    successDialog2.dismiss();
                    successDialog2 = null;
                    Intent intent = new Intent();
                    intent.setAction("closeActivity");
                    LocalBroadcastManager.getInstance(InvestDeatilsActivity.this).sendBroadcast(intent);
                    finish();
                }
            });
        }
    }

    /**
     * Registered by locast; each matching broadcast reloads and reselects coupons, which also
     * reloads the balance.
     */
    public class MyBrocastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("me_resh_message")) {
                getHongbaoList();
            }

        }
    }


}
