/*
 * Collects the parameters for head-office reports, claim registration, claim sanction and item
 * renaming in one shared window, then turns them into a single request sent through the
 * controller. getInstance builds the window once and shows it. A caller sets claims or the item
 * name if needed, then calls configure with a report type, which picks the visible controls,
 * labels, title and list contents. submitRequest and apply both read the reportType that configure
 * stored, so configure must run before either of them. resetInstance drops the shared reference,
 * so the next getInstance builds and shows a new window.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.commonUI.ReportParamsDialog;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.Item;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.ClaimMessage;
import com.as.common.utils.AppHelper;
import com.as.interfaces.ReportDialogHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * Report and claim parameter dialog; the report type set in configure picks the visible fields and
 * the message submit builds.
 */
public final class HeadOfficeReportDialog implements ReportDialogHandler {

    private static HeadOfficeReportDialog instance = null;
    private ReportParamsDialog dialog;
    /**
     * Set only by configure and compared after trim everywhere. It is also copied untrimmed into
     * each AnalysisMessage, so surrounding spaces reach the request as they were given.
     */
    private String reportType;
    /**
     * Read only by the ITEM_NAME_RES branch of configure, so a value set after configure has run
     * does not change the text already shown.
     */
    private String itemName;
    /**
     * Supplies the window helper, the dealer, item and group lookups, and sendRequest for every
     * outgoing message.
     */
    private MainApp controller;
        /**
         * Starts as an empty vector, so the claim branches of submit throw on elementAt(0) unless
         * setClaims supplies at least one entry.
         */
        private Vector claims = new Vector();
  

    /**
     * The first call creates the instance, and the constructor shows the window at once. Later
     * calls return the same object, still holding the last configured report type, claims and item
     * name, until resetInstance clears it.
     */
    public static HeadOfficeReportDialog getInstance() {
        if (instance == null) {
            instance = new HeadOfficeReportDialog(MainApp.getInstance());
        }
        return instance;
    }

    private HeadOfficeReportDialog(MainApp controller) {

        this.controller = controller;
        // The window is obtained with this object passed as its handler argument.
        this.dialog = controller.getHelper().getDetailWindow(this);
        // The centre position is computed from the window size before configure packs it, so it
        // reflects the initial size, not the final packed size.
        this.dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
        // The window is already visible when configure first runs, so configure changes the
        // controls of a window that is on screen.
        this.dialog.setVisible(true);
    }

    /**
     * Every control is first made visible and reset, with the value field set to "10", so each
     * report type starts from the same state before its branch hides what it does not need.
     */
    public final void configure(String reportType) {
        this.reportType = reportType;
        // The option check box is the only control not made visible here, and each recognised
        // branch below hides it. After configure with a known type it is therefore never shown,
        // whatever state it was in before.
        this.dialog.getBranchSelector().setVisible(true);
        dialog.getGroupSelector().setVisible(true);
        dialog.getItemSelector().setVisible(true);
        dialog.getValueField().setVisible(true);
        dialog.getFromDatePicker().setVisible(true);
        dialog.getToDatePicker().setVisible(true);
        dialog.getFromDateLabel().setVisible(true);
        dialog.getToDateLabel().setVisible(true);
        dialog.getBranchLabel().setVisible(true);
        dialog.getGroupLabel().setVisible(true);
        dialog.getItemLabel().setVisible(true);
        dialog.getValueLabel().setVisible(true);
        dialog.getValueField().setText("10");
        dialog.getFromDateLabel().setText("From Date");
        dialog.getBranchSelector().setText("");
        dialog.getGroupSelector().setText("");
        dialog.getItemSelector().setText("");
        // Date and value editability are restored on every call, so a report shown earlier cannot
        // leave these fields read-only.
        dialog.getFromDatePicker().setDateEditable(true);
        dialog.getValueField().setEditable(true);
        dialog.requestFocus();
        dialog.getFromDatePicker().dateField.requestFocus();
        // A null reportType throws NullPointerException at this first trim. A type that matches no
        // branch leaves every control visible with the reset values and the previous window title.
        if (reportType.trim().equals("FROZEN_REP")
                || reportType.trim().equals("PART_AGE_REP")
                || reportType.trim().equals("BACK_ORDER_REP")) {
            // Overwritten below by the title for the exact report type.
            dialog.setTitle("Frozen Item Report");
            dialog.getFromDateLabel().setVisible(false);
            dialog.getToDateLabel().setVisible(false);
            dialog.getOptionCheckBox().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getValueLabel().setVisible(false);
            dialog.getFromDatePicker().setVisible(false);
            dialog.getToDatePicker().setVisible(false);
            // Branch and item lists carry the true flag, matching the "All" text set below; groups
            // get "All" from buildOptionList.
            dialog.getBranchSelector().setItems(true, CompletionUiManager.getInstance().getBranchList(true));
            dialog.getGroupSelector().setItems(this.buildOptionList(true));
            // Makes the same getItemList(0, true) call that apply makes when the group text is
            // "All", so the initial item list and the "All" refresh match.
            dialog.getItemSelector().setItems(true, CompletionUiManager.getInstance().getItemList(0, true));

            dialog.getBranchLabel().setText("Branch Code");
            dialog.getGroupLabel().setText("Group");
            dialog.getItemLabel().setText("Item");
            dialog.getBranchSelector().setText("All");
            dialog.getGroupSelector().setText("All");
            dialog.getItemSelector().setText("All");
            // The size is copied from the content panel, but pack then recomputes it from
            // whichever controls are still visible.
            dialog.setSize(dialog.getContentPanel().getSize());
            if (reportType.trim().equals("PART_AGE_REP")) {
                dialog.setTitle("Part Age Report : www.ledgerapp.example");
            } else if (reportType.trim().equals("BACK_ORDER_REP")) {
                dialog.setTitle("Back Order Report : www.ledgerapp.example");
            } else if (reportType.trim().equals("FROZEN_REP")) {
                dialog.setTitle("Frozen Item Report : www.ledgerapp.example");
            }
            dialog.pack();
        } else if (reportType.trim().equals("BIBLE_STOCKIST")) {
            dialog.setTitle("Bible Of Stockist : www.ledgerapp.example");
            dialog.getOptionCheckBox().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getValueLabel().setVisible(false);
            dialog.getBranchSelector().setItems(true, CompletionUiManager.getInstance().getBranchList(true));
            dialog.getGroupSelector().setItems(this.buildOptionList(true));
            dialog.getItemSelector().setItems(true, CompletionUiManager.getInstance().getItemList(0, true));

            dialog.getBranchSelector().setText("All");
            dialog.getGroupSelector().setText("All");
            dialog.getItemSelector().setText("All");
            dialog.getBranchLabel().setText("Branch Code");
            dialog.getGroupLabel().setText("Group");
            dialog.getItemLabel().setText("Item");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        } else if (reportType.trim().equals("FILL_REPORT")) {
            // Both date pickers remain visible, and submitRequest sends them as the from and to
            // dates next to the day count.
            dialog.setTitle("Fill Report : www.ledgerapp.example");

            // The check box is shown and then hidden again, so it ends hidden for this report.
            dialog.getOptionCheckBox().setVisible(true);
            // Cleared so the user enters the day count; submit rejects values that are not numeric
            // or that exceed 30.
            dialog.getValueField().setText("");
             dialog.getOptionCheckBox().setVisible(false);
            dialog.getValueField().setVisible(true);
            dialog.getValueLabel().setVisible(true);
            dialog.getValueLabel().setText("Days");
            // Distributor list is built without the flag, unlike the other reports, and no "All"
            // text is set.
            dialog.getBranchSelector().setItems(false, CompletionUiManager.getInstance().getBranchList(false));
            // Group and item selectors are hidden, and the FILL_REPORT branch of submitRequest
            // validates only the distributor selector.
            dialog.getGroupSelector().setVisible(false);
            dialog.getItemSelector().setVisible(false);

            dialog.getBranchLabel().setText("Distributors");

            dialog.getGroupLabel().setVisible(false);
            dialog.getItemLabel().setVisible(false);
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        } else if (reportType.trim().equals("STK_SALE_REPORT")) {
            // Both date pickers stay visible. Submit sends these dates and also resolves the group
            // and item names to ids.
            dialog.setTitle("Stockist Sales Report : www.ledgerapp.example");

            dialog.getOptionCheckBox().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getValueLabel().setVisible(false);
            dialog.getBranchSelector().setItems(true, CompletionUiManager.getInstance().getBranchList(true));
            dialog.getGroupSelector().setItems(this.buildOptionList(true));
            dialog.getItemSelector().setItems(true, CompletionUiManager.getInstance().getItemList(0, true));

            dialog.getBranchSelector().setText("All");
            dialog.getGroupSelector().setText("All");
            dialog.getItemSelector().setText("All");
            dialog.getBranchLabel().setText("Stockist Code");
            dialog.getGroupLabel().setText("Group");
            dialog.getItemLabel().setText("Item");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        } else if (reportType.trim().equals("DAILY_TRACK_SHEET")) {
            // The dates are hidden because submitRequest builds this report from the current date,
            // not from the pickers.
            dialog.setTitle("Daily Track Sheet : www.ledgerapp.example");

            dialog.getOptionCheckBox().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getFromDateLabel().setVisible(false);

            dialog.getToDateLabel().setVisible(false);
            dialog.getValueLabel().setVisible(false);
            dialog.getFromDatePicker().setVisible(false);
            dialog.getToDatePicker().setVisible(false);
            dialog.getBranchSelector().setItems(true, CompletionUiManager.getInstance().getBranchList(true));
            dialog.getGroupSelector().setItems(this.buildOptionList(true));
            dialog.getItemSelector().setItems(true, CompletionUiManager.getInstance().getItemList(0, true));
            dialog.getBranchSelector().setText("All");
            dialog.getGroupSelector().setText("All");
            dialog.getItemSelector().setText("All");
            dialog.getBranchLabel().setText("Branch Code");
            dialog.getGroupLabel().setText("Group");
            dialog.getItemLabel().setText("Item");
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        } else if (reportType.trim().equals("SANCTION_CLAIM")) {
             // The value field is cleared so the "10" default cannot pass as a sanction number.
             // The empty check in submitRequest then makes the user type one.
             dialog.getOptionCheckBox().setVisible(false);
            dialog.getValueField().setVisible(true);
            dialog.getValueField().setText("");
            dialog.getFromDatePicker().setVisible(true);
            // Only the from-date picker is shown and relabelled "Date". submitRequest reads it as
            // the sanction date.
            dialog.getToDatePicker().setVisible(false);
            dialog.getFromDateLabel().setVisible(true);
            dialog.getFromDateLabel().setText("Date");
            dialog.getToDateLabel().setVisible(false);
            dialog.getValueLabel().setVisible(true);
            dialog.getValueLabel().setText("Sanction No.");
            dialog.getBranchLabel().setVisible(false);
            dialog.getGroupLabel().setVisible(false);
            dialog.getItemLabel().setVisible(false);
            dialog.setTitle("Sanction Claim");
            dialog.getBranchSelector().setVisible(false);
            dialog.getGroupSelector().setVisible(false);
            dialog.getItemSelector().setVisible(false);
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();


        } else if (reportType.trim().equals("REGISTER")) {
             // Only one date is shown and the value field is hidden, matching the REGISTER branch
             // of submitRequest, which reads just the from date and the first claim.
             dialog.getOptionCheckBox().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getFromDatePicker().setVisible(true);
            dialog.getToDatePicker().setVisible(false);
            dialog.getFromDateLabel().setVisible(true);
            dialog.getFromDateLabel().setText("Date");
            dialog.setTitle("Register Claim");
            dialog.getToDateLabel().setVisible(false);
            dialog.getValueLabel().setVisible(false);
            dialog.getBranchLabel().setVisible(false);
            dialog.getGroupLabel().setVisible(false);
            dialog.getItemLabel().setVisible(false);
            dialog.getBranchSelector().setVisible(false);
            dialog.getGroupSelector().setVisible(false);
            dialog.getItemSelector().setVisible(false);
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();
        } else if (reportType.trim().equals("ITEM_NAME_RES")) {
            // Dates and all three selectors are hidden, so the typed name is the only input for
            // this mode.
            dialog.getOptionCheckBox().setVisible(false);
            dialog.getValueField().setVisible(true);
            // Prefills with the name from setItemName; it must be called before configure to show
            // the current name.
            dialog.getValueField().setText(this.itemName);
            dialog.getFromDatePicker().setVisible(false);
            dialog.getToDatePicker().setVisible(false);
            dialog.getFromDateLabel().setVisible(false);
            dialog.getToDateLabel().setVisible(false);
            dialog.getValueLabel().setVisible(true);
            dialog.getValueLabel().setText("Item Name");
            dialog.getBranchLabel().setVisible(false);
            dialog.getGroupLabel().setVisible(false);
            dialog.getItemLabel().setVisible(false);
            dialog.setTitle("Rename Item");
            dialog.getBranchSelector().setVisible(false);
            dialog.getGroupSelector().setVisible(false);
            dialog.getItemSelector().setVisible(false);
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.pack();

        }
    }

    // group names followed by "All"; the flag does not change the result
    private ArrayList buildOptionList(boolean emptyValueFlag) {
        ArrayList optionList = new ArrayList();
        // Adds "All" to the list returned by getGroupNames rather than to a fresh copy.
        optionList = MainApp.getClient().getCachedGroupNames();
        optionList.add("All");
        return optionList;
    }

    /**
     * Only the static reference is cleared. The window already built is neither hidden nor closed
     * here.
     */
    public final void resetInstance() {
        HeadOfficeReportDialog.instance = null;
    }

    /**
     * Nothing is done when the window is shown or hidden.
     */
    public final void onShown() {
    }

    public final void onHidden() {
    }

    /**
     * The vector is stored as given. REGISTER and SANCTION_CLAIM cast its first entry to
     * ClaimMessage, while ITEM_NAME_RES casts it to Item, so its contents must match the type
     * passed to configure. A null vector makes the claim branches throw, but the rename branch
     * skips the send.
     */
    public final void setClaims(Vector claims) {
        this.claims = claims;
    }

    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * reportType is null-checked only in some branches; a null type reaches trim() in the
     * SANCTION_CLAIM test and throws.
     */
    public final void submitRequest() {
        // This branch checks reportType for null before trim, but the next branch does not.
        if (reportType != null && reportType.trim().equals("REGISTER")) {
            // Only the first entry of claims is used, for this branch and the one below.
            ClaimMessage rcmsg = (ClaimMessage) claims.elementAt(0);
            if (rcmsg.getClaimId() > 0) 
                rcmsg.getClaimId();
            
            // A fresh ClaimMessage is sent with only the register date, claim id, module and key.
            // No other fields of the stored claim are copied into it.
            ClaimMessage updateCmsg = new ClaimMessage();
            // Only the from-date picker is read; it carries the single date shown for this report.
            updateCmsg.setRegisterDate(ClientUtils.convertDate(dialog.getFromDatePicker().getDate()));
            updateCmsg.setClaimId(rcmsg.getClaimId());
            updateCmsg.setModuleName("HEADOFFICE");
            updateCmsg.setMsg_key("Claim_Register");
            controller.sendRequest(updateCmsg);
            // The window closes right after sendRequest, without waiting for any reply.
            dialog.closeDialog();

        } else if (reportType.trim().equals("SANCTION_CLAIM")) {
            ClaimMessage rcmsg =
                    (ClaimMessage) claims.elementAt(0);
            
            if (rcmsg.getClaimId() > 0) 
                rcmsg.getClaimId();

            ClaimMessage updateCmsg = new ClaimMessage();
            // The sanction date is set before the number is checked. If a check fails, this
            // message is dropped and the window stays open.
            updateCmsg.setSanctionDate(ClientUtils.convertDate(dialog.getFromDatePicker().getDate()));

            if (dialog.getValueField().getText().isEmpty()) {
                MessageDialogs.showWarning(this.dialog, "Please enter Sanction Number");
                dialog.getValueField().requestFocus();
                return;
            }
            // Non-numeric text, for example "12a", is refused with a warning, as empty text is.
            int sanctionNo;
            try {
                // Integer.valueOf accepts a leading sign, so "-3" is sent as -3, and "0042"
                // becomes 42. Text with spaces, such as "5 ", and numbers above 2147483647 raise
                // NumberFormatException and get the numeric warning.
                sanctionNo = Integer.valueOf(dialog.getValueField().getText()).intValue();
            } catch (NumberFormatException e) {
                MessageDialogs.showWarning(this.dialog, "Please enter only numeric value");
                dialog.getValueField().requestFocus();
                return;
            }
            updateCmsg.setSanctionNo(sanctionNo);
            updateCmsg.setClaimId(rcmsg.getClaimId());
            updateCmsg.setModuleName("HEADOFFICE");
            updateCmsg.setMsg_key("Claim_Sanction");
            controller.sendRequest(updateCmsg);
             dialog.closeDialog();
            
        } else if (reportType.trim().equals("ITEM_NAME_RES")) {
            // Only empty text is refused. A name of spaces alone passes and is sent as typed.
            if (dialog.getValueField().getText().isEmpty()) {
                MessageDialogs.showWarning(this.dialog, "Please enter valid Item Name ");
                dialog.getValueField().selectAll();
                dialog.getValueField().requestFocus();
                return;
            }

            // A null claims vector skips the rename but still closes the dialog.
            if(claims !=null )
            {
                // For this report the first entry of claims must be an Item; any other type fails
                // the cast with ClassCastException.
                Item item =(Item)claims.elementAt(0);
               // The rename goes out on a deep copy, so the item held in claims keeps its old
               // name.
               Item copyItem = ClientUtils.deepCopy(item);
               copyItem.setName(dialog.getValueField().getText());
               copyItem.setMsg_key("UPDATE_ITEM_NAME");
               controller.sendRequest(copyItem);
            }

             dialog.closeDialog();
            
        } else if (reportType != null && reportType.trim().equals("FILL_REPORT")) {

            // The message is built before validation and is simply discarded if a check returns
            // early.
            AnalysisMessage message = new AnalysisMessage();

            FieldValidator validator = new FieldValidator();
            if (!FieldValidator.validateField(dialog.getBranchSelector(), "Distributors")) {
                return;
            }
            // The numeric check runs before toInt, so text like "7d" is refused before conversion.
            // For example, "15" passes both checks and is sent as 15 days.
            if (!AppHelper.isNumeric(dialog.getValueField().getText())) {
                MessageDialogs.showWarning(this.dialog, "Please enter only numeric value");
                return;
            }

            // Day count limit: 30 passes, 31 is refused with a warning.
            if (com.app.lib.utility.ReflectHelper.toInt(dialog.getValueField().getText()) > 30) {
                MessageDialogs.showWarning(this.dialog, "Days Specified are more then 30 ");
                return;
            }
            message.setDays(com.app.lib.utility.ReflectHelper.toInt(dialog.getValueField().getText()));
            // Both dates go through ValueFormatter.formatDate, while the claim branches convert
            // their date with ClientUtils.convertDate.
            message.setFromDate(ValueFormatter.formatDate(dialog.getFromDatePicker().getDate()));
            message.setToDate(ValueFormatter.formatDate(dialog.getToDatePicker().getDate()));
            // The distributor text must map to one numeric id for Long.valueOf.
            message.setDistributorId(Long.valueOf(controller.getDealerIds(dialog.getBranchSelector().getText())).longValue());
            // The check box is hidden by configure, but its selected state is still read and sent.
            message.setOptionSelected(dialog.getOptionCheckBox().isSelected());

            message.setReportType(reportType);
            message.setModuleName("HEADOFFICE");
            controller.sendRequest(message);
             dialog.closeDialog();

        } else {

            FieldValidator validator = new FieldValidator();
            // Branch, group and item are validated in that order, and the first failure returns.
            // So each attempt shows at most one warning and sends nothing.
            if (!FieldValidator.validateField(dialog.getBranchSelector(), "Branch Code")) {
                return;
            }
            if (!FieldValidator.validateField(dialog.getGroupSelector(), "Group")) {
                return;
            }
            if (!FieldValidator.validateField(dialog.getItemSelector(), "Item")) {
                return;
            }            
            // These three reports share the configure branch; only FROZEN_REP passes true to
            // getItemCodes.
            if (reportType != null && (reportType.trim().equals("FROZEN_REP")
                    || reportType.trim().equals("PART_AGE_REP")
                    || reportType.trim().equals("BACK_ORDER_REP"))) {
                AnalysisMessage message = new AnalysisMessage();
                // The branch text, "All" by default, goes to getDealerIds unchanged, and the
                // result is sent as given.
                message.setDealerIds(controller.getDealerIds(dialog.getBranchSelector().getText()));
                message.setItemCodes(controller.getItemCodes(dialog.getGroupSelector().getText(),
                        dialog.getItemSelector().getText(), reportType.trim().equals("FROZEN_REP")));
                message.setReportType(reportType);
                message.setModuleName("HEADOFFICE");
                controller.sendRequest(message);
                 dialog.closeDialog();
                return;

            } else {
                // message stays null only on the final else path, which returns. So the shared
                // tail below always has a built message.
                AnalysisMessage message = null;
                if (reportType != null && reportType.trim().equals("BIBLE_STOCKIST")) {
                    message = new AnalysisMessage();
                    // BIBLE_STOCKIST sends no group or item id, only the two dates plus the dealer
                    // ids and item codes added after this chain.
                    message.setFromDate(ValueFormatter.formatDate(dialog.getFromDatePicker().getDate()));
                    message.setToDate(ValueFormatter.formatDate(dialog.getToDatePicker().getDate()));
                } else if (reportType != null && reportType.trim().equals("DAILY_TRACK_SHEET")) {
                    message = new AnalysisMessage();
                    // The daily sheet always uses today's date, since its date pickers are hidden.
                    message.setFromDate(ValueFormatter.formatDate(new Date()));
                } else if (reportType != null && reportType.trim().equals("STK_SALE_REPORT")) {
                    message = new AnalysisMessage();
                    message.setFromDate(ValueFormatter.formatDate(dialog.getFromDatePicker().getDate()));
                    message.setToDate(ValueFormatter.formatDate(dialog.getToDatePicker().getDate()));
                    // "All" is sent as id 0 for group and item; any other name must resolve or the
                    // dialog stays open with an error.
                    if (dialog.getGroupSelector().getText().equals("All")) {
                        // Example: group text "All" sends group id 0, while "Spares" is looked up
                        // by name and sends its id, or stops with an error if no group has that
                        // name.
                        message.setGroupId(0);
                    } else {
                        ItemGroup group =
                                controller.getItemGroupByName(dialog.getGroupSelector().getText());
                        if (group == null) {
                            MessageDialogs.showError(dialog, "Selected Item Group not exist");
                            return;
                        }
                        message.setGroupId(group.getId());
                    }
                    if (dialog.getItemSelector().getText().equals("All")) {
                        message.setItemId(0);
                    } else {
                        Item item =
                                controller.getItemByCode(dialog.getItemSelector().getText());
                        if (item == null) {
                            MessageDialogs.showError(dialog, "Selected Item not exist");
                            return;
                        }
                        message.setItemId(item.getId());
                    }
                } else {
                    // An unknown report type sends nothing and leaves the dialog open.
                    return;
                }
                // Shared tail for BIBLE_STOCKIST, DAILY_TRACK_SHEET and STK_SALE_REPORT. All three
                // pass false to getItemCodes and close the window after sending.
                message.setDealerIds(controller.getDealerIds(dialog.getBranchSelector().getText()));
                message.setItemCodes(controller.getItemCodes(dialog.getGroupSelector().getText(),
                        dialog.getItemSelector().getText(), false));
                message.setReportType(reportType);
                message.setModuleName("HEADOFFICE");
                controller.sendRequest(message);
                 dialog.closeDialog();


            }
        }
    }

    /**
     * Refreshes the item list after a group change, only for the report types that show both
     * selectors.
     */
    public final void apply() {
        // BIBLE_STOCKIST and DAILY_TRACK_SHEET also show both selectors but are not listed here,
        // so apply does nothing for them.
        if (reportType != null && (reportType.trim().equals("FROZEN_REP") || reportType.trim().equals("PART_AGE_REP") || reportType.trim().equals("BACK_ORDER_REP") || reportType.trim().equals("STK_SALE_REPORT"))) {

            if (dialog.getGroupSelector().getText().equals("All")) {
                // "All" reloads the same item list that configure loads, and stops before any
                // group lookup.
                dialog.getItemSelector().setItems(true, CompletionUiManager.getInstance().getItemList(0, true));
                return;
            }

            // A group name that matches no group shows an error and leaves the item list as is.
            ItemGroup group = controller.getItemGroupByName(dialog.getGroupSelector().getText());
            if (group == null) {
                MessageDialogs.showError(dialog, "Selected Item Group not exist");
                return;
            }
            // The chosen group's id is passed to getVouchersForGroup, and its result feeds
            // getItemList. So the item selector offers only what that lookup returns for the
            // group.
            dialog.getItemSelector().setItems(true, CompletionUiManager.getInstance().getItemList(ClientDataCache.getInstance().getVouchersForGroup(group.getId()), true));

        }
    }
}
