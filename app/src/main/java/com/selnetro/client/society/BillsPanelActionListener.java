package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to SocietyBillPanel.cancelButtonActionPerformed, together with the panel given
 * at construction.
 */
final class BillsPanelActionListener implements ActionListener {
   private SocietyBillPanel panel;

   BillsPanelActionListener(SocietyBillPanel panelArg0) {
      this.panel = panelArg0;
   }

   public final void actionPerformed(ActionEvent evtArg0) {
      this.panel.cancelButtonActionPerformed(evtArg0);
   }
}
