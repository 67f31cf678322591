/*
 * Screen where the user types an invite code and taps a red-bag image to redeem it. The tap builds
 * a JSON request and passes it to InviteCodePresent, which calls showLoadingView,
 * dismissLoadingView, showError and showInputCodeResult back on this activity. While a request
 * runs, a frame animation takes the place of the static red-bag image. On a success code, the
 * input panel is swapped for a success panel showing the returned amount, and an InviteCodeEvent
 * is posted on the default EventBus. The view fields are filled by the binding class during
 * ButterKnife.bind.
 */
package com.renmerel.sskd.me.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.event.InviteCodeEvent;
import com.renmerel.sskd.entity.request.InviteCodeRequest;
import com.renmerel.sskd.entity.result.InviteCodeResult;
import com.renmerel.sskd.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

public class InviteCodeActivity extends BaseActivity implements IInviteView {

    ImageView mivRedBag;

    View mViewInput;

    View mViewSuccess;

    ImageView mivRedBagAnim;
    /**
     * Taken from the animated image's drawable on the first showLoadingView and reused afterwards;
     * it stays null until then, which is why stopAnimation checks it.
     */
    AnimationDrawable mAnimation;

    EditText metInviteCode;

    TextView mtvInviteMoney;

    InviteCodePresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        // Fills the view fields and click handlers; no method may touch those fields before this
        // call.
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        mPresent = new InviteCodePresent();
        mPresent.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's callbacks find a null view and return early instead of
        // touching this finished activity.
        mPresent.detachView();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        context.startActivity(intent);
    }


    /**
     * Called by the red-bag click handler in the binding class; an empty field shows a toast and
     * sends nothing.
     */
    void getRedBag() {
        String code = metInviteCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入邀请码");
            return;
        }
        InviteCodeRequest request = new InviteCodeRequest();
        request.setCode(code);
        // The request object is serialized to JSON here and parsed back into a string map by the
        // presenter.
        mPresent.inputInviteCode(JSON.toJSONString(request));
    }


    @Override
    public void showLoadingView() {
        startAnimation();
    }

    private void startAnimation() {
        if (mAnimation == null) {
            // The cast requires the animated image's drawable to be an AnimationDrawable.
            mAnimation = (AnimationDrawable) mivRedBagAnim.getDrawable();
        }
        mivRedBag.setVisibility(View.GONE);
        mivRedBagAnim.setVisibility(View.VISIBLE);
        mAnimation.start();
    }

    /**
     * Restores the static image even when the animation was never started.
     */
    private void stopAnimation(){
        if (mAnimation != null){
            mAnimation.stop();
        }
        mivRedBag.setVisibility(View.VISIBLE);
        mivRedBagAnim.setVisibility(View.GONE);

    }
    @Override
    public void dismissLoadingView() {
        stopAnimation();
    }

    void back() {
        finish();
    }

    @Override
    public void showInputCodeResult(InviteCodeResult result) {
        // checkCode decides success; on any other code nothing here changes, so the input panel
        // stays visible.
        if (ResultUtil.checkCode(this, result)) {
            mViewInput.setVisibility(View.GONE);
            mViewSuccess.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the returned amount into text whatever its
            // type.
            mtvInviteMoney.setText(result.getData() + "");
            // Lets other screens that listen for InviteCodeEvent react to the redeemed code.
            EventBus.getDefault().post(new InviteCodeEvent());
        }

    }
}
