/*
 * Shows the invite-friend screen: a back button, a title, and three tab labels that switch among
 * AllFragment, TouziFragment and WeitouziFragment inside content_rela. onCreate binds the views
 * and selects tab 0. Later clicks reach onViewClicked, which either finishes the activity or calls
 * setTabSelection. setTabSelection resets every label, hides each fragment already created, and
 * adds or shows the chosen one in a single transaction, so each fragment is built once and then
 * kept. fragmentManager must be set before any tab is selected.
 */
package com.fm.fmfinancial.me.invite;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.me.invite.all.AllFragment;
import com.fm.fmfinancial.me.invite.touzi.TouziFragment;
import com.fm.fmfinancial.me.invite.weitouzi.WeitouziFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class InviteFriendActivity extends FragmentActivity {

    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.all_text)
    TextView allText;
    @BindView(R.id.yitouzi_text)
    TextView yitouziText;
    @BindView(R.id.weitouzi_text)
    TextView weitouziText;
    @BindView(R.id.content_rela)
    RelativeLayout contentRela;
    @BindViews({R.id.all_text, R.id.yitouzi_text, R.id.weitouzi_text})
    List<TextView> titleTextViews;
    private FragmentManager fragmentManager;
    /**
     * 文本选中状态颜色值
     */
    @BindColor(R.color.bottom_select_text)
    int selectedTextColor;

    /**
     * 文本正常状态颜色值
     */
    @BindColor(R.color.login_edit_hint_color)
    int mainTextColor;
    /**
     * Each stays null until its tab is first chosen; a non-null value means that fragment has
     * already been added to content_rela.
     */
    private AllFragment allFragment;
    private TouziFragment touziFragment;
    private WeitouziFragment weitouziFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every annotated view in
        // it and fails if one is missing.
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.bind(this);
        // Below KITKAT the status bar color is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.zhuangtai), 0);
        }
        // Assigned before setTabSelection(0), which uses it to begin the first transaction.
        fragmentManager = getSupportFragmentManager();
        setTabSelection(0);
        setTitle();
    }

    /**
     * The empty body never calls super, so nothing is written into outState, not even the fragment
     * manager's state; after recreation, onCreate starts over at tab 0 with new fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * A no-argument overload, separate from Activity's setTitle(CharSequence); it makes the back
     * button visible with the back image and sets the title text.
     */
    public void setTitle() {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        titleText.setText(getString(R.string.invite_friend));
    }

    @OnClick({R.id.leftButton, R.id.all_text, R.id.yitouzi_text, R.id.weitouzi_text})
    public void onViewClicked(View view) {
        // Ids not listed here are ignored. The tab indexes follow the order of titleTextViews, so
        // 0 is all_text, 1 is yitouzi_text and 2 is weitouzi_text.
        switch (view.getId()) {
            case R.id.leftButton:
                finish();
                break;
            case R.id.all_text:
                setTabSelection(0);
                break;
            case R.id.yitouzi_text:
                setTabSelection(1);
                break;
            case R.id.weitouzi_text:
                setTabSelection(2);
                break;
        }
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        for (TextView textView : titleTextViews) {
            textView.setTextColor(mainTextColor);
            // Unselected tabs are 14sp and the selected one is 16sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }
    }

    /**
     * Example: the first call with 0 adds AllFragment. Choosing 1 next hides AllFragment and adds
     * TouziFragment. Choosing 0 again hides both and shows AllFragment, whose state was kept. An
     * index outside 0 to 2 makes titleTextViews.get throw before the switch, so the transaction
     * already begun is never committed.
     */
    public void setTabSelection(int index) {
        // 清除掉所有的选中状态。
        clearSelection();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The hides are queued before the show or add below. Operations run in order, so the
        // selected fragment ends up visible even though it is hidden first.
        hideFragments(fragmentTransaction);

        // Because clearSelection has just reset every label, this label is the only one left in
        // the selected color.
        TextView textView = titleTextViews.get(index);
        textView.setTextColor(selectedTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        switch (index) {
            case 0:
                // A fragment is created only on its first selection; later selections show the
                // same instance again.
                if (allFragment == null) {
                    allFragment = new AllFragment();
                    fragmentTransaction.add(R.id.content_rela, allFragment);
                } else {
                    fragmentTransaction.show(allFragment);
                }
                break;
            case 1:
                if (touziFragment == null) {
                    touziFragment = new TouziFragment();
                    fragmentTransaction.add(R.id.content_rela, touziFragment);
                } else {
                    fragmentTransaction.show(touziFragment);
                }
                break;
            case 2:
                if (weitouziFragment == null) {
                    weitouziFragment = new WeitouziFragment();
                    fragmentTransaction.add(R.id.content_rela, weitouziFragment);
                } else {
                    fragmentTransaction.show(weitouziFragment);
                }
                break;
        }
        // commit schedules the transaction rather than running it at once, so the fragment change
        // appears on a later pass of the main thread, while the label styles have already changed.
        fragmentTransaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks are needed because each fragment exists only after its tab has first
        // been selected.
        if (allFragment != null) {
            transaction.hide(allFragment);
        }
        if (touziFragment != null) {
            transaction.hide(touziFragment);
        }
        if (weitouziFragment != null) {
            transaction.hide(weitouziFragment);
        }
    }
}
