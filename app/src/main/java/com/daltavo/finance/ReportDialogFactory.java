/*
 * Turns a report name into a report handler bound to the caller's panel. A long chain of string
 * comparisons runs top to bottom. The matching branch first labels the panel, either through the
 * dialog (title, sometimes placement) or through the report component (name and tooltip). It then
 * constructs the handler, usually passing the finance context from AppContext, and returns it as a
 * ReportTableModel. The single static method keeps no state between calls: everything it changes
 * lives on the panel passed in. Whichever of getDialog() or getReportComponent() a branch uses
 * must return non-null, since its result is dereferenced at once.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;
import com.as.finance.Gstr2ReconciliationPanel;
import com.as.finance.ItemListReport;
import com.as.finance.OrderReport;

import com.as.client.asui.common.AccountPerformanceReport;
import com.as.client.asui.common.ItemPerformanceReport;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.TreeTableReportModel;
import com.as.client.asui.common.ClientUtils;

/**
 * Declared final, so it cannot be subclassed. Its one method is static and keeps nothing in
 * fields, so calls from different places do not affect each other except through the panel objects
 * they pass in.
 */
public final class ReportDialogFactory {
    /**
     * Maps a report name to the handler that drives the given panel, and first sets the panel's
     * dialog title or its component name and tooltip. Branches are tested top to bottom and the
     * first match wins, so a name that appears twice only ever reaches its earlier branch. A null
     * name throws NullPointerException at the first trim, and a name that matches nothing returns
     * null, so callers must handle a null handler.
     */
    public static com.as.interfaces.UiFiles.ReportTableModel createReportDialog(String reportname, AsuiReportPanelTopComponent reportPanel) {
        // Most branches compare the trimmed name, so leading or trailing blanks still match. Some
        // later branches compare the raw name with equals, and those match only an exact string
        // with no surrounding spaces.
        if (reportname.trim().equals("Part Import")) {
            // Dialog-style entries set the window title here. Report-style entries instead name
            // the report component and set its tooltip, so only one of the two is touched for any
            // given name.
            reportPanel.getDialog().setTitle("Part Import Dialog : www.finsuite.example");
            // The handler receives the panel after the title is already set. If its constructor
            // reads the dialog title, it sees the new value rather than whatever the panel carried
            // before this call.
            return new PartImportDialog(AppContext.getFinanceContext(), reportPanel);
        }
        // Like "Part Import", this is a dialog-style key. The report component's name and tooltip
        // are left untouched here, so they keep whatever values the panel arrived with.
        if (reportname.trim().equals("Consumption Track Report")) {
            reportPanel.getDialog().setTitle("Consumption Track Report Dialog : www.finsuite.example");
            // This handler class is not the one used for "Print Consumtion Details" or
            // "PurchaseTrackConsumptionReportClass". Those two build ConsumptionReport and
            // PurchaseTrackConsumptionReport further down, so the three consumption keys lead to
            // three different classes.
            return new ConsumptionTrackReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The whole trimmed string must equal the key. "FlowAnalysis", with no spaces, is a
        // separate key further down that builds FlowAnalysisReport, not this consolidate class.
        if (reportname.trim().equals("Consolidate Flow Analysis")) {
            // Unlike the other consolidate entries, this one labels the report component and not
            // the dialog title, although it is matched the same way.
            reportPanel.getReportComponent().setName("Consolidate Flow Analysis");
            // The tooltip carries the dialog-style wording that other entries put in a dialog
            // title, but here it goes onto the report component.
            reportPanel.getReportComponent().setToolTipText("Consolidate Flow Analysis Dialog : www.finsuite.example");
            // Any reader of the component's name later sees "Consolidate Flow Analysis", because
            // setName ran just before this constructor.
            return new ConsolidateFlowAnalysisReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Equality is whole-string, so longer names that start with "Sale Detail" do not stop
        // here. For example, "Sale Detail Report" trimmed is not equal to "Sale Detail", so it
        // falls past this branch and later reaches the untrimmed "Sale Detail Report" branch,
        // which builds SaleInvoiceTable. "Sale Detail Nett Report", "Sale Detail With Cons", "Sale
        // Detail Selection Report" and "Sale Detail Adjustment Report" likewise have branches of
        // their own.
        if (reportname.trim().equals("Sale Detail")) {
            // The title is written before placement, so whatever ClientUtils.place does with the
            // dialog happens with the final title already in place.
            reportPanel.getDialog().setTitle("Sale Detail Dialog : www.finsuite.example");
            // Placement comes after the title is set and before the handler is built, so the
            // handler starts with a dialog that is already positioned. The "Purchase Detail" entry
            // shares this handler class but skips placement.
            ClientUtils.place(reportPanel.getDialog());
            // The name is not passed to the constructor, so the same class serves both "Sale
            // Detail" and "Purchase Detail". Anything that tells the two apart has to come from
            // the panel or the context.
            return new SalePurchaseDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key says "Detail" but the title written is "Supplier Report Dialog". A search on the
        // title text will not lead to this key.
        if (reportname.trim().equals("Supplier Detail")) {
            // Only the dialog title changes here. The report component's name and tooltip stay as
            // the panel had them.
            reportPanel.getDialog().setTitle("Supplier Report Dialog : www.finsuite.example");
            // As in "Sale Detail", placement follows the title and comes before the handler is
            // built, so SupplierDetailReport starts with a dialog that has already been placed.
            ClientUtils.place(reportPanel.getDialog());
            // The handler gets the same two arguments as most branches: the finance context
            // fetched now and the panel just labelled.
            return new SupplierDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // This key differs from "Purchase Detail Report", which is compared without trim further
        // down and builds PurchaseRegisterModel. A trimmed "Purchase Detail" always stops here
        // first.
        if (reportname.trim().equals("Purchase Detail")) {
            // No ClientUtils.place call follows. The dialog keeps whatever position it had when
            // handed in, unlike the "Sale Detail" branch that builds the same handler class.
            reportPanel.getDialog().setTitle("Purchase Detail Dialog : www.finsuite.example");
            return new SalePurchaseDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "HSN Detail" must match the trimmed name in full. "HSN Code Report" is a separate key
        // later on that builds HsnCodeReport.
        if (reportname.trim().equals("HSN Detail")) {
            // "HSN Detail" and "Sale HSN Detail" build the same class. Only the title differs, so
            // the title is the visible difference between them.
            reportPanel.getDialog().setTitle("Purchase HSN Detail  : www.finsuite.example");
            // The handler is built from the context and the panel alone. Anything that separates
            // purchase from sale behaviour has to come from the panel's state, not from this call.
            return new HsnDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Reached only when the trimmed name is exactly "Sale HSN Detail". A name like "HSN
        // Detail" stops at the branch above, so the two keys never collide.
        if (reportname.trim().equals("Sale HSN Detail")) {
            // Two spaces stand before the colon, as in the other HSN and GST titles around it, so
            // the visible title has that gap.
            reportPanel.getDialog().setTitle("Sale HSN Detail  : www.finsuite.example");
            return new HsnDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The purchase side has a single key here, while the sale class is reached from two keys
        // below.
        if (reportname.trim().equals("GST Purchase Report")) {
            reportPanel.getDialog().setTitle("GST Purchase Report  : www.finsuite.example");
            // The context comes from AppContext.getFinanceContext() at call time, so a later
            // change in what that method returns affects only handlers created after the change.
            return new GstPurchaseReport(AppContext.getFinanceContext(), reportPanel);
        }
        // GstSaleReport is shared with "GST Register Report". Only the dialog title distinguishes
        // the two once they are open.
        if (reportname.trim().equals("GST Sale Report")) {
            reportPanel.getDialog().setTitle("GST Sale Report  : www.finsuite.example");
            // Built after the title is set, so the sale dialog already reads "GST Sale Report"
            // when the constructor runs.
            return new GstSaleReport(AppContext.getFinanceContext(), reportPanel);
        }
        // This entry reuses the sale report class under a register title.
        if (reportname.trim().equals("GST Register Report")) {
            // The register title is the only thing this branch sets differently from "GST Sale
            // Report". Both return a new GstSaleReport on the same panel.
            reportPanel.getDialog().setTitle("GST Register Report  : www.finsuite.example");
            return new GstSaleReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key is compared letter for letter in the spelling written here, so callers must pass
        // exactly this string, give or take outer blanks.
        if (reportname.trim().equals("Print Consumtion Details")) {
            // The same title text is also set by "PurchaseTrackConsumptionReportClass". The title
            // alone does not show which of the two handlers owns the dialog.
            reportPanel.getDialog().setTitle("Consumtion Details Dialog : www.finsuite.example");
            return new ConsumptionReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Some keys here are class-like identifiers rather than display names, so callers must
        // pass these exact strings.
        if (reportname.trim().equals("PurchaseTrackConsumptionReportClass")) {
            // The title repeats the one above, but the handler class is different.
            reportPanel.getDialog().setTitle("Consumtion Details Dialog : www.finsuite.example");
            // The class built here does not depend on the title. The panel is what carries any
            // shared state between the dialog and this handler.
            return new PurchaseTrackConsumptionReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The space matters: "Un Adjusted Account" and "UnAdjusted Voucher" are different strings.
        // The latter is compared without trim much further down and builds
        // UnAdjustedVoucherReport.
        if (reportname.trim().equals("Un Adjusted Account")) {
            // This entry sets the dialog's component name as well as its title. The "AccList"
            // entries reach the same class through the report component instead.
            reportPanel.getDialog().setName("Un Adjusted Account");
            // The name is set before the title, so both are in place before AccountListReport is
            // constructed.
            reportPanel.getDialog().setTitle("Un Adjusted Account Dialog : www.finsuite.example");
            // The same class is returned for "AccList", "AccListDr" and "AccListCr". This entry is
            // the only one of the four that labels the dialog rather than the report component.
            return new AccountListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key names a comparison report, but the class built is GroupBalanceReport. "Group
        // Balance Report" further down builds a different class, GroupBalanceSummaryReport.
        if (reportname.trim().equals("Group Comparison Report")) {
            reportPanel.getReportComponent().setName("Group Comparison Report");
            // The tooltip is set after the name. Both are plain text on the report component and
            // carry no data for the handler.
            reportPanel.getReportComponent().setToolTipText("This is Group Comparison Report");
            return new GroupBalanceReport(AppContext.getFinanceContext(), reportPanel);
        }
        // A trimmed name such as "  Trial Balance\t" matches here. trim strips leading and
        // trailing characters up to U+0020, tabs included, but not other Unicode spaces such as a
        // non-breaking space.
        if (reportname.trim().equals("Trial Balance")) {
            reportPanel.getReportComponent().setName("Trial Balance");
            reportPanel.getReportComponent().setToolTipText("The list of closing balances of all Ledgers.");
            // "Provisinal Trial Balance" also builds TrialBalanceReport. "Current Trial Balance"
            // builds CurrentTrialBalanceReport and is compared without trim.
            return new TrialBalanceReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Financial Auditing > Opening Trial (code 107): the ledgers' opening balances
        if (reportname.trim().equals("Opening Trial")) {
            // The component name equals the key here, unlike several entries below where the shown
            // name differs from the key.
            reportPanel.getReportComponent().setName("Opening Trial");
            reportPanel.getReportComponent().setToolTipText("The list of opening balances of all Ledgers.");
            // OpeningTrialReport is used by this key alone. The opening and closing trial balances
            // go through separate classes.
            return new OpeningTrialReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key is matched in the spelling given, so a caller passing a differently spelled
        // variant falls through to later branches and can end with null.
        if (reportname.trim().equals("Provisinal Trial Balance")) {
            reportPanel.getReportComponent().setName("Provisinal Trial Balance");
            reportPanel.getReportComponent().setToolTipText("Provisinal Trial Balance");
            // This is the same class as "Trial Balance". Only the component name and tooltip set
            // just above tell the two apart.
            return new TrialBalanceReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Short keys such as "BH" and "BCH" are matched exactly after trimming. The readable label
        // is set only on the component.
        if (reportname.trim().equals("BH")) {
            // The component receives a longer readable name than the key, so code that looks up
            // the component by name must use this label, not "BH".
            reportPanel.getReportComponent().setName("Boy Holdings");
            reportPanel.getReportComponent().setToolTipText("Collection boy holding summary report");
            // Each call builds a fresh handler. Nothing here caches or reuses an instance between
            // calls, even for the same key.
            return new BoyHoldingReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "BCH" is a distinct key, not a prefix match on "BH". Equality requires the whole trimmed
        // string, so "BCH" never stops at the "BH" branch above.
        if (reportname.trim().equals("BCH")) {
            reportPanel.getReportComponent().setName("Bills Collections");
            reportPanel.getReportComponent().setToolTipText("Bill wise collection boy holding report");
            // BillCollectionReport is separate from the BoyHoldingReport built for "BH".
            return new BillCollectionReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The three account-list keys build the same class. Each sets a different component name,
        // and the name is the only thing that differs between them here.
        if (reportname.trim().equals("AccList")) {
            // The name "Accounts List" set here is what separates this entry from the customer and
            // supplier lists built on the same class.
            reportPanel.getReportComponent().setName("Accounts List");
            reportPanel.getReportComponent().setToolTipText("Details of all Accounts");
            return new AccountListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "AccListDr" labels the component as a customer list. The handler class is the same
        // AccountListReport.
        if (reportname.trim().equals("AccListDr")) {
            reportPanel.getReportComponent().setName("Customer List");
            reportPanel.getReportComponent().setToolTipText("This is a Customer List");
            return new AccountListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "AccListCr" labels the component as a supplier list. The tooltip wording differs from
        // the name.
        if (reportname.trim().equals("AccListCr")) {
            reportPanel.getReportComponent().setName("Supplier List");
            reportPanel.getReportComponent().setToolTipText("This is a Supplier Report");
            return new AccountListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "AgentCommission" builds AgentCommissionReport with the finance context. "Commission
        // Rate Report" further down builds CommissionRateReport from the panel only.
        if (reportname.trim().equals("AgentCommission")) {
            reportPanel.getReportComponent().setName("Commission Report");
            reportPanel.getReportComponent().setToolTipText("Agent's commission report party-bill wise");
            return new AgentCommissionReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "JournalBook" differs from "JournalInvoiceBook". The latter is compared without trim
        // later and builds JournalInvoiceReport.
        if (reportname.trim().equals("JournalBook")) {
            reportPanel.getReportComponent().setName("Journal Book");
            reportPanel.getReportComponent().setToolTipText("Report displaying all journal transactions of all accounts.");
            return new JournalBookReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key is one word without spaces, so "Bank Book" with a space does not match here and,
        // with no other branch for it, returns null.
        if (reportname.trim().equals("BankBook")) {
            reportPanel.getReportComponent().setName("Bank Book");
            reportPanel.getReportComponent().setToolTipText("Report displaying all transactions of bank accounts.");
            // This key builds the same handler class as "CashBook". The two branches differ only
            // in the component name and tooltip.
            return new CashBookReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "CashBook" and "BankBook" reach the same class. Anything that splits bank from cash
        // transactions has to come from the component name or another part of the panel.
        if (reportname.trim().equals("CashBook")) {
            reportPanel.getReportComponent().setName("Cash Book");
            reportPanel.getReportComponent().setToolTipText("Report displaying all transactions of cash accounts.");
            return new CashBookReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Trimmed comparison, so blanks around "StockStyleValue" still reach StockStyleValueReport
        // here.
        if (reportname.trim().equals("StockStyleValue")) {
            reportPanel.getReportComponent().setName("Stock Style Value");
            reportPanel.getReportComponent().setToolTipText("Report displaying style wise stock value.");
            return new StockStyleValueReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "FlowAnalysis" and "Consolidate Flow Analysis" are separate keys building
        // FlowAnalysisReport and ConsolidateFlowAnalysisReport respectively.
        if (reportname.trim().equals("FlowAnalysis")) {
            reportPanel.getReportComponent().setName("Flow Analysis");
            reportPanel.getReportComponent().setToolTipText("Report displaying flow of items account wise.");
            return new FlowAnalysisReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key is "Action Track" but the component name becomes "User Action". Lookups by
        // component name must use the latter.
        if (reportname.trim().equals("Action Track")) {
            reportPanel.getReportComponent().setName("User Action");
            reportPanel.getReportComponent().setToolTipText("This report displays the log-in information about the different users of the company.");
            // The constructor here takes only the panel. The finance context is still fetched
            // first, as in the neighbouring branches that use it.
            AppContext.getFinanceContext();
            // UserActionReport gets no context argument, so whatever it needs beyond the panel it
            // must obtain on its own.
            return new UserActionReport(reportPanel);
        }
        // "Item Rate List" is distinct from "Grade Rate List" and "Effective Rate List Report".
        // Each builds its own class further down.
        if (reportname.trim().equals("Item Rate List")) {
            reportPanel.getReportComponent().setName("Item Rate List");
            reportPanel.getReportComponent().setToolTipText("This Is Item Rate List");
            return new ItemRateListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Purchase Order Report" and "VOR Order Report" share PurchaseOrderTableModel. Only the
        // component name and tooltip differ between them.
        if (reportname.trim().equals("Purchase Order Report")) {
            reportPanel.getReportComponent().setName("Purchase Order Report");
            reportPanel.getReportComponent().setToolTipText("This Is Purchase Order Report");
            return new PurchaseOrderTableModel(AppContext.getFinanceContext(), reportPanel);
        }
        // The VOR key reaches the purchase-order model, not the sale-order one. The sale side has
        // its own VOR key below.
        if (reportname.trim().equals("VOR Order Report")) {
            reportPanel.getReportComponent().setName("VOR Order Report");
            reportPanel.getReportComponent().setToolTipText("This is VOR Order Report");
            return new PurchaseOrderTableModel(AppContext.getFinanceContext(), reportPanel);
        }
        // "VOR Sale Order Report" and "Sale Order Report" both build SaleOrderReport. The panel's
        // component name is the only per-key value set.
        if (reportname.trim().equals("VOR Sale Order Report")) {
            reportPanel.getReportComponent().setName("VOR Sale Order Report");
            reportPanel.getReportComponent().setToolTipText("This is VOR Sale Order Report");
            return new SaleOrderReport(AppContext.getFinanceContext(), reportPanel);
        }
        // This key is distinct from the untrimmed "Order Report" further down, which builds
        // OrderReport. Equality is whole-string, so neither matches the other.
        if (reportname.trim().equals("Sale Order Report")) {
            reportPanel.getReportComponent().setName("Sale Order Report");
            reportPanel.getReportComponent().setToolTipText("This is Sale Order Report");
            return new SaleOrderReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Purchase Item Report" and "Purchase Item Report (Taxation)" are separate keys with
        // separate classes. The parenthesised suffix must be passed in full for the taxation one.
        if (reportname.trim().equals("Purchase Item Report")) {
            reportPanel.getReportComponent().setName("Purchase Item Report");
            reportPanel.getReportComponent().setToolTipText("This is a Purchase Item Report");
            return new PurchaseItemReport(AppContext.getFinanceContext(), reportPanel);
        }
        // A class-like key that labels the dialog title rather than the report component.
        // "Alternate List Report" further down is a different key that builds AlternateListReport.
        if (reportname.trim().equals("AlternateItemReportClass")) {
            reportPanel.getDialog().setTitle("Alternate Item Report : www.finsuite.example");
            return new AlternateItemReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Branch order does not matter between these two keys, since neither string equals the
        // other. The shorter "Purchase Item Report" above cannot capture this one.
        if (reportname.trim().equals("Purchase Item Report (Taxation)")) {
            reportPanel.getReportComponent().setName("Purchase Item Report (Taxation)");
            reportPanel.getReportComponent().setToolTipText("This is a Purchase Item Report (Taxation)");
            return new PurchaseItemTaxationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The component name here is the key, while the tooltip calls it a discount report.
        // TaxDiscountTable is built with the finance context.
        if (reportname.trim().equals("Tax Discount Information")) {
            reportPanel.getReportComponent().setName("Tax Discount Information");
            reportPanel.getReportComponent().setToolTipText("This is a Tax Discount Report");
            return new TaxDiscountTable(AppContext.getFinanceContext(), reportPanel);
        }
        // The four keys "Payable Statement", "Receivable Statement", "Agent Statement" and
        // "OutStanding Report" all end in a BillWiseReportModel built from the panel only.
        if (reportname.trim().equals("Payable Statement")) {
            reportPanel.getReportComponent().setName("Payable Statement");
            reportPanel.getReportComponent().setToolTipText("This is a Payable Statement Report");
            AppContext.getFinanceContext();
            // The four statement keys all build the same model from the panel alone. The component
            // name set just above is the only value per key in this branch.
            return new BillWiseReportModel(reportPanel);
        }
        // Receivable and payable differ only by the name and tooltip set here. The model that
        // comes back is constructed the same way.
        if (reportname.trim().equals("Receivable Statement")) {
            reportPanel.getReportComponent().setName("Receivable Statement");
            reportPanel.getReportComponent().setToolTipText("This is a Receivable Statement Report");
            AppContext.getFinanceContext();
            return new BillWiseReportModel(reportPanel);
        }
        // The tooltip reads "a Agent Statement Report". It is display text only and does not take
        // part in matching.
        if (reportname.trim().equals("Agent Statement")) {
            reportPanel.getReportComponent().setName("Agent Statement");
            reportPanel.getReportComponent().setToolTipText("This is a Agent Statement Report");
            AppContext.getFinanceContext();
            return new BillWiseReportModel(reportPanel);
        }
        // The tooltip notes invoice credit days. That text is not passed to BillWiseReportModel,
        // which receives only the panel.
        if (reportname.trim().equals("OutStanding Report")) {
            reportPanel.getReportComponent().setName("OutStanding Report");
            reportPanel.getReportComponent().setToolTipText("This is a OutStanding Report ( as per Invoice Credit Days )");
            AppContext.getFinanceContext();
            return new BillWiseReportModel(reportPanel);
        }
        // PackageMasterListReport is built with the finance context, and the component name equals
        // the key.
        if (reportname.trim().equals("Package Master List")) {
            reportPanel.getReportComponent().setName("Package Master List");
            reportPanel.getReportComponent().setToolTipText("This is a Package Master List");
            return new PackageMasterListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Stock Summary Report" is distinct from "Stock On Date Report", "Stock Audit Report" and
        // "Stock Analysis Bill Wise Report", each handled by its own branch.
        if (reportname.trim().equals("Stock Summary Report")) {
            reportPanel.getReportComponent().setName("Stock Summary Report");
            reportPanel.getReportComponent().setToolTipText("This is a Stock Summary Report");
            return new StockSummaryReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Material Account Report" and "Material Holding Report" are separate keys with separate
        // classes.
        if (reportname.trim().equals("Material Account Report")) {
            reportPanel.getReportComponent().setName("Material Account Report");
            reportPanel.getReportComponent().setToolTipText("This is a Material Account Report");
            return new MaterialAccountReport(AppContext.getFinanceContext(), reportPanel);
        }
        // DepreciationChartReport is reached only from this exact trimmed key.
        if (reportname.trim().equals("Depreciation Chart Report")) {
            reportPanel.getReportComponent().setName("Depreciation Chart Report");
            reportPanel.getReportComponent().setToolTipText("This is a Depreciation Chart Report");
            return new DepreciationChartReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Interest Calculation Report" builds InterestCalculationReport. "Interest Policy Report"
        // near the end builds InterestPolicyReport.
        if (reportname.trim().equals("Interest Calculation Report")) {
            reportPanel.getReportComponent().setName("Interest Calculation Report");
            reportPanel.getReportComponent().setToolTipText("This is a Interest Calculation Report");
            return new InterestCalculationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The component name and tooltip are set before ServiceTaxReport is built, as in the other
        // report-style branches.
        if (reportname.trim().equals("Service Tax Report")) {
            reportPanel.getReportComponent().setName("Service Tax Report");
            reportPanel.getReportComponent().setToolTipText("This is a Service Tax Report");
            return new ServiceTaxReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key mentions invoice transactions but builds FinanceReportView. "Invoice Transaction
        // Detail", compared without trim just below, builds InvoiceTransactionDetailReport.
        if (reportname.trim().equals("Invoice Transaction Report")) {
            reportPanel.getReportComponent().setName("Invoice Transaction Report");
            reportPanel.getReportComponent().setToolTipText("This is a Invoice Transaction Report");
            return new FinanceReportView(AppContext.getFinanceContext(), reportPanel);
        }
        // The class built is ClearingStatementView rather than a class named after the key.
        if (reportname.trim().equals("GroupWise Clearing Report")) {
            reportPanel.getReportComponent().setName("GroupWise Clearing Report");
            reportPanel.getReportComponent().setToolTipText("This is a GroupWise Clearing Report");
            return new ClearingStatementView(AppContext.getFinanceContext(), reportPanel);
        }
        // "Account Statement" is not any of the four statement keys that build
        // BillWiseReportModel. It has its own AccountStatement class.
        if (reportname.trim().equals("Account Statement")) {
            reportPanel.getReportComponent().setName("Account Statement");
            reportPanel.getReportComponent().setToolTipText("This is Account Statement Report");
            return new AccountStatement(AppContext.getFinanceContext(), reportPanel);
        }
        // ItemListReport is imported from com.as.finance rather than living in this package. Two
        // keys, this one and "Item List Dialog", reach it.
        if (reportname.trim().equals("Item List Report")) {
            reportPanel.getReportComponent().setName("Item List Report");
            reportPanel.getReportComponent().setToolTipText("This is Item List Report");
            return new ItemListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // This key builds the same handler as "Item List Report" but sets neither title nor
        // component label, so the panel keeps whatever it already had.
        if (reportname.trim().equals("Item List Dialog")) {
            // The handler is still built with the finance context and the panel, so only the
            // labelling differs from "Item List Report".
            return new ItemListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // ComparisonStockListReport is used by this key alone. The component name equals the key.
        if (reportname.trim().equals("Comparison Stock List")) {
            reportPanel.getReportComponent().setName("Comparison Stock List");
            reportPanel.getReportComponent().setToolTipText("This is Comparison Stock List Report");
            return new ComparisonStockListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // This comparison skips trim, so a padded name falls through. It can end in a null return.
        if (reportname.equals("Invoice Transaction Detail")) {
            // The branch sets the component label and builds InvoiceTransactionDetailReport. A
            // trimmed variant of the key never gets here.
            reportPanel.getReportComponent().setName("Invoice Transaction Detail");
            reportPanel.getReportComponent().setToolTipText("This is Invoice Transaction Detail");
            return new InvoiceTransactionDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // A class-like key that sets the dialog title only. The title has no space before its
        // colon, unlike most dialog titles here.
        if (reportname.trim().equals("ConsolidatePartyReportClass")) {
            reportPanel.getDialog().setTitle("Consolidate Sale Details: www.finsuite.example");
            return new ConsolidatePartySaleReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The purchase counterpart of the key above. A separate class handles purchase details,
        // and the key adds "Pur" before "Report".
        if (reportname.trim().equals("ConsolidatePartyPurReportClass")) {
            reportPanel.getDialog().setTitle("Consolidate Purchase Details: www.finsuite.example");
            return new ConsolidatePartyPurchaseReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Compared without trim. For example, "UnAdjusted Voucher " with a trailing blank fails
        // here, matches no later branch, and the method returns null.
        if (reportname.equals("UnAdjusted Voucher")) {
            reportPanel.getReportComponent().setName("UnAdjusted Voucher");
            reportPanel.getReportComponent().setToolTipText("This is UnAdjusted Voucher");
            return new UnAdjustedVoucherReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Cheque Clearing List" is matched exactly. "Cheque Book List" and "Cheque Book Detail
        // Report" appear much later with trimmed comparisons and their own classes.
        if (reportname.equals("Cheque Clearing List")) {
            reportPanel.getReportComponent().setName("Cheque Clearing List");
            reportPanel.getReportComponent().setToolTipText("This is Cheque Clearing List");
            return new ChequeClearingListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Reached only by the exact string. "Purchase Detail" without "Report" has already
        // returned at its trimmed branch near the top.
        if (reportname.equals("Purchase Detail Report")) {
            reportPanel.getReportComponent().setName("Purchase Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Purchase Detail Report");
            return new PurchaseRegisterModel(AppContext.getFinanceContext(), reportPanel);
        }
        // The sale-return key builds SaleReturnTable. The purchase-return counterpart, "Purchase
        // Return Detail Report", builds PurchaseReturnDetailReport further down.
        if (reportname.equals("Sale Return Detail Report")) {
            reportPanel.getReportComponent().setName("Sale Return Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Sale Return Detail Report");
            return new SaleReturnTable(AppContext.getFinanceContext(), reportPanel);
        }
        // ChallanDetailReport is built with the finance context once the component label is in
        // place.
        if (reportname.equals("Challan Detail Report")) {
            reportPanel.getReportComponent().setName("Challan Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Challan Detail Report");
            return new ChallanDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Unlike "Sale Detail", this key labels the report component and does not call
        // ClientUtils.place, and the handler is SaleInvoiceTable.
        if (reportname.equals("Sale Detail Report")) {
            reportPanel.getReportComponent().setName("Sale Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Sale Detail Report");
            return new SaleInvoiceTable(AppContext.getFinanceContext(), reportPanel);
        }
        // The despatch report needs an exact string. No trimmed variant exists, so padded input
        // returns null.
        if (reportname.equals("Sale Despatch Report")) {
            reportPanel.getReportComponent().setName("Sale Despatch Report");
            reportPanel.getReportComponent().setToolTipText("This is Sale Despatch Report");
            return new SaleDespatchReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key is "Group List" but the component name becomes "Group List Report". Lookups by
        // component name must use the longer form.
        if (reportname.equals("Group List")) {
            reportPanel.getReportComponent().setName("Group List Report");
            reportPanel.getReportComponent().setToolTipText("This is Group List Report");
            return new GroupListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // CreditLimitReport is reached only through this untrimmed comparison.
        if (reportname.equals("Credit Limit Report")) {
            reportPanel.getReportComponent().setName("Credit Limit Report");
            reportPanel.getReportComponent().setToolTipText("This is Credit Limit Report");
            return new CreditLimitReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Class-like keys need the exact string with no blanks, since this comparison does not
        // trim.
        if (reportname.equals("ExciseIssueReportClass")) {
            reportPanel.getReportComponent().setName("Excise Issue Report");
            reportPanel.getReportComponent().setToolTipText("This is Excise Issue Report");
            // The excise issue and receipt keys build the same panel class and differ only in
            // labelling.
            return new IssueReportPanel(AppContext.getFinanceContext(), reportPanel);
        }
        // Receipt and issue come back as the same IssueReportPanel type. The panel's component
        // name is what differs.
        if (reportname.equals("ExciseReceiptReportClass")) {
            reportPanel.getReportComponent().setName("Excise Receipt Report");
            reportPanel.getReportComponent().setToolTipText("This is Excise Receipt Report");
            return new IssueReportPanel(AppContext.getFinanceContext(), reportPanel);
        }
        // This key and "Current Stock Report" set the same tooltip text but build different
        // classes, CurrentStockTaxationReport here.
        if (reportname.equals("Current Stock Taxation Report")) {
            reportPanel.getReportComponent().setName("Current Stock Taxation Report");
            reportPanel.getReportComponent().setToolTipText("This is Current Stock List (Taxation)");
            return new CurrentStockTaxationReport(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.trim().equals("StockStyleValue")) {
            reportPanel.getReportComponent().setName("Stock Style Value");
            reportPanel.getReportComponent().setToolTipText("Report displaying style wise stock value.");
            return new StockStyleValueReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The four VAT 16 keys share one class. Their component names differ, which is what a
        // caller can see.
        if (reportname.trim().equals("Vat16DetailReportClass")) {
            reportPanel.getReportComponent().setName("Vat 16");
            reportPanel.getReportComponent().setToolTipText("VAT RETURN FORM-16");
            return new Vat16DetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The tooltip differs as well as the name for each VAT 16 key, so either one can be used
        // to tell them apart.
        if (reportname.trim().equals("Vat16PDetailReportClass")) {
            reportPanel.getReportComponent().setName("Vat 16 (P)");
            reportPanel.getReportComponent().setToolTipText("VAT 16 Detail (Purchase)");
            return new Vat16DetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Matching is trimmed for all four VAT 16 keys, so surrounding blanks still reach
        // Vat16DetailReport.
        if (reportname.trim().equals("Vat16SDetailReportClass")) {
            reportPanel.getReportComponent().setName("Vat 16 (S)");
            reportPanel.getReportComponent().setToolTipText("VAT 16 Detail (Sale)");
            return new Vat16DetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The last of the four VAT 16 keys. Each returns a fresh Vat16DetailReport on the same
        // panel.
        if (reportname.trim().equals("Vat16JDetailReportClass")) {
            reportPanel.getReportComponent().setName("Vat 16 (J)");
            reportPanel.getReportComponent().setToolTipText("VAT 16 Detail (J-Invoice)");
            return new Vat16DetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Vat18ReportClass" and "Vat19ReportClass" share VatReturnFormReport. Only the name and
        // tooltip differ.
        if (reportname.trim().equals("Vat18ReportClass")) {
            reportPanel.getReportComponent().setName("Vat 18");
            reportPanel.getReportComponent().setToolTipText("VAT RETURN FORM-18");
            return new VatReturnFormReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The tooltip names return form 19 while the class is the same one used for form 18.
        if (reportname.trim().equals("Vat19ReportClass")) {
            reportPanel.getReportComponent().setName("Vat 19");
            reportPanel.getReportComponent().setToolTipText("VAT RETURN FORM-19");
            return new VatReturnFormReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Trimmed here, unlike the Vat23 invoice keys below. For example, " Vat23ReportClass "
        // matches this branch, but " Vat23InvoiceReportClass " fails its raw comparison and the
        // method returns null.
        if (reportname.trim().equals("Vat23ReportClass")) {
            reportPanel.getReportComponent().setName("Vat 23 Detail");
            reportPanel.getReportComponent().setToolTipText("VAT 23 Detail Report");
            return new Vat2324Report(AppContext.getFinanceContext(), reportPanel);
        }
        // The 23 and 24 keys share Vat2324Report. The component name set just above is the only
        // per-key value in this branch.
        if (reportname.trim().equals("Vat24ReportClass")) {
            reportPanel.getReportComponent().setName("Vat 24 Detail");
            reportPanel.getReportComponent().setToolTipText("VAT 24 Detail Report");
            return new Vat2324Report(AppContext.getFinanceContext(), reportPanel);
        }
        // From here on several VAT keys compare the raw string, so surrounding spaces stop a
        // match.
        if (reportname.equals("Vat23InvoiceReportClass")) {
            reportPanel.getReportComponent().setName("Vat23 Detail Invoice Report");
            reportPanel.getReportComponent().setToolTipText("This is Vat23 Detail Invoice Report");
            return new Vat2324InvoiceReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Same class as the 23 invoice key. The panel's name records which form is in use.
        if (reportname.equals("Vat24InvoiceReportClass")) {
            reportPanel.getReportComponent().setName("Vat24 Detail Invoice Report");
            reportPanel.getReportComponent().setToolTipText("This is Vat24 Detail Invoice Report");
            return new Vat2324InvoiceReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The component name "Vat 23 Invoice Detail Report" differs from the one set by
        // "Vat23DetailInvoiceReportClass" only by the space after "Vat". Code that compares names
        // must get that space right.
        if (reportname.equals("Vat23SaleAdjustmentsReportClass")) {
            reportPanel.getReportComponent().setName("Vat 23 Invoice Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Vat 23 Invoice Detail Report");
            return new Vat23SaleAdjustmentsReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Vat2324DetailInvoiceReport is shared with the 24 detail-invoice key. The Vat23/Vat24
        // keys here map to four distinct Vat2324 classes.
        if (reportname.equals("Vat23DetailInvoiceReportClass")) {
            reportPanel.getReportComponent().setName("Vat23 Invoice Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Vat23 Invoice Detail Report");
            return new Vat2324DetailInvoiceReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The 24 counterpart of the key above. Its name differs only in the form number.
        if (reportname.equals("Vat24DetailInvoiceReportClass")) {
            reportPanel.getReportComponent().setName("Vat24 Invoice Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Vat24 Invoice Detail Report");
            return new Vat2324DetailInvoiceReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key names both 23 and 24, but the label set here is the 24 one.
        if (reportname.equals("Vat2324InvoiceAdjustmentReportClass")) {
            reportPanel.getReportComponent().setName("Vat24 Invoice Adjustment Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Vat24 Invoice Adjustment Detail Report");
            return new Vat2324InvoiceAdjustmentReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Vat2324DetailReport is separate from Vat2324DetailInvoiceReport. The keys differ by the
        // word "Invoice".
        if (reportname.equals("Vat23DetailReportClass")) {
            reportPanel.getReportComponent().setName("Vat23 Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Vat23 Detail Report");
            return new Vat2324DetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Last of the untrimmed VAT keys. Blanks around it return null.
        if (reportname.equals("Vat24DetailReportClass")) {
            reportPanel.getReportComponent().setName("Vat24 Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Vat24 Detail Report");
            return new Vat2324DetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key is "Scheme Master" but the component name adds " Report".
        if (reportname.equals("Scheme Master")) {
            reportPanel.getReportComponent().setName("Scheme Master Report");
            reportPanel.getReportComponent().setToolTipText("This is Scheme Master Report");
            return new SchemeMasterReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Untrimmed: "Day Book" matches, while " Day Book" or "Day Book " reaches no branch and
        // the method returns null. The handler is DayBookController.
        if (reportname.equals("Day Book")) {
            reportPanel.getReportComponent().setName("Day Book");
            reportPanel.getReportComponent().setToolTipText("This is a Day Book");
            return new DayBookController(AppContext.getFinanceContext(), reportPanel);
        }
        // AccountPerformanceReport and ItemPerformanceReport come from com.as.client.asui.common,
        // per the imports, not from this package.
        if (reportname.equals("Account Performance")) {
            reportPanel.getReportComponent().setName("Account Performance Report");
            reportPanel.getReportComponent().setToolTipText("This is Account Performance Report");
            AppContext.getFinanceContext();
            // These performance reports are built with the client context and not the finance
            // context, although the finance context is still fetched first.
            return new AccountPerformanceReport(AppContext.getClientContext(), reportPanel);
        }
        // The label adds " Report" to the key, as the account performance entry does.
        if (reportname.equals("Item Performance")) {
            reportPanel.getReportComponent().setName("Item Performance Report");
            reportPanel.getReportComponent().setToolTipText("This is Item Performance Report");
            AppContext.getFinanceContext();
            return new ItemPerformanceReport(AppContext.getClientContext(), reportPanel);
        }
        // "JournalInvoiceBook" needs the exact string. "JournalBook" is a separate trimmed key
        // near the top with its own class.
        if (reportname.equals("JournalInvoiceBook")) {
            reportPanel.getReportComponent().setName("Journal Invoice Book");
            reportPanel.getReportComponent().setToolTipText("This is a Journal Invoice Book");
            return new JournalInvoiceReport(AppContext.getFinanceContext(), reportPanel);
        }
        // SummaryDetailReport is built with the finance context after labelling.
        if (reportname.equals("Summary Detail")) {
            reportPanel.getReportComponent().setName("Summary Detail");
            reportPanel.getReportComponent().setToolTipText("This is a Summary Detail");
            return new SummaryDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The tooltip reads "a Account Directory Report". It is display text and plays no part in
        // matching.
        if (reportname.equals("Account Directory")) {
            reportPanel.getReportComponent().setName("Account Directory");
            reportPanel.getReportComponent().setToolTipText("This is a Account Directory Report");
            return new AccountDirectoryReport(AppContext.getFinanceContext(), reportPanel);
        }
        // OverQuotedReport is reached only through this exact untrimmed key.
        if (reportname.equals("Over Quoted Report")) {
            reportPanel.getReportComponent().setName("Over Quoted Report");
            reportPanel.getReportComponent().setToolTipText("This is a Over Quoted Report");
            return new OverQuotedReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key's casing is "ReOrder"; String.equals is case-sensitive, so "Reorder Report" does
        // not match.
        if (reportname.equals("ReOrder Report")) {
            reportPanel.getReportComponent().setName("ReOrder Report");
            reportPanel.getReportComponent().setToolTipText("This is a Reorder Report");
            // This handler is built with the common client context rather than the finance
            // context.
            return new com.as.client.asui.common.ReorderReport(com.as.client.asui.common.ClientDataCache.getInstance(), reportPanel);
        }
        // "Clear Invoice Report" and "Clear Order Report" are separate keys with separate classes.
        if (reportname.equals("Clear Invoice Report")) {
            reportPanel.getReportComponent().setName("Clear Invoice Report");
            reportPanel.getReportComponent().setToolTipText("This is a Clear Invoice Report");
            return new ClearInvoiceReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Matching is case-sensitive and untrimmed, so the key must be passed exactly as written.
        if (reportname.equals("ITS Mismatch")) {
            reportPanel.getReportComponent().setName("ITS Mismatch");
            reportPanel.getReportComponent().setToolTipText("This is a ITS Mismatch");
            return new ItsMismatchTableModel(AppContext.getFinanceContext(), reportPanel);
        }
        // FmsAnalysisReport and the ABC analysis below are separate classes reached by separate
        // exact keys.
        if (reportname.equals("FMS Analysis Report")) {
            reportPanel.getReportComponent().setName("FMS Analysis Report");
            reportPanel.getReportComponent().setToolTipText("This is a FMS Analysis Report");
            return new FmsAnalysisReport(AppContext.getFinanceContext(), reportPanel);
        }
        // AbcAnalysisReport is built with the finance context and the labelled panel.
        if (reportname.equals("ABC Analysis Report")) {
            reportPanel.getReportComponent().setName("ABC Analysis Report");
            reportPanel.getReportComponent().setToolTipText("This is a ABC Analysis Report");
            return new AbcAnalysisReport(AppContext.getFinanceContext(), reportPanel);
        }
        // OrderReport comes from the com.as.finance import. Equality means "Purchase Order Report"
        // and "Sale Order Report" never stop here.
        if (reportname.equals("Order Report")) {
            reportPanel.getReportComponent().setName("Order Report");
            reportPanel.getReportComponent().setToolTipText("This is a Order Report");
            return new OrderReport(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.equals("Clear Order Report")) {
            reportPanel.getReportComponent().setName("Clear Order Report");
            reportPanel.getReportComponent().setToolTipText("This is a Clear Order Report");
            return new ClearOrderReport(AppContext.getFinanceContext(), reportPanel);
        }
        // This key builds the same class as "Clear Order Report" under its own label.
        if (reportname.equals("Lost Purchase Report")) {
            reportPanel.getReportComponent().setName("Lost Purchase Report");
            reportPanel.getReportComponent().setToolTipText("This is a Lost Purchase Report");
            return new ClearOrderReport(AppContext.getFinanceContext(), reportPanel);
        }
        // FirstFillReport is used by this key alone.
        if (reportname.equals("First Fill Report")) {
            reportPanel.getReportComponent().setName("First Fill Report");
            reportPanel.getReportComponent().setToolTipText("This is a First Fill Report");
            return new FirstFillReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Grade Rate List" lacks the " Report" suffix that many other keys carry, so callers must
        // pass it as written.
        if (reportname.equals("Grade Rate List")) {
            reportPanel.getReportComponent().setName("Grade Rate List");
            reportPanel.getReportComponent().setToolTipText("This is a Grade Rate List");
            return new GradeRateListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // ContributionReport is built once the component label is set.
        if (reportname.equals("Contribution Report")) {
            reportPanel.getReportComponent().setName("Contribution Report");
            reportPanel.getReportComponent().setToolTipText("This is a Contribution Report");
            return new ContributionReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Item Type Style List" builds ItemTypeStyleTableModel. The two "Item Type Style ...
        // Consolidate Report" keys further down build ConsolidatedItemReport and
        // ItemTypeStyleRateReport.
        if (reportname.equals("Item Type Style List")) {
            reportPanel.getReportComponent().setName("Item Type Style List");
            reportPanel.getReportComponent().setToolTipText("This is a Item Type Style List");
            return new ItemTypeStyleTableModel(AppContext.getFinanceContext(), reportPanel);
        }
        // "Order Relation Report" must be matched in full. Shorter "Order Report" has its own
        // branch above.
        if (reportname.equals("Order Relation Report")) {
            reportPanel.getReportComponent().setName("Order Relation Report");
            reportPanel.getReportComponent().setToolTipText("This is Order Relation Report");
            return new OrderRelationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // ExecutionReport gets the finance context and the panel.
        if (reportname.equals("Execution Report")) {
            reportPanel.getReportComponent().setName("Execution Report");
            reportPanel.getReportComponent().setToolTipText("This is Execution Report");
            return new ExecutionReport(AppContext.getFinanceContext(), reportPanel);
        }
        // SmsLogReport takes the panel only. The finance context is fetched first, as in the other
        // panel-only branches.
        if (reportname.equals("SMS Log Report")) {
            reportPanel.getReportComponent().setName("SMS Log Report");
            reportPanel.getReportComponent().setToolTipText("This is SMS Log Report");
            AppContext.getFinanceContext();
            return new SmsLogReport(reportPanel);
        }
        // This key is separate from "Sale Detail", so the extra words stop it matching that
        // earlier trimmed branch.
        if (reportname.equals("Sale Detail Selection Report")) {
            reportPanel.getReportComponent().setName("Sale Detail Selection Report");
            reportPanel.getReportComponent().setToolTipText("This is Sale Detail Selection Report");
            return new SaleDetailSelectionReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The purchase-return key builds PurchaseReturnDetailReport.
        if (reportname.equals("Purchase Return Detail Report")) {
            reportPanel.getReportComponent().setName("Purchase Return Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Purchase Return Detail Report");
            return new PurchaseReturnDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // AccountItemGroupTaxesReport is reached only from this exact string.
        if (reportname.equals("Account Item Group Taxes Report")) {
            reportPanel.getReportComponent().setName("Account Item Group Taxes Report");
            reportPanel.getReportComponent().setToolTipText("This is Account Item Group Taxes Report");
            return new AccountItemGroupTaxesReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key capitalises "BarCode". Because equals is case-sensitive, "Barcode Configuration
        // Report" would not match and returns null. "Barcode Set" is a separate trimmed key.
        if (reportname.equals("BarCode Configuration Report")) {
            reportPanel.getReportComponent().setName("BarCode Configuration Report");
            reportPanel.getReportComponent().setToolTipText("This is BarCode Configuration Report");
            return new BarcodeConfigurationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The tooltip here reads the same as the one on the taxation stock entry, though the
        // handler class differs.
        if (reportname.equals("Current Stock Report")) {
            reportPanel.getReportComponent().setName("Current Stock Report");
            reportPanel.getReportComponent().setToolTipText("This is Current Stock List (Taxation)");
            return new CurrentStockReport(AppContext.getFinanceContext(), reportPanel);
        }
        // ItemAllocationReport is built after the component label is in place.
        if (reportname.equals("Item Allocation Report")) {
            reportPanel.getReportComponent().setName("Item Allocation Report");
            reportPanel.getReportComponent().setToolTipText("This is Item Allocation Report");
            return new ItemAllocationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Effective Rate List Report" is distinct from "Item Rate List" and "Grade Rate List".
        if (reportname.equals("Effective Rate List Report")) {
            reportPanel.getReportComponent().setName("Effective Rate List Report");
            reportPanel.getReportComponent().setToolTipText("This is Effective Rate List Report");
            return new EffectiveRateListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The component name writes "detail" in lower case, while the key has "Detail". Exact
        // lookups by name must use the lower-case form.
        if (reportname.equals("Customer Bank Detail Report")) {
            reportPanel.getReportComponent().setName("Customer Bank detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Customer Bank Detail Report");
            return new BankDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // From here the comparisons trim again, so blanks around this key are allowed.
        // "AlternateItemReportClass", near the top, is a different key.
        if (reportname.trim().equals("Alternate List Report")) {
            reportPanel.getReportComponent().setName("Alternate List Report");
            reportPanel.getReportComponent().setToolTipText("HO Alternate List Report.");
            return new AlternateListReport(AppContext.getFinanceContext(), reportPanel);
        }
        // NoTaxReport is reached only by this trimmed key.
        if (reportname.trim().equals("No Tax Report")) {
            reportPanel.getReportComponent().setName("No Tax Report");
            reportPanel.getReportComponent().setToolTipText("No Tax Report.");
            return new NoTaxReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "TDS Generation Report" and "TCS Generation Report" differ by one letter and build
        // different classes, so each must be passed exactly.
        if (reportname.trim().equals("TDS Generation Report")) {
            reportPanel.getReportComponent().setName("TDS Generation Report");
            reportPanel.getReportComponent().setToolTipText("TDS Generation Report.");
            return new TdsGenerationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key contains an underscore, and the label shown drops it.
        if (reportname.trim().equals("Target_Report")) {
            reportPanel.getReportComponent().setName("Target Report");
            reportPanel.getReportComponent().setToolTipText("Account Target Report");
            return new TargetReport(AppContext.getFinanceContext(), reportPanel);
        }
        // GroupAdjustmentsSchemeReport is separate from the scheme reports built for "Rate
        // Adjustment Schemes Report" and "Scheme Grade Realtion".
        if (reportname.trim().equals("Group Adjustments Scheme")) {
            reportPanel.getReportComponent().setName("Group Adjustments Scheme");
            reportPanel.getReportComponent().setToolTipText("Group Adjustments Scheme Report");
            return new GroupAdjustmentsSchemeReport(AppContext.getFinanceContext(), reportPanel);
        }
        // LetterTemplateReport is built with the finance context and the panel.
        if (reportname.trim().equals("Letter Template")) {
            reportPanel.getReportComponent().setName("Letter Template");
            reportPanel.getReportComponent().setToolTipText("Letter Template Report");
            return new LetterTemplateReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key and the label differ, so searching for the label text will not find this branch.
        if (reportname.trim().equals("Rate Adjustment Schemes Report")) {
            reportPanel.getReportComponent().setName("Discount Schemes Report");
            reportPanel.getReportComponent().setToolTipText("This is Discount Schemes Report");
            return new DiscountSchemesReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key is matched in the spelling given, while the class built is
        // SchemeGradeRelationReport. Callers must pass the key spelling, not the class spelling.
        if (reportname.trim().equals("Scheme Grade Realtion")) {
            reportPanel.getReportComponent().setName("Scheme Grade Realtion Report");
            reportPanel.getReportComponent().setToolTipText("This is Scheme Grade Realtion Report");
            return new SchemeGradeRelationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Group Balance Report" and "Group Summary Report" share GroupBalanceSummaryReport.
        // "Group Comparison Report" builds GroupBalanceReport instead.
        if (reportname.trim().equals("Group Balance Report")) {
            reportPanel.getReportComponent().setName("Group Balance Report");
            reportPanel.getReportComponent().setToolTipText("This is Group Balance Report");
            return new GroupBalanceSummaryReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Same class as the key above. Only the component name and tooltip differ.
        if (reportname.trim().equals("Group Summary Report")) {
            reportPanel.getReportComponent().setName("Group Summary Report");
            reportPanel.getReportComponent().setToolTipText("This is Group Summary Report");
            return new GroupBalanceSummaryReport(AppContext.getFinanceContext(), reportPanel);
        }
        // StockOnDateReport is reached only by this trimmed key.
        if (reportname.trim().equals("Stock On Date Report")) {
            reportPanel.getReportComponent().setName("Stock On Date Report");
            reportPanel.getReportComponent().setToolTipText("This is Stock On Date Report");
            return new StockOnDateReport(AppContext.getFinanceContext(), reportPanel);
        }
        // ActualAmountReport is built with the finance context.
        if (reportname.trim().equals("Actual Amount Report")) {
            reportPanel.getReportComponent().setName("Actual Amount Report");
            reportPanel.getReportComponent().setToolTipText("This is Actual Amount Report");
            return new ActualAmountReport(AppContext.getFinanceContext(), reportPanel);
        }
        // CostSheetReport is used by this key alone.
        if (reportname.trim().equals("Cost Sheet")) {
            reportPanel.getReportComponent().setName("Cost Sheet");
            reportPanel.getReportComponent().setToolTipText("This is Cost Sheet");
            return new CostSheetReport(AppContext.getFinanceContext(), reportPanel);
        }
        // A dialog-style entry: only the dialog title changes, and the report component keeps its
        // prior name and tooltip.
        if (reportname.trim().equals("Upcoming Expiry Digital Sign")) {
            reportPanel.getDialog().setTitle("Upcoming Expiry Digital Sign : www.finsuite.example");
            return new ExpiringDigitalSignReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Show Tran Details" builds TransactionDetailsReport and does not place the dialog. "Show
        // Detail Report" further down does call placement and uses another class.
        if (reportname.trim().equals("Show Tran Details")) {
            reportPanel.getDialog().setTitle("Show Tran Details: www.finsuite.example");
            return new TransactionDetailsReport(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.trim().equals("Item Movement Report")) {
            reportPanel.getReportComponent().setName("Item Movement Report");
            reportPanel.getReportComponent().setToolTipText("This is Item Movement Report");
            return new ItemMovementReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Both item-movement keys build the same class. Only the component name tells them apart.
        if (reportname.trim().equals("Item Movement Report ITS")) {
            reportPanel.getReportComponent().setName("Item Movement Report ITS");
            reportPanel.getReportComponent().setToolTipText("This is Item Movement Report");
            return new ItemMovementReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key ends in "Report" but the component name is just "Transport Rate".
        // TransportRateReport takes the panel only.
        if (reportname.trim().equals("Transport Rate Report")) {
            reportPanel.getReportComponent().setName("Transport Rate");
            reportPanel.getReportComponent().setToolTipText("This report displays the Transport Rate.");
            AppContext.getFinanceContext();
            return new TransportRateReport(reportPanel);
        }
        // This comparison does not trim, though the branches around it do. " Claim Report" returns
        // null.
        if (reportname.equals("Claim Report")) {
            reportPanel.getReportComponent().setName("Claim Report");
            reportPanel.getReportComponent().setToolTipText("This is Claim Report");
            return new ClaimReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The class is named with its full package, com.as.finance.action, so it is a different
        // type from any same-named class in this package.
        if (reportname.trim().equals("Daily Summary Report")) {
            reportPanel.getReportComponent().setName("Daily Summary Report");
            reportPanel.getReportComponent().setToolTipText("This is Daily Summary Report");
            return new com.as.finance.action.DailySummaryReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Fund Flow Report" builds FundFlowReport. The flow-analysis keys build other classes.
        if (reportname.trim().equals("Fund Flow Report")) {
            reportPanel.getReportComponent().setName("Fund Flow Report");
            reportPanel.getReportComponent().setToolTipText("This is Fund Flow Report");
            return new FundFlowReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Last Transaction" and "Last Rate Value Report" are separate keys with separate classes.
        if (reportname.trim().equals("Last Transaction")) {
            reportPanel.getReportComponent().setName("Last Transaction");
            reportPanel.getReportComponent().setToolTipText("Last Transaction");
            return new LastTransactionReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The component name adds " Report" to the key. The handler receives
        // ClientDataCache.getInstance() instead of an AppContext value, and no AppContext call is
        // made in this branch.
        if (reportname.trim().equals("Barcode Set")) {
            reportPanel.getReportComponent().setName("Barcode Set Report");
            reportPanel.getReportComponent().setToolTipText("This is Barcode Set Register Report");
            return new com.as.client.asui.BarcodeRegisterReport(com.as.client.asui.common.ClientDataCache.getInstance(), reportPanel);
        }
        // PrinterConfigurationReport takes only the panel, after the finance context is fetched.
        if (reportname.trim().equals("Printer Configuration")) {
            reportPanel.getReportComponent().setName("Printer Configuration Report");
            reportPanel.getReportComponent().setToolTipText("This is Printer Configuration Report");
            AppContext.getFinanceContext();
            return new PrinterConfigurationReport(reportPanel);
        }
        // "Rate Relation" is distinct from "Rate Taxes Relation Report", which is compared without
        // trim later and builds RateTaxesRelationReport.
        if (reportname.trim().equals("Rate Relation")) {
            reportPanel.getReportComponent().setName("Rate Relation Report");
            reportPanel.getReportComponent().setToolTipText("This is Rate Relation Report");
            return new RateRelationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The component name adds " Report" to the key.
        if (reportname.trim().equals("Import Substitute")) {
            reportPanel.getReportComponent().setName("Import Substitute Report");
            reportPanel.getReportComponent().setToolTipText("This is Import Substitute Report");
            return new ImportSubstituteReport(AppContext.getFinanceContext(), reportPanel);
        }
        // FlexibleReport is built with the finance context.
        if (reportname.trim().equals("Flexible Report")) {
            reportPanel.getReportComponent().setName("Flexible Report");
            reportPanel.getReportComponent().setToolTipText("This is Flexible Report");
            return new FlexibleReport(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.trim().equals("Tree Table Report")) {
            reportPanel.getReportComponent().setName("Tree Table Report");
            reportPanel.getReportComponent().setToolTipText("This is Tree Table Report");
            // This handler takes the panel only, and no context is fetched in this branch.
            return new TreeTableReportModel(reportPanel);
        }
        // "HSN Code Report" builds HsnCodeReport, separate from HsnDetailReport used by the two
        // HSN detail keys.
        if (reportname.trim().equals("HSN Code Report")) {
            reportPanel.getReportComponent().setName("HSN Code Report");
            reportPanel.getReportComponent().setToolTipText("This is HSN Code Report");
            return new HsnCodeReport(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.trim().equals("GSTR_1ReportClass")) {
            reportPanel.getReportComponent().setName("GSTR1 Report Class");
            reportPanel.getReportComponent().setToolTipText("This is GSTR1 Report Class");
            return null; // Gstr1ReportModel stays out of the build: it opens UploadReturnDialog (one-letter calls)
        }
        // The controller is named with its full package, com.as.finance.Gstr2ReportController.
        if (reportname.trim().equals("GSTR_2ReportClass")) {
            reportPanel.getReportComponent().setName("GSTR2 Report Class");
            reportPanel.getReportComponent().setToolTipText("This is GSTR22 Report Class");
            return new com.as.finance.Gstr2ReportController(AppContext.getFinanceContext(), reportPanel);
        }
        // The component name "Profit And Loss" is shorter than the key.
        if (reportname.trim().equals("Profit And Loss Report")) {
            reportPanel.getReportComponent().setName("Profit And Loss");
            reportPanel.getReportComponent().setToolTipText("This is Profit And Loss Report Report Class");
            return new ProfitAndLossReport(AppContext.getFinanceContext(), reportPanel);
        }
        // ManufacturingAccountReport is reached only by this trimmed key.
        if (reportname.trim().equals("Manufacturing Account Report")) {
            reportPanel.getReportComponent().setName("Manufacturing Account Report");
            reportPanel.getReportComponent().setToolTipText("This is Manufacturing Account Report Class");
            return new ManufacturingAccountReport(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.trim().equals("Trading Account Report")) {
            reportPanel.getReportComponent().setName("Trading Account Report Report");
            reportPanel.getReportComponent().setToolTipText("This is Trading Account Report Class");
            return new TradingAccountReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Gst3bReport is built with the finance context and the labelled panel.
        if (reportname.trim().equals("GST3B Report")) {
            reportPanel.getReportComponent().setName("GST3B Report");
            reportPanel.getReportComponent().setToolTipText("This is GST3B Report Class");
            return new Gst3bReport(AppContext.getFinanceContext(), reportPanel);
        }
        // GstReverseChargesReport is used by this key alone.
        if (reportname.trim().equals("GST Reverse Charges")) {
            reportPanel.getReportComponent().setName("GST Reverse Charges");
            reportPanel.getReportComponent().setToolTipText("This is GST Reverse Charges Report Class");
            return new GstReverseChargesReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Material Holding Report" is separate from "Material Account Report", each with its own
        // class.
        if (reportname.trim().equals("Material Holding Report")) {
            reportPanel.getReportComponent().setName("Material Holding Report");
            reportPanel.getReportComponent().setToolTipText("This is a Material Holding Report");
            return new MaterialHoldingReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Reports > Balance Sheet (right 31): the balance sheet's ledgers (its annexure below opens with a group's rows)
        if (reportname.trim().equals("Balance Sheet")) {
            reportPanel.getReportComponent().setName("Balance Sheet");
            reportPanel.getReportComponent().setToolTipText("The closing balances of the balance sheet's ledgers");
            return new BalanceSheetReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The class built is AnnexureTableModel. The key adds " Annexure", so "Balance Sheet"
        // never stops here.
        if (reportname.trim().equals("Balance Sheet Annexure")) {
            reportPanel.getReportComponent().setName("Balance Sheet Annexure");
            reportPanel.getReportComponent().setToolTipText("This is Balance Sheet Annexure Report Class");
            return new AnnexureTableModel(AppContext.getFinanceContext(), reportPanel);
        }
        // The tooltip carries dialog-style wording but is set on the report component. The class
        // built is ConsolidatedItemReport.
        if (reportname.trim().equals("Item Type Style Remarks Consolidate Report")) {
            reportPanel.getReportComponent().setName("Item Type Style Remarks Consolidate Report");
            reportPanel.getReportComponent().setToolTipText("Item Type Style Remarks Consolidate Report : www.finsuite.example");
            return new ConsolidatedItemReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "ADC Stock Audit Report" further down builds the same class with the same label.
        if (reportname.trim().equals("Stock Audit Report")) {
            reportPanel.getReportComponent().setName("Stock Audit Report");
            reportPanel.getReportComponent().setToolTipText("This is Stock Audit Report");
            return new StockAuditReport(AppContext.getFinanceContext(), reportPanel);
        }
        // PayBillWiseReport takes the panel only, after the finance context is fetched.
        if (reportname.trim().equals("Pay Bill Wise Report")) {
            reportPanel.getReportComponent().setName("Pay Bill Wise Report");
            reportPanel.getReportComponent().setToolTipText("This is Pay Bill Wise Report");
            AppContext.getFinanceContext();
            return new PayBillWiseReport(reportPanel);
        }
        // The key differs from "GSTR_1ValidationReport" by "Cpty", and the two build
        // Gstr1ValidationDetailReport and Gstr1ValidationReport.
        if (reportname.trim().equals("GSTR_1CptyValidationReportClass")) {
            reportPanel.getReportComponent().setName("GSTR_1 Validation Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is GSTR_1 GSTIN wise Validation Report Summary ");
            return new Gstr1ValidationDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.trim().equals("GSTR_2CptyValidationReportClass")) {
            reportPanel.getReportComponent().setName("GSTR_2 Validation Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is GSTR_2 GSTIN wise Validation Report Summary ");
            // This validation key returns a reconciliation panel and not a report class of the
            // matching name.
            return new Gstr2ReconciliationPanel(AppContext.getFinanceContext(), reportPanel);
        }
        // "GSTR_2ValidationReport" builds Gstr2ValidationPanel, separate from the reconciliation
        // panel returned for the "Cpty" key above.
        if (reportname.trim().equals("GSTR_2ValidationReport")) {
            reportPanel.getReportComponent().setName("GSTR_2 Validation Report");
            reportPanel.getReportComponent().setToolTipText("This is GSTR_2 Validation Report Summary ");
            return new Gstr2ValidationPanel(AppContext.getFinanceContext(), reportPanel);
        }
        // ReturnStatusReport is built with the finance context.
        if (reportname.trim().equals("Returns Status Report")) {
            reportPanel.getReportComponent().setName("Returns Status Report");
            reportPanel.getReportComponent().setToolTipText("This is Returns Status Report");
            return new ReturnStatusReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The plain validation key for GSTR_1 builds Gstr1ValidationReport.
        if (reportname.trim().equals("GSTR_1ValidationReport")) {
            reportPanel.getReportComponent().setName("GSTR_1 Validation Report");
            reportPanel.getReportComponent().setToolTipText("This is GSTR_1 Validation Report Summary ");
            return new Gstr1ValidationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // A dialog-style entry. ExchangeRateDialog is returned as a ReportTableModel like the
        // report handlers.
        if (reportname.trim().equals("Exchange Rate")) {
            reportPanel.getDialog().setTitle("Exchange Rate Dialog : www.finsuite.example");
            return new ExchangeRateDialog(AppContext.getFinanceContext(), reportPanel);
        }
        // The component name "ESI Report" is shorter than the key.
        if (reportname.trim().equals("ESI Generation Report")) {
            reportPanel.getReportComponent().setName("ESI Report");
            reportPanel.getReportComponent().setToolTipText("This is ESI Generation Report");
            return new EsiGenerationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Labelled like the ESI entry, with its own class, PfGenerationReport.
        if (reportname.trim().equals("PF Generation Report")) {
            reportPanel.getReportComponent().setName("PF Report");
            reportPanel.getReportComponent().setToolTipText("This is PF Generation Report");
            return new PfGenerationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "GSTR_B2B Report" differs from "GSTR2_B2B Report", which is compared without trim later
        // and builds Gstr2CompareReport.
        if (reportname.trim().equals("GSTR_B2B Report")) {
            reportPanel.getReportComponent().setName("GSTR B2B Report");
            reportPanel.getReportComponent().setToolTipText("This is GSTR_B2B Report Summary ");
            return new GstrB2bReport(AppContext.getFinanceContext(), reportPanel);
        }
        // GstrCdnrReport is reached only by this key.
        if (reportname.trim().equals("GSTR_CDNR Report")) {
            reportPanel.getReportComponent().setName("GSTR CDNR Report");
            reportPanel.getReportComponent().setToolTipText("This is GSTR_CDNR Report Summary ");
            return new GstrCdnrReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The component name replaces the key's underscore with a space.
        if (reportname.trim().equals("GSTR_B2CL Report")) {
            reportPanel.getReportComponent().setName("GSTR B2CL Report");
            reportPanel.getReportComponent().setToolTipText("This is GSTR_B2CL Report Summary ");
            return new GstrB2clReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The last of the four GSTR summary keys. Each builds its own class.
        if (reportname.trim().equals("GSTR_B2CS Report")) {
            reportPanel.getReportComponent().setName("GSTR B2CS Report");
            reportPanel.getReportComponent().setToolTipText("This is GSTR_B2CS Report Summary ");
            return new GstrB2csReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Untrimmed: padding around "Rate Taxes Relation Report" returns null rather than reaching
        // "Rate Relation".
        if (reportname.equals("Rate Taxes Relation Report")) {
            reportPanel.getReportComponent().setName("Rate Taxes Relation Report");
            reportPanel.getReportComponent().setToolTipText("This is Rate Taxes Relation Report");
            return new RateTaxesRelationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // A dialog-style entry. LedgerImportDialog gets the finance context and the titled panel.
        if (reportname.trim().equals("Ledger Import")) {
            reportPanel.getDialog().setTitle("Ledger Import Dialog : www.finsuite.example");
            return new LedgerImportDialog(AppContext.getFinanceContext(), reportPanel);
        }
        // "Periodical Entry" is distinct from "Periodical Entry Details Report", which labels the
        // report component and builds PeriodicalEntryDetailsReport.
        if (reportname.trim().equals("Periodical Entry")) {
            reportPanel.getDialog().setTitle("Periodical Entry: www.finsuite.example");
            return new PeriodicalEntryDialog(AppContext.getFinanceContext(), reportPanel);
        }
        // The key is abbreviated, while the component name is spelled out in the form written
        // here. The class built is PeriodicalVoucherReport.
        if (reportname.equals("Periodical Vou Report")) {
            reportPanel.getReportComponent().setName("Periodical Vouchar Report");
            reportPanel.getReportComponent().setToolTipText("This is Rate Periodical Vouchar Report");
            return new PeriodicalVoucherReport(AppContext.getFinanceContext(), reportPanel);
        }
        // ItemTypeStyleRateReport is reached only through this exact string.
        if (reportname.equals("Item Type Style Rate Consolidate Report")) {
            reportPanel.getReportComponent().setName("Item Type Style Rate Consolidate Report");
            reportPanel.getReportComponent().setToolTipText("This is Item Type Style Rate Consolidate Report");
            return new ItemTypeStyleRateReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Untrimmed, and separate from the two trimmed trial-balance keys that build
        // TrialBalanceReport.
        if (reportname.equals("Current Trial Balance")) {
            reportPanel.getReportComponent().setName("Current Trial Balance Report");
            reportPanel.getReportComponent().setToolTipText("This is Current Trial Balance Report");
            return new CurrentTrialBalanceReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key has no spaces, while the component name adds them, so lookups by name must use
        // the spaced form.
        if (reportname.equals("GSTR_1HSNReport")) {
            reportPanel.getReportComponent().setName("GSTR_1 HSN Report");
            reportPanel.getReportComponent().setToolTipText("This is GSTR_1 HSN Report");
            return new Gstr1HsnReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key has "GSTR2_" where the trimmed "GSTR_B2B Report" above has "GSTR_". The two
        // strings are different keys.
        if (reportname.equals("GSTR2_B2B Report")) {
            reportPanel.getReportComponent().setName("GSTR2_B2B Report");
            reportPanel.getReportComponent().setToolTipText("This is GSTR2_B2B Report");
            return new Gstr2CompareReport(AppContext.getFinanceContext(), reportPanel);
        }
        // ItemAttributesRelationReport is used by this key alone.
        if (reportname.equals("Item Attributes Relation Report")) {
            reportPanel.getReportComponent().setName("Item Attributes Relation Report");
            reportPanel.getReportComponent().setToolTipText("This is Item Attributes Relation Report");
            return new ItemAttributesRelationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Attribute Wise Stock Report" and "Attribute Wise Report" are separate keys. The latter
        // is trimmed and builds AttributeWiseReport.
        if (reportname.equals("Attribute Wise Stock Report")) {
            reportPanel.getReportComponent().setName("Attribute Wise Stock Report");
            reportPanel.getReportComponent().setToolTipText("This is Attribute Wise Stock Report");
            return new AttributeWiseStockReport(AppContext.getFinanceContext(), reportPanel);
        }
        // EwayBillLogReport takes the panel only.
        if (reportname.equals("EWAY Bill Log Report")) {
            reportPanel.getReportComponent().setName("EWAY Bill Log Report");
            reportPanel.getReportComponent().setToolTipText("This is EWAY Bill Log Report");
            AppContext.getFinanceContext();
            return new EwayBillLogReport(reportPanel);
        }
        // "Account Transaction Summary" is separate from "Account Summary Report", which builds
        // AccountSummaryReport.
        if (reportname.equals("Account Transaction Summary")) {
            reportPanel.getReportComponent().setName("Account Transaction Summary");
            reportPanel.getReportComponent().setToolTipText("This is Account Transaction Summary Report");
            return new AccountTransactionSummaryReport(AppContext.getFinanceContext(), reportPanel);
        }
        // ForeignCurrencyReport takes the panel only, while "Foreign Currency Trial" just below
        // passes the finance context to its constructor.
        if (reportname.equals("Foreign Currency Report")) {
            reportPanel.getReportComponent().setName("Foreign Currency Report");
            reportPanel.getReportComponent().setToolTipText("This is Foreign Currency Report");
            AppContext.getFinanceContext();
            return new ForeignCurrencyReport(reportPanel);
        }
        // CommissionRateReport is built from the panel, unlike AgentCommissionReport, which gets
        // the finance context.
        if (reportname.equals("Commission Rate Report")) {
            reportPanel.getReportComponent().setName("Commission Rate Report");
            reportPanel.getReportComponent().setToolTipText("This is Commission Rate Report");
            AppContext.getFinanceContext();
            return new CommissionRateReport(reportPanel);
        }
        // ForeignCurrencyTrialReport receives both the finance context and the panel.
        if (reportname.equals("Foreign Currency Trial")) {
            reportPanel.getReportComponent().setName("Foreign Currency Trial");
            reportPanel.getReportComponent().setToolTipText("This is Foreign Currency Trial");
            return new ForeignCurrencyTrialReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key is matched in the spelling written, while the class built is
        // VoucherDetailReport.
        if (reportname.equals("Vouchar Detail Report")) {
            reportPanel.getReportComponent().setName("Vouchar Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Vouchar Detail Report");
            return new VoucherDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The class built is AgeingReportModel, reached only by this exact string.
        if (reportname.equals("Ageing Report")) {
            reportPanel.getReportComponent().setName("Ageing Report");
            reportPanel.getReportComponent().setToolTipText("This is Ageing Report");
            return new AgeingReportModel(AppContext.getFinanceContext(), reportPanel);
        }
        // TourChartReport takes the panel only, as "Tour Visit List Report" does later.
        if (reportname.equals("Tour Chart Report")) {
            reportPanel.getReportComponent().setName("Tour Chart Report");
            reportPanel.getReportComponent().setToolTipText("This is Tour Chart Report");
            AppContext.getFinanceContext();
            return new TourChartReport(reportPanel);
        }
        // The component name set here shares no words with the key "Gr Report", so name lookups
        // must use the label text.
        if (reportname.equals("Gr Report")) {
            reportPanel.getReportComponent().setName("Goods Received Information");
            reportPanel.getReportComponent().setToolTipText("This is Goods Received Information");
            AppContext.getFinanceContext();
            return new GoodsReceivedTableModel(reportPanel);
        }
        // "Bugs Report" and "Bugs Comments Report" build BugsReport and BugCommentsReport.
        if (reportname.trim().equals("Bugs Report")) {
            reportPanel.getReportComponent().setName("Bugs Report");
            reportPanel.getReportComponent().setToolTipText("This is Bugs Report");
            return new BugsReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The component name drops the leading "Bugs".
        if (reportname.trim().equals("Bugs Comments Report")) {
            reportPanel.getReportComponent().setName("Comments Report");
            reportPanel.getReportComponent().setToolTipText("This is Bugs Comments Report");
            return new BugCommentsReport(AppContext.getFinanceContext(), reportPanel);
        }
        // OpeningStockAdjustmentReport takes the panel only.
        if (reportname.equals("Opening Stock Adjustment Report")) {
            reportPanel.getReportComponent().setName("Opening Stock Adjustment Report");
            reportPanel.getReportComponent().setToolTipText("This is Opening Stock Adjustment Report");
            AppContext.getFinanceContext();
            return new OpeningStockAdjustmentReport(reportPanel);
        }
        // PaymentPlanningReport is built with the finance context.
        if (reportname.equals("Payment Planning Report")) {
            reportPanel.getReportComponent().setName("Payment Planning Report");
            reportPanel.getReportComponent().setToolTipText("This is Payment Planning Report");
            return new PaymentPlanningReport(AppContext.getFinanceContext(), reportPanel);
        }
        // OperatorInfoReport is reached only by this exact key.
        if (reportname.equals("Operator Info Report")) {
            reportPanel.getReportComponent().setName("Operator Info Report");
            reportPanel.getReportComponent().setToolTipText("This is Operator Info Report");
            return new OperatorInfoReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The last untrimmed key. Every branch after it trims before comparing.
        if (reportname.equals("Adjustment Discrepancy Report")) {
            reportPanel.getReportComponent().setName("Adjustment Discrepancy Report");
            reportPanel.getReportComponent().setToolTipText("This is Adjustment Discrepancy Report");
            return new AdjustmentDiscrepancyReport(AppContext.getFinanceContext(), reportPanel);
        }
        // A dialog-style entry. The title spells out "Consumption" while the key stops at "Cons".
        if (reportname.trim().equals("Sale Detail With Cons")) {
            reportPanel.getDialog().setTitle("Sale Detail With Consumption Report Dialog : www.finsuite.example");
            return new SaleDetailWithConsumptionReport(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.trim().equals("Buddy Ids Report")) {
            // The key and the title name different things, so match on the key string as written.
            reportPanel.getDialog().setTitle("Pending Sales Report Dialog: www.finsuite.example");
            return new PendingSalesReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The class is ChequeBookListTable. "Cheque Book Detail Report" further down builds
        // ChequeBookDetailReport.
        if (reportname.trim().equals("Cheque Book List")) {
            reportPanel.getReportComponent().setName("Cheque Book List");
            reportPanel.getReportComponent().setToolTipText("This is Cheque Book List");
            return new ChequeBookListTable(AppContext.getFinanceContext(), reportPanel);
        }
        // Gstr9Report is reached only by this trimmed key.
        if (reportname.trim().equals("GSTR9 Report")) {
            reportPanel.getReportComponent().setName("GSTR9 Report");
            reportPanel.getReportComponent().setToolTipText("This is GSTR9 Report");
            return new Gstr9Report(AppContext.getFinanceContext(), reportPanel);
        }
        // The class is ProvisionalReportTable, separate from the TrialBalanceReport built for
        // "Provisinal Trial Balance".
        if (reportname.trim().equals("Monthly Provisional Report")) {
            reportPanel.getReportComponent().setName("Monthly Provisional Report");
            reportPanel.getReportComponent().setToolTipText("This is Monthly Provisional Report");
            return new ProvisionalReportTable(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.trim().equals("Cheque Book Detail Report")) {
            reportPanel.getReportComponent().setName("Cheque Book Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Cheque Book Detail Report");
            return new ChequeBookDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Named with its full package, com.as.finance.action, like DailySummaryReport.
        if (reportname.trim().equals("Stock Analysis Bill Wise Report")) {
            reportPanel.getReportComponent().setName("Stock Analysis Bill Wise Report");
            reportPanel.getReportComponent().setToolTipText("This is Stock Analysis Bill Wise Report");
            return new com.as.finance.action.StockAnalysisBillWiseReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key names a PDC report, and the class returned is OtherIntegrationDialog. The
        // component name and tooltip are set rather than a dialog title.
        if (reportname.trim().equals("PDC Report")) {
            reportPanel.getReportComponent().setName("PDC Report");
            reportPanel.getReportComponent().setToolTipText("This is PDC Report");
            return new OtherIntegrationDialog(AppContext.getFinanceContext(), reportPanel);
        }
        // This builds the same class and label as "Stock Audit Report", so the two keys look
        // identical once opened.
        if (reportname.trim().equals("ADC Stock Audit Report")) {
            reportPanel.getReportComponent().setName("Stock Audit Report");
            reportPanel.getReportComponent().setToolTipText("This is Stock Audit Report");
            return new StockAuditReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The key ends in " Report Class", and the component name drops " Class".
        if (reportname.trim().equals("Stock Audit Detail Report Class")) {
            reportPanel.getReportComponent().setName("Stock Audit Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Stock Audit Detail Report");
            return new StockAuditDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // PeriodicalVoucherAuditReport is distinct from PeriodicalVoucherReport, built for
        // "Periodical Vou Report".
        if (reportname.trim().equals("Periodical Voucher Audit")) {
            reportPanel.getReportComponent().setName("Periodical Voucher Audit");
            reportPanel.getReportComponent().setToolTipText("This is Periodical Voucher Audit Report");
            return new PeriodicalVoucherAuditReport(AppContext.getFinanceContext(), reportPanel);
        }
        // GoodsInTransitReport is built with the finance context.
        if (reportname.trim().equals("Goods in Transit Report")) {
            reportPanel.getReportComponent().setName("Goods in Transit Report");
            reportPanel.getReportComponent().setToolTipText("This is Goods in Transit Report");
            return new GoodsInTransitReport(AppContext.getFinanceContext(), reportPanel);
        }
        // MobileAccessReport is used by this key alone.
        if (reportname.trim().equals("Mobile Access Report")) {
            reportPanel.getReportComponent().setName("Mobile Access Report");
            reportPanel.getReportComponent().setToolTipText("This is Mobile Access Report");
            return new MobileAccessReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Discount Policy Report" is separate from "Rate Adjustment Schemes Report", which builds
        // DiscountSchemesReport.
        if (reportname.trim().equals("Discount Policy Report")) {
            reportPanel.getReportComponent().setName("Discount Policy Report");
            reportPanel.getReportComponent().setToolTipText("This is Discount Policy Report");
            return new DiscountPolicyReport(AppContext.getFinanceContext(), reportPanel);
        }
        // DishonourChequeReport is reached only by this trimmed key.
        if (reportname.trim().equals("Dishonour Cheque Report")) {
            reportPanel.getReportComponent().setName("Dishonour Cheque Report");
            reportPanel.getReportComponent().setToolTipText("This is Dishonour Cheque Report");
            return new DishonourChequeReport(AppContext.getFinanceContext(), reportPanel);
        }
        // InterestPolicyReport is separate from InterestCalculationReport.
        if (reportname.trim().equals("Interest Policy Report")) {
            reportPanel.getReportComponent().setName("Interest Policy Report");
            reportPanel.getReportComponent().setToolTipText("This is Interest Policy Report");
            return new InterestPolicyReport(AppContext.getFinanceContext(), reportPanel);
        }
        // This labels the report component, while "Periodical Entry" labels the dialog.
        if (reportname.trim().equals("Periodical Entry Details Report")) {
            reportPanel.getReportComponent().setName("Periodical Entry Details Report");
            reportPanel.getReportComponent().setToolTipText("This is Periodical Entry Details Report");
            return new PeriodicalEntryDetailsReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The report variant labels the component, while "Item Attribute Detail Dialog" just below
        // sets the dialog title and builds ItemAttributeDetailDialog.
        if (reportname.trim().equals("Item Attribute Detail Report")) {
            reportPanel.getReportComponent().setName("Item Attribute Detail Report");
            reportPanel.getReportComponent().setToolTipText("This is Item Attribute Detail Report");
            return new ItemAttributeDetailReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Dialog-style: only the title changes.
        if (reportname.trim().equals("Item Attribute Detail Dialog")) {
            reportPanel.getDialog().setTitle("Item Attribute Detail Dialog : www.finsuite.example");
            return new ItemAttributeDetailDialog(AppContext.getFinanceContext(), reportPanel);
        }
        // Like "Sale Detail", this key sets the dialog title and then places the dialog before the
        // handler is built.
        if (reportname.trim().equals("Sale Detail Nett Report")) {
            reportPanel.getDialog().setTitle("Sale Detail Nett Report : www.finsuite.example");
            ClientUtils.place(reportPanel.getDialog());
            return new SaleDetailNettReport(AppContext.getFinanceContext(), reportPanel);
        }
        // BasReport is built with the finance context.
        if (reportname.trim().equals("Bas Report")) {
            reportPanel.getReportComponent().setName("Bas Report");
            reportPanel.getReportComponent().setToolTipText("This is Bas Report");
            return new BasReport(AppContext.getFinanceContext(), reportPanel);
        }
        // TcsGenerationReport is built here, while "TDS Generation Report" builds
        // TdsGenerationReport.
        if (reportname.trim().equals("TCS Generation Report")) {
            reportPanel.getReportComponent().setName("TCS Generation Report");
            reportPanel.getReportComponent().setToolTipText("This is TCS Generation Report");
            return new TcsGenerationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // The title, then placement, then the handler: InvoiceReport starts with a titled dialog
        // that has already been placed.
        if (reportname.trim().equals("Invoice Report")) {
            reportPanel.getDialog().setTitle("Invoice Report : www.finsuite.example");
            ClientUtils.place(reportPanel.getDialog());
            return new InvoiceReport(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.trim().equals("Show Detail Report")) {
            reportPanel.getDialog().setTitle("Show Detail Report : www.finsuite.example");
            ClientUtils.place(reportPanel.getDialog());
            AppContext.getFinanceContext();
            // The dialog is placed before the handler is built, and the handler gets the client
            // context.
            return new com.as.services.ShowDetailReport(AppContext.getClientContext(), reportPanel);
        }
        // ItsWiseAttributeReport is separate from AttributeWiseReport and
        // AttributeWiseStockReport.
        if (reportname.trim().equals("ITS Wise Attribute Report")) {
            reportPanel.getReportComponent().setName("ITS Wise Attribute Report");
            reportPanel.getReportComponent().setToolTipText("This is ITS Wise Attribute Report");
            return new ItsWiseAttributeReport(AppContext.getFinanceContext(), reportPanel);
        }
        // SaleDetailAdjustmentReport is reached only by this trimmed key.
        if (reportname.trim().equals("Sale Detail Adjustment Report")) {
            reportPanel.getReportComponent().setName("Sale Detail Adjustment Report");
            reportPanel.getReportComponent().setToolTipText("This is Sale Detail Adjustment Report");
            return new SaleDetailAdjustmentReport(AppContext.getFinanceContext(), reportPanel);
        }
        // "Attribute Wise Report" must match in full. "Attribute Wise Stock Report" has its own
        // untrimmed branch above.
        if (reportname.trim().equals("Attribute Wise Report")) {
            reportPanel.getReportComponent().setName("Attribute Wise Report");
            reportPanel.getReportComponent().setToolTipText("This is Attribute Wise Report");
            return new AttributeWiseReport(AppContext.getFinanceContext(), reportPanel);
        }
        // ItemWiseConsolidateReport labels the component, while "Customer Wise Consolidate Report"
        // below sets a dialog title.
        if (reportname.trim().equals("Item Wise Consolidate Report")) {
            reportPanel.getReportComponent().setName("Item Wise Consolidate Report");
            reportPanel.getReportComponent().setToolTipText("This is Item Wise Consolidate Report");
            return new ItemWiseConsolidateReport(AppContext.getFinanceContext(), reportPanel);
        }
        // AccountSummaryReport is separate from AccountTransactionSummaryReport.
        if (reportname.trim().equals("Account Summary Report")) {
            reportPanel.getReportComponent().setName("Account Summary Report");
            reportPanel.getReportComponent().setToolTipText("This is Account Summary Report");
            return new AccountSummaryReport(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.trim().equals("Customer Wise Consolidate Report")) {
            // This title carries no suffix, unlike the other dialog entries.
            reportPanel.getDialog().setTitle("Customer Wise Consolidate Report");
            return new CustomerWiseConsolidateReport(AppContext.getFinanceContext(), reportPanel);
        }
        // TourVisitListReport takes the panel only, after the finance context is fetched.
        if (reportname.trim().equals("Tour Visit List Report")) {
            reportPanel.getReportComponent().setName("Tour Visit List Report");
            reportPanel.getReportComponent().setToolTipText("Tour Visit List Report");
            AppContext.getFinanceContext();
            return new TourVisitListReport(reportPanel);
        }
        // LastRateValueReport is built with the finance context.
        if (reportname.trim().equals("Last Rate Value Report")) {
            reportPanel.getReportComponent().setName("Last Rate Value Report");
            reportPanel.getReportComponent().setToolTipText("Last Rate Value Report");
            return new LastRateValueReport(AppContext.getFinanceContext(), reportPanel);
        }
        if (reportname.trim().equals("Patient History")) {
            // The component name keeps a trailing space, which matters for any exact comparison on
            // it.
            reportPanel.getReportComponent().setName("Patient History ");
            reportPanel.getReportComponent().setToolTipText("Patient History Report");
            return new PatientHistoryReport(AppContext.getFinanceContext(), reportPanel);
        }
        // SaleAgentAllocationReport is the last handler. Any name that reaches past this branch
        // gets null.
        if (reportname.trim().equals("Sale Agent Allocation Report")) {
            reportPanel.getReportComponent().setName("Sale Agent Allocation Report");
            reportPanel.getReportComponent().setToolTipText("Sale Agent Allocation Report");
            return new SaleAgentAllocationReport(AppContext.getFinanceContext(), reportPanel);
        }
        // Reached only when no branch matched, including padded names that meet one of the
        // untrimmed comparisons.
        return null;
    }
}
