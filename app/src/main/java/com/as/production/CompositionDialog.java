package com.as.production;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.CostSheetMessage;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The composition of an art number (its items and quantities): the request the form builds is
 * sent when it is set, and the rows of the request (or of its reply) are shown.
 */
public class CompositionDialog extends JDialog {

    private final DetailFrame.RowsModel model = new DetailFrame.RowsModel();

    public CompositionDialog() {
        super(ClientDataCache.getInstance().getFrame());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        setSize(600, 350);
    }

    /** The window's title. */
    public void setWindowName(String name) {
        setTitle(name);
    }

    /** The composition request: its rows are shown. */
    public void setMessage(CostSheetMessage request) {
        Vector rows = request.getData() != null ? request.getData() : request.getItems();
        model.data = rows != null ? rows : new Vector();
        model.refresh();
    }
}
