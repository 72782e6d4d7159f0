/*
 * Builds a GSTR-2 reconciliation table that pairs the totals on the GST side with totals summed
 * from the books, one pair per supplier GSTIN, and flags each pair as matched, mismatched or
 * missing. handleMessage takes the section from the request, fixes the tolerance and the mode,
 * then calls loadSection. loadSection fills rowsByCtin from the client cache, sums the book
 * invoices into counterpartySummaries, then builds and classifies one row per GSTIN. The table
 * reads those rows back through getValueAt, getCellColor and the colour legend. A double-click or
 * openMatchReport sends per-GSTIN detail lists to a separate detail report, and the static
 * parseInvoiceWiseData and addSupplierInfo fill invoiceWiseRows from JSON replies for the
 * invoice-wise mode.
 */
package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Gstr2InvoiceRecord;
import com.as.common.Message;
import com.as.common.gstMessages.Gstr2CounterpartySummary;
import com.as.common.gstMessages.Gstr2SectionData;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.utilities.ColorPalette;
import com.app.lib.utility.JsonConverter;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.openide.util.Exceptions;

/**
 * Serves both as the table's data model and as its listener; the constructor registers it with the
 * panel's table.
 */
public final class Gstr2ReconciliationPanel implements ReportTableModel, ReportListener {

    private ModuleHandler appContext = null;
    private AsuiReportPanelTopComponent reportPanel = null;
    private ValueFormatter numberParser;
    private String reportTitle;
    /**
     * ReconciliationRow objects handed to the table; loadSection clears and refills this same
     * Vector instead of replacing it.
     */
    private Vector rows;
    private AttribRelRequest request = null;
    /**
     * Last section loaded, kept so onStateChanged can rebuild the rows from it.
     */
    private Gstr2SectionData section = null;
    /**
     * Book-side totals per GSTIN, rebuilt by buildCompareSummaries on each load; invoices whose
     * ledger has no GST registration share the key "No GST".
     */
    private Hashtable<String, Gstr2CounterpartySummary> counterpartySummaries;
    /**
     * Detail list per GSTIN from the client cache: Gstr2InvoiceRecord objects in the normal mode
     * and Gstr2CounterpartySummary objects in the invoice-wise mode; classifyRow casts the first
     * element to match.
     */
    private Hashtable<String, Vector> rowsByCtin;
    /**
     * Static, so every instance shares it; holds parsed invoices per GSTIN and keeps growing
     * across parseInvoiceWiseData calls until it is set back to null.
     */
    public static Hashtable<String, Vector> invoiceWiseRows;
    /**
     * Taken from the request in handleMessage and null until then; loadSection, the click handler
     * and openMatchReport unbox it.
     */
    private Boolean invoiceWise;

    public Gstr2ReconciliationPanel(final ModuleHandler appContext, final AsuiReportPanelTopComponent reportPanel) {
        this.appContext = appContext;
        this.reportPanel = reportPanel;
        // Turns the summaries' amounts, which are stored as text, into BigDecimal values for
        // getValueAt, buildCompareSummaries and totalTax.
        numberParser = ClientDataCache.getInstance().getMenuState();
        this.reportPanel.getTable().setDataSource((ReportTableModel) this);
        this.reportPanel.getTable().setReportListener((ReportListener) this);
        // loadSection reads this checkbox to drop matched rows, so the filter takes effect only
        // when loadSection runs again.
        reportPanel.getCheckBox().setVisible(true);
        reportPanel.getCheckBox().setText("Only Unmatched");
    }

    /**
     * Called when a report button is pressed.
     *
     * @param i id of the button pressed.
     */
    public void openMatchReport(int i) {
        // Only id 0 is handled; any other id does nothing.
        switch (i) {
            case 0:
                Vector dataToSend = new Vector();
                Vector allRows = reportPanel.getTable().getSelectedRows();
                ReconciliationRow row;

                // Joins the detail lists of every selected GSTIN into one list, drawn from the
                // same source the double-click uses; GSTINs with no list are skipped.
                for (Object allRow : allRows) {
                    Vector tempDataToSend;
                    row = (ReconciliationRow) allRow;
                    if (invoiceWise) {
                        tempDataToSend = invoiceWiseRows.get(row.getGstnSummary().getCtin());
                    } else {
                        tempDataToSend = rowsByCtin.get(row.getGstnSummary().getCtin());
                    }
                    if (tempDataToSend != null) {
                        dataToSend.addAll(tempDataToSend);
                    }
                }

                AttribRelRequest request = new AttribRelRequest();
                request.setRequestType("GSTR2_DETAIL");
                request.setTitle("Match For ALL");
                request.setData(dataToSend);
                // Reuses the detail report component registered under this name and creates one
                // only when none is cached.
                AsuiReportPanelTopComponent reportPanel = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR2_B2B Report");
                if (reportPanel == null) {
                    reportPanel = new AsuiReportPanelTopComponent();
                    reportPanel.setReportType("GSTR2_B2B Report");
                }
                reportPanel.open();
                reportPanel.setResponse(request);
                reportPanel.requestActive();
                reportPanel.setVisible(true);
                break;
        }
    }

    /**
     * Rebuilds the rows from the last loaded section, reading the checkbox again; the argument is
     * not read.
     */
    public void onStateChanged(final Boolean isFinalized) {
        loadSection(section);
    }

    public void onClose() {
    }

    @Override
    public ComboBoxModel getAccountTypeModel() {
        // Offers a single choice, and a fresh model is built on each call.
        ComboBoxModel accountTypeModel = new DefaultComboBoxModel(new String[]{"Invoice Wise Detail"});
        return accountTypeModel;
    }

    /**
     * This method is called to deliver the data that has to be displayed
     * in the report.
     *
     * @param message request containing the data to be displayed, which can
     * be read using <code>request.getData()</code>.
     */
    public void handleMessage(Message message) {
        // The message must be an AttribRelRequest whose first data element is the section to show;
        // anything else throws ClassCastException.
        AttribRelRequest settlementRequest = (AttribRelRequest) message;
        request = settlementRequest;
        // Replaces any tolerance in the request with 50; classifyRow marks a row as mismatched
        // only when the tax difference exceeds this.
        request.setTolerance(ValueFormatter.toAmount("50"));
        invoiceWise = request.isInvoiceWise();
        loadSection((Gstr2SectionData) settlementRequest.getData().elementAt(0));
        reportPanel.getTable().setRows(rows);
    }

    @Override
    public boolean showTotalForColumn(int col) {
        // Totals are shown for every column except GSTIN.
        if (col == 1) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isCellEditable(int arg0, int arg1) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Matches the 16 names in getColumnNames and the 16 classes in getcolumnClass.
        return 16;
    }

    /**
     * @return return String array containing all column names of Report
     */
    public String[] getColumnNames() {
        String[] _names;
        _names = new String[]{"S.No.", "GSTIN", "(GSTN)Taxable Value", "(GSTN)IGST", "(GSTN)CGST", "(GSTN)SGST", "(GSTN)Cess", "(ADC)IGST", "(ADC)CGST", "(ADC)SGST", "(ADC)Cess", "(ADC)Taxable Value", "Status", "Diff", "Account", "Diff Taxable"};
        return _names;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // A row index out of range yields an empty string rather than an error.
        if (row >= 0 && row < rows.size()) {
            ReconciliationRow vData = (ReconciliationRow) rows.elementAt(row);
            switch (column) {
                case 0:
                    // The serial number is the row index counted from 1.
                    return row + 1;
                case 1:
                    return vData.getGstnSummary().getCtin();
                case 2:
                    // Columns 2 to 6 read the GSTN-side summary and columns 7 to 11 the book-side
                    // summary; each amount is parsed from text on every read.
                    return numberParser.parseAmount(vData.getGstnSummary().getTtl_val());
                case 3:
                    return numberParser.parseAmount(vData.getGstnSummary().getTtl_igst());
                case 4:
                    return numberParser.parseAmount(vData.getGstnSummary().getTtl_cgst());
                case 5:
                    return numberParser.parseAmount(vData.getGstnSummary().getTtl_sgst());
                case 6:
                    return numberParser.parseAmount(vData.getGstnSummary().getTtl_cess());

                case 7:
                    return numberParser.parseAmount(vData.getBookSummary().getTtl_igst());
                case 8:
                    return numberParser.parseAmount(vData.getBookSummary().getTtl_cgst());
                case 9:
                    return numberParser.parseAmount(vData.getBookSummary().getTtl_sgst());
                case 10:
                    return numberParser.parseAmount(vData.getBookSummary().getTtl_cess());
                case 11:
                    return numberParser.parseAmount(vData.getBookSummary().getTtl_val());
                case 12:
                    // Status G shows as Matched; the other statuses that classifyRow sets, Y and
                    // P, show as Unmatched.
                    if (ValueFormatter.isEqual(vData.getStatus(), "G")) {
                        return "Matched";
                    } else {
                        return "Unmatched";
                    }
                case 13:
                    // Total GSTN tax minus total book tax, as stored by classifyRow.
                    BigDecimal diffBigDec = vData.getDifference();
                    AdcNumberFormatter f = AdcNumberFormatter.getDefault();
                    return f.setAmount(diffBigDec);
                case 14:
                    return vData.getAccountName();
                case 15:
                    // Taxable value difference, GSTN minus books: 10000 reported against 9800 in
                    // the books gives 200.
                    return numberParser.parseAmount(vData.getGstnSummary().getTtl_val()).subtract(numberParser.parseAmount(vData.getBookSummary().getTtl_val()));
            }
        }
        return "";
    }

    @Override
    public Class getcolumnClass(int c) {
        // Indexed by model column; any index outside 0 to 15 throws
        // ArrayIndexOutOfBoundsException.
        Class[] cClass = new Class[]{SerialNumberCellRenderer.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, BigDecimal.class, String.class, BigDecimal.class};
        return cClass[c];
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
        // Acts only on a double-click with at least one row selected, and then uses only the first
        // selected row.
        if (evt.getClickCount() == 2 && !reportPanel.getTable().getSelectedRows().isEmpty()) {
            ReconciliationRow row = (ReconciliationRow) reportPanel.getTable().getSelectedRows().firstElement();
            AttribRelRequest request = new AttribRelRequest();
            request.setRequestType("GSTR2_DETAIL");
            request.setTitle(row.getGstnSummary().getCtin());

            // In invoice-wise mode the detail comes from the static invoice table, otherwise from
            // rowsByCtin.
            if (invoiceWise) {
                request.setData(invoiceWiseRows.get(row.getGstnSummary().getCtin()));
            } else {
                request.setData(rowsByCtin.get(row.getGstnSummary().getCtin()));
            }

            // When the GSTIN has no detail list, the request is still sent, carrying a failure
            // code and the book-side GSTIN.
            if (request.getData() == null) {
                request.setFailMessage("GST_DATA_NOT_FOUND");
                request.setFlagMessage(row.getBookSummary().getCtin());
            }

            request.setInvoiceWise(invoiceWise.booleanValue());

            AsuiReportPanelTopComponent reportPanel = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("GSTR2_B2B Report");
            if (reportPanel == null) {
                reportPanel = new AsuiReportPanelTopComponent();
                reportPanel.setReportType("GSTR2_B2B Report");
            }
            reportPanel.open();
            reportPanel.setResponse(request);
            reportPanel.requestActive();
            reportPanel.setVisible(true);
        }
    }

    @Override
    public void setTableAttributes() {
        // Fixes the serial-number column at width 40 and gives the GSTIN column an
        // AmountCellRenderer bound to this panel.
        reportPanel.getTable().setColumnWidth(0, 40, 40);
        reportPanel.getTable().setColumnRenderer(1, new AmountCellRenderer(this));
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    /**
     * This method is called after clicking on "Add" button.
     */
    public void getAddBtnAction() {
    }

    /**
     * Rebuilds the rows for the given section. It fills rowsByCtin and recomputes the book totals.
     * It then adds one row per GSTN counterparty, then one row per GSTIN found only in the books,
     * and finally pushes the rows to the table.
     */
    private void loadSection(Gstr2SectionData section) {
        this.section = section;
        if (rows != null) {
            rows.clear();
        } else {
            rows = new Vector();
        }

        // These loaders run outside the try below, so a missing cache entry propagates out of
        // loadSection instead of reaching the error dialog.
        if (!invoiceWise) {
            loadB2bInvoices();
        } else {
            loadB2bSummaries();
        }

        try {
            // A null section throws here, and the dialog below reports it.
            reportTitle = new StringBuilder(" Validation Of ").append(section.getSec_nm()).append(" Data").toString();
            reportPanel.setBorder(ClientDataCache.createTitleBorder(reportTitle));
            // Must run before the row loop, because findCounterparty reads the
            // counterpartySummaries it builds.
            buildCompareSummaries();

            // Records the GSTINs that already have a row, so the second loop adds only GSTINs the
            // section lacks.
            ArrayList ctins = new ArrayList();
            // Each summary in the section gets its own row, so a GSTIN listed twice gives two
            // rows; the list only keeps it out of the second loop.
            for (Gstr2CounterpartySummary s : section.getCpty_sum()) {
                if (!ctins.contains(s.getCtin())) {
                    ctins.add(s.getCtin());
                }

                ReconciliationRow row = new ReconciliationRow(this);

                row.setGstnSummary(s);
                row.setBookSummary(findCounterparty(s.getCtin()));
                classifyRow(row);

                // With Only Unmatched ticked, matched rows are dropped; rows added by the second
                // loop are never filtered.
                if (reportPanel.getCheckBox().isSelected()) {
                    if (StringUtils.toText(row.getStatus()).equals("G")) {
                        continue;
                    }
                }
                rows.add(row);
            }

            // GSTINs found only in the books get an empty GSTN summary that carries just the
            // GSTIN, so classifyRow marks them Y when the books hold tax. Their order follows
            // Hashtable iteration, which is unspecified.
            for (Map.Entry<String, Gstr2CounterpartySummary> entry : counterpartySummaries.entrySet()) {
                if (!ctins.contains(entry.getKey())) {
                    ReconciliationRow row = new ReconciliationRow(this);
                    Gstr2CounterpartySummary buyerSummary = new Gstr2CounterpartySummary();

                    buyerSummary.setCtin(entry.getKey());
                    row.setGstnSummary(buyerSummary);
                    row.setBookSummary(findCounterparty(buyerSummary.getCtin()));
                    ctins.add(entry.getKey());
                    classifyRow(row);
                    rows.add(row);
                }
            }

            reportPanel.getTable().setRows(rows);

        } catch (Exception e) {
            // Any failure in the title, the summaries or the row loop is shown in a dialog with
            // the exception message, and setRows above is then skipped.
            MessageDialogs.showError(null, e.getMessage());
        }
    }

    /**
     * Never returns null: an unknown GSTIN gets a new empty summary, which is not stored in
     * counterpartySummaries.
     */
    private Gstr2CounterpartySummary findCounterparty(String ctin) {
        Gstr2CounterpartySummary summary = counterpartySummaries.get(ctin);
        if (summary != null) {
            return summary;
        }

        return new Gstr2CounterpartySummary();
    }

    /**
     * Sums the cached invoices of the current section into one book-side summary per ledger GSTIN,
     * replacing the previous table.
     */
    private void buildCompareSummaries() {
        Vector compareData = ClientDataCache.getInstance().get("gstr2CompareData");
        counterpartySummaries = new Hashtable<>();

        // The cached "gstr2CompareData" entry must be present; iterating a null throws, and
        // loadSection shows the error.
        for (Object o : compareData) {
            Gstr2InvoiceRecord invoice = (Gstr2InvoiceRecord) o;
            // Only invoices whose section name matches this section, ignoring case, are counted.
            if (invoice.getOldName().equalsIgnoreCase(section.getSec_nm())) {
                String ctin;
                LedgerAccount p = ClientDataCache.getInstance().getMessageById(invoice.getLedgerId());
                if (p != null && p.getGstRegistration() != null) {
                    ctin = p.getGstRegistration().getGstin();
                } else {
                    // Ledgers without a GST registration and unknown ledger ids all fall into the
                    // "No GST" bucket.
                    ctin = "No GST";
                }

                Gstr2CounterpartySummary summary = counterpartySummaries.get(ctin);
                if (summary == null) {
                    summary = new Gstr2CounterpartySummary();
                }

                summary.setCtin(ctin);
                // An unknown ledger gets "-" followed by its ledger id as the name, and the last
                // invoice seen sets the name.
                summary.setLedName(p == null ? "-" + invoice.getLedgerId() : p.getName());
                // When isNotMatched holds, meaning the tax check is not inter-state, the absolute
                // tax is split evenly into CGST and SGST, each rounded half-up to 2 places;
                // otherwise all of it goes to IGST. Example: tax 181.01 gives 90.51 CGST and 90.51
                // SGST.
                summary.setTtl_cgst(numberParser.parseAmount(summary.getTtl_cgst()).add(isNotMatched(invoice) ? AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount()).abs().divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO)).toString());
                summary.setTtl_sgst(numberParser.parseAmount(summary.getTtl_sgst()).add(isNotMatched(invoice) ? AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount()).abs().divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO)).toString());
                summary.setTtl_igst(numberParser.parseAmount(summary.getTtl_igst()).add(isNotMatched(invoice) ? AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO) : AdcNumberFormatter.getDefault().setAmount(invoice.getTaxAmount()).abs()).toString());
                // The taxable value is added as an absolute value, so negative invoice amounts
                // still raise the total.
                summary.setTtl_val(numberParser.parseAmount(summary.getTtl_val()).add(AdcNumberFormatter.getDefault().setAmount(invoice.getTaxableValue()).abs()).toString());
                // The cess total is built from the invoice's cess amount.
                summary.setTtl_cess(numberParser.parseAmount(summary.getTtl_cess()).add(AdcNumberFormatter.getDefault().setAmount(invoice.getCessAmount()).abs()).toString());
                // Totals are kept as text: each step parses the stored text, adds to it, and
                // writes the result back with toString.
                counterpartySummaries.put(ctin, summary);
            }
        }
    }

    /**
     * Total tax of a summary is ttl_tax plus IGST, CGST, SGST and cess; buildCompareSummaries does
     * not set ttl_tax on the book summaries.
     */
    private BigDecimal totalTax(Gstr2CounterpartySummary summary) {
        return numberParser.parseAmount(summary.getTtl_tax()).add(numberParser.parseAmount(summary.getTtl_igst())).add(numberParser.parseAmount(summary.getTtl_cgst())).add(numberParser.parseAmount(summary.getTtl_sgst())).add(numberParser.parseAmount(summary.getTtl_cess()));
    }

    /**
     * True when TaxCalculator's check for the invoice's ledger, party state and place of supply
     * reports the supply as not inter-state; buildCompareSummaries uses it to choose the CGST/SGST
     * split over IGST.
     */
    private static boolean isNotMatched(final Gstr2InvoiceRecord invoice) {
        return !TaxCalculator.getInstance().check(invoice.getLedgerId(), false, invoice.getPartyState(), invoice.getPlaceOfSupply()).isInterState();
    }

    @Override
    public Color getCellColor(int searchIndex, int colIndex) {
        // Converts the view column to the model column, so the GSTIN column keeps its colour after
        // the user moves columns.
        int _columnId = reportPanel.getTable().getJTable().convertColumnIndexToModel(colIndex);
        if (_columnId == 1) {
            // Reads the table's displayed rows rather than rows, matching searchIndex against what
            // is shown.
            ReconciliationRow processStsGrpRow = (ReconciliationRow) reportPanel.getTable().getDisplayedRows().elementAt(searchIndex);
            if (processStsGrpRow != null) {
                if (processStsGrpRow.getStatus() != null) {
                    // Y is yellow, P gets the mismatch colour and G the matched colour; any other
                    // status or column is white.
                    if (processStsGrpRow.getStatus().equals("Y")) {
                        ClientUtils.getInstance();
                        ColorPalette.getInstance();
                        return Color.YELLOW;
                    } else if (processStsGrpRow.getStatus().equals("P")) {
                        ClientUtils.getInstance();
                        ColorPalette.getInstance();
                        return ColorPalette.getMismatchColor();
                    } else if (processStsGrpRow.getStatus().equals("G")) {
                        ClientUtils.getInstance();
                        ColorPalette.getInstance();
                        return ColorPalette.getMatchedColor();
                    }
                }
            }
        }
        return Color.WHITE;
    }

    /**
     * java.util.Vector will contain/return ColorLegendEntry objects
     *
     * @return java.util.Vector
     */
    @Override
    public Vector getToolTipForColor() {
        // The legend entries use the same three colours that getCellColor assigns to statuses P, Y
        // and G.
        Vector productivityStsVector = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        productivityStsVector.add(new ColorLegendEntry(1, ClientUtils.toColorCode(ColorPalette.getMismatchColor()), "Data Miss Match"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        productivityStsVector.add(new ColorLegendEntry(1, ClientUtils.toColorCode(Color.YELLOW), "Data not Found in GST"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        productivityStsVector.add(new ColorLegendEntry(1, ClientUtils.toColorCode(ColorPalette.getMatchedColor()), "Data Matched"));
        return productivityStsVector;
    }

    /**
     * Parses one JSON reply and appends its B2B invoices, per supplier GSTIN, to the static
     * invoiceWiseRows, creating the table when it is null.
     */
    public static void parseInvoiceWiseData(String docdata) {
        if (invoiceWiseRows == null) {
            invoiceWiseRows = new Hashtable();
        }
        ValueFormatter numberParser = ClientDataCache.getInstance().getMenuState();
        try {
            // A null reply shows an error dialog and adds nothing.
            if (docdata != null) {
                ArrayList items;
                // Expects a JSON object with a "docdata" object whose "b2b" entry is a list of
                // suppliers; any other shape fails a cast, and the outer catch stops parsing.
                Map fallocd = (Map) (JsonConverter.getInstance().parseMap(docdata));

                Map docdata1 = (Map) (fallocd.get("docdata"));
                Vector _data = new Vector();

                for (Iterator it = docdata1.entrySet().iterator(); it.hasNext();) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    Object cont = entry.getValue();

                    // Only the "b2b" section is read; other keys are ignored.
                    if (key.equals("b2b")) {
                        ArrayList result = (ArrayList) (docdata1.get(key));
                        for (int i = 0; i < result.size(); i++) {
                            LinkedHashMap data = (LinkedHashMap) result.get(i);
                            // String.valueOf turns a missing field into the text "null", so an
                            // absent ctin, trdnm or inum still yields a string.
                            String ctin = String.valueOf(data.get("ctin"));
                            String trdName = String.valueOf(data.get("trdnm"));
                            ArrayList invoices = (ArrayList) data.get("inv");
                            Vector tempVec = new Vector();

                            for (int j = 0; j < invoices.size(); j++) {
                                // A per-invoice try: a bad invoice is logged and skipped without
                                // losing the rest of the supplier's list.
                                try {
                                Gstr2InvoiceRecord invoice = new Gstr2InvoiceRecord();
                                LinkedHashMap invoice_data = (LinkedHashMap) invoices.get(j);

                                invoice.setCtin(ctin);
                                invoice.setUserName(trdName);
                                invoice.setInvoiceNumber(String.valueOf(invoice_data.get("inum")));
                                // The itcavl value is kept in the record's fail-message field.
                                invoice.setFailMessage(String.valueOf(invoice_data.get("itcavl")));

                                // Dates must be dd-MM-yyyy; a parse failure is logged and the
                                // invoice is kept without a date.
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                try {
                                    Date d = formatter.parse(String.valueOf(invoice_data.get("dt")));
                                    invoice.setInvoiceDate(AppHelper.formatDate(d));

                                } catch (Exception ex) {
                                    Exceptions.printStackTrace(ex);
                                }

                                items = (ArrayList) invoice_data.get("items");

                                // Only the first item of each invoice supplies the rate and tax
                                // amounts; any other items are ignored. An empty items list
                                // throws, and that invoice is skipped while the rest are still
                                // parsed.
                                LinkedHashMap items_data = (LinkedHashMap) items.get(0);
                                invoice.setTaxRate(numberParser.parseAmount(StringUtils.toText(items_data.get("rt"))).longValue());
                                invoice.setIgst(numberParser.parseAmount(StringUtils.toText(items_data.get("igst"))));
                                invoice.setCgst(numberParser.parseAmount(StringUtils.toText(items_data.get("cgst"))));
                                invoice.setTaxableValue(numberParser.parseAmount(StringUtils.toText(items_data.get("txval"))));
                                invoice.setCess(numberParser.parseAmount(StringUtils.toText(items_data.get("cess"))));
                                BigDecimal ttlAmt = invoice.getTaxableValue().add(invoice.getIgst()).add(invoice.getCgst()).add(invoice.getCgst()).add(invoice.getCess());

                                invoice.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(ttlAmt));

                                invoice.setStatus("");

                                // Since a missing ctin becomes the text "null", only an empty ctin
                                // text excludes the invoice here.
                                if (invoice.getCtin() != null && !invoice.getCtin().isEmpty()) {
                                    tempVec.add(invoice);
                                }
                                } catch (Exception ex) {
                                    Exceptions.printStackTrace(ex);
                                }
                            }

                            // A GSTIN seen in an earlier reply, or twice in this one, has its
                            // invoices appended rather than replaced.
                            if (!invoiceWiseRows.containsKey(ctin)) {
                                invoiceWiseRows.put(ctin, tempVec);
                            } else {
                                invoiceWiseRows.get(ctin).addAll(tempVec);
                            }
                        }
                    }
                }

            } else {
                MessageDialogs.showError(null, "Error in Validing GST Invoice Wise Data");
            }

        } catch (Exception ex) {
            // Any other failure is logged and ends parsing; suppliers already added stay in the
            // table.
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Groups the cached B2B invoices by GSTIN into a fresh rowsByCtin, keeping cache order within
     * each list.
     */
    private void loadB2bInvoices() {
        rowsByCtin = new Hashtable<>();
        // The cache entry must be a Vector whose first element is a Hashtable holding a "b2b"
        // Vector.
        Vector data = ClientDataCache.getInstance().get("gstAllExcelData");
        Hashtable table = (Hashtable) data.elementAt(0);
        Vector b2bData = (Vector) table.get("b2b");

        for (int i = 0; i < b2bData.size(); i++) {
            Gstr2InvoiceRecord obj = (Gstr2InvoiceRecord) b2bData.elementAt(i);
            String ctin = obj.getCtin();
            Vector tempInvoice = rowsByCtin.get(ctin);
            if (tempInvoice == null) {
                tempInvoice = new Vector();
            }
            tempInvoice.add(obj);
            rowsByCtin.put(ctin, tempInvoice);
        }
    }

    /**
     * Same grouping as loadB2bInvoices, but for counterparty summaries from a different cache
     * entry; used in the invoice-wise mode.
     */
    private void loadB2bSummaries() {
        rowsByCtin = new Hashtable<>();
        Vector data = ClientDataCache.getInstance().get("getCptSumData");
        Hashtable table = (Hashtable) data.elementAt(0);
        Vector b2bData = (Vector) table.get("b2b");

        for (int i = 0; i < b2bData.size(); i++) {
            Gstr2CounterpartySummary obj = (Gstr2CounterpartySummary) b2bData.elementAt(i);
            String ctin = obj.getCtin();
            Vector tempInvoice = rowsByCtin.get(ctin);
            if (tempInvoice == null) {
                tempInvoice = new Vector();
            }
            tempInvoice.add(obj);
            rowsByCtin.put(ctin, tempInvoice);
        }
    }

    private void classifyRow(final ReconciliationRow row) {
        // The GSTIN is trimmed for the ledger and detail lookups, while findCounterparty was
        // called with the untrimmed GSTIN.
        String ctin = row.getGstnSummary().getCtin().trim();
        // The account name is taken in this order: the book summary's ledger name, then a ledger
        // found by GSTIN, then the first detail record's name with "@ NA" appended, and otherwise
        // "NA".
        if (StringUtils.toText(row.getBookSummary().getLedName()).isEmpty()) {
            LedgerAccount ledger = AppCache2.getInstance().getLedgersByGstin().get(ctin);
            if (ledger != null) {
                row.setAccountName(ledger.getName());
            } else if (rowsByCtin.containsKey(ctin)) {
                if (invoiceWise) {
                    Vector records = rowsByCtin.get(ctin);
                    // The cast matches what loadB2bSummaries stored for this mode.
                    Gstr2CounterpartySummary record = (Gstr2CounterpartySummary) records.firstElement();
                    row.setAccountName(record.getLedName() + "@ NA");
                } else {
                    Vector records = rowsByCtin.get(ctin);
                    Gstr2InvoiceRecord record = (Gstr2InvoiceRecord) records.firstElement();
                    row.setAccountName(record.getUserName() + "@ NA");
                }
            } else {
                row.setAccountName("NA");
            }
        } else {
            row.setAccountName(row.getBookSummary().getLedName());
        }

        // Worked example with tolerance 50: GSTN tax 1000 and book tax 1030 give a difference of
        // -30, within tolerance, so G; book tax 1060 gives 60, over tolerance, so P; GSTN tax 0
        // with book tax 300 gives Y.
        row.setDifference(totalTax(row.getGstnSummary()).subtract(totalTax(row.getBookSummary())));
        // GSTN tax is zero while the books hold tax, so the data is missing on the GST side; the
        // trimmed GSTIN is written back to the GSTN summary.
        if (ValueFormatter.compare(totalTax(row.getGstnSummary()), BigDecimal.ZERO) == 0
                && ValueFormatter.compare(totalTax(row.getBookSummary()), BigDecimal.ZERO) != 0) {
            row.getGstnSummary().setCtin(ctin);
            row.setStatus("Y");
        } else if (totalTax(row.getGstnSummary()).subtract(totalTax(row.getBookSummary())).abs().compareTo(ValueFormatter.toBigDecimal(request.getTolerance())) == 1) {
            row.setStatus("P");
        } else if (ValueFormatter.compare(totalTax(row.getGstnSummary()), BigDecimal.ZERO) != 0) {
            row.setStatus("G");
        }
    }

    /**
     * The supplier invoices by GSTIN of the current GSTR-2B run (= invoiceWiseRows). The finance
     * context sets it to null at the first reply of a run, so the run starts without the earlier
     * run's invoices.
     */
    public static Hashtable<String, Vector> cachedData;

    /** Adds the invoices of one GSTR-2B reply's "data" node (= parseInvoiceWiseData). */
    public static void addSupplierInfo(String data) {
        // When cachedData is null, invoiceWiseRows is dropped so parseInvoiceWiseData starts a
        // fresh table; afterwards cachedData points at that table, so later calls append to it.
        if (cachedData == null) {
            invoiceWiseRows = null;
        }
        parseInvoiceWiseData(data);
        cachedData = invoiceWiseRows;
    }
}
