package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to GstReverseChargeDialog.handleTaxAction along with the dialog given at
 * construction.
 */
final class ReverseChargeActionForwarder implements ActionListener {

   private GstReverseChargeDialog target;

   ReverseChargeActionForwarder(GstReverseChargeDialog c) {
      target = c;
   }

   @Override
   public final void actionPerformed(ActionEvent ae) {
      GstReverseChargeDialog.handleTaxAction(target, ae);
   }
}
