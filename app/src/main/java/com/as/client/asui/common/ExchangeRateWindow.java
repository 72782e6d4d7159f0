package com.as.client.asui.common;

import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import com.as.common.messages.EntriesMessage;

/**
 * The dashboard's "Exchange Rate" window: what the callers show is a named dialog (found again through
 * ClientDataCache.getDialog) listing the rates map the entries message carries as its first entry.
 */
final class ExchangeRateWindow extends JDialog {

    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"Currency", "Rate"}, 0);

    ExchangeRateWindow() {
        setTitle("Exchange Rate");
        getContentPane().add(new JScrollPane(new JTable(model)));
        setSize(300, 250);
        setLocationRelativeTo(null);
    }

    /** Registers the window under its name, so the dashboard reuses it. */
    void setWindowName(String name) {
        ClientDataCache.getInstance().putDialog(name, this);
    }

    void setEntries(EntriesMessage message) {
        model.setRowCount(0);
        Vector entries = message.getEntries();
        if (entries != null && !entries.isEmpty() && entries.firstElement() instanceof Map) {
            for (Object o : ((Map) entries.firstElement()).entrySet()) {
                Map.Entry e = (Map.Entry) o;
                model.addRow(new Object[]{e.getKey(), e.getValue()});
            }
        }
    }
}
