package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.ChallanItem;
import com.as.common.VoucherEntry;
import com.as.common.messages.ChallanMessage;
import com.as.common.messages.Invoice;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OtherDetails;
import com.as.common.messages.PrintConfigMessage;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.VectorDataSource;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * The print of one finance challan (004: AppContext's challan print reply, ChallanEntryPanel's
 * print of the challan entered, BookConfigPanel's challan preview). The challan's ChallanItem rows
 * are filled into the challan template Outchallan.rep (item description, quantity, rate, discount,
 * remarks; the header with the company, the party ledger, order no., delivery terms, destination,
 * despatch mode and vehicle no.), as the job-work challan print (026 ChallanPrinter) fills the same
 * template, here with the finance item and ledger lookups of the print engine's session.
 */
public final class ChallanPrinter {

    /** Rows of the challan template on one page (026's challan print pads its last page to it). */
    private static final int ROWS_PER_PAGE = 29;

    private final ReportFacade context = ReportFacade.getInstance();
    private final ValueFormatter formatter = context.session.getFormatter();

    private String challanNo;
    private Date date;
    private long partyId;
    private String orderNo;
    private String remarks;
    private OtherDetails delivery;
    private Vector items;
    private String heading = "Challan";
    /** Printer mode (the entry form's print): the viewer whose print button asks the print dialog, as SaleInvoicePrinter's printer mode; else the plain report viewer. */
    private boolean printMode = false;

    /** The challan as entered (ChallanEntryPanel). */
    public ChallanPrinter(ChallanMessage challan) {
        challanNo = challan.getChallanNo();
        date = challan.getDate();
        partyId = challan.getLedgerId() > 0 ? challan.getLedgerId() : challan.getPartyId();
        orderNo = challan.getOrderNo();
        remarks = challan.getRemarks();
        delivery = challan.getDeliveryDetails();
        items = challan.getItems();
    }

    /** A challan reply (AppContext's print request reply, BookConfigPanel's challan preview reply). */
    public ChallanPrinter(PrintConfigMessage reply) {
        if (reply instanceof Invoice) {
            Invoice challan = (Invoice) reply;
            challanNo = challan.getChallanNo();
            date = challan.getDate();
            partyId = challan.getLedgerId() > 0 ? challan.getLedgerId() : challan.getPartyId();
            orderNo = challan.getOrderNo();
            remarks = challan.getRemarks();
            delivery = challan.getDispatchDetails() != null ? challan.getDispatchDetails() : challan.getOtherDetails();
            items = challan.getItems();
        }
    }

    public final void setPrintMode(boolean printMode) {
        this.printMode = printMode;
    }

    /** The preview of the challan under a book configuration: the book's name heads it when the book asks for that. */
    public final void print(VoucherEntry config) {
        if (config != null && config.isNameAsHeading() && config.getName() != null && config.getName().trim().length() > 0) {
            heading = config.getName().trim();
        }
        print();
    }

    public final void print() {
        if (items == null) {
            MessageDialogs.showError(null, "There is no data to show.");
            return;
        }
        try {
            Vector rows = new Vector();
            BigDecimal total = BigDecimal.ZERO;
            for (int k = 0; k < items.size(); k++) {
                ChallanItem item = (ChallanItem) items.elementAt(k);
                String name = item.getItemId() > 0
                        ? formatter.getItemName(item.getItemId(), item.getTypeId(), item.getStyleId())
                        : item.getItemName();
                item.setDescription(name);
                String unit = item.getUnitId() > 0 ? context.session.getUnitName(item.getUnitId()) : "";
                item.setQuantityText(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.orZero(item.getQuantity()))
                        + (unit == null || unit.isEmpty() ? "" : " " + unit));
                item.setRateText(AdcNumberFormatter.getDefault().setAmount(item.getRate()));
                item.setDiscountText(AdcNumberFormatter.getDefault().setAmount(item.getDiscount()));
                if (item.getRemarks() == null || item.getRemarks().trim().length() == 0) {
                    item.setRemarks(null);
                }
                total = total.add(ValueFormatter.orZero(item.getQuantity()).multiply(ValueFormatter.orZero(item.getRate())));
                rows.addElement(item);
            }
            int pages = rows.size() / ROWS_PER_PAGE + (rows.size() % ROWS_PER_PAGE > 0 || items.isEmpty() ? 1 : 0);
            // the last page is filled with blank rows
            int rem = rows.size() % ROWS_PER_PAGE;
            for (int i = rem; (rem > 0 || items.isEmpty()) && i < ROWS_PER_PAGE; i++) {
                rows.add(new ChallanItem());
            }

            JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/Outchallan.rep");
            HashMap parameters = new HashMap();
            if (context.session.getSettings().isLogoPrinted()) {
                parameters.put("logo", context.session.getLogo());
                parameters.put("complogo", context.session.getLogo());
            } else {
                parameters.put("compname", context.session.getCompanyName());
                parameters.put("compName", context.session.getCompanyName());
                parameters.put("compaddress", context.session.getCompanyAddress());
            }
            if (context.session.getCompany().getTaxInfo() != null) {
                parameters.put("vat_no", context.session.getCompany().getTaxInfo().getVatNo());
                parameters.put("cst_no", context.session.getCompany().getTaxInfo().getCstNo());
                parameters.put("Comp_Gst_no", context.session.getCompany().getTaxInfo().getGstNo());
            }
            parameters.put("i_date", date == null ? "" : ValueFormatter.formatDate(date));
            parameters.put("challan_no", challanNo == null ? "" : challanNo);
            LedgerAccount party = partyId > 0 ? context.getParty(partyId) : null;
            if (party != null) {
                parameters.put("name", party.getName());
                parameters.put("address", DocumentPrintHelper.getInstance().buildAddressByType(5, false, partyId, "", 0));
                if (party.getTaxInfo() != null) {
                    parameters.put("partyvat", party.getTaxInfo().getVatNo());
                    parameters.put("PartyCstNo", party.getTaxInfo().getCstNo());
                    parameters.put("PartyGstNo", party.getTaxInfo().getGstNo());
                }
            }
            parameters.put("OrderNo", orderNo);
            if (delivery != null) {
                parameters.put("delivery_terms", delivery.getDeliveryTerms());
                parameters.put("despatch_mode", delivery.getDespatchMode());
                parameters.put("D.Mode", delivery.getDespatchMode());
                parameters.put("destination", delivery.getDestination());
                parameters.put("vehcileNo", delivery.getVehicleNo());
            }
            parameters.put("notes", remarks);
            parameters.put("totalPages", pages);
            parameters.put("invoice_heading", heading);
            parameters.put("heading", heading);
            parameters.put("Amt_word", ValueFormatter.toWords(total, false, null).toUpperCase());

            JasperPrint print = JasperFillManager.fillReport(report, parameters, new VectorDataSource(rows));
            if (printMode) {
                new ReportViewer(print, true);
            } else {
                ReportViewer viewer = new ReportViewer(context.accountExists("V"), context.codeExists("V"), print);
                viewer.setTitle(heading + " No. " + (challanNo == null ? "" : challanNo));
                viewer.setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
    }
}
