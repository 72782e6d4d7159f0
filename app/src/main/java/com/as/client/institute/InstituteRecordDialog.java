/*
 * Opens a read-only table of an institute record's rows with Save hidden; setRecord fills it,
 * centres it on the owner frame and shows it.
 */
package com.as.client.institute;

import com.as.common.messages.InstituteRecordMessage;

/** Shows an institute record the server sent (its rows). */
public final class InstituteRecordDialog extends InstituteTableDialog {

    public InstituteRecordDialog(InstituteHandler handler) {
        super(handler, "Institute Record", new String[] { "S.No", "Name", "Value" }, new String[] { "name", "value" });
        saveButton.setVisible(false);
    }

    public final void setRecord(InstituteRecordMessage record) {
        // rowsOf returns null when the record carries none of its row lists, and setRows turns
        // that into an empty table.
        setRows(InstituteReport.rowsOf(record));
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
