package com.as.interfaces;

import com.as.common.messages.Admission;
import java.awt.Color;
import java.util.Vector;

/**
 * Callbacks of the student selection listener, implemented by NewAdmissionDialog.
 */
public interface StudentSelectionListener {

    Color getCellColor(int rowNumber, int columnNumber);

    Vector getToolTipForColor();

    void onStudentCleared(Admission student);

    void onStudentSelected(Admission admission);
}
