/*
 * Attaches the recharge screen's views to an ExplainActivity and detaches them again on unbind.
 * The InnerUnbinder constructor finds each required view and stores the ones that back fields on
 * the target. It routes clicks on the explanation text, the back button and the confirm button to
 * the target's single onViewClicked(View), which tells them apart by id. The three clickable views
 * are kept here so that unbind can clear their listeners. unbind then nulls the fields and the
 * target, and it may be called only once.
 */
package com.fm.fmfinancial.me;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;

public class ExplainActivity$$ViewBinder<T extends ExplainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ExplainActivity> implements Unbinder {
    protected T target;

    private View explainTextView;

    private View leftButtonView;

    private View authenticationButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
      target.trueNameEdittext = finder.findRequiredViewAsType(source, R.id.true_name_edittext, "field 'trueNameEdittext'", EditText.class);
      // The free_money_edittext id is bound as a TextView, which matches the field's declared
      // type.
      target.freeMoneyEdittext = finder.findRequiredViewAsType(source, R.id.free_money_edittext, "field 'freeMoneyEdittext'", TextView.class);
      view = finder.findRequiredView(source, R.id.explain_text, "field 'explainText' and method 'onViewClicked'");
      target.explainText = finder.castView(view, R.id.explain_text, "field 'explainText'");
      explainTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The tapped view is passed through so that onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
      target.visibleRela = finder.findRequiredViewAsType(source, R.id.visible_rela, "field 'visibleRela'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
      target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
      leftButtonView = view;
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
      // This button has no field on the target; it is looked up only to attach the click listener,
      // so the failure message names just the method.
      view = finder.findRequiredView(source, R.id.authentication_button, "method 'onViewClicked'");
      // Storing the view here is the only way unbind can reach it, since no target field refers to
      // it.
      authenticationButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already released, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleText = null;
      target.trueNameEdittext = null;
      target.freeMoneyEdittext = null;
      target.explainText = null;
      target.visibleRela = null;
      target.leftButton = null;
      target.textview1 = null;
      target.textview2 = null;
      target.textview3 = null;
      target.textview4 = null;

      // Clearing all three stored listeners leaves no view holding a reference to the target after
      // unbinding.
      explainTextView.setOnClickListener(null);
      explainTextView = null;
      leftButtonView.setOnClickListener(null);
      leftButtonView = null;
      authenticationButtonView.setOnClickListener(null);
      authenticationButtonView = null;

      this.target = null;
    }
  }
}
