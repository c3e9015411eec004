/*
 * Shows the user's invitation code, fetches the invitation totals once in onCreate, and offers two
 * actions: sharing the code or opening the friend list. onCreate wires the title bar and both
 * buttons to onClick and settles the code. It then fills three text views when MeHttp returns the
 * totals. The code field feeds both the on-screen text and the share message, so they always
 * match.
 */
package com.fm.fmfinancial.me.invite;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fm.fmfinancial.MyApplication;
import com.fm.fmfinancial.R;
import com.fm.fmfinancial.constant.URL;
import com.fm.fmfinancial.me.MeHttp;
import com.fm.fmfinancial.me.NewInvite;
import com.fm.fmfinancial.view.MyProgress;
import com.jaeger.library.StatusBarUtil;

import java.util.Map;

/**
 * 邀请好友 (extra "phone", the user's invitation code): the code to share, the invitation totals,
 * and the way on to the invited friends (InviteFriendActivity).
 */
public class InviteActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Set in onCreate before any click can arrive; onClick reads it for the share text.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // The status bar is tinted only on KitKat and above; older devices keep the default
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.zhuangtai), 0);
        }
        Button leftButton = (Button) findViewById(R.id.leftButton);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        leftButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.titleText)).setText(getString(R.string.invite_friend));
        findViewById(R.id.share_button).setOnClickListener(this);
        findViewById(R.id.invite_friend_button).setOnClickListener(this);
        // The Me tab passes the code once the user has loaded; until then the stored one is used.
        code = getIntent().getStringExtra("phone");
        if (code == null) {
            code = MyApplication.phoneCode;
        }
        ((TextView) findViewById(R.id.invite_code_text)).setText(code);
        MyProgress myProgress = new MyProgress(this, R.style.dialog);
        // A touch outside does not dismiss the dialog, so the page stays covered while the totals
        // load.
        myProgress.setCanceledOnTouchOutside(false);
        MeHttp.get(this, URL.loadInvite.abs() + "?acctKey=" + MyApplication.user_key, myProgress, new MeHttp.OnData() {
            @Override
            public void onData(Object data) {
                // The answer is a single object, cast to a map and bound to NewInvite. The amounts
                // below use %.2f, so 88.5 reads as 88.50元.
                NewInvite invite = NewInvite.mapToModel(NewInvite.class, (Map<String, Object>) data);
                ((TextView) findViewById(R.id.invite_count_text)).setText("已邀请好友：" + invite.getCountInviteAward() + "人，其中已出借" + invite.getCountAward() + "人");
                ((TextView) findViewById(R.id.invite_amount_text)).setText(String.format("好友累计出借：%.2f元", (Double) invite.getSumAmount()));
                ((TextView) findViewById(R.id.invite_award_text)).setText(String.format("累计奖励：%.2f元（已发放%.2f元，待发放%.2f元）",
                        invite.getSumAwardAmount(), invite.getSumExpressAmount(), invite.getSumNoExpressAmount()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                // The back button only closes this page.
                finish();
                break;
            case R.id.share_button:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The code is embedded in plain text, so any app that accepts text/plain can
                // appear in the chooser.
                share.putExtra(Intent.EXTRA_TEXT, "我在FM理财出借，注册时填写我的邀请码 " + code + " 即可领取新手红包。");
                startActivity(Intent.createChooser(share, getString(R.string.invite_friend)));
                break;
            case R.id.invite_friend_button:
                startActivity(new Intent(this, InviteFriendActivity.class));
                break;
        }
    }
}
