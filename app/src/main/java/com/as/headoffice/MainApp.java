/*
 * Routes the head-office module's messages through the shared ClientDataCache. initModule tags an
 * outgoing request with the module name HEADOFFICE, submits it and begins a ModuleSession on the
 * client frame. handleMessage later takes replies for that module, ends any open session, and
 * dispatches first on message class, then on a string key and a numeric response or status code.
 * Report replies open or reuse AsuiReportPanelTopComponent windows found by title, and
 * createReport builds the table model for each such title. Item group and CETSH replies edit
 * cached items in the lazily built itemMap and in the client's stores, and the remaining methods
 * look values up in those caches.
 */
package com.as.headoffice;

import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.actions.BackOrderReportAction;
import com.as.actions.BibleOfStocklistAction;
import com.as.actions.FrozenItemReportAction;
import com.as.actions.PartwiseAgeingReportAction;
import com.as.actions.PartwiseOrderSummaryAction;
import com.as.actions.PriceListAction;
import com.as.actions.ProcessOrderAction;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ImportFromExcelDialog;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.AccountRenameMessage;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.DealerMessage;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.GetRequestMessage;
import com.as.common.messages.GroupCreateMessage;
import com.as.common.messages.GroupMessage;
import com.as.common.messages.InvoiceMessage;
import com.as.common.messages.ItemMessage;
import com.as.common.messages.Item;
import com.as.common.messages.OrderMessage;
import com.as.common.messages.ReportListMessage;
import com.as.common.messages.ResultMessage;
import com.as.common.messages.StatusMessage;
import com.as.common.messages.UpdateMessage;
import com.as.headofficeprint.SmsPrintJob;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.ModuleSession;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.openide.util.actions.SystemAction;

/**
 * Implements ModuleHandler so the client can pass it messages. getInstance keeps one shared
 * object, but the constructor is public, so any other instance that is created gets its own
 * helper, itemMap and groupMap.
 */
public final class MainApp implements ModuleHandler {

	/**
	 * Set by the first getInstance call and never cleared afterwards.
	 */
	private static MainApp instance = null;
	/**
	 * Window helper built with this handler as its owner; the constructor creates it, and
	 * getHelper creates it again if it is ever null.
	 */
	private HeadOfficeWindows helper = null;
	/**
	 * Items from the client's item list keyed by part id. It is built on the first getItemMap call
	 * and not rebuilt, and the update handlers below edit its entries in place.
	 */
	private Hashtable<Long, Item> itemMap = null;
	/**
	 * Item groups from AppCache2 keyed by their ref id, built on the first getGroupMap call.
	 */
	private Hashtable<Long, ItemGroup> groupMap = null;

	/**
	 * Returns the shared instance.
	 */
	public static MainApp getInstance() {
		// Lazy creation on first use. Later calls return the same object until the process ends.
		if (instance == null) {

			instance = new MainApp();
		}
		return instance;
	}

	public MainApp() {
		// The helper receives this instance, so it refers back to the handler that created it.
		this.helper = new HeadOfficeWindows(this);
	}

	/**
	 * Entry point for every outgoing request of this module; the send and handle wrappers at the
	 * end of the class all delegate here. A request that already names a module keeps that name
	 * and is submitted as it is.
	 */
	public final void initModule(Message base) {

		// set module name if it is null
		if (base.getModuleName() == null)
			base.setModuleName("HEADOFFICE");

		// register the module with the client
		ClientDataCache.getInstance().submitRequest(base);

		// open the session
		final ModuleSession session = ModuleSession.get(this.getClient().getFrame(), true);

		// The session is opened only after the request is submitted. handleMessage ends it when
		// any HEADOFFICE reply arrives, whatever that reply's class.
		session.begin();
	}

	/**
	 * Static accessor for the client cache. The instance calls written as this.getClient() resolve
	 * to this same static method.
	 */
	public static ClientDataCache getClient() {
		return ClientDataCache.getInstance();
	}

	/**
	 * Returns the helper made in the constructor, or a new one bound to this handler if the field
	 * is null.
	 */
	public final HeadOfficeWindows getHelper() {
		if (helper == null)
			helper = new HeadOfficeWindows(this);
		return helper;
	}

	/**
	 * Returns false, leaving the message unhandled, when the module name is null (after a dialog
	 * naming the message), when it is not exactly HEADOFFICE, or when its class matches none of
	 * the tests below. Every recognised class returns true even if its key or code matches no
	 * branch, so an AnalysisMessage with an unknown report key is consumed without any effect.
	 */
	public final boolean handleMessage(Message base) {

		// A null module name is reported to the user because this handler cannot route such a
		// message.
		if (base.getModuleName() == null) {
			MessageDialogs.showMessage(this.getClient().getFrame(),
					"Module Name Null in " + base._getMessageName());
			return false;
		} else if (!base.getModuleName().equals("HEADOFFICE"))
			return false;

		// end the session if one is open
		final ModuleSession session = ModuleSession.get(this.getClient().getFrame(), false);
		// Passing false to get means no new session is made here; the method then returns null
		// when no session is open, and the end call is skipped.
		if (session != null)
			session.end();

		// Dispatch goes by runtime class. The first instanceof test that matches decides the
		// branch, and each branch returns.
		if (base instanceof GetRequestMessage) {

			this.handleGetRequest((GetRequestMessage) base);
			return true;

		} else if (base instanceof AnalysisMessage) {

			// Each report key selects one window title. STK_SALE_REPORT, for example, opens or
			// refreshes "Stockist Sales Report", and createReport builds that title's table model.
			// A null or unknown key does nothing.
			final AnalysisMessage response = (AnalysisMessage) base;

			if (response.getReportKey() != null
					&& response.getReportKey().equals("STK_SALE_REPORT")) {

				// A null or empty data list gives a dialog instead of a window, so no report
				// window is created for an empty result.
				if (response.getData() != null && !response.getData().isEmpty()) {

					// getComponent looks up an already open window by this title. An existing
					// window is reused and handed the new response, and only a newly made one gets
					// its report type set. The cast assumes anything registered under the title is
					// an AsuiReportPanelTopComponent. In this method setResponse runs before open.
					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("Stockist Sales Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Stockist Sales Report");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"There is no data to show.");

			} else if (response.getReportKey() != null && response.getReportKey().equals("SO_TMS")) {

				// SO_TMS replies are shown in the "TMS Report" window, which createReport pairs
				// with TmsReportTable.
				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("TMS Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("TMS Report");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs
							.showMessage(this.getClient().getFrame(), "No Data To Display");

			} else if (response.getReportKey() != null
					&& response.getReportKey().equals("BIBLE_STOCKIST")) {

				// BIBLE_STOCKIST replies use the "Bible Of Stockist" title. createReport names
				// that window "HO Bible Stockist Report", so the window's name and this lookup
				// title differ.
				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("Bible Of Stockist");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Bible Of Stockist");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs
							.showMessage(this.getClient().getFrame(), "No Data To Display");
			} else if (response.getReportKey() != null
					&& response.getReportKey().equals("FILL_REPORT")) {

				// FILL_REPORT replies go to "Fill Report". createReport compares that title
				// without trimming it.
				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("Fill Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Fill Report");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"No Data To Display");
			} else if (response.getReportKey() != null
					&& response.getReportKey().equals("PENDING_ORDER")) {

				// PENDING_ORDER and PENDING_ORDER_VOR, the next branch, open different windows,
				// but createReport builds an OrderReportTable for both titles.
				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("HO Process Order");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("HO Process Order");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"No Data To Display");
			} else if (response.getReportKey() != null
					&& response.getReportKey().equals("PENDING_ORDER_VOR")) {

				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("HO VOR Order Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("HO VOR Order Report");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"No Data To Display");
			} else if (response.getReportKey() != null
					&& response.getReportKey().equals("PART_ORDER_SUMMARY")) {

				// PART_ORDER_SUMMARY replies fill the "HO Partwise Order Summary" window.
				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("HO Partwise Order Summary");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("HO Partwise Order Summary");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"No Data To Display");
			} else if (response.getReportKey() != null
					&& response.getReportKey().equals("Lost_Sales")) {

				// The key is matched in mixed case, "Lost_Sales", unlike the upper-case keys
				// around it, and the comparison is exact.
				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("HO Lost Sales Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("HO Lost Sales Report");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"No Data To Display");
			} else if (response.getReportKey() != null && response.getReportKey().equals("FMSA")) {

				// FMSA and ABCA, the next branch, feed the FMS and ABC analysis windows, whose
				// models createReport builds as FmsAnalysisTableModel and AbcAnalysisReport.
				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("HO FMS Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("HO FMS Report");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"No Data To Display");
			} else if (response.getReportKey() != null && response.getReportKey().equals("ABCA")) {

				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("HO ABC Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("HO ABC Report");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"No Data To Display");
			} else if (response.getReportKey() != null
					&& response.getReportKey().equals("FROZEN_REP")) {

				// FROZEN_REP, PART_AGE_REP and BACK_ORDER_REP follow the same pattern, each with
				// its own HO window title.
				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("HO Frozen Item Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("HO Frozen Item Report");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"No Data To Display");
			} else if (response.getReportKey() != null
					&& response.getReportKey().equals("PART_AGE_REP")) {

				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("HO Part Age Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("HO Part Age Report");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"No Data To Display");
			} else if (response.getReportKey() != null
					&& response.getReportKey().equals("BACK_ORDER_REP")) {

				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("HO Back Order Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("HO Back Order Report");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"No Data To Display");
			} else if (response.getReportKey() != null && response.getReportKey().trim().equals("EXCEL_SAP")) {

				{

					// An EXCEL_SAP result with data opens the HO Process Order Detail window; an
					// empty one shows the no-data message.
					if (response.getData() != null && !response.getData().isEmpty()) {

						AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
								.getClient().getComponent("HO Process Order Detail");

						if (topComponent == null) {
							topComponent = new AsuiReportPanelTopComponent();
							topComponent
									.setReportType("HO Process Order Detail");
						}
						// show window
						topComponent.setResponse(response);
						topComponent.open();
						topComponent.requestActive();
						topComponent.setVisible(true);

					} else
						MessageDialogs.showMessage(this.getClient().getFrame(),
								"No Data To Display");
				}

			} else if (response.getReportKey() != null && response.getReportKey().trim().equals("TER")) {

				// TER, like EXCEL_SAP above, is compared after trim, so padded keys still match
				// here. The other AnalysisMessage keys must match exactly.
				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("Transport Efficency Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Transport Efficency Report");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"No Data To Display");
			} else if (response.getReportKey() != null
					&& response.getReportKey().equals("DAILY_TRACK_SHEET")) {

				// DAILY_TRACK_SHEET and PARTWISE_TRACKING, like STK_SALE_REPORT, use the "There is
				// no data to show." text rather than "No Data To Display".
				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("Daily Track Sheet");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Daily Track Sheet");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"There is no data to show.");
			} else if (response.getReportKey() != null
					&& response.getReportKey().equals("PARTWISE_TRACKING")) {

				if (response.getData() != null && !response.getData().isEmpty()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("Partwise Tracking");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Partwise Tracking");
					}
					// show window
					topComponent.setResponse(response);
					topComponent.open();
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"There is no data to show.");
			}
			// Every AnalysisMessage is consumed, whether or not its key matched.
			return true;

		} else if (base instanceof OrderMessage) {

			// Only the PO_TO_SO key is acted on. Order status 174 and 175 each choose a dialog
			// text, and any other status is silent.
			OrderMessage res = (OrderMessage) base;

			if (res.getOrderKey() != null && res.getOrderKey().trim().equals("PO_TO_SO")) {

				if (res.getOrderStatus() == 174) {

					// Dialogs throughout this class appear only when isOriginalClient is true.
					// Some cache edits and window refreshes elsewhere run without that check.
					if (res.isOriginalClient()) {

						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"Sale Order Successfully Entered.");
					}
				} else if (res.getOrderStatus() == 175) {

					if (res.isOriginalClient()) {

						MessageDialogs.showSuccess(this.getClient().getFrame(), "Sale Order Failed.");
					}

				}

			}

			return true;

		} else if (base instanceof UpdateMessage) {

			// The update reply is handed to the private handler, which dispatches on its update
			// key.
			this.handleUpdateResponse((UpdateMessage) base);
			return true;

		} else if (base instanceof ReportListMessage) {

			// ReportListMessage keys are trimmed before comparing. SMS sends the reply to a print
			// job, and Claims opens a report window.
			final ReportListMessage res = (ReportListMessage) base;

			if (res.getReportKey() != null && res.getReportKey().trim().equals("SMS")) {

				if (res.getData() != null && !res.getData().isEmpty()) {

					// The print job is built from the whole reply and printed at once; no window
					// is opened for SMS.
					final SmsPrintJob job = new SmsPrintJob(res);
					job.print();

				} else
					MessageDialogs.showTitledMessage(this.getClient().getFrame(),
							"There is no data to show.", "Message");

			} else if (res.getReportKey() != null && res.getReportKey().trim().equals("Claims")) {

				if (res.getData() != null && !res.getData().isEmpty()) {

					// In this branch open is called before setResponse, the reverse of the order
					// in the AnalysisMessage branches.
					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("Claim Detail Report");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Claim Detail Report");
					}
					// show window
					topComponent.open();
					topComponent.setResponse(res);
					topComponent.requestActive();
					topComponent.setVisible(true);

				} else
					MessageDialogs.showMessage(this.getClient().getFrame(),
							"There is no data to show.");

			}

			return true;

		} else if (base instanceof GroupCreateMessage) { // for group

			// Status 30 gives the success dialog. Any other status gives the failure dialog, with
			// the reply's fail message appended to the fixed text when one is present.
			final GroupCreateMessage res = (GroupCreateMessage) base;

			if (res != null && res.getStatus() == 30) {

				if (res.isOriginalClient()) {

					// The success text itself tells the user that a restart is needed to see the
					// new group; nothing here reloads the groups.
					MessageDialogs
							.showSuccess(this.getClient().getFrame(),
									"Group Created Successfully.\n To see the effect \n Restart the application ");
				}

			} else if (res != null) {

				if (res.isOriginalClient()) {

					String message = "Group Created Failed. \n";

					if (res.getFailMessage() != null)
						message += res.getFailMessage();

					MessageDialogs.showError(this.getClient().getFrame(),
							message);

				}

			}

			return true;

		} else if (base instanceof StatusMessage) {

			// Status messages are consumed without any dialog or cache change.
			return true;

		} else if (base instanceof ResultMessage) {

			// Response id 1086 shows a success dialog and 1087 an error; other ids are consumed
			// silently.
			ResultMessage res = (ResultMessage) base;

			if (res.getResponse_id() == 1086) {

				if (res.isOriginalClient()) {

					MessageDialogs.showSuccess(this.getClient().getFrame(), "Success");
				}

			} else if (res.getResponse_id() == 1087) {

				if (res.isOriginalClient()) {

					String message = "Faield \n";

					if (res.getFailMessage() != null)
						message += res.getFailMessage();

					MessageDialogs.showError(this.getClient().getFrame(),
							message);

				}

			}

			return true;

		} else if (base instanceof AccountRenameMessage) {

			// Response id 263 means success and 48 failure. On failure the reply's own fail
			// message replaces the default text instead of being appended to it.
			AccountRenameMessage res = (AccountRenameMessage) base;

			if (res.getResponse_id() == 263) {

				if (res.isOriginalClient()) {

					MessageDialogs.showSuccess(this.getClient().getFrame(), "Rename Account Success");
				}

			} else if (res.getResponse_id() == 48) {

				if (res.isOriginalClient()) {

					MessageDialogs.showError(this.getClient().getFrame(),
							res.getFailMessage() != null ? res.getFailMessage()
									: "Rename Account Failed");

				}

			}

			return true;

		} else if (base instanceof DealerMessage) {

			// DealerMessage replies are sorted by msg_key into name, description, tax-detail and
			// ledger-creation results. A null key skips all of them but still returns true.
			final DealerMessage res = (DealerMessage) base;

			if (res.getMsg_key() != null) {

				if (res.getMsg_key().equals("UPDATE_DEALER_NAME")) {

					// Id 35 gives success and 42 failure for both UPDATE_DEALER_NAME and
					// UPDATE_DEALER_DESC; the fail message is appended directly after the default
					// text.
					if (res.getResponse_id() == 35) {

						if (res.isOriginalClient()) {

							MessageDialogs.showSuccess(this.getClient().getFrame(), "Rename Success");
						}

					} else if (res.getResponse_id() == 42) {

						String message = "Rename Failed";

						if (res.getFailMessage() != null)
							message += res.getFailMessage();

						MessageDialogs.showError(this.getClient().getFrame(),
								message);

					}

				} else if (res.getMsg_key().equals("UPDATE_DEALER_DESC")) {

					if (res.getResponse_id() == 35) {

						if (res.isOriginalClient()) {

							MessageDialogs.showSuccess(this.getClient().getFrame(),
									"Description Updated Success");
						}

					} else if (res.getResponse_id() == 42) {

						String message = "Description Updation Failed";

						if (res.getFailMessage() != null)
							message += res.getFailMessage();

						MessageDialogs.showError(this.getClient().getFrame(),
								message);

					}
				} else if (res.getMsg_key().equals("Dealer_Tax_Details")) {

					// Dealer_Tax_Details uses its own codes, 900 and 901.
					if (res.getResponse_id() == 900) {
						if (res.isOriginalClient()) {
							MessageDialogs.showSuccess(this.getClient().getFrame(),
									"Updation Success");
						}

					} else if (res.getResponse_id() == 901) {
						if (res.isOriginalClient()) {

							String message = "Updation Faied";

							if (res.getFailMessage() != null)
								message += res.getFailMessage();

							MessageDialogs.showError(this.getClient().getFrame(),
									message);
						}

					}
				} else if (res.getMsg_key().equals("CREATE_DEALER_HO")) {

					// CREATE_DEALER_HO is decided by getStatus, not by the response id: 7 means
					// created, 8 means not created and 13 means the ledger already exists.
					if (res.getStatus() == 7) {
						if (res.isOriginalClient()) {
							MessageDialogs.showSuccess(this.getClient().getFrame(),
									"Ledger Created Successfully");
						}

					} else if (res.getStatus() == 8) {
						if (res.isOriginalClient()) {

							String message = "Ledger cannot be created";

							if (res.getFailMessage() != null)
								message += res.getFailMessage();

							MessageDialogs.showError(this.getClient().getFrame(),
									message);
						}

					} else if (res.getStatus() == 13) {

						if (res.isOriginalClient()) {

							String message = "Ledger already exist";

							if (res.getFailMessage() != null)
								message += res.getFailMessage();

							MessageDialogs.showError(this.getClient().getFrame(),
									message);
						}
					}
				}
			}

			return true;

		} else if (base instanceof ItemMessage) {

			// Only UPDATE_ITEM_NAME is handled, with response id 28 for success and 29 for
			// failure.
			ItemMessage res = (ItemMessage) base;

			if (res.getMsg_key() != null
					&& res.getMsg_key().equals("UPDATE_ITEM_NAME")) {

				if (res.getResponse_id() == 28) {
					if (res.isOriginalClient()) {
						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"Rename Item Successfully");
					}

				} else if (res.getResponse_id() == 29) {
					if (res.isOriginalClient()) {

						String message = "Rename Item Failed";
						if (res.getFailMessage() != null)
							message += res.getFailMessage();

						MessageDialogs.showError(this.getClient().getFrame(),
								message);

					}
				}
			}

			return true;

		} else
			return false;
	}

	/**
	 * Dispatches on the trimmed update key. A null key falls through to the final else, which
	 * handles the ledger and group codes 52, 53, 619 and 618 with dialogs only. A non-null key
	 * that matches no branch does nothing.
	 */
	private void handleUpdateResponse(UpdateMessage res) {

		if (res.getUpdateKey() != null) {

			if (res.getUpdateKey().trim().equals("BLOCKED_PART")) {

				// BLOCKED_PART and UNBLOCKED_PART share the codes 302 for success and 301 for
				// failure, and failure is shown as a warning rather than an error.
				if (res.getResponse_id() == 302) {
					if (res.isOriginalClient()) {
						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"Blocked Part successfully");
					}
				} else if (res.getResponse_id() == 301) {

					if (res.isOriginalClient()) {
						MessageDialogs.showWarning(this.getClient().getFrame(),
								"Blocked Part failed");
					}
				}

			} else if (res.getUpdateKey() != null
					&& res.getUpdateKey().trim().equals("HO_DELIVERY")) {

				// On 614 the success dialog comes first, and then the import-from-Excel dialog is
				// disposed if getImportExcelPanel(false) returns one. Both steps happen only on
				// the original client.
				if (res.getResponse_id() == 614) {
					if (res.isOriginalClient()) {
						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"Delivery Data Entered Successfully");

						// close delivery window
						ImportFromExcelDialog dialog = this
								.getClient().getDialogFactory().getImportExcelPanel(false);
						if (dialog != null)
							dialog.dispose();
					}
				} else if (res.getResponse_id() == 615) {
					if (res.isOriginalClient()) {
						MessageDialogs.showWarning(this.getClient().getFrame(),
								"Delivery Data Entry Failed");
					}
				}

			} else if (res.getUpdateKey() != null
					&& res.getUpdateKey().trim().equals("UNBLOCKED_PART")) {

				if (res.getResponse_id() == 302) {
					if (res.isOriginalClient()) {
						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"UnBlocked Part successfully");
					}
				} else if (res.getResponse_id() == 301) {

					if (res.isOriginalClient()) {
						MessageDialogs.showWarning(this.getClient().getFrame(),
								"UnBlocked Part failed");
					}
				}

			} else if (res.getUpdateKey().trim().equals("UPDATE_PRICE_LIST")) {

				// The dialog depends on isOriginalClient, but the Price List window is opened or
				// refreshed with this reply on every client that receives it, whatever the
				// response id.
				if (res.isOriginalClient()) {
					MessageDialogs.showSuccess(this.getClient().getFrame(),
							"Rate List Updated Successfully.");
				}

				AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
						.getClient().getComponent("Price List");

				if (topComponent == null) {
					topComponent = new AsuiReportPanelTopComponent();
					topComponent.setReportType("Price List");
				}
				// show window
				topComponent.open();
				topComponent.setResponse(res);
				topComponent.requestActive();
				topComponent.setVisible(true);

			} else if (res.getUpdateKey().trim().equals("UPDATE_RATE_LIST")) {

				if (res.isOriginalClient()) {
					MessageDialogs.showSuccess(this.getClient().getFrame(),
							"Rate List Updated Successfully.");
				}

			} else if (res.getUpdateKey().trim().equals("PO_TO_SO")) {

				// Lists every order in the reply whose response id is not 174. For items 174 and
				// 175, only the second adds "Order No. <no> <fail message><br>". Every item must
				// be an OrderMessage or the cast throws.
				boolean anyException = false;

				final StringBuffer b = new StringBuffer();
				b.append("<html>");
				b.append("Except following <br>");

				for (int i = 0; i < res.getItems().size(); i++) {

					OrderMessage msg = (OrderMessage) res.getItems().elementAt(i);

					if (msg.getResponse_id() != 174) {

						b.append("Order No. ")
								.append(msg.getOrderNo())
								.append(" ")
								.append(msg.getFailMessage() == null ? ""
										: msg.getFailMessage()).append("<br>");

						anyException = true;
					}
				}

				// The dialog always reports success; the HTML list of exceptions is appended only
				// when at least one order failed.
				if (res.isOriginalClient()) {

					MessageDialogs.showSuccess(this.getClient().getFrame(),
							"Orders Processed Successfully. \n"
									+ ((anyException) ? b.toString() : ""));

				}

			} else if (res.getUpdateKey().trim().equals("UPDATE_RATES_FOR_BRANCHES")) {

				// On 769 each returned ItemMessage's branch rate is copied onto the matching
				// itemMap entry. This runs on every receiving client, and an id not in the map
				// throws NullPointerException, so later items are not updated.
				if (res.getResponse_id() == 769) {
					if (res.isOriginalClient()) {
						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"Rate List Updated Successfully for All Branches.");
					}
					for (int i = 0; i < res.getItems().size(); i++) {

						ItemMessage item = (ItemMessage) res.getItems().elementAt(i);

						(getItemMap().get(item.getItemId())).setBranchRate(item.getBranchRate());

					}

				} else if (res.getResponse_id() == 770) {
					if (res.isOriginalClient()) {
						String message = "Rate List Updation Failed. \n";

						if (res.getFailMessage() != null)
							message += res.getFailMessage();

						MessageDialogs.showError(this.getClient().getFrame(),
								message);
					}

				}

			} else if (res.getUpdateKey().trim().equals("UPDATE_UIS_ID_ITEMS")) {

				// UPDATE_UIS_ID_ITEMS uses the same 769 and 770 codes but only shows dialogs and
				// changes no cache.
				if (res.getResponse_id() == 769) {
					if (res.isOriginalClient()) {
						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"Branches Item's Updated Successfully for All.");
					}

				} else if (res.getResponse_id() == 770) {
					if (res.isOriginalClient()) {

						String message = "Branches Item's  Updation Failed. \n";

						if (res.getFailMessage() != null)
							message += res.getFailMessage();

						MessageDialogs.showError(this.getClient().getFrame(),
								message);
					}

				}

			} else if (res.getUpdateKey().trim().equals("UPDATE_DEALER_BRANCH")) {

				// UPDATE_DEALER_BRANCH reuses codes 35 and 42, the same pair as the dealer rename
				// replies.
				if (res.getResponse_id() == 35) {

					if (res.isOriginalClient()) {
						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"Branch Accounts Updated Successfully");
					}
				} else if (res.getResponse_id() == 42) {
					if (res.isOriginalClient()) {

						String message = "Branch Accounts  Updation Failed. \n";

						if (res.getFailMessage() != null)
							message += res.getFailMessage();

						MessageDialogs.showError(this.getClient().getFrame(),
								message);
					}

				}

			} else if (res.getUpdateKey().trim().equals("CHANGE_ITEM_GROUP")) {

				// On 619 the items move to the group named in the reply. Both cached item lists in
				// AppCache2 are dropped, and each item's group name and id are set in itemMap,
				// itemsById, itemsByCode and the client's item vector. This runs on every client,
				// not only the original one.
				if (res.getResponse_id() == 619) {

					if (res.isOriginalClient()) {
						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"Item Group Changed Successfully.");
					}

					// remove items list from cache
					AppCache2.getInstance().clearCache("itemsList");
					AppCache2.getInstance().clearCache("financialItemsList");

					// The group id is found by the group's name. A name the client does not know
					// makes findGroupByName's result null, and getId then throws before any item
					// is moved.
					long groupId = this.getClient()
							.findGroupByName(res.getGroupName())
									.getId();

					for (int i = 0; i < res.getItems().size(); i++) {

						// Here the reply's items are Long part ids, not message objects. Each must
						// be a key of itemMap, since the item it finds is used without a null
						// check.
						Long id = (Long) res.getItems().elementAt(i);
						Item item = getItemMap().get(id);
						// move the item to the new group
						item.setGroupName(res.getGroupName());
						item.setGroupId(groupId);
						final Long itemId = item.getItemId();

						// The item is looked up again in itemsById by its item id, not its part
						// id. The result is updated and then stored back under both its id and its
						// part code.
						Item refItem = this
								.getClient().getItemsById().get(itemId);

						refItem.setGroupName(res.getGroupName());
						refItem.setGroupId(groupId);

						this.getClient().getItemsById().put(new Long(refItem.getItemId()), refItem);

						this.getClient().getItemsByCode()
								.put(refItem.getPartCode(), refItem);

						// Linear scan of the client's item vector that stops at the first entry
						// with the same item id, so each moved item costs up to one pass over all
						// items.
						for (int j = 0; j < this.getClient()
								.getItems().size(); j++) {

							Item copiedItem = (Item) this
									.getClient().getItems().elementAt(j);

							if (copiedItem.getItemId() == refItem.getItemId()) {

								copiedItem.setGroupName(res.getGroupName());
								copiedItem.setGroupId(groupId);
								break;
							}
						}

					}

				} else if (res.getResponse_id() == 618) {

					if (res.isOriginalClient()) {

						String message = "Item Group Changed Failed. \n";

						if (res.getFailMessage() != null)
							message += res.getFailMessage();

						MessageDialogs.showError(this.getClient().getFrame(),
								message);
					}

				}

			} else if (res.getUpdateKey().trim().equals("ChangeItemCETSH_HO")) {

				// Follows the same steps as the group change but sets the CETSH number from the
				// reply; 890 means success and 891 failure.
				if (res.getResponse_id() == 890) {

					if (res.isOriginalClient()) {
						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"Item CETSH No. changed successfully.");
					}

					// remove items list from cache
					AppCache2.getInstance().clearCache("itemsList");
					AppCache2.getInstance().clearCache("financialItemsList");

					for (int i = 0; i < res.getItems().size(); i++) {

						Long id = (Long) res.getItems().elementAt(i);
						Item item = getItemMap().get(id);
						item.setCetshNo(res.getCetshNo());
						final Long itemId = item.getItemId();

						Item refItem = this
								.getClient().getItemsById().get(itemId);

						refItem.setCetshNo(res.getCetshNo());

						this.getClient().getItemsById().put(new Long(refItem.getItemId()), refItem);

						this.getClient().getItemsByCode()
								.put(refItem.getPartCode(), refItem);

						for (int j = 0; j < this.getClient()
								.getItems().size(); j++) {

							Item copiedItem = (Item) this
									.getClient().getItems().elementAt(j);

							if (copiedItem.getItemId() == refItem.getItemId()) {

								copiedItem.setCetshNo(res.getCetshNo());
								break;
							}
						}

					}

				} else if (res.getResponse_id() == 891) {

					if (res.isOriginalClient()) {

						String message = "Item CETSH No. change failed. \n";

						if (res.getFailMessage() != null)
							message += res.getFailMessage();

						MessageDialogs.showError(this.getClient().getFrame(),
								message);
					}

				}

			} else if (res.getUpdateKey().trim().equals("PO_TO_SALE")) {

				// PO_TO_SALE is handled only on the original client. Code 319 may continue
				// invoicing; code 320 only reports errors.
				if (res.isOriginalClient()) {

					if (res.getResponse_id() == 319) {

						final StringBuffer b = new StringBuffer(
								"Order against following invoices data not found : ");

						boolean anyException = false;

						// Raw cast of the item vector; every element must be an InvoiceMessage. An
						// invoice with order id 0 is added to the list of invoices with no
						// matching order.
						for (InvoiceMessage obj : (Vector<InvoiceMessage>) (Vector) res.getItems()) {

							final InvoiceMessage inv = obj;

							if (inv.getOrderId() == 0) {
								b.append(" \n Inv. No: ").append(inv.getInvoiceNo())
										.append(" SAP Ref: ")
										.append(inv.getSapRef()).append(" Tran Ref: ")
										.append(inv.getTranRef());

								anyException = true;
							}

						}

						b.append("\n Do you want to continue Invoicing without processing above order information ?");

						// When some invoice has no order, the user must answer YES to go on. Any
						// other answer, including closing the dialog, returns without invoicing.
						// When every invoice has an order, invoicing continues with no prompt.
						if (anyException) {

							int btn = MessageDialogs.showConfirm(null,
									b.toString(), "Cancel");

							if (btn != JOptionPane.YES_OPTION)
								return;
						}

						// Invoicing continues through the import dialog only if one is returned;
						// otherwise nothing further happens.
						ImportFromExcelDialog helperDialog = this
								.getClient().getDialogFactory().getImportExcelPanel(false);
						if (helperDialog != null)
							helperDialog.continueInvoicing(res);

					} else if (res.getResponse_id() == 320) {

						// A non-empty fail message takes priority and is the only error shown.
						// Otherwise the first invoice with order id 0 is reported, and the loop
						// stops there.
						if (res.getFailMessage() != null && !res.getFailMessage().isEmpty()) {

							MessageDialogs.showError(this.getClient().getFrame(),
									res.getFailMessage());
							return;
						}

						for (InvoiceMessage obj : (Vector<InvoiceMessage>) (Vector) res.getItems()) {

							final InvoiceMessage inv = obj;

							if (inv.getOrderId() == 0) {

								String message = "Order against invoice not found : \n Inv. No: "
										+ inv.getInvoiceNo()
										+ " SAP Ref: "
										+ inv.getSapRef()
										+ " Tran Ref: "
										+ inv.getTranRef() + " \n";

								if (res.getFailMessage() != null)
									message += res.getFailMessage();

								MessageDialogs.showError(this.getClient().getFrame(),
										message);
								return;
							}
						}

					}

				}
			}

		} else {

			// Reached only when the update key is null. These codes give dialogs and, unlike
			// CHANGE_ITEM_GROUP, change no cached item.
			if (res.getResponse_id() == 52) {
				if (res.isOriginalClient()) {
					MessageDialogs.showSuccess(this.getClient().getFrame(),
							"Ledger Modified Successfully");
				}

			} else if (res.getResponse_id() == 53) {
				if (res.isOriginalClient()) {
					String message = "Ledger Modification Failed";

					if (res.getFailMessage() != null)
						message += res.getFailMessage();
					MessageDialogs.showError(this.getClient().getFrame(),
							message);
				}

			} else if (res.getResponse_id() == 619) {

				if (res.isOriginalClient()) {
					MessageDialogs.showSuccess(this.getClient().getFrame(),
							"Item Group Change Success");
				}
			} else if (res.getResponse_id() == 618) {

				if (res.isOriginalClient()) {

					String message = "Item Group Change Failed";

					if (res.getFailMessage() != null)
						message += res.getFailMessage();
					MessageDialogs.showError(this.getClient().getFrame(),
							message);
				}
			}
		}
	}

	/**
	 * Dispatches on the request key. GET_BRANCHES and the two attach keys return early; the report
	 * keys open windows, and GET_ITEM_SCHEMA fills the client's group item maps.
	 */
	private void handleGetRequest(GetRequestMessage base) {

		if (base.getRequestKey() != null) {

			if (base.getRequestKey().equals("GET_BRANCHES")) {

				// Branch loading is posted to the Swing event queue, so it runs after
				// handleMessage has returned, on the event dispatch thread.
				SwingUtilities.invokeLater(new BranchesLoader(this, base));
				return;

			} else if (base.getRequestKey() != null
					&& base.getRequestKey().equals("ATTACH_DEALER_RESERVIOR")) {

				// On 1265 the cached ledger account for the reservoir id gets the reply's dealer
				// id on every client. An account that is not cached leaves dealer null, and
				// setDealerId then throws.
				if (base.getResponse_id() == 1265) {

					// add dealer id
					final LedgerAccount dealer = this
							.getReservoirDealer(base.getReservoirId());
					dealer.setDealerId(base.getDealerId());

					if (base.isOriginalClient())
						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"Account Attach Successfully.");

				} else if (base.getResponse_id() == 1266) {

					// On 1266, when the reply carries candidates, the shared select dialog is
					// filled with them and configured as "attach_show" for the same reservoir id.
					if (base.getItems().size() > 0
							&& base.isOriginalClient()) {

						final HeadOfficeSelectDialog dialog = HeadOfficeSelectDialog
								.getInstance();
						dialog.setItems(base.getItems());
						dialog.configure("attach_show");
						dialog.setReservoirId(base.getReservoirId());
					}

				}

				return;

			} else if (base.getRequestKey() != null
					&& base.getRequestKey().equals("ATTACH_DEALER_RESERVIOR_ID")) {

				// Same attach step as above, but code 1266 here shows an error instead of offering
				// a choice of dealers.
				if (base.getResponse_id() == 1265) {

					// add dealer id
					final LedgerAccount dealer = this
							.getReservoirDealer(base.getReservoirId());
					dealer.setDealerId(base.getDealerId());

					if (base.isOriginalClient())
						MessageDialogs.showSuccess(this.getClient().getFrame(),
								"Account Attach Successfully.");
				} else if (base.getResponse_id() == 1266) {

					if (base.isOriginalClient())
						MessageDialogs
								.showError(this.getClient().getFrame(),
										"Account Attach failed.");

				}

				return;

			} else if (base.getRequestKey().equals("GET_ITEM_SCHEMA")) {

				// A head-office company shows the item schema as the Price List window. A company
				// with no positive head-office id ignores it. Any other company stores the items
				// in the client's group item maps.
				if (this.getClient().getCompanyInfo().isHeadOffice()) {

					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
							.getClient().getComponent("Price List");

					if (topComponent == null) {
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Price List");
					}
					// show window
					topComponent.open();
					topComponent.setResponse(base);
					topComponent.requestActive();
					topComponent.setVisible(true);

					return;

				} else if (this.getClient().getCompanyInfo()
						.getHo_id() <= 0L)
					return;

				// add items to map
				if (base.getItems() != null && !base.getItems().isEmpty()) {

					for (int i = 0; i < base.getItems().size(); i++) {

						final Item item = (Item) base
								.getItems().elementAt(i);

						// adding item to hashtable
						this.getClient().getGroupItemsById()
								.put(item.getPartId(), item);
						this.getClient().getGroupItemsByCode()
								.put(item.getPartCode(), item);
					}
				}

			} else if (base.getRequestKey().equals("DEALER_DATA_TMS")) {

				// DEALER_DATA_TMS, GET_DEALER_RESERVIOR and GET_ITEM_RESERVIOR each open a window
				// whose title createReport matches to a report model; open comes before
				// setResponse.
				AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
						.getClient().getComponent("DEALER_DATA_TMS");

				if (topComponent == null) {
					topComponent = new AsuiReportPanelTopComponent();
					topComponent.setReportType("DEALER_DATA_TMS");
				}
				// show window
				topComponent.open();
				topComponent.setResponse(base);
				topComponent.requestActive();
				topComponent.setVisible(true);

			} else if (base.getRequestKey().equals("GET_DEALER_RESERVIOR")) {

				AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
						.getClient().getComponent("Dealer Reservior");

				if (topComponent == null) {
					topComponent = new AsuiReportPanelTopComponent();
					topComponent.setReportType("Dealer Reservior");
				}
				// show window
				topComponent.open();
				topComponent.setResponse(base);
				topComponent.requestActive();
				topComponent.setVisible(true);

			} else if (base.getRequestKey().equals("GET_ITEM_RESERVIOR")) {

				AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) this
						.getClient().getComponent("Item Reservior");

				if (topComponent == null) {
					topComponent = new AsuiReportPanelTopComponent();
					topComponent.setReportType("Item Reservior");
				}
				// show window
				topComponent.open();
				topComponent.setResponse(base);
				topComponent.requestActive();
				topComponent.setVisible(true);

			}

		}
	}

	/**
	 * Returns the default group; the given type is not used.
	 */
	public static ItemGroup getDefaultGroup(final long type) {

		// Always reads the group cached under id 70, and returns null if the client has no such
		// group. getDealerIds uses the result without a null check.
		return getClient().getGroupsById().get(70L);
	}

	/**
	 * Returns the list kept by the client for the given dealer id.
	 */
	public static Vector getBranchList(final long dealerId) {

		// Returns the client's account vector for the given id unchanged.
		return getClient().getGroupAccounts(dealerId);
	}

	/**
	 * Returns the name of the dealer with the given id, or an empty string.
	 */
	public static String getDealerName(final long dealerId) {

		// Ids of zero or below give an empty string without a lookup; a positive id with no cached
		// dealer also gives an empty string.
		if (dealerId > 0L) {

			final LedgerAccount dealer = getClient()
					.getLedgerAccountsById().get(dealerId);
			// A cached dealer with a null name yields null rather than the empty string.
			return dealer == null ? "" : dealer.getName();
		} else
			return "";

	}

	/**
	 * This method looks up matches for the given value based on type
	 */
	public final Object invokeByName(String value, int type) {

		// Only type 73 is known: it returns the dealer id string from getDealerIds. Any other type
		// returns null.
		switch (type) {
		case 73:
			return this.getDealerIds(value);
		}

		return null;
	}

	/**
	 * This method enables menu actions or returns an item based on type
	 */
	public final Object invokeById(Long value, int type) {

		// Type 69 enables seven report actions and returns true without reading value. Type 85
		// returns the itemMap entry for value as a part id. Any other type returns false, so
		// callers must check the runtime type of the result.
		switch (type) {
		case 69:

			// adding code for menu actions for main menu item
			((BackOrderReportAction) SystemAction
					.get(BackOrderReportAction.class)).setEnabled(true);

			((BibleOfStocklistAction) SystemAction
					.get(BibleOfStocklistAction.class)).setEnabled(true);

			((FrozenItemReportAction) SystemAction
					.get(FrozenItemReportAction.class)).setEnabled(true);

			((PartwiseAgeingReportAction) SystemAction
					.get(PartwiseAgeingReportAction.class)).setEnabled(true);

			((PartwiseOrderSummaryAction) SystemAction
					.get(PartwiseOrderSummaryAction.class)).setEnabled(true);

			((PriceListAction) SystemAction.get(PriceListAction.class))
					.setEnabled(true);

			((ProcessOrderAction) SystemAction.get(ProcessOrderAction.class))
					.setEnabled(true);

			return true;

		case 85:

			// Hashtable.get throws on a null key, and getItemMap returns null while the client has
			// no item list, so either case throws here.
			return this.getItemMap().get(value);
		}

		return false;
	}

	/**
	 * This method creates Panels for TopComponents
	 */
	public final ReportTableModel createReport(
			final String screenTitle,
			final AsuiReportPanelTopComponent topComponent) {

		// create fms report panel
		if (screenTitle.trim().equals("HO FMS Report")) {

			// Titles are trimmed before comparing, except the last four (Claim Detail Report, Fill
			// Report, Dealer Reservior, Item Reservior), which must match exactly. An unknown
			// title returns null. Each branch names the window, sets its tooltip, and builds a
			// model bound to this handler and the window.
			topComponent.getTopComponent().setName("HO FMS Report");

			topComponent.getTopComponent().setToolTipText(
					"The FMS Analysis Report.");

			return new FmsAnalysisTableModel(this, topComponent);
		}

		// create abc report panel
		else if (screenTitle.trim().equals("HO ABC Report")) {

			topComponent.getTopComponent().setName("HO ABC Report");

			topComponent.getTopComponent().setToolTipText(
					"The ABC Analysis Report.");

			return new AbcAnalysisReport(this, topComponent);
		}

		// create frozen item report panel
		else if (screenTitle.trim().equals("HO Frozen Item Report")) {

			topComponent.getTopComponent().setName(
					"HO Frozen Item Report");

			topComponent.getTopComponent().setToolTipText(
					"The Frozen Item Report.");

			return new FrozenItemTableModel(this, topComponent);
		}

		// create Part Age report panel
		else if (screenTitle.trim().equals("HO Part Age Report")) {

			topComponent.getTopComponent().setName(
					"HO Part Age Report");

			topComponent.getTopComponent().setToolTipText(
					"The Part Age Report.");

			return new AgeingReportPartwise(this, topComponent);
		}

		// create Back Order report panel
		else if (screenTitle.trim().equals("HO Back Order Report")) {

			topComponent.getTopComponent().setName(
					"HO Back Order Report");

			topComponent.getTopComponent().setToolTipText(
					"The Back Order Report.");

			return new BackOrderReport(this, topComponent);
		}

		// create Lost Sales Report Panel
		else if (screenTitle.trim().equals("HO Lost Sales Report")) {

			topComponent.getTopComponent().setName(
					"HO Lost Sales Report");

			topComponent.getTopComponent().setToolTipText(
					"The Lost Sales Report");

			return new LostSalesReport(this, topComponent);
		}

		// create Partwise Order Summary
		else if (screenTitle.trim()
				.equals("HO Partwise Order Summary")) {

			topComponent.getTopComponent().setName(
					"HO Partwise Order Summary");

			topComponent.getTopComponent().setToolTipText(
					"The Partwise Order Summary Report");

			return new PartwiseOrderSummaryModel(this, topComponent);
		} else if (screenTitle.trim().equals("HO Process Order")) {

			topComponent.getTopComponent().setName("HO Process Order");

			topComponent.getTopComponent().setToolTipText(
					"The Process Order Report");

			// Both process-order titles build the same OrderReportTable class with the same
			// arguments.
			return new OrderReportTable(this, topComponent);
		} else if (screenTitle.trim()
				.equals("HO VOR Order Report")) {

			topComponent.getTopComponent().setName(
					"HO VOR Order Report");

			topComponent.getTopComponent().setToolTipText(
					"The HO VOR Order Report");

			return new OrderReportTable(this, topComponent);
		} else if (screenTitle.trim()
				.equals("Bible Of Stockist")) {

			topComponent.getTopComponent().setName(
					"HO Bible Stockist Report");

			topComponent.getTopComponent().setToolTipText(
					"The Bible Stockist Report.");

			return new StockistBibleReport(this, topComponent);
		} else if (screenTitle.trim().equals("Price List")) {

			// The window is named "HO Price List" although it is looked up elsewhere by the title
			// "Price List".
			topComponent.getTopComponent().setName("HO Price List");

			topComponent.getTopComponent().setToolTipText(
					"The Price list Report.");

			return new PriceListPanel(this, topComponent);
		} else if (screenTitle.trim().equals(
				"HO Process Order Detail")) {

			topComponent.getTopComponent().setName(
					"HO Process Order Detail");

			topComponent.getTopComponent().setToolTipText(
					"The HO Process Order Detail.");

			return new ProcessOrderDetailReport(this, topComponent);
		} else if (screenTitle.trim()
				.equals("TMS Report")) {

			topComponent.getTopComponent().setName("TMS Report");

			topComponent.getTopComponent().setToolTipText(
					"The TMS Report.");

			return new TmsReportTable(this, topComponent);
		} else if (screenTitle.trim().equals(
				"Transport Efficency Report")) {

			topComponent.getTopComponent().setName(
					"Transport Efficency Report");

			topComponent.getTopComponent().setToolTipText(
					"This is Transport Efficency Report.");

			return new TransportEfficiencyTableModel(this, topComponent);
		} else if (screenTitle.trim().equals(
				"Stockist Sales Report")) {

			topComponent.getTopComponent().setName(
					"Stockist Sales Report");

			topComponent.getTopComponent().setToolTipText(
					"This is Stockist Sales Report.");

			return new StockistSalesTable(this, topComponent);
		} else if (screenTitle.trim().equals("DEALER_DATA_TMS")) {

			// The window title is the request key DEALER_DATA_TMS, and the name shown is a longer
			// readable label.
			topComponent.getTopComponent().setName(
					"Stockist Dealer Data TMS Report");

			topComponent.getTopComponent().setToolTipText(
					"This is Stockist Dealer Data TMS Report.");

			return new DealerDataReport(this, topComponent);
		} else if (screenTitle.trim().equals("Daily Track Sheet")) {

			topComponent.getTopComponent().setName("Daily Track Sheet");

			topComponent.getTopComponent().setToolTipText(
					"This is Daily Track Sheet Report.");

			return new DailyTrackSheetReport(this, topComponent);
		} else if (screenTitle.trim().equals(
				"Partwise Tracking")) {

			topComponent.getTopComponent().setName("Partwise Tracking");

			topComponent.getTopComponent().setToolTipText(
					"This is Partwise Tracking Report.");

			return new PartwiseTrackingModel(this, topComponent);

		} else if (screenTitle.equals("Claim Detail Report")) {

			// The name set here is "Claim Report", shorter than the title "Claim Detail Report"
			// that handleMessage uses.
			topComponent.getTopComponent().setName("Claim Report");

			topComponent.getTopComponent().setToolTipText(
					"This is Claim Report");

			return new ClaimsReport(this, topComponent);

		} else if (screenTitle.equals("Fill Report")) {

			topComponent.getTopComponent().setName("Fill Report");

			topComponent.getTopComponent().setToolTipText(
					"This is Fill Report");

			return new FillReportTableModel(this, topComponent);

		} else if (screenTitle.equals("Dealer Reservior")) {

			topComponent.getTopComponent().setName("Dealer Reservior");

			topComponent.getTopComponent().setToolTipText(
					"This is Dealer Reservior Report");

			return new DealerReservoirReport(this, topComponent);

		} else if (screenTitle.equals("Item Reservior")) {

			topComponent.getTopComponent().setName("Item Reservior");

			topComponent.getTopComponent().setToolTipText(
					"This is Item Reservior Report");

			return new ItemReservoirReport(this, topComponent);

		} else
			return null;
	}

	/**
	 * This method loads border based on title name
	 */
	public static Border createTitledBorder(String value) {

		// return border
		return BorderFactory.createTitledBorder(null, value,
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14),
				new Color(0, 0, 102));
	}

	/**
	 * Registers the listener for the given message.
	 */
	public static void registerItem(LedgerListener listener,
			String message) {

		// The listener is stored under the message string, so the message acts as the key for
		// lookup and removal.
		ClientDataCache.getInstance().getLedgerListeners().put(message, listener);
	}

	/**
	 * Removes the listener registered for the given message.
	 */
	public static void unregisterItem(LedgerListener listener,
			String message) {
		// Removal goes by message only; the listener argument is not consulted, so whatever
		// listener is registered under that message is removed.
		ClientDataCache.getInstance().getLedgerListeners().remove(message);
	}

	/**
	 * This method returns the comma separated ids of the dealers
	 */
	public final String getDealerIds(String dealerName) {

		// "All" joins the positive dealer ids of the default group's accounts with commas; ids 5,
		// 0 and 9 give "5,9". Any other name returns that dealer's id, and an unknown name throws
		// because the lookup returns null.
		if (dealerName.equals("All")) {

			final ItemGroup group = getDefaultGroup(70L);

			// catch list from local cache
			final Vector dealersList = getClient()
					.getGroupAccounts(group.getGroupId());

			final StringBuffer buff = new StringBuffer();

			for (LedgerAccount temp : (Vector<LedgerAccount>) dealersList) {

				final LedgerAccount dealer = temp;

				// A comma is added only once the buffer already holds an id, so the result has no
				// leading or trailing comma.
				if (dealer.getDealerId() > 0)
					buff.append(((buff.length() > 0) ? "," : "")
							+ dealer.getDealerId());
			}

			return buff.toString();

		} else
			return String
					.valueOf(this.getDealerByName(dealerName).getDealerId());
	}

	/**
	 * Builds a comma-separated list of part ids. Group "All" with item "All" returns null; "All"
	 * with a code returns that item's part id. A named group with item "All" returns the part ids
	 * of all its items. When isZero is true, only items with positive current stock are kept.
	 */
	public final String getItemCodes(String itemGroupName, String itemName,
			boolean isZero) {

		// An empty string means a filter matched nothing, which lets callers tell it apart from
		// the null that means no filter at all.
		String matchedValue = "";

		// if all group
		if (itemGroupName.trim().equals("All")) {

			if (itemName.trim().equals("All"))
				return null;
			else {

				final Item item = this.getItemByCode(itemName);

				if (!isZero)
					return "" + item.getPartId();

				this.getClient();
				BillCalculator.getInstance();
				// The stock is read through the static getCurrentStock with the item id and two
				// zero arguments, and only a value above zero keeps the item.
				if (BillCalculator.getCurrentStock(item.getItemId(), 0L, 0L).intValue() > 0)
					return "" + item.getPartId();
				else
					return matchedValue;
			}

		} else {

			if (itemName.trim().equals("All")) {

				// An unknown group name makes getItemGroupByName return null, which throws here.
				final long groupId = this.getItemGroupByName(itemGroupName)
						.getGroupId();

				final ArrayList<String> list = this.getClient()
						.getItemCodesOfGroup(groupId);

				// Each code of the group is resolved through itemsByCode; a code with no cached
				// item throws when its id is read.
				for (String code : list) {

					final Item item = this.getItemByCode(code);

					if (isZero) {
						this.getClient();
						BillCalculator.getInstance();
						if (BillCalculator.getCurrentStock(item.getItemId(), 0L, 0L).intValue() > 0)
							matchedValue += ((matchedValue.trim().length() > 0) ? ","
									: "") + item.getPartId();
					} else
						matchedValue += ((matchedValue.trim().length() > 0) ? ","
								: "") + item.getPartId();
				}

				return matchedValue;

			} else {

				final Item item = this.getItemByCode(itemName);

				if (!isZero)
					return "" + item.getPartId();

				this.getClient();
				BillCalculator.getInstance();
				if (BillCalculator.getCurrentStock(item.getItemId(), 0L, 0L).intValue() > 0)
					return "" + item.getPartId();
				else
					return matchedValue;
			}
		}
	}

	/**
	 * This method returns Dealer on given id
	 */
	public final LedgerAccount getDealerById(long id) {

		// Returns null when no ledger account is cached for the id.
		return this.getClient()
				.getLedgerAccountsById().get(id);
	}

	/**
	 * This method returns Item Group on given id
	 */
	public final ItemGroup getItemGroupById(long id) {

		return this.getClient().getGroupsById()
				.get(id);
	}

	/**
	 * This method returns Item Group on given name
	 */
	public final ItemGroup getItemGroupByName(String groupName) {

		return this.getClient()
				.getGroupsByName().get(groupName);
	}

	/**
	 * This method returns the reservoir dealer on given id
	 */
	public final LedgerAccount getReservoirDealer(long id) {

		// Reads the same ledger map as getDealerById, so a reservoir id and a dealer id share one
		// key space.
		return this.getClient()
				.getLedgerAccountsById().get(id);
	}

	/**
	 * This method returns dealer for given name
	 */
	public final LedgerAccount getDealerByName(String dealerName) {

		// Exact name match against the client's ledger-by-name map; null when the name is absent.
		return this.getClient()
				.getLedgerAccountsByName().get(dealerName);
	}

	/**
	 * Returns Item on given id
	 */
	public final Item getItemById(long id) {

		return this.getClient().getItemsById().get(id);
	}

	/**
	 * Returns Item on given part code
	 */
	public final Item getItemByCode(String code) {

		return this.getClient().getItemsByCode()
				.get(code);
	}

	public static int getItemFlag(long id) {

		// Delegates to the client's unit code for the id.
		return getClient().getUnitCode(id);
	}

	/**
	 * This method return technical id of part code
	 */
	public final long getItemCodeId(long id) {

		// Turns a part id into an item id through itemMap. If part id 12 maps to an item whose
		// item id is 40, the result is 40; an unknown part id gives 0. A null itemMap throws here.
		final Item item = this.getItemMap().get(id);

		if (item == null)
			return 0;
		else
			return item.getItemId();
	}

	public final Hashtable<Long, Item> getItemMap() {

		// Built once from the client's item vector. Items with a part id of zero or below are
		// skipped, and a repeated part id keeps the last item read. If the client has no vector
		// yet, the map stays null and the next call tries again.
		if (itemMap == null) {

			final Vector response = this.getClient().getItems();

			if (response != null) {

				itemMap = new Hashtable<Long, Item>();

				for (Item item : (Vector<Item>) response) {

					final Item obj = item;

					if (obj.getPartId() > 0L)
						itemMap.put(obj.getPartId(), obj);
				}
			}
		}

		return itemMap;
	}

	public final Hashtable<Long, ItemGroup> getGroupMap() {

		// Same lazy build as getItemMap, keyed by ref id; groups with a ref id of zero or below
		// are left out.
		if (groupMap == null) {

			final Vector response = AppCache2.getInstance().getItemGroups();

			if (response != null) {

				groupMap = new Hashtable<Long, ItemGroup>();

				for (ItemGroup group : (Vector<ItemGroup>) response) {

					final ItemGroup obj = group;

					if (obj.getRefId() > 0L)
						groupMap.put(obj.getRefId(), obj);
				}
			}
		}

		return groupMap;
	}

	/*
	 * Other names the head-office screens use to send a request of this module: each is initModule
	 * (module name set, request sent, wait cursor until the reply).
	 */
	public final void handleGetRequest(Message request) {
		// Inside this class, a call with a GetRequestMessage argument picks the private overload
		// that handles replies, because it is more specific. This public one is chosen only when
		// the argument's static type is plain Message.
		initModule(request);
	}

	public final void handleUpdateResponse(Message request) {
		// The same overload rule applies here: UpdateMessage arguments go to the private reply
		// handler, and plain Message arguments come here and are sent.
		initModule(request);
	}

	public final void sendRequest(Message request) {
		// Like the other wrappers below, this only forwards to initModule; the request's module
		// name defaults to HEADOFFICE if it was null.
		initModule(request);
	}

	public final void sendAnalysis(Message request) {
		initModule(request);
	}

	public final void sendAnalysisRequest(Message request) {
		initModule(request);
	}

	public final void sendStockistRequest(Message request) {
		initModule(request);
	}

	public final void sendDealerRequest(Message request) {
		initModule(request);
	}

	public final void sendAccount(Message request) {
		initModule(request);
	}
}
