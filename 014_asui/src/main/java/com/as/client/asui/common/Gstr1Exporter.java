package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.InvoiceRecord;
import com.as.common.TaxRate2;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.DateUtils;
import com.as.common.utils.FileNames;
import com.as.common.utils.SettingsStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openide.util.Exceptions;

public final class Gstr1Exporter {

    private final ClientDataCache context = ClientDataCache.getInstance();
    private final ValueFormatter converter;

    private static Gstr1Exporter instance;
    private Vector<InvoiceRecord> invoices;

    public static Gstr1Exporter getInstance() {
        if (instance == null) {
            instance = new Gstr1Exporter();
        }
        return instance;
    }

    private Gstr1Exporter() {
        converter = ClientDataCache.getInstance().getMenuState();

    }

    /**
     * This writes the GSTR-1 template workbook. The gstr1Data keys are b2b, b2cl, b2cs, cdnr,
     * cdnur, exp and exemp, each holding a Vector of InvoiceRecord. The invoices argument feeds
     * the hsn and docs sheets. It is kept in a field because writeDocsSheet reads it.
     */
    public final void exportGstr1(Map<String, Vector> gstr1Data, Vector<InvoiceRecord> invoices) {

        FileInputStream fileInputStream = null;
        this.invoices = invoices;
        // Nothing is exported unless the company info allows GSTR-1.
        if (context.getCompanyInfo().isGstr1Permitted()) {

            SettingsStore.getInstance();
            File file = SettingsStore.getGstr1TemplateFile();
            if (!file.exists()) {

                MessageDialogs.showError(null, "File not Found");
            } else {
                try {
                    fileInputStream = new FileInputStream(file);
                    XSSFWorkbook workbook = new XSSFWorkbook(fileInputStream);

                    //B2B,SEZ,DE Sheet
                    Sheet b2bSheet = workbook.getSheetAt(1);
                    GstR1Exporter exporter = GstR1Exporter.getInstance();
                    if (b2bSheet.getSheetName().equalsIgnoreCase("b2b,sez,de")) {
                        Vector gstr1Rows = gstr1Data.get("b2b");
                        // b2b, b2cl, cdnr and cdnur rows are merged per invoice before they are
                        // written, while b2cs rows are merged per place. exp and exemp are grouped
                        // inside their own writers instead.
                        gstr1Rows = exporter.mergeByInvoice(gstr1Rows);
                        writeB2bSheet(b2bSheet, gstr1Rows);
                    }

                    //B2CL Sheet
                    Sheet b2clSheet = workbook.getSheetAt(2);
                    if (b2clSheet.getSheetName().equalsIgnoreCase("b2cl")) {
                        Vector gstr1Rows = gstr1Data.get("b2cl");
                        gstr1Rows = exporter.mergeByInvoice(gstr1Rows);

                        writeB2clSheet(b2clSheet, gstr1Rows);
                    }

                    Sheet b2csSheet = workbook.getSheetAt(3);
                    if (b2csSheet.getSheetName().equalsIgnoreCase("b2cs")) {
                        Vector gstr1Rows = gstr1Data.get("b2cs");
                        gstr1Rows = exporter.mergeByPlace(gstr1Rows);

                        writeB2csSheet(b2csSheet, gstr1Rows);
                    }

                    Sheet cdnrSheet = workbook.getSheetAt(4);
                    if (cdnrSheet.getSheetName().equalsIgnoreCase("cdnr")) {
                        Vector gstr1Rows = gstr1Data.get("cdnr");
                        gstr1Rows = exporter.mergeByInvoice(gstr1Rows);

                        writeCdnrSheet(cdnrSheet, gstr1Rows);
                    }

                    Sheet cdnurSheet = workbook.getSheetAt(5);
                    if (cdnurSheet.getSheetName().equalsIgnoreCase("cdnur")) {
                        Vector gstr1Rows = gstr1Data.get("cdnur");
                        gstr1Rows = exporter.mergeByInvoice(gstr1Rows);

                        writeCdnurSheet(cdnurSheet, gstr1Rows);
                    }

                    Sheet expSheet = workbook.getSheetAt(6);
                    if (expSheet.getSheetName().equalsIgnoreCase("exp")) {
                        Vector gstr1Rows = gstr1Data.get("exp");
                        writeExpSheet(expSheet, gstr1Rows);
                    }

                    // Sheets at indexes 7 and 8 are never written.
                    Sheet exemptSheet = workbook.getSheetAt(9);
                    if (exemptSheet.getSheetName().equalsIgnoreCase("exemp")) {
                        writeExemptSheet(exemptSheet, gstr1Data.get("exemp"));
                    }

                    Sheet hsnSheet = workbook.getSheetAt(10);
                    if (hsnSheet.getSheetName().equalsIgnoreCase("hsn")) {
                        writeHsnSheet(hsnSheet, exporter.mergeHsnRows(this.invoices));
                    }

                    Sheet docsSheet = workbook.getSheetAt(11);
                    if (docsSheet.getSheetName().equalsIgnoreCase("docs")) {
                        writeDocsSheet(docsSheet);
                    }

                    // The output always goes to C:/FileADC/GSTR1/GSTR1_V2.0.xlsx. The two folders
                    // are created one level at a time because mkdir does not create missing
                    // parents.
                    try {
                        StringBuilder sb = new StringBuilder();
                        File folder = new File("C:/FileADC");
                        if (!folder.exists()) {
                            folder.mkdir();
                        }
                        folder = new File("C:/FileADC/GSTR1");
                        if (!folder.exists()) {
                            folder.mkdir();
                        }
                        try (FileOutputStream outputStream = new FileOutputStream(sb.append(folder.getAbsolutePath()).append("\\GSTR1_V2.0.xlsx").toString())) {
                            workbook.write(outputStream);
                            outputStream.flush();
                        }
                        MessageDialogs.showSuccess(context.getFrame(), "Successfully Export To C:/FileADC/GSTR1/GSTR1_V2.0.xlsx");
                    } catch (Exception e) {
                        MessageDialogs.showError(context.getFrame(), "GSTR1_V2.0.xlsx already in process.\nPlease close GSTR1_V2.0.xlsx and try again!");
                    }

                } catch (IOException ex) {
                    try {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    } catch (IOException ex1) {
                        Exceptions.printStackTrace(ex1);
                    }
                }

            }

        } else {
            MessageDialogs.showError(context.getFrame(), "Company not Permitted");
        }

    }

    /**
     * This fills the b2b sheet. Records are sorted by date and then by number read as a decimal,
     * so numbers that are not numeric may throw inside the comparator. The sort changes the
     * caller's Vector in place.
     */
    private void writeB2bSheet(Sheet b2bSheet, Vector<InvoiceRecord> gstr1Rows) {

        if (gstr1Rows != null) {
            ArrayList row = new ArrayList<>();
            Collections.sort(gstr1Rows, (InvoiceRecord o1, InvoiceRecord o2) -> {
                if (o1.getDate().compareTo(o2.getDate()) != 0) {
                    return o1.getDate().compareTo(o2.getDate());
                } else {

                    BigDecimal i1 = ValueFormatter.parseDecimal(o1.getNumber());
                    BigDecimal i2 = ValueFormatter.parseDecimal(o2.getNumber());
                    return i1.compareTo(i2);
                }
            });
            for (int i = 0; i < gstr1Rows.size(); i++) {
                InvoiceRecord record = gstr1Rows.elementAt(i);
                //GSTIN/UIN Of Receipent

                row.add(GstUtils.getInstance().getGstinForInvoice(record));

                //Receiper Name

                row.add(GstUtils.getInstance().getPartyNameForInvoice(record));

                //invoice Number

                row.add(GstUtils.getInstance().getDocumentNumber(record).replace(" ", ""));
                //Invoice Date

                row.add(DateUtils.getDateFormat().format(record.getDate()));

                //invoice Value

                BigDecimal invoiceValue = record.getValue();
                // Each record must add exactly 13 values, matching b2bHeaders plus the blank
                // column added below. Changing one side without the other shifts every row after
                // it.
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoiceValue).doubleValue()));

                //Place OfSupply

                row.add(GstUtils.getInstance().getStateLabel(record.getStateId()));

                //Reverse Charage

                row.add("N");

                //Application % of Tax Rate

                row.add("");

                //Invoice Type

                row.add("Regular B2B");

                //ECommecre GSTIN
                row.add("");

                //Rate
                BigDecimal rate = ((TaxRate2) context.getDetailsById().get(record.getTaxRateId())).getRate();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).doubleValue()));

                //Cess Amount

                row.add(Double.valueOf(0.0));

            }

            ArrayList<String> header = GstR1Exporter.b2bHeaders();

            //Add Fill Pointer Column Value
            header.add("");

            writeRows(gstr1Rows, header, b2bSheet, row, 3);
        }
    }

    private void writeB2clSheet(Sheet sheet, Vector<InvoiceRecord> gstr1Rows) {
        if (gstr1Rows != null) {

            Collections.sort(gstr1Rows, (InvoiceRecord o1, InvoiceRecord o2) -> {
                if (o1.getDate().compareTo(o2.getDate()) != 0) {
                    return o1.getDate().compareTo(o2.getDate());
                } else {

                    BigDecimal i1 = ValueFormatter.parseDecimal(o1.getNumber());
                    BigDecimal i2 = ValueFormatter.parseDecimal(o2.getNumber());
                    return i1.compareTo(i2);
                }
            });

            ArrayList row = new ArrayList<>();
            for (int i = 0; i < gstr1Rows.size(); i++) {

                InvoiceRecord record = gstr1Rows.elementAt(i);

                //Invoice Number

                String headerField = ValueFormatter.formatInvoiceKey(record.getPrefix(), Long.valueOf(record.getNumber()));
                row.add(headerField.replace(" ", ""));

                //Invoice Date
                row.add(DateUtils.getDateFormat().format(record.getDate()));

                //invoice Value
                BigDecimal invoiceValue = record.getValue();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoiceValue).doubleValue()));

                //Place OfSupply
                row.add(GstUtils.getInstance().getStateLabel(record.getStateId()));

                //Rate
                BigDecimal rate = ((TaxRate2) context.getDetailsById().get(record.getTaxRateId())).getRate();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).doubleValue()));

                //Cess Amount

                row.add(Double.valueOf(0.0));

                //ECommecre GSTIN
                row.add("");
            }

            ArrayList<String> header = GstR1Exporter.b2clHeaders();

            writeRows(gstr1Rows, header, sheet, row, 3);
        }
    }

    /**
     * Rows are written in the order the caller gave them, with no sorting. A state id of 0 falls
     * back to the company's own state for the place of supply.
     */
    private void writeB2csSheet(Sheet sheet, Vector<InvoiceRecord> gstr1Rows) {

        if (gstr1Rows != null) {
            ArrayList row = new ArrayList<>();

            long defaultStateId = ClientDataCache.getInstance().getCompanyInfo().getStateId();
            for (int i = 0; i < gstr1Rows.size(); i++) {
                InvoiceRecord record = gstr1Rows.elementAt(i);
                //Type
                row.add("OE");

                //Place Of Supply
                long stateId = record.getStateId() == 0 ? defaultStateId : record.getStateId();
                row.add(GstUtils.getInstance().getStateLabel(stateId));

                //Application % of Tax Rate
                row.add("");

                //Rate
                BigDecimal rate = ((TaxRate2) context.getDetailsById().get(record.getTaxRateId())).getRate();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).doubleValue()));

                //Cess Amount
                row.add(Double.valueOf(0.0));

                //ECommecre GSTIN
                row.add("");
            }
            ArrayList<String> header = GstR1Exporter.b2csHeaders();
            //Add Fill Pointer Column Value
            header.add("");

            writeRows(gstr1Rows, header, sheet, row, 3);
        }

    }

    private void writeCdnrSheet(Sheet sheet, Vector<InvoiceRecord> gstr1Rows) {
        if (gstr1Rows != null) {

            Collections.sort(gstr1Rows, (InvoiceRecord o1, InvoiceRecord o2) -> {
                if (o1.getDate().compareTo(o2.getDate()) != 0) {
                    return o1.getDate().compareTo(o2.getDate());
                } else {

                    BigDecimal i1 = ValueFormatter.parseDecimal(o1.getNumber());
                    BigDecimal i2 = ValueFormatter.parseDecimal(o2.getNumber());
                    return i1.compareTo(i2);
                }
            });
            ArrayList row = new ArrayList<>();
            for (int i = 0; i < gstr1Rows.size(); i++) {
                InvoiceRecord record = gstr1Rows.elementAt(i);
                // This assumes the ledger exists and has GST details. Either one missing throws.
                LedgerAccount ledger = (LedgerAccount) ClientDataCache.getInstance().getSectionsById().get(record.getLedgerId());

                //GSTIN/UIN Of Receipent
                row.add(ledger.getGstDetails().getGstin());

                //Receiper Name
                row.add(ledger.getName());

                //Note Number
                String nnumber = record.getNumber();
                row.add(nnumber.replace(" ", ""));

                //Note Date
                row.add(record.getDate() != null ? DateUtils.getDateFormat().format(record.getDate()) : "");

                //Note Type
                row.add(record.getValue().doubleValue() < 0 ? "C" : "D");

                //Place OfSupply
                row.add(GstUtils.getInstance().getStateLabel(record.getStateId()));

                //Reverse Charage
                row.add("N");

                //Invoice Type
                row.add("Regular B2B");

                //Note Value
                BigDecimal invoiceValue = record.getValue();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoiceValue).abs().doubleValue()));

                //Applicable % of Tax Rate
                row.add("");
                //Rate
                BigDecimal rate = ((TaxRate2) context.getDetailsById().get(record.getTaxRateId())).getRate();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).abs().doubleValue()));

                //Cess Amount
                row.add(Double.valueOf(0.0));

                //ECommecre GSTIN
                row.add("");
            }
            String headerList[] = "GSTIN/UIN of Recipient,Receiver Name,Note Number,Note date,Note Type,Place Of Supply,Reverse Charge,Note Supply Type,Note Value,Applicable % of Tax Rate,Rate,Taxable Value,Cess Amount".split(",");
            // Header has 13 names plus 1 blank, which makes 14 columns, and each record adds 14
            // values including the trailing empty e-commerce GSTIN.
            ArrayList<String> header = new ArrayList(Arrays.asList(headerList));
            //Add Fill Pointer Column Value
            header.add("");

            writeRows(gstr1Rows, header, sheet, row, 3);
        }
    }

    private void writeCdnurSheet(Sheet sheet, Vector<InvoiceRecord> gstr1Rows) {
        if (gstr1Rows != null) {
            Collections.sort(gstr1Rows, (InvoiceRecord o1, InvoiceRecord o2) -> {
                if (o1.getDate().compareTo(o2.getDate()) != 0) {
                    return o1.getDate().compareTo(o2.getDate());
                } else {

                    BigDecimal i1 = ValueFormatter.parseDecimal(o1.getNumber());
                    BigDecimal i2 = ValueFormatter.parseDecimal(o2.getNumber());
                    return i1.compareTo(i2);
                }
            });
            ArrayList row = new ArrayList<>();
            for (int i = 0; i < gstr1Rows.size(); i++) {
                InvoiceRecord record = gstr1Rows.elementAt(i);
                //Type
                row.add("UR");

                //Note Number
                row.add(record.getNumber().replace(" ", ""));

                //Note Date
                row.add(record.getDate() != null ? DateUtils.getDateFormat().format(record.getDate()) : "");

                //Note Type
                row.add(record.getValue().doubleValue() < 0 ? "C" : "D");

                //Place Of Supply
                row.add(GstUtils.getInstance().getStateLabel(record.getStateId()));

                //Note Value
                BigDecimal invoiceValue = record.getValue();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoiceValue).abs().doubleValue()));

                //Application % of Tax Rate
                row.add("");
                //Rate
                BigDecimal rate = ((TaxRate2) context.getDetailsById().get(record.getTaxRateId())).getRate();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).abs().doubleValue()));

                //Cess Amount
                row.add(Double.valueOf(0.0));
            }

            ArrayList<String> header = GstR1Exporter.cdnurHeaders();

            writeRows(gstr1Rows, header, sheet, row, 3);
        }
    }

    /**
     * Records are merged by invoice key and tax rate id. For example, two rows for invoice "A 5"
     * at rate id 3 with taxable amounts 100 and 50 become one entry with 150. The first row is
     * kept as the totals holder, and only its taxable amount grows.
     */
    private void writeExpSheet(Sheet sheet, Vector<InvoiceRecord> gstr1Rows) {
        //EXP sheet

        if (gstr1Rows != null) {

            // Taxable amounts are summed per invoice and tax rate
            HashMap<String, InvoiceRecord> map = new HashMap<>();
            for (InvoiceRecord rowObject : gstr1Rows) {
                String invoiceNos = ValueFormatter.formatInvoiceKey(rowObject.getPrefix(), Long.valueOf(rowObject.getNumber()));

                String key = invoiceNos + "#" + rowObject.getTaxRateId();
                InvoiceRecord totalInvoices = map.get(key);
                if (totalInvoices == null) {
                    // The first record for each key is stored through ClientUtils.hasValue, and
                    // only later additions change that stored object's taxable amount.
                    totalInvoices = (InvoiceRecord) ClientUtils.hasValue(rowObject);
                } else {
                    totalInvoices.setTaxableAmount(totalInvoices.getTaxableAmount().add(rowObject.getTaxableAmount()));
                }
                map.put(key, totalInvoices);
            }
            ArrayList row = new ArrayList<>();
            // HashMap iteration order is not fixed, so the row order in the exp sheet can change
            // from one run to the next.
            for (Map.Entry<String, InvoiceRecord> entry : map.entrySet()) {
                InvoiceRecord record = entry.getValue();
                // Tax rate id 1 is written as WOPAY and every other id as WPAY.
                if (record.getTaxRateId() != 1) {
                    row.add("WPAY");
                } else {
                    row.add("WOPAY");
                }

                //Invoice Number

                String headerField = ValueFormatter.formatInvoiceKey(record.getPrefix(), Long.valueOf(record.getNumber()));
                row.add(headerField.replace(" ", ""));

                //Invoice Date
                row.add(DateUtils.getDateFormat().format(record.getDate()));

                //invoice Value
                BigDecimal invoiceValue = record.getValue();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoiceValue).doubleValue()));

                //Port Code
                row.add(FileNames.safeText(record.getPortCode()));

                //Shipping Bill Number
                row.add(FileNames.safeText(record.getFlagMessage()));

                //Shipping Bill Date
                if (record.getFy_from_date() != null) {
                    row.add(DateUtils.getDateFormat().format(record.getFy_from_date()));
                } else {
                    row.add("");
                }

                //Rate
                BigDecimal rate = ((TaxRate2) context.getDetailsById().get(record.getTaxRateId())).getRate();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).doubleValue()));

                //Cess Amount
                row.add(Double.valueOf(0.0));
            }

            ArrayList<String> header = GstR1Exporter.expHeaders();
            writeRows(gstr1Rows, header, sheet, row, 3);
        }
    }

    /**
     * Amounts are totalled per supply-type label of the record's ledger. The first record for a
     * label is used as the running total and changed in place, so the caller's record ends up
     * holding the summed taxable amount.
     */
    private void writeExemptSheet(Sheet sheet, Vector<InvoiceRecord> gstr1Rows) {

        if (gstr1Rows != null) {

            HashMap<String, InvoiceRecord> rowMap = new HashMap<>();
            gstr1Rows.forEach((ro) -> {
                LedgerAccount ledger = (LedgerAccount) context.getSectionsById().get(ro.getLedgerId());
                String type = BillCalculator.getInstance().supplyTypeLabel(ledger);
                InvoiceRecord dataRow = (InvoiceRecord) rowMap.get(type);
                if (dataRow == null) {
                    rowMap.put(type, (InvoiceRecord) ro);
                } else {

                    BigDecimal totalAmount = ro.getTaxableAmount();
                    totalAmount = AdcNumberFormatter.getDefault().setAmount(totalAmount).add(AdcNumberFormatter.getDefault().setAmount(dataRow.getTaxableAmount()));
                    dataRow.setTaxableAmount(totalAmount);
                    rowMap.put(type, dataRow);

                }

            });
            ArrayList row = new ArrayList<>();
            for (Map.Entry<String, InvoiceRecord> entry : rowMap.entrySet()) {

                String key = entry.getKey();
                InvoiceRecord totals = entry.getValue();

                //Description
                row.add(key);

                //Nil Rated Supply
                row.add(Double.valueOf(0.0));

                //Exempted Supply
                row.add(totals.getTaxableAmount());

                //Non-GST Supply
                row.add(Double.valueOf(0.0));
            }
            //Description(Text & Long)   Nil Rated Supply(Number) Exempted Supply(Number) Non-GST Supply(Number)

            ArrayList<String> header = GstR1Exporter.exemptHeaders();

            writeRows(gstr1Rows, header, sheet, row, 3);
        }

    }

    /**
     * No sorting or grouping is done here, because mergeHsnRows has already combined the rows.
     * Each row adds 11 values: the key, a blank, the unit, quantity, value, rate, taxable amount,
     * IGST, CGST, SGST, and cess as the text "0.00".
     */
    private void writeHsnSheet(Sheet sheet, Vector<InvoiceRecord> gstr1Rows) {
        if (gstr1Rows != null) {
            ArrayList row = new ArrayList<>();
            for (int i = 0; i < gstr1Rows.size(); i++) {
                InvoiceRecord record = gstr1Rows.elementAt(i);

                row.add(GstUtils.getInstance().getVoucherTypeKey(record));
                row.add("");
                // An item id of 0 or less has no item to look up, so the unit is written as OTH.
                if (record.getItemId() > 0) {
                    row.add(GstUtils.getInstance().getUnitOfMeasure(((Item) context.getItemsById().get(record.getItemId())).getUnit(), true));
                } else {
                    row.add("OTH");
                }
                row.add(record.getQuantity());
                row.add(record.getValue());
                // When there is no tax rate id, the rate cell is written as a blank string instead
                // of a number.
                if (record.getTaxRateId() > 0) {
                    BigDecimal rate = ((TaxRate2) context.getDetailsById().get(record.getTaxRateId())).getRate();
                    row.add(AdcNumberFormatter.getDefault().setAmount(rate));
                } else {
                    row.add("");
                }
                row.add(record.getTaxableAmount());
                row.add(record.getIntegratedTax());
                row.add(record.getCentralTax());
                row.add(record.getStateTax());
                row.add("0.00");
            }
            ArrayList<String> headers = GstR1Exporter.hsnHeaders();
            writeRows(gstr1Rows, headers, sheet, row, 3);
        }
    }

    /**
     * This builds the document summary from the full invoice list. Invoices are de-duplicated by
     * number alone across all voucher types, so two types that share a number keep only the first
     * one seen.
     */
    private void writeDocsSheet(Sheet sheet) {

        //Calculate Invoice Count
        HashMap<String, Vector<InvoiceRecord>> docsMap = new HashMap<>();
        HashSet<String> distinct = new HashSet<>();
        for (int i = 0; i < invoices.size(); i++) {
            InvoiceRecord invoice = invoices.get(i);
            if (!distinct.contains(invoice.getNumber())) {
                distinct.add(invoice.getNumber());
                Vector<InvoiceRecord> invoiceList = (Vector<InvoiceRecord>) docsMap.get(invoice.getVoucherType());
                if (invoiceList == null) {
                    invoiceList = new Vector();
                    invoiceList.add(invoice);
                    docsMap.put(invoice.getVoucherType(), invoiceList);
                } else {
                    invoiceList.add(invoice);
                }
            }
        }

        // The row count is fixed at 10 placeholders, so at most 10 summary rows are written no
        // matter how many rows buildDocsRows produced.
        Vector gridRows = new Vector();
        for (int i = 0; i < 10; i++) {
            gridRows.add("");
        }
        ArrayList row = new ArrayList<>();
        row.addAll(buildDocsRows("S", docsMap));
        row.addAll(buildDocsRows("J", docsMap));
        row.addAll(buildDocsRows("P", docsMap));

        String headerList[] = "Nature of Document,Sr. No. From,Sr. No. To,Total Number,Cancelled".split(",");
        ArrayList<String> header = new ArrayList(Arrays.asList(headerList));

        writeRows(gridRows, header, sheet, row, 3);
    }

    /**
     * Each summary row is made of 5 values: nature, first number, last number, count, and
     * cancelled. If a key has no documents, nothing is added for it.
     */
    private ArrayList buildDocsRows(String key, HashMap<String, Vector<InvoiceRecord>> docsMap) {
        Vector<InvoiceRecord> docList = (Vector<InvoiceRecord>) docsMap.get(key);
        if (docList == null) {
            return new ArrayList();
        }
        ArrayList row = new ArrayList<>();
        if (key.equals("S")) {
            HashMap<Long, Vector<InvoiceRecord>> invoiceMap = groupInvoicesByDocId(docList);
            for (Map.Entry<Long, Vector<InvoiceRecord>> entry : invoiceMap.entrySet()) {
                Long docId = entry.getKey();
                Vector<InvoiceRecord> invoiceList = entry.getValue();
                // S numbers are compared as ints, so "10" sorts after "9". A number that is not
                // numeric throws NumberFormatException.
                Collections.sort(invoiceList, (InvoiceRecord record1, InvoiceRecord record2) -> Integer.compare(Integer.parseInt(record1.getNumber()), Integer.parseInt(record2.getNumber())));
                // The label is added even when the group is empty, but the other 4 cells are not
                // added, which shifts every cell after it in the flat list.
                row.add("Invoices for outward supply");
                if (!invoiceList.isEmpty()) {
                    row.add(invoiceList.get(0).getNumber());
                    row.add(invoiceList.get(invoiceList.size() - 1).getNumber());
                    row.add(invoiceList.size());
                    row.add("");
                }
            }
        } else if (key.equals("J")) {
            Vector<InvoiceRecord> invoiceList = new Vector();
            for (int i = 0; i < docList.size(); i++) {
                if (docList.get(i).getOldName().equalsIgnoreCase("b2b")) {
                    invoiceList.add(docList.get(i));
                }
            }
            Collections.sort(invoiceList, (InvoiceRecord record1, InvoiceRecord record2) -> {
                return converter.compareTextIgnoreCase(record1.getNumber(), record2.getNumber());
            });
            // The J outward-supply label is added even when no b2b documents exist, so the row can
            // be one value instead of five.
            row.add("Invoices for outward supply");
            if (!invoiceList.isEmpty()) {
                row.add(invoiceList.get(0).getNumber());
                row.add(invoiceList.get(invoiceList.size() - 1).getNumber());
                row.add(invoiceList.size());
                row.add("");
            }

            // Credit and debit notes are sorted by plain string order, so "10" comes before "9",
            // unlike the S branch.
            Vector<InvoiceRecord> cNote = docList.stream().filter(record -> "C".equals(record.getNoteType())).sorted(Comparator.comparing(InvoiceRecord::getNumber)).collect(Collectors.toCollection(Vector::new));
            Vector<InvoiceRecord> dNote = docList.stream().filter(record -> "D".equals(record.getNoteType())).sorted(Comparator.comparing(InvoiceRecord::getNumber)).collect(Collectors.toCollection(Vector::new));
            if (!cNote.isEmpty()) {
                row.add("Credit Note");
                row.add(cNote.get(0).getNumber());
                row.add(cNote.get(cNote.size() - 1).getNumber());
                row.add(cNote.size());
                row.add("");
            }
            if (!dNote.isEmpty()) {
                row.add("Debit Note");
                row.add(dNote.get(0).getNumber());
                row.add(dNote.get(dNote.size() - 1).getNumber());
                row.add(dNote.size());
                row.add("");
            }
        } else if (key.equals("P")) {
            Collections.sort(docList, (InvoiceRecord o1, InvoiceRecord o2) -> {
                return converter.compareTextIgnoreCase(o1.getNumber(), o2.getNumber());
            });
            if (!docList.isEmpty()) {
                row.add("Credit Note");
                row.add(docList.get(0).getNumber());
                row.add(docList.get(docList.size() - 1).getNumber());
                row.add(docList.size());
                row.add("");
            }
        }
        return row;
    }

    /**
     * Ledger accounts are matched to invoices by the part of the party prefix before the first
     * "-", compared with the same part of the invoice's fail message. A child account is replaced
     * by its parent, and the invoices are then grouped under each resulting account id.
     */
    private HashMap<Long, Vector<InvoiceRecord>> groupInvoicesByDocId(Vector<InvoiceRecord> invoiceList) {
        Vector<LedgerAccount> list = AppCache2.getInstance().getFilteredLedgerAccounts();
        HashMap<Long, LedgerAccount> profileMap = new HashMap<>();
        Vector<LedgerAccount> filteredList = new Vector<>();
        for (LedgerAccount profile : list) {
            profileMap.put(profile.getId(), profile);
            String partyName = context.getPartyPrefix(profile.getId()).split("-")[0];
            for (int i = 0; i < invoiceList.size(); i++) {
                if (partyName.equals(invoiceList.get(i).getFailMessage().split("-")[0])) {
                    filteredList.add(profile);
                    break;
                }
            }
        }
        // Accounts with a parent are replaced by that parent
        Vector<LedgerAccount> profileList = new Vector<>();
        // The duplicate check looks at the candidates already kept. Since parents are kept in
        // place of children, a parent can still appear twice, and a later put to invoiceMap keeps
        // only the last one.
        filteredList.stream().filter((candidate) -> !(profileList.stream().anyMatch((profile) -> {
            if (profile.getId() == candidate.getId()) {
                return true;
            }
            return false;
        }))).forEachOrdered((candidate) -> {
            if (candidate.getParentId() == 0) {
                profileList.add(candidate);
            } else {
                // If the parent is not among the filtered accounts, a null is added here, and the
                // loop below then throws on getId.
                profileList.add(profileMap.get(candidate.getParentId()));
            }
        });

        HashMap<Long, Vector<InvoiceRecord>> invoiceMap = new HashMap<>();
        for (int i = 0; i < profileList.size(); i++) {
            Vector<InvoiceRecord> invoices = new Vector();
            for (InvoiceRecord invoice : invoiceList) {
                if (context.getPartyPrefix(profileList.get(i).getId()).split("-")[0].equals(invoice.getFailMessage().split("-")[0])) {
                    invoices.add(invoice);
                }
            }
            invoiceMap.put(profileList.get(i).getId(), invoices);
        }
        return invoiceMap;
    }

    /**
     * Every sheet writer builds one flat list of cell values and passes it here. Cells are taken
     * from that list in order, header.size() at a time, so each record must add exactly as many
     * values as there are header columns. If one record adds a value too many or too few, every
     * later row shifts sideways.
     */
    private void writeRows(Vector<InvoiceRecord> gstr1Rows, ArrayList<String> header, Sheet sheet, ArrayList<Object> values, int headerRow) {
        try {
            int val = 0;
            int ival = 0;
            XSSFSheet sht = (XSSFSheet) sheet;
            // The number of rows written comes from gstr1Rows.size(), not from the values list.
            // This only lines up when the caller added one group of values per entry in gstr1Rows.
            // When the values were built from a grouped map, as in the exp and exemp sheets, or
            // from a fixed list, as in docs, the loop can stop early or run over extra rows. In
            // those extra rows the val < values.size() check stops any cells from being written.
            for (int i = 0; i < gstr1Rows.size(); i++) {
                // Data starts on the row after headerRow, counted from zero. With headerRow 3 the
                // first record goes to sheet row 4, which is the fifth row in the spreadsheet.
                // Rows that already exist in the template are reused so their formatting is kept.
                Row row = sht.getRow((i + headerRow) + 1);
                if (row == null) {
                    row = sht.createRow((i + headerRow) + 1);
                }

                // The val < values.size() check stops writing once the flat list runs out, so a
                // short list leaves the remaining cells as they were in the template.
                for (int j = 0; j < header.size() && val < values.size(); j++) {
                    Cell cell = row.getCell(j, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
                    Object value = values.get(val);
                    // Doubles and BigDecimals go through a string and then AdcNumberFormatter
                    // before they are stored as numbers. Every numeric cell is therefore
                    // normalised the same way, whichever type the sheet writer used.
                    if (value instanceof Double || value instanceof BigDecimal) {
                        BigDecimal decimalVal = ValueFormatter.parseDecimal(value.toString());
                        cell.setCellValue(AdcNumberFormatter.getDefault().setAmount(decimalVal).doubleValue());

                    } else if (value instanceof Integer) {
                        // Integer cells are added into ival. In the docs sheet these are the
                        // per-row document counts, so ival ends up as the total that is written in
                        // the summary row below.
                        cell.setCellValue(converter.parseSignedInt(value.toString()));
                        ival += converter.parseSignedInt(value.toString());
                    } else {
                        // Anything that is not a number is stored as a string cell after
                        // FileNames.safeText.
                        cell.setCellType(CellType.STRING);
                        String strv = value.toString();
                        cell.setCellValue(FileNames.safeText(strv));

                    }
                    val++;
                }

            }

            // Only the docs sheet gets a summary row, with the counts total in the fourth column.
            // It is read from the row at headerRow - 1. If that row is missing, a new row is
            // created at headerRow instead, which is a different index.
            if (sheet.getSheetName().equalsIgnoreCase("docs")) {
                Row row = sht.getRow(headerRow - 1);
                if (row == null) {
                    row = sht.createRow(headerRow);
                }
                ArrayList docrData = new ArrayList<>();
                docrData.add("");
                docrData.add("");
                docrData.add("");
                docrData.add(ival);
                docrData.add("");
                // docrData has exactly 5 entries and the docs header has 5 columns. A longer
                // header would throw IndexOutOfBounds, and the catch below would swallow it.
                for (int j = 0; j < header.size(); j++) {
                    Cell cell = row.getCell(j, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
                    Object value = docrData.get(j);
                    if (value instanceof Double || value instanceof BigDecimal) {
                        BigDecimal decimalVal = ValueFormatter.parseDecimal(value.toString());
                        cell.setCellValue(AdcNumberFormatter.getDefault().setAmount(decimalVal).doubleValue());

                    } else if (value instanceof Integer) {
                        cell.setCellValue(converter.parseSignedInt(value.toString()));

                    } else {
                        cell.setCellType(CellType.STRING);
                        String strv = value.toString();
                        cell.setCellValue(FileNames.safeText(strv));

                    }

                }
            }

        } catch (Exception e) {
            System.out.println("Exception");
            e.printStackTrace();
        }
    }

}
