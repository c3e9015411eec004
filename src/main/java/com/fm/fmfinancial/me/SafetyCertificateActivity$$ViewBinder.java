/*
 * Binds SafetyCertificateActivity's views. bind builds an InnerUnbinder whose constructor looks up
 * each view in the given source through the Finder, stores it in the target's field, and attaches
 * debounced click listeners that all call the target's onViewClicked. The returned Unbinder keeps
 * the target and each view that got a listener, so unbind can null the fields and detach those
 * listeners. Lookups happen eagerly, so the layout must already be in place when bind runs. unbind
 * may be called only once.
 */
package com.fm.fmfinancial.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;

public class SafetyCertificateActivity$$ViewBinder<T extends SafetyCertificateActivity> implements ViewBinder<T> {
    /**
     * Returns the unbinder only after its constructor has finished every lookup; nothing is left
     * for later calls.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the link from views back to the target until unbind. The listener closures capture
     * target, so detaching them in unbind drops those references.
     */
    protected static class InnerUnbinder<T extends SafetyCertificateActivity> implements Unbinder {
        protected T target;

        /**
         * Each of these six fields keeps one view that received a click listener, so unbind can
         * clear that listener. Views bound only as fields are not kept here.
         */
        private View view2131624179;
        private View view2131624130;
        private View view2131624213;
        private View view2131624231;
        private View view2131624223;
        private View view2131624348;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The description string names the field and method for the error that a required
            // lookup raises when the id is missing from the source.
            view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
            target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
            view2131624179 = view;
            // ButterKnife's debouncing listener drops a click that follows too closely on the
            // previous one. doClick then forwards the clicked view.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Views with no click handler are looked up and cast in one step. They need no stored
            // reference, since unbind only nulls their field.
            target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
            target.rela1Imageview1 = finder.findRequiredViewAsType(source, R.id.rela1_imageview1, "field 'rela1Imageview1'", ImageView.class);
            target.rela1Textview2 = finder.findRequiredViewAsType(source, R.id.rela1_textview2, "field 'rela1Textview2'", TextView.class);
            target.rela1Imageview2 = finder.findRequiredViewAsType(source, R.id.rela1_imageview2, "field 'rela1Imageview2'", ImageView.class);
            view = finder.findRequiredView(source, R.id.rela1, "field 'rela1' and method 'onViewClicked'");
            target.rela1 = finder.castView(view, R.id.rela1, "field 'rela1'");
            view2131624130 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.rela2Textview2 = finder.findRequiredViewAsType(source, R.id.rela2_textview2, "field 'rela2Textview2'", TextView.class);
            view = finder.findRequiredView(source, R.id.rela2, "field 'rela2' and method 'onViewClicked'");
            target.rela2 = finder.castView(view, R.id.rela2, "field 'rela2'");
            view2131624213 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.rela3Imageview1 = finder.findRequiredViewAsType(source, R.id.rela3_imageview1, "field 'rela3Imageview1'", ImageView.class);
            target.rela3Textview2 = finder.findRequiredViewAsType(source, R.id.rela3_textview2, "field 'rela3Textview2'", TextView.class);
            target.rela3Imageview2 = finder.findRequiredViewAsType(source, R.id.rela3_imageview2, "field 'rela3Imageview2'", ImageView.class);
            view = finder.findRequiredView(source, R.id.rela3, "field 'rela3' and method 'onViewClicked'");
            target.rela3 = finder.castView(view, R.id.rela3, "field 'rela3'");
            view2131624231 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rela4, "field 'rela4' and method 'onViewClicked'");
            target.rela4 = finder.castView(view, R.id.rela4, "field 'rela4'");
            view2131624223 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // rela2_imageview2 gets a click listener but no field on the target, so onViewClicked
            // must tell it apart by view id. unbind only detaches its listener.
            view = finder.findRequiredView(source, R.id.rela2_imageview2, "method 'onViewClicked'");
            view2131624348 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        /**
         * Clears bindings in a fixed order: reject a second call, null the target's fields, detach
         * and drop the six listened views, then forget the target.
         */
        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.leftButton = null;
            target.titleText = null;
            target.rela1Imageview1 = null;
            target.rela1Textview2 = null;
            target.rela1Imageview2 = null;
            target.rela1 = null;
            target.rela2Textview2 = null;
            target.rela2 = null;
            target.rela3Imageview1 = null;
            target.rela3Textview2 = null;
            target.rela3Imageview2 = null;
            target.rela3 = null;
            target.rela4 = null;

            view2131624179.setOnClickListener(null);
            view2131624179 = null;
            view2131624130.setOnClickListener(null);
            view2131624130 = null;
            view2131624213.setOnClickListener(null);
            view2131624213 = null;
            view2131624231.setOnClickListener(null);
            view2131624231 = null;
            view2131624223.setOnClickListener(null);
            view2131624223 = null;
            view2131624348.setOnClickListener(null);
            view2131624348 = null;

            // Nulling target last is what makes a repeat unbind hit the IllegalStateException
            // above.
            this.target = null;
        }
    }
}
