/*
 * Builds Swing tree models for a module and report menu, and translates report names to numeric
 * report codes and back. buildTreeWithRoot chooses or reuses a root and creates a fresh
 * DefaultTreeModel. It then asks panels from ClientDataCache for module nodes in a fixed order set
 * by company flags, access level and accounting mode, and for types 0 and 3 it appends MIS, audit
 * and tax groups. Those groups pass name lists to addListNodes, which sorts the names, resolves
 * each through getReportCode, keeps codes the module panel reports, checks selectability unless
 * told not to, and remaps a few parent codes.
 */
package com.as.client.asui.common;

import com.as.interfaces.ModuleMenuProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import com.as.common.BatchBuffer;
import com.as.common.utils.StringUtils;
import com.as.interfaces.cellRenderer.MenuNode;

/**
 * Builds the report/menu trees as DefaultTreeModel instances. It also holds the two-way lookup
 * between report names and numeric report codes. The static helpers call getInstance(), so they
 * work on the shared instance, not on whichever instance called them.
 */
public final class ReportMenuBuilder {

	/**
	 * Created lazily by getInstance(). There is no synchronization, so the lazy creation assumes
	 * calls come from a single thread (normally the Swing event thread).
	 */
	private static ReportMenuBuilder instance;

	/**
	 * Same value that getReportCode returns for "EWay Generated" and that getReportName maps back.
	 * Keep the three in step.
	 */
	public int ewayReportId=735;
	
	/** The treemodel. */
	private DefaultTreeModel treeModel;
	/** The app context. */
	private ClientDataCache appContext;
	/** The company settings. */
	private BatchBuffer companySettings;
	/**
	 * Only read in buildTreeWithRoot. A value of 5032 sends the build down the early-return branch
	 * that adds just panel 5032 (and possibly 5020).
	 */
	int accountingMode;
	/**
	 * Instantiates a new report menu builder.
	 */
	public ReportMenuBuilder() {

		// Both references are taken once, when the instance is built. A singleton created before
		// the user is known keeps a null companySettings, and every later buildTreeWithRoot call
		// then skips building.
		appContext = ClientDataCache.getInstance();
		// Null here makes buildTreeWithRoot return the previous treeModel without building
		// anything, or null if no tree was ever built.
		companySettings = ClientDataCache.getInstance().getCurrentUser2();
	}

	/**
	 * Builds the report tree for the given type with a default root.
	 * 
	 * @return the tree model
	 */
	public final TreeModel buildTree(int type) {
		// Passing null lets buildTreeWithRoot choose the root label from the type.
		return buildTreeWithRoot(type, null);
	}	

	/**
	 * Builds a fresh tree for the given type. A non-null root is reused and gets the module nodes
	 * appended to it. A null root is created from the type, which must then be 0 to 3.
	 */
	public final TreeModel buildTreeWithRoot(int type, MenuNode root) {
		// companySettings is read once, in the constructor. appContext is queried again by every
		// getCompanyInfo and getAccessLevel call below, so the module flags, scheme count and
		// access level are whatever the cache holds when this build runs. A company setting
		// changed between two builds therefore shows up in the second tree without creating a new
		// builder.
		if (companySettings != null) {
			// A caller-supplied root keeps its own label and any children it already has, and the
			// module nodes are appended after them. The type argument is still passed to every
			// createNode call and to the type test for the trailing groups, so it affects the tree
			// even when it does not choose the label.
			if (root == null) {
				// Only types 0 to 3 create a root. Any other type leaves root null, and
				// root.setNodeType below throws NullPointerException.
				switch (type) {
				// The type chooses the root label here and, near the end, whether the MIS, audit
				// and tax groups are built. Types 0 and 3 get those groups, while types 1 and 2
				// stop after the module nodes.
				case 0:
					// The company name plus the access level in braces, for example "Acme { A }".
					root = new MenuNode(appContext.getCompanyInfo().getCompanyName()
							+ " { " + appContext.getAccessLevel() + " }");
					break;
				case 1:
					// Types 1 and 2 go through the same module checks as type 0. In this method
					// only the label and the missing trailing groups set them apart, and any other
					// difference comes from createNode, which receives the type.
					root = new MenuNode("Masters Creation");
					break;
				case 2:
					root = new MenuNode("Input Forms");
					break;
				case 3:
					root = new MenuNode("Reports");
					break;

				}

			}
			// Applied to a caller-supplied root as well, so any node type that root already had is
			// overwritten with 106.
			root.setNodeType(106L);
			// A new model is created on every call and stored in the field. Nodes built below
			// receive this model, so it must exist before any createNode call.
			treeModel = new DefaultTreeModel(root);
			// The second operand is true exactly when the access level is "C". Both "C" users and
			// accounting mode 5032 get the reduced tree, and the return below skips every module
			// and report node after this block.
			if (accountingMode == 5032
					|| (!appContext.getAccessLevel().equals("A") && appContext.getAccessLevel().equals("C"))) {
				// The node returned by createNode is added without a null test, here and in most
				// module branches below. Only the insurance and jewellery branches test the result
				// first.
				root.add(appContext.getPanel(5032).createNode(appContext.getAccessLevel(), treeModel, type));
				// Scheme node 5020 is added here only for "C" users. Accounting mode 5032 alone
				// does not add it.
				if (appContext.getCompanyInfo().getSchemeCount() > 0 && appContext.getAccessLevel().equals("C")) {
					root.add(appContext.getPanel(5020).createNode(appContext.getAccessLevel(), treeModel, type));
				}
				// For example, access level "C" with two schemes gives a root with two children,
				// 5032 then 5020, and no MIS, audit or tax nodes.
				return treeModel;
			}

			// ModuleMenuProvider 5001 is always the first child on the full path. The nodes that follow appear
			// in the order of these checks, not sorted.
			root.add(appContext.getPanel(5001).createNode(appContext.getAccessLevel(), treeModel, type));

			// For example, take a type 1 build for access level "A", not in accounting mode 5032,
			// with only inventory and purchase enabled, no schemes and feature 22 off. The root
			// children are 5001, 5014, 5004 and then 5032, and no MIS, audit or tax group follows,
			// because the type is 1.
			if (appContext.getCompanyInfo().isInventoryEnabled()) {
				root.add(appContext.getPanel(5014).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			// Sales panel 5015 follows inventory 5014. Panel codes are not added in numeric order,
			// so a node's code says nothing about its position among the root's children.
			if (appContext.getCompanyInfo().isSalesEnabled()) {
				root.add(appContext.getPanel(5015).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			// The same isProductionEnabled flag also decides, in createAuditNode, whether the
			// production auditing group exists and whether its leaves are checked against panel
			// 5002.
			if (appContext.getCompanyInfo().isProductionEnabled()) {
				root.add(appContext.getPanel(5002).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			// The jewellery-industry panel 5031 replaces manufacturing panel 5003. A company with
			// both flags set gets only 5031.
			if (appContext.getCompanyInfo().isJewelleryIndustry()) {
				// 5031 depends on isJewelleryIndustry, while panel 5011 further down depends on
				// isJewelleryEnabled or isJewelleryTradeEnabled. These are separate flags, so one
				// company can receive both 5031 and 5011 in the same tree.
				root.add(appContext.getPanel(5031).createNode(appContext.getAccessLevel(), treeModel,
						type));
			} else if (appContext.getCompanyInfo().isManufacturingEnabled()) {
				// Reached only when isJewelleryIndustry is false. In that case manufacturing alone
				// adds 5003, and it lands after production 5002 when that flag is also set.
				root.add(appContext.getPanel(5003).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			if (appContext.getCompanyInfo().isPurchaseEnabled()) {
				root.add(appContext.getPanel(5004).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			if (appContext.getCompanyInfo().isServiceEnabled()) {
				// Service 5005, hospital 5008, society 5012 and hotel 5010 each depend on one
				// independent flag. Any combination can appear, and each adds at most one node per
				// build.
				root.add(appContext.getPanel(5005).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			if (appContext.getCompanyInfo().isHospitalEnabled()) {
				// Hospital panel 5008 and clinic panel 5009 further down are tested with separate
				// flags, so both can be present at once. Clinic then appears after the HR and
				// asset nodes, not next to hospital.
				root.add(appContext.getPanel(5008).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			if (appContext.getCompanyInfo().isSocietyEnabled()) {
				root.add(appContext.getPanel(5012).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			if (appContext.getCompanyInfo().isHotelIndustry()) {
				root.add(appContext.getPanel(5010).createNode(appContext.getAccessLevel(), treeModel, type));
			}

			if (appContext.getCompanyInfo().isInsuranceEnabled()) {
				// createNode runs twice. The result of the first call is only tested for null, and
				// the node actually attached comes from the second call. Any side effect of
				// createNode therefore happens twice.
				if (appContext.getPanel(5006).createNode(appContext.getAccessLevel(), treeModel, type) != null) {
					root.add(appContext.getPanel(5006).createNode(appContext.getAccessLevel(), treeModel, type));

				}
			}
			if (appContext.getCompanyInfo().isCorporateEnabled()) {
				// Corporate 5007 and jobwork 5021 fall between insurance 5006 and jewellery 5011
				// in the child order, whichever of them are enabled.
				root.add(appContext.getPanel(5007).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			if (appContext.getCompanyInfo().isJobworkEnabled()) {
				root.add(appContext.getPanel(5021).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			// Either jewellery flag is enough. The same double createNode call applies as for
			// insurance.
			if (appContext.getCompanyInfo().isJewelleryEnabled() || appContext.getCompanyInfo().isJewelleryTradeEnabled()) {
				if (appContext.getPanel(5011).createNode(appContext.getAccessLevel(), treeModel, type) != null) {
					root.add(appContext.getPanel(5011).createNode(appContext.getAccessLevel(), treeModel, type));
				}

			}
			if (appContext.getCompanyInfo().isShowroomEnabled()) {
				// Showroom 5018 is added before BOP 5017, again following the order of the checks
				// rather than the code numbers.
				root.add(appContext.getPanel(5018).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			if (appContext.getCompanyInfo().isBopEnabled()) {
				root.add(appContext.getPanel(5017).createNode(appContext.getAccessLevel(), treeModel, type));
			}

			// For companies that reach the full path, 5020 depends only on the scheme count,
			// whatever the access level.
			if (appContext.getCompanyInfo().getSchemeCount() > 0) {
				root.add(appContext.getPanel(5020).createNode(appContext.getAccessLevel(), treeModel, type));
			}

			if (appContext.getCompanyInfo().isReserviorEnabled()) {
				// Reservior 5023, HR 5024, CBM 5027 and assets 5028 form a run of independent flag
				// checks, each adding at most one node. A company with all four flags set gets
				// them in that order, after any scheme node 5020.
				root.add(appContext.getPanel(5023).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			if (appContext.getCompanyInfo().isHrModuleEnabled()) {
				root.add(appContext.getPanel(5024).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			if (appContext.getCompanyInfo().isCbmEnabled()) {
				root.add(appContext.getPanel(5027).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			if (appContext.getCompanyInfo().isAssetsManagementEnabled()) {
				root.add(appContext.getPanel(5028).createNode(appContext.getAccessLevel(), treeModel,
						type));
			}

			if (appContext.getCompanyInfo().isClinicEnabled()) {
				// Clinic 5009 and LIS 5029 are the last modules driven by company flags. After
				// them, only the feature check and the access-level test can add more module
				// children.
				root.add(appContext.getPanel(5009).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			if (appContext.getCompanyInfo().isLisEnabled()) {
				root.add(appContext.getPanel(5029).createNode(appContext.getAccessLevel(), treeModel, type));
			}

			// This module depends on a feature permission, not on a company flag.
			if (FeatureFlags.isEnabled(22)) {
				// FeatureFlags.isEnabled is called here with only the number 22, not with any
				// company value. This node can therefore appear or disappear between builds with
				// no change to the company info.
				root.add(appContext.getPanel(5030).createNode(appContext.getAccessLevel(), treeModel, type));
			}
			
			// "A" users get panel 5032 here at the end of the module list. "C" users never get
			// here because of the early return above.
			if(appContext.getAccessLevel().equals("A") || appContext.getAccessLevel().equals("C")) {
				root.add(appContext.getPanel(5032).createNode(appContext.getAccessLevel(), treeModel, type));

			}
			
			// MIS, audit and tax nodes are added only for types 0 and 3. For type 3 their leaves
			// skip the isAllowed check (siRemove is true).
			if (type == 0 || type == 3) {
				// Both checks read the same singleton, so this reads as access level "A" or "M".
				if (appContext.getAccessLevel().equals("A") || ClientDataCache.getInstance().getAccessLevel().equals("M")) {
					// createMisReportNode is static and fills its leaves through getInstance(). If
					// this builder is not the shared instance, the leaf filtering still uses the
					// shared instance's appContext. The group is added as returned, even when no
					// leaf passed the filters, so a group node with no children can appear.
					root.add(createMisReportNode(type));
					// Audit follows MIS, and both require access level "A" or "M". A user with
					// another level who reaches the full path gets neither group, but can still
					// get the tax group from the independent check below.
					root.add(createAuditNode(type));
				}
				// Tax mode 3 hides the whole tax reporting branch.
				if(companySettings.getTaxMode()!=3) {
				// getTaxMode is read from companySettings, the object fetched once in the
				// constructor, not from a new getCurrentUser2() call. With tax mode 3 the tree
				// ends without a tax group. With any other value the tax group is the last child
				// added by this method, whatever the access level.
				root.add(createTaxNode(type));
				}
			}

		}
		// Each build that passes the companySettings check replaces the field with a new
		// DefaultTreeModel. A model returned by an earlier call is not touched by later builds, so
		// callers that want the latest tree must use the value returned now.
		return treeModel;
	}


	/**
	 * Builds the "MIS Reporting" group with list leaves from module 5001. Names that getReportCode
	 * cannot resolve are dropped, and each one also raises an error box.
	 */
	public static MenuNode createMisReportNode(int type) {

		// Reads no field of its own. All filtering happens inside addListNodes on the shared
		// instance, so the result depends on that instance's appContext, and on type only through
		// the siRemove flag it becomes.
		MenuNode returnMe = new MenuNode("MIS Reporting");
		// Node type 85 marks the group folders made in this class, as opposed to 106 for the root
		// and 28 for the list leaves added below.
		returnMe.setNodeType(85L);
		// The names are held in a list and copied to a new array by toArray. The in-place sort in
		// addListNodes reorders only that array, so this list keeps the order in which names were
		// added.
		List<String> reportList = new ArrayList<String>();
		// Each name must match a branch of getReportCode, or it resolves to -1, raises the
		// not-found dialog and is left out. For example, "Depriciation Chart" resolves to 51. It
		// becomes a leaf with code 51 and parent 5001 if panel 5001 reports 51 and, for type 0,
		// isAllowed(51) is true.
		reportList.add("Depriciation Chart");
		reportList.add("Interest Calculation");
		reportList.add("Bank Reconciliation");
		reportList.add("Invoice Transactions");
		reportList.add("Group Wise Clearing Statement");
		reportList.add("Book Details");
		// Flow Analysis resolves to 57. "Consolidate Flow Analysis" is a different whole name with
		// code 449 and is not part of this group.
		reportList.add("Flow Analysis");
		reportList.add("Modify Master");
		reportList.add("Action Track");
		// SMS Log Report resolves to 94. The other SMS names in getReportCode, "SMS Report" and
		// "SMS Balance Report", have their own codes 332 and 367.
		reportList.add("SMS Log Report");
		reportList.add("Cheque Clearing List");
		// With the space before the bracket, this resolves through the later "Purchase Item Detail
		// (Taxation)" branch of getReportCode, to 95.
		reportList.add("Purchase Item Detail (Taxation)");
		reportList.add("Ageing Report");
		reportList.add("Credit Limit Report");
		// Arrays.sort compares strings by character code, so capitals sort before lower-case
		// letters. "FMS Analysis" comes before "Flow Analysis", and "SMS Log Report" before "Show
		// Reminders", in the finished group.
		reportList.add("FMS Analysis");
		reportList.add("ABC Analysis");
		// Resolves through the "Execution Report" branch to 100. getReportName spells the name for
		// code 100 differently.
		reportList.add("Execution Report");
		// Show Reminders resolves to 341 and Target Report to 376. This group mixes codes from
		// widely separated ranges, and panel 5001 must report each one for its leaf to appear.
		reportList.add("Show Reminders");
		reportList.add("Target Report");
		// Transport Rate Report resolves to 467, which getReportName maps back to the same text.
		reportList.add("Transport Rate Report");
		// Cash Flow Report resolves to 494. After sorting it comes right after "Book Details" and
		// before "Cheque Clearing List".
		reportList.add("Cash Flow Report");
		// Matched with case-sensitive equals in getReportCode, so the exact spelling and case
		// matter here.
		reportList.add("E-Way Bill Log Report");
		// PDC Report resolves to 643. It is the last name added, but the sorted array places it
		// between "Modify Master" and "Purchase Item Detail (Taxation)".
		reportList.add("PDC Report");
		
		// addListNodes sorts the array in place, so leaves appear alphabetically, not in the order
		// added above.
		getInstance().addListNodes(returnMe, reportList
				.toArray(new String[reportList.size()]), type == 3, 5001);
		// Each of the 23 names has a branch in getReportCode, so the group holds at most 23
		// leaves. It holds fewer when panel 5001 lacks a code or, outside type 3, isAllowed
		// rejects it.
		return returnMe;
	}

	/**
	 * Builds "Audit Tools". The production group is added only when production is enabled, and a
	 * "Selfi Reports" group only for a root company (see below).
	 */
	public final MenuNode createAuditNode(int type) {
		// An instance method, unlike the MIS and tax builders. The production flag and sis ids are
		// read from this builder's appContext, while leaf filtering goes through getInstance().
		MenuNode returnMe = new MenuNode("Audit Tools");
		returnMe.setNodeType(85L);

		// The financial group is created and attached on every call, even when none of its names
		// passes the filters.
		MenuNode financialAuditing = new MenuNode("Financial Auditing Reports");
		financialAuditing.setNodeType(85L);
		// productionAuditing stays null unless production is enabled. The second production block
		// below passes this variable to addListNodes, so it relies on isProductionEnabled
		// returning the same value both times.
		MenuNode productionAuditing = null;
		if (appContext.getCompanyInfo().isProductionEnabled()) {
			productionAuditing = new MenuNode("Production Auditing Reports");
			productionAuditing.setNodeType(85L);
			// Production auditing is added to returnMe here and again below, once its leaves
			// exist. That is two add calls on the same node.
			returnMe.add(productionAuditing);
		}

		// A new list is built. It is copied to a new array before sorting, so the order in which
		// names are added here has no effect on the tree, which shows them alphabetically.
		List<String> reportList = new ArrayList<String>();
		// Accounts Summary resolves to 62 at its first branch in getReportCode. Vouchers Summary
		// gives 63 and Comparison Group Balance 64.
		reportList.add("Accounts Summary");
		reportList.add("Vouchers Summary");
		reportList.add("Comparison Group Balance");
		// Resolves to 106 through the "Tax Reports" branch. getReportName(106) gives back "Tax
		// Report", without the s.
		reportList.add("Tax Reports");
		// Over Adjusted Bills resolves to 66, and UnAdjusted Voucher to 67.
		reportList.add("Over Adjusted Bills");
		reportList.add("UnAdjusted Voucher");
		// Opening Trial resolves to 107 and Provisional Reports to 253. getReportName maps both
		// codes back to these exact names.
		reportList.add("Opening Trial");
		reportList.add("Provisional Reports");
		// Current Stock List (Taxation) keeps its space before the bracket and matches the branch
		// for 108 as written.
		reportList.add("Current Stock List (Taxation)");
		reportList.add("Performance Report");

		// Clear Invoice Report resolves to 110, next to Performance Report at 109.
		reportList.add("Clear Invoice Report");

		// Periodical Voucher Audit resolves to 648, a different code from Periodical Voucher
		// Report at 557.
		reportList.add("Periodical Voucher Audit");
		reportList.add("Sale Detail Report(Selection)");
		reportList.add("No Tax Report");
		reportList.add("Cost Sheet");
		// Re-Post resolves to 38. "Re-Post Complete" is a separate whole-string match giving 507,
		// so only the shorter name lands here.
		reportList.add("Re-Post");
		// Daily Summary Report resolves to 482. The shorter "Daily Summary" is a different branch
		// giving 297.
		reportList.add("Daily Summary Report");
		reportList.add("Last Transaction");
		reportList.add("Audit GST Invoices");
		reportList.add("Un-Flagged Entries");
		reportList.add("Adjustment Discrepancy");
		reportList.add("Current Trail Balance");
		reportList.add("No Adjustment Report");
		reportList.add("Dishonour Cheque Report");
		reportList.add("Consumption Discrepancy");
		// ITS Mismatch resolves to 724. None of the 26 audit names maps to 50, 89 or 90, so
		// remapNodeCode leaves every financial leaf with parent 5001.
		reportList.add("ITS Mismatch");

		// Financial leaves come from module 5001, except codes 50, 89 and 90, which remapNodeCode
		// moves under 5002.
		getInstance().addListNodes(financialAuditing, reportList
				.toArray(new String[reportList.size()]), type == 3, 5001);
		// At this point financialAuditing holds between 0 and 26 leaves: one for each audit name
		// that resolved, passed the panel 5001 check and, outside type 3, passed isAllowed.
		returnMe.add(financialAuditing);

		if (appContext.getCompanyInfo().isProductionEnabled()) {
			reportList = new ArrayList<String>();
			// Job Rate Comparison Report resolves to 148 and Pending Vouchers to 149. Neither is
			// 50, 89 or 90, so both keep parent 5002 as passed in.
			reportList.add("Job Rate Comparison Report");
			reportList.add("Pending Vouchers");
			// Production leaves are checked against panel 5002, so they appear only if that panel
			// reports them.
			getInstance().addListNodes(productionAuditing, reportList
					.toArray(new String[reportList.size()]), type == 3, 5002);
			returnMe.add(productionAuditing);
		}

		// True only for a company with a positive sis id that equals its own parent sis id. For
		// example, ids 12 and 12 pass, while 12 and 7 or 0 and 0 do not.
		if (appContext.getCompanyInfo().getSis_id() > 0
				&& appContext.getCompanyInfo().getSis_id() == appContext.getCompanyInfo().getParentSisId()) {
			// Group Summary Report resolves to 418 and Group Balance Report to 419. The shorter
			// "Group Balance" is a separate branch giving 40 and is not matched by these names.
			MenuNode selfiReports = new MenuNode("Selfi Reports");
			selfiReports.setNodeType(85L);
			reportList = new ArrayList<String>();
			reportList.add("Group Summary Report");
			reportList.add("Group Balance Report");
			// Selfi leaves are checked against panel 5001, the same panel as the financial leaves,
			// not a panel of their own.
			getInstance().addListNodes(selfiReports, reportList
					.toArray(new String[reportList.size()]), type == 3, 5001);
			returnMe.add(selfiReports);
		}
		// Every group is attached before returning, so the caller gets a finished subtree and only
		// adds it under the root.
		return returnMe;

	}

	/**
	 * Builds "Tax Reporting". buildTreeWithRoot adds it only when tax mode is not 3.
	 */
	public static MenuNode createTaxNode(int type) {
		// Static like the MIS builder. Filtering goes through the shared instance, and type
		// matters only as the siRemove flag.
		MenuNode returnMe = new MenuNode("Tax Reporting");
		returnMe.setNodeType(85L);
		List<String> reportList = new ArrayList<String>();

		// Vat Returns, Excise Returns, Service Tax Liability and GST Payable Report resolve to the
		// consecutive codes 112 to 115.
		reportList.add("Vat Returns");
		reportList.add("Excise Returns");
		reportList.add("Service Tax Liability");
		reportList.add("GST Payable Report");
		// TDS Generation resolves to 372.
		reportList.add("TDS Generation");
		// HSN Code Report resolves to 527, and GST Returns to 530.
		reportList.add("HSN Code Report");
		reportList.add("GST Returns");
		// GST Reverse resolves to 318, the same code that "New Part" resolves to. Whether panel
		// 5001 reports 318 decides this leaf.
		reportList.add("GST Reverse");
		// ESI Generation and PF Generation resolve to 549 and 550. TCS Generation gives 677 and
		// Returns Status 733.
		reportList.add("ESI Generation");
		reportList.add("PF Generation");
		reportList.add("TCS Generation");
		reportList.add("Returns Status");
		// Matched case-insensitively against "EWay Generated", giving 735, the same as
		// ewayReportId.
		reportList.add("Eway Generated");
		
		// With type 3 every resolved and panel-supported code is added, whatever the selectable
		// state.
		getInstance().addListNodes(returnMe, reportList
				.toArray(new String[reportList.size()]), type == 3, 5001);
		// Each of the 13 names has a branch in getReportCode, so the group holds at most 13
		// leaves. None of their codes is 50, 89 or 90, so every one keeps parent 5001.
		return returnMe;
	}

	/**
	 * Lazy creation. The constructor runs on the first call, so AppContext must already hold the
	 * current user by then.
	 */
	public static ReportMenuBuilder getInstance() {
		// No code in this class replaces instance once it is set. The appContext and
		// companySettings read by the first call's constructor therefore serve every later static
		// helper and every later build on the shared instance.
		if (instance == null) {
			instance = new ReportMenuBuilder();
			return instance;
		} else {
			return instance;
		}
	}

	/**
	 * Returns the node if it has children, otherwise null.
	 * 
	 * @param node
	 *            the node
	 * @return the node or null
	 */
	public static MenuNode getIfHasChildren(MenuNode node) {
		// Lets callers skip empty group nodes by treating a childless node as null.
		if (node.getChildCount() > 0) {
			// A null node throws NullPointerException from getChildCount. A node with at least one
			// child is returned as is.
			return node;
		}
		return null;
	}

	/**
	 * Gets the HR report names.
	 * 
	 * @return the HR report names
	 */
	public static ArrayList<String> getHrReportNames() {
		// A new list is returned on each call, so callers may change it freely.
		ArrayList<String> returnMe = new ArrayList<String>();
		// contains on this list uses String.equals, so only these exact spellings match, whereas
		// getReportCode also accepts other letter cases. The three names resolve to 659, 657 and
		// 655.
		returnMe.add("Assign Work");
		returnMe.add("Apply Loan");
		returnMe.add("Leave Application");
		return returnMe;
	}

	/**
	 * Adds the report leaves.
	 * 
	 * @param parent
	 *            the parent
	 * @param reportNames
	 *            the report names
	 * @param siRemove
	 *            adds the nodes without checking whether they are selectable
	 * @param module
	 *            the module code
	 * @return the parent
	 */
	public final MenuNode addReportLeaves(MenuNode parent, String[] reportNames, boolean siRemove,
			int module) {

		// The caller's array is sorted in place, so it ends up reordered after the call.
		Arrays.sort(reportNames);
		// Each name is looked up separately after sorting, and each lookup walks the getReportCode
		// chain from the top. A long array therefore means one full chain walk per name.
		for (String reportName : reportNames) {
			// An unknown name returns -1 and shows an error dialog. The nodeCode > 0 test keeps it
			// out of the tree, and a null name throws NullPointerException.
			int nodeCode = getInstance().getReportCode(reportName);
			// The && stops at the first false operand, so getPanel(module).hasReport runs only for
			// resolved codes and never sees -1. getPanel is called again for every name.
			if (nodeCode > 0 && appContext.getPanel(module).hasReport(nodeCode)) {
				MenuNode tempNode = new MenuNode(reportName);
				// Node type 103 marks report leaves. The sibling methods use 77 for summary nodes
				// and 28 for list nodes.
				tempNode.setNodeType(103L);
				// The code has to be set before remapNodeCode, which switches on getNodeCode().
				tempNode.setNodeCode(nodeCode);
				tempNode.setParentCode(module);
				boolean dontHR = getHrReportNames().contains(reportName);
				// Remapping runs after setParentCode(module), so codes 50, 89 and 90 end up under
				// 5002 whatever module was passed.
				MenuNode node = remapNodeCode(tempNode);
				// The panel check above still applies when siRemove is true. Only the isAllowed
				// check is skipped.
				if (siRemove || isAllowed(nodeCode)) {
					// A leaf that fails isAllowed is still built and remapped, but it is never
					// attached to the parent.
					parent.add(node);
				}

			}

		}
		// Returns the same parent it was given, with any accepted leaves appended after its
		// existing children.
		return parent;
	}
	/**
	 * Same as addReportLeaves, but creates summary nodes of type 77. It also sorts the caller's
	 * array in place.
	 */
	public final MenuNode addSummaryNodes(MenuNode parent, String[] reportNames, boolean siRemove,
			int module) {

		// A caller that reuses the array it passed sees it in sorted order afterwards.
		Arrays.sort(reportNames);
		for (String reportName : reportNames) {
			// For example, a name resolving to 50 passes only if panel module reports 50. The leaf
			// then gets node type 77 and code 50, and after remapNodeCode its parent is 5002,
			// whatever module was passed.
			int nodeCode = getInstance().getReportCode(reportName);
			if (nodeCode > 0 && appContext.getPanel(module).hasReport(nodeCode)) {
				MenuNode tempNode = new MenuNode(reportName);
				tempNode.setNodeType(77L);
				tempNode.setNodeCode(nodeCode);
				tempNode.setParentCode(module);
				MenuNode node = remapNodeCode(tempNode);
				if (siRemove || isAllowed(nodeCode)) {
					parent.add(node);
				}

			}

		}
		// Returns the given parent so the call can be chained or nested in an add.
		return parent;
	}

	/**
	 * Adds the nodes available in array of names
	 * 
	 * @param parent
	 * @param reportNames
	 * @param siRemove
	 * @return the parent
	 */
	public final MenuNode addListNodes(MenuNode parent, String[] reportNames, boolean siRemove,
			int module) {

		// Sorting happens before lookup, so duplicate names in the array produce duplicate leaves.
		Arrays.sort(reportNames);
		// Every occurrence of a name is processed on its own, and nothing keeps track of names
		// already seen.
		for (String reportName : reportNames) {
			int nodeCode = getInstance().getReportCode(reportName);
			// With siRemove true, as in a type 3 build, a code is added as soon as panel module
			// reports it. With false, isAllowed(code) must also return true.
			if (nodeCode > 0 && appContext.getPanel(module).hasReport(nodeCode)) {
				MenuNode tempNode = new MenuNode(reportName);
				// Node type 28 marks list leaves, as used by the MIS, audit and tax groups.
				tempNode.setNodeType(28L);
				tempNode.setNodeCode(nodeCode);
				tempNode.setParentCode(module);
				// For "Group List", which resolves to 90, the hasReport check above uses the
				// module passed in, but the leaf ends up with parent 5002.
				MenuNode node = remapNodeCode(tempNode);
				if (siRemove || isAllowed(nodeCode)) {
					parent.add(node);
				}

			}

		}
		return parent;
	}

	/**
	 * Moves some report codes under the module 5002.
	 * 
	 * @param node
	 *            -
	 * @return node
	 */
	private static MenuNode remapNodeCode(MenuNode node) {
		// Only these three codes are moved to parent 5002. All other codes keep the module set by
		// the caller, and the same node object is returned.
		switch (node.getNodeCode()) {
		// In getReportName, code 50 is "Item Rate List", 89 is "Excise Challan Report" and 90 is
		// "Group List". The switch has no default, so every other code leaves the node as it was.
		case 50:
			node.setParentCode(5002);
			break;
		case 89:
			node.setParentCode(5002);
			break;
		case 90:
			node.setParentCode(5002);
			break;
		}
		// The change is made on the node passed in and that same object is returned, so callers
		// may use either reference.
		return node;
	}

	/**
	 * Method returns the report name corresponding to the type, or an empty
	 * string if the type is unknown.
	 * 
	 * @param type
	 *            the report code
	 */
	public static String getReportName(int type) {
		// Branches are tested top to bottom and the first match wins. A code listed twice returns
		// its first name: 247 gives "Item type Style List", 139 gives "Job Output", 142 gives
		// "Department Report", and 318 gives "New Part". Names and codes are therefore not a
		// one-to-one round trip with getReportCode.
		if (type == 260)
			return "Journal";
		else if (type == 1)
			return "Payment";
		else if (type == 2)
			return "Receipt";
		else if (type == 3)
			return "Contra";
		else if (type == 4)
			return "Challan";
		else if (type == 5)
			return "Sale";
		else if (type == 6)
			return "Purchase";
		else if (type == 7)
			return "Sale Return";
		else if (type == 8)
			return "Purchase Return";
		else if (type == 9)
			return "Purchase Order";
		else if (type == 10)
			return "Sale Order";
		else if (type == 12)
			return "Service Invoice";
		else if (type == 79)
			return "Stock Issue";
		else if (type == 80)
			return "Stock Receipt";

		else if (type == 13)
			return "Day " + Translator.getInstance().translate("Book");
		else if (type == 14)
			return "Ledger " + Translator.getInstance().translate("Book");
		else if (type == 15)
			return "Challan " + Translator.getInstance().translate("Book");
		else if (type == 16)
			return Translator.getInstance().translate("Journal Book");
		else if (type == 17)
			return "Bank " + Translator.getInstance().translate("Book");
		else if (type == 18)
			return "Cash " + Translator.getInstance().translate("Book");

		else if (type == 30)
			return "Trial Balance";
		else if (type == 31)
			return "Balance Sheet";
		else if (type == 32)
			return "Manufacturing Account";
		else if (type == 33)
			return "Trading Account";
		else if (type == 34)
			return "Profit And Loss";
		else if (type == 35)
			return "Statement of Account";
		else if (type == 36)
			return "Clearing Statement";
		else if (type == 37)
			return "Outstanding Report";

		else if (type == 39)
			return "Account List";
		else if (type == 40)
			return "Group Balance";
		else if (type == 41)
			return "Sales Order Report";
		else if (type == 42)
			return "Purchase Order Report";
		else if (type == 43)
			return "Purchase Item Details";
		else if (type == 44)
			return "Taxes/Discounts Info";

		else if (type == 45)
			return "Bills For Collection";
		else if (type == 46)
			return "Boy Holdings";
		else if (type == 47)
			return "Commission Report";
		else if (type == 48)
			return "Service Invoice Report";
		else if (type == 49)
			return "Agent Statement";

		else if (type == 50)
			return "Item Rate List";
		else if (type == 89)
			return "Excise Challan Report";
		else if (type == 90)
			return "Group List";
		else if (type == 91)
			return "Account Directory";

		else if (type == 68)
			return "Inventory Tracking";
		else if (type == 69)
			return "Packages Master List";
		else if (type == 70)
			return "Reorder Report";
		else if (type == 71)
			return "Item List";
		else if (type == 73)
			return "Stock Style Value";
		else if (type == 74)
			return "Scheme List";
		else if (type == 75)
			return "Comparison Stock List";
		else if (type == 76)
			return "Purchase Cost";
		else if (type == 77)
			return "Stock Summary";
		else if (type == 78)
			return "Material Account";
		else if (type == 545)
			return "Material Holding Report";
		else if (type == 92)
			return "Summary Detail";
		else if (type == 93)
			return "Rate List";
		else if (type == 607)
			return "Contribution Report";

		else if (type == 51)
			return "Depriciation Chart";
		else if (type == 52)
			return "Interest Calculation";
		else if (type == 53)
			return "Bank Reconciliation";
		else if (type == 54)
			return "Invoice Transactions";
		else if (type == 55)
			return "Group Wise Clearing Statement";
		else if (type == 56)
			return "Book Details";
		else if (type == 57)
			return "Flow Analysis";
		else if (type == 58)
			return "Modify Master";
		else if (type == 59)
			return "Action Track";
		else if (type == 247)
			return "Item type Style List";
		else if (type == 61)
			return "Cheque Clearing List";
		else if (type == 94)
			return "SMS Log Report";
		else if (type == 95)
			return "Purchase Item Detail(Taxation)";
		else if (type == 96)
			return "Ageing Report";
		else if (type == 97)
			return "Credit Limit Report";
		else if (type == 98)
			return "FMS Analysis";
		else if (type == 99)
			return "ABC Analysis";
		else if (type == 100)
			return "Excecution Report";
		else if (type == 101)
			return "Over Quoted Report";
		else if (type == 102)
			return "Order Report";
		else if (type == 103)
			return "Clear Order Report";
		else if (type == 104)
			return "First Fill Report";
		else if (type == 105)
			return "Order Relation Report";

		else if (type == 62)
			return "Accounts Summary";
		else if (type == 63)
			return "Vouchers Summary";
		else if (type == 64)
			return "Comparison Group Balance";
		else if (type == 106)
			return "Tax Report";
		else if (type == 66)
			return "Over Adjusted Bills";
		else if (type == 253)
			return "Provisional Reports";
		else if (type == 107)
			return "Opening Trial";
		else if (type == 108)
			return "Current Stock List (Taxation)";
		else if (type == 109)
			return "Performance Report";
		else if (type == 110)
			return "Clear Invoice Report";
		else if (type == 724)
			return "ITS Mismatch";
		else if (type == 111)
			return "Sale Detail Report(Selection)";
		else if (type == 733)
			return "Returns Status";
		 else if (type == 112)
			return "Vat Returns";
			else if (type == 113)
			return "Excise Returns";
		else if (type == 114)
			return "Service Tax Liability";
		else if (type == 115)
			return "GST Payable Report";

		else if (type == 81)
			return "Issue Slip";
		else if (type == 82)
			return "Quality Slip";
		else if (type == 83)
			return "Conversion Slip";
		else if (type == 84)
			return "Return Slip";
		else if (type == 240)
			return "Jobwork Return Slip";
		else if (type == 85)
			return "Transfer Slip";
		else if (type == 86)
			return "Shift Slip";
		else if (type == 87)
			return "JobRate Master";

		else if (type == 116)
			return "Narrations";
		else if (type == 117)
			return "Tax/Discounts";
		else if (type == 118)
			return "Packages";
		else if (type == 119)
			return "Types";
		else if (type == 120)
			return "Styles";
		else if (type == 121)
			return "Collection Boy";
		else if (type == 126)
			return "Schemes";
		else if (type == 122)
			return "Grade Schemes";
		else if (type == 123)
			return "Group Discount Report";
		else if (type == 124)
			return "Cheque Printing Settings";
		else if (type == 125)
			return "Transport";
		else if (type == 127)
			return "Voucher Configuration";
		else if (type == 128)
			return "Group Tax Relation";
		else if (type == 124)
			return "Cheque Printing Settings";
		else if (type == 129)
			return "Status";
		else if (type == 130)
			return "Occupation";
		else if (type == 131)
			return "Taxation";
		else if (type == 252)
			return "Bar Code Configuration";

		else if (type == 148)
			return "Job Rate Comparison Report";
		else if (type == 149)
			return "Pending Vouchers";
		else if (type == 702)
			return "Batch Position Report";

		else if (type == 132)
			return "Batch Material Report";
		else if (type == 133)
			return "Worker Production";
		else if (type == 134)
			return "Item in Production";
		else if (type == 135)
			return "Workers List";
		else if (type == 137)
			return "Purchase Tracking";
		else if (type == 138)
			return "Jobs List";
		else if (type == 139)
			return "Job Output";
		else if (type == 140)
			return "Output Cost";
		else if (type == 141)
			return "Consumption Report";
		else if (type == 142)
			return "Department Report";
		else if (type == 143)
			return "Process Report";
		else if (type == 144)
			return "JobRate Input Report";
		else if (type == 145)
			return "Lot Information";
		else if (type == 146)
			return "Expense Sheet";
		else if (type == 147)
			return "Worker Account";

		else if (type == 150)
			return "Batch Register";
		else if (type == 151)
			return "Wages Register";
		else if (type == 152)
			return "Job-Wages Register";
		else if (type == 153)
			return "Projection Sheet";
		else if (type == 154)
			return "Daily Register";
		else if (type == 136)
			return "Material Tracking";
		else if (type == 139)
			return "Job Outputs";
		else if (type == 140)
			return "Output Costs";
		else if (type == 142)
			return "Department List";
		else if (type == 155)
			return "Work Order Details";

		else if (type == 156)
			return Translator.getInstance().translate("Floor") + "s";
		else if (type == 157)
			return "Rooms";
		else if (type == 727)
			return "Check List";
		else if (type == 158)
			return "Facilities";
		else if (type == 159)
			return "Item Group";
		else if (type == 161)
			return "New " + Translator.getInstance().translate("Visitor");
		else if (type == 162)
			return "Room Allocation";
		else if (type == 163)
			return Translator.getInstance().translate("Visitor") + " List";
		else if (type == 693)
			return "Future Booking";
		else if (type == 728)
			return "Advance Booking";
		else if (type == 164)
			return "Occupancy Report";
		else if (type == 165)
			return "Daily Report";
		else if (type == 166)
			return "Room Allocation Report";
		else if (type == 167)
			return "Service Allocation Report";
		else if (type == 168)
			return Translator.getInstance().translate("Visitor") + " Discount Report";
		else if (type == 169)
			return "Quota";
		else if (type == 170)
			return "Academic Year";
		else if (type == 171)
			return "Relation";
		else if (type == 172)
			return "Late Fees Master";
		else if (type == 173)
			return "Fee Elements";
		else if (type == 174)
			return "Subject";
		else if (type == 175)
			return "Subject Type";
		else if (type == 176)
			return "Term Master";
		else if (type == 177)
			return "Grade Master";
		else if (type == 178)
			return "Class Master";
		else if (type == 179)
			return "Section Master";
		else if (type == 180)
			return "Weightage Master";
		else if (type == 181)
			return "Lecturer Master";
		else if (type == 182)
			return "Class Subject Master";
		else if (type == 183)
			return "New Entry";
		else if (type == 184)
			return "Allocate Students";
		else if (type == 185)
			return "Enter Result";
		else if (type == 186)
			return "Fee Generation";
		else if (type == 187)
			return "Student List";
		else if (type == 188)
			return "Batch List";
		else if (type == 189)
			return "Show Result";
		else if (type == 190)
			return "Staff List";
		else if (type == 191)
			return "Personal Charges Report";
		else if (type == 333)
			return "Daily Receipt Report";
		else if (type == 192)
			return "Class Charges Report";
		else if (type == 193)
			return "Fees Master Record";
		else if (type == 194)
			return "Generated Fees Report";
		else if (type == 195)
			return "Late Fees Report";
		else if (type == 196)
			return "Ledger Status Report";
		else if (type == 338)
			return "Allocate New Admissions";

		else if (type == 199)
			return Translator.getInstance().translateTerm("Table");
		else if (type == 200)
			return Translator.getInstance().translateTerm("Stewards");
		else if (type == 201)
			return Translator.getInstance().translateTerm("KOT");
		else if (type == 202)
			return "Store Issue";
		else if (type == 203)
			return Translator.getInstance().translateTerm("Table Report");
		else if (type == 204)
			return Translator.getInstance().translateTerm("KOT Report");
		else if (type == 205)
			return "Sales Report";
		else if (type == 206)
			return "Store Issue Report";

		else if (type == 234)
			return "JobWork Order";
		else if (type == 235)
			return "Inward Slip";
		else if (type == 236)
			return "Jobwork Voucher";
		else if (type == 237)
			return "Outsource Order";
		else if (type == 238)
			return "Outward Slip";
		else if (type == 239)
			return "Outsource Voucher";
		else if (type == 241)
			return "Inward Report";
		else if (type == 242)
			return "Inward Detail";
		else if (type == 243)
			return "Outward Report";
		else if (type == 244)
			return "JobWork Account";
		else if (type == 245)
			return "Account Statement";

		else if (type == 209)
			return "Sale";
		else if (type == 210)
			return "Purchase";
		else if (type == 211)
			return "Receipt";
		else if (type == 233)
			return "Allocation";
		else if (type == 212)
			return "Repair Issue";
		else if (type == 213)
			return "Repair Receipt";
		else if (type == 214)
			return "Barcode Estimate";
		else if (type == 215)
			return "Current Rate";
		else if (type == 216)
			return "Allocation Report";
		else if (type == 217)
			return "Sale Detail Summary";

		else if (type == 218)
			return "Balance Summary";
		else if (type == 219)
			return "Repair Issue Report";
		else if (type == 220)
			return "Stock Detail";
		else if (type == 221)
			return "Configure Branch";
		else if (type == 339)
			return "Alternate Parts";

		else if (type == 222)
			return "Process Order";
		else if (type == 223)
			return "Price List";
		else if (type == 318)
			return "New Part";

		else if (type == 224)
			return "Partwise Ageing Report";
		else if (type == 225)
			return "Partwise Order Summary";
		else if (type == 229)
			return "Frozen Item Report";
		else if (type == 230)
			return "Back Order Report";
		else if (type == 231)
			return "Stockist Statement";
		else if (type == 232)
			return "Bible of Stockist";

		else if (type == 226)
			return "HO Lost Sales Report";
		else if (type == 227)
			return "HO FMS Analys";
		else if (type == 228)
			return "HO ABC Analysis";

		else if (type == 246)
			return "Inventory Adjustments";
		else if (type == 247)
			return "Item Type Style List";
		else if (type == 248)
			return "ItemMaster";
		else if (type == 249)
			return "Sale Summary";
		else if (type == 250)
			return "Stock Style Qty";
		else if (type == 251)
			return "Item Sale List";
		else if (type == 38)
			return "Re-Post";

		else if (type == 254)
			return "Grade Scheme";
		else if (type == 255)
			return "Lecture Room";
		else if (type == 67)
			return "UnAdjusted Voucher";
		else if (type == 272)
			return "Mechanics";
		else if (type == 273)
			return "Work Floor";
		else if (type == 274)
			return "Work Station";
		else if (type == 275)
			return "Complaint";
		else if (type == 276)
			return "Service";
		else if (type == 277)
			return "Service Report";
		else if (type == 262)
			return "Warehouse Issue Slip";
		else if (type == 263)
			return "Warehouse Receipt Slip";
		else if (type == 264)
			return "Warehouse Transfer Slip";
		else if (type == 265)
			return "Total Stock Positions";
		else if (type == 266)
			return "Styles Location Report";
		else if (type == 267)
			return "Item in Warehouse";
		else if (type == 268)
			return "Locate Item";
		else if (type == 269)
			return "Shelf Capacity Report";
		else if(type==692)
			return "Across Sales";
		
		else if (type == 271)
			return "Warehouse Register";
		else if (type == 278)
			return "Supplier";
		else if (type == 279)
			return "Customer";
		else if (type == 280)
			return "Warehouse";
		else if (type == 726)
			return "Warehouse List";
		else if (type == 281)
			return "Shelves";
		else if (type == 282)
			return "Accessories";
		else if (type == 283)
			return "Parts";
		else if (type == 284)
			return "Dismantling Profile";
		else if (type == 285)
			return "Interchange";
		else if (type == 286)
			return "Refurbishing";
		else if (type == 287)
			return "Purchase";
		else if (type == 288)
			return "Invoice";
		else if (type == 289)
			return "Parts List";
		else if (type == 290)
			return "Vehicle List";
		else if (type == 291)
			return "Sale Return Parts";
		else if (type == 292)
			return "Credit Notes";
		else if (type == 293)
			return "Lost Sales";
		else if (type == 294)
			return "Sales Report";
		else if (type == 295)
			return "Stock Sales Report";
		else if (type == 296)
			return "Vehicle Sales Report";
		else if (type == 297)
			return "Daily Summary";
		else if (type == 298)
			return "Vehicle Form";
		else if (type == 299)
			return "Form 2A";
		else if (type == 300)
			return "Form 2B";
		else if (type == 305)
			return "Vehicle";
		else if (type == 306)
			return "Parking";
		else if (type == 307)
			return "Consumption Chart";
		else if (type == 308)
			return "Charges Master";
		else if (type == 303)
			return "Generate Bill";
		else if (type == 304)
			return "Enter Consumption";
		else if (type == 309)
			return "Society Masters";
		else if (type == 310)
			return "Item Allocation Report";
		else if (type == 311)
			return "New Admission";
		else if (type == 312)
			return "Agency Discount";
		else if (type == 313)
			return "Agency Sale";
		else if (type == 314)
			return "Agency Supplier Detail";
		else if (type == 720)
			return "Agency Customer Detail";
		else if (type == 316)
			return "Promote Class";
		else if (type == 317)
			return "Unclear Stock";
		else if (type == 319)
			return "New Transaction";
		else if (type == 320)
			return "Cheque Collection";
		else if (type == 321)
			return "Cheque Collection Report";
		else if (type == 322)
			return "Transaction Report";
		else if (type == 323)
			return "Agency Balance Report";
		else if (type == 324)
			return "Fees Defaulter Report";
		else if (type == 325)
			return "Cash Entry";
		else if (type == 326)
			return "Transfer Slip Report";
		else if (type == 327)
			return "Interest Report";
		else if (type == 328)
			return "VOR";
		else if (type == 329)
			return "VOR Order Report";
		else if (type == 330)
			return "Process VOR Order";
		else if (type == 331)
			return "Customer Bank Detail";
		else if (type == 332)
			return "SMS Report";
		else if (type == 334)
			return "TMS Report";
		else if (type == 318)
			return "New Part";
		else if (type == 335)
			return "Import Part List";
		else if (type == 455)
			return "Import Alternate Items";
		else if (type == 458)
			return "Import Parts MOQ";
		else if (type == 456)
			return "Import Block Parts";
		else if (type == 336)
			return "Multiple Receipt";
		else if (type == 337)
			return "Reason";
		else if (type == 341)
			return "Show Reminders";
		else if (type == 342)
			return "Pending Invoice";
		else if (type == 343)
			return "Transport Efficency Report";
		else if (type == 344)
			return "City Master";
		else if (142 == type)
			return "Departments List";
		else if (349 == type)
			return "Quality Checks List";
		else if (138 == type)
			return "Jobs List";
		else if (143 == type)
			return "Process List";
		else if (350 == type)
			return "No Tax Report";
		else if (426 == type)
			return "Cost Sheet";
		else if (356 == type)
			return "Stockist Sales Report";

		else if (357 == type)
			return "Subscription";
		else if (358 == type)
			return "Modify Passwords";
		else if (359 == type)
			return "Send SMS";
		else if (360 == type)
			return "Generate Invoice";
		else if (361 == type)
			return "Groups";
		else if (362 == type)
			return "Companies";
		else if (363 == type)
			return "Professionals";
		else if (364 == type)
			return "Package";
		else if (365 == type)
			return "Logged in Users";
		else if (366 == type)
			return "Open DB Connection";
		else if (367 == type)
			return "SMS Balance Report";
		else if (368 == type)
			return "Company Provisional Report";
		else if (369 == type)
			return "Company Info";
		else if (370 == type)
			return "Commissions";
		else if (499 == type)
			return "System Settings";
		else if (371 == type)
			return "Modules";
		else if (372 == type)
			return "TDS Generation";

		else if (374 == type)
			return "New Company";
		else if (375 == type)
			return "Batch Audit";
		else if (376 == type)
			return "Target Report";

		else if (378 == type)
			return "User Info";
		else if (379 == type)
			return "Departments";
		else if (380 == type)
			return "Personnel Info";
		else if (381 == type)
			return "Modify Company";
		else if (382 == type)
			return "In Time";
		else if (383 == type)
			return "Out Time";
		else if (384 == type)
			return "Public Holidays";
		else if (385 == type)
			return "Sanction Leaves";
		else if (725 == type)
			return "Upcoming Leaves Report";
		else if (386 == type)
			return "Shift Schedule";
		else if (723 == type)
			return "Time Deduction Schedule";
		else if (537 == type)
			return "Over Time Report";
		else if (388 == type)
			return "Breaks";
		else if (390 == type)
			return "Designation Master";
		else if (391 == type)
			return "Attendance Monthly";
		else if (393 == type)
			return "Generate Salary";
		else if (394 == type)
			return "Employee List";
		else if (395 == type)
			return "Perfromance Register";
		else if (396 == type)
			return "Allowance Master";
		else if (397 == type)
			return "Repair Slip";
		else if (398 == type) {
			// Each branch compares one int, so for a code that appears once its position in the
			// chain does not change the result. 398 and 399 would return the same names wherever
			// they were listed.
			return "Approval Slip";
		} else if (399 == type) {
			// Generated Bill (399) and Generate Bill (303) are separate codes, and getReportCode
			// matches each full name on its own.
			return "Generated Bill";
		} else if (400 == type) {
			// The label depends on membership mode. getReportCode accepts both spellings for 400,
			// 401, 402 and 463.
			return (FeatureFlags.isMembershipMode()) ? "Members" : "Appartment";
		} else if (401 == type) {
			// The mode is read on every call, so code 401 can return either label within one
			// session if FeatureFlags.isMembershipMode changes.
			return (FeatureFlags.isMembershipMode()) ? "Membership Category" : "Towers";

		} else if (402 == type) {
			return (FeatureFlags.isMembershipMode()) ? "Membership Type" : "Appartment Type";

		} else if (404 == type) {
			// Code 403 has no branch, so getReportName(403) falls through to the final else and
			// returns an empty string.
			return "Personal Information";
		}
		else if (405 == type) {
			return "Flag Master";
		}
		else if (406 == type) {
			return "Discount Scheme";
		}
		else if (408 == type) {
			return "Group Adjustment Scheme";
		}
		else if (407 == type) {
			// 407 is tested after 408, but each of these codes appears once, so the order has no
			// effect.
			return "Reservior";
		}else if (409 == type) {
			return "Letter Template";
		}
		else if (410 == type) {
			return "Scheme Grade Relation";
		}
		else if (412 == type) {
			return "System Messages";
		}else if (414 == type) {
			return "Generate Penalty";
		}
		else if (415 == type) {
			return "Worker Material Report";
		}else if (416 == type) {
			return "Composition Master";
		}else if (418 == type) {
			return "Group Summary Report";
		}else if (419 == type) {
			return "Group Balance Report";
		}
		else if (420 == type) {
			return "Quota Master";
		}
		else if (421 == type) {
			return "Stock On Date";
		}
		else if (422 == type) {
			return "Document Type";
		}
		else if (423 == type) {
			return "Document Owner";
		}
		else if (424 == type) {
			return "Folder Security";
		}
		else if (425 == type) {
			return "User Security";
		}
		else if (428 == type) {
			return "View";
		}
		else if (425 == type) {
			return "User Security";
		}
		else if (429 == type) {
			return "New Document";
		}
		else if (430 == type) {
			return "Company Group Info";
		}
		else if (431 == type) {
			return "Enter Card";
		}
		else if (432 == type) {
			return "Document Report";
		}
		else if (427 == type) {
			return "Expiry Document";
		}
		else if (434 == type) {
			return "Auto Quality Slip";
		}
		else if (437 == type) {
			return "Accident Information Report";
		}
		else if (438 == type) {
			return "Unit Relation";
		}
		else if (439 == type) {
			return "Unit Relation Report";
		}
		else if (435 == type) {
			return "Allowances";
		}
		else if (436 == type) {
			return "Department Inspection Chart";
		}
		else if (440 == type) {
			return "ESI PF Detailed Report";
		}
		else if (441 == type) {
			return "Relation Master";
		}
		else if (442 == type) {
			return "Dealer Data TMS Report";
		}
		else if (444 == type) {
			return "Designation";
		}
		else if (445 == type) {
			return "Monthly Attendence Details";
		}
		else if (446 == type) {
			return "Allowances/Deductions Scheme";
		}
		else if (447 == type) {
			return "Actual Amount Report";
		}
		else if (448 == type) {
			return "Process Details Report";
		}
		else if (449 == type) {
			return "Consolidate Flow Analysis";
		}
		else if (450 == type) {
			return "Item Movement Report";
		}
		else if (451 == type) {
			return "Attendance Student Dialog";
		}
		else if (452 == type) {
			return "Absent Student Report";
		}
		else if (453 == type) {
			return "Repair Slip Report";
		}
		else if (454 == type) {
			return "Lot Sold Report";
		}
		else if (457 == type) {
			return "Units Movement Report";
		}
		else if (459 == type) {
			return "Item Type";
		}
		else if (373 == type) {
			// 373 appears among the 460s, but position matters only for codes listed more than
			// once.
			return "Process Invoice";
		}
		else if (460 == type) {
			return "Daily Track Sheet";
		}
		else if (461 == type) {
			return "Partwise Tracking";
		}
		else if (462 == type) {
			return "Pending Reports";
		}
		else if (464 == type) {
			return "Invoice Payments";
		}
		else if (463 == type) {
			// As with 400 to 402, the label for 463 follows the membership mode, and getReportCode
			// accepts either spelling.
			return (FeatureFlags.isMembershipMode()) ? "Member Wise Report" : "Appartment Wise Report";
		}
		
		 else if (466 == type) {
			return "Quatation";
		}
		
		else if (467 == type) {
			return "Transport Rate Report";
		}
		
		 else if (469 == type) {
			return "Service Sale";
		}
		 else if (471 == type) {
			return "Create Account";
		}
		 else if (472 == type) {
			return "Create Item";
		}
		 else if (473 == type) {
			return "Create Sale Book";
		}
		 else if (474 == type) {
			return "Create Purchase Book";
		}
		else if (475 == type) {
			return "Pending Auto Purchase";
		}
		else if (476 == type) {
			return "Worker Material Tracking";
		}
		else if (531 == type) {
			// 531 (Claims) and 480 (Claim) differ only by the final s. getReportCode compares
			// whole names, so each spelling keeps its own code.
			return "Claims";
		}
		 else if (478 == type) {
			return "Recovery Form";
		}
		 else if (479 == type) {
				return "Recovery Report";
			}
		 else if (480 == type) {
			return "Claim";
		}
		 else if (482 == type) {
			// 482 is the code the audit group's Daily Summary Report resolves to.
			return "Daily Summary Report";
		}
		 else if (484 == type) {
			return "New Patient";
			}
		 else if (485 == type) {
				return "Patient Register";
				}
		 else if (483 == type) {
			return "Appointments";
		}
		 else if (487 == type) {
			return "Diseases";
			}
		 else if (488 == type) {
				return "Medicines";
				}
		 else if (486 == type) {
				return "Appointment Register";
				}
		 else if (489 == type) {
				return "Diagnose";
				}
		 else if (490 == type) {
				return "Body Part";
				}
		 else if (491 == type) {
				return "Diagnose Report";
				}
		 else if (492 == type) {
				return "New Body Part Report";
				}
		 else if (493 == type) {
				return "Clinic Configuration";
				}
		 else if (494 == type) {
				// 494 is the code of the MIS Cash Flow Report leaf.
				return "Cash Flow Report";
				}
		 else if (495 == type) {
				// 495 is the code of the audit group's Last Transaction leaf.
				return "Last Transaction";
				}
		 else if (496 == type) {
				return "Medication";
				}
		 else if (497 == type) {
				return "Address Printing";
				}
		 else if (500 == type) {
				return "Barcode Set";
				}
		 else if (501 == type) {
				return "Fill Report";
				}
		 else if (470 == type) {
				return "Master Configuration";
				}
		 else if (502 == type) {
				return "Printer Configuration";
				}
		 else if (503 == type) {
				return "Upcoming Anvy/DOB";
				}
		 else if (506 == type) {
				// The visitor label goes through Translator on every call, so the returned name
				// follows the current translation. getReportCode builds the same expression when
				// matching 506.
				return Translator.getInstance().translate("Visitor") + " List Report";
				}
		 else if (532 == type) {
				return "Warehouse Stock Level";
				}
		 else if (507 == type) {
				// 507 is the code for Re-Post Complete, separate from plain Re-Post at 38.
				return "Re-Post Complete";
				}
		 else if (508 == type) {
				return "Rate Relation";
				}
		 else if (509 == type) {
				return "Shelf Stock On Date";
		}else if (510 == type) {
				return "New Medicine Report";
		}else if (511 == type) {
				return "New Diseases Report";
		}else if (512 == type) {
				return "Feedback Report";
		}else if (513 == type) {
				return "Qualification Report";
		}else if (514 == type) {
				return "Shelf Re-Order Report";
		}else if (515 == type) {
				return "Whole Sale Issue";
		}else if (516 == type) {
				return "Whole Sale Receipt";
		}else if (533 == type) {
				return "Whole Sale Issue Report";
		}else if (534 == type) {
				return "Whole Sale Receipt Report";
		}else if (535 == type) {
				return "Whole Sale Statement Report";
		}else if (517 == type) {
			return "Auto Return Slip";
	}else if (518 == type) {
			return "Stock Audit";
	}else if (519 == type) {
			return "Stock Audit Report";
	}else if (536 == type) {
		return "Account Gold Limit Report";
}else if (520 == type) {
		return "Work Order";
}else if (521 == type) {
		return "Work Order Report";
}else if (694 == type) {
	return "Production Balance";
}else if (523 == type) {
		return "Import Substitute";
}else if (527 == type) {
		// 527 and 530 are the codes that the tax group's HSN Code Report and GST Returns resolve
		// to.
		return "HSN Code Report";
}else if (530 == type) {
		return "GST Returns";
}else if (540 == type) {
		return "Add HSN";
}else if (734 == type) {
	return "Tax Calendar";
}
else if (541 == type) {
		return "Invalid Mobile Numbers";
}else if (542 == type) {
		return "HSN Rate Relation";
}else if (318 == type) {
		return "GST Reverse";
}else if (543 == type) {
		return "Emails Report";
}else if (544 == type) {
		return "Mobiles Report";
}else if (547 == type) {
		return "GST Configurations";
}
else if (548 == type) {
	return "Barcode Stock Audit Report";
}
else if (549 == type) {
	// 549 and 550 back the ESI and PF leaves of the tax group.
	return "ESI Generation";
}
else if (550 == type) {
	return "PF Generation";
}
else if (552 == type) {
	return "Rate Tax Relation";
}
else if (553 == type) {
	return "Ledger Import";
}
else if (554 == type) {
	return "Dealer Reservior";
}
else if (555 == type) {
	return "Item Reservior";
}
else if (556 == type) {
	return "Mobile App";
}
else if (557 == type) {
	return "Periodical Voucher Report";
}
else if (695 == type) {
	// 695 is the code the audit name Consumption Discrepancy resolves to.
	return "Consumption Discrepancy";
}
else if (558 == type) {
	return "Audit GST Invoices";
}
else if (559 == type) {
	return "Pool Group Report";
}
else if (560 == type) {
	return "Meeting";
}
else if (561 == type) {
	return "Meeting List";
}else if (563 == type) {
	return "Pool Outstanding Report";
}else if (564 == type) {
	return "Supplier Info";
}else if (565 == type) {
	return "Medication Suggestion Report";
}else if (566 == type) {
	return "Reload Server Configurations";
}else if (567 == type) {
	// 567, 579 and 735 are three separate codes, for E Way Balance Report, E-Way Bill Log Report
	// and EWay Generated.
	return "E Way Balance Report";
}else if (568 == type) {
	return "Add Release Notes";
}else if (569 == type) {
	return "Create Agent";
}else if (714 == type) {
	return "Asset Attributes Relation";
}else if (717 == type) {
	return "Create Asset Attribute";
}else if (715 == type) {
	return "Asset Transfer";
}
else if (574 == type) {
	return "Assets Detail";
}

else if (573 == type) {
	return "Locations Report";
}
else if (575 == type) {
	return "Repair Details";
}
else if (713 == type) {
	return "Assets Purchase";
}
else if (571 == type) {
	return "Asset Sale";
}
else if (570 == type) {
	return "Asset Purchase";
}
else if (732 == type) {
	return "Asset Property Purchase";
}
else if (712 == type) {
	return "New Location";
}
else if (716 == type) {
	return "Asset Track";
}
else if (578 == type) {
	return "Attribute Wise Stock";
}
else if (576 == type) {
	return "Item Attributes";
}
else if (577 == type) {
	return "Item Attributes Relation Report";
}
else if (579 == type) {
	// getReportCode matches this name with case-sensitive equals, so this exact output resolves
	// back to 579.
	return "E-Way Bill Log Report";
}
else if (580 == type) {
	return "Account Transaction Summary";
}
else if (581 == type) {
	return "Foreign Currency Report";
}
else if (582 == type) {
	return "Commission Rate Report";
}
else if (583 == type) {
	// 583 backs the audit leaf Un-Flagged Entries.
	return "Un-Flagged Entries";
}
else if (691 == type) {
	return "Sale Agent Allocation Report";
}
else if (584 == type) {
	return "Tour Chart";
}
else if (587 == type) {
	return "Goods Received Information";
}

else if (588 == type) {
	return "Demo Order";
}
else if (589 == type) {
	return "Demo Company Report";
}
else if (590 == type) {
	return "Expense Type";
}
else if (591 == type) {
	return "Projects Report";
}
else if (592 == type) {
	return "Agency Report";
}
else if (593 == type) {
	return "Project Schemes Report";
}
else if (594 == type) {
	return "Scheme Budget Allocation Report";
}
else if (595 == type) {
	return "Departments Report";
}
else if (596 == type) {
	return "Scheme Payment Voucher";
}
else if (597 == type) {
	return "Scheme Receipt Voucher";
}
else if (598 == type) {
	return "Personal Report";}
else if (599 == type) {
	return "Disallow Details";
}
else if (600 == type) {
	return "Scheme Inventory Voucher";
}
else if (601 == type) {
	return "Scheme Expense Voucher";
}
else if (602 == type) {
	return "Agency Register";
}
else if (603 == type) {
	return "Bugs Report";
}
else if (604 == type) {
	return "Opening Stock Adjustment";
}

else if (605 == type) {
	return "Payment Planning";
}
else if (608 == type) {
	return "Voucher Printing Configuration";
}
else if (609 == type) {
	return "Payment Gateways";
}
else if (610 == type) {
	return "Cart Set Rate";
}
else if (611 == type) {
	// 611 and, further down, 616 back the audit leaves Adjustment Discrepancy and Current Trail
	// Balance.
	return "Adjustment Discrepancy";
}
else if (612 == type) {
	return "Company Collection Report";
}
else if (613 == type) {
	return "Break In Company Report";
}else if (25 == type) {
	// 25 is the lowest code in this part of the chain. It follows 613 only because of the listing
	// order.
	return "Foreign Currency Voucher";
} else if (614 == type) {
	return "Pending Sale";
}else if (615 == type) {
	return "Purchase Detail Summary";
}else if (616 == type) {
	return "Current Trail Balance";
}else if (617 == type) {
	return "GST Verify";
}
else if (618 == type) {
	return "Cheque Book List";
}
else if (619 == type) {
	return "Adc Trainig Report";
}
else if (620 == type) {
	return "Adc Interview Report";
}
else if (622 == type) {
	return "Manage Financial Year";
}
else if (623 == type) {
	return "Branch Creation";
}else if (624 == type) {
	return "Branch Transfer Slip";
}else if (625 == type) {
	return "Branches List";
}else if (626 == type) {
	return "Branches Sale";
}else if (627 == type) {
	return "Branch Stock on Date";
}else if (628 == type) {
	return "Branch Transfer Issue";
}else if (629 == type) {
	return "Branch Configurations";
}else if (630 == type) {
	return "Branch Outstanding Report";
}else if (631 == type) {
	return "Branch Transfer Received";
}else if (632 == type) {
	return "Stock Analysis Billwise Report";
}
else if (634 == type) {
	return "UpComing Meeting";
}
else if (635 == type) {
	return "Upcoming Meeting Report";
}
else if (636 == type) {
	return "Service Call";
}
else if (689 == type) {
	return "Payment Call";
}
else if (637 == type) {
	return "Service Call Report";
}
else if (709 == type) {
	return "Live Call Report";
}
else if (719 == type) {
	return "Missed Call Report";
}
else if (690 == type) {
	return "Payment Call Report";
}
else if (731 == type) {
	return "Collection Allocation Report";
}
else if (638 == type) {
	return "Job Requirement Report";
}
else if (639 == type) {
	return "Service Call Record All";
}
else if (640 == type) {
	return "Sales Query";
}
else if (641 == type) {
	return "Sales Query Report";
}
else if (642 == type) {
	return "Sales Query Report All";
}
else  if (700 == type) {
	return "Follow Up Query Report ";
}
else  if (701 == type) {
	return "Follow Up Query Report All";
}
else  if (643 == type) {
	// 643 is the code of the MIS PDC Report leaf.
	return "PDC Report";
}
else  if (644 == type) {
	return "Sales Circle";
}
else  if (699 == type) {
	return "Follow Up Circle";
}
else  if (718 == type) {
	return "Track Report All";
}
else  if (648 == type) {
	// 648, 647 and 653 back the audit leaves Periodical Voucher Audit, No Adjustment Report and
	// Dishonour Cheque Report.
	return "Periodical Voucher Audit";
}
else  if (646 == type) {
	return "Goods In Transit Report";
}
else  if (647 == type) {
	return "No Adjustment Report";
}
else  if (649 == type) {
	return "Other Integration Report";
}
else  if (650 == type) {
	return "Mobile Access Report";
}
else  if (651 == type) {
	return "Wings";
}
else  if (652 == type) {
	return "Discount Policy";
}
else  if (653 == type) {
	return "Dishonour Cheque Report";
}
else  if (654 == type) {
	return "Interest Policy";
}
else if (655 == type) {
	// 655, 657 and 659 are the codes of the three names returned by getHrReportNames.
	return "Leave Application";
}
else if (656 == type) {
	return "Pay Salary";
}
else if (657 == type) {
	return "Apply Loan";
}
else if (658 == type) {
	return "Apply Loan Report";
}
else if (659 == type) {
	return "Assign Work";
}
else if (660 == type) {
	return "Loan Schedule";
}
else if (661 == type) {
	return "Assign Work Report";
}
else if (662 == type) {
	return "Attendance Daily";
}
else if (663 == type) {
	return "Process Approval";
}
else if (664 == type) {
	return "Process Approval Report";
}
else if (665 == type) {
	return "Application Purpose";
}
else if (666 == type) {
	return "Monthly Summary";
}
else if (667 == type) {
	return "Earned Leave Report";
}
else if (669 == type) {
	return "Barcode Printing Settings";
}
else if (670 == type) {
	return "Return Stock";
}
else if (671 == type) {
	return "Lab Test Creation";
}
else if (673 == type) {
	return "Classwise Collection Report";
}
else if (674 == type) {
	return "Supplier Report";
}
else if (675 == type) {
	return "Doctors Timing Report";
}
else if (676 == type) {
	return "FeedBack Form";
}
else if (677 == type) {
	// 677 backs the tax group's TCS Generation leaf.
	return "TCS Generation";
}
else if (678 == type) {
	return "Medicine Requirement";
}
else if (679 == type) {
	return "Lab Test Report";
}
else if (680 == type) {
	return "Lab Test Result";
}
else if (681 == type) {
	return "CRM FeedBack Report";
}
else if (682 == type) {
	return "Widal Test Creation";
}

else if (683 == type) {
	return "Support Guys Report";
}
else if (684 == type) {
	return "Department";
}
else if (685 == type) {
	return "Symptoms";
}
else if (697 == type) {
	return "Mandatory Items Report";
}
else if (686 == type) {
	return "IPD List";
}
else if (698 == type) {
	return "Pending Stock Reciepts";
}
else if (703 == type) {
	return "Service Register";
}
else if (704 == type) {
	return "Caller Contact Report";
}
else if (711 == type) {
	return "Call Service Configuration";
}
else if (735 == type) {
	// 735 is the value ewayReportId starts with, and the code the tax leaf "Eway Generated"
	// resolves to.
	return "EWay Generated";
}
		else {

			// Unknown codes print a line to standard output and return an empty string rather than
			// throwing.
			System.out.println("}else if(type.equalsIgnoreCase(\"" + type + "\")){");
			// Returning an empty string rather than null lets callers that concatenate or display
			// the name handle unknown codes without a null check.
			return "";
		}
	}

	/**
	 * Method returns the report code corresponding to the report name. Will
	 * return -1 if not found and null pointer exception is thrown if the
	 * name is null.
	 * 
	 * @param name
	 *            the report name
	 * @return the report code
	 */
	public static int getReportCode(String name) {

		// The first matching branch wins. Several names share a code ("Tax Report" and "Tax
		// Reports" both give 106, and "Expiring Document" and "Expiry Document" both give 427).
		// Names built with Translator depend on the current translation, so those lookups change
		// with the language.
		if (name.equalsIgnoreCase("Journal"))
			return 260;
		else if (name.equalsIgnoreCase("Payment"))
			return 1;
		else if (name.equalsIgnoreCase("Receipt"))
			return 2;
		else if (name.equalsIgnoreCase("Contra"))
			return 3;
		else if (name.equalsIgnoreCase("Challan"))
			return 4;
		else if (name.equalsIgnoreCase("Sale"))
			return 5;
		else if (name.equalsIgnoreCase("Purchase"))
			return 6;
		else if (name.equalsIgnoreCase("Sale Return"))
			return 7;
		else if (name.equalsIgnoreCase("Purchase Return"))
			return 8;
		else if (name.equalsIgnoreCase("Purchase Order"))
			return 9;
		else if (name.equalsIgnoreCase("Sale Order"))
			return 10;
		else if (name.equalsIgnoreCase("Service Invoice"))
			return 12;
		else if (name.equalsIgnoreCase("Stock Issue"))
			return 79;
		else if (name.equalsIgnoreCase("Stock Receipt"))
			return 80;

		else if (name.equalsIgnoreCase("Day " + Translator.getInstance().translate("Book")))
			return 13;
		else if (name.equalsIgnoreCase("Ledger " + Translator.getInstance().translate("Book")))
			return 14;
		else if (name.equalsIgnoreCase("Challan " + Translator.getInstance().translate("Book")))
			return 15;
		else if (name.equalsIgnoreCase(Translator.getInstance().translate("Journal Book")))
			return 16;
		else if (name.equalsIgnoreCase("Bank " + Translator.getInstance().translate("Book")))
			return 17;
		else if (name.equalsIgnoreCase("Cash " + Translator.getInstance().translate("Book")))
			return 18;

		else if (name.equalsIgnoreCase("Trial Balance"))
			return 30;
		else if (name.equalsIgnoreCase("Balance Sheet"))
			return 31;
		else if (name.equalsIgnoreCase("Manufacturing Account"))
			return 32;
		else if (name.equalsIgnoreCase("Trading Account"))
			return 33;
		else if (name.equalsIgnoreCase("Profit And Loss"))
			return 34;
		else if (name.equalsIgnoreCase("Statement of Account"))
			return 35;
		else if (name.equalsIgnoreCase("Clearing Statement"))
			return 36;
		else if (name.equalsIgnoreCase("Outstanding Report"))
			return 37;

		else if (name.equalsIgnoreCase("Account List"))
			return 39;
		else if (name.equalsIgnoreCase("Group Balance"))
			return 40;
		else if (name.equalsIgnoreCase("Sales Order Report"))
			return 41;
		else if (name.equalsIgnoreCase("Purchase Order Report"))
			return 42;
		else if (name.equalsIgnoreCase("Purchase Item Details"))
			return 43;
		else if (name.equalsIgnoreCase("Taxes/Discounts Info"))
			return 44;

		else if (name.equalsIgnoreCase("Bills For Collection"))
			return 45;
		else if (name.equalsIgnoreCase("Boy Holdings"))
			return 46;
		else if (name.equalsIgnoreCase("Commission Report"))
			return 47;
		else if (name.equalsIgnoreCase("Service Invoice Report"))
			return 48;
		else if (name.equalsIgnoreCase("Agent Statement"))
			return 49;

		else if (name.equalsIgnoreCase("Item Rate List"))
			return 50;
		else if (name.equalsIgnoreCase("Excise Challan Report"))
			return 89;
		else if (name.equalsIgnoreCase("Group List"))
			return 90;
		else if (name.equalsIgnoreCase("Account Directory"))
			return 91;

		else if (name.equalsIgnoreCase("Inventory Tracking"))
			return 68;
		else if (name.equalsIgnoreCase("Packages Master List"))
			return 69;
		else if (name.equalsIgnoreCase("Reorder Report"))
			return 70;
		else if (name.equalsIgnoreCase("Item List"))
			return 71;
		else if (name.equalsIgnoreCase("Stock Style Value"))
			return 73;
		else if (name.equalsIgnoreCase("Scheme List"))
			return 74;
		else if (name.equalsIgnoreCase("Comparison Stock List"))
			return 75;
		else if (name.equalsIgnoreCase("Purchase Cost"))
			return 76;
		else if (name.equalsIgnoreCase("Stock Summary"))
			return 77;
		else if (name.equalsIgnoreCase("Material Account"))
			return 78;
		else if (name.equalsIgnoreCase("Material Holding Report"))
			return 545;
		else if (name.equalsIgnoreCase("Summary Detail"))
			return 92;
		else if (name.equalsIgnoreCase("Rate List"))
			return 93;
		else if (name.equalsIgnoreCase("Contribution Report"))
			return 607;

		else if (name.equalsIgnoreCase("Depriciation Chart"))
			return 51;
		else if (name.equalsIgnoreCase("Interest Calculation"))
			return 52;
		else if (name.equalsIgnoreCase("Bank Reconciliation"))
			return 53;
		else if (name.equalsIgnoreCase("Invoice Transactions"))
			return 54;
		else if (name.equalsIgnoreCase("Group Wise Clearing Statement"))
			return 55;
		else if (name.equalsIgnoreCase("Book Details"))
			return 56;
		else if (name.equalsIgnoreCase("Flow Analysis"))
			return 57;
		else if (name.equalsIgnoreCase("Modify Master"))
			return 58;
		else if (name.equalsIgnoreCase("Action Track"))
			return 59;
		else if (name.equalsIgnoreCase("Item type Style List"))
			return 247;
		else if (name.equalsIgnoreCase("Cheque Clearing List"))
			return 61;
		else if (name.equalsIgnoreCase("SMS Log Report"))
			return 94;
		else if (name.equalsIgnoreCase("Purchase Item Detail(Taxation)"))
			return 95;
		else if (name.equalsIgnoreCase("Ageing Report"))
			return 96;
		else if (name.equalsIgnoreCase("Credit Limit Report"))
			return 97;
		else if (name.equalsIgnoreCase("FMS Analysis"))
			return 98;
		else if (name.equalsIgnoreCase("ABC Analysis"))
			return 99;
		else if (name.equalsIgnoreCase("Excecution Report"))
			return 100;
		else if (name.equalsIgnoreCase("Over Quoted Report"))
			return 101;
		else if (name.equalsIgnoreCase("Order Report"))
			return 102;
		else if (name.equalsIgnoreCase("Clear Order Report"))
			return 103;
		else if (name.equalsIgnoreCase("First Fill Report"))
			return 104;
		else if (name.equalsIgnoreCase("Order Relation Report"))
			return 105;

		else if (name.equalsIgnoreCase("Accounts Summary"))
			return 62;
		else if (name.equalsIgnoreCase("Vouchers Summary"))
			return 63;
		else if (name.equalsIgnoreCase("Comparison Group Balance"))
			return 64;
		else if (name.equalsIgnoreCase("Tax Report"))
			return 106;
		else if (name.equalsIgnoreCase("Over Adjusted Bills"))
			return 66;
		else if (name.equalsIgnoreCase("Provisional Reports"))
			return 253;
		else if (name.equalsIgnoreCase("Opening Trial"))
			return 107;
		else if (name.equalsIgnoreCase("Current Stock List (Taxation)"))
			return 108;
		else if (name.equalsIgnoreCase("Performance Report"))
			return 109;
		else if (name.equalsIgnoreCase("Clear Invoice Report"))
			return 110;
		else if (name.equalsIgnoreCase("ITS Mismatch"))
			return 724;
		else if (name.equalsIgnoreCase("Sale Detail Report(Selection)"))
			return 111;
		else if (name.equalsIgnoreCase("Returns Status"))
			return 733;
		 else if (name.equalsIgnoreCase("Vat Returns"))
				return 112;
		else if (name.equalsIgnoreCase("Excise Returns"))
			return 113;
		else if (name.equalsIgnoreCase("Service Tax Liability"))
			return 114;
		else if (name.equalsIgnoreCase("GST Payable Report"))
			return 115;

		else if (name.equalsIgnoreCase("Issue Slip"))
			return 81;
		else if (name.equalsIgnoreCase("Quality Slip"))
			return 82;
		else if (name.equalsIgnoreCase("Conversion Slip"))
			return 83;
		else if (name.equalsIgnoreCase("Return Slip"))
			return 84;
		else if (name.equalsIgnoreCase("Jobwork Return Slip"))
			return 240;
		else if (name.equalsIgnoreCase("Transfer Slip"))
			return 85;
		else if (name.equalsIgnoreCase("Shift Slip"))
			return 86;
		else if (name.equalsIgnoreCase("JobRate Master"))
			return 87;

		else if (name.equalsIgnoreCase("Narrations"))
			return 116;
		else if (name.equalsIgnoreCase("Tax/Discounts"))
			return 117;
		else if (name.equalsIgnoreCase("Bar Code Configuration"))
			return 252;
		else if (name.equalsIgnoreCase("Packages"))
			return 118;
		else if (name.equalsIgnoreCase("Types"))
			return 119;
		else if (name.equalsIgnoreCase("Styles"))
			return 120;
		else if (name.equalsIgnoreCase("Collection Boy"))
			return 121;
		else if (name.equalsIgnoreCase("Schemes"))
			return 126;
		else if (name.equalsIgnoreCase("Grade Schemes"))
			return 122;
		else if (name.equalsIgnoreCase("Group Discount Report"))
			return 123;
		else if (name.equalsIgnoreCase("Cheque Printing Settings"))
			return 124;
		else if (name.equalsIgnoreCase("Transport"))
			return 125;
		else if (name.equalsIgnoreCase("Voucher Configuration"))
			return 127;
		else if (name.equalsIgnoreCase("Group Tax Relation"))
			return 128;
		else if (name.equalsIgnoreCase("Cheque Printing Settings"))
			return 124;
		else if (name.equalsIgnoreCase("Status"))
			return 129;
		else if (name.equalsIgnoreCase("Occupation"))
			return 130;
		else if (name.equalsIgnoreCase("Taxation"))
			return 131;

		else if (name.equalsIgnoreCase("Batch Material Report"))
			return 132;
		else if (name.equalsIgnoreCase("Batch Position Report"))
			return 702;
		else if (name.equalsIgnoreCase("Worker Production"))
			return 133;
		else if (name.equalsIgnoreCase("Item in Production"))
			return 134;
		else if (name.equalsIgnoreCase("Workers List"))
			return 135;
		else if (name.equalsIgnoreCase("Purchase Tracking"))
			return 137;
		else if (name.equalsIgnoreCase("Jobs List"))
			return 138;
		else if (name.equalsIgnoreCase("Job Output"))
			return 139;
		else if (name.equalsIgnoreCase("Output Cost"))
			return 140;
		else if (name.equalsIgnoreCase("Consumption Report"))
			return 141;
		else if (name.equalsIgnoreCase("Department Report"))
			return 142;
		else if (name.equalsIgnoreCase("Process Report"))
			return 143;
		else if (name.equalsIgnoreCase("JobRate Input Report"))
			return 144;
		else if (name.equalsIgnoreCase("Lot Information"))
			return 145;
		else if (name.equalsIgnoreCase("Expense Sheet"))
			return 146;
		else if (name.equalsIgnoreCase("Worker Account"))
			return 147;

		else if (name.equalsIgnoreCase("Accounts Summary"))
			return 62;
		else if (name.equalsIgnoreCase("Purchase Item Detail (Taxation)"))
			return 95;
		else if (name.equalsIgnoreCase("Execution Report"))
			return 100;
		else if (name.equalsIgnoreCase("Tax Reports"))
			return 106;
		else if (name.equalsIgnoreCase("UnAdjusted Voucher"))
			return 67;

		else if (name.equalsIgnoreCase("Job Rate Comparison Report"))
			return 148;
		else if (name.equalsIgnoreCase("Pending Vouchers"))
			return 149;

		else if (name.equalsIgnoreCase("Batch Register"))
			return 150;
		else if (name.equalsIgnoreCase("Wages Register"))
			return 151;
		else if (name.equalsIgnoreCase("Job-Wages Register"))
			return 152;
		else if (name.equalsIgnoreCase("Projection Sheet"))
			return 153;
		else if (name.equalsIgnoreCase("Daily Register"))
			return 154;

		else if (name.equalsIgnoreCase("WorkOrder"))
			return 88;
		else if (name.equalsIgnoreCase("Material Tracking"))
			return 136;
		else if (name.equalsIgnoreCase("Job Outputs"))
			return 139;
		else if (name.equalsIgnoreCase("Output Costs"))
			return 140;
		else if (name.equalsIgnoreCase("Department List"))
			return 142;
		else if (name.equalsIgnoreCase("Work Order Details"))
			return 155;

		else if (name.equalsIgnoreCase(Translator.getInstance().translate("Floor") + "s"))
			return 156;
		else if (name.equalsIgnoreCase("Rooms"))
			return 157;
		else if (name.equalsIgnoreCase("Check List"))
			return 727;
		else if (name.equalsIgnoreCase("Facilities"))
			return 158;
		else if (name.equalsIgnoreCase("Item Group"))
			return 159;
		else if (name.equalsIgnoreCase("New " + Translator.getInstance().translate("Visitor")))
			return 161;
		else if (name.equalsIgnoreCase("Room Allocation"))
			return 162;
		else if (name.equalsIgnoreCase(Translator.getInstance().translate("Visitor") + " List"))
			return 163;
		else if (name.equalsIgnoreCase("Future Booking"))
			return 693;
		else if (name.equalsIgnoreCase("Advance Booking"))
			return 728;
		else if (name.equalsIgnoreCase("Occupancy Report"))
			return 164;
		else if (name.equalsIgnoreCase("Daily Report"))
			return 165;
		else if (name.equalsIgnoreCase("Room Allocation Report"))
			return 166;
		else if (name.equalsIgnoreCase("Service Allocation Report"))
			return 167;
		else if (name.equalsIgnoreCase(Translator.getInstance().translate("Visitor") + " Discount Report"))
			return 168;
		else if (name.equalsIgnoreCase("Quota"))
			return 169;
		else if (name.equalsIgnoreCase("Academic Year"))
			return 170;
		else if (name.equalsIgnoreCase("Relation"))
			return 171;
		else if (name.equalsIgnoreCase("Late Fees Master"))
			return 172;
		else if (name.equalsIgnoreCase("Fee Elements"))
			return 173;
		else if (name.equalsIgnoreCase("Subject"))
			return 174;
		else if (name.equalsIgnoreCase("Subject Type"))
			return 175;
		else if (name.equalsIgnoreCase("Term Master"))
			return 176;
		else if (name.equalsIgnoreCase("Grade Master"))
			return 177;
		else if (name.equalsIgnoreCase("Class Master"))
			return 178;
		else if (name.equalsIgnoreCase("Section Master"))
			return 179;
		else if (name.equalsIgnoreCase("Weightage Master"))
			return 180;
		else if (name.equalsIgnoreCase("Lecturer Master"))
			return 181;
		else if (name.equalsIgnoreCase("Class Subject Master"))
			return 182;
		else if (name.equalsIgnoreCase("New Entry"))
			return 183;
		else if (name.equalsIgnoreCase("Allocate Students"))
			return 184;
		else if (name.equalsIgnoreCase("Enter Result"))
			return 185;
		else if (name.equalsIgnoreCase("Fee Generation"))
			return 186;
		else if (name.equalsIgnoreCase("Student List"))
			return 187;
		else if (name.equalsIgnoreCase("Batch List"))
			return 188;
		else if (name.equalsIgnoreCase("Show Result"))
			return 189;
		else if (name.equalsIgnoreCase("Staff List"))
			return 190;
		else if (name.equalsIgnoreCase("Personal Charges Report"))
			return 191;
		else if (name.equalsIgnoreCase("Daily Receipt Report"))
			return 333;
		else if (name.equalsIgnoreCase("Class Charges Report"))
			return 192;
		else if (name.equalsIgnoreCase("Fees Master Record"))
			return 193;
		else if (name.equalsIgnoreCase("Generated Fees Report"))
			return 194;
		else if (name.equalsIgnoreCase("Late Fees Report"))
			return 195;
		else if (name.equalsIgnoreCase("Ledger Status Report"))
			return 196;
		else if (name.equalsIgnoreCase("Allocate New Admissions"))
			return 338;

		else if (name.equalsIgnoreCase(Translator.getInstance().translateTerm("Table")))
			return 199;
		else if (name.equalsIgnoreCase(Translator.getInstance().translateTerm("Stewards")))
			return 200;
		else if (name.equalsIgnoreCase(Translator.getInstance().translateTerm("KOT")))
			return 201;
		else if (name.equalsIgnoreCase("Store Issue"))
			return 202;
		else if (name.equalsIgnoreCase(Translator.getInstance().translateTerm("Table Report")))
			return 203;
		else if (name.equalsIgnoreCase(Translator.getInstance().translateTerm("KOT Report")))
			return 204;
		else if (name.equalsIgnoreCase("Sales Report"))
			return 205;
		else if (name.equalsIgnoreCase("Store Issue Report"))
			return 206;

		else if (name.equalsIgnoreCase("JobWork Order"))
			return 234;
		else if (name.equalsIgnoreCase("Inward Slip"))
			return 235;
		else if (name.equalsIgnoreCase("Jobwork Voucher"))
			return 236;
		else if (name.equalsIgnoreCase("Outsource Order"))
			return 237;
		else if (name.equalsIgnoreCase("Outward Slip"))
			return 238;
		else if (name.equalsIgnoreCase("Outsource Voucher"))
			return 239;
		else if (name.equalsIgnoreCase("Inward Report"))
			return 241;
		else if (name.equalsIgnoreCase("Inward Detail"))
			return 242;
		else if (name.equalsIgnoreCase("Outward Report"))
			return 243;
		else if (name.equalsIgnoreCase("JobWork Account"))
			return 244;
		else if (name.equalsIgnoreCase("Account Statement"))
			return 245;

		else if (name.equalsIgnoreCase("Sale Voucher"))
			return 209;
		else if (name.equalsIgnoreCase("Purchase Voucher"))
			return 210;
		else if (name.equalsIgnoreCase("Receipt Voucher"))
			return 211;
		else if (name.equalsIgnoreCase("Allocation"))
			return 233;
		else if (name.equalsIgnoreCase("Repair Issue"))
			return 212;
		else if (name.equalsIgnoreCase("Repair Receipt"))
			return 213;
		else if (name.equalsIgnoreCase("Barcode Estimate"))
			return 214;
		else if (name.equalsIgnoreCase("Current Rate"))
			return 215;
		else if (name.equalsIgnoreCase("Allocation Report"))
			return 216;
		else if (name.equalsIgnoreCase("Sale Detail Summary"))
			return 217;
		else if (name.equalsIgnoreCase("Balance Summary"))
			return 218;
		else if (name.equalsIgnoreCase("Repair Issue Report"))
			return 219;
		else if (name.equalsIgnoreCase("Stock Detail"))
			return 220;
		else if (name.equalsIgnoreCase("Configure Branch"))
			return 221;
		else if (name.equalsIgnoreCase("Alternate Parts"))
			return 339;

		else if (name.equalsIgnoreCase("Process Order"))
			return 222;
		else if (name.equalsIgnoreCase("Price List"))
			return 223;
		else if (name.equalsIgnoreCase("New Part"))
			return 318;

		else if (name.equalsIgnoreCase("Partwise Ageing Report"))
			return 224;
		else if (name.equalsIgnoreCase("Partwise Order Summary"))
			return 225;
		else if (name.equalsIgnoreCase("Frozen Item Report"))
			return 229;
		else if (name.equalsIgnoreCase("Back Order Report"))
			return 230;
		else if (name.equalsIgnoreCase("Stockist Statement"))
			return 231;
		else if (name.equalsIgnoreCase("Bible of Stockist"))
			return 232;

		else if (name.equalsIgnoreCase("HO Lost Sales Report"))
			return 226;
		else if (name.equalsIgnoreCase("HO FMS Analysis"))
			return 227;
		else if (name.equalsIgnoreCase("HO ABC Analysis"))
			return 228;

		else if (name.equalsIgnoreCase("Inventory Adjustments"))
			return 246;
		else if (name.equalsIgnoreCase("Item Type Style List"))
			return 247;
		else if (name.equalsIgnoreCase("ItemMaster"))
			return 248;
		else if (name.equalsIgnoreCase("Sale Summary"))
			return 249;
		else if (name.equalsIgnoreCase("Stock Style Qty"))
			return 250;
		else if (name.equalsIgnoreCase("Item Sale List"))
			return 251;
		else if (name.equalsIgnoreCase("Re-Post"))
			return 38;

		else if (name.equalsIgnoreCase("Grade Scheme"))
			return 254;
		else if (name.equalsIgnoreCase("Lecture Room"))
			return 255;

		else if (name.equalsIgnoreCase("Mechanics"))
			return 272;
		else if (name.equalsIgnoreCase("Work Floor"))
			return 273;
		else if (name.equalsIgnoreCase("Work Station"))
			return 274;
		else if (name.equalsIgnoreCase("Complaint"))
			return 275;
		else if (name.equalsIgnoreCase("Service"))
			return 276;
		else if (name.equalsIgnoreCase("Service Report"))
			return 277;
		else if (name.equalsIgnoreCase("Lecture Room"))
			return 255;
		else if (name.equalsIgnoreCase("Warehouse Issue Slip"))
			return 262;
		else if (name.equalsIgnoreCase("Warehouse Receipt Slip"))
			return 263;
		else if (name.equalsIgnoreCase("Warehouse Transfer Slip"))
			return 264;
		else if (name.equalsIgnoreCase("Total Stock Positions"))
			return 265;
		else if (name.equalsIgnoreCase("Styles Location Report"))
			return 266;
		else if (name.equalsIgnoreCase("Item in Warehouse"))
			return 267;
		else if (name.equalsIgnoreCase("Locate Item"))
			return 268;
		else if (name.equalsIgnoreCase("Shelf Capacity Report"))
			return 269;
		else if(name.equalsIgnoreCase("Across Sales"))
			return 692;
		else if (name.equalsIgnoreCase("Warehouse Register"))
			return 271;
		else if (name.equalsIgnoreCase("Supplier"))
			return 278;
		else if (name.equalsIgnoreCase("Customer"))
			return 279;
		else if (name.equalsIgnoreCase("Warehouse"))
			return 280;
		else if (name.equalsIgnoreCase("Warehouse List"))
			return 726;
		else if (name.equalsIgnoreCase("Shelves"))
			return 281;
		else if (name.equalsIgnoreCase("Accessories"))
			return 282;
		else if (name.equalsIgnoreCase("Parts"))
			return 283;
		else if (name.equalsIgnoreCase("Dismantling Profile"))
			return 284;
		else if (name.equalsIgnoreCase("Interchange"))
			return 285;
		else if (name.equalsIgnoreCase("Refurbishing"))
			return 286;
		else if (name.equalsIgnoreCase("Dismantle Purchase"))
			return 287;
		else if (name.equalsIgnoreCase("Invoice"))
			return 288;
		else if (name.equalsIgnoreCase("Parts List"))
			return 289;
		else if (name.equalsIgnoreCase("Vehicle List"))
			return 290;
		else if (name.equalsIgnoreCase("Credit Notes"))
			return 292;
		else if (name.equalsIgnoreCase("Sale Return Parts"))
			return 291;
		else if (name.equalsIgnoreCase("Lost Sales"))
			return 293;
		else if (name.equalsIgnoreCase("Sales Report"))
			return 294;
		else if (name.equalsIgnoreCase("Vehicle Sales Report"))
			return 296;
		else if (name.equalsIgnoreCase("Stock Sales Report"))
			return 295;
		else if (name.equalsIgnoreCase("Daily Summary"))
			return 297;
		else if (name.equalsIgnoreCase("Vehicle Form"))
			return 298;
		else if (name.equalsIgnoreCase("Form 2A"))
			return 299;
		else if (name.equalsIgnoreCase("Form 2B"))
			return 300;
		else if (name.equalsIgnoreCase("Vehicle"))
			return 305;
		else if (name.equalsIgnoreCase("Parking"))
			return 306;
		else if (name.equalsIgnoreCase("Consumption Chart"))
			return 307;
		else if (name.equalsIgnoreCase("Charges Master"))
			return 308;
		else if (name.equalsIgnoreCase("Generate Bill"))
			return 303;
		else if (name.equalsIgnoreCase("Enter Consumption"))
			return 304;
		else if (name.equalsIgnoreCase("Society Masters"))
			return 309;
		else if (name.equalsIgnoreCase("Item Allocation Report"))
			return 310;
		else if (name.equalsIgnoreCase("New Admission"))
			return 311;
		else if (name.equalsIgnoreCase("Agency Discount"))
			return 312;
		else if (name.equalsIgnoreCase("Agency Sale"))
			return 313;
		else if (name.equalsIgnoreCase("Agency Supplier Detail"))
			return 314;
		else if (name.equalsIgnoreCase("Agency Customer Detail"))
			return 720;
		else if (name.equalsIgnoreCase("Promote Class"))
			return 316;
		else if (name.equalsIgnoreCase("Unclear Stock"))
			return 317;
		else if (name.equalsIgnoreCase("New Transaction"))
			return 319;
		else if (name.equalsIgnoreCase("Cheque Collection"))
			return 320;
		else if (name.equalsIgnoreCase("Cheque Collection Report"))
			return 321;
		else if (name.equalsIgnoreCase("Transaction Report"))
			return 322;
		else if (name.equalsIgnoreCase("Agency Balance Report"))
			return 323;
		else if (name.equalsIgnoreCase("Fees Defaulter Report"))
			return 324;
		else if (name.equalsIgnoreCase("Cash Entry"))
			return 325;
		else if (name.equalsIgnoreCase("Transfer Slip Report"))
			return 326;
		else if (name.equalsIgnoreCase("Interest Report"))
			return 327;
		else if (name.equalsIgnoreCase("VOR"))
			return 328;
		else if (name.equalsIgnoreCase("VOR Order Report"))
			return 329;
		else if (name.equalsIgnoreCase("Process VOR Order"))
			return 330;
		else if (name.equalsIgnoreCase("Customer Bank Detail"))
			return 331;
		else if (name.equalsIgnoreCase("SMS Report"))
			return 332;
		else if (name.equalsIgnoreCase("TMS Report"))
			return 334;
		else if (name.equalsIgnoreCase("Import Part List"))
			return 335;
		else if (name.equalsIgnoreCase("Import Alternate Items"))
			return 455;
		else if (name.equalsIgnoreCase("Import Parts MOQ"))
			return 458;
		else if (name.equalsIgnoreCase("Import Block Parts"))
			return 456;
		else if (name.equalsIgnoreCase("Multiple Receipt"))
			return 336;
		else if (name.equalsIgnoreCase("Reason"))
			return 337;
		else if (name.equalsIgnoreCase("Show Reminders"))
			return 341;
		else if (name.equalsIgnoreCase("Pending Invoice"))
			return 342;
		else if (name.equalsIgnoreCase("Transport Efficency Report"))
			return 343;
		else if (name.equalsIgnoreCase("City Master"))
			return 344;
		else if (name.equalsIgnoreCase("Departments List"))
			return 142;
		else if (name.equalsIgnoreCase("Quality Checks List"))
			return 349;
		else if (name.equalsIgnoreCase("Jobs List"))
			return 138;
		else if (name.equalsIgnoreCase("Process List"))
			return 143;
		else if (name.equalsIgnoreCase("No Tax Report"))
			return 350;
		else if (name.equalsIgnoreCase("Cost Sheet"))
			return 426;
		else if (name.equalsIgnoreCase("On Challan"))
			return 351;
		else if (name.equalsIgnoreCase("On Purchase"))
			return 352;
		else if (name.equalsIgnoreCase("On Purchase Return"))
			return 353;
		else if (name.equalsIgnoreCase("On Sales"))
			return 354;
		else if (name.equalsIgnoreCase("Pending Despatch Sales"))
			return 465;
		else if (name.equalsIgnoreCase("On Sales Return"))
			return 355;
		else if (name.equalsIgnoreCase("Stockist Sales Report"))
			return 356;

		else if (name.equalsIgnoreCase("Subscription"))
			return 357;
		else if (name.equalsIgnoreCase("Modify Passwords"))
			return 358;
		else if (name.equalsIgnoreCase("Send SMS"))
			return 359;
		else if (name.equalsIgnoreCase("Generate Invoice"))
			return 360;
		else if (name.equalsIgnoreCase("Groups"))
			return 361;
		else if (name.equalsIgnoreCase("Companies"))
			return 362;
		else if (name.equalsIgnoreCase("Professionals"))
			return 363;
		else if (name.equalsIgnoreCase("Package"))
			return 364;
		else if (name.equalsIgnoreCase("Logged in Users"))
			return 365;
		else if (name.equalsIgnoreCase("Open DB Connection"))
			return 366;
		else if (name.equalsIgnoreCase("SMS Balance Report"))
			return 367;
		else if (name.equalsIgnoreCase("Company Provisional Report"))
			return 368;
		else if (name.equalsIgnoreCase("Company Info"))
			return 369;
		else if (name.equalsIgnoreCase("Commissions"))
			return 370;
		else if (name.equalsIgnoreCase("System Settings"))
			return 499;
		else if (name.equalsIgnoreCase("Modules"))
			return 371;
		else if (name.equalsIgnoreCase("TDS Generation"))
			return 372;
		else if (name.equalsIgnoreCase("Process Invoice"))
			return 373;
		else if (name.equalsIgnoreCase("New Company"))
			return 374;
		else if (name.equalsIgnoreCase("Batch Audit"))
			return 375;
		else if (name.equalsIgnoreCase("Target Report"))
			return 376;
		else if (name.equalsIgnoreCase("User Info"))
			return 378;
		else if (name.equalsIgnoreCase("Departments"))
			return 379;
		else if (name.equalsIgnoreCase("Personnel Info"))
			return 380;
		else if (name.equalsIgnoreCase("Modify Company"))
			return 381;
		else if (name.equalsIgnoreCase("In Time"))
			return 382;
		else if (name.equalsIgnoreCase("Out Time"))
			return 383;
		else if (name.equalsIgnoreCase("Public Holidays"))
			return 384;
		else if (name.equalsIgnoreCase("Sanction Leaves"))
			return 385;
		else if (name.equalsIgnoreCase("Upcoming Leaves Report"))
			return 725;
		else if (name.equalsIgnoreCase("Shift Schedule"))
			return 386;
		else if (name.equalsIgnoreCase("Time Deduction Schedule"))
			return 723;
		else if (name.equalsIgnoreCase("Over Time Report"))
			return 537;
		else if (name.equalsIgnoreCase("Breaks"))
			return 388;
		else if (name.equalsIgnoreCase("Designation Master"))
			return 390;
		else if (name.equalsIgnoreCase("Attendance Monthly"))
			return 391;
		else if (name.equalsIgnoreCase("Generate Salary"))
			return 393;
		else if (name.equalsIgnoreCase("Employee List"))
			return 394;
		else if (name.equalsIgnoreCase("Performance Register"))
			return 395;
		else if (name.equalsIgnoreCase("Allowance Master"))
			return 396;
		else if (name.equalsIgnoreCase("Repair Slip"))
			return 397;
		else if (name.equalsIgnoreCase("Approval Slip"))
			return 398;
		else if (name.equalsIgnoreCase("Generated Bill"))
			return 399;
		else if (StringUtils.equalsAny(name, new String[] { "Appartment","Members" })) {
			// matchesAny covers both the membership-mode label and the other label, so either form
			// of the getReportName result resolves to 400.
			return 400;
		} else if (StringUtils.equalsAny(name, new String[] { "Towers","Membership Category" })) {
			// The same two-label check as for 400, here covering the tower label and the
			// membership label for 401.
			return 401;
		} else if (StringUtils.equalsAny(name, new String[] { "Appartment Type","Membership Type" })) {
			return 402;
		} else if ((name.equalsIgnoreCase("Personal Information"))) {
			// From here the branches wrap equalsIgnoreCase in extra parentheses. They still
			// compare the whole name ignoring case, so "flag master" also gives 405.
			return 404;
		}
		else if ((name.equalsIgnoreCase("Flag Master"))) {
			return 405;
		}
		else if ((name.equalsIgnoreCase("Discount Scheme"))) {
			return 406;
		}
		else if ((name.equalsIgnoreCase("Group Adjustment Scheme"))) {
			return 408;
		}
		else if ((name.equalsIgnoreCase("Reservior"))) {
			// Reservior resolves to 407. Dealer Reservior and Item Reservior further down are
			// separate whole names giving 554 and 555.
			return 407;
		}
		else if ((name.equalsIgnoreCase("Letter Template"))) {
			return 409;
		}
		else if ((name.equalsIgnoreCase("Scheme Grade Relation"))) {
			return 410;
		}
		else if ((name.equalsIgnoreCase("System Messages"))) {
			return 412;
		}
		else if ((name.equalsIgnoreCase("Generate Penalty"))) {
			return 414;
		}else if ((name.equalsIgnoreCase("Worker Material Report"))) {
			return 415;
		}else if ((name.equalsIgnoreCase("Composition Master"))) {
			return 416;
		}else if ((name.equalsIgnoreCase("Group Summary Report"))) {
			// 418 and 419 are the codes of the Selfi Reports leaves in createAuditNode.
			return 418;
		}else if ((name.equalsIgnoreCase("Group Balance Report"))) {
			return 419;
		}else if ((name.equalsIgnoreCase("Quota Master"))) {
			return 420;
		}
		else if ((name.equalsIgnoreCase("Stock On Date"))) {
			return 421;
		}
		else if ((name.equalsIgnoreCase("Document Type"))) {
			return 422;
		}
		else if ((name.equalsIgnoreCase("Document Owner"))) {
			return 423;
		}
		else if ((name.equalsIgnoreCase("Folder Security"))) {
			return 424;
		}
		else if ((name.equalsIgnoreCase("User Security"))) {
			return 425;
		}else if ((name.equalsIgnoreCase("Expiring Document"))) {
			return 427;
		}
		else if ((name.equalsIgnoreCase("View Document"))) {
			return 428;
		}
		else if ((name.equalsIgnoreCase("New Document"))) {
			return 429;
		}
		else if ((name.equalsIgnoreCase("Company Group Info"))) {
			return 430;
		}
		else if ((name.equalsIgnoreCase("Enter Card"))) {
			return 431;
		}
		else if ((name.equalsIgnoreCase("Document Report"))) {
			return 432;
		}
		else if ((name.equalsIgnoreCase("Expiry Document"))) {
			return 427;
		}
		else if ((name.equalsIgnoreCase("Auto Quality Slip"))) {
			return 434;
		}
		 else if ((name.equalsIgnoreCase("Allowances"))) {
			return 435;
		 }
		 else if ((name.equalsIgnoreCase("Department Inspection Chart"))) {
				return 436;
			 }
	 else if ((name.equalsIgnoreCase("Accident Information Report"))) {
			return 437;
		}else if ((name.equalsIgnoreCase("Unit Relation"))) {
			return 438;
		}  else if ((name.equalsIgnoreCase("Unit Relation Report"))) {
			return 439;
		} else if ((name.equalsIgnoreCase("ESI PF Detailed Report"))) {
			return 440;
		}else if ((name.equalsIgnoreCase("Relation Master"))) {
			return 441;
		}else if ((name.equalsIgnoreCase("Dealer Data TMS Report"))) {
			return 442;
		}else if ((name.equalsIgnoreCase("Designation"))) {
			return 444;
		}else if ((name.equalsIgnoreCase("Monthly Attendence Details"))) {
			return 445;
		}else if ((name.equalsIgnoreCase("Allowances/Deductions Scheme"))) {
			return 446;
		}else if ((name.equalsIgnoreCase("Actual Amount Report"))) {
			return 447;
		}else if ((name.equalsIgnoreCase("Process Details Report"))) {
			return 448;
		}else if ((name.equalsIgnoreCase("Consolidate Flow Analysis"))) {
			return 449;
		}else if ((name.equalsIgnoreCase("Item Movement Report"))) {
			return 450;
		}else if ((name.equalsIgnoreCase("Attendance Student Dialog"))) {
			return 451;
		}else if ((name.equalsIgnoreCase("Absent Student Report"))) {
			return 452;
		}else if ((name.equalsIgnoreCase("Repair Slip Report"))) {
			return 453;
		}else if ((name.equalsIgnoreCase("Lot Sold Report"))) {
			return 454;
		}else if ((name.equalsIgnoreCase("Units Movement Report"))) {
			return 457;
		}else if ((name.equalsIgnoreCase("Item Type"))) {
			// Item Type resolves to 459, separate from Types at 119 and Item Type Style List at
			// 247, because each branch compares the whole string.
			return 459;
		}else if ((name.equalsIgnoreCase("Daily Track Sheet"))) {
			return 460;
		}
		else if ((name.equalsIgnoreCase("Partwise Tracking"))) {
			return 461;
		}
		else if ((name.equalsIgnoreCase("Pending Reports"))) {
			return 462;
		}else if ((name.equalsIgnoreCase("Invoice Payments"))) {
			return 464;
		}
		else if (StringUtils.equalsAny(name, new String[] { "Member Wise Report", "Appartment Wise Report" })) {
			// Either label for code 463 matches, so the name shown under either membership mode
			// resolves to the same code.
			return 463;
		}
		else if ((name.equalsIgnoreCase("Quatation"))) {
			return 466;
		}else if ((name.equalsIgnoreCase("Transport Rate Report"))) {
			return 467;
		}else if ((name.equalsIgnoreCase("Service Sale"))) {
			return 469;
		}
		else if ((name.equalsIgnoreCase("Master Configuration"))) {
			return 470;
		}
		else if ((name.equalsIgnoreCase("Create Account"))) {
			return 471;
		}
		else if ((name.equalsIgnoreCase("Create Item"))) {
			return 472;
		}
		else if ((name.equalsIgnoreCase("Create Sale Book"))) {
			return 473;
		}
		else if ((name.equalsIgnoreCase("Create Purchase Book"))) {
			return 474;
		}
		else if ((name.equalsIgnoreCase("Pending Auto Purchase"))) {
			return 475;
		}
		else if ((name.equalsIgnoreCase("Worker Material Tracking"))) {
			return 476;
		}
		else if ((name.equalsIgnoreCase("Claims"))) {
			return 531;
		}
		else if ((name.equalsIgnoreCase("Recovery Form"))) {
			return 478;
		}else if ((name.equalsIgnoreCase("Recovery Report"))) {
			return 479;
		}
		else if ((name.equalsIgnoreCase("Claim"))) {
			return 480;
		}
		else if ((name.equalsIgnoreCase("Daily Summary Report"))) {
			// Daily Summary Report resolves to 482 for the audit group.
			return 482;
		}else if ((name.equalsIgnoreCase("Appointments"))) {
			return 483;
		}else if ((name.equalsIgnoreCase("New Patient"))) {
			return 484;
		}else if ((name.equalsIgnoreCase("Patient Register"))) {
			return 485;
		}
		else if ((name.equalsIgnoreCase("Child Birth Report"))) {
			// Child Birth Report (705) and Death Report (706) have no branch in getReportName, so
			// those codes come back from there as an empty string.
			return 705;
		}
		else if ((name.equalsIgnoreCase("Death Report"))) {
			return 706;
		}
		else if ((name.equalsIgnoreCase("Appointment Register"))) {
			return 486;
		}else if ((name.equalsIgnoreCase("Diseases"))) {
			return 487;
		}else if ((name.equalsIgnoreCase("Medicines"))) {
			return 488;
		}else if ((name.equalsIgnoreCase("Diagnose"))) {
			return 489;
		}else if ((name.equalsIgnoreCase("Body Part"))) {
			return 490;
		}else if ((name.equalsIgnoreCase("Diagnose Report"))) {
			return 491;
		}else if ((name.equalsIgnoreCase("New Body Part Report"))) {
			return 492;
		}else if ((name.equalsIgnoreCase("Clinic Configuration"))) {
			return 493;
		}else if ((name.equalsIgnoreCase("Cash Flow Report"))) {
			// 494 serves the MIS Cash Flow Report leaf.
			return 494;
		}else if ((name.equalsIgnoreCase("Last Transaction"))) {
			return 495;
		}else if ((name.equalsIgnoreCase("Medication"))) {
			return 496;
		}else if ((name.equalsIgnoreCase("Address Printing"))) {
			return 497;
		}else if ((name.equalsIgnoreCase("Barcode Set"))) {
			return 500;
		}else if ((name.equalsIgnoreCase("Fill Report"))) {
			return 501;
		}else if ((name.equalsIgnoreCase("Printer Configuration"))) {
			return 502;
		}else if ((name.equalsIgnoreCase("Upcoming Anvy/DOB"))) {
			return 503;
		}else if ((name.equalsIgnoreCase(Translator.getInstance().translate("Visitor") + " List Report"))) {
			return 506;
		}
		else if ((name.equalsIgnoreCase("Warehouse Stock Level"))) {
			return 532;
		}else if ((name.equalsIgnoreCase("Re-Post Complete"))) {
			return 507;
		}else if ((name.equalsIgnoreCase("Rate Relation"))) {
			return 508;
		}else if ((name.equalsIgnoreCase("Production Balance"))) {
			// Production Balance resolves to 694, and getReportName maps 694 back to the same
			// text.
			return 694;
		}else if ((name.equalsIgnoreCase("Shelf Stock On Date"))) {
			return 509;
		}else if ((name.equalsIgnoreCase("New Medicine Report"))) {
			return 510;
		}else if ((name.equalsIgnoreCase("New Diseases Report"))) {
			return 511;
		}else if ((name.equalsIgnoreCase("Feedback Report"))) {
			return 512;
		}else if ((name.equalsIgnoreCase("Qualification Report"))) {
			return 513;
		}else if ((name.equalsIgnoreCase("Shelf Re-Order Report"))) {
			return 514;
		}else if ((name.equalsIgnoreCase("Whole Sale Issue"))) {
			return 515;
		}else if ((name.equalsIgnoreCase("Whole Sale Receipt"))) {
			return 516;
		}else if ((name.equalsIgnoreCase("Whole Sale Issue Report"))) {
			return 533;
		}else if ((name.equalsIgnoreCase("Whole Sale Receipt Report"))) {
			return 534;
		}else if ((name.equalsIgnoreCase("Whole Sale Statement Report"))) {
			return 535;
		}else if ((name.equalsIgnoreCase("Auto Return Slip"))) {
				return 517;
		}else if ((name.equalsIgnoreCase("Stock Audit"))) {
			return 518;
	}else if ((name.equalsIgnoreCase("Stock Audit Report"))) {
		return 519;
}else if ((name.equalsIgnoreCase("Account Gold Limit Report"))) {
		return 536;
}else if ((name.equalsIgnoreCase("Work Order"))) {
		return 520;
}else if ((name.equalsIgnoreCase("Work Order Report"))) {
		return 521;
}else if ((name.equalsIgnoreCase("Import Substitute"))) {
		return 523;
}else if ((name.equalsIgnoreCase("HSN Code Report"))) {
		// 527 and 530 back the tax group's HSN Code Report and GST Returns leaves.
		return 527;
}else if ((name.equalsIgnoreCase("GST Returns"))) {
		return 530;
}else if ((name.equalsIgnoreCase("Add HSN"))) {
		return 540;
}else if ((name.equalsIgnoreCase("Tax Calendar"))) {
	return 734;
}
else if ((name.equalsIgnoreCase("Invalid Mobile Numbers"))) {
		return 541;
}else if ((name.equalsIgnoreCase("HSN Rate Relation"))) {
		return 542;
}else if ((name.equalsIgnoreCase("GST Reverse"))) {
		// "GST Reverse" resolves to 318, but getReportName(318) returns "New Part", because that
		// branch comes first there.
		return 318;
}else if ((name.equalsIgnoreCase("Emails Report"))) {
		return 543;
}else if ((name.equalsIgnoreCase("Mobiles Report"))) {
		return 544;
}else if ((name.equalsIgnoreCase("GST Configurations"))) {
		return 547;
}
else if ((name.equalsIgnoreCase("Barcode Stock Audit Report"))) {
	return 548;
}
else if ((name.equalsIgnoreCase("ESI Generation"))) {
	// 549 and 550 back the ESI and PF leaves of the tax group.
	return 549;
}
else if ((name.equalsIgnoreCase("PF Generation"))) {
	return 550;
}
else if ((name.equalsIgnoreCase("Rate Tax Relation"))) {
	return 552;
}
else if ((name.equalsIgnoreCase("Ledger Import"))) {
	return 553;
}

else if ((name.equalsIgnoreCase("Dealer Reservior"))) {
	return 554;
}else if ((name.equalsIgnoreCase("Item Reservior"))) {
	return 555;
}else if ((name.equalsIgnoreCase("Mobile App"))) {
	return 556;
}else if ((name.equalsIgnoreCase("Periodical Voucher Report"))) {
	return 557;
}else if ((name.equalsIgnoreCase("Consumption Discrepancy"))) {
	// 695 is the Consumption Discrepancy audit leaf.
	return 695;
}else if ((name.equalsIgnoreCase("Audit GST Invoices"))) {
	return 558;
}else if ((name.equalsIgnoreCase("Pool Group Report"))) {
	return 559;
}else if ((name.equalsIgnoreCase("Meeting"))) {
	return 560;
}else if ((name.equalsIgnoreCase("Meeting List"))) {
	return 561;
}else if ((name.equalsIgnoreCase("Pool Outstanding Report"))) {
	return 563;
}else if ((name.equalsIgnoreCase("Supplier Info"))) {
	return 564;
}else if ((name.equalsIgnoreCase("Medication Suggestion Report"))) {
	return 565;
}else if ((name.equalsIgnoreCase("Reload Server Configurations"))) {
	return 566;
}else if ((name.equalsIgnoreCase("E Way Balance Report"))) {
	return 567;
}else if ((name.equalsIgnoreCase("Add Release Notes"))) {
	return 568;
}else if ((name.equalsIgnoreCase("Create Agent"))) {
	return 569;
}else if ((name.equalsIgnoreCase("Assets Detail"))) {
	return 574;
}
else if ((name.equalsIgnoreCase("Locations Report"))) {
	return 573;
}
else if ((name.equalsIgnoreCase("Assets Purchase"))) {
	return 713;
}
else if (name.equals("Repair Details")) {
	// From here to "Commission Rate Report" matching uses equals, so case must match exactly. For
	// example, "asset sale" gives -1.
	return 575;
}
else if (name.equals("Asset Sale")) {
	return 571;
}
else if (name.equals("Asset Purchase")) {
	// Asset Purchase gives 570. Assets Purchase, with the s, was already matched earlier, ignoring
	// case, as 713.
	return 570;
}
else if (name.equals("Asset Property Purchase")) {
	return 732;
}
else if (name.equals("Asset Attributes Relation")) {
	return 714;
}
else if (name.equals("Create Asset Attribute")) {
	return 717;
}
else if (name.equals("Asset Transfer")) {
	return 715;
}
else if (name.equals("New Location")) {
	return 712;
}
else if (name.equals("Asset Track")) {
	return 716;
}
else if (name.equals("Item Attributes")) {
	return 576;
}
else if (name.equals("Item Attributes Relation Report")) {
	return 577;
}
else if (name.equals("Attribute Wise Stock")) {
	return 578;
}

else if (name.equals("E-Way Bill Log Report")) {
	// 579 is the code the MIS leaf of this name receives.
	return 579;
}

else if (name.equals("Account Transaction Summary")) {
	return 580;
}
else if (name.equals("Foreign Currency Report")) {
	return 581;
}
else if (name.equals("Commission Rate Report")) {
	return 582;
}
else if (name.equalsIgnoreCase("Un-Flagged Entries")) {
	// From Un-Flagged Entries onward, matching ignores case again.
	return 583;
}
else if (name.equalsIgnoreCase("Sale Agent Allocation Report")) {
	return 691;
}
else if (name.equalsIgnoreCase("Tour Chart")) {
	return 584;
}

else if (name.equalsIgnoreCase("Goods Received Information")) {
	return 587;
}

else if (name.equalsIgnoreCase("Demo Order")) {
	return 588;
}

else if (name.equalsIgnoreCase("Demo Company Report")) {
	return 589;
}

else if (name.equalsIgnoreCase("Expense Type")) {
	return 590;
}else if (name.equalsIgnoreCase("Projects Report")) {
	return 591;
}else if (name.equalsIgnoreCase("Agency Report")) {
	return 592;
}else if (name.equalsIgnoreCase("Project Schemes Report")) {
	return 593;
}else if (name.equalsIgnoreCase("Scheme Budget Allocation Report")) {
	return 594;
}else if (name.equalsIgnoreCase("Departments Report")) {
	return 595;
}else if (name.equalsIgnoreCase("Scheme Payment Voucher")) {
	return 596;
}else if (name.equalsIgnoreCase("Scheme Receipt Voucher")) {
	return 597;
}else if (name.equalsIgnoreCase("Personal Report")) {
	return 598;
}else if (name.equalsIgnoreCase("Disallow Details")) {
	return 599;
}else if (name.equalsIgnoreCase("Scheme Inventory Voucher")) {
	return 600;
}else if (name.equalsIgnoreCase("Scheme Expense Voucher")) {
	return 601;
}else if (name.equalsIgnoreCase("Agency Register")) {
	return 602;
}else if (name.equalsIgnoreCase("Bugs Report")) {
	return 603;
}else if (name.equalsIgnoreCase("Opening Stock Adjustment")) {
	return 604;
}
else if (name.equalsIgnoreCase("Payment Planning")) {
	return 605;
}
else if (name.equalsIgnoreCase("Voucher Printing Configuration")) {
	return 608;
}
else if (name.equalsIgnoreCase("Payment Gateways")) {
	return 609;
}
else if (name.equalsIgnoreCase("Cart Set Rate")) {
	return 610;
}
else if (name.equalsIgnoreCase("Adjustment Discrepancy")) {
	// 611 backs the audit leaf Adjustment Discrepancy.
	return 611;
}
else if (name.equalsIgnoreCase("Company Collection Report")) {
	return 612;
}
else if (name.equalsIgnoreCase("Break In Company Report")) {
	return 613;
}else if (name.equalsIgnoreCase("Foreign Currency Voucher")) {
	// Foreign Currency Voucher gives 25, far below its neighbours. Codes in this chain do not rise
	// with position.
	return 25;
} else if (name.equalsIgnoreCase("Pending Sale")) {
	return 614;
}else if (name.equalsIgnoreCase("Purchase Detail Summary")) {
	return 615;
}else if (name.equalsIgnoreCase("Current Trail Balance")) {
	return 616;
}else if (name.equalsIgnoreCase("GST Verify")) {
	return 617;
}
else if (name.equalsIgnoreCase("Cheque Book List")) {
	return 618;
}
else if (name.equalsIgnoreCase("Adc Trainig Report")) {
	return 619;
}
else if (name.equalsIgnoreCase("Adc Interview Report")) {
	return 620;
}
else if (name.equalsIgnoreCase("Manage Financial Year")) {
	return 622;
}
else if (name.equalsIgnoreCase("Branch Creation")) {
	return 623;
}else if (name.equalsIgnoreCase("Branch Transfer Slip")) {
	return 624;
}else if (name.equalsIgnoreCase("Branches List")) {
	return 625;
}else if (name.equalsIgnoreCase("Branches Sale")) {
	return 626;
}else if (name.equalsIgnoreCase("Branch Stock on Date")) {
	return 627;
}else if (name.equalsIgnoreCase("Branch Transfer Issue")) {
	return 628;
}else if (name.equalsIgnoreCase("Branch Configurations")) {
	return 629;
}else if (name.equalsIgnoreCase("Branch Outstanding Report")) {
	return 630;
}else if (name.equalsIgnoreCase("Branch Transfer Received")) {
	return 631;
}else if (name.equalsIgnoreCase("Stock Analysis Billwise Report")) {
	return 632;
}
else if (name.equalsIgnoreCase("UpComing Meeting")) {
	return 634;
}
else if (name.equalsIgnoreCase("Upcoming Meeting Report")) {
	return 635;
}
else if (name.equalsIgnoreCase("Service Call")) {
	return 636;
}
else if (name.equalsIgnoreCase("Payment Call")) {
	return 689;
}
else if (name.equalsIgnoreCase("Service Call Report")) {
	return 637;
}
else if (name.equalsIgnoreCase("Live Call Report")) {
	return 709;
}
else if (name.equalsIgnoreCase("Missed Call Report")) {
	return 719;
}
else if (name.equalsIgnoreCase("Payment Call Report")) {
	return 690;
}else if (name.equalsIgnoreCase("Collection Allocation Report")) {
	return 731;
}
else if (name.equalsIgnoreCase("Job Requirement Report")) {
	return 638;
}
else if (name.equalsIgnoreCase("Service Call Record All")) {
	return 639;
}
else if (name.equalsIgnoreCase("Sales Query")) {
	return 640;
}
else if (name.equalsIgnoreCase("Sales Query Report")) {
	return 641;
}
else if (name.equalsIgnoreCase("Sales Query Report All")) {
	return 642;
}
else if (name.equalsIgnoreCase("Follow Up Query Report")) {
	return 700;
}
else if (name.equalsIgnoreCase("Follow Up Query Report All")) {
	return 701;
}
else if (name.equalsIgnoreCase("PDC Report")) {
	// PDC Report gives 643 for the MIS group.
	return 643;
}
else if (name.equalsIgnoreCase("Sales Circle")) {
	return 644;
}
else if (name.equalsIgnoreCase("Follow Up Circle")) {
	return 699;
}
else if (name.equalsIgnoreCase("Track Report All")) {
	return 718;
}
else if (name.equalsIgnoreCase("Periodical Voucher Audit")) {
	return 648;
}
else if (name.equalsIgnoreCase("Goods In Transit Report")) {
	return 646;
}
else if (name.equalsIgnoreCase("No Adjustment Report")) {
	return 647;
}
else if (name.equalsIgnoreCase("Other Integration Report")) {
	return 649;
}
else if (name.equalsIgnoreCase("Mobile Access Report")) {
	return 650;
}
else if (name.equalsIgnoreCase("Wings")) {
	return 651;
}
else if (name.equalsIgnoreCase("Discount Policy")) {
	return 652;
}
else if (name.equalsIgnoreCase("Dishonour Cheque Report")) {
	return 653;
}
else if (name.equalsIgnoreCase("Interest Policy")) {
	return 654;
}
else if (name.equalsIgnoreCase("Leave Application")) {
	// 655, 657 and 659 back the three names from getHrReportNames. All three match here ignoring
	// case, unlike the case-sensitive contains used on that list.
	return 655;
}
else if (name.equalsIgnoreCase("Pay Salary")) {
	return 656;
}
else if (name.equalsIgnoreCase("Apply Loan")) {
	return 657;
}
else if (name.equalsIgnoreCase("Apply Loan Report")) {
	return 658;
}
else if (name.equalsIgnoreCase("Assign Work")) {
	return 659;
}
else if (name.equalsIgnoreCase("Loan Schedule")) {
	return 660;
}
else if (name.equalsIgnoreCase("Assign Work Report")) {
	return 661;
}
else if (name.equalsIgnoreCase("Attendance Daily")) {
	return 662;
}
else if (name.equalsIgnoreCase("Process Approval")) {
	return 663;
}
else if (name.equalsIgnoreCase("Process Approval Report")) {
	return 664;
}
else if (name.equalsIgnoreCase("Application Purpose")) {
	return 665;
}
else if (name.equalsIgnoreCase("Monthly Summary")) {
	return 666;
}
else if (name.equalsIgnoreCase("Earned Leave Report")) {
	return 667;
}
else if (name.equalsIgnoreCase("Barcode Printing Settings")) {
	return 669;
}
else if (name.equalsIgnoreCase("Return Stock")) {
	return 670;
}
else if (name.equalsIgnoreCase("Lab Test Creation")) {
	return 671;
}
else if (name.equalsIgnoreCase("Classwise Collection Report")) {
	return 673;
}
else if (name.equalsIgnoreCase("Supplier Report")) {
	return 674;
}
else if (name.equalsIgnoreCase("Doctors Timing Report")) {
	return 675;
}
else if (name.equalsIgnoreCase("FeedBack Form")) {
	return 676;
}
else if (name.equalsIgnoreCase("TCS Generation")) {
	// TCS Generation gives 677 for the tax group.
	return 677;
}
else if (name.equalsIgnoreCase("Medicine Requirement")) {
	return 678;
}
else if (name.equalsIgnoreCase("Lab Test Report")) {
	return 679;
}
else if (name.equalsIgnoreCase("Lab Test Result")) {
	return 680;
}
else if (name.equalsIgnoreCase("CRM FeedBack Report")) {
	return 681;
}
else if (name.equalsIgnoreCase("Widal Test Creation")) {
	return 682;
}
else if (name.equalsIgnoreCase("IPD File")) {
	// IPD File (708) and Contact Detail (710) have no branch in getReportName, so their codes map
	// back to an empty string.
	return 708;
}
else if (name.equalsIgnoreCase("Support Guys Report")) {
	return 683;
}
else if (name.equalsIgnoreCase("Department")) {
	return 684;
}
else if (name.equalsIgnoreCase("Symptoms")) {
	return 685;
}
else if (name.equalsIgnoreCase("IPD List")) {
	return 686;
}
else if (name.equalsIgnoreCase("Pending Stock Reciepts")) {
	return 698;
}
else if (name.equalsIgnoreCase("Mandatory Items Report")) {
	return 697;
}
else if (name.equalsIgnoreCase("Service Register")) {
	return 703;
}
else if (name.equalsIgnoreCase("Caller Contact Report")) {
	return 704;
}
else if (name.equalsIgnoreCase("Contact Detail")) {
	return 710;
}
else if (name.equalsIgnoreCase("Call Service Configuration")) {
	return 711;
}
else if(name.equalsIgnoreCase("EWay Generated")) {
	// 735 is the value also held in ewayReportId.
	return 735;
}
		else {

			// A name that is not found prints a template line, shows an error dialog with no
			// parent window, and returns -1. Callers filter on nodeCode > 0.
			System.out.println("}else if(type.equalsIgnoreCase(\"" + name + "\")){");
			System.out.println(" return ExplorerConstant." +";");
			// The dialog is raised before the return, inside the caller's loop in the add methods.
			// Each unresolved name shows its own dialog, and the next name is processed only after
			// showError returns.
			MessageDialogs.showError(null, name + " Not found.");
			// Every matching branch returns a code from 1 to 735, so -1 is the only result that is
			// not positive, and the nodeCode > 0 tests in the add methods separate found names
			// from unknown ones.
			return -1;
		}

	}

	/**
	 * Checks if is allowed.
	 * 
	 * @param nodeCode
	 *            the node code
	 * @return true, if is allowed
	 */
	private boolean isAllowed(int nodeCode) {

		// Used only when siRemove is false. It delegates the selectable decision to AppContext for
		// this code.
		return appContext.isSelectable(nodeCode);
	}

}
