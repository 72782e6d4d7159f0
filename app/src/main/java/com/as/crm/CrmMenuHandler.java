/*
 * Builds the CRM branch of the module menu tree and carries out the action for a leaf chosen in
 * it. createNode assembles a root node with a data input group, a reports group, both or neither,
 * depending on the bigCompany value, and leaves the building of the leaves to ReportMenuBuilder.
 * onNodeAction dispatches on the selected node's code, opening entry dialogs, asking
 * CrmReportController for a view, or opening a report panel directly. hasReport gates the module
 * on the company's CRM status. The controller and frame are captured once in the constructor and
 * reused by the actions.
 */
package com.as.crm;

import com.as.interfaces.ModuleMenuProvider;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FeatureFlags;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.commonUI.FeedbackDialog;
import com.as.common.messages.CrmEvent;
import com.as.interfaces.cellRenderer.MenuNode;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;

public final class CrmMenuHandler implements ModuleMenuProvider {

	private final CrmMessageHandler controller;
	/**
	 * Created by getInstance on its first call and returned unchanged on later calls.
	 */
	private static CrmMenuHandler instance;
	private final Frame frame;


	public static CrmMenuHandler getInstance() {
		if (instance == null) {
			instance = new CrmMenuHandler();
		}
		return instance;
	}

	public CrmMenuHandler() {
		controller = CrmMessageHandler.getInstance();
		// The frame is read at construction, so the messages shown by onNodeAction use the frame
		// the cache held when this handler was made.
		frame = ClientDataCache.getInstance().getFrame();
	}

	public MenuNode createNode(final String menuName, final DefaultTreeModel model,
						   final int bigCompany) {

		final MenuNode rootNode = new MenuNode("CRM");
		// 5032 is used as the node id, the module id and the module passed to ReportMenuBuilder.
		rootNode.setNodeType(5032l);
		rootNode.setParentCode(5032);

		// bigCompany selects the groups: 0 builds both groups with master false, 2 builds only
		// Data Input with master true, 3 builds only Reports with master true, and any other value
		// returns the root with no children.
		if (bigCompany == 0 || bigCompany == 2) {
			boolean master = bigCompany == 2 ? true : false;
			final MenuNode dataInputNode = new MenuNode("Data Input");
			dataInputNode.setNodeType(85l);
			String[] items = { "Service Call", "Payment Call", "Sales Query",
					"Sales Circle", "Follow Up Circle", "FeedBack Form" };
			ReportMenuBuilder.getInstance().addSummaryNodes(dataInputNode, items,
					master, 5032);
			rootNode.add(dataInputNode);
		}

		if (bigCompany == 0 || bigCompany == 3) {
			boolean master = bigCompany == 3 ? true : false;
			final MenuNode reportNode = new MenuNode("Reports");
			reportNode.setNodeType(85l);
			String[] items = { "Service Call Report", "Service Call Record All",
					"Sales Query Report", "Sales Query Report All",
					"CRM FeedBack Report", "Payment Call Report",
					"Follow Up Query Report",
					"Follow Up Query Report All", "Live Call Report",
					"Contact Detail", "Track Report All", "Missed Call Report",
					"Collection Allocation Report" };
			ReportMenuBuilder.getInstance().addReportLeaves(reportNode, items, master,
					5032);
			rootNode.add(reportNode);
		}

		return rootNode;
	}

	public void onNodeAction(final MenuNode node) {

		// A code with no case does nothing; most cases hand a request type string to the shared
		// CrmReportController, and the rest work through a dialog or a report panel.
		switch (node.getNodeCode()) {

		case 636:
			final TicketEntryDialog ticketEntry = TicketEntryDialog.getInstance();
			ticketEntry.open("Service_CALL");
			break;

		case 637:
			final CrmReportController reportController = CrmReportController.getInstance();
			reportController.configureView("GET_SERVICE_TICKET");
			break;

		case 639:
			final CrmReportController reportController2 = CrmReportController
					.getInstance();
			reportController2.configureView("GET_SERVICE_TICKET_ALL");
			break;

		case 640:
			QueryEntryDialog.getInstance().open("ADD_SALE_QUERY");
			break;

		case 641:
			final CrmReportController reportController3 = CrmReportController
					.getInstance();
			reportController3.configureView("GET_SALE_QUERY");
			break;

		case 642:
			final CrmReportController reportController4 = CrmReportController
					.getInstance();
			reportController4.configureView("GET_SALE_QUERY_ALL");
			break;

		case 644:
			final SalesCircleDialog salesCircleDialog = SalesCircleDialog
					.getInstance();
			// Sales circle and follow-up circle (699) use the same SalesCircleDialog instance and
			// differ only in the circle type set on it.
			salesCircleDialog.setCircleType("SALES_CIRCLE");
			break;

		case 676:
			FeedbackDialog.open(
					ClientDataCache.getInstance(),
					true);
			break;

		case 681:
			final CrmReportController reportController9 = CrmReportController
					.getInstance();
			reportController9.configureView("FEEDBACK_REPORT");
			break;

		case 689:
			final TicketEntryDialog ticketEntry2 = TicketEntryDialog
					.getInstance();
			ticketEntry2.open("PAYMENT_CALL");
			break;

		case 690:
			final CrmReportController reportController10 = CrmReportController
					.getInstance();
			reportController10.configureView("PAYMENT_TICKET_ALL");
			break;

		case 699:
			final SalesCircleDialog salesCircleDialog2 = SalesCircleDialog
					.getInstance();
			salesCircleDialog2.setCircleType("FOLLOW_UP_CIRCLE");
			break;

		case 700:
			final CrmReportController reportController11 = CrmReportController
					.getInstance();
			reportController11.configureView("GET_FOLLOW_UP_QUERY");
			break;

		case 701:
			final CrmReportController reportController12 = CrmReportController
					.getInstance();
			reportController12.configureView("GET_FOLLOW_UP_QUERY_ALL");
			break;
		case 718:
			final CrmReportController reportController16 = CrmReportController.getInstance();
			reportController16.configureView("GET_TRACK_REPORT_ALL");
			break;

		case 731:
			final CrmReportController reportController20 = CrmReportController.getInstance();
			reportController20.configureView("GET_COLLECTION_ALLOCATION");
			break;

		case 709:
			// Live Call Report, Contact Detail and Missed Call each depend on feature flag 29;
			// without it the user only sees the not-available message.
			if(FeatureFlags.isEnabled(29)){

				// An already registered panel is looked up by its report name and reused; only
				// when none is found is a new one created and given that name.
				AsuiReportPanelTopComponent asuiReportPanelTopComponent = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Live Call Report");
				if(asuiReportPanelTopComponent == null){
					asuiReportPanelTopComponent = new AsuiReportPanelTopComponent();
					asuiReportPanelTopComponent.setReportType("Live Call Report");
				}
				// A null response is passed, so the live call panel opens without preloaded data.
				asuiReportPanelTopComponent.setResponse(null);
				asuiReportPanelTopComponent.open();
				asuiReportPanelTopComponent.requestActive();
				asuiReportPanelTopComponent.setVisible(true);
			}else{
				MessageDialogs.showMessage(frame, "This Feature is not available for this company.");
			}
			break;

		case 710:
			if(FeatureFlags.isEnabled(29)) {
				AsuiReportPanelTopComponent asuiReportPanelTopComponent = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Contact Detail");
				if(asuiReportPanelTopComponent == null){
					asuiReportPanelTopComponent = new AsuiReportPanelTopComponent();
					asuiReportPanelTopComponent.setReportType("Contact Detail");
				}

				final CrmEvent response = new CrmEvent();
				// All values of the controller's user map are gathered into a Vector by the
				// three-argument collect, in the map's iteration order; a map with three users
				// gives a list of those three values.
				Vector empIdVector = controller.getUserMap().values().stream().collect(Vector::new, Vector::add,
						Vector::addAll);
				response.setDataList(empIdVector);
				// Here the panel receives the user list as its response before it is opened.
				asuiReportPanelTopComponent.setResponse(response);
				asuiReportPanelTopComponent.open();
				asuiReportPanelTopComponent.requestActive();
				asuiReportPanelTopComponent.setVisible(true);
			}else{
				MessageDialogs.showMessage(frame, "This Feature is not available for this company.");
			}

			break;
		case 719:
			if(FeatureFlags.isEnabled(29)) {
				final CrmReportController reportController13 = CrmReportController.getInstance();
				reportController13.configureView("MISSED_CALL");
			}else {
				MessageDialogs.showMessage(frame, "This Feature is not available for this company.");
			}
			break;
		}
	}

	public void onEvent(final int eventName, final String cacheName,
			final String msgKey) {

	}

	@Override
	public boolean hasReport(final int menuId) {
		// The menu id is not consulted: every menu reports true exactly when the company's CRM
		// status equals 1.
		return ClientDataCache.getInstance().getCompanyInfo().getCrmStatus() == 1 ? true
				: false;
	}

}
