package com.as.interfaces;

/**
 * Callbacks of the info dialog handler, implemented by TradeInfoPresenter.
 */
public interface InfoDialogHandler {

    void clearInstance();

    String getInfoType();

    void onHidden();

    void onShown();

    void submitInfo();
}
