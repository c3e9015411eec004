/*
 * Wires the Me tab's fragment to its layout and later undoes that wiring. bind hands the fragment
 * and the view source to a new InnerUnbinder. Its constructor looks up each required view through
 * the Finder, stores 12 of them in the fragment's fields and gives 18 views a debouncing click
 * listener that calls the fragment's onViewClicked. The unbinder keeps its own references to the
 * 18 clickable views so that unbind can detach their listeners, then nulls the fragment's fields
 * and its own target. The fragment's fields are usable only between bind and unbind, and unbind
 * may run once per bind.
 */
package com.fm.fmfinancial.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;

/**
 * Implements Butter Knife's ViewBinder contract for MeFragment and its subclasses; all state lives
 * in the returned unbinder, so one binder object can bind any number of targets.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call builds a fresh unbinder, so every bind does its own lookups and must be paired
        // with its own unbind.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound fragment and the clickable views between bind and unbind; being static, it
     * keeps no reference to an outer binder instance.
     */
    protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
        /**
         * Non-null while bound; unbind treats null here as a sign that it already ran.
         */
        protected T target;

        /**
         * Listener-bearing views are kept here because most of them have no field in the fragment;
         * without these references unbind could not remove the listeners. Only rela2 is held both
         * here and in the fragment.
         */
        private View loginRelaView;
        private View rela2View;
        private View loginButtonView;
        private View relaOnclik1View;
        private View relaOnclik2View;
        private View relaOnclik5View;
        private View relaOnclik3View;
        private View relaOnclik4View;
        private View hongbaoRelaView;
        private View meMessageImageviewView;
        private View sumRelaView;
        private View rechargeButtonView;
        private View kitingButtonView;
        private View jiaxiquanRelaView;
        private View relaOnclik6View;
        private View relaOnclik7View;
        private View relaOnclik8View;
        private View registerButtonView;

        /**
         * Runs all lookups eagerly, so the fragment's layout must contain every id named below or
         * the Finder fails here; the quoted descriptions only feed that failure's message.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Plain field bindings: each view is found and checked against the field's declared
            // type, e.g. user_vi_imageview must be an ImageView.
            target.userViImageview = finder.findRequiredViewAsType(source, R.id.user_vi_imageview, "field 'userViImageview'", ImageView.class);
            target.userViText = finder.findRequiredViewAsType(source, R.id.user_vi_text, "field 'userViText'", TextView.class);
            target.scrolview = finder.findRequiredViewAsType(source, R.id.scrolview, "field 'scrolview'", ScrollView.class);
            target.userRela2SumText = finder.findRequiredViewAsType(source, R.id.user_rela2_sum_text, "field 'userRela2SumText'", TextView.class);
            target.userRela3Free1Text = finder.findRequiredViewAsType(source, R.id.user_rela3_free1_text, "field 'userRela3Free1Text'", TextView.class);
            target.hongbaoTextview1 = finder.findRequiredViewAsType(source, R.id.hongbao_textview1, "field 'hongbaoTextview1'", TextView.class);
            target.xiTextview1 = finder.findRequiredViewAsType(source, R.id.xi_textview1, "field 'xiTextview1'", TextView.class);
            target.userPhoneText = finder.findRequiredViewAsType(source, R.id.user_phone_text, "field 'userPhoneText'", TextView.class);
            target.rela1 = finder.findRequiredViewAsType(source, R.id.rela1, "field 'rela1'", RelativeLayout.class);
            target.relaAll = finder.findRequiredViewAsType(source, R.id.rela_all, "field 'relaAll'", RelativeLayout.class);
            target.dialogRela = finder.findRequiredViewAsType(source, R.id.dialog_rela, "field 'dialogRela'", RelativeLayout.class);

            // login_rela is the one click binding that calls the no-argument onViewClicked, so its
            // handler cannot tell which view was tapped; every other listener passes the tapped
            // view.
            View view = finder.findRequiredView(source, R.id.login_rela, "method 'onViewClicked'");
            loginRelaView = view;
            // DebouncingOnClickListener drops a click that arrives while an earlier one is still
            // being handled, so a quick double tap reaches the fragment once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // target is the constructor's final parameter captured by the listener, so the
                    // listener keeps the fragment reachable until unbind detaches it.
                    target.onViewClicked();
                }
            });
            // rela2 is the only view that is both a field and a click source: it is looked up once
            // as a plain View, then cast for the field, and the same object gets the listener.
            view = finder.findRequiredView(source, R.id.rela2, "field 'rela2' and method 'onViewClicked'");
            target.rela2 = finder.castView(view, R.id.rela2, "field 'rela2'");
            rela2View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Passing p0 lets the fragment tell these 17 listeners apart by the view it
                    // receives.
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.login_button, "method 'onViewClicked'");
            loginButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rela_onclik1, "method 'onViewClicked'");
            relaOnclik1View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rela_onclik2, "method 'onViewClicked'");
            relaOnclik2View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rela_onclik5, "method 'onViewClicked'");
            relaOnclik5View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rela_onclik3, "method 'onViewClicked'");
            relaOnclik3View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rela_onclik4, "method 'onViewClicked'");
            relaOnclik4View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.hongbao_rela, "method 'onViewClicked'");
            hongbaoRelaView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.me_message_imageview, "method 'onViewClicked'");
            meMessageImageviewView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.sum_rela, "method 'onViewClicked'");
            sumRelaView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.recharge_button, "method 'onViewClicked'");
            rechargeButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.kiting_button, "method 'onViewClicked'");
            kitingButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.jiaxiquan_rela, "method 'onViewClicked'");
            jiaxiquanRelaView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rela_onclik6, "method 'onViewClicked'");
            relaOnclik6View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rela_onclik7, "method 'onViewClicked'");
            relaOnclik7View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.rela_onclik8, "method 'onViewClicked'");
            relaOnclik8View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Last binding; a new clickable view needs the same three steps here plus the matching
            // detach and null in unbind.
            view = finder.findRequiredView(source, R.id.register_button, "method 'onViewClicked'");
            registerButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // Reads target into a local first; null means unbind already ran, which the next line
            // reports rather than failing later on a null reference.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls all 12 fields set in the constructor, rela2 included, so the fragment stops
            // holding views of a destroyed layout.
            target.userViImageview = null;
            target.userViText = null;
            target.scrolview = null;
            target.userRela2SumText = null;
            target.userRela3Free1Text = null;
            target.hongbaoTextview1 = null;
            target.xiTextview1 = null;
            target.userPhoneText = null;
            target.rela1 = null;
            target.relaAll = null;
            target.dialogRela = null;
            target.rela2 = null;

            // Each listener is removed before its reference is dropped; skipping the removal would
            // leave the listener, and through it the fragment, attached to the view.
            loginRelaView.setOnClickListener(null);
            loginRelaView = null;
            rela2View.setOnClickListener(null);
            rela2View = null;
            loginButtonView.setOnClickListener(null);
            loginButtonView = null;
            relaOnclik1View.setOnClickListener(null);
            relaOnclik1View = null;
            relaOnclik2View.setOnClickListener(null);
            relaOnclik2View = null;
            relaOnclik5View.setOnClickListener(null);
            relaOnclik5View = null;
            relaOnclik3View.setOnClickListener(null);
            relaOnclik3View = null;
            relaOnclik4View.setOnClickListener(null);
            relaOnclik4View = null;
            hongbaoRelaView.setOnClickListener(null);
            hongbaoRelaView = null;
            meMessageImageviewView.setOnClickListener(null);
            meMessageImageviewView = null;
            sumRelaView.setOnClickListener(null);
            sumRelaView = null;
            rechargeButtonView.setOnClickListener(null);
            rechargeButtonView = null;
            kitingButtonView.setOnClickListener(null);
            kitingButtonView = null;
            jiaxiquanRelaView.setOnClickListener(null);
            jiaxiquanRelaView = null;
            relaOnclik6View.setOnClickListener(null);
            relaOnclik6View = null;
            relaOnclik7View.setOnClickListener(null);
            relaOnclik7View = null;
            relaOnclik8View.setOnClickListener(null);
            relaOnclik8View = null;
            registerButtonView.setOnClickListener(null);
            registerButtonView = null;

            // Cleared last, so a second unbind hits the check above rather than re-running the
            // clearing.
            this.target = null;
        }
    }
}
