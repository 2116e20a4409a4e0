/*
 * Immutable value object for one delivery address, with every field set once in the constructor.
 * It is Serializable, so it can travel as an Intent or Bundle extra between screens.
 */
package com.calririx.pbq.step.view.activity.shop;

import java.io.Serializable;

/**
 * One delivery address of the user; isDefault is "1" for the default one. LiftAddActivity hands
 * it on to NewAddressActivity for editing.
 */
public class AddData implements Serializable {
    private final String id;
    private final String consigner;
    private final String mobile;
    private final String addr;
    private final String address;
    private final String isDefault;

    /**
     * Stores the values exactly as given, without any checks, so null values stay null.
     */
    public AddData(String id, String consigner, String mobile, String addr, String address, String isDefault) {
        this.id = id;
        this.consigner = consigner;
        this.mobile = mobile;
        this.addr = addr;
        this.address = address;
        this.isDefault = isDefault;
    }

    public String getId() {
        return id;
    }

    public String getConsigner() {
        return consigner;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddress() {
        return address;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
