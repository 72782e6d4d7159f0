/*
 * Lets the user enter a new collection time for one CollectionRecord and send it as a
 * CollectionTimeMessage. getInstance builds a single dialog on first use; the constructor lays it
 * out, fills the field with the session's current time and shows it. Callers then call setRecord
 * and setMessageKey, and those must come before a submit, because submitTime reads both.
 * submitTime sends the message through CrmMessageHandler and disposes the dialog. The window
 * adapter then resets the static instance, so the next getInstance call builds a new dialog.
 */
package com.as.crm;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.CollectionRecord;
import com.as.common.TimeField;
import com.as.common.messages.crm.CollectionTimeMessage;
import com.as.common.utils.AppHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.openide.util.NbBundle;

public class TimeChangeDialog extends JDialog {
   /**
    * Its id goes into the message; it stays null until setRecord, and submitTime dereferences it.
    */
   private CollectionRecord selectedRecord;

   /**
    * Package-visible so TimeChangeDialogWindowAdapter can set it back to null when the window
    * closes.
    */
   static TimeChangeDialog instance = null;
   private CrmMessageHandler owner;

   /**
    * Sent as the message key, for example "MODIFY_COLL_TIME" from the collection report.
    */
   private String messageKey;
   private JButton submitButton;
   private JButton closeButton;
   private JLabel timeLabel;
   private JPanel panel;
   private TimeField timeField;

   private TimeChangeDialog(CrmMessageHandler inOwner) {
      // Owned by the application frame held in ClientDataCache.
      super(ClientDataCache.getInstance().getFrame());
      owner = inOwner;

      ClientDataCache.getInstance().getValueParser();


      panel = new JPanel();
      timeField = new TimeField();
      timeLabel = new JLabel();

      submitButton = new JButton();
      closeButton = new JButton();

      // Disposing on close fires windowClosed, which lets the adapter clear the static instance.
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

      // Border title and tooltip come from this class's resource bundle keys.
      panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, NbBundle.getMessage(TimeChangeDialog.class, "TimeChangeDialog.jPanel2.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12), new java.awt.Color(0, 0, 153))); // NOI18N
      panel.setToolTipText(NbBundle.getMessage(TimeChangeDialog.class, "TimeChangeDialog.jPanel2.toolTipText")); // NOI18N

      timeField.setToolTipText(org.openide.util.NbBundle.getMessage(TimeChangeDialog.class, "TimeChangeDialog.txtTimeField.toolTipText")); // NOI18N

      timeLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      timeLabel.setText(NbBundle.getMessage(TimeChangeDialog.class, "TimeChangeDialog.jLabel2.text")); // NOI18N
      timeLabel.setToolTipText(NbBundle.getMessage(TimeChangeDialog.class, "TimeChangeDialog.jLabel2.toolTipText")); // NOI18N


      submitButton.setText(org.openide.util.NbBundle.getMessage(TimeChangeDialog.class, "TimeChangeDialog.btnSubmit.text")); // NOI18N
      // A click reaches submitTime through SubmitActionListener.
      submitButton.addActionListener(new SubmitActionListener(this));

      closeButton.setText(org.openide.util.NbBundle.getMessage(TimeChangeDialog.class, "TimeChangeDialog.btnclose.text")); // NOI18N
      // The close button's listener has an empty body.
      closeButton.addActionListener(new CloseActionListener(this));

      // Label and field share the first row; the buttons sit on the next row behind a gap of at
      // least 48 that can stretch, so they are pushed right.
      javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(panel);
      panel.setLayout(jPanel2Layout);
      jPanel2Layout.setHorizontalGroup(
         jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
               .addContainerGap()
               .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                  .addGroup(jPanel2Layout.createSequentialGroup()
                     .addComponent(timeLabel)
                     .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                     .addComponent(timeField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))

                  .addGroup(jPanel2Layout.createSequentialGroup()
                     .addGap(0, 48, Short.MAX_VALUE)
                     .addComponent(submitButton)
                     .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(closeButton))
                 )
               .addContainerGap())
      );
      // A flexible top gap, then the time row, a fixed 18 gap, and the button row.
      jPanel2Layout.setVerticalGroup(
         jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
               .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
               .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                  .addComponent(timeLabel)
                  .addComponent(timeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
               .addGap(18, 18, 18)
               .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                  .addComponent(closeButton)
                  .addComponent(submitButton))
               .addContainerGap())
      );

      // The panel is kept at its preferred size inside the content pane.
      javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
      getContentPane().setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
               .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
               .addGap(0, 0, Short.MAX_VALUE))
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      );

      // pack runs before centering so that getSize returns the packed size.
      pack();
      setLocation(ClientUtils.getCenterLocation(getSize()));

      // Starts at the session's current time; setRecord replaces it with the record's time.
      timeField.setTime(ClientDataCache.getInstance().getSession().getCurrentTime());

      setTitle("www.vendor.example");
      // The dialog is shown inside the constructor, so the first getInstance call displays it; key
      // bindings and the window listener are added after it is visible.
      setVisible(true);

      // Ctrl+S submits and Ctrl+W is bound to the close button.
      KeyStroke submitStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
      KeyStroke closeStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);

      // Moves focus to the submit button, then runs the same submitTime path as a click.
      ActionListener submitListener = (ActionEvent e) -> {
         submitButton.requestFocus();
         submitTime();
      };

      // The Ctrl+W handler has an empty body.
      ActionListener closeListener = (ActionEvent e) -> {
      };


      // WHEN_IN_FOCUSED_WINDOW makes the keys fire whichever component in the dialog has focus.
      submitButton.registerKeyboardAction(submitListener, submitStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
      closeButton.registerKeyboardAction(closeListener, closeStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

      addWindowListener(new TimeChangeDialogWindowAdapter(this));
   }

   public static TimeChangeDialog getInstance() {
      // Created lazily; the instance stays set until windowClosed resets it.
      if (instance == null) {
         instance = new TimeChangeDialog(CrmMessageHandler.getInstance());
      }

      return instance;
   }


   public final void setRecord(CollectionRecord in) {
      selectedRecord = in;
      // The argument must be non-null; the field now shows the record's collection time.
      timeField.setTime(in.getCollectionTime());
   }

   public final void setMessageKey(String keyName) {
      this.messageKey = keyName;
   }

   final void submitTime() {
      // Only empty text is rejected here; any other text goes to AppHelper.parseTime unchecked.
      if (timeField.getText().length() == 0) {
         MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please enter valid time format Eg :- 00:00");
         return;
      }


      CollectionTimeMessage message = new CollectionTimeMessage();
      // Throws NullPointerException if setRecord has not been called.
      message.setRecordId(this.selectedRecord.getId());
      message.setTime(AppHelper.parseTime(timeField.getText()));
      // The module name is always "CRM".
      message.setModuleName("CRM");
      message.setMsg_key(messageKey);
      owner.sendMessage(message);
      // Disposing fires windowClosed, which resets the static instance, so the next getInstance
      // call builds a fresh dialog.
      this.dispose();
   }
}
