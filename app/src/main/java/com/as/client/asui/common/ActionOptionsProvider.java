/*
 * Turns a numeric menu code into the text of a context menu, using a single lazily created
 * instance obtained through getInstance. getActionOptions switches on the code. Most cases assign
 * a fixed literal. The rest build the text piece by piece from the current license information
 * (profile flags and license type), numbered feature flags, the admin check on BillCalculator and,
 * for one label, the Translator. Nothing is cached, so the instance field is the only state and
 * every call reflects the license and user at that moment. getActionOptions is package-private, so
 * only classes in this package can ask for a menu.
 */
package com.as.client.asui.common;

/**
 * Builds the right-click action menus as one string per code. Each option is separated by ';'. A
 * bracketed group such as "Status[Block,Un Block]" holds comma-separated sub-options under the
 * label before it, and groups can nest, as in "Print[Patient[Fix Time,Detailed,Manual
 * Time],Chemist]". Any change to a label, separator or bracket changes what the menu shows.
 */
public final class ActionOptionsProvider {

	/**
	 * Set on the first getInstance call and never cleared. The class has no other fields, so
	 * sharing this one object across callers carries no per-menu state between calls.
	 */
	private static ActionOptionsProvider instance;

	/**
	 * Creates the single instance on first call and returns that same object afterwards. There is
	 * no locking, so the first call is expected from one thread.
	 */
	public static ActionOptionsProvider getInstance() {
		if (instance == null) {
			instance = new ActionOptionsProvider();
		}
		return instance;
	}

	/**
	 * Returns the option string for a menu code. Unknown codes get "". Every path assigns a
	 * literal or a built string, so the result is never null. License flags, permissions and the
	 * admin check are read again on every call, so the same code can give a different menu after
	 * the license or user changes. Callers must not cache the result across those changes.
	 */
	final String getActionOptions(int code) {
		// Every branch below, default included, overwrites this value, so it never reaches the
		// return by itself. Empty results come only from branches that assign "" on purpose, such
		// as case 711, case 468 for other license types, or default.
		String options = "";
		// Each case assigns with '=' and ends in break, except stacked labels that share one body.
		// If a break were dropped, control would run into the next case, and that case's '=' would
		// replace the menu just built. For example, code 13 would then return code 15's text.
		switch (code) {
		case 13:
			// Eight top-level options, each closed by ';'. Print and its three variants appear as
			// separate entries here rather than as one bracketed group.
			options = "Modify;Modify Date;Delete;Duplicate;Print;Print as Credit Note;Print as Debit Note;Print Accounting Voucher;";
			break;
		case 15:
			// Fifteen flat options with no bracketed group, five of which begin with "Issue to".
			options = "Modify;Modify Account;Collections;Delivery Mode;Print;Print Bills;Delete;Acceptance;Deny Acceptance;Issue to Sale;Issue to Purchase;Issue to Sale Order;Issue to Purchase Order;Issue to Stock Receipt;Modify Remarks;";
			break;
		case 17:
		case 18:
			// Codes 17 and 18 share one menu through the fall-through. The institute option
			// appears only for an institute profile.
			options = "Print;" + (ClientUtils.getLicenseInfo().getProfile().isInstitute() ? "Print Institute Detail Receipt" : "")
					+ "Modify Voucher";
			// For a profile that is not an institute, the two pieces join into "Print;Modify
			// Voucher".
			break;
		case 19:
			options = "Print;";
			break;
		// Two profile flags shape this menu. Worked example: a profile with inventory that is not
		// an institute gives "Modify Remarks;Duplicate;Print;Open Account;Modify Cheque
		// Number;Delete Voucher;Modify Account;Periodical Entry;". The institute piece has no ';'
		// and is appended last, so when present it becomes the final option.
		case 35:
			// "Delete without Inventory;" is offered only when the profile has no inventory.
			options = new StringBuilder()
					.append("Modify Remarks;Duplicate;Print;Open Account;Modify Cheque Number;Delete Voucher;")
					.append(!ClientUtils.getLicenseInfo().getProfile().hasInventory() ? "Delete without Inventory;" : "")
					.append("Modify Account;Periodical Entry;")
					.append(ClientUtils.getLicenseInfo().getProfile().isInstitute() ? "Modify Receipt Number" : "").toString();
			break;
		// Apart from the inventory-dependent entries inside Modify Options, only the final "Make
		// Employee;" varies. It appears after the Strict group when employees are enabled.
		case 37:
			options = "Open Billwise Detail;Open Billwise Detail For All;Modify Comments;Send Due SMS;";
			break;
		case 39:
			// The "Modify Options[" group opened here is closed only by the "];" at the start of
			// the third append. The inventory-dependent entries therefore land inside that group,
			// and the appends must stay in this order. Without inventory the group ends
			// "...,Modify Depriciation Rate,Modify Multiplier,Modify Markup];".
			options = new StringBuilder()
					.append("Attach Image;Modify Options[Rename Account,Modify Group,Modify Address,Modify Location,Modify Agent,"
							+ " Modify Transport,Modify Description,Modify Tax Details,Modify Comments,Modify Email Password,"
							+ " Modify Credit Days,Modify Credit Limit,Modify Interest Rate,Modify Target,Modify Acceptance,Invoicing With Order,"
							+ "Invoicing Without Order,Modify Grade,Make Taxable,Make Non Taxable,Modify Material Limit,Modify P Marka,Modify City,"
							+ "Modify Name Prefix,Modify Bank Detail,Modify Currency,Modify Depriciation Rate,")
					.append(!ClientUtils.getLicenseInfo().getProfile().hasInventory() ? "Modify Multiplier,Modify Markup" : "")
					.append("];Rate Options[Party Item Rate,Specify Grade,Modify/Delete Grade];Print Address;"
							+ "L/Book[Consolidate,UnConsolidate,A/c Confirmation];Send SMS;Account Statement;"
							+ "Specify Group Discount;Print Letter;Status"
							+ "[Block,Un Block];Delete;Mobile Access;Remove Mobile Access;Capable For "
							+ "Stock Entry;Attach Reservior;Service Call;Party Item Target;"
							+ "Invoicing with Agent[True,False];Strict[Strict Days,Un Strict Days,Strict Credit Limit,Un Strict Credit Limit];")
					.append(ClientUtils.getLicenseInfo().getProfile().isEmployeeEnabled() ? "Make Employee;" : "").toString();
			break;
		case 41:
			// Twenty fixed entries, each ending in ';', which lets the optional entries below be
			// added with += and no separator of their own. With neither flag set, the menu ends
			// "...Modify Tran Details;Show Multiple Tran Details;".
			options = "Delete;Modify;Clear Balance;Un Clear Balance;Convert to Invoice;Convert to Invoice (Order Rate);"
					+ "Convert to Purchase Order;Convert to Invoice Group Tax;Print Order;Order Acknowledgement;"
					+ "Print Pick List;Show Tran Details;Print Job Card;Print JOb Card Detail;Production Details;Attach Lot No.;"
					+ "Remove Attached Lot No.;Modify Remarks;Modify Tran Details;Show Multiple Tran Details;";

			// The stockist option is appended before the production one, so both appear in that
			// order when both flags are set.
			if (ClientUtils.getLicenseInfo().getProfile().isStockistEnabled()) {
				options += "Print Stockist Order;";
			}
			if(ClientUtils.getLicenseInfo().getProfile().isProductionEnabled()){
				options+= "Generate Requirement Sheet;";
			}
			break;
		case 42:
			options = "Delete;Modify;Clear Balance Qty;Un Clear Balance Qty;Convert to Invoice;Modify VOR;Trace;Print Order;Modify Remarks;";
			break;
		// Worked example: production enabled, shelf transfer disabled and sale enabled gives "Show
		// Consumption;Issue[Issue To Production,Stock Issue,Issue To Purchase Return];Generate
		// Barcode;Shift Balance Purchase;Print Barcode[With Gross Wt,Without Gross Wt];Print Job
		// Card;", followed by the fixed tail from "Generate Sale Estimate;" to "Modify Purchase".
		case 43:
			// The "Issue[" group stays open while optional sub-items are added, and line 87 closes
			// it. Every optional item after the first carries its own leading comma instead of a
			// trailing one. Any new item must follow that pattern and be added before line 87.
			options = new StringBuilder().append("Show Consumption;").append("Issue[").toString();
			
			// Production-to-issue is offered when production is enabled or when sale is disabled.
			// The sale-only sub-items below appear only when sale is disabled.
			if(ClientUtils.getLicenseInfo().getProfile().isProductionEnabled() || !ClientUtils.getLicenseInfo().getProfile().isSaleEnabled()){
				// This is the first candidate item in the group, so it is written without a
				// leading comma. The items after it bring their own.
				options+= "Issue To Production";
			}
			if (ClientUtils.getLicenseInfo().getProfile().isShelfTransferEnabled()) {
				options += (",Issue to Shelf Transfer");
			}
			if(!ClientUtils.getLicenseInfo().getProfile().isSaleEnabled())
			{
				// This entry nests a second bracket level inside "Issue[". Its own "]" closes only
				// the inner list, leaving the outer group open for the closing text.
				options+= ",Issue to sale[MRP,Purchase Rate,Distributed Qty],Issue To Sale Order";
			}
			// Closes the "Issue[" group. Everything appended after this line is a top-level option
			// again.
			options += ",Stock Issue,Issue To Purchase Return];";
			options+= "Generate Barcode;";
			options += "Shift Balance Purchase;";
			options += "Print Barcode[With Gross Wt,Without Gross Wt];";
			// Same sale test as inside the Issue group, now adding a top-level entry. With sale
			// disabled, the menu carries both the sale sub-items inside Issue and "Print Purchase
			// Sticker;".
			if(!ClientUtils.getLicenseInfo().getProfile().isSaleEnabled())
			{
				options += "Print Purchase Sticker;";
			}
			// Appended after the sticker option, so when both apply the order is "Print Purchase
			// Sticker;Print Job Card;".
			if(ClientUtils.getLicenseInfo().getProfile().isProductionEnabled())
			{
				options += "Print Job Card;";
			}
			// The last literal has no trailing ';', so "Modify Purchase" is always the final
			// label. "25*50" and "70*100" are plain label text inside the Print Sticker group.
			options += "Generate Sale Estimate;Modify Allocation;Clear Consumption;"
					+ "Modify Tran Remarks;Print Sticker[A4 Sticker,25*50 Barcode Sticker,70*100 Sticker];Print Voucher;Attach Picture;Modify Purchase";
			break;
		case 44:
			// The "Status" label and its "[Block,Un Block]" list are split across two literals.
			// The + joins them with no gap, so the bracket follows the label directly, as in other
			// menus.
			options = "Delete;Rename;Change Exception;Remove Exception;Show In [Both,Tax-1, Tax-2];Status"
					+ "[Block,Un Block];";
			break;
		case 48:
			// The menu ends with the EInvoice group and no trailing ';'.
			options = "Modify;Print;EInvoice[Generate EInvoice,Cancel EInvoice,Print EInvoice,Sync Einvoice]";
			break;
		case 50:
			options = "Genrate Purchase Order;Modify;";
			break;
		case 51:
			options = "Add to Journal;";
			break;
		case 53:
			options = "UnClear Date;Enter Clear Date;Modify Cheque Number;Cheque Dishonour;";
			break;
		case 54:
			options = "Show details;Unadjusted Vouchers;Add Receipt;Add Payment;Add Journal;Reset Balance;"
					+ "Sale Return;Purchase Return;";
			break;
		case 57:
			options = "Change Pur Rate ITS;Modify;Print Barcode;Print;Issue To Sale Return;Issue To "
					+ "Purchase Return;Sync Data";
			break;
		case 59:
			options = "Finance Working Detail;Production Working Detail;";
			break;
		case 64:
			options = "Modify Comment;Account Statement;";
			break;
		case 69:
			options = "Delete;";
			break;
		case 71:
			// The label chosen below gets its own "[True,False]" list, and the following "]]"
			// closes both that list and "Modify Options". For a hospital profile the fragment
			// reads "...,Modify Input Type,Perishable[True,False]];Show Consumption;...".
			options = new StringBuilder()
					.append("Modify Options[Change Item Group,Change MRP,Rename Item,Set Reorder Level,Modify Description"
							+ ",Modify Comments,Modify Unit,Set Max. Level,Modify Nature,Change Pur Rate ,Attach Barcode,Modify "
							+ "Pack Size,MOQ Level,Modify HSN,Merge Item,Modify Input Type,")
					.append(ClientUtils.getLicenseInfo().getProfile().isHospital() ? "Perishable" : "Restricted")
					.append("[True,False]];Show Consumption;Delete;Purchase Item Detail;Item Track;Specify Grades;Modify/Delete Item Grade;Print Sticker;"
							+ "Status[Block,Un Block];Remove HSN;Add Supplier;Reset Balances;Modify Barcode;").toString();
			// Appended after the fixed list, so "Generate Barcode;" sits between "Modify Barcode;"
			// and "Stock Issue;" only when barcodes are enabled.
			if (ClientUtils.getLicenseInfo().getProfile().isBarcodeEnabled()) {
				options += "Generate Barcode;";
			}
			options += "Stock Issue;Attach Picture;Remove Picture;";
			break;
		case 74:
			options = "Modify;Delete;Print;";
			break;
		case 78:
			options = "Print;Modify Remarks;Change Recieving Date[For Sale,For Purchase];";
			break;
		case 87:
			options = "Delete;Apply Job Rate;Modify Job Rate & Qty;";
			break;
		case 89:
			// Fixed text split over two appends. The E-Way group sits between "Modify Invoice
			// Date;" and "Modify Challan No;".
			options = new StringBuilder()
					.append("Delete Slip;Delete Row;Print;Change Rate;Change Rate (Consolidate On);Modify Invoice Date;")
					.append("E-Way[Generate E Way bill,Cancel E Way bill,Print E Way];Modify Challan No;Modify Notes;Modify Worker;")
					.toString();
			break;
		case 90:
			// The group label here is written as "Modify " with a space before '[', unlike the
			// "Modify Options[" form used in other menus.
			options = "Change Trade Name;Attach Picture;Group Account Statement;Modify [Parent Group,Tax-1,Tax-2];";
			break;
		case 91:
			// "Show " and "Transaction" join into one label across the literal break. The menu
			// ends with the Print group and no ';'.
			options = "Modify Contact;Delete Contact;Set Qualification;Modify Account;Show "
					+ "Transaction;Print[Address,Barcode Sticker]";
			break;
		case 93:
			options = "Change Disc.(Rs);Delete;";
			break;
		case 98:
			options = "Generate Order;";
			break;
		case 102:
			options = "Show Details;Show Pending;Print Acknowledge;Duplicate Order;Print Pick List;"
					+ "Print Order;Advance Payment;Advance Receipt;Modify Account;Convert to Sale Order;Convert to Invoice;Convert to Purchase Order;Attach Picture;Send SMS;Modify Remarks;Contact Person;";
			break;
		case 103:
			options = "Unclear Quantity;";
			break;
		case 105:
			options = "Generate Order;";
			break;
		case 109:
			options = "Account Statement;Create Tour;";
			break;
		case 111:
			// The grouped modify actions form the last entry, closed by "];".
			options = "Deny Acceptance;Acceptance;Print Bills;Collection;Change Recieving Date;Modify Options[Item Rate,Modify Account,Modify,Delivery Mode];";
			break;
		case 119:
			options = "Show Image;Status[Block,UnBlock];Delete;Modify Remarks;Remove Image;";
			break;
		// Same text as case 119, but kept as a separate assignment, so editing one menu leaves the
		// other unchanged.
		case 120:
			options = "Show Image;Status[Block,UnBlock];Delete;Modify Remarks;Remove Image;";
			break;
		case 123:
			options = "Modify To Date;";
			break;
		case 124:
			options = "Modify;Delete;";
			break;
		case 125:
			options = "Define Rate;Modify UID;Delete;Modify Mobile No;Rename Transport;Modify Remarks";
			break;
		case 127:
			options = "Modify Configuration;";
			break;
		case 128:
			// The optional branch label is appended last without ';'. With branches enabled the
			// menu ends "...Modify Round Off;Modify Branch". Otherwise it ends after "Modify Round
			// Off;".
			options = new StringBuilder()
					.append("Delete;Effective Rate List;Modify To Date;Modify Tax-1;Modify Tax-2;"
							+ "Modify Difference;Modify Comment;Modify Round Off;")
					.append(ClientUtils.getLicenseInfo().getProfile().isBranchEnabled() ? "Modify Branch" : "").toString();
			break;
		case 132:
			// Holds a grouped print entry with four sub-options and a one-item "Data
			// Inputs[Issue]" group. Case 150 uses the same Data Inputs label with four items.
			options = "Change Remarks;Marge Batch;Print Job Card;Print Barcode;Print Job Card Detaill[Print,Output(JobRate),Track Report,Job Card Detail(Done)];Data Inputs[Issue];";
			break;
		case 134:
			options = "Send SMS;Show Lot Info;Print Job Card;Attach Picture;Print Job Card Detaill[Print,Output(JobRate),Track Report,Job Card Detail(Done)];";
			break;
		case 138:
			options = "Show Uses in Process;Modify Master;Delete;Rename;Date Track;Change Max job Rate;Add IO-Rel;";
			break;
		case 139:
			options = "Modify IO-Rel;Add Item Rel;Expenses;Duplicate;";
			break;
		case 143:
			options = "Active;Inactive;Modify;Rename;Delete;Print;Duplicate Process;Generate Requirement Sheet;";
			break;
		case 145:
			// Several labels are split across literals, such as "Print Job Card " + "Detaill[",
			// which join into one label directly before its group. The menu ends with two groups,
			// Costings and Material Consumption, the last closed by "];".
			options = "Attach Picture;Set Tracking;Remove Tracking;Print Job Card;Print Job Card "
					+ "Detaill[Print,Output(JobRate),Track Report,Job Card Detail(Done)];"
					+ "Attach Sale Order;Clear Sale Order;Set Tag;Change Art No;Change Lot Name;"
					+ "Attach Lot No;Delete Lot;In Out Report;Multiple Lots Cost;Modify Set Qty;Allocate Production Manager;Attach Sale Order(Multiple);Costings[Production Cost,Expense Sheet];Material Consumption[Item,Type,Style,Multiple Lots Cost Consumption,Material Costing Item Wise];";
			break;
		case 146:
			options = "Show Detail;";
			break;
		case 150:
			// Split literals join the words of one label, such as "Change " + "Worker". The last
			// label, "Print Delivery Challan", has no trailing ';'.
			options = "Clear Batch;Change Gross Wt.;Supply Information;Material Information;Change "
					+ "Worker;Delete Batch;Disallow Batch;Change Notes;"
					+ "Data Inputs[Issue,Shift,Transfer,Return];Print Job Card;Print Job Card Detaill[Print,Output(JobRate),Track Report,Job Card Detail(Done)];Send SMS;Print Barcode;Print Slip;Print Batch;Modify Challan No;Modify Delivery Mode;Print Delivery Challan";
			break;
		case 151:
			options = "Disallow Details;Process Payment;Account Statement;Print[Print Wages,Print Balance];";
			break;
		case 152:
			// Each literal break falls inside a label, so the joined text forms single entries
			// like "Print Worker Wise Detail For All (Not Generated)". No ';' follows the final
			// label.
			options = "Worker Production;Rate Production;Show Details;Generate Wages;Print Worker "
					+ "Wise Detail;Print Worker Wise Detail For All;Print Worker Wise Detail For All (Not "
					+ "Generated);Print Worker Wise Detail For All With Account Balance;Print Worker Wise ITS For All;Print Worker Wise ITS For All (Not Generated);Print Worker Wise Item For All";
			break;
		case 154:
		// Codes 154 and 197 share one menu through the fall-through.
		case 197:
			// Both codes receive the same Print group of seven sub-options, followed by four rate
			// and quantity options.
			options = "Print[Slip,Batch,Multiple Batch,Consolidate Multiple Batch,Print Issue Slip,Print Receipt Slip,Sticker];Change Job Rate;Change Job Rate Un-Flagged;Change Rate Quantity;Change Pay For Quantity;";
			break;
		case 157:
			options = "Assign Check List;Unassign Check List;Delete;";
			break;
		case 158:
			options = "Modify Facility;Modify Desciption;Modify Rate;";
			break;
		case 163:
			options = "Print;Edit Details;Specify Discount;Set Qualification;Vistor Pax Detail;Visit Detail";
			break;
		case 165:
			options = "Modify Meal;Modify Collection Boy;Change Occupancy;";
			break;
		// Worked example: a hospital profile with an admin user gives "Modify Check In Time;Modify
		// Tariff;Modify Room;Service Billing;Discharge;Attach IPD;Remove Billing;Provide
		// Service;Modify Check List;Advance;Add Child Birth;Add Death Record;Discharge Summary;".
		// A non-hospital, non-admin user gets "Modify Check In Time;Modify Tariff;Modify
		// Room;Service Billing;Checkout;Provide Service;Modify Check List;Advance;".
		case 166:
			// For a hospital profile "Discharge;" replaces "Checkout;", and the hospital-only
			// records are added. "Remove Billing;" depends on the admin check, not on the license
			// profile.
			options = new StringBuilder()
					.append("Modify Check In Time;Modify Tariff;Modify Room;Service Billing;")
					.append(ClientUtils.getLicenseInfo().getProfile().isHospital() ? "Discharge;" : "Checkout;")
					.append(ClientUtils.getLicenseInfo().getProfile().isHospital() ? "Attach IPD;" : "")
					.append(BillCalculator.getInstance().isAdminUser() ? "Remove Billing;" : "")
					.append("Provide Service;Modify Check List;Advance;")
					.append(ClientUtils.getLicenseInfo().getProfile().isHospital() ? "Add Child Birth;" : "")
					.append(ClientUtils.getLicenseInfo().getProfile().isHospital() ? "Add Death Record;" : "")
					.append(ClientUtils.getLicenseInfo().getProfile().isHospital() ? "Discharge Summary;" : "").toString();
			break;
		case 187:
			options = "Make Inactive;Make Active;Delete Record;Id Card;Modify;Specify Individual"
					+ " Charges;Specify Relations;Specify Previous Academic record;Send SMS;Print Detail "
					+ "Form;Print Concession Form;Clear Individual Charges;";
			break;
		case 190:
			options = "Print Address;Id Card;Specify Previous Academic record;Send SMS;Print Detail "
					+ "Form;";
			break;
		case 194:
			options = "Show Details;Modify Fee;Generate Receipt Voucher;";
			break;
		case 204:
			options = "Print Slip;Generate Bill;Generate Discounted Bill;Cancel Entry;Clear Charges;Unclear Charges;";
			break;
		case 223:
			options = "Block Part;UnBlock Part;";
			break;
		case 243:
			options = "Print;Modify;Delete Master;Delete Tran;";
			break;
		case 247:
			// "Modify " and "Barcode" join into a single label across the literal break. The final
			// label, "Define Weights", has no trailing ';'.
			options = "Change M.R.P;Generate Barcode;Generate Sale-Order;Apply Difference;Modify "
					+ "Barcode;Modify Reorder;"
					+ "Change Pur Rate;Attach Barcode;Issue to Sale;Issue to Stock Receipt;Modify Comment;Clear Consumption;Remove;Track Sale Item;Track Pur Item;Print Images w/ C.Qty;Define Weights";
			break;
		case 252:
			options = "Set As Default;Delete;Modify;Rename;Block;Unblock;Modify Config Track;Duplicate";
			break;
		case 267:
			options = "Enter Received Date;Modify Received Date;Print Slip;Modify Remarks;";
			break;
		case 271:
		// Codes 271, 628 and 631 share one menu through the fall-through.
		case 628:
		case 631:
			// The two appends are fixed text, so every code in this group receives "Print
			// Slip;Show Detail;Modify E-Way;E-Way[Generate E Way bill,Cancel E Way bill,Print E
			// Way];Delete;".
			options = new StringBuilder()
					.append("Print Slip;Show Detail;Modify E-Way;")
					.append("E-Way[Generate E Way bill,Cancel E Way bill,Print E Way];Delete;").toString();
			break;
		case 306:
			options = "Delete;";
			break;
		case 308:
			options = "Delete;Status[Block,Un Block]";
			break;
		case 312:
			options = "Delete;Update In Commission;Update Out Commission";
			break;
		case 314:
			options = "Update In Commission;Update Out Commission";
			break;
		case 317:
			options = "Make Available For Sale;Clear Sale;Print Slip;Distributed Qty;Multiple Lots Cost;Available For Sale(Manual);Stock Issue";
			break;
		case 318:
			options = "Generate Voucher;";
			break;
		case 321:
			options = "";
			// The type is null-checked before equals, so a missing type simply hides these
			// options. Only types "A" and "M" get them. For type "M" the full menu is "Assign
			// Worker;Show Principal;Show Document;Print;Modify
			// Worker;Modify;Delete;Return;Renew;Clear;". Any other type gets only
			// "Return;Renew;Clear;".
			if (ClientUtils.getLicenseInfo().getType() != null && (ClientUtils.getLicenseInfo().getType().equals("A")
					|| ClientUtils.getLicenseInfo().getType().equals("M"))) {
				options += "Assign Worker;Show Principal;Show Document;Print;Modify Worker;Modify;";
			}
			// Same condition as the block above. It is kept separate so "Delete;" is added after
			// "Modify;".
			if (ClientUtils.getLicenseInfo().getType() != null && (ClientUtils.getLicenseInfo().getType().equals("A")
					|| ClientUtils.getLicenseInfo().getType().equals("M"))) {
				options += "Delete;";
			}
			// Added for every license type, including a null type.
			options += "Return;Renew;Clear;";
			break;
		// Follows the same pattern as case 321. License types "A" and "M" get "Modify
		// Worker;Delete;" ahead of the shared tail, so their full menu is "Modify
		// Worker;Delete;Receipt;Payment;Modify Remarks;Reverse Entry;Renew;". Any other type, or a
		// null type, gets only the tail.
		case 322:
			options = "";
			if (ClientUtils.getLicenseInfo().getType() != null && (ClientUtils.getLicenseInfo().getType().equals("A")
					|| ClientUtils.getLicenseInfo().getType().equals("M"))) {
				options += "Modify Worker;";
			}
			if (ClientUtils.getLicenseInfo().getType() != null && (ClientUtils.getLicenseInfo().getType().equals("A") || ClientUtils.getLicenseInfo().getType().equals("M"))) {
				options += "Delete;";
			}
			options += "Receipt;Payment;Modify Remarks;Reverse Entry;Renew;";
			break;
		case 331:
			options = "Delete;Set Default;Modify Account";
			break;
		case 333:
			options = "Show Details;Print Details;";
			break;
		case 338:
			options = "Allocate Student;";
			break;
		case 341:
			options = "Modify;Duplicate;Delete;";
			break;
		case 349:
			options = "Rename;Change Max job Rate;Counter Check;Date Track;Delete;";
			break;
		case 352:
			// Only the delete-without-inventory entry varies. "Export to Excel;" is always the
			// last option, following either "Issue to Payment;" or that optional entry.
			options = new StringBuilder()
					.append("Modify Options[Modify,Modify Bill No,Modify Account,Modify Sale Person, Modify Commision Bal,Modify "
							+ "Remarks,Modify Item Rate,Modify Credit Days,Modify Challan Number,Delivery Mode,Modify Agent, Import Details];Print Details;Print"
							+ " Voucher;Print Material Receipt Note;Track Consumption;Track Consumption(consolidate);Track Consumption Price;Change Tax Form;Payment Planning;Change"
							+ " Recieving Date;Convert to Sale;Print Sticker;Deny Acceptance;Acceptance;Upload Image;Delete Voucher;Issue to Payment;")
					.append(!ClientUtils.getLicenseInfo().getProfile().hasInventory() ? "Delete without Inventory;" : "")
					.append("Export to Excel;").toString();
			break;
		// Fixed text built from two appends. The menu always ends with the E-Way and EInvoice
		// groups, in that order.
		case 353:
			options = new StringBuilder()
					.append("Print;Print Debit Note;Print Packing Slip;Print Annexure;Modify;Modify Challan Number;Modify Delivery Mode;")
					.append("E-Way[Generate E Way bill,Cancel E Way bill,Print E Way];EInvoice[Generate EInvoice,Cancel EInvoice,Print EInvoice,Sync Einvoice];")
					.toString();
			break;
		// Worked example: with feature flag 4 off, checkout disabled and a non-admin user, the
		// group reads "Modify Options[Item Rate,Modify Account,Modify Remarks,Modify,Delivery
		// Mode,...,Update Sale Rate With Rate Relation,Modify Commision Bal];". Enabling checkout
		// inserts the check-out and gross-weight items after "Modify Account," (after "Modify
		// Book," when flag 4 is on). The admin check adds "Update Sale Rate," just before the
		// closing item.
		case 354:
			// Each conditional piece below ends with ',' because it sits inside the "Modify
			// Options[" group. That group is closed by "Modify Commision Bal];". Only the
			// gross-weight label is passed through the translator, so its text follows the active
			// language while the other labels do not.
			options = new StringBuilder()
					.append("Modify Options[Item Rate,Modify Account,").append(FeatureFlags.isEnabled(4) ? "Modify Book," : "")
					.append(ClientUtils.getLicenseInfo().getProfile().isCheckoutEnabled() ? "Modify Check Out Time," : "")
					.append(ClientUtils.getLicenseInfo().getProfile().isCheckoutEnabled() ? "Modify "+Translator.getInstance().translate("Gross Wt.")+"," : "")
					.append("Modify Remarks,Modify,Delivery Mode,Export Details,Modify Credit Days,Modify Adjustments,Modify Commission Rate,Modify Agent,Modify Challan Number,Modify Sale Person,Update Sale Rate With Rate Relation,")
					.append(BillCalculator.getInstance().isAdminUser() ? "Update Sale Rate," : "")
					.append("Modify Commision Bal];Modify Screen Notes;Multiple Commission;Print Bills;Print Bill Indicator;Duplicate This Invoice;Print Packing Slip;Print Annexure;Show Consumption;Show Consumption(consolidate);Show Consumption Price;SMS Options[Send Delivery SMS,Send Form SMS];Deny Acceptance;Acceptance;Collection;Tax Form No.;Change Recieving Date;Show Contact Detail;Issue to Receipt;Delete Voucher;")
					.append(!ClientUtils.getLicenseInfo().getProfile().hasInventory() ? "Delete without Inventory;" : "")
					.append("Print Bill Sticker;E-Way[Generate E Way bill,Cancel E Way bill,Print E Way];")
					.append("Export to Excel;EInvoice[Generate EInvoice,Generate EInvoice With Eway,Cancel EInvoice,Print EInvoice,Sync Einvoice];")
					.toString();
			break;
		case 355:
			options = "Print;Print Details;Print Credit Note;Modify;Modify Challan Number;Modify Debit Note;Show Consumption;Modify Agent;EInvoice[Generate EInvoice,Cancel EInvoice,Print EInvoice,Sync Einvoice];";
			break;
		case 363:
			options = "Delete;Rename;";
			break;
		case 365:
			// "Show Log;" appears only when ClientUtils.isLicensed() is false.
			options = new StringBuilder().append("Remove User;Session Details;")
					.append(!ClientUtils.isLicensed() ? "Show Log;" : "").append("Update Comp. Location;").toString();
			break;
		case 367:
			options = "Add SMS Credit;Clear SMS Balance;Modify;";
			break;
		case 368:
			options = "Allocate Invoice;";
			break;
		case 369:
			// License type "C" sees only the details group. Every other type gets the full
			// management menu below.
			if (ClientUtils.getLicenseInfo().getType().equals("C")) {
				// This branch returns a single bracketed group with three sub-options and no
				// trailing ';'.
				options = "Show Details[Payment Call Detail, Service Call Detail,Feedback Detail]";
			} else {
				// The option built for an unlicensed install differs from the licensed one.
				// Unlicensed installs also get the SOA, Get Payment Details and Taxable options.
				// Delete Company depends only on ClientUtils.canDeleteCompany().
				options = new StringBuilder()
						.append(" Modify [Company Attribute, Modify Module Setting,Modify Tag, Modify ROL, Change Sale Panel, Modify Period, Modify Comp Period, Change Proffesional,Company In-Active,Company Active,Modify Location,Modify Pay Number,Modify Pay Contact];Financial Year;Show Details[Payment Call Detail, Service Call Detail,Provisional Detail,Feedback Detail];Allocate Group;Allocate Account;")
						.append("Allocate Collection;")
						.append(ClientUtils.canDeleteCompany() ? "Delete Company;" : "").append("Financials[Modify Monthly,Modify Package,]")
						.append("Selfi Sync;Company Collection;Add Credit[Add SMS Credit,Add E Way Credit,Add E Invoice Credit,Add Mobile Credit];")
						.append(!ClientUtils.isLicensed() ? "SOA[SOA True,SOA False,SOA Status];" : "")
						.append(!ClientUtils.isLicensed() ? "Payment[Enter Provisional,Enter Payment,Group Payment Update,Get Payment Details];"
								: "Payment[Enter Provisional,Enter Payment,Group Payment Update]")
						.append(!ClientUtils.isLicensed() ? "Taxable[Make Taxable,Make Non-Taxable];" : "").append("Users [CRM,Sales Man]")
						.toString();
			}
			break;
		case 370:
			options = "Change Owner Name;Change Folder Name;";
			break;
		case 372:
			options = "Modify TDS Rate;Deduct TDS;Generate TDS Voucher;Deduct and Generate TDS Voucher;";
			break;
		case 377:
			options = "Modify;Delete;";
			break;
		case 378:
			// "Modify " and "Login Name" join into one label. The final "Set Financial Year" has
			// no trailing ';'.
			options = "Change Admin Passwords;Modify User Roll;Remove Token;Feedback Duration;Modify "
					+ "Login Name;Set Financial Year";
			break;
		case 379:
			options = "Delete;Modify;";
			break;
		case 380:
			// The literal break joins "Print Personal " and "Detail" into a single label.
			options = "Allocate Department;Previous Job Info;ESI. PF. Details;Print Personal "
					+ "Detail;Define Relatives;Relatives Detail Report;Set Qualification;Delete;Edit Details;";
			break;
		case 384:
			options = "Delete;";
			break;
		case 385:
			options = "Show Detail;";
			break;
		case 386:
			options = "Add Break;Delete Shift;Show Schedule";
			break;
		case 388:
			options = "Delete;";
			break;
		case 390:
			options = "Delete;Modify Manager;";
			break;
		case 391:
			options = "Enter Days Detail;";
			break;
		case 394:
			// Here "Status;" is a plain option, not the "[Block,Un Block]" group other menus
			// attach to that label. "Mobile Attendance[True,False]" is this menu's only group.
			options = "Allocate Shift;Print Personal Detail;Allocate Allowances Scheme;ESI. PF. Details;Bank"
					+ " Details;Employee Details;Modify Allocate Department;Re Join;Mobile Attendance[True,False];Employee Left;Status;Pay Slip;Modify Retirement Date;Modify Attached Account;Rename Account;";
			break;
		case 399:
			options = "Print Invoice;Print Invoice For All;Send SMS;";
			break;
		case 400:
			// The group label here is "Modify Option", singular, unlike the "Modify Options" label
			// in other menus. The menu ends with a Status group.
			options = "Add Person;Modify;Delete;Send SMS;Modify Option[Modify Occupancy,Modify Tower,Modify Type,Modify Joining Date,Modify Responsible];Status[Block,Un Block];";
			break;
		case 401:
			options = "Rename;";
			break;
		case 402:
			options = "Modify;Delete;";
			break;
		case 403:
			// Differs from case 384's "Delete;" only by the missing trailing ';'.
			options = "Delete";
			break;
		case 404:
			options = "Edit Details;Print;";
			break;
		// Cases 406, 408 and 409 each assign the same one-option "Modify;" text in separate
		// branches.
		case 406:
			options = "Modify;";
			break;
		case 408:
			options = "Modify;";
			break;
		case 409:
			options = "Modify;";
			break;
		case 410:
			options = "Delete;";
			break;
		case 411:
			// "Delete " and "Financial Year" join into one label across the break. "In Active
			// Financial Year" and "Deactive Financial Year" are listed as separate entries.
			options = "Change From Date;Change To Date;Merge Financial Year;Split Financial Year;Delete "
					+ "Financial Year;In Active Financial Year;Active Financial Year;Deactive Financial Year;Delete Financial Year With Data;";
			break;
		case 412:
			options = "Modify;";
			break;
		case 416:
			options = "Delete Consumption Chart;";
			break;
		case 417:
			options = "Print Sticker;";
			break;
		case 418:
			options = "Rename Account;Get Statement;";
			break;
		case 423:
			options = "Change Owner Name;Change Folder Name;";
			break;
		case 426:
			options = "Modify;Delete;Generate Cost Sheet;";
			break;
		case 430:
			options = "Modify Period;Modify Group Name;Modify Discount;";
			break;
		case 432:
			options = "Print Document;Set Approval Date;Send File;";
			break;
		case 437:
			options = "Show Witness Information;Accident Details;Dairy Number;";
			break;
		case 440:
			options = "Form 2(Employer);Form 11(Employee);";
			break;
		case 443:
			options = "Enter InTime;Enter OutTime;Enter Both InTime & OutTime;";
			break;
		case 446:
			options = "Delete";
			break;
		case 448:
			options = "Change Job Rate;Change Job Hrs;";
			break;
		case 450:
			options = "Item Track;ITS Movement;";
			break;
		case 453:
			options = "Assign Worker;Print;Delete Slip;";
			break;
		case 454:
			options = "Print Job Card;Print Job Car1d Detaill[Print,Output(JobRate),Track Report];";
			break;
		case 462:
			options = "Pending Invoices;";
			break;
		case 463:
			options = "Show Detail;Modify Due Date;";
			break;
		case 464:
			options = "Verify";
			break;
		case 465:
			options = "Modify Delivery Mode;Modify Challan Number;Print Gate-Pass;Enter Parcel "
					+ "Details;Print Bill Indicator;Print Packing Slip;SMS Options[Send Delivery SMS,Send Form SMS];Show Contact Detail;";
			break;
		case 467:
			options = "Delete;Modify City;Modify Rate;";
			break;
		case 468:
			options = "";
			if (ClientUtils.getLicenseInfo().getType() != null && (ClientUtils.getLicenseInfo().getType().equals("A")
					|| ClientUtils.getLicenseInfo().getType().equals("M"))) {
				// Types other than "A" and "M", and a null type, get an empty menu for this code.
				options = "Assign Worker;Show Principal;Show Document;Collection;Print;Track;";
			}
			break;
		case 481:
			options = "Register Claim;Sanction Claim;Disburse Claim;";
			break;
		case 485:
			options = "Diagnose History;Modify Reg No;Modify;Make Donor;Remove As Donor;Update Daily Routine;Delete;Lab Test;Patient Sticker;IPD Sticker;Merge Patient;Provide Service;Patient History;Patient Information;";
			break;
		case 486:
			options = "Add As Patient;Print;Print Sticker;Delete;Cancel Appointment;Modify;Modify Token;Attach Vitals;Add Previous Reports;Attach Daignose;Send SMS;Lab Test;Provide Service;Service Report;Referred to IPD;Patient History;Patient Information;";
			break;
		case 487:
			options = "Approved;Replace Disease;Rename Disease;Modify Description;";
			break;
		case 488:
			options = "Approved;Rename Medicine;Replace Medicine;";
			break;
		case 490:
			options = "Approved;Replace Body Part;Rename Body Part;Modify Group;Modify Desc;";
			break;
		case 491:
			options = "Show Medicine And Problem;Show Body Part Effect;Duplicate;Add Diagnose;Attach Test Result;Delete;Modify Problem;Modify Composition;Print[Patient[Fix Time,Detailed,Manual Time],Chemist];Modify Date;Modify Suggestion;Modify Temprament;";
			break;
		case 493:
			options = "Left";
			break;
		case 495:
			options = "Modify Comments;";
			break;
		case 498:
			options = "Delete;";
			break;
		case 500:
			options = "Generate Barcode;Attach Barcode;Rename;Delete Barcode Set;Delete Single Row";
			break;
		case 502:
			options = "Delete";
			break;
		case 506:
			options = "Edit Details;Specify Discount;Delete;Set Qualification;";
			break;
		case 508:
			options = "Delete";
			break;
		case 509:
			options = "Show Detail;";
			break;
		case 512:
			options = "Reply;";
			break;
		case 513:
			options = "Modify;Approve;";
			break;
		case 514:
			options = "Allocate;Re Fill";
			break;
		case 519:
			options = "Show Detail;Delete;Day Audit Report (All Items);Day Audit Report (All ITS);Modify Comment;Modify Item Group;Modify Audit Qty;Add Group Tax;";
			break;
		case 521:
			// This "Issue" group holds "FIFO,LIFO,Manual", a different set from the Issue group of
			// case 43, so the label alone does not fix its sub-options.
			options = "Issue[FIFO,LIFO,Manual];Modify In Item;Remove In Item;Add New;Modify Date;Duplicate;Print;Delete";
			break;
		case 523:
			options = "Modify;Delete;";
			break;
		case 524:
			options = "Modify;Modify Medicine Type;Modify Description;Modify Supplier;Patent;Create Item;Merge Medicine;";
			break;
		case 525:
			options = "Modify;Print;";
			break;
		case 526:
			options = "Modify Over Time;Modify Attendence;";
			break;
		case 528:
			options = "Modify Medicine;";
			break;
		case 529:
			options = "Modify Body Part;";
			break;
		case 531:
			options = "Documents Sent to H/O;Delete;Print;";
			break;
		case 532:
			options = "Update Re-Order Level;Delete;";
			break;
		case 533:
			options = "Print";
			break;
		case 534:
			options = "Print";
			break;
		case 539:
			options = "Generate Salary;Show Detail;Show Allowances/Deductions;";
			break;
		case 541:
			options = "Update Number;Delete Number;";
			break;
		case 545:
			options = "Open Material Account;";
			break;
		case 546:
			options = "Send Invoice Over Due SMS;Clear Balance;Change Tag;Modify Address;Send Invoice Over Due SMS (Agent);";
			break;
		case 547:
			options = "Remove Configuration;";
			break;
		case 548:
			options = "Stock Issue;Stock Receipt;";
			break;
		case 549:
			options = "Modify ESI Rate;Generate ESI Voucher;";
			break;
		case 550:
			options = "Modify PF Rate;Generate PF Voucher;";
			break;
		case 551:
			options = "Modify Tax-1;Modify Tax-2;";
			break;
		case 552:
			options = "Modify Tax;Modify Relation Name;Modify;Delete;";
			break;
		case 553:
			options = "Attach;";
			break;
		case 554:
			options = "Modify Group;Rename Account;Modify Address;Modify Tax Details;Attach Branch;Modify Description;";
			break;
		case 555:
			options = "Modify Item Group;Rename Item;";
			break;
		case 556:
			options = "Update User Detail;Show Track;";
			break;
		case 557:
			options = "Modify;Delete;Entry Details";
			break;
		case 559:
			options = "Show Members;Delete;Modify;Duplicate;Block;Un Block;";
			break;
		case 561:
			options = "Delete;Show Details;Send SMS;";
			break;
		case 562:
			options = "Process Entry";
			break;
		case 573:
			options = "Modify;Delete";
			break;
		case 574:
			options = "Add Expense;Modify;Transfer;Renew Insurance;Renew AMC;Track Report";
			break;
		case 577:
			options = "Modify;Duplicate;Delete;";
			break;
		case 578:
			options = "Show Detail;";
			break;
		case 581:
			options = "Modify;Delete;";
			break;
		case 582:
			options = "Delete;Modify;";
			break;
		case 584:
			options = "Delete;Modify;Tour List;Visit List;Rename Tour";
			break;
		case 586:
			options = "Enter Receipt;Enter Others;Enter Discount;";
			break;
		case 587:
			options = "Attach Purchase Bill;Remove Purchase Data;Show Purchase Data;Modify Rate;Modify;Print Sticker;Delete;";
			break;
		case 589:
			options = "Create Company;Create User;Delete;";
			break;
		case 590:
			options = "Modify;Delete;";
			break;
		case 591:
			options = "Modify;Delete;";
			break;
		case 592:
			options = "Modify;Delete;";
			break;
		case 593:
			options = "Modify;Delete;Show Details;";
			break;
		case 594:
			options = "Modify;Delete;Show Details;";
			break;
		case 595:
			options = "Modify;Delete;";
			break;
		case 598:
			options = "Modify";
			break;
		case 602:
			options = "Modify Delivery Mode;Modify Remarks;";
			break;
		case 604:
			options = "Change Rate;";
			break;
		case 605:
			options = "Modify;Delete;";
			break;
		case 606:
			options = "Modify;";
			break;
		case 611:
			options = "Make Adjustment Correctly;";
			break;
		case 612:
			options = "Enter Payment;";
			break;
		case 613:
			options = "Restore;";
			break;
		case 614:
			options = "Import Sale;Ignore";
			break;
		case 617:
			options = "Search GSTN;Remove;Clear Search;";
			break;
		case 618:
			// The label "Cheque Book " keeps a space before '['. Its two sub-options sit between
			// the top-level entries "Apply To All" and "Show Details".
			options = "Modify;Delete;Apply To All;Cheque Book [Completed,Incompleted];Show Details;";
			break;
		case 619:
			options = "Interview;Set Status;Certificate";
			break;
		case 620:
			options = "Resend SMS;Interview Re-Schedule;";
			break;
		case 621:
			options = "Modify Invoice No;";
			break;
		case 625:
			options = "Delete Branch;Rename Branch;Modify Address;Modify Tax Details";
			break;
		case 633:
			options = "Cancel Cheque;";
			break;
		case 635:
			options = "";
			// The two branches are exclusive. With SMS enabled the menu is "Send SMS;", otherwise
			// it is replaced entirely by "Attendance;".
			if (ClientUtils.getLicenseInfo().getProfile().isSmsEnabled()) {
				options += "Send SMS;";
			} else {
				options = "Attendance;";
			}
			break;
		case 637:
			// Worked example: with flag 29 on, the menu is "Service History;Re-Service
			// Ticket;Modify Problem/Solution;Attach FAQ to Form;Add Contact;Fetch Call Recording".
			// With it off, the menu ends at "Attach FAQ to Form", which here does not depend on
			// the FAQ count.
			options = "Service History;Re-Service Ticket;Modify Problem/Solution;Attach FAQ to Form";
			// The base string above has no trailing ';', so this addition starts with one. Case
			// 639 does the reverse. The separator must sit on exactly one side of each join.
			if(FeatureFlags.isEnabled(29)){
				options+= ";Add Contact;Fetch Call Recording";
			}
			break;
		case 639:
			// With at least one FAQ and flag 29 on, this builds exactly the same text as case 637
			// with the flag on. With no FAQ and the flag off, only the three base options remain.
			options = "Service History;Re-Service Ticket;Modify Problem/Solution;";
			// The base ends with ';', so these additions need no leading separator. The FAQ option
			// appears only when at least one FAQ exists.
			if (ClientUtils.getLicenseInfo().getFaqCount() > 0) {
				options += "Attach FAQ to Form;";
			}
			if(FeatureFlags.isEnabled(29)){
				options+= "Add Contact;Fetch Call Recording";
			}
			break;
		case 641:
			options = "Assign;Re-Assign;Update Location;Track;Modify;Duplicate;Create Person;Create Account;Create Challan;";
			break;
		case 642:
			options = "Modify Remarks;";
			break;
		case 644:
			options = "Block;Unblock";
			break;
		case 649:
			options = "Reject;Proceed";
			break;
		case 651:
			options = "Modify;";
			break;
		case 652:
			options = "Rename Policy;Delete;";
			break;
		case 653:
			options = "Represent;";
			break;
		case 654:
			options = "Modify;";
			break;
		case 656:
			options = "Pay Now;Pay Slip;";
			break;
		case 658:
			options = "Reject Apply Loan;Sanction Loan;";
			break;
		case 661:
			options = "Delete;Modify;Process[Complete,Reject]";
			break;
		case 662:
			options = "Punch In;Punch Out;Modify Punch In;Modify Punch Out;Mark Absent;Mark Present;Approve;Modify Reason;Modify Ded Mins;";
			break;
		case 672:
			options = "Left;Modify Winner";
			break;
		case 674:
			options = "Modify Adj. Rate;Modify Adj. Remarks;";
			break;
		case 675:
			options = "Delete";
			break;
		case 677:
			options = "Modify TCS Rate;Deduct TCS;Generate TCS Voucher;";
			break;
		case 678:
			options = "Purchase Order;";
			break;
		case 679:
			options = "Delete;Modify;";
			break;
		case 680:
			options = "Add Test Result;Print;Modify Test Result;Modify Collection Boy;Results Copy To";
			break;
		case 681:
			options = "Modify Image;Modify Audio;";
			break;
		case 683:
			options = "Modify;Attach BugZilla;";
			break;
		case 684:
			options = "Modify;Delete;";
			break;
		case 686:
			options = "Allocate Room;Refuse IPD;Patient Sticker;";
			break;
		case 687:
			options = "Attach Account;";
			break;
		case 690:
			options = "Allocate Collection;";
			break;
		case 691:
			options = "Delete;";
			break;
		case 694:
			options = "Batch Material;";
			break;
		case 696:
			options = "Apply Job Rate & Qty.;";
			break;
		case 699:
			options = "Block;Unblock";
			break;
		case 700:
			options = "Assign;Re-Assign;Track;";
			break;
		case 704:
			options = "Attach User;";
			break;
		case 705:
			options = "Modify Birth Record Details;Modify NICU Admission;Modify NICU Discharge;Modify NICU Remarks;Delete Birth Record;";
			break;
		case 706:
			options = "Modify;Delete;";
			break;
		case 707:
			options = "Delete;";
			break;
		case 708:
			options = "Change Type;Delete;Set Table Attributes";
			break;
		case 709:
			options = "Call History";
			break;
		case 710:
			options = "Attach User;Attach Multi User;Modify Comment;Call History";
			break;
		case 711:
			// This code has no actions and returns the same "" as an unknown code.
			options = "";
			break;
		case 713:
			// Ends with the EInvoice group and no ';', like case 48, whose menu lacks only the
			// "Add Asset Details;" entry.
			options = "Modify;Add Asset Details;Print;EInvoice[Generate EInvoice,Cancel EInvoice,Print EInvoice,Sync Einvoice]";
			break;
		case 721:
			options = "Set Account";
			break;
		case 722:
			options = "Add Attributes;Delete;";
			break;
		case 727:
			options = "Modify;Duplicate;Delete";
			break;
		case 729:
			options = "Check Pass;Check Fail;Checked By;";
			break;
		case 730:
			options = "Attach Item;Delete";
			break;
		case 731:
			options = "Modify Date;Modify Time;Modify Boy;Modify UTR;Modify Amount;";
			break;
		case 733:
			options = "Get Status;Update Return;";
			break;
		case 734:
			options = "Modify;Delete;";
			break;
		// Unknown codes yield an empty string, never null, so callers can split the result without
		// a null check.
		default:
			options = "";
			break;
		}
		// Holds whatever the matched case built, or "" when no case matched.
		return options;
	}
}
