package com.as.client.asui.common;

import com.as.common.messages.UserRecord;

/**
 * The user master window of a production manager (user type 7) as 004 ActionDialog (USER_SETTINGS)
 * opens it for a manager with no linked id: WindowRegistry.getProductionManagerWindow (LotInfoDialog,
 * the "prd_manager" window); loadUser hands it the chosen user's settings record, as the PRD reply
 * LINFO_FOR_PRD_MANAGER does for a linked manager (setUserSetting).
 */
public interface ProductionManagerDialog {

    void setVisible(boolean visible);

    void loadUser(UserRecord user);
}
