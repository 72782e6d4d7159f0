/*
 * Edits the gold and credit limits of one account in a non-modal dialog. open resets the form.
 * Choosing an account looks it up by its trimmed name in ClientDataCache's ledger-account map and
 * shows its stored limit. submit resolves the name again through the same map, copies every field
 * into a new LedgerLimitRequest, passes it to ReportActions and disposes. The window keeps no
 * account object between showLimits and submit; the name in the lookup field is the only link.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerLimitRequest;
import com.as.interfaces.ReportActions;

/**
 * Gold and credit limit window of an account (024's account gold limit report): the account, its
 * two limits, whether each is checked and whether it is strict. Submit hands the limits to the
 * report's sendLimitUpdate.
 */
public class LedgerWindow extends JDialog {

    /**
     * Used only by submit, to send the finished request.
     */
    private final ReportActions actions;
    /**
     * Set by open and returned by getMode; nothing else in this class reads it.
     */
    private String mode;
    private final JLabel headerLabel = new JLabel();
    private final LookupField ledgerField = new LookupField();
    /**
     * Amounts are kept as text; submit parses them only when the request is built.
     */
    private final JTextField goldLimitField = new JTextField(12), creditLimitField = new JTextField(12);
    private final JCheckBox goldLimitEnabled = new JCheckBox("Check Gold Limit"), creditLimitEnabled = new JCheckBox("Check Credit Limit");
    private final JCheckBox goldStrict = new JCheckBox("Gold Limit Strict"), creditStrict = new JCheckBox("Credit Limit Strict");
    private final JButton submitButton = new JButton("Submit"), closeButton = new JButton("Close");

    public LedgerWindow(ReportActions actions) {
        super(ClientDataCache.getInstance().getFrame());
        this.actions = actions;
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(new JLabel("Account"));
        fields.add(ledgerField);
        fields.add(new JLabel("Gold Limit"));
        fields.add(goldLimitField);
        fields.add(new JLabel("Credit Limit"));
        fields.add(creditLimitField);
        fields.add(goldLimitEnabled);
        fields.add(goldStrict);
        fields.add(creditLimitEnabled);
        fields.add(creditStrict);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(closeButton);
        JPanel main = new JPanel(new BorderLayout());
        main.add(headerLabel, BorderLayout.NORTH);
        main.add(fields, BorderLayout.CENTER);
        main.add(buttons, BorderLayout.SOUTH);
        // The built panel replaces the dialog's default content pane.
        setContentPane(main);
        // Closing by the title bar disposes the window, as the Close button does, and sends
        // nothing.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The account names are loaded once here; open does not reload them.
        ledgerField.setItems(CompletionUiManager.getPartyNames());
        // Choosing an account refills the limits from the cache, overwriting anything typed
        // before.
        ledgerField.addActionListener(e -> showLimits());
        submitButton.addActionListener(e -> submit());
        closeButton.addActionListener(e -> dispose());
        pack();
    }

    /** Clears the form for the mode ("ONLedger": limits of one account). */
    public void open(String mode) {
        this.mode = mode;
        setTitle("Account Gold Limit");
        headerLabel.setText("Gold and credit limits of an account");
        ledgerField.setSelectedText("");
        clearLimits();
    }

    /** Shows no limits: zero amounts with every box cleared. */
    private void clearLimits() {
        // The gold amount is shown with three decimals and the credit amount with two, so a reset
        // reads "0.000" and "0.00".
        goldLimitField.setText("0.000");
        creditLimitField.setText("0.00");
        goldLimitEnabled.setSelected(false);
        creditLimitEnabled.setSelected(false);
        goldStrict.setSelected(false);
        creditStrict.setSelected(false);
    }

    public String getMode() {
        return mode;
    }

    /** Shows the chosen account's present limits. */
    private void showLimits() {
        // The trimmed name must match a map key exactly. An unknown name, or an account with no
        // limit yet, shows the cleared form instead.
        LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsByName().get(ledgerField.getSelectedText().trim());
        if (account == null || account.getLimit() == null) {
            clearLimits();
            return;
        }
        LedgerLimitRequest limit = account.getLimit();
        // String.valueOf turns whatever nonNullAmount returns into the field's text.
        goldLimitField.setText(String.valueOf(ValueFormatter.nonNullAmount(limit.getGoldLimit())));
        creditLimitField.setText(String.valueOf(ValueFormatter.nonNullAmount(limit.getCreditLimit())));
        goldLimitEnabled.setSelected(limit.isGoldLimitEnabled());
        creditLimitEnabled.setSelected(limit.isCreditLimitEnabled());
        goldStrict.setSelected(limit.getGoldStrict());
        creditStrict.setSelected(limit.getCreditStrict());
    }

    private void submit() {
        // Resolved again here rather than remembered from showLimits, so a name typed into the
        // field without a selection event still finds its account.
        LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsByName().get(ledgerField.getSelectedText().trim());
        if (account == null) {
            MessageDialogs.showError(this, "Please select an Account");
            return;
        }
        // A new request is filled from the form; the account's stored limit object is not changed
        // here.
        LedgerLimitRequest request = new LedgerLimitRequest();
        request.setLedgerId(account.getId());
        request.setGoldLimit(ValueFormatter.parseDecimal(goldLimitField.getText()));
        request.setCreditLimit(ValueFormatter.parseDecimal(creditLimitField.getText()));
        request.setGoldLimitEnabled(goldLimitEnabled.isSelected());
        request.setCreditLimitEnabled(creditLimitEnabled.isSelected());
        request.setGoldStrict(goldStrict.isSelected());
        request.setCreditStrict(creditStrict.isSelected());
        // The window closes right after sending, without waiting for any reply.
        actions.sendLimitUpdate(request);
        dispose();
    }
}
