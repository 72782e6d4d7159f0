/*
 * Lists tax-calendar entries in a report panel and drives add, modify and delete from it.
 * onMessage takes each ReportRequest reply and fills every entry's return-from and return-to
 * values from the matching PropertyEntry in ReportLookup. It then sorts the entries by sort id
 * from highest to lowest and copies them into the entries vector the table shows. The popup-menu
 * Modify and Delete actions work on the first selected entry, either opening the shared
 * TaxCalendarDialog or sending a DeleteRequest through the controller. refreshTable resends the
 * last reply's request.
 */
package com.app.coordinator;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ReportLookup;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.TaxCalendarDialog;
import com.as.common.Message;
import com.as.common.admin.TaxCalendarEntry;
import com.as.common.messages.DeleteRequest;
import com.as.common.messages.PropertyEntry;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.Optional;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public final class TaxCalendarReport implements ReportTableModel {

			private final CoordinatorMessageHandler controller;
			private final AsuiReportPanelTopComponent view;
			private String title;
			private final ValueFormatter formatter;
			private Vector<TaxCalendarEntry> entries;
			private ReportRequest request;
			private final ActionListener actionListener;
			
			public TaxCalendarReport(CoordinatorMessageHandler controller,AsuiReportPanelTopComponent view) {
				
				this.controller = controller;
				this.view = view;
				// Modify and Delete both need a selected row and otherwise show a prompt; with
				// several rows selected, only the first is used.
				this.actionListener = event -> {
					if(event.getSource() instanceof JMenuItem || event.getActionCommand() != null) {
						switch (event.getActionCommand().trim()) {
						case "Modify": {
								if (this.view.getTable().getSelectedItems().isEmpty()) {
									MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
									break;
								}
								TaxCalendarEntry task = (TaxCalendarEntry) this.view.getTable().getSelectedItems().elementAt(0);
								TaxCalendarDialog dialog = TaxCalendarDialog.getInstance();
									dialog.setEntry(task);
									dialog.setAction("MODIFY_TAX_CALENDAR");
									dialog.setTitle("www.ledgerbook.example");
									dialog.setVisible(true);
								
							} break;
						case "Delete": {
							if (this.view.getTable().getSelectedItems().isEmpty()) {
								MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
								break;
							}
							// Nothing is sent unless the user confirms with Yes. The DeleteRequest
							// carries only the entry's id as its record id, under the CORD module.
							int optionSelected =  MessageDialogs.showConfirm(null, "Are you sure you want to delete?", "Delete");
							if(optionSelected == JOptionPane.YES_OPTION) {
							TaxCalendarEntry task = (TaxCalendarEntry) this.view.getTable().getSelectedItems().elementAt(0);
								DeleteRequest request = new DeleteRequest();
								 request.setAction("DELETE_TAX_CALENDAR");
								 request.setModuleName("CORD");
								 request.setRecordId(task.getId());
									this.controller.sendMessage(request);
							}
							
							
							
							}
							break;

						default:
							break;
							
						}

						
					}

				};
				
				this.formatter = ClientDataCache.getInstance().getDateFormatter();
				this.title = "Tax Calendar Report";
				this.entries = new Vector<TaxCalendarEntry>();
				this.view.getTable().setDataSource(this);
				// The top panel is hidden, and the popup listener is registered with
				// ToolbarRegistry under 734.
				this.view.getTopPanel().setVisible(false);
				ToolbarRegistry.getInstance().register(734, this.view.getTable().getPopupMenu(), this.actionListener);
				
			}
			

			@Override
			public void refreshTable() {

				// Until a first reply has been stored there is no request to resend, so a refresh
				// does nothing.
				if (this.request != null) {
					this.controller.sendMessage(this.request);
				}
			}

			@Override
			public String getReportTitle() {

				return this.title;
			}

			@Override
			public void setValueAt(Object value, int rowIndex, int colIndex) {

			}

			@Override
			public void onIndexChanged(int action) {

			}

			@Override
			public String getParentName() {
				return TaxCalendarReport.this.getClass().getName();
			}

			@Override
			public void onToggle(Boolean dataIsSelected) {


			}

			@Override
			public void getAddBtnAction() {
				// Adding uses the same singleton dialog as Modify, with the ADD_TAX_CALENDAR
				// action and no entry set here.
				TaxCalendarDialog dialog = TaxCalendarDialog.getInstance();
				dialog.setTitle("www.ledgerbook.example");
				dialog.setVisible(true);
				dialog.setAction("ADD_TAX_CALENDAR");
				
			}

			@Override
			public ComboBoxModel getComboBoxModel() {

				return null;
			}

			@Override
			public void onWindowClosed() {

			}

			@Override
			public void onMessage(Message response) {

				if (response instanceof ReportRequest) {
					this.request = (ReportRequest) response;
							
					ArrayList<PropertyEntry> propEntryList = ReportLookup.getInstance().getPropertyEntries();
					Vector<TaxCalendarEntry> entryList = request.getDataList();
					// The first PropertyEntry whose category and subcategory ids both match is
					// used: its description becomes return-from and its key becomes return-to,
					// while unmatched entries are left unchanged. These updates change the objects
					// in the reply's own list.
					for (TaxCalendarEntry taxCalendarEntry : entryList) {
						Optional<PropertyEntry> firstPropEntry = propEntryList.stream()
								.filter(propEntry -> propEntry.getCategoryId() == taxCalendarEntry.getCategoryId()
								&& propEntry.getSubCategoryId() == taxCalendarEntry.getSubCategoryId()).findFirst();
						if(firstPropEntry.isPresent()) {
							taxCalendarEntry.setReturnFrom(firstPropEntry.get().getDescription());
							taxCalendarEntry.setReturnTo(firstPropEntry.get().getKey());
						}
					}
					// Sorts descending by sis_id: ids 3, 7 and 5 come out as 7, 5, 3, which is the
					// order the rows are numbered in.
					entryList.sort((o1,o2) -> Long.compare(o2.getSis_id(), o1.getSis_id()));
					// The entries vector is emptied and refilled rather than replaced, so the
					// table keeps the same vector. Messages that are not ReportRequests only set
					// the current rows again.
					this.entries.clear();
					this.entries.addAll(entryList);
				}
				
				this.view.getTable().setRows(this.entries);

			}

			@Override
			public boolean showTotalForColumn(int column) {

				switch (column) {
				case 0: {
					return true;
				}

				default:
					break;
				}

				return false;
			}

			@Override
			public String[] getColumnNames() {

				return new String[] { "S.No","Tax Type", "Return Type","Return Period","Last Date","Return From","Return To","Sort Id" };
			}

			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {

				// Every column, including the serial-number column, is read-only.
				switch (columnIndex) {
				case 0: {
					return false;
				}
				}

				return false;
			}

			@Override
			public int getVisibleColumnCount() {
				return 8;
			}

			@Override
			public Class getcolumnClass(int col) {

				return new Class[] { SerialNumberCellRenderer.class, String.class, String.class, String.class, Date.class, String.class,String.class,Long.class}[col];
			}

			@Override
			public Object getValueAt(int r, int col) {
				
				// Column 0 numbers the rows from 1 in sorted order. Columns 5 and 6 pass the
				// looked-up return values through the date formatter.
				TaxCalendarEntry entry = this.entries.elementAt(r);
				switch (col) {
				case 0: {
					return r + 1;
				}
				case 1 :{
					return entry.getTaxType();
				}
				case 2 : {
					return entry.getReturnType();
				}
				case 3 : {
					return entry.getReturnPeriod();
				}
				case 4 : {
					return entry.getLastDate();
				}
				case 5 : {
					return formatter.formatDate(entry.getReturnFrom());
				}
				case 6 : {
					return formatter.formatDate(entry.getReturnTo());
				}
				case 7 : {
					// The sort id column shows the same sis_id value the rows are ordered by.
					return entry.getSis_id();
				}
				
				default: {
					return "";
				}

				}

			}

			@Override
			public void tableMouseClickedAction(MouseEvent me) {

				

			}

			@Override
			public void setTableAttributes() {

				this.view.getTable().setColumnWidth(0, 45, 45);
				// Column 4, Last Date, is the only column given a date renderer, matching its Date
				// column class.
				this.view.getTable().setColumnRenderer(4, new DateCellRenderer());

			}

		}
