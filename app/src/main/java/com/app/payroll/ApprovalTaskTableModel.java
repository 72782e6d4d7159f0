/*
 * Drives a read-only approval task table: each ServerRequest message is filtered, enriched and
 * bound to the view's table, and the popup menu sends status changes back through the controller.
 * loadReport keeps the last request, so refreshTable resends it and onToggle refilters it. Only
 * records whose employee is found in the client cache become rows, and each row gets its employee
 * code and user name filled in on the record itself. The same tasks Vector is handed to the table,
 * so later clears and adds change what the table shows. Rows in model column 2 are coloured by
 * status or by whether the expected date has passed, and getToolTipForColor supplies a matching
 * legend.
 */
package com.app.payroll;

import com.as.interfaces.cellRenderer.AmountCellRenderer;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.Message;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.Employee;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.ServerRequest;
import com.as.common.utils.AppHelper;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

final class ApprovalTaskTableModel implements com.as.interfaces.UiFiles.ReportTableModel, com.as.interfaces.MessageListener, com.as.interfaces.ReportListener {

    /**
     * Every server call goes through the controller: the report resend in refreshTable and the
     * status update in updateTaskStatus.
     */
    private final PayrollManager             controller;
    private final AsuiReportPanelTopComponent           view;
    private final ValueFormatter                  dateUtil;
    /**
     * This is the last request passed to loadReport, kept unfiltered, and is null until the first
     * report arrives.
     */
    private       ServerRequest          report;
    private       String                    reportTitle;
    /**
     * The table holds this same Vector, so loadReport clears and refills it in place instead of
     * replacing it.
     */
    private Vector              tasks;
    /**
     * One formatter instance is shared by the date renderers of columns 3, 4 and 9.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yy (hh:mm)");

    /**
     * menuListener is a field initializer, so it is already set when the constructor passes it to
     * attachMenu. The table starts bound to an empty task list.
     */
    public ApprovalTaskTableModel(PayrollManager controller, AsuiReportPanelTopComponent view) {

        this.controller             = controller;
        this.dateUtil               = ClientDataCache.getInstance().getDateUtils();
        this.view                   = view;
        this.tasks                 = new Vector();

        this.view.getTable().setDataSource((com.as.interfaces.UiFiles.ReportTableModel) this);
        this.view.getTable().setMessageListener((com.as.interfaces.MessageListener) this);
        this.view.getTable().setData(this.tasks);
        this.view.getFilterCheckBox().setVisible(true);
        this.view.getFilterCheckBox().setText("Show Open Task");
        ToolbarRegistry.getInstance().register( 661,
                   this.view.getTable().getPopupMenu(),
                   menuListener);

    }

    @Override
    public final boolean showTotalForColumn(int columnIndex) {

        // Only the serial-number column is marked for a total; every other index returns false,
        // including indices out of range.
        switch (columnIndex) {

            case 0:
                return  true;
            default:
                return false;
        }

    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        // No cell can be edited, so a status changes only through the Complete and Reject menu
        // actions.
        return false;
    }

    /**
     * Must stay equal to the lengths of getColumnNames and the class array in getcolumnClass,
     * which are indexed 0 to 9.
     */
    @Override
    public final int getVisibleColumnCount() {
        return 10;
    }

    @Override
    public final Class getcolumnClass(int columnIndex) {

        // Column 0 is given a renderer class rather than a value type. An index outside 0 to 9
        // throws ArrayIndexOutOfBoundsException.
        Class[] clazz = {com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class

                        ,String.class
                        ,String.class
                        ,Date.class  
                        ,Date.class  
                        ,String.class
                        ,String.class
                        ,String.class
                        ,String.class
                        ,Date.class 
        };

        return clazz[columnIndex];
    }

    @Override
    public final String[] getColumnNames() {

        // The order of these names must match the case numbers in getValueAt.
        String[] header = {

            "S.No", // 0
            "Employee Code",
            "Employee Name",
            "Entry Date",
            "Approval Date",
            "Work",
            "Purpose",
            "Person",
            "Status",
            "Expct Date",
        };

        return header;
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex) {

        // The row is read straight from tasks, so rowIndex must be below tasks.size().
        com.as.common.messages.payroll.ApprovalTask rec = (com.as.common.messages.payroll.ApprovalTask) this.tasks.elementAt(rowIndex);

        switch (columnIndex) {

            case 0:
                 // Serial number is 1-based and follows the current row order.
                 return (rowIndex + 1);

            // getOldName holds the employee code that loadReport copied in, and column 6 returns
            // the same value.
            case 1:
                return rec.getOldName();

            // The user name is filled in by loadReport from the user cache, keyed by the
            // employee's user id.
            case 2:
                return (rec.getUserName());

            case 3:
                return (rec.getEntryDate());

            case 4:
                return (rec.getApprovalDate());

            case 5:
                return ReportMenuBuilder.getReportName(rec.getRows());

            case 6:
                return rec.getOldName();

            case 7:
                return PayrollUtils.getInstance().getFullName(rec.getSis_id());

            case 8:
            return rec.getStatus();

            // Column 9 is computed, not stored: the entry date shifted by getHo_id() in unit "D".
            // getCellColor repeats this computation for the overdue check, so both must change
            // together.
            case 9:
                return AppHelper.addToDate(rec.getEntryDate(), rec.getHo_id(), "D");

          
        }

        // This is reached only for a column index outside 0 to 9, because every listed case
        // returns.
        return "";
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent e) {

    }

    @Override
    public final void setTableAttributes() {
        this.view.getTable().setColumnWidth(0, 45,45);


        // AmountCellRenderer calls back into getCellColor for column 2.
        this.view.getTable().setColumnRenderer(2, new com.as.interfaces.cellRenderer.AmountCellRenderer(this));
        // Columns 3, 4 and 9 share dateFormat, so changing the pattern changes all three.
        this.view.getTable().setColumnRenderer(3, new com.as.interfaces.cellRenderer.DateCellRenderer(dateFormat));
        this.view.getTable().setColumnRenderer(4, new com.as.interfaces.cellRenderer.DateCellRenderer(dateFormat));
        this.view.getTable().setColumnRenderer(9, new com.as.interfaces.cellRenderer.DateCellRenderer(dateFormat));
    }

//-----------------------------------------------------------------------------
// ReportTableModel --------------
    @Override
    public final void refreshTable() {
        // Resends the last report request so the server supplies fresh data.
        controller.sendMessage(this.report);
    }

    @Override
    public final String getReportTitle() {
        // Null until the first report has been loaded.
        return this.reportTitle;
    }

    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex) {

    }
//-----------------------------------------------------------------------------
// ActionListener ------------
    private final ActionListener menuListener = (ActionEvent evt) -> {

        // Only JMenuItem sources are handled. The text is trimmed and compared without case, so "
        // complete " also matches, and any other item text does nothing.
        if (evt.getSource() instanceof JMenuItem) {
            JMenuItem selectedItem = (JMenuItem) evt.getSource();
            if (selectedItem.getText().trim().equalsIgnoreCase("Complete")) {
                updateTaskStatus("C");
                return;
            } else if (selectedItem.getText().trim().equalsIgnoreCase("Reject")) {
                updateTaskStatus("R");
            }
        }
    };

    @Override
    public final String getParentName() {
        // Returns the fully qualified name, com.app.payroll.ApprovalTaskTableModel.
        return this.getClass().getName();
    }

    @Override
    public final void onIndexChanged(int rowIndex) {

    }

    /**
     * Re-filters the last received records locally, for instance after the filter checkbox
     * changes; does nothing before the first report arrives.
     */
    @Override
    public final void onToggle(Boolean showLsActions) {
        if (this.report != null) {
            loadReport(this.report);
        }
    }

    @Override
    public final void onActivate() {
    }

    @Override
    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    /**
     * Only ServerRequest messages reload the table; any other message is ignored.
     */
    @Override
    public final void onMessage(Message msg) {
        if (msg instanceof ServerRequest) {
            loadReport((ServerRequest) msg);
        }
    }

    @Override
    public final void getAddBtnAction() {

        // The instance that comes back is not kept.
        AssignWorkDialog.getInstance();
    }

//-----------------------------------------------------------------------------
    private void loadReport(ServerRequest request) {

        // The request is saved before filtering, so a later refilter starts again from all of its
        // records.
        this.report = request;

        if (this.tasks == null) {
            this.tasks = new Vector();
        } else {
            this.tasks.clear();
        }

        for (Object obj : request.getRecords()) {

            com.as.common.messages.payroll.ApprovalTask rec = (com.as.common.messages.payroll.ApprovalTask) obj;
            
            // With the checkbox ticked, only records whose status is "P" are kept, which is what
            // the "Show Open Task" label refers to.
            if (view.getFilterCheckBox().isSelected()) {
                if (!ValueFormatter.isEqual("P", rec.getStatus())) {
                    continue;
                }
            }
            // A record whose employee id is not in the employee cache is dropped, so the row count
            // can be lower than the record count.
            Employee employee = ClientDataCache.getInstance().getEmployees().lookup(Long.valueOf(rec.getEmployeeId()));

            if (employee != null) {

                // This writes onto the received record itself, so loading the same request again
                // just sets the same value again.
                rec.setOldName(employee.getEmployeeCode());

                com.as.common.messages.UserInfo eRec    = AppCache.getInstance()
                                                                           .lookup(
                                Long.valueOf(employee.getUserId()));

                rec.setUserName(eRec.getName());
                this.tasks.add(rec);
            }
        }

        StringBuilder sb = new StringBuilder();

        // The title takes the form "Approval Tasks Report from <from> to <to>", with both dates
        // formatted by dateUtil.
        sb.append("Approval Tasks Report from ").append(
            this.dateUtil.format(
                request.getFromDate())).append(
            " to ").append(
            this.dateUtil.format(
                request.getToDate()));

        this.reportTitle = sb.toString();

        this.view.setBorder(PayrollManager.createTitledBorder(this.reportTitle));
        // setData is called again with the same Vector so the table picks up its new contents.
        this.view.getTable().setData(this.tasks);

    }

    /**
     * The row index goes straight into tasks, so it assumes view rows are in list order. The
     * status is sent with message key "PROCESS_NODE_TRACK".
     */
    private void updateTaskStatus(String status) {

        int selectedRowIndex = this.view.getTable().getSelectedRow();

        // getSelectedRow gives a negative index when no row is selected.
        if (selectedRowIndex < 0) {
            MessageDialogs.showError(this.view, "Please Select a row First.");
            return;
        }
        // The record is copied before its status is set, so the task in tasks keeps its old status
        // and the row changes only when a new report is loaded.
        com.as.common.messages.payroll.ApprovalTask rec = (com.as.common.messages.payroll.ApprovalTask) ClientUtils.copyMessage((Message) this.tasks.elementAt(selectedRowIndex));
        rec.setStatus(status);
        rec.setMsg_key("PROCESS_NODE_TRACK");
        controller.sendMessage(rec);
    }

	/**
	 * Only model column 2 is coloured. The view index is converted first so reordering columns
	 * does not move the colour. Completed and rejected take precedence over overdue, and a row is
	 * yellow once the current time is past the expected date.
	 */
	@Override
	public final Color getCellColor(int rowIndex, int columnIndex) {
		
		int 		 modelColumnIndex     = view.getTable().getJTable().convertColumnIndexToModel(columnIndex);			
		// The row is read from the table's data rather than from tasks.
		com.as.common.messages.payroll.ApprovalTask rec = (com.as.common.messages.payroll.ApprovalTask) view.getTable().getData().elementAt(rowIndex);
			
		if(modelColumnIndex == 2) {	
			// Each status test checks for null first, so a task without a status can still turn
			// yellow when it is overdue.
			if(rec.getStatus() != null && rec.getStatus().equals("C")) {
				ClientUtils.getInstance();
				return com.as.interfaces.utilities.ColorPalette.getInstance().getCompletedColor();
			}else if(rec.getStatus() != null && rec.getStatus().equals("R")) {
				ClientUtils.getInstance();
				return com.as.interfaces.utilities.ColorPalette.getInstance().getRejectedColor();
			}else if(AppHelper.compareDates(new Date(), AppHelper.addToDate(rec.getEntryDate(),rec.getHo_id(), "D")) > 0) {
				ClientUtils.getInstance();
				com.as.interfaces.utilities.ColorPalette.getInstance();
				return Color.YELLOW;
			}
		}
		
		// Every column other than 2, and any column 2 row that is neither finished nor overdue, is
		// drawn white.
		return Color.white;
	}
	
	/**
	 * Entries must match the colours returned by getCellColor; the 2 refers to the coloured
	 * column.
	 */
	@Override
	public final Vector getToolTipForColor() {
		// A new Vector is built on each call. Its three entries come in the order completed,
		// overdue, rejected, and all of them refer to column 2.
		Vector tooltips = new Vector();
		
		ClientUtils.getInstance();
		tooltips.add(new ColorLegendEntry(2, ClientUtils.getInstance().toColorCode(com.as.interfaces.utilities.ColorPalette.getInstance().getCompletedColor()),
		   	"Task Completed"));
			
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		com.as.interfaces.utilities.ColorPalette.getInstance();
		tooltips.add(new ColorLegendEntry(2, ClientUtils.toColorCode(Color.YELLOW),
		   	"Task Over Due"));
				
		ClientUtils.getInstance();
		tooltips.add(new ColorLegendEntry(2, ClientUtils.getInstance().toColorCode(com.as.interfaces.utilities.ColorPalette.getInstance().getRejectedColor()),
		   	"Task Rejected by Employee"));
		return tooltips;
	}

}
