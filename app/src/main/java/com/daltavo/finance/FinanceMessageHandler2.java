package com.daltavo.finance;
import com.as.finance.AppContext;
import com.as.finance.InvoiceNumberDialog;
import com.as.finance.DialogFactory;
import com.as.finance.FinancialYearDialog;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.BackgroundTasks;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.LoadingDialog;
import com.as.client.asui.reminders.ReminderManager;
import com.as.common.AccountEntry;
import com.as.common.InventoryHead;
import com.as.common.messages.ItemRate;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerLimitResponse;
import com.as.common.messages.OccupationResponse;
import com.as.common.messages.ProductInfo;
import com.as.common.utils.ClientSession;
import com.as.interfaces.OccupationListener;
import com.app.lib.utility.ReflectHelper;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.SwingUtilities;

/**
 * This class process responders from servers and will do necessary actions.
 */
public final class FinanceMessageHandler2 implements ResponseListener {


	private DialogFactory windowManager;
	private Hashtable entries;
	private LoadingDialog currentPanel;


	public void handleOccupationResponse(OccupationResponse message) {

		if (message.getResponse_id() == 589) {
			ClientDataCache.getInstance().getOccupationsById().put(message.getId(), message);
			ClientDataCache context = ClientDataCache.getInstance();
			if (context.occupationsByName == null) {
				context.occupationsByName = new Hashtable<>();
			}
			context.occupationsByName.put(message.getName(), message);
			ClientDataCache.getInstance().getOccupationList().add(message);

			if (message.isOriginalClient()) {

				MessageDialogs
						.showSuccess(
								ClientDataCache.getInstance().getFrame(),
								"Occupation created successfully!");
			}
			for (final Enumeration<OccupationListener> enumeration = ClientDataCache.getInstance()
					.getOccupationListeners().elements(); enumeration.hasMoreElements();) {
				final OccupationListener listener = enumeration.nextElement();
				listener.onOccupationCreated(message);
			}

		} else if (message.getResponse_id() == 590) {

			if (message.isOriginalClient()) {

				MessageDialogs.showFailure(
						ClientDataCache.getInstance().getFrame(),
						"Occupation created failed");
			}
			for (final Enumeration<OccupationListener> enumeration = ClientDataCache.getInstance()
					.getOccupationListeners().elements(); enumeration.hasMoreElements();) {
				final OccupationListener listener = enumeration.nextElement();
				listener.onOccupationCreationFailed(message);
			}

		}
	}

	public void handleClientUpdate(final ClientUpdateResponse message) {
		System.out.println("ClientUpdate recieved  >>>");
		System.out.println("totalMemory  >>>"
				+ Runtime.getRuntime().totalMemory());
		System.out.println("freeMemory  >>>" + Runtime.getRuntime().freeMemory());
		System.out.println("usedMemory  >>>"
				+ (Runtime.getRuntime().totalMemory() - Runtime.getRuntime()
						.freeMemory()));

		if (currentPanel == null) {
			currentPanel = new LoadingDialog(ClientDataCache.getInstance().getFrame());
			System.out.println("Loading....start" + new Date());

		}
		currentPanel.showLoading(true);
		if (message.getSettings() != null && message.getFinancialYears() != null
				&& !message.getFinancialYears().isEmpty()) {

			if (message.getLedgerGroupTypes() != null) {

				ClientDataCache.getInstance().setLedgerGroupTypes(
						message.getLedgerGroupTypes());
			}
			if (message.getLedgerGroups() != null) {
				ClientDataCache.getInstance().setLedgerGroups(
						message.getLedgerGroups());
			} else {
				MessageDialogs.showError(
						ClientDataCache.getInstance().getFrame(),
						"Error Code. 1", "Error on Server");
			}
			System.err.println("Done Lgroup Info");
			if (message.getItemInfo() != null) {
				ClientDataCache.getInstance().setItemInfo(
						message.getItemInfo());

			} else {
				MessageDialogs.showError(
						ClientDataCache.getInstance().getFrame(),
						"Error Code. 1", "Error on Server");
			}
			if (message.getAccountInfo() != null) {
				ClientDataCache.getInstance().setAccountInfo(
						message.getAccountInfo());
			} else {
				MessageDialogs.showError(
						ClientDataCache.getInstance().getFrame(),
						"Error Code. Account Info ", "Error on Server");
			}
			if (message.getContactDetails() != null) {
				ClientDataCache.getInstance().setContactDetails(
						message.getContactDetails());
			} else {
				MessageDialogs.showError(
						ClientDataCache.getInstance().getFrame(),
						"Error Code. Contact Details", "Error on Server");
			}
			if (message.getContactDetails() != null) {

				javax.swing.SwingUtilities.invokeLater(new ClientUpdateRunnable(
						this));
			}
			System.err.println("Done Contact Details");
			if (message.getBankDetails() != null) {

				ClientDataCache.getInstance().setBankDetails(
						message.getBankDetails());
			} else {
				MessageDialogs.showError(ClientDataCache.getInstance()
						.getFrame(), "Error Code. Bank Details",
						"Error on Server at Bank Details");
			}
			if (message.getLedgerTaxDetails() != null) {

				ClientDataCache.getInstance().setLedgerTaxDetails(
						message.getLedgerTaxDetails());
			} else {
				MessageDialogs.showError(ClientDataCache.getInstance()
						.getFrame(), "Error Code. Ledget Tax Details",
						"Error on Server at Ledger Tax Details");
			}
			System.err.println("Done LedgerTaxDetails");
			if (message.getLedgerBalances() != null) {
				ClientDataCache.getInstance().setLedgerBalances(
						message.getLedgerBalances());

			}
			if (message.getHeadOfficeInfo() != null) {
				ClientDataCache.getInstance().setHeadOfficeInfo(
						message.getHeadOfficeInfo());
			}
			if (message.getLedgerLimits() != null) {
				ClientDataCache.getInstance().setLedgerLimits(
						message.getLedgerLimits());
			}
			if (message.getItemLedgerRates() != null) {
				for (int i = 0; i < message.getItemLedgerRates().size(); i++) {
					final ItemRate itemRate = (ItemRate) message.getItemLedgerRates().elementAt(i);
					LedgerAccount account = getMessageById(itemRate.getLedgerId());
					if (account.getItemRates() == null) {
						account.setItemRates(new Vector());
					}

					account.getItemRates().add(itemRate);
				}
			}
			System.err.println("Done setItemLedgerRate");
			if (message.getProductInfos() != null) {
				for (final Iterator iterator2 = message
						.getProductInfos().iterator(); iterator2.hasNext();) {
					final ProductInfo product = (ProductInfo) iterator2.next();
					product.prepare();
					ClientDataCache.getInstance().getProductList().addElement(product);
					ClientDataCache.getInstance().getProductsById().put(product.getId(), product);
					ClientDataCache.getInstance().getProductsByName().put(product.getName(), product);
					if (ClientDataCache.getInstance().getCompanyInfo().isProductCodeLookupEnabled()) {
						ClientDataCache.getInstance().getProductsByCode()
								.put(product.getCode(), product);
					}

				}
			}
			if (message.getTaxClasses() != null) {
				ClientDataCache.getInstance().setTaxClasses(
						message.getTaxClasses());
			}
			if (message.getVatInfo() != null) {
				ClientDataCache.getInstance().setVatInfo(
						message.getVatInfo());
			}
			System.err.println("Done vatInfo");
			if (message.getOpeningStock() != null) {
				ClientDataCache.getInstance().setOpeningStock(
						message.getOpeningStock());
			}
			if (message.getOpeningStockDetails() != null) {
				if (message.getOpeningStockDetails().size() > 0) {
					ClientDataCache.getInstance().setOpeningStockDetails(
							message.getOpeningStockDetails());
				}
			}
			ClientDataCache context = ClientDataCache.getInstance();
			message.getOpeningStockSummary();
			context.refreshOpeningStock();
			System.err.println("Done opStockInfo");
			if (message.getInventoryHeads() != null) {
				ReflectHelper.filterInstances(message.getInventoryHeads(), InventoryHead.class)
						.forEach(inventoryHead -> {
							ClientDataCache.getInstance().getInventoryHeadCache().put(
									Integer.valueOf(inventoryHead.getId()), inventoryHead.getDescription(), inventoryHead);
						});

			}
			System.err.println("Done InvHeadWithDesc");
			if (message.getSchemes() != null) {
				ClientDataCache.getInstance().setSchemes(
						message.getSchemes());
			}
			if (message.getSchemeMasters() != null) {
				ClientDataCache.getInstance().setSchemeMasters(
						message.getSchemeMasters());
			}
			System.err.println("Done SchemeMaster");
			if (message.getTypeStyles() != null) {

				ClientDataCache.getInstance().setTypeStyles(
						message.getTypeStyles());
				ClientDataCache.getInstance().applyTypeStyleUpdate(message);
				System.err.println("Done TypeStyleClientUpdate");
				try {
					InvoiceNumberDialog dialog = windowManager
							.getSearchWindow(false);
					if (dialog != null) {
						MessageDialogs.showMessage(ClientDataCache.getInstance()
								.getFrame(), "Intial Invoice Numbers Changed");
						dialog.dispose();
					}
				} catch (final Exception e) {
				}

				try {

					FinancialYearDialog financialYearDialog = windowManager
							.getQuoteWindow(false);
					if (financialYearDialog != null) {
						MessageDialogs
								.showMessage(ClientDataCache.getInstance().getFrame(),
										"Company Finacial year Changed.");
						financialYearDialog.dispose();
					}

				} catch (final Exception e) {
				}

				try {
					final boolean isLatestdata = message.isLatestData();
					if (isLatestdata)
						ClientDataCache.getInstance().setLatestData(true);
					else {
						ClientDataCache.getInstance().setLatestData(false);
					}
					SwingUtilities.invokeLater(() -> {

						StartupDialog dialog=new StartupDialog(ClientDataCache.getInstance().getAccessLevel());
						if (ClientDataCache.getInstance().getCompanyInfo().isStartupRequestEnabled())
							ClientDataCache.getInstance().sendRequest(
									"",
									100,
									Integer.valueOf(5002));
					});
				} catch (final Exception e) {
				}

				if (message.getItemGradeInfo() != null) {
					ClientDataCache.getInstance().setItemGradeInfo(
							message.getItemGradeInfo());
				}
				System.err.println("Done setitem_grade_info");
				if (message.getGradeSchemes() != null) {
					ClientDataCache.getInstance().setGradeSchemes(
							message.getGradeSchemes());
				}
				System.err.println("Done setGradeScheme");

				if (message.getAccountItemGradeInfo() != null) {
					ClientDataCache.getInstance().setAccountItemGradeInfo(
							message.getAccountItemGradeInfo());
				}
				System.err.println("Done Acc_item_grade_info");
				if (message.getAccountItemDiscountInfo() != null) {
					ClientDataCache.getInstance().setAccountItemDiscountInfo(
							message.getAccountItemDiscountInfo());
				}
				System.err.println("Done Acnt_item_disc_info");
				if (message.getAccountItemGroupTaxesInfo() != null) {
					ClientDataCache.getInstance().setAccountItemGroupTaxesInfo(
							message.getAccountItemGroupTaxesInfo());
				}
				System.err.println("Done setAccountItemGroupTaxesInfo");
				if (message.getCopyHeaders() != null) {
					ClientDataCache.getInstance().setCopyHeaders(
							message.getCopyHeaders());
				}
				System.err.println("Done copy_headers");

				if (message.getFlags() != null) {
					for (int i = 0; i < message.getFlags().size(); i++) {
						FlagRequest kvalentry = (FlagRequest) message.getFlags().elementAt(i);
						ClientDataCache.getInstance().getFlagsById().put(new Long(kvalentry.getId()),
								kvalentry);

						ClientDataCache.getInstance().getFlagsByName().put(kvalentry.getName(),
								kvalentry);
						ClientDataCache.getInstance().getFlagList().add(kvalentry);
					}
				}
				if (message.getCityInfo() != null) {
					ClientDataCache.getInstance().setCityInfo(
							message.getCityInfo());
				}
				System.err.println("Done setCityInfo");

				if (message.getStateInfo() != null) {
					ClientDataCache.getInstance().setStateInfo(
							message.getStateInfo());
				}
				System.err.println("Done state Info");

				if (message.getCountryInfo() != null) {
					ClientDataCache.getInstance().setCountryInfo(
							message.getCountryInfo());
				}
				if (message.getDistrictInfo() != null) {
					ClientDataCache.getInstance().setDistrictInfo(
							message.getDistrictInfo());
				}
				if (message.getAreaInfo() != null) {
					ClientDataCache.getInstance().setAreaInfo(
							message.getAreaInfo());
				}
				if (message.getZoneInfo() != null) {
					ClientDataCache.getInstance().setZoneInfo(
							message.getZoneInfo());
				}
				if (message.getSettingEntries() != null) {
					if (message.getSettingEntries().size() > 0
							&& message.getSettingEntries().firstElement() instanceof FlagRequest)
						ClientDataCache.getInstance().setSettingEntries(
								message.getSettingEntries());
				}
				// the company's book configurations: the book list the vouchers' print settings read
				if (message.getBooks() != null) {
					ClientDataCache.getInstance().getBookList().addAll(message.getBooks());
					// and as the print options the voucher prints read by voucher type (ClientDataCache.addOrders)
					java.util.Vector options = new java.util.Vector();
					for (Object book : message.getBooks()) {
						options.add(com.as.client.asui.common.RequestFactory.toDocumentOptions(book));
					}
					ClientDataCache.getInstance().addOrders(options);
				}
				if (message.getReminders() != null) {
					if (!message.getReminders().isEmpty()) {
						ReminderManager.getInstance().addReminders(
								message.getReminders());
					}
				}
				if(ClientDataCache.getInstance().getCompanyInfo().getHo_id()>0&&(ClientDataCache.getInstance().getHeadOfficeAccounts()==null||ClientDataCache.getInstance().getHeadOfficeAccounts().isEmpty()))
				{
					MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please specify headoffice account.");
					ActionDialog actionListener  = ActionDialog.getInstance();
					actionListener.configure("HO_INFO");
				}
				if(ClientSettings.getBranchCount()>0&&(ClientDataCache.getInstance().getHeadOfficeAccounts()==null||ClientDataCache.getInstance().getHeadOfficeAccounts().isEmpty()))
				{
					MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please specify headoffice account.");
					ActionDialog actionListener  = ActionDialog.getInstance();
					actionListener.configure("HO_INFO_STRF");
				}

				if (message.getAdditionalSettings() != null) {

					ClientDataCache.getInstance().setAdditionalSettings(message.getAdditionalSettings());

				}
				
				BackgroundTasks.getInstance().start();
				
				// Request the bug key, then check it after a delay
				new Thread(()->{
					
					try {
						FlagRequest flagRequest=new FlagRequest();

						flagRequest.setKey("GET_BUG_KEY");
						flagRequest.setModuleName("FIN");	
					
						ClientDataCache.getInstance().submitRequest(flagRequest);
						Thread.sleep(10000);
						BugKeyChecker client1 = new BugKeyChecker(false);
						client1.check();
						
					} catch (InterruptedException e) {
						
					}
					
					
				}).start();
				
				if (ClientDataCache.getInstance().getCompanyInfo().isSessionEnabled()) {
					ClientSession.initialize();
					ClientSession.start();
				}
				System.out.println("ClientUpdate has done  >>>");
				System.out.println("totalMemory  >>>"
						+ Runtime.getRuntime().totalMemory());
				System.out.println("freeMemory  >>>"
						+ Runtime.getRuntime().freeMemory());
				System.out.println("usedMemory  >>>"
						+ (Runtime.getRuntime().totalMemory() - Runtime
								.getRuntime().freeMemory()));
			}

		else
		{

			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
					"Error Code. 1", "Error on Server");	
			
		
		}

		}else{
			// No financial year received: let the user pick one
			try {
				final FinancialYearDialog financialYearDialog =getInstance().windowManager
						.getQuoteWindow(true);
				financialYearDialog.setFinancialYears(ClientDataCache.getInstance().getFinancialYears());
				financialYearDialog.setLocation(ClientUtils
						.getCenteredLocation(financialYearDialog.getSize()));
				financialYearDialog.setTitle("Company Finacial years : LedgerSuite.example");
				financialYearDialog.setSelectionRequired(true);
				financialYearDialog.setVisible(true);

			} catch (final Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Adds the amounts of the given entry to the matching entry of the vector,
	 * or appends the entry when none matches.
	 */
	/** = mergeAccountEntry (the finance context's accumulateLedgerEntry: a voucher item's entry into its item's entries). */
	public final void accumulateLedgerEntry(final AccountEntry entry, final Vector vector, final Date date) {
		mergeAccountEntry(entry, vector, date);
	}

	private void mergeAccountEntry(final AccountEntry entry, final Vector vector,
			final Date date) {
		if (entry != null) {
			boolean isExist = false;
			for (int j = 0; vector.size() > j; j++) {
				final AccountEntry e = (AccountEntry) vector
						.elementAt(j);
				if (e.getAccountId() == entry.getAccountId()
						&& e.getItemId() == entry.getItemId()) {
					if (ClientDataCache.getInstance().getFinancialYear().getStartDate().compareTo(date) > 0) {

						BigDecimal decimal = ClientDataCache.getInstance().getMenuState()
								.round(getStatusCodeByRecord(entry.getRecordId()), e.getOpeningBalance());
						e.setOpeningBalance(decimal.add(ClientDataCache.getInstance().getMenuState()
								.round(getStatusCodeByRecord(entry.getRecordId()), entry.getClosingBalance())));
					}
					if (ClientDataCache.getInstance().getFinancialYear().getEndDate().compareTo(date) > 0) {

						ValueFormatter rounder = ClientDataCache.getInstance().getMenuState();
						int decimalPlaces = ClientDataCache.getInstance().getDecimalPlaces();
						BigDecimal decimal = rounder.round(decimalPlaces,
								ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getDecimalPlaces(), e.getOpeningQuantity()));
						e.setOpeningQuantity(decimal.add(ClientDataCache.getInstance().getMenuState()
								.round(ClientDataCache.getInstance().getDecimalPlaces(), entry.getOpeningQuantity())));
						BigDecimal decimal1 = ClientDataCache.getInstance().getMenuState()
								.round(ClientDataCache.getInstance().getDecimalPlaces(), e.getClosingBalance());
						e.setClosingBalance(decimal1.add(ClientDataCache.getInstance().getMenuState()
								.round(ClientDataCache.getInstance().getDecimalPlaces(), entry.getClosingBalance())));
					}
					BigDecimal decimal = ClientDataCache.getInstance().getMenuState()
							.round(ClientDataCache.getInstance().getDecimalPlaces(), e.getDebitAmount());
					e.setDebitAmount(decimal.add(ClientDataCache.getInstance().getMenuState()
							.round(ClientDataCache.getInstance().getDecimalPlaces(), entry.getDebitAmount())));
					BigDecimal decimal1 = ClientDataCache.getInstance().getMenuState()
							.round(ClientDataCache.getInstance().getDecimalPlaces(), e.getCreditAmount());
					e.setCreditAmount(decimal1.add(ClientDataCache.getInstance().getMenuState()
							.round(ClientDataCache.getInstance().getDecimalPlaces(), entry.getCreditAmount())));
					BigDecimal decimal2 = ClientDataCache.getInstance().getMenuState()
							.round(ClientDataCache.getInstance().getDecimalPlaces(), e.getInwardQuantity());
					e.setInwardQuantity(decimal2.add(ClientDataCache.getInstance().getMenuState()
							.round(ClientDataCache.getInstance().getDecimalPlaces(), entry.getInwardQuantity())));
					BigDecimal decimal3 = ClientDataCache.getInstance().getMenuState()
							.round(ClientDataCache.getInstance().getDecimalPlaces(), e.getOutwardQuantity());
					e.setOutwardQuantity(decimal3.add(ClientDataCache.getInstance().getMenuState()
							.round(ClientDataCache.getInstance().getDecimalPlaces(), entry.getOutwardQuantity())));
					BigDecimal decimal4 = ClientDataCache.getInstance().getMenuState()
							.round(ClientDataCache.getInstance().getDecimalPlaces(), e.getBalanceQuantity());
					e.setBalanceQuantity(decimal4.add(ClientDataCache.getInstance().getMenuState()
							.round(ClientDataCache.getInstance().getDecimalPlaces(), entry.getBalanceQuantity())));

					isExist = true;
				}
			}
			if (!isExist) {
				vector.add(entry);
			}
		}
	}

	public void handleLedgerLimitResponse(final LedgerLimitResponse message) {
		if (message.getMsg_key() != null) {
			if (message.getMsg_key().equals("UPDATE_LEDGER_LIMIT")) {
				if (message.getResponse_id() == 1189) {
					if (ClientDataCache.getInstance()
							.getLedgerAccountsById() != null) {
						final LedgerAccount account = ClientDataCache.getInstance()
								.getLedgerAccountsById().get(message.getLedgerId());
						account.updateLimit(message);
					}
					if (message.isOriginalClient()) {
						MessageDialogs.showSuccess(ClientDataCache.getInstance()
								.getFrame(), "Ledger data Added Successfully");
					}
				} else if (message.getResponse_id() == 1190) {
					if (message.isOriginalClient()) {
						MessageDialogs.showFailure(ClientDataCache.getInstance()
								.getFrame(), "Ledger data Added Failed");
					}
				}
			}
		}
	}

	// ---- delegate of com.as.finance.AppContext (M1): AppContext hands it the login data reply,
	// occupation and ledger limit replies; it reads the ledgers and record status codes there ----
	private static FinanceMessageHandler2 instance;

	private FinanceMessageHandler2() {
		windowManager = AppContext.getInstance().getHandler();
		entries = new Hashtable();
	}

	public static FinanceMessageHandler2 getInstance() {
		if (instance == null) {
			instance = new FinanceMessageHandler2();
		}
		return instance;
	}

	/** The "loading company data" window the login data reply opened (AppContext hands it to the reply that ends the load). */
	public LoadingDialog getLoadingPanel() {
		return currentPanel;
	}

	/** The invoice and order replies AppContext hands on (AppContext:1780): the context's own handler of them, responseReceived. */
	public void handleResponse(com.as.common.messages.ResponseMessage message) {
		// the opening date an account statement asked for (print layout 14): to the statement window registered under its account
		if ("OPENING_DATE".equals(message.f())) {
			com.as.client.asui.common.AsuiReportPanelTopComponent panel = FinanceTotals.getInstance().getReportPanels().get(message.getRefId());
			if (panel != null) {
				panel.setResponse(message);
			}
			return;
		}
		// the item movement report's reply (ReportDialogController2 "ITEM_MOVEMENT", and the window's Refresh): to the
		// "Item Movement Report" window, opened if needed (ItemMovementReport.onMessage reads its rows)
		if ("ITEM_MOVEMENT".equals(message.getFunction())) {
			com.as.client.asui.common.AsuiReportPanelTopComponent panel = (com.as.client.asui.common.AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Item Movement Report");
			if (panel == null) {
				panel = new com.as.client.asui.common.AsuiReportPanelTopComponent();
				panel.setReportType("Item Movement Report");
			}
			panel.open();
			panel.requestActive();
			panel.setResponse(message);
			return;
		}
		// the replies of the report dialogs that ask with a ResponseMessage (ReportDialogController "DSR" Daily Summary
		// Report, "CIR" Clear Invoice Report; ReportDialogController2 "CBL" Cheque Clearing List): to the window of that report
		String reportWindow = "DailySummaryReport".equals(message.getReportName()) ? "Daily Summary Report"
				: "ClearVouchers".equals(message.getReportName()) ? "Clear Invoice Report"
				: "CBL".equals(message.getReportType()) ? "Cheque Clearing List" : null;
		if (reportWindow != null) {
			com.as.client.asui.common.AsuiReportPanelTopComponent panel = (com.as.client.asui.common.AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(reportWindow);
			if (panel == null) {
				panel = new com.as.client.asui.common.AsuiReportPanelTopComponent();
				panel.setReportType(reportWindow);
			}
			panel.setResponse(message);
			panel.open();
			panel.requestActive();
			return;
		}
		AppContext.getInstance().responseReceived(message);
	}

	private LedgerAccount getMessageById(long id) {
		return AppContext.getInstance().getMessageById(id);
	}

	private int getStatusCodeByRecord(long recordId) {
		return AppContext.getInstance().getStatusCodeByRecord(recordId);
	}

	/** The session data the replies update and whose listeners they tell (ClientDataCache). */
	public static ClientDataCache getUiContext() {
		return ClientDataCache.getInstance();
	}

	/**
	 * An address print setting as the server saved it: kept by id and by key and in the list,
	 * in place of the one held under its id (as the "Address_Print_Details" list is loaded).
	 */
	public void handleSettings(com.as.common.messages.SettingMessage setting) {
		ClientDataCache cache = ClientDataCache.getInstance();
		Object old = cache.getAddressPrintById().put(setting.getId(), setting);
		if (old != null) {
			cache.getAddressPrintList().remove(old);
		}
		cache.getAddressPrintByKey().put(setting.getKey(), setting);
		cache.getAddressPrintList().add(setting);
	}

	/*
	 * The replies below carry no field the client reads (their classes hold none), and no window
	 * or listener of the client takes them: the finance context consumes them here.
	 */
	public void handleSettings(com.as.common.messages.SettingAckMessage ack) {
	}

	public static void handleFreshOrders(com.as.common.messages.FreshOrderResponse response) {
	}

	public void handleChequeBookMessage(com.as.common.messages.ChequeBookResponse response) {
	}

	/**
	 * A designation as the server saved it: without a fail message it is kept in the session's
	 * designations (by id and in the list, in place of the one of its id) and the designation
	 * listeners are told it was entered; with one, they are told it failed (as the clinic module
	 * answers its designation replies).
	 */
	public void handleDesignationMessage(com.as.common.messages.DesignationMessage designation) {
		ClientDataCache cache = ClientDataCache.getInstance();
		boolean saved = designation.getFailMessage() == null;
		if (saved) {
			Object old = cache.getDesignationsById().put(Long.valueOf(designation.getId()), designation);
			if (old != null) {
				cache.getDesignationList().remove(old);
			}
			cache.getDesignationList().add(designation);
		}
		for (Enumeration e = cache.getDesignationListeners().elements(); e.hasMoreElements();) {
			com.as.interfaces.DesignationListener listener = (com.as.interfaces.DesignationListener) e.nextElement();
			if (saved) {
				listener.designationEnterSuccessfully(designation);
			} else {
				listener.designationEnterFailed(designation);
			}
		}
	}

	/**
	 * The server's answer to a tax policy rename (004 EntryDialog "Rename_Policy", msg key
	 * RENAME_TAX_POLICY: the policy is the tax of the old name, its id sent as the policy id): a
	 * rename the server took gives the held tax its new name (by id, by name and in the tax list,
	 * re-keyed under the new name) and the tax listeners are told, as the context does when a tax
	 * is renamed; a refused one shows the server's fail message to the sender.
	 */
	public void handleTaxPolicyMessage(com.as.common.messages.UnitResponse response) {
		if (response.getMsg_key() == null || !response.getMsg_key().equals("RENAME_TAX_POLICY")) {
			return;
		}
		ClientDataCache cache = ClientDataCache.getInstance();
		if (response.getFailMessage() != null) {
			if (response.isOriginalClient()) {
				MessageDialogs.showError(cache.getFrame(), response.getFailMessage());
			}
			return;
		}
		com.as.common.TaxRate2 tax = cache.getTaxRatesById().get(Long.valueOf(response.getPolicyId()));
		if (tax == null || response.getNewName() == null) {
			return;
		}
		cache.getTaxRateList().removeElement(tax);
		if (tax.getName() != null) {
			cache.getTaxRatesByName().remove(tax.getName());
		}
		tax.setName(response.getNewName());
		cache.getTaxRatesById().put(Long.valueOf(response.getPolicyId()), tax);
		cache.getTaxRatesByName().put(tax.getName(), tax);
		cache.getTaxRateList().add(tax);
		for (Enumeration e = cache.getTaxListeners().elements(); e.hasMoreElements();) {
			((com.as.interfaces.TaxInfoListener) e.nextElement()).setTaxesInfo();
		}
	}

	/**
	 * The server's answer to a group sent for creation (ClientDataCache.createItemGroup: name,
	 * parent group, type code): a group the server took carries its id and is kept in the
	 * session's group tree as the context keeps created groups (ItemBalance by id, by name and in
	 * the list, alias = name, under its parent), in place of a group held under its id, so that a
	 * later look-up by name (findGroupByName) finds it; a refused one shows the server's fail
	 * message to the sender.
	 */
	public void handleGroupMessage(com.as.common.messages.GroupMessage group) {
		ClientDataCache cache = ClientDataCache.getInstance();
		if (group.getFailMessage() != null) {
			if (group.isOriginalClient()) {
				MessageDialogs.showError(cache.getFrame(), group.getFailMessage());
			}
			return;
		}
		if (group.getId() <= 0) {
			return;
		}
		com.as.common.messages.ItemBalance balance = new com.as.common.messages.ItemBalance();
		balance.setId(group.getId());
		balance.setName(group.getName());
		balance.setAlias(group.getName());
		balance.setParentId(group.getGroupId());
		balance.setParentName(group.getGroupName());
		balance.setType(group.getTypeCode());
		com.as.common.messages.ItemGroup old = cache.getGroupsById().put(Long.valueOf(balance.getId()), balance);
		if (old != null) {
			cache.getGroups().remove(old);
			if (old.getName() != null) {
				cache.getGroupsByName().remove(old.getName());
			}
		}
		cache.getGroupsByName().put(balance.getName(), balance);
		cache.getGroups().addElement(balance);
	}

	/**
	 * The sale register's acceptance answer (AcceptRequest SAccept, Deny Acceptance's with flag F): its model,
	 * SaleInvoiceTable.onMessage, marks the rows of the answer's voucher ids accepted or not; handed to the open Sale
	 * Detail Report's model (none open: no row to mark). Not through the window's setResponse, which keeps the last
	 * reply the window shows again (ServerRequests:79-80). Likewise the purchase register's (AcceptanceRequest
	 * PAccept) to the open Purchase Detail Report's model, PurchaseRegisterModel.onMessage: the register's window name.
	 */
	public void handleRegisterReply(String window, com.as.common.Message reply) {
		com.as.client.asui.common.AsuiReportPanelTopComponent component = (com.as.client.asui.common.AsuiReportPanelTopComponent) ClientDataCache
				.getInstance().getComponent(window);
		if (component != null && component.getReportModel() != null) {
			component.getReportModel().onMessage(reply);
		}
	}

	/**
	 * A report reply (ItemRateResponse) shown in the report window of its report type, as the
	 * context shows its other report replies: the open window of that name is reused, else one is
	 * made under the name (AsuiReportPanelTopComponent.setReportType), and the reply fills it.
	 * The windows are those whose report model reads these types: Sale Detail Report
	 * (SaleInvoiceTable), Sale Return Detail Report (SaleReturnTable), Purchase Detail Report
	 * (PurchaseRegisterModel), Purchase Return Detail Report (the context's PD_Return /
	 * PD_RET_NO_TAX window), the bill-wise statements (BillWiseReportModel: receivables,
	 * payables, agent statements), Monthly Provisional Report (ProvisionalReportTable's monthly
	 * balance sheet, trading, manufacturing and trial balance types) and Ageing Report
	 * (AgeingReportModel's receivable/payable ageing); the cash and bank book replies (response type
	 * CBRes/BBRes) fill the "CashBook" window (CashBookReport); a period statement of an account
	 * (request type A, GROUP_A, GAB_SELFI or a statement print type) the "Account Statement" window.
	 */
	public void handleReportResponse(com.as.common.messages.ItemRateResponse report) {
		String type = report.getReportType() == null ? "" : report.getReportType().trim();
		String window = null;
		// a party's challans due for acceptance (the challan form's AcceptanceRequest "Accept"): its form lists them (showAcceptances)
		if (type.equals("Accept")) {
			ChallanTopComponent.findInstance().showAcceptances(report);
			return;
		}
		// a sale's or purchase's consumption (the registers' Show / Track Consumption, AttribRelRequest SCons, ConsSCons, PurCons,
		// ConsPurCons): ConsumptionReport reads it by its consumption type, in the dialog ItsMismatchTableModel opens for consumptions
		if (report.getConsumptionType() != null) {
			com.as.client.asui.common.AsuiDialog dialog = (com.as.client.asui.common.AsuiDialog) (Object) ClientDataCache.getInstance().getDialog("Print Consumtion Details");
			if (dialog == null) {
				dialog = new com.as.client.asui.common.AsuiDialog();
				dialog.setTitle("Print Consumtion Details");
			}
			dialog.setResponse(report);
			dialog.setVisible(true);
			return;
		}
		// the ledger book's reply (Books > Ledger Book: ReportDialogController2 "LB" asks LB_EXCLUDE): its ledgers' entries, a list per
		// book, printed by 039's LedgerBookReport for the period asked; "Groupwise Print" (msg key Group_Wise) orders them by the ledger's group
		if (type.equals("LB_EXCLUDE")) {
			com.lanriza.LedgerBookReport book = new com.lanriza.LedgerBookReport(report.getLedgerEntries());
			book.setFromDate(report.getFromDate());
			book.setToDate(report.getToDate());
			book.setReportType(type);
			book.setSorted("Group_Wise".equals(report.getMsg_key()));
			if ("Group_Wise".equals(report.getMsg_key())) {
				book.showLedgerBookAnnexure();
			} else {
				book.showLedgerBook();
			}
			return;
		}
		if (type.equals("SD") || type.equals("SDACCEPT") || type.equals("SaleAccept")
				|| type.equals("SD_WITH_RET") || type.equals("SD_BRANCH") || type.equals("AUDIT_GST_INV")) {
			window = "Sale Detail Report";
		} else if (type.equals("SD_NO_ADJ")) {
			// Audit Tools > No Adjustment Report: the sale register of that type (SaleInvoiceTable titles it)
			window = "Sale Detail Report";
		} else if (type.equals("SD_Return") || type.equals("SD_RET_NO_TAX")) {
			window = "Sale Return Detail Report";
		} else if (type.equals("SD_Return_Claim")) {
			// Data Input > Claims: the claim report's period dialog asks this type
			window = "Claim Report";
		} else if (type.equals("PD_Return") || type.equals("PD_RET_NO_TAX")) {
			window = "Purchase Return Detail Report";
		} else if (type.equals("PD") || type.equals("PurAccept") || type.equals("PD_SINGLE")
				|| type.equals("PD_WITH_RET")) {
			window = "Purchase Detail Report";
		} else if (type.equals("RecRes") || type.equals("RecResBranch")) {
			window = "Receivable Statement";
		} else if (type.equals("PayRes")) {
			window = "Payable Statement";
		} else if (type.equals("ASRecRes") || type.equals("ASPayRes")) {
			window = "Agent Statement";
		} else if (com.as.common.utils.StringUtils.equalsAny(type, new String[] { "ProvBS_MONTHLY", "ProvBS_WD_MONTHLY",
				"ProvTA_MONTHLY", "ProvTA_WD_MONTHLY", "ProvMA_MONTHLY", "ProvMA_WD_MONTHLY", "CTB_MONTHLY",
				"CTB_WD_MONTHLY" })) {
			window = "Monthly Provisional Report";
		} else if (type.equals("VouRes") || type.equals("VouPur")) {
			// the outstanding bills as per invoice credit days (Reports > Outstanding Report; BillWiseReportModel)
			window = "OutStanding Report";
		} else if ("CR".equals(report.getRequestType())) {
			// the agents' commission (MIS > Commission Report; AgentCommissionReport)
			window = "AgentCommission";
		} else if ("DBRes".equals(report.getRequestType())) {
			// the day book's reply (DayBookAction, DayBookController.refreshTable): its controller takes the
			// rows, period and filter of a reply marked by the display name setDayBookDetail
			window = "Day Book";
		} else if ("D_UNFLAG".equals(report.getRequestType())) {
			// Audit Tools > Un-Flagged Entries: the day book's unflagged entries (DayBookController titles this
			// reply "Un Flagged Entries Report" and its Refresh asks D_UNFLAG again)
			window = "Day Book";
		} else if (type.equals("dtAgeingS") || type.equals("dtAgeingP")) {
			window = "Ageing Report";
		} else if ("CBRes".equals(String.valueOf(report.getResponseType()).trim()) || "BBRes".equals(String.valueOf(report.getResponseType()).trim())) {
			// the cash/bank book's reply (CashBookReport reads its response type: BBRes bank, else cash)
			window = "CashBook";
		} else if (com.as.common.utils.StringUtils.equalsAny(report.getRequestType(), new String[] { "A", "GROUP_A", "GAB_SELFI",
				"A_Virtual", "G_Virtual", "B_Virtual", "B_Virtual_TAXES", "A_Virtual_COPY", "A_Virtual_Vertical", "A_TRAN" })) {
			// a period statement of an account (MedicineService.showStatement, the statement's Refresh and
			// prints; A_TRAN its Open Account): AccountStatement reads its request type, as AppContext shows a clearing statement there
			window = "Account Statement";
		}
		if (window == null) {
			return;
		}
		com.as.client.asui.common.AsuiReportPanelTopComponent component = (com.as.client.asui.common.AsuiReportPanelTopComponent) ClientDataCache
				.getInstance().getComponent(window);
		if (component == null) {
			component = new com.as.client.asui.common.AsuiReportPanelTopComponent();
			component.setReportType(window);
		}
		if (window.equals("Day Book")) {
			component.setDisplayName("setDayBookDetail");
		}
		// the reply fills the report before the window opens (opened empty, a report asks for its data again)
		component.setResponse(report);
		if (!component.isOpened()) {
			component.open();
		}
		component.requestActive();
		component.setVisible(true);
	}

	/**
	 * The reply to a transport change sent from the entry dialog (MODIFY_MOBILE, MODIFY_NAME,
	 * MODIFY_REMARKS with the transport's id). As for the other transport actions, 1057 is
	 * success: the held transport (ClientDataCache's delivery records) takes the new value;
	 * any other id is a failure, shown to the sender.
	 */
	public void handleTransportMessage(com.as.common.messages.DeliveryRecord record) {
		String key = record.getMsg_key();
		if (key == null) {
			return;
		}
		String label;
		if (key.equals("MODIFY_MOBILE")) {
			label = "Mobile";
		} else if (key.equals("MODIFY_NAME")) {
			label = "Transport Name";
		} else if (key.equals("MODIFY_REMARKS")) {
			label = "Remarks";
		} else {
			return;
		}
		ClientDataCache cache = ClientDataCache.getInstance();
		if (record.getResponse_id() == 1057) {
			com.as.common.messages.DeliveryRecord held = (com.as.common.messages.DeliveryRecord) cache.getDeliveryRecordsById().get(Long.valueOf(record.getId()));
			if (held != null) {
				if (key.equals("MODIFY_MOBILE")) {
					held.setMobile(record.getMobile());
				} else if (key.equals("MODIFY_NAME")) {
					if (held.getName() != null) {
						cache.getDeliveryRecordsByName().remove(held.getName());
					}
					held.setName(record.getName());
					if (held.getName() != null) {
						cache.getDeliveryRecordsByName().put(held.getName(), held);
					}
				} else {
					held.setRemarks(record.getRemarks());
				}
			}
			if (record.isOriginalClient()) {
				MessageDialogs.showInfo(cache.getFrame(), "Modify " + label + " Successfully");
			}
		} else if (record.isOriginalClient()) {
			MessageDialogs.showAlert(cache.getFrame(), "Modify " + label + " Failed" + (record.getFailMessage() != null ? record.getFailMessage() : ""));
		}
	}
}
