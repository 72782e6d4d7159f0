package com.as.interfaces;

/**
 * Callbacks of the report presenter, implemented by ReportPresenterImpl: the listener of the
 * commonUI.ReportForm it drives (Submit generates the report, closing the form clears the
 * presenter's instance).
 */
public interface ReportPresenter extends ReportFormListener {

    @Override
    default void submit() {
        generateReport();
    }

    @Override
    default void release() {
        clearInstance();
    }

    /** The form shows and hides itself; the presenter has no window of its own. */
    @Override
    default void show() {
    }

    @Override
    default void hide() {
    }

    @Override
    default void dispose() {
    }

    void clearInstance();

    void generateReport();

    void onCancel();

    void open(String reportType);

    void refreshItems();
}
