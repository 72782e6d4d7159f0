/*
 * Supplies the jewellery module's menu branch and runs the action for each of its nodes.
 * createNode builds a "Jewellery Module" parent tagged with code 5007 and, depending on flags, a
 * "Data Input" and a "Reports" branch filled by ReportMenuBuilder. onNodeAction acts only on nodes
 * with parent code 5007 and switches on the node code to open a top component, a dialog from the
 * handler's window factory, or a report. openVoucherDialog and openListDialog fill a factory
 * dialog before showing it. All windows come through one JewelMessageHandler instance held from
 * construction.
 */
package com.as.jewlerry;

import com.as.interfaces.cellRenderer.MenuNode;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.interfaces.ModuleMenuProvider;
import com.as.interfaces.ModuleListener;

import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;

public final class JewelleryMenuProvider implements ModuleMenuProvider, ModuleListener {
	
	/**
	 * getInstance creates this on first call and returns the same object afterwards.
	 */
	private static JewelleryMenuProvider instance;
	/**
	 * Taken once when the provider is built, so every action uses the same handler.
	 */
	private JewelMessageHandler context = JewelMessageHandler.getInstance();
	
	public static JewelleryMenuProvider getInstance(){
		if(instance == null)
			instance = new JewelleryMenuProvider();
		return instance;
	}
	
	/**
	 * Owns every node code of its branch; onEvent ignores every event.
	 */
	@Override
	public boolean hasReport(int eventType) {
		return true;
	}

	@Override
	public void onEvent(int eventType, String description, String message) {}

	@Override
	public boolean openVoucherDialog(Vector entries, String prefix) {
		// Voucher type and entries are set before the dialog is shown; the method returns true in
		// every case.
		ReceiptDialog dialog = context.getWindowFactory().getEntryWindow(true);
    	dialog.setVoucherType(prefix);
    	dialog.setEntries(entries);
    	dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
    	dialog.setVisible(true);
		return true;
	}

	@Override
	public boolean openListDialog(Vector items) {
		// Items are set before the dialog is shown; the method returns true in every case.
		MaterialReceiptDialog dialog = context.getWindowFactory().getMaterialReceiptDialog(true);
        dialog.setItems(items);
        dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
		dialog.setVisible(true);
		return true;
	}

	@Override
	public MenuNode createNode(String voucherType, DefaultTreeModel model, int flags) {
		MenuNode parent = new MenuNode("Jewellery Module");
		// 5007 is the code onNodeAction checks, so it must match the value passed to
		// ReportMenuBuilder below.
		parent.setNodeType(5007L);
		parent.setParentCode(5007);

		// Flags 0 builds both branches unrestricted, 2 builds only Data Input restricted, 3 builds
		// only Reports restricted; any other value returns the parent with no children.
		if (flags == 0 || flags == 2) {
			boolean restricted = (flags == 2);
			MenuNode dataInput = new MenuNode("Data Input");
			dataInput.setNodeType(85L);
			String inputOptions[] = {"Sale Voucher", "Purchase Voucher", "Receipt Voucher", "Allocation",
					"Repair Issue", "Barcode Estimate", "Current Rate", 
					"Repair Slip",  "Approval Slip", "Item Type",
					"Whole Sale Issue", "Whole Sale Receipt"};
			ReportMenuBuilder.getInstance().addSummaryNodes(dataInput, inputOptions, restricted, 5007);
			parent.add(dataInput);
		}

		if (flags == 0 || flags == 3) {
			boolean restricted = (flags == 3);
			MenuNode reports = new MenuNode("Reports");
			reports.setNodeType(85L);
			String reportOptions[] = {"Allocation Report", "Sale Detail Summary", "Balance Summary",
					"Repair Issue Report", "Stock Detail", "Repair Slip Report",
					"Whole Sale Issue Report", "Whole Sale Receipt Report",
					"Whole Sale Statement Report",
					"Account Gold Limit Report",
					"Purchase Detail Summary"};
			ReportMenuBuilder.getInstance().addReportLeaves(reports, reportOptions, restricted, 5007);
			parent.add(reports);
		}

		return parent;
	}

	@Override
	public void onNodeAction(MenuNode node) {
		// Nodes from other modules' branches are ignored.
		if(node.getParentCode() != 5007)
			return;
		
		switch (node.getNodeCode()) {
        case 209:
        	SalesTopComponent win = SalesTopComponent.findInstance();
            win.open();
            win.requestActive();
            break;
        case 210:
        	// Codes 210 and 211 act only on leaf nodes; a non-leaf node with these codes does
        	// nothing.
        	if(node.isLeaf()){
        		PurchaseTopComponent wn = PurchaseTopComponent.findInstance();
        		wn.open();
        		wn.requestActive();
        	}
            break;
        case 211:
        	if(node.isLeaf())
        		context.runQuery(0L, null, 57, 5001);
            break;
        case 212:
        	// Key is set before open so the component opens in repair issue mode.
        	Jewel_RepairIssueTopComponent xwin = Jewel_RepairIssueTopComponent.findInstance();
        	xwin.setKey("Jewl_Issue");
        	xwin.open();
        	xwin.requestActive();
            break;
        case 214:
        	BarCodeEstimateDialog bcDialog = context.getWindowFactory().getBarCodeDialog(true);
            bcDialog.setTitle("Barcode Estimate : www.bookkeeper.example");
            bcDialog.setVisible(true);
            bcDialog.setLocation(ClientUtils.getCenteredLocation(bcDialog.getSize()));
            bcDialog.setResizable(false);
            break;
        case 453:
        	JewelReportController.getInstance().show("RSR");
            break;
            
        case 215:
        	// Codes 215, 216 and 536 reuse an open report window found by the node's text, or
        	// create one; the report type is set again either way.
        	AsuiReportPanelTopComponent rwin = (AsuiReportPanelTopComponent) context.findWindow(node.toString());
        	if(rwin == null) {
        		rwin = new AsuiReportPanelTopComponent();
        		rwin.setReportType(node.toString());
        	}
        	rwin.setReportType(node.toString());
        	rwin.open();
        	rwin.requestActive();
            break;
        case 220:
        	ReportPresenterImpl.getInstance().open("Stock_Detail");
        	
            break;
        case 233:
        	AllocationDialog2 allocationDialog = context.getWindowFactory().getAllocationDialog2(true);
            
            allocationDialog.setLocation(ClientUtils.getCenteredLocation(allocationDialog.getSize()));
            allocationDialog.setVisible(true);
            
            break;
        case 219:
        	ReportPresenterImpl.getInstance().open("RJIR");
            break;
            
        case 216:
        	AsuiReportPanelTopComponent win216 = (AsuiReportPanelTopComponent) context.findWindow(node.toString());
        	if(win216 == null) {
        		win216 = new AsuiReportPanelTopComponent();
        		win216.setReportType(node.toString());
        	}
        	win216.setReportType(node.toString());
        	win216.open();
        	win216.requestActive();
        	win216.setVisible(true);
            break;
            
        case 615:
        	JewelReportController.getInstance().show("PDS");
            break;
        case 397:
        	RepairSlipDialog dialog = context.getWindowFactory().getRepairSlipDialog(true);
            dialog.setTitle("Repair Slip : www.bookkeeper.example");
            dialog.setVisible(true);
            dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
            break;
            
        case 398:
        	Jewel_ApprovelSlipTopComponent jawin = Jewel_ApprovelSlipTopComponent.findInstance();
        	jawin.setKey("Approval Slip");
        	jawin.open();
        	jawin.requestActive();
            break;
            
        case 459:
        	// The item type dialog comes from the window factory and is centred on its packed size
        	// before being shown.
        	JewelItemTypeDialog jid = context.getWindowFactory().getJewelItemTypeDialog(true);
        	jid.setLocation(ClientUtils.getCenteredLocation(jid.getSize()));
        	jid.setVisible(true);
        	break;
        case 515:
        	WholeSaleTopComponent stc = WholeSaleTopComponent.getDefault();
			// The whole sale component is opened only if not already open; the key is set every
			// time before it is activated.
			if (!stc.isOpened())
				stc.open();
			stc.setKey("ISSUE");
			stc.requestActive();
        	break;
        case 516:
        	WholeSaleReceiptTopComponent srtc = WholeSaleReceiptTopComponent.getDefault();
			if (!srtc.isOpened())
				srtc.open();
			srtc.setKey("RECEIPT");
			srtc.requestActive();
        	break;
        case 533:
        	JewelReportController.getInstance().show("WSI");
            break;
            
        case 534:
        	JewelReportController.getInstance().show("WSR");
            break;
            
        case 535:
        	JewelReportController.getInstance().show("WSSR");
            break;
            
        case 536:
        	AsuiReportPanelTopComponent twin = (AsuiReportPanelTopComponent) context.findWindow(node.toString());
        	if(twin == null) {
        		twin = new AsuiReportPanelTopComponent();
        		twin.setReportType(node.toString());
        	}
        	twin.setReportType(node.toString());
        	twin.open();
        	twin.requestActive();
        	break;
        case 217:
        	JewelReportController.getInstance().show("SDS");
            break;
        case 218:
        	JewelReportController.getInstance().show("BS");
            break;
        }
	}

}
