/*
 * Runs an interest calculator and shows one featured product next to it. initData shows a progress
 * dialog, starts the product request, sets up the title bar and attaches watchers to the three
 * fields. Typing an amount, an annual percent rate and a day count then recomputes the interest
 * and the principal plus interest through count and getDecimal. getProductList parses the JSON
 * reply, may filter products depending on MyApplication.memberInvestor, keeps only the first
 * remaining one and fills the three product views. The dialog is dismissed on the failure, empty
 * and success branches.
 */
package com.fm.fmfinancial.find;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.base.BaseActivity;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.home.NewProduct;
import com.fm.fmfinancial.home.ProductDetailsActivity;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;
import com.fm.fmfinancial.view.MyProgress;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 模拟收益
 */

public class SimulateActivity extends BaseActivity {

    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.edittext1)
    EditText edittext1;
    @BindView(R.id.edittext2)
    EditText edittext2;
    @BindView(R.id.edittext3)
    EditText edittext3;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.shouyi_money)
    TextView shouyiMoney;
    @BindView(R.id.textview_1)
    TextView textview_1;
    @BindView(R.id.textview_2)
    TextView textview_2;
    @BindView(R.id.textview_3)
    TextView textview_3;
    @BindView(R.id.look_button)
    Button lookButton;
    /**
     * Created in initData before getProductList runs and dismissed by that method's callbacks, so
     * it must exist before the request is made.
     */
    private MyProgress myProgress;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_simulate);


    }

    @Override
    public void initData() {
        super.initData();
        // Tapping outside cannot close the dialog, so it stays up until one of getProductList's
        // branches dismisses it.
        myProgress=new MyProgress(this,R.style.dialog);
        myProgress.setCanceledOnTouchOutside(false);
        myProgress.show();
       getProductList();
        setTitle();
        // Decimal number input blocks letters, but a lone "." can still be typed, which is why
        // parsing in the watchers is guarded.
        edittext1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edittext2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edittext3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The three watchers are identical so that editing any one field recomputes; nothing is
        // shown until all three fields are non-empty numbers.
        edittext1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three trimmed fields must be non-empty. Clearing any field therefore leaves
                // the last shown results untouched instead of attempting a parse.
                if (edittext1.getText().toString().trim().length() != 0 && edittext2.getText().toString().trim().length() != 0 && edittext3.getText().toString().trim().length() != 0) {
                    double lixi;
                    try {
                        // The rate field holds a percent, so it is divided by 100. Amount 10000,
                        // rate 5 and 90 days give count(10000, 0.05, 90) = 10000 * 0.05 / 360 * 90
                        // = 125.
                        lixi = count(Double.valueOf(edittext1.getText().toString().trim()), Double.valueOf(edittext2.getText().toString().trim()) / 100, Double.valueOf(edittext3.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        // An unparsable value such as "." returns without changing either result
                        // view.
                        return;
                    }
                    shouyiMoney.setText(String.format("%.2f", getDecimal(lixi)));
                   // The second view shows principal plus interest, so the example above displays
                   // 125.00 and 10125.00. String.format uses the default locale, so the decimal
                   // separator follows the device settings.
                   textview2.setText(String.format("%.2f", getDecimal(lixi + Double.valueOf(edittext1.getText().toString().trim()))));
                }
            }

        });
        edittext2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edittext1.getText().toString().trim().length() != 0 && edittext2.getText().toString().trim().length() != 0 && edittext3.getText().toString().trim().length() != 0) {
                    double lixi;
                    try {
                        lixi = count(Double.valueOf(edittext1.getText().toString().trim()), Double.valueOf(edittext2.getText().toString().trim()) / 100, Double.valueOf(edittext3.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    shouyiMoney.setText(String.format("%.2f", getDecimal(lixi)));
                    textview2.setText(String.format("%.2f", getDecimal(lixi + Double.valueOf(edittext1.getText().toString().trim()))));
                }
            }

        });
        edittext3.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edittext1.getText().toString().trim().length() != 0 && edittext2.getText().toString().trim().length() != 0 && edittext3.getText().toString().trim().length() != 0) {
                    double lixi;
                    try {
                        lixi = count(Double.valueOf(edittext1.getText().toString().trim()), Double.valueOf(edittext2.getText().toString().trim()) / 100, Double.valueOf(edittext3.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    shouyiMoney.setText(String.format("%.2f", getDecimal(lixi)));
                    textview2.setText(String.format("%.2f", getDecimal(lixi + Double.valueOf(edittext1.getText().toString().trim()))));
                }
            }

        });
    }

    //计算利息
    public double count(double money, double rate, double day) {
        // Simple interest on a 360-day year: the amount times the annual rate divided by 360 gives
        // daily interest, which is multiplied by the day count. Because day is a double,
        // fractional days are accepted.
        return money * rate / 360 * day;
    }

    //保留两位小数
    @TargetApi(Build.VERSION_CODES.N)
    public double getDecimal(double num) {

        // new BigDecimal(num) takes the exact binary value of the double, and HALF_UP works on
        // those exact digits. For example, 1.005 is stored slightly below 1.005, so it becomes 1.0
        // rather than 1.01. NaN maps to 0 because BigDecimal cannot represent it.
        return Double.isNaN(num) ? 0 : new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setTitle() {
        // Turns the shared left button into a visible back button. onViewClicked closes the screen
        // when it is pressed.
        leftButton.setBackgroundResource(R.mipmap.back);
        leftButton.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.simulate_earnings));
    }
    @OnClick({R.id.leftButton,R.id.look_button})
    public void onViewClicked(View view) {
        // Only the back button has a case. A look_button click routed here by the binder falls to
        // default and does nothing, and after the product list loads, getProductList replaces that
        // button's listener anyway.
        switch (view.getId()) {
            case R.id.leftButton:
                finish();
                break;

            default:
                break;
        }
    }
    public void getProductList() {
        // Requests one page of products with a page size of 10. The callbacks below are the only
        // places the progress dialog is dismissed.
        HttpUtils.doGet(URL.loadProductList.abs() + "?pageSize=10", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
               // Also reached from onResponse for non-success status codes, so network errors and
               // HTTP errors both show a toast and close the dialog.
               ToastUtil.showMessage(e.toString());
                myProgress.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read to a string on the callback's thread. Only the parsed map
                    // is passed to runOnUiThread, because views may be touched only on the UI
                    // thread.
                    final Map<String, Object> map = JsonHelper.stringToMap(response.body().string());

                    SimulateActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The reply must carry a boolean "success" and, when it is true, a
                            // "data" map holding a "list" of product maps. When it is false,
                            // "errorDesc" is shown instead.
                            boolean flag = (boolean) map.get("success");
                            if (flag) {
                                Map<String, Object> listm = (Map<String, Object>) map.get("data");
                                List<Map<String, Object>> listmap = (List<Map<String, Object>>) listm.get("list");
                                if (listmap.size() == 0) {
                                    ToastUtil.showMessage("暂无数据");
                                } else {
                                    List<NewProduct> list = NewProduct.mapsToModels(NewProduct.class, listmap);
                                    List<NewProduct> newList = new ArrayList<>();
                                    newList.addAll(list);
                                    // The loop reads the original list while removing from the
                                    // copy newList, so removals do not shift the indices being
                                    // read. When memberInvestor is "1", products whose
                                    // borrowStatus is "4" and borrowNewhand is "1" are dropped;
                                    // otherwise nothing is removed.
                                    for (int i = 0; i < list.size(); i++) {
                                        NewProduct newproduct = list.get(i);
                                        if (MyApplication.memberInvestor.equals("1")) {
                                            if (newproduct.getBorrowStatus().equals("4")
                                                    && newproduct.getBorrowNewhand().equals("1")) {
                                                newList.remove(newproduct);
                                            }
                                        }
                                    }
                                  final List<NewProduct> newLists=new ArrayList<>();

                                    // The loop stops at index 1, so newLists holds at most the
                                    // first remaining product. For example, 10 products with 3
                                    // filtered out leave only the first of the other 7.
                                    for (int i = 0; i < newList.size(); i++) {
                                        if (i == 1) {
                                            break;
                                        }
                                        newLists.add(newList.get(i));
                                    }
                                    // Reached when every product was filtered out. This branch
                                    // dismisses the dialog itself because it returns before the
                                    // shared dismiss at the end of run.
                                    if (newLists.isEmpty()) {
                                        ToastUtil.showMessage("暂无数据");
                                        myProgress.dismiss();
                                        return;
                                    }
                                    final NewProduct product=newLists.get(0);
                                    textview_1.setText(product.getBorrowName());
                                    // The rate is shown with two decimal places between a label
                                    // and a percent sign. The day count is appended as received.
                                    textview_2.setText("年化收益率:"+String.format("%.2f",product.getBorrowRate())+"%");
                                    textview_3.setText("出借期限:"+product.getBorrowDay()+"天");

                                    // Replaces the debounced listener the binder attached. From
                                    // now on a click opens ProductDetailsActivity, passing the
                                    // product's borrowOrder under the "id" extra.
                                    lookButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent();
                                            intent.putExtra("id", newLists.get(0).getBorrowOrder());
                                            intent.setClass(SimulateActivity.this, ProductDetailsActivity.class);
                                            startActivity(intent);
                                        }
                                    });



                                }
                            } else {
                                ToastUtil.showMessage("" + map.get("errorDesc"));
                            }
                            // Reached after an empty list, a false success flag or a displayed
                            // product, so the dialog closes in each of these cases.
                            myProgress.dismiss();

                        }
                    });


                } else {
                    // Any status outside 200–299 becomes an IOException carrying the code, so it
                    // takes the same toast-and-dismiss path as a network failure.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }

            }

        });
    }

}
