/*
 * Acts as the single access point the report printers use: a lazily created singleton that answers
 * lookups of accounts, groups, items, codes and rights by delegating to the ClientDataCache held
 * in session. It also starts invoice, voucher and report printing by creating the matching printer
 * classes. Many methods are alternate names that forward to one underlying lookup, so changing a
 * base method changes all its aliases. printMessages sorts voucher messages by code prefix and
 * merges their pages into one printout.
 */
package com.lanriza;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.RequestFactory;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.InvoicePrintHandler;
import com.as.common.messages.Item;
import com.as.common.TaxRate2;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.AccountLedger;
import com.as.common.messages.InvoiceMessage;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.PrintRequest;
import com.as.common.SubItem;
import com.as.common.messages.VoucherDocument;
import com.as.common.messages.VoucherMessage;
import com.as.interfaces.LanriZaService;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperPrint;

public final class ReportFacade
    implements LanriZaService, com.as.interfaces.InvoicePrinter
{

    /**
     * The sale forms' print (SaleInvoicePanel6.printInvoice, SalesTopComponent.printVoucher: the first
     * print handler registered, as an InvoicePrinter): the sale as entered goes to the invoice print
     * builder, which prints a saved invoice of the finance context's replies the same way.
     */
    public final void print(com.as.common.messages.Invoice invoice, boolean adjustments, boolean option)
    {
        new com.as.client.asui.common.InvoicePrinter(invoice).print();
    }

    /**
     * Created on the first call and shared after that; its session field takes
     * ClientDataCache.getInstance() at that moment.
     */
    public static ReportFacade getInstance()
    {
        if(instance == null)
            instance = new ReportFacade();
        return instance;
    }

    /**
     * flag sets editing and flag1 sets print mode on the handler before it opens; the result is
     * true in every case.
     */
    public final boolean openVoucher(InvoiceRequest invoicerequest, boolean flag, boolean flag1)
    {
        InvoicePrintHandler voucherviewer = new InvoicePrintHandler(invoicerequest);
        voucherviewer.setEditable(flag);
        voucherviewer.setPrintMode(flag1);
        voucherviewer.open();
        return true;
    }

    /**
     * A found purchase invoice to print (the finance context's TransactionResponse print request):
     * the purchase invoice print of InvoicePrinter, shown as exportInvoice shows it, or in printer
     * mode, or where the answer asks a direct print, sent straight to the printer.
     */
    public final boolean openVoucher(com.as.common.messages.TransactionResponse invoice, boolean flag, boolean flag1)
    {
        if (flag1 || invoice.isDirectPrintRequest()) {
            // InvoicePrinter here is this package's class, not the common one that print(Invoice,
            // ...) builds.
            new InvoicePrinter(invoice).printInvoice();
        } else {
            new InvoicePrinter(invoice).exportInvoice();
        }
        return true;
    }

    public final boolean openRecord(InvoiceRequest invoicerequest, boolean flag)
    {
        SaleInvoicePrinter dialog = new SaleInvoicePrinter(invoicerequest);
        dialog.setPreview(flag);
        dialog.show();
        return true;
    }

    public final boolean printSaleBookDetails(Vector vector)
    {
        InvoiceTranDetailReport invoicereport = new InvoiceTranDetailReport(vector, "Sale Book Details Report");
        return true;
    }

    /**
     * completePrint runs only when startPrint returns false; true is returned either way.
     */
    public final boolean openEntry(com.as.common.messages.InvoiceDocument voucherentry, boolean flag, boolean flag1)
    {
        InvoicePrinter voucherprinter = new InvoicePrinter();
        if(!voucherprinter.startPrint(voucherentry, flag, flag1))
            voucherprinter.completePrint();
        return true;
    }

    /**
     * Viewing right for a role code such as "R", which ReportViewer takes as its first flag.
     */
    public final boolean accountExists(String userRole)
    {
        return session.canView(userRole);
    }

    /**
     * Editing right for the role code, which ReportViewer takes as its second flag.
     */
    public final boolean codeExists(String userRole)
    {
        return session.canEdit(userRole);
    }

    // Other names of accountExists/codeExists (the report viewer's toolbar and side panel rights
    // for "R" reports and "V" vouchers) and of getParty, as the printers call them.
    public final boolean getViewerFrame(String userRole) { return accountExists(userRole); }
    public final boolean getReportFrame(String userRole) { return accountExists(userRole); }
    public final boolean getPrintSetting(String userRole) { return accountExists(userRole); }
    public final boolean getReportAccess(String userRole) { return accountExists(userRole); }
    public final boolean getViewerOptions(String userRole) { return codeExists(userRole); }
    public final boolean getReportOptions(String userRole) { return codeExists(userRole); }
    public final boolean getPageSetting(String userRole) { return codeExists(userRole); }
    public final boolean getExportAccess(String userRole) { return codeExists(userRole); }
    public final LedgerAccount getAccount(long l) { return getParty(l); }
    public final AccountGroup getGroup(long l) { return getPrimaryItem(l); }
    public final AccountGroup getAccountGroup(long l) { return getPrimaryItem(l); }
    public final AccountGroup getStore(long l) { return getPrimaryItem(l); }
    public final java.util.Hashtable<Long, LedgerAccount> getAccountMap() { return session.getAccountMap(); }
    public final java.util.Hashtable<Long, AccountGroup> getPrimaryGroupMap() { return session.getPrimaryGroupMap(); }

    /** The account groups by their reserved (numeric) code, e.g. 16 and 19 for the party groups. */
    public final java.util.Hashtable<Long, AccountGroup> getReservedGroupMap()
    {
        // Built afresh from the session's account groups on every call, so each caller gets a new
        // map. A group is kept only when its trimmed code is all digits: code " 16 " maps to 16,
        // while "A1" or a null code is skipped. Of two groups with the same number, the later one
        // stays. A digit string beyond the long range makes Long.valueOf throw
        // NumberFormatException.
        java.util.Hashtable<Long, AccountGroup> groups = new java.util.Hashtable<>();
        for(Object o : session.getAccountGroups())
        {
            AccountGroup group = (AccountGroup)o;
            String code = group.getCode() == null ? "" : group.getCode().toString().trim();
            if(code.matches("\\d+"))
                groups.put(Long.valueOf(code), group);
        }
        return groups;
    }
    /**
     * Reads the ledger-accounts-by-id map, which is a separate map from the account map that
     * getParty uses.
     */
    public final LedgerAccount getLedger(long l) { return session.getLedgerAccountsById().get(l); }
    public final Item getItem(long l) { return getVoucherInfo(l); }
    public final TaxRate2 getTax(long l) { return getDetail(l); }
    public final Vector<Long> getChildGroupIds(long l) { return getChildIds(l); }
    public final Object getCached(long entityId, int entityType) { return getCachedValue(entityId, entityType); }
    // Decimal places of an item's unit, the address of an account, sub groups and series prefix, as printers call them.
    public final int getDecimalPlaces(long itemId) { return getDocumentCount(itemId); }
    public final int getUnit(long itemId) { return getDocumentCount(itemId); }
    public final String getAddress(long accId) { return getAddressById(accId); }
    /**
     * getSubGroupIds and getGroupIds both reach the cache's sub-group lookup, which
     * InterestReportPrinter uses to find its group trees.
     */
    public final Vector<Long> getSubGroupIds(long hierarchyId) { return getGroupIds(hierarchyId); }
    public final String getSeriesName(long seriesId) { return getCode(seriesId); }
    public final String getVoucherPrefix(long voucherTypeId) { return getCode(voucherTypeId); }
    public final String getInvoiceType(long voucherTypeId) { return getCode(voucherTypeId); }

    /**
     * Name of a stock row's article: the name of the item whose code is the article number, else
     * the article number itself ("" when there is none). The invoice and reference ids of the row
     * do not change the name.
     */
    public final String getArticleName(Object invoiceNo, Object primaryRefId, Object secondaryRefId, Object articleNo)
    {
        if(articleNo == null)
            return "";
        // The key is articleNo.toString(), so a numeric article 1205 is looked up as "1205"; an
        // item whose name is null also falls back to that string.
        com.as.common.messages.Item item = session.getItemsByCode().get(articleNo.toString());
        return item != null && item.getName() != null ? item.getName() : articleNo.toString();
    }

    /** Number of cases of a voucher row as a whole number; nothing when none is given. */
    public final String formatCases(Object noOfCases)
    {
        if(noOfCases == null || noOfCases.toString().trim().isEmpty())
            return "";
        // Rounds half up to no decimals, so "12.5" gives "13" and "12.4" gives "12". toPlainString
        // avoids exponent form, and text that is not a number throws NumberFormatException.
        return new java.math.BigDecimal(noOfCases.toString().trim()).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The entry's narration, after the other narration parts, when the narration setting is on. */
    public final String getNarrationSuffix(com.as.common.LedgerEntry2 entry)
    {
        // The leading space keeps the narration apart from the text before it; a disabled setting
        // or a blank narration gives "".
        if(!session.getSettings().isShowNarration() || entry.getNarration() == null || entry.getNarration().trim().isEmpty())
            return "";
        return " " + entry.getNarration();
    }

    /** Decimal places of the item with this code (0 for an unknown code), as the stock prints call it. */
    public final int getItemDecimals(Object itemCode)
    {
        // A null code also gives 0; a known item's places come from getDocumentCount with its id.
        com.as.common.messages.Item item = itemCode == null ? null : session.getItemsByCode().get(itemCode.toString());
        return item == null ? 0 : getDocumentCount(item.getId());
    }

    public final int getStockDecimals(Object itemCode) { return getItemDecimals(itemCode); }

    /**
     * The long id is boxed to Long to match the primary group map's keys; an unknown id gives
     * null.
     */
    public final AccountGroup getPrimaryItem(long l)
    {
        return (AccountGroup)session.getPrimaryGroupMap().get(l);
    }

    public final AccountGroup getSecondaryItem(long l)
    {
        return (AccountGroup)session.getSecondaryGroupMap().get(l);
    }

    /**
     * Same item-master lookup as getVoucherInfo.
     */
    public final Item getBillSummary(long l)
    {
        return (Item)session.getItemMasterMap().get(l);
    }

    /**
     * Null for an id that is missing from the account map.
     */
    public final LedgerAccount getParty(long l)
    {
        return session.getAccountMap().get(l);
    }

    public final LedgerAccount getPartyByName(String s)
    {
        return session.getAccountNameMap().get(s);
    }

    public final long getIdByName(String s)
    {
        return session.lookupStyleIdByName(s);
    }

    public final Item getVoucherInfo(long l)
    {
        return (Item)session.getItemMasterMap().get(l);
    }

    /**
     * These counts also serve as decimal places through getDecimalPlaces, getUnit and
     * getItemDecimals.
     */
    public final int getDocumentCount(long userRole)
    {
        return session.getDocumentCount(userRole);
    }

    /**
     * Code text for an id. getSeriesName, getVoucherPrefix and getInvoiceType all forward here,
     * and the bill sticker prints it before the invoice number.
     */
    public final String getCode(long l)
    {
        return session.getCode(l);
    }

    public final int getUnitCount(long l)
    {
        return session.getUnitCount(l);
    }

    /** The item's rate entries (RateEntry rows of the item), null when the item is not known. */
    public final Vector getRateTable(long itemId)
    {
        com.as.common.messages.Item item = session.getItemsById().get(itemId);
        return item == null ? null : item.getRates();
    }

    /** The discount scheme by id (the schemes the login and scheme replies keep), null when unknown. */
    public final com.as.common.messages.SchemeMaster getScheme(long id)
    {
        return (com.as.common.messages.SchemeMaster) session.getSchemesById().get(id);
    }

    public final TaxRate2 getDetail(long l)
    {
        ReportFacade reportfacade = this;
        return reportfacade.session.getDetailsById().get(l);
    }

    public final Vector<Long> getGroupIds(long hierarchyId)
    {
        return session.getSubGroupIds(hierarchyId);
    }

    public final Vector<Long> getChildIds(long l)
    {
        ClientDataCache current = session;
        long accId = l;
        ClientDataCache session = current;
        // A fresh vector is handed to the cache to fill, so each call returns its own list.
        Vector childIds = new Vector();
        session.collectChildIds(accId, childIds);
        return childIds;
    }

    public final String getAddressById(long accId)
    {
        ClientDataCache current = session;
        long addressId = accId;
        ClientDataCache session = current;
        return session.getAddressById(addressId, false);
    }

    public final Vector<SubItem> getSubItems(long l)
    {
        return session.getSubItems(l);
    }

	public final Vector getPendingList() 
	{
		return session.getPendingItems();
	}

    public final Object getCachedValue(long entityId,int entityType)
    {
        // Every cached-value lookup passes the fixed third argument 5002 along with the entity id
        // and type.
        return session.getCachedValue(entityId, entityType, 5002);
    }

    public final String getNameById(long accId, boolean isPrimary)
    {
        return session.getNameById(accId, isPrimary);
    }


    public final void printMessages(Vector msgs)
    {
        Vector vv_r = new Vector();
        Vector vv_p = new Vector();
        JasperPrint finalPrint = null;
        VoucherPrinter2 vpr = null;
        VoucherPrinter vp =null;
        for(Iterator it = msgs.iterator(); it.hasNext();)
        {
            VoucherMessage msg = (VoucherMessage)it.next();
            // Codes starting with "R" go to VoucherPrinter2 and codes starting with "P" go to
            // VoucherPrinter; messages with any other code are skipped.
            if(msg.getVoucherCode().startsWith("R"))
            {
                vpr = new VoucherPrinter2(msg);
                vv_r.add(vpr);
            } else
            if(msg.getVoucherCode().startsWith("P"))
            {
                vp = new VoucherPrinter(msg);
                vv_p.add(vp);
            }
        }

        // If any "R" message exists, only the "R" group prints; the "P" group is considered only
        // when there are none.
        if(vv_r.size() > 0)
        {
            JasperPrint jprint = null;
            for(int i = 0; i < vv_r.size(); i++)
            {
                // The first report built becomes the base and later reports' pages are appended to
                // it, so three vouchers give one printout with their pages in order; a null first
                // result leaves the next one to become the base.
                if(finalPrint == null)
                {
                    finalPrint = ((VoucherPrinter2)vv_r.get(i)).buildReceipt(true);
                } else
                {
                    jprint = ((VoucherPrinter2)vv_r.get(i)).buildReceipt(true);
                    if(jprint != null)
                    {
                        for(Iterator it = jprint.getPages().iterator(); it.hasNext(); finalPrint.addPage((JRPrintPage)it.next()));
                    }
                }
            }

            // The merged printout is shown through the last VoucherPrinter2 created.
            vpr.showReport(finalPrint);
        } else
        if(vv_p.size() > 0)
        {
            DocumentOptions voucherConfig = new DocumentOptions();
            // The printer type of the "P" category options is copied onto a fresh DocumentOptions;
            // with several "P" entries, the last one wins.
            for(int i = 0; i < this.session.getVoucherConfigs().size(); i++)
            {
                DocumentOptions vcon = this.session.getVoucherConfigs().elementAt(i);
                if(vcon.getVoucherCategory().equals("P"))
                    voucherConfig.setPrinterType(vcon.getPrinterType());
            }

            JasperPrint jprint = null;
            for(int i = 0; i < vv_p.size(); i++)
            {
                // printer type 24 hands the voucher over as a cheque print request
                if(voucherConfig.getPrinterType() == 24)
                {
                    // The cheque request is submitted for each voucher and adds no pages to
                    // finalPrint.
                    PrintRequest vdata = new PrintRequest();
                    Vector v = new Vector();
                    v.add(((VoucherPrinter)vv_p.get(i)).getVoucher());
                    vdata.setItems(v);
                    vdata.setAction("VOU_PRINT_CHEQUE");
                    vdata.setModuleName("FIN");
                    ClientDataCache.getInstance().submitRequest(vdata);
                } else
                if(finalPrint == null)
                {
                    finalPrint = ((VoucherPrinter)vv_p.get(i)).buildPrint();
                } else
                {
                    jprint = ((VoucherPrinter)vv_p.get(i)).buildPrint();
                    if(jprint != null)
                    {
                        for(Iterator it = jprint.getPages().iterator(); it.hasNext(); finalPrint.addPage((JRPrintPage)it.next()));
                    }
                }
            }

            // The merged printout is shown through the last VoucherPrinter created.
            vp.showPrint(finalPrint);
        } else
        {
            // Reached when no code starts with "R" or "P", which includes an empty vector.
            MessageDialogs.showInfo(null, "No Data to Print");
        }
    }

	/**
	 * Works like openVoucher with an InvoiceRequest, but is fixed to print mode; returns true.
	 */
	public final boolean openDocument(VoucherDocument document, boolean isEditable)
	{
		InvoicePrintHandler voucherviewer = new InvoicePrintHandler(document);
		voucherviewer.setEditable(isEditable);
		voucherviewer.setPrintMode(true);
		voucherviewer.open();
		return true;
	}

	public static void printVouchers(PrintRequest vdata)
	{
	    Vector requests = new Vector();
	    // Each item must be an InvoiceMessage or the cast throws ClassCastException. Every message
	    // becomes an InvoiceRequest through RequestFactory, and all requests print together in one
	    // MultiSalePrinter call.
	    for(int i = 0; i < vdata.getItems().size(); i++)
	    {
	    	InvoiceMessage entry = (InvoiceMessage)vdata.getItems().elementAt(i);
	    	new InvoicePrinter();
	    	InvoiceRequest request = RequestFactory.createRequest(entry);
	    	requests.add(request);
	    }

	    MultiSalePrinter printer = new MultiSalePrinter();
	    printer.printBills(requests);
	}

    private static ReportFacade instance;
    /**
     * Set when the singleton is constructed; every lookup in this class goes through it.
     */
    ClientDataCache session = ClientDataCache.getInstance();
    /** The same central context as session, under the name most printers use. */
    ClientDataCache context = session;

}
