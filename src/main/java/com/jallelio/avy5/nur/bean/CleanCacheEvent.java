/*
 * Holds one public flag, isCleaned, first set by the constructor.
 */
package com.jallelio.avy5.nur.bean;

public class CleanCacheEvent {
    public boolean isCleaned;

    public CleanCacheEvent(boolean isCleaned) {
        this.isCleaned = isCleaned;
    }
}
