/*
 * Edits one user's settings in a Swing form. loadUserFields copies a PendingRequest into check
 * boxes, lookup fields and text fields. saveUser validates the form, builds a new PendingRequest
 * and sends it through ClientDataCache, together with a separate permissions ItemEntry. showUser
 * must run before a user can be loaded, selected or saved, since it fills usersByName, and loading
 * sets the revision that saveUser checks before it submits a record. Multi-value fields show names
 * separated by ";" but store ";"-separated ids, translated through cache lookups in both
 * directions. Company mode flags read from the cache decide labels, completion sources and which
 * check boxes may stay ticked.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.commonUI.ActionDialogController;
import com.as.common.FinancialYear;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Shelf;
import com.as.common.utils.StringUtils;
import com.as.interfaces.PrinterLookup;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.cellRenderer.KeyListenerFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

/**
 * The panel is laid out entirely in initComponents with nested GroupLayouts. The component fields
 * are declared at the end of the class and stay null until initComponents has run, so nothing may
 * touch them earlier.
 */
public class UserSettingsPanel extends JPanel {

    /**
     * Supplies the company mode flags, the name and id lookup maps used to convert list fields,
     * and the sendRequest and submitUser calls. Some branches call ClientDataCache.getInstance()
     * instead of this field, so both must refer to the same data for a save to stay consistent.
     */
    final ClientDataCache cache;
    /**
     * The owning dialog provides the permissions list, the rights panel and the user id used in
     * the permissions request. The constructor packs it, and closeForm disposes it.
     */
    final UserSettingsDialog frame;
    /**
     * Copied into every record that saveUser builds and compared with zero there to decide whether
     * the record is submitted. It stays 0 until a user has been loaded.
     */
    private long revision;
    /**
     * Stays null until showUser runs. loadUserFields, userSelectorOptionSelected and
     * offlineWorkingButtonActionPerformed all call get on it directly, so showUser is a
     * precondition for all three.
     */
    Map<String, PendingRequest> usersByName;

    /**
     * The order is fixed. Components are created first, then configured by populateLists, then
     * bound to shortcuts, and only then is the dialog packed.
     */
    public UserSettingsPanel(UserSettingsDialog frame, ClientDataCache cache) {
        this.frame = frame;
        this.cache = cache;
        // Every component field is assigned here. populateLists and the key bindings below
        // dereference those fields, so this call must come first.
        initComponents();
        // Submit starts enabled. saveUser disables it after a record is submitted, and only
        // another setSubmitEnabled(true) turns it back on.
        submitButton.setEnabled(true);
        // This first call fills the selectors and sets the mode-dependent labels before any user
        // is shown. loadUserFields repeats it on every load.
        populateLists();

        // Ctrl+S moves focus to Submit before saving, so the field being edited loses focus and
        // its focus listeners run before the values are read.
        KeyStroke ksSave = KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK);
        // A plain AbstractAction is enough here because only actionPerformed is needed. Submit
        // still goes through its own ActionListener, so both paths end in saveUser.
        Action saveAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                submitButton.requestFocus();
                saveUser();
            }
        };
        // Registered with WHEN_IN_FOCUSED_WINDOW, so the shortcut works from any component in the
        // dialog.
        submitButton.registerKeyboardAction(saveAction, ksSave, WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W asks for confirmation through closeForm, just like the Close button.
        KeyStroke f2 = KeyStroke.getKeyStroke(KeyEvent.VK_W, Event.CTRL_MASK);
        Action closeForm = new AbstractAction()
         {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                closeForm();
            }
         };
        // The binding is attached to closeButton but uses WHEN_IN_FOCUSED_WINDOW, so Ctrl+W works
        // wherever focus is in the dialog, just like Ctrl+S.
        closeButton.registerKeyboardAction(closeForm, f2, WHEN_IN_FOCUSED_WINDOW);
        // The dialog is packed after populateLists, so the layout uses the label texts that depend
        // on the mode.
        frame.pack();
        // This runs once per panel construction, after the dialog has been packed.
        CompletionUiManager.getInstance().clearReceiptLists();

        // Offline Working is shown only while feature flag 12 is enabled.
        if (FeatureFlags.isEnabled(12)) {
            // GroupLayout honours visibility by default, so when the button is hidden in the other
            // branch it takes no space in the button row, and Submit and Close close up to the
            // right.
            offlineWorkingButton.setVisible(true);
        }else{
            offlineWorkingButton.setVisible(false);
        }

    }

    /**
     * This method runs once from the constructor and again on every user load. Each call replaces
     * the selector items, resets the separators and titles, and sets the mode-dependent labels.
     */
    private void populateLists() {
        // A raw list of display strings. Only the formatted text reaches the selector, not the
        // FinancialYear objects, so mapping a choice back to a year depends on that text alone.
        ArrayList periods = new ArrayList<>();
        // The years are added in the order getFinancialYears returns them. loadUserFields later
        // selects one of them using the same formatter, so the strings match.
        cache.getFinancialYears().forEach(year -> periods.add(DocumentPrintHelper.formatDateRange(year)));
        financialYearSelector.setItems(periods);
        // The out-source options are rebuilt on every call, so each user load refreshes them from
        // the current single-owner data.
        outSourceSelector.setOptions(true, CompletionUiManager.getInstance().buildOptions(AppCache2.getInstance().getSingleOwner()));
        discountLimit.addKeyListener(KeyListenerFactory.getInstance().getKeyListener());
        ((AutoCompleteField) shelfList).setSeparator(";");
        ((AutoCompleteField) shelfList).setTitle("Shelfs");
        ((AutoCompleteField) departmentList).setSeparator(";");
        ((AutoCompleteField) departmentList).setTitle("Department");
        ((AutoCompleteField) ledgerGroupList).setSeparator(";");
        ((AutoCompleteField) ledgerGroupList).setTitle("Groups");
        ((AutoCompleteField) floorList).setSeparator(";");
        ((AutoCompleteField) floorList).setTitle("Floor");
        ((AutoCompleteField) saleBookList).setSeparator(";");
        ((AutoCompleteField) saleBookList).setTitle("Sale Book");
        ((AutoCompleteField) purchaseBookList).setSeparator(";");
        ((AutoCompleteField) purchaseBookList).setTitle("Purchase Book");
        ((AutoCompleteField) flagsList).setSeparator(";");
        ((AutoCompleteField) flagsList).setTitle("Flags");
        ((AutoCompleteField) cashAccountList).setSeparator(";");
        ((AutoCompleteField) cashAccountList).setTitle("Cash Account");

        // In cash-account mode the selector offers only cash ledgers. Otherwise it offers ledgers
        // from group 0L, and the label changes to match.
        if (cache.getCompanyInfo().isCashAccountMode()) {
            // The billing account selector lists cash ledgers here, and saveUser later resolves
            // the chosen text through getLedgerAccountsByName. Any name offered here must
            // therefore exist in that map, or the save throws.
            cashAccountSelector.setFilteredOptions(false, CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getCashLedgers(), false), false);
            accountLabel.setText("Cash Account");
        }else{
            cashAccountSelector.setFilteredOptions(true, CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getLedgersByGroup(0L), false), true);
            accountLabel.setText("Billing Account");
        }
        // In branch mode the shelf field is used for branches, and only the label changes.
        if (cache.getCompanyInfo().isBranchMode()) {
            shelfLabel.setText("Branches");
        }else{
            shelfLabel.setText("Shelf");
        }
        // The printer names come from PrinterLookup on every call. loadUserFields then selects the
        // stored DEFAULT_PRINTER text among these names.
        printerSelector.setItems(PrinterLookup.getInstance().getPrinterNames());
    }

    /**
     * Shows one user and asks for that user's form data. A null user does nothing at all, and the
     * panel keeps whatever it showed before.
     */
    public final void showUser(PendingRequest user) {
        if (user != null) {
            // The map is replaced with one entry for the given user only. After this, userSelector
            // lookups through usersByName find only this login name, and any other name returns
            // null.
            usersByName = new Hashtable<>();
            // The key is the login name, which is the same text selectValue puts into the selector
            // on the next line. That is why loadUserFields can find this user by the selector's
            // text.
            usersByName.put(user.getLoginName(), user);
            userSelector.selectValue(user.getLoginName());
            // Must follow the map and selector updates above. loadUserFields reads the user back
            // through usersByName and the selector text, and would fail on a null map or an
            // unknown name.
            loadUserFields();

            // The entry request for form 5001 is sent only when the selector actually holds a name
            // after selectValue.
            if (userSelector.getSelectedText().length() != 0) {
                // The request carries the module "USER", form 5001, the login name as key and the
                // user's own id. userSelectorOptionSelected sends the same request when a name is
                // picked.
                ItemEntry entry = new ItemEntry();
                entry.setModule("USER");
                entry.setFormId(5001);
                entry.setKey(userSelector.getSelectedText());
                entry.setUserId(user.getUserId());
                cache.sendRequest(entry);
            } else {
                MessageDialogs.showInfo(this, "Please select User");
            }
        }
    }

    /**
     * The items come from the shared ClientDataCache instance, not from the cache field.
     */
    private static Vector loadUsers() {
        // The snapshot is taken once, when initComponents builds ledgerGroupList and floorList.
        // Keys added to the cache later do not appear in those completions.
        return new Vector<>(ClientDataCache.getInstance().getReportKeys());
    }

    /**
     * In clinic mode the department settings names are used. Otherwise the cached departments are
     * used, with "Store" always added last.
     */
    private Vector loadDepartments() {
        if (cache.getCompanyInfo().isClinicMode()) {
            // In clinic mode the department completion offers settings names, matching the
            // "ClinicSettings" formatter that loadUserFields uses in the same mode.
            return new Vector<>(AppCache.getInstance().getDepartmentSettings().getNames());
        }
        Vector depts = new Vector();
        // Elements are copied one at a time into a new raw Vector, so the completion list is a
        // copy of the cached departments.
        for (Object e : DropdownOptions.getInstance().getCachedDepartments()) {
            depts.add(e);
        }
        // "Store" is always appended, so if the cached list already holds "Store" it appears twice
        // in the completions.
        depts.add("Store");
        return depts;
    }

    /**
     * Validation runs in field order, and the first failure shows a message, focuses the field and
     * returns before anything is sent. Ctrl+S and Submit both call this method.
     */
    final void saveUser() {
        // The login name only gates the save. It is not copied into the record built below.
        String loginName = userSelector.getSelectedText();
        // An empty selection stops the save before any other field is checked.
        if (loginName.isEmpty()) {
            MessageDialogs.showInfo(this, "Please Select User");
            userSelector.requestFocus();
            return;
        }
        String selectedfy = financialYearSelector.getSelectedText();
        // The financial year is looked up by its displayed text. That text must match what
        // DocumentPrintHelper.formatDateRange produced in populateLists, otherwise the save stops
        // here.
        FinancialYear fc = cache.findFinancialYearByName(selectedfy);
        // A null result covers both an empty selector and text that matches no cached year name.
        if (fc == null) {
            MessageDialogs.showInfo(this, "Please select financial year");
            return;
        }
        int noOfDays;
        int noOfHours;
        // Stays 10 unless the sale-rows field holds text. An empty field keeps this default.
        int rowsForSale = 10;
        long idleTm;
        // The idle value is parsed as an int and then widened to long. Text outside the int range
        // fails here just like text that is not a number, and the field is reset to 5.
        try {
            idleTm = Integer.parseInt(idleTime.getText().trim());
        } catch (NumberFormatException nfe) {
            MessageDialogs.showError(this, "Idle time should be in Number Format\n" + nfe);
            idleTime.setText("5");
            idleTime.requestFocus();
            return;
        }
        // The cast cannot lose digits, because idleTm came from Integer.parseInt. For example,
        // "30" gives 30 here and 30L in setIdleTime.
        noOfDays = (int) idleTm;
        // Only values above 5 are accepted, so 6 is the smallest idle time that passes. noOfDays
        // holds the idle time, despite its name.
        if(noOfDays<=5){
            MessageDialogs.showInfo(frame,"Please Enter Idle time and Termination time Greater then 5 Minutes.");
            idleTime.requestFocus();
            return;
        }
        long terminationTm;
        try{
            // The termination value is parsed the same way, and a failed parse resets the field to
            // 15.
            terminationTm = Integer.parseInt(terminationTime.getText().trim());
        } catch (NumberFormatException nfe) {
            MessageDialogs.showError(this, "Termination should be in Number Format\n" + nfe);
            terminationTime.setText("15");
            terminationTime.requestFocus();
            return;
        }
        // The value comes from Integer.parseInt and always fits an int. For example, "5" gives 5,
        // which the check below rejects, while "20" passes.
        noOfHours = (int) terminationTm;
        // The termination time must also be above 5. noOfHours holds the termination time in the
        // same unit as the idle time.
        if(noOfHours<=5){
            MessageDialogs.showInfo(frame,"Please Enter Idle time and Termination time Greater then 5 Minutes.");
            terminationTime.requestFocus();
            return;
        }
        // An empty sale-rows field keeps the default of 10. Text that is not a number aborts the
        // save and resets the field to "0".
        if(saleRows.getText().trim().length()>0){
        try {
            // No range check follows. "0" or a negative number such as "-3" is accepted and stored
            // as the sale-row count.
            rowsForSale =  Integer.parseInt(saleRows.getText().trim());
        } catch (NumberFormatException nfe) {
        MessageDialogs.showError(this, "Rows number should be in Number Format\n" + nfe);
        saleRows.setText("0");
        saleRows.requestFocus();
        return;
        }
        }
        // The out-source field must be non-empty. "All" is allowed and is converted to 0L further
        // down.
        if(outSourceSelector.getSelectedText().isEmpty()){
             MessageDialogs.showError(this,"Select Out Source Account");
               outSourceSelector.requestFocus();
            return;
        }
        // At least one permission is required. Because of this return, the permissions check at
        // the end of the method always passes once the record has been built.
        if(frame.getPermissions().isEmpty()){
              MessageDialogs.showError(frame, "Please Specify Permissions for this User.");
            return;
        }

        // A fresh record is built from the form alone. Apart from revision, nothing from the
        // loaded user is copied into it. Any setter skipped below, such as the book ids when their
        // field is empty, leaves the PendingRequest default.
        PendingRequest resource = new PendingRequest();

        resource.setReportPrinting(reportPrinting.isSelected());
        resource.setSaveOptions(saveOptions.isSelected());
        resource.setVoucherPrinting(voucherPrinting.isSelected());
        resource.setDeleteProductionEntry(deleteProductionEntry.isSelected());
        resource.setModifyJobRate(modifyJobRate.isSelected());

        // The id comes from the FinancialYear resolved by name above, which is guaranteed non-null
        // at this point.
        resource.setFinancialYearId(fc.getId());
        // Revision is copied from the last loaded user so the record carries the version it was
        // edited from.
        resource.setRevision(revision);
        resource.setRateInBatchForSale(rateInBatchForSale.isSelected());
        resource.setPurchaseRateAdjustment(purchaseRateAdjustment.isSelected());
        resource.setSaleRateAdjustment(saleRateAdjustment.isSelected());
        resource.setModifyJobRateMaster(modifyJobRateMaster.isSelected());
        resource.setCanSendMail(canSendMail.isSelected());
        resource.setCanSendSms(canSendSms.isSelected());

        resource.setUnAcceptedSaleModify(unAcceptedSaleModify.isSelected());
        resource.setPurchaseModify(purchaseModify.isSelected());
        resource.setSaleOrderRateAdjustment(saleOrderRateAdjustment.isSelected());
        resource.setPurOrderRateAdjustment(purOrderRateAdjustment.isSelected());
        resource.setVoucherDelete(voucherDelete.isSelected());
        resource.setVoucherModify(voucherModify.isSelected());
        resource.setPrintCheque(printCheque.isSelected());
        resource.setHidePurRate(hidePurRate.isSelected());
        resource.setCanRemoveFlag(canRemoveFlag.isSelected());
        resource.setCanFlag(canFlag.isSelected());
        resource.setShowAccountBalance(showAccountBalance.isSelected());
        resource.setRestrictMaxVoucherAmt(restrictMaxVoucherAmt.isSelected());
        // These extra entries are stored as strings. loadUserFields reads MODIFY_TAX_1 and
        // MODIFY_TAX_2 back with toString(), so every saved record must include both keys.
        resource.getExtra(true).put("DEFAULT_PRINTER", printerSelector.getSelectedText());
        resource.getExtra(true).put("MODIFY_TAX_1", String.valueOf(modifyTax1.isSelected()));
        resource.getExtra(true).put("MODIFY_TAX_2", String.valueOf(modifyTax2.isSelected()));
        // Unlike the idle and termination times, these three fields are not validated here. Their
        // raw text goes straight to the menu state's parseDecimal.
        resource.setDiscountLimit(cache.getMenuState().parseDecimal(discountLimit.getText()));
        resource.setEntryDays(cache.getMenuState().parseDecimal(entryDays.getText()));
        resource.setReportDays(cache.getMenuState().parseDecimal(reportDays.getText()));
        // This holds either the default 10 or the parsed number. For example, "" gives 10 and "25"
        // gives 25.
        resource.setSaleRows(rowsForSale);
        // The record is always sent as a modify request. This panel never marks a record as new.
        resource.setModifyRequest(true);
        // Both times are stored as the long values parsed above, which the checks guarantee to be
        // at least 6.
        resource.setIdleTime(idleTm);
        resource.setTerminationTime(terminationTm);
        // "All" is stored as account id 0L. Any other text must be a key of getSectionsByCode,
        // because the cast result is dereferenced directly. loadUserFields maps 0L back to "All",
        // so both directions must keep this convention.
        long outSourceAccount=outSourceSelector.getSelectedText().equals("All")?0L:cache.getLedgerAccountsByName().get(outSourceSelector.getSelectedText()).getLedgerNumber();
        // The stored id is the ledger number of the account found by its displayed name in
        // getLedgerAccountsByName. loadUserFields reverses this through getLedgerAccountsById.
        resource.setOutSourceAccountId(outSourceAccount);

        resource.setStrict(strict.isSelected());
        resource.setCreditSettlement(creditSettlement.isSelected());
        resource.setShowInvoiceDetails(showInvoiceDetails.isSelected());
        // The rights come from the dialog's rights panel, not from this panel's fields.
        resource.setRights(frame.getRightsPanel().getRights());
        // A raw Vector of "id;" strings, so its toString form is something like "[12;, 15;]".
        Vector shv=new Vector();
        // Each shelf name is turned into the string "id;" and added only if not already present,
        // so duplicates in the text collapse to one entry. Names missing from getShelvesByName
        // make the lookup throw, and that entry is skipped silently.
        if (!shelfList.getText().isEmpty()) {

            // The split drops trailing empty parts. For example, "Main; Back;" gives "Main" and "
            // Back", which trim to lookup keys. An empty middle part, as in "A;;B", fails the
            // lookup and is skipped.
            for (String sName : shelfList.getText().split(";")) {
                try {
                    // If the name is unknown, get returns null, the cast still succeeds, and getId
                    // throws. The catch below turns that into a silent skip.
                    long sId = ((Shelf) cache.getShelvesByName().get(sName.trim())).getId();
                    // Duplicates are compared on the "id;" string. For example, "Main;Main;" with
                    // Main as id 12 yields one "12;" entry.
                    boolean notpresent = !shv.contains(sId + ";");
                    if (notpresent) {
                        shv.add(sId + ";");
                    }
                } catch (Exception e) {
                    // unknown names are skipped
                }
            }
        }else{
            // An empty shelf list means every shelf. When the company requires it, the user must
            // confirm that first, and any answer other than YES cancels the whole save with focus
            // back on the shelf field.
            if(cache.getCompanyInfo().isShelfConfirmRequired()){

               // The dialog is owned by the cache's frame rather than by this panel's dialog.
               int result= MessageDialogs.confirmWithStyle((Component) cache.getFrame(), "All Shelf Permitted to this User\n Do You Want to Continue ?", "confirmation");
                if(result!=JOptionPane.YES_OPTION){
                    shelfList.requestFocus();
                    return;
                }
            }
           // The full shelf list replaces the built vector, so the stored ids cover all shelves
           // rather than none.
           shv=AppCache2.getInstance().getAllShelves();
        }

            // The vector's toString form, e.g. "[12;, 15;]", has its list brackets stripped here,
            // while the other lists below strip brackets and commas by hand. loadUserFields reads
            // both forms back by splitting on ";" and removing commas.
            resource.setShelfIds(EntityConverter.stripListBrackets(shv.toString()));
            // Ledger group names are converted in one EntityConverter call. loadUserFields reads
            // them back with formatIdList and "LedgerGroup".
            resource.setLedgerGroupIds(EntityConverter.toItemIds(ledgerGroupList.getText()));
        // In clinic mode department names are converted as ledger groups, otherwise as stores.
        // loadUserFields uses the matching "ClinicSettings" or "Department" formatter, so the two
        // methods must test the same mode.
        if(ClientDataCache.getInstance().getCompanyInfo().isClinicMode()){
            resource.setDepartmentIds(EntityConverter.toLedgerGroupIds(departmentList.getText()));
        }else{
            resource.setDepartmentIds(EntityConverter.toStoreIds(departmentList.getText()));
        }

         // An empty billing account is stored as 0L, and loadUserFields shows 0L as empty text. A
         // non-empty value must be a known section code.
         if (cashAccountSelector.getSelectedText().isEmpty()) {
            resource.setBillingAccountId(0L);
        } else{
            // The account is found by its displayed name. If the text matches no known account,
            // get returns null and the next line throws before anything is sent.
            LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsByName().get(cashAccountSelector.getSelectedText());
            resource.setBillingAccountId(account.getLedgerNumber());
         }
          // An empty floor field leaves the floor ids unset on the new record. The shelf field
          // differs here: when empty it is replaced with all shelves.
          if (!floorList.getText().isEmpty()) {
            Vector vs = new Vector();
            for (String v : floorList.getText().split(";")) {
                try {
                    // Floor names are matched in getGroupsByName. loadUserFields maps the stored
                    // ids back through getGroupsById.
                    ItemGroup gi = cache.getGroupsByName().get(v.trim());
                    // A null group throws here, and the catch below skips that name.
                    long fId = gi.getId();
                    boolean notpresent = !vs.contains(fId + ";");
                    if (notpresent) {
                        vs.add(fId + ";");
                    }
                } catch (Exception e) {
                    // unknown names are skipped
                }
            }
            // Brackets and commas are removed from the list text, e.g. "[12;, 15;]" becomes "12;
            // 15;". On load the split on ";" gives "12" and " 15", and trim takes care of the
            // space.
            resource.setFloorIds(vs.toString().replace("[", "").replace("]", "").replace(",", ""));
        }

            // These books are resolved by code in getSectionsByCode and stored as ledger numbers.
            // Codes that are not found are skipped, and an empty field leaves the purchase book
            // ids unset on the new record.
            if (!purchaseBookList.getText().isEmpty()) {
            // An ArrayList instead of a Vector. Its toString uses the same "[a, b]" form, so the
            // character stripping below gives the same layout as for floors.
            ArrayList vs = new ArrayList();
            for (String v : purchaseBookList.getText().split(";")) {
                try {
                    LedgerAccount gi = cache.getLedgerAccountsByName().get(v.trim());
                    long fId = gi.getLedgerNumber();
                    boolean notpresent = !vs.contains(fId + ";");
                    if (notpresent) {
                        vs.add(fId + ";");
                    }
                } catch (Exception e) {
                    // unknown names are skipped
                }
            }
            // For example, codes resolving to 7 and 9 give "[7;, 9;]", which becomes "7; 9;" after
            // stripping.
            resource.setPurchaseBookIds(vs.toString().replace("[", "").replace("]", "").replace(",", ""));
        }

               // These follow the same rule as purchase books: section codes become ledger
               // numbers, duplicates are dropped and unknown codes are skipped.
               if (!saleBookList.getText().isEmpty()) {
            ArrayList vs = new ArrayList();
            for (String v : saleBookList.getText().split(";")) {
                try {
                    LedgerAccount gi = cache.getLedgerAccountsByName().get(v.trim());
                    long fId = gi.getLedgerNumber();
                    boolean notpresent = !vs.contains(fId + ";");
                    if (notpresent) {
                        vs.add(fId + ";");
                    }
                } catch (Exception e) {
                    // unknown names are skipped
                }
            }
            resource.setSaleBookIds(vs.toString().replace("[", "").replace("]", "").replace(",", ""));
        }

         // Flags are found by name in cache.getFlags() and stored by id. A name with no match
         // throws inside the try block and is left out.
         if (!flagsList.getText().isEmpty()) {
            ArrayList vs = new ArrayList();
            for (String v : flagsList.getText().split(";")) {
                try {
                    // find is given the trimmed name here. loadUserFields calls the same find with
                    // a Long id to get the name back.
                    ChequeFieldMessage gi = (ChequeFieldMessage) cache.getFlags().find(v.trim());
                    long fId = gi.getId();
                    boolean notpresent = !vs.contains(fId + ";");
                    if (notpresent) {
                        vs.add(fId + ";");
                    }
                } catch (Exception e) {
                    // unknown names are skipped
                }
            }
            resource.setFlagIds(vs.toString().replace("[", "").replace("]", "").replace(",", ""));
        }

        // Cash accounts are resolved through getSectionsByCode like the books. An empty field
        // leaves the cash account ids unset.
        if (!cashAccountList.getText().isEmpty()) {
            ArrayList vs = new ArrayList();
            for (String v : cashAccountList.getText().split(";")) {
                try {
                    LedgerAccount gi = cache.getLedgerAccountsByName().get(v.trim());
                    long fId = gi.getLedgerNumber();
                    boolean notpresent = !vs.contains(fId + ";");
                    if (notpresent) {
                        vs.add(fId + ";");
                    }
                } catch (Exception e) {
                    // unknown names are skipped
                }
            }
            resource.setCashAccountIds(vs.toString().replace("[", "").replace("]", "").replace(",", ""));
        }

        // The user record is submitted only when revision is above zero. Revision is set only by
        // loadUserFields from the loaded user and reset to 0 by closeForm, so a save with no user
        // loaded skips this call. The permissions request below is still sent.
        if (revision > 0) {
            // Only records that came from a loaded user reach this call, since revision is then
            // above zero.
            cache.submitUser(resource, true);
            // After a submitted save Submit stays disabled. Ctrl+S calls saveUser directly and
            // does not check this state.
            setSubmitEnabled(false);
        }
        // This sends the permissions as a separate "MOD" request for form 5001, keyed "frm", using
        // the dialog's user id rather than the record built above.
        if(!frame.getPermissions().isEmpty()){
            ItemEntry entry = new ItemEntry();
            entry.setPermissions(frame.getPermissions());
            entry.setModule("MOD");
            entry.setKey("frm");
            // The permissions request is keyed to the dialog's user id, while the USER entry
            // requests use the id of the shown user.
            entry.setUserId(frame.getUserId());
            entry.setFormId(5001);
            cache.sendRequest(entry);
        }
    }

    /**
     * Answer 0 means the first option of the confirm dialog. Resetting revision to 0 means any
     * later saveUser on this panel will not submit a record.
     */
    final void closeForm() {
       // A result other than 0, such as closing the prompt, leaves the form and the dialog
       // unchanged.
       int i = MessageDialogs.confirmWithStyle((Component) frame, "Do you want to close this Form ", "cancel");
        if (i == 0) {
            // Only these three check boxes are cleared. The other fields keep their values until
            // the dialog is disposed.
            reportPrinting.setSelected(false);
            saveOptions.setSelected(false);
            voucherPrinting.setSelected(false);
            // Passing null clears the year items before the dialog is disposed.
            financialYearSelector.setItems((ArrayList) null);
            revision = 0;
            // Disposing releases the dialog's window resources. The panel object and its fields
            // remain as they are.
            frame.dispose();
        }
    }

    /**
     * saveUser uses this to disable Submit after submitting a record. Calling it with true makes
     * Submit usable again.
     */
    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    /**
     * The selected text must be a key of usersByName, because the user found here is dereferenced
     * without a null check. populateLists runs first, so the selector items are rebuilt before
     * fields are filled.
     */
    final void loadUserFields() {
        // Reapplies the labels and lists for the current company mode before any values are set,
        // so the later setSelectedText calls pick from fresh items.
        populateLists();
        PendingRequest user = usersByName.get(userSelector.getSelectedText());
        reportPrinting.setSelected(user.isReportPrinting());
        saveOptions.setSelected(user.isSaveOptions());
        voucherPrinting.setSelected(user.isVoucherPrinting());
        rateInBatchForSale.setSelected(user.isRateInBatchForSale());
        purchaseRateAdjustment.setSelected(user.isPurchaseRateAdjustment());
        saleRateAdjustment.setSelected(user.isSaleRateAdjustment());
        saleOrderRateAdjustment.setSelected(user.isSaleOrderRateAdjustment());
        purOrderRateAdjustment.setSelected(user.isPurOrderRateAdjustment());
        modifyJobRateMaster.setSelected(user.isModifyJobRateMaster());
        deleteProductionEntry.setSelected(user.isDeleteProductionEntry());
        // The label follows the mode on every load. In clinic mode the box is also forced off by
        // its handler whenever it is clicked.
        modifyJobRate.setText(cache.getCompanyInfo().isClinicMode()?"Modify Regd. No." :"Modify Job Rate ");
        modifyJobRate.setSelected(user.isModifyJobRate());

        // An unknown financial year id leaves the selector empty. saveUser will then refuse to
        // save until a year is picked.
        FinancialYear fc = cache.findFinancialYearById(user.getFinancialYearId());
        financialYearSelector.setSelectedText(fc != null ? DocumentPrintHelper.formatDateRange(fc) : "");
        // Shown with plain string concatenation. saveUser reads the text back through
        // parseDecimal, so the shown form must be one that parser accepts.
        entryDays.setText(user.getEntryDays()+ "");
        reportDays.setText(user.getReportDays() + "");
        // This is the only place revision becomes non-zero. It decides whether saveUser submits
        // the record.
        revision = user.getRevision();
        // The stored time is shown as is. If a user was saved with 5 or less, saveUser will refuse
        // to save until the value is raised to 6 or more.
        idleTime.setText(user.getIdleTime() + "");
        terminationTime.setText(user.getTerminationTime()+ "");
        canSendMail.setSelected(user.isCanSendMail());
        canSendSms.setSelected(user.isCanSendSms());
        unAcceptedSaleModify.setSelected(user.isUnAcceptedSaleModify());
        voucherModify.setSelected(user.isVoucherModify());
        voucherDelete.setSelected(user.isVoucherDelete());
        purchaseModify.setSelected(user.isPurchaseModify());
        restrictMaxVoucherAmt.setSelected(user.isRestrictMaxVoucherAmt());
        canRemoveFlag.setSelected(user.isCanRemoveFlag());
        // DEFAULT_PRINTER goes through StringUtils.toText, while the two tax keys below call
        // toString directly on the map value.
        printerSelector.setSelectedText(StringUtils.toText(user.getExtra(true).get("DEFAULT_PRINTER")));
        // Both tax keys must be present in the extra map, because get(...).toString() is called
        // directly on the result.
        modifyTax1.setSelected(Boolean.parseBoolean(user.getExtra(true).get("MODIFY_TAX_1").toString()));
        modifyTax2.setSelected(Boolean.parseBoolean(user.getExtra(true).get("MODIFY_TAX_2").toString()));
        saleRows.setText(user.getSaleRows() + "");
        // An id of 0L is shown as "All". Any other id must be present in getSectionsById.
        outSourceSelector.setSelectedText(user.getOutSourceAccountId()==0L?"All":cache.getLedgerAccountsById().get(user.getOutSourceAccountId()).getName());
        BigDecimal discount = user.getDiscountLimit();
        // The amount is formatted by the shared AdcNumberFormatter, and saveUser parses it back
        // with parseDecimal.
        discountLimit.setText(AdcNumberFormatter.getDefault().setAmount(discount) + "");
        printCheque.setSelected(user.isPrintCheque());
        canFlag.setSelected(user.isCanFlag());
        showAccountBalance.setSelected(user.isShowAccountBalance());
        strict.setSelected(user.isStrict());
        creditSettlement.setSelected(user.isCreditSettlement());
        showInvoiceDetails.setSelected(user.isShowInvoiceDetails());
        hidePurRate.setSelected(user.isHidePurRate());
        // A billing account id of 0L is shown as empty text, which saveUser turns back into 0L.
        cashAccountSelector.setSelectedText(user.getBillingAccountId() == 0L?"":cache.getLedgerAccountsById().get(user.getBillingAccountId()).getName());
        cache.getCompanyInfo().isShelfConfirmRequired();
        // Unless a cash ledger or cash account mode is on, the floor field is preset to
        // "Building;" when that inventory name exists. Stored floor ids below replace this preset
        // whenever the user has any.
        if(!cache.getCompanyInfo().isCashLedgerMode() && !cache.getCompanyInfo().isCashAccountMode()){
            // getInventoryNames(true) must contain the exact text "Building" for the preset to
            // apply.
            if(DropdownOptions.getInstance().getInventoryNames(true).contains("Building")){
                floorList.setText("Building;");
            }
        }
        // The stored text is split on ";" and commas are removed, which accepts both the
        // bracket-stripped form and the comma-separated form. Every part must parse as a long, or
        // Long.valueOf throws. Ids with no cached shelf or a null name are dropped.
        if (user.getShelfIds() != null) {
            StringBuilder sb = new StringBuilder();
            // Worked example: "12;, 15;" splits into "12" and ", 15". The comma is removed, giving
            // " 15", and trim gives 15. An empty stored string yields one empty part, which
            // Long.valueOf rejects.
            for (String s : user.getShelfIds().split(";")) {
                if (s != null) {
                    if (s.contains(",")) {
                        s = s.replace(",", "");
                    }
                }
                long shelfId = Long.valueOf(s.trim());
                // The cast on a null result succeeds, and the null check below then skips the id.
                Shelf sf = (Shelf) cache.getShelvesById().get(shelfId);

                if (sf != null) {
                    if (sf.getName() != null) {
                        sb.append(sf.getName());
                        sb.append(";");
                    }
                }
            }

            // When the stored shelf ids are null this block is skipped, and the field keeps the
            // text it already held.
            shelfList.setText(sb.toString());
        }

         if(!cache.getCompanyInfo().isDepartmentMode()){
                departmentList.setText(EntityConverter.toStoreIds("ToolTipText"));
            }

        if(ClientDataCache.getInstance().getCompanyInfo().isClinicMode()){
            departmentList.setText(EntityConverter.formatIdList(user.getDepartmentIds(), "ClinicSettings"));
        }else{
            departmentList.setText(EntityConverter.formatIdList(user.getDepartmentIds(), "Department"));
        }

        // This is the counterpart of the toItemIds call in saveUser, formatted with the
        // "LedgerGroup" kind.
        ledgerGroupList.setText(EntityConverter.formatIdList(user.getLedgerGroupIds(), "LedgerGroup"));

        // Floors are looked up in getGroupsById3. Missing floors and blank names are skipped, so
        // saving again drops them.
        if (user.getFloorIds() != null) {
            StringBuilder sb = new StringBuilder();
            for (String s : user.getFloorIds().split(";")) {
                if (s != null) {
                    if (s.contains(",")) {
                        s = s.replace(",", "");
                    }
                }
                long floorId = Long.valueOf(s.trim());
                // Floors are looked up by id in getGroupsById, which pairs with getGroupsByName in
                // saveUser.
                ItemGroup fl = cache.getGroupsById().get(floorId);

                if (fl != null) {
                    if (fl.getName() != null && !fl.getName().trim().isEmpty()) {
                        sb.append(fl.getName());
                        sb.append(";");
                    }
                }
            }
            // When the stored floor ids are null the field keeps its current text, which may be
            // the "Building;" preset set above.
            floorList.setText(sb.toString());
        }

    // A zero id yields an empty name and is skipped. Any other id must exist in getSectionsById,
    // because the cast result is dereferenced.
    if (user.getPurchaseBookIds() != null) {
            StringBuilder sb = new StringBuilder();
            for (String s : user.getPurchaseBookIds().split(";")) {
                if (s != null) {
                    if (s.contains(",")) {
                        s = s.replace(",", "");
                    }
                }
                // For example, "0;8;" gives ids 0 and 8. The 0 yields an empty name and is
                // dropped, and 8 must be present in getLedgerAccountsById.
                long sectionId =Long.valueOf(s.trim());
                String name = sectionId ==0 ?"": cache.getLedgerAccountsById().get(sectionId).getName();

                if (name != null && !name.trim().isEmpty()) {
                    sb.append(name);
                    sb.append(";");
                }
            }
            purchaseBookList.setText(sb.toString());
        }

        // Sale book ids missing from the cache are skipped. A present section is assumed to have a
        // non-null name.
        if (user.getSaleBookIds() != null) {
            StringBuilder sb = new StringBuilder();
            for (String s : user.getSaleBookIds().split(";")) {
                if (s != null) {
                    if (s.contains(",")) {
                        s = s.replace(",", "");
                    }
                }
                long sectionId = Long.valueOf(s.trim());
                LedgerAccount section = cache.getLedgerAccountsById().get(sectionId);

                if (section != null) {
                    // A present account with a null name would throw here, because trim is called
                    // without a null check.
                    if (!section.getName().trim().isEmpty()) {
                        sb.append(section.getName());
                        sb.append(";");
                    }
                }
            }
            saleBookList.setText(sb.toString());
        }

      // A zero flag id is skipped. Other ids must be found in cache.getFlags().
      if (user.getFlagIds() != null) {
            StringBuilder sb = new StringBuilder();
            for (String s : user.getFlagIds().split(";")) {
                if (s != null) {
                    if (s.contains(",")) {
                        s = s.replace(",", "");
                    }
                }
                long flagId =Long.valueOf(s.trim());
                // find returns an Object that is cast to ChequeFieldMessage. A missing id makes
                // getName throw, which aborts the rest of the load.
                String name = flagId ==0 ?"": ((ChequeFieldMessage) cache.getFlags().find(Long.valueOf(flagId))).getName();

                if (name != null && !name.trim().isEmpty()) {
                    sb.append(name);
                    sb.append(";");
                }
            }
            flagsList.setText(sb.toString());
        }

      // Cash account ids missing from the section cache are skipped, and blank names are left out.
      if (user.getCashAccountIds() != null) {
            StringBuilder sb = new StringBuilder();
            for (String s : user.getCashAccountIds().split(";")) {
                if (s != null) {
                    if (s.contains(",")) {
                        s = s.replace(",", "");
                    }
                }
                 long sectionId=Long.valueOf(s.trim());
                LedgerAccount section = cache.getLedgerAccountsById().get(sectionId);

                if (section != null) {
                    if (!section.getName().trim().isEmpty()) {
                        sb.append(section.getName());
                        sb.append(";");
                    }
                }
            }
            // As with the other lists, null stored ids leave the field's earlier text in place.
            cashAccountList.setText(sb.toString());
        }
    }

    /**
     * Creates every component, wires each listener to its handler method, and builds two nested
     * GroupLayouts: permissionsPanel inside userSettingsPanel, which in turn sits inside this
     * panel.
     */
    private void initComponents() {

        descriptionScroll = new JScrollPane();
        descriptionPane = new JEditorPane();
        userSettingsPanel = new JPanel();
        usersLabel = new JLabel();
        financialYearSelector = new LookupField();
        financialYearLabel = new JLabel();
        userSelector = new LookupField();
        saleRows = new JTextField();
        saleRowsLabel = new JLabel();
        purchaseBookLabel = new JLabel();
        saleBookLabel = new JLabel();
        cashLabel = new JLabel();
        permissionsPanel = new JPanel();
        unAcceptedSaleModify = new JCheckBox();
        purchaseRateAdjustment = new JCheckBox();
        voucherPrinting = new JCheckBox();
        saveOptions = new JCheckBox();
        modifyJobRateMaster = new JCheckBox();
        purOrderRateAdjustment = new JCheckBox();
        deleteProductionEntry = new JCheckBox();
        purchaseModify = new JCheckBox();
        voucherDelete = new JCheckBox();
        canSendMail = new JCheckBox();
        saleRateAdjustment = new JCheckBox();
        reportPrinting = new JCheckBox();
        rateInBatchForSale = new JCheckBox();
        saleOrderRateAdjustment = new JCheckBox();
        canSendSms = new JCheckBox();
        modifyJobRate = new JCheckBox();
        voucherModify = new JCheckBox();
        showAccountBalance = new JCheckBox();
        showInvoiceDetails = new JCheckBox();
        offlineWorkingButton = new JButton();
        closeButton = new JButton();
        printCheque = new JCheckBox();
        canFlag = new JCheckBox();
        creditSettlement = new JCheckBox();
        submitButton = new JButton();
        hidePurRate = new JCheckBox();
        restrictMaxVoucherAmt = new JCheckBox();
        canRemoveFlag = new JCheckBox();
        modifyTax2 = new JCheckBox();
        modifyTax1 = new JCheckBox();
        outSourceSelector = new LookupField();
        outSourceLabel = new JLabel();
        discountLabel = new JLabel();
        discountLimit = new JTextField();
        shelfLabel = new JLabel();
        // Each multi-value field gets its completion list once, at construction. populateLists
        // only sets the separator and title later.
        shelfList = new AutoCompleteField(CompletionUiManager.getInstance().getMessageNames());
        // Ledger group completions come from the report-key snapshot taken by loadUsers.
        ledgerGroupList = new AutoCompleteField(loadUsers());
        ledgerGroupLabel = new JLabel();
        departmentLabel = new JLabel();
        // The department completions depend on clinic mode at construction time. A later mode
        // change does not rebuild them.
        departmentList = new AutoCompleteField(this.loadDepartments());
        cashAccountSelector = new LookupField();
        accountLabel = new JLabel();
        // The floor field uses the same report-key snapshot as the ledger group field.
        floorList = new AutoCompleteField(loadUsers());
        floorLabel = new JLabel();
        strict = new JCheckBox();
        entryDays = new JTextField();
        entryDaysLabel = new JLabel();
        reportDaysLabel = new JLabel();
        reportDays = new JTextField();
        terminationTimeLabel = new JLabel();
        terminationTime = new JTextField();
        idleTimeLabel = new JLabel();
        idleTime = new JTextField();
        // Sale and purchase book completions come from the receipt and payment lists. The
        // constructor later calls clearReceiptLists after these lists have already been read here.
        saleBookList = new AutoCompleteField(CompletionUiManager.getInstance().getReceiptList());
        purchaseBookList = new AutoCompleteField(CompletionUiManager.getInstance().getPaymentList());
        flagsLabel = new JLabel();
        // Flag names are copied into a new Vector once. Names added to the cache later are not
        // offered, although canFlagActionPerformed reads the live flag list.
        flagsList = new AutoCompleteField(new Vector(cache.getFlags().getNames()));
        // In cash-ledger or cash-counter mode the cash list offers cash ledgers only. In other
        // modes it offers all cash and bank accounts.
        if(cache.getCompanyInfo().isCashLedgerMode() || cache.getCompanyInfo().isCashCounterMode()){
            // Only the names are kept. saveUser later maps each chosen name back to a ledger
            // number through getLedgerAccountsByName.
            cashAccountList = new AutoCompleteField(new Vector<>(AppCache2.getInstance().getCashLedgers().stream().map(l -> l.getName()).collect(Collectors.toList())));
        }else{
            cashAccountList = new AutoCompleteField(new Vector<>(AppCache2.getInstance().getCashBankAccounts().stream().map(cb -> cb.getName()).collect(Collectors.toList())));
        }
        copyToButton = new JButton();
        accountHintLabel = new JLabel();
        printerSelector = new LookupField();

        descriptionScroll.setViewportView(descriptionPane);

        // Font style 1 is Font.BOLD, so the border title is bold 14-point text in dark blue.
        userSettingsPanel.setBorder(BorderFactory.createTitledBorder(null, "User Master Settings", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N
        userSettingsPanel.setPreferredSize(new Dimension(919, 585));

        usersLabel.setText("Users");

        financialYearLabel.setText("Financial Year");

        // Picking a user reloads all fields and sends the entry request, through
        // userSelectorOptionSelected.
        userSelector.addSelectionHandler(new LookupFieldSelectionHandler() {
            public void optionSelected(LookupField evt) {
                userSelectorOptionSelected(evt);
            }
        });

        // Leaving the sale-rows field runs saleRowsFocusLost, which asks for focus back on that
        // same field.
        saleRows.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                saleRowsFocusLost(evt);
            }
        });
        saleRows.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saleRowsActionPerformed(evt);
            }
        });

        saleRowsLabel.setText("Sale Rows");

        purchaseBookLabel.setText("Purchase Book");

        saleBookLabel.setText("Sale Book");

        cashLabel.setText("Cash");

        unAcceptedSaleModify.setText("Un Accepted Sale Modify");
        unAcceptedSaleModify.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        unAcceptedSaleModify.setMargin(new Insets(2, 0, 2, 0));
        // The preferred width of 0 does not matter, because the permissions layout gives each box
        // an explicit 170 width and a 15 or 17 height.
        unAcceptedSaleModify.setPreferredSize(new Dimension(0, 17));
        unAcceptedSaleModify.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                unAcceptedSaleModifyActionPerformed(evt);
            }
        });

        purchaseRateAdjustment.setText("Purchase Rate Adjustment");
        purchaseRateAdjustment.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        purchaseRateAdjustment.setMargin(new Insets(2, 0, 2, 0));
        purchaseRateAdjustment.setPreferredSize(new Dimension(0, 17));

        voucherPrinting.setText("Voucher Printing");
        voucherPrinting.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        voucherPrinting.setMargin(new Insets(2, 0, 2, 0));
        voucherPrinting.setPreferredSize(new Dimension(0, 17));

        saveOptions.setText("Save Options");
        saveOptions.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        saveOptions.setMargin(new Insets(2, 0, 2, 0));
        saveOptions.setPreferredSize(new Dimension(0, 17));

        modifyJobRateMaster.setText("Modify Job Rate Master");
        modifyJobRateMaster.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        modifyJobRateMaster.setMargin(new Insets(2, 0, 2, 0));
        modifyJobRateMaster.setMaximumSize(new Dimension(81, 15));
        modifyJobRateMaster.setMinimumSize(new Dimension(81, 15));
        modifyJobRateMaster.setPreferredSize(new Dimension(0, 17));
        modifyJobRateMaster.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                modifyJobRateMasterActionPerformed(evt);
            }
        });

        purOrderRateAdjustment.setText("Pur. Order Rate Adjustment");
        purOrderRateAdjustment.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        purOrderRateAdjustment.setMargin(new Insets(2, 0, 2, 0));
        purOrderRateAdjustment.setPreferredSize(new Dimension(0, 17));

        deleteProductionEntry.setText("Delete Production Entry");
        deleteProductionEntry.setMargin(new Insets(2, 0, 2, 0));
        deleteProductionEntry.setPreferredSize(new Dimension(0, 17));
        deleteProductionEntry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteProductionEntryActionPerformed(evt);
            }
        });

        purchaseModify.setText("Purchase Modify");
        purchaseModify.setMargin(new Insets(2, 0, 2, 0));
        purchaseModify.setPreferredSize(new Dimension(0, 17));

        voucherDelete.setText("Voucher Delete");
        voucherDelete.setMargin(new Insets(2, 0, 2, 0));
        voucherDelete.setPreferredSize(new Dimension(0, 17));
        voucherDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                voucherDeleteActionPerformed(evt);
            }
        });

        canSendMail.setText("Can Send Mail");
        canSendMail.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        canSendMail.setMargin(new Insets(2, 0, 2, 0));
        canSendMail.setPreferredSize(new Dimension(0, 17));

        saleRateAdjustment.setText("Sale Rate Adjustment");
        saleRateAdjustment.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        saleRateAdjustment.setMargin(new Insets(2, 0, 2, 0));
        saleRateAdjustment.setPreferredSize(new Dimension(0, 17));

        reportPrinting.setText("Report Printing");
        reportPrinting.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        reportPrinting.setMargin(new Insets(2, 0, 2, 0));
        reportPrinting.setPreferredSize(new Dimension(0, 17));
        reportPrinting.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                reportPrintingActionPerformed(evt);
            }
        });

        rateInBatchForSale.setText("Rate in Batch for Sale");
        rateInBatchForSale.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rateInBatchForSale.setMargin(new Insets(2, 0, 2, 0));
        rateInBatchForSale.setPreferredSize(new Dimension(0, 17));

        saleOrderRateAdjustment.setText("Sale Order Rate Adjustment");
        saleOrderRateAdjustment.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        saleOrderRateAdjustment.setMargin(new Insets(2, 0, 2, 0));
        saleOrderRateAdjustment.setPreferredSize(new Dimension(0, 17));
        saleOrderRateAdjustment.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saleOrderRateActionPerformed(evt);
            }
        });

        canSendSms.setText("Can Send SMS");
        canSendSms.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        canSendSms.setMargin(new Insets(2, 0, 2, 0));
        canSendSms.setPreferredSize(new Dimension(0, 17));
        canSendSms.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                canSendSmsActionPerformed(evt);
            }
        });

        modifyJobRate.setText("Modify Job Rate ");
        modifyJobRate.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        modifyJobRate.setMargin(new Insets(2, 0, 2, 0));
        modifyJobRate.setPreferredSize(new Dimension(0, 17));
        modifyJobRate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                modifyJobRateActionPerformed(evt);
            }
        });

        voucherModify.setText("Voucher Modify");
        voucherModify.setMargin(new Insets(2, 0, 2, 0));
        voucherModify.setPreferredSize(new Dimension(0, 17));

        showAccountBalance.setText("Show A/c Bal");
        showAccountBalance.setMargin(new Insets(2, 0, 2, 0));
        showAccountBalance.setPreferredSize(new Dimension(0, 17));

        showInvoiceDetails.setText("Show Invoice Details");
        showInvoiceDetails.setMargin(new Insets(2, 0, 2, 0));
        showInvoiceDetails.setPreferredSize(new Dimension(0, 17));

        // The button exists in every mode. The constructor decides its visibility from feature
        // flag 12.
        offlineWorkingButton.setText("Offline Working");
        offlineWorkingButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                offlineWorkingButtonActionPerformed(evt);
            }
        });

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        printCheque.setText(" Print Cheque");
        printCheque.setMargin(new Insets(2, 0, 2, 0));
        printCheque.setPreferredSize(new Dimension(0, 17));

        canFlag.setText("Can Flag");
        canFlag.setMargin(new Insets(2, 0, 2, 0));
        canFlag.setPreferredSize(new Dimension(0, 17));
        canFlag.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                canFlagActionPerformed(evt);
            }
        });

        creditSettlement.setText("Credit Settlement");
        creditSettlement.setMargin(new Insets(2, 0, 2, 0));
        creditSettlement.setPreferredSize(new Dimension(0, 17));

        submitButton.setText("Submit");
        // Submit and the Ctrl+S binding both end in saveUser, but only Ctrl+S moves focus first.
        submitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        hidePurRate.setText("Hide Pur Rate");
        hidePurRate.setMargin(new Insets(2, 0, 2, 0));
        hidePurRate.setPreferredSize(new Dimension(0, 17));
        hidePurRate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                hidePurRateActionPerformed(evt);
            }
        });

        restrictMaxVoucherAmt.setText("Restrict Max Voucher Amt");
        restrictMaxVoucherAmt.setMargin(new Insets(2, 0, 2, 0));
        restrictMaxVoucherAmt.setPreferredSize(new Dimension(0, 17));
        restrictMaxVoucherAmt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                restrictMaxVoucherActionPerformed(evt);
            }
        });

        canRemoveFlag.setText("Can Remove Flag");
        canRemoveFlag.setMargin(new Insets(2, 0, 2, 0));
        canRemoveFlag.setPreferredSize(new Dimension(0, 17));
        canRemoveFlag.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                canRemoveFlagActionPerformed(evt);
            }
        });

        modifyTax2.setText("Modify Tax-2");
        modifyTax2.setMargin(new Insets(2, 0, 2, 0));
        modifyTax2.setPreferredSize(new Dimension(0, 17));
        modifyTax2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                modifyTax2ActionPerformed(evt);
            }
        });

        modifyTax1.setText("Modify Tax-1");
        modifyTax1.setMargin(new Insets(2, 0, 2, 0));
        modifyTax1.setPreferredSize(new Dimension(0, 17));

        GroupLayout permissionsPanelLayout = new GroupLayout(permissionsPanel);
        permissionsPanel.setLayout(permissionsPanelLayout);
        // Horizontally there are three columns of boxes, 170 wide each, with a second block
        // indented by 187 for the SMS, balance and flag boxes. The buttons are aligned to the
        // trailing edge with a fixed 73 gap on the right.
        permissionsPanelLayout.setHorizontalGroup(
            permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(permissionsPanelLayout.createSequentialGroup()
                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(permissionsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(purchaseRateAdjustment, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                            .addComponent(voucherPrinting, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                            .addComponent(saveOptions, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                            .addComponent(modifyJobRateMaster, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                            .addComponent(purOrderRateAdjustment, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                            .addComponent(deleteProductionEntry, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                            .addComponent(purchaseModify, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                            .addComponent(unAcceptedSaleModify, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                            .addComponent(printCheque, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE))
                        .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(permissionsPanelLayout.createSequentialGroup()
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(saleRateAdjustment, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                    .addComponent(saleOrderRateAdjustment, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                    .addComponent(rateInBatchForSale, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                    .addComponent(canSendMail, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                    .addComponent(reportPrinting, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(modifyTax1, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                    .addComponent(modifyTax2, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                    .addComponent(voucherDelete, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                    .addComponent(canFlag, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                    .addComponent(creditSettlement, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)))
                            .addGroup(permissionsPanelLayout.createSequentialGroup()
                                .addGap(7, 7, 7)
                                .addComponent(restrictMaxVoucherAmt, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                .addGap(177, 177, 177)))
                        .addGap(1, 1, 1))
                    .addGroup(permissionsPanelLayout.createSequentialGroup()
                        .addGap(187, 187, 187)
                        .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(permissionsPanelLayout.createSequentialGroup()
                                .addComponent(canSendSms, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(showAccountBalance, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
                            .addGroup(permissionsPanelLayout.createSequentialGroup()
                                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(modifyJobRate, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                    .addComponent(showInvoiceDetails, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(hidePurRate, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                    .addComponent(voucherModify, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                                    .addComponent(canRemoveFlag, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))))))
                .addGap(50, 50, 50))
            .addGroup(GroupLayout.Alignment.TRAILING, permissionsPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(offlineWorkingButton)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(closeButton, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addGap(73))
        );

        // These permission check boxes are linked to one width so the first column lines up.
        permissionsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {deleteProductionEntry, modifyJobRateMaster, purchaseRateAdjustment, purchaseModify, purOrderRateAdjustment, saveOptions, unAcceptedSaleModify, voucherPrinting});

        // Vertically the boxes sit in rows of three, each row centred. The gap of 18 that may grow
        // pushes the button row to the bottom when the panel is taller than needed.
        permissionsPanelLayout.setVerticalGroup(
            permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(permissionsPanelLayout.createSequentialGroup()
                .addGap(20)
                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(unAcceptedSaleModify, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(canSendMail, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creditSettlement, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(purchaseRateAdjustment, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saleRateAdjustment, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(canFlag, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(voucherPrinting, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reportPrinting, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                        .addComponent(modifyTax1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(saveOptions, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rateInBatchForSale, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(modifyTax2, Alignment.CENTER, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(modifyJobRateMaster, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saleOrderRateAdjustment, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(voucherDelete, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(purOrderRateAdjustment, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(canSendSms, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(showAccountBalance, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(deleteProductionEntry, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(modifyJobRate, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                        .addComponent(voucherModify, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)))
                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(permissionsPanelLayout.createSequentialGroup()
                        .addGap(1)
                        .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(showInvoiceDetails, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                            .addComponent(hidePurRate, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(purchaseModify, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(printCheque, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(restrictMaxVoucherAmt, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(canRemoveFlag, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, Short.MAX_VALUE)
                .addGroup(permissionsPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(offlineWorkingButton)
                    .addComponent(submitButton)
                    .addComponent(closeButton))
                .addContainerGap())
        );

        // The same check boxes are also linked to one height.
        permissionsPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {deleteProductionEntry, modifyJobRateMaster, purchaseRateAdjustment, purchaseModify, purOrderRateAdjustment, saveOptions, unAcceptedSaleModify, voucherPrinting});

        // The handler is empty. Out-source choices matter only when saveUser reads the selector
        // text.
        outSourceSelector.addSelectionHandler(new LookupFieldSelectionHandler() {
            public void optionSelected(LookupField evt) {
                outSourceSelectorOptionSelected(evt);
            }
        });

        outSourceLabel.setText("Out Source");

        discountLabel.setText("Discnt. Limit");

        shelfLabel.setText("Shelfs");

        ledgerGroupLabel.setText("Ledger Group");

        departmentLabel.setText("Department");

        cashAccountSelector.addSelectionHandler(new LookupFieldSelectionHandler() {
            public void optionSelected(LookupField evt) {
                cashAccountSelectorOptionSelected(evt);
            }
        });

        // populateLists, which the constructor runs right after this method, replaces this bundle
        // text with "Cash Account" or "Billing Account".
        accountLabel.setText(NbBundle.getMessage(UserSettingsPanel.class, "UserAccountDialog.jLabel2.text_1")); // NOI18N

        floorLabel.setText("Floor");

        strict.setText("Strict");
        strict.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                strictActionPerformed(evt);
            }
        });

        entryDays.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                entryDaysFocusLost(evt);
            }
        });
        entryDays.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                entryDaysActionPerformed(evt);
            }
        });

        entryDaysLabel.setText("Entry Days");

        reportDaysLabel.setText("Report Days");
        reportDaysLabel.setToolTipText("");

        reportDays.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                reportDaysFocusLost(evt);
            }
        });
        reportDays.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                reportDaysActionPerformed(evt);
            }
        });

        terminationTimeLabel.setText("Termination Time");

        idleTimeLabel.setText("Idle Time");

        idleTime.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                idleTimeActionPerformed(evt);
            }
        });

        saleBookList.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                saleBookListFocusLost(evt);
            }
        });

        purchaseBookList.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                purchaseBookListFocusLost(evt);
            }
        });

        flagsLabel.setText("Flags");

        copyToButton.setText("Copy To");
        copyToButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                copyToButtonActionPerformed(evt);
            }
        });

        // This label uses the same bundle key, but nothing later changes it. It stays beside the
        // printer selector.
        accountHintLabel.setText(NbBundle.getMessage(UserSettingsPanel.class, "UserAccountDialog.jLabel2.text_1")); // NOI18N

        printerSelector.addSelectionHandler(new LookupFieldSelectionHandler() {
            public void optionSelected(LookupField evt) {
                printerSelectorOptionSelected(evt);
            }
        });

        // Labels sit in a leading column, and the list fields are 193 wide. The numeric fields sit
        // to their right, after a gap that can grow, and the termination, flags, floor and printer
        // rows span the full width.
        GroupLayout userSettingsPanelLayout = new GroupLayout(userSettingsPanel);
        userSettingsPanel.setLayout(userSettingsPanelLayout);
        userSettingsPanelLayout.setHorizontalGroup(
            userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(userSettingsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(userSettingsPanelLayout.createSequentialGroup()
                        .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(departmentLabel)
                            .addComponent(ledgerGroupLabel)
                            .addGroup(userSettingsPanelLayout.createSequentialGroup()
                                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(shelfLabel)
                                    .addComponent(accountLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(usersLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(financialYearLabel)
                                    .addComponent(purchaseBookLabel)
                                    .addComponent(saleBookLabel)
                                    .addComponent(cashLabel)
                                    .addComponent(outSourceLabel))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(outSourceSelector, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(cashAccountSelector, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(purchaseBookList)
                                    .addComponent(cashAccountList, Alignment.TRAILING)
                                    .addComponent(saleBookList)
                                    .addGroup(userSettingsPanelLayout.createSequentialGroup()
                                        .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(shelfList, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(ledgerGroupList, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.TRAILING)
                                                .addComponent(floorList, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(departmentList, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(saleRowsLabel, Alignment.TRAILING)
                                            .addComponent(entryDaysLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(reportDaysLabel, Alignment.TRAILING)
                                            .addComponent(discountLabel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(saleRows, GroupLayout.PREFERRED_SIZE, 194, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(entryDays, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(reportDays)
                                            .addComponent(discountLimit)))
                                    .addGroup(GroupLayout.Alignment.TRAILING, userSettingsPanelLayout.createSequentialGroup()
                                        .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.TRAILING)
                                            .addComponent(financialYearSelector, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addComponent(userSelector, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
                                            .addComponent(copyToButton, Alignment.TRAILING)
                                            .addComponent(strict, Alignment.TRAILING))))))
                        .addGap(9))
                    .addGroup(userSettingsPanelLayout.createSequentialGroup()
                        .addComponent(terminationTimeLabel)
                        .addGap(15)
                        .addComponent(terminationTime, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(idleTimeLabel)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(idleTime)
                        .addContainerGap())
                    .addGroup(userSettingsPanelLayout.createSequentialGroup()
                        .addComponent(flagsLabel)
                        .addGap(71, 71, 71)
                        .addComponent(flagsList)
                        .addContainerGap())
                    .addGroup(userSettingsPanelLayout.createSequentialGroup()
                        .addComponent(floorLabel)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(userSettingsPanelLayout.createSequentialGroup()
                        .addComponent(accountHintLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(6)
                        .addComponent(printerSelector, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(11))
                    .addComponent(permissionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
        );

        // The four numeric fields share one width.
        userSettingsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {discountLimit, entryDays, reportDays, saleRows});

        userSettingsPanelLayout.setVerticalGroup(
            userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(userSettingsPanelLayout.createSequentialGroup()
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(usersLabel)
                    .addComponent(userSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(copyToButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(financialYearLabel)
                    .addComponent(financialYearSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(strict))
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(userSettingsPanelLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(purchaseBookLabel)
                            .addComponent(purchaseBookList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(saleBookLabel))
                    .addGroup(userSettingsPanelLayout.createSequentialGroup()
                        .addGap(35)
                        .addComponent(saleBookList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(cashLabel)
                    .addComponent(cashAccountList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(outSourceLabel)
                    .addComponent(outSourceSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(accountLabel)
                    .addComponent(cashAccountSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(shelfLabel)
                    .addComponent(shelfList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saleRowsLabel)
                    .addComponent(saleRows, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(ledgerGroupLabel)
                    .addComponent(ledgerGroupList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(entryDaysLabel)
                    .addComponent(entryDays, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(departmentLabel)
                    .addComponent(departmentList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reportDaysLabel)
                    .addComponent(reportDays, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(floorLabel)
                    .addComponent(floorList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discountLabel)
                    .addComponent(discountLimit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(idleTime, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(idleTimeLabel)
                    .addComponent(terminationTime, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(terminationTimeLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(flagsLabel)
                    .addComponent(flagsList, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(userSettingsPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(accountHintLabel)
                    .addComponent(printerSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(permissionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // These four components share the tallest preferred height among them.
        userSettingsPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {outSourceSelector, userSelector, financialYearSelector, discountLimit});

        userSettingsPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {entryDays, idleTime, terminationTime});

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The outer layout gives the settings panel explicit sizes, 597 wide and a preferred
        // height of 679 that may grow.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(userSettingsPanel, GroupLayout.PREFERRED_SIZE, 597, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(userSettingsPanel, GroupLayout.DEFAULT_SIZE, 679, Short.MAX_VALUE)
        );
    }

    /**
     * In clinic mode this box is cleared again right after each click, so it can never stay
     * selected. The same rule applies to the other clinic-mode handlers below.
     */
    private void modifyJobRateActionPerformed(ActionEvent evt) {
        if(cache.getCompanyInfo().isClinicMode()){
            modifyJobRate.setSelected(false);
        }
    }

    /**
     * This has the same clinic-mode rule as the other handlers: in that mode the box cannot stay
     * ticked.
     */
    private void saleOrderRateActionPerformed(ActionEvent evt) {
        if(cache.getCompanyInfo().isClinicMode()){
            saleOrderRateAdjustment.setSelected(false);
        }
    }

    private void unAcceptedSaleModifyActionPerformed(ActionEvent evt) {
        if(cache.getCompanyInfo().isClinicMode()){
            unAcceptedSaleModify.setSelected(false);
        }
    }

    /**
     * The copier receives the current permissions and usersByName. After showUser, that map holds
     * only the shown user.
     */
    private void copyToButtonActionPerformed(ActionEvent evt) {
        // The controller is a shared instance. This method only hands it values and opens nothing
        // itself.
        ActionDialogController copier = ActionDialogController.getInstance();
        copier.setPermissions(frame.getPermissions());
        copier.setUsers(usersByName);
        copier.setSettingKey("USER_SETTING_COPY");
        // The selected name is passed as text. With an empty selection the copier receives an
        // empty string.
        copier.setSelectedUser(userSelector.getSelectedText());
    }

    private void printerSelectorOptionSelected(LookupField evt) {
    }

    private void strictActionPerformed(ActionEvent evt) {
    }

    private void voucherDeleteActionPerformed(ActionEvent evt) {
    }

    private void modifyTax2ActionPerformed(ActionEvent evt) {
    }

    private void canRemoveFlagActionPerformed(ActionEvent evt) {
    }

    /**
     * Selecting Can Flag fills the flags field with every flag name, each followed by ";".
     * Clearing the box empties the field, replacing any earlier selection.
     */
    private void canFlagActionPerformed(ActionEvent evt) {
        if (canFlag.isSelected()) {
            String flags;
            // With no flags the field is cleared, the same as unticking the box.
            if (cache.getFlags().isEmpty()) {
                flags = "";
            } else {
                StringBuilder sb = new StringBuilder();
                // getValues is cast through the raw Vector. Each element is cast to
                // ChequeFieldMessage only as the loop reaches it, and a different type there
                // throws ClassCastException.
                for (ChequeFieldMessage flag : (Vector<ChequeFieldMessage>) (Vector) cache.getFlags().getValues()) {
                    sb.append(flag.getName());
                    sb.append(";");
                }
                flags = sb.toString();
            }
            // For example, flags A and B give "A;B;". saveUser then resolves each name back to an
            // id with find.
            flagsList.setText(flags);
            return;
        }
        flagsList.setText("");
    }

    private void hidePurRateActionPerformed(ActionEvent evt) {
        if(cache.getCompanyInfo().isClinicMode()){
            hidePurRate.setSelected(false);
        }
    }

    private void restrictMaxVoucherActionPerformed(ActionEvent evt) {
        if(cache.getCompanyInfo().isClinicMode()){
            restrictMaxVoucherAmt.setSelected(false);
        }
    }

    private void canSendSmsActionPerformed(ActionEvent evt) {
        if(cache.getCompanyInfo().isClinicMode()){
            canSendSms.setSelected(false);
        }
    }

    private void modifyJobRateMasterActionPerformed(ActionEvent evt) {
    }

    private void deleteProductionEntryActionPerformed(ActionEvent evt) {
        if(cache.getCompanyInfo().isClinicMode()){
            deleteProductionEntry.setSelected(false);
        }
    }

    private void reportPrintingActionPerformed(ActionEvent evt) {
    }

    /**
     * The tooltip states the rule that an empty field means all purchase books. It is set on the
     * first focus loss.
     */
    private void purchaseBookListFocusLost(FocusEvent evt) {
        purchaseBookList.setToolTipText("Empty Mean All Purchase Books");
    }

    private void saleBookListFocusLost(FocusEvent evt) {
        // This is the sale-book counterpart of the purchase-book tooltip, also set when the field
        // first loses focus.
        saleBookList.setToolTipText("Empty Mean All Sale Books");
    }

    private void idleTimeActionPerformed(ActionEvent evt) {
    }

    private void reportDaysActionPerformed(ActionEvent evt) {
    }

    /**
     * The handler asks for focus to return to the field that has just lost it.
     */
    private void reportDaysFocusLost(FocusEvent evt) {
        JTextField tf = (JTextField) evt.getSource();
        if (tf != null) {
           tf.requestFocusInWindow();
        }
    }

    private void entryDaysActionPerformed(ActionEvent evt) {
    }

    private void entryDaysFocusLost(FocusEvent evt) {
        JTextField tf = (JTextField) evt.getSource();
        if (tf != null) {
           tf.requestFocusInWindow();
        }
    }

    private void cashAccountSelectorOptionSelected(LookupField evt) {
    }

    private void outSourceSelectorOptionSelected(LookupField evt) {
    }

    private void submitButtonActionPerformed(ActionEvent evt) {
        // This is the same entry point as Ctrl+S, but without first moving focus to Submit.
        saveUser();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        // Close and Ctrl+W both go through the same confirmation in closeForm.
        closeForm();
    }

    /**
     * The selected name must be a key of usersByName, because its user id is read without a null
     * check.
     */
    private void offlineWorkingButtonActionPerformed(ActionEvent evt) {
        // An empty selector stops here. A name that is not in usersByName makes the next line
        // throw.
        if (userSelector.getSelectedText().isEmpty()) {
            MessageDialogs.showError(frame, "Please Select The user First");
            return;
        }
        // The id comes from the shown user, not from the dialog's getUserId.
        long userId = usersByName.get(userSelector.getSelectedText()).getUserId();
        OfflineWorkingSetup.forCache(cache).start(userId);
    }

    private void saleRowsActionPerformed(ActionEvent evt) {
    }

    private void saleRowsFocusLost(FocusEvent evt) {
        JTextField tf = (JTextField) evt.getSource();
        if (tf != null) {
           tf.requestFocusInWindow();
        }
    }

    /**
     * The fields are filled before the request is sent. The entry request uses the same module
     * "USER" and form 5001 as showUser.
     */
    private void userSelectorOptionSelected(LookupField evt) {
        // The fields are loaded before the selection is checked. With an empty selection,
        // loadUserFields already fails on the missing user.
        loadUserFields();
        if (userSelector.getSelectedText().length() != 0) {
            // The same lookup already succeeded inside loadUserFields, so the user is non-null by
            // this point.
            PendingRequest user = usersByName.get(userSelector.getSelectedText());
            ItemEntry entry = new ItemEntry();
            entry.setModule("USER");
            entry.setFormId(5001);
            entry.setKey(userSelector.getSelectedText());
            entry.setUserId(user.getUserId());
            cache.sendRequest(entry);
            return;
        }
        MessageDialogs.showInfo(this, "Please select User");
    }


    private JButton closeButton;
    private JButton copyToButton;
    private JButton offlineWorkingButton;
    private JButton submitButton;
    private JCheckBox canRemoveFlag;
    private JCheckBox creditSettlement;
    private JCheckBox deleteProductionEntry;
    /**
     * Package-private, unlike most component fields, so other classes in this package can reach
     * this box.
     */
    JCheckBox canFlag;
    private JCheckBox hidePurRate;
    private JCheckBox modifyJobRateMaster;
    private JCheckBox modifyJobRate;
    private JCheckBox modifyTax1;
    private JCheckBox modifyTax2;
    private JCheckBox printCheque;
    private JCheckBox purchaseRateAdjustment;
    private JCheckBox purchaseModify;
    private JCheckBox purOrderRateAdjustment;
    private JCheckBox reportPrinting;
    private JCheckBox saveOptions;
    private JCheckBox unAcceptedSaleModify;
    private JCheckBox saleOrderRateAdjustment;
    private JCheckBox rateInBatchForSale;
    private JCheckBox saleRateAdjustment;
    private JCheckBox canSendMail;
    private JCheckBox canSendSms;
    private JCheckBox showAccountBalance;
    private JCheckBox strict;
    private JCheckBox voucherPrinting;
    private JCheckBox voucherDelete;
    private JCheckBox voucherModify;
    private JCheckBox restrictMaxVoucherAmt;
    private JCheckBox showInvoiceDetails;
    private LookupField cashAccountSelector;
    private LookupField outSourceSelector;
    private LookupField printerSelector;
    /**
     * Package-private, so other classes in the package can read or set the selected login name.
     */
    LookupField userSelector;
    private LookupField financialYearSelector;
    private JEditorPane descriptionPane;
    private JLabel usersLabel;
    private JLabel cashLabel;
    private JLabel outSourceLabel;
    private JLabel discountLabel;
    private JLabel reportDaysLabel;
    private JLabel shelfLabel;
    private JLabel ledgerGroupLabel;
    private JLabel departmentLabel;
    private JLabel floorLabel;
    private JLabel entryDaysLabel;
    private JLabel flagsLabel;
    private JLabel accountHintLabel;
    private JLabel idleTimeLabel;
    private JLabel accountLabel;
    private JLabel terminationTimeLabel;
    private JLabel saleRowsLabel;
    private JLabel purchaseBookLabel;
    private JLabel saleBookLabel;
    private JLabel financialYearLabel;
    private JPanel userSettingsPanel;
    private JPanel permissionsPanel;
    private JScrollPane descriptionScroll;
    /**
     * Declared as JTextField but always assigned an AutoCompleteField in initComponents. That is
     * what lets the casts in populateLists succeed. The same holds for the other list fields.
     */
    private JTextField cashAccountList;
    private JTextField entryDays;
    private JTextField departmentList;
    private JTextField discountLimit;
    /**
     * Package-private, like the two book fields below. canFlagActionPerformed rewrites this
     * field's text whenever the Can Flag box changes.
     */
    JTextField flagsList;
    private JTextField floorList;
    private JTextField idleTime;
    private JTextField ledgerGroupList;
    JTextField purchaseBookList;
    private JTextField reportDays;
    JTextField saleBookList;
    private JTextField saleRows;
    private JTextField shelfList;
    private JTextField terminationTime;

}
