/*
 * Exports GSTR-1 data from a vector of invoice records in one of three forms, all saved under
 * C:/FileADC/GSTR1: a filled copy of a spreadsheet template, a new .xls workbook, or one CSV file
 * per section. exportRecords, reached through export, groups the records by getOldName into the
 * shared recordsByType map and picks the form from its two flags. Each form merges the section
 * vectors with mergeByInvoice, mergeByPlace or mergeHsnRows. It then turns every record into a
 * flat list of cell values that a writer consumes a fixed number per row, so each builder must add
 * one value per header column. The exporter is a lazily created singleton, so its fields hold the
 * data of the latest export.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.InvoiceRecord;
import com.as.common.TaxRate2;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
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
import com.as.common.CsvBuilder;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Hashtable;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Implements ReturnFileExporter through export, which hands everything to exportRecords. The other
 * public members are the static header builders and the three merge methods, which the template
 * path calls on the singleton.
 */
public final class Gstr1Exporter implements ReturnFileExporter {

    /**
     * Captured once when the singleton is built. It serves every ledger, tax-rate, item and state
     * lookup in this class and supplies the parent frame for the message dialogs.
     */
    private final ClientDataCache context = ClientDataCache.getInstance();
    /**
     * Taken from the cache's menu state in the constructor. It is used only for
     * compareTextIgnoreCase when docs numbers are sorted, and for parseSignedInt when Integer
     * values are written to cells.
     */
    private final ValueFormatter converter;

    /**
     * Set by getInstance. The constructor is private and is called nowhere else, so every exporter
     * reference in this class is this one object.
     */
    private static Gstr1Exporter instance;
    /**
     * Full invoice list of the latest exportGstr1 call. writeDocsSheet reads this field rather
     * than taking a parameter, so exportGstr1 must set it before the docs sheet is written.
     */
    private Vector<InvoiceRecord> invoices;

    /**
     * Creates the exporter on the first call and returns the same object on every later call, so
     * fields such as recordsByType and records carry over from one export to the next.
     */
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
     * Fills the template workbook and saves it as GSTR1_V2.0.xlsx. gstr1Data maps section keys
     * (b2b, b2cl, b2cs, cdnr, cdnur, exp, exemp) to record vectors, and invoices is the ungrouped
     * list used for the hsn and docs sheets. The template file is only read, never written. An
     * IOException while reading ends in a dialog, but unchecked exceptions raised while section
     * rows are built are not caught in this method.
     */
    public final void exportGstr1(Map<String, Vector> gstr1Data, Vector<InvoiceRecord> invoices) {

        FileInputStream fileInputStream = null;
        // Stored before anything else, because writeDocsSheet takes no list argument and reads
        // this field.
        this.invoices = invoices;
        // The company must permit GSTR-1 output. Otherwise no file is read or written and only the
        // error dialog appears.
        if (context.getCompanyInfo().isGstr1Permitted()) {

            SettingsStore.getInstance();
            File file = SettingsStore.excelFile();
            // A missing template stops the export here with a dialog, and no output file is
            // created.
            if (!file.exists()) {

                MessageDialogs.showError(null, "File not Found");
            } else {
                try {
                    fileInputStream = new FileInputStream(file);
                    // XSSFWorkbook reads the whole template from the stream into memory. The
                    // stream is no longer needed after this line, but it is still closed in the
                    // finally block.
                    XSSFWorkbook workbook = new XSSFWorkbook(fileInputStream);

                    //B2B,SEZ,DE Sheet
                    Sheet b2bSheet = workbook.getSheetAt(1);
                    // This is the same object as this, because only getInstance creates exporters,
                    // so the merges below run against the same shared state.
                    Gstr1Exporter exporter = Gstr1Exporter.getInstance();
                    // Sheets are reached by fixed index and filled only when the name at that
                    // index matches, ignoring case. A template with a different sheet order leaves
                    // that section unfilled instead of writing into the wrong sheet.
                    if (b2bSheet.getSheetName().equalsIgnoreCase("b2b,sez,de")) {
                        Vector gstr1Rows = gstr1Data.get("b2b");
                        // mergeByInvoice turns a missing (null) section into an empty vector, so
                        // writeB2bSheet still runs and simply writes no rows.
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
                        // b2cs records are merged per place of supply and tax rate instead of per
                        // invoice, because the b2cs values carry no invoice number or date.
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
                        // exp rows are not merged here, because writeExpSheet groups them itself
                        // by formatted invoice number and tax rate id.
                        Vector gstr1Rows = gstr1Data.get("exp");
                        writeExpSheet(expSheet, gstr1Rows);
                    }

                    // Sheet indexes 7 and 8 are never touched, so those template sheets are saved
                    // exactly as they were read.
                    Sheet exemptSheet = workbook.getSheetAt(9);
                    if (exemptSheet.getSheetName().equalsIgnoreCase("exemp")) {
                        // A missing exemp entry gives null, which writeExemptSheet skips without
                        // writing anything.
                        writeExemptSheet(exemptSheet, gstr1Data.get("exemp"));
                    }

                    Sheet hsnSheet = workbook.getSheetAt(10);
                    if (hsnSheet.getSheetName().equalsIgnoreCase("hsn")) {
                        // HSN rows come from the full invoice list, not from a gstr1Data section.
                        // mergeHsnRows sets totals, quantities and tax fields on those invoice
                        // objects in place. The docs sheet written next reads only voucher type,
                        // number, old name, note type and fail message, which this merge leaves
                        // alone.
                        writeHsnSheet(hsnSheet, exporter.mergeHsnRows(this.invoices));
                    }

                    Sheet docsSheet = workbook.getSheetAt(11);
                    if (docsSheet.getSheetName().equalsIgnoreCase("docs")) {
                        // Takes no rows from gstr1Data; it summarises this.invoices, which was set
                        // at the top of this method.
                        writeDocsSheet(docsSheet);
                    }

                    try {
                        StringBuilder sb = new StringBuilder();
                        // File.mkdir creates one folder level only, so C:/FileADC is made before
                        // its GSTR1 subfolder. mkdir's result is not checked, and a folder that
                        // cannot be made shows up as a failure when the output stream is opened.
                        File folder = new File("C:/FileADC");
                        if (!folder.exists()) {
                            folder.mkdir();
                        }
                        folder = new File("C:/FileADC/GSTR1");
                        if (!folder.exists()) {
                            folder.mkdir();
                        }
                        // The StringBuilder holds only this path: the folder's absolute path, a
                        // backslash and the fixed file name. An existing file of that name is
                        // replaced.
                        try (FileOutputStream outputStream = new FileOutputStream(sb.append(folder.getAbsolutePath()).append("\\GSTR1_V2.0.xlsx").toString())) {
                            workbook.write(outputStream);
                            outputStream.flush();
                        }
                        MessageDialogs.showSuccess(context.getFrame(), "Successfully Export To C:/FileADC/GSTR1/GSTR1_V2.0.xlsx");
                    } catch (Exception e) {
                        // Any exception from making the folders, opening the output file or
                        // writing the workbook leads to this same dialog text, whatever the actual
                        // cause was.
                        MessageDialogs.showError(context.getFrame(), "GSTR1_V2.0.xlsx already in process.\nPlease close GSTR1_V2.0.xlsx and try again!");
                    }

                } catch (IOException ex) {
                    // Reached for an IOException from opening or reading the template. Failures
                    // while saving never get here, because the inner catch above handles them.
                    MessageDialogs.showError(context.getFrame(), "Unable to read the GSTR-1 template file");
                } finally {
                    try {
                        // Closed by hand rather than by try-with-resources. A failure to close is
                        // only printed and does not change the outcome shown to the user.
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
     * Writes one template row per merged b2b record, starting at sheet row index 4 (headerRow 3
     * plus 1). Each record adds 13 values, and the header list (12 labels plus an appended blank)
     * serves writeRows only as a count. The cells fill the template columns in the order the
     * values are added. The records are sorted in place first, so the sheet order no longer
     * follows the HashMap order that mergeByInvoice returns.
     */
    private void writeB2bSheet(Sheet b2bSheet, Vector<InvoiceRecord> gstr1Rows) {

        if (gstr1Rows != null) {
            ArrayList row = new ArrayList<>();
            Collections.sort(gstr1Rows, (InvoiceRecord o1, InvoiceRecord o2) -> {
                // Dates decide first. On equal dates the numbers are compared as decimals through
                // parseDecimal, so 9 sorts before 10, where plain text order would put 10 first.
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

                row.add(TaxCalculator.getInstance().getGstinForInvoice(record));

                //Receiper Name

                row.add(TaxCalculator.getInstance().getPartyNameForInvoice(record));

                //invoice Number

                row.add(TaxCalculator.getInstance().getDocumentNumber(record).replace(" ", ""));
                //Invoice Date

                row.add(AppHelper.getDateFormat().format(record.getDate()));

                //invoice Value

                BigDecimal invoiceValue = record.getValue();
                // The amount goes through AdcNumberFormatter.setAmount before the conversion to
                // Double. writeRows later parses the Double's text back into a BigDecimal for the
                // cell.
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoiceValue).doubleValue()));

                //Place OfSupply

                row.add(TaxCalculator.getInstance().getStateLabel(record.getStateId()));

                //Reverse Charage

                row.add("N");

                //Application % of Tax Rate

                row.add("");

                //Invoice Type

                row.add("Regular B2B");

                //ECommecre GSTIN
                row.add("");

                //Rate
                BigDecimal rate = context.getDetailsById().get(record.getTaxRateId()).getRate();
                // The record's tax rate id must be a key of getDetailsById. Otherwise getRate is
                // called on null and the NullPointerException leaves exportGstr1, because it
                // happens outside writeRows' catch.
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).doubleValue()));

                //Cess Amount

                row.add(Double.valueOf(0.0));

            }

            // b2bHeaders builds a new list on every call, so appending the blank column here does
            // not change the list that other callers receive.
            ArrayList<String> header = Gstr1Exporter.b2bHeaders();

            //Add Fill Pointer Column Value
            header.add("");

            // headerRow 3 puts the first data row at index 4. The template rows above it keep
            // their content.
            writeRows(gstr1Rows, header, b2bSheet, row, 3);
        }
    }

    /**
     * Writes 8 values per merged b2cl record, matching the 8 b2cl headers, after the same
     * date-then-number sort as the b2b sheet. The invoice number is rebuilt from prefix and number
     * by the cache's formatVoucherNo, with spaces removed.
     */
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

                String headerField = ClientDataCache.getInstance().formatVoucherNo(record.getPrefix(), Long.valueOf(record.getNumber()));
                // Long.valueOf above requires the record number to be plain integer text; any
                // other text throws NumberFormatException before this row is complete.
                row.add(headerField.replace(" ", ""));

                //Invoice Date
                row.add(AppHelper.getDateFormat().format(record.getDate()));

                //invoice Value
                BigDecimal invoiceValue = record.getValue();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoiceValue).doubleValue()));

                //Place OfSupply
                row.add(TaxCalculator.getInstance().getStateLabel(record.getStateId()));

                //Rate
                BigDecimal rate = context.getDetailsById().get(record.getTaxRateId()).getRate();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).doubleValue()));

                //Cess Amount

                row.add(Double.valueOf(0.0));

                //ECommecre GSTIN
                row.add("");
            }

            ArrayList<String> header = Gstr1Exporter.b2clHeaders();

            writeRows(gstr1Rows, header, sheet, row, 3);
        }
    }

    /**
     * Writes 7 values per place-and-rate group: the fixed type OE, place of supply, a blank, rate,
     * taxable amount, zero cess and a blank. These match the six b2cs headers plus the appended
     * blank. No sort is applied, so rows follow the map order of mergeByPlace.
     */
    private void writeB2csSheet(Sheet sheet, Vector<InvoiceRecord> gstr1Rows) {

        if (gstr1Rows != null) {
            ArrayList row = new ArrayList<>();

            // Records with state id 0 are labelled with the company's own state. The CSV and .xls
            // b2cs writers leave the place blank for such records instead.
            long defaultStateId = ClientDataCache.getInstance().getCompanyInfo().getStateId();
            for (int i = 0; i < gstr1Rows.size(); i++) {
                InvoiceRecord record = gstr1Rows.elementAt(i);
                //Type
                row.add("OE");

                //Place Of Supply
                long stateId = record.getStateId() == 0 ? defaultStateId : record.getStateId();
                row.add(TaxCalculator.getInstance().getStateLabel(stateId));

                //Application % of Tax Rate
                row.add("");

                //Rate
                BigDecimal rate = context.getDetailsById().get(record.getTaxRateId()).getRate();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).doubleValue()));

                //Cess Amount
                row.add(Double.valueOf(0.0));

                //ECommecre GSTIN
                row.add("");
            }
            ArrayList<String> header = Gstr1Exporter.b2csHeaders();
            //Add Fill Pointer Column Value
            header.add("");

            writeRows(gstr1Rows, header, sheet, row, 3);
        }

    }

    /**
     * Writes 14 values per merged note for registered parties, one for each of the 13 local header
     * labels plus the appended blank. GSTIN and name come from the record's ledger account in the
     * cache, so the ledger id must be present there. The note type and both amounts depend on the
     * sign of the record value.
     */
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
                LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(record.getLedgerId());

                //GSTIN/UIN Of Receipent
                row.add(ledger.getGstDetails().getGstin());

                //Receiper Name
                row.add(ledger.getName());

                //Note Number
                String nnumber = record.getNumber();
                // The note number is the raw record number with spaces removed, not the
                // prefix-and-number text used on the b2cl sheet.
                row.add(nnumber.replace(" ", ""));

                //Note Date
                row.add(record.getDate() != null ? AppHelper.getDateFormat().format(record.getDate()) : "");

                //Note Type
                row.add(record.getValue().doubleValue() < 0 ? "C" : "D");

                //Place OfSupply
                row.add(TaxCalculator.getInstance().getStateLabel(record.getStateId()));

                //Reverse Charage
                row.add("N");

                //Invoice Type
                row.add("Regular B2B");

                //Note Value
                BigDecimal invoiceValue = record.getValue();
                // Negative values give a C note and zero or positive values a D note, and both the
                // note value and the taxable value are written without sign. A value of -1180
                // becomes a C note of 1180.
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoiceValue).abs().doubleValue()));

                //Applicable % of Tax Rate
                row.add("");
                //Rate
                BigDecimal rate = context.getDetailsById().get(record.getTaxRateId()).getRate();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).abs().doubleValue()));

                //Cess Amount
                row.add(Double.valueOf(0.0));

                //ECommecre GSTIN
                row.add("");
            }
            // Built locally rather than by a shared header method. Only its size, 13 plus the
            // appended blank, matters to writeRows.
            String headerList[] = "GSTIN/UIN of Recipient,Receiver Name,Note Number,Note date,Note Type,Place Of Supply,Reverse Charge,Note Supply Type,Note Value,Applicable % of Tax Rate,Rate,Taxable Value,Cess Amount".split(",");
            ArrayList<String> header = new ArrayList(Arrays.asList(headerList));
            //Add Fill Pointer Column Value
            header.add("");

            writeRows(gstr1Rows, header, sheet, row, 3);
        }
    }

    /**
     * Like writeCdnrSheet but without party columns: the literal UR, number, date, C or D by sign,
     * place, absolute value, a blank, rate, absolute taxable amount and zero cess. These are 10
     * values per record after the usual date-then-number sort.
     */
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
                row.add(record.getDate() != null ? AppHelper.getDateFormat().format(record.getDate()) : "");

                //Note Type
                row.add(record.getValue().doubleValue() < 0 ? "C" : "D");

                //Place Of Supply
                row.add(TaxCalculator.getInstance().getStateLabel(record.getStateId()));

                //Note Value
                BigDecimal invoiceValue = record.getValue();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoiceValue).abs().doubleValue()));

                //Application % of Tax Rate
                row.add("");
                //Rate
                BigDecimal rate = context.getDetailsById().get(record.getTaxRateId()).getRate();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).abs().doubleValue()));

                //Cess Amount
                row.add(Double.valueOf(0.0));
            }

            ArrayList<String> header = Gstr1Exporter.cdnurHeaders();

            writeRows(gstr1Rows, header, sheet, row, 3);
        }
    }

    /**
     * The only template section grouped inside its writer rather than by a merge method. Each
     * group becomes one sheet row with 10 values, in HashMap order, with no sort applied.
     */
    private void writeExpSheet(Sheet sheet, Vector<InvoiceRecord> gstr1Rows) {
        //EXP sheet

        if (gstr1Rows != null) {

            // Taxable amounts are summed per invoice and tax rate
            HashMap<String, InvoiceRecord> map = new HashMap<>();
            for (InvoiceRecord rowObject : gstr1Rows) {
                // Uses the same formatVoucherNo text as the Invoice Number cell. For invoice text
                // T at rate id 3 the key is T#3, so two lines of that invoice at rate id 3 share a
                // row while a line at rate id 5 gets its own.
                String invoiceNos = ClientDataCache.getInstance().formatVoucherNo(rowObject.getPrefix(), Long.valueOf(rowObject.getNumber()));

                String key = invoiceNos + "#" + rowObject.getTaxRateId();
                InvoiceRecord totalInvoices = map.get(key);
                if (totalInvoices == null) {
                    // Later records of a key add their taxable amount to the object that
                    // cloneObject returned for the first record. Their other fields, such as
                    // invoice value, are not added.
                    totalInvoices = ClientUtils.cloneObject(rowObject);
                } else {
                    totalInvoices.setTaxableAmount(totalInvoices.getTaxableAmount().add(rowObject.getTaxableAmount()));
                }
                map.put(key, totalInvoices);
            }
            ArrayList row = new ArrayList<>();
            for (Map.Entry<String, InvoiceRecord> entry : map.entrySet()) {
                InvoiceRecord record = entry.getValue();
                // Rate id 1 gives WOPAY and any other id gives WPAY. buildExpCsv and fillExpSheet
                // apply the same rule.
                if (record.getTaxRateId() != 1) {
                    row.add("WPAY");
                } else {
                    row.add("WOPAY");
                }

                //Invoice Number

                String headerField = ClientDataCache.getInstance().formatVoucherNo(record.getPrefix(), Long.valueOf(record.getNumber()));
                row.add(headerField.replace(" ", ""));

                //Invoice Date
                row.add(AppHelper.getDateFormat().format(record.getDate()));

                //invoice Value
                BigDecimal invoiceValue = record.getValue();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(invoiceValue).doubleValue()));

                //Port Code
                row.add(StringUtils.toText(record.getPortCode()));

                //Shipping Bill Number
                row.add(StringUtils.toText(record.getFlagMessage()));

                //Shipping Bill Date
                if (record.getFy_from_date() != null) {
                    // Port code, shipping bill number and shipping bill date come from
                    // getPortCode, getFlagMessage and getFy_from_date. A null date gives a blank
                    // cell instead of a formatted one.
                    row.add(AppHelper.getDateFormat().format(record.getFy_from_date()));
                } else {
                    row.add("");
                }

                //Rate
                BigDecimal rate = context.getDetailsById().get(record.getTaxRateId()).getRate();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(rate).doubleValue()));

                //Taxable Value
                BigDecimal amount = record.getTaxableAmount();
                row.add(Double.valueOf(AdcNumberFormatter.getDefault().setAmount(amount).doubleValue()));

                //Cess Amount
                row.add(Double.valueOf(0.0));
            }

            ArrayList<String> header = Gstr1Exporter.expHeaders();
            writeRows(gstr1Rows, header, sheet, row, 3);
        }
    }

    /**
     * Sums taxable amounts per supply-type label that BillCalculator derives from each record's
     * ledger. Each label gets one 4-value row: the label, zero nil-rated, the sum as exempted and
     * zero non-GST. The first record of each label is stored as the running total, so that input
     * object ends up holding the label's sum.
     */
    private void writeExemptSheet(Sheet sheet, Vector<InvoiceRecord> gstr1Rows) {

        if (gstr1Rows != null) {

            HashMap<String, InvoiceRecord> rowMap = new HashMap<>();
            gstr1Rows.forEach((ro) -> {
                LedgerAccount ledger = context.getLedgerAccountsById().get(ro.getLedgerId());
                String type = BillCalculator.getInstance().supplyTypeLabel(ledger);
                InvoiceRecord dataRow = rowMap.get(type);
                if (dataRow == null) {
                    rowMap.put(type, ro);
                } else {

                    BigDecimal totalAmount = ro.getTaxableAmount();
                    // Both amounts pass through setAmount before adding. Records of 100 and 250
                    // under one label leave the stored record at 350.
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

            ArrayList<String> header = Gstr1Exporter.exemptHeaders();

            writeRows(gstr1Rows, header, sheet, row, 3);
        }

    }

    /**
     * Writes 11 values per merged HSN row in hsnHeaders order, including the Rate column that the
     * CSV leaves out. Records without an item get the unit OTH, and records with a tax rate id of
     * 0 or less get a blank rate. The cess value is the text 0.00, so it lands as a string cell.
     */
    private void writeHsnSheet(Sheet sheet, Vector<InvoiceRecord> gstr1Rows) {
        if (gstr1Rows != null) {
            ArrayList row = new ArrayList<>();
            for (int i = 0; i < gstr1Rows.size(); i++) {
                InvoiceRecord record = gstr1Rows.elementAt(i);

                // getVoucherTypeKey fills the HSN column, and the description column that follows
                // is left blank.
                row.add(TaxCalculator.getInstance().getVoucherTypeKey(record));
                row.add("");
                if (record.getItemId() > 0) {
                    // The unit text comes from the item's unit id with true as the second
                    // argument, while the CSV and .xls HSN writers pass false. The item id must be
                    // in getItemsById.
                    row.add(TaxCalculator.getInstance().getUnitOfMeasure(context.getItemsById().get(record.getItemId()).getUnitId(), true));
                } else {
                    row.add("OTH");
                }
                row.add(record.getQuantity());
                row.add(record.getValue());
                if (record.getTaxRateId() > 0) {
                    BigDecimal rate = context.getDetailsById().get(record.getTaxRateId()).getRate();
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
            ArrayList<String> headers = Gstr1Exporter.hsnHeaders();
            writeRows(gstr1Rows, headers, sheet, row, 3);
        }
    }

    /**
     * This builds the document summary from the full invoice list. Invoices are de-duplicated by
     * number within each voucher type.
     */
    private void writeDocsSheet(Sheet sheet) {

        //Calculate Invoice Count
        HashMap<String, Vector<InvoiceRecord>> docsMap = new HashMap<>();
        // The key joins voucher type and number. Repeated lines of one document count once, while
        // the same number under two voucher types counts once per type; three item lines of S#15
        // give a single entry.
        HashSet<String> distinct = new HashSet<>();
        for (int i = 0; i < invoices.size(); i++) {
            InvoiceRecord invoice = invoices.get(i);
            String distinctKey = invoice.getVoucherType() + "#" + invoice.getNumber();
            if (!distinct.contains(distinctKey)) {
                distinct.add(distinctKey);
                // The first occurrences are grouped by voucher type. Only the S, J and P groups
                // are read below, and other types are collected but never written.
                Vector<InvoiceRecord> invoiceList = docsMap.get(invoice.getVoucherType());
                if (invoiceList == null) {
                    invoiceList = new Vector();
                    invoiceList.add(invoice);
                    docsMap.put(invoice.getVoucherType(), invoiceList);
                } else {
                    invoiceList.add(invoice);
                }
            }
        }

        ArrayList row = new ArrayList<>();
        // The call order fixes the row order on the sheet: S rows, then J rows, then P rows. Each
        // call contributes 5 values per summary row.
        row.addAll(buildDocsRows("S", docsMap));
        row.addAll(buildDocsRows("J", docsMap));
        row.addAll(buildDocsRows("P", docsMap));
        // One placeholder per summary row of 5 values, so every row that buildDocsRows produced
        // is written.
        Vector gridRows = new Vector();
        for (int i = 0; i < row.size() / 5; i++) {
            gridRows.add("");
        }

        // Five headers, so writeRows takes the flat list five values at a time, matching what
        // buildDocsRows adds per row.
        String headerList[] = "Nature of Document,Sr. No. From,Sr. No. To,Total Number,Cancelled".split(",");
        ArrayList<String> header = new ArrayList(Arrays.asList(headerList));

        // For the docs sheet, writeRows also adds a totals row whose fourth cell is the sum of all
        // Integer counts written. S rows counting 12 and 3 plus a credit note row of 2 give 17.
        writeRows(gridRows, header, sheet, row, 3);
    }

    /**
     * Returns the docs summary cells for one voucher-type key, five per row: nature, first number,
     * last number, count and a blank cancelled cell. A key absent from docsMap gives an empty
     * list, so no row appears for it. Each branch sorts its list before reading the first and last
     * elements, so From and To are the lowest and highest numbers in that branch's order.
     */
    private ArrayList buildDocsRows(String key, HashMap<String, Vector<InvoiceRecord>> docsMap) {
        Vector<InvoiceRecord> docList = docsMap.get(key);
        if (docList == null) {
            return new ArrayList();
        }
        ArrayList row = new ArrayList<>();
        if (key.equals("S")) {
            HashMap<Long, Vector<InvoiceRecord>> invoiceMap = groupInvoicesByDocId(docList);
            for (Map.Entry<Long, Vector<InvoiceRecord>> entry : invoiceMap.entrySet()) {
                Long docId = entry.getKey();
                Vector<InvoiceRecord> invoiceList = entry.getValue();
                // Every S number must be plain integer text for Integer.parseInt. A group holding
                // 101, 99 and 100 gives From 99, To 101 and count 3.
                Collections.sort(invoiceList, (InvoiceRecord record1, InvoiceRecord record2) -> Integer.compare(Integer.parseInt(record1.getNumber()), Integer.parseInt(record2.getNumber())));
                // Nothing is added for an empty group, so the flat list keeps 5 cells per row.
                if (!invoiceList.isEmpty()) {
                    row.add("Invoices for outward supply");
                    row.add(invoiceList.get(0).getNumber());
                    row.add(invoiceList.get(invoiceList.size() - 1).getNumber());
                    row.add(invoiceList.size());
                    row.add("");
                }
            }
        } else if (key.equals("J")) {
            Vector<InvoiceRecord> invoiceList = new Vector();
            for (int i = 0; i < docList.size(); i++) {
                // Only J documents whose old name is b2b count as outward invoices. The credit and
                // debit notes further down are taken from the whole J list, whatever their old
                // name.
                if (docList.get(i).getOldName().equalsIgnoreCase("b2b")) {
                    invoiceList.add(docList.get(i));
                }
            }
            Collections.sort(invoiceList, (InvoiceRecord record1, InvoiceRecord record2) -> {
                // Ordered by converter.compareTextIgnoreCase alone, without the length-first step
                // that the notes and the P branch use.
                return converter.compareTextIgnoreCase(record1.getNumber(), record2.getNumber());
            });
            // The J outward-supply row is added only when b2b documents exist.
            if (!invoiceList.isEmpty()) {
                row.add("Invoices for outward supply");
                row.add(invoiceList.get(0).getNumber());
                row.add(invoiceList.get(invoiceList.size() - 1).getNumber());
                row.add(invoiceList.size());
                row.add("");
            }

            // Credit and debit notes are sorted by length and then by text, so "9" comes before
            // "10", as in the S branch.
            Vector<InvoiceRecord> cNote = docList.stream().filter(record -> "C".equals(record.getNoteType())).sorted(Comparator.comparing((InvoiceRecord note) -> note.getNumber().length()).thenComparing(InvoiceRecord::getNumber)).collect(Collectors.toCollection(Vector::new));
            Vector<InvoiceRecord> dNote = docList.stream().filter(record -> "D".equals(record.getNoteType())).sorted(Comparator.comparing((InvoiceRecord note) -> note.getNumber().length()).thenComparing(InvoiceRecord::getNumber)).collect(Collectors.toCollection(Vector::new));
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
            // Sorts the docsMap vector itself, by number length first and then by
            // compareTextIgnoreCase. Every P document, whatever its note type, is counted in the
            // single Credit Note row.
            Collections.sort(docList, (InvoiceRecord o1, InvoiceRecord o2) -> {
                return o1.getNumber().length() != o2.getNumber().length() ? Integer.compare(o1.getNumber().length(), o2.getNumber().length()) : converter.compareTextIgnoreCase(o1.getNumber(), o2.getNumber());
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
     * Groups S invoices by ledger account id. An invoice joins an account when the text of its
     * getFailMessage before the first '-' equals the account's party prefix before the first '-'.
     * Only debtors and creditors from AppCache2 that match at least one invoice are used, each
     * replaced by its parent when it has one. Invoices matching no account are left out, and an
     * invoice whose prefix several accounts share appears in each of their groups.
     */
    private HashMap<Long, Vector<InvoiceRecord>> groupInvoicesByDocId(Vector<InvoiceRecord> invoiceList) {
        Vector<LedgerAccount> list = AppCache2.getInstance().getDebtorCreditors();
        HashMap<Long, LedgerAccount> profileMap = new HashMap<>();
        Vector<LedgerAccount> filteredList = new Vector<>();
        for (LedgerAccount profile : list) {
            // profileMap holds every debtor and creditor, not just the matching ones, so a parent
            // can be found even when it matched no invoice itself.
            profileMap.put(profile.getId(), profile);
            // split("-")[0] is the whole string when there is no '-'. A prefix ABC-7 and a fail
            // message ABC-104 both reduce to ABC and match.
            String partyName = context.getPartyPrefix(profile.getId()).split("-")[0];
            for (int i = 0; i < invoiceList.size(); i++) {
                if (partyName.equals(invoiceList.get(i).getFailMessage().split("-")[0])) {
                    filteredList.add(profile);
                    // The break adds each account at most once, however many invoices match it.
                    break;
                }
            }
        }
        // Accounts with a parent are replaced by that parent
        Vector<LedgerAccount> profileList = new Vector<>();
        // In this sequential stream each candidate passes the filter just before forEachOrdered
        // adds to profileList, so the check sees the ids added so far. The check compares the
        // candidate's own id, so two children of one parent each add that parent.
        filteredList.stream().filter((candidate) -> !(profileList.stream().anyMatch((profile) -> {
            if (profile.getId() == candidate.getId()) {
                return true;
            }
            return false;
        }))).forEachOrdered((candidate) -> {
            if (candidate.getParentId() == 0) {
                profileList.add(candidate);
            } else {
                profileList.add(profileMap.get(candidate.getParentId()));
            }
        });

        HashMap<Long, Vector<InvoiceRecord>> invoiceMap = new HashMap<>();
        for (int i = 0; i < profileList.size(); i++) {
            Vector<InvoiceRecord> invoices = new Vector();
            for (InvoiceRecord invoice : invoiceList) {
                // Matching is redone against the chosen account's own prefix, so a child's
                // invoices land under its parent only when the parent's prefix matches them too.
                if (context.getPartyPrefix(profileList.get(i).getId()).split("-")[0].equals(invoice.getFailMessage().split("-")[0])) {
                    invoices.add(invoice);
                }
            }
            // A parent added twice is put twice with an equal list, so the map still ends with one
            // entry per id.
            invoiceMap.put(profileList.get(i).getId(), invoices);
        }
        return invoiceMap;
    }

    /**
     * Writes the flat values list into template rows from headerRow + 1 down, taking header.size()
     * values per row with a running index across rows. Double and BigDecimal values become numeric
     * cells after a round trip through text, parseDecimal and setAmount. Integer values become
     * numeric cells and are summed, and anything else is written as text through
     * StringUtils.toText. Any exception is printed and swallowed, so a sheet may stay partly
     * filled while the other sheets and the save still go ahead.
     */
    private void writeRows(Vector<InvoiceRecord> gstr1Rows, ArrayList<String> header, Sheet sheet, ArrayList<Object> values, int headerRow) {
        try {
            int val = 0;
            int ival = 0;
            XSSFSheet sht = (XSSFSheet) sheet;
            // The number of rows written comes from gstr1Rows.size(), not from the values list.
            // This only lines up when the caller added one group of values per entry in gstr1Rows.
            // When the values were built from a grouped map, as in the exp and exemp sheets, the
            // loop can stop early or run over extra rows. In
            // those extra rows the val < values.size() check stops any cells from being written.
            for (int i = 0; i < gstr1Rows.size(); i++) {
                // An existing template row is reused so its formatting stays; a missing row is
                // created.
                Row row = sht.getRow((i + headerRow) + 1);
                if (row == null) {
                    row = sht.createRow((i + headerRow) + 1);
                }

                for (int j = 0; j < header.size() && val < values.size(); j++) {
                    // CREATE_NULL_AS_BLANK returns a new blank cell where the template row has
                    // none, so there is always a cell to write into.
                    Cell cell = row.getCell(j, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
                    Object value = values.get(val);
                    if (value instanceof Double || value instanceof BigDecimal) {
                        BigDecimal decimalVal = ValueFormatter.parseDecimal(value.toString());
                        cell.setCellValue(AdcNumberFormatter.getDefault().setAmount(decimalVal).doubleValue());

                    } else if (value instanceof Integer) {
                        cell.setCellValue(converter.parseSignedInt(value.toString()));
                        // ival sums every Integer value written on this sheet, but only the docs
                        // branch below uses it.
                        ival += converter.parseSignedInt(value.toString());
                    } else {
                        cell.setCellType(CellType.STRING);
                        String strv = value.toString();
                        cell.setCellValue(StringUtils.toText(strv));

                    }
                    val++;
                }

            }

            // Docs sheet only: one more row gets blanks with the summed Integer count in its
            // fourth cell. header.size() is 5 for docs, which matches the five docrData entries
            // the loop reads.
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
                        cell.setCellValue(StringUtils.toText(strv));

                    }

                }
            }

        } catch (Exception e) {
            System.out.println("Exception");
            e.printStackTrace();
        }
    }


	/**
	 * Set from ClientUtils.cloneVector of the latest exportRecords input. The HSN summaries, and
	 * the invoice list of the template export, come from this field.
	 */
	private Vector records = null;
	/**
	 * Maps section name (getOldName) to its records and is rebuilt on every exportRecords call.
	 * Its vectors hold the caller's own record objects, so merges that change a kept record change
	 * those objects.
	 */
	private Map<String, Vector> recordsByType = null;
	/**
	 * Target folder for the .xls and CSV exports. The template export builds the same path on its
	 * own.
	 */
	private String exportDir = "C:/FileADC/GSTR1";


	/**
	 * Creates C:/FileADC and then exportDir one level at a time, because File.mkdir makes a single
	 * folder, and returns the absolute path. A folder that cannot be created is not reported here;
	 * the later file open fails instead.
	 */
	private String getExportDir() {
		File dir1 = new File("C:/FileADC");
		if (!dir1.exists()) {
			dir1.mkdir();
		}
		File dir = new File(exportDir);
		if (!dir.exists()) {
			dir.mkdir();
		}

		return dir.getAbsolutePath();
	}

	/**
	 * Groups the records by section, then runs one export chosen by the flags, checked in this
	 * order. isCsv runs the template .xlsx export through exportGstr1; otherwise isxls builds a
	 * new GstR1.xls; with neither set, one CSV per section is written. Success dialogs for the
	 * last two come from here, and exportGstr1 shows its own.
	 */
	public final void exportRecords(Vector records1, boolean isxls, boolean isCsv) {
		records = ClientUtils.cloneVector(records1);
		// The map is created once and cleared on each call, so sections from an earlier export
		// never mix into this one.
		if (recordsByType == null) {
			recordsByType = new HashMap<>();
		}
		recordsByType.clear();
		for (int i = 0; i < records1.size(); i++) {
			InvoiceRecord record = (InvoiceRecord) records1.elementAt(i);
			// Records with the same old name share one vector, in input order. Only the section
			// names looked up by the exports (b2b, b2cl, b2cs, exp, cdnr, cdnur, exemp) are ever
			// read from the map.
			Vector temp = recordsByType.get(record.getOldName());
			if (temp == null) {
				temp = new Vector();
			}
			temp.add(record);
			recordsByType.put(record.getOldName(), temp);
		}
		if (isCsv) {
			Gstr1Exporter instance = Gstr1Exporter.getInstance();
			// Passes this exporter's own map and record copy. Since getInstance returns this same
			// object, the call continues on the same state.
			instance.exportGstr1(this.recordsByType, this.records);
		} else if (isxls) {
			// The success dialog appears only when exportXlsFile returns true; its failure paths
			// either show their own dialog or throw.
			if (exportXlsFile()) {
				MessageDialogs.showSuccess(context.getFrame(), "Successfully Export To C:/FileADC/GSTR1/GstR1.xls");
			}
		} else if (exportCsvFiles()) {
			MessageDialogs.showSuccess(context.getFrame(), "Successfully Export To C:/FileADC/GSTR1/");
		}
	}

	/**
	 * Writes one CSV file per section into the export directory; any exception stops later files
	 * and shows an error.
	 */
	private boolean exportCsvFiles() {
		try {

			Vector b2bRecords1 = recordsByType.get("b2b");
			// A null b2b section merges to an empty vector, so a header-only b2b.csv is still
			// written.
			Vector b2bRecords = mergeByInvoice(b2bRecords1);

			CsvBuilder b2b = new CsvBuilder();
			String header = "GSTIN/UIN of Recipient,Receiver Name,Invoice Number,Invoice date,Invoice Value,Place Of Supply,Reverse Charge,Invoice Type,E-Commerce GSTIN,Rate,Taxable Value,Cess Amount";
			b2b.addHeader(header);

			if (b2bRecords != null) {
				Collections.sort(b2bRecords, new B2bComparator(this));
				for (int i = 0; i < b2bRecords.size(); i++) {
					ArrayList<Object> a1 = new ArrayList<Object>();
					InvoiceRecord rec = (InvoiceRecord) b2bRecords.elementAt(i);
					LedgerAccount led = ClientDataCache.getInstance().getLedgerAccountsById().get(rec.getLedgerId());
					a1.add(TaxCalculator.getInstance().getGstinForInvoice(rec));
					a1.add(led.getName().replaceAll(",", "").replaceAll(":", ""));
					a1.add(TaxCalculator.getInstance().getDocumentNumber(rec).replace(" ", ""));
					a1.add(AppHelper.getDateFormat().format(rec.getVoucherDate()));
					a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
					String placeOfSupp = "";
					// The place of supply is the state code and state name joined by '-' only for
					// a positive state id. Id 0 leaves the field empty.
					if (rec.getStateId() > 0) {
						placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
								+ context.getSecondaryStateById(rec.getStateId()).getStateName();
					}
					a1.add(placeOfSupp);
					a1.add("N");
					a1.add("Regular");
					a1.add("");
					TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
					a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
					a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
					a1.add((double) 0);
					b2b.addRow(a1);
				}
			}
			// Files are written in a fixed order, and files written before a failure stay on disk.
			writeCsvFile(b2b.build(), "b2b");
			String b2cl = buildB2clCsv(mergeByInvoice(recordsByType.get("b2cl")));
			writeCsvFile(b2cl, "b2cl");

			// b2cs is merged by place and rate. exp and exemp are passed unmerged, and exemp is
			// grouped inside buildExemptCsv.
			String b2cs = buildB2csCsv(mergeByPlace(recordsByType.get("b2cs")));
			writeCsvFile(b2cs, "b2cs");

			String exp = buildExpCsv(recordsByType.get("exp"));
			writeCsvFile(exp, "exp");

			String cdnr = buildCdnrCsv(mergeByInvoice(recordsByType.get("cdnr")));
			writeCsvFile(cdnr, "cdnr");

			String cdnur = buildCdnurCsv(mergeByInvoice(recordsByType.get("cdnur")));
			writeCsvFile(cdnur, "cdnur");

			String exemp = buildExemptCsv(recordsByType.get("exemp"));
			writeCsvFile(exemp, "exemp");

			// HSN rows come from the whole copied record list, not from a section, and
			// mergeHsnRows changes those records in place.
			String hsn = buildHsnCsv(mergeHsnRows(records));
			writeCsvFile(hsn, "hsn");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showError(context.getFrame(), "Export failed");
			System.out.println("Exception Occured: " + e);
			return false;
		}

	}

	/**
	 * Each file is written as UTF-8 and replaces any earlier file of that name. Every failure,
	 * an unwritable path or a file in use included, is passed on to the caller, which shows it.
	 */
	private void writeCsvFile(String data, String fileName) {
		Writer writer = null;
		try {
			// The path is the export folder, a backslash, the section name and .csv, so exp is
			// written as exp.csv in that folder.
			writer = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(getExportDir() + "\\" + fileName + ".csv"), "utf-8"));
			writer.write(data);
			writer.flush();
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		} finally {
			try {
				// If the FileOutputStream cannot be created, writer is still null here. The
				// NullPointerException from close is swallowed, so the RuntimeException thrown by
				// the catch is the one that reaches the caller.
				writer.close();
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Collapses records of one document, date and tax rate into the first such record, adding each
	 * later record's taxable value to it. Only the taxable value is summed, so the kept record's
	 * other fields stay those of the first record, and that object itself is changed. Null input
	 * gives an empty vector. The result comes in HashMap order, so any ordering is left to the
	 * callers.
	 */
	public final Vector<InvoiceRecord> mergeByInvoice(Vector records) {
		Vector<InvoiceRecord> merged = new Vector<InvoiceRecord>();
		HashMap<String, InvoiceRecord> mergeHubb = new HashMap<String, InvoiceRecord>();
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord record = ((InvoiceRecord) records.elementAt(i));
				String invoice = TaxCalculator.getInstance().getDocumentNumber(record);
				// With rate 18 the key reads INV5;<formatted date>;18.0. Two lines of INV5 on that
				// date at rate 18 with taxable values 100 and 50 become one record of 150, while a
				// rate-5 line of INV5 stays separate.
				String key = invoice + ";" + AppHelper.getDateFormat().format(record.getVoucherDate()) + ";"
						+ AdcNumberFormatter.getDefault().setAmount(context.getDetailsById().get(record.getTaxRateId()).getRate()).doubleValue();
				InvoiceRecord temp = mergeHubb.get(key);
				if (temp == null) {
					mergeHubb.put(key, record);
				} else {
					// Both values pass through setAmount before they are added, and the sum is
					// stored back on the first record of the key.
					temp.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(temp.getTaxableValue())
							.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())));
					mergeHubb.put(key, temp);
				}
			}
			for (Map.Entry<String, InvoiceRecord> entry : mergeHubb.entrySet()) {
				merged.add(entry.getValue());
			}
		}
		return merged;
	}

	/**
	 * Works like mergeByInvoice but keyed by state id and rate, so all b2cs records for one place
	 * at one rate become one record. For state id 27 and rate 12 the key is 27;12.0. The first
	 * record of each key is kept and changed in place, and null input gives an empty vector.
	 */
	public final Vector<InvoiceRecord> mergeByPlace(Vector records) {
		Vector<InvoiceRecord> merged = new Vector<InvoiceRecord>();
		HashMap<String, InvoiceRecord> mergeHubb = new HashMap<String, InvoiceRecord>();
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord record = ((InvoiceRecord) records.elementAt(i));
				String key = record.getStateId() + ";" + AdcNumberFormatter
						.getDefault().setAmount(context.getDetailsById().get(record.getTaxRateId()).getRate()).doubleValue();

				InvoiceRecord temp = mergeHubb.get(key);
				if (temp == null) {
					mergeHubb.put(key, record);
				} else {
					temp.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(temp.getTaxableValue())
							.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())));
					mergeHubb.put(key, temp);
				}
			}
			for (Map.Entry<String, InvoiceRecord> entry : mergeHubb.entrySet()) {
				merged.add(entry.getValue());
			}
		}
		return merged;
	}

	/**
	 * Writes one CSV row per exp record without grouping, unlike writeExpSheet, and leaves the
	 * port code and both shipping bill fields blank. The invoice number is formatCodeAndValue of
	 * prefix and voucher number with spaces removed. Long.parseLong requires the voucher number to
	 * be plain integer text.
	 */
	private String buildExpCsv(Vector records) {
		CsvBuilder exp = new CsvBuilder();
		String header = "Export Type,Invoice Number,Invoice date,Invoice Value,Port Code,Shipping Bill Number,Shipping Bill Date,Rate,Taxable Value,Cess Amount";
		exp.addHeader(header);
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = ((InvoiceRecord) records.elementAt(i));
				if (rec.getTaxRateId() != 1) {
					a1.add("WPAY");
				} else {
					a1.add("WOPAY");
				}
				a1.add(ValueFormatter.formatCodeAndValue(rec.getPrefix(), Long.parseLong(rec.getVoucherNo())).replace(" ", ""));
				a1.add(AppHelper.getDateFormat().format(rec.getVoucherDate()));
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
				a1.add("");
				a1.add("");
				a1.add("");
				TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				a1.add((double) 0);
				exp.addRow(a1);
			}
		}
		return exp.build();
	}

	/**
	 * Writes the same 8 columns as the template b2cl sheet, but takes date and number from
	 * getVoucherDate and getVoucherNo and sorts with B2clComparator. The place is the state code
	 * and name from the secondary state table, blank for state id 0.
	 */
	private String buildB2clCsv(Vector records) {
		CsvBuilder b2cl = new CsvBuilder();
		String header = "Invoice Number,Invoice date,Invoice Value,Place Of Supply,Rate,Taxable Value,Cess Amount,E-Commerce GSTIN";
		b2cl.addHeader(header);
		if (records != null) {
			Collections.sort(records, new B2clComparator(this));
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = (InvoiceRecord) records.elementAt(i);
				a1.add(ValueFormatter.formatCodeAndValue(rec.getPrefix(), Long.parseLong(rec.getVoucherNo())).replace(" ", ""));
				a1.add(AppHelper.getDateFormat().format(rec.getVoucherDate()));
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = context.getSecondaryStateById(rec.getStateId()).getStateCode() + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				a1.add(placeOfSupp);
				TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				a1.add((double) 0);
				a1.add("");
				b2cl.addRow(a1);
			}
		}
		return b2cl.build();
	}

	/**
	 * Writes six fields per place-and-rate group, in mergeByPlace's map order. A state id of 0
	 * leaves the place blank instead of falling back to the company state as writeB2csSheet does.
	 */
	private String buildB2csCsv(Vector records) {
		CsvBuilder b2cs = new CsvBuilder();
		String header = "Type,Place Of Supply,Rate,Taxable Value,Cess Amount,E-Commerce GSTIN";
		b2cs.addHeader(header);
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = ((InvoiceRecord) records.elementAt(i));
				a1.add("OE");
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = context.getSecondaryStateById(rec.getStateId()).getStateCode() + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				a1.add(placeOfSupp);

				TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				a1.add((double) 0);
				a1.add("");
				b2cs.addRow(a1);
			}
		}
		return b2cs.build();
	}

	/**
	 * Writes fourteen fields per merged note, matching the header. The original invoice columns
	 * come from getDocumentNo and getOriginalInvoiceDate, and the document type is C for a
	 * negative total and D otherwise. Value and taxable value are written without sign. The
	 * pre-GST field is N only when compareDates returns 1 for the original date against the
	 * cutoff, and Y otherwise, including when there is no original date.
	 */
	private String buildCdnrCsv(Vector records) {
		CsvBuilder cdnr = new CsvBuilder();
		String header = "GSTIN/UIN of Recipient,Receiver Name,Invoice/Advance Receipt Number,Invoice/Advance Receipt date,Note/Refund Voucher Number,Note/Refund Voucher date,Document Type,Reason For Issuing document,"
				+ "Place Of Supply,Note/Refund Voucher Value,Rate,Taxable Value,Cess Amount,Pre GST";
		cdnr.addHeader(header);

		if (records != null) {
			Collections.sort(records, new CdnrComparator(this));
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = (InvoiceRecord) records.elementAt(i);
				LedgerAccount led = ClientDataCache.getInstance().getLedgerAccountsById().get(rec.getLedgerId());
				a1.add(led.getGstInfo().getGstin());
				a1.add(led.getName().replace(",", ""));
				// Both original invoice columns stay blank when getOriginalInvoice or its date is
				// null. The number here comes from getDocumentNo, not the getDocumentNumber used
				// for b2b rows.
				a1.add(rec.getOriginalInvoice() == null ? "" : TaxCalculator.getInstance().getDocumentNo(rec).replace(" ", ""));
				a1.add(rec.getOriginalInvoiceDate() != null ? AppHelper.getDateFormat().format(rec.getOriginalInvoiceDate()) : "");
				a1.add(rec.getVoucherNo().replace(" ", ""));
				a1.add(rec.getVoucherDate() != null ? AppHelper.getDateFormat().format(rec.getVoucherDate()) : "");
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).signum() < 0 ? "C" : "D");
				a1.add(TaxCalculator.getVoucherCategory(rec.getHo_id()));
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				a1.add(placeOfSupp);
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).abs().doubleValue());
				TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).abs().doubleValue());
				a1.add((double) 0);
				// Date(117, 6, 1) is 1 July 2017
				a1.add(rec.getOriginalInvoiceDate() != null
						? (AppHelper.compareDates(rec.getOriginalInvoiceDate(), new java.util.Date(117, 6, 1)) == 1 ? "N" : "Y")
						: "Y");
				cdnr.addRow(a1);
			}
		}
		return cdnr.build();
	}

	/**
	 * Writes thirteen fields per merged unregistered note. The document type is always C here,
	 * whatever the sign, while value and taxable value are still written without sign. The pre-GST
	 * field follows the same cutoff and null rule as buildCdnrCsv.
	 */
	private String buildCdnurCsv(Vector records) {
		CsvBuilder cdnur = new CsvBuilder();
		String header = "UR Type,Note/Refund Voucher Number,Note/Refund Voucher date,Document Type,Invoice/Advance Receipt Number,Invoice/Advance Receipt date,Reason For Issuing document,"
				+ "Place Of Supply,Note/Refund Voucher Value,Rate,Taxable Value,Cess Amount,Pre GST";
		cdnur.addHeader(header);
		if (records != null) {
			Collections.sort(records, new CdnurComparator(this));
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = (InvoiceRecord) records.elementAt(i);
				a1.add("UR");
				a1.add(rec.getVoucherNo().replace(" ", ""));
				a1.add(rec.getVoucherDate() != null ? AppHelper.getDateFormat().format(rec.getVoucherDate()) : "");
				a1.add("C");
				a1.add(rec.getOriginalInvoice() == null ? "" : TaxCalculator.getInstance().getDocumentNo(rec).replace(" ", ""));
				a1.add(rec.getOriginalInvoiceDate() != null ? AppHelper.getDateFormat().format(rec.getOriginalInvoiceDate()) : "");
				a1.add(TaxCalculator.getVoucherCategory(rec.getHo_id()));
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				a1.add(placeOfSupp);
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).abs().doubleValue());
				TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				a1.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				a1.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).abs().doubleValue());
				a1.add((double) 0);
				a1.add(rec.getOriginalInvoiceDate() != null
						? (AppHelper.compareDates(rec.getOriginalInvoiceDate(), new java.util.Date(117, 6, 1)) == 1 ? "N" : "Y")
						: "Y");
				cdnur.addRow(a1);
			}
		}
		return cdnur.build();
	}

	/**
	 * Groups exemp records by the supply-type label that BillCalculator derives from each ledger,
	 * summing taxable values into the first record of each label. Each label gets one row with
	 * zero nil-rated and non-GST amounts, in HashMap order. A null section gives a header-only
	 * file.
	 */
	private String buildExemptCsv(Vector records) {
		CsvBuilder exemp = new CsvBuilder();
		HashMap<String, InvoiceRecord> mergeHubb = new HashMap<String, InvoiceRecord>();
		String header = "Description,Nil Rated Supplies,Exempted(other than nil rated/non GST supply),Non-GST Supplies";
		exemp.addHeader(header);
		if (records != null) {
			for (Object record1 : records) {
				InvoiceRecord record = (InvoiceRecord) record1;
				LedgerAccount led = context.getLedgerAccountsById().get(record.getLedgerId());
				String key = BillCalculator.getInstance().supplyTypeLabel(led);

				InvoiceRecord existing = mergeHubb.get(key);
				if (existing == null) {
					mergeHubb.put(key, record);
				} else {
					// Both values are normalised with setAmount before adding; labels with 100 and
					// 40 end at 140.
					existing.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())
							.add(AdcNumberFormatter.getDefault().setAmount(existing.getTaxableValue())));
					mergeHubb.put(key, existing);
				}
			}
			for (Map.Entry<String, InvoiceRecord> entry : mergeHubb.entrySet()) {
				String type = entry.getKey();
				InvoiceRecord val = entry.getValue();
				ArrayList<Object> a1 = new ArrayList<Object>();
				a1.add(type);
				a1.add((double) 0);
				a1.add(val.getTaxableValue());
				a1.add((double) 0);
				exemp.addRow(a1);
			}
		}
		return exemp.build();
	}

	/**
	 * Writes ten fields per HSN row and leaves out the template's Rate column. The total value
	 * written is the one mergeHsnRows computed, taxable value plus tax. Records without an item
	 * get the unit OTH, and the unit of the others is looked up with false as the second argument.
	 */
	private String buildHsnCsv(Vector records) {
		CsvBuilder hsn = new CsvBuilder();
		String header = "HSN,Description,UQC,Total Quantity,Total Value,Taxable Value,Integrated Tax Amount,Central Tax Amount,"
				+ "State/UT Tax Amount,Cess Amount";
		hsn.addHeader(header);
		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				ArrayList<Object> a1 = new ArrayList<Object>();
				InvoiceRecord rec = ((InvoiceRecord) records.elementAt(i));
				a1.add(TaxCalculator.getInstance().getVoucherTypeKey(rec));
				a1.add("");

				if (rec.getItemId() > 0) {
					long itemcode = context.getItemsById().get(rec.getItemId()).getUnitId();
					a1.add(TaxCalculator.getInstance().getUnitOfMeasure(itemcode, false));
				} else {
					a1.add("OTH");
				}
				a1.add(rec.getQuantity());
				a1.add(rec.getTotalValue());
				a1.add(rec.getTaxableValue());
				a1.add(rec.getIntegratedTax());
				a1.add(rec.getCentralTax());
				a1.add(rec.getStateTax());
				a1.add("0.00");
				hsn.addRow(a1);
			}
		}
		return hsn.build();
	}

	/**
	 * Builds the HSN summary keyed by voucher key and tax rate id. The first record of a key is
	 * kept as the running total and later ones are folded into it. Total value adds taxable value
	 * and tax; quantity and taxable value add up, made negative for entry type P; tax is split
	 * across integrated, central and state by isIntraState. Kept and folded records are both
	 * changed in place, and the result comes in Hashtable order.
	 */
	public final Vector mergeHsnRows(Vector records) {
		Vector merged = new Vector();
		Hashtable<String, InvoiceRecord> hsnHubb = new Hashtable<String, InvoiceRecord>();

		for (int i = 0; i < records.size(); i++) {
			InvoiceRecord record = (InvoiceRecord) records.elementAt(i);
			// only item rows and "J" entries with a flag are summarised
			if ((record.getItemId() <= 0)
					&& ((record.getFlag_id() <= 0) || (!record.getEntryType().equalsIgnoreCase("J")))) {
				continue;
			}
			// Records with the same voucher key but different rate ids stay separate rows.
			String hsnkey = TaxCalculator.getInstance().getVoucherKey(record) + "#" + record.getTaxRateId();
			InvoiceRecord obj = hsnHubb.get(hsnkey);
			if (obj != null) {
				// Total value uses the taxable value before the P negation below. A kept total of
				// 118 plus a P line with taxable 50 and tax 9 becomes 177, while that line's
				// quantity and taxable value are subtracted.
				obj.setTotalValue(AdcNumberFormatter.getDefault().setAmount(obj.getTotalValue())
						.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())
								.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()))));
				if ((record.getEntryType() != null) && (record.getEntryType().equals("P"))) {
					record.setQuantity(AdcNumberFormatter.getDefault().setAmount(record.getQuantity()).abs().negate());
					record.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue()).abs().negate());
				}
				obj.setQuantity(AdcNumberFormatter.getDefault().setAmount(obj.getQuantity())
						.add(AdcNumberFormatter.getDefault().setAmount(record.getQuantity())));
				obj.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(obj.getTaxableValue())
						.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())));
				// The tax goes wholly to integrated tax for inter-state records, or is halved into
				// central and state tax for intra-state ones, the central half rounded to 2 places
				// HALF_UP and the state half DOWN; for example 10.05 gives 5.03 and 5.02.
				obj.setIntegratedTax(obj.getIntegratedTax()
						.add(isIntraState(record) ? BigDecimal.ZERO
								: AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount())));
				obj.setCentralTax(obj.getCentralTax().add(isIntraState(record)
						? AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)
						: BigDecimal.ZERO));
				obj.setStateTax(obj.getStateTax().add(isIntraState(record)
						? AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.DOWN)
						: BigDecimal.ZERO));
			} else {
				// For a first intra-state record with taxable 100 and tax 18 this gives total 118,
				// integrated 0, central 9.00 and state 9.00. An inter-state record with the same
				// figures gets integrated 18 and zero halves.
				record.setTotalValue(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())
						.add(AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount())));
				record.setIntegratedTax(isIntraState(record)
						? BigDecimal.ZERO
						: AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()));
				record.setCentralTax(isIntraState(record)
						? AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)
						: BigDecimal.ZERO);
				record.setStateTax(isIntraState(record)
						? AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.DOWN)
						: BigDecimal.ZERO);
				// For entry type "P", quantity and taxable value are forced negative, here and for
				// records added later to the same key.
				if ((record.getEntryType() != null) && (record.getEntryType().equals("P"))) {
					record.setQuantity(AdcNumberFormatter.getDefault().setAmount(record.getQuantity()).abs().negate());
					record.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue()).abs().negate());
				}
				// Only first records of a key are put into the table; later ones change the stored
				// object and are not kept themselves.
				hsnHubb.put(hsnkey, record);
			}
		}
		for (Map.Entry<String, InvoiceRecord> entry : hsnHubb.entrySet()) {
			merged.add(entry.getValue());
		}
		return merged;
	}

	/**
	 * Builds a new HSSF workbook with eight sheets in fixed order (b2b, b2cl, b2cs, exp, cdnr,
	 * cdnur, exemp, hsn) and writes it to GstR1.xls; there is no docs sheet. The output file is
	 * opened first, so an existing GstR1.xls is emptied before any sheet is built.
	 * FileNotFoundException, which FileOutputStream throws when it cannot create or open the file,
	 * gives a dialog and false. Any other IOException is rethrown unchecked.
	 */
	private boolean exportXlsFile() {
		Sheet sh;
		HSSFWorkbook wb = new HSSFWorkbook();
		try (FileOutputStream fileOut = new FileOutputStream(getExportDir() + "\\GstR1.xls")) {
			// Sections go through the same merges as in the CSV export, so the .xls and CSV files
			// carry the same rows.
			Vector b2bRecords = mergeByInvoice(recordsByType.get("b2b"));
			sh = wb.createSheet("b2b");
			fillB2bSheet(b2bRecords, sh);
			Vector b2clRecords = mergeByInvoice(recordsByType.get("b2cl"));
			sh = wb.createSheet("b2cl");
			fillB2clSheet(b2clRecords, sh);
			Vector b2csRecords = mergeByPlace(recordsByType.get("b2cs"));
			sh = wb.createSheet("b2cs");
			fillB2csSheet(b2csRecords, sh);
			Vector expRecords = recordsByType.get("exp");
			sh = wb.createSheet("exp");
			fillExpSheet(expRecords, sh);
			Vector cdnrRecords = mergeByInvoice(recordsByType.get("cdnr"));
			sh = wb.createSheet("cdnr");
			fillCdnrSheet(cdnrRecords, sh);
			Vector cdnurRecords = mergeByInvoice(recordsByType.get("cdnur"));
			sh = wb.createSheet("cdnur");
			fillCdnurSheet(cdnurRecords, sh);
			Vector exemptRecords = recordsByType.get("exemp");
			sh = wb.createSheet("exemp");
			fillExemptSheet(exemptRecords, sh);
			// HSN rows come from the whole copied record list, and mergeHsnRows changes those
			// records in place as in the CSV export.
			Vector<InvoiceRecord> mergeHsnRows1 = mergeHsnRows(records);
			sh = wb.createSheet("hsn");
			fillHsnSheet(mergeHsnRows1, sh);

			wb.write(fileOut);
			fileOut.flush();
			fileOut.close();
			return true;
		} catch (FileNotFoundException e) {
			MessageDialogs.showError(context.getFrame(), "Export failed");
			System.out.println("Exception Occured: " + e);
			return false;
		} catch (IOException e) {
			// write errors reach the caller undeclared
			throw sneakyThrow(e);
		}
	}

	/**
	 * Writes the labels as text into row 0, one per column starting at column 0, and returns the
	 * same sheet it was given.
	 */
	private static Sheet writeHeaderRow(ArrayList<String> elements, Sheet sheet, int startColumn) {
		Row row = sheet.createRow(0);
		Cell cell;
		for (int i = 0; i < elements.size(); i++) {
			String element = elements.get(i);
			cell = row.getCell(i, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
			cell.setCellType(CellType.STRING);
			cell.setCellValue(element);
		}
		return sheet;
	}

	/**
	 * Overload that passes 0 as the start column.
	 */
	private void writeDataRows(Vector<InvoiceRecord> records, ArrayList<String> headers, Sheet sh, ArrayList<Object> rows) {
		writeDataRows(records, headers, sh, rows, 0);
	}

	/**
	 * Creates data rows from sheet row 1 down, one per entry in records, each taking
	 * headers.size() consecutive values from rows. Unlike writeRows it writes into new rows and
	 * stores text without StringUtils.toText. An exemp sheet with 5 records in 2 groups writes 2
	 * rows; the third row is created, but its first get fails and ends the loop.
	 */
	private void writeDataRows(Vector<InvoiceRecord> records, ArrayList<String> headers, Sheet sh, ArrayList<Object> rows,
			int startColumn) {
		try {
			Row row1;
			Cell c1;
			// rows holds headers.size() values per record, one record after another
			int sheetRowId = 0;
			for (int i = 0; i < records.size(); i++) {
				// Row 0 holds the headers, so record i goes to row i + 1.
				row1 = sh.createRow(i + 1);
				for (int colCnt = 0; colCnt < headers.size(); colCnt++) {
					c1 = row1.getCell(colCnt, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
					Object col = rows.get(sheetRowId);
					// ValueFormatter are passed through the amount formatter before being stored as
					// numbers; Integer values are parsed by the menu-state converter; everything
					// else is stored as text.
					if (col instanceof Double || col instanceof BigDecimal) {
						c1.setCellValue(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parseDecimal(col.toString())).doubleValue());
					} else if (col instanceof Integer) {
						c1.setCellValue(converter.parseSignedInt(col.toString()));
					} else {
						c1.setCellType(CellType.STRING);
						c1.setCellValue(col.toString());
					}
					sheetRowId++;
				}
			}
		} catch (Exception ex) {
			// running out of values ends the sheet
		}
	}

	/**
	 * Returns a new mutable list of twelve labels on every call, so callers may append to it
	 * without affecting one another.
	 */
	public static ArrayList<String> b2bHeaders() {
		String current = "GSTIN/UIN of Recipient,Receiver Name,Invoice Number,Invoice date,Invoice Value,Place Of Supply,"
				+ "Reverse Charge,Invoice Type,E-Commerce GSTIN,Rate,Taxable Value,Cess Amount";
		String[] b2bHeaders1 = current.split(",");
		return new ArrayList<>(Arrays.asList(b2bHeaders1));
	}

	/**
	 * Fills the .xls b2b sheet: a header row, then the merged records sorted in place by voucher
	 * date and numeric voucher number, 12 values each. The invoice type is written as Regular,
	 * against Regular B2B on the template sheet, and the place of supply is the state code and
	 * name joined with '-'.
	 */
	private void fillB2bSheet(Vector<InvoiceRecord> records, Sheet sh) {
		ArrayList<String> headers = b2bHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			Collections.sort(records, (InvoiceRecord _record1, InvoiceRecord _record2) -> {
				if (_record1.getVoucherDate().compareTo(_record2.getVoucherDate()) != 0) {
					return _record1.getVoucherDate().compareTo(_record2.getVoucherDate());
				}
				BigDecimal other1 = ValueFormatter.parseDecimal(_record1.getVoucherNo());
				BigDecimal other2 = ValueFormatter.parseDecimal(_record2.getVoucherNo());
				return other1.compareTo(other2);
			});
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = records.elementAt(i);
				LedgerAccount led = ClientDataCache.getInstance().getLedgerAccountsById().get(rec.getLedgerId());
				rows.add(TaxCalculator.getInstance().getGstinForInvoice(rec));
				rows.add(led.getName().replace(",", ""));
				rows.add(TaxCalculator.getInstance().getDocumentNumber(rec).replace(" ", ""));
				rows.add(AppHelper.getDateFormat().format(rec.getVoucherDate()));
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				rows.add(placeOfSupp);
				rows.add("N");
				rows.add("Regular");
				rows.add("");
				TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				rows.add((double) 0);
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	public static ArrayList<String> b2clHeaders() {
		String current = "Invoice Number,Invoice date,Invoice Value,Place Of Supply,Rate,Taxable Value,Cess Amount,E-Commerce GSTIN";
		String[] strTypes = current.split(",");
		return new ArrayList<>(Arrays.asList(strTypes));
	}

	/**
	 * Writes the same 8 columns and values as buildB2clCsv after the date-then-number sort.
	 * Long.parseLong requires the voucher number to be plain integer text.
	 */
	private void fillB2clSheet(Vector<InvoiceRecord> records, Sheet sh) {
		ArrayList<String> headers = b2clHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			Collections.sort(records, (InvoiceRecord _record1, InvoiceRecord _record2) -> {
				if (_record1.getVoucherDate().compareTo(_record2.getVoucherDate()) != 0) {
					return _record1.getVoucherDate().compareTo(_record2.getVoucherDate());
				}
				BigDecimal other1 = ValueFormatter.parseDecimal(_record1.getVoucherNo());
				BigDecimal other2 = ValueFormatter.parseDecimal(_record2.getVoucherNo());
				return other1.compareTo(other2);
			});
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = records.elementAt(i);
				rows.add(ValueFormatter.formatCodeAndValue(rec.getPrefix(), Long.parseLong(rec.getVoucherNo())).replace(" ", ""));
				rows.add(AppHelper.getDateFormat().format(rec.getVoucherDate()));
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = context.getSecondaryStateById(rec.getStateId()).getStateCode() + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				rows.add(placeOfSupp);
				TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				rows.add((double) 0);
				rows.add("");
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	public static ArrayList<String> b2csHeaders() {
		String current = "Type,Place Of Supply,Rate,Taxable Value,Cess Amount,E-Commerce GSTIN";
		String[] strTypes = current.split(",");
		return new ArrayList<>(Arrays.asList(strTypes));
	}

	/**
	 * Writes six values per place-and-rate group in mergeByPlace's map order; a state id of 0
	 * leaves the place blank.
	 */
	private void fillB2csSheet(Vector<InvoiceRecord> records, Sheet sh) {
		ArrayList<String> headers = b2csHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = records.elementAt(i);
				rows.add("OE");
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = context.getSecondaryStateById(rec.getStateId()).getStateCode() + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				rows.add(placeOfSupp);
				TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				rows.add((double) 0);
				rows.add("");
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	/**
	 * Ten labels, shared by writeExpSheet and fillExpSheet; a new list is built on every call.
	 */
	public static ArrayList<String> expHeaders() {
		String current = "Export Type,Invoice Number,Invoice date,Invoice Value,Port Code,Shipping Bill Number,Shipping Bill Date,Rate,Taxable Value,Cess Amount";
		String[] strTypes = current.split(",");
		ArrayList<String> headers = new ArrayList<>(Arrays.asList(strTypes));
		return headers;
	}

	/**
	 * Writes one row per exp record with no grouping and blank port code and shipping bill fields,
	 * like the CSV; ten values per row.
	 */
	private void fillExpSheet(Vector<InvoiceRecord> records, Sheet sh) {
		ArrayList<String> headers = expHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = records.elementAt(i);
				if (rec.getTaxRateId() != 1) {
					rows.add("WPAY");
				} else {
					rows.add("WOPAY");
				}
				rows.add(ValueFormatter.formatCodeAndValue(rec.getPrefix(), Long.parseLong(rec.getVoucherNo())).replace(" ", ""));
				rows.add(AppHelper.getDateFormat().format(rec.getVoucherDate()));
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).doubleValue());
				rows.add("");
				rows.add("");
				rows.add("");
				TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).doubleValue());
				rows.add((double) 0);
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	/**
	 * Uses the same fourteen columns and value rules as buildCdnrCsv. The records are first sorted
	 * in place by voucher date, then by numeric voucher number.
	 */
	private void fillCdnrSheet(Vector<InvoiceRecord> records, Sheet sh) {
		String current = "GSTIN/UIN of Recipient,Receiver Name,Invoice/Advance Receipt Number,Invoice/Advance Receipt date,Note/Refund Voucher Number,Note/Refund Voucher date,Document Type,Reason For Issuing document,"
				+ "Place Of Supply,Note/Refund Voucher Value,Rate,Taxable Value,Cess Amount,Pre GST";
		String[] cdnrHeaders = current.split(",");
		ArrayList<String> headers = new ArrayList<>(Arrays.asList(cdnrHeaders));

		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			Collections.sort(records, (InvoiceRecord _record1, InvoiceRecord _record2) -> {
				if (_record1.getVoucherDate().compareTo(_record2.getVoucherDate()) != 0) {
					return _record1.getVoucherDate().compareTo(_record2.getVoucherDate());
				}
				BigDecimal other1 = ValueFormatter.parseDecimal(_record1.getVoucherNo());
				BigDecimal other2 = ValueFormatter.parseDecimal(_record2.getVoucherNo());
				return other1.compareTo(other2);
			});
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = records.elementAt(i);
				LedgerAccount led = ClientDataCache.getInstance().getLedgerAccountsById().get(rec.getLedgerId());
				rows.add(led.getGstInfo().getGstin());
				rows.add(led.getName().replace(",", ""));
				rows.add(rec.getOriginalInvoice() == null ? "" : TaxCalculator.getInstance().getDocumentNo(rec).replace(" ", ""));
				rows.add(rec.getOriginalInvoiceDate() != null ? AppHelper.getDateFormat().format(rec.getOriginalInvoiceDate()) : "");
				rows.add(rec.getVoucherNo().replace(" ", ""));
				rows.add(rec.getVoucherDate() != null ? AppHelper.getDateFormat().format(rec.getVoucherDate()) : "");
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).signum() < 0 ? "C" : "D");
				rows.add(TaxCalculator.getVoucherCategory(rec.getHo_id()));
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				rows.add(placeOfSupp);
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).abs().doubleValue());
				TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).abs().doubleValue());
				rows.add((double) 0);
				// Same pre-GST rule as buildCdnrCsv: N only when compareDates returns 1 against
				// the cutoff, and Y otherwise or when there is no original date.
				rows.add(rec.getOriginalInvoiceDate() != null
						? (AppHelper.compareDates(rec.getOriginalInvoiceDate(), new Date(117, 6, 1)) == 1 ? "N" : "Y")
						: "Y");
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	/**
	 * These headers differ in count and order from the cdnur CSV header; they fit the ten values
	 * per record that writeCdnurSheet adds.
	 */
	public static ArrayList<String> cdnurHeaders() {
		String current = "UR Type,Note/Refund Voucher Number,Note/Refund Voucher date,Document Type,Place Of Supply,"
				+ "Note/Refund Voucher Value,Applicable % of Tax Rate,Rate,Taxable Value,Cess Amount";
		String[] strTypes = current.split(",");
		ArrayList<String> headers = new ArrayList<>(Arrays.asList(strTypes));
		return headers;
	}

	/**
	 * Uses its own 13-label header matching buildCdnurCsv, not cdnurHeaders. The values follow
	 * buildCdnurCsv, with C as the fixed document type, after the same sort as fillCdnrSheet.
	 */
	private void fillCdnurSheet(Vector<InvoiceRecord> records, Sheet sh) {
		String current = "UR Type,Note/Refund Voucher Number,Note/Refund Voucher date,Document Type,Invoice/Advance Receipt Number,Invoice/Advance Receipt date,Reason For Issuing document,"
				+ "Place Of Supply,Note/Refund Voucher Value,Rate,Taxable Value,Cess Amount,Pre GST";
		ArrayList<String> headers = new ArrayList<>(Arrays.asList(current.split(",")));
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			Collections.sort(records, (InvoiceRecord _record1, InvoiceRecord _record2) -> {
				if (_record1.getVoucherDate().compareTo(_record2.getVoucherDate()) != 0) {
					return _record1.getVoucherDate().compareTo(_record2.getVoucherDate());
				}
				BigDecimal other1 = ValueFormatter.parseDecimal(_record1.getVoucherNo());
				BigDecimal other2 = ValueFormatter.parseDecimal(_record2.getVoucherNo());
				return other1.compareTo(other2);
			});
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = records.elementAt(i);
				rows.add("UR");
				rows.add(rec.getVoucherNo().replace(" ", ""));
				rows.add(rec.getVoucherDate() != null ? AppHelper.getDateFormat().format(rec.getVoucherDate()) : "");
				rows.add("C");
				rows.add(rec.getOriginalInvoice() == null ? "" : TaxCalculator.getInstance().getDocumentNo(rec).replace(" ", ""));
				rows.add(rec.getOriginalInvoiceDate() != null ? AppHelper.getDateFormat().format(rec.getOriginalInvoiceDate()) : "");
				rows.add(TaxCalculator.getVoucherCategory(rec.getHo_id()));
				String placeOfSupp = "";
				if (rec.getStateId() > 0) {
					placeOfSupp = DocumentPrintHelper.getInstance().formatStateCode(rec.getStateId()) + "-"
							+ context.getSecondaryStateById(rec.getStateId()).getStateName();
				}
				rows.add(placeOfSupp);
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTotalValue()).abs().doubleValue());
				TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
				rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()).doubleValue());
				rows.add(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).abs().doubleValue());
				rows.add((double) 0);
				rows.add(rec.getOriginalInvoiceDate() != null
						? (AppHelper.compareDates(rec.getOriginalInvoiceDate(), new Date(117, 6, 1)) == 1 ? "N" : "Y")
						: "Y");
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	/**
	 * Groups by supply-type label as buildExemptCsv does and writes 4 values per group.
	 * writeDataRows is driven by the ungrouped record count, so it stops once the grouped values
	 * run out.
	 */
	private void fillExemptSheet(Vector<InvoiceRecord> records, Sheet sh) {
		HashMap<String, InvoiceRecord> mergeHubb = new HashMap<String, InvoiceRecord>();
		ArrayList<String> headers = exemptHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			records.forEach((record) -> {
				LedgerAccount led = context.getLedgerAccountsById().get(record.getLedgerId());
				String key = BillCalculator.getInstance().supplyTypeLabel(led);

				InvoiceRecord existing = mergeHubb.get(key);
				if (existing == null) {
					mergeHubb.put(key, record);
				} else {
					existing.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())
							.add(AdcNumberFormatter.getDefault().setAmount(existing.getTaxableValue())));
					mergeHubb.put(key, existing);
				}
			});
			ArrayList<Object> rows = new ArrayList<Object>();
			for (Map.Entry<String, InvoiceRecord> entry : mergeHubb.entrySet()) {
				String type = entry.getKey();
				InvoiceRecord val = entry.getValue();
				rows.add(type);
				rows.add((double) 0);
				rows.add(val.getTaxableValue());
				rows.add((double) 0);
			}
			writeDataRows(records, headers, sh, rows, 0);
		}
	}

	/**
	 * Four labels, matching the four values per group in every exemp writer.
	 */
	public static ArrayList<String> exemptHeaders() {
		String current = "Description,Nil Rated Supplies,Exempted(other than nil rated/non GST supply),Non-GST Supplies";
		String[] strTypes = current.split(",");
		ArrayList<String> headers = new ArrayList<>(Arrays.asList(strTypes));
		return headers;
	}

	/**
	 * Eleven labels including Rate, used by the template and .xls HSN sheets. The CSV header has
	 * no Rate column and ten fields.
	 */
	public static ArrayList<String> hsnHeaders() {
		String current = "HSN,Description,UQC,Total Quantity,Total Value,Rate,Taxable Value,Integrated Tax Amount,"
				+ "Central Tax Amount,State/UT Tax Amount,Cess Amount";
		String[] strTypes = current.split(",");
		ArrayList<String> headers = new ArrayList<>(Arrays.asList(strTypes));
		return headers;
	}

	/**
	 * Writes eleven values per merged HSN row in hsnHeaders order. Unlike writeHsnSheet, it reads
	 * getTotalValue and getTaxableValue, the fields mergeHsnRows sets, and passes false to
	 * getUnitOfMeasure.
	 */
	private void fillHsnSheet(Vector records, Sheet sh) {
		ArrayList<String> headers = hsnHeaders();
		sh = writeHeaderRow(headers, sh, 0);
		if (records != null) {
			ArrayList<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < records.size(); i++) {
				InvoiceRecord rec = ((InvoiceRecord) records.elementAt(i));
				rows.add(TaxCalculator.getInstance().getVoucherTypeKey(rec));
				rows.add("");

				if (rec.getItemId() > 0) {
					long itemcode = context.getItemsById().get(rec.getItemId()).getUnitId();
					rows.add(TaxCalculator.getInstance().getUnitOfMeasure(itemcode, false));
				} else {
					rows.add("OTH");
				}
				rows.add(rec.getQuantity());
				rows.add(rec.getTotalValue());
				if (rec.getTaxRateId() > 0) {
					TaxRate2 taxRate = context.getDetailsById().get(rec.getTaxRateId());
					rows.add(AdcNumberFormatter.getDefault().setAmount(taxRate.getRate()));
				} else {
					rows.add("");
				}
				rows.add(rec.getTaxableValue());
				rows.add(rec.getIntegratedTax());
				rows.add(rec.getCentralTax());
				rows.add(rec.getStateTax());
				rows.add("0.00");
			}
			writeDataRows(records, headers, sh, rows);
		}
	}

	// true when the tax is split into central and state halves instead of integrated tax
	private static boolean isIntraState(InvoiceRecord rec) {
		// Recomputed on every call. mergeHsnRows calls it three times per record, once for each
		// tax column.
		return !TaxCalculator.getInstance().computeTaxSummary(rec.getLedgerId(), false, rec.getBranchId(), rec.getStateId())
				.isInterState();
	}

	/**
	 * The cast to T is unchecked and erased, so no cast happens at run time and the checked
	 * exception is thrown unchanged. The RuntimeException return type only lets callers write
	 * throw sneakyThrow(e), so the compiler treats the path as ending there.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/** = exportRecords (ReturnFileExporter). */
	@Override
	public final void export(Vector rows, boolean isxls, boolean isCsv) {
		exportRecords(rows, isxls, isCsv);
	}
}
