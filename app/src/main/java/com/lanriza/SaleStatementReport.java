/*
 * Builds and shows a sale statement from invoice lines. A constructor gathers the lines, and
 * setTitle, setReportType and setSortByDescription configure the output. generate does the work:
 * it copies the lines, merges duplicates for type 2 and fills in names, units and formatted
 * amounts on each line. For types 1 and 2 it also fills in tax columns, then sorts the rows and
 * fills the template chosen by the report type. Lines are enriched through the shared ReportFacade
 * and the session's value formatter, and the title and type must be set before generate because
 * both are read there.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.AppCache2;
import com.as.common.ItemMaster;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Item;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class SaleStatementReport {

    private ReportFacade context;
    private Vector items;
    private String title;
    private boolean isAccountSale;
    private ValueFormatter helper;
    /**
     * Rebuilt on every generate call from the prepared lines; it is the data behind the report.
     */
    private Vector rows = null;
    /**
     * Selects the template: 0 the account-wise statement, 1 the tax detail report, 2 the hsnWise
     * detail with merged lines, 4 the statement with remarks. Only types 1 and 2 get the tax
     * columns.
     */
    private int reportType = 0;
    private boolean sortByDescription = false;

    public SaleStatementReport(Vector pur, Vector wo, String accname) {

        // Clones of both vectors are joined into one list, with the second appended after the
        // first; a null first vector starts an empty list.
        items = (pur == null) ? new Vector() : ClientUtils.cloneVector(pur);
        if (wo != null && wo.size() > 0) {
            items.addAll(ClientUtils.cloneVector(wo));
        }

        context = ReportFacade.getInstance();
        helper = context.session.getAmountFormatter();
        // Only the exact trimmed name "AccountSale" marks an account sale, which later sets the
        // acname parameter to "AC".
        isAccountSale = (accname.trim().equals("AccountSale"));
    }

    public final void generate() {
        //clear every time
        rows = new Vector();
        try {
            // Each call starts from a fresh copy of items, and merging builds a new vector from
            // that copy.
            Vector purCopy = ClientUtils.cloneVector(items);

            if (reportType == 2) {
                purCopy = mergeDuplicates(purCopy);
            }

            for (int i = 0; i < purCopy.size(); i++) {
                com.as.common.InvoiceLine pit = (com.as.common.InvoiceLine) purCopy.elementAt(i);

                // Lines without a positive item id are left out of the report.
                if (pit.getItemId() <= 0) {
                    continue;
                }
                Item p = context.getBillSummary(pit.getItemId());

                if (pit.getPartyId() > 0) {
                    pit.setPartyName(context.getParty(pit.getPartyId()).getName());
                }

                pit.setItemDescription(helper.buildNarration(helper.getItemName(pit.getItemId(), 0L, 0L), pit.getBatchNo(), pit.getPackingNo()));

                // When voucher info exists, its unit name is copied, and the quantity is rounded
                // by the helper using the unit count of the item's unit.
                Item iinfo = context.getVoucherInfo(pit.getItemId());
                if (iinfo != null) {
                    pit.setUnitName(iinfo.getUnitName());
                    pit.setQuantity(helper.round(context.getUnitCount(iinfo.getUnitId()), pit.getQuantity()));
                }
                // Rate, amount, net amount and scheme are each passed through the default number
                // formatter and written back.
                BigDecimal rate = pit.getRate();
                pit.setRate(AdcNumberFormatter.getDefault().setAmount(rate));
                BigDecimal amt = pit.getAmount();
                pit.setAmount(AdcNumberFormatter.getDefault().setAmount(amt));
                BigDecimal netamt = pit.getNetAmount();
                pit.setNetAmount(AdcNumberFormatter.getDefault().setAmount(netamt));
                BigDecimal scheme = pit.getScheme();
                pit.setScheme(AdcNumberFormatter.getDefault().setAmount(scheme));
                pit.setFullDescription(ValueFormatter.joinDescription(pit.getDescription(), pit.getRemarks(), false));

                // The user name field carries the name of the item's group.
                if (p != null) {
                    pit.setUserName(context.getPrimaryItem(p.getGroupId()).getName());
                }
                TaxCalculator.getInstance();
                pit.setPartyInfo(ValueFormatter.partyDetails(pit.getPartyId()));

                // Types 1 and 2 add the reference text, HSN code, agent name and state, the
                // central or integrated tax split, the total tax and the taxable amount.
                if (reportType == 1 || reportType == 2) {

                    pit.setReferenceText(com.as.common.utils.StringUtils.toText(pit.getReference()));

                    Item hsn;
                    if ((hsn = context.getBillSummary(pit.getItemId())) != null && hsn.getHsnId() > 0) {
                        // Only items with a positive HSN id get a code from the cache.
                        pit.setHsnCode(hsn.getHsnId() > 0 ? AppCache2.getInstance().findHsnCodeById((long) hsn.getHsnId()).getCode() : "");
                    }
                    LedgerAccount a;
                    if ((a = context.getParty(pit.getAgentId())) != null) {
                        pit.setAgentName(a.getName());
                    }

                    // For these types the amount column is replaced by scheme plus extra charge;
                    // for example, scheme 100 and extra charge 20 give 120.
                    pit.setAmount(AdcNumberFormatter.getDefault().setAmount(pit.getScheme()).add(AdcNumberFormatter.getDefault().setAmount(pit.getExtraCharge())));

                    LedgerAccount Ipart = context.getParty(pit.getPartyId());
                    if (Ipart != null) {
                        AddressFormatter.getInstance();
                        pit.setStateName(AddressFormatter.getInstance().formatState(Ipart.getContact().getStateCode(), Ipart.getState()));
                        // same state as the company: the tax is split into two equal halves
                        if (context.session.getCompany().getStateCode() == Ipart.getContact().getStateCode()) {
                            // Example: a tax of 18.00 gives a central tax of 9.00, and a tax of
                            // 0.05 gives 0.025, rounded half up to 0.03; integrated tax is then
                            // zero. Lines whose party is not found get neither value set here.
                            pit.setCentralTax(AdcNumberFormatter.getDefault().setAmount(pit.getTax()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP));
                            pit.setIntegratedTax(BigDecimal.ZERO);
                        } else {
                            // Parties in another state carry the whole tax as integrated tax.
                            pit.setIntegratedTax(AdcNumberFormatter.getDefault().setAmount(pit.getTax()));
                            pit.setCentralTax(BigDecimal.ZERO);
                        }
                    }

                    // Total tax adds scheme, extra charge and tax: 100 + 20 + 180 gives 300.
                    pit.setTotalTax(AdcNumberFormatter.getDefault().setAmount(pit.getScheme().add(pit.getExtraCharge()).add(pit.getTax())));

                    BigDecimal taxableAmount = ValueFormatter.parseAmount(pit.getGrossAmountText());
                    // The taxable amount is the parsed gross amount text minus that same total, so
                    // a gross of 1300.00 with the total above gives 1000.00.
                    pit.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(taxableAmount.subtract(AdcNumberFormatter.getDefault().setAmount(pit.getScheme().add(pit.getExtraCharge()).add(pit.getTax())))));
                }

                rows.add(pit);
            }
        } catch (Exception ex) {
            // An exception stops processing of the remaining lines, but the rows built so far are
            // still printed.
            ex.printStackTrace();
        }

        // The report is produced whenever items is non-empty, even if every line was skipped and
        // rows is empty.
        if (items.size() > 0) {
            try {

                // Rows are first ordered by reference. For type 2 with description sorting they
                // are then re-sorted by description, and because Collections.sort is stable, lines
                // with equal descriptions keep their reference order.
                Collections.sort(rows, new SaleEntryComparator(this, true));
                if (reportType == 2 && sortByDescription) {
                    Collections.sort(rows, (com.as.common.InvoiceLine o1, com.as.common.InvoiceLine o2) -> {
                        return o1.getDescription().compareTo(o2.getDescription());
                    });
                }
                com.as.report.InvoiceDataSource dataSource = new com.as.report.InvoiceDataSource(rows);
                JasperReport jasperReport = null;

                // Report types other than 0, 1, 2 and 4 select no template here.
                switch (reportType) {
                    case 0:
                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/SaleStockStatementAcWise.rep"));

                        break;
                    case 1:

                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/GST_sale_Detail_Report.rep"));

                        break;
                    case 2:

                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/GST_sale_Detail_hsnWise.rep"));

                        break;

                    case 4:

                        jasperReport = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/SaleStockstmt_With_Remarks.rep"));

                        break;

                }

                HashMap h = new HashMap();

                // Company name and address are passed only when the print settings do not use a
                // logo header.
                if (!context.session.getPrintSettings().isLogoHeader()) {
                    h.put("CompName", context.session.getCompanyName());
                    h.put("CompAddress", context.session.getCompanyAddress());
                }
                h.put("Seprator", context.session.getPrintSettings().getSeparator());

                h.put("RTitle", title);
                // acname is "AC" for an account sale and "CH" otherwise.
                if (!isAccountSale) {
                    h.put("acname", "CH");
                } else {
                    h.put("acname", "AC");

                }
                h.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());

                // Purbook is always passed as true.
                h.put("Purbook", true);

                JasperPrint jp = JasperFillManager.fillReport(jasperReport, h, dataSource);
                ReportViewer jv = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jp);
                jv.setTitle(this.title + " : " + "www.ledger-software.example");
                jv.setVisible(true);

            } catch (JRException jre) {
                // Only report-filling errors are caught here; they print a stack trace and show
                // nothing to the user.
                jre.printStackTrace();

            }
        }
    }

    public final void setTitle(String t) {

        title = t;
    }

    public final void setReportType(int t) {
        reportType = t;
    }

    public final void setSortByDescription(boolean sortByDescription) {
        this.sortByDescription = sortByDescription;
    }

    public SaleStatementReport(Vector items, String accountName) {

        this.items = items == null ? new Vector() : items;
        this.context = ReportFacade.getInstance();
        helper = context.session.getAmountFormatter();

        if (accountName.trim().equals("AccountSale")) {

            isAccountSale = true;

        } else {

            isAccountSale = false;
        }

    }

    /**
     * Collapses lines with the same HSN id, description, reference, party, agent and party info
     * into the first such line. Each later line's scheme, extra charge and tax are added onto that
     * first line, while other fields such as quantity and amount stay as on the first line. Lines
     * whose item has no bill summary are dropped. Example: two matching lines with tax 9 and 9
     * leave one line with tax 18, and the first line object itself is changed.
     */
    private Vector mergeDuplicates(Vector vector) {
        Vector list = new Vector();

        Hashtable<String, com.as.common.InvoiceLine> table = new Hashtable<>();
        for (com.as.common.InvoiceLine item : (Vector<com.as.common.InvoiceLine>) vector) {
            com.as.common.messages.Item l;
            if ((l = context.getBillSummary(item.getItemId())) != null) {
                // Description and reference are joined with a separator, so "AB"+"C" and
                // "A"+"BC" give different keys.
                String key = l.getHsnId() + ";" + item.getDescription() + ";" + item.getReference()
                        + ";" + item.getPartyId() + ";" + item.getAgentId() + ";" + item.getPartyInfo() + ";";
                com.as.common.InvoiceLine temp = table.get(key);
                if (temp != null) {
                    temp.setScheme(temp.getScheme().add(AdcNumberFormatter.getDefault().setAmount(item.getScheme())));
                    temp.setExtraCharge(temp.getExtraCharge().add(AdcNumberFormatter.getDefault().setAmount(item.getExtraCharge())));
                    temp.setTax(temp.getTax().add(AdcNumberFormatter.getDefault().setAmount(item.getTax())));
                } else {
                    table.put(key, item);
                }
            }
        }

        // Hashtable enumeration order is unspecified, so the result comes back in arbitrary order;
        // generate sorts the rows afterwards.
        Enumeration<com.as.common.InvoiceLine> e = table.elements();
        while (e.hasMoreElements()) {
            list.add(e.nextElement());
        }

        return list;
    }

}
