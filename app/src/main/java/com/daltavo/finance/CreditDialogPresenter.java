/*
 * Drives one reusable modify dialog for several actions on the selected records. configure stores
 * the action name, relabels and shows the needed fields, and attaches key filters to them.
 * setSelection stores the items to act on. submit checks the two text fields for the stored action
 * and then either sends a request through the shared context or prints a cost sheet. A single
 * instance is created on first use and kept, so the action, the selection and the attached filters
 * carry over between uses; submit only clears the fields when no action matches.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.commonUI.ModifyDialog;
import com.as.common.LineItem;
import com.as.common.messages.StockItem;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.lanriza.CostSheetPrinter;
import com.as.interfaces.DialogHandler;
import com.as.interfaces.cellRenderer.KeyListenerFactory;

import java.awt.Component;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.Vector;

public final  class CreditDialogPresenter implements DialogHandler {

    private final ModifyDialog dialog;
    /**
     * Created by the first getInstance call and reused for every later action.
     */
    private static CreditDialogPresenter instance = null;
    private final AppContext context;
    /**
     * Set by configure; submit compares it against the action names to pick its branch.
     */
    private String action;
    /**
     * Stored as given by setSelection. The credit limit branch reads its elements as Long ids,
     * while the cost sheet path reads the first element as a LineItem.
     */
    private Vector selection = null;
    private final ValueFormatter decimalHelper;
    /**
     * Parallel to addedFilters: the component at index i is the one the filter at index i was
     * attached to, so removeFilters can detach them in pairs.
     */
    private final Vector<Component> filteredFields = new Vector<Component>();
    private final Vector<KeyListener> addedFilters = new Vector<KeyListener>();

    public static CreditDialogPresenter getInstance() {
        if (instance == null) {
            instance = new CreditDialogPresenter(AppContext.getInstance());
        }
        return instance;
    }

    /**
     * Builds the dialog through the context's handler with this instance as its handler, centers
     * it and shows it, so the first getInstance call already opens the dialog.
     */
    private CreditDialogPresenter(AppContext context) {
        super();
        this.context = context;
        this.decimalHelper = ClientDataCache.getInstance().getAmountParser();
        this.dialog = this.context.getHandler().createDialog(this);
        dialog.setLocation(ClientUtils.centeredLocation(dialog.getSize()));
        this.dialog.setVisible(true);
    }

    public final void submit() {
        if (action != null && action.trim().equals("MODIFY_CREDIT_DETAIL")) {
            // Each failed check shows a message, focuses the field that failed and returns,
            // leaving the dialog open with its text.
            if (ValueFormatter.parseDecimal(dialog.getFirstField()) == null) {
                MessageDialogs.showMessage(dialog, "Please enter a Numeric Value");
                dialog.getFirstField().requestFocus();
                return;
            }
            if (ValueFormatter.parseDecimal(dialog.getSecondField()) == null) {
                MessageDialogs.showMessage(dialog, "Please enter a Numeric Value");
                dialog.getSecondField().requestFocus();
                return;
            }
            MultiFlagRequest request = new MultiFlagRequest();
            // Long.parseLong is stricter than the decimal check above, so a value with a fraction
            // such as "2.5" passes the check but is rejected here.
            try {
                request.setRecordId(Long.parseLong(dialog.getFirstField().getText()));
                request.setSecondaryId(Long.parseLong(dialog.getSecondField().getText()));
            } catch (NumberFormatException e) {
                MessageDialogs.showMessage(dialog, "Please enter a Numeric Value");
                dialog.getFirstField().requestFocus();
                return;
            }
            // The request carries both a numeric type code and the action name.
            request.setRequestType(43L);
            request.setItems(this.selection);
            request.setAction("MODIFY_CREDIT_DETAIL");
            context.submitRequest(request);
            // The trailing clearFields at the end of submit still runs after this dispose.
            dialog.dispose();
        } else if (action != null && action.trim().equals("MODIFY_CREDIT_LIMIT")) {
            if (ValueFormatter.parseDecimal(dialog.getSecondField()) == null) {
                MessageDialogs.showMessage(dialog, "Please Select a Numeric Value");
                this.clearFields();
                dialog.getSecondField().requestFocus();
                return;
            }
            Vector vector = new Vector();

            // Parsed with the amount parser taken from the client data cache, not the static field
            // check used just above.
            BigDecimal selected = this.decimalHelper.parseDecimal(this.dialog.getSecondField().getText());
            // Each selected id is looked up through the context to check it against the entered
            // limit.
            for (Long id : (Vector<Long>) this.selection) {
                LedgerAccount ledger = context.getMessageById(id.longValue());
                // An account whose credit is limited and whose current limit exceeds the entered
                // value is skipped with a message. For example, a current limit of 5000 with 3000
                // entered compares as greater than zero and is left out, while 5000 entered
                // compares as zero and is kept.
                if (ledger.getCreditInfo().isCreditLimited() && ValueFormatter.compare(ledger.getCreditInfo().getCreditLimit(), selected) > 0) {
                    MessageDialogs.showMessage(dialog, "Credit Limit must be grater than " + AdcNumberFormatter.getDefault().setAmount(ledger.getCreditInfo().getCreditLimit()) + " for " + ledger.getName() + (ledger.getAlias() != null ? " [" + ledger.getAlias() + "]" : ""));
                } else {
                    vector.add(id);
                }
            }
            // If every account was rejected, nothing is sent and the dialog stays open.
            if (vector.size() <= 0) {
                MessageDialogs.showMessage(this.dialog, "No Data to process.");
                return;
            }
            MultiFlagRequest request = new MultiFlagRequest();
            // The limit is sent as text from BigDecimal.toString, and the check box state travels
            // in the duplicate flag.
            request.setAmountText(selected.toString());
            request.setDuplicateRequest(dialog.getLimitCheckBox().isSelected());
            request.setRequestType(152L);
            request.setItems((vector));
            request.setAction("MODIFY_CREDIT_LIMIT");
            context.submitRequest(request);
            dialog.dispose();
        } else if (action != null && action.trim().equals("MODIFY_MATERIAL_LIMIT")) {
            if (ValueFormatter.parseDecimal(dialog.getSecondField()) == null) {
                MessageDialogs.showMessage(dialog, "Please Select a Numeric Value");
                clearFields();
                dialog.getSecondField().requestFocus();
                return;
            }
            // The limit is parsed before the selection size is checked, so a blank selection still
            // passes the numeric check first.
            BigDecimal limit = this.decimalHelper.parseDecimal(dialog.getSecondField().getText());
            if (selection.size() <= 0) {
                MessageDialogs.showMessage(this.dialog, "No Data to process.");
                return;
            }
            MultiFlagRequest request = new MultiFlagRequest();
            request.setAmount(limit);
            request.setDuplicateRequest(dialog.getLimitCheckBox().isSelected());
            request.setItems(this.selection);
            // The action name sent differs from the mode name, and no request type code is set in
            // this branch.
            request.setAction("MODIFY_LED_MATERIAL");
            context.submitRequest(request);
            dialog.dispose();

        } else if (action != null && action.trim().equals("MODIFY_INTEREST_RATE")) {
            MultiFlagRequest request = new MultiFlagRequest();
            // Each field is set only when it is not empty, so either value can be sent alone. The
            // rate is parsed as a decimal, while the first field goes as raw text.
            if (!dialog.getSecondField().getText().isEmpty()) {
                request.setAmount(this.decimalHelper.parseDecimal(dialog.getSecondField().getText()));
            }
            if (!dialog.getFirstField().getText().isEmpty()) {
                request.setAmountText(dialog.getFirstField().getText());
            }
            // With both fields blank the message is shown and nothing is submitted.
            if (dialog.getFirstField().getText().isEmpty() && dialog.getSecondField().getText().isEmpty()) {
                MessageDialogs.showMessage(dialog, "There is No Changes");
                return;
            }
            request.setItems(this.selection);
            request.setRequestType(921L);
            request.setAction("MODIFY_INTEREST_RATE");
            context.submitRequest(request);
            dialog.dispose();
        } else if (action != null && action.trim().equals("MODIFY_TARGET")) {
            // A blank target gets its own message before the numeric check runs.
            if (dialog.getSecondField().getText().length() == 0 && dialog.getSecondField().getText().isEmpty()) {
                MessageDialogs.showMessage(dialog, "Please Define Target First Then Try");
                dialog.getSecondField().requestFocus();
                return;
            }
            if (ValueFormatter.parseDecimal(dialog.getSecondField()) == null) {
                MessageDialogs.showMessage(this.dialog, "Please Select a Numeric Value");
                this.clearFields();
                dialog.getSecondField().requestFocus();
                return;
            }
            MultiFlagRequest request = new MultiFlagRequest();
            request.setAmount(this.decimalHelper.parseDecimal(dialog.getSecondField().getText()));
            request.setItems(this.selection);
            request.setRequestType(918L);
            request.setAction("MODIFY_TARGET");
            context.submitRequest(request);
            dialog.dispose();
        } else if ((action != null) && action.equals("GENERATE_COST_SHEET")) {
            {
                // Quantity and rate must both parse before anything is printed.
                if (ValueFormatter.parseDecimal(dialog.getFirstField()) == null) {
                    MessageDialogs.showMessage(dialog, "Please enter Quantity.");
                    dialog.getFirstField().requestFocus();
                    return;
                }
                if (ValueFormatter.parseDecimal(dialog.getSecondField()) == null) {
                    MessageDialogs.showMessage(dialog, "Please enter Rate.");
                    dialog.getSecondField().requestFocus();
                    return;
                }
                // With a null or empty selection, nothing is printed but the dialog still closes.
                if ((this.selection != null) && !this.selection.isEmpty()) {
                    BigDecimal qty = ValueFormatter.parseDecimal(dialog.getFirstField());
                    BigDecimal rate = ValueFormatter.parseDecimal(dialog.getSecondField());
                    // The printer gets a shallow copy of the vector, so a later setSelection on
                    // this shared instance does not change the list it prints.
                    CostSheetPrinter costSheetPrinter = new CostSheetPrinter((Vector) this.selection.clone(), qty, rate);
                    costSheetPrinter.printCostSheet();
                }
                dialog.dispose();
            }
        }
        {
            // Runs after every branch, including a dispose or an unknown action, so the next use
            // starts with blank fields.
            this.clearFields();
        }
    }

    public final void configure(String action1) {
        this.action = action1;
        // Filters are detached before any are added, and both fields are blanked before the layout
        // for the new action is set.
        removeFilters();
        dialog.clearFields();
        this.clearFields();
        // Each branch shows only its labels and fields, sets the title and border, then sizes from
        // the panel. The final pack recomputes the size from the preferred sizes.
        if (action1.equals("MODIFY_CREDIT_DETAIL")) {
            dialog.getLabelIn().setVisible(true);
            dialog.getLabelAdv().setVisible(true);
            dialog.getLabelIn().setText("Credit Days In");
            dialog.getLabelAdv().setText("Credit Days Adv.");
            dialog.getFirstField().setVisible(true);
            dialog.getSecondField().setVisible(true);
            // Filters added by an earlier configure call are removed first, so they do not stack
            // on the same field.
            addFilter(dialog.getFirstField(), KeyListenerFactory.getInstance().createFilter(false));
            addFilter(dialog.getSecondField(), KeyListenerFactory.getInstance().createFilter(false));
            dialog.setTitle("Modify Credit Days : www.finsuite.example");
            dialog.getContentPanel().setBorder(AppContext.getTitledBorder("Modify Credit Days Dialog"));
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.setVisible(true);
            dialog.pack();
        } else if (action1.equals("GENERATE_COST_SHEET")) {
            dialog.getLabelIn().setVisible(true);
            dialog.getLabelAdv().setVisible(true);
            dialog.getLabelIn().setText("Quantity");
            dialog.getLabelAdv().setText("Rate");
            dialog.getFirstField().setVisible(true);
            dialog.getSecondField().setVisible(true);
            addFilter(dialog.getFirstField(), KeyListenerFactory.getInstance().createFilter(true));
            addFilter(dialog.getSecondField(), KeyListenerFactory.getInstance().createFilter(true));
            dialog.setTitle("Generate Cost Sheet");
            dialog.setPrefix("Generate Cost Sheet for ");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.setVisible(true);
            dialog.pack();
        } else if (action1.equals("MODIFY_CREDIT_LIMIT") || action1.equals("MODIFY_MATERIAL_LIMIT")) {
            dialog.getLabelAdv().setVisible(true);
            dialog.getLabelAdv().setText("Set Limit");
            dialog.getSecondField().setVisible(true);
            dialog.getLimitCheckBox().setVisible(true);
            if (action1.equals("MODIFY_CREDIT_LIMIT")) {
                dialog.getContentPanel().setBorder(AppContext.getTitledBorder("Modify Credit Limit Dialog"));
                dialog.setTitle("Modify Credit  : www.finsuite.example");
            } else {
                // Only the material limit mode resets the check box each time; the credit limit
                // mode keeps its last state.
                dialog.getLimitCheckBox().setSelected(false);
                dialog.getContentPanel().setBorder(AppContext.getTitledBorder("Modify Material Limit Dialog"));
                dialog.setTitle("Modify Material  : www.finsuite.example");
            }
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.setVisible(true);
            dialog.pack();
        } else if (action1.equals("MODIFY_INTEREST_RATE")) {
            dialog.getLabelAdv().setVisible(true);
            dialog.getLabelIn().setVisible(true);
            dialog.getLabelAdv().setText("Interest Rate");
            dialog.getLabelIn().setText("Overpaid Interest");
            dialog.setTitle("Modify Interest Rate : www.finsuite.example");
            dialog.getSecondField().setVisible(true);
            dialog.getFirstField().setVisible(true);
            dialog.getLimitCheckBox().setVisible(false);
            addFilter(dialog.getSecondField(), KeyListenerFactory.getInstance().createFilter(true));
            addFilter(dialog.getFirstField(), KeyListenerFactory.getInstance().createFilter(true));
            dialog.getContentPanel().setBorder(AppContext.getTitledBorder("Modify Interest Rate Dialog"));
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.setVisible(true);
            dialog.pack();
        } else if (action1.equals("MODIFY_TARGET")) {
            dialog.getLabelAdv().setVisible(true);
            dialog.getLabelAdv().setText("Define Target");
            dialog.setTitle("Modify Target : www.finsuite.example");
            dialog.getSecondField().setVisible(true);
            dialog.getLimitCheckBox().setVisible(false);
            // The target field gets a separate filter from the factory rather than the flag-based
            // one.
            addFilter(dialog.getSecondField(), KeyListenerFactory.getInstance().createTargetFilter());
            dialog.getContentPanel().setBorder(AppContext.getTitledBorder("Modify Target"));
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.setVisible(true);
            dialog.pack();
        }
    }

    public final void setSelection(Vector vector) {
        this.selection = vector;
        // The prefix is set only when the action is already the cost sheet and the vector is not
        // empty, so configure has to run first. It shows the name of the stock item whose id
        // matches the first line item.
        if ((this.action != null) && this.action.equals("GENERATE_COST_SHEET") && !vector.isEmpty()) {
            LineItem lineItem = (LineItem) vector.firstElement();
            dialog.setPrefix("Generate Cost Sheet for "
                    + ((StockItem) ClientDataCache.getInstance().getItemsById().get(Long.valueOf(lineItem.getItemId()))).getName());
        }
    }

    /** Other name of setSelection (004 AccountListReport's credit, limit, interest and target actions). */
    public final void setSelectedItems(Vector vector) {
        setSelection(vector);
    }

    /**
     * Empties both fields and asks for focus on the first field, whether or not it is visible.
     */
    private void clearFields() {
        dialog.getSecondField().setText("");
        dialog.getFirstField().setText("");
        dialog.getFirstField().requestFocus(true);
    }

    /**
     * Records the field and the filter at the same index so they can be removed together later.
     */
    private void addFilter(Component field, KeyListener filter) {
        field.addKeyListener(filter);
        filteredFields.add(field);
        addedFilters.add(filter);
    }

    /**
     * Detaches each filter from its paired field, then empties both lists so the next configure
     * starts with none.
     */
    private void removeFilters() {
        for (int i = 0; i < addedFilters.size(); i++) {
            filteredFields.get(i).removeKeyListener(addedFilters.get(i));
        }
        filteredFields.clear();
        addedFilters.clear();
    }

}
