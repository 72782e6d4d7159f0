/*
 * Drives one shared report dialog for the agency module. open(action) sets up the dialog's labels,
 * combos and date fields for the chosen report or tax change and shows it. submitRequest, called
 * through the ReportDialogHandler interface, checks the inputs for that same action and either
 * sends a ReportRequest through the module or passes a chosen tax to the sale component. The
 * action string stored by open is the only state linking the two calls, so open must run before a
 * submit. The controller and its dialog are created once and reused until resetInstance clears the
 * singleton.
 */
package com.as.agency;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.TaxRate2;
import com.as.common.messages.ReportRequest;
import com.as.common.utils.AppHelper;
import com.as.interfaces.ReportDialogHandler;

import java.util.Date;

final public class AgencyDialogController implements ReportDialogHandler {

    private final AgencyModule dialogModule;
    private final ReportDialog dialog;
    private final FieldValidator helper = new FieldValidator();
    /**
     * Set by open and read by submitRequest; null or an unrecognised value makes submitRequest do
     * nothing and leaves the dialog open.
     */
    private String action;


    private static AgencyDialogController instance = null;

    /**
     * Builds the controller lazily on the first call, using the module singleton; later calls
     * return the same object and therefore the same dialog.
     */
    public static AgencyDialogController getInstance() {
        if (instance == null) {
            instance = new AgencyDialogController(AgencyModule.getInstance());
        }
        return instance;
    }

    /**
     * Building the controller creates the dialog; open() sets it up and shows it.
     */
    private AgencyDialogController(AgencyModule dialogModule) {
        this.dialogModule = dialogModule;
        ClientDataCache.getInstance().getSession();
        // The dialog is created once here and reused for every report type. This is why open first
        // makes every control visible again before hiding what the chosen action does not need.
        dialog = dialogModule.getHandler().createReportDialog(this);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
    }

    /**
     * Clears the static reference even though this is an instance method, so the next getInstance
     * builds a new controller and a new dialog.
     */
    public void resetInstance() {
        instance = null;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void submitRequest() {

        // Supplier detail report: both combos must pass validation, and the report type sent is
        // the action string itself.
        if (action != null && action.equals("Agency_Sup")) {

            if (!FieldValidator.validateField(dialog.getOptionCombo(), "Book")) {
                return;
            }
            if (!FieldValidator.validateField(dialog.getSecondOptionCombo(), "Supplier")) {
                return;
            }
            ReportRequest message = new ReportRequest();
            message.setReportType(action);
            message.setFromDate(ValueFormatter.toDate(dialog.getFromDateField().getDate()));
            message.setToDate(ValueFormatter.toDate(dialog.getToDateField().getDate()));
            message.setModuleName("AGENCY");

            // The combo text All maps to id 0, and any other text is resolved through findByKey.
            // For example, choosing book All and a listed supplier sends book id 0 and that
            // account's id.
            if (dialog.getOptionCombo().getSelectedText().equals("All")) {
                message.setBookId(0L);
            } else {
                message.setBookId(dialogModule.findByKey(dialog.getOptionCombo().getSelectedText()).getId());
            }
            if (dialog.getSecondOptionCombo().getSelectedText().equals("All")) {
                message.setPartyId(0L);
            } else {
                message.setPartyId(dialogModule.findByKey(dialog.getSecondOptionCombo().getSelectedText()).getId());
            }
            dialogModule.sendMessage(message);
            dialog.closeDialog();

        } else if (action != null && action.equals("Agency_Cus")) {

            if (!FieldValidator.validateField(dialog.getOptionCombo(), "Book")) {
                return;
            }

            if (!FieldValidator.validateField(dialog.getSecondOptionCombo(), "Customer")) {
                return;
            }

            ReportRequest message = new ReportRequest();
            // Unlike the supplier branch, the type sent here is the literal Agency_Cust, not the
            // action string Agency_Cus.
            message.setReportType("Agency_Cust");
            message.setFromDate(ValueFormatter.toDate(dialog.getFromDateField().getDate()));
            message.setToDate(ValueFormatter.toDate(dialog.getToDateField().getDate()));
            message.setModuleName("AGENCY");

            if (dialog.getOptionCombo().getSelectedText().equals("All")) {
                message.setBookId(0L);
            } else {
                message.setBookId(dialogModule.findByKey(dialog.getOptionCombo().getSelectedText()).getId());
            }
            if (dialog.getSecondOptionCombo().getSelectedText().equals("All")) {
                message.setPartyId(0L);
            } else {
                message.setPartyId(dialogModule.findByKey(dialog.getSecondOptionCombo().getSelectedText()).getId());
            }

            dialogModule.sendMessage(message);
            dialog.closeDialog();

        } else if (action != null && action.equals("Agency_Register")) {

            // The register report needs only the date range, so no combo is validated or read.
            ReportRequest message = new ReportRequest();
            message.setReportType(action);
            message.setFromDate(ValueFormatter.toDate(dialog.getFromDateField().getDate()));
            message.setToDate(ValueFormatter.toDate(dialog.getToDateField().getDate()));
            message.setModuleName("AGENCY");
            dialogModule.sendMessage(message);
            dialog.closeDialog();

        } else if (action != null && (action.equals("CHANGE_PT-1") || action.equals("CHANGE_PT-2") || action.equals("CHANGE_ST-1") || action.equals("CHANGE_ST-2"))) {

            // All four tax-change actions share this branch, and the chosen combo text is looked
            // up by name in the cache's detail map.
            if (!FieldValidator.validateField(dialog.getOptionCombo(), "Tax")) {
                return;
            }

            TaxRate2 tax = ClientDataCache.getInstance().getDetailsByName().get(dialog.getOptionCombo().getSelectedText());
            if (tax != null) {

                // On a match, the sale component receives the action and the tax id and applies
                // the change itself; no request is sent from here.
                AgencySaleTopComponent component = AgencySaleTopComponent.findInstance();
                component.setTaxesData(action, tax.getId());
                dialog.closeDialog();

            } else {
                // A name missing from the map keeps the dialog open and returns focus to the combo
                // for another choice.
                MessageDialogs.showMessage(dialog, "Please select a valid Tax");
                dialog.getOptionCombo().requestFocus();
            }
        }
    }

    public void open(String _action) {

        // Stored before any setup, since submitRequest reads it later to decide what to send.
        this.action = _action;
        dialog.requestFocus();

        // Makes every control visible again, undoing whatever a previous action hid on this shared
        // dialog.
        dialog.getThirdOptionCombo().setVisible(true);
        dialog.getOptionCombo().setVisible(true);
        dialog.getSecondOptionCombo().setVisible(true);
        dialog.getFromDateField().setVisible(true);
        dialog.getToDateField().setVisible(true);
        dialog.getOptionLabel().setVisible(true);
        dialog.getSecondOptionLabel().setVisible(true);
        dialog.getFromDateLabel().setVisible(true);
        dialog.getToDateLabel().setVisible(true);
        dialog.getThirdOptionLabel().setVisible(true);

        dialog.getFromDateField().setDateEnabled(true);
        dialog.getToDateField().setDateEnabled(true);
        dialog.getThirdOptionLabel().setText("Select Period for <");
        // Only the from-date is reset, to the current date, on each open; the to-date is not set
        // here.
        dialog.getFromDateField().setDateValue(new Date());

        if (action != null && action.equals("Agency_Sup")) {

            dialog.getMainPanel().setBorder(AgencyModule.createTitledBorder("Agency Supplier Detail"));
            dialog.setTitle("Agency Supplier Detail Report");
            dialog.getThirdOptionLabel().setVisible(false);
            dialog.getThirdOptionCombo().setVisible(false);
            dialog.getOptionLabel().setText("Book");
            dialog.getSecondOptionLabel().setText("Supplier");

            // Both combos are filled from the account list provider, with true passed to each
            // call, and both start at All, which submitRequest turns into id 0.
            dialog.getOptionCombo().setItems(AccountListProvider.getInstance().getBookNames(true));
            dialog.getSecondOptionCombo().setItems(AccountListProvider.getInstance().getAccountNames(true));
            dialog.getOptionCombo().setSelectedText("All");
            dialog.getSecondOptionCombo().setSelectedText("All");

            // Sizes the dialog to its main panel, then pack recomputes the size from the controls
            // that are now visible.
            dialog.setSize(dialog.getMainPanel().getSize());
            dialog.pack();

        } else if (action != null && action.equals("Agency_Cus")) {

            dialog.getMainPanel().setBorder(AgencyModule.createTitledBorder("Agency Customer Detail"));
            dialog.setTitle("Agency Customer Detail Report");
            dialog.getThirdOptionLabel().setVisible(false);
            dialog.getThirdOptionCombo().setVisible(false);
            dialog.getOptionLabel().setText("Book");
            dialog.getSecondOptionLabel().setText("Customer");

            // Same lists and defaults as the supplier report; only the second label reads
            // Customer.
            dialog.getOptionCombo().setItems(AccountListProvider.getInstance().getBookNames(true));
            dialog.getSecondOptionCombo().setItems(AccountListProvider.getInstance().getAccountNames(true));
            dialog.getOptionCombo().setSelectedText("All");
            dialog.getSecondOptionCombo().setSelectedText("All");

            dialog.setSize(dialog.getMainPanel().getSize());
            dialog.pack();

        } else if (action != null && action.equals("Agency_Register")) {

            dialog.getMainPanel().setBorder(AgencyModule.createTitledBorder("Agency Register"));
            dialog.setTitle("Agency Register");
            dialog.getThirdOptionLabel().setVisible(false);
            dialog.getThirdOptionCombo().setVisible(false);
            // For the register, only the date fields and their labels stay visible.
            dialog.getOptionLabel().setVisible(false);
            dialog.getSecondOptionLabel().setVisible(false);
            dialog.getOptionCombo().setVisible(false);
            dialog.getSecondOptionCombo().setVisible(false);

            dialog.setSize(dialog.getMainPanel().getSize());
            dialog.pack();


        } else if (action != null && (action.equals("CHANGE_PT-1") || action.equals("CHANGE_ST-1"))) {
            // The PT action picks the purchase titles and the ST action picks the sale titles;
            // both use the Tax-1 label.
            if (action != null && action.equals("CHANGE_PT-1")) {
                dialog.getMainPanel().setBorder(AgencyModule.createTitledBorder("Modify Tax-1"));
                dialog.setTitle("Modify Purchase Tax-1");
            } else {
                dialog.getMainPanel().setBorder(AgencyModule.createTitledBorder("Modify Sale Tax-1"));
                dialog.setTitle("Modify Sale Tax-1");
            }
            dialog.getOptionLabel().setText("Tax-1");

            dialog.getSecondOptionCombo().setVisible(false);
            dialog.getFromDateField().setVisible(false);
            dialog.getToDateField().setVisible(false);

            // Everything is hidden first, then only the option label and combo are shown again,
            // leaving a single tax picker.
            dialog.getOptionLabel().setVisible(false);
            dialog.getSecondOptionLabel().setVisible(false);
            dialog.getFromDateLabel().setVisible(false);
            dialog.getToDateLabel().setVisible(false);
            dialog.getThirdOptionLabel().setVisible(false);
            dialog.getThirdOptionCombo().setVisible(false);

            dialog.getOptionLabel().setVisible(true);
            dialog.getSecondOptionLabel().setVisible(false);
            dialog.getOptionCombo().setVisible(true);

            // Fills the combo with taxes for the Tax-1 case; the Tax-2 branch passes false to the
            // same call.
            BillCalculator.loadTaxes(dialog.getOptionCombo(), true);

            dialog.getSecondOptionCombo().setVisible(false);

            dialog.setSize(dialog.getMainPanel().getSize());
            dialog.pack();

        } else if (action != null && (action.equals("CHANGE_PT-2") || action.equals("CHANGE_ST-2"))) {
            if (action != null && action.equals("CHANGE_PT-2")) {
                dialog.getMainPanel().setBorder(AgencyModule.createTitledBorder("Modify Tax-2"));
                dialog.setTitle("Modify Purchase Tax-2");
            } else {
                dialog.getMainPanel().setBorder(AgencyModule.createTitledBorder("Modify Sale Tax-2"));
                dialog.setTitle("Modify Sale Tax-2");
            }
            // The Tax-2 label text goes through the translator, while the Tax-1 branch sets its
            // label directly.
            dialog.getOptionLabel().setText(Translator.getInstance().getLabel("Tax-2"));

            dialog.getSecondOptionCombo().setVisible(false);
            dialog.getFromDateField().setVisible(false);
            dialog.getToDateField().setVisible(false);

            dialog.getOptionLabel().setVisible(false);
            dialog.getSecondOptionLabel().setVisible(false);
            dialog.getFromDateLabel().setVisible(false);
            dialog.getToDateLabel().setVisible(false);
            dialog.getThirdOptionLabel().setVisible(false);
            dialog.getThirdOptionCombo().setVisible(false);

            dialog.getOptionLabel().setVisible(true);
            dialog.getSecondOptionLabel().setVisible(false);
            dialog.getOptionCombo().setVisible(true);

            BillCalculator.loadTaxes(dialog.getOptionCombo(), false);

            dialog.getSecondOptionCombo().setVisible(false);

            dialog.setSize(dialog.getMainPanel().getSize());
            dialog.pack();

        }
        // The dialog is shown for every action, including one that no branch matched; in that case
        // it keeps the generic setup from the top of this method.
        dialog.setVisible(true);
        dialog.requestFocus();
    }
}
