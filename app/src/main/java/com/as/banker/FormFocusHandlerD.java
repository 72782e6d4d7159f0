/*
 * Passes focus gained and focus lost events to the period-field handlers of the
 * NewTransactionDialog given at construction.
 */
package com.as.banker;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusHandlerD extends FocusAdapter {

 private NewTransactionDialog newJFrameObj ;

 FormFocusHandlerD(NewTransactionDialog referObj) {
   this.newJFrameObj = referObj ;
 }

 @Override
 public final void focusGained(FocusEvent e) {
   newJFrameObj.periodFieldFocusGained(e);
 }


 @Override
 public final void focusLost(FocusEvent e) {
   newJFrameObj.periodFieldFocusLost(e);
 }
}
