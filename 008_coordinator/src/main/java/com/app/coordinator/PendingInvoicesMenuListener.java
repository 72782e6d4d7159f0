package com.app.coordinator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import com.as.common.InvoiceRow;
import com.as.common.messages.ReportRequest;

/**
 * Handles the "Pending Invoices" menu item, matched after trimming and ignoring case. It requests
 * unallocated invoices for the table's first row, not the selected one. An empty table makes
 * firstElement throw NoSuchElementException.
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
        InvoiceRow row=(InvoiceRow) this.owner.panel.getTable()
        .getRows().firstElement();
        ReportRequest request = new ReportRequest();
        request.setRequestKey("GET_UNALLOCATED_INVOICES");
        request.setId(row.getId());
        request.setCompanyName(row.getCompanyName());
        this.owner.sender.sendMessage(request);
      }
    }
  }

}
