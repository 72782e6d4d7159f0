/*
 * Lets the user pick an Excel file, reads every row of its first sheet into a Vector of formatted
 * cell texts and submits them as a CORD UpdateMessage carrying the configured action and company
 * id. The caller sets the action and company id before showing the modal dialog, and importFile
 * reads them only when Import is pressed. A missing file or a read failure shows an error and
 * keeps the dialog open. A successful submit disposes it.
 */
package com.as.client.asui.common;

import com.as.common.messages.UpdateMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Imports a sheet for one company (the coordinator's IMPORT_PARTS_ROL: the parts' re-order
 * levels): the rows of the chosen Excel file's first sheet, each a Vector of its cell texts, are
 * sent for the company as an UpdateMessage of the action.
 */
public final class CompanyFeaturesDialog extends JDialog {

    /**
     * Supplies the owner frame and the channel through which the import request is submitted.
     */
    private final ClientDataCache context;
    private final JTextField fileField = new JTextField(30);
    private final JButton browseButton = new JButton("Browse"), importButton = new JButton("Import"),
            cancelButton = new JButton("Cancel");
    /**
     * Until the setters run, the request goes out with a null action and company id 0.
     */
    private String action;
    private long companyId;

    public CompanyFeaturesDialog(ClientDataCache context) {
        // Modal, so showing the dialog blocks the caller until Import succeeds or Cancel is
        // pressed.
        super(context.getFrame(), "Import", true);
        this.context = context;
        JPanel file = new JPanel(new FlowLayout(FlowLayout.LEFT));
        file.add(new JLabel("File"));
        file.add(fileField);
        file.add(browseButton);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(importButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(file, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        browseButton.addActionListener(e -> browse());
        importButton.addActionListener(e -> importFile());
        cancelButton.addActionListener(e -> dispose());
        pack();
    }

    public void setAction(String action) {
        this.action = action;
        // The title follows the action, for example "Import : IMPORT_PARTS_ROL".
        setTitle("Import : " + action);
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    private void browse() {
        JFileChooser chooser = new JFileChooser();
        // Cancelling the chooser leaves the typed path unchanged.
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            fileField.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    private void importFile() {
        File file = new File(fileField.getText().trim());
        // isFile is false both for a missing path and for a directory, so either stops here.
        if (!file.isFile()) {
            MessageDialogs.showError(this, "Please choose the Excel file to import");
            return;
        }
        Vector rows;
        // The stream is closed by try-with-resources even when reading fails. Unchecked exceptions
        // are caught as well, so a file the library cannot parse ends in the message instead of
        // escaping the listener.
        try (InputStream in = new FileInputStream(file)) {
            rows = readRows(in);
        } catch (IOException | RuntimeException e) {
            MessageDialogs.showError(this, "The file could not be read: " + e.getMessage());
            return;
        }
        UpdateMessage request = new UpdateMessage();
        request.setAction(action);
        request.setId(companyId);
        request.setRecords(rows);
        request.setModuleName("CORD");
        context.submitRequest(request);
        // Disposes right after submitting; the server's answer is not awaited here.
        dispose();
    }

    /** The rows of the first sheet, each a Vector of its cells' texts. */
    static Vector readRows(InputStream in) throws IOException {
        Vector rows = new Vector();
        DataFormatter formatter = new DataFormatter();
        try (Workbook workbook = WorkbookFactory.create(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            // The row and cell iterators visit only rows and cells present in the file, so blanks
            // leave no gaps: a row with only A and C filled gives a two-element Vector.
            for (Row row : sheet) {
                Vector cells = new Vector();
                for (Cell cell : row) {
                    // DataFormatter returns each cell's text as formatted in the sheet, not its
                    // raw numeric value.
                    cells.add(formatter.formatCellValue(cell));
                }
                rows.add(cells);
            }
        }
        return rows;
    }
}
