/*
 * Connects the views of the asset statistics screen's layout to the fields of an EamActivity, and
 * later disconnects them. bind creates an InnerUnbinder whose constructor looks up each required
 * view in the source, casts it and stores it on the target. The constructor also hooks the back
 * button to the target's onViewClicked. The unbinder keeps the target and the back button's view
 * so that unbind can null the fields and detach the click listener. unbind may run only once per
 * bind, because a second call finds no target and throws.
 */
package com.fm.fmfinancial.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;
import com.github.mikephil.charting.charts.PieChart;

public class EamActivity$$ViewBinder<T extends EamActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly in the InnerUnbinder constructor, so a layout that lacks any of
    // these ids fails here rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EamActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.leftButton so that unbind can still remove the click listener after
     * it has nulled that field.
     */
    private View leftButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with a message naming the field and the method when the id is
      // absent; castView then converts the view to the field's Button type.
      view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
      target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
      leftButtonView = view;
      // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches
      // onViewClicked, and thus finish, only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
      target.chiyouTextview = finder.findRequiredViewAsType(source, R.id.chiyou_textview, "field 'chiyouTextview'", TextView.class);
      target.keyongTextview = finder.findRequiredViewAsType(source, R.id.keyong_textview, "field 'keyongTextview'", TextView.class);
      target.tixianTextview = finder.findRequiredViewAsType(source, R.id.tixian_textview, "field 'tixianTextview'", TextView.class);
      target.touziShouyiText1 = finder.findRequiredViewAsType(source, R.id.touzi_shouyi_text1, "field 'touziShouyiText1'", TextView.class);
      target.licaiShouyiText1 = finder.findRequiredViewAsType(source, R.id.licai_shouyi_text1, "field 'licaiShouyiText1'", TextView.class);
      target.daishouBenjin1 = finder.findRequiredViewAsType(source, R.id.daishou_benjin1, "field 'daishouBenjin1'", TextView.class);
      target.daishouLixi1 = finder.findRequiredViewAsType(source, R.id.daishou_lixi1, "field 'daishouLixi1'", TextView.class);
      target.hongbaoShouyiText1 = finder.findRequiredViewAsType(source, R.id.hongbao_shouyi_text1, "field 'hongbaoShouyiText1'", TextView.class);
      target.hongbaoBenjinText1 = finder.findRequiredViewAsType(source, R.id.hongbao_benjin_text1, "field 'hongbaoBenjinText1'", TextView.class);
      target.jiaxiShouyi1 = finder.findRequiredViewAsType(source, R.id.jiaxi_shouyi1, "field 'jiaxiShouyi1'", TextView.class);
      target.dateTextview = finder.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextview'", TextView.class);
      target.leijitouzi1 = finder.findRequiredViewAsType(source, R.id.leijitouzi1, "field 'leijitouzi1'", TextView.class);
      target.leijishouyi1 = finder.findRequiredViewAsType(source, R.id.leijishouyi1, "field 'leijishouyi1'", TextView.class);
      target.leijichongzhi1 = finder.findRequiredViewAsType(source, R.id.leijichongzhi1, "field 'leijichongzhi1'", TextView.class);
      target.leijitixian1 = finder.findRequiredViewAsType(source, R.id.leijitixian1, "field 'leijitixian1'", TextView.class);
      // The layout id is spelled picChart while the field is pieChart; the lookup uses the id.
      target.pieChart = finder.findRequiredViewAsType(source, R.id.picChart, "field 'pieChart'", PieChart.class);
      target.noZican = finder.findRequiredViewAsType(source, R.id.no_zican, "field 'noZican'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already released, so a second call to unbind fails
      // loudly instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.leftButton = null;
      target.titleText = null;
      target.chiyouTextview = null;
      target.keyongTextview = null;
      target.tixianTextview = null;
      target.touziShouyiText1 = null;
      target.licaiShouyiText1 = null;
      target.daishouBenjin1 = null;
      target.daishouLixi1 = null;
      target.hongbaoShouyiText1 = null;
      target.hongbaoBenjinText1 = null;
      target.jiaxiShouyi1 = null;
      target.dateTextview = null;
      target.leijitouzi1 = null;
      target.leijishouyi1 = null;
      target.leijichongzhi1 = null;
      target.leijitixian1 = null;
      target.pieChart = null;
      target.noZican = null;

      // Removing the listener drops the anonymous listener's reference to the target, so the view
      // no longer holds on to the activity.
      leftButtonView.setOnClickListener(null);
      leftButtonView = null;

      this.target = null;
    }
  }
}
