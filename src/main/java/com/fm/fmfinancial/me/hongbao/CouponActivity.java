/*
 * Shows HongbaoFragment or JiaxiquanFragment inside content_rela, with two tab buttons above them.
 * onCreate binds the views, reads the "flag" extra as the starting tab and picks up any fragments
 * the FragmentManager restored under their tags. setTabSelection then hides both fragments,
 * restyles the buttons, and shows or adds the chosen fragment in one transaction. The two tab
 * buttons call setTabSelection again, and the left button closes the activity.
 */
package com.fm.fmfinancial.me.hongbao;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fm.fmfinancial.R;
import com.jaeger.library.StatusBarUtil;

/*
我的优惠券
 */
public class CouponActivity extends FragmentActivity {

    @BindView(R.id.leftButton)
    Button leftButton;

    @BindColor(R.color.white)
    int mainTextColor;

   @BindColor(R.color.bottom_select_text)
    int selectedTextColor;

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.hongbao_button)
    Button hongbaoButton;
    @BindView(R.id.jiaxiquan_button)
    Button jiaxiquanButton;
    @BindView(R.id.content_rela)
    RelativeLayout contentRela;
    private FragmentManager fragmentManager;
    private HongbaoFragment hongbaoFragment;
    private JiaxiquanFragment jiaxiquanFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        // The status bar is tinted only on KitKat and above, with an alpha of 0.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            StatusBarUtil.setColor(this,getResources().getColor(R.color.zhuangtai),0);
        }
        // A missing extra gives 0, the first tab. Any value other than 0 or 1 styles neither
        // button and shows no fragment, because hideFragments still runs.
        int flag=getIntent().getIntExtra("flag",0);
        setTitle();
        // Must be set before setTabSelection, which begins a transaction on it.
        fragmentManager=getSupportFragmentManager();
        // After a recreation the manager has restored the fragments added earlier.
        hongbaoFragment=(HongbaoFragment) fragmentManager.findFragmentByTag("hongbao");
        jiaxiquanFragment=(JiaxiquanFragment) fragmentManager.findFragmentByTag("jiaxiquan");
        setTabSelection(flag);
    }

    public void setTitle() {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        titleText.setText(getString(R.string.hongbao_kajuan_text));
    }

    /**
     * One handler serves all three views and dispatches on the view id.
     */
    @OnClick({R.id.leftButton, R.id.hongbao_button, R.id.jiaxiquan_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.hongbao_button://红包
                setTabSelection(0);
                break;
            case R.id.jiaxiquan_button://加息卷
                setTabSelection(1);
                break;
        }
    }
    /**
     * Hiding both fragments first leaves only the chosen one visible. For example, a first call
     * with index 1 hides HongbaoFragment if it exists and adds a new JiaxiquanFragment; later
     * calls only show it. The tags given to add must match the ones onCreate looks up, or a
     * recreated activity would add a second copy.
     */
    public void setTabSelection(int index){
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        // The chosen tab's text gets mainTextColor and the other tab's text gets
        // selectedTextColor.
        if (index==0){
            hongbaoButton.setBackgroundResource(R.drawable.hongbao_normal);
            hongbaoButton.setTextColor(mainTextColor);
            jiaxiquanButton.setBackgroundResource(R.drawable.xijuan_normal);
            jiaxiquanButton.setTextColor(selectedTextColor);
        }else if (index==1){
            hongbaoButton.setBackgroundResource(R.drawable.hongbao_no_select);
            hongbaoButton.setTextColor(selectedTextColor);
            jiaxiquanButton.setBackgroundResource(R.drawable.xijuan_select);
            jiaxiquanButton.setTextColor(mainTextColor);
        }
        switch (index){
            case 0://红包
                if (hongbaoFragment==null){
                    hongbaoFragment=new HongbaoFragment();
                    fragmentTransaction.add(R.id.content_rela,hongbaoFragment,"hongbao");
                }else {
                    fragmentTransaction.show(hongbaoFragment);
                }
                break;
            case 1://加息券
                if (jiaxiquanFragment==null){
                    jiaxiquanFragment=new JiaxiquanFragment();
                    fragmentTransaction.add(R.id.content_rela,jiaxiquanFragment,"jiaxiquan");
                }else {
                    fragmentTransaction.show(jiaxiquanFragment);
                }
                break;
        }
        // The commit is carried out asynchronously, so the fragment change appears after the
        // current call returns.
        fragmentTransaction.commit();
    }
    /**
     * Fragments that were never created are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (hongbaoFragment != null) {
            transaction.hide(hongbaoFragment);
        }
        if (jiaxiquanFragment != null) {
            transaction.hide(jiaxiquanFragment);
        }

    }
}
