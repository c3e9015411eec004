/*
 * Shows the account's security status in four rows (real-name check, phone, bank card, password)
 * and routes taps on them to other screens. initData fills the header and rows from intent extras
 * and starts an HTTP fetch of the bank list, which updates the card row on the UI thread. It also
 * registers a local receiver so that a "reshBanks" broadcast refetches the list; onDestroy
 * unregisters it. realName, where null means not yet verified, and the card row's text, which the
 * fetch fills, decide which taps open AuthenticationActivity or AddBankActivity.
 */
package com.fm.fmfinancial.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.base.BaseActivity;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.user.UpdatePasswordActivity;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;
import com.fm.fmfinancial.view.MyProgress;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SafetyCertificateActivity extends BaseActivity{
    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.rela1_imageview1)
    ImageView rela1Imageview1;
    @BindView(R.id.rela1_textview2)
    TextView rela1Textview2;
    @BindView(R.id.rela1_imageview2)
    ImageView rela1Imageview2;
    @BindView(R.id.rela1)
    RelativeLayout rela1;
    @BindView(R.id.rela2_textview2)
    TextView rela2Textview2;

    @BindView(R.id.rela2)
    RelativeLayout rela2;
    @BindView(R.id.rela3_imageview1)
    ImageView rela3Imageview1;
    @BindView(R.id.rela3_textview2)
    TextView rela3Textview2;
    @BindView(R.id.rela3_imageview2)
    ImageView rela3Imageview2;
    @BindView(R.id.rela3)
    RelativeLayout rela3;
    @BindView(R.id.rela4)
    RelativeLayout rela4;

    /**
     * Read from the "trueName" extra. Null means unverified and gates both the rela1 and rela3
     * taps.
     */
    private String realName;
    private String realCard;
    private String phone;
    private List<NewBank> list;
    private int flag;
    private MyProgress myProgress;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_safety_certificate);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle();
        locasts();
        locast();


    }

    @Override
    public void locast() {
        super.locast();
    }

    private LocalBroadcastManager localBroadcastManager;
    private MyBrocastReceiver myBrocastReceiver;
    /**
     * Registers with the local broadcast manager, so only in-process "reshBanks" broadcasts reach
     * the receiver. It must stay paired with the unregister in onDestroy.
     */
    public void locasts() {

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("reshBanks");
        myBrocastReceiver = new MyBrocastReceiver();
        localBroadcastManager.registerReceiver(myBrocastReceiver,intentfilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregistering when locasts never ran and no receiver was created.
        if (myBrocastReceiver != null) {
            localBroadcastManager.unregisterReceiver(myBrocastReceiver);
        }
    }

    /**
     * Besides the header, reads the trueName, trueCard and phone extras and starts the bank fetch.
     * With a name, the row shows name and card separated by two spaces, so "A" and "123" give "A
     * 123". A null trueCard next to a name prints "null". Without a name, the row shows the
     * unverified icon and its arrow.
     */
    public void setTitle() {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        titleText.setText(getString(R.string.me_onclik_text5));
        realName = getIntent().getStringExtra("trueName");
        realCard = getIntent().getStringExtra("trueCard");
        phone = getIntent().getStringExtra("phone");
        rela2Textview2.setText(phone);
        myProgress = new MyProgress(this, R.style.dialog);
        myProgress.setCanceledOnTouchOutside(false);
        getBankList();

        if (realName == null) {
            rela1Imageview2.setVisibility(View.VISIBLE);
            rela1Imageview1.setImageResource(R.mipmap.aq_weirenzheng);
        } else {
            rela1Textview2.setText(realName + "  " + realCard);
        }

    }

    /**
     * Dispatches on view id. rela1 opens AuthenticationActivity with flag 0 only while unverified,
     * so a verified tap does nothing. rela2_imageview2 shows a toast about contacting customer
     * service. rela3 needs verification. rela4 always opens UpdatePasswordActivity, and the back
     * button finishes.
     */
    @OnClick({R.id.leftButton, R.id.rela1, R.id.rela2, R.id.rela3, R.id.rela4,R.id.rela2_imageview2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela1:
                if (realName == null) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", 0);
                    intent.setClass(this, AuthenticationActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rela2_imageview2:
                ToastUtil.showMessage("修改手机号请联系客服");
            break;
            case R.id.rela3:
                if (realName == null) {
                    ToastUtil.showMessage("请认证");
                } else {
                    // The card row's text acts as the has-card test. Once the fetch writes a card
                    // number of 15 or more characters, such as a 16-digit one, taps stop opening
                    // AddBankActivity; any shorter text lets the user add a card.
                    if (rela3Textview2.getText().toString().trim().length() < 15) {
                        Intent intent = new Intent();
                        intent.putExtra("realName", realName);
                        intent.setClass(this, AddBankActivity.class);
                        startActivity(intent);
                    }

                }
                break;
            case R.id.rela4:
                Intent intent = new Intent();
                intent.setClass(this, UpdatePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.leftButton:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the bank list for MyApplication.user_key with platformType=1. Failures show the
     * exception text as a toast, and non-2xx responses are ignored. The body is read and parsed
     * inside the callback. All view changes are posted with runOnUiThread because Android views
     * may only be changed on the UI thread.
     */
    public void getBankList() {

        HttpUtils.doGet(URL.loadBank.abs() + "?acctKey=" + MyApplication.user_key + "&platformType=1", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ToastUtil.showMessage(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The cast unboxes, so a response without a boolean "success" value
                            // throws here, on the UI thread.
                            boolean success = (boolean) map.get("success");
                            if (success) {
                                Map<String, Object> data = (Map<String, Object>) map.get("data");
                                List<Map<String, Object>> lists = (List<Map<String, Object>>) data.get("list");
                                if (lists.size() == 0) {

                                    list = new ArrayList<>();

                                } else {
                                    // Only the first card is shown. Its number replaces the row
                                    // text that the rela3 tap checks.
                                    List<NewBank> banks = NewBank.mapsToModels(NewBank.class, lists);
                                    rela3Imageview1.setImageResource(R.mipmap.aq_renzheng);
                                    rela3Textview2.setText(banks.get(0).getBankCardNo());

                                }
                            } else {
                                // A false success marks the card row unverified but leaves its
                                // text as it was.
                                list = new ArrayList<>();
                                if (list.size() == 0) {
                                    rela3Imageview1.setImageResource(R.mipmap.aq_weirenzheng);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Refetches the bank list on every "reshBanks" broadcast, so whoever sends that action
     * refreshes the card row.
     */
    public class MyBrocastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("reshBanks")) {
                getBankList();
            }
        }
    }
}
