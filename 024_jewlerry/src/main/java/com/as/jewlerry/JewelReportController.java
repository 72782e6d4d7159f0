package com.as.jewlerry;

import com.as.client.asui.common.AmountParser;
import com.as.client.asui.common.ComboModelFactory;
import com.as.client.asui.common.LedgerRegistry;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SelectionValidator;
import com.as.client.asui.common.UiHelper;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.messages.StockItem;
import com.as.common.WorkOrder;
import com.as.common.messages.DetailReportRequest;
import com.as.common.messages.Party;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.ReportDialogListener;

import java.awt.Point;
import java.sql.Date;
import java.util.Vector;

/**
 * Drives the period-selection dialog for the jewel module's reports and worker assignment, one
 * shared dialog reconfigured by show() for each report type.
 */
public final class JewelReportController implements ReportDialogListener {
    
    private PeriodSelectionDialog dialog;
    private JewelMessageHandler context;
    private  Vector items;
    private SelectionValidator checker=new SelectionValidator(); 
    private String reportType;
   
    private static JewelReportController instance;
    
    /**
     * Lazily creates the singleton; creating it also builds and shows the dialog, so the first
     * call pops the window up. Not synchronized, so it must be called from one thread.
     */
    public static JewelReportController getInstance() {
        if (instance == null) {
            instance = new JewelReportController(JewelMessageHandler.getInstance());
        }
        return instance;
    }
    
    /**
     * The dialog is created once here and reused for every report type; show() resets its fields
     * each time instead of making a new one.
     */
    private JewelReportController(JewelMessageHandler context) {
        this.context = context;
        dialog = context.getWindowFactory().createReportDialog(this);
        Point location = UiHelper.centerOnScreen(dialog.getSize());
        dialog.setLocation(location);
        dialog.setVisible(true);
       
    }

    @Override
    public void submit() {
        
        // Checked once for every type, so the same check repeated inside the BS, RSR and
        // WSR/WSI/WSSR branches never fails there.
        if(dialog.getFromDateField().getDate().compareTo(dialog.getToDateField().getDate()) > 0)
        {
            MessageDialogs.c(dialog,"From Date cannot be greater than To Date");
            return ;
        }
        // reportType is null until show() has run, so submit() before show() throws
        // NullPointerException.
        switch(reportType.trim()){
            case "PDS":
            case "SDS":
                DetailReportRequest itemRequest=new DetailReportRequest();
                if(this.reportType.trim().equals("PDS"))
                {
                    if(!checker.isSelectionValid(dialog.getSelectionCombo(), "Purchase Book"))
                        return ;
                    itemRequest.setReportName("JwPurDetail");
                }
                else
                {
                     if(!checker.isSelectionValid(dialog.getSelectionCombo(),"Sale Book"))
                        return ;
                    itemRequest.setReportName("JwSaleDetail");
                }
                itemRequest.setFromDate(UiHelper.toReportDate(dialog.getFromDateField().getDate()));
                itemRequest.setToDate(UiHelper.toReportDate(dialog.getToDateField().getDate()));
                // "All" maps to party id 0; any other text must name a known party, or getId() is
                // called on whatever getPartyByName returns for an unknown name.
                if(!dialog.getSelectionCombo().getSelectedText().trim().equals("All"))
                    itemRequest.setPartyId(context.getPartyByName(dialog.getSelectionCombo().getSelectedText()).getId());
                else
                    itemRequest.setPartyId(0L);
                itemRequest.setModuleName("JEWEL");
                context.handleItemTypeMessage(itemRequest);
                dialog.closeDialog();
                break;
            case "BS":
               if(dialog.getFromDateField().getDate().compareTo(dialog.getToDateField().getDate()) > 0)
                {
                    MessageDialogs.c(dialog, "From Date cannot be greater than To Date");
                    return ;
                }
                 if(!checker.isSelectionValid(dialog.getSelectionCombo(),"Constituent"))
                    return ;
                ReportRequest bsRequest = new ReportRequest();
                bsRequest.setFromDate(UiHelper.toReportDate(dialog.getFromDateField().getDate()));
                bsRequest.setToDate(UiHelper.toReportDate(dialog.getToDateField().getDate()));
                // As with parties, "All" sends product id 0 to mean every product.
                if(!dialog.getSelectionCombo().getSelectedText().trim().equals("All"))
                    bsRequest.setProductId(context.getProductByName(dialog.getSelectionCombo().getSelectedText()).getId());
                else
                    bsRequest.setProductId(0L);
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
                if(dialog.getFromDateField().getDate().compareTo(dialog.getToDateField().getDate()) > 0)
                {
                    MessageDialogs.c(dialog, "From Date cannot be greater than To Date");
                    return ;
                }
                ReportRequest rsrRequest = new ReportRequest();
                rsrRequest.setFromDate(UiHelper.toReportDate(dialog.getFromDateField().getDate()));
                rsrRequest.setToDate(UiHelper.toReportDate(dialog.getToDateField().getDate()));
                rsrRequest.setReportName("JEWEL_REPAIR_REPORT");
                rsrRequest.setModuleName("JEWEL");
                context.sendMessage(rsrRequest);
                dialog.closeDialog();
                break;
            case "ASSIGN_WORKER":
                // Only the first element of items is assigned; any further work orders in the
                // vector are ignored.
                if(items!=null && !items.isEmpty()){
                    if(!checker.isSelectionValid(dialog.getSelectionCombo(),"Worker"))
                        return ;
                    Party wrkr= context.getPartyByName(dialog.getSelectionCombo().getSelectedText());
                    // An unknown worker name ends the submit silently, leaving the dialog open
                    // with no message.
                    if(wrkr==null)
                        return ;
                     WorkOrder assignment=(WorkOrder)items.firstElement();
                     assignment.setWorkerId(wrkr.getId());
                     // The assigned date is stored in the fy_from_date field and the delivery date
                     // comes from the To field.
                     assignment.setFy_from_date(AmountParser.toSqlDate(dialog.getFromDateField().getDate()));
                     assignment.setDeliveryDate(AmountParser.toSqlDate(dialog.getToDateField().getDate()));
                     assignment.setModifyRequest(true);
                     assignment.setModuleName("JEWEL");
                     context.saveAssignment(assignment);
                     dialog.closeDialog();
                }
                else
                    MessageDialogs.c(dialog, "No Data to Process;");
                
                break;
            case "WSR":
            case "WSI":
            case "WSSR":
                if(dialog.getFromDateField().getDate().compareTo(dialog.getToDateField().getDate()) > 0)
                {
                    MessageDialogs.c(dialog, "From Date cannot be greater than To Date");
                    return ;
                }
                ReportRequest rptBuild=new ReportRequest();
                rptBuild.setFromDate(UiHelper.toReportDate(dialog.getFromDateField().getDate()));
                rptBuild.setToDate(UiHelper.toReportDate(dialog.getToDateField().getDate()));
                // The outer case guarantees one of these three names is set; an unmatched type
                // would leave the report name unset.
                if(reportType.trim().equals("WSI"))
                    rptBuild.setReportName("WHOLESALE_ISSUE_REPORT");
                else if(reportType.trim().equals("WSR"))
                    rptBuild.setReportName("WHOLESALE_RECEIPT_REPORT");
                else if(reportType.trim().equals("WSSR"))
                    rptBuild.setReportName("WHOLESALE_STMT_REPORT");
                // Here the party is looked up in the name map instead of through getPartyByName; a
                // name missing from the map gives a null cast and a NullPointerException on
                // getId().
                if(!dialog.getSelectionCombo().getSelectedText().trim().equals("All"))
                    rptBuild.setPartyId(((Party)context.getPartiesByName().get(dialog.getSelectionCombo().getSelectedText())).getId());
                else
                    rptBuild.setPartyId(0L);
                rptBuild.setModuleName("JEWEL");
                context.sendMessage(rptBuild);
                dialog.closeDialog();
                break;
             // Unknown report types do nothing and leave the dialog open.
             default:
                break;
        }
    }

    @Override
    public void close() {
        
        
    }
    
    /**
     * Drops the singleton so the next getInstance() builds and shows a fresh dialog; the old
     * dialog is not closed here.
     */
    public void clearInstance() {
        instance = null;
    }
    
    
    // Distinct products of the stock items, leaving out category 21.
    private Vector collectCandidates() {
        Vector v = new Vector();
        for (int i = 0; i < context.getItemList().size(); i++) {
            StockItem item = (StockItem) context.getItemList().elementAt(i);
            // Assumes every stock item's product id resolves; an unknown id throws here.
            if(context.getProductById(item.getProductId()).getCategoryId()==21)
                continue;
            if (!v.contains(context.getProductById(item.getProductId())))
                v.add(context.getProductById(item.getProductId()));
        }
        return v;
    }

    /**
     * Order matters: resetFields() runs before the labels and dates are set, and the From date
     * defaults to the financial year start before per-type cases may override it.
     */
    public void show(String reporttype) {
        this.reportType=reporttype;
        this.dialog.requestFocus();
        this.dialog.getSelectionCombo().textField.requestFocus();
        // Made visible by default and hidden again by the types that do not use it, since the
        // dialog is reused.
        this.dialog.getDetailedCheckBox().setVisible(true);
        this.dialog.resetFields();
        dialog.getSelectionLabel().setText("Selection");
        dialog.getTitleLabel().setText("Select Period for <");
        dialog.getFromDateField().setDate(context.getCommonManager().getFinancialYear().getStartDate());
        switch(reporttype.trim())
        { 
                case "PDS":
                case "SDS":
                    if(reporttype.trim().equals("PDS"))
                    {
                        dialog.setTitle("Purchase Detail Summary");
                        dialog.getSelectionLabel().setText("Purchase Book");
                        dialog.getTitleLabel().setText(dialog.getTitleLabel().getText()+"Purchase Detail Summary>");
                        dialog.getSelectionCombo().loadItems(true,ComboModelFactory.getInstance().fromBooks(LedgerRegistry.getInstance().getPurchaseBooks()));
                    }
                    else{
                        dialog.setTitle("Sale Detail Summary");
                        dialog.getSelectionLabel().setText("Sale Book");
                        dialog.getTitleLabel().setText(dialog.getTitleLabel().getText()+"Sale Detail Summary>");
                        dialog.getSelectionCombo().loadItems(true,ComboModelFactory.getInstance().fromBooks(LedgerRegistry.getInstance().getSaleBooks()));
                        
                         }
                    dialog.getDetailedCheckBox().setVisible(false);
                    dialog.getSelectionCombo().setSelectedText("All");
                    break;
                case "BS":
                    dialog.setTitle("Balance Summary");
                    dialog.getTitleLabel().setText(dialog.getTitleLabel().getText()+"Balance Summary>");
                    dialog.getDetailedCheckBox().setText("Detailed");
                    dialog.getSelectionLabel().setText("Constituent");
                    dialog.getSelectionCombo().loadItems(true,ComboModelFactory.getInstance().fromProducts(collectCandidates(), true));
                    dialog.getSelectionCombo().setSelectedText("All");
                    break;
                case "ASSIGN_WORKER":
                    // With no work order to edit the dialog is not reconfigured or resized and
                    // keeps its previous layout.
                    if(items==null || items.isEmpty())
                    {
                        MessageDialogs.c(dialog,"No Data to Process;");
                        return ;
                    }
                    dialog.setTitle("Assign Worker");
                    dialog.getTitleLabel().setText(dialog.getTitleLabel().getText()+"Assign Worker>");
                    dialog.getDetailedCheckBox().setVisible(false);
                    dialog.getFromDateLabel().setText("Assigned Date");
                    dialog.getToDateLabel().setText("Deliverty Date");
                    dialog.getSelectionLabel().setText("Worker");
                    dialog.getSelectionCombo().setItems(context.getStockList());
                    WorkOrder assignment=(WorkOrder)items.firstElement();
                    Party wrkr=context.getPartyById(assignment.getWorkerId());
                    // Missing dates fall back to today.
                    dialog.getFromDateField().setDate(assignment.getFy_from_date()!=null?assignment.getFy_from_date():new Date(System.currentTimeMillis()));
                    dialog.getToDateField().setDate(assignment.getDeliveryDate()!=null?assignment.getDeliveryDate():new Date(System.currentTimeMillis()));
                    // An unknown or unset worker leaves the combo empty, which the worker check in
                    // submit() then has to reject.
                    dialog.getSelectionCombo().setSelectedText(wrkr!=null?wrkr.getName():"");
                    break;
                case "RSR":
                    dialog.setTitle("Repair Slip Report");
                    dialog.getTitleLabel().setText(dialog.getTitleLabel().getText()+"Repair Slip Report>");
                    dialog.getDetailedCheckBox().setVisible(false);
                    // Hidden for RSR only; the wholesale types set them visible again because a
                    // later show() would otherwise inherit the hidden state.
                    dialog.getSelectionLabel().setVisible(false);
                    dialog.getSelectionCombo().setVisible(false);
                    break;
                case "WSI":
                case "WSR":
                case "WSSR":
                    if(reporttype.trim().equals("WSR"))
                    {
                        dialog.setTitle("Whole Sale Receipt Report");
                        dialog.getTitleLabel().setText(dialog.getTitleLabel().getText()+"Whole Sale Receipt Report>");
                    }
                    else if(reporttype.equals("WSI"))
                    {
                        dialog.setTitle("Whole Sale Issue Report");
                        dialog.getTitleLabel().setText(dialog.getTitleLabel().getText()+"Whole Sale Issue Report>");
                    }
                    else if(reporttype.equals("WSSR"))
                    {
                        dialog.setTitle("Whole Sale Statement Report"); 
                        dialog.getTitleLabel().setText(dialog.getTitleLabel().getText()+"Whole Sale Statement Report>");
                    }
                    dialog.getDetailedCheckBox().setVisible(false);
                    dialog.getSelectionLabel().setVisible(true);
                    dialog.getSelectionLabel().setText("Customer Name");
                    dialog.getSelectionCombo().setVisible(true);
                    dialog.getSelectionCombo().loadItems(true,ComboModelFactory.getInstance().getCustomers());
            break;
                default:
                    // Unknown types return before resizing, leaving the fields reset but the rest
                    // of the previous layout.
                    return;
        }
        // Sizing from the main panel and then packing fits the dialog to whatever labels and
        // controls this type left visible.
        dialog.setSize(dialog.getMainPanel().getSize());
        dialog.pack();
    }

    /**
     * Must be set before show("ASSIGN_WORKER"); the first element is expected to be a WorkOrder.
     */
    public void setItems(Vector v) {
        this.items=v;
    }
}
