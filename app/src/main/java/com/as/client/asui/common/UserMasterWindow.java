package com.as.client.asui.common;

/**
 * The user master window as the finance context's user master reply handler sees it
 * (WindowRegistry.getUserMasterWindow): the window that sent the user master settings (a
 * PendingRequest with no old name, as UserSettingsPanel sends it). On success the window is
 * closed; on failure its input is enabled again so the entry can be corrected and sent again.
 * UserSettingsDialog is this window.
 */
public interface UserMasterWindow {

    void dispose();

    void setInputEnabled(boolean enabled);
}
