/*
 * Clickable text span that forwards taps to clickAliAccount and draws its text in a fixed blue.
 */
package com.renmerel.sskd.view.clickable;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class SetAliAccountClickSpan extends ClickableSpan {
    IClickWithdrawListener listener;
    @Override
    public void onClick(View widget) {
        // With no listener set, a tap does nothing.
        if(listener != null) listener.clickAliAccount();
    }

    public void setListener(IClickWithdrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Set after super so it overrides the link color; the underline that super applies is
        // kept.
        ds.setColor(Color.parseColor("#346ebc"));
    }
}
