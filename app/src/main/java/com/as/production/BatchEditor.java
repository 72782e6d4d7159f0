/*
 * One shared editor, created on the first getInstance call. That call is synchronized, so
 * concurrent first calls still yield a single instance, which keeps the last status text set.
 */
package com.as.production;

import com.as.common.messages.BatchInfo;
/** Production window/helper BatchEditor of DataService. */
public final class BatchEditor {

    private static BatchEditor instance;

    public static synchronized BatchEditor getInstance() {
        if (instance == null) {
            instance = new BatchEditor();
        }
        return instance;
    }


    public void setModificationInfo(boolean a0, BatchInfo a1) {
    }
    private String statusText;

    public void setStatusText(String a0) {
        this.statusText = a0;
    }
}
