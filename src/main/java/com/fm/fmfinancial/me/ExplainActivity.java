/*
 * Lets the user type a recharge amount and hands it, as text, to ChongWebviewActivity under the
 * extra key "number". initData reads the balance extra and registers a local receiver that closes
 * the screen on the "chongzhi_close" action. It also watches the amount field. The first time an
 * amount above 5000 is typed, a RechargeDialog offers to clear it or to continue, and its checkbox
 * stores a preference plus a shared flag that suppresses the dialog. The confirm button sends the
 * amount directly, and the explanation link toggles a help panel.
 */
package com.fm.fmfinancial.me;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.fm.fmfinancial.utils.ToastUtil;

/**
 * 充值
 */

public class ExplainActivity extends BaseActivity {
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.true_name_edittext)
    EditText trueNameEdittext;
    @BindView(R.id.free_money_edittext)
    TextView freeMoneyEdittext;
    @BindView(R.id.explain_text)
    TextView explainText;
    @BindView(R.id.visible_rela)
    RelativeLayout visibleRela;
    @BindView(R.id.textview_1)
    TextView textview1;
    @BindView(R.id.textview_2)
    TextView textview2;
    @BindView(R.id.textview_3)
    TextView textview3;
    @BindView(R.id.textview_4)
    TextView textview4;
    @BindView(R.id.leftButton)
    Button leftButton;

    /**
     * Read from the launching Intent; it is 0 when the extra is missing.
     */
    private double balance;

    private RechargeDialog rechargeDialog;
    private CheckBox check;
    private Button button1;
    private Button button2;
    /**
     * Toggled by the explanation link; it starts false, so the first tap hides visibleRela and the
     * next tap shows it again.
     */
    private boolean flag = false;
    SharedPreferences sharedPreferences;
    /**
     * Set to true when a RechargeDialog is built and never reset here, so the large-amount dialog
     * appears at most once per screen instance.
     */
    private boolean isFlag;
    private LocalBroadcastManager localBroadcastManager;
    private MyBrocastReceiver myBrocastReceiver;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.recharge_layout);
    }

    private void setTitle() {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        titleText.setText(getString(R.string.chongzhi_text));
    }

    @Override
    public void locast() {

    }

    /**
     * Called from initData; the receiver stays registered until onDestroy removes it.
     */
    public void locasts() {
        localBroadcastManager = LocalBroadcastManager.getInstance(ExplainActivity.this);
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("chongzhi_close");
        myBrocastReceiver = new MyBrocastReceiver();
        localBroadcastManager.registerReceiver(myBrocastReceiver, intentfilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregistering when locasts never ran and no receiver exists.
        if (myBrocastReceiver != null) {
            localBroadcastManager.unregisterReceiver(myBrocastReceiver);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Opened before any dialog can exist, because the checkbox listener writes through this
        // field.
        sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        locasts();
        balance = getIntent().getDoubleExtra("balance", 0);
        setTitle();
        freeMoneyEdittext.setText(String.format("%.2f", balance));
        explainText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Brings up a numeric keyboard with a decimal point; the field can still hold text such as
        // "." that parseDouble rejects.
        trueNameEdittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        trueNameEdittext.requestFocus();
        trueNameEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only on non-blank text, so clearing the field never triggers the check.
                if (trueNameEdittext.getText().toString().trim().length() != 0) {
                    // While MyApplication.chongzhi_falg is true, which the dialog's checkbox sets,
                    // no large-amount prompt is shown.
                    if (!MyApplication.chongzhi_falg) {
                        double amount;
                        try {
                            amount = Double.parseDouble(trueNameEdittext.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            // incomplete input such as "."
                            return;
                        }
                        // The threshold is strict: 5000 passes silently, while 5000.01 brings up
                        // the dialog if none was shown yet.
                        if (amount > 5000) {

                            if (!isFlag) {
                                // The dialog's initView sets isFlag, which blocks any later prompt
                                // on this screen.
                                rechargeDialog = new RechargeDialog(ExplainActivity.this, R.style.dialog);
                                // Taps outside the dialog leave it open; its two buttons dismiss
                                // it.
                                rechargeDialog.setCanceledOnTouchOutside(false);
                                rechargeDialog.show();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 充值
     */
    public class RechargeDialog extends Dialog {
        /**
         * Inflates the dialog's layout and wires its buttons in the constructor, so the activity
         * fields check, button1 and button2 point at this dialog's views.
         */
        public RechargeDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initView() {
            isFlag = true;
            View view = getLayoutInflater().inflate(R.layout.recharge_background_dialog, null);
            check = (CheckBox) view.findViewById(R.id.check);
            button1 = (Button) view.findViewById(R.id.button1);
            button2 = (Button) view.findViewById(R.id.button2);
            setContentView(view);

        }

        private void initData() {
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the amount runs afterTextChanged with empty text, which the watcher
                    // ignores.
                    trueNameEdittext.setText("");
                    if (rechargeDialog != null) {
                        rechargeDialog.dismiss();
                        rechargeDialog = null;
                    }

                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Same hand-off as the confirm button: the trimmed text goes under "number".
                    intent.putExtra("number", trueNameEdittext.getText().toString().trim());
                    intent.setClass(ExplainActivity.this, ChongWebviewActivity.class);
                    startActivity(intent);
                    if (rechargeDialog != null) {
                        rechargeDialog.dismiss();
                        rechargeDialog = null;
                    }
                }
            });

            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Records the choice both in the "chongzhi" preference and in the in-memory
                    // flag that afterTextChanged checks; commit writes synchronously.
                    if (b) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("chongzhi", true);
                        editor.commit();
                        MyApplication.chongzhi_falg = true;
                    } else {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("chongzhi", false);
                        editor.commit();
                        MyApplication.chongzhi_falg = false;
                    }

                }
            });
        }
    }

    @OnClick({R.id.leftButton, R.id.authentication_button, R.id.explain_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                if (rechargeDialog != null) {
                    rechargeDialog = null;
                }

                if (sharedPreferences != null) {
                    sharedPreferences = null;
                }
                finish();
                break;
            case R.id.authentication_button:
                // Only emptiness is checked here; the text goes on as typed, without parsing and
                // without the 5000 threshold.
                if (trueNameEdittext.getText().toString().trim().length() == 0) {
                    ToastUtil.showMessage("请输入充值金额");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("number", trueNameEdittext.getText().toString().trim());
                    intent.setClass(ExplainActivity.this, ChongWebviewActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.explain_text:
                if (flag) {
                    visibleRela.setVisibility(View.VISIBLE);
                    flag = false;
                } else {
                    visibleRela.setVisibility(View.GONE);
                    flag = true;

                }
                break;
        }
    }

    public class MyBrocastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter holds only this action; receiving it finishes the screen.
            if (intent.getAction().equals("chongzhi_close")) {
                finish();
            }
        }
    }
}
