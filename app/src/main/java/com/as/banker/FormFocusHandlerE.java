/*
 * Passes focus gained and focus lost events to the days-field handlers of the NewTransactionDialog
 * given at construction.
 */
package com.as.banker;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusHandlerE extends FocusAdapter {

 private NewTransactionDialog newJFrameObj ;

 FormFocusHandlerE(NewTransactionDialog referObj) {
   this.newJFrameObj = referObj ;
 }

 @Override
 public final void focusGained(FocusEvent e) {
   newJFrameObj.daysFieldFocusGained(e);
 }

 @Override
 public final void focusLost(FocusEvent e) {
   newJFrameObj.daysFieldFocusLost(e);
 }
}
