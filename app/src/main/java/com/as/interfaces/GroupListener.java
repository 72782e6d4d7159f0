package com.as.interfaces;

import com.as.common.messages.GroupRenameMessage;
import com.as.common.messages.GroupUpdateMessage;

/**
 * Callbacks of the group listener, implemented by ActionDialog.
 */
public interface GroupListener {

    void clientgrouprenamereceived(GroupRenameMessage arg0);

    /**
     * The finance context's group renamed reply (ResponseMessage2 97: the group's id, its new name as
     * the detail, the old name): the listener gets it as the rename of that group.
     */
    default void clientgrouprenamereceived(com.as.common.messages.ResponseMessage2 response) {
        GroupRenameMessage rename = new GroupRenameMessage();
        rename.setGroupId(response.getId());
        rename.setNewName(response.getDetail());
        rename.setOldName(response.getOldName());
        clientgrouprenamereceived(rename);
    }

    void clientgroupupdatereceived(GroupUpdateMessage arg0);

    void clientitemgroupupdatereceived(GroupUpdateMessage arg0);
}
