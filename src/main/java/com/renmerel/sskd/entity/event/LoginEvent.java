package com.renmerel.sskd.entity.event;

/**
 * Posted on login (login true) and logout; canSee asks the main screen to go back to the home tab.
 */
public class LoginEvent {
    private boolean login;
    private boolean canSee;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isCanSee() {
        return canSee;
    }

    public void setCanSee(boolean canSee) {
        this.canSee = canSee;
    }
}
