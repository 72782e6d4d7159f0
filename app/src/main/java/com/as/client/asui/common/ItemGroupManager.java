/*
 * Keeps one shared, lazily created holder of the last chosen group name: selectGroup overwrites it
 * and getSelectedGroup reads it back.
 */
package com.as.client.asui.common;

/** Holds the item group chosen in the "Item_Group" dialog (commonUI.ActionDialogController). */
public final class ItemGroupManager {

    private static ItemGroupManager instance;

    /**
     * Null until selectGroup is first called; a later call replaces the earlier choice.
     */
    private String selectedGroup;

    private ItemGroupManager() {
    }

    public static synchronized ItemGroupManager getInstance() {
        if (instance == null) {
            instance = new ItemGroupManager();
        }
        return instance;
    }

    public void selectGroup(String groupName) {
        this.selectedGroup = groupName;
    }

    public String getSelectedGroup() {
        return selectedGroup;
    }
}
