/*
 * Binds ProductDetailsActivity to its layout. A binder creates an unbinder whose constructor looks
 * up each view by resource id and stores it in the matching activity field. For six of those views
 * it also installs click listeners that all forward to the activity's onViewClicked. The unbinder
 * keeps its own references to those six views so unbind can later detach their listeners. unbind
 * nulls every activity field, then the listeners, then its target, after which a second call
 * throws.
 */
package com.fm.fmfinancial.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;
import com.fm.fmfinancial.view.MySeekBar;

/**
 * Holds no state of its own, so each bind call with a Finder and a source object yields an
 * independent unbinder for the given target.
 */
public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen inside the unbinder's constructor, so the returned
    // object is already fully bound when bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the binding for one target. The target field stays non-null from construction until
   * unbind, and unbind checks that value to detect a repeated call.
   */
  protected static class InnerUnbinder<T extends ProductDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * These six fields hold the views that received click listeners. unbind clears the activity
     * fields first and then still needs these exact views to detach their listeners.
     */
    private View leftButtonView;

    private View RelativeLayout1View;

    private View RelativeLayout2View;

    private View RelativeLayout3View;

    private View RelativeLayout4View;

    private View stateButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with an exception carrying this description if the id is absent
      // from the source, so a layout missing any of these ids stops the bind instead of leaving a
      // null field.
      view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
      // castView converts the found view to the field's declared type and reports a type mismatch
      // using the same id and description.
      target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
      leftButtonView = view;
      // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still
      // pending, so a quick double tap reaches onViewClicked once. The activity tells the six
      // views apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      // findRequiredViewAsType combines lookup and type check for fields that need no listener.
      target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
      // The four tab rows share the same forwarding target; the switch in onViewClicked maps each
      // id to a tab index.
      view = finder.findRequiredView(source, R.id.RelativeLayout1, "field 'RelativeLayout1' and method 'onViewClicked'");
      target.RelativeLayout1 = finder.castView(view, R.id.RelativeLayout1, "field 'RelativeLayout1'");
      RelativeLayout1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.RelativeLayout2, "field 'RelativeLayout2' and method 'onViewClicked'");
      target.RelativeLayout2 = finder.castView(view, R.id.RelativeLayout2, "field 'RelativeLayout2'");
      RelativeLayout2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.RelativeLayout3, "field 'RelativeLayout3' and method 'onViewClicked'");
      target.RelativeLayout3 = finder.castView(view, R.id.RelativeLayout3, "field 'RelativeLayout3'");
      RelativeLayout3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.RelativeLayout4, "field 'RelativeLayout4' and method 'onViewClicked'");
      target.RelativeLayout4 = finder.castView(view, R.id.RelativeLayout4, "field 'RelativeLayout4'");
      RelativeLayout4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
      target.buttonState = finder.findRequiredViewAsType(source, R.id.button_state, "field 'buttonState'", Button.class);
      target.earnings = finder.findRequiredViewAsType(source, R.id.earnings, "field 'earnings'", TextView.class);
      target.smallEarning = finder.findRequiredViewAsType(source, R.id.small_earning, "field 'smallEarning'", TextView.class);
      target.percentTextview = finder.findRequiredViewAsType(source, R.id.percent_textview, "field 'percentTextview'", TextView.class);
      target.linearlaoutTextview = finder.findRequiredViewAsType(source, R.id.linearlaout_textview, "field 'linearlaoutTextview'", TextView.class);
      target.linearlaoutTextview1 = finder.findRequiredViewAsType(source, R.id.linearlaout_textview1, "field 'linearlaoutTextview1'", TextView.class);
      target.linearlaoutTextview2 = finder.findRequiredViewAsType(source, R.id.linearlaout_textview2, "field 'linearlaoutTextview2'", TextView.class);
      target.fabuTime1 = finder.findRequiredViewAsType(source, R.id.fabu_time1, "field 'fabuTime1'", TextView.class);
      target.huankuanTime1 = finder.findRequiredViewAsType(source, R.id.huankuan_time1, "field 'huankuanTime1'", TextView.class);
      target.shengyuTime1 = finder.findRequiredViewAsType(source, R.id.shengyu_time1, "field 'shengyuTime1'", TextView.class);
      target.yujiImageview = finder.findRequiredViewAsType(source, R.id.yuji_imageview, "field 'yujiImageview'", ImageView.class);
      target.yujiTextview1 = finder.findRequiredViewAsType(source, R.id.yuji_textview1, "field 'yujiTextview1'", TextView.class);
      target.yujiTextview2 = finder.findRequiredViewAsType(source, R.id.yuji_textview2, "field 'yujiTextview2'", TextView.class);
      target.zhuanqianImageview = finder.findRequiredViewAsType(source, R.id.zhuanqian_imageview, "field 'zhuanqianImageview'", ImageView.class);
      target.zhuanqianTextview1 = finder.findRequiredViewAsType(source, R.id.zhuanqian_textview1, "field 'zhuanqianTextview1'", TextView.class);
      target.zhuanqianTextview2 = finder.findRequiredViewAsType(source, R.id.zhuanqian_textview2, "field 'zhuanqianTextview2'", TextView.class);
      target.daoqiImageview = finder.findRequiredViewAsType(source, R.id.daoqi_imageview, "field 'daoqiImageview'", ImageView.class);
      target.daoqiTextview1 = finder.findRequiredViewAsType(source, R.id.daoqi_textview1, "field 'daoqiTextview1'", TextView.class);
      target.daoqiTextview2 = finder.findRequiredViewAsType(source, R.id.daoqi_textview2, "field 'daoqiTextview2'", TextView.class);
      // The state button gets the same forwarding listener; whether a click does anything depends
      // on the enabled state the activity gives it.
      view = finder.findRequiredView(source, R.id.state_button, "field 'stateButton' and method 'onViewClicked'");
      target.stateButton = finder.castView(view, R.id.state_button, "field 'stateButton'");
      stateButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.idProgress = finder.findRequiredViewAsType(source, R.id.id_progress, "field 'idProgress'", MySeekBar.class);
      // List order follows the ids image1 to image4. The activity indexes this list with the same
      // tab index it uses for its icon arrays, so reordering the ids here would pair icons with
      // the wrong tab.
      target.imageViews = Utils.listOf(
          (ImageView) finder.findRequiredView(source, R.id.image1, "field 'imageViews'"),
          (ImageView) finder.findRequiredView(source, R.id.image2, "field 'imageViews'"),
          (ImageView) finder.findRequiredView(source, R.id.image3, "field 'imageViews'"),
          (ImageView) finder.findRequiredView(source, R.id.image4, "field 'imageViews'"));
      // Ordered the same way, so position n is the indicator view for tab n.
      target.views = Utils.listOf(
          finder.findRequiredView(source, R.id.rela1_view1, "field 'views'"),
          finder.findRequiredView(source, R.id.rela2_view2, "field 'views'"),
          finder.findRequiredView(source, R.id.rela3_view3, "field 'views'"),
          finder.findRequiredView(source, R.id.rela4_view4, "field 'views'"));
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws here, before it would reach the null
      // listener fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // After this block, any activity code that reads these fields sees null.
      target.leftButton = null;
      target.titleText = null;
      target.RelativeLayout1 = null;
      target.RelativeLayout2 = null;
      target.RelativeLayout3 = null;
      target.RelativeLayout4 = null;
      target.productName = null;
      target.buttonState = null;
      target.earnings = null;
      target.smallEarning = null;
      target.percentTextview = null;
      target.linearlaoutTextview = null;
      target.linearlaoutTextview1 = null;
      target.linearlaoutTextview2 = null;
      target.fabuTime1 = null;
      target.huankuanTime1 = null;
      target.shengyuTime1 = null;
      target.yujiImageview = null;
      target.yujiTextview1 = null;
      target.yujiTextview2 = null;
      target.zhuanqianImageview = null;
      target.zhuanqianTextview1 = null;
      target.zhuanqianTextview2 = null;
      target.daoqiImageview = null;
      target.daoqiTextview1 = null;
      target.daoqiTextview2 = null;
      target.stateButton = null;
      target.idProgress = null;
      target.imageViews = null;
      target.views = null;

      // Listeners are removed through the saved references because the matching activity fields
      // were nulled above. Removing them stops further clicks from reaching the activity.
      leftButtonView.setOnClickListener(null);
      leftButtonView = null;
      RelativeLayout1View.setOnClickListener(null);
      RelativeLayout1View = null;
      RelativeLayout2View.setOnClickListener(null);
      RelativeLayout2View = null;
      RelativeLayout3View.setOnClickListener(null);
      RelativeLayout3View = null;
      RelativeLayout4View.setOnClickListener(null);
      RelativeLayout4View = null;
      stateButtonView.setOnClickListener(null);
      stateButtonView = null;

      // Nulling the target last marks this unbinder as spent, which the check at the top relies
      // on.
      this.target = null;
    }
  }
}
