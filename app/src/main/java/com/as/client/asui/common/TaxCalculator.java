package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Currency;
import com.as.common.InvoiceRecord;
import com.as.common.RegexUtil;
import com.as.common.TaxRate2;
import com.as.common.TaxRule;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.City;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Form;
import com.as.common.messages.GstDetail;
import com.as.common.messages.HsnCode;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OtherDetails;
import com.as.common.messages.TaxIdentifier;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

public final class TaxCalculator implements InvoiceMatchChecker {

	private static TaxCalculator instance = null;
	private static final String CGST_NAME = "CGST";
	private static final String SGST_NAME = "SGST";
	private static final String IGST_NAME = "IGST";
	private static final String UTGST_NAME = "UTGST";
	private static final String CESS_NAME = "GST Cess";
	private LedgerAccount cgstLedger = null;
	private LedgerAccount sgstLedger = null;
	private LedgerAccount igstLedger = null;
	private LedgerAccount utgstLedger = null;
	private LedgerAccount cessLedger = null;
	private long companyState = 0;
	private long registrationType = 99;
	private ArrayList<Long> taxRateIds = null;
	private Vector<GstDetail> details = null;

	public static ArrayList getTaxpayerTypes() {
		ArrayList<String> taxpayerTypes = new ArrayList<String>();
		taxpayerTypes.add("Regular dealer");
		taxpayerTypes.add("Composite dealer");
		taxpayerTypes.add("Foreign non-resident taxpayer");
		taxpayerTypes.add("Input service distributor");
		taxpayerTypes.add("Tax deductor");
		taxpayerTypes.add("E-commerce operator");
		taxpayerTypes.add("Government department & UN bodies");
		taxpayerTypes.add("Under Reverse-Charge Mechanism");
		taxpayerTypes.add("NA");
		return taxpayerTypes;
	}

	public static int getTaxpayerTypeCode(String taxpayerType) {
		// taxpayerType must not be null. Unknown names give 0, which getTaxpayerTypeName maps back
		// to "NA".
		if (taxpayerType.equalsIgnoreCase("Regular dealer")) {
			return 1;
		} else if (taxpayerType.equalsIgnoreCase("Composite dealer")) {
			return 2;
		} else if (taxpayerType.equalsIgnoreCase("Foreign non-resident taxpayer")) {
			return 3;
		} else if (taxpayerType.equalsIgnoreCase("Input service distributor")) {
			return 4;
		} else if (taxpayerType.equalsIgnoreCase("Tax deductor")) {
			return 5;
		} else if (taxpayerType.equalsIgnoreCase("E-commerce operator")) {
			return 6;
		} else if (taxpayerType.equalsIgnoreCase("Government department & UN bodies")) {
			return 7;
		} else if (taxpayerType.equalsIgnoreCase("Under Reverse-Charge Mechanism")) {
			return 8;
		}
		return 0;
	}

	public static String getTaxpayerTypeName(int taxpayerType) {
		switch (taxpayerType) {
		case 1:
			return "Regular dealer";
		case 2:
			return "Composite dealer";
		case 3:
			return "Foreign non-resident taxpayer";
		case 4:
			return "Input service distributor";
		case 5:
			return "Tax deductor";
		case 6:
			return "E-commerce operator";
		case 7:
			return "Government department & UN bodies";
		case 8:
			return "Under Reverse-Charge Mechanism";
		}
		return "NA";
	}

	/**
	 * The company state, the registration type and the five tax ledgers are captured here. A
	 * ledger name that is not in the cache leaves the matching field as whatever getLedgerByName
	 * returns for it.
	 */
	public TaxCalculator() {
		this.companyState = ClientDataCache.getInstance().getCompanyInfo().getStateId();
		this.registrationType = ClientDataCache.getInstance().getCompanyInfo().getRegistrationType();
		taxRateIds = new ArrayList<Long>();
		cgstLedger = ClientDataCache.getLedgerByName(CGST_NAME);
		sgstLedger = ClientDataCache.getLedgerByName(SGST_NAME);
		igstLedger = ClientDataCache.getLedgerByName(IGST_NAME);
		utgstLedger = ClientDataCache.getLedgerByName(UTGST_NAME);
		cessLedger = ClientDataCache.getLedgerByName(CESS_NAME);
	}

	public static boolean isGstApplicable() {
		int companyType = ClientDataCache.getInstance().getCompanyInfo().getSettings().getCompanyType();
		switch (companyType) {
		case 1:
		case 5:
		case 2:
		case 15:
		case 6:
			return true;
		}
		return false;

	}

	/**
	 * Fills a batch field from a batch reply: each batch of the reply is listed as
	 * "remarks (reference) Qty: quantity [batch no]" and kept in the cache under that text, so the
	 * field's selection finds its batch again. The cache and the field lose their old batches. The
	 * id and text arguments are not read (the challan panels pass 0 and null).
	 */
	public final void fillSelectBox(com.as.common.messages.ErpRequest reply, long id, String text,
			java.util.Hashtable<String, com.as.common.BatchRecord> cache, LookupField field, boolean withAll) {
		cache.clear();
		ArrayList list = new ArrayList();
		if (reply.getBatches() != null) {
			for (com.as.common.BatchRecord batch : (Vector<com.as.common.BatchRecord>) reply.getBatches()) {
				String label = new StringBuilder(batch.getRemarks() == null ? "" : batch.getRemarks())
						.append(batch.getReference() == null ? "" : " (" + batch.getReference() + ")")
						.append(" Qty: ").append(ValueFormatter.nonNullAmount(batch.getQuantity()))
						.append(batch.getBatchNo() == null ? "" : " [" + batch.getBatchNo() + "]")
						.toString().trim();
				cache.put(label, batch);
				list.add(label);
			}
		}
		field.setItemList(withAll, list);
	}

	public static TaxCalculator getInstance() {
		// The instance is created lazily on first use. The constructor reads the company info and
		// the ledger cache once, so both must be loaded before the first call. Later changes to
		// the company state or the ledgers are not seen by this instance.
		if (instance == null) {
			instance = new TaxCalculator();
		}
		return instance;
	}

	public static String extractInvoiceNo(String billNo) {
		try {
			String regex = "-";
			if (billNo == null) {
				billNo = "#";
			}
			// Backslashes and slashes are turned into "-" so that all three act as separators, and
			// the last segment is taken as the invoice number. For example, "A\B/C-17" becomes
			// "A-B-C-17", which gives "17". Java's split drops trailing empty segments, so "INV-"
			// gives "INV". A null input becomes "#" and is returned as "#". An input made only of
			// separators, such as "-", splits to an empty array; indexing it throws, so the error
			// dialog is shown and the input comes back unchanged.
			String[] billNosummary = billNo.replace("\\", regex).replace("/", regex).split(regex);
			return billNosummary[billNosummary.length - 1];

		} catch (Exception e) {
			MessageDialogs.showError(null, "Error in getting Inv No from :" + billNo);
		}
		return billNo;
	}

	/**
	 * This runs only for registration type 99 and tax-rate entries (type 8). It overwrites the
	 * rate's ledger id with the CGST ledger and records the id once, so duplicates are skipped.
	 */
	public final void registerTaxRate(TaxRate2 taxRate2) {
		if (ClientDataCache.getInstance().getCompanyInfo().getRegistrationType() == 99
				&& isTaxRateEntry(taxRate2)) {
			taxRate2.setLedgerId(cgstLedger.getId());
			if (taxRateIds != null && !taxRateIds.contains(taxRate2.getId())) {
				taxRateIds.add(taxRate2.getId());
			}

		}
	}

	public final boolean isSpecialRate(long rateId) {

		// A rate counts as special only if it was registered through registerTaxRate and its id is
		// 9 or 12.
		if (taxRateIds.contains(rateId)) {
			if (rateId == 9 || rateId == 12) {
				return true;
			}
		}
		return false;
	}

	public final boolean containsTaxRate(long rateId) {
		return taxRateIds.contains(rateId);
	}

	public static boolean isTaxRateEntry(TaxRate2 taxRate2) {
		if (taxRate2 != null) {
			if (taxRate2.getType() == 8L) {
				return true;
			}
		}
		return false;
	}

	public static boolean isValidTaxRateEntry(TaxRate2 taxRate) {
		if (ClientDataCache.getInstance().getCompanyInfo().getRegistrationType() == 13L
				&& taxRate.getType() == 8L) {
			// For registration type 13, tax-rate entries are valid only at 0 or 10 percent.
			if (taxRate.getTaxPercent().doubleValue() != 0
					&& taxRate.getTaxPercent().doubleValue() != 10) {
				return false;
			}
		}
		return true;
	}

	public final LedgerAccount getCgstLedger() {
		return cgstLedger;
	}

	public final LedgerAccount getCessLedger() {
		return cessLedger;
	}

	/** True when the tax rate of this id posts to the GST Cess ledger. */
	public final boolean isCessItem(long taxId) {
		com.as.common.TaxRate2 rate = ClientDataCache.getInstance().findDetailById(taxId);
		return rate != null && cessLedger != null && rate.getLedgerId() == cessLedger.getId();
	}

	/** The ledger that registerTaxRate puts on special (type 8) rates: the CGST ledger. */
	public final LedgerAccount getSpecialRateLedger() {
		return cgstLedger;
	}

	public final LedgerAccount getSpecialRate() {
		return getSpecialRateLedger();
	}

	public static final String getUnitCode(long unitId, boolean appendName) {
		return getUnitOfMeasure(unitId, appendName);
	}

	public static BigDecimal getHalfAmount(BigDecimal amount) {
		if (amount == null) {
			amount = BigDecimal.ZERO;
		}
		// The halving is done in double arithmetic before toAmount converts the result back. For
		// example, 25 becomes 12.5. A null amount is treated as zero, so it yields toAmount(0.0).
		return ClientDataCache.getInstance().getMenuState().parseDecimal(amount.doubleValue() / 2);

	}

	public final boolean isOtherRegistrationType(long registrationType) {
		// Zero or negative values never count as different from the company's, so an unset
		// registration type or state means intra-state.
		return ((registrationType > 0) && (registrationType != this.registrationType));
	}

	public final boolean isOtherStateCode(long stateCode) {
		return ((stateCode > 0) && (stateCode != this.companyState));
	}

	/** The tax rule of the party for the bill (print helper's name of computeTaxSummary). */
	public final TaxRule getTaxRule(long ledgerId, boolean updateLedgerIfExists, long billedToId, long shipToId) {
		return computeTaxSummary(ledgerId, updateLedgerIfExists, billedToId, shipToId);
	}

	/** The party's tax rule with its state code (PurchaseOrderPanel's name of computeTaxSummary). */
	public final TaxRule getStateInfo(long ledgerId, boolean updateLedgerIfExists, long billedToId, long shipToId) {
		return computeTaxSummary(ledgerId, updateLedgerIfExists, billedToId, shipToId);
	}

	/** The ledger named for an intra-state GST line (CGST; its SGST half follows it). */
	public final LedgerAccount getDefaultTaxLedger() {
		return getCgstLedger();
	}

	/** A GST rate master (type 8) is printed as its component taxes (CGST + SGST, or IGST). */
	public final boolean hasChildTax(TaxRate2 taxRate) {
		return taxRate != null && taxRate.getType() == 8L;
	}

	/** = hasChildTax (OrderPrinter: an intra-state GST rate prints half of its rate on each of its two taxes). */
	public final boolean isSplitRate(TaxRate2 taxRate) {
		return hasChildTax(taxRate);
	}

	/** The other half of an intra-state GST line beside getTaxLedger's SGST/UTGST ledger: the CGST ledger (OrderPrinter). */
	public final LedgerAccount getSecondaryTaxLedger() {
		return getCgstLedger();
	}

	public final TaxRule getTaxSummary(long ledgerId, boolean updateLedgerIfExists) {
		return computeTaxSummary(ledgerId, updateLedgerIfExists, 0, 0);
	}

	/** = getTaxSummary (SaleInvoicePanel6's name). */
	public final TaxRule getTaxParams(long ledgerId, boolean updateLedgerIfExists) {
		return getTaxSummary(ledgerId, updateLedgerIfExists);
	}

	public final TaxRule computeTaxSummary(long ledgerId, boolean updateLedgerIfExists,
			long billedToPersonId, long shipToPersonId) {
		TaxRule tax = new TaxRule();
		boolean isSpecialBill = BillCalculator.getInstance().isSpecialBill(ledgerId);
		ContactPerson partyDetails = AppCache2.getInstance().getContact(billedToPersonId);
		long stateCode = computeLedgerTaxInfo(ledgerId, billedToPersonId, shipToPersonId).getStateId();
		long partyStateCode = 0;
		if (hasPartyTaxId(partyDetails)) {
			if (partyDetails.getStateName() != null) {
				partyStateCode = ClientDataCache.getInstance().getCityByName(partyDetails.getStateName()).getId();
			} else {
				partyStateCode = 0;
			}
		}

		tax.setStatus(1);

		LedgerAccount ledgerAccount = ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);
		// Special bills, and ledgers whose tax nature is 6, take their inter-state decision from
		// the party and the computed state. All other ledgers are judged on the ledger's own
		// registration type and state.
		if (!isSpecialBill && (ledgerAccount == null || ledgerAccount.getTaxInfo().getNature() != 6)) {

			if (ledgerAccount != null) {
				tax.setInterState(isOtherRegistrationType(ledgerAccount.getRegistrationType())
						|| isOtherStateCode(ledgerAccount.getStateId()));
			} else {
				// For a missing ledger an update request can be sent. Even so, this call still
				// reports status 0 and intra-state.
				if (updateLedgerIfExists) {
					MessageDialogs.showError(null, "Please specify the state of the ledger first.");
					LedgerAccount obj = new LedgerAccount();
					obj.setRequestType("AUTO_UPDATE_LEDGER");
					obj.setId(ledgerId);
					obj.setModuleName("FIN");
					ClientDataCache.getInstance().submitRequest(obj);
				}
				tax.setInterState(false);
				tax.setStatus(0);
			}

		} else {
			tax.setInterState(isOtherStateCode(partyStateCode) || isOtherStateCode(stateCode));

		}
		return tax;

	}

	public final TaxRule computeLedgerTaxInfo(long ledgerId, long billedToPersonientId,
			long shipToPersonId) {
		TaxRule tax = new TaxRule();
		tax.setStatus(1);
		LedgerAccount ledgerAccount = ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);

		if (ledgerAccount != null) {
			// For nature 6 the state id is taken from shipToPersonId as passed.
			if (ledgerAccount.getTaxInfo().getNature() == 6) {

				tax.setStateId(shipToPersonId);
			} else {
				tax.setStateId(ledgerAccount.getStateId());
				ContactPerson partyDetails = AppCache2.getInstance().getContact(billedToPersonientId);
				boolean isSpecialBill = BillCalculator.getInstance().isSpecialBill(ledgerId);
				if ((isSpecialBill && partyDetails != null)) {
					if (partyDetails.getPlaceOfSupply() != null && hasPartyTaxId(partyDetails)) {
						City partyPlace = ClientDataCache.getInstance().getCityByKey(partyDetails.getPlaceOfSupply());
						// A place of supply that does not resolve to a city gives state id 0.
						tax.setStateId(partyPlace != null ? partyPlace.getId() : 0);

					}

				}
			}
		} else {
			// A missing ledger returns status 1 with no state id or state code set.
			return tax;
		}

		tax.setStateCode(getStateCode(tax.getStateId()));

		return tax;
	}

	private static boolean hasPartyTaxId(ContactPerson partyDetails) {
		if (partyDetails != null) {
			if (partyDetails.getTaxIds() != null) {
				Iterator taxinfo = partyDetails.getTaxIds().iterator();
				while (taxinfo.hasNext()) {
					TaxIdentifier tax = (TaxIdentifier) taxinfo.next();
					// Types 10, 9 and 5 all count as a tax id here. getPartyGstin accepts only
					// type 10.
					if ((tax.getType() == 10 || tax.getType() == 9
							|| tax.getType() == 5)
							&& tax.getValue() != null && !tax.getValue().isEmpty()) {
						return true;
					}

				}
			}
		}
		return false;

	}

	public static final boolean hasGstin(LedgerAccount ledgerAccount) {

		if (ledgerAccount != null && ledgerAccount.getTaxInfo() != null) {
			// Any one of GSTIN, PAN or TAN is enough for this to return true.
			if (ledgerAccount.getTaxInfo().getGstin() != null
					|| ledgerAccount.getTaxInfo().getPanNo() != null
					|| ledgerAccount.getTaxInfo().getTanNo() != null) {
				return true;
			}
		}
		return false;
	}

	public final boolean hasPartyGstin(ContactPerson partyDetails) {

		return getPartyGstin(partyDetails) != null;
	}

	public static String getPartyGstin(ContactPerson partyDetails) {
		if (partyDetails != null) {
			if (partyDetails.getTaxIds() != null) {
				Iterator taxinfo = partyDetails.getTaxIds().iterator();
				while (taxinfo.hasNext()) {
					TaxIdentifier tax = (TaxIdentifier) taxinfo.next();
					if (tax.getType() == 10 && tax.getValue() != null && !tax.getValue().isEmpty()) {
						return tax.getValue();
					}

				}
			}
		}
		return null;

	}

	public static final String getLedgerGstin(long ledgerId) {
		LedgerAccount ledgerAccount = ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);

		if (ledgerAccount != null) {
			if (ledgerAccount.getTaxInfo() != null) {
				if (ledgerAccount.getTaxInfo().getGstin() != null) {
					return ledgerAccount.getTaxInfo().getGstin();
				}
			}
		}
		// The result is "" rather than null when no GSTIN is found, so callers can concatenate it
		// directly.
		return "";
	}

	public final String getGstinForInvoice(InvoiceRecord invRecord) {
		return resolveGstin(invRecord.getLedgerId(), invRecord.getPersonId());
	}

	public final String resolveGstin(long ledgerId, long billedToPersonientId) {
		boolean isSpecialBill = BillCalculator.getInstance().isSpecialBill(ledgerId);
		if (isSpecialBill) {
			ContactPerson partyDetails = AppCache2.getInstance().getContact(billedToPersonientId);
			String gstin = getPartyGstin(partyDetails);
			// A missing party GSTIN is mapped to "", matching getLedgerGstin.
			return gstin == null ? "" : gstin;

		} else {
			return getLedgerGstin(ledgerId);
		}
	}

	public static final String getPartyNameForInvoice(InvoiceRecord invRecord) {
		boolean isSpecialBill = BillCalculator.getInstance().isSpecialBill(invRecord.getLedgerId());
		if (isSpecialBill) {
			ContactPerson partyDetails = AppCache2.getInstance().getContact(invRecord.getPersonId());
			return partyDetails != null ? partyDetails.getName() : "";
		} else {
			// A positive ledger id must be present in the sections cache; otherwise getName() is
			// called on null.
			return (invRecord.getLedgerId() > 0) ? ClientDataCache.getInstance().getLedgerAccountsById().get(invRecord.getLedgerId()).getName() : "";
		}
	}

	public final LedgerAccount getTaxLedger(long ledgerId, boolean alsoUpdateLedgerIfTaxInfoNotFound, long billedToPersonientId,
			long shipToPersonId) {
		if (isGstApplicable()) {
			TaxRule tax = computeTaxSummary(ledgerId, alsoUpdateLedgerIfTaxInfoNotFound, billedToPersonientId, shipToPersonId);
			// A status of 0 means the ledger was not found. In that case, and whenever GST does
			// not apply, the IGST ledger is returned.
			if (tax.getStatus() > 0) {
				if (!tax.isInterState()) {
					// these company states book the state share on the UTGST ledger
					if (companyState == 9
							|| companyState == 14
							|| companyState == 16
							|| companyState == 17
							|| companyState == 26
							|| companyState == 36) {
						return utgstLedger;
					} else {
						return sgstLedger;
					}
				}
				return igstLedger;
			}
			return igstLedger;
		}
		return igstLedger;
	}

	public static final TaxRate2 findTaxRateByValue(BigDecimal taxRateValue) {
		Vector aObjects = ClientDataCache.getInstance().getTaxRateList();

		TaxRate2 taxRate2;
		for (int i = 0; i < aObjects.size(); i++) {
			taxRate2 = (TaxRate2) aObjects.elementAt(i);
			if (taxRate2.getType() == 8L) {
				if ((ClientDataCache.getInstance().compareAmounts(taxRate2.getRate(), taxRateValue)) == 0) {
					return taxRate2;
				}
			}
		}
		return null;
	}

	/**
	 *
	 * @return The labels of all tax rates stored as master entries.
	 */
	public static final ArrayList getTaxRateLabels() {
		ArrayList tempTaxRateObjects = new ArrayList();

		Vector aObjects = ClientDataCache.getInstance().getTaxRateList();

		TaxRate2 taxRate2;
		for (int i = 0; i < aObjects.size(); i++) {
			taxRate2 = (TaxRate2) aObjects.elementAt(i);
			if (taxRate2.getType() == 8L) {
				tempTaxRateObjects.add(taxRate2.getLabel());
			}
		}
		return tempTaxRateObjects;
	}

	/**
	 * @return the details
	 */
	public final Vector<GstDetail> getDetails() {
		return details;
	}

	/**
	 * @param details the details to set
	 */
	public final void setDetails(Vector<GstDetail> details) {
		this.details = details;
	}

	public static final boolean isDuplicateHsnRequest(long hsnId) {
		if (hsnId > 0) {
			HsnCode hsnCode = AppCache2.getInstance().findHsnCodeById(hsnId);
			if (hsnCode != null) {
				return hsnCode.isDuplicateRequest();
			}
		}
		return false;
	}

	/** An hsn id is valid when the HSN master knows it and it is not a duplicate request. */
	public static final boolean isValidHsn(long hsnId) {
		HsnCode hsnCode = hsnId > 0 ? AppCache2.getInstance().findHsnCodeById(hsnId) : null;
		return hsnCode != null && !hsnCode.isDuplicateRequest();
	}

	public static final String getHsnDescription(long hsnId) {
		if (hsnId > 0) {
			HsnCode hsnCode = AppCache2.getInstance().findHsnCodeById(hsnId);
			if (hsnCode != null) {
				return hsnCode.getDescription();
			}
		}
		return ("Invalid hsn_id: " + hsnId);
	}

	public static Vector getCompositeLedgers() {
		Vector vSectionsObject = ClientDataCache.getInstance().getAccountRecords();
		Vector compositeLedgers = new Vector();
		LedgerAccount ledgerAccountObject = null;
		for (int i = 0; i < vSectionsObject.size(); i++) {
			ledgerAccountObject = (LedgerAccount) vSectionsObject.elementAt(i);
			if (ledgerAccountObject.getTaxInfo().getNature() == 8) {
				compositeLedgers.add(ledgerAccountObject);
			}

		}
		return compositeLedgers;
	}

	public static final String getVoucherKey(InvoiceRecord invRecord) {
		if (invRecord.getVoucherType() != null && invRecord.getVoucherType().equalsIgnoreCase("J")) {
			return AddressFormatter.getInstance().getFlagName(invRecord.getFlag_id(), null) + "#21";
		}
		Item categoryItem = ClientDataCache.getInstance().getItemsById().get(invRecord.getCategoryId());
		if (categoryItem != null) {
			return AddressFormatter.getInstance().getFlagName(categoryItem.getFlagId(), null) + "#"
					+ categoryItem.getCode();
		} else {
			return "";
		}
	}

	public static final String getVoucherTypeKey(InvoiceRecord invRecord) {
		if (invRecord.getVoucherType() != null && invRecord.getVoucherType().equalsIgnoreCase("J")) {
			return AddressFormatter.getInstance().getFlagName(invRecord.getFlag_id(), null);
		} else {
			return AddressFormatter.getInstance().getCategoryName(invRecord.getCategoryId(), null);
		}
	}

	public static final BigDecimal getSignedAmount(BigDecimal amount,
			boolean withDecrementEntry) {
		// The amount is made positive first, so the sign depends only on the flag and never on the
		// input.
		amount = AdcNumberFormatter.getDefault().setAmount(amount).abs();

		return ((!withDecrementEntry) ? (amount) : (amount.negate()));

	}

	public static final BigDecimal getSignedAmountByType(BigDecimal amount,
			String transType) {
		amount = AdcNumberFormatter.getDefault().setAmount(amount).abs();

		// These transaction types are booked as negative; every other type, and null, stays
		// positive.
		return ((transType != null && (transType.equals("S")
				|| transType.equals("SS")
				|| transType.equals("PR")
				|| transType.equals("RT")
				|| transType.equals("SSR"))) ? (amount.negate())
				: (amount));
	}

	public static final String getVoucherCategory(long adjustmentCategoryId) {
		String adjustmentReason = DropdownOptions.getInstance().getAdjustmentReasonName((int) adjustmentCategoryId);
		if (adjustmentReason != null && !adjustmentReason.isEmpty()) {
			// The "(addition)" variant is reported under the same category as plain corrections.
			if (adjustmentReason.equalsIgnoreCase("Correction In Invoice (addition)")) {
				return "Correction In Invoice";
			}
			return adjustmentReason;
		} else {
			return "Others";
		}
	}

	public static final String getTransactionType(String vchType,
			long adjustmentCategoryId) {
		if (vchType != null && !vchType.isEmpty()) {
			// "SS" depends on the adjustment category: 0 means a sale, a positive value means a
			// purchase return. "SI" counts only with a positive category.
			if (vchType.equals("S")
					|| (vchType.equals("SS") && (adjustmentCategoryId == 0))) {
				return "Sale";
			} else if (vchType.equals("SR")
					|| (vchType.equals("SI") && (adjustmentCategoryId > 0))) {
				return "Sale Return";
			} else if (vchType.equals("PR")
					|| (vchType.equals("SS") && (adjustmentCategoryId > 0))) {
				return "Purchase Return";
			} else if (vchType.equals("P")) {
				return "Purchase";
			} else if (vchType.trim().equals("SIR")) {
				if (adjustmentCategoryId == 8) {
					return "Pur Credit Note";
				} else {
					return "SR Credit Note";
				}
			} else if (vchType.trim().equals("SSR")) {
				if (adjustmentCategoryId == 8) {
					return "Sale Debit Note";
				} else {
					return "PR Debit Note";
				}
			} else if (vchType.trim().equals("RT")) {
				return "Reverse Tax";
			}
		}
		// A null, empty or unrecognised voucher type falls through to "Purchase".
		return "Purchase";
	}

	/**
	 * @return the document number of the invoice, or an empty string
	 */
	public final String getDocumentNumber(InvoiceRecord invRecord) {
		String docNo;
		if (!ClientDataCache.getInstance().isSameText(invRecord.getVoucherType(), "J")
				&& ClientDataCache.getInstance().compareAmounts(invRecord.getAmount(), BigDecimal.ZERO) >= 0) {
			docNo = ClientDataCache.getInstance().getMenuState().applyFlagMessage(
					ClientDataCache.getInstance().formatVoucherNo(invRecord.getSeriesId(), Long.valueOf(invRecord.getVoucherNo()).longValue()),
					invRecord.getFlagMessage(), false);
		} else {
			docNo = ClientDataCache.getInstance().getMenuState().applyFlagMessage(invRecord.getVoucherNo(), invRecord.getFlagMessage(), false);
		}

		// A null document number becomes "". Brackets and slashes are normalised, for example
		// "A[12]/3" becomes "A-12-3".
		return (docNo == null) ? ""
				: docNo.replace("[", "-").replace("]", "").replace("/", "-");
	}

	public static final String getDocumentNo(InvoiceRecord invRecord) {
		if (ClientDataCache.getInstance().isSameText(invRecord.getVoucherType(), "J")) {
			return invRecord.getReferenceNo();
		}
		// Outside "J" vouchers the reference number must parse as a long, or NumberFormatException
		// is thrown.
		return ClientDataCache.getInstance().formatVoucherNo(invRecord.getSeriesId(), Long.valueOf(
				invRecord.getReferenceNo()).longValue());

	}

	public static final String getUnitOfMeasure(long unitId, boolean appendName) {
		String unit = "OTH";
		String unitName = null;
		Currency unitObj = ClientDataCache.getInstance().entriesById().get(unitId);
		// Ids that are zero or negative, the listed ids, and ids missing from the cache all keep
		// "OTH".
		if (unitId > 0 && unitId != 21
				&& unitId != 25
				&& unitId != 28
				&& unitId != 19
				&& unitId != 18
				&& unitId != 33
				&& unitId != 34
				&& unitId != 30
				&& unitId != 11
				&& unitId != 26
				&& unitObj != null) {
			if (unitObj.getUnitType() == 1) {
				unit = "KGS";
				unitName = "KGS-KILOGRAMS";
			} else if (unitObj.getUnitType() == 2) {
				unit = "PCS";
				unitName = "PCS-PIECES";
			} else if (unitObj.getUnitType() == 3) {
				unit = "CMS";
				unitName = "CMS-CENTIMETERS";
			} else if (unitObj.getUnitType() == 4) {
				unit = "CCM";
				unitName = "CCM-CUBIC CENTIMETERS";
			} else if (unitObj.getUnitType() == 5) {
				unit = "GMS";
				unitName = "GMS-GRAMMES";
			} else if (unitObj.getUnitType() == 6
					|| unitObj.getUnitType() == 7) {
				unit = "KLR";
			} else if (unitObj.getUnitType() == 8) {
				unit = "THD";

			} else if (unitObj.getUnitType() == 9) {
				unit = "MTR";
				unitName = "MTR-METERS";
			} else if (unitObj.getUnitType() == 10) {
				unit = "SQM";
				unitName = "SQM-SQUARE METERS";
			} else if (unitObj.getUnitType() == 12) {
				unit = "MTS";
				unitName = "MTS-METERIC TON";
			} else if (unitObj.getUnitType() == 13) {
				unit = "PRS";
			} else if (unitObj.getUnitType() == 16) {
				unit = "NOS";
				unitName = "NOS-NUMBERS";
			} else if (unitObj.getUnitType() == 22) {
				unit = "DOZ";
				unitName = "DOZ-DOZENS";
			} else if (unitObj.getUnitType() == 23) {
				unit = "GRS";
			} else if (unitObj.getUnitType() == 27) {
				unit = "SQF";
			} else if (unitObj.getUnitType() == 29) {
				unit = "SET";
				unitName = "SET-SETS";
			} else if (unitObj.getUnitType() == 35 || unitObj.getUnitType() == 32) {
				unit = "MLT";
			} else if (unitObj.getUnitType() == 120) {
				unit = "PAC";
				unitName = "PAC-PACKS";
			} else {
				// Unlisted unit types fall back to the unit's own code.
				unit = unitObj.getCode();
			}
		}

		if (appendName) {
			if (unitName != null) {
				return unitName;
			}
			// Units without a fixed long name are shown as "CODE-NAME" in upper case. This needs
			// unitObj to be present.
			return (unit + "-" + unitObj.getName()).toUpperCase();
		}
		return unit.toUpperCase();
	}

	public final String getGstInvoiceType(InvoiceRecord invRecord) {
		LedgerAccount partLdAc = ClientDataCache.getInstance().getLedgerAccountsById().get(invRecord.getLedgerId());
		if (isOtherRegistrationType(partLdAc.getRegistrationType())) {
			return "exp";
		}

		if (partLdAc.getTaxInfo().getNature() != 3) {
			ContactPerson contDtls = AppCache2.getInstance().getContact(invRecord.getPersonId());
			if ((partLdAc.getTaxInfo().getGstin() == null) && !TaxCalculator.getInstance().hasPartyGstin(contDtls)) {
				// Without any GSTIN, a negative amount is classed as an unregistered credit/debit
				// note before the b2cl/b2cs size test is reached.
				if (ClientDataCache.getInstance().compareAmounts(invRecord.getAmount(), BigDecimal.ZERO) < 0) {
					return "cdnur";
				} else {
					boolean bill = computeTaxSummary(partLdAc.getId(), false, invRecord.getPersonId(), invRecord.getAdditionalRateId()).isInterState();
					if (bill) {
						// compareAmounts must return exactly 1 here, so only amounts strictly
						// above 250000 count as b2cl. An amount of exactly 250000 stays b2cs.
						if (ClientDataCache.getInstance().compareAmounts(invRecord.getAmount(), new BigDecimal(250000)) == 1) {
							return "b2cl";
						}
					}
					return "b2cs";
				}
			}

			// A positive ho_id marks a note. Its sign decides the note type: negative gives "C",
			// otherwise "D".
			if (invRecord.getHo_id() > 0) {
				if (ClientDataCache.getInstance().compareAmounts(invRecord.getAmount(), BigDecimal.ZERO) < 0) {
					invRecord.setNoteType("C");
				} else {
					invRecord.setNoteType("D");
				}
				return "cdnr";
			} else {
				return "b2b";
			}

		} else {
			return "NA";
		}

	}

	/**
	 * Rounds a BigDecimal value to 2 decimal places using HALF_UP rounding.
	 */
	public static final BigDecimal roundToTwoDecimals(BigDecimal bg) {
		if (bg == null) {
			bg = BigDecimal.ZERO;
		}
		// For example, 2.345 becomes 2.35 and null becomes 0.00.
		return bg.setScale(2, RoundingMode.HALF_UP);
	}

	public static BigDecimal getTaxAmountByType(BigDecimal amount, int ledgerType, boolean isExemptItem) {
		// IGST passes the amount through only for exempt items. CGST and SGST are halved only for
		// non-exempt items. Cess is returned as is, and every other combination gives zero.
		if (ledgerType == TaxType.IGST && isExemptItem) {
			return AdcNumberFormatter.getDefault().setAmount(amount);
		} else if ((ledgerType == TaxType.CGST
				|| ledgerType == TaxType.SGST)
				&& !isExemptItem) {
			// The CGST and SGST shares are each half of the amount, rounded to 2 places with
			// HALF_UP. For example, 0.05 / 2 = 0.025 becomes 0.03. Both halves round the same way,
			// so together they can exceed the original amount by 0.01.
			amount = AdcNumberFormatter.getDefault()
					.setAmount(amount)
					.divide(new BigDecimal(2), 2,
							RoundingMode.HALF_UP);
		} else if (ledgerType == TaxType.CESS) {
			return amount;
		} else {
			amount = BigDecimal.ZERO;
		}
		return amount;
	}

	public final BigDecimal getTaxAmount(InvoiceRecord invRecord, boolean isExementItem) {
		return computeTaxAmount(invRecord, isExementItem, false);
	}

	public final BigDecimal computeTaxAmount(InvoiceRecord invRecord, boolean isExementItem, boolean useAdditionalTax) {

		ClientDataCache cache = ClientDataCache.getInstance();
		TaxRate2 taxRateObj = null;
		if (useAdditionalTax) {
			taxRateObj = cache.getDetailsById().get(invRecord.getAdditionalRateId());
		} else {
			taxRateObj = cache.getDetailsById().get(invRecord.getTaxRateId());
		}
		if (taxRateObj != null) {
			// Special rates take their value from getRate(); all other rates use getTaxPercent().
			if (isSpecialRate(taxRateObj.getId())) {
				// For exempt items the special rates 9 and 12 return fixed values, 12.00 and
				// 18.00, and no state split is applied.
				if (isExementItem) {
					if (taxRateObj.getId() == 9) {
						return cache.getMenuState().parseDecimal("12.00");
					} else if (taxRateObj.getId() == 12) {
						return (cache.getMenuState().parseDecimal("18.00"));
					}
				}
				// When useAdditionalTax is true the rate is treated as inter-state, so it is
				// returned whole and never halved.
				boolean bill = useAdditionalTax || TaxCalculator.getInstance()
						.computeTaxSummary(
								invRecord.getLedgerId(), false, invRecord.getPersonId(), invRecord.getAdditionalRateId())
						.isInterState();
				if (!bill) {
					// This divide has no scale. Dividing by 2 always terminates, so the quotient
					// is exact, for example 18 gives 9 and 5 gives 2.5. Any other divisor here
					// could throw ArithmeticException on a non-terminating result.
					BigDecimal rate = taxRateObj.getRate().divide(new BigDecimal(2));
					return AdcNumberFormatter.getDefault().setAmount(rate);
				} else {
					BigDecimal rate = taxRateObj.getRate();
					return AdcNumberFormatter.getDefault().setAmount(rate);
				}
			} else {
				if (!isExementItem) {
					boolean bill = useAdditionalTax || TaxCalculator.getInstance()
							.computeTaxSummary(
									invRecord.getLedgerId(), false, invRecord.getPersonId(), invRecord.getAdditionalRateId())
							.isInterState();
					if (!bill) {
						BigDecimal rate = taxRateObj.getTaxPercent().divide(new BigDecimal(2));
						return AdcNumberFormatter.getDefault().setAmount(rate);
					} else {
						BigDecimal rate = taxRateObj.getTaxPercent();
						return AdcNumberFormatter.getDefault().setAmount(rate);
					}
				} else {
					// Exempt items on an ordinary rate carry no tax. A rate id that is not found
					// also gives zero.
					return BigDecimal.ZERO;
				}
			}
		} else {
			return BigDecimal.ZERO;
		}

	}

	public static final String getGstinOrUrp(LedgerAccount ledger) {
		if (ledger.getTaxInfo().getGstin() == null) {
			return "URP";
		}
		return ledger.getTaxInfo().getGstin();
	}

	public static final String getStateCode(long id) {
		City city = ClientDataCache.getInstance().getSecondaryStateById(id);
		if (city != null) {
			return city.getStateCode();
		}
		return "";
	}

	/** The GST code of the state of that name (a party's GST details), "" when there is none. */
	public static final String getStateCode(String stateName) {
		City city = stateName == null ? null : ClientDataCache.getInstance().getSecondaryStateByName(stateName.trim());
		if (city != null) {
			return city.getStateCode();
		}
		return "";
	}

	public static final String getStateLabel(long id) {
		City city = ClientDataCache.getInstance().getSecondaryStateById(id);
		if (city != null) {
			String stateCode = city.getStateCode();
			// A one-digit state code is padded to two digits, for example "7" becomes "07". The
			// fixed names below are matched on the padded form.
			if (stateCode.length() <= 1) {
				stateCode = "0" + stateCode;
			}
			if (stateCode.equals("07")) {
				return "07-" + "Delhi";
			} else if (stateCode.equals("21")) {
				return "21-" + "Odisha";
			} else if (stateCode.equals("26")) {
				return "26-" + "Dadra & Nagar Haveli & Daman & Diu";
			} else if (stateCode.equals("34")) {
				return "34-" + "Puducherry";
			} else if (stateCode.equals("37")) {
				return "37-" + "Andhra Pradesh";
			}
			return stateCode + "-" + city.getName();
		}
		return "";
	}

	public static final boolean validateTransportDetails(long customerId,
			long ownerId, OtherDetails otherDetails, int distance,
			String companyPincode, String partyPincode, boolean isCash,
			boolean isCash1) {
		ClientDataCache clientDataCache = ClientDataCache.getInstance();
		if (clientDataCache.getCompanyInfo().getTaxInfo().getGstin() == null) {
			MessageDialogs.showError(null, "Company GST No. not found");
			return false;
		}
		if (clientDataCache.getCompanyInfo().getStateId() == 0) {
			MessageDialogs.showError(null, "Company State not Define");
			return false;
		}
		if (clientDataCache.getCompanyInfo().getCity() == null) {
			MessageDialogs.showError(null, "Company City not Define");
			return false;
		}
		if (clientDataCache.getCompanyInfo().getPincode() == null) {
			MessageDialogs.showError(null, "Company Pincode not Define");
			return false;
		}
		// A pincode from the caller takes priority over the company's own.
		if (companyPincode == null) {
			companyPincode = clientDataCache.getCompanyInfo().getPincode();
		}
		if (clientDataCache.getCompanyInfo().getAddress() == null) {
			MessageDialogs.showError(null, "Company Address not Define");
			return false;
		}

		LedgerAccount sunderLedger = clientDataCache.getLedgerAccountsById().get(customerId);

		if (sunderLedger != null) {
			if (BillCalculator.getInstance().isSpecialBill(customerId)
					&& ownerId > 0) {
				ContactPerson ownerDetails = AppCache2.getInstance().getContact(ownerId);
				if (TaxCalculator.getInstance().hasPartyTaxId(ownerDetails)) {
					if (ownerDetails.getAddressDetails().getStateId() == 0) {
						MessageDialogs.showError(null, "Person State not Defined");
						return false;
					} else if (ownerDetails.getAddressDetails().getCityId() == 0) {
						MessageDialogs.showError(null, "Person City not Defined");
						return false;
					} else if (ownerDetails.getAddressDetails().getAddressLine() == null) {
						MessageDialogs.showError(null,
								"Person Address not Defined");
						return false;
					} else if (ownerDetails.getAddressDetails().getPincode() == null) {
						MessageDialogs.showError(null,
								"Person Pincode not Defined");
						return false;
					} else {
						if (partyPincode == null) {
							partyPincode = ownerDetails.getAddressDetails().getPincode();
						}
					}
				} else {
					MessageDialogs.showError(null, "Person GST Details not found");
					return false;
				}
			} else {
				// Address checks and the GSTIN prompt apply only to parties whose address country
				// id is 99.
				if (sunderLedger.getAddress().getCountryId() == 99) {
					if (sunderLedger.getStateId() == 0) {
						MessageDialogs.showError(null, "Party State not Defined");
						return false;
					}
					if (sunderLedger.getTaxInfo().getGstin() == null
							|| sunderLedger.getTaxInfo().getGstin().isEmpty()) {
						// When isCash1 is true, the user may choose to carry on as an unregistered
						// person; any answer other than Yes stops the check.
						if (!isCash1) {
							MessageDialogs.showError(null, "Party GST not Defined");
							return false;
						} else {
							int value = MessageDialogs.confirmWithStyle(null,
									"Party GST No. not found. \n Do you want to continue as Un Registered Person.",
									"Cancel");
							switch (value) {
							case JOptionPane.YES_OPTION:
								break;
							default:
								return false;
							}
						}

					}
					if (sunderLedger.getCity() == null
							&& sunderLedger.getCityId() == 0) {
						MessageDialogs.showError(null, "Party City not Defined");
						return false;
					}
					if (sunderLedger.getAddress().getPincode() == null) {
						MessageDialogs.showError(null, "Party Pincode not Defined");
						return false;
					} else if (partyPincode == null) {
						partyPincode = sunderLedger.getAddress().getPincode();
					}
				}
				if (sunderLedger.getAddressLine() == null) {
					MessageDialogs.showError(null, "Party Address not Defined");
					return false;
				}
			}
		} else {
			if (!isCash) {
				MessageDialogs.showError(null, "Customer not found");
				return false;
			}
		}
		// A null transporter name is looked up as "".
		Form sellerObj = (Form) clientDataCache.getTransportsByName().get(otherDetails.getTransporterName() != null ? otherDetails.getTransporterName() : "");
		if (sellerObj != null) {
			if (sellerObj.getGstNo() == null) {
				MessageDialogs.showError(null, "Transport's  GST no. not found");
				return false;
			}
			if (otherDetails.getShipTo() != null && !otherDetails.getShipTo().isEmpty()) {
				// The ship-to text holds the ledger name before the first "<br>".
				String[] shipToLdgName = otherDetails.getShipTo().split("<br>");
				if (shipToLdgName[0] != null) {
					LedgerAccount shipToLedgerObj = clientDataCache.getLedgerAccountsByName().get(shipToLdgName[0].trim());
					if (shipToLedgerObj != null) {
						if (shipToLedgerObj.getCity() != null) {
							if (shipToLedgerObj.getPincode() != null) {
								try {
									if (!RegexUtil.matches(
											otherDetails.getVehicleNo(), "^([A-Z|a-z|0-9]{4,20})$")) {
										MessageDialogs.showError(null,
												"Invalid vehicle number. ");
										return false;
									}
								} catch (Exception e) {
									MessageDialogs.showError(null,
											e.getMessage());
									return false;
								}
								// Distance limits apply only when a positive distance is given.
								// The 100 km limit applies when both pincodes are the same.
								if (distance > 0) {
									if (distance > 4000) {
										MessageDialogs.showError(null, "Distance Cannot be > 4000 Kms.");
										return false;
									}
									if (ValueFormatter.textEquals(companyPincode, partyPincode)
											&& distance > 100) {
										MessageDialogs.showError(null, "For same Pincode distance cannot be > 100 Kms.");
										return false;
									}
								}
								return true;
							} else {
								MessageDialogs.showInfo(null,
										"Shipping Details Exists but Pincode not defined. for "
										+ shipToLedgerObj.getName());
								return false;
							}
						} else {
							MessageDialogs.showInfo(null,
									"Shipping Details Exists but city not defined. for "
									+ shipToLedgerObj.getName());
							return false;
						}

					} else {
						MessageDialogs.showError(null, "Shipped to Ledger Information not found.");
						return false;
					}

				}
				// This is reached only if the first segment is null.
				MessageDialogs.showError(null, "Shipped to Information altered.");
				return false;
			}
			return true;
		} else if ((otherDetails.getTransporterName() == null
				&& otherDetails.getVehicleNo() == null)) {
			int value = 0;
			// A reply other than Yes or No falls through to return true.
			value = MessageDialogs.confirmWithStyle(null, ""
					+ (" Transport not found \n Do You Want to continue "), "Confirm");
			switch (value) {
			case JOptionPane.YES_OPTION:
				return true;
			case JOptionPane.NO_OPTION:
				return false;
			}
		}
		return true;
	}

	public final int getReturnFrequency() {
		int value = ClientDataCache.getInstance().getMenuState().parseSignedInt(getStateCode(companyState));
		// The company's state code is parsed as a number. Codes below 22, and code 38, give 2;
		// every other code gives 0. The reminder adds this to 22, so the GSTR 3B day shown is 24
		// or 22.
		if (value < 22 || value == 38) {
			return 2;
		}
		return 0;
	}

	public final void showReturnFilingReminder() {
		if (ClientDataCache.getInstance().getCompanyInfo().isReturnReminderEnabled()) {
			ChequeFieldMessage objchequeFieldMessage = AppCache2.getInstance().getMainChequeField();
			boolean isQuterly = (objchequeFieldMessage.getRows() == 2) ? true
					: false;
			// java.util.Date counts years from 1900 and months from 0, so January is 0. The period
			// shown is currentMonth + 1. It is zero-padded only when currentMonth < 9, so month 9
			// (October) prints as "10".
			int currentYear = (1900 + ClientDataCache.getInstance().getDate().getYear());

			int currentMonth = ClientDataCache.getInstance().getDate().getMonth();
			// The reminder is shown only after the 8th day of the month.
			if (ClientDataCache.getInstance().getDate().getDate() > 8) {
				String msg = "";
				{
					if (isQuterly) {
						// In quarterly mode a message is built only in months 0, 3, 6 and 9. In
						// every other month msg stays empty and no dialog appears.
						if (currentMonth == 0
								|| currentMonth == 3
								|| currentMonth == 6
								|| currentMonth == 9) {
							// gstr1 quaterly
							msg = "Your upcoming Returns filling Date \nGSTR1 ---> 13 \nGSTR 3B --> "
									+ (22 + getReturnFrequency())
									+ ((currentMonth > 8) ? (" \n GSTR9 --> 31 Dec,"
											+ currentYear) : "")
									+ " \nfor the period "
									+ ((currentMonth < 9) ? "0" : "")
									+ ((currentMonth + 1))
									+ currentYear + " is pending. \n Please File Immediately to avoid Late Fees.";
						}

					} else {
						// all month gstr1 and gstr3b
						msg = "Your upcoming Returns filling Date \nGSTR1 --> 11 \nGSTR 3B --> 20 "
								+ ((currentMonth > 8) ? (" \n GSTR9 --> 31 Dec,"
										+ currentYear) : "")
								+ " \nfor the period "
								+ ((currentMonth < 9) ? "0" : "")
								+ ((currentMonth + 1))
								+ currentYear + " is pending. \n Please File Immediately to avoid Late Fees.";
					}

					if (msg != null && !msg.isEmpty()) {
						MessageDialogs.showInfo(null, msg);
					}
				}
			}
		}
	}

	/** The tax ledger of the party (= getTaxLedger). */
	public final LedgerAccount getLedgerTax(long ledgerId, boolean alsoUpdateLedgerIfTaxInfoNotFound, long billedToId, long shipToId) {
		return getTaxLedger(ledgerId, alsoUpdateLedgerIfTaxInfoNotFound, billedToId, shipToId);
	}

	/** Whether the tax rate with the id has a tax slab (slab id above 0; DocumentPrintHelper's slab rate labels). */
	public final boolean isSlabTax(long taxRateId) {
		TaxRate2 taxRate = ClientDataCache.getInstance().getDetailsById().get(Long.valueOf(taxRateId));
		return taxRate != null && taxRate.getSlabId() > 0;
	}

	/** The current GST registration detail (the last of getDetails()); an empty one when none is held. */
	public final GstDetail getCurrent() {
		return details == null || details.isEmpty() ? new GstDetail() : details.lastElement();
	}

	/** computeTaxSummary with the billed-to party given by its tax details (their account id; 0 without). */
	public final TaxRule computeTaxSummary(long ledgerId, boolean updateLedgerIfExists,
			com.as.common.messages.TaxDetails billedTo, long shipToPersonId) {
		return computeTaxSummary(ledgerId, updateLedgerIfExists, billedTo == null ? 0L : billedTo.getAccountId(), shipToPersonId);
	}

	/** getTaxLedger with the billed-to party given by its tax details (their account id; 0 without). */
	public final LedgerAccount getTaxLedger(long ledgerId, boolean alsoUpdateLedgerIfTaxInfoNotFound,
			com.as.common.messages.TaxDetails billedTo, long shipToPersonId) {
		return getTaxLedger(ledgerId, alsoUpdateLedgerIfTaxInfoNotFound, billedTo == null ? 0L : billedTo.getAccountId(), shipToPersonId);
	}

	/**
	 * Recomputes a KOT or bill line (003): charges = quantity x rate, the first tax on the charges,
	 * the second on the charges plus the first tax (on the charges alone when its definition is on
	 * base only), at the rates of the line's tax definitions (AppCache2); calculation mode "A" only,
	 * tax kind 5 counts negative.
	 */
	public final void calculate(com.as.common.OrderLine line, long schemeId) {
		BigDecimal qty = line.getQuantity() != null ? line.getQuantity() : ValueFormatter.nullToZero(line.getQty());
		BigDecimal charges = AdcNumberFormatter.getDefault().setAmount(qty.multiply(ValueFormatter.nullToZero(line.getRate())));
		line.setCharges(charges);
		line.setFormattedCharges(charges);
		line.setTaxableAmount(charges);
		BigDecimal tax1 = lineTax(line.getTax1Id(), charges, BigDecimal.ZERO);
		line.setTax1Amount(tax1);
		line.setTax2Amount(lineTax(line.getTax2Id(), charges, tax1));
	}

	private static BigDecimal lineTax(long taxId, BigDecimal charges, BigDecimal firstTax) {
		com.as.common.TaxDefinition definition = taxId > 0 ? AppCache2.getInstance().getTaxDefinitions().get(taxId) : null;
		if (definition == null || definition.getCalcMode() == null || !definition.getCalcMode().equals("A")) {
			return BigDecimal.ZERO;
		}
		BigDecimal base = definition.isOnBaseOnly() ? charges : charges.add(firstTax);
		BigDecimal tax = AdcNumberFormatter.getDefault().setAmount(base.multiply(definition.getRate()).divide(new BigDecimal(100)));
		return definition.getTaxKind() == 5 ? tax.negate() : tax;
	}

	/** = BillCalculator.roundOff: the round-off of a total to the company's round-off step (003 bill). */
	public final BigDecimal roundOff(BigDecimal total) {
		return BillCalculator.roundOff(total);
	}

	/** Whether the ledger is one of the cash ledgers (AppCache2.getCashLedgers). */
	public final boolean isCashLedger(long ledgerId) {
		for (LedgerAccount ledger : AppCache2.getInstance().getCashLedgers()) {
			if (ledger.getId() == ledgerId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The tax rule of a GSTR-2 record (004 Gstr2ValidationPanel, InvoiceMatchChecker.check): inter-state
	 * (IGST) when the record's place of supply and its branch's state are both given and differ; else
	 * intra-state (CGST + SGST). The party name and update flag do not change it.
	 */
	public final TaxRule check(Object partyName, boolean updateLedgerIfExists, Object supplyState, Object branchState) {
		TaxRule rule = new TaxRule();
		rule.setStatus(1);
		String supply = supplyState == null ? "" : supplyState.toString().trim();
		String branch = branchState == null ? "" : branchState.toString().trim();
		rule.setInterState(!supply.isEmpty() && !branch.isEmpty() && !supply.equalsIgnoreCase(branch));
		return rule;
	}

	/** Whether a sale to the ledger is inter-state under GST (its tax rule, found, is inter-state): IGST is charged. */
	public static boolean isIgstApplicable(long ledgerId) {
		if (!isGstApplicable()) {
			return false;
		}
		TaxRule rule = getInstance().computeTaxSummary(ledgerId, false, 0L, 0L);
		return rule.getStatus() > 0 && rule.isInterState();
	}

	/** The name of the restaurant tax (AppCache2 tax definitions) with the code; the code itself when none has it. */
	public final String getTaxLabel(Object taxCode) {
		if (taxCode == null) {
			return "";
		}
		for (com.as.common.TaxDefinition definition : AppCache2.getInstance().getTaxDefinitions().values()) {
			if (taxCode.equals(definition.getTaxCode())) {
				return definition.getName();
			}
		}
		return taxCode.toString();
	}

	/** The tax ledger a bill is booked on by default (003 bill's scheme id): getDefaultTaxLedger. */
	public final LedgerAccount getDefaultScheme() {
		return getDefaultTaxLedger();
	}

	/**
	 * The party's tax ledger (getTaxLedger) as the restaurant's ledger record (id and name); null
	 * when there is none. Supply type and state code are those of the invoice (the party's tax rule
	 * decides).
	 */
	public final com.as.common.messages.LedgerUpdate findTaxLedger(long ledgerId, boolean updateLedgerIfExists, Object supplyType, String stateCode) {
		LedgerAccount ledger = getTaxLedger(ledgerId, updateLedgerIfExists, 0L, 0L);
		if (ledger == null) {
			return null;
		}
		com.as.common.messages.LedgerUpdate record = new com.as.common.messages.LedgerUpdate();
		record.setId(ledger.getId());
		record.setName(ledger.getName());
		return record;
	}

	/** The party's tax status for a bill: the status of its tax rule (0 = not found); exempt when GST does not apply. */
	public final com.as.common.TaxLedgerStatus checkTaxLedger(long ledgerId, boolean updateLedgerIfExists, Object supplyType, String stateCode) {
		com.as.common.TaxLedgerStatus status = new com.as.common.TaxLedgerStatus();
		status.setStatus(computeTaxSummary(ledgerId, updateLedgerIfExists, 0L, 0L).getStatus());
		status.setExempt(!isGstApplicable());
		return status;
	}

	/** The text shown when a sale failed: the caller's text, then the failure the ledger update carries. */
	public final String buildErrorMessage(com.as.common.messages.LedgerUpdateResponse update, String text) {
		if (update == null || update.getFailMessage() == null || update.getFailMessage().isEmpty()) {
			return text;
		}
		return text + "\n" + update.getFailMessage();
	}

	/** 003 KOT's name of BillCalculator.calculateDiscount: the assessable value of a cess line at the tax basis. */
	public final BigDecimal computeAssessableValue(BigDecimal amount, BigDecimal quantity, Object taxBasis, boolean inclusive,
			BigDecimal typedAmount, boolean round) {
		return BillCalculator.calculateDiscount(amount, quantity, taxBasis, inclusive, typedAmount, round);
	}

	/** Whether the store item with the code is blocked (003 KOT item choice); the user is told so when asked. */
	public static boolean isRestricted(Object itemCode, boolean showMessage) {
		if (itemCode == null) {
			return false;
		}
		for (com.as.common.messages.StockItem item : AppCache2.getInstance().getVisitorMap().values()) {
			if (itemCode.equals(item.getCode()) && item.isBlocked()) {
				if (showMessage) {
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Item " + item.getName() + " is blocked.");
				}
				return true;
			}
		}
		return false;
	}

	/** The HSN code of the item a GSTR-2 record names (the item's entry in the HSN master), or null (004 GstReturnValidator). */
	public final String getHsnCode(com.as.common.Gstr2InvoiceRecord record) {
		Item item = record.getItemName() == null ? null
				: ClientDataCache.getInstance().getItemsByCode().get(record.getItemName().toString());
		HsnCode hsn = item == null || item.getHsnId() <= 0 ? null : AppCache2.getInstance().findHsnCodeById(item.getHsnId());
		return hsn == null ? null : hsn.getCode();
	}

	/** The GSTIN resolveGstin gives for the party ledger and its billed-to contact (no contact: 0) (004 SaleInvoiceTable, SaleReturnTable's GSTIN column). */
	public final String getGstin(long ledgerId, Object contactId) {
		return resolveGstin(ledgerId, contactId instanceof Number ? ((Number) contactId).longValue() : 0L);
	}

	/** InvoiceMatchChecker's name of computeTaxSummary (004 Gstr2CompareReport: a book entry's ledger and its two parties; isInterState = IGST). */
	public final TaxRule resolveSupply(long ledgerId, boolean updateLedgerIfExists, long billedToPersonId, long shipToPersonId) {
		return computeTaxSummary(ledgerId, updateLedgerIfExists, billedToPersonId, shipToPersonId);
	}

	/** InvoiceMatchChecker's name of computeLedgerTaxInfo (004 GstReverseChargeDialog): the state id and GST state code the ledger is taxed at. */
	public final TaxRule findMatch(Object ledgerId, Object billedToPersonId, long shipToPersonId) {
		return computeLedgerTaxInfo(toId(ledgerId), toId(billedToPersonId), shipToPersonId);
	}

	private static long toId(Object id) {
		if (id instanceof Number) {
			return ((Number) id).longValue();
		}
		return id == null || id.toString().trim().isEmpty() ? 0L : Long.parseLong(id.toString().trim());
	}

	/** Whether a supply to the state with that GST state code is inter-state: a code is given and is not the company's state's code. */
	public final boolean isInterState(String stateCode) {
		return stateCode != null && !stateCode.isEmpty() && !stateCode.equals(getStateCode(companyState));
	}

	/** getStateLabel of the state with that GST state code (004 Gstr2CompareReport: a state found by name); "" when no state has it. */
	public static final String getStateLabel(String stateCode) {
		if (stateCode == null) {
			return "";
		}
		for (Object o : ClientDataCache.getInstance().getSecondaryStateList()) {
			City city = (City) o;
			if (stateCode.equals(city.getStateCode())) {
				return getStateLabel(city.getId());
			}
		}
		return "";
	}

	private java.util.Vector hsnTaxRelations;

	/** The HSN code to tax rate relations (the GET_HSN_TAX_REL reply, 004 ResponseDispatcher). */
	public final void setHsnTaxRelations(java.util.Vector relations) {
		hsnTaxRelations = relations;
	}

	public final java.util.Vector getHsnTaxRelations() {
		return hsnTaxRelations;
	}

	// ---- InvoiceMatchChecker's names over a GSTR-1 row (InvoiceRecord; 004 Gstr1ReportModel's SaleBillDetail) ----

	/** = getGstinForInvoice: the recipient's GSTIN. */
	public final String getRecipientGstin(InvoiceRecord invRecord) {
		return getGstinForInvoice(invRecord);
	}

	/** = getPartyNameForInvoice: the recipient's name. */
	public final String getCustomerName(InvoiceRecord invRecord) {
		return getPartyNameForInvoice(invRecord);
	}

	/** The HSN code of the row's item (its entry in the HSN master), or null. */
	public final String getHsnCode(InvoiceRecord invRecord) {
		Item item = ClientDataCache.getInstance().getItemsById().get(Long.valueOf(invRecord.getItemId()));
		HsnCode hsn = item == null || item.getHsnId() <= 0 ? null : AppCache2.getInstance().findHsnCodeById(item.getHsnId());
		return hsn == null ? null : hsn.getCode();
	}

	/**
	 * The rate of the row's tax rate master: for the cess column (cess true) when that rate posts to
	 * the cess ledger, for the tax columns when it does not; zero otherwise or when the row has no rate.
	 */
	public final BigDecimal getTaxRate(InvoiceRecord invRecord, boolean cess) {
		TaxRate2 rate = ClientDataCache.getInstance().findDetailById(invRecord.getTaxRateId());
		if (rate == null || isCessItem(invRecord.getTaxRateId()) != cess) {
			return BigDecimal.ZERO;
		}
		return rate.getRate();
	}

	/** = getStateLabel: the state's GST code and name. */
	public final String getStateName(long stateId) {
		return getStateLabel(stateId);
	}

	/** = computeTaxSummary: the party's tax rule (isInterState = IGST). */
	public final TaxRule getTaxInfo(long ledgerId, boolean updateLedgerIfExists, long billedToPersonId, long shipToPersonId) {
		return computeTaxSummary(ledgerId, updateLedgerIfExists, billedToPersonId, shipToPersonId);
	}

	/** = getGstInvoiceType: the GSTR-1 section of the row (b2b, b2cl, b2cs, cdnr, cdnur, exp or NA). */
	public final String getReturnCategory(InvoiceRecord invRecord) {
		return getGstInvoiceType(invRecord);
	}

	/** = getDocumentNumber: the invoice number as the return shows it. */
	public final String getInvoiceNumber(InvoiceRecord invRecord) {
		return getDocumentNumber(invRecord);
	}

	/** The party ledger of the row (the ledger of the id; the billed-to contact and state do not change it). */
	public final LedgerAccount resolveParty(long ledgerId, long billedToPersonId, long stateId) {
		return ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);
	}

	/** = getVoucherTypeKey: the group (flag or category name) the row's invoice is listed under. */
	public final String getGroupKey(InvoiceRecord invRecord) {
		return getVoucherTypeKey(invRecord);
	}

	/** InvoiceMatchChecker's findMatch with the update flag (004 EntryDialog's cess ledger check) = computeTaxSummary. */
	public final TaxRule findMatch(long ledgerId, boolean updateLedgerIfExists, long billedToPersonId, long shipToPersonId) {
		return computeTaxSummary(ledgerId, updateLedgerIfExists, billedToPersonId, shipToPersonId);
	}

	/** = findMatch (004 ChallanEntryPanel's Tax-2: the tax rule of the challan's party). */
	public final TaxRule lookup(long ledgerId, boolean updateLedgerIfExists, long billedToPersonId, long shipToPersonId) {
		return findMatch(ledgerId, updateLedgerIfExists, billedToPersonId, shipToPersonId);
	}

	/**
	 * The return filing check 004 ResponseDispatcher runs once the GSTN file track has arrived
	 * (GET_GSTN_FILE_TRACK, asked at login when the company tracks its GSTN filings): it is the
	 * first commit's return filing reminder (showReturnFilingReminder, called by no other file),
	 * which tells the user of the returns of the period still to be filed when the company has
	 * the reminder on. The reminder reads the company's return frequency and the date; no file
	 * reads the track lists the dispatcher stores before it.
	 */
	public final void check() {
		showReturnFilingReminder();
	}
}
