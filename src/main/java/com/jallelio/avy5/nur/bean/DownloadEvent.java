/*
 * Holds one public flag, isUpdate, first set by the constructor.
 */
package com.jallelio.avy5.nur.bean;

public class DownloadEvent {
    public boolean isUpdate;

    public DownloadEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
