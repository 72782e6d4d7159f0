/*
 * A single shared selection dialog lets the user pick one value from a combo box for one of many
 * named actions, then applies that choice. The caller first hands over the context that the chosen
 * action needs: selected rows, an invoice or relation list, an owner id, a relation id or a tax
 * level. It then calls configure(action), which sets the texts and fills the combo. For a few
 * actions, loadRequest fills the combo from a server message instead. submit() reads the combo
 * text, builds the matching request for context.submitRequest or opens a follow-up dialog, and
 * usually closes the view. dispose() drops some group listeners and clears the shared instance, so
 * the next getInstance() builds a fresh dialog.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AccountListProvider;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.LookupData;
import com.as.client.asui.common.MasterData;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ProductionManagerDialog;
import com.as.client.asui.common.SpecialUserDialog;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.UserMasterDialog;
import com.as.client.asui.common.VoucherTypes;
import com.as.client.asui.common.ClientUtils;
import com.as.common.AdjustmentOption;
import com.as.common.AppSession;
import com.as.common.messages.ItemGroup;
import com.as.common.LedgerEntry;
import com.as.common.Message;
import com.as.common.OrderItem;
import com.as.common.PurchaseEntry;
import com.as.common.TaxRate2;
import com.as.common.messages.AccountModifyRequest;
import com.as.common.messages.AdjustmentRequest;
import com.as.common.messages.AdjustmentScheme;
import com.as.common.messages.AttachPurchaseRequest;
import com.as.common.messages.DiagnoseMessage;
import com.as.common.messages.GroupRenameMessage;
import com.as.common.messages.GroupUpdateMessage;
import com.as.common.messages.ItemAttribute;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.ItemSupplier;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerUpdateRequest;
import com.as.common.messages.LetterTemplate;
import com.as.common.messages.LinkInfoRequest;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.OrderClearRequest;
import com.as.common.messages.PurchaseListResponse;
import com.as.common.messages.RateTaxEntry;
import com.as.common.messages.RateTaxRequest;
import com.as.common.messages.StockItem;
import com.as.common.messages.UserRecord;
import com.as.common.utils.Amounts;
import com.as.common.utils.StringUtils;
import com.lanriza.LetterPrinter;
import com.as.interfaces.ComboModel;
import com.as.interfaces.GroupListener;
import com.as.interfaces.ItemGroupListener;
import com.as.interfaces.SelectionDialogOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Listens for ledger-group and item-group updates so that an open group list can be reloaded. It
 * keeps the state that has to survive from configure/loadRequest until submit.
 */
public final class ActionDialog implements GroupListener, ItemGroupListener, SelectionDialogOwner {

	/**
	 * Window built by the application's handler with this object as its owner; every read of the
	 * chosen text and every change to the list goes through its combo.
	 */
	private final com.as.client.asui.commonUI.ActionDialog	view;
	private final AppContext				context;
	/**
	 * Stored as given; configure, submit and dispose all compare the trimmed form, so surrounding
	 * spaces in the action name do no harm.
	 */
	private String							action;
	/**
	 * Shared instance; it stays set until dispose() clears it.
	 */
	private static ActionDialog			instance = null;
	private final FieldValidator			checker		= new FieldValidator();
	/**
	 * Element type depends on the action, for example DiagnoseMessage, UserRecord, OrderItem,
	 * LedgerEntry, StockItem, RateTaxEntry, ItemAttribute, or Long group ids for
	 * MODIFY_PARENT_GROUP; many actions pass the whole vector as the request's ids.
	 */
	private Vector						selectedItems;
	/**
	 * Display list for GET_UNALLOCATED_INVOICES and MultiRelation; it must be set before configure
	 * for those actions.
	 */
	private ArrayList					invoiceList;
	/**
	 * Used as the group id for MultiRelation, as the tax to look up for MultiRateRelation and as
	 * the UIS id for ATTACH_UIS_LED.
	 */
	private long						relationId;
	/**
	 * Compared with "tax1" in MultiRelation, where any other value selects the Tax2 action;
	 * MultiRateRelation passes it through to the relation dialog.
	 */
	private String						taxLevel;
	/**
	 * Kept from loadRequest so that Attach_Purchase can send back its request id.
	 */
	private PurchaseListResponse		purchaseRequest;
	private AdjustmentScheme			schemeRequest;
	private AdjustmentRequest			adjustmentRequest;
	/**
	 * Maps each purchase label shown in the combo back to its entry; rebuilt on every purchase
	 * list load.
	 */
	private Hashtable<String, PurchaseEntry>	itemsByLabel	= null;
	/**
	 * Maps user name to record; filled by buildUserList and read in the USER_SETTINGS branch of
	 * submit.
	 */
	private Hashtable<String, UserRecord>	usersByKey		= null;
	private String							searchText;
	/**
	 * Used as the reference or target id in the diagnose and invoice branches, and read by
	 * configure for CHANGE_EXCEPTION_ID, so it must be set before those calls.
	 */
	private long							ownerId;

	/**
	 * Creates the dialog lazily, and creating it already shows the window. Later calls return the
	 * same object until dispose() sets the field back to null.
	 */
	public static ActionDialog getInstance() {
		if (instance == null) {
			instance = new ActionDialog(AppContext.getInstance());
		}
		return instance;
	}

	private ActionDialog(final AppContext context) {
		this.context = context;
		// The view is created and shown before configure sets any text; configure ends with pack()
		// so the window fits the content it adds later.
		this.view = this.context.getHandler().createSelectionDialog(this);
		this.view.setLocation(ClientUtils.centered(this.view.getSize()));
		this.view.setVisible(true);
	}

	// Sets up heading, label and choices of the dialog for the given action.
	public final void configure(final String action) {

		this.action = action;

		// There is no default branch: an unknown action leaves the texts and list unchanged, and
		// only pack() runs.
		switch (this.action.trim()) {
			case "GET_UNALLOCATED_INVOICES":
				this.view.setHeading("Allocate Invoice");
				this.view.setTitle("Allocate Invoice :www.bookkeeper.example");
				this.view.getLabel().setText("Invoice");
				// Whatever setInvoiceList stored is shown as is, so the list has to be given
				// before configure.
				this.view.getCombo().setItems(this.invoiceList);
				break;
			case "DAIGNOSE_WITHOUT_APPOINTMENT":
				this.view.setHeading("Attach Daignose");
				this.view.setTitle("Attach Daignose :www.bookkeeper.example");
				// The list follows the order of selectedItems, so a combo index equals a vector
				// index; the diagnose branch of submit depends on that.
				this.view.getCombo().setItems(this.buildDaignosesList());
				break;
			case "PRINT_LETTER":
				this.view.setHeading("Print Letter");
				this.view.setTitle("Print Letter :www.bookkeeper.example");
				this.view.getLabel().setText("Template");
				this.view.getCombo().setItems(this.context.getLetterNames());
				break;
			case "INPUT_TYPE":
				this.view.setHeading("INPUT TYPE");
				this.view.setTitle("INPUT TYPE :www.bookkeeper.example");
				this.view.getLabel().setText("INPUT TYPE");
				this.view.getCombo().setItems(ClientDataCache.getInstance().getInputTypes());
				this.view.getCombo().setDisplayMode(0);
				// Registered under its own key; dispose() does not remove this key.
				this.context.registerItemGroupListener("INPUT_TYPE", this);
				break;
			case "Screen_Notes":
				this.view.setHeading("Screen Notes");
				this.view.setTitle("Screen Notes :www.bookkeeper.example");
				this.view.getLabel().setText("Screen Notes");
				this.view.getCombo().setItems(ClientDataCache.getInstance().getScreenNotes());
				this.view.getCombo().setDisplayMode(0);
				this.context.registerItemGroupListener("Screen_Notes", this);
				break;
			case "Voucher_List":
				this.view.setHeading("Voucher List");
				this.view.setTitle("Voucher List :www.bookkeeper.example");
				this.view.getLabel().setText("Voucher");
				LookupData.getInstance();
				final ArrayList l = new ArrayList();
				l.add("Service Invoice");
				l.add("Service Sale");
				this.view.getCombo().setItems(l);
				break;
			// PCBalance and SCBalance are set up identically; the clear reasons offered here are
			// the names that submit maps back to a reason id.
			case "PCBalance":
				this.view.setHeading("Order Clearing Dialog");
				this.view.setTitle("Order Clearing Dialog :www.bookkeeper.example");
				this.view.getLabel().setText("Reason");
				this.view.getCombo().setItems(AccountListProvider.getInstance().getClearReasons(false));
				break;
			case "SCBalance":
				this.view.setHeading("Order Clearing Dialog");
				this.view.setTitle("Order Clearing Dialog :www.bookkeeper.example");
				this.view.getLabel().setText("Reason");
				this.view.getCombo().setItems(AccountListProvider.getInstance().getClearReasons(false));
				break;
			case "CHANGE_EXCEPTION_ID":
				this.view.setHeading("Change Exception");
				this.view.setTitle("Vat Exception :www.bookkeeper.example");
				this.view.getLabel().setText("Vat Exception");
				// Fills the combo directly for the owner given through setOwnerId, which therefore
				// has to come first.
				LookupData.getInstance().loadVatExceptions(this.view.getCombo(), this.ownerId);
				break;
			case "LED_GROUP":
				this.view.setHeading("Ledger Group");
				this.view.setTitle("Ledger Group :www.bookkeeper.example");
				this.view.getLabel().setText("Group");
				this.view.getCombo().setItems(LookupData.getInstance().getLedgerGroups());
				this.view.getCombo().setDisplayMode(7);
				this.context.registerGroupListener("LED_GROUP", this);
				break;
			case "ITEM_GROUP":
			// Both actions show the same item groups and register under "ITEM_GROUP", but submit
			// builds a different request for each.
			case "CHANGE_ITEM_GROUP":
				this.view.setHeading("Item Group");
				this.view.setTitle("Item Group :www.bookkeeper.example");
				this.view.getLabel().setText("Group");
				this.view.getCombo().setItems(AppCache2.getInstance().getItemGroups());
				this.view.getCombo().setDisplayMode(10);
				this.context.registerItemGroupListener("ITEM_GROUP", this);
				break;
			case "MODIFY_PARENT_GROUP":
				this.view.setHeading("Parent Group");
				this.view.setTitle("Parent Group :www.bookkeeper.example");
				this.view.getLabel().setText("Group");
				this.view.getCombo().setItems(AppCache2.getInstance().getItemGroups());
				this.view.getCombo().setDisplayMode(10);
				this.context.registerItemGroupListener("MODIFY_PARENT_GROUP", this);
				break;
			case "Modify Unit":
				this.view.setHeading("Modify Unit");
				this.view.setTitle("Modify Unit :www.bookkeeper.example");
				this.view.getLabel().setText("Unit");
				this.view.getCombo().setItems(this.buildUnitList());
				break;
			case "HO_INFO":
			case "HO_INFO_STRF":
				this.view.setHeading("Specofy HO Account");
				this.view.setTitle("Specofy HO Account :www.bookkeeper.example");
				this.view.getLabel().setText("Account");
				// Uses the parameter rather than the field, trimmed: HO_INFO_STRF lists branch
				// accounts and HO_INFO lists all accounts.
				if (action.trim().equals("HO_INFO_STRF")) {
					this.view.getCombo().setItems(MasterData.getInstance().getBranchAccounts(false));
				}
				else {
					this.view.getCombo().setItems(AccountListProvider.getInstance().getAccounts());
				}
				break;
			// This case and Modify_Scheme and MANUAL_ADJUST_CONS leave the list empty; loadRequest
			// fills it from the message that follows.
			case "Attach_Purchase":
				this.view.setHeading("Attach Manual Purchase");
				this.view.setTitle("Attach Manual purchase :www.bookkeeper.example");
				this.view.getLabel().setText("Purchase");
				break;
			case "Modify_Scheme":
				this.view.setHeading("Modify Adjustment Scheme");
				this.view.setTitle("Modify Adjustment Scheme :www.bookkeeper.example");
				this.view.getLabel().setText("Adj. Schemes");
				break;
			case "ITEM_NATURE":
				this.view.setHeading("Item Nature");
				this.view.setTitle("Item Nature :www.bookkeeper.example");
				this.view.getLabel().setText("Nature");
				this.view.getCombo().setItems(ClientDataCache.getInstance().getItemNatures());
				this.view.getCombo().setDisplayMode(0);
				this.context.registerItemGroupListener("ITEM_NATURE", this);
				break;
			case "Modify_Agent":
			case "Modify_Agent_Pur":
			case "Modify_Agent_SR":
				this.view.setHeading("Modify Agent");
				this.view.setTitle("Modify Agent :www.bookkeeper.example");
				this.view.getLabel().setText("Agent");
				// Offers only the accounts in the agent group; submit looks the chosen name up in
				// the ledger-account cache.
				this.view.getCombo().setItems(AccountListProvider.getInstance().getAccountsByGroup(MasterData.getInstance().getAgentGroupId()));
				break;
			case "HSN_CODES":
				this.view.setHeading("HSN Codes");
				this.view.setTitle("HSN Codes :www.bookkeeper.example");
				this.view.getLabel().setText("HSN Code");
				this.view.getCombo().setItems(MasterData.getInstance().getHsnCodes(false));
				break;
			case "replace_Item":
				this.view.setHeading("Replace Item With");
				this.view.setTitle("Replace Item With :www.bookkeeper.example");
				this.view.getLabel().setText("Item");
				this.view.getCombo().setItems(AccountListProvider.getInstance().getItems(0, false));
				break;
			case "MODIFY_TAX1":
				this.view.setHeading("Modify Tax");
				this.view.setTitle("Modify Tax :www.Bookkeeper.example");
				this.view.getLabel().setText("Enter New Tax");
				// MODIFY_TAX1 passes true and MODIFY_TAX2 passes false to fillTaxes; the rest of
				// their setup is the same.
				BillCalculator.getInstance().fillTaxes(this.view.getCombo(), true);
				break;
			case "MODIFY_TAX2":
				this.view.setHeading("Modify Tax");
				this.view.setTitle("Modify Tax :www.Bookkeeper.example");
				this.view.getLabel().setText("Enter New Tax");
				BillCalculator.getInstance().fillTaxes(this.view.getCombo(), false);
				break;
			case "MultiRelation":
				this.view.setHeading("Select Rate Tax Relation");
				this.view.setTitle("Select Rate Tax Relation:www.Bookkeeper.example");
				this.view.getLabel().setText("Relation Name");
				// MultiRelation shows whatever setInvoiceList stored, as relation names; submit
				// resolves the chosen one with findRateTaxRelation.
				this.view.getCombo().setItems(this.invoiceList);
				break;
			case "mdt":
				this.view.setHeading("Select Tax");
				this.view.setTitle("Select Tax:www.Bookkeeper.example");
				this.view.getLabel().setText("Taxe");
				this.view.getCombo().setItems(LookupData.getInstance().getTaxNames());
				break;
			// All four variants show the same relations; submit sends the plain ones to the group
			// relation dialog and the _WH ones to the warehouse tax dialog.
			case "grouptax1":
			case "grouptax1_WH":
			case "grouptax2":
			case "grouptax2_WH":
				this.view.setHeading("Select Rate Tax Relation");
				this.view.setTitle("Select Rate Tax Relation:www.Bookkeeper.example");
				this.view.getLabel().setText("Relation Name");
				this.view.getCombo().setItems(MasterData.getInstance().getRateTaxRelations());
				break;
			case "MultiRateRelation":
				this.view.setHeading("Select Rate Tax Relation");
				this.view.setTitle("Select Rate Tax Relation:www.Bookkeeper.example");
				this.view.getLabel().setText("Relation Name");
				this.view.getCombo().setItems(MasterData.getInstance().getRateTaxRelations());
				break;
			case "ATTACH_UIS_LED":
				this.view.setHeading("Account List");
				this.view.setTitle("Account List :www.bookkeeper.example");
				this.view.getLabel().setText("Account");
				this.view.getCombo().setItems(MasterData.getInstance().getUisAccounts());
				break;
			case "USER_SETTINGS":
				this.view.setHeading("Users List");
				this.view.setTitle("Users List :www.bookkeeper.example");
				this.view.getLabel().setText("User");
				// buildUserList also fills usersByKey, which the USER_SETTINGS branch of submit
				// needs.
				this.view.getCombo().setItems(this.buildUserList());
				break;
			case "MODIFY_PREFIX":
				this.view.setHeading("Modify Name Prefix");
				this.view.setTitle("Modify Name Prefix :www.bookkeeper.example");
				this.view.getLabel().setText("Name Prefix");
				// Fixed prefix choices; submit turns the chosen text into an id with
				// LookupData.getPrefixId.
				this.view.getCombo().setItems(new ArrayList(Arrays.asList("M/s", "Mr.", "Ms.", "Mrs.", "Er.", "Dr.", "CA", "N/A")));
				break;
			case "MODIFY_CURRENCY":
				this.view.setHeading("Modify Currency");
				this.view.setTitle("Modify Currency :www.bookkeeper.example");
				this.view.getLabel().setText("Currency");
				this.view.getCombo().setItems(LookupData.getInstance().getCurrencies());
				break;
			case "Modify_Supplier_Item":
				this.view.setHeading("Item Supplier");
				this.view.setTitle("Item Supplier :www.bookkeeper.example");
				this.view.getLabel().setText("Supplier");
				this.view.getCombo().setItems(AccountListProvider.getInstance().getAccountsByGroup(LookupData.getInstance().getSupplierGroupId()));
				break;
			case "MANUAL_ADJUST_CONS":
				this.view.setHeading("Modify Adustment");
				this.view.setTitle("Modify Adjustment :www.bookkeeper.example");
				break;
			case "MODIFY_BANK_ACCOUNT":
				this.view.setHeading("Modify Bank Account");
				this.view.setTitle("Modify Bank Account :www.bookkeeper.example");
				this.view.getLabel().setText("Account");
				this.view.getCombo().setItems(AccountListProvider.getInstance().getAccountsByGroup(MasterData.getInstance().getBankGroupId()));
				break;
			case "PMA":
				this.view.setHeading("Modify Account");
				this.view.setTitle("Modify Account :www.bookkeeper.example");
				this.view.getCombo().setItems(AccountListProvider.getInstance().getAccounts());
				break;
		}
		// Runs after every case so the window resizes to the label and list it now holds.
		this.view.pack();
	}

	/**
	 * Formats each diagnosis with the menu-state formatter; returns an empty list when no items
	 * were set.
	 */
	private ArrayList buildDaignosesList() {
		final ArrayList tmp = new ArrayList();
		if (this.selectedItems != null) {
			for (int i = 0; i < this.selectedItems.size(); i++) {
				final DiagnoseMessage diag = (DiagnoseMessage) this.selectedItems.elementAt(i);
				tmp.add(ClientDataCache.getInstance().getMenuState().format(diag.getDiagnosis()));
			}
		}
		return tmp;
	}

	/**
	 * Keeps a record only when its user id has a session in the cached user map and that session's
	 * status is not "A". Example: from three records, one without a session and one with status
	 * "A", only the third is listed. The combo model holds the sessions, while usersByKey holds
	 * the records by name.
	 */
	private ComboModel buildUserList() {
		final Vector tmp = new Vector();
		this.usersByKey = new Hashtable<>();
		if (this.selectedItems != null) {
			for (int i = 0; i < this.selectedItems.size(); i++) {
				final UserRecord us = (UserRecord) this.selectedItems.elementAt(i);
				final AppSession sess = (AppSession) ClientDataCache.getInstance().getUserMap().get(us.getUserId());
				if (sess != null && !sess.getStatus().equals("A")) {
					tmp.add(sess);
					this.usersByKey.put(us.getName(), us);
				}
			}
		}
		// The map is published to the cache under "USER_MASTER_SETT" even when it is empty.
		ClientDataCache.getInstance().put("USER_MASTER_SETT", this.usersByKey);
		return AccountListProvider.getInstance().createUserModel(tmp);
	}

	/**
	 * Lists the names of the cached units; the Modify Unit branch of submit maps the chosen name
	 * back through getUnitsByName.
	 */
	private ArrayList buildUnitList() {
		final ArrayList tmp = new ArrayList();
		for (final ItemGroup unit : (Vector<ItemGroup>) ClientDataCache.getInstance().getUnits()) {
			tmp.add(unit.getName());
		}
		return tmp;
	}

	/**
	 * Drops a group listener only for LED_GROUP, ITEM_GROUP and MODIFY_PARENT_GROUP, each under
	 * the same key configure used; a null action skips all three.
	 */
	public final void dispose() {
		if (this.action != null && this.action.trim().equals("LED_GROUP")) {
			ClientDataCache.getInstance().removeGroupListener("LED_GROUP");
		}
		else if (this.action != null && this.action.trim().equals("ITEM_GROUP")) {
			ClientDataCache.getInstance().removeItemGroupListener("ITEM_GROUP");
		}
		else if (this.action != null && this.action.trim().equals("MODIFY_PARENT_GROUP")) {
			ClientDataCache.getInstance().removeItemGroupListener("MODIFY_PARENT_GROUP");
		}
		// Does not close the view; it only makes the next getInstance() build a new dialog.
		ActionDialog.instance = null;
	}

	@Override
	public final void clientgrouprenamereceived(final GroupRenameMessage arg0) {
	}

	@Override
	public final void clientgroupupdatereceived(final GroupUpdateMessage arg0) {
		// Reloads the ledger groups so that a group added or changed elsewhere shows up while the
		// dialog is open.
		this.view.getCombo().setItems(LookupData.getInstance().getLedgerGroups());
	}

	@Override
	public final void clientitemgroupupdatereceived(final GroupUpdateMessage arg0) {
		// Reloads the item groups for the same reason; the same listener is registered for several
		// item-level actions.
		this.view.getCombo().setItems(AppCache2.getInstance().getItemGroups());
	}

	@SuppressWarnings("unchecked")
	public final void loadRequest(final Message request) {
		if (request instanceof PurchaseListResponse) {
			this.purchaseRequest = (PurchaseListResponse) request;
			final ArrayList list = new ArrayList();
			// Resets the selected items to an empty vector for the purchase case.
			this.selectedItems = new Vector();
			this.itemsByLabel = new Hashtable<>();
			if (this.purchaseRequest.purchases != null && this.purchaseRequest.purchases.size() > 0) {
				for (int i = 0; i < this.purchaseRequest.purchases.size(); i++) {
					final PurchaseEntry pur = (PurchaseEntry) this.purchaseRequest.purchases.elementAt(i);
					ClientDataCache.getInstance().getMenuState();
					// A label has the form "[ voucherNo ] P-purchaseNo # reference [amount]", with
					// the amount formatted by AdcNumberFormatter; with no reference the " # ..."
					// part is left out. Example: voucher 12, purchase 340, reference "A7" gives "[
					// 12 ] P-340 # A7 [...]".
					final String str =
									"[ " + pur.voucherNo + " ] P-" + pur.purchaseNo + (pur.getReference() != null ? " # " + pur.getReference() : "") + " ["
													+ AdcNumberFormatter.getDefault().setAmount(pur.amount).toString() + "]";
					// If two purchases give the same label, the later one replaces the earlier in
					// the map, while the list shows both.
					this.itemsByLabel.put(str, pur);
					list.add(str);
				}
			}
			this.view.getCombo().setItems(list);
		}
		else if (request instanceof AdjustmentScheme) {
			this.schemeRequest = (AdjustmentScheme) request;
			// The scheme is kept so that Modify_Scheme can set its tax id before opening the
			// scheme editor.
			BillCalculator.fillSchemes(this.view.getCombo());
			this.view.requestFocus();
		}
		else if (request instanceof AdjustmentRequest) {
			this.adjustmentRequest = (AdjustmentRequest) request;
			// Fills the combo with the adjustment options for this request's adjustment type;
			// MANUAL_ADJUST_CONS later reads the chosen option as an AdjustmentOption.
			BillCalculator.fillAdjustments(this.adjustmentRequest, 0, null, this.view.getCombo(), this.adjustmentRequest.getAdjustmentType());
			this.view.requestFocus();
		}
	}

	/** The action configure was last given (the dialog's owner reads it). */
	public final String getAction() {
		return this.action;
	}

	public final void setSearchText(final String text) {
		// Seeds the combo text so the user starts from a given search string.
		this.searchText = text;
		this.view.getCombo().setText(this.searchText);
	}

	public final void setSelectedItems(final Vector value) {
		// Stores the caller's vector itself, so changes the caller makes before submit are seen
		// there.
		this.selectedItems = value;
	}

	public final void setInvoiceList(final ArrayList value) {
		// Read by configure when the action is GET_UNALLOCATED_INVOICES or MultiRelation.
		this.invoiceList = value;
	}

	public final void setRelationId(final long relationId) {
		this.relationId = relationId;
	}

	public final void setTaxLevel(final String taxLevel) {
		this.taxLevel = taxLevel;
	}

	// Applies the chosen value for the current action.
	@SuppressWarnings("unused")
	public final void submit() {
		final FieldValidator pr = new FieldValidator();
		if (this.action.trim().equals("DAIGNOSE_WITHOUT_APPOINTMENT")) {

			// Takes the diagnosis at the combo's selected index, which matches the vector order
			// built in buildDaignosesList.
			final DiagnoseMessage diag = (DiagnoseMessage) this.selectedItems.elementAt(this.view.getCombo().getSelectedIndex());
			if (diag != null && this.ownerId > 0) {

				// The text must still equal the formatted diagnosis at that index, so an edited
				// text is refused; only then is the diagnosis sent, linked to the owner id under
				// module "CLINIC".
				if (ClientDataCache.getInstance().getMenuState().format(diag.getDiagnosis()).compareTo(this.view.getCombo().getText()) == 0) {
					diag.setAction("ATTACH_DIAGNOSE");
					diag.setReferenceId(this.ownerId);
					diag.setModuleName("CLINIC");
					this.context.submitRequest(diag);
					this.view.close();
				}
				else {

					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select any Daignose first.");
					this.view.getCombo().textField.requestFocus();
					return;
				}

			}
			else {

				// Reached when the diagnosis is null or no positive owner id was set.
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select any Daignose first.");
				this.view.getCombo().textField.requestFocus();
				return;
			}
		}
		else if (this.action.trim().equals("SCBalance")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Reason")) {
				return;
			}
			// When there are no selected items, nothing is sent and the dialog stays open.
			if (this.selectedItems != null && this.selectedItems.size() > 0) {
				final Vector recieptIds = new Vector();
				for (int i = 0; i < this.selectedItems.size(); i++) {
					final OrderItem item = (OrderItem) this.selectedItems.elementAt(i);
					// Only orders with a positive balance and status "S" are cleared. Example:
					// three items with balances 5, 0 and 8 and statuses S, S and P give just the
					// first receipt id. The request is still sent if no item qualifies.
					if (item != null && item.getBalance() > 0 && item.getStatus().trim().equals("S")) {
						recieptIds.add(Long.valueOf(item.getReceiptId()));
					}
				}
				final OrderClearRequest req = new OrderClearRequest();
				req.setIds(recieptIds);
				req.setModuleName("FIN");
				req.setMode(2);
				// The reason id comes from the reason name in the combo.
				req.setReasonId(AccountListProvider.getInstance().getClearReasonId(this.view.getCombo().getText()));
				this.context.submitRequest(req);
				this.view.close();
				return;
			}
		}

		else if (this.action.trim().equals("PRINT_LETTER")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Template")) {
				return;
			}
			// Finds the template by its chosen name and prints it for each selected item.
			final LetterTemplate lt = this.context.findLetter(this.view.getCombo().getText());
			final LetterPrinter prt = new LetterPrinter();
			prt.printLetters(lt, this.selectedItems);
			this.view.close();
		}

		else if (this.action.trim().equals("Attach_Purchase")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Purchas")) {
				return;
			}
			// The labels come from loadRequest; if none were loaded, the method returns and the
			// dialog stays open. The lookup uses the exact label text.
			if (!this.itemsByLabel.isEmpty()) {
				final PurchaseEntry pur = this.itemsByLabel.get(this.view.getCombo().getText());
				final AttachPurchaseRequest req = new AttachPurchaseRequest();
				req.setRequestId(this.purchaseRequest.requestId);
				req.setPurchaseId(pur.id);
				req.setModuleName("FIN");
				req.setAction("Attach_Purchase");
				this.context.submitRequest(req);
				this.view.close();
			}
			return;
		}

		else if (this.action.trim().equals("Modify_Scheme")) {
			if (this.view.getCombo().getText().trim().length() == 0) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select any Scheme");
				this.view.getCombo().textField.requestFocus();
				return;
			}
			// Puts the id of the data named in the combo into the held scheme, then opens the
			// scheme dialog on it centred.
			this.schemeRequest.setTaxId(this.context.getDataByName(this.view.getCombo().getText()).getId());
			final AdjustmentSchemeDialog schemeDialog = this.context.getHandler().getSchemeDialog(false);
			schemeDialog.loadScheme(this.schemeRequest);
			schemeDialog.setLocation(ClientUtils.centered(schemeDialog.getSize()));
			schemeDialog.setVisible(true);
			this.view.close();
			return;
		}

		else if (this.action.trim().equals("INPUT_TYPE")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "INPUT")) {
				return;
			}
			final MultiFlagRequest req = new MultiFlagRequest();
			// Sends the chosen text as the new value for all selected ids.
			req.setFlagType(1327);
			req.setIds(this.selectedItems);
			req.setAction("INPUT_TYPE_CHANGE");
			req.setValue(this.view.getCombo().getText());
			this.context.submitRequest(req);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("PMA")) {
			if (this.view.getCombo().getText().trim().length() == 0) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select any account");
				this.view.getCombo().textField.requestFocus();
				return;
			}
			else {
				// Only the first selected ledger entry is used: its id and old name go with the id
				// of the chosen account.
				final LedgerEntry led = (LedgerEntry) this.selectedItems.elementAt(0);
				final AccountModifyRequest req = new AccountModifyRequest();
				req.setNewAccountId(this.context.getMessageByName(this.view.getCombo().getText()).getId());
				req.setAccountId(led.getId());
				req.setOldName(led.getName());
				// Always true here, because this branch runs only for PMA.
				req.setDuplicateRequest(this.action.trim().equals("PMA") ? true : false);
				this.context.submitRequest(req);
				// Clears the text before closing, so the shared view does not keep the old choice.
				this.view.getCombo().setText("");
				this.view.close();
				return;
			}
		}
		else if (this.action.trim().equals("GET_UNALLOCATED_INVOICES")) {
			ClientDataCache.getInstance().getMenuState();
			// The invoice id is the part of the text before the first '#'; for example, "1024#..."
			// gives 1024. If the id or the owner id is not positive, nothing is sent and the
			// dialog stays open.
			final long invoiceId = ValueFormatter.toLong(this.view.getCombo().getText().split("#")[0]).longValue();
			if (invoiceId > 0 && this.ownerId > 0) {
				final MultiFlagRequest req = new MultiFlagRequest();
				req.setAction(this.action);
				req.setTargetId(this.ownerId);
				req.setMask(invoiceId);
				req.setModuleName("CORD");
				this.context.submitRequest(req);
				this.view.close();
			}
			return;
		}
		else if (this.action.trim().equals("Modify Unit")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Unit")) {
				return;
			}
			final MultiFlagRequest req = new MultiFlagRequest();
			req.setFlagType(877);
			req.setIds(this.selectedItems);
			// Turns the chosen unit name into its id through the same unit cache that
			// buildUnitList read.
			req.setTargetId(((ItemGroup) ClientDataCache.getInstance().getUnitsByName().get(this.view.getCombo().getText())).getId());
			this.context.submitRequest(req);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("CHANGE_EXCEPTION_ID")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Group")) {
				return;
			}
			final MultiFlagRequest req = new MultiFlagRequest();
			req.setFlagType(935);
			req.setIds(this.selectedItems);
			// The exception id is looked up by the chosen text.
			req.setTargetId(BillCalculator.getInstance().getExceptionId(this.view.getCombo().getText()));
			req.setModuleName("FIN");
			this.context.submitRequest(req);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("ITEM_NATURE")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Nature")) {
				return;
			}
			final MultiFlagRequest req = new MultiFlagRequest();
			req.setFlagType(1063);
			req.setIds(this.selectedItems);
			// The nature text is turned into a code for the value, and the mask combines the flag
			// type with the module mask from the cache.
			req.setValue(ClientUtils.toCode(this.view.getCombo().getText()));
			final long nmask = Amounts.combineItemMask(req.getFlagType(), ClientDataCache.getInstance().getModuleMask());
			req.setMask(nmask);
			this.context.submitRequest(req);
			this.view.close();
			return;
		}

		else if (this.action.trim().equals("MultiRateRelation")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Taxes")) {
				return;
			}
			// Sends nothing itself: the first selected rate entry gets the chosen relation and is
			// handed, in a one-element vector, to the relation dialog together with the tax found
			// by relationId and the tax level.
			final Vector tranTax = new Vector();
			final TaxRate2 tax = this.context.getDataById(this.relationId);
			final RateTaxEntry newRate = ((RateTaxEntry) this.selectedItems.elementAt(0));
			newRate.setRelation(MasterData.getInstance().findRateTaxRelation(this.view.getCombo().getText()));
			tranTax.add(newRate);
			final GroupTaxRelationDialog relation = this.context.getHandler().getLoginDialog(false);
			relation.loadRelations(tranTax, tax, this.taxLevel);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("Modify_Agent") || this.action.trim().equals("Modify_Agent_Pur") || this.action
						.equals("Modify_Agent_SR")) {
			final MultiFlagRequest req = new MultiFlagRequest();
			req.setFlagType(1069);
			req.setIds(this.selectedItems);
			// An empty text sends target id 0 for all selected ids.
			if (this.view.getCombo().getText().isEmpty() || this.view.getCombo().getText() == null) {
				req.setTargetId(0);
			}
			else {
				// A name missing from the ledger-account cache leaves the target id unset; a
				// restricted agent clears the combo and returns with the dialog still open.
				final LedgerAccount agctru = ClientDataCache.getInstance().getLedgerAccountsByName().get(this.view.getCombo().getText());
				if (agctru != null) {
					if (BillCalculator.isRestricted(agctru.getId())) {
						this.view.getCombo().clear();

						return;
					}
					req.setTargetId(agctru.getId());
				}
			}
			// The purchase and sales-return variants add the action "AGENT_P"; plain Modify_Agent
			// sends no action.
			if (this.action.equals("Modify_Agent_Pur") || this.action.equals("Modify_Agent_SR")) {
				req.setAction("AGENT_P");
			}
			this.context.submitRequest(req);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("HSN_CODES")) {
			// The text must name a known HSN code; its id is sent as a string value.
			if (this.view.getCombo().getText().trim().length() == 0 || MasterData.getInstance().findHsnCode(this.view.getCombo().getText()) == null) {

				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select HSN Code First.");
				this.view.getCombo().textField.requestFocus();
				return;
			}
			else {
				final MultiFlagRequest req = new MultiFlagRequest();
				req.setIds(this.selectedItems);
				req.setValue(String.valueOf(MasterData.getInstance().findHsnCode(this.view.getCombo().getText()).getId()));
				req.setAction("UPDATE_HSN_CODE");
				req.setModuleName("FIN");
				this.context.submitRequest(req);
				this.view.close();
				return;
			}
		}
		else if (this.action.trim().equals("replace_Item")) {
			if (this.view.getCombo().getText().trim().length() == 0 || this.view.getCombo().getText().isEmpty()) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select Item First.");
				this.view.getCombo().textField.requestFocus();
				this.view.getCombo().textField.selectAll();
				return;
			}
			else {
				final MultiFlagRequest req = new MultiFlagRequest();
				if (this.selectedItems != null) {
					// The replacement is looked up by code equal to the combo text. It must differ
					// from the first selected item, whose id goes in the mask while the
					// replacement's id goes in the target.
					final StockItem replace = (StockItem) ClientDataCache.getInstance().getItemsByCode().get(this.view.getCombo().getText());
					if (replace.getId() == ((StockItem) this.selectedItems.elementAt(0)).getId()) {
						MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Same Item cannot be Replaced, Please Select Different Item");
						return;
					}
					req.setMask(((StockItem) this.selectedItems.elementAt(0)).getId());
					req.setTargetId(replace.getId());
					req.setAction("MERGE_ITEM");
					req.setModuleName("FIN");
					this.context.submitRequest(req);
					this.view.close();
					return;
				}
				else {
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select Replace item First");
					return;
				}
			}
		}
		else if (this.action.trim().equals("MODIFY_TAX1")) {
			if (this.view.getCombo().getText().trim().length() == 0 || this.view.getCombo().getText().isEmpty()) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select Tax First.");
				this.view.getCombo().textField.requestFocus();
				this.view.getCombo().textField.selectAll();
				return;
			}
			else {
				final MultiFlagRequest req = new MultiFlagRequest();
				req.setIds(this.selectedItems);
				// The tax is looked up by name through the context; TAX2 below does the same with
				// a different action.
				req.setTargetId(this.context.getDataByName(this.view.getCombo().getText()).getId());
				req.setAction("UPDATE_GROUP_TAX1");
				req.setModuleName("FIN");
				this.context.submitRequest(req);
				this.view.close();
				return;
			}
		}
		else if (this.action.trim().equals("MODIFY_TAX2")) {
			if (this.view.getCombo().getText().trim().length() == 0 || this.view.getCombo().getText().isEmpty()) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select Tax First.");
				this.view.getCombo().textField.requestFocus();
				this.view.getCombo().textField.selectAll();
				return;
			}
			else {
				final MultiFlagRequest req = new MultiFlagRequest();
				req.setIds(this.selectedItems);
				req.setTargetId(this.context.getDataByName(this.view.getCombo().getText()).getId());
				req.setAction("UPDATE_GROUP_TAX2");
				req.setModuleName("FIN");
				this.context.submitRequest(req);
				this.view.close();
				return;
			}
		}

		else if (this.action.trim().equals("MultiRelation")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Taxes")) {
				return;
			}
			final RateTaxRequest contradd = new RateTaxRequest();
			// The group id is relationId; the action is chosen by whether taxLevel equals "tax1".
			contradd.setGroupId(this.relationId);
			contradd.setRelation(MasterData.getInstance().findRateTaxRelation(this.view.getCombo().getText()));
			if (this.taxLevel.equals("tax1")) {
				contradd.setAction("AcntItmGrpTax_Tax1");
			}
			else {
				contradd.setAction("AcntItmGrpTax_Tax2");
			}

			contradd.setIds(this.selectedItems);
			this.context.submitRequest(contradd);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("mdt")) {
			// An unknown tax name shows the warning over this view and keeps it open.
			final TaxRate2 ntx = this.context.getDataByName(this.view.getCombo().getText());
			if (ntx == null) {
				MessageDialogs.showWarning(this.view, "please enter valid tax");
				return;
			}

			else if (this.selectedItems != null) {
				// The first selected attribute is changed in place and is itself sent as the
				// request, with key "UPDATE_TAX".
				final ItemAttribute itr = (ItemAttribute) this.selectedItems.elementAt(0);
				itr.setTaxId(ntx.getId());
				itr.setMsg_key("UPDATE_TAX");
				this.context.submitRequest(itr);
			}
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("grouptax1") || this.action.trim().equals("grouptax2")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Taxes")) {
				return;
			}
			// Sends nothing itself: the first selected rate entry gets the chosen relation and the
			// group relation dialog applies it.
			final GroupTaxRelationDialog relation = this.context.getHandler().getLoginDialog(false);
			if (this.selectedItems != null) {
				final RateTaxEntry newRat = (RateTaxEntry) this.selectedItems.elementAt(0);
				newRat.setRelation(MasterData.getInstance().findRateTaxRelation(this.view.getCombo().getText()));
				relation.applyRelation(newRat);
			}
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("grouptax1_WH") || this.action.trim().equals("grouptax2_WH")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Taxes")) {
				return;
			}
			final WarehouseTaxDialog dlg = WarehouseTaxDialog.getInstance();
			// The warehouse tax dialog gets the chosen relation with the kind "RATE_TAX".
			dlg.applyRelation(MasterData.getInstance().findRateTaxRelation(this.view.getCombo().getText()), "RATE_TAX");
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("ATTACH_UIS_LED")) {
			if (this.view.getCombo().getText().trim().length() == 0 || this.view.getCombo().getText().isEmpty()) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select Account First.");
				this.view.getCombo().textField.requestFocus();
				this.view.getCombo().textField.selectAll();
				return;
			}
			// A new ledger account message carries the UIS id from relationId and the id of the
			// account named in the combo.
			final LedgerAccount ledg = new LedgerAccount();
			ledg.setAction("ATTACH_UIS_LED");
			ledg.setUisId(this.relationId);
			ledg.setLinkedAccountId(this.context.getMessageByName(this.view.getCombo().getText()).getId());
			this.context.submitRequest((Message) ledg);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("USER_SETTINGS")) {
			if (this.view.getCombo().getText().isEmpty()) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select User First.");
				this.view.getCombo().textField.requestFocus();
				this.view.getCombo().textField.selectAll();
				return;
			}
			if (this.usersByKey != null) {
				// The record is found by the chosen text in the map built by buildUserList.
				final UserRecord user = this.usersByKey.get(this.view.getCombo().getText());
				final AppSession session = (AppSession) ClientDataCache.getInstance().getUserMap().get(user.getUserId());
				// A session with access level above 0 and type 4 opens the special user dialog;
				// type 7 is handled below; anything else opens the user master dialog.
				if ((session != null && session.getAccessLevel() > 0) && session.getType() == 4) {
					final SpecialUserDialog mastUser = ClientDataCache.getInstance().getUserDialogs().getSpecialUserDialog(true);
					mastUser.setVisible(true);
					mastUser.loadUser(user);
				}
				else if ((session != null && session.getAccessLevel() > 0) && session.getType() == 7) {
					// A production manager without a linked id is edited directly. With a linked
					// id, the record is cached under "USER_MST_SETTING" and link information is
					// requested from module "PRD".
					if (StringUtils.toText(user.getLinkedId()).isEmpty()) {
						final ProductionManagerDialog mastUser = ClientDataCache.getInstance().getUserDialogs().getProductionManagerDialog(true);
						mastUser.setVisible(true);
						mastUser.loadUser(user);
					}
					else {
						ClientDataCache.getInstance().put("USER_MST_SETTING", user);
						final LinkInfoRequest req = new LinkInfoRequest();
						req.setLinkedId(user.getLinkedId());
						req.setAction("LINFO_FOR_PRD_MANAGER");
						req.setModuleName("PRD");
						this.context.submitRequest(req);
					}
				}
				else {
					final UserMasterDialog mastUser = ClientDataCache.getInstance().getUserDialogs().getUserMasterDialog(true);
					mastUser.setVisible(true);
					mastUser.loadUser(user);
					mastUser.setLocation(ClientUtils.centered(mastUser.getSize()));
				}
			}
			// When usersByKey is null, no user dialog opens and the view just closes.
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("LED_GROUP")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Group")) {
				return;
			}
			final MultiFlagRequest req = new MultiFlagRequest();
			req.setFlagType(854);
			req.setIds(this.selectedItems);
			// The ledger group id is found by name, and the mask combines the flag type with the
			// module mask.
			req.setTargetId(this.context.getTypeByName(this.view.getCombo().getText()).getId());
			req.setMask(Amounts.combineLedgerMask(req.getFlagType(), ClientDataCache.getInstance().getModuleMask()));
			this.context.submitRequest(req);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("ITEM_GROUP")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Group")) {
				return;
			}
			final ItemBalance nmask = this.context.getTypeByName(this.view.getCombo().getText());
			final MultiFlagRequest req = new MultiFlagRequest();
			req.setFlagType(848);
			req.setIds(this.selectedItems);
			// Same flag type as CHANGE_ITEM_GROUP, but here the mask comes from combineItemMask
			// instead of the group's own mask.
			req.setTargetId(nmask.getId());
			req.setMask(Amounts.combineItemMask(req.getFlagType(), ClientDataCache.getInstance().getModuleMask()));
			this.context.submitRequest(req);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("CHANGE_ITEM_GROUP")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Group")) {
				return;
			}
			final MultiFlagRequest req = new MultiFlagRequest();
			req.setFlagType(848);
			req.setIds(this.selectedItems);
			req.setValue(this.view.getCombo().getText());
			req.setTargetId(this.context.getTypeByName(this.view.getCombo().getText()).getId());
			req.setMask(this.context.getTypeByName(this.view.getCombo().getText()).getMask());
			// A head office sends under "HEADOFFICE", and any other company under "FIN".
			if (ClientDataCache.getInstance().getCompanyInfo().isHeadOffice()) {
				req.setModuleName("HEADOFFICE");
			}
			else {
				req.setModuleName("FIN");
			}
			req.setAction(this.action);
			// The old-name field carries the looked-up ids followed by this branch's code.
			// Example: a lookup of "3,5" and branch code 9 give "3,5,9"; an empty lookup gives
			// "9".
			final String ids = this.context.lookupValue(0L, "All", 73, 5015).toString();
			if (ids.length() > 0) {
				req.setOldName(ids + "," + ClientDataCache.getInstance().getCompanyInfo().getBranchCode());
			}
			else {
				req.setOldName("" + ClientDataCache.getInstance().getCompanyInfo().getBranchCode());
			}
			this.context.submitRequest(req);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("Voucher_List")) {
			if (this.view.getCombo().getText().trim().length() == 0 || this.view.getCombo().getText().isEmpty()) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select Voucher First.");
				this.view.getCombo().textField.requestFocus();
				this.view.getCombo().textField.selectAll();
				return;
			}
			else {
				// The voucher type comes from the chosen name; the print configuration dialog
				// opens for that name and type.
				final int ntype = VoucherTypes.getInstance().typeOf(this.view.getCombo().getText());
				final VoucherPrintingConfigDialog vcd = VoucherPrintingConfigDialog.getInstance(this.context);
				vcd.setVoucherName(this.view.getCombo().getText());
				vcd.setVoucherType(ntype);
				vcd.setVisible(true);
				this.view.close();
				return;
			}
		}
		else if (this.action.trim().equals("HO_INFO") || this.action.trim().equals("HO_INFO_STRF")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Account")) {
				return;
			}
			// The account found by name is changed in place and sent back as a modify request.
			final LedgerAccount ledg = this.context.getMessageByName(this.view.getCombo().getText());
			ledg.setAction("M");
			// HO_INFO_STRF sets the current company as head office, while HO_INFO uses the
			// head-office id from the company info.
			if (this.action.trim().equals("HO_INFO_STRF")) {
				ledg.setHoId(ClientSettings.getCurrentCompanyId());
			}
			else {
				ledg.setHoId(ClientDataCache.getInstance().getCompanyInfo().getHo_id());
			}
			ledg.setFy_from_date(ledg.getFyFromDate());
			ledg.setModifyRequest(true);
			this.context.submitRequest((Message) ledg);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("MODIFY_PREFIX")) {
			if (this.view.getCombo().getText().trim().length() == 0 || this.view.getCombo().getText().isEmpty()) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please Select Name Prefix First.");
				this.view.getCombo().textField.requestFocus();
				this.view.getCombo().textField.selectAll();
				return;
			}
			final LedgerUpdateRequest req = new LedgerUpdateRequest();
			req.setAction("UPDATE_LEDGER_ANNOTATION");
			req.setIds(this.selectedItems);
			req.setPrefixId(LookupData.getInstance().getPrefixId(this.view.getCombo().getText()));
			this.context.submitRequest(req);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("MODIFY_PARENT_GROUP")) {
			if (!FieldValidator.isFilled(this.view.getCombo(), "Group")) {
				return;
			}
			// Here the selected items must be Long group ids.
			final ItemBalance nmask = this.context.getTypeByName(this.view.getCombo().getText());
			final long igrp = nmask.getId();
			final Vector lst = new Vector();
			for (final Long group : (Vector<Long>) this.selectedItems) {
				// Leaves the chosen parent out of the ids, so a group is never given itself as
				// parent. Example: selected ids 4, 9 and 12 with parent 9 give ids 4 and 12.
				if (group != igrp) {
					lst.add(group);
				}
			}
			final MultiFlagRequest req = new MultiFlagRequest();
			req.setFlagType(872);
			req.setIds(lst);
			req.setTargetId(igrp);
			req.setParentName(nmask.getName());
			req.setMask(Amounts.combineItemMask(req.getFlagType(), ClientDataCache.getInstance().getModuleMask()));
			this.context.submitRequest(req);
			this.view.close();
			return;
		}
		else if (this.action.trim().equals("Modify_Supplier_Item")) {
			// Uses the selected object rather than the text, so only a supplier picked from the
			// list counts.
			final LedgerAccount ledg = (LedgerAccount) this.view.getCombo().getSelectedObject();
			if (ledg == null) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please Select valid Supplier First");
				this.view.getCombo().textField.requestFocus();
				this.view.getCombo().textField.selectAll();
				return;
			}
			// Takes the first item-supplier entry with this supplier's id; when none matches, a
			// new empty entry supplies the target id.
			final ItemSupplier itm = (ItemSupplier) MasterData.getInstance().getItemSuppliers().stream().filter(i -> {
				return i.getSupplierId() == ledg.getId();
			}).findFirst().orElse(new ItemSupplier());
			final MultiFlagRequest req = new MultiFlagRequest();
			req.setAction("ADD_ITEM_SUPPLIER");
			req.setTargetId(itm.getId());
			req.setIds(this.selectedItems);
			this.context.submitRequest(req);
			this.view.close();
			return;
		}

		else if (this.action.trim().equals("MODIFY_CURRENCY")) {
			if (this.view.getCombo().getText().trim() == null || this.view.getCombo().getText().isEmpty()) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please Select Currency First.");
				this.view.getCombo().textField.requestFocus();
				this.view.getCombo().textField.selectAll();
				return;
			}
			final LedgerUpdateRequest req = new LedgerUpdateRequest();
			req.setAction("MODIFY_ACC_CURRENCY");
			// The currency is sent as the raw combo text for all selected ledgers.
			req.setCurrency(this.view.getCombo().getText());
			req.setIds(this.selectedItems);
			this.context.submitRequest(req);
			this.view.close();
			return;
		}
		if (this.action.trim().equals("MANUAL_ADJUST_CONS")) {
			// Also refuses when no adjustment was loaded by loadRequest.
			if (this.view.getCombo().getText().trim() == null || this.view.getCombo().getText().isEmpty() || this.adjustmentRequest == null) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Select value first.");
				this.view.getCombo().textField.requestFocus();
				this.view.getCombo().textField.selectAll();
				return;
			}
			// When the text matches no option, the selected object is null, nothing is sent and
			// the dialog still closes.
			final AdjustmentOption entry = (AdjustmentOption) this.view.getCombo().getSelectedObject();
			if (entry != null) {
				final MultiFlagRequest req = new MultiFlagRequest();
				req.setAction("MANUAL_ADJUST_CONS");
				req.setValue(entry.getName());
				req.setMask(entry.getId());
				req.setTargetId(this.adjustmentRequest.getId());
				req.setOldName(this.adjustmentRequest.getOldName());
				req.setIds(this.adjustmentRequest.getIds());
				req.setFlagMessage(this.adjustmentRequest.getUserName());

				// The amount is passed through its double string form before parsing. Example:
				// 1250.5 becomes "1250.5".
				req.setAmount(Amounts.parseAmount(Double.valueOf(this.adjustmentRequest.getAmount()).toString()));
				this.context.submitRequest(req);
			}
			this.view.close();
			return;
		}
		if (this.action.trim().equals("MODIFY_BANK_ACCOUNT")) {
			// Like the supplier branch, only a ledger picked from the list is accepted.
			final LedgerAccount ledg = (LedgerAccount) this.view.getCombo().getSelectedObject();
			if (ledg == null) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please Select Ledger First.");
				this.view.getCombo().textField.requestFocus();
				this.view.getCombo().textField.selectAll();
				return;
			}
			final MultiFlagRequest req = new MultiFlagRequest();
			req.setAction("MODIFY_BANK_ACCOUNT");
			req.setTargetId(ledg.getId());
			req.setModuleName("FIN");
			req.setIds(this.selectedItems);
			this.context.submitRequest(req);
			this.view.close();
			return;
		}
	}

	public final void setOwnerId(long ownerId) {
		this.ownerId = ownerId;
	}

	/** = setRelationId: the tax whose rows get the chosen rate relation (004 "Modify Tax-1/2"). */
	public final void setTaxId(final long taxId) {
		// Stores the tax id in relationId, so it shares that field with the relation id.
		setRelationId(taxId);
	}

	/** The rate relations to choose from; kept as the held rate relations, which configure("MultiRateRelation") lists. */
	public final void setRelations(final Vector relations) {
		// Stores the list in the AppCache2 cache rather than in this dialog, so it is shared with
		// other readers of that cache.
		AppCache2.getInstance().setRateRelations(relations);
	}
}
