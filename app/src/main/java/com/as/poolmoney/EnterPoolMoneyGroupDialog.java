/*
 * Collects a pool money group's name, account, amounts, winners, day and members, and sends them
 * through PoolMoneyManager as a create or modify message. getInstance keeps one dialog in the
 * static instance field; building it lays out the form, binds Ctrl+S and Ctrl+W, fills the lookup
 * lists and shows it. Package listener classes route button clicks and field events back to
 * submit, cancel and the package-private fields. loadGroup fills the form from a stored group, and
 * cancel or closing the window clears instance so the next getInstance builds a fresh dialog.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DayHelper;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Worker;
import com.as.common.messages.PoolGroup;
import com.as.interfaces.LedgerListListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class EnterPoolMoneyGroupDialog extends JDialog implements LedgerListListener {

    private final PoolMoneyManager service;
    /**
     * Parses the text fields in submit: parseSignedInt for the percentage check and winners,
     * parseAmount for the stored amount and start loss.
     */
    private final ValueFormatter session;
    /**
     * Member names with a ";" after each, built by setMembers or copied from a loaded group, and
     * sent unchanged as the group's members.
     */
    String memberNames;
    /**
     * Turned on only by loadGroup with editable true; while on, submit sends MODIFY_GROUP using
     * editingGroup's id and old name.
     */
    private boolean editMode;
    private PoolGroup editingGroup;
    private LookupField accountField;
    /**
     * dayField, periodCombo and startLossField are package-private so PeriodComboListener and
     * StartLossFocusListener can reach them.
     */
    LookupField dayField;
    private JButton cancelButton;
    private JButton noOfMembersButton;
    private JButton submitButton;
    private JCheckBox excludeDrawee;
    JComboBox periodCombo;
    private JLabel groupNameLabel;
    private JLabel excludeLabel;
    private JLabel amountLabel;
    private JLabel periodLabel;
    private JLabel startLossLabel;
    private JLabel dayLabel;
    private JLabel percentLabel;
    private JLabel totalMembersLabel;
    private JLabel winnersLabel;
    private JPanel formPanel;
    private JTextField amountField;
    private JTextField groupNameField;
    JTextField startLossField;
    private JTextField totalMembersField;
    private JTextField winnersField;

    /**
     * Filled lazily by getInstance and reset to null by cancel and by CloseWindowListener after
     * the window closes; calling the public constructor directly does not set it.
     */
    static EnterPoolMoneyGroupDialog instance;
    
    /**
     * Returns the held dialog or builds one; since construction ends by showing the dialog, a call
     * that builds also opens it, while later calls return the same object until instance is
     * cleared.
     */
    public static EnterPoolMoneyGroupDialog getInstance(){
        if (instance == null) {
            instance = new EnterPoolMoneyGroupDialog();
        }
        return instance;
    }

    /**
     * Owned by the application frame from the client cache; a JDialog given only an owner is
     * modeless, so the setVisible call inside initDialogComponents returns at once and the setup
     * after it still runs.
     */
    public EnterPoolMoneyGroupDialog() {
        super(ClientDataCache.getInstance().getFrame());
        this.editMode=false;
        this.memberNames="";
        // Singleton used both to look up ledger accounts and to send the finished group message.
        service=PoolMoneyManager.getInstance();
        this.session=ClientDataCache.getInstance().getFormatter();
        this.setTitle("Enter Group Details Dialog: www.vendor.example");
        initDialogComponents();
    }

    /**
     * Runs in a set order: create components, set texts and listeners, lay out, pack, bind keys,
     * fill lookups, center, set starting values, show, then register with the cache and attach the
     * close listener; centering needs the packed size, so it must follow pack.
     */
    private void initDialogComponents() {

        formPanel = new JPanel();
        groupNameLabel = new JLabel();
        amountLabel = new JLabel();
        groupNameField = new JTextField();
        periodLabel = new JLabel();
        periodCombo = new JComboBox();
        excludeLabel = new JLabel();
        startLossLabel = new JLabel();
        startLossField = new JTextField();
        accountField = new LookupField();
        dayLabel = new JLabel();
        noOfMembersButton = new JButton();
        submitButton = new JButton();
        cancelButton = new JButton();
        dayField = new LookupField();
        percentLabel = new JLabel();
        excludeDrawee = new JCheckBox();
        totalMembersLabel = new JLabel();
        totalMembersField = new JTextField();
        amountField = new JTextField();
        winnersLabel = new JLabel();
        winnersField = new JTextField();

        // Closing by the title bar disposes the dialog, which fires windowClosed so
        // CloseWindowListener can clear instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Texts come from the class's NbBundle by key; the keys keep generated names such as
        // jLabel1 that do not match the field names, so check the bundle when relabeling.
        formPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N

        groupNameLabel.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.jLabel1.text")); // NOI18N

        amountLabel.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.jLabel3.text")); // NOI18N

        groupNameField.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.txtGrpName.text")); // NOI18N

        periodLabel.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.jLabel4.text")); // NOI18N

        // Index 0 is "Week Day" and index 1 "Month Day"; submit stores the index as the period
        // type and loadGroup maps it back, while submit and PeriodComboListener also compare the
        // text "Week Day", so renaming or reordering items changes behavior.
        periodCombo.setModel(new DefaultComboBoxModel(new String[]{"Week Day", "Month Day"}));
        periodCombo.addActionListener(new PeriodComboListener(this));

        excludeLabel.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.jLabel2.text")); // NOI18N

        startLossLabel.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.jLabel5.text")); // NOI18N

        startLossField.setHorizontalAlignment(JTextField.RIGHT);
        startLossField.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.txtStartLoss.text")); // NOI18N
        startLossField.addFocusListener(new StartLossFocusListener(this));

        dayLabel.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.jLabel6.text")); // NOI18N

        noOfMembersButton.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.btnNoOfMembers.text")); // NOI18N
        noOfMembersButton.addActionListener(new NoOfMembersListener(this));

        submitButton.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitListener(this));

        cancelButton.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelListener(this));

        percentLabel.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.jLabel7.text")); // NOI18N

        excludeDrawee.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.chkExcludeDrawee.text")); // NOI18N
        excludeDrawee.addActionListener(new ExcludeDraweeListener(this));

        totalMembersLabel.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.jLabel8.text")); // NOI18N

        // Read-only: its text is set by the bundle default, setMembers, loadGroup and clear, not
        // by typing.
        totalMembersField.setEditable(false);
        totalMembersField.setHorizontalAlignment(JTextField.RIGHT);
        totalMembersField.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.txtTotalMembers.text")); // NOI18N

        amountField.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.txtAmount.text")); // NOI18N

        winnersLabel.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.jLabel9.text")); // NOI18N

        winnersField.setText(NbBundle.getMessage(EnterPoolMoneyGroupDialog.class, "EnterPoolMoneyGroupDialog.txtWinners.text")); // NOI18N

        // Horizontally: a label column, an input column of about 149 pixels preferred width, then
        // a right column with the day label and field, the members button, start loss and its
        // percent label, the exclude box and the submit and cancel buttons; the group name field
        // spans both input columns.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(groupNameLabel)
                    .addComponent(periodLabel)
                    .addComponent(totalMembersLabel)
                    .addComponent(amountLabel)
                    .addComponent(excludeLabel)
                    .addComponent(winnersLabel))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(accountField, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                            .addComponent(periodCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(amountField)
                            .addComponent(totalMembersField)
                            .addComponent(winnersField))
                        .addGap(18, 18, 18)
                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(dayLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(dayField, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE))
                            .addComponent(noOfMembersButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(cancelButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(formPanelLayout.createSequentialGroup()
                                            .addComponent(startLossLabel)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(startLossField, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                            .addGap(30, 30, 30)
                                            .addComponent(percentLabel))
                                        .addComponent(excludeDrawee))
                                    .addGap(0, 0, Short.MAX_VALUE)))))
                    .addComponent(groupNameField))
                .addContainerGap())
        );
        // Vertically there are six rows: name; period with day; amount with start loss; exclude
        // label, exclude box and account; members button with total; winners with submit and
        // cancel.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(groupNameLabel)
                    .addComponent(groupNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(periodLabel)
                        .addComponent(periodCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dayLabel))
                    .addComponent(dayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(amountLabel)
                    .addComponent(startLossLabel)
                    .addComponent(startLossField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentLabel)
                    .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addComponent(excludeLabel))
                    .addComponent(excludeDrawee)
                    .addComponent(accountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(noOfMembersButton)
                    .addComponent(totalMembersLabel)
                    .addComponent(totalMembersField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cancelButton)
                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(winnersLabel)
                        .addComponent(winnersField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(submitButton)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        pack();
        //for submit button
        @SuppressWarnings("static-access")
        KeyStroke keySubmit = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        // Ctrl+S moves focus to the submit button and then runs the same submit as SubmitListener.
        ActionListener actSubmit = new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                submitButton.requestFocusInWindow();
                submit();
            }
        };
        // WHEN_IN_FOCUSED_WINDOW makes the shortcut fire whichever component in this dialog has
        // focus.
        submitButton.registerKeyboardAction(actSubmit, keySubmit, JComponent.WHEN_IN_FOCUSED_WINDOW);

        @SuppressWarnings("static-access")
        KeyStroke keyCancel = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        // Ctrl+W goes through cancel, so it asks for the same confirmation as the cancel button.
        ActionListener actCancel = new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                cancel();
            }
        };
        cancelButton.registerKeyboardAction(actCancel, keyCancel, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Account choices are the names of ledger accounts cached by name; submit later looks the
        // chosen name up again through the service.
        accountField.setItems(new java.util.ArrayList(ClientDataCache.getInstance().getLedgerAccountsByName().keySet()));
        // Week days are loaded first because the combo starts on "Week Day"; PeriodComboListener
        // swaps the list when the period changes.
        dayField.setItems(DayHelper.getInstance().getWeekDays());
        setLocation(ClientUtils.centerLocation(getSize()));
        setResizable(false);

        //initialise values
        amountField.setText("0.00");
        startLossField.setText("0.00");
        setVisible(true);
        accountField.setFormId(1);
        // Registers this dialog in the client cache under this exact key string.
        ClientDataCache.getInstance().putDialog("PoolMonyGroup", this);
        addWindowListener(new CloseWindowListener(this));
    }

    /**
     * Validates the form in order, builds a PoolGroup, sends it and disables submit; any failed
     * check shows a message, focuses the offending field and returns without sending.
     */
    final void submit() {
        PoolGroup group;

        if (groupNameField.getText().isEmpty()) {
            com.as.client.asui.common.MessageDialogs.showMessage(null, "Please Enter Group Name");
            groupNameField.requestFocus();
            return;
        }
        if (amountField.getText().isEmpty()) {
            com.as.client.asui.common.MessageDialogs.showMessage(null, "Please Enter Amount");
            amountField.requestFocus();
            return;
        }


        // Since the field is read-only, only the bundle default, setMembers or loadGroup can make
        // it non-empty.
        if (totalMembersField.getText().isEmpty()) {
            com.as.client.asui.common.MessageDialogs.showMessage(null, "Please Enter Total Members");
            totalMembersField.requestFocus();
            return;
        }
        // Start loss is a percentage below 100: "99" passes and "100" is rejected as Invalid
        // Percentage.
        if (session.parseSignedInt(startLossField.getText()) >= 100) {
            com.as.client.asui.common.MessageDialogs.showMessage(this, "Invalid Percentage");
            startLossField.requestFocus();
            return;
        }
        // Winners must be 1 to 10: "0" and "11" are rejected, "1" and "10" pass.
        if (session.parseSignedInt(winnersField.getText()) <= 0 || session.parseSignedInt(winnersField.getText()) > 10) {
            com.as.client.asui.common.MessageDialogs.showMessage(this, "Invalid Winners");
            winnersField.requestFocus();
            return;
        }
        LedgerAccount account;
        //look up the selected account by name
        if((account=service.getGroupByName(accountField.getValue()))==null){
            com.as.client.asui.common.MessageDialogs.showMessage(null, "Please Choose Valid Account");
            accountField.requestFocus();
            return;
        }
        // A fresh PoolGroup is built on each submit, so nothing from editingGroup carries over
        // except the id and old name copied below.
        group = new PoolGroup();
        group.setName(groupNameField.getText());
        group.setLedgerId(account.getId());
        group.setAmount(session.parseAmount(amountField.getText()));
        group.setStartLoss(session.parseAmount(startLossField.getText()));
        group.setExcludeDrawee(excludeDrawee.isSelected());
        group.setPeriodType(periodCombo.getSelectedIndex()); //0=week,1=month
        session.parseSignedInt(totalMembersField.getText());

        // The winners count is stored as the group's rows, the same value loadGroup shows back in
        // winnersField.
        group.setRows(session.parseSignedInt(winnersField.getText()));
        // Members go as the ";"-terminated string from setMembers or loadGroup, or "" if neither
        // ran.
        group.setMembers(memberNames);
        // Week days are stored as an index from DayHelper. Month days are parsed as integers, and
        // empty or non-numeric text is reported as an invalid day.
        if (periodCombo.getSelectedItem().toString().equals("Week Day")) {
            group.setDay(DayHelper.getInstance().toWeekDayIndex(dayField.getValue()));
        } else {
            try {
                group.setDay(Integer.parseInt(dayField.getValue()));
            } catch (NumberFormatException ex) {
                com.as.client.asui.common.MessageDialogs.showMessage(this, "Invalid Day");
                dayField.requestFocus();
                return;
            }
        }

        // In edit mode the message carries the loaded group's id and its name as it was at load
        // time, so the previous name travels alongside a changed one; otherwise it is CREATE_GROUP
        // with no id set.
        if (editMode) {
            group.setOldName(editingGroup.getOldName());
            group.setId(editingGroup.getId());
            group.setMsg_key("MODIFY_GROUP");
        }else{
            group.setMsg_key("CREATE_GROUP");
        }
        // After sending, the button stays disabled until setSubmitEnabled(true) is called, so a
        // second click cannot send the group again.
        service.sendMessage(group);
        setSubmitEnabled(false);
    }

    /**
     * Only OK clears instance and disposes; any other answer leaves the dialog and its data as
     * they are. Clearing instance here as well as in CloseWindowListener lets a getInstance call
     * made right after cancel get a new dialog.
     */
    final void cancel() {
         int option = com.as.client.asui.common.MessageDialogs.confirm(this, "Do you want to Close this form. ", "Cancel");

            if (option == JOptionPane.OK_OPTION) {
                instance=null;
                dispose();
            }
    }

    /**
     * Rebuilds memberNames from the Worker objects and shows their count: workers A and B give
     * "A;B;" and 2. Each element is cast to Worker without a check. A null vector empties
     * memberNames but leaves the count field as it was.
     */
    public final void setMembers(Vector members) {
        memberNames = "";
        if (members != null) {
            for (int index = 0; index < members.size(); index++) {
                Worker m = (Worker) members.elementAt(index);
                memberNames += m.getName() + ";";
            }
            totalMembersField.setText(String.valueOf(members.size()));
        }

    }

    /**
     * Fills the form from a stored group; with editable true it also turns on edit mode, locks the
     * account and shows the name, while with false the values are copied but the name field and
     * edit mode are untouched. A null group changes nothing.
     */
    public final void loadGroup(PoolGroup e, boolean editable) {
        if (e != null) {
            editingGroup = e;
            if (editable) {
                // The current name is kept as the old name before the user can edit it; submit
                // sends it with MODIFY_GROUP.
                editingGroup.setOldName(e.getName());//set old name
                editMode = true;
                accountField.setEnabled(false);
                groupNameField.setText(e.getName());
                // The members button is disabled once the group has had at least one draw.
                if (e.getDrawCount() > 0) {
                    noOfMembersButton.setEnabled(false);
                }
            }
            // Stored amounts are shown as text from AdcNumberFormatter's default instance, which
            // parseAmount reads back on submit.
            amountField.setText(AdcNumberFormatter.getDefault().setAmount(e.getAmount()).toString());
            startLossField.setText(AdcNumberFormatter.getDefault().setAmount(e.getStartLoss()).toString());
            // The count comes from splitting on ";". A trailing separator adds no element, so
            // "A;B;" gives 2. An empty string is counted as 0.
            totalMembersField.setText(String.valueOf(e.getMembers().isEmpty() ? 0 : e.getMembers().split(";").length));
            // The account is shown by the name of the account the service finds for the group's
            // ledger id.
            accountField.setValue(service.getGroupById(e.getLedgerId()).getName());
            winnersField.setText(String.valueOf(e.getRows()));
            excludeDrawee.setSelected(e.isExcludeDrawee());
            memberNames = e.getMembers();
            // Any period type other than 0 selects "Month Day", e.g. 2 gives index 1.
            // setSelectedIndex fires the combo's action event, so PeriodComboListener swaps
            // dayField's list before the day value is set below.
            periodCombo.setSelectedIndex((e.getPeriodType() == 0) ? 0 : 1); //0=weekly,1=monthly
            if (e.getPeriodType() == 0) {
                dayField.setValue(DayHelper.getInstance().toWeekDayName(e.getDay()));
            } else {
                dayField.setValue(String.valueOf(e.getDay()));
            }
        }

    }

    /**
     * Resets name, account, amounts, totals, winners and memberNames for a new entry and focuses
     * the name field; period, day, exclude box, edit mode and the submit button's state are not
     * touched.
     */
    public final void clear() {
        accountField.setValue("");
        amountField.setText("0.00");
        startLossField.setText("0.00");
        groupNameField.setText("");
        groupNameField.requestFocus();
        totalMembersField.setText("");
        winnersField.setText("");
        memberNames = "";
    }

    /**
     * Called with false by submit after sending; turning it back on is left to callers.
     */
    public final void setSubmitEnabled(boolean bl) {
        submitButton.setEnabled(bl);
    }

    /**
     * Reloads the account choices from the client cache when a ledger changes, so the lookup
     * offers the current account names.
     */
    public void updateLedgerList(LedgerAccount ledger) {
        accountField.setItems(new java.util.ArrayList(ClientDataCache.getInstance().getLedgerAccountsByName().keySet()));
        service.getGroupById(ledger.getId());
    }
}
