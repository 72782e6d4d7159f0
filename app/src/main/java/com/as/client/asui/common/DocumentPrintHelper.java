package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public final class DocumentPrintHelper {


	private static DocumentPrintHelper instance = null;

	public static DocumentPrintHelper getInstance() {
        // The instance is created lazily, with no synchronisation.
        if (instance == null) {
            instance = new DocumentPrintHelper();
        }
        return instance;
    }

	/**
	 * Populates templateData with the company header fields (logo, or name, address,
	 * excise no and contact), plus the company GST number when detail 30 is printed.
	 *
	 * @param templateData map to populate with company fields
	 */
	public static void addCompanyFields(HashMap templateData) {
		String compCinNo = "";
		if (ClientDataCache.getInstance().getCompanyInfo().getTaxDetails().getCinNo() != null && !ClientDataCache.getInstance().getCompanyInfo().getTaxDetails().getCinNo()
				.isEmpty()) {
			compCinNo = "CIN: " + ClientDataCache.getInstance().getCompanyInfo().getTaxDetails().getCinNo() + "\n";
		}
		// When the logo is printed, the name, address, excise number and contact fields are left
		// out entirely.
		if (ClientDataCache.getInstance().getCompanyInfo().getSettings().isLogoPrinted()) {
			templateData.put("logo", ClientDataCache.getInstance().getWebsite());
		} else {
			templateData.put("compname", ClientDataCache.getInstance().getCompanyName());
			templateData.put("compName", ClientDataCache.getInstance().getCompanyName());
			templateData.put("compaddress", compCinNo + ClientDataCache.getInstance().getAddressText());
			templateData.put("exc_no", ClientDataCache.getInstance().getCompanyInfo().getTaxDetails().getExciseNo());
			templateData.put("contact", BillCalculator.getInstance().buildContactInfoHtml());
		}
		String compGstNo = null;
		// The GST number is stored only when detail 30 is printed. Otherwise the key is set to
		// null, so the template still finds it.
		if (isCompDetailPrinted(30)) {
			compGstNo = ClientDataCache.getInstance().getCompanyInfo().getTaxDetails().getGstNo();
		}
		templateData.put("Comp_Gst_no", compGstNo);
	}

	/**
	 * Populates templateData with the dispatch and delivery fields of a document.
	 *
	 * @param templateData map to populate
	 * @param otherDetails dispatch and delivery details
	 * @param isState      whether the state name follows the state code
	 */
	public static void addConsignmentFields(HashMap templateData, com.as.common.messages.OtherDetails otherDetails, boolean isState) {
		ValueFormatter valueFormatter = ClientDataCache.getInstance().getMenuState();
		templateData.put("pterms", otherDetails.getPaymentTerms());
		BigDecimal balDue = otherDetails.getCompanyBalance();
		templateData.put("com_bal", AdcNumberFormatter.getDefault().setAmount(balDue));

		// destination
		String destinationInfo = "" + (otherDetails.getDestination() != null
				? otherDetails.getDestination() : "");
		if (otherDetails.getCity() != null) {
			destinationInfo += " City :" + otherDetails.getCity();
		}

		String stateCode = "";
		// State code and name are added only for positive state ids.
		if (otherDetails.getStateId() > 0) {
			stateCode = "\n State Code :" + DocumentPrintHelper.getInstance().formatStateCode(otherDetails.getStateId()) + (isState
					? " " + ClientDataCache.getInstance().getSecondaryStateById(otherDetails.getStateId()).getName() : "");
		}
		destinationInfo += stateCode;
		templateData.put("destination", destinationInfo);
		templateData.put("supplyState",
				otherDetails.getStateId() > 0 ? ClientDataCache.getInstance().getSecondaryStateById(otherDetails.getStateId()).getName() : "");
		templateData.put("supplyStatecode",
				otherDetails.getStateId() > 0 ? DocumentPrintHelper.getInstance().formatStateCode(otherDetails.getStateId()) : "");

		templateData.put("despatch_mode", otherDetails.getDespatchMode());
		templateData.put("revCharge", otherDetails.getReverseCharge());
		templateData.put("no_of_cases", otherDetails.getNoOfCases() != null ? otherDetails.getNoOfCases() : "");
		templateData.put("gross_wt", AdcNumberFormatter.getDefault().setAmount(otherDetails.getGrossWeight()));
		templateData.put("nett_wt", AdcNumberFormatter.getDefault().setAmount(otherDetails.getNetWeight()));
		templateData.put("despatch", ValueFormatter.joinNonNull(otherDetails.getDespatchMode(), otherDetails.getVehicleNo()));

		// For gr and delevery term
		templateData.put("gr_no", (otherDetails.getVehicleNo() != null ? otherDetails.getVehicleNo() : "")
				+ (otherDetails.getGrDate() != null
				? " Dt: " + valueFormatter.formatDate(otherDetails.getGrDate()) : ""));
		templateData.put("delivery_terms", otherDetails.getDeliveryTerms());
		templateData.put("ref_bill_no", otherDetails.getRefBillNo());
		// The way bill number deliberately reuses the reference bill number.
		templateData.put("way_bill_no", otherDetails.getRefBillNo());
		templateData.put("vehcileNo", otherDetails.getVehicleNo());
		// The sales person field is used only when the company setting enables it. Otherwise the
		// salesman name is printed.
		if (ClientDataCache.getInstance().getCompanyInfo().useSalesPersonField()) {
			templateData.put("SalePer", otherDetails.getSalesPerson() != null
					? otherDetails.getSalesPerson() : "");
		} else {
			templateData.put("SalePer", otherDetails.getSalesmanName() != null
					? otherDetails.getSalesmanName() : "");
		}
		templateData.put("Total_per", otherDetails.getNoOfCases());
		templateData.put("PayMethod", otherDetails.getPaymentTerms());
	}

	/**
	 * Formats an address as "line1, line2, line3, city, district - pin, state".
	 * Empty fields are omitted. Returns empty string for null address.
	 *
	 * @param address address object
	 * @return formatted address string
	 */
	public static String formatAddress(com.as.common.messages.Address address) {
		String result = "";
		if (address != null) {
			// A field that is null is skipped together with its separator. The district and pin
			// appear only for a positive district id.
			result = ((address.getLine1() == null
					? "" : address.getLine1() + ", ") + (address.getLine2() == null ? "" : address.getLine2() + ", ")
					+ (address.getLine3() == null ? "" : address.getLine3() + ", ") + (address.getCity() == null ? ""
					: address.getCity() + ", ") + (address.getDistrictId() > 0
					? AddressFormatter.getInstance().getDistrictName(address.getDistrictId(), "")
					+ (address.getPinCode() == null ? "" : " - " + address.getPinCode()) + ", " : "") + AddressFormatter.getInstance().getStateName(
					address.getStateId(), "")).trim();
		}
		return result;
	}

	/**
	 * Resolves the address block for a document. For header types 17 and 16 with a known
	 * shelf and party, returns the party address; otherwise returns the company address.
	 *
	 * @param docOpts  document options
	 * @param shelfId  shelf id of the document
	 * @return printable address string
	 */
	public final String getPartyAddress(com.as.common.messages.DocumentOptions docOpts, long shelfId) {
		com.as.common.messages.Shelf shelf;
		com.as.common.messages.PartyMaster partyMaster;
		// Header types 17 and 16 print the party's address, but only when both the shelf and the
		// party record can be found. In every other case the company address block is used.
		if ((docOpts.getHeaderType() == 17 || docOpts.getHeaderType() == 16)
				&& shelfId > 0 && (shelf = ClientDataCache.getInstance().getShelvesById().get(
				shelfId)) != null
				&& (partyMaster = (com.as.common.messages.PartyMaster) ClientDataCache.getInstance().getCachedRecord(
						shelf.getPartyId(), 1, 5003))
				!= null) {
			// When ledgers are linked, the address comes from the ledger, or from the shelf when
			// no ledger is found. The party master address is not used in that case.
			if (ClientDataCache.getInstance().getCompanyInfo().isLedgerLinked()) {
				com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().findLedger(
						shelf.getLedgerCode());
				if (ledger == null) {
					return shelf.getAddress();
				}
				return ((ledger.getAddressLine() == null ? " " : " " + MessageDialogs.formatMessage(ledger.getAddressLine()))
						+ (ledger.getAlias() == null ? " " : "  " + ledger.getAlias())
						+ (ledger.getPinCode() == null ? " " : " - " + ledger.getPinCode())
						+ (ledger.getStateId() > 0
						? " " + ClientDataCache.getInstance().getSecondaryStateById(ledger.getStateId()).getName() + ","
						: ledger.getStateName() == null ? " " : "  " + ledger.getStateName())
						+ (ledger.getCityId() > 0
						? " " + ClientDataCache.getInstance().getCityById(ledger.getCityId()).getName()
						: ledger.getCityName() == null ? " " : "  " + ledger.getCityName())).trim();
			}
			return partyMaster.getAddress();
		}
		com.as.common.messages.TaxDetails taxDetails = ClientDataCache.getInstance().getCompanyInfo().getTaxDetails();
		// CIN and MSME are printed only when company details 49 and 48 are enabled. When both are
		// present they are separated by four spaces.
		String comCinNo = isCompDetailPrinted(49) && taxDetails.getCinNo() != null
				? "CIN: " + taxDetails.getCinNo() : "";
		String compMsmeNo = comCinNo.isEmpty() ? "" : comCinNo + "    ";
		compMsmeNo += isCompDetailPrinted(48) && taxDetails.getMsmeNo() != null
				? "MSME No : " + taxDetails.getMsmeNo() : "";
		String address = compMsmeNo + "\n" + ClientDataCache.getInstance().getAddressText() + (ClientDataCache.getInstance().getCompanyInfo().getStateId() > 0 && ClientDataCache.getInstance().getSecondaryStateById(
				ClientDataCache.getInstance().getCompanyInfo().getStateId()).getCode() != null
				? " State Code: " + DocumentPrintHelper.getInstance().formatStateCode(
				ClientDataCache.getInstance().getCompanyInfo().getStateId()) : "");
		return address.trim();
	}

	/**
	 * Returns the name printed on the document header: the party name for header types
	 * 17 and 16 with a known shelf and party, otherwise the company name.
	 *
	 * @param docOpts  document options
	 * @param shelfId  shelf id
	 * @return display name
	 */
	public static String getDocumentTypeName(com.as.common.messages.DocumentOptions docOpts, long shelfId) {
		com.as.common.messages.Shelf shelf;
		com.as.common.messages.PartyMaster partyMaster;
		String compName = "";
		if (docOpts != null && (docOpts.getHeaderType() == 17 || docOpts.getHeaderType() == 16)
				&& shelfId > 0 && (shelf = ClientDataCache.getInstance().getShelvesById().get(
				shelfId)) != null
				&& (partyMaster = (com.as.common.messages.PartyMaster) ClientDataCache.getInstance().getCachedRecord(
						shelf.getPartyId(), 1, 5003))
				!= null) {
			if (ClientDataCache.getInstance().getCompanyInfo().isLedgerLinked()) {
				com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().findLedger(
						shelf.getLedgerCode());
				compName = ledger == null ? shelf.getLedgerCode() : ledger.getPartyCode();
			} else {
				compName = partyMaster.getName();
			}
		} else {
			compName = ClientDataCache.getInstance().getCompanyName();
		}
		return compName;
	}

	/**
	 * The heading of a document printed for a ledger (OrderPrinter, SalePrinter, InvoicePrintParamsBuilder's
	 * "invoice_heading"): the ledger's print name, else its name; "" without a ledger.
	 */
	public static String getDocumentTypeName(com.as.common.messages.DocumentOptions docOpts,
			com.as.common.messages.LedgerAccount ledger, boolean purchase) {
		if (ledger == null) {
			return "";
		}
		return ledger.getPrintName() != null && !ledger.getPrintName().trim().isEmpty() ? ledger.getPrintName() : ledger.getName();
	}

	/**
	 * Returns the GSTIN printed on the document header, falling back to the company GSTIN.
	 *
	 * @param docOpts  document options
	 * @param shelfId  shelf id
	 * @return GSTIN
	 */
	public static String getPartyGstin(com.as.common.messages.DocumentOptions docOpts, long shelfId) {
		com.as.common.messages.Shelf shelf;
		com.as.common.messages.PartyMaster partyMaster;
		String gstIn = "";
		if (docOpts != null && (docOpts.getHeaderType() == 17 || docOpts.getHeaderType() == 16)
				&& shelfId > 0 && (shelf = ClientDataCache.getInstance().getShelvesById().get(
				shelfId)) != null
				&& (partyMaster = (com.as.common.messages.PartyMaster) ClientDataCache.getInstance().getCachedRecord(
						shelf.getPartyId(), 1, 5003))
				!= null) {
			if (ClientDataCache.getInstance().getCompanyInfo().isLedgerLinked()) {
				com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().findLedger(
						shelf.getLedgerCode());
				if (ledger == null || ledger.getTaxDetails() == null || ledger.getTaxDetails().getGstNo() == null) {
					gstIn = ClientDataCache.getInstance().getCompanyInfo().getTaxDetails().getGstNo();
				} else {
					gstIn = ledger.getTaxDetails().getGstNo();
				}
			} else {
				gstIn = ClientDataCache.getInstance().getCompanyInfo().getTaxDetails().getGstNo();
			}
		} else {
			gstIn = ClientDataCache.getInstance().getCompanyInfo().getTaxDetails().getGstNo();
		}
		return gstIn;
	}

	/**
	 * Builds a label like "&lt;prefix&gt;&lt;from&gt; to &lt;to&gt; for Name(Alias)".
	 *
	 * @param fromDate     range start
	 * @param toDate       range end
	 * @param partyId      ledger id
	 * @param documentType label prefix
	 * @return formatted label
	 */
	public static String buildPeriodDescription(Date fromDate, Date toDate, long partyId, String documentType) {
		com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(
				partyId);
		return documentType + ClientDataCache.getInstance().getMenuState().formatDate(fromDate) + " to "
				+ ClientDataCache.getInstance().getMenuState().formatDate(toDate) + " for "
				+ (ledger == null ? "" : ledger.getName() + (ledger.getAlias() == null
				? "" : "(" + ledger.getAlias() + ")"));
	}

	/**
	 * Formats a date range as "From &lt;from&gt; To &lt;to&gt;".
	 *
	 * @param adcDates date range
	 * @return formatted range
	 */
	public static String formatDateRange(com.as.common.DateRange adcDates) {
		return "From " + ClientDataCache.getInstance().getMenuState().formatDate(adcDates.getFromDate()) + " To "
				+ ClientDataCache.getInstance().getMenuState().formatDate(adcDates.getToDate());
	}

	/**
	 * Returns the state code for the given state id, zero-padded to two digits.
	 *
	 * @param stateId state id
	 * @return zero-padded state code, or empty when the state has no code
	 */
	public static String formatStateCode(long stateId) {
		String stateCode = ClientDataCache.getInstance().getSecondaryStateById(stateId).getCode();
		String code = "";
		if (stateCode != null) {
			// Single-character codes are zero-padded to two characters, so "7" becomes "07".
			// Longer codes are returned unchanged.
			code = stateCode.length() > 1 ? stateCode : "0" + stateCode;
		}
		return code;
	}

	/**
	 * Finds the entry whose state code matches the given code numerically.
	 *
	 * @param code state code string to match
	 * @return matching entry, or null
	 */
	public final com.as.common.messages.City findEntryByCode(String code) {
		Vector cities = ClientDataCache.getInstance().getCityList();
		if (cities != null && code != null) {
			for (int i = 0; i < cities.size(); i++) {
				com.as.common.messages.City city = (com.as.common.messages.City) cities.elementAt(i);
				// Codes are compared as numbers, so "07" matches "7". The check uses the state
				// code of the city, not the city code itself.
				if (city.getCode() != null && ValueFormatter.parseDecimal(formatStateCode(
						city.getStateId())).longValue()
						== ValueFormatter.parseDecimal(code).longValue()) {
					return city;
				}
			}
		}
		return null;
	}


	/**
	 * Searches the group records for the one that contains userId either directly
	 * or through the members of one of its group ids.
	 *
	 * @param userId user id to find
	 * @return matching GroupRecord, or null
	 */
	public static com.as.common.messages.GroupRecord findOwnerGroup(long userId) {
		Vector groups = com.as.common.utils.AppHelper.getGroupRecords();
		if (groups != null) {
			Iterator i = groups.iterator();
			while (i.hasNext()) {
				com.as.common.messages.GroupRecord groupRecord = (com.as.common.messages.GroupRecord) i.next();
				String[] groupIds = groupRecord.getMemberIds()
						.split(";");
				int l = groupIds.length;
				for (int j = 0; j < l; j++) {
					String groupId = groupIds[j];
					// An id matches when it equals userId itself, or when userId is among the
					// members of that group id.
					long candidateGroupId = ValueFormatter.parseDecimal(groupId).longValue();
					if (candidateGroupId == userId) {
						return groupRecord;
					}
					Vector members = ClientDataCache.getInstance().getGroupMembers(
							candidateGroupId);
					if (members.contains(Long.valueOf(userId))) {
						return groupRecord;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the group id whose members contain userId, or 0 if none.
	 *
	 * @param userId user id to find
	 * @return owner group id, or 0
	 */
	public static long findOwnerId(long userId) {
		Vector groups = com.as.common.utils.AppHelper.getGroupRecords();
		if (groups != null) {
			Iterator i = groups.iterator();
			while (i.hasNext()) {
				com.as.common.messages.GroupRecord groupRecord = (com.as.common.messages.GroupRecord) i.next();
				String[] groupIds = groupRecord.getMemberIds()
						.split(";");
				int l = groupIds.length;
				for (int j = 0; j < l; j++) {
					String groupId = groupIds[j];
					// Unlike findOwnerGroup, a direct match on the id is not checked here. Only
					// group membership counts.
					long candidateGroupId = ValueFormatter.parseDecimal(groupId).longValue();
					Vector members = ClientDataCache.getInstance().getGroupMembers(
							candidateGroupId);
					if (members.contains(Long.valueOf(userId))) {
						return candidateGroupId;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Builds the tax summary block for printed invoices.
	 * Splits adjustments by section (1, 2, other), renders each group around the item
	 * and total tax breakups and finishes with the round-off and invoice total lines.
	 *
	 * @param docOpts  document options
	 * @param labels   HTML label buffer (appended)
	 * @param values   HTML value buffer (appended)
	 * @param adjustments adjustments vector
	 */
	public final void appendTaxSummary(com.as.common.messages.DocumentOptions docOpts, StringBuffer labels, StringBuffer values,
								  long itemTaxId, long totalTaxId, BigDecimal totalTaxAmount, BigDecimal totalAmountBeforeTaxInWords, Vector adjustments,
								  BigDecimal roundupAmount, BigDecimal amountInWords, BigDecimal taxableValueInWords,
								  BigDecimal finalAmount, long venDocId, long venPartyId, long aopId) {
		ClientDataCache.getInstance();
		Vector itemTaxList = null;
		Vector totalTaxList = null;
		Vector otherEntryList = null;
		BigDecimal lineAmount3;
		BigDecimal lineAmount2 = lineAmount3 = BigDecimal.ZERO;
		Hashtable dedTaxMap = new Hashtable();
		// Adjustments are sorted into three groups by section: 1 is item-tax lines, 2 is total-tax
		// lines, and anything else goes to the other group. Each section also keeps a running sum
		// of amount minus adjusted amount. Nothing happens when the list is empty or adjustments
		// are hidden.
		if (adjustments != null && !adjustments.isEmpty() && !docOpts.isAdjustmentsHidden()) {
			BigDecimal totalDiscount = BigDecimal.ZERO;
			for (Object object : adjustments) {
				com.as.common.Adjustment currEntry = (com.as.common.Adjustment) object;
				int sh_index = currEntry.getSection();
				switch (sh_index) {
					case 1: {
						if (itemTaxList == null) {
							itemTaxList = new Vector();
						}
						itemTaxList.add(currEntry);
						lineAmount3 = AdcNumberFormatter.getDefault().setAmount(
								lineAmount3).add(
								AdcNumberFormatter.getDefault().setAmount(currEntry.getAmount()).subtract(
										AdcNumberFormatter.getDefault().setAmount(currEntry.getAdjustedAmount()))
						);
						break;
					}
					case 2: {
						if (totalTaxList == null) {
							totalTaxList = new Vector();
						}
						totalTaxList.add(currEntry);
						lineAmount2 = AdcNumberFormatter.getDefault().setAmount(
								lineAmount2).add(
								AdcNumberFormatter.getDefault().setAmount(currEntry.getAmount()).subtract(
										AdcNumberFormatter.getDefault().setAmount(currEntry.getAdjustedAmount()))
						);
						break;
					}
					default: {
						if (otherEntryList == null) {
							otherEntryList = new Vector();
						}
						otherEntryList.add(currEntry);
						totalDiscount = AdcNumberFormatter.getDefault().setAmount(
								totalDiscount).add(
								AdcNumberFormatter.getDefault().setAmount(currEntry.getAmount()).subtract(
										AdcNumberFormatter.getDefault().setAmount(currEntry.getAdjustedAmount()))
						);
					}
				}
			}
		}
		labels.append("<HTML>");
		values.append("<HTML>");
		// section 1 adjustment line items
		appendLineItems(itemTaxList, labels, values);

		// label & value for invoice
		if (isSpecialDocType(docOpts.getDocType())) {
			labels.append("<TR><TD> Amount Before Tax </TD>");
			values.append("<TR><TD>"
					+ AdcNumberFormatter.getDefault().setAmount(
					taxableValueInWords.add(
							AdcNumberFormatter.getDefault().setAmount(
									totalAmountBeforeTaxInWords)))
					+ "</TD>");
		} else if (itemTaxId > 0) {
			appendTaxBreakup(itemTaxId, totalAmountBeforeTaxInWords, BigDecimal.ZERO,
					docOpts, labels, values, taxableValueInWords,
					AdcNumberFormatter.getDefault().setAmount(finalAmount).add(
							AdcNumberFormatter.getDefault().setAmount(lineAmount3)),
					venDocId, true, BigDecimal.ONE, venPartyId, BigDecimal.ONE, aopId);

		}
		// section 2 adjustment line items
		appendLineItems(totalTaxList, labels, values);
		if (totalTaxId > 0
				&& !isSpecialDocType(docOpts.getDocType())) {
			// The total-tax breakup is calculated on the pre-tax amount plus the net of the
			// section-2 adjustments.
			appendTaxBreakup(totalTaxId, totalTaxAmount,
					AdcNumberFormatter.getDefault().setAmount(totalAmountBeforeTaxInWords).add(
							AdcNumberFormatter.getDefault().setAmount(lineAmount2)),
					docOpts, labels, values, taxableValueInWords,
					AdcNumberFormatter.getDefault().setAmount(finalAmount).add(
							AdcNumberFormatter.getDefault().setAmount(lineAmount3)),
					venDocId, true, BigDecimal.ONE, venPartyId, BigDecimal.ONE, aopId);

		}
		// remaining adjustment line items
		appendLineItems(otherEntryList, labels, values);
		// A round-off row is printed only when the amount is non-zero.
		if (ValueFormatter.compareAmounts(roundupAmount, null) != 0) {
			labels.append("<TR><TD> Disc./ Roundoff </TD>");
			values.append("<TR><TD>"
					+ AdcNumberFormatter.getDefault().setAmount(roundupAmount)
					+ "</TD>");
		}
		labels.append("<TR><TD><B> Invoice Total </B></TD></HTML>");
		// When the exchange rate is not 1, and the document is not type 45, the total adds taxable
		// × (rate − 1). Example: taxable 100 at rate 1.5 adds 50.
		if (ValueFormatter.compareAmounts(docOpts.getExchangeRate(), BigDecimal.ONE) != 0
				&& docOpts.getDocType() != 45) {
			values.append("<TR><TD><B>"
					+ AdcNumberFormatter.getDefault().setAmount(amountInWords.add(
					AdcNumberFormatter.getDefault().setAmount(taxableValueInWords
							.multiply(ValueFormatter.nonNullAmount(docOpts.getExchangeRate())
									.subtract(BigDecimal.ONE))))) + "</B></TD></HTML>");
		} else if ((docOpts.getDocType() == 82)
				|| (docOpts.getDocType() == 182)) {
			values.append("<TR><TD><B>"
					+ AdcNumberFormatter.getDefault().setAmount(
					amountInWords).add(
					AdcNumberFormatter.getDefault().setAmount(totalTaxAmount)).add(
					AdcNumberFormatter.getDefault().setAmount(totalAmountBeforeTaxInWords))
					+ "</B></TD></HTML>");
		} else {
			values.append("<TR><TD><B>"
					+ AdcNumberFormatter.getDefault().setAmount(amountInWords)
					+ "</B></TD></HTML>");
		}
	}

	/**
	 * Returns true for the document types that print a single "Amount Before Tax" row in the tax
	 * summaries instead of a tax breakup.
	 */
	public static boolean isSpecialDocType(int docType) {
		if (docType == 113) {
			return true;
		}
		if (docType == 115) {
			return true;
		}
		if (docType == 117) {
			return true;
		}
		if (docType == 123) {
			return true;
		}
		if (docType == 130) {
			return true;
		}
		if (docType == 134) {
			return true;
		}
		if (docType == 140) {
			return true;
		}
		if (docType == 262) {
			return true;
		}
		if (docType == 148) {
			return true;
		}
		if (docType == 154) {
			return true;
		}
		if (docType == 158) {
			return true;
		}
		if (docType == 183) {
			return true;
		}
		if (docType == 171) {
			return true;
		}
		return false;
	}

	/**
	 * Appends each adjustment with a ledger as a label/value row.
	 * Net amount = amount - adjusted amount.
	 *
	 * @param entries adjustments to render (may be null)
	 * @param labels  HTML label buffer
	 * @param values  HTML value buffer
	 */
	private static void appendLineItems(Vector entries, StringBuffer labels, StringBuffer values) {
		if (entries != null) {
			ClientDataCache cache = ClientDataCache.getInstance();
			Iterator iterator = entries.iterator();
			while (iterator.hasNext()) {
				com.as.common.Adjustment adjustment = (com.as.common.Adjustment) iterator.next();
				// Only adjustments with a ledger are printed. Each row shows the ledger name and
				// the net of amount minus adjusted amount.
				if (adjustment.getLedgerId() > 0) {
					long adjustedToId = adjustment.getLedgerId();
					labels.append("<TR><TD>" + cache.getLedgerAccountsById().get(
							Long.valueOf(adjustedToId)).getName()
							+ "</TD>");
					values.append("<TR><TD>"
							+ AdcNumberFormatter.getDefault().setAmount(
							AdcNumberFormatter.getDefault().setAmount(adjustment.getAmount())
							.subtract(
									AdcNumberFormatter.getDefault().setAmount(adjustment.getAdjustedAmount()
									)
							)) + "</TD>");
				}
			}
		}
	}

	/**
	 * Returns the absolute value of the amount, negated when the tax type is 5.
	 *
	 * @param taxAmount tax amount value
	 * @param taxRate   tax rate (may be null)
	 * @return adjusted BigDecimal
	 */
	private static BigDecimal formatTaxAmount(BigDecimal taxAmount, com.as.common.TaxRate2 taxRate) {
		ClientDataCache.getInstance();
		BigDecimal absAmount = AdcNumberFormatter.getDefault().setAmount(taxAmount).abs();
		// Tax type 5 always prints as a negative figure. Every other type prints as an absolute
		// value.
		if (taxRate != null && taxRate.getTaxType() == 5) {
			return absAmount.negate();
		}
		return absAmount;
	}

	/**
	 * Appends the tax lines for a tax id. A tax of type -2 is a group: each of its
	 * member taxes is calculated and appended in turn.
	 *
	 * @param taxId   tax rate id
	 * @param docOpts document options
	 * @param labels  HTML label buffer
	 * @param values  HTML value buffer
	 */
	public final void appendTaxBreakup(long taxId, BigDecimal taxAmount, BigDecimal taxInWords,
								  com.as.common.messages.DocumentOptions docOpts, StringBuffer labels, StringBuffer values,
								  BigDecimal amount, BigDecimal amtAdjustment, long partyId, boolean taxChild, BigDecimal cost, long rate, BigDecimal oppsRate,
								  long oppsId) {
		com.as.common.TaxRate2 taxRate;
		ClientDataCache cache = ClientDataCache.getInstance();
		if (taxId > 0) {
			if ((taxRate = cache.getDetailsById().get(
					Long.valueOf(taxId))).getTaxType() == -2) {
				com.as.common.messages.TaxGroup mwgroup = (com.as.common.messages.TaxGroup) AppCache2.getInstance().getTaxGroupCache().lookup(taxRate.getCode());
				BigDecimal addTax = taxInWords;
				for (Object element : mwgroup.getItems()) {
					com.as.common.messages.TaxGroupItem mwItem = (com.as.common.messages.TaxGroupItem) element;
					com.as.common.TaxRate2 dTax = cache.getDetailsById().get(
							mwItem.getTaxId());
					// Members flagged on-base are calculated on the group's starting taxInWords
					// (addTax). The others are calculated on the running total, which already
					// includes the earlier members, giving compound tax.
					BigDecimal taxParts = BillCalculator.getInstance().calculateTaxAmount(dTax.isOnBaseAmount() ? addTax : taxInWords, oppsRate, false, dTax, amount);
					appendTaxLine(mwItem.getTaxId(), taxParts, taxInWords, docOpts, labels,
							values, amount, amtAdjustment, partyId, taxChild, cost, rate, oppsId);
					taxInWords = taxInWords.add(taxParts);
				}
			} else {
				appendTaxLine(taxId, taxAmount, taxInWords, docOpts, labels, values,
						amount, amtAdjustment, partyId, taxChild, cost, rate, oppsId);

			}
		}
	}

	/**
	 * Appends a single tax line into labels/values, followed by its tax components.
	 *
	 * @param docOpts document options
	 * @param labels  HTML label buffer
	 * @param values  HTML value buffer
	 * @param taxId   tax rate id
	 */
	private void appendTaxLine(long taxId, BigDecimal taxAmount, BigDecimal taxInWords, com.as.common.messages.DocumentOptions docOpts,
							   StringBuffer labels, StringBuffer values, BigDecimal amount, BigDecimal amtAdjustment,
							   long partyId, boolean taxChild, BigDecimal cost, long rate, long oppsId) {

		ClientDataCache cache = ClientDataCache.getInstance();
		com.as.common.TaxRule taxRuleRec = TaxCalculator.getInstance().getTaxRule(
				partyId, false, rate, oppsId);
		if (taxId > 0) {
			com.as.common.TaxRate2 taxRate = cache.getDetailsById().get(taxId);
			if ((taxChild || (taxRate != null && taxRate.getTaxType() != 5))) {
				com.as.common.messages.LedgerAccount taxChildRecord;
				boolean hasChild;
				Vector taxChildRecords = cache.getTaxComponents(taxId);
				BigDecimal remainingAmount = taxAmount.abs();
				BigDecimal baseAmount;
				// Without compound tax, the base is taxInWords alone. With compound tax, the
				// adjusted amount (or the plain amount when the adjustment is null) is used, plus
				// taxInWords unless the rate is on-base.
				if (!com.as.common.utils.AppHelper.isCompoundTaxEnabled()) {
					baseAmount = taxInWords;
				} else {
					baseAmount = (amtAdjustment == null ? amount : amtAdjustment).add(taxRate
							.isOnBaseAmount() ? BigDecimal.ZERO : taxInWords);
				}

				BigDecimal taxRatePer = taxRate.getRate();
				hasChild = TaxCalculator.getInstance().hasChildTax(taxRate);
				taxChildRecord = TaxCalculator.getInstance().getTaxLedger(partyId,
						false, rate, oppsId);
				if (hasChild) {
					// A child tax needs both a tax ledger and a tax rule with a non-zero id.
					// Without them the user sees an error and nothing is appended for this tax.
					if (taxChildRecord == null || taxRuleRec.getId() == 0) {
						MessageDialogs.showError(null, "Error In TaxChild Details Printing.");
						return;
					}
					if (!taxRuleRec.isInterState()) {
						// For intra-state rules the rate is halved so that each of the two child
						// rows shows its own half. Example: 18 becomes 9.
						taxRatePer = taxRatePer.divide(cache.getMenuState().parseDecimal("2"), RoundingMode.HALF_UP);

					}
				}
				BigDecimal itemTaxAmount = taxAmount;
				if (ValueFormatter.compareAmounts(taxRate.getUnitRate(), null) != 0) {
					if (taxRate.getCalcType().trim().equals("A")) {
						if (taxChildRecords != null && taxChildRecords.size() > 0) {
							// For calc type "A" with components, the item tax is recomputed as
							// base × rate / 100, rounded to 4 places. Example: 1000 × 18 / 100 =
							// 180.0000.
							itemTaxAmount = baseAmount.multiply(taxRatePer).divide(new BigDecimal(100), 4, RoundingMode.HALF_UP);
						}
						remainingAmount = remainingAmount.subtract(itemTaxAmount);
						// An intra-state child tax is split into two equal halves, one row for
						// each ledger, so the amount is halved here. The rate was already halved
						// above.
						if (hasChild && !taxRuleRec.isInterState()) {
							itemTaxAmount = itemTaxAmount.divide(cache.getMenuState().parseDecimal("2"), RoundingMode.HALF_UP);

						}
						if (!(docOpts.getTaxPrintStyle() == 10 || docOpts
								.getTaxPrintStyle() == 11)) {
							labels.append("<TR><TD>").append((hasChild ? taxRuleRec.isInterState()
									? taxChildRecord.getName() : TaxCalculator.getInstance().getDefaultTaxLedger().getName()
									: taxRate.getPrintName()));

						}
						if ((docOpts.getTaxPrintStyle() == 10 || docOpts
								.getTaxPrintStyle() == 11) && !hasChild) {
							labels.append("<TR><TD>").append((hasChild ? taxRuleRec.isInterState()
									? taxChildRecord.getName() : TaxCalculator.getInstance().getDefaultTaxLedger().getName()
									: (taxRate).getCode())).append("</TD>");
						}
						switch (docOpts.getTaxPrintStyle()) {
							case 5: {
								labels.append(" on").append(" ").append(cache.getMenuState().parseDecimal(baseAmount.divide(cost, 3, RoundingMode.HALF_UP).toString().trim())).append(" @ ").append(cache.getMenuState().formatAmount(taxRatePer)).append("%</TD>");
								break;
							}
							case 6: {
								labels.append(" @ ").append(cache.getMenuState().formatAmount(taxRatePer)).append("%</TD>");
								break;
							}
							// Style 10 deliberately falls through into 11 when there is a child
							// tax, so both styles print the ledger name and the rate.
							case 10: {
								if (!hasChild) {
									break;
								}
							}
							case 11: {
								if (!hasChild) {
									break;
								}
								labels.append((taxRuleRec.isInterState() ? taxChildRecord.getName() : TaxCalculator.getInstance().getDefaultTaxLedger().getName()));
								labels.append(" ").append(cache.getMenuState().formatAmount(taxRatePer)).append("%</TD>");
								break;
							}
						}
						// Amounts are divided by cost so that the value is shown per unit of cost.
						// Callers in this class pass BigDecimal.ONE.
						values.append("<TR><TD>").append(
								formatTaxAmount(itemTaxAmount.divide(
										cost, 3, RoundingMode.HALF_UP), taxRate)).append("</TD>");
						if (hasChild && !taxRuleRec.isInterState()) {
							labels.append("<TR><TD>").append(
									taxChildRecord.getName());
							if (docOpts.getTaxPrintStyle() == 6) {
								labels.append(" @ ").append(cache.getMenuState().formatAmount(taxRatePer)).append("%</TD>");
							} else if (docOpts.getTaxPrintStyle() == 5) {
								labels.append(" on").append(" ").append(cache.getMenuState().parseDecimal(baseAmount.divide(cost, 3, RoundingMode.HALF_UP).toString().trim())).append(" @ ").append(cache.getMenuState().formatAmount(taxRatePer)).append("%</TD>");
							} else if (docOpts.getTaxPrintStyle() == 10
									|| docOpts.getTaxPrintStyle() == 11) {
								labels.append(" ").append(cache.getMenuState().formatAmount(taxRatePer)).append("%</TD>");
							}
							values.append("<TR><TD>").append(
									formatTaxAmount(itemTaxAmount.divide(
											cost, 3, RoundingMode.HALF_UP), taxRate)).append("</TD>");
						}
					} else {
						// The amount is multiplied and then divided by the same non-null unit
						// rate, so the value is taxAmount rounded to 2 places.
						itemTaxAmount = taxAmount
								.multiply(ValueFormatter.nonNullAmount(taxRate.getUnitRate()))
								.divide(taxRate.getUnitRate(), 2,
										RoundingMode.HALF_UP);
						labels.append("<TR><TD>").append(taxRate.getPrintName()).append(" @ ").append(cache.getMenuState().formatRate(taxRate.getUnitRate())).append(" Per unit</TD>");
						values.append("<TR><TD>").append(formatTaxAmount(itemTaxAmount,
								taxRate)).append("</TD>");
					}
				} else {
					BigDecimal rateAmount = taxAmount;
					if (ValueFormatter.compareAmounts(taxRatePer, null) != 0) {
						labels.append("<TR><TD>").append(taxRate.getPrintName()).append(((docOpts
								.getTaxPrintStyle() == 6) ? "" : " on "
								+ AdcNumberFormatter.getDefault().setAmount(amtAdjustment))).append(" @ ")
								.append(cache.getMenuState().formatAmount(taxRatePer)).append("%</TD>");

						values.append("<TR><TD>").append(
								formatTaxAmount(rateAmount, taxRate)).append("</TD>");
					} else {
						labels.append("<TR><TD>").append(taxRate.getPrintName()).append("</TD>");
						values.append("<TR><TD>").append(
								formatTaxAmount(taxAmount, taxRate)).append("</TD>");
					}
				}

				// A component row is printed only while some of the tax is left over from the main
				// line. Every component except the last gets share% of the pre-tax base. The last
				// one takes whatever remains, so the rows add up exactly to the total. Example:
				// remaining 18.00 with a 50% share on a base of 17.99 gives 9.00 and then 9.00.
				if (taxChildRecords != null && taxChildRecords.size() > 0 && remainingAmount.doubleValue() != 0.0) {
					// This is the pre-tax base for the component rows: the base amount less the
					// tax already shown on the main line.
					BigDecimal amtBeforeTax = baseAmount.subtract(itemTaxAmount);
					for (int i = 0; i < taxChildRecords
							.size(); ++i) {
						BigDecimal amount1 = remainingAmount;
						com.as.common.messages.TaxComponent taxConf;
						if (ValueFormatter.compareAmounts((taxConf = (com.as.common.messages.TaxComponent) taxChildRecords.elementAt(i)).getRate(),
								null) != 0) {
							labels.append("<TR><TD>").append(
									taxConf.getName()).append(docOpts.getTaxPrintStyle() == 11 ? ""
									: ((docOpts.getTaxPrintStyle() == 6)
									? ""
									: " on "
									+ AdcNumberFormatter.getDefault().setAmount(amtBeforeTax))
									+ " @ " + ValueFormatter.nonNullAmount(taxConf.getRate()) + "%"
							).append("</TD>");
							// Only the non-last components are computed from their share. The last
							// keeps amount1 = remainingAmount, which absorbs rounding differences.
							if (i < taxChildRecords.size() - 1) {
								amount1 = amtBeforeTax.multiply(
										taxConf.getShare()).divide(
										new BigDecimal(100),
										2,
										RoundingMode.HALF_UP);
								remainingAmount = remainingAmount.subtract(
										amount1);
							}
							values.append("<TR><TD>").append(
									formatTaxAmount(amount1,
											taxRate)).append("</TD>");
						}
					}
				}
			}
		}
	}

	/**
	 * Formatted variant of appendTaxLine; amounts go through AdcNumberFormatter with "IV".
	 * Tax components of tax types 5, 6 and 3 are computed from their share.
	 *
	 * @param taxId   tax rate id
	 * @param docOpts document options
	 * @param labels  HTML label buffer
	 * @param values  HTML value buffer
	 */
	public static void appendTaxBreakupFormatted(long taxId, BigDecimal taxAmount, BigDecimal taxInWords,
												  com.as.common.messages.DocumentOptions docOpts, StringBuffer labels, StringBuffer values, BigDecimal subAmount,
												  BigDecimal rateAmount, long partyId, boolean taxChild, BigDecimal ssoutCost, long rate, long oppsId) {
		com.as.common.TaxRate2 taxRate;
		ClientDataCache cache = ClientDataCache.getInstance();
		com.as.common.TaxRule taxRuleRec = TaxCalculator.getInstance().getTaxRule(
				partyId, false, rate, oppsId);
		AdcNumberFormatter df = AdcNumberFormatter.getDefault();
		if (taxId > 0) {
			taxRate = cache.getDetailsById().get(taxId);
			if (taxChild || taxRate.getTaxType() != 5) {
				BigDecimal amount;
				if (!com.as.common.utils.AppHelper.isCompoundTaxEnabled()) {
					amount = taxInWords;
				} else {
					amount = (rateAmount == null ? subAmount : rateAmount).add(
							taxRate.isOnBaseAmount() ? BigDecimal.ZERO : taxInWords);
				}
				boolean child;
				if (taxRate != null) {
					BigDecimal itemRate = taxRate.getRate();
					child = TaxCalculator.getInstance().hasChildTax(taxRate);
					com.as.common.messages.LedgerAccount taxChildRecord = TaxCalculator.getInstance().getTaxLedger(
							partyId, false, rate, oppsId);
					if (child) {
						if (taxChildRecord == null || taxRuleRec.getId() == 0) {
							MessageDialogs.showError(null, "Error In TaxChild Details Printing.");
							return;
						}
						if (!taxRuleRec.isInterState()) {
							itemRate = itemRate.divide(cache.getMenuState().parseDecimal("2"), RoundingMode.HALF_UP);
						}
					}

					if (ValueFormatter.compareAmounts(taxRate.getUnitRate(), null) != 0) {
						if (taxRate.getCalcType().trim().equals("A")) {
							BigDecimal itemTaxAmount = taxAmount.multiply(ValueFormatter.nonNullAmount(itemRate)).divide(taxRate.getUnitRate(), 4, RoundingMode.HALF_UP);
							if (TaxCalculator.getInstance().isSlabTax(taxRate.getSlabId())) {
								itemTaxAmount = taxAmount;
							}
							if (!(docOpts.getTaxPrintStyle() == 10 || docOpts
									.getTaxPrintStyle() == 11)) {
								labels.append("<TR><TD>").append((child ? taxRuleRec.isInterState()
										? taxChildRecord.getName() : TaxCalculator.getInstance().getDefaultTaxLedger().getName()
										: taxRate.getPrintName()));

							}
							// Because && binds tighter than ||, this reads as style 10, or style
							// 11 without a child. It is not the same grouping as the matching
							// check in appendTaxLine.
							if (docOpts.getTaxPrintStyle() == 10 || docOpts
									.getTaxPrintStyle() == 11 && !child) {
								labels.append("<TR><TD>").append((child ? taxRuleRec.isInterState()
										? taxChildRecord.getName() : TaxCalculator.getInstance().getDefaultTaxLedger().getName()
										: (taxRate).getCode())).append("</TD>");
							}

							switch (docOpts.getTaxPrintStyle()) {
								case 5: {
									labels.append(" on").append(" ").append(df.setAmount(cache.getMenuState().parseDecimal(amount.divide(ssoutCost, 3, RoundingMode.HALF_UP).toString().trim()), "IV"))
											.append(" @ ").append(cache.getMenuState().formatAmount(itemRate)).append("%</TD>");
									break;
								}
								case 6: {
									labels.append(" @ ").append(cache.getMenuState().formatAmount(itemRate)).append("%</TD>");
									break;
								}
								// Style 10 deliberately falls through into 11 when there is a
								// child tax.
								case 10: {
									if (!child) {
										break;
									}
								}
								case 11: {
									if (!child) {
										break;
									}
									labels.append((taxRuleRec.isInterState() ? taxChildRecord.getName() : TaxCalculator.getInstance().getDefaultTaxLedger().getName()));
									labels.append(" ").append(cache.getMenuState().formatAmount(itemRate)).append("%</TD>");
									break;
								}
							}

							values.append("<TR><TD>").append(df.setAmount(AdcNumberFormatter.getDefault().setAmount(itemTaxAmount.divide(ssoutCost, 3, RoundingMode.HALF_UP)), "IV")).append("</TD>");
							if (child && !taxRuleRec.isInterState()) {
								labels.append("<TR><TD>").append(taxChildRecord.getName());
								if (docOpts.getTaxPrintStyle() == 6) {
									labels.append(" @ ").append(cache.getMenuState().formatAmount(itemRate)).append("%</TD>");
								} else if (docOpts.getTaxPrintStyle() == 5) {
									labels.append(" on").append(" ").append(df.setAmount(cache.getMenuState().parseDecimal(amount.divide(ssoutCost, 3, RoundingMode.HALF_UP).toString().trim()), "IV"))
											.append(" @ ").append(cache.getMenuState().formatAmount(itemRate)).append("%</TD>");
								} else if (docOpts.getTaxPrintStyle() == 10
										|| docOpts.getTaxPrintStyle() == 11) {
									labels.append(" ").append(cache.getMenuState().formatAmount(itemRate)).append("%</TD>");
								}
								values.append("<TR><TD>").append(df.setAmount(AdcNumberFormatter.getDefault().setAmount(itemTaxAmount.divide(ssoutCost, 3, RoundingMode.HALF_UP)), "IV")).append("</TD>");
							}
						} else {
							itemRate = taxRate.getUnitRate();
							labels.append("<TR><TD>").append(taxRate.getPrintName()).append(" @ ").append(cache.getMenuState().formatRate(taxRate.getUnitRate())).append(" Per unit</TD>");
							BigDecimal itemTaxAmount = taxAmount.multiply(ValueFormatter.nonNullAmount(itemRate)).divide(taxRate.getUnitRate(), 4, RoundingMode.HALF_UP);
							values.append("<TR><TD>").append(df.setAmount(AdcNumberFormatter.getDefault().setAmount(itemTaxAmount), "IV")).append("</TD>");
						}
					} else if (ValueFormatter.compareAmounts(itemRate, null) != 0) {
						labels.append("<TR><TD>").append(taxRate.getPrintName()).append(((docOpts
								.getTaxPrintStyle() == 6) ? "" : " on " + df.setAmount(rateAmount, "IV"))).append(" @ ")
								.append(cache.getMenuState().formatAmount(itemRate)).append("%</TD>");
						values.append("<TR><TD>").append(df.setAmount(AdcNumberFormatter.getDefault().setAmount(taxAmount), "IV")).append("</TD>");
					} else {
						labels.append("<TR><TD>").append(taxRate.getPrintName()).append("</TD>");
						values.append("<TR><TD>").append(df.setAmount(AdcNumberFormatter.getDefault().setAmount(taxAmount), "IV")).append("</TD>");
					}
					Vector taxChildRecords;
					if ((taxChildRecords = cache.getTaxComponents(taxId)) != null && taxChildRecords.size() > 0) {
						BigDecimal compBase = ValueFormatter.compareAmounts(taxRate.getUnitRate(), null) != 0
								? null : ValueFormatter.nonNullAmount(rateAmount);
						for (int i = 0; i < taxChildRecords.size(); ++i) {
							com.as.common.messages.TaxComponent taxConf;
							if (ValueFormatter.compareAmounts((taxConf = (com.as.common.messages.TaxComponent) taxChildRecords.elementAt(i)).getRate(),
									null) != 0) {
								if (compBase != null) {
									labels.append("<TR><TD>").append(taxConf.getName()).append((docOpts.getTaxPrintStyle() == 6) ? ""
											: " on " + df.setAmount(compBase, "IV")).append(" @ ").
											append(cache.getMenuState().formatRate(taxConf.getRate())).append("%").append("</TD>");
									values.append("<TR><TD>").append(df.setAmount(AdcNumberFormatter.getDefault().setAmount(
											compBase.multiply(taxConf.getRate()).divide(new BigDecimal(100))), "IV")).append("</TD>");
									continue;
								}
								if (taxRate.getTaxType() != 5 && taxRate.getTaxType() != 6 && taxRate.getTaxType() != 3) {
									labels.append("<TR><TD>").append(taxConf.getName()).append((docOpts.getTaxPrintStyle() == 6) ? ""
											: " on " + df.setAmount(AdcNumberFormatter.getDefault().setAmount(taxAmount.multiply(ValueFormatter.nonNullAmount(itemRate)).divide(taxRate.getUnitRate(), 4, RoundingMode.HALF_UP)), "IV")).append(" @ ").
											append(cache.getMenuState().formatRate(taxConf.getRate())).append("%").append("</TD>");
								} else {
									labels.append("<TR><TD>").append(taxConf.getName()).append((docOpts.getTaxPrintStyle() == 11) ? "" : ((docOpts.getTaxPrintStyle() == 6) ? "" : " on " + df.setAmount(AdcNumberFormatter.getDefault().setAmount(taxAmount.multiply(ValueFormatter.nonNullAmount(taxConf.getShare())).multiply(new BigDecimal(100)).divide(taxRate.getUnitRate(), 4, RoundingMode.HALF_UP).divide(taxConf.getRate(), 4, RoundingMode.HALF_UP).abs()), "IV")) + " @ " + cache.getMenuState().formatRate(taxConf.getRate())).append("</TD>");
								}
								if (taxRate.getTaxType() != 5 && taxRate.getTaxType() != 6 && taxRate.getTaxType() != 3) {
									values.append("<TR><TD>").append(df.setAmount(AdcNumberFormatter.getDefault().setAmount(taxAmount.multiply(
											ValueFormatter.nonNullAmount(itemRate)).divide(taxRate.getUnitRate(), 4, RoundingMode.HALF_UP).multiply(taxConf.getRate()).divide(
											new BigDecimal(100))), "IV")).append("</TD>");
								} else {
									values.append("<TR><TD>").append(df.setAmount(AdcNumberFormatter.getDefault().setAmount(taxAmount.multiply(ValueFormatter.nonNullAmount(taxConf.getShare())).divide(taxRate.getUnitRate(), 4, RoundingMode.HALF_UP)), "IV")).append("</TD>");
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Formatted variant of appendTaxSummary (uses AdcNumberFormatter with "IV").
	 *
	 * @param docOpts     document options
	 * @param labels      HTML label buffer
	 * @param values      HTML value buffer
	 * @param adjustments adjustments vector
	 */
	public final void appendTaxSummaryFormatted(com.as.common.messages.DocumentOptions docOpts, StringBuffer labels, StringBuffer values,
										   long taxId, long gstId, BigDecimal taxAmount, BigDecimal taxableValue, Vector adjustments, BigDecimal roundupAmount,
										   BigDecimal taxInWords, BigDecimal amountInWords, BigDecimal finalAmount, long venDocId, long venPartyId, long oppsId) {
		ClientDataCache.getInstance();
		AdcNumberFormatter adcFormatter = AdcNumberFormatter.getDefault();
		Vector itemTaxList = null;
		Vector totalTaxList = null;
		Vector otherEntryList = null;
		BigDecimal lineAmount3;
		BigDecimal lineAmount2 = lineAmount3 = BigDecimal.ZERO;
		if (adjustments != null && !adjustments.isEmpty() && !docOpts.isAdjustmentsHidden()) {
			BigDecimal totalDiscount = BigDecimal.ZERO;
			for (Object object : adjustments) {
				com.as.common.Adjustment currEntry = (com.as.common.Adjustment) object;
				if (currEntry.getSection() == 1) {
					if (itemTaxList == null) {
						itemTaxList = new Vector();
					}
					itemTaxList.add(currEntry);
					lineAmount3 = adcFormatter.setAmount(lineAmount3.add(AdcNumberFormatter.getDefault().setAmount(currEntry.getAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(
							currEntry.getAdjustedAmount()))), "IV");
					continue;
				} else if (currEntry.getSection() == 2) {
					if (totalTaxList == null) {
						totalTaxList = new Vector();
					}
					totalTaxList.add(currEntry);
					lineAmount2 = adcFormatter.setAmount(AdcNumberFormatter.getDefault().setAmount(
							lineAmount2).add(
							AdcNumberFormatter.getDefault().setAmount(currEntry.getAmount()).subtract(
									AdcNumberFormatter.getDefault().setAmount(currEntry.getAdjustedAmount()))
					), "IV");
					continue;
				}
				if (otherEntryList == null) {
					otherEntryList = new Vector();
				}
				otherEntryList.add(currEntry);
				totalDiscount = adcFormatter.setAmount(AdcNumberFormatter.getDefault().setAmount(
						totalDiscount).add(
						AdcNumberFormatter.getDefault().setAmount(currEntry.getAmount()).subtract(
								AdcNumberFormatter.getDefault().setAmount(currEntry.getAdjustedAmount()))
				), "IV");
			}
		}
		labels.append("<HTML>");
		values.append("<HTML>");
		// section 1 adjustment line items
		appendLineItemsFormatted(itemTaxList, labels, values);

		// label & value for invoice
		if (isSpecialDocType(docOpts.getDocType())) {
			labels.append("<TR><TD> Amount Before Tax </TD>");
			values.append("<TR><TD>"
					+ adcFormatter.setAmount(AdcNumberFormatter.getDefault().setAmount(
					amountInWords.add(
							AdcNumberFormatter.getDefault().setAmount(taxableValue))), "IV")
					+ "</TD>");
		} else if (taxId > 0) {
			appendTaxBreakupFormatted(taxId, taxableValue, BigDecimal.ZERO,
					docOpts, labels, values, amountInWords,
					AdcNumberFormatter.getDefault().setAmount(finalAmount).add(
							AdcNumberFormatter.getDefault().setAmount(lineAmount3)),
					venDocId, true, BigDecimal.ONE, venPartyId, oppsId);

		}
		// section 2 adjustment line items
		appendLineItemsFormatted(totalTaxList, labels, values);
		if (gstId > 0
				&& !isSpecialDocType(docOpts.getDocType())) {
			appendTaxBreakupFormatted(gstId, taxAmount,
					AdcNumberFormatter.getDefault().setAmount(taxableValue).add(
							AdcNumberFormatter.getDefault().setAmount(lineAmount2)),
					docOpts, labels, values, amountInWords,
					AdcNumberFormatter.getDefault().setAmount(finalAmount).add(
							AdcNumberFormatter.getDefault().setAmount(lineAmount3)),
					venDocId, true, BigDecimal.ONE, venPartyId, oppsId);

		}
		// remaining adjustment line items
		appendLineItemsFormatted(otherEntryList, labels, values);
		if (ValueFormatter.compareAmounts(roundupAmount, null) != 0) {
			labels.append("<TR><TD> Disc./ Roundoff </TD>");
			values.append("<TR><TD>"
					+ adcFormatter.setAmount(
					AdcNumberFormatter.getDefault().setAmount(roundupAmount), "IV")
					+ "</TD>");
		}
		labels.append("<TR><TD><B> Invoice Total </B></TD></HTML>");
		if (ValueFormatter.compareAmounts(docOpts.getExchangeRate(), BigDecimal.ONE) != 0
				&& docOpts.getDocType() != 45) {
			values.append("<TR><TD><B>"
					+ adcFormatter.setAmount(taxInWords.add(
					AdcNumberFormatter.getDefault().setAmount(amountInWords
							.multiply(ValueFormatter.nonNullAmount(docOpts.getExchangeRate())
									.subtract(BigDecimal.ONE)))), "IV") + "</B></TD></HTML>");
		} else {
			values.append("<TR><TD><B>"
					+ adcFormatter.setAmount(taxInWords, "IV")
					+ "</B></TD></HTML>");
		}
	}

	/**
	 * Formatted variant of appendLineItems (uses AdcNumberFormatter "IV").
	 *
	 * @param entries adjustments to render (may be null)
	 * @param labels  HTML label buffer
	 * @param values  HTML value buffer
	 */
	private static void appendLineItemsFormatted(Vector entries, StringBuffer labels, StringBuffer values) {
		if (entries != null) {
			AdcNumberFormatter adcFormatter = AdcNumberFormatter.getDefault();
			ClientDataCache cache = ClientDataCache.getInstance();
			Iterator iterator = entries.iterator();
			while (iterator.hasNext()) {
				com.as.common.Adjustment adjustment = (com.as.common.Adjustment) iterator.next();
				if (adjustment.getLedgerId() > 0) {
					long adjustedToId = adjustment.getLedgerId();
					labels.append("<TR><TD>" + cache.getLedgerAccountsById().get(
							Long.valueOf(adjustedToId)).getName()
							+ "</TD>");
					values.append("<TR><TD>"
							+ adcFormatter.setAmount(
							AdcNumberFormatter.getDefault().setAmount(adjustment.getAmount()).subtract(
									AdcNumberFormatter.getDefault().setAmount(adjustment.getAdjustedAmount()
									)), "IV") + "</TD>");
				}
			}
		}
	}

	/**
	 * Builds the party block: ledger name, optional GSTIN and contact person details.
	 *
	 * @param ledgerAccountId ledger id
	 * @param cId             contact id
	 * @return HTML block string
	 */
	public static String buildPartyBlock(long ledgerAccountId, long cId) {
		com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(
				ledgerAccountId);
		com.as.common.messages.ContactPerson contactPerson = AppCache2.getInstance().findContactPersonById(
				Long.valueOf(cId));
		String partyStr = "";
		if (ledger != null) {
			// GSTIN is added only when the ledger has a GST number. Contact details are appended
			// even when there is no ledger.
			partyStr = ledger.getName() + "<br>"
					+ (ledger.getTaxDetails().getGstNo() != null
							? "GSTIN:" + ledger.getTaxDetails().getGstNo() + "<br>" : "");
		}
		partyStr += formatPartyAddress(contactPerson, false);
		return partyStr;
	}

	/**
	 * Convenience overload of buildAddressByType using the document's address type and no contact.
	 *
	 * @param docOpts  document options
	 * @param ledgerId ledger id
	 * @param remark   text printed by some address types
	 * @return address string
	 */
	public final String getAddressText(com.as.common.messages.DocumentOptions docOpts, long ledgerId, String remark) {
		return this.buildAddressByType(docOpts.getAddressType(), docOpts.isPartyCodePrinted(), ledgerId, remark, 0L);
	}

	/**
	 * Returns the address block for the given document, using the summary address type
	 * when summaryOnly is set.
	 *
	 * @param docOpts     document options
	 * @param ledgerId    ledger id
	 * @param remark      text printed by some address types
	 * @param contactId   contact person id
	 * @param summaryOnly whether the summary address type is used
	 * @return HTML address block
	 */
	/** A job-work party's address with its delivery address (contact person id) appended, as address type 9. */
	public final String formatAddress(com.as.common.messages.Company company, long partyId, Object deliveryAddressId) {
		long contactId = deliveryAddressId instanceof Number ? ((Number) deliveryAddressId).longValue() : 0L;
		return buildAddressByType(9, false, partyId, null, contactId);
	}

	public final String getAddressTextWithOption(com.as.common.messages.DocumentOptions docOpts, long ledgerId, String remark, long contactId, boolean summaryOnly) {
		int addressType;
		if (summaryOnly) {
			addressType = docOpts.getSummaryAddressType();
			// This returns directly. The call is the same as the shared call below, just made with
			// the summary address type.
			return this.buildAddressByType(addressType, docOpts.isPartyCodePrinted(),
					ledgerId, remark, contactId);
		} else {
			addressType = docOpts.getAddressType();
		}
		return this.buildAddressByType(addressType, docOpts.isPartyCodePrinted(), ledgerId,
				remark, contactId);
	}

	/**
	 * Switches on the address type and emits the matching ledger address HTML fragment,
	 * wrapped in HTML tags.
	 *
	 * @param printerAddress address type code
	 * @param printPartyCode whether to prefix the party code
	 * @param ledgerId       ledger id
	 * @param remark         text printed by some address types
	 * @param contactId      contact person id
	 * @return HTML address string
	 */
	public final String buildAddressByType(int printerAddress, boolean printPartyCode, long ledgerId, String remark, long contactId) {
		com.as.common.messages.LedgerAccount ledgerRec;
		ClientDataCache cache = ClientDataCache.getInstance();
		String addressTxt = "<HTML>";
		if (ledgerId > 0 && (ledgerRec = cache.getLedgerAccountsById().get(
				ledgerId)) != null) {
			// The party code is prefixed in square brackets only when printing is requested and
			// the code is not null.
			addressTxt += printPartyCode ? (ledgerRec.getPartyCode() == null
					? "" : "[" + ledgerRec.getPartyCode() + "] ") : "";
			switch (printerAddress) {
				case 2: {
					addressTxt += cache.formatLedgerAddress(ledgerRec.getAddress(), false);
					break;
				}
				case 3: {
					addressTxt = (addressTxt + (ledgerRec.getAlias() == null ? "" : "<b> " + ledgerRec.getAlias() + "</b>"
							+ (ledgerRec.getPinCode() == null ? "" : " - " + ledgerRec
									.getPinCode()))).trim();
					break;
				}
				case 4: {
					String pan = ledgerRec.getTaxDetails().getPanNo() == null ? "" : "<b> PAN No. " + ledgerRec.getTaxDetails().getPanNo() + "</b>";
					addressTxt = (addressTxt + (ledgerRec.getAddressLine() == null ? ""
							: " " + ledgerRec.getAddressLine()) + pan).trim();
					break;
				}
				case 5: {
					addressTxt += (cache.formatLedgerAddress(ledgerRec.getAddress(), false) + "<br>" + (ledgerRec.getMobile() == null ? ""
							: "M: " + ledgerRec.getMobile())
							+ (ledgerRec.getContactNo() == null ? "" : "  C/n: " + ledgerRec.getContactNo()));
					break;
				}
				case 6: {
					addressTxt += (cache.formatLedgerAddress(ledgerRec.getAddress(), true));
					break;
				}
				case 7:
				case 10: {
					String stateCode = ledgerRec.getStateId() > 0 ? cache.getSecondaryStateById(
							ledgerRec.getStateId()).getCode() == null ? "" : " State Code: " + formatStateCode(
							ledgerRec.getStateId())
							: "";
					addressTxt += (ClientDataCache.getInstance().formatLedgerAddress(ledgerRec.getAddress(), true)
							+ "<br>" + ((ledgerRec.getMobile() == null ? "" : "M: " + ledgerRec.getMobile())
							+ (ledgerRec.getContactNo() == null ? "" : "  C/n: " + ledgerRec.getContactNo()) + stateCode));
					// Type 10 is type 7 with the ledger remarks appended.
					if (printerAddress != 10) {
						break;
					}
					addressTxt += " " + ((ledgerRec.getRemarks() == null ? "" : ledgerRec.getRemarks()));
					break;
				}
				case 8: {
					addressTxt += (ClientDataCache.getInstance().formatLedgerAddress(ledgerRec.getAddress(), true)
							+ "<br>" + ((ledgerRec.getMobile() == null ? "" : "M: " + ledgerRec.getMobile())
							+ (ledgerRec.getContactNo() == null ? "" : "  C/n: " + ledgerRec.getContactNo())));
					break;
				}
				case 9: {
					com.as.common.messages.ContactPerson contactPersonRec = AppCache2.getInstance().getContactPersonCollection().lookup(
							Long.valueOf(contactId));
					addressTxt += (ClientDataCache.getInstance().formatLedgerAddress(ledgerRec.getAddress(), true)
							+ (ledgerRec.getMobile() == null ? "" : "<br> M: "
							+ ledgerRec.getMobile())
							+ (ledgerRec.getContactNo() == null ? "" : "  C/n: "
							+ ledgerRec.getContactNo()) + formatPartyAddress(contactPersonRec, false));
					break;
				}
				case 11: {
					addressTxt = (addressTxt + (ledgerRec.getAlias() == null ? ""
							: ledgerRec.getAlias())
							+ (ledgerRec.getMobile() == null ? "" : " M: " + ledgerRec.getMobile())
							+ (remark == null ? "" : "<br><b> " + remark + "</b>")).trim();
					break;
				}
				case 12: {
					com.as.common.messages.ContactPerson contactPersonRec = AppCache2.getInstance().getContactPersonCollection().lookup(
							Long.valueOf(contactId));
					addressTxt = (addressTxt + (ledgerRec.getAlias() == null ? ""
							: "<b> " + ledgerRec.getAlias() + "</b>"
							+ (ledgerRec.getPinCode() == null ? "" : " - " + ledgerRec
							.getPinCode()))).trim() + formatPartyAddress(contactPersonRec, false);
					break;
				}
				case 922: {
					addressTxt = (addressTxt + (ledgerRec.getAlias() == null ? ""
							: ledgerRec.getAlias())
							+ (remark == null ? "" : "<br><b> " + remark + "</b>")).trim();
					break;
				}
				case 1330: {
					com.as.common.messages.ContactPerson contactPersonRec = AppCache2.getInstance().getContactPersonCollection().lookup(
							Long.valueOf(contactId));
					addressTxt = (addressTxt + formatPartyAddress(contactPersonRec,
							false) + (remark == null
							? "" : "<b> " + remark + "</b>")).trim();
				}
			}
		}
		addressTxt += "</HTML>";

		return addressTxt;
	}

	/**
	 * Formats the contact person block: name, address, city, contact number and
	 * the printable additional fields.
	 *
	 * @param contactPersonRec contact person
	 * @param shortText        unused
	 * @return formatted address string
	 */
	private static String formatPartyAddress(com.as.common.messages.ContactPerson contactPersonRec, boolean shortText) {
		StringBuilder partyStr = new StringBuilder();
		// Nothing is printed unless the contact has a fields list. Only the fields marked as
		// printed are listed.
		if (contactPersonRec != null && contactPersonRec.getFields() != null) {
			partyStr.append(" C/P: " + (ClientDataCache.getInstance().getCompanyInfo().isContactCodePrinted()
					? "(" + contactPersonRec.getCode() + ") " : ""))
					.append(contactPersonRec.getName() == null
							? "" : contactPersonRec.getName()).append(contactPersonRec.getAddress1() == null
							? "" : "<br>" + contactPersonRec.getAddress1()).append(contactPersonRec.getAddress2() == null
							? "" : ", " + contactPersonRec.getAddress2()).append(contactPersonRec.getCity() == null
							? "" : ", " + contactPersonRec.getCity()).append(" <br> ").append(contactPersonRec.getMobile() == null
							? "" : "  C/n: " + contactPersonRec.getMobile());

			Iterator iterator = contactPersonRec.getFields().iterator();
			while (iterator.hasNext()) {
				com.as.common.messages.ContactField contactField = (com.as.common.messages.ContactField) iterator.next();
				if (!contactField.isPrinted()) {
					continue;
				}
				partyStr.append(" <br> ").append(ClientDataCache.getInstance().getContactFieldType(contactField.getFieldId()).getName()).append(" : ").append(contactField.getValue());
			}
		}
		return partyStr.toString();
	}

	/**
	 * Formats a short address block for a contact person.
	 *
	 * @param contactId contact id
	 * @return short address string, or null when the contact is not found
	 */
	public static String getPartyShortAddress(long contactId) {
		com.as.common.messages.ContactPerson contactPersonRec;
		if (contactId > 0
				&& (contactPersonRec = AppCache2.getInstance().getContactPersonCollection().lookup(
						Long.valueOf(contactId))) != null) {
			return ((contactPersonRec.getAddress1() == null ? " " : " " + contactPersonRec.getAddress1()) + "<br>"
					+ (contactPersonRec.getAddress2() == null ? " " : " <b> " + contactPersonRec.getAddress2() + "</b>")
					+ (contactPersonRec.getPinCode() == null ? " " : " - " + contactPersonRec.getPinCode()) + (contactPersonRec.getCity() == null
					? " " : "  " + contactPersonRec.getCity())
					+ (contactPersonRec.getMobile() == null ? " " : " M: " + contactPersonRec.getMobile()));
		}
		return null;
	}

	/**
	 * Returns true if the given id is in the "Tax_Detail" list.
	 *
	 * @param tax_Detail_Id candidate id
	 * @return true when included
	 */
	public static boolean isTaxDetailListed(Integer tax_Detail_Id) {
		Vector vector;
		if ((vector = ValidationHelper.parseIdList("Tax_Detail")).contains(
				tax_Detail_Id)) {
			return true;
		}
		return false;
	}


	/**
	 * Returns true if a company-detail field should be printed, based on
	 * the "Print_Comp_Detail" id list.
	 *
	 * @param compDetail_Id candidate id
	 * @return true when included (or no filter is configured)
	 */
	public static boolean isCompDetailPrinted(Integer compDetail_Id) {
		com.as.common.messages.ItemEntry response;
		// When no "Print_Comp_Detail" response is stored, every detail is printed.
		if ((response = ClientDataCache.getInstance().getStoredResponse(
				"Print_Comp_Detail")) == null) {
			return true;
		}
		Vector vector;
		if ((vector = ValidationHelper.parseIdList(
				"Print_Comp_Detail")).contains(compDetail_Id)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true for the codes 157, 216, 218, 211, 189, 195, 197, 235, 231, 228,
	 * 229, 206 and 187.
	 *
	 * @param code code to check
	 * @return true when listed
	 */
	public static boolean isExemptCode(int code) {
		if (code == 157 || code == 216 || code == 218 || code == 211 || code == 189 || code == 195
				|| code == 197 || code == 235 || code == 231 || code == 228 || code == 229 || code == 206 || code == 187) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the header name for a document. When the code is 0, returns the ledger name;
	 * otherwise returns the label of the code (the part after the dash for header types 17 and 16).
	 *
	 * @param docOpts    document options
	 * @param ledgerRec  ledger record
	 * @param isFromCode true uses the alternate header type
	 * @return display name
	 */
	public static String getNameByCode(com.as.common.messages.DocumentOptions docOpts, com.as.common.messages.LedgerAccount ledgerRec, boolean isFromCode) {
		int code;
		String partyName = "";
		// Code 0 means the ledger name is used. The alternate header type is used only when
		// isFromCode is set.
		if ((code = isFromCode ? docOpts.getAltHeaderType() : docOpts.getHeaderType()) == 0) {
			if (ledgerRec != null) {
				partyName = ledgerRec.getName();
			}
		} else {
			com.as.common.CodeLabel codeRec = (com.as.common.CodeLabel) AppCache.getInstance().getCodeLabelCache().lookup(
					Integer.valueOf(code));
			partyName = codeRec.getLabel();
			// For header types 17 and 16 the label is expected to contain a dash. The text after
			// the first dash is used, so "A-B" becomes "B".
			if(docOpts.getHeaderType()==17||docOpts.getHeaderType()==16){
				partyName = codeRec.getLabel().split("-")[1];
			}
		}
		return partyName;
	}

	/**
	 * Returns the name of the GST rate entry with the given code, or empty when absent.
	 *
	 * @param code  entry code
	 * @return matching name or empty
	 */
	public static String getGstRateLabel(int code) {
		return AppCache2.getInstance().getGstRateEntries().stream()
				.filter(index -> {
					if (index.getCode() == code) return true;
					return false;
				})
				.findFirst()
				.orElse(new com.as.common.CodeNameEntry("", "", 0)).getName();
	}

	public static String getSlabRateLabel(long taxCode) {
		if (TaxCalculator.getInstance().isSlabTax(
				taxCode)) {
			com.as.common.TaxRate2 taxRate;
			if ((taxRate = ClientDataCache.getInstance().getDetailsById().get(
					Long.valueOf(taxCode))).getSlabId() == 9) {
				return "12 %";
			}
			if (taxRate.getSlabId() == 12) {
				return "18 %";
			}
		}
		return "";
	}


	/** SalePrinter's name: the print format's name (= ItemLookupHelper.getFormatNameById; "A5" picks the 23-line annexure). */
	public final String getNameByCode(int formatId) {
		return ItemLookupHelper.getInstance().getFormatNameById(formatId);
	}

	/** = TaxCalculator.getStateCode (the state's GST code, "" when unknown). */
	public final String getStateCode(long stateId) {
		return TaxCalculator.getStateCode(stateId);
	}

	/** The company name printed for a shelf's document (= getDocumentTypeName(docOpts, shelfId); "compname", "forStamp"). */
	public final String getPartyName(com.as.common.messages.DocumentOptions docOpts, long shelfId) {
		return getDocumentTypeName(docOpts, shelfId);
	}

	/** getGstRateLabel for a long tax id. */
	public static String getGstRateLabel(long code) {
		return getGstRateLabel((int) code);
	}

	/** The address block of an invoice: the invoice passes its party id where OrderPrinter passes remarks, so no remark is printed. */
	public final String getAddressTextWithOption(com.as.common.messages.DocumentOptions docOpts, long ledgerId, long partyId, long contactId, boolean summaryOnly) {
		return getAddressTextWithOption(docOpts, ledgerId, (String) null, contactId, summaryOnly);
	}

	/** appendTaxBreakupFormatted with the billed-to party given by its tax details (their account id; 0 without). */
	public static void appendTaxBreakupFormatted(long taxId, BigDecimal taxAmount, BigDecimal taxInWords,
												  com.as.common.messages.DocumentOptions docOpts, StringBuffer labels, StringBuffer values, BigDecimal subAmount,
												  BigDecimal rateAmount, long partyId, boolean taxChild, BigDecimal ssoutCost, com.as.common.messages.TaxDetails billedTo, long oppsId) {
		appendTaxBreakupFormatted(taxId, taxAmount, taxInWords, docOpts, labels, values, subAmount, rateAmount, partyId, taxChild, ssoutCost,
				billedTo == null ? 0L : billedTo.getAccountId(), oppsId);
	}

	/** appendTaxBreakup with the billed-to party given by its tax details (their account id; 0 without). */
	public final void appendTaxBreakup(long taxId, BigDecimal taxAmount, BigDecimal taxInWords,
								  com.as.common.messages.DocumentOptions docOpts, StringBuffer labels, StringBuffer values,
								  BigDecimal amount, BigDecimal amtAdjustment, long partyId, boolean taxChild, BigDecimal cost,
								  com.as.common.messages.TaxDetails billedTo, BigDecimal oppsRate, long oppsId) {
		appendTaxBreakup(taxId, taxAmount, taxInWords, docOpts, labels, values, amount, amtAdjustment, partyId, taxChild, cost,
				billedTo == null ? 0L : billedTo.getAccountId(), oppsRate, oppsId);
	}

	/** The rate of a cess tax as printed after "Cess @ " (e.g. "12%"); "" for an unknown id. */
	public final String getCessLabel(long taxId) {
		com.as.common.TaxRate2 rate = ClientDataCache.getInstance().findDetailById(taxId);
		return rate == null || rate.getRate() == null ? "" : rate.getRate().stripTrailingZeros().toPlainString() + "%";
	}

	/** getDocumentTypeName for a sale invoice's party (032 SaleInvoicePrinter): as the PrintSetting/Party form. */
	public static String getDocumentTypeName(com.as.common.messages.PrintSettings settings,
			com.as.common.messages.Party party, boolean purchase) {
		return getDocumentTypeName((com.as.common.messages.PrintSetting) null, party, purchase);
	}

	/** getDocumentTypeName for an invoice's party (032 InvoicePrinter): as the PrintSetting/Party form. */
	public static String getDocumentTypeName(com.as.common.messages.DocumentOptions docOpts,
			com.as.common.messages.Party party, boolean purchase) {
		return getDocumentTypeName((com.as.common.messages.PrintSetting) null, party, purchase);
	}

	/** getDocumentTypeName for a hotel invoice's party (036 InvoicePrinter2): its print name, else its name; "" without a party. */
	public static String getDocumentTypeName(com.as.common.messages.PrintSetting setting,
			com.as.common.messages.Party party, boolean purchase) {
		if (party == null) {
			return "";
		}
		return party.getPrintName() != null && !party.getPrintName().trim().isEmpty() ? party.getPrintName() : party.getName();
	}

	/**
	 * The heading of a production slip: the copy heading of the configuration's heading set
	 * (ClientDataCache headings), with its title after it when asked; else the fallback ("" for none).
	 */
	public static String buildHeading(com.as.common.messages.SlipConfig config, String fallback, boolean withTitle) {
		if (config != null && config.getHeadingId() != 0) {
			for (com.as.common.messages.ReportHeading heading : ClientDataCache.getInstance().getHeadings()) {
				if (heading.getHeadingSetId() == config.getHeadingId() && heading.getHeading() != null) {
					return heading.getHeading().toString()
							+ (withTitle && heading.getTitle() != null ? " " + heading.getTitle() : "");
				}
			}
		}
		return fallback == null ? "" : fallback;
	}

	/**
	 * Puts a document's custom field values into the report parameters under the field names: the
	 * names are a list (or comma separated text), the values a map by name or a list in the same order.
	 */
	public static void addCustomParams(HashMap params, Object values, Object fields) {
		if (fields == null || values == null) {
			return;
		}
		java.util.List names = fields instanceof java.util.List ? (java.util.List) fields
				: java.util.Arrays.asList(fields.toString().split(","));
		for (int i = 0; i < names.size(); i++) {
			String name = String.valueOf(names.get(i)).trim();
			if (name.isEmpty()) {
				continue;
			}
			if (values instanceof java.util.Map) {
				params.put(name, ((java.util.Map) values).get(name));
			} else if (values instanceof java.util.List && i < ((java.util.List) values).size()) {
				params.put(name, ((java.util.List) values).get(i));
			}
		}
	}
}
