/*
 * Builds the table model for an agent commission report. onMessage turns each entry of an
 * ItemRateResponse into a display row with agent and party names, a percentage and computed
 * commission figures, then gives the rows to the report panel's table. The table reads them back
 * through the ReportTableModel methods. Code 0 from onIndexChanged caches the selected rows under
 * "SelectRow" and sends a GET_SALE_ADJUSTMENT request; a later AttribRelRequest arriving in
 * onMessage prints those rows with their adjustments. Code 1 opens a new panel on a copy of the
 * last response flagged so that its rows are merged.
 */
package com.daltavo.finance;
import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.StatementData;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.client.asui.common.TaxCalculator;
import com.lanriza.FinanceStatementPrinter;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class AgentCommissionReport implements ReportTableModel {
    /**
     * Obtained from ClientDataCache's menu state; used to parse the tax_amount extra, format the
     * title dates and divide safely.
     */
    private com.as.client.asui.common.ValueFormatter valueFormatter;
    private final ModuleHandler service;
    /**
     * Created on the first response, then cleared and refilled in place on each later response or
     * merge rather than reassigned.
     */
    private Vector rows;
    private String title;
    private com.as.client.asui.common.AsuiReportPanelTopComponent reportPanel;
    private long fromId;
    private long toId;
    private Date fromDate;
    private Date toDate;
    /**
     * The last ItemRateResponse received. refreshTable reads its filter type, onToggle replays it
     * and code 1 copies it, so each of these depends on an earlier onMessage.
     */
    private ItemRateResponse request;
    /**
     * Set through onToggle from the panel's check box. When true, the commission base is amount
     * minus tax_amount; when false, it is amount plus expenses.
     */
    private boolean afterTax;

    /**
     * Registers itself as the table's handler and shows the panel's check box with the after-tax
     * label.
     */
    public AgentCommissionReport(ModuleHandler service, com.as.client.asui.common.AsuiReportPanelTopComponent reportPanel) {
        this.reportPanel = null;
        this.service = service;
        ModuleHandler appcontext = this.service;
        valueFormatter = ClientDataCache.getInstance().getMenuState();
        this.reportPanel = reportPanel;
        this.reportPanel.getTable().setHandler(this);
        this.reportPanel.getCheckBox().setVisible(true);
        this.reportPanel.getCheckBox().setText("After Tax 1");
    }

    // Merges rows with the same agent and party, summing their amounts.
    private void consolidateRows() {
        if (rows != null && !rows.isEmpty()) {
            // Keyed by agent name + "_" + party name. The first row seen for a key becomes the
            // accumulator, and later rows are added into it, so that row object is changed.
            Hashtable tmpRows = new Hashtable();

            int i;
            com.as.common.AttribRelResponseLineItem attribRelResponseLineItem1;
            for (i = 0; rows.size() > i; ++i) {
                attribRelResponseLineItem1 = (com.as.common.AttribRelResponseLineItem) rows.elementAt(i);
                if (!tmpRows.containsKey(attribRelResponseLineItem1.getAgentName() + "_" + attribRelResponseLineItem1.getPartyName())) {
                    tmpRows.put(attribRelResponseLineItem1.getAgentName() + "_" + attribRelResponseLineItem1.getPartyName(), attribRelResponseLineItem1);
                } else {
                    com.as.common.AttribRelResponseLineItem attribRelResponseLineItem2 = (com.as.common.AttribRelResponseLineItem) tmpRows.get(attribRelResponseLineItem1.getAgentName() + "_" + attribRelResponseLineItem1.getPartyName());
                    // Six figures are summed, and percentage, date, invoice number and type stay
                    // those of the first row. Example: amounts 100 and 50 under key "A_P" leave
                    // one row with amount 150.
                    attribRelResponseLineItem2.setAmount(attribRelResponseLineItem1.getAmount().add(attribRelResponseLineItem2.getAmount()));
                    attribRelResponseLineItem2.setExpenses(attribRelResponseLineItem1.getExpenses().add(attribRelResponseLineItem2.getExpenses()));
                    attribRelResponseLineItem2.setReceivedAmount(attribRelResponseLineItem1.getReceivedAmount().add(attribRelResponseLineItem2.getReceivedAmount()));
                    attribRelResponseLineItem2.setCommissionDue(attribRelResponseLineItem1.getCommissionDue().add(attribRelResponseLineItem2.getCommissionDue()));
                    attribRelResponseLineItem2.setTotalCommission(attribRelResponseLineItem1.getTotalCommission().add(attribRelResponseLineItem2.getTotalCommission()));
                    attribRelResponseLineItem2.setCommissionAccrued(attribRelResponseLineItem1.getCommissionAccrued().add(attribRelResponseLineItem2.getCommissionAccrued()));
                }
            }

            // Refilled from the Hashtable, whose enumeration order is not the input order, so
            // merged rows can come back in a different order.
            rows.clear();

            // The loop body is empty; each merged row is added in the update clause.
            for (Enumeration elements = tmpRows.elements(); elements.hasMoreElements(); rows.add((com.as.common.AttribRelResponseLineItem) elements.nextElement())) {
                ;
            }

            tmpRows.clear();
            // Column 0 numbers rows by position, so serial numbers restart from 1 over the merged
            // list.
            reportPanel.getTable().setRows(rows);
        }

    }

    public final boolean showTotalForColumn(int colNo) {
        // Totals cover the serial column and the amount columns 6–9 and 11–13; the percentage
        // column 10 is left out.
        return colNo == 0 || colNo == 6 || colNo == 7 || colNo == 8 || colNo == 9 || colNo == 11 || colNo == 12 || colNo == 13;
    }

    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    public final int getVisibleColumnCount() {
        return 14;
    }

    public final Class getcolumnClass(int columnIndex) {
        // Fourteen entries, one per column; an index outside 0–13 throws
        // ArrayIndexOutOfBoundsException. Column 0 reports the serial-number renderer class as its
        // type.
        Class[] classType = new Class[]{com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, java.util.Date.class, String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class};
        return classType[columnIndex];
    }

    public final String[] getColumnNames() {
        String[] colName = new String[]{"S.No", "Date ", "Agent Name", "Party Name", "Type", "Invoice No", "Amount Aftet Tax 1", "Expenses", "Inv. Amt.", "Effect", "Percentage", "Commission Due ", "Commission Accured ", "Total Commission"};
        return colName;
    }

    public final Object getValueAt(int row, int col) {
        // A row index outside the list yields an empty string instead of an exception.
        if (row >= 0 && row < rows.size()) {
            com.as.common.AttribRelResponseLineItem attribRelResponseLineItem = (com.as.common.AttribRelResponseLineItem) rows.elementAt(row);
            switch (col) {
                case 0:
                    // The serial number is the 1-based position in the current list.
                    return row + 1;
                case 1:
                    return attribRelResponseLineItem.getDate();
                case 2:
                    return attribRelResponseLineItem.getAgentName();
                case 3:
                    return attribRelResponseLineItem.getPartyName();
                case 4:
                    return attribRelResponseLineItem.getOldName();
                case 5:
                    return attribRelResponseLineItem.getInvoiceNo();
                case 6:
                    // Subtracts the tax_amount extra that onMessage stored on the row. Example:
                    // amount 1180 with tax 180 shows 1000.
                    BigDecimal taxAmount = valueFormatter.parse(attribRelResponseLineItem.getExtra(true).get("tax_amount").toString());
                    return attribRelResponseLineItem.getAmount().subtract(taxAmount);
                case 7:
                    return attribRelResponseLineItem.getExpenses();
                case 8:
                    BigDecimal invoiceAmount;
                    // Only rows typed "Purchase" take this branch. For amount 1000 and expenses
                    // 50, the purchase branch gives -(50 - 1000) = 950; every other type,
                    // including Purchase Return, gives 1050.
                    if (attribRelResponseLineItem.getOldName() != null && attribRelResponseLineItem.getOldName().equals("Purchase")) {
                        invoiceAmount = attribRelResponseLineItem.getExpenses().subtract(attribRelResponseLineItem.getAmount());
                        return AdcNumberFormatter.getDefault().setAmount(invoiceAmount).negate();
                    } else {
                        invoiceAmount = attribRelResponseLineItem.getExpenses().add(attribRelResponseLineItem.getAmount());
                        return AdcNumberFormatter.getDefault().setAmount(invoiceAmount);
                    }
                case 9:
                    // The Effect column is always a formatted zero.
                    BigDecimal effect = BigDecimal.ZERO;
                    return AdcNumberFormatter.getDefault().setAmount(effect);
                case 10:
                    return attribRelResponseLineItem.getPercentage();
                case 11:
                    return attribRelResponseLineItem.getCommissionDue();
                case 12:
                    return attribRelResponseLineItem.getCommissionAccrued();
                case 13:
                    return attribRelResponseLineItem.getTotalCommission();
                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Uses the date renderer for column 1 and the amount renderer for every BigDecimal column
     * except percentage (10). Fixed widths are set for the serial, type and invoice-number
     * columns.
     */
    public final void setTableAttributes() {
        reportPanel.getTable().setColumnRenderer(1, new DateCellRenderer());
        reportPanel.getTable().setColumnRenderer(6, new AmountCellRenderer());
        reportPanel.getTable().setColumnRenderer(7, new AmountCellRenderer());
        reportPanel.getTable().setColumnRenderer(8, new AmountCellRenderer());
        reportPanel.getTable().setColumnRenderer(9, new AmountCellRenderer());
        reportPanel.getTable().setColumnRenderer(11, new AmountCellRenderer());
        reportPanel.getTable().setColumnRenderer(12, new AmountCellRenderer());
        reportPanel.getTable().setColumnRenderer(13, new AmountCellRenderer());
        reportPanel.getTable().setColumnWidth(0, 45, 45);
        reportPanel.getTable().setColumnWidth(4, 80, 80);
        reportPanel.getTable().setColumnWidth(5, 100, 100);
    }

    public final String getReportTitle() {
        return title;
    }

    /**
     * Asks again for the same date and id range with request type "CR" and the stored filter type;
     * the new data comes back through onMessage. It reads request, so it needs an earlier
     * response.
     */
    public final void refreshTable() {
        AttribRelRequest refreshRequest = new AttribRelRequest();
        refreshRequest.setFromDate(fromDate);
        refreshRequest.setToDate(toDate);
        refreshRequest.setFromId(fromId);
        refreshRequest.setToId(toId);
        refreshRequest.setRequestType("CR");
        refreshRequest.setFilterType(request.getFilterType());
        service.submitRequest(refreshRequest);
        reportPanel.refresh();
    }

    public final void tableMouseClickedAction(MouseEvent e) {
    }

    public final void setValueAt(Object aValue, int rowIndex, int colIndex) {
    }

    public final void onIndexChanged(int code) {
        if (code == 0) {
            if (reportPanel.getTable().getSelectedRowIndex() >= -1) {
                Vector purchaseInvoices = new Vector();
                Vector salesInvoices = new Vector();
                Vector lineItems = new Vector();
                // This local shadows the field and holds only the selected rows. They are cached
                // under "SelectRow" so that printSelectedRows can find them when the adjustment
                // reply arrives.
                Vector rows = reportPanel.getTable().getSelectedRows();
                ClientDataCache.getInstance().put("SelectRow", rows);
                AttribRelRequest request = new AttribRelRequest();

                for (int i = 0; i < rows.size(); ++i) {
                    com.as.common.AttribRelResponseLineItem attribRelResponseLineItem;
                    // Sale rows give their sale id; all other rows give their purchase id.
                    if ((attribRelResponseLineItem = (com.as.common.AttribRelResponseLineItem) rows.elementAt(i)).isSale()) {
                        salesInvoices.add(attribRelResponseLineItem.getSaleId());
                    } else {
                        purchaseInvoices.add(attribRelResponseLineItem.getPurchaseId());
                    }
                }

                // The order is fixed: index 0 holds the sale ids and index 1 the purchase ids.
                lineItems.add(0, salesInvoices);
                lineItems.add(1, purchaseInvoices);
                request.setIdLists(lineItems);
                request.setRequestType("GET_SALE_ADJUSTMENT");
                request.setPrintRequest(true);
                service.submitRequest(request);
            } else {
                MessageDialogs.showWarning(reportPanel, "Please Select a row First.");
            }
        } else if (code == 1) {
            // A deep copy is flagged, so the stored request keeps its flag unchanged. The deletion
            // flag on the copy is what makes onMessage call consolidateRows.
            ItemRateResponse copy = ClientUtils.deepCopy(request);
            copy.setDeletionRequest(true);
            ClientDataCache.getInstance().setActiveReport("AgentCommission");
            AsuiReportPanelTopComponent reportPanel = new AsuiReportPanelTopComponent();
            reportPanel.setReportType("AgentCommission");
            reportPanel.open();
            reportPanel.setResponse(copy);
            reportPanel.requestActive();
        }

    }

    public final ComboBoxModel getComboBoxModel() {
        return new DefaultComboBoxModel(new String[]{"Summary", "Consolidate"});
    }

    public final void onMessage(Message message) {
        if (message instanceof ItemRateResponse) {
            // Stored before any rows are built, so onToggle and refreshTable reuse this response.
            request = (ItemRateResponse) message;
            ItemRateResponse response = (ItemRateResponse) message;
            String agentName = "All";
            // An agent id of 0 or less titles the report for "All"; otherwise the agent's name
            // comes from the cached ledger accounts.
            if (response.getAgentId() > 0L) {
                agentName = ClientDataCache.getInstance().getLedgerAccountsById().get(response.getAgentId()).getName();
            }

            title = "Agent Commision Report From " + valueFormatter.formatDate(response.getFromDate()) + " To " + valueFormatter.formatDate(response.getToDate()) + " for " + agentName + " Agent";
            fromDate = response.getFromDate();
            toDate = response.getToDate();
            fromId = response.getFromId();
            toId = response.getToId();
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }

            if (response.getEntries() != null && response.getEntries().size() > 0) {
                for (int i = 0; response.getEntries().size() > i; ++i) {
                    com.as.common.AttribRelResponseLineItem source = (com.as.common.AttribRelResponseLineItem) response.getEntries().elementAt(i);
                    com.as.common.AttribRelResponseLineItem row = new com.as.common.AttribRelResponseLineItem();
                    // Both accounts are looked up by id in ClientDataCache's ledger map.
                    LedgerAccount partyAccount = ClientDataCache.getInstance().getLedgerAccountsById().get(source.getPartyAccountId());
                    LedgerAccount acc = ClientDataCache.getInstance().getLedgerAccountsById().get(source.getAgentAccountId());
                    row.setAgentName(acc.getName());
                    row.setPartyName(partyAccount.getName());
                    // The percentage is the agent account's commission percentage, or the entry's
                    // own percentage passed through orZero when the response marks percentages as
                    // coming from entries.
                    if (!request.isPercentageFromEntry()) {
                        row.setPercentage(AdcNumberFormatter.getDefault().setAmount(acc.getCommissionPercentage()));
                    } else {
                        row.setPercentage(com.as.client.asui.common.ValueFormatter.orZero(source.getPercentage()));
                    }

                    // When the party side is the agent account, the two names are swapped.
                    if (partyAccount != null && partyAccount.getAccountType() != null && partyAccount.getAccountType().equals("A")) {
                        row.setAgentName(partyAccount.getName());
                        row.setPartyName(acc.getName());
                        // After the swap, the percentage is taken from the party account instead.
                        if (!request.isPercentageFromEntry()) {
                            row.setPercentage(AdcNumberFormatter.getDefault().setAmount(partyAccount.getCommissionPercentage()));
                        } else {
                            row.setPercentage(com.as.client.asui.common.ValueFormatter.orZero(source.getPercentage()));
                        }
                    }

                    row.setAgentAccountId(source.getAgentAccountId());
                    row.setPartyAccountId(source.getPartyAccountId());
                    row.setDate(source.getDate());
                    row.setSale(source.isSale());
                    row.setInvoiceNo(source.getInvoiceNo());
                    row.setSaleId(source.getSaleId());
                    row.setPurchaseId(source.getPurchaseId());
                    row.setReferenceNo(source.getReferenceNo());
                    row.setRemark(source.getRemark());
                    // Amounts go through AdcNumberFormatter.setAmount before any arithmetic.
                    row.setAmount(AdcNumberFormatter.getDefault().setAmount(source.getAmount()));
                    row.setExpenses(AdcNumberFormatter.getDefault().setAmount(source.getExpenses()));
                    row.setReceivedAmount(AdcNumberFormatter.getDefault().setAmount(source.getReceivedAmount()));
                    // Parsed from the source's extras and saved on the row at the end, because
                    // column 6 in getValueAt reads it from the row.
                    BigDecimal taxAmount = valueFormatter.parse(source.getExtra(true).get("tax_amount").toString());
                    BigDecimal baseAmount;
                    // Example: amount 1180, tax 180, expenses 20 gives a base of 1000 after tax
                    // and 1200 otherwise.
                    if (afterTax) {
                        baseAmount = row.getAmount().subtract(taxAmount);
                    } else {
                        baseAmount = row.getAmount().add(row.getExpenses());
                    }

                    // Commission is base × percentage ÷ 100; for example, 1000 at 2 gives 20.
                    // Dividing by 100 always terminates, so BigDecimal.divide without a scale does
                    // not throw here.
                    BigDecimal commission = AdcNumberFormatter.getDefault().setAmount(baseAmount).multiply(row.getPercentage()).divide(new BigDecimal(100));
                    BigDecimal totalCommission = AdcNumberFormatter.getDefault().setAmount(commission);
                    // Accrued commission is in proportion to the amount received. Example: 20 ×
                    // 590 ÷ 1180 = 10 accrued, which leaves 10 due after the subtraction below.
                    BigDecimal accrued = valueFormatter.safeDivide(totalCommission.multiply(com.as.client.asui.common.ValueFormatter.orZero(row.getReceivedAmount())), row.getAmount());
                    BigDecimal commissionAccrued = AdcNumberFormatter.getDefault().setAmount(accrued);
                    row.setTotalCommission(totalCommission);
                    row.setCommissionAccrued(commissionAccrued);
                    row.setCommissionDue(totalCommission.subtract(commissionAccrued));
                    row.getExtra(true).put("tax_amount", taxAmount);
                    // Codes S, P, SR and PR become display names. Any other code leaves the type
                    // unset.
                    if (source.getOldName() != null) {
                        switch (source.getOldName()) {
                            case "S":
                                row.setOldName("Sale");
                                break;
                            case "P":
                                row.setOldName("Purchase");
                                break;
                            case "SR":
                                row.setOldName("Sale Return");
                                break;
                            case "PR":
                                row.setOldName("Purchase Return");
                        }
                    }

                    rows.add(row);
                }
            }

            // The border and rows are set after the loop. Rows are merged and set again only for
            // responses flagged as deletion requests.
            reportPanel.setBorder(ClientDataCache.createTitleBorder(title));
            reportPanel.getTable().setRows(rows);
            if (request.isDeletionRequest()) {
                consolidateRows();
            }
        } else if (message instanceof AttribRelRequest) {
            printSelectedRows((AttribRelRequest) message);
        }

    }

    /**
     * Rebuilds every row from the stored response using the new flag. Before any response arrives,
     * request is null, matches neither instanceof test in onMessage, and only the flag is stored.
     */
    public final void onToggle(Boolean afterTax) {
        this.afterTax = afterTax;
        onMessage(request);
    }

    public final String getParentName() {
        return this.getClass().getName();
    }

    public final void onClosed() {
    }

    public final void getAddBtnAction() {
    }

    /**
     * Reads the rows cached under "SelectRow", pairs each with its adjustments, prints them, and
     * removes the cache entry afterwards.
     */
    private void printSelectedRows(AttribRelRequest relRequest) {
        Vector selectedRows = ClientDataCache.getInstance().get("SelectRow");
        Vector invoices = new Vector();
        Hashtable adjustmentsById = new Hashtable();

        int i;
        com.as.common.SaleAdjustment lineItem;
        Vector adjustments;
        // Groups the adjustments by sale id, or by purchase id when there is no sale.
        for (i = 0; i < relRequest.getAdjustments().size(); ++i) {
            if ((lineItem = (com.as.common.SaleAdjustment) relRequest.getAdjustments().elementAt(i)).getSaleId() > 0L) {
                // Each id maps to a Vector that collects its adjustments in arrival order.
                if ((adjustments = (Vector) adjustmentsById.get(lineItem.getSaleId())) == null) {
                    adjustments = new Vector();
                }

                adjustments.add(lineItem);
                adjustmentsById.put(lineItem.getSaleId(), adjustments);
            } else {
                if ((adjustments = (Vector) adjustmentsById.get(lineItem.getPurchaseId())) == null) {
                    adjustments = new Vector();
                }

                adjustments.add(lineItem);
                adjustmentsById.put(lineItem.getPurchaseId(), adjustments);
            }
        }

        // One InvoiceEntry per selected row, in selection order.
        for (i = 0; i < selectedRows.size(); ++i) {
            com.as.common.AttribRelResponseLineItem selected = (com.as.common.AttribRelResponseLineItem) selectedRows.elementAt(i);
            invoices.add(this.toPrintRow(selected, adjustmentsById));
        }

        this.printReport(invoices, true, true);
        ClientDataCache.getInstance().remove("SelectRow");
    }

    /**
     * Builds a one-line invoice. Its adjustment list is the entry whose key equals the sale id for
     * "S" or the purchase id otherwise. The line always ends with quantity 1, serial 1 and rate
     * equal to the item amount, whether or not any adjustments exist.
     */
    private com.as.common.InvoiceEntry toPrintRow(com.as.common.AttribRelResponseLineItem item, Hashtable adjustmentsById) {
        Vector lines = new Vector();
        com.as.common.InvoiceEntry invoice = new com.as.common.InvoiceEntry();
        invoice.setInvoiceNo(item.getInvoiceNo());
        invoice.setDate(item.getDate());
        // Expenses plus amount for every voucher type; for example, 50 + 1000 = 1050 even for
        // purchases, unlike column 8 in getValueAt.
        BigDecimal invoiceAmount = item.getExpenses().add(item.getAmount());
        invoice.setAmount(AdcNumberFormatter.getDefault().setAmount(invoiceAmount));
        invoice.setVoucherType(item.isSale() ? "S" : "P");
        invoice.setAgentAccountId(item.getAgentAccountId());
        invoice.setExpenses(item.getExpenses());
        invoice.setPartyAccountId(item.getPartyAccountId());
        invoice.setReferenceNo(item.getReferenceNo());
        invoice.setRemark(item.getRemark());
        com.as.common.InvoiceLine line = new com.as.common.InvoiceLine();
        invoice.setVoucherType(item.isSale() ? "S" : "P");
        line.setDate(item.getDate());
        line.setAccountId(item.getPartyAccountId());
        line.setAgentAccountId(item.getAgentAccountId());
        Map.Entry entry;
        for (Iterator entries = adjustmentsById.entrySet().iterator(); entries.hasNext(); ) {
            entry = (Map.Entry) entries.next();
            if (invoice.getVoucherType().equals("S")) {
                if (item.getSaleId() == ((Long) entry.getKey()).longValue()) {
                    invoice.setAdjustments((Vector) entry.getValue());
                }
            } else if (item.getPurchaseId() == ((Long) entry.getKey()).longValue()) {
                invoice.setAdjustments((Vector) entry.getValue());
            }

            line.setQuantity(BigDecimal.ONE);
            line.setRate(item.getAmount());
            line.setSerialNo(1L);
        }

        if (adjustmentsById.size() == 0) {
            line.setQuantity(BigDecimal.ONE);
            line.setRate(item.getAmount());
            line.setSerialNo(1L);
        }

        lines.add(line);
        invoice.setLines(lines);
        return invoice;
    }

    /**
     * Turns invoices into statement lines. Invoices with lines give one print line per line, plus
     * one extra line per adjustment on the first line. Invoices without lines become balance lines
     * when they carry a debit or credit. Nothing is printed when both lists stay empty.
     */
    private void printReport(Vector invoices, boolean withSummary, boolean withDetails) {
        Vector printLines = new Vector();
        Vector balanceLines = new Vector();

        for (int i = 0; i < invoices.size(); ++i) {
            com.as.common.InvoiceEntry invoice;
            if ((invoice = (com.as.common.InvoiceEntry) invoices.elementAt(i)).getLines() != null && invoice.getLines().size() > 0) {
                for (int lineIndex = 0; lineIndex < invoice.getLines().size(); ++lineIndex) {
                    com.as.common.InvoiceLine line;
                    (line = (com.as.common.InvoiceLine) invoice.getLines().elementAt(lineIndex)).setInvoiceNo(invoice.getInvoiceNo());
                    line.setVoucherType(invoice.getVoucherType());
                    line.setAccountId(invoice.getAccountId());
                    line.setReference(invoice.getReference());
                    line.setDate((Date) invoice.getDate());
                    line.setAccountId(invoice.getPartyAccountId());
                    line.setAgentAccountId(invoice.getAgentAccountId());
                    // Replaces the quantity 1 set in toPrintRow with one computed from the
                    // invoice's pieces, units per piece and loose units.
                    line.setQuantity(valueFormatter.computeQuantity(invoice.getPieces(), invoice.getUnitsPerPiece(), invoice.getLooseUnits()));
                    ModuleHandler context = service;
                    line.setNarration(ClientDataCache.getInstance().getSettings().isShowNarration() ? invoice.getNarration() : "");
                    // Only the first line carries the invoice amount and taxes, and later lines
                    // are zeroed, so each invoice's totals are counted once.
                    if (lineIndex == 0) {
                        if (invoice.getAdjustments() != null && invoice.getAdjustments().size() > 0) {
                            // One extra line per adjustment, copied from the first line.
                            for (com.as.common.SaleAdjustment adjustment : (Vector<com.as.common.SaleAdjustment>) (Vector) invoice.getAdjustments()) {
                                // Cloned after the first line's shared fields are set but before
                                // its amount and GST are. Each clone is added ahead of the first
                                // line.
                                com.as.common.InvoiceLine adjustmentLine = (com.as.common.InvoiceLine) line.clone();
                                adjustmentLine.setSerialNo(0L);
                                adjustmentLine.setQuantity(BigDecimal.ONE);
                                BigDecimal amount = adjustment.getAmount();
                                // The rate is amount minus adjusted amount; for example, 500 with
                                // 300 adjusted gives 200. The description names the account group
                                // of the adjustment's ledger account.
                                adjustmentLine.setRate(AdcNumberFormatter.getDefault().setAmount(amount).subtract(AdcNumberFormatter.getDefault().setAmount(adjustment.getAdjustedAmount())));
                                adjustmentLine.setDescription("@ " + ClientDataCache.getInstance().findAccountGroupById(ClientDataCache.getInstance().getLedgerAccountsById().get(adjustment.getAccountId()).getGroupId()).getGroupName());
                                if (!TaxCalculator.isGstApplicable()) {
                                    adjustmentLine.setCgstAmount(BigDecimal.ZERO);
                                    adjustmentLine.setSgstAmount(BigDecimal.ZERO);
                                    adjustmentLine.setIgstAmount(BigDecimal.ZERO);
                                }
                                printLines.add(adjustmentLine);
                            }
                        } else {
                            // When adjustments exist, the first line's amount is not set here.
                            line.setAmount(invoice.getAmount());
                        }

                        // IGST is always copied; CGST and SGST are copied only when GST applies.
                        line.setIgstAmount(invoice.getIgstAmount());
                        if (TaxCalculator.isGstApplicable()) {
                            line.setCgstAmount(invoice.getCgstAmount());
                            line.setSgstAmount(invoice.getSgstAmount());
                        }
                    } else {
                        line.setAmount(BigDecimal.ZERO);
                        line.setIgstAmount(BigDecimal.ZERO);
                        if (TaxCalculator.isGstApplicable()) {
                            line.setCgstAmount(BigDecimal.ZERO);
                            line.setSgstAmount(BigDecimal.ZERO);
                        }
                    }
                    printLines.add(line);
                }
            } else {
                // Invoices without lines default to voucher type "B".
                if (invoice.getVoucherType() == null) {
                    invoice.setVoucherType("B");
                }

                if (com.as.client.asui.common.ValueFormatter.compare(invoice.getDebit(), null) != 0 || com.as.client.asui.common.ValueFormatter.compare(invoice.getCredit(), null) != 0) {
                    com.as.common.InvoiceLine balanceLine = new com.as.common.InvoiceLine();
                    balanceLine.setDate(com.as.client.asui.common.ValueFormatter.toSqlDate(invoice.getDate()));
                    balanceLine.setVoucherType(invoice.getVoucherType());
                    balanceLine.setDescription(invoice.getNarration());
                    balanceLine.setAccountId(invoice.getLedgerAccountId());
                    balanceLine.setAmount(invoice.getAmount());
                    // Uses the debit when compare returns 1 against null; otherwise it uses the
                    // credit, forced negative.
                    balanceLine.setBalance(com.as.client.asui.common.ValueFormatter.compare(invoice.getDebit(), null) == 1 ? invoice.getDebit() : invoice.getCredit().abs().negate());
                    balanceLines.add(balanceLine);
                }
            }
        }

        if (printLines.size() > 0 || balanceLines.size() > 0) {
            StatementData printRequest = new StatementData();
            printRequest.setTitle(title);
            printRequest.setLines(printLines);
            // Sorting with InvoiceLineComparator runs only for two or more balance lines.
            if (balanceLines.size() > 1) {
                Collections.sort(balanceLines, new InvoiceLineComparator(this));
            }

            new FinanceStatementPrinter(printRequest, 0, balanceLines, true, true, 0, true);
        }

    }
}
