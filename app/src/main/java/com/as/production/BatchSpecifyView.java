/*
 * Holds the AlertMessage last passed to setBatchInfo; each new call replaces it.
 */
package com.as.production;

import com.as.common.messages.AlertMessage;
/** Production window BatchSpecifyView of DataService. */
public class BatchSpecifyView {

    private AlertMessage batchInfo;

    public void setBatchInfo(AlertMessage a0) {
        this.batchInfo = a0;
    }
}
