/*
 * Looks up six views of a RecordFragment by id in the source, stores them in its fields, and nulls
 * them on unbind. bind creates an InnerUnbinder whose constructor does every lookup and keeps the
 * target. unbind clears the same six fields and then the target, so it works only once per
 * binding.
 */
package com.fm.fmfinancial.home.jilu;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecordFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.touziJineContent = finder.findRequiredViewAsType(source, R.id.touzi_jine_content, "field 'touziJineContent'", TextView.class);
      target.touziRenshuContent = finder.findRequiredViewAsType(source, R.id.touzi_renshu_content, "field 'touziRenshuContent'", TextView.class);
      // Unlike the other five lookups, this one needs an LRecyclerView, so any other view type at
      // this id makes the lookup fail.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
      target.touziJineTitle = finder.findRequiredViewAsType(source, R.id.touzi_jine_title, "field 'touziJineTitle'", TextView.class);
      target.touziRenshuTitle = finder.findRequiredViewAsType(source, R.id.touzi_renshu_title, "field 'touziRenshuTitle'", TextView.class);
      target.noTextview = finder.findRequiredViewAsType(source, R.id.no_textview, "field 'noTextview'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks a spent binding, so calling unbind twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.touziJineContent = null;
      target.touziRenshuContent = null;
      target.recyclerView = null;
      target.touziJineTitle = null;
      target.touziRenshuTitle = null;
      target.noTextview = null;

      this.target = null;
    }
  }
}
