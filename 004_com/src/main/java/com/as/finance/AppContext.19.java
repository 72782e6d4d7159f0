package com.as.finance;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.AccountEntry;
import com.as.common.AppSession;
import com.as.common.Message;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.SaleResponse;
import com.as.common.messages.SaleVoucher;
import com.as.common.messages.StockItem;
import com.as.common.messages.UserSession;
import com.as.common.utils.AppHelper;
import com.as.interfaces.BalanceSummaryListener;
import com.as.interfaces.DailyListener;
import com.as.interfaces.ItemLedgerListener;
import com.as.interfaces.ItemStatusListener;
import com.as.interfaces.LedgerPostListener;
import com.as.interfaces.OcrDataListener;
import com.as.interfaces.RtgsListener;
import com.as.interfaces.SaleListener;
import com.as.interfaces.SummaryLedgerListener;
import com.as.services.VoucherLog;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Finance-side facade over {@link ClientContext}; also applies sale responses
 * to the cached ledger and stock balances.
 */
public final class AppContext implements com.as.client.asui.common.ResponseListener {
	// Singleton instance
	private static AppContext instance;
	private DialogFactory windowManager;
	private Hashtable entries;
	
	
	/**
	 * Processes a sale-creation response from the server.
	 * Based on the response id, posts ledger entries, prints vouchers,
	 * and notifies the sales UI of success/failure.
	 *
	 * @param optReq the response message received from the server
	 */
	private void handleSaleResponse(SaleResponse optReq) {
		SaleVoucher foundItem;
		// Other clients only mirror a successful sale into their own caches. Any other response id
		// is dropped here without a dialog, because the method returns.
		if (!(optReq.isOriginalClient())) {
			// Only the first voucher is posted on this path, and it is stamped with the sender's
			// user and machine first.
			if ((optReq.getResponse_id() == 55)
					&& ((foundItem = ((SaleVoucher) ((optReq.getSales())
							.elementAt(0)))) != null)) {
				foundItem.setUserId(optReq.getUserId());
				foundItem.setUser_machine(optReq.getUser_machine());
				postSale(foundItem);
				// Only user type "A" writes the voucher log entry. Other user types still get the
				// cache update above.
				if ((ClientDataCache.getInstance().getAccessLevel().equals("A"))) {
					VoucherLog.getInstance();
					String voucherNo = ClientDataCache.getInstance().getMenuState()
							.formatVoucherNumber(foundItem.getVoucherType(), foundItem.getVoucherNumber());
					String voucherDate = ClientDataCache.getInstance().getMenuState()
							.IDateToThreadDisplayFormat(foundItem
									.getFy_from_date());
				VoucherLog.logVoucher("Sale Voucher", voucherNo,
						voucherDate,
						ClientDataCache.getInstance().getMenuState().resolveName(foundItem.getOldName()), 0L,
						foundItem.getNetAmount());
				}
			}
			// Returning here keeps the non-originating client out of the print, dialog and
			// UI-failure handling below.
			return;
		}
		// A print request is handled only for the originating client, and it skips the result
		// codes entirely.
		if (optReq.isPrintRequest()) {
			com.as.client.asui.common.VoucherPrinter pVoucher = new com.as.client.asui.common.VoucherPrinter(optReq);
			pVoucher.print();
			return;
		}
		switch (optReq.getResponse_id()) {
		// Every voucher in the response is posted, but only the first is stamped and handed to the
		// sales UI.
		case 55: {
			int iRc = 0;
			while (iRc < optReq.getSales().size()) {
				postSale((SaleVoucher) optReq
						.getSales().elementAt(iRc));
				iRc++;
			}
			foundItem = (SaleVoucher) optReq
					.getSales().elementAt(0);
			foundItem.setUserId(optReq.getUserId());
			foundItem.setUser_machine(optReq.getUser_machine());
			SalesTopComponent salesUI = SalesTopComponent.findInstance();
			if (salesUI.isOpened()) {
				salesUI.salesSucessfullReceived(foundItem);
			}
		}
			// This return skips the shared failure notification at the end, which must only run
			// for failed results.
			return;
		case -99:
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Sorry! Voucher cannot be created. \n Please verify voucher configuration ");
			break;
		case 56:
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Sale entered failed.");
			break;
		case 66:
			if (!(optReq.isOriginalClient())) {
				return;
			}
			String strMsgInfo = "Required Stock not available.";
			try {
				SaleVoucher oSi_ = (SaleVoucher) optReq
						.getSales().elementAt(0);
				strMsgInfo = "Required stock not available for item : \n";
				strMsgInfo = strMsgInfo
						+ ClientDataCache.getInstance().getMenuState()
								.getNameFromSpecifiedTable(
										oSi_.getTableId(),
										oSi_.getVoucherType(),
										oSi_.getRecordId());
				strMsgInfo = strMsgInfo + "\n At S No. : "
						+ oSi_.getSerialNo();
			} catch (Exception e) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),strMsgInfo);
			}
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),strMsgInfo);
			break;
		case 874:
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
					WindowPlacement.getInstance().joinMessage(
							"Sale Entered Failed \n Order Stock not available",
							optReq.getFailMessage()));
			break;
		case 1316: {
			SaleVoucher oSi = (SaleVoucher) optReq.getSales()
					.elementAt(0);
			// A return value of 0 is the first (confirm) button. Only then is the same sale sent
			// again from the open sales UI.
			int iConfirmOption = MessageDialogs
					.showConfirm(ClientDataCache
							.getInstance()
							.getFrame(),
							WindowPlacement
									.getInstance()
									.joinMessage("Sale entered failed.\n",
											oSi.getFailMessage()
													+ "\n Do you want to continue ?"),
							"Confirmation");
			if (iConfirmOption == 0) {
				SalesTopComponent salesUI = SalesTopComponent.findInstance();
				if (salesUI != null) {
					salesUI.sendCreateSaleRequest();
				}
			}
			// Listeners are told of the failure with a null voucher whether or not the user chose
			// to resend.
			Enumeration enumSaleListeners = ClientDataCache.getInstance().getSaleListeners()
					.elements();
			while (enumSaleListeners.hasMoreElements()) {
				SaleListener listener = (SaleListener) enumSaleListeners
						.nextElement();
				listener.salesEnteredFailed(null);
			}
		}
			break;
		default:
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),WindowPlacement.getInstance()
					.joinMessage("Sale Entered Failed \n", optReq.getFailMessage()));
		}
		// Every non-success branch that breaks out of the switch reaches here, so the open sales
		// UI is always told of the failure.
		if (optReq.isOriginalClient()) {
			SalesTopComponent salesUI = SalesTopComponent.findInstance();
			if (salesUI.isOpened()) {
				salesUI.salesEnteredFailed(null);
			}
			return;
		}
	}
	/**
	 * Returns the status code of the item group with the given id.
	 *
	 * @param oId the item group id
	 * @return the status code, or 3 if the group is not found
	 */
	public final int getStatusCode(long oId) {
		ItemGroup entry;
		entry = getItemGroup(oId);
		if (entry == null) {
			return 3;
		}
		return entry.getStatusCode();
	}
	/**
	 * Returns the status code of the item group of the stock item with the given id.
	 *
	 * @param oRecordId the stock item id
	 * @return the status code, or 3 if the item or its group is not found
	 */
	public final int getStatusCodeByRecord(long oRecordId) {
		// Zero and negative ids return 3 without a cache lookup, the same as an unknown item.
		if (oRecordId <= 0) {
			return 3;
		}
		Hashtable right = ClientDataCache.getInstance()
				.getStockItems();
		Long key = Long.valueOf(oRecordId);
		StockItem oStockItem = (StockItem) right.get(key);
		if (oStockItem == null) {
			return 3;
		}
		return getStatusCode(oStockItem.getItemGroupId());
	}

	/**
	 * The instance is created lazily on the first call and then reused for every later call.
	 */
	public static AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}
	
	/**
	 * Sends a request message to the server, defaulting the module name to "FIN"
	 * if none is set.
	 *
	 * @param optReq the message to send
	 */
	public final void submitRequest(Message optReq) {
		// The module name is set on the caller's message itself. A name that is already set is
		// kept as it is.
		if (optReq.getModuleName() == null) {
			optReq.setModuleName("FIN");
		}
		ClientDataCache.getInstance().submitRequest(optReq);
	}

	/**
	 * Sends a request message to the server with an explicit deliversImmediately flag.
	 *
	 * @param optReq            the message to send
	 * @param deliversImmediately whether the message should be sent immediately
	 */
	public final void submitRequestWithFlag(Message optReq,
			boolean deliversImmediately) {
		// Same defaulting as submitRequest, so both send paths tag unnamed messages as "FIN".
		if (optReq.getModuleName() == null) {
			optReq.setModuleName("FIN");
		}
		ClientDataCache.getInstance().sendMessageWithFlag(optReq, deliversImmediately);
	}
	/**
	 * Registers a listener for daily updates on behalf of an owner window.
	 *
	 * @param optWindow the registering UI owner
	 * @param optL the daily listener
	 */
	public final void registerDailyListener(Object optWindow, DailyListener optL) {
		AppCache2.getInstance().addListener(optWindow, optL);
	}
	/**
	 * Registers a listener for post-and-reverse ledger requests on behalf of an owner window.
	 *
	 * @param optWindow the registering UI owner
	 * @param optListener the ledger-post listener
	 */
	public final void registerLedgerPostListener(Object optWindow, LedgerPostListener optListener) {
		AppCache2.getInstance().addListener(optWindow, optListener);
	}

	private Hashtable getParameterTable() {
		return ClientDataCache.getInstance().getParameterTable();
	}
	/**
	 * Registers a listener for summary-ledger requests on behalf of an owner window.
	 *
	 * @param optWindow the registering UI owner
	 * @param optListener the summary-ledger listener
	 */
	public final void registerSummaryLedgerListener(Object optWindow, SummaryLedgerListener optListener) {
		AppCache2.getInstance().addListener(optWindow, optListener);
	}
	/**
	 * Registers an item-ledger data listener on behalf of an owner window.
	 *
	 * @param optWindow the registering UI owner
	 * @param optListener the item-ledger data listener
	 */
	public final void registerItemLedgerListener(Object optWindow, ItemLedgerListener optListener) {
		ClientDataCache.getInstance().addAltListener(optWindow, optListener);
	}
	/**
	 * Registers a listener for OCR data updates on behalf of an owner window.
	 *
	 * @param optWindow the registering UI owner
	 * @param optListener the OCR data listener
	 */
	public final void registerOcrDataListener(Object optWindow, OcrDataListener optListener) {
		AppCache2.getInstance().addListener(optWindow, optListener);
	}
	/**
	 * Registers a listener for party-balance summary requests on behalf of an owner window.
	 *
	 * @param optWindow the registering UI owner
	 * @param optListener the balance-summary listener
	 */
	public final void registerBalanceSummaryListener(Object optWindow, BalanceSummaryListener optListener) {
		AppCache2.getInstance().addListener(optWindow, optListener);
	}
	/**
	 * Registers a listener for item aging/status requests on behalf of an owner window.
	 *
	 * @param optWindow the registering UI owner
	 * @param optListener the item-status listener
	 */
	public final void registerItemStatusListener(Object optWindow, ItemStatusListener optListener) {
		AppCache2.getInstance().addListener(optWindow, optListener);
	}
	/**
	 * Returns the channel-distribution logs hash table.
	 *
	 * @return the channel-distribution logs container
	 */
	public final Hashtable getChannelLogs() {
		return ClientDataCache.getInstance().getChannelLogs();
	}
	/**
	 * Returns the party-details logs hash table.
	 *
	 * @return the party-details logs container
	 */
	private Hashtable getPdLogs() {
		return ClientDataCache.getInstance().getPartyDetailLogs();
	}
	/**
	 * Registers a listener for RTGS report requests on behalf of an owner window.
	 *
	 * @param optWindow the registering UI owner
	 * @param optListener the RTGS listener
	 */
	public final void registerRtgsListener(Object optWindow, RtgsListener optListener) {
		AppCache2.getInstance().addListener(optWindow, optListener);
	}
	/**
	 * Returns the RTGS report logs hash table.
	 *
	 * @return the RTGS report logs container
	 */
	private Hashtable getRrLogs() {
		return ClientDataCache.getInstance().getRtgsLogs();
	}
	/**
	 * Registers a listener for minimal item-ledger requests on behalf of an owner window.
	 *
	 * @param optWindow the registering UI owner
	 * @param optListener the item-ledger listener
	 */
	public final void registerItemLedgerListenerAlt(Object optWindow, ItemLedgerListener optListener) {
		AppCache2.getInstance().addListener(optWindow, optListener);
	}
	/**
	 * Returns the account-entry logs hash table.
	 *
	 * @return the account-entry logs container
	 */
	public final Hashtable getAccountEntryLogs() {
		return ClientDataCache.getInstance().getAccountEntryLogs();
	}
	/**
	 * Registers a listener of the alternate item-ledger type on behalf of an owner window.
	 *
	 * @param optWindow the registering UI owner
	 * @param optListener the alternate item-ledger listener
	 */
	public final void registerItemLedgerListenerSecondary(Object optWindow,
			ItemLedgerListener optListener) {
		AppCache2.getInstance().addListener(optWindow, optListener);
	}
	/**
	 * Returns the reconciliation logs hash table.
	 *
	 * @return the reconciliation logs container
	 */
	private Hashtable getRcnLogs() {
		return ClientDataCache.getInstance().getReconciliationLogs();
	}
	/**
	 * Returns the rejected-entry logs hash table.
	 *
	 * @return the rejected-entry logs container
	 */
	private Hashtable getRjLogs() {
		return ClientDataCache.getInstance().getRejectedLogs();
	}
	/**
	 * Returns the {@link DialogFactory} held by this context.
	 *
	 * @return the DialogFactory instance
	 */
	public final DialogFactory getHandler() {
		return windowManager;
	}
	/**
	 * Returns the current {@link AppSession} for this client context.
	 *
	 * @return the application session
	 */
	public final AppSession getContext() {
		return ClientDataCache.getInstance().getAppSession();
	}
	/**
	 * Returns the {@link UserSession} (request builder) for this client context.
	 *
	 * @return the user session
	 */
	public final UserSession getRequestBuilder() {
		return ClientDataCache.getInstance().getUserSession();
	}
	/**
	 * Sends a summary request for the logged-in user and session.
	 *
	 * @param isSale not read; the request is always sent with its flag cleared
	 */
	private static void postSalesSummary(boolean isSale) {
		com.as.common.messages.SummaryRequest request= new com.as.common.messages.SummaryRequest();
		request.setUserName(getInstance().getContext().getUserName().trim());
		request.setSessionCode(getInstance().getContext().getSessionCode().trim());
		request.setRequestDate(AppHelper.today());
		request.setActive(false);
		getInstance().submitRequest(request);
	}
	
	
	
	
	/**
	 * Looks up the item group with the given id.
	 *
	 * @param oId the item group id
	 * @return the item group, or null if unknown
	 */
	public final ItemGroup getItemGroup(long oId) {
		return (ItemGroup) AppCache2.getInstance()
				.getItemGroups().get(Long.valueOf(oId));
	}
	/**
	 * Applies a completed sale to the cached ledger and stock balances.
	 * Ledger ids missing from the cache are requested with an "NL"
	 * {@link ResponseMessage}.
	 *
	 * @param oOptSi the sale voucher
	 */
	public final void postSale(SaleVoucher oOptSi) {
		Vector oListVector;
		oListVector = oOptSi.getLedgerAccounts();
		java.sql.Date oOptDate = oOptSi.getFy_from_date();
		// An empty or null ledger list skips only the ledger step. Stock items are still posted
		// below.
		if ((oListVector == null) || (oListVector.isEmpty() == true)) {
		} else {
			Vector oVect = new Vector();// nl missed id vector
			for (LedgerAccount itemName : (Vector<LedgerAccount>) oListVector) {
				// A failure on one ledger is printed and the loop continues, so the other ledgers
				// of the voucher are still applied.
				try {
					boolean blnIsKeyContained = ClientDataCache
							.getInstance().getLedgerAccounts()
							.containsKey(Long.valueOf(itemName.getLedgerId()));
					if (blnIsKeyContained == false) {
						oVect.add(Long.valueOf(itemName.getLedgerId()));
					} else {
						postLedgerEntry(itemName,oOptDate);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Duplicate ledger ids are not merged, so the same id may appear more than once in the
			// request.
			if (oVect.size() > 0) {
				ResponseMessage oAns = new ResponseMessage();
				oAns.setIds(oVect);
				oAns.setType("NL");
				submitRequest(oAns);
			}
		}
		// adding item stock details into its ledger
		postVoucherItems(oOptSi.getVoucherItems(),  oOptSi.getFy_from_date());
	}

	/**
	 * Adds each voucher item's quantities and amount to the cached stock item
	 * and its balance group, depending on which period the date falls in.
	 * Item ids missing from the cache are requested with an "NI"
	 * {@link ResponseMessage}.
	 *
	 * @param result_opItemVoucherItems vector of {@link AccountEntry}
	 * @param oOptDate the voucher date
	 */

	private void postVoucherItems(
			Vector	 result_opItemVoucherItems, 
			Date oOptDate) {
		// Item ids not in the stock cache are collected here and requested together as "NI" after
		// the loop.
		Vector oVect = new Vector();// ni missed id vector
		for (AccountEntry _oIi : ( Vector <AccountEntry>) result_opItemVoucherItems) {
			try {
				boolean blnIsKeyContained = ClientDataCache
						.getInstance().getStockItems()
						.containsKey(Long.valueOf(_oIi.getItemId()));
				if (blnIsKeyContained == false) {
					oVect.add(Long.valueOf(_oIi.getItemId()));
				} else {
					// The balance group is looked up by the item's group id. If it is missing, the
					// first update to it throws and the inner catch skips the rest of that item.
					Date oLastOpenDate = oOptDate;
					AccountEntry oIi = _oIi;
					StockItem _oAlterableItemStock = (StockItem) ClientDataCache
							.getInstance().getStockItems()
							.get(Long.valueOf(oIi.getItemId()));
					try {
						ItemBalance oCi = (ItemBalance) ClientDataCache
								.getInstance()
								.getItemBalances()
								.get(_oAlterableItemStock.getGroupId());
						// Date.compareTo returns 1 here only when the year starts after the
						// voucher date. That means a voucher dated before the financial year is
						// folded into the opening figures.
						if (oLastOpenDate != null) {
							if (ClientDataCache.getInstance().getFinancialYear().getStartDate()
									.compareTo(oLastOpenDate) == 1) {
								// For a voucher dated before the year, the stock quantity grows by
								// the base quantity. The opening quantity, opening value, group
								// opening balance and ledger 4 opening balance grow by the
								// quantity or amount.
								_oAlterableItemStock
										.setStockQuantity(ClientDataCache
												.getInstance().getMenuState()
												.parseStringNumbers(
														_oAlterableItemStock
																.getStockQuantity())
												.add(ClientDataCache
														.getInstance()
														.getMenuState()
														.parseStringNumbers(
																oIi.getBaseQuantity())));
	
								_oAlterableItemStock
										.setOpeningQuantity(ClientDataCache
												.getInstance().getMenuState()
												.parseStringNumbers(
														_oAlterableItemStock
																.getOpeningQuantity())
												.add(ClientDataCache
														.getInstance()
														.getMenuState()
														.parseStringNumbers(
																oIi.getQuantity())));
	
								_oAlterableItemStock
										.setOpeningValue(ClientDataCache
												.getInstance().getMenuState()
												.parseStringNumbers(
														_oAlterableItemStock
																.getOpeningValue())
												.add(ClientDataCache
														.getInstance()
														.getMenuState()
														.parseStringNumbers(
																oIi.getAmount())));
	
								oCi.setOpeningBalance(ClientDataCache
										.getInstance()
										.getMenuState()
										.parseStringNumbers(
												oCi.getOpeningBalance())
										.add(ClientDataCache
												.getInstance()
												.getMenuState()
												.parseStringNumbers(
														oIi.getAmount())));
								// Ledger 4 receives the amount of every pre-year item, whatever
								// the item's group.
								LedgerAccount oCl = findLedgerAccount(4L);
								oCl.setOpeningBalance(oCl.getOpeningBalance()
										.add(ClientDataCache.getInstance().getMenuState()
												.parseStringNumbers(oIi.getAmount())));
							}
						}
						// A null date throws here, so for that item nothing past this point is
						// applied and the exception is printed. Only dates strictly before the
						// year end pass this check.
						if (ClientDataCache.getInstance().getFinancialYear().getEndDate()
								.compareTo(oLastOpenDate) == 1) {
							// A voucher dated before both the start and the end of the year passes
							// both checks. Its stock quantity is then raised twice, first by the
							// base quantity and then by the quantity.
							_oAlterableItemStock
									.setStockQuantity(ClientDataCache
											.getInstance().getMenuState()
											.parseStringNumbers(
													_oAlterableItemStock
															.getStockQuantity())
											.add(ClientDataCache
													.getInstance()
													.getMenuState()
													.parseStringNumbers(
															oIi.getQuantity())));
	
							_oAlterableItemStock
									.setClosingValue(ClientDataCache
											.getInstance().getMenuState()
											.parseStringNumbers(
													_oAlterableItemStock
															.getClosingValue())
											.add(ClientDataCache
													.getInstance()
													.getMenuState()
													.parseStringNumbers(
															oIi.getAmount())));
	
							_oAlterableItemStock
									.setClosingQuantity(ClientDataCache
											.getInstance().getMenuState()
											.parseStringNumbers(
													_oAlterableItemStock
															.getClosingQuantity())
											.add(ClientDataCache
													.getInstance()
													.getMenuState()
													.parseStringNumbers(
															oIi.getQuantity())));
	
							// The group closing balance rises by the amount, e.g. a closing
							// balance of "500.00" with an amount of "120.00" becomes 620.00.
							oCi.setClosingBalance(ClientDataCache
									.getInstance()
									.getMenuState()
									.parseStringNumbers(
											oCi.getClosingBalance())
									.add(ClientDataCache
											.getInstance()
											.getMenuState()
											.parseStringNumbers(
													oIi.getAmount())));
							// Only vouchers dated on or after the year start add to the ledger 4
							// closing balance. Pre-year amounts went to its opening balance above.
							if (ClientDataCache.getInstance().getFinancialYear().getStartDate()
									.compareTo(oLastOpenDate) != 1) {
								LedgerAccount oCl = findLedgerAccount(4L);
								oCl.setClosingBalance(oCl.getClosingBalance()
										.add(ClientDataCache
												.getInstance()
												.getMenuState()
												.parseStringNumbers(
														oIi.getAmount())));
							}
						}
						ClientDataCache
								.getInstance()
								.getItemBalances()
								.get(Long.valueOf(
										_oAlterableItemStock
												.getParentGroupId()));
						// When the item already has entries, this one is merged into them through
						// accumulateLedgerEntry. Otherwise a new list is started with this entry
						// as its only element.
						if ((_oAlterableItemStock
								.getEntries() != null)
								&& (_oAlterableItemStock
										.getEntries().size() > 0)) {
							accumulateLedgerEntry(oIi,
									_oAlterableItemStock
											.getEntries(), oLastOpenDate);
						} else {
							_oAlterableItemStock.setEntries(new Vector());
							_oAlterableItemStock.getEntries().add(oIi);
						}
					} catch (Exception eNbp) {
						eNbp.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The missing items are requested once per voucher, after all known items have been
		// applied.
		if (oVect.size() > 0) {
			ResponseMessage oAns = new ResponseMessage();
			oAns.setIds(oVect);
			oAns.setType("NI");
			submitRequest(oAns);
		}
	}

	/**
	 * Adds the amount of a sold ledger entry to the cached ledger account and
	 * its balance group, depending on which period the date falls in.
	 *
	 * @param oOptLedAcc the ledger entry of the sale
	 * @param oOptDate the voucher date
	 */
	private void postLedgerEntry(
			LedgerAccount oOptLedAcc, Date oOptDate) {
		try {
			if (oOptDate != null) {
				LedgerAccount oSl = getLedgerAccount(oOptLedAcc
						.getLedgerId());
				ItemBalance oCi = (ItemBalance) ClientDataCache
						.getInstance()
						.getItemBalances()
						.get(oSl.getGroupId());
				// This branch covers a voucher dated before the year start.
				if (ClientDataCache.getInstance().getFinancialYear().getStartDate()
						.compareTo(oOptDate) == 1) {
					// Debtor groups add the amount to both the ledger's and the group's opening
					// balance, rounded to the client's decimal places. For example, 1000.00 plus
					// "150.00" gives 1150.00.
					if (oCi.isDebtor()) {
						oSl.setOpeningBalance(ClientDataCache
								.getInstance()
								.getMenuState()
								.round(
										ClientDataCache
												.getInstance()
												.getDecimalPlaces(),
										ClientDataCache
												.getInstance()
												.getMenuState()
												.parseStringNumbers(
														oSl.getOpeningBalance())
												.add(ClientDataCache
														.getInstance()
														.getMenuState()
														.parseStringNumbers(
																oOptLedAcc
																		.getClosingBalance()))));
						oCi.setOpeningBalance(ClientDataCache
								.getInstance()
								.getMenuState()
								.round(
										ClientDataCache
												.getInstance()
												.getDecimalPlaces(),
										ClientDataCache
												.getInstance()
												.getMenuState()
												.parseStringNumbers(
														oCi.getOpeningBalance())
												.add(ClientDataCache
														.getInstance()
														.getMenuState()
														.parseStringNumbers(
																oOptLedAcc
																		.getClosingBalance()))));
					} else {
						// For non-debtor groups, the pre-year amount is subtracted from ledger 4's
						// opening balance instead, and the ledger and group are left unchanged.
						LedgerAccount oCl = findLedgerAccount(4L);

						oCl.setOpeningBalance(oCl.getOpeningBalance()
								.add(ClientDataCache.getInstance().getMenuState()
										.parseStringNumbers(
												oOptLedAcc.getClosingBalance())
										.negate()));
					}
				}

				// The closing balance is updated for dates on or before the year end, which is
				// inclusive here. Debtor groups are updated for any such date. Non-debtor groups
				// are updated only when the date is on or after the year start.
				if ((ClientDataCache.getInstance().getFinancialYear().getEndDate()
						.compareTo(oOptDate) >= 0)
						&& (oCi.isDebtor()
								|| (!(oCi.isDebtor()) && (ClientDataCache
										.getInstance().getFinancialYear().getStartDate()
										.compareTo(oOptDate) != 1)))) {
					oSl.setClosingBalance(ClientDataCache
							.getInstance()
							.getMenuState()
							.round(
									ClientDataCache.getInstance()
											.getDecimalPlaces(),
									ClientDataCache
											.getInstance()
											.getMenuState()
											.parseStringNumbers(
													oSl.getClosingBalance())
											.add(ClientDataCache
													.getInstance()
													.getMenuState()
													.parseStringNumbers(
															oOptLedAcc
																	.getClosingBalance()))));
					// The group's closing balance gets the same rounded addition as the ledger's,
					// so the two stay in step.
					oCi.setClosingBalance(ClientDataCache
							.getInstance()
							.getMenuState()
							.round(
									ClientDataCache.getInstance()
											.getDecimalPlaces(),
									ClientDataCache
											.getInstance()
											.getMenuState()
											.parseStringNumbers(
													oCi.getClosingBalance())
											.add(ClientDataCache
													.getInstance()
													.getMenuState()
													.parseStringNumbers(
															oOptLedAcc
																	.getClosingBalance()))));
					// Non-debtor amounts that reach closing are also subtracted from ledger 4's
					// closing balance. This mirrors the opening treatment above.
					if (oCi.isDebtor() != true) {
						LedgerAccount oCl = findLedgerAccount(4L);
						oCl.setClosingBalance(oCl.getClosingBalance()
								.add(ClientDataCache
										.getInstance()
										.getMenuState()
										.parseStringNumbers(
												oOptLedAcc.getClosingBalance())
										.negate()));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private com.as.common.UnitRecord findUnitById(Long oSessionId) {
		return ClientDataCache
				.getInstance()
				.getUnit(oSessionId.longValue());
	}
	public final Vector getEntryVector() {
		return ClientDataCache.getInstance().getEntries();
	}
	/**
	 * Returns the displayable-names hash table.
	 *
	 * @return the displayable-names container
	 */
	private Hashtable getDisplayNames() {
		return ClientDataCache.getInstance().getDisplayNames();
	}
	/**
	 * Returns the update listener table.
	 *
	 * @return the listener container
	 */
	private Hashtable getUpdateListeners() {
		return ClientDataCache.getInstance().getUpdateListeners();
	}
	/**
	 * Returns the alternate session parameter table.
	 *
	 * @return the alternate parameter container
	 */
	private Hashtable getAltParameters() {
		return ClientDataCache.getInstance().getAltParameters();
	}
	/**
	 * Collects the codes of the ledger accounts in the given group whose
	 * parent ledger id is 0.
	 *
	 * @param oAccId the group id
	 * @return list of matching ledger codes
	 */
	public final ArrayList collectPendingEntries(long oAccId) {
		// A null ledger list yields an empty list rather than null.
		ArrayList oPendingArrayList = new ArrayList();
		Vector oCol = ClientDataCache.getInstance().getLedgerAccountList();
		if (oCol == null) {

		} else {
			for (int iCc = 0; iCc < oCol.size(); iCc++) {
				LedgerAccount entry = (LedgerAccount) oCol.elementAt(iCc);
				if (entry.getGroupId() == oAccId) {
					// Only top-level ledgers, those whose parent ledger id is 0, are collected.
					// Their codes are returned in cache order.
					if (entry.getParentLedgerId() == 0L) {
						oPendingArrayList.add(entry.getLedgerCode());
					}
				}
			}
		}
		return oPendingArrayList;
	}
	/**
	 * Checks whether a ledger account name is known to the client context,
	 * testing the name as-is and in upper/lower case.
	 *
	 * @param oOptAccTitle the account title to look up
	 * @return true if the account is found in any case variant
	 */
	public final boolean isAccountKnown(String oOptAccTitle) {
		// A null name table reports false. A null title throws, because it is trimmed before any
		// lookup.
		boolean known = false;
		if (ClientDataCache.getInstance().getAccountNames() != null) {
			// Only three spellings are tried: as given, all upper case and all lower case. A
			// mixed-case key such as "Cash" matches only if the title is typed exactly that way.
			known = (ClientDataCache.getInstance().getAccountNames()
					.containsKey(oOptAccTitle.trim())
					| ClientDataCache.getInstance().getAccountNames()
							.containsKey(oOptAccTitle.trim().toUpperCase()) || ClientDataCache
					.getInstance().getAccountNames()
					.containsKey(oOptAccTitle.trim().toLowerCase()));
		}
		return known;
	}

}
