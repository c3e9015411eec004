/*
 * Fragment counterpart of MeListActivity: onCreateView inflates the list layout, sets up the list
 * and progress dialog with the activity's helpers and starts the subclass's load; subclasses hand
 * the built adapter to show.
 */
package com.fm.fmfinancial.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.view.MyProgress;

/**
 * A tab that lists the user's records (coupons, invited friends): the list loaded by load(), and a
 * note when it is empty.
 */
public abstract class MeListFragment extends Fragment {
    protected RecyclerView recyclerView;
    protected TextView emptyText;
    protected MyProgress myProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.me_list_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        MeListActivity.setUpList(recyclerView);
        myProgress = new MyProgress(getActivity(), R.style.dialog);
        myProgress.setCanceledOnTouchOutside(false);
        // load starts before the view is returned, so recyclerView and emptyText must already be
        // assigned when it runs.
        load();
        return view;
    }

    protected abstract void load();

    protected void show(RecyclerView.Adapter adapter) {
        MeListActivity.show(recyclerView, emptyText, adapter);
    }
}
