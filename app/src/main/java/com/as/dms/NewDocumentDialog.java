/*
 * Collects a new document's details and sends them to the DMS manager. The constructor fills the
 * owner and type lists from the manager and the account and product lists from the client data
 * cache. typeChanged then opens or closes the optional fields whenever the type selection changes.
 * Submit resolves each choice back to its object: the owner by list position, the type by name,
 * and the ledger and product through the cache's by-name and by-id tables. It checks them and
 * sends one DocumentMessage, leaving the dialog open.
 */
package com.as.dms;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.DocumentMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OwnerMessage;
import com.as.common.messages.TypeMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Form for a new document: its owner, document type, account, product, remarks, dates and the file
 * to store. Submit sends a DocumentMessage; when the server has saved it (reply 958) DmsManager
 * uploads the file into the owner's "Active" folder over SFTP. The expiry, product and period
 * fields are open only when the chosen type asks for them.
 */
public class NewDocumentDialog extends JDialog {

   private DmsManager manager;
   /**
    * Holds owner names in the manager's owner order; submit relies on a combo index matching the
    * same position in getOwners.
    */
   JComboBox ownerCombo = new JComboBox();
   JComboBox typeCombo = new JComboBox();
   JComboBox accountCombo = new JComboBox();
   JComboBox productCombo = new JComboBox();
   JTextField remarksField = new JTextField(20);
   DateField creationDateField = new DateField();
   DateField expiryDateField = new DateField();
   JTextField reminderDaysField = new JTextField(20);
   DateField perFromDateField = new DateField();
   DateField perToDateField = new DateField();
   JTextField fileField = new JTextField(20);
   private JButton browseButton = new JButton("Browse");
   private JButton submitButton = new JButton("Submit");
   private JButton cancelButton = new JButton("Cancel");

   public NewDocumentDialog(DmsManager manager) {
      super(ClientDataCache.getInstance().getFrame());
      this.manager = manager;
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      setTitle("New Document");
      JPanel contentPanel = new JPanel(new BorderLayout());
      contentPanel.setBorder(ClientDataCache.createTitledBorder("New Document"));
      JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
      fields.add(new JLabel("Owner"));
      fields.add(ownerCombo);
      fields.add(new JLabel("Doc. Type"));
      fields.add(typeCombo);
      fields.add(new JLabel("Ac Name"));
      fields.add(accountCombo);
      fields.add(new JLabel("Product"));
      fields.add(productCombo);
      fields.add(new JLabel("Remarks"));
      fields.add(remarksField);
      fields.add(new JLabel("Creation Date"));
      fields.add(creationDateField);
      fields.add(new JLabel("Expiry Date"));
      fields.add(expiryDateField);
      fields.add(new JLabel("Reminder Days"));
      fields.add(reminderDaysField);
      fields.add(new JLabel("Per. From Date"));
      fields.add(perFromDateField);
      fields.add(new JLabel("Per. To Date"));
      fields.add(perToDateField);
      JPanel filePanel = new JPanel(new BorderLayout());
      filePanel.add(fileField, BorderLayout.CENTER);
      filePanel.add(browseButton, BorderLayout.EAST);
      fields.add(new JLabel("File"));
      fields.add(filePanel);
      contentPanel.add(fields, BorderLayout.CENTER);
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(submitButton);
      buttons.add(cancelButton);
      contentPanel.add(buttons, BorderLayout.SOUTH);
      getContentPane().add(contentPanel, BorderLayout.CENTER);

      for (Iterator it = manager.getOwners().iterator(); it.hasNext();) {
         ownerCombo.addItem(((OwnerMessage) it.next()).getName());
      }
      for (Iterator it = manager.getTypes().iterator(); it.hasNext();) {
         typeCombo.addItem(((TypeMessage) it.next()).getName());
      }
      // Account names are the keys of the by-name ledger table, listed in that map's iteration
      // order.
      for (Iterator it = ClientDataCache.getInstance().getCategoriesByName().keySet().iterator(); it.hasNext();) {
         accountCombo.addItem(it.next());
      }
      // The blank first entry lets a product stay unchosen; submit sets no product while it is
      // selected.
      productCombo.addItem("");
      for (Iterator it = ClientDataCache.getInstance().getCatalogByName().keySet().iterator(); it.hasNext();) {
         productCombo.addItem(it.next());
      }
      creationDateField.setDate(new Date());
      typeCombo.addActionListener(e -> typeChanged());
      browseButton.addActionListener(e -> chooseFile());
      submitButton.addActionListener(e -> submit());
      cancelButton.addActionListener(e -> dispose());
      // Run once by hand, because the listener was attached after the lists were filled and so
      // missed the first selection. With no types, all optional fields start closed.
      typeChanged();
      pack();
   }

   /** Opens the expiry, product and period fields that the chosen type asks for. */
   private void typeChanged() {
      // A name the types table does not hold gives null, which closes every optional field.
      TypeMessage type = typeCombo.getSelectedItem() == null ? null : manager.getTypesByName().get(typeCombo.getSelectedItem());
      boolean expiry = type != null && type.isExpiryDate();
      boolean period = type != null && type.isPeriodApplicable();
      expiryDateField.setEditable(expiry);
      reminderDaysField.setEditable(expiry);
      productCombo.setEnabled(type != null && type.isProductWise());
      perFromDateField.setEditable(period);
      perToDateField.setEditable(period);
   }

   private void chooseFile() {
      JFileChooser chooser = new JFileChooser();
      // Cancelling the chooser leaves the path already in the field.
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
         fileField.setText(chooser.getSelectedFile().getAbsolutePath());
      }
   }

   final void submit() {
      // the owner listed at that place (an owner renamed in place, RenameDialogPresenter:95, keeps its old name in the
      // by-name table until the next login, DmsManager:78)
      OwnerMessage owner = ownerCombo.getSelectedIndex() < 0 ? null : (OwnerMessage) manager.getOwners().elementAt(ownerCombo.getSelectedIndex());
      TypeMessage type = typeCombo.getSelectedItem() == null ? null : manager.getTypesByName().get(typeCombo.getSelectedItem());
      String account = accountCombo.getSelectedItem() == null ? null : accountCombo.getSelectedItem().toString();
      // Checked before anything else; nothing is sent while any of the three is missing.
      if (owner == null || type == null || account == null) {
         MessageDialogs.showMessage(this, "Please select owner, document type and account.");
         return;
      }
      String filePath = fileField.getText().trim();
      // The file is optional: a blank path passes, while a non-blank one must name an existing
      // regular file, so a folder is refused.
      if (!filePath.isEmpty() && !new File(filePath).isFile()) {
         MessageDialogs.showMessage(this, "Please select an existing file.");
         return;
      }
      DocumentMessage document = new DocumentMessage();
      document.setOwnerId(owner.getId());
      document.setTypeId(type.getId());
      document.setCategoryName(account);
      // the ledger's own id: a worker's ledger (DataService 158) stands by name as another object than by id
      LedgerAccount ledger = ClientDataCache.getInstance().getCategoriesByName().get(account);
      // A ledger missing from the by-name table sends account id 0, with the account name still
      // set.
      document.setAccountId(ledger == null ? 0L : ledger.getId());
      // The product is set only for a product-wise type with a non-blank pick. Its id is found by
      // identity in the by-id catalog table, and an unmatched product gives 0.
      if (type.isProductWise() && productCombo.getSelectedItem() != null && !productCombo.getSelectedItem().toString().isEmpty()) {
         document.setProductId(keyOf(ClientDataCache.getInstance().getCatalogById(), ClientDataCache.getInstance().getCatalogByName().get(productCombo.getSelectedItem())));
      }
      document.setRemarks(remarksField.getText());
      document.setCreationDate(creationDateField.getDate());
      if (type.isExpiryDate()) {
         document.setExpiryDate(expiryDateField.getDate());
         // A blank reminder leaves the days unset. "14" is sent as 14, while "two" stops the
         // submit with nothing sent, even though other fields were already copied.
         if (!reminderDaysField.getText().trim().isEmpty()) {
            try {
               document.setReminderDays(Long.valueOf(reminderDaysField.getText().trim()));
            } catch (NumberFormatException ex) {
               MessageDialogs.showMessage(this, "Please enter the reminder days as a number.");
               return;
            }
         }
      }
      // The period dates are sent only when the type asks for them, exactly as the fields hold
      // them.
      if (type.isPeriodApplicable()) {
         document.setPerFromDate(perFromDateField.getDate());
         document.setPerToDate(perToDateField.getDate());
      }
      if (!filePath.isEmpty()) {
         // Both paths carry the local absolute path. DocumentImagePrinter later takes only the
         // file name from the attach path to find the stored copy in the DMS folder.
         document.setFilePath(filePath);
         document.setAttachPath(filePath);
      }
      manager.sendMessage(document);
   }

   /** The id a DMS lookup table holds the entry under, 0 when it holds none. */
   private static long keyOf(Map<Long, ?> byId, Object entry) {
      if (entry != null) {
         for (Map.Entry<Long, ?> e : byId.entrySet()) {
            if (e.getValue() == entry) {
               return e.getKey();
            }
         }
      }
      return 0L;
   }
}
