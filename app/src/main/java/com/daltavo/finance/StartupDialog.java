/*
 * Sets the enabled state of the application's actions and menu entries once, at construction, from
 * the logged-in user's rights, login mode, access level and configuration. It takes the session
 * from the ClientDataCache singleton and switches on a fixed set of tool actions through
 * SystemAction. It then passes each guarded action class to MenuRegistry with a flag computed from
 * a numbered right, a configuration switch or an access-level test. Login mode 3 skips every block
 * wrapped in a mode check, access levels "A" and "M" unlock the reports and books block, and only
 * "A" on the constructor argument unlocks most Admin entries.
 */
package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.actions.ChangePasswordAction;
import com.as.client.asui.actions.ChangeProfile;
import com.as.client.asui.actions.ChangeSuperUserPassword;
import com.as.client.asui.actions.CollapseTreeAction;
import com.as.client.asui.actions.CompletionUIPaneWidthAction;
import com.as.client.asui.actions.CreateCompanyModification;
import com.as.client.asui.actions.CreateUser;
import com.as.client.asui.actions.CurrentUsersInfoAction;
import com.as.client.asui.actions.DailyInformationAction;
import com.as.client.asui.actions.EInvoiceAction;
import com.as.client.asui.actions.EwayBillGenerationDialog;
import com.as.client.asui.actions.ExpandTreeAction;
import com.as.client.asui.actions.GstConfigAction;
import com.as.client.asui.actions.ImportBarcode;
import com.as.client.asui.actions.KeyPadAction;
import com.as.client.asui.actions.LoginAction;
import com.as.client.asui.actions.MainExplorerAction;
import com.as.client.asui.actions.MasterSettingAction;
import com.as.client.asui.actions.ModifyUser;
import com.as.client.asui.actions.OperatorInformationAction;
import com.as.client.asui.actions.OptionAction;
import com.as.client.asui.actions.PendingSalesOnStartup;
import com.as.client.asui.actions.QwertKeyboardAction;
import com.as.client.asui.actions.ResetPasswdAction;
import com.as.client.asui.actions.SerialNumberDisplayAction;
import com.as.client.asui.actions.ShowTableImage;
import com.as.client.asui.actions.SmsConfiguration;
import com.as.client.asui.actions.Startup;
import com.as.client.asui.actions.SystemMessagesAction;
import com.as.client.asui.actions.TableStretchAction;
import com.as.client.asui.actions.Token_IdAction;
import com.as.client.asui.actions.TransportRateAction;
import com.as.client.asui.actions.UserMasterSettingsAction;
import com.as.client.asui.actions.VerifyGSTAction;
import com.as.client.asui.actions.Verify_BarcodeAction;
import com.as.finance.action.ADCommissionReportAction;
import com.as.finance.action.AccountsListAct;
import com.as.finance.action.AddressPrintAction;
import com.as.finance.action.AgeingReportAction;
import com.as.finance.action.BalanceSheet;
import com.as.finance.action.BankBook;
import com.as.finance.action.BookDetailsAction;
import com.as.finance.action.CashBook;
import com.as.finance.action.LedgerBook;
import com.as.finance.action.ChallanAction;
import com.as.finance.action.ChequePrintAction;
import com.as.finance.action.ClaimAction;
import com.as.finance.action.ClearingStatementAction;
import com.as.finance.action.CollapseAction;
import com.as.finance.action.ComparisonGroupBalanceAction;
import com.as.finance.action.ContraAction;
import com.as.finance.action.CreateAccounts;
import com.as.finance.action.CreateAgentAction;
import com.as.finance.action.CreateItem;
import com.as.finance.action.CreatePurchaseBook;
import com.as.finance.action.CreateSaleBook;
import com.as.finance.action.CreateStyleAction;
import com.as.finance.action.CreateTypeAction;
import com.as.finance.action.DayBookAction;
import com.as.finance.action.DefaultColumnAction;
import com.as.finance.action.EncryptFileAction;
import com.as.finance.action.EwayBillByDateAction;
import com.as.finance.action.ExportTableSetting;
import com.as.finance.action.FlowAnalysisAction;
import com.as.finance.action.ForeignCurrencyAction;
import com.as.finance.action.GroupTaxRelationAction;
import com.as.finance.action.GroupWiseClearingReportAction;
import com.as.finance.action.GstReturnsAction;
import com.as.finance.action.IgnoreLedgerGstNo;
import com.as.finance.action.ImportCSVAction;
import com.as.finance.action.ImportDataAction;
import com.as.finance.action.ImportServiceItemAction;
import com.as.finance.action.ImportTableSetting;
import com.as.finance.action.ItemListAction;
import com.as.finance.action.ItemTrackAction;
import com.as.finance.action.ItemTypeStyleListAction;
import com.as.finance.action.JournalInvoice_Action;
import com.as.finance.action.JournalVoucherAction;
import com.as.finance.action.ManageFinancialYearsAction;
import com.as.finance.action.ManufacturingAccount;
import com.as.finance.action.NarrationMasterAction;
import com.as.finance.action.OrderReportAction;
import com.as.finance.action.PAndLAccount;
import com.as.finance.action.PaymentAction;
import com.as.finance.action.PaymentClassAction;
import com.as.finance.action.ProvisionalReportAction;
import com.as.finance.action.PurchaseAction;
import com.as.finance.action.PurchaseClassAction;
import com.as.finance.action.PurchaseItemDetailAction;
import com.as.finance.action.PurchaseOrderAction;
import com.as.finance.action.PurchaseReturnAction;
import com.as.finance.action.RateTaxRelationAction;
import com.as.finance.action.ReceiptAction;
import com.as.finance.action.ReceiptClassAction;
import com.as.finance.action.Recievables;
import com.as.finance.action.ReleaseNoteAction;
import com.as.finance.action.ReminderAction;
import com.as.finance.action.SaleAction;
import com.as.finance.action.SaleOrderAction;
import com.as.finance.action.SaleReturnAction;
import com.as.finance.action.SalesAction;
import com.as.finance.action.ScreenAction;
import com.as.finance.action.SendMailAction;
import com.as.finance.action.ServiceSaleAction;
import com.as.finance.action.StmtOfAccount;
import com.as.finance.action.StockIssueAction;
import com.as.finance.action.StockReceiptAction;
import com.as.finance.action.TaxMasterAction;
import com.as.finance.action.TouchScreenAction;
import com.as.finance.action.TradingAccount;
import com.as.finance.action.TrialBalanceAction;
import com.as.finance.action.VatReturns;
import com.as.finance.action.modifyMasters;

import com.as.common.messages.ClientSettings;
import com.as.common.AppSession;
import com.as.client.asui.common.MenuRegistry;

import org.openide.util.actions.SystemAction;

/**
 * The constructor is the class's whole behaviour; it returns nothing and shows no window, so its
 * only effects are on the action and menu states.
 */
public final class StartupDialog
{
	/**
	 * Filled once in the constructor and read only for getLoginMode, so a login-mode change after
	 * construction does not alter the states set here.
	 */
	private AppSession session;

	/**
	 * accessLevel drives the Admin checks by exact equals with no trim, unlike the reports block,
	 * which trims the cached level from ClientDataCache; a null argument makes the first
	 * accessLevel.equals call throw NullPointerException.
	 */
	public StartupDialog(String accessLevel)
	{
		// The cache must already hold a session: if getAppSession returns null, the first
		// getLoginMode call throws NullPointerException after the unconditional actions below have
		// already been enabled.
		session = ClientDataCache.getInstance().getAppSession();

		// **********************************************  Enabling menu items  *******************************************************
		SystemAction.get(ExpandTreeAction.class).setEnabled(true);
		// SystemAction.get returns the one shared instance of each action class, so these
		// setEnabled(true) calls affect that action wherever it is bound, and they run before, and
		// regardless of, any right, login mode or access-level test.
		SystemAction.get(CollapseTreeAction.class).setEnabled(true);
		SystemAction.get(ReminderAction.class).setEnabled(true);
		SystemAction.get(ScreenAction.class).setEnabled(true);
		SystemAction.get(CollapseAction.class).setEnabled(true);
		SystemAction.get(ChequePrintAction.class).setEnabled(true);
		SystemAction.get(DefaultColumnAction.class).setEnabled(true);
		SystemAction.get(ImportDataAction.class).setEnabled(true);
		SystemAction.get(ImportCSVAction.class).setEnabled(true);
		SystemAction.get(SendMailAction.class).setEnabled(true);		
		SystemAction.get(QwertKeyboardAction.class).setEnabled(true);
		SystemAction.get(KeyPadAction.class).setEnabled(true);	
		SystemAction.get(CompletionUIPaneWidthAction.class).setEnabled(true);	
		SystemAction.get(DailyInformationAction.class).setEnabled(true);	
		SystemAction.get(OptionAction.class).setEnabled(true);
		SystemAction.get(EInvoiceAction.class).setEnabled(true);
		SystemAction.get(GstConfigAction.class).setEnabled(true);
		SystemAction.get(ImportServiceItemAction.class).setEnabled(true);
		SystemAction.get(EncryptFileAction.class).setEnabled(true);
		SystemAction.get(VerifyGSTAction.class).setEnabled(true);
		SystemAction.get(Verify_BarcodeAction.class).setEnabled(true);
		SystemAction.get(AddressPrintAction.class).setEnabled(true);
		SystemAction.get(ImportTableSetting.class).setEnabled(true);
		SystemAction.get(ExportTableSetting.class).setEnabled(true);
		SystemAction.get(ImportBarcode.class).setEnabled(true);
		SystemAction.get(MainExplorerAction.class).setEnabled(true);
		SystemAction.get(SystemMessagesAction.class).setEnabled(true);
		SystemAction.get(SerialNumberDisplayAction.class).setEnabled(true);	
		SystemAction.get(ImportServiceItemAction.class).setEnabled(true);
		SystemAction.get(IgnoreLedgerGstNo.class).setEnabled(true);
		SystemAction.get(TouchScreenAction.class).setEnabled(true);
		SystemAction.get(TableStretchAction.class).setEnabled(true);
		SystemAction.get(ReleaseNoteAction.class).setEnabled(true);
		SystemAction.get(PendingSalesOnStartup.class).setEnabled(true);
		SystemAction.get(ShowTableImage.class).setEnabled(true);
		// ClaimAction's action instance follows the configuration's claim switch here, while
		// later, outside login mode 3, its menu entry is passed right 531 instead; the two
		// conditions are evaluated independently.
		SystemAction.get(ClaimAction.class).setEnabled(ClientDataCache.getInstance().getConfiguration().isClaimEnabled());
		
		// Right 471 is applied to the CreateAccounts action instance for every login mode, whereas
		// its MenuRegistry call with the same right below happens only outside login mode 3.
		SystemAction.get(CreateAccounts.class).setEnabled(ClientDataCache.getInstance().hasRight(471));
		
		// login mode 3 gets only a reduced set of menu entries
		if(session.getLoginMode() != 3)
		{
			// Each MenuRegistry call passes the action class, the boolean from hasRight for a
			// numbered right, and a slash-separated group name such as "Controls/Create Books";
			// modifyMasters and CreateItem both depend on right 472, so both always get the same
			// flag.
			MenuRegistry.setMenuActionEnabled(CreateAccounts.class, ClientDataCache.getInstance().hasRight(471),"Controls");
			MenuRegistry.setMenuActionEnabled(modifyMasters.class, ClientDataCache.getInstance().hasRight(472),"Controls");
			MenuRegistry.setMenuActionEnabled(CreateItem.class,ClientDataCache.getInstance().hasRight(472),"Controls");	
			MenuRegistry.setMenuActionEnabled(CreateStyleAction.class,ClientDataCache.getInstance().hasRight(120),"Controls");
			MenuRegistry.setMenuActionEnabled(CreateTypeAction.class,ClientDataCache.getInstance().hasRight(119),"Controls");
			MenuRegistry.setMenuActionEnabled(CreateAgentAction.class, ClientDataCache.getInstance().hasRight(569), "Controls");
			MenuRegistry.setMenuActionEnabled(CreateSaleBook.class,ClientDataCache.getInstance().hasRight(473),"Controls/Create Books");
			MenuRegistry.setMenuActionEnabled(CreatePurchaseBook.class,ClientDataCache.getInstance().hasRight(474),"Controls/Create Books");
			// Startup is enabled only inside login-mode guards; for a mode 3 login nothing in this
			// constructor enables it.
			SystemAction.get(Startup.class).setEnabled(true);
		}				
		
		// These three Controls entries and the voucher entries below run for every login mode, so
		// a mode 3 user can still get them if the rights allow.
		MenuRegistry.setMenuActionEnabled(NarrationMasterAction.class,ClientDataCache.getInstance().hasRight(116),"Controls");
		MenuRegistry.setMenuActionEnabled(GroupTaxRelationAction.class,ClientDataCache.getInstance().hasRight(128),"Controls");
		MenuRegistry.setMenuActionEnabled(RateTaxRelationAction.class,ClientDataCache.getInstance().hasRight(552),"Controls");

		MenuRegistry.setMenuActionEnabled(JournalVoucherAction.class,ClientDataCache.getInstance().hasRight(260),"Data Input");
		MenuRegistry.setMenuActionEnabled(PaymentAction.class,ClientDataCache.getInstance().hasRight(1),"Data Input");
		MenuRegistry.setMenuActionEnabled(ReceiptAction.class,ClientDataCache.getInstance().hasRight(2),"Data Input");
		MenuRegistry.setMenuActionEnabled(ContraAction.class,ClientDataCache.getInstance().hasRight(3),"Data Input");

		// setFinanceActionEnabled is a separate registry method for the "Finance" group; these two
		// reuse rights 1 and 2, the same as PaymentAction and ReceiptAction above, so each pair
		// always receives the same flag.
		MenuRegistry.setFinanceActionEnabled(PaymentClassAction.class,ClientDataCache.getInstance().hasRight(1),"Finance");
		MenuRegistry.setFinanceActionEnabled(ReceiptClassAction.class,ClientDataCache.getInstance().hasRight(2),"Finance");


		// Second login-mode guard: everything from challans to foreign currency, plus the sale and
		// purchase class actions, is skipped in mode 3 regardless of the user's rights.
		if(session.getLoginMode() != 3)
		{
			MenuRegistry.setMenuActionEnabled(ChallanAction.class,ClientDataCache.getInstance().hasRight(4),"Data Input");
			// SalesAction shares right 5 with the SaleAction finance entry at the end of this
			// block, and PurchaseAction shares right 6 with PurchaseClassAction, so each pair is
			// switched together.
			MenuRegistry.setMenuActionEnabled(SalesAction.class,ClientDataCache.getInstance().hasRight(5),"Data Input");
			MenuRegistry.setMenuActionEnabled(PurchaseAction.class,ClientDataCache.getInstance().hasRight(6),"Data Input");
			MenuRegistry.setMenuActionEnabled(TaxMasterAction.class,ClientDataCache.getInstance().hasRight(117),"Data Input");
			MenuRegistry.setMenuActionEnabled(TaxMasterAction.class,ClientDataCache.getInstance().hasRight(117),"Data Input");
			MenuRegistry.setMenuActionEnabled(PurchaseReturnAction.class, ClientDataCache.getInstance().hasRight(8),"Data Input");
			MenuRegistry.setMenuActionEnabled(SaleReturnAction.class, ClientDataCache.getInstance().hasRight(7),"Data Input");
			// ItemListAction and ItemTypeStyleListAction go to the "Reports" group from inside
			// this block, so they too are skipped for mode 3 logins.
			MenuRegistry.setMenuActionEnabled(ItemListAction.class,ClientDataCache.getInstance().hasRight(71),"Reports");
			MenuRegistry.setMenuActionEnabled(SaleOrderAction.class,ClientDataCache.getInstance().hasRight(10),"Data Input");
			MenuRegistry.setMenuActionEnabled(PurchaseOrderAction.class,ClientDataCache.getInstance().hasRight(9),"Data Input");				
			MenuRegistry.setMenuActionEnabled(JournalInvoice_Action.class,ClientDataCache.getInstance().hasRight(12),"Data Input");
			MenuRegistry.setMenuActionEnabled(StockIssueAction.class,ClientDataCache.getInstance().hasRight(79),"Data Input");
			MenuRegistry.setMenuActionEnabled(StockReceiptAction.class,ClientDataCache.getInstance().hasRight(80),"Data Input");
			MenuRegistry.setMenuActionEnabled(FlowAnalysisAction.class,ClientDataCache.getInstance().hasRight(57),"MIS");
			// Right 36 gates both this clearing report and ClearingStatementAction further down.
			MenuRegistry.setMenuActionEnabled(GroupWiseClearingReportAction.class,ClientDataCache.getInstance().hasRight(36),"MIS");
			MenuRegistry.setMenuActionEnabled(ComparisonGroupBalanceAction.class,ClientDataCache.getInstance().hasRight(64),"MIS");
			MenuRegistry.setMenuActionEnabled(ADCommissionReportAction.class,ClientDataCache.getInstance().hasRight(47),"MIS");
			MenuRegistry.setMenuActionEnabled(AgeingReportAction.class,ClientDataCache.getInstance().hasRight(96),"MIS");
			MenuRegistry.setMenuActionEnabled(ServiceSaleAction.class,ClientDataCache.getInstance().hasRight(469),"Data Input");
			MenuRegistry.setMenuActionEnabled(ClearingStatementAction.class,ClientDataCache.getInstance().hasRight(36),"MIS");
			// Uses right 531 and ignores the claim configuration switch that decided the
			// ClaimAction instance's state above.
			MenuRegistry.setMenuActionEnabled(ClaimAction.class, ClientDataCache.getInstance().hasRight(531), "Data Input");
			MenuRegistry.setMenuActionEnabled(ItemTypeStyleListAction.class,ClientDataCache.getInstance().hasRight(247),"Reports");
			MenuRegistry.setMenuActionEnabled(ForeignCurrencyAction.class,ClientDataCache.getInstance().hasRight(25),"Data Input");
			MenuRegistry.setFinanceActionEnabled(SaleAction.class,ClientDataCache.getInstance().hasRight(5),"Finance");
			MenuRegistry.setFinanceActionEnabled(PurchaseClassAction.class,ClientDataCache.getInstance().hasRight(6),"Finance");
		}

		// The cached access level is trimmed before comparing, so "A " still matches here even
		// though the Admin checks below compare the constructor argument exactly; any other level
		// skips this whole block, including trial balance, balance sheet and the books. Example:
		// login mode 3 with cached level "M" skips the nested mode checks, so VatReturns through
		// TradingAccount and BookDetailsAction get no call, while TrialBalanceAction,
		// DayBookAction and the rest still get their rights.
		if(ClientDataCache.getInstance().getAccessLevel().trim().equals("A") || ClientDataCache.getInstance().getAccessLevel().trim().equals("M"))
		{
			// Tax returns, receivables, item tracking and the trading and manufacturing accounts
			// need both a login mode other than 3 and access level A or M.
			if(session.getLoginMode() != 3)
			{
				MenuRegistry.setMenuActionEnabled(VatReturns.class,ClientDataCache.getInstance().hasRight(112),"Reports/Tax Reports/VAT");
				MenuRegistry.setMenuActionEnabled(GstReturnsAction.class,ClientDataCache.getInstance().hasRight(530),"Reports/Tax Reports/GST");
				MenuRegistry.setMenuActionEnabled(Recievables.class,ClientDataCache.getInstance().hasRight(37),"Reports");
				MenuRegistry.setMenuActionEnabled(ItemTrackAction.class,ClientDataCache.getInstance().hasRight(68),"Reports");
				MenuRegistry.setMenuActionEnabled(PurchaseItemDetailAction.class,ClientDataCache.getInstance().hasRight(43),"Reports");
				MenuRegistry.setMenuActionEnabled(ManufacturingAccount.class,ClientDataCache.getInstance().hasRight(32),"Reports");
				MenuRegistry.setMenuActionEnabled(TradingAccount.class,ClientDataCache.getInstance().hasRight(33),"Reports");
			}
			// Driven by the configuration's e-way bill switch, not by a numbered right, so every A
			// or M user gets the same flag.
			MenuRegistry.setMenuActionEnabled(EwayBillByDateAction.class, ClientDataCache.getInstance().getConfiguration().isEwayBillEnabled(), "Reports");
			MenuRegistry.setMenuActionEnabled(TrialBalanceAction.class,ClientDataCache.getInstance().hasRight(30),"Reports");				
			MenuRegistry.setMenuActionEnabled(BalanceSheet.class,ClientDataCache.getInstance().hasRight(31),"Reports");
			MenuRegistry.setMenuActionEnabled(ProvisionalReportAction.class,ClientDataCache.getInstance().hasRight(253),"MIS");
			MenuRegistry.setMenuActionEnabled(BalanceSheet.class,ClientDataCache.getInstance().hasRight(31),"Reports");
			MenuRegistry.setMenuActionEnabled(PAndLAccount.class,ClientDataCache.getInstance().hasRight(34),"Reports");
			MenuRegistry.setMenuActionEnabled(StmtOfAccount.class,ClientDataCache.getInstance().hasRight(35),"Reports");
			MenuRegistry.setMenuActionEnabled(AccountsListAct.class,ClientDataCache.getInstance().hasRight(39),"Reports");
			MenuRegistry.setMenuActionEnabled(OrderReportAction.class,ClientDataCache.getInstance().hasRight(102),"Reports");
			MenuRegistry.setMenuActionEnabled(TransportRateAction.class,ClientDataCache.getInstance().hasRight(467),"MIS");
			MenuRegistry.setMenuActionEnabled(DayBookAction.class,ClientDataCache.getInstance().hasRight(13),"Books");
			MenuRegistry.setMenuActionEnabled(BankBook.class,ClientDataCache.getInstance().hasRight(17),"Books");
			MenuRegistry.setMenuActionEnabled(CashBook.class,ClientDataCache.getInstance().hasRight(18),"Books");
			MenuRegistry.setMenuActionEnabled(LedgerBook.class,ClientDataCache.getInstance().hasRight(14),"Books");

			// Book details is the one Books entry that also needs a login mode other than 3.
			if(session.getLoginMode() != 3)
			{
				MenuRegistry.setMenuActionEnabled(BookDetailsAction.class,ClientDataCache.getInstance().hasRight(56),"Books");
			}
		}

		// Runs for every login mode and every access level, and passes true only when the
		// constructor argument is exactly "A".
		MenuRegistry.setMenuActionEnabled(CreateCompanyModification.class,accessLevel.equals("A"),"Admin");		
		if(session.getLoginMode() != 3)
		{				
			SystemAction.get(Startup.class).setEnabled(true);				
			// For accessLevel "M", every call in this block passes false rather than being
			// skipped, so the user-management and profile entries still receive a state for a
			// non-mode-3 login.
			MenuRegistry.setMenuActionEnabled(CreateUser.class,accessLevel.equals("A"),"Admin");
			MenuRegistry.setMenuActionEnabled(ModifyUser.class,accessLevel.equals("A"),"Admin");
			MenuRegistry.setMenuActionEnabled(ResetPasswdAction.class,accessLevel.equals("A"),"Admin");
			MenuRegistry.setMenuActionEnabled(UserMasterSettingsAction.class,accessLevel.equals("A"),"Admin");
			MenuRegistry.setMenuActionEnabled(ChangeProfile.class,accessLevel.equals("A"),"Admin");			
		}
		// Passed true for every user and every login mode, the only Admin entry that always gets
		// true.
		MenuRegistry.setMenuActionEnabled(ChangePasswordAction.class,true,"Admin");
		MenuRegistry.setMenuActionEnabled(ChangeSuperUserPassword.class,accessLevel.equals("A"),"Admin");
		MenuRegistry.setMenuActionEnabled(ManageFinancialYearsAction.class,accessLevel.equals("A"),"Admin");
		MenuRegistry.setMenuActionEnabled(SmsConfiguration.class, accessLevel.equals("A"), "Admin");			
		MenuRegistry.setMenuActionEnabled(CurrentUsersInfoAction.class,accessLevel.equals("A"),"Admin");
		MenuRegistry.setMenuActionEnabled(MasterSettingAction.class,accessLevel.equals("A"),"Admin");
		MenuRegistry.setMenuActionEnabled(Token_IdAction.class,accessLevel.equals("A"),"Admin");
		MenuRegistry.setMenuActionEnabled(OperatorInformationAction.class,accessLevel.equals("A") ,"Admin");
		// LoginAction's Admin entry always receives false here, whatever the user's level or mode.
		MenuRegistry.setMenuActionEnabled(LoginAction.class,false,"Admin");
		// Needs both client option 16 and the cached access level equal to "A" with no trim, so a
		// padded cached level that passed the trimmed test above fails here.
		MenuRegistry.setMenuActionEnabled(EwayBillGenerationDialog.class, (ClientSettings.isOptionEnabled(16)) && ClientDataCache.getInstance().getAccessLevel().equals("A"), "Admin");
		// The GstConfigAction instance was enabled unconditionally at the start, but its Admin
		// menu entry gets true only for accessLevel "A".
		MenuRegistry.setMenuActionEnabled(GstConfigAction.class,accessLevel.equals("A"),"Admin");		
		// Depends only on client option 27, with no access-level test, so a non-admin user can
		// receive true for this Admin entry when the option is on; the EInvoiceAction instance
		// itself was enabled unconditionally earlier.
		MenuRegistry.setMenuActionEnabled(EInvoiceAction.class,ClientSettings.isOptionEnabled(27),"Admin");
	}
}
