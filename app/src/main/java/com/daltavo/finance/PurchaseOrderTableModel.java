/*
 * Shows order rows (purchase, sale and VOR reports) in a report panel's table and acts on the rows
 * the user selects. The constructor registers the model with the panel's table as data source,
 * report listener and action handler, and adds popup menu items. Data arrives through onMessage:
 * an AttribRelRequest becomes the current filter and sets the title, and updateRowAmounts fills
 * displayedOrders, which getValueAt then reads cell by cell. Menu and action choices build
 * requests that are sent through the AppContext; deletion and stock replies come back through
 * onMessage. refreshTable re-sends the stored filter.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.utilities.ColorPalette;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.OrderModifyDialog;
import com.as.client.asui.common.PurchaseOrderTopComponent;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.common.InvoiceLine;
import com.as.common.messages.ItemRecord;
import com.as.common.Message;
import com.as.common.OrderItem;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ClearQuantityRequest;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.DetailRequest;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.FlagRequest2;
import com.as.common.ItemMaster;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.OrderConversionRequest;
import com.as.common.messages.OrderLoadRequest;
import com.as.common.messages.StockUpdateResponse;
import com.lanriza.OrderListPrinter;
import com.lanriza.PurchaseOrderReport;
import com.lanriza.PurchaseOrderSimpleReport;
import com.as.interfaces.ReportActionListener;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * The three interfaces let one object serve the report table as its cell source, its message
 * listener and its popup and action handler; the constructor registers it in all three roles.
 */
public final class PurchaseOrderTableModel implements ReportTableModel, ReportListener, ReportActionListener {

    /**
     * Used both to send every request built here and to look up accounts, items, groups and
     * per-item quantity decimals while cells are drawn.
     */
    AppContext reportController;
    /**
     * Taken from ClientDataCache.getMenuState and used for date formatting, rounding, item names
     * and percentages.
     */
    ValueFormatter amountUtils;
    AsuiReportPanelTopComponent view = null;
    /**
     * Rows actually shown after the positive-balance filter. It stays null until the first data
     * message arrives. Several actions index it by a selected row index, so they rely on it
     * holding the same rows, in the same order, that updateRowAmounts passed to the table.
     */
    Vector displayedOrders;
    /**
     * Set in onMessage from the report type. A report type with no matching branch keeps the
     * previous title, and the title is null before any data arrives.
     */
    private String reportTitle;
    /**
     * When true, updateRowAmounts keeps only rows whose balance quantity is above zero;
     * refreshTable sets it back to false together with the panel's checkbox.
     */
    private Boolean positiveOnly = false;
    private JMenuItem modifyVorItem;

    private JMenuItem traceItem;

    /**
     * The last AttribRelRequest received. It supplies the dates, account and report type used in
     * titles and requests, holds the row data that setPositiveOnly filters again, and is the
     * request that refreshTable sends again.
     */
    private AttribRelRequest filter = new AttribRelRequest();
    /**
     * Attached to the popup items added in the constructor; it is handed this model, and the
     * package-private actions near the end of the class are the ones it can call.
     */
    private ActionListener menuListener = new PurchaseOrderMenuListener(this);

    public PurchaseOrderTableModel(AppContext parent, AsuiReportPanelTopComponent panel) {
        reportController = parent;
        amountUtils = ClientDataCache.getInstance().getMenuState();
        view = panel;
        // The casts pick the overload for each of the three roles the table gives this object.
        view.getTable().setDataSource((ReportTableModel) this);
        view.getTable().setReportListener((ReportListener) this);
        view.getTable().registerHandler((ReportActionListener) this);

        // Adds the registry's items for key 42 to the table's popup. The two lookups below search
        // that same popup by label, so they must run after this call.
        ToolbarRegistry.getInstance().addMenuItems(42, view.getTable().getPopupMenu(true), menuListener);
        traceItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Trace", view.getTable().getPopupMenu(true));
        modifyVorItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify VOR", view.getTable().getPopupMenu(true));
        if(traceItem!=null){
        	// Trace is shown only when the current company has a positive head-office id.
        	if(ClientDataCache.getInstance().getCurrentCompany().getHo_id()>0){
        		traceItem.setVisible(true);
        	}else{
        		traceItem.setVisible(false);
        	}
        }
        if(modifyVorItem!=null){
        	// Modify VOR stays usable only for VOR_PO reports and is hidden otherwise. At
        	// construction the filter is still the freshly created request, so this test reads
        	// that request's default report type.
        	if(filter.getReportType()!= null && filter.getReportType().equals("VOR_PO")){
            	modifyVorItem.setEnabled(true);
            }else{
            	modifyVorItem.setVisible(false);
            }	
        }
    }

    /**
     * Cases 0 to 4 sit in the same order as the five labels from getActionsModel: Print, Show
     * Consumption, Type-Style Summary, Type Summary and Table Two Column Report.
     */
    public final void runMenuAction(int listenerActionId) {
        switch (listenerActionId) {
            case 0:
                Vector rows = view.getTable().getSelectedObjects();
                if (rows.size() > 0) {
                    final OrderListPrinter rep = new OrderListPrinter();
                    rep.printOrderList(rows, reportTitle);
                } else {
                    MessageDialogs.showMessage(view, "There is no data for printing ");
                }
                break;

            case 1:
                Vector ids = new Vector();
                Vector poIds = new Vector();
                Vector orders = view.getTable().getSelectedObjects();
                // Rows with no positive account id are skipped, and so are order types other than
                // S and P.
                for (int i = 0; i < orders.size(); i++) {
                    OrderItem row = (OrderItem) orders.elementAt(i);
                    if (row != null && row.getAccountId() > 0) {
                        if (row.getOrderType().trim().equals("S")) {
                            ids.add(Long.valueOf(row.getOrderId()));
                        }else if(row.getOrderType().trim().equals("P")){
                        	poIds.add(Long.valueOf(row.getOrderId()));
                        }
                    } 
                }
                // Sale ids take priority. With one S row and two P rows selected, only an
                // SODetails request with the single S id is sent and the P ids are dropped. Only
                // the PODetails branch disables the panel's action button.
                if (ids.size() > 0) {
                	DetailRequest request = new DetailRequest();
                	request.setOrderIds(ids);
                	request.setFromDate(filter.getFromDate());
                    request.setToDate(filter.getToDate());
                	request.setRequestType("SODetails");
                	request.setModuleName("FIN");
                	reportController.sendRequest(request);
                }else if(poIds.size() > 0){
                	DetailRequest request = new DetailRequest();
                	request.setFromDate(filter.getFromDate());
                	request.setToDate(filter.getToDate());
                	request.setOrderIds(poIds);
                	request.setRequestType("PODetails");
                	request.setModuleName("FIN");
                	reportController.sendRequest(request);
                	view.getActionButton().setEnabled(false);
                } else {
                    MessageDialogs.showMessage(view, "No Orders selected for detail.");
                }
                break;
            case 2:
                printOrderListSimple(false);
                break;
            case 3:
                printOrderListSimple(true);
                break;
            case 4:
            	printOrderList(true,true);
                break;
        }
    }

    /**
     * A new model is built on each call, so the label order here must match the case numbers in
     * runMenuAction.
     */
    public final ComboBoxModel getActionsModel() {
        return new DefaultComboBoxModel(new String[]{"Print", "Show Consumption", "Type-Style Summary", "Type Summary", "Table Two Column Report"
        });
    }

    /**
     * Turns the selected rows into ItemRecord entries with factor 1 and remarks, then opens a
     * report grouped by party. The title is rebuilt from the filter in the same form as the PO
     * title in onMessage, rather than taken from reportTitle.
     */
    private void printOrderList(boolean printSummary, boolean printTwoColumn) {
        Vector selectedRows = view.getTable().getSelectedObjects();
        Vector vector = new Vector();
        for (final OrderItem orderRow : (Vector<OrderItem>) selectedRows) {
            // A row is copied only when ValueFormatter.compare does not rate its balance quantity
            // equal to null. With no such row, a message is shown instead of the report.
            if (ValueFormatter.compare(orderRow.getBalanceQuantity(), null) != 0) {
                ItemRecord printOrder = new ItemRecord();
                printOrder.setItemId(orderRow.getItemId());
                printOrder.setBalanceQuantity(orderRow.getBalanceQuantity());
                printOrder.setQuantity(orderRow.getQuantity());
                printOrder.setTypeId(orderRow.getTypeId());
                printOrder.setStyleId(orderRow.getStyleId());
                printOrder.setFactor(1);
                printOrder.setAccountId(orderRow.getAccountId());
                printOrder.setRemarks(orderRow.getRemarks());
                vector.add(printOrder);
            }
        }
        if (vector.size() > 0) {
        	PurchaseOrderReport report = new PurchaseOrderReport(vector,filter.getReportType());
            report.setTitle("Purchase Orders list for " + ((filter.getAccountId() > 0) ? reportController.getAccount(filter.getAccountId()).getName() : "All") + " from " + amountUtils.formatDate(this.filter.getFromDate()) + " to " + amountUtils.formatDate(this.filter.getToDate()));
            report.setGroupByParty(true);
            report.display();
        } else {
            MessageDialogs.showMessage(view, "No data found.");
        }
    }


    /**
     * A null vector leaves both displayedOrders and the table unchanged. The rows are not copied:
     * account name and balance pieces are written into the incoming OrderItem objects themselves,
     * so those objects in the filter's data carry the values as well.
     */
    private void updateRowAmounts(Vector vector) {
    	if (vector != null) {
    		// The existing vector is cleared and reused once it exists, so any holder of the
    		// displayedOrders reference sees the new rows.
    		if (displayedOrders == null) {
    			displayedOrders = new Vector();
    		} else {
    			displayedOrders.clear();
    		}

    		try {
    			for (final OrderItem row : (Vector<OrderItem>) vector) {
    				if(row!=null){
    					// For BigDecimal, compareTo returns -1, 0 or 1, so testing for 1 means a
    					// balance above zero. With positiveOnly on, a null balance throws here;
    					// the catch below then prints the trace and the table is not given the new
    					// rows.
    					if(!positiveOnly || row.getBalanceQuantity().compareTo(BigDecimal.ZERO)==1){ 
    						
    					OrderItem orderItem =  row;
    					
    					OrderItem orderItemBean = orderItem;
    					LedgerAccount company = reportController.getAccount(orderItem.getAccountId());
    					if(company !=null){
    						orderItemBean.setAccountName(company.getName().trim());
    					}
    					
    					// Despite its name, rate holds the ordered quantity. Its value decides
    					// whether the division below may run.
    					BigDecimal rate = orderItem.getQuantity();


    					double value = AdcNumberFormatter.getDefault()
    							.setAmount(rate).doubleValue();

    					// pieces still pending, in proportion of balance to ordered quantity
    					if (value == 0d) {
    						// Ordered quantity zero gives zero pieces and avoids dividing by zero.
    						orderItemBean.setBalancePieces(0);
    					} else {
    						// For example, 10 pieces with balance 3 of an ordered 4 gives 10 × 3 /
    						// 4 = 7.5, which HALF_UP at scale 0 rounds to 8.
    						orderItemBean.setBalancePieces(ValueFormatter.parseDecimal(orderItem.getPieces()+""
    								).multiply(orderItem.getBalanceQuantity())
    								.divide(orderItem.getQuantity(), 0,
    										RoundingMode.HALF_UP).longValue());
    					}
    					
    					displayedOrders.add(orderItemBean);
    				}
    			}
    		}
    			// The table receives the displayedOrders vector only after the whole loop has
    			// finished.
    			view.getTable().setRows(this.displayedOrders);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}

    }

    /**
     * Indexes are model columns from getColumnNames, for example 0 S.No, 11 Quantity, 13 Amount,
     * 16 Recieved and 17 B/Qty.
     */
    public final boolean showTotalForColumn(int colIndex) {
        if (colIndex == 0 || colIndex == 11 || colIndex == 13 || colIndex == 14 || colIndex == 15 || colIndex == 16 || colIndex == 17 || colIndex == 27) {
            return true;
        }
        return false;
    }

    /**
     * There are 36 names. Their positions are the colIndex values used by getcolumnClass and by
     * the cases of getValueAt, so all three must change together.
     */
    public final String[] getColumnNames() {
        return new String[]{"S.No", "Order date", "Order No.", "Group Name", "Account", "Desc.", "City", "Item",
             "I Desc", Translator.getInstance().getLabel("Type"),
             Translator.getInstance().getLabel("Style"),"Quantity", "Rate", "Amount", 
             Translator.getInstance().getLabel("Tax-1"), Translator.getInstance().getLabel("Tax-2"), "Recieved", "B/Qty", "Clear Qty", 
             "B/Value", "Delivery days", "Destination", "Remarks", "Contact Details","Agent","Order Days","D.Mode","D.Term","Fill %age", 	
             "Pcs", "M Remarks", "Item Group", "FIR", "Model", "Engine", "Chasis"};
       
    }

    /**
     * Nothing is editable, which is why setValueAt does nothing.
     */
    public final boolean isCellEditable(int i, int i1) {
        return false;
    }

    /**
     * 36 includes the vehicle columns 32 to 35 (FIR, Model, Engine, Chasis) that only VOR_PO
     * reports use; 32 ends just before them.
     */
    public final int getVisibleColumnCount() {
    	if(filter.getReportType()!= null && filter.getReportType().equals("VOR_PO")){
    		return 36;
    	}
        return 32;
    }

    /**
     * The array is rebuilt on each call, and an index above 35 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Class getcolumnClass(int colIndex) {
        return new Class[]{SerialNumberCellRenderer.class, Date.class, 
                String.class, String.class, String.class,
                String.class, String.class, String.class, String.class,
                String.class, String.class,
                BigDecimal.class, BigDecimal.class,  BigDecimal.class, BigDecimal.class, BigDecimal.class,
                BigDecimal.class, BigDecimal.class, BigDecimal.class,BigDecimal.class,Long.class,String.class,
                String.class, String.class, String.class,
                Long.class,String.class,String.class, BigDecimal.class,Long.class,
                String.class, String.class, String.class, String.class, String.class, String.class
        }[colIndex];
    }

    public final Object getValueAt(int rowIndex, int colIndex) {
        // Out-of-range rows read as an empty string rather than throwing.
        if (rowIndex < 0 || rowIndex >= displayedOrders.size()) {
            return "";
        }
        OrderItem order = (OrderItem) displayedOrders.elementAt(rowIndex);
        // A row without a positive item id reads as an empty string in every column, serial number
        // included.
        if (order.getItemId() <= 0) {
            return "";
        }
        // The item's quantity decimals set the scale used by every quantity column below.
        int rounding = reportController.getQuantityDecimals(order.getItemId());
        switch (colIndex) {
        	case 0:
                // The serial number counts from 1 and follows the row index, not any stored value.
                return rowIndex+1;
            case 1:
                return order.getOrderDate();
            case 2:
                return order.getOrderNo();
            case 3:
            	if (order.getAccountId() > 0) {
                	// Looks the account up in the cached accounts map, keyed by a Long account id,
                	// to reach its group.
                	return reportController.getGroup(((LedgerAccount) ClientDataCache.getInstance().getAccounts().get(Long.valueOf(order.getAccountId()))).getGroupId()).getName();
                }
            	return "";
            case 4:
            	if (order.getAccountName() != null) {
                    return order.getAccountName();
                }
            	return "";
            case 5:
                if (order.getAccountId() > 0) {
                    return (reportController.getAccount(order.getAccountId())).getDescription();
                } else {
                    return "";
                }

            case 6:
                if (order.getAccountId() > 0) {
                    return (reportController.getAccount(order.getAccountId())).getCity();
                } else {
                    return "";
                }
            case 7:
                // Item name comes from amountUtils with zero type and style arguments, while
                // columns 9 and 10 show type and style separately.
                return amountUtils.getItemName(order.getItemId(), 0L, 0L);
            case 8:
                if (order.getItemId() > 0) {
                    return reportController.getItem(order.getItemId()).getDescription();
                } else {
                    return "";
                }
            case 9:
                return ValueFormatter.getTypeName(order.getTypeId(), true);
            case 10:
                return ValueFormatter.getStyleName(order.getStyleId(), true);
            case 11:
                return amountUtils.round(rounding, order.getQuantity());
            case 12:
            	BigDecimal cess = order.getRate();
                return AdcNumberFormatter.getDefault().setAmount(cess);
            case 13:
            	// Amount is rate times quantity, with a null in either taken as zero; for example
            	// rate 12.50 and quantity 4 give 50.00 before formatting.
            	BigDecimal taxamt = ValueFormatter.nullToZero(order.getRate())
						.multiply(ValueFormatter.nullToZero(order.getQuantity()));

				return AdcNumberFormatter.getDefault().setAmount(taxamt);
            case 14:
            	BigDecimal cgst = order.getTax1();
                return AdcNumberFormatter.getDefault().setAmount(cgst);
            case 15:
            	BigDecimal sgst = order.getTax2();
                return AdcNumberFormatter.getDefault().setAmount(sgst);
            case 16:
                // Received is ordered minus balance minus clear quantity, each null read as zero;
                // 100 ordered, 30 balance and 10 cleared give 60.
                return amountUtils.round(rounding, ValueFormatter.nullToZero(order.getQuantity()).subtract(ValueFormatter.nullToZero(order.getBalanceQuantity())).subtract(ValueFormatter.nullToZero(order.getClearQuantity())));
            case 17:
                return amountUtils.round(rounding, order.getBalanceQuantity());
            case 18:
                return amountUtils.round(rounding, order.getClearQuantity());
            case 19:
            	// Balance value is rate times balance quantity. As in column 13, either value is
            	// taken as zero when null.
            	BigDecimal balance_val = ValueFormatter.nullToZero(order.getRate()).multiply(ValueFormatter.nullToZero(order.getBalanceQuantity()));
                return AdcNumberFormatter.getDefault().setAmount(balance_val);
            case 20:
                return order.getDeliveryDays();
            case 21:
                return order.getDestination();
            case 22:
                return order.getRemarks();
            case 23: 
                return ValueFormatter.getContactDetails(order.getAccountId()); 
            case 24:
            	if(order.getAgentId()>0){
            		return reportController.getAccount(order.getAgentId()).getName(); 
            	}else{
            		return "";
            	}
            case 25:
                // Counted up to the current time, so this value changes from one day to the next
                // without any new data.
                return ValueFormatter.daysBetween(order.getOrderDate(), new java.util.Date());
            case 26:
                return order.getDeliveryMode();
            case 27:
                return order.getDeliveryTerm();
            case 28:
                // Fill percentage compares the quantity already received with the ordered
                // quantity, each rounded to the item's decimals first; ordered 100 with balance 25
                // passes 75 and 100 to percentage.
                return amountUtils.round(rounding, amountUtils.percentage(amountUtils.round(rounding, order.getQuantity()).subtract(amountUtils.round(rounding, order.getBalanceQuantity())), amountUtils.round(rounding, order.getQuantity())));
            case 29:
                return order.getPieces();
            case 30:
                return order.getModifyRemarks(); 
            case 31:
            	if (order.getItemId() > 0) {
            		return reportController.getGroup(reportController.getItem(order.getItemId()).getGroupId()).getName();
            	}
            	return "";
            case 32:
            	// The four vehicle columns read an empty string when the order carries no vehicle
            	// details.
            	if (order.getVehicleDetails() != null) {
            		return order.getVehicleDetails().getFirNumber();
            	}
            	return "";
            case 33:
            	if (order.getVehicleDetails() != null) {
            		return order.getVehicleDetails().getModel();
            	}
            	return "";
            case 34:
            	if (order.getVehicleDetails() != null) {
            		return order.getVehicleDetails().getEngineNumber();
            	}
            	return "";
            case 35:
            	if (order.getVehicleDetails() != null) {
            		return order.getVehicleDetails().getChassisNumber();
            	}
            	return "";
            
            default:
                return "";
        }
    }
    /**
     * Left empty because every cell is read-only.
     */
    public final void setValueAt(Object value, int rowIndex, int colIndex) {
    }
    /**
     * Returns early when no row is selected. A single right-button click (button 3) opens the
     * popup at the click point; a single left click (button 1) sets an HTML tooltip for the
     * selected row.
     */
    public final void tableMouseClickedAction(MouseEvent e) {
        
        int row = view.getTable().getSelectedRowIndex();
        
        if (row < 0) {
            return;
        }
        if (e.getClickCount() == 1 && e.getButton() == 3) {
        	
            row = view.getTable().getSelectedRowIndex();
            if (row >= 0) {
                view.getTable().getPopupMenu(true).show((JComponent) e.getSource(), e.getX(), e.getY());
            }
        }else if (e.getClickCount() == 1 && e.getButton() == 1) {
        	// The selected row index is used directly on displayedOrders.
        	OrderItem row1 = (OrderItem) displayedOrders.elementAt(view.getTable().getSelectedRowIndex());
        	view.getTable().setToolTipText("<html> Order No.- "+row1.getOrderNo()+"<br>Dtd- "+
        			amountUtils.formatDate(row1.getOrderDate())+"<br>Notes"+
        			row1.getRemarks()+((row1.getHo_id()>0)? "<br><b>Head Office Order No.- "+row1.getHo_id():"")+"</html>");
        	
        }
        
    }

    public final String getReportTitle() {
        return reportTitle;
    }

    /**
     * Handles three kinds of message. Stock replies and order-deletion replies only show dialogs,
     * and only to the client that sent the request. Any other message is treated as new report
     * data.
     */
    public final void onMessage(Message message) {
        if (message instanceof StockUpdateResponse) {
            final StockUpdateResponse response = (StockUpdateResponse) message;
            // Code 435 shows success, 436 shows failure and 437 shows the not-in-use text; any
            // other code shows nothing.
            if ((response).responseCode == 435) {
                if (response.isOriginalClient()) {
                    MessageDialogs.showMessage(view, "Stocks updation successful.");
                }
            } else if (((StockUpdateResponse) response).isOriginalClient()) {
                if (response.responseCode == 436) {
                    MessageDialogs.showMessage(view, "Stocks updation failed. \n Error Code " + ((StockUpdateResponse) response).responseCode);
                } else if (response.responseCode == 437) {
                    MessageDialogs.showMessage(view, "Stocks are not in used. \n Error Code " + ((StockUpdateResponse) response).responseCode);
                }
            }

        } else if (message instanceof MultiFlagRequest) {
            final MultiFlagRequest fr = (MultiFlagRequest) message;
            // Response ids 408 and 464 both count as a deletion success and reload the data
            // through refreshTable; 404 gets the stock-consumption text and any other id the
            // general failure text.
            if (fr.getResponse_id() == 408 || fr.getResponse_id() == 464) {
                if (fr.isOriginalClient()) {
                    MessageDialogs.showMessage(view, "Order delete sucessfully.");
                    refreshTable();
                }

            } else if (fr.isOriginalClient()) {
            	if(fr.getResponse_id() == 404){
            		MessageDialogs.showMessage(view, "Order deletion failed stocks consumption found. ");
            	}else{
            		MessageDialogs.showMessage(view, "Order deletion failed.");	
            	}
                
            }

        } else {
            // Every other message must be an AttribRelRequest; the cast throws otherwise.
            final AttribRelRequest request = (AttribRelRequest) message;
            // The request becomes the filter itself, so its data vector is the one setPositiveOnly
            // filters again and refreshTable sends back.
            filter = request;
            filter.setModuleName("FIN");
            // Report types are trimmed before comparison, and PO and PO_DEL share one title.
            if (filter.getReportType().trim().equals("PO") || filter.getReportType().trim().equals("PO_DEL")) {
                reportTitle = "Purchase Orders list for " + ((filter.getAccountId() > 0) ? reportController.getAccount(filter.getAccountId()).getName() : "All") + " from " + amountUtils.formatDate(this.filter.getFromDate()) + " to " + amountUtils.formatDate(this.filter.getToDate());
            } else if (filter.getReportType().trim().equals("SO")) {
                reportTitle = "Sale Orders list from " + amountUtils.formatDate(this.filter.getFromDate()) + " to " + amountUtils.formatDate(this.filter.getToDate());
            } else if(filter.getReportType().trim().equals("PO_Detail")){
            	reportTitle = "Purchase Order Details ";
            }else if(filter.getReportType().trim().equals("VOR_PO")){
            	reportTitle = "VOR Order Report";
            }
            // The title is applied to the panel border before the rows are rebuilt.
            view.setBorder(AppContext.createTitledBorder(reportTitle));
            updateRowAmounts(request.getData());
        }
    }
    
    /**
     * Filters the rows already held again, without any server round trip.
     */
    public final void setPositiveOnly(Boolean positiveOnly) {
    	this.positiveOnly = positiveOnly;
    	updateRowAmounts(filter.getData());
    }

    public final String getParentName() {
        return getClass().getName();
    }

    public final void onLayoutChanged() {
    }

    /**
     * Like printOrderList but without remarks, and it uses reportTitle. simpleorder is true for
     * Type Summary and false for Type-Style Summary, as runMenuAction passes it.
     */
    private void printOrderListSimple(boolean simpleorder) {
        Vector rows = view.getTable().getSelectedObjects();
        Vector orders = new Vector();
        for (final OrderItem row : (Vector<OrderItem>) rows) {
            if (ValueFormatter.compare(row.getBalanceQuantity(), null) != 0) {
                ItemRecord record = new ItemRecord();
                record.setItemId(row.getItemId());
                record.setBalanceQuantity(row.getBalanceQuantity());
                record.setQuantity(row.getQuantity());
                record.setTypeId(row.getTypeId());
                record.setStyleId(row.getStyleId());
                record.setFactor(1);
                record.setAccountId(row.getAccountId());
                orders.add(record);
            }
        }
        if (orders.size() > 0) {
            PurchaseOrderSimpleReport report = new PurchaseOrderSimpleReport(orders,filter.getReportType());
            report.setTitle(reportTitle);
            report.display(simpleorder,false);
        } else {
            MessageDialogs.showMessage(view, "No data found.");
        }
    }

    /**
     * Reuses the single purchase order window: it opens it only if it is closed, then brings it to
     * the front.
     */
    public final void getAddBtnAction() {
        PurchaseOrderTopComponent comp = PurchaseOrderTopComponent.findInstance();
        if (!comp.isOpened()) {
            comp.open();
        }
        comp.requestActive();
    }

    public final void setTableAttributes() {
        // Column 0 gets a fixed width of 45.
        view.getTable().setColumnWidth(0, 45, 45);
        view.getTable().setColumnRenderer(1, new DateCellRenderer());
        // Columns 2, 4 and 7 are the same columns getCellColor picks colors for, and each
        // AmountCellRenderer is given this model.
        view.getTable().setColumnRenderer(2, new AmountCellRenderer(this));
        view.getTable().setColumnRenderer(4, new AmountCellRenderer(this));
        view.getTable().setColumnRenderer(7, new AmountCellRenderer(this));
    }

    public final Color getCellColor(int rowIndex, int colIndex) {
        
        // The row comes from the table's own rows, while colIndex is a view index and is converted
        // to a model index before the tests below.
        OrderItem order = (OrderItem) view.getTable().getRows().elementAt(rowIndex);
        int col = view.getTable().getJTable().convertColumnIndexToModel(colIndex);

        // Order No. column: when the item is linked to a head office and the order has a
        // head-office id, the color shows sync state (highlight if synced, alternate if not). An
        // unlinked or missing item with a positive flag turns yellow. A linked item on an order
        // without a head-office id falls through to white.
        if (col == 2) {
        	if(reportController.getItem(order.getItemId())==null){
        		 System.out.print(order.getOriginalItemId());
        	}
            if (reportController.getItem(order.getItemId()) != null && reportController.getItem(order.getItemId()).getHeadOfficeId() > 0) {
                if (order.getHo_id() > 0) {
                	if (order.getHeadOfficeSyncId() > 0) {
                        return com.as.interfaces.utilities.ColorPalette.getHighlightColor();
                    }
                    return ColorPalette.getAlternateColor();
                }
            } else if (order.getFlagId() > 0) {
                return Color.YELLOW;
            }
        }
        // A positive original item id marks an order whose item was replaced, the same case
        // traceOriginalItem reports on.
        if (col == 7) {
            if (order.getOriginalItemId() > 0) {
                return ColorPalette.getAlternateColor();
            }
        }
        if (col == 4) {
                // Zero balance quantity means the order is fully received, matching the legend
                // text.
                if (order.getBalanceQuantity().compareTo(BigDecimal.ZERO) == 0) {
                    return com.as.interfaces.utilities.ColorPalette.getHighlightColor();
                }
        } 
            
        return Color.WHITE;
    }

    /**
     * Each legend entry holds a column number, a hex color and a label; they must be kept in step
     * with the colors returned by getCellColor.
     */
    public final Vector getToolTipForColor() {
        Vector vector;
        (vector = new Vector()).add(new ColorLegendEntry(2, ClientUtils.toHex(com.as.interfaces.utilities.ColorPalette.getHighlightColor()), "Sinked with HO"));
        vector.add(new ColorLegendEntry(2, ClientUtils.toHex(ColorPalette.getAlternateColor()), "Left over Sinked with HO"));
        vector.add(new ColorLegendEntry(4, ClientUtils.toHex(com.as.interfaces.utilities.ColorPalette.getHighlightColor()), "Order Fully Executed"));
        vector.add(new ColorLegendEntry(7, ClientUtils.toHex(ColorPalette.getAlternateColor()), "Alternate Items"));
        return vector;
    }

    /**
     * Sends one FlagRequest2 with document type 6 carrying the flag id, the flag value and the ids
     * of the selected orders. Only positive order ids are included, and a null request sends
     * nothing.
     */
    public final void performAction(FlagRequest request) {
       
        int row = view.getTable().getSelectedRowIndex();
        if (row < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        if (request != null) {
            Vector ids = new Vector();
            Vector orders = view.getTable().getSelectedObjects();
            FlagRequest2 flagr = new FlagRequest2();
            flagr.setFlag_id(request.getFlagId());
            flagr.setDocumentType(6);
            for (int i = 0; i < orders.size(); i++) {
                OrderItem order = (OrderItem) orders.elementAt(i);
                if (order.getOrderId() > 0) {
                    ids.add(Long.valueOf(order.getOrderId()));
                }
            }
            flagr.setOrderIds(ids);
            flagr.setFlagValue(request.getFlagValue());
            flagr.setModuleName("FIN");
            reportController.sendRequest(flagr);
        }
    }

    /**
     * Removal is a FlagRequest2 with the deletion flag set and no flag id. Unlike performAction,
     * every selected order id is included, even non-positive ones.
     */
    public final void removeFlag() {
        
        int row = view.getTable().getSelectedRowIndex();
        if (row < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        Vector ids = new Vector();
        Vector orders = view.getTable().getSelectedObjects();
        FlagRequest2 flagr = new FlagRequest2();
        flagr.setDocumentType(6);
        for (int i = 0; i < orders.size(); i++) {
            ids.add(Long.valueOf(((OrderItem) orders.elementAt(i)).getOrderId()));
        }

        flagr.setOrderIds(ids);
        flagr.setModuleName("FIN");
        flagr.setDeletionRequest(true);
        reportController.sendRequest(flagr);
    }

	/**
	 * The checkbox and positiveOnly are reset together so the panel and the model agree.
	 */
	public final void refreshTable() {
		view.getFilterCheckBox().setSelected(false);
		positiveOnly = false;
		// Rows stored from the last response are replaced by an empty vector, so the request sent
		// again carries the same dates, account and report type but none of the old rows.
		if (!filter.getData().isEmpty() && filter.getData().elementAt(0) instanceof OrderItem) {
			Vector order = new Vector();
			filter.setData(order);
		}
		reportController.sendRequest(filter);
	}

	// The actions below are triggered from the table's popup menu.

	void deleteSelectedOrders() {
		// A choice of 0 is the confirming answer; any other choice sends nothing.
		int choice = MessageDialogs.showConfirm(view, "Do you want to Delete", "Delete");
		if (choice == 0) {
			Vector ids = new Vector();
			MultiFlagRequest request = new MultiFlagRequest();
			int[] selectedRows = view.getTable().getJTable().getSelectedRows();
			// Selected view rows are converted to model rows before indexing displayedOrders,
			// which follows the model's order.
			for (int i = 0; i < selectedRows.length; i++) {
				int modelRow = view.getTable().getJTable().convertRowIndexToModel(selectedRows[i]);
				OrderItem order = (OrderItem) displayedOrders.elementAt(modelRow);
				// A single order held by the head office, through either id, cancels the whole
				// deletion, and no request is sent.
				if (order.getHo_id() > 0 || order.getHeadOfficeSyncId() > 0) {
					MessageDialogs.showWarning(view, "This Order No. " + order.getOrderNo() + " locked by Head Office");
					return;
				}
				ids.add(Long.valueOf(order.getOrderId()));
			}
			request.setOrderIds(ids);
			request.setModuleName("FIN");
			request.setRequestType("PODel");
			reportController.sendRequest(request);
		}
	}

	/**
	 * The order must have neither a head-office id nor a sync id, a positive account and an
	 * unchanged balance. Only then is its voucher loaded for editing.
	 */
	void modifySelectedOrder() {
		OrderItem order = (OrderItem) displayedOrders.elementAt(view.getTable().getSelectedRowIndex());
		if (order.getHo_id() <= 0 && order.getHeadOfficeSyncId() <= 0) {
			if (order != null && order.getAccountId() > 0) {
				// only orders with nothing received yet can be modified
				if (ValueFormatter.compare(order.getQuantity(), order.getBalanceQuantity()) == 0) {
					OrderLoadRequest request = new OrderLoadRequest();
					// S and P orders use module FIN, and F and O use JW. S and F load as SOM, and
					// P and O as POM, so an O order goes out as JW with POM. Any other type is
					// sent with neither field set.
					if (order.getOrderType().trim().equals("S") || order.getOrderType().trim().equals("P")) {
						request.setModuleName("FIN");
					} else if (order.getOrderType().trim().equals("F") || order.getOrderType().trim().equals("O")) {
						request.setModuleName("JW");
					}
					if (order.getOrderType().trim().equals("S") || order.getOrderType().trim().equals("F")) {
						request.setRequestType("SOM");
					} else if (order.getOrderType().trim().equals("P") || order.getOrderType().trim().equals("O")) {
						request.setRequestType("POM");
					}
					request.setVoucherId(order.getVoucherId());
					reportController.sendRequest(request);
					return;
				}
				MessageDialogs.showMessage(view, "Order in used It cannot be Modify");
			}
			return;
		}
		MessageDialogs.showWarning(view, "This Order locked by Head Office.");
	}

	/**
	 * Only the head-office sync id blocks here, while deleteSelectedOrders also checks the
	 * head-office id. Any exception is reported as a missing selection.
	 */
	void openBalanceEditor() {
		try {
			if (view.getTable().getSelectedRowIndex() < 0) {
				MessageDialogs.showMessage(view, "Please Select the row first");
				return;
			}
			Vector selected = view.getTable().getSelectedObjects();
			for (int i = 0; i < selected.size(); i++) {
				OrderItem order = (OrderItem) selected.elementAt(i);
				if (order.getHeadOfficeSyncId() > 0) {
					MessageDialogs.showWarning(view, "This Order No. " + order.getOrderNo() + " locked by Head Office");
					return;
				}
			}
			EntryDialog dialog = EntryDialog.getInstance();
			// The shared EntryDialog gets its mode set before it is opened with the selected rows.
			dialog.setMode("PCBalance");
			dialog.open(selected);
		} catch (Exception e) {
			MessageDialogs.showMessage(view, "Please Select the row first");
		}
	}

	void clearSelectedQuantities() {
		try {
			if (view.getTable().getSelectedRowIndex() < 0) {
				MessageDialogs.showMessage(view, "Please Select the row first");
				return;
			}
			Vector ids = new Vector();
			// Selected view rows are converted to model rows so that the right orders in
			// displayedOrders are checked.
			int[] selectedRows = view.getTable().getJTable().getSelectedRows();
			for (int i = 0; i < selectedRows.length; i++) {
				int modelRow = view.getTable().getJTable().convertRowIndexToModel(selectedRows[i]);
				OrderItem order = (OrderItem) displayedOrders.elementAt(modelRow);
				// Only rows whose clear quantity compares above zero are sent. If no row qualifies,
				// the user is asked for a clear quantity instead.
				if (ValueFormatter.compare(order.getClearQuantity(), BigDecimal.ZERO) > 0) {
					ids.add(Long.valueOf(order.getOrderId()));
				}
			}
			if (!ids.isEmpty()) {
				ClearQuantityRequest request = new ClearQuantityRequest();
				request.setOrderIds(ids);
				request.setModuleName("FIN");
				// Document type 6 is the same value the flag requests use for these orders.
				request.setDocumentType(6);
				reportController.sendRequest(request);
				return;
			}
			MessageDialogs.showMessage(view, "Please Enter Clear Quantity greator than Zero.");
		} catch (Exception e) {
			MessageDialogs.showMessage(view, "Please Select the row first");
		}
	}

	/**
	 * Packs the selected orders into one invoice conversion request and hands it to the purchase
	 * window, which is opened first if needed. With no displayed rows, only a message is shown.
	 */
	void convertToInvoice() {
		OrderConversionRequest request = null;
		if (displayedOrders != null && !displayedOrders.isEmpty()) {
			OrderConversionRequest conversion = new OrderConversionRequest();
			Vector selected = view.getTable().getSelectedObjects();
			if (selected.size() > 0) {
				Vector lines = new Vector();
				for (OrderItem order : (Vector<OrderItem>) selected) {
					// all orders of one invoice must belong to the same account
					if (conversion.getAccountId() > 0 && order.getAccountId() != conversion.getAccountId()) {
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Orders of multiple accounts cannot be processed.");
						return;
					}
					InvoiceLine line = new InvoiceLine();
					// Name, code and unit come from the cached item for the order's item id.
					ItemMaster item = (ItemMaster) ClientDataCache.getInstance().getItemsById().get(order.getItemId());
					line.setItemName(item.getName());
					line.setItemCode(item.getCode());
					line.setUnit(item.getUnit());
					line.setDiscount(BigDecimal.ZERO);
					line.setEntryType("E");
					line.setItemId(order.getItemId());
					line.setTypeId(order.getTypeId());
					line.setStyleId(order.getStyleId());
					line.setQuantity(ValueFormatter.nullToZero(order.getQuantity()));
					line.setRate(AdcNumberFormatter.getDefault().setAmount(order.getRate()));
					// Line amount is quantity times rate after formatting; 4 at 12.50 gives 50.00.
					// Discount, tax and freight start at zero on every line.
					line.setAmount(AdcNumberFormatter.getDefault().setAmount(order.getQuantity())
							.multiply(AdcNumberFormatter.getDefault().setAmount(order.getRate())));
					line.setRemarks(order.getRemarks());
					line.setOrderId(order.getOrderId());
					line.setTaxAmount(BigDecimal.ZERO);
					line.setFreight(BigDecimal.ZERO);
					line.setPieces(new BigDecimal(order.getPieces()));
					lines.add(line);
					conversion.setAccountId(order.getAccountId());
				}
				// With nothing selected, the request passed on has no items and no request type
				// set.
				conversion.setRequestType("Convert_Invoice");
				conversion.setItems(lines);
			}
			request = conversion;
		} else {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no data to Process.");
		}
		if (request != null) {
			PurchaseTopComponent component = PurchaseTopComponent.findInstance();
			if (!component.isOpened()) {
				component.open();
			}
			component.setAvblOrdersDetails(request);
			component.requestActive();
		}
	}

	void modifyVor() {
		if (view.getTable().getSelectedRowIndex() < 0) {
			MessageDialogs.showMessage(view, "Please select a row.");
			return;
		}
		// Only the first selected order is opened, even when several rows are selected.
		OrderItem order = (OrderItem) view.getTable().getSelectedObjects().elementAt(0);
		OrderModifyDialog dialog = OrderModifyDialog.getInstance();
		dialog.setMode("MODIFY_VOR");
		dialog.open(order);
	}

	/**
	 * Reports the item first ordered when the order's item was replaced, marked by a positive
	 * original item id.
	 */
	void traceOriginalItem() {
		if (view.getTable().getSelectedRowIndex() < 0) {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first");
			return;
		}
		OrderItem order = (OrderItem) displayedOrders.elementAt(view.getTable().getSelectedRowIndex());
		if (order.getOriginalItemId() > 0) {
			ItemMaster item = (ItemMaster) ClientDataCache.getInstance()
					.lookup(Long.valueOf(order.getOriginalItemId()), 85, Integer.valueOf(5015));
			MessageDialogs.showMessage(view, "The Orignal Item Odered was " + item.getName() + " \n "
					+ (ValueFormatter.compare(order.getOriginalQuantity(), BigDecimal.ZERO) == 1
							? "For Qty: " + amountUtils.formatQuantity(item.getDecimalPlaces(), order.getOriginalQuantity()) : ""),
					"Trace Item");
			return;
		}
		MessageDialogs.showMessage(view, "The Orignal Item has not been Change", "Trace Item");
	}

	/**
	 * Uses the same module and request type mapping as modifySelectedOrder, adds the print flag,
	 * and skips the lock and received checks.
	 */
	void printSelectedOrder() {
		if (view.getTable().getSelectedRowIndex() < 0) {
			MessageDialogs.showMessage(view, "Please select a row.");
			return;
		}
		OrderItem order = (OrderItem) displayedOrders.elementAt(view.getTable().getSelectedRowIndex());
		if (order != null && order.getAccountId() > 0) {
			OrderLoadRequest request = new OrderLoadRequest();
			if (order.getOrderType().trim().equals("S") || order.getOrderType().trim().equals("P")) {
				request.setModuleName("FIN");
			} else if (order.getOrderType().trim().equals("F") || order.getOrderType().trim().equals("O")) {
				request.setModuleName("JW");
			}
			if (order.getOrderType().trim().equals("S") || order.getOrderType().trim().equals("F")) {
				request.setRequestType("SOM");
			} else if (order.getOrderType().trim().equals("P") || order.getOrderType().trim().equals("O")) {
				request.setRequestType("POM");
			}
			request.setVoucherId(order.getVoucherId());
			request.setPrintRequest(true);
			reportController.sendRequest(request);
		}
	}

	/**
	 * All selected order ids go to the dialog, but only the last selected row's remarks are
	 * preloaded, and only when they are not null.
	 */
	void modifyRemarks() {
		Vector ids = new Vector();
		String remarks = "";
		if (view.getTable().getSelectedRowIndex() < 0) {
			MessageDialogs.showMessage(view, "Please Select the row first");
		} else {
			Vector selected = view.getTable().getSelectedObjects();
			for (int i = 0; i < selected.size(); i++) {
				OrderItem order = (OrderItem) selected.elementAt(i);
				remarks = order.getRemarks();
				ids.add(Long.valueOf(order.getOrderId()));
			}
		}
		// With no selection, the message above is shown and no dialog opens.
		if (!ids.isEmpty()) {
			EntryDialog dialog = EntryDialog.getInstance();
			if (remarks != null) {
				dialog.setRemarks(remarks);
			}
			dialog.setMode("MODIFY_REMARKS");
			dialog.open(ids);
		}
	}

}
