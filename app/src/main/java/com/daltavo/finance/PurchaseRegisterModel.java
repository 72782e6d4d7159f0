/*
 * Drives a purchase register report table: a server ItemRateResponse arriving in onMessage becomes
 * reportParams, addRows filters its entries into visibleRows, and the table reads each cell back
 * through getValueAt by row and column index. Popup menu commands reach menuActionListener, which
 * calls the private action methods. These turn the selected PurchaseEntry rows into entry-id
 * requests sent through messageSender, or hand them to shared dialog controllers. Server echoes
 * for delivery mode, acceptance and plain responses also come back through onMessage, and they
 * patch visibleRows in place before the table is redrawn. reportParams is assigned only in
 * onMessage, so every path that reads it needs the first response to have arrived.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;
import com.as.finance.ScreenNavigator;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ClientDataCache;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * One instance serves as both ReportTableModel and FlagActionHandler, so it answers the table's
 * cell reads and its flag actions; the constructor registers it for both roles.
 */
final public class PurchaseRegisterModel implements com.as.interfaces.UiFiles.ReportTableModel,com.as.interfaces.FlagActionHandler{
	/**
	 * Used for two jobs: submitRequest sends every request built in this class, and getLedger and
	 * getGroup resolve ids to names for the titles and for the name columns in getValueAt.
	 */
	private final AppContext messageSender;
	/**
	 * Taken once from the client data cache. It formats dates, invoice numbers, quantities and
	 * ledger names, and its isDateEditable decides whether a voucher's date still allows deletion.
	 */
	final com.as.client.asui.common.ValueFormatter formatter;
	/**
	 * Rows the table shows, in table order. getValueAt indexes it by row, and this same Vector
	 * instance is passed to setRows, so entries patched in place show after a redraw.
	 */
	private Vector visibleRows;
	/**
	 * Filter switch read by addRows. reloadRows sets it, and addRows resets it to false after any
	 * non-empty batch, so it lasts for one batch unless it is set again.
	 */
	private boolean acceptedOnly = false;
	/**
	 * Assigned only in printReport case 5. The summary, detail and menu print paths send its
	 * current value, which is null until case 5 has run once.
	 */
	private String reportTitle;	
	/**
	 * The report panel that owns the table, popup menu, print button and accept filter checkbox;
	 * every action reads its selection from here.
	 */
	private final com.as.client.asui.common.AsuiReportPanelTopComponent tableView;
	/**
	 * Rebuilt empty for each ItemRateResponse. addRows appends only the rows it keeps in
	 * unfiltered mode, so rows added under the accept filter are not in it.
	 */
	private Vector allRows;
	/**
	 * The last ItemRateResponse. It carries the entries plus the date range, party, book, branch
	 * and report type that the titles, refreshTable and the menu rules read.
	 */
	private com.as.common.messages.ItemRateResponse reportParams;
	/**
	 * Found by item text in attachMenuItems. These two stay null until a PD, PurAccept or
	 * PD_SINGLE response has attached the menu, or when no item has that text, and their uses
	 * check for null.
	 */
	private JMenuItem modifyMenuItem;
	private JMenuItem modifyBillNoMenuItem;
	/**
	 * Looked up afresh on each table click, not in attachMenuItems.
	 */
	private JMenuItem modifyOptionsMenuItem;
	private JMenuItem deleteVoucherMenuItem;
	private JMenuItem deleteWithoutInventoryMenuItem;		
	/**
	 * Needs the report panel fully built, because it registers itself on the table panel and
	 * changes the filter checkbox straight away. No rows exist until onMessage receives a
	 * response.
	 */
	public PurchaseRegisterModel(AppContext appContext,final com.as.client.asui.common.AsuiReportPanelTopComponent reportPanel) {
		super();
		this.messageSender = appContext;
		formatter = com.as.client.asui.common.ClientDataCache.getInstance().getMenuState();
		this.tableView = reportPanel;
		this.visibleRows = new Vector();
		// This model is the table's data source and flag handler, so the table calls back into
		// getValueAt and performAction.
		this.tableView.getTablePanel().setDataSource((com.as.interfaces.UiFiles.ReportTableModel)this);
		this.tableView.getTablePanel().setFlagHandler((com.as.interfaces.FlagActionHandler)this);
		// The checkbox is shown from the start. refreshTable and applyAcceptanceResult clear it,
		// and reloadRows(true) applies the not-accepted filter it names.
		this.tableView.getAcceptFilterCheckBox().setVisible(true);
		this.tableView.getAcceptFilterCheckBox().setText("Show Not Accepted");
	}
	
	/**
	 * Runs on every PD, PurAccept or PD_SINGLE response, so the menu set is registered again and
	 * the item fields are re-read each time a report of those types loads.
	 */
	private void attachMenuItems() {
		// Turns off the table panel's default popup entries so that only the registered set
		// appears.
		this.tableView.getTablePanel().setDefaultMenuEnabled(false);
		// Menu set 352 replaces the table's default popup. The fields below are looked up by their
		// item text, so renaming an item there leaves its field null.
		com.as.client.asui.common.ToolbarRegistry.getInstance().register(352,tableView.getTablePanel().getPopupMenu(),menuActionListener);	
		modifyMenuItem = (JMenuItem)com.as.client.asui.common.ToolbarRegistry.getInstance().findMenuItem("Modify",tableView.getTablePanel().getPopupMenu());
		modifyBillNoMenuItem = (JMenuItem)com.as.client.asui.common.ToolbarRegistry.getInstance().findMenuItem("Modify Bill No",tableView.getTablePanel().getPopupMenu());
		deleteVoucherMenuItem = (JMenuItem)com.as.client.asui.common.ToolbarRegistry.getInstance().findMenuItem("Delete Voucher", tableView.getTablePanel().getPopupMenu());
		deleteWithoutInventoryMenuItem = (JMenuItem)com.as.client.asui.common.ToolbarRegistry.getInstance().findMenuItem("Delete without Inventory", tableView.getTablePanel().getPopupMenu());
		// Delete items are shown only when deletion is allowed for the user.
		if(deleteVoucherMenuItem != null){
			// Visibility follows isDeleteAllowed at the moment the menu is attached. deleteVoucher
			// and deleteWithoutInventory also check the access level themselves before sending
			// anything.
			deleteVoucherMenuItem.setVisible(com.as.client.asui.common.UnitConverter.getInstance().isDeleteAllowed());
		}
		if(deleteWithoutInventoryMenuItem != null){
			deleteWithoutInventoryMenuItem.setVisible(com.as.client.asui.common.UnitConverter.getInstance().isDeleteAllowed());
		}		
	}

	/**
	 * Opens the bulk modify dialog in ChangePReceivingDate mode for all selected rows; no request
	 * is sent from this method.
	 */
	private void changeReceivingDate(){
		if(tableView.getTablePanel().getSelectedRow()< 0){
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		// The whole entries are handed to the dialog here, while changeTaxForm hands over only the
		// entry ids.
		final Vector purRows = tableView.getTablePanel().getSelectedEntries();
		if(purRows.size() > 0) {
			final Vector modifyRows = new Vector();
			for(int i = 0 ; i < purRows.size() ; i++) {
				modifyRows.add((com.as.common.PurchaseEntry)purRows.elementAt(i));
			}
			// The controller comes from getInstance. setupDialog picks its mode before the items
			// are given to it.
			final BulkModifyController dialog = BulkModifyController.getInstance();
			dialog.setupDialog("ChangePReceivingDate");
			dialog.setSelectedItems(modifyRows);
		}	
	}
	
	/**
	 * Same flow as changeReceivingDate but in ChangePurTaxForm mode, with entry ids for the
	 * dialog; for example, selecting entries 12 and 15 hands over [12, 15].
	 */
	private void changeTaxForm(){
		if(tableView.getTablePanel().getSelectedRow()< 0){
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		final Vector purRows = tableView.getTablePanel().getSelectedEntries();
		if(purRows.size() > 0) {
			final Vector modifyRows = new Vector();
			for(int i = 0 ; i < purRows.size() ; i++) {
				modifyRows.add(((com.as.common.PurchaseEntry)purRows.elementAt(i)).getEntryId());
			}
			final BulkModifyController dialog = BulkModifyController.getInstance();
			dialog.setupDialog("ChangePurTaxForm");
			dialog.setSelectedItems(modifyRows);
		}	
	}

	/**
	 * Sends one IBDP print request for the selected rows. The emptiness check is on visibleRows,
	 * not on the selection, so with rows loaded but none selected both id lists stay empty and
	 * nothing is sent or shown.
	 */
	private void printVoucher(){
		final int rowCount = this.visibleRows.size();		
		if(rowCount > 0) {
			Vector ids = new Vector();
			Vector fids = new Vector();
			final Vector rows = tableView.getTablePanel().getSelectedEntries(); 
			// For example, selected entries 7 (type F), 8 (type P) and 9 (no type) give secondary
			// ids [7] and primary ids [8, 9].
			for (int i = 0; i < rows.size(); i++) {
				com.as.common.PurchaseEntry entry = 
					(com.as.common.PurchaseEntry) rows.elementAt(i);
				// Voucher type "F" entries go to the secondary id list and all others to the
				// primary list, so the server can tell the two voucher kinds apart.
				if(entry.getVoucherType() != null && entry.getVoucherType().equals("F")){
					fids.add(entry.getEntryId());
				} else {
					ids.add(entry.getEntryId());
				}
			}
			if(ids.size() > 0 || fids.size() > 0){
				com.as.common.messages.PrintReportRequest printReportRequest = new com.as.common.messages.PrintReportRequest();
				printReportRequest.setPrimaryIds(ids);
				printReportRequest.setSecondaryIds(fids);
				printReportRequest.setReportType("IBDP");
				this.messageSender.submitRequest(printReportRequest);
			}				 
		} else {
			com.as.client.asui.common.MessageDialogs.showMessage( tableView,"No data to print.");
		}
	}
	/**
	 * Opens the modify-account dialog for all selected entry ids, with action Modify and voucher
	 * type I, and centres it on screen before showing it.
	 */
	private void modifyAccount() {
		if(tableView.getTablePanel().getSelectedRow() < 0) {
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select a row first");
			return;
		}
		final Vector modRows = tableView.getTablePanel().getSelectedEntries();
		final Vector entryIDs = new Vector();
		for(com.as.common.PurchaseEntry element : (Vector<com.as.common.PurchaseEntry>)modRows) {
			entryIDs.add(element.getEntryId());
		}
		// The dialog comes from the context's handler, and getModifyAccountDialog is called with
		// true each time.
		final ModifyAccountDialog modAct = this.messageSender.getHandler().getModifyAccountDialog(true);
		modAct.setAction("Modify");
		modAct.setVoucherType("I");
		modAct.setRows(entryIDs);
		modAct.setLocation(ClientUtils.centerInScreen(modAct.getSize()));
		modAct.setVisible(true);	
	}
	
	/**
	 * Has no row-index guard. An empty selection falls through to the No data to process message
	 * instead, and null entries in the selection are skipped.
	 */
	private void modifyRemarks() {
		final Vector entryIDs = new Vector();
		// getSelectedEntries is called again on every pass, both for the loop bound and for the
		// element.
		for(int i = 0; i < tableView.getTablePanel().getSelectedEntries().size(); i++) {			
			com.as.common.PurchaseEntry entry = 
				(com.as.common.PurchaseEntry) tableView.getTablePanel().getSelectedEntries().elementAt(i);
			if(entry != null){
				entryIDs.add(entry.getEntryId());
			}
		}
		if(entryIDs.size() > 0){
			final BulkModifyController dialog = BulkModifyController.getInstance();
			// Here the items are set before setupDialog, the reverse of the order used in
			// changeReceivingDate and changeTaxForm.
			dialog.setSelectedItems(entryIDs);
			dialog.setupDialog("ChangePurMastRemarks");
		} else {
			com.as.client.asui.common.MessageDialogs.showMessage(tableView, "No data to process.");
		}		
	}	
	/**
	 * Sends one IRPM request with all selected entry ids and a grouping parameter taken from the
	 * settings; with mode 3, for example, the parameter is STYLE.
	 */
	private void modifyItemRate(){
		if(tableView.getTablePanel().getSelectedRow() < 0) {
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		final Vector rows = tableView.getTablePanel().getSelectedEntries();
		final Vector entryIDs = new Vector();
		for(int i = 0; i < rows.size(); i++){
			entryIDs.add(((com.as.common.PurchaseEntry)rows.elementAt(i)).getEntryId());
		}
		if(!entryIDs.isEmpty()) {
			com.as.common.messages.AttribRelRequest req = new com.as.common.messages.AttribRelRequest();
			req.setIds(entryIDs);
			req.setRequestType("IRPM");
			// The item rate mode setting, 1 to 5, picks the grouping parameter. Any other value
			// sends an empty parameter.
			if(com.as.client.asui.common.AppCache2.getInstance().getSettings().getItemRateMode() == 1) {
				req.setParameter("ITEM");
			}else if(com.as.client.asui.common.AppCache2.getInstance().getSettings().getItemRateMode() == 2) {
				req.setParameter("TYPE");
			}else if(com.as.client.asui.common.AppCache2.getInstance().getSettings().getItemRateMode() == 3) {
				req.setParameter("STYLE");
			}else if(com.as.client.asui.common.AppCache2.getInstance().getSettings().getItemRateMode() == 4) {
				req.setParameter("REMARKS");
			}else if(com.as.client.asui.common.AppCache2.getInstance().getSettings().getItemRateMode() == 5) {
				req.setParameter("RATE");
			}else{
				req.setParameter("");
			}
			this.messageSender.submitRequest(req);		
		}
	}	
	/**
	 * Appends a batch to visibleRows, and in unfiltered mode to allRows as well, then pushes
	 * visibleRows to the table. A null or empty batch returns at once and leaves the table and
	 * acceptedOnly as they were.
	 */
	private void addRows(final Vector rows) {		
		if(rows != null){
			if(rows.size() > 0){
				// With the "Show Not Accepted" filter on, only rows that are not accepted and
				// whose status flag is not 1 are shown. These rows are added to visibleRows only,
				// not to allRows.
				if(acceptedOnly) {
					for(int i = 0; i < rows.size(); i++) {
						final com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)rows.elementAt(i);
						// A row is dropped if either test holds; for example, a row that is not
						// accepted but has status flag 1 is still hidden.
						if(entry.getStatusFlag() == 1 || entry.isAccepted()) {
							continue;
						}
						this.visibleRows.add(entry);
					}
				} else {
					for(int i = 0; i < rows.size(); i++) {
						com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)rows.elementAt(i);
						com.as.common.PurchaseEntry tempEntry = new com.as.common.PurchaseEntry();
						// The "with returns" report keeps rows whose status flag is 1. Every other
						// report type drops them.
						if(reportParams.getReportType() != null && reportParams.getReportType().equals("PD_WITH_RET")){
							tempEntry = entry;
							visibleRows.add(tempEntry);
							allRows.addElement(tempEntry);
						}else{
							if(entry.getStatusFlag() == 1) {
								continue;
							}
							tempEntry = entry;
							visibleRows.add(tempEntry);
							allRows.addElement(tempEntry);
						}	
					}
				}
				// The same visibleRows Vector is pushed after each batch, so a second batch adds
				// to the rows of the first rather than replacing them.
				tableView.getTablePanel().setRows(this.visibleRows);
				// The filter flag is cleared once a non-empty batch has been added.
				this.acceptedOnly = false;
			}		
		}
	}	
	/**
	 * The value is the index chosen in reportTypeModel. Most cases send the selected rows to the
	 * server, while cases 0, 2 and 3/4/11 print locally.
	 */
	public final void printReport(int selectedReportType){
		switch(selectedReportType) {
			case 0:
				// Case 0 checks visibleRows, prints the selected entries and builds its title from
				// the displayed entries, so with rows loaded but nothing selected the report gets
				// whatever the selection holds.
				if(visibleRows.size() > 0){
					com.lanriza.PurchaseBookReport printer = new com.lanriza.PurchaseBookReport(
						tableView.getTablePanel().getSelectedEntries());
					// The title range is taken from the first and last displayed rows, not from
					// the selection. It assumes the table is in invoice date order.
					final com.as.common.PurchaseEntry aEntry = 
						(com.as.common.PurchaseEntry)tableView.getTablePanel().getDisplayedEntries().elementAt(0);
					final com.as.common.PurchaseEntry zEntry = 
						(com.as.common.PurchaseEntry)tableView.getTablePanel().getDisplayedEntries().elementAt(tableView.getTablePanel().getDisplayedEntries().size() - 1);
					// These dates are joined into the title with Date's own toString, not
					// formatted by formatter as the other titles are.
					Date jsqlDateA = aEntry.getInvoiceDate(); 
					Date jsqlDateZ = zEntry.getInvoiceDate();
					printer.setTitle("Purchase Detail From "+jsqlDateA+" To "+jsqlDateZ);
					printer.printReport();
				}else{
					com.as.client.asui.common.MessageDialogs.showMessage(tableView, "There is no data to show");
				}
				break;
			case 2:
				// The report receives a copy of the selection Vector made with clone, a shallow
				// copy holding the same entries.
				final Vector tVector = (Vector)tableView.getTablePanel().getSelectedEntries().clone();
				if (tVector.size() > 0){
					final com.lanriza.BookWiseDetailReport docPrinter = 
						new com.lanriza.BookWiseDetailReport(tVector,true);
					docPrinter.printReport("Purchases Book Wise Detail");
				}else{
					com.as.client.asui.common.MessageDialogs.showMessage(tableView, "There is no data to show");
				}
				break;
			case 11:
			case 4:
			case 3:
				// The title comes from reportParams' book and date range, not from the rows being
				// printed.
				String purchaseRegisterTitle = "";
				// A book id of 0 means the report covers all books.
				if (reportParams.getBookId() != 0l) {
					final com.as.common.messages.LedgerAccount aLedgerAccount = 
						(com.as.common.messages.LedgerAccount)this.messageSender.getLedger(reportParams.getBookId());
					java.sql.Date orderDateA = reportParams.getFromDate();
					java.sql.Date orderDateZ = reportParams.getToDate();
					purchaseRegisterTitle = 
						"Purchase Book ( "+aLedgerAccount.getName()+" ) for the period : " + formatter.formatDate(orderDateA) + " to " + 
						formatter.formatDate(orderDateZ) + "- " + aLedgerAccount.getName();				 
				} else {
					java.sql.Date orderDateA = reportParams.getFromDate();
					java.sql.Date orderDateZ = reportParams.getToDate();
					purchaseRegisterTitle = 
						"Purchase Book ( ALL ) for the period : "+formatter.formatDate(orderDateA)+" to "+formatter.formatDate(orderDateZ);
				}
				com.lanriza.PurchaseBookReport printer;
				// Selected view indexes are mapped to displayed entries; for example, selected
				// rows 2 and 5 print displayed entries 2 and 5. With no selection, every displayed
				// entry is printed.
				if(tableView.getTablePanel().getTable().getSelectedRowCount() > 0){
					Vector selectedRows = new Vector();
					int selectedIndexs[] = 
						tableView.getTablePanel().getTable().getSelectedRows();
					for(int i =0;i<selectedIndexs.length;i++){
						com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)tableView.getTablePanel().getDisplayedEntries().elementAt(selectedIndexs[i]);
						selectedRows.add(entry);
					}
					printer = new com.lanriza.PurchaseBookReport(selectedRows);
				}else{
					printer = new com.lanriza.PurchaseBookReport(tableView.getTablePanel().getDisplayedEntries());
				}				 
				printer.setTitle(purchaseRegisterTitle);
				// Case 4 and case 11 print ledger wise, and case 11 also uses report mode 11.
				if(selectedReportType == 4){
					printer.setLedgerWise(true);
				}
				if(selectedReportType == 11){
					printer.setLedgerWise(true);
					printer.setLayoutMode(11);
				}
				printer.printReport();
				break;
			case 10:
			case 6:
				// Cases 10 and 6 split the selected rows the same way as printVoucher. With no
				// selected rows nothing is sent and no message appears.
				Vector ids = new Vector();
				Vector fids = new Vector();
				Vector rowsVector = tableView.getTablePanel().getSelectedEntries();
				for(int i = 0; i < rowsVector.size(); i++) {
					com.as.common.PurchaseEntry entry = 
						(com.as.common.PurchaseEntry) rowsVector.elementAt(i);
					if(entry != null){
						if(entry.getVoucherType() != null && entry.getVoucherType().equals("F")){
							fids.add(entry.getEntryId());
						} else {
							ids.add(entry.getEntryId());
						}
					}
				}
				if(ids.size() > 0 || fids.size() > 0){
					com.as.common.messages.PrintReportRequest printSummaryRequest = new com.as.common.messages.PrintReportRequest();
					printSummaryRequest.setPrimaryIds(ids);
					printSummaryRequest.setSecondaryIds(fids);					
					// Case 10 requests the vertical summary and case 6 the plain summary. Both
					// split voucher type "F" rows into the secondary ids.
					if(selectedReportType == 10){
						printSummaryRequest.setReportType("PBDSummaryV");
						// Debug is set on the request for case 10 only; case 6 leaves it unset.
						printSummaryRequest.setDebug(true);
					}
					else{
						printSummaryRequest.setReportType("PBDSummary");
					}
					printSummaryRequest.setTitle(reportTitle);					
					this.messageSender.submitRequest(printSummaryRequest);
					// The print button is disabled after a request is sent. It stays disabled in
					// this class until something else enables it.
					tableView.getPrintButton().setEnabled(false);
				}
				break;
			case 12:
			case 1:
				// Cases 12 and 1 send a PBDetails request titled with the stored reportTitle.
				// Unlike cases 6, 7, 8 and 10, they show a message when nothing qualifies.
				Vector entryRows = new Vector();
				Vector fentryRows = new Vector();
				Vector tableRows = tableView.getTablePanel().getSelectedEntries();
				com.as.common.PurchaseEntry selectedRow;
				for(int i = 0; i < tableRows.size(); i++) {
					selectedRow = (com.as.common.PurchaseEntry)tableRows.elementAt(i);
					if(selectedRow != null){
						// Here voucher type "O" goes to the secondary ids, where the other print
						// paths use "F".
						if(selectedRow.getVoucherType().equals("O")){
							fentryRows.add(new Long(selectedRow.getEntryId()));
						} else {
							entryRows.addElement(selectedRow.getEntryId());
						}
					}
				}
				if(entryRows.size() > 0 || fentryRows.size() > 0){
					com.as.common.messages.PrintReportRequest printDetailRequest = new com.as.common.messages.PrintReportRequest();
					printDetailRequest.setPrimaryIds(entryRows);
					printDetailRequest.setSecondaryIds(fentryRows);
					printDetailRequest.setReportType("PBDetails");
					printDetailRequest.setTitle(reportTitle);				
					
					this.messageSender.submitRequest(printDetailRequest);
					tableView.getPrintButton().setEnabled(false);
				} else {
					com.as.client.asui.common.MessageDialogs.showMessage(tableView, "No data to process.");
				}
				
				break;
			// Case 5 recomputes reportTitle and hands the selection to a GST dialog instead of
			// sending a request from here.
			case 5:
				if(reportParams.getBookId() != 0l){
					final com.as.common.messages.LedgerAccount aLedgerAccount = (com.as.common.messages.LedgerAccount)this.messageSender.getLedger(reportParams.getBookId());
					java.sql.Date orderDateA = reportParams.getFromDate();
					java.sql.Date orderDateZ = reportParams.getToDate();
					// The title computed here is stored in reportTitle and reused by later summary
					// and detail prints.
					reportTitle = "Purchase Book ( "+aLedgerAccount.getName()+" ) for the period : "+formatter.formatDate(orderDateA)+" to "+formatter.formatDate(orderDateZ)+ "- "+aLedgerAccount.getName();
				}else{
					java.sql.Date orderDateA = reportParams.getFromDate();
					java.sql.Date orderDateZ = reportParams.getToDate();
					reportTitle = "Purchase Book ( ALL ) for the period : "+formatter.formatDate(orderDateA)+" to "+formatter.formatDate(orderDateZ) ;				
				}	
				rowsVector = tableView.getTablePanel().getSelectedEntries();
				com.as.common.messages.PrintReportRequest gSTPurchaseRequest = new com.as.common.messages.PrintReportRequest();
				gSTPurchaseRequest.setTitle(reportTitle);
				// Unlike the other cases, the primary ids here are the selected PurchaseEntry
				// objects themselves, not their entry ids.
				gSTPurchaseRequest.setPrimaryIds(rowsVector);
				// An open "GST Register Report" panel is reused if one exists. Otherwise a new
				// panel is created.
				com.as.client.asui.common.AsuiDialog newRptPanel = (com.as.client.asui.common.AsuiDialog)(Object)com.as.client.asui.common.ClientDataCache.getInstance().findReportPanel("GST Register Report");			
				if (newRptPanel == null) {
					newRptPanel = new com.as.client.asui.common.AsuiDialog();
				}
				// The dialog type is set each time, so a reused panel is switched to the GST
				// Purchase Report view with the new request.
				newRptPanel.setDialogType("GST Purchase Report");
				newRptPanel.setResponse(gSTPurchaseRequest);
				newRptPanel.setTitle(reportTitle) ;
				newRptPanel.setVisible(true);
				newRptPanel.setLocation(ClientUtils.centerInScreen(newRptPanel.getSize()));
				break;
			// Case 7 follows the same split as case 6 but asks for PBDSummaryGroup, then disables
			// the print button.
			case 7:
				Vector ids1 = new Vector();
				Vector fid1 = new Vector();
				Vector rowsVector1 = tableView.getTablePanel().getSelectedEntries();
				for(int i = 0; i < rowsVector1.size(); i++) {
					com.as.common.PurchaseEntry entry = 
						(com.as.common.PurchaseEntry) rowsVector1.elementAt(i);
					if(entry != null){
						if(entry.getVoucherType() != null && entry.getVoucherType().equals("F")){
							fid1.add(entry.getEntryId());
						} else {
							ids1.add(entry.getEntryId());
						}
					}
				}
				if(ids1.size() > 0 || fid1.size() > 0){
					com.as.common.messages.PrintReportRequest printGroupSummaryRequest = new com.as.common.messages.PrintReportRequest();
					printGroupSummaryRequest.setPrimaryIds(ids1);
					printGroupSummaryRequest.setSecondaryIds(fid1);
					printGroupSummaryRequest.setReportType("PBDSummaryGroup");
					printGroupSummaryRequest.setTitle(reportTitle);							
					this.messageSender.submitRequest(printGroupSummaryRequest);
					tableView.getPrintButton().setEnabled(false);
				}
				break;
			// Case 8 asks for PBDSummaryH with debug set and otherwise matches case 7.
			case 8:
				Vector ids_ = new Vector();
				Vector fid_ = new Vector();
				Vector rowsVector_ = tableView.getTablePanel().getSelectedEntries();
				for(int i = 0; i < rowsVector_.size(); i++) {
					com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)rowsVector_.elementAt(i);
					if(entry != null){
						if(entry.getVoucherType() != null && entry.getVoucherType().equals("F")){
							fid_.add(entry.getEntryId());
						} else {
							ids_.add(entry.getEntryId());
						}
					}
				}
				if(ids_.size() > 0 || fid_.size() > 0){
					com.as.common.messages.PrintReportRequest printDataRequest = new com.as.common.messages.PrintReportRequest();
					printDataRequest.setPrimaryIds(ids_);
					printDataRequest.setSecondaryIds(fid_);
					printDataRequest.setReportType("PBDSummaryH");
					printDataRequest.setDebug(true);
					printDataRequest.setTitle(reportTitle);					
					this.messageSender.submitRequest(printDataRequest);
					tableView.getPrintButton().setEnabled(false);
				}				
				break;
			case 9:
				// This local allRows is the current selection, and within case 9 it hides the
				// field of the same name.
				final Vector allRows = tableView.getTablePanel().getSelectedEntries();
				final Hashtable htLedger = new Hashtable();
				Enumeration enu;
				final Vector printRows = new Vector();
				// Consolidates the selection into one row per ledger. For each ledger, amount,
				// Tax-1, Tax-2, other charges and total are summed. For example, two rows for one
				// ledger with amounts 500 and 300 become one row with 800.
				for(com.as.common.Message rowobj : (Vector<com.as.common.Message>)allRows ) {
					com.as.common.PurchaseEntry entry = 
						(com.as.common.PurchaseEntry)ClientUtils.cloneObject(rowobj);
					Long ledgerKey = new Long(entry.getLedgerId());
					Long mainLeger;
					// For example, selected rows for ledgers 4, 9 and 4 leave two accumulators:
					// ledger 4 with its two rows summed, and ledger 9 as it came.
					if(htLedger.get(ledgerKey) != null) {
						com.as.common.PurchaseEntry modEntry = (com.as.common.PurchaseEntry)htLedger.get(ledgerKey);
						modEntry.setAmount(AdcNumberFormatter.getDefault().setAmount(modEntry.getAmount()).add(AdcNumberFormatter.getDefault().setAmount(entry.getAmount())));
						modEntry.setTax1(AdcNumberFormatter.getDefault().setAmount(modEntry.getTax1()).add(AdcNumberFormatter.getDefault().setAmount(entry.getTax1())));
						modEntry.setTax2(AdcNumberFormatter.getDefault().setAmount(modEntry.getTax2()).add(AdcNumberFormatter.getDefault().setAmount(entry.getTax2())));
						modEntry.setOtherCharges(AdcNumberFormatter.getDefault().setAmount(modEntry.getOtherCharges()).add(AdcNumberFormatter.getDefault().setAmount(entry.getOtherCharges())));
						modEntry.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(modEntry.getTotalAmount()).add(AdcNumberFormatter.getDefault().setAmount(entry.getTotalAmount())));
						htLedger.put(ledgerKey, modEntry);	
					} else {
						// The first row seen for a ledger is kept as the accumulator and given the
						// ledger name. Later rows for that ledger are added into it.
						mainLeger = new Long(entry.getLedgerId());
						// Only the first row per ledger gets its name set, because later rows are
						// merged into it and then dropped.
						entry.setLedgerName(formatter.getLedgerName((mainLeger.longValue()),(String)null));
						htLedger.put(ledgerKey,entry);
					}
				}
				final com.as.common.messages.AttribRelRequest req = 
					new com.as.common.messages.AttribRelRequest();
				enu = (Enumeration)htLedger.elements();
				while(enu.hasMoreElements()) {
					printRows.add((com.as.common.PurchaseEntry)enu.nextElement());
				}	
				// The hashtable has no order, so the rows are sorted before they are sent.
				Collections.sort(printRows, new ConsolidateRowComparator(this));
				// The request carries the merged entry objects, not ids, and a new Consolidate
				// dialog shows it each time.
				req.setIds(printRows);
				req.setRequestType("Consolidate_Data");
				final com.as.client.asui.common.AsuiDialog ordersResponsePanel = 
					new com.as.client.asui.common.AsuiDialog();
				ordersResponsePanel.setDialogType("ConsolidatePartyPurReportClass");
				ordersResponsePanel.setResponse(req);
				ordersResponsePanel.setVisible(true);
				ordersResponsePanel.setLocation(ClientUtils.centerInScreen(ordersResponsePanel.getSize()));
				ordersResponsePanel.setTitle("Consolidate Report Class");
				break;
		}
		
	}public final void reloadRows(Boolean accept) {
		// Rebuilds visibleRows from the stored response without asking the server; accept chooses
		// the not-accepted filter.
		this.acceptedOnly = accept;
		if(this.visibleRows.size() > 0)
		{this.visibleRows.clear();}
		addRows(this.reportParams.getEntries());	
		// addRows resets acceptedOnly after a non-empty batch, so it is set again here to make the
		// filter apply to the additional entries too. Example: reloadRows(true) with five entries
		// and two additional ones filters all seven.
		this.acceptedOnly = accept;
		addRows(this.reportParams.getAdditionalEntries());
	}public final void onEmptyEvent() {}public final ComboBoxModel reportTypeModel() {
		// The combo index is passed as selectedReportType to printReport, so entries here must
		// stay in the order of the switch cases: 0 Print, 1 Print Detail, and so on up to 11.
		return new DefaultComboBoxModel(new String[] {"Print",  "Print Detail", "Book Wise Detail", "Report Print",
					"Ledger Wise Detail", "GST Purchase Report", "Summary", "Groupwise Summary","Print Horizontal Summary","Consolidate Party Report","Print Vertical Summary","Ledger Wise Detail with Space"});
	}	/* 
	 * Handles the server responses for the purchase register.
	 */ 
	public final void onMessage(com.as.common.Message anASuiMessage){
	// A report response replaces the whole table: it sets reportParams and allRows, picks the
	// border title by report type, clears visibleRows and adds both entry lists.
	if(anASuiMessage instanceof com.as.common.messages.ItemRateResponse) {
		com.as.common.messages.ItemRateResponse response = (com.as.common.messages.ItemRateResponse)anASuiMessage;
		// reportParams is replaced here, and the menus, refreshTable and the print titles all read
		// from it. No other place sets it.
		reportParams = response;
		// allRows is reset before addRows runs, because addRows appends to it for every row it
		// keeps.
		allRows = new Vector();
		// Titles follow one pattern: the book name, or All, in brackets, then the formatted date
		// range, then the party name when a party id is set.
		if(reportParams.getReportType().equals("PD_Return")) {
			if(reportParams.getPartyId() != 0l) {
				final com.as.common.messages.LedgerAccount aLedgerAccount = 
					(com.as.common.messages.LedgerAccount)this.messageSender.getLedger(reportParams.getPartyId());
				if(reportParams.getBookId() > 0) {
					final com.as.common.messages.LedgerAccount sLedgerAccount = 
						(com.as.common.messages.LedgerAccount)this.messageSender.getLedger(reportParams.getBookId());
					tableView.setBorder(AppContext.createTitledBorder("Purchase Return Detail ( "+sLedgerAccount.getName()+" ) for the period : " + com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getFromDate()) +" to "+com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getToDate())+"- "+aLedgerAccount.getName()));
				} else {
					tableView.setBorder(AppContext.createTitledBorder("Purchase Return Detail ( All ) for the period : " + com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getFromDate()) +" to "+com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getToDate())+"- "+aLedgerAccount.getName()));						
				}				
			} else {
				tableView.setBorder(AppContext.createTitledBorder("Purchase Return Detail ( ALL ) for the period : " + com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getFromDate()) +" to "+ com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getToDate())));
			}			
		}else if(reportParams.getReportType().equals("PD") || reportParams.getReportType().equals("PurAccept")){
			if(reportParams.getPartyId() != 0l){
				final com.as.common.messages.LedgerAccount aLedgerAccount = (com.as.common.messages.LedgerAccount)this.messageSender.getLedger(reportParams.getPartyId());
				if(reportParams.getBookId() > 0) {
					final com.as.common.messages.LedgerAccount ledgerAccount = (com.as.common.messages.LedgerAccount)this.messageSender.getLedger(reportParams.getBookId());
					tableView.setBorder(AppContext.createTitledBorder("Purchase Detail ( "+ledgerAccount.getName()+" ) for the period : "+ com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getFromDate())+ " to "+com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getToDate())+"- "+aLedgerAccount.getName()));
				} else {
					tableView.setBorder(AppContext.createTitledBorder("Purchase Detail ( All ) for the period : "+ com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getFromDate())+ " to "+com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getToDate())+"- "+aLedgerAccount.getName()));						
				}
			}else{
				tableView.setBorder(AppContext.createTitledBorder("Purchase Detail ( ALL ) for the period : "+ com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getFromDate()) +" to "+com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getToDate())));
			}
			// Only the PD, PurAccept and PD_SINGLE reports install the custom popup items. For
			// return and with-returns reports, the menu item fields stay as they were.
			this.attachMenuItems();
		}else if(reportParams.getReportType().equals("PD_SINGLE")){
			tableView.setBorder(AppContext.createTitledBorder("Purchase Detail Report"));
			this.attachMenuItems();
		}else if(reportParams.getReportType().equals("PD_WITH_RET")){
			tableView.setBorder(AppContext.createTitledBorder("Purchase Detail With Returns ( All ) for the period : "+ com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getFromDate()) +" to "+com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().formatDate(reportParams.getToDate())));
		}if(this.visibleRows != null){
			this.visibleRows.clear();
		}
		// Both lists are added in turn, so the additional entries follow the main entries in the
		// table.
		if(((com.as.common.messages.ItemRateResponse)anASuiMessage).getEntries() != null) {
			this.addRows(((com.as.common.messages.ItemRateResponse)anASuiMessage).getEntries());
		}
		if(((com.as.common.messages.ItemRateResponse)anASuiMessage).getAdditionalEntries() != null) {
			this.addRows(((com.as.common.messages.ItemRateResponse)anASuiMessage).getAdditionalEntries());
		}
	}else if(anASuiMessage instanceof com.as.common.messages.ServerResponse){
		com.as.common.messages.ServerResponse response = (com.as.common.messages.ServerResponse)anASuiMessage;
		// Result dialogs are shown only on the client that sent the request. Other clients receive
		// the same broadcast without a popup.
		if(response.isOriginalClient() == true){
			switch(((com.as.common.messages.ServerResponse)anASuiMessage).getResponse_id()) {
				case 747 :
					com.as.client.asui.common.MessageDialogs.showInfo(tableView, "Invoice party modify successfull");
					break;
				case 746 : 
					com.as.client.asui.common.MessageDialogs.showError(tableView, "Invoicee party modify failed");
					break;
				default:
					// For example, response id 500 shows Error Code:500.
					com.as.client.asui.common.MessageDialogs.showError(tableView,"Error Code:"+response.getResponse_id());	
					break;
			}	
		}
	}
	else if(anASuiMessage instanceof com.as.common.messages.TransportGrRequest) {
		// Only the sender sees the confirmation.
		if(anASuiMessage.isOriginalClient()) {
			com.as.client.asui.common.MessageDialogs.showMessage(tableView, "Delivery Mode Changed Successfully");
		}
		// The delivery mode update is applied on every client, not only the sender, so all open
		// registers stay in step.
		this.updateDeliveryMode((com.as.common.messages.TransportGrRequest)anASuiMessage);
	}else if(anASuiMessage instanceof com.as.common.messages.AcceptanceRequest) {
		final com.as.common.messages.AcceptanceRequest fRequest = (com.as.common.messages.AcceptanceRequest)anASuiMessage;
		// Other acceptance request types are ignored by this model.
		if(fRequest.getRequestType().equals("PAccept")) {
			applyAcceptanceResult(fRequest);
		}
	}
}private void updateDeliveryMode(final com.as.common.messages.TransportGrRequest tRequest) {
	// Only the first row with a matching entry id is updated.
	for(com.as.common.PurchaseEntry element : (Vector<com.as.common.PurchaseEntry>)this.visibleRows) {
		// Entry ids are compared as primitive longs, and the dispatch mode and GR number columns,
		// 10 and 11, take the new values.
		if(element.getEntryId() == tRequest.getEntryId()) {
			element.setDispatchMode(tRequest.getDispatchMode());
			element.setGrNumber(tRequest.getGrNumber());
			break;
		}
	}
	// setRows is called even when no row matched, so the table is redrawn on every delivery mode
	// echo.
	tableView.getTablePanel().setRows(this.visibleRows);
}public final boolean showTotalForColumn(int anIndex) {
		// Totals are shown only for these column indexes. If columns are reordered, keep them
		// pointing at the numeric columns.
		return (anIndex == 0 || anIndex == 3 || anIndex == 4 || anIndex == 5
				|| anIndex == 6 || anIndex == 7 || anIndex == 8 || anIndex == 14 || anIndex == 13 || anIndex==22|| anIndex==23 || anIndex==30 || anIndex==31 || anIndex==36);
		
		
	}public final boolean isCellEditable(int rowIndex, int columnIndex) {
		// Every cell is read-only, which matches the empty setValueAt below.
		return false;
	}
   public final int getVisibleColumnCount() {
	   // Only user type "A" gets the last column, index 39 ("Opreator"). Every other user sees 39
	   // columns, so index 39 is never asked for.
	   if(com.as.client.asui.common.ClientDataCache.getInstance().getAccessLevel().equals("A")) {
		   return 40;
	   }else {
		   return 39;
	   }
	   
   }
	/**
	 * The two tax labels come from the Translator on every call.
	 */
	public final String[] getColumnNames() {
		// Names, classes in getcolumnClass and cases in getValueAt are matched by index. Inserting
		// a column means shifting all three, and also the indexes in showTotalForColumn and
		// setTableAttributes.
		return new String[] { "S.No", "Date", "Inv No","Amount","Discount",com.as.client.asui.common.Translator.getInstance().getLabel("Tax-1"),com.as.client.asui.common.Translator.getInstance().getLabel("Tax-2"),"Adjustment","Total Amt.",
							"Name","Dispatch","Gr No.","Gr Date","Freight","Entry tax","Ch. No.","Remarks","Book Name","Tax Form No.","Rec. Date","Group","Screen Notes","Qty","Packs","ICC Code","Ass Value","Agent","City","State","S/Person","Com Bal",
							"After "+com.as.client.asui.common.Translator.getInstance().getLabel("Tax-1"),"GSTIN","Inv Days","Due Days","Accept","Cases","PAN", "Cash Led", "Opreator"};
	} 
   public final Class getcolumnClass(int columnIndex) {
	   // Forty classes, one per column name; column 0 uses the serial-number renderer class as its
	   // column class. An index past 39 throws ArrayIndexOutOfBoundsException.
	   Class classArray[] = {com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class,java.util.Date.class,String.class, BigDecimal.class, BigDecimal.class,BigDecimal.class, 
				BigDecimal.class, BigDecimal.class, BigDecimal.class,String.class,String.class,
				String.class, java.util.Date.class, BigDecimal.class,BigDecimal.class, Long.class,String.class,String.class, String.class, java.util.Date.class,String.class,String.class,BigDecimal.class,BigDecimal.class,String.class,BigDecimal.class,String.class,
				String.class,String.class,String.class,BigDecimal.class ,BigDecimal.class,String.class,Long.class, Long.class, Boolean.class,
				String.class, String.class, String.class,String.class};
   return classArray[columnIndex];
   }	public final Object getValueAt(int rowIndex, int columnIndex) {
		// rowIndex is used directly as an index into visibleRows, the Vector last passed to
		// setRows; an index beyond its size throws from elementAt.
		com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry) this.visibleRows.elementAt(rowIndex);
		switch(columnIndex) {
			case 0:
				// The serial number is the row position plus one, so row index 0 shows 1.
				return new Integer(rowIndex + 1);
			case 1:
				return entry.getInvoiceDate();
			case 2:
				// The displayed invoice number is built by the formatter from both the invoice
				// number and the challan number.
				return formatter.formatInvoiceNo(entry.getInvoiceNo(), entry.getChallanNo(), false);
			case 3:
				return AdcNumberFormatter.getDefault().setAmount(entry.getAmount());
			case 4:
				return AdcNumberFormatter.getDefault().setAmount(entry.getDiscount());
			case 5:
				return AdcNumberFormatter.getDefault().setAmount(entry.getTax1());
			case 6:
				return AdcNumberFormatter.getDefault().setAmount(entry.getTax2());
			case 7:
				// Adjustment is whatever the total holds beyond amount, discount and both taxes,
				// with nulls read as zero. For example, total 1200, amount 1000, discount 0, Tax-1
				// 90 and Tax-2 90 give 20.
				return AdcNumberFormatter.getDefault().setAmount((com.as.client.asui.common.ValueFormatter.zeroIfNull(entry.getTotalAmount()).subtract(com.as.client.asui.common.ValueFormatter.zeroIfNull(entry.getAmount())).subtract(com.as.client.asui.common.ValueFormatter.zeroIfNull(entry.getDiscount())).subtract(com.as.client.asui.common.ValueFormatter.zeroIfNull(entry.getTax1())).subtract(com.as.client.asui.common.ValueFormatter.zeroIfNull(entry.getTax2()))));
			case 8:
				return AdcNumberFormatter.getDefault().setAmount(entry.getTotalAmount());
			case 9:
				// When the context does not know the ledger, the raw ledger id is shown instead of
				// a name; a known ledger whose id is 0 or less shows an empty string.
				if(this.messageSender.getLedger((entry.getLedgerId())) == null)
				{return entry.getLedgerId();}
				if(entry.getLedgerId() > 0l)
				{return this.messageSender.getLedger((entry.getLedgerId())).getName();}
				else
				{return "";} 
			case 10:
				if(entry.getDispatchMode() != null)
				{return entry.getDispatchMode();}
			   else
				{return "";}               
			case 11:
				return entry.getGrNumber(); 
			case 12:
				return entry.getGrDate();
			case 13:
				if(entry.getTransportDetail() != null)
				{return entry.getTransportDetail().getFreight();}
			   else
				{return java.math.BigDecimal.ZERO;}
			case 14:
				if(entry.getTransportDetail() != null)
				{return entry.getTransportDetail().getEntryTax();}
			   else
				{return java.math.BigDecimal.ZERO;}	
			case 15:
				return entry.getChallanNo();
			case 16:
				return entry.getRemarks(); 	
			case 17:
				// The book, agent, group, city, state, GSTIN and PAN columns all look names up
				// through the ledger with the row's id, and show an empty string when that id is 0
				// or less.
				if(entry.getBookId() > 0)
				{return this.messageSender.getLedger((entry.getBookId())).getName();}
				else
				{return "";}	
			case 18:
				if(entry.getTaxFormNo() != null)
				{return entry.getTaxFormNo();}
				else
				{return "";}
			case 19:
				return entry.getReceivingDate();
			case 20:
				if(entry.getLedgerId() > 0)
				{return this.messageSender.getGroup(this.messageSender.getLedger((entry.getLedgerId())).getGroupId()).getName();}
				else
				{return "";}
			case 21:
				if(entry.getScreenNotes() != null)
				{return entry.getScreenNotes();}
				else
				{return "";}
			case 22:
				return formatter.formatQuantity(3,entry.getQuantity());
			case 23:
				return formatter.formatQuantity(0, entry.getPacks());
			case 24:
				if(((com.as.common.PurchaseEntry)entry).getTransportDetail() != null)
				{return entry.getTransportDetail().getIccCode();}
				else 
				{return "";} 
			case 25:
				return AdcNumberFormatter.getDefault().setAmount(entry.getAssessableValue());
			case 26:
				if(entry.getAgentId() > 0)
				{return this.messageSender.getLedger((entry.getAgentId())).getName();}
				else
				{return "";}
			case 27:
				if(entry.getLedgerId() > 0)
				{return this.messageSender.getLedger((entry.getLedgerId())).getCity();}
				else
				{return "";}
			case 28:
				if(entry.getLedgerId() > 0)
				{
					// A positive state id is resolved through the client data cache; otherwise the
					// ledger's own stored state name is shown.
					if(this.messageSender.getLedger((entry.getLedgerId())).getStateId() > 0){
						return com.as.client.asui.common.ClientDataCache.getInstance().getState(this.messageSender.getLedger((entry.getLedgerId())).getStateId()).getName(); 
					}else{
							return this.messageSender.getLedger((entry.getLedgerId())).getStateName();
						}
				}else{
						return "";
					}
			case 29:
				return entry.getSalesPerson();
			case 30:
				return entry.getCommissionBalance();
			case 31:
				// Shows amount plus Tax-1, with a null Tax-1 read as zero. For example, 1000 plus
				// 90 gives 1090.
				return AdcNumberFormatter.getDefault().setAmount(entry.getAmount().add(com.as.client.asui.common.ValueFormatter.zeroIfNull(entry.getTax1())));
			case 32:
				if(entry.getLedgerId() > 0)
				{return this.messageSender.getLedger((entry.getLedgerId())).getTaxInfo().getGstin();}
				else
				{return "";}
			case 33:
				// Days from the invoice date to now; for example, an invoice dated 20 days ago
				// shows 20.
				return com.as.client.asui.common.ValueFormatter.daysBetween(entry.getInvoiceDate(), new java.util.Date());
			case 34:
				// Due days are the days since the invoice date minus the value from getRows(). For
				// example, an invoice 45 days old with 30 there shows 15, and one 10 days old
				// shows -20.
				return ( com.as.client.asui.common.ValueFormatter.daysBetween(entry.getInvoiceDate(),new java.util.Date())-entry.getRows());
			case 35:
				// Returned as a Boolean to match column 35's class.
				return entry.isAccepted(); 
			case 36:
				return entry.getCases();
			case 37:
				if(entry.getLedgerId() > 0)
				{return this.messageSender.getLedger((entry.getLedgerId())).getTaxInfo().getPan();}
				else
				{return "";}
			case 38:
				// Uses AddressFormatter's lookup with an empty default, not the context's ledger
				// lookup.
				return  AddressFormatter.getLedgerName(entry.getCashLedgerId(),"");
			case 39:
				return com.as.client.asui.common.ValueFormatter.getUserName(entry.getUserId());
			// Any column index outside 0 to 39 yields null.
			default:
				return null;
			}
		}		
	/**
	 * Adjusts the popup menu for the current selection on each table click. It enables and shows
	 * or hides Modify Options, resets a single selection to the clicked row, and enables the
	 * Modify items only for single selections.
	 */
	public final void tableMouseClickedAction(MouseEvent anEvent) {
		// Kept in a field, and within this class only this method reads it, for the click point.
		this.lastMouseEvent = anEvent;
		this.modifyOptionsMenuItem = (JMenuItem)com.as.client.asui.common.ToolbarRegistry.getInstance().findMenuItem("Modify Options",tableView.getTablePanel().getPopupMenu());
		this.modifyOptionsMenuItem.setEnabled(true);
		// With one row selected, the selection is moved to the row under the pointer. With several
		// rows, "Modify Options" is disabled if any of them carries a flag.
		if(tableView.getTablePanel().getSelectedEntries().size() == 1) {
		Point tPoint = lastMouseEvent.getPoint();
		// For example, with row 4 selected and a click landing on row 7, the selection becomes row
		// 7 alone.
		tableView.getTablePanel().getTable().getSelectionModel().setSelectionInterval(tableView.getTablePanel().getTable().rowAtPoint(tPoint), tableView.getTablePanel().getTable().rowAtPoint(tPoint));
		} else { // Check for Flagged Entry in Selection
			for(com.as.common.PurchaseEntry anEntry : (Vector<com.as.common.PurchaseEntry>)tableView.getTablePanel().getSelectedEntries()) {
				if(anEntry.getFlag_id() > 0) {
					this.modifyOptionsMenuItem.setEnabled(false);
				}
			}
		}
		// Visibility of "Modify Options" follows only the first selected row's flag.
		if(this.tableView.getTablePanel().getSelectedEntries().isEmpty()) return;
		com.as.common.PurchaseEntry entry  = (com.as.common.PurchaseEntry)this.tableView.getTablePanel().getSelectedEntries().elementAt(0);
		if(entry != null){
			this.modifyOptionsMenuItem = (JMenuItem)com.as.client.asui.common.ToolbarRegistry.getInstance().findMenuItem("Modify Options",tableView.getTablePanel().getPopupMenu());
			if(this.modifyOptionsMenuItem != null){
				if(entry.getFlag_id() > 0l) {
					this.modifyOptionsMenuItem.setVisible(false);
				} else {
					this.modifyOptionsMenuItem.setVisible(true);
				}
			}
		}
		// Modify and Modify Bill No work on one voucher, so they are disabled when more than one
		// row is selected. Return reports leave them unchanged.
		if(!reportParams.getReportType().equals("PD_Return")) {
			// For example, three selected rows disable both items, and a single row enables them
			// again.
			if(this.tableView.getTablePanel().getTable().getSelectedRowCount() > 1) {
				if(modifyMenuItem != null) {
					modifyMenuItem.setEnabled(false);
				}
				if(modifyBillNoMenuItem != null) {
					modifyBillNoMenuItem.setEnabled(false);
				}
			} else {
				if(modifyMenuItem != null) {
					modifyMenuItem.setEnabled(true);
				}
				if(modifyBillNoMenuItem != null) {
					modifyBillNoMenuItem.setEnabled(true);
				}
			}
		}
		// The registry refreshes the popup after all enable and visibility changes have been made.
		com.as.client.asui.common.ToolbarRegistry.getInstance().refreshMenu(tableView.getTablePanel().getPopupMenu());
	}			
	public final void setTableAttributes() {
		// Only columns 1, 12 and 19 get date renderers and columns 3 to 8 amount renderers; other
		// numeric columns such as 13, 25 and 31 keep the table's defaults.
		tableView.getTablePanel().setColumnRenderer(1, new com.as.interfaces.cellRenderer.DateCellRenderer());
		tableView.getTablePanel().setColumnRenderer(19, new com.as.interfaces.cellRenderer.DateCellRenderer());
		tableView.getTablePanel().setColumnRenderer(3, new com.as.interfaces.cellRenderer.AmountCellRenderer());
		tableView.getTablePanel().setColumnRenderer(4, new com.as.interfaces.cellRenderer.AmountCellRenderer());
		tableView.getTablePanel().setColumnRenderer(5, new com.as.interfaces.cellRenderer.AmountCellRenderer());
		tableView.getTablePanel().setColumnRenderer(6, new com.as.interfaces.cellRenderer.AmountCellRenderer());
		tableView.getTablePanel().setColumnRenderer(7, new com.as.interfaces.cellRenderer.AmountCellRenderer());
		tableView.getTablePanel().setColumnRenderer(8, new com.as.interfaces.cellRenderer.AmountCellRenderer());
		tableView.getTablePanel().setColumnRenderer(12, new com.as.interfaces.cellRenderer.DateCellRenderer());
	}	
	/**
	 * Asks the server for the same report again, using the stored dates, party, book, filter name
	 * and report type; nothing in the table changes in this method.
	 */
	public final void refreshTable() {
		// The filter checkbox is cleared, because the reply reloads all rows unfiltered.
		tableView.getAcceptFilterCheckBox().setSelected(false);
		final com.as.common.messages.ReportDataRequest request = new com.as.common.messages.ReportDataRequest();
		request.setToDate(this.reportParams.getToDate());
		request.setFromDate(this.reportParams.getFromDate());
		request.setPartyId(this.reportParams.getPartyId());
		// Only user type "A" may ask for another branch. Everyone else is limited to their own
		// branch.
		request.setBranchId(com.as.client.asui.common.ClientDataCache.getInstance().getAccessLevel().equals("A") ? this.reportParams.getBranchId() : com.as.client.asui.common.ClientDataCache.getInstance().getCurrentUser().getBranchId());
		request.setBookId(this.reportParams.getBookId());
		// The filter name is taken from reportParams' getOldName.
		request.setFilterName(this.reportParams.getOldName());
		request.setReportType(this.reportParams.getReportType());
		this.messageSender.submitRequest(request);
	}public final String getReportTitle() {
		// Returns null until printReport case 5 has set the title.
		return this.reportTitle;
	}public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		
	}

	/**
	 * Has an empty body, so calling it does nothing.
	 */
	public final void getAddBtnAction() {
		
	}
	
	
	/**
	 * Sends one consumption request for the first selected row, with that row's ledger name as the
	 * parameter; consolidate picks ConsPurCons over PurCons.
	 */
	private void trackConsumption(final boolean consolidate){
		final com.as.common.messages.AttribRelRequest request = new com.as.common.messages.AttribRelRequest();
		if(tableView.getTablePanel().getSelectedRow() < 0) {
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		// Only the first selected row is tracked.
		final com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)tableView.getTablePanel().getSelectedEntries().firstElement();
		Vector elements = new Vector();
		elements.add(entry.getEntryId());
		long ledgerId = entry.getLedgerId();
		// The context must know the row's ledger, because its name is read straight away.
		request.setParameter(this.messageSender.getLedger(ledgerId).getName());
		request.setIds(elements);
		if(consolidate){
			request.setRequestType("ConsPurCons"); // Consolidate Purchase Consumption
		}else{
			request.setRequestType("PurCons");
		}
		this.messageSender.submitRequest(request);
	}
	
	/**
	 * Sends one PConsTrack request with all selected entry ids; the parameter is the ledger name
	 * of the last selected row. For example, rows for ledgers 5 and 9 send ledger 9's name.
	 */
	private void trackConsumptionPrice() {
		final com.as.common.messages.AttribRelRequest request = new com.as.common.messages.AttribRelRequest();
		final Vector rows = tableView.getTablePanel().getSelectedEntries();
		final Vector elements = new Vector();
		long ledgerId = 0l;
		for(com.as.common.PurchaseEntry element : (Vector<com.as.common.PurchaseEntry>)rows) {
			elements.add(element.getEntryId());
			ledgerId = element.getLedgerId();
		}
		request.setParameter(this.messageSender.getLedger(ledgerId).getName());
		request.setIds(elements);
		request.setRequestType("PConsTrack");
		this.messageSender.submitRequest(request);
	}
	
	/**
	 * Opens the bulk modify dialog in CDAYS_P mode with all selected entry ids.
	 */
	private void modifyCreditDays() {
		if(tableView.getTablePanel().getSelectedRow() < 0) {
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}		
		final Vector entryIDs = new Vector();
		final Vector rows = tableView.getTablePanel().getSelectedEntries();
		for(int i = 0; i < rows.size(); i++) {
			entryIDs.add(((com.as.common.PurchaseEntry)rows.elementAt(i)).getEntryId());
		}
		if(!entryIDs.isEmpty()) {
				final BulkModifyController dialog = BulkModifyController.getInstance();
				dialog.setupDialog("CDAYS_P");
				dialog.setSelectedItems(entryIDs);			
		}
		
	}
	
	/**
	 * Opens the bulk modify dialog in ModifyCommisionBalance_Pur mode with all selected entry ids,
	 * setting the items before the mode.
	 */
	private void modifyCommissionBalance() {
		if(tableView.getTablePanel().getSelectedRow() < 0) {
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}		
		final Vector entryIDs = new Vector();
		final Vector rows = tableView.getTablePanel().getSelectedEntries();
		for(int i = 0; i < rows.size(); i++) {
			entryIDs.add(((com.as.common.PurchaseEntry)rows.elementAt(i)).getEntryId());
		}
		if(!entryIDs.isEmpty()) {			
			final BulkModifyController dialog = BulkModifyController.getInstance();
			dialog.setSelectedItems(entryIDs);
			dialog.setupDialog("ModifyCommisionBalance_Pur");
		} else {
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "No Agent defined sales selected.");
		}
		
	}
	
	/**
	 * Hands all selected entry ids to the sales person controller with action ModifyPurPerson.
	 */
	private void modifySalePerson() {
		if(tableView.getTablePanel().getSelectedRow() < 0) {
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}		
		final Vector entryIDs = new Vector();
		final Vector rows = tableView.getTablePanel().getSelectedEntries();
		for(int i = 0; i < rows.size(); i++) {
			entryIDs.add(((com.as.common.PurchaseEntry)rows.elementAt(i)).getEntryId());
		}
		if(!entryIDs.isEmpty()) {			
			final SalesPersonController dialog = SalesPersonController.getInstance();
			dialog.setRows(entryIDs);
			dialog.setAction("ModifyPurPerson");
		} else {
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "No Agent defined sales selected.");
		}
		
	}
	
	/**
	 * Sends a deny request, flag F, for the selected rows that are accepted and not of type F. For
	 * example, selecting an accepted P row, an unaccepted P row and an accepted F row sends only
	 * the first id.
	 */
	private void denyAcceptance() {
		int count = 0;
		Vector entryIDs = new Vector();
		if(tableView.getTablePanel().getSelectedRow() >= 0) {
			Vector rows = tableView.getTablePanel().getSelectedEntries();
			for(int i = 0; i < rows.size(); i++) {
				com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)rows.elementAt(i);
				// Only accepted rows that are not type "F" can have acceptance denied.
				if(entry.isAccepted() && !entry.getVoucherType().equals("F")) {
					entryIDs.add(entry.getEntryId());
					count++;
				}
			}
			// count always equals the size of entryIDs, so zero means no selected row qualified.
			if(count == 0) {
				com.as.client.asui.common.MessageDialogs.showMessage(tableView, "Please select a rows first which are accepted");
			} else {
				sendAcceptance(entryIDs,"F");
			}
		} else {
			com.as.client.asui.common.MessageDialogs.showMessage(tableView, "Please Select the row");
		}
	}
	
	/**
	 * Collects the selected rows that can be accepted, then either opens the pur_Accept dialog or
	 * sends an accept request, flag T, straight away.
	 */
	private void acceptRows() {
		int count = 0;
		Vector entryIDs = new Vector();
		if(tableView.getTablePanel().getSelectedRow() >= 0) {
			Vector rows = tableView.getTablePanel().getSelectedEntries();
			for(int i = 0; i < rows.size(); i++) {
				com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)rows.elementAt(i);
				// Rows that are not yet saved (id 0), already accepted, or of jobwork type "F" are
				// skipped.
				if(entry.getEntryId() > 0 && !entry.isAccepted() && !entry.getVoucherType().equals("F")) {
					entryIDs.add(entry.getEntryId());
					count++;
				}
			}
			if(count == 0) {
				com.as.client.asui.common.MessageDialogs.showMessage(tableView, "Please Select the rows which are not yet accepted");
			} else {
				// When the acceptance dialog setting is on, the dialog collects details before
				// acceptance. Otherwise acceptance is sent straight away.
				if(com.as.client.asui.common.AppCache2.getInstance().getSettings().isAcceptanceDialogEnabled()){
					final BulkModifyController dialog = BulkModifyController.getInstance();
					dialog.setupDialog("pur_Accept");
					dialog.setSelectedItems(entryIDs);
				}else{
					sendAcceptance(entryIDs,"T");
				}
			}
		} else {
			com.as.client.asui.common.MessageDialogs.showMessage(tableView, "Please Select the row");
		}
	}
	
	/**
	 * Both accept and deny go through here as one PAccept request, which onMessage later matches
	 * by that request type to apply the result. The financial year from-date is sent as null.
	 */
	private void sendAcceptance(final Vector entryIDs, final String accept) {
		com.as.common.messages.AcceptanceRequest fRequest = new com.as.common.messages.AcceptanceRequest();
		fRequest.setEntryIds(entryIDs);
		// "T" accepts and "F" denies. applyAcceptanceResult reads the same flag when the echo
		// comes back.
		fRequest.setAcceptFlag(accept);
		fRequest.setFy_from_date(null);
		fRequest.setRequestType("PAccept");
		this.messageSender.submitRequest(fRequest);
	}
	
	/**
	 * Marks the matching visible rows as accepted or denied when the server echoes a "PAccept"
	 * request, then clears the filter so that all rows show again.
	 */
	private void applyAcceptanceResult(final com.as.common.messages.AcceptanceRequest fRequest){
		Vector accVector = new Vector();
		// Nothing happens, not even the message, when the echo has no id list or an empty one.
		if(fRequest.getEntryIds() != null && visibleRows != null && fRequest.getEntryIds().size() > 0) {
			for(int i = 0; i<fRequest.getEntryIds().size(); i++) {
				Long id = (Long)fRequest.getEntryIds().elementAt(i);
				// Each id is searched for in visibleRows. Ids of rows not currently visible are
				// skipped, and only the first match per id changes.
				for(com.as.common.PurchaseEntry element : (Vector<com.as.common.PurchaseEntry>)visibleRows) {
					if(element.getEntryId() == id.longValue()) {
						// For example, an echo with ids [12, 15] and flag T marks both visible
						// rows accepted. With flag F both are marked not accepted, and their
						// acceptance date is left as it was.
						if(fRequest.getAcceptFlag().equals("T")) {
							element.setAccepted(true);
							// The acceptance date is set only when the row carries a financial
							// year from-date.
							if(element.getFy_from_date() != null) {
								element.setAcceptanceDate(element.getFy_from_date());
							}
							accVector.add(element);
						}else if(fRequest.getAcceptFlag().equals("F")){
							element.setAccepted(false);
						}
						break;
					}
				}
			}
			// The checkbox is cleared and the table redrawn from visibleRows as modified above;
			// the rows themselves are not reloaded here.
			tableView.getAcceptFilterCheckBox().setSelected(false);
			tableView.getTablePanel().refresh();
			// The success message appears only on the client that sent the request; other clients
			// update silently.
			if(fRequest.isOriginalClient()){
				com.as.client.asui.common.MessageDialogs.showMessage(tableView, "Data updated successfully");
			}
		}
	}
	
	/**
	 * Hands all selected entry ids to the payment planning dialog, which is obtained with this
	 * model's context.
	 */
	private void paymentPlanning(){
		if(tableView.getTablePanel().getSelectedRow()< 0){
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			// The shown code needs a row selected here, but it does not check the voucher type,
			// unlike the acceptance and dispatch actions.
			return;
		}
		final Vector saleRows = tableView.getTablePanel().getSelectedEntries();
		final Vector modifyRows = new Vector();
		for(int i = 0 ; i < saleRows.size() ; i++) {
			modifyRows.add(((com.as.common.PurchaseEntry)saleRows.elementAt(i)).getEntryId());
		}
		final PaymentPlanningDialog dialog = PaymentPlanningDialog.getInstance(this.messageSender);
		dialog.setRows(modifyRows);
	}
	
	/**
	 * Asks for confirmation first. For user type A it then builds one request per selected row and
	 * sends them together, and any row that fails a check cancels the whole deletion.
	 */
	private void deleteVoucher() {
		int flag = com.as.client.asui.common.MessageDialogs.showConfirm((Component)com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), (Object)"Do you want to delete.", "Information");
		// A confirm result of 1 or -1 means the user declined or closed the dialog.
		if(flag == 1 || flag == -1) {
			return;
		}
		final Vector externalVector = new Vector();
		final Vector rows = tableView.getTablePanel().getSelectedEntries();
		// The access level is trimmed here, unlike in getVisibleColumnCount and refreshTable.
		if(com.as.client.asui.common.ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
			for(int i = 0; i < rows.size(); i++) {
				com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)rows.elementAt(i);
				com.as.common.messages.MultiFlagRequest internalRequest = new com.as.common.messages.MultiFlagRequest();
				// Any row without a voucher type, or with a date that is no longer editable, stops
				// the whole deletion and sends nothing.
				if(entry.getVoucherType() == null || !formatter.isDateEditable(entry.getInvoiceDate())) {
					return;
				}
				// Types F and S share one action id, and F also names module JW; type P gets its
				// own id, and other types leave the action id unset.
				if(entry.getVoucherType().trim().equals("F")) {
					internalRequest.setActionId(423L);
					internalRequest.setModuleName("JW");
				}else if(entry.getVoucherType().trim().equals("S")){
					internalRequest.setActionId(423L);
				}else if(entry.getVoucherType().trim().equals("P")){
					internalRequest.setActionId(934L);
				}
				// An unsaved row, with id 0, stops the deletion even after earlier rows were
				// prepared.
				if(entry.getEntryId() == 0) {
					return;
				}
				internalRequest.setEntryId(entry.getEntryId());
				internalRequest.setDeletionRequest(true);
				externalVector.add(internalRequest);			
			}
			// All the per-voucher deletions go in one batch request with action 450.
			com.as.common.messages.MultiFlagRequest request = new com.as.common.messages.MultiFlagRequest();
			request.setActionId(450L);
			request.setRequests(externalVector);
			// The note lists the vouchers being deleted when deletion notes are enabled; otherwise
			// it is null.
			request.setOldName(buildDeletionNote(externalVector));
			request.setDeletionRequest(true);
			this.messageSender.submitRequest(request);			
		}else {
			com.as.client.asui.common.MessageDialogs.showWarning(tableView, "Deletion action not available for this user.");
		}
	}
	
	
	/**
	 * Here the access level is checked before the confirmation, the reverse of deleteVoucher, and
	 * each row must also pass canDelete.
	 */
	private void deleteWithoutInventory() {		
		if(com.as.client.asui.common.ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
			int flag = com.as.client.asui.common.MessageDialogs.showConfirm((Component)com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), (Object)"This will delete the voucher without reversing stocks. \n Do you want to delete ? ", "Information");
			if(flag == 1 || flag == -1) {
				return;
			}
			final Vector externalVector = new Vector();
			final Vector rows = tableView.getTablePanel().getSelectedEntries();
			for(int i = 0; i < rows.size(); i++) {
				com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)rows.elementAt(i);
				// Every selected row must pass canDelete, otherwise nothing is sent.
				if(com.as.client.asui.common.VoucherValidator.canDelete(entry)) {
					// A date that is no longer editable cancels the whole batch.
					if(!formatter.isDateEditable(entry.getInvoiceDate())) {return;}
					com.as.common.messages.MultiFlagRequest internalRequest = new com.as.common.messages.MultiFlagRequest();
					if(entry.getInvoiceDate() == null) {
						return;
					}
					// Each voucher type maps to its own action id; types F and O also set module
					// JW, and any unlisted type gets the fallback id 426.
					if(entry.getVoucherType().trim().equals("F")) {
						internalRequest.setActionId(423L);
						internalRequest.setModuleName("JW");
					}else if(entry.getVoucherType().trim().equals("O")){
						internalRequest.setActionId(422L);
						internalRequest.setModuleName("JW");
					}else if(entry.getVoucherType().trim().equals("S")){
						internalRequest.setActionId(1028L);
					}else if(entry.getVoucherType().trim().equals("P")){
						internalRequest.setActionId(1193L);
					}else if(entry.getVoucherType().trim().equals("B")){
						internalRequest.setActionId(790L);
					}else if(entry.getVoucherType().trim().equals("H")){
						internalRequest.setActionId(427L);
					}else{
						internalRequest.setActionId(426L);
					}
					if(entry.getEntryId() == 0) {
						return;
					}
					internalRequest.setEntryId(entry.getEntryId());
					internalRequest.setDeletionRequest(true);
					externalVector.add(internalRequest);
				} else {
					return;
				}
			}
			com.as.common.messages.MultiFlagRequest request = new com.as.common.messages.MultiFlagRequest();
			request.setActionId(450L);
			request.setRequests(externalVector);
			request.setOldName(buildDeletionNote(externalVector));
			request.setDeletionRequest(true);
			this.messageSender.submitRequest(request);
		}else {
			com.as.client.asui.common.MessageDialogs.showWarning(tableView, "Deletion action not available for this user.");
		}
	}
	
	/**
	 * Returns null when deletion notes are turned off. Otherwise it lists ledger, book prefix,
	 * invoice number, date and amount for each deleted voucher found among the visible rows.
	 */
	private String buildDeletionNote(final Vector externalVector) {
		// For one voucher the result is the fixed heading, then a new line with the ledger name,
		// then Inv No- with the book prefix and invoice number, then Dtd- with the short date,
		// then Amt- with the formatted total.
		if(com.as.client.asui.common.ClientSettings.isDeletionNoteEnabled()) {
			final StringBuilder builder = new StringBuilder();
			builder.append("Attention! Following Vouchers Effected ");
			for(com.as.common.messages.MultiFlagRequest request : (Vector<com.as.common.messages.MultiFlagRequest>)externalVector) {
				// Only requests whose entry id is among visibleRows add a line, and the inner loop
				// stops at the first match.
				for(com.as.common.PurchaseEntry element : (Vector<com.as.common.PurchaseEntry>)visibleRows) {
					if(element.getEntryId() == request.getEntryId()) {
						builder.append("\n ");
						// The ledger is looked up in the client data cache's map, not through the
						// context that getValueAt uses.
						builder.append(com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsById().get(element.getLedgerId()).getName());
						builder.append(" Inv No- ");
						builder.append(com.as.client.asui.common.ClientDataCache.getInstance().getBookPrefix(element.getBookId()));
						builder.append(" ");
						builder.append(element.getInvoiceNo());
						builder.append(" Dtd- ");
						builder.append(formatter.formatShortDate(element.getInvoiceDate()));
						builder.append(" Amt- ");
						builder.append(com.as.client.asui.common.ValueFormatter.formatAmount(element.getTotalAmount()));
						break;
					}
				}
			}
			return builder.toString();
		}
		return null;
	}
	
	/**
	 * Passes the selected rows to the screen navigator for a delivery mode change; with no rows
	 * selected nothing happens.
	 */
	private void changeDispatchMode() {
		int selectedRowIndexs[] = tableView.getTablePanel().getTable().getSelectedRows();
		// A single row uses action "DMode_Pur" and several rows use "DMode". Any jobwork "F" row
		// aborts the change.
		if(selectedRowIndexs.length == 1 ) {
			com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)tableView.getTablePanel().getSelectedEntries().elementAt(0);
			if(entry != null){
				// A jobwork row is rejected with a message before the navigator is touched.
				if(entry.getVoucherType().equals("F")) {
					com.as.client.asui.common.MessageDialogs.showMessage(tableView, "Despatch mode modification not available for Jobwork Voucher");
					return;
				}
				ScreenNavigator agent = ScreenNavigator.getInstance();
				Vector agentList = new Vector();
				agentList.add(entry);
				agent.setAction("DMode_Pur");
				agent.setRows(agentList);
			}
		} else if (selectedRowIndexs.length > 1) {
			Vector agentList = new Vector();
			Vector rows = tableView.getTablePanel().getSelectedEntries();
			for (int i = 0; i < rows.size(); i++) {
				com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)rows.elementAt(i);
				if(entry != null){
					if(entry.getVoucherType().equals("F")) {
						// The row number in the message is the selected view index at the same
						// position as the entry in the selection list.
						com.as.client.asui.common.MessageDialogs.showMessage(tableView, "Despatch mode modification not available for Jobwork Voucher at row "+selectedRowIndexs[i]);
						return;
					} else {
						agentList.add(entry);
					}
				}
			}			
			// Null entries are skipped, so the navigator receives only the non-null selected
			// entries.
			ScreenNavigator agent = ScreenNavigator.getInstance();
			agent.setAction("DMode");
			agent.setRows(agentList);
		}
	}
	
	/**
	 * Sends the selected entry ids to the Modify_Agent_Pur dialog, dropping rows whose agent
	 * ledger fails the check. For example, rows with no agent, with an active type A agent and
	 * with an inactive agent give the first two ids.
	 */
	private void modifyAgent() {
		if(tableView.getTablePanel().getSelectedRow() < 0) {
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}		
		final Vector entryIDs = new Vector();
		final Vector rows = tableView.getTablePanel().getSelectedEntries();
		for(int i = 0; i < rows.size(); i++) {
			com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry)rows.elementAt(i);
			// Rows with no agent pass through. Rows with an agent are kept only if that ledger
			// exists, is of type "A" and is not marked inactive "Y".
			if(entry.getAgentId() != 0) {
				// Negative agent ids are skipped as well.
				if(entry.getAgentId() <= 0) {
					continue;
				}
				long ledgerId = entry.getAgentId();
				com.as.common.messages.LedgerAccount ledger = com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);
				boolean validateFormName = (ledger != null && ledger.getLedgerType().equals("A") && (ledger.getInactiveFlag() == null || !ledger.getInactiveFlag().equalsIgnoreCase("Y")));				
				if(!validateFormName) {
					continue;
				}
			}
			entryIDs.add(entry.getEntryId());
		}
		if(!entryIDs.isEmpty()) {
				ActionDialog agent = ActionDialog.getInstance();
				agent.configure("Modify_Agent_Pur");
				agent.setSelectedItems(entryIDs);
		} else {
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "No Agent defined sales selected.");
		}		
	}
	
	/**
	 * Sends one EXPORT_PUR request in module FIN with all selected entry ids.
	 */
	private void exportToExcel() {
		if(tableView.getTablePanel().getSelectedRow() < 0) {
			com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			return;
		}
		final Vector moduleKeys = new Vector();
		final Vector modVector = tableView.getTablePanel().getSelectedEntries();
		for(int i =0; i < modVector.size(); i++) {
			moduleKeys.add(((com.as.common.PurchaseEntry)modVector.elementAt(i)).getEntryId());
		}
		if(!moduleKeys.isEmpty()) {
			com.as.common.messages.AttribRelRequest req = new com.as.common.messages.AttribRelRequest();
			req.setIds(moduleKeys);
			req.setModuleName("FIN");
			req.setRequestType("EXPORT_PUR");
			this.messageSender.submitRequest(req);
		}
	}
	/**
	 * Called by the table as the flag handler. It copies the chosen flag id and value onto a new
	 * FlagRequest2 for all selected entry ids; a null request does nothing after the selection
	 * check.
	 */
	public final void performAction(com.as.common.messages.FlagRequest request)
	{
		if(tableView.getTablePanel().getSelectedRow() < 0){
			com.as.client.asui.common.MessageDialogs.showWarning(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select a row first.");
			return;
		}
		if(request != null)
		{
			Vector ids = new Vector();
			final Vector rows = tableView.getTablePanel().getSelectedEntries();
			
			com.as.common.messages.FlagRequest2 request2 = new com.as.common.messages.FlagRequest2();
			request2.setFlag_id(request.getFlagId());
			// Module type 11 tags these flags as purchase entries. removeFlag uses the same value.
			request2.setModuleType(11);

			// For example, selecting entries 3 and 8 with flag id 2 sends flag 2 for [3, 8].
			for(int i =0; i < rows.size(); i++) {
				ids.add(((com.as.common.PurchaseEntry)rows.elementAt(i)).getEntryId());
			}
			request2.setEntryIds(ids);
			request2.setFlagValue(request.getFlagValue());
			request2.setModuleName("FIN");				
			this.messageSender.submitRequest(request2);
	}
  }
  /**
   * Sends a FlagRequest2 marked as a deletion for all selected entry ids. No flag id is set, so
   * the request names only the entries and the module.
   */
  public final void removeFlag(){
       if(tableView.getTablePanel().getSelectedRow() < 0){
   		com.as.client.asui.common.MessageDialogs.showWarning(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select a row first.");
   		return;
       }
       Vector ids = new Vector();
       final Vector rows = tableView.getTablePanel().getSelectedEntries();
        
       com.as.common.messages.FlagRequest2 request = new com.as.common.messages.FlagRequest2();
       request.setModuleType(11);
           
       for(int i =0; i < rows.size(); i++) {
           ids.add(((com.as.common.PurchaseEntry)rows.elementAt(i)).getEntryId());
       }
       request.setEntryIds(ids);
       request.setModuleName("FIN");
       request.setDeletionRequest(true);
           
       this.messageSender.submitRequest(request);
  }
  
  /**
   * Holds the latest click from tableMouseClickedAction, and is null until the first click.
   */
  private MouseEvent lastMouseEvent;
  public final java.lang.String getParentName() {
	// Returns this class's fully qualified name.
	return this.getClass().getName();
}
/**
 * Receives every popup command registered in attachMenuItems. It matches the item text or the
 * action command without regard to case, in a fixed order, and the first matching branch runs;
 * events from anything other than a JMenuItem are ignored.
 */
private final ActionListener menuActionListener = new ActionListener() {
	public void actionPerformed(ActionEvent evt) {
		if(!(evt.getSource() instanceof JMenuItem))
		{return;}
		JMenuItem menuItem = (JMenuItem)evt.getSource();
		// "Modify Options" is matched on the action command and handled elsewhere, so nothing
		// happens here.
		if(evt.getActionCommand().equalsIgnoreCase("Modify Options")) { 
			
		} else if(menuItem.getText().equalsIgnoreCase("Print Details")){
			// Builds the same PBDetails request as printReport cases 1 and 12, but leaves the
			// print button enabled.
			final Vector entryRows = new Vector();
			final Vector fentryRows = new Vector();
			if(tableView.getTablePanel().getSelectedEntries().size() <= 0) {
				com.as.client.asui.common.MessageDialogs.showMessage(tableView, "No data to print.");
				return;
			}
			com.as.common.PurchaseEntry selectedRow;
			for(int i = 0; i < tableView.getTablePanel().getSelectedEntries().size(); i++) {
				selectedRow = (com.as.common.PurchaseEntry)tableView.getTablePanel().getSelectedEntries().elementAt(i);
				if(selectedRow != null){
					// Voucher type O rows go to the secondary ids here too.
					if(selectedRow.getVoucherType().equals("O")){
						fentryRows.add(new Long(selectedRow.getEntryId()));
					} else {
						entryRows.addElement(selectedRow.getEntryId());
					}
				}
			}
			if(entryRows.size() <= 0 && fentryRows.size() <= 0) {
				com.as.client.asui.common.MessageDialogs.showMessage(tableView, "No data to process.");
				return;
			}
			final com.as.common.messages.PrintReportRequest print = new com.as.common.messages.PrintReportRequest();
			print.setPrimaryIds(entryRows);
			print.setSecondaryIds(fentryRows);
			print.setReportType("PBDetails");
			print.setTitle(reportTitle);
			messageSender.submitRequest(print);
		}else if(menuItem.getText().equalsIgnoreCase("Print Voucher")){
			printVoucher();
		}else if(menuItem.getText().equalsIgnoreCase("Print Material Receipt Note")) {
			if(tableView.getTablePanel().getSelectedRow() >= 0) {
				final com.as.common.PurchaseEntry aEntry = (com.as.common.PurchaseEntry)tableView.getTablePanel().getSelectedEntries().elementAt(0);
				if(aEntry.getEntryId() > 0) {
					final com.as.common.messages.PrintRequest pRequest = new com.as.common.messages.PrintRequest();
					pRequest.setEntryId(aEntry.getEntryId());
					pRequest.setRequestType("PurPackSlip");
					pRequest.setPrintRequest(true);
					messageSender.submitRequest(pRequest);
				}
			} else {
				com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select a row first");
			}
		}else if(menuItem.getText().equalsIgnoreCase("Modify")) {
			final com.as.common.PurchaseEntry aEntry = (com.as.common.PurchaseEntry)tableView.getTablePanel().getSelectedEntries().elementAt(0);
			if(com.as.client.asui.common.VoucherValidator.canModify(aEntry)){
				// Accepted purchases cannot be opened for modification, even when canModify allows
				// it.
				if(aEntry.isAccepted()){
					com.as.client.asui.common.MessageDialogs.showMessage(tableView, "Accepted Purchase cannot be modified");
					return;
				}
				final com.as.common.messages.PrintRequest pRequest = new com.as.common.messages.PrintRequest();
				// The request carries the invoice date as a string from the menu state's
				// toDateString.
				pRequest.setParameter(ClientDataCache.getInstance().getMenuState().toDateString(aEntry.getInvoiceDate()));
				pRequest.setEntryId(aEntry.getEntryId());
				pRequest.setRequestType("I");
				messageSender.submitRequest(pRequest);
			}
		}else if(menuItem.getText().equalsIgnoreCase("Modify Bill No")) {
			// Only the first selected row is used, and the source entry is set before the dialog
			// mode.
			final com.as.common.PurchaseEntry aEntry = (com.as.common.PurchaseEntry)tableView.getTablePanel().getSelectedEntries().elementAt(0);
			final BulkModifyController bController = BulkModifyController.getInstance();
			bController.setSourceEntry(aEntry);
			// Every voucher type other than "P" uses the jobwork bill-number action.
			if(!aEntry.getVoucherType().equals("P")){
			bController.setupDialog("JBillM");
			}else{
				bController.setupDialog("PBillM");
			}
		}else if(menuItem.getText().equalsIgnoreCase("Modify Account")) {
			modifyAccount();	
		}else if(menuItem.getText().equalsIgnoreCase("Modify Remarks")) {			
			modifyRemarks();
		}else if(evt.getActionCommand().equalsIgnoreCase("Modify Sale Person")){			
			modifySalePerson();
		}else if(evt.getActionCommand().equalsIgnoreCase("Modify Commision Bal")){			
			modifyCommissionBalance();
		}else if(menuItem.getText().equalsIgnoreCase("Modify Item Rate")){			
			modifyItemRate();
		}else if(menuItem.getText().equalsIgnoreCase("Track Consumption")) {
			trackConsumption(false);
		}else if(menuItem.getText().equalsIgnoreCase("Track Consumption(consolidate)")) {
			trackConsumption(true);
		}else if(menuItem.getText().equalsIgnoreCase("Track Consumption Price")) {
			trackConsumptionPrice();
		}else if(menuItem.getText().equalsIgnoreCase("Change Tax Form")) {
			changeTaxForm();
		}else if(menuItem.getText().equalsIgnoreCase("Change Recieving Date")) {
			changeReceivingDate();
		}else if(menuItem.getText().equalsIgnoreCase("Print Sticker")) {
			// The sticker dialog gets the selected entries themselves and is centred before it is
			// shown.
			BarcodeStickerDialog bDialog = BarcodeStickerDialog.getInstance(messageSender);
			bDialog.setRows(tableView.getTablePanel().getSelectedEntries());
			bDialog.setLocation(ClientUtils.centerInScreen(bDialog.getSize()));
			bDialog.setVisible(true);
		}else if(menuItem.getText().equalsIgnoreCase("Modify Credit Days")) {
			modifyCreditDays();
		}else if(menuItem.getText().equalsIgnoreCase("Convert to Sale")) {
			if(tableView.getTablePanel().getSelectedRow()< 0){
				com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
				return;
			}
			if(tableView.getTablePanel().getSelectedRow() >= 0) {
				final SalesTopComponent saleTop = SalesTopComponent.findInstance();
				// Conversion needs a ledger already chosen in the sale voucher. Otherwise the sale
				// window is brought forward instead.
				if(saleTop.getInvoiceLedgerId() != 0) {
					// The entry is taken from visibleRows at the table's selected row index, while
					// the other branches take it from getSelectedEntries.
					final com.as.common.PurchaseEntry aEntry = (com.as.common.PurchaseEntry)visibleRows.elementAt(tableView.getTablePanel().getSelectedRow());
					com.as.common.messages.PrintRequest printRequest = new com.as.common.messages.PrintRequest();
					printRequest.setEntryId(aEntry.getEntryId());
					printRequest.setModuleName("ADC");
					printRequest.setRequestType("I");
					printRequest.setParameter("CONVERT_TO_SALE");
					messageSender.submitRequest(printRequest);
				} else {
					com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select a ledger in sale voucher first");
					if(!saleTop.isOpened()) {
						saleTop.open();
					}
					saleTop.requestActive();
				}
			} else {
				com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select a row first");
			}
		} else if(menuItem.getText().equalsIgnoreCase("Export to Excel")) {
			exportToExcel();
		}else if(menuItem.getText().equalsIgnoreCase("Modify Challan Number")) {
			if(tableView.getTablePanel().getSelectedRow() < 0) {
				com.as.client.asui.common.MessageDialogs.showWarning(tableView, "Please Select atleast one row");
			}else {
				final Vector entryKeys = new Vector();
				// Only the first selected row's challan number is modified, even when several rows
				// are selected.
				final com.as.common.PurchaseEntry aEntry = (com.as.common.PurchaseEntry)tableView.getTablePanel().getSelectedEntries().elementAt(0);
				entryKeys.add(aEntry.getEntryId());
				if(!entryKeys.isEmpty()) {
					final BulkModifyController dialog = BulkModifyController.getInstance();
					dialog.setSelectedItems(entryKeys);
					dialog.setupDialog("MODIFY_PUR_CHALLAN_NO");
				}
			}
		} else if(evt.getActionCommand().equalsIgnoreCase("Delivery Mode")){
			changeDispatchMode();
		} else if(evt.getActionCommand().equalsIgnoreCase("Modify Agent")) {
			modifyAgent();
		} else if(evt.getActionCommand().equalsIgnoreCase("Delete without Inventory")) {
			deleteWithoutInventory();
		} else if(evt.getActionCommand().equalsIgnoreCase("Delete Voucher")) {
			deleteVoucher();
		} else if(evt.getActionCommand().equalsIgnoreCase("Payment Planning")){
			paymentPlanning();
		} else if(evt.getActionCommand().equalsIgnoreCase("Deny Acceptance")) {
			denyAcceptance();
		}else if(evt.getActionCommand().equalsIgnoreCase("Acceptance")) {
			acceptRows();
		} else if(evt.getActionCommand().equalsIgnoreCase("Upload Image")) {
			if(tableView.getTablePanel().getSelectedRow() >= 0) {
				final com.as.common.PurchaseEntry aEntry = (com.as.common.PurchaseEntry)tableView.getTablePanel().getSelectedEntries().elementAt(0);				
				// The chosen file is read whole into memory; a read failure shows an error and
				// sends nothing.
				File fileName = com.as.interfaces.UiFiles.AttachmentChooser.getInstance().chooseImageFile();
				com.as.common.messages.ImageUploadResponse request = new com.as.common.messages.ImageUploadResponse();
				try {
					byte[] bytesImage = Files.readAllBytes(fileName.toPath());				
					request.setImageData(bytesImage);
				} catch(IOException io) {
					com.as.client.asui.common.MessageDialogs.showError(tableView, "Unable to read the image file.");
					return;
					
				}
				// The upload is keyed UPLOAD_PUR_IMAGE for the first selected row's entry id.
				request.setMsg_key("UPLOAD_PUR_IMAGE");
				request.setEntryId(aEntry.getEntryId());
				messageSender.submitRequest(request);
			} else {
				com.as.client.asui.common.MessageDialogs.showMessage(tableView, "Please Select the row");
			}
		}else if(evt.getActionCommand().equalsIgnoreCase("Import Details")) {
			if(tableView.getTablePanel().getSelectedRow() >= 0) {
				// The trade info presenter receives the first selected entry itself, with action
				// PUR_IMPORT_INFO.
				final com.as.common.PurchaseEntry aEntry = (com.as.common.PurchaseEntry)tableView.getTablePanel().getSelectedEntries().elementAt(0);
				com.as.client.asui.commonUI.TradeInfoPresenter dController = com.as.client.asui.commonUI.TradeInfoPresenter.getInstance();
				Vector entryKeys = new Vector();
				entryKeys.add(aEntry);
				dController.setRows(entryKeys);
				dController.setAction("PUR_IMPORT_INFO");
			}else{
				com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			}	
		} else if(evt.getActionCommand().equalsIgnoreCase("Issue to Payment")) {
			if(tableView.getTablePanel().getSelectedRow() < 0) {
				com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Please select at least One row");
			} else {
				 // Issuing to payment applies only to the PD and AUDIT_GST_INV reports. For other
				 // reports the action does nothing.
				 if(reportParams.getReportType() != null && (reportParams.getReportType().equals("PD") || reportParams.getReportType().trim().equals("AUDIT_GST_INV"))){
						final Fin_PaymentTopComponent paymentTop = Fin_PaymentTopComponent.findInstance();
						if(!paymentTop.isOpened()) {
							paymentTop.open();
						}
						// The payment window gets all selected entries with true, and it is opened
						// first if it is closed.
						paymentTop.setResponse(tableView.getTablePanel().getSelectedEntries(),true);
						paymentTop.requestActive();
				  }
			}
		}		
	}		
};
}
