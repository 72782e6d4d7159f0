/*
 * Builds GST and VAT 19 tax reports from a list of tax records and shows each filled report in a
 * report viewer. A caller creates the printer with the records, and optionally opening CGST, SGST,
 * IGST and cess totals. It then sets the title, period dates and report type through the setters
 * and calls printVat19 or printGstReport; those fields are read only at print time. printVat19
 * converts each record into a separate report line, while printGstReport tags, sorts or groups the
 * records themselves before filling one of four templates through an InvoiceDataSource that also
 * receives this instance.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.TaxCalculator;
import com.as.common.TaxRecord;
import com.as.common.TaxReportLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.UserMessage;
import com.as.common.utils.StringUtils;
import com.as.report.ReportLoader;
import com.as.report.TaxInvoiceDataSource;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class GstReportPrinter
{
    /**
     * The same vector the caller passed in, not a copy, so the changes printGstReport makes
     * (tagging, sorting, and for type 2 replacing the contents with grouped rows) are visible to
     * the caller.
     */
    private Vector<TaxRecord> records;
    private Date fromDate, toDate;
    /**
     * Opening tax totals passed to the non-type-1 GST templates as oCgst, oSgst, oIgst and oCess;
     * they stay null when the one-argument constructor is used.
     */
    private BigDecimal cgstTotal = null, sgstTotal = null, igstTotal = null, cessTotal = null;
    ReportFacade context;
    private String title;
    /**
     * Selects the GST layout in printGstReport: 1 the sale report, 2 the category template, 3 the
     * percentage-wise template, any other value the plain GST3B template; it is 0 until
     * setReportType is called.
     */
    int reportType ;
    /**
     * Session amount formatter, used for short dates and for the text comparison in the type 2
     * sort.
     */
    ValueFormatter f;
    
    public GstReportPrinter(final Vector<TaxRecord> _records)
    {
        this.records = _records;
        context = ReportFacade.getInstance();
        f = context.session.getAmountFormatter();
    }

/**
 * The arguments come in the order SGST, CGST, IGST, cess, unlike the field declaration; each is
 * passed through AdcNumberFormatter.setAmount before it is stored.
 */
public GstReportPrinter(final Vector<TaxRecord> _records, BigDecimal _oSgst, BigDecimal _oCgst, BigDecimal _oIgst, BigDecimal _oCess)
    {
        this.records = _records;
        context = ReportFacade.getInstance();
        f = context.session.getAmountFormatter();
        cessTotal = AdcNumberFormatter.getDefault().setAmount(_oCess);
        cgstTotal = AdcNumberFormatter.getDefault().setAmount(_oCgst);
        sgstTotal = AdcNumberFormatter.getDefault().setAmount(_oSgst);
        igstTotal = AdcNumberFormatter.getDefault().setAmount(_oIgst);
    }

    /**
     * Builds one VAT 19 line per record, in record order, then fills the form_vat19 template with
     * company details and the period dates.
     */
    public final void printVat19()
    {
        Vector<TaxReportLine> exports_records = new Vector<TaxReportLine>();

        for(int i = 0; i < records.size(); i++)
        {
            TaxRecord form_vat = records.elementAt(i);
            TaxReportLine exports_class = new TaxReportLine();

            context.getItem(form_vat.getItemId());
            LedgerAccount account = context.getParty(form_vat.getPartyId());

            // For item rows (item id above 0), the item name from the formatter is used when
            // compareAmounts of the taxable value against null returns 1; otherwise the name of
            // the party looked up by the item id is used. Rows without an item take the ledger
            // title.
            exports_class.setDescription(form_vat.getItemId() > 0 ?
            ValueFormatter.compareAmounts(form_vat.getTaxableValue(), null) == 1 ? context.session.getAmountFormatter().getItemName(form_vat.getItemId(), 0L, 0L) : context.getParty(form_vat.getItemId()).getName() :
            context.getLedger(form_vat.getLedgerId()).getTitle());
            // Quantity is rounded to 3 decimal places whatever the item.
            exports_class.setQuantity(context.session.getAmountFormatter().round(3, form_vat.getQuantity()));
            exports_class.setPartyName(account.getName());
            exports_class.setPartyAddress(account.getAddress());
            exports_class.setTaxNumber(account.getTaxDetails().getTaxNumber());
            // Invoice column is the short date followed by the reference in braces, e.g. a
            // reference 45 gives "<short date> { 45 }".
            exports_class.setInvoiceNumber(context.session.getAmountFormatter().formatShortDate(form_vat.getDate()) +
                    " { " + form_vat.getReference() + " }");

            // The amount is normalised through setAmount, while the rate and total amount are
            // copied unchanged.
            BigDecimal totalAmount = form_vat.getAmount();
            exports_class.setAmount(AdcNumberFormatter.getDefault().setAmount(totalAmount));
            exports_class.setRate(form_vat.getRate());
            exports_class.setTotalAmount(form_vat.getTotalAmount());

            exports_records.add(exports_class);
        }

        try
        {
            TaxInvoiceDataSource inv_rep_ds =
                new TaxInvoiceDataSource(exports_records);

            JasperReport report = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/form_vat19.rep"));

            Map params = new HashMap();

            params.put("comp_name", context.session.getCompany().getName());
            params.put("comp_vat_no", context.session.getCompany().getTaxDetails().getTaxNumber());
            params.put("comp_state", context.session.getCompany().getState());
            params.put("fdt", context.session.getAmountFormatter().formatDate(fromDate));
            params.put("tdt", context.session.getAmountFormatter().formatDate(toDate));
            params.put("print_date", context.session.getAmountFormatter().formatDate((Date) null));
            JasperPrint jasperPrint =
                JasperFillManager.fillReport(report, params, inv_rep_ds);
            com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
            viewer.setTitle(this.title + " : www.bookkeeper.example");
            viewer.setVisible(true);
        }
        catch(Exception e){
            Exceptions.printStackTrace(e);
            com.as.client.asui.common.MessageDialogs.showError(null, e.getMessage());
        }
    }
    public final void setTitle(final String _title)
    {
        title = _title;
    }

    public final void setFromDate(final Date _fromDate)
    {
        fromDate = _fromDate;
    }

    public final void setToDate(final Date _toDate)
    {
        toDate = _toDate;
    }

    /**
     * Only JRException is caught here, so other exceptions raised while preparing the records
     * reach the caller.
     */
    public final void printGstReport() {
        try
        {
            JasperReport report = null;
            // Every record is tagged first, whatever the type: the fail-message field gets the
            // transaction type name, the debug flag is true when that name is Sale, Purchase
            // Return, PR Debit Note or Sale Debit Note, and the module-name field holds the short
            // date.
            for (TaxRecord r : records) {
                r.setFailMessage(TaxCalculator.getTransactionType(r.getVoucherType(), r.getLedgerId()));
                r.setDebug(StringUtils.equalsAny(r.getFailMessage(), new String[]{"Sale", "Purchase Return", "PR Debit Note", "Sale Debit Note"}));
                r.setModuleName(f.formatShortDate(r.getDate()));

            }
            if (reportType == 1) {
                // Type 1 orders rows by date, then voucher number, then user id.
                Collections.sort(records, Comparator.comparing(TaxRecord::getDate).thenComparing(Comparator.comparing(TaxRecord::getVoucherNumber)).thenComparingLong(UserMessage::getUserId));
            } else if (reportType == 2) {
                // Type 2 first splits oldName: "00" sets both rate code and category to "00";
                // otherwise the last character becomes the rate code and everything before the
                // last two characters the category, e.g. "GOODS-5" gives rate "5" and category
                // "GOODS". Records with a null oldName are left untouched.
                for(int i = 0; i < records.size(); i++)
                {
                    TaxRecord gstDetailocko = records.elementAt(i);
                    if (gstDetailocko.getOldName() != null) {
                        if (gstDetailocko.getOldName().equals("00")) {
                            gstDetailocko.setRateCode("00");
                            gstDetailocko.setUserName("00");
                        } else {
                            String rate = gstDetailocko.getOldName().substring(gstDetailocko.getOldName().length() - 1);
                            String category = gstDetailocko.getOldName().substring(0, gstDetailocko.getOldName().length() - 2);
                            if (rate != null) {
                                gstDetailocko.setRateCode(rate);
                            }
                            gstDetailocko.setUserName(category);

                        }
                    }
                }
                // Records are then merged by oldName. The first record seen for a key becomes the
                // group row, and its five amounts are replaced by their signed forms from
                // getSignedAmountByType for its voucher type; later records with that key add
                // their signed amounts to the group row and are dropped. A null oldName forms its
                // own group, since HashMap allows a null key.
                Map<String, TaxRecord> group1Map = new HashMap<String, TaxRecord>();
                for(int i = 0; i < records.size(); i++)
                {
                    TaxRecord gstDetail = records.elementAt(i);
                    String invoiceNo = gstDetail.getOldName();
                    TaxRecord gstDetailo = group1Map.get(invoiceNo);
                    if (gstDetailo != null) {
                        gstDetailo.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(gstDetailo.getTaxableValue()).add(TaxCalculator.getSignedAmountByType(AdcNumberFormatter.getDefault().setAmount(gstDetail.getTaxableValue()), gstDetail.getVoucherType())));
                        gstDetailo.setAmount(AdcNumberFormatter.getDefault().setAmount(gstDetailo.getAmount()).add(TaxCalculator.getSignedAmountByType(AdcNumberFormatter.getDefault().setAmount(gstDetail.getAmount()), gstDetail.getVoucherType())));
                        gstDetailo.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(gstDetailo.getTaxAmount()).add(TaxCalculator.getSignedAmountByType(AdcNumberFormatter.getDefault().setAmount(gstDetail.getTaxAmount()), gstDetail.getVoucherType())));
                        gstDetailo.setOtherTax(AdcNumberFormatter.getDefault().setAmount(gstDetailo.getOtherTax()).add(TaxCalculator.getSignedAmountByType(gstDetail.getOtherTax(), gstDetail.getVoucherType())));
                        gstDetailo.setCess(AdcNumberFormatter.getDefault().setAmount(gstDetailo.getCess()).add(TaxCalculator.getSignedAmountByType(AdcNumberFormatter.getDefault().setAmount(gstDetail.getCess()), gstDetail.getVoucherType())));
                    } else {
                        gstDetail.setTaxableValue(TaxCalculator.getSignedAmountByType(AdcNumberFormatter.getDefault().setAmount(gstDetail.getTaxableValue()), gstDetail.getVoucherType()));
                        gstDetail.setAmount(TaxCalculator.getSignedAmountByType(AdcNumberFormatter.getDefault().setAmount(gstDetail.getAmount()), gstDetail.getVoucherType()));
                        gstDetail.setTaxAmount(TaxCalculator.getSignedAmountByType(AdcNumberFormatter.getDefault().setAmount(gstDetail.getTaxAmount()), gstDetail.getVoucherType()));
                        gstDetail.setOtherTax(TaxCalculator.getSignedAmountByType(gstDetail.getOtherTax(), gstDetail.getVoucherType()));
                        gstDetail.setCess(TaxCalculator.getSignedAmountByType(AdcNumberFormatter.getDefault().setAmount(gstDetail.getCess()), gstDetail.getVoucherType()));
                        group1Map.put(invoiceNo, gstDetail);
                    }
                }
                // The vector is refilled with one row per key in HashMap iteration order, which is
                // unspecified; the sort below gives the final order.
                records.clear();
                group1Map.entrySet().forEach(entry -> {
                    records.add(entry.getValue());
                });

                // Group rows are ordered by category (userName) and, within a category, by
                // oldName, both using the session formatter's text comparison.
                Collections.sort(records, (TaxRecord o1, TaxRecord o2) -> {
                    if (f.compareText(o1.getUserName(), o2.getUserName()) == 0) {
                        return f.compareText(o1.getOldName(), o2.getOldName());
                    } else {
                        return f.compareText(o1.getUserName(), o2.getUserName());
                    }
                });
            }
            // Created only after the sorting and grouping, so the data source iterates the final
            // rows.
            InvoiceDataSource dataSource = new InvoiceDataSource(this, records);

            // The type 1 template is read from a classpath stream; the others are loaded by path
            // through loadReport.
            switch (reportType) {
                case 1:
                    report = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/GST_sale_Report.rep"));
                    break;
                case 2:
                    report = new ReportLoader().loadReport("/com/as/report/objects/GST3B_Category.rep");
                    break;
                case 3:
                    report = new ReportLoader().loadReport("/com/as/report/objects/GST3B_PercentageWise.rep");
                    break;
                default:
                    report = new ReportLoader().loadReport("/com/as/report/objects/GST3B.rep");
                    break;
            }
            Map params = new HashMap();
            // Type 1 gets company name and address, title, a false Purbook flag, type "Sale", a
            // null printType and the currency. All other types get the logo, company details,
            // period dates, title, separator and the opening tax totals.
            if (reportType == 1) {
                params.put("CompName", context.session.getCompany().getName());
                params.put("CompAddress", context.session.getCompanyAddress());
                params.put("RTitle", this.title);
                params.put("Purbook", Boolean.FALSE.booleanValue());
                params.put("type", "Sale");
                params.put("printType", null);
                params.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
            } else {
                params.put("logo", context.session.getLogo());
                params.put("compname", context.session.getCompany().getName());
                params.put("compaddress", context.session.getCompanyAddress());
                params.put("frmDate", context.session.getAmountFormatter().formatDate(fromDate));
                params.put("toDate", context.session.getAmountFormatter().formatDate(toDate));
                params.put("title", this.title);
                params.put("Seprator", context.session.getPreferences().getSeparator());
                params.put("oCgst", cgstTotal);
                params.put("oSgst", sgstTotal);
                params.put("oIgst", igstTotal);
                params.put("oCess", cessTotal);
            }
            JasperPrint jasperPrint =
                    JasperFillManager.fillReport(report, params, dataSource);
            com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(context.accountExists("R"), context.codeExists("R"), jasperPrint);
            viewer.setTitle(this.title + " : www.bookkeeper.example");
            viewer.setVisible(true);

        } catch (JRException e) {
            Exceptions.printStackTrace(e);
        }
    }

    /**
     * GST percentage of a row: its IGST, CGST and SGST (and cess when asked) over its taxable
     * amount, to a whole number when rounded, else to 2 places; 0 when there is no taxable amount.
     */
    final BigDecimal getGstPercent(com.as.common.TaxInvoiceRecord row, boolean withCess, boolean rounded)
    {
        BigDecimal taxable = AdcNumberFormatter.getDefault().setAmount(row.getTaxableAmount());
        // A zero taxable amount returns 0 before the division, which would otherwise throw
        // ArithmeticException.
        if (taxable.signum() == 0)
            return BigDecimal.ZERO;
        BigDecimal tax = AdcNumberFormatter.getDefault().setAmount(row.getIgst())
                .add(AdcNumberFormatter.getDefault().setAmount(row.getCgst()))
                .add(AdcNumberFormatter.getDefault().setAmount(row.getSgst()));
        if (withCess)
            tax = tax.add(AdcNumberFormatter.getDefault().setAmount(row.getCess()));
        // E.g. taxable 1000, IGST 0, CGST 90, SGST 90: 180 × 100 / 1000 = 18 when rounded, 18.00
        // otherwise; adding cess 10 gives 19.
        return tax.multiply(BigDecimal.valueOf(100)).divide(taxable, rounded ? 0 : 2, java.math.RoundingMode.HALF_UP);
    }

    /** Place of supply of a row: the state of its party, empty when the party is not known. */
    final String getDestination(long partyId)
    {
        LedgerAccount account = context.getParty(partyId);
        return account == null || account.getState() == null ? "" : account.getState();
    }

    /**
     * Must be set before printGstReport, since that method reads it to pick the sorting, grouping,
     * template and parameters.
     */
    public final void setReportType(final int _reportType)
    {
        reportType = _reportType;
    }

    /**
     * Joins the party name, the formatted date and the given suffix, separated by "@ ".
     */
    String buildPartyLabel(long partyId, Date date, String suffix)
    {
        LedgerAccount account = context.getParty(partyId);
        return account.getName() + "@ " + context.session.getAmountFormatter().formatDate(date) + "@ " + suffix;
    }
}
