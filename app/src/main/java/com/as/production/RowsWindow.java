package com.as.production;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateFormatter;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A production window that shows rows handed to it (merged batches, consolidations, lot
 * information): a table over the rows (DetailFrame's model), titled by the name it is opened with.
 */
public class RowsWindow extends JDialog {

    protected final DetailFrame.RowsModel model = new DetailFrame.RowsModel();
    protected String reportCode;

    protected RowsWindow() {
        super(ClientDataCache.getInstance().getFrame());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        setSize(800, 450);
    }

    /** Shows the window under this title. */
    public void open(String title) {
        setTitle(title);
        setLocation(DateFormatter.getCenteredLocation(getSize()));
        setVisible(true);
    }

    public void setRows(Vector rows) {
        model.data = rows != null ? rows : new Vector();
        model.refresh();
    }

    /** The rows of a lot reply (its lots). */
    public void setLotsInfo(Vector lots) {
        setRows(lots);
    }

    /** The report the window shows (the reply's report key). */
    public void setReportCode(String code) {
        this.reportCode = code;
    }
}
