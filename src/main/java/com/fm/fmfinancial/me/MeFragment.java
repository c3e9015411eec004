/*
 * Shows the signed-in user's account summary on the "me" screen and routes taps on its rows to
 * other screens. On attach the host activity is stored. Once that activity exists, a profile load
 * starts if a key is already held, and a local broadcast receiver is registered. getUserInfo
 * fetches the profile over HTTP, caches status fields in SharedPreferences and in MyApplication
 * statics, then fills the bound views on the UI thread. Broadcasts for login, logout, balance and
 * status changes either reload the profile or patch views in place. The click handler reads the
 * cached user and statuses to pick which screen to open.
 */
package com.fm.fmfinancial.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fm.fmfinancial.Main1Activity;
import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.me.hongbao.CouponActivity;
import com.fm.fmfinancial.me.invite.InviteActivity;
import com.fm.fmfinancial.user.LoginActivity;
import com.fm.fmfinancial.user.RegisterActivity;
import com.fm.fmfinancial.utils.CheckLogin;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;
import com.fm.fmfinancial.view.MyProgress;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MeFragment extends Fragment {


    @BindView(R.id.user_vi_imageview)
    ImageView userViImageview;
    @BindView(R.id.user_vi_text)
    TextView userViText;

    Unbinder unbinder;
    @BindView(R.id.scrolview)
    ScrollView scrolview;
    /**
     * Set in onAttach and used as the Context for intents, preferences, dialogs and the broadcast
     * manager, so every method below assumes it is already attached.
     */
    Activity activity;//主Activity
    private LocalBroadcastManager localBrocast;//拿到广播管理者
    private MyBrocastReceiver mybrocast;//广播接收者
    private ImageView open_imageview;
    private ImageView cancle_dialog;
    @BindView(R.id.user_rela2_sum_text)
    TextView userRela2SumText;
    @BindView(R.id.user_rela3_free1_text)
    TextView userRela3Free1Text;
    @BindView(R.id.hongbao_textview1)
    TextView hongbaoTextview1;
    @BindView(R.id.xi_textview1)
    TextView xiTextview1;

    @BindView(R.id.user_phone_text)
    TextView userPhoneText;
    /**
     * Starts as "" so no open-account dialog appears on an ordinary load. The "refresh" broadcast
     * sets it from the intent's "flag" extra, and getUserInfo sets it to null after showing the
     * dialog.
     */
    private String regist_result = "";
    private OpenDialog openDialog;
    /**
     * Shown before a load started from onActivityCreated or "me_resh" and dismissed at the end of
     * the UI runnable or in onFailure.
     */
    public MyProgress myProgress;
    private String user_phone;
    /**
     * Available balance from the last profile load, reduced in place by "reshBalance" broadcasts
     * and passed as an extra to the recharge and withdraw screens.
     */
    private double balance;
    private String user_key;
    /**
     * Profile from the last successful load, or null before one and after logout. The click
     * handler checks it for null before adding extras taken from it.
     */
    private NewUser user;
    @BindView(R.id.rela1)
    RelativeLayout rela1;
    @BindView(R.id.rela2)
    RelativeLayout rela2;

    @BindView(R.id.rela_all)
    RelativeLayout relaAll;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialogRela;

    private Button register_button;
    private Button login_button;
    /**
     * Only dismissed and cleared here, by the handler and by its own login button.
     */
    private Mydialog mydialog;
    /**
     * The no-argument constructor binds to the Looper of the thread that creates the fragment.
     * Message 1 is sent by the register button of Mydialog and opens RegisterActivity before
     * dropping the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //创建意图对象
                Intent intent = new Intent();
                //设置要跳转到的目标页面
                intent.setClass(getActivity(), RegisterActivity.class);
                //启动Activity
                startActivity(intent);
                mydialog.dismiss();
                mydialog = null;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the fragment's lifetime, and onActivityCreated casts it to Main1Activity, so
        // the host must be that class or the cast throws.
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must happen before onActivityCreated, which touches dialogRela and, through
        // getUserInfo, the other bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //检查登录状态
        if (!CheckLogin.isLoggedIn(activity)) {
            dialogRela.setVisibility(View.VISIBLE);
            dialogRela.setClickable(true);
        }
        Main1Activity main1 = (Main1Activity) activity;
        // The progress dialog is created before any load so that getUserInfo and the receiver can
        // always show or dismiss it.
        myProgress = new MyProgress(activity, R.style.dialog);
        myProgress.setCanceledOnTouchOutside(false);
        // Only when a key is already held from an earlier login does the screen load the profile
        // immediately; otherwise it waits for the "refresh" broadcast to supply one.
        if (!MyApplication.user_key.equals("")) {
            user_key = MyApplication.user_key;
            myProgress.show();
            getUserInfo();
        }
        // Registered on every view creation, which pairs with the unregister in onDestroyView.
        locast();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound view fields back to null here, which is why getUserInfo
        // checks userPhoneText before touching views. The receiver belongs to this view too; the
        // next view registers its own.
        unbinder.unbind();
        localBrocast.unregisterReceiver(mybrocast);
    }


    //登录
    @OnClick(R.id.login_rela)
    public void onViewClicked() {
        // Only opens login when no user is logged in; a tap while logged in does nothing.
        if (!CheckLogin.isLoggedIn(activity)) {
            //创建意图对象
            Intent intent = new Intent();
            //设置要跳转到的目标页面
            intent.setClass(getActivity(), LoginActivity.class);
            //启动Activity
            startActivity(intent);
            //页面跳转的时候需要执行一个动画
            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    /**
     * Issues a GET with the account key as the acctKey query parameter. The OkHttp callbacks run
     * off the main thread, so the body is read and parsed there and all view and MyApplication
     * updates are posted to the UI thread. Called from onActivityCreated and from the "refresh",
     * "me_resh" and "me_resh_message" broadcasts; each needs user_key set first.
     */
    public void getUserInfo() {
        HttpUtils.doGet(URL.loginUserInfo.abs()+"?acctKey=" + user_key, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        myProgress.dismiss();
                        ToastUtil.showMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-successful HTTP status is handled as a failure.
                        if (response.isSuccessful()) {
                            // The body can be read only once, so it is turned into a String here,
                            // before switching threads, and the parsed map is captured by the
                            // runnable.
                            final String json = response.body().string();
                            final Map<String, Object> map = JsonHelper
                                    .stringToMap(json);
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    // The "success" entry is unboxed directly, so a response
                                    // missing it or holding a non-boolean throws rather than
                                    // reaching the error toast.
                                    boolean success = (boolean) map.get("success");
                                    if (success) {
                                        Map<String, Object> maps = (Map<String, Object>) map.get("data");
                                        user = NewUser.mapToModel(NewUser.class, maps);
                                        // The statuses are written to the "login" preferences and
                                        // mirrored into MyApplication statics. The click handler
                                        // reads MyApplication.openaccount and authorization to
                                        // route recharge, withdraw and bank-card taps.
                                        SharedPreferences sharedPreferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        // Both status fields arrive as strings and are parsed with
                                        // Integer.parseInt, so a non-numeric value throws
                                        // NumberFormatException inside the runnable.
                                        editor.putInt("authorization", Integer.parseInt(user.getOpenAuthStatus()));
                                        editor.putInt("openaccount", Integer.parseInt(user.getOpenAcctStatus()));
                                        editor.putString("memberInvestor", user.getMemberInvestor());
                                        editor.putString("phoneCode",user.getInvitationCode());
                                        editor.putString("phone",user.getMobile());
                                        editor.commit();
                                        MyApplication.phone=user.getMobile();
                                        MyApplication.openaccount = Integer.parseInt(user.getOpenAcctStatus());
                                        MyApplication.authorization = Integer.parseInt(user.getOpenAuthStatus());
                                        //邀请码
                                        MyApplication.phoneCode=user.getInvitationCode();
                                        MyApplication.memberInvestor =user.getMemberInvestor();
                                        // userPhoneText is null once the view has been unbound, so
                                        // this guard skips every view update when the response
                                        // arrives after onDestroyView, while the preferences and
                                        // statics above are still saved.
                                        if (userPhoneText != null) {
                                            userPhoneText.setText(user.getMobile());
                                            // The open-account row rela2 is shown for any status
                                            // other than 1, for example 0 or 2, and hidden only
                                            // when the status is exactly 1.
                                            if (Integer.parseInt(user.getOpenAcctStatus()) != 1) {
                                                rela2.setVisibility(View.VISIBLE);
                                            } else {
                                                rela2.setVisibility(View.GONE);
                                            }
                                            //等级
                                            userViImageview.setVisibility(View.VISIBLE);
                                            userViText.setVisibility(View.VISIBLE);
                                            // Level "1" shows the lv1 icon and the plain label. "2"
                                            // is VIP, and any other value, including a missing
                                            // one, is treated as SVIP.
                                            if (user.getMemberLevel().equals("1")) {
                                                userViImageview.setImageResource(R.mipmap.lv1);
                                                userViText.setText("会员");
                                            } else if (user.getMemberLevel().equals("2")) {
                                                userViImageview.setImageResource(R.mipmap.lv2);
                                                userViText.setText("VIP");
                                            } else {
                                                userViImageview.setImageResource(R.mipmap.lv3);
                                                userViText.setText("SVIP");
                                            }
                                            balance = user.getBalance();
                                            //总资金
                                            userRela2SumText.setText(String.format("%.2f", user.getTotalBlance()));
                                            userRela3Free1Text.setText(String.format("%.2f", user.getBalance()));
                                            //红包
                                            hongbaoTextview1.setText(String.format("%.2f", user.getTotalCouponMoney()));
                                            xiTextview1.setText(user.getTotalInterestCoupons() + "");

                                            // The open-account dialog is shown only on the load
                                            // right after a "refresh" broadcast whose flag was
                                            // "regist", and only while openaccount is not 1.
                                            if (regist_result != null && regist_result.equals("regist")&&MyApplication.openaccount != 1) {
                                                openDialog = null;
                                                if (openDialog == null) {
                                                    openDialog = new OpenDialog(activity, R.style.dialog);
                                                    openDialog.setCanceledOnTouchOutside(false);
                                                    openDialog.show();
                                                }
                                                regist_result = null;
                                            }
                                        }
                                    } else {

                                        // A reply with success false shows a network-error toast,
                                        // and the progress dialog is still dismissed below.
                                        ToastUtil.showMessage("网络错误");
                                    }
                                    myProgress.dismiss();
                                }
                            });
                        } else {
                            // Routing a bad status through onFailure keeps one path for dismissing
                            // progress and toasting, with a message such as "HTTP 500".
                            onFailure(call, new IOException("HTTP " + response.code()));
                        }
                    }
                }
        );
    }


    /**
     * Creates the receiver and registers it with the app-local broadcast manager for the listed
     * actions. The same mybrocast instance is the one unregistered later, so this must run before
     * any teardown callback.
     */
    public void locast() {

        //1.得到LocalbrocastManager核心管理者,管理广播类
        localBrocast = LocalBroadcastManager.getInstance(activity);
        //2.实例化广播receiver,实例化后才能注册广播。
        mybrocast = new MyBrocastReceiver();
        //3.添加广播事件
        /**
         * refresh:登陆后广播事件
         * reshMe：退出登陆广播事件
         * reshRela：刷新开立状态
         * reshBalance：刷新余额
         */
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("refresh");
        intentfilter.addAction("reshMe");
        intentfilter.addAction("reshRela");
        intentfilter.addAction("resh");
        intentfilter.addAction("reshBalance");
        intentfilter.addAction("me_resh");
        intentfilter.addAction("me_resh_message");
        //4.注册广播
        localBrocast.registerReceiver(mybrocast, intentfilter);
    }

    //广播监听
    public class MyBrocastReceiver extends BroadcastReceiver {

        /**
         * Runs on the main thread, so it updates views directly. The branches need the view bound,
         * since they touch bound fields without null checks.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //根据action区分是哪个广播
            if (intent.getAction().equals("refresh")) {
                // Login hides the overlay. It then takes the key from the "data" bundle, which
                // must be present, stores it in both the field and MyApplication, and reloads the
                // profile.
                dialogRela.setClickable(false);
                dialogRela.setVisibility(View.GONE);
                // Read later by getUserInfo to decide whether to offer the open-account dialog.
                regist_result = intent.getStringExtra("flag");
                Bundle bundle = intent.getBundleExtra("data");
                user_key = bundle.getString("user_key");
                MyApplication.user_key = user_key;
                getUserInfo();
            } else if (intent.getAction().equals("reshMe")) {
                // Logout resets the views and forgets the user, so the rows open as before a login.
                user = null;
                // The overlay is shown again and made clickable, matching the state
                // onActivityCreated sets when no user is logged in.
                userPhoneText.setText("未登录");
                userViText.setVisibility(View.INVISIBLE);
                userViImageview.setVisibility(View.INVISIBLE);
                userRela2SumText.setText("");
                userRela3Free1Text.setText("");
                hongbaoTextview1.setText("0");
                xiTextview1.setText("0");
                dialogRela.setVisibility(View.VISIBLE);
                dialogRela.setClickable(true);
            } else if (intent.getAction().equals("reshRela")) {
                // Only hides the row. A status other than 1 leaves rela2 as it was.
                if (MyApplication.openaccount == 1) {
                    rela2.setVisibility(View.GONE);
                }
            } else if (intent.getAction().equals("reshBalance")) {
                // The extra is the amount spent, subtracted from the cached balance. For example,
                // 100.00 minus "30.5" displays 69.50. The server is not queried.
                String balance1 = intent.getStringExtra("balance");
                double balance_double = Double.parseDouble(balance1);
                balance = balance - balance_double;
                userRela3Free1Text.setText(String.format("%.2f", balance));
            } else if (intent.getAction().equals("me_resh")) {
                // Unlike "me_resh_message", this reload shows the progress dialog, which
                // getUserInfo later dismisses.
                myProgress.show();
                getUserInfo();
            } else if (intent.getAction().equals("me_resh_message")) {
                getUserInfo();
            }

        }
    }

    //dialog
    public class OpenDialog extends Dialog {


        /**
         * initView must run before initData, because initData attaches listeners to the image
         * views that initView stores in the fragment's fields.
         */
        public OpenDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initView() {
            // The layout is inflated without a parent, and its views are kept in fragment fields,
            // so each new dialog overwrites the references from the previous one.
            View view = activity.getLayoutInflater().inflate(R.layout.open_collocation_dialog
                    , null);
            open_imageview = view.findViewById(R.id.open_imageview);
            cancle_dialog = view.findViewById(R.id.cancle_dialog);
            setContentView(view);
        }

        private void initData() {
            open_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the authentication screen starts, with the
                    // same flag 0 extra that the rela2 tap sends.
                    OpenDialog.this.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("flag", 0);
                    intent.setClass(activity, AuthenticationActivity.class);
                    startActivity(intent);

                }
            });
            cancle_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenDialog.this.dismiss();
                }
            });
        }
    }

    //未登录提醒dialog
    public class Mydialog extends Dialog {

        /**
         * Built like OpenDialog: initView fills the fragment's register_button and login_button
         * fields, and initData then attaches listeners to them.
         */
        public Mydialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            initView();
            initData();
        }

        private void initData() {
            register_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Registration goes through the handler's message 1 instead of starting the
                    // activity here. The handler also dismisses the dialog and clears mydialog.
                    handler.sendEmptyMessage(1);
                }
            });
            login_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    // Clearing the field after dismiss lets a new dialog be built on the next
                    // prompt.
                    mydialog.dismiss();
                    mydialog = null;
                }
            });
        }

        private void initView() {
            // Uses the Dialog's own layout inflater rather than the activity's.
            View view = getLayoutInflater().inflate(R.layout.no_login_dialog, null);
            register_button = view.findViewById(R.id.register_button);
            login_button = view.findViewById(R.id.login_button);
            setContentView(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解决广播内存泄漏
        if (mybrocast != null) {
            // Unregisters the same receiver instance that locast registered with this manager.
            localBrocast.unregisterReceiver(mybrocast);//取消广播
        }
    }

    //解决广播内存泄漏
    @Override
    public void onDetach() {
        super.onDetach();
        if (mybrocast != null) {
            localBrocast.unregisterReceiver(mybrocast);//取消广播
        }
    }

    @OnClick({
                    R.id.rela2, R.id.login_button, R.id.rela_onclik1, R.id.rela_onclik2, R.id.rela_onclik5,
                    R.id.rela_onclik3, R.id.rela_onclik4,R.id.hongbao_rela, R.id.me_message_imageview, R.id.sum_rela,
                    R.id.recharge_button, R.id.kiting_button, R.id.jiaxiquan_rela, R.id.rela_onclik6, R.id.rela_onclik7,
                    R.id.rela_onclik8,R.id.register_button
    })
    public void onViewClicked(View view) {
        // Taps on protected rows check login through CheckLogin and toast a login prompt
        // otherwise. Money actions instead route on the cached MyApplication statuses, and some
        // rows add extras only when a profile is loaded.
        switch (view.getId()) {
            case R.id.rela2:
                //如果已经登录，跳转认证页面
                if (CheckLogin.isLoggedIn(activity)) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", 0);
                    intent.setClass(activity, AuthenticationActivity.class);
                    startActivity(intent);
                } else {
                    //否则提示登录
                    ToastUtil.showMessage("请登录");
                }
                break;
            case R.id.login_button:
                Intent intent_login = new Intent();
                intent_login.setClass(activity, LoginActivity.class);
                startActivity(intent_login);
                break;
            case R.id.register_button:
                Intent intent_register = new Intent();
                intent_register.setClass(activity, RegisterActivity.class);
                startActivity(intent_register);
                break;
            // Rows 1 to 4 open asset management, fund history, withdraw and pay screens, but only
            // for a logged-in user.
            case R.id.rela_onclik1:
                if (CheckLogin.isLoggedIn(activity)) {
                    //资产管理页面
                    Intent intent1 = new Intent();
                    intent1.setClass(activity, AssetsManagementActivity.class);
                    startActivity(intent1);
                } else {
                    ToastUtil.showMessage("请登录");
                }

                break;
            case R.id.rela_onclik2:
                if (CheckLogin.isLoggedIn(activity)) {
                    //资金流水页面
                    Intent intent2 = new Intent();
                    intent2.setClass(activity, MoneyWaterActivity.class);
                    startActivity(intent2);
                } else {
                    ToastUtil.showMessage("请登录");
                }
                break;
            case R.id.rela_onclik3:
                if (CheckLogin.isLoggedIn(activity)) {
                    //提现页面
                    Intent intent3 = new Intent();
                    intent3.setClass(activity, WithdrawActivity.class);
                    startActivity(intent3);
                } else {
                    ToastUtil.showMessage("请登录");
                }
                break;
            case R.id.rela_onclik4:
                if (CheckLogin.isLoggedIn(activity)) {
                    //充值页面
                    Intent intent4 = new Intent();
                    intent4.setClass(activity, PayActivity.class);
                    startActivity(intent4);
                } else {
                    ToastUtil.showMessage("请登录");
                }
                break;
            // The security screen opens even when no profile is loaded; the phone, name and
            // ID-card extras are then simply absent.
            case R.id.rela_onclik5:
                //安全认证页面
                Intent intent5 = new Intent();
                if (user!=null){
                    intent5.putExtra("phone",user.getMobile());
                    intent5.putExtra("trueName",user.getRealName());
                    intent5.putExtra("trueCard",user.getIdCardNo());
                }
                intent5.setClass(activity, SafetyCertificateActivity.class);
                startActivity(intent5);
                break;

            case R.id.rela_onclik6:
                //银行卡页面
                if (MyApplication.openaccount==1&&MyApplication.authorization==1){
                    Intent intent6 = new Intent();
                    if (user!=null){
                        intent6.putExtra("trueName",user.getRealName());
                    }
                    intent6.setClass(activity, BankActivity.class);
                    startActivity(intent6);
                }else {
                    Intent intent_6=new Intent();
                    intent_6.setClass(activity,AuthenticationActivity.class);
                    startActivity(intent_6);
                }
                break;

            case R.id.rela_onclik7:
                // 邀请好友
                Intent intent7=new Intent();
                if (user!=null){
                    intent7.putExtra("phone", user.getInvitationCode());
                }
                intent7.setClass(activity, InviteActivity.class);
                startActivity(intent7);
                break;

            case R.id.rela_onclik8:
                // 设置
                Intent intent8=new Intent();
                if (user!=null){
                    intent8.putExtra("phone", user.getMobile());
                }
                intent8.setClass(activity, SettingActivity.class);
                startActivity(intent8);
                break;

            case R.id.sum_rela:
                Intent intent = new Intent();
                // With no loaded profile the tap does nothing, because the whole Serializable or
                // Parcelable user is the screen's input.
                if (user!=null){
                    intent.putExtra("user",user);
                    intent.setClass(activity, EamActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.recharge_button:
                //充值
                if (MyApplication.openaccount == 1 && MyApplication.authorization == 1) {
                    Intent intent_expan = new Intent();
                    if (user!=null){
                        intent_expan.putExtra("balance",balance);
                    }
                    intent_expan.setClass(activity, ExplainActivity.class);
                    startActivity(intent_expan);

                } else if (MyApplication.openaccount == 1 && MyApplication.authorization == 0) {
                    //跳转到H5认证页面
                    Intent intent1 = new Intent();
                    intent1.putExtra("flag", 0);
                    intent1.setClass(activity, GoH5Activity.class);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent();
                    intent1.putExtra("flag", 0);
                    intent1.setClass(activity, AuthenticationActivity.class);
                    startActivity(intent1);
                }


                break;
            case R.id.hongbao_rela:
                if (CheckLogin.isLoggedIn(activity)) {
                    //跳转到红包列表页面
                    Intent intent9 = new Intent();
                    intent9.putExtra("flag",0);
                    intent9.setClass(activity, CouponActivity.class);
                    startActivity(intent9);
                } else {
                    ToastUtil.showMessage("请登录");
                }

                break;
            case R.id.kiting_button:
                //提现
                if (MyApplication.openaccount == 1 && MyApplication.authorization == 1) {
                    Intent intent_kiting = new Intent();
                    if (user!=null){
                        intent_kiting.putExtra("balance", balance);
                        intent_kiting.putExtra("trueName",user.getRealName());
                    }
                    intent_kiting.setClass(activity, PlayActivity.class);
                    startActivity(intent_kiting);
                } else if (MyApplication.openaccount == 1 && MyApplication.authorization == 0) {
                    //跳转到H5认证页面
                    Intent intent1 = new Intent();
                    intent1.putExtra("flag", 0);
                    intent1.setClass(activity, GoH5Activity.class);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent();
                    intent1.putExtra("flag", 0);
                    intent1.setClass(activity, AuthenticationActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.jiaxiquan_rela:
                if (CheckLogin.isLoggedIn(activity)) {
                    //跳转到加息券列表页面
                    Intent intent9 = new Intent();
                    // The same coupon screen serves red packets with flag 0 and interest coupons
                    // with flag 1.
                    intent9.putExtra("flag",1);
                    intent9.setClass(activity, CouponActivity.class);
                    startActivity(intent9);
                } else {
                    ToastUtil.showMessage("请登录");
                }
                break;
            case R.id.me_message_imageview:
                //信息页面
                Intent intentMessage = new Intent();
                // The message screen opens without any login check.
                intentMessage.setClass(activity, MeMessageActivity.class);
                startActivity(intentMessage);
                break;
        }
    }
}
