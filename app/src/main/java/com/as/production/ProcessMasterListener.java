package com.as.production;

import com.as.common.messages.ProcessRecord;

/** Listener of the production module, registered with the central context. */
public interface ProcessMasterListener {

    void process_Master_created_failed(ProcessRecord a0);
    void process_Master_created_successfully(ProcessRecord a0);
}
