/*
 * Passes focus gained and focus lost events straight to the supplier-rate handlers of the
 * NewTransactionDialog given at construction.
 */
package com.as.banker;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusHandlerA extends FocusAdapter {

    private NewTransactionDialog newJFrameObj ;

    FormFocusHandlerA(NewTransactionDialog referObj) {
      this.newJFrameObj = referObj ;
    }

    @Override
    public final void focusGained(FocusEvent e) {
      newJFrameObj.supplierRateFieldFocusGained(e);
    }


    @Override
    public final void focusLost(FocusEvent e) {
      newJFrameObj.supplierRateFieldFocusLost(e);
    }
  }
