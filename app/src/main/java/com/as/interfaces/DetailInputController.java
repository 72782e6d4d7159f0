package com.as.interfaces;

/**
 * Callbacks of the detail input controller, implemented by ScreenNavigator.
 */
public interface DetailInputController {

    void submit();

    /** The dialog was closed: the controller drops its instance (ScreenNavigator.clearInstance). */
    default void clearInstance() {
    }

    /** A typed key in the name or number row (ScreenNavigator.refreshTotals: Touch_Sale difference). */
    default void refreshTotals() {
    }
}
