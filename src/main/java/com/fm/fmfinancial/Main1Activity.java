/*
 * Runs the app's main screen: four tab fragments share the relas container and are switched from a
 * bottom bar of four icon and label pairs, and a startup check asks a server whether a newer app
 * build exists. onCreate binds views, selects tab 0 and posts a message that calls updateVersion
 * after 1.5 seconds. The HTTP reply is parsed into newVersion and, on the UI thread, shows
 * VersionDialog when the server's version number exceeds the installed versionCode. The dialog's
 * update button either starts UpdateService with the download URL or first requests storage
 * permissions with code 100, after which the permission listener starts the same service.
 * newVersion and versionDialog are the state shared across these callbacks.
 */
package com.fm.fmfinancial;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.find.NewsFindFragment;
import com.fm.fmfinancial.home.NewHomeFragment;
import com.fm.fmfinancial.invest.InvestFragment;
import com.fm.fmfinancial.me.MeFragment;
import com.fm.fmfinancial.user.NewVersion;
import com.fm.fmfinancial.user.UpdateService;
import com.fm.fmfinancial.utils.HttpUtils;
import com.fm.fmfinancial.utils.JsonHelper;
import com.fm.fmfinancial.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.umeng.message.PushAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fragment fields stay null until their tab is first shown, and the null check doubles as the
 * "already added" flag.
 */
public class Main1Activity extends FragmentActivity {
    private NewHomeFragment homeFragment;
    private InvestFragment investFragment;
    private NewsFindFragment findFragment;
    private MeFragment meFragment;
    private FragmentManager fragmentManager;

    /**
     * List order must match the mipmap arrays and the tab index, because clearSelection and
     * setTabSelection index all three with the same i.
     */
    @BindViews({R.id.image1, R.id.image2, R.id.image3, R.id.image4})
    List<ImageView> imageViews;
    @BindViews({R.id.text1, R.id.text2, R.id.text3, R.id.text4})
    List<TextView> titleTextViews;

    /**
     * Four entries each, one per tab; an index beyond 3 would throw when used with these arrays.
     */
    int[] tabbarNorMalMipmaps = {R.mipmap.home_nomal, R.mipmap.invest_nomal, R.mipmap.find_nomal, R.mipmap.me_nomal};
    int[] tabbarSelectMipmaps = {R.mipmap.home_select, R.mipmap.invest_select, R.mipmap.find_select, R.mipmap.me_select};
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.RelativeLayout1)
    RelativeLayout RelativeLayout1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.RelativeLayout2)
    RelativeLayout RelativeLayout2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.RelativeLayout3)
    RelativeLayout RelativeLayout3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.RelativeLayout4)
    RelativeLayout RelativeLayout4;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.relas)
    RelativeLayout relas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        ButterKnife.bind(this);

        // Tints the status bar only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.zhuangtai),0);
        }

        fragmentManager = getSupportFragmentManager();
        // fragmentManager must be assigned before this call, because setTabSelection opens a
        // transaction on it.
        setTabSelection(0);
        // Message code 1 is the only one the handler acts on; the delay lets the first tab appear
        // before the network check starts.
        handler.sendEmptyMessageDelayed(1,1500);
        PushAgent.getInstance(this).onAppStart();
    }


    @BindColor(R.color.bottom_nomal_text)
    int mainTextColor;
    @BindColor(R.color.bottom_select_text)
    int selectedTextColor;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0, which keeps the current tab; 1 opens the invest tab (index
        // 1) and 2 opens the Me tab (index 3).
        int flag= intent.getIntExtra("flag", 0);
        if(flag == 1){
            setTabSelection(1);
        }else if (flag == 2){
            setTabSelection(3);
        }
    }

    /**
     * Each container id maps to its tab position 0 to 3; any other id is ignored.
     */
    @OnClick({R.id.RelativeLayout1, R.id.RelativeLayout2, R.id.RelativeLayout3, R.id.RelativeLayout4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
        }
    }

    /**
     * Resets every tab to its normal look before one is highlighted, so exactly one tab appears
     * selected afterwards.
     */
    private void clearSelection() {
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            // Icons are set as background resources, and setTabSelection swaps the same property,
            // so the two must stay consistent.
            imageView.setBackgroundResource(tabbarNorMalMipmaps[i]);
        }

        for (TextView textView : titleTextViews) {
            textView.setTextColor(mainTextColor);
        }
    }

    /**
     * Valid indices are 0 to 3; a larger index throws at titleTextViews.get before any fragment
     * change, but after clearSelection has already reset the bar. Every existing fragment is
     * hidden first, and then only the chosen one is shown or added. Example: selecting 1 the first
     * time adds InvestFragment; a later selection of 0 hides it and shows the existing home
     * fragment.
     */
    public void setTabSelection(int index) {
        clearSelection();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        TextView textView = titleTextViews.get(index);
        ImageView imageView = imageViews.get(index);
        textView.setTextColor(selectedTextColor);
        imageView.setBackgroundResource(tabbarSelectMipmaps[index]);
        // Tabs 0 to 2 reuse their fragment once it exists; tab 3 always builds a new MeFragment,
        // and tabs 0 to 2 remove any MeFragment, so the Me tab's content is rebuilt on every
        // visit.
        switch (index) {
            default:
                break;
            case 0:
                if (homeFragment == null) {
                    homeFragment = new NewHomeFragment();
                    fragmentTransaction.add(R.id.relas, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                if(meFragment != null) {
                    fragmentTransaction.remove(meFragment);
                }
                break;
            case 1:
                if (investFragment == null) {
                    investFragment = new InvestFragment();
                    fragmentTransaction.add(R.id.relas, investFragment);
                } else {
                    fragmentTransaction.show(investFragment);
                }
                if(meFragment != null){
                    fragmentTransaction.remove(meFragment);
                }
                break;
            case 2:
                if (findFragment == null) {
                    findFragment = new NewsFindFragment();
                    fragmentTransaction.add(R.id.relas, findFragment);
                } else {
                    fragmentTransaction.show(findFragment);
                }
                if(meFragment != null) {
                    fragmentTransaction.remove(meFragment);
                }
                break;
            // The old MeFragment is removed and the field cleared, so the null check below always
            // passes and a new instance is added.
            case 3:
                if(meFragment != null){
                    fragmentTransaction.remove(meFragment);
                }
                meFragment=null;
                if (meFragment == null) {
                    meFragment =new MeFragment();
                        fragmentTransaction.add(R.id.relas, meFragment);
                }

                break;
        }

        fragmentTransaction.commit();
    }

    /**
     * Hides only fragments created so far; a null field means that tab has never been opened.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (investFragment != null) {
            fragmentTransaction.hide(investFragment);
        }
        if (findFragment != null) {
            fragmentTransaction.hide(findFragment);
        }
        if (meFragment !=null){
            fragmentTransaction.hide(meFragment);
        }

    }


    /**
     * Zero means the first back press is always treated as a first press and shows the toast.
     */
    private long exitTime = 0;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit. Example: presses at t and t+1500 exit; a press
            // at t+2500 shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showMessage("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // Ends the whole process rather than finishing the activity.
                System.exit(0);
            }
            flag = true;
        }
        return flag;
    }

    /**
     * Returns null when the package lookup throws.
     */
    private String getAppVersionName() {
        String versionName = null;
        try {
            String pkName = getPackageName();
            versionName = getPackageManager().getPackageInfo(pkName, 0).versionName;

        } catch (Exception e) {

        }
        return versionName;
    }

    /**
     * Returns 0 if the lookup fails, and any positive server version then counts as newer.
     */
    private int getAppVersionCode() {
        int versionCode = 0;
        String pkName = getPackageName();
        try {
            versionCode = getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The handler uses the Looper of the thread that creates the activity, so updateVersion starts
     * on that thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateVersion();
            }
        }
    };
    private NewVersion newVersion;
    private VersionDialog versionDialog;
    private RelativeLayout immediately_rela;
    private RelativeLayout remind_rela;
    private TextView textview;


    /**
     * 获取版本是否更新
     */
    public void updateVersion() {
        // A network failure is ignored, and so is a non-successful response, so no dialog appears
        // in either case.
        HttpUtils.doGet(URL.updateVersion.abs(), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {

                    // Expects a JSON object with a "data" object inside; NewVersion is built from
                    // that inner map.
                    Map<String, Object> map = JsonHelper.stringToMap(response.body().string());
                    Map<String, Object> maps = (Map<String, Object>) map.get("data");
                    newVersion = NewVersion.mapToModel(NewVersion.class, maps);
                    // Read before posting to the UI thread; the comparison below uses this
                    // captured value.
                    final int versionCode = getAppVersionCode();
                    // The callback may run off the UI thread, so creating and showing the dialog
                    // is posted through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A strict integer comparison: server 12 against installed 11 shows
                            // the dialog, while an equal or lower number does nothing.
                            if (newVersion.getAndroidNewEditionNum()  > versionCode) {
                                versionDialog = null;
                                versionDialog = new VersionDialog(Main1Activity.this, R.style.dialog);
                                versionDialog.setCanceledOnTouchOutside(false);
                                versionDialog.show();
                                // Together with setCanceledOnTouchOutside(false), this listener
                                // blocks both back and outside taps from dismissing the dialog, so
                                // the user has to choose a button.
                                versionDialog.setOnKeyListener(keylistener);
                            }
                        }
                    });
                }


            }
        });
    }


    /**
     * The constructor reads newVersion, so an instance can only be built after the version reply
     * has been parsed. It also stores its views in outer-class fields.
     */
    public class VersionDialog extends Dialog {

        public VersionDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            View view = getLayoutInflater().inflate(R.layout.new_version_dialog, null);
            textview = (TextView) view.findViewById(R.id.textview);
            remind_rela = (RelativeLayout) view.findViewById(R.id.remind_rela);
            immediately_rela = (RelativeLayout) view.findViewById(R.id.immediately_rela);

            // An enforce flag of "1" sets only the update button visible; any other value also
            // shows the remind-later button.
            if (newVersion.getAndroidEnforcePromote().equals("1")) {//强制更新
                immediately_rela.setVisibility(View.VISIBLE);
            } else {
                immediately_rela.setVisibility(View.VISIBLE);
                remind_rela.setVisibility(View.VISIBLE);
            }

            textview.setText(Html.fromHtml(newVersion.getAndroidUpdateInfo()));

            setContentView(view);
            immediately_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If both storage permissions are held, the download starts at once; otherwise
                    // the request below runs and the listener continues the flow.
                    boolean hasPermissionInManifest = AndPermission.hasPermission(Main1Activity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasPermissionInManifest) {
                        Intent intent = new Intent(Main1Activity.this, UpdateService.class);
                        intent.putExtra("downUrl", newVersion.getAndroidDownloadUrl());
                        startService(intent);
                        if (versionDialog != null) {
                            versionDialog.dismiss();
                            versionDialog = null;
                        }
                        return;
                    }

                    // Request code 100 is the value the permission listener checks before starting
                    // the download.
                    AndPermission.with(Main1Activity.this).requestCode(100).permission(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
                }
            });
            remind_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    versionDialog.dismiss();
                    versionDialog = null;
                }
            });
        }
    }

    /**
     * Consumes only the initial back press (repeat count 0); repeats and other keys return false
     * and are not handled here.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //默认返回 false
            }

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result to AndPermission, which calls the listener's onSucceed or
        // onFailed.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == 100) {
                // Repeats the update button's granted path: the service gets the download URL and
                // the dialog is closed.
                Intent intent = new Intent(Main1Activity.this, UpdateService.class);
                intent.putExtra("downUrl", newVersion.getAndroidDownloadUrl());
                startService(intent);
                if (versionDialog != null) {
                    versionDialog.dismiss();
                    versionDialog = null;
                }
            }
        }

        // Opens the settings dialog only when a permission has been permanently denied; otherwise
        // the version dialog stays open so the user can tap the button again.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(Main1Activity.this, deniedPermissions)) {
                // 用AndPermission默认的提示语。
                AndPermission.defaultSettingDialog(Main1Activity.this, 10).show();
            }
        }
    };

}
