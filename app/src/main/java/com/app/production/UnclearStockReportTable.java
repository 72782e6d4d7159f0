/*
 * Lists production lots as a read-only stock report and drives sale clearance, slip printing, cost
 * sheets and stock issue from a context menu. A CostSheetMessage delivered to onMessage goes to
 * loadReport, which fills in each lot's source name and loads the rows. Menu actions collect the
 * selected lots and send LotMessage, PrintRequest or CostSheetMessage requests. A LotMessage reply
 * is matched back against the stored report's lots, which are marked "R" and handed to
 * ChangeRemarksDialog or StockHelper. report and rows are shared by every method, and most actions
 * need a report to have been loaded first.
 */
package com.app.production;

import com.as.production.*;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ItemGroupResolver;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LocalDataStore;
import com.as.client.asui.common.MenuRegistry;
import com.as.client.asui.common.StockIssueConverter;
import com.as.common.Message;
import com.as.common.BatchEntry;
import com.as.common.Lot;
import com.as.common.LotRow;
import com.as.common.messages.CostSheetMessage;
import com.as.common.DepartmentRecord;
import com.as.common.messages.LotMessage;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.PrintRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

public final class UnclearStockReportTable
implements ReportTableModel {

	private DataService controller;
	private AsuiReportPanelTopComponent view;
	private ValueFormatter formatter;
	private Vector rows;
	private String title;
	/**
	 * Last report received; onToggle, refreshTable and LotMessage replies all read its lots.
	 */
	private CostSheetMessage report; 
	/**
	 * Operation of the most recent LotMessage reply; it decides where the matched lots are sent.
	 */
	private String lastAction;
	/**
	 * Handles the context menu by comparing the clicked item's text without regard to case, so the
	 * labels checked here have to match the registered menu texts.
	 */
	private ActionListener actionListener = e ->  {
		if(e.getSource() instanceof JMenuItem){
	         JMenuItem item = (JMenuItem) e.getSource();
	         // Sends the same operation as clearForSale, but flagged as a modify request and
	         // dispatched through the forced path.
	         if(item.getText().equalsIgnoreCase("Make Available For Sale")){
	        	 if(view.getTable().getSelectedRow()>=0){
	        		 Vector lotData = view.getTable().getSelectedRecords();
	 				Vector lotIDs = new Vector();
	 				for (int i = 0; i < lotData.size(); i++) {
	 					Lot rec = (Lot) lotData.elementAt(i);
	 					lotIDs.add(rec.getLotId());
	 				}
	 				if(!lotIDs.isEmpty()){
	 					LotMessage lotMessage = new LotMessage();
	 					lotMessage.setPayload(lotIDs);
	 					lotMessage.setOperation("CLEAR_FOR_SALE");
	 					lotMessage.setModifyRequest(true);
	 					controller.dispatchMessageForced(lotMessage,true);
	 				}
	        	 }else{
	 				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),"Please select a row first");
	 			}
	        	
	         }else if(item.getText().equalsIgnoreCase("Clear Sale")){
	        	 clearForSale();
	         }else if(item.getText().equalsIgnoreCase("Print Slip")){
	        	 if(view.getTable().getSelectedRow()>=0){
					try{
						// Indexes rows with the table's selected row directly, which matches only
						// while the table keeps rows in their own order; the constructor turns
						// sorting off.
						Lot rec = (Lot) rows.elementAt(view.getTable().getSelectedRow());
						// Lots without a date are not printed.
						if(rec.getDate()==null){
							return;
						}
						PrintRequest printRequest = new PrintRequest();
						printRequest.setSlipDetail(rec.getSlipNo());
						printRequest.setStatus(rec.getIssueType());
						printRequest.setModuleName("PRD");
						printRequest.setSlipType("IS");
						printRequest.setPrintRequest(true);
						controller.dispatchMessage(printRequest);
					}catch(Exception bloodHound){
					}
				}else{
	 				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),"Please select a row first");
	 			}
	         }else if(item.getText().equalsIgnoreCase("Distributed Qty")){
	        	 distributedQty();
	         }else if(item.getText().equalsIgnoreCase("Multiple Lots Cost")){
	        	 if(view.getTable().getSelectedRow()>=0){
					Vector lotIDS = new Vector();
					Vector<Lot> data = view.getTable().getSelectedRecords();
					Vector lotDetails = new Vector();
					data.forEach(row ->{
						// The ids sent for the cost sheet are job ids, not lot ids.
						lotIDS.add(row.getJobId());
						LotRow tempRow = new LotRow();
						tempRow.setLotName(row.getLotName());
						tempRow.setLotId(row.getLotId());
						tempRow.setJobId(row.getJobId());
						tempRow.setArtNo(row.getArtNo());
						tempRow.setReferenceId(row.getJobId());
						tempRow.setBatchCode(row.getBatchCode());
						lotDetails.add(tempRow);
					});
					CostSheetMessage response  = new CostSheetMessage();
					response.setRecords(lotIDS);
					response.setRequestType("GET_JOB_COST_SHEET");
					controller.dispatchMessage(response);
					// The lot details are stored under this key once the request has been
					// dispatched, so the code that handles the reply can find them.
					LocalDataStore.getInstance().put("LOT_INFO_MULTIPLE", lotDetails);
				}else{
	 				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),"Please select a row first");
	 			}
	         }else if(item.getText().equalsIgnoreCase("Available For Sale(Manual)")){
	        	 clearForSaleWithoutRate();
	         }else if(item.getText().equalsIgnoreCase("Stock Issue")){
	        	 if(view.getTable().getSelectedRow()<0){
	        		 MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first");
	        		 return;
	        	 }
	        	// only lots available for sale with a positive balance are issued
	         	Vector<Lot> selRecords = view.getTable().getSelectedRecords();
	         	Vector finalRecords = (Vector) selRecords.stream().filter(record -> {
	         		Lot rec = (Lot) record;
	         		// The compare result of 1 keeps only balances above zero; a lot with balance
	         		// 0, or one not for sale, is dropped.
	         		if(rec.isForSale() && ValueFormatter.compare(rec.getBalanceQty(), BigDecimal.ZERO)==1){
	         			return true;
	         		}else{
	         			return false;
	         		}
	         	}).map(StockIssueConverter::toStockIssue).collect(Collectors.toCollection(Vector::new));
	         	if(finalRecords.isEmpty()){
	         		MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "There is no data to process");
	         		return;
	         	}
	         	CostSheetMessage request = new CostSheetMessage();
	         	request.setModuleName("FIN");
	         	request.setRequestType("Convert_Excise");
	         	request.setRecords(finalRecords);
	         	// This request goes through the data cache with module "FIN" rather than through
	         	// the controller.
	         	ClientDataCache.getInstance().sendRequest(request);
	        	 
	         }
	        }
	};
	public UnclearStockReportTable(
			DataService controller, AsuiReportPanelTopComponent view) {
		this.controller = controller;
		this.view = view;
		formatter = ClientDataCache.getInstance().getItemNameResolver();
		title = "Unclear Stock Report";
		view.getTable().setReportTable(this);
		view.getActionButton().setVisible(true);
		view.getActionButton().setText("Show Not Available For Sale");
		// Keeps the displayed order identical to rows, which Print Slip relies on.
		view.getTable().setSortingEnabled(false);
		//Registering contextual menu
		MenuRegistry.getInstance().registerMenu(317, view.getTable().getTableComponent(), 
				actionListener);
	}
	
	/**
	 * Asks for the selected lots to be cleared without a rate; when the reply comes back,
	 * onMessage routes it to ChangeRemarksDialog instead of StockHelper.
	 */
	private void clearForSaleWithoutRate() {
		if(view.getTable().getSelectedRow()<0){
			MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first");
			return;
		}
		Vector lotData = view.getTable().getSelectedRecords();
		Vector lotIDs = new Vector();
		for (int i = 0; i < lotData.size(); i++) {
			Lot rec = (Lot) lotData.elementAt(i);
			lotIDs.add(rec.getLotId());
		}
		if(!lotIDs.isEmpty()){
			LotMessage lotMessage = new LotMessage();
			lotMessage.setPayload(lotIDs);
			lotMessage.setOperation("CLEAR_FOR_SALE_WITHOUT_RATE");
			lotMessage.setModifyRequest(true);
			controller.dispatchMessageForced(lotMessage,true);
		}
	}

	/**
	 * Unlike the menu's Make Available For Sale, this sends a plain request that is not flagged as
	 * a modify.
	 */
	private void clearForSale() {
		if(view.getTable().getSelectedRow()<0){
			MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first");
			return;
		}
		Vector lotData = view.getTable().getSelectedRecords();
		Vector lotIDs = new Vector();
		for (int i = 0; i < lotData.size(); i++) {
			Lot rec = (Lot) lotData.elementAt(i);
			lotIDs.add(rec.getLotId());
		}
		if(!lotIDs.isEmpty()){
			LotMessage lotMessage = new LotMessage();
			lotMessage.setPayload(lotIDs);
			lotMessage.setOperation("CLEAR_FOR_SALE");
			lotMessage.setModifyRequest(false);
			controller.dispatchMessage(lotMessage);
		}
	}

	@Override
	public void onIndexChanged(int index) {
		// Index 0 is the only entry in getComboBoxModel, "Consolidate on Lot No."; with nothing
		// selected it does nothing.
		if(index==0){
			Vector selRows = view.getTable().getSelectedRecords();
			if(selRows.size()>0){
				CostSheetMessage request = new CostSheetMessage();
				request.setRecords(selRows);
				// Reuses an open panel of this report type if one exists, and creates one
				// otherwise.
				AsuiReportPanelTopComponent rp = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().findReportPanel("Consolidate on Lot No Report");
				if(rp==null){
					rp = new AsuiReportPanelTopComponent();
					rp.setReportType("Consolidate on Lot No Report");
				}
				rp.open();
				rp.requestActive();
				rp.setResponse(request);
				rp.setVisible(true);
			}
		}
	}

	@Override
	public void onToggle(Boolean isGroup) {
		// Does nothing until a report is loaded, since rows is only created in loadReport.
		if(report==null){
			return;
		}
		// Grouped mode keeps only lots not available for sale, matching the action button's label;
		// ungrouped mode reloads every lot.
		if(isGroup){
			if(rows!=null){
				rows.clear();
			}
			
			for(Lot rec : (Vector<Lot>)report.getLots()){
				if(!rec.isForSale()){
					rows.add(rec);
				}
				
			}
			view.getTable().setRows(rows);
		}else{
			loadReport(report);
		}
	}

	@Override
	public void onActivate() {
	}

	@Override
	public ComboBoxModel getComboBoxModel() {
		return new DefaultComboBoxModel(new String[]{"Consolidate on Lot No."});
	}

	@Override
	public void onMessage(Message response) {
		if(response instanceof CostSheetMessage){
			CostSheetMessage actionMessage = (CostSheetMessage) response;
			loadReport(actionMessage);
		}else if(response instanceof LotMessage){
			LotMessage actionMessage = (LotMessage) response;
			lastAction = actionMessage.getOperation();
			Vector result;
			// The payload type decides the form of the reply: Long elements are lot ids, and
			// anything else is treated as vectors of batch entries. An empty payload throws at
			// elementAt(0).
			if(actionMessage.getPayload().elementAt(0) instanceof Long){
				Vector ids = actionMessage.getPayload();
				result = new Vector();
				for(Long id : (Vector<Long>) ids){
					for(Lot t : (Vector<Lot>) this.report.getLots()){
						// Ids are compared as long values, and the first lot that matches is used;
						// ids that match no lot are skipped.
						if(t.getLotId()==id.longValue()){
							t.setStatus("R");
							result.add(t);
							break;
						}
					}
				}
			}else{
				result = collectBatchRows(actionMessage.getPayload());
			}
			
			// The rows matched in either branch are used by both the remarks dialog and
			// StockHelper.
			if(lastAction!=null && lastAction.equalsIgnoreCase("CLEAR_FOR_SALE_WITHOUT_RATE")){
				 ChangeRemarksDialog changeRemarks = ChangeRemarksDialog.getInstance();
				 changeRemarks.setMode("CLEAR_FOR_SALE_WITHOUT_RATE");
				 changeRemarks.setLots(result);
				 return;
			}
			StockHelper lookup = StockHelper.getInstance();
			lookup.clearForSale(result,lastAction,null);
		}
	}
	
	/**
	 * Each element of batches is a vector whose first BatchEntry's lot id picks the report lot;
	 * that lot is marked "R" and receives the whole vector. For example, [[entry for lot 7, entry
	 * for lot 7]] gives lot 7 both entries.
	 */
	private Vector<Lot> collectBatchRows(Vector batches){
		Vector result = new Vector();
		for(int i=0;i<batches.size();i++){
			Vector batchRows = (Vector) batches.get(i);
			BatchEntry firstBatch = (BatchEntry) batchRows.elementAt(0);
			Long batchID = firstBatch.getLotId();
			for(Lot rec : (Vector<Lot>)report.getLots()){
				if(rec.getLotId()==batchID.longValue()){
					rec.setStatus("R");
					rec.setBatchRows(batchRows);
					result.add(rec);
					break;
				}	
			}
		}
		return result;
	}
	
	/**
	 * Sets each lot's source name in place before adding the lots, so the report's own Lot objects
	 * are changed.
	 */
	private void loadReport(CostSheetMessage message){
		report = message;
		if(rows!=null){
			rows.clear();
		}else{
			rows = new Vector();
		}
		for(Lot rec : (Vector<Lot>)report.getLots()){
			String store = "";
			if(rec.getSourceType()!=null){
				// Source types are trimmed before comparing. "P" looks up a department and "R" an
				// order slip, and both fall back to "Store" when nothing is found. Any other
				// non-null type leaves the source name as it was.
				if(rec.getSourceType().trim().equals("P")){
					DepartmentRecord dept = (DepartmentRecord) ClientDataCache.getInstance().getDepartmentMap().get(rec.getSourceId());
					if(dept!=null){
						store = "{ Store } "+dept.getDepartmentName();
					}else{
						store = "Store";
					}
					rec.setSourceName(store);
				}else if(rec.getSourceType().trim().equals("R")){
					OrderSlipMessage slip = controller.getOrderSlip(rec.getSourceId());
					if(slip!=null){
						store = "{ Store } "+slip.getStoreName();
					}else{
						store = "Store";
					}
					rec.setSourceName(store);
				}else if(rec.getSourceType().trim().equals("O")){
					store = "Opening Stocks";
					rec.setSourceName(store);
				}else if(rec.getSourceType().trim().equals("S")){
					store = "Warehouse Stocks";
					rec.setSourceName(store);
				}
				
			}else{
				// With no source type, the controller builds the name from the source id and kind.
				store = controller.getSourceName(rec.getSourceId(), rec.getSourceKind(),"");
				rec.setSourceName(store);
			}
		}
		rows.addAll(report.getLots());
		view.getTable().setRows(rows);
	}

	@Override
	public boolean showTotalForColumn(int column) {
		// Totals are shown for the serial number, Qty In, Consumed and Balance Qty columns.
		switch(column){
		case 0:
		case 7:
		case 8:
		case 9:
			return true;
		default:
			return false;
		}
		
	}

	@Override
	public String[] getColumnNames() {
      return new String[]{
        		 "S.No","Date","Lot No.","Lot Name","Master Remarks",
        		 "Art No.","Item","Qty In","Consumed","Balance Qty","Remarks","From Worker","Department","Age","For Sale","Group","Bal %"};
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public int getVisibleColumnCount() {
		return 17;
	}

	@Override
	public Class getcolumnClass(int column) {
		// Has 17 entries, one per column name; a column outside that range throws
		// ArrayIndexOutOfBoundsException.
		Class[] classes = new Class[]{SerialNumberCellRenderer.class,Date.class,String.class
				,String.class,String.class,String.class,String.class,BigDecimal.class,BigDecimal.class
				,BigDecimal.class,String.class,String.class,String.class,Long.class,Boolean.class,String.class,
				BigDecimal.class};
		return classes[column];
	}

	@Override
	public Object getValueAt(int row, int column) {
		if((row<0) || (row>=rows.size())){
			return "";
		}
			
		Lot rec = (Lot) rows.elementAt(row);
		switch(column){
		case 0:
			return (row+1);
		case 1:
			return rec.getDate();
		case 2:
			return formatter.formatLotNo(null, rec.getLotSeries(),
					rec.getLotNumber());
		case 3:
			if(rec.getLotName()==null){
				return "";
			}
			return rec.getLotName();
		case 4:
			return rec.getMasterRemarks();
		case 5:
			if(rec.getArtNo()==null){
				return "";
			}
			return rec.getArtNo().trim();
		case 6:
			return formatter.resolveName(rec.getItemId(), rec.getTypeId(), rec.getStyleId());
		case 7:
			BigDecimal bdValue = ValueFormatter.nonNull(rec.getQtyIn());
			return bdValue;
		case 8:
			// Consumed is qty in minus balance minus distributed, with nulls taken as zero; for
			// example, 100 in, 30 balance and 20 distributed give 50.
			return ValueFormatter.nonNull(rec.getQtyIn()).
					subtract(ValueFormatter.nonNull(rec.getBalanceQty()))
							.subtract(ValueFormatter
							.nonNull(rec.getDistributedQty()));
		case 9:
			return ValueFormatter.nonNull(rec.getBalanceQty());
		case 10:
			return rec.getRemarks();
		case 11:
			if(rec.getFromWorker()!=null){
				return rec.getFromWorker();
			}else{
				return "";
			}
		case 12:
			// Issue type "A" or an order slip id of 0 shows "Store"; otherwise the worker comes
			// from the cached order slip.
			if(rec.getIssueType().equals("A") || 
					rec.getOrderSlipId()==0){
				return "Store";
			}else{
				OrderSlipMessage slip = (OrderSlipMessage) ClientDataCache.getInstance().getOrderSlipMap().get(rec.getOrderSlipId());
				return controller.getWorker(slip.getWorkerId()).getDisplayName();
			}
		case 13:
			// Age is the number of days from the lot's creation date to now.
			return ValueFormatter.daysBetween(
					rec.getCreatedDate(), new Date());
		case 14:
			return rec.isForSale();
		case 15:
			return ItemGroupResolver.getInstance().getGroupName(rec.getItemId(), null);
		case 16:
			return formatter.balancePercent(rec.getQtyIn(),rec.getBalanceQty());
		default:
			return "";
		}
	}

	@Override
	public void tableMouseClickedAction(MouseEvent e) {
		// Updates the registered context menu on every click on the table.
		MenuRegistry.getInstance().refreshMenu(view.getTable().getTableComponent());
	}

	@Override
	public void setTableAttributes() {
		// Column 1 gets the date renderer, and the quantity columns 7, 8, 9 and 16 get amount
		// renderers.
		view.getTable().setColumnRenderer(1,new DateCellRenderer());
		view.getTable().setColumnRenderer(7,new AmountCellRenderer());
		view.getTable().setColumnRenderer(8,new AmountCellRenderer());
		view.getTable().setColumnRenderer(9,new AmountCellRenderer());
		view.getTable().setColumnRenderer(16,new AmountCellRenderer());
	}

	@Override
	public void refreshTable() {
		// Sends the stored report request through the controller again; a CostSheetMessage
		// arriving later in onMessage reloads the rows.
		controller.dispatchMessage(report);
	}

	@Override
	public String getReportTitle() {
		return title;
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {
	}

	@Override
	public String getParentName() {
		return getClass().getName();
	}

	@Override
	public void getAddBtnAction() {
	}
	
	private void distributedQty() {
		if(view.getTable().getSelectedRow()<0){
			MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first");
			return;
		}
		// Any exception while collecting ids or dispatching is caught and ignored, so the action
		// ends without a message.
		try{
			Vector lotData = view.getTable().getSelectedRecords();
			Vector lotIDs = new Vector();
			for (int i = 0; i < lotData.size(); i++) {
				Lot rec = (Lot) lotData.elementAt(i);
				lotIDs.add(rec.getLotId());
			}
			if(!lotIDs.isEmpty()){
				LotMessage lotMessage = new LotMessage();
				lotMessage.setPayload(lotIDs);
				lotMessage.setOperation("CLEAR_FOR_SALE_DISTRIBUTED");
				lotMessage.setModifyRequest(true);
				controller.dispatchMessageForced(lotMessage,true);
			}
		}catch(Exception bloodHound){
		
		}
		
	}
}
