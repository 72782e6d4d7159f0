/*
 * Drives one shared attribute dialog that serves many small edit forms, such as invoice
 * allocation, company groups, payment collection, GST settings, credits, renames and location
 * edits. setupDialog(type) sets the labels, fields, combo and key filters for that type. save()
 * checks the inputs for the same type, builds a message from them and the context fields, sends it
 * and closes the dialog. Callers supply context through setDataItems, setRecordId, setEntityId and
 * setDisplayValue, and setupDialog and save read those fields. So each setter must run before the
 * call that reads it. One controller instance and its dialog are kept until clearInstance drops
 * the instance.
 */
package com.app.coordinator;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.TransactionFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.AttributeDialog;
import com.gst.common.messages.Invoice;
import com.as.common.messages.TransactionRecord;
import com.as.common.UserDetail;
import com.as.common.RegexUtil;
import com.as.common.messages.Company;
import com.as.common.admin.CompanyGroup;
import com.as.common.admin.InvoiceEntry;
import com.as.common.admin.Professional;
import com.as.common.messages.AccountMessage;
import com.as.common.messages.CreditMessage;
import com.as.common.messages.GstConfigMessage;
import com.as.common.messages.LoginNameMessage;
import com.as.common.messages.PaymentCollectionMessage;
import com.as.common.messages.StaffMember;
import com.as.common.messages.UpdateMessage;
import com.as.common.utils.StringUtils;
import com.as.interfaces.AttributeDialogHandler;
import com.as.interfaces.cellRenderer.KeyListenerFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The dialog is created with this controller as its AttributeDialogHandler, so the dialog's
 * actions reach save and updateFromSelection through that interface.
 */
public final class ConfigDialogController implements AttributeDialogHandler {

    /**
     * Used both to send every built message except the GST one and, in the constructor, to obtain
     * the form that creates the dialog.
     */
    private final CoordinatorMessageHandler messageSender;
    /**
     * Taken from the client cache's menu state and used for parseAmount and parseNumber on field
     * text in save and updateFromSelection.
     */
    private final ValueFormatter numberFormatter;
    /**
     * A single dialog reused for every type; setupDialog reconfigures it in place rather than
     * building a new one.
     */
    private final AttributeDialog dialog;
    /**
     * Set only by setupDialog; save and updateFromSelection branch on it, so both must run after
     * setupDialog has been called at least once.
     */
    private String dialogType;
    private static ConfigDialogController instance = null;
    /**
     * Context rows whose element type depends on dialogType. It holds an InvoiceEntry for Allocate
     * Invoice, Professionals for ATTACH_USER_CALLER_CONTACT, TransactionRecords for the credit
     * types and combo records for COMP_COLLECTION. It holds a UserDetail for MOD_LOGIN_NAME, an
     * Invoice for ENTER_*, a Long id for CRM_USER and SALES_MAN, and a UserDetail or Company for
     * Modify_Comp_Location.
     */
    private Vector dataItems;
    /**
     * Id sent with FEEDBACK_UPDATE and status updates, and for credit types it must be above zero
     * or save sends nothing.
     */
    private long recordId;
    /**
     * Last text passed to setDisplayValue; for Modify_Comp_Location with a UserDetail it is read
     * as "latitude,longitude" when the fields are prefilled.
     */
    private String locationText;
    /**
     * Sent as the only element of the id list in a CreditMessage.
     */
    private long entityId;
    private final FieldValidator validator = new FieldValidator();

    /**
     * Builds the controller on the first call, and again after clearInstance has set the field
     * back to null; every other call returns the same object and dialog.
     */
    public static ConfigDialogController getInstance() {
        if (instance == null) {
            instance = new ConfigDialogController(CoordinatorMessageHandler.getInstance());
        }
        return instance;
    }

    /**
     * Private, so the only way in is getInstance.
     */
    private ConfigDialogController(CoordinatorMessageHandler messageSender) {
        this.messageSender = messageSender;
        this.numberFormatter = ClientDataCache.getInstance().getMenuState();
        // The dialog is shown at the end of construction, before any setupDialog call has chosen
        // its labels, so setupDialog later changes a dialog that is already visible.
        this.dialog = messageSender.getAttributeForm().createDialog(this);
        // Centring uses the size the dialog has now, before setupDialog packs it for a particular
        // type.
        dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
        dialog.setVisible(true);
    }

    /**
     * Configures the shared dialog for type and stores it as dialogType for save. A null type
     * throws NullPointerException at the string switch. Exact matches pick a case, and anything
     * else goes to the default branch, whose ENTER_* check trims first. Types with no matching
     * branch keep only the reset state.
     */
    public final void setupDialog(String type) {
        this.dialogType = type;

        // Shows the first row, hides the second, third and remarks rows and the combo, clears the
        // fields and makes the first field editable again.
        // This stops settings left by an earlier type from showing on the shared dialog. Each case
        // then turns on only what it needs.
        dialog.getSecondLabel().setVisible(false);
        dialog.getSecondField().setVisible(false);
        dialog.getThirdLabel().setVisible(false);
        dialog.getThirdField().setVisible(false);
        dialog.getFirstField().setEditable(true);
        dialog.getFirstLabel().setVisible(true);
        dialog.getFirstField().setVisible(true);
        dialog.getRemarksLabel().setVisible(false);
        dialog.getRemarksField().setVisible(false);
        dialog.refreshFields();
        // The key filters an earlier type put on the fields are dropped, so each type starts with none.
        for (javax.swing.JTextField field : new javax.swing.JTextField[]{dialog.getFirstField(), dialog.getSecondField(), dialog.getThirdField()}) {
            // Every listener on each text field is removed, not only those from
            // KeyListenerFactory, so any listener added to these fields elsewhere is lost here
            // too.
            for (java.awt.event.KeyListener listener : field.getKeyListeners()) {
                field.removeKeyListener(listener);
            }
        }
        dialog.getCombo().setVisible(false);
        dialog.getComboLabel().setVisible(false);

        switch (type) {
            // Only the first row is used; save parses it with new Long after checking it is not
            // empty.
            case "Allocate Invoice" -> {
                dialog.getFirstLabel().setText("Number :");
                dialog.getSecondLabel().setVisible(false);
                dialog.getThirdLabel().setVisible(false);
                dialog.getThirdField().setVisible(false);
                dialog.getSecondField().setVisible(false);
                dialog.setTitle("Allocate Invoice : www.ledgerapp.example");
                dialog.setHeading("Allocate Invoice");
                dialog.getFirstField().addKeyListener(KeyListenerFactory.getInstance().getDigitsListener());
            }
            // Uses three fields plus a period combo. The combo shows the names from
            // getPeriodOptions(false), and save turns the chosen name back into a code with
            // getPeriodCode. The discount field gets the number listener because save reads it
            // with parseAmount.
            case "Company_Group_Info" -> {
                dialog.getSecondLabel().setVisible(true);
                dialog.getThirdLabel().setVisible(true);
                dialog.getThirdField().setVisible(true);
                dialog.getSecondField().setVisible(true);
                dialog.getFirstLabel().setText("Comp ID :");
                dialog.getSecondLabel().setText("Group Name");
                dialog.getThirdLabel().setText("Discount :");
                dialog.setTitle("Company Group Info : www.ledgerapp.example");
                dialog.setHeading("Company Group Info");
                dialog.getComboLabel().setVisible(true);
                dialog.getCombo().setVisible(true);
                dialog.getCombo().setItems(DropdownOptions.getPeriodOptions(false));
                dialog.getFirstField().addKeyListener(KeyListenerFactory.getInstance().getDigitsListener());
                dialog.getThirdField().addKeyListener(KeyListenerFactory.getInstance().getNumberListener(true));
            }
            // Uses the combo alone, filled with account names from a cached window query. save
            // reads the chosen entry with getSelectedRecord and casts it to AccountMessage, so the
            // combo items must carry those records.
            case "ATTACH_USER_CALLER_CONTACT" -> {
                dialog.getFirstLabel().setVisible(false);
                dialog.getSecondLabel().setVisible(false);
                dialog.getThirdLabel().setVisible(false);
                dialog.getThirdField().setVisible(false);
                dialog.getSecondField().setVisible(false);
                dialog.setTitle("Caller Info : www.ledgerapp.example");
                dialog.setHeading("Caller Info");
                dialog.getComboLabel().setVisible(true);
                dialog.getComboLabel().setText("Account");
                dialog.getCombo().setVisible(true);
                Vector businessType = (Vector) ClientDataCache.getInstance().getWindow(5032).query("", 676);
                dialog.getCombo().setItems(AccountListProvider.getInstance().toNames(businessType));
                dialog.getFirstField().setVisible(false);
                // Showing the dialog again is harmless when it is already visible from the
                // constructor.
                dialog.setVisible(true);
            }
            // The third field takes the company id through a digits listener. save rejects it when
            // it is empty or exactly "0".
            case "Gst_Config" -> {
                dialog.getFirstLabel().setVisible(true);
                dialog.getSecondLabel().setVisible(true);
                dialog.getThirdLabel().setVisible(true);
                dialog.getThirdField().setVisible(true);
                dialog.getFirstField().setVisible(true);
                dialog.getSecondField().setVisible(true);
                dialog.getThirdField().addKeyListener(KeyListenerFactory.getInstance().getDigitsListener());

                dialog.getFirstLabel().setText("User Name");
                dialog.getSecondLabel().setText("Password:");
                dialog.getThirdLabel().setText("Comp id :");
                dialog.setTitle("GST Configuration: www.ledgerapp.example");
                dialog.setHeading("GST Configuration");
            }
            // All four credit types share the same fields and labels and differ only in title and
            // heading. Their combo is filled by buildInvoiceList, so dataItems must already hold
            // TransactionRecords when this runs, or the loop there throws.
            case "EWAY_CREDIT",
                    "EWAY_CREDIT_ORDER",
                    "EINVOICE_CREDIT",
                    "EINVOICE_CREDIT_ORDER" -> {
                if (type.equals("EINVOICE_CREDIT")
                        || type.equals("EINVOICE_CREDIT_ORDER")) {
                    dialog.getFirstLabel().setVisible(true);
                    dialog.getSecondLabel().setVisible(true);
                    dialog.getThirdLabel().setVisible(true);
                    dialog.getThirdField().setVisible(true);
                    dialog.getFirstField().setVisible(true);
                    dialog.getSecondField().setVisible(true);
                    dialog.getFirstLabel().setText("No. of");
                    dialog.getSecondLabel().setText("Invoice No");
                    dialog.getThirdLabel().setText("Cheque No.");
                    // The combo is shown without its label in both branches; save requires a value
                    // in it.
                    dialog.getCombo().setVisible(true);
                    dialog.getComboLabel().setVisible(false);
                    dialog.getCombo().setItems(buildInvoiceList());
                    dialog.setTitle("E Invoice Configuration: www.ledgerapp.example");
                    dialog.setHeading("E Invoice Configuration");
                } else {

                    dialog.getFirstLabel().setVisible(true);
                    dialog.getSecondLabel().setVisible(true);
                    dialog.getThirdLabel().setVisible(true);
                    dialog.getThirdField().setVisible(true);
                    dialog.getFirstField().setVisible(true);
                    dialog.getSecondField().setVisible(true);
                    dialog.getCombo().setVisible(true);
                    dialog.getComboLabel().setVisible(false);
                    dialog.getCombo().setItems(buildInvoiceList());
                    dialog.getFirstLabel().setText("No. of");
                    dialog.getSecondLabel().setText("Invoice No");
                    dialog.getThirdLabel().setText("Cheque No.");
                    dialog.setTitle("E Way Configuration: www.ledgerapp.example");
                    dialog.setHeading("E Way Configuration");
                }
            }
            // Uses one name field; save decides between an admin and a user rename from the
            // UserDetail in dataItems.
            case "MOD_LOGIN_NAME" -> {
                dialog.getFirstLabel().setVisible(true);
                dialog.getSecondLabel().setVisible(false);
                dialog.getThirdLabel().setVisible(false);
                dialog.getThirdField().setVisible(false);
                dialog.getFirstField().setVisible(true);
                dialog.getSecondField().setVisible(false);
                dialog.getFirstLabel().setText("Enter Name");
                dialog.setTitle("Modify Login Name: www.ledgerapp.example");
                dialog.setHeading("Modify Login Name");
            }
            // Uses one name field; save writes the new name into the Professional held in
            // dataItems.
            case "RENAME_PROFFESIONAL" -> {
                dialog.getFirstLabel().setVisible(true);
                dialog.getSecondLabel().setVisible(false);
                dialog.getThirdLabel().setVisible(false);
                dialog.getThirdField().setVisible(false);
                dialog.getFirstField().setVisible(true);
                dialog.getSecondField().setVisible(false);
                dialog.getFirstLabel().setText("Enter Name");
                dialog.setTitle("Rename Professional: www.ledgerapp.example");
                dialog.setHeading("Rename Professional");
            }
            default -> {
                // Because dialogType is trimmed here, "ENTER_DISCOUNT " with a trailing space
                // misses every exact case above yet is still set up as a discount dialog. save
                // trims in the same way.
                if (this.dialogType.trim().equals("ENTER_DISCOUNT") || this.dialogType.trim().equals("ENTER_OTHERS")) {
                    if (this.dialogType.trim().equals("ENTER_OTHERS")) {
                        dialog.setTitle("Enter Others : www.ledgerapp.example");
                        dialog.setHeading("Enter Others Dialog");
                        dialog.getFirstLabel().setText("Others");
                    } else {
                        dialog.setTitle("Enter Discount : www.ledgerapp.example");
                        dialog.setHeading("Enter Discount Dialog");
                        dialog.getFirstLabel().setText("Discount");
                    }

                    // The second row holds remarks; save sends its text as the entry's user name.
                    dialog.getSecondLabel().setText("Remarks");
                    dialog.getFirstLabel().setVisible(true);
                    dialog.getSecondLabel().setVisible(true);
                    dialog.getThirdLabel().setVisible(false);
                    dialog.getComboLabel().setVisible(false);
                    dialog.getFirstField().setVisible(true);
                    dialog.getSecondField().setVisible(true);
                    dialog.getThirdField().setVisible(false);
                    dialog.getCombo().setVisible(false);
                    dialog.pack();
                } else if (type.equals("COMP_COLLECTION")) {
                    // Shows all three rows, the combo and the remarks row. The amount starts as
                    // "0.00" with its text selected, so typing replaces it; save rejects an amount
                    // equal to zero.
                    dialog.setTitle("Company Collection : www.ledgerapp.example");
                    dialog.setHeading("Company Collection Dialog");

                    dialog.getFirstLabel().setText("Boy");
                    dialog.getSecondLabel().setText("Mobile No");
                    dialog.getThirdLabel().setText("Amount");
                    dialog.getComboLabel().setText("Comp ID");
                    dialog.getSecondField().addKeyListener(KeyListenerFactory.getInstance().getDigitsListener());

                    dialog.getFirstLabel().setVisible(true);
                    dialog.getSecondLabel().setVisible(true);
                    dialog.getThirdLabel().setVisible(true);
                    dialog.getComboLabel().setVisible(true);
                    dialog.getRemarksLabel().setVisible(true);
                    dialog.getFirstField().setVisible(true);
                    dialog.getSecondField().setVisible(true);
                    dialog.getSecondField().setText("");
                    dialog.getThirdField().setVisible(true);
                    dialog.getRemarksField().setVisible(true);
                    dialog.getThirdField().setText("0.00");
                    dialog.getThirdField().selectAll();
                    dialog.getCombo().setVisible(true);
                    // Only executives whose isActive() is true give their names to the suggestion
                    // list; inactive ones are skipped.
                    Vector executives = ClientDataCache.getInstance().get("Support_Executives");
                    Vector boys = new Vector();
                    for (int i = 0; i < executives.size(); i++) {
                        StaffMember supportExecutive = (StaffMember) executives.elementAt(i);
                        if (supportExecutive.isActive()) {
                            boys.add(supportExecutive.getName());
                        }
                    }
                    dialog.setNameSuggestions(boys);
                    // The combo items are the dataItems vector itself, so setDataItems must come
                    // first, and save expects the selected record to be an AccountMessage.
                    dialog.getCombo().setItems(dataItems);
                    // A company cached under "CompanySelRow" preselects its id in the combo and
                    // prefills the mobile field. The entry is removed right after, so a later
                    // opening of this dialog starts without it.
                    Company companyRow = (Company) ClientDataCache.getInstance().getCached("CompanySelRow");
                    if (companyRow != null) {
                        dialog.getCombo().setValue(String.valueOf(companyRow.getCompId()));
                        // Each of the first two mobile numbers adds its text and a ';' when not
                        // null. For example "111" and null give "111;", and both present give
                        // "111;222;". The vector must have at least two elements or elementAt
                        // throws.
                        String name = companyRow.getMobileNumbers().elementAt(0) == null ? "" : companyRow.getMobileNumbers().elementAt(0).toString() + ";";
                        String alias = companyRow.getMobileNumbers().elementAt(1) == null ? "" : companyRow.getMobileNumbers().elementAt(1).toString() + ";";
                        dialog.getSecondField().setText(name + alias);
                        ClientDataCache.getInstance().remove("CompanySelRow");
                    }
                    dialog.setResizable(false);
                } else if (type.equals("FeedBackPeriod")) {
                    // Uses a single Period field; save only checks that it is not blank and then
                    // sends recordId with dataItems.
                    dialog.setTitle("Feedback Period : www.ledgerapp.example");
                    dialog.setHeading("Feedback Period Dialog");

                    dialog.getFirstLabel().setText("Period");
                    dialog.getSecondField().addKeyListener(KeyListenerFactory.getInstance().getDigitsListener());

                    dialog.getFirstLabel().setVisible(true);
                    dialog.getSecondLabel().setVisible(false);
                    dialog.getThirdLabel().setVisible(false);
                    dialog.getComboLabel().setVisible(false);
                    dialog.getSecondField().setVisible(false);
                    dialog.getThirdField().setVisible(false);
                    dialog.getThirdField().setVisible(false);
                    dialog.getCombo().setVisible(false);
                    dialog.setResizable(false);
                } else if (type.equals("SET_STATUS_ACTION")) {
                    // Shows only the combo, filled from getStatusOptions; save converts the chosen
                    // text back through getStatusCode.
                    dialog.setTitle("Set Status Dialog : www.ledgerapp.example");
                    dialog.setHeading("Set Status Dialog");

                    dialog.getFirstLabel().setText("Period");
                    dialog.getFirstLabel().setVisible(false);
                    dialog.getSecondLabel().setVisible(false);
                    dialog.getThirdLabel().setVisible(false);
                    dialog.getComboLabel().setVisible(true);
                    dialog.getFirstField().setVisible(false);
                    dialog.getSecondField().setVisible(false);
                    dialog.getThirdField().setVisible(false);
                    dialog.getThirdField().setVisible(false);
                    dialog.getCombo().setVisible(true);
                    dialog.getCombo().setItems(DropdownOptions.getStatusOptions());
                    dialog.setResizable(false);
                } else if (type.equals("CRM_USER") || type.equals("SALES_MAN")) {

                    // Both types share one Users field that save reads with parseNumber; only the
                    // title, heading and the message key in save differ.
                    if (type.equals("CRM_USER")) {
                        dialog.setTitle("CRM User Dialog : www.ledgerapp.example");
                        dialog.setHeading("CRM User Dialog");
                    } else {
                        dialog.setTitle("Sales Man Dialog : www.ledgerapp.example");
                        dialog.setHeading("Sales Man Dialog");
                    }

                    dialog.getFirstLabel().setText("Users");
                    dialog.getFirstLabel().setVisible(true);
                    dialog.getSecondLabel().setVisible(false);
                    dialog.getThirdLabel().setVisible(false);
                    dialog.getComboLabel().setVisible(false);
                    dialog.getFirstField().setVisible(true);
                    dialog.refreshFields();
                    dialog.getSecondField().setVisible(false);
                    dialog.getThirdField().setVisible(false);
                    dialog.getThirdField().setVisible(false);
                    dialog.getCombo().setVisible(false);
                    dialog.setResizable(false);
                } else if (type.equals("Modify_Comp_Location")) {
                    // Latitude goes in the first field and longitude in the second. The first
                    // label's text is set twice, and the later "Latitude" is the one shown.
                    dialog.setTitle("Company Location Dialog : www.ledgerapp.example");
                    dialog.setHeading("Company Location Dialog");
                    dialog.getFirstLabel().setText("Users");
                    dialog.getFirstLabel().setVisible(true);
                    dialog.getSecondLabel().setVisible(true);
                    dialog.getFirstLabel().setText("Latitude");
                    dialog.getSecondLabel().setText("Longitude");
                    dialog.getThirdLabel().setVisible(false);
                    dialog.getComboLabel().setVisible(false);
                    dialog.getFirstField().setVisible(true);
                    dialog.refreshFields();
                    dialog.getSecondField().setVisible(true);
                    dialog.getThirdField().setVisible(false);
                    dialog.getThirdField().setVisible(false);
                    dialog.getCombo().setVisible(false);
                    dialog.setResizable(false);
                    // Prefill needs a non-empty dataItems, since elementAt(0) throws on an empty
                    // vector. A UserDetail takes its values from locationText: "12.3456,77.5678"
                    // splits on the comma into "12.3456" and "77.5678". Text with no comma throws
                    // on latlong[1]. A Company supplies its stored latitude and longitude instead.
                    if (dataItems != null) {
                        if (dataItems.elementAt(0) instanceof UserDetail) {
                            UserDetail user = (UserDetail) dataItems.elementAt(0);
                            if (locationText != null && !locationText.trim().isEmpty()) {
                                String[] latlong = locationText.split(",");
                                dialog.getFirstField().setText("" + latlong[0]);
                                dialog.getSecondField().setText("" + latlong[1]);
                            }
                        } else if (dataItems.elementAt(0) instanceof Company) {
                            Company companyRow = (Company) dataItems.elementAt(0);
                            dialog.getFirstField().setText("" + companyRow.getLatitude());
                            dialog.getSecondField().setText("" + companyRow.getLongitude());
                        }
                    }
                }
            }
        }
        // The final pack sizes the dialog to the rows left visible by the branch above.
        dialog.pack();
    }

    /**
     * Handles the OK action for the current dialogType. On bad input each branch shows a message,
     * moves focus where given and returns with the dialog still open. On success it sends one
     * message and closes the dialog. The first matching branch wins, so a later branch testing the
     * same type as an earlier one is never reached.
     */
    public final void save() {
        if (dialogType != null && dialogType.equals("Allocate Invoice")) {
            if (dialog.getFirstField().getText().isEmpty()) {
                MessageDialogs.showError(dialog, "Please Enter Invoice no");
                return;
            }

            // The InvoiceEntry supplied in dataItems is changed in place and then sent, so the
            // caller's object carries the new invoice number afterwards.
            InvoiceEntry inv = (InvoiceEntry) dataItems.elementAt(0);
            inv.setInvoiceNo(new Long(dialog.getFirstField().getText()));
            inv.setModuleName("CORD");
            messageSender.sendMessage(inv);
            dialog.closeDialog();
        } else if (dialogType != null && dialogType.equals("ATTACH_USER_CALLER_CONTACT")) {
            // Nothing is sent until an account is chosen. The text is then selected so the user
            // can type a new search.
            AccountMessage uid = (AccountMessage) dialog.getCombo().getSelectedRecord();
            if (uid == null) {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please Select UID First");
                dialog.getCombo().textField.selectAll();
                return;
            }
            UpdateMessage message = new UpdateMessage();
            message.setAction("ATTACH_USER_CALLER_CONTACT");
            message.setId(uid.getId());
            Vector callerIDs = new Vector();
            // Each Professional in dataItems adds its id to the items, so one message attaches all
            // of them to the chosen account id.
            for (Professional acc : (Vector<Professional>) dataItems) {
                callerIDs.add(acc.getId());
            }
            message.setItems(callerIDs);
            message.setModuleName("CORD");
            messageSender.sendMessage(message);
            // This branch uses dispose where most others call closeDialog.
            dialog.dispose();

        } else if (dialogType != null && dialogType.equals("Company_Group_Info")) {
            // Checks run in the order comp id, period, discount, group name, and only the first
            // missing one is reported.
            if (dialog.getFirstField().getText().isEmpty()) {
                MessageDialogs.showError(dialog, "Please Enter Comp Id");
                return;
            }
            if (dialog.getCombo().getValue().isEmpty()) {
                MessageDialogs.showError(dialog, "Please Enter Period");
                return;
            }
            if (dialog.getThirdField().getText().isEmpty()) {
                MessageDialogs.showError(dialog, "Please Enter Discount");
                return;
            }
            if (dialog.getSecondField().getText().isEmpty()) {
                MessageDialogs.showError(dialog, "Please Enter Group Name");
                return;
            }
            CompanyGroup group = new CompanyGroup();
            // new Long parses the comp id text, which the digits listener set up in setupDialog
            // restricts to digits.
            group.setCompId(new Long(dialog.getFirstField().getText()));
            group.setPeriod(DropdownOptions.getPeriodCode(dialog.getCombo().getValue()));
            group.setDiscount(numberFormatter.parseAmount(dialog.getThirdField().getText()));
            group.setGroupName(dialog.getSecondField().getText());
            group.setModuleName("CORD");
            messageSender.sendMessage(group);
            dialog.closeDialog();
        } else if (dialogType.equals("COMP_COLLECTION")) {
            if (dialog.getFirstField().getText() == null || dialog.getFirstField().getText().isEmpty()) {
                MessageDialogs.showError(dialog, "Please enter valid Boy Name");
                dialog.getFirstField().requestFocus();
                dialog.getFirstField().selectAll();
                return;
            }

            if (!FieldValidator.validateSelection(dialog.getCombo(), "Comp Id")) {
                return;
            }

            if (dialog.getSecondField().getText() == null || dialog.getSecondField().getText().isEmpty()) {
                MessageDialogs.showError(dialog, "Please enter Mobile No.");
                dialog.getSecondField().requestFocus();
                dialog.getSecondField().selectAll();
                return;
            } else if (!RegexUtil.isValidMobile(dialog.getSecondField().getText(), ClientDataCache.getInstance().getCompanyInfo().getCountryCode())) {
                MessageDialogs.showError(null, "Mobile Number is not valid.");
                dialog.getSecondField().requestFocus();
                return;
            }
            // The default "0.00" becomes zero here, so leaving the amount untouched always stops
            // at this check.
            BigDecimal amount = ValueFormatter.toBigDecimal(dialog.getThirdField().getText());
            if (ValueFormatter.compare(amount, BigDecimal.ZERO) == 0) {
                MessageDialogs.showError(null, "Amount cannot be zero");
                dialog.getThirdField().requestFocus();
                dialog.getThirdField().selectAll();
                return;
            }
            // The selected company record is used only for its name in the text message; the
            // combo's display value is sent as oldName.
            AccountMessage comp = (AccountMessage) dialog.getCombo().getSelectedRecord();
            PaymentCollectionMessage cb = new PaymentCollectionMessage();
            cb.setCollectorName(dialog.getFirstField().getText());
            cb.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
            cb.setOldName(dialog.getCombo().getValue());
            cb.setMobileNo(dialog.getSecondField().getText());
            cb.setRemarks(dialog.getRemarksField().getText());
            // The text embeds the company name, the collector and the formatted amount, and
            // travels in the message for the receiver to use.
            String msg = "Dear " + comp.getName() + ", Our collector " + cb.getCollectorName() + " is coming to collect Rs." + cb.getAmount() + ". Kindly pay after authorising through Application.";
            System.out.println("" + msg);
            cb.setMessage(msg);
            cb.setMsg_key("SET_PAYMENT_COLLECT");
            messageSender.sendMessage(cb);
            dialog.closeDialog();
        } else if (dialogType != null && dialogType.equals("Gst_Config")) {

            if (dialog.getFirstField().getText().isEmpty()) {
                MessageDialogs.showError(dialog, "Please Enter User Name");
                dialog.getFirstField().requestFocus();
                return;
            }
            if (dialog.getSecondField().getText().isEmpty()) {
                MessageDialogs.showError(dialog, "Please Enter Password");
                dialog.getSecondField().requestFocus();
                return;
            }

            // Only "" and "0" are rejected, so a value such as "00" passes this check.
            if (dialog.getThirdField().getText().isEmpty()
                    || dialog.getThirdField().getText().equals("0")) {
                MessageDialogs.showError(dialog, "Please Enter Comp-id");
                dialog.getThirdField().requestFocus();
                return;
            }

            GstConfigMessage gm = new GstConfigMessage();
            gm.setUserName(dialog.getFirstField().getText());
            gm.setPassword(dialog.getSecondField().getText());
            gm.setCompId(dialog.getThirdField().getText());
            gm.setMsg_key("SET_GST_CONFIG");
            gm.setModuleName("FIN");
            gm.setHost("gst.gov.in");
            gm.setRequestCode(1219);
            // Unlike the other branches, this request goes through ClientDataCache.submitRequest
            // with module "FIN" rather than through messageSender.
            ClientDataCache.getInstance().submitRequest(gm);
            dialog.closeDialog();
        } else if (dialogType.equals("EWAY_CREDIT")
                || dialogType.equals("EWAY_CREDIT_ORDER")
                || dialogType.equals("EINVOICE_CREDIT")
                || dialogType.equals("EINVOICE_CREDIT_ORDER")) {

            // All four fields must be non-empty, checked in screen order, before the combo text is
            // parsed.
            if (dialog.getFirstField().getText().isEmpty()) {
                MessageDialogs.showWarning(dialog, "Please enter a No. of Credits");
                dialog.getFirstField().requestFocus();
                return;
            }
            if (dialog.getSecondField().getText().isEmpty()) {
                MessageDialogs.showWarning(dialog, "Please enter a Invoice No.");
                dialog.getSecondField().requestFocus();
                return;
            }

            if (dialog.getThirdField().getText().isEmpty()) {
                MessageDialogs.showWarning(dialog, "Please enter a Cheque No.");
                dialog.getThirdField().requestFocus();
                return;
            }

            if (dialog.getCombo().getValue().isEmpty()) {
                MessageDialogs.showWarning(dialog, "Please Select Invoice Info.");
                dialog.getCombo().requestFocus();
                return;
            }

            String invInfo = dialog.getCombo().getValue();
            // The transaction id is the text before the first '#' in the combo value. For a value
            // starting "1234#" it gives 1234. If that id or recordId is not above zero, nothing is
            // sent and the dialog stays open without any message.
            long trnId = ClientDataCache.getInstance().getMenuState().toBigDecimal(invInfo.split("#")[0]).longValue();
            if (trnId > 0 && recordId > 0) {
                CreditMessage credit = new CreditMessage();
                credit.setType(dialogType);
                Vector list = new Vector();
                list.add(entityId);
                credit.setIds(list);
                credit.setRecordId(recordId);
                // The credit count is read with parseAmount from the first field. The cheque
                // number in the third field is sent as the message's user name.
                credit.setCredits(numberFormatter.parseAmount(dialog.getFirstField().getText()));
                credit.setInvoiceNo(dialog.getSecondField().getText());
                credit.setUserName(dialog.getThirdField().getText());
                credit.setTransactionId(trnId);
                credit.setOldName(ClientDataCache.getInstance().getLoginName());
                credit.setModuleName("CORD");
                messageSender.sendMessage(credit);
                dialog.closeDialog();
            }
        } else if (dialogType != null && dialogType.equals("MOD_LOGIN_NAME")) {
            if (dialog.getFirstField().getText().isEmpty()) {
                MessageDialogs.showWarning(dialog, "Please enter Name");
                dialog.getFirstField().requestFocus();
                return;
            }

            UserDetail user = (UserDetail) dataItems.elementAt(0);
            LoginNameMessage nameMessage = new LoginNameMessage();
            nameMessage.setCompId(user.getCompId());
            nameMessage.setUserId(user.getUserId());
            nameMessage.setName(dialog.getFirstField().getText());
            // A user with level below 2 and type "A" gets UPDATE_ADMIN_NAME; level 1 with type "A"
            // is an admin rename, while level 2, or any other type, gives UPDATE_USER_NAME.
            if (user.getUserLevel() < 2 && user.getUserType().equals("A")) {
                nameMessage.setAction("UPDATE_ADMIN_NAME");
            } else {
                nameMessage.setAction("UPDATE_USER_NAME");
            }
            nameMessage.setOldName(ClientDataCache.getInstance().getLoginName());
            nameMessage.setModuleName("CORD");
            messageSender.sendMessage(nameMessage);
            dialog.closeDialog();
        } else if (dialogType.equals("RENAME_PROFFESIONAL")) {
            if (dialog.getFirstField().getText().isEmpty()) {
                MessageDialogs.showWarning(dialog, "Please enter Name");
                dialog.getFirstField().requestFocus();
                return;
            }
            // The Professional in dataItems is renamed in place and sent as the message itself
            // with key UPDATE_PROF_NAME.
            Professional acc = (Professional) dataItems.elementAt(0);
            acc.setName(dialog.getFirstField().getText());
            acc.setMsg_key("UPDATE_PROF_NAME");
            messageSender.sendMessage(acc);
            dialog.closeDialog();
        } else if (this.dialogType.trim().equals("ENTER_DISCOUNT") || this.dialogType.trim().equals("ENTER_OTHERS")) {

            if (dialog.getFirstField().getText().trim().length() == 0) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Enter Value First.");
                dialog.getFirstField().requestFocus();
                dialog.getFirstField().selectAll();
                return;
            }

            Invoice invoice = (Invoice) dataItems.elementAt(0);
            InvoiceEntry inv = new InvoiceEntry();
            if (invoice != null) {
                inv.setTransactionId(invoice.getTransactionId());
                inv.setInvoiceNo(invoice.getInvoiceNo());
                inv.setInvoiceAmount(ValueFormatter.toBigDecimal(invoice.getTotalAmount()));
            }
            inv.setAmount(numberFormatter.parseAmount(dialog.getFirstField().getText()));
            if (dialogType.trim().equals("ENTER_OTHERS")) {
                inv.setEntryType("OTHERS");
                inv.setMsg_key("ADD_INV_OTHERS");
            } else {
                inv.setEntryType("DISCOUNT");
                inv.setMsg_key("ADD_INV_DISC");
            }
            // Each entry counts as one; the remarks field is sent as the user name and the login
            // name as oldName.
            inv.setCount(1);
            inv.setUserName(dialog.getSecondField().getText());
            inv.setOldName(ClientDataCache.getInstance().getLoginName());
            inv.setModuleName("CORD");
            messageSender.sendMessage(inv);
            dialog.closeDialog();
        } else if (dialogType.equals("FeedBackPeriod")) {

            if (dialog.getFirstField().getText().trim().length() == 0) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Enter Value First.");
                dialog.getFirstField().requestFocus();
                dialog.getFirstField().selectAll();
                return;
            }

            UpdateMessage message = new UpdateMessage();
            message.setAction("FEEDBACK_UPDATE");
            message.setId(recordId);
            message.setItems(dataItems);
            message.setModuleName("CORD");
            messageSender.sendMessage(message);
            dialog.closeDialog();
        } else if (dialogType.equals("ATTACH_USER_CALLER_CONTACT")) {

            if (dialog.getFirstField().getText().trim().length() == 0) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Enter Value First.");
                dialog.getFirstField().requestFocus();
                dialog.getFirstField().selectAll();
                return;
            }

            UpdateMessage message = new UpdateMessage();
            message.setAction("FEEDBACK_UPDATE");
            message.setId(recordId);
            message.setItems(dataItems);
            message.setModuleName("CORD");
            messageSender.sendMessage(message);
            dialog.closeDialog();
        } else if (dialogType.equals("SET_STATUS_ACTION")) {

            if (dialog.getCombo().getValue().trim().length() == 0) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "select valid value First.");
                dialog.getCombo().textField.requestFocus();
                dialog.getCombo().textField.selectAll();
                return;
            }

            AccountMessage message = new AccountMessage();
            message.setMsg_key("UPDATE_STUDENT_STATUS");
            message.setId(recordId);
            message.setStatus(DropdownOptions.getInstance().getStatusCode(dialog.getCombo().getValue()));
            message.setModuleName("CORD");
            messageSender.sendMessage(message);
            dialog.closeDialog();
        } else if (dialogType.equals("CRM_USER") || dialogType.equals("SALES_MAN")) {

            if (dialog.getFirstField().getText().trim().length() == 0) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Enter Value First.");
                dialog.getFirstField().requestFocus();
                dialog.getFirstField().selectAll();
                return;
            }

            AccountMessage crm = new AccountMessage();
            crm.setUsers(numberFormatter.parseNumber(dialog.getFirstField().getText()) + "");

            if (dataItems != null) {
                crm.setId((long) dataItems.elementAt(0));
            }

            if (dialogType.equals("CRM_USER")) {
                crm.setMsg_key("ADD_CRM");
            } else {
                crm.setMsg_key("ADD_SALESMAN");
            }
            messageSender.sendMessage(crm);
            dialog.closeDialog();
        } else if (dialogType.equals("Modify_Comp_Location")) {
            if (dialog.getFirstField().getText().trim().isEmpty()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Enter Value Latitude.");
                dialog.getFirstField().requestFocus();
                dialog.getFirstField().selectAll();
                return;
            }

            if (dialog.getSecondField().getText().trim().isEmpty()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Enter Value Longitude.");
                dialog.getSecondField().requestFocus();
                dialog.getSecondField().selectAll();
                return;
            }

            String[] latLength = dialog.getFirstField().getText().split("\\.");
            String[] longLength = dialog.getSecondField().getText().split("\\.");
            // a value without a decimal point has no decimal places
            if (latLength.length < 2
                    || longLength.length < 2
                    || latLength[1].length() < 4
                    || latLength[1].length() > 6
                    || longLength[1].length() < 4
                    || longLength[1].length() > 6) {
                MessageDialogs.showError(dialog, "Enter a valid location. \n Decimal Places between 4 - 6.");
                return;
            }

            // With dataItems null nothing is sent and the dialog stays open. A UserDetail gives a
            // new Company holding only its company id. Otherwise the Company returned by
            // ClientUtils.deepCopy of element 0 is updated and sent, and the element is not edited
            // directly.
            if (dataItems != null) {

                Company company = null;
                if (dataItems.elementAt(0) instanceof UserDetail) {
                    UserDetail user = (UserDetail) dataItems.elementAt(0);
                    company = new Company();
                    company.setCompId(user.getCompId());
                } else {
                    company = (Company) ClientUtils.deepCopy((Company) dataItems.elementAt(0));
                }
                // The text is read as a BigDecimal and then stored as a double.
                company.setLatitude(ValueFormatter.toBigDecimal(dialog.getFirstField().getText()).doubleValue());
                company.setLongitude(ValueFormatter.toBigDecimal(dialog.getSecondField().getText()).doubleValue());
                company.setMsg_key("MODIFY_COMP_LOCATION");
                messageSender.sendMessage(company);
                dialog.closeDialog();
            }
        }
    }

    public final String getDialogType() {
        return dialogType;
    }

    /**
     * Only the static reference is cleared; the dialog already built stays as it is, and the next
     * getInstance creates a new controller with a new dialog.
     */
    public final void clearInstance() {
        instance = null;
    }

    /**
     * Stores the caller's vector itself; setupDialog and save read and, for some types, change its
     * elements.
     */
    public final void setDataItems(Vector data) {
        this.dataItems = data;
    }

    public final void setRecordId(long id) {
        this.recordId = id;
    }

    /**
     * The value is kept in locationText and written into a field. The credit types put it in the
     * third field (Cheque No.), and every other type puts it in the first. The target field
     * depends on dialogType, so setupDialog must run first to pick the type. The setupDialog reset
     * also clears the fields, so a value set before that call does not stay on screen.
     */
    public final void setDisplayValue(String value) {

        this.locationText = value;

        if(StringUtils.equalsAny(dialogType, new String[] {"EWAY_CREDIT", "EWAY_CREDIT_ORDER",
            "EINVOICE_CREDIT", "EINVOICE_CREDIT_ORDER"})) {
            dialog.getThirdField().setText(value);
        } else {
            dialog.getFirstField().setText(this.locationText);
        }
    }

    public final void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Turns each TransactionRecord in dataItems, in order, into one combo line through
     * TransactionFormatter. save reads the id before '#' in that line, and updateFromSelection
     * reads the number after "# Inv: ".
     */
    private ArrayList<String> buildInvoiceList() {
        ArrayList<String> invList = new ArrayList<>();
        for (int i = 0; i < dataItems.size(); i++) {
            invList.add(TransactionFormatter.format((TransactionRecord) dataItems.get(i)));
        }
        return invList;
    }

    /**
     * Recomputes dependent fields from the current inputs, and does nothing for types other than
     * the two handled here. For Touch_Sale the third field gets the second field minus the first:
     * 500.00 and 200.00 give 300.00.
     */
    public final void updateFromSelection() {
        if (dialogType.equals("Touch_Sale")) {
            BigDecimal totAmount = numberFormatter.parseAmount(dialog.getSecondField().getText());
            BigDecimal receiptAmount = numberFormatter.parseAmount(dialog.getFirstField().getText());
            BigDecimal bal = totAmount.subtract(receiptAmount);
            dialog.getThirdField().setText(bal.toString());
        }
        else if (dialogType.equals("EWAY_CREDIT")
                || dialogType.equals("EWAY_CREDIT_ORDER")
                || dialogType.equals("EINVOICE_CREDIT")
                || dialogType.equals("EINVOICE_CREDIT_ORDER")) {

            // With no combo value, focus returns to the combo and the fields stay unchanged.
            String invInfo = dialog.getCombo().getValue();
            if (invInfo.isEmpty()) {
                dialog.getCombo().requestFocus();
                return;
            }

            // The invoice number is the text after "# Inv: " up to the next space. A line
            // containing "# Inv: 42 " gives "42". A value without that marker throws on index 1.
            dialog.getSecondField().setText(invInfo.split("# Inv: ")[1].split(" ")[0]);
            // Focus moves to OK so the user can confirm right after choosing an invoice.
            dialog.getOkButton().requestFocus();
        }
    }

}
