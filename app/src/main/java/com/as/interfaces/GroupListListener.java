package com.as.interfaces;

/**
 * Callbacks of the group list listener.
 */
public interface GroupListListener {

    void groupsChanged();
}
