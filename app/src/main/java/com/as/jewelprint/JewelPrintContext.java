/*
 * Gives the print classes one shared facade over ClientDataCache. The instance is created on the
 * first getInstance call and captures the cache instance at that point, and each accessor
 * delegates to it. Several accessors map to differently named cache calls: the table from
 * getAllocationCounts is the cache's getItemTypes table, getItemName returns getPrefix, and
 * getFormatter returns getMenuState.
 */
package com.as.jewelprint;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.AllocationDetail;
import com.as.common.messages.Item;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.CompanyInfo;

import java.awt.Frame;
import java.util.Hashtable;
import java.util.Vector;

public final class JewelPrintContext {
	private ClientDataCache settings=ClientDataCache.getInstance();
	
    private static JewelPrintContext instance;

    public static JewelPrintContext getInstance() {

        if (instance == null) {
            instance = new JewelPrintContext();
        }
        return instance;
    }
    

	public final CompanyInfo getCompanyInfo()
	{
		return settings.getSettings();
	}
	
	public final String getCompanyName() {
		return settings.getCompanyName();
	}

	public final String getCompanyAddress() {
		return settings.getCompanyAddress();
	}



	/**
	 * Backed by canView, while isOptionSet below is backed by canEdit. BarcodePrinter passes both
	 * results to its ReportViewer.
	 */
	public final boolean isFlagSet(String flag) {
		return settings.canView(flag);
	}

	public final boolean isOptionSet(String option) {
		return settings.canEdit(option);
	}

	public final ValueFormatter getFormatter() {
		return settings.getMenuState();
	}



	public final String getLogo() {
		return settings.getLogo();
	}


	public final Item getItem(long itemID) {
		return settings.getItemsById().get(itemID);
	}

	/** The product record (jewellery item type in getTypeId) of an item id. */
	public final ItemRecord getProduct(long itemID) {
		return (ItemRecord) settings.getProductsById().get(itemID);
	}


	public final LedgerAccount getLedger(long ledgerID) {
		return settings.getLedgerAccountsById().get(ledgerID);
	}



	public final Frame getFrame() {
		return settings.getFrame();
	}



	public final java.util.Hashtable<Long, LedgerAccount> getLedgers() {
		return settings.getLedgerAccountsById();
	}

	
	public final int getItemFlag(long itemID) {
		return settings.getItemStatus(itemID);
	}

	/**
	 * Returns the cache's prefix for an id, which SaleSummaryDataSource prepends to voucher
	 * numbers.
	 */
	public final String getItemName(long id) {
		return settings.getPrefix(id);
	}

	public final Vector<AllocationDetail> getAllocations() {

		return settings.getAllocations();
	}

	/**
	 * Keyed by allocated item id. BarcodePrinter merges rows with value 2 into the largest row
	 * with value 1 and lists them in the label remarks.
	 */
	public final Hashtable<Long, Long> getAllocationCounts() {

		return settings.getItemTypes();
	}


	

}
