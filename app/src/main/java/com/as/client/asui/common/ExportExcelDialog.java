/*
 * Builds a non-resizable dialog that asks for a target .xlsx file, a 1-based sheet number, a start
 * row and whether to include column headers, then exports a DataTablePanel's data through
 * ExcelExporter. The constructor creates the widgets, lays them out, binds the buttons and Ctrl+S,
 * and preselects a default file under a fixed folder. Callers must set the report, file name and
 * report type through the setters before the user submits, because submitActionPerformed reads
 * those fields. The static action methods share state only through the dialog's fields:
 * selectedFile is written by the constructor or the chooser and read on submit, and exporter lives
 * only for the length of one export call.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.openide.util.NbBundle;

import com.as.common.utils.StringUtils;
import com.as.common.utils.SettingsStore;

public class ExportExcelDialog extends JDialog {

    JButton chooseButton;
    JTextField filePathField;
    /**
     * Created on the first click of the choose button and reused after that, so the chooser
     * reopens in the folder last browsed.
     */
    JFileChooser fileChooser;
    private JButton closeButton;
    JTextField rowField;
    private JButton submitButton;
    DataTablePanel report;
    /**
     * Read on submit: a value of "output.xlsx" in any letter case is swapped for the report title
     * plus ".xlsx" before it is turned into the exporter's table name.
     */
    String fileName;
    private JLabel rowLabel;
    /**
     * Never null once the constructor returns: it points at the default path even when that file
     * does not exist, and it is replaced only when the chooser is approved.
     */
    File selectedFile;
    /**
     * Set at the start of each export attempt and set back to null on every exit path of
     * exportToExcel and on the BalanceSheet shortcut.
     */
    ExcelExporter exporter;
    /**
     * Only the value "BalanceSheet" changes the submit path; for any other value, null included,
     * the export runs normally.
     */
    String reportType;
    JCheckBox includeColumnsBox;
    private JLabel fileLabel;
    private JLabel sheetLabel;
    JTextField sheetField;

    /**
     * The parent frame comes from the given cache, so clientDataCache must not be null. Widget
     * texts are loaded from the class's resource bundle before the layout is built.
     */
    public ExportExcelDialog(ClientDataCache clientDataCache) {
        super(clientDataCache.getFrame());

        filePathField = new JTextField();
        chooseButton = new JButton();
        rowLabel = new JLabel();
        rowField = new JTextField();
        submitButton = new JButton();
        closeButton = new JButton();
        fileLabel = new JLabel();
        includeColumnsBox = new JCheckBox();
        sheetLabel = new JLabel();
        sheetField = new JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(NbBundle.getMessage(ExportExcelDialog.class, "ExportExcelDailog.title"));

        filePathField.setText(NbBundle.getMessage(ExportExcelDialog.class, "ExportExcelDailog.txtFile.text"));
        // Disabled so the user cannot type a path; only the constructor default or an approved
        // chooser choice changes its text, and submit refuses to run while it is blank.
        filePathField.setEnabled(false);

        chooseButton.setText(NbBundle.getMessage(ExportExcelDialog.class, "ExportExcelDailog.btnChoose.text"));
        chooseButton.addActionListener(new ChooseFileAction(ExportExcelDialog.this));

        rowLabel.setText(NbBundle.getMessage(ExportExcelDialog.class, "ExportExcelDailog.jLabel1.text"));

        rowField.setText(NbBundle.getMessage(ExportExcelDialog.class, "ExportExcelDailog.txtRow.text"));

        submitButton.setText(NbBundle.getMessage(ExportExcelDialog.class, "ExportExcelDailog.btnSubmit.text"));
        submitButton.addActionListener(new SubmitAction(ExportExcelDialog.this));

        closeButton.setText(NbBundle.getMessage(ExportExcelDialog.class, "ExportExcelDailog.btnClose.text"));
        closeButton.addActionListener(new CloseAction(ExportExcelDialog.this));

        fileLabel.setText(NbBundle.getMessage(ExportExcelDialog.class, "ExportExcelDailog.jLabel2.text"));

        // Headers are included unless the user unchecks this box; the flag is read only on submit.
        includeColumnsBox.setSelected(true);
        includeColumnsBox.setText(NbBundle.getMessage(ExportExcelDialog.class, "ExportExcelDailog.inclCol.text"));

        sheetLabel.setText(NbBundle.getMessage(ExportExcelDialog.class, "ExportExcelDailog.jLabel3.text"));

        sheetField.setText(NbBundle.getMessage(ExportExcelDialog.class, "ExportExcelDailog.txtSheet.text"));

        // The widths are fixed pixel values, so a longer translated label may be cut off, and
        // setResizable(false) below stops the user from widening the dialog.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(fileLabel, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(69, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                .addComponent(filePathField, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(chooseButton, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(submitButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton)
                .addGap(22, 22, 22))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(rowLabel, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED))
                .addGroup(layout.createSequentialGroup()
                .addComponent(sheetLabel, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                .addGap(37, 37, 37)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(rowField)
                .addComponent(sheetField, GroupLayout.DEFAULT_SIZE, 47, Short.MAX_VALUE))
                .addGap(63, 63, 63))
                .addGroup(layout.createSequentialGroup()
                .addComponent(includeColumnsBox, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
                .addGap(81, 81, 81))))
                );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(fileLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(filePathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(chooseButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addGap(21, 21, 21)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(sheetLabel)
                .addComponent(sheetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(rowLabel)
                .addComponent(rowField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(includeColumnsBox, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(submitButton)
                .addComponent(closeButton))
                .addContainerGap())
                );
        // Sizes the dialog to the layout's preferred sizes; the later resizable flag then fixes it
        // at that size.
        pack();

        // Ctrl+S triggers the submit button
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        SubmitShortcut submitShortcut = new SubmitShortcut(ExportExcelDialog.this);
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire whichever component in this dialog has focus,
        // not only when the submit button does.
        submitButton.registerKeyboardAction(submitShortcut, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        setResizable(false);

        // The default export target is a fixed Windows-style path; the separator joined below is a
        // backslash.
        String folderPath = "C:/FileADC";
        String adcFileName = "adc.xlsx";

        File folder = new File(folderPath);
        if (!folder.exists()) {
            // mkdir creates only the last folder level, and the constructor goes on whether or not
            // it succeeds.
            folder.mkdir();
        }
        // Assigned even when the file is missing, so submitting without choosing a file still
        // exports to this path if the text field is non-blank.
        selectedFile = new File(folder.getAbsolutePath() + "\\" + adcFileName);

        // Preselect the default export file when it already exists
        if (selectedFile.exists()) {
            filePathField.setText(selectedFile.getName());
            filePathField.setToolTipText(selectedFile.getAbsolutePath());
        }

    }

    public final void setReport(DataTablePanel report) {
        this.report = report;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Hands the panel and this dialog to ClientUtils.attachCloseListener; what that listener does
     * is decided there.
     */
    public final void registerPanel(JPanel panel) {
        ClientUtils.getInstance().attachCloseListener(panel, this);
    }

    /**
     * Uses the report parameter for the data but this.report as the parent of the format-error
     * message. When export() returns true or false, the dialog shows a message, is disposed, and
     * the result is returned. When an exception is thrown, false is returned and the dialog stays
     * open so the user can retry.
     */
    final boolean exportToExcel(String tableName, DataTablePanel report, File selectedFile, boolean inclColumns, int sheetIndex, int rowIndex) {
        try {
            exporter = new ExcelExporter(report.getExportData());
            exporter.setReportType(tableName);
            exporter.setFilePath(selectedFile.getAbsolutePath());
            exporter.setSheetIndex(sheetIndex);
            exporter.setRowIndex(rowIndex);
            exporter.setIncludeColumns(inclColumns);
            try {
                // The inner catch is taken only for exceptions thrown by export() itself; failures
                // while building or configuring the exporter, such as a null report, reach the
                // outer catch.
                if (exporter.export()) {
                    MessageDialogs.showSuccess(ExportExcelDialog.this, "Successfully Exported To Excel.");
                    ExportExcelDialog.this.dispose();
                    exporter = null;
                    return true;
                } else {
                    MessageDialogs.showError(ExportExcelDialog.this, "Export To Excel Failed.");
                    ExportExcelDialog.this.dispose();
                    exporter = null;
                    return false;
                }
            } catch (Exception fileFormat) {
                fileFormat.printStackTrace();
                // The message includes the exception's toString, so its class name and detail text
                // reach the user.
                MessageDialogs.showError(this.report, "File format is corrupted.\n " + fileFormat);
                exporter = null;
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(ExportExcelDialog.this, "Export To Excel Failed.\n " + e);
            exporter = null;
            return false;
        }
    }

    final void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * Runs only when the file text field is non-blank. It parses the sheet and row fields and then
     * either stores the default path (BalanceSheet) or exports. After a successful export it saves
     * the chosen path under the "xlsxDefaultFile" key.
     */
    static void submitActionPerformed(ExportExcelDialog dialog, ActionEvent event) {
        if (dialog.filePathField.getText() != null && dialog.filePathField.getText().trim().length() > 0) {
            int sheetIndex = 0;
            int rowIndex = 0;
            try {
                if (dialog.sheetField != null) {
                    // The sheet is entered 1-based and stored 0-based, for example "1" becomes 0.
                    // The row is passed through as typed, for example "5" stays 5.
                    sheetIndex = Integer.parseInt(dialog.sheetField.getText().trim());
                    // sheet numbers are entered starting at 1
                    sheetIndex--;
                }
                if (dialog.rowField != null) {
                    rowIndex = Integer.parseInt(dialog.rowField.getText().trim());
                }
                // A sheet of "0" becomes -1, and a negative row both end here, so they share the
                // catch below with non-numeric input such as "a", whose message from parseInt
                // names the bad text.
                if (sheetIndex < 0 || rowIndex < 0) {
                    throw new NumberFormatException();
                }
                // For a balance sheet nothing is exported: only the selected path is remembered
                // and the dialog closes without a message.
                if (StringUtils.equalsAny(dialog.reportType, new String[]{"BalanceSheet"})) {
                    SettingsStore.getInstance().storeTableBundleValue(SettingsStore.getInstance().loadTableBundle(), dialog.selectedFile.getAbsolutePath(), "xlsDefaultFile");
                    dialog.dispose();
                    dialog.exporter = null;
                    return;
                }
                // Only the exact default name is replaced; for example, with the title "Ledger"
                // the name becomes "Ledger.xlsx". A blank or missing title leaves "output.xlsx" as
                // it is.
                if (dialog.fileName != null && !dialog.fileName.isEmpty() && dialog.fileName.equalsIgnoreCase("output.xlsx") && dialog.report != null
                        && dialog.report.getReportDetails() != null && dialog.report.getReportDetails().getReportTitle() != null
                        && !dialog.report.getReportDetails().getReportTitle().trim().isEmpty()) {
                    dialog.fileName = dialog.report.getReportDetails().getReportTitle() + ".xlsx";
                }
                if (dialog.exportToExcel(ClientUtils.toTableName(dialog.fileName), dialog.report, dialog.selectedFile,
                        dialog.includeColumnsBox.isSelected(), sheetIndex, rowIndex)) {
                    // The path is remembered only after a successful export; a failed or thrown
                    // export keeps the previously stored default.
                    SettingsStore.getInstance().storeTableBundleValue(SettingsStore.getInstance().loadTableBundle(), dialog.selectedFile.getAbsolutePath(), "xlsDefaultFile");
                }
                return;
            } catch (NumberFormatException e) {
                MessageDialogs.showError(dialog.report, "Sheet no. or Row no. is invalid.\n" + e.getMessage());
                return;
            }
        }
        // Reached only when the file field is blank; focus moves to the choose button so the user
        // can pick a file next.
        MessageDialogs.showError(dialog.report, "Choose Excel File");
        dialog.chooseButton.requestFocus();
    }

    /**
     * The filter is added once, when the chooser is first made. Cancelling leaves selectedFile and
     * the text field unchanged.
     */
    static void chooseActionPerformed(ExportExcelDialog dialog, ActionEvent event) {
        if (dialog.fileChooser == null) {
            dialog.fileChooser = new JFileChooser();
            FileNameExtensionFilter filter = new FileNameExtensionFilter("All Microsoft Office Excel Files", "xlsx");
            dialog.fileChooser.setFileFilter(filter);
        }
        if (dialog.fileChooser.showDialog(null, "Select Excel File") == JFileChooser.APPROVE_OPTION) {
            // The field shows only the file name, while the tooltip carries the full path the
            // export will write to.
            dialog.selectedFile = dialog.fileChooser.getSelectedFile();
            dialog.filePathField.setText(dialog.selectedFile.getName());
            dialog.filePathField.setToolTipText(dialog.selectedFile.getAbsolutePath());
        }
    }

    static void closeActionPerformed(ExportExcelDialog dialog, ActionEvent event) {
        // The "Cancel" title falls into the default branch of confirmWithStyle, so the buttons
        // read Yes and No. Any answer other than Yes, including closing the box, keeps the dialog
        // open.
        if (MessageDialogs.confirmWithStyle(dialog, "Do you want to close this Form ", "Cancel") == JOptionPane.YES_OPTION) {
            dialog.dispose();
        }
    }
}
