package com.renmerel.sskd.entity.been;

/**
 * A row of the me menu: type 1 is a section title (text menu), 0 a row with icon ic, text menu
 * and menuDesc.
 */
public class MeMenuBeen {
    private String menu;
    private String menuDesc;
    private int ic;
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

    public int getIc() {
        return ic;
    }

    public void setIc(int ic) {
        this.ic = ic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
