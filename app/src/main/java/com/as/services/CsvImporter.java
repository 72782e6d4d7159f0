package com.as.services;

import com.as.common.messages.InvoiceRequest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The CSV import of the finance module (the "Import CSV" action) as the finance context reaches
 * it: the server's "ODS_LED_ID_DETAIL_IMPORT" reply (a ledger's pending sale order details asked
 * for the import) is handed here and kept by the ledger (party) it is for. The action's start()
 * lets the user choose the CSV file and keeps its rows (comma-separated cells); which request the
 * rows become is not shown by any file.
 */
public final class CsvImporter {

    private static CsvImporter instance;

    /** The latest order details reply for the import, by party (ledger) id. */
    private final Hashtable<Long, InvoiceRequest> ordersByParty = new Hashtable<Long, InvoiceRequest>();

    private CsvImporter() {
    }

    public static synchronized CsvImporter getInstance() {
        if (instance == null) {
            instance = new CsvImporter();
        }
        return instance;
    }

    /** Keeps the order details reply under the party it was asked for. */
    public void handleImport(InvoiceRequest response) {
        ordersByParty.put(response.getPartyId(), response);
    }

    /** The rows of the last CSV file chosen for the import, each the cells of one line. */
    private final Vector<String[]> rows = new Vector<String[]>();

    public Vector<String[]> getRows() {
        return rows;
    }

    /** The "Import CSV" action: the user chooses a CSV file, whose lines are kept as rows of cells. */
    public static void start() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("CSV files", "csv"));
        if (chooser.showOpenDialog(com.as.client.asui.common.ClientDataCache.getInstance().getFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            getInstance().rows.clear();
            for (String line : Files.readAllLines(chooser.getSelectedFile().toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    getInstance().rows.add(line.split(",", -1));
                }
            }
        } catch (IOException e) {
            com.as.client.asui.common.MessageDialogs.showError(null, "File not found. " + chooser.getSelectedFile());
        }
    }
}
