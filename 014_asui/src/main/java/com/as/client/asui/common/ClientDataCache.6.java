package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.BatchBuffer;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Form;
import com.as.common.messages.Grade;
import com.as.common.messages.Invoice2;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRef;
import com.as.common.utils.DateUtils;
import com.as.interfaces.ViewListener;
import java.awt.Frame;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class ClientDataCache implements com.as.conn.ConnectionListener, com.as.conn.ConnectionListener2 {
/**
 * Builds the party prefix from the section's code, or from its parent's code when it has a parent,
 * followed by a separator. For code "AB" the result is "AB-", and for "AB/1" it is "AB/1/".
 * Returns "" when the id is not positive, the section is unknown, its status is neither "S" nor
 * "F", or the code is blank.
 */
final public String getPartyPrefix(long sectionId) {
        // A single space rather than "" so the final trim() yields "" on every path that never
        // assigns a prefix.
        String value = " ";
        if (sectionId > 0) {
            com.as.common.messages.LedgerAccount section = (com.as.common.messages.LedgerAccount) getSectionsById().get(sectionId);
            if (section != null) {
                String status = section.getStatus();
                // Only sections with status "S" or "F" get a prefix. Every other status falls
                // through to the empty result.
                if (status.trim().equals("S") || status.trim().equals("F")) {
                    if (section.getParentId() == 0) {
                        if (section.getCode() != null && section.getCode().trim().length() > 0) {
                            String piece = "-";
                            // A code that already contains "/" keeps "/" as its separator, so
                            // prefixed numbers stay in one style.
                            if (section.getCode().contains("/")) {
                                piece = "/";
                            }
                            value = section.getCode().trim() + piece;
                        }
                    } else {
                        // Sub-sections take their prefix from the parent's code, not their own.
                        com.as.common.messages.LedgerAccount parentSection = (com.as.common.messages.LedgerAccount) getSectionsById().get(section.getParentId());
                        if (parentSection.getCode() != null && parentSection.getCode().trim().length() > 0) {
                            String piece = "-";
                            if (parentSection.getCode().contains("/")) {
                                piece = "/";
                            }
                            value = parentSection.getCode().trim() + piece;
                        }
                    }
                }
            }
        }
        // The trim also strips padding from the status-gated default, so callers see "" rather
        // than " ".
        return value.trim();
    }
    
    // Hands the vector to the first registered listener that is not null.
    final public void dispatchVector(java.util.Vector vector) {
        for (ViewListener listener : this.listeners) {
            if (listener != null) {
                listener.update(vector);
                return;
            }
        }
    }

    /**
     * Like dispatchVector, only the first non-null listener receives the update, here tagged with
     * the name.
     */
    final public void dispatchVectorWithName(java.util.Vector vector, String name) {
        for (ViewListener listener : this.listeners) {
            if (listener != null) {
                listener.update(vector, name);
                return;
            }
        }
    }

final public java.util.Hashtable<Long,ItemGroup> getGroupsById() {
        if (this.groupsById == null) {
            this.groupsById = new java.util.Hashtable<>();
        }
        return this.groupsById;
    }

    final public java.util.Hashtable<String,ItemGroup> getGroupsByName() {
        if (this.groupsByName == null) {
            this.groupsByName = new java.util.Hashtable<>();
        }
        return this.groupsByName;
    }
    final public Vector<Grade> getGradeList() {
        return getGrades();
    }

    final public java.util.Vector<Form> getStockGroups() {
        if (this.forms == null) {
            this.forms = new java.util.Vector<>();
        }
        return this.forms;
    }

    final public java.util.Hashtable<Long,Form> getStockGroupsById() {
        if (this.formsById == null) {
            this.formsById = new java.util.Hashtable<>();
        }
        return this.formsById;
    }

    final public java.util.Hashtable<String,Form> getStockGroupsByName() {
        if (this.formsByCode == null) {
            this.formsByCode = new java.util.Hashtable<>();
        }
        return this.formsByCode;
    }

    final public java.util.Hashtable<Long,ItemRef> getStockItemsById() {
        if (this.itemRefsById == null) {
            this.itemRefsById = new java.util.Hashtable<>();
        }
        return this.itemRefsById;
    }

    /**
     * Each item is added to the list and to both indexes. A repeated id or code replaces the
     * earlier index entry but stays duplicated in the list.
     */
    final public void addStockItems(Vector stockItems) {
        for (int i = 0; i < stockItems.size(); i++) {
            com.as.common.messages.ItemRef itemRef = (com.as.common.messages.ItemRef) stockItems.elementAt(i);
            getStockItems().add(itemRef);
            getStockItemsById().put(new Long(itemRef.getId()), itemRef);
            getStockItemsByName().put(itemRef.getCode(), itemRef);
        }
    }

    final public Vector<ItemRef> getStockItems() {
        if (this.itemRefs == null) {
            this.itemRefs = new Vector<>();
        }
        return this.itemRefs;
    }

    final public java.util.Hashtable<String,ItemRef> getStockItemsByName() {
        if (this.itemRefsByCode == null) {
            this.itemRefsByCode = new java.util.Hashtable<>();
        }
        return this.itemRefsByCode;
    }

    final public java.util.Hashtable<Long,Invoice2> getInvoicesById() {
        if (this.invoicesById == null) {
            this.invoicesById = new java.util.Hashtable<>();
        }
        return this.invoicesById;
    }

    final public java.util.Vector<Invoice2> getIssues() {
        if (this.invoices == null) {
            this.invoices = new java.util.Vector<>();
        }
        return this.invoices;
    }

    /**
     * Appends each tax rate to the list held under its key. A key seen for the first time gets a
     * new list. The put is repeated on every pass, but it stores the same list object.
     */
    final public void groupTaxRatesByKey(Vector entries) {
        for (int index = 0; index < entries.size(); index++) {
            com.as.common.TaxRate entry = (com.as.common.TaxRate) entries.elementAt(index);
            java.util.Vector taxRates = (java.util.Vector) getTaxRatesByKey().get(entry.getKey());
            if (taxRates == null) {
                taxRates = new java.util.Vector();
            }
            taxRates.add(entry);
            getTaxRatesByKey().put(entry.getKey(), taxRates);
        }
    }

    /**
     * Returns null when no rates were added for this id, not an empty vector.
     */
    final public Vector getTaxRates(long customerId) {
        return (java.util.Vector) getTaxRatesByKey().get(customerId);
    }

    private Hashtable<Long,Vector> getTaxRatesByKey() {
        if (this.taxRatesByKey == null) {
            this.taxRatesByKey = new java.util.Hashtable<Long,Vector>();
        }
        return this.taxRatesByKey;
    }

    final public java.util.Vector<DocumentOptions> getOrders() {
        if (this.orders == null) {
            this.orders = new java.util.Vector<>();
        }
        return this.orders;
    }

    /**
     * Every order is kept in the list, but only some are indexed or acted on. An order with a
     * positive id is indexed by that id. A "PO" order without an id is stored under the fixed key
     * -1, so a later one replaces it. An "R" order without an id is not indexed and only sets the
     * busy flag. Any other type without an id is just listed.
     */
    final public void addOrders(java.util.Vector vector) {
        for (DocumentOptions order : (Vector<DocumentOptions>)vector) {
            getOrders().add(order);
            if (order.getId() > 0) {
                getOrdersById().put(order.getId(), order);
                continue;
            }
            if (order.getType().equals("PO")) {
                getOrdersById().put(-1L, order);
                continue;
            }
            if (!order.getType().equals("R")) {
                continue;
            }
            // Busy unless the mode is 8, so the last "R" order in the batch decides the flag.
            ClientUtils.getInstance().setBusy(order.getMode() != 8);
        }
    }

    /**
     * Returns null for a null or empty key, or for a key that containsAccount rejects. Otherwise
     * it looks up the order under the id that getAccountId maps the key to.
     */
    final public com.as.common.messages.DocumentOptions findOrder(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        if (containsAccount(key)) {
            return this.ordersById.get(getAccountId(key));
        }
        return null;
    }

    final public java.util.Hashtable<Long,DocumentOptions> getOrdersById() {
        if (this.ordersById == null) {
            this.ordersById = new java.util.Hashtable<>();
        }
        return this.ordersById;
    }

     final public com.as.common.FinancialYear getFinancialYear() {
        return this.financialYear;
    }

/**
 * Computed once and then cached, so "today" stays fixed for the life of this cache even across
 * midnight.
 */
final public java.sql.Date getTodayDate() {
        if (this.syncDate == null) {
            Date date = new Date();
            Calendar calendarPosition = Calendar.getInstance();
            // Unless full timestamps are enabled, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND
            // (Calendar fields 11 to 14) are zeroed, so that date comparisons ignore the time of
            // day. With full timestamps the current instant is kept, since getInstance() already
            // holds it.
            if (!DateUtils.getInstance().isFullTimestamp()) {
                calendarPosition.setTime(date);
                calendarPosition.set(11, 0);
                calendarPosition.set(12, 0);
                calendarPosition.set(13, 0);
                calendarPosition.set(14, 0);
            }
            this.syncDate = new java.sql.Date(calendarPosition.getTime().getTime());
        }
        return this.syncDate;
    }
   /**
    * True when today falls before the financial year's start or after its end. Both boundary days
    * count as inside.
    */
   final public boolean isOutsideFinancialYear() {
        java.sql.Date startDate = ClientDataCache.getInstance().financialYear.getStartDate();
        java.sql.Date endDate = ClientDataCache.getInstance().financialYear.getEndDate();
        java.sql.Date today = getTodayDate();

        // The comparison relies on java.util.Date.compareTo returning exactly -1, 0 or 1.
        return startDate.compareTo(today) == 1 || endDate.compareTo(today) == -1;
    }

   
    final public Vector getItems() {
        if (this.items == null) {
            this.items = new Vector<>();
        }
        return this.items;
    }

   

   /**
    * Reads the field directly, so it relies on contextsByName being set at construction, as its
    * initialiser does.
    */
   final public com.as.common.BatchBuffer findContext(String identifier) {
        return (com.as.common.BatchBuffer) this.contextsByName.get(identifier);
    }

     final public java.util.Hashtable<String,BatchBuffer> getContextsByName() {
        if (this.contextsByName == null) {
            this.contextsByName = new java.util.Hashtable<>();
        }
        return this.contextsByName;
    }

    final public java.util.Hashtable<Long,BatchBuffer> getContextsById() {
        if (this.contextsById == null) {
            this.contextsById = new java.util.Hashtable<>();
        }
        return this.contextsById;
    }

     final public Vector<BatchBuffer> getContextList() {
        if (this.batches == null) {
            this.batches = new java.util.Vector<>();
        }
        return this.batches;
    }

    /**
     * True as soon as any batch has type "C". Batches with a null type are skipped.
     */
    final public boolean hasCashAccount() {
        Iterator<BatchBuffer> iterator = getContextList().iterator();
        do {
            BatchBuffer context;
            if (!iterator.hasNext()) break;
            if ((context = (com.as.common.BatchBuffer) iterator.next()).getType() == null) continue;
            if (!context.getType().equals("C")) continue;
            return true;
        } while (true);
        return false;
    }

     final public Vector getUnitsList() {
        if (this.currencies == null) {
            this.currencies = new java.util.Vector<>();
        }
        return this.currencies;
    }

    /**
     * Returns 0 for a null, blank or unknown name. Because containsKey runs first, "All" yields -1
     * only when "All" is itself a key in the line table.
     */
    final public long lookupIdByName(String id) {
        if (id == null || id.trim().equals("") || !getLinesByCode().containsKey(id)) {
            return 0L;
        }
        if (id.trim().equals("All")) {
            return -1L;
        }
        return ((com.as.common.ItemCategory) getLinesByCode().get(id)).getId();
    }

     /**
      * Same rules as lookupIdByName, but against the group-by-code table.
      */
     final public long lookupStyleIdByName(String id) {
        if (id == null || id.trim().equals("") || !getGroupsByCode().containsKey(id)) {
            return 0L;
        }
        if (id.trim().equals("All")) {
            return -1L;
        }
        return ((com.as.common.ItemStyle) getGroupsByCode().get(id)).getId();
    }

    /**
     * The name list is built once from the line list and then kept. The caller always gets a copy
     * from cloneList, so changes to the returned list do not touch the cache.
     */
    final public java.util.ArrayList getCachedNames() {
        if (this.cachedNames == null && getLineList() != null) {
            this.cachedNames = new java.util.ArrayList<>();
            for (int i = 0; i < getLineList().size(); i++) {
                com.as.common.ItemCategory category = (com.as.common.ItemCategory) getLineList().elementAt(i);
                this.cachedNames.add(category.getName());
            }
        }
        return cloneList(this.cachedNames);
    }

    /**
     * Same build-once, return-a-copy pattern as getCachedNames, here for group names.
     */
    final public java.util.ArrayList getCachedGroupNames() {
        java.util.Vector groups;
        if (this.cachedGroupNames == null && (groups = getGroupList()) != null) {
            this.cachedGroupNames = new java.util.ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                com.as.common.ItemStyle group = (com.as.common.ItemStyle) groups.elementAt(i);
                this.cachedGroupNames.add(group.getName());
            }
        }
        return cloneList(this.cachedGroupNames);
    }

    
    /**
     * The frame is also published to LookupField's static field, so lookups opened later share
     * this owner window.
     */
    final public void setMainFrame(java.awt.Frame frame) {
        this.frame = frame;
        LookupField.frame = frame;
    }

     /**
      * Builds the tooltip-style HTML summary for the party with this code. Returns "" for an
      * unknown code. Each optional field is added only when it is non-null, or when its id is
      * positive.
      */
     final public String buildPartyHtml(String code) {
        com.as.common.messages.LedgerAccount section = (com.as.common.messages.LedgerAccount) getSectionsByCode().get(code);
        if (section == null) {
            return "";
        }
        StringBuilder html = new StringBuilder("<html>");
        // The closing balance appears only in mode "A". State and country use the lookup tables
        // when their ids are positive, and otherwise fall back to the stored names. The TAN and
        // TIN lines are left out whenever the session hides tax details.
        html.append(this.mode.equals("A") ? new StringBuilder("<b> C/Bal </b>  ").append(this.amountFormatter.formatDrCr(section.getBalance())).toString() : "").append("<br><b> Group </b> ").append(((com.as.common.messages.ItemGroup) getGroupsById().get(Long.valueOf(section.getGroupId()))).getDisplayName()).append(section.getDescription() == null ? "" : new StringBuilder("<br><b> Desc </b> ").append(section.getDescription()).toString()).append(section.getAddress() == null ? "" : new StringBuilder("<br><b> Address </b>").append(section.getAddress()).toString()).append(section.getCity() == null ? "" : new StringBuilder("<br><b> City </b>").append(section.getCity()).toString()).append(section.getPostCode() == null ? "" : new StringBuilder("<br><b> PostCode </b>").append(section.getPostCode()).toString()).append(section.getStateId() > 0L ? new StringBuilder("<br><b> State </b>").append(getSecondaryStateById(section.getStateId()).getName()).toString() : section.getStateName() == null ? "" : new StringBuilder("<br><b> State </b>").append(section.getStateName()).toString()).append(section.getCountryId() > 0L ? new StringBuilder("<br><b> Country </b>").append(getTertiaryStateById(section.getCountryId()).getName()).toString() : section.getCountryName() == null ? "" : new StringBuilder("<br><b> Country </b>").append(section.getCountryName()).toString()).append(ValueFormatter.latLngText(section.getLatitude(), section.getLongitude()) == null ? "" : new StringBuilder("<br><b> Location </b>").append(ValueFormatter.latLngText(section.getLatitude(), section.getLongitude())).toString()).append(section.getContactPerson() == null ? "" : new StringBuilder("<br><b> Contact Person </b>").append(section.getContactPerson()).toString()).append(section.getContactNo() == null ? "" : new StringBuilder("<br><b> ").append(LabelBundle.getInstance().translate("Contact No")).append(" </b>").append(section.getContactNo()).toString()).append(section.getMobileNo() == null ? "" : new StringBuilder("<br><b> Mobile No </b>").append(section.getMobileNo()).toString()).append(section.getTaxInfo().getPanNo() == null ? "" : new StringBuilder("<br><b> ").append(LabelBundle.getInstance().translate("PAN No. ")).append("</b>").append(section.getTaxInfo().getPanNo()).toString()).append(this.session.isTaxHidden() ? "" : section.getTaxInfo().getTanNo() == null ? "" : new StringBuilder("<br><b> TAN No. </b>").append(section.getTaxInfo().getTanNo()).toString()).append(this.session.isTaxHidden() ? "" : section.getTaxInfo().getTinNo() == null ? "" : new StringBuilder("<br><b>TIN/TOT/VAT</b> ").append(section.getTaxInfo().getTinNo()).toString()).append(section.getTaxInfo().getCstNo() == null ? "" : new StringBuilder("<br><b> CST No. </b>").append(section.getTaxInfo().getCstNo()).toString()).append(section.getTaxInfo().getServiceTaxNo() == null ? "" : new StringBuilder("<br><b> Service Tax No. </b>").append(section.getTaxInfo().getServiceTaxNo()).toString()).append(section.getGradeId() == 0L ? "" : new StringBuilder("<br><b> Grade </b>").append(((com.as.common.messages.Grade) getGradesById().get(Long.valueOf(section.getGradeId()))).getName()).toString());
        // Companies of type 5 also get a table of item group and grade pairs, filtered to this
        // party's ledger. Rows with no item group id show "N.A.".
        if (this.companyInfo.getType() == 5) {
            html.append("<table border=2><tr><th><b>Item Group <b></th> <th><b>Grade</b></th></tr>");
            if (getItemGroupList() != null && getItemGroupList().size() > 0) {
                for (int index = 0; index < getItemGroupList().size(); index++) {
                    com.as.common.messages.Adjustment detail = (com.as.common.messages.Adjustment) getItemGroupList().elementAt(index);
                    if (section.getLedgerId() != detail.getLedgerId()) {
                        continue;
                    }
                    if (detail.getItemGroupId() > 0L) {
                        html.append("<tr><td>").append(((com.as.common.messages.ItemGroup) getGroupsById().get(Long.valueOf(detail.getItemGroupId()))).getDisplayName()).append("</td><td>").append(((com.as.common.messages.Grade) getGradesById().get(Long.valueOf(detail.getGradeId()))).getName()).append("</td></tr>");
                        continue;
                    }
                    html.append("<tr><td>N.A. </td> <td>").append(((com.as.common.messages.Grade) getGradesById().get(Long.valueOf(detail.getGradeId()))).getName()).append("</td></tr>");
                }
            }
            html.append("</table>");
        }
        html.append("</html>");
        return html.toString();
    }

     /**
      * Item summary in HTML. Returns "" for an unknown code. The balance is rounded half-up to the
      * decimal places of the item's currency.
      */
     final public String buildItemHtml(String code) {
        com.as.common.messages.Item item1 = (com.as.common.messages.Item) getItemsByCode().get(code);
        if (item1 == null) {
            return "";
        }
        int unitPoints = getUnitCode(item1.getCurrencyId());
        StringBuilder html = new StringBuilder("<html><b> Group </b>");
        html.append(((com.as.common.messages.ItemGroup) getGroupsById().get(Long.valueOf(item1.getGroupId()))).getDisplayName()).append(item1.getCetshNo() == null ? "" : new StringBuilder("<br><b> Desc/CETSH No. </b> ").append(item1.getCetshNo()).toString()).append("<br><b> C/Bal </b>").append(this.amountFormatter.scaleHalfUp(unitPoints, item1.getBalance())).append(item1.getMeasureUnit() == null ? "" : new StringBuilder("<br><b> Measure In </b>").append(item1.getMeasureUnit()).toString());
        // The image path joins the company image folder and the file name with a backslash, as a
        // file: URL.
        html.append((BillCalculator.getInstance().lookupItemAmount(item1.getId(), 0L, 0L) == null ? "" : new StringBuilder("<br><b> Reorder Level </b>").append(BillCalculator.getInstance().lookupItemAmount(item1.getId(), 0L, 0L).toString()).toString()) + (item1.getMaximumLevel() == null ? "" : new StringBuilder("<br><b> Maximum Level </b>").append(item1.getMaximumLevel().toString()).toString()) + (item1.getComment() == null ? "" : new StringBuilder("<br><b> Comment </b>").append(item1.getComment()).toString()) + "<br>" + "<img src= \"" + "file:" + this.companyInfo.getImagePath() + "\\" + item1.getImageName() + "\" " + "width = 100 height = 100 > " + "<p>" + "</html>");

        return html.toString();
    }

    /**
     * Looks up the item by id and returns its currency's decimal places. An unknown item gets the
     * default of 3.
     */
    final public int getItemStatus(long code) {
        int points = 3;
        com.as.common.messages.Item item1 = (com.as.common.messages.Item) getItemsById().get(code);
        if (item1 != null) {
            points = getUnitCode(item1.getCurrencyId());
        }
        return points;
    }

    /**
     * Returns the decimal places for a currency id. Ids of 0 or less, and unknown ids, get the
     * default of 3.
     */
    final public int getUnitCode(long code) {
        int points = 3;
        com.as.common.Currency unit;
        if (code > 0L && (unit = (com.as.common.Currency) entriesById().get(code)) != null) {
            points = unit.getDecimalPlaces();
        }
        return points;
    }

    /**
     * The customer argument is not read. The returned list holds one display name per cached item.
     */
    final public java.util.ArrayList buildItemRows(int customer) {
        java.util.ArrayList rows = null;
        if (getItems() != null) {
            rows = new java.util.ArrayList();
            Vector itemsList = getItems();
            for (int i = 0; i < itemsList.size(); i++) {
                rows.add(ValueFormatter.itemNameOf((com.as.common.messages.Item) itemsList.elementAt(i)));
            }
        }
        return rows;
    }

    final public java.util.ArrayList getGradeNames() {
        java.util.ArrayList grades = new java.util.ArrayList();
        if (getGrades() != null && getGrades().size() > 0) {
            for (int i = 0; getGrades().size() > i; i++) {
                grades.add(((com.as.common.messages.Grade) getGrades().elementAt(i)).getName().trim());
            }
        }
        return cloneList(grades);
    }

    /**
     * Clearing the list forces getNonZeroParties to rebuild it straight away.
     */
    final public void resetParties() {
        this.bankEntryList = new java.util.Vector();
        getNonZeroParties();
    }

    /**
     * Rebuilds only when the list is null or empty. A rebuild that finds nothing leaves the list
     * empty, so every call then rebuilds again.
     */
    final public Vector getNonZeroParties() {
        if (this.bankEntryList == null || this.bankEntryList.isEmpty()) {
            Vector<com.as.common.messages.LedgerAccount> list = new java.util.Vector<>();
            if (this.items != null) {
                Iterator<com.as.common.messages.Item> itemIterator = this.items.iterator();
                while (itemIterator.hasNext()) {
                    com.as.common.messages.Item stockItem = itemIterator.next();
                    // Goes through the group object so the id used is the one held in the group
                    // table.
                    long groupId = ((com.as.common.messages.ItemGroup) getGroupsById().get(stockItem.getGroupId())).getId();
                    String name = stockItem.getName();
                    BigDecimal cost = stockItem.getCost();
                    // Cost and price are normalised through the default number formatter before
                    // being added to the group totals.
                    cost = AdcNumberFormatter.getDefault().setAmount(cost);
                    BigDecimal price = stockItem.getSellingPrice();
                    price = AdcNumberFormatter.getDefault().setAmount(price);
                    accumulateGroupTotal(list, groupId, name, cost, price);
                }
            }
            this.bankEntryList = new Vector();
            for (com.as.common.messages.LedgerAccount partyEntry : list) {
                // Entries whose opening balance and current balance are both zero are dropped.
                if (ValueFormatter.compareAmounts(partyEntry.getOpeningBalance(), BigDecimal.ZERO) == 0 && ValueFormatter.compareAmounts(partyEntry.getBalance(), BigDecimal.ZERO) == 0) {
                    continue;
                }
                this.bankEntryList.add(partyEntry);
            }
        }
        return this.bankEntryList;
    }

    private static ClientDataCache instance;
    private Frame frame;
    private ClientController controller;
    private com.as.conn.Connection connection;
    private com.as.common.messages.BranchInfo session;
    private ValueFormatter amountFormatter;
    private com.as.common.FinancialYear financialYear;
    private com.as.common.messages.CompanyInfo companyInfo;
    private com.as.common.messages.LoginInfo loginInfo;
    private com.as.common.messages.ClientSettings clientSettings;
    private BatchBuffer batchBuffer = new BatchBuffer();
    private boolean active = true;
    private String mode;
    private boolean loaded = false;
    private boolean ready;
    private Vector pendingActions = new Vector<>();
    private ArrayList<String> cachedNames = null;
    private ArrayList<String> cachedGroupNames = null;
    private ArrayList<String> cachedOtherNames = null;
    private ArrayList<String> cachedItemNames = null;
    private Hashtable<Long, com.as.common.messages.Account> accountsById = null;
    private Hashtable<String, com.as.common.SchemeRef> schemesByName = null;
    private Vector pendingItems = null;
    public Hashtable<String, com.as.common.messages.Item> itemsByName = null;
    public Hashtable<Long, com.as.common.ItemStyle> stylesById = null;
    private Hashtable<Long, ItemGroup> itemGroupsById = null;
    private Hashtable<Long, ItemGroup> groupsById = null;
    private Hashtable<String, ItemGroup> groupsByName = null;
    private Hashtable<Long, com.as.common.LedgerEntry> ledgerEntriesById = null;
    private Hashtable<Long, com.as.common.messages.Adjustment> adjustmentsById = null;
    private Hashtable<Long, Form> formsById = null;
    private Hashtable<String, Form> formsByCode = null;
    private Hashtable<String, com.as.common.messages.AccountRecord> accountRecordsByName = null;
    private Hashtable<Long, ItemRef> itemRefsById = null;
    private Hashtable<String, ItemRef> itemRefsByCode = null;
    private Hashtable<Long, Vector> taxRatesByKey = null;
    private Hashtable<Long, Invoice2> invoicesById = null;
    private Hashtable<String, BatchBuffer> contextsByName = new Hashtable<>();
    private Hashtable<Long, BatchBuffer> contextsById = new Hashtable<>();
    public Hashtable<Long, DocumentOptions> ordersById = new Hashtable<>();
    private Hashtable<Long, com.as.common.messages.ChequeFieldMessage> chequeFieldsById = null;
    private Hashtable<String, com.as.common.messages.ChequeFieldMessage> chequeFieldsByName = null;
    private Hashtable<Long, com.as.common.messages.Adjustment> otherAdjustmentsById = null;
    private Hashtable<Long, Vector<com.as.common.messages.Adjustment>> adjustmentListsById = null;
    private Hashtable<Long, com.as.common.messages.LedgerAccount> ledgerAccountsById = null;
    private Hashtable<Long, com.as.common.messages.ExpenseEntry> expenseEntriesById = null;
    private Hashtable extraMapA = new Hashtable<>();
    private Hashtable extraMapB = new Hashtable<>();
    private Vector<com.as.common.FinancialYear> financialYears = null;
    private Vector<com.as.common.messages.Account> accounts = null;
    private Vector<com.as.common.messages.MessageEntry> entries = null;
    private Vector<ItemGroup> groups = null;
    private Vector<com.as.common.messages.Item> items = null;
    private Vector<com.as.common.messages.Adjustment> adjustments = null;
    private Vector<com.as.common.messages.Adjustment> otherAdjustments = null;
    public Vector<DocumentOptions> orders = null;
    private Vector<Form> forms = null;
    private Vector<Grade> grades = null;
    private Vector<com.as.common.LedgerEntry> ledgerEntries = null;
    private Vector<ItemRef> itemRefs = null;
    private Vector<com.as.common.Currency> currencies = new Vector<>();
    private Vector<BatchBuffer> batches = null;
    private Vector<Invoice2> invoices = null;
    public Vector extraItems = new Vector<>();
    private Vector bankEntryList = null;
    private Vector accountEntryList = null;
    private Hashtable<Long, com.as.common.messages.JournalRecord> journalRecordsById = null;
    private com.as.lib.collections.DualKeyTable<Long, String, com.as.common.messages.Fee> lineItemIndex;
    private Hashtable lookupCache;
    private Hashtable currenciesById;
    private Hashtable gradesById;
    private Vector<ViewListener> listeners;
    private Vector pendingUpdates;
    private com.as.lib.collections.DualKeyTable<Long, String, com.as.common.messages.ChequeFieldMessage> chequeFieldTable;
    private java.sql.Date syncDate;
    private long sessionId;
 }
