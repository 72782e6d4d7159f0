/*
 * Passes focus gained and focus lost events to the amount-field handlers of the
 * NewTransactionDialog given at construction.
 */
package com.as.banker;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusHandlerC extends FocusAdapter {

 private NewTransactionDialog newJFrameObj ;

 FormFocusHandlerC(NewTransactionDialog referObj) {
   this.newJFrameObj = referObj ;
 }

 @Override
 public final void focusGained(FocusEvent e) {
   newJFrameObj.amountFieldFocusGained(e);
 }


 @Override
 public final void focusLost(FocusEvent e) {
   newJFrameObj.amountFieldFocusLost(e);
 }
}
