/*
 * Runs a Swing dialog that reads rows from an xlsx workbook with Apache POI and hands them to one
 * of many importers, chosen by the action name picked in a lookup field. Choosing an action goes
 * through changeAction and initImporter, which build the matching importer, record it as
 * activeImporter and fill the header table with the column names that importer expects. Choosing a
 * file loads the workbook, fills the end row and reads the sheet's first row into sheetColumns,
 * which the table's Present Columns check boxes compare against. Submit, or Ctrl+S, runs
 * importData, which checks the sheet, start, end and file fields, reloads the sheet for most
 * actions and calls the importer method for the current action. The public cell readers and
 * row-range getters hold the shared rules for turning POI cells and the one-based fields into
 * text, numbers, dates, booleans and zero-based indices.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import com.as.common.LabTest;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Item;
import com.as.common.messages.MessageRequest;
import com.as.common.utils.AppHelper;
import com.as.interfaces.Editable;
import com.as.interfaces.ExcelImportColumns;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.ItemHandler;
import com.as.interfaces.utilities.ColorPalette;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openide.util.Exceptions;

/**
 * Serves as the import window and as its own busy indicator: setActive, complete, stop and
 * setControlsEnabled all end in toggling the Submit button, and complete ignores its success flag.
 */
public class ImportFromExcelDialog extends javax.swing.JDialog implements Editable, BusyIndicator, ImportDialog {

    /**
     * Created by the field initialisers, before any constructor body runs, so setColumns normally
     * finds it set and only clears its rows; it holds the expected column names in the order a
     * header file is written.
     */
    HeaderTableModel headerModel = new HeaderTableModel(this);
    /**
     * Built on the first file choice and reused afterwards, so the chooser keeps the xlsx filter
     * and the folder it was last left in.
     */
    JFileChooser fileChooser;
    /**
     * Set only when the user approves a file in chooseFile; loadSheet reads its path, so a file
     * must be chosen before loadSheet runs.
     */
    File selectedFile;
    /**
     * Opened by loadSheet for each read and closed there in a finally block once the workbook has
     * been built from it.
     */
    private FileInputStream inputStream;
    /**
     * Opened by saveWorkbook over workbookFile for each save.
     */
    private FileOutputStream outputStream;
    /**
     * Set by initImporter to Sundry Debtors or Finished Goods for some actions and left as it was
     * for the rest; getAccountGroup hands it out.
     */
    private String accountGroup;
    /**
     * Supplies parseSignedInt, which getCellString uses to format numeric cells that are not
     * mobile numbers.
     */
    private ValueFormatter numberUtil;
    private ItemHandler itemHandler = null;
    /**
     * Replaced on every loadSheet call and written back by saveWorkbook; null until the first
     * successful load.
     */
    private XSSFWorkbook workbook = null;
    /**
     * Built in initImporter and again at each Bank Statement submit, since importData shows a new
     * one after reading the sheet.
     */
    private ImportBankStatementDialog bankStatementDialog;
    /**
     * One field per importer kind follows; initImporter fills the one for the chosen action and
     * importData calls a method on it, so the action must be chosen through changeAction before a
     * submit.
     */
    private ParticularsImporter particularsImporter;
    private ItemStockImporter itemStockImporter;
    private AccountExcelImporter accountImporter;
    private EmployeeImporter employeeImporter;
    private ItemRateImporter itemRateImporter;
    private TypeStyleImporter typeStyleImporter;
    private SapImporter sapImporter;
    private PersonImporter personImporter;
    /**
     * A second PersonImporter kept apart from personImporter; importData marks it as a student
     * importer before reading.
     */
    private PersonImporter studentImporter;
    private AlternateItemsImporter alternateItemsImporter;
    private InvoiceImporter invoiceImporter;
    /**
     * Sale and purchase importers are built in initImporter for their column list and built again
     * at each submit.
     */
    private SaleImporter saleImporter;
    private PurchaseImporter purchaseImporter;
    private HsnImporter hsnImporter;
    private DescriptionImporter descriptionImporter;
    private MonthlyCreditsImporter monthlyCreditsImporter;
    private MedicineImporter medicineImporter;
    private HsnCodeImporter hsnCodeImporter;
    /**
     * Taken from the table's scroll pane in the constructor; scrollToSelectedRow uses its visible
     * height.
     */
    private JViewport scrollViewport;
    /**
     * The importer last built by initImporter; getCellColor asks it whether an expected column
     * name matches the current action, which decides the row highlight.
     */
    private ExcelImportColumns activeImporter;
    private File workbookFile;
    /**
     * The sheet from the last loadSheet call, or null when the chosen file was missing; Item Shelf
     * Stock Level and Update Item Group read this field as it stands.
     */
    private Sheet sheet;
    /**
     * The code passed to setActionType; read only by that method's checks.
     */
    private String actionType;
    /**
     * Header names from row 0 of the chosen sheet, in sheet order; null until chooseFile has read
     * a file, which makes containsSheetColumn answer false.
     */
    ArrayList<String> sheetColumns = null;
    /**
     * Cached action names, built by populateActionList and reused while the list stays non-empty.
     */
    private ArrayList actionNames = null;
    /**
     * Store id for the reorder and maximum level imports; zero, the starting value, means the
     * company's default store.
     */
    private long overrideLevel = 0;

    /**
     * Sets only the number formatter; initComponents is not run, so the Swing component fields
     * stay null with this constructor.
     */
    public ImportFromExcelDialog() {
        numberUtil = ClientDataCache.getInstance().getMenuState();
    }

    public ImportFromExcelDialog(ClientDataCache context) {
        // The owner is the frame held by the given cache, so the dialog is attached to that
        // window.
        super(context.getFrame());
        ClientDataCache.getInstance();
        numberUtil = ClientDataCache.getInstance().getMenuState();
        // Components must exist before anything below touches fileField, actionSelector, mainPanel
        // or table.
        initComponents();
        fileField.setEditable(false);
        setTitle("Import From Excel");
        // Fills the selector with the actions this company and user may run, before the table
        // model is set.
        populateActionList();
        mainPanel.setBorder(ClientDataCache.getInstance().createTitledBorder("Import From Excel"));

        // These four headers match the columns HeaderTableModel.getValueAt serves: serial number,
        // expected name, an always empty default, and the present flag.
        String columnNames[] = {"Sr No.", "Columns Name",
            "Default Value", "Present Columns"};

        // Names go in first because setColumnCount is what fires the structure change that makes
        // the table read them.
        headerModel.setColumnNames(columnNames);
        headerModel.setColumnCount(4);

        // Replaces the empty placeholder model set in initComponents.
        table.setModel(headerModel);
        scrollViewport = tableScroll.getViewport();

        // Ctrl+S is bound on the Submit button for the whole focused window, so it runs importData
        // from any field in the dialog.
        KeyStroke save = KeyStroke.getKeyStroke(KeyEvent.VK_S,
                InputEvent.CTRL_MASK);
        submitButton.registerKeyboardAction((ActionEvent e) -> {
            importData();
        }, save, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Keeps the serial column narrow; configureCellRenderers repeats this after each refill of
        // the columns.
        table.getColumnModel().getColumn(0).setPreferredWidth(5);
        pack();
        // Packed before being made fixed size, so the window keeps the size its layout asks for.
        this.setResizable(false);
        // Queued on the event thread so the focus request runs after the constructor has returned.
        SwingUtilities.invokeLater(new InitialLoadTask(this));

    }

    /*
     Maps an action code to its action name and locks the action selector
     */
    public final void setActionType(final String acType) {
        this.actionType = acType;
        // Each known code picks its action and disables choosing another, so " HO_PRICE " after
        // trimming selects Item Rate List For HO and locks it; a null or unknown code leaves the
        // selector as it is and free to change.
        if (actionType != null && actionType.trim().equals("HO_ITEM")) {
            actionSelector.setValue("New Items For HO");
            actionSelector.setChoiceEnabled(false);
        } else if (actionType != null && actionType.trim().equals("HO_PRICE")) {
            actionSelector.setValue("Item Rate List For HO");
            actionSelector.setChoiceEnabled(false);
        } else if (actionType != null && actionType.trim().equals("Process Invoice Data")) {
            // For invoice data the code and the action name are the same text.
            actionSelector.setValue("Process Invoice Data");
            actionSelector.setChoiceEnabled(false);
            
        } else if (actionType != null && actionType.trim().equals("IMPORT_ALTERNATE_ITEMS")) {
            actionSelector.setValue("Alternate Items");   
            actionSelector.setChoiceEnabled(false);
        } else if(actionType != null && actionType.trim().equals("IMPORT_BLOCK_PARTS")) {
            actionSelector.setValue("Block Parts");
            actionSelector.setChoiceEnabled(false);
        } else if(actionType != null && actionType.trim().equals("IMPORT_PARTS_MOQ")) {
            actionSelector.setValue("Update MOQ");
            actionSelector.setChoiceEnabled(false);
        } else if(actionType != null && actionType.trim().equals("IMPORT_PARTS_ROL")) {
            actionSelector.setValue("Item Stock Reorder Level");
            actionSelector.setChoiceEnabled(false);
        } else if(actionType != null && actionType.trim().equals("IMPORT_MAX_LEVEL")) {
            actionSelector.setValue("Item Stock Maximum Level");
            actionSelector.setChoiceEnabled(false);
        }
        // Runs on every call so the column table always matches the selected action.
        changeAction(actionSelector.getValue());
    }

    /**
     * @return the account group
     */
    public final String getAccountGroup() {
        // Only some actions set the group, so choosing Account Master and then Item Rate List
        // still returns Sundry Debtors.
        return accountGroup;
    }

    /**
     * Replaces the rows in the header table, which is the column order used when a header file is
     * written.
     */
    private void setColumns(String[] names) {
        if (headerModel == null) {
            headerModel = new HeaderTableModel(this);
        } else {
            // Clearing first keeps the previous action's names from staying above the new ones;
            // each addRow below fires its own data change.
            headerModel.clearRows();
        }
        for (int i = 0; i < names.length; i++) {
            headerModel.addRow(names[i]);
        }
        // Renderers are reattached on each refill so they are in place whatever columns the table
        // built when the model's structure last changed.
        configureCellRenderers();
    }

    /**
     * One AmountCellRenderer, built with this dialog, serves the serial, name and default columns;
     * the Present Columns column is left to the table's Boolean renderer, which getColumnClass
     * selects.
     */
    public final void configureCellRenderers() {
        table.getColumnModel().getColumn(0).setPreferredWidth(5);

        AmountCellRenderer calcRenderer = new AmountCellRenderer(this);
        table.getColumnModel().getColumn(0).setCellRenderer(calcRenderer);
        table.getColumnModel().getColumn(1).setCellRenderer(calcRenderer);
        table.getColumnModel().getColumn(2).setCellRenderer(calcRenderer);

    }

    /**
     * The rectangle is taken one row above the selection and moved down by one viewport height so
     * the chosen row stays in view after a move; row 0 asks for row -1.
     */
    final void scrollToSelectedRow() {
        int rowIndex;
        rowIndex = table.getSelectedRow();

        // Reselects the current row with its lead on column 0; with no selection the index is -1
        // and the scroll step below is skipped.
        table.changeSelection(rowIndex, 0, false, false);
        if (rowIndex >= 0) {
            // Make sure the selection is visible
            Rectangle cellRect = table.getCellRect(rowIndex - 1, 0, true);
            int extentHeight = scrollViewport.getExtentSize().height;
            cellRect.y += extentHeight;
            table.scrollRectToVisible(cellRect);

        }
        // Any row move re-enables Submit, so after reordering columns the user can submit again.
        submitButton.setEnabled(true);

    }

    /**
     * Called by the Continue button to allow another submit after an import has disabled Submit.
     */
    public final void enableSubmit() {
        submitButton.setEnabled(true);
    }

    /**
     * The busy and control methods below all route here, so the Submit button is the one control
     * they change.
     */
    public final void setActive(boolean active) {
        submitButton.setEnabled(active);
    }

    /**
     * The success flag is not read: success and failure both re-enable Submit.
     */
    public final void complete(boolean success) {
        setActive(true);
    }

    public final void stop() {
        setActive(true);
    }

    public final void setControlsEnabled(boolean enabled) {
        setActive(enabled);
    }

    /**
     * Header cells are read from row 0 as strings; numeric headers go through the integer
     * formatting in getCellString.
     */
    private ArrayList<String> readHeaders(Sheet sheet) {

        // The field is replaced, not appended to, so headers from a previously chosen file do not
        // linger.
        sheetColumns = new ArrayList<String>();
        Row row = sheet.getRow(0);
        // POI's getLastCellNum is one more than the last cell index, so the loop reaches the last
        // header; gaps come back as empty strings from getCellString, which keeps list positions
        // aligned with column indices.
        for (int i = 0; i < row.getLastCellNum(); i++) {
            sheetColumns.add(getCellString(row, i, false));
        }
        return sheetColumns;
    }

    /**
     * Writes the workbook last read by loadSheet back over its own file; any failure is printed
     * and shown to the user, and with no workbook loaded it does nothing.
     */
    public final void saveWorkbook() {
        try {
            if (workbook != null) {
                // Opening the stream truncates the file, so what is saved is exactly what the
                // in-memory workbook holds.
                outputStream = new FileOutputStream(workbookFile);
                workbook.write(outputStream);
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(this, "Workbook could not be saved.");
        }

    }

    /**
     * Each call reopens the chosen file and replaces the workbook and sheet fields, so changes
     * made to a previously loaded workbook are lost unless saveWorkbook ran first.
     */
    final Sheet loadSheet() throws IOException {
        // A fresh File from the absolute path, so the same path is reread from disk on every call
        // and edits saved since the choice are picked up.
        workbookFile = new File(selectedFile.getAbsolutePath());
        if (workbookFile.exists()) {
            // The file is made writable before reading because saveWorkbook later writes the same
            // workbook back to this path.
            workbookFile.setExecutable(true);
            workbookFile.setWritable(true);
            // The stream is closed in the finally block whether or not POI can parse it; the
            // workbook is already built from it by then.
            inputStream = new FileInputStream(workbookFile);

            try {
                workbook = new XSSFWorkbook(inputStream);
            } finally {
                inputStream.close();
            }
            System.out.println("workbook  has  created ");
            // The sheet number field is one-based; getSheetIndex converts it before POI's
            // zero-based lookup.
            sheet = workbook.getSheetAt(this.getSheetIndex());
            System.out.println("sheet  has  got ");
        } else {
            // When the file is missing the sheet field is set to null and returned, and callers
            // get null instead of an exception.
            if (!selectedFile.exists()) {
                sheet = null;
            }
        }
        // Returns the freshly read sheet, or null when the file was gone; the sheet field holds
        // the same value afterwards.
        return sheet;
    }

    /**
     * Checks the four inputs in screen order, stopping at the first bad one with a message and
     * focus on that field, then dispatches on the selected action name compared without regard to
     * case; for example sheet 1, start 2, end 50 and a chosen file pass and reach the importer.
     */
    final void importData() {
        // The trimmed length check runs before getSheetIndex, so an empty field never reaches
        // parseInt; non-numeric text is turned away by isWholeNumber before it reaches parseInt.
        if (sheetField == null || (sheetField.getText().trim().length() <= 0) || !isWholeNumber(sheetField) || getSheetIndex() < 0) {
            MessageDialogs.showError(this, "Sheet No. must be greter than 0.");
            // Focus goes to the field that failed so it can be corrected straight away.
            sheetField.requestFocus();
            return;
        }
        // The start field is one-based; 0 gives index -1 and is rejected here.
        if (startField == null || (startField.getText().trim().length() <= 0) || !isWholeNumber(startField) || getStartRowIndex() < 0) {
            MessageDialogs.showError(this, "Invalid Range.");
            startField.requestFocus();
            return;
        }
        // End is one-based and start is converted to zero-based, so start 5 and end 4 give 4
        // against 4 and pass, while end 3 is rejected.
        if (endField == null || (endField.getText().trim().length() <= 0) || !isWholeNumber(endField) || this.getEndRowIndex() < this.getStartRowIndex()) {
            MessageDialogs.showError(this, "Invalid Range.");
            endField.requestFocus();
            return;
        }
        // The file field is filled only by chooseFile, so an empty field means no workbook was
        // chosen or the last choice failed.
        if (fileField.getText() == null || fileField.getText().trim().length() == 0) {
            MessageDialogs.showError(this, "Please select a Excel file.");
            fileButton.requestFocus();
            return;
        }
        try {
            // Submit stays disabled after a successful import; it is enabled again only on an IO
            // failure, a new action choice, table row movement or an explicit enableSubmit call.
            submitButton.setEnabled(false);
            // Most branches call loadSheet, so the workbook is reread from disk at submit and the
            // sheet number in the field at that moment decides which sheet is used.
            if (actionSelector.getValue().equalsIgnoreCase("Account Master")) {
                accountImporter.importAccounts(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("HO Dealers")) {
                accountImporter.importOpeningAccounts(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Import Narration") || actionSelector.getValue().equalsIgnoreCase("Import Symptoms")) {

                // Only Symptoms sets a sheet type; Narration uses the importer as initImporter
                // built it.
                if (actionSelector.getValue().equalsIgnoreCase("Import Symptoms")) {
                    particularsImporter.setSheetType("Symptoms");
                }
                particularsImporter.importParticulars(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Item Master")) {

                // A null tag here versus HO_Multi_Items for New Items For HO lets the same
                // importer method serve both actions.
                particularsImporter.importItems(this.loadSheet(), null);
            } else if (actionSelector.getValue().equalsIgnoreCase("Item Opening Stock")) {
                itemStockImporter.importStock(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Item Shelf Stock Level")) {
                // These branches pass the sheet field as loaded earlier, by file selection or a
                // previous import, without reloading, so they act on that workbook state and sheet
                // index.
                itemStockImporter.importShelfLevel(sheet);
            } else if (actionSelector.getValue().equalsIgnoreCase("Item Closing Stock")) {
                itemStockImporter.importStock(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Update Item Group")) {
                // Head office companies take a separate group update path; every other company
                // uses the plain one.
                if (ClientDataCache.getInstance().getCompanyInfo().isHeadOffice()) {
                    itemStockImporter.updateItemGroupsForHeadOffice(sheet);
                } else {
                    itemStockImporter.updateItemGroups(sheet);
                }

            } else if (actionSelector.getValue().equalsIgnoreCase("Item Stock Reorder Level")) {
                // A positive override level is passed as the store id and flags that an override
                // is in effect; zero or less falls back to the company's default store.
                itemStockImporter.importReorderLevel(loadSheet(), overrideLevel > 0 ? overrideLevel : ClientDataCache.getInstance().getCompanyInfo().getDefaultStoreId(), overrideLevel > 0);
            } else if (actionSelector.getValue().equalsIgnoreCase("Item Stock Maximum Level")) {
                // Same store rule as the reorder level import: overrideLevel 7 sends store 7 with
                // the flag true, while 0 sends the company's default store with the flag false.
                itemStockImporter.importMaximumLevel(loadSheet(), overrideLevel > 0 ? overrideLevel : ClientDataCache.getInstance().getCompanyInfo().getDefaultStoreId(), overrideLevel > 0);
            } else if (actionSelector.getValue().equalsIgnoreCase("Item Rate List")) {
                itemRateImporter.importRates(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Item Type Style Rate List")) {
                itemRateImporter.importTypeStyleRates(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Type Master")) {
                typeStyleImporter.importTypes(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Style Master")) {
                typeStyleImporter.importStyles(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Process SAP Data")) {
                sapImporter.importSapData(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Personal Detail")) {
                personImporter.importPersonalDetails(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Import Patient")) {
                personImporter.importPatients(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Import Lab Test")) {
                // Lab test rows are read here rather than in an importer; personImporter, built by
                // initImporter for this action, is used in this branch for its dialog reference.
                PersonImporter labTestImporter = personImporter;
                Sheet labSheet = this.loadSheet();
                Vector labTests = new Vector<>();
                // Header names come from row 0 and are matched exactly in the switch below, so a
                // header written as item in lower case lands in the default case and its column is
                // ignored.
                Row headerRow = labSheet.getRow(0);
                // The loop bounds come from the dialog fields: start is the one-based start row
                // minus one and end is the end field unchanged, so rows start 2 and end 5 read
                // zero-based rows 1 to 4, which are sheet rows 2 to 5.
                for (int rowIndex = labTestImporter.dialog.getStartRowIndex(); rowIndex < labTestImporter.dialog.getEndRowIndex(); rowIndex++) {
                    Row dataRow;
                    // Row 0 is the header row and is always skipped, even when the start field is
                    // 1; rows missing from the sheet are skipped without a message.
                    if (rowIndex > 0 && (dataRow = labSheet.getRow(rowIndex)) != null) {
                        LabTest labTest = new LabTest();
                        // Each cell's meaning is taken from the header above it by position, so
                        // the columns may appear in any order in the sheet.
                        for (int i = 0; i < dataRow.getLastCellNum(); i++) {
                            if (dataRow.getCell(i) != null) {
                                String value = labTestImporter.dialog.getCellString(dataRow, i, false);
                                if (value != null && value.trim().length() > 0) {
                                    // the header row names the field the cell belongs to
                                    switch (labTestImporter.dialog.getCellString(headerRow, i, false)) {
                                        case "Item": {
                                            // The cell text is looked up as an item code; blank
                                            // values never get here because empty text is skipped
                                            // above.
                                            Item item = ValueFormatter.findItemByCode(value);
                                            if (item == null) {
                                                // The row shown is one-based, so zero-based index 4
                                                // is reported as row 5.
                                                MessageDialogs.showError(labTestImporter.dialog, "Please check column for Item at row " + (rowIndex + 1));
                                                // An unknown item aborts the whole import: rows
                                                // gathered so far are discarded and no ADD_LAB_TEST
                                                // message is sent.
                                                return;
                                            }
                                            labTest.setItemId(item.getId());
                                            break;
                                        }
                                        case "Test Name":
                                            labTest.setTestName(value);
                                            break;
                                        case "Range":
                                            // Only a value containing a dash is split, and only
                                            // the first two parts are used, so "10-20" sets min 10
                                            // and max 20, while a single number such as "15"
                                            // leaves both limits unset.
                                            if (value.length() > 0 && value.contains("-")) {
                                                String[] range = value.split("-");
                                                labTest.setMinValue(ValueFormatter.parseDecimal(range[0]));
                                                labTest.setMaxValue(ValueFormatter.parseDecimal(range[1]));
                                            }
                                            break;
                                        case "Min Remarks":
                                            labTest.setMinRemarks(value);
                                            break;
                                        case "Max Remarks":
                                            labTest.setMaxRemarks(value);
                                            break;
                                        case "Unit":
                                            labTest.setUnit(value);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                        // A row with no item id is reported but the loop keeps going, so the
                        // message still goes out with the remaining valid rows.
                        if (labTest.getItemId() > 0L) {
                            labTests.add(labTest);
                        } else {
                            MessageDialogs.showError(labTestImporter.dialog, "Please check  Item at row " + (rowIndex + 1));
                        }
                    }
                }
                // The message is sent even when no row passed, in which case its entries list is
                // empty.
                EntriesMessage message = new EntriesMessage();
                // All gathered tests go in one request, tagged ADD_LAB_TEST for the CLINIC module,
                // so the server receives the batch at once rather than row by row.
                message.setCommand("ADD_LAB_TEST");
                message.setEntries(labTests);
                message.setModuleName("CLINIC");
                ClientDataCache.getInstance().submitRequest(message);
            } else if (actionSelector.getValue().equalsIgnoreCase("Import Student")) {
                // The student flag is set on the student importer before reading, which keeps it
                // apart from personImporter used for Personal Detail.
                studentImporter.setStudent(true);
                studentImporter.importPersonalDetails(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("MRP Modify Query")) {
                itemStockImporter.importMrpQuery(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Modify MRP/Tran Rate")) {
                itemStockImporter.modifyMrpTranRates(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Update Item Comments")) {
                itemStockImporter.updateItemComments(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Item Rate List For HO")) {
                itemStockImporter.importHoRates(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Update MOQ")) {
                itemStockImporter.updateMoq(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("New Items For HO")) {
                // The tag strings tell HO and branch item imports apart inside the particulars
                // importer.
                particularsImporter.importItems(this.loadSheet(), "HO_Multi_Items");
            } else if (actionSelector.getValue().equalsIgnoreCase("New Items For Branches")) {
                particularsImporter.importBranchItems(this.loadSheet(), "Branch_Multi_Items");
            } else if (actionSelector.getValue().equalsIgnoreCase("Alternate Items")) {
                alternateItemsImporter.importAlternateItems(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Process Delivery Data")) {
                invoiceImporter.importDeliveryData(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Process Invoice Data")) {
                invoiceImporter.importInvoiceData(this.loadSheet());
            } else if(actionSelector.getValue().equalsIgnoreCase("Block Parts")) {
                alternateItemsImporter.importBlockParts(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Import Sale")) {
                // Sale and purchase importers are created fresh at each submit, replacing the
                // instances made when the action was chosen.
                saleImporter = new SaleImporter(this);
                // The importer window is placed with centerInScreen from this dialog's size.
                saleImporter.setLocation(ClientUtils.centerInScreen(this.getSize()));
                saleImporter.importSales(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Import Purchase")) {
                purchaseImporter = new PurchaseImporter(this);
                purchaseImporter.setLocation(ClientUtils.centerInScreen(this.getSize()));
                purchaseImporter.importPurchases(this.loadSheet());
            } else if (actionSelector.getValue().equalsIgnoreCase("Update HSN Code")) {
                hsnImporter.updateHsnCodes(this.loadSheet());
            } else if(actionSelector.getValue().equalsIgnoreCase("Modify Pur Rate")) {
                itemStockImporter.modifyPurchaseRates(loadSheet());
            } else if(actionSelector.getValue().equalsIgnoreCase("Modify Item Description")) {
                descriptionImporter.modifyDescriptions(loadSheet());
            } else if(actionSelector.getValue().equalsIgnoreCase("Modify Address")) {
                accountImporter.importAddressUpdates(loadSheet());
            } else if(actionSelector.getValue().equalsIgnoreCase("Modify Account Tax Detail")) {
                accountImporter.importTaxDetails(loadSheet());
            } else if(actionSelector.getValue().equalsIgnoreCase("Import Monthly Credits")) {
                monthlyCreditsImporter.importCredits(loadSheet());
            } else if(actionSelector.getValue().equalsIgnoreCase("Import Medicines")) {
                medicineImporter.importMedicines(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Import HSN")) {
                hsnCodeImporter.importHsnCodes(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Update ITS Barcode")) {
                itemRateImporter.updateBarcodes(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Update ITS Comment")) {
                itemRateImporter.updateComments(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Modify Type Remarks")) {
                itemRateImporter.modifyTypeRemarks(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Import Transport")) {
                accountImporter.importTransports(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Update Account Op Bal")) {
                accountImporter.updateOpeningBalances(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Update Account Agent")) {
                accountImporter.linkAgents(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Agent Master")) {
                accountImporter.importAgents(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Import Employee")) {
                employeeImporter.importEmployees(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Import ESI Detail For Person")) {
                employeeImporter.importEsiDetails(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Import Attendance")) {
                employeeImporter.importAttendance(loadSheet());
            }else if(actionSelector.getValue().equalsIgnoreCase("Bank Statement")) {
                // A new bank statement dialog is built at each submit; it is sized to the screen
                // and made visible only after the statement is read.
                bankStatementDialog = new ImportBankStatementDialog(this, false);
                ClientUtils.fitWidthToScreen(bankStatementDialog);
                bankStatementDialog.setParentDialog(bankStatementDialog);
                bankStatementDialog.loadFromSheet(loadSheet());
                bankStatementDialog.setVisible(true);
            }

        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
            this.submitButton.setEnabled(true);
        }
    }

    /**
     * Clears the importers that hold state between actions before building the one for the current
     * action; the importers not reset here keep their last instances.
     */
    final void initImporter() {
        particularsImporter = null;
        itemStockImporter = null;
        accountImporter = null;
        itemRateImporter = null;
        typeStyleImporter = null;
        sapImporter = null;
        personImporter = null;
        studentImporter = null;
        invoiceImporter = null;
        saleImporter = null;
        purchaseImporter = null;
        // Each action change re-enables Submit, so the user can submit straight after switching.
        submitButton.setEnabled(true);
        // The hint is cleared on every change so only Account Master shows the credit hint.
        actionSelector.setHintText((String) null);
        // Account Master and HO Dealers return early; every other action falls through one long
        // if-else chain in which the first matching name wins.
        if (actionSelector.getValue().equalsIgnoreCase("Account Master")) {
            // Sets the account group that getAccountGroup reports for account imports.
            accountGroup = "Sundry Debtors";
            accountImporter = new AccountExcelImporter(this, "Account Master");
            activeImporter = accountImporter;
            setColumns(accountImporter.getColumnNames());
            actionSelector.setHintText("Enter -ve amount for credit O/bal.");
            return;
        }
        if (actionSelector.getValue().equalsIgnoreCase("HO Dealers")) {
            accountGroup = "Sundry Debtors";
            accountImporter = new AccountExcelImporter(this, "HO Dealers");
            activeImporter = accountImporter;
            setColumns(accountImporter.getColumnNames());
            return;
        }
        // These three item actions share one importer type and one header list; importData picks
        // the method, and the tag it passes, per action.
        if (actionSelector.getValue().equalsIgnoreCase("Item Master") || actionSelector.getValue().equalsIgnoreCase("New Items For HO")
                || actionSelector.getValue().equalsIgnoreCase("New Items For Branches")) {
            accountGroup = "Finished Goods";
            particularsImporter = new ParticularsImporter(this);
            activeImporter = particularsImporter;
            setColumns(ParticularsImporter.getItemHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Import Narration")
                || actionSelector.getValue().equalsIgnoreCase("Import Symptoms")) {
            // Narration and Symptoms expect a single Particulars column.
            particularsImporter = new ParticularsImporter(this);
            activeImporter = particularsImporter;
            setColumns(new String[]{"Particulars"});
        } else if (actionSelector.getValue().equalsIgnoreCase("Item Opening Stock") || actionSelector.getValue().equalsIgnoreCase("Item Closing Stock")
                || actionSelector.getValue().equalsIgnoreCase("Item Stock Reorder Level")
                || actionSelector.getValue().equalsIgnoreCase("Item Stock Maximum Level")
                || actionSelector.getValue().equalsIgnoreCase("MRP Modify Query")
                || actionSelector.getValue().equalsIgnoreCase("Item Shelf Stock Level")
                || actionSelector.getValue().equalsIgnoreCase("Modify MRP/Tran Rate")
                || actionSelector.getValue().equalsIgnoreCase("Update Item Comments")
                || actionSelector.getValue().equalsIgnoreCase("Update MOQ")
                || actionSelector.getValue().equalsIgnoreCase("Item Rate List For HO")) {
            // These stock actions share the opening stock header list; importData decides which
            // ItemStockImporter method reads the rows.
            accountGroup = "Finished Goods";
            itemStockImporter = new ItemStockImporter(this);
            activeImporter = itemStockImporter;
            setColumns(ItemStockImporter.getOpeningHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Update Item Group")) {
            // Update Item Group has its own header list but the same importer type.
            accountGroup = "Finished Goods";
            itemStockImporter = new ItemStockImporter(this);
            activeImporter = itemStockImporter;
            setColumns(ItemStockImporter.getGroupHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Item Rate List")) {
            itemRateImporter = new ItemRateImporter(this);
            activeImporter = itemRateImporter;
            setColumns(ItemRateImporter.getRateHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Item Type Style Rate List")) {
            itemRateImporter = new ItemRateImporter(this);
            activeImporter = itemRateImporter;
            setColumns(ItemRateImporter.getTypeStyleHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Type Master") || actionSelector.getValue().equalsIgnoreCase("Style Master")) {
            // Type and Style masters share one importer and header list; importData calls
            // importTypes or importStyles by name.
            typeStyleImporter = new TypeStyleImporter(this);
            activeImporter = typeStyleImporter;
            setColumns(TypeStyleImporter.getHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Process SAP Data")) {
            sapImporter = new SapImporter(this);
            activeImporter = sapImporter;
            setColumns(SapImporter.getHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Personal Detail")) {
            // Personal Detail and Import Patient use the same header list and differ in the method
            // importData calls.
            personImporter = new PersonImporter(this);
            activeImporter = personImporter;
            setColumns(PersonImporter.getPersonalHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Import Patient")) {
            personImporter = new PersonImporter(this);
            activeImporter = personImporter;
            setColumns(PersonImporter.getPersonalHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Import Lab Test")) {
            personImporter = new PersonImporter(this);
            activeImporter = personImporter;
            // These six names are the exact labels importData's lab test loop switches on, so a
            // header file written from them lines up with that loop.
            String[] labTestHeaders = {"Item", "Test Name", "Range", "Unit", "Min Remarks", "Max Remarks"};
            setColumns(labTestHeaders);
        } else if (actionSelector.getValue().equalsIgnoreCase("Import Student")) {
            // The student importer has its own student header list.
            studentImporter = new PersonImporter(this);
            activeImporter = studentImporter;
            setColumns(PersonImporter.getStudentHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Alternate Items")) {
            alternateItemsImporter = new AlternateItemsImporter(this);
            activeImporter = alternateItemsImporter;
            setColumns(AlternateItemsImporter.getAlternateHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Process Delivery Data")) {
            invoiceImporter = new InvoiceImporter(this);
            activeImporter = invoiceImporter;
            setColumns(InvoiceImporter.getDeliveryHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Process Invoice Data")) {
            invoiceImporter = new InvoiceImporter(this);
            activeImporter = invoiceImporter;
            setColumns(InvoiceImporter.getInvoiceHeaders());
        } else if(actionSelector.getValue().equalsIgnoreCase("Block Parts")) {
            alternateItemsImporter = new AlternateItemsImporter(this);
            activeImporter = alternateItemsImporter;
            setColumns(AlternateItemsImporter.getBlockHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Item Type Style Rate List")) {
            itemRateImporter = new ItemRateImporter(this);
            activeImporter = itemRateImporter;
            setColumns(ItemRateImporter.getRateHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Import Sale")) {
            // Built here so the table can show its headers and highlight matches; importData
            // builds a new one at each submit.
            saleImporter = new SaleImporter(this);
            activeImporter = saleImporter;
            setColumns(SaleImporter.getHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Import Purchase")) {
            purchaseImporter = new PurchaseImporter(this);
            activeImporter = purchaseImporter;
            setColumns(PurchaseImporter.getHeaders());
        } else if (actionSelector.getValue().equalsIgnoreCase("Update HSN Code")) {
            hsnImporter = new HsnImporter(this);
            activeImporter = hsnImporter;
            setColumns(HsnImporter.getHeaders());
        } else if(actionSelector.getValue().equalsIgnoreCase("Modify Pur Rate")) {
            accountGroup = "Finished Goods";
            itemStockImporter = new ItemStockImporter(this);
            activeImporter = itemStockImporter;
            setColumns(ItemStockImporter.getPurchaseRateHeaders());
        } else if(actionSelector.getValue().equalsIgnoreCase("Modify Item Description")) {
            descriptionImporter = new DescriptionImporter(this);
            activeImporter = descriptionImporter;
            setColumns(DescriptionImporter.getHeaders());
        } else if(actionSelector.getValue().equalsIgnoreCase("Modify Address")) {
            // Column lists for several account and item updates from here on are written inline
            // rather than fetched from their importers.
            accountImporter = new AccountExcelImporter(this, "Modify Address");
            activeImporter = accountImporter;
            setColumns(new String[]{"Account Name","Address","City","Pincode","State","Country","C/Person","Contact No","Email Id", "Mobile"});
        } else if(actionSelector.getValue().equalsIgnoreCase("Modify Account Tax Detail")) {
            accountImporter = new AccountExcelImporter(this, "Modify Account Tax Detail");
            activeImporter = accountImporter;
            setColumns(new String[]{"Account Name","PAN(Income Tax)","TAN(Income Tax)","Service Tax No.","Central Sales Tax No.","TIN/TOT(Vat No.)","Excise License No.","Excise Regn No.","Range","Division","Import Export No.","Drug Lic No. 1","Drug Lic No. 2","Drug Lic No. 3","Drug Lic No. 4","Tax-1","Tax-2","TDS","Applicable Amt.","Aadhar Number","CIN","GSTIN Regn Number","GST Prov No.","GST Type"});
        }else if(actionSelector.getValue().equalsIgnoreCase("Import Monthly Credits")) {
            monthlyCreditsImporter = new MonthlyCreditsImporter(this, "Import Monthly Credits");
            activeImporter = monthlyCreditsImporter;
            setColumns(new String[]{"Receipt Date","Period","Received Amount","Comp Id","Boy Name","Cheque No","Bank","Branch","Payment Mode", "Apply Tax"});
        } else if(actionSelector.getValue().equalsIgnoreCase("Import Medicines")) {
            medicineImporter = new MedicineImporter(this, "Import Medicines");
            activeImporter = medicineImporter;
            setColumns(new String[]{"Type", "Medicine Type","Supplier","Name","Alias","Desc", "Patent"});
        } else if(actionSelector.getValue().equalsIgnoreCase("Import HSN")) {
            hsnCodeImporter = new HsnCodeImporter(this);
            activeImporter = hsnCodeImporter;
            setColumns(HsnCodeImporter.getHeaders());
        } else if(actionSelector.getValue().equalsIgnoreCase("Update ITS Barcode")) {
            itemRateImporter = new ItemRateImporter(this);
            activeImporter = itemRateImporter;
            setColumns(new String[]{"Item Name","Type","Style","Barcode"});
        } else if(actionSelector.getValue().equalsIgnoreCase("Update ITS Comment")) {
            itemRateImporter = new ItemRateImporter(this);
            activeImporter = itemRateImporter;
            setColumns(new String[]{"Item Name","Type","Style","Comment"});
        } else if(actionSelector.getValue().equalsIgnoreCase("Modify Type Remarks")) {
            itemRateImporter = new ItemRateImporter(this);
            activeImporter = itemRateImporter;
            setColumns(new String[]{"Type","Remarks"});
        } else if(actionSelector.getValue().equalsIgnoreCase("Import Transport")) {
            accountImporter = new AccountExcelImporter(this, "Import Transport");
            activeImporter = accountImporter;
            setColumns(new String[]{"Transport","UID","Remarks","Mobile No."});
        }else if(actionSelector.getValue().equalsIgnoreCase("Update Account Op Bal")) {
            accountImporter = new AccountExcelImporter(this, "Update Account Op Bal");
            activeImporter = accountImporter;
            setColumns(new String[]{"Account","Opening Bal"});
        }else if(actionSelector.getValue().equalsIgnoreCase("Update Account Agent")) {
            accountImporter = new AccountExcelImporter(this, "Update Account Agent");
            activeImporter = accountImporter;
            setColumns(new String[]{"Account","Agent"});
        }else if(actionSelector.getValue().equalsIgnoreCase("Agent Master")) {
            accountImporter = new AccountExcelImporter(this, "Agent Master");
            activeImporter = accountImporter;
            setColumns(new String[]{"Agent Name","Expenses Ledger","Group Name", "Reffered By", "Address", "City","State","Country", "Contact Number", "E-mail ID", "Commission","Credit Days", "Credit Limit", "Note", "OverPaid Interst"});
        }else if(actionSelector.getValue().equalsIgnoreCase("Import Employee")) {
            employeeImporter = new EmployeeImporter(this, "Import Employee");
            activeImporter = employeeImporter;
            setColumns(EmployeeImporter.getHeaders());
        }else if(actionSelector.getValue().equalsIgnoreCase("Import ESI Detail For Person")) {
            employeeImporter = new EmployeeImporter(this, "Import ESI Detail For Person");
            activeImporter = employeeImporter;
            setColumns(EmployeeImporter.getEsiHeaders());
        }else if(actionSelector.getValue().equalsIgnoreCase("Import Attendance")) {
            employeeImporter = new EmployeeImporter(this, "Import Attendance");
            activeImporter = employeeImporter;
            setColumns(new String[]{"Employee Code.","Attendance Status","Shift"});
        } else if(actionSelector.getValue().equalsIgnoreCase("Bank Statement")) {
            // The bank statement dialog doubles as the active importer so its default column names
            // fill the table; importData builds a separate one to show.
            bankStatementDialog = new ImportBankStatementDialog(this, false);
            activeImporter = bankStatementDialog;
            setColumns(ImportBankStatementDialog.getDefaultColumnNames());
        }
    }

    // Returns the zero-based sheet index
    private int getSheetIndex() {
        int sheet;

        // Throws NumberFormatException for text that is not a whole number; importData checks with
        // isWholeNumber first, while chooseFile calls loadSheet unchecked and reports such an
        // error as Spreadsheet not imported.
        sheet = Integer.parseInt(sheetField.getText().trim());

        // Sheet 1 gives index 0, POI's first sheet; 0 gives -1, which importData refuses.
        return sheet - 1;
    }

    /**
     * Returns the one-based start row minus one, so 2 gives 1.
     */
    public final int getStartRowIndex() {
        int start;

        // Parses the trimmed text, so a blank or non-numeric field throws here; importData's
        // checks run before it calls this.
        start = Integer.parseInt(startField.getText().trim());

        return start - 1;
    }

    /**
     * Returns the end field unchanged; as an exclusive bound on zero-based rows it covers sheet
     * rows up to and including this number.
     */
    public final int getEndRowIndex() {
        int end;

        // End 100 stays 100, so with start 2 a loop from 1 to below 100 reads sheet rows 2 through
        // 100.
        end = Integer.parseInt(endField.getText().trim());

        return end;
    }

    /**
     * Accepts anything Integer.parseInt does after trimming, so -3 and +4 pass while 1.5, blanks
     * and numbers beyond the int range fail; the range checks in importData then turn the negative
     * values away.
     */
    private static boolean isWholeNumber(javax.swing.JTextField field) {
        try {
            Integer.parseInt(field.getText().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * String cells come back trimmed; numeric cells throw on getStringCellValue and fall through
     * to the catch.
     */
    public final String getCellString(Row row, int cell, boolean isMobileNumber) {
        String cellValue = "";
        if (row != null && row.getCell(cell) != null) {
            try {
                // Text, blank and text-formula cells are read by this call; POI gives an empty
                // string for a blank cell, so blank cells come back empty without reaching the
                // catch.
                cellValue = row.getCell(cell).getStringCellValue().trim();
                return cellValue;
            } catch (Exception e) {
                // Mobile numbers avoid the text path below, where String.valueOf prints doubles of
                // ten million or more in exponent form, for example 9876543210 as 9.87654321E9.
                if (isMobileNumber) {
                    // For mobile numbers the value is written out in plain digits, so 9876543210
                    // comes back as "9876543210" and 12 as "12".
                    return BigDecimal.valueOf(row.getCell(cell).getNumericCellValue()).stripTrailingZeros().toPlainString();
                }
                // Other numeric cells are passed through parseSignedInt, which turns a value like
                // 12.0 into "12".
                return numberUtil.parseSignedInt(String.valueOf(row.getCell(cell).getNumericCellValue()).trim()) + "";
            }

        }
        // A null row or missing cell gives an empty string, never null.
        return cellValue;
    }

    /**
     * Date cells are read directly; a text cell throws and is parsed from its text instead.
     */
    public final Date getCellDate(Row row, int cell) {
        // A null row or missing cell gives null without any message.
        if (row != null && row.getCell(cell) != null) {
            try {
                // For a blank cell POI returns null here, so blank dates are null too; cells that
                // throw, such as text cells, go on to text parsing.
                return row.getCell(cell).getDateCellValue();
            } catch (Exception e) {
                return parseCellDate(row, cell);

            }
        }
        return null;
    }

    /**
     * Tries the shared parser, then dd/MM/yyyy with a lower date limit; every failure shows a
     * message and yields null, the same value getCellDate gives for a missing cell.
     */
    private Date parseCellDate(Row row, int cell) {
        if (row != null && row.getCell(cell) != null) {
            try {
                // The shared date parser is tried first; dd/MM/yyyy is only the fallback when it
                // returns null.
                Date date = AppHelper.parseDate(row.getCell(cell).getStringCellValue());
                if (date != null) {
                    return date;
                }
                // SimpleDateFormat is lenient by default, so a day past the end of its month, such
                // as 31 in February, rolls over into the next month instead of failing.
                DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                date = sdf.parse(row.getCell(cell).getStringCellValue());
                // dates before 1980 are rejected
                if (date.compareTo(sdf.parse("01/01/1980")) != -1) {
                    return date;
                }
                // A date before the limit shows a format message and yields null.
                MessageDialogs.showError(this, "Date Format Not Supported (Supported Date Format: dd/MM/yyyy)");
                return null;
            } catch (Exception e) {
                // The row number shown is POI's zero-based number, so the first data row under the
                // header shows as 1.
                MessageDialogs.showError(null, "Date format not supported at row number " + row.getRowNum() + " (Supported Date Format: dd/MM/yyyy)");
                return null;
            }
        }
        return null;
    }

    /**
     * A missing cell or a value that cannot be parsed yields zero, so a bad value cannot be told
     * apart from a real 0; a null row is not guarded here and throws.
     */
    public final BigDecimal getCellDecimal(Row row, int col, boolean isMobile) {
        BigDecimal decimal = BigDecimal.ZERO;
        if (row.getCell(col) != null)
        {
            try {
                // The cell goes through getCellString first, so a numeric cell is turned into text
                // there and parsed back; the mobile flag picks the plain-digit path for long
                // numbers.
                String cellValue = getCellString(row, col, isMobile);
                decimal = ValueFormatter.parseDecimal(cellValue);
                return decimal;
            } catch (Exception e) {
                // The message gives the zero-based column index and the cell's own text form, and
                // zero is returned afterwards.
                MessageDialogs.showError(null, "Error in getting numeric value from ( " + col + " ) " + row.getCell(col));
            }
            return decimal;
        } else {
            return decimal;
        }
    }

    /**
     * Boolean cells are read directly; text cells count as true when they start with "t" in any
     * case, so "Yes" gives false.
     */
    public final boolean getCellBoolean(Row row, int cell) {
        if (row != null && row.getCell(cell) != null) {
            try {
                // A blank cell reads as false here without a message; numeric and text cells throw
                // and go to the text check.
                return row.getCell(cell).getBooleanCellValue();
            } catch (Exception e) {
                return parseBooleanText(row, cell);               
            }
        }
        return false;
    }

    /**
     * Called by getCellBoolean for cells that are not boolean; a cell that is not text either,
     * such as a number, shows a message with POI's zero-based row number and gives false.
     */
    private static boolean parseBooleanText(Row row, int cell) {
        String cellValue = "";
        if (row != null && row.getCell(cell) != null) {
            try {
                cellValue = row.getCell(cell).getStringCellValue();
                // TRUE, true and t all give true; Yes, 1 and an empty string give false.
                return cellValue.toLowerCase().startsWith("t");
            } catch (Exception e) {
                MessageDialogs.showError(null, "Boolean format not supported at row number " + row.getRowNum());
                return false;
            }
                   }
        return false;
    }
    // Finds column index for a given column heading

    public final int findColumnIndex(Row row, String colName) {
        // Compares each header cell's text with the name ignoring case, so ITEM matches Item; the
        // first matching column wins when a name repeats, and -1 means not found.
        for (int i = 0; i < row.getLastCellNum(); i++) {
            String sheetColumn = getCellString(row, i, false);
            if (sheetColumn.equalsIgnoreCase(colName)) {
                return i;
            }
        }
        return -1;
    }
    // Check list for compulsory column names

    public final boolean hasMandatoryColumns(Row row, ArrayList<String> colNames) {
        // Stops at the first missing name, so one message is shown even when several are absent;
        // an empty list passes.
        for (String mustCol : colNames) {
            if (findColumnIndex(row, mustCol) == -1) {
                MessageDialogs.showError(null, mustCol + " Mandatory Column \n Not Available.");
                return false;
            }
        }
        return true;
    }

    /**
     * Column 1 of the header model holds the expected column name; the row is highlighted when the
     * active importer reports a match for it under the current action.
     */
    public Color getCellColor(int row, int column) {
        // The colour depends on the expected name in column 1 alone, so every cell in a row gets
        // the same colour.
        Object value = headerModel.getValueAt(row, 1);
        if (activeImporter.isMatch(value.toString(), actionSelector.getValue())) {
            ClientUtils.initTheme();
            ColorPalette.getInstance();
            return ColorPalette.getHighlightColor();
        }
        // Rows the active importer does not match stay white.
        return Color.white;
    }

    @Override
    public Vector getToolTipForColor() {
        // No tool tips are supplied for the highlight colour.
        return null;
    }

    /**
     * The list is built once and reused, so rights, head office status and enabled modules are
     * checked only at the first call on this dialog.
     */
    private void populateActionList() {
        if (actionNames == null || actionNames.isEmpty()) {
            actionNames = new ArrayList<>();
            // The base actions, offered to everyone, go in first; the groups below are appended
            // after them.
            actionNames.add("Account Master");
            actionNames.add("Item Master");
            actionNames.add("Item Rate List");
            actionNames.add("Type Master");
            actionNames.add("Style Master");
            actionNames.add("Item Type Style Rate List");
            actionNames.add("Party Item Rate");
            actionNames.add("Alternate Items");
            actionNames.add("Personal Detail");
            actionNames.add("Import Student");
            actionNames.add("Update Item Comments");
            actionNames.add("Modify MRP/Tran Rate");
            actionNames.add("Update MOQ");
            actionNames.add("Item Stock Reorder Level");
            actionNames.add("Item Stock Maximum Level");
            actionNames.add("Item Shelf Stock Level");
            actionNames.add("Import Sale");
            actionNames.add("Import Purchase");
            actionNames.add("Modify Pur Rate");
            actionNames.add("Modify Item Description");
            actionNames.add("Modify Address");
            actionNames.add("Modify Account Tax Detail");
            actionNames.add("Update ITS Barcode");
            actionNames.add("Update ITS Comment");
            actionNames.add("Modify Type Remarks");
            actionNames.add("Import Transport");
            actionNames.add("Update Account Op Bal");
            actionNames.add("Update Account Agent");
            actionNames.add("Agent Master");
            actionNames.add("Import Narration");
            actionNames.add("Bank Statement");
            // Opening and closing stock, HO Dealers, monthly credits and HSN import need an admin
            // level above zero.
            if (ClientDataCache.getInstance().getAdminLevel() > 0) {
                actionNames.add("Item Opening Stock");
                actionNames.add("Item Closing Stock");
                actionNames.add("HO Dealers");
                actionNames.add("Import Monthly Credits");
                actionNames.add("Import HSN");
            }
            // These actions are offered only to a company that is neither a head office nor linked
            // to one.
            if (!ClientDataCache.getInstance().getCompanyInfo().isHeadOffice() && ClientDataCache.getInstance().getCompanyInfo().getHo_id() <= 0L) {
                actionNames.add("Update HSN Code");
                actionNames.add("Update Item Group");
            }
            // Head office companies get the SAP, HO item and rate, delivery, invoice and block
            // parts actions.
            if (ClientDataCache.getInstance().getCompanyInfo().isHeadOffice()) {
                actionNames.add("Process SAP Data");
                actionNames.add("Item Rate List For HO");
                actionNames.add("New Items For HO");
                actionNames.add("New Items For Branches");
                actionNames.add("Process Delivery Data");
                actionNames.add("Process Invoice Data");
                actionNames.add("Block Parts");
            }
            // Payroll actions appear only when payroll is enabled for the company.
            if (ClientDataCache.getInstance().getCompanyInfo().isPayrollEnabled()) {
                actionNames.add("Import Employee");
                actionNames.add("Import ESI Detail For Person");
                actionNames.add("Import Attendance");
            }
            // Clinic actions, including Import Lab Test, appear only when the clinic module is
            // enabled.
            if (ClientDataCache.getInstance().getCompanyInfo().isClinicEnabled()) {
                actionNames.add("Import Medicines");
                actionNames.add("Import Patient");
                actionNames.add("Import Symptoms");
                actionNames.add("Import Lab Test");
            }
        }
        // The selector gets the list on every call, whether cached or newly built.
        actionSelector.setItems(actionNames);
    }

    /* Sets the store used when updating stock levels */
    public final void setOverrideLevel(long storeId) {
        // Read by the reorder and maximum level submits; set it before Submit, and set 0 to go
        // back to the default store.
        overrideLevel = storeId;
    }

    /**
     * Refreshes only one importer: the item stock one takes precedence when both are set.
     */
    public final void onModifiedChanged(boolean param) {
        if (param) {
            System.out.println("modified");
        } else {
            System.out.println("not modified");
        }
        // The flag only changes the console line; the refresh below runs either way.
        if (itemStockImporter != null) {
            itemStockImporter.refresh();
        } else if (typeStyleImporter != null) {
            typeStyleImporter.refresh();
        }
    }

    /**
     * Rebuilds the list before selecting so the named action is there to be chosen.
     */
    public final void changeAction(final String actionName) {
        populateActionList();
        actionSelector.selectItem(actionName);
        // initImporter reads the selector's value rather than actionName, so the importer follows
        // whatever selectItem left selected.
        initImporter();
    }

    /**
     * Head office PO to sale: some invoices had no order and the user chose to invoice anyway, so
     * the server's reply goes back to it marked to continue.
     */
    public final void continueInvoicing(com.as.common.messages.UpdateMessage reply) {
        // The reply object itself is given the continue key and sent back to the server.
        reply.setMsg_key("CONTINUE_INVOICING");
        ClientDataCache.getInstance().submitRequest(reply);
    }

    /**
     * Only invoice import uses server replies; otherwise they are dropped.
     */
    public final void forwardMessage(MessageRequest request) {
        // invoiceImporter is non-null only while Process Delivery Data or Process Invoice Data is
        // the current action, because initImporter clears it on every change.
        if(invoiceImporter != null) {
            invoiceImporter.processResponse(request.getData());
        }
    }

    /**
     * Moves the selected expected column one place up, which changes the order createHeaderFile
     * writes; for example row 3 becomes row 2 and stays selected.
     */
    void moveSelectedRowUp(ActionEvent event) {
        // Row 0 cannot move up; the model row moves one place earlier and the selection follows
        // it.
        if (table.getSelectedRowCount() > 0 && (table.getSelectedRow() > 0 || table.getSelectedRow() != 0)) {
            // The target row is worked out before the model fires, because a full data change
            // makes the JTable clear its selection and getSelectedRow would then give -1.
            int newRow = table.getSelectedRow() - 1;
            // The name is read before removal, and remove and add use the selection index while it
            // is still valid.
            String columnName = (String) headerModel.getRowValue(table.getSelectedRow());
            headerModel.rows.remove(table.getSelectedRow());
            headerModel.rows.add(table.getSelectedRow() - 1, columnName);
            headerModel.fireTableDataChanged();
            table.setRowSelectionInterval(newRow, newRow);
            scrollToSelectedRow();
        }
    }

    /**
     * Mirror of moveSelectedRowUp: for example row 2 of 5 moves to 3, and the row count bound
     * keeps the last row where it is.
     */
    void moveSelectedRowDown(ActionEvent event) {
        // The last row cannot move down.
        if (table.getSelectedRowCount() > 0 && table.getSelectedRow() < table.getRowCount() - 1) {
            int newRow = table.getSelectedRow() + 1;
            String columnName = (String) headerModel.getRowValue(table.getSelectedRow());
            headerModel.rows.remove(table.getSelectedRow());
            headerModel.rows.add(table.getSelectedRow() + 1, columnName);
            headerModel.fireTableDataChanged();
            table.setRowSelectionInterval(newRow, newRow);
            scrollToSelectedRow();
        }
    }

    /**
     * Picks an xlsx file, shows its name and primes the dialog from it: end row, header names and
     * a rebuilt importer; any failure clears the file field.
     */
    void chooseFile(ActionEvent event) {
        try {
            if (fileChooser == null) {
                fileChooser = new JFileChooser();
                // The filter offers xlsx files, but the user can still pick or type another name,
                // which the catch below handles.
                FileNameExtensionFilter filter = new FileNameExtensionFilter("All Microsoft Office Excel Files", "xlsx");
                fileChooser.setFileFilter(filter);
            }
            // Cancelling leaves the previous file, fields and importer untouched.
            if (fileChooser.showDialog(null, "Select Excel File") == JFileChooser.APPROVE_OPTION) {
                selectedFile = fileChooser.getSelectedFile();
                fileField.setText(selectedFile.getName());
                // The field shows just the name while the tool tip carries the full path.
                fileField.setToolTipText(selectedFile.getAbsolutePath());
                // loadSheet runs twice here: the first pass fills the end row with the last row as
                // one-based, for example last index 99 gives 100, and the second reads the header
                // row.
                endField.setText(String.valueOf(loadSheet().getLastRowNum() + 1));
                readHeaders(loadSheet());
                // The importer is rebuilt after headers are read so it sees the new sheetColumns.
                initImporter();
            }
        } catch (Exception e) {
            // A failure is reported as an unsupported format only for files ending in .xls, since
            // XSSFWorkbook reads only the xlsx format.
            if (selectedFile.getAbsolutePath() != null && selectedFile.getAbsolutePath().endsWith(".xls")) {
                MessageDialogs.showError(this, "Unsupported File format.\n Please use .xlsx format");
            } else {
                MessageDialogs.showError(this, "Spreadsheet not imported");
            }
            // Clearing the file field makes importData refuse to run until a file loads
            // successfully.
            fileField.setText("");
            fileField.setToolTipText("");
            e.printStackTrace();
        }
    }

    /**
     * Re-enables the selector, then releases the window with dispose.
     */
    void closeDialog(ActionEvent event) {
        actionSelector.setEnabled(true);
        dispose();
    }

    /**
     * Writes a single header row from the current table order into an xlsx named after the action,
     * so a sheet can be laid out in the expected column order.
     */
    void createHeaderFile(ActionEvent event) {
        try {
            // An empty selection stops here with a warning, before any folder or file is touched.
            if (actionSelector.getValue().length() == 0) {
                MessageDialogs.showWarning(null, "Please select Action type");
                return;
            }
            String folder = "C:/FileADC";
            // The desktop setting swaps the fixed folder for a FileADC folder on the user's
            // desktop.
            if (ClientSettings.getInstance().useDesktopFolder()) {
                folder = System.getProperty("user.home") + File.separator + "Desktop" + File.separator + "FileADC";
            }
            File directory = new File(folder);
            if (!directory.exists()) {
                // mkdir creates only the last folder, so a missing parent folder makes the write
                // fail.
                directory.mkdir();
            }
            String fileName = actionSelector.getValue();
            // Slashes in action names would make a path separator, so "Modify MRP/Tran Rate"
            // becomes "Modify MRP-Tran Rate.xlsx".
            if (fileName.contains("/")) {
                fileName = fileName.replaceAll("/", "-");
            }
            // An existing file of the same name in that folder is overwritten without asking.
            String path = folder + File.separator + fileName + ".xlsx";
            XSSFWorkbook headerWorkbook = new XSSFWorkbook();
            Sheet headerSheet = headerWorkbook.createSheet("Header File");
            XSSFCellStyle style = headerWorkbook.createCellStyle();
            XSSFFont font = headerWorkbook.createFont();
            font.setFontName("Arial");
            Row row = headerSheet.createRow(0);
            // One header cell per table row, in the current table order, so rows moved with Up and
            // Down change the column order in the file.
            for (int i = 0; i < headerModel.rows.size(); i++) {
                String columnName = (String) headerModel.rows.elementAt(i);
                row.createCell(i).setCellValue(columnName);
            }
            style.setFont(font);
            FileOutputStream stream = new FileOutputStream(path);
            headerWorkbook.write(stream);
            stream.close();
            // The message names the action the file was made for.
            MessageDialogs.showInfo(null, "File Created Successfully for \n " + actionSelector.getValue());
        } catch (Exception e) {
            // errors while writing the header file are shown to the user
            MessageDialogs.showError(null, "Header file could not be created.");
        }
    }

    /**
     * Uses exact, case-sensitive matching against the headers read by chooseFile; false until a
     * file has been read.
     */
    boolean containsSheetColumn(String column) {
        // Feeds the Present Columns check boxes through HeaderTableModel; Item and item count as
        // different names here.
        if (sheetColumns != null) {
            return sheetColumns.contains(column);
        }
        return false;
    }

    //<editor-fold defaultstate="collapsed" desc="Generated Code">
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents

        tableScroll = new javax.swing.JScrollPane();
        mainPanel = new javax.swing.JPanel();
        upButton = new javax.swing.JButton();
        downButton = new javax.swing.JButton();
        fileButton = new javax.swing.JButton();
        fileField = new javax.swing.JTextField();
        startLabel = new javax.swing.JLabel();
        startField = new javax.swing.JTextField();
        submitButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        sheetLabel = new javax.swing.JLabel();
        sheetField = new javax.swing.JTextField();
        endLabel = new javax.swing.JLabel();
        endField = new javax.swing.JTextField();
        actionLabel = new javax.swing.JLabel();
        tableScroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        headerLabel = new javax.swing.JLabel();
        continueButton = new javax.swing.JButton();
        actionSelector = new com.as.client.asui.common.LookupField();
        emptyHeaderButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The constructor later replaces this border with the application's titled border.
        mainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        upButton.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.btnUp.text")); // NOI18N
        // Every control forwards to a dialog method through one of the small listener classes at
        // the end of this class.
        upButton.addActionListener(new MoveUpListener(this));

        downButton.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.btnDown.text")); // NOI18N
        downButton.addActionListener(new MoveDownListener(this));

        fileButton.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.btnFile.text")); // NOI18N
        fileButton.setMargin(new java.awt.Insets(2, 1, 2, 1));
        fileButton.addActionListener(new ChooseFileListener(this));

        fileField.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.txtFile.text")); // NOI18N
        // Disabled here and made non-editable in the constructor; after its initial text,
        // chooseFile is what writes to it.
        fileField.setEnabled(false);

        startLabel.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.jLabel2.text")); // NOI18N

        startField.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.txtStart.text")); // NOI18N

        submitButton.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitListener(this));

        closeButton.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.btnClose.text")); // NOI18N
        closeButton.addActionListener(new CloseListener(this));

        sheetLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        sheetLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sheetLabel.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.jLabel1.text")); // NOI18N

        sheetField.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.txtSheet.text")); // NOI18N

        endLabel.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.jLabel4.text")); // NOI18N

        endField.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.txtEnd.text")); // NOI18N

        actionLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        actionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        actionLabel.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.jLabel5.text")); // NOI18N

        // Placeholder model; the constructor swaps in headerModel.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tableScroll.setViewportView(table);

        headerLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        headerLabel.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.jLabel3.text")); // NOI18N

        continueButton.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.btnContinue.text")); // NOI18N
        continueButton.addActionListener(new ContinueListener(this));

        // Choosing an action runs changeAction through ActionChangeListener.
        actionSelector.addSelectionListener(new ActionChangeListener(this));

        emptyHeaderButton.setText(org.openide.util.NbBundle.getMessage(ImportFromExcelDialog.class, "ImportFromExcelDialog.btnemptyHeader.text")); // NOI18N
        emptyHeaderButton.addActionListener(new EmptyHeaderListener(this));

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(tableScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(actionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(32, 32, 32)
                        .addComponent(actionSelector, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(15, 15, 15))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(fileField, javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(fileButton, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sheetLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(sheetField, javax.swing.GroupLayout.PREFERRED_SIZE, 48, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(startLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(startField, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(endLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(endField, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(15, 15, 15))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(upButton, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(downButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(continueButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(submitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(headerLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(emptyHeaderButton)
                        .addContainerGap())))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(actionLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(actionSelector, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(fileButton)
                    .addComponent(sheetField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sheetLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fileField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(endField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(endLabel))
                    .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(startLabel)
                        .addComponent(startField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(headerLabel)
                    .addComponent(emptyHeaderButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 268, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(upButton)
                    .addComponent(downButton)
                    .addComponent(submitButton)
                    .addComponent(closeButton)
                    .addComponent(continueButton)))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // The constructor packs again after the real table model is in place.
        pack();
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel actionLabel;
    /**
     * Package-visible so InitialLoadTask and ActionChangeListener can reach it.
     */
    com.as.client.asui.common.LookupField actionSelector;
    private javax.swing.JButton closeButton;
    private javax.swing.JButton continueButton;
    private javax.swing.JButton downButton;
    javax.swing.JTextField endField;
    private javax.swing.JLabel endLabel;
    private javax.swing.JButton fileButton;
    javax.swing.JTextField fileField;
    private javax.swing.JButton emptyHeaderButton;
    private javax.swing.JLabel headerLabel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JLabel sheetLabel;
    private javax.swing.JTextField sheetField;
    private javax.swing.JTextField startField;
    private javax.swing.JLabel startLabel;
    private javax.swing.JButton submitButton;
    javax.swing.JTable table;
    private javax.swing.JScrollPane tableScroll;
    private javax.swing.JButton upButton;
    // End of variables declaration//GEN-END:variables


    /**
     * The column table: one row per expected sheet column in the order a header file is written;
     * columns Sr No., Columns Name, Default Value (none), Present Columns (read from the chosen
     * sheet).
     */
    static final class HeaderTableModel extends javax.swing.table.AbstractTableModel {

        /**
         * Lets column 3 ask the dialog whether each expected name is among the sheet's headers.
         */
        private final ImportFromExcelDialog dialog;
        /**
         * Holds the expected column names as strings; the dialog edits it directly when moving
         * rows and writing header files, and fires the table change itself after edits.
         */
        final Vector rows = new Vector();
        private String[] columnNames = new String[0];
        /**
         * Kept apart from the names array; getColumnName returns an empty string for any column
         * past the names.
         */
        private int columnCount;

        HeaderTableModel(ImportFromExcelDialog dialog) {
            this.dialog = dialog;
        }

        void setColumnNames(String[] names) {
            // Fires no event; setColumnCount must follow so the table picks the names up.
            columnNames = names;
        }

        void setColumnCount(int count) {
            columnCount = count;
            // A structure change makes the table rebuild its columns and headers.
            fireTableStructureChanged();
        }

        void clearRows() {
            rows.clear();
            fireTableDataChanged();
        }

        void addRow(String columnName) {
            // Each single add fires a full data change, so filling n names fires n events.
            rows.add(columnName);
            fireTableDataChanged();
        }

        Object getRowValue(int row) {
            return rows.elementAt(row);
        }

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return columnCount;
        }

        @Override
        public String getColumnName(int column) {
            return column < columnNames.length ? columnNames[column] : "";
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // Boolean for column 3 makes the JTable draw that column as check boxes.
            return column == 3 ? Boolean.class : Object.class;
        }

        @Override
        public Object getValueAt(int row, int column) {
            // Column 0 is computed from the row index, so numbering stays 1 to n after moves;
            // column 2 has no stored default and always shows an empty string.
            switch (column) {
                case 0:
                    return row + 1;
                case 1:
                    return rows.elementAt(row);
                case 3:
                    // Checked on each paint against sheetColumns, so the boxes reflect a newly
                    // read file's headers once the table repaints.
                    return dialog.containsSheetColumn((String) rows.elementAt(row));
                default:
                    return "";
            }
        }
    }

    /** Puts the focus on the action selector once the dialog is shown. */
    static final class InitialLoadTask implements Runnable {

        private final ImportFromExcelDialog dialog;

        InitialLoadTask(ImportFromExcelDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            // requestFocusInWindow asks for focus within the window and may not get it if the
            // window is not active.
            dialog.actionSelector.requestFocusInWindow();
        }
    }

    static final class MoveUpListener implements java.awt.event.ActionListener {

        private final ImportFromExcelDialog dialog;

        MoveUpListener(ImportFromExcelDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            dialog.moveSelectedRowUp(event);
        }
    }

    static final class MoveDownListener implements java.awt.event.ActionListener {

        private final ImportFromExcelDialog dialog;

        MoveDownListener(ImportFromExcelDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            dialog.moveSelectedRowDown(event);
        }
    }

    static final class ChooseFileListener implements java.awt.event.ActionListener {

        private final ImportFromExcelDialog dialog;

        ChooseFileListener(ImportFromExcelDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            dialog.chooseFile(event);
        }
    }

    /**
     * Submit button path; Ctrl+S reaches importData directly through the binding set in the
     * constructor.
     */
    static final class SubmitListener implements java.awt.event.ActionListener {

        private final ImportFromExcelDialog dialog;

        SubmitListener(ImportFromExcelDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            dialog.importData();
        }
    }

    static final class CloseListener implements java.awt.event.ActionListener {

        private final ImportFromExcelDialog dialog;

        CloseListener(ImportFromExcelDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            dialog.closeDialog(event);
        }
    }

    /** Continue: lets the next import be submitted (Submit is disabled after each import). */
    static final class ContinueListener implements java.awt.event.ActionListener {

        private final ImportFromExcelDialog dialog;

        ContinueListener(ImportFromExcelDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            dialog.enableSubmit();
        }
    }

    /** An action chosen in the selector rebuilds the column table and the importer. */
    static final class ActionChangeListener implements java.awt.event.ActionListener {

        private final ImportFromExcelDialog dialog;

        ActionChangeListener(ImportFromExcelDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            // Reads the value back from the selector rather than from the event.
            dialog.changeAction(dialog.actionSelector.getValue());
        }
    }

    /** Empty Header: writes the header file (the column names only) for the chosen action. */
    static final class EmptyHeaderListener implements java.awt.event.ActionListener {

        private final ImportFromExcelDialog dialog;

        EmptyHeaderListener(ImportFromExcelDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            dialog.createHeaderFile(event);
        }
    }
}
