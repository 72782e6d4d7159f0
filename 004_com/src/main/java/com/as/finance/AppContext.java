package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.ReconnectionStatusPanel;
import com.as.client.asui.common.AssetCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.CompanyInfoDialog;
import com.as.client.asui.common.ContentWindow;
import com.as.client.asui.common.ImportDialog;
import com.as.client.asui.common.ItemValuePanel;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.PackageSalesTopComponent;
import com.as.client.asui.common.PurchaseOrderTopComponent;
import com.as.client.asui.common.PurchaseReturnTopComponent;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.SaleOrderTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.WindowPlacement;
import com.as.client.asui.commonUI.LoadingDialog;
import com.as.common.AccountEntry;
import com.as.common.AppInfo;
import com.as.common.CollectPaymentResponse;
import com.as.common.messages.ItemRate;
import com.as.common.messages.ItemRecord;
import com.as.common.Message;
import com.as.common.admin.AdminResponse;
import com.as.common.messages.AddressResponse;
import com.as.common.messages.AdjRateResponse;
import com.as.common.messages.AlertMessage;
import com.as.common.messages.AlternatePart;
import com.as.common.messages.AlternateUnitRelation;
import com.as.common.messages.AttachPurchaseResponse;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BankDetail;
import com.as.common.messages.BarcodePrintResponse;
import com.as.common.messages.BarcodeSet;
import com.as.common.messages.ChallanDetailResponse;
import com.as.common.messages.ChallanModeResponse;
import com.as.common.messages.ChallanResponse;
import com.as.common.messages.ChequeCancelResponse;
import com.as.common.messages.CityRecord;
import com.as.common.messages.ClaimMessage;
import com.as.common.messages.ClearingRequest;
import com.as.common.messages.ClientSettings;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.ConfigUpdate;
import com.as.common.messages.DeliveryRecord;
import com.as.common.messages.DepreciationResponse;
import com.as.common.messages.DesignationMessage;
import com.as.common.messages.DetailModifyResponse;
import com.as.common.messages.DetailRequest;
import com.as.common.messages.DetailResponse;
import com.as.common.messages.DiscountSchemeModify;
import com.as.common.messages.ExtraResponse;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.FlagRequest2;
import com.as.common.messages.GenericResponse;
import com.as.common.messages.GradeSchemeResponse;
import com.as.common.messages.GroupComparisonRequest;
import com.as.common.messages.GroupMessage;
import com.as.common.messages.GroupTaxMessage;
import com.app.common.GstResponse;
import com.as.common.messages.ImageUploadResponse;
import com.as.common.messages.ImportSubsResponse;
import com.as.common.messages.InterestPolicyResponse;
import com.as.common.messages.InvoiceMessage;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.InvoiceResponse;
import com.as.common.messages.IssueListResponse;
import com.as.common.messages.ItemAttribute;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.ItemRenameResponse;
import com.as.common.messages.ItemTrackResponse;
import com.as.common.messages.ItemValueMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerLimitResponse;
import com.as.common.messages.LetterResponse;
import com.as.common.messages.MessageList;
import com.as.common.messages.MqResponse;
import com.as.common.messages.MrResponse;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.OccupationResponse;
import com.as.common.messages.OfflineWorking;
import com.as.common.messages.OperationMessage;
import com.as.common.messages.OperatorInfoResponse;
import com.as.common.messages.OrderReopenResponse;
import com.as.common.OtherIntegrationResponse;
import com.as.common.messages.ParcelDetailResponse;
import com.as.common.messages.PartyAccount;
import com.as.common.messages.Passbook;
import com.as.common.messages.PenaltyResponse;
import com.as.common.messages.PeriodicalEntry;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.PrinterConfiguration;
import com.as.common.messages.ProfileResponse;
import com.as.common.messages.PurchaseInfoMessage;
import com.as.common.messages.RateAdjustmentResponse;
import com.as.common.messages.RateRelation;
import com.as.common.messages.ReminderResponse;
import com.as.common.messages.ReportDataResponse;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.ReportPlotResponse;
import com.as.common.messages.ReportResponse;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.ResponseMessage2;
import com.as.common.messages.ResultMessage;
import com.as.common.messages.ReturnCauseResponse;
import com.as.common.messages.SaleAgentAllocation;
import com.as.common.messages.SaleRequest;
import com.as.common.messages.SaleResponse;
import com.as.common.messages.SchemeMaster;
import com.as.common.messages.ServerNotification;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.SessionInfo;
import com.as.common.messages.SettingAckMessage;
import com.as.common.messages.SettingMessage;
import com.as.common.messages.ShowReportMessage;
import com.as.common.messages.ShowWindowMessage;
import com.as.common.messages.SmsMessage;
import com.as.common.messages.StockAuditResponse;
import com.as.common.messages.StockAuditUpdate;
import com.as.common.messages.StockItem;
import com.as.common.messages.StyleCreatedMessage;
import com.as.common.messages.StyleDeletedMessage;
import com.as.common.messages.SupportExecutive;
import com.as.common.messages.TemplateRecord;
import com.as.common.messages.TokenIdResponse;
import com.as.common.messages.TourChartResponse;
import com.as.common.messages.TransportGrRequest;
import com.as.common.messages.TypeDeletedMessage;
import com.as.common.messages.UnitMessage;
import com.as.common.messages.UnitResponse;
import com.as.common.messages.UserSession;
import com.as.common.messages.VoucherConfigResponse;
import com.as.common.VoucherEntry;
import com.as.common.messages.VoucherMessage;
import com.as.common.messages.WorkerDeleteResponse;
import com.as.interfaces.RefreshListener;
import com.as.interfaces.WaitDialog;
import com.as.services.CsvImporter;
import java.awt.Frame;
import java.awt.Point;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.SwingUtilities;

public final class AppContext implements ResponseListener {

	/**
	 * The letters list starts as null and is filled only when it is first needed.
	 */
	private Vector letters = null;
	private Hashtable entries;
	private Vector<RefreshListener> itemList;
	/**
	 * The loading panel is null until one is active. It is passed as-is to the dispatcher for
	 * attribute relation requests.
	 */
	private LoadingDialog currentPanel;
	private Date lastPingTime = null;

	/**
	 * These accessors delegate to the single ClientContext instance, so their values always
	 * reflect the current session and are not copied here.
	 */
	public final String getCompanyName() {
		return ClientDataCache.getInstance().getCompanyName();
	}

	public final ValueFormatter getMainExplorer() {
		return ClientDataCache.getInstance().getMainExplorer();
	}

	public static ClientDataCache getClientContext() {
		return ClientDataCache.getInstance();
	}

	public final SessionInfo getSessionInfo() {
		return ClientDataCache.getInstance().getSessionInfo();
	}

	public final int getDisplayMode() {
		return ClientDataCache.getInstance().getDisplayMode();
	}

	public final Frame getMainFrame() {
		return ClientDataCache.getInstance().getFrame();
	}

	public final ClientSettings getClientSettings() {
		return ClientDataCache.getInstance().getClientSettings();
	}

	public final AppInfo getAppContext() {
		return ClientDataCache.getInstance().getAppInfo();
	}

	public final Date getServerDate() {
		return ClientDataCache.getInstance().getServerDate();
	}

	private static AppContext instance;
	private WindowRegistry windowManager;

	/**
	 * The constructor is private, so instances come from the static instance field. The window
	 * registry is given this context at construction time.
	 */
	private AppContext() {
		new Hashtable();
		entries = new Hashtable();
		itemList = new Vector();
		currentPanel = null;
		windowManager = new WindowRegistry(this);
	}

	@Override
	public final boolean handleResponse(final Message message) {
		// A message without a module name cannot be routed. The user sees the message class name
		// in a dialog, and false is returned so the caller knows it was not consumed.
		if (message.getModuleName() == null) {
			MessageDialogs.showMessage(getMainFrame(), "Module Name Null in "
					+ message._getMessageName());
			return false;
		}
		// Only messages from the FIN and ADC modules are handled here. Returning false for any
		// other module leaves the message to other response listeners rather than treating it as
		// consumed.
		if (!(message.getModuleName().equals("FIN") || message
				.getModuleName().equals("ADC"))) {
			return false;
		}
		// The checks run in order and the first instanceof that matches wins. If one listed
		// message type extends another, its handling depends on which check comes first, so moving
		// a block can silently change where a message goes.
		if (message instanceof ClientUpdateResponse) {
			handleClientUpdate((ClientUpdateResponse) message);
			return true;
		}
		if (message instanceof ReportMessage) {
			// Any pending wait dialog is closed before the report is handled, so the report does
			// not open behind a modal "please wait" window. The false argument is passed and the
			// result is null-checked because no wait dialog may exist.
			WaitDialog dialog = WaitDialog.getInstance(getMainFrame(), false);
			if (dialog != null) {
				dialog.close();
			}
			handleReportMessage((ReportMessage) message);
			return true;
		}
		if (message instanceof LedgerAccount) {
			handleLedgerMessage((LedgerAccount) message);
			return true;
		}
		if (message instanceof OccupationResponse) {
			handleOccupationResponse((OccupationResponse) message);
			return true;
		}
		if (message instanceof ShowWindowMessage) {
			ShowWindowMessage response = (ShowWindowMessage) message;
			if (response != null) {
				// The argument true is passed here, and the result is used without a null check.
				// The content window is therefore expected to exist once this call returns.
				ContentWindow window = getClientContext().getDialogs().getContentWindow(true);
				Point location = new Point(0, 0);
				// The position is narrowed to int before the switch. 1 centres the window, 2
				// places it left and 3 places it right. Any other value leaves the window at the
				// screen origin (0, 0).
				switch ((int) response.getPosition()) {
				case 1:
					location = WindowPlacement.centerLocation(window.getSize());
					break;
				case 2:
					location = WindowPlacement.leftLocation(window.getSize());
					break;
				case 3:
					location = WindowPlacement.rightLocation(window.getSize());
					break;
				}
				window.setLocation(location);
				window.setVisible(true);
				// The window is positioned and made visible before its content is set. Keep the
				// location step before setVisible so the window does not appear first at its old
				// place.
				window.setContent(response.getContent());
			}
			return true;
		}
		if (message instanceof UserSession) {
			UserSession response = (UserSession) message;
			// The status codes decide the outcome. 100 means the financial year dates were
			// rejected. 83 means the company update was applied. 84 means the update was refused.
			// 982 means the token id was invalid. Any other status is ignored but still counts as
			// handled.
			switch (response.getStatus()) {
			case 100:
				String messageData = "Financial year dates not valid \n"
						+ "Company information cannot be updated. \n";
				// A null fail message is appended as an empty string, so the dialog still shows
				// the fixed two-line text.
				messageData = messageData.concat(response.getFailMessage() != null ? response
						.getFailMessage() : "");
				MessageDialogs.showError(getMainFrame(), messageData);
				// The company info dialog is fetched with false and may be null. If it is open,
				// its controls are re-enabled so the user can correct the dates and resubmit.
				CompanyInfoDialog dialog = getClientContext().getDialogs()
						.getCompanyInfoDialog(false);
				if (dialog != null) {
					dialog.setControlsEnabled(true);
				}
				break;
			case 83:
				// The company update is applied to the client context first. The main explorer is
				// refreshed only if it is already open, so a closed explorer is not opened as a
				// side effect.
				getClientContext().applyCompanyUpdate(response);
				MainExplorerTopComponent mainExplorer = MainExplorerTopComponent
						.findInstance();
				if (mainExplorer.isOpened()) {
					mainExplorer.clientupdateRecieved(new ClientUpdateResponse());
				}
				// Only the client that sent the update gets the success dialog and has its company
				// dialog closed. Other clients just apply the change silently.
				if (response.isOriginalClient()) {
					MessageDialogs.showSuccess(getMainFrame(),
							"Company information updated successfully.");
					CompanyInfoDialog companyInfo = getClientContext()
							.getDialogs().getCompanyInfoDialog(false);
					if (companyInfo != null) {
						companyInfo.setControlsEnabled(true);
						companyInfo.dispose();
					}
				}
				// The reconnection timer restarts with the timeout sent in the response on every
				// client, not only on the one that sent the update.
				ReconnectionStatusPanel.startTimer(response.getTimeout());
				break;
			case 84:
				MessageDialogs.showWarning(getMainFrame(),
						"Company information cannot be updated.");
				CompanyInfoDialog dlg = getClientContext().getDialogs().getCompanyInfoDialog(
						false);
				if (dlg != null) {
					dlg.setControlsEnabled(true);
				}
				break;
			case 982: {

				MessageDialogs.showWarning(getMainFrame(),
						"Enter Valid Token Id.");
				// After the warning, the invalid-token response is still forwarded so other
				// handlers can react to it.
				forwardMessage(response);
				break;
			}
			default:
				break;

			}
			return true;
		}
		if (message instanceof ResponseMessage2) {
			handleMessage((ResponseMessage2) message);
			return true;
		}
		if (message instanceof DeliveryRecord) {
			FinanceMessageHandler.getInstance(this).handleTransportMessage(
					(DeliveryRecord) message);
			return true;
		}
		if (message instanceof ItemRateResponse) {
			// The wait dialog is closed here for the same reason as for report messages, before
			// the rate response is passed on.
			WaitDialog dialog = WaitDialog.getInstance(getMainFrame(), false);
			if (dialog != null) {
				dialog.close();
			}
			FinanceMessageHandler.getInstance(this).handleReportResponse(
					(ItemRateResponse) message);
			return true;
		}
		if (message instanceof AttribRelRequest) {
			// The current loading panel is passed along with the request, so the dispatcher can
			// update whichever panel started it. That panel is null when none is active.
			ResponseDispatcher.getInstance(this).handleResponse(
					(AttribRelRequest) message, currentPanel);
			return true;
		}
		if (message instanceof ReportDataResponse) {

			ReportDataResponse response = (ReportDataResponse) message;
			// Mode "RB" marks an invoice balance reset result. Response id 902 means success, and
			// every other id is reported as a failure.
			if (response.getMode() != null
					&& response.getMode().equals("RB")) {
				if (response.getResponse_id() == 902) {
					MessageDialogs.showSuccess(null,
							"Invoice Balances Reset Success.");
				} else {
					MessageDialogs.showError(null,
							"Invoice Balances Reset Failed.");

				}
			} else {
				// For all other modes, the invoice transaction detail report opens only when the
				// records are non-null and non-empty. Otherwise the same "no data" message is
				// shown.
				String failMessage = "There is no data to show.";
				if (response.getRecords() != null) {

					if (response.getRecords() != null
							&& response.getRecords().size() > 0) {
						// An existing report window is reused if one with this type name is found.
						// The report type is set only on a newly created window, because the
						// lookup is done by that name.
						AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Invoice Transaction Detail");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Invoice Transaction Detail");
						}
						bookConfigWindow.setResponse(response);
						bookConfigWindow.open();
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					} else {
						MessageDialogs.showMessage(getMainFrame(), failMessage);
					}
				} else {
					MessageDialogs.showMessage(getMainFrame(), failMessage);
				}
			}
			return true;
		}
		if (message instanceof StockAuditResponse) {
			StockAuditResponse response = (StockAuditResponse) message;
			String failMessage = "There is no data to show";
			// A null record list shows the "no data" message before the request type is checked.
			// This also applies to the delete acknowledgements, which need records to be non-null
			// to reach their branch.
			if (response.getRecords() != null) {
				// The request type is trimmed before the switch, so padded codes such as "LI "
				// still match. Unknown request types are accepted silently.
				switch (response.getRequestType().trim()) {
				case "LI": {
					AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
							.getComponent("Item Location Report");
					if (bookConfigWindow == null) {
						bookConfigWindow = new AsuiReportPanelTopComponent();
						bookConfigWindow
								.setReportType("Item Location Report");
					}
					bookConfigWindow.setResponse(response);
					bookConfigWindow.open();
					bookConfigWindow.requestActive();
					bookConfigWindow.setVisible(true);
					break;
				}
				// "IW" is routed to the same Item Location Report window as "LI".
				case "IW": {
					AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
							.getComponent("Item Location Report");
					if (bookConfigWindow == null) {
						bookConfigWindow = new AsuiReportPanelTopComponent();
						bookConfigWindow
								.setReportType("Item Location Report");
					}
					bookConfigWindow.setResponse(response);
					bookConfigWindow.open();
					bookConfigWindow.requestActive();
					bookConfigWindow.setVisible(true);
					break;
				}
				// The delete results are shown only on the client that sent the request. Response
				// id 1185 means the delete succeeded, and any other id shows the server's fail
				// message as detail.
				case "DELETE_STOCK_AUDIT_TRAN": {
					if (response.isOriginalClient()) {
						if (response.getResponse_id() == 1185) {
							MessageDialogs
									.showSuccess(getMainFrame(),
											"Stock Audit Detail Delete Successfully");
						} else {
							MessageDialogs
									.showError(getMainFrame(),
											WindowPlacement.getInstance()
													.withDetail("Stock Audit Detail Delete Failed \n",
															response.getFailMessage()));
						}

					}
					break;
				}
				case "DELETE_STOCK_AUDIT": {
					if (response.isOriginalClient()) {
						if (response.getResponse_id() == 1185) {
							MessageDialogs
									.showSuccess(getMainFrame(),
											"Stock Audit Delete Successfully");
						} else {
							MessageDialogs
									.showError(getMainFrame(),
											WindowPlacement.getInstance()
													.withDetail("Stock Audit Delete Failed \n",
															response.getFailMessage()));
						}

					}
					break;
				}
				case "GET_STOCK_AUDIT_TRAN": {
					AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
							.getComponent("Stock Audit Detail Report Class");
					if (bookConfigWindow == null) {
						bookConfigWindow = new AsuiReportPanelTopComponent();
						bookConfigWindow
								.setReportType("Stock Audit Detail Report Class");
					}
					// These report windows are opened only when they are not already open, and
					// they receive the new response either way. This lets a second response
					// refresh the visible report in place.
					if (!bookConfigWindow.isOpened()) {
						bookConfigWindow.open();
					}
					bookConfigWindow.setResponse(response);
					bookConfigWindow.requestActive();
					bookConfigWindow.setVisible(true);
					break;
				}
				case "GET_STOCK_AUDIT": {
					AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
							.getComponent("ADC Stock Audit Report");
					if (bookConfigWindow == null) {
						bookConfigWindow = new AsuiReportPanelTopComponent();
						bookConfigWindow
								.setReportType("ADC Stock Audit Report");
					}
					if (!bookConfigWindow.isOpened()) {
						bookConfigWindow.open();
					}
					bookConfigWindow.setResponse(response);
					bookConfigWindow.requestActive();
					bookConfigWindow.setVisible(true);
					break;
				}
				default:
					break;
				}

			} else {
				MessageDialogs.showMessage(getMainFrame(), failMessage);
			}
			return true;
		}
		if (message instanceof GroupMessage) {
			FinanceMessageHandler.getInstance(this).handleGroupMessage(
					(GroupMessage) message);
			return true;
		}
		if (message instanceof ItemTrackResponse) {
			ItemTrackResponse response = (ItemTrackResponse) message;
			if (response.getItems() != null && response.getItems().size() > 0) {
				// A new tracker window is created for each response that has items, so earlier
				// tracking results stay open.
				ItemTrackTopComponent tracker = ItemTrackTopComponent
						.getNewInstance();
				tracker.setResponse(response);
				// The item data is loaded into the tracker only when the filter is something other
				// than "All". With "All", the tracker gets the response alone.
				if (!response.getFilter().trim().equals("All"))
					tracker.setItemData(response.getItems());
				tracker.open();
				tracker.requestActive();
			} else {
				MessageDialogs.showMessage(getMainFrame(), "No Transaction found");
			}
			return true;
		}
		if (message instanceof VoucherMessage) {
			handleVoucherMessage((VoucherMessage) message);
			return true;
		}
		if (message instanceof UnitMessage) {
			handleUnitMessage((UnitMessage) message);
			return true;
		}
		if (message instanceof StockItem) {
			handleItemUpdate((StockItem) message);
			return true;
		}
		if (message instanceof SaleRequest) {
			handleSaleRequest((SaleRequest) message);
			return true;
		}
		if (message instanceof MessageList) {
			handleMessageList((MessageList) message);
			return true;
		}
		if (message instanceof GenericResponse) {
			handleResponse((GenericResponse) message);
			return true;
		}
		if (message instanceof OperationMessage) {
			handleMessage((OperationMessage) message);
			return true;
		}
		if (message instanceof AlertMessage) {
			AlertMessage response = (AlertMessage) message;
			// The argument true is passed, and the order window is used without a null check. The
			// alert data replaces whatever that shared window showed before.
			OrderWindow window = getHandler().getOrderWindow(true);
			window.setData(response.getData());
			window.setLocation(WindowPlacement.centerLocation(window.getSize()));
			window.setTitle("www.AccountsDeck.com");
			window.setVisible(true);
			return true;
		}
		if (message instanceof PrintRequest) {
			handleVoucherDateChange((PrintRequest) message);
			return true;
		}
		if (message instanceof FlagRequest) {
			handleMessage((FlagRequest) message);
			return true;
		}
		if (message instanceof TypeDeletedMessage) {
			handleTypeDeleted((TypeDeletedMessage) message);
			return true;
		}
		if (message instanceof StyleCreatedMessage) {
			handleStyleCreated((StyleCreatedMessage) message);
			return true;
		}
		if (message instanceof StyleDeletedMessage) {
			handleStyleDeleted((StyleDeletedMessage) message);
			return true;
		}
		if (message instanceof DetailRequest) {
			DetailRequest response = (DetailRequest) message;
			String failMessage = "There is no data to show.";
			// The report-type branches below run only when the report type is set and at least one
			// record exists. The isEmpty checks inside them therefore always pass.
			if (response.getReportType() != null && response.getRecords() != null
					&& response.getRecords().size() > 0) {
				// "COMPSL" loads a company slip into a new dialog each time. Both "ECR_INV" forms
				// only update an excise challan screen that is already open, and no report window
				// is created for them.
				if (response.getReportType().trim().equals("COMPSL")) {
					CompanySlipDialog slipDialog = new CompanySlipDialog(
							this);
					slipDialog.loadSlip(response);
				} else if (response.getReportType().trim().equals("ECR_INV")
						&& !response.isReceipt()) {
					ExChallanIssueTopComponent exChallan = ExChallanIssueTopComponent
							.findInstance();
					if (exChallan.isOpened()) {
						exChallan.setLastInvoiceResponse(response);
					}
				} else if (response.getReportType().trim().equals("ECR_INV")
						&& response.isReceipt()) {
					ExChallanReceiptTopComponent exChallan = ExChallanReceiptTopComponent
							.findInstance();
					if (exChallan.isOpened()) {
						exChallan.setLastInvoiceResponse(response);
					}
				} else if (response.getReportType().trim().equals("OI")) {
					if (!response.getRecords().isEmpty()) {
						AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Consumption Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Consumption Report");
						}
						bookConfigWindow.setResponse(response);
						bookConfigWindow.open();
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					} else {
						MessageDialogs.showMessage(getMainFrame(), failMessage);
					}
				} else if (response.getReportType().trim().equals("IR")
						|| response.getReportType().trim().equals("RTR")
						|| response.getReportType().trim().equals("TR")
						|| response.getReportType().trim().equals("DR")
						|| response.getReportType().trim().equals("SS")
						|| response.getReportType().trim().equals("QR")
						|| response.getReportType().trim().equals("CR")) {
					if (!response.getRecords().isEmpty()) {
						// Here the window is opened before the report type is set, which differs
						// from the find-or-create branches below.
						AsuiReportPanelTopComponent bookConfigWindow = new AsuiReportPanelTopComponent();
						bookConfigWindow.open();
						bookConfigWindow.setReportType("IssueRegisterReportClass");
						bookConfigWindow.setResponse(response);
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					} else {
						MessageDialogs.showMessage(getMainFrame(), failMessage);
					}
				} else if (response.getReportType().trim().equals("RR")) {
					if (!response.getRecords().isEmpty()) {
						AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("ReceiptRegisterReportClass");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("ReceiptRegisterReportClass");
						}
						bookConfigWindow.setResponse(response);
						bookConfigWindow.open();
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					} else {
						MessageDialogs.showMessage(getMainFrame(), failMessage);
					}
				} else if (response.getReportType().trim()
						.equals("WA")) {
					if (response.getRecords() != null
							&& response.getRecords().size() > 0) {
						AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Worker Account Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Worker Account Report");
						}
						bookConfigWindow.setResponse(response);
						bookConfigWindow.open();
						bookConfigWindow.setVisible(true);
						bookConfigWindow.requestActive();
					} else {
						MessageDialogs.showMessage(getMainFrame(), failMessage);
					}
				} else if (response.getReportType().trim()
						.equals("MA")) {
					if (response.getRecords() != null
							&& response.getRecords().size() > 0) {
						// The material account report also creates a new window for every
						// response, without looking for an existing one.
						AsuiReportPanelTopComponent bookConfigWindow = new AsuiReportPanelTopComponent();
						bookConfigWindow.setReportType("Material Account Report");
						bookConfigWindow.open();
						bookConfigWindow.setResponse(response);
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					} else {
						MessageDialogs.showMessage(getMainFrame(), failMessage);
					}
				} else if (response.getReportType().trim().equals("MA_HOLDING")) {
					if (response.getRecords() != null
							&& response.getRecords().size() > 0) {
						AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Material Holding Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Material Holding Report");
						}
						bookConfigWindow.open();
						bookConfigWindow.setResponse(response);
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					} else {
						MessageDialogs.showMessage(getMainFrame(), failMessage);
					}
				} else if (response.getReportType().trim().equals("ECR")) {
					if (!response.getRecords().isEmpty()) {
						// The excise report windows are looked up through getTopComponent, not
						// through the client context used by the other report branches.
						AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getTopComponent("ExciseIssueReportClass");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("ExciseIssueReportClass");
						}
						bookConfigWindow.setResponse(response);
						bookConfigWindow.open();
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					} else {
						MessageDialogs.showMessage(getMainFrame(), failMessage);
					}
				} else if (response.getReportType().trim().equals("ERR")) {
					if (!response.getRecords().isEmpty()) {
						AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getTopComponent("ExciseReceiptReportClass");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("ExciseReceiptReportClass");
						}
						bookConfigWindow.setResponse(response);
						bookConfigWindow.open();
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					} else {
						MessageDialogs.showMessage(getMainFrame(), failMessage);
					}
				}
			} else if (response.getReportType() != null
					&& response.getReportType().equals("UPDATE_ECR_DATE")) {
				if (response.getResponse_id() == 923) {
					if (response.isOriginalClient()) {
						MessageDialogs
								.showSuccess(getMainFrame(),
										"Invoice Date Modified Successfully");
					}
				} else if (response.getResponse_id() == 924) {
					if (response.isOriginalClient()) {
						String updateFailMessage = "Incoice Date Updation Failed";
						// A null fail message is appended as an empty string, so the base failure
						// text is still shown.
						updateFailMessage = updateFailMessage.concat(response.getFailMessage() != null ? response
								.getFailMessage() : "");
						MessageDialogs.showWarning(getMainFrame(), updateFailMessage);
					}
				}
			} else {
				// "ECR_INV" with no records is deliberately silent, because the excise screens
				// handle it themselves. A null report type is also silent.
				if (response.getReportType() != null
						&& !response.getReportType().trim().equals("ECR_INV")) {
					MessageDialogs.showMessage(getMainFrame(), failMessage);
				}
			}
			return true;
		}
		if (message instanceof ItemRenameResponse) {
			ItemRenameResponse response = (ItemRenameResponse) message;
			// Entity type 27 is a stock item rename, and 1089 is a company email change. Any other
			// entity type is ignored but still counts as handled.
			if (response.getEntityType() == 27) {
				// The stock item rename is applied only on status 263. The email branch below
				// compares the response id with 263 instead.
				if (response.getStatus() == 263) {
					StockItem item = (StockItem) getClientContext().getItemsById()
							.get(response.getItemId());
					// The item is removed from the items collection while it still has its old
					// name, then renamed, then added back. This keeps a collection that sorts or
					// looks up by name consistent.
					getClientContext().getItems().remove(item);
					item.setName(response.getNewName());
					getClientContext().getItems().add(item);
					// Both item lists are refreshed before the name maps are updated, so listeners
					// see the renamed item in the list right away.
					getClientContext().refreshList("itemsList");
					getClientContext().refreshList("financialItemsList");
					// The name index is re-keyed by removing the old name and putting the new one.
					// The id index is simply overwritten, since the id does not change.
					getClientContext().getItemsByName().remove(
							response.getOldName());
					getClientContext().getItemsById().put(item.getId(), item);
					getClientContext().getItemsByName().put(item.getName(), item);
					if (response.isOriginalClient()) {
						MessageDialogs.showSuccess(getMainFrame(),
								"Item rename success.");
					}
				}
			} else if (response.getEntityType() == 1089) {
				if (response.getResponse_id() == 263) {
					getCompanyDetails().setEmail(response.getNewName());
					if (response.isOriginalClient()) {
						MessageDialogs.showSuccess(getMainFrame(),
								"Company Email Updated");
					}
				}
			}
			return true;
		}
		if (message instanceof IssueListResponse) {
			IssueListResponse response = (IssueListResponse) message;
			// The response was just cast from a non-null message, so the else branch below cannot
			// be reached.
			if (response != null) {
				if (response.getIssues() != null
						&& response.getIssues().size() > 0) {
					if (response.getIssueType().trim().equals("MT")) {
						// The issue views are built later on the Swing event thread instead of
						// inside this callback. Issue types other than "MT" and "PT" are dropped
						// without a message.
						SwingUtilities.invokeLater(new MtIssueTask(this,
								response));
					} else if (response.getIssueType().trim().equals("PT")) {
						SwingUtilities.invokeLater(new PtIssueTask(this,
								response));
					}
				}else {
					MessageDialogs.showMessage(getMainFrame(), "There is no data to show");
				}
			} else {
				MessageDialogs.showMessage(getMainFrame(),
						"No issue for this item found");
			}
			return true;
		}
		if (message instanceof ChallanDetailResponse) {
			ChallanDetailResponse response = (ChallanDetailResponse) message;
			AsuiReportPanelTopComponent bookConfigWindow;
			// Challan detail results are acted on only by the client that sent the request. Other
			// clients ignore them entirely, even failures.
			if (response.isOriginalClient()) {
				switch (response.getStatus()) {
				case 303:
					// Status 303 picks a report by mode. "SColl" gives the sale detail report,
					// "SCopyColl" the sale detail selection report, and "SORDER" the order report.
					// Any other mode goes to the challan detail report.
					switch (response.getMode()) {
					case "SColl":
						bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Sale Detail Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Sale Detail Report");
						}
						if (!bookConfigWindow.isOpened()) {
							bookConfigWindow.open();
						}
						bookConfigWindow.setResponse(response);
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
						break;
					case "SCopyColl":
						bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Sale Detail Selection Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Sale Detail Selection Report");
						}
						if (!bookConfigWindow.isOpened()) {
							bookConfigWindow.open();
						}
						bookConfigWindow.setResponse(response);
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
						break;
					case "SORDER":
						bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Order Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow.setReportType("Order Report");
						}
						if (!bookConfigWindow.isOpened()) {
							bookConfigWindow.open();
						}
						bookConfigWindow.setResponse(response);
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
						break;
					default:
						bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Challan Detail Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Challan Detail Report");
						}
						// In the challan detail paths, the response is loaded only into a window
						// that is already open. A freshly created window is activated but gets no
						// data.
						if (bookConfigWindow.isOpened()) {
							bookConfigWindow.open();
							bookConfigWindow.setResponse(response);
						}
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
						break;
					}
					break;
				// On status 301, the accept modes "SAccept" and "PAccept" report a failed update.
				// Every other mode refreshes the challan detail report.
				case 301:
					if (response.getMode().equals("SAccept")
							|| response.getMode().equals("PAccept")) {
						MessageDialogs.showWarning(getMainFrame(),
								"Data Updation Failed");
					} else {
						bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Challan Detail Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Challan Detail Report");
						}
						if (bookConfigWindow.isOpened()) {
							bookConfigWindow.open();
							bookConfigWindow.setResponse(response);
						}
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					}
					break;
				case 302:
					if (response.getMode().equals("SCopyAccept")) {
						bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Sale Detail Selection Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Sale Detail Selection Report");
						}
						if (bookConfigWindow.isOpened()) {
							bookConfigWindow.open();
							bookConfigWindow.setResponse(response);
						}
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					} else if (response.getMode().equals("SAccept")) {
						bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Sale Detail Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Sale Detail Report");
						}
						if (bookConfigWindow.isOpened()) {
							bookConfigWindow.open();
							bookConfigWindow.setResponse(response);
						}
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					} else if (response.getMode().trim()
							.equals("PAccept")) {
						if (!response.getMode().isEmpty()) {
							// The mode here is known to be "PAccept", so the ternary always picks
							// the purchase detail report.
							AsuiReportPanelTopComponent bookConfigWindow1 = (AsuiReportPanelTopComponent) getClientContext()
									.getComponent(response
											.getMode().trim()
											.equals("PD_Return")
											|| response.getMode()
													.trim()
													.equals("PD_RET_NO_TAX") ? "Purchase Return Detail Report"
											: "Purchase Detail Report");
							if (bookConfigWindow1 == null) {
								bookConfigWindow1 = new AsuiReportPanelTopComponent();
								bookConfigWindow1
										.setReportType(response
												.getMode()
												.trim()
												.equals("PD_Return")
												|| response.getMode()
														.trim()
														.equals("PD_RET_NO_TAX") ? "Purchase Return Detail Report"
												: "Purchase Detail Report");
							}
							bookConfigWindow1.open();
							bookConfigWindow1.setResponse(response);
							bookConfigWindow1.requestActive();
							bookConfigWindow1.setVisible(true);
						} else {
							MessageDialogs.showMessage(getMainFrame(),
									"There is No data to show");
						}

					} else {
						bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Challan Detail Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Challan Detail Report");
						}
						if (bookConfigWindow.isOpened()) {
							bookConfigWindow.open();
							bookConfigWindow.setResponse(response);
						}
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					}
					break;
				// On status 304, the "SColl" mode reports a failed update, and other modes refresh
				// the challan detail report.
				case 304:
					if (response.getMode().equals("SColl")) {
						MessageDialogs.showWarning(getMainFrame(),
								"Data Updation Failed");
					} else {
						bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("Challan Detail Report");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow
									.setReportType("Challan Detail Report");
						}
						if (bookConfigWindow.isOpened()) {
							bookConfigWindow.open();
							bookConfigWindow.setResponse(response);
						}
						bookConfigWindow.requestActive();
						bookConfigWindow.setVisible(true);
					}
					break;
				// For unlisted statuses, only the "SAccept" and "SColl" modes report failure. All
				// other modes stay silent.
				default:
					if (response.getMode().equals("SAccept")) {
						MessageDialogs.showWarning(getMainFrame(),
								"Data Updation Failed");
					} else if (response.getMode().equals("SColl")) {
						MessageDialogs.showWarning(getMainFrame(),
								"Data Updation Failed");
					}
					break;
				}

			}
			return true;
		}
		if (message instanceof ChallanModeResponse) {
			ChallanModeResponse response = (ChallanModeResponse) message;
			AsuiReportPanelTopComponent bookConfigWindow;
			// Statuses 362, 363 and 364 refresh an open challan detail report, but only for mode
			// "CDMode". 305 means failure and 306 means success.
			switch ((int) response.getStatus()) {
			case 363:
				if (response.getMode().equals("CDMode")) {
					bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
							.getComponent("Challan Detail Report");
					if (bookConfigWindow == null) {
						bookConfigWindow = new AsuiReportPanelTopComponent();
						bookConfigWindow
								.setReportType("Challan Detail Report");
					}
					if (bookConfigWindow.isOpened()) {
						bookConfigWindow.open();
						bookConfigWindow.setResponse(response);
					}
					bookConfigWindow.requestActive();
					bookConfigWindow.setVisible(true);
				}
				break;
			case 362:
				if (response.getMode().equals("CDMode")) {
					bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
							.getComponent("Challan Detail Report");
					if (bookConfigWindow == null) {
						bookConfigWindow = new AsuiReportPanelTopComponent();
						bookConfigWindow
								.setReportType("Challan Detail Report");
					}
					if (bookConfigWindow.isOpened()) {
						bookConfigWindow.open();
						bookConfigWindow.setResponse(response);
					}
					bookConfigWindow.requestActive();
					bookConfigWindow.setVisible(true);
				}
				break;
			case 364:
				if (response.getMode().equals("CDMode")) {
					bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
							.getComponent("Challan Detail Report");
					if (bookConfigWindow == null) {
						bookConfigWindow = new AsuiReportPanelTopComponent();
						bookConfigWindow
								.setReportType("Challan Detail Report");
					}
					if (bookConfigWindow.isOpened()) {
						bookConfigWindow.open();
						bookConfigWindow.setResponse(response);
					}
					bookConfigWindow.requestActive();
					bookConfigWindow.setVisible(true);
				}
				break;
			case 305:
				MessageDialogs.showMessage(getMainFrame(), "Updation Failed.");
				break;
			case 306:
				MessageDialogs.showMessage(getMainFrame(), "Updated Successfully.");
				break;
			default:
				break;
			}
			return true;
		}
		if (message instanceof VoucherEntry) {
			handleBookConfig((VoucherEntry) message);
			return true;
		}
		if (message instanceof ReportPlotResponse) {
			ReportPlotResponse response = (ReportPlotResponse) message;
			// Response id 309 shows the plot data in the shared alert window. 310 means the server
			// had no data. Any other id is ignored.
			if (response.getResponse_id() == 309) {
				AlertWindow window = getHandler().getAlertWindow(true);
				window.setData(response.getData());
				window.setLocation(WindowPlacement.centerLocation(window.getSize()));
				window.setVisible(true);
			} else if (response.getResponse_id() == 310) {
				MessageDialogs.showMessage(getMainFrame(),
						"Data from server not found");
			}
			return true;
		}
		if (message instanceof PurchaseInfoMessage) {
			PurchaseInfoMessage info = (PurchaseInfoMessage) message;
			// The three sale info types all go to the sales screen. Status 327 delivers the batch
			// info, and 328 tells the screen that the lookup failed.
			if (info.getInfoType() != null
					&& (info.getInfoType().trim().equals("PurInfo_Sale")
							|| info.getInfoType().trim().equals("PurInfo_Sale_LBH") || info
							.getInfoType().trim().equals("ModPurInfo_Sale"))) {
				if (info.getStatus() == 327) {
					SalesTopComponent purchaseInfo = SalesTopComponent
							.findInstance();
					if (purchaseInfo.isOpened()) {
						purchaseInfo.setBatchInfo(info);
					}
				} else if (info.getStatus() == 328) {
					SalesTopComponent purchaseInfo = SalesTopComponent
							.findInstance();
					if (purchaseInfo.isOpened()) {
						purchaseInfo.setBatchInfoFail();
					}
				}
			} else if (info.getInfoType() != null
					&& info.getInfoType().trim().equals("PurInfo_Return")) {
				if (info.getStatus() == 327) {
					PurchaseReturnTopComponent purchaseInfo = PurchaseReturnTopComponent
							.findInstance();
					if (purchaseInfo.isOpened()) {
						purchaseInfo.setBatchInfo(info);
					}
				}
			} else if (info.getInfoType() != null
					&& info.getInfoType().trim().equals("PacPurInfo")) {
				if (info.getStatus() == 327) {
					PackageSalesTopComponent purchaseInfo = PackageSalesTopComponent
							.findInstance();
					if (purchaseInfo.isOpened()) {
						purchaseInfo.setBatchInfo(info);
					}
				}
			} else if (info.getInfoType().equals("MANUAL_ADJUST_CONS")) {
				// The manual adjustment dialog is loaded with the request before it is configured
				// for that mode.
				ActionDialog dialog = ActionDialog.getInstance();
				dialog.loadRequest(info);
				dialog.configure("MANUAL_ADJUST_CONS");
			} else if (info.getInfoType().equals("ExChallan")) {
				ExChallanIssueTopComponent exChallan = ExChallanIssueTopComponent
						.findInstance();
				if (exChallan.isOpened()) {
					exChallan.setBatchInfo(info);
				}
			}

			return true;
		}
		if (message instanceof InvoiceResponse) {
			handleInvoiceResponse((InvoiceResponse) message);
			return true;
		}
		if (message instanceof ResultMessage) {
			ResultMessage response = (ResultMessage) message;
			// Status 16 means the import succeeded, and the import dialog is closed. Any other
			// status leaves the dialog open with its controls re-enabled so the user can retry.
			if (response.getStatus() == 16) {
				MessageDialogs.showSuccess(getMainFrame(), response.getMessage());
				ImportDialog importDialog = getClientContext().getDialogs()
						.getImportDialog(false);
				if (importDialog != null) {
					importDialog.dispose();
				}
			} else {
				MessageDialogs.showWarning(getMainFrame(), response.getMessage());
				ImportDialog importDialog = getClientContext().getDialogs()
						.getImportDialog(false);
				if (importDialog != null) {
					importDialog.setControlsEnabled(true);
				}
			}
			return true;
		}
		if (message instanceof ShowReportMessage) {
			handleShowReport((ShowReportMessage) message);
			return true;
		}
		if (message instanceof ItemValueMessage) {
			ItemValueMessage response = (ItemValueMessage) message;
			// The item value panel is fetched with false and used without a null check, so it is
			// expected to be open when this message arrives.
			ItemValuePanel panel = getClientContext().getDialogs().getItemValuePanel(
					false);
			panel.setValues(response.getValues());
			return true;
		}
		if (message instanceof DetailResponse) {
			DetailResponse response = (DetailResponse) message;
			AsuiReportPanelTopComponent bookConfigWindow;
			if (response.getDetails() != null
					&& !response.getDetails().isEmpty()) {
				// Status 337 with detail type "BH" or "BCH" opens the matching report. Other
				// detail types under 337 do nothing. Any other status, or an empty list of
				// details, shows the "not available" message.
				if (response.getStatus() == 337) {
					if (response.getDetailType().trim().equals("BH")) {
						bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("BH");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow.setReportType("BH");
						}
						bookConfigWindow.open();
						bookConfigWindow.setResponse(response);
						bookConfigWindow.requestActive();
					} else if (response.getDetailType().trim()
							.equals("BCH")) {
						bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
								.getComponent("BCH");
						if (bookConfigWindow == null) {
							bookConfigWindow = new AsuiReportPanelTopComponent();
							bookConfigWindow.setReportType("BCH");
						}
						bookConfigWindow.open();
						bookConfigWindow.setResponse(response);
						bookConfigWindow.requestActive();
					}
				} else {
					MessageDialogs.showMessage(getMainFrame(),
							"Details are not available .");
				}
			} else {
				MessageDialogs.showMessage(getMainFrame(),
						"Details are not available .");
			}
			return true;
		}
		if (message instanceof SchemeMaster) {
			handleSchemeMaster((SchemeMaster) message);
			return true;
		}
		if (message instanceof SessionInfo) {
			handleSessionInfo((SessionInfo) message);
			return true;
		}
		if (message instanceof DepreciationResponse) {
			DepreciationResponse depreciationResponse = (DepreciationResponse) message;
			// The chart and the asset cache are handled only for the client that sent the request.
			if (depreciationResponse.isOriginalClient()) {
				if (depreciationResponse.getStatus() == 367) {
					if (depreciationResponse.getAssets() != null
							&& depreciationResponse.getAssets().size() > 0) {
						// Scope "ALL_ASSETS" fills the asset cache, keyed by both id and name, and
						// shows no window. Any other scope opens the depreciation chart report.
						if (depreciationResponse.getScope() != null
								&& depreciationResponse.getScope()
										.equalsIgnoreCase("ALL_ASSETS")) {
							depreciationResponse
									.getAssets()
									.forEach(
											asset -> AssetCache.getInstance()
													.put(Long.valueOf(asset.getId()),
															asset.getName(), asset));
						} else {
							AsuiReportPanelTopComponent bookConfigWindow = (AsuiReportPanelTopComponent) getClientContext()
									.getComponent("Depreciation Chart Report");
							if (bookConfigWindow == null) {
								bookConfigWindow = new AsuiReportPanelTopComponent();
								bookConfigWindow.setReportType("Depreciation Chart Report");
							}

							if (!bookConfigWindow.isOpened()) {
								bookConfigWindow.open();
							}
							bookConfigWindow.setResponse(depreciationResponse);
							bookConfigWindow.setVisible(true);
							bookConfigWindow.requestActive();
						}
					} else {
						MessageDialogs.showMessage(getMainFrame(),
								"There is no data to show");
					}
				}
			}
			// The failure status 368 is reported to every client, whether or not it sent the
			// request.
			if (depreciationResponse.getStatus() == 368) {
				MessageDialogs.showWarning(getMainFrame(),
						"Depriciation Chart Opening Failed");
			}
			return true;
		}
		// This generic response check comes after the more specific response types above, so it
		// only receives messages none of them matched.
		if (message instanceof ResponseMessage) {
			FinanceMessageHandler.getInstance(this).handleResponse(
					(ResponseMessage) message);
			return true;
		}
		if (message instanceof InvoiceRequest) {
			InvoiceRequest response = (InvoiceRequest) message;
			// Purchase info and sale info responses update the order screens only if they are
			// already open. Otherwise the response is dropped.
			if (response.getRequestType().equals("PurInfo")) {
				PurchaseOrderTopComponent ordertopComp = PurchaseOrderTopComponent
						.findInstance();
				if (ordertopComp.isOpened()) {
					ordertopComp.setResponse(response);
				}

			} else if (response.getRequestType().equals("SaleInfo")) {
				SaleOrderTopComponent bcnKatopComp = SaleOrderTopComponent
						.findInstance();
				if (bcnKatopComp.isOpened()) {
					bcnKatopComp.setResponse(response);
				}
			} else {
				// The ODS ledger import request type goes to the CSV importer first. It is then
				// still checked for ADC below, so one message can reach both the importer and
				// handleAvailableOrders.
				if (response.getRequestType().equals(
						"ODS_LED_ID_DETAIL_IMPORT")) {
					CsvImporter.getInstance().handleImport(response);
				}
				// The null test never passes at this point, because the module name was already
				// checked for null and limited to FIN or ADC at the top of the method. In practice
				// this branch runs only for ADC messages.
				if (response.getModuleName() == null
						|| response.getModuleName().trim().equals("ADC")) {
					handleAvailableOrders(response);
				}
			}
			return true;
		}
		if (message instanceof ItemGroup) {
			onOrderReportResponse((ItemGroup) message);
			return true;
		}
		if (message instanceof ItemGroup) {
			onOrderReportResponse((ItemGroup) message);
			return true;
		}
		if (message instanceof OrderReopenResponse) {
			onOrderReopenResponse((OrderReopenResponse) message);
			return true;
		}
		if (message instanceof InvoiceMessage) {
			handleInvoiceResponse((InvoiceMessage) message);
			return true;
		}
		if (message instanceof ClearingRequest) {
			handleClearingResponse((ClearingRequest) message);
			return true;
		}
		if (message instanceof ItemRate) {
			handlePartyItemRate((ItemRate) message);
			return true;
		}
		if (message instanceof OtherIntegrationResponse) {
			handleOtherIntegrationResponse((OtherIntegrationResponse) message);
			return true;
		}
		if (message instanceof SmsMessage) {
			handleSmsMessage((SmsMessage) message);
			return true;
		}
		if (message instanceof ClientSettings) {
			handleClientSettings((ClientSettings) message);
			return true;
		}
		if (message instanceof MultiFlagRequest) {
			FinanceMessageHandler.getInstance(this).handleResponse(
					(MultiFlagRequest) message);
			return true;
		}
		if (message instanceof GroupComparisonRequest) {
			showGroupComparison((GroupComparisonRequest) message);
			return true;
		}
		if (message instanceof SettingAckMessage) {
			FinanceMessageHandler.getInstance(this).handleSettings(
					(SettingAckMessage) message);
			return true;
		}
		if (message instanceof SettingMessage) {
			FinanceMessageHandler.getInstance(this).handleSettings(
					(SettingMessage) message);
			return true;
		}
		if (message instanceof ConfigUpdate) {
			getClientContext().applyConfigUpdate((ConfigUpdate) message);
			return true;
		}
		if (message instanceof ProfileResponse) {
			handleProfileResponse((ProfileResponse) message);
			return true;
		}
		if (message instanceof TransportGrRequest) {
			handleResponse((TransportGrRequest) message);
			return true;
		}
		if (message instanceof ExtraResponse) {
			handleExtraResponse((ExtraResponse) message);
			return true;
		}
		if (message instanceof SaleResponse) {
			handleSaleResponse((SaleResponse) message);
			return true;
		}
		if (message instanceof ChallanResponse) {
			onChallanResponse((ChallanResponse) message);
			return true;
		}
		if (message instanceof AddressResponse) {
			onAddressResponse((AddressResponse) message);
			return true;
		}
		if (message instanceof GradeSchemeResponse) {
			onGradeSchemeResponse((GradeSchemeResponse) message);
			return true;
		}
		if (message instanceof PartyAccount) {
			handleWorkerResponse((PartyAccount) message);
			return true;
		}
		if (message instanceof WorkerDeleteResponse) {
			handleDeleteResponse((WorkerDeleteResponse) message);
			return true;
		}
		if (message instanceof ReminderResponse) {
			handleReminderResponse((ReminderResponse) message);
			return true;
		}
		if (message instanceof ReportResponse) {
			handleReportResponse((ReportResponse) message);
			return true;
		}
		if (message instanceof TemplateRecord) {
			handleResponse((TemplateRecord) message);
			return true;
		}
		if (message instanceof GroupTaxMessage) {
			handleGroupTaxMessage((GroupTaxMessage) message);
			return true;
		}
		if (message instanceof SaleAgentAllocation) {
			handleSaleAgentAllocation((SaleAgentAllocation) message);
			return true;
		}
		if (message instanceof AccountEntry) {
			handleAccountEntry((AccountEntry) message);
			return true;
		}
		if (message instanceof BankDetail) {
			handleBankDetail((BankDetail) message);
			return true;
		}
		if (message instanceof AlternatePart) {
			handleAlternatePart((AlternatePart) message);
			return true;
		}
		if (message instanceof CityRecord) {
			handleCityResponse((CityRecord) message);
			return true;
		}
		if (message instanceof FlagRequest2) {
			handleFlagResponse((FlagRequest2) message);
			return true;
		}
		if (message instanceof LetterResponse) {
			handleLetterResponse((LetterResponse) message);
			return true;
		}
		if (message instanceof RateAdjustmentResponse) {
			handleRateAdjustmentResponse((RateAdjustmentResponse) message);
			return true;
		}
		if (message instanceof PenaltyResponse) {
			handlePenaltyResponse((PenaltyResponse) message);
			return true;
		}

		if (message instanceof AttachPurchaseResponse) {
			handleAttachPurchaseResponse((AttachPurchaseResponse) message);
			return true;
		}
		if (message instanceof AlternateUnitRelation) {
			handleAlternateUnitRelation((AlternateUnitRelation) message);
			return true;
		}
		if (message instanceof DesignationMessage) {
			FinanceMessageHandler.getInstance(this)
					.handleDesignationMessage((DesignationMessage) message);
			return true;
		}
		if (message instanceof SupportExecutive) {
			handleUserUpdate((SupportExecutive) message);
			return true;
		}
		if (message instanceof DiscountSchemeModify) {
			handleDiscountSchemeModify((DiscountSchemeModify) message);
			return true;
		}
		if (message instanceof ItemRecord) {
			handleTptMessage((ItemRecord) message);
			return true;
		}

		if (message instanceof ClaimMessage) {
			handleClaimMessage((ClaimMessage) message);
			return true;
		}

		if (message instanceof BarcodeSet) {
			handleBarcodeSet((BarcodeSet) message);
			return true;
		}
		if (message instanceof PrinterConfiguration) {
			handlePrinterConfiguration((PrinterConfiguration) message);
			return true;
		}
		if (message instanceof OfflineWorking) {
			handleOfflineWorking((OfflineWorking) message);
			return true;
		}
		if (message instanceof Passbook) {
			handlePassbook((Passbook) message);
			return true;
		}
		if (message instanceof RateRelation) {
			handleRateRelation((RateRelation) message);
			return true;
		}
		if (message instanceof TokenIdResponse) {
			handleTokenId((TokenIdResponse) message);
			return true;
		}
		if (message instanceof LedgerLimitResponse) {
			handleLedgerLimitResponse((LedgerLimitResponse) message);
			return true;
		}
		if (message instanceof ImportSubsResponse) {
			handleImportSubsResponse((ImportSubsResponse) message);
			return true;
		}
		if (message instanceof GstResponse) {
			handleGstResponse((GstResponse) message);
			return true;
		}
		if (message instanceof StockAuditUpdate) {
			handleStockAuditResponse((StockAuditUpdate) message);
			return true;
		}

		if (message instanceof ItemAttribute) {
			handleRelationResponse((ItemAttribute) message);
			return true;
		}

		if (message instanceof PeriodicalEntry) {
			handlePeriodicalEntry((PeriodicalEntry) message);
			return true;
		}

		if (message instanceof ServerRequest) {
			handleResponse((ServerRequest) message);
			return true;
		}
		if (message instanceof TourChartResponse) {
			handleTourChartResponse((TourChartResponse) message);
			return true;
		}
		if (message instanceof AdjRateResponse) {
			handleAdjRateResponse((AdjRateResponse) message);
			return true;
		}
		if (message instanceof OperatorInfoResponse) {
			handleOperatorInfoResponse((OperatorInfoResponse) message);
			return true;
		}
		if (message instanceof ParcelDetailResponse) {
			handleParcelDetailResponse((ParcelDetailResponse) message);
			return true;
		}
		if (message instanceof VoucherConfigResponse) {
			handleVoucherConfigResponse((VoucherConfigResponse) message);
			return true;
		}

		if (message instanceof MrResponse) {
			handleMrResponse((MrResponse) message);
			return true;
		}
		if (message instanceof MqResponse) {
			handleMqResponse((MqResponse) message);
			return true;
		}
		if (message instanceof ReturnCauseResponse) {
			handleReturnCauseResponse((ReturnCauseResponse) message);
			return true;
		}
		if (message instanceof ChequeCancelResponse) {
			handleChequeCancelResponse((ChequeCancelResponse) message);
			return true;
		}
		if (message instanceof CollectPaymentResponse) {
			handleCollectPaymentResponse((CollectPaymentResponse) message);
			return true;
		}

		if (message instanceof UnitResponse) {
			handleUnitResponse((UnitResponse) message);
			return true;
		}

		if (message instanceof InterestPolicyResponse) {
			handleInterestPolicyResponse((InterestPolicyResponse) message);
			return true;
		}
		if (message instanceof BarcodePrintResponse) {
			handleBarcodePrintResponse((BarcodePrintResponse) message);
			return true;
		}
		if (message instanceof ImageUploadResponse) {
			handleImageUploadResponse((ImageUploadResponse) message);
			return true;
		}
		if (message instanceof ServerNotification) {
			handleServerNotification((ServerNotification) message);
			return true;
		}
		if (message instanceof AdminResponse) {
			handleAdminResponse((AdminResponse) message);
			return true;
		}
		if (message instanceof DetailModifyResponse) {
			handleDetailModifyResponse((DetailModifyResponse) message);
			return true;
		}
		// Any FIN or ADC message whose type matches none of the checks above is reported as
		// unhandled.
		return false;
	}
}
