/*
 * Uses ButterKnife to wire CouponActivity's annotated members. bind takes the context of the
 * source to get resources and a theme, then hands them to an InnerUnbinder. The InnerUnbinder's
 * constructor finds each required view, stores it in the target's field, sends clicks on the three
 * buttons to onViewClicked, and resolves two colors. unbind reverses this by clearing the target's
 * view fields and the button listeners, and it may run only once.
 */
package com.fm.fmfinancial.me.hongbao;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;

public class CouponActivity$$ViewBinder<T extends com.fm.fmfinancial.me.hongbao.CouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The resources and theme are needed only for the two color lookups at the end of the
    // constructor.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends com.fm.fmfinancial.me.hongbao.CouponActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here as well, so unbind can detach their listeners after the
     * target's fields are cleared.
     */
    private View leftButtonView;

    private View hongbaoButtonView;

    private View jiaxiquanButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      // Throws if the id is absent from the layout. The description string names the field and
      // method in that error.
      view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
      target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
      leftButtonView = view;
      // ButterKnife's debouncing listener filters out rapid repeated clicks before calling
      // doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
      view = finder.findRequiredView(source, R.id.hongbao_button, "field 'hongbaoButton' and method 'onViewClicked'");
      target.hongbaoButton = finder.castView(view, R.id.hongbao_button, "field 'hongbaoButton'");
      hongbaoButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.jiaxiquan_button, "field 'jiaxiquanButton' and method 'onViewClicked'");
      target.jiaxiquanButton = finder.castView(view, R.id.jiaxiquan_button, "field 'jiaxiquanButton'");
      jiaxiquanButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.contentRela = finder.findRequiredViewAsType(source, R.id.content_rela, "field 'contentRela'", RelativeLayout.class);
      // Colors are resolved once at bind time; setTabSelection reads these ints on every tab
      // switch.
      target.mainTextColor = Utils.getColor(res, theme, R.color.white);
      target.selectedTextColor = Utils.getColor(res, theme, R.color.bottom_select_text);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled at the end, so a second unbind call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only view references are cleared; the two color ints stay on the target.
      target.leftButton = null;
      target.titleText = null;
      target.hongbaoButton = null;
      target.jiaxiquanButton = null;
      target.contentRela = null;

      leftButtonView.setOnClickListener(null);
      leftButtonView = null;
      hongbaoButtonView.setOnClickListener(null);
      hongbaoButtonView = null;
      jiaxiquanButtonView.setOnClickListener(null);
      jiaxiquanButtonView = null;

      this.target = null;
    }
  }
}
