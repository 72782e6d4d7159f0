/*
 * Handles the popup menu of the document report table by comparing the menu item's action command,
 * ignoring case, with three commands. Print and send take the selected row from the report view's
 * rows vector, build the stored file's folder through DmsService from the row's owner, type and
 * account name with the status "Active", then print the image or open a MailReportDialog with the
 * downloaded file. The approval-date command collects approval ids from the selected rows and
 * passes them to ApprovalDatePresenter.
 */
package com.as.dms;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.DocumentMessage;
import com.as.common.messages.OwnerMessage;
import com.as.common.messages.TypeMessage;
import com.as.report.MailReportDialog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JMenuItem;

/**
 * this class performs the right click menu item clicks
 * of the document's report view
 */
final class DocumentMenuListener implements ActionListener {

   private DocumentReportView reportView;

   /**
    * constructor for right click menu listener
    * @param reportView reference of a report view
    */
   DocumentMenuListener(DocumentReportView reportView) {
      this.reportView = reportView;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      // Events from sources other than menu items, or with no command, are ignored.
      if (e.getSource() instanceof JMenuItem && e.getActionCommand() != null) {
         if (e.getActionCommand().equalsIgnoreCase("Print Document")) {
            if (this.reportView.view.getTable().getSelectedRow() < 0) {
               MessageDialogs.showMessage(this.reportView.view, "Please select a row first");
               return;
            }
            // The table's selected index is used directly as the index into rows, so the table
            // must show rows in the order of that vector.
            DocumentMessage accInfo = (DocumentMessage) this.reportView.rows.elementAt(this.reportView.view.getTable().getSelectedRow());
            // A document with no attach path is skipped with no message.
            if (accInfo.getAttachPath() != null && !accInfo.getAttachPath().isEmpty()) {
               String path = DmsService.getInstance().buildDocumentPath(
                  (OwnerMessage) this.reportView.dataSource.getOwnersById().get(accInfo.getOwnerId()),
                  (TypeMessage) this.reportView.dataSource.getTypesById().get(accInfo.getTypeId()),
                  this.reportView.dataSource.getTypeById(accInfo.getAccountId()).getName(),
                  "Active");
               // When no path can be built nothing is printed and nothing is reported.
               if (path != null) {
                  DocumentImagePrinter printer = DocumentImagePrinter.getInstance();
                  printer.printDocumentImage(path, accInfo);
               }
            }
         } else if (e.getActionCommand().equalsIgnoreCase("Set Approval Date")) {
            if (this.reportView.view.getTable().getSelectedRow() < 0) {
               MessageDialogs.showMessage(this.reportView.view, "please select a row first");
               return;
            }
            Vector ids = new Vector();
            // The selected rows come back as the DocumentMessage objects themselves, so several
            // documents can be handled at once.
            Vector rows = this.reportView.view.getTable().getSelectedRows();
            for (Iterator it = rows.iterator(); it.hasNext();) {
               DocumentMessage doc = (DocumentMessage) it.next();
               // Only approval ids above 0 are kept; if none remain, the presenter is not opened.
               if (doc.getApprovalId() > 0) {
                  ids.add(doc.getApprovalId());
               }
            }
            if (!ids.isEmpty()) {
               ApprovalDatePresenter view = ApprovalDatePresenter.getInstance();
               view.configure("APPROVAL_DATE");
               view.setItems(ids);
            }
         } else if (e.getActionCommand().equalsIgnoreCase("Send File")) {
            if (this.reportView.view.getTable().getSelectedRow() < 0) {
               MessageDialogs.showMessage(this.reportView.view, "Please select a row first");
               return;
            }
            DocumentMessage doc = (DocumentMessage) this.reportView.rows.elementAt(this.reportView.view.getTable().getSelectedRow());
            if (doc.getAttachPath() != null && !doc.getAttachPath().isEmpty()) {
               String path = DmsService.getInstance().buildDocumentPath(
                  (OwnerMessage) this.reportView.dataSource.getOwnersById().get(doc.getOwnerId()),
                  (TypeMessage) this.reportView.dataSource.getTypesById().get(doc.getTypeId()),
                  this.reportView.dataSource.getTypeById(doc.getAccountId()).getName(),
                  "Active");
               if (path != null) {
                  // Only the file name of the stored attach path is used: an attach path
                  // "/x/scan.jpg" with a built path "docs/A" gives "docs/A/scan.jpg".
                  File file = new File(doc.getAttachPath());
                  File targetFile = new File(path + "/" + file.getName());
                  // The dialog receives the file's downloaded content, its full path and its bare
                  // name.
                  MailReportDialog form = new MailReportDialog(DmsService.getInstance().downloadFile(path + "/" + file.getName()), path + "/" + file.getName(), targetFile.getName(), true);
                  // The mime type is derived from the file name.
                  form.setImageMimeType(targetFile.getName());
                  Dimension dim = form.getSize();
                  // The dialog is centred using its own packed size.
                  form.setLocation(ClientUtils.getCenterLocation(dim));
                  form.setVisible(true);
                  form.setEnabled(true);
                  form.setTitle("Postman SampleSuite : SampleSuite.example");
               }
            }
         }
      }
   }
}
