package com.as.client.asui.common;

import java.util.Vector;
import com.as.common.messages.UserMasterSetting;
/** LotInfoDialog: the production manager's user master window shown with the lots of its link (see ProductionManagerWindow). */
public class LotInfoDialog extends ProductionManagerWindow {

    private Vector lots;

    public void setLots(Vector a0) {
        this.lots = a0;
    }
    private UserMasterSetting userSetting;

    public void setUserSetting(UserMasterSetting a0) {
        this.userSetting = a0;
    }

}
