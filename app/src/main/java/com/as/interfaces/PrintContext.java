/*
 * Lookups over the session's master data and settings that print code reads: accounts, branches,
 * godowns, items, units, company and print settings, voucher numbering, and right and feature
 * checks.
 */
package com.as.interfaces;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.Branch;
import com.as.common.messages.RateEntry;
import com.as.common.Location;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Form;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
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

    Hashtable<Long, Form> getCustomers();

    /**
     * Decimal places are asked for per item id, so quantities of different items may be formatted
     * differently.
     */
    int getDecimalPlaces(long itemId);

    ValueFormatter getFormatter();

    /**
     * Returns a Party, while getGodownTable maps to Lot values, so the two godown lookups give
     * different types.
     */
    com.as.common.messages.Party getGodownById(long id);

    Hashtable<Long, com.as.common.Lot> getGodownTable();

    String getHeaderText(long longValue);

    Item getItemById(long id);

    Item getItemByName(String name);

    Hashtable<Long, ItemGroup> getItemTable();

    Hashtable<String, Item> getItemsDetail();

    Vector<RateEntry> getLedgerEntries(long ledger);

    Frame getMainFrame();

    String getNameById(long partyId);

    int getNextVoucherNo();

    com.as.common.Unit getUnitById(long id);

    /**
     * Despite the party name, the result type is Item.
     */
    Item getPartyById(long id);

    Vector getPendingEntries();

    String getPrefix();

    Vector<DocumentOptions> getPrintEntries();

    BranchInfo getPrintSettings();

    CompanyInfo getSettings();

    String getTaxCodeByName(String ledger);

    /**
     * Both checks take a plain string; this one asks about a feature, the next about a user right.
     */
    boolean hasFeature(String right);

    boolean hasRight(String right);

    boolean isHotelMode();
}
