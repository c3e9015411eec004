/*
 * Shows eight fixed paragraphs of text in a fragment. onCreateView inflates the layout and binds
 * the eight TextViews through ButterKnife. onActivityCreated runs after that and fills each
 * TextView from its string resource, and onDestroyView releases the bindings. The text is set once
 * for each created view and does not change afterwards.
 */
package com.fm.fmfinancial.home.fengkong;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fm.fmfinancial.R;

/**
 * 风控
 */

public class RiskControlFragment extends Fragment {

    Activity activity;

    @BindView(R.id.fengkong_content_1)
    TextView fengkongContent1;
    @BindView(R.id.fengkong_content_2)
    TextView fengkongContent2;
    @BindView(R.id.fengkong_content_3)
    TextView fengkongContent3;
    @BindView(R.id.fengkong_content_4)
    TextView fengkongContent4;
    @BindView(R.id.fengkong_content_5)
    TextView fengkongContent5;
    @BindView(R.id.fengkong_content_6)
    TextView fengkongContent6;
    @BindView(R.id.fengkong_content_7)
    TextView fengkongContent7;
    @BindView(R.id.fengkong_content_8)
    TextView fengkongContent8;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the eight
     * fields; it stays null until the first view is created.
     */
    Unbinder unbinder;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pneumatic_control, container, false);
        // Binding must happen here, before onActivityCreated, because that method uses the eight
        // fields without null checks.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The two leading full-width spaces indent the first line of each paragraph, and the
        // resource text is appended after them unchanged.
        fengkongContent1.setText("　　" + this.getResources().getString(R.string.fengkong_1_text));
        fengkongContent2.setText("　　" + this.getResources().getString(R.string.fengkong_2_text));
        fengkongContent3.setText("　　" + this.getResources().getString(R.string.fengkong_3_text));
        fengkongContent4.setText("　　" + this.getResources().getString(R.string.fengkong_4_text));
        fengkongContent5.setText("　　" + this.getResources().getString(R.string.fengkong_5_text));
        fengkongContent6.setText("　　" + this.getResources().getString(R.string.fengkong_6_text));
        fengkongContent7.setText("　　" + this.getResources().getString(R.string.fengkong_7_text));
        fengkongContent8.setText("　　" + this.getResources().getString(R.string.fengkong_8_text));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the eight fields to null; the next onCreateView binds them again to the new view.
        unbinder.unbind();
    }
}
