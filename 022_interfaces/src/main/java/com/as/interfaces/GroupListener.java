package com.as.interfaces;

import com.as.common.messages.GroupRenameMessage;
import com.as.common.messages.GroupUpdateMessage;

/**
 * Callbacks of the group listener, implemented by ActionDialog.
 */
public interface GroupListener {

    void clientgrouprenamereceived(GroupRenameMessage arg0);

    void clientgroupupdatereceived(GroupUpdateMessage arg0);

    void clientitemgroupupdatereceived(GroupUpdateMessage arg0);
}
