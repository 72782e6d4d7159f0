package com.as.interfaces;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.Branch;
import com.as.common.LedgerEntry;
import com.as.common.Location;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Customer;
import com.as.common.messages.Godown;
import com.as.common.messages.PrintEntry;
import com.as.common.messages.PrintSettings;
import com.as.common.messages.StockGroup;
import com.as.common.messages.StockItem;
import java.awt.Frame;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Callbacks of the print context, implemented by AppContext.
 */
public interface PrintContext {

    Hashtable<Long, LedgerAccount> getAccountTable();

    Branch getBranchById(long id);

    Vector getChildAccounts(long parent);

    String getCompanyAddress();

    String getCompanyName();

    Hashtable<Long, Customer> getCustomers();

    int getDecimalPlaces(long itemId);

    ValueFormatter getFormatter();

    Godown getGodownById(long id);

    Hashtable<Long, Location> getGodownTable();

    String getHeaderText(long longValue);

    StockGroup getItemById(long id);

    StockGroup getItemByName(String name);

    Hashtable<Long, StockGroup> getItemTable();

    Hashtable<String, StockItem> getItemsDetail();

    Vector<LedgerEntry> getLedgerEntries(long ledger);

    Frame getMainFrame();

    String getNameById(long partyId);

    int getNextVoucherNo();

    StockItem getPartyById(long id);

    Vector getPendingEntries();

    String getPrefix();

    Vector<PrintEntry> getPrintEntries();

    PrintSettings getPrintSettings();

    CompanyInfo getSettings();

    String getTaxCodeByName(String ledger);

    boolean hasFeature(String right);

    boolean hasRight(String right);

    boolean isHotelMode();
}
