package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to SocietyBillPanel.submitButtonActionPerformed, together with the panel
 * given at construction.
 */
final class BillsPanelSecondActionListener implements ActionListener {
   private SocietyBillPanel panel;

   BillsPanelSecondActionListener(SocietyBillPanel panelArg0) {
      this.panel = panelArg0;
   }

   public final void actionPerformed(ActionEvent evtArg0) {
      this.panel.submitButtonActionPerformed(evtArg0);
   }
}
