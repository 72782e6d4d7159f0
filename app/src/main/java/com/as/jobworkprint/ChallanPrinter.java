/*
 * Prints a job-work challan through JasperReports. ChallanPrinter holds one JobWorkChallan, and
 * printChallan walks its items, filling their display text from product data held in the
 * RecordRegistry singleton and summing quantity times rate. The item list is then padded with
 * blank rows to whole pages, a report template is picked by the company's print width, and a
 * parameter map of company, party and challan fields is filled in. The filled report is shown in a
 * ReportViewer when preview is enabled; otherwise it is exported to a PDF in a prints folder and
 * opened with the desktop's default application. Errors raised after the items are prepared are
 * printed and shown in an error dialog rather than thrown.
 */
package com.as.jobworkprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.ChallanItem;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.Company;
import com.as.common.messages.JobWorkChallan;
import com.as.common.messages.Product;
import com.as.common.messages.Party;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.VectorDataSource;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class ChallanPrinter {

    /**
     * Shared registry that supplies the client settings, the company profile, and the product,
     * party and company lookups used below.
     */
    private RecordRegistry appState = RecordRegistry.getInstance();
    private JobWorkChallan jobWork;
    private ValueFormatter amountHelper;
    /**
     * Running sum of quantity times rate over the printed items, with each part passed through
     * ValueFormatter.orZero; it becomes the amount in words.
     */
    private BigDecimal totalAmount = BigDecimal.ZERO;

    /**
     * The formatter is taken from the registry's client once, here, and is used for item
     * descriptions, quantities and notes.
     */
    public ChallanPrinter(JobWorkChallan jobWork) {
        this.jobWork = jobWork;
        amountHelper = appState.client.getFormatter();
    }

    /**
     * Fills each item's display fields in place, builds the report rows and parameters, and then
     * previews or saves the report; a challan whose item list is null only gets a no-data message.
     */
    public final void printChallan() {
        Vector items = new Vector();
        StringBuilder notes = new StringBuilder();
        if (jobWork.getItems() != null) {

            Company company = appState.findOsCompany();
            for (int k = 0; k < jobWork.getItems().size(); k++) {
                ChallanItem item = (ChallanItem) jobWork.getItems().elementAt(k);

                // Both lookups are needed: the product gives the info id, and the info record
                // gives the unit that formats the quantity below.
                Product product = appState.getItem(item.getItemId());
                ProductInfo pInfo = appState.getItemInfo(product.getInfoId());

                item.setDescription(
                        amountHelper.describeItem(
                        item.getItemId(),
                        item.getSizeId(),
                        item.getColorId(),
                        true,
                        true));

                item.setQuantityText(item.getItemId() > 0 ? appState.getItem(item.getItemId()).getUnitId() > 0
                        ? (ClientDataCache.getInstance().getUnitName(
                        appState.getItem(
                        item.getItemId()).getUnitId()))
                        : ("")
                        : "");
                item.setQuantityText(amountHelper.formatQuantity(item.getQuantity(), BillCalculator.findUnitById(pInfo.getUnitId())));
                item.setRateText(pInfo.getCode());
                // Remarks that are empty or only whitespace are cleared to null, so the report
                // gets no remark rather than a blank one.
                if (item.getRemarks() != null && item.getRemarks().trim().length() > 0) {
                    item.setRemarks(item.getRemarks());
                } else {
                    item.setRemarks(null);
                }
                BigDecimal rate = item.getRate();
                item.setRateText(AdcNumberFormatter.getDefault().setAmount(rate));
                BigDecimal discount = item.getDiscount();
                item.setDiscountText(AdcNumberFormatter.getDefault().setAmount(discount));
                // An item of quantity 3 at rate 12.50 adds 37.50 to the running total that later
                // feeds the amount in words.
                totalAmount = ValueFormatter.orZero(totalAmount).add(ValueFormatter.orZero(item.getQuantity()).multiply(ValueFormatter.orZero(item.getRate())));

                items.addElement(item);
            }
            int totalPages;
            try {
                // rows per page depend on the company's print format
                int noInOnePage;
                // Companies printing 132 columns get 14 rows per page and the detailed GST
                // template below; all others get 29 rows and the plain challan template.
                if (company.getPrintColumns() == 132) {
                    noInOnePage = 14;
                } else {
                    noInOnePage = 29;
                }
                int rem;
                // j is the row count on the last partial page and maxasb the number of full pages.
                // With 30 items at 29 per page, j is 1 and maxasb is 1, raised to 2 pages; with
                // exactly 29 items no page is added; an empty list still counts as one page.
                int j = items.size() % noInOnePage;
                int maxasb = items.size() / noInOnePage;
                if (j > 0 || items.isEmpty()) {
                    maxasb++;
                }
                totalPages = maxasb;
                rem = j;
                // j becomes the row count to pad up to: a full page when there is a partial page
                // or an empty list, otherwise rem, which is zero here, so the loop adds nothing.
                // In the 30-item case the loop runs for i from 1 to 28, giving 58 rows in all.
                j = rem > 0 || items.isEmpty() ? noInOnePage : rem;
                // vec is the same Vector as items, so the blank rows added next are part of the
                // data source.
                Vector vec = items;

                // fill the last page with blank rows
                for (int i = rem;
                        i < j;
                        i++) {
                    items.add(
                            new ChallanItem());
                }

                VectorDataSource advDatasource = new VectorDataSource(vec);

                JasperReport ir;
                if (company.getPrintColumns() == 132) {
                    ir = new ReportLoader().loadReport("/com/as/report/objects/Gst_In_Out_detail.rep");
                } else {
                    ir = new ReportLoader().loadReport("/com/as/report/objects/Outchallan.rep");
                }

                Party party;

                HashMap hm = new HashMap();
                if (appState.client.getCompanyProfile().getTaxDetails().getCinNo() != null
                        && !appState.client.getCompanyProfile().getTaxDetails().getCinNo().isEmpty()) {
                    notes.append(
                            "CIN: ").append(
                            appState.client.getCompanyProfile().getTaxDetails().getCinNo()).append(
                            "\n");
                }

                // With a logo, only the image is passed; otherwise the company name, address and
                // excise number are passed for the header text.
                if (company.isPrintLogo()) {
                    hm.put("logo",
                            appState.client.getLogo());
                } else {
                    hm.put("compname",
                            appState.client.getCompanyProfile().getName());
                    hm.put("compaddress",
                            appState.client.getCompanyProfile().getAddress());
                    hm.put("exc_no",
                            appState.client.getCompanyProfile().getTaxDetails().getExciseNo());
                }
                hm.put("i_date",
                        appState.client.getFormatter().formatDate(
                        jobWork.getDate()));
                hm.put("challan_no",
                        (jobWork.getChallanNo() + ""));
                hm.put("vat_no",
                        appState.client.getCompanyProfile().getTaxDetails().getVatNo());
                hm.put("cst_no",
                        appState.client.getCompanyProfile().getTaxDetails().getCstNo());
                party = appState.getParty(jobWork.getPartyId());
                hm.put("name",
                        AddressFormatter.getPartyName(
                        jobWork.getPartyId(),
                        ""));
                // When a company record exists, the address comes from the print helper, which is
                // also given the challan's delivery address id; otherwise the party's stored
                // address is used.
                hm.put("address",
                        company != null
                        ? DocumentPrintHelper.getInstance().formatAddress(company, jobWork.getPartyId(),
                        jobWork.getDeliveryAddressId()) : party.getAddress());
                hm.put("OrderNo",
                        jobWork.getOrderNo());

                hm.put("partyvat",
                        party.getTaxDetails().getVatNo());
                hm.put("PartyCstNo",
                        party.getTaxDetails().getCstNo());
                try {
                    hm.put("totalPages",
                            totalPages);
                } catch (Exception ex) {
                }
                hm.put("delivery_terms",
                        jobWork.getDeliveryTerms());
                hm.put("PartyGstNo",
                        party.getTaxDetails().getGstNo());
                hm.put("Comp_Gst_no",
                        appState.client.getCompanyProfile().getTaxDetails().getGstNo());
                hm.put("despatch_mode",
                        jobWork.getDespatchMode());
                hm.put("destination",
                        jobWork.getDestination());

                hm.put("invoice_heading", "Challan");

                // The logo-or-text choice is repeated under a second set of parameter names,
                // complogo, compName and compaddress, with the name and address taken from the
                // client rather than the company profile.
                if (company.isPrintLogo()) {
                    hm.put("complogo",
                            appState.client.getLogo());
                } else {
                    hm.put("compName",
                            appState.client.getCompanyName());
                    hm.put("compaddress",
                            appState.client.getCompanyAddress());
                }
                hm.put("heading",
                        "Challan");
                hm.put("toWorkerName",
                        party.getName());
                hm.put("lotNo",
                        jobWork.getChallanNo() + "");
                hm.put("contact", BillCalculator.getContact());
                String stateStr = "";
                // A state id of zero or less leaves Statecode empty; otherwise it holds the state
                // code and the state name joined by two spaces.
                if (party.getStateId() > 0) {
                    stateStr = DocumentPrintHelper.getInstance().getStateCode(party.getStateId())
                            + "  " + ClientDataCache.getInstance().getState(party.getStateId()).getName();
                }

                hm.put("Statecode", stateStr);
                hm.put("notes",
                        amountHelper.formatNotes(company,
                        party.getNotes()));
                // The amount in words is built from totalAmount and upper-cased.
                hm.put("Amt_word", (ValueFormatter.toWords(
                        totalAmount, false, null)).toUpperCase());
                hm.put("D.Mode",
                        jobWork.getDespatchMode());
                hm.put("vehcileNo",
                        jobWork.getVehicleNo());

                JasperPrint jp;
                // Fills the chosen template with the parameter map and the padded rows.
                jp = JasperFillManager.fillReport(ir, hm, advDatasource);
                if (appState.client.isPreviewEnabled()) {
                    ReportViewer rv;
                    // The viewer's two flags come from the registry's checks on the "V" code and
                    // name.
                    rv = new ReportViewer(appState.isCodeValid("V"), appState.isNameValid("V"), jp);
                    rv.setTitle("Challan as on :" + jobWork.getDate());
                    rv.setVisible(true);
                } else {
                    // Output goes to a prints folder inside the directory named by the
                    // netbeans.user system property; mkdir creates only that last folder.
                    File file = new File(System.getProperty("netbeans.user") + System.getProperty(
                            "file.separator") + "prints");
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    try {
                        File file1 = new File(file.getAbsolutePath(), "\\Challan_" + jobWork.getOrderNo() + ".pdf");
                        // The canonical-path check rejects an order number whose characters would
                        // place the file outside the prints folder, such as parent-directory
                        // steps; the IOException goes to the catch below and its message is shown.
                        if (!file1.getCanonicalFile().toPath().startsWith(file.getCanonicalFile().toPath())) {
                            throw new IOException("Invalid order number for file name");
                        }
                        // The stream is closed before the PDF is handed to the desktop's default
                        // viewer.
                        OutputStream f = new FileOutputStream(file1);
                        try {
                            JasperExportManager.exportReportToPdfStream(jp, f);
                        } finally {
                            f.close();
                        }
                        Desktop.getDesktop().open(file1);
                    } catch (Exception e) {

                        // Any failure while writing or opening the PDF is logged and shown with
                        // its own message, and ends the print.
                        e.printStackTrace();
                        MessageDialogs.showError(null,
                                e.getMessage());
                        return;
                    }
                }

            } catch (Exception e) {
                // Failures while loading, filling or preparing the report are printed and shown
                // with the exception's message, and the method then ends.
                e.printStackTrace();
                MessageDialogs.showError(null,
                        e.getMessage());

            }

        } else {
            // Reached only when the challan's item list is null; an empty list still prints one
            // page of blank rows.
            MessageDialogs.showError(null,
                    "There is no data to show.");
        }
    }
}
