package com.as.client.asui.common;

import com.as.common.messages.UserRecord;

/**
 * The user master window of a special user (user type 4) as 004 ActionDialog (USER_SETTINGS) opens
 * it: the salesman master window (SalesManSettingsDialog, WindowRegistry.getSalesmanMasterWindow,
 * which sends the settings as "Sales_Man"); loadUser shows the chosen user's settings record.
 */
public interface SpecialUserDialog {

    void setVisible(boolean visible);

    void loadUser(UserRecord user);
}
