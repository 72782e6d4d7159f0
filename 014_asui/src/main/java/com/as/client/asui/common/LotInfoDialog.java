package com.as.client.asui.common;

import java.util.Vector;
import com.as.common.messages.UserMasterSetting;
/** LotInfoDialog. */
public class LotInfoDialog extends javax.swing.JDialog {

    private Vector lots;

    public void setLots(Vector a0) {
        this.lots = a0;
    }
    private UserMasterSetting userSetting;

    public void setUserSetting(UserMasterSetting a0) {
        this.userSetting = a0;
    }

}
