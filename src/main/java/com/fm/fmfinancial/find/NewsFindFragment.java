/*
 * Inflates the find tab and opens SimulateActivity when the simulate_rela view is tapped. The
 * fragment holds no state of its own.
 */
package com.fm.fmfinancial.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fm.fmfinancial.R;

/**
 * 发现：进入收益计算器
 */
public class NewsFindFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_find, container, false);
        view.findViewById(R.id.simulate_rela).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is read at tap time, so this runs against whatever activity hosts
                // the fragment when it is tapped.
                startActivity(new Intent(getActivity(), SimulateActivity.class));
            }
        });
        return view;
    }
}
