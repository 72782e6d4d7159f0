/*
 * Prints a sale order through the saleOrder Jasper report. print() converts each order line into a
 * SaleLine with a formatted description, rate, amount and quantity. It also tracks whether any
 * rate is worth showing and sums the amounts for the amount-in-words field. It then fills header
 * parameters from the seller company, the company profile, the party, the agent and the order. The
 * preview flag and the client's useReportViewer setting send the output to a preview viewer, a
 * permission-aware viewer or a PDF opened on the desktop.
 */
package com.as.jobworkprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.ExtraCharge;
import com.as.common.OrderLine;
import com.as.common.SaleLine;
import com.as.common.SizeRef;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.Company;
import com.as.common.messages.Product;
import com.as.common.messages.Party;
import com.as.common.SaleOrder;
import com.as.report.ReportLoader;
import com.as.report.VectorDataSource;
import com.as.report.ReportViewer;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class SaleOrderPrinter {

    private RecordRegistry registry = null;
    private SaleOrder order = null;
    private boolean preview = false;
    private Vector lines;
    /**
     * True once any order line has a rate above 0.01; passed to the report as printRate.
     */
    private boolean printRate = false;
    private ValueFormatter numberFormatter;

    public SaleOrderPrinter(SaleOrder order) {
        this.registry = RecordRegistry.getInstance();
        this.numberFormatter = this.registry.client.getAmountFormatter();
        this.order = order;
    }

    public final void print() {
        BigDecimal amt = new BigDecimal(0);
        // Both the row list and printRate are reset on each call, so repeated prints carry no rows
        // or flag over.
        this.lines = new Vector();
        this.printRate = false;
        // The seller is the company keyed -1 in the cache's companies map and supplies the
        // description format, logo choice, print time format and notes.
        Company seller = (Company) this.registry.client.companies.get(Long.valueOf(-1L));
        Iterator i = this.order.getLines().iterator();
        while (i.hasNext()) {
            OrderLine slin = (OrderLine) i.next();
            // compare returning 1 means the rate is above 0.01, so an order whose rates are all
            // zero prints with printRate false.
            if (ValueFormatter.compare(slin.getRate(), new BigDecimal(0.01D)) == 1) {
                this.printRate = true;
            }
            Product item = this.registry.getItem(slin.getItemId());
            // Product info is reached through the item's product info id, not through a field of
            // the order line.
            ProductInfo pi = this.registry.getItemInfo(item.getProductInfoId());
            SaleLine oline = new SaleLine();
            // Size and extra-charge names are looked up only for positive ids; otherwise an empty
            // string is passed.
            oline.setDescription(this.numberFormatter.getOrderItemDescription(seller.getItemFormat(), seller.getItemFormatOption(), slin.getItemId(), slin.getSizeId() > 0L ? ((SizeRef) this.registry.client.getSizes().get(Long.valueOf(slin.getSizeId()))).getName() : "", slin.getExtraChargeId() > 0L ? ((ExtraCharge) this.registry.client.getExtraCharges().get(Long.valueOf(slin.getExtraChargeId()))).getName() : ""));

            oline.setItemId(slin.getItemId());
            oline.setSizeId(slin.getSizeId());
            oline.setExtraChargeId(slin.getExtraChargeId());
            oline.setItemCode(pi.getItemCode());
            oline.setRate(AdcNumberFormatter.getDefault().setAmount(slin.getRate()));
            // Amount is rate times quantity before setAmount; for example, rate 12.50 and quantity
            // 4 give 50.00. Both tax amounts are then set to zero, and the total repeats the same
            // product.
            oline.setAmount(AdcNumberFormatter.getDefault().setAmount(slin.getRate().multiply(slin.getQuantity())));

            oline.setTax1Amount(this.numberFormatter.toDecimal("0.0"));
            oline.setTax2Amount(this.numberFormatter.toDecimal("0.0"));

            oline.setTotal(AdcNumberFormatter.getDefault().setAmount(slin.getRate().multiply(slin.getQuantity())));

            oline.setItemName(pi.getItemName());
            // Remarks are trimmed, and missing or blank remarks become null.
            if ((slin.getRemarks()) != null) {
                if (slin.getRemarks().trim().length() > 0) {
                    oline.setRemarks(slin.getRemarks().trim());
                } else {
                    oline.setRemarks(null);
                }
            } else {
                oline.setRemarks(null);
            }
            oline.setQuantityText(this.numberFormatter.formatQuantity(slin.getQuantity(), com.as.client.asui.common.BillCalculator.findUnitById(pi.getUnitId())));
            oline.setFactor(BigDecimal.ONE);
            this.lines.add(oline);
            // amt adds up the formatted line amounts and later becomes the Amt_word text.
            amt = amt.add(oline.getAmount());

            oline.setQuantityText(this.numberFormatter.formatQuantity(slin.getQuantity(), com.as.client.asui.common.BillCalculator.findUnitById(pi.getUnitId())));
        }
        try {
            Party party = this.registry.getParty(this.order.getPartyId());
            VectorDataSource dataSource = new VectorDataSource(this.lines);
            ReportLoader rloader = new ReportLoader();

            JasperReport report = rloader.loadReport("/com/as/report/objects/saleOrder.rep");
            Map repParam = new HashMap();
            String orderNo = this.order.getOrderNo().trim();
            // Errors here are only printed; the report is still filled with whatever parameters
            // were put before the failure.
            try {
                // With a logo only the logo is passed; the company name, address and tax numbers
                // are sent only when printLogo is false.
                if (seller.isPrintLogo()) {
                    repParam.put("logo", this.registry.client.getLogo());
                } else {
                    repParam.put("compname", this.registry.client.getCompanyProfile().getName());
                    repParam.put("compaddress", this.registry.client.getCompanyAddress());
                    repParam.put("vat_no", this.registry.client.getCompanyProfile().getTaxInfo().getVatNo());
                    repParam.put("cst_no", this.registry.client.getCompanyProfile().getTaxInfo().getCstNo());
                    repParam.put("excise_no", this.registry.client.getCompanyProfile().getTaxInfo().getExciseNo());
                }
                repParam.put("printTime", this.numberFormatter.formatPrintTime(seller.getPrintTimeFormat(), this.order.getOrderDate(), this.order.getOrderTime()));
                repParam.put("notes", seller.getNotes());
                // Only a null city is replaced with underscores; an empty string passes through as
                // it is.
                String comp_station = this.registry.client.getCompanyProfile().getCity();
                if (comp_station == null) {
                    comp_station = "____________________";
                }
                repParam.put("comp_station", comp_station);
                // With creditDays 30 this reads Credit of 30 days; zero or fewer days give an
                // empty string.
                repParam.put("pterms", this.order.getCreditDays() > 0L ? new StringBuilder().append("Credit of ").append(this.order.getCreditDays()).append(" days ").toString() : "");
                repParam.put("office_no", this.registry.client.getCompanyProfile().getTelephone());
                repParam.put("fax", this.registry.client.getCompanyProfile().getFax());
                repParam.put("email", this.registry.client.getCompanyProfile().getEmail());
                repParam.put("reg_office", this.registry.client.getCompanyProfile().getRegisteredOffice());
                repParam.put("Tax_1", "");
                repParam.put("Tax_2", "");
                repParam.put("name", party.getName());
                repParam.put("OrderNo", orderNo);
                repParam.put("address", this.registry.client.getAddress(this.order.getPartyId(), false));
                repParam.put("destination", this.order.getDeliveryInfo().getDestination());
                repParam.put("partyvat", party.getTaxInfo().getVatNo());
                // despatch_mode and agent both hold the agent's name when the agent id is
                // positive, and an empty string otherwise.
                repParam.put("despatch_mode", (this.order.getAgentId() > 0L) ? this.registry.getParty(this.order.getAgentId()).getName() : "");
                repParam.put("i_date", this.numberFormatter.formatDate(this.order.getOrderDate()));
                repParam.put("PartyCstNo", party.getTaxInfo().getCstNo());
                repParam.put("delivery_terms", this.order.getDeliveryInfo().getDestination());
                repParam.put("remarks", this.order.getRemarks());
                repParam.put("invoice_no", "");
                repParam.put("agent", (this.order.getAgentId() > 0L) ? this.registry.getParty(this.order.getAgentId()).getName() : "");
                // The heading is Delivery Order only for order type SOM, and Purchase Order for
                // any other or missing type.
                String heading = "Purchase Order";
                if ((this.order.getOrderType() != null) && (this.order.getOrderType().equals("SOM"))) {
                    heading = "Delivery Order";
                }
                repParam.put("invoice_heading", heading);
                repParam.put("challan_no", "");
                repParam.put("Amt_word", ValueFormatter.toWords(amt, false, null));
                repParam.put("printRate", Boolean.valueOf(this.printRate));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JasperPrint jasperPrint = JasperFillManager.fillReport(report, repParam, dataSource);
            // With preview set, a viewer opens at once; otherwise a titled viewer with view and
            // edit flags from the cache for V, or else a PDF in a prints folder under
            // netbeans.user.
            if (this.preview) {
                new ReportViewer(jasperPrint, true);
            } else if (this.registry.client.useReportViewer()) {
                ReportViewer printframe = new ReportViewer(this.registry.isCodeValid("V"), this.registry.isNameValid("V"), jasperPrint);
                printframe.setTitle(new StringBuilder().append("O # ").append(orderNo).toString());
                printframe.setVisible(true);
            } else {
                File reportDirectory = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
                if (!reportDirectory.exists()) {
                    reportDirectory.mkdir();
                }
                try {
                    // The name O_ plus the trimmed order number is checked by reportFile before
                    // the stream opens; closing in finally completes the PDF before the desktop
                    // opens it.
                    File file = reportFile(reportDirectory, new StringBuilder().append("\\O_").append(orderNo).append(".pdf").toString());
                    OutputStream output = new FileOutputStream(file);
                    try {
                        JasperExportManager.exportReportToPdfStream(jasperPrint, output);
                    } finally {
                        output.close();
                    }
                    Desktop.getDesktop().open(file);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    MessageDialogs.showMessage(null, ex.getMessage());
                }
            }
        } catch (Exception e) {
            // Outer failures show a fixed message on the main frame instead of the exception text.
            e.printStackTrace();
            MessageDialogs.showMessage(this.registry.client.getMainFrame(), "Error in compilation of sale printing.");
        }
    }

    public final void setPreview(boolean preview) {
        this.preview = preview;
    }

    /**
     * Throws IOException when the name's canonical parent is not the directory itself, so an order
     * number that leads into a subfolder or outside the folder is refused.
     */
    private static File reportFile(File directory, String name) throws IOException {
        File file = new File(directory.getAbsolutePath(), name);
        File parent = file.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(directory.getCanonicalFile())) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }
}
