/*
 * Shows a dialog for entering one break period (name, start time, end time, remarks) and sends it
 * as a BreakTime request through PayrollManager. The dialog puts itself under the key "BREAK" in
 * the controller's break listener map, so replies come back to breakTimeAdded or
 * breakTimeAddFailed. submit validates the fields, builds and sends the request and disables the
 * submit button. A matching success reply runs resetForm, which clears the name, removes the
 * registration and re-enables the button, and then asks whether to keep entering. Ctrl+S and
 * Ctrl+W do the same as the Submit and Cancel buttons.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.common.AmountField;
import com.as.common.utils.FormatUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

/**
 * The controller calls this class back as a BreakTimeListener; both callbacks ignore any response
 * whose isOriginalClient is false.
 */
public class BreakMasterDialog extends JDialog implements com.as.interfaces.BreakTimeListener {

    /**
     * Used both to send requests and to hold the "BREAK" listener registration that routes replies
     * to this dialog.
     */
    private final PayrollManager controller;
    private Vector breaks;

    private JButton cancelButton;
    private JButton submitButton;

    private JLabel nameLabel;
    private JLabel startTimeLabel;
    private JLabel endTimeLabel;
    private JLabel remarksLabel;

    private JPanel mainPanel;

    private JTextField nameField;
    /**
     * The time fields are read as free text and converted only at submit time by
     * FormatUtils.parseTime.
     */
    private AmountField endTimeField;
    private JTextField remarksField;
    private AmountField startTimeField;

    public BreakMasterDialog(PayrollManager controller) {
        // The dialog is owned by the application frame held in ClientDataCache.
        super(ClientDataCache.getInstance().getFrame());

        this.controller = controller;
        ClientDataCache.getInstance().getDateUtils();
        initComponents();

        if(breaks == null){
            breaks = new Vector();
        }

        javax.swing.KeyStroke keystrokeSubmit = javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S,InputEvent.CTRL_MASK);
        // Focus moves to the submit button first, as it would on a mouse click, and then the same
        // submit path as the button runs.
        java.awt.event.ActionListener  submitListener = (java.awt.event.ActionEvent e) -> {
            submitButton.requestFocus();
            submit();
        };

        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire while any component in this dialog has focus,
        // not only the button itself.
        submitButton.registerKeyboardAction( submitListener,keystrokeSubmit,JComponent.WHEN_IN_FOCUSED_WINDOW);

        javax.swing.KeyStroke keystroke        = javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_W,InputEvent.CTRL_MASK);
        java.awt.event.ActionListener    cancelListener     = (java.awt.event.ActionEvent e) -> {
            confirmCancel();
        };
        // Ctrl+W goes through the same confirmation as the Cancel button, so the shortcut cannot
        // close the form without asking.
        cancelButton.registerKeyboardAction( cancelListener,keystroke,JComponent.WHEN_IN_FOCUSED_WINDOW);
        submitButton.setEnabled(true);
        setTitle("Break Master : www.sample-vendor.example");
        // Registering here lets replies reach this dialog before its first submit; submit
        // registers again because resetForm removes the key after each success.
        controller.getBreakListeners().put("BREAK", this);
    }

    private void initComponents() {

        mainPanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        startTimeLabel = new JLabel();
        startTimeField = new AmountField();
        endTimeLabel = new JLabel();
        endTimeField = new AmountField();
        remarksLabel = new JLabel();
        remarksField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();

        // Closing through the window decoration disposes the dialog at once, without the
        // confirmation that Cancel and Ctrl+W show.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Font style 1 is Font.BOLD, so the panel title is drawn in 14-point bold Tahoma.
        mainPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(BreakMasterDialog.class, "BreakMaster.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14))); // NOI18N

        nameLabel.setText(NbBundle.getMessage(BreakMasterDialog.class, "BreakMaster.jLabel1.text")); // NOI18N

        // The starting text of each field comes from the resource bundle, so a field can open
        // non-empty if its bundle entry has text.
        nameField.setText(NbBundle.getMessage(BreakMasterDialog.class, "BreakMaster.txtBreakName.text")); // NOI18N
        nameField.addActionListener((ActionEvent evt) -> {
            nameFieldActionPerformed(evt);
        });

        startTimeLabel.setText(NbBundle.getMessage(BreakMasterDialog.class, "BreakMaster.jLabel2.text")); // NOI18N

        startTimeField.setText(NbBundle.getMessage(BreakMasterDialog.class, "BreakMaster.txtStartTime.text")); // NOI18N
        startTimeField.addActionListener((ActionEvent evt) -> {
            startTimeFieldActionPerformed(evt);
        });

        endTimeLabel.setText(NbBundle.getMessage(BreakMasterDialog.class, "BreakMaster.jLabel3.text")); // NOI18N

        endTimeField.setText(NbBundle.getMessage(BreakMasterDialog.class, "BreakMaster.txtEndTime.text")); // NOI18N

        remarksLabel.setText(NbBundle.getMessage(BreakMasterDialog.class, "BreakMaster.jLabel4.text")); // NOI18N

        remarksField.setText(NbBundle.getMessage(BreakMasterDialog.class, "BreakMaster.txtRemaks.text")); // NOI18N

        submitButton.setText(NbBundle.getMessage(BreakMasterDialog.class, "BreakMaster.btnSubmit.text")); // NOI18N
        submitButton.addActionListener((ActionEvent evt) -> {
            submitButtonActionPerformed(evt);
        });

        cancelButton.setText(NbBundle.getMessage(BreakMasterDialog.class, "BreakMaster.btnCancel.text")); // NOI18N
        cancelButton.addActionListener((ActionEvent evt) -> {
            cancelButtonActionPerformed(evt);
        });

        GroupLayout jPanel1Layout = new GroupLayout(mainPanel);
        mainPanel.setLayout(jPanel1Layout);
        // The layout has two rows: name, start and end time in the first row, and remarks with the
        // two buttons in the second, right-aligned as a group.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(nameLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(startTimeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(startTimeField, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endTimeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endTimeField, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(remarksLabel)
                        .addGap(18, 18, 18)
                        .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, 248, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(submitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Linking the horizontal size gives both buttons the width of the wider one.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, submitButton});

        // The top gap can stretch while the bottom keeps a fixed 41-pixel gap, so any extra height
        // in the panel goes above the rows.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(startTimeLabel)
                    .addComponent(startTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endTimeLabel)
                    .addComponent(endTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(remarksLabel)
                    .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton))
                .addGap(41, 41, 41))
        );

        // All four text fields share one height, so the two rows line up even though only the name
        // field has a fixed height of 20.
        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] {nameField, endTimeField, remarksField, startTimeField});

        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, submitButton});

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        // The panel is never shorter than its preferred height, prefers 97 pixels and may grow
        // without limit.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 97, Short.MAX_VALUE)
        );

        // pack sizes the dialog to the layout's preferred size, so it must run after both layouts
        // are set.
        pack();
    }

    private void nameFieldActionPerformed(ActionEvent evt) {
    }

    private void startTimeFieldActionPerformed(ActionEvent evt) {
    }

    private void submitButtonActionPerformed(ActionEvent evt) {
        submit();
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        confirmCancel();
    }

    /**
     * Validation stops at the first failing field in the order name, start time, end time; remarks
     * are never validated and may be empty. The request is sent, the button disabled and the
     * dialog kept open for the reply. The reply comes back through the "BREAK"
     * registration.
     */
    final void submit(){

        FieldValidator vd = FieldValidator.create();
            
        // The same "name" argument is passed for all three fields; the third argument is the label
        // that differs for each one.
        if(!vd.validate(nameField, "name", "Break"))
            return;
            
        if(!vd.validate(startTimeField, "name", "Start Time"))
            return;

        if(!vd.validate(endTimeField, "name", "End Time"))
            return;

        com.as.common.BreakTime request = new com.as.common.BreakTime();
        // Name and remarks are trimmed, but the time texts go to parseTime as typed.
        request.setRemarks(remarksField.getText().trim());
        request.setEndTime(FormatUtils.parseTime( endTimeField.getText()));
        request.setStartTime(FormatUtils.parseTime( startTimeField.getText()));
        request.setName(nameField.getText().trim());
        request.setType("BREAK");
        request.setModuleName("PAYROLL");
        // A success reply removes this key, so it has to be put back before each send or the reply
        // would not reach this dialog.
        controller.getBreakListeners().put("BREAK", this);
        controller.sendMessage(request);
        // The button stays disabled until resetForm runs after a matching success reply, which
        // blocks a second send while one is pending.
        submitButton.setEnabled(false);

    }

    final void confirmCancel() {
        int confirm = MessageDialogs.showConfirm((Component) ClientDataCache.getInstance().getFrame(), (Object) "Do you want to Close this form. ", "Cancel");

        // Any return value other than 0 leaves the dialog open with its contents unchanged.
        if (confirm == 0) { //YES
            dispose();
        }
    }

    @Override
    public final void breakTimeAdded(com.as.common.BreakTime response){

        // A reply is handled only if it is for this client and its response id is 869; any other
        // reply is ignored and the submit button stays disabled.
        if (response.isOriginalClient()) {
            if (response.getResponse_id() == 869) {

                // The prompt is shown over this dialog, not the main frame, so it stays in front
                // of the form.
                int confirm = MessageDialogs.showConfirm((Component) BreakMasterDialog.this, (Object) "Payroll Break Time Enter Successfully.\n Do you want to continue.", "Success");

                // Choosing anything other than 0 (yes) clears the form and closes the dialog;
                // resetForm still runs first so the "BREAK" registration is removed.
                if (confirm != 0) {
                    resetForm();
                    dispose();
                    return;
                }
                // Choosing to continue keeps the dialog open with the name cleared and the button
                // enabled for the next entry.
                resetForm();
            }
        }
    }

    @Override
    public final void breakTimeAddFailed(com.as.common.BreakTime response){           
                        
        if (response.isOriginalClient()) {
            // Only response id 870 for this client is shown; the form is not reset and the
            // registration is kept.
            if (response.getResponse_id() == 870) {
                String msg = "Break Time Entered Entered Fail \n";
                // The server's fail message is appended after the fixed text only when it is
                // present, so a null message shows the fixed text alone.
                if (response.getFailMessage() != null) {
                    msg += response.getFailMessage();
                }
                // The error is shown over the dialog's owner, the application frame passed to the
                // constructor.
                MessageDialogs.showError(getParent(), msg);
                return;
            }
        }
    }

    /**
     * Only the name field is cleared, so start time, end time and remarks keep their previous
     * values for the next entry. Removing the "BREAK" key means later responses no longer reach
     * this dialog until its next submit or a new one registers.
     */
    private void resetForm() {
        nameField.setText("");
        PayrollManager controller1 = controller;
        String string = "BREAK";
        controller1.getBreakListeners().remove(string);
        // submit disabled the button, and this is the only place in the class that turns it back
        // on after a send.
        submitButton.setEnabled(true);
    }

}
