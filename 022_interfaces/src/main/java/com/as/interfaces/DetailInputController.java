package com.as.interfaces;

/**
 * Callbacks of the detail input controller, implemented by ScreenNavigator.
 */
public interface DetailInputController {

    void submit();
}
