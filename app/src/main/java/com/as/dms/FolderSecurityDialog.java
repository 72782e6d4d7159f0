/*
 * Lets the user enter and send the SFTP settings of the DMS root folder. The fields are filled
 * from the manager's current DmsInfoMessage when the dialog is built, and again each time it is
 * shown, so a reopened dialog reflects settings saved since. Submit checks the required fields and
 * the port, then builds a new message and hands it to the manager. The dialog keeps no settings of
 * its own between calls.
 */
package com.as.dms;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.DmsInfoMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The DMS folder settings: the SFTP host, port, user and password that guard the root folder, and
 * the root folder itself. Submit sends them as a DmsInfoMessage, as a change when the manager
 * already holds settings; a change that keeps the password is marked as a duplicate request, so
 * DmsService only reconnects instead of setting the folder user's password.
 */
public class FolderSecurityDialog extends JDialog {

   private DmsManager manager;
   JTextField hostField = new JTextField(20);
   JTextField portField = new JTextField(20);
   JTextField userField = new JTextField(20);
   JPasswordField passwordField = new JPasswordField(20);
   JTextField rootField = new JTextField(20);
   private JButton submitButton = new JButton("Submit");
   private JButton cancelButton = new JButton("Cancel");

   /**
    * Lays out the label and field pairs in a two-column grid and wires the buttons. It fills the
    * fields before pack, so the window is sized with the loaded values.
    */
   public FolderSecurityDialog(DmsManager manager) {
      super(ClientDataCache.getInstance().getFrame());
      this.manager = manager;
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      setTitle("Folder Security");
      JPanel contentPanel = new JPanel(new BorderLayout());
      contentPanel.setBorder(ClientDataCache.createTitledBorder("Folder Security"));
      JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
      fields.add(new JLabel("Host"));
      fields.add(hostField);
      fields.add(new JLabel("Port"));
      fields.add(portField);
      fields.add(new JLabel("User Name"));
      fields.add(userField);
      fields.add(new JLabel("Password"));
      fields.add(passwordField);
      fields.add(new JLabel("Root Folder"));
      fields.add(rootField);
      contentPanel.add(fields, BorderLayout.CENTER);
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(submitButton);
      buttons.add(cancelButton);
      contentPanel.add(buttons, BorderLayout.SOUTH);
      getContentPane().add(contentPanel, BorderLayout.CENTER);
      submitButton.addActionListener(e -> submit());
      cancelButton.addActionListener(e -> dispose());
      loadSettings();
      pack();
   }

   /**
    * Shows the dialog with the settings the manager holds now (after they were saved).
    */
   public final void showDialog() {
      loadSettings();
      setVisible(true);
   }

   /**
    * With no settings held yet, only the port is set, to 22, the usual SFTP port; the other fields
    * keep whatever text they already show.
    */
   private void loadSettings() {
      DmsInfoMessage info = manager.getDmsInfo();
      if (info != null) {
         hostField.setText(info.getHost());
         portField.setText(String.valueOf(info.getPort()));
         userField.setText(info.getUsername());
         passwordField.setText(info.getPassword());
         rootField.setText(info.getRootPath());
      } else {
         portField.setText("22");
      }
   }

   final void submit() {
      // Read before validation. The password may be empty, since only host, user name and root
      // folder are required after trimming.
      String password = new String(passwordField.getPassword());
      if (hostField.getText().trim().isEmpty() || userField.getText().trim().isEmpty() || rootField.getText().trim().isEmpty()) {
         MessageDialogs.showMessage(this, "Please enter host, user name and root folder.");
         return;
      }
      int port;
      try {
         // A non-numeric port, such as "2a", stops the submit with a message, and nothing is sent.
         port = Integer.parseInt(portField.getText().trim());
      } catch (NumberFormatException ex) {
         MessageDialogs.showMessage(this, "Please enter a valid port.");
         return;
      }
      DmsInfoMessage info = new DmsInfoMessage();
      info.setHost(hostField.getText().trim());
      info.setPort(port);
      info.setUsername(userField.getText().trim());
      info.setPassword(password);
      info.setRootPath(rootField.getText().trim());
      DmsInfoMessage current = manager.getDmsInfo();
      // The password comparison is exact and untrimmed: with a held password "abc", typing "abc"
      // marks a duplicate, while "abc " or "abcd" does not. With no held settings, neither flag is
      // set.
      if (current != null) {
         info.setModifyRequest(true);
         info.setDuplicateRequest(password.equals(current.getPassword()));
      }
      // The dialog stays open after sending; only Cancel or closing the window disposes it.
      manager.sendMessage(info);
   }
}
