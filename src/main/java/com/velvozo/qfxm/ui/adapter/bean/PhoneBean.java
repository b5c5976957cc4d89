/*
 * Holds a contact's name and phone number; Serializable so it can travel in intent extras.
 */
package com.velvozo.qfxm.ui.adapter.bean;

import java.io.Serializable;

public class PhoneBean implements Serializable {
    public String phone;
    public String name;
}
