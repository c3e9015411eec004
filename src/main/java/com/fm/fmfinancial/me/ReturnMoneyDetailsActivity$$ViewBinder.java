/*
 * Binds ReturnMoneyDetailsActivity's annotated fields to views found in a source, and undoes that
 * on request. bind hands the work to InnerUnbinder, whose constructor looks up each required view
 * by id, stores it on the target and wires the back button to onViewClicked. unbind then clears
 * those fields and the listener. The views must already be inflated when bind runs, since every
 * lookup is required.
 */
package com.fm.fmfinancial.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ReturnMoneyDetailsActivity$$ViewBinder<T extends com.fm.fmfinancial.me.ReturnMoneyDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ReturnMoneyDetailsActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.fm.fmfinancial.me.ReturnMoneyDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View view2131624179;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
      target.leftButton = finder.<Button>castView(view, R.id.leftButton, "field 'leftButton'");
      view2131624179 = view;
      // The debouncing listener drops repeat taps that arrive before the main thread has handled
      // the first, so a quick double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
      target.nameText = finder.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.leftButton = null;
      target.titleText = null;
      target.nameText = null;
      target.recyclerView = null;

      view2131624179.setOnClickListener(null);
      view2131624179 = null;

      this.target = null;
    }
  }
}
