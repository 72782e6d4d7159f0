package com.as.restprint;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.Branch;
import com.as.common.messages.Customer;
import com.as.common.Location;
import com.as.common.messages.Godown;
import com.as.common.LedgerEntry;
import com.as.common.messages.CompanySettings;
import com.as.common.messages.PrintEntry;
import com.as.common.messages.PrintSettings;
import com.as.common.messages.StockGroup;
import com.as.common.messages.StockItem;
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
    public final CompanySettings getSettings() {
        return this.client.getCompanyInfo().getSettings();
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
        return this.client.hasRight(right);
    }

    @Override
    public final boolean hasFeature(String right) {
        return this.client.hasFeature(right);
    }

    /**
     * Despite the name, this reads the stock group table.
     */
    @Override
    public final StockGroup getItemById(long id) {
        return (StockGroup) this.client.getStockGroups().get(id);
    }

    @Override
    public final StockGroup getItemByName(String name) {
        return (StockGroup) this.client.getStockGroupsByName().get(name);
    }

    @Override
    public final ValueFormatter getFormatter() {
        return this.client.getMenuState();
    }

    @Override
    public final String getPrefix() {
        return this.client.getPrefix();
    }

    /**
     * Despite the name, this reads the stock item table, keyed by id.
     */
    @Override
    public final StockItem getPartyById(long id) {
        return (StockItem) this.client.getStockItems().get(id);
    }

    /**
     * Returns null when no godown has this id.
     */
    @Override
    public final Godown getGodownById(long id) {
        return (Godown) this.client.getGodowns().get(id);
    }

    @Override
    public final Branch getBranchById(long id) {
        return (Branch) this.client.getBranches().get(id);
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
        return this.client.isHotelMode();
    }

    @Override
    public final Hashtable<Long, Customer> getCustomers() {
        return this.client.getCustomers();
    }

    /**
     * Returns the stock group table, keyed by group id.
     */
    @Override
    public final Hashtable<Long, StockGroup> getItemTable() {
        return this.client.getStockGroups();
    }

    @Override
    public final Hashtable<Long, LedgerAccount> getAccountTable() {
        return this.client.getAccounts();
    }

    /**
     * Returns the location table, not the godowns read by getGodownById.
     */
    @Override
    public final Hashtable<Long, Location> getGodownTable() {
        return this.client.getLocations();
    }

    @Override
    public final int getDecimalPlaces(long itemId) {
        return this.client.getDecimalPlaces(itemId);
    }

    /**
     * Stock items keyed by name; the summary data source reads group ids through it.
     */
    @Override
    public final Hashtable<String, StockItem> getItemsDetail() {
        return this.client.getStockItemsByName();
    }

    @Override
    public final Vector<PrintEntry> getPrintEntries() {
        // Returns the client's print entry field itself, not a copy.
        return this.client.printEntries;
    }

    @Override
    public final PrintSettings getPrintSettings() {
        return client.getPrintSettings();
    }

    @Override
    public final String getHeaderText(long longValue) {
        return this.client.getHeaderText(longValue);
    }

    @Override
    public final String getTaxCodeByName(String ledger) {
        return this.client.getTaxCode(ledger);
    }

    @Override
    public final Vector<LedgerEntry> getLedgerEntries(long ledger) {
        return this.client.getLedgerEntries(ledger);
    }

    @Override
    public final Vector getChildAccounts(long parent) {
        return this.client.getChildAccounts(parent);
    }

    @Override
    public final Vector getPendingEntries() {
        // Returns the client's pending entries field itself, not a copy.
        return this.client.pendingEntries;
    }

    @Override
    public final String getNameById(long partyId) {
        return this.client.getNameById(partyId);
    }

}
