/*
 * A single edit dialog, reused for many small edit actions, is driven from here: each action has
 * its own labels, its own input checks and its own request to the server. getInstance builds the
 * controller, which opens and shows the SelectionDialog with this object as its handler, so the
 * dialog's confirm and close come back to onConfirm and onClose. Callers pass the selected rows
 * with setItems and, for some actions, an id string with setSelectedRef, then call setupForAction.
 * The collection and user-location actions read items while setting up, so setItems must come
 * first for them. onConfirm picks its branch from the stored action, checks the typed values,
 * sends a request through the shared ClientDataCache and closes the dialog.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.commonUI.SelectionDialog;
import com.as.common.RateLine;
import com.as.common.RoomEntry;
import com.as.common.SaleItem;
import com.as.common.TaxLine;
import com.as.common.admin.AdminEntry;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Item;
import com.as.common.messages.IssueSlip;
import com.as.common.messages.JournalVoucher;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MessageRequest;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.StockLevel;
import com.as.common.messages.TourEntry;
import com.as.common.messages.crm.CrmRequest;
import com.as.common.messages.crm.FaqEntry;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.as.interfaces.ActionHandler3;
import com.as.interfaces.cellRenderer.KeyListenerFactory;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

/**
 * Implements ActionHandler3 so the dialog opened in the constructor can report confirm (onConfirm)
 * and close (onClose) back to this controller.
 */
public final class ActionDialogController implements ActionHandler3 {

    /**
     * The one live controller. onClose sets it to null, and so does the coordinates branch of
     * onConfirm, so the next getInstance opens a new dialog.
     */
    private static ActionDialogController instance = null;
    private final ClientDataCache context;
    /**
     * The dialog that belongs to this controller. It is opened once in the constructor and
     * reconfigured by each setupForAction call.
     */
    private SelectionDialog kaDialog = null;
    /**
     * action selects both the layout in setupForAction and the branch in onConfirm. otp holds the
     * code sent by SMS so onConfirm can compare it with what was typed. selectedRef holds "partyId
     * itemId" for the sale-import actions and a single party id for MODIFY_EWAY and the CRM remark
     * actions.
     */
    private String action, otp, selectedRef = null;
    /**
     * Copy of the rows the action applies to. What element type it holds depends on the action:
     * TourEntry, RoomEntry, SaleItem, StockLevel, Item, RateLine, FaqEntry, AdminEntry,
     * PendingRequest or IssueSlip.
     */
    private Vector items;
    /**
     * The menu state, used as a ValueFormatter. It backs parseSignedInt for the bundle number and
     * formatAmountText for commission and advance amounts.
     */
    private final ValueFormatter amountParser;
    /**
     * SecureRandom supplies the six-digit one-time codes for the collection actions.
     */
    private static final SecureRandom OTP_RANDOM = new SecureRandom();

    /**
     * Builds the controller lazily. The first call, or the first call after instance was cleared,
     * constructs it and so opens and shows a new dialog. Later calls return the same controller
     * and the same dialog.
     */
    public static ActionDialogController getInstance() {
        if (instance == null) {
            instance = new ActionDialogController(ClientDataCache.getInstance());
        }
        return instance;
    }

    /**
     * Opens the dialog through the main handler with this as its ActionHandler3, centres it on the
     * screen and shows it, before any action is configured.
     */
    private ActionDialogController(ClientDataCache context) {
        this.context = context;
        amountParser = this.context.getMenuState();
        kaDialog = context.getMainHandler().openDialog(this);
        kaDialog.setLocation(ClientUtils.centerInScreen(kaDialog.getSize()));
        kaDialog.setVisible(true);
    }

    /**
     * Stores the action first, so onConfirm takes the matching branch. It then resets the date and
     * value rows to visible with the default Date/Value captions, and the switch changes that
     * layout. An action with no case keeps this default two-row layout.
     */
    public void setupForAction(final String task) {
        action = task;
        kaDialog.getDateLabel().setVisible(true);
        kaDialog.getValueLabel().setVisible(true);
        kaDialog.getDateInput().setVisible(true);
        kaDialog.getValueField().setVisible(true);
        kaDialog.getDateLabel().setText("Date");
        kaDialog.getValueLabel().setText("Value");
        kaDialog.getDateInput().input.requestFocus();
        // Matches on the trimmed name, and onConfirm also trims. A name with spaces around it
        // still reaches its case, but the untrimmed text is what gets stored in action and later
        // sent for ITranChange, MODIFY_USER_LOCATION and the commission actions.
        switch (task.trim()) {
            case "ModifyBundleNo": {
                kaDialog.getValueLabel().setText("Bundle no");
                // Bundle number starts at 1 because onConfirm rejects 0.
                kaDialog.getValueField().setText("1");
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.setTitle("Modify Bundle No");
                kaDialog.setPanelTitle("Modify Bundle No");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.pack();
                return;

            }
            case "UPDATE_RO_LEVEL": {
                kaDialog.getValueLabel().setText("Update Re-Order Level");
                // The "+0.00" default shows the format onConfirm expects. The first character is
                // the operator (+ adds, - subtracts, = sets) and the rest is the number.
                kaDialog.getValueField().setText("+0.00");
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.setTitle("Update Re-Order Level");
                kaDialog.setPanelTitle("Update Re-Order Level");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.clearKeyListeners();
                kaDialog.pack();
                return;
            }
            // Same layout as changemrpAction, but onConfirm handles the two differently. This one
            // builds RateLines for Item rows and sends them. changemrpAction edits RateLine rows
            // in place.
            case "ITranChange": {
                kaDialog.getValueLabel().setText("Change Value");
                kaDialog.getValueField().setText("+0.00");
                kaDialog.getValueField().setToolTipText("<html>= for specifying tran rate<br> + for increasing previoue rates <br> - for decreasing previoue rates</html>");
                kaDialog.setTitle("Specify MRP");
                kaDialog.setPanelTitle("Specify MRP");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.pack();
                return;
            }

            case "changemrpAction": {
                kaDialog.getValueLabel().setText("Change Value");
                kaDialog.getValueField().setText("+0.00");
                kaDialog.getValueField().setToolTipText("<html>= for specifying tran rate<br> + for increasing previoue rates <br> - for decreasing previoue rates</html>");
                kaDialog.setTitle("Specify MRP");
                kaDialog.setPanelTitle("Specify MRP");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.pack();
                return;
            }
            // Both import actions share this layout. onConfirm chooses the SALE or PUR message key
            // from the action name.
            case "GET_SALE_DETAIL_FOR_BARCODE":
            case "SALE":
                kaDialog.getValueLabel().setText("Invoice No");
                kaDialog.getValueField().setText("");
                kaDialog.getValueField().setToolTipText("Invoice No. For Import Without Prefix");
                kaDialog.clearKeyListeners();
                kaDialog.setTitle("Invoice No. For Import Without Prefix");
                kaDialog.setPanelTitle("Invoice No. For Import");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.pack();
                return;
            // Collection actions send a code by SMS while the dialog is being set up, so items
            // must already hold the FaqEntry or AdminEntry at index 0.
            case "ALLOCATE_COLLECTION":
            case "ALLOCATE_COLLECTION_COMPANY":
                // action was assigned from task at the top of this method, so this check always
                // passes and the inner switch runs on the same name as the outer one.
                if (action != null) {
                    // The OTP is a random six-digit code sent by SMS to the number
                    switch (action.trim()) {
                        case "ALLOCATE_COLLECTION":
                            final FaqEntry ni = (FaqEntry) items.elementAt(0);
                            // The detail code of the entry is the SMS recipient. It must have at
                            // least four characters, or the substring on the next lines throws
                            // StringIndexOutOfBoundsException.
                            final String name = ni.getDetail().getCode();
                            final StringBuilder key = new StringBuilder();
                            String otpDate = AppHelper.toSqlDate(new Date()).toString().replaceAll("-", "").substring(2);
                            key.append(otpDate).append(name.substring(name.length() - 4));
                            // nextInt(1000000) gives 0 to 999999, and %06d pads it to six digits.
                            // For example 4217 becomes "004217", which is the text the user must
                            // type back.
                            otp = String.format("%06d", OTP_RANDOM.nextInt(1000000));
                            final Vector number = new Vector();
                            number.add(name);
                            // The code goes out only in this message. A new setupForAction call
                            // makes a new code, and the earlier one no longer matches.
                            ClientDataCache.getInstance().sendSms(new StringBuilder("Your OTP for collection request confirmation for: ").append(otp).append(" \n Ledger Suite").toString(), number, 1L);
                            break;
                        case "ALLOCATE_COLLECTION_COMPANY":
                            final AdminEntry adminEntry = (AdminEntry) items.elementAt(0);
                            // For the company variant, the first name of the AdminEntry is the
                            // recipient. It has the same four-character minimum as above.
                            final String Adminname = (String) adminEntry.getNames().elementAt(0);
                            final StringBuilder Adminkey = new StringBuilder();
                            String Adminotp = AppHelper.toSqlDate(new Date()).toString().replaceAll("-", "").substring(2);
                            Adminkey.append(Adminotp).append(Adminname.substring(Adminname.length() - 4));
                            otp = String.format("%06d", OTP_RANDOM.nextInt(1000000));
                            final Vector Adminnucmber = new Vector();
                            Adminnucmber.add(Adminname);
                            ClientDataCache.getInstance().sendSms(new StringBuilder("Your OTP for collection request confirmation for: ").append(otp).append(" \n Ledger Suite").toString(), Adminnucmber, 1L);
                            break;
                    }
                }
                kaDialog.setTitle("www.ledgersuite.example");
                kaDialog.setPanelTitle("Collection");
                kaDialog.getDateLabel().setText("Date");
                kaDialog.getValueLabel().setText("OTP");
                kaDialog.getAmountLabel().setVisible(true);
                kaDialog.getAmountLabel().setText("Remarks");
                kaDialog.getRoundOffLabel().setVisible(true);
                kaDialog.getRoundOffLabel().setText("Mode");
                kaDialog.getAmountField().setVisible(true);
                kaDialog.getRoundOffCombo().setVisible(true);
                // Payment modes offered. onConfirm sends 0 when "Cash" is selected and 1 for
                // anything else.
                kaDialog.getRoundOffCombo().setItems(new ArrayList(Arrays.asList(new String[]{"Cash", "Cheque"})));
                kaDialog.pack();
                return;
            case "MODIFY_MIN":
                kaDialog.getValueLabel().setText("Change Value");
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.getValueField().setText("0.00");
                // Restricts the value field to numeric keys. The listener is added on each setup
                // of this action.
                kaDialog.getValueField().addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
                kaDialog.setTitle("Modify Min");
                kaDialog.setPanelTitle("Modify Min");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.pack();
                return;
            case "MaxLevel":
                kaDialog.getValueLabel().setText("Change Value");
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.getValueField().setText("0.00");
                kaDialog.getValueField().addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
                kaDialog.setTitle("Modify Max");
                kaDialog.setPanelTitle("Modify Max");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.pack();
                return;
            case "MODIFY_TARIFF":
                kaDialog.getValueLabel().setText("Change Tariff");
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.getValueField().setText("");
                kaDialog.getValueField().addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
                kaDialog.setTitle("Modify Tariff");
                kaDialog.setPanelTitle("Modify Tariff");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.pack();
                return;
            case "MODIFY_ROOM":
                kaDialog.getValueLabel().setText("Change Room");
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.getValueField().setText("");
                kaDialog.getValueField().addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
                kaDialog.setTitle("Modify Room");
                kaDialog.setPanelTitle("Modify Room");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.pack();
                return;

            // Both coordinate actions share the latitude/longitude layout. They differ in where
            // the starting values come from and where onConfirm sends the result.
            case "COMP_COORDINATES":
            case "MODIFY_USER_LOCATION":
                kaDialog.getValueLabel().setText("Latitude");
                kaDialog.getAmountLabel().setText("Longitude");
                kaDialog.getAmountLabel().setVisible(true);
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.getRoundOffCombo().setVisible(false);
                kaDialog.getAmountField().setVisible(true);
                if (task.trim().equals("COMP_COORDINATES")) {
                    kaDialog.getValueField().setText(String.valueOf(context.getCompanyInfo().getLatitude()));
                    kaDialog.getAmountField().setText(String.valueOf(context.getCompanyInfo().getLongitude()));
                } else if (task.trim().equals("MODIFY_USER_LOCATION")) {
                    // The user's location is stored as "latitude;longitude" in the "branch" extra
                    // of the first PendingRequest. For example "12.971600;77.594600" fills both
                    // fields. Text without a ';' fills latitude only and leaves longitude blank.
                    String coordinates = StringUtils.toText(((PendingRequest) this.items.get(0)).getExtra(true).get("branch"));
                    String[] parts = coordinates.split(";");
                    kaDialog.getValueField().setText(parts[0]);
                    kaDialog.getAmountField().setText(parts.length > 1 ? parts[1] : "");
                }
                kaDialog.setTitle("www.ledgersuite.example");
                kaDialog.setPanelTitle("Coordinates");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.pack();
                return;

            case "Modify Comments":
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.getValueLabel().setText("Comments");
                kaDialog.getValueField().setText("");
                kaDialog.getValueField().requestFocus();
                kaDialog.setTitle("Modify Comments");
                kaDialog.setPanelTitle("Modify Comments");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.pack();
                return;
            case "Rename_Tour":
                kaDialog.getValueLabel().setText("Tour Name");
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.getValueField().setText("");
                kaDialog.getValueField().requestFocus();
                kaDialog.setTitle("Change Tour Name");
                kaDialog.setPanelTitle("Change Tour Name");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.pack();
                return;
            case "ModifyCommisionBalance_Pur":
            case "ModifyCammisionBalanve":
                kaDialog.getDateInput().setVisible(false);
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getValueField().setText("");
                kaDialog.getValueLabel().setText("Commision Bal.");
                kaDialog.getValueField().requestFocus();
                kaDialog.setTitle("Commision Bal.");
                kaDialog.setPanelTitle("Commision Bal.");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.clearKeyListeners();
                kaDialog.pack();
                return;
            case "MODIFY_EWAY":
                kaDialog.getDateInput().setVisible(false);
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getValueField().setText("");
                kaDialog.getValueField().requestFocus();
                kaDialog.getValueLabel().setText("E-Way No.");
                kaDialog.setTitle("Modify E-Way");
                kaDialog.setPanelTitle("Modify E-Way");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.clearKeyListeners();
                kaDialog.pack();
                return;
            case "ADD_REMARKS_SALES_QUERY_TRACK":
            case "ADD_REMARKS_FOLLOW_UP_QUERY_TRACK":
                kaDialog.getDateInput().setVisible(false);
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getValueField().setText("");
                kaDialog.getValueField().requestFocus();
                kaDialog.getValueLabel().setText("Remarks");
                kaDialog.setTitle("Add Remarks");
                kaDialog.setPanelTitle("Add Remarks");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.clearKeyListeners();
                kaDialog.pack();
                return;
            // Keeps the date row visible; onConfirm uses its value as the voucher date. The combo
            // lists the cash and bank accounts by name, and onConfirm looks the chosen name up in
            // getLedgerAccountsByName.
            case "HOTEL_ADVANCE":
                kaDialog.getValueField().requestFocus();
                kaDialog.getValueLabel().setText("Amount");
                kaDialog.getAmountLabel().setText("Remarks");
                kaDialog.getAmountLabel().setVisible(true);
                kaDialog.getRoundOffLabel().setVisible(true);
                kaDialog.getRoundOffLabel().setText("Account");
                kaDialog.getRoundOffCombo().setVisible(true);
                kaDialog.getRoundOffCombo().setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getCashBankAccounts(), false));
                kaDialog.getAmountField().setVisible(true);
                kaDialog.setTitle("www.ledgersuite.example");
                kaDialog.setPanelTitle("Advance");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.pack();
                return;
            // Only the titles change here, so the value row keeps the default "Value" caption set
            // above.
            case "ChangeMastRemarks_Agency":
                kaDialog.getDateLabel().setVisible(false);
                kaDialog.getDateInput().setVisible(false);
                kaDialog.getValueField().setText("");
                kaDialog.getValueField().requestFocus();
                kaDialog.setTitle("Modify Remarks");
                kaDialog.setPanelTitle("Modify Remarks");
                kaDialog.setSize(kaDialog.getPanel().getSize());
                kaDialog.pack();
        }
    }

    /**
     * Runs when the user confirms. The branch is chosen by the stored action. An invalid value
     * shows a message and returns with the dialog still open. A valid one builds the request for
     * that action, submits it through the context and closes the dialog. The coordinates branch
     * disposes the dialog directly instead of closing it.
     */
    @Override
    public void onConfirm() {

        // Tour rename sends the tour id (put in the userId field) and the new name as remarks. An
        // empty name or no selected tour returns without any message, and the dialog stays open.
        if (action != null && action.trim().equals("Rename_Tour")) {
            String tourName = kaDialog.getValueField().getText();
            if (tourName.length() > 0 && items != null && !items.isEmpty()) {
                MessageRequest request = new MessageRequest();
                request.setUserId(((TourEntry) items.get(0)).getId());
                request.setRemarks(tourName);
                request.setAction("Rename_Tour");
                request.setModuleName("FIN");
                context.submitRequest(request);
                kaDialog.closeDialog();
            }
            return;
        }

        // The agency remarks change sends all selected rows as entries, with record id 785 and the
        // typed text as remarks.
        if (action != null && action.trim().equals("ChangeMastRemarks_Agency")) {
            String tourName = kaDialog.getValueField().getText();
            if (tourName.length() > 0 && items != null && !items.isEmpty()) {
                MessageRequest request = new MessageRequest();
                request.setRecordId(785);
                request.setEntries(items);
                request.setModuleName("AGENCY");
                request.setRemarks(tourName);
                context.submitRequest(request);
                kaDialog.closeDialog();
            }
            return;
        }

        // MODIFY_ROOM sends the new room number in the amount field, together with the user and
        // party of the first RoomEntry. A value of zero or less, or an empty selection, is
        // rejected.
        if (action != null && action.trim().equals("MODIFY_ROOM")) {
            BigDecimal amount = ValueFormatter.parseDecimal(kaDialog.getValueField().getText());
            if (amount.doubleValue() <= 0 || items == null || items.isEmpty()) {
                MessageDialogs.showInfo(kaDialog, "Please enter a valid value");
                kaDialog.getValueField().requestFocus();
                return;
            }
            MessageRequest mr = new MessageRequest();
            RoomEntry room = (RoomEntry) items.get(0);
            mr.setUserId(room.getUserId());
            mr.setPartyId(room.getPartyId());
            mr.setAmount(amount);
            mr.setAction("MODIFY_ROOM");
            mr.setModuleName("HOTEL");
            context.submitRequest(mr);
            kaDialog.closeDialog();
        } else if (action != null && (action.trim().equals("COMP_COORDINATES") || action.trim().equals("MODIFY_USER_LOCATION"))) {
            if (kaDialog.getValueField().getText().isEmpty()) {
                MessageDialogs.showInfo(kaDialog, "Please Enter Latitude");
                kaDialog.getValueField().requestFocus();
                kaDialog.getValueField().selectAll();
                return;
            } else if (kaDialog.getAmountField().getText().isEmpty()) {
                MessageDialogs.showInfo(kaDialog, "Please Enter Longitude");
                kaDialog.getAmountField().requestFocus();
                kaDialog.getAmountField().selectAll();
                return;
            }
            final String[] lat = kaDialog.getValueField().getText().split("\\.");
            final String[] longi = kaDialog.getAmountField().getText().split("\\.");
            // Each coordinate needs a '.' and at least four digits after it. "12.9716" passes,
            // while "12.97" and "12" are rejected.
            if (lat.length < 2 || longi.length < 2 || lat[1].length() < 4 || longi[1].length() < 4) {
                MessageDialogs.showError(kaDialog, "Enter a valid location. \n Decimal Places upto 6 ");
                return;
            }
            // Scaled to six decimals with HALF_UP, so "12.97163456" becomes 12.971635. Text that
            // passes the digit check but is not a number, such as "12.abcd", makes the BigDecimal
            // constructor throw, and that exception leaves onConfirm.
            BigDecimal latitude = (new BigDecimal(kaDialog.getValueField().getText())).setScale(6, RoundingMode.HALF_UP);
            BigDecimal longitude = (new BigDecimal(kaDialog.getAmountField().getText())).setScale(6, RoundingMode.HALF_UP);

            if (action.trim().equals("COMP_COORDINATES")) {
                // Updates the main handler's location object directly, so the client uses the new
                // company position without waiting for the server.
                context.getMainHandler().getLocation(false).setLatitude(latitude.doubleValue());
                context.getMainHandler().getLocation(false).setLongitude(longitude.doubleValue());
                final AdminEntry entry;
                // With no rows a new AdminEntry is sent. Otherwise a copy of the first row is
                // changed, and the caller's row stays as it was.
                if (items == null) {
                    entry = new AdminEntry();
                } else {
                    AdminEntry ae = (AdminEntry) items.elementAt(0);
                    entry = (AdminEntry) ClientUtils.cloneEntry(ae);
                }
                entry.setLatitude(latitude.doubleValue());
                entry.setLongitude(longitude.doubleValue());
                entry.setMsg_key("MODIFY_COMP_LOCATION");
                entry.setModuleName("CORD");
                entry.setCompanyId(context.getCompanyInfo().getCompanyId());
                entry.setRows(1);
                context.submitRequest(entry);
            } else if (action.trim().equals("MODIFY_USER_LOCATION")) {
                MessageRequest request = new MessageRequest();
                // Sent in the same "latitude;longitude" form that setupForAction splits on.
                request.setRemarks(latitude.toString().concat(";").concat(longitude.toString()));
                request.setAction(action);
                request.setModuleName("FIN");
                request.setUserId(((PendingRequest) items.get(0)).getUserId());
                context.submitRequest(request);

            }
            // Clears the singleton before disposing, so the next getInstance opens a new dialog.
            instance = null;
            kaDialog.dispose();
        } else if (action != null && action.trim().equals("MODIFY_TARIFF")) {
            BigDecimal amount = ValueFormatter.parseDecimal(kaDialog.getValueField().getText());
            if (amount.doubleValue() <= 0 || items == null || items.isEmpty()) {
                MessageDialogs.showInfo(kaDialog, "Please enter a valid value");
                kaDialog.getValueField().requestFocus();
                return;
            }
            MessageRequest mr = new MessageRequest();
            RoomEntry room = (RoomEntry) items.get(0);
            mr.setUserId(room.getUserId());
            mr.setPartyId(room.getPartyId());
            mr.setAmount(amount);
            mr.setAction("MODIFY_TARIFF");
            mr.setModuleName("HOTEL");
            context.submitRequest(mr);
            kaDialog.closeDialog();
        } else if (action != null && action.trim().equals("ModifyBundleNo")) {
            // A result of 0 is treated as invalid, so the bundle number must be non-zero.
            int bundleNo = amountParser.parseSignedInt(kaDialog.getValueField().getText());

            if (bundleNo == 0) {
                MessageDialogs.showInfo(kaDialog, "Please enter a valid value");
                kaDialog.getValueField().requestFocus();
                return;
            }
            // Vector.clone is shallow, so these SaleItem objects are the caller's own rows.
            // SalesTopComponent is then told "ModifyBundleNo" so it can show the change. Nothing
            // is sent to the server here.
            for (SaleItem saleItem : (Vector<SaleItem>) items) {
                saleItem.setBundleNo(bundleNo);
            }

            SalesTopComponent stc = SalesTopComponent.findInstance();
            stc.setInfo(null, null, "ModifyBundleNo");
            kaDialog.closeDialog();
            return;
        } else if (action != null && action.trim().equals("UPDATE_RO_LEVEL")) {

            BigDecimal amt;
            try {
                // Drops the operator and takes the absolute value. "+5" and "-5" both give 5, and
                // the operator decides the direction. Empty text (StringIndexOutOfBounds) or a
                // non-number after the operator, including a single digit with nothing after it,
                // is rejected.
                amt = new BigDecimal(kaDialog.getValueField().getText().substring(1)).abs();
            } catch (NumberFormatException | StringIndexOutOfBoundsException ex) {
                MessageDialogs.showInfo(kaDialog, "Please enter a valid value");
                kaDialog.getValueField().requestFocus();
                return;
            }

            // Setting every level to zero with "=0" needs confirmation. An answer of 1, -1 or 2
            // cancels, and any other answer goes on.
            if (ValueFormatter.compareAmounts(amt, null) == 0 && kaDialog.getValueField().getText().startsWith("=")) {

                int opt = MessageDialogs.confirmWithStyle(kaDialog, (Object) "The Re-Order Level of "
                        + "Selected Rows will be set to Zero." + "\n" + "Do you want to continue", "Warning");

                if (opt == 1 || opt == -1 || opt == 2) {

                    return;
                }

            }
            Vector<StockLevel> finalUpdateItems = new Vector<StockLevel>();
            MessageRequest mr = new MessageRequest();
            for (int i = 0; i < items.size(); i++) {
                // Each row is copied, so the caller's StockLevel rows are not changed by this
                // request. For a level of 10: "+2.5" gives 12.5, "-2.5" gives 7.5 and "=3" gives
                // 3. Text whose first character is none of the three, such as "12", sends the
                // level unchanged.
                StockLevel updStockLevel = (StockLevel) ClientUtils.cloneEntry((StockLevel) items.elementAt(i));
                if (kaDialog.getValueField().getText().startsWith("+")) {

                    BigDecimal n_level = amt.add(updStockLevel.getLevel());

                    updStockLevel.setLevel(AdcNumberFormatter.getDefault().setAmount(n_level));
                } else if (kaDialog.getValueField().getText().startsWith("-")) {

                    BigDecimal n_level = updStockLevel.getLevel().subtract(amt);
                    updStockLevel.setLevel(AdcNumberFormatter.getDefault().setAmount(n_level));
                } else if (kaDialog.getValueField().getText().startsWith("=")) {

                    updStockLevel.setLevel(AdcNumberFormatter.getDefault().setAmount(amt));

                }
                finalUpdateItems.add(updStockLevel);
            }

            mr.setMsg_key("SET_STOCK_LEVEL");
            mr.setEntries(finalUpdateItems);
            mr.setModuleName("WH");
            context.submitRequest(mr);
            kaDialog.closeDialog();
            return;
        } else if (action.trim().equals("MODIFY_MIN")) {

            try {
                if (kaDialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showInfo(kaDialog, "Please enter a valid value");
                    kaDialog.getValueField().requestFocus();
                    return;
                }
                final Vector v = new Vector();
                MessageRequest mr = new MessageRequest();
                BigDecimal amt = ValueFormatter.parseDecimal(kaDialog.getValueField().getText());

                for (int i = 0; i < items.size(); i++) {
                    final Item item = (Item) ((Item) items.elementAt(i)).clone();
                    RateLine rl = new RateLine();
                    rl.setItemId(item.getItemId());
                    if (ValueFormatter.compareAmounts(item.getBalanceQty(), null) == -1) {
                        rl.setDeleted(true);
                    }
                    rl.setRate(amt);
                    if (rl.getRate().doubleValue() < 0) {
                        rl.setRate(BigDecimal.ZERO);
                    }
                    mr.setFy_from_date(item.getFyFromDate());
                    v.add(rl);
                }
                mr.setEntries(v);
                mr.setAction("Reorder");
                mr.setMsg_key("LAB_TEST");
                mr.setRecordId(849);
                context.submitRequest(mr);
                kaDialog.closeDialog();
            } catch (Exception ex) {
            }
        } else if (action.trim().equals("MaxLevel")) {

            try {

                if (kaDialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showInfo(kaDialog, "Please enter a valid value");
                    kaDialog.getValueField().requestFocus();
                    return;
                }
                final Vector v = new Vector();

                MessageRequest mr = new MessageRequest();
                BigDecimal amt = ValueFormatter.parseDecimal(kaDialog.getValueField().getText());
                for (int i = 0; i < items.size(); i++) {
                    final Item item = (Item) items.elementAt(i);
                    RateLine rl = new RateLine();
                    rl.setItemId(item.getItemId());
                    if (ValueFormatter.compareAmounts(item.getBalanceQty(), null) == -1) {
                        rl.setDeleted(true);
                    }
                    rl.setRate(amt);
                    if (rl.getRate().doubleValue() < 0) {
                        rl.setRate(BigDecimal.ZERO);
                    }
                    mr.setFy_from_date(item.getFyFromDate());
                    v.add(rl);
                }
                mr.setEntries(v);
                mr.setAction("MaxLevel");
                mr.setMsg_key("LAB_TEST");
                mr.setRecordId(936);
                context.submitRequest(mr);
                kaDialog.closeDialog();
            } catch (Exception ex) {
            }
        } else if (action != null && action.trim().equals("Modify Comments")) {
            // Confirming with empty text clears the comments of the selected rows. The same 1, -1
            // or 2 answers cancel.
            if (kaDialog.getValueField().getText().isEmpty()) {
                int confirm = MessageDialogs.confirmWithStyle(kaDialog, (Object) "Enter the Blank Comments Delete the Comments"
                        + "\n" + " Do you want to continue", "Comment");

                if (confirm == 1 || confirm == -1 || confirm == 2) {
                    return;
                }
            }
            MessageRequest mr = new MessageRequest();
            mr.setRecordId(785);
            mr.setAction("ChangeItemComment");
            mr.setMsg_key("LAB_TEST");
            mr.setEntries(items);
            mr.setRemarks(kaDialog.getValueField().getText().trim());
            context.submitRequest(mr);
            kaDialog.closeDialog();
        } else if (action != null && action.trim().equals("ITranChange")) {
            try {
                if (kaDialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showInfo(kaDialog, "Please enter a valid value");
                    kaDialog.getValueField().requestFocus();
                    return;
                }
                final Vector v = new Vector();
                MessageRequest mr = new MessageRequest();

                // The number after the operator. Text with no operator still has to pass this
                // parse; for example "120" parses "20" here and is parsed again as a whole in the
                // last branch below.
                BigDecimal amt = new BigDecimal(kaDialog.getValueField().getText().substring(1)).abs();

                if (ValueFormatter.compareAmounts(amt, null) == 0 && kaDialog.getValueField().getText().startsWith("=")) {

                    int opt = MessageDialogs.confirmWithStyle(kaDialog, (Object) "The MRP of "
                            + "Selected Items will be set to Zero." + "\n" + "Do you want to continue", "Warning");

                    if (opt == 1 || opt == -1 || opt == 2) {

                        return;
                    }

                    // Only the confirmed "=0" case marks the request as a modify request.
                    mr.setModifyRequest(true);

                }

                for (int i = 0; i < items.size(); i++) {
                    final Item item = (Item) items.elementAt(i);
                    RateLine rl = new RateLine();
                    rl.setItemId(item.getItemId());
                    rl.setPrice(item.getPrice());

                    if (ValueFormatter.compareAmounts(item.getBalanceQty(), null) == -1) {
                        rl.setDeleted(true);
                    }

                    if (kaDialog.getValueField().getText().startsWith("=")) {
                        rl.setRate(amt);

                        // The amount is filled only when the RateLine reports isChanged. Otherwise
                        // the line is sent with the rate alone.
                        if (rl.isChanged()) {
                            rl.setAmount((amt.subtract(item.getRate())).multiply(item.getStockQty()));
                        }

                    } else if (kaDialog.getValueField().getText().startsWith("+")) {

                        rl.setRate(amt.add(item.getRate()));

                        if (rl.isChanged()) {
                            rl.setAmount((amt.multiply(item.getStockQty())));
                        }

                    } else if (kaDialog.getValueField().getText().startsWith("-")) {

                        rl.setRate(item.getRate().subtract(amt));

                        if (rl.isChanged()) {
                            rl.setAmount(((amt.multiply(item.getStockQty())).negate()));
                        }

                    } else {
                        // No operator: the whole text is the new rate, and the amount is worked
                        // out as for "=".
                        amt = ValueFormatter.parseDecimal(kaDialog.getValueField().getText());
                        rl.setRate(amt);
                        if (rl.isChanged()) {
                            rl.setAmount((amt.subtract(item.getRate())).multiply(item.getStockQty()));
                        }
                    }
                    mr.setFy_from_date(item.getFyFromDate());
                    v.add(rl);

                }
                mr.setEntries(v);
                mr.setAction(action);
                mr.setRecordId(748);
                context.submitRequest(mr);
                kaDialog.closeDialog();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (action != null && action.trim().equals("changemrpAction")) {

            try {

                if (kaDialog.getValueField().getText().trim().length() == 0) {
                    MessageDialogs.showInfo(kaDialog, "Please enter a valid value");
                    kaDialog.getValueField().requestFocus();
                    return;
                }

                BigDecimal amt = new BigDecimal(kaDialog.getValueField().getText().substring(1)).abs();

                // Old rates are kept so that a rate going negative part way through can be rolled
                // back. Rows 0..i are restored, and the rows after i were never touched.
                final BigDecimal[] oldRates = new BigDecimal[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    final RateLine rateLine = (RateLine) items.elementAt(i);
                    oldRates[i] = rateLine.getRate();

                    if (kaDialog.getValueField().getText().startsWith("=")) {
                        rateLine.setRate(amt);
                    } else if (kaDialog.getValueField().getText().startsWith("+")) {

                        rateLine.setRate(amt.add(rateLine.getRate()));

                    } else if (kaDialog.getValueField().getText().startsWith("-")) {

                        rateLine.setRate((rateLine.getRate()).subtract(amt));
                    } else if (kaDialog.getValueField().getText().startsWith("%")) {
                        // "%" raises by a percentage of the current rate. For rate 200, "%10"
                        // gives 200 + 10/100 × 200 = 220. Because of abs above, "%-10" also raises
                        // by 10 percent.
                        BigDecimal value = rateLine.getRate();
                        value = AdcNumberFormatter.getDefault().setAmount(value);
                        BigDecimal percAmt = value.add(((AdcNumberFormatter.getDefault().setAmount(amt)).divide(new BigDecimal("100"))).multiply(value));
                        rateLine.setRate(AdcNumberFormatter.getDefault().setAmount(percAmt));
                    }

                    if (-1 == ValueFormatter.compareAmounts(rateLine.getRate(), null)) {
                        MessageDialogs.showError(kaDialog, "This value can not be processed because "
                                + "\n" + " it will change tran rate negative.");
                        for (int j = 0; j <= i; j++) {
                            ((RateLine) items.elementAt(j)).setRate(oldRates[j]);
                        }
                        return;
                    }

                }
                RateCache rc = RateCache.getInstance();
                rc.refresh();
                kaDialog.closeDialog();
            } catch (Exception ex) {
                MessageDialogs.showInfo(kaDialog, "Please enter a valid value");
                kaDialog.getValueField().requestFocus();
            }
        } else if (action != null && (action.trim().equals("GET_SALE_DETAIL_FOR_BARCODE") || action.trim().equals("SALE"))) {

            if (kaDialog.getValueField().getText().trim().isEmpty()) {
                MessageDialogs.showInfo(kaDialog, "Please enter a valid value");
                kaDialog.getValueField().requestFocus();
                return;
            }

            // selectedRef must be "partyId itemId", for example "15 203". Without it the dialog
            // just closes and nothing is sent.
            if (selectedRef != null) {
                try {

                    final String[] ids = selectedRef.split(" ");
                    final EntriesMessage em = new EntriesMessage();
                    em.setAction("GET_SALE_DETAIL_FOR_BARCODE");
                    em.setPartyId(Long.valueOf(ids[0]));
                    em.setItemId(Long.valueOf(ids[1]));
                    // The typed invoice number travels in the quantity field as a long, so "1045"
                    // is sent as 1045.
                    em.setQuantity(ValueFormatter.parseDecimal(kaDialog.getValueField().getText()).longValue());
                    if (action != null && action.trim().equals("SALE")) {
                        em.setMsg_key("SALE");
                    } else {
                        em.setMsg_key("PUR");
                    }
                    context.submitRequest(em);
                } catch (NumberFormatException ex) {
                    // A non-numeric id or number shows an error and clears selectedRef. The dialog
                    // still closes below.
                    MessageDialogs.showError(context.getFrame(), "Enter numeric values Please.");
                    selectedRef = null;
                }
            }
            kaDialog.closeDialog();
        } else if (action != null && (action.trim().equals("ModifyCammisionBalanve") || action.trim().equals("ModifyCommisionBalance_Pur"))) {
            MessageRequest mr = new MessageRequest();
            mr.setRecordId(1225);
            mr.setAction(action);
            mr.setEntries(items);
            mr.setAmount(amountParser.formatAmountText(kaDialog.getValueField().getText()));
            context.submitRequest(mr);
            kaDialog.closeDialog();
        } else if (action != null && action.trim().equals("MODIFY_EWAY")) {
            MessageRequest mr = new MessageRequest();
            // selectedRef must be a single party id here. The e-way number is carried in the
            // oldName field.
            mr.setPartyId(Long.parseLong(selectedRef));
            mr.setMsg_key(action);
            mr.setOldName(kaDialog.getValueField().getText().trim());
            mr.setModuleName("WH");
            context.submitRequest(mr);
            kaDialog.closeDialog();
        } else if (action != null && action.trim().equals("ADD_REMARKS_SALES_QUERY_TRACK")
                || action != null && action.trim().equals("ADD_REMARKS_FOLLOW_UP_QUERY_TRACK")) {
            // For the CRM remark actions the remark text goes in the action field, and the task
            // name goes in msg_key.
            CrmRequest mr = new CrmRequest();
            mr.setPartyId(Long.parseLong(selectedRef));
            mr.setMsg_key(action);
            mr.setAction(kaDialog.getValueField().getText().trim());
            mr.setModuleName("CRM");
            context.submitRequest(mr);
            kaDialog.closeDialog();
        } else if (action != null && (action.trim().equals("ALLOCATE_COLLECTION") || action.trim().equals("ALLOCATE_COLLECTION_COMPANY"))) {
            // The typed code must equal the one sent by SMS. When no code was generated (otp is
            // null), any non-empty text is accepted.
            if (kaDialog.getValueField().getText().isEmpty()) {
                MessageDialogs.showError(context.getFrame(), "Enter OTP first.");
                return;
            } else if (otp != null && !otp.equals(kaDialog.getValueField().getText().trim())) {
                MessageDialogs.showError(context.getFrame(), "Incorrect OTP.");
                return;
            }
            final CrmRequest cmr = new CrmRequest();
            // The party, the code or first name, and the message come from the entry that received
            // the SMS, so the server gets the same contact.
            if (action != null && action.trim().equals("ALLOCATE_COLLECTION")) {
                FaqEntry entry = (FaqEntry) items.elementAt(0);
                cmr.setOldName(entry.getDetail().getCode());
                cmr.setPartyId(entry.getPartyId());
                cmr.setFailMessage(entry.getDetail().getMessage());
            } else {
                final AdminEntry ae = (AdminEntry) items.elementAt(0);
                cmr.setOldName(ae.getNames().size() > 0 ? StringUtils.toText(ae.getNames().elementAt(0)) : "");
                cmr.setPartyId(ae.getPartyId());
                cmr.setFailMessage(ae.getMessage());
            }
            cmr.setAmount(ValueFormatter.parseDecimal(kaDialog.getDateInput().getValue()));
            // Cash is sent as 0; any other mode (Cheque) is sent as 1. The code itself goes with
            // the request.
            cmr.setPaymentMode(kaDialog.getRoundOffCombo().getSelectedText().equals("Cash") ? 0 : 1);
            cmr.setMsg_key("ALLOCATE_COLLECTION");
            cmr.setOtp(otp);
            cmr.setAction(kaDialog.getAmountField().getText().trim());
            cmr.setModuleName("CRM");
            context.submitRequest(cmr);
            kaDialog.closeDialog();
        } else if (action != null && action.trim().equals("HOTEL_ADVANCE")) {
            BigDecimal amount = BigDecimal.ZERO;
            if (kaDialog.getValueField().getText().trim().isEmpty()) {
                MessageDialogs.showError(context.getFrame(), "Enter amount.");
                return;
            } else {
                try {
                    amount = new BigDecimal(kaDialog.getValueField().getText().trim());
                } catch (Exception e) {
                    MessageDialogs.showError(context.getFrame(), "Enter valid amount.");
                    kaDialog.getValueField().requestFocus();
                    kaDialog.getValueField().selectAll();
                    return;
                }
            }
            if (kaDialog.getRoundOffCombo().getSelectedText().trim().isEmpty()) {
                MessageDialogs.showError(context.getFrame(), "Select Account");
                return;
            }

            long partyId = 0;
            // Party comes from the first row when it is a RoomEntry or an IssueSlip. Any other row
            // type leaves it at 0.
            if (items.get(0) instanceof RoomEntry) {
                RoomEntry room = (RoomEntry) items.get(0);
                partyId = room.getPartyId();
            } else if (items.get(0) instanceof IssueSlip) {
                IssueSlip iss = (IssueSlip) items.get(0);
                partyId = iss.getPartyId();
            }

            final MessageRequest mr = new MessageRequest();
            mr.setAction("ADD_ADVANCE");
            mr.setModuleName("HOTEL");
            mr.setAmount(amount);
            mr.setPartyId(partyId);

            // The account is found by the exact combo text, trimmed.
            LedgerAccount la = context.getLedgerAccountsByName().get(kaDialog.getRoundOffCombo().getSelectedText().trim());
            final Vector<Object> dataList = new Vector();
            final Vector<TaxLine> lines = new Vector();
            //start tax line
            TaxLine tl = new TaxLine();
            // One line carries the whole advance: the amount read by formatAmountText with its
            // absolute value taken, the remarks as party reference and the chosen account. Its
            // DrCr is "D" when hasMatchingCode matches the account's group with 11, otherwise "C".
            tl.setAmount(amountParser.formatAmountText(kaDialog.getValueField().getText().trim()).abs());
            tl.setNote("");
            tl.setOrder(0L);
            tl.setDebit(true);
            tl.setPartyRef(kaDialog.getAmountField().getText().trim());
            tl.setLedgerId(la.getId());
            if (ValueFormatter.hasMatchingCode(la.getGroupId(), 11L)) {
                tl.setDrCr("D");
            } else {
                tl.setDrCr("C");
            }
            tl.setCrDrFlag("C");
            tl.setReference("");
            lines.add(tl);
            //end tax line

            final JournalVoucher jv = new JournalVoucher();
            jv.setLedgerId(la.getId());
            // The voucher type is "C" when the group matches 12 and "B" otherwise. The date comes
            // from the visible date input, and the transaction type "R" is set below.
            if (ValueFormatter.hasMatchingCode(la.getGroupId(), 12L)) {
                jv.setVoucherType("C");
            } else {
                jv.setVoucherType("B");
            }
            jv.setDate(ClientUtils.asSqlDate(kaDialog.getDateInput().getValue()));
            jv.setTransactionType("R");
            jv.setLines(lines);
            dataList.add(jv);
            mr.setEntries(dataList);

            context.submitRequest(mr);
            kaDialog.closeDialog();
        }
    }

    /**
     * Called when the dialog closes. Clearing the singleton makes the next getInstance open a new
     * dialog.
     */
    @Override
    public void onClose() {
        instance = null;
    }

    /**
     * Keeps a shallow copy: later changes to the caller's Vector don't affect this list, but the
     * rows are the same objects. A null argument throws NullPointerException.
     */
    public void setItems(Vector vv) {
        items = (Vector) vv.clone();
    }

    /**
     * Replaces the stored id string. It is read only by the sale-import, MODIFY_EWAY and CRM
     * remark branches of onConfirm.
     */
    public void setSelectedRef(String selRef) {
        selectedRef = selRef;
    }
}
