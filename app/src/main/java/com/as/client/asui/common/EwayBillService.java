/*
 * Builds e-way bill JSON for sale bills, warehouse transfer slips and product issue slips, sends
 * it to the server, and also sends cancellations. Each generate method loads a vector of transport
 * details from ReportCache into the shared ewayData field. It then validates the document through
 * TaxCalculator's transport check and checkItemHsn, fills a flat map of header fields and adds a
 * grouped item list. The map goes to sendEwayData, and the cache entry is removed afterwards. The
 * sale path also sets currentSale, which isNotTaxable and buildSaleItemList read, so it has to be
 * set before they run.
 */
package com.as.client.asui.common;

import com.as.common.utils.StringUtils;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Adjustment;
import com.as.common.BatchDetailRow;
import com.as.common.Currency;
import com.as.common.IssueItem;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.EInvoiceRequest;
import com.as.common.messages.Form;
import com.as.common.messages.HsnCode;
import com.as.common.messages.Invoice;
import com.as.common.messages.IssueSlip;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OtherDetails;
import com.as.common.messages.PartyMaster;
import com.as.common.messages.Shelf;
import com.as.common.messages.TransferSlip;
import com.as.common.utils.AppHelper;
import com.as.interfaces.WaitDialog;
import com.app.lib.utility.JsonConverter;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Handles Eway Bill Generation for Sale Bill, Ware House Slip and Product Issue
 * Slip
 */
public final class EwayBillService {

  /**
   * Single shared instance, created on the first getInstance call. Every later call returns it
   * whatever context is passed, so the formatter bound in the constructor stays for the life of
   * the client.
   */
  private static EwayBillService instance;

  /**
   * Formatter taken from the context's menu state. It builds document numbers, parses integer
   * strings such as state codes, transaction types and distances, and rounds quantities.
   */
  private ValueFormatter gstHelper = null;
  private final ClientDataCache context;
  /**
   * Sale being processed. It is set only by generateSaleEwayBill after validation passes, and read
   * by isNotTaxable and buildSaleItemList, which depend on it already being set.
   */
  private Invoice currentSale;
  /**
   * Transport details for the current generation, read from ReportCache. Indices used: 0 and 1
   * from/to pincode, 2 source state code, 3 actual destination state code, 4 destination place, 5
   * transaction type, 6 and 7 dispatch-from GSTIN and name, 9 a ship-to name or first address
   * value, 10 a second address value, 11 destination state code, 12 transport mode, 13 distance.
   * It stays set after a run, so a validate method called on its own sees the last loaded vector.
   */
  private Vector<String> ewayData;

  private EwayBillService(ClientDataCache context) {
    this.context = ClientDataCache.getInstance();
    gstHelper = context.getMenuState();
  }

  public static EwayBillService getInstance(ClientDataCache context) {
    // The argument is used only on this first creation.
    if (instance == null) {
      instance = new EwayBillService(context);
    }

    return instance;
  }

  /** = getInstance (the finance context's name for the e-way bill service of a client). */
  public static EwayBillService forClient(ClientDataCache context) {
    return getInstance(context);
  }

  /**
   * Sends Eway Bill JSON Data to Server
   */
  private void sendEwayData(Map<String, Object> data, long refId, String method) {

    try {
      // The whole map, nested item lists included, becomes one JSON string. A conversion failure
      // lands in the outer catch and is shown as a send error, and nothing is sent.
      String jsonStr = JsonConverter.getInstance().toJson(data);

      EInvoiceRequest message = new EInvoiceRequest();
      message.setJson(jsonStr);
      message.setRefId(refId);
      message.setMethod(method);
      // Outside release builds a copy of the JSON is written in UTF-8 to the netbeans.user
      // directory as <method>.json, e.g. genewaybill.json. It is overwritten on each call with the
      // same method, and a failed write does not stop the request below.
      if (!AppHelper.isReleaseBuild()) {
        Writer writer = null; // also write the JSON to a local file
        try {
          writer = new BufferedWriter(new OutputStreamWriter(
                  new FileOutputStream(System.getProperty("netbeans.user")
                          + System.getProperty("file.separator") + method
                          + ".json"), "utf-8"));
          writer.write(jsonStr);
        } catch (IOException ex) {
          // write errors are ignored, only close errors are reported
        } finally {
          // Closing happens in finally, so the stream is released even when the write failed. Only
          // a close failure raises a dialog.
          try {
            if (writer != null) {
              writer.close();
            }
          } catch (IOException ex) {
            MessageDialogs.showError(null,
                    "Exception in Writing Data to file json \n"
                    + ex.getMessage());
          }
        }
      }

      // The request goes out before the wait dialog starts on the main frame. Every exception is
      // caught here, so callers carry on, and clear their cached data, even when sending failed.
      context.sendRequest(message);

      WaitDialog.create(context.getFrame(), true).start();
    } catch (Exception eek) {
      eek.printStackTrace();
      MessageDialogs.showError(null, "Exception in Sending Data to Server \n" + eek.getMessage());
    }
  }

  /**
   * Returns true if the tax summary for the supplied ledger id is not
   * applicable; the tax is then split into CGST and SGST
   */
  private boolean isNotTaxable(long ledgerId) {
    // Looks up the bill's ledger in the cache. An unknown ledger yields false, so callers then
    // send the whole tax as IGST. The contact and place of supply come from currentSale, so that
    // field must be set first.
    LedgerAccount ledger = context.getLedgerAccountsById().get(ledgerId);

    if (ledger != null) {
      if (!TaxCalculator.getInstance().computeTaxSummary(
              ledger.getId(), false, currentSale.getContactId(),
              currentSale.getOtherDetails().getPlaceOfSupply()).isApplicable()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns TaxRate Entry by Id from Cache
   */
  private TaxRate2 getTaxRateById(long taxRateId) {
    // Cast from the shared details map. A value there that is not a TaxRate2 throws
    // ClassCastException.
    TaxRate2 entry = (TaxRate2) (context
            .getDetailsById().get(taxRateId));

    return entry;
  }

  /**
   * Returns half of the tax rate for the given id, or zero
   */
  private BigDecimal getTaxAmount(long taxRateId) {
    // Starts at zero, so an id that is not a tax-rate entry gives a zero CGST/SGST rate on the
    // line.
    BigDecimal taxAmt = BigDecimal.ZERO;

    TaxRate2 entry = getTaxRateById(taxRateId);
    if (TaxCalculator.getInstance().isTaxRateEntry(entry)) {
      // Half of the stored rate, used for CGST and again for SGST; e.g. 18 gives 9 for each.
      taxAmt = TaxCalculator.getInstance().getHalfAmount(entry.getRate());
    }

    return taxAmt;
  }

  /**
   * Returns Transporter by Id
   */
  private Form getTransporterById(String transporterId) {
    // Transporters are looked up by id in the stock-groups-by-name map. Any exception, including a
    // failed cast to Form, becomes null, so callers send empty transporter fields.
    try {
      Form transporter = (Form) context.getStockGroupsByName().get(transporterId);
      if (transporter == null) {
        return null;
      } else {
        return transporter;
      }
    } catch (Exception eek) {
      return null;
    }
  }

  /**
   * Sum Up CESS amount on Sale Bill
   */
  private BigDecimal sumCessAmount(Invoice sale) {
    BigDecimal total = BigDecimal.ZERO;

    // Every line is cast to SaleItem. With no lines the total stays zero, and lines with cess 4.50
    // and 2.25 give 6.75.
    for (int index = 0; index < sale.getItems().size(); index++) {
      SaleItem item = (SaleItem) sale.getItems().elementAt(index);
      BigDecimal value = item.getCessAmount();

      total = total.add(AdcNumberFormatter.getDefault().setAmount(value));
    }

    return total;
  }

  /**
   * Sum other charges on Sale Bill
   */
  private BigDecimal sumOtherCharges(Invoice sale) {
    BigDecimal total = BigDecimal.ZERO;

    // Less amounts lower the total and add amounts raise it, for each adjustment. E.g. less 20 and
    // add 50 give 30, and less 20 alone gives -20. Null or empty adjustments give zero.
    if (sale.getAdjustments() != null && sale.getAdjustments().size() > 0) {
      for (int index = 0; index < sale.getAdjustments().size(); index++) {
        Adjustment adjmt = (Adjustment) sale.getAdjustments().elementAt(index);

        BigDecimal value = adjmt.getLessAmount();
        total = total.subtract(AdcNumberFormatter.getDefault().setAmount(value));

        value = adjmt.getAddAmount();
        total = total.add(AdcNumberFormatter.getDefault().setAmount(value));
      }
    }

    return total;
  }

  /**
   * Eway Bill Cancellation Method, the cancelling info is sent to Server to
   * cancel the Eway Bill
   */
  public final void cancelEwayBill(String ewbNo, Long refId,
          int resonCode, String remark) {

    // Only the number, reason code and remark go into the JSON. The reference id travels on the
    // request itself.
    Map<String, Object> data1 = new HashMap<>();
    data1.put("ewbNo", ewbNo);
    data1.put("cancelRsnCode", resonCode);
    data1.put("cancelRmrk", remark);

    try {
      String jsonStr = JsonConverter.getInstance().toJson(data1);

      EInvoiceRequest message = new EInvoiceRequest();
      message.setJson(jsonStr);
      message.setRefId(refId);
      // Unlike sendEwayData, no local JSON copy is written and no wait dialog is started.
      message.setMethod("cancelewaybill");

      context.sendRequest(message);

    } catch (Exception eek) {
      eek.printStackTrace();
      MessageDialogs.showError(null, "Exception in Sending Cancellation to Server \n" + eek.getMessage());
    }
  }

  /**
   * Returns supply type code for GST Transaction Types
   */
  private static int getSubSupplyCode(String transType) {
    // Position in the dropdown's transaction-type list, counted from 1. If the list starts with
    // "Supply", that type gives 1 and the next one 2. When indexOf returns -1 for a type that is
    // not in the list, the code sent is 0.
    int combined = DropdownOptions.getInstance().getTransactionTypes().indexOf(transType);

    return combined + 1;
  }

  /**
   * Returns Document Type Code
   */
  private static String getDocTypeCode(int documentType) {
    // Maps 1 to 6 onto three-letter document codes. This class passes 1 for sale bills and 2 for
    // both slip kinds. Any other number, such as 0 or 7, falls back to "INV".
    switch (documentType) {
      case 1:
        return "INV";

      case 2:
        return "CHL";

      case 3:
        return "BIL";

      case 4:
        return "BOE";

      case 5:
        return "CNT";

      case 6:
        return "OTH";

      default:
        return "INV";
    }
  }

  /**
   * Validates the Hsn Code (must not be Blank); names of items without Hsn
   * Code are appended to renewal
   */
  private boolean checkItemHsn(long itemId, StringBuilder renewal) {

    // Returns false only when the item or its group is absent from the cache, after showing an
    // error. A missing HSN (id 0) still returns true, so validation can collect every such name
    // before reporting.
    Item item = (Item) context.getItemsById().get(itemId);
    if (item == null) {
      MessageDialogs.showError(null, "Item Not Found (Item id : " + itemId + " )");
      return false;
    }

    ItemGroup group = context.getGroupsById().get(item.getGroupId());
    if (group == null) {
      MessageDialogs.showError(null, "Item Group Not Found (Group id : " + item.getGroupId() + " )");
      return false;
    }

    if (item.getHsnId() == 0) {
      // Names are separated by commas.
      if (renewal.length() > 0) {
        // E.g. items Bolt and then Nut without HSN leave "Bolt, Nut" in the builder.
        renewal.append(", ");
      }
      renewal.append(item.getName());
    }

    return true;
  }

  /**
   * Validates Sale Bill Data and returns true if fields are valid for Eway bill
   * generation
   *
   * @param sale Sale Bill to validate data against
   * @return True if data is valid
   */
  public final boolean validateSaleBill(Invoice sale) {
    //VALIDATE TRANSPORT DETAILS
    if (!TaxCalculator.getInstance().validateTransportDetails(sale.getLedgerId(), sale.getContactId(),
            sale.getOtherDetails(), context.getMenuState().parseSignedInt(sale.getTransDistance()),
            ewayData != null ? ewayData.elementAt(0) : null,
            ewayData != null ? ewayData.elementAt(1) : null, false, true)) {

      return false;
    }

    StringBuilder renewal = new StringBuilder();

    // Stops at the first line whose item or group is missing, or whose tax rate is not a GST rate.
    // HSN gaps are only gathered, then reported together after the loop.
    for (int index = 0; index < sale.getItems().size(); index++) {
      SaleItem item = (SaleItem) sale.getItems().elementAt(index);
      if (!checkItemHsn(item.getItemId(), renewal)) {
        return false;
      }

      if (!TaxCalculator.getInstance().containsTaxRate(item.getTaxRateId())) {
        MessageDialogs.showError(null, "Sale Bill doesn't contain GST Tax");
        return false;
      }
    }

    // The message is the names followed by this sentence, e.g. "Bolt, Nut Following Items...". Any
    // such item blocks generation.
    if (renewal.length() > 0) {
      renewal.append(" Following Items Does not have Hsn Code attached.");
      MessageDialogs.showError(null, renewal.toString());
      return false;
    }

    return true;
  }

  /**
   * Eway Bill Generation Method for Sale Bill, builds JSON data and sends it
   * to Server for Eway Bill Generation
   */
  public final void generateSaleEwayBill(Invoice sale) {

    // A null sale is ignored with no message.
    if (sale != null) {

      // Loaded before validation, because validateSaleBill reads the pincodes from ewayData.
      ewayData = ReportCache.getInstance().get("GEN_EWAY_DATA");

      // On failure the cached entry stays in ReportCache and currentSale keeps its earlier value.
      if (!validateSaleBill(sale)) {
        return;
      }

      // Must be set before the tax-split checks and buildSaleItemList below, which read it.
      currentSale = sale;

      // update the net balance value when it is zero
      BigDecimal amount = currentSale.getNetBalance();
      // A zero net balance is replaced on the bill itself with the gross amount, since the extra
      // amount is added to it below. For example, gross 1000 gives 1000. The caller's Invoice is
      // changed.
      if (AdcNumberFormatter.getDefault().setAmount(amount).doubleValue() == 0) {
        currentSale.setNetBalance(AdcNumberFormatter.getDefault().setAmount(currentSale.getGrossAmount()));
      }

      Map<String, Object> data = new HashMap<>();
      try {
        data.put("supplyType", "O");
        data.put("subSupplyType", String.valueOf(EwayBillService.getSubSupplyCode("Supply")));
        data.put("subSupplyDesc", "");
        data.put("docType", EwayBillService.getDocTypeCode(1));
        // Document number: series and sub-series with all spaces removed, joined with the bill
        // number by the formatter.
        data.put("docNo", gstHelper.formatTwoPartLabel(
                ValueFormatter.formatBracketed(sale.getSeries(), sale.getSubSeries()).replace(" ", ""),
                sale.getBillNo(), false));

        data.put("docDate", JsonConverter.getInstance().formatDate(sale.getBillDate()));

        // Invoice value is the net balance plus the extra amount, the IGST, CGST and SGST parts
        // TaxCalculator returns from the bill's tax, cess, other charges and round off. E.g. 1000
        // + 0 + 0 + 90 + 90 + cess 10 + charges 5 - 0.40 gives 1194.60.
        BigDecimal balance = sale.getNetBalance();
        BigDecimal netAmount = AdcNumberFormatter.getDefault().setAmount(balance)
                .add(AdcNumberFormatter.getDefault().setAmount(sale.getExtraAmount()));

        boolean forwardTaxApplicable = TaxCalculator.getInstance().computeTaxSummary(sale.getLedgerId(), false,
                sale.getContactId(), sale.getOtherDetails().getPlaceOfSupply()).isApplicable();

        BigDecimal igstAmt = TaxCalculator.getInstance().getTaxAmountByType(sale.getTaxAmount(), TaxType.IGST, forwardTaxApplicable);
        netAmount = netAmount.add(igstAmt);

        BigDecimal cgstAmt = TaxCalculator.getInstance().getTaxAmountByType(sale.getTaxAmount(), TaxType.CGST, forwardTaxApplicable);
        netAmount = netAmount.add(cgstAmt);

        BigDecimal sgstAmt = TaxCalculator.getInstance().getTaxAmountByType(sale.getTaxAmount(), TaxType.SGST, forwardTaxApplicable);
        netAmount = netAmount.add(sgstAmt);

        BigDecimal cessAmt = sumCessAmount(sale);
        netAmount = netAmount.add(cessAmt);

        BigDecimal others = sumOtherCharges(sale);
        netAmount = netAmount.add(others);

        //Round Off
        BigDecimal roundAmount = sale.getRoundOff();
        netAmount = netAmount.add(AdcNumberFormatter.getDefault().setAmount(roundAmount));

        // Rounded to 2 places, half up; e.g. 1194.605 becomes 1194.61.
        data.put("totInvValue", netAmount.setScale(2, BigDecimal.ROUND_HALF_UP));

        // currentSale is the same object as sale at this point.
        data.put("itemList", buildSaleItemList(currentSale));

        data.put("fromGstin", context.getCompanyInfo().getGstRegistration().getGstin());
        data.put("fromTrdName", context.getCompanyInfo().getCompanyName());
        // Source pincode and state come from ewayData unless transaction type 3 replaces them
        // below. Long.valueOf throws on a blank or non-numeric entry, and the catch reports it.
        data.put("fromPincode", Long.valueOf(ewayData.elementAt(0)));
        data.put("fromPlace", context.getCompanyInfo().getCity());
        data.put("fromStateCode", Long.valueOf(ewayData.elementAt(2)));
        data.put("transDistance", sale.getTransDistance());
        data.put("transactionType", Integer.valueOf(ewayData.elementAt(5)));

        String toStateCode;

        // A special-bill ledger with a contact takes the buyer's GSTIN, name and state from the
        // contact. Otherwise they come from the ledger, and a ledger missing from the cache throws
        // on getName, ending in the catch.
        if (BillCalculator.getInstance().isSpecialBill(sale.getLedgerId()) && sale.getContactId() > 0) {
          ContactPerson contact = AppCache2.getInstance().getContact(sale.getContactId());
          data.put("toGstin", TaxCalculator.getInstance().getPartyGstin(contact));
          data.put("toTrdName", contact.getName());
          toStateCode = TaxCalculator.getInstance().getStateCode(contact.getGstDetails().getStateName());
        } else {
          LedgerAccount account = context.getLedgerAccountsById().get(sale.getLedgerId());
          data.put("toGstin", TaxCalculator.getInstance().getGstinOrUrp(account));
          data.put("toTrdName", account.getName());
          toStateCode = TaxCalculator.getInstance().getStateCode(account.getGstDetails().getStateName());
        }

        // The state code string from TaxCalculator is parsed to an integer here.
        data.put("toStateCode", gstHelper.parseSignedInt(toStateCode));

        // Default destination values. Transaction type 2 below can overwrite them.
        data.put("toPincode", Long.valueOf(ewayData.elementAt(1)));
        data.put("toPlace", String.valueOf(ewayData.elementAt(4)));

        data.put("actToStateCode", Long.valueOf(ewayData.elementAt(3)));

        data.put("actFromStateCode", Long.valueOf(ewayData.elementAt(2)));

        // Transaction type 2: if ewayData[9] names a ledger, the ship-to address, place, pincode,
        // state and GSTIN come from that ledger. Otherwise the raw ewayData strings are used.
        if (gstHelper.parseSignedInt(ewayData.elementAt(5)) == 2) {
          LedgerAccount section_supply = context.getLedgerAccountsByName().get(ewayData.elementAt(9));
          if (section_supply != null) {
            data.put("toAddr1", section_supply.getName());
            data.put("toAddr2", section_supply.getAddressLine2());
            data.put("toPlace", AddressFormatter.getInstance().formatPlace(section_supply.getCity(),
                    section_supply.getDistrict()));
            data.put("toPincode", section_supply.getPincode());
            data.put("actToStateCode", TaxCalculator.getInstance().getStateCode(section_supply.getGstDetails().getStateName()));
            data.put("shipToGSTIN", TaxCalculator.getInstance().getGstinOrUrp(section_supply));
            data.put("shipToTradeName", section_supply.getName());
          } else {
            data.put("toAddr1", String.valueOf(ewayData.elementAt(9)));
            data.put("toAddr2", String.valueOf(ewayData.elementAt(10)));
            data.put("toPlace", String.valueOf(ewayData.elementAt(4)));
            data.put("toPincode", Long.valueOf(ewayData.elementAt(1)));
            data.put("actToStateCode", Long.valueOf(ewayData.elementAt(3)));
          }
        } else if (gstHelper.parseSignedInt(ewayData.elementAt(5)) == 3) {
          LedgerAccount dispatchFromAcc = context.getLedgerAccountsByName().get(ewayData.elementAt(7));
          if (dispatchFromAcc != null) {
            data.put("dispatchFromGSTIN", String.valueOf(ewayData.elementAt(6)));
            data.put("dispatchFromTradeName", String.valueOf(ewayData.elementAt(7)));
            data.put("fromAddr1", dispatchFromAcc.getName() + " GST: " + TaxCalculator.getInstance().getGstinOrUrp(dispatchFromAcc));
            data.put("fromAddr2", dispatchFromAcc.getAddressLine2());
            if (dispatchFromAcc.getPincode() == null) {
              MessageDialogs.showError(null, "Pincode for Dispatch From not defined.");
              // Returns with the cached details still in ReportCache.
              return;
            }
            data.put("fromPincode", dispatchFromAcc.getPincode());
            data.put("fromPlace", AddressFormatter.getInstance().formatPlace(dispatchFromAcc.getCity(), dispatchFromAcc.getDistrict()));
            data.put("actFromStateCode", TaxCalculator.getInstance().getStateCode(dispatchFromAcc.getGstDetails().getStateName()));
          } else {
            data.put("dispatchFromGSTIN", String.valueOf(ewayData.elementAt(6)));
            data.put("dispatchFromTradeName", String.valueOf(ewayData.elementAt(7)));
            data.put("fromAddr1", String.valueOf(ewayData.elementAt(7)) + " GST: " + String.valueOf(ewayData.elementAt(6)));
            data.put("fromAddr2", String.valueOf(ewayData.elementAt(10)));
            // Without a ledger, the source pincode set earlier from ewayData[0] stays.
            data.put("fromPlace", context.getCompanyInfo().getCity());
            data.put("actFromStateCode", Long.valueOf(ewayData.elementAt(2)));
          }

        }

        // Assessable value is the net balance plus the extra amount, without taxes; e.g. 1000 + 50
        // gives 1050.00.
        data.put("totalValue", TaxCalculator.roundToTwoDecimals(
                AdcNumberFormatter.getDefault().setAmount(sale.getNetBalance()).add(AdcNumberFormatter.getDefault().setAmount(sale.getExtraAmount()))));

        // When isNotTaxable is true the bill's tax is halved into CGST and SGST at 2 places, half
        // up; e.g. 180 gives 90.00 each and IGST 0. Otherwise all of the tax is IGST and these two
        // are 0.
        data.put("cgstValue", TaxCalculator.roundToTwoDecimals(
                isNotTaxable(sale.getLedgerId()) ? AdcNumberFormatter.getDefault().setAmount(sale.getTaxAmount())
                        .divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : BigDecimal.ZERO));

        data.put("sgstValue", TaxCalculator.roundToTwoDecimals(
                isNotTaxable(sale.getLedgerId()) ? AdcNumberFormatter.getDefault().setAmount(sale.getTaxAmount())
                        .divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : BigDecimal.ZERO));

        data.put("igstValue", TaxCalculator.roundToTwoDecimals(
                isNotTaxable(sale.getLedgerId()) ? BigDecimal.ZERO
                        : AdcNumberFormatter.getDefault().setAmount(sale.getTaxAmount())));

        data.put("cessValue", TaxCalculator.roundToTwoDecimals(sumCessAmount(sale)));

        // Transporter GSTIN and name, each empty when the id is not found. The switch below may
        // overwrite both.
        data.put("transporterId", (getTransporterById(sale.getOtherDetails().getTransporterId())
                != null) ? getTransporterById(sale.getOtherDetails().getTransporterId()).getGstin() : "");
        data.put("transporterName", (getTransporterById(sale.getOtherDetails().getTransporterId()) != null)
                ? getTransporterById(sale.getOtherDetails().getTransporterId()).getName() : "");
        data.put("transMode", String.valueOf(sale.getTransMode()));
        // Fields by transport mode. Modes 2 and 3 send the vehicle-number field as the document
        // number, with the document date and blank vehicle fields. Mode 4 sends vehicle type O
        // with document number, date and vehicle number. Any other mode is road type R.
        switch (sale.getTransMode()) {
          default:
            data.put("vehicleType", "R");
            data.put("transDocNo", "");
            data.put("transDocDate", "");

            // Default mode with no transporter: transporter fields are blank and the vehicle
            // number is sent. With a transporter: its GSTIN and name are sent, and vehicle number
            // and transport mode are blanked.
            if (sale.getOtherDetails().getTransporterId() == null || sale.getOtherDetails().getTransporterId().isEmpty()) {
              data.put("transporterId", "");
              data.put("transporterName", "");
              data.put("vehicleNo", StringUtils.toText(sale.getOtherDetails().getVehicleNo()));
            } else {
              data.put("transporterId", (getTransporterById(sale.getOtherDetails().getTransporterId())
                      != null) ? getTransporterById(sale.getOtherDetails().getTransporterId()).getGstin() : "");
              data.put("transporterName", (getTransporterById(sale.getOtherDetails().getTransporterId())
                      != null) ? getTransporterById(sale.getOtherDetails().getTransporterId()).getName() : "");
              data.put("vehicleNo", "");
              data.put("transMode", "");
            }
            break;
          case 2:
            data.put("transDocNo", sale.getOtherDetails().getVehicleNo());
            data.put("transDocDate", JsonConverter.getInstance().formatDate(sale.getOtherDetails().getTransDocDate()));
            data.put("vehicleNo", "");
            data.put("vehicleType", "");
            break;

          case 3:
            data.put("transDocNo", sale.getOtherDetails().getVehicleNo());
            data.put("transDocDate", JsonConverter.getInstance().formatDate(sale.getOtherDetails().getTransDocDate()));
            data.put("vehicleNo", "");
            data.put("vehicleType", "");
            break;
          case 4:
            data.put("vehicleType", "O");
            data.put("transDocNo", sale.getOtherDetails().getTransDocNo());
            data.put("transDocDate", JsonConverter.getInstance().formatDate(sale.getOtherDetails().getTransDocDate()));
            data.put("vehicleNo", sale.getOtherDetails().getVehicleNo());
            break;
        }
        // Same net adjustment total that went into the invoice value.
        data.put("otherValue", TaxCalculator.roundToTwoDecimals(sumOtherCharges(sale)));
        data.put("cessNonAdvolValue", 0);

        // The sale id is the reference id on the request.
        sendEwayData(data, sale.getId(), "genewaybill");

        // Runs after sendEwayData returns, which happens even when sending failed, because that
        // method catches its own exceptions. An exception earlier in this block skips the removal.
        ReportCache.getInstance().remove("GEN_EWAY_DATA");

      } catch (Exception eek) {
        eek.printStackTrace();
        MessageDialogs.showError(null, "Exception in Putting Sale Data \n" + eek.getMessage());
      }
    }
  }

  /**
   * Builds Sale Items List, grouping items by Hsn Code, item group and tax
   * rate
   */
  private ArrayList buildSaleItemList(Invoice sale) {
    ArrayList sales = new ArrayList();
    Hashtable hTable = new Hashtable();
    Map<String, BigDecimal> amounts = new HashMap<>();
    Map<String, BigDecimal> quantities = new HashMap<>();

    if (sale != null) {
      for (int index = 0; index < sale.getItems().size(); index++) {
        SaleItem deal = (SaleItem) sale.getItems().elementAt(index);

        Item item = (Item) context.getItemsById().get(deal.getItemId());
        Currency curr = (Currency) context.entriesById().get(deal.getCurrencyId());
        // A missing item or group throws NullPointerException, which ends generation in the
        // caller's catch.
        ItemGroup prsStr = context.getGroupsById().get(item.getGroupId());

        // Grouping key is the HSN code, item-group code and tax-rate id, each followed by ';',
        // e.g. "8471;G1;12;". Items without HSN start with an empty code, as in ";G1;12;".
        String hkey = (item.getHsnId() > 0
                ? AppCache2.getInstance().findHsnCodeById(item.getHsnId()).getCode() : "")
                + ";" + prsStr.getCode() + ";" + deal.getTaxRateId() + ";"
                ;

        // The first SaleItem seen for a key stands for the group. Amounts and quantities are summed
        // in separate maps, so the bill's own line objects are not changed. Quantity is added
        // after rounding to 0 decimals.
        SaleItem existingSale = (SaleItem) hTable.get(hkey);
        if (existingSale != null) {
          BigDecimal l = amounts.get(hkey);
          amounts.put(hkey, l.add(AdcNumberFormatter.getDefault().setAmount(deal.getAmount())));
          quantities.put(hkey, quantities.get(hkey).add(gstHelper.roundTo(0,
                  deal.getQuantity())));
        } else {
          hTable.put(hkey, deal);
          // The first line's amount and quantity seed the sums as they are, unrounded. E.g.
          // quantities 2.4 and then 3.6 sum to 2.4 plus 3.6 rounded to 0 places.
          amounts.put(hkey, deal.getAmount());
          quantities.put(hkey, deal.getQuantity());
        }
      }

      Map.Entry element = null;
      // Hashtable iteration has no fixed order, so grouped lines need not follow the bill's line
      // order.
      for (Iterator itr = hTable.entrySet().iterator(); itr.hasNext();) {
        element = (Map.Entry) itr.next();

        SaleItem deal = (SaleItem) element.getValue();
        Map<String, Object> data = new HashMap<>();

        Item item = (Item) context.getItemsById().get(deal.getItemId());
        ItemGroup prsStr = context.getGroupsById().get(item.getGroupId());
        HsnCode trdName = AppCache2.getInstance().findHsnCodeById(item.getHsnId());

        // Product name and description are the item group's name, not the item's. The description
        // becomes "..." when the name is null.
        data.put("productName", prsStr.getName());
        data.put("productDesc", prsStr.getName() != null ? prsStr.getName()
                : "...");
        data.put("hsnCode", trdName == null ? "" : trdName.getCode());
        // The summed quantity is rounded to 2 places for the JSON.
        data.put("quantity", gstHelper.roundTo(2, quantities.get(element.getKey())));
        data.put("qtyUnit", TaxCalculator.getInstance().getUnitCode(item.getUnitId(),
                false));
        // Rates follow the same split as the bill totals: half the rate to each of CGST and SGST
        // when isNotTaxable is true, otherwise the full rate as IGST. The result is the same for
        // every line, since it depends only on the bill's ledger.
        data.put("cgstRate", isNotTaxable(currentSale.getLedgerId()) ? EwayBillService.this.getTaxAmount(deal.getTaxRateId()) : 0);
        data.put("sgstRate", isNotTaxable(currentSale.getLedgerId()) ? EwayBillService.this.getTaxAmount(deal.getTaxRateId()) : 0);
        data.put("igstRate", isNotTaxable(currentSale.getLedgerId()) ? 0 : EwayBillService.this.getTaxRateById(deal.getTaxRateId()).getRate());
        data.put("cessRate", 0);

        data.put("cessNonAdvol", 0);
        // The grouped line amount is used as the taxable amount.
        data.put("taxableAmount", TaxCalculator.roundToTwoDecimals(
                AdcNumberFormatter.getDefault().setAmount(amounts.get(element.getKey()))));
        sales.add(data);
      }
    }

    return sales;
  }

  /**
   * Validates the warehouse slip data for Eway Bill generation
   */
  public final boolean validateTransferSlip(TransferSlip slip, int distance) {
    // A fresh OtherDetails carries only the slip's transport info. The check sees nothing else,
    // and the ledger and contact ids are passed as 0.
    OtherDetails transport = new OtherDetails();
    transport.setTransportInfo(slip.getTransportInfo());

    //VALIDATE TRANSPORT DETAILS
    if (!TaxCalculator.getInstance().validateTransportDetails(0, 0, transport, distance,
            ewayData != null ? ewayData.elementAt(0) : null,
            ewayData != null ? ewayData.elementAt(1) : null, true, true)) {

      return false;
    }

    StringBuilder renewal = new StringBuilder();

    // Only item and group presence and HSN are checked. Slips have no tax-rate check.
    for (int index = 0; index < slip.getRows().size(); index++) {
      BatchDetailRow deal = (BatchDetailRow) slip.getRows().elementAt(index);
      if (!checkItemHsn(deal.getItemId(), renewal)) {
        return false;
      }
    }

    if (renewal.length() > 0) {
      renewal.append(" Following Items Does not have Hsn Code attached.");
      MessageDialogs.showError(null, renewal.toString());
      return false;
    }

    return true;
  }

  /**
   * Generates Eway Bill for WareHouse Slip
   */
  public final void generateTransferSlip(TransferSlip slp) {
    // A null slip is ignored with no message.
    if (slp != null) {

      ewayData = ReportCache.getInstance().get("GEN_WH_EWAY_DATA");

      // The distance parsed from ewayData[13] is passed in. This runs outside the try, so a
      // missing cache entry throws here to the caller.
      if (!validateTransferSlip(slp, gstHelper.parseSignedInt(ewayData.elementAt(13)))) {
        return;
      }

      Map<String, Object> data = new HashMap<>();
      try {
        data.put("supplyType", "O");
        // Sub-supply type comes from the dropdown position of "For Own Use", described as "Stock
        // Transfer". The document type is 2, i.e. CHL.
        data.put("subSupplyType", String.valueOf(EwayBillService.getSubSupplyCode("For Own Use")));
        data.put("subSupplyDesc", "Stock Transfer");
        data.put("transactionType",
                gstHelper.parseSignedInt(ewayData.elementAt(5)));

        data.put("docType", EwayBillService.getDocTypeCode(2));
        // Document number is built from the source shelf id and the slip number.
        data.put("docNo", ValueFormatter.formatDocumentNo(slp.getFromShelfId(), slp.getSlipNo()));

        data.put("docDate", JsonConverter.getInstance().formatDate(slp.getSlipDate()));

        data.put("fromGstin", context.getCompanyInfo().getGstRegistration().getGstin());
        data.put("fromPincode", Long.valueOf(ewayData.elementAt(0)));

        data.put("fromStateCode", Long.valueOf(ewayData.elementAt(2)));

        // Both GSTINs are the company's own registration.
        data.put("toGstin", context.getCompanyInfo().getGstRegistration().getGstin());

        data.put("toPincode", Long.valueOf(ewayData.elementAt(1)));
        data.put("toStateCode", Long.valueOf(ewayData.elementAt(11)));

        data.put("transDistance", ewayData.elementAt(13));

        data.put("itemList", buildTransferItemList(slp));

        data.put("actToStateCode", Long.valueOf(ewayData.elementAt(3)));
        data.put("actFromStateCode", Long.valueOf(ewayData.elementAt(2)));

        // transactionType is put twice. This Integer replaces the int put earlier, and both hold
        // ewayData[5].
        data.put("transactionType",
                Integer.valueOf(ewayData.elementAt(5)));

        // Slip totals and taxes are all sent as zero; only the item list carries values.
        data.put("totInvValue",
                TaxCalculator.roundToTwoDecimals(BigDecimal.ZERO));

        Shelf toStorage = null;

        // Shelf ids of 0 or less skip the lookup. The shelf stays null and the company name
        // becomes the trade name.
        if (slp.getToShelfId() > 0) {
          toStorage = (Shelf) context.getShelvesById().get(slp.getToShelfId());
        }

        PartyMaster toCompany = null;
        if (toStorage != null) {
          // The owning party of each shelf is fetched through context.getWindow(5003).invokeById.
          // Its name becomes the trade name, and the company name is used when it is null.
          toCompany = (PartyMaster) context.getWindow(5003).invokeById(Long.valueOf(toStorage.getOwnerId()), 1);
        }

        Shelf fromStorage = null;

        if (slp.getFromShelfId() > 0) {
          fromStorage = (Shelf) context.getShelvesById().get(slp.getFromShelfId());
        }

        PartyMaster fromCompany = null;
        if (fromStorage != null) {
          fromCompany = (PartyMaster) context.getWindow(5003).invokeById(Long.valueOf(fromStorage.getOwnerId()), 1);
        }

        data.put("fromTrdName",
                fromCompany == null ? context.getCompanyInfo().getCompanyName() : fromCompany.getName());
        data.put("toTrdName",
                toCompany == null ? context.getCompanyInfo().getCompanyName() : toCompany.getName());
        data.put("fromPlace", context.getCompanyInfo().getCity());
        data.put("toPlace", String.valueOf(ewayData.elementAt(4)));

        data.put("totalValue",
                TaxCalculator.roundToTwoDecimals(BigDecimal.ZERO));
        data.put("cgstValue",
                TaxCalculator.roundToTwoDecimals(BigDecimal.ZERO));

        data.put("sgstValue", TaxCalculator.roundToTwoDecimals(
                BigDecimal.ZERO));

        data.put("igstValue", TaxCalculator.roundToTwoDecimals(
                BigDecimal.ZERO));

        data.put("cessValue", TaxCalculator.roundToTwoDecimals(
                BigDecimal.ZERO));

        // Transport mode comes from ewayData[12] only when the slip has a vehicle number, and is
        // blank otherwise. The vehicle number is sent as stored.
        data.put("transMode", (slp.getVehicleNo() == null || slp.getVehicleNo().isEmpty()) ? "" : String.valueOf(ewayData.elementAt(12)));
        data.put("transDocDate", "");
        data.put("vehicleNo", slp.getVehicleNo());
        data.put("shipToTradeName", String.valueOf(ewayData.elementAt(9)));

        // The slip's user id is the reference id on the request.
        sendEwayData(data, slp.getUserId(), "genewaybill_slip");

        ReportCache.getInstance().remove("GEN_WH_EWAY_DATA");

      } catch (Exception eek) {
        eek.printStackTrace();
        MessageDialogs.showError(null,
                "Exception in Putting Transfer Slip Data \n" + eek.getMessage());

      }
    }
  }

  /**
   * Builds Warehouse Slip Items List, grouping items by Hsn Code and item
   * group
   */
  private ArrayList buildTransferItemList(TransferSlip slip) {
    ArrayList receipts = new ArrayList();
    Hashtable hTable = new Hashtable();
    if (slip != null) {
      for (int index = 0; index < slip.getRows().size(); index++) {
        BatchDetailRow deal = (BatchDetailRow) slip.getRows().elementAt(index);

        // A zero taxable amount is replaced on the slip row itself with quantity times rate, e.g.
        // 2 × 50 = 100. So the caller's rows are changed.
        BigDecimal taxableAmt = deal.getTaxableAmount();

        if (AdcNumberFormatter.getDefault().setAmount(taxableAmt).doubleValue() == 0) {
          BigDecimal product = (ValueFormatter.nonNullAmount(deal.getQuantity())
                  .multiply(ValueFormatter.nonNullAmount(deal.getRate())));
          deal.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(product));
        }

        Item item = (Item) context.getItemsById().get(deal.getItemId());
        ItemGroup prsStr = context.getGroupsById().get(item.getGroupId());
        String trdName = item.getHsnId() > 0
                ? AppCache2.getInstance().findHsnCodeById(item.getHsnId()).getCode() : "";

        // Key is the HSN code and group code only, e.g. "8471;G1;". Tax rate plays no part for
        // slips.
        String hkey = trdName + ";" + prsStr.getCode() + ";"
                ;

        // The first row of a key collects the group totals in place. Its taxable amount and
        // quantity grow with each later row, so taxable 100 and 100 make 200 on that first row.
        BatchDetailRow existingReceipt = (BatchDetailRow) hTable.get(hkey);
        if (existingReceipt != null) {
          BigDecimal taxable = existingReceipt.getTaxableAmount();
          taxable = AdcNumberFormatter.getDefault().setAmount(taxable);
          existingReceipt.setTaxableAmount(taxable.add(AdcNumberFormatter.getDefault().setAmount(deal.getTaxableAmount())));

          existingReceipt.setQuantity(ValueFormatter.nonNullAmount(existingReceipt.getQuantity())
                  .add(gstHelper.roundTo(0, deal.getQuantity())));
        } else {
          hTable.put(hkey, deal);
        }
      }

      Map.Entry element = null;
      for (Iterator itr = hTable.entrySet().iterator(); itr.hasNext();) {
        element = (Map.Entry) itr.next();

        BatchDetailRow deal = (BatchDetailRow) element.getValue();
        Map<String, Object> data = new HashMap<>();

        Item item = (Item) context.getItemsById().get(deal.getItemId());
        ItemGroup prsStr = context.getGroupsById().get(item.getGroupId());
        HsnCode trdName = AppCache2.getInstance().findHsnCodeById(item.getHsnId());

        data.put("productName", prsStr.getName());
        data.put("productDesc", prsStr.getName() != null ? prsStr.getName()
                : "...");
        // HSN is sent as an integer parsed from the code, while the sale list sends the code
        // string.
        data.put("hsnCode", gstHelper.parseSignedInt(trdName != null ? trdName.getCode() : ""));
        data.put("quantity", gstHelper.roundTo(2, deal.getQuantity()));
        data.put("qtyUnit", TaxCalculator.getInstance().getUnitCode(item.getUnitId(),
                false));
        // Slip lines carry no tax, so every rate is zero.
        data.put("cgstRate", 0);
        data.put("sgstRate", 0);
        data.put("igstRate", 0);
        data.put("cessRate", 0);
        data.put("cessNonAdvol", 0);
        BigDecimal taxableAmount = deal.getTaxableAmount();
        // A positive grouped taxable amount is sent, rounded to 2 places.
        if (AdcNumberFormatter.getDefault().setAmount(taxableAmount).doubleValue() > 0) {
          data.put("taxableAmount", TaxCalculator.roundToTwoDecimals(
                  AdcNumberFormatter.getDefault().setAmount(deal.getTaxableAmount())));
        } else {
          data.put("taxableAmount", TaxCalculator.roundToTwoDecimals(
                  AdcNumberFormatter.getDefault().setAmount(deal.getQuantity())));
        }
        receipts.add(data);
      }
    }

    return receipts;
  }

  /**
   * Validates the product issue slip data for Eway Bill generation
   */
  public final boolean validateIssueSlip(IssueSlip slip, int distance) {
    // The supplier ledger comes from the slip's order: order id above 0, order found in the rates
    // cache, then its ledger. Any gap leaves ledger id 0 for the transport check.
    ItemRate order = null;
    if (slip.getOrderId() > 0) {
      order = context.getRatesById().get(slip.getOrderId());
    }

    LedgerAccount supply = null;
    if (order != null) {
      supply = context.getLedgerAccountsById().get(order.getLedgerId());
    }

    //VALIDATE TRANSPORT DETAILS
    if (!TaxCalculator.getInstance().validateTransportDetails(supply != null ? supply.getId() : 0, 0, slip.getOtherDetails(),
            distance, ewayData != null ? ewayData.elementAt(0) : null,
            ewayData != null ? ewayData.elementAt(1) : null, false, true)) {

      return false;
    }

    StringBuilder renewal = new StringBuilder();

    for (int index = 0; index < slip.getItems().size(); index++) {
      IssueItem deal = (IssueItem) slip.getItems().elementAt(index);

      // Same per-item check as the other documents. A missing item or group stops at once, while
      // HSN gaps are gathered.
      if (!checkItemHsn(deal.getItemId(), renewal)) {
        return false;
      }
    }

    if (renewal.length() > 0) {
      renewal.append(" Following Items Does not have Hsn Code attached.");
      MessageDialogs.showError(null, renewal.toString());
      return false;
    }

    return true;
  }

  /**
   * Generates Eway Bill for ProductIssue Slip
   */
  public final void generateIssueSlip(IssueSlip slp) {
    if (slp != null) {

      // Loaded before validation for the pincodes and distance. As with the transfer slip, parsing
      // element 13 runs outside the try.
      ewayData = ReportCache.getInstance().get("GEN_PRD_EWAY_DATA");

      if (!validateIssueSlip(slp, gstHelper.parseSignedInt(ewayData.elementAt(13)))) {
        return;
      }

      Map<String, Object> data = new HashMap<>();
      try {
        data.put("supplyType", "O");
        // Sub-supply type comes from the dropdown position of "Job Work". The document type is 2,
        // i.e. CHL.
        data.put("subSupplyType", String.valueOf(EwayBillService.getSubSupplyCode("Job Work")));
        data.put("subSupplyDesc", "");
        data.put("transactionType",
                gstHelper.parseSignedInt(ewayData.elementAt(5)));
        data.put("docType", EwayBillService.getDocTypeCode(2));
        // Document number is built by the formatter from series, branch id, issue number and
        // suffix.
        data.put("docNo", gstHelper.formatIssueNo(slp.getSeries(), Long.valueOf(slp.getBranchId()),
                Long.valueOf(slp.getIssueNo()), slp.getSuffix()));

        data.put("docDate", JsonConverter.getInstance().formatDate(slp.getIssueDate()));

        data.put("fromPincode", Long.valueOf(ewayData.elementAt(0)));

        data.put("fromStateCode", Long.valueOf(ewayData.elementAt(2)));

        data.put("toPincode", Long.valueOf(ewayData.elementAt(1)));
        data.put("toStateCode", Long.valueOf(ewayData.elementAt(11)));

        data.put("transDistance", ewayData.elementAt(13));

        data.put("itemList", buildIssueItemList(slp));

        data.put("actToStateCode", Long.valueOf(ewayData.elementAt(3)));
        data.put("actFromStateCode", Long.valueOf(ewayData.elementAt(2)));

        data.put("transactionType",
                Integer.valueOf(ewayData.elementAt(5)));

        data.put("totInvValue",
                TaxCalculator.roundToTwoDecimals(BigDecimal.ZERO));
        data.put("fromTrdName", context.getCompanyInfo().getCompanyName());
        data.put("fromGstin", context.getCompanyInfo().getGstRegistration().getGstin());
        // Same order-to-ledger lookup as validateIssueSlip. With no ledger the buyer name is
        // blank.
        ItemRate order = null;
        if (slp.getOrderId() > 0) {
          order = context.getRatesById().get(slp.getOrderId());
        }

        LedgerAccount supply = null;
        if (order != null) {
          supply = context.getLedgerAccountsById().get(order.getLedgerId());
        }
        data.put("toTrdName",
                supply != null ? supply.getName() : "");

        data.put("toGstin", TaxCalculator.getInstance().getGstinOrUrp(supply));
        data.put("fromPlace", context.getCompanyInfo().getCity());
        data.put("toPlace", String.valueOf(ewayData.elementAt(4)));

        data.put("totalValue",
                TaxCalculator.roundToTwoDecimals(BigDecimal.ZERO));
        data.put("cgstValue",
                TaxCalculator.roundToTwoDecimals(BigDecimal.ZERO));

        data.put("sgstValue", TaxCalculator.roundToTwoDecimals(BigDecimal.ZERO));

        data.put("igstValue", TaxCalculator.roundToTwoDecimals(BigDecimal.ZERO));

        data.put("cessValue", TaxCalculator.roundToTwoDecimals(
                BigDecimal.ZERO));

        // Transporter GSTIN and name, each blank when the id is not found.
        data.put("transporterId", (getTransporterById(slp.getOtherDetails().getTransporterId()) != null) ? getTransporterById(slp.getOtherDetails().getTransporterId()).getGstin() : "");
        data.put("transporterName", (getTransporterById(slp.getOtherDetails().getTransporterId()) != null) ? getTransporterById(slp.getOtherDetails().getTransporterId()).getName() : "");
        data.put("transDocNo", (slp.getOtherDetails().getTransDocNo() == null || slp.getOtherDetails().getTransDocNo().isEmpty()) ? "" : slp.getOtherDetails().getTransDocNo());

        // Transport mode always comes from ewayData[12], whether or not a vehicle number is
        // present.
        data.put("transMode", String.valueOf(ewayData.elementAt(12)));

        data.put("vehicleNo", slp.getOtherDetails().getVehicleNo());
        // The document date is formatted whenever a document number is non-null, and is blank
        // otherwise.
        data.put("transDocDate", (slp.getOtherDetails().getTransDocNo() != null) ? JsonConverter.getInstance().formatDate(slp.getOtherDetails().getTransDocDate()) : "");

        data.put("shipToTradeName", String.valueOf(ewayData.elementAt(9)));

        // The issue slip's id is the reference id on the request.
        sendEwayData(data, slp.getId(), "genewaybill_issue");

        ReportCache.getInstance().remove("GEN_PRD_EWAY_DATA");

      } catch (Exception eek) {
        eek.printStackTrace();
        MessageDialogs.showError(null,
                "Exception in Putting Issue Slip Data \n" + eek.getMessage());
      }
    }
  }

  /**
   * Builds and return issue item list for EWAY JSON Data, grouping items by
   * Hsn Code and item group
   */
  private ArrayList buildIssueItemList(IssueSlip slip) {
    ArrayList requests = new ArrayList();
    Hashtable hTable = new Hashtable();
    if (slip != null) {
      for (int index = 0; index < slip.getItems().size(); index++) {
        IssueItem deal = (IssueItem) slip.getItems().elementAt(index);

        // Quantity times rate, e.g. 3 × 10 = 30. It is computed for every line and used both as
        // the fallback amount and as the summed value.
        BigDecimal product = (ValueFormatter.nonNullAmount(deal.getQuantity())
                .multiply(ValueFormatter.nonNullAmount(deal.getRate())));
        // Only a zero amount is replaced with the product. Non-zero amounts keep their own
        // value.
        if (AdcNumberFormatter.getDefault().setAmount(deal.getAmount()).doubleValue() == 0) {
          // This changes the caller's IssueItem.
          deal.setAmount(AdcNumberFormatter.getDefault().setAmount(product));
        }

        Item item = (Item) context.getItemsById().get(deal.getItemId());
        ItemGroup prsStr = context.getGroupsById().get(item.getGroupId());
        String trdName = item.getHsnId() > 0
                ? AppCache2.getInstance().findHsnCodeById(item.getHsnId()).getCode() : "";

        String hkey = trdName + ";" + prsStr.getCode() + ";";

        // Key is the HSN code and group code, as for transfer slips.
        IssueItem existingIssue = (IssueItem) hTable.get(hkey);
        if (existingIssue != null) {
          BigDecimal value = existingIssue.getValue();
          value = AdcNumberFormatter.getDefault().setAmount(value);
          existingIssue.setValue(value.add(product));

          BigDecimal value2 = existingIssue.getAmount();
          value2 = AdcNumberFormatter.getDefault().setAmount(value2);
          existingIssue.setAmount(value2.add(AdcNumberFormatter.getDefault().setAmount(deal.getAmount())));

          existingIssue.setQuantity(ValueFormatter.nonNullAmount(existingIssue.getQuantity())
                  .add(gstHelper.roundTo(0, deal.getQuantity())));
        } else {
          // The first line of a key holds the group. Its value is set to its own product, and
          // later lines add their product, amount and rounded quantity to it; e.g. products 30 and
          // 20 give a value of 50.
          deal.setValue(product);
          hTable.put(hkey, deal);
        }
      }

      Map.Entry element = null;
      for (Iterator itr = hTable.entrySet().iterator(); itr.hasNext();) {
        element = (Map.Entry) itr.next();

        IssueItem deal = (IssueItem) element.getValue();
        Map<String, Object> data = new HashMap<>();

        Item item = (Item) context.getItemsById().get(deal.getItemId());
        ItemGroup prsStr = context.getGroupsById().get(item.getGroupId());
        HsnCode trdName = AppCache2.getInstance().findHsnCodeById(item.getHsnId());

        data.put("productName", prsStr.getName());
        data.put("productDesc", prsStr.getName() != null ? prsStr.getName()
                : "...");
        data.put("hsnCode", gstHelper.parseSignedInt(trdName != null ? trdName.getCode() : ""));
        data.put("quantity", gstHelper.roundTo(2, deal.getQuantity()));
        data.put("qtyUnit", TaxCalculator.getInstance().getUnitCode(item.getUnitId(),
                false));
        data.put("cgstRate", 0);
        data.put("sgstRate", 0);
        data.put("igstRate", 0);
        data.put("cessRate", 0);
        data.put("cessNonAdvol", 0);
        // A positive summed amount is sent. Otherwise the summed quantity × rate value is used.
        BigDecimal taxableAmount = deal.getAmount();
        if (AdcNumberFormatter.getDefault().setAmount(taxableAmount).doubleValue() > 0) {
          data.put("taxableAmount", TaxCalculator.roundToTwoDecimals(
                  AdcNumberFormatter.getDefault().setAmount(deal.getAmount())));
        } else {
          data.put("taxableAmount", TaxCalculator.roundToTwoDecimals(
                  AdcNumberFormatter.getDefault().setAmount(deal.getValue())));
        }
        requests.add(data);
      }
    }

    return requests;
  }

  /** A production slip (005) can have an e-way bill when it has lines. */
  public final boolean validate(com.as.common.messages.ListMessage slip, int distance) {
    // True for a non-null slip with at least one row; nothing else is checked.
    return slip != null && slip.getRows() != null && !slip.getRows().isEmpty();
  }

  /** Asks the server for the e-way bill of a production slip (key "PRD_EWAY_BILL"). */
  public final void createBill(com.as.common.messages.ListMessage slip, String key) {
    // The key is written into the caller's slip before submission, so the slip keeps it
    // afterwards. No wait dialog is shown here.
    slip.setMsg_key(key);
    ClientDataCache.getInstance().submitRequest(slip);
  }

  /**
   * The finance context's check before the e-way bill window opens on a sale the server
   * handed back ("GENERATE_EWAY_BILL"): validateSaleBill.
   */
  public final boolean process(Invoice sale) {
    return validateSaleBill(sale);
  }

  /**
   * The sale whose e-way details the server has saved ("UPDATE_EWAY_DETAIL"): its e-way bill
   * is generated with those details (generateSaleEwayBill).
   */
  public final void updateDetail(Invoice sale) {
    // Loads GEN_EWAY_DATA and validates again before anything is sent.
    generateSaleEwayBill(sale);
  }
}
