package com.as.client.asui.common;

import javax.swing.JDialog;

/**
 * The operator information form (SET_OPR_INFO / UPDATE_OPR_INFO replies 1282/1283). When another
 * client saved the operator information, the finance context closes this client's form.
 */
public class OperatorInfoDialog extends JDialog {

    private static OperatorInfoDialog instance;

    public static OperatorInfoDialog getInstance(ClientDataCache context) {
        if (instance == null) {
            instance = new OperatorInfoDialog(context);
        }
        return instance;
    }

    private OperatorInfoDialog(ClientDataCache context) {
        super(context.getFrame(), "Operator Information", false);
    }
}
