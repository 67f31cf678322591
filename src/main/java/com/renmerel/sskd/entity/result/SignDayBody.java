package com.renmerel.sskd.entity.result;

import com.renmerel.sskd.entity.been.SignDayItemBeen;

import java.util.List;

/**
 * The sign-in calendar: the button's text, whether it can be pressed, and one item per day.
 */
public class SignDayBody {
    private String buttonText;
    private boolean buttonValid;
    private List<SignDayItemBeen> items;

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public boolean isButtonValid() {
        return buttonValid;
    }

    public void setButtonValid(boolean buttonValid) {
        this.buttonValid = buttonValid;
    }

    public List<SignDayItemBeen> getItems() {
        return items;
    }

    public void setItems(List<SignDayItemBeen> items) {
        this.items = items;
    }
}
