package com.as.restprint;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.Branch;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Form;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.PrintGroup;
import com.as.common.Location;
import com.as.common.messages.RateEntry;
import com.as.interfaces.PrintContext;

import java.awt.Frame;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Passes each print call on to the client manager singleton, so all printers read the same company
 * data.
 */
public final class AppContext implements PrintContext {

    private static AppContext instance;
    private ClientDataCache client = ClientDataCache.getInstance();
    private final Hashtable<Long, PrintGroup> printGroups = new Hashtable<Long, PrintGroup>();

    /**
     * Lazy singleton with no locking; two threads arriving together can each build an instance.
     */
    public static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    @Override
    public final CompanyInfo getSettings() {
        return this.client.getSettings();
    }

    @Override
    public final String getCompanyName() {
        return this.client.getCompanyName();
    }

    @Override
    public final String getCompanyAddress() {
        return this.client.getCompanyAddress();
    }

    @Override
    public final boolean hasRight(String right) {
        return this.client.canView(right);
    }

    @Override
    public final boolean hasFeature(String right) {
        return this.client.canEdit(right);
    }

    /**
     * Reads the client's item table, keyed by item id.
     */
    @Override
    public final Item getItemById(long id) {
        return this.client.getItemsById().get(id);
    }

    @Override
    public final Item getItemByName(String name) {
        return this.client.getItemsByCode().get(name);
    }

    @Override
    public final ValueFormatter getFormatter() {
        return this.client.getMenuState();
    }

    @Override
    public final String getPrefix() {
        return this.client.getLogo();
    }

    /**
     * Despite the name, this reads the item table, keyed by item id.
     */
    @Override
    public final Item getPartyById(long id) {
        return this.client.getItemsById().get(id);
    }

    /**
     * Reads the parties (ledger accounts the invoices name); returns null when none has this id.
     */
    @Override
    public final com.as.common.messages.Party getGodownById(long id) {
        return this.client.getPartyMap().get(id);
    }

    /**
     * Reads the unit table (a line's unit and its decimal places), keyed by unit id.
     */
    @Override
    public final com.as.common.Unit getUnitById(long id) {
        return (com.as.common.Unit) this.client.getUnitMap().get(id);
    }

    @Override
    public final Branch getBranchById(long id) {
        return this.client.findBranchById(id);
    }

    @Override
    public final int getNextVoucherNo() {
        return this.client.getNextVoucherNo();
    }

    @Override
    public final Frame getMainFrame() {
        return this.client.getFrame();
    }

    @Override
    public final boolean isHotelMode() {
        return this.client.useReportViewer();
    }

    @Override
    public final Hashtable<Long, Form> getCustomers() {
        return this.client.getStockGroupsById();
    }

    /**
     * Returns the item group table, keyed by group id.
     */
    @Override
    public final Hashtable<Long, ItemGroup> getItemTable() {
        return this.client.getGroupsById();
    }

    @Override
    public final Hashtable<Long, LedgerAccount> getAccountTable() {
        return this.client.getAccounts();
    }

    /**
     * Returns the lot table (a line's lot name), not the parties read by getGodownById.
     */
    @Override
    public final Hashtable<Long, com.as.common.Lot> getGodownTable() {
        return this.client.getLocations();
    }

    @Override
    public final int getDecimalPlaces(long itemId) {
        return this.client.getQuantityDecimals(itemId);
    }

    /**
     * Items keyed by name; the summary data source reads group ids through it.
     */
    @Override
    public final Hashtable<String, Item> getItemsDetail() {
        return this.client.getItemsByCode();
    }

    @Override
    public final Vector<DocumentOptions> getPrintEntries() {
        // Returns the client's print entry list itself, not a copy.
        return this.client.getDocumentOptionsList();
    }

    @Override
    public final BranchInfo getPrintSettings() {
        return client.getCompanyInfo();
    }

    @Override
    public final String getHeaderText(long longValue) {
        return this.client.getPrefix(longValue);
    }

    @Override
    public final String getTaxCodeByName(String ledger) {
        return this.client.getItcAvailability(ledger);
    }

    @Override
    public final Vector<RateEntry> getLedgerEntries(long ledger) {
        return this.client.getLedgerEntries(ledger);
    }

    @Override
    public final Vector getChildAccounts(long parent) {
        return this.client.getTaxComponents(parent);
    }

    @Override
    public final Vector getPendingEntries() {
        // Returns the client's pending entries list itself, not a copy.
        return this.client.getHeadings();
    }

    @Override
    public final String getNameById(long partyId) {
        return this.client.getUnitName(partyId);
    }

    /** The print groups by id (the counters a sale's item groups print to); filled from the company data. */
    public final Hashtable<Long, PrintGroup> getPrintGroups() {
        return this.printGroups;
    }

    /** The print group of that id; null when there is none. */
    public final PrintGroup getPrintGroup(long id) {
        return this.printGroups.get(id);
    }

}
