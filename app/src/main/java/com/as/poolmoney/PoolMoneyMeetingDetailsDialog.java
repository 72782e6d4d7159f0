/*
 * Edits one pool-group meeting and sends it to the server. The user picks a group by typing its
 * number or name; on focus loss the matching group is stored in the shared group field, and its
 * number, name and pool amount fill the form. Leaving the name field requests the group's details,
 * and the manager's reply lands in loadGroupDetails, which either stores the details or, for a
 * saved meeting, confirms the save and clears the winners. Winners arrive through setWinners and
 * fill the table, and saveMeeting checks that a group, a date and winners are present before
 * building the request. Focus and action listener objects, each given this dialog, are attached in
 * the constructor.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.Contact;
import com.as.common.messages.MeetingDetailMessage;
import com.as.common.messages.MeetingMemberEntry;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMeeting;
import com.as.common.messages.Winner;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Meeting details of a pool group (tree node 560 "Meeting", the meeting list's add button): the
 * group by number or name, the meeting date, the pool amount, each member's contribution with
 * any penalty, and the winners picked in AddWinnerDialog. Choosing a group asks the server for
 * its details (MeetingDetailMessage, detail type "M"); PoolMoneyManager hands the answer to
 * loadGroupDetails. One dialog at a time: getInstance shows it, closing clears it
 * (GroupDialogWindowListener).
 */
public final class PoolMoneyMeetingDetailsDialog extends JDialog {

    /**
     * The one open dialog; getInstance creates it when null, and setInstance replaces or clears
     * it.
     */
    private static PoolMoneyMeetingDetailsDialog instance;

    private final PoolMoneyManager manager = PoolMoneyManager.getInstance();
    final JTextField accountNoField = new JTextField(6);
    final JComboBox<Object> accountNameField = new JComboBox<Object>();
    final DateField dateField = new DateField();
    final JTextField poolAmountField = new JTextField(10);
    final JTextField contributionField = new JTextField(10);
    final JTextField penaltyField = new JTextField(10);
    /**
     * Two columns, member and amount; setWinners drops and rebuilds every row.
     */
    private final DefaultTableModel winnerModel = new DefaultTableModel(new Object[] {"Member", "Amount"}, 0);
    final JTable poolTable = new JTable(winnerModel);
    private final JButton addWinnersButton = new JButton("Add Winners");
    private final JButton addMemberButton = new JButton("Add Member");
    private final JButton penaltyButton = new JButton("Add Penalty");
    private final JButton saveButton = new JButton("Save");
    private final JButton closeButton = new JButton("Close");
    /**
     * The chosen group, null until showGroup runs; saving and adding members refuse to work
     * without it.
     */
    private PoolGroup group;
    /**
     * The last detail reply without a meeting; only its presence is checked, to decide whether
     * leaving the name field asks the server again.
     */
    private MeetingDetailMessage details;
    /**
     * Winner objects in the order they were handed in; on save the first becomes the pick-up and
     * the second the runner-up.
     */
    private Vector winners = new Vector();

    private PoolMoneyMeetingDetailsDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Meeting Details");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        accountNameField.setEditable(true);
        // Group names are read once here, so the list stays as it was when the dialog was built.
        for (Object name : manager.getGroupNames(false)) {
            accountNameField.addItem(name);
        }
        // Zero rows lets the grid grow as needed, and two columns pair each label with its field.
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Group No."));
        fields.add(accountNoField);
        fields.add(new JLabel("Group Name"));
        fields.add(accountNameField);
        fields.add(new JLabel("Meeting Date"));
        fields.add(dateField);
        fields.add(new JLabel("Pool Amount"));
        fields.add(poolAmountField);
        fields.add(new JLabel("Contribution"));
        fields.add(contributionField);
        fields.add(new JLabel("Penalty"));
        fields.add(penaltyField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(addMemberButton);
        buttons.add(penaltyButton);
        buttons.add(addWinnersButton);
        buttons.add(saveButton);
        buttons.add(closeButton);
        getContentPane().add(fields, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(poolTable), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);

        accountNoField.addFocusListener(new GroupDialogFocusListenerA(this));
        // The listeners go on the editor component because, with an editable combo box, it is the
        // editor and not the box that gains and loses focus while the user types.
        accountNameField.getEditor().getEditorComponent().addFocusListener(new GroupDialogFocusListenerB(this));
        accountNameField.getEditor().getEditorComponent().addFocusListener(new GroupDialogFocusLostListener(this));
        dateField.addFocusListener(new GroupDialogFocusListenerC(this));
        poolAmountField.addFocusListener(new PoolAmountFocusAdapter(this));
        poolAmountField.addFocusListener(new GroupDialogFocusGainListener(this));
        contributionField.addFocusListener(new PoolFieldFocusAdapter(this));
        contributionField.addFocusListener(new GroupDialogFocusLostListenerB(this));
        penaltyField.addFocusListener(new PoolFocusAdapter(this));
        penaltyField.addFocusListener(new AmountFocusAdapter(this));
        poolTable.addFocusListener(new PoolTableFocusAdapter(this));
        addMemberButton.addActionListener(new GroupDialogActionListenerA(this));
        penaltyButton.addActionListener(new GroupDialogActionListenerB(this));
        addWinnersButton.addActionListener(new AddMembersActionListener(this));
        saveButton.addActionListener(e -> saveMeeting());
        closeButton.addActionListener(new GroupDialogActionListener(this));
        addWindowListener(new GroupDialogWindowListener(this));
        // pack must run first so that getSize returns the final size used for centring.
        pack();
        setLocation(ClientUtils.centerInScreen(getSize()));
    }

    /** The open dialog, built and shown on first use. */
    public static PoolMoneyMeetingDetailsDialog getInstance() {
        if (instance == null) {
            instance = new PoolMoneyMeetingDetailsDialog();
        }
        // Each call shows the dialog, so a second call re-shows the existing one with its fields
        // as they were left.
        instance.setVisible(true);
        return instance;
    }

    public static void setInstance(PoolMoneyMeetingDetailsDialog dialog) {
        instance = dialog;
    }

    /** The server's details of the chosen group (detail type "M"), or its answer to a saved meeting. */
    public final void loadGroupDetails(MeetingDetailMessage message) {
        // A reply carrying a meeting answers a save: only the client that sent it shows the
        // confirmation, this dialog clears its winners in every case, and the stored details and
        // title are left unchanged.
        if (message.getMeeting() != null) {
            if (message.isOriginalClient()) {
                MessageDialogs.showInfo(this, "Meeting Saved Successfully");
            }
            setWinners(null);
            return;
        }
        this.details = message;
        // The title records which group the stored details belong to; jHandleOnTextFocusLost
        // compares against it.
        if (group != null) {
            setTitle("Meeting Details: " + group.getName());
        }
    }

    /** The winners picked in AddWinnerDialog. */
    public final void setWinners(Vector winners) {
        // Null becomes an empty vector, which keeps the isEmpty check in saveMeeting from failing.
        this.winners = winners == null ? new Vector() : winners;
        winnerModel.setRowCount(0);
        for (Object o : this.winners) {
            Winner w = (Winner) o;
            // A winner whose contact id is not in the contact cache shows the raw id in the Member
            // column.
            Object contact = ClientDataCache.getInstance().getContactsById().get(w.getContactId());
            winnerModel.addRow(new Object[] {contact == null ? w.getContactId() : ((Contact) contact).getName(), w.getAmount()});
        }
    }

    /**
     * Sends the meeting (MeetingDetailMessage, detail type "M") as the Meeting List reads it: the group, the date,
     * the first winner as the pick-up and the second as the runner-up, and an entry per winner of the amount
     * payable to that ledger (negative), as the Pool Outstanding Report lists it.
     */
    final void saveMeeting() {
        // Checks run in this order, and the first failure shows a warning and sends nothing.
        if (group == null) {
            MessageDialogs.showWarning(this, "Select the group first.");
            return;
        }
        if (dateField.getDate() == null) {
            MessageDialogs.showWarning(this, "Enter the meeting date.");
            return;
        }
        if (winners.isEmpty()) {
            MessageDialogs.showWarning(this, "Add the winners first.");
            return;
        }
        PoolMeeting meeting = new PoolMeeting();
        meeting.setGroupId(group.getId());
        meeting.setDate(dateField.getDate());
        Vector entries = new Vector();
        // Example: winners A for 5000 and B for 3000 give pick-up A 5000, runner-up B 3000 and
        // entries of -5000 and -3000; a third winner would get only an entry.
        for (int i = 0; i < winners.size(); i++) {
            Winner w = (Winner) winners.elementAt(i);
            BigDecimal amount = ValueFormatter.nonNullAmount(ValueFormatter.toDecimal(w.getAmount()));
            if (i == 0) {
                meeting.setPickUpAccountId(w.getContactId());
                meeting.setPickUpValue(amount);
            } else if (i == 1) {
                meeting.setRunnerUpAccountId(w.getContactId());
                meeting.setRunnerUpAmount(amount);
            }
            MeetingMemberEntry entry = new MeetingMemberEntry();
            entry.setLedgerId(w.getContactId());
            entry.setGroupId(group.getId());
            entry.setDate(dateField.getDate());
            // Amount and balance both start at the negated payout.
            entry.setAmount(amount.negate());
            entry.setBalanceAmount(amount.negate());
            entries.add(entry);
        }
        meeting.setEntries(entries);
        MeetingDetailMessage request = new MeetingDetailMessage();
        request.setDetailType("M");
        request.setGroupId(group.getId());
        request.setMeeting(meeting);
        // The reply comes back through the manager to loadGroupDetails, which then clears the
        // winners.
        manager.sendMessage(request);
    }

    /**
     * Callers pass only a group they found; the fields are filled from it, so number and name stay
     * in step whichever one was typed.
     */
    private void showGroup(PoolGroup g) {
        group = g;
        if (g != null) {
            accountNoField.setText(String.valueOf(g.getId()));
            accountNameField.setSelectedItem(g.getName());
            poolAmountField.setText(String.valueOf(ValueFormatter.nonNullAmount(g.getAmount())));
        }
    }

    final void jDisposeTable(ActionEvent e) {
        dispose();
    }

    final void jAddnewMember(ActionEvent e) {
        if (group == null) {
            MessageDialogs.showWarning(this, "Select the group first.");
            return;
        }
        // The member dialog opens with the chosen group's member ids.
        AddMembersDetailDialog.getInstance().loadMembers(group.getMemberIds());
    }

    final void jAddPenaltyContribution(ActionEvent e) {
        // Folds the penalty into the contribution and empties the penalty field; for example, a
        // contribution of 500 and a penalty of 50 leave 550 and a blank penalty.
        BigDecimal total = ValueFormatter.nonNullAmount(ValueFormatter.toDecimal(contributionField.getText()))
                .add(ValueFormatter.nonNullAmount(ValueFormatter.toDecimal(penaltyField.getText())));
        contributionField.setText(total.toString());
        penaltyField.setText("");
    }

    final void amountFocusGained(FocusEvent e) {
        poolAmountField.selectAll();
    }

    final void accountNoFocusGained(FocusEvent e) {
        accountNoField.selectAll();
    }

    /** A typed group number selects that group. */
    final void accountNoFocusLost(FocusEvent e) {
        String text = accountNoField.getText().trim();
        // Blank text is ignored; a number that no group has leaves the field and the group as they
        // are, and text that is not a whole number, such as 12a, clears the field.
        if (text.length() > 0) {
            try {
                PoolGroup g = manager.getGroupsById().get(Long.valueOf(text));
                if (g != null) {
                    showGroup(g);
                }
            } catch (NumberFormatException ex) {
                accountNoField.setText("");
            }
        }
    }

    final void accountNameFocusGained(FocusEvent e) {
    }

    final void accountNameFocusLost(FocusEvent e) {
        // getItem reads the editor's current text, so a name typed but not yet committed to the
        // selection is still matched, after trimming.
        Object name = accountNameField.getEditor().getItem();
        PoolGroup g = name == null ? null : manager.getGroupsByName().get(name.toString().trim());
        if (g != null) {
            showGroup(g);
        }
    }

    final void dateFocusGained(FocusEvent e) {
    }

    final void jHandleOnDateChange(FocusEvent e) {
        // This only warns; focus is not held in the date field.
        if (dateField.getDate() == null) {
            MessageDialogs.showWarning(this, "Enter the meeting date.");
        }
    }

    /** Leaving the group name asks the server for the group's details. */
    final void jHandleOnTextFocusLost(FocusEvent e) {
        // A request goes out when a group is chosen and either no details have arrived yet or the
        // title names a different group; with details for Alpha in the title, choosing Beta sends
        // a new request, while leaving the field again on Alpha does not.
        if (group != null && (details == null || !group.getName().equals(getTitle().replace("Meeting Details: ", "")))) {
            MeetingDetailMessage request = new MeetingDetailMessage();
            request.setDetailType("M");
            request.setGroupId(group.getId());
            manager.sendMessage(request);
        }
    }

    final void jHandleOnContributionLost(FocusEvent e) {
        // Blank text is kept; anything that does not parse as a number is cleared, here and for
        // the pool amount below.
        if (contributionField.getText().trim().length() > 0
                && !isAmount(contributionField.getText())) {
            contributionField.setText("");
        }
    }

    /**
     * These static handlers take the dialog as a parameter instead of using this.
     */
    static void poolAmountFocusGained(PoolMoneyMeetingDetailsDialog dialog, FocusEvent e) {
        dialog.poolAmountField.selectAll();
    }

    static void poolAmountFocusLost(PoolMoneyMeetingDetailsDialog dialog, FocusEvent e) {
        if (dialog.poolAmountField.getText().trim().length() > 0
                && !isAmount(dialog.poolAmountField.getText())) {
            dialog.poolAmountField.setText("");
        }
    }

    /** Whether the text is a number (a typed amount). */
    private static boolean isAmount(String text) {
        try {
            // BigDecimal accepts forms like 12.50 or -3 but rejects grouping such as 1,000, which
            // therefore counts as not an amount.
            new BigDecimal(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static void poolFieldFocusGained(PoolMoneyMeetingDetailsDialog dialog, FocusEvent e) {
        dialog.contributionField.selectAll();
    }

    static void poolFieldFocusLost(PoolMoneyMeetingDetailsDialog dialog, FocusEvent e) {
    }

    static void poolFocusGained(PoolMoneyMeetingDetailsDialog dialog, FocusEvent e) {
        dialog.penaltyField.selectAll();
    }

    static void poolFocusLost(PoolMoneyMeetingDetailsDialog dialog, FocusEvent e) {
    }

    static void poolTableFocusGained(PoolMoneyMeetingDetailsDialog dialog, FocusEvent e) {
    }

    static void poolTableFocusLost(PoolMoneyMeetingDetailsDialog dialog, FocusEvent e) {
        // Leaving the table drops any row selection.
        dialog.poolTable.clearSelection();
    }

    /** Opens AddWinnerDialog; its submit hands the winners back through setWinners. */
    static void addMembersActionPerformed(PoolMoneyMeetingDetailsDialog dialog, ActionEvent e) {
        // the pick-up names offered are the contacts AddWinnerAction looks the name up in
        AddWinnerDialog.getInstance().setWinners(new ArrayList(ClientDataCache.getInstance().getContactsByName().keySet()), null);
    }
}
