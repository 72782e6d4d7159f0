/*
 * Turns a sales, purchase, credit-note or service invoice into a nested map of e-invoice sections,
 * serialises it to JSON, writes that JSON to a file, submits it through the client data cache as
 * an EInvoiceRequest and then starts a wait dialog. generateEInvoice first runs the transport, HSN
 * or service-code and GST-rate checks, and any failure ends the call with an error and no request.
 * It then stores the invoice in a field that buildItemList, computeAdjustments and isIntraState
 * read, so those helpers only work after that assignment. buildItemList merges lines that share a
 * key by changing the invoice's own SaleItem objects. cancelEInvoice builds a separate, smaller
 * cancel request.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Adjustment;
import com.as.common.RegexUtil;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.Address;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.EInvoiceRequest;
import com.as.common.messages.Form;
import com.as.common.messages.HsnCode;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.StringUtils;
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

import org.openide.util.Exceptions;

/**
 * Used through the lazily created shared instance; each generateEInvoice call replaces the invoice
 * state that the private helpers read.
 */
public final class EInvoiceManager {

    /**
     * Created on the first getInstance call and reused after that, so the invoice and itemTotal
     * fields carry over between calls.
     */
    private static EInvoiceManager instance;

    /**
     * The first call binds the manager to ClientDataCache's current instance, and later calls keep
     * that binding.
     */
    public static EInvoiceManager getInstance() {
        if (instance == null) {
            instance = new EInvoiceManager(ClientDataCache.getInstance());
        }
        return instance;
    }

    /**
     * Source of ledgers, items, groups, states, tax-rate details and company info, and also the
     * channel through which requests are submitted.
     */
    private final ClientDataCache session;
    /**
     * Set at the start of generateEInvoice; buildItemList, computeAdjustments and isIntraState all
     * read it, not a parameter.
     */
    private Invoice invoice;
    /**
     * Reset to zero at the start of each buildItemList run and increased by every raw line's
     * rounded other charge.
     */
    private BigDecimal itemTotal = BigDecimal.ZERO;
    /**
     * The session's menu state, used to parse pin codes and document numbers to int and to scale
     * quantities.
     */
    private ValueFormatter formatter = null;

    private EInvoiceManager(ClientDataCache session) {
        this.session = session;
        this.formatter = session.getMenuState();
    }

    /**
     * Works in a fixed order: transport validation, per-line code and tax checks, the credit-note
     * check, then the TranDtls, SellerDtls, BuyerDtls, ItemList, optional ShipDtls, DocDtls,
     * ValDtls and optional EwbDtls sections, and last serialisation, file write, submission and
     * the wait dialog. Any early return leaves nothing submitted.
     */
    public void generateEInvoice(Invoice invoice) {
        this.invoice = invoice;

        TaxCalculator gst = TaxCalculator.getInstance();
        // The supply state code is parsed to a signed int first; when validation fails the method
        // returns without showing a message of its own.
        if (!gst.validateTransportDetails(invoice.getLedgerId(), invoice.getContactId(), invoice.getTransportDetails(), session.getMenuState().parseSignedInt(invoice.getSupplyStateCode()),
                null, null, false,
                false)) {
            return;
        }

        // The ledger's country code and registration data drive both the tax check below and the
        // supply-type choice later.
        LedgerAccount ledger = session.getLedgerAccountsById().get(invoice.getLedgerId());

        // The two service keys identify lines by service code id on the SaleItem itself. Every
        // other key resolves the Item and checks the HSN id on it.
        if (invoice.getMsg_key() != null && (invoice.getMsg_key().equals("EINVOICE_SER_SALE") || invoice.getMsg_key().equals("EINVOICE_SER_INV"))) {
            StringBuilder hsnCodeMissingItem = new StringBuilder();
            for (int i = 0; i < invoice.getItems().size(); i++) {
                SaleItem saleItem = (SaleItem) invoice.getItems().elementAt(i);
                // A service code id of 0 means no code is attached; the item id is appended to the
                // error text.
                if (saleItem.getServiceCodeId() == 0) {
                    hsnCodeMissingItem.append(saleItem.getItemId());
                }

                // For a country code of 99, each line's tax rate must be known to TaxCalculator.
                // The first line that fails aborts at once, before the missing-code list is
                // complete.
                if (ledger.getAddress().getCountryCode() == 99L) {
                    if (!TaxCalculator.getInstance().containsTaxRate(saleItem.getTaxRateId())) {
                        MessageDialogs.showError(null, "Bill doesn't contain GST Tax");
                        return;
                    }
                }
            }
            // All lines are scanned before this report, so one message lists every line that has
            // no code.
            if (hsnCodeMissingItem.length() > 0) {
                hsnCodeMissingItem.append(" Following Items Does not have Hsn Code attached.");
                MessageDialogs.showError(null, hsnCodeMissingItem.toString());

                return;
            }
        } else {

            // Non-service invoices need each line's Item and its ItemGroup in the cache.
            // buildItemList later dereferences both without null checks and relies on this pass.
            StringBuilder hsnCodeMissingItem = new StringBuilder();
            for (int i = 0; i < invoice.getItems().size(); i++) {
                SaleItem saleItem = (SaleItem) invoice.getItems().elementAt(i);
                Item item = (Item) session.getItemsById().get(saleItem.getItemId());
                if (item == null) {
                    MessageDialogs.showError(null, "Item Not Found (Item id : " + saleItem.getItemId() + " )");
                    return;
                }
                ItemGroup itemGroup = session.getGroupsById().get(item.getGroupId());
                if (itemGroup == null) {
                    MessageDialogs.showError(null, "Item Group Not Found (Group id : " + item.getGroupId() + " )");
                    return;
                }

                // An HSN id of 0 means no HSN is attached; the item's name is appended to the
                // error text.
                if (((Item) session.getItemsById().get(saleItem.getItemId())).getHsnId() == 0) {
                    hsnCodeMissingItem.append(((Item) session.getItemsById().get(saleItem.getItemId())).getName());
                }

                // The same GST-rate check as the service branch, again stopping at the first
                // failing line.
                if (ledger.getAddress().getCountryCode() == 99L) {
                    if (!TaxCalculator.getInstance().containsTaxRate(saleItem.getTaxRateId())) {
                        MessageDialogs.showError(null, "Bill doesn't contain GST Tax");
                        return;

                    }
                }

            }
            if (hsnCodeMissingItem.length() > 0) {
                hsnCodeMissingItem.append(" Following Items Does not have Hsn Code attached.");
                MessageDialogs.showError(null, hsnCodeMissingItem.toString());
                return;
            }

        }

        // Exceptions raised from here through submission are only printed; the user gets no
        // dialog, and nothing after the failing step runs.
        try {

            // Sales returns must carry a credit-note number. A null or empty number is rejected.
            if (this.invoice.getMsg_key() != null && this.invoice.getMsg_key().equals("GENERATE_EINVOICE_BILL_SR")) {

                if (this.invoice.getCreditNoteNo() == null || this.invoice.getCreditNoteNo().isEmpty()) {
                    MessageDialogs.showError(null, "Debit note number note defined");
                    return;
                }

            }

            // Raw maps keyed by the e-invoice field names; JsonConverter serialises them as nested
            // objects.
            Map docMap = new HashMap();

            docMap.put("Version", "1.1");

            Map tranDtls = new HashMap();
            tranDtls.put("TaxSch", "GST");

            // Registration decides the type. Other registration type gives EXPWP and type 3 gives
            // NA. With no ledger or contact GSTIN, a negative total gives cdnur, an inter-state
            // total compared as 1 against 250000 gives b2cl, and the rest give b2cs. With a GSTIN,
            // a negative total gives cdnr, a zero or null tax gives nil, and otherwise b2b. For
            // example, an unregistered inter-state sale of 300000 becomes B2CL.
            String supTyp;
            if (TaxCalculator.getInstance().isOtherRegistrationType(ledger.getRegistrationId())) {
                supTyp = "EXPWP";
            } else {
                if (ledger.getTaxInfo().getRegistrationType() != 3) {
                    ContactPerson currentContact = AppCache2.getInstance().getContact(this.invoice.getContactId());

                    if (ledger.getTaxInfo().getGstin() == null && !TaxCalculator.getInstance().hasPartyGstin(currentContact)) {
                        ClientDataCache.getInstance();
                        if (ValueFormatter.compareAmounts(this.invoice.getTotalValue(), BigDecimal.ZERO) < 0) {
                            supTyp = "cdnur";
                        } else {
                            if (TaxCalculator.getInstance().computeTaxSummary(ledger.getSupplyStateId(), false, this.invoice.getContactId(), this.invoice.getTransportDetails().getPlaceOfSupplyId()).isInterState()) {
                                ClientDataCache.getInstance();
                                // Only a comparison result of exactly 1 selects b2cl, so a total
                                // of exactly 250000 stays b2cs.
                                supTyp = (ValueFormatter.compareAmounts(this.invoice.getTotalValue(), new BigDecimal(250000)) == 1) ? "b2cl" : "b2cs";
                            } else {
                                supTyp = "b2cs";
                            }
                        }
                    } else {
                        ClientDataCache.getInstance();
                        supTyp = (ValueFormatter.compareAmounts(this.invoice.getTotalValue(), BigDecimal.ZERO) < 0) ? "cdnr"
                                : (this.invoice.getTaxAmount() == null || this.invoice.getTaxAmount().doubleValue() == 0 ? "nil" : "b2b");
                    }
                } else {
                    supTyp = "NA";
                }
            }

            // Every branch above assigns supTyp, so the upper-casing always has a value.
            tranDtls.put("SupTyp", supTyp.toUpperCase());

            // Reverse charge is taken from the transport details and sent as Y or N.
            tranDtls.put("RegRev", invoice.getTransportDetails().isReverseCharge() ? "Y" : "N");
            tranDtls.put("EcmGstin", null);
            tranDtls.put("IgstOnIntra", "N");
            docMap.put("TranDtls", tranDtls);

            HashMap sellerDtls = new HashMap();
            sellerDtls.put("Gstin", session.getCompanyInfo().getTaxInfo().getGstin());
            sellerDtls.put("LglNm", session.getCompanyInfo().getLegalName());
            // Addresses over 101 characters split after 99. Those of 100 or 101 characters split
            // after 90 instead: 150 characters give 99 and 51, and 100 characters give 90 and 10.
            // Up to 99 characters stay whole in Addr1.
            if (session.getCompanyInfo().getAddress().length() > 99) {
                if (session.getCompanyInfo().getAddress().length() > 101) {
                    sellerDtls.put("Addr1", session.getCompanyInfo().getAddress().substring(0, 99));
                    sellerDtls.put("Addr2", session.getCompanyInfo().getAddress().substring(99));
                } else {

                    sellerDtls.put("Addr1", session.getCompanyInfo().getAddress().substring(0, 90));
                    sellerDtls.put("Addr2", session.getCompanyInfo().getAddress().substring(90));
                }
            } else {
                sellerDtls.put("Addr1", session.getCompanyInfo().getAddress());
            }

            sellerDtls.put("Loc", session.getCompanyInfo().getCity());
            // The pin code is sent as a parsed integer, not as the stored string.
            sellerDtls.put("Pin", formatter.parseSignedInt(session.getCompanyInfo().getPinCode()));
            // A state id of 0 or less sends an empty state code instead of looking one up.
            sellerDtls.put("Stcd", session.getCompanyInfo().getStateId() > 0
                    ? session.getSecondaryStateById(session.getCompanyInfo().getStateId()).getCode() : "");
            sellerDtls.put("Ph", session.getCompanyInfo().getPhone() == null ? "" : session.getCompanyInfo().getPhone());

            docMap.put("SellerDtls", sellerDtls);

            HashMap buyerDtls = new HashMap();

            // This is the same ledger id as above. When no ledger is found, BuyerDtls is still
            // added, as an empty map.
            LedgerAccount ledgerAccount = session.getLedgerAccountsById().get(invoice.getLedgerId());
            if (ledgerAccount != null) {
                Address billAddress;

                BillCalculator.getInstance();
                // For a special-bill supply state with a contact chosen, the buyer is the contact.
                // Its GSTIN comes from TaxCalculator, its name fills both the legal and trade
                // names, and its address gets the contact's district before the location is
                // formatted.
                if (BillCalculator.isSpecialBill(ledgerAccount.getSupplyStateId()) && invoice.getContactId() > 0) {
                    ContactPerson contact = AppCache2.getInstance().getContact(invoice.getContactId());

                    buyerDtls.put("Gstin", TaxCalculator.getInstance().getPartyGstin(contact));
                    buyerDtls.put("LglNm", contact.getName());
                    buyerDtls.put("TrdNm", contact.getName());

                    billAddress = contact.getAddressDetails();
                    billAddress.setDistrict(contact.getDistrict());
                } else {
                    // A ledger without a GSTIN is sent as URP.
                    buyerDtls.put("Gstin", ledgerAccount.getTaxInfo().getGstin() == null ? "URP" : ledgerAccount.getTaxInfo().getGstin());
                    buyerDtls.put("LglNm", ledgerAccount.getLegalName());
                    buyerDtls.put("TrdNm", ledgerAccount.getLegalName());

                    billAddress = ledgerAccount.getAddress();
                    billAddress.setDistrict(ledgerAccount.getDistrict());
                }

                // Country code 99 takes Pos and Stcd from the state's code and parses the pin. Any
                // other country sends the fixed values 96 and 999999 as strings.
                if (billAddress.getCountryCode() == 99) {
                    buyerDtls.put("Pos", billAddress.getStateId() > 0 ? session.getSecondaryStateById(billAddress.getStateId()).getCode() : "");
                    // AddressFormatter is loaded before formatLocation is called on each path that
                    // uses it.
                    AddressFormatter.ensureLoaded();
                    buyerDtls.put("Loc", AddressFormatter.formatLocation(billAddress.getCity(), billAddress.getDistrict()));

                    buyerDtls.put("Pin", formatter.parseSignedInt(billAddress.getPinCode()));
                    buyerDtls.put("Stcd", billAddress.getStateId() > 0 ? session.getSecondaryStateById(billAddress.getStateId()).getCode() : "");

                } else {
                    buyerDtls.put("Pos", "96");
                    buyerDtls.put("Pin", "999999");
                    buyerDtls.put("Stcd", "96");

                    AddressFormatter.ensureLoaded();
                    buyerDtls.put("Loc", AddressFormatter.formatLocation(billAddress.getCity(), billAddress.getDistrict()));
                }

                // Unlike the seller address, the buyer's first address line is always split after
                // 99 characters, with the rest going to Addr2.
                if (billAddress.getAddressLine1().length() > 99) {
                    buyerDtls.put("Addr1", billAddress.getAddressLine1().substring(0, 99));
                    buyerDtls.put("Addr2", billAddress.getAddressLine1().substring(99));
                } else {
                    buyerDtls.put("Addr1", billAddress.getAddressLine1());
                }

                buyerDtls.put("Ph", billAddress.getPhone() == null ? "" : billAddress.getPhone());

            }

            docMap.put("BuyerDtls", buyerDtls);

            // Besides building the item maps, this merges the invoice's lines and stores the
            // pre-merge line total in the transport details.
            ArrayList itemList = buildItemList();

            docMap.put("ItemList", itemList);

            // ShipDtls is added only when ship-to text exists; the inner check repeats the same
            // test.
            if (this.invoice != null && this.invoice.getTransportDetails().getShipToInfo() != null) {

                HashMap shipDtls = new HashMap();
                if (this.invoice != null && this.invoice.getTransportDetails().getShipToInfo() != null) {

                    // String.split always yields at least one element, so the first segment, the
                    // text before any break, is always present for the ledger-name lookup.
                    String[] shipToKey = invoice.getTransportDetails().getShipToInfo().split("<br>"); // parsing shipToKey

                    if (shipToKey[0] != null) { // get index 0 to get PartyCode 

                        LedgerAccount shipToLedger = session.getLedgerAccountsByName().get(shipToKey[0].trim());
                        if (shipToLedger != null) {
                            // A matching ledger turns the document into bill-to/ship-to. When no
                            // ledger matches, only an info message appears and ShipDtls is sent as
                            // an empty map.
                            MessageDialogs.showInfo(null, "Shipping Details Exists transaction is considered as \"Bill To-Ship To\"");

                            shipDtls.put("Gstin", shipToLedger.getTaxInfo().getGstin());
                            shipDtls.put("LglNm", shipToLedger.getLegalName());

                            // The ship-to address line is null-checked before its length is
                            // tested, and splits after 99 characters like the buyer's.
                            if (shipToLedger.getAddressLine() != null && shipToLedger.getAddressLine().length() > 99) {
                                shipDtls.put("Addr1", shipToLedger.getAddressLine().substring(0, 99));
                                shipDtls.put("Addr2", shipToLedger.getAddressLine().substring(99));
                            } else {
                                shipDtls.put("Addr1", shipToLedger.getAddressLine());
                            }

                            AddressFormatter.ensureLoaded();
                            shipDtls.put("Loc", AddressFormatter.formatLocation(shipToLedger.getCity(), shipToLedger.getDistrict()));

                            shipDtls.put("Pin", formatter.parseSignedInt(shipToLedger.getPinCode()));
                            shipDtls.put("Stcd", shipToLedger.getShipStateId() > 0 ? session.getSecondaryStateById(shipToLedger.getShipStateId()).getCode() : "");
                        } else {
                            MessageDialogs.showInfo(null, "Shipping Details Doesnot contains valid Shipto Ledger Info");
                        }
                    }

                }

                docMap.put("ShipDtls", shipDtls);
            }

            // Bill or Sales Invoice
            HashMap docDtls = new HashMap();

            // && binds tighter than ||. So CRN goes to sales returns, or to EINVOICE_SER_INV with
            // a positive ho_id. DBN goes to purchase returns, or to EINVOICE_SER_SALE with a
            // positive ho_id. All else, including EINVOICE_SER_INV with ho_id 0, is INV.
            docDtls.put("Typ", this.invoice.getMsg_key() != null
                    && (this.invoice.getMsg_key().equals("GENERATE_EINVOICE_BILL_SR") || this.invoice.getMsg_key().equals("EINVOICE_SER_INV") && this.invoice.getHo_id() > 0) ? "CRN" : this.invoice.getMsg_key() != null
                    && (this.invoice.getMsg_key().equals("GENERATE_EINVOICE_BILL_PR") || this.invoice.getMsg_key().equals("EINVOICE_SER_SALE") && this.invoice.getHo_id() > 0) ? "DBN" : "INV");

            // The document number comes from the credit-note number for sales returns, the
            // purchase number for purchase returns, and the invoice number for service keys.
            // Otherwise the prefix is bracketed around the parsed purchase number, spaces are
            // removed, and the result is joined with the invoice number.
            if (this.invoice.getMsg_key() != null && this.invoice.getMsg_key().equals("GENERATE_EINVOICE_BILL_SR")) {
                docDtls.put("No", this.invoice.getCreditNoteNo() + "");
            } else if (this.invoice.getMsg_key() != null && this.invoice.getMsg_key().equals("GENERATE_EINVOICE_BILL_PR")) {
                docDtls.put("No", this.invoice.getPurchaseNo() + "");
            } else if (this.invoice.getMsg_key() != null && (this.invoice.getMsg_key().equals("EINVOICE_SER_SALE") || this.invoice.getMsg_key().equals("EINVOICE_SER_INV"))) {
                docDtls.put("No", this.invoice.getInvoiceNo() + "");
            } else {
                String part1 = ValueFormatter.formatBracketed(this.invoice.getNumberPrefix(), formatter.parseSignedInt(this.invoice.getPurchaseNo() + "")).replace(" ", "");
                String part2 = this.invoice.getInvoiceNo();
                docDtls.put("No", ValueFormatter.formatTwoPartLabel(part1, part2, false));
            }

            // The document date goes through the same converter used for the JSON, so the date
            // format matches the payload.
            docDtls.put("Dt", JsonConverter.getInstance().formatDate(this.invoice.getDocumentDate()));

            docMap.put("DocDtls", docDtls);

            HashMap valDtls = new HashMap();

            // RndOffAmt Computation
            BigDecimal adjustments = computeAdjustments();
            // The net adjustment, additions minus deductions, is rounded by the default formatter;
            // its sign picks OthChrg or Discount below.
            BigDecimal roundOffKV = AdcNumberFormatter.getDefault().setAmount(adjustments);

            BigDecimal totalInvVal = this.invoice.getTotalValue();
            BigDecimal totalInv = AdcNumberFormatter.getDefault().setAmount(totalInvVal);

            BigDecimal otherDiscount = this.invoice.getTransportDetails().getOtherDiscount();
            BigDecimal otherDiscountFinal = AdcNumberFormatter.getDefault().setAmount(otherDiscount);

            // The invoice total, less the other discount, less the net of the adjustments. It is
            // not sent: RndOffAmt below is worked out from the values reported instead.
            BigDecimal totalInvoiceValue = (totalInv.subtract(otherDiscountFinal)).subtract(roundOffKV);

            BigDecimal taxableValue = this.invoice.getTaxableValue();
            BigDecimal assessableValue = AdcNumberFormatter.getDefault().setAmount(taxableValue);

            BigDecimal otherCharges = this.invoice.getOtherCharges();
            BigDecimal otherChargesFinal = AdcNumberFormatter.getDefault().setAmount(otherCharges);

            // The assessable value is the taxable value plus other charges, each rounded on its
            // own before adding.
            BigDecimal assVal = assessableValue.add(otherChargesFinal);

            valDtls.put("AssVal", assVal);
            // Intra-state tax is halved into CGST and SGST at two decimals, rounding HALF_UP;
            // inter-state tax goes whole to IGST. For example, a tax of 10.01 gives 5.01 and 5.01.
            valDtls.put("CgstVal", isIntraState(this.invoice.getLedgerId()) ? AdcNumberFormatter.getDefault().setAmount(this.invoice.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : 0);
            valDtls.put("SgstVal", isIntraState(this.invoice.getLedgerId()) ? AdcNumberFormatter.getDefault().setAmount(this.invoice.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : 0);
            valDtls.put("IgstVal", (isIntraState(this.invoice.getLedgerId()) ? 0 : AdcNumberFormatter.getDefault().setAmount(this.invoice.getTaxAmount())));

            valDtls.put("CesVal", 0);
            valDtls.put("StCesVal", 0);

            // A negative adjustment net is reported as a positive Discount, and a zero or positive
            // net as OthChrg.
            if (roundOffKV.doubleValue() < 0) {
                valDtls.put("OthChrg", 0);
                valDtls.put("Discount", roundOffKV.abs());
            } else {
                valDtls.put("OthChrg", roundOffKV.abs());
                valDtls.put("Discount", 0);
            }

            // The round-off is what remains of the invoice total after the assessable value, the
            // tax heads as reported above and the adjustment net.
            BigDecimal taxReported = isIntraState(this.invoice.getLedgerId()) ? AdcNumberFormatter.getDefault().setAmount(this.invoice.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP).multiply(new BigDecimal(2)) : AdcNumberFormatter.getDefault().setAmount(this.invoice.getTaxAmount());
            // For example, a total of 1180.00 with AssVal 1000.00, intra-state tax 180.00 reported
            // as 90.00 and 90.00, and no adjustments gives 0. With a tax of 10.01 reported as
            // 10.02, the same total gives a round-off 0.01 lower.
            valDtls.put("RndOffAmt", AdcNumberFormatter.getDefault().setAmount(totalInv.subtract(assVal).subtract(taxReported).subtract(roundOffKV)));

            BigDecimal totalInvoiceValue1 = this.invoice.getTotalValue();
            BigDecimal totalInv1 = AdcNumberFormatter.getDefault().setAmount(totalInvoiceValue1);

            // The total invoice value is the invoice total as stored, rounded, whatever the
            // components above add up to.
            valDtls.put("TotInvVal", totalInv1);

            docMap.put("ValDtls", valDtls);

            // The message key may be null here, as in the checks above.
            if ("GENERATE_EINVOICE_BILL_WITH_EWAY".equals(invoice.getMsg_key())) {

                // The vehicle number is rejected only when it fails the pattern of 4 to 20 letters
                // or digits and no transporter name is set. A transporter name lets any vehicle
                // value through.
                String vehValue = invoice.getTransportDetails().getVehicleNo();

                if (!RegexUtil.matches(vehValue, "^([A-Z|a-z|0-9]{4,20})$") && invoice.getTransportDetails().getTransporterName() == null) {
                    MessageDialogs.showError(null, "Vehicle Number Not Valid.");
                    return;
                }
                HashMap ewbDtls = new HashMap();

                // The transporter is looked up by name in the stock-groups map; with no match,
                // TransId is sent as null.
                Form transport = ClientDataCache.getInstance().getStockGroupsByName().get(StringUtils.toText(invoice.getTransportDetails().getTransporterName()));
                ewbDtls.put("TransId", transport == null ? null : transport.getTransporterId());
                ewbDtls.put("TransName", invoice.getTransportDetails().getTransporterName());
                // Distance is always sent as 0.
                ewbDtls.put("Distance", 0);

                // A vehicle number or a transport document each set road mode, so either one alone
                // fills VehType and TransMode.
                if (invoice.getTransportDetails().getVehicleNo() != null) {
                    ewbDtls.put("VehNo", invoice.getTransportDetails().getVehicleNo());
                    ewbDtls.put("VehType", "R");
                    ewbDtls.put("TransMode", "1");
                }
                if (invoice.getTransportDetails().getTransDocNo() != null) {
                    ewbDtls.put("TransDocNo", invoice.getTransportDetails().getTransDocNo());
                    ewbDtls.put("TransDocDt", JsonConverter.getInstance().formatDate(invoice.getTransportDetails().getTransDocDate()));
                    ewbDtls.put("VehType", "R");
                    ewbDtls.put("TransMode", "1");
                }
                docMap.put("EwbDtls", ewbDtls);
            }

            // The same JSON text is written to the file and carried as the request payload.
            String inputText = JsonConverter.getInstance().toJson(docMap);
            EInvoiceRequest request = new EInvoiceRequest();
            request.setPayload(inputText);
            request.setCompanyGstin(session.getCompanyInfo().getTaxInfo().getGstin());
            // The request id and message key are copied from the invoice so the response can be
            // matched to it.
            request.setRequestId(invoice.getRequestId());
            request.setOperation("geneinvbill");
            request.setDirectPrintRequest(true);
            request.setMsg_key(invoice.getMsg_key());

            // The file is written before submitting. Write errors are swallowed inside
            // writeJsonFile, so submission goes ahead regardless.
            writeJsonFile(inputText);

            session.submitRequest(request);

            // The wait dialog starts only after submitRequest returns without throwing.
            WaitDialog send = WaitDialog.create(session.getFrame(), true);

            send.start();
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Writes the JSON as UTF-8 to fileEInvoice.json in the directory named by the netbeans.user
     * property, replacing any earlier file. It returns the writer, already closed, or null if
     * opening failed; IOExceptions are discarded.
     */
    private static Writer writeJsonFile(String jsonString) {
        Writer writer = null;
        try {
            writer = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(System.getProperty("netbeans.user") + "/fileEInvoice.json"), "utf-8"));
            writer.write(jsonString);
        } catch (IOException ex) {
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ex) {
            }
        }
        return writer;
    }

    /**
     * The first pass merges lines by key into a Hashtable and sums every raw line into the
     * transport total. The second pass turns each merged line into an item map. Serial numbers
     * follow the table's iteration order, not the invoice's line order.
     */
    private ArrayList buildItemList() {
        ArrayList list = new ArrayList();

        BigDecimal rOffAmount = BigDecimal.ZERO;
        itemTotal = BigDecimal.ZERO;

        Hashtable table = new Hashtable();
        for (int i = 0; i < invoice.getItems().size(); i++) {
            SaleItem saleItem = (SaleItem) invoice.getItems().elementAt(i);

            itemTotal = itemTotal.add(AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherCharge()));

            BigDecimal quantity = ValueFormatter.nonNullAmount(saleItem.getQuantity());
            BigDecimal unitPrice = saleItem.getUnitPrice();

            // Each line's total is quantity times the rounded unit price, plus the other charge
            // and the tax. For example, 2 at 50.00 with a charge of 5.00 and tax of 9.00 adds
            // 114.00.
            BigDecimal unitPriceValue = quantity.multiply(AdcNumberFormatter.getDefault().setAmount(unitPrice));

            BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(unitPriceValue).add(AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherCharge()));
            BigDecimal totalAmountValue = amount.add(AdcNumberFormatter.getDefault().setAmount(saleItem.getTaxAmount()));

            rOffAmount = rOffAmount.add(totalAmountValue);

            // lines sharing the same key are merged into one e-invoice item
            String key;
            // Service keys hold only the service code plus a semicolon, so every line without a
            // code shares the key ";" and is merged. Goods keys join HSN code, group name, tax
            // rate id and item code, so only lines of the same item at the same rate merge.
            if (invoice.getMsg_key() != null && (invoice.getMsg_key().equals("EINVOICE_SER_SALE") || invoice.getMsg_key().equals("EINVOICE_SER_INV"))) {
                key = (saleItem.getServiceCodeId() > 0 ? AppCache2.getInstance().findFrById(saleItem.getServiceCodeId()).getCode() : "") + ";";

            } else {
                Item item = (Item) session.getItemsById().get(saleItem.getItemId());
                session.getEntriesById().get(saleItem.getCurrencyId());
                // The item and group were checked for existence in generateEInvoice's non-service
                // pass, so they are assumed present here.
                ItemGroup iGroup = session.getGroupsById().get(item.getGroupId());
                key = (item.getHsnId() > 0 ? AppCache2.getInstance().findFrById(item.getHsnId()).getCode() : "") + ";" + (iGroup.getGroupName()) + ";" + (saleItem.getTaxRateId()) + ";" + item.getCode();

            }
            // The first line with a key becomes the merged line, and later lines add their rounded
            // base, tax and other charge to it. Because it is the invoice's own SaleItem, the
            // invoice's lines change, and the merged line keeps the first line's item id, line id
            // and unit price.
            SaleItem existing = (SaleItem) table.get(key);
            if (existing != null) {
                BigDecimal baseAmount = existing.getBaseAmount();
                BigDecimal totalBaseAmount = saleItem.getBaseAmount();

                BigDecimal totalRate = existing.getRate();
                // The merged line keeps the first line's rate, and quantities are added at full
                // precision.
                BigDecimal totalRateValue = ValueFormatter.parseDecimal("" + totalRate);

                BigDecimal quantity2 = existing.getQuantity();
                BigDecimal totalQuantityValue = quantity2
                        .add(ValueFormatter.nonNullAmount(saleItem.getQuantity()));

                BigDecimal taxAmount = existing.getTaxAmount();
                BigDecimal totalTaxAmount = saleItem.getTaxAmount();

                BigDecimal otherCharge = existing.getOtherCharge();

                BigDecimal totalOtherCharge = saleItem.getOtherCharge();
                existing.setBaseAmount(baseAmount.add(AdcNumberFormatter.getDefault().setAmount(totalBaseAmount)));

                existing.setRate(totalRateValue);
                existing.setQuantity(totalQuantityValue);
                existing.setTaxAmount(taxAmount.add(AdcNumberFormatter.getDefault().setAmount(totalTaxAmount)));

                existing.setOtherCharge((otherCharge.add(AdcNumberFormatter.getDefault().setAmount(totalOtherCharge))));
            } else {
                table.put(key, saleItem);
            }
        }
        // Stores the sum of all lines before merging, each including its tax, in the transport
        // details.
        invoice.getTransportDetails().setTotalAmount(rOffAmount);

        Vector items = new Vector();
        // Copies the merged lines out of the Hashtable. The order is whatever the table yields.
        table.entrySet().forEach(e -> items.add(((Map.Entry) e).getValue()));

        for (int i = 0; i < items.size(); i++) {
            SaleItem saleItem = (SaleItem) items.get(i);

            Map eItems = new HashMap();

            Item item = (Item) session.getItemsById().get(saleItem.getItemId());

            // The quantity is scaled to three decimals, HALF_UP. The service branch may overwrite
            // it below.
            eItems.put("Qty", formatter.scaleHalfUp(3, saleItem.getQuantity()));

            if (invoice.getMsg_key() != null && (invoice.getMsg_key().equals("EINVOICE_SER_SALE") || invoice.getMsg_key().equals("EINVOICE_SER_INV"))) {
                HsnCode hsn = AppCache2.getInstance().findFrById(saleItem.getServiceCodeId());
                if (hsn != null) {
                    eItems.put("HsnCd", hsn.getCode());

                    // A service code starting with 9 marks the line as a service with quantity 0.
                    // Other codes are goods with unit OTH and the scaled quantity. A missing code
                    // sends an empty HsnCd and is treated as a service.
                    if (hsn.getCode().startsWith("9")) {
                        eItems.put("IsServc", "Y");
                        eItems.put("Qty", 0);
                    } else {
                        eItems.put("IsServc", "N");
                        eItems.put("Qty", formatter.scaleHalfUp(3, saleItem.getQuantity()));
                        eItems.put("Unit", "OTH");
                    }
                } else {
                    eItems.put("HsnCd", "");
                    eItems.put("IsServc", "Y");
                    eItems.put("Qty", 0);
                }

                // Service lines send the line id as the barcode, and goods lines send the item id.
                eItems.put("Barcde", saleItem.getLineId() + "");

            } else {
                HsnCode hsnCode = AppCache2.getInstance().findFrById(item.getHsnId());
                eItems.put("HsnCd", hsnCode == null
                        ? "" : hsnCode.getCode());

                // The description is used when present, and otherwise the item name.
                eItems.put("PrdDesc", item.getDescription() == null || item.getDescription().isEmpty()
                        ? item.getName() : item.getDescription());
                eItems.put("Unit", TaxCalculator.getInstance().getUnitOfMeasure(item.getUnitId(), false));

                // Goods count as a service only when the item type is exactly Ser.
                eItems.put("IsServc", ((Item) session.getItemsById().get(saleItem.getItemId())).getItemType() != null && ((Item) session.getItemsById().get(saleItem.getItemId())).getItemType().equals("Ser") ? "Y" : "N");
                eItems.put("Barcde", saleItem.getItemId() + "");
            }

            eItems.put("SlNo", (i + 1) + "");

            eItems.put("FreeQty", 0);
            eItems.put("UnitPrice", AdcNumberFormatter.getDefault().setAmount(saleItem.getUnitPrice()));

            // TotAmt adds the other charge only when it is positive, while AssAmt always adds it.
            // For example, a base of 100.00 with a charge of -10.00 gives TotAmt 100.00, Discount
            // 10.00 and AssAmt 90.00.
            if (AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherCharge()).doubleValue() > 0) {
                eItems.put("TotAmt", (AdcNumberFormatter.getDefault().setAmount(saleItem.getBaseAmount())).add(AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherCharge())));
            } else {
                eItems.put("TotAmt", AdcNumberFormatter.getDefault().setAmount(saleItem.getBaseAmount()));
            }

            // A negative charge becomes a positive Discount with OthChrg 0. A positive charge sets
            // Discount 0 and adds no OthChrg key.
            if (AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherCharge()).signum() == -1) {

                eItems.put("Discount", AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherCharge()).abs());
                eItems.put("OthChrg", 0);
            } else {
                eItems.put("Discount", 0);
            }

            eItems.put("PreTaxVal", 0);
            eItems.put("AssAmt", (AdcNumberFormatter.getDefault().setAmount(saleItem.getBaseAmount())).add(AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherCharge())));

            long taxRateId = saleItem.getTaxRateId();
            BigDecimal gstRate = BigDecimal.ZERO;

            // The rate is read from the details map by the line's tax rate id and stays zero
            // unless TaxCalculator accepts the entry as a tax rate.
            TaxRate2 taxRate2 = (TaxRate2) session.getDetailsById().get(taxRateId);
            if (TaxCalculator.getInstance().isTaxRateEntry(taxRate2)) {

                gstRate = taxRate2.getRate();
            }
            // Whole-number rates are sent without decimals, and fractional rates such as 0.25 or
            // 1.5 are sent as they are.
            eItems.put("GstRt", gstRate.stripTrailingZeros().scale() <= 0 ? gstRate.setScale(0, RoundingMode.HALF_UP) : gstRate.stripTrailingZeros());

            // The split test is recomputed for every line and every tax field, each time on the
            // invoice's ledger, so all lines get the same split.
            eItems.put("IgstAmt", isIntraState(invoice.getLedgerId()) ? 0 : AdcNumberFormatter.getDefault().setAmount(saleItem.getTaxAmount()));

            eItems.put("CgstAmt", isIntraState(invoice.getLedgerId()) ? AdcNumberFormatter.getDefault().setAmount(saleItem.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : 0);

            eItems.put("SgstAmt", isIntraState(invoice.getLedgerId()) ? AdcNumberFormatter.getDefault().setAmount(saleItem.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : 0);

            eItems.put("CesRt", 0);
            eItems.put("CesAmt", 0);
            eItems.put("CesNonAdvlAmt", 0);
            eItems.put("StateCesRt", 0);
            eItems.put("StateCesAmt", 0);
            eItems.put("StateCesNonAdvlAmt", 0);
            // The item total value is the rounded base plus the other charge plus the tax, so a
            // negative charge reduces it.
            eItems.put("TotItemVal", (AdcNumberFormatter.getDefault().setAmount(saleItem.getBaseAmount())).add(AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherCharge())).add(AdcNumberFormatter.getDefault().setAmount(saleItem.getTaxAmount())));
            eItems.put("OrdLineRef", (i + 1) + "");
            eItems.put("OrgCntry", "IN");
            eItems.put("PrdSlNo", ("0" + (i + 1)));

            ArrayList attribDtls = new ArrayList();
            HashMap attribDtlsMap = new HashMap();
            if (invoice.getMsg_key() != null && (invoice.getMsg_key().equals("EINVOICE_SER_SALE") || invoice.getMsg_key().equals("EINVOICE_SER_INV"))) {
                attribDtlsMap.put("Nm", invoice.getLedgerId() + "");
            } else {
                attribDtlsMap.put("Nm", ((Item) session.getItemsById().get(saleItem.getItemId())).getName());
            }
            attribDtlsMap.put("Val", AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(saleItem.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(saleItem.getUnitPrice()))));

            eItems.put("AttribDtls", attribDtls);

            // Batch details name the ledger id for service keys and the item code for goods; both
            // the expiry and warranty dates are the document date.
            HashMap bchDtlsMap = new HashMap();

            if (invoice.getMsg_key() != null && (invoice.getMsg_key().equals("EINVOICE_SER_SALE") || invoice.getMsg_key().equals("EINVOICE_SER_INV"))) {
                bchDtlsMap.put("Nm", invoice.getLedgerId() + "");
            } else {
                Item item1 = (Item) session.getItemsById().get(saleItem.getItemId());
                bchDtlsMap.put("Nm", item1.getCode() + "");
            }

            bchDtlsMap.put("ExpDt", JsonConverter.getInstance().formatDate(invoice.getDocumentDate()));
            bchDtlsMap.put("WrDt", JsonConverter.getInstance().formatDate(invoice.getDocumentDate()));
            eItems.put("BchDtls", bchDtlsMap);

            list.add(eItems);
        }

        return list;
    }

    /**
     * Returns the sum of additions minus deductions, each rounded on its own, and zero for a null
     * or empty list. For example, add 10 with less 3 gives 7, and add 0 with less 5 gives -5.
     */
    private BigDecimal computeAdjustments() {
        Vector adjustments = invoice.getAdjustments();

        BigDecimal total = BigDecimal.ZERO;
        if (adjustments != null && !adjustments.isEmpty()) {

            Iterator it = adjustments.iterator();

            while (it.hasNext()) {
                Adjustment adjustment = (Adjustment) it.next();
                BigDecimal addAmount = adjustment.getAddAmount();

                total = total.add(AdcNumberFormatter.getDefault().setAmount(addAmount)).subtract(AdcNumberFormatter.getDefault().setAmount(adjustment.getLessAmount()));
            }
        }
        return total;
    }

    // true when the supply is not inter-state, so the tax is split into CGST and SGST
    private boolean isIntraState(long ledgerId) {
        // Returns false when the ledger is missing. Otherwise the result depends on the ledger's
        // supply state plus the current invoice's contact and place of supply, so it needs
        // generateEInvoice to have set the invoice first.
        LedgerAccount ledgerAccount = session.getLedgerAccountsById().get(ledgerId);
        if (ledgerAccount != null) {
            if (!TaxCalculator.getInstance().computeTaxSummary(ledgerAccount.getSupplyStateId(), false, invoice.getContactId(), invoice.getTransportDetails().getPlaceOfSupplyId()).isInterState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a cancel request carrying IRN, reason code and remark. Exceptions are logged and
     * shown to the user.
     */
    public void cancelEInvoice(String gstin, String ackNo, Long requestId, int cancelReason, String remark, String messageKey) {

        // The ackNo argument is sent as Irn and the reason code as text. No file is written and no
        // wait dialog is started.
        Map inputData = new HashMap();
        inputData.put("Irn", ackNo);

        inputData.put("CnlRsn", cancelReason + "");
        inputData.put("CnlRem", remark);
        try {
            String inputdata = JsonConverter.getInstance().toJson(inputData);

            EInvoiceRequest request = new EInvoiceRequest();
            request.setPayload(inputdata);
            request.setRequestId(requestId);
            // The GSTIN is set with setGstin, not setCompanyGstin, and taken from the caller, not
            // from company info.
            request.setGstin(gstin);

            request.setDirectPrintRequest(true);
            request.setOperation("canceleinvbill");
            request.setMsg_key(messageKey);

            session.submitRequest(request);

        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
            MessageDialogs.showError(null, "E-Invoice cancel request could not be sent.");
        }
    }

    /** The finance context's name for generateEInvoice (a sale to report that the server handed back). */
    public void submit(Invoice invoice) {
        // Runs the same validations, dialogs and submission as a direct generateEInvoice call.
        generateEInvoice(invoice);
    }
}
