/*
 * Holds one public flag, isVip, first set by the constructor.
 */
package com.jallelio.avy5.nur.bean;

public class VipEvent {
    public boolean isVip;

    public VipEvent(boolean isVip) {
        this.isVip = isVip;
    }
}
