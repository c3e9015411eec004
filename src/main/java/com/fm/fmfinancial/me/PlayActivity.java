/*
 * Withdrawal screen: it shows the balance passed in the intent, takes an amount, lists the user's
 * bank cards with one selected, and posts the withdrawal. The card list loads through getBankList
 * when the screen opens and again on each "reshBank" local broadcast, and both network callbacks
 * use runOnUiThread before they touch the adapter or dialogs. An amount above 50000 opens
 * PlayDialog once per activity, unless MyApplication.tixian_falg is set by that dialog's checkbox,
 * which also saves the choice in the "login" preferences. A successful submit shows SuccessDialog,
 * whose button broadcasts "me_resh_message" and closes the screen.
 */
package com.fm.fmfinancial.me;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PlayActivity extends BaseActivity {


    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.true_name_edittext)
    EditText trueNameEdittext;
    @BindView(R.id.free_money_edittext)
    TextView freeMoneyEdittext;
    @BindView(R.id.add_rela)
    RelativeLayout addRela;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.authentication_button)
    Button authenticationButton;
    @BindView(R.id.explain_text)
    TextView explainText;
    @BindView(R.id.textview_1)
    TextView textview1;
    @BindView(R.id.textview_2)
    TextView textview2;
    @BindView(R.id.textview_3)
    TextView textview3;
    @BindView(R.id.textview_4)
    TextView textview4;
    @BindView(R.id.textview_5)
    TextView textview5;
    @BindView(R.id.visible_rela)
    RelativeLayout visibleRela;
    /**
     * Read from the "trueName" extra and passed on to AddBankActivity as "realName".
     */
    private String trueName;
    private MyBrocastReceiver myBrocastReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private PlayBandAdapter bandAdapter;
    private SuccessDialog successDialog;
    private PlayDialog playDialog;
    private CheckBox check;
    /**
     * Set true when a PlayDialog is built; nothing here sets it back to false, so the over-50000
     * prompt shows at most once per activity instance.
     */
    private boolean isFlag;
    private Button button1, button2;
    /**
     * From the "balance" extra and only displayed; the amount entered is not checked against it
     * here.
     */
    private double balance;
    private Button tixian_button;
    private MyProgress myProgress;
    SharedPreferences sharedPreferences;
    /**
     * Toggle state for the explanation panel; starting false, the first tap takes the else branch,
     * hides visibleRela and sets it true.
     */
    private boolean flag = false;

    @Override
    public void initView() {
        super.initView();
        // initData reads the bound view fields, so they must be bound after this layout is set and
        // before initData runs.
        setContentView(R.layout.withdraw_layout);

    }

    private void setTitle() {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        titleText.setText(getString(R.string.tixian_text));
    }


    @Override
    public void initData() {
        super.initData();
        // The same "login" preferences file where PlayDialog's checkbox writes the "tixian" key.
        sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        trueName = getIntent().getStringExtra("trueName");
        // Falls back to 0.00 when the extra is absent.
        balance = getIntent().getDoubleExtra("balance", 0.00);

        // Two decimals, for example a balance of 1234.5 shows as "1234.50".
        freeMoneyEdittext.setText(String.format("%.2f", balance));
        myProgress = new MyProgress(this, R.style.dialog);
        myProgress.setCanceledOnTouchOutside(false);
        // The receiver is registered before the first load, so a "reshBank" sent later still
        // reloads the cards; onDestroy unregisters it.
        locast();
        setTitle();

        trueNameEdittext.requestFocus();
        explainText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//直接设置文本的下划线是否显示
        //设置只能输入数字
        trueNameEdittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_mileage));
        // Runs asynchronously; until a non-empty response arrives, bandAdapter stays null and
        // submitting shows the bind-card message.
        getBankList();

        trueNameEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input, including right after button1 clears the field, returns before
                // parseDouble; so does input that is no number yet, such as ".".
                if (trueNameEdittext.getText().toString().trim().length() == 0) {
                    return;
                }
                // The prompt check is skipped while the user's choice to stop the prompt is in
                // force.
                if (!MyApplication.tixian_falg) {
                    double amount;
                    try {
                        amount = Double.parseDouble(trueNameEdittext.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Strictly greater: 50000 passes silently, while 50000.01 opens the prompt
                    // unless one was shown already.
                    if (amount > 50000) {
                        if (isFlag == false) {
                            playDialog = new PlayDialog(PlayActivity.this, R.style.dialog);
                            playDialog.setCanceledOnTouchOutside(false);
                            playDialog.show();
                        }
                    }

                }
            }
        });
    }


    @OnClick({R.id.leftButton, R.id.authentication_button, R.id.explain_text, R.id.add_rela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                // References are dropped before finish so nothing else in this instance uses them
                // afterwards.
                if (playDialog != null)
                    playDialog = null;
                if (sharedPreferences != null)
                    sharedPreferences = null;
                finish();

                break;

            case R.id.authentication_button:
                // The checks run in this order: amount present, card list loaded, amount at most
                // 1000000. Only then is the progress dialog shown, and submitWithdraw's callbacks
                // dismiss it.
                if (trueNameEdittext.getText().toString().trim().replace(".", "").length() == 0) {
                    ToastUtil.showMessage("请输入提现金额");
                    return;
                }
                if (bandAdapter == null) {
                    ToastUtil.showMessage("请绑定银行卡");
                    return;
                }
                // 1000000 itself is allowed; 1000000.5 is rejected with a toast.
                if (Double.parseDouble(trueNameEdittext.getText().toString().trim()) > 1000000) {
                    ToastUtil.showMessage("单笔提现不能超过100万");
                    return;
                }
                // The progress dialog is shown only once every check has passed.
                myProgress.show();
                submitWithdraw();

                break;

            case R.id.explain_text:
                // Each tap flips the panel between visible and gone and inverts flag to match.
                if (flag){
                    visibleRela.setVisibility(View.VISIBLE);
                    flag =false;
                }else {
                    visibleRela.setVisibility(View.GONE);
                    flag =true;
                }


                break;
            case R.id.add_rela:
                Intent intent = new Intent();
                // The add-card screen gets the account holder's name under a different key than
                // the one this screen received.
                intent.putExtra("realName", trueName);
                intent.setClass(this, AddBankActivity.class);
                startActivity(intent);
                break;

        }

    }

    @Override
    public void locast() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);//实例化
        IntentFilter intentfilter = new IntentFilter();//实例化过滤器并设置要过滤的广播
        intentfilter.addAction("reshBank");
        myBrocastReceiver = new MyBrocastReceiver();
        localBroadcastManager.registerReceiver(myBrocastReceiver, intentfilter);//注册广播
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister only when locast ran, so an activity destroyed before initData does not call
        // into a null manager.
        if (myBrocastReceiver != null)
            localBroadcastManager.unregisterReceiver(myBrocastReceiver);
    }

    public class MyBrocastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits delivery to "reshBank"; the check repeats that before
            // reloading.
            if (intent.getAction().equals("reshBank")) {
                getBankList();
            }
        }

    }

    /**
     * Confirmation shown after a successful withdrawal; its button tells the rest of the app to
     * refresh via "me_resh_message" and then finishes this activity.
     */
    public class SuccessDialog extends Dialog {


        public SuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initView() {
            View view = getLayoutInflater().inflate(R.layout.tixian_success_dialog, null);
            // Assigned to the activity's tixian_button field, so initData can attach the listener
            // once the view exists.
            tixian_button = (Button) view.findViewById(R.id.tixian_button);
            setContentView(view);
        }

        private void initData() {
            tixian_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction("me_resh_message");
                    LocalBroadcastManager.getInstance(PlayActivity.this).sendBroadcast(intent);
                    finish();
                }
            });
        }
    }

    /**
     * 立即提现
     */
    public void submitWithdraw() {
        // Request fields: account key, the trimmed amount text exactly as typed, and the selected
        // card's uuid.
        Map<String, String> map = new HashMap<>();
        map.put("acctKey", MyApplication.user_key);

        map.put("amount", trueNameEdittext.getText().toString().trim());
        // bandAdapter.flag holds the selected card's index, starting at 0 and changed by item taps
        // in getBankList.
        map.put("bankUuid", bandAdapter.list.get(bandAdapter.flag).getUuid());
        // acctKey is left out of the log
        Log.e("www", "{amount=" + map.get("amount") + ", bankUuid=" + map.get("bankUuid") + "}" + "提交数据");
        // Both callbacks end by dismissing the progress dialog opened in onViewClicked.
        HttpUtils.doPost(URL.tixian.abs(), map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showMessage(e.toString());
                myProgress.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once, so it is parsed here and the map is shared
                    // with the UI runnable.
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    Log.e("www",map.toString()+"的点点滴滴多多多多多多");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A response without "success" as a boolean fails at this cast.
                            boolean flag = (boolean) map.get("success");
                            if (flag) {
                                // A fresh dialog is built on each success rather than reusing an
                                // earlier one.
                                successDialog = null;
                                successDialog = new SuccessDialog(PlayActivity.this, R.style.dialog);
                                successDialog.setCanceledOnTouchOutside(false);
                                successDialog.show();
                                // Blocks a single Back press so the user must leave through the
                                // dialog's button.
                                successDialog.setOnKeyListener(keylistener);
                            } else {
                                ToastUtil.showMessage((String) map.get("msg"));
                            }
                            myProgress.dismiss();
                        }
                    });
                } else {
                    // Non-2xx replies take the failure path, so they also get a toast and a
                    // dismissed dialog; a 500, for example, shows "java.io.IOException: HTTP 500".
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }
        });

    }


    /**
     * Consumes the first Back event of a press (repeat count 0); repeats and all other keys go to
     * the dialog's normal handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }

    };

    /**
     * Prompt shown when the amount first exceeds 50000. button1 clears the amount, button2 submits
     * it as the submit button does, and the checkbox turns the prompt off.
     */
    public class PlayDialog extends Dialog {


        public PlayDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initView() {
            // Set during construction, so the watcher's isFlag check sees it before the dialog is
            // even shown.
            isFlag = true;
            View view = getLayoutInflater().inflate(R.layout.withdraw_background_dialog, null);
            check = (CheckBox) view.findViewById(R.id.check);

            button1 = (Button) view.findViewById(R.id.button1);
            button2 = (Button) view.findViewById(R.id.button2);

            setContentView(view);
        }

        private void initData() {

            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text fires afterTextChanged again, which returns at once on the
                    // empty field.
                    trueNameEdittext.setText("");
                    if (playDialog != null) {
                        playDialog.dismiss();
                        playDialog = null;
                    }
                }
            });

            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same checks as the submit button: a bound card and at most 1000000.
                    onViewClicked(authenticationButton);
                    // Runs after the submit checks, so the prompt closes whether or not the
                    // submission started.
                    if (playDialog != null) {
                        playDialog.dismiss();
                        playDialog = null;
                    }
                }
            });
            // Each change is written with commit, which saves synchronously, and mirrored in
            // MyApplication.tixian_falg, which the watcher reads.
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("tixian", true);
                        editor.commit();
                        MyApplication.tixian_falg = true;

                    } else {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("tixian", false);
                        editor.commit();
                        MyApplication.tixian_falg = false;
                    }
                }
            });
        }
    }


    public void getBankList() {
        // The account key and platform type are added to the query string by plain concatenation
        // without encoding.
        HttpUtils.doGet(URL.loadBank.abs() + "?acctKey=" + MyApplication.user_key + "&platformType=1", new Callback() {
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
                            // A reply without "success" as a boolean fails at this cast; a false
                            // one shows the server's "msg".
                            boolean success = (boolean) map.get("success");
                            if (success) {
                                Map<String, Object> data = (Map<String, Object>) map.get("data");
                                List<Map<String, Object>> lists = (List<Map<String, Object>>) data.get("list");

                                // An empty card list changes nothing, so a screen with no cards
                                // keeps a null adapter.
                                if (lists.size() != 0) {
                                    List<NewBank> list = NewBank.mapsToModels(NewBank.class, lists);
                                    // The first load selects index 0. Later loads, such as those
                                    // after "reshBank", replace the existing adapter's list.
                                    if (bandAdapter == null) {
                                        bandAdapter = new PlayBandAdapter(PlayActivity.this, list);
                                        // The first card is selected by default, so submitWithdraw
                                        // always has an index to read.
                                        bandAdapter.flag = 0;
                                        recyclerView.setAdapter(bandAdapter);
                                    } else {
                                        bandAdapter.addAll(list);
                                    }
                                    // The listener is set again on every load; a tap stores the
                                    // position as the selection and redraws the list.
                                    bandAdapter.setOnItemClickListener(new PlayBandAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, final int position) {
                                            bandAdapter.flag = position;
                                            bandAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            } else {
                                // The server's message is shown as is; the existing list stays
                                // unchanged.
                                ToastUtil.showMessage((String) map.get("msg"));
                            }


                        }
                    });

                }
            }
        });
    }

}
