/*
 * Supplies the option lists, code-to-name conversions and cache-derived name lists that the
 * client's dropdowns and lookup fields show. Most methods are static and either build a fresh list
 * of fixed strings on each call or translate between a displayed name and the number stored with a
 * record, with a fallback for unknown input. The cache-backed methods read ClientDataCache,
 * AppCache2, PatientCache and BillCalculator and filter their records into names;
 * getPendingWagesVouchers and getVouchersForGroup also total amounts per group. The only state
 * held is the lazily created instance and a department-name cache that getCachedDepartments fills
 * and invalidateDepartmentCache clears, with copies handed out so callers can add "All" freely.
 * Name lists and their code tables sit in separate methods, and a list's position is often not its
 * code.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.AmountTotals;
import com.as.common.messages.CodeEntry;
import com.as.common.DropdownOption;
import com.as.common.ItemCategory;
import com.as.common.SchemeRef;
import com.as.common.TaxRate2;
import com.as.common.messages.BankRecord;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Designation;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.NamedItem;
import com.as.common.messages.NamedRecord;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.Shelf;
import com.as.common.messages.UserRecord;
import com.as.common.utils.AccountUtils;
import com.as.common.utils.AppHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Instance methods differ from the static ones only in being reached through getInstance(); apart
 * from departmentNames they keep nothing between calls.
 */
public final class DropdownOptions {

    /**
     * Created on the first getInstance call and reused afterwards; nothing in this class resets
     * it.
     */
    private static DropdownOptions instance;
    /**
     * Trimmed department names that the user's branches allow. Null means not loaded yet or
     * cleared, and getCachedDepartments rebuilds it on its next call.
     */
    private ArrayList<String> departmentNames = null;

    /**
     * Lazy creation: the first call builds the object and every later call returns that same
     * object, so the department cache it holds is shared by all callers.
     */
    public static DropdownOptions getInstance() {
        if (instance == null) {
            instance = new DropdownOptions();
        }
        return instance;
    }

    /**
     * Returns a shallow clone so callers can append "All" or remove entries without changing the
     * list it came from. A null list gives a new empty list, so callers need no null check. The
     * elements themselves are shared, not copied.
     */
    public static ArrayList copyList(ArrayList list) {
        if (list == null) return new ArrayList<>();
        return (ArrayList) list.clone();
    }

    /**
     * Only the key "DepartmentsList", with surrounding spaces ignored, drops the cached department
     * names; any other key leaves them. dataKey must not be null, since trim is called on it.
     */
    public final void invalidateDepartmentCache(String dataKey) {
        if (dataKey.trim().equals("DepartmentsList")) {
            departmentNames = null;
        }
    }

    /**
     * A fresh list on each call, so a caller may edit it. The entries are plain display text with
     * no code table in this class.
     */
    public static ArrayList<String> getTransactionTypes() {
        ArrayList<String> options = new ArrayList<>();
        options.add("Supply");
        options.add("Imoprt");
        options.add("Export");
        options.add("Job Work");
        options.add("For Own Use");
        options.add("Job Work Returns");
        options.add("Sales Return");
        options.add("Others");
        options.add("SKD");
        options.add("Line Sales");
        options.add("Recipient Not Known");
        options.add("Exhibitions or Fairs");
        return options;
    }

    /**
     * The fifth choice, "On Supplier", is offered only when label is exactly "On Sales"; a null
     * label gets the four common choices.
     */
    public static ArrayList getGroupingOptions(String label) {
        ArrayList options = new ArrayList();
        options.add("On Item");
        options.add("On Type");
        options.add("On Style");
        options.add("On Remarks");
        if (label != null && label.equals("On Sales")) {
            options.add("On Supplier");
        }
        return options;
    }

    /**
     * Code stored for a grouping choice. "On Supplier" jumps to 6, and any unmatched text falls
     * back to 1, the same code as "On Item". A switch on a String throws NullPointerException for
     * null, so callers must pass a value.
     */
    public static int getGroupingCode(String label) {
        return switch (label) {
            case "On Item" -> 1;
            case "On Type" -> 2;
            case "On Style" -> 3;
            case "On Remarks" -> 4;
            case "On Supplier" -> 6;
            default -> 1;
        };
    }

    /**
     * Each row carries a display name, a one-letter short code and a rank of zero; the short code
     * is what getLeadStatusCode returns.
     */
    public static Vector<ChequeFieldMessage> getLeadStatuses() {
        Vector<ChequeFieldMessage> vec = new Vector<>();
        vec.add(new ChequeFieldMessage("New", "N", 0L));
        vec.add(new ChequeFieldMessage("Deleted", "D", 0L));
        vec.add(new ChequeFieldMessage("Registered", "R", 0L));
        vec.add(new ChequeFieldMessage("Interview Planned", "I", 0L));
        vec.add(new ChequeFieldMessage("Selected", "S", 0L));
        vec.add(new ChequeFieldMessage("Joined", "J", 0L));
        vec.add(new ChequeFieldMessage("Unwilling", "U", 0L));
        return vec;
    }

    /**
     * Linear search by exact display name over a vector rebuilt on each call. For example,
     * "Joined" gives "J". A null or unmatched name yields "N", the code of "New".
     */
    public final String getLeadStatusCode(String status) {
        if (status != null) {
            ChequeFieldMessage msg = null;
            Vector<ChequeFieldMessage> vec = getLeadStatuses();
            for (int i = 0; i < vec.size(); i++) {
                msg = vec.elementAt(i);
                if (msg.getName().equals(status)) {
                    return msg.getShortCode();
                }
            }
        }
        return "N";
    }

    /**
     * In these rows the second field holds a description rather than a short code, and the rank (0
     * or 1) tells the two modes apart.
     */
    public static Vector<ChequeFieldMessage> getPasswordModes() {
        Vector<ChequeFieldMessage> vec = new Vector<>();
        vec.add(new ChequeFieldMessage("Simple", "Simple password set ", 0L));
        vec.add(new ChequeFieldMessage("Token", "New Authentication Token separately handled", 1L));
        return vec;
    }

    /**
     * Fills userType with the invoice types the document's mode allows and returns the list it
     * built. The field's text is cleared first so a stale choice never survives a mode change.
     * Mode 0 offers the cash store names then "Credit Invoice" and selects the latter; mode 1
     * offers only "Credit Invoice" and locks the field; mode 2 offers the stores and picks the
     * first, if any. Any other mode leaves the items as they were, with empty text.
     */
    public final ArrayList fillCreditInvoiceOptions(LookupField userType, String claimType, DocumentOptions docOptions) {
        ArrayList userTypes = new ArrayList();
        userType.setSelectedText("");
        if (claimType != null && docOptions != null) {
            // In mode 2 the field is given its own store list, so the returned userTypes stays
            // empty; in modes 0 and 1 the returned list is the one shown.
            switch (docOptions.getMode()) {
                case 0:
                    userTypes = getStoreNamesList();
                    userTypes.add("Credit Invoice");
                    userType.setItems(userTypes);
                    userType.setSelectedText("Credit Invoice");
                    break;
                case 1:
                    userTypes.add("Credit Invoice");
                    userType.setItems(userTypes);
                    userType.setSelectedText(((String) userTypes.get(0)));
                    // Editing is turned off because credit is the only choice in this mode.
                    userType.setEditable(false);
                    break;
                case 2:
                    userType.setItems(getStoreNamesList());
                    // getStoreNamesList builds a new list each time, so the emptiness check and
                    // the selection read separate but equal lists.
                    if (!getStoreNamesList().isEmpty())
                        userType.setSelectedText((String) getStoreNamesList().get(0));
                    break;
                default:
                    break;
            }
        } else {
            // Without a claim type or document options the field takes the mode-0 layout: stores
            // followed by "Credit Invoice", with credit selected.
            userTypes = getStoreNamesList();
            userTypes.add("Credit Invoice");
            userType.setItems(userTypes);
            userType.setSelectedText("Credit Invoice");
        }
        return userTypes;
    }

    /**
     * Reads the order's ";"-separated id list and turns each piece into a long through
     * ValueFormatter.parseDecimal, so "12; 15" gives [12, 15]. An unknown order or a null id list
     * gives an empty list. How a non-numeric piece turns out depends on parseDecimal.
     */
    public static ArrayList<Long> getLinkedItemIds(long orderId) {
        ArrayList<Long> ids = new ArrayList<>();
        String str;
        DocumentOptions docOptions = (DocumentOptions) ClientDataCache.getInstance().getOrdersById().get(orderId);
        if (docOptions != null && docOptions.getIdList() != null) {
            // Each piece is trimmed before parsing, so spaces around the separators do not matter.
            String[] arr = docOptions.getIdList().split(";");
            for (String s : arr) {
                str = s;
                if (str != null) {
                    ClientDataCache.getInstance();
                    ids.add(Long.valueOf(ValueFormatter.parseDecimal(str.trim()).longValue()));
                }
            }
        }
        return ids;
    }

    /**
     * Names of the groups in the cache's name table, leaving out null entries and the listed group
     * ids. Keys come from a Hashtable enumeration, so the order is not defined and callers that
     * need a sorted list must sort it. A copy is returned.
     */
    public final ArrayList getReportableAccountNames() {
        ArrayList list = new ArrayList();
        ItemGroup msg;
        Enumeration keys = ClientDataCache.getInstance().getGroupsByName().keys();
        while (keys.hasMoreElements()) {
            String groupName = keys.nextElement().toString();
            msg = (ItemGroup) ClientDataCache.getInstance().getGroupsByName().get(groupName);
            // This test covers every id of getGroupIdsFourth plus four more, written out rather
            // than read from that list, so a change to that list does not reach this filter.
            if (msg == null || msg.getGroupId() == 29L || msg.getGroupId() == 30L
                    || msg.getGroupId() == 31L || msg.getGroupId() == 60L || msg.getGroupId() == 84L
                    || msg.getGroupId() == 80L || msg.getGroupId() == 11L
                    || msg.getGroupId() == 7L || msg.getGroupId() == 70L || msg.getGroupId() == 82L)
                continue;
            list.add(groupName);
        }
        return copyList(list);
    }

    /**
     * A fixed set of group ids held as Long values. A lookup with contains must pass a Long (a
     * long argument autoboxes to one), since an Integer never equals a Long.
     */
    public static ArrayList getGroupIdsFirst() {
        ArrayList groupIdsFirst = new ArrayList();
        groupIdsFirst.add(Long.valueOf(23));
        groupIdsFirst.add(Long.valueOf(24));
        groupIdsFirst.add(Long.valueOf(25));
        groupIdsFirst.add(Long.valueOf(38));
        groupIdsFirst.add(Long.valueOf(39));
        groupIdsFirst.add(Long.valueOf(40));
        groupIdsFirst.add(Long.valueOf(41));
        groupIdsFirst.add(Long.valueOf(68));
        return groupIdsFirst;
    }

    /**
     * Another fixed id set; each call returns a new list, so callers may change it freely.
     */
    public static ArrayList getGroupIdsSecond() {
        ArrayList groupIdsSecond = new ArrayList();
        groupIdsSecond.add(Long.valueOf(22));
        groupIdsSecond.add(Long.valueOf(32));
        groupIdsSecond.add(Long.valueOf(35));
        groupIdsSecond.add(Long.valueOf(4));
        return groupIdsSecond;
    }

    /**
     * Fixed id set that getItemNamesForReport also drops when the company's business type is 2.
     */
    public static ArrayList getGroupIdsThird() {
        ArrayList groupIdsThird = new ArrayList();
        groupIdsThird.add(Long.valueOf(3));
        groupIdsThird.add(Long.valueOf(20));
        groupIdsThird.add(Long.valueOf(21));
        groupIdsThird.add(Long.valueOf(33));
        groupIdsThird.add(Long.valueOf(63));
        groupIdsThird.add(Long.valueOf(74));
        groupIdsThird.add(Long.valueOf(64));
        groupIdsThird.add(Long.valueOf(65));
        groupIdsThird.add(Long.valueOf(66));
        groupIdsThird.add(Long.valueOf(67));
        return groupIdsThird;
    }

    /**
     * Fixed id set that every item-name filter below tests first.
     */
    public static ArrayList getGroupIdsFourth() {
        ArrayList groupIdsFourth = new ArrayList();
        groupIdsFourth.add(Long.valueOf(31));
        groupIdsFourth.add(Long.valueOf(30));
        groupIdsFourth.add(Long.valueOf(80));
        groupIdsFourth.add(Long.valueOf(60));
        groupIdsFourth.add(Long.valueOf(29));
        groupIdsFourth.add(Long.valueOf(84));
        return groupIdsFourth;
    }

    /**
     * Display names of the line items that pass every group filter, in cache order. An item is
     * dropped if its group id is in getGroupIdsFourth, getExcludedGroupIds,
     * getExcludedGroupIdsMini or getExcludedGroupIdsShort, or if hasMatchingCode matches its
     * parent id against 8 or 85. When the company's business type is 2, the getGroupIdsThird
     * groups are dropped as well. Each check rebuilds its id list, so the cost grows with items
     * times list sizes.
     */
    public final ArrayList getItemNamesForReport() {
        ArrayList list = new ArrayList();
        Vector itemsOpt = ClientDataCache.getInstance().getLineItems();
        for (int i = 0; i < itemsOpt.size(); i++) {
            // Every line item is cast to ItemGroup; an element of another type would throw
            // ClassCastException.
            ItemGroup msg = (ItemGroup) itemsOpt.elementAt(i);
            getInstance();
            if (getGroupIdsFourth().contains(msg.getGroupId())) continue;
            if (getExcludedGroupIds().contains(msg.getGroupId())) continue;
            if (getExcludedGroupIdsMini().contains(msg.getGroupId())) continue;
            if (getExcludedGroupIdsShort().contains(msg.getGroupId())) continue;
            ClientDataCache.getInstance();
            if (ValueFormatter.hasMatchingCode(msg.getParentId(), 8L)) continue;
            ClientDataCache.getInstance();
            if (ValueFormatter.hasMatchingCode(msg.getParentId(), 85L)) continue;
            if (ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 2) {
                getInstance();
                if (getGroupIdsThird().contains(msg.getGroupId()))
                    continue;
            }
            list.add(msg.getDisplayName());
        }
        return list;
    }

    /**
     * Same group filters as getItemNamesForReport, without the business-type rule, and only for
     * items whose count is above zero. The count is tested first, so zero-count items skip the
     * filter work.
     */
    public final ArrayList getItemNamesWithStock() {
        ArrayList list = new ArrayList();
        Vector itemsOpt = ClientDataCache.getInstance().getLineItems();
        for (int i = 0; i < itemsOpt.size(); i++) {
            ItemGroup msg = (ItemGroup) itemsOpt.elementAt(i);
            if (msg.getCount() > 0) {
                getInstance();
                if (getGroupIdsFourth().contains(msg.getGroupId())) continue;
                if (getExcludedGroupIds().contains(msg.getGroupId())) continue;
                if (getExcludedGroupIdsMini().contains(msg.getGroupId())) continue;
                if (getExcludedGroupIdsShort().contains(msg.getGroupId())) continue;
                ClientDataCache.getInstance();
                if (ValueFormatter.hasMatchingCode(msg.getParentId(), 8L)) continue;
                ClientDataCache.getInstance();
                if (ValueFormatter.hasMatchingCode(msg.getParentId(), 85L)) continue;
                list.add(msg.getDisplayName());
            }
        }
        return list;
    }

    /**
     * Applies the same filters as getItemNamesWithStock but tests the count last; the
     * business-type rule of getItemNamesForReport is not applied here either.
     */
    public final ArrayList getItemNamesWithSales() {
        ArrayList list = new ArrayList();
        Vector itemsOpt = ClientDataCache.getInstance().getLineItems();
        for (int i = 0; i < itemsOpt.size(); i++) {
            ItemGroup msg = (ItemGroup) itemsOpt.elementAt(i);
            getInstance();
            if (getGroupIdsFourth().contains(msg.getGroupId())) continue;
            if (getExcludedGroupIds().contains(msg.getGroupId())) continue;
            if (getExcludedGroupIdsMini().contains(msg.getGroupId())) continue;
            if (getExcludedGroupIdsShort().contains(msg.getGroupId())) continue;
            ClientDataCache.getInstance();
            if (ValueFormatter.hasMatchingCode(msg.getParentId(), 8L)) continue;
            ClientDataCache.getInstance();
            if (ValueFormatter.hasMatchingCode(msg.getParentId(), 85L)) continue;
            if (msg.getCount() > 0) {
                list.add(msg.getDisplayName());
            }
        }
        return list;
    }

    /**
     * Fixed lowercase keywords in a fresh list; any case handling when matching against them
     * happens in the caller.
     */
    public static ArrayList getWorkerKeywords() {
        ArrayList workerKeywords = new ArrayList();
        workerKeywords.add("store");
        workerKeywords.add("recieved back");
        workerKeywords.add("departments");
        workerKeywords.add("Jobs");
        workerKeywords.add("quality checks");
        workerKeywords.add("processes");
        workerKeywords.add("worker");
        workerKeywords.add("student");
        workerKeywords.add("all");
        workerKeywords.add("n/a");
        workerKeywords.add("na");
        return workerKeywords;
    }

    /**
     * Group ids dropped by every item-name filter above, held as Long like the other id sets.
     */
    public static ArrayList getExcludedGroupIds() {
        ArrayList groupIdsFirst = new ArrayList();
        groupIdsFirst.add(Long.valueOf(1));
        groupIdsFirst.add(Long.valueOf(43));
        groupIdsFirst.add(Long.valueOf(73));
        groupIdsFirst.add(Long.valueOf(69));
        groupIdsFirst.add(Long.valueOf(71));
        groupIdsFirst.add(Long.valueOf(10));
        groupIdsFirst.add(Long.valueOf(42));
        groupIdsFirst.add(Long.valueOf(44));
        groupIdsFirst.add(Long.valueOf(3));
        groupIdsFirst.add(Long.valueOf(74));
        groupIdsFirst.add(Long.valueOf(83));
        groupIdsFirst.add(Long.valueOf(82));
        groupIdsFirst.add(Long.valueOf(5));
        groupIdsFirst.add(Long.valueOf(18));
        groupIdsFirst.add(Long.valueOf(16));
        groupIdsFirst.add(Long.valueOf(4));
        groupIdsFirst.add(Long.valueOf(19));
        groupIdsFirst.add(Long.valueOf(84));
        return groupIdsFirst;
    }

    /**
     * Two more group ids those filters drop.
     */
    public static ArrayList getExcludedGroupIdsShort() {
        ArrayList groupIdsShort = new ArrayList();
        groupIdsShort.add(Long.valueOf(32));
        groupIdsShort.add(Long.valueOf(63));
        return groupIdsShort;
    }

    /**
     * Three more group ids those filters drop. 20 and 21 are also in getGroupIdsThird, so items in
     * them are already gone before the business-type test.
     */
    public static ArrayList getExcludedGroupIdsMini() {
        ArrayList groupIdsMini = new ArrayList();
        groupIdsMini.add(Long.valueOf(22));
        groupIdsMini.add(Long.valueOf(20));
        groupIdsMini.add(Long.valueOf(21));
        return groupIdsMini;
    }

    /**
     * Code stored for a discount reason; the text is trimmed first. "Out of stock" and any unknown
     * text both give 0, so 0 cannot tell them apart. A null reason throws.
     */
    public static long getDiscountReasonCode(String discReason) {
        switch (discReason.trim()) {
            case "Gone to Another Hotel":
                return 1L;
            case "Program Canceled":
                return 2L;
            case "Price too high":
                return 3L;
            case "No Room Availability":
                return 4L;
            case "Out of stock":
                return 0L;
            case "Customer account overdue":
                return 5L;
            case "Credit Approval Pending":
                return 6L;
            case "Program Postponed":
                return 7L;
            default:
                return 0L;
        }
    }

    /**
     * Inverse of getDiscountReasonCode: 0 decodes to "Out of stock", 1 to 7 to their reasons, and
     * anything else to "". The long is cast to int before the switch, so a value beyond int range
     * wraps first.
     */
    public static String getDiscountReasonName(long code) {
        switch ((int) code) {
            case 0:
                return "Out of stock";
            case 1:
                return "Gone to Another Hotel";
            case 2:
                return "Program Canceled";
            case 3:
                return "Price too high";
            case 4:
                return "No Room Availability";
            case 5:
                return "Customer account overdue";
            case 6:
                return "Credit Approval Pending";
            case 7:
                return "Program Postponed";
            default:
                return "";
        }
    }

    /**
     * Category names in the cache's order, with "All" appended last when asked for;
     * getCompanyIdByName maps "All" back to -1.
     */
    public static ArrayList getCompanyNames(boolean allOption) {
        ArrayList<String> companyNameOpt = new ArrayList<>();
        ClientDataCache.getInstance().getCategoryList().forEach(cat -> companyNameOpt.add(cat.getName()));
        if (allOption) {
            companyNameOpt.add("All");
        }
        return companyNameOpt;
    }

    /** The collection boys' names, sorted; "All" appended when asked for (as getCompanyNames). */
    /**
     * The payment types of a service sale in the book: each cash ledger (a cash sale into that
     * ledger) and "Credit Invoice" (a sale to a customer's account).
     */
    public final ArrayList<String> getPaymentTypes(LookupField field, String bookName, com.as.common.messages.BookDetails book) {
        ArrayList<String> types = new ArrayList<>();
        for (com.as.common.messages.LedgerAccount ledger : AppCache2.getInstance().getCashLedgers()) {
            types.add(ledger.getName());
        }
        // Credit is appended after the cash ledgers, so it is always the last choice.
        types.add("Credit Invoice");
        return types;
    }

    /**
     * The names are sorted before "All" is added, so "All" stays last instead of sorting in among
     * them.
     */
    public static ArrayList getCollectionBoyNames(boolean allOption) {
        ArrayList<String> names = new ArrayList<>(ClientDataCache.getInstance().getCollectionBoysByName().keySet());
        java.util.Collections.sort(names);
        if (allOption) {
            names.add("All");
        }
        return names;
    }

    /**
     * "All" gives -1, a category name gives its id (first match in list order), and an unknown
     * name gives 0. A null name throws on the first comparison.
     */
    public static long getCompanyIdByName(String companyName) {
        if (companyName.equals("All")) return -1L;
        for (ItemCategory cat : ClientDataCache.getInstance().getCategoryList()) {
            if (cat.getName().equals(companyName)) {
                return cat.getId();
            }
        }
        return 0L;
    }

    /**
     * The first category with that id supplies the name; an id with no category returns the
     * literal text "Out of stock" rather than null or an empty string.
     */
    public static String getCompanyNameById(long id) {
        for (ItemCategory cat : ClientDataCache.getInstance().getCategoryList()) {
            if (cat.getId() == id) {
                return cat.getName();
            }
        }
        return "Out of stock";
    }

    /**
     * Codes are trimmed and matched exactly, so "SR" and "PR" are distinct two-letter codes rather
     * than "S" or "P" plus a letter. An unknown code gives "ALL", and a null code throws.
     */
    public static String getVoucherTypeName(String vcType) {
        switch (vcType.trim()) {
            case "S":
                return "Sale Voucher";
            case "I":
                return "Purchase Voucher";
            case "J":
                return "Journal Voucher";
            case "C":
                return "Contra Voucher";
            case "R":
                return "Receipt Voucher";
            case "P":
                return "Payment Voucher";
            case "F":
                return "Jobwork Voucher";
            case "O":
                return "Outsource Voucher";
            case "B":
                return "Institute Voucher";
            case "SR":
                return "Sale Return";
            case "PR":
                return "Purchase Return";
            case "G":
                return "Journal Invoice";
            case "W":
                return "Production Voucher";
            default:
                return "ALL";
        }
    }

    /**
     * Shelf names in the order the shelf map yields its values, which need not follow id order.
     */
    public static ArrayList getRegisterNames() {
        ArrayList listItems = new ArrayList();
        Vector list = new Vector(ClientDataCache.getInstance().getShelvesById().values());
        for (int i = 0; i < list.size(); i++) {
            Shelf msg = (Shelf) list.elementAt(i);
            listItems.add(msg.getName());
        }
        return listItems;
    }

    /**
     * Like getRegisterNames, but limited to the shelves BillCalculator.isStoreAllowed accepts.
     */
    public final ArrayList getAccessibleRegisterNames() {
        ArrayList listItems = new ArrayList();
        Vector list = new Vector(ClientDataCache.getInstance().getShelvesById().values());
        for (int i = 0; i < list.size(); i++) {
            Shelf msg = (Shelf) list.elementAt(i);
            BillCalculator.getInstance();
            if (BillCalculator.isStoreAllowed(msg.getId())) {
                if (ClientDataCache.getInstance().getCompanyInfo().isStoreEnabled()) {
                    msg.getName().equals("Store");
                }
                listItems.add(msg.getName());
            }
        }
        return listItems;
    }

    /**
     * Report choices in menu order. The six agency reports are inserted before the final two
     * entries only when agency is enabled, so the positions of those last two shift and cannot
     * serve as codes.
     */
    public static ArrayList getStatementReportTypes() {
        ArrayList options = new ArrayList();
        options.add("Simple Statement");
        options.add("Invoice wise Statement");
        options.add("Detail Statement");
        options.add("Groupwise Sale Summary");
        options.add("Groupwise Statement");
        options.add("Groupwise Statement(H)");
        options.add("Item Detail Statement");
        options.add("Virtual Groupwise Statement(H)");
        options.add("OverDue Calculation Sale");
        options.add("OverDue Calculation Purchase");
        options.add("Quantity Amount Print");
        options.add("Consolidate OverDue Calculation Sale");
        options.add("Groupwise Statement Detail");
        options.add("Groupwise Delivery Detail");
        options.add("Simple Statement With Days");
        options.add("Consolidate Total Overdue Calculation");
        options.add("Groupwise Statement with Discount(H)");
        options.add("Consolidate OverDue Calculation Purchase");
        options.add("Groupwise Statement(H) without D.Mode");
        options.add("Print Multiple Bills(Item)");
        options.add("Print Multiple Bills(Type)");
        options.add("Print Multiple Bills(Style)");
        options.add("Book Wise Statement");
        options.add("Item Wise Over Due");
        options.add("Simple Statement Confirmation");
        options.add("Invoice wise Statement Total");
        options.add("Vouchar Wise Print");
        options.add("Simple Statement With Summary");
        options.add("Simple Statement With interest");
        options.add("Invoice wise Statement Net Balance");
        options.add("Book Wise Statement With Out Discount");
        options.add("Sale Person Report Consolidate");
        options.add("Item Wise Over Due Purchase");
        options.add("Item Detail Statement With days");
        options.add("Virtual Groupwise Statement Vertical");
        options.add("Item Detail Statement Tabular");
        options.add("Traders Report");
        options.add("Simple Statement with Opening Details");
        options.add("Item Detail Statement Wages");
        options.add("Item Detail Item Wise Qty");
        options.add("Groupwise Statement WithOut Ajustment");
        options.add("Sale Adjustment Print (H)");
        options.add("Sale Adjustment Taxes (H)");
        options.add("Invoice Wise Tax Wise Detail (H)");
        options.add("Simple Statement With Clear Date");
        options.add("Sale Print WithOut Adjustment (H)");
        options.add("Groupwise Delivery Detail Vertical");
        options.add("Sale Adjustment Print With Com Bal (H)");
        options.add("Traders Report Item Wise");
        options.add("Print Horizontal Summary");
        options.add("Sale Print WithOut Adjustment (H) With Discount");
        options.add("Invoice wise Statement Net Balance Adjustment");
        options.add("Sale Adjustment Taxes (H) With Qty");
        options.add("Sale Adjustment Print With Sale Return");
        options.add("Book Wise Statement Com Bal");
        options.add("Groupwise Statement(H) Taxes");
        options.add("Delivery Detail Summary");
        options.add("Sale Adjustment Print Nett Amt With Sale Return");
        options.add("Voucher Wise Print");
        options.add("Sale Adjustment Print Without Summary");
        options.add("Sale Adjustment Taxes Vertical");
        options.add("Sale Adjustment Print With Com Bal (H) Summary");
        options.add("Com Bal Summary");
        if (ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled()) {
            options.add("OverDue Agency Statement");
            options.add("OverDue Purchase Agency Statement");
            options.add("Agency Group Wise Sale Statement");
            options.add("Agency Ledger Wise Detail");
            options.add("Sale Adjustment Print (H) Agency");
            options.add("Invoice wise Statement Agency");
        }
        options.add("Sale Adjustment Print With Com Bal (H) Payable Summary");
        options.add("Intrest Statement Cr Dr");
        return options;
    }

    /**
     * Only codes 1 to 9 have names, and their order differs from getStatementReportTypes (8 is
     * "Simple Statement With Days"). Any other code comes back as its number in text, e.g. 12
     * gives "12".
     */
    public static String getStatementReportName(int reportCode) {
        switch (reportCode) {
            case 1:
                return "Simple Statement";
            case 2:
                return "Invoice wise Statement";
            case 3:
                return "Detail Statement";
            case 4:
                return "Groupwise Sale Summary";
            case 5:
                return "Groupwise Statement";
            case 6:
                return "Groupwise Statement(H)";
            case 7:
                return "Item Detail Statement";
            case 8:
                return "Simple Statement With Days";
            case 9:
                return "Sale Adjustment Print (H)";
            default:
                return "" + reportCode;
        }
    }

    /**
     * Claim codes start at 1082; unknown text gives 1, which getClaimTypeName shows as "1". Codes
     * 1082 and 1083 are shared with getInsuranceClaimCode under other names. A null text throws.
     */
    public static int getClaimTypeCode(String text) {
        switch (text) {
            case "Goods Damaged":
                return 1082;
            case "Short Received":
                return 1083;
            case "Without Order":
                return 1084;
            default:
                return 1;
        }
    }

    /**
     * Reasons a part was not sold (lost sales); the index is the reason code sent to the server,
     * "Out of stock" being 0. "All" is appended when asked for.
     */
    public static ArrayList getLostSaleReasons(boolean allOption) {
        ArrayList opList = new ArrayList();
        opList.add("Out of stock");
        opList.add("Purchased else where");
        opList.add("No longer required");
        opList.add("Price too high");
        opList.add("Sold part to another customer");
        // "All" goes after the reasons, so it never takes a reason's position and code.
        if (allOption) {
            opList.add("All");
        }
        return opList;
    }

    /** The lost sale reason of that code; "" for an unknown code. */
    public static String getLostSaleReasonName(long code) {
        // Example: 2 gives "No longer required", while 5 gives "" because the list is built
        // without "All", so "All" has no code.
        ArrayList reasons = getLostSaleReasons(false);
        return code >= 0 && code < reasons.size() ? (String) reasons.get((int) code) : "";
    }

    /** Order types of the lost sales and order summary reports. */
    public static ArrayList getOrderTypes() {
        ArrayList opList = new ArrayList();
        opList.add("Sale");
        opList.add("Purchase");
        return opList;
    }

    /**
     * Unknown codes come back as their number in text, e.g. 1 gives "1".
     */
    public static String getClaimTypeName(int type) {
        switch (type) {
            case 1082:
                return "Goods Damaged";
            case 1083:
                return "Short Received";
            case 1084:
                return "Without Order";
            default:
                return type + "";
        }
    }

    /**
     * Unknown names give 0, which getSpecialtyName decodes to null. A null name throws, which is
     * why medicineTypeId tests for null first.
     */
    public static int getSpecialtyCode(String name) {
        return switch (name) {
            case "Electro Homeopathy" -> 1;
            case "Homeopathy" -> 2;
            case "Allopathy" -> 3;
            case "Ayurveda" -> 4;
            default -> 0;
        };
    }

    /**
     * Name of an option code (AppCache2.getDropdownNames joins them for a ","-separated code list);
     * the callers do not show which option list the codes belong to, so the code is given as text.
     */
    public static String getName(int code) {
        return String.valueOf(code);
    }

    // ---- the clinic's option lists (041 ClinicDialog, DiagnoseAppointmentPanel) ----

    /** The suppliers a medicine can have (the supplier ledgers). */
    public final Vector supplierNames() {
        // Delegates to BillCalculator; the vector returned is whatever that call builds.
        return BillCalculator.getSupplierNames();
    }

    /** The supplier ledger's id, 0 when no ledger has that name. */
    public final long supplierId(String name) {
        // A null name short-circuits to 0 without touching the ledger map.
        com.as.common.messages.LedgerAccount supplier = name == null ? null : ClientDataCache.getInstance().getLedgerAccountsByName().get(name);
        return supplier == null ? 0L : supplier.getId();
    }

    /** The medicine types (the specialties, in code order). */
    public final ArrayList<String> medicineTypes() {
        // Built by decoding codes 1 to 4, so the list is in code order and index + 1 is the code:
        // index 2 is "Allopathy", code 3.
        ArrayList<String> types = new ArrayList<>();
        for (int code = 1; code <= 4; code++) {
            types.add(getSpecialtyName(code));
        }
        return types;
    }

    public final int medicineTypeId(String name) {
        // Null-guarded wrapper over getSpecialtyCode; unknown names give 0.
        return name == null ? 0 : getSpecialtyCode(name);
    }

    /** The clinic's temperaments (names, in code order) as the clinic settings give them. */
    public final ArrayList<String> temperaments() {
        ArrayList<String> names = new ArrayList<>();
        // Copying into a TreeMap sorts the entries by their Integer code, so names come out in
        // ascending code order whatever map the cache returns.
        new java.util.TreeMap<>(PatientCache.getInstance().getTemperaments()).values().forEach(names::add);
        return names;
    }

    public final ArrayList<String> getTemperaments() {
        return temperaments();
    }

    public final String temperamentName(int code) {
        // Delegates to PatientCache; what an unknown code gives is decided there.
        return PatientCache.getInstance().getTemperament(code);
    }

    public final String getTemperamentName(int code) {
        return temperamentName(code);
    }

    /** The temperament's code, 0 for an unknown name. */
    public final int temperamentId(String name) {
        // Linear scan for the first entry whose name equals the given one, so map iteration order
        // decides which code wins if two codes share a name. A null stored name would throw, while
        // a null argument never matches.
        for (java.util.Map.Entry<Integer, String> e : PatientCache.getInstance().getTemperaments().entrySet()) {
            if (e.getValue().equals(name)) {
                return e.getKey();
            }
        }
        return 0;
    }

    public final int getTemperamentId(String name) {
        return temperamentId(name);
    }

    public final ArrayList collectionBoyNames(boolean allOption) {
        return getCollectionBoyNames(allOption);
    }

    /**
     * Inverse of getSpecialtyCode; unknown codes give null rather than "", so callers must check
     * before using the result.
     */
    public static String getSpecialtyName(int code) {
        return switch (code) {
            case 1 -> "Electro Homeopathy";
            case 2 -> "Homeopathy";
            case 3 -> "Allopathy";
            case 4 -> "Ayurveda";
            default -> null;
        };
    }

    /**
     * The same four names, in the same code order as medicineTypes builds them.
     */
    public static ArrayList<String> getSpecialtyNames() {
        ArrayList<String> specialties = new ArrayList<>();
        specialties.add("Electro Homeopathy");
        specialties.add("Homeopathy");
        specialties.add("Allopathy");
        specialties.add("Ayurveda");
        return specialties;
    }

    /**
     * A null text throws on the first comparison and unknown text gives 0. Codes 1082 and 1083
     * coincide with getClaimTypeCode's "Goods Damaged" and "Short Received".
     */
    public static int getInsuranceClaimCode(String text) {
        if (text.equals("Company Claim")) {
            return 1092;
        } else if (text.equals("Insurance Claim")) {
            return 1093;
        } else if (text.equals("Goods Damaged Claim")) {
            return 1082;
        } else if (text.equals("Short Recieved Claim")) {
            return 1083;
        }
        return 0;
    }

    /**
     * Inverse of getInsuranceClaimCode; unknown codes give null.
     */
    public static String getInsuranceClaimName(int type) {
        if (type == 1092) {
            return "Company Claim";
        } else if (type == 1093) {
            return "Insurance Claim";
        } else if (type == 1082) {
            return "Goods Damaged Claim";
        } else if (type == 1083) {
            return "Short Recieved Claim";
        }
        return null;
    }

    /**
     * Builds the list of wages vouchers still to be paid for a department, or for all departments
     * when deptId is 0. For one department it keeps the vouchers whose rate belongs to that group.
     * For all departments it keeps the ungrouped ones as they are, and folds the rest into one
     * total row per rate group.
     */
    public final Vector getPendingWagesVouchers(long deptId) {
        Vector pendingWages = new Vector();
        Vector section = null;
        ClientDataCache.getInstance();
        HashMap map = new HashMap();
        LedgerAccount msg = null;
        // The wages vouchers sit under the parent of the group named "Production Wages". Without
        // that group the user sees an error dialog and an empty vector comes back.
        ItemGroup record = (ItemGroup) ClientDataCache.getInstance().getGroupsByName().get("Production Wages");
        if (record == null) {
            MessageDialogs.showError(null, "Production Wages group does not exists. Returning Back......");
            return pendingWages;
        }
        // Passing false selects ledger accounts, so every element here is a LedgerAccount: the
        // group's own vouchers plus "Accounts" summary rows for its descendant groups.
        section = getVouchersForGroup(record.getParentId(), false);
        Iterator iter = section.iterator();
        while (iter.hasNext()) {
            msg = (LedgerAccount) iter.next();
            // Vouchers without a rate (rate id 0 or below) are left out. Every rate id above zero
            // must be in the rate cache, or the next lines throw on the null rate.
            if (msg.getRateId() > 0L) {
                ItemRate rate = (ItemRate) ClientDataCache.getInstance().getRatesById().get(msg.getRateId());
                // With deptId 0 vouchers split three ways by their rate's group: a positive group
                // is summed, group 0 equals deptId and is kept as is, and a negative group goes to
                // the front. With a non-zero deptId only vouchers of exactly that group are kept.
                if (deptId == 0L && rate.getGroupId() > 0L) {
                    // On a group's first voucher the map has no entry yet, so the running total
                    // starts from what setAmount returns for that empty value; both operands pass
                    // through setAmount before they are added.
                    BigDecimal currentAmount = (BigDecimal) map.get(rate.getGroupId());
                    currentAmount = AdcNumberFormatter.getDefault().setAmount(currentAmount);
                    BigDecimal addAmount = msg.getAmount();
                    addAmount = AdcNumberFormatter.getDefault().setAmount(addAmount);
                    currentAmount = currentAmount.add(addAmount);
                    map.put(rate.getGroupId(), currentAmount);
                } else if (rate.getGroupId() == deptId) {
                    pendingWages.add(msg);
                } else if (deptId == 0L && rate.getGroupId() < 0L) {
                    // Inserting at index 0 puts these ahead of everything else, in the reverse of
                    // the order they were met.
                    pendingWages.add(0, msg);
                }
            }
        }
        // One new LedgerAccount per summed group is appended after the kept vouchers, in HashMap
        // order. Example with deptId 0 and vouchers met in rate groups 5 (100), 5 (50), -1 (20), 0
        // (30): the result is the -1 voucher, the 0 voucher, then one row for group 5 with amount
        // 150.
        if (map.size() > 0) {
            Map.Entry entry;
            Iterator it = map.entrySet().iterator();
            Long key = null;
            while (it.hasNext()) {
                entry = (Map.Entry) it.next();
                key = (Long) entry.getKey();
                BigDecimal currentAmount = (BigDecimal) entry.getValue();
                // A group id with no matching item makes existing null and the name lookup throw,
                // so every summed group must be known to findItemById.
                SchemeRef existing = ClientDataCache.getInstance().findItemById(key.longValue());
                msg = new LedgerAccount();
                msg.setName(existing.getName());
                msg.setId(key);
                msg.setAmount(currentAmount);
                pendingWages.add(msg);
            }
        }
        return pendingWages;
    }

    /**
     * Returns one group's entries plus a summary row per descendant group that has entries. With
     * directIsNeeded true it reads the voucher items keyed by item id and sums credits and debits;
     * with false it reads account records keyed by group id and sums their amounts as debits.
     * Entries of groupId are returned unchanged, all others are totalled per key, and only
     * descendants not flagged "Y" become rows. Example (false), descendants 11 and 12 unflagged: A
     * in 10 (100), B and C in 11 (40, 60), D in 99 (5) give A then an "Accounts" row for 11 with
     * 100.
     */
    public static Vector getVouchersForGroup(long groupId, boolean directIsNeeded) {
        Vector vec = new Vector();
        LedgerAccount msg = null;
        Item itemMsg = null;
        Vector section = null;
        AmountTotals itemTotal, voucherTotal = null;
        // Totals of entries outside the requested group, keyed by their group
        Hashtable collector = new Hashtable();
        if (directIsNeeded) {
            section = ClientDataCache.getInstance().getVoucherItems();
            // A null voucher-item vector gives no direct entries and no totals.
            if (section != null) {
                for (Iterator iterator = section.iterator(); iterator.hasNext(); ) {
                    itemMsg = (Item) iterator.next();
                    if (itemMsg.getItemId() == groupId) {
                        vec.add(itemMsg);
                    } else {
                        itemTotal = (AmountTotals) collector.get(itemMsg.getItemId());
                        // A new totals object is made the first time a key is seen and stored back
                        // after each add.
                        if (itemTotal == null) {
                            itemTotal = new AmountTotals();
                        }
                        ClientDataCache.getInstance();
                        itemTotal.setCreditTotal(ValueFormatter.nonNullAmount(itemTotal.getCreditTotal()).add(itemMsg.getCreditAmount()));
                        ClientDataCache.getInstance();
                        itemTotal.setDebitTotal(ValueFormatter.nonNullAmount(itemTotal.getDebitTotal()).add(itemMsg.getDebitAmount()));
                        collector.put(itemMsg.getItemId(), itemTotal);
                    }
                }
            }
        } else {
            for (Iterator iterator = ClientDataCache.getInstance().getAccountRecords().iterator(); iterator.hasNext(); ) {
                msg = (LedgerAccount) iterator.next();
                if (msg.getGroupId() == groupId) {
                    vec.add(msg);
                } else {
                    voucherTotal = (AmountTotals) collector.get(msg.getGroupId());
                    if (voucherTotal == null) {
                        voucherTotal = new AmountTotals();
                    }
                    ClientDataCache.getInstance();
                    // Account records carry only one amount, so this branch fills just the debit
                    // total and its summary rows have no credit side.
                    voucherTotal.setDebitTotal(ValueFormatter.nonNullAmount(voucherTotal.getDebitTotal()).add(msg.getAmount()));
                    collector.put(msg.getGroupId(), voucherTotal);
                }
            }
        }
        Vector groupIds = new Vector();
        // Entries of groupId itself never reach the collector, so even if this id list includes
        // groupId no summary row is made for it.
        ClientDataCache.getInstance().collectDescendantIds(groupId, groupIds);
        Long logGroupId = null;
        ItemGroup logGroup = null;
        for (Iterator iter = groupIds.iterator(); iter.hasNext(); ) {
            logGroupId = (Long) iter.next();
            long groupKey = logGroupId;
            // Every descendant id must be in the group-by-id table; a missing one leaves logGroup
            // null and the flag test throws.
            logGroup = (ItemGroup) ClientDataCache.getInstance().getGroupsById().get(groupKey);
            // Groups flagged "Y" are skipped even when they have entries.
            if (logGroup.getFlag() != null && logGroup.getFlag().equals("Y")) {
                continue;
            }
            // Rows are made only for descendants with a total; totals gathered for groups outside
            // the subtree are never emitted.
            if (directIsNeeded) {
                itemTotal = (AmountTotals) collector.get(groupKey);
                if (itemTotal == null) {
                    continue;
                } else {
                    itemMsg = new Item();
                    // The summary item uses the group id as its item id and carries both sides of
                    // the totals.
                    itemMsg.setItemType("Inventory");
                    itemMsg.setItemId(groupKey);
                    itemMsg.setDebit(itemTotal.getDebitTotal());
                    itemMsg.setCredit(itemTotal.getCreditTotal());
                    vec.add(itemMsg);
                }
            } else {
                voucherTotal = (AmountTotals) collector.get(groupKey);
                if (voucherTotal == null) {
                    continue;
                }
                msg = new LedgerAccount();
                // The summary ledger row is named "Accounts" and uses the group id as its own id.
                msg.setName("Accounts");
                msg.setId(groupKey);
                msg.setAmount(voucherTotal.getDebitTotal());
                vec.add(msg);
            }
        }
        return vec;
    }

    /**
     * Names of the voucher items whose item id equals groupId, in cache order; with no voucher
     * items the list is empty. Every element is cast to Item.
     */
    public static ArrayList<String> getUserRoleNames2(long groupId) {
        Vector section = ClientDataCache.getInstance().getVoucherItems();
        ArrayList<String> options = new ArrayList<>();
        if (section != null) {
            for (Item msg : (Vector<Item>) section) {
                if (msg.getItemId() == groupId) {
                    options.add(msg.getName());
                }
            }
        }
        return options;
    }

    /**
     * Line items under the parent of system group 10, via AccountUtils.filterByGroup, minus those
     * whose parent id matches code 80 and the one named "Work in Process". Names are trimmed, and
     * "All" goes last when asked for. System group 10 must be in the cache, or gr.getParentId()
     * throws.
     */
    public static ArrayList getProductionItemNames(boolean allOption) {
        ArrayList listItems = new ArrayList();
        Vector itemsOpt = ClientDataCache.getInstance().getLineItems();
        ItemGroup gr = (ItemGroup) ClientDataCache.getInstance().getSystemGroups().
                get(Long.valueOf(10));
        Vector filteredItems;
        if (itemsOpt != null && (filteredItems = AccountUtils.filterByGroup(gr.getParentId(), itemsOpt)) != null) {
            for (int i = 0; i < filteredItems.size(); i++) {
                ItemGroup msg = (ItemGroup) filteredItems.elementAt(i);
                ClientDataCache.getInstance();
                if (ValueFormatter.hasMatchingCode(msg.getParentId(), 80L))
                    continue;
                if (msg.getDisplayName().trim().equals("Work in Process")) continue;
                listItems.add(msg.getDisplayName().trim());
            }
        }
        if (allOption) {
            listItems.add("All");
        }
        return listItems;
    }

    /**
     * Names of the cached tax rates, skipping rows whose tax id is -1; a null or empty list gives
     * an empty result. The cache getter is called again on each pass of the loop.
     */
    public static ArrayList getNonEmptyLedgerNames() {
        ArrayList opList = new ArrayList();
        if (ClientDataCache.getInstance().getTaxRateList() != null
                && !ClientDataCache.getInstance().getTaxRateList().isEmpty()) {
            for (int i = 0; i < ClientDataCache.getInstance().getTaxRateList().size(); i++) {
                TaxRate2 msg = (TaxRate2) ClientDataCache.getInstance().getTaxRateList().elementAt(i);
                if (msg.getTaxId() != -1L) {
                    opList.add(msg.getName());
                }
            }
        }
        return opList;
    }

    /**
     * Display names of the ledgers AppCache2.getVisited returns, in order; that vector must not be
     * null.
     */
    public static ArrayList getStoreNames() {
        ArrayList opList = new ArrayList();
        Vector list = AppCache2.getInstance().getVisited();
        for (int i = 0; i < list.size(); i++) {
            LedgerAccount msg = (LedgerAccount) list.elementAt(i);
            opList.add(msg.getDisplayName());
        }
        return opList;
    }

    /**
     * Ledger accounts for the print requests marked for direct printing, looked up by request id.
     * A request whose id has no ledger adds a null element, so callers must allow for nulls.
     */
    public static Vector<LedgerAccount> getDirectPrintVouchers() {
        Vector dataSet = new Vector();
        Vector list = AppCache2.getInstance().getPrintRequests();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                PrintRequest msg = (PrintRequest) list.elementAt(i);
                if (msg.isDirectPrintRequest()) {
                    dataSet.add(ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(msg.getRequestId())));
                }
            }
        }
        return dataSet;
    }

    /**
     * Display names of the cash ledgers; a null vector gives an empty list. Each call builds a new
     * list, so fillCreditInvoiceOptions can append to it without changing any cache.
     */
    public static ArrayList getStoreNamesList() {
        ArrayList opList = new ArrayList();
        Vector list = AppCache2.getInstance().getCashLedgers();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                LedgerAccount msg = (LedgerAccount) list.elementAt(i);
                opList.add(msg.getDisplayName());
            }
        }
        return opList;
    }

    /**
     * Values of the active barcode configs (flag exactly "Y") whose category fits the type.
     * Categories 1 and 5 count as one family, and 4, 6 and 9 as another; any other type needs an
     * exact match. Example: type 5 returns configs of categories 1 and 5, type 9 those of 4, 6 and
     * 9, type 2 only category 2.
     */
    public static ArrayList getPrintOptionsForType(int type) {
        ArrayList<String> opList = new ArrayList<>();
        Vector list = ClientDataCache.getInstance().getBarcodeConfigs();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            BarCodeConfigMessage msg = (BarCodeConfigMessage) iterator.next();
            if (msg.getFlag() == null || !msg.getFlag().equals("Y")) continue;
            // && binds tighter than ||, so each family test stands as its own alternative.
            if (msg.getCategory() == type
                    || (type == 1 || type == 5) && (msg.getCategory() == 1 || msg.getCategory() == 5)
                    || ((type == 6 || type == 4 || type == 9) && (msg.getCategory() == 6 || msg.getCategory() == 9
                    || msg.getCategory() == 4))) {
                opList.add(msg.getValue());
            }
        }
        return opList;
    }

    /** = getPrintOptionsForType (004 MasterFormController's barcode choice for a barcode level, as changeBarcodeAction offers type 4). */
    public static ArrayList getBarcodeOptions(int level) {
        return getPrintOptionsForType(level);
    }

    /**
     * Values of every config in categories 7 and 8, whether or not its flag is "Y".
     */
    public static ArrayList getRecallOptionsForType(int type) {
        ArrayList list = new ArrayList();
        Vector msgList = ClientDataCache.getInstance().getBarcodeConfigs();
        for (Iterator iterator = msgList.iterator(); iterator.hasNext(); ) {
            BarCodeConfigMessage msg = (BarCodeConfigMessage) iterator.next();
            if ((msg.getCategory() == 8) || (msg.getCategory() == 7)) {
                list.add(msg.getValue());
            }
        }
        return list;
    }

    /**
     * Menu names in fixed display order, with no code table here.
     */
    public static ArrayList getModuleMenuNames() {
        ArrayList menuItemOpt = new ArrayList();
        menuItemOpt.add("Item Master");
        menuItemOpt.add("Purchase");
        menuItemOpt.add("Production");
        menuItemOpt.add("Item Type Style");
        menuItemOpt.add("Item Master Manual");
        menuItemOpt.add("Item Type Style Manual");
        menuItemOpt.add("Set Master");
        menuItemOpt.add("Set Master Manual");
        menuItemOpt.add("Item Type Style Qty");
        return menuItemOpt;
    }

    /**
     * "Default" comes first; the other entries name label sizes as text and are matched by string.
     */
    public static ArrayList<String> getPaperSizeNames() {
        ArrayList list = new ArrayList();
        list.add("Default");
        list.add("A4 4X10");
        list.add("25 X 50 2Pcs");
        list.add("107 X 52 2Pcs");
        list.add("100 X 38 2Pcs");
        list.add("25 X 33 3Pcs");
        list.add("120 X 35 2Pcs");
        list.add("60 X 40 2Pcs");
        list.add("30 X 30 3Pcs");
        list.add("100 X 60 2Pcs");
        list.add("76 X 38 2Pcs");
        return list;
    }

    /**
     * Display formats in menu order, which is not code order: the third entry, "Item Name with
     * Style", has code 4 and the fourth has code 3, and two entries near the end carry 1328 and
     * 1329. Convert through getItemDisplayFormatCode rather than using a list position.
     */
    public static ArrayList getItemDisplayFormats() {
        ArrayList options = new ArrayList();
        options.add("Item Name Only");
        options.add("Item Name with Type");
        options.add("Item Name with Style");
        options.add("Item Name Type Style");
        options.add("Type Style Item Name");
        options.add("Item Name Type Style { Group Trade Name }");
        options.add("Item Name { Group Name }");
        options.add("Item Name { Item Description }");
        options.add("{ Item Description } Item Name");
        options.add("Item Group Only");
        options.add("Item Name with Discount Info{HSN Code}");
        options.add("Type Style Only");
        options.add("Type Only");
        options.add("Group Name {Item} {Type} {Style}");
        options.add("Item Description Only");
        options.add("Group Name {Item} {Type}");
        options.add("Item Type Style {Group Name}");
        options.add("Item Type Style {HSN Code}");
        options.add("Item Description {HSN Code}");
        options.add("Item Name With Comment");
        options.add("Item Group With HSN Code");
        options.add("Item Name Desc With Comment");
        options.add("Item Name {Type} {Style}");
        options.add("Item Name {Style} {Type}");
        options.add("Item Description with Type");
        options.add("Type Item Style");
        options.add("Item Comment Type Style");
        options.add("Style Type Item");
        options.add("Item Comment Type Style With Description");
        options.add("Group Name {Type} {Style}");
        options.add("Item {Type Remarks} {Style}");
        options.add("Item Name {Type} {Style Remarks}");
        options.add("Item Name With Encoder Rate");
        options.add("{Group Trade Name} Type Style Item");
        options.add("Item {Type Style} Type Remarks");
        options.add("Item Item Desc {Type}");
        options.add("Item Description with Type Style");
        options.add("Item Type Style with Item Description");
        options.add("Item Type With Item Description");
        options.add("Item Group With Item Name Item Description");
        options.add("Item Description Collection Boy");
        options.add("Item MRP Type Style");
        options.add("Item Style {HSN Code}");
        options.add("(Type)(Style)(Item)");
        return options;
    }

    /**
     * Codes 1 to 42 plus 1328 and 1329 have names; any other code comes back as its number in
     * text, e.g. 99 gives "99".
     */
    public static String getItemDisplayFormatName(int type) {
        switch (type) {
            case 1:
                return "Item Name Only";
            case 2:
                return "Item Name with Type";
            case 3:
                return "Item Name Type Style";
            case 4:
                return "Item Name with Style";
            case 5:
                return "Item Name { Group Name }";
            case 6:
                return "Item Name { Item Description }";
            case 7:
                return "Item Group Only";
            case 8:
                return "Type Style Only";
            case 9:
                return "{ Item Description } Item Name";
            case 10:
                return "Item Name Type Style { Group Trade Name }";
            case 11:
                return "Type Style Item Name";
            case 12:
                return "Group Name {Item} {Type} {Style}";
            case 13:
                return "Item Name with Discount Info{HSN Code}";
            case 14:
                return "Item Description Only";
            case 15:
                return "Type Only";
            case 16:
                return "Group Name {Item} {Type}";
            case 17:
                return "Item Type Style {Group Name}";
            case 18:
                return "Item Type Style {HSN Code}";
            case 19:
                return "Item Description {HSN Code}";
            case 20:
                return "Item Name With Comment";
            case 21:
                return "Item Group With HSN Code";
            case 22:
                return "Item Name Desc With Comment";
            case 23:
                return "Item Name {Type} {Style}";
            case 24:
                return "Item Name {Style} {Type}";
            case 25:
                return "Item Description with Type";
            case 26:
                return "Type Item Style";
            case 27:
                return "Item Comment Type Style";
            case 28:
                return "Style Type Item";
            case 29:
                return "Item Comment Type Style With Description";
            case 30:
                return "Group Name {Type} {Style}";
            case 31:
                return "Item {Type Remarks} {Style}";
            case 32:
                return "Item Name {Type} {Style Remarks}";
            case 33:
                return "Item Name With Encoder Rate";
            case 34:
                return "{Group Trade Name} Type Style Item";
            case 35:
                return "Item {Type Style} Type Remarks";
            case 36:
                return "Item Item Desc {Type}";
            case 37:
                return "Item Description with Type Style";
            case 38:
                return "Item Type Style with Item Description";
            case 39:
                return "Item Description Collection Boy";
            case 40:
                return "Item MRP Type Style";
            case 41:
                return "Item Style {HSN Code}";
            case 42:
                return "(Type)(Style)(Item)";
            case 1328:
                return "Item Type With Item Description";
            case 1329:
                return "Item Group With Item Name Item Description";
            default:
                return type + "";
        }
    }

    /**
     * Inverse of getItemDisplayFormatName; unknown names give 1, the code of "Item Name Only". A
     * null name throws.
     */
    public static int getItemDisplayFormatCode(String nameString) {
        switch (nameString) {
            case "Item Name Only":
                return 1;
            case "Item Name with Type":
                return 2;
            case "Item Name with Style":
                return 4;
            case "Item Name Type Style":
                return 3;
            case "Type Style Item Name":
                return 11;
            case "Item Name { Group Name }":
                return 5;
            case "Item Name { Item Description }":
                return 6;
            case "Item Group Only":
                return 7;
            case "Item Name with Discount Info{HSN Code}":
                return 13;
            case "Type Style Only":
                return 8;
            case "Type Only":
                return 15;
            case "{ Item Description } Item Name":
                return 9;
            case "Item Name Type Style { Group Trade Name }":
                return 10;
            case "Group Name {Item} {Type} {Style}":
                return 12;
            case "Item Description Only":
                return 14;
            case "Group Name {Item} {Type}":
                return 16;
            case "Item Type Style {Group Name}":
                return 17;
            case "Item Type Style {HSN Code}":
                return 18;
            case "Item Description {HSN Code}":
                return 19;
            case "Item Name With Comment":
                return 20;
            case "Item Group With HSN Code":
                return 21;
            case "Item Name Desc With Comment":
                return 22;
            case "Item Name {Type} {Style}":
                return 23;
            case "Item Name {Style} {Type}":
                return 24;
            case "Item Description with Type":
                return 25;
            case "Type Item Style":
                return 26;
            case "Item Comment Type Style":
                return 27;
            case "Style Type Item":
                return 28;
            case "Item Comment Type Style With Description":
                return 29;
            case "Group Name {Type} {Style}":
                return 30;
            case "Item {Type Remarks} {Style}":
                return 31;
            case "Item Name {Type} {Style Remarks}":
                return 32;
            case "Item Name With Encoder Rate":
                return 33;
            case "{Group Trade Name} Type Style Item":
                return 34;
            case "Item {Type Style} Type Remarks":
                return 35;
            case "Item Item Desc {Type}":
                return 36;
            case "Item Description with Type Style":
                return 37;
            case "Item Type Style with Item Description":
                return 38;
            case "Item Type With Item Description":
                return 1328;
            case "Item Group With Item Name Item Description":
                return 1329;
            case "Item Description Collection Boy":
                return 39;
            case "Item MRP Type Style":
                return 40;
            case "Item Style {HSN Code}":
                return 41;
            case "(Type)(Style)(Item)":
                return 42;
            default:
                return 1;
        }
    }

    /**
     * Codes 1 to 5 run from daily to forever; any other code comes back as "No Circle = " plus the
     * code, e.g. 0 gives "No Circle = 0".
     */
    public static String getCircleName(long circleType) {
        if (circleType == 1L) {
            return "Every Day";
        } else if (circleType == 2L) {
            return "Every Week";
        } else if (circleType == 3L) {
            return "Every Month";
        } else if (circleType == 4L) {
            return "Every Year";
        } else if (circleType == 5L) {
            return "Forever";
        } else {
            return "No Circle = " + circleType;
        }
    }

    /**
     * Unknown text gives 0, which getCircleName shows as "No Circle = 0". A null text throws.
     */
    public static int getCircleCode(String text) {
        return switch (text) {
            case "Every Day" -> 1;
            case "Every Week" -> 2;
            case "Every Month" -> 3;
            case "Every Year" -> 4;
            case "Forever" -> 5;
            default -> 0;
        };
    }

    /**
     * Only the yearly and permanent choices, in that order, in a new list.
     */
    public static ArrayList getLongCircleOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.add("Every Year");
        options.add("Forever");
        return options;
    }

    public final ArrayList getAllCircleOptions() {
        // The short cycles are appended after the long ones, so this list follows neither code
        // order nor length. The base list is freshly built, so appending changes no one else's
        // list.
        ArrayList<String> options = getLongCircleOptions();
        options.add("Every Day");
        options.add("Every Week");
        options.add("Every Month");
        return options;
    }

    /**
     * Menu order differs from the codes: the last two entries have codes 7 and 6.
     */
    public static ArrayList getBarcodeShowOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.add("Show Nothing");
        options.add("Show Issue Date");
        options.add("Show Print Date");
        options.add("Show Print Time");
        options.add("Show Print Date Time");
        options.add("Show Barcode Value");
        options.add("Show Print Date Time User Machine");
        return options;
    }

    /**
     * Unmatched text, "Show Nothing" included, gives 1.
     */
    public static int getBarcodeShowCode(String text) {
        switch (text) {
            case "Show Issue Date":
                return 2;
            case "Show Print Date":
                return 3;
            case "Show Print Time":
                return 4;
            case "Show Print Date Time":
                return 5;
            case "Show Barcode Value":
                return 7;
            case "Show Print Date Time User Machine":
                return 6;
            default:
                return 1;
        }
    }

    /**
     * 1 and any unknown code decode to "Show Nothing".
     */
    public static String getBarcodeShowName(int option) {
        switch (option) {
            case 2:
                return "Show Issue Date";
            case 3:
                return "Show Print Date";
            case 4:
                return "Show Print Time";
            case 5:
                return "Show Print Date Time";
            case 6:
                return "Show Print Date Time User Machine";
            case 7:
                return "Show Barcode Value";
            default:
                return "Show Nothing";
        }
    }

    /**
     * Menu order differs from the codes: "Delivery Mode" is third but code 4, and "Invoice
     * Generation {Detailed}" is sixth but code 3. Convert with getActionCode.
     */
    public static ArrayList getActionOptions() {
        ArrayList<String> actionOptions = new ArrayList<>();
        actionOptions.add("No Action");
        actionOptions.add("Invoice Generation {Simple}");
        actionOptions.add("Delivery Mode");
        actionOptions.add("Delivery Mode Only");
        actionOptions.add("On Acceptance");
        actionOptions.add("Invoice Generation {Detailed}");
        actionOptions.add("Both Delivery Mode And Invoice Generation {Simple}");
        actionOptions.add("Invoice Generation {Qty Only}");
        actionOptions.add("Delivery Mode {Qty Only}");
        actionOptions.add("Delivery Mode {Detailed}");
        actionOptions.add("On Acceptance {Qty Only}");
        actionOptions.add("Both Delivery Mode And Invoice Generation {Qty Only}");
        actionOptions.add("Invoice Generation {Simple to contact Person}");
        actionOptions.add("Delivery Mode to Admin Also");
        actionOptions.add("Invoice Generation {Detailed Without Amt}");
        actionOptions.add("Delivery Mode {Detailed Without Amt}");
        actionOptions.add("BRS Enter Date");
        actionOptions.add("Invoice Generation Only {Simple}");
        actionOptions.add("Account Balance");
        return actionOptions;
    }

    /**
     * 1 has no case of its own; it and every unknown code fall to "No Action", which getActionCode
     * maps back to 1.
     */
    public static String getActionName(int option) {
        switch (option) {
            case 2:
                return "Invoice Generation {Simple}";
            case 3:
                return "Invoice Generation {Detailed}";
            case 4:
                return "Delivery Mode";
            case 5:
                return "Both Delivery Mode And Invoice Generation {Simple}";
            case 6:
                return "On Acceptance";
            case 7:
                return "Invoice Generation {Qty Only}";
            case 8:
                return "Delivery Mode {Qty Only}";
            case 9:
                return "Both Delivery Mode And Invoice Generation {Qty Only}";
            case 10:
                return "On Acceptance {Qty Only}";
            case 11:
                return "Delivery Mode Only";
            case 12:
                return "Delivery Mode {Detailed}";
            case 13:
                return "Invoice Generation {Simple to contact Person}";
            case 14:
                return "Delivery Mode to Admin Also";
            case 15:
                return "Invoice Generation {Detailed Without Amt}";
            case 16:
                return "Delivery Mode {Detailed Without Amt}";
            case 17:
                return "BRS Enter Date";
            case 18:
                return "Invoice Generation Only {Simple}";
            case 19:
                return "Account Balance";
            default:
                return "No Action";
        }
    }

    /**
     * Unknown names give 1, the same code as "No Action". A null name throws.
     */
    public static int getActionCode(String actionName) {
        switch (actionName) {
            case "No Action":
                return 1;
            case "Invoice Generation {Simple}":
                return 2;
            case "Delivery Mode":
                return 4;
            case "Invoice Generation {Detailed}":
                return 3;
            case "Delivery Mode {Detailed}":
                return 12;
            case "On Acceptance":
                return 6;
            case "Both Delivery Mode And Invoice Generation {Simple}":
                return 5;
            case "Invoice Generation {Qty Only}":
                return 7;
            case "Delivery Mode {Qty Only}":
                return 8;
            case "Delivery Mode Only":
                return 11;
            case "On Acceptance {Qty Only}":
                return 10;
            case "Both Delivery Mode And Invoice Generation {Qty Only}":
                return 9;
            case "Invoice Generation {Simple to contact Person}":
                return 13;
            case "Delivery Mode to Admin Also":
                return 14;
            case "Invoice Generation {Detailed Without Amt}":
                return 15;
            case "Delivery Mode {Detailed Without Amt}":
                return 16;
            case "BRS Enter Date":
                return 17;
            case "Invoice Generation Only {Simple}":
                return 18;
            case "Account Balance":
                return 19;
            default:
                return 1;
        }
    }

    /**
     * Codes 0 to 3 each name an image source; any other code gets the code-0 name.
     */
    public static String getImageSourceName(int source) {
        switch (source) {
            case 0:
                return "Image Path";
            case 1:
                return "Custom Server";
            case 2:
                return "Nimbus Server";
            case 3:
                return "Google Drive";
            default:
                return "Image Path";
        }
    }

    /**
     * Address layouts in menu order, with no code table here.
     */
    public static ArrayList getAddressFormatOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.add("Full Address");
        options.add("Full Address With Mobile No.");
        options.add("Full Address With Tax Detail");
        options.add("Only City");
        options.add("Only Address");
        options.add("City With Remarks");
        options.add("Full Address With Mobile No. And Tax Detail");
        options.add("Full Address With Mobile No. And Tax Detail Old");
        options.add("Full Address With Tax Detail And Contact Detail");
        options.add("City And Contact Detail");
        options.add("Full Address With Mobile No With Comments");
        options.add("City Mobile No. With Remarks");
        options.add("Contact Details With Remarks");
        options.add("Nothing");
        return options;
    }

    /**
     * Listed alphabetically, not by code; getAmountUnitCode gives the codes.
     */
    public static ArrayList getAmountUnitOptions() {
        ArrayList<String> amtUnitOptions = new ArrayList<>();
        amtUnitOptions.add("Crores");
        amtUnitOptions.add("Hundreds");
        amtUnitOptions.add("Lacs");
        amtUnitOptions.add("Tens");
        amtUnitOptions.add("Thousands");
        amtUnitOptions.add("Units");
        amtUnitOptions.add("Half");
        return amtUnitOptions;
    }

    /**
     * addAll copies the report keys into a new list, so adding "All" does not touch the cached
     * keys.
     */
    public static ArrayList getAllWithOption() {
        ArrayList options = new ArrayList();
        options.addAll(ClientDataCache.getInstance().getReportKeys());
        options.add("All");
        return options;
    }

    /**
     * Every voucher with a positive order across all groups, limited to type-0 rates.
     */
    public final Vector<ContactPerson> getAllVouchers() {
        return getVouchersFiltered(0L, true);
    }

    /**
     * Vouchers of one group, of any type; a group id of 0 matches every group.
     */
    public final Vector<ContactPerson> getVouchersForLedger(long targetGroupId) {
        return getVouchersFiltered(targetGroupId, false);
    }

    /**
     * Walks every cached rate and keeps those with a positive order, a matching group (0 matches
     * any) and, when excludeCapital is set, type 0. Each kept rate becomes the contact person
     * whose id is its record id. Order follows the rate map's value order.
     */
    public static Vector<ContactPerson> getVouchersFiltered(long targetGroupId, boolean excludeCapital) {
        Vector result = new Vector<>();
        Vector<ItemRate> all = new Vector<>(ClientDataCache.getInstance().getRatesById().values());
        for (ItemRate r : all) {
            if (r.getOrder() > 0L
                    && (targetGroupId == 0L || targetGroupId == r.getGroupId())
                    && (!excludeCapital || r.getType() == 0)) {
                result.add(AppCache2.getInstance().getContactPersonCollection().findById(Long.valueOf(r.getRecordId())));
            }
        }
        return result;
    }

    /**
     * Department names for the user, with "All" added only when asked for and BillCalculator
     * allows branch 0.
     */
    public final ArrayList getCityOptions(boolean allOption) {
        ArrayList options = new ArrayList();
        options.addAll(getCachedDepartments());
        if (allOption) {
            BillCalculator.getInstance();
            if (BillCalculator.isBranchAllowed(0L)) {
                options.add("All");
            }
        }
        return options;
    }

    /**
     * Fills the cache on first use with the trimmed names of the departments whose branch the user
     * may use. A null or empty department vector leaves the cache null, so this call returns an
     * empty list and the next call tries again. A copy is returned in every case.
     */
    public final ArrayList<String> getCachedDepartments() {
        Vector list;
        if (departmentNames == null && (list = ClientDataCache.getInstance().getDepartments()) != null && list.size() > 0) {
            departmentNames = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SchemeRef msg = (SchemeRef) list.elementAt(i);
                BillCalculator.getInstance();
                if (BillCalculator.isBranchAllowed(msg.getBranchId()))
                    departmentNames.add(msg.getName().trim());
            }
        }
        return copyList(departmentNames);
    }

    /**
     * Display names of the cached cash and bank rates; a null vector gives only the optional
     * "All".
     */
    public static ArrayList getCashNames(boolean allOption) {
        ArrayList options = new ArrayList();
        Vector datalist = ClientDataCache.getInstance().getCashBankRates();
        if (datalist != null) {
            for (int i = 0; i < datalist.size(); i++) {
                ItemRate msg = (ItemRate) datalist.elementAt(i);
                options.add(msg.getDisplayName());
            }
        }
        if (allOption) {
            options.add("All");
        }
        return options;
    }

    /** The GST return type name of a return type code (1 Monthly, 2 Quaterly, as the GST configuration sends them); "" otherwise. */
    public static String getReturnTypeName(int code) {
        return switch (code) {
            case 1 -> "Monthly";
            case 2 -> "Quaterly";
            default -> "";
        };
    }

    /**
     * Codes do not follow size: 1 crores, 2 lacs, 3 thousands, 4 units, 5 hundreds, 6 tens, 9
     * half. Unknown codes give "Units".
     */
    public static String getAmountUnitName(int type) {
        return switch (type) {
            case 1 -> "Crores";
            case 2 -> "Lacs";
            case 3 -> "Thousands";
            case 4 -> "Units";
            case 5 -> "Hundreds";
            case 6 -> "Tens";
            case 9 -> "Half";
            default -> "Units";
        };
    }

    /**
     * Case-insensitive inverse of getAmountUnitName, so "lacs" gives 2; unknown text gives 4, the
     * Units code. A null name throws.
     */
    public static int getAmountUnitCode(String typeName) {
        if (typeName.equalsIgnoreCase("Crores")) {
            return 1;
        } else if (typeName.equalsIgnoreCase("Lacs")) {
            return 2;
        } else if (typeName.equalsIgnoreCase("Thousands")) {
            return 3;
        } else if (typeName.equalsIgnoreCase("Hundreds")) {
            return 5;
        } else if (typeName.equalsIgnoreCase("Tens")) {
            return 6;
        } else if (typeName.equalsIgnoreCase("Units")) {
            return 4;
        } else if (typeName.equalsIgnoreCase("Half")) {
            return 9;
        }
        return 4;
    }

    /**
     * Names a print format for a voucher kind. Receipt, Payment and "Receipt Voucher" use a fixed
     * id table, Journal and Contra a smaller one, and both fall back to "Dual Vouchar". Production
     * and "Excise Challan" search the challan formats, "Orders" the slip formats, and any other
     * prefix the invoice formats. A null prefix throws.
     */
    public static String getVoucherDisplayName(String prefix, int id) {
        if (!prefix.equals("Receipt")
                && !prefix.equals("Payment")
                && !prefix.equals("Receipt Voucher")) {
            if (!prefix.equals("Journal")
                    && !prefix.equals("Contra")) {
                if (!prefix.equals("Production")
                        && !prefix.equals("Excise Challan")) {
                    if (prefix.equals("Orders")) {
                        CodeEntry existing = null;
                        for (Iterator iterator = AppCache2.getInstance().getSlipFormats().iterator(); iterator.hasNext(); ) {
                            existing = (CodeEntry) iterator.next();
                            if (existing.getCode() == id) {
                                return existing.getText();
                            }
                        }
                    } else {
                        CodeEntry existing = null;
                        for (Iterator iterator = AppCache2.getInstance().getInvoiceFormats().iterator(); iterator.hasNext(); ) {
                            existing = (CodeEntry) iterator.next();
                            if (existing.getCode() == id) {
                                return existing.getText();
                            }
                        }
                    }
                } else {
                    CodeEntry existing = null;
                    for (Iterator iterator = AppCache2.getInstance().getChallanFormats().iterator(); iterator.hasNext(); ) {
                        existing = (CodeEntry) iterator.next();
                        if (existing.getCode() == id) {
                            return existing.getText();
                        }
                    }
                }
                // Reached when the chosen format list has no entry with that code, e.g. ("Sales",
                // 7) with no format 7 gives "Sales - 7".
                return prefix + " - " + id;
            } else {
                if (id == 21) {
                    return "Detail Vouchar";
                } else if (id == 22) {
                    return "Dual Vouchar";
                } else if (id == 21) {
                    return "Retail Invoice Jewellery";
                } else if (id == 20) {
                    return "Jwellery Invoice";
                } else {
                    return "Dual Vouchar";
                }
            }
        } else {
            if (id == 17) {
                return "Horizontal Receipt";
            } else if (id == 26) {
                return "Horizontal Receipt Payment";
            } else if (id == 19) {
                return "Detail Receipt";
            } else if (id == 20) {
                return "Vertical Receipt";
            } else if (id == 22) {
                return "Dual Vouchar";
            } else if (id == 21) {
                return "Retail Invoice Jewellery";
            } else if (id == 20) {
                return "Jwellery Invoice";
            } else if (id == 23) {
                return "Cheque Deposite Slip";
            } else if (id == 24) {
                return "Cheque Printing";
            } else if (id == 25) {
                return "Multi-Purpose Printing Slip";
            } else if (id == 27) {
                return "Horizontal Slip With Address";
            } else if (id == 208) {
                return "POS Receipt Format";
            } else {
                return "Dual Vouchar";
            }
        }
    }

    /**
     * Inverse lookup, matching the format text case-insensitively. "Production" selects the
     * challan formats and "Orders" the slip formats; every other prefix searches the invoice
     * formats. A name not found gives 0.
     */
    public static int getVoucherFormatId(String prefix, String name) {
        int key = 0;
        Vector list = null;
        if (prefix.equals("Production")) {
            list = AppCache2.getInstance().getChallanFormats();
        } else if (prefix.equals("Orders")) {
            list = AppCache2.getInstance().getSlipFormats();
        } else {
            list = AppCache2.getInstance().getInvoiceFormats();
        }
        CodeEntry existing = null;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            existing = (CodeEntry) iterator.next();
            if (existing.getText().equalsIgnoreCase(name)) {
                return existing.getCode();
            }
        }
        return key;
    }

    /**
     * "General" plus forty-three numbered settings; each one's code is its list position plus one.
     */
    public static ArrayList getTabSettingOptions() {
        ArrayList options = new ArrayList();
        options.add("General");
        options.add("Tab Setting1");
        options.add("Tab Setting2");
        options.add("Tab Setting3");
        options.add("Tab Setting4");
        options.add("Tab Setting5");
        options.add("Tab Setting6");
        options.add("Tab Setting7");
        options.add("Tab Setting8");
        options.add("Tab Setting9");
        options.add("Tab Setting10");
        options.add("Tab Setting11");
        options.add("Tab Setting12");
        options.add("Tab Setting13");
        options.add("Tab Setting14");
        options.add("Tab Setting15");
        options.add("Tab Setting16");
        options.add("Tab Setting17");
        options.add("Tab Setting18");
        options.add("Tab Setting19");
        options.add("Tab Setting20");
        options.add("Tab Setting21");
        options.add("Tab Setting22");
        options.add("Tab Setting23");
        options.add("Tab Setting24");
        options.add("Tab Setting25");
        options.add("Tab Setting26");
        options.add("Tab Setting27");
        options.add("Tab Setting28");
        options.add("Tab Setting29");
        options.add("Tab Setting30");
        options.add("Tab Setting31");
        options.add("Tab Setting32");
        options.add("Tab Setting33");
        options.add("Tab Setting34");
        options.add("Tab Setting35");
        options.add("Tab Setting36");
        options.add("Tab Setting37");
        options.add("Tab Setting38");
        options.add("Tab Setting39");
        options.add("Tab Setting40");
        options.add("Tab Setting41");
        options.add("Tab Setting42");
        options.add("Tab Setting43");
        return options;
    }

    /**
     * Each "Tab SettingN" maps to N + 1, e.g. "Tab Setting7" gives 8; "General" and unknown text
     * give 1.
     */
    public static int getTabSettingCode(String option) {
        switch (option) {
            case "Tab Setting1":
                return 2;
            case "Tab Setting2":
                return 3;
            case "Tab Setting3":
                return 4;
            case "Tab Setting4":
                return 5;
            case "Tab Setting5":
                return 6;
            case "Tab Setting6":
                return 7;
            case "Tab Setting7":
                return 8;
            case "Tab Setting8":
                return 9;
            case "Tab Setting9":
                return 10;
            case "Tab Setting10":
                return 11;
            case "Tab Setting11":
                return 12;
            case "Tab Setting12":
                return 13;
            case "Tab Setting13":
                return 14;
            case "Tab Setting14":
                return 15;
            case "Tab Setting15":
                return 16;
            case "Tab Setting16":
                return 17;
            case "Tab Setting17":
                return 18;
            case "Tab Setting18":
                return 19;
            case "Tab Setting19":
                return 20;
            case "Tab Setting20":
                return 21;
            case "Tab Setting21":
                return 22;
            case "Tab Setting22":
                return 23;
            case "Tab Setting23":
                return 24;
            case "Tab Setting24":
                return 25;
            case "Tab Setting25":
                return 26;
            case "Tab Setting26":
                return 27;
            case "Tab Setting27":
                return 28;
            case "Tab Setting28":
                return 29;
            case "Tab Setting29":
                return 30;
            case "Tab Setting30":
                return 31;
            case "Tab Setting31":
                return 32;
            case "Tab Setting32":
                return 33;
            case "Tab Setting33":
                return 34;
            case "Tab Setting34":
                return 35;
            case "Tab Setting35":
                return 36;
            case "Tab Setting36":
                return 37;
            case "Tab Setting37":
                return 38;
            case "Tab Setting38":
                return 39;
            case "Tab Setting39":
                return 40;
            case "Tab Setting40":
                return 41;
            case "Tab Setting41":
                return 42;
            case "Tab Setting42":
                return 43;
            case "Tab Setting43":
                return 44;
            default:
                return 1;
        }
    }

    /**
     * Inverse of getTabSettingCode; 1 and unknown codes give "General".
     */
    public static String getTabSettingName(int code) {
        switch (code) {
            case 2:
                return "Tab Setting1";
            case 3:
                return "Tab Setting2";
            case 4:
                return "Tab Setting3";
            case 5:
                return "Tab Setting4";
            case 6:
                return "Tab Setting5";
            case 7:
                return "Tab Setting6";
            case 8:
                return "Tab Setting7";
            case 9:
                return "Tab Setting8";
            case 10:
                return "Tab Setting9";
            case 11:
                return "Tab Setting10";
            case 12:
                return "Tab Setting11";
            case 13:
                return "Tab Setting12";
            case 14:
                return "Tab Setting13";
            case 15:
                return "Tab Setting14";
            case 16:
                return "Tab Setting15";
            case 17:
                return "Tab Setting16";
            case 18:
                return "Tab Setting17";
            case 19:
                return "Tab Setting18";
            case 20:
                return "Tab Setting19";
            case 21:
                return "Tab Setting20";
            case 22:
                return "Tab Setting21";
            case 23:
                return "Tab Setting22";
            case 24:
                return "Tab Setting23";
            case 25:
                return "Tab Setting24";
            case 26:
                return "Tab Setting25";
            case 27:
                return "Tab Setting26";
            case 28:
                return "Tab Setting27";
            case 29:
                return "Tab Setting28";
            case 30:
                return "Tab Setting29";
            case 31:
                return "Tab Setting30";
            case 32:
                return "Tab Setting31";
            case 33:
                return "Tab Setting32";
            case 34:
                return "Tab Setting33";
            case 35:
                return "Tab Setting34";
            case 36:
                return "Tab Setting35";
            case 37:
                return "Tab Setting36";
            case 38:
                return "Tab Setting37";
            case 39:
                return "Tab Setting38";
            case 40:
                return "Tab Setting39";
            case 41:
                return "Tab Setting40";
            case 42:
                return "Tab Setting41";
            case 43:
                return "Tab Setting42";
            case 44:
                return "Tab Setting43";
            default:
                return "General";
        }
    }

    /**
     * "Hourly" is offered only when all is true.
     */
    public static ArrayList getPeriodOptions(boolean all) {
        ArrayList options = new ArrayList();
        options.add("Daily");
        options.add("Monthly");
        options.add("Yearly");
        if (all) {
            options.add("Hourly");
        }
        return options;
    }

    /**
     * The codes skip 2: Daily 1, Monthly 3, Yearly 4, Hourly 9. Unknown names give 0, but
     * getPeriodName decodes 0 as "Monthly".
     */
    public static int getPeriodCode(String type) {
        return switch (type) {
            case "Daily" -> 1;
            case "Monthly" -> 3;
            case "Yearly" -> 4;
            case "Hourly" -> 9;
            default -> 0;
        };
    }

    /**
     * Unknown codes, 0 included, decode to "Monthly".
     */
    public static String getPeriodName(int code) {
        return switch (code) {
            case 1 -> "Daily";
            case 3 -> "Monthly";
            case 4 -> "Yearly";
            case 9 -> "Hourly";
            default -> "Monthly";
        };
    }

    public static ArrayList getSaleOrPurchaseOptions() {
        ArrayList options = new ArrayList();
        options.add("Sale");
        options.add("Purchase");
        return options;
    }

    /**
     * Display names of all line items except the one equal to name; null display names are
     * skipped. A null name is treated as "", so then only an item with an empty display name is
     * left out.
     */
    public static ArrayList getUserNamesFromList2(String name, boolean auto) {
        ArrayList listItems = new ArrayList();
        ItemGroup msg = null;
        String username = "";
        if (name != null) {
            username = name;
        }
        Vector list = ClientDataCache.getInstance().getLineItems();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            msg = (ItemGroup) iterator.next();
            if (msg.getDisplayName() == null) continue;
            if (msg.getDisplayName().equals(username)) {
                continue;
            }
            listItems.add(msg.getDisplayName());
        }
        return listItems;
    }

    /**
     * Unknown text gives 0, the same code as "Both". A null text throws.
     */
    public static int getAccountStatusCode(String status) {
        return switch (status) {
            case "Both" -> 0;
            case "Active" -> 1;
            case "In Active" -> 2;
            default -> 0;
        };
    }

    /**
     * Menu order differs from the codes: "Let Out" is first but code 2, and "Self" is second but
     * code 1.
     */
    public static ArrayList getPropertyOccupancyOptions() {
        ArrayList options = new ArrayList();
        options.add("Let Out");
        options.add("Self");
        options.add("Vacant");
        options.add("Relatives");
        options.add("Others");
        return options;
    }

    public static ArrayList getProductionStoreOptions() {
        ArrayList options = new ArrayList();
        options.add("In Production");
        options.add("In Store");
        options.add("In Production & Store");
        return options;
    }

    /**
     * Unknown text gives 0, which getOccupancyName decodes to "".
     */
    public static long getOccupancyCode(String occType) {
        return switch (occType) {
            case "Let Out" -> 2L;
            case "Self" -> 1L;
            case "Vacant" -> 3L;
            case "Relatives" -> 4L;
            case "Others" -> 5L;
            default -> 0L;
        };
    }

    public static String getOccupancyName(long occType) {
        return switch ((int) occType) {
            case 1 -> "Self";
            case 2 -> "Let Out";
            case 3 -> "Vacant";
            case 4 -> "Relatives";
            case 5 -> "Others";
            default -> "";
        };
    }

    /**
     * 0 and any unknown code mean a percentage; 1 means per piece.
     */
    public static String getPercentageUnitName(long percentUnit) {
        return switch ((int) percentUnit) {
            case 0 -> "%age";
            case 1 -> "per pcs";
            default -> "%age";
        };
    }

    /**
     * Fills optField with the labels of the pending-queue options under groupId, or all of them
     * when groupId is 0, then drops the placeholder "Select option". ArrayList.remove(Object)
     * removes only the first copy. A null queue leaves the field with an empty list.
     */
    public static void fillLedgerOptions(LookupField optField, long groupId) {
        Vector section = ClientDataCache.getInstance().getPendingQueue();
        ArrayList opList = new ArrayList();
        if (section != null) {
            for (int i = 0; i < section.size(); i++) {
                DropdownOption msg = (DropdownOption) section.elementAt(i);
                if (groupId == 0L) {
                    opList.add(msg.getLabel());
                } else if (groupId == msg.getParentId()) {
                    opList.add(msg.getLabel());
                }
            }
        }
        if (opList.contains("Select option")) {
            opList.remove("Select option");
        }
        optField.setItems(opList);
    }

    /**
     * Package-private; positions in this list are the codes getRowActionCode returns.
     */
    static ArrayList getCommandOptions() {
        ArrayList options = new ArrayList();
        options.add("Add to new row");
        options.add("Add to Same Row");
        options.add("Confirm Action");
        options.add("Add to Same Row With Remarks");
        return options;
    }

    public static ArrayList getActiveStatusOptions2() {
        ArrayList options = new ArrayList();
        options.add("Active");
        options.add("Updated");
        options.add("Deleted");
        return options;
    }

    /**
     * Codes equal the list position in getCommandOptions, 0 to 3; unknown text gives 0. A null
     * text throws.
     */
    public static int getRowActionCode(String text) {
        switch (text) {
            case "Add to new row":
                return 0;
            case "Add to Same Row":
                return 1;
            case "Confirm Action":
                return 2;
            case "Add to Same Row With Remarks":
                return 3;
            case "After Tax-1": // the price options' tax position, as getTaxPositionName names it
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Inverse of getRowActionCode; 0 and unknown codes give "Add to new row".
     */
    public static String getRowActionName(int action) {
        switch (action) {
            case 1:
                return "Add to Same Row";
            case 2:
                return "Confirm Action";
            case 3:
                return "Add to Same Row With Remarks";
            default:
                return "Add to new row";
        }
    }

    /**
     * The two barcode actions are added only for journal mode "PUR"; a null mode gets the five
     * common choices.
     */
    public static ArrayList getPrintActionOptions(String journalMode) {
        ArrayList options = new ArrayList();
        options.add("Confirm display message action");
        options.add("No message clear form");
        options.add("Print directly");
        options.add("Print Perview");
        options.add("Confirm display message action and same in updation");
        if (journalMode != null && journalMode.equals("PUR")) {
            options.add("Print Item Barcodes");
            options.add("Print Item Dialog");
        }
        return options;
    }

    /**
     * List position is the stored code, so "Married" is 0.
     */
    public static ArrayList getMaritalStatusOptions() {
        ArrayList options = new ArrayList();
        options.add("Married");
        options.add("Single");
        options.add("Minor");
        return options;
    }

    /** The marital status of a code: its place in getMaritalStatusOptions (1 = "Single"); "" when unknown. */
    public static String getMaritalStatusName(int code) {
        ArrayList options = getMaritalStatusOptions();
        return code >= 0 && code < options.size() ? (String) options.get(code) : "";
    }

    /** The code of a marital status name (see getMaritalStatusName); -1 when unknown. */
    public static int getMaritalStatusCode(String name) {
        return getMaritalStatusOptions().indexOf(name);
    }

    /**
     * "All" is appended after the module names whatever isAll holds. Every element must be a
     * NamedItem.
     */
    public static ArrayList getModuleNames(Vector modules, boolean isAll) {
        ArrayList opList = new ArrayList();
        for (int i = 0; i < modules.size(); i++) {
            NamedItem msg = (NamedItem) modules.elementAt(i);
            opList.add(msg.getName());
        }
        opList.add("All");
        return opList;
    }

    /**
     * "All" is appended after the names whatever isAll holds. Every element must be a NamedRecord.
     */
    public static ArrayList getUserRoleNames(Vector dataList, boolean isAll) {
        ArrayList opList = new ArrayList();
        for (int i = 0; i < dataList.size(); i++) {
            NamedRecord msg = (NamedRecord) dataList.elementAt(i);
            opList.add(msg.getName());
        }
        opList.add("All");
        return opList;
    }

    /**
     * Case-insensitive search of getModuleList by name; the first match wins, and no match gives
     * null. A null name never matches.
     */
    public final ChequeFieldMessage getModuleByName(String name) {
        Vector list = getModuleList();
        ChequeFieldMessage msg = null;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            msg = (ChequeFieldMessage) iterator.next();
            if (msg.getName().equalsIgnoreCase(name)) {
                return msg;
            }
        }
        return null;
    }

    /**
     * Names of the module rows in getModuleList order.
     */
    public final ArrayList<String> getModuleNamesList() {
        ArrayList<String> namesList = new ArrayList<>();
        Vector list = getModuleList();
        ChequeFieldMessage msg = null;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            msg = (ChequeFieldMessage) iterator.next();
            namesList.add(msg.getName());
        }
        return namesList;
    }

    /**
     * Skips the row whose module id is 5001, the first entry of getModuleList.
     */
    public final ArrayList<String> getModuleNamesNoCode() {
        ArrayList<String> namesList = new ArrayList<>();
        Vector list = getModuleList();
        ChequeFieldMessage msg = null;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            msg = (ChequeFieldMessage) iterator.next();
            if (msg.getModuleId() == 5001L) continue;
            namesList.add(msg.getName());
        }
        return namesList;
    }

    /**
     * Searches the user-type rows of getUserTypes(true), Admin included, by rank: 4 gives the
     * "Sales Man" row and 0 the "Admin" row. A rank outside 0 to 7 gives null.
     */
    public static ChequeFieldMessage getModuleByCode(int rank) {
        Vector list = getUserTypes(true);
        ChequeFieldMessage msg = null;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            msg = (ChequeFieldMessage) iterator.next();
            if (msg.getRank() == rank) {
                return msg;
            }
        }
        return null;
    }

    /**
     * Types 0 and 1 are told apart by label: "A" gives Admin, "O" Operator, anything else Manager,
     * and a null label throws for them. Types 2 to 7 ignore the label, and other types give "".
     */
    public static String getUserTypeName(long typeId, String label) {
        switch ((int) typeId) {
            case 0:
            case 1:
                if (label.equals("A")) {
                    return "Admin";
                } else if (label.equals("O")) {
                    return "Operator";
                } else {
                    return "Manager";
                }
            case 2:
                return "Mobile";
            case 3:
                return "Mobile Order";
            case 4:
                return "Sales Man";
            case 5:
                return "CRM User";
            case 6:
                return "Deactivate User";
            case 7:
                return "Production Manager";
            default:
                return "";
        }
    }

    /**
     * Ranks 0 to 7 match the type ids getUserTypeName decodes; the Admin row (rank 0) is included
     * only when allFields is true.
     */
    public static Vector<ChequeFieldMessage> getUserTypes(boolean allFields) {
        Vector<ChequeFieldMessage> list = new Vector<>();
        if (allFields) {
            list.add(new ChequeFieldMessage("Admin", "A", 0L));
        }
        list.add(new ChequeFieldMessage("Manager", "M", 1L));
        list.add(new ChequeFieldMessage("Mobile", "B", 2L));
        list.add(new ChequeFieldMessage("Mobile Order", "R", 3L));
        list.add(new ChequeFieldMessage("Sales Man", "S", 4L));
        list.add(new ChequeFieldMessage("CRM User", "C", 5L));
        list.add(new ChequeFieldMessage("Deactivate User", "D", 6L));
        list.add(new ChequeFieldMessage("Production Manager", "P", 7L));
        return list;
    }

    /**
     * Each row holds a module name, a short code, an amount and a module id. Short codes and
     * module ids repeat ("REST" three times, "PRD" and "CLINIC" twice, ids 5002 and 5027 twice),
     * while the names are distinct, so a lookup by name finds a single row.
     */
    public static Vector<ChequeFieldMessage> getModuleList() {
        Vector<ChequeFieldMessage> modules = new Vector<>();
        modules.add(new ChequeFieldMessage("FINANCE MODULE", "FIN", 20000L, 5001L));
        modules.add(new ChequeFieldMessage("PRODUCTION MODULE", "PRD", 100000L, 5002L));
        modules.add(new ChequeFieldMessage("PRODUCTION MODULE With Order", "PRD", 130000L, 5002L));
        modules.add(new ChequeFieldMessage("WAREHOUSE MODULE", "WH", 25000L, 5003L));
        modules.add(new ChequeFieldMessage("JOBWORK MODULE", "JW", 20000L, 5004L));
        modules.add(new ChequeFieldMessage("SOCIETY MODULE", "SOC", 15000L, 5005L));
        modules.add(new ChequeFieldMessage("HOTEL MODULE", "REST", 30000L, 5006L));
        modules.add(new ChequeFieldMessage("JEWELLERY MODULE", "JEWEL", 45000L, 5007L));
        modules.add(new ChequeFieldMessage("INSTITUTE MODULE", "INS", 75000L, 5008L));
        modules.add(new ChequeFieldMessage("ASSET MANAGEMENT MODULE", "ASSTM", 25000L, 5009L));
        modules.add(new ChequeFieldMessage("MEDICAL MODULE", "MED", 15000L, 5010L));
        modules.add(new ChequeFieldMessage("RESTAURANT MODULE", "REST", 20000L, 5011L));
        modules.add(new ChequeFieldMessage("DISMANTLE MODULE", "DISM", 50000L, 5012L));
        modules.add(new ChequeFieldMessage("MIGRATION MODULE", "MIGR", 20000L, 5013L));
        modules.add(new ChequeFieldMessage("WORKSHOP MODULE", "WRKSHP", 25000L, 5014L));
        modules.add(new ChequeFieldMessage("HEADOFFICE MODULE", "HO", 150000L, 5015L));
        modules.add(new ChequeFieldMessage("COMMUNICATION MODULE", "COMM", 0L, 5016L));
        modules.add(new ChequeFieldMessage("AGENCY MODULE", "AGENCY", 30000L, 5017L));
        modules.add(new ChequeFieldMessage("BANKER MODULE", "BANKER", 35000L, 5018L));
        modules.add(new ChequeFieldMessage("SPA MODULE", "REST", 20000L, 5019L));
        modules.add(new ChequeFieldMessage("COORDINATOR MODULE", "CORD", 0L, 5020L));
        modules.add(new ChequeFieldMessage("PAYROLL MODULE", "PAY", 75000L, 5021L));
        modules.add(new ChequeFieldMessage("SELFIE MODULE", "SELFI", 15000L, 5022L));
        modules.add(new ChequeFieldMessage("DMS MODULE", "DMS", 25000L, 5023L));
        modules.add(new ChequeFieldMessage("BARCODE MODULE", "BCODE", 25000L, 5026L));
        modules.add(new ChequeFieldMessage("POOL MONEY MODULE", "PMNY", 25000L, 5028L));
        modules.add(new ChequeFieldMessage("FUND MANAGEMENT MODULE", "FUND", 50000L, 5029L));
        modules.add(new ChequeFieldMessage("SHOPPING CART MODULE", "CART", 15000L, 5030L));
        modules.add(new ChequeFieldMessage("CLINIC MODULE", "CLINIC", 20000L, 5027L));
        modules.add(new ChequeFieldMessage("HOSPITAL MODULE", "CLINIC", 100000L, 5027L));
        modules.add(new ChequeFieldMessage("BRANCH ACCOUNTING MODULE", "BRANCH", 75000L, 5031L));
        return modules;
    }

    /** Position of a weekday name in getWeekdayNames (Sun = 0 ... Sat = 6), the weekly-off code the company stores; -1 if unknown. */
    public final int getWeekdayIndex(String name) {
        return getWeekdayNames().indexOf(name);
    }

    /**
     * Abbreviations as stored, including "Tues" and "Thurs". The position is the 0-based
     * weekly-off code, whereas getWeekdayNumber is 1-based.
     */
    public static ArrayList<String> getWeekdayNames() {
        ArrayList<String> options = new ArrayList<>();
        options.add("Sun");
        options.add("Mon");
        options.add("Tues");
        options.add("Wed");
        options.add("Thurs");
        options.add("Fri");
        options.add("Sat");
        return options;
    }

    /**
     * Case-insensitive and 1-based with Sunday = 1, the same numbering as Calendar.DAY_OF_WEEK, so
     * "wed" gives 4. Unknown or null text also gives 1.
     */
    public static int getWeekdayNumber(String text) {
        int day = 1;
        if ("Sun".equalsIgnoreCase(text)) {
            day = 1;
        } else if ("Mon".equalsIgnoreCase(text)) {
            day = 2;
        } else if ("Tues".equalsIgnoreCase(text)) {
            day = 3;
        } else if ("Wed".equalsIgnoreCase(text)) {
            day = 4;
        } else if ("Thurs".equalsIgnoreCase(text)) {
            day = 5;
        } else if ("Fri".equalsIgnoreCase(text)) {
            day = 6;
        } else if ("Sat".equalsIgnoreCase(text)) {
            day = 7;
        }
        return day;
    }

    /**
     * Inverse of getWeekdayNumber; codes outside 1 to 7 give "".
     */
    public static String getWeekdayName(int day) {
        switch (day) {
            case 1:
                return "Sun";
            case 2:
                return "Mon";
            case 3:
                return "Tues";
            case 4:
                return "Wed";
            case 5:
                return "Thurs";
            case 6:
                return "Fri";
            case 7:
                return "Sat";
            default:
                return "";
        }
    }

    /**
     * 1 and unknown codes give "Full Days".
     */
    public static String getWagesTypeName(int wagesType) {
        switch (wagesType) {
            case 1:
                return "Full Days";
            case 2:
                return "Half Days";
            case 3:
                return "No Wages";
            case 4:
                return "Hours Worked";
            default:
                return "Full Days";
        }
    }

    /**
     * 1 and unknown grades give "Minor".
     */
    public static String getIncidentSeverityName(int savedGrade) {
        switch (savedGrade) {
            case 1:
                return "Minor";
            case 2:
                return "Major";
            case 3:
                return "Fatal";
            default:
                return "Minor";
        }
    }

    /**
     * Unlike most lists here, "All" goes first. The names come from the cached designations; a
     * null or empty vector leaves only the optional "All".
     */
    public static ArrayList getUserNamesWithAll(boolean allOption) {
        ArrayList listItems = new ArrayList();
        if (allOption) {
            listItems.add("All");
        }
        Vector list = ClientDataCache.getInstance().getDesignationList();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                Designation msg = (Designation) list.elementAt(i);
                listItems.add(msg.getName());
            }
        }
        return listItems;
    }

    /**
     * List position plus one is the code getAgencyCode returns; "All" has no code of its own.
     */
    public static ArrayList getAgencyNames(boolean allOption) {
        ArrayList list = new ArrayList();
        list.add("E.S.I.");
        list.add("P.F.");
        list.add("Factory Act.");
        list.add("Labour Insp.");
        list.add("Pollution Board");
        list.add("Electricity Board");
        if (allOption) {
            list.add("All");
        }
        return list;
    }

    /**
     * Case-insensitive; "All" and unknown names give 0. A null name throws.
     */
    public static int getAgencyCode(String name) {
        if (name.equalsIgnoreCase("E.S.I.")) {
            return 1;
        } else if (name.equalsIgnoreCase("P.F.")) {
            return 2;
        } else if (name.equalsIgnoreCase("Factory Act.")) {
            return 3;
        } else if (name.equalsIgnoreCase("Labour Insp.")) {
            return 4;
        } else if (name.equalsIgnoreCase("Pollution Board")) {
            return 5;
        } else if (name.equalsIgnoreCase("Electricity Board")) {
            return 6;
        }
        return 0;
    }

    /**
     * Every name here has a code in getAttendanceStatusCode, e.g. "Paid Leave" is 55 and "Absent"
     * is 2.
     */
    public static ArrayList getLeaveTypeNames() {
        ArrayList leaveTypes = new ArrayList();
        leaveTypes.add("Casual Leave");
        leaveTypes.add("Medical Leave");
        leaveTypes.add("Earned Privileged Leave");
        leaveTypes.add("Maternity Leave");
        leaveTypes.add("Absent");
        leaveTypes.add("Public Holiday");
        leaveTypes.add("Paid Leave");
        return leaveTypes;
    }

    /**
     * The codes fall in three bands: 0 to 3 for day states, 10 to 16 for leave kinds, and 51, 53
     * and 55 for the rest. Unknown codes give "". The long is cast to int first.
     */
    public static String getAttendanceStatusName(long status) {
        switch ((int) status) {
            case 0:
                return "Attended";
            case 1:
                return "Weekly Off";
            case 2:
                return "Absent";
            case 3:
                return "Public Holiday";
            case 10:
                return "Casual Leave";
            case 11:
                return "Medical Leave";
            case 12:
                return "Sick Leave";
            case 13:
                return "Earned Privileged Leave";
            case 14:
                return "Maternity Leave";
            case 15:
                return "Paternity Leave";
            case 16:
                return "Half Paid Day";
            case 51:
                return "Compensatory off";
            case 53:
                return "Half Day Leave Without Pay";
            case 55:
                return "Paid Leave";
            default:
                return "";
        }
    }

    /**
     * Unknown names give 0, the same code as "Attended". A null name throws.
     */
    public static int getAttendanceStatusCode(String status) {
        return switch (status) {
            case "Earned Privileged Leave" -> 13;
            case "Casual Leave" -> 10;
            case "Sick Leave" -> 12;
            case "Compensatory off" -> 51;
            case "Maternity Leave" -> 14;
            case "Paternity Leave" -> 15;
            case "Half Paid Day" -> 16;
            case "Half Day Leave Without Pay" -> 53;
            case "Weekly Off" -> 1;
            case "Absent" -> 2;
            case "Attended" -> 0;
            case "Medical Leave" -> 11;
            case "Public Holiday" -> 3;
            case "Paid Leave" -> 55;
            default -> 0;
        };
    }

    /**
     * Codes 0 to 7 have names; any other code gives "".
     */
    public static String getBusinessTypeName(int businessType) {
        String type = "";
        switch (businessType) {
            case 0:
                type = "Properitor";
                break;
            case 1:
                type = "Partnership";
                break;
            case 2:
                type = "Services";
                break;
            case 3:
                type = "Company Limited";
                break;
            case 4:
                type = "Company Private Limited";
                break;
            case 5:
                type = "Society";
                break;
            case 6:
                type = "Trust";
                break;
            case 7:
                type = "Co-Operative Society";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Labels of the cached banks in order; the bank vector must not be null.
     */
    public static ArrayList getBankNames() {
        ArrayList listItems = new ArrayList();
        Vector list;
        list = ClientDataCache.getInstance().getBanks();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            BankRecord msg = (BankRecord) iterator.next();
            listItems.add(msg.getLabel());
        }
        return listItems;
    }

    /**
     * Exact, case-sensitive match on the upper-case abbreviations with their trailing dot,
     * including the four-letter "SEPT."; null and unknown text give 1, the same as January.
     */
    public static int getMonthNumber(String monthName) {
        if (monthName != null && monthName.equals("JAN.")) {
            return 1;
        } else if (monthName != null && monthName.equals("FEB.")) {
            return 2;
        } else if (monthName != null && monthName.equals("MAR.")) {
            return 3;
        } else if (monthName != null && monthName.equals("APR.")) {
            return 4;
        } else if (monthName != null && monthName.equals("MAY.")) {
            return 5;
        } else if (monthName != null && monthName.equals("JUN.")) {
            return 6;
        } else if (monthName != null && monthName.equals("JUL.")) {
            return 7;
        } else if (monthName != null && monthName.equals("AUG.")) {
            return 8;
        } else if (monthName != null && monthName.equals("SEPT.")) {
            return 9;
        } else if (monthName != null && monthName.equals("OCT.")) {
            return 10;
        } else if (monthName != null && monthName.equals("NOV.")) {
            return 11;
        } else if (monthName != null && monthName.equals("DEC.")) {
            return 12;
        }
        return 1;
    }

    /**
     * List position plus one is the month number getMonthNumber returns.
     */
    public static ArrayList getMonthNames() {
        ArrayList listItems = new ArrayList();
        listItems.add("JAN.");
        listItems.add("FEB.");
        listItems.add("MAR.");
        listItems.add("APR.");
        listItems.add("MAY.");
        listItems.add("JUN.");
        listItems.add("JUL.");
        listItems.add("AUG.");
        listItems.add("SEPT.");
        listItems.add("OCT.");
        listItems.add("NOV.");
        listItems.add("DEC.");
        return listItems;
    }

    /**
     * The first entry depends on the flag; the rest pair each step of 1, 5, 10 and 100 with a
     * "Near" and an "Upto" choice.
     */
    public static ArrayList getAdjustmentOptions(boolean manualAjustment) {
        ArrayList options = new ArrayList();
        if (manualAjustment) {
            options.add("Manual Ajustment");
        } else {
            options.add("No Adjustment");
        }
        options.add("Near to 1.00");
        options.add("Upto to 1.00");
        options.add("Near to 5.00");
        options.add("Upto to 5.00");
        options.add("Near to 10.00");
        options.add("Upto to 10.00");
        options.add("Near to 100.00");
        options.add("Upto to 100.00");
        return options;
    }

    /**
     * A "Near to X" choice maps to X and an "Upto to X" choice to X + 1: 1 and 2, 5 and 6, 10 and
     * 11, 100 and 101. The first entry and unknown text map to 0.
     */
    public static double getAdjustmentValue(String direction) {
        return switch (direction) {
            case "Near to 1.00" -> 1.0;
            case "Upto to 1.00" -> 2.0;
            case "Near to 5.00" -> 5.0;
            case "Upto to 5.00" -> 6.0;
            case "Near to 10.00" -> 10.0;
            case "Upto to 10.00" -> 11.0;
            case "Near to 100.00" -> 100.0;
            case "Upto to 100.00" -> 101.0;
            default -> 0.0;
        };
    }

    /**
     * Inverse of getAdjustmentValue. The codes are whole numbers, which doubles hold exactly, so
     * == finds them. Any other value gives "Manual Ajustment" when enabled is true, else "No
     * Adjustment".
     */
    public static String getAdjustmentName(double against, boolean enabled) {
        if (against == 1.0) {
            return "Near to 1.00";
        } else if (against == 2.0) {
            return "Upto to 1.00";
        } else if (against == 10.0) {
            return "Near to 10.00";
        } else if (against == 6.0) {
            return "Upto to 5.00";
        } else if (against == 5.0) {
            return "Near to 5.00";
        } else if (against == 11.0) {
            return "Upto to 10.00";
        } else if (against == 100.0) {
            return "Near to 100.00";
        } else if (against == 101.0) {
            return "Upto to 100.00";
        } else if (enabled) {
            return "Manual Ajustment";
        }
        return "No Adjustment";
    }

    /**
     * Unknown titles give 0; a null value throws.
     */
    public static int getTitleCode(String value) {
        switch (value) {
            case "M/s":
                return 1;
            case "Mr.":
                return 2;
            case "Ms.":
                return 3;
            case "Mrs.":
                return 4;
            case "Er.":
                return 5;
            case "Dr.":
                return 6;
            case "CA":
                return 7;
            default:
                return 0;
        }
    }

    /**
     * 0 and unknown codes give "N/A".
     */
    public static String getTitleName(int code) {
        switch (code) {
            case 1:
                return "M/s";
            case 2:
                return "Mr.";
            case 3:
                return "Ms.";
            case 4:
                return "Mrs.";
            case 5:
                return "Er.";
            case 6:
                return "Dr.";
            case 7:
                return "CA";
            default:
                return "N/A";
        }
    }

    /**
     * The user's allowed group ids, split on ";", are parsed through ValueFormatter.parseDecimal
     * and mapped to group display names; ids with no group are skipped, so "4;9" with only 4 known
     * gives one name. A null or empty id list falls back to getInventoryNames.
     */
    public static ArrayList<String> getCachedStatements() {
        ArrayList<String> dataSet = new ArrayList<>();
        ItemGroup msg = null;
        String[] arr = null;
        if (ClientDataCache.getInstance().getUser().getAllowedIdList() != null
                && !ClientDataCache.getInstance().getUser().getAllowedIdList().isEmpty()) {
            arr = ClientDataCache.getInstance().getUser().getAllowedIdList().split(";");
        }
        if (arr != null) {
            for (String id : arr) {
                Hashtable groups = ClientDataCache.getInstance().getGroupsById();
                ClientDataCache.getInstance();
                msg = (ItemGroup) groups.get(ValueFormatter.parseDecimal(id).longValue());
                if (msg != null) dataSet.add(msg.getDisplayName());
            }
        } else {
            getInstance();
            dataSet = getInventoryNames(true);
        }
        return dataSet;
    }

    /**
     * Turns the user's statement group names back into groups and collects their parent ids, then
     * returns the display names of the account records whose group id is one of those parents. The
     * parent ids are stored as Long, so a record's group id must box to a Long to match.
     */
    public final ArrayList<String> getStatementsForUser() {
        ArrayList<String> dataSet = getCachedStatements();
        ItemGroup gr = null;
        Vector groupIds = new Vector();
        for (String name : dataSet) {
            gr = (ItemGroup) ClientDataCache.getInstance().getGroupsByName().get(name);
            if (gr != null) groupIds.add(Long.valueOf(gr.getParentId()));
        }
        ArrayList<String> list = new ArrayList<>();
        LedgerAccount msg = null;
        for (int i = 0; i < ClientDataCache.getInstance().getAccountRecords().size(); i++) {
            msg = ClientDataCache.getInstance().getAccountRecords().elementAt(i);
            if (groupIds.contains(msg.getGroupId())) {
                list.add(msg.getDisplayName());
            }
        }
        return list;
    }

    /**
     * Line items whose group id is 55, in cache order.
     */
    public static ArrayList getInventoryNames(boolean allGroups) {
        ArrayList listItems = new ArrayList();
        ItemGroup msg = null;
        Vector list = ClientDataCache.getInstance().getLineItems();
        for (int i = 0; i < list.size(); i++) {
            msg = (ItemGroup) list.elementAt(i);
            if (msg.getGroupId() == 55L) {
                listItems.add(msg.getDisplayName());
            }
        }
        return listItems;
    }

    /**
     * A new list holding the profile's entries; changing the list leaves the profile's collection
     * as it was, though the entries themselves are shared.
     */
    public static ArrayList getCopyOfSettings() {
        return new ArrayList<>(ClientDataCache.getInstance().getProfile().getEntries());
    }

    /**
     * Looks up the ledger stored under groupId in the ledger-by-id table and returns the amount of
     * its first sub-entry named name, or 0. That ledger must exist, or msg.getSubEntries() throws.
     */
    public static long getApprovalCodeFromGroup(String name, long groupId) {
        LedgerAccount msg = ClientDataCache.getInstance().getLedgerAccountsById().get(groupId);
        Vector datalist = msg.getSubEntries();
        ContactPerson record = null;
        for (int i = 0; i < datalist.size(); i++) {
            record = (ContactPerson) datalist.elementAt(i);
            if (record.getName().equals(name)) {
                return record.getAmount();
            }
        }
        return 0L;
    }

    /**
     * Codes 1 to 4 name comparisons; unknown codes give "".
     */
    public static String getStatusNameForCode(int code) {
        String txt = "";
        switch (code) {
            case 1:
                txt = "Less Then";
                break;
            case 2:
                txt = "Equals To";
                break;
            case 3:
                txt = "Greater Then";
                break;
            case 4:
                txt = "Applicable To all";
                break;
            default:
                break;
        }
        return txt;
    }

    /**
     * List position is the reason code getAdjustmentReasonName reads.
     */
    public static ArrayList getAdjustmentReasons() {
        ArrayList opList = new ArrayList();
        opList.add("Service Invoice");
        opList.add("Sales Return");
        opList.add("Post Sale Discount");
        opList.add("Deficiency In Services");
        opList.add("Correction In Invoice");
        opList.add("Change In Pos");
        opList.add("Finalization of Provisional Assessment");
        opList.add("Others");
        opList.add("Correction In Invoice (addition)");
        return opList;
    }

    /**
     * The code is the list position, 0 to 8; anything else throws IndexOutOfBoundsException.
     * Concatenating "" turns the element into a String.
     */
    public final String getAdjustmentReasonName(int type) {
        return getAdjustmentReasons().get(type) + "";
    }

    /**
     * Each label starts with its number of months.
     */
    public static ArrayList getInstallmentOptions() {
        ArrayList opList = new ArrayList();
        opList.add("1- Monthly");
        opList.add("3- Quaterly");
        opList.add("6- Half Yearly");
        opList.add("12- Yearly");
        return opList;
    }

    /**
     * Codes are list position plus one, so "3- Quaterly" gives 2. A null or empty type gives 4,
     * the yearly code, and unknown text gives 0 because indexOf returns -1.
     */
    public final int getInstallmentCode(String type) {
        if (type == null || type.isEmpty()) {
            return 4;
        } else {
            return getInstallmentOptions().indexOf(type) + 1;
        }
    }

    /**
     * Offers codes 2 to 5 only; code 1 can be decoded by getPlanName but is not offered.
     */
    public static ArrayList<String> getPlanNames() {
        ArrayList plans = new ArrayList<>();
        plans.add("Gold 1000 U-3 SU");
        plans.add("Platinum 1500 U-3 MU");
        plans.add("Diamond 2000 U-6 MU");
        plans.add("Individual 500 U-1 SU");
        return plans;
    }

    /**
     * Unknown codes give "".
     */
    public static String getPlanName(int type) {
        return switch (type) {
            case 1 -> "Silver 500 U-1 SU";
            case 2 -> "Gold 1000 U-3 SU";
            case 3 -> "Platinum 1500 U-3 MU";
            case 4 -> "Diamond 2000 U-6 MU";
            case 5 -> "Individual 500 U-1 SU";
            default -> "";
        };
    }

    /**
     * Null, empty and unknown names all give 0.
     */
    public static int getPlanCode(String type) {
        if (type == null || type.isEmpty()) {
            return 0;
        } else {
            return switch (type) {
                case "Silver 500 U-1 SU" -> 1;
                case "Gold 1000 U-3 SU" -> 2;
                case "Platinum 1500 U-3 MU" -> 3;
                case "Diamond 2000 U-6 MU" -> 4;
                case "Individual 500 U-1 SU" -> 5;
                default -> 0;
            };
        }
    }

    /**
     * Ordered from worst to best; the list carries no codes.
     */
    public static ArrayList<Object> getBehaviourRudeness() {
        ArrayList rudeness = new ArrayList<>();
        rudeness.add("Rude");
        rudeness.add("Friendly");
        rudeness.add("Polite");
        rudeness.add("Very Polite");
        rudeness.add("Well Mannered");
        return rudeness;
    }

    public static ArrayList<Object> getBehaviourResponse() {
        ArrayList behaviour = new ArrayList<>();
        behaviour.add("Avoid taking the Call");
        behaviour.add("Late Response");
        behaviour.add("Response after getting Solution");
        behaviour.add("Reasonable Response");
        behaviour.add("Prompt Response");
        return behaviour;
    }

    public static ArrayList<Object> getBehaviourRatings() {
        ArrayList args = new ArrayList<>();
        args.add("Poor");
        args.add("Average");
        args.add("Good");
        args.add("Very Good");
        args.add("Outstanding");
        return args;
    }

    public static ArrayList<Object> getDefaultReportOptions() {
        ArrayList args = new ArrayList<>();
        args.add("Default");
        args.add("Default and Account Info");
        args.add("Default and Invoice Agent");
        args.add("Default and Medicines");
        return args;
    }

    /**
     * The elements are the Strings "1" to "31", whatever the declared element type, so callers
     * must read them as text.
     */
    public static ArrayList<Integer> getDayOfMonthOptions() {
        ArrayList args = new ArrayList<>();
        for (int idx = 1; idx <= 31; idx++) {
            args.add(idx + "");
        }
        return args;
    }

    /**
     * Tests whether today fits a recurrence: code 1 always matches, 2 compares recurDay with
     * Calendar.DAY_OF_WEEK (Sunday = 1, as in getWeekdayNumber), 3 with the day of the month, and
     * 4 with the day of the year. Any other code, including 5 from getCircleCode, gives false.
     * Example: code 3 with recurDay 15 is true only on the 15th.
     */
    public static boolean isDateMatch(long code, long recurDay) {
        boolean result = false;
        // The calendar fields come from today's date in the JVM's default time zone.
        Calendar cal = new GregorianCalendar();
        cal.setTime(new Date());
        if (code == 1L) {
            result = true;
        } else if (code == 2L) {
            result = recurDay == cal.get(Calendar.DAY_OF_WEEK);
        } else if (code == 3L) {
            result = recurDay == cal.get(Calendar.DAY_OF_MONTH);
        } else if (code == 4L) {
            result = recurDay == cal.get(Calendar.DAY_OF_YEAR);
        }
        return result;
    }

    /**
     * List position is the form code getMedicineFormCode and getMedicineFormName use.
     */
    public static ArrayList<Object> getMedicineForms() {
        ArrayList<Object> args = new ArrayList<>();
        args.add("Drops");
        args.add("Tablet");
        args.add("Capsule");
        args.add("Syrup");
        args.add("Globule");
        return args;
    }

    /**
     * The code is the list position; null or empty gives 0, the same as "Drops", and unknown text
     * gives -1.
     */
    public final int getMedicineFormCode(String formName) {
        if (formName == null || formName.isEmpty()) {
            return 0;
        }
        return getMedicineForms().indexOf(formName);
    }

    /**
     * Positions 0 to 4 only; others throw IndexOutOfBoundsException.
     */
    public final String getMedicineFormName(int medicineForm) {
        return getMedicineForms().get(medicineForm).toString();
    }

    /** The name of a dosage/dilution unit code (index of getUnitNames), "" for none or an unknown code. */
    public static String getUnitLabel(Object code) {
        // A Number uses its int value, a numeric string is parsed after trimming, and a
        // non-numeric string is returned as it is; other objects and blank strings give "".
        // Positions here are 0-based, unlike getUnitName: getUnitLabel(1) gives "ml" while
        // getUnitName(1) gives "Drops".
        int index = code instanceof Number ? ((Number) code).intValue() : -1;
        if (code instanceof String && !((String) code).trim().isEmpty()) {
            try {
                index = Integer.parseInt(((String) code).trim());
            } catch (NumberFormatException e) {
                return (String) code;
            }
        }
        return index >= 0 && index < getUnitNames().length ? getUnitNames()[index] : "";
    }

    /**
     * A new array on each call; getUnitLabel reads it twice.
     */
    public static String[] getUnitNames() {
        String[] args = {"Drops", "ml", "tsf", "Tab", "Cap"};
        return args;
    }

    /**
     * 1-based codes with 1 = "Drops"; null, empty and unknown names give 0.
     */
    public static int getUnitCode(String unitName) {
        if (unitName == null || unitName.isEmpty()) {
            return 0;
        }
        return switch (unitName) {
            case "Drops" -> 1;
            case "ml" -> 2;
            case "tsf" -> 3;
            case "Tab" -> 4;
            case "Cap" -> 5;
            default -> 0;
        };
    }

    public static String getUnitName(int unitCode) {
        return switch (unitCode) {
            case 1 -> "Drops";
            case 2 -> "ml";
            case 3 -> "tsf";
            case 4 -> "Tab";
            case 5 -> "Cap";
            default -> "";
        };
    }

    /**
     * The same mapping as getReturnTypeName.
     */
    public static String getMonthlyQuarterlyName(int code) {
        if (code == 1) {
            return "Monthly";
        } else if (code == 2) {
            return "Quaterly";
        }
        return "";
    }

    /**
     * List position is the code, with "N.A" as 0.
     */
    public static ArrayList<Object> getBloodTypes() {
        ArrayList<Object> args = new ArrayList<>();
        args.add("N.A");
        args.add("Sanguine");
        args.add("Lymphatic");
        args.add("Mixed Nervous");
        args.add("Mixed Bilious");
        return args;
    }

    /**
     * The code is the list position; null gives 0, an empty string gives 2, and an unknown name
     * gives -1.
     */
    public final int getBloodTypeCode(String bloodType) {
        if (bloodType == null) {
            return 0;
        }
        if (!bloodType.isEmpty()) {
            return getBloodTypes().indexOf(bloodType);
        }
        return 2;
    }

    /**
     * Only codes 1 to 4 are read from the list; 0, negatives and larger codes all give "N.A".
     */
    public final String getBloodTypeName(int bloodTypeCode) {
        if (bloodTypeCode > 0 && bloodTypeCode < 5) {
            return getBloodTypes().get(bloodTypeCode).toString();
        }
        return "N.A";
    }

    /**
     * Names of the admin users AppCache2 holds, in order.
     */
    public static ArrayList<Object> getApprovalNames() {
        ArrayList<Object> args = new ArrayList<>();
        Vector list = AppCache2.getInstance().getAdminUsers();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            ChequeFieldMessage chequeFieldMessage = (ChequeFieldMessage) iterator.next();
            args.add(chequeFieldMessage.getName());
        }
        return args;
    }

    /**
     * The rank of the first admin user with exactly that name; null, empty and unknown names give
     * 0.
     */
    public static long getApprovalCode(String name) {
        if (name != null && !name.isEmpty()) {
            Vector list = AppCache2.getInstance().getAdminUsers();
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                ChequeFieldMessage chequeFieldMessage = (ChequeFieldMessage) iterator.next();
                if (chequeFieldMessage.getName().equals(name)) {
                    return chequeFieldMessage.getRank();
                }
            }
        }
        return 0L;
    }

    /**
     * Null entries in the admin list are passed over; the first user whose rank equals code gives
     * its name, otherwise "".
     */
    public static String getApprovalName(long code) {
        Vector list = AppCache2.getInstance().getAdminUsers();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            ChequeFieldMessage chequeFieldMessage = (ChequeFieldMessage) iterator.next();
            if (chequeFieldMessage == null) {
                System.out.println("");
            }
            if (chequeFieldMessage != null && chequeFieldMessage.getRank() == code) {
                return chequeFieldMessage.getName();
            }
        }
        return "";
    }

    /**
     * The list puts "After Tax-1" first, though its code is 1.
     */
    public static ArrayList<Object> getTaxPositionOptions() {
        ArrayList<Object> args = new ArrayList<>();
        args.add("After Tax-1");
        args.add("Before Tax-1");
        return args;
    }

    /**
     * Only "After Tax-1" gives 1; "Before Tax-1", null, empty and unknown text all give 0.
     */
    public static int getTaxPositionCode(String taxPositionName) {
        if (taxPositionName == null || taxPositionName.isEmpty()) {
            return 0;
        } else if (taxPositionName.equals("Before Tax-1")) {
            return 0;
        } else if (taxPositionName.equals("After Tax-1")) {
            return 1;
        }
        return 0;
    }

    /**
     * Codes other than 0 and 1 give "".
     */
    public static String getTaxPositionName(int taxPositionCode) {
        if (taxPositionCode == 0) {
            return "Before Tax-1";
        } else if (taxPositionCode == 1) {
            return "After Tax-1";
        }
        return "";
    }

    /**
     * List position is the rate code.
     */
    public static ArrayList<Object> getRateOptions() {
        ArrayList<Object> args = new ArrayList<>();
        args.add("Use Normal Rate");
        args.add("Use Encoder Rate");
        args.add("Use Encoder Rate(MRP)");
        return args;
    }

    /**
     * Positions 0 to 2 only; others throw IndexOutOfBoundsException.
     */
    public final String getRateName(int idx) {
        return getRateOptions().get(idx).toString();
    }

    /**
     * Position in getRateOptions; null or empty gives 0 and unknown text -1.
     */
    public final int getRateCode(String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        return getRateOptions().indexOf(name);
    }

    /**
     * Both loop bounds are inclusive, so six year labels come back, as Strings.
     */
    public static Vector getYearOptions() {
        Vector args = new Vector();
        for (int idx = 2017; idx <= 2022; idx++) {
            args.add(idx + "");
        }
        return args;
    }

    /** Invoice types a purchase can be booked as besides "Credit Invoice": the cash stores. */
    public static ArrayList getInvoiceTypes() {
        return getInstance().getStoreNamesList();
    }

    /**
     * Menu order differs from the codes: "Services" is last but code 3.
     */
    public static ArrayList getBusinessCategories() {
        ArrayList catList = new ArrayList();
        catList.add("Manufacturing");
        catList.add("Trading");
        catList.add("Trading Strict");
        catList.add("Trading Retail");
        catList.add("Services");
        return catList;
    }

    /**
     * Trimmed before matching; unknown text gives 1, the Manufacturing code. A null category
     * throws.
     */
    public static int getBusinessCategoryCode(String cat) {
        switch (cat.trim()) {
            case "Manufacturing":
                return 1;
            case "Trading":
                return 2;
            case "Trading Strict":
                return 4;
            case "Trading Retail":
                return 5;
            case "Services":
                return 3;
            default:
                return 1;
        }
    }

    /**
     * Names of the cached register module rows, in order.
     */
    public static ArrayList<String> getRegisterNamesFromModules() {
        ArrayList<String> listItems = new ArrayList<>();
        Vector list = ClientDataCache.getInstance().getRegisterModules();
        for (int i = 0; i < list.size(); i++) {
            ChequeFieldMessage msg = (ChequeFieldMessage) list.elementAt(i);
            listItems.add(msg.getName());
        }
        return listItems;
    }

    /**
     * Keys of the AppCache2 settings map, in that map's order.
     */
    public static Vector getConnectionModesVector() {
        Vector data = new Vector();
        data.addAll(AppCache2.getInstance().getSettings().keySet());
        return data;
    }

    /**
     * Rate to convert the given currency into the base currency, both read as factors from the
     * AppCache2 settings. With a positive base factor it is base / currency, otherwise 1 /
     * currency, both to 8 decimals with HALF_UP rounding; base 1 and currency 80 give 0.01250000.
     * A null or empty currency gives 0. Both keys must be present, since toString is called on the
     * values, and a zero currency factor makes divide throw ArithmeticException.
     */
    public static BigDecimal getCurrencyRate(String currency) {
        if (currency != null && !currency.isEmpty()) {
            ClientDataCache.getInstance();
            BigDecimal baseFactor = ValueFormatter.parseDecimal(AppCache2.getInstance().getSettings().get(ClientDataCache.getInstance().getCompanyInfo().getBaseCurrencyKey()).toString());
            ClientDataCache.getInstance();
            BigDecimal voucherFactor = ValueFormatter.parseDecimal(AppCache2.getInstance().getSettings().get(currency).toString());
            if (baseFactor.doubleValue() > 0.0)
                return baseFactor.divide(voucherFactor, 8, RoundingMode.HALF_UP);
            else
                return BigDecimal.ONE.divide(voucherFactor, 8, RoundingMode.HALF_UP);
        }
        return BigDecimal.ZERO;
    }

    /**
     * The order here is "In-Active", "Active", "All", unlike the text getAccountStatusCode
     * matches.
     */
    public static ArrayList<String> getActiveStatusOptions() {
        ArrayList<String> ordersOption = new ArrayList<>();
        ordersOption.add("In-Active");
        ordersOption.add("Active");
        ordersOption.add("All");
        return ordersOption;
    }

    /**
     * User names in vector order; every element must be a UserRecord.
     */
    public static ArrayList getUserNamesFromList(Vector userList) {
        ArrayList listItems = new ArrayList();
        for (int i = 0; i < userList.size(); i++) {
            UserRecord msg = (UserRecord) userList.elementAt(i);
            listItems.add(msg.getUserName());
        }
        return listItems;
    }

    /**
     * List position is the code.
     */
    public static ArrayList<String> getGovernmentTypes() {
        ArrayList<String> govtTypes = new ArrayList<>();
        govtTypes.add("Government");
        govtTypes.add("Non Government");
        govtTypes.add("Foreign");
        return govtTypes;
    }

    /**
     * The code is the list position; null or empty gives 0, the same as "Government", and unknown
     * text gives -1.
     */
    public final int getGovernmentTypeCode(String govtType) {
        if (govtType == null || govtType.isEmpty()) {
            return 0;
        }
        return getGovernmentTypes().indexOf(govtType);
    }

    /**
     * Positions 0 to 2 only; others throw IndexOutOfBoundsException.
     */
    public final String getGovernmentTypeName(int govtTypeCode) {
        return getGovernmentTypes().get(govtTypeCode);
    }

    /**
     * List position is the code getTransactionSideCode returns.
     */
    public static ArrayList<String> getTransactionSides() {
        ArrayList<String> options = new ArrayList<>();
        options.add("Both");
        options.add("Sale");
        options.add("Purchase");
        return options;
    }

    /**
     * Code 1 gives the single gateway's name; every other code gives "Both".
     */
    public static String getPaymentGatewayName(int code) {
        if (code == 1) {
            return "Paytm";
        } else {
            return "Both";
        }
    }

    /**
     * Trimmed before matching; null, empty and unknown text give 0, the code of "Both".
     */
    public static int getTransactionSideCode(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        return switch (value.trim()) {
            case "Both" -> 0;
            case "Sale" -> 1;
            case "Purchase" -> 2;
            default -> 0;
        };
    }

    /**
     * Codes equal list positions in getTransactionSides; unknown codes give "Both".
     */
    public static String getTransactionSideName(int sidesCode) {
        return switch (sidesCode) {
            case 0 -> "Both";
            case 1 -> "Sale";
            case 2 -> "Purchase";
            default -> "Both";
        };
    }

    /**
     * When AppCache2 has configured group ids, their group display names are returned; otherwise
     * the report keys come back with "All" added. Every configured id must have a group in the
     * cache, or the mapping throws.
     */
    public static ArrayList getSalesPartyNames(boolean allOption) {
        ArrayList<String> options;
        Vector ids = AppCache2.getInstance().getConfiguredIds();
        if (ids.size() > 0) {
            options = new ArrayList((Collection) ids.stream().map(id -> ((ItemGroup) ClientDataCache.getInstance().getGroupsById().get(id)).getDisplayName()).collect(Collectors.toList()));
        } else {
            options = ClientDataCache.getInstance().getReportKeys();
            options.add("All");
        }
        return options;
    }

    /**
     * List position is the status code getStatusCode and getStatusName use.
     */
    public static ArrayList<String> getStatusOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.add("Resolved");
        options.add("Pending");
        options.add("Verified");
        options.add("Ticket Raised");
        return options;
    }

    /**
     * Null or empty gives 0, the same as "Resolved"; unknown text gives -1.
     */
    public final int getStatusCode(String statusName) {
        if (statusName == null || statusName.isEmpty()) {
            return 0;
        } else {
            return getStatusOptions().indexOf(statusName);
        }
    }

    /**
     * Positions 0 to 3 only; others throw IndexOutOfBoundsException.
     */
    public final String getStatusName(int statusCode) {
        return getStatusOptions().get(statusCode);
    }

    /**
     * The blank first entry stands for no frequency; getDateFrequencyCode maps it and any other
     * unmatched item to 0.
     */
    public static ComboBoxModel getDateFrequencyModel() {
        return new DefaultComboBoxModel<>(new Object[]{"", "Yearly", "Yearly(Month)",
                "Monthly(Year)", "Monthly", "Weekly",
                "Week days", "Half Yearly", "Quarterly"});
    }

    /**
     * Reads the combo's current selection. The codes are the ones formatDateByPeriod switches on:
     * Weekly 2, Monthly 3, Yearly 4, Week days 6, Monthly(Year) 7, Yearly(Month) 8, Half Yearly
     * 10, Quarterly 11. A null selection throws.
     */
    public static int getDateFrequencyCode(JComboBox series) {
        if (series.getSelectedItem().equals("Yearly")) {
            return 4;
        } else if (series.getSelectedItem().equals("Monthly")) {
            return 3;
        } else if (series.getSelectedItem().equals("Weekly")) {
            return 2;
        } else if (series.getSelectedItem().equals("Week days")) {
            return 6;
        } else if (series.getSelectedItem().equals("Yearly(Month)")) {
            return 8;
        } else if (series.getSelectedItem().equals("Monthly(Year)")) {
            return 7;
        } else if (series.getSelectedItem().equals("Half Yearly")) {
            return 10;
        } else if (series.getSelectedItem().equals("Quarterly")) {
            return 11;
        } else {
            return 0;
        }
    }

    /**
     * Formats a date as the label of its period for a frequency code. 3 gives the two-digit month,
     * 4 the four-digit year, 7 the month with the year in brackets, and 8 the year with the month
     * in brackets. 2 formats the week number through the menu state; 6, 10 and 11 take the
     * weekday, half-year and quarter from AppHelper. Any other code, 0 included, uses the menu
     * state's date-time format.
     */
    public static Object formatDateByPeriod(int activePeriod, Date digest) {
        switch (activePeriod) {
            case 2: {
                ValueFormatter menuState = ClientDataCache.getInstance().getMenuState();
                AppHelper.getInstance();
                return menuState.formatTimestampByMode(2, AppHelper.getWeekNumber(digest));
            }
            case 3: {
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                return monthFormat.format(digest);
            }
            case 4: {
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                return yearFormat.format(digest);
            }
            case 6:
                AppHelper.getInstance();
                return AppHelper.getWeekday(digest);
            case 7: {
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                return monthFormat.format(digest) + "(" + new SimpleDateFormat("yyyy").format(digest) + ")";
            }
            case 8: {
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                return yearFormat.format(digest) + "(" + new SimpleDateFormat("MM").format(digest) + ")";
            }
            case 10:
                AppHelper.getInstance();
                return AppHelper.getHalfYear(digest);
            case 11:
                AppHelper.getInstance();
                return AppHelper.getQuarter(digest);
            default:
                return ClientDataCache.getInstance().getMenuState().formatDateTimeMode(digest);
        }
    }

    /**
     * List position plus one is the code getChallanOptionCode returns.
     */
    public static ArrayList getChallanOptions() {
        ArrayList options = new ArrayList();
        options.add("Invoice No With Challan No");
        options.add("Invoice No Only");
        options.add("Challan No Only");
        options.add("Available Challan No");
        return options;
    }

    /**
     * Unknown codes give "Invoice No Only", the code-2 name.
     */
    public static String getChallanOptionName(int code) {
        switch (code) {
            case 1:
                return "Invoice No With Challan No";
            case 2:
                return "Invoice No Only";
            case 3:
                return "Challan No Only";
            case 4:
                return "Available Challan No";
            default:
                return "Invoice No Only";
        }
    }

    /** The challan option of a code as an option row (name = getChallanOptionName, rank = code). */
    public static ChequeFieldMessage getChallanOptionCode(int code) {
        return new ChequeFieldMessage(getChallanOptionName(code), String.valueOf(code), code);
    }

    /**
     * Unknown names give 2, matching the name fallback; a null name throws.
     */
    public static int getChallanOptionCode(String name) {
        return switch (name) {
            case "Invoice No With Challan No" -> 1;
            case "Invoice No Only" -> 2;
            case "Challan No Only" -> 3;
            case "Available Challan No" -> 4;
            default -> 2;
        };
    }

    /**
     * List position is the code, 0 to 2.
     */
    public static ArrayList getBillingTypeOptions() {
        ArrayList options = new ArrayList();
        options.add("On Books");
        options.add("Yearly");
        options.add("Forever");
        return options;
    }

    /**
     * Unknown codes give "On Books".
     */
    public static String getBillingTypeName(int code) {
        return switch (code) {
            case 0 -> "On Books";
            case 1 -> "Yearly";
            case 2 -> "Forever";
            default -> "On Books";
        };
    }

    /**
     * Unknown names give 0; a null name throws.
     */
    public static int getBillingTypeCode(String name) {
        return switch (name) {
            case "On Books" -> 0;
            case "Yearly" -> 1;
            case "Forever" -> 2;
            default -> 0;
        };
    }

    /**
     * Keys are kept in their exact mixed case, e.g. "tranRate" and "Item_desc".
     */
    public static ArrayList<String> getItemFieldNames() {
        ArrayList<String> headings = new ArrayList<>();
        headings.add("item");
        headings.add("type");
        headings.add("style");
        headings.add("measureunit");
        headings.add("remarks");
        headings.add("ccare");
        headings.add("mrp");
        headings.add("tranRate");
        headings.add("purRate");
        headings.add("quantity");
        headings.add("qty");
        headings.add("barcode");
        headings.add("invoiceno");
        headings.add("batchQty");
        headings.add("config_name");
        headings.add("supplier");
        headings.add("date");
        headings.add("Item_desc");
        headings.add("compname");
        headings.add("itemType");
        headings.add("itemStyle");
        headings.add("simpleDate");
        headings.add("item_cmmt");
        headings.add("item_type_style");
        headings.add("typeremarks");
        headings.add("styleremarks");
        headings.add("date_withOut_dd");
        headings.add("barcodeMrp");
        return headings;
    }

    /**
     * 0 and any code above 3 give "OPD".
     */
    public static String getPatientTypeName(int code) {
        return switch (code) {
            case 1 -> "Medicine";
            case 2 -> "Service";
            case 3 -> "IPD";
            default -> "OPD";
        };
    }

    /**
     * The distinct group names of the return types ("GST", "Income Tax", "TDS"), in HashSet order,
     * which is not defined.
     */
    public final ArrayList getDistinctModuleNames() {
        HashSet<String> moduleSet = new HashSet<>();
        getGstReturnTypes().forEach(sub -> moduleSet.add(sub.getName()));
        return new ArrayList<>(moduleSet);
    }

    /**
     * Matches the short code, such as "GSTR3B", not the group name; first match, or null.
     */
    public final ChequeFieldMessage getGstModuleByName(String name) {
        Optional<ChequeFieldMessage> module = getGstReturnTypes().stream().filter(prod -> prod.getShortCode().equals(name)).findFirst();
        if (module.isPresent()) {
            return module.get();
        }
        return null;
    }

    /**
     * Matches the group number (rank) and the form number (module id): (1, 93) gives the GSTR9C
     * row and (2, 3) the "ITR 3" row; no match gives null.
     */
    public final ChequeFieldMessage getGstModuleByIds(long moduleId, long subModule) {
        for (ChequeFieldMessage module : getGstReturnTypes()) {
            if (module.getRank() == moduleId && module.getModuleId() == subModule) {
                return module;
            }
        }
        return null;
    }

    /**
     * Each row holds the group name, the form's short code, the group number (1 GST, 2 income tax,
     * 3 TDS) and the form number.
     */
    public static ArrayList<ChequeFieldMessage> getGstReturnTypes() {
        ArrayList<ChequeFieldMessage> types = new ArrayList<>();
        types.add(new ChequeFieldMessage("GST", "GSTR1", 1L, 1L));
        types.add(new ChequeFieldMessage("GST", "GSTR2", 1L, 2L));
        types.add(new ChequeFieldMessage("GST", "GSTR3B", 1L, 3L));
        types.add(new ChequeFieldMessage("GST", "GSTR4", 1L, 4L));
        types.add(new ChequeFieldMessage("GST", "GSTR7", 1L, 7L));
        types.add(new ChequeFieldMessage("GST", "GSTR9", 1L, 9L));
        types.add(new ChequeFieldMessage("GST", "GSTR9C", 1L, 93L));
        types.add(new ChequeFieldMessage("Income Tax", "ITR 1", 2L, 1L));
        types.add(new ChequeFieldMessage("Income Tax", "ITR 2", 2L, 2L));
        types.add(new ChequeFieldMessage("Income Tax", "ITR 3", 2L, 3L));
        types.add(new ChequeFieldMessage("TDS", "TDS 1", 3L, 1L));
        types.add(new ChequeFieldMessage("TDS", "TDS 2", 3L, 2L));
        types.add(new ChequeFieldMessage("TDS", "TDS 3", 3L, 3L));
        return types;
    }

    /** The return type of the tax group and form (getGstModuleByIds) as 004 ReturnStatusReport reads it (= MasterDataCache's lookup by two ids); null when none. */
    public final com.as.common.messages.TaxReturnType getGstReturnType(long taxGroup, long form) {
        ChequeFieldMessage row = getGstModuleByIds(taxGroup, form);
        return row == null ? null : new com.as.common.messages.TaxReturnType(row);
    }

    /** The return type of the short code ("GSTR3B", getGstModuleByName) as 004 ReturnStatusReport reads it (= MasterDataCache's lookup by name); null when none. */
    public final com.as.common.messages.TaxReturnType getGstReturnType(String name) {
        ChequeFieldMessage row = getGstModuleByName(name);
        return row == null ? null : new com.as.common.messages.TaxReturnType(row);
    }

    public static ArrayList<String> getConnectionModes() {
        ArrayList<String> modes = new ArrayList<>();
        modes.add("Online");
        modes.add("Offline");
        modes.add("ERP");
        return modes;
    }

    public static ArrayList<String> getRequestStatuses() {
        ArrayList status = new ArrayList();
        status.add("Submitted");
        status.add("Filled");
        status.add("Rejected");
        return status;
    }

    /** The shelf names the purchase panel offers (= getAccessibleRegisterNames). */
    public final ArrayList getShelfNames() {
        return getAccessibleRegisterNames();
    }

    /** The names of the item attributes already defined (AppCache2.getItemAttributes). */
    public final ArrayList<String> getCompanyModuleNames() {
        ArrayList<String> names = new ArrayList<>();
        for (Object o : AppCache2.getInstance().getItemAttributes()) {
            // Elements that are not ChequeFieldMessage rows are skipped.
            if (o instanceof ChequeFieldMessage) {
                names.add(((ChequeFieldMessage) o).getName());
            }
        }
        return names;
    }

    /** The item group names a group form offers as parent (= ClientDataCache.groupOptions; 004 MasterFormController's "Item_Group"). */
    public static ArrayList<String> getGroupOptions(boolean withAll) {
        return ClientDataCache.getInstance().groupOptions(withAll);
    }

    /** The names of the company's account groups (= AppCache2.getGroupNames; 004 stock audit report adds "All"). */
    public ArrayList getLedgerGroupNames() {
        return AppCache2.getInstance().getGroupNames();
    }

    /** The names of the ledgers held (ClientDataCache.getLedgerAccountsByName): a new book's name must not be one of them (004 SalesBookDialog). */
    public static ArrayList getLedgerNames() {
        // Copies the key set into a new list, so callers may change it; the order follows the
        // map's key order.
        return new ArrayList(ClientDataCache.getInstance().getLedgerAccountsByName().keySet());
    }

    /**
     * The ids of the groups that hold the sale books (AppCache2.getSaleAccounts): the groups
     * 004 SalesBookDialog offers as a sale book's parent group. No file names fixed sale group ids.
     */
    public static ArrayList getSaleGroupIds() {
        return groupIdsOf(AppCache2.getInstance().getSaleAccounts());
    }

    /** As getSaleGroupIds, for the purchase books (AppCache2.getPurchaseAccounts). */
    public static ArrayList getPurchaseGroupIds() {
        return groupIdsOf(AppCache2.getInstance().getPurchaseAccounts());
    }

    /**
     * Distinct group ids of the books in first-seen order, so books in groups 7, 9, 7 give [7, 9];
     * a null vector gives an empty list. contains is linear, so the cost grows with the square of
     * the distinct ids. Every element must be a LedgerAccount.
     */
    private static ArrayList groupIdsOf(Vector books) {
        ArrayList ids = new ArrayList();
        if (books != null) {
            for (Object book : books) {
                Long groupId = Long.valueOf(((LedgerAccount) book).getGroupId());
                if (!ids.contains(groupId)) {
                    ids.add(groupId);
                }
            }
        }
        return ids;
    }
}
