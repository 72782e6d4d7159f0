package com.as.client.asui.common;

import com.as.common.messages.UserRecord;

/**
 * The user master window of any other user as 004 ActionDialog (USER_SETTINGS) opens it:
 * WindowRegistry.getUserMasterWindow (UserSettingsDialog); loadUser shows the chosen user's
 * settings record in the form (UserSettingsPanel.showUser).
 */
public interface UserMasterDialog {

    void setVisible(boolean visible);

    void loadUser(UserRecord user);

    java.awt.Dimension getSize();

    void setLocation(java.awt.Point location);
}
