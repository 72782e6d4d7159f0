package com.as.dms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * listener of the owner name field of doc owner dialog;
 * it takes no action
 */
final class OwnerNameFieldListener implements ActionListener {

   /**
    * Stored but never read. Pressing Enter in the owner name field ends here without effect.
    */
   private DmsTypeDialog dialog;

   OwnerNameFieldListener(DmsTypeDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
   }
}
