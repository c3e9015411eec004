/*
 * Wires InviteFriendActivity's annotated fields and its click handler to the views in the
 * activity's layout. bind reads the Resources and Theme from the source's Context and passes them
 * to InnerUnbinder. InnerUnbinder's constructor then does every view lookup, listener registration
 * and color resolution in one pass. The returned Unbinder later nulls those fields and removes the
 * listeners, and it can be used only once.
 */
package com.fm.fmfinancial.me.invite;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;

public class InviteFriendActivity$$ViewBinder<T extends InviteFriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The context comes from the source, so the two colors are resolved against that context's
    // current theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends InviteFriendActivity> implements Unbinder {
    protected T target;

    /**
     * These view references exist only so unbind can remove the click listeners set below, because
     * the target's own fields are nulled first.
     */
    private View leftButtonView;

    private View allTextView;

    private View yitouziTextView;

    private View weitouziTextView;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent from the layout, and the description string
      // names the field and method in that failure; castView then checks the view's type against
      // the target field.
      view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
      target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
      leftButtonView = view;
      // All four clickable views call the same onViewClicked, which tells them apart by id. The
      // debouncing listener drops further clicks on any debounced view until the main thread runs
      // the re-enable it posts.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
      view = finder.findRequiredView(source, R.id.all_text, "field 'allText' and method 'onViewClicked'");
      target.allText = finder.castView(view, R.id.all_text, "field 'allText'");
      allTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.yitouzi_text, "field 'yitouziText' and method 'onViewClicked'");
      target.yitouziText = finder.castView(view, R.id.yitouzi_text, "field 'yitouziText'");
      yitouziTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.weitouzi_text, "field 'weitouziText' and method 'onViewClicked'");
      target.weitouziText = finder.castView(view, R.id.weitouzi_text, "field 'weitouziText'");
      weitouziTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.contentRela = finder.findRequiredViewAsType(source, R.id.content_rela, "field 'contentRela'", RelativeLayout.class);
      // The same three views are fetched again in the order all, yitouzi, weitouzi.
      // setTabSelection relies on this order, because it picks a tab's label with
      // titleTextViews.get(index) for index 0, 1 or 2.
      target.titleTextViews = Utils.listOf(
          (TextView) finder.findRequiredView(source, R.id.all_text, "field 'titleTextViews'"),
          (TextView) finder.findRequiredView(source, R.id.yitouzi_text, "field 'titleTextViews'"),
          (TextView) finder.findRequiredView(source, R.id.weitouzi_text, "field 'titleTextViews'"));
      // Both colors are resolved once here with the theme captured in bind, so a later theme
      // change does not update these ints.
      target.selectedTextColor = Utils.getColor(res, theme, R.color.bottom_select_text);
      target.mainTextColor = Utils.getColor(res, theme, R.color.login_edit_hint_color);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of succeeding silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.leftButton = null;
      target.titleText = null;
      target.allText = null;
      target.yitouziText = null;
      target.weitouziText = null;
      target.contentRela = null;
      target.titleTextViews = null;

      // Listeners are removed through the references kept in this object, because the target's
      // fields were just set to null above.
      leftButtonView.setOnClickListener(null);
      leftButtonView = null;
      allTextView.setOnClickListener(null);
      allTextView = null;
      yitouziTextView.setOnClickListener(null);
      yitouziTextView = null;
      weitouziTextView.setOnClickListener(null);
      weitouziTextView = null;

      // Clearing target last is what marks the bindings as cleared for the check at the top.
      this.target = null;
    }
  }
}
