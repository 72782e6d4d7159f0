package com.as.production;

import com.as.client.asui.common.ClientDataCache;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The production detail frame ("RSD", transaction details): a table over the rows of the reply;
 * DataService sets the rows on its model and refreshes it before showing the frame.
 */
public class DetailFrame extends JDialog {

    /** The rows of the frame: a row that is a Vector gives its cells in column order. */
    public static final class RowsModel extends AbstractTableModel {

        public Vector data = new Vector();

        public void refresh() {
            fireTableStructureChanged();
        }

        @Override
        public int getRowCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public int getColumnCount() {
            int n = 1;
            if (data != null) {
                for (Object row : data) {
                    if (row instanceof Vector) {
                        n = Math.max(n, ((Vector) row).size());
                    }
                }
            }
            return n;
        }

        @Override
        public Object getValueAt(int row, int col) {
            Object r = data.elementAt(row);
            if (r instanceof Vector) {
                Vector cells = (Vector) r;
                return col < cells.size() ? cells.elementAt(col) : "";
            }
            return col == 0 ? r : "";
        }
    }

    public final RowsModel model = new RowsModel();

    public DetailFrame() {
        super(ClientDataCache.getInstance().getFrame());
        setTitle("Production Detail");
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        setSize(700, 400);
    }
}
