/*
 * Wires ActivityFragment to its layout. The constructor looks up each annotated view by id, stores
 * it in the fragment's field, and attaches debounced click listeners that call the fragment's
 * click methods. unbind reverses all of this and may run only once.
 */
package com.renmerel.sskd.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

/**
 * Keeps the views that have click listeners in its own fields so that unbind can remove those
 * listeners after the fragment's fields are cleared.
 */
public class ActivityFragment_ViewBinding<T extends ActivityFragment> implements Unbinder {
    protected T target;

    private View addUserView;
    private View signView;

    private View oldTextOneView;
    private View oldTextTwoView;
    private View oldTextThreeView;

    @UiThread
    public ActivityFragment_ViewBinding(final T target, View source) {
        this.target = target;


        // Each required lookup fails at bind time if the id is missing from the layout; the
        // description string names the field in that error.
        target.mtvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'mtvUserNumber'", TextView.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcy_task, "field 'mRecy'", RecyclerView.class);
        target.mtvOldText1 = Utils.findRequiredViewAsType(source, R.id.tv_old_text_1, "field 'mtvOldText1'", TextView.class);
        target.mtvOldText2 = Utils.findRequiredViewAsType(source, R.id.tv_old_text_2, "field 'mtvOldText2'", TextView.class);
        target.mtvOldText3 = Utils.findRequiredViewAsType(source, R.id.tv_old_text_3, "field 'mtvOldText3'", TextView.class);
        target.mRecySignDay = Utils.findRequiredViewAsType(source, R.id.rcy_sign_day, "field 'mRecySignDay'", RecyclerView.class);
        // tv_sign is both a field and a click target, so it is looked up once as a plain View,
        // then cast for the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mtvSign' and method 'sign'");
        target.mtvSign = Utils.castView(view, R.id.tv_sign, "field 'mtvSign'", TextView.class);
        signView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, which limits
        // rapid taps on sign to a single signDay request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sign();
            }
        });
        target.mViewGameTitle = Utils.findRequiredView(source, R.id.lay_game_title, "field 'mViewGameTitle'");
        target.mtvGameTip = Utils.findRequiredViewAsType(source, R.id.tv_game_tip, "field 'mtvGameTip'", TextView.class);
        target.mtvGameTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_title, "field 'mtvGameTitle'", TextView.class);
        target.mRecyGame = Utils.findRequiredViewAsType(source, R.id.rcy_game, "field 'mRecyGame'", RecyclerView.class);
        target.viewSignA = Utils.findRequiredView(source, R.id.lay_sign_a, "field 'viewSignA'");
        target.viewSignB = Utils.findRequiredView(source, R.id.lay_sign_b, "field 'viewSignB'");
        target.viewSignC = Utils.findRequiredView(source, R.id.lay_sign_c, "field 'viewSignC'");

        // These layouts are click targets only, so no fragment field receives them.
        View view1 = Utils.findRequiredView(source, R.id.lay_add_user, "method 'addApprentice'");
        addUserView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addApprentice();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.lay_old_text_one, "method 'onClickOldTextOne'");
        oldTextOneView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOldTextOne();
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.lay_old_text_two, "method 'onClickOldTextTwo'");
        oldTextTwoView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOldTextTwo();
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.lay_old_text_three, "method 'onClickOldTextThree'");
        oldTextThreeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOldTextThree();
            }
        });


    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mtvUserNumber = null;
        target.mRecy = null;
        target.mtvOldText1 = null;
        target.mtvOldText2 = null;
        target.mtvOldText3 = null;
        target.mRecySignDay = null;
        target.mtvSign = null;
        target.mViewGameTitle = null;
        target.mtvGameTip = null;
        target.mtvGameTitle = null;
        target.mRecyGame = null;
        target.viewSignA = null;
        target.viewSignB = null;
        target.viewSignC = null;
        // Listeners are removed before the references are dropped so the views no longer call back
        // into the fragment.
        this.signView.setOnClickListener(null);
        this.signView=null;
        this.addUserView.setOnClickListener(null);
        this.addUserView=null;
        this.oldTextOneView.setOnClickListener(null);
        this.oldTextOneView=null;
        this.oldTextTwoView.setOnClickListener(null);
        this.oldTextTwoView=null;
        this.oldTextThreeView.setOnClickListener(null);
        this.oldTextThreeView=null;
        this.target = null;
    }
}
