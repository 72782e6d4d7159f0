package com.as.production;

import com.as.common.messages.BatchInfo;

/** Listener of the production module, registered with the central context. */
public interface QualityCheckListener {

    void QualityChkCreateFailed(BatchInfo a0);
    void QualityChkCreatedSucessfully(BatchInfo a0);
}
