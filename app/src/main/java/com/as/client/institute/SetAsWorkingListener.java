package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AcademicYearMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** "Set as Working" of the academic year table: asks the server to make the selected year the current one. */
final class SetAsWorkingListener implements ActionListener {

    private final AcademicYearDialog dialog;

    SetAsWorkingListener(AcademicYearDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int row = dialog.table.getSelectedRow();
        if (row < 0) {
            MessageDialogs.showMessage(dialog, "Select an academic year");
            return;
        }
        // A copy goes out; the handler updates its years when the server answers (736).
        AcademicYearMessage year = (AcademicYearMessage) ((AcademicYearMessage) dialog.academicYears.elementAt(row)).clone();
        year.setCurrent(true);
        year.setModuleName("INS");
        ClientDataCache.getInstance().submitRequest(year);
    }
}
