package com.as.interfaces.UiFiles;

import java.awt.event.MouseEvent;

import javax.swing.ComboBoxModel;

import com.as.common.Message;

/**
 * What a report or list table shown in a report panel supplies: its columns, cells, totals,
 * title and reactions to clicks and to the panel's add button. The panel's optional controls
 * (selector combo, toggle, refresh, index selection, incoming data) call the default members.
 */
public interface ReportTableModel {
	String[] getColumnNames();

	int getVisibleColumnCount();

	Class getcolumnClass(int index);

	Object getValueAt(int row, int col);

	void setValueAt(Object value, int row, int col);

	boolean isCellEditable(int row, int col);

	boolean showTotalForColumn(int col);

	String getReportTitle();

	String getParentName();

	void setTableAttributes();

	void refreshTable();

	void tableMouseClickedAction(MouseEvent event);

	void getAddBtnAction();

	default ComboBoxModel getComboBoxModel() {
		return null;
	}

	/** A popup menu item of the report's table was chosen (institute reports). */
	default void onMenuAction(int itemId) {
	}

	/** The report's print kinds, shown by its window in a combo beside a "Print" button; null: none (004 CashBookReport, GroupBalanceReport). */
	default ComboBoxModel getPrintOptionsModel() {
		return null;
	}

	/** The window's "Print": the index of the chosen print kind (004 GroupBalanceReport, CashBookReport). */
	default void runMenuAction(int index) {
	}

	/** The text of the button beside the print kinds (006's attendance sheet: "Proceed"). */
	default String getPrintButtonText() {
		return "Print";
	}

	/** The report's window lost focus (institute reports). */
	default void onDeactivate() {
	}

	/** A filter model some implementers keep under this name (@Override getFilterModel). */
	default ComboBoxModel getFilterModel() {
		return null;
	}

	default void onToggle(Boolean selected) {
		onRefreshFlag(selected);
	}

	/** The toggle hook under the name some implementers override (@Override onRefreshFlag); onToggle calls it. */
	default void onRefreshFlag(Boolean selected) {
	}

	default void onActivate() {
		onRefresh();
	}

	/** The same hook under the name some implementers override (@Override onRefresh); onActivate calls it. */
	default void onRefresh() {
	}

	default void onIndexChanged(int index) {
		performComboAction(index);
	}

	/** The combo's action under the name 042's tables keep (AttendanceTableModel's Submit); onIndexChanged calls it. */
	default void performComboAction(int index) {
	}

	/** A row selection hook some implementers keep under this name (@Override onRowSelected). */
	default void onRowSelected(int index) {
	}

	default void onMessage(Message message) {
		onDataLoaded(message);
	}

	/** The data hook under the name some implementers override (@Override onDataLoaded); onMessage calls it. */
	default void onDataLoaded(Message message) {
		setReport(message);
	}

	/** The data hook under the name the payroll and ageing tables keep (setReport); onDataLoaded calls it. */
	default void setReport(Message message) {
		loadReport(message);
	}

	/** The data hook under the name 004's group balance report keeps (loadReport); setReport calls it. */
	default void loadReport(Message message) {
		setReportRequest(message);
	}

	/** The data hook under the name 004's cash book keeps (setReportRequest); loadReport calls it. */
	default void setReportRequest(Message message) {
		loadData(message);
	}

	/** The data hook under the name 005's lot information keeps (loadData); setReportRequest calls it. */
	default void loadData(Message message) {
		applyCriteria(message);
	}

	/**
	 * The data hook under the name 005's item in production keeps (applyCriteria); loadData calls it.
	 * Flag reports take the reply through their FlagHandler hook (applyFilter: 005's batch slip report) or
 * their FlagActionHandler hooks (loadParameters, setReportData).
	 */
	default void applyCriteria(Message message) {
		if (message instanceof com.as.common.AbstractMessage) {
			onMessageReceived((com.as.common.AbstractMessage) message);
		}
		if (this instanceof com.as.interfaces.FlagHandler) {
			((com.as.interfaces.FlagHandler) this).applyFilter(message);
		}
		if (this instanceof com.as.interfaces.FlagActionHandler) {
			((com.as.interfaces.FlagActionHandler) this).loadParameters(message);
			((com.as.interfaces.FlagActionHandler) this).setReportData(message);
		}
		// payroll's Employee List takes a reply through its TableEventListener hook (handleDashboardMessage).
		if (this instanceof com.as.interfaces.TableEventListener) {
			((com.as.interfaces.TableEventListener) this).handleDashboardMessage(message);
		}
		loadReturns(message);
	}
	/** The data hook under the name 004's return status report keeps (loadReturns); applyCriteria calls it. */
	default void loadReturns(Message message) {
		handleMessage(message);
	}

	/** The data hook under the name 004's account statement and annexure keep (handleMessage); loadReturns calls it. */
	default void handleMessage(Message message) {
	}
	/** The index hook under the name 004's return status report keeps (its body is empty there). */
	default void setPageSize(int pageSize) {
	}
	/** The toggle hook under the name 004's return status report keeps (its body is empty there). */
	default void setAutoRefresh(Boolean status) {
	}

	/** The data hook under the name 004's cheque book detail keeps (onMessageReceived); applyCriteria calls it with a reply that is an AbstractMessage. */
	default void onMessageReceived(com.as.common.AbstractMessage message) {
	}

	/** The report window holding the table has closed. */
	default void onWindowClosed() {
	}

	/** Entry panels (014 PurchaseOrderPanel): paste rows from the clipboard into the table. */
	default void pasteFromClipboard() {
	}

	/** Entry panels: tool tip showing the order in which Enter moves through the entry fields. */
	default String getEntrySequenceToolTip() {
		return null;
	}
}
