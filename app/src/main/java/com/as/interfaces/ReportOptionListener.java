package com.as.interfaces;

import javax.swing.ComboBoxModel;

/**
 * A report that prints its table in several kinds (AppointmentRegisterController): the table's
 * panel lists getReportTypes and passes the chosen index to onReportOption.
 */
public interface ReportOptionListener {

    ComboBoxModel getReportTypes();

    void onReportOption(int reportType);
}
