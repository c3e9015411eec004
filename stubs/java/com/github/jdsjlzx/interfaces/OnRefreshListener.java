// Stand-in for com.github.jdsjlzx.interfaces.OnRefreshListener (LRecyclerView library, not served
// by any registry). Called when the user pulls an LRecyclerView down at its top.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
