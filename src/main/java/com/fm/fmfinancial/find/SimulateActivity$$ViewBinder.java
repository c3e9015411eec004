/*
 * Binds SimulateActivity's views for ButterKnife. bind creates an InnerUnbinder whose constructor
 * looks up each required view in source, stores it in the matching field of target, and attaches
 * click listeners on the back and look buttons that forward to onViewClicked. The unbinder keeps
 * the two clickable views so that unbind can later detach their listeners and null every bound
 * field. It is single-use, because a second unbind call throws.
 */
package com.fm.fmfinancial.find;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;

public class SimulateActivity$$ViewBinder<T extends SimulateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds target only between construction and unbind. A null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends SimulateActivity> implements Unbinder {
    protected T target;

    private View leftButtonView;

    private View lookButtonView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws instead of returning null when the id is absent from the layout,
      // so every field assigned below is non-null after construction.
      view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
      target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
      leftButtonView = view;
      // The debouncing listener drops a click that arrives while another debounced click is still
      // being handled. A fast double tap on the back button therefore calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
      target.edittext1 = finder.findRequiredViewAsType(source, R.id.edittext1, "field 'edittext1'", EditText.class);
      target.edittext2 = finder.findRequiredViewAsType(source, R.id.edittext2, "field 'edittext2'", EditText.class);
      target.edittext3 = finder.findRequiredViewAsType(source, R.id.edittext3, "field 'edittext3'", EditText.class);
      target.textview2 = finder.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
      target.shouyiMoney = finder.findRequiredViewAsType(source, R.id.shouyi_money, "field 'shouyiMoney'", TextView.class);
      target.textview_1 = finder.findRequiredViewAsType(source, R.id.textview_1, "field 'textview_1'", TextView.class);
      target.textview_2 = finder.findRequiredViewAsType(source, R.id.textview_2, "field 'textview_2'", TextView.class);
      target.textview_3 = finder.findRequiredViewAsType(source, R.id.textview_3, "field 'textview_3'", TextView.class);
      // The listener installed here is replaced once SimulateActivity's product list loads,
      // because that code calls setOnClickListener on the same button.
      view = finder.findRequiredView(source, R.id.look_button, "field 'lookButton' and method 'onViewClicked'");
      target.lookButton = finder.castView(view, R.id.look_button, "field 'lookButton'");
      lookButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.leftButton = null;
      target.titleText = null;
      target.edittext1 = null;
      target.edittext2 = null;
      target.edittext3 = null;
      target.textview2 = null;
      target.shouyiMoney = null;
      target.textview_1 = null;
      target.textview_2 = null;
      target.textview_3 = null;
      target.lookButton = null;

      // Listeners are cleared through the stored views because the target fields were already
      // nulled above. Whichever listener the button holds at this point is removed, including one
      // set after binding.
      leftButtonView.setOnClickListener(null);
      leftButtonView = null;
      lookButtonView.setOnClickListener(null);
      lookButtonView = null;

      this.target = null;
    }
  }
}
