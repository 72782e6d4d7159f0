/*
 * Bundles what the client receives about the logged-in company into one message: a CompanyInfo of
 * settings, a current FinancialYear, many raw Vector lists (years, accounts, items, ledger groups,
 * tax classes, books and others) and a latestData flag. The class does no work of its own. The
 * producer fills each field through its setter and each reader takes the parts it needs through
 * the matching getter. Getters and setters pass references, not copies, so every holder of one
 * response shares the same CompanyInfo and the same lists.
 */
package com.as.common.messages;

import com.as.common.FinancialYear;
import com.as.common.Message;
import java.util.Vector;

/**
 * The company data sent after login and on a client update (settings, financial years,
 * accounts, items and the lists each module reads); every module handler is given it.
 */
public class ClientUpdateResponse extends Message
{
	/**
	 * Java serialization compares this id between the writing and the reading side. Because it
	 * stays at 1L, a field added later reads as null, 0 or false from a stream written without it,
	 * while changing a field's type breaks reading of older streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The settings block stays null until setSettings runs or the object arrives with it filled,
	 * so code calling getSettings on a bare instance has to expect null.
	 */
	private CompanyInfo settings;
	/**
	 * The single year this response is for. Nothing here ties it to an entry of financialYears, so
	 * the two agree only if whoever sets them keeps them in step.
	 */
	private FinancialYear financialYear;
	/**
	 * These are raw Vectors, so their elements come back as Object and each reader casts them to
	 * the type the sender stored. A wrong cast fails only at that cast, with ClassCastException. A
	 * list that was never set comes back as null, not as an empty Vector.
	 */
	private Vector financialYears;
	private Vector contexts;
	private Vector items;
	private Vector accounts;
	private Vector lbs;
	private Vector pendingItems;
	private Vector bankEntries;
	private Vector bills;
	private Vector references;
	private Vector categories;
	private Vector styles;
	private Vector accountInfo;
	private Vector accountItemDiscountInfo;
	private Vector accountItemGradeInfo;
	private Vector accountItemGroupTaxesInfo;
	private Vector additionalSettings;
	private Vector areaInfo;
	private Vector bankDetails;
	private Vector cityInfo;
	private Vector contactDetails;
	private Vector copyHeaders;
	private Vector countryInfo;
	private Vector districtInfo;
	private Vector flags;
	private Vector gradeSchemes;
	private Vector headOfficeInfo;
	private Vector inventoryHeads;
	private Vector itemGradeInfo;
	private Vector itemInfo;
	private Vector itemLedgerRates;
	private Vector ledgerBalances;
	private Vector ledgerGroupTypes;
	private Vector ledgerGroups;
	private Vector ledgerLimits;
	private Vector ledgerTaxDetails;
	private Vector openingStock;
	private Vector openingStockDetails;
	private Vector openingStockSummary;
	private Vector productInfos;
	private Vector reminders;
	private Vector schemeMasters;
	private Vector schemes;
	private Vector settingEntries;
	private Vector stateInfo;
	private Vector taxClasses;
	private Vector typeStyles;
	private Vector vatInfo;
	private Vector zoneInfo;
	/**
	 * False by default; isLatestData reports true only after setLatestData(true) or when the
	 * object arrives with it set. Nothing here derives it from the lists' contents.
	 */
	private boolean latestData;

	/**
	 * Returns the stored CompanyInfo itself, so a change a reader makes through it is seen by
	 * every other holder of this response.
	 */
	public CompanyInfo getSettings()
	{
		return settings;
	}

	/**
	 * Replaces the reference outright; a null argument clears the settings and nothing here
	 * refuses it.
	 */
	public void setSettings(CompanyInfo settings)
	{
		this.settings = settings;
	}

	public FinancialYear getFinancialYear()
	{
		return financialYear;
	}

	public void setFinancialYear(FinancialYear financialYear)
	{
		this.financialYear = financialYear;
	}

	/**
	 * The returned Vector is the live list, so adding or removing entries through it changes what
	 * every later caller of getFinancialYears gets.
	 */
	public Vector getFinancialYears()
	{
		return financialYears;
	}

	/**
	 * Each Vector setter here keeps the caller's Vector itself rather than a copy. If the caller
	 * changes that Vector afterwards, the change shows up in this response too.
	 */
	public void setFinancialYears(Vector financialYears)
	{
		this.financialYears = financialYears;
	}

	public Vector getContexts()
	{
		return contexts;
	}

	public void setContexts(Vector contexts)
	{
		this.contexts = contexts;
	}

	/**
	 * An unset items list returns null, so a loop over getItems() needs a null check first.
	 */
	public Vector getItems()
	{
		return items;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public Vector getAccounts()
	{
		return accounts;
	}

	public void setAccounts(Vector accounts)
	{
		this.accounts = accounts;
	}

	public Vector getLbs()
	{
		return lbs;
	}

	public void setLbs(Vector lbs)
	{
		this.lbs = lbs;
	}

	public Vector getPendingItems()
	{
		return pendingItems;
	}

	public void setPendingItems(Vector pendingItems)
	{
		this.pendingItems = pendingItems;
	}

	public Vector getBankEntries()
	{
		return bankEntries;
	}

	public void setBankEntries(Vector bankEntries)
	{
		this.bankEntries = bankEntries;
	}

	public Vector getBills()
	{
		return bills;
	}

	public void setBills(Vector bills)
	{
		this.bills = bills;
	}

	public Vector getReferences()
	{
		return references;
	}

	public void setReferences(Vector references)
	{
		this.references = references;
	}

	public Vector getCategories()
	{
		return categories;
	}

	public void setCategories(Vector categories)
	{
		this.categories = categories;
	}

	public Vector getStyles()
	{
		return styles;
	}

	public void setStyles(Vector styles)
	{
		this.styles = styles;
	}

	public Vector getAccountInfo()
	{
		return accountInfo;
	}

	public void setAccountInfo(Vector accountInfo)
	{
		this.accountInfo = accountInfo;
	}

	public Vector getAccountItemDiscountInfo()
	{
		return accountItemDiscountInfo;
	}

	public void setAccountItemDiscountInfo(Vector accountItemDiscountInfo)
	{
		this.accountItemDiscountInfo = accountItemDiscountInfo;
	}

	public Vector getAccountItemGradeInfo()
	{
		return accountItemGradeInfo;
	}

	public void setAccountItemGradeInfo(Vector accountItemGradeInfo)
	{
		this.accountItemGradeInfo = accountItemGradeInfo;
	}

	public Vector getAccountItemGroupTaxesInfo()
	{
		return accountItemGroupTaxesInfo;
	}

	public void setAccountItemGroupTaxesInfo(Vector accountItemGroupTaxesInfo)
	{
		this.accountItemGroupTaxesInfo = accountItemGroupTaxesInfo;
	}

	public Vector getAdditionalSettings()
	{
		return additionalSettings;
	}

	public void setAdditionalSettings(Vector additionalSettings)
	{
		this.additionalSettings = additionalSettings;
	}

	public Vector getAreaInfo()
	{
		return areaInfo;
	}

	public void setAreaInfo(Vector areaInfo)
	{
		this.areaInfo = areaInfo;
	}

	public Vector getBankDetails()
	{
		return bankDetails;
	}

	public void setBankDetails(Vector bankDetails)
	{
		this.bankDetails = bankDetails;
	}

	public Vector getCityInfo()
	{
		return cityInfo;
	}

	public void setCityInfo(Vector cityInfo)
	{
		this.cityInfo = cityInfo;
	}

	public Vector getContactDetails()
	{
		return contactDetails;
	}

	public void setContactDetails(Vector contactDetails)
	{
		this.contactDetails = contactDetails;
	}

	public Vector getCopyHeaders()
	{
		return copyHeaders;
	}

	public void setCopyHeaders(Vector copyHeaders)
	{
		this.copyHeaders = copyHeaders;
	}

	public Vector getCountryInfo()
	{
		return countryInfo;
	}

	public void setCountryInfo(Vector countryInfo)
	{
		this.countryInfo = countryInfo;
	}

	public Vector getDistrictInfo()
	{
		return districtInfo;
	}

	public void setDistrictInfo(Vector districtInfo)
	{
		this.districtInfo = districtInfo;
	}

	public Vector getFlags()
	{
		return flags;
	}

	public void setFlags(Vector flags)
	{
		this.flags = flags;
	}

	public Vector getGradeSchemes()
	{
		return gradeSchemes;
	}

	public void setGradeSchemes(Vector gradeSchemes)
	{
		this.gradeSchemes = gradeSchemes;
	}

	public Vector getHeadOfficeInfo()
	{
		return headOfficeInfo;
	}

	public void setHeadOfficeInfo(Vector headOfficeInfo)
	{
		this.headOfficeInfo = headOfficeInfo;
	}

	public Vector getInventoryHeads()
	{
		return inventoryHeads;
	}

	public void setInventoryHeads(Vector inventoryHeads)
	{
		this.inventoryHeads = inventoryHeads;
	}

	public Vector getItemGradeInfo()
	{
		return itemGradeInfo;
	}

	public void setItemGradeInfo(Vector itemGradeInfo)
	{
		this.itemGradeInfo = itemGradeInfo;
	}

	public Vector getItemInfo()
	{
		return itemInfo;
	}

	public void setItemInfo(Vector itemInfo)
	{
		this.itemInfo = itemInfo;
	}

	public Vector getItemLedgerRates()
	{
		return itemLedgerRates;
	}

	public void setItemLedgerRates(Vector itemLedgerRates)
	{
		this.itemLedgerRates = itemLedgerRates;
	}

	public Vector getLedgerBalances()
	{
		return ledgerBalances;
	}

	public void setLedgerBalances(Vector ledgerBalances)
	{
		this.ledgerBalances = ledgerBalances;
	}

	public Vector getLedgerGroupTypes()
	{
		return ledgerGroupTypes;
	}

	public void setLedgerGroupTypes(Vector ledgerGroupTypes)
	{
		this.ledgerGroupTypes = ledgerGroupTypes;
	}

	public Vector getLedgerGroups()
	{
		return ledgerGroups;
	}

	public void setLedgerGroups(Vector ledgerGroups)
	{
		this.ledgerGroups = ledgerGroups;
	}

	public Vector getLedgerLimits()
	{
		return ledgerLimits;
	}

	public void setLedgerLimits(Vector ledgerLimits)
	{
		this.ledgerLimits = ledgerLimits;
	}

	public Vector getLedgerTaxDetails()
	{
		return ledgerTaxDetails;
	}

	public void setLedgerTaxDetails(Vector ledgerTaxDetails)
	{
		this.ledgerTaxDetails = ledgerTaxDetails;
	}

	public Vector getOpeningStock()
	{
		return openingStock;
	}

	public void setOpeningStock(Vector openingStock)
	{
		this.openingStock = openingStock;
	}

	public Vector getOpeningStockDetails()
	{
		return openingStockDetails;
	}

	public void setOpeningStockDetails(Vector openingStockDetails)
	{
		this.openingStockDetails = openingStockDetails;
	}

	public Vector getOpeningStockSummary()
	{
		return openingStockSummary;
	}

	public void setOpeningStockSummary(Vector openingStockSummary)
	{
		this.openingStockSummary = openingStockSummary;
	}

	public Vector getProductInfos()
	{
		return productInfos;
	}

	public void setProductInfos(Vector productInfos)
	{
		this.productInfos = productInfos;
	}

	public Vector getReminders()
	{
		return reminders;
	}

	public void setReminders(Vector reminders)
	{
		this.reminders = reminders;
	}

	public Vector getSchemeMasters()
	{
		return schemeMasters;
	}

	public void setSchemeMasters(Vector schemeMasters)
	{
		this.schemeMasters = schemeMasters;
	}

	public Vector getSchemes()
	{
		return schemes;
	}

	public void setSchemes(Vector schemes)
	{
		this.schemes = schemes;
	}

	public Vector getSettingEntries()
	{
		return settingEntries;
	}

	public void setSettingEntries(Vector settingEntries)
	{
		this.settingEntries = settingEntries;
	}

	public Vector getStateInfo()
	{
		return stateInfo;
	}

	public void setStateInfo(Vector stateInfo)
	{
		this.stateInfo = stateInfo;
	}

	public Vector getTaxClasses()
	{
		return taxClasses;
	}

	public void setTaxClasses(Vector taxClasses)
	{
		this.taxClasses = taxClasses;
	}

	public Vector getTypeStyles()
	{
		return typeStyles;
	}

	public void setTypeStyles(Vector typeStyles)
	{
		this.typeStyles = typeStyles;
	}

	public Vector getVatInfo()
	{
		return vatInfo;
	}

	public void setVatInfo(Vector vatInfo)
	{
		this.vatInfo = vatInfo;
	}

	public Vector getZoneInfo()
	{
		return zoneInfo;
	}

	public void setZoneInfo(Vector zoneInfo)
	{
		this.zoneInfo = zoneInfo;
	}

	/**
	 * A plain read of the stored flag; the response never recomputes it.
	 */
	public boolean isLatestData()
	{
		return latestData;
	}

	public void setLatestData(boolean latestData)
	{
		this.latestData = latestData;
	}

	/** The company's book configurations (VoucherEntry rows: print option per voucher type), the finance context's book list. */
	private Vector books;

	/**
	 * Null when the book list was not filled; like the other getters it returns the stored Vector
	 * itself.
	 */
	public Vector getBooks()
	{
		return books;
	}

	public void setBooks(Vector books)
	{
		this.books = books;
	}
}
