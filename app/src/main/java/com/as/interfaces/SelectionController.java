package com.as.interfaces;

/**
 * Controller of the period selection dialog (commonUI.PeriodSelectionDialog), implemented by BillReportController.
 */
public interface SelectionController {

    void submit();

    void releaseInstance();
}
