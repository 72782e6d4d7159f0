/*
 * Shows the payroll cache's personnel records in a 44-column report table and handles its
 * popup-menu actions. The constructor registers this object as the table's model delegate and
 * event listener, then fills rowList through reloadRows. rowList is the list handed to the table
 * panel, so both reloadRows and onDataEvent clear and refill it in place and then call setRows
 * again. getValueAt reads rows by model index from rowList. getCellColor and the click tooltip
 * read the panel's view rows or selected rows. Menu commands are sent to the parent controller as
 * server requests or open dialogs.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.DataItem;
import com.as.common.messages.ColorLegendItem;
import com.as.common.messages.DeleteRequest;
import com.as.common.messages.EmployeeAllocation;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.Qualification;
import com.as.interfaces.TableEventListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.CellColorRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/** Table controller listing personnel records. */
public final class PersonnelInfoTable implements ReportTableModel, TableEventListener
{

    /**
     * Supplies employee allocations by ledger id, the action dialogs and sendMessage; every server
     * request built here goes through it.
     */
    private final PayrollManager parentController;
    private final AsuiReportPanelTopComponent tableView;
    /**
     * Shared with the table panel through setRows, so it is emptied and refilled rather than
     * replaced.
     */
    private Vector<EmployeeRecord> rowList;

    public PersonnelInfoTable(PayrollManager parentController, AsuiReportPanelTopComponent tableView)
    {
	this.parentController = parentController;
	this.tableView = tableView;

	// The list must exist before the panel is given this delegate, since the panel may ask for
	// values or row counts right away.
	rowList = new Vector<EmployeeRecord>();
	this.tableView.getTablePanel().setTableDelegate((ReportTableModel) this);
	this.tableView.getTablePanel().addTableListener((TableEventListener) this);
	// reloadRows reads the filter checkbox here, which is still unchecked, so the first load lists
	// every cached record.
	reloadRows();
	this.tableView.getTablePanel().setRows(rowList);
	this.tableView.getFilterCheckBox().setVisible(true);
	this.tableView.getFilterCheckBox().setText("Show Non-Employees");
	// menuListener is a field initializer, and those run before the constructor body, so it is
	// already set when passed here.
	ToolbarRegistry.getInstance().register(380, this.tableView.getTablePanel().getPopupMenu(), menuListener);

    }

    public String getParentName()
    {
	return this.getClass().getName();
    }

    public boolean isCellEditable(int row, int column)
    {
	return false;
    }

    public void setValueAt(Object value, int row, int column)
    {
    }

    public int getVisibleColumnCount()
    {
	// Must equal the 44 entries in getColumnNames and getcolumnClass.
	return 44;
    }

    public boolean showTotalForColumn(int column)
    {
	// Only the serial-number column asks the panel for a total.
	if (column == 0)
	{
	    return true;
	}
	else
	{
	    return false;
	}
    }

    public String getReportTitle()
    {
	return "Personnel Info List";
    }

    public String[] getColumnNames()
    {
	String[] columnNames =
	{
	    "S.no.", "Reg. No.", "Name", "Gender", "Birth Date", "Join Date", "Father Name", "Mobile No.", "Mother Name", "Contact No.",
	    "City", "Email", "Income", "Pic", "Address", "Office Address", "Guardian", "PIN No.", "Nationality", "Religion", "Father Occu.",
	    "Mother Occu.", "Quota", "Working", "Qualification", "Blood Group", "C House No.", "C Street", "C Ward", "C Mohala", "C Email", "C Phone No",
	    "C Mobile No", "P House No.", "P Street", "P Ward", "P Mohala", "P Email", "P Phone No", "P Mobile No", "Identity Mark", "Height", "Home Town", "Near Railway"
	};

	return columnNames;
    }

    public Class getcolumnClass(int column)
    {
	// Entry 0 names the serial renderer class rather than a value type. Entry 23 is Boolean
	// because getValueAt returns a boolean there, and entries 4 and 5 hold dates.
	Class[] types =
	{
	    SerialNumberCellRenderer.class, String.class, String.class, String.class, java.util.Date.class, java.util.Date.class, String.class,
	    String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class,
	    String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, String.class,
	    String.class, String.class, String.class, String.class, String.class, String.class, String.class,
	    String.class, String.class, String.class, String.class, String.class, String.class, String.class,String.class,String.class,String.class
	};
	// This array must keep the same 44-entry order as getColumnNames and the switch in getValueAt.
	// Index 10 (City) is declared String, matching the city that getValueAt returns there.
	return types[column];
    }

    public Object getValueAt(int row, int column)
    {
	// row is a model index into rowList, not a view index after sorting.
	EmployeeRecord record = rowList.elementAt(row);
	switch (column)
	{
	    case 0:
		// Serial numbers are 1-based, so model row 0 shows 1.
		return row + 1;
	    case 1:
		return record.getRegNo();
	    case 2:
		return record.getName();
	    case 3:
		return AppCache.genderName(record.getGender());
	    case 4:
		return record.getBirthDate();
	    case 5:
		return record.getJoinDate();
	    case 6:
		return record.getFatherName();
	    case 7:
		return record.getMobileNo();
	    case 8:
		return record.getMotherName();
	    case 9:
		return record.getContactNo();
	    case 10:
		return record.getCity();
	    case 11:
		return record.getEmail();
	    case 12:
		ClientDataCache.getInstance().getMenuState();
		// Income is shown as a formatted amount, not as the raw number.
		return AdcNumberFormatter.getDefault().setAmount(record.getIncome());
	    case 13:
		return record.getPicture();
	    case 14:
		return record.getAddress();
	    case 15:
		return record.getOfficeAddress();
	    case 16:
		return record.getGuardian();
	    case 17:
		return record.getPinNo();
	    case 18:
		return record.getNationality();
	    case 19:
		return record.getReligion();
	    case 20:
		// Ids of 0 or less mean none is set, and the cell is blank instead of looking up the
		// cache.
		if(record.getFatherOccupationId()>0)
		    return ClientDataCache.getInstance().getOccupation(record.getFatherOccupationId()).getOccupationName();
		else
		    return "";
	    case 21:
		if(record.getMotherOccupationId()>0)
		    return ClientDataCache.getInstance().getOccupation(record.getMotherOccupationId()).getOccupationName();
		else
		    return "";
	    case 22:
		if(record.getQuotaId()>0)
		    return ClientDataCache.getInstance().getQuota(record.getQuotaId()).getQuotaName();
		else
		    return "";
	    case 23:
		// The Working column is true whenever the person has a positive ledger id.
		return record.getLedgerId()>0;
	    case 24:
		// Unlike the occupation and quota columns, a missing qualification shows "N.A." rather
		// than a blank.
		if (record.getQualificationId()>0)return AppCache2.getInstance().getQualifications().getById((record.getQualificationId())).getQualificationName();
		else return "N.A.";
	    case 25:
		return record.getBloodGroup();
	    case 26:
		return record.getCorrespondenceAddress().getHouseNo();
	    case 27:
		return record.getCorrespondenceAddress().getStreet();
	    case 28:
		return record.getCorrespondenceAddress().getWard();
	    case 29:
		return record.getCorrespondenceAddress().getMohala();
	    case 30:
		return record.getCorrespondenceAddress().getEmail();
	    case 31:
		return record.getCorrespondenceAddress().getPhoneNo();
	    case 32:
		return record.getCorrespondenceAddress().getMobileNo();
	    case 33:
		return record.getPermanentAddress().getHouseNo();
	    case 34:
		return record.getPermanentAddress().getStreet();
	    case 35:
		return record.getPermanentAddress().getWard();
	    case 36:
		return record.getPermanentAddress().getMohala();
	    case 37:
		return record.getPermanentAddress().getEmail();
	    case 38:
		return record.getPermanentAddress().getPhoneNo();
	    case 39:
		return record.getPermanentAddress().getMobileNo();
	    case 40:
		return record.getIdentityMark();
	    case 41:
		return record.getHeight();
	    case 42:
		return record.getHomeTown();
	    case 43:return record.getNearRailway();
	    default:
		// Any column past 43 reads as an empty string.
		return "";
	}
    }

    public Color getCellColor(int row, int column)
    {
	// Colors are requested for view positions, so the column is mapped back to the model before
	// the switch. The row is read from the view rows for the same reason.
	column = tableView.getTablePanel().getTable().convertColumnIndexToModel(column);
	EmployeeRecord record = (EmployeeRecord) tableView.getTablePanel().getViewRows().elementAt(row);
	switch (column)
	{
	    // Only the Name column is tinted. A ledger with an allocation gets the employee-ledger
	    // color, and a ledger without one gets the ledger-only color. Every other cell falls
	    // through to white.
	    case 2:
		if (record.getLedgerId() > 0&& parentController.findAllocation(record.getLedgerId()) != null)
		{
		    ClientUtils.getInstance();
		    return ColorPalette.getInstance().getEmployeeLedgerColor();
		}
		else if (record.getLedgerId() > 0)
		{
		    ClientUtils.getInstance();
		    return ColorPalette.getInstance().getLedgerOnlyColor();
		}

	}

	return Color.WHITE;
    }

    public Vector getToolTipForColor()
    {
	Vector<ColorLegendItem> tooltips = new Vector<ColorLegendItem>();
	ClientUtils.getInstance();
	// Both legend entries point at column 2 and pair the same two colors that getCellColor uses.
	tooltips.add(new ColorLegendItem(2, ClientUtils.getInstance().toColorIcon(ColorPalette.getInstance().getLedgerOnlyColor()), "Ledger Account exists against this Person."));
	ClientUtils.getInstance();
	tooltips.add(new ColorLegendItem(2, ClientUtils.getInstance().toColorIcon(ColorPalette.getInstance().getEmployeeLedgerColor()), "Employee Account exists against this Ledger"));
	return tooltips;
    }

    public void tableMouseClickedAction(MouseEvent e)
    {
	// Acts only on a single left click while a row is selected, and uses the first selected row.
	if (e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1 && tableView.getTablePanel().getTable().getSelectedRow() >= 0)
	{
	    EmployeeRecord record = (EmployeeRecord) tableView.getTablePanel().getSelectedRows().elementAt(0);

	    // Builds an HTML tooltip with a 100x100 picture from the image directory and one line per
	    // non-null field. The sex line sits inside the birth-date branch, so it appears only when
	    // a birth date is set, and any gender other than "M" reads Female.
	    tableView.getTablePanel().getTable().setToolTipText(record != null
					    ? "<html><img src= \"file:" + com.as.common.utils.AppHelper.getInstance().getImageDir() + "\\" + record.getPicture() + "\" width = 100 height = 100 >"
					    + "<br> <b> Name: </b>  " + record.getName()
					    + (record.getRegNo() == null ? "" : "<br><b> Adm. No.: </b> " + record.getRegNo())
					    + (record.getRollNo() == null ? "" : "<br><b> Roll No.: </b>" + record.getRollNo())
					    + (record.getBirthDate() == null ? ""
							    : "<br><b> D.O.B.: </b>" + ClientDataCache.getInstance().getMenuState().formatDate(record.getBirthDate())
							    + (record.getGender().equals("M") ? "<br><b> Sex: </b>Male" : "<br><b> Sex: </b>Female"))
					    + (record.getFatherName() == null ? "" : "<br><b> Father's Name: </b> " + record.getFatherName())
					    + (record.getMotherName() == null ? "" : "<br><b> Mother's Name: </b> " + record.getMotherName())
					    + (record.getAddress() == null ? "" : "<br><b> Address: </b>" + record.getAddress())
					    + (record.getCity() == null ? "" : "<br><b> City: </b>" + record.getCity())
					    + (record.getContactNo() == null ? "" : "<br><b> Contact No.: </b>" + record.getContactNo())
					    + (record.getMobileNo() == null ? "" : "<br><b> Mobile No.: </b>" + record.getMobileNo())
					    + (record.getQualificationId() > 0 ? "<br><b> Qualification: </b>" + AppCache2.getInstance().getQualifications().getById(record.getQualificationId()).getQualificationName() : "")
					    + (record.getNotes() == null ? "" : "<br><b> Notes: </b>" + record.getNotes())
					    + "<p></html>"
				    : "");

	}
    }

    public void onRefreshRequested(Boolean isCleared)
    {
	reloadRows();
    }

    public void onRowChanged(int row)
    {
    }

    public ComboBoxModel getComboBoxModel()
    {
	return null;
    }

    public void onViewClosed()
    {

    }

    /**
     * A null message reloads from the cache. A ReportRequestMessage always empties the table
     * first, and only the DASHBOARD_PERSON type refills it, so any other request type leaves the
     * table empty.
     */
    public void onDataEvent(Message objectData)
    {
	if (objectData == null)
	{
	    reloadRows();
	    return;
	}
	else if (objectData instanceof ReportRequestMessage)
	{
	    ReportRequestMessage msg = (ReportRequestMessage) objectData;
	    if (rowList == null)
	    {
		rowList = new Vector<EmployeeRecord>();
	    }
	    else
	    {
		rowList.clear();
	    }
	    if (msg.getRequestType() != null && msg.getRequestType().equals("DASHBOARD_PERSON"))
	    {
		// This path skips the Show Non-Employees filter. It keeps only records with a positive
		// ledger id and an allocation.
		for (EmployeeRecord record : PayrollCache.getInstance().getEmployeeRecords().getItems())
		{
		    EmployeeAllocation employee = parentController.findAllocation(record.getLedgerId());
		    if (employee == null||record.getLedgerId() <= 0)
		    {
			continue;
		    }
		    if (employee.getDepartmentId() > 0)
		    {
			((DataItem) ClientDataCache.getInstance().getDepartments().get(employee.getDepartmentId())).isActive();
		    }
		    if (record.getBirthDate() != null)
		    {
			// Date.getMonth is 0-based (January is 0), so the message's month and alternate month
			// must use the same 0 to 11 scale.
			int month = record.getBirthDate().getMonth();
			// A record matches if its birth month equals either requested month and its
			// allocation's department equals the requested one.
			if ((month == msg.getMonth()
				|| (msg.getAlternateMonth() != null? month == msg.getAlternateMonth() : false))
				&& msg.getDepartmentId() == employee.getDepartmentId())
			{
			    rowList.add(record);
			}
		    }
		}
		// Sorts by birth month, then day of month, so 3 March comes before 10 March and both come
		// before 1 April. Every kept record has a birth date, so the getters here have a value.
		rowList.sort((EmployeeRecord o1, EmployeeRecord o2) ->
			{
			    return o1.getBirthDate().getMonth() == o2.getBirthDate().getMonth()?Integer.valueOf(o1.getBirthDate().getDate()).compareTo(o2.getBirthDate().getDate())
				    :Integer.valueOf(o1.getBirthDate().getMonth()).compareTo(o2.getBirthDate().getMonth());
			});
	    }

	    tableView.getTablePanel().setRows(rowList);

	}


    }

    private final ActionListener menuListener = (ActionEvent e) ->
    {
	// final fields are reached through this reference because they are assigned only in the constructor
	PersonnelInfoTable controller = this;
	if (e.getSource() instanceof JMenuItem && e.getActionCommand() != null)
	{
	    String command = e.getActionCommand().trim();
	    if (command.equalsIgnoreCase("Allocate Department"))
	    {
		// Each branch needs a selection. Several check employeeId > 0 and then do nothing silently
		// when it fails.
		if (controller.tableView.getTablePanel().getSelectedRow() >= 0)
		{
		    // getSelectedRow gives the selected row's index in rowList.
		    EmployeeRecord record = (EmployeeRecord) rowList.elementAt(controller.tableView.getTablePanel().getSelectedRow());
		    // An existing allocation for a nonzero ledger blocks a second department assignment.
		    if (record.getLedgerId() != 0 && controller.parentController.findAllocation(record.getLedgerId()) != null)
		    {
			MessageDialogs.showMessage(controller.tableView, "Department alredy assigned to this Employee. \n Please try another once");
		    }
		    else
		    {
			boolean adult = false;
			if (record.getBirthDate() != null)
			{
			    ClientDataCache.getInstance().getMenuState();
			    GregorianCalendar calendar = new GregorianCalendar();
			    calendar.setTime(com.garvira.conn.ServerTime.getInstance().getServerDate());
			    // eighteen years before the current date
			    calendar.add(GregorianCalendar.MONTH, -216);
			    // Adult means the birth date is strictly earlier than the cutoff, so someone born
			    // exactly on the cutoff day is not counted. A missing birth date leaves adult
			    // false and triggers the confirmation.
			    adult = calendar.getTime().compareTo(record.getBirthDate()) > 0;
			}
			int opt = 0;
			if (!adult)
			{
			    opt = MessageDialogs.confirm((Component) controller.tableView, "The Age of candidate is less than 18 years .Do You want to Continue ", "cancel");

			}
			// The employee dialog opens only when the confirmation returns 0 or no confirmation
			// was needed.
			if (opt == 0)
			{
			    EmployeeMasterDialog empDialog = controller.parentController.getActions().getEmployeeMasterDialog(true);
			    empDialog.loadEmployee(record.getEmployeeId());
			    empDialog.setLocation(ClientUtils.centerInScreen(empDialog.getSize()));
			    empDialog.setVisible(true);
			}
		    }
		}
		else
		{
		    MessageDialogs.showMessage(controller.tableView, "Please select single row.");
		}
	    }
	    else if (command.equalsIgnoreCase("Previous Job Info"))
	    {
		if (controller.tableView.getTablePanel().getSelectedRow() < 0
		)
		{
		    MessageDialogs.showMessage(controller.tableView, "Please select single row.");
		}
		else
		{
		    EmployeeRecord record = (EmployeeRecord) rowList.elementAt(controller.tableView.getTablePanel().getSelectedRow());
		    // Previous job data needs an employee id, which exists only after a department has
		    // been allocated.
		    if(record.getEmployeeId()<=0)
		    {
			  MessageDialogs.showMessage(controller.tableView, "Please Allocate Department First");
			  return;
		    }
		    ServerRequest msg = new ServerRequest();
		    msg.setRequestType("Previous_Job");
		    msg.setEmployeeId(record.getEmployeeId());
		    msg.setModuleName("PAYROLL");
		    controller.parentController.sendMessage(msg);
		}
	    }
	    else if (command.equalsIgnoreCase("ESI. PF. Details"))
	    {
		if (controller.tableView.getTablePanel().getSelectedRow() >= 0)
		{
		    EmployeeRecord record = (EmployeeRecord) rowList.elementAt(controller.tableView.getTablePanel().getSelectedRow());
		    // Records without an employee id get no ESI/PF dialog and no message.
		    if(record.getEmployeeId()>0)
		    {
			EsiPfDetailDialog esipf = new EsiPfDetailDialog(record);
			esipf.setLocation(ClientUtils.centerInScreen(esipf.getSize()));
			esipf.setVisible(true);
		    }

		}
		else
		{
		    MessageDialogs.showMessage(controller.tableView, "Please select single row.");
		}
	    }
	    else if (command.equalsIgnoreCase("Print Personal Detail"))
	    {
		if (controller.tableView.getTablePanel().getSelectedRow() >= 0)
		{
		    EmployeeRecord record = (EmployeeRecord) rowList.elementAt(controller.tableView.getTablePanel().getSelectedRow());
		    if(record.getEmployeeId()>0)
		    {
			ServerRequest msg = new ServerRequest();
			msg.setRequestType("PERSONAL_DETAILED_INFO");
			msg.setEmployeeId(record.getEmployeeId());
			msg.setModuleName("PAYROLL");
			controller.parentController.sendMessage(msg);
		    }

		}
		else
		{
		  MessageDialogs.showMessage(controller.tableView,"Please Select a row first");
		}
	    }
	    else if (command.equalsIgnoreCase("Relatives Detail Report"))
	    {
		showRelativesDetail();
	    }
	    else if (command.equalsIgnoreCase("Define Relatives"))
	    {
		if (controller.tableView.getTablePanel().getSelectedRow() >= 0)
		{
		    EmployeeRecord record = (EmployeeRecord) rowList.elementAt(controller.tableView.getTablePanel().getSelectedRow());
		    if(record.getEmployeeId()>0)
		    {
			ServerRequest msg = new ServerRequest();
			msg.setRequestType("RELATIVES");
			msg.setEmployeeId(record.getEmployeeId());
			msg.setModuleName("PAYROLL");
			controller.parentController.sendMessage(msg);
		    }

		}
		else
		{
		  MessageDialogs.showMessage(controller.tableView,"Please Select a row first");
		}
	    }
	    else if (command.equalsIgnoreCase("Delete"))
	    {
		deleteSelectedRows();
	    }
	    else if (e.getActionCommand() != null && e.getActionCommand().equals("Set Qualification"))
	    {
		setQualification();
	    }
	    else if (e.getActionCommand() != null && e.getActionCommand().equals("Edit Details"))
	    {
		//Start Edit Screen
		if (controller.tableView.getTablePanel().getSelectedRow() < 0)
		{
		    MessageDialogs.showMessage(controller.tableView, "Please select single row.");
		    return;
		}
		// The row is taken from the panel's full row list, and the dialog is opened in MODIFY mode
		// by registration number.
		EmployeeRecord record = (EmployeeRecord)controller.tableView.getTablePanel().getAllRows().elementAt(controller.tableView.getTablePanel().getSelectedRow());
		PersonnelInfoDialog obj = PersonnelInfoDialog.getInstance();
		obj.open("MODIFY", record.getRegNo());
	    }
	}
    };

    /**
     * Rebuilds rowList from the payroll cache. It refills the existing Vector so the panel's
     * reference stays valid.
     */
    private void reloadRows()
    {
	if (rowList == null)
	{
	    rowList = new Vector<EmployeeRecord>();
	}
	else
	{
	    rowList.clear();
	}
	for (EmployeeRecord record : PayrollCache.getInstance().getEmployeeRecords().getItems())
	{

	    // With Show Non-Employees checked, only records whose ledger id is 0 are kept. Unchecked,
	    // every record is listed.
	    if(!(tableView.getFilterCheckBox().isSelected()&&record.getLedgerId()!=0))
	    {
		EmployeeAllocation employee = parentController.findAllocation(record.getLedgerId());
		if(employee!=null)
		{
		    // Overwrites the cached record's join date with the allocation date. The record object
		    // itself is changed, not a copy.
		    record.setJoinDate((Date) employee.getAllocationDate());
		}
		rowList.add(record);
	    }
	}
	tableView.getTablePanel().setRows(rowList);
    }

    public void setTableAttributes()
    {
	tableView.getTablePanel().setColumnWidth(0, 45, 45);
	// The Name column's renderer calls back into getCellColor for its colors. Only column 4 (Birth
	// Date) gets the date renderer.
	tableView.getTablePanel().setColumnRenderer(2, new CellColorRenderer(this));
	tableView.getTablePanel().setColumnRenderer(4, new DateCellRenderer());
    }

    public void refreshTable()
    {
	reloadRows();
    }

    public void getAddBtnAction()
    {
	PersonnelInfoDialog.getInstance().open("PAYROLL_INFO", "");
    }

    private void deleteSelectedRows()
    {
	// The selection is read before the confirmation. Ids are collected only when the dialog
	// returns 0.
	Vector<EmployeeRecord> rows = tableView.getTablePanel().getSelectedRows();
	Vector<Long> patientList = new Vector<Long>();

	int response = MessageDialogs.confirm((Component) tableView, "Do you want to Delete the selected rows.", "Delete");
	if (response == 0)
	{
	    for (int count = 0; count < rows.size(); count++)
	    {
		EmployeeRecord item = (EmployeeRecord) rows.elementAt(count);
		patientList.add(item.getEmployeeId());
	    }
	}

	// No request is sent when nothing was confirmed or nothing was selected.
	if (patientList.size() > 0)
	{
	    DeleteRequest msg = new DeleteRequest();
	    msg.setIdList(patientList);
	    msg.setRequestType("DELETE_PATIENT");
	    msg.setModuleName("CLINIC");
	    msg.setDirectPrintRequest(true);
	    parentController.sendMessage(msg);
	}
    }

    /** Handles the Set Qualification menu action. */
    private void setQualification()
    {
	if (tableView.getTablePanel().getSelectedRow() >= 0)
	{
	    // Every selected row's employee id is passed to the shared ReportLoader, which then shows
	    // the SET_QUALIFICATION dialog.
	    Vector<Long> agencies = new Vector<Long>();
	    Vector<EmployeeRecord> records = tableView.getTablePanel().getSelectedRows();
	    for (int i = 0; i < records.size(); i++)
	    {
		EmployeeRecord record = records.elementAt(i);
		agencies.add(record.getEmployeeId());
	    }
	    ReportLoader printDialog = ReportLoader.getInstance();
	    printDialog.setReportType("SET_QUALIFICATION");
	    printDialog.setIdList(agencies);
	    printDialog.showDialog(true);
	}
	else
	{
	    MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
	}
    }

    private void showRelativesDetail()
    {
	if (tableView.getTablePanel().getSelectedRow() < 0)
	{
	    MessageDialogs.showMessage(tableView, "Please Select a row first");
	}
	else
	{
	    // One RELATIVES_DETAIL request carries the ids of all selected rows, not just the first.
	    Vector<EmployeeRecord> selectedRows = tableView.getTablePanel().getSelectedRows();
	    Vector<Long> records = new Vector<Long>();

	    for (int i = 0; i < selectedRows.size(); i++)
	    {
		records.add(((EmployeeRecord) selectedRows.elementAt(i)).getEmployeeId());
	    }


	    if (!records.isEmpty())
	    {
		ServerRequest msg = new ServerRequest();
		msg.setRequestType("RELATIVES_DETAIL");
		msg.setIdList(records);
		msg.setModuleName("PAYROLL");
		parentController.sendMessage(msg);
	    }
	}
    }
}
