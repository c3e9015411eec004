/*
 * Binds InvestDeatilsActivity's annotated fields to views in its layout and sends clicks on seven
 * views to the activity's single onViewClicked handler. bind creates an InnerUnbinder, and its
 * constructor does every lookup and attaches every listener at once. unbind later reverses that
 * work by nulling the activity's fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.fm.fmfinancial.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fm.fmfinancial.R;

public class InvestDeatilsActivity$$ViewBinder<T extends InvestDeatilsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All the binding work happens in the InnerUnbinder constructor, and the returned object
        // is the only handle for undoing it.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target and every view that received a click listener, so unbind can detach exactly
     * those listeners and no others.
     */
    protected static class InnerUnbinder<T extends InvestDeatilsActivity> implements Unbinder {
        protected T target;

        /**
         * Each view… field holds one clicked view. rela_down and textview_xieyi have no field on
         * the activity, so these references are the only way unbind can reach their listeners.
         */
        private View view2131624179;

        private View view2131624224;

        private View view2131623980;

        private View view2131624244;

        private View view2131624242;

        private View view2131624235;

        private View view2131624239;

        /**
         * findRequiredView and findRequiredViewAsType throw IllegalStateException, quoting the
         * description string, when an id is missing from the layout. castView throws the same way
         * when the view does not match the field's type. So a mismatched layout fails here at bind
         * time instead of failing later in the activity.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
            target.leftButton = finder.castView(view, R.id.leftButton, "field 'leftButton'");
            view2131624179 = view;
            // DebouncingOnClickListener ignores further clicks until a re-enable task it posts to
            // the main thread has run. Every bound view passes itself as p0, so onViewClicked
            // tells the seven sources apart by id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Views bound only as fields get no listener, so they need no entry among the view…
            // references.
            target.titleText = finder.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
            target.shengyuTextview = finder.findRequiredViewAsType(source, R.id.shengyu_textview, "field 'shengyuTextview'", TextView.class);
            target.shengyuText = finder.findRequiredViewAsType(source, R.id.shengyu_text, "field 'shengyuText'", TextView.class);
            target.nianhuaTextview2 = finder.findRequiredViewAsType(source, R.id.nianhua_textview2, "field 'nianhuaTextview2'", TextView.class);
            target.qixianTextview2 = finder.findRequiredViewAsType(source, R.id.qixian_textview2, "field 'qixianTextview2'", TextView.class);
            view = finder.findRequiredView(source, R.id.jian, "field 'jian' and method 'onViewClicked'");
            target.jian = finder.castView(view, R.id.jian, "field 'jian'");
            view2131624224 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
            target.add = finder.castView(view, R.id.add, "field 'add'");
            view2131623980 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.edittext = finder.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
            target.yuqishouyiTextview2 = finder.findRequiredViewAsType(source, R.id.yuqishouyi_textview2, "field 'yuqishouyiTextview2'", TextView.class);
            target.yueTextview2 = finder.findRequiredViewAsType(source, R.id.yue_textview2, "field 'yueTextview2'", TextView.class);
            target.yuebuzuTextview = finder.findRequiredViewAsType(source, R.id.yuebuzu_textview, "field 'yuebuzuTextview'", TextView.class);
            view = finder.findRequiredView(source, R.id.state_button, "field 'stateButton' and method 'onViewClicked'");
            target.stateButton = finder.castView(view, R.id.state_button, "field 'stateButton'");
            view2131624244 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.hongbaoTextview2 = finder.findRequiredViewAsType(source, R.id.hongbao_textview2, "field 'hongbaoTextview2'", TextView.class);
            target.xialaMore = finder.findRequiredViewAsType(source, R.id.xiala_more, "field 'xialaMore'", ImageView.class);
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
            target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
            view = finder.findRequiredView(source, R.id.textview_xieyi1, "field 'textviewXieyi1' and method 'onViewClicked'");
            target.textviewXieyi1 = finder.castView(view, R.id.textview_xieyi1, "field 'textviewXieyi1'");
            view2131624242 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // These two views get a listener only; the activity never stores them in a field.
            view = finder.findRequiredView(source, R.id.rela_down, "method 'onViewClicked'");
            view2131624235 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.textview_xieyi, "method 'onViewClicked'");
            view2131624239 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        /**
         * The non-null target is the flag that the bindings are still live, so unbind can run once
         * per binding.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second call finds target already null and throws instead of clearing anything
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing the fields drops the activity's references to views from its layout.
            target.leftButton = null;
            target.titleText = null;
            target.shengyuTextview = null;
            target.shengyuText = null;
            target.nianhuaTextview2 = null;
            target.qixianTextview2 = null;
            target.jian = null;
            target.add = null;
            target.edittext = null;
            target.yuqishouyiTextview2 = null;
            target.yueTextview2 = null;
            target.yuebuzuTextview = null;
            target.stateButton = null;
            target.hongbaoTextview2 = null;
            target.xialaMore = null;
            target.recyclerView = null;
            target.checkbox = null;
            target.textviewXieyi1 = null;

            // Each anonymous listener captured target, so the listeners are detached before the
            // view references are dropped; after unbind no click can reach the activity.
            view2131624179.setOnClickListener(null);
            view2131624179 = null;
            view2131624224.setOnClickListener(null);
            view2131624224 = null;
            view2131623980.setOnClickListener(null);
            view2131623980 = null;
            view2131624244.setOnClickListener(null);
            view2131624244 = null;
            view2131624242.setOnClickListener(null);
            view2131624242 = null;
            view2131624235.setOnClickListener(null);
            view2131624235 = null;
            view2131624239.setOnClickListener(null);
            view2131624239 = null;

            this.target = null;
        }
    }
}
