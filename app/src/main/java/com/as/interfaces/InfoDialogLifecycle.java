package com.as.interfaces;

/**
 * Marker: info dialog lifecycle, implemented by TradeInfoPresenter.
 */
public interface InfoDialogLifecycle {
}
