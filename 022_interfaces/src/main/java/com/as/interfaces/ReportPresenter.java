package com.as.interfaces;

/**
 * Callbacks of the report presenter, implemented by ReportPresenterImpl.
 */
public interface ReportPresenter {

    void clearInstance();

    void generateReport();

    void onCancel();

    void open(String reportType);

    void refreshItems();
}
