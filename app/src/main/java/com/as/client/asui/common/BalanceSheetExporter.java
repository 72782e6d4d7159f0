/*
 * Fills a two-sided balance sheet into the first sheet of a user-chosen .xlsx template and saves
 * the result under a fixed export directory. Each public export method resolves the template
 * through getDefaultFile, which may prompt for a file and checks the user's export permission. It
 * then loads the template with Apache POI and fills it only when the first sheet is named Sheet1
 * in any case. Filling pads the asset and liability vectors to equal length, writes two header
 * rows, flattens each pair into a row-major value list and passes it to writeRows. Liabilities
 * fill the left block, a blank column separates them, and assets fill the right block.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;
import java.util.function.Supplier;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import com.as.common.BalanceEntry;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.StringUtils;
import com.as.common.utils.SettingsStore;

public final class BalanceSheetExporter {
    /**
     * Taken from the cache's menu state once, in the constructor; writeRows uses it to parse every
     * Double, BigDecimal and Integer value before writing it as a number.
     */
    private final ValueFormatter numberFormatter;
    private final ClientDataCache appContext;
    private static BalanceSheetExporter instance;

    /**
     * Creates the exporter on the first call and returns that same instance on every later call.
     */
    public static BalanceSheetExporter getInstance() {
        if (instance == null) {
            instance = new BalanceSheetExporter();
        }
        return instance;
    }

    /**
     * Reads ClientDataCache here, so the cache and its menu state must be ready before the first
     * getInstance call.
     */
    private BalanceSheetExporter() {
        this.appContext = ClientDataCache.getInstance();
        this.numberFormatter = this.appContext.getMenuState();
    }

    /**
     * Expects vectors under the keys "assets" and "liabilities"; a missing key counts as an empty
     * side. columnNamesR supplies the titles for both header blocks.
     */
    public final void exportBalanceSheet(HashMap<String, Vector<LedgerAccount>> ledgers,
                                         String[] columnNamesR) {
        File fOurs;
        // A null result means there is no template path or the user may not export, and the method
        // returns without any message of its own.
        if ((fOurs = getDefaultFile()) == null) {
            return;
        }
        if (!fOurs.exists()) {
            MessageDialogs.showError(null, "File not Found");
        } else {
            XSSFWorkbook wb;
            XSSFSheet sheet;
            // The workbook is read fully into memory, so the input stream can close here while wb
            // is written out later.
            try (FileInputStream excelFile = new FileInputStream(fOurs)) {
                wb = new XSSFWorkbook(excelFile);
                sheet = wb.getSheetAt(0);
                String sheetName = sheet.getSheetName();
                // With any other sheet name nothing is filled, yet the loaded template is still
                // saved unchanged below.
                if (sheetName.equalsIgnoreCase("Sheet1")) {
                    //rows is filled here
                    fillBalanceRows(sheet, ledgers, columnNamesR);
                }
            } catch (IOException | RuntimeException ex) {
                // If the template cannot be read or filled, an error is shown and the export stops.
                MessageDialogs.showError(appContext.getFrame(), "Unable to create BalanceSheet.xlsx");
                return;
            }

            // The fixed file name is written into the directory that getExportDirectory creates,
            // replacing any earlier export there.
            try (FileOutputStream outFile = new FileOutputStream(getExportDirectory() + "\\"
                    + "BalanceSheet.xlsx")) {
                wb.write(outFile);
                outFile.flush();
                MessageDialogs.showSuccess(appContext.getFrame(),
                        "Successfully Export To C:/FileADC/Balance Sheet/" + "BalanceSheet.xlsx");
            } catch (Exception ex) {
                // Every failure to open or write the output file ends here, including the case
                // where the file is held open elsewhere.
                MessageDialogs.showError(appContext.getFrame(),
                        "BalanceSheet.xlsx already in process.\nPlease close BalanceSheet.xlsx and try again!");
            }
        }
    }

    /**
     * Pads the caller's vectors in place, because getOrDefault returns the stored vector when the
     * key is present.
     */
    private void fillBalanceRows(Sheet sh,
                                 HashMap<String, Vector<LedgerAccount>> data,
                                 String[] columnNamesR) {
        final Vector<LedgerAccount> a =
                data.getOrDefault("assets", new Vector<>());
        final Vector<LedgerAccount> l =
                data.getOrDefault("liabilities", new Vector<>());
        // Example: 3 assets and 5 liabilities leave assets with 5 entries; the two new entries
        // come from the no-argument constructor.
        padToSameSize(a, l, LedgerAccount::new);

        // Equals the row count on both sides after padding.
        final int endingRowNumber = l.size();

        // header
        writeHeaders(sh, columnNamesR, columnNamesR);

        final ArrayList<Object> rows = new ArrayList<>();
        // num is always idx + 1, so padded rows still use up a number even when their number cell
        // stays blank.
        for (int idx = 0, num = 1; idx < l.size(); idx++, num++) {
            final LedgerAccount itL = l.elementAt(idx);
            final LedgerAccount itA = a.elementAt(idx);

            // The row number appears only when the entry has an amount; a null amount gives an
            // empty string.
            rows.add((itL.getAmount() != null) ? num : "");
            rows.add(itL.getName());
            rows.add(itL.getGroupName());
            // The raw amount is passed on, and writeRows decides from its class whether it becomes
            // a number or text.
            rows.add(itL.getAmount());

            // This blank value lines up with the empty separator cell that writeHeaders places
            // between the two title blocks.
            rows.add("");

            rows.add((itA.getAmount() != null) ? num : "");
            rows.add(itA.getName());
            rows.add(itA.getGroupName());
            rows.add(itA.getAmount());
        }
        // Each row adds nine values, and the width is both title blocks plus the separator.
        // Example: 4 titles give 4 * 2 + 1 = 9. startRow 1 puts data from sheet row index 2, below
        // both header rows.
        writeRows(endingRowNumber, columnNamesR.length * 2 + 1, sh, rows, 1);
    }

    /**
     * Runs the same load, fill and save sequence as exportBalanceSheet, but on BalanceEntry data
     * with separate title arrays for each side.
     */
    public final void exportAssetsLiabilities(HashMap<String, Vector<BalanceEntry>> data,
                                              String[] assetsTitles,
                                              String[] liabTitles) {
        File fOurs;
        if ((fOurs = getDefaultFile()) == null) {
            return;
        }
        if (!fOurs.exists()) {
            MessageDialogs.showError(null, "File not Found");
        } else {
            XSSFWorkbook wb;
            XSSFSheet sheet;
            try (FileInputStream excelFile = new FileInputStream(fOurs)) {
                wb = new XSSFWorkbook(excelFile);
                sheet = wb.getSheetAt(0);
                String sheetName = sheet.getSheetName();
                if (sheetName.equalsIgnoreCase("Sheet1")) {
                    //rows is filled here
                    fillAssetLiabilityRows(sheet, data, assetsTitles, liabTitles);
                }
            } catch (IOException | RuntimeException ex) {
                MessageDialogs.showError(appContext.getFrame(), "Unable to create BalanceSheet.xlsx");
                return;
            }

            try (FileOutputStream outFile = new FileOutputStream(getExportDirectory() + "\\"
                    + "BalanceSheet.xlsx")) {
                wb.write(outFile);
                outFile.flush();
                MessageDialogs.showSuccess(appContext.getFrame(),
                        "Successfully Export To C:/FileADC/Balance Sheet/" + "BalanceSheet.xlsx");
            } catch (Exception ex) {
                MessageDialogs.showError(appContext.getFrame(),
                        "BalanceSheet.xlsx already in process.\nPlease close BalanceSheet.xlsx and try again!");
            }
        }
    }

    private void fillAssetLiabilityRows(Sheet sh,
                                        HashMap<String, Vector<BalanceEntry>> data,
                                        String[] assetsTitles,
                                        String[] liabTitles) {
        final Vector<BalanceEntry> a =
                data.getOrDefault("assets", new Vector<>());
        final Vector<BalanceEntry> l =
                data.getOrDefault("liabilities", new Vector<>());
        padToSameSize(a, l, BalanceEntry::new);

        final ArrayList<Object> rows = new ArrayList<>();
        // header
        writeHeaders(sh, assetsTitles, liabTitles);

        // After padding, a.size() equals l.size(), so indexing l with the same idx stays in range.
        for (int idx = 0; idx < a.size(); idx++) {
            final BalanceEntry itA = a.elementAt(idx);
            final BalanceEntry itL = l.elementAt(idx);

            // The number is idx + 1 when a liability amount exists; for example, the third row
            // shows 3.
            rows.add((itL.getLiabilityAmount() == null) ? "" : idx + 1);
            rows.add(itL.getLiabilityName());
            // Looks up the name in the groups-by-name map. If that group's parentId is above 0,
            // the cell gets the parent group's name from the groups-by-id map; otherwise it is
            // blank. A parent id missing from that map throws, and the export method reports that
            // as unable to create the file.
            rows.add((itL.getLiabilityName() != null) ? ((appContext.getGroupsByName().get(itL.getLiabilityName()) != null) ? ((appContext.getGroupsByName().get(itL.getLiabilityName()).getParentId() > 0 ? appContext.getGroupsById().get(appContext.getGroupsByName().get(itL.getLiabilityName()).getParentId()).getName() : "")) : "") : "");
            // The formatted amount still goes through writeRows, which writes it as a number only
            // if it is a Double or BigDecimal.
            rows.add((itL.getLiabilityAmount() == null) ? "" : AdcNumberFormatter.getDefault().setAmount(itL.getLiabilityAmount()));
            // When categories are enabled, each side adds one more value, so a row holds eleven
            // values instead of nine.
            if (appContext.getCompanyInfo().isCategoryEnabled()) {
                // The category cell for the liability side is looked up through itL.
                rows.add(BillCalculator.getInstance().findCategoryName(itL.getLiabilityName()));
            }
            rows.add("");

            rows.add((itA.getAssetAmount() == null) ? "" : idx + 1);
            rows.add(itA.getAssetName());
            rows.add((itA.getAssetName() != null) ? ((appContext.getGroupsByName().get(itA.getAssetName()) != null) ? (appContext.getGroupsByName().get(itA.getAssetName()).getParentId() > 0 ? appContext.getGroupsById().get(appContext.getGroupsByName().get(itA.getAssetName()).getParentId()).getName() : "") : "") : "");
            rows.add((itA.getAssetAmount() == null) ? "" : AdcNumberFormatter.getDefault().setAmount(itA.getAssetAmount()));
            if (appContext.getCompanyInfo().isCategoryEnabled()) {
                // The category cell for the asset side is looked up through itA.
                rows.add(BillCalculator.getInstance().findCategoryName(itA.getAssetName()));
            }
        }
        // Only the size of this list is used: the liability titles, one separator and the asset
        // titles. Example: 5 + 1 + 5 gives 11, so the titles must count every value each side
        // adds, including the category column.
        final ArrayList<Object> headers = new ArrayList<>();
        Collections.addAll(headers, liabTitles);
        headers.add("");
        Collections.addAll(headers, assetsTitles);

        writeRows(a.size(), headers.size(), sh, rows, 1);
    }

    /**
     * arr holds the asset titles and arrL the liability titles. Example with 4 each: "Liability"
     * is merged over columns 0 to 3, column 4 stays empty, and "Assets" is merged over columns 5
     * to 8. POI rejects a merged region of a single cell, so each array needs at least two titles.
     */
    private void writeHeaders(Sheet sheet,
                              final String[] arr,
                              String[] arrL) {
        int cn = 0;
        // createRow replaces any row the template already has at that index; writeRows instead
        // reuses existing data rows.
        final Row row = sheet.createRow(0);
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, arrL.length - 1));
        final Cell cell = row.createCell(0);
        cell.setCellValue("Liability");

        row.createCell(arrL.length + 1).setCellValue("Assets");
        sheet.addMergedRegion(new CellRangeAddress(0, 0, arrL.length + 1, arrL.length + arr.length));
        final Row row1 = sheet.createRow(1);
        for (String arrJ : arrL) {
            final String col = arrJ;
            final Cell cellx = row1.createCell(cn++);
            cellx.setCellValue(col);
        }
        // The separator cell sits at column arrL.length, matching the blank value each data row
        // puts between the sides.
        row1.createCell(cn++).setCellValue("");
        for (String arrJ : arr) {
            final String col = arrJ;
            final Cell cell1 = row1.createCell(cn++);
            cell1.setCellValue(col);
        }
    }

    /**
     * Reads rows as one flat sequence: each sheet row takes up to jMax values, and idx carries
     * over from one row to the next. Writing stops early if the list runs out before iMax rows are
     * filled.
     */
    private void writeRows(final int iMax,
                           final int jMax,
                           final Sheet sheet,
                           final ArrayList<?> rows,
                           final int startRow) {
        try {
            int idx = 0;
            // rows
            XSSFSheet dest = (XSSFSheet) sheet;
            for (int i = 0; i < iMax; i++) {
                Row rox;
                // Rows and cells that already exist in the template are reused, so their cell
                // styles are kept.
                if ((rox = dest.getRow(i + startRow + 1)) == null) {
                    rox = dest.createRow(i + startRow + 1);
                }
                // columns
                for (int j = 0; j < jMax && idx < rows.size(); j++, idx++) {
                    final Object colValer;
                    final Cell vals =
                            rox.getCell(j, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
                    // ValueFormatter are parsed and reformatted before being stored as numeric cells.
                    // Integers are stored as numbers. Everything else, including nulls and already
                    // formatted amounts, is written as text.
                    if ((colValer = rows.get(idx)) instanceof Double
                            || colValer instanceof BigDecimal) {
                        // The value is turned into a string, parsed by the cached formatter,
                        // passed through setAmount, and finally stored as a double.
                        BigDecimal bd =
                                numberFormatter.parseDecimal(colValer.toString());
                        vals.setCellValue(AdcNumberFormatter.getDefault().setAmount(bd).
                                doubleValue());
                    } else if (colValer instanceof Integer) {
                        vals.setCellValue(numberFormatter.parseSignedInt(colValer.toString()));
                    } else {
                        // Setting the type first makes a reused template cell that was numeric
                        // take text.
                        vals.setCellType(CellType.STRING);
                        vals.setCellValue(StringUtils.toText(colValer));
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Exception");
            e.printStackTrace();
            // The unchecked wrapper reaches the export method's RuntimeException catch, which
            // shows the error, so nothing is written.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates the parent and then the child one level at a time; the second mkdir works only when
     * the first directory exists.
     */
    private static String getExportDirectory() {
        File file = new File("C:/FileADC");
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File("C:/FileADC/BalanceSheet");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    /**
     * Reads the "xlsDefaultFile" setting. Access level "A" is prompted when the setting is unset.
     * Levels "M", "O" and "C" must first be allowed to export, or they get an error and null. Any
     * other level is never prompted and uses whatever is stored.
     */
    private File getDefaultFile() {
        String dFile = SettingsStore.getInstance().getStringSetting("xlsDefaultFile");
        if (ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            if (dFile == null) {
                promptForDefaultFile();
            }
        } else if (ClientDataCache.getInstance().getAccessLevel().equals("M") || ClientDataCache.getInstance().getAccessLevel().equals("O") || ClientDataCache.getInstance().getAccessLevel().equals("C")) {
            boolean retr;
            if (!(retr = appContext.getUser().isExportAllowed())) {
                MessageDialogs.showError(null, "Please contact the Administrator");
                return null;
            }
            if (retr && ((dFile = SettingsStore.getInstance().getStringSetting("xlsDefaultFile")) == null)) {
                promptForDefaultFile();
            }
        }
        // The setting is read again after any prompt. If it is still null, no file is returned.
        dFile = SettingsStore.getInstance().getStringSetting("xlsDefaultFile");
        if (dFile == null) {
            return null;
        }
        // The path is not checked here; both callers test exists() themselves.
        return new File(dFile);
    }

    /**
     * setModal is called before setVisible(true), so that call blocks until the dialog closes, and
     * getDefaultFile can then read the setting again.
     */
    private static void promptForDefaultFile() {
        ExportExcelDialog dlgExcel =
                ClientDataCache.getInstance().getMainHandler().getExportExcelDialog(true);
        dlgExcel.setLocation(ClientUtils.centerInScreen(dlgExcel.getSize()));
        dlgExcel.setReportType("BalanceSheet");
        dlgExcel.setModal(true);
        dlgExcel.setVisible(true);
    }

    /**
     * Appends new elements to the shorter vector until the two sizes match. Example: sizes 5 and 3
     * give diff 2, so two elements are added to l; a negative diff pads a instead.
     */
    private static <T> void padToSameSize(final Vector<T> a,
                                          final Vector<T> l,
                                          final Supplier<T> supply) {
        final int diff;
        if ((diff = a.size() - l.size()) > 0) {
            for (int idx = 0; idx < diff; idx++) {
                l.add(supply.get());
            }
        } else if (diff < 0) {
            for (int idx = 0; idx < -diff; idx++) {
                a.add(supply.get());
            }
        }
    }
}
