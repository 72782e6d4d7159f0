/*
 * Runs one shared period-selection dialog for many finance reports and a few bulk edits.
 * configureDialog stores a report type, resets the dialog's fields, labels, combo and five
 * checkboxes, and restores the saved checkbox states and value text. It then lays out the dialog
 * for that type. submit saves those states again, turns the combo text into an account, group,
 * item or tax record, builds a request message and hands it to the AppContext session or to
 * another dialog. Callers set rows through setSelectedRows or setTaxRows before submit for the
 * types that read them. reportType, selectedRows and taxRows carry over between calls on the
 * singleton.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MedicineService;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.DataRecord;
import com.as.common.TaxRate2;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.FinanceReportRequest;
import com.as.common.messages.GroupBalanceRequest;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.ResponseMessage2;
import com.as.common.messages.StockItem;
import com.as.common.messages.TaxItem;
import com.as.common.utils.SettingsStore;
import com.lanriza.AddressSlipPrinter;
import com.as.interfaces.ReportDialogListener;
import com.as.interfaces.WaitDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * The dialog is built once with this controller as its listener, and every report type reuses its
 * widgets. configureDialog resets only visibility at its start. Label and checkbox texts change
 * only in the branches that set them.
 */
public final class ReportDialogController2 implements ReportDialogListener{

	/**
	 * Created in the constructor through the handler, with this controller passed in, and kept for
	 * the controller's lifetime.
	 */
	private final PeriodSelectionDialog dialog;
	/**
	 * Picks the branch in configureDialog, submit, fillAccountDetails and setSelectedRows, and
	 * forms part of each settings key. setReportType stores "" in place of null, so equals calls
	 * on it do not throw.
	 */
	private String reportType;
	/**
	 * Checks that the combo holds a selection; the second argument is the caption used for that
	 * field.
	 */
	private final FieldValidator validator = new FieldValidator();
	/**
	 * Rows supplied by the caller. Their element type depends on the report type: ItemBalance for
	 * GROUP_A, DataRecord for GAB_SELFI and BRDATA, TaxItem for the Modify Tax types. For
	 * ADDRESS_PRINT and MODIFY_ADJ_* they are passed on as they are. The field keeps its value
	 * until it is set again.
	 */
	private Vector selectedRows;
	/**
	 * Read only by the tax1/tax2 branch of submit, which checks its first element against the
	 * chosen tax.
	 */
	private Vector taxRows;
	/**
	 * Lazily built singleton. It is reset to null by clearInstance and by the Cash_Flow branch of
	 * submit.
	 */
	private static ReportDialogController2 instance;
	/**
	 * Taken from ClientDataCache.getMenuState(). It parses the value field as a signed int
	 * (address line count) or as a decimal (adjustment rate).
	 */
	private final ValueFormatter numberParser;

	/**
	 * Builds the controller on first use from the AppContext singleton. After clearInstance, or
	 * after a Cash_Flow submit, the next call builds a new controller and a new dialog.
	 */
	public static ReportDialogController2 getInstance(){
		if(instance==null)
			instance = new ReportDialogController2(AppContext.getInstance());
		return instance;
	}

	/**
	 * session is assigned before the dialog is created, then the dialog is created with this
	 * controller as its listener.
	 */
	private ReportDialogController2(AppContext appContext){
		this.session = appContext;
		this.dialog  = appContext.getHandler().createSelectionDialog(this);
		this.numberParser = ClientDataCache.getInstance().getMenuState();
		// Centres the dialog from its size at construction. Later pack calls resize it but do not
		// move it again.
		dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
	}

	/**
	 * Lays out the dialog for one report type. It sets the base layout, shows the dialog, restores
	 * the five checkbox states and the value text, then runs the branch for the type. Most
	 * branches end in the shared setSize/pack at the bottom. A, GROUP_A, B/Bbook, LB and the two
	 * tax pairs pack and return on their own. A type with no branch returns with the base layout
	 * showing and no pack.
	 */
	@SuppressWarnings("unchecked")
	public final void configureDialog(String type){

		// Must run before any reportType.equals call below, because it turns a null type into "".
		setReportType(type);
		// GSTREVERSE needs at least one composite ledger. With none, it shows a message (built
		// from getTaxpayerTypeName(8)) and returns before the dialog is shown. reportType stays
		// set to GSTREVERSE.
		if(reportType.equals("GSTREVERSE")) {
			if(TaxCalculator.getCompositeLedgers().size()<=0){
				MessageDialogs.showMessage(dialog,TaxCalculator.getTaxpayerTypeName(8)+" not Define for any Ledger");
				return;
			}
		}

		// Resets the widgets every call, because the singleton dialog keeps whatever the last
		// report type hid or showed.
		dialog.requestFocus();
		dialog.getFromDateField().dateEditor.requestFocus();
		dialog.getFromDateField().setEnabled(true);
		dialog.getFromDateField().setDateEditable(true);
		dialog.getFromDateField().setVisible(true);
		dialog.getFirstCheckBox().setVisible(true);
		dialog.getSecondCheckBox().setVisible(false);
		dialog.getThirdCheckBox().setVisible(false);
		dialog.getFourthCheckBox().setVisible(false);
		dialog.getFifthCheckBox().setVisible(false);
		dialog.getValueLabel().setVisible(false);
		dialog.getValueField().setVisible(false);
		dialog.getSelectionLabel().setVisible(true);
		dialog.getToDateField().setVisible(true);
		dialog.getSelectionCombo().setVisible(true);
		dialog.getHeaderLabel().setVisible(true);
		dialog.getToDateLabel().setVisible(true);
		dialog.getFromDateLabel().setVisible(true);
		dialog.getSelectionLabel().setText("Selection");
		dialog.getHeaderLabel().setText("Select Period for ");
		// The from-date field defaults to the date held by ClientDataCache. GSTREVERSE,
		// Adjustment_discre and DISHONOUR_CHEQUE later overwrite it with today's date.
		dialog.getFromDateField().setDefaultDate(ClientDataCache.getInstance().getDate());

		// The dialog is made visible before the saved states are restored and before the per-type
		// layout runs.
		dialog.setVisible(true);
		// The settings key is the class name plus reportType plus the checkbox index 0 to 4, first
		// to fifth. For LB, the third checkbox key ends in "LB2". submit writes the same keys, so
		// each report type remembers its own checkbox states.
		dialog.getFirstCheckBox().setSelected(SettingsStore.getInstance().getFlag(this.getClass().getName()+reportType+"0"));
		dialog.getSecondCheckBox().setSelected(SettingsStore.getInstance().getFlag(this.getClass().getName()+reportType+"1"));
		dialog.getThirdCheckBox().setSelected(SettingsStore.getInstance().getFlag(this.getClass().getName()+reportType+"2"));
		dialog.getFourthCheckBox().setSelected(SettingsStore.getInstance().getFlag(this.getClass().getName()+reportType+"3"));
		dialog.getFifthCheckBox().setSelected(SettingsStore.getInstance().getFlag(this.getClass().getName()+reportType+"4"));
		// The value text uses the suffix "1Text". ADDRESS_PRINT keeps this restored text unless it
		// is empty. The MODIFY_ADJ_* types overwrite it.
		dialog.getValueField().setText(SettingsStore.getInstance().getStringsSetting(this.getClass().getName()+reportType+"1Text"));

		// Interest calculation: the combo lists interest accounts. submit rejects any name that
		// does not resolve to a LedgerAccount.
		if(reportType.equals("IA")){

			dialog.setTitle("Interest Calculation");
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Interest Calculation");
			dialog.getSelectionCombo().setItems(AccountListProvider.getInstance().toNames(AppCache2.getInstance().getInterestAccounts()));
			dialog.getFirstCheckBox().setVisible(false);

		}else if(reportType.equals("MA")){

			// Material account: the combo lists account names from getAccountNames(false). submit
			// sends the chosen account's id.
			dialog.setTitle("Material Account");
			dialog.getSelectionLabel().setText("Account");
			dialog.getSelectionCombo().setItems(AccountListProvider.getInstance().getAccountNames(false));
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Material Account");
			dialog.getFirstCheckBox().setVisible(false);

		}else if(reportType.equals("GB")){

			// Group balance: the first checkbox is relabelled "Detailed" and becomes the detailed
			// flag of the request.
			dialog.setTitle("Group Balance");
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Group Balance");
			dialog.getFirstCheckBox().setText("Detailed");
			ArrayList all = AppCache2.getInstance().getGroupNames();
			// "All" goes last in the list. submit turns it into group id 0.
			all.add("All");
			dialog.getSelectionCombo().setItems(all);

		}else if(reportType.equals("A")){

			// Account statement: focus is requested before and after pack, so the combo editor has
			// focus once the dialog is resized. The branch returns early and skips the shared
			// sizing at the bottom.
			dialog.getSelectionCombo().editor.requestFocus();
			dialog.setTitle("Account Statement");
			dialog.getFirstCheckBox().setVisible(false);			
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Account Statement");
			dialog.getSelectionLabel().setText("Account");
			dialog.getSelectionCombo().setItems(AccountListProvider.getInstance().toNames(AppCache2.getInstance().getAllAccounts()));
			dialog.setSize(dialog.getContentPanel().getSize());
			dialog.pack();
			dialog.getSelectionCombo().editor.requestFocus();
			return;

		}else if(reportType.equals("GROUP_A")){

			// Group statement: the combo is not refilled. If rows were set, the name of the first
			// ItemBalance is preselected. submit reads the group from that row, not from the
			// combo.
			dialog.getSelectionCombo().editor.requestFocus();
			dialog.setTitle("Group Statement");
			dialog.getFirstCheckBox().setVisible(false);			
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Group Statement");
			dialog.getSelectionLabel().setText("Group");
			if(selectedRows!=null)
				dialog.getSelectionCombo().setSelectedItem(((ItemBalance)selectedRows.firstElement()).getName());
			dialog.setSize(dialog.getContentPanel().getSize());
			dialog.pack();
			dialog.getSelectionCombo().editor.requestFocus();
			return;

		}else if(reportType.equals("GAB_SELFI")){

			// The combo is hidden because submit takes the account, entry type and keys from the
			// first selected DataRecord.
			dialog.getSelectionCombo().editor.requestFocus();
			dialog.setTitle("Account Statement");
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Account Statement");
			dialog.getSelectionLabel().setVisible(false);
			dialog.getSelectionCombo().setVisible(false);

		}else if(reportType.equals("TDS")){

			// TDS: the fifth checkbox is shown as "Taxable Amt" and submit sends it as the
			// taxable-amount flag. The fourth checkbox stays hidden from the reset, but submit
			// still sends its restored state as the include option.
			dialog.getSelectionCombo().editor.requestFocus();
			dialog.setTitle("TDS Generation");
			dialog.getFirstCheckBox().setVisible(false);			
			dialog.getFifthCheckBox().setVisible(true);
			dialog.getFifthCheckBox().setText("Taxable Amt");
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Account Statement");
			dialog.getSelectionLabel().setText("Account");
			// The combo is built with setItemList over all account records. submit treats the
			// entry "All" as account id 0.
			dialog.getSelectionCombo().setItemList(true,AccountListProvider.getInstance().toNameList(ClientDataCache.getInstance().getAccountRecords(),true));

		}else if(reportType.equals("TCS")){

			// TCS uses the same layout and the same submit path as TDS.
			dialog.getSelectionCombo().editor.requestFocus();
			dialog.setTitle("TCS Generation");
			dialog.getFirstCheckBox().setVisible(false);			
			dialog.getFifthCheckBox().setVisible(true);
			dialog.getFifthCheckBox().setText("Taxable Amt");
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Account Statement");
			dialog.getSelectionLabel().setText("Account");
			dialog.getSelectionCombo().setItemList(true,AccountListProvider.getInstance().toNameList(ClientDataCache.getInstance().getAccountRecords(),true));

		}else if(reportType.equals("JIR")){

			// Service invoice report: the combo preselects "All", which submit sends as account id
			// 0.
			dialog.setTitle("Service Invoice Report");
			dialog.getSelectionLabel().setText("Account");
			dialog.getFirstCheckBox().setVisible(false);		
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Service Invoice");
			dialog.getSelectionCombo().setItemList(true,AccountListProvider.getInstance().getAccountNames(false));
			dialog.getSelectionCombo().setSelectedText("All");

		}else if(reportType.equals("B")||reportType.equals("Bbook")){
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getFromDateField().setRestricted(true);
			if(reportType.equals("B")){				
				dialog.setTitle("Bank Reconciliation");				
				dialog.getSelectionCombo().setItems(AccountListProvider.getInstance().toNames(AppCache2.getInstance().getBankAccounts()));				
				dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Bank Reconciliation");
			}else if(reportType.equals("Bbook")){
				dialog.setTitle("Bank "+ Translator.getInstance().getText("Book"));
				dialog.getSelectionCombo().setItemList(true,AccountListProvider.getInstance().toNameList(AppCache2.getInstance().getBankAccounts(),true));
				dialog.getSelectionCombo().setSelectedText("All");
				dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + "Bank "+Translator.getInstance().getText("Book"));
			}			
			dialog.setSize(dialog.getContentPanel().getSize());
			dialog.pack();
			return;
		}else if(reportType.trim().equals("CBL")){
			dialog.setTitle("Cheque Clearing List");		
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + "Bank"+ Translator.getInstance().getText("Book"));
			dialog.getSelectionCombo().setItemList(true,AccountListProvider.getInstance().toNameList(AppCache2.getInstance().getBankAccounts(),true));		
		}else if(reportType.equals("LB")){

			// Ledger book: all five checkboxes are shown. submit passes the third, second, fourth
			// and fifth to collectTransactions as the bank, cash, sale and purchase flags, and
			// uses the first for group-wise output.
			dialog.getFirstCheckBox().setVisible(true);
			dialog.getSecondCheckBox().setVisible(true);
			dialog.getThirdCheckBox().setVisible(true);
			dialog.getFourthCheckBox().setVisible(true);
			dialog.getFifthCheckBox().setVisible(true);
			dialog.getFirstCheckBox().setText("Groupwise Print");
			dialog.getSecondCheckBox().setText("Include Cash Book");
			dialog.getThirdCheckBox().setText("Include Bank Book");
			dialog.getFourthCheckBox().setText("Include Sale Book");
			dialog.getFifthCheckBox().setText("Include Purchase Book");

			dialog.setTitle("Ledger "+ Translator.getInstance().getText("Book"));			
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + "Ledger "+ Translator.getInstance().getText("Book"));
			// The group names are copied into a new list before "All" is appended.
			ArrayList all = new ArrayList();
			all.addAll(AppCache2.getInstance().getGroupNames());
			all.add("All");
			dialog.getSelectionCombo().setItems(all);
			dialog.getSelectionCombo().setSelectedText("All");
			dialog.pack();
			return;
		}else if(reportType.equals("Cbook")){

			dialog.setTitle("Cash "+Translator.getInstance().getText("Book"));
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Cash "+ Translator.getInstance().getText("Book"));
			dialog.getSelectionCombo().setItemList(true,AccountListProvider.getInstance().toNameList(AppCache2.getInstance().getCashAccounts(),true));				
			dialog.getSelectionCombo().setSelectedText("All");				
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getFromDateField().setRestricted(true);

		}else if(reportType.equals("BRDATA")){

			dialog.getFirstCheckBox().setVisible(false);
			dialog.getToDateField().setVisible(false);
			dialog.getSelectionCombo().setVisible(false);
			dialog.getHeaderLabel().setVisible(false);
			dialog.getToDateLabel().setVisible(false);
			dialog.getSelectionLabel().setVisible(false);
			dialog.getFromDateLabel().setText("Select Date");			
			dialog.setTitle("Bank Reconciliation Statement");

		}else if(reportType.equals("SMS_LOG")){

			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + "SMS Log Report");
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getSelectionCombo().setVisible(false);
			dialog.getSelectionLabel().setVisible(false);
			dialog.setTitle("SMS Log Report");

		}else if(reportType.equals("STOCK_ON_DATE")){

			// Only the to-date is used, labelled "As On". The combo lists item names from
			// getItemNames(0L, true).
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + "Stock On date");
			dialog.getFromDateLabel().setVisible(false);
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getFromDateField().setVisible(false);
			dialog.getToDateLabel().setText("As On");
			dialog.getSelectionCombo().setItemList(true,AccountListProvider.getInstance().getItemNames(0L, true));				
			dialog.setTitle("Stock On Date");

		}else if(reportType.equals("ITEM_MOVEMENT")){

			// The second checkbox is hidden here, but submit sends its restored state as the
			// detailed flag. The from date comes from ClientDataCache, not from the hidden field.
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + "Item movement report");
			dialog.getFromDateLabel().setVisible(false);
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getSecondCheckBox().setVisible(false);
			dialog.getFromDateField().setVisible(false);
			dialog.getToDateLabel().setText("As On");
			dialog.getSelectionCombo().setItemList(true,AccountListProvider.getInstance().getItemNames(0L, true));				
			dialog.setTitle("Item movement report");

		}else if(reportType.equals("SD_Return_Claim")){

			// Claim report: the combo lists account names, and submit turns "All" into account id
			// 0.
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + "Claim Report");
			dialog.getFirstCheckBox().setVisible(false);			
			dialog.getSelectionCombo().setItemList(true,AccountListProvider.getInstance().getAccountNames(false));
			dialog.setTitle("Claim report");
			dialog.getSelectionLabel().setVisible(true);
			dialog.getSelectionLabel().setText("Ledger A/C");

		}else if(reportType.equals("Cash_Flow")){			
			// Cash flow: no selection is needed. submit sends every cash and bank account id.
			dialog.getSelectionCombo().editor.requestFocus();
			dialog.setTitle("Cash Flow");
			dialog.getFirstCheckBox().setVisible(false);			
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Cash Flow Report");
			dialog.getSelectionLabel().setVisible(false);
			dialog.getSelectionCombo().setVisible(false);
		}else if(reportType.equals("GSTREVERSE")){			
			// The from date is forced to today, with the time cut off by toDateOnly. The combo
			// lists the composite ledgers checked by the guard above.
			dialog.getSelectionCombo().editor.requestFocus();
			dialog.setTitle("GST Reverse");
			dialog.getFirstCheckBox().setVisible(false);			
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"GST Reverse");
			dialog.getSelectionLabel().setText("Account");
			
			dialog.getFromDateField().setDate(ClientUtils.toDateOnly(new Date()));			
			dialog.getSelectionCombo().setItemList(true,AccountListProvider.getInstance().toNameList(TaxCalculator.getCompositeLedgers(),true));
		}else if(reportType.equals("Modify Tax-1")||reportType.equals("Modify Tax-2")) {			
			// Modify Taxes: all date widgets are hidden. fillTaxes gets true as its second
			// argument for Modify Tax-1 and false for Modify Tax-2. submit checks the chosen tax
			// against the other tax slot of each row.
			dialog.getSelectionCombo().editor.requestFocus();
			dialog.getFirstCheckBox().setVisible(false);		
			dialog.getToDateField().setVisible(false);
			dialog.getFromDateField().setVisible(false);
			dialog.getFromDateLabel().setVisible(false);
			dialog.getToDateLabel().setVisible(false);
			dialog.setTitle("Modify Taxes");
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getHeaderLabel().setText("Modify Taxes");
			dialog.getSelectionLabel().setText("Taxes");
			if(reportType.equals("Modify Tax-1"))
				com.as.client.asui.common.UnitConverter.getInstance().fillTaxes(dialog.getSelectionCombo(),true, true);
			else
				com.as.client.asui.common.UnitConverter.getInstance().fillTaxes(dialog.getSelectionCombo(),false, true);

			dialog.setSize(dialog.getContentPanel().getSize());
			dialog.pack();
			return;
		}else if(reportType.equals("tax1")||reportType.equals("tax2")) {
			// Same layout and fillTaxes flags as the Modify Tax pair, but submit sends a group tax
			// update request instead of opening the relation dialog.
			dialog.getSelectionCombo().editor.requestFocus();
			dialog.getFirstCheckBox().setVisible(false);		
			dialog.getToDateField().setVisible(false);
			dialog.getFromDateField().setVisible(false);
			dialog.getFromDateLabel().setVisible(false);
			dialog.getToDateLabel().setVisible(false);
			dialog.setTitle("Modify Taxes");
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getHeaderLabel().setText("Modify Taxes");
			dialog.getSelectionLabel().setText("Taxes");
			if(reportType.equals("tax1"))
				com.as.client.asui.common.UnitConverter.getInstance().fillTaxes(dialog.getSelectionCombo(),true, true);
			else
				com.as.client.asui.common.UnitConverter.getInstance().fillTaxes(dialog.getSelectionCombo(),false, true);

			dialog.setSize(dialog.getContentPanel().getSize());
			dialog.pack();
			return;
		}else if(reportType.equals("EWAY_LOG_REPORT")){

			// E-way bill log: only the dates are used, and submit sends them with report type
			// "EWAY_LOG".
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + "EWAY BILL Log Report");
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getSelectionCombo().setVisible(false);
			dialog.getSelectionLabel().setVisible(false);
			dialog.setTitle("EWay Bill Log Report");

		}else if(reportType.equals("ACCTS")){

			// Account transaction summary: despite the "Account" label, the combo lists group
			// names. submit resolves the name to a group and sends every account id in it.
			dialog.setTitle("Account Transaction Summary");
			dialog.getSelectionLabel().setText("Account");
			dialog.getFirstCheckBox().setVisible(false);			
			dialog.getSelectionCombo().setVisible(true);			
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"<<Account Transaction Summary>>");			
			dialog.getSelectionCombo().setItems(AppCache2.getInstance().getGroupNames());

		}else if(reportType.equals("PAYMENT_PLANNING")){
			// Payment planning: only the dates are used, sent with "GET_PAYMENT_PLANNING".
			dialog.setTitle("Payment Planning Report");
			dialog.getSelectionLabel().setVisible(false);
			dialog.getFirstCheckBox().setVisible(false);			
			dialog.getSelectionCombo().setVisible(false);			
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"< Payment Planning Report >");

		}else if(reportType != null && reportType.equals("PVA")){	
			// Periodical voucher audit: the period options come from DropdownOptions without
			// "Forever". submit converts the chosen text to a code with getCircleCode.
			dialog.setTitle("Periodical Voucher Audit");			
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"Periodical Voucher Audit");
			ArrayList list = DropdownOptions.getInstance().getAllCircleOptions();
			list.remove("Forever");
			dialog.getSelectionCombo().setItems(list);
			dialog.getFirstCheckBox().setVisible(false);	

		}else if(reportType.trim().equals("Adjustment_discre")){
			// Adjustment discrepancy: only the dates are used, and the from date is forced to
			// today.
			dialog.getSelectionLabel().setVisible(false);
			dialog.getFirstCheckBox().setVisible(false);			
			dialog.getSelectionCombo().setVisible(false);
			dialog.getFromDateField().setDate(ClientUtils.toDateOnly(new Date()));
			dialog.setTitle("Adjustment Discrepancy Report");			
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"< Adjustment Discrepancy Report >");

		}
		else if(reportType.trim().equals("DISHONOUR_CHEQUE")){
			// Dishonoured cheques: the combo lists bank account names. submit accepts "All" as
			// bank id 0 and rejects any other name that does not resolve.
			dialog.getSelectionLabel().setVisible(true);
			dialog.getSelectionLabel().setText("Bank");
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getSelectionCombo().setVisible(true);
			dialog.getFromDateField().setDate(ClientUtils.toDateOnly(new Date()));
			dialog.getSelectionCombo().setItemList(true,AccountListProvider.getInstance().toNames(AppCache2.getInstance().getBankAccounts()));	
			
			dialog.setTitle("Dishonour Cheque Report");			
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText()+"< Dishonour Cheque Report >");			
		}
		else if(reportType.trim().equals("ADDRESS_PRINT")){

			// Address print: the dates and combo are hidden. The value field holds the line count
			// for the printer, and the five checkboxes become its print options.
			dialog.getSelectionLabel().setVisible(false);
			dialog.getToDateLabel().setVisible(false);
			dialog.getFromDateLabel().setVisible(false);
			dialog.getSelectionLabel().setText("Bank");

			dialog.getValueLabel().setVisible(true);
			dialog.getValueField().setVisible(true);
			// A restored empty value gets "13". submit parses the text with parseSignedInt as the
			// printer's line count.
			if(dialog.getValueField().getText().isEmpty()){
				dialog.getValueField().setText("13");
			}
			
			dialog.getFirstCheckBox().setVisible(true);
			dialog.getFirstCheckBox().setText("Multi Print");

			dialog.getThirdCheckBox().setVisible(true);
			dialog.getThirdCheckBox().setText("Print Logo");

			dialog.getSecondCheckBox().setVisible(true);
			dialog.getSecondCheckBox().setText("Print Detail");

			dialog.getFourthCheckBox().setVisible(true);
			dialog.getFourthCheckBox().setText("Print GST");

			dialog.getFifthCheckBox().setVisible(true);
			dialog.getFifthCheckBox().setText("Print Transport");

			dialog.getSelectionCombo().setVisible(false);
			dialog.getFromDateField().setVisible(false);
			dialog.getToDateField().setVisible(false);

			dialog.setTitle("Print Address");
			dialog.getHeaderLabel().setText(dialog.getHeaderLabel().getText() + "< Print Address >");		

		}else if(reportType.trim().equals("MODIFY_ADJ_RATE")||reportType.trim().equals("MODIFY_ADJ_REMARKS")){

			// Bulk edit of adjustment rows: only the value label and field stay visible. The
			// restored text is replaced, so each opening starts from "0.00" for the rate or empty
			// for the remarks.
			dialog.getSelectionLabel().setVisible(false);
			dialog.getToDateLabel().setVisible(false);
			dialog.getFromDateLabel().setVisible(false);
			dialog.getValueLabel().setVisible(true);
			dialog.getValueField().setVisible(true);
			dialog.getFirstCheckBox().setVisible(false);
			dialog.getThirdCheckBox().setVisible(false);
			dialog.getSecondCheckBox().setVisible(false);
			dialog.getSelectionCombo().setVisible(false);
			dialog.getFromDateField().setVisible(false);
			dialog.getToDateField().setVisible(false);
			
			if(reportType.trim().equals("MODIFY_ADJ_RATE")){
				dialog.getValueField().setText("0.00");
				dialog.getValueLabel().setText("Adj Rate");
				dialog.setTitle("Modify Rate");
				dialog.getHeaderLabel().setText("< Modify Rate >");
			}else{
				dialog.getValueField().setText("");
				dialog.getValueLabel().setText("Adj Remarks");
				dialog.setTitle("Modify Adj. Remarks");
				dialog.getHeaderLabel().setText("< Modify Adj. Remarks >");
			}
		}else{
			// An unmatched type leaves the dialog visible with the base layout and no resize.
			return;
		}
		// The shared final sizing for the branches that did not return early.
		dialog.setSize(dialog.getContentPanel().getSize());
		dialog.pack();
	}


	/**
	 * Acts on the dialog for the current reportType. It first saves the five checkbox states and
	 * the value text, then runs the matching branch. Failed lookups or validation show an error
	 * and return with the dialog open. Successful branches send a request and mostly close the
	 * dialog. A type with no branch saves the settings and does nothing else.
	 */
	@SuppressWarnings("unchecked")
	public final void submit(){

		// The saves come before any validation, so the states are kept even when the branch below
		// rejects the input.
		SettingsStore.getInstance().storeFlag(this.getClass().getName()+reportType+"0",dialog.getFirstCheckBox().isSelected());
		SettingsStore.getInstance().storeFlag(this.getClass().getName()+reportType+"1",dialog.getSecondCheckBox().isSelected());
		SettingsStore.getInstance().storeFlag(this.getClass().getName()+reportType+"2",dialog.getThirdCheckBox().isSelected());
		SettingsStore.getInstance().storeFlag(this.getClass().getName()+reportType+"3",dialog.getFourthCheckBox().isSelected());
		SettingsStore.getInstance().storeFlag(this.getClass().getName()+reportType+"4",dialog.getFifthCheckBox().isSelected());
		SettingsStore.getInstance().storeStringsSetting(this.getClass().getName()+reportType+"1Text",dialog.getValueField().getText());

		// Interest calculation: validates the combo, then rejects a name that does not resolve,
		// then sends account, dates, financial year and type.
		if(reportType!=null&&reportType.equals("IA")) {

			if(!validator.validateSelection(dialog.getSelectionCombo(),"Selection")) return;				
			FinanceReportRequest fIMsg;
			fIMsg = new FinanceReportRequest();
			LedgerAccount l;
			if((l=(LedgerAccount)session.getMessageByName(dialog.getSelectionCombo().getSelectedText()))==null){
				String error ="Selected Account not exist \n";
				MessageDialogs.showError(dialog, error);
				return;
			}
			fIMsg.setAccountId(l.getId());
			fIMsg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			fIMsg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			fIMsg.setFinancialYear(ClientDataCache.getInstance().getCompanyInfo().getFinancialYear());
			fIMsg.setReportType(reportType);
			session.submitRequest(fIMsg);
			dialog.close();		


		}else if(reportType.trim().equals("MA")){

			// Material account: sends the resolved account id and the dates in a plain
			// ResponseMessage.
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Account")) return;	
			ResponseMessage msg = new ResponseMessage();
			LedgerAccount lac = (LedgerAccount)session.getMessageByName(dialog.getSelectionCombo().getSelectedText());
			msg.setAccountId(lac.getId());				
			msg.setReportType(reportType);
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			session.submitRequest(msg);
			dialog.close();	

		}else if(reportType.equals("GB")){

			// Group balance: "All" sends group id 0 with the detailed flag. Otherwise the name is
			// resolved to an ItemBalance.
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Selection")) return ;
			GroupBalanceRequest gb = new GroupBalanceRequest();
			ItemBalance g = null;	
			if(dialog.getSelectionCombo().getSelectedText()!=null&&dialog.getSelectionCombo().getSelectedText().equals("All")){
				if(dialog.getFirstCheckBox().isSelected())
					gb.setDetailed(true);
				else
					gb.setDetailed(false);					
				gb.setGroupId(0L);
			}
			else{
				// The nested if decides only the detailed flag. setGroupId runs either way, so an
				// unresolved name leaves g null, g.getId() throws and the catch shows the error.
				try{
					if((g=(ItemBalance)session.getTypeByName(dialog.getSelectionCombo().getSelectedText()))!=null)
						if(dialog.getFirstCheckBox().isSelected())
							gb.setDetailed(true);
						else
							gb.setDetailed(false);
					gb.setGroupId(g.getId());
				}					
				catch(final Exception rt){
					String error ="Selected Account not exist \n";
					// The fail message is added only when a group was found but a later step
					// failed.
					error+=g!=null&&g.getFailMessage()!=null?g.getFailMessage():"";
					MessageDialogs.showError(dialog, error);
					return;
				}
			}
			gb.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			gb.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			// Unlike the other branches, this one sends through submitRequestWithFlag with true.
			session.submitRequestWithFlag(gb, true);
			dialog.close();
			return;

		}else if(reportType!=null&&reportType.equals("JIR")){


			// Service invoice: "All" sends account id 0. Any other name must resolve, and the
			// detailed flag comes from the hidden first checkbox's restored state.
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Account")) return ;	
			AttribRelRequest msg = new AttribRelRequest();

			if(dialog.getSelectionCombo().getSelectedText().equals("All"))
				msg.setAccountId(0L);
			else{
				if(session.getMessageByName(dialog.getSelectionCombo().getSelectedText())==null){
					MessageDialogs.showError(dialog, "Selected Account not exist");
					return;
				}
				msg.setAccountId(session.getMessageByName(dialog.getSelectionCombo().getSelectedText()).getId());
			}
			if(dialog.getFirstCheckBox().isSelected())
				msg.setDetailed(true);
			else
				msg.setDetailed(false);

			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setReportType(reportType);

			session.submitRequest(msg);
			dialog.close();	

		}else if(reportType!=null&&reportType.equals("A")){

			// Account statement: the account is resolved before validation. When the company has
			// balance detail enabled, a "CBD" FinanceReportRequest is sent first. The statement is
			// then always shown through MedicineService.
			LedgerAccount l = (LedgerAccount)session.getMessageByName(dialog.getSelectionCombo().getSelectedText());
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Account")) return ;	

			if(ClientDataCache.getInstance().getCompanyInfo().isBalanceDetailEnabled()){
				FinanceReportRequest msg = new FinanceReportRequest();
				if(dialog.getSelectionCombo().getSelectedText().equals("All"))
					msg.setAccountId(0L);					
				else{
					if(l!=null)
						msg.setAccountId(l.getId());					
				}
				// The group filter is 0 and access level "A" sends user id -1. Other levels send
				// the current user's id.
				msg.setGroupFilterId(0L);
				msg.setReportType("CBD");
				msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
				msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
				msg.setFinancialYear(ClientDataCache.getInstance().getCompanyInfo().getFinancialYear());
				if(ClientDataCache.getInstance().getAccessLevel().trim().equals("A"))
					msg.setUserId(-1);
				else
					msg.setUserId(ClientDataCache.getInstance().getCurrentUser().getId());
				session.submitRequest(msg);					
			}

			MedicineService m = MedicineService.getInstance();
			long accID;
			// "All" becomes -1 for showStatement, though the CBD request above uses 0 for it. The
			// dialog closes only when showStatement returns 1.
			if(dialog.getSelectionCombo().getSelectedText().equals("All"))
				accID = -1L;
			else
				accID = l.getId();
			int k = m.showStatement(accID, dialog.getFromDateField().getDate(), dialog.getToDateField().getDate(), reportType);
			if(k==1)
				dialog.close();	
			return;

		}else if(reportType!=null&&reportType.equals("GROUP_A")){

			// Group statement: runs only when rows were set, using the first row's id, name and
			// description. It sends through ClientDataCache.sendRequest, not the session.
			if(selectedRows!=null){
				FinanceReportRequest msg = new FinanceReportRequest();
				ItemBalance gb;
				if((gb = (ItemBalance)selectedRows.firstElement())==null) return ;			
				msg.setGroupId(gb.getId());
				msg.setName(gb.getName());
				msg.setAddress(gb.getDescription());
				msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
				msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
				msg.setFinancialYear(ClientDataCache.getInstance().getCompanyInfo().getFinancialYear());
				msg.setReportType(reportType);
				ClientDataCache.getInstance().sendRequest(msg);
				dialog.close();
			}
			return;

		}else if(reportType!=null&&reportType.equals("GAB_SELFI")){

			// The first selected DataRecord supplies the account id, entry type, message key and
			// sis id for the request.
			FinanceReportRequest msg = new FinanceReportRequest();
			DataRecord dr = (DataRecord)selectedRows.get(0);
			if(selectedRows!=null)
				msg.setAccountId(dr.getAccountId());
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setFinancialYear(ClientDataCache.getInstance().getCompanyInfo().getFinancialYear());
			msg.setEntryType(dr.getEntryType()); 
			msg.setMsg_key(dr.getMsgKey());
			msg.setSisId(dr.getSis_id()); 
			msg.setReportType(reportType);				
			session.submitRequest(msg);
			dialog.close();
			return;

		}else if(reportType!=null&&reportType.equals("Cash_Flow")){

			// The item list holds the cash account ids followed by the bank account ids. With cash
			// ids [5] and bank ids [9, 10], the list is [5, 9, 10].
			AttribRelRequest msg = new AttribRelRequest();
			Vector dLedgerVector = collectAccountIds(true);
			dLedgerVector.addAll(collectAccountIds(false));
			msg.setItems(dLedgerVector);
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setReportType("CASH_FLOW");					
			msg.setFinancialYear(ClientDataCache.getInstance().getCompanyInfo().getFinancialYear());
			session.submitRequest(msg);
			// Clears the singleton and disposes the dialog, so the next getInstance builds a fresh
			// controller and dialog.
			instance = null;
			dialog.dispose();				
			return;
		}else if(reportType!=null && (reportType.equals("TDS")||reportType.equals("TCS"))){
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Account")) return ;
			FinanceReportRequest fIMsg = new FinanceReportRequest();
			LedgerAccount l=null;
			if(dialog.getSelectionCombo().getSelectedText().equals("All"))
				fIMsg.setAccountId(0L);			
			else{
				l=(LedgerAccount)session.getMessageByName(dialog.getSelectionCombo().getSelectedText());
				if(l!=null){
					fIMsg.setAccountId(l.getId());
					fIMsg.setName(dialog.getSelectionCombo().getSelectedText());
					fIMsg.setAddress(l.getAddress());
				}
			}
			fIMsg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			fIMsg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			fIMsg.setFinancialYear(ClientDataCache.getInstance().getCompanyInfo().getFinancialYear());
			fIMsg.setReportType(reportType);				
			// The fifth checkbox is the visible "Taxable Amt" option. The fourth is hidden for
			// these types, so its value is the state restored from settings.
			fIMsg.setTaxableAmount(dialog.getFifthCheckBox().isSelected());
			fIMsg.setIncludeOption(dialog.getFourthCheckBox().isSelected());
			session.submitRequest(fIMsg);	
			dialog.close();
			return;

		}else if(reportType!=null&&reportType.equals("Bbook")){

			// Bank book: "All" sends account 0 with every bank account id as items. A single bank
			// sends a one-element list holding its id, plus the same id as the account. The server
			// report type is "B".
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Selection")) return;
			AttribRelRequest msg = new AttribRelRequest();
			if(dialog.getSelectionCombo().getSelectedText().equals("All")){
				msg.setAccountId(0L);
				msg.setItems(collectAccountIds(false));
			}
			else{
				if(session.getMessageByName(dialog.getSelectionCombo().getSelectedText())==null){
					MessageDialogs.showError(dialog, "Selected Account not exist");
					return;
				}
				Vector agroupvecotr = new Vector();
				agroupvecotr.add(session.getMessageByName(dialog.getSelectionCombo().getSelectedText()).getId());
				msg.setItems(agroupvecotr);
				msg.setAccountId(session.getMessageByName(dialog.getSelectionCombo().getSelectedText()).getId());
			}
			if(dialog.getFirstCheckBox().isSelected())
				msg.setDetailed(true);
			else
				msg.setDetailed(false);
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setFinancialYear(ClientDataCache.getInstance().getCompanyInfo().getFinancialYear());
			msg.setReportType("B");
			session.submitRequest(msg);
			dialog.close();
		}else if(reportType!=null&&reportType.equals("Cbook")){

			// Cash book: "All" sends every cash account id as items and leaves the account id
			// unset. A single account sends only its account id. The server report type is "C".
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Selection")) return;
			AttribRelRequest msg = new AttribRelRequest();
			if(dialog.getSelectionCombo().getSelectedText().equals("All"))
				msg.setItems(collectAccountIds(true));
			else{					
				if(session.getMessageByName(dialog.getSelectionCombo().getSelectedText())==null){
					MessageDialogs.showError(dialog, "Selected Account not exist");
					return;
				}
				msg.setAccountId(session.getMessageByName(dialog.getSelectionCombo().getSelectedText()).getId());
			}
			if(dialog.getFirstCheckBox().isSelected())
				msg.setDetailed(true);
			else
				msg.setDetailed(false);
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));					
			msg.setReportType("C");
			msg.setFinancialYear(ClientDataCache.getInstance().getCompanyInfo().getFinancialYear());
			session.submitRequest(msg);
			dialog.close();
			return;

		}else if(reportType.equals("B")){

			// Bank reconciliation: sends the resolved account's id, the combo text as the name,
			// and the account address.
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Selection")) 
				return ;				
			FinanceReportRequest msg = new FinanceReportRequest();			
			LedgerAccount lac = (LedgerAccount)session.getMessageByName(dialog.getSelectionCombo().getSelectedText());					
			msg.setAccountId(lac.getId());	
			msg.setName(dialog.getSelectionCombo().getSelectedText());
			msg.setAddress(session.getMessageByName(dialog.getSelectionCombo().getSelectedText()).getAddress());
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setFinancialYear(ClientDataCache.getInstance().getCompanyInfo().getFinancialYear());
			msg.setReportType(reportType);					
			session.submitRequest(msg);
			dialog.close();
			return;

		}else if(reportType.trim().equals("CBL")){

			// Cheque clearing list: "All" sends account 0. Any other name must resolve to a
			// LedgerAccount.
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Selection")) return;

			ResponseMessage rsMessage = new ResponseMessage();
			rsMessage.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			rsMessage.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			if(dialog.getSelectionCombo().getSelectedText().equals("All")){
				rsMessage.setAccountId(0L);
			}else{
				LedgerAccount l =(LedgerAccount) session.getMessageByName(dialog.getSelectionCombo().getSelectedText());
				if(l==null){
					String error ="Selected Account not exist \n";
					MessageDialogs.showError(dialog, error);
					return ;
				}
				rsMessage.setAccountId(l.getId());
			}	
			rsMessage.setReportType(reportType);					
			session.submitRequest(rsMessage);
			dialog.close();
			return;

		}else if(reportType!=null&&reportType.equals("LB")) {

			// Ledger book: "All" sets group filter 0 and sends, as the name, the ids of ledgers
			// whose book is excluded. This is the list's toString, such as "[3, 7]", or null when
			// nothing is excluded. A named group sends only its id as the filter.
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Selection")) 
				return;
			FinanceReportRequest msg = new FinanceReportRequest();
			if(dialog.getSelectionCombo().getSelectedText().equals("All")){
				msg.setGroupFilterId(0L);
				// Arguments are passed in the order bank, cash, sale, purchase, matching the
				// third, second, fourth and fifth checkboxes.
				Vector v = collectTransactions(dialog.getThirdCheckBox().isSelected(), dialog.getSecondCheckBox().isSelected(), dialog.getFourthCheckBox().isSelected(), dialog.getFifthCheckBox().isSelected());					
				msg.setName(v.size()>0 ? v.toString():null);					
			}else{
				ItemBalance g;
				if((g=(ItemBalance)session.getTypeByName(dialog.getSelectionCombo().getSelectedText()))==null){
					String error ="Selected Group not exist \n";
					MessageDialogs.showError(dialog, error);
					return ;
				}	
				msg.setGroupFilterId(g.getId());			
			}
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			// "LB_EXCLUDE" is sent for both cases. msg_key is set to "Group_Wise" only when the
			// first checkbox is ticked.
			msg.setReportType("LB_EXCLUDE");
			if(dialog.getFirstCheckBox().isSelected())
				msg.setMsg_key( "Group_Wise");
			msg.setLedgerBookOptions(ClientDataCache.getInstance().getCompanyInfo().getLedgerBookOptions());
			session.submitRequest(msg);
			dialog.close();
			// A wait dialog is started after the request is sent and this dialog is closed.
			WaitDialog.create(ClientDataCache.getInstance().getFrame(), true).start();
			return;

		}else if(reportType!=null&&reportType.equals("BRDATA")){			
			// Writes the chosen date into each selected DataRecord, changing the caller's objects,
			// then sends them all in one ResponseMessage2 with message type 111.
			Vector  rsv= new Vector();				
			for(int i =0;i<selectedRows.size();i++){
				DataRecord dataRecord = (DataRecord)selectedRows.elementAt(i);
				dataRecord.setDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
				rsv.add(dataRecord);
			}
			ResponseMessage2 rm = new ResponseMessage2();
			rm.setMessageType(111);
			rm.setRows(rsv);
			rm.setReportType("BRDATA");
			session.submitRequest(rm);
			dialog.close();
			return;

		}else if(reportType!=null&&reportType.equals("SMS_LOG")){

			// SMS log: only the two dates are sent.
			ResponseMessage msg=  new ResponseMessage();
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setReportType(reportType);
			session.submitRequest(msg);
			dialog.close();
			return;

		}else if(reportType!=null&&reportType.equals("STOCK_ON_DATE")){

			// Stock on date: "All" sends item id 0. Any other name must resolve through
			// getEntryByName. Only the to-date is sent. The report type is set twice to the same
			// string.
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Item")) 
				return ;
			ResponseMessage msg= new ResponseMessage();
			if(dialog.getSelectionCombo().getSelectedText().equals("All")){
				msg.setItemId(0L);
			}else{
				StockItem i = null;
				if((i=(StockItem)session.getEntryByName(dialog.getSelectionCombo().getSelectedText()))==null){
					String error ="Selected Item not exist \n";
					MessageDialogs.showError(dialog, error);
					return;
				}
				msg.setItemId(i.getId());
			}
			msg.setReportType("STOCK_ON_DATE");
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setReportType(reportType);
			session.submitRequest(msg);
			dialog.close();

		}else if(reportType!=null&&reportType.equals("ITEM_MOVEMENT")){

			// Item movement: the from date comes from ClientDataCache, because the from-date field
			// is hidden for this type. The detailed flag is the hidden second checkbox's restored
			// state.
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Item")) 
				return ;
			ResponseMessage msg= new ResponseMessage();
			if(dialog.getSelectionCombo().getSelectedText().equals("All")){
				msg.setItemId(0L);
			}else{
				StockItem i=null;
				if((i=(StockItem)session.getEntryByName(dialog.getSelectionCombo().getSelectedText()))==null){
					MessageDialogs.showError(dialog, "Selected Item not exist");
					return ;
				}
				msg.setItemId(i.getId());
			}
			msg.setReportType("ITEM_MOVEMENT");
			msg.setFromDate(ClientDataCache.getInstance().getDate());
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setDetailed(dialog.getSecondCheckBox().isSelected());
			msg.setReportType(reportType);
			session.submitRequest(msg);
			dialog.close();

		}else if(reportType!=null&&reportType.equals("SD_Return_Claim")){

			// Claim report: there is no combo validation. A trimmed "All" sends account 0, and the
			// user id follows the same access-level rule as the account statement.
			FinanceReportRequest msg = new FinanceReportRequest();
			if(!dialog.getSelectionCombo().getSelectedText().trim().equals("All"))
				msg.setAccountId(session.getMessageByName(dialog.getSelectionCombo().getSelectedText()).getId());			
			else msg.setAccountId(0L);
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));				
			if(ClientDataCache.getInstance().getAccessLevel().trim().equals("A"))
				msg.setUserId(-1);
			else
				msg.setUserId(ClientDataCache.getInstance().getCurrentUser().getId());

			msg.setReportType(reportType);
			session.submitRequest(msg);
			dialog.close();

		}else if(reportType!=null&&reportType.equals("GSTREVERSE")){
			// GST reverse: "All" sends every composite ledger id. A single name sends a
			// one-element list, or an empty list when the name does not resolve.
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Account")) return ;
			AttribRelRequest msg = new AttribRelRequest();
			Vector accountVector =new Vector();
			if(dialog.getSelectionCombo().getSelectedText().equals("All"))
				msg.setItems(collectGstIds());
			else{
				LedgerAccount l = (LedgerAccount)session.getMessageByName(dialog.getSelectionCombo().getSelectedText());
				if(l!=null)
					accountVector.add(l.getId());
				msg.setItems(accountVector);
			}
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setReportType("GET_REVERSE_TAX_REP");
			session.submitRequest(msg);
			dialog.close();
		}else if(reportType.equals("Modify Tax-1")||reportType.equals("Modify Tax-2")) {
			// The chosen tax must resolve to a TaxRate2, or focus returns to the combo with its
			// text selected.
			if(!validator.validateSelection(dialog.getSelectionCombo(),"Taxes")) return;
			TaxRate2 taxRate = session.getDataByName(dialog.getSelectionCombo().getSelectedText());
			if(taxRate ==null){
				MessageDialogs.showError(null, "Please select Valid Tax");
				dialog.getSelectionCombo().requestFocus();
				dialog.getSelectionCombo().editor.selectAll();
				return;
			}
			Vector _selectedRows  = new Vector();
			// Checks each TaxItem in order. The whole batch is rejected at the first row whose
			// other tax slot already holds this non-zero tax id. setRateRelationId changes rows as
			// the loop reaches them, so rows before a rejected one keep the change.
			for(int i=0;i<selectedRows.size();i++){
				TaxItem taxItem =(TaxItem)selectedRows.elementAt(i);
				if(reportType.equals("Modify Tax-2")){
					if((taxItem.getTax1Id()==taxRate.getId())&&(taxItem.getTax1Id()!=0)){
						MessageDialogs.showError(dialog, "Same tax in tax 1");
						return ;
					}
				}else{
					if((taxItem.getTax2Id()==taxRate.getId())&&(taxItem.getTax2Id()!=0)){
						MessageDialogs.showError(dialog, "Same tax in tax 2");
						return ;
					}
				}
				// Tax id -1 depends on the cached rate relation id. A positive id is stored on the
				// row. 0 hands all selected rows to ActionDialog in "MultiRateRelation" mode and
				// returns on the first row. A negative id shows an error and returns.
				if(taxRate!=null && taxRate.getId()==-1){
					long rateId = AppCache2.getInstance().getRateRelationId();
					if(rateId<=0){
						if(rateId==0){
							ActionDialog actionDialog = ActionDialog.getInstance();
							actionDialog.setRelations(AppCache2.getInstance().getRateRelations());
							actionDialog.setTaxLevel(reportType);
							actionDialog.setTaxId(taxRate.getId());
							actionDialog.setSelectedItems(selectedRows);
							actionDialog.configure("MultiRateRelation");
							dialog.close();
						}else
							MessageDialogs.showError(null, "Rate Relation not define.");
						return;
					}else{
						taxItem.setRateRelationId(rateId);
					}
				}
				// A real tax with a positive id clears any rate relation on the row to 0.
				if(taxRate!=null && taxRate.getId()>0){
					taxItem.setRateRelationId(0L);
				}
				_selectedRows.add(taxItem);
			}
			dialog.close();

			// After every row passes, the accepted rows, the tax and the type go to the dialog
			// returned by getLoginDialog(false).
			GroupTaxRelationDialog groupTaxRelationDialog = session.getHandler().getLoginDialog(false);
			groupTaxRelationDialog.showTaxRows(_selectedRows, taxRate, reportType);

		}else if(reportType.equals("tax1")||reportType.equals("tax2")) {

			if(!validator.validateSelection(dialog.getSelectionCombo(),"Taxes")) return;
			// Only the first element of taxRows is checked against the other tax slot. The rows
			// actually sent are selectedRows. An empty or unset taxRows shows "No data to show".
			if(taxRows!=null && taxRows.size()>0){	
				TaxItem taxItem = (TaxItem)taxRows.elementAt(0);
				com.as.common.messages.GroupTaxUpdateRequest groupTaxMessage = new com.as.common.messages.GroupTaxUpdateRequest();
				TaxRate2 taxRate =session.getDataByName(dialog.getSelectionCombo().getSelectedText());

				if(reportType.equals("tax2")){
					if((taxItem.getTax1Id()==taxRate.getId())&&(taxItem.getTax1Id()!=0)){
						MessageDialogs.showError(dialog, "Same tax in tax 1");
						return ;
					}
				}else{
					if((taxItem.getTax2Id()==taxRate.getId())&&(taxItem.getTax2Id()!=0)){
						MessageDialogs.showError(dialog, "Same tax in tax 2");
						return ;
					}
				}
				// Same rate relation rule as above, except the id is put on the request instead of
				// each row, and ActionDialog is configured as "MultiRelation".
				if(taxRate!=null && taxRate.getId()==-1){
					long rateId = AppCache2.getInstance().getRateRelationId();
					if(rateId<=0){
						if(rateId==0){
							ActionDialog actionDialog = ActionDialog.getInstance();
							actionDialog.setRelations(AppCache2.getInstance().getRateRelations());
							actionDialog.setTaxLevel(reportType);
							actionDialog.setTaxId(taxRate.getId());
							actionDialog.setSelectedItems(selectedRows);
							actionDialog.configure("MultiRelation");
							dialog.close();
						}else
							MessageDialogs.showError(null, "Rate Relation not define.");
						return;
					}else{
						groupTaxMessage.setRateRelationId(rateId);
					}
				}
				if(taxRate!=null && taxRate.getId()>0){
					groupTaxMessage.setRateRelationId(0L);
				}
				groupTaxMessage.setTaxId(taxRate.getId());
				// tax1 sends "AcntItmGrpTax_Tax1" and tax2 sends "AcntItmGrpTax_Tax2", with the
				// chosen tax id and all selected rows.
				if(reportType.equals("tax1")){
					groupTaxMessage.setReportType("AcntItmGrpTax_Tax1");

				}else{
					groupTaxMessage.setReportType("AcntItmGrpTax_Tax2");
				}
				groupTaxMessage.setRows(selectedRows);
				session.submitRequest(groupTaxMessage);
				dialog.close();
			}else{
				MessageDialogs.showError(dialog, "No data to show");
				return;
			}
		}else if(reportType!=null&&reportType.equals("EWAY_LOG_REPORT")){
			// E-way bill log: the dates are sent with report type "EWAY_LOG".
			AttribRelRequest attribRelRequest = new AttribRelRequest();
			attribRelRequest.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			attribRelRequest.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			attribRelRequest.setReportType("EWAY_LOG");
			session.submitRequest(attribRelRequest);
			dialog.close();
		}
		else if(reportType!=null&&reportType.equals("ACCTS")){

			// Account transaction summary: the combo text must resolve to a group. The request
			// carries that group id and all account ids cached for it.
			ItemBalance gb;
			if((gb = (ItemBalance)session.getTypeByName(dialog.getSelectionCombo().getSelectedText()))==null){
				MessageDialogs.showError(dialog, "Please select Valid Account Group");
				dialog.getSelectionCombo().editor.selectAll();
				dialog.getSelectionCombo().requestFocus();
				return;
			}
			AttribRelRequest msg = new AttribRelRequest();
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setItems(AppCache2.getInstance().getGroupAccountIds(gb.getId()));
			msg.setGroupId(gb.getId());
			msg.setReportType("GET_ACCOUNT_TRANSACTION_SUM");
			session.submitRequest(msg);
			dialog.close();	

		}else if(reportType.equals("PAYMENT_PLANNING")){
			// Payment planning: only the dates are sent.
			AttribRelRequest msg = new AttribRelRequest();
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setReportType("GET_PAYMENT_PLANNING");
			session.submitRequest(msg);
			dialog.close();

		}else if(reportType.trim().equals("Adjustment_discre")){
			// Adjustment discrepancy: only the dates are sent, as "GET_ADJ_DISE".
			AttribRelRequest msg = new AttribRelRequest();
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setReportType("GET_ADJ_DISE");
			session.submitRequest(msg);
			dialog.close();
		}
		else if(reportType!=null && reportType.equals("PVA")){
			// The selected period text is turned into a numeric code by getCircleCode and sent as
			// a long.
			AttribRelRequest msg = new AttribRelRequest();
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setReportType("GET_PERIODIC_VOU");
			msg.setPeriod((long)DropdownOptions.getCircleCode(dialog.getSelectionCombo().getSelectedText()));
			session.submitRequest(msg);
			dialog.close();	

		}else if(reportType.trim().equals("DISHONOUR_CHEQUE")){
			// Bank id 0 stands for "All". A name that does not resolve also gives 0 and is
			// rejected with an error that refocuses the combo.
			long bankId = 0;
			if(!dialog.getSelectionCombo().getSelectedText().trim().equals("All")){
				bankId= session.getMessageByName(dialog.getSelectionCombo().getSelectedText().trim())==null ? 0 : session.getMessageByName(dialog.getSelectionCombo().getSelectedText().trim()).getId();
				if(bankId==0){	
					MessageDialogs.showError(null, "Please select valid Bank");
					dialog.getSelectionCombo().requestFocus();
					dialog.getSelectionCombo().editor.selectAll();
					return;
				}
			}
			AttribRelRequest msg = new AttribRelRequest();
			msg.setFromDate(ClientUtils.asSqlDate(dialog.getFromDateField().getDate()));
			msg.setToDate(ClientUtils.asSqlDate(dialog.getToDateField().getDate()));
			msg.setReportType("GET_CHQ_DISHON");
			msg.setAccountId(bankId);
			session.submitRequest(msg);
			dialog.close();
		}		
		else if(reportType.trim().equals("ADDRESS_PRINT")){

			// When the "Ask Me" setting is enabled, the rows go to an AddressPrintDialog in ask
			// mode and this dialog stays open.
			if(com.as.common.utils.SettingsStore.getInstance().isEnabled("Ask Me")){

				AddressPrintDialog addressSelectionDialog = 	new AddressPrintDialog(session,false);
				addressSelectionDialog.setLocation(ClientUtils.centerInScreen(addressSelectionDialog.getSize()));
				addressSelectionDialog.setAskMode(true);
				addressSelectionDialog.setRecords(selectedRows);
				addressSelectionDialog.setVisible(true);
				return;

			}else{
				// Otherwise the rows are printed directly. The setOptions arguments run first,
				// third, second, fourth, fifth checkbox: multi print, logo, detail, GST,
				// transport. The dialog closes even when there are no rows to print.
				if (selectedRows.size() > 0) {
					AddressSlipPrinter brandedAddressPrint = new AddressSlipPrinter();
					brandedAddressPrint.setOptions(dialog.getFirstCheckBox().isSelected(),dialog.getThirdCheckBox().isSelected(), dialog.getSecondCheckBox().isSelected(),dialog.getFourthCheckBox().isSelected(), 
							dialog.getFifthCheckBox().isSelected()); 
					brandedAddressPrint.setLineCount(numberParser.parseSignedInt(dialog.getValueField().getText()));
					brandedAddressPrint.printAddressSlips(selectedRows);
				}
				dialog.close();
			}
		}else if(reportType.trim().equals("MODIFY_ADJ_RATE")||reportType.trim().equals("MODIFY_ADJ_REMARKS")){

			// Sends the selected rows with either the parsed decimal rate or the raw remarks text,
			// under the report type as stored.
			AttribRelRequest msg = new AttribRelRequest();			
			msg.setItems(selectedRows);
			if(reportType.trim().equals("MODIFY_ADJ_RATE"))
				msg.setRate(numberParser.parseDecimal(dialog.getValueField().getText()));
			else
				msg.setRemarks(dialog.getValueField().getText());
			msg.setReportType(reportType);			
			session.submitRequest(msg);
			dialog.close();
		}
	}

	/**
	 * Ids of the composite ledgers from TaxCalculator, in the order that call returns them. Used
	 * for GST reverse "All".
	 */
	private static Vector collectGstIds(){
		Vector arrayList = new Vector();
		for(int i=0;i<TaxCalculator.getCompositeLedgers().size();i++){
			LedgerAccount l =(LedgerAccount) TaxCalculator.getCompositeLedgers().elementAt(i);
			arrayList.add(l.getId());
		}
		return arrayList;
	}

	/**
	 * Ids of the cached cash accounts when cash is true, otherwise of the cached bank accounts.
	 * Elements are cast to LedgerAccount.
	 */
	private static Vector collectAccountIds(boolean cash){
		Vector itemBalanceVector = AppCache2.getInstance().getCashAccounts();
		if(!cash)
			itemBalanceVector = AppCache2.getInstance().getBankAccounts();
		Vector accountVector = new Vector();
		for(int i =0;i<itemBalanceVector.size();i++){
			LedgerAccount l = (LedgerAccount)itemBalanceVector.elementAt(i);
			accountVector.add(l.getId());
		}
		return accountVector;
	}

	/** Ids of the ledgers whose book is not included in the ledger book. */
	private Vector collectTransactions(boolean includeBankBook, boolean includeCashBook, boolean includeSaleBook, boolean includePurchaseBook) {

		// A ledger that matches several excluded categories is added once for each, so ids can
		// repeat.
		Vector vector = new Vector();
		for(int i = 0; i<ClientDataCache.getInstance().getAccountRecords().size();i++){	
			LedgerAccount ledger = ClientDataCache.getInstance().getAccountRecords().elementAt(i);	
			// The bank flag tests isInGroup with 14L, and the cash flag below tests it with 12L.
			if(!includeBankBook) {
				if(ValueFormatter.isInGroup(ledger.getGroupId(),14L))
					vector.add(ledger.getId());	
			}
			if(!includeCashBook) {
				if(ValueFormatter.isInGroup(ledger.getGroupId(),12L)){
					vector.add(ledger.getId());	
				}
			}
			// Sale and purchase ledgers are added only when their tax info is not exempt. The sale
			// book type is trimmed before comparing, but the purchase type is not.
			if(!includeSaleBook) {
				if(ledger.getBookType()!=null&&ledger.getBookType().trim().equals("S")){
					if(!ledger.getTaxInfo().isExempt()){
						vector.add(ledger.getId());	
					}
				}
			}
			if(!includePurchaseBook){
				if(ledger.getBookType()!=null && ledger.getBookType().equals("P")){
					if(!ledger.getTaxInfo().isExempt()){
						vector.add(ledger.getId());	
					}
				}
			}
		}
		return vector;
	}	


	/**
	 * For the account statement only, fills the combo's info text with HTML showing the chosen
	 * account's group name and, when present, its description, address and city. A name that does
	 * not resolve sets the text to "", which clears it.
	 */
	public final void fillAccountDetails(){

		if(reportType.equals("A")){
			String data="";
			LedgerAccount acc = null;
			if((acc =(LedgerAccount)AppContext.getInstance().getMessageByName(dialog.getSelectionCombo().getSelectedText()))!=null){
				data="<html> <b> Group </b> ";
				ItemBalance g = (ItemBalance)ClientDataCache.getInstance().getGroupMap().get(acc.getGroupId());
				data +=g.getName();
				if(acc.getDescription()!=null){
					data +="<br><b> Desc </b> ";
					data +=acc.getDescription();
				}
				if(acc.getAddress()!=null){
					data +="<br><b> Address </b>";
					data +=acc.getAddress();
				}
				if(acc.getCity()!=null){ 
					data +="<br><b> City </b>";
					data +=acc.getCity();
				}
				data +="</html>";				
			}
			dialog.getSelectionCombo().setInfoText(data);	
		}

	}

	/**
	 * Lets the next getInstance build a new controller. This controller's dialog is not closed
	 * here.
	 */
	public final void clearInstance(){
		instance=null;
	}

	/**
	 * Stores the caller's rows for later use by configureDialog and submit. For BRDATA it also
	 * moves the from date to the latest of the cache date and the row dates. With the cache date
	 * on day 5 and rows on days 3 and 9, the field gets day 9. This only happens if reportType is
	 * already BRDATA.
	 */
	public final void setSelectedRows(Vector selectedRows) {
		this.selectedRows = selectedRows;
		if(reportType!=null&&reportType.equals("BRDATA")){
			Date maxDate = ClientDataCache.getInstance().getDate();
			for(DataRecord dr:(Vector<DataRecord>)selectedRows){
				if(dr.getDate()!=null && dr.getDate().compareTo(maxDate)==1){
					maxDate = dr.getDate();
				}
			}
			dialog.getFromDateField().setDate(maxDate);
		}
	}

	/**
	 * The application context used to resolve names to records and to send requests.
	 */
	private final AppContext session;

	/**
	 * Stores "" in place of null, so the branches that call equals on reportType do not throw.
	 */
	private void setReportType(String reportType) {
		this.reportType = reportType==null ?"":reportType;
	}

	/**
	 * Rows whose first element the tax1/tax2 branch checks for a clash with the chosen tax.
	 */
	public final void setTaxRows(Vector taxRows) {
		this.taxRows = taxRows;
	}

}
