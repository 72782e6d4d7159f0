package com.as.client.asui.common;

import com.as.common.messages.ItemGroup;

/**
 * The item group tree as the item list reads it (004 ItemListReport's "Parent Group" column): the
 * name of a group's parent among the groups held (ClientDataCache.getGroupsById), "" when the
 * group or its parent is not held.
 */
public final class GroupHierarchy {

    private static final GroupHierarchy instance = new GroupHierarchy();

    private GroupHierarchy() {
    }

    public static GroupHierarchy getInstance() {
        return instance;
    }

    public String getParentGroupName(long groupId) {
        ItemGroup group = ClientDataCache.getInstance().getGroupsById().get(groupId);
        ItemGroup parent = group == null ? null : ClientDataCache.getInstance().getGroupsById().get(group.getParentId());
        return parent == null || parent.getName() == null ? "" : parent.getName();
    }
}
