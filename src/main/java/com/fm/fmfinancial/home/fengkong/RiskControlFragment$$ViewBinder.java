/*
 * Fills the eight content TextView fields of a RiskControlFragment by looking up each id in the
 * source through the Finder, and later sets them back to null. bind only creates an InnerUnbinder;
 * its constructor does all the lookups and keeps the target so that unbind knows which fields to
 * clear. Each binding can be cleared once, because a second unbind call throws.
 */
package com.fm.fmfinancial.home.fengkong;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;

/**
 * Binds the eight TextView fields of RiskControlFragment from the source view. Returns an
 * Unbinder that clears them again.
 */
public class RiskControlFragment$$ViewBinder<T extends RiskControlFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run inside this constructor call, so the fields are already set when bind
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RiskControlFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is missing from the source or the view is not a
      // TextView, ButterKnife fails with an error that names the quoted field.
      target.fengkongContent1 = finder.findRequiredViewAsType(source, R.id.fengkong_content_1, "field 'fengkongContent1'", TextView.class);
      target.fengkongContent2 = finder.findRequiredViewAsType(source, R.id.fengkong_content_2, "field 'fengkongContent2'", TextView.class);
      target.fengkongContent3 = finder.findRequiredViewAsType(source, R.id.fengkong_content_3, "field 'fengkongContent3'", TextView.class);
      target.fengkongContent4 = finder.findRequiredViewAsType(source, R.id.fengkong_content_4, "field 'fengkongContent4'", TextView.class);
      target.fengkongContent5 = finder.findRequiredViewAsType(source, R.id.fengkong_content_5, "field 'fengkongContent5'", TextView.class);
      target.fengkongContent6 = finder.findRequiredViewAsType(source, R.id.fengkong_content_6, "field 'fengkongContent6'", TextView.class);
      target.fengkongContent7 = finder.findRequiredViewAsType(source, R.id.fengkong_content_7, "field 'fengkongContent7'", TextView.class);
      target.fengkongContent8 = finder.findRequiredViewAsType(source, R.id.fengkong_content_8, "field 'fengkongContent8'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran on this instance, so a repeated call fails here
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.fengkongContent1 = null;
      target.fengkongContent2 = null;
      target.fengkongContent3 = null;
      target.fengkongContent4 = null;
      target.fengkongContent5 = null;
      target.fengkongContent6 = null;
      target.fengkongContent7 = null;
      target.fengkongContent8 = null;

      this.target = null;
    }
  }
}
