package com.as.finance;
import com.daltavo.finance.VoucherPrintingConfigDialog;
import com.daltavo.finance.SalesBookDialog;
import com.as.client.asui.common.ModuleHandler;
import com.daltavo.finance.ResponseDispatcher;
import com.daltavo.finance.GoodsInformationDialog;
import com.daltavo.finance.FinanceMessageHandler2;
import com.daltavo.finance.AdminInfoHandler;
import com.daltavo.finance.ReportDialogFactory;
import com.daltavo.finance.MasterFormController;
import com.daltavo.finance.Fin_PaymentTopComponent;
import com.daltavo.finance.Fin_ReceiptTopComponent;
import com.daltavo.finance.Fin_JournalTopComponent;
import com.daltavo.finance.Finance_ContraTopComponent;
import com.daltavo.finance.ChallanTopComponent;
import com.daltavo.finance.ExChallanIssueTopComponent;
import com.daltavo.finance.ExChallanReceiptTopComponent;
import com.daltavo.finance.TaxMasterTopComponent;
import com.daltavo.finance.EwayBillListView;
import com.daltavo.finance.EntryDialog;
import com.daltavo.finance.ContactPersonDialog;
import com.daltavo.finance.ActionDialog;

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
import com.as.client.asui.common.ClientUtils;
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
import com.as.common.messages.BranchInfo;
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
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.OperatorInfoDialog;
import com.as.common.messages.ChequeBookResponse;
import com.as.common.messages.FreshOrderResponse;
import com.as.interfaces.BarcodeListener;
import com.as.interfaces.ReturnCauseListener;
import com.app.lib.collections.Table;
import com.as.services.PayCustomerService;
import java.util.Enumeration;
import java.util.ArrayList;
import java.util.Map;
import org.openide.util.Exceptions;
import com.app.lib.utility.JsonConverter;
import java.util.Iterator;
import com.as.client.asui.common.ResponseCollector;
import com.as.common.gstMessages.FiledReturn;
import com.as.common.gstMessages.Gstr2SummaryData;
import com.as.common.gstMessages.ReturnTrackStatus;
import com.as.common.messages.Address;
import com.as.common.utils.StringUtils;
import com.as.services.AddressDialog;
import javax.swing.JOptionPane;
import com.as.client.asui.common.BarcodeGenerator;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.commonUI.BarCodeConfigDialog;
import com.as.common.messages.PurchaseData;
import com.as.common.messages.UnavailableItemData;
import com.as.client.asui.common.CurrencySettings;
import com.as.client.asui.common.DashBoardWindowTopComponent;
import com.as.client.asui.reminders.ReminderManager;
import com.app.common.Ledger;
import com.as.common.messages.LedgerGroup;
import com.as.common.messages.WorkerMessage;
import com.lanriza.ValueSummaryReport;
import com.lanriza.ItemGroupPrinter;
import com.lanriza.AccountItemGroupReport;
import com.lanriza.SaleStatementPrinter;
import com.as.interfaces.DeleteListener;
import com.as.interfaces.LedgerListListener;
import com.as.interfaces.ModifyListener;
import com.as.interfaces.WorkerListener;
import java.math.BigDecimal;
import com.as.client.asui.common.BarcodeItemMapper;
import com.as.client.asui.common.ChallanReceiptRefresher;
import com.as.client.asui.common.ErrorMessages;
import com.as.client.asui.common.ForeignCurrencyTopComponent;
import com.as.client.asui.common.InvoicePad;
import com.as.client.asui.common.JournalInvoiceTopComponent;
import com.as.client.asui.common.JournalSaleInvoiceTopComponent;
import com.as.client.asui.common.SaleReturnTopComponent;
import com.as.common.messages.GradeScheme;
import com.as.common.messages.InvoiceInfoResponse;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.StockUpdateResponse;
import com.as.interfaces.GradeSchemeListener;
import com.as.client.asui.common.TokenDialog;
import com.as.client.asui.common.UserListDialog;
import com.as.common.messages.GroupRecord;
import com.lanriza.GroupCompareReport;
import java.awt.Component;
import com.as.client.asui.common.BusyIndicator;
import com.as.client.asui.common.ConfigDialogs;
import com.as.client.asui.common.OtpState;
import com.as.client.asui.common.ReasonFactory;
import com.as.client.asui.common.TypeListRefresher;
import com.as.client.asui.commonUI.FlagDialog;
import com.as.common.messages.ListEntry;
import com.as.interfaces.TypeChangeListener;
import com.as.client.asui.common.AccountListProvider;
import com.as.common.DataRecord;
import com.as.common.StyleRecord;
import com.as.common.TypeRecord;
import com.as.common.messages.BundledResponse;
import com.as.interfaces.ClientEventListener;
import com.as.client.asui.common.ActivityLog;
import com.as.client.asui.common.AdjustmentInfo;
import com.as.client.asui.common.ReportRefresher;
import com.as.client.asui.common.ResponseRecorder;
import com.as.client.asui.common.Session;
import com.as.client.asui.common.TextFormatter;
import com.as.common.FinancialYear;
import com.as.common.messages.Item;
import com.as.common.messages.SaleMessage;
import com.as.common.messages.ServerResponse;
import com.as.common.utils.OfflineSaleStore;
import com.as.interfaces.BankReconciliationListener;
import com.as.interfaces.ChallanListener;
import com.as.interfaces.InventoryConsumptionListener;
import com.as.interfaces.PurchaseListener;
import com.as.interfaces.PurchaseUpdateListener;
import com.as.interfaces.SalesEntryListener;
import com.as.interfaces.SalesUpdateListener;
import com.as.interfaces.VoucherCreateListener;
import com.as.interfaces.VoucherUpdateListener;
import com.as.services.VoucherPublisher;
import com.as.services.utilities.ScreenCodes;
import com.as.client.asui.common.EInvoiceManager;
import com.as.client.asui.common.MessageConverter;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.commonUI.BarcodePreviewDialog;
import com.as.common.InvoiceItem;
import com.as.common.TaxRate2;
import com.as.common.messages.LedgerInfo;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.ShelfInfo;
import com.as.common.messages.TransactionRequest;
import com.as.common.messages.TransactionResponse;
import com.as.common.UnitInfo;
import com.lanriza.PackingSlipPrinter;
import com.lanriza.ReportFacade;
import com.as.client.asui.common.EinvoiceService;
import com.as.client.asui.common.EwayBillService;
import com.as.client.asui.common.EwayBillWindow;
import com.as.client.asui.common.InvoicePrinter;
import com.as.client.asui.common.ItemConverter;
import com.as.client.asui.common.MessageSender;
import com.as.client.asui.common.OrderPrinter;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.PurchaseRecord;
import com.as.common.messages.SaleReturnRequest;
import com.lanriza.ChallanPrinter;
import com.lanriza.ReceiptPrinter;
import com.lanriza.SaleInvoicePrinter;
import com.as.interfaces.SalePurchaseListener;
import adcnumberformatter.AdcNumberFormatter;
import com.as.client.asui.common.MedicineService;
import com.as.client.asui.common.NumberFormatter;
import com.as.common.ItemAllocation;
import com.as.common.VoucherDetail;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.MedicineItemUpdate;
import com.lanriza.VoucherPrinter2;
import com.as.interfaces.ItemListListener;
import com.as.common.messages.AccountTranslation;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.TaxDetail;
import com.as.interfaces.AccountCreationListener;
import com.as.interfaces.AgentListener;
import com.as.interfaces.ContactListener;
import com.as.interfaces.LedgerListener;
import com.as.client.asui.common.BackgroundLoader;
import com.as.client.asui.common.CompanyDialog;
import com.as.client.asui.common.PasswordConfirmDialog;
import com.as.client.asui.common.PasswordResetDialog;
import com.as.client.asui.common.SessionInfoDialog;
import com.as.client.asui.common.UsageTracker;
import com.as.client.asui.common.UserEditDialog;
import com.as.common.AppSession;
import com.as.common.Narration;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.BookConfig;
import com.as.common.GroupInfo;
import com.as.common.messages.ReconnectRequest;
import com.as.common.messages.TaxMasterInfo;
import com.as.common.utils.Amounts;
import com.as.common.utils.DateUtils;
import com.as.common.utils.TimeUtils;
import com.as.interfaces.GeneralResponseListener;
import com.as.interfaces.GroupListener;
import com.as.interfaces.NarrationListener;
import com.as.interfaces.TaxInfoListener;
import com.as.interfaces.TaxMasterListener;
import com.as.interfaces.UserListener;
import java.awt.Window;
import java.util.Collection;
import org.openide.LifecycleManager;
import com.as.common.messages.SaleVoucher;
import com.as.common.utils.AppHelper;
import com.as.interfaces.BalanceSummaryListener;
import com.as.interfaces.DailyListener;
import com.as.interfaces.ItemLedgerListener;
import com.as.interfaces.ItemStatusListener;
import com.as.interfaces.LedgerPostListener;
import com.as.interfaces.OcrDataListener;
import com.as.interfaces.RtgsListener;
import com.as.interfaces.SummaryLedgerListener;
import com.as.services.VoucherLog;
import com.as.client.asui.common.MasterSettingWindow;
import com.as.client.asui.common.AsuiDialog;
import com.as.common.messages.MasterSetting;
import com.as.common.messages.PendingOrdersResponse;
import com.as.interfaces.MasterSettingListener;
import com.as.client.asui.common.EInvoiceRequests;
import com.as.client.asui.common.ItemSelection;
import com.as.client.asui.common.ResetPasswordDialog;
import com.as.common.messages.UserResponse;
import com.lanriza.StatementPrinter;
import java.awt.Dimension;
import java.util.function.Predicate;
import com.as.client.asui.common.ChangePasswordDialog;
import com.as.client.asui.common.ProductionManagerWindow;
import com.as.client.asui.common.SalesManSettingsDialog;
import com.as.client.asui.common.UserMasterWindow;
import com.as.common.messages.ConfigResponse;
import com.as.common.messages.FlagResponse;
import com.as.common.messages.HeaderNameMessage;
import com.as.common.messages.ItemOrder;
import com.as.common.messages.UserMasterResponse;
import com.as.interfaces.DataChangeListener;
import com.as.interfaces.HeaderNameListener;
import com.as.interfaces.NamedListener;
import com.as.interfaces.RecordUpdateListener;
import com.as.interfaces.SelectionListener;
import com.as.services.utilities.FileEncryption;
import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import com.as.common.Allocation;
import com.as.common.messages.ChildRecord;
import com.as.common.messages.FileResponse;
import com.as.common.messages.FinancialYearResponse;
import com.as.interfaces.ContextListener;
import com.as.interfaces.DataListener;
import com.as.interfaces.EntryListener;
import com.as.interfaces.FinancialYearListener;
import com.as.interfaces.OrderListener;
import com.as.interfaces.PartyListener;
import com.as.interfaces.RecordListener;
import javax.swing.JDialog;
import javax.swing.UIManager;
import org.openide.windows.TopComponent;
import com.as.production.MtIssueTask;
import com.as.production.PtIssueTask;

public final class AppContext implements ResponseListener, ModuleHandler {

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
		return ClientDataCache.getInstance().getMenuState();
	}

	public static ClientDataCache getClientContext() {
		return ClientDataCache.getInstance();
	}

	/** The session's number and date formatter (ClientDataCache's ValueFormatter). */
	public final ValueFormatter getFormatter() {
		return getClientContext().getMenuState();
	}

	/** The financial year the session works in. */
	public final com.as.common.FinancialYear getFinancialYear() {
		return getClientContext().getFinancialYear();
	}

	// Window listeners registered under the window's key (the voucher windows: "Payment", "Journal" ...);
	// the ledger, agent and voucher ones are kept by ClientDataCache, the narration ones here.
	private final Hashtable narrationListeners = new Hashtable();

	public final Hashtable getNarrationListeners() {
		return narrationListeners;
	}

	public final void addNarrationListener(String key, NarrationListener listener) {
		narrationListeners.put(key, listener);
	}

	public final void removeNarrationListener(String key) {
		narrationListeners.remove(key);
	}

	public final void addLedgerListener(String key, LedgerListener listener) {
		getClientContext().addLedgerListener(key, listener);
	}

	public final void removeLedgerListener(String key) {
		getClientContext().removeLedgerListener(key);
	}

	public final void addLedgerUpdateListener(String key, com.as.interfaces.LedgerUpdateListener listener) {
		getClientContext().registerLedgerUpdateListener(key, listener);
	}

	public final void removeLedgerUpdateListener(String key) {
		getClientContext().unregisterLedgerUpdateListener(key);
	}

	public final void addAgentListener(String key, AgentListener listener) {
		getClientContext().addAgentListener(key, listener);
	}

	public final void removeAgentListener(String key) {
		getClientContext().removeAgentListener(key);
	}

	public final void addVoucherCreatedListener(String key, com.as.interfaces.VoucherCreatedListener listener) {
		getClientContext().addVoucherCreatedListener(key, listener);
	}

	public final void removeVoucherCreatedListener(String key) {
		getClientContext().removeVoucherCreatedListener(key);
	}

	public final void addVoucherUpdateListener(String key, VoucherUpdateListener listener) {
		getClientContext().getVoucherUpdateListeners().put(key, listener);
	}

	public final void removeVoucherUpdateListener(String key) {
		getClientContext().getVoucherUpdateListeners().remove(key);
	}

	/** The session's ledgers by id, by name and in list order, and by reference id (ClientDataCache). */
	private Hashtable<Long, LedgerAccount> getLedgerMap() {
		return getClientContext().getLedgerAccountsById();
	}

	/** A ledger by id (= getLedgerMap). */
	public final LedgerAccount ledgerById(long id) {
		return getLedgerMap().get(id);
	}

	/** = ledgerById (a tax master's account). */
	private LedgerAccount findAccount(Long id) {
		return getLedgerMap().get(id);
	}

	/** The ledger accounts (= getAccountList). */
	private Vector<LedgerAccount> getAcList() {
		return getAccountList();
	}

	/** A unit by id: the units are ItemGroup rows (the unit reply adds them so), held by ClientDataCache.getUnitMap;
	 * the login's units are Currency rows there: read as getUnitById reads them. */
	public final ItemGroup getCuEntry(long unitId) {
		return getUnitById(unitId);
	}

	/** The voucher-created listeners by window key (ClientDataCache.getVoucherCreateListeners). */
	private Hashtable getCoTable() {
		return getClientContext().getVoucherCreateListeners();
	}

	/** The voucher-updated listeners by window key (ClientDataCache.getVoucherUpdateListeners). */
	private Hashtable getCpTable() {
		return getClientContext().getVoucherUpdateListeners();
	}

	private Hashtable<String, LedgerAccount> getLedgerNameMap() {
		return getClientContext().getLedgerAccountsByName();
	}

	private Vector<LedgerAccount> getAccountList() {
		return getClientContext().getAccountRecords();
	}

	private Hashtable<Long, LedgerAccount> getLedgerReferenceMap() {
		return getClientContext().getLedgersByReference();
	}

	/**
	 * True when the date falls before the session's financial year or after its end; both boundary
	 * days count as inside (as ClientDataCache.isOutsideFinancialYear does for today).
	 */
	private boolean isOutsideFinancialYear(java.util.Date date) {
		com.as.common.FinancialYear year = getClientContext().getFinancialYear();
		return year.getStartDate().compareTo(date) > 0 || year.getEndDate().compareTo(date) < 0;
	}

	private boolean isOutOfPeriod(java.util.Date date) {
		return isOutsideFinancialYear(date);
	}

	/** The company's settings (back-dated entries, hotel/restaurant/branch mode). */
	private com.as.common.messages.BranchInfo getSettings() {
		return getClientContext().getCompanyInfo();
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
		return com.garvira.conn.ServerTime.getInstance().getServerDate();
	}

	private static AppContext instance;
	private DialogFactory windowManager;

	/**
	 * The constructor is private, so instances come from the static instance field. The window
	 * registry is given this context at construction time.
	 */
	private AppContext() {
		new Hashtable();
		entries = new Hashtable();
		itemList = new Vector();
		currentPanel = null;
		windowManager = new DialogFactory(this);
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
		// a finance report's reply that no branch below routes goes to its report window (ReportReplyWindows)
		if (com.daltavo.finance.ReportReplyWindows.show(message)) {
			return true;
		}
		// the open-invoices reply (InvoiceInfoResponse) goes to its handler, which nothing else hands it to
		if (message instanceof InvoiceInfoResponse) {
			onInvoiceResponse((InvoiceInfoResponse) message);
			return true;
		}
		// The checks run in order and the first instanceof that matches wins. If one listed
		// message type extends another, its handling depends on which check comes first, so moving
		// a block can silently change where a message goes.
		if (message instanceof ClientUpdateResponse) {
			handleClientUpdate((ClientUpdateResponse) message);
			return true;
		}
		// a user master save's answer (553 saved, 554 failed)
		if (message instanceof UserMasterResponse) {
			handleUserMasterResponse((UserMasterResponse) message);
			return true;
		}
		// the master settings save's answer (349 modified)
		if (message instanceof MasterSetting) {
			handleMasterSetting((MasterSetting) message);
			return true;
		}
		// a save answer (voucher created 22, updated 23 ...) goes to the context's response handler
		if (message instanceof ServerResponse) {
			handleResponse((ServerResponse) message);
			return true;
		}
		if (message instanceof ReportMessage) {
			// Any pending wait dialog is closed before the report is handled, so the report does
			// not open behind a modal "please wait" window. The false argument is passed and the
			// result is null-checked because no wait dialog may exist.
			WaitDialog dialog = WaitDialog.create(getMainFrame(), false);
			if (dialog != null) {
				dialog.hide();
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
					location = ClientUtils.centerLocation(window.getSize());
					break;
				case 2:
					location = ClientUtils.leftLocation(window.getSize());
					break;
				case 3:
					location = ClientUtils.rightLocation(window.getSize());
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
		if (message instanceof BranchInfo) {
			BranchInfo response = (BranchInfo) message;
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
			FinanceMessageHandler2.getInstance().handleTransportMessage(
					(DeliveryRecord) message);
			return true;
		}
		if (message instanceof ItemRateResponse) {
			// The wait dialog is closed here for the same reason as for report messages, before
			// the rate response is passed on.
			WaitDialog dialog = WaitDialog.create(getMainFrame(), false);
			if (dialog != null) {
				dialog.hide();
			}
			FinanceMessageHandler2.getInstance().handleReportResponse(
					(ItemRateResponse) message);
			return true;
		}
		// the company's users the Admin user master actions ask for: kept by id, offered in the USER_SETTINGS list
		if (message instanceof AttribRelRequest && "USER_SETTINGS".equals(((AttribRelRequest) message).getCommand())) {
			for (Object user : ((AttribRelRequest) message).getData()) {
				getClientContext().getUsersById().put(((AppSession) user).getUserId(), user);
			}
			ActionDialog dialog = ActionDialog.getInstance();
			dialog.setSelectedItems(((AttribRelRequest) message).getData());
			dialog.configure("USER_SETTINGS");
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
											ClientUtils.getInstance()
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
											ClientUtils.getInstance()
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
			FinanceMessageHandler2.getInstance().handleGroupMessage(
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
			window.setLocation(ClientUtils.centerLocation(window.getSize()));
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
					getClientContext().getItemsByCode().remove(
							response.getOldName());
					getClientContext().getItemsById().put(item.getId(), item);
					getClientContext().getItemsByCode().put(item.getName(), item);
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
				window.setLocation(ClientUtils.centerLocation(window.getSize()));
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
			FinanceMessageHandler2.getInstance().handleResponse(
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
		// the sale register's acceptance answer: its model reads it (SaleInvoiceTable.onMessage)
		if (message instanceof com.as.common.messages.AcceptRequest) {
			FinanceMessageHandler2.getInstance().handleRegisterReply("Sale Detail Report", message);
			return true;
		}
		// the purchase register's acceptance answer: its model reads it (PurchaseRegisterModel.onMessage, PAccept)
		if (message instanceof com.as.common.messages.AcceptanceRequest && "PAccept".equals(((com.as.common.messages.AcceptanceRequest) message).getRequestType())) {
			FinanceMessageHandler2.getInstance().handleRegisterReply("Purchase Detail Report", message);
			return true;
		}
		if (message instanceof MultiFlagRequest) {
			FinanceMessageHandler2.getInstance().handleResponse(
					(MultiFlagRequest) message);
			return true;
		}
		if (message instanceof GroupComparisonRequest) {
			showGroupComparison((GroupComparisonRequest) message);
			return true;
		}
		if (message instanceof SettingAckMessage) {
			FinanceMessageHandler2.getInstance().handleSettings(
					(SettingAckMessage) message);
			return true;
		}
		if (message instanceof SettingMessage) {
			FinanceMessageHandler2.getInstance().handleSettings(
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
			// the sale / purchase detail and summary replies (SBD..., PBD...) go to showReport, which nothing else hands them to
			if (((ReportResponse) message).getReportType() != null && ((ReportResponse) message).getReportType().matches("(SBD|PBD).*")) {
				showReport((ReportResponse) message);
				return true;
			}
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
		// the group tax relation's save answer is read by the cache's Adjustment handler
		if (message instanceof com.as.common.Adjustment) {
			ClientDataCache.getInstance().handleResponse((com.as.common.Adjustment) message);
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
			FinanceMessageHandler2.getInstance()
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
		// the GST / e-way bill / e-invoice configuration saves' answers (1221/1252/1324) and the password reset's
		if (message instanceof ConfigResponse) {
			handleConfigResponse((ConfigResponse) message);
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
		// an account group the server kept (Society > Towers > Add: GroupMasterDialog saves an ADC AccountGroup)
		if (message instanceof com.as.common.messages.AccountGroup) {
			keepAccountGroup((com.as.common.messages.AccountGroup) message);
			return true;
		}
		// the purchase invoice the server found (the InvoiceMessage branch above, whose overload
		// handleInvoiceResponse(InvoiceMessage) stands here as handleTransactionResponse)
		if (message instanceof TransactionResponse) {
			handleTransactionResponse((TransactionResponse) message);
			return true;
		}
		// Any FIN or ADC message whose type matches none of the checks above is reported as
		// unhandled.
		return false;
	}

	// ---- members from AppContext.2.java ----

	// Handle Collect Payment Response
	private void handleCollectPaymentResponse(final CollectPaymentResponse collectPaymentResponse) {
		// The key is trimmed before comparing, so padded keys still match. A null key, or any
		// other key, is ignored.
		if (collectPaymentResponse.getMsg_key() != null && collectPaymentResponse.getMsg_key().trim().equals("COLLECT_PAYMENT")) {
			// Only the client that sent the payment reacts. Other clients that receive the same
			// response do nothing.
			if (collectPaymentResponse.isOriginalClient()) {
				final PayCustomerService pcs = PayCustomerService.getInstance();
				// 1290 closes the payment form. 1291 leaves it open. Any other id is ignored.
				if (collectPaymentResponse.getResponse_id() == 1290) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Payment Enter Successfully.");
					if (pcs != null) {
						pcs.dispose();
					}
				} else if (collectPaymentResponse.getResponse_id() == 1291){
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							"Payment Enter Failed. \n "+(collectPaymentResponse.getFailMessage() != null ? collectPaymentResponse.getFailMessage() : ""));
					if (pcs != null) {
						// Input is enabled again so the operator can correct the entry and send it
						// again.
						pcs.setInputEnabled(true);
					}
				}
			}
		 }
	}

	// Handle Parcel Detail Response
	private void handleParcelDetailResponse(final ParcelDetailResponse parcelDetailResponse) {
		if (parcelDetailResponse.getMsg_key() != null && parcelDetailResponse.getMsg_key().equals("UPDATE_PARCEL_DETAIL")) {
			// The dialog is fetched before the response id is checked, so both branches see the
			// same instance.
			final ParcelDetailDialog parcelDialog = ParcelDetailDialog.getInstance(this);
			if (parcelDetailResponse.getResponse_id() == 362) {
				// Only the sender sees the message. The dialog below is refreshed and closed on
				// every client.
				if (parcelDetailResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Parcel detail Update Successfully");
				}
				if (parcelDialog != null) {
					parcelDialog.refresh();
					parcelDialog.dispose();
					// The static instance is cleared after dispose, so the next getInstance call
					// does not return the closed dialog.
					ParcelDetailDialog.instance = null;
				}
			} else if (parcelDetailResponse.getResponse_id() == 363) {
				if (parcelDetailResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							ClientUtils.appendText("Parcel detail Update Failed", parcelDetailResponse.getFailMessage()));
				}
			}
		}
	}

	// Handle Voucher Config Response
	public void handleVoucherConfigResponse(final VoucherConfigResponse voucherConfigResponse) {
		if (voucherConfigResponse.getMsg_key() != null && voucherConfigResponse.getMsg_key().equals("SET_VOU_PRINT_CONFIG")) {
			// The dialog is fetched before the response id is checked and may be null when no
			// dialog is open.
			final VoucherPrintingConfigDialog voucherConfigDialog = VoucherPrintingConfigDialog.getInstance(this);
			if (voucherConfigResponse.getResponse_id() == 1284) {
				if (voucherConfigResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Voucher Printing Configuration Added Successfully");
				}
				// The registry is updated on every client, not only the sender, so all cached
				// print configs stay the same. Entries are keyed by transaction code, then
				// transaction value.
				ClientDataCache.getInstance().getVoucherPrintConfigs().putEntry(Integer.valueOf((voucherConfigResponse.getTransactionCode())),
						voucherConfigResponse.getTransactionValue(), voucherConfigResponse);
				if (voucherConfigDialog != null) {
					voucherConfigDialog.setInputEnabled(true);
					// The form is cleared before the list is reloaded for the same transaction
					// code, so the new entry shows in a blank form.
					voucherConfigDialog.resetForm();
					voucherConfigDialog.loadConfigs(voucherConfigResponse.getTransactionCode());
				}
			} else if (voucherConfigResponse.getResponse_id() == 1285) {
				if (voucherConfigResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							ClientUtils.appendText("Voucher Printing Configuration Added Failed", voucherConfigResponse.getFailMessage()));
				}
				if (voucherConfigDialog != null) {
					// On failure the form keeps its contents and is only made editable again.
					voucherConfigDialog.setInputEnabled(true);
				}
			}
		} else if (voucherConfigResponse.getMsg_key() != null && voucherConfigResponse.getMsg_key().equals("DELETE_VOU_PRINT_CONFIG")) {
			final VoucherPrintingConfigDialog voucherConfigDialog = VoucherPrintingConfigDialog
					.getInstance(this);
			if (voucherConfigResponse.getResponse_id() == 1284) {
				if (voucherConfigResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Voucher Printing Configuration Delete Successfully");
				}
				final Table getVOUCHER_PRINT_CONFIG_LIST = ClientDataCache.getInstance()
						.getVoucherPrintConfigs();
				final Integer transCode = voucherConfigResponse.getTransactionCode();
				final Integer transVal = voucherConfigResponse.getTransactionValue();
				// There may be no entries for this transaction code, for example when none were
				// loaded. The guard avoids calling remove on null.
				if (getVOUCHER_PRINT_CONFIG_LIST.row(transCode) != null) {
					getVOUCHER_PRINT_CONFIG_LIST.row(transCode).remove(transVal);
				}
				if (voucherConfigDialog != null) {
					voucherConfigDialog.setInputEnabled(true);
					voucherConfigDialog.resetForm();
					voucherConfigDialog
							.loadConfigs(voucherConfigResponse.getTransactionCode());
				}
			} else if (voucherConfigResponse.getResponse_id() == 1285) {
				// On a failed delete the dialog's input state is left as it is.
				if (voucherConfigResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							ClientUtils.appendText("Voucher Printing Configuration Delete Failed", voucherConfigResponse.getFailMessage()));
				}
			}
		}
	}

	// Handle Operator Information Response
	private void handleOperatorInfoResponse(final OperatorInfoResponse operatorInfoResponse) {
		if (operatorInfoResponse.getMsg_key() != null && operatorInfoResponse.getMsg_key().equals("SET_OPR_INFO")) {
			// 1282 means success and 1283 means failure. Other ids are ignored.
			if (operatorInfoResponse.getResponse_id() == 1282) {
				if (operatorInfoResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Operator Information Added Successfully");
				} else {
					final OperatorInfoDialog operatorInfoDialog = OperatorInfoDialog.getInstance(ClientDataCache.getInstance());
					if (operatorInfoDialog != null) {
						operatorInfoDialog.dispose();
					}
				}
			} else if (operatorInfoResponse.getResponse_id() == 1283) {
				if (operatorInfoResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							ClientUtils.appendText("Operator Information Addition Failed \n", operatorInfoResponse.getFailMessage()));
				}
			}

		} else if (operatorInfoResponse.getMsg_key() != null && operatorInfoResponse.getMsg_key().equals("UPDATE_OPR_INFO")) {
			if (operatorInfoResponse.getResponse_id() == 1282) {
				if (operatorInfoResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Operator Information Updated Successfully");
				} else {
					final OperatorInfoDialog operatorInfoDialog = OperatorInfoDialog.getInstance(ClientDataCache.getInstance());
					if (operatorInfoDialog != null) {
						operatorInfoDialog.dispose();
					}
				}
			} else if (operatorInfoResponse.getResponse_id() == 1283) {
				if (operatorInfoResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							ClientUtils.appendText("Operator Information Updation Failed \n", operatorInfoResponse.getFailMessage()));
				}
			}
		}
	}

	// Handle Adjustment Rate Response
	private void handleAdjRateResponse(final AdjRateResponse adjRateResponse) {

		// The key is trimmed before comparing. Only ids 596 and 597 are handled.
		if (adjRateResponse.getMsg_key() != null && adjRateResponse.getMsg_key().trim().equals("MODIFY_ADJ_RATE")) {
			if (adjRateResponse.getResponse_id() == 596) {
				if (adjRateResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Rate Modified Successfully");
				}
			} else if (adjRateResponse.getResponse_id() == 597) {
				if (adjRateResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							ClientUtils.appendText("Rate Modification Failed \n", adjRateResponse.getFailMessage()));
				}
			}
		}
	}

	private void handleAdminResponse(AdminResponse response) {
		// Only id 5 is handled. Any other id, including a failure, produces no message.
		if (response.getMsg_key() != null && response.getMsg_key().equals("MODIFY_COMP_LOCATION") && response.getResponse_id() == 5) {
			if (response.isOriginalClient()) {
				// A null parent is passed here, unlike the other handlers, which pass the main
				// frame.
				MessageDialogs.showInfo(null, "Location Updated.");
			}
			// Locations and mappings are replaced on every client so all of them show the same
			// layout.
			ClientDataCache.getInstance().getLocationSettings().setCompanyLocations(response.getCompanyLocations());
			ClientDataCache.getInstance().getLocationSettings().setLocationMappings(response.getLocationMappings());
		}
	
	}

	private void handleImageUploadResponse(ImageUploadResponse imageUploadResponse) {
		if(imageUploadResponse.getMsg_key()!=null && imageUploadResponse.getMsg_key().equals("UPLOAD_PUR_IMAGE")){
			if(imageUploadResponse.isOriginalClient())
			{
				// Any id other than 20 is reported as a failure.
				if(imageUploadResponse.getResponse_id()==20){
					MessageDialogs.showInfo(null, "Image Upload Successfully");
				}else {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), ClientUtils.appendText("Image Upload Failed", imageUploadResponse.getFailMessage()));
				}
			}
		}

	}

	private void handleDetailModifyResponse(DetailModifyResponse response) {
		final FinanceMessageHandler2 messageHandler = FinanceMessageHandler2.getInstance();
		// Only the sender is notified. No shared data is changed for this response.
		if (response.isOriginalClient()) {
			if (response.getResponse_id() == 55) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Details modify successful.\nPlease Refresh table.");
			} else if (response.getResponse_id() == 56) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Details modify failed");
			}
		}
	}

	private void handleBarcodePrintResponse(final BarcodePrintResponse response) {
		final FinanceMessageHandler2 messageHandler = FinanceMessageHandler2.getInstance();
		if (response.getMsg_key() != null && response.getMsg_key().equals("SAVE_BARCODE_PRINT")) {
			// 1135 is the only success id for all three barcode keys. Any other id is a failure.
			if (response.getResponse_id() == 1135) {
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Added Successfully");
				}
				// The registry is written before the listeners are notified, so they read the new
				// settings when called.
				ClientDataCache.getInstance().getBarcodePrintSettings().putEntry(response.getId(), response.getSubKey(), response);
				Enumeration items = FinanceMessageHandler2.getUiContext().getBarcodeListeners().elements();
				while(items.hasMoreElements()){
					BarcodeListener barcodeListener = (BarcodeListener) items.nextElement();
					barcodeListener.barcodeSettingsChanged();
				}
			}  else if (response.isOriginalClient()) {
				// The fail message is appended directly after the text with no separator. Null
				// adds nothing.
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Added failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
			}
		} else if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_BARCODE_PRINT")) {
			if (response.getResponse_id() == 1135) {
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Delete Successfully");
				}
				// Removing by id drops every sub-key stored under it.
				ClientDataCache.getInstance().getBarcodePrintSettings().removeKey(response.getId());
				Enumeration items = FinanceMessageHandler2.getUiContext().getBarcodeListeners().elements();
				while(items.hasMoreElements()){
					BarcodeListener barcodeListener = (BarcodeListener) items.nextElement();
					barcodeListener.barcodeSettingsChanged();
				}
			}  else if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Delete failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
			}
		} else if (response.getMsg_key() != null && response.getMsg_key().equals("UPDATE_BARCODE_PRINT")) {
			if (response.getResponse_id() == 1135) {
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Update Successfully");
				}
				// An update replaces the entry at the same id and sub-key, unlike the add key,
				// which uses putEntry.
				ClientDataCache.getInstance().getBarcodePrintSettings().updateEntry(response.getId(), response.getSubKey(), response);
				Enumeration items = FinanceMessageHandler2.getUiContext().getBarcodeListeners().elements();
				while(items.hasMoreElements()){
					BarcodeListener barcodeListener = (BarcodeListener) items.nextElement();
					barcodeListener.barcodeSettingsChanged();
				}
			}  else if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Update failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
			}
		}
	}

	private void handleUnitResponse(UnitResponse response) {
		// Unit responses are passed unchanged to the tax policy handler.
		FinanceMessageHandler2.getInstance().handleTaxPolicyMessage(response);
	}

	private void handleInterestPolicyResponse(InterestPolicyResponse response) {
		final FinanceMessageHandler2 messageHandler = FinanceMessageHandler2.getInstance();
		if (response.getMsg_key() != null && response.getMsg_key().equals("ADD_INTE_POLICY")) {
			if (response.isOriginalClient()) {
				// The whole add flow runs only on the sender. Other clients do not update their
				// cached policies.
				final  InterestPolicyDialog ipd = InterestPolicyDialog.getInstance();
				if (response.getResponse_id() == 1307) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Interest Policy Added Successfully");
					if (ipd != null) {
						// Input is enabled again before dispose, so the dialog is not left
						// disabled if it is reused.
						ipd.setInputEnabled(true);
						ipd.dispose();
					}
					// The cache is written after the dialog closes. Entries are keyed by id, then
					// sub-key.
					AppCache2.getInstance().getInterestPolicies().putEntry(response.getId(), response.getSubKey(), response);
				}  else {
					if (ipd != null) {
						ipd.setInputEnabled(true);
					}
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Interest Policy Added Failed" +(response.getFailMessage() != null ? "\n "+response.getFailMessage() : ""));
				}
			}
		} else if (response.getMsg_key() != null && response.getMsg_key().equals("UPDATE_INTE_POLICY")) {
			if (response.isOriginalClient()) {
				final InterestPolicyDialog ipd = InterestPolicyDialog.getInstance();
				if (response.getResponse_id() == 1307) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Interest Policy Modify Successfully");
					if (ipd != null) {
						ipd.setInputEnabled(true);
						ipd.dispose();
					}
					// An update replaces the cached policy at the same id and sub-key.
					AppCache2.getInstance().getInterestPolicies().updateEntry(response.getId(), response.getSubKey(), response);
				}  else {
					if (ipd != null) {
						ipd.setInputEnabled(true);
					}
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Interest Policy Modify Failed" +(response.getFailMessage() != null ? "\n "+response.getFailMessage() : ""));
				}
			}
		}
	}

	private void handleChequeCancelResponse(ChequeCancelResponse response) {
		final FinanceMessageHandler2 messageHandler = FinanceMessageHandler2.getInstance();
		if (response.getMsg_key() != null && response.getMsg_key().equals("SET_CHEQUE_CANCEL")) {
			if (response.isOriginalClient()) {
				// 788 means success and 789 means failure. Other ids show nothing.
				if (response.getResponse_id() == 788) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Cheque Cancel Successfully");
				} else if (response.getResponse_id() == 789) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Cheque Cancel Failed" +(response.getFailMessage() != null ? "\n "+response.getFailMessage() : ""));
				}
			}
		}
	}

	private void handleOtherIntegrationResponse(OtherIntegrationResponse response) {
		final FinanceMessageHandler2 messageHandler = FinanceMessageHandler2.getInstance();
		if (response.getMsg_key() != null && response.getMsg_key().equals("OTHER_INTE")) {
			if (response.isOriginalClient()) {
				final PayCustomerService pcs = PayCustomerService.getInstance();
				// Any id other than 174 is treated as a failure. The payment form stays open with
				// input enabled.
				if (response.getResponse_id() == 174) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Other Integration Added Successfully");
					if (pcs != null) {
						pcs.setInputEnabled(true);
						pcs.dispose();
					}
				}  else {
					if (pcs != null) {
						pcs.setInputEnabled(true);
					}
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Other Integration Added Failed" +(response.getFailMessage() != null ? "\n "+response.getFailMessage() : ""));
				}
			}
		}
	}

	private void handleFreshOrderResponse(FreshOrderResponse response) {
		// getInstance is called first so the handler exists before the static method runs.
		FinanceMessageHandler2.getInstance();
		// Fresh orders are handled entirely by FinanceMessageHandler.
		FinanceMessageHandler2.handleFreshOrders(response);
	}

	private void handleChequeBookResponse(ChequeBookResponse response) {
		final FinanceMessageHandler2 messageHandler = FinanceMessageHandler2.getInstance();
		// Cheque book responses are passed on unchanged.
		messageHandler.handleChequeBookMessage(response);
	}

	private void handleReturnCauseResponse(ReturnCauseResponse response) {
		final FinanceMessageHandler2 messageHandler = FinanceMessageHandler2.getInstance();
		if (response.getMsg_key() != null && response.getMsg_key().equals("ADD_RETURN_CAUSE")) {
			// 456 means success and 455 means failure. Any other id is ignored.
			if (response.getResponse_id() == 456) {
				// The cause is added on every client, before the listeners run, so they see it in
				// the list.
				AppCache2.getInstance().getReturnCauses().add(response);
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Return Cause Added Successfully");
				}
				Enumeration items = FinanceMessageHandler2.getUiContext().getReturnCauseListeners().elements();
				while(items.hasMoreElements()){
					ReturnCauseListener returnCauseListener = (ReturnCauseListener) items.nextElement();
					// Listeners receive null and must read the current causes themselves.
					returnCauseListener.returnCausesChanged(null);
				}
			}  else if (response.getResponse_id() == 455) {
				if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Return Cause Added Failed" +(response.getFailMessage() != null ? "\n "+response.getFailMessage() : ""));
				}
			}
		} 
	}

	private void handleTourChartResponse(TourChartResponse response) {
		final FinanceMessageHandler2 messageHandler = FinanceMessageHandler2.getInstance();
		if (response.getMsg_key() != null && response.getMsg_key().equals("ADD_TOUR_CHART")) {
			// 1261 means success and 1262 means failure for all three tour chart keys.
			if (response.getResponse_id() == 1261) {
				// An add is stored with updateEntry, keyed by id and sub-key. This happens before
				// the sender's message.
				ClientDataCache.getInstance().getTourCharts().updateEntry(response.getId(), response.getSubKey(), response);
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Tour Chart added Success");
				}
			}  else if (response.getResponse_id() == 1262){
				if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Tour Chart addition failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
				}
			}
		} else if (response.getMsg_key() != null && response.getMsg_key().equals("UPDATE_TOUR_CHART")) {
			if (response.getResponse_id() == 1261) {
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Tour Chart Modify Success");
				// Here the cache is updated only inside the sender's branch, so other clients keep
				// their entry.
				ClientDataCache.getInstance().getTourCharts().updateEntry(response.getId(), response.getSubKey(), response);
				}
			}  else if (response.getResponse_id() == 1262) {
				if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Tour Chart Modify failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
				}
			}
		} else if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_TOUR_CHART")) {
			if (response.getResponse_id() == 1261) {
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Tour Chart Deleted Successfully");
				} else {
					// Removal happens only in the non-sender branch. The sender shows the message
					// and leaves its cache as it is.
					ClientDataCache.getInstance().getTourCharts().removeKey(response.getId());
				}
			}  else if (response.getResponse_id() == 1262) {
				if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Tour Chart deletion failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
				}
			}
		}
	}



	// ---- members from AppContext.3.java ----
	/**
	 * Routes a server response by its action name to a dialog, a print or a list view; an action that
	 * matches no branch, or a null action, is ignored without any message.
	 */

    private void handleResponse(ServerRequest request)
    {
        String invoked = null;
        String ref = null;
        if (request.getAction() != null && request.getAction().equals("genewaybill"))
        {
           // The wait dialog is hidden before any outcome is shown, and it is hidden even when
           // this client did not send the request.
           WaitDialog waitDialog = WaitDialog.create(ClientDataCache.getInstance().getFrame(), false);
           if (waitDialog !=null){
            waitDialog.hide();
        }
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                // only the client that sent the request is notified
                if (request.isOriginalClient())
                {
                    invoked = "E Way Generated Successfully \n EWay Bill No. " + request.getEwayBillNo();
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), invoked + "");
                    // The pending e-way generation count drops by one only on success for the
                    // sending client; a failure leaves it unchanged, and nothing here keeps it
                    // from going below zero.
                    ClientDataCache.getInstance().setEwayGenCount(ClientDataCache.getInstance().getEwayGenCount() - 1);
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "EWay Generation Failed";
                    // Unlike the other failure branches, this one also appends getMessage, so a
                    // null message shows up as the text "null".
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage() + " " + request.getMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
       else if (request.getAction() != null && (request.getAction().equals("genewaybill_slip")||request.getAction().equals("genewaybill_issue")))
        {
           WaitDialog waitDialog = WaitDialog.create(ClientDataCache.getInstance().getFrame(), false);
           if (waitDialog !=null){
            waitDialog.hide();
        }
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                if (request.isOriginalClient())
                {
                    invoked = "E Way Generated Successfully \n EWay Bill No. " + request.getEwayBillNo();
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), invoked + "");
                    ClientDataCache.getInstance().setEwayGenCount(ClientDataCache.getInstance().getEwayGenCount() - 1);
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "EWay Generation Failed";
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
        else if (request.getAction() != null && request.getAction().equals("geneinvbill"))
        {
           WaitDialog waitDialog = WaitDialog.create(ClientDataCache.getInstance().getFrame(), false);
           if (waitDialog !=null){
            waitDialog.hide();
        }
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                if (request.isOriginalClient())
                {
                    invoked = "E Invoice Generated Successfully \n E Invoice Bill No. " + request.getInvoiceNo();
                    // A fail message on a successful e-invoice carries the e-way part of a
                    // combined run, so it replaces the plain invoice text rather than reporting an
                    // error.
                    if (request.getFailMessage() != null)
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "E Invoice and E Way Generated Successfully \n" + request.getFailMessage());
                    else MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), invoked + "");
                    // The pending e-invoice count drops by one on success, including when the
                    // combined e-invoice and e-way text is shown.
                    ClientDataCache.getInstance().setEinvGenCount(ClientDataCache.getInstance().getEinvGenCount() - 1);
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "E Invoice Generation Failed";
                    invoked = request.getFailMessage() != null
                            ? ref + " \n" + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
       else if (request.getAction() != null && request.getAction().equals("searchTrnId"))
        {
            // Print-time verification results go only to the entry dialog and return early, so no
            // status dialog is shown for them.
            if (request.isPrintRequest()) {
              EntryDialog  eDialog = EntryDialog.getInstance();
              eDialog.handleVerificationResult(request);
              return;
            }
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                if (request.isOriginalClient())
                {
                    invoked = request.getMessage();
                    // The success text is the server message shown as is; a null message reaches
                    // showMessage without a guard.
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), invoked);
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "Transpor ID Verfication Failed \n";
                    invoked = request.getFailMessage() != null
                            ? ref+request.getFailMessage()
                            : ref;
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
       
        else if (request.getAction() != null && request.getAction().equals("cancelewaybill"))
        {
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                if (request.isOriginalClient())
                {
                    invoked = "E Way Bill Cancelled Successfully against EWay Bill No. " + request.getEwayBillNo();
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "E Way Bill Cancellation Failed";
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
        else if (request.getAction() != null && request.getAction().equals("getewaybill"))
        {
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                  // The print runs on success without the isOriginalClient check, so every client
                  // that receives this response prints it, while failures are shown only to the
                  // sender.
                  System.out.println("Response Recevied from Eway :- "+request.getMessage());
                  try {
                      System.out.println("Try to convert json to pojo");
                   com.as.common.gstMessages.EwayBillResponse ewayResponse = (com.as.common.gstMessages.EwayBillResponse) JsonConverter.getInstance().fromJson(request.getMessage(), com.as.common.gstMessages.EwayBillResponse.class);
                  System.out.println("Convertd object \n"+ewayResponse);
                  com.lanriza.EWayBillPrinter printer = new com.lanriza.EWayBillPrinter();
                  System.out.println("PrintEWay object created");
                  printer.printEwayBill(ewayResponse);
                  System.out.println("wow you successfully create eway print");
                  } catch (Exception ex) {
                    System.out.println("Exception in parsing eway json"+ex);
                     // Parse and print errors are only logged; the user sees no dialog.
                     Exceptions.printStackTrace(ex);
                      
                  }
                      
              }
                
            
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "E Way Bill Print Failed";
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
        else if (request.getAction() != null && request.getAction().equals("getewaybillbydate"))
        {
            // A null message drops the response silently, failures included, so the error dialog
            // below needs a non-null message too.
            if (request.getMessage()!= null)
            {
              if (request.getStatus() != null && request.getStatus().equals("1"))
               {
                  System.out.println("Response Recevied from Eway :- "+request.getMessage());
                  try {
                      ArrayList <Map<String, Object>> mList = (ArrayList <Map<String, Object>>) JsonConverter.getInstance().toList(request.getMessage());
                      // A null list shows "No data to show !"; an empty list still opens the view,
                      // with no rows.
                      if (mList != null)
                      {
                          EwayBillListView eList = EwayBillListView.getInstance();
                          // Type, items and response are set on the shared list view, so a later
                          // response replaces the earlier one.
                          eList.setType("EWAY_GENERATED");
                          Vector result = new Vector();
                          result.addAll(mList);
                          eList.setItems(result);
                          eList.setResponse(request);
                          
                      }
                      else MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "No data to show !");      
                  }
                  catch(Exception ex)
                  {
                    System.out.println("Exception in parsing eway json"+ex);
                     Exceptions.printStackTrace(ex);
                      
                  }
              }  
            else
            {
                
                    if (request.isOriginalClient())
                    {
                        ref = "Error Occured while fetching E-Way Bills : ";
                        invoked = request.getFailMessage() != null
                                ? ref + " " + request.getFailMessage()
                                : ref;
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                    }
            }
            }
           
        }else if (request.getAction() != null && request.getAction().equals("geteinvbill"))
        {
            // Like getewaybill, the success path prints for every receiving client, not only the
            // sender.
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                  System.out.println("Response Recevied from EInvoice :- "+request.getMessage());
                  try {
                      
                      System.out.println("Try to convert json to pojo");
                      // The signed QR code comes from the message map, not from the trimmed data;
                      // a missing "SignedQRCode" key makes toString throw a NullPointerException,
                      // caught below, and the print is skipped.
                      Map<String, Object> mList = (Map<String, Object>) JsonConverter.getInstance().toMap(request.getMessage());
                    // cut the invoice JSON out of the wrapped data: drop the first 6 and the last 10 characters
                    String invoiceObject = request.getTextData().substring(6);
                    int suffixLength = 10;
                    int endIndex = invoiceObject.length() - suffixLength;
                    String trimmedString = invoiceObject.substring(0, endIndex);   
                   com.as.common.gstMessages.EinvoiceResponse einvoiceResponse = (com.as.common.gstMessages.EinvoiceResponse) JsonConverter.getInstance().fromJson(trimmedString, com.as.common.gstMessages.EinvoiceResponse.class);
                  System.out.println("Convertd object \n"+einvoiceResponse);
                  com.lanriza.EInvoicePrinter printer = new com.lanriza.EInvoicePrinter();
                  System.out.println("Print EINV object created");
                  einvoiceResponse.setQrcode(mList.get("SignedQRCode").toString());
                  printer.printInvoice(einvoiceResponse);
                  System.out.println("wow you successfully create EInvoice print");
                  } catch (Exception ex) {
                    System.out.println("Exception in parsing EInvoice json"+ex);
                     Exceptions.printStackTrace(ex);
                      
                  }
                      
              }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "EInvoice Bill Print Failed";
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
        else if (request.getAction() != null && request.getAction().equals("canceleinvbill"))
        {
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                if (request.isOriginalClient())
                {
                    // The label reads EWay Bill No. but the number shown is the invoice number.
                    invoked = "E Invoice Bill Cancelled Successfully against EWay Bill No. " + request.getInvoiceNo();
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "E Invoice Bill Cancellation Failed \n";
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
       
    }


	// ---- members from AppContext.4.java ----
	// Handlers that process responses for tax, item attribute relation, relation name and
	// foreign currency messages, plus the stock audit response handler.

  /**
   * Dispatches on message key, then on response id. A success id updates the client cache and a
   * failure id changes nothing in it; either shows a dialog only on the client that sent the
   * request. An unknown key or id falls through with no effect.
   */
  private void handleRelationResponse(ItemAttribute vo) {
    FinanceApp finApp = FinanceApp.getInstance(this);
    if (vo.getMsg_key() != null && vo.getMsg_key().equals("UPDATE_TAX")) {
      if (vo.getResponse_id() == 1242) {
        Vector tax = ClientDataCache.getInstance().getRelationList();
        ItemAttribute hasAttr = null;
        // Every relation with the same id gets the new linked id; the loop does not stop at the
        // first match.
        for (int i = 0; i < tax.size(); i++) {
          hasAttr = (ItemAttribute) tax.elementAt(i);
          if (hasAttr.getId() == vo.getId()) {
            hasAttr.setLinkedId(vo.getLinkedId());
          }
        }
        // Other clients get the same broadcast and update their cache silently; only the sender
        // sees the dialog.
        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Tax Updated Successfully");
        }
        return;
      } else if (vo.getResponse_id() == 1243) {
        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Tax Updated failed " + "\n" +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("DELETE_ITEM_ATTRIB_REL")) {

      if (vo.getResponse_id() == 1255) {
        //delete
        ItemAttribute iatrel;
        Vector ia = ClientDataCache.getInstance().getItemAttributeRelationList();
        // Only the first entry with this id is removed from the flat list.
        for (Iterator iter0 = ia.iterator(); iter0.hasNext(); ) {
          iatrel = (ItemAttribute) iter0.next();
          if (iatrel.getId() == vo.getId()) {
            iter0.remove();
            break;
          }
        }
        // remove the relation from the lookup map and from its relation's list
        ItemAttribute iaobj = (ItemAttribute) ClientDataCache.getInstance().getItemAttributeRelationMap().remove(new Long(vo.getId()));
        ia = (Vector) ClientDataCache.getInstance().getItemAttributeRelationsByRelation().get(iaobj.
            getRelationId());
        for (Iterator iter = ia.iterator(); iter.hasNext(); ) {
          iatrel = (ItemAttribute) iter.next();
          if (iatrel.getId() == vo.getId()) {
            iter.remove();
            break;
          }
        }
        // An emptied per-relation list is dropped from the map rather than kept, so a relation
        // with no attribute relations has no entry at all.
        if (ia.isEmpty()) {
          ClientDataCache.getInstance().getItemAttributeRelationsByRelation().remove(new Long(iaobj.
              getRelationId()));
        }
        else {
          // Putting the list back under the same key keeps the mapping current when the list is
          // shared.
          ClientDataCache.getInstance().getItemAttributeRelationsByRelation().put(new Long(iaobj.
              getRelationId()), ia);
        }

        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Item Attribute Relation Deleted Successfully");

        }
        return;
      }
      else if (vo.getResponse_id() == 1256) {

        String errmsg = "Item Attribute Relation Deletion Failed \n" +
            (vo.getFailMessage() != null ? vo.getFailMessage() : "");

        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    errmsg);
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("UPDATE_ITEM_ATTRIB_REL")) {

      if (vo.getResponse_id() == 1255) {
        //update
        Vector ia = ClientDataCache.getInstance().getItemAttributeRelationList();
        ItemAttribute iatrel = null;
        // Only linked id and name are copied into the flat list entry; the attribute value is set
        // only in the per-relation list below.
        for (Iterator iter0 = ia.iterator(); iter0.hasNext(); ) {
          iatrel = (ItemAttribute) iter0.
              next();
          if (iatrel.getId() == vo.getId()) {
            iatrel.setLinkedId(vo.getLinkedId());
            iatrel.setName(vo.getName());
            break;
          }
        }
        // The map now holds the response object itself, while the list entries are patched field
        // by field, so the two can differ in fields the response does not carry.
        ClientDataCache.getInstance().getItemAttributeRelationMap().put(new Long(vo.getId()), vo);
        // Assumes the relation already has a list; if get returns null, the loop below throws.
        ia = (Vector) ClientDataCache.getInstance().getItemAttributeRelationsByRelation().get(vo.getRelationId());
        for (Iterator iter = ia.iterator(); iter.hasNext(); ) {
          iatrel = (ItemAttribute) iter.
              next();
          if (iatrel.getId() == vo.getId()) {
            iatrel.setLinkedId(vo.getLinkedId());
            iatrel.setAttributeValue(vo.getAttributeValue());
            iatrel.setName(vo.getName());
            break;
          }
        }
        ClientDataCache.getInstance().getItemAttributeRelationsByRelation().put(new Long(vo.
            getRelationId()), ia);

        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Item Attribute Relation updated Successfully");

        }
        return;
      }
      else if (vo.getResponse_id() == 1256) {

        String errmsg = "Item Attribute Relation updation Failed \n" +
            (vo.getFailMessage() != null ? vo.getFailMessage() : "");

        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    errmsg);
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("UPDATE_REL_NAME")) {
      if (vo.getResponse_id() == 1242) {
        Vector rels = ClientDataCache.getInstance().getRelationList();
        ItemAttribute hasAttr = null;
        // All relations sharing this relation id are renamed, not just one.
        for (int i = 0; i < rels.size(); i++) {
          hasAttr = (ItemAttribute) rels.elementAt(i);
          if (hasAttr.getRelationId() == vo.
              getRelationId()) {
            hasAttr.setName(vo.getName());
          }
        }
        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Relation Name Updated Successfully");
        }
        return;
      }
      else if (vo.getResponse_id() == 1243) {
        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Relation Name Updated failed " + "\n" +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("DELETE_REL")) {
      if (vo.getResponse_id() == 1242) {
        Vector rel = ClientDataCache.getInstance().getRelationList();
        for (int i = 0; i < rel.size(); i++) {
          ItemAttribute r = (ItemAttribute) rel.elementAt(i);
          if (r.getRelationId() == vo.
              getRelationId()) {
            rel.remove(i);
            // Stepping the index back after remove(i) keeps the element that shifted into slot i
            // from being skipped; several entries can share one relation id, and all of them are
            // removed.
            i--;
          }
        }
        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Relation Delete Successfully");

        }
        return;
      }
      else if (vo.getResponse_id() == 1243) {

        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Relation Delete failed " + "\n " +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("ADD_FOREIGN_CURR")) {
      if (vo.getResponse_id() == 1259) {
        ItemAttribute foreigncurr = vo;
        ClientDataCache.getInstance().
            getForeignCurrencyMap().put(foreigncurr.getId(), foreigncurr);
        // This pass matches on linked id, so at most one entry for this currency is dropped before
        // the new one is put under the same linked id.
        Iterator itr = ClientDataCache.getInstance().getForeignCurrenciesByCurrency().iterator( (foreigncurr.getLinkedId()));
        for (; itr.hasNext(); ) {
          ItemAttribute hasAttr = (ItemAttribute) itr.next();
          if (foreigncurr.getLinkedId() ==
              hasAttr.getLinkedId()) {
            itr.remove();
            break;
          }
        }
        // The put comes after the old entry is removed, so repeating the same add leaves one entry
        // per linked id, not two.
        ClientDataCache.getInstance().getForeignCurrenciesByCurrency().put( (foreigncurr.getLinkedId()), foreigncurr);

        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Foreign Currency Added Successfully");
        }
        return;
      }
      else if (vo.getResponse_id() == 1260) {

        ItemAttribute foreigncurr = vo;
        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Foreign Currency Addition Failed" + "\n " +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("DELETE_FOREIGN_CURR")) {
      if (vo.getResponse_id() == 1259) {
        ItemAttribute foreigncurr = vo;
        Iterator itr = ClientDataCache.getInstance().getForeignCurrenciesByCurrency().iterator( (foreigncurr.getLinkedId()));
        for (; itr.hasNext(); ) {
          ItemAttribute hasAttr = (ItemAttribute) itr.next();
          if (foreigncurr.getLinkedId() ==
              hasAttr.getLinkedId()) {
            itr.remove();
            break;
          }
        }
        // Delete clears the per-currency entry first and then the id map.
        ClientDataCache.getInstance().getForeignCurrencyMap().
            remove(new Long(foreigncurr.getId()));
        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Foreign Currency Deleted Successfully");
        }
        return;
      }
      else if (vo.getResponse_id() == 1260) {

        ItemAttribute foreigncurr = vo;
        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Foreign Currency Deletion Failed" + "\n " +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("UPDATE_FOREIGN_CURR")) {
      if (vo.getResponse_id() == 1259) {
        ItemAttribute foreigncurr = vo;
        ClientDataCache.getInstance().
            getForeignCurrencyMap().put(foreigncurr.getId(), foreigncurr);
        Iterator itr = ClientDataCache.getInstance().getForeignCurrenciesByCurrency().iterator( (foreigncurr.getLinkedId()));
        for (; itr.hasNext(); ) {
          ItemAttribute hasAttr = (ItemAttribute) itr.next();
          // Unlike the add and delete cases, update matches on id, so only the entry for this
          // exact foreign currency is replaced and others sharing the linked id stay.
          if (foreigncurr.getId() ==
              hasAttr.getId()) {
            itr.remove();
            break;
          }
        }
        ClientDataCache.getInstance().getForeignCurrenciesByCurrency().put( (foreigncurr.getLinkedId()), foreigncurr);
        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Foreign Currency Updated Successfully");
        }
        return;
      }
      else if (vo.getResponse_id() == 1260) {

        ItemAttribute foreigncurr = vo;
        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Foreign Currency Updation Failed" + "\n " +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }

  }

  /**
   * Stock audit responses change no cache state; they only tell the sending client whether the
   * save worked. Other keys or ids are ignored.
   */
  private void handleStockAuditResponse(StockAuditUpdate vo) {
    if (vo.getMsg_key() != null && vo.getMsg_key().equals("SET_STOCK_AUDIT_DETAIL")) {
      if (vo.getResponse_id() == 1185) {
        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Barcode Stock Audit Report Saved Successfully");
        }
      }
      else if (vo.getResponse_id() == 1186) {
        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Barcode Stock Audit Report Saved Failed");
        }
      }

    }
  }



	// ---- members from AppContext.5.java ----


    /**
     * Routes one GST reply by its action name; a reply with a null action, or an action not listed
     * here, is ignored. Most branches treat status "1" as success and any other status, including
     * null, as failure.
     */
    /**
     * The OTP the user typed in ScreenNavigator's OTP_ENTER dialog (action "authToken") goes to the
     * server; its reply comes back as a GstResponse with action "authToken".
     */
    public final void handleGstResponse(com.as.common.messages.OtpVerificationRequest request) {
        submitRequest(request);
    }

    private void handleGstResponse(GstResponse response) {
        ScreenNavigator otpenter = null;
        if (response.getAction() != null && response.getAction().equals("genToken")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {
                // When a token is generated, the shared delivery dialog switches to OTP entry,
                // using this reply.
                otpenter = ScreenNavigator.getInstance();
                otpenter.setResponse(response);
                otpenter.configureForMode("OTP_ENTER");
            } else {
                // Dialogs appear only on the client that issued the request, so other clients
                // receiving the same reply stay silent.
                if (response.isOriginalClient()) {
                    String msg = "Token Generation Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("authToken")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {
                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Authentication Successfully.");
                }
            } else {
                if (response.isOriginalClient()) {
                    String msg = "Authentication Failed " + "\n";
                    // The error code comes directly before the fail message on the line after the
                    // heading. A null fail message adds nothing.
                    msg = msg + response.getErrorCode() + (response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                    // After a failed authentication the OTP entry dialog is shown again so the
                    // user can retry.
                    otpenter = ScreenNavigator.getInstance();
                    otpenter.setResponse(response);
                    otpenter.configureForMode("OTP_ENTER");
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("savegstr")) {

            if (response.getStatus() != null && response.getStatus().equals("1")) {
                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "GSTR1 return Successfully");
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "GSTR1 return Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + " " + response.getFailMessage();
                    }
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("refreshToken")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {
                // A refreshed token is stored under "eaf" as a one-element vector holding the
                // whole reply. A failed refresh stores nothing and shows no message.
                Vector vElment = new Vector();
                vElment.add(response);
                ClientDataCache.getInstance().put("eaf", vElment);
            }
        } else if (response.getAction() != null && response.getAction().equals("viewAndTrack")) {
            // Status "0" shows the reply's old-name text as the message. Other statuses, apart
            // from "1", show nothing.
            if (response.getStatus() != null && response.getStatus().equals("0")) {
                MessageDialogs.showInfo(null, response.getOldName());
            } else if (response.getStatus() != null && response.getStatus().equals("1")) {
                try {
                   ReturnTrackStatus gstr1 = null;
                    gstr1 = (ReturnTrackStatus) JsonConverter.getInstance().fromJson(response.getData(), ReturnTrackStatus.class);
                    System.out.println(gstr1.getFiledList().length + "");
                    // The full filed list is stored before the summary is built, so it is kept
                    // even if building the message fails.
                    ClientDataCache.getInstance().put("trackstatus", gstr1.getFiledList());
                    FiledReturn lastGstr1 = null, lastGstr3b = null;
                    // Keeps one entry per return type, GSTR1 and GSTR3B. The first one seen is
                    // kept until a later entry's filing date compares as exactly 1 against it.
                    for (FiledReturn gstrFiler : gstr1.getFiledList()) {
                        if (gstrFiler.getReturnType().equals("GSTR1")) {
                            if (lastGstr1 == null) {
                                lastGstr1 = gstrFiler;
                            } else if (gstrFiler.getFillingDate().compareTo(lastGstr1.getFillingDate()) == 1) {
                                lastGstr1 = gstrFiler;
                            }
                        }

                        if (gstrFiler.getReturnType().equals("GSTR3B")) {
                            if (lastGstr3b == null) {
                                lastGstr3b = gstrFiler;
                            } else if (gstrFiler.getFillingDate().compareTo(lastGstr3b.getFillingDate()) == 1) {
                                lastGstr3b = gstrFiler;
                            }
                        }
                    }
                    // A return type with no entry is shown as "Not Filed".
                    String msgfil = "<html> Last Filled Returns <br>"
                            + " GSTR1 : " + (lastGstr1 == null ? "Not Filed" : lastGstr1.toString())
                            + "<br> GSTR3 : " + (lastGstr3b == null ? "Not Filed" : lastGstr3b.toString()) + "</html>";
                    MessageDialogs.showInfo(null, msgfil);
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("savegstr1")) {

            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.isOriginalClient()) {
                    String msg = "GSTR1 upload Successfully";
                    // The return status text travels in the old-name field and is appended only
                    // when present.
                    if (response.getOldName() != null) {
                        msg = msg + "\n" + "Return Status: " + "\n" + response.getOldName();
                    }
                    MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), msg);
                    Vector finalInvList = null;

                    // Element 1 of the stored "delRequestsecele" vector holds three vectors. A
                    // follow-up request is sent only when at least one of them has entries.
                    if (ClientDataCache.getInstance().get("delRequestsecele") != null) {
                        finalInvList = (Vector) ClientDataCache.getInstance().get("delRequestsecele").elementAt(1);
                        if (finalInvList != null && finalInvList.size() > 0) {

                            if (((Vector) finalInvList.elementAt(0)).size() > 0 || ((Vector) finalInvList.elementAt(1)).size() > 0 || ((Vector) finalInvList.elementAt(2)).size() > 0) {
                                ResponseMessage delRequest = new ResponseMessage();
                                // The timestamp is taken at send time, not from the reply.
                                delRequest.setTimestamp(System.currentTimeMillis());
                                delRequest.setData(finalInvList);
                                delRequest.setAction("SET_R1_UPLOAD_RES");
                                delRequest.setModuleName("FIN");
                                sendRequest(delRequest);
                            }
                            // The stored entry is removed once the list is non-empty, whether or
                            // not a request was sent, so the same upload result is not reported
                            // twice. An empty list leaves the entry in place.
                            ClientDataCache.getInstance().remove("delRequestsecele");
                        }
                    }
                }
            } else {
                if (response.isOriginalClient()) {
                    String msg = "GSTR1 upload Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + " " + response.getFailMessage();
                    }
                    if (response.getOldName() != null) {
                        msg = msg + "\n" + " Return Status: " + "\n" + response.getOldName();
                    }
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                }
            }

        } else if (response.getAction() != null && response.getAction().equals("stp")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {
                if (response.isOriginalClient()) {
                   // The taxpayer details arrive as JSON in the flag message, not in the data
                   // field.
                   Map<String, Object> stp = JsonConverter.getInstance().toMap(response.getFlagMessage());
                    StringBuilder gstnumInfo = new StringBuilder();
                    gstnumInfo.append("Gstin: " + StringUtils.toText(stp.get("gstin"))).append("\n");
                    gstnumInfo.append("Trade Name : " + StringUtils.toText(stp.get("tradeNam"))).append("\n");
                    gstnumInfo.append("Legal Name : " + StringUtils.toText(stp.get("lgnm"))).append("\n");
                    gstnumInfo.append("State Jurisdiction Code : " + StringUtils.toText(stp.get("stj"))).append("\n");
                    gstnumInfo.append("Building : " + StringUtils.toText(stp.get("bnm"))).append("\n");
                    gstnumInfo.append("Address : " + StringUtils.toText(stp.get("stj"))).append("\n");
                    gstnumInfo.append("Location : " + StringUtils.toText(stp.get("loc"))).append("\n");
                    gstnumInfo.append("Status : " + StringUtils.toText(stp.get("sts"))).append("\n");
                    gstnumInfo.append("Nature of Business Activity : " + StringUtils.toText(stp.get("nba"))).append("\n");
                    gstnumInfo.append("Filling Frequency : " + StringUtils.toText(stp.get("filingFreq"))).append("\n");
                    gstnumInfo.append("Last Updated : " + StringUtils.toText(stp.get("lastUpdated"))).append("\n");
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), gstnumInfo.toString());
                    if (response.isDirectPrintRequest()) {
                        Address address = new Address();
                        LedgerAccount ledger = null;
                        // The lookup result is assigned inside the condition so the same ledger
                        // can be reused below. Without a ledger, the address starts as a new empty
                        // object.
                        if ((ledger = getMessageById(response.getAccountId())) != null) {
                            // The ledger's address is deep-copied, so the portal values are
                            // applied to the copy and reach the ledger only if the user confirms
                            // below.
                            address = ClientUtils.deepCopy(ledger.getAddress());
                        }
                        Map<String, Object> addrdetails = null;
                        // The portal address is read from the nested "pradr" then "addr" maps.
                        addrdetails = (Map<String, Object>) (Object) ((Map<String, Object>) stp.get("pradr")).get("addr");
                        if (addrdetails != null) {
                            // City, state and country are filled only when the district matches a
                            // known city record. Otherwise they keep whatever the copied address
                            // held.
                            if (addrdetails.get("dst") != null) {
                                String districtnm = String.valueOf(addrdetails.get("dst"));
                                CityRecord cityRecord = ClientDataCache.getInstance().findCityByDistrict(districtnm);
                                if (cityRecord != null) {
                                    address.setCity(cityRecord.getCityName());
                                    address.setState(cityRecord.getStateName());
                                    address.setCountry(cityRecord.getCountryName());
                                }
                            }
                            // Address parts present in the reply are joined with line breaks, and
                            // missing parts are skipped. For example, bno "12", st "Main Rd" and
                            // no loc give "12\nMain Rd".
                            String add = addrdetails.get("bno") != null ? String.valueOf(addrdetails.get("bno")) : "";
                            add = add + (addrdetails.get("st") != null ? "\n" + String.valueOf(addrdetails.get("st")) : "");
                            add = add + (addrdetails.get("loc") != null ? "\n" + String.valueOf(addrdetails.get("loc")) : "");
                            address.setAddressLines(add);
                            // The pincode is changed only when the portal supplies one.
                            if (addrdetails.get("pncd") != null) {
                                address.setPincode(String.valueOf(addrdetails.get("pncd")));
                            }
                            // For an existing ledger the user must confirm before its address is
                            // replaced and the address dialog opens. With no ledger, the address
                            // goes into the ledger window, but only if one is already open.
                            if (ledger != null) {
                                int ans = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(), " Do you want to update Address from GST Portal?", "Information");
                                if (ans == JOptionPane.YES_OPTION) {
                                    ledger.setAddress(address);
                                    AddressDialog new_serviceDialog = windowManager.getServiceClient(true);
                                    new_serviceDialog.loadLedger(ledger);
                                    new_serviceDialog.setVisible(true);
                                    new_serviceDialog.setTitle("Address Dialog: www.ledger-suite.example");
                                    new_serviceDialog.setLocation(ClientUtils.centerLocation(new_serviceDialog.getSize()));
                                    new_serviceDialog.setLedgerName(ledger.getLedgerName());
                                    new_serviceDialog.setResizable(false);
                                }
                            } else {
                                LedgerAccountDialog ledgerdialog = null;
                                // The false argument is passed so an existing window is fetched.
                                // Nothing happens if none is returned.
                                ledgerdialog = windowManager.getLedgerWindow(false);
                                if (ledgerdialog != null) {
                                    ledgerdialog.loadAddress(address, "", "", "");
                                }
                            }
                        }
                    }
                }
            } else {
                if (response.isOriginalClient()) {
                    String msg = "GST Verfication Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && (response.getAction().equals("getgstr2summary") || response.getAction().equals("getGst2A_B2B"))) {
            System.out.println("resp = "+response.getAction());
            ResponseCollector validateRep = null;
            // Both "getgstr2summary" and "getGst2A_B2B" replies feed the same collector keyed
            // "GSTR2B", so the report opens only once the collector reports every expected part as
            // arrived.
            validateRep = ResponseCollector.forKey("GSTR2B");
            // Every reply is marked received before the isOriginalClient check, so replies meant
            // for another client still count toward completion here, even though only the original
            // client stores data or errors.
            validateRep.markReceived();
            if (response.isOriginalClient()) {
                if (response.getStatus() != null && response.getStatus().equals("1")) {
                    // A success reply with null or empty data is recorded as an error carrying the
                    // fail message, so it shows up in the error summary rather than as an empty
                    // report.
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        validateRep.addResponse(response);
                    } else {
                        Exception noDataEx = new Exception(response.getFailMessage());
                        validateRep.addError(noDataEx);
                    }
                } else {
                    Exception failureExc = new Exception(response.getFailMessage());
                    validateRep.addError(failureExc);
                }


                // Once complete, the collected replies are merged, any errors are listed, and the
                // report window is opened. The collector is then reset.
                if (validateRep.isComplete()) {

                    Gstr2SummaryData ViewerData = null;
                    WaitDialog wait = WaitDialog.create(ClientDataCache.getInstance().getFrame(), false);
                    String json ;
                    for (int i = 0; i < validateRep.getResponses().size(); i++) {
                        json = ((GstResponse) validateRep.getResponses().get(i)).getData();
                        try {
                            // The first collected reply sets the shared JSON and builds the
                            // summary object. It also clears the panel's cached data so suppliers
                            // from an earlier fetch are not mixed in. Every reply, the first
                            // included, then adds its own supplier block.
                            if (i == 0) {
                                Gstr2SummaryData.setJson(json);
                                Map<Object, Object> obj = JsonConverter.getInstance().toMap(json);
                                // Only the "data" node is converted back to JSON and parsed, so
                                // the summary class sees the inner payload rather than the
                                // wrapper.
                                String bdata = JsonConverter.getInstance().toJson(obj.get("data"));
                                ViewerData = (Gstr2SummaryData) JsonConverter.getInstance().fromJson(bdata, Gstr2SummaryData.class);
                                Gstr2ReconciliationPanel.cachedData = null;
                            }

                            Map<Object, Object> obj = JsonConverter.getInstance().toMap(json);
                            String bdata = JsonConverter.getInstance().toJson(obj.get("data"));
                            ViewerData.setSupplierInfo(bdata);
                            Gstr2ReconciliationPanel.addSupplierInfo(bdata);
                            wait.advance();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    ClientDataCache.getInstance().put("GSTR2SupplierInfo", ViewerData);
                    if (ClientUtils.hasElements(validateRep.getErrors())) {
                        StringBuilder bui = new StringBuilder("Following errors occured while fetching data :\n");
                        ArrayList<Exception> faileds = validateRep.getErrors();
                        // The wait dialog advances once per error as well as once per parsed
                        // reply, so its count covers both.
                        for (int i = 0; i < faileds.size(); i++) {
                            wait.advance();
                        }
                        // Errors that are null or have no message add no line, so the warning can
                        // show only its heading.
                        faileds.stream().filter((ex) -> (ex != null && ex.getMessage() != null)).forEach((ex) -> {
                            bui.append(ex.getMessage()).append("\n");
                        });
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), bui.toString());
                    }


                    // An open report window is reused when found by its type name. Otherwise a new
                    // one is created and given that type, and then opened and focused with this
                    // reply.
                    AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_2ValidationReport");
                    if (ui == null) {
                        ui = new AsuiReportPanelTopComponent();
                        ui.setReportType("GSTR_2ValidationReport");
                    }
                    ui.open();
                    ui.setResponse(response);
                    ui.requestActive();
                    ui.setVisible(true);
                    // Reset so the next summary request starts counting from an empty collector.
                    validateRep.reset();

                }
            }

        } else if (response.getAction() != null && response.getAction().equals("getgstr1summary")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.isOriginalClient()) {
                    // Here the report opens only on the original client, and only when there is
                    // data. Otherwise that client is told there is nothing to show.
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_1ValidationReport");
                        if (ui == null) {
                            ui = new AsuiReportPanelTopComponent();
                            ui.setReportType("GSTR_1ValidationReport");
                        }
                        ui.open();
                        ui.setResponse(response);
                        ui.requestActive();
                        ui.setVisible(true);

                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    }
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "GST Verfication Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && (response.getAction().equals("getgstr1b2b") || response.getAction().equals("getgstr2b2b"))) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                // On success these report branches do not check isOriginalClient, so every client
                // that receives the reply opens the report or shows the no-data notice.
                if (response.getData() != null && !response.getData().isEmpty()) {
                    AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_B2B Report");
                    if (ui == null) {
                        ui = new AsuiReportPanelTopComponent();
                        ui.setReportType("GSTR_B2B Report");
                    }
                    ui.open();
                    ui.setResponse(response);
                    ui.requestActive();
                    ui.setVisible(true);

                } else {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }

            } else {
                if (response.isOriginalClient()) {
                    // The failure message starts empty, so the warning shows only the fail
                    // message, or nothing if it is null.
                    String msg = "";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("getgstr1cdnr")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.getData() != null && !response.getData().isEmpty()) {
                    AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_CDNR Report");
                    if (ui == null) {
                        ui = new AsuiReportPanelTopComponent();
                        ui.setReportType("GSTR_CDNR Report");
                    }
                    ui.open();
                    ui.setResponse(response);
                    ui.requestActive();
                    ui.setVisible(true);

                } else {
                    com.as.client.asui.common.MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    com.as.client.asui.common.MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("getgstr1b2cl")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.getData() != null && !response.getData().isEmpty()) {
                    AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_B2CL Report");
                    if (ui == null) {
                        ui = new AsuiReportPanelTopComponent();
                        ui.setReportType("GSTR_B2CL Report");
                    }
                    ui.open();
                    ui.setResponse(response);
                    ui.requestActive();
                    ui.setVisible(true);

                } else {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("getgstr1b2cs")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.getData() != null && !response.getData().isEmpty()) {
                    AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_B2CS Report");
                    if (ui == null) {
                        ui = new AsuiReportPanelTopComponent();
                        ui.setReportType("GSTR_B2CS Report");
                    }
                    ui.open();
                    ui.setResponse(response);
                    ui.requestActive();
                    ui.setVisible(true);

                } else {
                    com.as.client.asui.common.MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    com.as.client.asui.common.MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        } else if (response.getAction() != null && response.getAction().equals("getgstr1hsn")) {
            if (response.getStatus() != null && response.getStatus().equals("1")) {

                if (response.isOriginalClient()) {
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        AsuiReportPanelTopComponent ui = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR_1HSNReport");
                        if (ui == null) {
                            ui = new AsuiReportPanelTopComponent();
                            ui.setReportType("GSTR_1HSNReport");
                        }
                        ui.open();
                        ui.setResponse(response);
                        ui.requestActive();
                        ui.setVisible(true);

                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    }
                }

            } else {
                if (response.isOriginalClient()) {
                    String msg = "GST Verfication Failed";
                    if (response.getFailMessage() != null) {
                        msg = msg + response.getFailMessage();
                    }
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
                }
            }
        }
    }


	// ---- members from AppContext.6.java ----
	/**
	 * Receives server response messages and applies each outcome to the shared client caches, showing
	 * dialogs only for responses flagged as coming from this client's own request.
	 */
	
	private Hashtable hashTask;
	/**
	 * A SET response with code 1168 updates a cached relation in place or appends it, and 1169
	 * only reports failure; for DELETE, 1168 removes the cached entry by id. Any other key or code
	 * is ignored.
	 */
	private void handleRateRelation(com.as.common.messages.RateRelation r) {
        if (r.getMsg_key().equals("SET_RATE_RELATION")) {

            if (r.getResponse_id() == 1168) {
                boolean flag = false;
                for (int i = 0; i < com.as.client.asui.common.AppCache2.getInstance().getRateRelations()
                        .size(); i++) {
                    com.as.common.messages.RateRelation r1 = (com.as.common.messages.RateRelation) com.as.client.asui.common.AppCache2.getInstance().getRateRelations()
                            .elementAt(i);

                    // A cached relation matches on base value, target value and relation type
                    // together, not on id. The two values are compared through different parsers,
                    // so changing one comparison can change which entries count as equal.
                    if (com.as.client.asui.common.ValueFormatter.compare(r1.getBaseValue(), r
									.getBaseValue()) == 0
                            && com.as.client.asui.common.ClientDataCache.getInstance().getMenuState()
									.compareValues(r1.getTargetValue(), r.getTargetValue()) == 0
                            && r1.getRelationType() == r.getRelationType()) {

                        // Only the rate is copied onto the cached object, so other fields of the
                        // incoming relation are dropped when a match exists.
                        r1.setRate(r.getRate());
                        flag = true;

                        // Stops at the first match, so if the cache already holds two matching
                        // entries only the earlier one gets the new rate.
                        break;
                    }
                }

                if (!flag) {
                    // The incoming relation itself is cached when nothing matched, so later
                    // responses mutate this same object.
                    com.as.client.asui.common.AppCache2.getInstance().getRateRelations().add(r);
                }

                // Every client applies the cache change above; only the client that sent the
                // request sees the dialog.
                if (r.isOriginalClient()) {

                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Rate Relation " + ((flag) ? "Updated" : "Added") + " Successfully");

                }

                return;
            } else if (r.getResponse_id() == 1169) {
                if (r.isOriginalClient()) {

                    com.as.client.asui.common.MessageDialogs.showError(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Rate Relation Failed");

                }

                return;
            }

        } else if (r.getMsg_key().equals("DELETE_RATE_RELATION")) {

            if (r.getResponse_id() == 1168) {

                if (r.isOriginalClient()) {

                    com.as.client.asui.common.MessageDialogs.showMessage(
						com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
								"Rate Relation Deleted Successfully");

                }

                // The cache is cleared on every client, whether or not the dialog was shown.
                for (int k = 0; k < com.as.client.asui.common.AppCache2.getInstance().getRateRelations()
						.size(); k++) {

                    com.as.common.messages.RateRelation tmpRateRelation = (com.as.common.messages.RateRelation) com.as.client.asui.common.AppCache2.getInstance().getRateRelations()
						.elementAt(k);

                    if (tmpRateRelation.getId() == r.getId()) {

                        // Removal is by index and the loop breaks at once, so the shifted indexes
                        // after removal are never read.
                        com.as.client.asui.common.AppCache2.getInstance().getRateRelations().remove(k);

                        break;
                    }
                }

                return;
            } else if (r.getResponse_id() == 1169) {

                if (r.isOriginalClient()) {

                    com.as.client.asui.common.MessageDialogs.showError(
						com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
								"Rate Relation Deletion Failed");

                }

                return;

            }
        }
    }

    private void handlePassbook(final Passbook r) {
        // Each branch checks the key for null before equals, so a response with no key falls
        // through and does nothing.
        if (r.getMsg_key() != null && r.getMsg_key().equals("GET_PASSBOOK")) {

			PassbookDialog passbookDialog = PassbookDialog.getInstance(this);

            passbookDialog.showPassbook(r);

            return;
        } else if (r.getMsg_key() != null && r.getMsg_key().equals("SET_MOBILE_PASSBOOK")) {

            // Code 1152 replaces any cached entry with the same id, 1153 reports failure and 1154
            // warns of a duplicate; failures leave the cache alone.
            switch (r.getResponse_id()) {
				case 1152:
					// Removing by id before adding keeps at most one cached entry per id, so a
					// resubmitted access record replaces the old one instead of being listed
					// twice.
					com.as.client.asui.common.AppCache2.getInstance().getMobilePassbooks()
							.removeIf(passbookResponse -> {
								if (passbookResponse.getId() == r.getId()) {
									return true;
								}
								return false;
							});
					com.as.client.asui.common.AppCache2.getInstance().getMobilePassbooks().add(r);
					if (r.isOriginalClient()) {

						com.as.client.asui.common.MessageDialogs.showMessage(
								com.as.client.asui.common.ClientDataCache.getInstance()
								.getFrame(),
										"Mobile Access Submission Success");

						PassbookDialog passbookDialog = PassbookDialog.getInstance(this);

						// Only the requesting client closes its passbook dialog; other clients
						// keep theirs open.
						passbookDialog.dispose();
					}
					return;
				case 1153:
					if (r.isOriginalClient()) {
						String msg = (r.getFailMessage() != null) ? r
							.getFailMessage() : "Mobile Access Submission Failed";

						com.as.client.asui.common.MessageDialogs.showError(
								com.as.client.asui.common.ClientDataCache.getInstance()
								.getFrame(), msg);
					}
					return;
				case 1154:
					if (r.isOriginalClient()) {
						String msg = (r.getFailMessage() != null) ? r
							.getFailMessage()
								: "Mobile Access Configuation Duplicated";

						com.as.client.asui.common.MessageDialogs.showWarning(
								com.as.client.asui.common.ClientDataCache.getInstance()
								.getFrame(), msg);
					}
					break;
	 		}
            return;
        } else if (r.getMsg_key() != null && r.getMsg_key().equals("DELETE_MOBILE_PASSBOOK")) {

            // These deletion dialogs are shown on every client, because this branch never checks
            // isOriginalClient.
            if (r.getResponse_id() == 1152) {
                com.as.client.asui.common.AppCache2.getInstance().getMobilePassbooks().removeIf(passbookResponse -> {
					if (passbookResponse.getId() == r.getId()) {
						return true;
					}
                    return false;
                });
                com.as.client.asui.common.MessageDialogs.showMessage(
                        com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
						"Mobile Access Deleted Successfully");
                return;
            }else if (r.getResponse_id() == 1153) {
				String msg = (r.getFailMessage() != null) ? r
					.getFailMessage() : "Mobile Access Cannot be deleted";

				com.as.client.asui.common.MessageDialogs.showError(
						com.as.client.asui.common.ClientDataCache.getInstance()
						.getFrame(), msg);
                return;
            }

        }
    }

    private void handleOfflineWorking(com.as.common.messages.OfflineWorking s) {
        // Code 1150 is success and 1151 is failure; any other code changes nothing.
        if (s.getResponse_id() == 1150) {
            if (s.isOriginalClient()) {

                // Each registered designation listener is notified with a new empty Designation
                // object, not the record that was saved.
                Enumeration TeacherFrames = com.as.client.asui.common.ClientDataCache.getInstance().getDesignationListeners().elements();
                while (TeacherFrames.hasMoreElements()) {
					com.as.interfaces.DesignationListener designationFrame = (com.as.interfaces.DesignationListener) TeacherFrames
						.nextElement();

                    designationFrame.designationEnterSuccessfully(new com.as.common.messages.Designation());
                }

            }

            for (int i = 0; i < com.as.client.asui.common.AppCache2.getInstance().getOfflineWorkings()
					.size(); i++) {
                com.as.common.messages.OfflineWorking s1 = (com.as.common.messages.OfflineWorking) com.as.client.asui.common.AppCache2.getInstance().getOfflineWorkings()
						.elementAt(i);
                if (s1.getId() == s.getId()) {
                    // Removes at most the first cached entry with the same id, then the incoming
                    // record is appended, so an update moves the record to the end of the list.
                    com.as.client.asui.common.AppCache2.getInstance().getOfflineWorkings().remove(i);
                    break;
                }
            }

            com.as.client.asui.common.AppCache2.getInstance().getOfflineWorkings().add(s);

        } else if (s.getResponse_id() == 1151) {
            if (s.isOriginalClient()) {
                String msg = (s.getFailMessage() != null) ? s.getFailMessage()
						: "Offline Working Submission Failed";

                com.as.client.asui.common.MessageDialogs.showError(
                        com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
            }
        }
    }

    private void handleUserUpdate(com.as.common.messages.SupportExecutive r) {
        // Only ADD_PAY_CUSTOMER and UPDATE_PERSON_IMG return early; ADD_JOB_REQUIRE and any other
        // key fall through to the response-code switch below.
        if (r.getMsg_key() != null && r.getMsg_key().equals("ADD_PAY_CUSTOMER")) {

			com.as.services.PayCustomerService payCustomerService = com.as.services.PayCustomerService.getInstance();

			payCustomerService.addPayCustomer(r);

			return;

        } else if (r.getMsg_key() != null
                && r.getMsg_key().equals("UPDATE_PERSON_IMG")) {

            // The cached picture, index and map are updated only on the requesting client, so
            // other clients keep the old picture.
            if (r.isOriginalClient()) {
                if (r.getResponse_id() == 772) {

                    // The executive is looked up by person id and dereferenced without a null
                    // check, so it must already be cached.
                    com.as.common.messages.SupportExecutive supportexecutive = com.as.client.asui.common.AppCache2.getInstance().getSupportExecutive(r.getPersonId());

                    supportexecutive.setPicture(r.getPicture());

                    // Both the index and the map are refreshed under the same person id so the two
                    // lookups stay consistent.
                    com.as.client.asui.common.AppCache2.getInstance().getSupportExecutiveIndex().update(supportexecutive.getPersonId(), supportexecutive.getName(), supportexecutive);

                    com.as.client.asui.common.AppCache2.getInstance().getSupportExecutiveMap().put(supportexecutive.getPersonId(), supportexecutive);

                    com.as.client.asui.common.MessageDialogs.showMessage(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"Student Picture Attach Successfully");

                    return;

                } else {
                    String msg = "Student Picture Attach failed \n";

                    msg += (r.getFailMessage() != null) ? r.getFailMessage() : "";

                    com.as.client.asui.common.MessageDialogs.showError(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
                }
            }
            return;
        } else if (r.getMsg_key() != null
                && r.getMsg_key().equals("ADD_JOB_REQUIRE")) {
            if (r.isOriginalClient()) {

				JobRequireDialog jobRequireDialog = JobRequireDialog.getInstance(this);

                // Controls are re-enabled on both outcomes, but the dialog is only closed on
                // success (563) so the user can correct and resubmit after a failure.
                if (jobRequireDialog != null) {
                    if (r.getResponse_id() == 563) {

                        com.as.client.asui.common.MessageDialogs.showMessage(
                                com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
								"Job Requirement added successfully");

                        jobRequireDialog.setControlsEnabled(true);
						jobRequireDialog.dispose();

                    } else {
                        String msg = "Job Requirement failed \n";

                        msg += (r.getFailMessage() != null) ? r.getFailMessage()
								: "";

                        com.as.client.asui.common.MessageDialogs.showError(
                            com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);

                        jobRequireDialog.setControlsEnabled(true);
					}
                }
            }
        }
        // Codes 811 to 813 handle admin info; this switch also runs after an ADD_JOB_REQUIRE
        // response and acts on it if its code falls in that range.
        switch (r.getResponse_id()) {
			case 811:
				if (r.isOriginalClient()) {
					com.as.client.asui.common.MessageDialogs.showMessage(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"admin info added successfully");
				}

				// Success updates the admin info handler on every client, while the dialog is
				// shown only on the requesting client.
				AdminInfoHandler handler = AdminInfoHandler.getInstance();
				handler.addAdminInfo(r);
				handler.refresh();
				return;
			case 812:
				if(r.isOriginalClient()) {
					String msg = "admin info added failed \n";
					msg += r.getFailMessage() != null ? r.getFailMessage() : "";
					com.as.client.asui.common.MessageDialogs.showError(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
				}
				return;
			case 813:
				if(r.isOriginalClient()) {
					String msg = "admin info Duplicate added failed \n";
					msg += r.getFailMessage() != null ? r.getFailMessage() : "";
					com.as.client.asui.common.MessageDialogs.showError(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
				}
				return;
			default:
				return;
        }
    }

    private void handleCityResponse(com.as.common.messages.CityRecord r) {

        // Codes 606 and 609 change cached city data on every client; 607, 608 and 610 only affect
        // the requesting client's dialogs.
        switch (r.getResponse_id()) {
			case 606: {
				CityDialog cityDialog = null;
				if (r.isOriginalClient()) {
					com.as.client.asui.common.MessageDialogs.showMessage(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"City Created Successfully");
					cityDialog = CityDialog.getInstance();
					cityDialog.refresh();
				}
				// A new city goes into the city table and the account lookup list is reloaded from
				// the cities, so the picker shows the new entry.
				com.as.client.asui.common.ClientDataCache.getInstance().getCityTable()
						.addEntry(r.getCityId(), r.getCityName(), r);
				com.as.client.asui.common.AccountListProvider.getInstance().getCityList().setItems(
						com.as.client.asui.common.ClientDataCache.getInstance().getCityList());
				return;
			}
			case 607: {
				if (r.isOriginalClient()) {
					String msg = "City creation Falied \n";
					msg += (r.getFailMessage() != null) ? r.getFailMessage() : "";
					com.as.client.asui.common.MessageDialogs.showError(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
				}
				return;

			}
			case 608: {
				if (r.isOriginalClient()) {
					String msg = "City can't be Created Duplicate \n ";
					msg += (r.getFailMessage() != null) ? r.getFailMessage() : "";
					com.as.client.asui.common.MessageDialogs.showError(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msg);
					CityDialog cityDialog = CityDialog.getInstance();
					cityDialog.refresh();
				}
				return;
			}
			case 609: {
				CityDialog cityDialog = null;
				if (r.isOriginalClient()) {
					com.as.client.asui.common.MessageDialogs.showMessage(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"City Modify Successfully");
					cityDialog = CityDialog.getInstance();
					cityDialog.refresh();
				}

				// Removing by element inside an index loop shifts the next element into slot k,
				// which is then skipped; the modified record is appended after the loop.
				for (int k = 0; k < com.as.client.asui.common.ClientDataCache.getInstance().getCityList().size(); k++) {
					com.as.common.messages.CityRecord tmpCityRecord = (com.as.common.messages.CityRecord) com.as.client.asui.common.ClientDataCache
							.getInstance().getCities().elementAt(k);
					if (tmpCityRecord.getCityId() == r.getCityId()) {
						com.as.client.asui.common.ClientDataCache.getInstance()
								.getCityList().removeElement(tmpCityRecord);
					}
				}
				com.as.client.asui.common.ClientDataCache.getInstance().getCityList()
						.addElement(r);
				return;
			}
			// A 610 response shows a message and refreshes the dialog but changes no cached data.
			case 610: {
				if (r.isOriginalClient()) {
					CityDialog cityDialog = null;
					com.as.client.asui.common.MessageDialogs.showMessage(
							com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"City Can't be modify");
					cityDialog = CityDialog.getInstance();
					cityDialog.refresh();
				}
			}

		}
    }

    private void handleAlternatePart(com.as.common.messages.AlternatePart r) {
        // Deletion success requires code 496 together with the deletion flag, and code 497 is only
        // acted on with the duplicate flag set.
        if (r.getResponse_id() == 496
                && r.isDeletionRequest()) {
            com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
					"Alternate Part Delete Successfully.");
            for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getAlternateParts().size(); i++) {
                com.as.common.messages.AlternatePart aPart = (com.as.common.messages.AlternatePart) com.as.client.asui.common.ClientDataCache.getInstance()
						.getAlternateParts().elementAt(i);
                // A part is matched on both part number and alternate part number; a null part
                // number is skipped, while a null alternate part number on a cached entry would
                // throw.
                if (aPart.getPartNo() != null
                        && aPart.getPartNo().equals(r.getPartNo())
                        && aPart.getAlternatePartNo().equals(r.getAlternatePartNo())) {
                    com.as.client.asui.common.ClientDataCache.getInstance().getAlternateParts().removeElement(aPart);
                }
            }
        } else if (r.getResponse_id() == 497
                && r.isDuplicateRequest()) {
            if (r.isOriginalClient()) {
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
						"Alternate Part Delete Failed.");
                return;
            }
        } else if (r.getResponse_id() == 490) {
            if (r.isOriginalClient()) {
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
					"Alternate Part Entered Successfully.");
            }
            com.as.client.asui.common.ClientDataCache.getInstance().getAlternateParts().add(r);
        } else if (r.getResponse_id() == 489) {
            if (r.isOriginalClient()) {
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
					"Alternate Part Entered Failed.");
                return;
            }
        } else if (r.getResponse_id() == 491) {
            if (r.isOriginalClient()) {
                String msg = "Alternate Part Can't be Dublicate. \n";
                msg += (r.getFailMessage() != null) ? r.getFailMessage() : "";
                com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                        msg);
                return;
            }
        }
        // Reached after every success branch and also after failures from other clients, since the
        // returns sit inside the isOriginalClient checks; the dialog is closed in each of these
        // cases.
        AlternatePartDialog altP = windowManager.getOrderEntryWindow(true);
        altP.dispose();
    }

    private void handleBankDetail(com.as.common.messages.BankDetail r) {
        // The operation name is trimmed before comparing, so surrounding whitespace from the
        // server still matches.
        if (r.getOperation() != null
                && r.getOperation().trim().equals("Add_Bank_Detail")) {

            if (r.getResponseCode() == 916L) {
                if (r.isOriginalClient()) {
                    com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"New Bank Entered Successfully.");
                }

                BankDialog bkDialog;

                // When a default bank arrives, every cached bank for that person loses its default
                // flag before the new one is added, so at most one stays default.
                if (r.isDefault()) {
                    long personId = r.getPersonId();
                    // This list is read before the map check and used only in the else branch,
                    // where the person's key is known to exist.
                    Vector bankDetailList = com.as.client.asui.common.ClientDataCache.getInstance().getBankDetails(personId);

                    // A person with no cached entry gets a new list holding just this record.
                    if (com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap() == null
                            || !com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap().containsKey(r.getPersonId())) {
                        Vector newBankDetailList = new Vector();
                        newBankDetailList.add(r);
                        com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap().put(r.getPersonId(), newBankDetailList);
                    } else {
                        // the new default bank replaces any earlier default
                        for (com.as.common.messages.BankDetail bankDetail : (Vector<com.as.common.messages.BankDetail>)bankDetailList) {
                            bankDetail.setDefault(false);
                        }
                        com.as.client.asui.common.ClientDataCache.getInstance().getBankDetails(r.getPersonId()).add(r);
                    }
                    bkDialog = windowManager.getMainFrame(true);
					bkDialog.setOperation(r.getOperation());
					bkDialog.addBankDetail(r);
                } else {
                    if (com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap() == null
                            || !com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap().containsKey(r.getPersonId())) {

                        Vector bankDetailList = new Vector();
                        bankDetailList.add(r);
                        com.as.client.asui.common.ClientDataCache.getInstance().getBankDetailMap().put(r.getPersonId(), bankDetailList);

                    } else {

                        long personId = r.getPersonId();
                        com.as.client.asui.common.ClientDataCache.getInstance().getBankDetails(personId).add(r);

                    }
                    bkDialog = windowManager.getMainFrame(true);
					bkDialog.setOperation(r.getOperation());
					bkDialog.addBankDetail(r);
                }

            } else if (r.getResponseCode() == 917L) {
                if (r.isOriginalClient()) {
                    com.as.client.asui.common.MessageDialogs.showAlert(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"New Bank Entered Failed.");
                }
            }
        } else if (r.getOperation() != null
                && r.getOperation().trim().equals("Default_Bank_Detail")) {

            if (r.getResponseCode() == 916L) {
                if (r.isOriginalClient()) {
                    com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                            "Bank Set Default Successfully.");
                }
                    // Resets the default flag across the person's whole cached list, setting it
                    // only on the matching bank id, so exactly one entry ends up default if that
                    // id is cached.
                    Vector bankDetailList = com.as.client.asui.common.ClientDataCache.getInstance().getBankDetails(r.getPersonId());

                    if (bankDetailList != null && !bankDetailList.isEmpty()) {
                        for (com.as.common.messages.BankDetail bankDetail : (Vector<com.as.common.messages.BankDetail>)bankDetailList) {
                            if (bankDetail.getBankId() == r.getBankId()) {
                                bankDetail.setDefault(true);
                            } else {
                                bankDetail.setDefault(false);
                            }
                        }
                    }

            } else if (r.getResponseCode() == 917L) {
                if (r.isOriginalClient()) {
                    com.as.client.asui.common.MessageDialogs.showAlert(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
							"Set Default Failed.");
                }
            }
        }
    }



	// ---- members from AppContext.7.java ----
	/**
	 * Routes server responses to the local caches and dialogs; each handler branches on an action or
	 * key string and then on a numeric response id, and shows dialogs only when isOriginalClient() is
	 * true.
	 */


    /**
     * Applies a rate response to the cached StockItem for rateEntry's item id; a response id of
     * 769 updates the cache and 770 only reports failure, and any other id or action does nothing.
     */
    private void handleAccountEntry(AccountEntry rateEntry) {
        if (rateEntry.getAction() != null && (rateEntry.getAction().trim().equals("CHANGE_RATE") || rateEntry.getAction().trim().equals("CHANGE_RATE_ITS"))) {
            if (rateEntry.getResponse_id() == 769) {
                // getEntryById must find the item, because the code below dereferences stockItem
                // without a null check.
                StockItem stockItem = getEntryById(rateEntry.getItemId());
                boolean done = false;
                // A match needs both account id and sub-account id to agree; only the first match
                // is updated, and the loop then stops.
                if (stockItem.getRates() != null && !stockItem.getRates().isEmpty()) {
                    Vector it = stockItem.getRates();
                    for (int i = 0; i < it.size(); i++) {
                        AccountEntry accountEntry = (AccountEntry) it.elementAt(i);
                        if (accountEntry.getAccountId() == rateEntry.getAccountId() && accountEntry.getSubAccountId() == rateEntry.getSubAccountId()) {
                            accountEntry.setRate(rateEntry.getRate());
                            accountEntry.setPurchaseRate(rateEntry.getPurchaseRate());
                            accountEntry.setDiscount(rateEntry.getDiscount());
                            accountEntry.setUnit(rateEntry.getUnit());
                            done = true;
                            break;
                        }
                    }
                }
                // With no match the incoming entry itself is appended, so later responses for the
                // same account pair update it in place; this needs getRates() to be non-null even
                // when it is empty.
                if (!done) {
                    stockItem.getRates().add(rateEntry);
                }
                // Only CHANGE_RATE_ITS goes on to a barcode print, and it reads element 0 of both
                // DataStore vectors, so both must already hold at least one entry.
                if (rateEntry.getAction() != null && rateEntry.getAction().equals("CHANGE_RATE_ITS")) {
                    Vector unAvialData = ClientDataCache.getInstance().get("unAvailableITSData");
                    UnavailableItemData iTSUnavailableData = (UnavailableItemData) unAvialData.elementAt(0);
                    Vector setPUrData = ClientDataCache.getInstance().get("setPurDataITS");
                    PurchaseData setPurData = (PurchaseData) setPUrData.elementAt(0);
                    LedgerAccount ledgerAccount = ClientDataCache.getInstance().getLedgerAccountsById().get(setPurData.getLedgerKey());
                    com.as.common.messages.DocumentOptions voucherConfigBean = PurchaseTopComponent.findInstance().getPurBookConfib(ledgerAccount);
                    // A print mode of 5 sends an I_BARCODE print request for the stored purchase
                    // and item code; an exception while building or sending it is swallowed, so
                    // the rate update above still stands.
                    if (voucherConfigBean.getPrintMode() == 5) {
                        try {
                            PrintRequest printRequest = new PrintRequest();
                            printRequest.setPurchaseId(setPurData.getPurchaseId());
                            printRequest.setItemCode(iTSUnavailableData.getItemCode());
                            printRequest.setType("I_BARCODE");
                            submitRequest(printRequest);
                        } catch (Exception ex) {
                        }
                    }
                }
                // The dialog and the RateChangeNotifier call happen only on the client that made
                // the change; other clients only get their cache updated.
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "New Rate Entered Successfully.");
                    RateChangeNotifier notifier = RateChangeNotifier.getInstance();
                    notifier.notifyRateChange(rateEntry);
                }

            } else if (rateEntry.getResponse_id() == 770) {
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "New Rate Entry Failed");
                }
            }
        } else if (rateEntry.getAction() != null && rateEntry.getAction().trim().equals("REMOVE_RATE")) {
            // On removal the notifier runs before the entry is dropped from the cache, so
            // listeners see the rates list as it was before the removal.
            if (rateEntry.getResponse_id() == 769) {
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "New Rate Deleted Successfully.");
                    RateChangeNotifier notifier = RateChangeNotifier.getInstance();
                    notifier.notifyRateChange(rateEntry);
                }
                StockItem stockItem = getEntryById(rateEntry.getItemId());
                // Removal also compares the item id on each rate entry, and it removes only the
                // first entry that matches; getRates() must not be null here.
                for (int i = 0; i < stockItem.getRates().size(); i++) {
                    AccountEntry accountEntry = (AccountEntry) stockItem.getRates().elementAt(i);
                    if ((accountEntry.getItemId() == rateEntry.getItemId()) && (accountEntry.getAccountId() == rateEntry.getAccountId() && accountEntry.getSubAccountId() == rateEntry.getSubAccountId())) {
                        stockItem.getRates().remove(i);
                        break;
                    }
                }
            } else if (rateEntry.getResponse_id() == 770) {
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "New Rate Entry Deleted Failed");
                }
            }
        } else if (rateEntry.getAction() != null && rateEntry.getAction().trim().equals("CHANGE_PUR_RATE")) {
            if (rateEntry.getResponse_id() == 769) {
                // Unlike CHANGE_RATE, an account pair that is not found is not added, so the rate
                // list never grows on this path.
                StockItem stockItem = getEntryById(rateEntry.getItemId());
                Vector it = stockItem.getRates();
                Iterator itr = it.iterator();
                while (itr.hasNext()) {
                    AccountEntry accountEntry = (AccountEntry) itr.next();
                    if (accountEntry.getAccountId() == rateEntry.getAccountId() && accountEntry.getSubAccountId() == rateEntry.getSubAccountId()) {
                        accountEntry.setPurchaseRate(rateEntry.getPurchaseRate());
                        accountEntry.setRate(rateEntry.getRate());
                        break;
                    }
                }
                // an entry without account keys carries the item's own rates
                if (rateEntry.getAccountId() == 0 && rateEntry.getSubAccountId() == 0) {
                    stockItem.setPurchaseRate(rateEntry.getPurchaseRate());
                    stockItem.setRate(rateEntry.getRate());
                }
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "New Rate Entered Successfully.");
                }
            } else if (rateEntry.getResponse_id() == 770) {
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "New Rate Entry Failed");
                }
            }
        }
    }

    /**
     * Only modify requests on the AcntItmGrpTax table are handled; a response id of 724 applies
     * the change to ClientContext on every client, and 725 changes nothing.
     */
    private void handleGroupTaxMessage(GroupTaxMessage groupTax) {
        if (groupTax.getTableName() != null && (groupTax.getTableName().trim().equals("AcntItmGrpTax"))) {
            if (groupTax.isModifyRequest()) {
                if (groupTax.getResponse_id() == 724) {
                    if (groupTax.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Group Tax modify successfully");
                    }
                    ClientDataCache.getInstance().updateGroupTax(groupTax);
                } else if (groupTax.getResponse_id() == 725) {
                    if (groupTax.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Group Tax modification failed");
                    }
                }
            }
        }
    }

    /**
     * Transport records are matched by id in the ClientRegistry vector; a response id of 1057
     * means success for every keyed action, and any other id counts as failure.
     */
    private void handleTptMessage(ItemRecord itemRecord) {
        if ((itemRecord.getMsg_key() != null) && (itemRecord.getMsg_key().equals("TPT_MODIFY_CITY"))) {
            if (itemRecord.getResponse_id() == 1057) {

                Vector itemRecords = ClientDataCache.getInstance().getTransportRecords();
                Iterator itr = itemRecords.iterator();
                while (itr.hasNext()) {
                    ItemRecord itemRecord1 = (ItemRecord) itr.next();
                    if (itemRecord1.getId() == itemRecord.getId()) {
                        itemRecord1.setCity(itemRecord.getCity());
                        break;
                    }
                }
                if (itemRecord.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Modify City Successfully");
                }
            } else {
                if (itemRecord.isOriginalClient()) {
                    // getFailMessage() is appended straight after the label with no separator, and
                    // null is left out.
                    MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Modify City Failed" + (itemRecord.getFailMessage() != null ? itemRecord.getFailMessage() : ""));
                }
            }
        } else if ((itemRecord.getMsg_key() != null) && (itemRecord.getMsg_key().equals("TPT_MODIFY_RATE"))) {
            if (itemRecord.getResponse_id() == 1057) {

                Vector itemRecords = ClientDataCache.getInstance().getTransportRecords();
                Iterator itr = itemRecords.iterator();
                while (itr.hasNext()) {
                    ItemRecord itemRecord1 = (ItemRecord) itr.next();
                    if (itemRecord1.getId() == itemRecord.getId()) {
                        itemRecord1.setRate(itemRecord.getRate());
                        break;
                    }
                }
                if (itemRecord.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Modify Rate Successfully");
                }
            } else {
                if (itemRecord.isOriginalClient()) {
                    MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Modify Rate Failed" + (itemRecord.getFailMessage() != null ? itemRecord.getFailMessage() : ""));
                }
            }
        } else if (itemRecord.getMsg_key() != null && itemRecord.getMsg_key().equals("TPT_DELETE")) {
            if (itemRecord.getResponse_id() == 1057) {
                Vector itemRecords = ClientDataCache.getInstance().getTransportRecords();
                Iterator itr = itemRecords.iterator();
                while (itr.hasNext()) {
                    ItemRecord itemRecord1 = (ItemRecord) itr.next();
                    if (itemRecord1.getId() == itemRecord.getId()) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // on the shared vector.
                        itr.remove();

                        break;
                    }
                }
                if (itemRecord.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Delete Successfully");
                }
            } else {
                if (itemRecord.isOriginalClient()) {
                    MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Deletion Failed" + (itemRecord.getFailMessage() != null ? itemRecord.getFailMessage() : ""));
                }
            }
        } else {
            switch (itemRecord.getResponse_id()) {
                case 941:
                    if (itemRecord.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Cost Sheet Entered successfully");
                    }
                    break;
                case 942:
                    if (itemRecord.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Cost Sheet Entered failed");
                    }
                    break;
                case 1057:
                    ClientDataCache.getInstance().getTransportRecords().add(itemRecord);
                    break;
            }
        }
    }

    private void handleClaimMessage(ClaimMessage claimMessage) {
        if ((claimMessage.getAction() != null) && (claimMessage.getAction().equals("CLAIM_DELETE"))) {
            if (claimMessage.getResponse_id() == 1086) {
                if (claimMessage.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Claim Deleted Successfully");
                }
            } else {
                if ((claimMessage.getResponse_id() == 1087)) {
                    if (claimMessage.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Claim Deleted Failed");
                    }
                }
            }
        } else {
            if (claimMessage.getResponse_id() == 1086) {
                if (claimMessage.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Document Sent Successfully");
                }
            } else {
                if ((claimMessage.getResponse_id() == 1087)) {
                    if (claimMessage.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Document Sent Failed");
                    }
                }
            }
        }

    }

    /**
     * A modify request replaces the cached config that has the same id, or adds it if none is
     * found, and then reloads the open dialog; the response id is not checked on this path.
     */
    private void handleBarcodeConfigMessage(TemplateRecord config) {

        if (config.isModifyRequest()) {
            Iterator itr = ClientDataCache.getInstance().getBarcodeConfigs().iterator();
            while (itr.hasNext()) {
                TemplateRecord temp = (TemplateRecord) itr.next();
                if (config.getId() == temp.getId()) {
                    itr.remove();
                    break;
                }
            }
            ClientDataCache.getInstance().getBarcodeConfigs().add(config);
            BarCodeConfigDialog dialog = ClientDataCache.getInstance().getWindowManager().getBarcodeConfigDialog(false);
            if (dialog != null) {
                dialog.loadTemplate(config);
                dialog.setControlsEnabled(true);
            }
        } else if (config.getResponse_id() == 879) {
            String msg = "";
            switch (config.getAction()) {
                case "ADD":
                    BarCodeConfigDialog dialog = ClientDataCache.getInstance().getWindowManager().getBarcodeConfigDialog(false);
                    if (dialog != null) {
                        dialog.setControlsEnabled(true);
                    }
                    // For ADD the dialog controls are enabled again first, so the user can retry.
                    msg = "Barcode Configuration entered failed. \n";
                    break;
                case "UPDATE_COMP_BAR_ID":
                    msg = "Barcode Config Track ID update failed. \n";
                    break;
                case "SET_DEFAULT":
                    msg = "Set default process failed. \n";
                    break;
                case "DELETE":
                    msg = "Barcode Configuration Deletion Failed. \n";
                    break;
                case "UPDATE_BAR_CONFIG_NAME":
                    msg = "Rename Configuration Failed. \n";
                    break;
            }
            if (config.isOriginalClient()) {
                if (config.getFailMessage() != null) {
                    // The fail detail goes after the newline that ends the action's label.
                    msg += config.getFailMessage();
                }
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
            }
        } else if (config.getResponse_id() == 878) {
            String msg = "";
            switch (config.getAction()) {
                case "ADD":
                    config.setActive("Y");
                    ClientDataCache.getInstance().getBarcodeConfigs().add(config);
                    BarCodeConfigDialog dialog = ClientDataCache.getInstance().getWindowManager().getBarcodeConfigDialog(false);
                    if (dialog != null) {
                        dialog.setControlsEnabled(true);

                        dialog.refresh();
                    }
                    // The dialog is looked up again and then disposed, so it closes after its
                    // refresh.
                    dialog = ClientDataCache.getInstance().getWindowManager().getBarcodeConfigDialog(false);
                    if (dialog != null) {
                        dialog.dispose();
                    }
                    msg = "Barcode Configuration  successfully entered.";
                    break;
                case "UPDATE_COMP_BAR_ID":
                    // Every cached config with a matching id is updated, not only the first one.
                    for (TemplateRecord bar : (Vector<TemplateRecord>) (Vector) ClientDataCache.getInstance().getBarcodeConfigs()) {
                        if (config.getId() == bar.getId()) {
                            bar.setTrackId(config.getTrackId());
                        }
                    }
                    msg = "Barcode Config Track ID update successfully.";
                    break;
                case "UPDATE_BAR_CONFIG_NAME":
                    for (TemplateRecord bar : (Vector<TemplateRecord>) (Vector) ClientDataCache.getInstance().getBarcodeConfigs()) {
                        if (config.getId() == bar.getId()) {
                            bar.setName(config.getName());
                        }
                    }
                    msg = "Barcode Config Name update successfully.";
                    break;
                case "SET_DEFAULT":
                    msg = "Set default process successed.";
                    break;
                case "DELETE":
                    Vector tempDataList = ClientDataCache.getInstance().getBarcodeConfigs();
                    // This call's result is ignored; findTemplate is static, and removeElement
                    // does nothing if it returns no match.
                    BarcodeGenerator.getInstance();
                    tempDataList.removeElement(BarcodeGenerator.findTemplate(config.getId(), false));
                    msg = "Barcode Configuration Deleted Successfully.";
                    break;
            }
            if (config.isOriginalClient()) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), msg);
            }
        }
    }

    /**
     * Every SMS response shows a dialog; unlike the other handlers, isOriginalClient() is not
     * checked.
     */
    private void handleSmsMessage(SmsMessage smsMessage) {
        switch (smsMessage.getResponse_id()) {
            case 379:
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Sucess....");
                break;
            case 380:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed....");
                break;
            case 783:
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), " SMS server temporarily out of service. ");
                break;
            case 557:
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Sucess....");
                break;
            case 558:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed....");
                break;
            case 784:
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), " Message Delivered. ");
                BranchInfo session = ClientDataCache.getInstance().getSession();
                // Delivery lowers the session's SMS balance by the message's SMS count; for
                // example, a balance of 100 and a count of 3 leave 97, and nothing stops the
                // balance going below zero.
                session.setSmsBalance(ClientDataCache.getInstance().getSession().getSmsBalance() - smsMessage.getSmsCount());
                break;

        }
    }



	// ---- members from AppContext.8.java ----
	/**
	 * Dispatches server responses for workers, deletions, reminders and reports to the client-side
	 * cache, open dialogs and registered listeners. Each handler walks the shared ClientCache
	 * singleton, so any change to cache keys here must match the keys used by readers elsewhere.
	 */


    /**
     * Routes a worker response by its response id. Only 158 (created) and 214 (modified) change
     * cached state; the other ids only notify listeners or show a dialog.
     */
    private void handleWorkerResponse(WorkerMessage parT) {
        switch (parT.getResponse_id()) {
            case 157:
                for (Enumeration e = ClientDataCache.getInstance().getWorkerListeners().elements(); e.hasMoreElements();) {
                    WorkerListener L = (WorkerListener) e.nextElement();
                    L.job_worker_created_failed(parT);
                }
                break;
            case 217:
            case 34:
                // Response ids 217 and 34 share one path: every modify listener is told the change
                // failed, with 171 passed as the last argument.
                for (Enumeration e = ClientDataCache.getInstance().getModifyListeners().elements(); e.hasMoreElements();) {
                    ModifyListener dd = (ModifyListener) e.nextElement();
                    dd.prd_modify_failed(parT.isOriginalClient(), parT.getName(), parT.getResponse_id(), 171);
                }
                break;
            case 158:
                // Dropping the "CollectionWorker" entry first means the next read of that list is
                // rebuilt and includes the new worker.
                AppCache2.getInstance().clearCache("CollectionWorker");
                // The four worker collections are created together, so if getWorkers() is non-null
                // the id, name and ledger maps are expected to exist too.
                if (AppCache2.getInstance().getWorkers() == null) {
                    ClientDataCache.getInstance().setWorkers(new Vector());
                    ClientDataCache.getInstance().setWorkersById(new Hashtable());
                    ClientDataCache.getInstance().setWorkersByName(new Hashtable());
                    ClientDataCache.getInstance().setWorkersByLedger(new Hashtable());
                }

                // The same worker object is stored under its id, its trimmed name and its ledger
                // id. A second worker with the same trimmed name replaces the first one in the
                // name map.
                AppCache2.getInstance().getWorkers().addElement(parT);
                ClientDataCache.getInstance().getWorkersById().put(parT.getWorkerId(), parT);
                ClientDataCache.getInstance().getWorkersByName().put(parT.getName().trim(), parT);
                ClientDataCache.getInstance().getWorkersByLedger().put(parT.getLedgerId(), parT);

                // The group is looked up before the ledger is built because its code is copied
                // into the ledger. A group id with no match leads to a failure at setGroupCode
                // below.
                LedgerGroup si = getTypeById(parT.getGroupId());
                Ledger lT = new Ledger();
                lT.setLedgerId(parT.getLedgerId());
                lT.setWorkerId(parT.getWorkerId());
                lT.setName(parT.getName());

                lT.getContact().setAddress(parT.getAddress());
                lT.setOpeningBalance(parT.getOpeningBalance());
                lT.getContact().setPhone(parT.getPhone());
                lT.getContact().setCity(parT.getCity());

                lT.setGroupId(parT.getGroupId());
                // The parent group is set to the worker's own group, so a new worker ledger always
                // sits directly under that group.
                lT.setParentGroupId(parT.getGroupId());
                lT.setGroupCode(si.getCode());
                lT.setLedgerType("W");
                lT.setBalanceSide(parT.getBalanceSide());
                lT.setCreditLimit(parT.getCreditLimit());

                // Both dates are the start of the current financial year. Because of this, the
                // compare calls below test the year start against itself.
                lT.setFy_from_date(ClientDataCache.getInstance().getFinancialYear().getFromDate());
                lT.setStartDate(ClientDataCache.getInstance().getFinancialYear().getFromDate());

                // These cached lists are cleared so they reload with the new ledger. The order of
                // the clears does not matter.
                AppCache2.getInstance().clearCache("account");
                AppCache2.getInstance().clearCache("interestLedgerList");
                AppCache2.getInstance().clearCache("Journal");
                AppCache2.getInstance().clearCache("CashBank");
                AppCache2.getInstance().clearCache("Cash");
                AppCache2.getInstance().clearCache("Bank");
                AppCache2.getInstance().clearCache("DebtorCreditor");
                AppCache2.getInstance().clearCache("AllWorlers");

                // Ledgers are keyed by a Long id in the id maps and by the untrimmed name in the
                // name map, while workers use the trimmed name.
                ClientDataCache.getInstance().getLedgerAccountsById().put(new Long(lT.getLedgerId()), lT);
                ClientDataCache.getInstance().getLedgerAccountsByName().put(lT.getName(), lT);

                ClientDataCache.getInstance().getAccountsById().put(new Long(lT.getLedgerId()), lT);
                ClientDataCache.getInstance().ledgers.addElement(lT);
                // add the new worker's opening balance to the group totals
                if (ClientDataCache.getInstance().getFinancialYear().getFromDate().compareTo(lT.getFy_from_date()) == 1) {
                    // A group with no opening total yet starts at zero, so adding the first
                    // balance works instead of failing on null.
                    if (si.getOpeningTotal() == null) {
                        si.setOpeningTotal(BigDecimal.ZERO);
                    }
                    java.math.BigDecimal dtd = ClientDataCache.getInstance().getMenuState().toAmount(si.getOpeningTotal());
                    dtd = dtd.add(ClientDataCache.getInstance().getMenuState().toAmount(lT.getOpeningBalance()));
                    si.setOpeningTotal(dtd);
                }
                // Adds the opening balance to the group's closing total when the year end is after
                // the ledger's year start. For example, a closing total of 500 and a balance of
                // 120 give 620.
                if (ClientDataCache.getInstance().getFinancialYear().getToDate().compareTo(lT.getFy_from_date()) == 1) {
                    if (si.getClosingTotal() == null) {
                        si.setClosingTotal(BigDecimal.ZERO);
                    }
                    java.math.BigDecimal ctr = ClientDataCache.getInstance().getMenuState().toAmount(si.getClosingTotal());
                    ctr = ctr.add(ClientDataCache.getInstance().getMenuState().toAmount(lT.getOpeningBalance()));
                    si.setClosingTotal(ctr);
                }
                // Listeners are notified only after every cache update above is done, so anything
                // they read back already includes the new worker and ledger.
                for (Enumeration enu = ClientDataCache.getInstance().getWorkerListeners().elements(); enu.hasMoreElements();) {
                    WorkerListener L = (WorkerListener) enu.nextElement();
                    L.job_worker_created_sucessfully(parT);
                }

                for (Enumeration enu = ClientDataCache.getInstance().getLedgerListListeners().elements(); enu.hasMoreElements();) {
                    LedgerListListener sic = (LedgerListListener) enu.nextElement();
                    sic.updateLedgerList(lT);
                }
                break;
            case 214:

                // The update path clears fewer caches than creation does, because the ledger stays
                // in the same group.
                AppCache2.getInstance().clearCache("CollectionWorker");
                AppCache2.getInstance().clearCache("account");
                AppCache2.getInstance().clearCache("Journal");
                AppCache2.getInstance().clearCache("DebtorCreditor");
                if (parT.getWorkerType() != null && parT.getWorkerType().trim().equals("CBoy")) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Collection boy update success.");
                }
                String tpm = "";
                // The old copy is looked up by worker id before anything is replaced, so its name
                // can be removed from the name maps. An id that is not cached makes dP null and
                // fails on the next line.
                WorkerMessage dP = (WorkerMessage) ClientDataCache.getInstance().getWorkersById().get(parT.getWorkerId());
                Ledger lq = (Ledger) ClientDataCache.getInstance().getLedgerAccountsById().get(dP.getLedgerId());
                // The old name is kept in tpm so that listeners can be given both the old and the
                // new name.
                if (dP.getWorkerId() == parT.getWorkerId()) {
                    tpm = dP.getName().trim();
                    // The ledger and worker are first removed from the list and the name maps,
                    // then added back, so a rename leaves no entry under the old name.
                    AppCache2.getInstance().getWorkers().removeElement(dP);
                    ClientDataCache.getInstance().getAccountRecords().removeElement(lq);

                    ClientDataCache.getInstance().getLedgerAccountsByName().remove(tpm);
                    ClientDataCache.getInstance().getWorkersByName().remove(tpm);

                    AppCache2.getInstance().getWorkers().addElement(parT);

                    // The existing Ledger object is changed in place, so any other reference to it
                    // sees the new values. The group, credit limit and dates are not touched here.
                    lq.setName(parT.getName());

                    lq.getContact().setAddress(parT.getAddress());
                    lq.getContact().setCity(parT.getCity());
                    lq.getContact().setMobile(parT.getMobile());
                    lq.setOpeningBalance(parT.getOpeningBalance());
                    lq.getContact().setPhone(parT.getPhone());
                    lq.setBalanceSide(parT.getBalanceSide());

                    ClientDataCache.getInstance().getAccountRecords().add(lq);

                    // The ledger is put back under the id the ledger carries itself. Workers are
                    // re-keyed using the ids carried by the response.
                    ClientDataCache.getInstance().getLedgerAccountsById().put(lq.getLedgerId(), lq);
                    ClientDataCache.getInstance().getLedgerAccountsByName().put(parT.getName().trim(), lq);

                    ClientDataCache.getInstance().getWorkersById().put(parT.getWorkerId(), parT);
                    ClientDataCache.getInstance().getWorkersByName().put(parT.getName().trim(), parT);
                    ClientDataCache.getInstance().getWorkersByLedger().put(parT.getLedgerId(), parT);
                }

                for (Enumeration enu = ClientDataCache.getInstance().getModifyListeners().elements(); enu.hasMoreElements();) {
                    ModifyListener dd = (ModifyListener) enu.nextElement();
                    // Listeners get 711 for a worker of type "CBoy" and 171 for any other type.
                    // tpm is empty when no cached worker matched.
                    if (parT.getWorkerType() != null && parT.getWorkerType().trim().equals("CBoy")) {
                        dd.prd_modify_sucessfully(parT.isOriginalClient(), parT.getName(), 711, tpm, parT.getModifiedBy());
                    } else {
                        dd.prd_modify_sucessfully(parT.isOriginalClient(), parT.getName(), 171, tpm, parT.getModifiedBy());
                    }
                }
                break;
            case 925:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed . This is not the first financial Year.");
                break;
            case 216:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "duplicate worker name will not allow.");
                break;
            default:
                // For unlisted ids, the modify-request flag decides which set of listeners is told
                // about the failure.
                if (parT.isModifyRequest()) {
                    for (Enumeration enu = ClientDataCache.getInstance().getModifyListeners().elements(); enu.hasMoreElements();) {
                        ModifyListener dd = (ModifyListener) enu.nextElement();
                        dd.prd_modify_failed(parT.isOriginalClient(), parT.getName(), parT.getResponse_id(), 171);
                    }
                } else {
                    for (Enumeration e = ClientDataCache.getInstance().getWorkerListeners().elements(); e.hasMoreElements();) {
                        WorkerListener L = (WorkerListener) e.nextElement();
                        L.job_worker_created_failed(parT);
                    }
                }
        }
    }

    /**
     * Handles a delete result. Code 159 removes the worker from the cache; any other code is
     * reported to delete listeners as a failure.
     */
    private void handleDeleteResponse(WorkerDeleteResponse ctowr) {
        switch (ctowr.getResultCode()) {
            case 159:
                AppCache2.getInstance().clearCache("CollectionWorker");
                for (int i = 0; i < AppCache2.getInstance().getWorkers().size(); i++) {
                    WorkerMessage dP = (WorkerMessage) AppCache2.getInstance().getWorkers().elementAt(i);
                    if (dP != null) {
                        if (dP.getWorkerId() == ctowr.getWorkerId()) {
                            // The list shrinks by one when an element is removed and i still
                            // increases, so the element that moves into slot i is not checked.
                            AppCache2.getInstance().getWorkers().removeElementAt(i);
                            AppCache2.getInstance().getWorkers().remove(new Long(ctowr.getWorkerId()));
                            AppCache2.getInstance().getWorkers().remove(ctowr.getName().trim());
                        }
                    }
                }
                for (Enumeration e = ClientDataCache.getInstance().getClientDeleteListeners().elements(); e.hasMoreElements();) {
                    DeleteListener L = (DeleteListener) e.nextElement();
                    // Delete listeners receive the trimmed name and 171 both when the delete
                    // succeeds and when it fails.
                    L.prd_deleted_sucessfully(ctowr.isOriginalClient(), ctowr.getName().trim(), 171);
                }
                break;
            default:
                for (Enumeration e = ClientDataCache.getInstance().getClientDeleteListeners().elements(); e.hasMoreElements();) {
                    DeleteListener L = (DeleteListener) e.nextElement();
                    L.prd_deleted_failed(ctowr.isOriginalClient(), ctowr.getName().trim(), ctowr.getResultCode(), 171);
                }
        }
    }

    /**
     * Reminder results are shown only on the client that sent the request. Only that client
     * changes its local ReminderManager. 892 means success and 893 means failure.
     */
    private void handleReminderResponse(ReminderResponse remResp) {
        if (remResp != null) {
            if (remResp.getAction() != null && remResp.getAction().trim().equals("create_reminder")) {
                if (remResp.getResponse_id() == 892) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Reminder set successfully");
                        ReminderManager.getInstance().add(remResp);
                    }
                } else if (remResp.getResponse_id() == 893) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Reminder failed");
                    }
                }
            }
            if (remResp.getAction() != null && remResp.getAction().trim().equals("mod_reminder")) {
                if (remResp.getResponse_id() == 892) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Reminder modified successfully");
                        // A modify is done as remove then add, so the manager ends up holding the
                        // new version of the reminder.
                        ReminderManager.getInstance().remove(remResp);
                        ReminderManager.getInstance().add(remResp);
                    }
                } else if (remResp.getResponse_id() == 893) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Reminder failed");
                    }
                }
            } else if (remResp.getAction() != null && remResp.getAction().trim().equals("delete_reminder")) {
                if (remResp.getResponse_id() == 892) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Reminder deleted successfully");
                        ReminderManager.getInstance().remove(remResp);
                    }
                } else if (remResp.getResponse_id() == 893) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Reminder failed");
                    }
                }
            }
        }
    }

    /**
     * Opens or refreshes the view that matches the report type. A null report type after the first
     * branch causes a failure on trim.
     */
    private void handleReportResponse(ReportResponse repR) {
        if (repR != null) {
            if (repR.getReportType() != null && repR.getReportType().trim().equals("VouOrderRel")) {
                if (repR.getRows() != null && !(repR.getRows().isEmpty())) {
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    // Turns the refresh button back on. This assumes a "FlowAnalysis" panel is
                    // already open; otherwise the cast lookup returns null and the call fails.
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                    SaleStatementPrinter vouOrdRel = new SaleStatementPrinter(repR.getRows(), repR.getReportType());
                    vouOrdRel.setTitle("Voucher and Order Relation");
                    repR.getFilterId();
                    vouOrdRel.show();
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }
            } else if (repR.getReportType().trim().equals("FirstFill")) {
                if (repR.getRows() != null && !(repR.getRows().isEmpty())) {
                    AsuiReportPanelTopComponent k = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("First Fill Report");
                    // The panel is reused if one is open; otherwise a new one is made and tagged,
                    // so a later lookup by this name finds it.
                    if (k == null) {
                        k = new AsuiReportPanelTopComponent();
                        k.setReportType("First Fill Report");
                    }
                    k.open();
                    k.setResponse(repR);
                    k.requestActive();
                    k.setVisible(true);
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }
            } else if (repR.getReportType().trim().equals("SaleValueSingleTax") || repR.getReportType().trim().equals("PurValueSingleTax")) {
                if (repR.getRows() != null && !(repR.getRows().isEmpty())) {
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                    AccountItemGroupReport dst = new AccountItemGroupReport(repR);
                    dst.show();
                } else {
                    // The refresh button is turned back on even when no rows came back, so the
                    // user can run the report again.
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                }
            } else if (repR.getReportType().trim().equals("ClubbedSaleValueSingleTax") || repR.getReportType().trim().equals("ClubbedPurValueSingleTax")) {
                if (repR.getRows() != null && !(repR.getRows().isEmpty())) {
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                    ValueSummaryReport dst = new ValueSummaryReport(repR);
                    dst.show();
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                }
            } else if (repR.getReportType().trim().equals("ClubbedSaleValueSingleTaxMonthly") || repR.getReportType().trim().equals("ClubbedPurValueSingleTaxMonthly")) {
                if (repR.getRows() != null && !(repR.getRows().isEmpty())) {
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                    Vector respVect = repR.getRows();
                    StringBuilder titl = new StringBuilder("Monthwise Itemwise Summary  of ");
                    // A filter id of 0 means all items; any other value is resolved to a name
                    // through the formatter.
                    if (repR.getFilterId() == 0) {
                        titl.append("All Items");
                    } else {
                        titl.append(ClientDataCache.getInstance().getMenuState().getItemName(repR.getFilterId(), 0, 0));
                    }
                    // The title is trimmed before the dates are appended, so a name with trailing
                    // spaces does not leave a gap.
                    titl = new StringBuilder(titl.toString().trim());
                    titl.append(" From : ").append(ClientDataCache.getInstance().getMenuState().formatDate(repR.getFromDate())).append(" to ").
                            append(ClientDataCache.getInstance().getMenuState().formatDate(repR.getToDate()));
                    if (repR.getAccountId() == 0) {
                        titl.append(" For All Accounts");
                    } else {
                        // The account name comes from getMessageById, which must return an entry
                        // for every non-zero account id.
                        titl.append(" For ").append(getMessageById(repR.getAccountId()).getName());
                    }
                    ItemGroupPrinter monthWiseItWise = new ItemGroupPrinter(respVect, titl.toString(), "Item", "Month");
                    monthWiseItWise.setReportType(repR.getReportType());
                    monthWiseItWise.display();
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                }
            } else if (repR.getReportType().trim().equals("ClubbedSaleValueSingleTaxMonthlyGroup") || repR.getReportType().trim().equals("ClubbedPurValueSingleTaxMonthlyGroup")) {
                // Unlike the item-wise branch, this branch has no check for empty rows, so a null
                // or empty row set still goes to MonthwiseReport.
                AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                asuiRP.getPanel().getRefreshButton().setEnabled(true);
                Vector respVect = repR.getRows();
                StringBuilder titl = new StringBuilder();
                titl.append("Monthwise Item Group Summary of ");
                if (repR.getFilterId() == 0) {
                    titl.append("All Item Groups");
                } else {
                    titl.append(ClientDataCache.getInstance().getMenuState().getItemName(repR.getFilterId(), 0, 0));
                }
                titl = new StringBuilder(titl.toString().trim());
                titl.append(" From : ").append(ClientDataCache.getInstance().getMenuState().formatDate(repR.getFromDate())).append(" to ").append(ClientDataCache.getInstance().getMenuState().formatDate(repR.getToDate()));
                if (repR.getAccountId() == 0) {
                    titl.append(" For All Accounts");
                } else {
                    titl.append(" For ").append(getMessageById(repR.getAccountId()).getName());
                }
                ItemGroupPrinter monthWiseGroupWise = new ItemGroupPrinter(respVect, titl.toString(), "Item Group", "Month");
                monthWiseGroupWise.setReportType(repR.getReportType());
                monthWiseGroupWise.display();
            } else if (repR.getReportType().trim().equals("ItemSale") || repR.getReportType().trim().equals("ItemChallan") || repR.getReportType().trim().equals("ItemPurWithReceipt") || repR.getReportType().trim().equals("ItemSaleWithIssue") || repR.getReportType().trim().equals("ItemPur")) {
                if (repR.getRows() != null) {
                    if (!(repR.getRows().isEmpty())) {
                        // Each item flow report opens a new panel instead of reusing an existing
                        // one.
                        AsuiReportPanelTopComponent asuiRP = new AsuiReportPanelTopComponent();
                        asuiRP.setReportType("FlowAnalysis");
                        asuiRP.setResponse(repR);
                        asuiRP.open();
                        asuiRP.requestActive();
                    } else {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    }
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }
            } else if (repR.getReportType().trim().equals("AccountSale") || repR.getReportType().trim().equals("AccountChallan") || repR.getReportType().trim().equals("AccountPurC")) {
                if (repR.getRows() != null) {
                    if (!(repR.getRows().isEmpty())) {
                        AsuiReportPanelTopComponent k = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                        if (k == null) {
                            k = new AsuiReportPanelTopComponent();
                            k.setReportType("FlowAnalysis");
                        }
                        k.open();
                        k.setResponse(repR);
                        k.requestActive();
                        k.setVisible(true);
                    } else {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No Data to Show.");
                    }
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No Data to Show.");
                }
            } else if (repR.getReportType().trim().equals("ExchangeRates")) {

                // The exchange rates and base currency are replaced together. For this report, the
                // filter id holds the base currency.
                CurrencySettings.getInstance().setRates(repR.getRates());
                CurrencySettings.getInstance().setBaseCurrency(repR.getFilterId());
            } else if (repR.getReportType().trim().equals("OrderExecutions")) {

                // The dashboard receives the rows as they are, with no empty check.
                DashBoardWindowTopComponent.findInstance().setOrderExecution(repR.getRows());
            }
        }
    }


	// ---- members from AppContext.9.java ----

	
	/**
	 * Applies a grade scheme result to the shared caches in ClientContext and fans it out to every
	 * registered GradeSchemeListener; other response ids are ignored.
	 */
	private void handleGradeSchemeResponse(GradeScheme response)
	{
		switch(response.getResponse_id())
		{
		// Code 567 is a failed save: only the client that sent the request sees the dialog, but
		// every listener on every client is told.
		case 567:
			if(response.isOriginalClient())
			{
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Grade Scheme entered failed");
			}

			Enumeration observers = ClientDataCache.getInstance().getGradeSchemeListeners().elements();
			while(observers.hasMoreElements())
			{
				GradeSchemeListener observer = (GradeSchemeListener) observers.nextElement();
				observer.onGradeSchemeFailed();
			}
			break;
		// Code 568 reports a duplicate; listeners get onGradeSchemesChanged rather than the
		// failure callback.
		case 568:
			if(response.isOriginalClient())
			{
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Duplicate entry failed");
			}

			//duplication error
			Enumeration sObservers = ClientDataCache.getInstance().getGradeSchemeListeners().elements();
			while(sObservers.hasMoreElements())
			{
				GradeSchemeListener observer = (GradeSchemeListener) sObservers.nextElement();
				observer.onGradeSchemesChanged();
			}
			break;
		// Code 569 is a success, covering both delete and add, told apart by isDeletionRequest.
		case 569:
			if(response.isDeletionRequest())
			{
				if(response.isOriginalClient())
				{
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Grade deleted successfully!");
				}
				// A deletion is dropped from all three caches (by id, by name, and the ordered
				// vector) before listeners run, so onGradeSchemesChanged always sees the
				// post-delete state.
				ClientDataCache.getInstance().getGradeSchemesById().remove(response.getId());
				ClientDataCache.getInstance().getGradeSchemesByName().remove(response.getName());
				// The loop re-reads size() each pass, but after removeElementAt(i) it still
				// advances i, so the element that slid into slot i is not checked; only the first
				// of two adjacent schemes with the same id is sure to be removed.
				for(int i = 0; i < ClientDataCache.getInstance().getGradeSchemes().size(); i++)
				{
					GradeScheme storedScheme = (GradeScheme)ClientDataCache.getInstance().getGradeSchemes().elementAt(i);
					if(storedScheme.getId()==response.getId())
					{
						ClientDataCache.getInstance().getGradeSchemes().removeElementAt(i);
					}
				}
				Enumeration deleteObservers = ClientDataCache.getInstance().getGradeSchemeListeners().elements();
				while(deleteObservers.hasMoreElements())
				{
					GradeSchemeListener observer = (GradeSchemeListener) deleteObservers.nextElement();
					observer.onGradeSchemesChanged();
				}
			}
			else
			{
				// On add, the response object itself becomes the cached scheme, and the same
				// instance is passed to onGradeSchemeAdded below.
				ClientDataCache.getInstance().getGradeSchemesById().put(response.getId(),response);
				ClientDataCache.getInstance().getGradeSchemesByName().put(response.getName(),response);
				// The vector may not exist yet when the first scheme arrives, so it is created
				// here; the id and name tables are assumed to exist already.
				if(ClientDataCache.getInstance().getGradeSchemes()==null)
				{
					ClientDataCache.getInstance().setGradeSchemes(new Vector());
				}
				ClientDataCache.getInstance().getGradeSchemes().add(response);
				if(response.isOriginalClient())
				{
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Grade Scheme entered successfully!");
				}
				Enumeration addObservers = ClientDataCache.getInstance().getGradeSchemeListeners().elements();
				while(addObservers.hasMoreElements())
				{
					GradeSchemeListener observer = (GradeSchemeListener) addObservers.nextElement();
					observer.onGradeSchemeAdded(response);
				}
			}
			break;
		default:
			break;
		}
	}
	
	private void onAddressResponse(AddressResponse response) {
		
		// getOperation is trimmed here before the null test on the next branch, so a null
		// operation fails at this line and never reaches that test.
		if(response.getOperation().trim().equals("Mod_Address")){
			LedgerAccount ledger_account=null;
			// Only a ledger already held in this context is updated in place; if none matches, the
			// success dialog is still shown to the sender.
			if((ledger_account=getMessageById(response.getLedgerId().longValue()))!=null){
			ledger_account.getAddress().setAddressLine(response.getAddressLine());
			ledger_account.setContactPerson(response.getContactPerson());
			ledger_account.getAddress().setCity(response.getCity());
			ledger_account.getAddress().setStateId(response.getStateId().longValue());
			ledger_account.getAddress().setCountryId(response.getCountryId().longValue());
			ledger_account.getAddress().setPinCode(response.getPinCode());
			ledger_account.getAddress().setPhone(response.getPhone());
			ledger_account.getAddress().setMobile(response.getMobile());
			ledger_account.setEmail(response.getEmail());
			ledger_account.getAddress().setFax(response.getFax());
			ledger_account.setWebsite(response.getWebsite());
			}
			if(response.isOriginalClient()){
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Address Modify Successfully");
			}
		}
		else if(response.getOperation()!=null && response.getOperation().equals("Dealer_Mod_Address")){
			// For dealer address changes, 35 means success and 33 means failure; any other code
			// shows nothing.
			if(response.getResponse_id()==35){
				if(response.isOriginalClient()){
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Address Updated Successfully");
				}
			}
			else if(response.getResponse_id()==33){
				if(response.isOriginalClient()){
					String msg = "Address Updation Failed";
					// The failure text is appended with no separator, and a null reason adds
					// nothing.
					msg += response.getFailMessage() != null ? response.getFailMessage() : "";
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),msg);
				}
			}
		}
	}
	
	private void onOrderReopenResponse(StockUpdateResponse response){
		// Request types 1 and 2 go to the sale order report, 3 and 4 to the purchase order report,
		// 5 and 6 carry a reopen result; any other type is ignored.
		switch(response.requestType)
		{
		case 1:
		case 2:
			AsuiReportPanelTopComponent comp1 = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Sale Order Report");
			// The report tab is reused when one with this name is already open, so a fresh
			// response replaces the shown data rather than opening a second tab.
			if(comp1 == null)
			{
				comp1 = new AsuiReportPanelTopComponent();
				comp1.setReportType("Sale Order Report");
			}
			comp1.setResponse(response);
			comp1.open();
			comp1.setVisible(true);
			break;
		case 3:
		case 4:
			AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Purchase Order Report");
			if(comp == null)
			{
				comp = new AsuiReportPanelTopComponent();
				comp.setReportType("Purchase Order Report");
			}
			comp.setResponse(response);
			comp.open();
			comp.setVisible(true);
			break;
		case 5:
		case 6:
			if(response.responseCode== 435 && response.isOriginalClient()){
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Order Reopened Successfully");
			}
			else if(response.responseCode== 436 && response.isOriginalClient()){
				String msg = "Order Reopened Faild \n";
				msg += response.getFailMessage() != null ? response.getFailMessage() : "";
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),msg);	
			}
			break;
		}
		
	}
	
//	order report response
	private void onOrderReportResponse(ItemGroup response) {
		// Order types other than "P" and "S" are ignored; a null order type throws here.
		if(response.getOrderType().trim().equals("P")){
			
			AsuiReportPanelTopComponent orderReportPanelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Purchase Order Report");
			if(orderReportPanelTopComponent == null)
			{
				orderReportPanelTopComponent = new AsuiReportPanelTopComponent();
				orderReportPanelTopComponent.setReportType("Purchase Order Report");
			}
			orderReportPanelTopComponent.setResponse(response);
			orderReportPanelTopComponent.open();
			orderReportPanelTopComponent.setVisible(true);
		
		}
		else if(response.getOrderType().trim().equals("S")){
			AsuiReportPanelTopComponent orderReportPanelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Sale Order Report");
			if(orderReportPanelTopComponent == null)
			{
				orderReportPanelTopComponent = new AsuiReportPanelTopComponent();
				orderReportPanelTopComponent.setReportType("Sale Order Report");
			}
			orderReportPanelTopComponent.setResponse(response);
			orderReportPanelTopComponent.open();
			orderReportPanelTopComponent.setVisible(true);
		}
	}
	
	private void onChallanResponse(ChallanResponse response){

		// A barcode response fills the shared entry dialog; more than one item switches it to
		// multi-barcode mode.
		if(response.getMsg_key()!=null && response.getMsg_key().equals("L_BARCODE")){
			Vector itemList = new Vector();
			try{	
				for(int i = 0; i < response.getItems().size(); i++) {
					StockItem item = (StockItem)response.getItems().elementAt(i);
					Object entry_form_bean = BarcodeItemMapper.fromStockItem(item);
					itemList.add( entry_form_bean);
				}
				EntryDialog dialog = EntryDialog.getInstance();
				if(itemList.size() > 1){
					dialog.configureForAction("Generate_Multiple_Barcode");	
				}
				else{
					dialog.configureForAction("Generate Barcode");
				}
				dialog.setItems(itemList);

			}catch(Exception e){

			}
			
		}
		else if(response.getChallanType()!=null && response.getChallanType().equals("A")){
			// Modify results post voucher items on every client, but only the sender gets the
			// dialog; 168 is the success status.
			if(response.isModifyRequest()){
					postVoucherItems(response.getIssueItems(),response.getFy_from_date());
					if(response.isOriginalClient())
					{
						ExChallanIssueTopComponent comp =ExChallanIssueTopComponent.findInstance();
						if(response.getStatusCode() == 168){
							MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Issue Slip modified successfully");
							comp.clear();
						}
						else{
							String msg = ErrorMessages.getInstance().getMessage(response.getStatusCode(),response.getFailMessage());
							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),msg);
						}
					}
			}
			else if(response.getMsg_key()!=null && response.getMsg_key().trim().equals("Issue_Modify")){
					if(response.isOriginalClient())
					{
						ExChallanIssueTopComponent comp =ExChallanIssueTopComponent.findInstance();
						if(!comp.isOpened()){comp.open();}
						comp.setKey("Issue");
						comp.setcreateIssueSlip(response);
						comp.requestActive();
					}
			}
			else{
				
				// A print request is sent back out with module "PRD" and print format 371, and
				// returns early so no voucher items are posted.
				if(response.isPrintRequest()){
					response.setModuleName("PRD");
					response.setPrintFormat(371);
					ClientDataCache.getInstance().sendRequest(response);
					return;
				}
				postVoucherItems(response.getIssueItems(),response.getFy_from_date());
				if(response.isOriginalClient())
				{
					ExChallanIssueTopComponent comp =ExChallanIssueTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setCreateIssueSlipResponse(response);
					}
				}
			}
		}
		else if(response.getChallanType()!=null && response.getChallanType().equals("L")){
			
			if(response.isPrintRequest()){
				response.setModuleName("PRD");
				response.setPrintFormat(371);
				ClientDataCache.getInstance().sendRequest(response);
				return;
			}
			Vector items = response.getReceiptItems();
			// Receipts post against the current financial year start, while issues use the date
			// carried in the response.
			postVoucherItems(items,ClientDataCache.getInstance().getFinancialYear().getFromDate());
			if(response.isOriginalClient())
			{
				ExChallanReceiptTopComponent comp = ExChallanReceiptTopComponent.findInstance();
			
				if(comp.isOpened())
				{
					comp.setCreateIssueSlipResponse(response);
				
				}else{
					// The status dialog and refresh happen only when the receipt window is closed
					// and both the slip and receipt ids are set.
					if(response.getSis_id()>0 && response.getReceiptId()>0)
					{
						if(response.getStatusCode()==168)
						{
							MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Data Updated.");
						}
						else
						{
							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"UpdatION Failed.");
						}
						ChallanReceiptRefresher.refresh();
					}
				}
				
			}
		}
	}
	
	private void onInvoiceResponse(InvoiceInfoResponse response) {
		
		// Code 330 is the success path, dispatched on requestType; any type that matches no branch
		// is ignored.
		if(response.invoices != null){
			if(response.responseCode == 330L){
				if(response.requestType.trim().equals("IT_ADJ")){
					if(response.invoices.size()>0)
					{
						AdjustmentDialog adjustment_instance = AdjustmentDialog.getInstance();
						adjustment_instance.configureForAction("IT_ADJ");
						adjustment_instance.setInvoices(response.invoices);
						adjustment_instance.setReference(response.getOldName());
						Vector l = new Vector();
						l.add(response.accountId);
						adjustment_instance.setAccountIds(l);
					}else{
						// This message has no parent frame, unlike the other dialogs here.
						MessageDialogs.showMessage(null, "There is no data.");
					}
				}
				else if(response.requestType.trim().equals("R")|| response.requestType.trim().equals("RM")){

					Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoiceInfo(response);
					}
				}
				else if(response.requestType.trim().equals("PINV_CHECK")){	
					String msg="Invoice No "+response.invoiceNo+" already exists on "
							+ClientDataCache.getInstance().getDateFormatter().format(response.getFy_from_date());
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),msg);
				}
				else if(StringUtils.equalsAny(response.requestType,new String[]{"PUR_GR_TPT","PUR_STK_SWITCH"})){
					if(response.invoices.size()>0){
						AdjustmentDialog adjustment_instance = AdjustmentDialog.getInstance();
						adjustment_instance.configureForAction(response.requestType);
						adjustment_instance.setInvoices(response.invoices);
						adjustment_instance.setDetails(response.details);
						// The reference sent to the dialog is the response date as epoch
						// milliseconds in text form.
						adjustment_instance.setReference(response.getFy_from_date().getTime()+"");
					}else{
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no data to show.");	
					}
				}
				else if(response.requestType.equals("RAdv") || response.requestType.equals("PM_Adv") || response.requestType.equals("R_Adv")  ){

					AsuiReportPanelTopComponent reportPanelTopComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("UnAdjusted Voucher");
					if(reportPanelTopComponent == null)
						reportPanelTopComponent = new AsuiReportPanelTopComponent();
					reportPanelTopComponent.open();
					reportPanelTopComponent.setResponse(response);
				}
				else if(response.requestType.trim().equals("S") || response.requestType.trim().equals("SM")){
					SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoiceInfo(response);
					}
				}
				else if(response.requestType.trim().equals("I") || response.requestType.trim().equals("IM")){
					PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoiceInfo(response);
					}
					
				}
				else if(response.requestType.trim().equals("P") || response.requestType.trim().equals("PM")){
					Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoicesInfo(response);
					}
				}
				else if(response.requestType.trim().equals("J")  || response.requestType.trim().equals("JM")){
					Fin_JournalTopComponent comp = Fin_JournalTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoiceInfo(response);
					}
				}
				else if(response.requestType.trim().equals("FR") || response.requestType.trim().equals("FP")){
					ForeignCurrencyTopComponent comp = ForeignCurrencyTopComponent.findInstance();
					if(comp.isOpened())
					{
						comp.setInvoicesInfo(response);
					}
				}
				else if(response.requestType.trim().equals("G")){
					// The pad factory is asked for a pad with true; the response goes to whatever
					// pad it returns.
					InvoicePad pad = ClientDataCache.getInstance().getPadFactory().getPad(true);
					pad.setInvoiceInfo(response);
				}
				else if(response.requestType.trim().equals("Attach_Purchase")){	
					
					ActionDialog dialog = ActionDialog.getInstance();
					dialog.loadRequest(response);
					dialog.configure(response.requestType);
				}
				else if(response.requestType.trim().equals("JR")){	
					JournalInvoiceTopComponent comp = JournalInvoiceTopComponent.findInstance();
					if(comp.isOpened())
					{
						 comp.setInvoiceInfo(response);
					}
				}
				else if(response.requestType.trim().equals("JR_SAL")){	
					JournalInvoiceTopComponent comp = JournalInvoiceTopComponent.findInstance();
					if(comp.isOpened())
					{
						 comp.setInvoiceInfo(response);
					}
				}
				else if(response.requestType.trim().equals("JR_PUR")){	
					JournalSaleInvoiceTopComponent comp = JournalSaleInvoiceTopComponent.findInstance();
					if(comp.isOpened())
					{
						 comp.setInvoiceInfo(response);
					}
				}
			}
			else if(response.requestType.trim().equals("PINV_CHECK")){
		
				String msg="Invoice No "+response.invoiceNo+" doesnot exists ";
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),msg);
			}
		}
		else if(!response.requestType.equals("JI")){
			MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no data to show for this Account.");
		}
	}

	


	// ---- members from AppContext.10.java ----
	/**
	 * Handles server responses for the finance client and routes them
	 * to the matching dialogs, reports and client-side caches.
	 */

    // ── Source of the finance dialogs ──────────────────────────────────────

    private Hashtable entryTable;

    // Handles the responses for adding, updating, deleting and attaching
    // purchase invoices to a goods-receipt transport record, as well as
    // token/profile responses and the detail report responses.
    void handleResponse(TransportGrRequest msg) {
        // the despatch dialog's request as built (ScreenNavigator.submit hands it here; no module name yet, which
        // every answer has): sent to the server, whose answer comes back here through handleResponse(Message)
        if (msg.getModuleName() == null) {
            submitRequest(msg);
            return;
        }
        // These three action blocks return on 362 and 363, so the chain below never sees those
        // actions with those ids. Other response ids for these actions fall through to the checks
        // below.
        if (msg.getAction() != null && msg.getAction().equals("REMOVE_PUR_TO_GR")) {
            if (msg.getResponse_id() == 362) {
                // Dialogs are shown only on the client that sent the request, so other clients
                // receive the response without a popup.
                if (msg.isOriginalClient())
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Purchase remove Successfully");
                return;
            }
            if (msg.getResponse_id() == 363) {
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), new StringBuilder("Purchase remove Failed").append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString());
                return;
            }
        }
        if (msg.getAction() != null && msg.getAction().equals("REMOVE_TRANSPORT_GR")) {
            if (msg.getResponse_id() == 362) {
                if (msg.isOriginalClient())
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Deleted Successfully");
                return;
            }
            if (msg.getResponse_id() == 363) {
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), new StringBuilder("Deletion Failed \n").append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString());
                return;
            }
        }
        if (msg.getAction() != null && msg.getAction().equals("SWITCH_BAL_TO_PUR")) {
            if (msg.getResponse_id() == 362) {
                if (msg.isOriginalClient())
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Switched Successfully");
                return;
            }
            if (msg.getResponse_id() == 363) {
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), new StringBuilder("Switched Failed \n").append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString());
                return;
            }
        }
        // Response 18 is checked before any action name, so it opens the token or profile dialog
        // whatever the action is.
        if (msg.getResponse_id() == 18) {
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("Token")) {
                TokenDialog token = ClientDataCache.getInstance().getDialogs().getTokenDialog(true);
                token.setMode("Token");
                token.setTitle("Token Id : ledgerhub.example");
                token.setLocation(ClientUtils.locationFor(token.getSize()));
                token.setVisible(true);
            } else {
                UserListDialog usr = ClientDataCache.getInstance().getDialogs().getProfileDialog(true);
                usr.setTitle("Profile Modification: ledgerhub.example");
                usr.setEditable(true);
                // The user name comes from the message text and is trimmed before display.
                usr.setUserName(msg.getText().trim());
                usr.setLocation(ClientUtils.locationFor(usr.getSize()));
                usr.setVisible(true);
            }
        } else if (msg.getResponse_id() == 17) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Authentication Fail");
        } else if (msg.getAction() != null && msg.getAction().equals("ADD_TRANSPORT_GR")) {
            if (msg.getResponse_id() == 362) {
                if (msg.isOriginalClient()) {
                    int close = MessageDialogs.showConfirm((Component) ClientDataCache.getInstance().getFrame(),
                            (Object) "Gr Transport Details Entered Successfully \n Do you want to close this dialog", "Conformation");
                    GoodsInformationDialog dlg = GoodsInformationDialog.getInstance(this);
                    // A confirm result of 1 resets the dialog so another record can be entered.
                    // Any other answer closes the dialog.
                    if (close == 1) dlg.reset(); else dlg.close();
                }
            } else if (msg.getResponse_id() == 363) {
                String text = new StringBuilder("Gr Transport Details submission Failed \n")
                        .append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString();
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), text);
            }
        } else if (msg.getAction() != null && msg.getAction().equals("UPDATE_TRANSPORT_GR")) {
            if (msg.getResponse_id() == 362) {
                if (msg.isOriginalClient()) {
                    int close = MessageDialogs.showConfirm((Component) ClientDataCache.getInstance().getFrame(),
                            (Object) "Gr Transport Details Modify Successfully \n Do you want to close this dialog", "Conformation");
                    GoodsInformationDialog dlg = GoodsInformationDialog.getInstance(this);
                    if (close == 1) dlg.reset(); else dlg.close();
                }
            } else if (msg.getResponse_id() == 363) {
                String text = new StringBuilder("Gr Transport Details Modify Failed \n")
                        .append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString();
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), text);
            }
        } else if (msg.getAction() != null && msg.getAction().equals("ATTACH_PUR_TO_GR")) {
            if (msg.getResponse_id() == 362) {
                if (msg.isOriginalClient())
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Invoice attached Successfully");
            } else if (msg.getResponse_id() == 363) {
                String text = new StringBuilder("Invoice attachment failed\n")
                        .append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString();
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), text);
            }
        } else {
            // This branch covers any action not matched above, including a null action. For 362,
            // the message key chooses which detail report is shown.
            switch (msg.getResponse_id()) {
                case 362:
                    if (msg.isOriginalClient()) {
                        AsuiReportPanelTopComponent rpc;
                        if (msg.getMsg_key() != null && msg.getMsg_key().equals("DMode_despatch")) {
                            // An already opened report of the same type is reused, so a repeated
                            // response refreshes that panel instead of creating another one. A new
                            // panel is created only when none is open.
                            rpc = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getComponent("Sale Despatch Report");
                            if (rpc == null) { rpc = new AsuiReportPanelTopComponent(); rpc.setReportType("Sale Despatch Report"); }
                        } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("DMode_Pur")) {
                            rpc = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getComponent("Purchase Detail Report");
                            if (rpc == null) { rpc = new AsuiReportPanelTopComponent(); rpc.setReportType("Purchase Detail Report"); }
                        } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("DMode_PR")) {
                            rpc = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getComponent("Purchase Return Detail Report");
                            if (rpc == null) { rpc = new AsuiReportPanelTopComponent(); rpc.setReportType("Purchase Return Detail Report"); }
                        } else {
                            rpc = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getComponent("Sale Detail Report");
                            if (rpc == null) { rpc = new AsuiReportPanelTopComponent(); rpc.setReportType("Sale Detail Report"); }
                        }
                        // The panel is opened before it receives the response and before it is
                        // brought to the front.
                        if (!rpc.isOpened()) rpc.open();
                        rpc.setResponse(msg);
                        rpc.requestActive();
                        rpc.setVisible(true);
                    }
                    break;
                case 363:
                    // Responses 363 and 364 show the same message, and only for the three listed
                    // actions. For any other action they are ignored.
                    if ("DMode".equals(msg.getAction()) || "DMode_Pur".equals(msg.getAction()) || "Multi_DMode_Pur".equals(msg.getAction()))
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Not authorised to modify existing data.");
                    break;
                case 364:
                    if ("DMode".equals(msg.getAction()) || "DMode_Pur".equals(msg.getAction()) || "Multi_DMode_Pur".equals(msg.getAction()))
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Not authorised to modify existing data.");
                    break;
            }
        }
    }

    /**
     * Applies the server's reply to a book configuration request. Code 307 updates the cached book
     * list and the book map. Code 308 reports the failure.
     */
    private void handleBookConfig(VoucherEntry vr) {
        if (vr.getMessageCode() == 307L) {
            InvoiceNumberDialog dlg = windowManager.getSearchWindow(true);
            // Closes the invoice number window on success before the confirmation message is
            // shown.
            if (dlg.isActive()) dlg.close();

            if (vr.isOriginalClient())
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Book Configured successfully");

            // Replace the cached configuration of the same book type with the new one
            if (ClientDataCache.getInstance().getBookList() != null && ClientDataCache.getInstance().getBookList().size() > 0) {
                for (int i = 0; i < ClientDataCache.getInstance().getBookList().size(); i++) {
                    VoucherEntry existing = (VoucherEntry) ClientDataCache.getInstance().getBookList().elementAt(i);
                    // Entries with no book type, and messages with no book type, never replace
                    // anything in the list.
                    if (existing.getBookType() == null || vr.getBookType() == null) continue;
                    // A matching "R" entry is dropped from the cache, and auto refresh is switched
                    // on unless the new configuration's mode is 8. The other book types below are
                    // dropped without touching auto refresh.
                    if (existing.getBookType().equals("R") && vr.getBookType().equals("R")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                        ClientUtils.getInstance().setAutoRefresh(vr.getMode() != 8);
                    } else if (existing.getBookType().equals("H") && vr.getBookType().equals("H")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                    } else if (existing.getBookType().equals("P") && vr.getBookType().equals("P")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                    } else if (existing.getBookType().equals("OS") && vr.getBookType().equals("OS")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                    } else if (existing.getBookType().equals("A") && vr.getBookType().equals("A")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                    } else if (existing.getBookType().equals("PR") && vr.getBookType().equals("PR")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                    }
                }
                // The new configuration is appended only when the cached list already held
                // entries, so a null or empty book list stays unchanged here. The book map below
                // is updated in both cases.
                ClientDataCache.getInstance().getBookList().add(vr);
            }

            // "PO" configurations are always stored under the key -1, so a new "PO" configuration
            // replaces the previous one whatever its id. Every other type is keyed by its own id.
            if (vr.getBookType() != null && vr.getBookType().equals("PO"))
                ClientDataCache.getInstance().getBookMap().put(-1L, vr);
            else
                ClientDataCache.getInstance().getBookMap().put(vr.getId(), vr);

        } else if (vr.getMessageCode() == 308L) {
            InvoiceNumberDialog dlg = windowManager.getSearchWindow(true);
            // The failure warning appears only while the invoice number window is active, and it
            // is shown over that window. Otherwise a 308 reply is silent.
            if (dlg.isActive()) {
                // A null fail message becomes an empty string, so the warning shows only the fixed
                // text.
                String desc = vr.getFailMessage() != null ? vr.getFailMessage() : "";
                MessageDialogs.showWarning(dlg, new StringBuilder("Sorry! Book Configuration failed \n").append(desc).toString());
            }
        }
    }

    // ── Book configurations cache accessor ──
    public final Vector<BookConfig> getBookConfigs() {
        // Returns the group list cached in the client context.
        return ClientDataCache.getInstance().getCachedGroups();
    }

    // ── Group Comparison Report presenter ──
    private void showGroupComparison(GroupComparisonRequest msg) {
        // the balances a report window asked for (ClosingBalanceReport: its name as msg key) go back to it
        AsuiReportPanelTopComponent asker = msg.getMsg_key() == null ? null : (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getComponent(msg.getMsg_key());
        if (asker != null) {
            asker.setResponse(msg);
            return;
        }
        // Null or empty data stops here, before any report window or printer is created.
        if (msg.getData() == null || msg.getData().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no data to show.");
            return;
        }
        // Data marked on screen goes to the report panel. All other data is sent straight to the
        // printer.
        if (msg.isOnScreen()) {
            AsuiReportPanelTopComponent win = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getComponent("Group Comparison Report");
            if (win == null) {
                win = new AsuiReportPanelTopComponent();
                win.setReportType("Group Comparison Report");
            }
            // the reply fills the report before the window opens (opened empty, a report asks for its data again)
            win.setResponse(msg);
            if (!win.isOpened()) win.open();
            win.requestActive();
            win.setVisible(true);
        } else {
            GroupCompareReport pr = new GroupCompareReport(msg.getData());
            pr.buildTitle(msg);
            pr.showReport();
        }
    }



	// ---- members from AppContext.11.java ----
	/**
	 * Listener for server replies. The handler routes each FlagRequest by its type string or by its
	 * numeric code. Branches that end in return stop all later handling; branches that fall through go
	 * on to the type-list checks and the failure broadcast below.
	 */

    /**
     * A reply sent back to the client that made the request is flagged isOriginalClient. Dialogs
     * are shown only for that client. The shared caches in ClientContext and ClientContext2 are
     * updated for every client that gets the reply.
     */
    private void handleMessage(FlagRequest msg) {

        // Every type test checks getType for null first, so a reply with no type skips these
        // branches and is then matched by code. The code-based branches further down call
        // getType().trim() with no null check.
        if (msg.getType() != null && msg.getType().equals("UPDATE_PUR_ATTRIB")) {
            if (msg.isOriginalClient()) {
                if (msg.getCode() == 1314L) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                            "Attribute Value Updated Successfully");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                            "Attribute Value Updated Failed");
                }
            }

        } else if (msg.getType() != null && msg.getType().equals("GET_BUG_KEY")) {
            AppCache2.getInstance().setBugKey(msg.getValue());

        } else if (msg.getType() != null && msg.getType().equals("GET_HUBSPOT_KEY")) {
            // This branch reads the value and discards it, so nothing is stored.
            AppCache2.getInstance();
            msg.getValue();

        } else if (msg.getType() != null && msg.getType().equals("GET_POSTMAN_AUTH")) {
            ClientDataCache.getInstance();
            ClientDataCache.setPostmanAuth(msg.getValue());

        } else if (msg.getType() != null && msg.getType().equals("VERIFY_SUPPORT")) {
            BugReportSender.getInstance(this).handleResponse(msg);

        } else if (msg.getType() != null && msg.getType().equals("VALIDATE_USER_TOKEN")) {
            if (msg.isOriginalClient()) {
                // When the token is invalid the handler returns at once, so the token dialog is
                // never switched to mode 1.
                if (!msg.isValid()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Token Not Valid");
                    return;

                }
                TokenDialog dialog = ClientDataCache.getInstance().getDialogFactory()
                        .getTokenDialog(ClientDataCache.getInstance().getFrame(), true);
                if (dialog != null) {
                    dialog.setMode(1);

                }

            }

        } else {

            // Response 843 disables the OTP state after the code is sent, and 844 enables it again
            // so the user can retry. Any other response id changes nothing.
            if (msg.getType() != null && msg.getType().equals("GEN_RESET_PASS_OTP")) {
                if (msg.isOriginalClient()) {
                    OtpState state = OtpState.getInstance();
                    if (msg.getResponse_id() == 843) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                                "OTP Send to Register Device");
                        if (state != null) {
                            state.setEnabled(false);

                        }

                    } else if (msg.getResponse_id() == 844) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg.getFailMessage());
                        if (state != null) {
                            state.setEnabled(true);

                        }

                    }

                }

            } else {

                if (msg.getType() != null && msg.getType().equals("VERIFY_COLLECTOR")) {
                    // Every response id except 982 counts as an authenticated collector. If the
                    // user confirms (the confirm returns 0), the same message is re-sent as
                    // PAY_COLLECTION.
                    if (msg.getResponse_id() != 982) {
                        if (MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(),
                                "Collector " + msg.getCollectorName() + " is Authenticated !\n Please pay INR. "
                                    + ClientDataCache.getInstance().getLookup().formatAmount(msg.getValue())
                                    + " and confirm the process.",

                                "Cash_Payment") == 0) {
                            msg.setAction("PAY_COLLECTION");
                            submitRequest(msg);

                        }

                        return;

                    } else {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Collector Not Authorised.");
                        return;

                    }

                } else {

                    if (msg.getType() != null && msg.getType().equals("PAY_COLLECTION")) {
                        // Every id except 1290 is reported as success.
                        if (msg.getResponse_id() != 1290) {
                            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Record Updated");
                            return;
                        } else {
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                    "Record Updation Failed.");
                            return;

                        }

                    } else {

                        if (msg.getType() != null && msg.getType().equals("DELETE_USER_ACCOUNT_REL")) {
                            if (msg.getResponse_id() == 1162) {
                                if (msg.isOriginalClient()) {
                                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                                            "User Account Deleted Successfully");

                                }

                                return;

                            } else {
                                // If DELETE_USER_ACCOUNT_REL gets a response id other than 1162 or
                                // 1163, it does not return and falls through to the code checks
                                // below.
                                if (msg.getResponse_id() == 1163) {
                                    if (msg.isOriginalClient()) {
                                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                                "User Account Deletion Failed");

                                    }

                                    return;

                                }

                            }

                        }

                    }

                }

            }

        }

        // The DEL_ADM_NO branch runs only when the code is 811. Inside it, the check for 812 can
        // never be true, so a non-original client just returns. Code 811 with any other type falls
        // through to the type-list refresh.
        if (msg.getCode() == 811L) {
            if (msg.getType().trim().equals("DEL_ADM_NO") && msg.isDeletionRequest()) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Delete admin Info Successfully");
                    return;
                }
                if (msg.getCode() == 812L && msg.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Admin Deletion Failed.");
                }
                return;
            }
        }

        else if (msg.getCode() == 545L) {
            // Only code 545 with a ClearReason or MOD_ClearReason type changes the reason list.
            // Any other type under 545 still returns here.
            if (msg.getType().trim().equals("ClearReason")) {
               
                if (msg.isOriginalClient()) {
                	MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Reason Created Successfully");
                }
                
                ListEntry reason = ReasonFactory.create(msg);

                // The reason is added to the list before the listeners are told, so they see the
                // new entry.
                ClientDataCache.getInstance().getReasons().addElement(reason);
                Enumeration e = ClientDataCache.getInstance().getReasonListeners().elements();
                while (e.hasMoreElements()) {
                    ReturnCauseListener l = (ReturnCauseListener)e.nextElement();
                    l.onReturnCause(msg);

                }

            }  else if (msg.getType().trim().equals("MOD_ClearReason")) {
                if (msg.isOriginalClient()) {
                	MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Reason Modify Successfully");
                }           	
                
                // The loop removes by element while indexing forward. When an entry is removed,
                // the next one moves into slot i and is skipped. If two entries share an id, one
                // can survive.
                for (int i = 0; i < ClientDataCache.getInstance().getReasons().size(); i++) {
                    ListEntry reason1 = (ListEntry)ClientDataCache.getInstance().getReasons().elementAt(i);
                    if (reason1.getId() == msg.getId()) {
                        ClientDataCache.getInstance().getReasons().removeElement(reason1);

                    }

                }

                // The modified reason is rebuilt from only the id and the value and added at the
                // end of the list. Any other fields on the old entry are lost.
                ListEntry reason = new ListEntry();
                reason.setId(msg.getId());
                reason.setName(msg.getValue());
                ClientDataCache.getInstance().getReasons().addElement(reason);
                Enumeration e = ClientDataCache.getInstance().getReasonListeners().elements();
                while (e.hasMoreElements()) {
                    ReturnCauseListener l = (ReturnCauseListener)e.nextElement();
                    l.onReturnCause(msg);

                }

            }

            return;

        } else if (msg.getType() != null && msg.getType().equals("GET_GST_CONFIG")) {
            AppCache2.getInstance().handleGstConfig(msg);
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("GST_CONFIG_DIALOG")) {
                // The instance is obtained but show is never called, unlike the e-invoice branch.
                ConfigDialogs.getInstance(ClientDataCache.getInstance());

            }

            return;
        } else if (msg.getType() != null && msg.getType().equals("GET_CALLER_CONFIG")) {
            AppCache2.getInstance().handleCallerConfig(msg);

        } else if (msg.getType() != null && msg.getType().equals("GET_EINVOICE_CONFIG")) {
            AppCache2.getInstance().handleEinvoiceConfig(msg);
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("GST_EINVOICE_DIALOG")) {
                ConfigDialogs configDialogs = ConfigDialogs.getInstance(ClientDataCache.getInstance());
                configDialogs.show("eInvoicebillGenerate");

            }

            return;

        } else if (msg.getType() != null && msg.getType().equals("ADD_ITEM_ATTRIB")) {
            // Success is 1255 and failure is 1256. These ids are shared by the add, update and
            // delete attribute branches. The list and both maps are updated together so they stay
            // consistent.
            if (msg.getResponse_id() == 1255) {
                AppCache2.getInstance().getItemAttributes().add(msg);
                AppCache2.getInstance().getItemAttributesById().put(msg.getId(), msg);
                AppCache2.getInstance().getItemAttributesByName().put(msg.getValue(), msg);

                // A non-original client that succeeds does not return and falls through to the
                // code checks.
                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                            "Item Attribute Added Successfully");
                    
                    return;
                }

            } else if (msg.getResponse_id() == 1256) {
                if (msg.isOriginalClient()) {
                    String message = "Item Attribute failed ";
                    message += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);

                    return;
                }

            }

        } else if (msg.getType() != null && msg.getType().equals("UPDATE_ITEM_ATTRIB")) {
            if (msg.getResponse_id() == 1255) {
                Vector itemAttributes = AppCache2.getInstance().getItemAttributes();
                // The old entry is removed from the list by id; break stops at the first match.
                for (Iterator iter = itemAttributes.iterator(); iter.hasNext();) {
                    FlagRequest element = (FlagRequest)iter.next();
                    if (element.getId() == msg.getId()) {
                        iter.remove();
                        break;

                    }

                }

                // If no entry was cached under this id, getValue throws a NullPointerException.
                // The old name is removed so that a renamed attribute does not leave a stale key.
                FlagRequest oldItemAttribute = (FlagRequest)AppCache2.getInstance().getItemAttributesById()
                        .get(Long.valueOf(msg.getId()));
                String oldItemAttributeName = oldItemAttribute.getValue();
                AppCache2.getInstance().getItemAttributesByName().remove(oldItemAttributeName);

                // The updated message replaces the old entry in all three stores, keyed by the new
                // id and name.
                AppCache2.getInstance().getItemAttributes().add(msg);
                AppCache2.getInstance().getItemAttributesById().put(msg.getId(), msg);
                AppCache2.getInstance().getItemAttributesByName().put(msg.getValue(), msg);

                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                            "Item Attribute updated Successfully");
                    
                }

                return;

            } else if (msg.getResponse_id() == 1256) {
                if (msg.isOriginalClient()) {
                    String message = "Item Attributes updation Failed \n";
                    message += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);

                    return;
                }

            }

            return;

        } else if (msg.getType() != null && msg.getType().equals("DELETE_ITEM_ATTRIB")) {
            if (msg.getResponse_id() == 1255) {
                // If the id is absent from the map, the next line throws before the list is
                // touched. The map entry is removed first so its old name can be used to clear the
                // name index.
                FlagRequest oldItemAttribute = (FlagRequest)AppCache2.getInstance().getItemAttributesById()
                        .remove(Long.valueOf(msg.getId()));
                String oldItemAttributeName = oldItemAttribute.getValue();
                AppCache2.getInstance().getItemAttributesByName().remove(oldItemAttributeName);

                Vector itemAttributes = AppCache2.getInstance().getItemAttributes();
                for (Iterator iter = itemAttributes.iterator(); iter.hasNext();) {
                    FlagRequest element = (FlagRequest)iter.next();
                    if (element.getId() == msg.getId()) {
                        iter.remove();
                        break;

                    }

                }

                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                            "Item Attribute Deleted Successfully");
                    
                    return;
                }

            } else if (msg.getResponse_id() == 1256) {
                // The deletion failure is shown to every client, not only the original one.
                String message = "Item Attributes deletion Failed \n";
                message += msg.getFailMessage() != null ? msg.getFailMessage() : "";

                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);

                return;

            }

        } else if (msg.getType() != null && msg.getType().equals("GET_EWAY_CONFIG")) {
            AppCache2.getInstance().handleEwayConfig(msg);
            return;
        } else if (msg.getType() != null && (msg.getType().equals("MODIFY_SR_CHALLAN_NO")
                || msg.getType().equals("MODIFY_SALE_CHALLAN_NO")
                || msg.getType().equals("MODIFY_PUR_CHALLAN_NO")
                || msg.getType().equals("MODIFY_PR_CHALLAN_NO"))) {
            // The four challan-number types share 118 for success and 119 for failure. The result
            // is shown on every client.
            if (msg.getResponse_id() == 118) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Challan Number Modified Successfully");
                
                return;
            } else if (msg.getResponse_id() == 119) {
                String message = "Challan Number Modification Failed \n";
                message += msg.getFailMessage() != null ? msg.getFailMessage() : "";

                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);

                return;
            }

        } else if (msg.getType() != null && msg.getType().equals("MODIFY_SR_DEBIT_NOTE")) {
            if (msg.getResponse_id() == 118) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                            "Debit Note Change Successfully");
                    
                }

                return;
            } else if (msg.getResponse_id() == 119) {
                String message = "Debit Note Change Failed \n";
                message += msg.getFailMessage() != null ? msg.getFailMessage() : "";

                // If a non-original client gets a failure, it does not return and falls through to
                // the later checks.
                if (msg.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);
                    
                    return;
                }

            }

        } else if (msg.getCode() == 586L) {
            // Code 586 is a failed reason create. The status view is refreshed on every client,
            // but the error is shown only on the original one.
            if (msg.getType().trim().equals("ClearReason")) {
                if (msg.isOriginalClient()) {
                    String message = "Reason Created Fail \n";
                    message += msg.getFailMessage() != null ? msg.getFailMessage() : "";

                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);
                }

                StatusManager statusmanager = StatusManager.getInstance();
                statusmanager.refreshView();

            }

        } else if (msg.getCode() == 931L) {
            // Code 931 is a duplicate reason. Unlike 586, the refresh here runs only for the
            // original client.
            if (msg.isOriginalClient()) {
                String message = "Reason Can't be created Dublicate \n";
                message += msg.getFailMessage() != null ? msg.getFailMessage() : "";

                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);

                StatusManager statusmanager = StatusManager.getInstance();
                statusmanager.refreshView();
            }

        } else if (msg.getCode() == 843L) {
            // Under code 843, the create types (HCS, ICS, AMCS, RCS) add to the status list and to
            // both maps, keyed by a Long id and by name. The delete types (AMDS, HDS, IDS, RDS)
            // remove from them.
            if (msg.getType().trim().equals("HCS") || msg.getType().trim().equals("ICS")
                    || msg.getType().trim().equals("AMCS") || msg.getType().trim().equals("RCS")) {
                if (msg.isOriginalClient())
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Status Created Successfully");

                ClientDataCache.getInstance().getStatuses().addElement(msg);
                ClientDataCache.getInstance().getStatusById().put(new Long(msg.getId()), msg);
                ClientDataCache.getInstance().getStatusByName().put(msg.getValue(), msg);

                StatusManager statusmanager = StatusManager.getInstance();
                statusmanager.add(msg);
                statusmanager.refreshView();

            } else if (msg.getType().trim().equals("AMDS") || msg.getType().trim().equals("HDS")
                    || msg.getType().trim().equals("IDS") || msg.getType().trim().equals("RDS")) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Status Deleted Successfully");

                }

                // A forward loop removes by index, so an entry that directly follows a removed one
                // is not checked.
                for (int i = 0; i < ClientDataCache.getInstance().getStatuses().size(); i++) {
                    FlagRequest status = (FlagRequest)ClientDataCache.getInstance().getStatuses().elementAt(i);
                    if (status.getId() == msg.getId()) {
                        ClientDataCache.getInstance().getStatuses().remove(i);

                    }

                }

                ClientDataCache.getInstance().getStatusById().remove(Long.valueOf(msg.getId()));
                ClientDataCache.getInstance().getStatusByName().remove(msg.getValue());

                StatusManager statusmanager = StatusManager.getInstance();

                statusmanager.refresh("Status");

            }

            return;

        } else if (msg.getCode() == 844L) {
            if (msg.isOriginalClient()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Status Failed");

            }

            StatusManager statusmanager = StatusManager.getInstance();
            statusmanager.refreshView();

            return;

        } else if (msg.getCode() == 668L) {
            if (msg.isOriginalClient()) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Flag creation successfully.");

            }

            // For flags, 668 means created and 669 means modified. The flag manager is updated
            // before the view is refreshed. The ticker dialog is fetched without creating it and
            // is cleared and refreshed only if it is open.
            ClientDataCache.getInstance().getFlagManager().addFlag(Long.valueOf(msg.getId()), msg.getValue(), msg);

            ClientDataCache.getInstance().refresh("Flag");
            FlagDialog dialog = windowManager.getTickerDialog(false);
            if (dialog != null) {

                dialog.clear();
                dialog.refresh();

            }

            return;

        } else if (msg.getCode() == 666L) {
            if (msg.isOriginalClient()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Flag creation failed.");

            }

            // For failures (666 and 667), any open ticker dialog is only cleared, with no refresh.
            FlagDialog dialog = windowManager.getTickerDialog(false);
            if (dialog != null) {
                dialog.clear();

            }

            return;

        } else if (msg.getCode() == 669L) {
            if (msg.isOriginalClient()) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Flag modification successfully.");

            }

            ClientDataCache.getInstance().getFlagManager().updateFlag(Long.valueOf(msg.getId()), msg.getValue(), msg);

            ClientDataCache.getInstance().refresh("Flag");
            FlagDialog dialog = windowManager.getTickerDialog(false);
            if (dialog != null) {

                dialog.clear();
                dialog.refresh();

            }

            return;

        } else if (msg.getCode() == 667L) {
            if (msg.isOriginalClient()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Flag modification failed.");

            }

            FlagDialog dialog = windowManager.getTickerDialog(false);
            if (dialog != null) {
                dialog.clear();

            }

            return;

        } else if (msg.getCode() == 665L) {
            if (msg.isOriginalClient()) {
                // A duplicate flag does not return and falls through to the type handling below.
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Duplicate Flag cannot be created.");

            }

        }

        if (msg.getType() != null && (msg.getType().equals("ContactNo") || msg.getType().equals("MOD_ADM_NO")
                || msg.getType().equals("DEL_ADM_NO"))) {
            // These contact and admin-number types are given to the type-list refresher and then
            // return. The refresher is fetched with false and is not null-checked.
            TypeListRefresher w = ClientDataCache.getInstance().getDialogFactory().getTypeListRefresher(false);
            w.refresh(msg);
            return;
            
        }

        // Code 147 is a type create or modify. For a modify (type "M"), the old entry is first
        // removed from the list and from both maps. The same forward-removal skip applies here as
        // in the loops above.
        if (msg.getCode() == 147L) {

            ClientDataCache.getInstance().refresh("typesList");

            if (msg.getType() != null && msg.getType().trim().equals("M")) {
                for (int i = 0; i < ClientDataCache.getInstance().getTypes().size(); i++) {
                    ListEntry type = (ListEntry)ClientDataCache.getInstance().getTypes().elementAt(i);
                    if (type.getId() == msg.getId()) {
                        ClientDataCache.getInstance().getTypes().remove(i);
                        ClientDataCache.getInstance().getTypesById().remove(Long.valueOf(type.getId()));
                        ClientDataCache.getInstance().getTypesByName().remove(type.getName());
                        
                    }

                }

                

            }

            // A new active ("A") type is built from the message, with the description taken from
            // getCollectorName. It is added to the list and both maps before the listeners are
            // notified.
            ListEntry type = new ListEntry();
            type.setId(msg.getId());
            type.setName(msg.getValue());
            type.setDescription(msg.getCollectorName());
            type.setCategory(msg.getCategory());

            if (msg.getSubtype() != null) {
                type.setSubtype(msg.getSubtype());

            }

            type.setStatus("A");

            ClientDataCache.getInstance().getTypes().addElement(type);
            ClientDataCache.getInstance().getTypesById().put(type.getId(), type);
            ClientDataCache.getInstance().getTypesByName().put(type.getName(), type);

            Enumeration e = ClientDataCache.getInstance().getTypeListeners().elements();
            while (e.hasMoreElements()) {
                TypeChangeListener l = (TypeChangeListener)e.nextElement();
                l.TypeCreatedSuccessfully(msg);

            }

           
            // The busy indicator, if it exists, is set active again after the type change.
            BusyIndicator busy = ClientDataCache.getInstance().getDialogFactory().getBusyIndicator(false);
            if (busy != null) {
                busy.setActive(true);

            }

            return;
        }
        

        // Any message that reaches this point without returning is reported to the type listeners
        // as a failed type creation. This includes successes that fell through from the branches
        // above.
        Enumeration e = ClientDataCache.getInstance().getTypeListeners().elements();
        while (e.hasMoreElements()) {
            TypeChangeListener l = (TypeChangeListener)e.nextElement();
            l.TypeCreatedFailed(msg);

        }

       
    }



	// ---- members from AppContext.12.java ----

	private void handleTypeDeleted(TypeDeletedMessage typedeleted) {

		// Any response id other than 148 is treated as a failure and only notifies the type
		// listeners.
		if (typedeleted.getResponse_id() == 148) {

			// The list is flagged as changed before the cached records are removed.
			ClientDataCache.getInstance().markListChanged("typesList");
			for (int i = 0; i < ClientDataCache.getInstance().getTypes().size(); i++) {
				TypeRecord c = (TypeRecord) ClientDataCache.getInstance().getTypes()
						.elementAt(i);
				if (c.getId() == typedeleted.getTypeId()) {
					// A matching record is removed from the list and from both lookup maps so they
					// stay consistent.
					ClientDataCache.getInstance().getTypes().remove(i);
					ClientDataCache.getInstance().getTypesById().remove(c.getId());
					ClientDataCache.getInstance().getTypesByName().remove(c.getName());
				}
			}
			(AccountListProvider.getInstance()).TypeDeletedSuccessfully(typedeleted);
			Enumeration e = ClientDataCache.getInstance().getTypeListeners().elements();
				while (e.hasMoreElements()) {
					ClientEventListener s = (ClientEventListener) e.nextElement();
					s.TypeDeletedSuccessfully(typedeleted);
				}
			
		} else {
			
			Enumeration e = ClientDataCache.getInstance().getTypeListeners().elements();
				while (e.hasMoreElements()) {
					ClientEventListener s = (ClientEventListener) e.nextElement();
					s.TypeDeletedfailed(typedeleted);
				}
			
		}
	}
	private void handleStyleDeleted(StyleDeletedMessage stylE) {

		// Any response id other than 151 is treated as a failure, and the cached styles are left
		// untouched.
		if (stylE.getResponse_id() == 151) {
			ClientDataCache.getInstance().markListChanged("stylesList");
			for (int i = 0; i < ClientDataCache.getInstance().getGroupList().size(); i++) {
				StyleRecord o = (StyleRecord) ClientDataCache.getInstance().getGroupList().elementAt(i);
				if (o.getId() == stylE.getStyleId()) {
					ClientDataCache.getInstance().getGroupList().remove(i);
					ClientDataCache.getInstance().getStylesById().remove(o.getId());
					ClientDataCache.getInstance().getStylesByName().remove(o.getName());
				}
			}
			
			(AccountListProvider.getInstance()).StyleDeletedSuccessfully(stylE);
		
				Enumeration e = ClientDataCache.getInstance().getStyleListeners().elements();
				while (e.hasMoreElements()) {
					ClientEventListener s = (ClientEventListener) e.nextElement();
					s.StyleDeletedSuccessfully(stylE);
				}
			
		}else
			
				{
					Enumeration e = ClientDataCache.getInstance().getStyleListeners().elements();
					while (e.hasMoreElements()) {
						ClientEventListener s = (ClientEventListener) e.nextElement();
						s.StyleDeletedfailed(stylE);
					}
		}

	}
	private void handleStyleCreated(StyleCreatedMessage stylecreate) {
		// Any status other than 150 is reported to the style listeners as a failure, and no cache
		// change is made.
		if (stylecreate.getStatusCode() == 150L) {

			ClientDataCache.getInstance().markListChanged("stylesList");

			// "M" marks a modification: the old entry is dropped before the new one is added
			if (stylecreate.getMode() != null && stylecreate.getMode().trim().equals("M")) {
				for (int i = 0; i < ClientDataCache.getInstance().getGroupList().size(); i++) {
					StyleRecord o = (StyleRecord) ClientDataCache.getInstance().getGroupList().elementAt(i);
					if (o.getId() == stylecreate.getStyleId()) {
						ClientDataCache.getInstance().getGroupList().remove(i);
						ClientDataCache.getInstance().getStylesById().remove(o.getId());
						ClientDataCache.getInstance().getStylesByName().remove(o.getName());
					}
				}
			}

			// The new record is always marked active with status "A" and is added to the list and
			// to both lookup maps, so all three stay in step.
			StyleRecord s = new StyleRecord();
			s.setId(stylecreate.getStyleId());
			s.setName(stylecreate.getStyleName());
			s.setDetail(stylecreate.getPrimaryDetail());
			s.setDetail(stylecreate.getSecondaryDetail());
			if (stylecreate.getOptionalDetail() != null) {
				s.setOptionalDetail(stylecreate.getOptionalDetail());
			}
			s.setStatus("A");
			ClientDataCache.getInstance().getGroupList().addElement(s);
			ClientDataCache.getInstance().getStylesById().put(s.getId(), s);
			ClientDataCache.getInstance().getStylesByName().put(s.getName(), s);
			
				Enumeration e = ClientDataCache.getInstance().getStyleListeners().elements();
				while (e.hasMoreElements()) {
					ClientEventListener l = (ClientEventListener) e.nextElement();
					l.StyleCreatedSuccessfully(stylecreate);
					
					
				}
				// This runs only after every style listener has been notified; if no busy
				// indicator is found, the step is skipped.
				BusyIndicator p = ClientDataCache.getInstance().getBusyHost().findBusyIndicator(false);
				if(p!=null){
					p.setActive(true);
				}
			
		}else{
			Enumeration e = ClientDataCache.getInstance().getStyleListeners().elements();
			while (e.hasMoreElements()) {
				ClientEventListener l = (ClientEventListener) e.nextElement();
				l.StyleCreatedFailed(stylecreate);
			}
		}
	}
	
	private void handleVoucherDateChange(
			com.as.common.messages.PrintRequest printRequest) {

		if (printRequest.getAction() != null
				&& (printRequest.getAction().equals("ChangeVoucDate") || printRequest
						.getAction().equals("ChangeVoucDatePanel"))) {
			Vector v = null;
			// Only the four voucher types J, P, R and C map to a stored list; any other type
			// leaves v null, so the entries loop is skipped but the dialog or report still
			// follows.
			switch (printRequest.getVoucherType().trim()) {
			case "J":
				v = ClientDataCache.getInstance()
						.getEntries("Journal_entries");
				break;
			case "P":
				v = ClientDataCache.getInstance()
						.getEntries("payment_entries");
				break;
			case "R":
				v = ClientDataCache.getInstance()
						.getEntries("receipt_entries");
				break;
			case "C":
				v = ClientDataCache.getInstance()
						.getEntries("contra_entries");
				break;
			}

			// Any response id other than 603 or 604 is silently ignored, even for a date-change
			// action.
			if (printRequest.getResponse_id() == 603) {
				if (v != null) {
					for (int j = 0; j < v.size(); j++) {
						DataRecord d = (DataRecord) v
								.elementAt(j);
						if (d.getVoucherId() == printRequest.getVoucherId()) {
							d.setDate((Date) printRequest
									.getNewDate());
							d.setEntryNumber(printRequest.getEntryNumber());
							d.setEntryReference(printRequest.getEntryReference());
						}
					}
				}
				// Only the plain "ChangeVoucDate" action opens the Day Book report; the panel
				// variant stays where it is and shows a confirmation dialog instead.
				if (!printRequest.getAction().equals("ChangeVoucDatePanel")) {
					AsuiReportPanelTopComponent a = (AsuiReportPanelTopComponent) ClientDataCache
							.getInstance().getComponent("Day Book");
					// The report component is reused if one titled "Day Book" already exists; a
					// new one is created only when none is found.
					if (a == null) {
						a = new AsuiReportPanelTopComponent();
						a.setReportType("Day Book");

					}
					a.open();
					a.setDisplayName("clientDayBookChangeVoucDate");
					a.setResponse(printRequest);

					a.requestActive();
					a.setVisible(true);
				} else {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
							"Date Change Sucess");
				}

			}

			else if (printRequest.getResponse_id() == 604) {
				String s = "";
				s += "Change date failed \n";
				// A null fail message adds nothing, so the dialog then shows only the first line.
				s += printRequest.getFailMessage() != null ? printRequest
						.getFailMessage() : "";
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), s);
			}
		}

	}
	
	
	/**
	 * A null bundle, a null message list or an empty message list is a no-op; otherwise messages
	 * are handled one by one in list order.
	 */
	private void handleMessageList(MessageList msgListWrapper) {
		int i = 0;
		if (msgListWrapper != null && msgListWrapper.getMessages() != null && !msgListWrapper.getMessages().isEmpty()) {
			for (i = 0; i < msgListWrapper.getMessages().size(); i++) {
				handleBundledResponse((BundledResponse) msgListWrapper.getMessages().elementAt(i));
			}
		}
	}
	


	// ---- members from AppContext.13.java ----
	/**
	 * Client-side dispatcher for server responses. Each case is keyed on the response id; most cases
	 * act only when this client sent the request, and several forward the response to postSale for
	 * every client.
	 */

    /*call back methods*/
    private void handleResponse(ServerResponse response) {
        // Every case builds its dialog text here. It starts empty, so a branch that assigns
        // nothing shows an empty message.
        String failMessage = "";

        // The detail falls back to the fail message, so the later "append detail if present" steps
        // also pick up a fail message when the server sent no detail.
        if (response.getDetailMessage() == null) {
            response.setDetailMessage(response.getFailMessage());
        }
        // Fund and pay updates skip the switch entirely. They go only to postSale, whatever the
        // response id is.
        if (response.getMsg_key() != null && (response.getMsg_key().equals("FUND_UPDATE") || response.getMsg_key().equals("PAY_UPDATE"))) {
            postSale(response);
            return;
        }
        switch (response.getResponse_id()) {
            case -128:
                // Only the client that sent the request records the response and prompts the user;
                // other clients fall through to the break with no effect.
                if (response.isOriginalClient()) {
                    ResponseRecorder.getInstance().record(response);
                    if (response.getEntryType() != null) {
                        if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setSubmitButton(true);
                            if (response.getFailMessage() != null && !response.getFailMessage().isEmpty()) {
                                failMessage += "\n" + response.getFailMessage() + "\n Do you want to continue.";
                                int reply = MessageDialogs.showConfirm((Component) getMainFrame(), (Object) failMessage, "Failed");
                                // A showConfirm reply of 0 is the first (affirmative) option. Any
                                // other reply, including closing the dialog, resubmits with false.
                                if (reply != 0) {
                                    comp.sendRequest(false, response.getFailMessage());
                                } else {
                                    comp.sendRequest(true, response.getFailMessage());
                                }
                            } else {
                                // An empty fail message means the server gave nothing to confirm,
                                // so the user sees a fixed error and no request is sent again.
                                MessageDialogs.showError(getMainFrame(), "Payment voucher cannot entered due to cheque already issued.");
                            }
                            return;
                        } else if (response.getEntryType().trim().equals("R")) {
                            // A receipt waiting under the CORD_RECEIPT key is handled from the
                            // stored message, not from the receipt screen.
                            if (response.getMsg_key() != null && response.getMsg_key().trim().equals("CORD_RECEIPT")) {
                                Vector ds_result = ClientDataCache.getInstance().get("CORD_RECEIPT");
                                if (ds_result != null) {
                                    failMessage += "\n" + response.getFailMessage() + "\n Do you want to continue.";
                                    int reply = MessageDialogs.showConfirm((Component) getMainFrame(), (Object) failMessage, "Failed");
                                    if (reply == 0) {
                                        // This takes the first stored element, so the stored
                                        // vector is expected to be non-empty whenever it is
                                        // non-null.
                                        VoucherMessage result = (VoucherMessage) ds_result.elementAt(0);
                                        result.setFailMessage(response.getFailMessage());
                                        // The stored message is resent unconfirmed and carries the
                                        // server's fail text.
                                        result.setConfirmed(false);
                                        submitRequest((Message) result);
                                    }
                                }

                                // The key is cleared whatever the user answered, so the same
                                // stored receipt is never resubmitted by a later response.
                                ClientDataCache.getInstance().remove("CORD_RECEIPT");
                                return;
                            }
                            Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                            comp.setSubmitButton(true);
                            if (response.getFailMessage() != null && !response.getFailMessage().isEmpty()) {
                                failMessage += "\n" + response.getFailMessage() + "\n Do you want to continue.";
                                int reply = MessageDialogs.showConfirm((Component) getMainFrame(), (Object) failMessage, "Failed");
                                if (reply != 0) {
                                    comp.sendRequest(false, response);
                                } else {
                                    comp.sendRequest(true, response);
                                }
                            } else {
                                MessageDialogs.showError(getMainFrame(), "Receipt voucher cannot entered due to cheque already issued.");
                            }
                            return;
                        }
                    }
                }
                // A -128 response whose entry type is neither P nor R, or that came from another
                // client, does nothing here.
                break;

            case -99:
                // The submit button is re-enabled for each matching entry type. These are separate
                // ifs, not an else chain, because only one entry type can match.
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null) {
                        if (response.getEntryType().trim().equals("J")) {
                            Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("R")) {
                            Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("C")) {
                            Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("SI")) {
                            SalesTopComponent comp = SalesTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                    }
                    // The configuration error is shown once, after the entry-type buttons and
                    // before the transaction-type buttons are re-enabled.
                    failMessage = "Sorry! Voucher cannot be created. \n Please verify voucher configuration ";
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    // The transaction type is checked apart from the entry type, so a sale (SI /
                    // S) can have its button re-enabled twice; doing so is harmless.
                    if (response.getTransactionType() != null) {
                        if (response.getTransactionType().trim().equals("PR")) {
                            PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        } else if (response.getTransactionType().trim().equals("S")) {
                            SalesTopComponent comp = SalesTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        } else if (response.getTransactionType().trim().equals("P")) {
                            PurchaseTopComponent comp = PurchaseTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        } else if (response.getTransactionType().trim().equals("SR")) {
                            SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                    }
                }
                break;

            case -78:
                if (response.isOriginalClient()) {
                    failMessage = "Refered purchase invoice not found.";
                    // The detail is appended only when it is non-empty, so no trailing blank line
                    // is added.
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    return;
                }
                break;

            case -77:
                if (response.isOriginalClient()) {
                    failMessage = "Refered Sale invoice not found";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    return;
                }
                break;

            case 20:
                if (response.isOriginalClient()) {
                    // The success is recorded before any cached list or screen changes.
                    ResponseRecorder.getInstance().record(response);
                    failMessage = "Voucher " + response.getVoucherNo() + " updated successfully.";
                    MessageDialogs.showInfo(getMainFrame(), failMessage);
                    if (response.getEntryType() != null) {
                        // Each entry type has its own DataStore key for its cached recent entries;
                        // an unknown type leaves vouchers null, and the cache step is skipped.
                        Vector vouchers = null;
                        if (response.getEntryType().trim().equals("J")) {
                            vouchers = ClientDataCache.getInstance().get("Journal_entries");
                        } else if (response.getEntryType().trim().equals("P")) {
                            vouchers = ClientDataCache.getInstance().get("payment_entries");
                        } else if (response.getEntryType().trim().equals("R")) {
                            vouchers = ClientDataCache.getInstance().get("receipt_entries");
                        } else if (response.getEntryType().trim().equals("C")) {
                            vouchers = ClientDataCache.getInstance().get("contra_entries");
                        }
                        if (vouchers != null) {
                            // Entries are removed through the iterator so the vector can shrink
                            // while it is walked. Every entry with the updated voucher id is
                            // dropped, not only the first.
                            Iterator itr = vouchers.iterator();
                            while (itr.hasNext()) {
                                VoucherEntry lastEntry = (VoucherEntry) itr.next();
                                if (lastEntry.getVoucherId() == response.getVoucherId()) {
                                    itr.remove();
                                }
                            }
                            if (response.getEntryType().trim().equals("J")) {
                                // The trimmed list is put back under the same key before the
                                // screen reloads its last entries from the response.
                                ClientDataCache.getInstance().put("Journal_entries", vouchers);
                                Fin_JournalTopComponent jut = Fin_JournalTopComponent.findInstance();
                                // The order matters: the screen takes in the response first, then
                                // refreshes its last-entry display.
                                jut.handleLastDataEntries(response);
                                jut.updateLastEntry();
                            } else if (response.getEntryType().trim().equals("P")) {
                                ClientDataCache.getInstance().put("payment_entries", vouchers);
                                Fin_PaymentTopComponent put = Fin_PaymentTopComponent.findInstance();
                                put.handleLastDataEntries(response);
                                put.updateLastEntry();
                            } else if (response.getEntryType().trim().equals("R")) {
                                ClientDataCache.getInstance().put("receipt_entries", vouchers);
                                Fin_ReceiptTopComponent rut = Fin_ReceiptTopComponent.findInstance();
                                rut.handleLastDataEntries(response);
                                rut.updateLastEntry();
                            } else if (response.getEntryType().trim().equals("C")) {
                                ClientDataCache.getInstance().put("contra_entries", vouchers);
                                Finance_ContraTopComponent rut = Finance_ContraTopComponent.findInstance();
                                rut.handleLastDataEntries(response);
                                rut.updateLastEntry();
                            }
                        }

                        if (response.getEntryType().trim().equals("J")) {
                            Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                            comp.setVoucherDate(response.getFy_from_date(), response.getVoucherNo());
                            // Update listeners are told about the change only after the journal
                            // screen has its new date and voucher number.
                            Enumeration enumls2 = getCpTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherUpdateListener cil2 = (VoucherUpdateListener) enumls2.nextElement();
                                cil2.clientvoucherupdaterecieved(response);
                            }
                        }
                        if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setVoucherNo(response.getVoucherNo());
                            Enumeration enumls2 = getCpTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherUpdateListener cil2 = (VoucherUpdateListener) enumls2.nextElement();
                                cil2.clientvoucherupdaterecieved(response);
                            }
                        }
                        if (response.getEntryType().trim().equals("R")) {
                            // The receipt screen is looked up here, but its result is not used.
                            Fin_ReceiptTopComponent.findInstance();
                            Enumeration enumls2 = getCpTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherUpdateListener cil2 = (VoucherUpdateListener) enumls2.nextElement();
                                cil2.clientvoucherupdaterecieved(response);
                            }
                            // Receipt updates also go to the activity log under screen id 2 with
                            // action M.
                            ActivityLog.getInstance().log(response.getOldName(), 2, "M");
                        }
                        if (response.getEntryType().trim().equals("C")) {
                            Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                            comp.setVoucherNo(response.getVoucherNo());
                            Enumeration enumls2 = getCpTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherUpdateListener cil2 = (VoucherUpdateListener) enumls2.nextElement();
                                cil2.clientvoucherupdaterecieved(response);
                            }
                        }
                    }
                }
                // postSale runs for every client, not just the one that sent the request, and case
                // 20 always returns here.
                postSale(response);
                return;

            case 21:
                // A failed update re-enables the submit button on the screen for that entry type,
                // so the user can try again.
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null) {
                        if (response.getEntryType().trim().equals("J")) {
                            Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("R")) {
                            Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("C")) {
                            Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                    }
                    failMessage = "Voucher cannot be updated.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 22:
                // A created voucher goes to postSale first, for every client, before any local
                // handling.
                postSale(response);
                if (response.isOriginalClient()) {
                    ResponseRecorder.getInstance().record(response);
                    if (response.getEntryType() != null) {
                        // A positive financial year id updates the matching cached year's
                        // from-date. Only the first match is changed; zero or a negative id skips
                        // this.
                        if (response.getFinancialYearId() > 0L) {
                            for (int i = 0; i < Session.getInstance().getFinancialYears().size(); i++) {
                                FinancialYear year = (FinancialYear) Session.getInstance().getFinancialYears().elementAt(i);
                                if (response.getFinancialYearId() == year.getId()) {
                                    year.setStartDate(response.getFy_from_date());
                                    break;
                                }
                            }
                        }
                        if (response.getEntryType().trim().equals("J")) {
                            Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                            comp.setVoucherDate(response.getFy_from_date(), response.getVoucherNo());
                            Enumeration enumls2 = getCoTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherCreateListener cil2 = (VoucherCreateListener) enumls2.nextElement();
                                cil2.clientvouchercreatedrecieved(response);
                            }
                            // Journal creation ends here, so none of the later P/R/C branches or
                            // the success dialog apply to it.
                            return;
                        }
                        // Payments and receipts made under FC keys only notify create listeners,
                        // with no dialog and no voucher number set on a screen.
                        if ((response.getEntryType().trim().equals("P") || response.getEntryType().trim().equals("R")) && response.getMsg_key() != null && (response.getMsg_key().equals("FC_PAYMENT") || response.getMsg_key().equals("FC_RECEIPT"))) {
                            Enumeration enumls2 = getCoTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherCreateListener cil2 = (VoucherCreateListener) enumls2.nextElement();
                                cil2.clientvouchercreatedrecieved(response);
                            }
                            return;
                        }
                        // The SO_RECEIPT and PO_PAYMENT keys are prefixes. The whole msg key is
                        // removed from the DataStore after the success dialog.
                        if ((response.getEntryType().trim().equals("P") || response.getEntryType().trim().equals("R")) && response.getMsg_key() != null && (response.getMsg_key().startsWith("SO_RECEIPT") || response.getMsg_key().startsWith("PO_PAYMENT"))) {
                            MessageDialogs.showInfo(getMainFrame(), "Voucher no : " + response.getVoucherNo() + " entered successfully.");
                            ClientDataCache.getInstance().remove(response.getMsg_key());
                        } else if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setVoucherNo(response.getVoucherNo());
                            Enumeration enumls2 = getCoTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherCreateListener cil2 = (VoucherCreateListener) enumls2.nextElement();
                                cil2.clientvouchercreatedrecieved(response);
                            }
                        } else if (response.getEntryType().trim().equals("R")) {
                            Enumeration enumls2 = getCoTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherCreateListener cil2 = (VoucherCreateListener) enumls2.nextElement();
                                cil2.clientvouchercreatedrecieved(response);
                            }
                            // for rest api
                            if (getRequestBuilder().isRestEnabled()) {
                                response.setModuleName("REST");
                                getClientContext().forwardResponse(response);
                            }
                        } else if (response.getEntryType().trim().equals("C")) {
                            Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                            comp.setVoucherNo(response.getVoucherNo());
                            Enumeration enumls2 = getCoTable().elements();
                            while (enumls2.hasMoreElements()) {
                                VoucherCreateListener cil2 = (VoucherCreateListener) enumls2.nextElement();
                                cil2.clientvouchercreatedrecieved(response);
                            }
                        } else {
                            MessageDialogs.showInfo(getMainFrame(), "Voucher generation Successful.");
                        }
                    } else {
                        MessageDialogs.showInfo(getMainFrame(), "Voucher generation Successful.");
                    }
                    return;
                }
                // This point is reached only on other clients. Payments and receipts are published
                // when the company name equals "A", using the payload's amount.
                if (response.getEntryType() != null && (response.getEntryType().trim().equals("P") || response.getEntryType().trim().equals("R")) && getCompanyName().equals("A")) {
                    VoucherMessage result = (VoucherMessage) response.getPayload();
                    // With no VoucherMessage payload nothing is published, but the case still
                    // returns.
                    if (result != null) {
                        if (response.getEntryType().trim().equals("R")) {
                            VoucherPublisher.getInstance().publish("Receipt Voucher", "", getHandler().formatDate(response.getFy_from_date()), getHandler().resolveName(response.getOldName()), response.getVoucherNo(), result.getAmount());
                        } else {
                            VoucherPublisher.getInstance().publish("Payment Voucher", "", getHandler().formatDate(response.getFy_from_date()), getHandler().resolveName(response.getOldName()), response.getVoucherNo(), result.getAmount());
                        }
                    }
                    return;
                }
                break;

            case 23:
                // Both the originating client and a non-null entry type are needed; otherwise case
                // 23 breaks with no effect.
                if (response.isOriginalClient() && response.getEntryType() != null) {
                    if (response.getEntryType().trim().equals("J")) {
                        Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                        comp.setSubmitButton(true);
                    } else if (response.getEntryType().trim().equals("P")) {
                        Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                        comp.setSubmitButton(true);
                    } else if (response.getEntryType().trim().equals("R")) {
                        Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                        comp.setSubmitButton(true);
                    } else if (response.getEntryType().trim().equals("C")) {
                        Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                        comp.setSubmitButton(true);
                    }
                    if (response.getEntryType().trim().equals("P")) {
                        failMessage = "Voucher cannot be created.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty() && response.getDetailMessage().equals("")) {
                            String question = failMessage + "\n" + response.getDetailMessage() + "\n Do you want to continue.";
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            int reply = MessageDialogs.showConfirm((Component) getMainFrame(), (Object) question, "Error");
                            if (reply == 0) {
                                comp.sendRequest(true, response.getDetailMessage());
                            } else {
                                comp.sendRequest(false, response.getDetailMessage());
                            }
                            return;
                        }
                        // The plain error path: the message is rebuilt and shown with the optional
                        // detail.
                        failMessage = "Voucher cannot be created.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                    if (response.getEntryType().trim().equals("R")) {
                        failMessage = "Voucher cannot be created.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty() && response.getDetailMessage().equals("")) {
                            String question = failMessage + "\n" + response.getDetailMessage() + "\n Do you want to continue.";
                            Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                            int reply = MessageDialogs.showConfirm((Component) getMainFrame(), (Object) question, "Error");
                            if (reply == 0) {
                                comp.sendRequest(true, response);
                            } else {
                                comp.sendRequest(false, response);
                            }
                            return;
                        }
                        failMessage = "Voucher cannot be created.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                    // Entry types other than P and R get only the generic creation error, after
                    // their button has been re-enabled.
                    failMessage = "Voucher cannot be created.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 34:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null) {
                        // Case 34 compares the entry type without trim, unlike most other cases.
                        if (response.getEntryType().equals("P")) {
                            failMessage = "Purchase retrun cannot be entered as transaction failed.";
                            PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        } else if (response.isPackageSale()) {
                            failMessage = "Sale cannot be entered as transaction failed.";
                            PackageSalesTopComponent comp = PackageSalesTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        } else {
                            failMessage = "Sale cannot be entered as transaction failed.";
                            SalesTopComponent comp = SalesTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                    } else if (response.isPackageSale()) {
                        failMessage = "Sale cannot be entered as transaction failed.";
                        PackageSalesTopComponent comp = PackageSalesTopComponent.findInstance();
                        comp.setSubmitButton(true);
                    } else {
                        // With no entry type, transaction type G means a voucher deletion, not a
                        // sale, and changes the wording to match.
                        if (response.getTransactionType() != null && response.getTransactionType().trim().equals("G")) {
                            failMessage = "Voucher cannot be deleted as transaction failed. ";
                        } else {
                            failMessage = "Sale cannot be entered as transaction failed. ";
                        }
                        SalesTopComponent comp = SalesTopComponent.findInstance();
                        comp.setSubmitButton(true);
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 55:
                if (response.isOriginalClient()) {
                    // The success is recorded before any dialogs, for both purchase returns and
                    // sales.
                    ResponseRecorder.getInstance().record(response);
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        String str = "Purchase return entered successfully under invoice No.:" + response.getInvoiceNo();
                        MessageDialogs.showInfo(getMainFrame(), str);
                    }
                    // Offline sales confirmed by the server are removed from the local offline
                    // store. The case returns before postSale and before the sale listeners run.
                    if (response.getMsg_key() != null && response.getMsg_key().equals("Sale_Offline")) {
                        Vector ds_result = OfflineSaleStore.getInstance().getSales();
                        // An empty offline store is left untouched and not written back.
                        if (ds_result.size() > 0) {
                            for (int i = 0; i < ds_result.size(); i++) {
                                SaleMessage sale = (SaleMessage) ds_result.elementAt(i);
                                // Entries are matched by the response's transaction id against
                                // each sale's id.
                                if (response.getTransactionId() == sale.getSaleId()) {
                                    ds_result.remove(sale);
                                }
                                System.out.println(ds_result);
                            }
                            // The changed vector is written back to the offline store.
                            OfflineSaleStore.getInstance().setSales(ds_result);
                        }
                        return;
                    }
                    // Online sales reach postSale and the sale listeners only on the originating
                    // client; other clients fall to the break.
                    postSale(response);
                    Enumeration cll = getClientContext().getSalesListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesEntryListener cil = (SalesEntryListener) cll.nextElement();
                        cil.salesSucessfullReceived(response);
                    }
                    // The success dialog is optional and depends on the request builder's
                    // sale-message setting.
                    if (getRequestBuilder().isSaleMessageEnabled()) {
                        MessageDialogs.showInfo(getMainFrame(), "Sale- " + response.getInvoiceNo() + " Entered Success.");
                    }
                    // With the clinic module on, the response is tagged CLINIC and forwarded.
                    if (getRequestBuilder().isClinicEnabled()) {
                        response.setModuleName("CLINIC");
                        ClientDataCache.getInstance().forwardResponse(response);
                        return;
                    }
                }
                break;

            case 56:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().equals("P")) {
                        failMessage = "Purchase return cannot be entered.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Sale cannot be entered.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    // Sale listeners hear about the failure after the user has closed the error
                    // dialog.
                    Enumeration cll = getClientContext().getSalesListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesEntryListener cil = (SalesEntryListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 57:
                if (response.isOriginalClient()) {
                    // The fail type S is set before recording, so the recorded copy carries it.
                    response.setFailType("S");
                    ResponseRecorder.getInstance().record(response);
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        MessageDialogs.showInfo(getMainFrame(), "Purchase return updated successfully.");
                    } else {
                        // Purchase returns only show a dialog; sales instead refresh the sales
                        // reports.
                        ReportRefresher.refreshSales(response);
                    }

                    Enumeration cll = getClientContext().getSalesUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesUpdateListener cil = (SalesUpdateListener) cll.nextElement();
                        cil.salesUpdatedSucessfullReceived(response);
                    }
                    // The report is looked up by its name. When none exists, a new one is created
                    // with that report type.
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().getComponent("Sale Detail Report");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Sale Detail Report");
                    }
                    if (as.isOpened()) {
                        as.open();
                        as.setResponse(response);
                    }
                    // The report is activated and shown whether or not it was already open.
                    as.requestActive();
                    as.setVisible(true);
                }
                // postSale runs for every client, after any local report handling.
                postSale(response);
                return;

            case 58:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase return cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Sale cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    // Update listeners get the failure through the same salesEnteredFailed call
                    // the entry path uses.
                    Enumeration cll = getClientContext().getSalesUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesUpdateListener cil = (SalesUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 59: {
                // The response is stored under unAvailableITSData for every client, before
                // postSale and before the originating-client check.
                Vector ds = new Vector<>();
                ds.add(response);
                ClientDataCache.getInstance().put("unAvailableITSData", ds);
                postSale(response);
                if (response.isOriginalClient()) {
                    if (response.getEntryType() == null) {
                        // This scan over the account list stops at the first account of type I. It
                        // has no other effect.
                        for (int i = 0; i < getAcList().size(); i++) {
                            LedgerAccount hr = getAcList().elementAt(i);
                            if (hr.getType().trim().equals("I")) {
                                break;
                            }
                        }
                    }
                    // Purchase listeners are told of the success on the originating client only.
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredSucessfullReceived(response);
                    }
                    return;
                }
                // Other clients publish a purchase voucher with a voucher number of 0 only when
                // the company name equals "A".
                if (getCompanyName().equals("A")) {
                    VoucherPublisher.getInstance().publish("Purchase Voucher", response.getReferenceName(), getHandler().formatDate(response.getFy_from_date()), getHandler().resolveName(response.getOldName()), 0L, response.getAmount());
                    return;
                }
                break;
            }

            case 60:
                if (response.isOriginalClient()) {
                    // An entry type of S marks a sale return; any other value, including null, is
                    // treated as a purchase.
                    if (response.getEntryType() != null && response.getEntryType().equals("S")) {
                        failMessage = "Sale return cannot be entered.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Purchase cannot be entered.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        // A non-empty fail message replaces the whole built purchase message,
                        // detail included.
                        if (response.getFailMessage() != null && !response.getFailMessage().isEmpty()) {
                            failMessage = response.getFailMessage();
                        }
                    }
                    // Listeners are told of the failure before the dialog, so they run even in
                    // batch mode.
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredFailed(response);
                    }
                    // In batch mode no dialog is shown, and the case falls through to the break.
                    if (!getClientContext().isBatchMode()) {
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                }
                break;

            case 61:
                // postSale runs for every client before the originating-client check.
                postSale(response);
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null) {
                        // Only entry type S sets a message here. For other non-null types the
                        // dialog shows whatever failMessage already holds.
                        if (response.getEntryType().equals("S")) {
                            // Action code U tells an update apart from a new sale return.
                            if (response.getActionCode() != null && response.getActionCode().equals("U")) {
                                failMessage = "Sale Return updated successfully. ";
                            } else {
                                failMessage = "Sale Return entered successfully. ";
                            }
                        }
                        MessageDialogs.showInfo(getMainFrame(), failMessage);
                    } else {
                        String message = "Purchase updated successfully.";
                        ReportRefresher.refreshPurchases(response);
                        MessageDialogs.showInfo(getMainFrame(), message);
                        // A purchase update replaces the unAvailableITSData entry with this
                        // response.
                        Vector ds1 = new Vector<>();
                        ds1.add(response);
                        ClientDataCache.getInstance().put("unAvailableITSData", ds1);
                    }
                    Enumeration cll = getPurchaseUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseUpdateListener cil = (PurchaseUpdateListener) cll.nextElement();
                        cil.purchaseUpdatedSucessfullReceived(response);
                    }
                    return;
                }
                break;

            case 62:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().equals("S")) {
                        failMessage = "Sale return cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Purchase cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    // A failed update is sent to purchase listeners through purchaseEnteredFailed,
                    // the same call used for entry failures.
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 65:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().equals("S")) {
                        failMessage = "Sale return against this Invoice Number already exists";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            // A non-empty detail replaces the default duplicate-invoice text
                            // rather than being added to it.
                            failMessage = response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Purchase against this Invoice Number already exists ";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = response.getDetailMessage();
                        }
                    }
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredFailed(response);
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 66:
                if (response.isOriginalClient()) {
                    // The item description is built from the item id, transaction id and voucher
                    // number, and the serial number is added below it.
                    failMessage = "Required stock not available for item : \n" + getClientContext().getItemCatalog().describeItem(response.getItemId(), response.getTransactionId(), response.getVoucherNo());
                    failMessage = failMessage + "\n At S No. : " + response.getSerialNo();
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSalesListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesEntryListener cil = (SalesEntryListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    // The sales table is reset only when the sales screen instance exists.
                    SalesTopComponent sal = SalesTopComponent.findInstance();
                    if (sal != null) {
                        sal.setTableData();
                    }
                    return;
                }
                break;

            case 79: {
                // Inventory consumption success goes to postSale and the listeners for every
                // client, with no dialog.
                postSale(response);
                Enumeration cll = getInventoryConsumptionListeners().elements();
                while (cll.hasMoreElements()) {
                    InventoryConsumptionListener cil = (InventoryConsumptionListener) cll.nextElement();
                    cil.clientinventoryconsumptioncreated(response);
                }
                return;
            }

            case 80:
                if (response.isOriginalClient()) {
                    failMessage = "Failed to adjust inventory consumption.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    InventoryConsumptionTopComponent comp = InventoryConsumptionTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    return;
                }
                break;

            case 91: {
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Voucher Deleted Successfully.");
                    // The msg key chooses which cached list of recent entries drops the deleted
                    // voucher and which screen refreshes.
                    if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_VOU")) {
                        Vector journal_entries = ClientDataCache.getInstance().get("Journal_entries");
                        if (journal_entries != null) {
                            Iterator itr = journal_entries.iterator();
                            while (itr.hasNext()) {
                                VoucherEntry lastEntry = (VoucherEntry) itr.next();
                                if (lastEntry.getVoucherId() == response.getVoucherId()) {
                                    itr.remove();
                                }
                            }
                            // The list is stored back even when nothing matched.
                            ClientDataCache.getInstance().put("Journal_entries", journal_entries);
                        }
                        // The journal screen refreshes even when no cached list exists.
                        Fin_JournalTopComponent st = Fin_JournalTopComponent.findInstance();
                        st.updateLastEntry();
                    } else if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_VOU_CONTRA")) {
                        Vector contra_Entries = ClientDataCache.getInstance().get("contra_entries");
                        if (contra_Entries != null) {
                            Iterator itr = contra_Entries.iterator();
                            while (itr.hasNext()) {
                                VoucherEntry lastEntry = (VoucherEntry) itr.next();
                                if (lastEntry.getVoucherId() == response.getVoucherId()) {
                                    itr.remove();
                                }
                            }
                            ClientDataCache.getInstance().put("contra_entries", contra_Entries);
                        }
                        Finance_ContraTopComponent st = Finance_ContraTopComponent.findInstance();
                        st.updateLastEntry();
                    } else if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_VOU_PAYMENT")) {
                        Vector payment_entries = ClientDataCache.getInstance().get("payment_entries");
                        if (payment_entries != null) {
                            Iterator itr = payment_entries.iterator();
                            while (itr.hasNext()) {
                                VoucherEntry lastEntry = (VoucherEntry) itr.next();
                                if (lastEntry.getVoucherId() == response.getVoucherId()) {
                                    itr.remove();
                                }
                            }
                            ClientDataCache.getInstance().put("payment_entries", payment_entries);
                        }
                        Fin_PaymentTopComponent st = Fin_PaymentTopComponent.findInstance();
                        st.updateLastEntry();
                    } else if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_VOU_RECEIPT")) {
                        Vector receipt_entries = ClientDataCache.getInstance().get("receipt_entries");
                        if (receipt_entries != null) {
                            Iterator itr = receipt_entries.iterator();
                            while (itr.hasNext()) {
                                VoucherEntry lastEntry = (VoucherEntry) itr.next();
                                if (lastEntry.getVoucherId() == response.getVoucherId()) {
                                    itr.remove();
                                }
                            }
                            ClientDataCache.getInstance().put("receipt_entries", receipt_entries);
                        }
                        Fin_ReceiptTopComponent st = Fin_ReceiptTopComponent.findInstance();
                        st.updateLastEntry();
                    } else {
                        // A deletion with any other key is passed to an open Day Book report only.
                        // If no Day Book is open, nothing is shown.
                        AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().getComponent("Day Book");
                        if (as != null) {
                            // The display name is set to setDeletetion before the response, which
                            // is how the report is told what this response is.
                            as.setDisplayName("setDeletetion");
                            as.setResponse(response);
                            as.requestActive();
                            as.setVisible(true);
                        }
                    }
                }
                // postSale and the activity log run for every client. The screen id is derived
                // from the transaction type.
                postSale(response);
                ActivityLog.getInstance().log(response.getOldName(), ScreenCodes.getInstance().toScreenId(response.getTransactionType()), "D");
                return;
            }

            case 92:
                if (response.isOriginalClient()) {
                    failMessage = "Voucher Not Deleted ";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 94:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase return date is smaller than existing purchase return.";
                    } else {
                        failMessage = "Sale date is smaller than existing sales.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSalesUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesUpdateListener cil = (SalesUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 95:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase Book cannot be changed for this Invoice\nHence Invoice not updated. ";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Sale Book cannot be changed for this Invoice\nHence Invoice not updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSalesUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesUpdateListener cil = (SalesUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 96:
                if (response.isOriginalClient()) {
                    failMessage = "Inventory consumption failed due to item exist in this date.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    InventoryConsumptionTopComponent comp = InventoryConsumptionTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    return;
                }
                break;

            case 101:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null) {
                        if (response.getEntryType().trim().equals("J")) {
                            Fin_JournalTopComponent comp = Fin_JournalTopComponent.getDefault();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("P")) {
                            Fin_PaymentTopComponent comp = Fin_PaymentTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("R")) {
                            Fin_ReceiptTopComponent comp = Fin_ReceiptTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                        if (response.getEntryType().trim().equals("C")) {
                            Finance_ContraTopComponent comp = Finance_ContraTopComponent.findInstance();
                            comp.setSubmitButton(true);
                        }
                    }
                    failMessage = "Invoice number not found.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 110: {
                postSale(response);
                // Bank reconciliation listeners are told on every client; only the originating
                // client sees the warning.
                Enumeration cll = getBankReconciliationListeners().elements();
                while (cll.hasMoreElements()) {
                    BankReconciliationListener cil = (BankReconciliationListener) cll.nextElement();
                    cil.voucherSaved(response);
                }
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Voucher saved from bank reconciliation");
                }
                // The stored CORD_RECEIPT message is cleared on every client after a bank
                // reconciliation save.
                ClientDataCache.getInstance().remove("CORD_RECEIPT");
                return;
            }

            case 118: {
                // Challan updates go only to the listeners, for every client, with no dialog.
                Enumeration enumls = getChallanListeners().elements();
                while (enumls.hasMoreElements()) {
                    ChallanListener chtn = (ChallanListener) enumls.nextElement();
                    chtn.challanUpdatedsucessfullreceived(response);
                }
                return;
            }

            case 119:
                if (response.isOriginalClient()) {
                    failMessage = "Challan cannot be updated.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    ChallanTopComponent chm = ChallanTopComponent.findInstance();
                    chm.setSubmitButton(true);
                    return;
                }
                break;

            case 120:
                if (response.isOriginalClient()) {
                    failMessage = "Challan is either deleted or modified. Please try again your action from Challan Book.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    // The challan refresh is queued on the Swing event thread so it runs after the
                    // error dialog's call has returned.
                    try {
                        SwingUtilities.invokeLater(new ChallanRefreshTask(this));
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                break;

            case 121:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase entry is either deleted or modified.";
                    } else {
                        failMessage = "Sale Entry is either deleted or modified. Please try again your action from Day Book";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 122:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("S")) {
                        failMessage = "Sale Return Entry is either deleted or modified. Please try again your action from Day Book.";
                    } else {
                        failMessage = "Purchase Entry is either deleted or modified. Please try again your action from Day Book.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 129:
                if (response.isOriginalClient()) {
                    // The item is looked up in the client's item map by the response's item id,
                    // and its name is shown.
                    Item item = (Item) getClientContext().getItemMap().get(response.getItemId());
                    failMessage = "Required stock not available for item : \n" + item.getName();
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSalesUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesUpdateListener cil = (SalesUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 228:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().equals("S")) {
                        failMessage = "Sale return cannot be updated, It is in use.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Purchase cannot be updated, It is in use.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 229:
                if (response.isOriginalClient()) {
                    // Cases 229, 231, 237 and 238 expect a non-null action code: Q for quantity, A
                    // for amount, M for mismatched data. Any other code leaves the message empty
                    // apart from the detail.
                    if (response.getActionCode().trim().equals("Q")) {
                        failMessage = "Sale return cannot be created\nDue to Excess quantity return against item.";
                    } else if (response.getActionCode().trim().equals("A")) {
                        failMessage = "Sale return cannot be created\nDue to Excess Amount return against item.";
                    } else if (response.getActionCode().trim().equals("M")) {
                        failMessage = "Sale return cannot be created\nDue to items transactional data not matched.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    // Errors from sale returns and purchase returns are shown over their own
                    // screen, not the main frame.
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 230:
                if (response.isOriginalClient()) {
                    failMessage = "Sale return cannot be created\nDue to ledger not matched.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 231:
                if (response.isOriginalClient()) {
                    if (response.getActionCode().trim().equals("Q")) {
                        failMessage = "Sale return cannot be updated\nDue to Excess quantity return against item.";
                    } else if (response.getActionCode().trim().equals("A")) {
                        failMessage = "Sale return cannot be updated\nDue to Excess Amount return against item.";
                    } else if (response.getActionCode().trim().equals("M")) {
                        failMessage = "Sale return cannot be updated\nDue to items transactional data not matched.";
                    } else if (response.getActionCode().trim().equals("U")) {
                        failMessage = "Sale return cannot be updated\nDue to Excess quantity return against item.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 232:
                if (response.isOriginalClient()) {
                    failMessage = "Sale return cannot be updated\nDue to ledger not matched.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 237:
                if (response.isOriginalClient()) {
                    if (response.getActionCode().trim().equals("Q")) {
                        failMessage = "Purchase return cannot be created\nDue to Excess quantity return against item.";
                    } else if (response.getActionCode().trim().equals("A")) {
                        failMessage = "Purchase return cannot be created\nDue to Excess Amount return against item.";
                    } else if (response.getActionCode().trim().equals("M")) {
                        failMessage = "Purchase return cannot be created\nDue to items transactional data not matched.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 238:
                if (response.isOriginalClient()) {
                    if (response.getActionCode().trim().equals("Q")) {
                        failMessage = "Purchase return cannot be updated\nDue to Excess quantity return against item.";
                    } else if (response.getActionCode().trim().equals("A")) {
                        failMessage = "Purchase return cannot be updated\nDue to Excess Amount return against item.";
                    } else if (response.getActionCode().trim().equals("M")) {
                        failMessage = "Purchase return cannot be updated\nDue to items transactional data not matched.";
                    }
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 333:
                if (response.isOriginalClient()) {
                    failMessage = "Sale Return date cannot be less than actual Sale Date.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    SaleReturnTopComponent comp = SaleReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 339:
                if (response.isOriginalClient()) {
                    // In case 339 any non-null fail message, even an empty one, replaces the
                    // default text.
                    if (response.getFailMessage() != null) {
                        failMessage = response.getFailMessage();
                    } else {
                        failMessage = "Purchase Return date cannot be less than existng Purchase Return Date.";
                    }
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setSubmitButton(true);
                    MessageDialogs.showError(comp, failMessage);
                    return;
                }
                break;

            case 340:
                if (response.isOriginalClient()) {
                    // The purchase return screen handles this response itself; no dialog is shown
                    // here.
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setResponse(response);
                    return;
                }
                break;

            case 351:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Sale voucher exists against this purchase invoice.");
                    return;
                }
                break;

            case 352:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Issues to production process exists against this purchase invoice.");
                    return;
                }
                break;

            case 353:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Issues to warehouse exists against this purchase invoice.");
                    return;
                }
                break;

            case 354:
            // Both ids give the same sale-deletion error.
            case 421:
                if (response.isOriginalClient()) {
                    failMessage = "This sale invoice could not be deleted.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 355:
                if (response.isOriginalClient()) {
                    ReportRefresher.refreshPurchases(response);
                    MessageDialogs.showInfo(getMainFrame(), "Purchase deleted successfully.");
                    Enumeration cll = getPurchaseUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseUpdateListener cil = (PurchaseUpdateListener) cll.nextElement();
                        cil.purchaseUpdatedSucessfullReceived(response);
                    }
                }
                // Purchase deletions are logged under screen id 6 on every client, then sent to
                // postSale.
                ActivityLog.getInstance().log(response.getOldName(), 6, "D");
                postSale(response);
                return;

            case 356:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Adjustment voucher exists against this purchase invoice.");
                    return;
                }
                break;

            case 361:
                if (response.isOriginalClient()) {
                    // A non-null transaction type of S or P picks the unit-not-found wording. Any
                    // other type shows only the detail, if there is one.
                    if (response.getTransactionType() != null) {
                        if (response.getTransactionType().trim().equals("S")) {
                            failMessage = "Sale invoice could not be created. \nUnit not found.";
                        } else if (response.getTransactionType().trim().equals("P")) {
                            failMessage = "Purchase invoice could not be created. \nUnit not found.";
                        }
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                    // With no transaction type, a generic alert shows the fail message, or nothing
                    // after the prefix when it is null.
                    failMessage = "Action Failed. \n".concat(response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showAlert(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 372:
                if (response.isOriginalClient()) {
                    failMessage = "Sale cannot be entered. Agent limit will be cross.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSalesListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesEntryListener cil = (SalesEntryListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 400:
                if (response.isOriginalClient()) {
                    failMessage = "Quantity used is more than actual quantity \n".concat(response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showAlert(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 401:
                if (response.isOriginalClient()) {
                    failMessage = "Item name cannot be change in case of stock used";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 404:
                if (response.isOriginalClient()) {
                    failMessage = "consumption of stock available.".concat(response.getFailMessage() != null ? response.getFailMessage() : "");
                    MessageDialogs.showWarning(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 417:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Payment available.");
                    return;
                }
                break;

            case 418:
                if (response.isOriginalClient()) {
                    MessageDialogs.showWarning(getMainFrame(), "Receipt Available.");
                    return;
                }
                break;

            case 419:
                if (response.isOriginalClient()) {
                    failMessage = "Deletion of purchase return failed.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 420:
                if (response.isOriginalClient()) {
                    failMessage = "Deletion of sale return failed.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 428:
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Sale deleted successfully.");
                    ReportRefresher.refreshSales(response);
                    Enumeration cll = getClientContext().getSalesListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesEntryListener cil = (SalesEntryListener) cll.nextElement();
                        cil.setDeletionSuccess(response);
                    }
                    // Sale deletions are logged under screen id 5 on the originating client only;
                    // postSale runs for all clients.
                    ActivityLog.getInstance().log(response.getOldName(), 5, "D");
                }
                postSale(response);
                return;

            case 442:
            case 444:
                if (response.isOriginalClient()) {
                    // Msg key SAL sends the response to the journal sale invoice screen; any other
                    // key sends it to the journal invoice screen. Either screen may be missing,
                    // and then nothing happens.
                    if (response.getMsg_key() != null && response.getMsg_key().equals("SAL")) {
                        JournalSaleInvoiceTopComponent comp = JournalSaleInvoiceTopComponent.findInstance();
                        if (comp != null) {
                            comp.clientvouchercreatedrecieved(response);
                        }
                        return;
                    }
                    JournalInvoiceTopComponent comp = JournalInvoiceTopComponent.findInstance();
                    if (comp != null) {
                        comp.clientvouchercreatedrecieved(response);
                    }
                    return;
                }
                break;

            case 443:
                // Unlike 442 and 444, id 443 goes to postSale for every client first.
                postSale(response);
                if (response.isOriginalClient()) {
                    if (response.getMsg_key() != null && response.getMsg_key().equals("SAL")) {
                        JournalSaleInvoiceTopComponent comp = JournalSaleInvoiceTopComponent.findInstance();
                        if (comp != null) {
                            comp.clientvouchercreatedrecieved(response);
                        }
                        return;
                    }
                    JournalInvoiceTopComponent comp = JournalInvoiceTopComponent.findInstance();
                    if (comp != null) {
                        comp.clientvouchercreatedrecieved(response);
                    }
                    return;
                }
                break;

            case 466:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase return cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Sale cannot be updated.";
                        // Sale update failures here always mention that an adjustment is
                        // available.
                        failMessage = failMessage + "\n Adjustment Available";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSalesUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesUpdateListener cil = (SalesUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 542:
            case 543:
                if (response.isOriginalClient()) {
                    if (response.getMsg_key() != null && response.getMsg_key().equals("SAL")) {
                        JournalSaleInvoiceTopComponent comp = JournalSaleInvoiceTopComponent.findInstance();
                        if (comp != null) {
                            comp.setResponse(response);
                        }
                    } else {
                        JournalInvoiceTopComponent comp = JournalInvoiceTopComponent.findInstance();
                        if (comp != null) {
                            comp.setResponse(response);
                        }
                    }
                }
                // postSale runs for every client after the invoice screen is updated.
                postSale(response);
                return;

            case 558:
                if (response.isOriginalClient()) {
                    // Only null is tested here, so an empty detail still adds a newline.
                    failMessage = response.getDetailMessage() != null
                            ? "Purchase cannot be entered.\n" + response.getDetailMessage()
                            : "Purchase cannot be entered.";
                    Enumeration cll = ClientDataCache.getInstance().getPurchaseListeners().elements();
                    while (cll.hasMoreElements()) {
                        PurchaseListener cil = (PurchaseListener) cll.nextElement();
                        cil.purchaseEnteredFailed(response);
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 591:
            case 592:
                if (response.isOriginalClient()) {
                    // A null fail message would be appended as the text "null".
                    MessageDialogs.showWarning(getMainFrame(), "Sale Return Modification Failed \n" + response.getFailMessage());
                    return;
                }
                break;

            case 593:
                if (response.isOriginalClient()) {
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().getComponent("Day Book");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Day Book");
                    }
                    // The Day Book is opened before its display name and response are set; the
                    // display name marks this as a sale return deletion.
                    as.open();
                    as.setDisplayName("setSaleReturnDeletion");
                    as.setResponse(response);
                    as.requestActive();
                    as.setVisible(true);
                    // Sale return deletions are logged under screen id 7.
                    ActivityLog.getInstance().log(response.getOldName(), 7, "D");
                }
                postSale(response);
                return;

            case 596:
                if (response.isOriginalClient()) {
                    if (response.getActionCode() != null && response.getActionCode().equals("PUR")) {
                        MessageDialogs.showInfo(getMainFrame(), "Purchase Rate Modify success");
                    } else if (response.getActionCode() != null && response.getActionCode().equals("EXCISE")) {
                        MessageDialogs.showInfo(getMainFrame(), "Excise Rate Modify success");
                    } else {
                        // Action codes other than PUR and EXCISE pass the response to the rate
                        // modify panel, asking the registry for it with true.
                        RateModifyPanel panel = getPanelRegistry().getRateModifyPanel(true);
                        panel.setResponse(response);
                    }
                }
                postSale(response);
                return;

            case 597:
                if (response.isOriginalClient()) {
                    if (response.getActionCode() != null && response.getActionCode().equals("PUR")) {
                        failMessage = "Purchase Rate Modify failed";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                    if (response.getActionCode() != null && response.getActionCode().equals("EXCISE")) {
                        failMessage = "Excise Rate Modify failed";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage += "\n" + response.getDetailMessage();
                        }
                        MessageDialogs.showError(getMainFrame(), failMessage);
                        return;
                    }
                    RateModifyPanel panel = getPanelRegistry().getRateModifyPanel(true);
                    panel.setResponse(response);
                    return;
                }
                break;

            case 598:
                if (response.isOriginalClient()) {
                    failMessage = "Invoice party modify failed";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 599:
                // With REST on, the response is forwarded and no dialog is shown, even on the
                // originating client.
                if (getRequestBuilder().isRestEnabled()) {
                    response.setModuleName("REST");
                    getClientContext().forwardResponse(response);
                } else if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Invoice party modify successfull. Refresh table.");
                }
                postSale(response);
                return;

            case 701:
                if (response.isOriginalClient()) {
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().getComponent("Day Book");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Day Book");
                    }
                    as.open();
                    as.setDisplayName("setPurcahseReturnDeletion");
                    as.setResponse(response);
                    as.requestActive();
                    as.setVisible(true);
                    // Purchase return deletions are logged under screen id 8, on the originating
                    // client only.
                    ActivityLog.getInstance().log(response.getOldName(), 8, "D");
                }
                postSale(response);
                return;

            case 702:
                if (response.isOriginalClient()) {
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().getComponent("Day Book");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Day Book");
                    }
                    as.open();
                    // Id 702 shows the same Day Book view as 701, but it skips the activity log
                    // and postSale.
                    as.setDisplayName("setPurcahseReturnDeletion");
                    as.setResponse(response);
                    as.requestActive();
                    as.setVisible(true);
                    return;
                }
                break;

            case 707:
                if (response.isOriginalClient()) {
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setResponse(response);
                }
                postSale(response);
                return;

            case 708:
                if (response.isOriginalClient()) {
                    PurchaseReturnTopComponent comp = PurchaseReturnTopComponent.findInstance();
                    comp.setResponse(response);
                    return;
                }
                break;

            case 746:
                if (response.isOriginalClient()) {
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().getComponent("Purchase Detail Report");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Purchase Detail Report");
                    }
                    as.open();
                    as.setResponse(response);
                    as.requestActive();
                    as.setVisible(true);
                    return;
                }
                break;

            case 747:
                if (response.isOriginalClient()) {
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().getComponent("Purchase Detail Report");
                    if (as == null) {
                        as = new AsuiReportPanelTopComponent();
                        as.setReportType("Purchase Detail Report");
                    }
                    as.open();
                    as.setResponse(response);
                    as.requestActive();
                    as.setVisible(true);
                    return;
                }
                // Only other clients reach postSale in case 747; the originating client returns
                // after opening the report.
                postSale(response);
                return;

            case 769:
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Item tran rate updated effectively.");
                }
                // ITranChange sets each item's base rate and also the rate row whose type and
                // style ids are both 0, so the two stay equal.
                if (response.getActionCode() != null && response.getActionCode().equals("ITranChange")) {
                    // Rates for items missing from the local item map are skipped.
                    for (int i = 0; i < response.getItemRates().size(); i++) {
                        ItemRate rate = (ItemRate) response.getItemRates().elementAt(i);
                        Item item = (Item) getClientContext().getItemMap().get(rate.getItemId());
                        if (item != null) {
                            item.setTranRate(rate.getTranRate());
                            for (int j = 0; j < item.getRates().size(); j++) {
                                ItemRate itemRate = (ItemRate) item.getRates().elementAt(j);
                                if (itemRate.getTypeId() == 0L && itemRate.getStyleId() == 0L) {
                                    itemRate.setTranRate(rate.getTranRate());
                                }
                            }
                        }
                    }
                    return;
                }
                // ITSTranChange updates only the rate row with the same type and style. When that
                // row is the 0/0 row, the item's own rate follows it.
                if (response.getActionCode() != null && response.getActionCode().equals("ITSTranChange")) {
                    for (int i = 0; i < response.getItemRates().size(); i++) {
                        ItemRate rate = (ItemRate) response.getItemRates().elementAt(i);
                        Item item = (Item) getClientContext().getItemMap().get(rate.getItemId());
                        if (item != null) {
                            for (int j = 0; j < item.getRates().size(); j++) {
                                ItemRate itemRate = (ItemRate) item.getRates().elementAt(j);
                                if (itemRate.getTypeId() == rate.getTypeId() && itemRate.getStyleId() == rate.getStyleId()) {
                                    itemRate.setTranRate(rate.getTranRate());
                                    if (itemRate.getTypeId() == 0L && itemRate.getStyleId() == 0L) {
                                        item.setTranRate(rate.getTranRate());
                                    }
                                }
                            }
                        }
                    }
                    // An open Item Type Style List report is given the response, and its name is
                    // set again.
                    AsuiReportPanelTopComponent as = (AsuiReportPanelTopComponent) (Object) getClientContext().getComponent("Item Type Style List");
                    if (as != null) {
                        as.setResponse(response);
                        as.setName("Item Type Style List");
                    }
                    return;
                }
                // Any other action code falls through to the break after the dialog.
                break;

            case 770:
                if (response.isOriginalClient()) {
                    failMessage = "Failed to update item tran rate.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 874:
                if (response.isOriginalClient()) {
                    if (response.getEntryType() != null && response.getEntryType().trim().equals("P")) {
                        failMessage = "Purchase return cannot be updated.";
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    } else {
                        failMessage = "Sale cannot be updated." + "\n" + AdjustmentInfo.getInstance().describe(response);
                        if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                            failMessage = failMessage + "\n" + response.getDetailMessage();
                        }
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    Enumeration cll = getClientContext().getSalesUpdateListeners().elements();
                    while (cll.hasMoreElements()) {
                        SalesUpdateListener cil = (SalesUpdateListener) cll.nextElement();
                        cil.salesEnteredFailed(response);
                    }
                    return;
                }
                break;

            case 968:
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Adjustments update Successfully.");
                    return;
                }
                break;

            case 969:
                if (response.isOriginalClient()) {
                    failMessage = "Failed to update Adjustments.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 1213:
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Item pur rate updated effectively.");
                }
                // IPurChange mirrors the purchase rate onto the item and its 0/0 rate row, in the
                // same way ITranChange does for tran rate.
                if (response.getActionCode() != null && response.getActionCode().equals("IPurChange")) {
                    for (int i = 0; i < response.getItemRates().size(); i++) {
                        ItemRate rate = (ItemRate) response.getItemRates().elementAt(i);
                        Item item = (Item) getClientContext().getItemMap().get(rate.getItemId());
                        if (item != null) {
                            item.setPurRate(rate.getPurRate());
                            for (int j = 0; j < item.getRates().size(); j++) {
                                ItemRate itemRate = (ItemRate) item.getRates().elementAt(j);
                                if (itemRate.getTypeId() == 0L && itemRate.getStyleId() == 0L) {
                                    itemRate.setPurRate(rate.getPurRate());
                                }
                            }
                        }
                    }
                    return;
                }
                break;

            case 1214:
                if (response.isOriginalClient()) {
                    failMessage = "Failed to update item pur rate.";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 1246:
                // The date is replaced with the current date before postSale, so downstream
                // handling sees today's date, not the server's.
                response.setFy_from_date(getAppContext().getCurrentDate());
                postSale(response);
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Meeting Details Entered Success");
                    return;
                }
                break;

            case 1247:
                if (response.isOriginalClient()) {
                    failMessage = "Meeting Details Entered Failed";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                    return;
                }
                break;

            case 1248:
                // As with 1246, the date is set to today before postSale.
                response.setFy_from_date(getAppContext().getCurrentDate());
                postSale(response);
                if (response.isOriginalClient()) {
                    MessageDialogs.showInfo(getMainFrame(), "Deletion Success");
                    return;
                }
                break;

            case 1249:
                if (response.isOriginalClient()) {
                    failMessage = "Delettion Failed";
                    if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                        failMessage += "\n" + response.getDetailMessage();
                    }
                    MessageDialogs.showError(getMainFrame(), failMessage);
                }
                // Case 1249 shows its error and then breaks rather than returning; this has the
                // same effect, since nothing follows the switch.
                break;

            case 1316: {
                // Case 1316 has no originating-client check, so every client that receives it
                // shows this confirmation.
                Frame frame = getMainFrame();
                int reply = MessageDialogs.showConfirm((Component) frame,
                        (Object) TextFormatter.getInstance().join("Sale entered failed.\n", response.getFailMessage() + "\n Do you want to continue ?"), "Confirmation");
                // Only an affirmative answer resends the sale, and only when the sales screen
                // exists. Listeners hear of the failure either way.
                if (reply == 0) {
                    SalesTopComponent sal = SalesTopComponent.findInstance();
                    if (sal != null) {
                        sal.sendCreateSaleRequest();
                    }
                }
                Enumeration cll = getClientContext().getSalesListeners().elements();
                while (cll.hasMoreElements()) {
                    SalesEntryListener cil = (SalesEntryListener) cll.nextElement();
                    cil.salesEnteredFailed(response);
                }
                return;
            }

            default:
                break;
        }
    }


	// ---- members from AppContext.14.java ----

    private Hashtable lookupTable;

    /**
     * Dispatches one server response by its message key, request type and response id. The
     * early-return checks run in order, so the first match wins and the switch at the end sees
     * only responses no earlier branch returned on.
     */
    private void handleTransactionResponse(final TransactionResponse r) {
        // An e-invoice generation reply is passed on to the e-invoice manager together with its
        // bill reference and detail, and no other handling takes place.
        if (r.getMsg_key() != null && r.getMsg_key().trim().equals("GENERATE_EINVOICE_BILL_SR")) {
            EInvoiceManager taskManager = EInvoiceManager.getInstance();
            SaleRequest packSelectionRequest = MessageConverter.toSaleRequest(r);
            packSelectionRequest.setBillReference(r.getBillReference());
            packSelectionRequest.setBillDetail(r.getBillDetail());
            taskManager.submit(packSelectionRequest);

            return;
        }

        if (r.getRequestType() != null && r.getRequestType().trim().equals("P_Config")) {
            InvoiceNumberDialog invoiceSearch = windowManager.getSearchWindow(false);
            invoiceSearch.setLocation(ClientUtils.centeredLocation(invoiceSearch.getSize()));
            invoiceSearch.loadResponse(r);

            invoiceSearch.setVisible(true);

            return;
        }
        // A zero response id marks the purchase return's DI step as failed. This branch does not
        // return, so the same response still goes through the request-type checks and the switch
        // below.
        if (r.getResponse_id() == 0) {
            PurchaseReturnTopComponent prtc = PurchaseReturnTopComponent.findInstance();
            prtc.DIFailed();
        }
        if (r.getRequestType() != null && r.getRequestType().equals("CONVERT_TO_SALE")) {
            // An empty item list shows an error before the sales window is opened, so no blank
            // sale is created.
            if (r.getItems().size() == 0) {
                MessageDialogs.showError(null, "No Data to process");
                return;
            }
            SalesTopComponent sales = SalesTopComponent.findInstance();
            if (!sales.isOpened()) {
                sales.open();
            }
            Vector items = r.getItems();
            long lid = sales.getInvoiceLedgerId();

            // Unit rates are reapplied only in unit mode 1 and only when the sale already has a
            // ledger (id above zero). Otherwise the lines keep the rates they arrived with.
            if (ClientDataCache.getInstance().getCompanyInfo().getUnitMode() == 1 && lid > 0) {
                for (int i = 0; i < items.size(); i++) {
                    InvoiceItem line = (InvoiceItem) items.elementAt(i);
                    // get item unit information

                    BillCalculator.getInstance();
                    LedgerInfo l1 = getMessageById(lid);
                    UnitInfo unit = BillCalculator.findUnit(l1, ClientDataCache.getInstance().getProductInfos().get(Long.valueOf(line.getProductId())), line.getUnitId(), line.getAltUnitId(), 1);

                    if (unit != null) {
                        // take the rates of the matching unit

                        ItemAttribute kd = BillCalculator.getInstance().getUnitRate(unit, line.getPrice());

                        line.setInputRate(kd.getInputRate());
                        line.setOutputRate(kd.getOutputRate());
                    }
                    TaxRate2 rate = getDataItemById(line.getInputTaxId());
                    // When no matching unit is found and the tax type is 5 or 6, the rate and its
                    // value are forced to zero. A line that did find a unit keeps the unit's rate.
                    if (rate != null && unit == null && (rate.getTaxType() == 5L || rate.getTaxType() == 6L)) {
                        line.setInputRate(0L);
                        ClientDataCache.getInstance().getMenuState();
                        line.setInputRateValue(ValueFormatter.parse("0.00"));
                    }
                    TaxRate2 rate2 = getDataById(line.getOutputTaxId());
                    if (rate2 != null && unit == null && (rate2.getTaxType() == 5L || rate2.getTaxType() == 6L)) {
                        line.setOutputRate(0L);
                        ClientDataCache.getInstance().getMenuState();
                        line.setOutputRateValue(ValueFormatter.parse("0.00"));
                    }
                }
            }

            if (ClientDataCache.getInstance().getPreferences().isShelfEnabled()) {
                long shelf = sales.getShelfId();
                Vector res = new Vector();
                // Shelf mode rebuilds the lines as shelf items. A line on a shelf the user may not
                // use is dropped after an error, and a line on a different shelf is kept only if
                // the user confirms.
                for (InvoiceItem line : (Vector<InvoiceItem>) r.getItems()) {

                    OtherIntegrationResponse pselReq = MessageConverter.toShelfItem(line);

                    // Id zero makes the line be treated as new rather than as an update of an
                    // existing record.
                    pselReq.setId(0);
                    pselReq.setType("P");
                    pselReq.setBarcode(line.getBarcode());
                    pselReq.setBatchNumber(line.getBatchNumber());
                    BillCalculator.getInstance();
                    if (!BillCalculator.isShelfAllowed(pselReq.getShelfId())) {
                        MessageDialogs.showError(null, ((ShelfInfo) ClientDataCache.getInstance().getShelves().get(pselReq.getShelfId())).getName() + "-  Shelf not allowed to user.");
                        continue;
                    }
                    if (shelf == pselReq.getShelfId()) {
                        res.add(pselReq);
                    } else {
                        int chh = MessageDialogs.confirm(sales, "Sale Invoice Shelf Differs with data sent. \n Do you want to continue ?", "Shelf Conflict.");
                        // Zero is the first option of the confirm dialog; any other answer drops
                        // the line.
                        if (chh == 0) {
                            res.add(pselReq);
                        }

                    }

                }
                // re-update units

                BillCalculator uc = BillCalculator.getInstance();
                // Units are updated against the ledger of the sale as it is now, after the lines
                // have been filtered.
                uc.updateUnits(res, sales.getInvoiceLedgerId(), 1);

                sales.setInfo(res, null, "BARCODE");
                sales.setOtherDetails(r.getOtherDetails());
            } else {
                SaleRequest cs = MessageConverter.toSaleRequestForLedger(r, sales.getInvoiceLedgerId());
                // Clearing the invoice number and the id makes the converted sale save as a new
                // invoice rather than overwrite the source one.
                cs.setInvoiceNumber((String) null);
                cs.setId(0);
                sales.setCreateSale(cs);
            }

            sales.requestActive();
            return;
        }

        if (r.getRequestType() != null && r.getRequestType().equals("I_BARCODE")) {
            Vector v = new Vector();
            // Any exception while building or loading barcode items is swallowed. The user then
            // sees no barcode dialog and no error.
            try {
                for (int i = 0; i < r.getItems().size(); i++) {
                    InvoiceItem item = (InvoiceItem) r.getItems().elementAt(i);
                    ItemRecord recd = MessageConverter.toBarcodeItem(item);
                    recd.setType("P");
                    v.add(recd);

                }

                EntryDialog ed = EntryDialog.getInstance();
                // More than one item switches the entry dialog to multiple-barcode mode.
                if (v.size() > 1) {
                    ed.configureForAction("Generate_Multiple_Barcode");
                } else {
                    ed.configureForAction("Generate Barcode");
                }
                ed.setItems(v);
            } catch (Exception e) {
                // barcode generation failures are ignored
            }
            return;
        }
        if (r.getRequestType() != null && r.getRequestType().equals("I_BARCODE_PREV")) {
            Vector v = new Vector();

            for (int i = 0; i < r.getItems().size(); i++) {
                InvoiceItem item = (InvoiceItem) r.getItems().elementAt(i);
                ItemRecord recd = MessageConverter.toBarcodeItem(item);
                recd.setType("P");
                v.add(recd);

            }
            // show barcode preview

            BarcodePreviewDialog gb = ClientDataCache.getInstance().getMainHandler().getBarcodePreview(false);
            gb.showItems(v);

            return;
        }


        // -88 opens a purchase return, 88 is a found invoice, and 89 is an invoice that was not
        // found.
        switch (r.getResponse_id()) {
            case -88:
                PurchaseReturnTopComponent prtc = PurchaseReturnTopComponent.findInstance();
                if (!prtc.isOpened()) {
                    prtc.open();
                }
                prtc.setCreatePurchase(r);
                break;
            case 88:
                if (r.getRequestType() != null && r.getRequestType().equals("PurPackSlip")) {
                    // A packing slip with no items reports an invalid invoice, followed by the
                    // server's fail message when one is given.
                    if (r.getItems() == null || r.getItems().isEmpty()) {
                        String msg = "Invoice not valid. \n";
                        msg += (r.getFailMessage() != null) ? r.getFailMessage() : "";
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
                        return;
                    }
                    PackingSlipPrinter pkSlip = new PackingSlipPrinter(r);
                    pkSlip.print();
                    return;
                }
                // might be a print dialog request
                if (r.isPrintRequest()) {
                    ReportFacade pc = ReportFacade.getInstance();
                    pc.openVoucher(r, false, false);
                    return;
                } else if (r.getStatus() == null || !r.getStatus().equals("0")) {

                    SwingUtilities.invokeLater(new InvoiceNotFoundNotice(this, r));

                    return;
                }
                // A purchase-return transfer first sends an "I" mode transaction request for the
                // same invoice and ledger, then loads the response into the purchase return
                // window.
                if (r.getMsg_key() != null && r.getMsg_key().equals("INV_TRAN_PUR_RETURN")) {
                    TransactionRequest lineClosure = new TransactionRequest();
                    lineClosure.mode = "I";
                    lineClosure.invoiceId = r.getInvoiceId();
                    lineClosure.ledgerId = r.getLedgerId();
                    lineClosure.setMsg_key("INV_TRAN_PUR_RETURN");
                    submitRequest((Message) lineClosure);
                    prtc = PurchaseReturnTopComponent.findInstance();
                    if (!prtc.isOpened()) {
                        prtc.open();
                    }
                    prtc.setCreatePurchase(r);
                    prtc.requestActive();
                    return;
                }
                // Purchase type 11 is refused here with a warning, and nothing is loaded.
                if (r.getPurchaseType() == 11) {
                    MessageDialogs.showWarning(null, "Agency Purchase Not Available. \n Please Try Later.");
                    return;
                }
                // The invoice is loaded later on the Swing event thread rather than inside this
                // callback.
                SwingUtilities.invokeLater(new PurchaseInvoiceLoader(this, r));

                break;
            case 89:

                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                        "Invoice for this number not found.");
                break;
            default:
                break;
        }
    }


	// ---- members from AppContext.15.java ----


    /**
     * Failed responses are sorted by message key first, then by doc type, then by source, and
     * finally by code. The first check that matches handles the message.
     */
    public void responseReceived(final ResponseMessage message) {
        if (message.isSuccess()) {
            // A successful message with key "CHALLAN_PREVIEW" opens the search dialog. Other
            // successful messages are either printed as a challan or loaded into the challan
            // window.
            if (message.getMsg_key() != null && message.getMsg_key().equals("CHALLAN_PREVIEW")) {
                InvoiceNumberDialog invoiceNumberDialog = windowManager.getSearchWindow(false);
                invoiceNumberDialog.setLocation(ClientUtils.centeredLocation(invoiceNumberDialog.getSize()));
                invoiceNumberDialog.setMessage(message);
                invoiceNumberDialog.setVisible(true);
            } else if (message.isPrintRequest()) {
                // A print request with no items is treated as an unknown challan number, and
                // nothing is printed.
                if (message.getItems() != null && !message.getItems().isEmpty()) {
                    ChallanPrinter challanPrinter = new ChallanPrinter(message);
                    challanPrinter.print();
                } else {
                    MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Challan no does not exist");
                }
            } else {
                // The challan window is opened if needed, then given the response and its items
                // before it is activated.
                ChallanTopComponent challanTopComponent = ChallanTopComponent.findInstance();
                if (!challanTopComponent.isOpened()) {
                    challanTopComponent.open();
                }
                challanTopComponent.setResponse(message);
                challanTopComponent.setChallanInfo(message.getItems());
                challanTopComponent.requestActive();
            }
        } else {
            // The message key is trimmed before it is compared with "S_Config". "CHALLAN_PREVIEW"
            // in the success path is compared without trimming.
            if (message.getMsg_key() != null && message.getMsg_key().trim().equals("S_Config")) {
                InvoiceNumberDialog invoiceNumberDialog = windowManager.getSearchWindow(false);
                invoiceNumberDialog.setLocation(ClientUtils.centeredLocation(invoiceNumberDialog.getSize()));
                invoiceNumberDialog.setMessage(message);
                invoiceNumberDialog.setVisible(true);
            }else if (message.getMsg_key() != null && message.getMsg_key().equals("COMP_PUR_ORDER")) {
                // Only the client that sent the purchase order handles the reply. Other clients
                // that receive the same message ignore it.
                if(message.isOriginalClient()){
                    PurchaseOrderHandler handler = PurchaseOrderHandler.forContext(this);
                    if (handler != null) {
                        handler.handle(message);
                    }
                }
            } else if (message.getDocType() != null && message.getDocType().equals("PO_BARCODE")) {
                // Each item is converted to an ItemRecord tagged with type "P". The dialog's
                // action name depends on how many items result: more than one item uses the
                // multiple-barcode action.
                Vector items = new Vector();
                try {
                    for (int j = 0; j < message.getItems().size(); j++) {
                        ItemEntry itemEntry = (ItemEntry) message.getItems().elementAt(j);
                        ItemRecord itemRecord = ItemConverter.toItemRecord(itemEntry);
                        itemRecord.setType("P");
                        items.add(itemRecord);
                    }
                    EntryDialog dialog = EntryDialog.getInstance();
                    if(items.size()>1){
                        dialog.configureForAction("Generate_Multiple_Barcode");
                    }else{
                         dialog.configureForAction("Generate Barcode");
                    }
                   
                dialog.setItems(items);
                } catch (Exception ex) {
                }
            
            } else if (message.getMsg_key() != null && message.getMsg_key().equals("FOR_SEND_SMS")) {
                // The whole message is passed to the message sender with no other processing.
                MessageSender.getInstance().send(message);
            } else if (message.getMsg_key() != null && message.getMsg_key().equals("DELIEVERY_MODE_WITHOUT_AMT")) {
                // Only the original client sends this message, which carries the invoice number
                // and the value 82.
                if (message.isOriginalClient()) {
                    MessageSender.getInstance().send(message, message.getInvoiceNo(), 82);
                }

            } else if (message.getMsg_key() != null && message.getMsg_key().trim().equals("GENERATE_EWAY_BILL")) {

                // The e-way bill window is shown only when process returns true. The flag message
                // is set to "N" before the window gets the message.
                if (EwayBillService.forClient(ClientDataCache.getInstance()).process(message)) {
                    message.setFlagMessage("N");
                    EwayBillWindow ewayBillWindow = EwayBillWindow.getInstance();
                    ewayBillWindow.show(message);
                }

            } else if (message.getMsg_key() != null 
                    && (message.getMsg_key().trim().equals("GENERATE_EINVOICE_BILL") || message.getMsg_key().trim().equals("GENERATE_EINVOICE_BILL_WITH_EWAY")
                        || message.getMsg_key().trim().equals("GENERATE_EINVOICE_BILL_PR"))) {
                // All three e-invoice keys go to the same generate call. The trimmed key is the
                // only thing that tells them apart.
                EinvoiceService service = EinvoiceService.getInstance();
                service.generate(message);

            } else if (message.getMsg_key() != null && message.getMsg_key().trim().equals("UPDATE_EWAY_DETAIL")) {
                // Response id 58 shows an error that ends with the message's fail text, if there
                // is any. Any other id passes the details to EwayBillService.updateDetail.
                if (message.getResponse_id() == 58) {
                    String errorMessage = "E Way Bill Updation Failed";
                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                } else {
                    EwayBillService service = EwayBillService.forClient(ClientDataCache.getInstance());
                    service.updateDetail(message);
                }

            } else if (message.getDocType() != null && message.getDocType().trim().equals("SOM_Config")||message.getDocType() != null && message.getDocType().trim().equals("POM_Config")) {
                InvoiceNumberDialog invoiceNumberDialog = windowManager.getSearchWindow(false);
                invoiceNumberDialog.setLocation(ClientUtils.centeredLocation(invoiceNumberDialog.getSize()));
                invoiceNumberDialog.setMessage(message);
                invoiceNumberDialog.setVisible(true);
            } else if (message.getDocType() != null && message.getDocType().trim().equals("ImportPurchase")) {
                if (message.getItems() != null && !message.getItems().isEmpty()) {
                    PurchaseTopComponent purchaseTopComponent = PurchaseTopComponent.findInstance();
                    if (!purchaseTopComponent.isOpened()) {
                        purchaseTopComponent.open();
                    }
                    PurchaseRecord purchaseRecord = purchaseTopComponent.getCreatePurchase();
                    // An id of 0 on the purchase window's current record stops the import with an
                    // error. Nothing from the message is applied to the window.
                    if (purchaseRecord.getId() == 0) {
                        MessageDialogs.showError(purchaseTopComponent, "Please select Purchase Book First.\n");
                        return;
                    }

                    PurchaseRecord purchase = ItemConverter.toPurchase(message);
                    // The series number of the imported purchase is overwritten with the message's
                    // purchase number after conversion.
                    purchase.setSeriesNo(message.getPurchaseNo());
                    purchaseTopComponent.setResponseForAutoPurchase(purchase);
                }
            }else if (message.getSource() != null && message.getSource().trim().equals("DI")) {

                // Code 76 tells the sale-return window that the operation failed, whether or not
                // the window is open. Other codes update that window only when it is already open.
                if (message.getCode() == 76) {
                    SaleReturnTopComponent saleReturnTopComponent2 = SaleReturnTopComponent.findInstance();
                    saleReturnTopComponent2.DIFailed();
                } else {
                    SaleReturnTopComponent saleReturnTopComponent = SaleReturnTopComponent.findInstance();
                    if (saleReturnTopComponent.isOpened()) {
                        saleReturnTopComponent.setCreateSale(message);
                    }
                }

            } else {
                // This switch is reached only for failed responses that matched none of the
                // message key, doc type or source checks above.
                switch (message.getCode()) {
                    case 75:
                        // PackSlip messages with code 75 are displayed with InvoicePrinter's
                        // display(false) instead of being printed. The break skips the print and
                        // edit handling below.
                        if (message.getDocType() != null && message.getDocType().equals("PackSlip")) {
                            if (message.getItems() != null && !message.getItems().isEmpty()) {
                                InvoicePrinter invoicePrinter = new InvoicePrinter(message);
                                invoicePrinter.display(false);
                            } else {
                                String errorMessage = "Invoice not valid.\n";
                                errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                            }
                            break;
                        }

                        if (message.isPrintRequest()) {
                            // A print request with a series number other than "0" always goes to
                            // InvoicePrinter. isInvoice is only checked when the series number is
                            // null or "0".
                            if (message.getSeriesNo() != null && !message.getSeriesNo().equals("0")) {
                                if (message.getItems() != null && !message.getItems().isEmpty()) {
                                    InvoicePrinter invoicePrinter = new InvoicePrinter(message);
                                    invoicePrinter.print();
                                } else {
                                    String errorMessage = "Invoice not valid.\n";
                                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                                }
                            } else if (message.isInvoice()) {
                                if (message.getItems() != null && !message.getItems().isEmpty()) {
                                    ReceiptPrinter receiptPrinter = new ReceiptPrinter(message);
                                    receiptPrinter.print();
                                } else {
                                    String errorMessage = "Invoice not valid.\n";
                                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                                }

                            } else if (message.isInvoice() == false) {

                                if (message.getItems() != null && !message.getItems().isEmpty()) {
                                    // Action 2 always prints with SaleInvoicePrinter. For any
                                    // other action, the printer depends on the voucher type found
                                    // in the client's voucher table.
                                    if(message.getAction() != 2){
                                    VoucherEntry vchEntry = (VoucherEntry) ClientDataCache.getInstance().getVoucherTable().get(message.getVoucherId());
                                    // voucher type 96 is printed with the sale invoice layout
                                    if(vchEntry != null && vchEntry.getVoucherType() == 96){
                                        SaleInvoicePrinter ip = new SaleInvoicePrinter(message);
                                        ip.printInvoice();
                                }else {
                                    InvoicePrinter ip = new InvoicePrinter(message);
                                    ip.print();
                                        System.gc();
                                    }
                                } else {
                                    SaleInvoicePrinter ip = new SaleInvoicePrinter(message);
                                    ip.printInvoice();
                                    }
                                } else {
                                    String errorMessage = "Invoice not valid.\n";
                                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                                }
                            }
                        } else {
                            // In the non-print path, series number "0" sends the message to a sale
                            // or package-sale window for editing. Any other series number hands it
                            // to InvoiceLoader.
                            if (message.getSeriesNo().equals("0")) {
                                if (message.getItems() != null && message.getItems().size() != 0) {
                                    // The checks run in a fixed order: invoice messages open the
                                    // package-sale window, then the sale-return key is tested,
                                    // then action 11. The order decides which window a message
                                    // reaching more than one test opens.
                                    if (message.isInvoice()) {
                                    PackageSalesTopComponent packageSalesTopComponent = PackageSalesTopComponent.findInstance();
                                    if (!packageSalesTopComponent.isOpened()) {
                                        packageSalesTopComponent.open();
                                    }
                                        packageSalesTopComponent.setCreateSale(message);
                                        // A duplicate request opens the sale with modify mode off.
                                        // Any other request opens it with modify mode on.
                                        if (!message.isDuplicateRequest()) {
                                            packageSalesTopComponent.setSaleModify(true);
                                        } else {
                                            packageSalesTopComponent.setSaleModify(false);
                                        }

                                        packageSalesTopComponent.setsale_id(message.getSaleId());
                                        packageSalesTopComponent.setPrefix(ClientDataCache.getInstance().getPrefix(message.getVoucherId()));
                                        packageSalesTopComponent.setInvoiceNo(message.getInvoiceNo());
                                        packageSalesTopComponent.setPrimaryKey(message.getPrimaryKey());
                                        packageSalesTopComponent.setBookNo(message.getBookNo());
                                        packageSalesTopComponent.requestActive();
                                    } else if (message.getMsg_key() != null && message.getMsg_key().equals("INV_TRAN_SALE_RETURN")) {
                                        SaleReturnRequest saleReturnRequest = new SaleReturnRequest();
                                        saleReturnRequest.type = "S";
                                        saleReturnRequest.refId = message.getRefId();
                                        saleReturnRequest.bookId = message.getBookNo();
                                        saleReturnRequest.setMsg_key("INV_TRAN_SALE_RETURN");
                                        // The sale-return request is submitted before the return
                                        // window is filled, so a reply to it can arrive while that
                                        // window is being set up.
                                        submitRequest(saleReturnRequest);
                                        SaleReturnTopComponent saleReturnTopComponent2 = SaleReturnTopComponent.findInstance();
                                        if (!saleReturnTopComponent2.isOpened()) {
                                            saleReturnTopComponent2.open();
                                        }
                                        saleReturnTopComponent2.setCreateSale(message);
                                        saleReturnTopComponent2.requestActive();
                                    } else if (message.getAction() != 11) {
                                        SalesTopComponent salesTopComponent = SalesTopComponent.findInstance();
                                        if (!salesTopComponent.isOpened()) {
                                            salesTopComponent.open();
                                        }
                                        salesTopComponent.setCreateSale(message);
                                        if (!message.isDuplicateRequest()) {
                                            salesTopComponent.setSaleModify(true);
                                        } else {
                                            salesTopComponent.setSaleModify(false);
                                        }

                                        salesTopComponent.setPrefix(ClientDataCache.getInstance().getPrefix(message.getVoucherId()));
                                        salesTopComponent.setInvoiceNo(message.getInvoiceNo());
                                        salesTopComponent.setPrimaryKey(message.getPrimaryKey());
                                        salesTopComponent.setBookNo(message.getBookNo());
                                        salesTopComponent.setSale_id(message.getSaleId());

                                        salesTopComponent.requestActive();
                                    } else {
                                        MessageDialogs.showWarning(null, "Agency Sale Modification Not Available Now. \n Please Try Later.");
                                }
                            } else {
                                    String errorMessage = "Invoice not valid.\n";
                                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                                }
                            } else {
                                if (message.getItems() != null && message.getItems().size() != 0) {
                                    // InvoiceLoader is queued with SwingUtilities.invokeLater, so
                                    // it runs later on the event dispatch thread, after this
                                    // method returns. It is given this context and the message.
                                    SwingUtilities.invokeLater(new InvoiceLoader(this, message));
                                } else {
                                    String errorMessage = "Invoice not valid.\n";
                                    errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);
                            }
                        }
                    }
                    break;
                    // Code 76 only shows an error that points the user to the Day Book, followed
                    // by any fail text.
                    case 76:
                        String errorMessage = "Please try from Day Book \n";
                        errorMessage += message.getFailMessage() != null ? message.getFailMessage() : "";

                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), errorMessage);

                        break;
                    case 174:
                        // amounts are reset before the account list is posted
                        Vector accountList = message.getAccountList();
                        Enumeration voucherItems0;
                        // Every AccountEntry in the message's account list has its debit and
                        // credit amounts set to zero in place. postVoucherItems then receives that
                        // same list, read again through getAccountList.
                        for (voucherItems0 = accountList.elements(); voucherItems0.hasMoreElements();) {
                            AccountEntry accountEntry = (AccountEntry)voucherItems0.nextElement();
                            accountEntry.setDebitAmount(BigDecimal.ZERO);
                            accountEntry.setCreditAmount(BigDecimal.ZERO);
                            accountEntry.setDebitAmount(BigDecimal.ZERO);
                        }

                        // Posting happens before the sales listeners are told of success, so a
                        // listener that reads voucher state sees the posted entries.
                        postVoucherItems(message.getAccountList(), message.getFy_from_date());
                        Enumeration salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {
                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            salePurchaseListener.salePurchaseCreatedSuccessfully(message);
                        }
                        break;
                    // Code 319 branches on the trimmed doc type. A doc type not listed here does
                    // nothing.
                    case 319:
                        if (message.getDocType().trim().equals("SOM") || message.getDocType().trim().equals("SOM_SHELF")) {
                            if (message.isPrintRequest()) {
                                SaleOrderTopComponent saleOrderTopComponent = SaleOrderTopComponent.findInstance();
                                saleOrderTopComponent.printSaleOrder(message, false);
                            } else {
                                SaleOrderTopComponent saleOrderTopComponent = SaleOrderTopComponent.findInstance();
                                if (saleOrderTopComponent.isOpened()) {
                                    saleOrderTopComponent.setResponse(message);
                                    saleOrderTopComponent.requestActive();
                                    // Only module names "JW" and "PRD" change the job-work flag.
                                    // Any other module keeps the window's current setting.
                                    if (message.getModuleName().trim().equals("JW")) {
                                        saleOrderTopComponent.setJwork(true);
                                    }else if(message.getModuleName().trim().equals("PRD")) {
                                        saleOrderTopComponent.setJwork(false);
                                    }
                                } else {
                                    if (!saleOrderTopComponent.isOpened()) {
                                        saleOrderTopComponent.open();
                                    }
                                    if (message.getModuleName().trim().equals("JW")) {
                                        saleOrderTopComponent.setJwork(true);
                                    }else if(message.getModuleName().trim().equals("PRD")) {
                                        saleOrderTopComponent.setJwork(false);
                                    }
                                    saleOrderTopComponent.setResponse(message);
                                    saleOrderTopComponent.requestActive();
                                }
                            }
                        } else if (message.getDocType().trim().equals("POM")) {
                            if (message.isPrintRequest()) {
                                PurchaseOrderTopComponent purchaseOrderTopComponent = PurchaseOrderTopComponent.findInstance();
                                purchaseOrderTopComponent.salePurchaseCreatedSuccessfully(message);
                            } else {
                                PurchaseOrderTopComponent purchaseOrderTopComponent = PurchaseOrderTopComponent.findInstance();
                                // The job-work flag is set before the window is opened or filled.
                                // Unlike the sale order branch, the module name is compared
                                // without trimming.
                                if(message.getModuleName().equals("JW")){
                                    purchaseOrderTopComponent.setJwork(true);
                                }else if(message.getModuleName().equals("PRD")){
                                    purchaseOrderTopComponent.setJwork(false);
                                }
                                
                                if (purchaseOrderTopComponent.isOpened()) {
                                    purchaseOrderTopComponent.setResponse(message);
                                    purchaseOrderTopComponent.requestActive();
                                } else {
                                    if (!purchaseOrderTopComponent.isOpened()) {
                                        purchaseOrderTopComponent.open();
                                    }
                                    purchaseOrderTopComponent.setResponse(message);
                                    purchaseOrderTopComponent.requestActive();
                                }
                            }
                        } else if (message.getDocType().trim().equals("CONVERT_SOM")) {
                            // The convert branches act only on print requests. Converting a sale
                            // order fills the purchase order window, and converting a purchase
                            // order fills the sale order window.
                            if (message.isPrintRequest()) {
                                PurchaseOrderTopComponent purchaseOrderTopComponent = PurchaseOrderTopComponent.findInstance();
                                if (!purchaseOrderTopComponent.isOpened()) {
                                    purchaseOrderTopComponent.open();
                                }
                                purchaseOrderTopComponent.setPurchaseOrdersData(message);
                                purchaseOrderTopComponent.requestActive();
                            }
                        }else if (message.getDocType().trim().equals("CONVERT_POM")) {
                            if (message.isPrintRequest()) {
                                SaleOrderTopComponent saleOrderTopComponent = SaleOrderTopComponent.findInstance();
                                if (!saleOrderTopComponent.isOpened()) {
                                    saleOrderTopComponent.open();
                                }
                                saleOrderTopComponent.setSaleOrderData(message);
                                saleOrderTopComponent.requestActive();
                            }
                        }else if (message.getDocType().trim().equals("SOM_HO")) {
                            if (message.isPrintRequest()) {
                                // Head-office orders are displayed with display(false) and then
                                // printed.
                                OrderPrinter op = new OrderPrinter(message);
                                op.display(false);
                                op.print();
                            }
                        }else if (message.getDocType().trim().equals("POM_HO")){
                            if (message.isPrintRequest()) {
                                OrderPrinter op = new OrderPrinter(message);
                                op.display(false);
                                op.print();
                            }
                        }
                        break;
                    case 393:
                        // Codes 393 and 394 report a successful create to every registered sales
                        // listener, like the listener loop in code 174.
                        salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {

                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            // Code 413 with request type "VOR" shows a confirmation only to the
                            // original client. Any other request type updates the sale window's
                            // order data and notifies every sales listener of an update.
                            salePurchaseListener.salePurchaseCreatedSuccessfully(message);
                        }
                        break;
                    case 394:
                        salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {

                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            salePurchaseListener.salePurchaseCreatedSuccessfully(message);
                        }
                        break;
                    case 413:
                        if (message.getRequestType() != null && message.getRequestType().trim().equals("VOR")) {
                            if (message.isOriginalClient()) {
                                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "VOR Modify Successfully.");
                            }
                        } else {
                            SalesTopComponent salesTopComponent = SalesTopComponent.findInstance();
                            salesTopComponent.setModifyOrderData(message);

                            salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                            while (salesEnumeration.hasMoreElements()) {

                                SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                                salePurchaseListener.salePurchaseUpdatedSuccessfully(message);
                            }
                        }
                        break;
                    case 414:
                        // Codes 414 and 415 report a successful update to every registered sales
                        // listener.
                        salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {

                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            salePurchaseListener.salePurchaseUpdatedSuccessfully(message);
                        }
                        break;
                    case 415:
                        salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {

                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            salePurchaseListener.salePurchaseUpdatedSuccessfully(message);
                        }
                        break;
                    case 434:
                        // The warning is shown only on the client that sent the request.
                        if (message.isOriginalClient()) {
                            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "VOR data not specified correctly.");
                    }
                    break;
                // Any unlisted code is reported to every sales listener as a failed create.
                default:
                        salesEnumeration = ClientDataCache.getInstance().getSalesListeners().elements();
                        while (salesEnumeration.hasMoreElements()) {

                            SalePurchaseListener salePurchaseListener = (SalePurchaseListener) salesEnumeration.nextElement();
                            salePurchaseListener.salePurchaseCreatedFailed(message);
                        }
                        break;
            }
            }

        }

    }




	// ---- members from AppContext.16.java ----
	/*
	 * Handles incoming server messages about items, vouchers and units, and opens or prints
	 * the matching windows.
	 */

    /**
     * Handles a server response about an item.
     *
     * @param item the item sent with the response
     */
    private void handleItemUpdate(final StockItem item) {

        // A live busy indicator means this response ends a pending batch operation. It is
        // completed and the method returns before any cache or window work, so codes 28 and 45 are
        // then not applied to the local item lists here.
        final BusyIndicator busy = ClientDataCache.getInstance().getMainHandler().getBusyIndicator(false);
        if (busy != null) {
            busy.complete(true);
            // Only codes other than 28 and 45 are logged, because those two are the expected
            // outcomes of the batch.
            if (item.getResponseCode() != 28 && item.getResponseCode() != 45) {
                System.out.println(" Entries not Updated >>>>>>>>>>>>>>>>>>>>>>" + item.getName());
            }
            return;
        }
        StockItem stockitem = null;

        switch (item.getResponseCode()) {
            // item created
            case 28:

                if (isOutOfPeriod(item.getFy_from_date())) {
                    return;
                }
                // Another client's item is ignored when it is a non-stock item ("N") with zero or
                // negative opening quantity. Such items are not added to this client's lists.
                if (!item.isOriginalClient()) {
                    if (item.getStockFlag().trim().equals("N")) {
                        if (item.getOpeningQuantity().compareTo(BigDecimal.ZERO) <= 0) {
                            return;
                        }
                    }
                }

                // The three cached lists are cleared before the maps change, so the next read
                // rebuilds them with the new item.
                AppCache2.getInstance().clearCache("financialItemsList");
                AppCache2.getInstance().clearCache("itemsList");
                AppCache2.getInstance().clearCache("FinancialItemsGroupList");

                ItemGroup itemGroup = getCuEntry(item.getUnitId());
                // Unit 21 keeps the unit name the server sent. Any other unit id must resolve
                // through getCuEntry, or getDisplayName fails on null.
                if (item.getUnitId() != 21) {
                    item.setUnitName(itemGroup.getDisplayName());
                }

                item.setAccountDetail(com.as.common.utils.Amounts.resolve(item.getAccountKey(), ClientDataCache.getInstance().getAccountGroups()));

                // Add the item's opening amount to its account balances
                ItemBalance itemBal = (ItemBalance) ClientDataCache.getInstance().getItemBalances().get(item.getAccountKey());
                // Opening and closing balances are adjusted separately: the opening balance only
                // when the item's year starts before the company period start, the closing balance
                // only when it starts before the period end. Both operands are rounded to the
                // amount scale before adding, so the stored sum carries no extra digits.
                if (ClientDataCache.getInstance().getCompanyPeriod().getStartDate().compareTo(item.getFy_from_date()) > 0) {
                    itemBal.setOpeningBalance(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), itemBal.getOpeningBalance()).add(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), item.getOpeningAmount())));
                }
                if (ClientDataCache.getInstance().getCompanyPeriod().getEndDate().compareTo(item.getFy_from_date()) > 0) {
                    itemBal.setClosingBalance(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), itemBal.getClosingBalance()).add(ClientDataCache.getInstance().getMenuState().round(ClientDataCache.getInstance().getAmountScale(), item.getOpeningAmount())));
                }

                // Attributes entered before the item had an id are staged under
                // "item_attrib_local". They get the new id and are sent as one silent request. The
                // staged vector is then removed even when it is empty, so it is never sent twice.
                Vector<ItemAttribute> attribVec = ClientDataCache.getInstance().getVector("item_attrib_local");
                if (attribVec != null) {
                    if (!attribVec.isEmpty()) {
                        for (ItemAttribute attrib : attribVec) {
                            attrib.setItemId(item.getId());
                        }
                        AttribRelRequest msg = new AttribRelRequest();
                        msg.setAction("ADD_ITEM_ATTRIB_REL");
                        msg.setAttributes(attribVec);
                        msg.setMsg_key("SILENT");
                        msg.setModuleName("FIN");
                        sendRequest(msg);
                    }
                    ClientDataCache.getInstance().remove("item_attrib_local");
                }

                // The item is registered in all three collections (by id, by name, and the ordered
                // list) before listeners run, so listeners can look it up.
                ClientDataCache.getInstance().getItemsById().put(item.getId(), item);
                ClientDataCache.getInstance().getItemsByCode().put(item.getName(), item);
                ClientDataCache.getInstance().getItems().addElement(item);

                {
                    Enumeration en = ClientDataCache.getInstance().getItemListListeners().elements();
                    while (en.hasMoreElements()) {
                        ItemListListener il = (ItemListListener) en.nextElement();
                        il.itemUpdateList(item);
                    }
                }

                // Only the client that created the item sees the dialog. Other clients stop at the
                // break after updating their lists.
                if (item.isOriginalClient()) {
                    if (item.getMsg_key() != null && item.getMsg_key().equals("LAB_TEST")) {
                        ClientDataCache.getInstance().openScreen(Long.valueOf("1317"), 0, Integer.valueOf(5027));
                        return;
                    }

                    ItemFormWindow itemform = windowManager.getTradeWindow(false);
                    int confirmSuccess = MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(), (Object) "The item created successfully.\n You want to close this Form ", "Success");
                    // A confirm result of 0 closes the form and 1 keeps it open for another entry.
                    // Any other result leaves the form as it is.
                    if (confirmSuccess == 0) {
                        if (itemform != null) {
                            itemform.dispose();
                        }
                    } else if (confirmSuccess == 1) {
                        // reset the fields
                        if (itemform != null) {
                            itemform.setInputEnabled(true);
                            itemform.resetFields(true);
                        }
                    }

                    if (item.getMsg_key() != null && item.getMsg_key().equals("ITEM_WITH_MEDICINE")) {
                        // "MEDICINE_ITEM_UPDATE" must be stored when msg key is
                        // "ITEM_WITH_MEDICINE". It is removed after linking so a later item is not
                        // linked to the same medicine.
                        final MedicineItemUpdate medicineItemUpdate = (MedicineItemUpdate) ClientDataCache.getInstance().getCached("MEDICINE_ITEM_UPDATE");
                        MedicineService.getInstance().linkItem(medicineItemUpdate.getMedicineId(), item.getId());
                        ClientDataCache.getInstance().remove("MEDICINE_ITEM_UPDATE");
                    }

                    return;
                }
                break;

            // item creation failed
            case 29:

                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Create item failed.");
                    ItemFormWindow item_window = windowManager.getTradeWindow(false);
                    // The form is re-enabled so the user can correct and resubmit. It must still
                    // be open here, since there is no null check.
                    item_window.setInputEnabled(true);
                    return;
                }
                break;

            // item account updated
            case 45:

                if (isOutOfPeriod(item.getUpdateDate())) {
                    return;
                }
                // For another client's non-stock item with no opening quantity, the update is
                // applied only if the item is already known locally. Otherwise it would add a new
                // item, which case 28 would have skipped.
                if (!item.isOriginalClient()) {
                    if (item.getStockFlag().trim().equals("N")) {
                        if (item.getOpeningQuantity().compareTo(BigDecimal.ZERO) <= 0) {
                            if (!ClientDataCache.getInstance().getItemsById().containsKey(item.getId())) {
                                return;
                            }
                        }
                    }
                }

                // The item is put into the id map first so the lookup below always finds an old
                // entry to remove, even for an item new to this client.
                if (!ClientDataCache.getInstance().getItemsById().containsKey(item.getId())) {
                    ClientDataCache.getInstance().getItemsById().put(item.getId(), item);
                }

                AppCache2.getInstance().clearCache("financialItemsList");
                AppCache2.getInstance().clearCache("itemsList");
                AppCache2.getInstance().clearCache("FinancialItemsGroupList");

                stockitem = (StockItem) ClientDataCache.getInstance().getItemsById().get(item.getId());
                // The old entry is removed by its old name before the new one is stored, so a
                // rename leaves no stale key in the name map.
                String past_group_id = stockitem.getName();
                ClientDataCache.getInstance().getItems().removeElement(stockitem);
                ClientDataCache.getInstance().getItemsById().remove(stockitem.getId());
                ClientDataCache.getInstance().getItemsByCode().remove(stockitem.getName());

                ItemGroup group = getCuEntry(item.getUnitId());
                if (item.getUnitId() != 21) {
                    item.setUnitName(group.getDisplayName());
                }
                ClientDataCache.getInstance().getItemsById().put(item.getId(), item);
                ClientDataCache.getInstance().getItemsByCode().put(item.getName(), item);
                ClientDataCache.getInstance().getItems().addElement(item);
                MainExplorerTopComponent.getDefault().clientitemupdatedreceived(item);

                {
                    Enumeration en = ClientDataCache.getInstance().getItemListListeners().elements();
                    while (en.hasMoreElements()) {
                        ItemListListener il = (ItemListListener) en.nextElement();
                        il.itemUpdateList(item);
                    }
                }

                if (item.getAccountEntries() != null && !item.getAccountEntries().isEmpty()) {
                    for (int i = 0; i < item.getAccountEntries().size(); i++) {
                        AccountEntry entry = (AccountEntry) item.getAccountEntries().elementAt(i);
                        // An entry with account id 0 and group id 0 stands for the item's own
                        // opening figures. It takes the item's opening debit and credit, formatted
                        // to the default amount form.
                        if (entry.getAccountId() == 0 && entry.getGroupId() == 0) {
                            ClientDataCache.getInstance().getMenuState();
                            BigDecimal billAmount = item.getOpeningDebit();
                            entry.setOpeningDebit(AdcNumberFormatter.getDefault().setAmount(billAmount));
                            ClientDataCache.getInstance().getMenuState();
                            billAmount = item.getOpeningCredit();
                            entry.setOpeningCredit(AdcNumberFormatter.getDefault().setAmount(billAmount));
                        }
                    }
                }

                if (item.isOriginalClient()) {
                    ItemFormWindow itemform = windowManager.getTradeWindow(false);
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Item account updated succesfully.");
                    itemform.dispose();
                    return;
                }

                break;

            // item account update failed
            case 48:
                // As at the top of the method, an open busy indicator consumes the failure and no
                // dialog is shown.
                BusyIndicator busyIndicator = ClientDataCache.getInstance().getMainHandler().getBusyIndicator(false);
                if (busyIndicator != null) {
                    busyIndicator.complete(false);
                    return;
                }
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Item account cannot be updated.");
                    ItemFormWindow itemform = AppContext.getInstance().windowManager.getTradeWindow(false);
                    if (itemform != null) {
                        itemform.setInputEnabled(true);
                    }
                    return;
                }
                break;

            // open the allocation window of the item
            case 70:
                // Id 0 means no item was found, so no allocation window is opened.
                if (item.getId() != 0) {
                    final AllocationWindow sett = AppContext.getInstance().windowManager.getSettingsWindow(true);
                    sett.setItemId(item.getId());
                    sett.setAllocations(item.getAllocations());
                    sett.setTitle("Modification of Item Allocation : www.AccountsDeck.com");
                    sett.setLocation(ClientUtils.centerLocation(sett.getSize()));
                    sett.setVisible(true);
                    return;
                }
                break;

            case 71:
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), " Allocation for the desired Item cannot be updated.");
                    return;
                }
                break;

            // item allocation updated
            case 72:

                if (item.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Item allocation updated successfully.");
                    AllocationWindow allochistory = AppContext.getInstance().windowManager.getSettingsWindow(false);
                    if (allochistory != null) {
                        allochistory.dispose();
                    }
                }
                // Every cached allocation for this item is dropped and then replaced by the
                // server's list. The index is stepped back after each removal so the element that
                // shifted into slot i is not skipped.
                for (int i = 0; i < ClientDataCache.getInstance().getItemAllocations().size(); i++) {
                    ItemAllocation alloc = (ItemAllocation) ClientDataCache.getInstance().getItemAllocations().elementAt(i);
                    if (alloc.getItemId() == item.getId()) {
                        ClientDataCache.getInstance().getItemAllocations().removeElementAt(i);
                        i--;
                    }
                }

                for (int i = 0; i < item.getAllocations().size(); i++) {
                    ItemAllocation alloc = (ItemAllocation) item.getAllocations().elementAt(i);
                    ClientDataCache.getInstance().getItemAllocations().add(alloc);
                }
                // Registered refresh listeners run on every client, not only the originating one.
                // Null slots in the listener vector are skipped.
                for (com.as.interfaces.RefreshListener ilst : itemList) {
                    if (ilst != null) {
                        ilst.refresh();
                    }
                }
                break;

            case 90:
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Item account cannot be updated,\nas stock getting negative.\n"
                            + "Required Total quantity " + item.getRequiredQuantity());
                    ItemFormWindow win = AppContext.getInstance().windowManager.getTradeWindow(false);
                    win.setInputEnabled(true);
                    return;
                }
                break;

            case 331:
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Updation failed as opening stock getting negative.\nRequired total Quantity " + item.getRequiredQuantity());
                    ItemFormWindow itemform = AppContext.getInstance().windowManager.getTradeWindow(false);
                    itemform.setInputEnabled(true);
                    return;
                }
                break;

            case 332:
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Updation failed as opening stocks of " + item.getMissingStockName() + " required.");
                    ItemFormWindow itemform = AppContext.getInstance().windowManager.getTradeWindow(false);
                    itemform.setInputEnabled(true);
                    return;
                }
                break;

            // name already exists
            case 721:
                if (item.isOriginalClient()) {
                    if (item.getMsg_key() != null && item.getMsg_key().equals("LAB_TEST")) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), " Test Registered Failed.\n"
                                + (item.getFailMessage() != null ? item.getFailMessage() : ""));
                        return;
                    }
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Item Creation Failed.\nName already exist.");
                    ItemFormWindow itemscreen = windowManager.getTradeWindow(false);
                    if (itemscreen != null) {
                        itemscreen.setInputEnabled(true);
                    }
                }
                break;

            case 925:
                if (item.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Item Failed . This is not the first financial Year.");
                    ItemFormWindow itemform = windowManager.getTradeWindow(false);
                    itemform.setInputEnabled(true);
                    return;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Prints the voucher or opens it in its voucher window.
     *
     * @param voucher the voucher sent with the response
     */
    private void handleVoucherMessage(VoucherMessage voucher) {
        // "VOU_PRINT" asks for a voucher number before printing. This is checked before
        // isPrintRequest, so it wins over it.
        if (voucher.getMsg_key() != null && voucher.getMsg_key().equals("VOU_PRINT")) {
            final InvoiceNumberDialog invoiceNumber = AppContext.this.windowManager.getSearchWindow(false);
            invoiceNumber.setLocation(ClientUtils.centerLocation(invoiceNumber.getSize()));
            invoiceNumber.setVoucher(voucher);
            invoiceNumber.setVisible(true);
            return;
        }

        if (voucher.isPrintRequest()) {
            if (voucher.getNoteType() != null && voucher.getNoteType().equals("DrNote")) {
                com.lanriza.DebitCreditNotePrinter notePrinter = new com.lanriza.DebitCreditNotePrinter(voucher);
                notePrinter.printNote(true);
                return;
            } else if (voucher.getNoteType() != null && voucher.getNoteType().equals("CrNote")) {
                com.lanriza.DebitCreditNotePrinter notePrinter = new com.lanriza.DebitCreditNotePrinter(voucher);
                notePrinter.printNote(false);
                return;
            } else if (voucher.getVoucherType() != null && voucher.getVoucherType().startsWith("P")) {
                VoucherEntry entryP = new VoucherEntry();
                // The print format of the last "P" entry in the voucher settings is used. If no
                // such entry exists, the new VoucherEntry keeps its default format.
                if (ClientDataCache.getInstance().getBookList() != null && ClientDataCache.getInstance().getBookList().size() > 0) {
                    for (int l = 0; l < ClientDataCache.getInstance().getBookList().size(); l++) {
                        VoucherEntry entry = (VoucherEntry) ClientDataCache.getInstance().getBookList().elementAt(l);
                        if (entry.getTypeCode().equals("P")) {
                            entryP.setPrintFormat(entry.getPrintFormat());
                        }
                    }
                }
                // Format 24 selects cheque printing. Only user type "A" or users allowed to print
                // cheques may open the cheque window.
                if (entryP.getPrintFormat() != 24) {
                    com.lanriza.VoucherPrinter voucherPrinter2 = new com.lanriza.VoucherPrinter(voucher);
                    voucherPrinter2.printPaymentVouchers();
                    return;
                } else {
                    if (!ClientDataCache.getInstance().getAccessLevel().equals("A")) {
                        if (!ClientDataCache.getInstance().getCurrentUser().canPrintCheques()) {
                            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Not authorised to print cheques.");
                            return;
                        }
                    }
                    final ChequePrintWindow cheque = new ChequePrintWindow(AppContext.getInstance());
                    cheque.setVoucher(voucher);
                    cheque.setLocation(ClientUtils.centerLocation(cheque.getSize()));
                    cheque.setVisible(true);
                }
            } else {
                //Printing Journal Vouchers
                VoucherPrinter2 documentPrinter = new VoucherPrinter2(voucher);
                // A print request with no voucher type is treated as "B" and printed as a journal.
                // Any type not starting with J, B, R or C prints nothing.
                if (voucher.getVoucherType() == null) {
                    voucher.setVoucherType("B");
                }
                if (voucher.getVoucherType().startsWith("J") || voucher.getVoucherType().startsWith("B")) {
                    documentPrinter.setVoucherNo(voucher.getVoucherNo());
                    documentPrinter.printJournal();
                } //Printing Receipt Vouchers
                else if (voucher.getVoucherType().startsWith("R")) {
                    documentPrinter.setVoucherNo(voucher.getVoucherNo());
                    documentPrinter.printReceipt();
                } //Printing Contra Vouchers
                else if (voucher.getVoucherType().startsWith("C")) {
                    documentPrinter.setVoucherNo(voucher.getVoucherNo());
                    documentPrinter.printContra();
                }
            }
        } else {

            // A positive request id gets today's date stamped as the request date before the
            // voucher is shown.
            if (voucher.getRequestId() > 0) {
                ClientDataCache.getInstance().getMenuState();
                voucher.setRequestDate(NumberFormatter.formatDate(new Date()));
            }

            if (voucher.getVoucherType() == null) {
                Frame frame = ClientDataCache.getInstance().getFrame();
                ClientUtils.getDefault();
                MessageDialogs.showNotice(frame, ClientUtils.concat("Voucher Not Found \n", voucher.getFailMessage()));
            } else if (voucher.getVoucherType().startsWith("J")) {
                // For journal, payment, receipt and contra windows, a duplicate request opens the
                // voucher without modify mode. Any other request allows modification.
                final Fin_JournalTopComponent jv = Fin_JournalTopComponent.findInstance();
                if (!jv.isOpened()) {
                    jv.open();
                }
                jv.setVoucherDetail(voucher);
                jv.setVoucherDate(voucher.getVoucherDate(), voucher.getVoucherNo());
                if (!voucher.isDuplicateRequest()) {
                    jv.setVoucherModify(true);
                } else {
                    jv.setVoucherModify(false);
                }
                jv.requestActive();
            } else if (voucher.getVoucherType().startsWith("P")) {
                // A payment with any detail whose fund code is "C" is resent to the FUND module
                // instead of being opened here. The resend is queued on the event thread.
                boolean isFundMgmt = com.app.lib.utility.ReflectHelper.filterInstances(voucher.getDetails(), VoucherDetail.class)
                        .filter(p -> (p.getFundCode() != null)).anyMatch(p -> p.getFundCode().equals("C"));

                if (isFundMgmt) {
                    SwingUtilities.invokeLater(() -> {
                        voucher.setModuleName("FUND");
                        ClientDataCache.getInstance().sendRequest(voucher);
                    });
                } else {
                    final Fin_PaymentTopComponent pt = Fin_PaymentTopComponent.findInstance();
                    if (!pt.isOpened()) {
                        pt.open();
                    }
                    pt.setVoucherDetail(voucher);
                    pt.setVoucherDate(voucher.getVoucherDate());
                    if (!voucher.isDuplicateRequest()) {
                        pt.setVoucherModify(true);
                    } else {
                        pt.setVoucherModify(false);
                    }
                    pt.requestActive();
                }
            } else if (voucher.getVoucherType().startsWith("R")) {
                // Receipts follow the same fund rule as payments.
                boolean isFundMgmt = com.app.lib.utility.ReflectHelper.filterInstances(voucher.getDetails(), VoucherDetail.class)
                        .filter(p -> (p.getFundCode() != null)).anyMatch(p -> p.getFundCode().equals("C"));

                if (isFundMgmt) {
                    SwingUtilities.invokeLater(() -> {
                        voucher.setModuleName("FUND");
                        ClientDataCache.getInstance().sendRequest(voucher);
                    });
                } else {
                    final Fin_ReceiptTopComponent rt = Fin_ReceiptTopComponent.findInstance();
                    if (!rt.isOpened()) {
                        rt.open();
                    }
                    rt.setVoucherDetail(voucher);
                    if (!voucher.isDuplicateRequest()) {
                        rt.setVoucherModify(true);
                    } else {
                        rt.setVoucherModify(false);
                    }
                    rt.requestActive();
                }
            } else if (voucher.getVoucherType().startsWith("C")) {

                final Finance_ContraTopComponent contra = Finance_ContraTopComponent.findInstance();
                if (!contra.isOpened()) {
                    contra.open();
                }
                contra.setVoucherNo(voucher.getVoucherNo());
                contra.setVoucherDetail(voucher.getDetails());
                contra.setVoucherDate(voucher.getVoucherDate());
                if (!voucher.isDuplicateRequest()) {
                    contra.setVoucherModify(true);
                } else {
                    contra.setVoucherModify(false);
                }
                contra.setBankcash(voucher.getBankCash());
                contra.setVm_id(voucher.getVmId());
                contra.requestActive();
            }

        }
    }

    private void handleUnitMessage(UnitMessage message) {
        switch (message.getResponseCode()) {
            // unit created
            case 31:
                // A unit is added to both the ordered list and the id map, so both lookups stay in
                // step.
                ItemGroup entry = new ItemGroup();
                entry.setId(message.getUnitId());
                entry.setName(message.getName());
                entry.setSymbol(message.getSymbol());
                entry.setDecimals(message.getDecimals());
                ClientDataCache.getInstance().getUnits().addElement(entry);
                ClientDataCache.getInstance().getUnitsById().put(message.getUnitId(), entry);
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "The Unit created successfully");
                // close the Unit Form
                UnitFormWindow unitform = windowManager.getPrintWindow(false);
                if (unitform != null) {
                    unitform.dispose();
                }

                // Unit listeners are told only after the form is closed and the unit is stored.
                Enumeration en = ClientDataCache.getInstance().getUnitListeners().elements();
                while (en.hasMoreElements()) {
                    com.as.interfaces.UnitListener il = (com.as.interfaces.UnitListener) en.nextElement();
                    il.unitCreated(message);
                }

                break;

            // unit creation failed
            case 32:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "The desired Unit cannot be created.");
                break;

            default:
                break;
        }
    }


	// ---- members from AppContext.17.java ----
	/**
	 * Receives server replies and broadcasts for ledger accounts and applies them to the client
	 * caches, the open dialogs and the registered listeners. Each reply is routed first by its command
	 * string and then by its numeric status.
	 */
	/** The factory with which dialogs are managed. */

	/**
	 * Description: handleLedgerMessage Method to handle specific LedgerAccount
	 * type messages
	 *
	 * @param message
	 *            LedgerAccount object.
	 */
	private void handleLedgerMessage(final LedgerAccount message)
	{
		// An auto-update command opens the address dialog for the cached ledger. Nothing happens
		// when the ledger is not cached.
		if (message.getCommand() != null && message.getCommand().equals("AUTO_UPDATE_LEDGER"))
		{
			final LedgerAccount ledger = this.getLedger(message.getId());
			if (ledger != null)
			{
				final AddressDialog addressDialog = this.getHandler().getServiceClient(true);
				addressDialog.setLedger(ledger);
				addressDialog.setVisible(true);
				addressDialog.setTitle("Address Dialog: www.ledgerhub.example");
				addressDialog.setLocation(ClientUtils.getCenteredLocation(addressDialog.getSize()));
				addressDialog.setAddress(ledger.getAddress());
				addressDialog.setResizable(false);
			}
		}
		else if (message.getCommand() != null && message.getCommand().equals("ATTACH_UIS_LED"))
		{
			// Dialogs are shown only on the client that sent the request. Cached state is updated
			// on every client.
			if (message.getStatus() == 35)
			{
				if (message.isOriginalClient())
				{
					MessageDialogs.showInfo(this.getMainFrame(), "Ledger updation Success");
				}
				final LedgerAccount ledger = this.getLedger(message.getId());
				ledger.setAttachedUis(message.getAttachedUis());
				return;
			}
			else if (message.getStatus() == 42)
			{
				if (message.isOriginalClient())
				{
					String st = "Ledger Updation Failed";
					st += (message.getFailMessage() != null) ? message.getFailMessage() : "";
					MessageDialogs.showInfo(this.getMainFrame(), st);
					return;
				}
			}
		}
		else if (message.getCommand() != null && message.getCommand().equals("BANK_DETAIL"))
		{
			if (message.getStatus() == 916)
			{
				if (message.isOriginalClient())
				{
					MessageDialogs.showInfo(this.getMainFrame(), "Bank detail update successfully");
					// The bank details are copied into a new Vector before they are stored per
					// ledger id.
					final Vector bankDetails = new Vector();
					bankDetails.addAll(message.getBankDetails());
					this.getBankDetailsMap().put(message.getId(), bankDetails);
				}
			}
			else
			{
				if (message.isOriginalClient())
				{
					String st = "Bank detail update failed";
					st += (message.getFailMessage() != null) ? message.getFailMessage() : "";
					MessageDialogs.showWarning(this.getMainFrame(), st);
				}
				// Both the success and the failure of a bank-detail update end handling here, so
				// the status switch below is not reached.
				return;
			}
			return;
		}
		else if (message.getCommand() != null && message.getCommand().equals("UPDATE_PMARKA"))
		{
			if (message.getStatus() == 35)
			{
				if (message.isOriginalClient())
				{
					MessageDialogs.showInfo(this.getMainFrame(), " P Marka updation Success");
				}
				final LedgerAccount ledger = this.getLedger(message.getId());
				ledger.setPMarka(message.getPMarka());
				return;
			}
			else if (message.getStatus() == 42)
			{
				if (message.isOriginalClient())
				{
					String st = " P Marka Updation Failed \n";
					st += (message.getFailMessage() != null) ? message.getFailMessage() : "";
					MessageDialogs.showInfo(this.getMainFrame(), st);
					return;
				}
			}
		}
		// Messages handled by a command above and not returned fall through to the status switch.
		// Statuses of zero or less are ignored.
		if (message.getStatus() > 0)
		{
			switch (message.getStatus())
			{
				case 7:
				{
					// When back-dated entries are not allowed, a new ledger whose financial-year
					// start date is in a locked period is ignored.
					if (!this.getSettings().isBackDatedEntryAllowed() && this.isPeriodLocked(message.getFy_from_date()))
					{
						return;
					}
					// On other clients, a non-broadcast creation is applied only when its balance
					// compares above null in the main explorer's comparison.
					if (!message.isOriginalClient() && !message.isBroadcast()
							&& this.getMainExplorer().compare(message.getBalance(), null) <= 0)
					{
						return;
					}
					this.getClientContext().getLedgerAccountsById().put(message.getId(), message);
					this.getClientContext().getLedgersByReference().put(message.getId(), message);
					this.getClientContext().getLedgers().addElement(message);
					// Ledgers of type "C" and "I" are indexed by description in the name map. All
					// other types are indexed by name, so a lookup by name must use the same key
					// that was stored.
					if (message.getType().equals("C") || message.getType().equals("I"))
					{
						this.getClientContext().getLedgerAccountsByName().put(message.getDescription(), message);
					}
					else
					{
						this.getClientContext().getLedgerAccountsByName().put(message.getName(), message);
					}
					// A group id above zero means the ledger belongs to a group. Its opening
					// amount is added to the group's opening balance when its financial-year start
					// date is before the current year's start. It is added to the group's closing
					// balance when that date is before the current year's end.
					if (message.getGroupId() > 0)
					{
						final ItemBalance balance = (ItemBalance)this.getClientContext().getGroupBalances()
								.get(message.getGroupId());
						if (this.getClientContext().getFinancialYear().getStartDate()
								.compareTo(message.getFy_from_date()) > 0)
						{
							balance.setOpeningBalance(this.getMainExplorer().toBigDecimal(balance.getOpeningBalance())
									.add(this.getMainExplorer().toBigDecimal(message.getOpeningAmount())));
						}
						if (this.getClientContext().getFinancialYear().getEndDate()
								.compareTo(message.getFy_from_date()) > 0)
						{
							balance.setClosingBalance(this.getMainExplorer().toBigDecimal(balance.getClosingBalance())
									.add(this.getMainExplorer().toBigDecimal(message.getOpeningAmount())));
						}
					}
					// Creating an agent empties the account-related caches so that they are
					// rebuilt with the new agent. The agent listeners are then notified.
					if (message.getType().equals("A"))
					{
						AppCache2.getInstance().clearCache("account");
						AppCache2.getInstance().clearCache("agent");
						AppCache2.getInstance().clearCache("Journal");
						AppCache2.getInstance().clearCache("CashBank");
						AppCache2.getInstance().clearCache("Cash");
						AppCache2.getInstance().clearCache("Bank");
						AppCache2.getInstance().clearCache("DebtorCreditor");
						final Enumeration e = this.getClientContext().getAgentCreateListeners().elements();
						while (e.hasMoreElements())
						{
							final AgentListener agentListener = (AgentListener)e.nextElement();
							agentListener.agentCreatedSuccessfully(message);
						}
					}
					else if (message.getType().equals("T") || message.getType().equals("E")
							|| message.getType().equals("C") || message.getType().equals("I"))
					{
						final Enumeration e = this.getClientContext().getLedgerListeners()
								.elements();
						while (e.hasMoreElements())
						{
							final LedgerListener ledgerListener = (LedgerListener)e.nextElement();
							ledgerListener.updateLedgerList(message);
						}
						final AsuiReportPanelTopComponent reportComponent = (AsuiReportPanelTopComponent)(Object)this
								.getClientContext().getTopComponent("AccList");
						if (reportComponent != null)
						{
							reportComponent.setReportType("AccList");
						}
						final Enumeration e2 = this.getClientContext().getAccountCreationListeners().elements();
						while (e2.hasMoreElements())
						{
							final AccountCreationListener creationListener = (AccountCreationListener)e2.nextElement();
							creationListener.accountCreated(message);
						}
					}
					else
					{
						if (message.getType().equals("L") || message.getType().equals("J"))
						{
							AppCache2.getInstance().clearCache("account");
							AppCache2.getInstance().clearCache("agent");
							AppCache2.getInstance().clearCache("Journal");
							AppCache2.getInstance().clearCache("CashBank");
							AppCache2.getInstance().clearCache("Cash");
							AppCache2.getInstance().clearCache("Bank");
							AppCache2.getInstance().clearCache("DebtorCreditor");
							if (message.isOriginalClient())
							{
								String heading = null;
								if (message.getType().equals("J"))
								{
									heading = "Branch Account ";
								}
								else
								{
									heading = "Ledger Account ";
								}
								// A confirm result of 0 closes the ledger form. Any other answer
								// clears the form and enables its fields for the next entry.
								final int confirmDialog = MessageDialogs.showConfirm(this.getMainFrame(),
										(Object)(heading + " created successfully.\n" + "Do you want to close this Form."),
										"Success");
								final LedgerAccountDialog ledgerDialog = this.windowManager
										.getLedgerWindow(false);
								if (ledgerDialog != null)
								{
									if (confirmDialog == 0)
									{
										ledgerDialog.dispose();
									}
									else
									{
										ledgerDialog.clearForm();
										ledgerDialog.setFieldsEnabled(true);
									}
								}
							}
						}
						else if (message.getType().equals("R"))
						{
							// A room ledger always replaces its rate list with a single rate that
							// is built from the message rate and the tariff's base rate.
							final ItemRate itemRate = new ItemRate();
							itemRate.setRate(message.getRate());
							itemRate.setBaseRate(message.getTariff().getBaseRate());
							itemRate.setLedgerId(message.getId());
							final Vector rates = new Vector();
							rates.add(itemRate);
							this.getLedger(message.getId()).setRates(rates);
							// In hotel and restaurant modes, the earlier name is kept in the
							// shared account translations. An existing translation is updated, and
							// a new one is created only when none exists yet.
							if (this.getSettings().isHotelMode() || this.getSettings().isRestaurantMode())
							{
								final LedgerAccount ledger = this.getLedger(message.getId());
								AccountTranslation translation = (AccountTranslation)AppCache2.getInstance()
										.getAccountTranslations().get(ledger.getId());
								if (translation != null)
								{
									translation.setOldName(message.getOldName());
								}
								else
								{
									translation = new AccountTranslation();
									translation.setOldName(message.getOldName());
									AppCache2.getInstance().getAccountTranslations()
											.put(ledger.getId(), translation);
								}
							}
							// After a room is created, a refresh is requested so that the room
							// lists on other panels are reloaded.
							this.getClientContext().requestRefresh(0L, 7, 5006);
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Room created successfully.");
							}
						}
						else if (message.getType().equals("G"))
						{
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Table created successfully.");
							}
						}
						else if (message.getType().equals("O") || message.getType().equals("P"))
						{
							AppCache2.getInstance().clearCache("Purchase");
							AppCache2.getInstance().clearCache("JobPurchase");
							AppCache2.getInstance().clearCache("Journal");
							if (message.isOriginalClient())
							{
								final SalesBookDialog bookDialog = this.windowManager
										.getAccountWindow(false);
								// An answer of 0 saves the dialog's state and then closes it. Any
								// other answer clears the form for the next book.
								final int answer = MessageDialogs.showConfirm((Component)this.getMainFrame(),
										(Object)"Purchase book created Successfully \n Do you want to Close. ", "Success..");
								if (answer == 0)
								{
									bookDialog.saveState();
									bookDialog.dispose();
								}
								else
								{
									bookDialog.clearForm();
								}
							}
						}
						else if (message.getType().equals("F") || message.getType().equals("S"))
						{
							AppCache2.getInstance().clearCache("Sale");
							AppCache2.getInstance().clearCache("JobSale");
							AppCache2.getInstance().clearCache("Journal");
							if (message.isOriginalClient())
							{
								final SalesBookDialog bookDialog = this.windowManager
										.getAccountWindow(false);
								final int answer = MessageDialogs.showConfirm((Component)this.getMainFrame(),
										(Object)"Sale book created Successfully \n Do you want to Close. ", "Success..");
								if (answer == 0)
								{
									bookDialog.saveState();
									bookDialog.dispose();
								}
								else
								{
									bookDialog.clearForm();
								}
							}
						}
						// Every other created type also notifies the ledger listeners once its
						// type-specific work is done.
						final Enumeration e = this.getClientContext().getLedgerListeners().elements();
						while (e.hasMoreElements())
						{
							final LedgerListener ledgerListener = (LedgerListener)e.nextElement();
							ledgerListener.updateLedgerList(message);
						}
					}
					final Vector bankDetails = message.getBankDetails();
					if (bankDetails != null && !bankDetails.isEmpty())
					{
						// When a ledger has only one bank detail, that detail becomes the default.
						if (bankDetails != null && bankDetails.size() == 1)
						{
							((BankDetail)bankDetails.get(0)).setDefault(true);
						}
						this.getBankDetailsMap().put(message.getId(), bankDetails);
					}
					if (message.getDetail() != null)
					{
						this.getClientContext().getDetails().add(message.getDetail());
						this.getClientContext().getDetailsByKey().put(message.getDetail().getKey(),
								message.getDetail());
					}
					break;
				}
				// Duplicate-name failures: agents notify their listeners, and the other types show
				// a message for their type. Any remaining type re-enables the book dialog's
				// fields.
				case 13:
					if (message.isOriginalClient())
					{
						if (message.getType().trim().equals("A"))
						{
							final Enumeration e3 = this.getClientContext().getAgentCreateListeners().elements();
							while (e3.hasMoreElements())
							{
								final AgentListener agentListener = (AgentListener)e3.nextElement();
								agentListener.agentCreatedFailed(message);
							}
							return;
						}
						if (message.getType().trim().equals("R"))
						{
							MessageDialogs.showError(this.getMainFrame(), "Room name already exist");
							return;
						}
						if (message.getType().equals("T"))
						{
							MessageDialogs.showError(this.getMainFrame(), "Appartment name already exist");
							return;
						}
						if (message.getType().trim().equals("L"))
						{
							MessageDialogs.showError(this.getMainFrame(), "Ledger name already exist");
							return;
						}
						if (message.getType().trim().equals("R"))
						{
							MessageDialogs.showError(this.getMainFrame(), "Room name already exist");
							return;
						}
						else if (message.getType().trim().equals("G"))
						{
							MessageDialogs.showError(this.getMainFrame(), "Table name already exist");
							return;
						}
						else
						{
							MessageDialogs.showError(this.getMainFrame(), "Ledger Heading already exists \n Please enter another Heading.");
							final SalesBookDialog bookDialog = this.windowManager.getAccountWindow(true);
							bookDialog.setFieldsEnabled(true);
						}
					}
					break;
				// Creation failures: the agent and apartment listeners are told of the failure.
				// The default case re-enables the ledger form so that the user can retry.
				case 8:
					if (message.isOriginalClient())
					{
						switch (message.getType().trim())
						{
							case "A":
							{
								final Enumeration e = this.getClientContext().getAgentCreateListeners().elements();
								while (e.hasMoreElements())
								{
									final AgentListener agentListener = (AgentListener)e.nextElement();
									agentListener.agentCreatedFailed(message);
								}
								break;
							}
							case "T":
							{
								final Enumeration e2 = this.getClientContext().getAccountCreationListeners().elements();
								while (e2.hasMoreElements())
								{
									final AccountCreationListener creationListener = (AccountCreationListener)e2.nextElement();
									creationListener.accountCreationFailed(message);
								}
								break;
							}
							case "R":
								// Room creation failed.
								MessageDialogs.showError(this.getMainFrame(),
										"Room cannot be created.");
								break;
							default:
							{
								MessageDialogs.showError(this.getMainFrame(),
										"Ledger account cannot be created.");
								final LedgerAccountDialog ledgerDialog = this.windowManager
										.getLedgerWindow(true);
								ledgerDialog.setFieldsEnabled(true);
							}
						}
					}
					break;
				// Modification failure: the ledger dialog is closed after the error is shown.
				case 34:
					if (message.isOriginalClient())
					{
						if (message.getType().trim().equals("A"))
						{
							final Enumeration e3 = this.getClientContext().getAgentModifyListeners().elements();
							while (e3.hasMoreElements())
							{
								final AgentListener agentListener = (AgentListener)e3.nextElement();
								agentListener.agentModifyFailed(message);
							}
							return;
						}
						final LedgerAccountDialog ledgerDialog = this.windowManager
								.getLedgerWindow(false);
						MessageDialogs.showError(ledgerDialog,
								"Ledger account cannot be updated \n Please try after some time");
						if (ledgerDialog != null)
						{
							ledgerDialog.dispose();
						}
						return;
					}
					break;
				case 35:
				{
					if (message.getType().equals("L") || message.getType().equals("J"))
					{
						// Updates dated inside a locked period are ignored.
						if (this.isPeriodLocked(message.getEntryDate()))
						{
							return;
						}
						// On other clients, a non-broadcast update is applied only when the ledger
						// is already cached or its balance is above zero. Otherwise it is dropped.
						if (!message.isOriginalClient() && !message.isBroadcast() && message.getBalance()
								.compareTo(BigDecimal.ZERO) <= 0 && !this.getClientContext()
										.getLedgerAccountsById().containsKey(message.getId()))
						{
							return;
						}
						AppCache2.getInstance().clearCache("account");
						AppCache2.getInstance().clearCache("agent");
						AppCache2.getInstance().clearCache("Journal");
						AppCache2.getInstance().clearCache("CashBank");
						AppCache2.getInstance().clearCache("Cash");
						AppCache2.getInstance().clearCache("Bank");
						AppCache2.getInstance().clearCache("DebtorCreditor");
						final LedgerAccount existing = this.getLedger(message.getId());
						if (existing == null)
						{
							this.getClientContext().getLedgers().add(message);
						}
						else
						{
							if (existing.getId() == message.getId())
							{
								existing.getBalance().subtract(new BigDecimal(String.valueOf(message.getBalance())));
								// When the ledger stays in the same group, only the difference is
								// applied. The new opening amount is added and the old opening
								// amount is subtracted, each rounded to the amount scale first.
								// For example, going from 100 to 150 adds 50 to the group.
								if (existing.getAccountGroupId() == message.getAccountGroupId())
								{
									final ItemBalance balance = (ItemBalance)this.getClientContext().getGroupBalances().get(message.getGroupId());
									// The opening balance of a group changes only when the
									// ledger's financial-year start date falls before the current
									// financial year starts. The closing balance changes when that
									// date falls before the current financial year ends.
									if (this.getClientContext().getFinancialYear().getStartDate().compareTo(message.getFy_from_date()) > 0)
									{
										balance.setOpeningBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), balance.getOpeningBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getOpeningAmount()))
												.subtract(this.getMainExplorer().round(this.getClientContext().getAmountScale(), existing.getOpeningAmount())));
									}
									if (this.getClientContext().getFinancialYear().getEndDate().compareTo(message.getFy_from_date()) > 0)
									{
										balance.setClosingBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), balance.getClosingBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getOpeningAmount()))
												.subtract(this.getMainExplorer().round(this.getClientContext().getAmountScale(), existing.getBalance())));
									}
								}
								else
								{
									// the ledger moved to another group: take its amounts off the old group and add them to the new one
									final ItemBalance oldBalance = (ItemBalance)this.getClientContext().getGroupBalances().get(existing.getAccountGroupId());
									if (this.getClientContext().getFinancialYear().getStartDate().compareTo(message.getFy_from_date()) > 0)
									{
										oldBalance.setOpeningBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), oldBalance.getOpeningBalance())
												.subtract(this.getMainExplorer().round(this.getClientContext().getAmountScale(), existing.getOpeningAmount())));
										oldBalance.setOpeningBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), oldBalance.getOpeningBalance()).subtract(
												this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getPreviousOpeningAmount())));
									}
									if (this.getClientContext().getFinancialYear().getEndDate().compareTo(message.getFy_from_date()) > 0)
									{
										oldBalance.setClosingBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), oldBalance.getClosingBalance())
												.subtract(this.getMainExplorer().round(this.getClientContext().getAmountScale(), existing.getOpeningAmount())));
										oldBalance.setClosingBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), oldBalance.getClosingBalance()).subtract(
												this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getPreviousOpeningAmount())));
									}
									// The new group id must be set on the existing ledger before
									// the new group's balance is adjusted. Otherwise a later
									// update would treat the ledger as still belonging to the old
									// group.
									existing.setGroupId(message.getGroupId());
									final ItemBalance newBalance = (ItemBalance)this.getClientContext().getGroupBalances().get(message.getGroupId());
									if (this.getClientContext().getFinancialYear().getStartDate().compareTo(message.getFy_from_date()) > 0)
									{
										newBalance.setOpeningBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), newBalance.getOpeningBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getOpeningAmount())));
										newBalance.setOpeningBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), newBalance.getOpeningBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getPreviousOpeningAmount())));
									}
									if (this.getClientContext().getFinancialYear().getEndDate().compareTo(message.getFy_from_date()) > 0)
									{
										newBalance.setClosingBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), newBalance.getClosingBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getOpeningAmount())));
										newBalance.setClosingBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), newBalance.getClosingBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getPreviousOpeningAmount())));
									}
								}
							}
							this.getClientContext().getLedgers().removeElement(existing);
							this.getClientContext().getLedgers().add(message);
						}
						// Whenever the ledger list changes, the three lookup maps are emptied and
						// rebuilt from the whole list. Putting only the changed entry back would
						// leave the entry for the old name or reference in place.
						this.getClientContext().getLedgerAccountsById().clear();
						this.getClientContext().getLedgerAccountsByName().clear();
						this.getClientContext().getLedgersByReference().clear();
						if (this.getClientContext().getLedgers() != null)
						{
							for (int i = 0; i < this.getClientContext().getLedgers().size(); ++i)
							{
								final LedgerAccount item = (LedgerAccount)this.getClientContext().getLedgers().elementAt(i);
								this.getClientContext().getLedgerAccountsById().put(item.getId(), item);
								this.getClientContext().getLedgerAccountsByName().put(item.getName(), item);
								this.getClientContext().getLedgersByReference().put(item.getReferenceId(), item);
							}
						}
						final Enumeration e4 = this.getClientContext().getLedgerListeners().elements();
						while (e4.hasMoreElements())
						{
							final LedgerListener ledgerListener = (LedgerListener)e4.nextElement();
							ledgerListener.updateLedgerList(message);
						}
						if (message.isOriginalClient())
						{
							MessageDialogs.showInfo(this.getMainFrame(), "Ledger account updated successfully.");
							final LedgerAccountDialog ledgerDialog = this.getHandler().getLedgerWindow(false);
							if (ledgerDialog != null)
							{
								ledgerDialog.dispose();
							}
						}
					}
					// After any ledger or branch changes above, the message type selects the
					// type-specific update of the item list.
					switch (message.getType())
					{
						case "A":
						{
							AppCache2.getInstance().clearCache("agent");
							AppCache2.getInstance().clearCache("account");
							// Agent fields are copied onto the matching item, after which all
							// three maps are rebuilt from the item list.
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setGroupId(message.getGroupId());
									account.setAlias(message.getAlias());
									account.setId(message.getId());
									account.setDescription(message.getDescription());
									account.getContactInfo().setPhone(message.getPhone());
									account.setAmount(message.getAmount());
									account.setMobile(message.getMobile());
									account.getContactInfo().setCity(message.getCity());
									account.getContactInfo().setState(message.getState());
									account.setRate(message.getDefaultRate());
									account.setDescription(message.getRemarks());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setEmail(message.getEmail());
									account.setComment(message.getComment());
									account.getTariff().setBaseRate(message.getTariff().getExtraRate());
									account.setAddress(message.getAddress());
								}
							}
							this.getLedgerMap().clear();
							this.getLedgerNameMap().clear();
							this.getLedgerReferenceMap().clear();
							if (this.getItemList() != null)
							{
								for (int i = 0; i < this.getItemList().size(); ++i)
								{
									final LedgerAccount item = (LedgerAccount)this.getItemList().elementAt(i);
									this.getLedgerMap().put(new Long(item.getId()), item);
									this.getLedgerNameMap().put(item.getName(), item);
									this.getLedgerReferenceMap().put(item.getReferenceId(), item);
								}
							}
							final Enumeration e5 = this.getClientContext().getAgentModifyListeners().elements();
							while (e5.hasMoreElements())
							{
								final AgentListener agentListener = (AgentListener)e5.nextElement();
								agentListener.agentModifySuccessfully(message);
							}
							break;
						}
						case "T":
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setPrefix(message.getPrefix());
									account.setGroupId(message.getAccountGroupId());
									account.setDescription(message.getDescription());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setType(message.getType());
									account.getContactInfo().setPhone(message.getPhone());
									account.setMobile(message.getMobile());
									account.getContactInfo().setCity(message.getTown());
									account.getContactInfo().setPinCode(message.getPinCode());
									account.setAmount(this.getMainExplorer().toAmount(message.getBalance()));
									account.setOpeningValue(this.getMainExplorer().toAmount(message.getOpeningAmount()));
									account.getContactInfo().setArea(message.getArea());
									// Apartment updates put the message itself into the id map and
									// the name map, in place of the edited item.
									this.getLedgerMap().put(new Long(message.getId()), message);
									this.getLedgerNameMap().put(message.getName(), message);
								}
							}
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(),
										"Appartment Modified Successfully.");
							}
							break;
						case "R":
						{
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setPrefix(message.getPrefix());
									account.setDescription(message.getDescription());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setType(message.getType());
									account.setTransport(message.getTransport());
									account.setRate(message.getRate());
									final ItemRate itemRate = new ItemRate();
									itemRate.setRate(message.getRate());
									itemRate.setBaseRate(message.getTariff().getBaseRate());
									itemRate.setLedgerId(message.getId());
									final Vector rates = new Vector();
									rates.add(itemRate);
									account.setRates(rates);
								}
							}
							// Room updates add entries to the maps without clearing them first.
							if (this.getItemList() != null)
							{
								for (int i = 0; i < this.getItemList().size(); ++i)
								{
									final LedgerAccount item = (LedgerAccount)this
											.getItemList().elementAt(i);
									this.getLedgerMap().put(new Long(item.getId()), item);
									this.getLedgerNameMap().put(item.getName(), item);
									this.getLedgerReferenceMap().put(item.getReferenceId(), item);
								}
							}
							if (this.getSettings().isHotelMode() || this.getSettings().isRestaurantMode())
							{
								final LedgerAccount ledger = this.getLedger(message.getId());
								final AccountTranslation translation = (AccountTranslation)AppCache2.getInstance()
										.getAccountTranslations().get(ledger.getId());
								if (translation != null)
								{
									translation.setOldName(message.getOldName());
								}
								else
								{
									final AccountTranslation newTranslation = new AccountTranslation();
									newTranslation.setOldName(message.getOldName());
									AppCache2.getInstance().getAccountTranslations()
											.put(ledger.getId(), newTranslation);
								}
							}
							final Enumeration e7 = this.getClientContext().getLedgerListeners().elements();
							while (e7.hasMoreElements())
							{
								final LedgerListener ledgerListener = (LedgerListener)e7.nextElement();
								ledgerListener.updateLedgerList(message);
							}
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Room Updated Successfully");
							}
							break;
						}
						case "G":
						{
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setPrefix(message.getPrefix());
									account.setDescription(message.getDescription());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setType(message.getType());
								}
							}
							this.getLedgerMap().clear();
							this.getLedgerNameMap().clear();
							this.getLedgerReferenceMap().clear();
							if (this.getItemList() != null)
							{
								for (int i = 0; i < this.getItemList().size(); ++i)
								{
									final LedgerAccount item = (LedgerAccount)this
											.getItemList().elementAt(i);
									this.getLedgerMap().put(new Long(item.getId()), item);
									this.getLedgerNameMap().put(item.getName(), item);
									this.getLedgerReferenceMap().put(item.getReferenceId(), item);
								}
							}
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Table updated successfully.");
							}
							final Enumeration e8 = this.getClientContext().getLedgerListeners().elements();
							while (e8.hasMoreElements())
							{
								final LedgerListener ledgerListener = (LedgerListener)e8.nextElement();
								ledgerListener.updateLedgerList(message);
							}
							break;
						}
						case "F":
						case "S":
						{
							AppCache2.getInstance().clearCache("Sale");
							AppCache2.getInstance().clearCache("JobSale");
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setPrefix(message.getPrefix());
									account.setDescription(message.getDescription());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setType(message.getType());
									account.setSeriesStart(message.getSeriesStart());
									account.setPrintFormat(message.getPrintFormat());
									account.setGroupId(message.getAccountGroupId());
									account.setBookCategory(message.getBookCategory());
									account.getTaxDetail().setTaxCode(message.getTaxDetail().getTaxCode());
									// The branch id is copied only in branch mode.
									if (this.getSettings().isBranchMode())
									{
										account.setBranchId(message.getBranchId());
									}
								}
							}
							this.getLedgerMap().clear();
							this.getLedgerNameMap().clear();
							this.getLedgerReferenceMap().clear();
							if (this.getItemList() != null)
							{
								for (int i = 0; i < this.getItemList().size(); ++i)
								{
									final LedgerAccount item = (LedgerAccount)this
											.getItemList().elementAt(i);
									this.getLedgerMap().put(new Long(item.getId()), item);
									this.getLedgerNameMap().put(item.getName(), item);
									this.getLedgerReferenceMap().put(item.getReferenceId(), item);
								}
							}
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Sale book updated successfully.");
								final SalesBookDialog bookDialog = this.windowManager.getAccountWindow(false);
								if (bookDialog != null)
								{
									bookDialog.dispose();
								}
							}
							final Enumeration e9 = this.getClientContext().getLedgerListeners().elements();
							while (e9.hasMoreElements())
							{
								final LedgerListener ledgerListener = (LedgerListener)e9.nextElement();
								ledgerListener.updateLedgerList(message);
							}
							break;
						}
						case "P":
						case "O":
						{
							AppCache2.getInstance().clearCache("Purchase");
							AppCache2.getInstance().clearCache("JobPurchase");
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setPrefix(message.getPrefix());
									account.setGroupId(message.getAccountGroupId());
									account.setDescription(message.getDescription());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setType(message.getType());
									final TaxDetail taxDetail = account.getTaxDetail();
									taxDetail.setTaxCode(message.getTaxDetail().getTaxCode());
									taxDetail.setTaxMode(message.getTaxDetail().getTaxMode());
								}
							}
							this.getLedgerMap().clear();
							this.getLedgerNameMap().clear();
							this.getLedgerReferenceMap().clear();
							if (this.getItemList() != null)
							{
								for (int i = 0; i < this.getItemList().size(); ++i)
								{
									final LedgerAccount item = (LedgerAccount)this
											.getItemList().elementAt(i);
									this.getLedgerMap().put(new Long(item.getId()), item);
									this.getLedgerNameMap().put(item.getName(), item);
									this.getLedgerReferenceMap().put(item.getReferenceId(), item);
								}
							}
							final Enumeration e10 = this.getClientContext().getLedgerListeners().elements();
							while (e10.hasMoreElements())
							{
								final LedgerListener ledgerListener = (LedgerListener)e10.nextElement();
								ledgerListener.updateLedgerList(message);
							}
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Purchase book updated successfully.");
								final SalesBookDialog bookDialog = this.windowManager.getAccountWindow(false);
								if (bookDialog != null)
								{
									bookDialog.dispose();
								}
							}
							break;
						}
						default:
							break;
					}
					break;
				}
				case 33:
					if (message.isOriginalClient())
					{
						if (message.getType().trim().equals("A"))
						{
							final Enumeration e3 = this.getClientContext().getAgentModifyListeners().elements();
							while (e3.hasMoreElements())
							{
								final AgentListener agentListener = (AgentListener)e3.nextElement();
								agentListener.agentModifyFailed(message);
							}
							return;
						}
						MessageDialogs.showError(this.getMainFrame(),
								"Ledger Heading already exists \n Please enter another Heading.");
					}
					break;
				case 73:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Book cannot be created \n Prefix already exists.");
						final SalesBookDialog bookDialog = this.windowManager.getAccountWindow(true);
						bookDialog.setFieldsEnabled(true);
					}
					break;
				case 74:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Book cannot be modified \n Prefix already exists.");
						final SalesBookDialog bookDialog = this.windowManager.getAccountWindow(true);
						bookDialog.setFieldsEnabled(true);
					}
					break;
				case 887:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Ledger name already exist.");
						return;
					}
					break;
				case 562:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Contact Person Entry Failed \n"
								+ ((message.getFailMessage() != null) ? message.getFailMessage() : ""));
						return;
					}
					break;
				case 563:
				{
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Contact Person Entry Successfull");
					}
					// The ledger's contacts are merged only while the contact dialog is open. The
					// contact index below is updated in every case.
					final ContactPersonDialog contactDialog = this.windowManager.getDepositWindow(false);
					if (contactDialog != null)
					{
						final Vector contacts = this.getLedger(message.getId()).getContacts();
						if (contacts != null && !contacts.isEmpty())
						{
							if (message.getCommand() != null && message.getCommand()
									.equals("mod_contact"))
							{
								for (int i = 0; i < contacts.size(); ++i)
								{
									final ContactPerson contact = (ContactPerson)contacts
											.elementAt(i);
									for (int j = 0; j < message
											.getContacts().size(); ++j)
									{
										final ContactPerson changed = (ContactPerson)message
												.getContacts().elementAt(j);
										if (contact.getId() == changed
												.getId())
										{
											contacts.remove(i);
											contacts.add(changed);
											AppCache2.getInstance().getContactIndex().remove(contact.getId());
											AppCache2.getInstance().getContactIndex().update(contact.getId(),
													contact.getAdmissionNumber(), contact);
										}
									}
								}
							}
							else
							{
								// For a new contact, the contacts in the message are added to the
								// ledger's existing contacts. When the ledger has no contacts yet,
								// the message's list becomes its list.
								contacts.addAll(message.getContacts());
							}
						}
						else
						{
							this.getLedger(message.getId()).setContacts(message.getContacts());
						}
						contactDialog.dispose();
					}
					for (int i = 0; i < message.getContacts().size(); ++i)
					{
						final ContactPerson contact = (ContactPerson)message.getContacts()
								.elementAt(i);
						// A contact without an admission number gets "#" followed by its id. For
						// example, a contact with id 42 gets "#42", so every contact has a code
						// for the index.
						if (contact.getAdmissionNumber() == null)
						{
							contact.setAdmissionNumber("#" + contact.getId());
						}
						// A contact that the server has confirmed is removed from the pending
						// list, matched by id.
						final Iterator iterator = AppCache2.getInstance().getPendingContacts()
								.iterator();
						while (iterator.hasNext())
						{
							final ContactPerson pending = (ContactPerson)iterator.next();
							if (pending.getId() == contact.getId())
							{
								iterator.remove();
							}
						}
						AppCache2.getInstance().getContactsByKey().put(contact.getKey(),
								contact);
						// An admission number that is already in the index is only logged. The
						// first contact with that number stays in the index.
						if (AppCache2.getInstance().getContactIndex().containsCode(contact.getAdmissionNumber()))
						{
							System.out.println("Duplicate Admission Number : " + contact.getAdmissionNumber());
						}
						else
						{
							AppCache2.getInstance().getContactIndex().add(contact.getId(),
									contact.getAdmissionNumber(), contact);
						}
					}
					final Enumeration e11 = this.getClientContext().getContactListeners().elements();
					while (e11.hasMoreElements())
					{
						final ContactListener contactListener = (ContactListener)e11.nextElement();
						contactListener.ContactCreatedSuccessfully(message);
					}
					break;
				}
				case 771:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Contact Deletion Failed");
						return;
					}
					break;
				case 772:
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Contact Deleted Successfully");
					}
					if (this.getLedger(message.getId()) != null)
					{
						final Vector contacts = this.getLedger(message.getId()).getContacts();
						if (contacts != null)
						{
							final Iterator iterator = contacts.iterator();
							while (iterator.hasNext())
							{
								final ContactPerson contact = (ContactPerson)iterator.next();
								// The contact to delete is identified by the message's reference
								// id, not by its id. The message id names the owning ledger.
								if (contact.getId() == message.getReferenceId())
								{
									iterator.remove();
								}
							}
						}
						AppCache2.getInstance().getContactIndex()
								.remove(message.getReferenceId());
					}
					break;
				case 888:
					if (message.isOriginalClient())
					{
						// The rename message is shown only outside branch mode, and only when the
						// command is present and is not a branch rename.
						if (!this.getSettings().isBranchMode() && message.getCommand() != null
								&& !message.getCommand().equals("RENAME_BRANCH"))
						{
							MessageDialogs.showInfo(this.getMainFrame(), "Account Rename Successed.");
						}
						// The renamed object is taken from the ledger map before the old entry is
						// removed. Its name is then changed in place and it is put back under the
						// new name, so lookups by id and by name both resolve to the same object.
						final LedgerAccount renamed = (LedgerAccount)this.getLedgerMap().get(message.getId());
						for (int i = 0; i < this.getAccountList().size(); ++i)
						{
							final LedgerAccount account = (LedgerAccount)this
									.getAccountList().elementAt(i);
							if (account.getId() == message.getId())
							{
								this.getAccountList().removeElement(account);
								this.getLedgerMap().remove(account.getId());
								this.getLedgerNameMap().remove(account.getName());
								renamed.setId(message.getId());
								renamed.setName(message.getName());
								this.getAccountList().addElement(renamed);
								this.getLedgerMap().put(message.getId(), renamed);
								this.getLedgerNameMap().put(message.getName(), renamed);
								// Ids are unique in the account list, so the loop stops at the
								// first match. Stopping also keeps it from walking a list it has
								// just changed.
								break;
							}
						}
						AppCache2.getInstance().clearCache("Journal");
						// The party linked to the ledger carries its own copy of the ledger name.
						// Each party index, and the party list, is refreshed so that a search by
						// name finds the new name.
						final PartyAccount party = (PartyAccount)this.getClientContext().getPartiesByLedgerId().get(message.getId());
						if (party != null)
						{
							party.setLedgerName(message.getName());
							this.getClientContext().getPartiesById().put(party.getId(), party);
							this.getClientContext().getPartiesByName().put(party.getLedgerName().trim(), party);
							this.getClientContext().getPartiesByLedgerId().put(party.getLedgerId(), party);
							final Iterator iterator = this.getClientContext().getParties().iterator();
							while (iterator.hasNext())
							{
								final PartyAccount listed = (PartyAccount)iterator.next();
								if (listed.getId() == party.getId())
								{
									iterator.remove();
									// At most one listed party has this id. Breaking right after
									// the remove keeps the iterator from advancing past the
									// change.
									break;
								}
							}
							this.getClientContext().getParties().add(party);
							ClientDataCache.getInstance().refreshList("AllWorlers");
						}
						// Only accounts of type "E" or "W" have a matching worker. The worker is
						// found by its ledger id and then re-indexed under its own worker id and
						// code, so the worker index shows the new name.
						if (StringUtils.equalsAny(renamed.getType(), new String[]
						{ "E", "W" }))
						{
							final PartyAccount worker = (PartyAccount)this.getClientContext()
									.getWorkerIndex().getValues().stream().filter((PartyAccount pt) -> {
										if (pt.getLedgerId() == renamed.getId()) { return true; }
										return false;
									}).findFirst().orElse(null);
							if (worker != null)
							{
								worker.setName(renamed.getName());
								this.getClientContext().getWorkerIndex()
										.update(worker.getWorkerId(), worker.getCode(), worker);
							}
						}
						break;
					}
					break;
				case 894:
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Description has updated Successfully");
					}
					// Each selected ledger is updated in three places: the cached ledger, the
					// entry found by name through the ledger map, and the matching entry in the
					// account list.
					for (int i = 0; i < message.getSelectedIds().size(); ++i)
					{
						final Long ledgerId = (Long)message.getSelectedIds().elementAt(i);
						this.getLedger(ledgerId).setDescription(message.getDescription());
						LedgerAccount named = (LedgerAccount)this.getLedgerMap().get(ledgerId);
						named = this.getMessageByName(named.getName());
						named.setDescription(message.getDescription());
						for (int j = 0; j < this.getAccountList().size(); ++j)
						{
							final LedgerAccount account = (LedgerAccount)this
									.getAccountList().elementAt(j);
							if (account.getId() == ledgerId.longValue())
							{
								account.setDescription(message.getDescription());
								break;
							}
						}
					}
					break;
				case 895:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Description has not be updated");
						return;
					}
					break;
				case 897:
					if (message.isOriginalClient())
					{
						String description = " ";
						description = (message.getName() != null
								&& message.getName().equals("Appart")) ? "Appartment" : "Agent";
						MessageDialogs.showError(this.getMainFrame(), description + " has not be updated ");
					}
					break;
				case 896:
					if (message.isOriginalClient())
					{
						String description = " ";
						description = (message.getName() != null
								&& message.getName().equals("Appart")) ? "Appartment" : "Agent";
						MessageDialogs.showInfo(this.getMainFrame(), description + " has updated Successfully");
					}
					for (int i = 0; i < message.getSelectedIds().size(); ++i)
					{
						final Long ledgerId = (Long)message.getSelectedIds().elementAt(i);
						this.getLedger(ledgerId).setRate(message.getRate());
						LedgerAccount named = (LedgerAccount)this.getLedgerMap().get(ledgerId);
						named = this.getMessageByName(named.getName());
						named.setRate(message.getRate());
						for (int j = 0; j < this.getAccountList().size(); ++j)
						{
							final LedgerAccount account = (LedgerAccount)this
									.getAccountList().elementAt(j);
							if (account.getId() == ledgerId.longValue())
							{
								account.setRate(message.getRate());
								break;
							}
						}
					}
					break;
				case 898:
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Transport has updated Successfully");
					}
					for (int i = 0; i < message.getSelectedIds().size(); ++i)
					{
						final Long ledgerId = (Long)message.getSelectedIds().elementAt(i);
						this.getLedger(ledgerId).setTransport(message.getTransport());
						LedgerAccount named = (LedgerAccount)this.getLedgerMap().get(ledgerId);
						named = this.getMessageByName(named.getName());
						named.setTransport(message.getTransport());
						for (int j = 0; j < this.getAccountList().size(); ++j)
						{
							final LedgerAccount account = (LedgerAccount)this
									.getAccountList().elementAt(j);
							if (account.getId() == ledgerId.longValue())
							{
								account.setTransport(message.getTransport());
								break;
							}
						}
					}
					break;
				case 899:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Transport has not be updated ");
					}
					break;
				case 901:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Taxes has updated Failed");
					}
					break;
				case 900:
				{
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Taxes has updated Successfully");
					}
					final LedgerAccount ledger = this.getLedger(message.getId());
					ledger.setTaxDetail(message.getTaxDetail());
					break;
				}
				case 881:
					if (message.getCommand() != null && message.getCommand()
							.equals("ChangeLedgerLocation"))
					{
						if (message.isOriginalClient())
						{
							MessageDialogs.showInfo(this.getMainFrame(), "Location has not updated ");
						}
						return;
					}
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Comment has not updated");
						return;
					}
					break;
				case 880:
				{
					if (message.getCommand() != null && message.getCommand()
							.equals("ChangeLedgerLocation"))
					{
						if (message.isOriginalClient())
						{
							MessageDialogs.showInfo(this.getMainFrame(), "Location has updated Successfully");
						}
						// Every selected id updates both the cached ledger and the matching entry
						// in the account list, so the two views show the same location. This
						// branch returns before the comment handling below.
						final Vector<Long> selectedIds = message.getSelectedIds();
						final Vector<LedgerAccount> accounts = this.getAccountList();
						selectedIds.stream().forEach((id) -> {
							this.getLedger(id).setLocation(message.getLocation());
							this.getLedger(id).setSubLocation(message.getSubLocation());
							accounts.stream().forEach((account) -> {
								// The comparison is between a boxed Long from the selected ids and
								// the primitive id of the account. Java unboxes the Long here, so
								// the test compares values.
								if (id == account.getId())
								{
									account.setLocation(message.getLocation());
									account.setSubLocation(message.getSubLocation());
								}
							});
						});
						return;
					}
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Comment has updated Successfully");
					}
					// When no ids are selected, there is nothing to update after the success
					// dialog.
					if (message.getSelectedIds() == null || message.getSelectedIds().isEmpty())
					{
						break;
					}
					for (int i = 0; i < message.getSelectedIds().size(); ++i)
					{
						// A comment is applied only to ledgers that are also in the account list.
						final LedgerAccount ledger = this.getLedger(((Long)message.getSelectedIds().elementAt(i)).longValue());
						if (this.getAccountList().contains(ledger))
						{
							ledger.setComment(message.getComment());
						}
					}
					break;
				}
				case 926:
					if (message.isOriginalClient())
					{
						final String title = message._getMessageName() + "\n";
						final String ms = title + ((message.getFailMessage() != null) ? message.getFailMessage() : "");
						MessageDialogs.showWarning(this.getMainFrame(), ms);
						return;
					}
					break;
				case 925:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Account Failed . This is not the first financial Year.");
					}
					if (message.getType().equals("A"))
					{
						// Both branches re-enable saving so that the user can correct the entry
						// and try again.
						final AgentDialog agentDialog = this.windowManager.getPortfolioWindow(false);
						agentDialog.setSaveEnabled(true);
					}
					else
					{
						final LedgerAccountDialog ledgerDialog = this.windowManager.getLedgerWindow(false);
						if (ledgerDialog != null)
						{
							ledgerDialog.setSaveEnabled(true);
						}
					}
					return;
				// A status with no handler shows a warning with the message name and any failure
				// text.
				default:
					final String title2 = message._getMessageName() + "\n method not handled \n";
					final String ms2 = title2 + ((message.getFailMessage() != null) ? message.getFailMessage() : "");
					MessageDialogs.showWarning(this.getMainFrame(), ms2);
					break;
			}
		}
	}


	// ---- members from AppContext.18.java ----


	private void handleMessage(final ResponseMessage2 response) {

		// Code 982 returns here, so an invalid-token response is never also handled by the switch
		// below.
		if (response.getMessageCode() == 982) {
			MessageDialogs.showMessage(getMainFrame(), "Enter Valid Token Id.");
			handleInvalidToken(response);
			return;
		}

		// This block does not return. Code 2004 then reaches the switch, where it matches no case
		// and ends at the default.
		if (response.getMessageCode() == 2004) {
			// reconnect while the last ping is recent enough, otherwise log out
			if (lastPingTime != null
					&& TimeUtils.getInstance()
							.compare(lastPingTime, TimeUtils
									.shift(new Date(), -15, "TM")) >= 0
					&& getContext() != null) {
				submitRequest(new ReconnectRequest(
						getContext().getLoginName(),
						getContext().getCompanyCode(), null, getContext().getBranchCode(),
						getClientContext().getSessionToken()));
			} else {
				getClientContext().logout();
			}
		}

		// This check uses the response id, not the message code, so it can run alongside any
		// message-code branch, including the switch below.
		if (response.getResponse_id() == 621) {
			if(response.getDataList()!=null) {
				getClientContext().loadMasterData(response.getDataList());
			}

			// Pending data is loaded only on a head office or when a head-office id is set.
			if(getRequestBuilder().isHeadOffice() || getRequestBuilder().getHo_id() > 0) {
				BackgroundLoader.getInstance().loadPending();
				BackgroundLoader.getInstance().load(false, "Pending_Invoice");
			}
			if(getRequestBuilder().isOrderEnabled()) {
				BackgroundLoader.getInstance().loadOrders();
			}

			if(getRequestBuilder().isReminderEnabled()) {
				BackgroundLoader.getInstance().loadStock();
				BackgroundLoader.getInstance().loadReminders();
			}
			MainExplorerTopComponent topComponent=MainExplorerTopComponent.findInstance();
			topComponent.clientupdateRecieved(new com.as.common.messages.ClientUpdateResponse());
			System.out.println("Loading Screen Off  >>>") ;
			System.out.println("totalMemory  >>>"+ Runtime.getRuntime().totalMemory()) ;
			System.out.println("freeMemory  >>>"+Runtime.getRuntime().freeMemory()) ;
			System.out.println("usedMemory  >>>"+ ( Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory()) ) ;
			if(getCompanyName().equals("A")) {
				getPanelList().elementAt(0);
			}
		}

		// Code 315 has no return, so after this it goes through the switch and leaves at the
		// default.
		if (response.getMessageCode() == 315) {
			ChallanTopComponent topComponent=ChallanTopComponent.findInstance();
			if(topComponent.isOpened()) {
				topComponent.setRate(response.getRate());
			}
			topComponent.requestActive();
		}

		// Every case returns, except 24 and one path of 105, which break out to the code after the
		// switch.
		switch (response.getMessageCode()) {

		case 1:
			MessageDialogs.showMessage(getMainFrame(),response.getMessage());
			return;
		// Submit is re-enabled so the user can retry after the message.
		case 2: {
			MessageDialogs.showMessage(getMainFrame(), response.getMessage());
			CompanyDialog companyDialog = getClientContext()
					.getDialogs().getCompanyDialog(false);
			if (companyDialog != null) {
				companyDialog.setSubmitEnabled(true);
			}
			return;
		}

		case 3:
			MessageDialogs.showSuccess(getMainFrame(),response.getMessage());
			// Only the client that sent the request closes its company dialog. Other clients just
			// see the message.
			if(response
					.isOriginalClient()) {
				CompanyDialog companyDialog = getClientContext().getDialogs()
						.getCompanyDialog(false);
				if (companyDialog != null) {
					companyDialog.setSubmitEnabled(true);
					companyDialog.dispose();
				}
			}
			return;

		case 4: {
			MessageDialogs.showError(getMainFrame(),
					"Company cannot be created \n Company Name already exists.");
			CompanyDialog companyDialog = getClientContext()
					.getDialogs().getCompanyDialog(false);
			if (companyDialog != null) {
				companyDialog.setSubmitEnabled(true);
			}
			return;
		}
		case 5: {
			UserListDialog userListDialog = getClientContext()
					.getDialogs().getUserListDialog(false);
			if (userListDialog != null) {
				// A null mode marks a create response, and "M" marks a modify response. Any other
				// mode returns without action.
				if (response.getMode() == null) {
					userListDialog.dispose();
					// The success message is shown only when the request builder reports created
					// users. Otherwise a sales summary is posted.
					if(getRequestBuilder().getCreatedUserCount() > 0) {
						MessageDialogs.showSuccess( getMainFrame(), "User Created Successfully");
					}else {
						postSalesSummary(false);
					}
					return;
				} else if (response.getMode().equals("M")) {
					if (response.getDetail().equals("msgUserRegRes")) {
						MessageDialogs.showSuccess(
								getMainFrame(),
								"Profile Updated effectively.");
						userListDialog.setResponse(response);
						userListDialog.setModifyMode(false);
						userListDialog.setSubmitEnabled(true);
						userListDialog.dispose();
						return;
					}
				}

			}
			return;
		}
		case 6: {
			MessageDialogs.showError(getMainFrame(),
					response.getMessage());
			UserListDialog userListDialog2 = getClientContext()
					.getDialogs().getUserListDialog(false);
			if (userListDialog2 != null) {
				userListDialog2.setSubmitEnabled(true);
				return;
			}
			return;
		}
		case 9: {
			// With mode "M", the cached sessions of the edited user are updated in place. With no
			// mode, a new session is built and added.
			if (response.getMode() != null) {
				if (response.getMode().equals("M")) {
					MessageDialogs.showSuccess(getMainFrame(),
							response.getMessage());
					UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
					if (userEditDialog != null) {
						// Every cached session with a matching user id is updated, not just the
						// first one.
						for (int k = 0; k < getClientContext().getUsers().size(); k++) {
							AppSession appSession = (AppSession) getClientContext()
									.getUsers().elementAt(k);
							if (appSession.getUserId() == userEditDialog.getUserId()) {
								appSession.setUserName(userEditDialog.getUserName());
								appSession.setEmail(userEditDialog.getEmail());
								appSession.setLoginId(userEditDialog.getLoginId());
								appSession.setPhone(userEditDialog.getPhone());
								appSession.setMobile(userEditDialog.getMobile());
								appSession.setFullName(userEditDialog.getFullName());
								appSession.setLoginId(userEditDialog.getLoginId());
								// Role, department, branch and company are left alone when users
								// edit their own details. Long.parseLong throws
								// NumberFormatException if any of these fields holds non-numeric
								// text.
								if (!userEditDialog.getEditMode().equals(
										"UserTryToChangeOwnInfo")) {
									appSession.setRoleId(Long.parseLong(userEditDialog
											.getRoleText()));
									appSession.setDepartmentId(Long.parseLong(userEditDialog
											.getDepartmentText()));
									appSession.setBranchId(Long.parseLong(userEditDialog
											.getBranchText()));
									appSession.setCompanyId(Long.parseLong(userEditDialog
											.getCompanyText()));
								}

							}
						}

						userEditDialog.setModifyMode(false);
						userEditDialog.setSubmitEnabled(true);
						userEditDialog.dispose();
					}
				}
				return;
			}
			MessageDialogs.showMessage(getMainFrame(),
					response.getMessage());
			UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
			if (userEditDialog != null) {
				// The id comes from the response because the server assigns it. The other fields
				// come from the dialog.
				AppSession userSession = new AppSession();
				userSession.setUserName(userEditDialog.getUserName());
				userSession.setUserId(response.getId());
				userSession.setEmail(userEditDialog.getEmail());
				userSession.setDesignation(userEditDialog.getDesignation());
				userSession.setFullName(userEditDialog.getFullName());
				userSession.setPhone(userEditDialog.getPhone());
				userSession.setMobile(userEditDialog.getMobile());
				userSession.setLoginId(userEditDialog.getLoginId());
				userSession.setRoleId(Long.parseLong(userEditDialog
						.getRoleText()));
				userSession.setDepartmentId(Long.parseLong(userEditDialog
						.getDepartmentText()));
				userSession.setBranchId(Long.parseLong(userEditDialog
						.getBranchText()));
				userSession.setCompanyId(Long.parseLong(userEditDialog
						.getCompanyText()));
				// The new session is added to the list and to both maps, so lookups by id and by
				// name find it.
				getClientContext().getUsers().add(userSession);
				getClientContext().getUsersById().put(userSession.getUserId(), userSession);
				getClientContext().getUsersByName().put(userSession.getUserName(), userSession);
				userEditDialog.setSubmitEnabled(true);
				userEditDialog.dispose();
			}
			return;
		}
		case 10: {
			MessageDialogs.showMessage(getMainFrame(),
					response.getMessage());
			UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
			if (userEditDialog != null) {
				userEditDialog.setSubmitEnabled(true);
			}
			return;
		}
		case 14: {
			MessageDialogs
					.showError( getMainFrame(), "User cannot be created \n User already exists.");
			UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
			if (userEditDialog != null) {
				userEditDialog.setSubmitEnabled(true);
			}
			return;
		}
		case 15: {
			Window resetChangeDialog = getClientContext().getDialogs()
					.getChangePasswordDialog(false);
			// The main frame is used as the owner when no change-password dialog is open.
			if (resetChangeDialog == null) {
				resetChangeDialog = getMainFrame();
			}
			MessageDialogs.showWarning(resetChangeDialog,
					response.getMessage() + "\n"
							+ ((response.getFailMessage() != null) ? response
									.getFailMessage() : ""));
			resetChangeDialog.requestFocus();

			return;
		}
		case 16: {
			MessageDialogs.showSuccess(getMainFrame(),
					"Your password has been effectively changed.");
			Window resetChangeDialog = getClientContext().getDialogs()
					.getChangePasswordDialog(false);
			if (resetChangeDialog != null) {
				resetChangeDialog.dispose();
			}
			return;
		}
		case 17:
			MessageDialogs.showError( getMainFrame(),
					"Your password has not been changed.");
			return;
		case 18: {
			Window resetChangeDialog = getClientContext().getDialogs()
					.getForgotPasswordDialog(false);
			if (resetChangeDialog != null) {
				MessageDialogs.showSuccess(resetChangeDialog,
						"Your password has been effectively changed.");
				resetChangeDialog.setVisible(false);
				resetChangeDialog.dispose();
			} else {
				MessageDialogs.showError( resetChangeDialog,
						"SORRY \n Your password has not been changed.");

			}
			return;
		}
		case 24:
			break;
		// Responses for groups this client does not hold, or groups outside the current financial
		// year, are ignored.
		case 40: {
			if (!getClientContext().getGroupsById().containsKey(
					response.getId())) {
				return;
			}
			if (isOutsideFinancialYear(((ItemBalance) getClientContext().getGroupsById()
					.get(Long.valueOf(response.getId()))).getFyFromDate())) {
				return;
			}
			ItemBalance balByKey = (ItemBalance) getClientContext().getGroupsById()
					.get(response.getId());
			balByKey.getName();
			// The group is removed from all four collections before refreshGroups and the delete
			// listeners run, so they see the group as already gone.
			getClientContext().getGroups().removeElement(balByKey);
			getClientContext().getActiveGroups().remove(balByKey);
			getClientContext().getGroupsById().remove(Long.valueOf(balByKey.getId()));
			getClientContext().getGroupsByName().remove(balByKey.getName());
			getClientContext().refreshGroups();

			Enumeration<DeleteListener> leaves3 = getClientContext().getClientDeleteListeners().elements();
			while (leaves3.hasMoreElements()) {
				DeleteListener clientDeleteRequestListener = (DeleteListener) leaves3
						.nextElement();
				clientDeleteRequestListener.clientdeleteupdatereceived(response);
			}

			if (response.isOriginalClient()) {
				MessageDialogs.showSuccess( getMainFrame(), "Group has been deleted effectively");
			}
			return;
		}
		case 41:
			if (response.isOriginalClient()) {
				MessageDialogs.showError( getMainFrame(),
						"Unable to delete the group");
			}
			return;
		// This is ignored when outside the current financial year or when the item is not cached.
		case 46: {
			if(isOutsideFinancialYear(response.getFy_from_date())){
				return;
			}
			if (!getClientContext().getItemsById().containsKey(
					response.getId())) {
				return;
			}

			// These caches are cleared so later lookups rebuild without the deleted item.
			AppCache2.getInstance().clearCache("financialItemsList");
			AppCache2.getInstance().clearCache("itemsList");
			AppCache2.getInstance().clearCache("CollectionWorker");
			StockItem si = (StockItem) getClientContext().getItemsById().get(
					response.getId());
			si.getName();
			// The item's opening value is taken back out of the balances of its group.
			long k = Amounts.resolveGroupId(si.getGroupId(), getClientContext()
					.getGroups());
			ItemBalance balByKey = (ItemBalance) getClientContext().getGroupsById()
					.get(k);
			// The debit balance is reduced only when the period starts after the item's opening
			// date. For example, debit 500 with opening value 200 gives 300.
			if (getClientContext().getFinancialPeriod().getFromDate()
					.compareTo(si.getOpeningDate()) > 0) {
				balByKey.setDebitBalance(getMainExplorer().toDecimal(
						getClientContext().getAmountFormat(), balByKey.getDebitBalance())
						.subtract(
								getMainExplorer().toDecimal(
										getClientContext().getAmountFormat(), si.getOpeningValue())));

			}
			// The credit balance is reduced when the period ends after the opening date. Both this
			// and the debit adjustment can apply to the same item.
			if (getClientContext().getFinancialPeriod().getToDate()
					.compareTo(si.getOpeningDate()) > 0) {
				balByKey.setCreditBalance(getMainExplorer().toDecimal(
						getClientContext().getAmountFormat(), balByKey.getCreditBalance())
						.subtract(
								getMainExplorer().toDecimal(
										getClientContext().getAmountFormat(), si.getOpeningValue())));

			}

			getClientContext().getItems().removeElement(si);

			getClientContext().getItemsById().remove(
					Long.valueOf(si.getId()));
			getClientContext().getItemsByCode().remove(si.getName());

			Enumeration<DeleteListener> leaves3 = getClientContext().getClientDeleteListeners().elements();
			while (leaves3.hasMoreElements()) {
				DeleteListener clientDeleteRequestListener = (DeleteListener) leaves3
						.nextElement();
				clientDeleteRequestListener.clientdeleteupdatereceived(response);
			}

			if (response.isOriginalClient()) {
				// A message key means the delete was part of a wider operation, so no dialog is
				// shown.
				if(response.getMsg_key()==null) {
					MessageDialogs.showSuccess( getMainFrame(),
							"Item has been deleted successfully.");
				}
			}
			return;
		}
		case 47:
			if (response.isOriginalClient()) {
				MessageDialogs
						.showError(getMainFrame(),
								(response.getFailMessage() == null) ? "Item cannot be deleted."
										: response.getFailMessage());
			}
			return;
		case 48:

			if (response.isOriginalClient()) {

				MessageDialogs.showWarning(getMainFrame(),
						"Rename Item failed.");

			}

			return;
		// Same guards as item deletion. Every cache that can list the account is cleared.
		case 50: {
			if(isOutsideFinancialYear(response.getFy_from_date())){
				return;
			}
			if (!getClientContext().getAccountsById().containsKey(
					response.getId())) {
				return;
			}

			AppCache2.getInstance().clearCache("agent");
			AppCache2.getInstance().clearCache("account");
			AppCache2.getInstance().clearCache("Journal");
			AppCache2.getInstance().clearCache("Purchase");
			AppCache2.getInstance().clearCache("JobPurchase");
			AppCache2.getInstance().clearCache("CashBank");
			AppCache2.getInstance().clearCache("Cash");
			AppCache2.getInstance().clearCache("Bank");
			AppCache2.getInstance().clearCache("DebtorCreditor");
			AppCache2.getInstance().clearCache("Sale");
			AppCache2.getInstance().clearCache("JobSale");
			AppCache2.getInstance().clearCache("CollectionWorker");
			LedgerAccount messageById = getMessageById(response.getId());
			long k = Amounts.resolveGroupId(messageById.getGroupId(), getClientContext()
					.getGroups());
			ItemBalance balByKey = (ItemBalance) getClientContext().getGroupsById()
					.get(k);
			// Balances are adjusted only for accounts with an opening date. Debit opening reduces
			// the debit balance and credit opening reduces the credit balance, each under its own
			// date test.
			if (messageById.getOpeningDate() != null) {

				if (getClientContext().getFinancialPeriod().getFromDate()
						.compareTo(messageById.getOpeningDate()) > 0) {
					balByKey.setDebitBalance(getMainExplorer().toDecimal(
							getClientContext().getAmountFormat(), balByKey.getDebitBalance())
							.subtract(getMainExplorer().toDecimal(
									getClientContext().getAmountFormat(),
									messageById.getDebitOpening())));

				}
			}
			if (messageById.getOpeningDate() != null) {
				if (getClientContext().getFinancialPeriod().getToDate()
						.compareTo(messageById.getOpeningDate()) > 0) {
					balByKey.setCreditBalance(getMainExplorer().toDecimal(
							getClientContext().getAmountFormat(), balByKey.getCreditBalance())
							.subtract(getMainExplorer().toDecimal(
									getClientContext().getAmountFormat(),
									messageById.getCreditOpening())));

				}
			}
			// The party is looked up by party code before the account is removed.
			PartyAccount partyAccount = (PartyAccount) getClientContext()
					.getPartiesByCode().get(messageById.getPartyCode());

			getClientContext().getAccountRecords().removeElement(
					messageById);
			getClientContext().getAccountsById().remove(Long.valueOf(messageById.getId()));

			getClientContext().getAccountsByName().remove(messageById.getName());
			getClientContext().getParties().removeElement(
					partyAccount);

			getClientContext().getActiveAccounts()
					.removeElement(messageById);

			// Listeners with ids 7 and 5006 are notified only when party reports are enabled or
			// the pharmacy mode is on.
			if(getRequestBuilder().isPartyReportEnabled() || getRequestBuilder().isPharmacy()) {
				getClientContext().notifyListeners(0L, 7, 5006);
			}

			Enumeration<DeleteListener> leaves3 = getClientContext().getClientDeleteListeners().elements();
			while (leaves3.hasMoreElements()) {
				DeleteListener clientDeleteRequestListener = (DeleteListener) leaves3
						.nextElement();
				clientDeleteRequestListener.clientdeleteupdatereceived(response);
			}

			// The message text depends on the account type: "S", "P", "A", "R", or any other type.
			if (response.isOriginalClient()) {

				if (messageById.getAccountType().equals( "S")) {
					MessageDialogs
							.showSuccess(getMainFrame(),
									"Sale Book Deleted Successfully.");
				} else if (messageById.getAccountType().trim()
						.equals("P")) {
					MessageDialogs
							.showSuccess(getMainFrame(),
									"Purchase Book Deletion Successful.");
				} else if (messageById.getAccountType().trim()
						.equals("A")) {
					MessageDialogs
							.showSuccess(getMainFrame(),
									"Agent Deletion Successful.");
				} else if (messageById.getAccountType().trim()
						.equals("R")) {
					MessageDialogs
							.showSuccess(getMainFrame(),
									"Room Deletion Successful.");
				} else {
					// Quiet mode suppresses only the generic account message.
					if(!getRequestBuilder().isQuietMode()) {
						MessageDialogs
								.showSuccess(getMainFrame(),
										"Account has been deleted.");
					}
				}
				AsuiReportPanelTopComponent partyReport = ( AsuiReportPanelTopComponent) getClientContext().findComponent("AccList");
				if (partyReport != null) {
					partyReport.setResponse(response);
				}
			}
			return;
		}

		case 51: {
			LedgerAccount messageById = getMessageById(response
					.getId());
			String acctrype = messageById.getAccountType();
			if (response.isOriginalClient()) {

				if ("S".equals(acctrype)) {
					MessageDialogs
							.showWarning(getMainFrame(), "Sale-book cannot be deleted. \n"
									+ ((response.getFailMessage() != null) ? response
											.getFailMessage() : ""));
				} else if ("P".equals(acctrype)) {
					MessageDialogs.showWarning(getMainFrame(),
							"Purchase-book deletion failed. \n"
									+ ((response.getFailMessage() != null) ? response
											.getFailMessage() : ""));
				} else if ("A".equals(acctrype)) {
					MessageDialogs.showWarning(getMainFrame(),
							"Agent deletion failed.\n"
									+ ((response.getFailMessage() != null) ? response
											.getFailMessage() : ""));
				} else {
					MessageDialogs.showWarning(getMainFrame(),
							(response.getFailMessage() != null) ? response
									.getFailMessage() : "Account cannot be deleted.");
				}
			}
			return;
		}

		// Unlike code 40, this skips the existence, financial-year and active-group steps. A
		// missing id makes balByKey null.
		case 52: {
			ItemBalance balByKey = (ItemBalance) getClientContext().getGroupsById()
					.get(response.getId());
			balByKey.getName();
			getClientContext().getGroups().removeElement(balByKey);
			getClientContext().getGroupsById().remove(new Long(balByKey.getId()));
			getClientContext().getGroupsByName().remove(balByKey.getName());

			Enumeration<DeleteListener> leaves3 = getClientContext().getClientDeleteListeners().elements();
			while (leaves3.hasMoreElements()) {
				DeleteListener clientDeleteRequestListener = (DeleteListener) leaves3.nextElement();
				clientDeleteRequestListener.clientdeleteupdatereceived(response);
			}

			if (response.isOriginalClient()) {

				MessageDialogs.showSuccess( getMainFrame(), "Group has been deleted effectively.");

			}
			return;
		}
		case 53:
			if (response.isOriginalClient()) {
				MessageDialogs
						.showError( getMainFrame(), "Unable to delete this Group.");

			}
			return;
		case 68: {

			Enumeration<ChallanListener> chllanElements2 = getChallanListeners().elements();
			while (chllanElements2.hasMoreElements()) {
				ChallanListener clientChallanCreateRequestListener = (ChallanListener) chllanElements2
						.nextElement();
				clientChallanCreateRequestListener.challanenteredsucessfullreceived(response);

			}
			return;
		}
		case 69:
			if (response.isOriginalClient()) {
				if (response.getMessage() != null) {
					MessageDialogs.showError(
							getMainFrame(), response.getMessage());
				} else {
					MessageDialogs.showError(
							getMainFrame(), "Challan cannot be entered.");
				}
				ChallanTopComponent challan = ChallanTopComponent.findInstance();
				challan.setSubmitButton(true);
			}
			return;
		case 81: {
			// Only a TaxMasterInfo payload adds a tax. The listeners below are notified whatever
			// the payload is.
			if (response.getPayload() instanceof TaxMasterInfo) {
				TaxMasterInfo taxMaster = (TaxMasterInfo) response.getPayload();
				TaxRate2 tax = new TaxRate2();
				// Account id 0 or less marks a rate adjustment, which has no account to name.
				if (taxMaster.getAccountId() > 0L) {
					tax.setAccountName(findAccount(Long.valueOf(taxMaster.getAccountId())).getName());
				} else {
					tax.setAccountName("Rate Adjustment");
				}
				tax.setName(taxMaster.getName());
				tax.setRate(taxMaster.getRate());
				tax.setTaxType(taxMaster.getTaxType());
				tax.setTaxCode(taxMaster.getTaxCode());
				tax.setAccountId(taxMaster.getAccountId());
				tax.setId(response.getId());
				tax.setApplyOn(taxMaster.getApplyOn());
				tax.setRemarks(taxMaster.getRemarks());
				getClientContext().getTaxRateList().addElement(tax);
				getClientContext().getTaxesById().put(new Long(tax.getId()), tax);
				getClientContext().getTaxesByName().put(tax.getName(), tax);
				// rate adjustments carry their detail lines along
				if (taxMaster.getAccountId() == 0L && taxMaster.getDetails() != null && !taxMaster.getDetails().isEmpty()) {
					Vector details = taxMaster.getDetails();
					// Each detail line is stamped with the server-assigned tax id before the list
					// is stored under that id.
					for (int i = 0; i < details.size(); i++) {
						TaxDetail detail = (TaxDetail) details.elementAt(i);
						detail.setTaxId(response.getId());
					}
					getTaxDetails().put(response.getId(), details);
				}
			}
			Enumeration<TaxMasterListener> taxListeners = getTaxMasterListeners().elements();
			while (taxListeners.hasMoreElements()) {
				TaxMasterListener taxMasterListener = (TaxMasterListener) taxListeners.nextElement();
				taxMasterListener.clienttaxmastercreatedreceived(response);
			}
			Enumeration<TaxInfoListener> list6 = getClientContext().getTaxListeners().elements();
			while (list6.hasMoreElements()) {
				TaxInfoListener ihClientListener = (TaxInfoListener) list6.nextElement();
				ihClientListener.setTaxesInfo();
			}
			return;
		}
		case 82:
			if (response.isOriginalClient()) {
				MessageDialogs.showError(
						getMainFrame(), "Tax master cannot be  created.");
				TaxMasterTopComponent tax = TaxMasterTopComponent.findInstance();
				tax.setSubmitButton(true);
			}
			return;
		case 87:
			// The version update runs later on the Swing event thread.
			SwingUtilities.invokeLater(new VersionUpdateTask(this, response) );
			return;
		case 93: {
			MessageDialogs.showError( getMainFrame(), "User cannot be created \n User of this role already exists.");
			UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
			if (userEditDialog != null) {
				userEditDialog.setSubmitEnabled(true);
			}
			return;
		}
		case 97: {
			ItemBalance balByKey;

			// The group is re-keyed under the response id and moved from its old name key to the
			// new name. The old name must be removed before setName changes it.
			if ((balByKey = (ItemBalance)getClientContext().getGroupsById().get(response.getId()))!=null) {
				AppCache2.getInstance().clearCache("FinancialItemsGroupList");
				balByKey.getName();
				getClientContext().getGroupsById().remove(
						Long.valueOf(balByKey.getId()));
				balByKey.setId(response.getId());
				getClientContext().getGroupsById().put(balByKey.getId(), balByKey);
				getClientContext().getGroupsByName().remove(balByKey.getName());

				balByKey.setName(response.getDetail());
				getClientContext().getGroupsByName().put(balByKey.getName(), balByKey);

			}

			// The rename listeners are notified even when the group is not cached.
			Enumeration<GroupListener> list1 = getClientContext().getGroupRenameListeners().elements();
			while (list1.hasMoreElements()) {
				GroupListener groupListener = (GroupListener) list1.nextElement();
				groupListener.clientgrouprenamereceived(response);

			}

			if (response.isOriginalClient()) {
				MessageDialogs.showSuccess( getClientContext().getMainWindow(),
						"Group renamed successfully.");

			}
			return;
		}

		case 98:
			if (response.isOriginalClient()) {

				MessageDialogs.showError(getMainFrame(),
						"Group renamed failed.");

			}
			return;

		case 99:
			if (response.isOriginalClient()) {

				MessageDialogs.showError(getMainFrame(),
						"Group name already exist.");

			}
			return;

		case 102:
			if (response.isOriginalClient()) {

		    	 MessageDialogs.showMessage(getMainFrame(), "Books intial Invoice nubmers not changed.");

		        // A failure while closing the invoice dialog only ends handling.
		        try {
		        	  InvoiceNumberDialog invoiceDialog = getHandler().getSearchWindow(false);
		        	  if(invoiceDialog != null) {
		        		  invoiceDialog.dispose();
		        	  }
		        	  return;
			            }catch(Exception exception) {
			            	return;
			              }
			   }

		   return;

		case 104:
			MessageDialogs.showSuccess( getMainFrame(),"New Finacial year created effectively.");

			try {

			 // The financial-year dialog closes only for the "msgCompResNewOld" detail. The
			 // invoice-number dialog opens only when a data list comes with it.
			 if(response.getDetail() != null &&	response.getDetail().equals("msgCompResNewOld")) {

								FinancialYearDialog financialDialog = windowManager.getQuoteWindow(false);
								   if(financialDialog != null) {
									   financialDialog.dispose();
								   }
				 if(response.getDataList() != null) {
					 try {
					    InvoiceNumberDialog invoiceDlg = getHandler().getSearchWindow(true);
					        invoiceDlg.setLocation(ClientUtils.center(invoiceDlg.getSize()));
						      invoiceDlg.setTitle("Next Finacial Period : ledgerly.example");
						      invoiceDlg.setVisible(true);
						      return;
					 }catch(Exception exception) {
						 // the dialog is optional here
					 }
				 }
			 }
			 return;
				   }catch(Exception exception) {
					     return;
				   }

		case 105: {
		    	 MessageDialogs.showError(getMainFrame(), "Financial year for this period already created.");

			   FinancialYearDialog financialDialog = windowManager.getQuoteWindow(false);
			   // When no financial-year dialog is open, control breaks to the narration-creation
			   // code after the switch.
			   if(financialDialog == null) {
				   break;
			   }
			   return;
		}

		case 107:

			if (response.isOriginalClient()) {
				MessageDialogs.showError( getMainFrame(),
						"Narration cannot be created.");
				NarrationDialog narrationDialog = NarrationDialog.getInstance();
				narrationDialog.setCreateEnabled(true);
			}

			return;
		case 108: {
			if(response.getDetail() != null && response.getDetail().equals("deleteSymptoms")){
				// Symptoms are removed by id. Narrations are removed from the entry vector and
				// then re-sorted.
				ClientDataCache.getInstance().getSymptoms().removeIf(symptom ->{
					if(symptom.getId() == response.getId()) return true;
					return false;
				});
			}else{
				for (int i = 0; i < getEntryVector().size(); i++) {
					Narration narration2 = (Narration) getEntryVector().elementAt(i);
					if (response.getId() == narration2.getId()) {
						getEntryVector().removeElement(narration2);
					}
				}
				DateUtils.sort(getEntryVector()) ;
			}
			Enumeration<NarrationListener> list = getNarrationListeners().elements();
			while (list.hasMoreElements()) {

				NarrationListener listener = (NarrationListener) list.nextElement();
				listener.refreshNarrations(true);
			}
			if (response.isOriginalClient()) {
				if(response.getDetail() != null && response.getDetail().equals("deleteSymptoms")){
					MessageDialogs.showSuccess(getMainFrame(),
							"Symptoms deleted successfully.");
				}else{
					MessageDialogs.showSuccess(getMainFrame(),
							"Narration deleted effectively.");
				}
			}

			return;
		}
		case 109:

			if (response.isOriginalClient()) {
				if(response.getDetail() != null && response.getDetail().equals("deleteSymptoms")){
					MessageDialogs.showError(getMainFrame(),
							"Symptoms cannot be deleted.");
					Enumeration<NarrationListener> list=getNarrationListeners().elements();
					while (list.hasMoreElements()) {
						NarrationListener listener = (NarrationListener)list.nextElement();
						listener.refreshNarrations(true);

					}
				}else{
					MessageDialogs.showError(getMainFrame(),
							"Narration cannot be deleted.");
					NarrationDialog narrationDialog = NarrationDialog.getInstance();
					narrationDialog.setDeleteEnabled(true);
				}
			}

			return;
		case 111: {
			Enumeration<GeneralResponseListener> generalListeners = getGeneralListeners().elements();
			while (generalListeners.hasMoreElements()) {
				GeneralResponseListener generalListener = (GeneralResponseListener) generalListeners.nextElement();
				generalListener.onResponse(response);
			}
			return;
		}

		case 113: {
			MessageDialogs
					.showTitledMessage(getMainFrame(), "Denied password confirmation.",
							"Information");
			try {
				UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
				if (userEditDialog != null) {
					userEditDialog.dispose();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			try {
				UserListDialog userList = getClientContext().getDialogs().getUserListDialog(false);
				if (userList != null) {
					userList.dispose();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			// After a denied confirmation, the user dialogs close and a fresh confirmation dialog
			// opens for the current user.
			PasswordConfirmDialog confirmDlg = getClientContext()
					.getDialogs().getPasswordConfirmDialog(true, false);
			confirmDlg.setTitle("Password Confirmation: ledgerly.example");
			confirmDlg.setUserId(getLoginInfo().getCurrentUser().getUserId());
			confirmDlg.setLocation(ClientUtils
					.center(confirmDlg.getSize()));
			confirmDlg.setVisible(true);
			return;
		}

		case 114: {
			MessageDialogs
					.showSuccess(getMainFrame(), "Password reset successfull.");
			PasswordResetDialog resetDialog = getClientContext()
					.getDialogs().getPasswordResetDialog(false);
			if (resetDialog != null) {
				resetDialog.setSubmitEnabled(true);
				resetDialog.dispose();
			}
			return;
		}

		case 115: {
			MessageDialogs
					.showTitledMessage(getMainFrame(), "Denied reset password.",
							"Information");
			PasswordResetDialog resetDialog = getClientContext().getDialogs().getPasswordResetDialog(false);
			if (resetDialog != null) {
				resetDialog.setSubmitEnabled(true);
			}
			return;
		}

		case 116: {
			AsuiReportPanelTopComponent transReport = (AsuiReportPanelTopComponent) getClientContext()
					.findComponent("Challan Detail Report");
			if (transReport == null) {
				transReport = new AsuiReportPanelTopComponent();
				transReport.setReportType("Challan Detail Report");
			}
			// The response is pushed only into a report that is already open. A report just built
			// here is only activated.
			if (transReport.isOpened()) {
				transReport.open();
				transReport.setResponse(response);
			}
			transReport.requestActive();
			transReport.setVisible(true);
			// The use is recorded under the old name from the response, with the values 4 and "D".
			UsageTracker.getInstance().record(response.getOldName(),4, "D");
			return;
		}

		case 117:
			if (response.isOriginalClient()) {
				MessageDialogs
						.showError(getMainFrame(), "Challan cannot be deleted.");
			}
			return;
		case 124:
			 MessageDialogs.showTitledMessage( getMainFrame(), "Your Session has been terminated due to same login from another location.", "SESSION  TERMINATED");
			 getClientContext().logout();
			 return;
		case 125:
			if (response.getSessions() != null) {
				// The session dialog opens only when there is more than one session. A single
				// session is reported as not existing.
				if(response.getSessions().size()>1) {
					SessionInfoDialog sessionInfoDialog = getClientContext().getDialogs().getSessionInfoDialog(true);
					sessionInfoDialog.setSessions(response.getSessions());
					sessionInfoDialog.setLocation( ClientUtils.center(sessionInfoDialog.getSize()));
					sessionInfoDialog.setTitle("Current User's Session Information : www.ledgerly.example");
					sessionInfoDialog.setVisible(true);
				}else {

					MessageDialogs
							.showTitledMessage(getMainFrame(), "User's session not exists.",
									"Information");

				}
			} else {
				MessageDialogs
						.showTitledMessage(getMainFrame(), "User's session not exists.",
								"Information");
			}

			return;
		case 126:
			MessageDialogs
					.showTitledMessage(getMainFrame(),
							"Your session has been terminated by Administrator.",
							"SESSION  TERMINATED");
			getClientContext().logout();
			return;
		case 127: {
			Enumeration<UserListener> userListeners = getUserListeners().elements();
			while (userListeners.hasMoreElements()) {
				UserListener userListener = (UserListener) userListeners.nextElement();
				userListener.refresh();
			}
			return;
		}
		case 128: {
			MessageDialogs.showError( getMainFrame(), "User cannot be created \n Maximum creation limit is over. ");
			UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
			if (userEditDialog != null) {
				userEditDialog.setSubmitEnabled(true);
			}
			return;
		}
		case 131: {
			Enumeration<UserListener> userListeners = getUserUpdateListeners().elements();
			while (userListeners.hasMoreElements()) {
				UserListener userListener = (UserListener) userListeners.nextElement();
				userListener.applyUpdate(response);
			}
			return;
		}
		case 132: {
			Enumeration<UserListener> userListeners = getUserListeners().elements();
			while (userListeners.hasMoreElements()) {
				UserListener userListener = (UserListener) userListeners.nextElement();
				userListener.applyRemoval(response);
			}
			return;
		}
		case 249:
			if (response.isOriginalClient()) {

				PurchaseTopComponent purchase = PurchaseTopComponent.findInstance();
				purchase.setRate_Tax(response.getTaxInfo()
						,response.getTaxRate(),response.getRate());

			}
			return;
		case 250:
			if (response.isOriginalClient()) {

				SalesTopComponent sales= SalesTopComponent.findInstance();
				sales.setRate_Tax(response);

			}
			return;

		case 263: {

			if (response.isOriginalClient()) {
				MessageDialogs.showSuccess( getMainFrame(), "Rename Item success.");
			}

			// The item is removed and re-added so that it moves to the end of the list under its
			// new name.
			StockItem saved2=(StockItem)getClientContext().getItemsById().get(response.getId());

			getClientContext().getItems().remove(saved2);
			 saved2.setName(response.getDetail());


			getClientContext().getItems().add(saved2);

			AppCache2.getInstance().clearCache("itemsList");
			AppCache2.getInstance().clearCache("financialItemsList");

			getClientContext().getItemsById().put(saved2.getId(), saved2);
			getClientContext().getItemsByCode().put(saved2.getName(), saved2);


			AsuiReportPanelTopComponent support= (AsuiReportPanelTopComponent)ClientDataCache.getInstance().findComponent("Item List Report") ;

			if(support != null) {
				support.setResponse(response);
			}

			return;
		}

		case 268:
			MessageDialogs.showTitledMessage( getMainFrame(), "Same user logged in from different location.", "SESSION  TERMINATED");
			getClientContext().logout();
			return;
		case 374: {
			MessageDialogs.showError(getMainFrame(),
					response.getMessage());
			UserListDialog userListDialog2 = getClientContext()
					.getDialogs().getUserListDialog(false);
			if (userListDialog2 != null) {
				userListDialog2.setSubmitEnabled(true);
			}
			return;
		}
		case 703: {
			// The tax is removed and re-added to the tax list. The maps are updated under the
			// response id and the new name.
			TaxRate2 tax=(TaxRate2)getClientContext().getTaxesById().get(response.getId());

			getTaxList().removeElement(tax);
			tax.setName(response.getDetail());

			getTaxesById().put(response.getId(),tax);
			getTaxesByName().put(response.getDetail(),tax);

			getTaxList().add(tax);

			if(response.isOriginalClient()) {

				MessageDialogs.showSuccess(getMainFrame(),"Tax Renamed Successfully.");

			}
			Enumeration<TaxInfoListener> list6 = getClientContext().getTaxListeners().elements() ;
			while(list6.hasMoreElements()) {
				TaxInfoListener ihClientListener = (TaxInfoListener)list6.nextElement();
				ihClientListener.setTaxesInfo();
			}
			return;
		}
		case 704: {
			String str = "Tax Rename Failed \n".concat((response.getFailMessage() != null) ? response.getFailMessage() : "");

			MessageDialogs.showError(getMainFrame(), str);
			return;
		}
		case 769:
			MessageDialogs.showSuccess(getMainFrame(),response.getMessage());
			return;
		case 770:
			MessageDialogs.showSuccess(getMainFrame(), "Modification Failed.");
			return;

		case 817: {

			 Vector<StockItem> centralItems = new Vector<StockItem>();
			 StockItem si = null ;
			 // Only items of type 28 are collected. The first one outside the current financial
			 // year ends the whole handler, so none of the items are added.
			 for(int i =0 ;i<response.getDataList().size();i++) {
			     si = (StockItem)response.getDataList().elementAt(i);
			    if(si.getResponseCode() == 28) {

			    	if(getRequestBuilder().isPharmacy()) {
			    		// In pharmacy mode every type-28 item is registered, including items
			    		// checked before an out-of-year return.
			    		MedicineService.getInstance().register(si.getSis_id(), si.getId());
			    	}

			      if(isOutsideFinancialYear(si.getFy_from_date())){
			        return;
		        }
		        centralItems.add(si);
			    }

			}

			if(!centralItems.isEmpty()) {
				AppCache2.getInstance().clearCache("financialItemsList");
				AppCache2.getInstance().clearCache("itemsList");
				AppCache2.getInstance().clearCache("FinancialItemsGroupList");

			  getClientContext().addItems(centralItems);

        Enumeration<ItemListListener> iter3 = getClientContext().getItemListeners().elements() ;
		    while(iter3.hasMoreElements()) {
			      ItemListListener itemListener = (ItemListListener)iter3.nextElement();
				      // Each listener receives si, the last element scanned, whatever its type. It
				      // is not each added item.
				      itemListener.itemUpdateList(si);
			  }

			  // The production tree is rebuilt only when more than one item was added.
			  if (centralItems.size() > 1) {

					MainExplorerTopComponent findInstance = MainExplorerTopComponent.findInstance();

					findInstance.createTreeForProduction(null);

				}

			}

			// A count of 0 or more reports a batch. The figure shown is count × 2000, so a count
			// of 3 shows 6000. A negative count also stops the busy indicator.
			if(response.getCount() > -1) {
				if(getRequestBuilder().isPharmacy()) {
					MessageDialogs.showSuccess( getMainFrame(), " Items Created successfully");
				}else {
					MessageDialogs.showSuccess( getMainFrame(), (response.getCount() * 2000L) +  "Items Created successfully ");
				}
			}else {
				MessageDialogs.showSuccess( getMainFrame(), "Items Created successfully.");
				BusyIndicator busyindicator = getClientContext().getDialogs().getBusyIndicator(false) ;
				if(busyindicator != null) {
					busyindicator.stop();
				}
			}

		  // For alternate parts, the collected items go to the sales window only if it is open.
		  if(response.getType() != null && response.getType().equalsIgnoreCase("Alternate_Part")) {

			SalesTopComponent parent = SalesTopComponent.findInstance();
		    if(parent.isOpened()) {
			 BatchInfo batch = new BatchInfo();
				batch.setItems(centralItems);
				batch.setType("Alternate_Part");
				parent.setBatchInfo(batch);
			 }
		    }

        return;
		}

		case 818: {
			MessageDialogs.showSuccess(getMainFrame(), "Groups Created sucessfully \n Now Press Submit to continue.");
			for(int i =0 ;i<response.getDataList().size();i++) {
			   GroupInfo group = (GroupInfo) response.getDataList().elementAt(i);
			   // Only groups of type 11 or 30 are cached. Listeners are notified only for those
			   // groups.
			   if ((group.getGroupType() == 11) || (group.getGroupType() == 30)) {
			       ItemBalance itemBalance = new ItemBalance();

			       itemBalance.setId(group.getId());
					     itemBalance.setName(group.getName());
					     itemBalance.setAlias(group.getName());
					     itemBalance.setDebitBalance(group.getDebitBalance());
					     itemBalance.setOpeningBalance(group.getOpeningBalance());
					     itemBalance.setCreditBalance(group.getCreditBalance());
					     itemBalance.setParentName(group.getParentName());
					     itemBalance.setNature(group.getNature());
					     itemBalance.setParentId(group.getParentId());
					     itemBalance.setLevel(group.getLevel());
					     itemBalance.setType(group.getType());
					     itemBalance.setFyFromDate(response.getFy_from_date());
					     getClientContext().getGroupsById()
					          .put(new Long(itemBalance.getId()), itemBalance);
					     getClientContext().getGroupsByName()
					          .put(itemBalance.getName(), itemBalance);
					     getClientContext().getGroups()
					          .addElement(itemBalance);

			   Enumeration<GroupListener> list5 = getClientContext()
			          .getGroupUpdateListeners().elements();
			      while (list5.hasMoreElements()) {
				         GroupListener clientGroupListener = (GroupListener) list5.nextElement();
				         clientGroupListener.clientgroupupdatereceived(group);
			      }
				  }

			}
				  BusyIndicator busyIndicator2 = getClientContext().getDialogs().getBusyIndicator(false) ;
				  if(busyIndicator2 != null) {
				    busyIndicator2.stop();

				   }
			return;
		}

			case 819: {
					 BusyIndicator busyIndicator = getClientContext().getDialogs().getBusyIndicator(false) ;

					 StringBuilder	exceptAccountlist=new StringBuilder();

					    for(int i =0 ;i<response.getDataList().size();i++){
					    	LedgerAccount account2 = (LedgerAccount) response.getDataList().elementAt(i);
					    	// Every account whose kind is not 7 is named in the message as an
					    	// exception.
					    	if (account2.getAccountKind() != 7) {
					    		exceptAccountlist.append(account2.getName()).append(" , ");
					    	}
						}

				     String sb=MessageDialogs.formatMessage("Account Created Successfully.\n Restart your application. \n"
				    		 + (exceptAccountlist.length()>0 ? " Except these " + exceptAccountlist.toString() : ""));

					 if(response.isOriginalClient()) {
						 MessageDialogs.showSuccess( getMainFrame(), sb);
					 }

						if(busyIndicator !=null) {

							busyIndicator.stop();
						}
			 return;
			}

			case 822: {
				BusyIndicator busyIndicator = getClientContext().getDialogs().getBusyIndicator(false) ;
				MessageDialogs.showTitledMessage(getMainFrame(), "Accounts creation failed.", "Imfromation");
				if(busyIndicator != null) {
					busyIndicator.stop();
				}
				return;
			}

		case 890: {
			if (response.isOriginalClient()) {
				MessageDialogs
				.showSuccess( getMainFrame(), "Item CETSH No. changed successfully.");
			}

			StockItem saved =(StockItem)getClientContext().getItemsById().get(response.getId());

			getClientContext().getItems().remove(saved);
			 saved.setCetshNo(response.getDetail());


			getClientContext().getItems().add(saved);

			AppCache2.getInstance().clearCache("itemsList");
			AppCache2.getInstance().clearCache("financialItemsList");

			getClientContext().getItemsById().put(saved.getId(), saved);
			getClientContext().getItemsByCode().put(saved.getName(), saved);
        return;
		}

		case 891:
			if (response.isOriginalClient()) {

				MessageDialogs.showError(getMainFrame(),
						"Item CETSH No. change failed.");


			}

		return;

			case 1002:
				// The heartbeat is stopped before disconnecting so that no ping goes out on a
				// closed connection. The application then exits.
				getClientContext().getConnectionManager().stopHeartbeat();
				getClientContext().getConnectionManager().disconnect();
				MessageDialogs.showTitledMessage( getMainFrame(), "Due to extended period of innactivity, your connection is terminated.", "Message from ledgerly.example");
				LifecycleManager.getDefault().exit();
				return;

  			case 1187:

  				MessageDialogs.showSuccess(getMainFrame(),response.getMessage());

  				return;

  			case 1188: {

  		        MessageDialogs.showSuccess(getMainFrame(),response.getMessage());

  		        Collection<BookConfig> billConfigurations=this.getBookConfigs();
  		        Iterator<BookConfig> billItr=billConfigurations.iterator();
  		        while(billItr.hasNext()) {
  		        	BookConfig config =billItr.next();
  		        	 // Only configurations whose book id is in the data list change. For example,
  		        	 // "=100" sets the number to 100, while "5" takes 95 to 100.
  		        	 if(response.getDataList().contains(config.getBookId())) {
  		        		   // a leading '=' sets the number instead of adding to it
  		        		 if(response.getDetail().startsWith("="))   {
  		        		 config.setInvoiceNumber(getMainExplorer().parse(response.getDetail().substring(1)));
  		        		 }else {
  		        			 config.setInvoiceNumber(config.getInvoiceNumber().add(getMainExplorer().parse(response.getDetail())));
  		        		   }
  		        	  }
   		        }
  		     return;
  			}

		case 2002: {
			if (response.isAlive()) {
				// Each successful ping records its time, and a dead ping logs out.
				lastPingTime = new Date();
			}else{
				getClientContext().logout();
			}

		}
		return;
		case 2006:
			getClientContext().logout();
			return;
		default:
			return;
  		}

		// narration or symptom created (code 24)
		Narration item = new Narration();
		// This point is reached from code 24 and from the break in code 105. A "createSymptoms"
		// detail adds a symptom, and anything else adds a narration and re-sorts the entry vector.
		item.setText(response.getMessage());

		item.setId(response.getId());

		if(response.getDetail() != null && response.getDetail().equals("createSymptoms")){
			ClientDataCache.getInstance().getSymptoms().add(item);
		}else{
			getEntryVector().add(item);
			DateUtils.sort(getEntryVector()) ;
		}

		Enumeration<NarrationListener> list = getNarrationListeners().elements();
		while (list.hasMoreElements()) {
			NarrationListener narrationListener = (NarrationListener) list
					.nextElement();
			narrationListener.setNarrationData();
		}

		if (response.isOriginalClient()) {
			if(response.getDetail() != null && response.getDetail().equals("createSymptoms")){
				MessageDialogs.showSuccess(getMainFrame(),
						"Symptoms created successfully.");
			}else{
				MessageDialogs.showSuccess(getMainFrame(),
						"Narration created successfully.");
			}
		}
	}



	// ---- members from AppContext.19.java ----
	/**
	 * Finance-side facade over {@link ClientContext}; also applies sale responses
	 * to the cached ledger and stock balances.
	 */
	// Singleton instance
	
	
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
					ClientUtils.getInstance().joinMessage(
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
							ClientUtils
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
			Enumeration enumSaleListeners = ClientDataCache.getInstance().getSalesListeners()
					.elements();
			while (enumSaleListeners.hasMoreElements()) {
				SalesEntryListener listener = (SalesEntryListener) enumSaleListeners
						.nextElement();
				listener.salesEnteredFailed(null);
			}
		}
			break;
		default:
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),ClientUtils.getInstance()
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
				.getItemsById();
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
	public final BranchInfo getRequestBuilder() {
		return ClientDataCache.getInstance().getSession();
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
		return ClientDataCache.getInstance()
				.getGroupsById().get(Long.valueOf(oId));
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
							.getInstance().getLedgerAccountsById()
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
						.getInstance().getItemsById()
						.containsKey(Long.valueOf(_oIi.getItemId()));
				if (blnIsKeyContained == false) {
					oVect.add(Long.valueOf(_oIi.getItemId()));
				} else {
					// The balance group is looked up by the item's group id. If it is missing, the
					// first update to it throws and the inner catch skips the rest of that item.
					Date oLastOpenDate = oOptDate;
					AccountEntry oIi = _oIi;
					StockItem _oAlterableItemStock = (StockItem) ClientDataCache
							.getInstance().getItemsById()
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
												.nonNullAmount(
														_oAlterableItemStock
																.getStockQuantity())
												.add(ClientDataCache
														.getInstance()
														.getMenuState()
														.nonNullAmount(
																oIi.getBaseQuantity())));
	
								_oAlterableItemStock
										.setOpeningQuantity(ClientDataCache
												.getInstance().getMenuState()
												.nonNullAmount(
														_oAlterableItemStock
																.getOpeningQuantity())
												.add(ClientDataCache
														.getInstance()
														.getMenuState()
														.nonNullAmount(
																oIi.getQuantity())));
	
								_oAlterableItemStock
										.setOpeningValue(ClientDataCache
												.getInstance().getMenuState()
												.nonNullAmount(
														_oAlterableItemStock
																.getOpeningValue())
												.add(ClientDataCache
														.getInstance()
														.getMenuState()
														.nonNullAmount(
																oIi.getAmount())));
	
								oCi.setOpeningBalance(ClientDataCache
										.getInstance()
										.getMenuState()
										.nonNullAmount(
												oCi.getOpeningBalance())
										.add(ClientDataCache
												.getInstance()
												.getMenuState()
												.nonNullAmount(
														oIi.getAmount())));
								// Ledger 4 receives the amount of every pre-year item, whatever
								// the item's group.
								LedgerAccount oCl = findLedgerAccount(4L);
								oCl.setOpeningBalance(oCl.getOpeningBalance()
										.add(ClientDataCache.getInstance().getMenuState()
												.nonNullAmount(oIi.getAmount())));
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
											.nonNullAmount(
													_oAlterableItemStock
															.getStockQuantity())
											.add(ClientDataCache
													.getInstance()
													.getMenuState()
													.nonNullAmount(
															oIi.getQuantity())));
	
							_oAlterableItemStock
									.setClosingValue(ClientDataCache
											.getInstance().getMenuState()
											.nonNullAmount(
													_oAlterableItemStock
															.getClosingValue())
											.add(ClientDataCache
													.getInstance()
													.getMenuState()
													.nonNullAmount(
															oIi.getAmount())));
	
							_oAlterableItemStock
									.setClosingQuantity(ClientDataCache
											.getInstance().getMenuState()
											.nonNullAmount(
													_oAlterableItemStock
															.getClosingQuantity())
											.add(ClientDataCache
													.getInstance()
													.getMenuState()
													.nonNullAmount(
															oIi.getQuantity())));
	
							// The group closing balance rises by the amount, e.g. a closing
							// balance of "500.00" with an amount of "120.00" becomes 620.00.
							oCi.setClosingBalance(ClientDataCache
									.getInstance()
									.getMenuState()
									.nonNullAmount(
											oCi.getClosingBalance())
									.add(ClientDataCache
											.getInstance()
											.getMenuState()
											.nonNullAmount(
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
												.nonNullAmount(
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
												.nonNullAmount(
														oSl.getOpeningBalance())
												.add(ClientDataCache
														.getInstance()
														.getMenuState()
														.nonNullAmount(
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
												.nonNullAmount(
														oCi.getOpeningBalance())
												.add(ClientDataCache
														.getInstance()
														.getMenuState()
														.nonNullAmount(
																oOptLedAcc
																		.getClosingBalance()))));
					} else {
						// For non-debtor groups, the pre-year amount is subtracted from ledger 4's
						// opening balance instead, and the ledger and group are left unchanged.
						LedgerAccount oCl = findLedgerAccount(4L);

						oCl.setOpeningBalance(oCl.getOpeningBalance()
								.add(ClientDataCache.getInstance().getMenuState()
										.nonNullAmount(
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
											.nonNullAmount(
													oSl.getClosingBalance())
											.add(ClientDataCache
													.getInstance()
													.getMenuState()
													.nonNullAmount(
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
											.nonNullAmount(
													oCi.getClosingBalance())
											.add(ClientDataCache
													.getInstance()
													.getMenuState()
													.nonNullAmount(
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
										.nonNullAmount(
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
	/** The narrations the client holds (the created / deleted narration replies 24 and 108 file them; the narration lists read them). */
	public final Vector getEntryVector() {
		return ClientDataCache.getInstance().getNarrations();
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



	// ---- members from AppContext.20.java ----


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

				AsuiDialog rspPanel = null;
				rspPanel = new AsuiDialog();
				rspPanel.setTitle("Sale Detail With Cons");
				rspPanel.setResponse(report);

				rspPanel.setSize(ClientDataCache.getInstance()
						.getFrame().getWidth(), ClientDataCache.getInstance().getFrame().getHeight()/2);
				
				rspPanel.setLocation(ClientUtils.centeredLocation(rspPanel.getSize()));
				
				rspPanel.setVisible(true);
			} else if (report.getReportType().equals("SBDetails")
					|| report.getReportType().equals("SBDetails_IN")) {

				AsuiDialog rspPanel = null;
				rspPanel = (AsuiDialog) ClientDataCache.getInstance().getDialog(
						"Sale Detail");
				if (rspPanel == null)
					rspPanel = new AsuiDialog();
				rspPanel.setTitle("Sale Detail");

				rspPanel.setResponse(report);
				rspPanel.setVisible(true);
				// The dialog is made visible before it is centered, so it can briefly show at its
				// old position.
				rspPanel.setLocation(ClientUtils.centeredLocation(rspPanel.getSize()));
			} else if (report.getReportType().equals("PBDetails")
					|| report.getReportType().equals("PBDetails_SUPPLIER")) {

				AsuiDialog rspPanel = null;
				rspPanel = (AsuiDialog) ClientDataCache.getInstance().getDialog(
						"Supplier Detail");
				if (rspPanel == null)
					rspPanel = new AsuiDialog();
				if(report.getReportType().equals("PBDetails_SUPPLIER"))
					rspPanel.setTitle("Supplier Detail");
				else
					rspPanel.setTitle("Purchase Detail");
				rspPanel.setResponse(report);
				rspPanel.setVisible(true);
				ClientUtils.fitToScreen(rspPanel);
				// Centering uses the size left by fitToScreen, so the two calls must stay in this
				// order.
				rspPanel.setLocation(ClientUtils.centeredLocation(rspPanel.getSize()));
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
					
					com.lanriza.MaterialAccountReport oChkBook = new com.lanriza.MaterialAccountReport(report.getMsg_key());
					oChkBook.show(report.getMasterData(), report.getDetailData(),report.getParameters());
					
				}else{
					SaleStatementPrinter oLReport = new SaleStatementPrinter(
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

			for (int u = 0; u < ClientDataCache.getInstance().getAccountRecords().size(); u++) {

				abc = ClientDataCache.getInstance().getAccountRecords()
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
			oLedgerDialog.setLocation(ClientUtils.centeredLocation(oLedgerDialog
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
			oAccountDialog.setLocation(ClientUtils.centeredLocation(oAccountDialog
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
			oAccountDialog.setLocation(ClientUtils.centeredLocation(oAccountDialog
					.getSize()));
			oAccountDialog
					.setTitle("Purchase Book Modification : samplebooks.example");
			oAccountDialog.setVisible(true);

		} else if (aLedgerAccount.getAccountType().trim().equals("A")) {

			AgentDialog oAgent = null;
			
			oAgent = windowManager
					.getPortfolioWindow(true);

			oAgent.setLedgerAccount(aLedgerAccount);
			oAgent.setLocation(ClientUtils.centeredLocation(oAgent.getSize()));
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



	// ---- members from AppContext.21.java ----
    // (windowManager: the DialogFactory field declared once at the top of the class)
    private Hashtable table;

	private void showItemModification(StockItem item)
    {
        ItemFormWindow window = windowManager.getTradeWindow(true);
        Dimension dimension = window.getSize();
        Point point = ClientUtils.locationFor(dimension);
        window.setLocation(point);
        // Only the exact, case-sensitive value "Manual" switches the form to manual rate entry.
        if(item.getRateType().equals("Manual"))
        {
            window.setManualRate(true);
        } else
        {
            window.setManualRate(false);
        }
        // The shared trade window is switched to modify mode before the item is set, and it is
        // placed at the computed location before it is shown.
        window.setModifyMode(true);
        window.setTitle("Item Modification : ledgerapp.example");
        window.setItem(item);
        window.setVisible(true);
        return;
    }

    public final void openItemByName(String s)
    {
        if(s != null)
        {
            StockItem item;
            // The name is trimmed before the lookup, so surrounding spaces still find the item. A
            // null name or an unknown name does nothing.
            if((item = (StockItem)ClientDataCache.getInstance().getItemsByCode().get(s.trim())) != null)
            {
                showItemModification(item);
            }
        }
    }

    public final void openItemById(long id)
    {
        // Ids of zero or less are ignored, and so is an id not found in the cache.
        if(id > 0L)
        {
            StockItem item;
            if((item = (StockItem)ClientDataCache.getInstance().getItemsById().get(Long.valueOf(id))) != null)
            {
                showItemModification(item);
            }
        }
    }

	private void handleInvoiceResponse(InvoiceResponse response)
    {
        // Print requests are handled before the response id is read, so a print request never
        // shows an error dialog, whatever its id.
        if(response.isPrintRequest())
        {
            new VoucherPrinter2(response).print();
            return;
        }
        switch(response.getResponse_id())
        {
        case 540:
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed Error Code :" + response.getResponse_id());
            break;

        case 541:
            // E-invoice failure messages take priority over the message key, so those responses go
            // to e-invoice submission and never open a journal view.
            if(response.getFailMessage() != null && (response.getFailMessage().equals("EINVOICE_SER_SALE") || response.getFailMessage().equals("EINVOICE_SER_INV")))
            {
                EInvoiceManager.getInstance().submit(EInvoiceRequests.fromResponse(response));
                break;
            }
            // Only the exact key "SAL" opens the sale journal. Every other key, including null,
            // falls through to the general journal.
            if(response.getMsg_key() != null && response.getMsg_key().equals("SAL"))
            {
                JournalSaleInvoiceTopComponent comp0;
                if((comp0 = JournalSaleInvoiceTopComponent.findInstance()) != null)
                {
                    comp0.open();
                }
                comp0.setKey(response.getMsg_key());
                comp0.setResponse(response);
                comp0.requestActive();
                comp0.setVisible(true);
                break;
            }
            JournalInvoiceTopComponent comp;
            if((comp = JournalInvoiceTopComponent.findInstance()) != null)
            {
                comp.open();
                comp.setKey(response.getMsg_key());
                comp.setResponse(response);
                comp.requestActive();
                comp.setVisible(true);
            }
            break;
        
        default:
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed Error Code :" + response.getResponse_id());
            break;
        }
    }

    private void handleClearingResponse(ClearingRequest request)
    {
        // Supplier statement types are handled before the response id is checked, so these
        // responses never reach the id switch. The supplier panel is reused when one with this
        // name already exists.
        if(request.getStatementType() != null && (request.getStatementType().equals("ACS_SUPPLIER") || request.getStatementType().equals("ACS_GD_SUPPLIER")))
        {
            AsuiDialog supplierDetail;
            if((supplierDetail = (AsuiDialog)ClientDataCache.getInstance().getDialog("Supplier Detail")) == null)
            {
                supplierDetail = new AsuiDialog();
            }
            supplierDetail.setDialogType("Supplier Detail");
            supplierDetail.setResponse(request);
            supplierDetail.setVisible(true);
            ClientUtils.place(supplierDetail);
            supplierDetail.setLocation(ClientUtils.locationFor(supplierDetail.getSize()));
            StatementFrame f;
            if((f = this.getInstance().windowManager.getAboutWindow(true)) != null)
            {
                f.dispose();
            }
            return;
        }
        switch(request.getResponse_id())
        {
        case 548:
        {
            StatementFrame f = this.getInstance().windowManager.getAboutWindow(true);
            f.statementPanel.loadStatement(request);
            f.statementPanel.refresh();
        }
            break;

        case 546:
            // The type is trimmed for the delete and print checks, but the group-wise types below
            // are compared without trimming.
            if(request.getStatementType().trim().equals("ACSD"))
            {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Clearing statement deleted sucessfull");
                StatementFrame f1 = this.getInstance().windowManager.getAboutWindow(true);
                f1.statementPanel.clearStatement();
            } else
            if(request.getStatementType().trim().equals("ACSP") || request.getStatementType().trim().equals("ACSP_GD") || request.getStatementType().trim().equals("ACSOP"))
            {
                new StatementPrinter(request);
            } else
            if(request.getStatementType().equals("GWACS") || request.getStatementType().equals("GWACS_INC") || request.getStatementType().equals("ACD_ALL")|| request.getStatementType().equals("ACD_MAX"))
            {
            	// The group-wise report opens only when there are entries. With none, the user
            	// sees a message and nothing opens.
            	if(request.getEntries().size()>0)
            	{
            	AsuiReportPanelTopComponent reportComponent; 
                // An existing report window is reused and keeps its report type. The type is set
                // only on a newly created window.
                if((reportComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("GroupWise Clearing Report")) == null) 
               {
               reportComponent = new AsuiReportPanelTopComponent();
               reportComponent.setReportType("GroupWise Clearing Report");
               }
               reportComponent.setResponse(request);
               reportComponent.open();
               reportComponent.requestActive();
               reportComponent.setVisible(true);
               }else{
            	   MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Data not found.");
               return;
               
               }
            } else
            {
               StatementFrame f2 = this.getInstance().windowManager.getAboutWindow(true);
               f2.dispose();
            	AsuiReportPanelTopComponent top = new AsuiReportPanelTopComponent();
                top.setReportType("Account Statement");
                top.setResponse(request);
                top.open();
                top.requestActive();
            }
            break;

        case 547:
            // A failed delete only shows an error. A failed entry also resets the entry in the
            // statement panel.
            if(request.getStatementType().trim().equals("ACSD"))
            {
            	MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Clearing statement deletion failed");
               }
            else{
                StatementFrame f = this.getInstance().windowManager.getAboutWindow(true);
                f.statementPanel.resetEntry();
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Clearing statement entered failed");
            }
            break;

        case 549:
        	MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed Error Code :" + request.getResponse_id());
            break;

        default:
        	MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed Error Code :" + request.getResponse_id());
            break;
        }
    }

       private void handlePartyItemRate(ItemRate rateRequest)
    {            
        // Rate messages are routed first by message key, then by the modify flag, then by response
        // id alone. Where a response fits more than one route, the earlier route handles it.
        if(rateRequest.getMsg_key() != null && rateRequest.getMsg_key().equals("ADD_PIT"))
        {
            // 1314 is the success id for both adding and deleting party rates. Any other id on an
            // add goes to every listener as a failure.
            if(rateRequest.getResponse_id() == 1314)
            {
                Vector b;
                // Each party's cached rates sit in one Vector keyed by party id. The Vector is
                // created on the first add, and later adds append to it.
                if((b = (Vector)ClientDataCache.getInstance().getPartyItemRates().get(rateRequest.getPartyId())) == null)
                {                               
                    (b = new Vector()).add(rateRequest);
                    ClientDataCache.getInstance().getPartyItemRates().put(rateRequest.getPartyId(), b);
                } else
                {
                    b.add(rateRequest);
                    ClientDataCache.getInstance().getPartyItemRates().put(rateRequest.getPartyId(), b);
                }                        
                Enumeration enumeration = ClientDataCache.getInstance().getUpdateListeners().elements();
                while(enumeration.hasMoreElements()) 
                {
                    com.as.interfaces.ClientUpdateListener d;
                    d = (com.as.interfaces.ClientUpdateListener)enumeration.nextElement();
                    d.itemRateUpdated(rateRequest);
                }
            } else
            {
                Enumeration enumeration = ClientDataCache.getInstance().getUpdateListeners().elements();                                
                while(enumeration.hasMoreElements()) 
                {
                    com.as.interfaces.ClientUpdateListener d;
                    d = (com.as.interfaces.ClientUpdateListener)enumeration.nextElement();
                    d.itemRateFailed(rateRequest);
                }
            }
        } else
            if(rateRequest.getMsg_key() != null 
                && rateRequest.getMsg_key().equals("DELETE_PIT"))
                {
                   if(rateRequest.getResponse_id() == 1314)
                   {
                       Vector b;
                        if((b = (Vector)ClientDataCache.getInstance().getPartyItemRates().get(rateRequest.getPartyId())) != null)
                        {
                            // drop the deleted rate from the cached party rates
                            b.removeIf((Predicate<ItemRate>) rate->{
                                        // A cached rate is removed by rate id alone. Party, item
                                        // and unit are not compared.
                                        if(rate.getRateId() == rateRequest.getRateId())
                                            return true;                
                                            return false;
                             });
                            ClientDataCache.getInstance().getPartyItemRates().put(rateRequest.getPartyId(), b);
                        }    
                        PartyItemRateDialog dialog;
                        if((dialog = windowManager.getPartyItemRateDialog(true)) != null)
                         {
                            dialog.updateRate(rateRequest);
                         }
                   }else{
                        // A failed delete is reported in the dialog and a warning only on the
                        // client that sent the request. Other clients ignore it.
                        if(rateRequest.isOriginalClient())
                        {
                            PartyItemRateDialog dialog;
                            if((dialog = windowManager.getPartyItemRateDialog(true)) != null)
                            {
                              dialog.updateRate(rateRequest);
                            }
                            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Party Item Rate Delete Failed");
                         }
                      }
                } else
                    if(rateRequest.isModifyRequest())
                    {
                        // 452 marks a successful modify and 453 a failed one. Any other id on a
                        // modify is ignored.
                        if(rateRequest.getResponse_id() == 452)
                        {
                            // replace the modified rate in the ledger's rate list
                            Vector b;
                            Vector b1 = ledgerById(rateRequest.getPartyId()).getItemRates();
                            for(int i = 0; i < b1.size(); i++)
                            {
                              ItemRate i1;
                              // A ledger rate is matched on item, party, unit and price level
                              // together. Matching entries are removed, and the new rate is then
                              // appended.
                              if(((i1 = (ItemRate)b1.elementAt(i)).getItemId() == rateRequest.getItemId())
                                &&(i1.getPartyId() == rateRequest.getPartyId()) &&
                                  (i1.getUnitId() == rateRequest.getUnitId()) &&
                                  (i1.getPriceLevel() == rateRequest.getPriceLevel()))
                                {                             
                                   b1.removeElementAt(i);
                                }                            
                             }
                           if((b = b1) == null)
                           {
                               b = new Vector();
                           }
                           b.add(rateRequest);
                           // The same Vector is stored on both the by-id ledger and the by-name
                           // ledger, so the two lookups share one rate list.
                           ledgerById(rateRequest.getPartyId()).setItemRates(b);
                           getLedgerByName(ledgerById(rateRequest.getPartyId()).getLedgerKey()).setItemRates(b);
                           Enumeration ledgerUpdate = ClientDataCache.getInstance().getUpdateListeners().elements();
                           while(ledgerUpdate.hasMoreElements()) 
                           {
                                com.as.interfaces.ClientUpdateListener l;
                                l = (com.as.interfaces.ClientUpdateListener)ledgerUpdate.nextElement();
                                l.itemRateUpdated(rateRequest);
                              }
                        } else 
                            if(rateRequest.getResponse_id() == 453)
                            {
                            Enumeration ledgerUpdate = ClientDataCache.getInstance().getUpdateListeners().elements();
                            while(ledgerUpdate.hasMoreElements())
                            {
                              com.as.interfaces.ClientUpdateListener l;
                              l = (com.as.interfaces.ClientUpdateListener)ledgerUpdate.nextElement();
                              l.itemRateFailed(rateRequest);
                            }
                         }
                    } else
                        if(rateRequest.getResponse_id() == 551)
                        {
                                Vector b;
                                if((b = ledgerById(rateRequest.getPartyId()).getItemRates()) == null)
                                {
                                    b = new Vector();
                                }
                                b.addElement(rateRequest);
                                ledgerById(rateRequest.getPartyId()).setItemRates(b);
                                getLedgerByName(ledgerById(rateRequest.getPartyId()).getLedgerKey()).setItemRates(b);
                                Enumeration ledgerUpdate = ClientDataCache.getInstance().getUpdateListeners().elements();
                                while(ledgerUpdate.hasMoreElements())
                                {
                                    com.as.interfaces.ClientUpdateListener l;
                                    l = (com.as.interfaces.ClientUpdateListener)ledgerUpdate.nextElement();
                                    l.itemRateUpdated(rateRequest);
                                       }
                        } else
                            if(rateRequest.getResponse_id() == 552 ||rateRequest.getResponse_id() == 559)
                            {
                                Enumeration ledgerUpdate = ClientDataCache.getInstance().getUpdateListeners().elements();
                            while(ledgerUpdate.hasMoreElements())
                            {
                              com.as.interfaces.ClientUpdateListener l;
                              l = (com.as.interfaces.ClientUpdateListener)ledgerUpdate.nextElement();
                              l.itemRateFailed(rateRequest);
                            }
                         }
    }
    	
   private void handleUserResponse(UserResponse uRes)
    {
        switch(uRes.getResponse_id())
        {
        case 9:
        {           	  
        	// Action "M" means an existing user was modified. Any other action, including null, is
        	// treated as a newly created user.
        	if (uRes.getAction() !=null && uRes.getAction().equals("M")) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "User account updated");
                UserEditDialog ued;
                if((ued = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
                {
                	 // Cached sessions are matched by the user id held in the open edit dialog.
                	 for (int s = 0; s < ClientDataCache.getInstance().getUsers().size(); s++) {
                     	AppSession as =  (AppSession)ClientDataCache.getInstance().getUsers().elementAt(s);
                     	if (as.getUserId()==ued.getUserId()) {
                     		as.setLoginName(ued.getLoginName());
                     		as.setMobile(ued.getMobile());
                     		// Clearing the token and the last login time after an update means the
                     		// cached session shows no active login.
                     		as.setSessionToken(null);
                     		as.setEmail(ued.getEmail());
                     		as.setUserStatus(ued.getUserStatus());
                     		as.setFullName(ued.getFullName());
                     		as.setSessionToken(null);
                     		as.setLastLoginTime(0L);
                     		as.setRights(uRes.getRights());
                     		// When users edit their own details, role, branch, company and group
                     		// are left unchanged. Otherwise the dialog text must parse as a long,
                     		// or parseLong throws NumberFormatException.
                     		if (!ued.getChangeMode().equals("UserTryToChangeOwnInfo")) {
                            as.setRoleId(Long.parseLong(ued.getRoleIdText()));
                            as.setBranchId(Long.parseLong(ued.getBranchIdText()));
                            as.setCompanyId(Long.parseLong(ued.getCompanyIdText()));
                            as.setGroupId(Long.parseLong(ued.getGroupIdText()));
                            }
                	}
                	
              }
            
                ued.setModifyMode(false);
                ued.setActionsEnabled(true);
                ued.dispose();
                }
            }else {   
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "User created successfully");
            UserEditDialog ued;
            if((ued = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
            {
                // The new session is built from the dialog fields. The status and token set from
                // the response are replaced by the later dialog status and by null, because the
                // later setter wins.
                AppSession session = new AppSession();
                session.setLoginName(ued.getLoginName());
                session.setSessionToken(uRes.getSessionToken());
                session.setMobile(ued.getMobile());
                session.setPassword(ued.getPassword());
                session.setRights(uRes.getRights());
           
                session.setUserStatus(uRes.getUserStatus());
                session.setFullName(ued.getFullName());
                session.setEmail(ued.getEmail());
                session.setUserStatus(ued.getUserStatus());
                session.setSessionToken(null);
                session.setRoleId(Long.parseLong(ued.getRoleIdText()));
                session.setBranchId(Long.parseLong(ued.getBranchIdText()));
                session.setCompanyId(Long.parseLong(ued.getCompanyIdText()));
                session.setGroupId(Long.parseLong(ued.getGroupIdText()));
                session.setLastLoginTime(0L);
                // The new session is added to the user list and to both lookup maps, so all three
                // stay in step.
                ClientDataCache.getInstance().getUsers().add(session);
                ClientDataCache.getInstance().getUsersById().put(session.getUserId(), session);
                ClientDataCache.getInstance().getUsersByName().put(session.getUserName(), session);
                ued.setActionsEnabled(true);
                ued.dispose();
                }
            }
            }
          
            break;

        case 115:
        {
            // A denied reset keeps the dialog open and only enables its actions again, so the user
            // can retry. A successful reset closes the dialog.
            String s = "Denied reset password.";
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), s);
            ResetPasswordDialog rpd;
            if((rpd = ClientDataCache.getInstance().getDialogs().getResetPasswordDialog(false)) != null)
            {
                rpd.setActionsEnabled(true);
            }
        }
            break;

        case 114:
        {
            String s1 = "Reset password sucessfully.";
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), s1);
            ResetPasswordDialog rpd1;
            if((rpd1 = ClientDataCache.getInstance().getDialogs().getResetPasswordDialog(false)) != null)
            {
                rpd1.setActionsEnabled(true);
                rpd1.dispose();
            }
        }
            break;

        case 10:
        {
            // Each creation failure appends the server's message when there is one and enables the
            // edit dialog's actions again, so the user can correct the input and resubmit.
            String s2 = "Unable to Create user \n";
            s2 = s2 + (uRes.getFailMessage() != null ? uRes.getFailMessage() : "");
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), s2);
            UserEditDialog ued1;
            if((ued1 = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
            {
                ued1.setActionsEnabled(true);
            }
        }
            break;

        case 14:
        {
            String s3 = "User cannot be created \n User already exists. \n";
            s3 = s3 + (uRes.getFailMessage() != null ? uRes.getFailMessage() : "");
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), s3);
            UserEditDialog ued2;
            if((ued2 = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
            {
                ued2.setActionsEnabled(true);
            }
        }
            break;

        case 93:
        {
            String s4 = "User cannot be created \n User of this role already exists. \n";
            s4 = s4 + (uRes.getFailMessage() != null ? uRes.getFailMessage() : "");
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), s4);
            UserEditDialog ued3;
            if((ued3 = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
            {
                ued3.setActionsEnabled(true);
            }
        }
            break;

        case 128:
        {
            String s5 = "User cannot be created \n Maximum creation limit is over. \n";
            s5 = s5 + (uRes.getFailMessage() != null ? uRes.getFailMessage() : "");
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), s5);
            UserEditDialog ued4;
            if((ued4 = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
            {
                ued4.setActionsEnabled(true);
            }
        }
            break;

        case 113:
        {
            String s6 = "Denied password confirmation. \n";
            s6 = s6 + (uRes.getFailMessage() != null ? uRes.getFailMessage() : "");
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), s6);
            // Each dispose call is wrapped in its own try block, so a failure while closing one
            // dialog does not stop the password confirmation dialog from opening.
            try
            {
                UserEditDialog ued6;
                if((ued6 = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
                {
                    ued6.dispose();
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            try
            {
                UserListDialog uld;
                if((uld = ClientDataCache.getInstance().getDialogs().getUserListDialog(false)) != null)
                {
                    uld.dispose();
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            PasswordConfirmDialog pcd;
            (pcd = ClientDataCache.getInstance().getDialogs().getPasswordConfirmDialog(true, 
                    false)).setTitle("Password Confirmation: ledgerapp.example");
            getInstance();
            // The confirmation dialog targets the user who is currently logged in, not the user
            // who was being edited.
            pcd.setUserId(ClientDataCache.getInstance().getCurrentUser().getUserId());
            pcd.setLocation(ClientUtils.locationFor(pcd.getSize()));
            pcd.setVisible(true);
        }
            break;

        default:
            break;
        }
    }
    
    public final Vector summarizeItemTotals()
    {
        Vector vector = null;
        for(int i = 0; i < ClientDataCache.getInstance().getItemBalances().size();i++)
        {
            ItemBalance ik;
            if(ItemSelection.getInstance().getSelectedCategories().contains((ik = (ItemBalance)ClientDataCache.getInstance().getItemBalances().elementAt(i)).getCategory()))
            {
                if(vector == null)
                {
                    vector = new Vector();
                }
                // One summary row is built for each matching balance, so a balance listed twice
                // produces two rows with the same totals.
                ItemBalance nikk = new ItemBalance();
                BigDecimal b = BigDecimal.ZERO;
                BigDecimal b1 = BigDecimal.ZERO;                       
                if((ClientDataCache.getInstance().getStockItems() != null) && (ClientDataCache.getInstance().getStockItems().size() > 0))
                {
                    for(int j = 0; j < ClientDataCache.getInstance().getStockItems().size(); j++)
                    {
                        StockItem s;
                        // Several stock rows can share one item id, and all of them add into the
                        // same totals. For example, rows with quantity 3 and value 30 and with
                        // quantity 2 and value 20 give quantity 5 and value 50 for that item.
                        if((s = (StockItem)ClientDataCache.getInstance().getStockItems().elementAt(j)).getItemId() == ik.getItemId())
                        {
                            b1 = b1.add(s.getStockQuantity());
                            b = b.add(s.getStockValue());
                        }
                    }
                } else 
                   return ClientDataCache.getInstance().getStockItems();
                nikk.setItemId(ik.getItemId());
                nikk.setStockValue(b);
                nikk.setStockQuantity(b1);
                nikk.setItemName(ik.getItemName());
                ClientDataCache.getInstance().current();
                // The decimal format comes from the current client settings at the time of the
                // call, so every row in one call shares the same pattern.
                nikk.setDecimalFormat(ValueFormatter.toFormat(ClientDataCache.getInstance().getClientSettings().getDecimalPattern()));
                vector.addElement(nikk);
            }
        }
        // Stays null when no item balance falls in a selected category, so callers must handle
        // null as well as a Vector.
        return vector;
    }



	// ---- members from AppContext.22.java ----

	// ============== CLASS FIELDS ==============
	// (windowManager: the DialogFactory field declared once at the top of the class)

	// ============== CLASS METHODS ==============

	private void handleUserMasterResponse(UserMasterResponse response) {

		//User Master
		if (response.getResponse_id() == 553)
		{
			// The cached user settings are replaced only when the response is for the logged-in
			// user. A change made for another user leaves this session's settings as they are.
			if (ClientDataCache.getInstance().getCurrentUser().getUserId() == response.getUserId())
			{
				ClientDataCache.getInstance().applyUserMaster(response);
			}

			// Only the client that sent the request shows the dialog and closes its window. Other
			// clients get the broadcast but change no UI.
			if (response.isOriginalClient()) {
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),
						"User Master Settings Entered Successfully");

				// The old name picks which master window sent the request. Any name other than
				// these two, or a null name, is treated as the general user master window.
				if (response.getOldName() != null && response.getOldName().equals("Sales_Man"))
				{
					SalesManSettingsDialog salesmanner = ClientDataCache.getInstance().getMainHandler().getSalesmanMasterWindow(true);
					salesmanner.dispose();
				} else if (response.getOldName() != null && response.getOldName().equals("prd_manager"))
				{
					ProductionManagerWindow productionmanner = ClientDataCache.getInstance().getMainHandler().getProductionManagerWindow(true);
					productionmanner.dispose();
				}
				else
				{
					UserMasterWindow usermanner = ClientDataCache.getInstance().getMainHandler().getUserMasterWindow(true);
					usermanner.dispose();
				}
			}
		}

		else if (response.getResponse_id() == 554)
		{
			// On failure the salesman and production manager windows are closed, but the user
			// master window stays open with input enabled again so the user can correct the entry
			// and resubmit.
			if (response.isOriginalClient()) {
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(),
						"User Master settings entered failed");

				if (response.getOldName() != null && response.getOldName().equals("Sales_Man"))
				{
					SalesManSettingsDialog salesmanner = ClientDataCache.getInstance().getMainHandler().getSalesmanMasterWindow(true);
					salesmanner.dispose();
				} else if (response.getOldName() != null && response.getOldName().equals("prd_manager"))
				{
					ProductionManagerWindow productionmanner = ClientDataCache.getInstance().getMainHandler().getProductionManagerWindow(true);
					productionmanner.dispose();
				}
				else
				{
					UserMasterWindow usermanner = ClientDataCache.getInstance().getMainHandler().getUserMasterWindow(true);
					usermanner.setInputEnabled(true);
				}
			}

		}

	}

	private void handleFlagRequest(FlagResponse eqflag) {

		// The target type says which cache the target ids refer to. The cached record is flagged
		// in place and stored again so lookups by key return the updated copy. Ids with no cached
		// record are skipped.
		switch (eqflag.getTargetType()) {
		case 22:

			for(int j = 0; j < eqflag.getTargetIds().size(); j++) {
				LedgerAccount ledgerAccount = this.getMessageById(((Long) eqflag.getTargetIds().elementAt(j)).longValue());
				if(ledgerAccount != null) {
					ledgerAccount.setFlag_id(eqflag.getFlag_id());
					ledgerAccount.setFlagMessage(eqflag.getFlagMessage());
					ClientDataCache.getInstance().getLedgerAccountsById().put(ledgerAccount.getAccountKey(), ledgerAccount);
				}
			}

			break;

		case 23:

			for(int j = 0; j < eqflag.getTargetIds().size(); j++) {
				Long itemId = (Long) eqflag.getTargetIds().elementAt(j);
				StockItem item = (StockItem) ClientDataCache.getInstance().getItemMap().get(itemId);

				if(item != null) {
					item.setFlag_id(eqflag.getFlag_id());
					item.setFlagMessage(eqflag.getFlagMessage());
					// The item list may hold a separate entry for this id, so every entry with a
					// matching id is removed before the flagged item is added. This leaves exactly
					// one entry per id.
					ClientDataCache.getInstance().getItemList().removeIf((record) -> {
						if(record.getItemId() == itemId.longValue())
							return true;
						else
							return false;
					});
					ClientDataCache.getInstance().getItemList().add(item);
				}
			}

			break;

		case 24 :

			for (int i = 0; i < eqflag.getTargetIds().size(); i++) {
				Long orderId = (Long)eqflag.getTargetIds().elementAt(i);
				ItemOrder itemorder = (ItemOrder) AppCache2.getInstance().getOrderCache().get(orderId);
				if (itemorder != null) {
					itemorder.setFlag_id(eqflag.getFlag_id());
					itemorder.setFlagMessage(eqflag.getFlagMessage());
					// The order cache is keyed by both the order id and the order key. Putting the
					// order back under both keeps the two lookups consistent.
					AppCache2.getInstance().getOrderCache().put(orderId, itemorder.getOrderKey(), itemorder);
				}
			}
			break;

		}

		// The caches above are updated even for a duplicate request. Only the message to the user
		// is suppressed, so a repeated notice does not show the dialog twice.
		if (!eqflag.isDuplicateRequest()) {
			switch (eqflag.getResponse_id()) {

			case 670:
				//Flag Request Success.
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Flag allocated successfully.");
				break;

			case 671:
				//Flag Request Failed.
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(),"Flag allocation failed.");
				break;

			case 964 :
				//Flag Removed Success.
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(),"Flag Removed successfully.");
				break;

			case 965:
				//Flag Removed Failed.
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(),"Flag Remove failed.");
				break;

			}
		}

	}

	public final Hashtable getSettingsTable() {
		return ClientDataCache.getInstance().getSettingsTable();
	}

	/**
	 * The check is strictly after. A date equal to the limit date returns false.
	 */
	public final boolean isAfterLimitDate(Date date) {
		int result = date.compareTo(ClientDataCache.getInstance().getDateLimits().getLimitDate());
		if(result > 0)
			return true;
		return false;
	}

	public static Border createTitleBorder(String title) {
		return BorderFactory.createTitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 102));
	}

	public final void registerDataChangeListener(Object source, DataChangeListener listener) {
		AppCache2.getInstance().addListener(source, listener);
	}

	public final void registerRecordUpdateListener(Object source, RecordUpdateListener listener) {
		AppCache2.getInstance().addListener(source, listener);
	}

	public final void registerSelectionListener(Object source, SelectionListener listener) {
		AppCache2.getInstance().addListener(source, listener);
	}

	public final void registerBarcodeListener(Object source, BarcodeListener listener) {
		AppCache2.getInstance().addListener(source, listener);
	}

	public final void unregisterBarcodeListener(Object source, BarcodeListener listener) {
		ClientDataCache.getInstance().removeListener(source, listener);
	}

	public final void unregisterRefreshListener(Object source, RefreshListener listener) {
		ClientDataCache.getInstance().removeListener(source, listener);
	}

	private void handleHeaderNameResponse(HeaderNameMessage response) {

		if(response.getResponse_id() == 809) {

			if(response.isDeletionRequest()) {
				if(response.isOriginalClient()) {
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Header Name deleted successfully!");
				}
				// Any entry matching both header id and module id is removed, so a deleted header
				// stops showing in lists built from this vector.
				for(int i = 0 ; i < ClientDataCache.getInstance().getHeaderNames().size() ; i++) {
					HeaderNameMessage headerName = (HeaderNameMessage) ClientDataCache.getInstance().getHeaderNames().elementAt(i);
					if(headerName.getHeaderId() == response.getHeaderId() && headerName.getModuleId() == response.getModuleId()) {
						ClientDataCache.getInstance().getHeaderNames().removeElementAt(i);
					}
				}
			}

			else if(response.isModifyRequest()) {
				if(response.isOriginalClient()) {
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Header Name updated successfully!");
				}
				// Any old copy of the header is removed first, so the re-insert below does not
				// leave two entries for the same header and module.
				for(int i = 0 ; i < ClientDataCache.getInstance().getHeaderNames().size() ; i++) {
					HeaderNameMessage headerName = (HeaderNameMessage) ClientDataCache.getInstance().getHeaderNames().elementAt(i);
					if(headerName.getHeaderId() == response.getHeaderId() && headerName.getModuleId() == response.getModuleId()) {
						ClientDataCache.getInstance().getHeaderNames().removeElementAt(i);
					}
				}
				// The modified header is put back at the one-based position it carries, so
				// position 1 goes to index 0. A position of 0, or one beyond the list size plus
				// one, throws IndexOutOfBoundsException.
				ClientDataCache.getInstance().getHeaderNames().add(response.getPosition() - 1, response);	
			}

			else {
				if(response.isOriginalClient()) {
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Header Name entered successfully!");
				}
				ClientDataCache.getInstance().getHeaderNames().add(response);
			}

			//notify all registered header name listeners
			Enumeration eList = entries.elements();
			while(eList.hasMoreElements()) {
				HeaderNameListener eventListener = (HeaderNameListener) eList.nextElement();
				eventListener.onHeaderNamesChanged();
			}
		}
		else {
			if(response.isDeletionRequest()) {
				if(response.isOriginalClient()) {
					getInstance();
					MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), "Header Name not deleted successfully!");
				}
			}
			else if(response.isModifyRequest()) {
				if(response.isOriginalClient()) {
					getInstance();
					MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), "Header Name not updated successfully!");
				}
			}
			else {
				if(response.isOriginalClient()) {
					getInstance();
					MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), "Header Name not entered successfully!");
				}
			}
		}
	}

	public final void registerNamedListener(String key, NamedListener listener) {
		ClientDataCache.getInstance().getNamedListeners().put(key, listener);
	}

	/**
	 * Header name listeners live in this object's table, keyed by the caller. Registering again
	 * under the same key replaces the earlier listener, and the key is what unregisterListener
	 * removes.
	 */
	public final void registerHeaderNameListener(Object key, HeaderNameListener listener) {
		entries.put(key, listener);
	}

	public final void unregisterListener(Object key) {
		entries.remove(key);
	}

	private void handleConfigResponse(ConfigResponse commonRes) {
		
		// A password reset is told apart by its message key, not its result code. The dialog is
		// re-enabled before the result is shown so the user can retry after a failure.
		if(commonRes.getMsg_key() != null && commonRes.getMsg_key().equals("FORGOT_PASSWORD")) {
			if(commonRes.isOriginalClient()) {
				ChangePasswordDialog chPassword = ChangePasswordDialog.getInstance();
				if(chPassword != null) { chPassword.setInputEnabled(true); }
				if(commonRes.getResponse_id() == 843) {
					MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Password Changed Request Submit Successfully\n For Security reasons your new Password will be effective after 30 mins from now.");
					if(chPassword != null) { chPassword.dispose(); }
				}
				else {
					Frame frame = ClientDataCache.getInstance().getFrame();
					ClientUtils.getInstance();
					MessageDialogs.showError(frame, ClientUtils.join("Password Changed Request Submit Failed \n", commonRes.getFailMessage()));
				}
			}
		}
		else {
			switch(commonRes.getResultCode()) {

			case 1221 :
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "GST Configuration Entered Success");
				// Config fields are copied only when the message key is not SET_GST_CONFIG. The
				// popup appears either way.
				if(commonRes.getMsg_key() == null || !commonRes.getMsg_key().equals("SET_GST_CONFIG")) {
					AppCache2.getInstance().getGstConfig().setUserName(commonRes.getUserName());
					AppCache2.getInstance().getGstConfig().setSettings(commonRes.getSettings());
					AppCache2.getInstance().getGstConfig().setRows(commonRes.getRows());
				}
				break;

			case 1220:
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), "GST Configuration Submission Failed");
				break;
				
			case 1251 :
				// The server's failure text is added only when present, so a null text leaves just
				// the fixed heading rather than the word "null".
				String ewaybill_failed = "E Way Bill Configuration Submission Failed \n" + ((commonRes.getFailMessage() != null) ? commonRes.getFailMessage() : "");
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), ewaybill_failed);
				break;

			case 8:
				ClientDataCache.getInstance().getCompanyProfile().setCode(commonRes.getCode());
				ClientDataCache.getInstance().getCompanyProfile().setUserName(commonRes.getUserName());
				ClientDataCache.getInstance().getCompanyProfile().setDetails(commonRes.getDetails());
				ClientDataCache.getInstance().getCompanyProfile().setSettings(commonRes.getSettings());
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Success....");
				break;
				
			case 1252 :
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "E Way Bill Configuration Entered Success");
				AppCache2.getInstance().getEwayBillConfig().setUserName(commonRes.getUserName());
				AppCache2.getInstance().getEwayBillConfig().setSettings(commonRes.getSettings());
				break;
				
			case 1323 :
				String einvoice_failed = "E Invoice Configuration Submission Failed \n" + ((commonRes.getFailMessage() != null) ? commonRes.getFailMessage() : "");
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), einvoice_failed);
				break;
				
			case 1324 :
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "E Invoice Configuration Entered Success");
				AppCache2.getInstance().getEInvoiceConfig().setUserName(commonRes.getUserName());
				AppCache2.getInstance().getEInvoiceConfig().setSettings(commonRes.getSettings());
				break;
				
			case 1341 :
				MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "CallerDesk Configuration Entered Success");
				AppCache2.getInstance().getCallerDeskConfig().setUserName(commonRes.getUserName());
				AppCache2.getInstance().getCallerDeskConfig().setSettings(commonRes.getSettings());
				AppCache2.getInstance().getCallerDeskConfig().setOldName(commonRes.getPreviousName());
				AppCache2.getInstance().getCallerDeskConfig().setRows(commonRes.getRows());
				break;
				
			case 1342 :
				String callerdesk_failed = "CallerDesk Configuration Submission Failed \n" + ((commonRes.getFailMessage() != null) ? commonRes.getFailMessage() : "");
				MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), callerdesk_failed);
				break;
			}
		}
	}

	public final DeliveryRecord getDeliveryRecordById(long id) {
		return (DeliveryRecord) ClientDataCache.getInstance().getDeliveryRecordsById().get(id);
	}

	public final DeliveryRecord getDeliveryRecordByName(String name) {
		return (DeliveryRecord) ClientDataCache.getInstance().getDeliveryRecordsByName().get(name);
	}

	/**
	 * The list follows the order of the delivery records vector. When that vector is null, an
	 * empty list is returned rather than null.
	 */
	public final ArrayList getDeliveryRecordNames() {
		ArrayList list = new ArrayList();

		if(ClientDataCache.getInstance().getDeliveryRecords() != null) {

			for(int i = 0; i < ClientDataCache.getInstance().getDeliveryRecords().size(); i++) {
				list.add(((DeliveryRecord) ClientDataCache.getInstance().getDeliveryRecords().elementAt(i)).getName());
			}
		}
		return list;
	}

	/**
	 * Whatkind picks the action. The return value depends on it: a Boolean for the file check (-2)
	 * and for item windows (65), a File from decryption (-1), the opened component for 90 and 52,
	 * and null otherwise or for unknown codes.
	 */
	public final Object openWindowForAction(String information, int whatkind) {
		Object returnObject = null;

		switch(whatkind) {

		// Any IOException is reported as a missing file. Every other throwable yields false with
		// no message.
		case -2 :
			// the file check reports true only when the file passes verification
			try {
				try {
					FileEncryption.verify(new File(information));
				} catch (IOException ex) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "File not found. " + information);
					return false;
				}
			} catch (Throwable ex) {
				// any other failure means the file did not pass
				return false;
			}
			return true;

		// The decryption key is built from the company id. If decryption fails, the original file
		// is returned so callers still get a File, though it is not decrypted.
		case -1 :
			try {
				return FileEncryption.decrypt(information, "ADC" + ClientDataCache.getInstance().getCompanyProfile().getCompanyId() + "ADC");
			} catch (Exception ex) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Error in File Decryption");
				return new File(information);
			}

		case 74 :
			// The two group names map to the short ledger types "D" and "C". Any other text is
			// passed through unchanged as the ledger type.
			switch(information.trim()) {
			case "Customers" :
				openLedgerCreation("D");
				break;

			case "Suppliers" :
				openLedgerCreation("C");
				break;

			default :
				openLedgerCreation(information);
			}
			break;

		case 46 :
			CityMasterDialog cardlayout = CityMasterDialog.getInstance();
			cardlayout.open("City_Master");
			break;

		case 30 :
			SimpleMasterDialog OccupationForm = SimpleMasterDialog.getInstance();
			OccupationForm.open("Occupation");
			break;

		case 98 :
			CityMasterDialog citymaster = CityMasterDialog.getInstance();
			citymaster.open("City_Master");
			break;

		case 77 :
			MasterFormController ledgerCreation = MasterFormController.getInstance();
			ledgerCreation.open("Create_Group");
			break;

		case 78 :
			SimpleMasterDialog streamedit = SimpleMasterDialog.getInstance();
			streamedit.open("Stream");
			break;

		case 79 :
			BudgetLimitDialog.show(this);
			break;

		case 80 :
			MasterFormController itemCreation = MasterFormController.getInstance();
			itemCreation.open("Item_Group");
			break;

		case 39 :
			// Only the module differs between the two branches: PAYROLL when payroll is enabled,
			// otherwise FIN.
			if(ClientDataCache.getInstance().getCompanyProfile().isPayrollEnabled()) {
				DesignationDialog designationWindow = windowManager.getSideDialog(true);
				designationWindow.setModule("PAYROLL");
				designationWindow.setLocation(ClientUtils.centerLocation(designationWindow.getSize()));
				designationWindow.setTitle("Designation Master: AccountsDeck.com");
				designationWindow.setVisible(true);
			}
			else {
				DesignationDialog designationWindow = windowManager.getSideDialog(true);
				designationWindow.setModule("FIN");
				designationWindow.setLocation(ClientUtils.centerLocation(designationWindow.getSize()));
				designationWindow.setTitle("Designation Master: AccountsDeck.com");
				designationWindow.setVisible(true);
			}
			break;

		case 84 :
			SimpleMasterDialog reasonmaster = SimpleMasterDialog.getInstance();
			reasonmaster.open("ClearReason");		
			break;

		case 60 :
			EntryDialog reasonEntry = EntryDialog.getInstance();
			reasonEntry.configureForAction("CreateReason");
			break;

		case 90 :
			TaxMasterTopComponent taxmaster = TaxMasterTopComponent.findInstance();
			if(!taxmaster.isOpened()) {
				taxmaster.open();
			}
			taxmaster.requestActive();
			returnObject = taxmaster;
			break;

		case 91 :
			CollectionBoyDialog collection = CollectionBoyDialog.getInstance();
			collection.open("Collection_Boy");
			break;

		case 61 : 
			Fin_ReceiptTopComponent receipt = Fin_ReceiptTopComponent.findInstance();

			// A buy option dialog needs a debit ledger. Without an open receipt window that has
			// one, the user gets a warning and nothing opens.
			if(receipt != null && receipt.getDebitLedger() != null) {
				BuyOptionDialog buyoption = BuyOptionDialog.create(this);
				buyoption.setLedger(receipt.getDebitLedger());
			}
			else {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select Valid Account First.");
			}

			break;

		case 59 :
			MailConfigDialog dispatch = MailConfigDialog.create(this);
			dispatch.setLocation(ClientUtils.centerLocation(dispatch.getSize()));
			dispatch.setVisible(true);
			break;	

		case 75 :
			PortfolioWindow portfolioWindow = getInstance().windowManager.getPortfolioWindow(true);
			portfolioWindow.setLocation(ClientUtils.centerLocation(portfolioWindow.getSize()));
			portfolioWindow.setVisible(true);
			break;

		case 52 :
			// The information text must match exactly, including case. Any other text opens
			// nothing and leaves the return value null.
			if(information.equals("JobWork Order")) {
				SaleOrderTopComponent saleorder = SaleOrderTopComponent.findInstance();
				if(!saleorder.isOpened()) {
					saleorder.open();
				}
				saleorder.setJwork(true);
				saleorder.requestActive();
				returnObject = saleorder;
			}
			else if(information.equals("Outsource Order")) {
				PurchaseOrderTopComponent saleorder = PurchaseOrderTopComponent.findInstance();
				if(!saleorder.isOpened()) {
					saleorder.open();
				}
				saleorder.setJwork(true);
				saleorder.requestActive();
				returnObject = saleorder;
			}
			else if(information.equals("Payment Voucher")) {
				Fin_PaymentTopComponent paymentwindow = Fin_PaymentTopComponent.findInstance();
				if(!paymentwindow.isOpened()) {
					paymentwindow.open();
				}
				paymentwindow.requestActive();
				returnObject = paymentwindow;
			}
			break;

		case 65 :
			// Only the dismantle path resets the item id to 0 and prepares dismantling. The other
			// two paths open the window as it is. Every path returns true.
			if(information.equals("Dismantle_Item")) {
				ItemFormWindow itemform = windowManager.getTradeWindow(true);
				itemform.setItemId(0L);
				itemform.prepareDismantle();
				itemform.setLocation(ClientUtils.centerLocation(itemform.getSize()));		
				itemform.setTitle("Item Creation : AccountsDeck.com");
				itemform.setVisible(true);						
				return true;
			}
			else if(information.equals("Create_New_Part")) {
				ItemFormWindow itemform = windowManager.getTradeWindow(true);
				itemform.setLocation(ClientUtils.centerLocation(itemform.getSize()));		
				itemform.setTitle("Item Creation : AccountsDeck.com");
				itemform.setVisible(true);						
				return true;
			}
			else {
				ItemFormWindow itemform = windowManager.getTradeWindow(true);
				itemform.setLocation(ClientUtils.centerLocation(itemform.getSize()));		
				itemform.setTitle("Item Creation : AccountsDeck.com");
				itemform.setVisible(true);						
				return true;
			}

		case 45 :
			// In general contact mode the dialog starts with ledger id 0. Otherwise it preselects
			// the current sales invoice's ledger, but only when that id is positive.
			if(ClientDataCache.getInstance().getCompanyProfile().isGeneralContactMode()) {
				ContactPersonDialog depositcontactair = this.windowManager.getDepositWindow(true);
				depositcontactair.setLedgerId(0L);
				depositcontactair.loadContacts(new Vector(), "Modify");
				depositcontactair.setMode("Add_Contact");
				depositcontactair.setLocation(ClientUtils.centerLocation(depositcontactair.getSize()));
				depositcontactair.setVisible(true);
			}
			else {
				Vector emp = new Vector();

				//Preselect the ledger of the current sales invoice
				ContactPersonDialog deposit = this.windowManager.getDepositWindow(true);
				if(SalesTopComponent.findInstance().getInvoiceLedgerId() > 0) {
					deposit.setLedgerId(SalesTopComponent.findInstance().getInvoiceLedgerId());
				}
				deposit.loadContacts(emp,"Modify");
				deposit.setMode("Add_Contact");

				//setLocation of Window
				deposit.setLocation(ClientUtils.centerLocation(deposit.getSize()));
				deposit.setVisible(true);
			}
			break;

		default :
			break;
		}

		return returnObject;
	}


	// ---- members from AppContext.23.java ----


    /**
     * Runs the UI action chosen by actionId, using sessionId as the record id where the action
     * needs one. Unknown action ids do nothing and return null. Actions that open a window return
     * true, and the other actions return the looked-up value.
     */
    public final Object executeAction(Long sessionId, int actionId) {
        Object returnValue = null;
        switch (actionId) {
            case 28:
                // Unboxing here throws NullPointerException if sessionId is null; cases 62 and 96
                // also pass sessionId straight on.
                long id = sessionId.longValue();
                returnValue = com.as.client.asui.common.ClientDataCache.getInstance().getSettingById(id);
                break;
            case 29:
                returnValue = com.as.client.asui.common.ClientDataCache.getInstance().getCurrentSettings();
                break;
            case 40:
                returnValue = getCurrentValue();
                break;
            case 41:
                returnValue = "<html><b> Table's Filter Tips </b>"
                        + "<br><b> '^' - For exact matches use this characters </b>"
                        + "<br><b> '$' - To match the beginning and end of the character "
                        + "respectively</b><p></html>";
                break;
            case 45:
                returnValue = com.as.client.asui.common.ClientDataCache.getInstance().getMessageFilters();
                break;
            case 57:
                // Opens the receipt window only when it is closed, so an already open instance is
                // reused. requestActive is called in both cases to bring it to the front.
                Fin_ReceiptTopComponent tp = Fin_ReceiptTopComponent.findInstance();
                if (!tp.isOpened()) {
                    tp.open();
                }
                tp.requestActive();
                returnValue = true;
                break;
            case 59:
                QualificationDialog qualificationDialog = QualificationDialog.create(this);
                // The cast assumes the qualification table holds a Qualification under this id; a
                // missing id passes null to the dialog.
                qualificationDialog.setQualification(com.as.client.asui.common.AppCache2.getInstance().getQualifications().getById(sessionId));
                qualificationDialog.setMode("UPDATE_QUALIFICATION");
                // The dialog is centered from its current size, so placement must follow any step
                // that changes that size.
                qualificationDialog.setLocation(ClientUtils.centeredLocation(qualificationDialog.getSize()));
                qualificationDialog.setVisible(true);
                returnValue = true;
                break;
            case 62:
                ContactPersonDialog contactDailog = windowManager.getDepositWindow(true);
                contactDailog.setMode("submit");
                contactDailog.setRecordId(sessionId.longValue());
                contactDailog.setLocation(ClientUtils.centeredLocation(contactDailog.getSize()));
                contactDailog.setVisible(true);
                // continues into the status panel below
            case 70:
                StatusNotifier panel = StatusNotifier.getInstance();
                panel.show("Status");
                returnValue = true;
                break;
            case 94:
                AdminInfoHandler adminPanel = AdminInfoHandler.getInstance();
                adminPanel.show("ADMIN_INFO");
                returnValue = true;
                break;
            case 96:
                BankDialog bankDailog = windowManager.getMainFrame(true);
                bankDailog.setMode("Add_Bank_Detail");
                bankDailog.setRecordId(sessionId);
                bankDailog.setLocation(ClientUtils.centeredLocation(bankDailog.getSize()));
                bankDailog.setTitle("Bank Detail : www.finsuite.example");
                bankDailog.setVisible(true);
                returnValue = true;
                break;
            default:
                break;
        }
        return returnValue;
    }

    /**
     * Each call asks the factory for a new handler for the given UI file and report panel.
     */
    public final com.as.interfaces.UiFiles.ReportTableModel resolveUiFile(String UiFile, AsuiReportPanelTopComponent reportPanel) {
        return ReportDialogFactory.createReportDialog(UiFile, reportPanel);
    }

    /**
     * Returns the shared vector held by the client context, so changes to it are seen by every
     * other caller.
     */
    public final Vector<com.as.common.TaxRate2> getAllDataItems() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getTaxRates();
    }

    /**
     * Description return data object for given id.
     *
     * @param id object id.
     *
     * @return data item for given id.
     */
    public final com.as.common.TaxRate2 getDataById(long id) {

        // Returns null when no tax rate has this id, because the key is boxed to Long to match the
        // table.
        return com.as.client.asui.common.ClientDataCache.getInstance().
                getTaxRatesById().get(Long.valueOf(id));
    }

    /**
     * Description return data item for given object name.
     *
     * @param name object name.
     *
     * @return data item
     */
    public final com.as.common.TaxRate2 getDataByName(String name) {

        return com.as.client.asui.common.ClientDataCache.getInstance().
                getTaxRatesByName().get(name);
    }

    /**
     * Description returns hash table contain data item object with object id as
     * key.
     *
     * @return hash table contain data item object as value.
     */
    public final Hashtable<Long, com.as.common.TaxRate2> getDataTableById() {

        return com.as.client.asui.common.ClientDataCache.getInstance().getTaxRatesById();
    }

    /**
     * Description returns hash table contain data item object with object name
     * as key.
     *
     * @return hash table contain data item object as value.
     */
    public final Hashtable<String, com.as.common.TaxRate2> getDataTableByName() {

        return com.as.client.asui.common.ClientDataCache.getInstance().getTaxRatesByName();
    }

    /**
     * Description returns vector contain item group objects.
     *
     * @return vector contain item group objects.
     */
    public final Vector<LedgerAccount> getItemList() {
        return getAccountList();
    }

    /**
     * Description: returns party data object for given id.
     *
     * @param id party id.
     *
     * @return party data item for given id.
     */
    public final com.as.common.messages.LedgerAccount getMessageById(long id) {

        return com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(id));
    }

    /**
     * Description returns hash table containing party objects with party id as
     * key.
     *
     * @return hash table containing party objects as value.
     */
    public final Hashtable<Long, com.as.common.messages.LedgerAccount> getMessageTableById() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsById();
    }

    /**
     * Description return party item for given party name.
     *
     * @param name party name.
     *
     * @return party item.
     */
    public final com.as.common.messages.LedgerAccount getMessageByName(String name) {

        return com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsByName().get(name);
    }

    /**
     * Description returns hash table contain party objects with party name as
     * key.
     *
     * @return hash table contain party objects as value.
     */
    public final Hashtable<String, com.as.common.messages.LedgerAccount> getMessageTableByName() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsByName();
    }

    /**
     * Description returns the default account object stored under key 4; the
     * given id is not used.
     *
     * @return default account object.
     */
    private com.as.common.messages.LedgerAccount getDefaultMessage(long accountId) {

        // The table is always read with the key 4L, so every caller gets the same account.
        return com.as.client.asui.common.ClientDataCache.getInstance().getDefaultLedgers().get(4L);
    }

    /**
     * Description return hash table containing default accounts as value.
     *
     * @return hash table containing default accounts as value.
     */
    private Hashtable<Long, com.as.common.messages.LedgerAccount> getDefaultMessageTable() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getDefaultLedgers();
    }

    /**
     * Description returns party group/type object for given id.
     *
     * @param id party group/type id.
     *
     * @return party group/type object.
     */
    public final com.as.common.messages.ItemBalance getTypeById(long id) {

        return (com.as.common.messages.ItemBalance) com.as.client.asui.common.ClientDataCache.getInstance().getItemBalancesById().get(Long.valueOf(id));
    }

    /**
     * Description returns party group/type object for given name.
     *
     * @param name party group/type name.
     *
     * @return party group/type object.
     */
    public final com.as.common.messages.ItemBalance getTypeByName(String name) {

        return (com.as.common.messages.ItemBalance) com.as.client.asui.common.ClientDataCache.getInstance().getItemBalancesByName().get(name);
    }

    /**
     * Description returns summary object for party type/group.
     *
     * @param groupId party type/group id.
     *
     * @return party type/group summary object.
     */
    public final com.as.common.messages.ItemBalance getTypeSummaryById(long groupId) {

        return (com.as.common.messages.ItemBalance) com.as.client.asui.common.ClientDataCache.getInstance().getItemBalanceSummaryById().get(Long.valueOf(groupId));
    }

    /**
     * Description return vector containing individual party entries.
     *
     * @return ledger list in vector.
     */
    public final Vector<com.as.common.messages.LedgerAccount> getMessageItems() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountList();
    }

    /**
     * Description return item object for given item id.
     *
     * @param itemId item id.
     *
     * @return item object.
     */
    public final com.as.common.messages.StockItem getEntryById(long itemId) {

        // The long id is autoboxed to Long, so it matches keys stored as Long. A missing item
        // gives null.
        return (com.as.common.messages.StockItem) com.as.client.asui.common.ClientDataCache.getInstance().getItemsById().get(itemId); // the company's items by id (the stock-item map of that name is filled by nothing)
    }

    /**
     * Description return item object for given name.
     *
     * @param name item name.
     *
     * @return item object.
     */
    public final com.as.common.messages.StockItem getEntryByName(String name) {

        // the company's items are kept by id (ClientDataCache.getItemsById, filled by the login's item list); the stock-item-by-name map is filled by nothing
        return (com.as.common.messages.StockItem) com.as.client.asui.common.ClientDataCache.getInstance().getItemsById().values().stream().filter(item -> item.getName() != null && item.getName().equals(name)).findFirst().orElse(null);
    }

    /**
     * Description returns hash table containing item object with item id as
     * key.
     *
     * @return hash table containing item object as value.
     */
    public final Hashtable<Long, com.as.common.messages.StockItem> getEntryTableById() {
        return (Hashtable) com.as.client.asui.common.ClientDataCache.getInstance().getStockItemsById();
    }

    /**
     * Description returns hash table containing item object with item name as
     * key.
     *
     * @return hash table containing item object as value.
     */
    public final Hashtable<String, com.as.common.messages.StockItem> getEntryTableByName() {
        return (Hashtable) com.as.client.asui.common.ClientDataCache.getInstance().getStockItemsByName();
    }

    /**
     * Description return vector containing item objects.
     *
     * @return vector containing item objects.
     */
    public final Vector getItemsF() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getSessionList();
    }

    /**
     * Description returns transaction record/header object for given id.
     *
     * @param itemId transaction record/header id.
     *
     * @return transaction record/header object.
     */
    public final com.as.common.SessionRecord getRecordById(long itemId) {

        return (com.as.common.SessionRecord) com.as.client.asui.common.ClientDataCache.getInstance().getSessionsById().get(Long.valueOf(itemId));
    }

    /**
     * Description return transaction record/header object for given name.
     *
     * @param name transaction header name.
     *
     * @return transaction record/header.
     */
    public final com.as.common.SessionRecord getRecordByName(String name) {

        return (com.as.common.SessionRecord) com.as.client.asui.common.ClientDataCache.getInstance().getSessionsByName().get(name);
    }

    /**
     * Description return vector containing transaction record objects.
     *
     * @return vector containing transaction record objects.
     */
    public final Vector getRecordList() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getRecordItems();
    }

    /**
     * Description return tax/ledger object for given id.
     *
     * @param taxId tax/ledger id.
     *
     * @return tax/ledger object.
     */
    public final com.as.common.messages.LedgerAccount getLedgerById(long taxId) {
        // the ledgers by id the login files (ClearingStatementView and GoodsReceivedTableModel read accounts by account id)
        return com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(taxId));
    }

    /**
     * Description return tax/ledger object for given name.
     *
     * @param name name of object.
     *
     * @return tax/ledger object.
     */
    public final com.as.common.TaxLedger getLedgerByName(String name) {

        return (com.as.common.TaxLedger) com.as.client.asui.common.ClientDataCache.getInstance().getTaxLedgersByName().get(name);
    }

    /**
     * Description return transaction header object id for given name. If name
     * is "All" then -1 will be returned.
     *
     * @param name name of object.
     *
     * @return id of object.
     */
    public final long getRecordIdByName(String name) {

        // The name is trimmed before comparing, so " All " also means every record and gives -1.
        // Any other name that is not found makes getRecordByName return null, and getId then
        // throws.
        if (name.trim().equals("All")) {
            return -1L;
        }
        // A null name throws at trim() before any lookup is made.
        return com.as.client.asui.common.ClientDataCache.getInstance().lookupIdByName(name); // the item types by name, as the sale form reads them
    }

    /**
     * Description return ledger object id for given name. If name is "All" then
     * -1 will be returned.
     *
     * @param name name of object.
     *
     * @return id of object.
     */
    public final long getLedgerIdByName(String name) {

        // As with records, a trimmed "All" gives -1. An unknown ledger name leads to a
        // NullPointerException, not to -1.
        if (name.trim().equals("All")) {
            return -1L;
        }
        return com.as.client.asui.common.ClientDataCache.getInstance().lookupStyleIdByName(name); // the item styles by name, as the sale form reads them
    }

    /**
     * Description: returns party object for given party name.
     *
     * @param partyName name of the party.
     *
     * @return party object.
     */
    public final com.as.common.messages.Party getPartyByName(String partyName) {

        return (com.as.common.messages.Party) com.as.client.asui.common.ClientDataCache.getInstance().getPartiesByName().get(partyName);
    }

    /**
     * Description return party object for given id.
     *
     * @param partyId party id.
     *
     * @return party object.
     */
    public final com.as.common.messages.Party getPartyById(long partyId) {

        return (com.as.common.messages.Party) com.as.client.asui.common.ClientDataCache.getInstance().getPartiesById().get(Long.valueOf(partyId));
    }

    /**
     * Description returns grade scheme object for grade scheme name.
     *
     * @param gradeschemeName grade scheme name.
     *
     * @return grade scheme object.
     */
    public final GradeScheme getGradeSchemeByName(String gradeschemeName) {

        return (GradeScheme) com.as.client.asui.common.ClientDataCache.getInstance().getGradesByName().get(gradeschemeName);
    }

    /**
     * Description returns grade scheme object for grade scheme id
     *
     * @param schemeId grade scheme id.
     *
     * @return grade scheme object.
     */
    public final GradeScheme getGradeSchemeById(Long schemeId) {

        return (GradeScheme) com.as.client.asui.common.ClientDataCache.getInstance().getGradesById().get(schemeId);
    }

    /**
     * Description: returns Stockable items list.
     *
     * @return stock item list.
     */
    public final Vector<com.as.common.messages.StockItem> getStockItemList() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getStockItemList();
    }

    /**
     * Description registers the given listener under the given key.
     *
     * @param name key under which the listener is stored.
     * @param listener listener to be registered.
     */
    public final void registerGradeSchemeListener(Object name, GradeSchemeListener listener) {

        // All register methods add to one shared listener store on the client context, keyed by
        // name, so the same key is shared across listener types.
        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    /**
     * Description registers the given listener under the given key.
     *
     * @param name name of object.
     * @param listener listener to be registered.
     */
    public final void registerRecordListener(Object name, RecordListener listener) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    /**
     * Description registers the given listener under the given key.
     *
     * @param name name of object.
     * @param listener listener to be registered.
     */
    public final void registerEntryListener(Object name, EntryListener listener) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    public final void registerLedgerListener(Object name, LedgerListener obj) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, obj);
    }

    /**
     * Description registers the given listener under the given key.
     *
     * @param name name of object.
     * @param listener listener to be registered.
     */
    public final void registerPartyListener(Object name, PartyListener listener) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    /**
     * Description returns voucher class objects for sales and purchase orders.
     *
     * @return vector list containing voucher class objects.
     */
    public final Vector getOrderList() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getOrderList();
    }

    /**
     * Description registers the given listener under the given key.
     *
     * @param name name of object.
     * @param orderListener listener to be registered.
     */
    public final void registerOrderListener(Object name, OrderListener orderListener) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, orderListener);
    }

    /**
     * Description return data item for given id.
     *
     * @param id data item id.
     *
     * @return data item object.
     */
    public final com.as.common.TaxRate2 getDataItemById(long id) {

        // Same lookup as getDataById; it returns null for an unknown id.
        return com.as.client.asui.common.ClientDataCache.getInstance().getTaxRatesById().get(id);
    }

    /**
     * Description return top component window for given name.
     *
     * @param title name of window.
     *
     * @return top component window.
     */
    public final TopComponent getTopComponent(String title) {

        return com.as.client.asui.common.ClientDataCache.getInstance().getComponent(title);
    }

    /**
     * Description returns scheme master list.
     *
     * @return scheme master list.
     */
    public final Vector<SchemeMaster> getSchemeMasterList() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getSchemeMasters();
    }

    public final Vector<FinancialYear> getFinancialYears() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getFinancialYears();
    }

    /**
     * Description returns the header table.
     *
     * @return header table.
     */
    private Hashtable getSessionTable() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getHeaderTable();
    }

    /**
     * Description returns the primary record table.
     *
     * @return primary record table.
     */
    private Hashtable getPrimaryTable() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getPrimaryTable();
    }

    /**
     * Description return file list in vector.
     *
     * @return file list in vector
     */
    public final Vector<FileResponse> getFileList() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getFileList();
    }

    private void handleFinancialYearResponse(FinancialYearResponse financialYearResponse) {
        FinancialYearDialog dialog;
        Vector<FinancialYear> financialYearList;
        // The whole response is ignored unless this client sent the request, so other clients
        // never see these dialogs or list changes.
        if (financialYearResponse.isOriginalClient()) {
            switch (financialYearResponse.getResponse_id()) {
                case 429:
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Financial years entered successfully.");
                    // Only the first year in the response is added to the local list, even if the
                    // response carries more than one; an empty list here throws.
                    FinancialYear financialYear = (FinancialYear) financialYearResponse.getFinancialYears().elementAt(0);
                    ClientDataCache.getInstance().getFinancialYears().add(financialYear);
                    dialog = this.windowManager.getQuoteWindow(true);
                    dialog.setFinancialYears(ClientDataCache.getInstance().getFinancialYears());
                    break;
                case 430:
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Financial years entered failed.");
                    break;
                case 431:
                    financialYearList = ClientDataCache.getInstance().getFinancialYears();
                    // Exactly one year, the one whose id matches the response, is marked "W";
                    // every other year is set to "A". If no id matches, every year ends up as "A".
                    for (FinancialYear financialYr : financialYearList) {
                        if (financialYr.getId() == financialYearResponse.getFinancialYearId()) {
                            financialYr.setStatus("W");
                        } else {
                            financialYr.setStatus("A");
                        }
                    }
                    // The new year statuses are only applied in memory, so the user is asked to
                    // restart. A result of 0 is the first (yes) option, which resets the option
                    // pane button texts and exits the application through the platform lifecycle
                    // manager.
                    int result = MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(), "Financial years information updated!\nApplication needs to be restarted for proper working.", "Financial_Years");
                    if (0 == result) {
                        UIManager.put("OptionPane.yesButtonText", "Yes");
                        UIManager.put("OptionPane.noButtonText", "No");
                        LifecycleManager.getDefault().exit();
                    }
                    break;
                case 432:
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Financial years information cannot be updated.");
                    break;
                case 716:
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Financial years deleted successfully.");
                    Vector financialList = ClientDataCache.getInstance().getFinancialYears();
                    // The loop stops after the first match, so at most one year is removed.
                    // Breaking out right after removeElement also avoids iterating over a list
                    // that has just changed.
                    for (Object fy : financialList) {
                        FinancialYear financialYear1 = (FinancialYear) fy;
                        if (financialYear1.getId() == financialYearResponse.getFinancialYearId()) {
                            ClientDataCache.getInstance().getFinancialYears().removeElement(financialYear1);
                            break;
                        }
                    }
                    // The dialog is given the list again and refreshed so the table no longer
                    // shows the deleted year.
                    dialog = this.windowManager.getQuoteWindow(true);
                    dialog.setFinancialYears(ClientDataCache.getInstance().getFinancialYears());
                    dialog.refreshTable();
                    break;
                case 717:
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Financial years deletion failed.");
                    break;
                case 976:
                    if (financialYearResponse.isAudited()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Financial year Audited Successfully.");
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Financial year Un-Audited Successfully.");
                    }
                    dialog = this.windowManager.getQuoteWindow(true);
                    // Both the audit success and the audit failure cases pass the response to the
                    // dialog, so its audit display follows the server's reply either way.
                    dialog.updateAuditStatus(financialYearResponse);
                    break;
                case 977:
                    StringBuilder temp = new StringBuilder();
                    temp.append("Financial year Audit Failed\n");
                    // A null fail message adds nothing, so the dialog shows just the heading line.
                    temp.append(financialYearResponse.getFailMessage() != null ? financialYearResponse.getFailMessage() : "");
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), temp.toString());
                    dialog = this.windowManager.getQuoteWindow(true);
                    dialog.updateAuditStatus(financialYearResponse);
                    break;
                case 982:
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Enter Valid Super User Password.");
                    // The rejected response is stored on the client context, so it can be handled
                    // again after a valid super user password is entered.
                    ClientDataCache.getInstance().storeResponse(financialYearResponse);
                    break;
            }
        }
    }

    public final void registerFinancialYearListener(Object name, FinancialYearListener listener) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    public final Object lookupValue(long id, String name, int columnNo, int stockId) {

        // A null name selects lookup by id; any non-null name, even an empty one, is looked up by
        // name and id is ignored.
        if (name == null) {
            return com.as.client.asui.common.ClientDataCache.getInstance().getValueById(Long.valueOf(id), columnNo, Integer.valueOf(stockId));
        } else {
            return com.as.client.asui.common.ClientDataCache.getInstance().getValueByName(name, columnNo, Integer.valueOf(stockId));
        }
    }

    public final void openLedgerCreation(String ledgerName) {
        LedgerDialog ledgerDialog = windowManager.getLedgerDialog(true);
        // The name is preset only when it has text, so null or empty leaves the dialog's own
        // default name in place.
        if (ledgerName != null && !ledgerName.isEmpty()) {
            ledgerDialog.setLedgerName(ledgerName);
        }
        ledgerDialog.setTitle("Ledger Creation:www.finsuite.example");
        // The dialog is centered after the title is set, using its current size.
        ledgerDialog.setLocation(ClientUtils.centeredLocation(ledgerDialog.getSize()));
        ledgerDialog.setVisible(true);
    }

    public final com.as.common.messages.EntryDetail getEntryDetail(long id) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getEntryDetail(id);
    }

    public final long getIdByName(String name) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getIdByName(name);
    }

    public final void registerDataListener(Object name, DataListener listener) {
        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    /**
     * Must be called with the same key and listener used to register, or the listener stays
     * registered.
     */
    public final void unregisterDataListener(Object name, DataListener listener) {
        com.as.client.asui.common.ClientDataCache.getInstance().removeListener(name, listener);
    }

    public final void registerContextListener(Object key, ContextListener listener) {
        // Putting a listener under a key that is already used replaces the earlier listener; each
        // key holds one context listener.
        com.as.client.asui.common.ClientDataCache.getInstance().getContextListeners().put(key, listener);
    }

    public final void unregisterContextListener(Object key) {
        // Removing a key that is not registered changes nothing.
        com.as.client.asui.common.ClientDataCache.getInstance().getContextListeners().remove(key);
    }

    public final String getDisplayName(long id) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getDisplayName(id, false);
    }

    public final Vector<com.as.common.messages.Company> getCompanies() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getCompanies();
    }

    /**
     * Description returns vector contains voucher class objects.
     *
     * @return vector contains voucherentry class objects.
     */
    public final Vector<VoucherEntry> getVoucherEntries() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getVoucherEntries();
    }

    private void handleSaleAgentAllocation(SaleAgentAllocation saleAgentRes) {
        int i = 0;
        // Only a "SALE_AGENT_ALLOC" request reports its outcome, with 72 for success and 71 for
        // failure, to every client. Any other request type is treated as a clear, and only the
        // client that sent it is told.
        if (saleAgentRes.getRequestType().equals("SALE_AGENT_ALLOC")) {
            if (saleAgentRes.getResponse_id() == 72) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), " Successfull");
            } else if (saleAgentRes.getResponse_id() == 71) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Failed");
            }
        } else if (saleAgentRes.isOriginalClient()) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Allocation Clear Successfully.");
        }
        // Removing an element shifts every later element down by one, so the index is stepped back
        // after each removal; without that, the element that moves into the freed slot would be
        // skipped and adjacent matches would survive.
        for (; i < ClientDataCache.getInstance().getAllocations().size(); i++) {
            Allocation itemAllocation = (Allocation) ClientDataCache.getInstance().getAllocations().elementAt(i);
            if (itemAllocation.getReferenceId() == saleAgentRes.getReferenceId()) {
                ClientDataCache.getInstance().getAllocations().removeElementAt(i);
                i--;
            }
        }
    }

    public final Vector getAccountGroups() {

        return com.as.client.asui.common.ClientDataCache.getInstance().getAccountGroups();
    }

    public final Hashtable<Long, Vector<ChildRecord>> getStyleTables() {

        return com.as.client.asui.common.ClientDataCache.getInstance().getStyleTables();
    }

    /**
     * Description returns dialog object for given name.
     *
     * @param name name of object.
     *
     * @return dialog object.
     */
    public final JDialog getDialog(String name) {

        return com.as.client.asui.common.ClientDataCache.getInstance().getDialog(name);
    }

    private void handleLetterResponse(LetterResponse letterResponse) {
        switch (letterResponse.getResponse_id()) {
            case 677:
                // A new letter is added to the local list on every client, but only the client
                // that sent it sees the confirmation.
                getLetters().addElement(letterResponse);
                if (letterResponse.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Letter Enter Successfully.");
                }
                break;
            case 678:
                if (letterResponse.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Letter Enter Failed.");
                }
                break;
            case 679:
                if (letterResponse.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Letter Duplicate Enter Failed.\nLetter Name Already Entered.");
                }
                break;
            case 680:
                if (letterResponse.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Letter Modify Successfully.");
                    int i1 = 0;
                    // The updated letter is put back at the index of the old one, so the order of
                    // the letter list, and of the names built from it, stays the same after a
                    // modify.
                    while (i1 < getLetters().size()) {
                        LetterResponse letter = (LetterResponse) getLetters().elementAt(i1);
                        // Only the first letter with a matching id is replaced; the loop stops
                        // there, so later letters sharing that id are left alone.
                        if (letterResponse.getLetterId() == letter.getLetterId()) {
                            getLetters().remove(letter);
                            getLetters().add(i1, letterResponse);
                            break;
                        }
                        i1++;
                    }
                }
                break;
            case 681:
                if (letterResponse.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Letter Template Modify Failed.");
                }
                break;
        }
    }

    private void handleRateAdjustmentResponse(RateAdjustmentResponse rateadjRes) {
        switch (rateadjRes.getResponse_id()) {
            case 674:
                // A modify replaces the entry that has the same adjustment id and keeps its
                // position. If no entry matches, the method returns without adding anything and
                // without showing a message.
                if (rateadjRes.isModifyRequest()) {
                    int i = 0;
                    while (i < ClientDataCache.getInstance().getRateAdjustments().size()) {
                        RateAdjustmentResponse tmp = (RateAdjustmentResponse) ClientDataCache.getInstance().getRateAdjustments().elementAt(i);
                        if (rateadjRes.getAdjustmentId() == tmp.getAdjustmentId()) {
                            ClientDataCache.getInstance().getRateAdjustments().removeElementAt(i);
                            ClientDataCache.getInstance().getRateAdjustments().add(i, rateadjRes);
                            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Rate Adjustment Allocated successfully.");
                            return;
                        }
                        i++;
                    }
                    return;
                }
                // A response that is not a modify is appended, so sending the same adjustment
                // twice leaves two entries in the list.
                ClientDataCache.getInstance().getRateAdjustments().add(rateadjRes);
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Rate Adjustment Allocated successfully.");
                break;
            case 675:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Rate Adjustment Allocated failed.");
                break;
            case 676:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Duplicate Rate Adjustment Allocated failed.");
                break;
        }
    }


    /**
     * The letter list is created on first use, so this never returns null and callers can add to
     * it directly.
     */
    public final Vector getLetters() {
        if (letters == null) {
            letters = new Vector();
        }
        return letters;
    }

    public final void addLetters(Vector letters) {
        // A null vector is ignored. Letters already present are not checked, so adding the same
        // letters twice leaves duplicates.
        if (letters != null) {
            getLetters().addAll(letters);
        }
    }

    public final ArrayList getLetterNames() {
        Vector list = getLetters();
        ArrayList<String> letterNames = new ArrayList();
        // An empty list gives an empty result, never null. Names come out in list order and may
        // repeat.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                letterNames.add(((LetterResponse) list.elementAt(i)).getName());
            }
        }
        return letterNames;
    }

    public final LetterResponse findLetter(String name) {
        LetterResponse letter = null;
        // The local variable shadows the field, and getLetters never returns null.
        Vector letters = getLetters();
        if (letters != null && !letters.isEmpty()) {
            if (0 < letters.size()) {
                letter = (LetterResponse) letters.elementAt(0);
                if (name.equalsIgnoreCase(letter.getName())) {
                    // there is a matched letter
                }
            }
        }
        return letter;
    }

    private static void handlePenaltyResponse(PenaltyResponse ler) {

        // Both the action name and the response are null-checked before use. Only the two penalty
        // actions open the journal window, and the response is handed over before the window is
        // activated.
        if (ler.getActionName() != null && (ler.getActionName().equals("Generate_Penalty__Unpaid_Bills") || ler.getActionName().equals("Generate_Penalty"))) {
            Fin_JournalTopComponent tp = Fin_JournalTopComponent.findInstance();
            if (!tp.isOpened()) {
                tp.open();
            }
            tp.setSocietyResponse(ler);
            tp.requestActive();
        }
    }

    private void handleAttachPurchaseResponse(AttachPurchaseResponse purchasePenalty) {
        // Only the client that sent an "Attach_Purchase" request is notified. Response id 57 means
        // success and 58 means failure; any other id shows nothing.
        if (purchasePenalty.getRequestType() != null && purchasePenalty.getRequestType().equals("Attach_Purchase") && purchasePenalty.isOriginalClient()) {
            if (purchasePenalty.getResponse_id() == 57) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Data Updated successfully");

            } else if (purchasePenalty.getResponse_id() == 58) {
                StringBuilder temp = new StringBuilder();
                temp.append("Data Updated Failed \n");
                // A null fail message leaves just the heading line in the warning.
                temp.append(purchasePenalty.getFailMessage() != null ? purchasePenalty.getFailMessage() : "");
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), temp.toString());

            }
        }
    }


	// ---- members from AppContext.24.java ----
	/**
	 * Client-side handler for server responses. Each handler pairs a message key with a numeric
	 * response id, shows a dialog, and updates the shared client caches held by ClientContext,
	 * ClientContext2 and DateUtils.
	 */
  
  public final void registerListener(String key, com.as.interfaces.MessageListener listener)
  {
    com.as.client.asui.common.AppCache2.getInstance().addListener(key, listener);
  }

  /** Registers a window for the clear-reason replies (ClientDataCache.getReasonListeners, told onReturnCause; 004 EntryDialog). */
  public final void registerListener(String key, ReturnCauseListener listener)
  {
    ClientDataCache.getInstance().getReasonListeners().put(key, listener);
  }
  
  public final com.as.common.messages.AccountMessage getAccountById(long id) {
    return (com.as.common.messages.AccountMessage)com.as.client.asui.common.ClientDataCache.getInstance().getAccounts().get(id);
  }
  
  private void forwardMessage(com.as.common.Message message)
  {
    com.as.client.asui.common.ClientDataCache.getInstance().submitRequest(message);
  }
  
  private void handleAlternateUnitRelation(AlternateUnitRelation message)
  {
    // Only 1004, 1005 and 1006 are handled; any other response id shows nothing and changes no
    // cached state. Only 1005 (success) adds the message to the client-side relation list.
    switch (message.getResponse_id()) {
    case 1004: 
      com.as.client.asui.common.MessageDialogs.showWarning(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Item Alternate Unit Relation created failed.");
      break;
    case 1006: 
      com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Duplicate Item Alternate Unit Relation Not Allowed.");
      break;
    case 1005: 
      com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Item Alternate Unit Relation created successfullt.");
      
      // Nothing checks for an existing entry before adding, so each successful response appends
      // one more element to the cached relations.
      com.as.client.asui.common.ClientDataCache.getInstance().getAlternateUnitRelations().add(message);
    }
  }
  
  private void handleDiscountSchemeModify(DiscountSchemeModify response)
  {
    // Response id 81 means success and 82 means failure. The cache update below runs for every
    // client, but the dialog is shown only where isOriginalClient() is true.
    if (response.getResponse_id() == 81) {
      if (response.isOriginalClient()) {
        com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Discount Scheme Modify Successfully.");
      }
      
      Vector itemsList = new Vector();
      for (int i = 0; i < response.getDetails().size(); i++) {
        com.as.common.messages.DiscountSchemeDetail detail = (com.as.common.messages.DiscountSchemeDetail)response.getDetails().elementAt(i);
        
        // Every detail row is stamped with the scheme id from the response, so the cached rows
        // always carry the key they are stored under.
        detail.setSchemeId(response.getSchemeId());
        itemsList.add(detail);
      }
      // The old detail list is removed before the put, so the scheme maps to exactly one freshly
      // built Vector. The remove uses a boxed Long while the put passes a primitive long; both box
      // to the same key type.
      com.as.client.asui.common.ClientDataCache.getInstance().getDiscountSchemeDetails().remove(Long.valueOf(response.getSchemeId()));
      com.as.client.asui.common.ClientDataCache.getInstance().getDiscountSchemeDetails().put(response.getSchemeId(), itemsList);
      
      // The dialog is closed and disposed on every success, not only on the original client.
      DiscountSchemeDialog selectionDialog = windowManager.getDiscountSchemeDialog(true);
      selectionDialog.setClosed(true);
      selectionDialog.dispose();
    }
    else if (response.getResponse_id() == 82) {
      if (response.isOriginalClient())
      {
        // The first assignment is overwritten at once. The shown text is the fixed prefix plus the
        // server's fail message, or the prefix alone when that message is null.
        String message = "Discount Scheme Modify Failed. \n";
        message = "Discount Scheme Modify Failed. \n" + (response.getFailMessage() != null ? response.getFailMessage() : "");
        com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), message);
      }
    }
  }
  
  private void handlePrinterConfiguration(PrinterConfiguration message) {
    FinanceMessageHandler2 handler = FinanceMessageHandler2.getInstance();
    
    // The message key selects the operation (create, modify, delete) and the response id selects
    // the outcome. 1147 is success, 1148 is failure and 1149 is duplicate. Messages with a null or
    // unknown key are ignored.
    if ((message.getMsg_key() != null) && (message.getMsg_key().equals("CREATE_CONF"))) {
      switch (message.getResponse_id()) {
      case 1147: 
        if (message.isOriginalClient()) {
          // Designation listeners are reused here as a generic "saved" callback; each one receives
          // an empty DesignationMessage.
          Enumeration e = com.as.client.asui.common.ClientDataCache.getInstance().getDesignationListeners().elements();
          while (e.hasMoreElements()) {
            com.as.interfaces.DesignationListener dw = (com.as.interfaces.DesignationListener)e.nextElement();
            dw.designationEnterSuccessfully(new com.as.common.messages.DesignationMessage());
          }
        }
        // The create success path appends without a duplicate check.
        com.as.common.utils.DateUtils.getPrinterConfigurations().add(message);
        break;
      case 1148: 
        if (message.isOriginalClient()) {
          String msgStr = message.getFailMessage() != null ? message.getFailMessage() : "Printer Configuration Failed";
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
        break;
      case 1149: 
        if (message.isOriginalClient()) {
          String msgStr = message.getFailMessage() != null ? message.getFailMessage() : "Printer Configuration Duplicate";
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
        break;
      }
    } else if ((message.getMsg_key() != null) && (message.getMsg_key().equals("MODIFY_CONF"))) {
      switch (message.getResponse_id()) {
      case 1147: 
        if (message.isOriginalClient()) {
          Enumeration e = com.as.client.asui.common.ClientDataCache.getInstance().getDesignationListeners().elements();
          while (e.hasMoreElements()) {
            com.as.interfaces.DesignationListener dw = (com.as.interfaces.DesignationListener)e.nextElement();
            dw.designationEnterSuccessfully(new com.as.common.messages.DesignationMessage());
          }
        }
        // Modify works as replace-by-id: the first cached config with a matching id is removed and
        // the new message is appended. If none matches, this acts as an append.
        for (int i = 0; i < com.as.common.utils.DateUtils.getPrinterConfigurations().size(); i++) {
          PrinterConfiguration msg = (PrinterConfiguration)com.as.common.utils.DateUtils.getPrinterConfigurations().elementAt(i);
          if (msg.getId() == message.getId()) {
            com.as.common.utils.DateUtils.getPrinterConfigurations().remove(i);
            break;
          }
        }
        com.as.common.utils.DateUtils.getPrinterConfigurations().add(message);
        break;
      case 1148: 
        if (message.isOriginalClient()) {
          String msgStr = message.getFailMessage() != null ? message.getFailMessage() : "Printer Configuration Updation Failed";
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
        break;
      case 1149: 
        if (message.isOriginalClient()) {
          String msgStr = message.getFailMessage() != null ? message.getFailMessage() : "Printer Configuration Duplicate";
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
        break;
      }
    } else if ((message.getMsg_key() != null) && (message.getMsg_key().equals("DELETE_CONF"))) {
      if (message.getResponse_id() == 1147) {
        if (message.isOriginalClient()) {
          com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Printer Configuration Deleted Successfully");
        }
        
        // Delete removes only the first config whose id matches. If nothing matches, the cache is
        // left unchanged.
        for (int i = 0; i < com.as.common.utils.DateUtils.getPrinterConfigurations().size(); i++) {
          PrinterConfiguration msg = (PrinterConfiguration)com.as.common.utils.DateUtils.getPrinterConfigurations().elementAt(i);
          if (msg.getId() == message.getId()) {
            com.as.common.utils.DateUtils.getPrinterConfigurations().remove(i);
            break;
          }
        }
      }
      else if ((message.getResponse_id() == 1148) && 
        (message.isOriginalClient())) {
        String msgStr2 = message.getFailMessage() != null ? message.getFailMessage() : "Printer Configuration Deletion Failed";
        com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr2);
      }
    }
  }
  
  private void handleBarcodeSet(com.as.common.messages.BarcodeSetMessage response)
  {
    if ((response.getMsg_key() != null) && (response.getMsg_key().equals("CREATE_BARCODE_SET"))) {
      switch (response.getResponse_id()) {
      case 1135: 
        // This listener is looked up by the key 1135. If none is registered under that key, dw is
        // null and the call on the next line throws before the set is cached.
        com.as.interfaces.DesignationListener dw = (com.as.interfaces.DesignationListener)com.as.client.asui.common.ClientDataCache.getInstance().getDesignationListeners().get(Integer.valueOf(1135));
        dw.designationEnterSuccessfully(null);
        com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().add(response);
        break;
      case 1136: 
        com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Set Creation Failed.");
        break;
      case 1137: 
        com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Set Creation Duplicate");
        break;
      }
    } else if ((response.getMsg_key() != null) && (response.getMsg_key().equals("ATTACH_BARCODE"))) {
      if (response.getResponse_id() == 1135) {
        com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Configrations Attach Success.");
        
        // Every cached set with a matching id gets the new reference id; the loop does not stop at
        // the first match.
        for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().size(); i++) {
          com.as.common.messages.BarcodeSetMessage msg = (com.as.common.messages.BarcodeSetMessage)com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().elementAt(i);
          if (msg.getId() == response.getId()) {
            msg.setReferenceId(response.getReferenceId());
          }
        }
        
      }
      else if (response.getResponse_id() == 1136) {
        com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Configrations Attach Failed.");
      }
      
    }
    else if ((response.getMsg_key() != null) && (response.getMsg_key().equals("RENAME_BARCODE_SET"))) {
      switch (response.getResponse_id()) {
      case 1135: 
        com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Rename Success.");
        
        for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().size(); i++) {
          com.as.common.messages.BarcodeSetMessage msg = (com.as.common.messages.BarcodeSetMessage)com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().elementAt(i);
          if (msg.getId() == response.getId()) {
            msg.setName(response.getName());
          }
        }
        break;
      case 1136: 
        com.as.client.asui.common.MessageDialogs.showWarning(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Rename Failed.");
        break;
      case 1137: 
        com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Set Name Duplicated");
        break;
      }
    } else if ((response.getMsg_key() != null) && (response.getMsg_key().equals("DELETE_BARCODE_SET"))) {
      if (response.getResponse_id() == 1135) {
        com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Set Deleted Successfully.");
        // The loop stops at the first match, so at most one cached set is removed per response.
        for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().size(); i++) {
          com.as.common.messages.BarcodeSetMessage msg = (com.as.common.messages.BarcodeSetMessage)com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().elementAt(i);
          if (msg.getId() == response.getId()) {
            com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().remove(i);
            break;
          }
        }
        
      }
      else if (response.getResponse_id() == 1136) {
        com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Set Deleted Failed.");
      }
      
    }
    else if ((response.getMsg_key() != null) && (response.getMsg_key().equals("DELETE_BARCODE_SET_ROW"))) {
      if (response.getResponse_id() == 1135) {
        com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Row Deleted Successfully.");
        
        // the reference id names the set that owns the deleted row
        for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().size(); i++) {
          com.as.common.messages.BarcodeSetMessage msg = (com.as.common.messages.BarcodeSetMessage)com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().elementAt(i);
          if (msg.getId() == response.getReferenceId()) {
            // Several rows with the same id could be present. Removing at j shifts the next
            // element into j, and the loop then skips it.
            for (int j = 0; j < msg.getRows().size(); j++) {
              com.as.common.messages.BarcodeSetRow data = (com.as.common.messages.BarcodeSetRow)msg.getRows().elementAt(j);
              if (data.getId() == response.getId()) {
                msg.getRows().remove(j);
              }
            }
            break;
          }
        }
        
      }
      else if (response.getResponse_id() == 1136) {
        com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Row Deletion Failed.");
      }
    }
    // This check is separate from the chain above, so an upload token response is handled whatever
    // other branch ran. The token is stored in two places, ClientContext2 and
    // DateUtils.uploadToken, and they must stay in step.
    if ((response.getMsg_key() != null) && (response.getMsg_key().equals("GET_UPLOAD_TOKEN")))
    {
      com.as.client.asui.common.AppCache2.getInstance().setUploadToken(response.getUploadToken());
      com.as.common.utils.DateUtils.uploadToken = response.getUploadToken();
    }
  }
  
  private void handleTokenId(TokenIdResponse message) {
    // A REMOVE_TOKEN_ID key takes priority over the response id. Response id 16 is success; any
    // other id falls through to the failure branch.
    if ((message.getMsg_key() != null) && (message.getMsg_key().equals("REMOVE_TOKEN_ID")))
    {
      com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Token Id Remove sucessfuly");
    }
    else if (message.getResponse_id() == 16)
    {
      com.lanriza.ReportFacade.getInstance();
      String action = "SET_TOKEN_ID";
      // action is a constant, so the equalsIgnoreCase test always passes. A token is registered
      // only when the message is not a ForwardedMessage, which means it is registered on the
      // client that received the response directly.
      if (!((Object) message instanceof com.as.common.messages.ForwardedMessage) && message instanceof TokenIdResponse
        && action.equalsIgnoreCase("SET_TOKEN_ID")) {
        com.as.client.asui.common.TokenManager.getInstance();
        com.as.client.asui.common.TokenManager.registerToken(message.getTokenId(), null);
      }
      // The dialog is fetched with false, and the null check covers the case where it was never
      // opened. On success it is both closed and disposed; on failure (line 285) it is only marked
      // closed.
      com.as.client.asui.common.TokenIdDialog dw = com.as.client.asui.common.ClientDataCache.getInstance().getMainHandler().getTokenIdDialog(false);
      if (dw != null) {
        dw.setClosed(true);
        dw.dispose();
      }
      
    }
    else
    {
      String msgStr;
      
      msgStr = "Token Id Change Failed " + (message.getFailMessage() != null ? message.getFailMessage() : "");
      com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
      com.as.client.asui.common.TokenIdDialog dw = com.as.client.asui.common.ClientDataCache.getInstance().getMainHandler().getTokenIdDialog(false);
      if (dw != null) {
        dw.setClosed(true);
      }
    }
  }
  
  private void handleImportSubsResponse(ImportSubsResponse message) {
    // 1191 is success and 1192 is failure for both the update and delete keys. The registry
    // changes on success no matter which client the response came from.
    if ((message.getMsg_key() != null) && (message.getMsg_key().equals("UPDATE_IMPORT_SUBS"))) {
      if (message.getResponse_id() == 1191) {
        if (message.isOriginalClient()) {
          com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Modify Successfully");
        }
        
        com.as.client.asui.common.ClientDataCache.getInstance().updateImportSubscription(message);
      } else if ((message.getResponse_id() == 1192) && 
        (message.isOriginalClient())) {
        String msgStr = message.getFailMessage() != null ? message.getFailMessage() : "Modification Failed";
        com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
      }
    }
    else if ((message.getMsg_key() != null) && (message.getMsg_key().equals("DELETE_IMPORT_SUBS"))) {
      if (message.getResponse_id() == 1191) {
        if (message.isOriginalClient()) {
          com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Delete Successfully");
        }
        
        com.as.client.asui.common.ClientDataCache.getInstance().getImportSubscriptions().removeEntry(Long.valueOf(message.getId()));
      } else if ((message.getResponse_id() == 1192) && 
        (message.isOriginalClient())) {
        com.as.client.asui.common.MessageDialogs.showWarning(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Deletion Failed");
      }
    }
    else if ((message.getMsg_key() != null) && (message.getMsg_key().equals("UPDATE_INVALID_MOB")))
    {
      // For invalid mobile numbers, 1199 is success and 1198 is failure. Nothing changes if the
      // ledger is not found in the local cache.
      if (message.getResponse_id() == 1199) {
        com.as.common.messages.LedgerMessage msg = getMessageById(message.getLedgerId());
        if (msg != null) {
          msg.getContactInfo().setMobileNumber(message.getMobileNumber());
          // Removing at i without stepping back skips the element that slides into i. Of two
          // adjacent entries for the same ledger, only the first is removed.
          for (int i = 0; i < com.as.client.asui.common.AppCache2.getInstance().getInvalidMobileEntries().size(); i++) {
            ImportSubsResponse oldmsg = (ImportSubsResponse)com.as.client.asui.common.AppCache2.getInstance().getInvalidMobileEntries().elementAt(i);
            if (message.getLedgerId() == oldmsg.getLedgerId()) {
              com.as.client.asui.common.AppCache2.getInstance().getInvalidMobileEntries().remove(i);
            }
          }
          if (message.isOriginalClient()) {
            EntryDialog entryDialog = EntryDialog.getInstance();
            entryDialog.refreshData();
            entryDialog.refreshTable();
            com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Ledger Mobile No. Updated Successfully");
          }
        }
        
      }
      else if (message.getResponse_id() == 1198) {
        if (message.isOriginalClient()) {
          String msgStr = "Ledger Mobile No. Updation failed";
          // The fail message is appended with no separator. For example, "Ledger Mobile No.
          // Updation failed" followed by "X" gives "...failedX".
          msgStr = message.getFailMessage() != null ? msgStr + message.getFailMessage() : msgStr;
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
      }
    }
  }
  
  /**
   * Prints a direct cheque at once using the first stored "Direct_Cheque" setting. If there is no
   * such setting, it opens ChequePrintWindow instead. Only the first detail of the first entry is
   * read, so message entries must be non-empty.
   */
  public final void handleDirectCheque(com.as.common.messages.DirectChequeMessage message) {
    Vector chequePrintSettinsList = com.as.client.asui.common.AppCache2.getInstance().getSettings("Direct_Cheque");
    if ((chequePrintSettinsList != null) && (chequePrintSettinsList.size() > 0)) {
      com.as.common.ChequePrintSetting printDetail = (com.as.common.ChequePrintSetting)chequePrintSettinsList.elementAt(0);
      
      printDetail.setAmount(((com.as.common.ChequeDetail)((com.as.common.messages.ChequeEntry)message.getEntries().elementAt(0)).getDetails().elementAt(0)).getAmount());
      printDetail.setChequeDate(((com.as.common.ChequeDetail)((com.as.common.messages.ChequeEntry)message.getEntries().elementAt(0)).getDetails().elementAt(0)).getChequeDate());
      
      String payeeName = "";
      if (((com.as.common.ChequeDetail)((com.as.common.messages.ChequeEntry)message.getEntries().elementAt(0)).getDetails().elementAt(0)).getPayeeLedgerId() > 0L) {
        // A payee ledger id of 0 or below leaves the payee name empty. A positive id must exist in
        // the ledger cache, or getName() is called on null.
        payeeName = ((com.as.common.messages.LedgerMessage)com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(((com.as.common.ChequeDetail)((com.as.common.messages.ChequeEntry)message.getEntries().elementAt(0)).getDetails().elementAt(0)).getPayeeLedgerId()))).getName();
      }
      printDetail.setPayeeName(payeeName);
      
      long bankId = ((com.as.common.messages.ChequeEntry)message.getEntries().elementAt(0)).getBankLedgerId();
      
      com.as.common.messages.LedgerMessage bankMessage = getMessageById(printDetail.getBankLedgerId());
      com.as.common.messages.LedgerMessage originalBankMsg = getMessageById(bankId);
      
      com.as.common.messages.ChequePrintLayout setting = (com.as.common.messages.ChequePrintLayout)com.as.client.asui.common.ClientDataCache.getInstance().getChequePrintLayouts().get(printDetail.getOldName());
      // When the cheque's bank ledger is not in the cache, neither printing nor the window
      // happens.
      if (originalBankMsg != null) {
        // The names are compared with ==, which checks object identity rather than equal text.
        // Differing String instances send control to the manual print window even when the text
        // matches.
        if (bankMessage.getName() == originalBankMsg.getName()) {
          com.lanriza.ChequePrinter print = new com.lanriza.ChequePrinter(printDetail);
          print.printCheque(setting);
        } else {
          ChequePrintWindow dw = new ChequePrintWindow(getOwnerFrame());
          dw.setEntries(message.getEntries());
          dw.setLocation(ClientUtils.centerLocation(dw.getSize()));
          dw.setVisible(true);
        }
      }
    } else {
      ChequePrintWindow dw = new ChequePrintWindow(getOwnerFrame());
      dw.setEntries(message.getEntries());
      dw.setLocation(ClientUtils.centerLocation(dw.getSize()));
      dw.setVisible(true);
    }
  }
  
  private void handlePeriodicalEntry(PeriodicalEntry message)
  {
    if ((message.getMsg_key() != null) && (message.getMsg_key().equals("PERIODICAL_ENTRY"))) {
      if (message.getResponse_id() == 1244) {
        if (message.isOriginalClient()) {
          com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Periodic Voucher Details Enter Success");
        }
        
        com.as.client.asui.common.AppCache2.getInstance().getPeriodicVouchers().add(message);
      }
      else if (message.getResponse_id() == 1245) {
        if (message.isOriginalClient()) {
          String msgStr = "Periodic Voucher Details Enter Failed \n";
          msgStr = msgStr + (message.getFailMessage() != null ? message.getFailMessage() : "");
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
      }
    }
    else if ((message.getMsg_key() != null) && (message.getMsg_key().equals("PERIODICAL_ENTRY_MODIFY"))) {
      if (message.getResponse_id() == 1244) {
        if (message.isOriginalClient()) {
          com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Periodic Voucher Details Modify Success");
        }
        
        // Modify updates the first cached voucher with the same id in place, copying only its
        // schedule and entry details. A voucher with no cached match is not added.
        for (int i = 0; i < com.as.client.asui.common.AppCache2.getInstance().getPeriodicVouchers().size(); i++) {
          PeriodicalEntry oldmsg = (PeriodicalEntry)com.as.client.asui.common.AppCache2.getInstance().getPeriodicVouchers().elementAt(i);
          if (message.getId() == oldmsg.getId()) {
            oldmsg.setSchedule(message.getSchedule());
            oldmsg.setEntryDetails(message.getEntryDetails());
            break;
          }
        }

      }
      else if (message.getResponse_id() == 1245) {
        if (message.isOriginalClient()) {
          String msgStr = "Periodic Voucher Details Modify Failed \n";
          msgStr = msgStr + (message.getFailMessage() != null ? message.getFailMessage() : "");
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
      }
    }
  }
  
  public final void updateDesignation(com.as.common.messages.DesignationUpdateMessage message)
  {
    try
    {
      // Any exception, including a null record or an empty item list, is swallowed silently and
      // the caches are left as they were.
      com.as.common.messages.Designation dR = findDesignationByName(message.getName());
      
      com.as.common.messages.DesignationUpdateMessage msg = (com.as.common.messages.DesignationUpdateMessage)com.as.client.asui.common.AppCache2.getInstance().getDesignationMappings().find((Object) message.getName());
      if (msg != null) {
        dR.setValue(findDesignation(((com.as.common.messages.DesignationUpdateItem)msg.getItems().get(0)).getRefId()).getValue());
        
        // The record is replaced in the list by name, then written into both lookup maps, so the
        // list and the by-name and by-id maps all point to the same object.
        com.as.client.asui.common.ClientDataCache.getInstance().getDesignationList().removeIf(t -> t.getName().equals(dR.getName()));
        com.as.client.asui.common.ClientDataCache.getInstance().getDesignationList().add(dR);
        com.as.client.asui.common.ClientDataCache.getInstance().getDesignationsByName().put(dR.getName(), dR);
        com.as.client.asui.common.ClientDataCache.getInstance().getDesignationsById().put(Long.valueOf(dR.getId()), dR);
      }
      
    }
    catch (Exception ignored) {}
  }

	// ---- other names of the send methods, as the finance windows call them (M1) ----
	/** = submitRequest. */
	public final void send(Message request) {
		submitRequest(request);
	}

	/** = submitRequest. */
	public final void sendRequest(Message request) {
		submitRequest(request);
	}

	/** = submitRequest. */
	public final void registerRequest(Message request) {
		submitRequest(request);
	}

	/**
	 * Sends the request for the company of the given id (004 IssueReportPanel's slip deletion,
	 * with the session's own company id): the client's requests all go to the session's company,
	 * so this is submitRequest.
	 */
	public final void sendRequestForCompany(Message request, String companyId) {
		submitRequest(request);
	}

	/** The company (branch) settings of the session (ClientDataCache.getCompany). */
	public final com.as.common.messages.BranchInfo getCompany() {
		return ClientDataCache.getInstance().getCompany();
	}

	/** = submitRequestWithFlag (004 BulkModifyController). */
	public final void send(Message request, boolean deliversImmediately) {
		submitRequestWithFlag(request, deliversImmediately);
	}

	/** Registers a group listener under the key (ClientDataCache.addGroupListener: told of group updates and renames). */
	public final void registerGroupListener(String key, GroupListener listener) {
		ClientDataCache.getInstance().addGroupListener(key, listener);
	}

	/** = submitRequest (004 BarcodeStickerDialog's MRP sticker request). */
	public final void submitAttribRequest(Message request) {
		submitRequest(request);
	}

	/** = submitRequest (004 MasterFormController's master saves). */
	public final void save(Message request) {
		submitRequest(request);
	}

	/** = submitRequestWithFlag. */
	public final void sendWithAccess(Message request, boolean deliversImmediately) {
		submitRequestWithFlag(request, deliversImmediately);
	}

	// ---- ModuleHandler (module 5001, FIN/ADC): the central context's names of the members above (M1) ----
	/** = handleResponse. */
	@Override
	public final boolean handleMessage(Message message) {
		return handleResponse(message);
	}

	/** = openWindowForAction. */
	@Override
	public final Object invokeByName(String name, int type) {
		return openWindowForAction(name, type);
	}

	/** = executeAction. */
	@Override
	public final Object invokeById(Long id, int type) {
		return executeAction(id, type);
	}

	/** = resolveUiFile (ReportDialogFactory). */
	@Override
	public final com.as.interfaces.UiFiles.ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) {
		return resolveUiFile(reportName, pane);
	}

	// ---- replies handled by the delegate com.daltavo.finance.FinanceMessageHandler2 (M1) ----
	private void handleClientUpdate(ClientUpdateResponse message) {
		com.daltavo.finance.FinanceMessageHandler2.getInstance().handleClientUpdate(message);
		// the loading window the delegate opened is this context's current panel: the item openings' reply releases it (ResponseDispatcher)
		currentPanel = com.daltavo.finance.FinanceMessageHandler2.getInstance().getLoadingPanel();
	}

	private void handleOccupationResponse(OccupationResponse message) {
		com.daltavo.finance.FinanceMessageHandler2.getInstance().handleOccupationResponse(message);
	}

	private void handleLedgerLimitResponse(LedgerLimitResponse message) {
		com.daltavo.finance.FinanceMessageHandler2.getInstance().handleLedgerLimitResponse(message);
	}

	// ---- borders and the owner frame, as the finance report windows call them (M1) ----
	/** A report panel's titled border (= ClientDataCache.createTitleBorder). */
	public static javax.swing.border.TitledBorder createBorder(String title) {
		return ClientDataCache.createTitleBorder(title);
	}

	public static javax.swing.border.TitledBorder createTitledBorder(String title) {
		return ClientDataCache.createTitleBorder(title);
	}

	/** The main window, as the owner of the finance dialogs (= ClientDataCache.getFrame). */
	public static Frame getOwnerFrame() {
		return ClientDataCache.getInstance().getFrame();
	}

	// ---- other names of the context and of its lookups, as the finance windows call them (M1, for M2's files) ----
	/** = getInstance. */
	public static AppContext getFinanceContext() {
		return getInstance();
	}

	/** = createBorder. */
	public static javax.swing.border.TitledBorder titledBorder(String title) {
		return ClientDataCache.createTitleBorder(title);
	}

	/** The ledger with the id (= getMessageById). */
	public final com.as.common.messages.LedgerAccount getLedger(long id) {
		return getMessageById(id);
	}

	public final com.as.common.messages.LedgerAccount getLedgerAccount(long id) {
		return getMessageById(id);
	}

	public final com.as.common.messages.LedgerAccount getAccount(long id) {
		return getMessageById(id);
	}

	/** The ledger with the name (= getMessageByName). */
	public final com.as.common.messages.LedgerAccount findLedgerAccount(String name) {
		return getMessageByName(name);
	}

	/** The ledger with the id (= getMessageById; the stock postings read ledger 4's balance). */
	public final com.as.common.messages.LedgerAccount findLedgerAccount(long id) {
		return getMessageById(id);
	}

	/** The bank details per ledger id (= ClientDataCache.getBankDetailMap). */
	public final Hashtable getBankDetailsMap() {
		return ClientDataCache.getInstance().getBankDetailMap();
	}

	/** Registers an item group listener under the key (= ClientDataCache.addItemGroupListener; 004 ActionDialog). */
	public final void registerItemGroupListener(String key, com.as.interfaces.ItemGroupListener listener) {
		ClientDataCache.getInstance().addItemGroupListener(key, listener);
	}

	/** The party's name and address as HTML (= ClientDataCache.getLedgerHtml(id, false); 004 SaleInvoiceTable's "Show Contact Detail"). */
	public final String getContactDetails(long partyId) {
		return ClientDataCache.getInstance().getLedgerHtml(partyId, false);
	}

	/** Decimal places of the item's quantity (= ClientDataCache.getQuantityDecimals; 004 PurchaseOrderTableModel). */
	public final int getQuantityDecimals(long itemId) {
		return ClientDataCache.getInstance().getQuantityDecimals(itemId);
	}

	/** The product details by item id (= ClientDataCache.getProductInfos; ResponseDispatcher reads an item's barcode mode). */
	public final Hashtable<Long, com.as.common.messages.ProductInfo> getProductMap() {
		return ClientDataCache.getInstance().getProductInfos();
	}

	/** The stock item with the id (= getEntryById). */
	public final com.as.common.messages.StockItem getItem(long id) {
		return getEntryById(id);
	}

	/** The item group with the id (= getTypeById). */
	public final com.as.common.messages.ItemBalance getGroup(long id) {
		return getTypeById(id);
	}

	// 004 report windows (CashBookReport): their requests under the names they send them by (= submitRequest)
	public final void sendBatchRequest(com.as.common.messages.BatchRequest request) {
		submitRequest(request);
	}

	public final void sendFlagRequest(com.as.common.messages.FlagRequest request) {
		submitRequest(request);
	}

	public final void sendVoucherRequest(com.as.common.messages.VoucherRequest request) {
		submitRequest(request);
	}

	public final void sendPrintRequest(com.as.common.messages.PrintRequest request) {
		submitRequest(request);
	}

	/**
	 * Asks for the voucher of the request to modify it (the reply opens its entry window); the year
	 * is the financial year of the voucher's date (YearResolver), which the request's date names.
	 */
	public final void openVoucher(com.as.common.messages.VoucherRequest request, com.as.common.FinancialYear year) {
		submitRequest(request);
	}

	/** The notice of this id among the notices the context holds (ClientDataCache.getNotices); null when none (004 CashBookReport's collection boy, IssueReportPanel's party). */
	public final com.as.common.messages.Notice getNoticeById(long id) {
		for (Object o : getClientContext().getNotices()) {
			if (((com.as.common.messages.Notice) o).getId() == id) {
				return (com.as.common.messages.Notice) o;
			}
		}
		return null;
	}
	// ---- members the payment window (PaymentPanel, Fin_PaymentTopComponent) calls ----
	/** A new payment voucher. */
	public final void saveVoucher(com.as.common.messages.VoucherMessage voucher) {
		submitRequest(voucher);
	}

	/** A modified voucher; the flag is UnitConverter.getModificationInfo. */
	public final void saveModifiedVoucher(com.as.common.messages.VoucherMessage voucher, boolean deliversImmediately) {
		submitRequestWithFlag(voucher, deliversImmediately);
	}

	/** The deletion of a saved entry. */
	public final void submitDeletion(com.as.common.messages.PrintRequest request, boolean deliversImmediately) {
		submitRequestWithFlag(request, deliversImmediately);
	}

	/** The print of saved entries (key VOUCHER_FOR_PRINT). */
	public final void submitPrintRequest(com.as.common.messages.MultiFlagRequest request) {
		submitRequest(request);
	}

	/** The open bills of a party (type "P"/"PM"). */
	public final void requestAllocations(com.as.common.messages.AllocationRequest request) {
		submitRequest(request);
	}

	/** Whether a ledger of that name is held. */
	public final boolean isLedgerName(String name) {
		return name != null && getMessageByName(name) != null;
	}

	/** The ledger of that name (= getMessageByName). */
	public final com.as.common.messages.LedgerAccount findLedger(String name) {
		return getMessageByName(name);
	}

	/** The ledger with the id (= getMessageById; 004 BulkModifyController's ledger location: the first selected ledger id). */
	public final com.as.common.messages.LedgerAccount findLedger(long id) {
		return getMessageById(id);
	}

	/** The book configurations with their print option per voucher type (VoucherEntry rows, as handleBookConfig keeps them). */
	public final Vector getPrintSettings() {
		return ClientDataCache.getInstance().getBookList();
	}

	/** Opens the ledger account for modification in the window of its account type (= handlePartyItemRate; CashBookReport's "Opening" rows). */
	public final void openAccount(LedgerAccount account) {
		handlePartyItemRate(account);
	}

	private final Hashtable<String, ChallanListener> challanListeners = new Hashtable<String, ChallanListener>();

	/** The challan windows waiting for their challan's reply (ChallanTopComponent puts itself under "Challan"). */
	public final Hashtable<String, ChallanListener> getChallanListeners() {
		return challanListeners;
	}

	/** Other name of createTitleBorder (004 CreditDialogPresenter's form borders). */
	public static Border getTitledBorder(String title) {
		return createTitleBorder(title);
	}

	// ---- members the entry forms call (ReceiptVoucherPanel, ExChallanIssuePanel, ChallanEntryPanel, SaleInvoiceTable, SaleReturnTable, PaymentPanel) ----
	/** The ledger with the name the form's field shows (= getMessageByName); null for none. */
	public final LedgerAccount ledgerByName(Object name) {
		return name == null ? null : getMessageByName(name.toString());
	}

	/** = isLedgerName. */
	public final boolean ledgerExists(String name) {
		return isLedgerName(name);
	}

	/** The stock item with the name the form's field shows (= getEntryByName); null for none. */
	public final com.as.common.messages.StockItem itemByName(Object name) {
		return name == null ? null : getEntryByName(name.toString());
	}

	/** = getEntryById. */
	public final com.as.common.messages.StockItem getItemById(long id) {
		return getEntryById(id);
	}

	/** Id of the item type with the name (ClientDataCache.findType); 0 for none. */
	public final long typeIdOf(Object name) {
		return getClientContext().findType(name == null ? null : name.toString());
	}

	/** Id of the item style with the name (ClientDataCache.findStyle); 0 for none. */
	public final long styleIdOf(Object name) {
		return getClientContext().findStyle(name == null ? null : name.toString());
	}

	/**
	 * A unit by id, as the challan form reads it: its name and, as unit code, its decimal places (the form
	 * parses and rounds quantities with it). The units are held as Currency rows (ClientDataCache.getUnitMap).
	 */
	public final ItemGroup getUnitById(long unitId) {
		Object unit = getClientContext().getUnitMap().get(unitId);
		if (!(unit instanceof com.as.common.Currency)) {
			return (ItemGroup) unit;
		}
		com.as.common.Currency currency = (com.as.common.Currency) unit;
		ItemGroup detail = new ItemGroup();
		detail.setUnitName(currency.getUnitName() != null ? currency.getUnitName() : currency.getName());
		detail.setUnitCode(currency.getDecimalPlaces());
		// and as the item list and the item reply read a unit (getCuEntry): its id, name as unit and display name, decimal places
		detail.setId(currency.getId());
		detail.setName(currency.getName());
		detail.setDisplayName(detail.getUnitName());
		detail.setUnit(detail.getUnitName());
		detail.setDecimalPlaces(currency.getDecimalPlaces());
		return detail;
	}

	/** The unit id of the item with the id; 0 for an unknown item. */
	public final int unitOfItem(long itemId) {
		com.as.common.messages.StockItem item = getEntryById(itemId);
		return item == null ? 0 : (int) item.getUnitId();
	}

	/** The id of the unit with the name (an item's unit); 0 for none. */
	public final int unitIndexOf(String unitName) {
		if (unitName != null) {
			// the units as the login files them (getUnitById reads both kinds)
			for (Object id : getClientContext().getUnitMap().keySet()) {
				ItemGroup unit = getUnitById(((Number) id).longValue());
				if (unit != null && unitName.equals(unit.getName())) {
					return (int) unit.getId();
				}
			}
		}
		return 0;
	}

	/** The account group with the id (ClientDataCache.findAccountGroupById). */
	public final com.as.common.messages.AccountGroup getAccountGroup(long groupId) {
		return getClientContext().findAccountGroupById(groupId);
	}

	/** The collection boy with the id (= getNoticeById). */
	public final com.as.common.messages.Notice getBoy(long id) {
		return getNoticeById(id);
	}

	public final com.as.common.messages.Notice getCollectionBoy(int id) {
		return getNoticeById(id);
	}

	/** The party (job worker) account with the name, held with the workers; null for none. */
	public final com.as.common.messages.PartyAccount findPartyAccount(String name) {
		Object party = name == null || getClientContext().getWorkersByName() == null ? null : getClientContext().getWorkersByName().get(name.trim());
		return party instanceof com.as.common.messages.PartyAccount ? (com.as.common.messages.PartyAccount) party : null;
	}

	/** The party (job worker) account of the ledger with the id; null for none. */
	public final com.as.common.messages.PartyAccount getPartyAccount(long ledgerId) {
		Object party = getClientContext().getWorkersByLedger() == null ? null : getClientContext().getWorkersByLedger().get(ledgerId);
		return party instanceof com.as.common.messages.PartyAccount ? (com.as.common.messages.PartyAccount) party : null;
	}

	/** A named record of the kind (PaymentPanel: 7 = the party account with the name). */
	public final Object lookup(String name, int kind) {
		return kind == 7 ? findPartyAccount(name) : null;
	}

	/** The form is reachable under the name (ClientDataCache.registerDialog). */
	public final void registerPanel(String name, Object form) {
		getClientContext().registerDialog(name, form);
	}

	/** = getHandler (the finance dialog factory). */
	public final DialogFactory getDialogFactory() {
		return getHandler();
	}

	/** = saveVoucher. */
	public final void sendVoucher(com.as.common.messages.VoucherMessage voucher) {
		saveVoucher(voucher);
	}

	/** = saveModifiedVoucher. */
	public final void sendModifiedVoucher(com.as.common.messages.VoucherMessage voucher, boolean deliversImmediately) {
		saveModifiedVoucher(voucher, deliversImmediately);
	}

	/** The deletion of a saved entry (= submitRequestWithFlag). */
	public final void sendDeleteRequest(Message request, boolean deliversImmediately) {
		submitRequestWithFlag(request, deliversImmediately);
	}

	/** = submitRequestWithFlag. */
	public final void postRequest(Message request, boolean deliversImmediately) {
		submitRequestWithFlag(request, deliversImmediately);
	}

	/**
	 * Sends a form's request for the open invoices of a party (ReceiptVoucherPanel: mode "R"/"RM", the
	 * account, the invoice already adjusted); the reply, an InvoiceInfoResponse of that request type,
	 * comes back through the private onInvoiceResponse(InvoiceInfoResponse) to the form's window.
	 */
	public final void onInvoiceResponse(com.as.common.messages.InvoiceListMessage request) {
		submitRequest(request);
	}

	/** A recent receipt opened for modify or duplicate (ReceiptVoucherPanel; = submitRequest). */
	public final void sendVoucherRequest(com.as.common.messages.VoucherActionRequest request) {
		submitRequest(request);
	}

	/** A modified challan; the flag is BillCalculator.isModificationAllowed (= submitRequestWithFlag). */
	public final void updateChallan(com.as.common.messages.ChallanMessage challan, boolean deliversImmediately) {
		submitRequestWithFlag(challan, deliversImmediately);
	}

	/** The ledger with the id a row holds as an object (ReceiptVoucherPanel's pasted bill rows; = getMessageById); null for none. */
	public final com.as.common.messages.LedgerAccount getLedgerAccount(Object id) {
		return id instanceof Number ? getMessageById(((Number) id).longValue()) : null;
	}

	/** A new or modified challan (= submitRequest). */
	public final void saveChallan(com.as.common.messages.ChallanMessage challan) {
		submitRequest(challan);
	}
	// ---- listener tables and holders the reply handlers read ----
	// Windows put themselves under their key and take themselves out when they close, as with
	// the narration listeners above.
	private final Hashtable userListeners = new Hashtable();
	private final Hashtable generalListeners = new Hashtable();
	private final Hashtable inventoryConsumptionListeners = new Hashtable();
	private final Hashtable bankReconciliationListeners = new Hashtable();

	/** The user list windows (UserListener: refresh on 127, applyRemoval on 132, applyUpdate on 131). */
	public final Hashtable getUserListeners() {
		return userListeners;
	}

	/** = getUserListeners (the same user windows take the updates). */
	public final Hashtable getUserUpdateListeners() {
		return userListeners;
	}

	/** Windows waiting for a general reply (GeneralResponseListener, response 111). */
	public final Hashtable getGeneralListeners() {
		return generalListeners;
	}

	/** Windows told of a saved purchase: those the purchase and sale return windows register (addPurchaseUpdatedListener). */
	public final Hashtable getPurchaseUpdateListeners() {
		return ClientDataCache.getInstance().getPurchaseUpdatedListeners();
	}

	/** Windows told of a saved inventory consumption (InventoryConsumptionListener, response 79). */
	public final Hashtable getInventoryConsumptionListeners() {
		return inventoryConsumptionListeners;
	}

	/** Windows told of a voucher saved from bank reconciliation (BankReconciliationListener, response 110). */
	public final Hashtable getBankReconciliationListeners() {
		return bankReconciliationListeners;
	}

	/** The tax master windows (ClientDataCache keeps them). */
	public final Hashtable getTaxMasterListeners() {
		return getClientContext().getTaxMasterListeners();
	}

	/** The detail lines of each rate adjustment, by its tax id (ClientDataCache keeps them; the tax list reads them). */
	public final Hashtable getTaxDetails() {
		return getClientContext().getTaxDetailTable();
	}

	/** The tax rates (TaxRate2 rows, ClientDataCache.getTaxRateList). */
	public final Vector getTaxList() {
		return getClientContext().getTaxRateList();
	}

	/** The tax rates by id (ClientDataCache). */
	public final Hashtable getTaxesById() {
		return getClientContext().getTaxesById();
	}

	/** The tax rates by name (ClientDataCache). */
	public final Hashtable getTaxesByName() {
		return getClientContext().getTaxesByName();
	}

	/** The session's login data (the central context: getCurrentUser). */
	public final ClientDataCache getLoginInfo() {
		return getClientContext();
	}

	/** The company's details (the central context's company info). */
	public final com.as.common.messages.BranchInfo getCompanyDetails() {
		return getClientContext().getCompanyInfo();
	}

	/** The module menu providers the central context holds (putPanel), as a list. */
	public final Vector getPanelList() {
		return new Vector(getClientContext().getPanels().values());
	}

	/**
	 * An invalid token reply (982) after its warning: handed on as the company reply branch
	 * hands on the same reply (forwardMessage).
	 */
	private void handleInvalidToken(ResponseMessage2 response) {
		forwardMessage(response);
	}

	/** Keeps a changed ledger (its contacts after Led_Contact_Info) in the ledger tables by id and by name. */
	public final void updateLedger(com.as.common.messages.LedgerAccount ledger) {
		ClientDataCache.getInstance().getLedgerAccountsById().put(Long.valueOf(ledger.getId()), ledger);
		ClientDataCache.getInstance().getLedgerAccountsByName().put(ledger.getName(), ledger);
	}

	/** A reply that came in a message list (MessageList): handled as a single reply is (handleResponse). */
	private void handleBundledResponse(BundledResponse response) {
		handleResponse(response);
	}

	/*
	 * The replies below carry no field the client reads (their classes hold none, or only
	 * setters), and no window or listener of the client takes them: handleResponse consumes them.
	 */
	private void handleSaleRequest(SaleRequest request) {
	}

	private void handleShowReport(ShowReportMessage message) {
	}

	private void handleProfileResponse(ProfileResponse response) {
	}

	private void handleExtraResponse(ExtraResponse response) {
	}

	private void onGradeSchemeResponse(GradeSchemeResponse response) {
	}

	/** A voucher item's entry added into its item's entries (the one of the same account and item grows by it, else it is added) = FinanceMessageHandler2.mergeAccountEntry. */
	private void accumulateLedgerEntry(AccountEntry entry, Vector entries, Date date) {
		FinanceMessageHandler2.getInstance().accumulateLedgerEntry(entry, entries, date);
	}

	private void handleMrResponse(MrResponse response) {
	}

	/**
	 * The server's answer to a cheque book sent from the cheque book list or form (MqResponse:
	 * SAVE_ / UPDATE_ / DEFAULT_ / INCOMPLETE_ / DELETE_CHEQUE_BOOK). Taken (no fail message), the
	 * held cheque books (AppCache2.getChequeBooks) drop the book of its id and, unless it was deleted,
	 * hold the answer in its place; refused, the sender sees the server's fail message. An open
	 * "Cheque Book List" gets the answer and reloads its rows.
	 */
	private void handleMqResponse(MqResponse response) {
		if (response.getFailMessage() == null) {
			Vector books = AppCache2.getInstance().getChequeBooks();
			for (int i = books.size() - 1; i >= 0; i--) {
				if (((MqResponse) books.elementAt(i)).getId() == response.getId()) {
					books.removeElementAt(i);
				}
			}
			if (response.getMsg_key() == null || !response.getMsg_key().equals("DELETE_CHEQUE_BOOK")) {
				books.add(response);
			}
		} else if (response.isOriginalClient()) {
			MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), response.getFailMessage());
		}
		AsuiReportPanelTopComponent list = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Cheque Book List");
		if (list != null) {
			list.setResponse(response);
		}
	}

	private void handleServerNotification(ServerNotification notification) {
	}

	/** The requests sent and not yet answered are counted by the server connection (Fin_PaymentTopComponent). */
	public com.garvira.conn.ConnectionManager getRequestTracker() {
		return com.garvira.conn.ConnectionManager.getInstance();
	}
	/** The tax rate of this id (ClientDataCache.getTaxesById), null when unknown. */
	public final TaxRate2 getTax(long id) {
		return (TaxRate2) getClientContext().getTaxesById().get(Long.valueOf(id));
	}

	/** The grade of this id (ClientDataCache.findGrade), null when unknown. */
	public final com.as.common.messages.Grade getGrade(long id) {
		return getClientContext().findGrade(id);
	}

	/** The transport of this id (AppCache2.getTransports), null when unknown. */
	public final com.as.common.messages.Form getTransportById(int id) {
		return com.as.client.asui.common.AppCache2.getInstance().getTransports().get(Long.valueOf(id));
	}

	/** The ledger of this name (ClientDataCache.getLedgerAccountsByName), null when unknown. */
	public final com.as.common.messages.LedgerAccount getAccountByName(String name) {
		return getClientContext().getLedgerAccountsByName().get(name);
	}
	/** = ClientDataCache.registerItemListListener (ItemListReport: told when the item list is reloaded). */
	public final void registerItemListListener(String key, com.as.interfaces.ItemListListener listener) {
		getClientContext().registerItemListListener(key, listener);
	}

	/** = registerListener (ItemListReport); also told of a deleted entry (the item delete reply 46 tells getClientDeleteListeners; nothing else registered the list, so it kept a deleted item). */
	public final void registerMessageListener(String key, com.as.interfaces.MessageListener listener) {
		registerListener(key, listener);
		getClientContext().getClientDeleteListeners().put(key, listener);
	}

	/** = registerPanel (ItemListReport registers itself as the "Item List" print handler, as SalesEntryPanel, the other PrintHandler, registers itself with registerDialog). */
	public final void registerPrintHandler(String key, com.as.interfaces.PrintHandler handler) {
		registerPanel(key, handler);
	}

	/** = openItemById (ItemListReport: a double click opens the item for modification). */
	public final void openItem(long id) {
		openItemById(id);
	}

	/** = getHandler (DayBookController's date dialog). */
	public final DialogFactory getDialogs() {
		return getHandler();
	}

	/** Sends a book configuration form's request (BookConfigPanel: save and print preview); the private handleBookConfig(VoucherEntry) takes the 307/308 reply. */
	public final void handleBookConfig(Message request) {
		submitRequest(request);
	}

    /** The delivery mode (transport master) of the id (004 goods received report; null when unknown). */
    public final com.as.common.messages.Form getDeliveryModeById(int id) {
        return com.as.client.asui.common.AppCache2.getInstance().getTransports().get(Long.valueOf(id));
    }

    /** = findPartyAccount (004 report period dialog: the account chosen by name). */
    public final com.as.common.messages.PartyAccount getPartyAccount(String name) {
        return findPartyAccount(name);
    }

    /** = submitRequest (004 report period dialog's discount allocation report). */
    public final void postRequest(Message request) {
        submitRequest(request);
    }

    /** = submitRequest: sends a request for the whole finance module ("FIN"; 004 GstReverseChargeDialog's SET_REVERSE_TAX items). */
    public final void broadcastRequest(Message request) {
        submitRequest(request);
    }

    /** The party ledger of this id (= getMessageById; 004 Gstr1ReportModel). */
    public final com.as.common.messages.LedgerAccount getParty(long id) {
        return getMessageById(id);
    }

    /** The tax rate master of this id (= getTax; 004 Gstr1ReportModel's tax check); null for no id. */
    public final TaxRate2 getRateMaster(Object id) {
        return id == null ? null : getTax(Long.parseLong(id.toString()));
    }

    /** = submitRequest (004 Gstr1ReportModel's report refresh). */
    public final void requestReport(Message request) {
        submitRequest(request);
    }

    /** = submitRequest (004 Gstr1ReportModel's GSTR-1 summary request to the portal). */
    public final void requestSummary(Message request) {
        submitRequest(request);
    }

	// ---- replies handleResponse dispatches ----
	/** The session info the server sent: kept as the current one (SessionInfo.getInstance). */
	private void handleSessionInfo(SessionInfo info) {
		SessionInfo.setInstance(info);
	}

	/** A flag reply: FlagRequest2 carries no field the client reads (setters only), so handleResponse consumes it. */
	private void handleFlagResponse(FlagRequest2 request) {
	}

    /** The grade (price template) with the id; null when unknown (004 account list's Grade column). */
    public final com.as.common.messages.Grade getTemplateById(long gradeId) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getGradesById().get(Long.valueOf(gradeId));
    }

	/** The item group of this name (ClientDataCache.getGroupsByName, the names BookConfigPanel's group box offers by groupOptions), null when none. */
	public final ItemGroup getGroupByName(String name) {
		return getClientContext().getGroupsByName().get(name);
	}

	/** The item group (ItemBalance row) with this id among the groups held (ClientDataCache.getItemBalances), null when none (004 PartImportDialog). */
	public final com.as.common.messages.ItemBalance getItemBalance(long groupId) {
		return (com.as.common.messages.ItemBalance) getClientContext().getItemBalances().get(Long.valueOf(groupId));
	}

	/** = ClientDataCache.registerItemListListener (004 PartImportDialog waits for the imported items' itemUpdateList). */
	public final void addListener(String key, com.as.interfaces.ItemListListener listener) {
		getClientContext().registerItemListListener(key, listener);
	}

	/**
	 * A report reply: GET_CHQ_BOOK_DETAIL (the cheque book detail report's refresh) goes to that
	 * report's window, as the reply of the same command in a list does (ResponseDispatcher).
	 */
	private void handleReportMessage(ReportMessage report) {
		if (report.getCommand() != null && report.getCommand().equals("GET_CHQ_BOOK_DETAIL")) {
			AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Cheque Book Detail Report");
			if (component == null) {
				component = new AsuiReportPanelTopComponent();
				component.setReportType("Cheque Book Detail Report");
			}
			component.setResponse(report);
			component.open();
			component.requestActive();
		}
	}

	/** The client settings the server sent: kept as the running client's (ClientSettings.getCurrent). */
	private void handleClientSettings(ClientSettings settings) {
		ClientSettings.setCurrent(settings);
	}
	/** The tax master's rows (ClientDataCache.getTaxRateList, TaxRate2 rows) as the tax status replies update them. */
	public final Vector<com.as.common.TaxStatus> getTaxes() {
		return getClientContext().getTaxRateList();
	}

	/** The client's users (ClientDataCache.getUsers: UserInfo rows). */
	public final Vector<com.as.common.messages.UserInfo> getUsers() {
		return getClientContext().getUsers();
	}

	/** The item group with the id (= getItemGroup), as the attribute relation replies name a relation's group. */
	public final ItemGroup getAttributeItem(long groupId) {
		return getItemGroup(groupId);
	}

	// ---- 004 GroupTaxRelationDialog's registrations under its form key ----

	/** The form is told of item types and styles created or deleted (ClientDataCache's type/style listeners). */
	public final void registerDgListener(Object key, com.as.interfaces.TypeStyleListener listener) {
		ClientDataCache.getInstance().registerTypeStyleListener(key, listener);
	}

	/** The open form under its key (ClientDataCache's form table; removeForm drops it). */
	public final void registerEuListenerAlt(Object key, Object form) {
		ClientDataCache.getInstance().getFormListeners().put(key, form);
	}

	/** As the form closes: its type/style listener entry under the key is given up (only when it is this listener). */
	public final void registerEuListenerSecondary(Object key, com.as.interfaces.TypeStyleListener listener) {
		if (ClientDataCache.getInstance().getTypeStyleListeners().get(key) == listener) {
			ClientDataCache.getInstance().unregisterTypeStyleListener(key);
		}
	}

	/** The factory of the context's windows and panels under the name the rate modify replies use (= getHandler). */
	public final DialogFactory getPanelRegistry() {
		return windowManager;
	}

	/** The "quality" of an order line (004 OrderReport's "Q/A" column) is its item type: OrderPrinter.buildLine takes the line's type id as its qualityId. The item type with the id (ClientDataCache.getLinesById, ValueFormatter.typeLabel's table); null if none. */
	public final com.as.common.ItemCategory getQuality(int id) {
		return ClientDataCache.getInstance().getLinesById().get(Long.valueOf(id));
	}

	/** The tax policies of the GET_ALL_TAX_POLICY load (004 ResponseDispatcher, mode 1), as the context holds them beside AppCache2's getTaxPolicies. */
	private final Vector<com.as.common.messages.TaxPolicyLedger> taxPolicies = new Vector<com.as.common.messages.TaxPolicyLedger>();

	/** Keeps a loaded tax policy (004 ResponseDispatcher's GET_ALL_TAX_POLICY mode 1). */
	public final void addTaxPolicy(com.as.common.messages.TaxPolicyLedger policy) {
		taxPolicies.add(policy);
	}

	/**
	 * The create-account dialog asked for by another module (010 DealerReservoirReport's add
	 * button sends OPEN_CREATE_ACCOUNT_DIALOG; 004 ResponseDispatcher opens it for the "Ho_Groups"):
	 * the ledger creation window, its category preset to the given one, centred and shown as
	 * openLedgerCreation shows it.
	 */
	public final void openDialog(String category) {
		LedgerDialog ledgerDialog = windowManager.getLedgerDialog(true);
		ledgerDialog.setCategory(category);
		ledgerDialog.setTitle("Ledger Creation:www.finsuite.example");
		ledgerDialog.setLocation(ClientUtils.centeredLocation(ledgerDialog.getSize()));
		ledgerDialog.setVisible(true);
	}

	/** The names of the books (ledgers) under the group and its sub-groups (AccountListProvider.getLedgerNames): SalesBookDialog's parent book choice for the chosen parent group. */
	public final java.util.ArrayList getBookNames(long groupId) {
		return com.as.client.asui.common.AccountListProvider.getInstance().getLedgerNames(groupId);
	}

	/**
	 * A date inside the company's closed period: on or before the limit date (the end of the
	 * latest audited financial year, ClientDataCache.getDateLimits), i.e. not isAfterLimitDate. With no
	 * limit date (no audited year) or no date nothing is locked. Replies dated in a locked period are
	 * ignored (ledger creation 7 when back-dated entries are not allowed, ledger update 35).
	 */
	public final boolean isPeriodLocked(Date date) {
		if (date == null || ClientDataCache.getInstance().getDateLimits().getLimitDate() == null) {
			return false;
		}
		return !isAfterLimitDate(date);
	}

	/** The session's designation of the id (ClientDataCache.getDesignationsById), null when not held. */
	public final com.as.common.messages.Designation findDesignation(long id) {
		return ClientDataCache.getInstance().getDesignationsById().get(Long.valueOf(id));
	}

	/** The session's designation of the name (ClientDataCache.getDesignationsByName), null when not held. */
	public final com.as.common.messages.Designation findDesignationByName(String name) {
		return name == null ? null : ClientDataCache.getInstance().getDesignationsByName().get(name);
	}

	/** Action 40's value: the session's current date, the one value the session's AppInfo holds. */
	public final Object getCurrentValue() {
		return getAppContext().getCurrentDate();
	}

	/**
	 * A kept account group replaces the held group of its id in ClientDataCache.getAccountGroups, else is
	 * added there: where the society's lists read their groups (TowerListModel, GuildDialog's towers, getGroupByName).
	 */
	private void keepAccountGroup(com.as.common.messages.AccountGroup group) {
		getClientContext().getAccountGroups().remove(getClientContext().findAccountGroupById(group.getId()));
		getClientContext().getAccountGroups().add(group);
	}
}
