package com.as.finance;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MasterSettingWindow;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.ResponsePanel;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MasterSetting;
import com.as.common.messages.PartyAccount;
import com.as.common.messages.PendingOrdersResponse;
import com.as.common.messages.SchemeMaster;
import com.as.interfaces.MasterSettingListener;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class AppContext implements
com.as.client.asui.common.ResponseListener {

	private DialogFactory windowManager;
	private Hashtable entries;

	/**
	 * Routes a report response to its viewer by report type; a response with neither master nor
	 * detail rows only gets the "not available" message. Types that match no branch are dropped
	 * silently.
	 */
	private void showReport(com.as.common.messages.ReportResponse report) {

		if ((report.getMasterData() != null && report.getMasterData().size() > 0)
				|| (report.getDetailData() != null && report.getDetailData().size() > 0)) {
			if (report.getReportType().equals("AccountChallan")) {

				AsuiReportPanelTopComponent flPanel = (AsuiReportPanelTopComponent) ClientDataCache
						.getInstance().getComponent("FlowAnalysis");

				if (flPanel == null) {
					flPanel = new AsuiReportPanelTopComponent();
					flPanel.setReportType("FlowAnalysis");
				}
				flPanel.open();
				flPanel.setResponse(report);
				flPanel.requestActive();
				flPanel.setVisible(true);

			} else if (report.getReportType().equals("SBDetailsWithConsumption")) {

				ResponsePanel rspPanel = null;
				rspPanel = new ResponsePanel();
				rspPanel.setReportTitle("Sale Detail With Cons");
				rspPanel.setResponse(report);

				rspPanel.setSize(ClientDataCache.getInstance()
						.getFrame().getWidth(), ClientDataCache.getInstance().getFrame().getHeight()/2);
				
				rspPanel.setLocation(WindowPlacement.centeredLocation(rspPanel.getSize()));
				
				rspPanel.setVisible(true);
			} else if (report.getReportType().equals("SBDetails")
					|| report.getReportType().equals("SBDetails_IN")) {

				ResponsePanel rspPanel = null;
				rspPanel = (ResponsePanel) ClientDataCache.getInstance().findDialog(
						"Sale Detail");
				if (rspPanel == null)
					rspPanel = new ResponsePanel();
				rspPanel.setReportTitle("Sale Detail");

				rspPanel.setResponse(report);
				rspPanel.setVisible(true);
				// The dialog is made visible before it is centered, so it can briefly show at its
				// old position.
				rspPanel.setLocation(WindowPlacement.centeredLocation(rspPanel.getSize()));
			} else if (report.getReportType().equals("PBDetails")
					|| report.getReportType().equals("PBDetails_SUPPLIER")) {

				ResponsePanel rspPanel = null;
				rspPanel = (ResponsePanel) ClientDataCache.getInstance().findDialog(
						"Supplier Detail");
				if (rspPanel == null)
					rspPanel = new ResponsePanel();
				if(report.getReportType().equals("PBDetails_SUPPLIER"))
					rspPanel.setReportTitle("Supplier Detail");
				else
					rspPanel.setReportTitle("Purchase Detail");
				rspPanel.setResponse(report);
				rspPanel.setVisible(true);
				WindowPlacement.fitToScreen(rspPanel);
				// Centering uses the size left by fitToScreen, so the two calls must stay in this
				// order.
				rspPanel.setLocation(WindowPlacement.centeredLocation(rspPanel.getSize()));
			} else if (report.getReportType().equals("SBDSummaryGroup") && (report.getMsg_key() != null && report.getMsg_key().equals("SBD_With_Adj"))) {
				ClientDataCache.getInstance().put("SBD_With_Adj_Data", report);
			} else if (report.getReportType().equals("SBDSummaryGroup") && (report.getMsg_key() != null && report.getMsg_key().equals("SBDSummaryGroup"))) {
				new com.lanriza.FinanceStatementPrinter(report, 21);
			} else if (report.getReportType().equals("SBDSummary")) {

				AsuiReportPanelTopComponent oPanel = (AsuiReportPanelTopComponent) ClientDataCache
						.getInstance().getComponent("Sale Detail Report");
				// The Show button on the requesting panel is turned back on here, and only if that
				// panel is still open.
				if (oPanel != null)
					oPanel.getPanel().getShowButton().setEnabled(true);

				AsuiReportPanelTopComponent oPanelSel = (AsuiReportPanelTopComponent) ClientDataCache
						.getInstance().getComponent("Sale Detail Selection Report");
				if (oPanelSel != null) {
					oPanelSel.getPanel().getShowButton().setEnabled(true);
				}
				new com.lanriza.FinanceStatementPrinter(report, false);
			}// for sale detail with item and age
			else if (report.getReportType().equals("SBDSummaryH") && (report.getMsg_key() != null && report.getMsg_key().equals("age_item_sum"))) {

				AsuiReportPanelTopComponent oPanel = (AsuiReportPanelTopComponent) ClientDataCache
						.getInstance().getComponent("Sale Detail Report");
				if (oPanel != null)
					oPanel.getPanel().getShowButton().setEnabled(true);

				AsuiReportPanelTopComponent oPanelSel = (AsuiReportPanelTopComponent) ClientDataCache
						.getInstance().getComponent("Sale Detail Selection Report");
				if (oPanelSel != null) {
					oPanelSel.getPanel().getShowButton().setEnabled(true);
				}
				new com.lanriza.FinanceStatementPrinter(report, false, true);
			} else if (report.getReportType().equals("SBDSummaryH")
					|| report.getReportType().equals("SBDSummaryV")) {

				AsuiReportPanelTopComponent oPanel = (AsuiReportPanelTopComponent) ClientDataCache
						.getInstance().getComponent("Sale Detail Report");
				if (oPanel != null)
					oPanel.getPanel().getShowButton().setEnabled(true);

				AsuiReportPanelTopComponent oPanelSel = (AsuiReportPanelTopComponent) ClientDataCache
						.getInstance().getComponent("Sale Detail Selection Report");
				if (oPanelSel != null) {
					oPanelSel.getPanel().getShowButton().setEnabled(true);
				}

				if (report.getReportType().equals("SBDSummaryH"))
					new com.lanriza.FinanceStatementPrinter(report, true);
				else
					new com.lanriza.FinanceStatementPrinter(report, false);
			}

			else if (report.getReportType().equals("SBDSummaryGroup")) {

				AsuiReportPanelTopComponent oPanel = (AsuiReportPanelTopComponent) ClientDataCache
						.getInstance().getComponent("Sale Detail Report");
				if (oPanel != null)
					oPanel.getPanel().getShowButton().setEnabled(true);

				AsuiReportPanelTopComponent oPanelSel = (AsuiReportPanelTopComponent) ClientDataCache
						.getInstance().getComponent("Sale Detail Selection Report");
				if (oPanelSel != null) {
					oPanelSel.getPanel().getShowButton().setEnabled(true);
				}
				new com.lanriza.FinanceStatementPrinter(report, 2);
			} else if (report.getReportType().trim().equals("CBDetails")) {

				if(report.getMsg_key()!= null && report.getMsg_key().equals("FOR_MATERIAL_AC")){
					
					com.as.lanriza.MaterialAccountReport oChkBook = new com.as.lanriza.MaterialAccountReport(report.getMsg_key());
					oChkBook.show(report.getMasterData(), report.getDetailData(),report.getParameters());
					
				}else{
					com.as.lanriza.VoucherOrderReport oLReport = new com.as.lanriza.VoucherOrderReport(
							report.getMasterData(), report.getDetailData(), report.getReportType());
					oLReport.setParameters(report.getParameters());
					// prepareData runs after the report object already holds the master and detail
					// data references, and before show.
					report.prepareData();
					oLReport.show();
					
				}

			} else if (report.getReportType().equals("PBDSummary")) {

				AsuiReportPanelTopComponent oPanel = (AsuiReportPanelTopComponent) ClientDataCache
						.getInstance().getComponent("Purchase Detail Report");
				if (oPanel != null)
					oPanel.getPanel().getShowButton().setEnabled(true);

				new com.lanriza.FinanceStatementPrinter(report, false);

			} else if (report.getReportType().equals("PBDSummaryGroup")) {

				AsuiReportPanelTopComponent oPanel = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Purchase Detail Report");
				if (oPanel != null)
					oPanel.getPanel().getShowButton().setEnabled(true);

				new com.lanriza.FinanceStatementPrinter(report, 2);

			} else if (report.getReportType().equals("PBDSummaryH")
					|| report.getReportType().equals("PBDSummaryV")) {

				AsuiReportPanelTopComponent oPanel = (AsuiReportPanelTopComponent) ClientDataCache
						.getInstance().getComponent("Purchase Detail Report");
				if (oPanel != null)
					oPanel.getPanel().getShowButton().setEnabled(true);

				if (report.getReportType().equals("PBDSummaryH")) {
					new com.lanriza.FinanceStatementPrinter(report, true);
				} else {
					new com.lanriza.FinanceStatementPrinter(report, false);
				}
			}

		} else {
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
					"The details you requested were not available.");
		}

	}

	/**
	 * A null action means an add or modify response; "Delete" is the only other action acted on.
	 * The cached scheme list is cleared before every change to the in-memory lists.
	 */
	private void handleSchemeMaster(SchemeMaster scheme) {
		if (scheme.getAction() == null) {
			if (scheme.isOriginalClient()) {
				ExportWindow sWin = windowManager.getExportWindow(false);
				sWin.panel.responseReceived(scheme.getResponseId());
			} 

			// Response 343 is treated as an add only when the scheme is not flagged as a modify
			// request. The listener loop below only walks the list and calls no listener.
			if (scheme.getResponseId() == 343
					&& !scheme.isModifyRequest()) {

				AppCache2.getInstance().clearCache("schemesList");
				ClientDataCache.getInstance().getSchemeList().addElement(scheme);
				ClientDataCache.getInstance().getSchemesById().put(scheme.getId(), scheme);
				ClientDataCache.getInstance().getSchemesByName().put(scheme.getName(), scheme);

				Enumeration en = ClientDataCache.getInstance().getSchemeAddedListeners().elements();
				while (en.hasMoreElements()) {
					en.nextElement();
				}
			}
			// A modify replaces the entry by old id and old name before the new values are added.
			// If no list entry has the old id, the new scheme is appended and nothing is removed.
			if (scheme.getResponseId() == 344
					&& scheme.isModifyRequest()) {
				AppCache2.getInstance().clearCache("schemesList");
				if (ClientDataCache.getInstance().getSchemeList() != null
						&& ClientDataCache.getInstance().getSchemeList().size() > 0) {
					for (int i = 0; i < ClientDataCache.getInstance().getSchemeList().size(); i++) {
						SchemeMaster sc_obj = (SchemeMaster) ClientDataCache.getInstance().getSchemeList()
								.elementAt(i);
						// Ids are compared with ==, so a boxed id type would compare references,
						// not values.
						if (sc_obj.getId() == scheme.getOldId()) {
							ClientDataCache.getInstance().getSchemeList()
									.removeElementAt(i);
							break;
						}
					}

				}
				ClientDataCache.getInstance().getSchemesByName().remove(
						scheme.getOldName());
				ClientDataCache.getInstance().getSchemesById().remove(
						scheme.getOldId());
				// The modify flag is cleared before the scheme is stored, so the cached copy reads
				// as a plain entry.
				scheme.setModifyRequest(false);
				ClientDataCache.getInstance().getSchemeList().addElement(scheme);
				ClientDataCache.getInstance().getSchemesById().put(new Long(scheme.getId()), scheme);
				ClientDataCache.getInstance().getSchemesByName().put(scheme.getName(), scheme);

				Enumeration en = ClientDataCache.getInstance().getSchemeModifiedListeners().elements();
				while (en.hasMoreElements()) {
					en.nextElement();
				}
			}
		} else if (scheme.getAction() != null
				&& scheme.getAction().trim().equals("Delete")) {
			if (scheme.isOriginalClient()) {
				// Only the client that sent the delete gets the dialog. Every client drops the
				// scheme from its caches on response 366.
				if (scheme.getResponseId() == 366) {
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
							"Scheme Master Deleted sucessfully ");
				} else if (scheme.getResponseId() == 365) {
					MessageDialogs
							.showError(
									ClientDataCache.getInstance().getFrame(),
									"Scheme Master could not be deleted ");
				}

			}
			/* checks if scheme master is deleted and returned successfully */
			if (scheme.getResponseId() == 366
					) {

				AppCache2.getInstance().clearCache("schemesList");
				ClientDataCache.getInstance().getSchemesByName().remove(
						scheme.getName());
				ClientDataCache.getInstance().getSchemesById().remove(
						scheme.getId());
				for (int i = 0; i < ClientDataCache.getInstance().getSchemeList().size(); i++) {
					SchemeMaster sche_obj = (SchemeMaster) ClientDataCache
							.getInstance().getSchemeList().elementAt(i);
					if (sche_obj.getId() == scheme.getId()) {
						ClientDataCache.getInstance().getSchemeList().removeElementAt(i);
						break;
					}
				}

				Enumeration enm = ClientDataCache.getInstance().getSchemeModifiedListeners().elements();
				while (enm.hasMoreElements()) {
					enm.nextElement();
				}
			}
		}
	}

	/**
	 * Only the original client updates its settings window. Every client updates the shared
	 * setting on 348 (new) or 349 (modify).
	 */
	private void handleMasterSetting(MasterSetting rl) {

		if (rl.isOriginalClient()) {

			MasterSettingWindow osFrame = ClientDataCache.getInstance().getWindows().getMasterSettingWindow(true);
			osFrame.responseReceived(rl.getResponse_id());
		}

		if (rl.getResponse_id() == 348
				&& !rl.isModifyRequest()) {
			ClientDataCache.getInstance().setMasterSetting(rl);
			Enumeration en = ClientDataCache.getInstance().getMasterSettingListeners().elements();
			while (en.hasMoreElements()) {
				en.nextElement();
			}

		}

		if (rl.getResponse_id() == 349
				&& rl.isModifyRequest()) {
			// On a modify, listeners are told and an open sales window reloads its settings. Then
			// a CLEAR_PROCESS_LIST command for module PRD goes out, so cached process lists are
			// rebuilt with the new settings.
			rl.setModifyRequest(false);
			ClientDataCache.getInstance().setMasterSetting(rl);
			Enumeration en = ClientDataCache.getInstance().getMasterSettingListeners().elements();
			while (en.hasMoreElements()) {
				MasterSettingListener respListener = (MasterSettingListener) en
						.nextElement();
				respListener.MasterSettingModifiedReceived(rl);
			}
			final SalesTopComponent voucherTop = SalesTopComponent.findInstance();

			if (voucherTop.isOpened()) {

				voucherTop.getJPanel().reloadSettings();

			}
			com.as.common.messages.CommandRequest rq = new com.as.common.messages.CommandRequest();
			rq.setCommand("CLEAR_PROCESS_LIST");
			rq.setModuleName("PRD");
			ClientDataCache.getInstance().sendRequest(rq);

		}

	}

	/**
	 * Routes pending-order responses by response id (319 or 320) and trimmed order type. Most
	 * types update the window only when it is already open. The _LED and _LED_ID types open the
	 * window first if it is closed, then give it focus.
	 */
	private static void handleAvailableOrders(PendingOrdersResponse orderResp) {

		if (orderResp.getResponseId() == 319L && orderResp.getOrderType().trim().equals("SVoucher")) {
			SalesTopComponent voucherTop = SalesTopComponent.findInstance();
			if (voucherTop.isOpened()) {
				voucherTop.setAvblOrdersInfo(orderResp);
			}
		} else if (orderResp.getResponseId() == 319L && orderResp.getOrderType().trim()
				.equals("ODS")) {

			SalesTopComponent voucherTop = SalesTopComponent.findInstance();

			if (voucherTop.isOpened()) {

				voucherTop.setAvblOrdersDetails(orderResp);

			}

		} else if (orderResp.getResponseId() == 319L
				&& (orderResp.getOrderType().trim().equals("ODS_LED") || orderResp.getOrderType()
						.trim().equals("ODS_LED_ID"))) {
			SalesTopComponent voucherTop = SalesTopComponent.findInstance();
			if (voucherTop.isOpened()) {
				voucherTop.setAvblOrdersDetails(orderResp);
				voucherTop.requestActive();
			} else if (!voucherTop.isOpened()) {
				voucherTop.open();
				voucherTop.setAvblOrdersDetails(orderResp);
				voucherTop.requestActive();
			}
		} else if (orderResp.getResponseId() == 319L
				&& orderResp.getOrderType().trim().equals("PVoucher")) {
			PurchaseTopComponent purchaseTop = PurchaseTopComponent
					.findInstance();
			if (purchaseTop.isOpened()) {
				purchaseTop.setAvblOrdersDetails(orderResp);
			}
		} else if (orderResp.getResponseId() == 320L
				&& orderResp.getOrderType().trim().equals("PVoucher")) {
			PurchaseTopComponent purchaseTop = PurchaseTopComponent
					.findInstance();
			if (purchaseTop.isOpened()) {
				purchaseTop.setAvblOrdersDetails(orderResp);
			}
		} else if (orderResp.getResponseId() == 320L
				&& orderResp.getOrderType().trim().equals("ODP")) {
			PurchaseTopComponent purchaseTop = PurchaseTopComponent
					.findInstance();
			if (purchaseTop.isOpened()) {
				purchaseTop.setAvblOrdersDetails(orderResp);
			}
		} else if (orderResp.getResponseId() == 319L
				&& orderResp.getOrderType().trim().equals("ODP")) {
			PurchaseTopComponent purchaseTop = PurchaseTopComponent
					.findInstance();
			if (purchaseTop.isOpened()) {
				purchaseTop.setAvblOrdersDetails(orderResp);
			}
		} else if (orderResp.getResponseId() == 319L
				&& (orderResp.getOrderType().trim().equals("ODP_LED") || orderResp.getOrderType()
						.trim().equals("ODP_LED_ID"))) {
			PurchaseTopComponent purchaseTop = PurchaseTopComponent
					.findInstance();
			if (purchaseTop.isOpened()) {
				purchaseTop.setAvblOrdersDetails(orderResp);
				purchaseTop.requestActive();
			} else if (!purchaseTop.isOpened()) {
				purchaseTop.open();
				purchaseTop.setAvblOrdersDetails(orderResp);
				purchaseTop.requestActive();
			}
		} else if (orderResp.getOrderType().isEmpty() == false
				&& orderResp.getOrderType().equals("PVoucher_Detail")) {
			PurchaseTopComponent purchaseTop = PurchaseTopComponent
					.findInstance();
			if (purchaseTop.isOpened()) {
				purchaseTop.setAvblOrdersDetails(orderResp);
				purchaseTop.requestActive();
			}
		} else if (orderResp.getOrderType().isEmpty() == false
				&& orderResp.getOrderType().equals("ODS_LED_ID_DETAIL")) {
			SalesTopComponent voucherTop = SalesTopComponent.findInstance();
			if (voucherTop.isOpened()) {
				voucherTop.setAvblOrdersDetails(orderResp);
				voucherTop.requestActive();
			}
		}

	}

	/**
	 * Builds debit/credit rows for group l and its child groups, skipping ledgers whose balance is
	 * zero. Serial numbers count up from 1 across all groups in list order. The child-group vector
	 * returned by ClientContext has l appended to it.
	 */
	public final Vector buildTransactionList(long l) {
		Vector trans = new Vector();
		LedgerAccount abc = null;
		Integer count = new Integer(1);

		Vector vec = ClientDataCache.getInstance().getChildGroupIds(l);

		vec.add(new Long(l));

		for (int i = 0; i < vec.size(); i++) {

			long ledgerId = ((Long) vec.elementAt(i)).longValue();

			for (int u = 0; u < ClientDataCache.getInstance().getLedgerEntries().size(); u++) {

				abc = (LedgerAccount) ClientDataCache.getInstance().getLedgerEntries()
						.elementAt(u);

				if (ledgerId == abc.getGroupId()
						&& abc.getBalance().compareTo(
								new BigDecimal("0.0")) != 0) {

					LedgerAccount aLedger = new LedgerAccount();

					// The group name comes from the item-balance map. A group id with no entry
					// there throws a NullPointerException.
					aLedger.setGroupName(
							((ItemBalance) ClientDataCache.getInstance()
									.getItemBalancesById().get(
											new Long(ledgerId))).getName());
					aLedger.setSerialNo(count.toString());
					aLedger.setReference(abc.getReference());
					aLedger.setGroupId(abc.getGroupId());
					aLedger.setDate(abc.getDate());
					aLedger.setId(abc.getId());

					// The narration is the description, with " C/n " and the credit note number
					// added when one exists. If there is neither, the narration stays unset.
					if (abc.getDescription() != null) {
						if (abc.getCreditNoteNo() != null)
							aLedger.setNarration(abc.getDescription() + " C/n "
									+ abc.getCreditNoteNo());
						else
							aLedger.setNarration(abc.getDescription());
					} else {

						if (abc.getCreditNoteNo() != null) {
							aLedger.setNarration(" C/n " + abc.getCreditNoteNo());
						}
					}

					// A negative balance becomes a credit and a positive one a debit, both as
					// absolute values. For example, -250.00 becomes credit 250.00.
					if (abc.getBalance().compareTo(BigDecimal.ZERO) == -1) {
						aLedger.setCredit(abc.getBalance().abs());
					} else {
						aLedger.setDebit(abc.getBalance().abs());

					}
					aLedger.getAttributes().copyFrom(abc.getAttributeData());
					count++;
					trans.add(aLedger);
				}
			}
		}

		return trans;

	}

	/**
	 * Returns the names of every descendant of l, depth first, with l itself left out.
	 */
	public final Vector<String> collectChildNames(long l) {

		Vector<String> vec = new Vector<String>();

		addChildNames(l, vec);

		return vec;
	}

	/**
	 * Recurses for each child whose parent id is l. A cycle in parent ids would recurse without
	 * end and overflow the stack.
	 */
	private void addChildNames(long l, Vector<String> childrens) {

		ItemBalance aItem = null;

		for (int i = 0; i < ClientDataCache.getInstance().getItemBalances().size(); i++) {

			aItem = (ItemBalance) ClientDataCache.getInstance().getItemBalances()
					.elementAt(i);

			if (aItem.getParentId() == l) {

				childrens.add(aItem.getName());
				addChildNames(aItem.getId(), childrens);
			}
		}

	}

	/**
	 * Opens the modify dialog for the account type. A null type, or "L", is treated as a plain
	 * ledger. "S"/"F" open the sale book, "P"/"O" the purchase book, "A" the agent dialog and "W"
	 * the party account. Any other type does nothing.
	 */
	public final void handlePartyItemRate(LedgerAccount aLedgerAccount) {

		LedgerDialog oLedgerDialog;
		AppContext sInstance=null;
		if (aLedgerAccount.getAccountType() == null
				|| aLedgerAccount.getAccountType().trim().equals("L")) {
			// This branch reaches the window manager through getInstance, while the others use
			// this instance's own field.
			sInstance=AppContext.getInstance();
			oLedgerDialog = sInstance.windowManager
					.getLedgerWindow(true);
			oLedgerDialog.setLedgerAccount(aLedgerAccount);
			oLedgerDialog.setCategory(aLedgerAccount.getCategory());
			oLedgerDialog.setModifyMode(true);
			oLedgerDialog.setLocation(WindowPlacement.centeredLocation(oLedgerDialog
					.getSize()));
			// The title is set after the dialog is made visible.
			oLedgerDialog.setVisible(true);
			oLedgerDialog.setTitle("Ledger Modification : samplebooks.example");

		} else if (aLedgerAccount.getAccountType().trim().equals("S")
				|| aLedgerAccount.getAccountType().trim().equals("F")) {
			AccountDialog oAccountDialog = windowManager.getAccountWindow(true);
			oAccountDialog.setSaleMode(true);
			oAccountDialog.setModifyMode(true, aLedgerAccount.getAccountType());
			oAccountDialog.setLedgerAccount(aLedgerAccount);
			oAccountDialog.setLocation(WindowPlacement.centeredLocation(oAccountDialog
					.getSize()));
			oAccountDialog.setTitle("Sale Book Modification : samplebooks.example");
			oAccountDialog.setVisible(true);

		} else if (aLedgerAccount.getAccountType().trim().equals("P")
				|| aLedgerAccount.getAccountType().trim().equals("O")) {

			AccountDialog oAccountDialog = windowManager.getAccountWindow(true);
			oAccountDialog.setSaleMode(false);
			oAccountDialog.setModifyMode(true, aLedgerAccount.getAccountType());
			oAccountDialog.setLedgerAccount(aLedgerAccount);
			oAccountDialog.setBookName("Trading Purchases");
			oAccountDialog.setLocation(WindowPlacement.centeredLocation(oAccountDialog
					.getSize()));
			oAccountDialog
					.setTitle("Purchase Book Modification : samplebooks.example");
			oAccountDialog.setVisible(true);

		} else if (aLedgerAccount.getAccountType().trim().equals("A")) {

			AgentDialog oAgent = null;
			
			oAgent = windowManager
					.getPortfolioWindow(true);

			oAgent.setLedgerAccount(aLedgerAccount);
			oAgent.setLocation(WindowPlacement.centeredLocation(oAgent.getSize()));
			oAgent.setTitle("Agent Modification : www.samplebooks.example");
			oAgent.setVisible(true);
		} else if (aLedgerAccount.getAccountType().trim().equals("W")) {

			PartyAccount hd = (PartyAccount) ClientDataCache.getInstance()
					.getPartyAccounts().get(aLedgerAccount.getId());

			// A party with a positive reference id is fetched from the server with request codes
			// 54 and 5002 instead of being shown from the local cache. A party missing from the
			// cache throws here.
			if (hd.getReferenceId() > 0) {

				ClientDataCache
						.getInstance().requestDetails(
								aLedgerAccount.getId(),
								54,
								5002);
			} else {
				PartyAccountWindow pWindow = PartyAccountWindow.getInstance();
				pWindow.show(hd);
			}

		}

	}

}
