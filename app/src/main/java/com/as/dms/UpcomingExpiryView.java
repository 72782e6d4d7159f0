/*
 * Serves as the table model for a read-only report of documents, filled from DmsReportMessage
 * responses. The constructor registers this object as the model of the view's table and gives the
 * table its row vector. onMessage refills that vector from each report message, and getValueAt
 * turns every DocumentMessage into fourteen columns, looking up owner, document type, account and
 * product ids to show their names. The other callbacks do nothing or return fixed values.
 */
package com.as.dms;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.DmsReportMessage;
import com.as.common.messages.DocumentMessage;
import com.as.common.messages.OwnerMessage;
import com.as.common.messages.TypeMessage;
import com.as.interfaces.UiFiles.IconFactory;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

final class UpcomingExpiryView implements ReportTableModel {

    private DmsManager host;
    private AsuiReportPanelTopComponent view;
    private DmsReportMessage document;
    private Vector rows;
    private ValueFormatter dateUtil;

    public UpcomingExpiryView(DmsManager host, AsuiReportPanelTopComponent view) {
        this.host = host;
        this.view = view;
        this.dateUtil = ClientDataCache.getInstance().getDateUtils();
        // The model is registered before the rows exist; they are created and passed to the table
        // right after this.
        this.view.getTable().setModel(UpcomingExpiryView.this);
        // The field is always null at this point in a new object, so the table starts with an
        // empty vector.
        if (this.rows == null) {
            this.rows = new Vector();
        }
        this.view.getTable().setRows(this.rows);
        this.view.getTitleLabel().setIcon(IconFactory.scaleIcon(IconFactory.getIconImage(), 20, 20));
        this.view.getSubmitButton().setText("Submit");
    }

    @Override
    public final void onIndexChanged(int index) {
        /*stub*/
    }

    @Override
    public final void onToggle(Boolean status) {
        /*stub*/
    }

    @Override
    public final void onActivate() {
        /*stub*/
    }

    @Override
    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public final void onMessage(Message resMsg) {
        // Any other message type is ignored, and the current rows stay as they are.
        if (resMsg instanceof DmsReportMessage) {
            document = (DmsReportMessage) resMsg;
            // Replace the rows with the documents of the message
            if (rows == null) {
                rows = new Vector();
            } else {
                // Clearing and refilling the same vector keeps the reference the table was given
                // valid, and setRows is called again so the table picks up the new contents.
                rows.clear();
            }
            rows.addAll(document.getDocuments());
            this.view.getTable().setRows(rows);
        }
    }

    @Override
    public final boolean showTotalForColumn(int column) {
        // Only the serial-number column shows a total.
        if (column == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final String[] getColumnNames() {
        String[] columnNames = {"S.No.", "Owner", "Doc. Type", "Ac Name", "Product", "Remarks", "Creation Date", "Expiry Date", "Reminder Days", "Attach Picture", "Per. From Date", "Per. To Date", "Operator", "Machine ID"};
        return columnNames;
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {
        // Matches the fourteen names and fourteen classes; the class array is indexed directly, so
        // a column index of 14 or more throws.
        return 14;
    }

    @Override
    public final Class getcolumnClass(int columnIndex) {
        // Column 0 reports the renderer class instead of a data type; the order must match
        // getColumnNames.
        Class[] columnClasses = {SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, Long.class, String.class, Date.class, Date.class, String.class, Long.class};
        return columnClasses[columnIndex];
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex) {
        // A row index out of range gives an empty string instead of throwing.
        if (rowIndex < 0 || rowIndex >= rows.size()) {
            return "";
        }
        DocumentMessage obj = (DocumentMessage) rows.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                // The serial number is one-based, so row 0 shows 1.
                return rowIndex + 1;
            case 1:
                // An id of 0 or less means none is set, and the cell gets null; otherwise the name
                // comes from the manager's owner map.
                if (obj.getOwnerId() > 0) {
                    return ((OwnerMessage) this.host.getOwnersById().get(obj.getOwnerId())).getName();
                }
                return null;
            case 2:
                if (obj.getDocTypeId() > 0) {
                    return ((TypeMessage) this.host.getTypesById().get(obj.getDocTypeId())).getName();
                }
                return null;
            case 3:
                if (obj.getAccountId() > 0) {
                    // The account id is looked up with the manager's getTypeById, not an owner
                    // lookup.
                    return host.getTypeById(obj.getAccountId()).getName();
                }
                return null;
            case 4:
                if (obj.getProductId() > 0) {
                    // The product name comes from the manager's static lookup by id.
                    return DmsManager.findMessageById(obj.getProductId()).getName();
                }
                return null;
            case 5:
                return obj.getRemarks();
            case 6:
                return obj.getCreationDate();
            case 7:
                return obj.getExpiryDate();
            case 8:
                return obj.getReminderDays();
            case 9:
                return obj.getAttachPicture();
            case 10:
                return obj.getPerFromDate();
            case 11:
                return obj.getPerToDate();
            case 12:
                // The operator column shows the user name cached for the document's user id.
                return ClientDataCache.getUserName2(obj.getUserId());
            case 13:
                return obj.getUser_machine();
            default:
                return "";
        }
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent e) {
        // Method stub
    }

    @Override
    public final void setTableAttributes() {
        // Column 0 is given 45 for both width arguments.
        view.getTable().setColumnWidth(0, 45, 45);
    }

    @Override
    public final void refreshTable() {
        /*stub*/
    }

    @Override
    public final String getReportTitle() {
        return "Upcoming Expiry Documents";
    }

    @Override
    public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Not editable
    }

    @Override
    public final String getParentName() {
        // The fully qualified class name serves as the parent name.
        return this.getClass().getName();
    }

    @Override
    public final void getAddBtnAction() {
        // Method stub
    }
}
