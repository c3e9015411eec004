/*
 * Wires AddBankActivity's views for ButterKnife. bind creates an InnerUnbinder, and its
 * constructor does all the work: it looks up twelve views in source and stores each in the
 * activity's field of the same name. Eight of them (leftButton, downIcon, bankNameText,
 * kaihushengNameText, shengDownIcon, kaihushiNameText, shiDownIcon and bingButton) also send their
 * clicks to the activity's one onViewClicked method. The other four, titleText, two EditTexts and
 * textviewChikaren2, are only assigned. unbind clears the activity's fields and the eight click
 * listeners, and it may be called once.
 */
package com.fm.fmfinancial.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;

public class AddBankActivity$$ViewBinder<T extends AddBankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen while this call runs, so the layout must already be inflated and attached
    // to source when bind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddBankActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these eight fields keeps a clickable view, so unbind can detach its listener after
     * the activity's own field has been set to null; they are set only in the constructor and
     * cleared in unbind.
     */
    private View leftButtonView;

    private View downIconView;

    private View bankNameTextView;

    private View kaihushengNameTextView;

    private View shengDownIconView;

    private View kaihushiNameTextView;

    private View shiDownIconView;

    private View bingButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView throws if the id is not found in source, and castView throws if the view
      // is not of the field's type; the quoted description goes into that error so it names the
      // field and method that needed the view.
      View view;
      view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
      target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
      leftButtonView = view;
      // The debouncing listener ignores a click that follows another one too quickly, so a double
      // tap reaches onViewClicked once; the handler gets only the clicked view p0 and must tell
      // the eight sources apart from it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType does the lookup and the cast in one call; views with no click
      // handler need no extra reference here.
      target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
      view = finder.findRequiredView(source, R.id.down_icon, "field 'downIcon' and method 'onViewClicked'");
      target.downIcon = finder.castView(view, R.id.down_icon, "field 'downIcon'");
      downIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bank_name_text, "field 'bankNameText' and method 'onViewClicked'");
      target.bankNameText = finder.castView(view, R.id.bank_name_text, "field 'bankNameText'");
      bankNameTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.yinhangZhanghaoEdit = finder.findRequiredViewAsType(source, R.id.yinhang_zhanghao_edit, "field 'yinhangZhanghaoEdit'", EditText.class);
      view = finder.findRequiredView(source, R.id.kaihusheng_name_text, "field 'kaihushengNameText' and method 'onViewClicked'");
      target.kaihushengNameText = finder.castView(view, R.id.kaihusheng_name_text, "field 'kaihushengNameText'");
      kaihushengNameTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.sheng_down_icon, "field 'shengDownIcon' and method 'onViewClicked'");
      target.shengDownIcon = finder.castView(view, R.id.sheng_down_icon, "field 'shengDownIcon'");
      shengDownIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.kaihushi_name_text, "field 'kaihushiNameText' and method 'onViewClicked'");
      target.kaihushiNameText = finder.castView(view, R.id.kaihushi_name_text, "field 'kaihushiNameText'");
      kaihushiNameTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.shi_down_icon, "field 'shiDownIcon' and method 'onViewClicked'");
      target.shiDownIcon = finder.castView(view, R.id.shi_down_icon, "field 'shiDownIcon'");
      shiDownIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.kaihuZhihangEdit = finder.findRequiredViewAsType(source, R.id.kaihu_zhihang_edit, "field 'kaihuZhihangEdit'", EditText.class);
      target.textviewChikaren2 = finder.findRequiredViewAsType(source, R.id.textview_chikaren2, "field 'textviewChikaren2'", TextView.class);
      view = finder.findRequiredView(source, R.id.bing_button, "field 'bingButton' and method 'onViewClicked'");
      target.bingButton = finder.castView(view, R.id.bing_button, "field 'bingButton'");
      bingButtonView = view;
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
      // A null target means unbind has already run, so a second call fails instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the activity's references to its views; any code that reads these
      // fields after unbind gets null.
      target.leftButton = null;
      target.titleText = null;
      target.downIcon = null;
      target.bankNameText = null;
      target.yinhangZhanghaoEdit = null;
      target.kaihushengNameText = null;
      target.shengDownIcon = null;
      target.kaihushiNameText = null;
      target.shiDownIcon = null;
      target.kaihuZhihangEdit = null;
      target.textviewChikaren2 = null;
      target.bingButton = null;

      // The anonymous listeners capture target, so each one is removed; otherwise a view that
      // outlives the unbind would keep the activity reachable and still forward clicks to it.
      leftButtonView.setOnClickListener(null);
      leftButtonView = null;
      downIconView.setOnClickListener(null);
      downIconView = null;
      bankNameTextView.setOnClickListener(null);
      bankNameTextView = null;
      kaihushengNameTextView.setOnClickListener(null);
      kaihushengNameTextView = null;
      shengDownIconView.setOnClickListener(null);
      shengDownIconView = null;
      kaihushiNameTextView.setOnClickListener(null);
      kaihushiNameTextView = null;
      shiDownIconView.setOnClickListener(null);
      shiDownIconView = null;
      bingButtonView.setOnClickListener(null);
      bingButtonView = null;

      // Clearing target last is what the check at the top of unbind relies on to spot a second
      // call.
      this.target = null;
    }
  }
}
