/*
 * Carries one user's settings and permission flags on top of the UserInfo identity fields. Most
 * members are plain getter/setter pairs over private fields that start as false, 0 or null until
 * set or deserialized; several fields have a getter but no setter, and a few the reverse. A
 * handful of methods derive a value instead of storing one: hasAccess, hasSmsRight and getShelves
 * forward to other members, getIdAsInt narrows the inherited id, and containsKey and canDelete
 * skip this record and ask the client-side ClientDataCache singleton.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/**
 * A user's settings and permissions record. It is the user's record (UserInfo: id, user id, user
 * name, user type are UserInfo's): the user master windows load it, 004 ActionDialog hands the
 * users list's rows (UserRecord) to them and 014 commonUI.ActionDialogController reads the same
 * rows ("USER_MASTER_SETT") as PendingRequests.
 */
public class PendingRequest extends UserInfo
{
	/**
	 * Fixed at 1 because Java serialization rejects a stream whose UID differs from the class's,
	 * so both ends must hold the same value; adding a field keeps old streams readable with the
	 * new field at its default, while removing or retyping one can break them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive fields default to false for booleans and 0 for numbers, so a record built locally
	 * without calling a setter reads every such flag as false and every id or limit as 0 rather
	 * than failing.
	 */
	private long financialYearId;
	private int accessLevel;
	private String accountCodes;
	private String accountGroupIds;
	private long accountRecordId;
	/**
	 * admin and administrator are separate fields behind isAdmin and isAdministrator; neither has
	 * a setter here and nothing keeps them equal.
	 */
	private boolean admin;
	private boolean allPartsShown;
	private boolean administrator;
	/**
	 * The id lists (agentIds, allowedIds, allowedIdList and the book, account, group, shelf and
	 * floor ids) are single strings; this class never splits or checks them, so their format is
	 * whatever the sender wrote.
	 */
	private String agentIds;
	private String allowedBranches;
	private String allowedIdList;
	private String allowedIds;
	private boolean balanceAllowed;
	private boolean balanceVisible;
	private long billingAccountId;
	private long branchId;
	private boolean canFlag;
	private boolean canRemoveFlag;
	private boolean canSendMail;
	private boolean canSendSms;
	private String cashAccountIds;
	private String cashAccounts;
	private int contactAccessLevel;
	private int coordinatorId;
	private boolean cordUser;
	private boolean creditSettlement;
	private boolean deleteProductionEntry;
	private String departmentIds;
	/**
	 * discountLimit and the other BigDecimal fields (entryDays, repDays, reportDays, amountLimit)
	 * default to null, not zero, so callers comparing them need a null check before compareTo.
	 */
	private BigDecimal discountLimit;
	private boolean editAccess;
	/**
	 * entryDays, repDays and reportDays are BigDecimal, so a fractional count such as 1.5 passes
	 * through unchanged, while modifyPeriodDays is an int.
	 */
	private BigDecimal entryDays;
	private boolean exportAllowed;
	private boolean fixedRate;
	private String flagIds;
	private String floorIds;
	private boolean hidePurRate;
	private long idleTime;
	private boolean invoiceKeyEnabled;
	private String ledgerGroupIds;
	private String linkedDoctor;
	private String loginName;
	private boolean manager;
	private String mappedAccountIds;
	private boolean modifyJobRate;
	private boolean modifyJobRateMaster;
	private int modifyPeriodDays;
	private boolean orderRate;
	private boolean orderRateEditable;
	private long outSourceAccountId;
	private long ownerAccountId;
	private String parentUserName;
	private boolean printCheque;
	private boolean purOrderRateAdjustment;
	private String purchaseAccountIds;
	private String purchaseBookIds;
	private boolean purchaseModify;
	private boolean purchaseRateAdjustment;
	/**
	 * rateEditable, orderRateEditable and editRates are three independent flags read by
	 * isRateEditable, isOrderRateEditable and canEditRates; changing one does not affect the
	 * others, and none of the three has a setter here.
	 */
	private boolean rateEditable;
	private boolean rateInBatchForSale;
	private boolean rateRestricted;
	private boolean readAccess;
	private boolean receipt;
	private int recordLimit;
	private BigDecimal repDays;
	private boolean reportAllowed;
	private BigDecimal reportDays;
	private boolean reportPrinting;
	private boolean restrictMaxVoucher;
	private boolean restrictMaxVoucherAmt;
	private long revision;
	private String role;
	private String saleAccountIds;
	private String saleBookIds;
	private boolean saleOrderRateAdjustment;
	private boolean saleRate;
	private boolean saleRateAdjustment;
	private int saleRows;
	private boolean saveOptions;
	private boolean saveRight;
	private String settings;
	private String shelfIds;
	private boolean showAccountBalance;
	private boolean showBalance;
	private boolean showInvoiceDetails;
	private boolean showOldName;
	private boolean strict;
	private boolean superUser;
	private boolean supervisor;
	private boolean taxableOnly;
	private long terminationTime;
	private String tourCharts;
	private boolean unAcceptedSaleModify;
	private long userRefId;
	private boolean viewAccess;
	private boolean voucherDelete;
	private boolean voucherModify;
	private boolean voucherPrinting;
	private BigDecimal amountLimit;
	private long lowerLimit;
	private boolean modifyRequest;
	private String oldName;
	private int requestType;
	private long timestamp;
	private long upperLimit;
	/**
	 * privileged, ratesHidden, printCheques, viewRates and editRates have getters but no setters,
	 * so they hold values only in a deserialized record.
	 */
	private boolean privileged;
	private boolean ratesHidden;
	private boolean printCheques;
	private boolean viewRates;
	private boolean editRates;
	private Object accountKey;

	public long getFinancialYearId()
	{
		return financialYearId;
	}

	public void setFinancialYearId(long financialYearId)
	{
		this.financialYearId = financialYearId;
	}

	public boolean isPrivileged()
	{
		return privileged;
	}

	public int getAccessLevel()
	{
		return accessLevel;
	}

	public String getAccountCodes()
	{
		return accountCodes;
	}

	public String getAccountGroupIds()
	{
		return accountGroupIds;
	}

	public long getAccountRecordId()
	{
		return accountRecordId;
	}

	public boolean isAdmin()
	{
		return admin;
	}

	public boolean isAdministrator()
	{
		return administrator;
	}

	public String getAgentIds()
	{
		return agentIds;
	}

	public String getAllowedBranches()
	{
		return allowedBranches;
	}

	public String getAllowedIdList()
	{
		return allowedIdList;
	}

	public String getAllowedIds()
	{
		return allowedIds;
	}

	public boolean isBalanceAllowed()
	{
		return balanceAllowed;
	}

	public boolean isBalanceVisible()
	{
		return balanceVisible;
	}

	public long getBillingAccountId()
	{
		return billingAccountId;
	}

	public long getBranchId()
	{
		return branchId;
	}

	public boolean isCanFlag()
	{
		return canFlag;
	}

	public boolean isCanRemoveFlag()
	{
		return canRemoveFlag;
	}

	public boolean isCanSendMail()
	{
		return canSendMail;
	}

	public boolean isCanSendSms()
	{
		return canSendSms;
	}

	public String getCashAccountIds()
	{
		return cashAccountIds;
	}

	public String getCashAccounts()
	{
		return cashAccounts;
	}

	public int getContactAccessLevel()
	{
		return contactAccessLevel;
	}

	public int getCoordinatorId()
	{
		return coordinatorId;
	}

	public boolean isCordUser()
	{
		return cordUser;
	}

	public boolean isCreditSettlement()
	{
		return creditSettlement;
	}

	public boolean isDeleteProductionEntry()
	{
		return deleteProductionEntry;
	}

	public String getDepartmentIds()
	{
		return departmentIds;
	}

	public BigDecimal getDiscountLimit()
	{
		return discountLimit;
	}

	public boolean hasEditAccess()
	{
		return editAccess;
	}

	public BigDecimal getEntryDays()
	{
		return entryDays;
	}

	public boolean isExportAllowed()
	{
		return exportAllowed;
	}

	public boolean isFixedRate()
	{
		return fixedRate;
	}

	public String getFlagIds()
	{
		return flagIds;
	}

	public String getFloorIds()
	{
		return floorIds;
	}

	public boolean isHidePurRate()
	{
		return hidePurRate;
	}

	public long getIdleTime()
	{
		return idleTime;
	}

	public boolean isInvoiceKeyEnabled()
	{
		return invoiceKeyEnabled;
	}

	public String getLedgerGroupIds()
	{
		return ledgerGroupIds;
	}

	public String getLinkedDoctor()
	{
		return linkedDoctor;
	}

	public String getLoginName()
	{
		return loginName;
	}

	public boolean isManager()
	{
		return manager;
	}

	public String getMappedAccountIds()
	{
		return mappedAccountIds;
	}

	public boolean isModifyJobRate()
	{
		return modifyJobRate;
	}

	public boolean isModifyJobRateMaster()
	{
		return modifyJobRateMaster;
	}

	public int getModifyPeriodDays()
	{
		return modifyPeriodDays;
	}

	public boolean isOrderRate()
	{
		return orderRate;
	}

	public boolean isOrderRateEditable()
	{
		return orderRateEditable;
	}

	public long getOutSourceAccountId()
	{
		return outSourceAccountId;
	}

	public long getOwnerAccountId()
	{
		return ownerAccountId;
	}

	public String getParentUserName()
	{
		return parentUserName;
	}

	public boolean isPrintCheque()
	{
		return printCheque;
	}

	public boolean isPurOrderRateAdjustment()
	{
		return purOrderRateAdjustment;
	}

	public String getPurchaseAccountIds()
	{
		return purchaseAccountIds;
	}

	public String getPurchaseBookIds()
	{
		return purchaseBookIds;
	}

	public boolean isPurchaseModify()
	{
		return purchaseModify;
	}

	public boolean isPurchaseRateAdjustment()
	{
		return purchaseRateAdjustment;
	}

	public boolean isRateEditable()
	{
		return rateEditable;
	}

	public boolean isRateInBatchForSale()
	{
		return rateInBatchForSale;
	}

	public boolean isRateRestricted()
	{
		return rateRestricted;
	}

	public boolean hasReadAccess()
	{
		return readAccess;
	}

	public boolean isReceipt()
	{
		return receipt;
	}

	public int getRecordLimit()
	{
		return recordLimit;
	}

	public BigDecimal getRepDays()
	{
		return repDays;
	}

	public boolean isReportAllowed()
	{
		return reportAllowed;
	}

	public BigDecimal getReportDays()
	{
		return reportDays;
	}

	public boolean isReportPrinting()
	{
		return reportPrinting;
	}

	public boolean isRestrictMaxVoucher()
	{
		return restrictMaxVoucher;
	}

	public boolean isRestrictMaxVoucherAmt()
	{
		return restrictMaxVoucherAmt;
	}

	public long getRevision()
	{
		return revision;
	}

	public String getRole()
	{
		return role;
	}

	public String getSaleAccountIds()
	{
		return saleAccountIds;
	}

	public String getSaleBookIds()
	{
		return saleBookIds;
	}

	public boolean isSaleOrderRateAdjustment()
	{
		return saleOrderRateAdjustment;
	}

	public boolean isSaleRate()
	{
		return saleRate;
	}

	public boolean isSaleRateAdjustment()
	{
		return saleRateAdjustment;
	}

	public int getSaleRows()
	{
		return saleRows;
	}

	public boolean isSaveOptions()
	{
		return saveOptions;
	}

	public boolean hasSaveRight()
	{
		return saveRight;
	}

	public String getSettings()
	{
		return settings;
	}

	public String getShelfIds()
	{
		return shelfIds;
	}

	public boolean isShowAccountBalance()
	{
		return showAccountBalance;
	}

	public boolean isShowBalance()
	{
		return showBalance;
	}

	public boolean isShowInvoiceDetails()
	{
		return showInvoiceDetails;
	}

	public boolean isStrict()
	{
		return strict;
	}

	public boolean isSuperUser()
	{
		return superUser;
	}

	public boolean isSupervisor()
	{
		return supervisor;
	}

	public boolean isTaxableOnly()
	{
		return taxableOnly;
	}

	public long getTerminationTime()
	{
		return terminationTime;
	}

	public String getTourCharts()
	{
		return tourCharts;
	}

	public boolean isUnAcceptedSaleModify()
	{
		return unAcceptedSaleModify;
	}

	public long getUserRefId()
	{
		return userRefId;
	}

	public boolean hasViewAccess()
	{
		return viewAccess;
	}

	public boolean isVoucherDelete()
	{
		return voucherDelete;
	}

	public boolean isVoucherModify()
	{
		return voucherModify;
	}

	public boolean isVoucherPrinting()
	{
		return voucherPrinting;
	}

	/** The largest voucher amount the user may enter when restrictMaxVoucher(Amt) is set (004 voucher forms). */
	public BigDecimal getAmountLimit()
	{
		return amountLimit;
	}

	/**
	 * Accepts null or any value unchecked; no code here ties the limit to restrictMaxVoucher or
	 * restrictMaxVoucherAmt, which are set separately.
	 */
	public void setAmountLimit(BigDecimal amountLimit)
	{
		this.amountLimit = amountLimit;
	}

	public void setBillingAccountId(long billingAccountId)
	{
		this.billingAccountId = billingAccountId;
	}

	public void setCanFlag(boolean canFlag)
	{
		this.canFlag = canFlag;
	}

	public void setCanRemoveFlag(boolean canRemoveFlag)
	{
		this.canRemoveFlag = canRemoveFlag;
	}

	public void setCanSendMail(boolean canSendMail)
	{
		this.canSendMail = canSendMail;
	}

	public void setCanSendSms(boolean canSendSms)
	{
		this.canSendSms = canSendSms;
	}

	public void setCashAccountIds(String cashAccountIds)
	{
		this.cashAccountIds = cashAccountIds;
	}

	public void setCashAccounts(String cashAccounts)
	{
		this.cashAccounts = cashAccounts;
	}

	public void setCreditSettlement(boolean creditSettlement)
	{
		this.creditSettlement = creditSettlement;
	}

	public void setDeleteProductionEntry(boolean deleteProductionEntry)
	{
		this.deleteProductionEntry = deleteProductionEntry;
	}

	public void setDepartmentIds(String departmentIds)
	{
		this.departmentIds = departmentIds;
	}

	public void setDiscountLimit(BigDecimal discountLimit)
	{
		this.discountLimit = discountLimit;
	}

	public void setEntryDays(BigDecimal entryDays)
	{
		this.entryDays = entryDays;
	}

	public void setFixedRate(boolean fixedRate)
	{
		this.fixedRate = fixedRate;
	}

	public void setFlagIds(String flagIds)
	{
		this.flagIds = flagIds;
	}

	public void setFloorIds(String floorIds)
	{
		this.floorIds = floorIds;
	}

	public void setHidePurRate(boolean hidePurRate)
	{
		this.hidePurRate = hidePurRate;
	}

	public void setIdleTime(long idleTime)
	{
		this.idleTime = idleTime;
	}

	public void setLedgerGroupIds(String ledgerGroupIds)
	{
		this.ledgerGroupIds = ledgerGroupIds;
	}

	public void setLowerLimit(long lowerLimit)
	{
		this.lowerLimit = lowerLimit;
	}

	public void setModifyJobRate(boolean modifyJobRate)
	{
		this.modifyJobRate = modifyJobRate;
	}

	public void setModifyJobRateMaster(boolean modifyJobRateMaster)
	{
		this.modifyJobRateMaster = modifyJobRateMaster;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	/** The user's rights (right key -> value), as UserSettingsPanel saves them with the user. */
	private java.util.Hashtable rights;

	public java.util.Hashtable getRights()
	{
		return rights;
	}

	/**
	 * Keeps the caller's Hashtable itself rather than a copy, and getRights hands that same table
	 * back, so later changes through either reference show up in this record; null is accepted and
	 * is also the value before any call.
	 */
	public void setRights(java.util.Hashtable rights)
	{
		this.rights = rights;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	/** The window the settings were sent from ("Sales_Man", "prd_manager", else the user master). */
	public String getOldName()
	{
		return oldName;
	}

	public void setOrderRate(boolean orderRate)
	{
		this.orderRate = orderRate;
	}

	public void setOutSourceAccountId(long outSourceAccountId)
	{
		this.outSourceAccountId = outSourceAccountId;
	}

	public void setPrintCheque(boolean printCheque)
	{
		this.printCheque = printCheque;
	}

	public void setPurOrderRateAdjustment(boolean purOrderRateAdjustment)
	{
		this.purOrderRateAdjustment = purOrderRateAdjustment;
	}

	public void setPurchaseBookIds(String purchaseBookIds)
	{
		this.purchaseBookIds = purchaseBookIds;
	}

	public void setPurchaseModify(boolean purchaseModify)
	{
		this.purchaseModify = purchaseModify;
	}

	public void setPurchaseRateAdjustment(boolean purchaseRateAdjustment)
	{
		this.purchaseRateAdjustment = purchaseRateAdjustment;
	}

	public void setRateInBatchForSale(boolean rateInBatchForSale)
	{
		this.rateInBatchForSale = rateInBatchForSale;
	}

	public void setReceipt(boolean receipt)
	{
		this.receipt = receipt;
	}

	public void setRepDays(BigDecimal repDays)
	{
		this.repDays = repDays;
	}

	public void setReportDays(BigDecimal reportDays)
	{
		this.reportDays = reportDays;
	}

	public void setReportPrinting(boolean reportPrinting)
	{
		this.reportPrinting = reportPrinting;
	}

	public void setRequestType(int requestType)
	{
		this.requestType = requestType;
	}

	public void setRestrictMaxVoucher(boolean restrictMaxVoucher)
	{
		this.restrictMaxVoucher = restrictMaxVoucher;
	}

	public void setRestrictMaxVoucherAmt(boolean restrictMaxVoucherAmt)
	{
		this.restrictMaxVoucherAmt = restrictMaxVoucherAmt;
	}

	public void setRevision(long revision)
	{
		this.revision = revision;
	}

	public void setSaleBookIds(String saleBookIds)
	{
		this.saleBookIds = saleBookIds;
	}

	public void setSaleOrderRateAdjustment(boolean saleOrderRateAdjustment)
	{
		this.saleOrderRateAdjustment = saleOrderRateAdjustment;
	}

	public void setSaleRate(boolean saleRate)
	{
		this.saleRate = saleRate;
	}

	public void setSaleRateAdjustment(boolean saleRateAdjustment)
	{
		this.saleRateAdjustment = saleRateAdjustment;
	}

	public void setSaleRows(int saleRows)
	{
		this.saleRows = saleRows;
	}

	public void setSaveOptions(boolean saveOptions)
	{
		this.saveOptions = saveOptions;
	}

	public void setShelfIds(String shelfIds)
	{
		this.shelfIds = shelfIds;
	}

	public void setShowAccountBalance(boolean showAccountBalance)
	{
		this.showAccountBalance = showAccountBalance;
	}

	public void setShowBalance(boolean showBalance)
	{
		this.showBalance = showBalance;
	}

	public void setShowInvoiceDetails(boolean showInvoiceDetails)
	{
		this.showInvoiceDetails = showInvoiceDetails;
	}

	public void setStrict(boolean strict)
	{
		this.strict = strict;
	}

	public void setTerminationTime(long terminationTime)
	{
		this.terminationTime = terminationTime;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	public void setTourCharts(String tourCharts)
	{
		this.tourCharts = tourCharts;
	}

	public void setUnAcceptedSaleModify(boolean unAcceptedSaleModify)
	{
		this.unAcceptedSaleModify = unAcceptedSaleModify;
	}

	public void setUpperLimit(long upperLimit)
	{
		this.upperLimit = upperLimit;
	}

	public void setVoucherDelete(boolean voucherDelete)
	{
		this.voucherDelete = voucherDelete;
	}

	public void setVoucherModify(boolean voucherModify)
	{
		this.voucherModify = voucherModify;
	}

	public void setVoucherPrinting(boolean voucherPrinting)
	{
		this.voucherPrinting = voucherPrinting;
	}

	public boolean canEditRates()
	{
		return editRates;
	}

	public boolean canViewRates()
	{
		return viewRates;
	}

	/** Whether the dismantling sheet lists all parts, also those of status 2 (LOV). */
	public boolean showsAllParts()
	{
		return allPartsShown;
	}

	/**
	 * printCheques is a different field from printCheque: setPrintCheque fills only printCheque,
	 * which isPrintCheque reads, while this method reads printCheques, which no setter here
	 * touches.
	 */
	public boolean canPrintCheques()
	{
		return printCheques;
	}

	/**
	 * Reads ratesHidden, which is unrelated to the hidePurRate flag behind isHidePurRate.
	 */
	public boolean hideRatesForUsers()
	{
		return ratesHidden;
	}

	public void setSettings(String settings)
	{
		this.settings = settings;
	}

	public void setAccountKey(Object accountKey)
	{
		this.accountKey = accountKey;
	}

	/** The user may open the module's screens and reports: his view access (010 head-office actions). */
	public boolean hasAccess()
	{
		// Reads the same viewAccess field as hasViewAccess, so the two always agree; viewAccess
		// has no setter in this class, so both return false unless the value came in with a
		// deserialized record.
		return viewAccess;
	}

	/** The user's own cash account (0 = none; the fund vouchers need one for non-admin users). */
	private long cashAccountId;

	public long getCashAccountId()
	{
		return cashAccountId;
	}

	public void setCashAccountId(long cashAccountId)
	{
		this.cashAccountId = cashAccountId;
	}

	private long ledgerId;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
	/**
	 * userCode has no setter, so it is null unless the record was deserialized with one.
	 */
	private String userCode;

	public String getUserCode()
	{
		return userCode;
	}

	/** The fund project the user is logged in to (011 scheme vouchers). */
	private long projectId;

	public long getProjectId()
	{
		return projectId;
	}

	public void setProjectId(long projectId)
	{
		this.projectId = projectId;
	}

	public void setAccessLevel(int accessLevel)
	{
		// Stores any int unchecked; canDelete does not read this value and asks ClientDataCache
		// for the level instead.
		this.accessLevel = accessLevel;
	}

	/** The user may see items' old names on the production prints. */
	public boolean isShowOldName()
	{
		return showOldName;
	}

    private boolean dashboardAllowed;

    /**
     * dashboardAllowed has no setter here, so a locally built record answers false.
     */
    public boolean isDashboardAllowed() {
        return dashboardAllowed;
    }


    /** True when the user holds this right (= ClientDataCache.hasRight); the production reports' name. */
    public boolean containsKey(int right) {
        // Despite its Map-like name it reads neither the rights table above nor any other field of
        // this object: it asks the ClientDataCache singleton, so every PendingRequest instance
        // gives the same answer for the same right, and the answer follows whatever the cache
        // holds at call time.
        return com.as.client.asui.common.ClientDataCache.getInstance().hasRight(right);
    }

    /** True when the user may delete production batches (type A users, or the delete right 150). */
    public boolean canDelete() {
        // Fetches the cache once and uses it for both tests; like containsKey it looks at no field
        // of this record, so the int accessLevel stored here plays no part.
        com.as.client.asui.common.ClientDataCache c = com.as.client.asui.common.ClientDataCache.getInstance();
        // The string "A" sits on the left of equals, so a null level from the cache gives false
        // rather than an exception; || short-circuits, so hasRight(150) is asked only when the
        // level is not "A", and either test alone is enough to return true.
        return "A".equals(c.getAccessLevel()) || c.hasRight(150);
    }

	/** = isCanSendSms (004 SaleInvoiceTable: the SMS menu items). */
	public boolean hasSmsRight()
	{
		// Goes through isCanSendSms rather than the field, so a subclass that overrides
		// isCanSendSms changes this result as well.
		return isCanSendSms();
	}

	/** The user's right to accept or deny acceptance of sale invoices (004 SaleInvoiceTable's Acceptance menu items). */
	private boolean acceptanceRight;

	public boolean hasAcceptanceRight()
	{
		// acceptanceRight has no setter in this class, so a locally built record answers false.
		return acceptanceRight;
	}

	/** = getShelfIds, the user's shelves separated by ";" (004 OrderReport). */
	public String getShelves()
	{
		// Same delegation as hasSmsRight: it returns getShelfIds() unchanged, including null when
		// no shelves were set.
		return getShelfIds();
	}

	/** The id as an int, as AccountStatement's balance request sends the user's id (ReportDialogController2: setUserId(getCurrentUser().getId())). */
	public int getIdAsInt()
	{
		// The cast keeps only the low 32 bits of the inherited long id: 42 stays 42, but
		// 2147483648 becomes -2147483648 and 4294967297 becomes 1, so ids outside the int range
		// wrap silently instead of raising an error.
		return (int) getId();
	}
}
