package com.renmerel.sskd.entity.been;

/**
 * A row of the settings menu: type 1 is a separator, 0 a row with text menu and menuDesc.
 */
public class SettingMenuBeen {
    private String menu;
    private String menuDesc;
    private int type;

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    public void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
