package com.as.interfaces;

import java.awt.event.MouseEvent;

/**
 * Callbacks of the field event handler.
 */
public interface FieldEventHandler {

    void handleMouseEvent(MouseEvent value);

    void onFieldsReset();
}
