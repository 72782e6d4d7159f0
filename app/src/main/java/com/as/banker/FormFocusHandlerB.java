/*
 * Passes focus gained and focus lost events to the customer-rate handlers of the
 * NewTransactionDialog given at construction.
 */
package com.as.banker;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusHandlerB extends FocusAdapter {

  private NewTransactionDialog newJFrameObj ;

  FormFocusHandlerB(NewTransactionDialog referObj) {
    this.newJFrameObj = referObj ;
  }

  @Override
  public final void focusGained(FocusEvent e) {
    newJFrameObj.customerRateFieldFocusGained(e);
  }


  @Override
  public final void focusLost(FocusEvent e) {
    newJFrameObj.customerRateFieldFocusLost(e);
  }
}
