/*
 * Base of the Me tab's list pages. onCreate builds the shared layout, title bar and list, creates
 * the progress dialog and then calls the subclass's load, whose answer the subclass passes to
 * show. The two static helpers are shared with MeListFragment so both present lists the same way.
 */
package com.fm.fmfinancial.me;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.utils.RecycleViewDivider;
import com.fm.fmfinancial.view.MyProgress;
import com.jaeger.library.StatusBarUtil;

/**
 * A page of the Me tab that lists the user's records: the title bar, the list loaded by load(),
 * and a note when it is empty.
 */
public abstract class MeListActivity extends FragmentActivity {
    protected RecyclerView recyclerView;
    protected TextView emptyText;
    protected MyProgress myProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_list_layout);
        // The status bar colour is set only on KitKat and later; older releases keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.zhuangtai), 0);
        }
        Button leftButton = (Button) findViewById(R.id.leftButton);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setBackgroundResource(R.mipmap.back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.titleText)).setText(titleRes());
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyText = (TextView) findViewById(R.id.empty_text);
        setUpList(recyclerView);
        myProgress = new MyProgress(this, R.style.dialog);
        myProgress.setCanceledOnTouchOutside(false);
        // Called last, after recyclerView, emptyText and myProgress are set, because subclasses
        // pass the progress dialog to their request and use the two views when the data arrives.
        load();
    }

    protected abstract int titleRes();

    protected abstract void load();

    static void setUpList(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
    }

    /** Shows the loaded list, or the note when it has no rows. */
    static void show(RecyclerView recyclerView, TextView emptyText, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // An adapter with 0 rows shows the note and one with 3 rows hides it; calling again after
        // a row is removed updates it.
        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
