/*
 * Shows a From/To date dialog whose Submit and Cancel behaviour lives in separate listener classes
 * that read its package-private fields. Callers set a mode, a Message entry and a starting
 * from-date. In the "Modify_Date" mode the submit handlers treat the entry as a BillLine, check
 * the from-date against its bill date and send it with that date as the new due date. Closing
 * through the title bar or the Cancel button asks for confirmation before dispose, and Ctrl+S runs
 * the same checks as the Submit button.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.common.Message;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;

public final class DateRangeDialog extends JDialog {
   SocietyMessageHandler client;
   /**
    * Selects what Submit does: only "Modify_Date", after trimming, triggers validation and
    * sending; any other value, including null, makes Submit just dispose the dialog.
    */
   String mode;
   /**
    * Must be a BillLine when mode is "Modify_Date", because both submit handlers cast it without
    * checking.
    */
   Message entry;
   private JButton cancelButton;
   /**
    * Package-private so DateRangeSubmitKeyAction can move focus here before it validates.
    */
   JButton submitButton;
   private JLabel fromLabel;
   private JLabel toLabel;
   private JLabel selectPeriodLabel;
   private JPanel panel;
   /**
    * In "Modify_Date" mode this field alone holds the new due date, because the to-date parts are
    * hidden.
    */
   DateField fromDateField;
   private DateField toDateField;

   /**
    * Parents the dialog on the shared application frame, wires the listeners, lays out the panel,
    * packs, and only then registers the keyboard shortcuts.
    */
   public DateRangeDialog(SocietyMessageHandler clientArg0) {
      super(ClientDataCache.getInstance().getFrame());
      this.client = clientArg0;
      DateRangeDialog dialog = this;
      this.panel = new JPanel();
      dialog.fromLabel = new JLabel();
      dialog.submitButton = new JButton();
      dialog.cancelButton = new JButton();
      dialog.fromDateField = new DateField();
      dialog.toLabel = new JLabel();
      dialog.toDateField = new DateField();
      dialog.selectPeriodLabel = new JLabel();
      // 0 is DO_NOTHING_ON_CLOSE, so the title-bar close only runs DateRangeWindowCloseListener,
      // which disposes after the user confirms.
      dialog.setDefaultCloseOperation(0);
      dialog.addWindowListener(new DateRangeWindowCloseListener(dialog));
      // Font style 1 is bold; the two zeros keep the default justification and position for the
      // border title.
      dialog.panel.setBorder(BorderFactory.createTitledBorder(null, "Date Dialog", 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
      dialog.fromLabel.setDisplayedMnemonic('F');
      dialog.fromLabel.setLabelFor(dialog.fromDateField);
      dialog.fromLabel.setText("From Date");
      dialog.submitButton.setMnemonic('S');
      dialog.submitButton.setText("Submit");
      dialog.submitButton.addActionListener(new DateRangeSubmitListener(dialog));
      dialog.cancelButton.setMnemonic('C');
      dialog.cancelButton.setText("Cancel");
      dialog.cancelButton.addActionListener(new DateRangeCancelListener(dialog));
      dialog.toLabel.setText("To Date");
      dialog.selectPeriodLabel.setText("Select Period");
      GroupLayout panelLayout = new GroupLayout(dialog.panel);
      dialog.panel.setLayout(panelLayout);
      // Submit and Cancel sit side by side after a 68-pixel indent, and the labels share one
      // column with the two date fields in another column 18 pixels to the right.
      panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addGroup(panelLayout.createParallelGroup(Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addGap(68, 68, 68).addComponent(dialog.submitButton).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(dialog.cancelButton)).addGroup(panelLayout.createParallelGroup(Alignment.TRAILING).addComponent(dialog.selectPeriodLabel, -2, 196, -2).addGroup(Alignment.LEADING, panelLayout.createSequentialGroup().addGroup(panelLayout.createParallelGroup(Alignment.LEADING).addComponent(dialog.fromLabel).addComponent(dialog.toLabel)).addGap(18, 18, 18).addGroup(panelLayout.createParallelGroup(Alignment.LEADING).addComponent(dialog.toDateField, -2, -1, -2).addComponent(dialog.fromDateField, -2, -1, -2))))).addContainerGap(-1, 32767)));
      panelLayout.setVerticalGroup(panelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, panelLayout.createSequentialGroup().addComponent(dialog.selectPeriodLabel).addPreferredGap(ComponentPlacement.RELATED, 7, 32767).addGroup(panelLayout.createParallelGroup(Alignment.CENTER).addComponent(dialog.fromLabel).addComponent(dialog.fromDateField, -2, -1, -2)).addPreferredGap(ComponentPlacement.RELATED).addGroup(panelLayout.createParallelGroup(Alignment.CENTER).addComponent(dialog.toLabel).addComponent(dialog.toDateField, -2, -1, -2)).addGap(18, 18, 18).addGroup(panelLayout.createParallelGroup(Alignment.CENTER).addComponent(dialog.submitButton).addComponent(dialog.cancelButton))));
      GroupLayout contentLayout = new GroupLayout(dialog.getContentPane());
      dialog.getContentPane().setLayout(contentLayout);
      contentLayout.setHorizontalGroup(contentLayout.createParallelGroup(Alignment.LEADING).addGroup(contentLayout.createSequentialGroup().addComponent(dialog.panel, -1, -1, 32767).addContainerGap()));
      contentLayout.setVerticalGroup(contentLayout.createParallelGroup(Alignment.LEADING).addComponent(dialog.panel, -1, -1, 32767));
      dialog.pack();
      this.selectPeriodLabel.setVisible(false);
      // Ctrl+S submits, Ctrl+W cancels
      KeyStroke keyStroke = KeyStroke.getKeyStroke(83, 2);
      // Ctrl+S goes through DateRangeSubmitKeyAction, which first pulls focus to Submit; a mouse
      // click on the button uses DateRangeSubmitListener instead.
      DateRangeSubmitKeyAction submitKeyAction = new DateRangeSubmitKeyAction(dialog);
      // Condition 2 is WHEN_IN_FOCUSED_WINDOW, so the shortcut fires wherever focus sits inside
      // this dialog, not only on the button.
      dialog.submitButton.registerKeyboardAction(submitKeyAction, keyStroke, 2);
      keyStroke = KeyStroke.getKeyStroke(87, 2);
      DateRangeCancelKeyAction cancelKeyAction = new DateRangeCancelKeyAction(dialog);
      dialog.cancelButton.registerKeyboardAction(cancelKeyAction, keyStroke, 2);
      this.setTitle("Date Dialog:www.samplevendor.example");
   }

   public final void setEntry(Message rowEvtArg0) {
      this.entry = rowEvtArg0;
   }

   public final void setFromDate(Date dateArg0) {
      this.fromDateField.setDate(dateArg0);
   }

   /**
    * Hiding the to-date parts is one-way: a later call with another mode stores that mode but
    * never shows them again, and the repack shrinks the dialog to what remains.
    */
   public final void setMode(String strArg0) {
      this.mode = strArg0;
      if(this.mode != null && this.mode.trim().equals("Modify_Date")) {
         this.toDateField.setVisible(false);
         this.toLabel.setVisible(false);
         this.pack();
      }
   }
}
