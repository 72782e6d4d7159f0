package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to SocietyBillPanel.handleFirstAction, together with the panel given
 * at construction.
 */
final class BillsPanelActionListener implements ActionListener {
   private SocietyBillPanel panel;

   BillsPanelActionListener(SocietyBillPanel panelArg0) {
      this.panel = panelArg0;
   }

   public final void actionPerformed(ActionEvent evtArg0) {
      SocietyBillPanel.handleFirstAction(this.panel, evtArg0);
   }
}
