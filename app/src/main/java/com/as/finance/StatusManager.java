package com.as.finance;

import com.as.common.messages.FlagRequest;

/**
 * The status master (mode "Status" of the simple master window): the statuses of the 843 replies
 * (ClientDataCache.getStatuses). A created status joins the list shown (add); a failed or deleted
 * one makes it list the held statuses again (refreshView / refresh("Status")).
 */
public class StatusManager extends SimpleMasterDialog {

    public static StatusManager getInstance() {
        return StatusNotifier.getInstance();
    }

    protected StatusManager() {
    }

    /** A status the server created: shown in the list. */
    public void add(FlagRequest status) {
        addName(status.getValue());
    }
}
