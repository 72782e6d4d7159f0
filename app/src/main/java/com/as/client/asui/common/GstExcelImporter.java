/*
 * Lets the user pick an .xls workbook, reads invoice rows from its GST sheets into InvoiceRecord
 * objects, caches them, and opens a validation report built from per-section totals. importExcel
 * drives the flow: it loads the workbook with Apache POI, walks every sheet, and stores a Vector
 * of rows under the lower-cased name of each recognised sheet. Only a b2b sheet is parsed:
 * readInvoiceSheet matches columns by header for import type 2, and readFixedColumnSheet reads
 * fixed positions for type 3. The readers share the lastRowNum field and the number parser taken
 * from the cache, and the single instance keeps its file chooser and last chosen file between
 * calls.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.openide.util.Exceptions;

import com.as.common.InvoiceRecord;
import com.as.common.gstMessages.CounterpartySummary;
import com.as.common.gstMessages.ReturnSummary;
import com.as.common.gstMessages.SectionSummary;
import com.as.common.messages.EntriesMessage;
import com.as.common.utils.AppHelper;

public final class GstExcelImporter {

    private ClientDataCache context = null;
    private ValueFormatter numberParser;
    private File workFile;
    private HSSFSheet sheet;
    private File chosenFile;
    private FileInputStream inputStream;
    private HSSFWorkbook workbook = null;
    private JFileChooser fileChooser;
    private static GstExcelImporter instance;
    private Vector sectionRows;
    /**
     * A value of 1 makes readInvoiceSheet skip row 0, which it reads separately as the header that
     * maps columns to fields.
     */
    private int firstDataRow = 1;
    /**
     * One past the last row index of the sheet being read. importExcel sets it before each
     * readInvoiceSheet call, and readInvoiceSheet uses it as its loop bound.
     */
    private int lastRowNum;

    private GstExcelImporter(ClientDataCache params) {
        this.context = params;
        // Both sheet readers parse every amount with this formatter's formatAmountText.
        this.numberParser = this.context.getMenuState();
    }

    public static GstExcelImporter getInstance(ClientDataCache params) {
        // The instance is created lazily without synchronization. The first caller's params become
        // the context for every later call, whatever later callers pass.
        if (instance == null) {
            instance = new GstExcelImporter(params);
        }
        return instance;
    }

    /**
     * A text cell is parsed with the given pattern, and any other cell type is read as a
     * spreadsheet date. Null comes back for a missing row or cell. If either read throws, the
     * catch reads the same cell as a number; an exception there goes to the caller, and both sheet
     * readers wrap this call in try/catch.
     */
    private static Date parseDateCell(HSSFRow row, int cellIndex, SimpleDateFormat dateFormat) {
        try {
            if (row != null && row.getCell(cellIndex) != null) {
                if (row.getCell(cellIndex).getCellType() == CellType.STRING) {
                    return ClientUtils.asSqlDate(dateFormat.parse(row.getCell(cellIndex).getStringCellValue().trim()));
                } else {
                    return ClientUtils.asSqlDate(row.getCell(cellIndex).getDateCellValue());
                }
            }

        } catch (Exception e) {
            // a numeric cell is taken as a number of days added to today
            return ClientUtils.asSqlDate(AppHelper.addToDate(AppHelper.today(),
                    Double.valueOf(row.getCell(cellIndex).getNumericCellValue()).intValue(), "D"));
        }

        return null;
    }

    /**
     * Returns an empty string for a missing row or cell; a numeric cell comes back in plain form,
     * so 5.0 becomes "5".
     */
    private static String getCellString(HSSFRow row, int index) {
        String value = "";
        if (row != null && row.getCell(index) != null) {
            try {
                // getStringCellValue throws for a numeric cell, which sends the read to the catch.
                // For example, 1000.0 strips to 1E+3, and toPlainString turns that back into
                // "1000".
                value = row.getCell(index).getStringCellValue().trim();
            } catch (Exception e) {
                value = BigDecimal.valueOf(row.getCell(index).getNumericCellValue()).stripTrailingZeros().toPlainString();
            }
        }
        return value;
    }

    /**
     * importFor picks the b2b reader: 2 matches columns by header, 3 reads fixed positions, and
     * any other value leaves every section empty. The result goes to ReportCache under
     * "gstAllExcelData" as a one-element Vector holding the Hashtable, and then
     * showValidationReport opens the report.
     */
    public final void importExcel(int importFor) {
        Hashtable gstData = new Hashtable();
        try {
            // The chooser is built once and reused, so later calls keep the .xls filter and reopen
            // in the last folder used.
            if (this.fileChooser == null) {
                this.fileChooser = new JFileChooser();
                FileNameExtensionFilter filter = new FileNameExtensionFilter("All Microsoft Office Excel Files", "xls");
                this.fileChooser.setFileFilter(filter);
            }

            int option = this.fileChooser.showDialog(null, "Select Excel File");

            // 0 is JFileChooser.APPROVE_OPTION. On cancel, chosenFile keeps any earlier pick, so
            // the earlier file is read again if one was chosen before.
            if (option == 0) {
                this.chosenFile = this.fileChooser.getSelectedFile();
            }

            if (this.chosenFile != null) {
                this.workFile = new File(this.chosenFile.getAbsolutePath());
                if (this.workFile.exists()) {
                    this.workFile.setExecutable(true);
                    this.workFile.setWritable(true);
                    this.inputStream = new FileInputStream(this.workFile);
                    // HSSFWorkbook parses the binary .xls format. An IOException while reading
                    // ends the import at the catch below with a stack trace and no report.
                    this.workbook = new HSSFWorkbook(this.inputStream);

                    if (this.workbook == null) {
                        MessageDialogs.showError(this.fileChooser, "File Format Error");
                    } else {
                        System.out.println("workbook  has  created ");

                        // This sheet's row count is overwritten for each sheet in the loop below.
                        this.sheet = this.workbook.getSheetAt(0);
                        System.out.println("sheet  has  got ");

                        this.lastRowNum = this.sheet.getLastRowNum() + 1;
                        if (this.sheet == null) {
                        }
                    }
                } else {
                    if (!this.chosenFile.exists()) {
                        this.sheet = null;
                    }

                    if (this.sheet == null) {
                    }
                }
            }
            HSSFSheet datatypeSheet;
            String sheetname;
            // If no workbook has been loaded yet, there is nothing to import.
            if (workbook == null) {
                return;
            }
            // Every sheet is visited. A sheet whose name is not one of the seven listed gets no
            // key in gstData.
            for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
                datatypeSheet = workbook.getSheetAt(i);
                // getLastRowNum is zero-based and readInvoiceSheet stops before this bound, so one
                // is added to read the last row of each sheet.
                lastRowNum = datatypeSheet.getLastRowNum() + 1;
                sectionRows = new Vector();
                sheetname = datatypeSheet.getSheetName();
                // Names are compared ignoring case but stored lower-cased, so a sheet named "B2B"
                // is stored under "b2b". Listed sections other than b2b are stored as empty
                // Vectors, so they still reach the report with zero totals.
                if (sheetname.equalsIgnoreCase("b2b")
                        || sheetname.equalsIgnoreCase("b2cl")
                        || sheetname.equalsIgnoreCase("b2cs")
                        || sheetname.equalsIgnoreCase("cdnr")
                        || sheetname.equalsIgnoreCase("cdnur")
                        || sheetname.equalsIgnoreCase("exemp")
                        || sheetname.equalsIgnoreCase("hsn")) {
                    if (sheetname.equalsIgnoreCase("b2b")) {
                        if (importFor == 2) {
                            sectionRows.addAll(readInvoiceSheet(datatypeSheet));
                        } else if (importFor == 3) {
                            sectionRows.addAll(readFixedColumnSheet(datatypeSheet));
                        }
                    }
                    gstData.put(sheetname.toLowerCase(), sectionRows);
                }
            }
            System.out.println("");
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
            return;
        }
        // Runs only when the workbook was read without an IOException.
        Vector excelData = new Vector();
        excelData.add(gstData);
        ReportCache.getInstance().put("gstAllExcelData", excelData);
        showValidationReport(gstData);
    }

    /**
     * Maps each cell to a field by the text in the same column of row 0. Column order is therefore
     * free, but header text must equal a case label exactly, including case and punctuation, and
     * columns with other headers are ignored. Null rows and blank cells are skipped.
     */
    private Vector readInvoiceSheet(HSSFSheet sheet) {
        Vector details = new Vector();
        HSSFRow headerRow, row;
        InvoiceRecord detail;
        String sheetName;
        String s;
        int cellNum, rowNum;

        headerRow = (HSSFRow) sheet.getRow(0);

        sheetName = sheet.getSheetName();
        // Reads from firstDataRow up to the lastRowNum field, which the caller sets to one past the
        // current sheet's last row index.
        for (rowNum = firstDataRow; rowNum < lastRowNum; rowNum++) {
            // With firstDataRow at 1 this always holds; it keeps row 0, the header, from being
            // read as data.
            if (rowNum > 0) {
                row = (HSSFRow) sheet.getRow(rowNum);
                if (row != null) {
                    detail = new InvoiceRecord();
                    // getLastCellNum is one past the last cell index, so the loop covers every
                    // cell. It returns -1 for a row with no cells, which skips the loop.
                    for (cellNum = 0; cellNum < row.getLastCellNum(); cellNum++) {
                        if (row.getCell(cellNum) != null) {
                            s = getCellString(row, cellNum);
                            // A missing header cell yields "", and a numeric header yields a
                            // number string; neither matches a case label, so that column is left
                            // out.
                            String s2 = getCellString(headerRow, cellNum);
                            if (s != null && s.trim().length() > 0) {
                                switch (s2) {
                                    case "GSTIN/UIN":
                                        detail.setGstin(s);
                                        break;

                                    case "Party Name":
                                        detail.setUserName(s);
                                        break;
                                    case "Invoice No.":
                                        detail.setInvoiceNo(s);
                                        break;
                                    case "Invoice Date":
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                        try {
                                            detail.setInvoiceDate(parseDateCell(row, cellNum, dateFormat));
                                        } catch (Exception e) {
                                            Exceptions.printStackTrace(e);
                                        }
                                        break;
                                    case "Total Invoice Value":
                                        detail.setInvoiceValue(numberParser.formatAmountText(s));
                                        break;
                                    case "Taxable Value":
                                        detail.setTaxableValue(numberParser.formatAmountText(s));
                                        break;
                                    case "Rate":
                                        // Only the whole part of the rate is kept, because
                                        // longValue drops the fraction: 12.5 becomes 12.
                                        detail.setRate(numberParser.formatAmountText(s).longValue());
                                        break;
                                    case "IGST Amount":
                                        detail.setIgstAmount(numberParser.formatAmountText(s));
                                        break;
                                    case "CGST Amount":
                                        detail.setCgstAmount(numberParser.formatAmountText(s));
                                        break;
                                    case "Place Of Supply":
                                        detail.setPlaceOfSupply(s);
                                }
                            }
                        }
                    }
                    // A row is kept only if it has a non-empty GSTIN, so a row without one is
                    // discarded even when its other fields were filled.
                    if (detail.getGstin() != null && !detail.getGstin().isEmpty()) {
                        details.add(detail);
                    }
                    System.out.println("detailsize " + details.size());
                }
            }
        }
        return details;
    }

    /**
     * Reads the b2b layout by position instead of by header. Column 0 is the GSTIN, 1 the name, 2
     * the invoice number, 4 the date (text parsed as dd/MM/yyyy), 5 the invoice value, 6 the place
     * of supply, 8 the rate, 9 the taxable value, 10 IGST and 11 CGST. Columns 3 and 7 are not
     * read.
     */
    private Vector readFixedColumnSheet(HSSFSheet sheet) {
        Vector details = new Vector();
        HSSFRow row;
        InvoiceRecord detail;
        int rowNum;

        // data starts at the seventh row, columns are at fixed positions
        for (rowNum = 6; rowNum <= sheet.getLastRowNum(); rowNum++) {
            // The loop bound comes from the sheet's own getLastRowNum, not from the lastRowNum
            // field, so this reader does not depend on importExcel setting that field.
            row = (HSSFRow) sheet.getRow(rowNum);
            if (row != null) {
                detail = new InvoiceRecord();

                detail.setGstin(getCellString(row, 0));

                detail.setUserName(getCellString(row, 1));
                detail.setInvoiceNo(getCellString(row, 2));

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    detail.setInvoiceDate(parseDateCell(row, 4, dateFormat));
                } catch (Exception e) {
                    Exceptions.printStackTrace(e);
                }
                // Unlike readInvoiceSheet, this reader does not skip blank cells: a missing cell
                // reaches formatAmountText as "", because getCellString returns "" for it.
                detail.setInvoiceValue(numberParser.formatAmountText(getCellString(row, 5)));
                BigDecimal taxableValue = numberParser.formatAmountText(getCellString(row, 9));
                // Only the taxable value goes through AdcNumberFormatter's setAmount before it is
                // stored.
                detail.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(taxableValue));
                detail.setRate(numberParser.formatAmountText(getCellString(row, 8)).longValue());
                detail.setIgstAmount(numberParser.formatAmountText(getCellString(row, 10)));
                detail.setCgstAmount(numberParser.formatAmountText(getCellString(row, 11)));
                detail.setPlaceOfSupply(getCellString(row, 6));
                if (detail.getGstin() != null && !detail.getGstin().isEmpty()) {
                    details.add(detail);
                }
                System.out.println("detailsize " + details.size());

            }

        }

        return details;

    }

    /**
     * Builds one SectionSummary per gstData key. Each holds section-wide totals of taxable value
     * and tax amounts, plus one CounterpartySummary per distinct GSTIN with that party's own sums.
     * nonNullAmount counts null amounts as zero. The sections go into a ReturnSummary, wrapped in
     * an EntriesMessage of type "GSTR_2_EXCEL" and shown in the report window.
     */
    private void showValidationReport(Hashtable<String, Vector> gstData) {
        AsuiReportPanelTopComponent window = null;
        Vector sections = new Vector();
        for (Iterator it = gstData.entrySet().iterator(); it.hasNext();) {
            Map.Entry section = (Map.Entry) it.next();
            String sectionName = (String) section.getKey();
            Vector sectionRows = ClientUtils.cloneVector((Vector) section.getValue());
            BigDecimal ttlValue = new BigDecimal("0"), IGST = new BigDecimal("0"), CGST = new BigDecimal("0");
            InvoiceRecord invoiceRecord;
            for (int j = 0; j < sectionRows.size(); j++) {
                invoiceRecord = (InvoiceRecord) sectionRows.elementAt(j);
                ttlValue = ttlValue.add(ValueFormatter.nonNullAmount(invoiceRecord.getTaxableValue()));
                IGST = IGST.add(ValueFormatter.nonNullAmount(invoiceRecord.getIgstAmount()));
                CGST = CGST.add(ValueFormatter.nonNullAmount(invoiceRecord.getCgstAmount()));
            }
            SectionSummary summary = new SectionSummary();
            summary.setSec_nm(sectionName);
            // Only the section's taxable total is passed through AdcNumberFormatter; the tax
            // totals are written as plain BigDecimal strings.
            summary.setTtl_val(AdcNumberFormatter.getDefault().setAmount(ttlValue).toString());
            summary.setTtl_txpd_cgst(ValueFormatter.nonNullAmount(CGST).toString());
            summary.setTtl_txpd_sgst(ValueFormatter.nonNullAmount(CGST).toString());
            summary.setTtl_txpd_igst(ValueFormatter.nonNullAmount(IGST).toString());
            CounterpartySummary sectionSum;
            String ctin;
            Hashtable sectionTableSMap = new Hashtable();
            for (int d = 0; d < sectionRows.size(); d++) {
                invoiceRecord = (InvoiceRecord) sectionRows.elementAt(d);
                ctin = invoiceRecord.getGstin();
                // ctin is never null here, because both readers drop rows without a GSTIN, and
                // Hashtable rejects null keys. Running totals are kept as strings, so each later
                // row parses the stored string with parseDecimal, adds its amount and stores the
                // string again. For example, two rows for one GSTIN with taxable values 100 and
                // 250 leave Ttl_val as "350".
                sectionSum = (CounterpartySummary) sectionTableSMap.get(ctin);
                if (sectionSum != null) {
                    sectionSum.setTtl_val(ValueFormatter.parseDecimal(sectionSum.getTtl_val()).add(ValueFormatter.nonNullAmount(invoiceRecord.getTaxableValue())).toString());
                    sectionSum.setTtl_cgst(ValueFormatter.parseDecimal(sectionSum.getTtl_cgst()).add(ValueFormatter.nonNullAmount(invoiceRecord.getCgstAmount())).toString());
                    sectionSum.setTtl_sgst(ValueFormatter.parseDecimal(sectionSum.getTtl_sgst()).add(ValueFormatter.nonNullAmount(invoiceRecord.getCgstAmount())).toString());
                    sectionSum.setTtl_igst(ValueFormatter.parseDecimal(sectionSum.getTtl_igst()).add(ValueFormatter.nonNullAmount(invoiceRecord.getIgstAmount())).toString());
                } else {
                    sectionSum = new CounterpartySummary();
                    sectionSum.setCtin(ctin);
                    sectionSum.setTtl_val(ValueFormatter.nonNullAmount(invoiceRecord.getTaxableValue()).toString());
                    sectionSum.setTtl_cgst(ValueFormatter.nonNullAmount(invoiceRecord.getCgstAmount()).toString());
                    sectionSum.setTtl_sgst(ValueFormatter.nonNullAmount(invoiceRecord.getCgstAmount()).toString());
                    sectionSum.setTtl_igst(ValueFormatter.nonNullAmount(invoiceRecord.getIgstAmount()).toString());
                    sectionTableSMap.put(ctin, sectionSum);
                }
            }
            // The array is filled in Hashtable iteration order, which need not follow the row
            // order in the sheet.
            CounterpartySummary[] sectionTableSList = new CounterpartySummary[sectionTableSMap.size()];
            int u = 0;
            for (Iterator<Map.Entry> itr = sectionTableSMap.entrySet().iterator(); itr.hasNext();) {
                Map.Entry<String, CounterpartySummary> entry = itr.next();
                sectionSum = entry.getValue();
                sectionTableSList[u++] = sectionSum;
            }
            summary.setCpty_sum(sectionTableSList);
            sections.add(summary);

        }
        ReturnSummary s = new ReturnSummary();
        s.setSection_summary(sections);

        Vector summaries = new Vector();
        summaries.add(s);
        EntriesMessage response = new EntriesMessage();
        response.setEntries(summaries);
        response.setReportType("GSTR_2_EXCEL");
        // Reuses the component registered in the context under "GSTR_2ValidationReport". If there
        // is none, a new window is created with that report type. The window is opened before the
        // response is set on it.
        if ((window = (AsuiReportPanelTopComponent) context.getComponent("GSTR_2ValidationReport")) == null) {
            window = new AsuiReportPanelTopComponent();
            window.setReportType("GSTR_2ValidationReport");

        }
        window.open();
        window.setResponse(response);
        window.requestActive();
        window.setVisible(true);

    }
}
