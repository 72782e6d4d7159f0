package com.as.interfaces;

import com.as.common.Message;
import com.as.common.messages.FlagDetails;

import javax.swing.ComboBoxModel;

/**
 * The actions a report table hands to its report besides the table model: the report type
 * chooser, the report's actions by id, the account reply, clearing the selection and the row flags.
 */
public interface TableHandler {

    void runAction(int id);

    ComboBoxModel getReportTypeModel();

    void handleAccountMessage(Message message);

    void clearSelection();

    void performAction(FlagDetails flagDetails);

    void removeFlag();
}
