/*
 * Abstract RecyclerView adapter base adding no members; subclasses implement everything.
 */
package com.fm.fmfinancial.me;

import android.support.v7.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
}
