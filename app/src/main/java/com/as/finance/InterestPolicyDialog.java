package com.as.finance;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;

/**
 * The interest policy form (ADD_INTE_POLICY / UPDATE_INTE_POLICY replies 1307): its input is held
 * while a policy is being saved and enabled again by the reply; it closes when the policy is saved.
 */
public class InterestPolicyDialog extends JDialog {

    private static InterestPolicyDialog instance;

    public static InterestPolicyDialog getInstance() {
        if (instance == null) {
            instance = new InterestPolicyDialog();
        }
        return instance;
    }

    private InterestPolicyDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Interest Policy", false);
    }

    public void setInputEnabled(boolean enabled) {
        getContentPane().setEnabled(enabled);
    }
}
