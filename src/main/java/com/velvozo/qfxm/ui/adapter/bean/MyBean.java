package com.velvozo.qfxm.ui.adapter.bean;

/**
 * One row of the "my" page: its icon resource, name, and the type that decides where it leads.
 */
public class MyBean {
    public int icon;
    public String name;
    public int type;

    public MyBean(int icon, String name, int type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }
}
