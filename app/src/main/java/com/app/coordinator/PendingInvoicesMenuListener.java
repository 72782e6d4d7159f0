/*
 * Turns a click on the pending report's popup menu item into a GET_UNALLOCATED_INVOICES request
 * for the selected row. It reads the owner's package-private panel and sender fields directly, so
 * both classes must stay in one package.
 */
package com.app.coordinator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.InvoiceRow;
import com.as.common.messages.ReportRequest;

/**
 * Handles the "Pending Invoices" menu item, matched after trimming and ignoring case. It requests
 * unallocated invoices for the selected row.
 */
final class PendingInvoicesMenuListener implements ActionListener {
  
  private PendingReport owner;

  PendingInvoicesMenuListener(PendingReport owner){
    this.owner=owner;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    if(e.getSource() instanceof JMenuItem){
      JMenuItem item=(JMenuItem)e.getSource();
      if(item.getText().trim().equalsIgnoreCase("Pending Invoices")){
        // With no row selected, a prompt is shown and nothing is sent.
        if (this.owner.panel.getTable().getSelectedRow() < 0) {
          MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
          return;
        }
        // The selected index is looked up in the table's full row vector, and that row supplies
        // the request's id and company name.
        InvoiceRow row=(InvoiceRow) this.owner.panel.getTable()
        .getRows().elementAt(this.owner.panel.getTable().getSelectedRow());
        ReportRequest request = new ReportRequest();
        request.setRequestKey("GET_UNALLOCATED_INVOICES");
        request.setId(row.getId());
        request.setCompanyName(row.getCompanyName());
        this.owner.sender.sendMessage(request);
      }
    }
  }

}
