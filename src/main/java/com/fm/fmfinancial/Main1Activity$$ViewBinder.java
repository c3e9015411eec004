/*
 * Binds Main1Activity's view fields, view lists and two colors from its layout, and routes clicks
 * on the four tab containers to onViewClicked. bind takes the Context from the finder's source,
 * reads its Resources and Theme, and hands everything to InnerUnbinder, whose constructor does
 * every lookup at once. unbind later reverses the work: it clears the target's fields, detaches
 * the click listeners and drops the target, so a second call fails.
 */
package com.fm.fmfinancial;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

public class Main1Activity$$ViewBinder<T extends Main1Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The Context comes from the source object, which the finder also uses for every view
        // lookup below, so colors and views come from the same screen.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // All binding happens inside this constructor, and the returned object is the only handle
        // that can undo it.
        return new InnerUnbinder<>(target, finder, source, res, theme);
    }

    /**
     * Holds the target and the four clickable views so unbind can clear exactly what the
     * constructor attached.
     */
    protected static class InnerUnbinder<T extends Main1Activity> implements Unbinder {
        protected T target;

        /**
         * These four references exist only so unbind can remove the listeners; the target's own
         * fields are nulled first and can't be used for that.
         */
        private View relativeLayout1View;
        private View relativeLayout2View;
        private View relativeLayout3View;
        private View relativeLayout4View;

        /**
         * Each required lookup fails with a message naming the field when the id is absent from
         * the layout, so a layout change that drops an id shows up at bind time rather than later
         * as a null field.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
            this.target = target;

            // relas is the container that Main1Activity adds its tab fragments into.
            target.relas = finder.findRequiredViewAsType(source, R.id.relas, "field 'relas'", RelativeLayout.class);
            target.image1 = finder.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
            target.text1 = finder.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);

            // The found view is kept in the local variable because it serves three purposes: the
            // typed field, the unbind reference and the listener target.
            View view = finder.findRequiredView(source, R.id.RelativeLayout1, "field 'RelativeLayout1' and method 'onViewClicked'");
            target.RelativeLayout1 = finder.castView(view, R.id.RelativeLayout1, "field 'RelativeLayout1'");
            relativeLayout1View = view;
            // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a tab
            // triggers only one tab switch.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.image2 = finder.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
            target.text2 = finder.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);

            view = finder.findRequiredView(source, R.id.RelativeLayout2, "field 'RelativeLayout2' and method 'onViewClicked'");
            target.RelativeLayout2 = finder.castView(view, R.id.RelativeLayout2, "field 'RelativeLayout2'");
            relativeLayout2View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.image3 = finder.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
            target.text3 = finder.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);

            view = finder.findRequiredView(source, R.id.RelativeLayout3, "field 'RelativeLayout3' and method 'onViewClicked'");
            target.RelativeLayout3 = finder.castView(view, R.id.RelativeLayout3, "field 'RelativeLayout3'");
            relativeLayout3View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.image4 = finder.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
            target.text4 = finder.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);

            view = finder.findRequiredView(source, R.id.RelativeLayout4, "field 'RelativeLayout4' and method 'onViewClicked'");
            target.RelativeLayout4 = finder.castView(view, R.id.RelativeLayout4, "field 'RelativeLayout4'");
            relativeLayout4View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
            target.rela = finder.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
            // The list reuses the ids of image1..image4, so imageViews.get(i) is the same view as
            // field image(i+1); list order matches the tab index used by setTabSelection.
            target.imageViews = Utils.listOf(
                    (ImageView) finder.findRequiredView(source, R.id.image1, "field 'imageViews'"), 
                    (ImageView) finder.findRequiredView(source, R.id.image2, "field 'imageViews'"), 
                    (ImageView) finder.findRequiredView(source, R.id.image3, "field 'imageViews'"), 
                    (ImageView) finder.findRequiredView(source, R.id.image4, "field 'imageViews'"));
            target.titleTextViews = Utils.listOf(
                    (TextView) finder.findRequiredView(source, R.id.text1, "field 'titleTextViews'"), 
                    (TextView) finder.findRequiredView(source, R.id.text2, "field 'titleTextViews'"), 
                    (TextView) finder.findRequiredView(source, R.id.text3, "field 'titleTextViews'"), 
                    (TextView) finder.findRequiredView(source, R.id.text4, "field 'titleTextViews'"));
            // Colors are resolved once here with the theme, so later theme changes don't update
            // these ints.
            target.mainTextColor = Utils.getColor(res, theme, R.color.bottom_nomal_text);
            target.selectedTextColor = Utils.getColor(res, theme, R.color.bottom_select_text);
        }

        /**
         * Must be called at most once per bind; no call to it appears in the shown code.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second call sees the null set at the end and throws instead of failing on the
            // nulled view references.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.relas = null;
            target.image1 = null;
            target.text1 = null;
            target.RelativeLayout1 = null;
            target.image2 = null;
            target.text2 = null;
            target.RelativeLayout2 = null;
            target.image3 = null;
            target.text3 = null;
            target.RelativeLayout3 = null;
            target.image4 = null;
            target.text4 = null;
            target.RelativeLayout4 = null;
            target.title = null;
            target.rela = null;
            target.imageViews = null;
            target.titleTextViews = null;
            
            // Removing the listener drops the anonymous class's reference to the target, so the
            // view no longer keeps the activity reachable.
            relativeLayout1View.setOnClickListener(null);
            relativeLayout1View = null;
            
            relativeLayout2View.setOnClickListener(null);
            relativeLayout2View = null;
            
            relativeLayout3View.setOnClickListener(null);
            relativeLayout3View = null;
            
            relativeLayout4View.setOnClickListener(null);
            relativeLayout4View = null;
            

            // Clearing target last makes it the marker that the next unbind call checks.
            this.target = null;
        }
    }
}
