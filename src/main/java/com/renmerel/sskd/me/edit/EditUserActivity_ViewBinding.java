/*
 * Connects EditUserActivity's view fields and click handlers to the views under a given source
 * root, and undoes that connection. The constructor looks up each view by id and assigns it to the
 * matching activity field. For each clickable view it sets a DebouncingOnClickListener that calls
 * the activity's handler and keeps the view in a private field. unbind nulls every view field on
 * the target, removes each stored listener and clears target, so a second call throws.
 */
package com.renmerel.sskd.me.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmerel.sskd.R;

public class EditUserActivity_ViewBinding<T extends EditUserActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View nickView;

  private View submitNickView;

  private View bindWeichatView;

  private View choseDateView;

  private View choseSexView;

  private View choseJobView;

  private View choseEduView;

  private View backView;

  private View choseImgView;

  public EditUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
    // Reused for each clickable id: look it up, cast it to the field type where a field exists,
    // store it, then attach the listener.
    View view;
    // The description names the field and method involved, for the lookup's error message when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.tv_input_nick, "field 'mtvNick' and method 'showEditNick'");
    target.mtvNick = Utils.castView(view, R.id.tv_input_nick, "field 'mtvNick'", TextView.class);
    nickView = view;
    // DebouncingOnClickListener routes the click to doClick, which calls the activity handler
    // bound to this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEditNick();
      }
    });
    target.mivNick = Utils.findRequiredViewAsType(source, R.id.iv_nick_icon, "field 'mivNick'", ImageView.class);
    target.mivWeiChat = Utils.findRequiredViewAsType(source, R.id.iv_weichat_state, "field 'mivWeiChat'", ImageView.class);
    target.metNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'metNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_nick, "field 'mtvSubmitNick' and method 'setNick'");
    target.mtvSubmitNick = Utils.castView(view, R.id.tv_submit_nick, "field 'mtvSubmitNick'", TextView.class);
    submitNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNick();
      }
    });
    target.mtvChoseSex = Utils.findRequiredViewAsType(source, R.id.tv_chose_sex, "field 'mtvChoseSex'", TextView.class);
    target.mtvChoseAge = Utils.findRequiredViewAsType(source, R.id.tv_chose_year, "field 'mtvChoseAge'", TextView.class);
    target.mtvChoseEducation = Utils.findRequiredViewAsType(source, R.id.tv_chose_education, "field 'mtvChoseEducation'", TextView.class);
    target.mtvChoseJob = Utils.findRequiredViewAsType(source, R.id.tv_chose_job, "field 'mtvChoseJob'", TextView.class);
    target.mtvWeiChatState = Utils.findRequiredViewAsType(source, R.id.tv_weichat_state, "field 'mtvWeiChatState'", TextView.class);
    // Bound for its click only, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.lay_bind_weichat, "method 'bindWeichat'");
    bindWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWeichat();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_date, "method 'choseDatePicker'");
    choseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_sex, "method 'choseSex'");
    choseSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_job, "method 'choseJob'");
    choseJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_edu, "method 'choseEducation'");
    choseEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseEducation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_img, "method 'choseImg'");
    choseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseImg();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; it is null after a first unbind, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each view field on the activity is nulled so the activity no longer holds the views.
    target.mtvTitle = null;
    target.mivHead = null;
    target.mtvNick = null;
    target.mivNick = null;
    target.mivWeiChat = null;
    target.metNick = null;
    target.mtvSubmitNick = null;
    target.mtvChoseSex = null;
    target.mtvChoseAge = null;
    target.mtvChoseEducation = null;
    target.mtvChoseJob = null;
    target.mtvWeiChatState = null;

    // Each stored view loses its listener, so later clicks no longer reach the activity, and then
    // the reference is dropped.
    nickView.setOnClickListener(null);
    nickView = null;
    submitNickView.setOnClickListener(null);
    submitNickView = null;
    bindWeichatView.setOnClickListener(null);
    bindWeichatView = null;
    choseDateView.setOnClickListener(null);
    choseDateView = null;
    choseSexView.setOnClickListener(null);
    choseSexView = null;
    choseJobView.setOnClickListener(null);
    choseJobView = null;
    choseEduView.setOnClickListener(null);
    choseEduView = null;
    backView.setOnClickListener(null);
    backView = null;
    choseImgView.setOnClickListener(null);
    choseImgView = null;

    // Clearing target last marks the binding as undone.
    this.target = null;
  }
}
