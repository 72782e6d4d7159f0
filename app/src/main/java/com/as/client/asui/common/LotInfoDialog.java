package com.as.client.asui.common;

import java.util.Vector;
import com.as.common.messages.UserMasterSetting;
/** LotInfoDialog: the production manager's user master window shown with the lots of its link (see ProductionManagerWindow). */
public class LotInfoDialog extends ProductionManagerWindow implements ProductionManagerDialog {

    private Vector lots;

    public void setLots(Vector a0) {
        this.lots = a0;
    }
    private UserMasterSetting userSetting;

    public void setUserSetting(UserMasterSetting a0) {
        this.userSetting = a0;
    }

    /** The production manager chosen in 004 ActionDialog (USER_SETTINGS): its settings record (= setUserSetting). */
    @Override
    public void loadUser(com.as.common.messages.UserRecord user) {
        setUserSetting(user);
    }

}
