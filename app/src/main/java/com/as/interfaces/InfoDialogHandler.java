package com.as.interfaces;

/**
 * Callbacks of the info dialog handler, implemented by TradeInfoPresenter.
 */
public interface InfoDialogHandler extends ExportDetailsService {

    /** The export details dialog's save (its Submit) sends the edited details: submitInfo. */
    @Override
    default void saveExportDetails() {
        submitInfo();
    }

    void clearInstance();

    String getInfoType();

    void onHidden();

    void onShown();

    void submitInfo();
}
