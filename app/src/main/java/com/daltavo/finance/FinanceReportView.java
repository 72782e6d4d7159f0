/*
 * Builds the rows of a ledger transaction report table and serves them to the table. It also turns
 * popup-menu, double-click and report-option choices into requests sent through the session. The
 * constructor registers the instance with the view's table as data source, listener and action
 * handler. setReport stores the response, builds the title, normalises and sorts the entries in
 * buildRows, and then shows or hides popup items by ledger type. Menu, print and flag handlers all
 * read the stored response and the current table selection. refreshTable asks for the same report
 * again with the stored criteria.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.commonUI.SaleInvoiceDialog;
import com.as.common.messages.ResponseMessage;
import com.as.common.SaleEntry;
import com.as.common.TransactionRow;
import com.as.common.messages.ColorLegend;
import com.as.common.messages.FlagSelection;
import com.as.common.messages.InventoryDetailsRequest;
import com.as.common.messages.LedgerReportResponse;
import com.as.common.messages.ReturnRequest;
import com.as.common.messages.SwitchBoardRequest;
import com.as.common.messages.TransactionReportRequest;
import com.as.common.messages.UnadjustedVouchersRequest;
import com.lanriza.TransactionReportPrinter;
import com.as.interfaces.ReportActionListener;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AdjustmentCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.HighlightCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.function.Function;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Table model, listener and popup-menu handler for the finance transaction report. It is populated
 * by setReport() (the reply the report window hands it), which must run before any menu, print or flag action, because they all read the
 * stored response.
 */
public final class FinanceReportView
  implements ReportTableModel, ReportListener, ReportActionListener
{
	/**
	 * Used to submit every outgoing request and to look up a ledger's name and tax details by id.
	 */
	private AppContext			session;
	private AsuiReportPanelTopComponent			view;
	private           Vector<TransactionRow>			rows;
	private ValueFormatter				dateFormatter;
    /**
     * Holds the LedgerReportResponse given to setReport, despite its name; it stays null until
     * then, and almost every handler dereferences it.
     */
    private	            LedgerReportResponse				request;
    /**
     * Copied from the response so that refreshTable can send the same report type back.
     */
    private              String			reportType = null;
    private              String			reportTitle;
    /**
     * The popup item that configureMenuItems makes visible. It is a field and is never cleared, so
     * a ledger type that matches neither branch there shows whatever item was found on an earlier
     * call again.
     */
    private		  JMenuItem				addMenuItem;
    /**
     * Dispatches on the clicked item's text, ignoring case, so the labels registered for the popup
     * must match these strings exactly. Every branch except Reset Balance refuses to act when no
     * table row is selected.
     */
    private final ActionListener menuListener		= editEvent -> {
		if (editEvent.getSource() instanceof JMenuItem){
			JMenuItem menuItem = (JMenuItem)editEvent.getSource();
			if (menuItem.getText().equalsIgnoreCase("Show details")){
				if (view.getTable().getSelectedRow() < 0){
					MessageDialogs.showMessage(view,"Please Select a row first");
					return;
				}
				// Only the first selected row is used, even when several are selected.
				TransactionRow  reportRow  = (TransactionRow)view.getTable().getSelectedValues().elementAt(0);
				InventoryDetailsRequest showDetailsRequest = new InventoryDetailsRequest();
				showDetailsRequest.setTableType(reportRow.getTableType());
				// The message key is "S" for a sale report and "P" otherwise.
				showDetailsRequest.setMsg_key((request.isSale())?"S":"P");
				showDetailsRequest.setLedgerId(reportRow.getLedgerId());
				showDetailsRequest.setDate(reportRow.getDate());
				showDetailsRequest.setInvoiceNo(reportRow.getInvoiceNo());
				showDetailsRequest.setSequence(reportRow.getSequence());
				showDetailsRequest.setAction("DIT");
				// The flag id comes from the company settings, not from the row.
				showDetailsRequest.setFlag_id(ClientDataCache.getInstance().getCompanyInfo().getSettings().getFlagId());
				session.submitRequest(showDetailsRequest);
			} else if (menuItem.getText().equalsIgnoreCase("Add Receipt")){
				// Add Receipt and Add Payment both end in openEntryForm, which picks the form from
				// the ledger type rather than from the item clicked.
				openEntryForm();
			} else if (menuItem.getText().equalsIgnoreCase("Add Payment")) {
				openEntryForm();
			} else if(menuItem.getText().equalsIgnoreCase("Add Journal")) {
				if (view.getTable().getSelectedRow() >= 0){
					Vector reportRows = view.getTable().getSelectedValues();
					Iterator itr = reportRows.iterator();
					while (itr.hasNext()) {
						TransactionRow reportRow = (TransactionRow)itr.next();
						// Marks every selected row before handing it over: 1 only for a "G" ledger
						// on the sale side, otherwise 0. These are the same row objects the table
						// shows.
						reportRow.setSideFlag(("G".equals(request.getLedgerType()) && request.isSale())?1L:0L);
					}
					Fin_JournalTopComponent	journalPanel = Fin_JournalTopComponent.findInstance();
					if (!journalPanel.isOpened()){
						journalPanel.open();
					}
					journalPanel.setResponse(reportRows,false);
					journalPanel.requestActive();
				} else {
					MessageDialogs.showMessage(view,"Please Select a row first");
				}
			}
			else if(menuItem.getText().equalsIgnoreCase("Reset Balance"))
			{
				// Collects the sequences of selected rows whose table type is set and is not "J".
				// tableType ends up as the last qualifying row's type, so one type is sent for all
				// of the sequences. If no row qualifies, no request is sent.
				Vector responses = new Vector();
				String tableType = new String();
				Iterator itr = view.getTable().getSelectedValues().iterator();
				while(itr.hasNext()) {
    				TransactionRow currInvRpt                = (TransactionRow)itr.next();
					if (currInvRpt.getTableType() != null && (!currInvRpt.getTableType().equals("J")) ) {
						responses.add(currInvRpt.getSequence());
						tableType = currInvRpt.getTableType();
					}
				}
				if (responses.size() > 0) {
    				InventoryDetailsRequest inventoryDetailsRequest = new InventoryDetailsRequest();
        			inventoryDetailsRequest.setTableType(tableType);
        			inventoryDetailsRequest.setAction("RB");
        			inventoryDetailsRequest.setSequences(responses);
        			session.submitRequest(inventoryDetailsRequest);
				}
			} else if (menuItem.getText().equalsIgnoreCase("Unadjusted Vouchers")) {
				if (view.getTable().getSelectedRow() < 0){
					MessageDialogs.showMessage(view,"Please Select a row first");
					return;
				}
            	TransactionRow reportRow  = (TransactionRow)view.getTable().getSelectedValues().elementAt(0);
                UnadjustedVouchersRequest unadjustedVouchersReq  = new UnadjustedVouchersRequest();
            	// The voucher request's fields are assigned directly rather than through setters.
            	unadjustedVouchersReq.ledgerId = reportRow.getLedgerId();
                unadjustedVouchersReq.tableType = reportRow.getTableType();
                unadjustedVouchersReq.sequence = reportRow.getSequence();
                unadjustedVouchersReq.action = "IT_ADJ";
                session.submitRequest(unadjustedVouchersReq);
			} else if (menuItem.getText().equalsIgnoreCase("Sale Return")) {
				if (view.getTable().getSelectedRow() < 0){
					MessageDialogs.showMessage(view,"Please Select a row first");
					return;
				}
				TransactionRow  reportRow  = (TransactionRow)view.getTable().getSelectedValues().elementAt(0);
				ReturnRequest reqSaleRet = new ReturnRequest();
				// The date is turned into a string by the menu-state formatter, and the invoice
				// number is parsed to a long.
				reqSaleRet.setInvoiceDate(ClientDataCache.getInstance().getMenuState().toDateString(reportRow.getDate()));
				reqSaleRet.setInvoiceNo(ValueFormatter.parseLong(reportRow.getInvoiceNo()));
				reqSaleRet.setTableType(reportRow.getTableType());
				reqSaleRet.setSequence(reportRow.getSequence());
				reqSaleRet.setMsg_key("INV_TRAN_SALE_RETURN");
				session.submitRequest(reqSaleRet);
			} else if (menuItem.getText().equalsIgnoreCase("Purchase Return")){
				if (view.getTable().getSelectedRow() < 0){
					MessageDialogs.showMessage(view,"Please Select a row first");
					return;
				}
				TransactionRow  reportRow  = (TransactionRow)view.getTable().getSelectedValues().elementAt(0);
				ReturnRequest reqSaleRet = new ReturnRequest();
				reqSaleRet.setInvoiceDate(ClientDataCache.getInstance().getMenuState().toDateString(reportRow.getDate()));
				reqSaleRet.setInvoiceNo(ValueFormatter.parseLong(reportRow.getInvoiceNo()));
				// A purchase return always sends table type "I", whereas a sale return sends the
				// row's own table type.
				reqSaleRet.setTableType("I");
				reqSaleRet.setSequence(reportRow.getSequence());
				reqSaleRet.setMsg_key("INV_TRAN_PUR_RETURN");
				session.submitRequest(reqSaleRet);
			}
		}
	};
    
    /**
     * Registers this instance three times on the view's table (data, listener, actions) and hides
     * the view's action panel. The date formatter taken here is used later when building titles.
     */
    public FinanceReportView(AppContext session, AsuiReportPanelTopComponent view){
		this.session = session;
        this.view    = view;
		view.getTable().setDataSource((ReportTableModel)this);
        view.getTable().setReportListener((ReportListener)this);
        view.getTable().setActionHandler((ReportActionListener)this);
		dateFormatter = ClientDataCache.getInstance().getMenuState();
		view.getActionPanel().setVisible(false);
    }
    
    /**
     * Registers the popup under id 54 each time a report is set, then adjusts visibility. On the
     * sale side ("S", or "G" with isSale), Add Receipt is shown and Add Payment and Purchase
     * Return are hidden. On the purchase side ("P", or "G" without isSale) the mirror image
     * applies. Any other ledger type hides nothing.
     */
    private void configureMenuItems() {
   		view.getTable().setEditingEnabled(false);
		ToolbarRegistry.getInstance().register(54, view.getTable().getPopupMenu(), menuListener);
    	if((request.getLedgerType() != null && request.getLedgerType().equals("S")) ||
        ("G".equals(request.getLedgerType()) && request.isSale())){
    		addMenuItem = (JMenuItem)ToolbarRegistry.getInstance().findMenuItem("Add Receipt",view.getTable().getPopupMenu());
        	JMenuItem addMenuItem2 = (JMenuItem)ToolbarRegistry.getInstance().findMenuItem("Add Payment",view.getTable().getPopupMenu());
            JMenuItem menuItem1 = (JMenuItem)ToolbarRegistry.getInstance().findMenuItem("Purchase Return",view.getTable().getPopupMenu());
            if (menuItem1 != null) {
            	menuItem1.setVisible(false);
            }
            	
            if (addMenuItem2 != null) {
				addMenuItem2.setVisible(false);
            }
        } else if (request.getLedgerType() != null && (request.getLedgerType().equals("P") ||
        (request.getLedgerType().equals("G") && !request.isSale()))) {
        	addMenuItem = (JMenuItem)ToolbarRegistry.getInstance().findMenuItem("Add Payment",view.getTable().getPopupMenu());
            JMenuItem addMenuItem2 = (JMenuItem)ToolbarRegistry.getInstance().findMenuItem("Add Receipt",view.getTable().getPopupMenu());
            JMenuItem menuItem1 = (JMenuItem)ToolbarRegistry.getInstance().findMenuItem("Sale Return",view.getTable().getPopupMenu());
            if (menuItem1 != null) {
            	menuItem1.setVisible(false);
            }
            if (addMenuItem2 != null) {
            	addMenuItem2.setVisible(false);
            }
        } 
        if (addMenuItem != null) {
        	addMenuItem.setVisible(true);
        }
    }
    
    /**
     * Uses the same sale/purchase split as configureMenuItems. The receipt form gets the selection
     * with a false flag, while the payment form gets the selection alone. For any other ledger
     * type nothing opens after the selection check.
     */
    private void openEntryForm(){
            if (view.getTable().getSelectedRow() < 0){
					MessageDialogs.showMessage(view,"Please Select a row first");
					return;
				}
                if((request.getLedgerType() != null && request.getLedgerType().equals("S")) ||
                ("G".equals(request.getLedgerType()) && request.isSale())){
                        Fin_ReceiptTopComponent 	addReceipt;
                        addReceipt = Fin_ReceiptTopComponent.findInstance();
                        if(!addReceipt.isOpened())
                                addReceipt.open();
                        addReceipt.setResponse(view.getTable().getSelectedValues(),false);
                        addReceipt.requestActive();
                } else if (request.getLedgerType() != null && (request.getLedgerType().equals("P") ||
                (request.getLedgerType().equals("G") && !request.isSale()))) {
                        Fin_PaymentTopComponent addPayment = Fin_PaymentTopComponent.findInstance();
                        if (!addPayment.isOpened()){
                            addPayment.open();
                        }
                        addPayment.setResponse(view.getTable().getSelectedValues());
                        addPayment.requestActive();
    }
	}
    
    /**
     * Works on the response's own row objects in place, so calling it twice for one response would
     * negate a "J" sale adjustment a second time. setReport calls it once per response. Balance =
     * amount − (paid + adjustment + taxes). Example: amount 1000, paid 600, adjustment 100, taxes
     * 50 gives 250. For a "J" row on a sale report the adjustment becomes −100, giving 1000 − (600
     * − 100 + 50) = 450.
     */
    private void buildRows() {
        rows = new Vector();
        if(request.getEntries() != null) {
            for(int i = 0; i < (request.getEntries().size()); ++i) {
                TransactionRow currInvRpt = (TransactionRow)request.getEntries().elementAt(i);
            	if(currInvRpt != null) {
                    TransactionRow currentRow = currInvRpt;
                    // the incoming row is normalised in place
                    TransactionRow reportRow = currentRow;
					// Journal rows on a sale report have their adjustment sign flipped before the
					// balance is computed. All other rows keep the adjustment as given.
					if (currentRow.getTableType().trim().equals("J") && request.isSale()) {
						reportRow.setAdjustment(ValueFormatter.toBigDecimal(currentRow.getAdjustment()).negate());
            		} else {
						reportRow.setAdjustment(ValueFormatter.toBigDecimal(currentRow.getAdjustment()));
					}
					// Paid, taxes and amount are converted to BigDecimal before the subtraction
					// that follows.
					reportRow.setPaid(ValueFormatter.toBigDecimal(currentRow.getPaid()));
					reportRow.setTaxes(ValueFormatter.toBigDecimal(currentRow.getTaxes()));
					reportRow.setAmount(ValueFormatter.toBigDecimal(currentRow.getAmount()));
                    BigDecimal balance = reportRow.getAmount().subtract(
							reportRow.getPaid().add(
								reportRow.getAdjustment().add(
									reportRow.getTaxes())));
                    reportRow.setBalance(AdcNumberFormatter.getDefault().setAmount(balance));
                    reportRow.setLedgerId(currentRow.getLedgerId());
					reportRow.setSequence(currentRow.getSequence());
                    rows.add(reportRow);
                }
            }
        }
        // Sorts by date and then by invoice number. Comparator.comparing throws on a null key, so
        // every row needs a date and an invoice number.
        Collections.sort(rows, 
				Comparator.comparing(TransactionRow::getDate)
				.thenComparing((Function<TransactionRow, String>) TransactionRow::getInvoiceNo));
        // The table receives the same vector that getValueAt indexes, so display order and row
        // indexes agree.
        view.getTable().setData(rows);
    }
    
    @Override
    public final void runAction(int action) {
	     switch(action) {
			case 0:
				Vector v = view.getTable().getSelectedValues();
				if(v != null && v.size() > 0){
					// Printing is done by constructing the printer; the object itself is not kept.
					new TransactionReportPrinter(v,reportTitle);
				} else {
					MessageDialogs.showMessage(view, "No data to process.");
				}
				break;
			case 1:
				printConsolidated(true);
				break;
			case 2:
				printConsolidated(false);
				break;	
			default:
				break;
		}
	}
	
    @Override
    public final void acceptFlag(Boolean setflg) {
	}
	
    @Override
    public final void onCreated(){
	}
	
    @Override
    public final ComboBoxModel getReportOptions(){
	 return new DefaultComboBoxModel(new String[]{"Print","Agent Consolidate Report","Agent Ledger Consolidate Report"});
	}
    
    /**
     * Throws ClassCastException if the message is not a LedgerReportResponse. buildRows and
     * configureMenuItems both read the stored response, so it is assigned first.
     */
    public final void setReport(com.as.common.Message reponse){
		request = (LedgerReportResponse)reponse;
        reportType = request.getReportType();
        if(request.getReportType().trim().equals("ITOA")) {
			// For report type "ITOA" the title reads "Over Adjusted Bills of <ledger> From <from>
			// To <to>". The ledger name is used only when the ledger id is above 0; otherwise the
			// title says "All Ledgers".
			reportTitle = new StringBuilder().append("Over Adjusted Bills of ").append(request.getLedgerId() > 0 ? session.getMessageById(request.getLedgerId()).getName() : "All Ledgers").append(" From ").append(dateFormatter.formatDate(request.getFromDate())).append(" To ").append(dateFormatter.formatDate(request.getToDate())).toString();
            	// setName changes the component's name, not the label's displayed text.
            	view.getTitleLabel().setName("Over Adjusted Bills");
            	view.getTitleLabel().setToolTipText("This is a Over Adjusted Bills");
        } else {
			// Any other report type gets the " Transaction details of …" title, with the same
			// ledger and date parts as above.
			reportTitle = new StringBuilder().append(" Transaction details of ").append(request.getLedgerId() > 0 ? session.getMessageById(request.getLedgerId()).getName() : "All Ledgers").append(" From ").append(dateFormatter.formatDate(request.getFromDate())).append(" To ").append(dateFormatter.formatDate(request.getToDate())).toString();
			}
        	view.setBorder(AppContext.createTitledBorder(reportTitle));
            buildRows();
		configureMenuItems();
	}
    
    
    @Override
    public final boolean showTotalForColumn(int col){
		switch(col) {
	        case 0:
		    case 4:
		    case 5:
		    case 6:
		    case 7:
		    case 8:
			return true;
            default:
        }
		return false;
	}

    /****column names**/
    @Override
    public final String[] getColumnNames(){
	// The 15 names must keep the same order as the cases in getValueAt and the types in
	// getcolumnClass, and their count must match getVisibleColumnCount.
	return new String[]{"S.No.","Date","Invoice No.","Challan No","Amount","Pay/Recv","Adjustment","Taxes","Balance","Account","PAN No.","Agent","Remarks","Ac. Group","Contact Person"};
	} 
	
    /**** column edit able**/
    @Override
    public final boolean isCellEditable(int rowIndex,int columnIndex){	
	return false;
	} 
						
    /**** set visible column count **/
    @Override
    public final int getVisibleColumnCount(){ 
	return 15;
	}
						
    @Override
    public final Class getcolumnClass(int columnIndex){
        // Indexed by column, so an index outside 0–14 throws ArrayIndexOutOfBoundsException.
        Class[] types = new Class[] {
            SerialNumberCellRenderer.class, Date.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class, String.class, String.class, String.class, String.class
        };
        return types[columnIndex];
    }
    
          
    /**** set column contents items **/
    @Override
    public final Object getValueAt(int rowIndex,int columnIndex){
		// A row index outside the built rows returns an empty string rather than throwing.
		if(rowIndex >= 0 && rowIndex < rows.size()){
			TransactionRow report = rows.elementAt(rowIndex);
			switch(columnIndex) {
				case 0:
                    // The serial number is the 1-based position, so it follows the date/invoice
                    // sort.
                    return (rowIndex + 1);
				case 1:
					return report.getDate();
			    case 2:
					return report.getInvoiceNo();
				case 3:
					return report.getChallanNo();
				case 4:
					return report.getAmount();
                case 5:
					return report.getPaid();
                case 6:
					return report.getAdjustment();
				case 7:
					return report.getTaxes();
				case 8:
					return report.getBalance();
                case 9:
					return AddressFormatter.getInstance().getLedgerName(report.getLedgerId(),"");
                case 10:
					// The PAN is looked up only for a positive ledger id; any other id shows
					// blank.
					if (report.getLedgerId() > 0) {
						return session.getMessageById(report.getLedgerId()).getTaxDetails().getPanNo();
					} else {
						return "";
					}
				case 11:
					return AddressFormatter.getInstance().getLedgerName(report.getAgentId(),"");
				case 12:
					return report.getRemarks();
				case 13:
					return AddressFormatter.getInstance().getGroupName(report.getLedgerId(),"");
				case 14:
					// Column 14 looks up the contact person through AppCache2, keyed by the row's
					// getRows value, and only when that value is positive.
					if(report.getRows() > 0){
						return com.as.client.asui.common.AppCache2.getInstance().getContactPerson(report.getRows());
					}else{
						return "";
					}
				default:
					return "";
			}
		}
		return "";
	}
	
	@Override
    public final void tableMouseClickedAction(MouseEvent mouseEvent){
		if(mouseEvent.getClickCount() == 2) { 
		if(mouseEvent.getButton() == MouseEvent.BUTTON1){
            if(ClientDataCache.getInstance().hasRight(2)){
				Vector<TransactionRow> v = view.getTable().getSelectedValues();
                if(ValueFormatter.compare(v.get(0).getBalance(), BigDecimal.ZERO) == 1){
                    SaleEntry ve   = new SaleEntry();
                    ve.setInvoiceNo(v.get(0).getInvoiceNo());
                    ve.setLedgerId (v.get(0).getLedgerId());
                    ve.setSequence (v.get(0).getSequence());
                    ve.setBalance (v.get(0).getBalance());
                    ve.setReference (v.get(0).getReference());
                    SaleInvoiceDialog rsp = SaleInvoiceDialog.getInstance(ClientDataCache.getInstance());
                    rsp.setPanelName("Rest_Sale_Panel");
                    rsp.setEntry(ve);
                    rsp.setLocation(ClientUtils.centerLocation(rsp.getSize()));
                    rsp.setVisible(true);
                }
			}
		}
		}
	}
	
	@Override
    public final void setTableAttributes() {
        // Column 8 (Balance) uses a highlight renderer built with this instance, and column 0 is
        // fixed at 40 pixels.
        view.getTable().setColumnRenderer(1, new DateCellRenderer());
        view.getTable().setColumnRenderer(4, new AmountCellRenderer());
        view.getTable().setColumnRenderer(5, new AmountCellRenderer());
        view.getTable().setColumnRenderer(6, new AdjustmentCellRenderer());
        view.getTable().setColumnRenderer(7, new AmountCellRenderer());
        view.getTable().setColumnRenderer(8, new HighlightCellRenderer(this));
        view.getTable().setColumnWidth(0, 40, 40);
    }
			
    /**
     * Clears the table and resends the stored criteria (dates, ledger, type, category, modify and
     * sale flags). The table is refilled only when a new response arrives.
     */
    public final void refreshTable(){
        view.resetTable();
        TransactionReportRequest attribRequest = new TransactionReportRequest();
        attribRequest.setFromDate(request.getFromDate());
        attribRequest.setToDate(request.getToDate());
        attribRequest.setLedgerId(request.getLedgerId());
		attribRequest.setReportType(reportType);
        attribRequest.setLedgerType(request.getLedgerType()); 
		attribRequest.setCategory(request.getCategory());
        attribRequest.setModifyRequest(request.isModifyRequest());
        attribRequest.setSale(request.isSale());
        session.submitRequest(attribRequest);
	}
    
    public final String getReportTitle() {
		return reportTitle;
    }
    
    @Override
    public final void setValueAt(Object aValue,int rowIndex,int columnIndex){
	}
    
    public final String getParentName(){
		return this.getClass().getName();
	}
	
    @Override
    public final void getAddBtnAction(){
	}
    
    /**
     * The row index is used on the table's full value list, not the selection. A row whose balance
     * compares as 1 against null gets the pending colour; every other row is white.
     */
    public final Color getCellColor(int row,int column){
		TransactionRow report = (TransactionRow)view.getTable().getAllValues().elementAt(row);
		if (ValueFormatter.compare(report.getBalance(), null) == 1) {
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            return  ColorPalette.getPendingColor();
		}
		return Color.white;
	}
    
    /**
     * Supplies a single legend entry that pairs the pending colour with its meaning.
     */
    public final Vector getToolTipForColor(){
		Vector retVec = new Vector();
		ClientUtils.getInstance();
		ClientUtils.getInstance();
		ColorPalette.getInstance();
		retVec.add(new ColorLegend(8, ClientUtils.toColorCode(ColorPalette.getPendingColor()), "Payment Not Received Yet."));		
        return retVec;
	} 
    
	/**
	 * Sets a flag on every selected row. The ledger type picks the table code: "S" gives 9, "P"
	 * gives 11, "G" gives 13. Any other type shows an error and sends nothing. A null selection
	 * argument sends nothing after the row check.
	 */
	public final void performAction(FlagSelection performAction) {		
    	if(view.getTable().getSelectedRow() < 0) {
    		MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");				
			return;
		}
    	
		if(performAction != null){
			String rportType = request.getLedgerType(); 
			Vector <Long>seqList = new Vector(); 
			Vector<TransactionRow>v = view.getTable().getSelectedValues();
			SwitchBoardRequest switchBoardRequest = new SwitchBoardRequest();
			switchBoardRequest.setFlag_id(performAction.getFlagId());
			
			// Calls equals on the ledger type, so a response with no ledger type throws here.
			if(rportType.equals("S")){
				switchBoardRequest.setTableCode(9);				
			}else if(rportType.equals("P")){
				switchBoardRequest.setTableCode(11);				
			}else if(rportType.equals("G")){
				switchBoardRequest.setTableCode(13);
			}else{
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "You can't proceed.");
				return;
			}
			
			for(int i = 0 ;i < v.size() ; i++)
			seqList.add(v.get(i).getSequence());
			
			switchBoardRequest.setSequences(seqList);
			// The flag id and value both come from the caller's selection, and the module is
			// always "FIN".
			switchBoardRequest.setFlagValue(performAction.getFlagValue());
			switchBoardRequest.setModuleName("FIN");
			session.submitRequest(switchBoardRequest);
		}
	}
	
	 /**
	  * Uses the same table-code mapping as performAction but sends no flag id or value. The
	  * deletion marker tells the request to remove the flag instead.
	  */
	 public final void removeFlag() {		
    	if(view.getTable().getSelectedRow() < 0) {
    		MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");				
			return;
		}
		String rportType = request.getLedgerType(); 
		Vector <Long>seqList = new Vector(); 
		Vector<TransactionRow>v = view.getTable().getSelectedValues();
		SwitchBoardRequest switchBoardRequest = new SwitchBoardRequest();
			
		if(rportType.equals("S")){
			switchBoardRequest.setTableCode(9);				
		}else if(rportType.equals("P")){
			switchBoardRequest.setTableCode(11);				
		}else if(rportType.equals("G")){ 
			switchBoardRequest.setTableCode(13);
		}else{
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "You can't proceed.");
			return;
		}
			
		for(int i = 0 ;i < v.size() ; i++)
		seqList.add(v.get(i).getSequence());
			
		switchBoardRequest.setSequences(seqList);
		switchBoardRequest.setModuleName("FIN");
		switchBoardRequest.setDeletionRequest(true);
		session.submitRequest(switchBoardRequest);
	}
    /**
     * Groups the selected rows and prints one summed row per group. The key is the agent id alone
     * when ledgerconsolidate is true, otherwise agentId#ledgerId. Example: rows (agent 1, ledger
     * 5), (1, 6), (1, 5). With true they form one group with rows 3 and count text "2", the number
     * of distinct ledgers. With false they form "1#5" with count "2" and "1#6" with count "1".
     */
    private void printConsolidated(boolean ledgerconsolidate) {
        Vector reportData = view.getTable().getSelectedValues();
        TransactionRow reportRow;
        TransactionRow currentRow;
        ArrayList sequenceList;
        /*reportrow hash key = agent id, or agent id#ledger id*/
        Hashtable<String, TransactionRow> reportDataMap = new Hashtable();
        /*list of respective ledger ids, same hash key*/
        Hashtable<String, ArrayList> sequenceListMap = new Hashtable();
        String sequenceKey;
        for (Iterator it = reportData.iterator(); it.hasNext();) {
            currentRow = (TransactionRow) it.next();
            // String concatenation builds the key, so agent 1 with no ledger suffix yields key
            // "1".
            sequenceKey = currentRow.getAgentId() + ((ledgerconsolidate) ? "" : "#" + currentRow.getLedgerId());
            reportRow = reportDataMap.get(sequenceKey);
            sequenceList = sequenceListMap.get(sequenceKey);
            if (reportRow != null) {
                /*keep the latest date*/
                if (currentRow.getDate().compareTo(reportRow.getDate()) == 1) {
                    reportRow.setDate(currentRow.getDate());
                }
                /*track distinct ledger ids*/
                if (!sequenceList.contains(currentRow.getLedgerId())) {
                    sequenceList.add(currentRow.getLedgerId());
                }
                reportRow.setRows(reportRow.getRows() + 1);
                
                // Amount, paid, adjustment, taxes and the already computed balance are each summed
                // into the group row.
                reportRow.setAmount(reportRow.getAmount().add(currentRow.getAmount()));
                reportRow.setPaid(reportRow.getPaid().add(currentRow.getPaid()));
                reportRow.setAdjustment(reportRow.getAdjustment().add(currentRow.getAdjustment()));
                reportRow.setTaxes(reportRow.getTaxes().add(currentRow.getTaxes()));
                reportRow.setBalance(reportRow.getBalance().add(currentRow.getBalance()));
            } else {
                // The first row of a group becomes the group's accumulator through
                // ClientUtils.copyOf, and its row count starts at 1.
                reportRow = ClientUtils.copyOf(currentRow);
                sequenceList = new ArrayList();
                sequenceList.add(currentRow.getLedgerId());
                reportRow.setRows(1);
                if (ledgerconsolidate) {
                    // When grouping by agent only, the ledger id is set to the agent id.
                    reportRow.setLedgerId(reportRow.getAgentId());
                }
                // Debit, credit, detail and link ids are zeroed on each new group row.
                reportRow.setDebitAmount(BigDecimal.ZERO);
                reportRow.setCreditAmount(BigDecimal.ZERO);
                reportRow.setDetailId(0L);
                reportRow.setLinkId(0L);
            }
            if (ledgerconsolidate) {
                reportRow.setCountText(sequenceList.size() + "");
            } else {
                reportRow.setCountText(reportRow.getRows() + "");
            }
            reportDataMap.put(sequenceKey, reportRow);
            sequenceListMap.put(sequenceKey, sequenceList);
        }
        // The printed order is whatever order the Hashtable returns its values in; it is not
        // sorted.
        new TransactionReportPrinter(new Vector(reportDataMap.values()), reportTitle);
    }
}
