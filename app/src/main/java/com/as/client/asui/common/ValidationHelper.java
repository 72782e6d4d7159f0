/*
 * Checks client-side records before they are sent on: ledgers, contact and admission data, items,
 * sales and purchase invoices with their lines, orders and journal voucher tags. It also requests
 * default item groups, ledgers and item attributes when the local cache lacks them. Each check
 * runs in a fixed order, stops at the first failure, shows a message through
 * MessageDialogs.showError for most of them, and returns false; passing returns true. Many checks
 * also fill defaults or rewrite fields on the object passed in, and those changes stay even when a
 * later check fails. All lookups go through the ClientDataCache singleton, and configurable
 * mandatory fields come from stored responses that parseIdList turns into id lists.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.Adjustment;
import com.as.common.AdjustmentItem;
import com.as.common.InvoiceLine;
import com.as.common.InvoiceLine2;
import com.as.common.OrderItem;
import com.as.common.RateLine;
import com.as.common.RegexUtil;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.TaxRule;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.JournalVoucher;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Shelf;
import com.as.common.utils.AppHelper;
import com.as.common.utils.SettingsStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * The class keeps no fields. Every method except validateText is static and reads shared state
 * from ClientDataCache, FeatureFlags and the other singletons it calls, so results depend on what
 * those caches hold at call time.
 */
public final class ValidationHelper {

    /** = FieldValidator.validate(field, kind, label) (006 process approval: name and days required). */
    public boolean validateText(javax.swing.text.JTextComponent field, String kind, String label) {
        // The result from FieldValidator is returned unchanged; this instance method adds no
        // checks of its own.
        return FieldValidator.validate(field, kind, label);
    }

    /**
     * A non-null argument comes back as the same instance, so entries added to the result also
     * appear in the caller's table. Only a null argument produces a new, unshared empty table.
     */
    public static Hashtable nonNullTable(Hashtable table) {
        if (table == null) {
            return new Hashtable();
        } else {
            return table;
        }
    }

    /**
     * Returns an empty list when no stored response exists for the key or it has no values.
     * Callers treat an empty list as "no mandatory fields configured".
     */
    public static Vector parseIdList(String msgkey) {

        // The list is created fresh on each call, so callers may add to or remove from it without
        // affecting later calls.
        Vector vLine = new Vector();
        ItemEntry fld = ClientDataCache.getInstance().getStoredResponse(msgkey);
        if (fld != null && fld.getValues() != null) {
            // Passing the string length as the split limit keeps trailing empty entries. Every
            // comma-separated token, blank or not, is trimmed and parsed into the list.
            for (String lineIds : fld.getValues().split(",", fld.getValues().length())) {
                // For a stored value of "0, 3,10" the loop yields the tokens "0", " 3" and "10",
                // trims them, and adds 0, 3 and 10 in that order, so vLine.contains(3) is then
                // true.
                vLine.add(ClientDataCache.getInstance().getMenuState().parseSignedInt(lineIds.trim()));
            }
        }
        return vLine;
    }

    /**
     * Lab test groups are created only when the company has lab enabled. A group is requested only
     * if none with that name exists, so repeated calls do not create duplicates.
     */
    public static void addLabTestGroups() {
        DropdownOptions option = DropdownOptions.getInstance();
        // With lab disabled the list stays empty and the loop below sends nothing.
        Vector<ChequeFieldMessage> headers = new Vector<ChequeFieldMessage>();
        if (ClientDataCache.getInstance().getCompanyInfo().isLabEnabled()) {
            // "Lab Tests" is listed first, so its request is submitted before the four requests
            // that name it as their parent group.
            headers.add(new ChequeFieldMessage("Lab Tests", "Finished Goods", 1L, "I", true));
            headers.add(new ChequeFieldMessage("Hematology", "Lab Tests", 1L, "I", true));
            headers.add(new ChequeFieldMessage("Serology", "Lab Tests", 1L, "I", true));
            headers.add(new ChequeFieldMessage("Hormones", "Lab Tests", 1L, "I", true));
            headers.add(new ChequeFieldMessage("X-Rays", "Lab Tests", 1L, "I", true));
        }
        for (ChequeFieldMessage header : headers) {
            // The lookup is by name only. An existing group with that name but a different parent
            // or type code is left unchanged.
            ItemGroup group = ClientDataCache.getInstance().findGroupByName(header.getName());
            if (group == null) {
                // Only the name, parent group name and type code are passed on; the id and active
                // flag given to ChequeFieldMessage are not used for the request.
                ClientDataCache.getInstance().submitRequest(ClientDataCache.getInstance().createItemGroup(
                        header.getName(), header.getGroupName(), header.getTypeCode()));
            }
        }
    }

    /**
     * Default ledgers are added only when no ledger with the same name exists. The interest ledger
     * depends on the interest setting, and entry 11 is "Super Payable" for payroll type 13 and "PF
     * Payable" otherwise.
     */
    public static void addDefaultLedgers() {
        DropdownOptions option = DropdownOptions.getInstance();
        // Each entry carries a ledger name, its parent group name, an id from 2 to 11, a type code
        // and an active flag, in the order the ChequeFieldMessage constructor takes them here.
        Vector<ChequeFieldMessage> headers = new Vector<>();
        headers.add(new ChequeFieldMessage("Forex Profit Loss Account", "Other Incomes", 2L, "B", true));
        headers.add(new ChequeFieldMessage("Production Wages Account", "Wages", 3L, "B", true));
        headers.add(new ChequeFieldMessage("Unallocated Profit & Loss", "Retained Earnings", 4L, "B", true));
        if (ClientDataCache.getInstance().getCompanyInfo().isInterestEnabled()) {
            headers.add(new ChequeFieldMessage("Interest", "Financial Costs", 5L, "L", true));
        }
        headers.add(new ChequeFieldMessage("SGST", "Statutory Liabilities", 6L, "L", true));
        headers.add(new ChequeFieldMessage("CGST", "Statutory Liabilities", 7L, "L", true));
        headers.add(new ChequeFieldMessage("IGST", "Statutory Liabilities", 8L, "L", true));
        headers.add(new ChequeFieldMessage("UTGST", "Statutory Liabilities", 9L, "L", true));
        headers.add(new ChequeFieldMessage("GST Cess", "Statutory Liabilities", 10L, "L", true));
        // Exactly one of the two id 11 entries is added, so the list never holds two entries with
        // the same id.
        if (ClientDataCache.getInstance().getCompanyInfo().getPayrollType() == 13L) {
            headers.add(new ChequeFieldMessage("Super Payable", "Statutory Liabilities", 11L, "L", true));
        } else {
            headers.add(new ChequeFieldMessage("PF Payable", "Statutory Liabilities", 11L, "L", true));
        }

        for (ChequeFieldMessage header : headers) {
            String groupName = header.getName();
            String parent = header.getGroupName();
            long groupId = header.getId();
            String code = header.getTypeCode();
            boolean main = header.isActive();
            // The check is by ledger name alone, so a ledger with the same name under any group
            // blocks the request.
            LedgerAccount s = ClientDataCache.getInstance().findLedgerByName(groupName);
            if (s == null) {
                // The header's id goes in as the fourth argument and its active flag as the last,
                // alongside name, parent group name and type code.
                ServerRequests.getInstance().addGroupIfMissing(groupName, parent, code, groupId, main);
            }
        }
    }

    /**
     * Requests each missing item attribute under feature flag 25. It always returns true, whatever
     * was submitted.
     */
    public static boolean addItemAttributes(boolean dropDownRequest) {
        // With flag 25 off nothing is submitted, and the method still reports true.
        if (FeatureFlags.isEnabled(25)) {
            String[] attibutes = {"Length", "LengthA", "Breadth", "BreadthA", "Pcs", "Rate"};
            DropdownOptions option = DropdownOptions.getInstance();
            // Membership is an exact, case-sensitive String match against the company module
            // names, so "length" would not count as "Length".
            ArrayList<String> keys = option.getCompanyModuleNames();
            for (String attribute : attibutes) {
                if (!keys.contains(attribute)) {
                    // Each missing attribute becomes its own request with id 0 and no group name.
                    // It is activated and keyed ADD_ITEM_ATTRIB under module FIN before
                    // submission.
                    ChequeFieldMessage key = new ChequeFieldMessage(attribute, null, 0L);
                    key.setActive(true);
                    key.setMsgKey("ADD_ITEM_ATTRIB");
                    key.setModuleName("FIN");
                    ClientDataCache.getInstance().submitRequest(key);

                }
            }
        }
        return true;
    }

    /**
     * An id counts as present only when the item map holds a non-null value for it. hasType and
     * hasStyle below do the same against the line-type and style maps, and all three are the first
     * row checks in each line validation here.
     */
    public static boolean hasItem(long id) {
        Object obj = ClientDataCache.getInstance().getItemsById().get(id);
        if (obj != null) {
            return true;
        }
        return false;
    }

    /**
     * Type ids are looked up in the lines map, not in a separate type map.
     */
    public static boolean hasType(long id) {
        Object obj = ClientDataCache.getInstance().getLinesById().get(id);
        if (obj != null) {
            return true;
        }
        return false;
    }

    /**
     * Style ids are looked up in the styles map.
     */
    public static boolean hasStyle(long id) {
        Object obj = ClientDataCache.getInstance().getStylesById().get(id);
        if (obj != null) {
            return true;
        }
        return false;
    }

    /**
     * The checks run top to bottom and stop at the first failure. Only the checks inside the try
     * block are guarded; an exception before it, such as one from a null address or a
     * non-ContactPerson contact, reaches the caller. Passing skip as true bypasses only the GSTIN
     * format check, and every other rule still applies.
     */
    public static boolean validateLedger(LedgerAccount ledger, boolean skip) {

        // A null or empty name is rejected before anything else, so a ledger with several gaps
        // always reports the name first.
        if (ledger.getName() == null || ledger.getName().length() == 0) {
            MessageDialogs.showError(null, "Name Not Specified.");
            return false;
        }
        if (ledger.getCreationDate() == null) {
            MessageDialogs.showError(null, "Creation Date Not Specified.");
            return false;
        }
        // A birth date is required for every account type except "A". A null account type skips
        // this check and is caught by the next one.
        if (ledger.getAcType() != null && !ledger.getAcType().equalsIgnoreCase("A") && ledger.getBirthDate() == null) {
            MessageDialogs.showError(null, "Birth Date Not Specified.");
            return false;
        }
        if (ledger.getAcType() == null || ledger.getAcType().length() == 0) {
            MessageDialogs.showError(null, "AC Type Not Specified.");
            return false;
        }
        // Only null is rejected; a zero opening balance passes.
        if (ledger.getOpeningBalance() == null) {
            MessageDialogs.showError(null, "Opening Balance Not Specified.");
            return false;
        }
        // The address must be non-null here. A positive state id must resolve in the secondary
        // state cache, and zero or negative means no state is attached.
        long stateId = ledger.getAddress().getStateId();
        if (stateId > 0) {
            Object state = ClientDataCache.getInstance().getSecondaryStateById(stateId);
            if (state == null) {
                MessageDialogs.showError(null, "Error in State Attaching. \n ID NOT FOUND " + ledger.getAddress().getStateId());
                return false;
            }
        }

        // Four separate conditions share one message: a zero group id, a zero branch id, a null
        // bank account or a zero state code each trigger "Group Info Not Specified."
        if (ledger.getGroupId() == 0 || ledger.getBranchId() == 0 || ledger.getBankAccount() == null
                || ledger.getStateCode() == 0) {
            MessageDialogs.showError(null, "Group Info Not Specified.");
            return false;
        }
        // A contact with quota 0 is defaulted to quota 1 in place, so validation also changes the
        // ledger.
        if (ledger.getContacts() != null && ledger.getContacts().size() > 0) {
            // The double cast lets the raw contact list be iterated as ContactPerson. An element
            // of another type would throw ClassCastException here, outside the try block.
            for (ContactPerson con : (Vector<ContactPerson>) (Vector) ledger.getContacts()) {
                if (con.getQuota() == 0) {
                    con.setQuota(1L);
                }
            }
        }
        // Any exception from the checks below is reported as a ledger validation error, including a
        // null tax or credit info on a ledger with a mandatory field configured.
        try {
            // A null or empty GSTIN passes without a format check, so only a GSTIN that was
            // actually entered must satisfy RegexUtil.isValidGstin.
            if (!skip && ledger.getTaxInfo() != null && ledger.getTaxInfo().getGstin() != null && !ledger.getTaxInfo().getGstin().isEmpty()) {
                if (!RegexUtil.isValidGstin(ledger.getTaxInfo().getGstin())) {
                    MessageDialogs.showError(null, "Not a Valid GST Number.");
                    return false;
                }
            }

            Vector vLine = ValidationHelper.parseIdList("Account");
            // Group 1's header rows are pushed into the cache on every validation that gets this
            // far, whether or not any mandatory field is configured. If group 1 is absent, grp is
            // null, and the resulting exception is reported through the catch below.
            ItemGroup grp = ClientDataCache.getInstance().getGroupsById().get(1L);
            ClientDataCache.getInstance().addHeaderRows(grp.getHeaderRows());
            // mandatory fields apply only to ledgers of these group codes
            if (vLine.isEmpty() || !(ClientDataCache.getInstance().hasMatchingCode(ledger.getGroupId(), 11L)
                    || ClientDataCache.getInstance().hasMatchingCode(ledger.getGroupId(), 70L)
                    || ClientDataCache.getInstance().hasMatchingCode(ledger.getGroupId(), 82L)
                    || ClientDataCache.getInstance().hasMatchingCode(ledger.getGroupId(), 7L))) {
                return true;
            }
            // Each id in the parsed "Account" list makes one field mandatory. The lookups use
            // boxed Integers, matching the int values parseIdList stores.
            if (vLine.contains(0)) {
                if (ledger.getAddressLine() == null
                        || ledger.getAddressLine().isEmpty()) {
                    MessageDialogs.showError(null,
                            "Specify Address");
                    return false;
                }
            }
            if (vLine.contains(33)) {
                if (ledger.getLedgerComment() == null
                        || ledger.getLedgerComment().isEmpty()) {
                    MessageDialogs.showError(null,
                            "Specify Ledger Comment");
                    return false;
                }
            }
            if (vLine.contains(9)) {
                // A null credit info object throws here and is reported by the catch. A limit of
                // exactly zero also fails.
                if (ledger.getCreditInfo().getCreditLimit() == null
                        || ledger.getCreditInfo().getCreditLimit().compareTo(BigDecimal.ZERO) <= 0) {
                    MessageDialogs.showError(null,
                            "Specify Credit Limit");
                    return false;
                }
            }
            if (vLine.contains(10)) {
                if (ledger.getAddress().getMobileNo() == null
                        || ledger.getAddress().getMobileNo().isEmpty()) {
                    MessageDialogs.showError(null,
                            "Specify Mobile No.");
                    return false;
                }
            }
            if (vLine.contains(11)) {
                if (ledger.getContactNo() == null
                        || ledger.getContactNo().isEmpty()) {
                    MessageDialogs.showError(null,
                            "Specify Contact No.");
                    return false;
                }
            }
            if (vLine.contains(1)) {
                // A non-zero city id on the address or non-empty city text on the ledger satisfies
                // this check. It fails only when both are missing.
                if (ledger.getAddress().getCityId() == 0
                        && (ledger.getCity() == null || ledger.getCity().isEmpty())) {
                    MessageDialogs.showError(null, "Specify City");
                    return false;
                }
            }
            if (vLine.contains(2)) {
                // This reads the ledger's own state id, not the address state id checked above, so
                // the two are validated separately.
                if (ledger.getStateId() == 0) {
                    MessageDialogs.showError(null, "Specify State");
                    return false;
                }
            }

            if (vLine.contains(3)) {
                if (ledger.getEmail() == null
                        || ledger.getEmail().isEmpty()) {
                    MessageDialogs.showError(null, "Specify Email");
                    return false;
                }
            }
            if (vLine.contains(4)) {
                if (ledger.getAgentId() == 0) {
                    MessageDialogs.showError(null, "Specify Agent");
                    return false;
                }
            }
            if (vLine.contains(8)) {
                // Only null fails. An empty sale tax number passes, unlike the tax numbers below,
                // which also reject empty strings.
                if (ledger.getTaxInfo().getSaleTaxNo() == null) {
                    MessageDialogs.showError(null, "Sale Tax No. Field Can not Empty");
                    return false;
                }
            }

            if (vLine.contains(6)) {
                if (ledger.getTaxInfo().getTanNo() == null
                        || ledger.getTaxInfo().getTanNo().isEmpty()) {

                    MessageDialogs.showError(null, "Tan Invoice Tax No. Field Can not Empty");
                    return false;
                }
            }
            if (vLine.contains(7)) {
                if (ledger.getTaxInfo().getServiceTaxNo() == null
                        || ledger.getTaxInfo().getServiceTaxNo().isEmpty()) {
                    MessageDialogs.showError(null, "Service Tax No. Field Can not Empty");
                    return false;
                }
            }
            if (vLine.contains(5)) {
                if (ledger.getTaxInfo().getPanNo() == null
                        || ledger.getTaxInfo().getPanNo().isEmpty()) {
                    MessageDialogs.showError(null, "PAn No.  Can not Empty");
                    return false;
                }
            }
            if (vLine.contains(47)) {
                if (ledger.getMarka() == null
                        || ledger.getMarka().isEmpty()) {

                    MessageDialogs.showError(null, "P Marka  Mandatory.");
                    return false;
                }
            }
        } catch (Exception e) {
            // The message appends the exception's toString, so the user sees its class name and
            // message.
            MessageDialogs.showError(null, "Ledger Validation Error: " + e);
            return false;
        }
        return true;
    }

    /**
     * Unlike validateLedger, this list applies to every contact with no group filter. An empty
     * "Personal_Data" list returns true without any check.
     */
    public static boolean validatePersonalData(ContactPerson person) {
        Vector vLine = ValidationHelper.parseIdList("Personal_Data");
        if (!vLine.isEmpty()) {
            if (vLine.contains(1)) {
                if (person.getCity() == null
                        || person.getCity().isEmpty()) {
                    MessageDialogs.showError(null, "Specify City");
                    return false;
                }
            }
            if (vLine.contains(35)) {
                if (person.getName() == null
                        || person.getName().isEmpty()) {
                    MessageDialogs.showError(null, "Patient Name is not Entered ");
                    return false;
                }
            }
            if (vLine.contains(3)) {
                if (person.getEmail() == null
                        || person.getEmail().isEmpty()) {
                    MessageDialogs.showError(null, "E-Mail is not Entered ");
                    return false;
                }
            }
            if (vLine.contains(40)) {
                if (person.getFatherName() == null
                        || person.getFatherName().isEmpty()) {
                    MessageDialogs.showError(null, "Father Name is not Entered ");
                    return false;
                }
            }
            if (vLine.contains(41)) {
                if (person.getMotherName() == null
                        || person.getMotherName().isEmpty()) {
                    MessageDialogs.showError(null, "Mother Name is not Entered ");
                    return false;
                }
            }
            if (vLine.contains(0)) {
                if (person.getAddress() == null
                        || person.getAddress().isEmpty()) {
                    MessageDialogs.showError(null, "Address is not Entered ");
                    return false;
                }
            }
            if (vLine.contains(37)) {
                // Any value of zero or above passes; only a negative marital status counts as not
                // entered.
                if (person.getMaritalStatus() < 0) {
                    MessageDialogs.showError(null, "Marital Status not Entered ");
                    return false;
                }
            }
            if (vLine.contains(10)) {
                if (person.getMobileNo() == null
                        || person.getMobileNo().isEmpty()) {
                    MessageDialogs.showError(null, "Mobile Number not Entered ");
                    return false;
                }
            }
            if (vLine.contains(11)) {
                if (person.getContactNo() == null
                        || person.getContactNo().isEmpty()) {
                    MessageDialogs.showError(null, "Contact Number not Entered ");
                    return false;
                }
            }
            if (vLine.contains(36)) {
                if (person.getUid() == null
                        || person.getUid().isEmpty()) {
                    MessageDialogs.showError(null, "UID not Entered ");
                    return false;
                }
            }
            if (vLine.contains(38)) {
                if (person.getGender() == null
                        || person.getGender().isEmpty()) {
                    MessageDialogs.showError(null, "Gender not Specified ");
                    return false;
                }
            }
            if (vLine.contains(44)) {
                if (person.getPincode() == null
                        || person.getPincode().isEmpty()) {
                    MessageDialogs.showError(null, "Pincode not Entered ");
                    return false;
                }
            }
            // With an unknown date of birth the age check is skipped. Otherwise the whole years up
            // to today must be at least 1, so a birth date under a year ago fails.
            if (vLine.contains(43)) {
                if (!person.isDobUnknown()) {
                    int age = AppHelper.yearsBetween(person.getDateOfBirth(), new Date());
                    if (age <= 0) {
                        MessageDialogs.showError(null, "Age not Entered ");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks stop at the first failure, but two steps rewrite the item. The sale rate is replaced
     * early, so that change survives a later failure. The stock-line reset at the end happens only
     * once everything else has passed.
     */
    public static boolean validateItem(Item item) {
        if (item.getName() == null || item.getName().length() == 0) {
            MessageDialogs.showError(null, "Name Not Specified.");
            return false;
        }
        if (item.getUnitId() == 0) {
            MessageDialogs.showError(null, "Unit Not Specified.");
            return false;
        }
        if (item.getCreationDate() == null) {
            MessageDialogs.showError(null, "Creation Date Not Specified.");
            return false;
        }
        // An item created after the financial year start cannot carry a positive opening value.
        // A negative compareTo is how Date reports "start is earlier".
        if (ClientDataCache.getInstance().getFinancialYear().getStartDate().compareTo(
                item.getCreationDate()) < 0
                && (ValueFormatter.nonNullAmount(item.getOpeningQty()).doubleValue() > 0)) {
            // Example: for an item created a month after the financial year starts, an opening
            // quantity of 5 is rejected, while an opening quantity of 0 passes.
            MessageDialogs.showError(null, "Opening stock can not be Specified.");
            return false;
        }
        if (item.getGroupId() == 0) {
            MessageDialogs.showError(null, "Item Group Not Specified.");
            return false;
        }
        // A missing or non-positive sale rate falls back to the cost rate, with no error.
        if (item.getSaleRate() == null || item.getSaleRate().compareTo(BigDecimal.ZERO) <= 0) {
            // If the cost rate is also null, the sale rate becomes null, and no later check here
            // rejects it.
            item.setSaleRate(item.getCostRate());
        }
        //opening
        if (item.getOpeningQty() != null && item.getOpeningQty().compareTo(BigDecimal.ZERO) == 1
                && (item.getOpeningRate() == null || item.getOpeningRate().compareTo(BigDecimal.ZERO) != 1)) {
            MessageDialogs.showError(null, "Rate for Opening Quantity not specified.");
            return false;
        }
        // A positive alternate quantity needs both a positive opening quantity and a positive
        // opening rate. For example, an alternate quantity of 2 with an opening quantity of 0
        // fails with "Opening Quantity not specified."
        if (item.getOpeningAltQty() != null && item.getOpeningAltQty().compareTo(BigDecimal.ZERO) == 1 && (item.getOpeningQty() == null
                || item.getOpeningQty().compareTo(BigDecimal.ZERO) != 1 || item.getOpeningRate() == null || item.getOpeningRate().compareTo(BigDecimal.ZERO) != 1)) {
            MessageDialogs.showError(null, "Opening Quantity not specified.");
            return false;
        }
        // Input and stock types must be exactly one character; which characters are allowed is not
        // checked here.
        if (item.getInputType() == null || item.getInputType().length() > 1 || item.getInputType().length() == 0) {
            MessageDialogs.showError(null, "Input Type Only M/A");
            return false;
        }
        if (item.getStockType() == null || item.getStockType().length() > 1 || item.getStockType().length() == 0) {
            MessageDialogs.showError(null, "I Type Only M/T");
            return false;
        }
        // Unit 21 items skip stock information. For other items, lines with no or non-positive
        // quantity take their opening balance as closing balance.
        if (item.getUnitId() != 21L) {
            if (item.getStockInfo() == null) {
                MessageDialogs.showError(null, "Stock Information not specified.");

                return false;
            }
            // Lines with a positive quantity keep their closing balance as it is.
            for (RateLine rateItem : (Vector<RateLine>) (Vector) item.getStockInfo()) {
                if (rateItem.getQuantity() == null || rateItem.getQuantity().compareTo(BigDecimal.ZERO) <= 0) {
                    rateItem.setClosingBalance(rateItem.getOpeningBalance());
                }
            }
        }
        return true;
    }

    //for sale and Service bill
    public static boolean validateSalesInvoice(Invoice invoice) {
        // A book id of 0 is rejected before any field on the invoice is changed.
        if (invoice.getBookId() == 0) {
            MessageDialogs.showError(null, "Sales Book/Register Not Specified.");
            return false;
        }
        // When the company is not domestic-only, currency and exchange rate are taken from the
        // open sales component before any other check, so they are set even if validation fails
        // later.
        if (!ClientDataCache.getInstance().getCompanyInfo().isDomesticOnly()) {
            invoice.setCurrencyId(SalesTopComponent.findInstance().getExportCurrency());
            invoice.setExchangeRate(SalesTopComponent.findInstance().getExchangeRate());
        }
        //checking credit days
        if (!validateCreditDays(invoice.getCreditDays()
                + "")) {
            return false;
        }
        // The ledger is looked up once here and reused by later checks, though the group-code step
        // looks it up again by the same id.
        LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(invoice.getLedgerId());
        if (ledger == null) {
            MessageDialogs.showError(null, "Ledger Not Specified.");
            return false;
        }

        if (FeatureFlags.isEnabled(15)) {
            // Under flag 15, restricted ledgers may modify invoices only within 2 days of the
            // modify date and may not enter back-dated invoices.
            if (ledger.getRestrictFlag() > 0 && invoice.isModifyRequest()
                    && ClientDataCache.getInstance().daysBetween(invoice.getModifyDate(),
                            ValueFormatter.copyAsSqlDate(new Date())) > 2L) {
                MessageDialogs.showError(null, "Modify period more than 2 Days not allowed for this Account.");
                return false;
            }
            // compareTo == -1 means the invoice date falls before AppHelper.today(); a date of
            // today or later passes.
            if (ledger.getRestrictFlag() > 0 && ValueFormatter.copyAsSqlDate(invoice.getInvoiceDate()).compareTo(AppHelper.today()) == -1) {
                MessageDialogs.showError(null, "Back date entry not allowed for this Account.");
                return false;
            }
        }
        Hashtable table;
        // Overdue balance checks run only for ledgers that have credit days enabled and set above
        // zero. The table comes from the open sales component and may hold entries for several
        // ledgers, but only the entry for this invoice's ledger is checked.
        if (ledger.isCreditDaysEnabled() && ledger.getCreditDays() > 0) {
            table = SalesTopComponent.findInstance().ledCreaditDaysCheck();
            if (table != null) {
                for (Map.Entry<Long, InvoiceLine2> entry : ((Map<java.lang.Long, com.as.common.InvoiceLine2>) table).entrySet()) {
                    if (invoice.getLedgerId() == entry.getKey()) {
                        if (!BillCalculator.getInstance().checkOverdueBalance(ledger, entry.getValue())) {
                            return false;
                        }
                    }
                }
            }
        }
        if (invoice.getEwayBill() != null && invoice.getTaxInfo().getEwayBillNo() != null) {
            // Any answer other than 0 from the confirm dialog cancels the save.
            int yes = MessageDialogs.confirmPrint(null, "E-way Bill is Generated againt this Invoice.  \n Do you want to modify ?", "Confirm");
            if (yes != 0) {
                return false;
            }
        }
        // The invoice's tax-inclusive flag is always overwritten with the company setting,
        // whatever it held before.
        if (ClientDataCache.getInstance().getCompanyInfo().getSettings().isTaxInclusive()) {
            invoice.setTaxInclusive(true);
        } else {
            invoice.setTaxInclusive(false);
        }
        // For an account BillCalculator reports as in use, both a currency-info object and an
        // export rate that compareAmounts does not report as 0 against null are required. Either
        // gap gives the same message.
        if (BillCalculator.isAccountInUse(ledger.getId())) {
            if (invoice.getCurrencyInfo() == null) {
                MessageDialogs.showError(null, "Export Currency/Rate Not Specified.");
                return false;
            }
            if (ClientDataCache.getInstance().compareAmounts(invoice.getExportRate(), null)
                    == 0) {
                MessageDialogs.showError(null, "Export Currency/Rate Not Specified.");
                return false;
            }
        }
        if (ledger.isAgentRequired() && invoice.getAgentId() == 0) {
            MessageDialogs.showError(null, "Agent Not Specified.");
            return false;
        }
        if (invoice.getPanelType() == 0) {
            MessageDialogs.showError(null, "Panel Not Specified.");
            return false;
        }
        // A null sub-total is set to zero before the zero-amount check below reads it, so it takes
        // the same path as a sub-total of zero.
        if (invoice.getSubTotal() == null) {
            invoice.setSubTotal(BigDecimal.ZERO);
        }
        // Only null or exactly zero fails. A negative total passes this check and is left to the
        // line-sum comparison further down.
        if (invoice.getTotal() == null || invoice.getTotal().doubleValue() == 0) {
            MessageDialogs.showError(null, "Sale Amount Not Specified.");
            return false;
        }
        // A zero or null Tax-1 is set to BigDecimal.ZERO. A non-zero Tax-1 needs a Tax-1 id, but
        // only when AppHelper reports tax as enabled. Tax-2 follows the same rule below.
        if (invoice.getTax1() == null || invoice.getTax1().doubleValue() == 0) {
            invoice.setTax1(BigDecimal.ZERO);
        } else if (invoice.getTax1Id() == 0 && AppHelper.isTaxEnabled()) {
            MessageDialogs.showError(null, "Tax-1 Not Specified.");
            return false;
        }
        // The tax rate is overwritten with the company default on every call, so the null check
        // below only catches a null default.
        invoice.setTaxRate(ClientDataCache.getInstance().getCompanyInfo().getSettings().getDefaultTaxRate());
        if (invoice.getTax2() == null || invoice.getTax2().doubleValue() == 0) {
            invoice.setTax2(BigDecimal.ZERO);
        } else if (invoice.getTax2Id() == 0 && AppHelper.isTaxEnabled()) {
            MessageDialogs.showError(null, "Tax-2 Not Specified.");
            return false;
        }
        if (invoice.getTaxRate() == null) {
            invoice.setTaxRate(BigDecimal.ZERO);
        }
        // A zero sub-total, as compareAmounts reports it against null, is accepted only if the
        // invoice amount is present and positive; a non-zero sub-total skips this check.
        if (ClientDataCache.getInstance().compareAmounts(invoice.getSubTotal(), null) 
                == 0) {
            // Example: a sub-total of 0 with an amount of 250 passes. With an amount of 0, a
            // negative amount or null, it fails.
            if (invoice.getAmount() == null) {
                MessageDialogs.showError(null, "Zero Amount Invoices not Allowed.");
                return false;
            } else if (ClientDataCache.getInstance().compareAmounts(invoice.getAmount(), BigDecimal.ZERO) <= 0) {
                MessageDialogs.showError(null, "Zero Amount Invoices not Allowed.");
                return false;
            }
        }
        // For group code 12 ledgers a missing flag defaults to "Y". For other ledgers only "A"
        // survives, the tax code is cleared, and the customer id is cleared unless the panel is
        // 11.
        if (ClientDataCache.getInstance().hasMatchingCode(
                ClientDataCache.getInstance().getLedgerAccountsById()
                .get(invoice.getLedgerId()).getGroupId(), 12L)) {
            // Group code 12 ledgers keep any flag already set. Only a null flag becomes "Y", which
            // skips the missing-GSTIN prompt further down.
            if (invoice.getFlag() == null) {
                invoice.setFlag("Y");
            }
        } else {
            if (invoice.getFlag() != null && invoice.getFlag().equals("A")) {
                invoice.setFlag("A");
            } else {
                invoice.setFlag(null);
            }
            invoice.setTaxCode(null);
            if (invoice.getPanelType() != 11) {
                invoice.setCustomerId(0);
            }

        }

        // When an invoice is modified on the same ledger, the credit check nets off the previous
        // amount. A changed ledger is checked on the full amount.
        if (invoice.isModifyRequest()) {
            if (invoice.getPreviousLedgerId() == invoice.getLedgerId()) {
                // On a modify with the same ledger, both the new amount and the previous amount go
                // to isWithinCreditLimit. An invoice that is not a modify request gets no
                // credit-limit check in this method.
                if (!BillCalculator.isWithinCreditLimit(invoice.getLedgerId(), invoice.getAmount(), invoice.getPreviousAmount())) {
                    return false;
                }
            } else if (!BillCalculator.checkCreditLimit(invoice.getLedgerId(), invoice.getAmount(), false).isWithinLimit()) {
                return false;
            }
        }
        // No message is shown in this method when the date is rejected.
        if (!ClientDataCache.getInstance().getMenuState().isValidTransactionDate(invoice.getInvoiceDate())) {
            return false;
        }
        if (invoice.getItems() == null || invoice.getItems().isEmpty()) {
            MessageDialogs.showError(null, "Data Not Specified.");
            return false;
        }
       
        boolean itemTaxFree = false;
        BigDecimal taxSum = BigDecimal.ZERO;
        // i counts rows for messages only; it does not index into the item list.
        int i = 1;
        for (SaleItem line : (Vector<SaleItem>) (Vector) invoice.getItems()) {
            // Only order type "P" is copied onto the lines. Any other order type leaves each
            // line's own order type as it was.
            if (invoice.getOrderType() != null && invoice.getOrderType().equals("P")) {
                line.setOrderType(invoice.getOrderType());
            }
            BigDecimal lineSum = line.getAmount();
        
            // Each line amount is rounded by AdcNumberFormatter before it is added, so the sum
            // compared against the invoice total is a sum of rounded amounts rather than the
            // rounded raw sum.
            taxSum = taxSum.add(AdcNumberFormatter.getDefault().setAmount(lineSum));
            // The row number starts at 1 and increases only after a line passes, so error messages
            // name the failing row by its 1-based position.
            if (!checkInvoiceLine(line, invoice.getPanelType(), invoice.getLedgerId(), i)) {
                return false;
            }
            i++;

            // This is set once any line's print type or direct print type is among the configured
            // tax rates. It turns on the tax-ledger and GST steps below.
            if (!itemTaxFree && (TaxCalculator.getInstance().containsTaxRate(line.getPrintTypeId()) || TaxCalculator.getInstance().containsTaxRate(line.getDirectPrintTypeId()))) {
                itemTaxFree = true;
            }
        }
        // The invoice is accepted only when the summed line amounts are non-zero and equal to the
        // invoice total. Every path that falls out of this block, including a zero sum, ends at
        // the mismatch error below.
        if (ClientDataCache.getInstance().compareAmounts(taxSum, BigDecimal.ZERO) != 0) {
            // Example: if the formatter rounds to two places and two lines have amounts 100.004
            // and 50.004, taxSum is 100.00 + 50.00 = 150.00. An invoice total of 150.00 then
            // matches, while 150.01 ends at the mismatch message.
            if (ClientDataCache.getInstance().compareAmounts(taxSum, invoice.getTotal()) == 0) {
                if (itemTaxFree) {
                    // The supply state from the invoice's tax info is passed on. A null tax ledger
                    // ends validation without a message here.
                    LedgerAccount taxLedger = TaxCalculator.getInstance().getTaxLedger(invoice.getLedgerId(), true, invoice.getTaxBaseId(), invoice.getTaxInfo().getSupplyStateId());
                    if (taxLedger == null) {
                        return false;
                    }

                    // The prompt appears only when the flag is not "Y" and the party ledger has no
                    // GSTIN; any answer other than 0 cancels the save.
                    if ((invoice.getFlag() == null || !invoice.getFlag().equals("Y"))
                            && ledger.getTaxInfo().getGstin() == null) {
                        int yes = MessageDialogs.confirmPrint(null, ledger.getName()
                                + ": GST No not defined for ledger do you want to continue.", "GST Error.");
                        if (yes != 0) {
                            return false;
                        }
                    }
                    // A rule with id 0 stops validation without a message here.
                    TaxRule rule = TaxCalculator.getInstance().computeTaxSummary(invoice.getLedgerId(), true, invoice.getTaxBaseId(), invoice.getTaxInfo().getSupplyStateId());
                    if (rule.getTaxRuleId() == 0) {
                        return false;
                    }

                    // For an inter-state rule the invoice currency id is cleared, and lines booked
                    // on the cess ledger are moved onto the resolved tax ledger. Otherwise the tax
                    // ledger id goes into the currency id field, and the ledger tax id must be
                    // set.
                    if (rule.isInterState()) {
                        invoice.setCurrencyId(0l);
                        // move lines booked on the cess ledger to the tax ledger
                        long id = TaxCalculator.getInstance().getCessLedger().getId();
                        for (SaleItem line : (Vector<SaleItem>) (Vector) invoice.getItems()) {
                            // Only tax ledger ids that are greater than zero and equal to the cess
                            // ledger id are replaced; other lines keep theirs.
                            if (line.getTaxLedgerId() > 0 && line.getTaxLedgerId() == id) {
                                line.setTaxLedgerId(taxLedger.getId());
                            }
                            if (line.getIgstId() > 0 && line.getIgstId() == id) {
                                line.setLinkedItemId(taxLedger.getId());
                            }
                        }
                    } else {
                        // A ledger tax id of 0 ends validation here, after the currency id has
                        // already been written to the invoice.
                        invoice.setCurrencyId(taxLedger.getId());
                        if (invoice.getLedgerTaxId() == 0) {
                            return false;
                        }
                    }

                    // Here the registration type of the ledger's address is used as a feature flag
                    // id. A missing supply state falls back to the home state only when the
                    // company has a state selected or is domestic-only.
                    if (FeatureFlags.isEnabled(ledger.getAddress().getRegistrationType())) {
                        // require supply state for gst
                        if (invoice.getTaxInfo().getSupplyStateId() == 0) {
                            if (ClientDataCache.getInstance().getCompanyInfo().isStateSelected()
                                    || ClientDataCache.getInstance().getCompanyInfo().isDomesticOnly()) {
                                invoice.getTaxInfo().setSupplyStateId(ClientDataCache.getInstance().getCompanyInfo().getHomeStateId());
                            } else {
                                MessageDialogs.showError(null, "Supply State Not Defined.");
                                return false;
                            }
                        }
                    }

                } else {
                    // With no line on a configured tax rate, the currency id is set to 0,
                    // replacing any value set from the sales component at the start.
                    invoice.setCurrencyId(0);
                }
                // Panel type 16 is exempt from the packs check. Every other panel needs strictly
                // positive packs on every line, and a null packs value here would throw.
                if (invoice.getPanelType() != 16) {
                    for (int j = 0; j < invoice.getItems().size(); j++) {
                        SaleItem line = (SaleItem) invoice.getItems().elementAt(j);
                        // Every line has already passed checkInvoiceLine, which replaces null
                        // packs with 1, so only zero or negative packs reach this error.
                        if (line.getPacks().compareTo(BigDecimal.ZERO) != 1) {
                            MessageDialogs.showError(null, "Packs can't be zero");
                            return false;
                        }
                    }
                }
                
                if (invoice.getAdjustments() != null && !invoice.getAdjustments().isEmpty()) {

                    // The ledger id is checked first. Negative Cr or Dr amounts are rejected,
                    // while zero amounts pass.
                    for (Adjustment property : (Vector<Adjustment>) (Vector) invoice.getAdjustments()) {
                        if (property.getLedgerId() == 0) {
                            MessageDialogs.showError(null, "Adjustment Ledger name is not exist.");
                            return false;
                        } else if (ClientDataCache.getInstance().compareAmounts(property.getCrAmount(), BigDecimal.ZERO) < 0) {
                            MessageDialogs.showError(null, "Cr Amount must be greater than zero.");
                            return false;
                        } else if (ClientDataCache.getInstance().compareAmounts(property.getDrAmount(), BigDecimal.ZERO) < 0) {
                            MessageDialogs.showError(null, "Dr Amount must be greater than zero.");
                            return false;
                        }
                    }
                }
                // Pending imported sale items are attached to the invoice once, then removed from
                // the local cache so a second validation does not attach them again.
                EntriesMessage importedItems = (EntriesMessage) ReportCache.getInstance().getValue("ImportPendingSale");
                // The import is attached only on this success path, after every other check has
                // passed. A failing validation leaves the pending items in ReportCache.
                if (importedItems != null) {
                    invoice.setImportItems(importedItems.getItems());
                    invoice.setImportRef(importedItems.getRef());
                    invoice.setMsg_key("PENDING_IMPORT");
                    ReportCache.getInstance().remove("ImportPendingSale");
                }
                return true;

            }
        }
        MessageDialogs.showError(null, "Invoice Amount mismatch with Details Amount.");
        return false;
    }

    /** = hasOpeningStock (SaleInvoicePanel6's name in the same "This item has no stock." check as SalesEntryPanel). */
    public static boolean isStockCheckExempt(long itemId) {
        return hasOpeningStock(itemId);
    }

    /**
     * The argument is compared with each adjustment item's adjustment id. The result is true only
     * when at least one item matches and every matching item's cached balance is positive.
     * Example: matches with balances 5 and 3 give true, balances 5 and 0 give false, and no match
     * at all gives false.
     */
    public static boolean hasOpeningStock(long adjDocId) {
        boolean entry = false;

        // The whole adjustment item list is scanned on each call, and the loop returns at the
        // first matching item whose balance is zero or negative.
        Vector items = ClientDataCache.getInstance().getAdjustmentItems();
        for (int i = 0; i < items.size(); i++) {
            AdjustmentItem item = (AdjustmentItem) items.elementAt(i);
            if (item.getAdjustmentId() == adjDocId) {
                entry = true;
                Item it = (Item) ClientDataCache.getInstance().getItemsById().get(item.getItemId());
                if (ClientDataCache.getInstance().compareAmounts(it.getBalance(), BigDecimal.ZERO) <= 0) {
                    return false;
                }
            }
        }
        if (entry == false) {
            return false;
        }
        return true;
    }

    public static boolean validateInvoiceLine(SaleItem line, int type, long ledgerId) {
        return checkInvoiceLine(line, type, ledgerId, 0);
    }

    /**
     * i is the row index used in messages. validateInvoiceLine passes 0, and every message
     * prints i.
     */
    private static boolean checkInvoiceLine(SaleItem line, int type, long ledgerId, int i) {

        // Once hasItem passes, the item map holds a non-null entry for the item id, which the item
        // lookups further down rely on.
        if (!hasItem(line.getItemId())) {
            MessageDialogs.showError(null, (line.getItemName() != null ? line.getItemName() : "Item entered") + " not Available  At Row No-" + i);
            return false;
        }
        if (!hasType(line.getTypeId())) {
            MessageDialogs.showError(null, "Type entered not Available  At Row No-" + i);
            return false;
        }
        if (!hasStyle(line.getStyleId())) {
            MessageDialogs.showError(null, "Style entered not Available  At Row No-" + i);
            return false;
        }
        // Available stock is the type/style-specific figure plus the item-wide figure when that
        // one is positive. Automatic-input items without a batch must cover the quantity, except
        // unit 21 items and items with opening stock.
        BigDecimal if1 = BillCalculator.getInstance().getLineCost(line.getItemId(),
                line.getTypeId(), line.getStyleId());
        // Example: a type/style figure of 4 and an item-wide figure of 3 give 7. An item-wide
        // figure of 0 or -2 leaves the total at 4.
        BigDecimal if2 = BillCalculator.getInstance().getLineCost(line.getItemId(), 0, 0);
        if (if2.doubleValue() > 0) {
            if1 = if1.add(if2);
        }
        Item item = (Item) ClientDataCache.getInstance().getItemsById().get(line.getItemId());
        LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);
        // Lines with a batch id set, or items whose input type is not "A", skip the stock
        // comparison entirely.
        if (item != null && line.getBatchId() == 0 && item.getInputType().equals("A")) {
            if (ValueFormatter.compareAmounts(if1, line.getQuantity()) < 0) {
                // A line with a batch number can still pass when its available quantity covers the
                // requested quantity.
                if (line.getBatchNo() == 0 || ValueFormatter.compareAmounts(line.getAvailableQty(), line.getQuantity()) < 0) {
                    if (item.getUnitId() != 21L && !hasOpeningStock(line.getItemId())) {
                        MessageDialogs.showError(null, "Item Stock not Available for " + item.getName() + " At Row No-" + i);
                        return false;
                    }
                }
            }
        }

        // Under flag 15, items with a positive limit flag are refused for ledgers for which
        // BillCalculator's isNonHeadOfficeItem returns true.
        if (FeatureFlags.isEnabled(15) && item.getLimitFlag() > 0) {
            if (BillCalculator.getInstance().isNonHeadOfficeItem(ledger)) {
                MessageDialogs.showError(null, "Parts Restricted for Registered Accounts only");
                return false;
            }
        }

        // Under flag 32 every line needs a batch number, whatever its item type.
        if (FeatureFlags.isEnabled(32)) {
            if (line.getBatchNo() == 0) {
                MessageDialogs.showError(null, "Invalid Stock Batch.");
                return false;
            }
        }

        // Example: a line with attributes and quantity 1 fails, while quantity 1.5 goes on to the
        // batch check.
        if (FeatureFlags.isEnabled(25)) {
            if (line.getAttributes() != null && !line.getAttributes().isEmpty()) {
                if (line.getQuantity().doubleValue() <= 1) {
                    MessageDialogs.showError(null, "Quantity Invalid.");
                    return false;
                }
                if (line.getBatchNo() == 0) {
                    MessageDialogs.showError(null, "Invalid Stock Batch.");
                    return false;
                }
            }
        }
        if (FeatureFlags.isEnabled(18)) {
            Vector attributes = line.getAttributes();
            if (attributes != null && !attributes.isEmpty()) {
                // The attributes are tagged in place so they are sent as item master attributes.
                attributes.stream().forEachOrdered(attr -> {
                    ((com.as.common.messages.ItemAttribute) attr).setMsg_key("ITEM_MASTER_ATTRIBUTES");
                });
            }
        }

        if (ClientDataCache.getInstance().getCompanyInfo().isLabEnabled()) {
            if (item != null && item.isPerishable() && (line.getBatchNo() == 0 && !ValueFormatter.textEquals(item.getItemType(), "Ser"))) {
                if (item.isPerishable()) {
                    MessageDialogs.showError(null, "Perishable Item Batch Selection Mandatory");
                } else {
                    MessageDialogs.showError(null, "Please Select Batch. First");
                }

                return false;
            }
        }
        // For type 7 a null or zero MRP is rejected; other types skip this check.
        if (type == 7) {
            if (line.getMrp() == null || line.getMrp().doubleValue() == 0) {
                MessageDialogs.showError(null, "Check MRP.");
                return false;
            }
        }
        if (ClientDataCache.getInstance().getCompanyInfo().getSettings().isCollectionBoyRequired()) {
            // The check fails only when the collection boy id is 0 and no collection type is set;
            // either one alone satisfies it.
            if (line.getCollectionBoyId() == 0 && line.getCollectionType() == null) {
                MessageDialogs.showError(null, "Please select valid Collection Boy.");
                return false;
            }
        }

        // This also rejects a negative amount, which the later non-zero check on quantity, rate
        // and amount would let through.
        if (line.getAmount().doubleValue() <= 0) {
            MessageDialogs.showError(null, "Check Amount in Table.");
            return false;
        }

        // A zero line mode becomes 1 unless the country code is 801 or batches are locked.
        if (line.getLineMode() == 0
                && ClientDataCache.getInstance().getCompanyInfo().getCountryCode()
                != 801L
                && !AppHelper.isBatchLocked()) {
            line.setLineMode(1);
        }
        // A null or non-positive tax rate on the line is rejected, and the message cites the row
        // number.
        if (line.getTaxRate() == null || line.getTaxRate().doubleValue() <= 0) {
            MessageDialogs.showError(null, "Check Taxable Amount in Table.in row no " + i);
            return false;
        }
        // The shelf's name is read from the cache only to build the message.
        if (!BillCalculator.getInstance().isStoreAllowed(line.getShelfId())) {
            MessageDialogs.showError(null, ((Shelf) ClientDataCache.getInstance().getShelvesById().get(line.getShelfId())).getName() + "-  Shelf not allowed to user.");
            return false;
        }
        // Example: amount 100, taxable value 0 and other charge -150 give -50, which fails.
        // Because the amount is already positive here, only the other two terms can push the sum
        // to zero or below.
        BigDecimal taxSum = ValueFormatter.nonNullAmount(line.getAmount()).add(ValueFormatter.nonNullAmount(line.getTaxableValue()).add(ValueFormatter.nonNullAmount(line.getOtherCharge())));

        if (taxSum.doubleValue() <= 0) {
            MessageDialogs.showError(null, "Check Total Amount in Table.");
            return false;
        }

        // The discount, packs and freight defaults are written onto the line even if a later check
        // fails. Packs default to 1, not 0.
        if (line.getDiscount() == null) {
            line.setDiscount(BigDecimal.ZERO);
        }

        if (line.getPacks() == null) {
            line.setPacks(BigDecimal.ONE);
        }
        if (line.getFreight() == null) {
            line.setFreight(BigDecimal.ZERO);
        }

        // Both request flags are recomputed from the line's print type ids on every validation, so
        // values set elsewhere are overwritten.
        line.setPrintRequest(isDirectPrintType(line.getPrintTypeId()));
        line.setDirectPrintRequest(isDirectPrintType(line.getDirectPrintTypeId()));
        TaxRate2 taxRate = ClientDataCache.getInstance().getDetailsById().get(line.getDirectPrintTypeId());

        // The line type is forced to "E" whatever it held before.
        line.setLineType("E");
        // The amount is already known to be positive here, so only a zero quantity or rate can
        // trigger this error.
        if (line.getQuantity().doubleValue() == 0 || line.getRate().doubleValue() == 0 || line.getAmount().doubleValue() == 0) {
            MessageDialogs.showError(null, "Check Qty  Rate  Amount.");
            return false;
        }
        // Price basis 4 compares against the reference rate obtained with false, and basis 5
        // against the one obtained with true. Equal rates pass, since only compareTo == -1 fails,
        // and any other price basis skips the comparison.
        if (ClientDataCache.getInstance().getCompanyInfo().getPriceBasis() == 4) {
            if (line.getRate().compareTo(BillCalculator.getInstance().getReferenceRate(line.getItemId(),
                    line.getTypeId(), line.getStyleId(), false)) == -1) {
                MessageDialogs.showError(null, "Sale Rate  Less than Pur Rate.");
                return false;
            }
        } else if (ClientDataCache.getInstance().getCompanyInfo().getPriceBasis() == 5) {
            if (line.getRate().compareTo(BillCalculator.getInstance().getReferenceRate(line.getItemId(),
                    line.getTypeId(), line.getStyleId(), true)) == -1) {
                MessageDialogs.showError(null, "Sale Rate  Less than MRP");
                return false;
            }
        }
        // quantity × rate must equal the amount after both are rounded. For example, 3 × 33.333 =
        // 99.999 matches an amount of 100.00 only if the formatter rounds both sides to the same
        // value.
        BigDecimal subAmount = line.getQuantity().multiply(line.getRate());
        double cval = AdcNumberFormatter.getDefault().setAmount(subAmount).doubleValue();
        double aval = AdcNumberFormatter.getDefault().setAmount(line.getAmount()).doubleValue();
        if (cval != aval) {
            MessageDialogs.showError(null, "Check Qty  Rate and Amount at row No." + i);
            return false;
        }

        // Special-rate lines get the special ledger as unit id and a recomputed assessable value.
        // Other lines get unit 0.
        if (TaxCalculator.getInstance().isSpecialRate(line.getDirectPrintTypeId())) {
            line.setUnitId(TaxCalculator.getInstance().getSpecialRateLedger().getId());
            BigDecimal assessedValue = BillCalculator.getInstance().calculateDiscount(ValueFormatter.nonNullAmount(ValueFormatter.nonNullAmount(line.getAmount()).add(ValueFormatter.nonNullAmount(line.getOtherCharge()))), line.getQuantity(), taxRate.getTaxCode(), false, ValueFormatter.nonNullAmount(line.getAmount()), true);
            BigDecimal sum = line.getTaxableValue().subtract(assessedValue);
            BigDecimal avalue = AdcNumberFormatter.getDefault().setAmount(sum);
            if (ValueFormatter.compareAmounts(assessedValue, line.getTaxableValue()) != 0) {
                if (ValueFormatter.compareAmounts(avalue, BigDecimal.ZERO) == 0) {
                    MessageDialogs.showError(null, "Assesable Value Error.");
                    return false;
                } else {
                    if (ValueFormatter.compareAmounts(avalue, line.getDisplayAmount()) != 0) {
                        line.setAssessableValue(AdcNumberFormatter.getDefault().setAmount(avalue));
                        line.setTaxValue(AdcNumberFormatter.getDefault().setAmount(assessedValue));
                    }
                }
            }

        } else {
            line.setUnitId(0);
            line.setAssessableValue(BigDecimal.ZERO);
        }
        // The chain accepts a line only when the linked item id equals the item id, both are
        // non-zero, and the type and style are still in the cache. Lines with collection type "P"
        // then pass without the order check.
        if (line.getUnitId() == 0 && TaxCalculator.getInstance().isSpecialRate(line.getDirectPrintTypeId())) {
            MessageDialogs.showError(null, "Check Item Unit.");
            return false;
        } else if ((line.getLinkedItemId() == 0) || (line.getItemId() == 0)) {
            MessageDialogs.showError(null, "Check Item.");
            return false;
        } else if (!(line.getLinkedItemId() == line.getItemId())) {
            MessageDialogs.showError(null, "Check Item Allocation.");
            return false;
        } else if (ClientDataCache.getInstance().getLinesById().get(line.getTypeId()) == null) {
            MessageDialogs.showError(null, "Type Not Found " + line.getTypeName());
            return false;
        } else if (ClientDataCache.getInstance().getStylesById().get(line.getStyleId()) == null) {
            MessageDialogs.showError(null, "Style Not Found " + line.getStyleName());
            return false;
        } else if (line.getCollectionType()!= null && line.getCollectionType().equals("P")) {
            return true;
        } else {
            // Lines on back-dated or restricted ledgers need an order, except for unit 21 items.
            if (item.getUnitId() != 21L && ledgerId > 0
                     && ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId) != null 
                    && (ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId).isBackDateFlag()
                    || ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId).getRestrictFlag() > 0)) {
                if (line.getOrderId() == 0) {
                    MessageDialogs.showError(null, "Cannot proceed without order.");
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Unlike validatePersonalData, these fields are always required and do not depend on a stored
     * list.
     */
    public static boolean validateAdmission(ContactPerson person) {
        if (person.getName() == null || person.getName().isEmpty()) {
            MessageDialogs.showError(null, "Name Not Specified.");
            return false;
        }
        // The uid field is what this check reports as the admission number.
        if (person.getUid() == null || person.getUid().isEmpty()) {
            MessageDialogs.showError(null, "Adm. No. Not Specified.");
            return false;
        }
        if (person.getJoiningDate() == null) {
            MessageDialogs.showError(null, "Joining Date Not Specified.");
            return false;
        }
        if (person.getDateOfBirth()== null) {
            MessageDialogs.showError(null, "DOB Not Specified.");
            return false;
        }
        // This rejects an email that lacks either "@" or ".".
        if (person.getEmail() != null && !person.getEmail().isEmpty()
                && (!person.getEmail().contains("@") || !person.getEmail().contains("."))) {
            MessageDialogs.showError(null, "Enter valid email address");
            return false;
        }
        if (person.getAddress()== null || person.getAddress().isEmpty()) {
            MessageDialogs.showError(null, "Address Not Specified.");
            return false;
        }
        if (person.getCity() == null || person.getCity().isEmpty()) {
            MessageDialogs.showError(null, "City Not Specified.");
            return false;
        }
        // Either a contact number or a mobile number is enough; the check fails only when both are
        // missing.
        if ((person.getContactNo() == null || person.getContactNo().isEmpty())
                && (person.getMobileNo() == null || person.getMobileNo().isEmpty())) {
            MessageDialogs.showError(null, "Both Mobile No. & Contact No. Not Specified.");
            return false;
        }
        if (person.getQuota() == 0) {
            MessageDialogs.showError(null, "Quota Not Specified.");
            return false;
        }
        
        {
            // The duplicate check reads the contacts held by AppCache2, not ClientDataCache.
            AppCache2 cache = AppCache2.getInstance();

            // A duplicate is the same mobile, gender and name as a cached contact. A cached
            // contact with a null gender or name would throw here.
            for (ContactPerson tableObject : (Vector<ContactPerson>) (Vector) cache.getContactPersonCollection().getValues()) {

                // A new contact with a null mobile number never matches, because a cached
                // contact's non-null mobile never equals null.
                if (tableObject.getMobileNo() != null && tableObject.getMobileNo().equals(person.getMobileNo())) {

                    if (tableObject.getGender().equals(person.getGender())
                            && tableObject.getName().equals(person.getName())) {

                        MessageDialogs.showError(null, "Data with same Mobile number already exists");
                        return false;

                    }

                }
            }
        }
        return true;
    }

    /**
     * Purchase validation applies the book's default taxes, checks the header fields, then checks
     * each line inline, setting cess, tax, pack, line-type, effective-rate, print and assessable
     * values as it goes. Tax ledger resolution follows only when some line uses a configured tax
     * rate. Changes made before a failure remain on the document.
     */
    public static boolean validatePurchaseInvoice(InvoiceDocument invoice) {
        
        if (invoice.getBookId() == 0) {
            MessageDialogs.showError(null, "Purchase Book Not Specified.");
            return false;
        }
       
        // The book's default taxes are applied before the other checks, so they are set even when
        // validation fails.
        DocumentOptions doc = (DocumentOptions) ClientDataCache.getInstance().getOrdersById().get(invoice.getBookId());
        // An unknown book id leaves the defaults untouched and raises no error.
        if (doc != null) {
            invoice.setDefaults(doc.getDefaultTaxes());
        }
        if (invoice.getInvoiceNo() == null || invoice.getInvoiceNo().isEmpty()) {
            MessageDialogs.showError(null, "Purchase Invoice Not Specified.");
            return false;
        }
        LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(invoice.getLedgerId());
        if (ledger == null) {
            MessageDialogs.showError(null, "Ledger Not Specified.");
            return false;
        } 
        if (ledger.isAgentRequired() && invoice.getAgentId() == 0) {
            MessageDialogs.showError(null, "Agent Not Specified.");
            return false;
        }
        //checking credit days
        if (!validateCreditDays(invoice.getCreditDays()
                + "")) {
            return false;
        }
        if (invoice.getPanelType() == 0) {
            MessageDialogs.showError(null, "Panel Type. Not Specified for Purchase.");
            return false;
        }

        if (invoice.getInvoiceNo() == null) {
            MessageDialogs.showError(null, "Purchase Invoice No. Not Specified.");
            return false;
        }
        // Only a null or zero amount fails here. The total is checked separately below and must be
        // positive.
        if (invoice.getAmount() == null || invoice.getAmount().doubleValue() == 0) {
            MessageDialogs.showError(null, "Purchase Amount Not Specified.");
            return false;
        }

        if (invoice.getTax1() == null) {
            invoice.setTax1(BigDecimal.ZERO);
        }
        if (invoice.getTax2() == null) {
            invoice.setTax2(BigDecimal.ZERO);
        }
        if (invoice.getTotal() == null) {
            MessageDialogs.showError(null, "Zero Amount Invoices not Allowed.");
            return false;
        } else if (ClientDataCache.getInstance().compareAmounts(invoice.getTotal(), BigDecimal.ZERO) <= 0) {
            MessageDialogs.showError(null, "Zero Amount Invoices not Allowed.");
            return false;
        }
        // Unlike the sales path, a modified purchase is checked on its full total, with no netting
        // of a previous amount.
        if (invoice.isModifyRequest()) {
            if (!BillCalculator.checkCreditLimit(invoice.getLedgerId(), invoice.getTotal(), false).isWithinLimit()) {
                return false;
            }
        }
        // For purchase, non-group-12 ledgers have the customer id cleared unless the panel is 11,
        // as for a sale; the ledger id stays the supplier the tax block below reads.
        if (ClientDataCache.getInstance().hasMatchingCode(
                ClientDataCache.getInstance().getLedgerAccountsById()
                .get(invoice.getLedgerId()).getGroupId(), 12L)) {
            if (invoice.getFlag() == null) {
                invoice.setFlag("Y");
            }
            // With an agent set, the supplier name is copied from the agent's ledger, or cleared
            // if no ledger has that id. An agent id of 0 leaves the supplier name as it was.
            if (invoice.getAgentId() > 0) {
                LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsById().get(invoice.getAgentId());
                if (account != null) {
                    invoice.setSupplierName(account.getName());
                } else {
                    invoice.setSupplierName(null);
                }
            }
        } else {
            if (invoice.getFlag() != null && invoice.getFlag().equals("A")) {
                invoice.setFlag("A");
            } else {
                invoice.setFlag(null);
            }
            invoice.setTaxCode(null);
            if (invoice.getPanelType() != 11) {
                invoice.setCustomerId(0);
            }

        }
        if (!ClientDataCache.getInstance().getMenuState().isValidTransactionDate(invoice.getDate())) {
            return false;
        }
        if (invoice.getItems() == null || invoice.getItems().isEmpty()) {
            MessageDialogs.showError(null, "Data Not Specified.");
            return false;
        }
        
        boolean itemTaxFree = false;
    
        for (int i = 0; i < invoice.getItems().size(); i++) {
            InvoiceLine line = (InvoiceLine) invoice.getItems().elementAt(i);

            // error stays true while the line passes, and any failing check sets it to false; the
            // flag is tested once after all checks on the line.
            boolean error = true;
            // Row numbers are 1-based, so the first line reports row 1.
            int row = i + 1;
            if (!hasItem(line.getItemId())) {
                MessageDialogs.showError(null, (line.getItemName() != null ? line.getItemName()
                        : "Item entered") + " not Available  At Row No-" + row);
                error = false;
            } else if (!hasType(line.getTypeId())) {
                MessageDialogs.showError(null, "Type entered not Available  At Row No-" + row);
                error = false;
            } else if (!hasStyle(line.getStyleId())) {
                MessageDialogs.showError(null, "Style entered not Available  At Row No-" + row);
                error = false;
            } else {
             
                if (line.getUnitId() == 0) {
                    MessageDialogs.showError(null, "Measuring unit not defined");
                    error = false;
                } else {
                  
                     // Null cess and tax amounts become zero before the shelf check, so they are
                     // set even on lines that fail later.
                     if(line.getCessAmount() == null)
                    {
                        line.setCessAmount(BigDecimal.ZERO);
                    }
                      if(line.getTaxAmount() == null)
                    {
                        line.setTaxAmount(BigDecimal.ZERO);
                    }
                    // A line on a shelf the user may not use goes to the else branch at the end,
                    // which reads the shelf name only for the message.
                    if (BillCalculator.getInstance().isStoreAllowed(line.getShelfId())) {
                        // A pack count of 0 defaults to 1, and negative counts are rejected.
                        if (line.getPackCount() == 0) {
                            line.setPackCount(1);
                        } else if (line.getPackCount() < 1) {
                            MessageDialogs.showError(null, "Packs can't be less than zero");
                            return false;
                        }
                        // A null line type becomes "E". Unlike sales lines, a line type that is
                        // already set is kept.
                        if (line.getLineType() == null) {
                            line.setLineType("E");
                        }
                        // More than 10 attributes on a line is rejected.
                        if (line.getAttributes() != null && line.getAttributes().size() > 10) {
                            MessageDialogs.showError(null, "Check Attribute Allocations (size: " + line.getAttributes().size() + ")");
                            error = false;
                        } else if (line.getQuantity().doubleValue() == 0 || line.getRate().doubleValue() == 0 || line.getAmount().doubleValue() == 0) {
                            MessageDialogs.showError(null, "Check Qty  Rate  Amount");
                            error = false;
                           
                        } else {

                            // A missing effective rate takes the rate under voucher rate mode 4
                            // and the quantity otherwise.
                            if (line.getEffectiveRate() == null || line.getEffectiveRate().doubleValue() == 0) {
                                // Example: with voucher rate mode 4 and a rate of 12.50, the
                                // effective rate becomes 12.50. In any other mode, a quantity of 8
                                // becomes an effective rate of 8.
                                if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getVoucherRateMode() == 4) {
                                    line.setEffectiveRate(line.getRate());
                                } else {
                                    line.setEffectiveRate(line.getQuantity());
                                }
                            }
                            // As for sales lines, the print and direct print request flags are
                            // recomputed from whether the tax type is 13 or 14.
                            line.setPrintRequest(isDirectPrintType(line.getPrintTypeId()));
                            line.setDirectPrintRequest(isDirectPrintType(line.getDirectPrintTypeId()));
                            TaxRate2 taxRate = ClientDataCache.getInstance().getDetailsById().get(line.getDirectPrintTypeId());
                  
                            // Unlike the sales path, this uses the line's adjustment in place of
                            // other charge, checks the rounded difference even when the two values
                            // match, and always stores the tax value. Example: assessable 118
                            // against an assessed value of 100 gives 18, which replaces the
                            // assessable value if it differs from the previous one, and the tax
                            // value becomes 100. Assessable 100 against 100 gives 0 and fails.
                            if (TaxCalculator.getInstance().isSpecialRate(line.getDirectPrintTypeId())) {
                                line.setUnitId(TaxCalculator.getInstance().getSpecialRateLedger().getId());
                                BigDecimal assessedValue = BillCalculator.getInstance().calculateDiscount(ValueFormatter.nonNullAmount(ValueFormatter.nonNullAmount(line.getAmount()).add(ValueFormatter.nonNullAmount(line.getAdjustment()))), line.getQuantity(), taxRate.getTaxCode(), false, ValueFormatter.nonNullAmount(line.getAmount()), true);
                                BigDecimal sum = line.getAssessable().subtract(assessedValue);
                                BigDecimal avalue = AdcNumberFormatter.getDefault().setAmount(sum);
                                if (ValueFormatter.compareAmounts(avalue, BigDecimal.ZERO) == 0) {
                                    MessageDialogs.showError(null, "Assesable Value Error.");
                                    error = false;
                                } else {
                                    if (ValueFormatter.compareAmounts(avalue, line.getPrevAssessable()) != 0) {
                                        line.setAssessable(AdcNumberFormatter.getDefault().setAmount(avalue));
                                    }
                                    line.setTaxValue(AdcNumberFormatter.getDefault().setAmount(assessedValue));
                                }

                            } else {
                                line.setUnitId(0);
                                line.setAssessable(BigDecimal.ZERO);
                            }
                        }
                    } else {
                        MessageDialogs.showError(null, ((Shelf) ClientDataCache.getInstance().getShelvesById().get(line.getShelfId())).getName() + "-  Shelf not allowed to user.");
                        error = false;
                    }

                }
            }
            if (error == false) {
                return false;
            }

            // As in the sales loop, the first line whose print or direct print type is a
            // configured tax rate turns on the tax block below.
            if (!itemTaxFree && (TaxCalculator.getInstance().containsTaxRate(line.getPrintTypeId()) || TaxCalculator.getInstance().containsTaxRate(line.getDirectPrintTypeId()))) {
                itemTaxFree = true;
            }
        }
        // Purchase tax resolution always passes supply state 0, and afterwards requires the
        // invoice's own supply state to be non-zero.
        if (itemTaxFree) {
            LedgerAccount taxLedger = TaxCalculator.getInstance().getTaxLedger(invoice.getLedgerId(), true, invoice.getTaxBaseId(), 0);
            if (taxLedger == null) {
                return false;
            }

            // The prompt is also skipped when the ignoreLedGstNo setting is enabled.
            if ((invoice.getFlag() == null || !invoice.getFlag().equals("Y"))
                    && ledger.getTaxInfo().getGstin() == null 
                    && !SettingsStore.getInstance().isEnabled("ignoreLedGstNo")) {

                int yes = MessageDialogs.confirmPrint(null, "GST No not defined for ledger do you want to continue.", "GST Error.");
                if (yes != 0) {
                    return false;
                }
            }
             // As in the sales path, a rule id of 0 ends validation without a message here.
             TaxRule rule = TaxCalculator.getInstance().computeTaxSummary(invoice.getLedgerId(), true, invoice.getTaxBaseId(), 0);
            if (rule.getTaxRuleId() == 0) {
                return false;
            }
            // Inter-state rules clear the invoice's tax ledger id and move CGST and IGST ids that
            // point at the cess ledger onto the resolved tax ledger.
            if (rule.isInterState()) {
                invoice.setTaxLedgerId(0l);

                // move lines booked on the cess ledger to the tax ledger
                long id = TaxCalculator.getInstance().getCessLedger().getId();
                for (InvoiceLine line : (Vector<InvoiceLine>) (Vector) invoice.getItems()) {
                    if (line.getCgstId() > 0 && line.getCgstId() == id) {
                        line.setCgstId(taxLedger.getId());
                    }
                    if (line.getIgstId() > 0 && line.getIgstId() == id) {
                        line.setIgstId(taxLedger.getId());
                    }

                }
            } else {
                invoice.setTaxLedgerId(taxLedger.getId());
                if (invoice.getLedgerTaxId() == 0) {
                    return false;
                }
            }

            // Unlike the sales path, there is no fallback to the home state, so a zero supply
            // state always fails.
            if (invoice.getTaxInfo().getSupplyStateId() == 0) {
                MessageDialogs.showError(null, "Supply State Not Defined.");
                return false;
            }
        } else {
            // Without any line on a configured tax rate, the tax ledger id is cleared.
            invoice.setTaxLedgerId(0);
        }
        
        return true;
    }

    /**
     * True only for tax rates of type 13 or 14. Unknown ids give false.
     */
    private static boolean isDirectPrintType(long id) {
        TaxRate2 rate = ClientDataCache.getInstance().getDetailsById().get(id);
        if (rate != null && (rate.getTaxType() == 13L
                || rate.getTaxType() == 14L)) {
            return true;
        }
        return false;
    }

    public static boolean validateVoucherTag(JournalVoucher voucher) {
        // Tags R, RA, P and PA need a cheque number. When a cheque book is required, R and RA also
        // need one selected. A null tag throws.
        if ((voucher.getTag().equals("R") || voucher.getTag().equals("RA") || voucher.getTag().equals("P") || voucher.getTag().equals("PA")) && voucher.getChequeNo() == null) {
            MessageDialogs.showError(null, "Check Bank Cash Tag for this Voucher");
            return false;
        } else if ((voucher.getTag().equals("R") || voucher.getTag().equals("RA")) && ClientDataCache.getInstance().getCompanyInfo().getSettings().isChequeBookRequired()) {
            if (voucher.getChequeBookId() == 0) {
                MessageDialogs.showError(null, "Cheque Book Not Selected ");
                return false;
            }
        }
        return true;
    }

    public static boolean validateOrderItems(Invoice invoice) {
        // A ledger id of 0 is rejected before anything else. Unlike the invoice checks, the ledger
        // is not looked up in the cache.
        if (invoice.getLedgerId() == 0) {
            MessageDialogs.showError(null, "Check Account for this Order.");
            return false;
        }
        //checking credit days
        if (!validateCreditDays(invoice.getCreditDays()
                + "")) {
            return false;
        }
        // A null or empty item list fails before any line is examined.
        if (invoice.getItems() == null || invoice.getItems().isEmpty()) {
            MessageDialogs.showError(null, "Data Not Specified.");
            return false;
        } else {
            for (int i = 0; i < invoice.getItems().size(); i++) {
                OrderItem line = (OrderItem) invoice.getItems().elementAt(i);
                boolean error = true;
                int row = i + 1;
                // Rows are checked in order, and the first failing row ends validation; row is the
                // 1-based position shown in messages.
                if (!hasItem(line.getItemId())) {
                    MessageDialogs.showError(null, (line.getItemName() != null ? line.getItemName()
                            : "Item entered") + " not Available  At Row No-" + row);
                    error = false;
                } else if (!hasType(line.getTypeId())) {
                    MessageDialogs.showError(null, "Type entered not Available  At Row No-" + row);
                    error = false;
                } else if (!hasStyle(line.getStyleId())) {
                    MessageDialogs.showError(null, "Style entered not Available  At Row No-" + row);
                    error = false;
                } else if (line.getDeliveryDays() > 1000 || line.getDeliveryDays() < 0) {
                    MessageDialogs.showError(null, "Check delivery days. \n Not allowed more than 1000 Days.");
                    error = false;
                } else {
                    // Zero packs shows an error but is corrected to 1, and validation goes on.
                    if (line.getPacks() == 0) {
                        MessageDialogs.showError(null, "Check Packs. \n Not allowed less than 1.");
                        line.setPacks(1);
                    }
                }
                if (error == false) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Null text passes. Otherwise the parsed value must be at most 999; negatives are not rejected
     * here.
     */
    public static boolean validateCreditDays(String text) {
        int creditDays = 0;
        if (text != null) {
            creditDays = ClientDataCache.getInstance().getMenuState().parseSignedInt(text);
            // Example: "999" passes and "1000" fails.
            if (creditDays > 999) {
                MessageDialogs.showError(null, "Enter Valid Credit days Range");
                return false;
            }
        }
        return true;
    }

    /** PurchaseOrderPanel's check of the credit days text (= validateCreditDays). */
    public static boolean isValidNumber(String text) {
        return validateCreditDays(text);
    }

    /** The purchase panel's check before sending an invoice (= validatePurchaseInvoice). */
    public static boolean validate(InvoiceDocument invoice) {
        return validatePurchaseInvoice(invoice);
    }
}
