package com.velvozo.qfxm.ui.adapter.bean;

/**
 * One permission row: its title, what stops working without it, and its type.
 */
public class PermissionManagerBean {
    public String title;
    public String des;
    public int type;

    public PermissionManagerBean(String title, String des, int type) {
        this.title = title;
        this.des = des;
        this.type = type;
    }
}
