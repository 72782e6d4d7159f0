/*
 * Turns the dialog's entry fields into one SchemeBudgetMessage when Add is pressed, appends it to
 * the dialog's shared budgetRows vector, redraws the table from that vector and clears the form
 * for the next row. It reads the dialog's package-private fields directly, resolves typed names to
 * ids through the dialog's controller and AppCache, and passes each amount through the default
 * AdcNumberFormatter before storing it.
 */
package com.as.FundMgnt;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AppCache;
import com.as.common.messages.ReferenceMessage;
import com.as.common.messages.fund.ExpenseTypeMessage;
import com.as.common.messages.fund.SchemeBudgetMessage;
import com.as.common.messages.SchemeMessage;
import com.as.client.asui.common.FieldValidator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

final class AddButtonListener implements ActionListener {
    private SchemeBudgetAllocationDialog2 dialog;

    AddButtonListener(SchemeBudgetAllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        FieldValidator helper;
        // Account, department, expense type and budget must all be filled in. The authority,
        // scheme, sanction and grant fields are not checked here, and on a failed check nothing is
        // built or added.
        if (!(helper = FieldValidator.create()
                .requireNotEmpty(dialog.accountField.textField.getText(),
                "Account Cannot be left Empty",
                dialog.accountField.textField)
                .requireNotEmpty(dialog.departmentField.textField.getText(),
                "Department Cannot be left Empty",
                dialog.departmentField.textField)
                .requireNotEmpty(dialog.expenseTypeField.textField.getText(),
                "Expense Type cannot be left Empty",
                dialog.expenseTypeField.textField)
                .requireNotEmpty(dialog.budgetField.getText(),
                "Budget cannot be Empty",
                dialog.budgetField)).isValid()) {
            return;
        } else {
            SchemeBudgetMessage currentBudget = new SchemeBudgetMessage();
            ReferenceMessage authority;
            // The controlling officer is optional: with no authority selected, the id is left as
            // the new message has it, and the table shows an empty officer cell for ids of zero or
            // below.
            if ((authority = (ReferenceMessage)dialog.authorityField.getSelectedItem()) != null)
            currentBudget.setControllingOfficerId(authority.getId());
            BigDecimal budget = ValueFormatter.parseAmount(dialog.budgetField.getText());
            currentBudget.setBudget(AdcNumberFormatter.getDefault().setAmount(budget));
            currentBudget.setDepartmentId(dialog.controller.findDepartmentByName(dialog.departmentField.getSelectedText()).getDepartmentId());
            currentBudget.setExpenseTypeId(AppCache.getInstance().getExpenseTypes().lookup((Object) dialog.expenseTypeField.getSelectedText()).getId());
            currentBudget.setProjectId(dialog.controller.findProjectByName(dialog.accountField.getSelectedText()).getProjectId());
            // The scheme id set here is replaced on every row at submit time, using whichever
            // scheme is selected then.
            currentBudget.setSchemeId(AppCache.getInstance().getFundSchemes().lookup((Object) dialog.schemeField.getSelectedText()).getId());
            budget = ValueFormatter.parseAmount(dialog.grantReceivedField.getText());
            currentBudget.setGrantReceived(AdcNumberFormatter.getDefault().setAmount(budget));
            budget = ValueFormatter.parseAmount(dialog.sanctionAmountField.getText());
            currentBudget.setSanctionAmount(AdcNumberFormatter.getDefault().setAmount(budget));

            // clearForm runs last because the lines above still read the fields it resets.
            dialog.budgetRows.add(currentBudget);
            dialog.table.setRows(dialog.budgetRows);
            dialog.clearForm();
        }
    }
}
