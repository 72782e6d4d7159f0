package com.as.banker;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gained and focus lost on one dialog field to the dialog's private handlers.
 */
final class FormFocusHandlerA extends FocusAdapter {

    private NewTransactionDialog newJFrameObj ;

    FormFocusHandlerA(NewTransactionDialog referObj) {
      this.newJFrameObj = referObj ;
    }

    @Override
    public final void focusGained(FocusEvent e) {
      NewTransactionDialog.access$500(newJFrameObj,e);
    }


    @Override
    public final void focusLost(FocusEvent e) {
      NewTransactionDialog.access$600(newJFrameObj,e);
    }
  }
