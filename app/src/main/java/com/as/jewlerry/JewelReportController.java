/*
 * Drives one period-selection dialog for the jewellery module's reports and for assigning a worker
 * to a work order. A caller picks a mode code with show, which relabels the dialog, fills its
 * selection list and presets its dates. submit, reached through the SelectionController interface,
 * reads the same code to check the inputs, build a DetailReportRequest, ReportRequest or updated
 * WorkOrder, send it through the shared JewelMessageHandler and close the dialog. For
 * ASSIGN_WORKER, setItems must supply the work orders before show, since both show and submit read
 * its first element.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.StockEntry;
import com.as.common.WorkOrder;
import com.as.common.messages.DetailReportRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.SelectionController;

import java.awt.Point;
import java.sql.Date;
import java.util.Vector;

/**
 * The one dialog made in the constructor is reused by every mode, so show has to restore
 * visibility, labels and field values on each call.
 */
public final class JewelReportController implements SelectionController {
    
    private PeriodSelectionDialog dialog;
    /**
     * Source of every lookup (parties, products, stock items, financial year) and the channel
     * through which all built requests are sent.
     */
    private JewelMessageHandler context;
    /**
     * Work orders for ASSIGN_WORKER; show and submit use only the first element and cast it to
     * WorkOrder.
     */
    private  Vector items;
    private FieldValidator checker=new FieldValidator(); 
    /**
     * Mode code set by show and read by submit, so show must run before submit; both trim it
     * before matching.
     */
    private String reportType;
   
    private static JewelReportController instance;
    
    /**
     * Creates the controller, and with it a visible dialog, on the first call; later calls return
     * the same one until releaseInstance clears it.
     */
    public static JewelReportController getInstance() {
        if (instance == null) {
            instance = new JewelReportController(JewelMessageHandler.getInstance());
        }
        return instance;
    }
    
    /**
     * Passes this controller to the window factory as the dialog's selection controller, then
     * centres and shows the dialog at once, before any mode has been set by show.
     */
    private JewelReportController(JewelMessageHandler context) {
        this.context = context;
        dialog = context.getWindowFactory().createReportDialog(this);
        Point location = ClientUtils.centerOnScreen(dialog.getSize());
        dialog.setLocation(location);
        dialog.setVisible(true);
       
    }

    @Override
    public void submit() {
        
        // Applies to every mode, ASSIGN_WORKER included, where the two dates are the assigned and
        // delivery dates. compareTo > 0 means the from date is later, e.g. 10 March to 9 March is
        // rejected while equal dates pass; the dialog stays open.
        if(dialog.getFromDateChooser().getDate().compareTo(dialog.getToDateChooser().getDate()) > 0)
        {
            MessageDialogs.showError(dialog,"From Date cannot be greater than To Date");
            return ;
        }
        // A code matching no case falls to default, which sends nothing and leaves the dialog
        // open.
        switch(reportType.trim()){
            case "PDS":
            case "SDS":
                DetailReportRequest itemRequest=new DetailReportRequest();
                if(this.reportType.trim().equals("PDS"))
                {
                    // A false result from the validator stops here with nothing sent and the
                    // dialog still open.
                    if(!checker.validateField(dialog.getSelectionField(), "Purchase Book"))
                        return ;
                    itemRequest.setReportName("JwPurDetail");
                }
                else
                {
                     if(!checker.validateField(dialog.getSelectionField(),"Sale Book"))
                        return ;
                    itemRequest.setReportName("JwSaleDetail");
                }
                // The chooser dates are converted to java.sql.Date for the request.
                itemRequest.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateChooser().getDate()));
                itemRequest.setToDate(ClientUtils.asSqlDate(dialog.getToDateChooser().getDate()));
                // "All" maps to party id 0; any other text must name a known party, or it is
                // reported and the dialog stays open.
                if(!dialog.getSelectionField().getSelectedText().trim().equals("All"))
                {
                    LedgerAccount customer=context.getPartyByName(dialog.getSelectionField().getSelectedText());
                    if(customer==null)
                    {
                        MessageDialogs.showError(dialog, "Invalid Customer Name");
                        return ;
                    }
                    itemRequest.setPartyId(customer.getId());
                }
                else
                    itemRequest.setPartyId(0L);
                itemRequest.setModuleName("JEWEL");
                context.sendMessage(itemRequest);
                // The dialog closes only after the request is sent; every early return above keeps
                // it open for correction.
                dialog.closeDialog();
                break;
            case "BS":
               if(dialog.getFromDateChooser().getDate().compareTo(dialog.getToDateChooser().getDate()) > 0)
                {
                    MessageDialogs.showError(dialog, "From Date cannot be greater than To Date");
                    return ;
                }
                 if(!checker.validateField(dialog.getSelectionField(),"Constituent"))
                    return ;
                ReportRequest bsRequest = new ReportRequest();
                bsRequest.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateChooser().getDate()));
                bsRequest.setToDate(ClientUtils.asSqlDate(dialog.getToDateChooser().getDate()));
                // "All" maps to product id 0; any other text is looked up as a product name and
                // its id is sent.
                if(!dialog.getSelectionField().getSelectedText().trim().equals("All"))
                    bsRequest.setProductId(context.getProductByName(dialog.getSelectionField().getSelectedText()).getId());
                else
                    bsRequest.setProductId(0L);
                // The detailed flag mirrors the checkbox, which show labels "Detailed" and leaves
                // visible only in this mode.
                if(dialog.getDetailedCheckBox().isSelected())
                    bsRequest.setDetailed(true);
                else
                   bsRequest.setDetailed(false); 
                bsRequest.setReportName("JEWEL_STOCK_BALANCE");
                bsRequest.setModuleName("JEWEL");
                context.sendMessage(bsRequest);
                dialog.closeDialog();
                break;
            case "RSR":
                if(dialog.getFromDateChooser().getDate().compareTo(dialog.getToDateChooser().getDate()) > 0)
                {
                    MessageDialogs.showError(dialog, "From Date cannot be greater than To Date");
                    return ;
                }
                ReportRequest rsrRequest = new ReportRequest();
                rsrRequest.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateChooser().getDate()));
                rsrRequest.setToDate(ClientUtils.asSqlDate(dialog.getToDateChooser().getDate()));
                rsrRequest.setReportName("JEWEL_REPAIR_REPORT");
                rsrRequest.setModuleName("JEWEL");
                context.sendMessage(rsrRequest);
                dialog.closeDialog();
                break;
            case "ASSIGN_WORKER":
                // With no work orders nothing is sent and an error is shown; show also refuses
                // this mode in that case.
                if(items!=null && !items.isEmpty()){
                    if(!checker.validateField(dialog.getSelectionField(),"Worker"))
                        return ;
                    // A worker name with no matching party returns silently, without a message,
                    // leaving the dialog open.
                    LedgerAccount wrkr= context.getPartyByName(dialog.getSelectionField().getSelectedText());
                    if(wrkr==null)
                        return ;
                     // Only the first work order is updated and sent; any further elements in
                     // items are ignored.
                     WorkOrder assignment=(WorkOrder)items.firstElement();
                     assignment.setWorkerId(wrkr.getId());
                     // The from date becomes the assigned date and the to date the delivery date,
                     // matching the labels show sets for this mode.
                     assignment.setFy_from_date(ValueFormatter.toSqlDate(dialog.getFromDateChooser().getDate()));
                     assignment.setDeliveryDate(ValueFormatter.toSqlDate(dialog.getToDateChooser().getDate()));
                     // The order is flagged with setModifyRequest(true) and the module name before
                     // being sent.
                     assignment.setModifyRequest(true);
                     assignment.setModuleName("JEWEL");
                     context.sendMessage(assignment);
                     dialog.closeDialog();
                }
                else
                    MessageDialogs.showError(dialog, "No Data to Process;");
                
                break;
            case "WSR":
            case "WSI":
            case "WSSR":
                if(dialog.getFromDateChooser().getDate().compareTo(dialog.getToDateChooser().getDate()) > 0)
                {
                    MessageDialogs.showError(dialog, "From Date cannot be greater than To Date");
                    return ;
                }
                ReportRequest rptBuild=new ReportRequest();
                rptBuild.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateChooser().getDate()));
                rptBuild.setToDate(ClientUtils.asSqlDate(dialog.getToDateChooser().getDate()));
                // The outer case limits the code to these three, so one report name is always set
                // here.
                if(reportType.trim().equals("WSI"))
                    rptBuild.setReportName("WHOLESALE_ISSUE_REPORT");
                else if(reportType.trim().equals("WSR"))
                    rptBuild.setReportName("WHOLESALE_RECEIPT_REPORT");
                else if(reportType.trim().equals("WSSR"))
                    rptBuild.setReportName("WHOLESALE_STMT_REPORT");
                // A party name missing from the map is reported and the dialog stays open.
                if(!dialog.getSelectionField().getSelectedText().trim().equals("All"))
                {
                    LedgerAccount customer=context.getPartyByName(dialog.getSelectionField().getSelectedText());
                    if(customer==null)
                    {
                        MessageDialogs.showError(dialog, "Invalid Customer Name");
                        return ;
                    }
                    rptBuild.setPartyId(customer.getId());
                }
                else
                    rptBuild.setPartyId(0L);
                rptBuild.setModuleName("JEWEL");
                context.sendMessage(rptBuild);
                dialog.closeDialog();
                break;
             default:
                break;
        }
    }

    public void close() {
        
        
    }
    
    @Override
    public void releaseInstance() {
        // Only the static reference is cleared; the next getInstance builds a new controller and a
        // new dialog.
        instance = null;
    }
    
    
    // Distinct products of the stock items, leaving out category 21.
    private Vector collectCandidates() {
        Vector v = new Vector();
        // Walks the handler's stock items in order, so the result keeps the order in which
        // products are first seen.
        for (int i = 0; i < context.getItemList().size(); i++) {
            StockEntry item = context.getItemList().elementAt(i);
            // Each item's product is looked up by id; products whose category id is 21 are
            // skipped.
            if(context.getProductById(item.getProductId()).getCategoryId()==21)
                continue;
            // Membership uses the product objects' equals, so several stock entries of one product
            // add it once, e.g. entries for A, A, B, A give [A, B].
            if (!v.contains(context.getProductById(item.getProductId())))
                v.add(context.getProductById(item.getProductId()));
        }
        return v;
    }

    /**
     * Sets up the dialog for one mode code. All controls are made visible and reset first, because
     * a previous mode such as RSR may have hidden them; the from date then defaults to the
     * financial year's start.
     */
    public void show(String reporttype) {
        this.reportType=reporttype;
        this.dialog.requestFocus();
        this.dialog.getSelectionField().textField.requestFocus();
        this.dialog.getDetailedCheckBox().setVisible(true);
        this.dialog.getSelectionLabel().setVisible(true);
        this.dialog.getSelectionField().setVisible(true);
        this.dialog.resetFields();
        dialog.getSelectionLabel().setText("Selection");
        // Each case appends its title and ">", giving for example "Select Period for <Balance
        // Summary>".
        dialog.getPeriodLabel().setText("Select Period for <");
        dialog.getFromDateChooser().setDate(context.getCommonManager().getFinancialYear().getStartDate());
        // An unknown code returns here, skipping the resize and pack at the end.
        switch(reporttype.trim())
        { 
                case "PDS":
                case "SDS":
                    if(reporttype.trim().equals("PDS"))
                    {
                        dialog.setTitle("Purchase Detail Summary");
                        dialog.getSelectionLabel().setText("Purchase Book");
                        dialog.getPeriodLabel().setText(dialog.getPeriodLabel().getText()+"Purchase Detail Summary>");
                        // The selection list is filled with purchase book accounts; the sale
                        // branch below uses sale accounts instead.
                        dialog.getSelectionField().setItems(true,CompletionUiManager.getInstance().getBookSource(AppCache2.getInstance().getPurchaseAccounts()));
                    }
                    else{
                        dialog.setTitle("Sale Detail Summary");
                        dialog.getSelectionLabel().setText("Sale Book");
                        dialog.getPeriodLabel().setText(dialog.getPeriodLabel().getText()+"Sale Detail Summary>");
                        dialog.getSelectionField().setItems(true,CompletionUiManager.getInstance().getBookSource(AppCache2.getInstance().getSaleAccounts()));
                        
                         }
                    dialog.getDetailedCheckBox().setVisible(false);
                    // Preselects "All", so submit sends party id 0 unless the user picks a book.
                    dialog.getSelectionField().setSelectedText("All");
                    break;
                case "BS":
                    dialog.setTitle("Balance Summary");
                    dialog.getPeriodLabel().setText(dialog.getPeriodLabel().getText()+"Balance Summary>");
                    dialog.getDetailedCheckBox().setText("Detailed");
                    dialog.getSelectionLabel().setText("Constituent");
                    // The list holds the distinct products from collectCandidates.
                    dialog.getSelectionField().setItems(true,CompletionUiManager.getInstance().getItemList(collectCandidates(), true));
                    dialog.getSelectionField().setSelectedText("All");
                    break;
                case "ASSIGN_WORKER":
                    // Without work orders an error is shown and the dialog keeps whatever layout
                    // it was just reset to.
                    if(items==null || items.isEmpty())
                    {
                        MessageDialogs.showError(dialog,"No Data to Process;");
                        return ;
                    }
                    dialog.setTitle("Assign Worker");
                    dialog.getPeriodLabel().setText(dialog.getPeriodLabel().getText()+"Assign Worker>");
                    dialog.getDetailedCheckBox().setVisible(false);
                    dialog.getFromLabel().setText("Assigned Date");
                    dialog.getToLabel().setText("Deliverty Date");
                    dialog.getSelectionLabel().setText("Worker");
                    // The worker choices come from the handler's stock list.
                    dialog.getSelectionField().setItems(context.getStockList());
                    WorkOrder assignment=(WorkOrder)items.firstElement();
                    LedgerAccount wrkr=context.getPartyById(assignment.getWorkerId());
                    // The order's own dates replace the financial-year default; a null date falls
                    // back to the current time.
                    dialog.getFromDateChooser().setDate(assignment.getFy_from_date()!=null?assignment.getFy_from_date():new Date(System.currentTimeMillis()));
                    dialog.getToDateChooser().setDate(assignment.getDeliveryDate()!=null?assignment.getDeliveryDate():new Date(System.currentTimeMillis()));
                    // Preselects the order's current worker, or empty text when the worker id
                    // matches no party.
                    dialog.getSelectionField().setSelectedText(wrkr!=null?wrkr.getName():"");
                    break;
                case "RSR":
                    dialog.setTitle("Repair Slip Report");
                    dialog.getPeriodLabel().setText(dialog.getPeriodLabel().getText()+"Repair Slip Report>");
                    dialog.getDetailedCheckBox().setVisible(false);
                    // This mode hides the selection controls, and submit does not read the
                    // selection for RSR.
                    dialog.getSelectionLabel().setVisible(false);
                    dialog.getSelectionField().setVisible(false);
                    break;
                case "WSI":
                case "WSR":
                case "WSSR":
                    if(reporttype.trim().equals("WSR"))
                    {
                        dialog.setTitle("Whole Sale Receipt Report");
                        dialog.getPeriodLabel().setText(dialog.getPeriodLabel().getText()+"Whole Sale Receipt Report>");
                    }
                    else if(reporttype.equals("WSI"))
                    {
                        dialog.setTitle("Whole Sale Issue Report");
                        dialog.getPeriodLabel().setText(dialog.getPeriodLabel().getText()+"Whole Sale Issue Report>");
                    }
                    else if(reporttype.equals("WSSR"))
                    {
                        dialog.setTitle("Whole Sale Statement Report"); 
                        dialog.getPeriodLabel().setText(dialog.getPeriodLabel().getText()+"Whole Sale Statement Report>");
                    }
                    dialog.getDetailedCheckBox().setVisible(false);
                    dialog.getSelectionLabel().setVisible(true);
                    dialog.getSelectionLabel().setText("Customer Name");
                    dialog.getSelectionField().setVisible(true);
                    // The customer list comes from the completion manager's default list; submit
                    // maps "All" to party id 0.
                    dialog.getSelectionField().setItems(true,CompletionUiManager.getInstance().getDefaultList());
            break;
                default:
                    return;
        }
        // The size is first copied from the content panel, then pack sets it to the preferred size
        // of the current layout.
        dialog.setSize(dialog.getContentPanel().getSize());
        dialog.pack();
    }

    /**
     * Must be called before show and submit in ASSIGN_WORKER mode; both read only the first
     * element.
     */
    public void setItems(Vector v) {
        this.items=v;
    }
}
