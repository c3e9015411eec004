/*
 * Butter Knife binder for PlayActivity. bind returns an InnerUnbinder whose constructor looks up
 * each required view in source, casts it and stores it in the activity's fields. It also routes
 * clicks on the back button, the add-card row, the submit button and the explanation text to
 * onViewClicked. unbind reverses this: it clears every field, detaches those four listeners and
 * drops the target, so a second unbind throws. The lookups need the layout with all these ids
 * already in place when bind runs.
 */
package com.fm.fmfinancial.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;

public class PlayActivity$$ViewBinder<T extends PlayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookup and listener wiring happens in the InnerUnbinder constructor; the returned object
    // is what later undoes it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the clickable views so unbind can clear exactly what the constructor set.
   */
  protected static class InnerUnbinder<T extends PlayActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener; the same holds for the other
     * three view fields.
     */
    private View view2131624179;

    private View view2131624640;

    private View view2131624120;

    private View view2131624620;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the given description when the id is absent, so a layout
      // without this view stops binding here.
      view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
      target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
      view2131624179 = view;
      // The debouncing listener ignores a repeat click that comes in before the pending one is
      // handled, so one tap does not run onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType looks up and casts in one step, for fields that need no click
      // listener.
      target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
      target.trueNameEdittext = finder.findRequiredViewAsType(source, R.id.true_name_edittext, "field 'trueNameEdittext'", EditText.class);
      // Bound as TextView to match the field's declared type, whatever the id suggests.
      target.freeMoneyEdittext = finder.findRequiredViewAsType(source, R.id.free_money_edittext, "field 'freeMoneyEdittext'", TextView.class);
      // The variable view is reused for each clickable view, so its value must be saved to a field
      // before the next lookup.
      view = finder.findRequiredView(source, R.id.add_rela, "field 'addRela' and method 'onViewClicked'");
      target.addRela = finder.castView(view, R.id.add_rela, "field 'addRela'");
      view2131624640 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.authentication_button, "field 'authenticationButton' and method 'onViewClicked'");
      target.authenticationButton = finder.castView(view, R.id.authentication_button, "field 'authenticationButton'");
      view2131624120 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.explain_text, "field 'explainText' and method 'onViewClicked'");
      target.explainText = finder.castView(view, R.id.explain_text, "field 'explainText'");
      view2131624620 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.textview1 = finder.findRequiredViewAsType(source, R.id.textview_1, "field 'textview1'", TextView.class);
      target.textview2 = finder.findRequiredViewAsType(source, R.id.textview_2, "field 'textview2'", TextView.class);
      target.textview3 = finder.findRequiredViewAsType(source, R.id.textview_3, "field 'textview3'", TextView.class);
      target.textview4 = finder.findRequiredViewAsType(source, R.id.textview_4, "field 'textview4'", TextView.class);
      target.textview5 = finder.findRequiredViewAsType(source, R.id.textview_5, "field 'textview5'", TextView.class);
      target.visibleRela = finder.findRequiredViewAsType(source, R.id.visible_rela, "field 'visibleRela'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is set to null at the end of unbind, so a second call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the activity's views be collected after unbinding.
      target.leftButton = null;
      target.titleText = null;
      target.trueNameEdittext = null;
      target.freeMoneyEdittext = null;
      target.addRela = null;
      target.recyclerView = null;
      target.authenticationButton = null;
      target.explainText = null;
      target.textview1 = null;
      target.textview2 = null;
      target.textview3 = null;
      target.textview4 = null;
      target.textview5 = null;
      target.visibleRela = null;

      // The anonymous listeners capture target, so removing them drops the last references the
      // binder holds to the activity.
      view2131624179.setOnClickListener(null);
      view2131624179 = null;
      view2131624640.setOnClickListener(null);
      view2131624640 = null;
      view2131624120.setOnClickListener(null);
      view2131624120 = null;
      view2131624620.setOnClickListener(null);
      view2131624620 = null;

      this.target = null;
    }
  }
}
