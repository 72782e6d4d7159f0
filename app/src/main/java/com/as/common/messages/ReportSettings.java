package com.as.common.messages;

/**
 * Print settings a report is loaded and viewed with; the print-option messages (DocumentOptions,
 * PrintOptions, PrintConfig, PrintEntry, PrintSetting(s), CompanySettings) implement it.
 */
public interface ReportSettings {

    /** Points added to every detail text field of the report. */
    int getDetailFontIncrease();

    /** Copies printed from the viewer. */
    int getCopies();
}
