package com.as.interfaces;

import com.as.common.Message;
import java.awt.Color;
import java.util.Vector;
import javax.swing.ComboBoxModel;

/**
 * Callbacks of the report menu handler, implemented by AttendanceReport.
 */
public interface ReportMenuHandler {

    Color getCellColor(int row, int column);

    ComboBoxModel getPeriodModel();

    Vector getToolTipForColor();

    void loadData(Message request);

    void onActivated();

    void openSheet(int reportNumber);
}
