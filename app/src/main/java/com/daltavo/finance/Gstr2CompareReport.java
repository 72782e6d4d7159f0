/*
 * Builds a read-only Swing table that compares supplier invoices reported by GSTN (b2b returns)
 * with the book entries cached under "gstr2CompareData", one row per compared item. Messages
 * arrive through onMessage. A MatchResults carries a return as JSON. An AttribRelRequest carries
 * either flat entries, which groupIntoB2b folds into returns, or a not-found flag that lists only
 * one supplier's book entries. populateRows merges the book entries, pairs them with GSTN items,
 * classifies each pair through computeRowStatus against the tolerance, and hands the rows Vector
 * to the panel, where getValueAt and getCellColor read it back. lastLoad remembers the last load
 * so reload can repeat it with the current checkbox state.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MatchResults;
import com.as.common.messages.StateRecord;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.utilities.ColorPalette;
import com.app.lib.utility.JsonConverter;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

import org.openide.util.Exceptions;

/**
 * Serves as both the table model and the report listener for one panel, so every table callback
 * and incoming message for that panel lands in this object.
 */
public final class Gstr2CompareReport implements ReportTableModel, ReportListener {

    /**
     * Used to look up ledgers (GSTIN, state code) and tax codes (rate) by id while rows are built.
     */
    private AppContext context = null;
    private AsuiReportPanelTopComponent panel = null;
    /**
     * Parses amount strings to BigDecimal and formats book dates into the same text as GSTN
     * invoice dates; the date equality test in populateRows depends on that formatting.
     */
    private ValueFormatter formatter;
    private String reportTitle;
    /**
     * Holds CompareRow objects; it is created on the first load and afterwards cleared and
     * refilled in place by both populate methods.
     */
    private Vector     rows;
    /**
     * The last AttribRelRequest received; its GSTIN is the fallback when a return or a selected
     * row carries none.
     */
    private AttribRelRequest gstMessage;
    /**
     * Largest absolute difference between GSTN and book invoice values that computeRowStatus still
     * accepts before marking a row P.
     */
    private BigDecimal tolerance;
    /**
     * Looked up by label in the constructor and may be null; tableMouseClickedAction checks for
     * that before toggling it.
     */
    private JMenuItem modifyMenuItem;
    /**
     * Closure that repeats the last successful load; cleared when a MatchResults fails to parse.
     */
    private Runnable lastLoad;

    /**
     * Registers this object with the table view as handler and listener, so table calls come back
     * here. The checkbox is shown and relabelled because both populate methods read its selected
     * state to drop matched rows. modifyListener is already set when it is passed here, since
     * field initializers run before the constructor body. The menu item is found by the same label
     * the listener checks as its action command.
     */
    public Gstr2CompareReport(AppContext c, AsuiReportPanelTopComponent rpt) {
        context = c;
        panel = rpt;
        formatter = ClientDataCache.getInstance().getMenuState();
        panel.getTableView().setHandler((ReportTableModel) this);
        panel.getTableView().setReportListener((ReportListener) this);
        panel.getFilterCheckBox().setVisible(true);
        panel.getFilterCheckBox().setText("Only Unmatched");
        com.as.client.asui.common.ToolbarRegistry.getInstance().addMenuItems(621, panel.getTableView().getPopupMenu(), modifyListener);
        this.modifyMenuItem = ((JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Invoice No", panel.getTableView().getPopupMenu()));

    }
    /**
     * Handles the popup's "Modify Invoice No" command: it takes only the first selected row, fills
     * a missing GSTIN from the last AttribRelRequest, and publishes the row in a one-element
     * Vector on the shared InvoiceEventBus.
     */
    private final ActionListener modifyListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent ae) {
            if (ae.getActionCommand() != null) {
                if (ae.getActionCommand().equalsIgnoreCase("Modify Invoice No")) {
                    Gstr2CompareReport b = Gstr2CompareReport.this;
                    // Without a selection there is no first row to read, so the user is told and
                    // nothing is published.
                    if (b.panel.getTableView().getTable().getSelectedRowCount() <= 0) {
                        MessageDialogs.showMessage(b.panel, "Please select Atleast one row");
                        return;
                    }
                    CompareRow row = (CompareRow) b.panel.getTableView().getSelectedRows().elementAt(0);
                    String gstin = row.getGstin();
                    if (gstin == null) {
                        row.setGstin(gstMessage.getGstin());
                    }
                    Vector rows = new Vector();
                    rows.add(row);
                    InvoiceEventBus bus = InvoiceEventBus.getInstance();
                    // The event type is set on the singleton bus before publish, so these two
                    // calls must stay in this order.
                    bus.setEventType("INV_CHANGE");
                    bus.publish(rows);

                }
            }
        }
    };
    @Override
    public void onRowsChanged(int source) {
    }

    @Override
    public void reload(Boolean filter) {
        // The filter argument is not used. populateRows reads the "Only Unmatched" checkbox
        // directly, so a reload reflects the checkbox as it is now. This path repeats the last
        // load, whichever message it came from, and does nothing before the first load.
        if (lastLoad != null) {
            lastLoad.run();
        }
    }

    @Override
    public void onSelectionChanged() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    /**
     * Either message type resets the title and rebuilds the table; any other message type is
     * ignored.
     */
    @Override
    public void onMessage(com.as.common.Message msg) {
        if (msg instanceof MatchResults) {
            MatchResults results = (MatchResults) msg;
            try {
                // The title carries the period of the return being shown.
                reportTitle = "GSTN: b2b Report For Period: " + results.getPeriod();
                panel.setBorder(AppContext.createTitledBorder(reportTitle));
                // A MatchResults message carries one return as JSON, and it is shown as a
                // single-element list. On a parse error the rows are cleared and a message is
                // shown.
                com.as.common.gstMessages.GstrReturn result = (com.as.common.gstMessages.GstrReturn) JsonConverter.getInstance().fromJson(results.getJson(), com.as.common.gstMessages.GstrReturn.class);
                Vector<com.as.common.gstMessages.GstrReturn> b2bList = new Vector<com.as.common.gstMessages.GstrReturn>();
                b2bList.add(result);
                // reload reruns populateRows on these same parsed return objects rather than
                // parsing the JSON again.
                lastLoad = () -> populateRows(b2bList);
                populateRows(b2bList);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
                lastLoad = null;
                if (rows != null) {
                    rows.clear();
                    panel.getTableView().setRows(rows);
                }
                MessageDialogs.showMessage(panel, "Could not load b2b data for period: " + results.getPeriod());
            }
        } else if (msg instanceof AttribRelRequest) {
            this.gstMessage = (AttribRelRequest) msg;
            // initialize runs before any field of the message is read below.
            gstMessage.initialize();
            tolerance = ((AttribRelRequest) msg).getTolerance();
            tolerance = ValueFormatter.toBigDecimal("5");
            reportTitle = "GSTN: b2b Report ";
            panel.setBorder(AppContext.createTitledBorder(reportTitle));
            // For GST_DATA_NOT_FOUND the flag message holds the supplier GSTIN; only book entries
            // are listed, and the early return keeps the entries path from replacing that table.
            if (gstMessage.getFailMessage() != null) {
                if (gstMessage.getFailMessage().equals("GST_DATA_NOT_FOUND")) {
                    String supplier = gstMessage.getFlagMessage().trim();
                    lastLoad = () -> populateRowsForSupplier(supplier);
                    populateRowsForSupplier(supplier);
                    return;
                }
            }
            // With no entries the empty Vector yields no returns, so populateRows only clears the
            // table.
            Vector b2bList = new Vector();
            if (gstMessage.getEntries() != null) {
                b2bList = ClientUtils.toVector(gstMessage.getEntries());
            }
            // b2bList is reassigned above, so it is not effectively final and the lambda cannot
            // capture it; this copy can. Each reload regroups the same entry objects.
            Vector loaded = b2bList;
            lastLoad = () -> populateRows(groupIntoB2b(loaded));
            populateRows(groupIntoB2b(b2bList));
        }
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // The table is read-only, which is why setValueAt does nothing.
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Must match the 24 entries of getColumnNames and getcolumnClass, since getValueAt answers
        // for indices 0 to 23.
        return 24;
    }

    @Override
    public Class getcolumnClass(int col) {
        // Lines up by index with getColumnNames. The GSTN invoice value at index 4 is String
        // because getValueAt returns the raw text there, while the book value at 12 is parsed to
        // BigDecimal.
        return new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class}[col];
    }

    @Override
    public boolean showTotalForColumn(int col) {
        // Totals are left out for the identifying text columns (GSTIN, date, number, GSTN state,
        // book state), for the GSTN invoice value, which is text, and for the Diff column 20...
        // rather, index 21, the Status column.
        if (col == 1 || col == 2 || col == 3 || col == 4 || col == 5 || col == 13 || col == 21) {
            return false;
        }
        return true;
    }

    @Override
    public String[] getColumnNames() {
        // Columns 4 to 11 come from the GSTN invoice and item, 12 to 19 from the book side built
        // in the populate methods, and 20 and 21 from computeRowStatus.
        return new String[]{"S.No.", "GSTIN", "Invoice Date", "Invoice Num", "(GSTN) Invoice Value", "(GSTN) Supply State", "(GSTN) Taxable Value", "(GSTN) IGST Value", "(GSTN) CGST Value", "(GSTN) SGST Value", "(GSTN) Cess Value", "(GSTN) Rate", "(ADC) Invoice Value", "(ADC) Supply State", "(ADC) Taxable Value", "(ADC) IGST Value", "(ADC) CGST Value", "(ADC) SGST Value", "(ADC) Cess Value", "(ADC) Rate", "Diff", "Status", "Account", "ITC Avl"};
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Rows outside the current Vector give an empty string instead of an exception.
        if (row >= 0 && row < rows.size()) {
            CompareRow r = (CompareRow) rows.elementAt(row);
            switch (col) {
                case 0:
                    // The serial number is 1-based: model row 0 shows 1.
                    return row + 1;
                case 1:
                    return r.getGstin() != null ? r.getGstin() : "";
                case 2:
                    // Falls back to the book date when the GSTN-side invoice has none, as in rows
                    // for book entries that found no GSTN item.
                    return r.getGstnInvoice().getIdt() == null ? r.getAdcInvoice().getIdt() : r.getGstnInvoice().getIdt();
                case 3:
                    r.getGstnInvoice().getInum();
                    // Always reads the book-side number; rows for unmatched GSTN items copy the
                    // GSTN number into their book-side invoice, so this column is filled for them
                    // as well.
                    return r.getAdcInvoice().getInum();
                case 4:
                    return r.getGstnInvoice().getVal();
                case 5:
                    return r.getGstnInvoice().getPos();
                case 6:
                    return formatter.parse(r.getGstnDetail().getTxval());
                case 7:
                    return formatter.parse(r.getGstnDetail().getIamt());
                case 8:
                    return formatter.parse(r.getGstnDetail().getCamt());
                case 9:
                    return formatter.parse(r.getGstnDetail().getSamt());
                case 10:
                    return formatter.parse(r.getGstnDetail().getCsamt());
                case 11:
                    return formatter.parse(r.getGstnDetail().getRt());
                case 12:
                    // In rows built by populateRows this is the tax-inclusive value written by
                    // computeRowStatus; in populateRowsForSupplier rows it is the taxable value
                    // only.
                    return formatter.parse(r.getAdcInvoice().getVal());
                case 13:
                    return r.getAdcInvoice().getPos();
                case 14:
                    return formatter.parse(r.getAdcDetail().getTxval());
                case 15:
                    return formatter.parse(r.getAdcDetail().getIamt());
                case 16:
                    return formatter.parse(r.getAdcDetail().getCamt());
                case 17:
                    return formatter.parse(r.getAdcDetail().getSamt());
                case 18:
                    return formatter.parse(r.getAdcDetail().getCsamt());
                case 19:
                    return formatter.parse(r.getAdcDetail().getRt());
                case 20:
                    BigDecimal diff = r.getDiff();
                    // The difference is GSTN value minus book value, as stored by
                    // computeRowStatus.
                    return AdcNumberFormatter.getDefault().setAmount(diff);
                case 21:
                    // Only status G reads Matched; B, P, Y and unset statuses all read Unmatched,
                    // and only the colour from getCellColor tells them apart.
                    if (ValueFormatter.equalsValue(r.getStatus(), "G")) {
                        return "Matched";
                    } else {
                        return "Unmatched";
                    }
                case 22:
                    return r.getAccount();
                case 23:
                    return r.getItc();
                default:
                    return "";
            }
        }
        return "";
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
    }

    @Override
    public String getParentName() {
        // The class name serves as this model's parent identifier.
        return this.getClass().getName();
    }

    /**
     * Builds the table from a list of returns. For each return it compares the book entries of one
     * GSTIN with every GSTN item in the return, adding a row per merged book entry, matched or
     * not, and then a row per item of each GSTN invoice that no entry claimed. Rows from all
     * returns collect in rows, which goes to the panel once at the end.
     */
    private void populateRows(Vector<com.as.common.gstMessages.GstrReturn> b2bList) {
        if (rows != null) {
            rows.clear();
        } else {
            rows = new Vector();
        }
        for (com.as.common.gstMessages.GstrReturn b2b : b2bList) {
            // The cached book entries are read again for each return.
            Vector gstrData = ClientUtils.toVector(ClientDataCache.getInstance().get("gstr2CompareData"));
            String buyersGstNo;
            // A return without b2b suppliers adds no rows.
            if (b2b.getB2b() == null || b2b.getB2b().length == 0) {
                continue;
            }
            // Book entries are filtered by the first supplier's GSTIN only, falling back to the
            // GSTIN of the last AttribRelRequest; returns from groupIntoB2b always hold exactly
            // one supplier.
            buyersGstNo = b2b.getB2b()[0].getCtin() == null ? gstMessage.getGstin() : b2b.getB2b()[0].getCtin();
            // buyersGstNo is null only when both sources were null, and then the inner test is
            // always true, so the return is skipped.
            if (buyersGstNo == null) {
                if (b2b.getB2b() == null || b2b.getB2b()[0].getCtin() == null) {
                    continue;
                }
            }
            // book entries of this supplier, merged per invoice number, date and tax code
            HashMap hash = new HashMap();
            for (com.as.common.GstrEntry rec : (Vector<com.as.common.GstrEntry>) gstrData) {
                // Only entries tagged b2b whose ledger GSTIN equals the return's GSTIN are merged;
                // ledgers without a GSTIN are passed over.
                if (rec.getOldName().equals("b2b")) {
                    String abatementsString = context.getLedger(rec.getLedgerId()).getGstInfo().getGstin();
                    if (abatementsString == null) {
                        continue;
                    }
                    if (buyersGstNo.equals(abatementsString)) {
                        com.as.common.GstrEntry matchingHashRecord;
                        String docNo;
                        docNo = com.as.client.asui.common.TaxCalculator.extractInvoiceNo(rec.getInvoiceNo());
                        // Example: two entries for the same invoice number, date and tax code with
                        // taxable values 1000 and 500 and tax 50 and 25 merge into one accumulator
                        // holding 1500 and 75. A second tax code on that invoice gets its own key,
                        // and so its own row.
                        String tstHash = docNo + ";" + rec.getInvoiceDate() + ";" + rec.getTaxCode();
                        matchingHashRecord = (com.as.common.GstrEntry) hash.get(tstHash);
                        if (matchingHashRecord == null) {
                            // The first entry for a key becomes the accumulator. Its invoice
                            // number is replaced by the normalized form, so the comparison with
                            // GSTN at line 317 uses normalized numbers.
                            // The accumulator is a copy, so the cached entry keeps its values.
                            matchingHashRecord = ClientUtils.cloneObject(rec);
                            matchingHashRecord.setInvoiceNo(docNo);
                        } else {
                            // Later entries for the same key add their taxable value, tax amount
                            // and cess into the accumulator.
                            BigDecimal invAmntBD = matchingHashRecord.getTaxableValue();
                            BigDecimal taxrate = AdcNumberFormatter.getDefault().setAmount(invAmntBD);
                            BigDecimal amntBD = rec.getTaxableValue();
                            BigDecimal amnt = AdcNumberFormatter.getDefault().setAmount(amntBD);
                            matchingHashRecord.setTaxableValue(taxrate.add(amnt));
                            BigDecimal taxAmntBD = matchingHashRecord.getTaxAmount();
                            BigDecimal taxAmnt = AdcNumberFormatter.getDefault().setAmount(taxAmntBD);
                            BigDecimal amntTaxBD = rec.getTaxAmount();
                            BigDecimal amntTax = AdcNumberFormatter.getDefault().setAmount(amntTaxBD);
                            matchingHashRecord.setTaxAmount(taxAmnt.add(amntTax));
                            BigDecimal cessAmntBD = matchingHashRecord.getCessAmount();
                            BigDecimal amntCessBD = rec.getCessAmount();
                            matchingHashRecord.setCessAmount(cessAmntBD.add(AdcNumberFormatter.getDefault().setAmount(amntCessBD)));
                        }
                        hash.put(tstHash, matchingHashRecord);
                    }
                }
            }
            Set set = hash.entrySet();
            Iterator it = set.iterator();
            // only the first GSTN item matching a book entry is compared with it
            entries:
            while (it.hasNext()) {
                Map.Entry tst = (Map.Entry) it.next();
                com.as.common.GstrEntry matchedrec = (com.as.common.GstrEntry) tst.getValue();
                for (com.as.common.gstMessages.B2bSupplier b : b2b.getB2b()) {
                    for (com.as.common.gstMessages.B2bInvoice inv : b.getInv()) {
                        for (com.as.common.gstMessages.B2bItem item : inv.getItms()) {
                            if (inv.getIdt().equals(formatter.formatDate(matchedrec.getInvoiceDate()))
                                    && inv.getInum().equals(matchedrec.getInvoiceNo())
                                    && ValueFormatter.compare(ValueFormatter.toBigDecimal(item.getItm_det().getRt()), context.getTax(matchedrec.getTaxCode()).getRate()) == 0) {
                                // A matched row holds the GSTN invoice and item objects
                                // themselves, plus a fresh book-side invoice and detail built from
                                // the merged entry.
                                CompareRow row = new CompareRow(this);
                                row.setGstin(b.getCtin());
                                AddressFormatter.getInstance();
                                row.setAccount(AddressFormatter.findAccountName(matchedrec.getLedgerId(), b.getCtin()));
                                row.setGstnInvoice(inv);
                                row.setGstnDetail(item.getItm_det());
                                com.as.common.gstMessages.B2bInvoice invmatch = new com.as.common.gstMessages.B2bInvoice();
                                invmatch.setIdt(formatter.formatDate(matchedrec.getInvoiceDate()));
                                invmatch.setInum(matchedrec.getInvoiceNo());
                                BigDecimal amnt = matchedrec.getTaxableValue();
                                invmatch.setVal(AdcNumberFormatter.getDefault().setAmount(amnt).toString());
                                String place = "";
                                // The place of supply is the label of the ledger's state code, and
                                // stays empty when that code is not positive.
                                if (context.getLedger(matchedrec.getLedgerId()).getStateCode() > 0) {
                                    TaxCalculator.getInstance();
                                    place = TaxCalculator.getStateLabel(context.getLedger(matchedrec.getLedgerId()).getStateCode());
                                }
                                invmatch.setPos(place);
                                row.setItc(inv.getITC());
                                row.setAdcInvoice(invmatch);
                                com.as.common.gstMessages.B2bItemDetail amount = new com.as.common.gstMessages.B2bItemDetail();
                                String cgst = "";
                                // When isUnmatched is true the tax is split into equal CGST and
                                // SGST halves, rounded half up to two places: a tax of 101.25
                                // gives 50.625, shown as 50.63 each, so the halves can sum one
                                // cent above the tax. Otherwise the whole tax goes to IGST and
                                // both halves stay empty.
                                if (isUnmatched(matchedrec)) {
                                    BigDecimal n = matchedrec.getTaxAmount();
                                    cgst = AdcNumberFormatter.getDefault().setAmount(n).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP).toString();
                                }
                                amount.setCamt(cgst);
                                String sgst = "";
                                if (isUnmatched(matchedrec)) {
                                    BigDecimal n = matchedrec.getTaxAmount();
                                    sgst = AdcNumberFormatter.getDefault().setAmount(n).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP).toString();
                                }
                                amount.setSamt(sgst);
                                String igst = "";
                                if (isUnmatched(matchedrec)) {
                                    igst = "";
                                } else {
                                    BigDecimal n = matchedrec.getTaxAmount();
                                    igst = AdcNumberFormatter.getDefault().setAmount(n).toString();
                                }
                                amount.setIamt(igst);
                                amount.setTxval(matchedrec.getTaxableValue().toString());
                                amount.setRt(context.getTax(matchedrec.getTaxCode()).getRate().toString());
                                row.setAdcDetail(amount);
                                // The flag marks the whole GSTN invoice as claimed, so the final
                                // loop skips every item of it, including items no book entry
                                // matched.
                                inv.setCflag("1");
                                // computeRowStatus replaces the book-side value set above with the
                                // tax-inclusive sum before comparing.
                                computeRowStatus(row);

                                // With the checkbox set, G rows are dropped; continue entries
                                // still moves on, so the same entry is not added again as
                                // unmatched below.
                                if (panel.getFilterCheckBox().isSelected() == true) {
                                    if ("G".equals(row.getStatus())) {
                                        continue entries;
                                    }
                                }

                                rows.add(row);
                                continue entries;
                            }
                        }
                    }
                }
                // Reached only when no GSTN item matched this entry: the row gets an empty GSTN
                // invoice and item, and its GSTIN from the ledger, or "No GST" when the ledger id
                // is not positive.
                CompareRow row = new CompareRow(this);
                row.setGstin(matchedrec.getLedgerId() > 0 ? context.getLedger(matchedrec.getLedgerId()).getGstInfo().getGstin() : "No GST");
                com.as.common.gstMessages.B2bInvoice inv = new com.as.common.gstMessages.B2bInvoice();
                row.setGstnInvoice(inv);
                com.as.common.gstMessages.B2bItemDetail item = new com.as.common.gstMessages.B2bItemDetail();
                row.setGstnDetail(item);
                com.as.common.gstMessages.B2bInvoice invmatch = new com.as.common.gstMessages.B2bInvoice();
                invmatch.setIdt(formatter.formatDate(matchedrec.getInvoiceDate()));
                invmatch.setInum(matchedrec.getInvoiceNo());
                BigDecimal amnt = matchedrec.getTaxableValue();
                invmatch.setVal(AdcNumberFormatter.getDefault().setAmount(amnt).toString());
                String place = "";
                if (context.getLedger(matchedrec.getLedgerId()).getStateCode() > 0) {
                    TaxCalculator.getInstance();
                    place = TaxCalculator.getStateLabel(context.getLedger(matchedrec.getLedgerId()).getStateCode());
                }
                invmatch.setPos(place);
                row.setAdcInvoice(invmatch);
                com.as.common.gstMessages.B2bItemDetail amount = new com.as.common.gstMessages.B2bItemDetail();
                String cgst = "";
                if (isUnmatched(matchedrec)) {
                    BigDecimal n = matchedrec.getTaxAmount();
                    cgst = AdcNumberFormatter.getDefault().setAmount(n).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP).toString();
                }
                amount.setCamt(cgst);
                String sgst = "";
                if (isUnmatched(matchedrec)) {
                    BigDecimal n = matchedrec.getTaxAmount();
                    sgst = AdcNumberFormatter.getDefault().setAmount(n).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP).toString();
                }
                amount.setSamt(sgst);
                String igst = "";
                if (isUnmatched(matchedrec)) {
                    igst = "";
                } else {
                    BigDecimal n = matchedrec.getTaxAmount();
                    igst = AdcNumberFormatter.getDefault().setAmount(n).toString();
                }
                amount.setIamt(igst);
                amount.setTxval(matchedrec.getTaxableValue().toString());
                amount.setRt(context.getTax(matchedrec.getTaxCode()).getRate().toString());
                row.setAdcDetail(amount);
                computeRowStatus(row);
                if (panel.getFilterCheckBox().isSelected() == true) {
                    if ("G".equals(row.getStatus())) {
                        continue;
                    }
                }
                rows.add(row);
            }
            // GSTN items that no book entry matched
            for (com.as.common.gstMessages.B2bSupplier b : b2b.getB2b()) {
                for (com.as.common.gstMessages.B2bInvoice inv : b.getInv()) {
                    for (com.as.common.gstMessages.B2bItem item : inv.getItms()) {
                        // Each item of an unclaimed invoice becomes its own row; the book side
                        // carries only the invoice number, so column 3 can show it.
                        if (inv.getCflag() == null) {
                            CompareRow row = new CompareRow(this);
                            row.setGstin(b.getCtin());
                            row.setGstnInvoice(inv);
                            row.setGstnDetail(item.getItm_det());
                            com.as.common.gstMessages.B2bInvoice invmatch = new com.as.common.gstMessages.B2bInvoice();
                            invmatch.setInum(inv.getInum());
                            row.setAdcInvoice(invmatch);
                            com.as.common.gstMessages.B2bItemDetail amount = new com.as.common.gstMessages.B2bItemDetail();
                            row.setAdcDetail(amount);
                            computeRowStatus(row);
                            // These rows are added without consulting the Only Unmatched checkbox.
                            rows.add(row);
                        }
                    }
                }
            }

        }
        // The panel receives the rows once, after every return has been processed.
        panel.getTableView().setRows(rows);
    }

    /**
     * Returns true when resolveSupply reports a supply that is not inter-state for the entry's
     * ledger, tax category and rate; callers then split the tax into CGST and SGST halves instead
     * of putting it all into IGST.
     */
    private static boolean isUnmatched(com.as.common.GstrEntry record) {
        if (!com.as.client.asui.common.InvoiceMatchChecker.getInstance().resolveSupply(record.getLedgerId(), false, record.getTaxCategory(), record.getRate()).isInterState()) {
            return true;
        }
        return false;
    }

    /**
     * Lists the book entries of the ledger registered in AppCache2 for the GSTIN, each with an
     * empty GSTN side. Unlike populateRows it does not check the b2b tag, merge entries per
     * invoice or normalize invoice numbers, and it skips computeRowStatus, so the diff stays unset
     * and the book value is the taxable value alone.
     */
    private void populateRowsForSupplier(String buyersGstNo) {
        if (rows != null) {
            rows.clear();
        } else {
            rows = new Vector();
        }
        Vector<?> allData = ClientUtils.toVector(ClientDataCache.getInstance().get("gstr2CompareData"));
        Vector matchingLedgerData = new Vector();
        LedgerAccount acc = AppCache2.getInstance().getLedgersByGstin().get(buyersGstNo);
        matchingLedgerData = new Vector(allData.stream()
                .filter(t -> {
                    // Entries are kept by ledger id, so every cached entry of that account is
                    // listed.
                    if (((com.as.common.GstrEntry) t).getLedgerId() == acc.getLedgerId()) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .collect(Collectors.toList()));
        for (Object rec1 : matchingLedgerData) {
            com.as.common.GstrEntry rec = (com.as.common.GstrEntry) rec1;
            CompareRow row = new CompareRow(this);
            row.setGstin(acc.getGstInfo().getGstin());
            AddressFormatter.getInstance();
            row.setAccount(AddressFormatter.findAccountName(rec.getLedgerId(), acc.getGstInfo().getGstin()));
            row.setGstnInvoice(new com.as.common.gstMessages.B2bInvoice());
            row.setGstnDetail(new com.as.common.gstMessages.B2bItemDetail());
            com.as.common.gstMessages.B2bInvoice invmatch = new com.as.common.gstMessages.B2bInvoice();
            invmatch.setIdt(formatter.formatDate(rec.getInvoiceDate()));
            invmatch.setInum(rec.getInvoiceNo());
            BigDecimal amnt = rec.getTaxableValue();
            invmatch.setVal(AdcNumberFormatter.getDefault().setAmount(amnt).toString());
            String place = "";
            if (context.getLedger(rec.getLedgerId()).getStateCode() > 0) {
                TaxCalculator.getInstance();
                place = TaxCalculator.getStateLabel(context.getLedger(rec.getLedgerId()).getStateCode());
            }
            invmatch.setPos(place);
            row.setAdcInvoice(invmatch);
            com.as.common.gstMessages.B2bItemDetail amount = new com.as.common.gstMessages.B2bItemDetail();
            String cgst = "";
            if (isUnmatched(rec)) {
                BigDecimal n = rec.getTaxAmount();
                cgst = AdcNumberFormatter.getDefault().setAmount(n).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP).toString();
            }
            amount.setCamt(cgst);
            String sgst = "";
            if (isUnmatched(rec)) {
                BigDecimal n = rec.getTaxAmount();
                sgst = AdcNumberFormatter.getDefault().setAmount(n).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP).toString();
            }
            amount.setSamt(sgst);
            String igst = "";
            if (isUnmatched(rec)) {
                igst = "";
            } else {
                BigDecimal n = rec.getTaxAmount();
                igst = AdcNumberFormatter.getDefault().setAmount(n).toString();
            }
            amount.setIamt(igst);
            // Here the taxable value passes through setAmount, unlike the plain toString used in
            // populateRows.
            amount.setTxval(AdcNumberFormatter.getDefault().setAmount(rec.getTaxableValue()).toString());
            amount.setRt(context.getTax(rec.getTaxCode()).getRate().toString());
            row.setAdcDetail(amount);
            // Every row is Y, not found in GSTN, and shows yellow in getCellColor.
            row.setStatus("Y");

            if (panel.getFilterCheckBox().isSelected() == true) {
                if (row.getStatus().equals("G")) {
                    continue;
                }
            }
            rows.add(row);
        }
        // Replaces the panel rows in one call, as populateRows does.
        panel.getTableView().setRows(rows);
    }

    /**
     * Turns flat entries into GSTN-shaped returns in two passes. First, entries are grouped by
     * normalized invoice number, date and GSTIN, and each group becomes one B2bInvoice with one
     * item per entry. Then the invoices are gathered per GSTIN into one GstrReturn holding a
     * single supplier. Example: entries for invoice 7 at rates 5 and 12 and one for invoice 8, all
     * with GSTIN X, give one return for X with two invoices, the first having two items. Both
     * passes iterate Hashtables, so output order is not fixed.
     */
    private Vector<com.as.common.gstMessages.GstrReturn> groupIntoB2b(Vector rowCount) {
        Vector<com.as.common.gstMessages.GstrReturn> data = new Vector();
        Hashtable grouped = new Hashtable();
        Vector sub = null;
        for (int i = 0; i < rowCount.size(); i++) {
            com.as.common.GstrEntry r = (com.as.common.GstrEntry) rowCount.elementAt(i);
            // The invoice number is normalized in place on the message's entry objects, using the
            // same routine populateRows applies to book entries, so the number match compares like
            // with like.
            r.setInvoiceNo(com.as.client.asui.common.TaxCalculator.extractInvoiceNo(r.getInvoiceNo()));
            String hash = r.getInvoiceNo() + ";" + r.getInvoiceDate() + ";" + r.getGstin();
            if (grouped.get(hash) != null) {
                sub = (Vector) grouped.get(hash);
                sub.add(r);
            } else {
                sub = new Vector();
                sub.add(r);
            }
            grouped.put(hash, sub);
        }
        Hashtable group = new Hashtable();
        System.out.println("");
        Set set = grouped.entrySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry tst = (Map.Entry) it.next();
            // The GSTIN is recovered as the third field of the grouping key.
            String[] hash = ((String) tst.getKey()).split(";");
            String buyerGstNo = hash[2];
            Vector invDetails = (Vector) tst.getValue();
            Vector invRows = (Vector) group.get(buyerGstNo);
            if (invRows == null) {
                invRows = new Vector();
            }
            com.as.common.gstMessages.B2bInvoice inv = new com.as.common.gstMessages.B2bInvoice();
            com.as.common.gstMessages.B2bItem[] itms = new com.as.common.gstMessages.B2bItem[invDetails.size()];
            for (int i = 0; i < invDetails.size(); i++) {
                com.as.common.GstrEntry r = (com.as.common.GstrEntry) invDetails.elementAt(i);
                com.as.common.gstMessages.B2bItemDetail amount = new com.as.common.gstMessages.B2bItemDetail();
                BigDecimal m = r.getTaxableValue();
                amount.setTxval(AdcNumberFormatter.getDefault().setAmount(m).toString());
                BigDecimal l = r.getStateTaxAmount();
                // CGST and SGST both take the state tax amount, IGST takes the IGST amount, and
                // cess is fixed at "0.0".
                amount.setCamt(AdcNumberFormatter.getDefault().setAmount(l).toString());
                BigDecimal k = r.getStateTaxAmount();
                amount.setSamt(AdcNumberFormatter.getDefault().setAmount(k).toString());
                BigDecimal j = r.getIgstAmount();
                amount.setIamt(AdcNumberFormatter.getDefault().setAmount(j).toString());
                amount.setRt(String.valueOf(r.getRate()));
                amount.setCsamt("0.0");
                com.as.common.gstMessages.B2bItem itm = new com.as.common.gstMessages.B2bItem();
                itm.setItm_det(amount);
                itms[i] = itm;
                // The invoice-level value, date, number, ITC and place of supply are rewritten for
                // each entry of the group, so the last entry's values stand.
                BigDecimal h = r.getInvoiceValue();
                inv.setVal(AdcNumberFormatter.getDefault().setAmount(h).toString());
                inv.setIdt(formatter.formatDate(r.getInvoiceDate()));
                inv.setInum(com.as.client.asui.common.TaxCalculator.extractInvoiceNo(r.getInvoiceNo()));
                // The ITC flag comes from the entry's fail message; computeRowStatus treats
                // anything but "Y" as ITC not available.
                inv.setITC(r.getFailMessage());
                // The state is looked up by lower-cased name; when none is found the place of
                // supply is left unset.
                String stateName = r.getStateName().toLowerCase();
                StateRecord state = ClientDataCache.getInstance().findState(stateName);
                if (state != null) {
                    TaxCalculator.getInstance();
                    inv.setPos(TaxCalculator.getStateLabel(state.getStateCode()));
                }
            }
            inv.setItms(itms);
            invRows.add(inv);
            group.put(buyerGstNo, invRows);
        }
        set = group.entrySet();
        it = set.iterator();
        while (it.hasNext()) {
            Map.Entry tst = (Map.Entry) it.next();
            String gst = (String) tst.getKey();
            Vector invs = (Vector) tst.getValue();
            com.as.common.gstMessages.B2bSupplier b2b = new com.as.common.gstMessages.B2bSupplier();
            com.as.common.gstMessages.B2bInvoice[] inv = new com.as.common.gstMessages.B2bInvoice[invs.size()];
            for (int i = 0; i < invs.size(); i++) {
                inv[i] = (com.as.common.gstMessages.B2bInvoice) invs.elementAt(i);
            }
            b2b.setInv(inv);
            b2b.setCtin(gst);
            // One return per GSTIN, each with a single supplier, which populateRows relies on when
            // it reads only the first supplier's GSTIN.
            com.as.common.gstMessages.GstrReturn folder = new com.as.common.gstMessages.GstrReturn();
            com.as.common.gstMessages.B2bSupplier[] b2bFolder = new com.as.common.gstMessages.B2bSupplier[1];
            b2bFolder[0] = b2b;
            folder.setB2b(b2bFolder);
            data.add(folder);
        }
        return data;
    }

    // Status: Y = not found in GSTN, P = difference above tolerance, G = matched, B = matched without ITC
    private void computeRowStatus(CompareRow r) {
        // The book invoice value is the sum of book taxable value, IGST, CGST and SGST, without
        // cess, and overwrites whatever value the caller put on the book-side invoice; a taxable
        // 1000 with IGST 180 gives 1180.
        BigDecimal invAmnt = formatter.parse(r.getAdcDetail().getTxval()).add(formatter.parse(r.getAdcDetail().getIamt())).add(formatter.parse(r.getAdcDetail().getCamt())).add(formatter.parse(r.getAdcDetail().getSamt()));
        r.getAdcInvoice().setVal(invAmnt.toString());

        BigDecimal gstAmt = com.as.client.asui.common.ValueFormatter.toBigDecimal(r.getGstnInvoice().getVal());
        BigDecimal matchAmt = com.as.client.asui.common.ValueFormatter.toBigDecimal(r.getAdcInvoice().getVal());

        // The difference is GSTN minus book, so a GSTN value of 1183 against 1180 gives 3.
        BigDecimal diff = gstAmt.subtract(matchAmt);
        r.setDiff(diff);

        // The tests run in order and the first hit wins: Y when GSTN is zero and book is not; P
        // when the absolute difference exceeds the tolerance, so with 5 a difference of 3 or 5
        // passes and 6 does not; G when GSTN is non-zero. When both values are zero no branch
        // applies and the status keeps its earlier value.
        if (com.as.client.asui.common.ValueFormatter.compare(com.as.client.asui.common.ValueFormatter.toBigDecimal(r.getGstnInvoice().getVal()), BigDecimal.ZERO) == 0 && com.as.client.asui.common.ValueFormatter.compare(com.as.client.asui.common.ValueFormatter.toBigDecimal(r.getAdcInvoice().getVal()), BigDecimal.ZERO) != 0) {
            r.setStatus("Y");
        } else if (r.getDiff().abs().compareTo(com.as.client.asui.common.ValueFormatter.orZero(tolerance)) == 1) {
            r.setStatus("P");
        } else if (com.as.client.asui.common.ValueFormatter.compare(com.as.client.asui.common.ValueFormatter.toBigDecimal(r.getGstnInvoice().getVal()), BigDecimal.ZERO) != 0) {
            r.setStatus("G");
        }
        // A G row becomes B unless its ITC flag is exactly "Y".
        if ("G".equals(r.getStatus()) && !com.as.common.utils.StringUtils.toText(r.getItc()).equals("Y")) {
            r.setStatus("B");
        }

    }

    /**
     * Colours only the invoice number column, after converting the view index to the model index
     * so it still applies when columns are reordered. Y is yellow, P uses the mismatch colour, G
     * the matched colour and B the ITC-unavailable colour; any other cell or status stays white.
     */
    @Override
    public Color getCellColor(int rowIndex, int columnIndex) {
        Color c = Color.WHITE;

        columnIndex = panel.getTableView().getTable().convertColumnIndexToModel(columnIndex);

        // The row is read back from the panel's rows, bounded by their size.
        if (rowIndex < panel.getTableView().getRows().size() && columnIndex == 3) {
            Vector r = panel.getTableView().getRows();
            CompareRow row = (CompareRow) r.elementAt(rowIndex);
            if (row == null) {
                return c;
            }
            if (row.getStatus() != null) {
                if (row.getStatus().equals("Y")) {
                    ClientUtils.getDefault();
                    ColorPalette.getInstance();
                    c = Color.YELLOW;
                } else if (row.getStatus().equals("P")) {
                    ClientUtils.getDefault();
                    ColorPalette.getInstance();
                    c = ColorPalette.getMismatchColor();
                } else if (row.getStatus().equals("G")) {
                    ClientUtils.getDefault();
                    ColorPalette.getInstance();
                    c = ColorPalette.getMatchedColor();
                } else if (row.getStatus().equals("B")) {
                    ClientUtils.getDefault();
                    ColorPalette.getInstance();
                    c = ColorPalette.getItcUnavailableColor();
                }
            }
        }
        return c;
    }

    @Override
    public void setTableAttributes() {
        panel.getTableView().setColumnWidth(0, 40, 40);
        // Column 3 gets AmountCellRenderer, which works together with getCellColor to show the
        // status colour on the invoice number.
        panel.getTableView().setColumnRenderer(3, new AmountCellRenderer(this));
    }

    /**
     * Returns four legend entries pairing the same colours getCellColor uses for P, Y, G and B
     * with their descriptions.
     */
    @Override
    public Vector getToolTipForColor() {
        Vector legend = new Vector<>();
        ClientUtils.getDefault();
        ClientUtils.getDefault();
        ColorPalette.getInstance();
        legend.add(new ColorLegendEntry(1, ClientUtils.encodeColor(ColorPalette.getMismatchColor()), "Data Miss Match"));
        ClientUtils.getDefault();
        ClientUtils.getDefault();
        ColorPalette.getInstance();
        legend.add(new ColorLegendEntry(1, ClientUtils.encodeColor(Color.YELLOW), "Data not Found in GST"));
        ClientUtils.getDefault();
        ClientUtils.getDefault();
        ColorPalette.getInstance();
        legend.add(new ColorLegendEntry(1, ClientUtils.encodeColor(ColorPalette.getMatchedColor()), "Data Matched"));
        ClientUtils.getDefault();
        ClientUtils.getDefault();
        ColorPalette.getInstance();
        legend.add(new ColorLegendEntry(1, ClientUtils.encodeColor(ColorPalette.getItcUnavailableColor()), "ITC Not Available"));
        return legend;
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
        // On a single right click with a selection, the Modify item is shown only when the first
        // selected row's book taxable value is positive, and hidden otherwise.
        if (e.getClickCount() == 1) {
            if (e.getButton() == MouseEvent.BUTTON3) {
                if (panel.getTableView().getSelectedRow() >= 0) {
                    CompareRow row = (CompareRow) panel.getTableView().getSelectedRows().elementAt(0);

                    if (modifyMenuItem != null) {
                        if (formatter.parse(row.getAdcDetail().getTxval()).doubleValue() > 0) {
                            modifyMenuItem.setVisible(true);
                        } else {
                            modifyMenuItem.setVisible(false);
                        }
                    }

                }
            }
        }

    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }
}
