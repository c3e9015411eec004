package com.fm.fmfinancial.me;

import static com.fm.fmfinancial.AppTest.waitFor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Reading the rows of a list once its request has filled it (for the Me tab's tests). */
public class MeTestRows {

    /** The row at position, once the list has at least count rows laid out. */
    public static View row(final RecyclerView list, final int count, int position) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && (count == 0 || list.findViewHolderForAdapterPosition(count - 1) != null));
        return count == 0 ? null : list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
