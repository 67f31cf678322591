/*
 * Binds the income screen's views to fields of an InComeActivity and wires two click handlers: the
 * title-menu text calls cash() and the back icon calls back(). The constructor does every lookup
 * against the source view and keeps the two clickable views so unbind() can detach their listeners
 * later. unbind() then nulls every bound field and may run only once per binding.
 */
package com.renmerel.sskd.me.income;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class InComeActivity_ViewBinding<T extends InComeActivity> implements Unbinder {
    /**
     * Held until unbind(); once it is null the binding counts as cleared.
     */
    protected T target;

    private View mtvMenuView;
    private View backView;

    public InComeActivity_ViewBinding(final T target, View source) {
        this.target = target;

       // The tv_title_menu view is both a bound field and a click target, so it is looked up once,
       // cast for the field, and kept in mtvMenuView for unbind().
       View view = Utils.findRequiredView(source, R.id.tv_title_menu, "field 'mtvMenu' and method 'cash'");
       target.mtvMenu = Utils.castView(view,R.id.tv_title_menu, "field 'mtvMenu'", TextView.class);
       mtvMenuView = view;
       // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps does not
       // call cash() several times.
       view.setOnClickListener(new DebouncingOnClickListener() {
           @Override
           public void doClick(View view) {
               target.cash();
           }
       });

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // error message names the field.
        target.mtvTitle = Utils.findRequiredViewAsType(source,R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
        target.mtabMenu = Utils.findRequiredViewAsType(source,R.id.tab_menu, "field 'mtabMenu'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);

        target.mtvCurrentMoney = Utils.findRequiredViewAsType(source,R.id.tv_money, "field 'mtvCurrentMoney'", TextView.class);
        target.mtvTotalWithdraw = Utils.findRequiredViewAsType(source,R.id.tv_total_withdraw, "field 'mtvTotalWithdraw'", TextView.class);
        target.mtvMoneyIncome = Utils.findRequiredViewAsType(source, R.id.tv_money_income_count, "field 'mtvMoneyIncome'", TextView.class);
        target.mtvGoldIncome = Utils.findRequiredViewAsType(source, R.id.tv_gold_income_count, "field 'mtvGoldIncome'", TextView.class);
        target.mtvReteDesc = Utils.findRequiredViewAsType(source, R.id.tv_rate_desc, "field 'mtvReteDesc'", TextView.class);

        // The back icon is only a click target, so no field on target receives it.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtvMenu = null;
        target.mtvTitle = null;
        target.mtabMenu = null;
        target.mViewPager = null;

        target.mtvCurrentMoney = null;
        target.mtvTotalWithdraw = null;

        target.mtvMoneyIncome = null;
        target.mtvGoldIncome = null;
        target.mtvReteDesc = null;

        // Removing the listeners drops the anonymous listeners, and with them the views'
        // references to the activity.
        mtvMenuView.setOnClickListener(null);
        mtvMenuView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
