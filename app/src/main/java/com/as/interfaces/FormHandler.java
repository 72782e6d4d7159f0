package com.as.interfaces;

import java.awt.event.ActionEvent;

/**
 * Form handler: the owner of a form's controls (commonUI dialog listeners), told of their actions.
 */
public interface FormHandler {

    /** An action of one of the form's controls (commonUI.DialogActionListener). */
    void handleAction(ActionEvent event);

    /** An action forwarded by commonUI.ForwardingActionListener. */
    void evt(ActionEvent event);
}
