/*
 * Builds a GSTR 2 validation table that puts section totals from the supplier data (GSTN columns)
 * next to totals summed from cached invoice records (ADC columns), with the difference of their
 * grand totals. The constructor registers the instance as table handler and report listener, and
 * onMessage is the entry point. On a ValidationResponse it collapses the cached supplier info with
 * summarizeSections; on a ReportResponse it uses the sections it carries. Either way it pairs each
 * section with ADC data built by buildCompareMap and hands the rows to the table. getValueAt and
 * getCellColor read those rows, a double click opens a counterparty drill-down for the chosen
 * section, and refreshTable resends the stored validation request.
 */
package com.daltavo.finance;
import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Gstr2InvoiceRecord;
import com.as.common.Message;
import com.as.common.gstMessages.Gstr2CounterpartySummary;
import com.as.common.gstMessages.Gstr2SectionData;
import com.as.common.gstMessages.SupplierInfo;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.ReportResponse;
import com.as.common.messages.ValidationResponse;
import com.as.common.utils.StringUtils;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class Gstr2ValidationPanel implements ReportTableModel, ReportListener {

    private ModuleHandler            reportHost;
    private AsuiReportPanelTopComponent           reportTable;
    private ValueFormatter         amountFormatter;
    private String                reportTitle;
    /**
     * Holds SectionSummaryRow objects; created on the first message and cleared on later ones
     * before being refilled by onMessage.
     */
    private Vector                rows;
    /**
     * Last ValidationResponse received; refreshTable resubmits it, and it stays null until one
     * arrives.
     */
    private ValidationResponse validationMessage;
    /**
     * ADC totals keyed by invoice record old name, rebuilt from the client cache on every message
     * and read only through findSummary.
     */
    private Hashtable<String, Gstr2SectionData> summaryByName;
    /**
     * Starts false and is copied into every drill-down ReportResponse built by
     * tableMouseClickedAction.
     */
    private Boolean apiValidationFailed;
    private SupplierInfo supplierInfo;

    /**
     * Most recent non-empty message key; a blank or repeated key leaves it unchanged.
     */
    private String lastMessageKey;

    public Gstr2ValidationPanel(ModuleHandler host, AsuiReportPanelTopComponent table) {
        validationMessage = null;
        summaryByName = null;
        apiValidationFailed = Boolean.valueOf(false);
        lastMessageKey = "";
        reportHost = null;
        reportTable = null;
        reportHost = host;
        reportTable = table;
        // This formatter parses the string amounts held in section data into BigDecimal for cells,
        // totals and colouring.
        amountFormatter = ClientDataCache.getInstance().getMenuState();
        // Registering here lets the table pull cells, colours and clicks from this instance and
        // deliver report messages to onMessage.
        reportTable.getTable().setTableHandler(this);
        reportTable.getTable().addReportListener(this);
    }

    public final void setRowLimit(int count) {
    }

    public final void setRefreshing(Boolean flag) {
    }

    public final void resetView() {
    }

    public final ComboBoxModel createComboBoxModel() {
        return null;
    }

    public final void onMessage(Message message) {
        if (message instanceof ValidationResponse) {
            final ValidationResponse responseMsg = (ValidationResponse) message;
            validationMessage = responseMsg;
            // The supplier info comes from the client cache, not from the response, and only its
            // first element is read.
            supplierInfo = (SupplierInfo) ClientDataCache.getInstance().get("GSTR2SupplierInfo").elementAt(0);
            if (rows != null)
                rows.clear();
            else
                rows = new Vector();
            // The flag follows the mode of the latest validation response, so drill-downs are
            // marked as API validation only when that response was one.
            apiValidationFailed = Boolean.valueOf(responseMsg.getMode().equals("API_VALIDATION"));
            if (StringUtils.isNotEmpty(responseMsg.getMsg_key())
                    && !responseMsg.getMsg_key().equals(lastMessageKey))
                lastMessageKey = responseMsg.getMsg_key();
            // An exception while building the title or rows is caught below, so rows may be only
            // partly filled; that partial list is still handed to the table after the branch.
            try {
                reportTitle = (new StringBuilder("GSTR 2 Validation Of GSTN: "))
                        .append(supplierInfo.getGstin())
                        .append(" For Period: ").append(responseMsg.getPeriod())
                        .toString();
                System.out.println(supplierInfo.toString());
                reportTable.setBorder(ClientDataCache
                        .createTitleBorder(reportTitle));
                // The ADC map must exist before rows are made, because findSummary reads it.
                buildCompareMap();
                // summarizeSections sets the supplier's section list to a single combined entry
                // named b2b before the loop below walks it.
                summarizeSections(supplierInfo);
                java.util.Enumeration<Gstr2SectionData> section_summary = supplierInfo
                        .getSection_summary().elements();
                do {
                    if (!section_summary.hasMoreElements())
                        break;
                    Gstr2SectionData file_info = section_summary.nextElement();
                    SectionSummaryRow summaryRow = new SectionSummaryRow(this);
                    summaryRow.setGstnData(file_info);
                    // Section names are lowercased for the lookup while map keys are old names as
                    // stored, so a section pairs with ADC data only when an old name equals its
                    // lowercase name; otherwise an empty section is used.
                    summaryRow.setAdcData(findSummary(file_info.getSec_nm()
                            .toLowerCase()));
                    // Difference is GSTN grand total minus ADC grand total; e.g. GSTN 1180.00 and
                    // ADC 1175.50 give 4.50.
                    summaryRow.setDifference(totalAmount(file_info).subtract(
                            totalAmount(summaryRow.getAdcData())));
                    rows.add(summaryRow);
                } while (true);
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialogs.showError(
                        null,
                        "Error Occured Either While Fetching or Evalutating it");
            }
        } else if (message instanceof ReportResponse) {
            // A ReportResponse carries its own supplier info as the first data element; its
            // sections are used unsummarized, and the title and API flag keep their previous
            // values.
            if (rows != null)
                rows.clear();
            else
                rows = new Vector();
            Vector items = ((ReportResponse) message).getData();
            buildCompareMap();
            SupplierInfo info = (SupplierInfo) items.elementAt(0);
            Gstr2SectionData sec;
            for (Iterator iterator = info.getSection_summary().iterator(); iterator
                    .hasNext();) {
                sec = (Gstr2SectionData) iterator.next();
                SectionSummaryRow summaryRow2 = new SectionSummaryRow(this);
                summaryRow2.setGstnData(sec);
                summaryRow2.setAdcData(findSummary(sec.getSec_nm().toLowerCase()));
                summaryRow2.setDifference(totalAmount(sec).subtract(
                        totalAmount(summaryRow2.getAdcData())));
                rows.add(summaryRow2);
            }

        }
        // Runs after either branch and for any other message too, handing the table the current
        // row list.
        reportTable.getTable().setRows(rows);
    }

    /**
     * Totals are shown for every column except the Category text column.
     */
    public final boolean showTotalForColumn(int column) {
        return column != 1;
    }

    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     * Matches the 13 entries returned by getColumnNames and getcolumnClass.
     */
    public final int getVisibleColumnCount() {
        return 13;
    }

    public final String[] getColumnNames() {
        // GSTN columns put taxable value first, while ADC columns put it last (index 11);
        // getValueAt follows this order.
        return (new String[] { "S.No.", "Category",
                "(GSTN)Taxable Value", "(GSTN)IGST", "(GSTN)CGST",
                "(GSTN)SGST", "(GSTN)Cess", "(ADC)IGST", "(ADC)CGST",
                "(ADC)SGST", "(ADC)Cess", "(ADC)Taxable Value",
                "Diff" });
    }

    public final Class getcolumnClass(int column) {
        Class columnClass[] = { SerialNumberCellRenderer.class, java.lang.String.class,
                BigDecimal.class, BigDecimal.class, BigDecimal.class,
                BigDecimal.class, BigDecimal.class, BigDecimal.class,
                BigDecimal.class, BigDecimal.class, BigDecimal.class,
                BigDecimal.class, BigDecimal.class };
        // Indexed directly, so only columns 0 to 12 are valid.
        return columnClass[column];
    }

    public final Object getValueAt(int rowIndex, int column) {
        // Out-of-range rows yield an empty string instead of throwing.
        if (rowIndex < 0 || rowIndex >= rows.size())
            return "";
        SectionSummaryRow row = (SectionSummaryRow) rows.elementAt(rowIndex);
        switch (column) {
        case 0: // '\0'
            // Serial numbers are one-based: row 0 shows 1.
            return Integer.valueOf(rowIndex + 1);

        case 1: // '\001'
            return row.getGstnData().getSec_nm();

        case 2: // '\002'
            // Amounts are stored as strings and parsed on every read.
            return amountFormatter.parse(row.getGstnData().getTtl_val());

        case 3: // '\003'
            return amountFormatter.parse(row.getGstnData().getTtl_txpd_igst());

        case 4: // '\004'
            return amountFormatter.parse(row.getGstnData().getTtl_txpd_cgst());

        case 5: // '\005'
            return amountFormatter.parse(row.getGstnData().getTtl_txpd_sgst());

        case 6: // '\006'
            return amountFormatter.parse(row.getGstnData().getTtl_txpd_cess());

        case 7: // '\007'
            // ADC data is not null here, since findSummary substitutes an empty section when no
            // match exists.
            return amountFormatter.parse(row.getAdcData().getTtl_txpd_igst());

        case 8: // '\b'
            return amountFormatter.parse(row.getAdcData().getTtl_txpd_cgst());

        case 9: // '\t'
            return amountFormatter.parse(row.getAdcData().getTtl_txpd_sgst());

        case 10: // '\n'
            return amountFormatter.parse(row.getAdcData().getTtl_txpd_cess());

        case 11: // '\013'
            return amountFormatter.parse(row.getAdcData().getTtl_val());

        case 12: // '\f'
            // The difference is already a BigDecimal, so it goes through AdcNumberFormatter rather
            // than the string parser.
            BigDecimal diff = row.getDifference();
            return AdcNumberFormatter.getDefault().setAmount(diff);
        }
        return "";
    }

    public final void tableMouseClickedAction(MouseEvent e) {
        if (e.getClickCount() == 2 && !reportTable.getTable().getSelectedRows().isEmpty()) {
            // Acts only while a row is selected, and only the first selected row is used.
            SectionSummaryRow row = (SectionSummaryRow) reportTable.getTable().getSelectedRows()
                    .firstElement();
            // HSN sections have no drill-down; a double click on them does nothing.
            if (row.gstnData.getSec_nm().equalsIgnoreCase("HSN"))
                return;
            Gstr2SectionData file_info = row.getGstnData();
            String cpty_nm = "";
            ReportResponse response = new ReportResponse();
            response.setType("GSTR2_VALIDATION");
            Vector ToBePrintedList = new Vector();
            ToBePrintedList.add(file_info);
            response.setData(ToBePrintedList);
            response.setCounterpartyName(cpty_nm);
            response.setApiValidation(apiValidationFailed.booleanValue());
            // An open component of the counterparty report type is reused; otherwise a new one is
            // created and tagged with that type.
            AsuiReportPanelTopComponent fr = (AsuiReportPanelTopComponent) (Object) ClientDataCache
                    .getInstance().findComponent("GSTR_2CptyValidationReportClass");
            if (fr == null) {
                fr = new AsuiReportPanelTopComponent();
                fr.setReportType("GSTR_2CptyValidationReportClass");
            }
            // The component is opened before the response is loaded, then brought to the front.
            fr.open();
            fr.setResponse(response);
            fr.requestActive();
            fr.setVisible(true);
        }
    }

    public final void setTableAttributes() {
        reportTable.getTable().setColumnWidth(0, 40, 40);
        reportTable.getTable().setColumnRenderer(1, new AmountCellRenderer(this));
    }

    public final void refreshTable() {
        // Resends the stored ValidationResponse through the host before the panel refreshes.
        reportHost.submitRequest(validationMessage);
        reportTable.refresh();
    }

    public final String getReportTitle() {
        return reportTitle;
    }

    public final void setValueAt(Object value, int row, int col) {
    }

    public final String getParentName() {
        return getClass().getName();
    }

    public final void getAddBtnAction() {
    }

    /**
     * Never returns null: a missing name yields a new empty Gstr2SectionData, so callers read its
     * fields without checks.
     */
    private Gstr2SectionData findSummary(String name) {
        Gstr2SectionData data = (com.as.common.gstMessages.Gstr2SectionData) summaryByName
                .get(name);
        if (data != null)
            return data;
        else
            return (new Gstr2SectionData());
    }

    /**
     * Folds each cached invoice record into the section total for its old name; taxable value and
     * cess always add as absolute values, while the tax amount is either split over CGST and SGST
     * or put whole into IGST, chosen by isUnmatchedCounterparty.
     */
    private void buildCompareMap() {
        Vector list = ClientDataCache.getInstance().get(
                "gstr2CompareData");
        // A fresh map on each call, so totals never carry over between messages.
        summaryByName = new Hashtable();
        Enumeration subFleEle = list.elements();
        do {
            if (!subFleEle.hasMoreElements())
                break;
            Gstr2InvoiceRecord record = (Gstr2InvoiceRecord) subFleEle
                    .nextElement();
            Gstr2SectionData data = (Gstr2SectionData) summaryByName
                    .get(record.getOldName());
            if (data == null)
                data = new Gstr2SectionData();
            Gstr2SectionData gstr2SectionData = data;
			BigDecimal bigdecimal = amountFormatter
                    .parse(data.getTtl_txpd_cgst());
			BigDecimal bigdecimal2;
            // When the tax check reports the supply as not inter-state, half the absolute tax goes
            // to CGST at 2 places HALF_UP; e.g. a formatted tax amount of 181.01 gives 90.505,
            // stored as 90.51.
            if (isUnmatchedCounterparty(record)) {
                BigDecimal amount50 = record.getTaxAmount();
				bigdecimal2 = AdcNumberFormatter
                        .getDefault().setAmount(amount50).abs()
						.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
            } else {
                BigDecimal amount100 = BigDecimal.ZERO;
				bigdecimal2 = AdcNumberFormatter.getDefault()
                        .setAmount(amount100);
            }
			gstr2SectionData.setTtl_txpd_cgst(bigdecimal
                    .add(bigdecimal2).toString());
            Gstr2SectionData gstr2SectionData1 = data;
            BigDecimal bigdecimal1 = amountFormatter.parse(data
                    .getTtl_txpd_sgst());
            // SGST gets the same half, so a 181.01 tax adds 90.51 to each and 181.02 in all.
            if (isUnmatchedCounterparty(record)) {
				BigDecimal amount150 = record.getTaxAmount();
				bigdecimal2 = AdcNumberFormatter
                        .getDefault().setAmount(amount150).abs()
						.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
			} else {
				BigDecimal amount200 = BigDecimal.ZERO;
				bigdecimal2 = AdcNumberFormatter.getDefault()
                        .setAmount(amount200);
            }
            gstr2SectionData1.setTtl_txpd_sgst(bigdecimal1
					.add(bigdecimal2).toString());
            Gstr2SectionData gstr2SectionData2 = data;
            BigDecimal bigdecimal2_ = amountFormatter.parse(data
                    .getTtl_txpd_igst());
            BigDecimal igstAmount;
            // IGST takes the opposite branch: zero when the tax was split, the full absolute tax
            // otherwise, so each record's tax lands in IGST or in the CGST/SGST pair, not both.
            if (isUnmatchedCounterparty(record)) {
                BigDecimal amount = BigDecimal.ZERO;
                igstAmount = AdcNumberFormatter.getDefault()
                        .setAmount(amount);
            } else {
                BigDecimal amount = record.getTaxAmount();
                igstAmount = AdcNumberFormatter.getDefault()
                        .setAmount(amount).abs();
            }
            gstr2SectionData2.setTtl_txpd_igst(bigdecimal2_
					.add(igstAmount).toString());
            BigDecimal bigdecimal3 = amountFormatter.parse(data
                    .getTtl_val());
            // Taxable value is summed as an absolute value in both branches.
            BigDecimal amount50 = record.getTaxableValue();
            data.setTtl_val(bigdecimal3.add(
                    AdcNumberFormatter.getDefault().setAmount(amount50)
                            .abs()).toString());
            BigDecimal bigdecimal4 = amountFormatter.parse(data
                    .getTtl_txpd_cess());
			BigDecimal bigdecimal5 = record.getCessAmount();
            data.setTtl_txpd_cess(bigdecimal4.add(
                    AdcNumberFormatter.getDefault().setAmount(bigdecimal5)
                            .abs()).toString());
            // Needed for a new entry; an existing entry was changed in place and is stored again
            // unchanged.
            summaryByName.put(record.getOldName(), data);
        } while (true);
    }

    /**
     * Grand total is taxable value plus all four taxes; e.g. 1000 + 180 IGST + 0 + 0 + 0 = 1180,
     * used for the difference and for colouring.
     */
    private BigDecimal totalAmount(Gstr2SectionData data) {
        BigDecimal bigdecimal = amountFormatter.parse(data.getTtl_val());
        return bigdecimal.add(amountFormatter.parse(data.getTtl_txpd_igst()))
                .add(amountFormatter.parse(data.getTtl_txpd_cgst()))
				.add(amountFormatter.parse(data.getTtl_txpd_sgst()))
                .add(amountFormatter.parse(data.getTtl_txpd_cess()));
    }

    /**
     * True when the tax calculator's check on party name and the two states says the supply is not
     * inter-state; buildCompareMap repeats this check three times per record.
     */
    private static boolean isUnmatchedCounterparty(Gstr2InvoiceRecord record) {
        return !TaxCalculator
                .getInstance()
                .check(record.getPartyName(), false, record.getSupplyState(), record.getBranchState())
                .isInterState();
    }

    /**
     * Only the Category column (model index 1, whatever its on-screen position) is coloured; rules
     * are tried in order and the first match wins.
     */
    public final Color getCellColor(int row, int column) {
        int ncolumn = reportTable.getTable().getJTable()
                .convertColumnIndexToModel(column);
        if (ncolumn == 1) {
            SectionSummaryRow selectedRow = (SectionSummaryRow) reportTable
                    .getTable().getDisplayedRows().elementAt(row);
            if (selectedRow != null) {
				// Yellow when GSTN reports nothing but the ADC total is non-zero.
				if (com.as.client.asui.common.ValueFormatter.compare(totalAmount(selectedRow.getGstnData()), BigDecimal.ZERO) == 0
						&& com.as.client.asui.common.ValueFormatter.compare(totalAmount(selectedRow.getAdcData()),
                        BigDecimal.ZERO) != 0) {
                    ClientUtils.getInstance();
                    ColorPalette.getInstance();
                    return Color.YELLOW;
                }
                // Mismatch colour when the difference exceeds 5 either way; exactly 5.00 or -5.00
                // falls through.
                if (selectedRow.getDifference().abs().doubleValue() > 5D) {
                    ClientUtils.getInstance();
                    ColorPalette.getInstance();
                    return ColorPalette.getMismatchColor();
                }
				// Otherwise a non-zero GSTN taxable value gets the warning colour, and a zero one
				// stays white.
				if (com.as.client.asui.common.ValueFormatter.compare(amountFormatter.parse(selectedRow.getGstnData().getTtl_val()),
                        BigDecimal.ZERO) != 0) {
                    ClientUtils.getInstance();
                    ColorPalette.getInstance();
                    return ColorPalette.getWarningColor();
                }
            }
        }
        return Color.WHITE;
    }

    /**
     * The legend lists only the mismatch colour, not yellow or the warning colour.
     */
    public final Vector getToolTipForColor() {
        Vector v = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        v.add(new ColorLegendEntry(1, ClientUtils.toColorCode(ColorPalette.getMismatchColor()),
                "Data Miss Match"));
        return v;
    }

    /**
     * Sums all sections into one entry and groups rows by section name, then by trimmed rc value,
     * into counterparty summaries; amounts go through new BigDecimal on the raw strings, so a
     * non-numeric value throws into onMessage's error dialog.
     */
    private static void summarizeSections(SupplierInfo month_forms) {
        @SuppressWarnings("unchecked")
        Vector section_summary = month_forms.getSection_summary();
        Gstr2SectionData total = new Gstr2SectionData();
        BigDecimal ttl_cgst = BigDecimal.ZERO;
        BigDecimal ttl_sgst = BigDecimal.ZERO;
        BigDecimal ttl_igst = BigDecimal.ZERO;
        BigDecimal ttl_cess = BigDecimal.ZERO;
        BigDecimal ttl_val = BigDecimal.ZERO;
        Hashtable cpty_sum = new Hashtable();
        Vector list = new Vector();
        @SuppressWarnings("unchecked")
        Vector b2b_cpty_sum;
        for (Enumeration e1 = section_summary.elements(); e1
                .hasMoreElements();) {
            @SuppressWarnings("unchecked")
            Gstr2SectionData data = (Gstr2SectionData) e1
                    .nextElement();
            String ctin = data.getRc();
            String section_name = data.getSec_nm();
            // Each section name gets its own list of counterparty summaries, created the first
            // time the name is seen.
            if (!cpty_sum.containsKey(section_name))
                cpty_sum.put(section_name, new Vector());
            b2b_cpty_sum = (Vector) cpty_sum.get(section_name);
            // The grand totals add every section whatever its name.
            ttl_cgst = ttl_cgst.add(new BigDecimal(data.getTtl_txpd_cgst()));
            ttl_sgst = ttl_sgst.add(new BigDecimal(data.getTtl_txpd_sgst()));
            ttl_igst = ttl_igst.add(new BigDecimal(data.getTtl_txpd_igst()));
            ttl_cess = ttl_cess.add(new BigDecimal(data.getTtl_txpd_cess()));
            ttl_val = ttl_val.add(new BigDecimal(data.getTtl_val()));
            // Finds this section's existing summary for the trimmed counterparty id; the first
            // match is used.
            Gstr2CounterpartySummary cpty = (Gstr2CounterpartySummary) b2b_cpty_sum
                    .stream()
                    .filter(f -> ((Gstr2CounterpartySummary) f).getCtin().equals(ctin.trim()))
                    .findFirst().orElse(null);
            if (cpty == null) {
                cpty = new Gstr2CounterpartySummary();
                cpty.setCtin(data.getRc().trim());
                cpty.setLedName(data.getChksum());
                cpty.setTtl_cgst(data.getTtl_txpd_cgst());
                cpty.setTtl_sgst(data.getTtl_txpd_sgst());
                cpty.setTtl_igst(data.getTtl_txpd_igst());
                cpty.setTtl_cess(data.getTtl_txpd_cess());
                cpty.setTtl_val(data.getTtl_val());
                b2b_cpty_sum.add(cpty);
                // A new summary already holds this row's amounts, so the additions below are
                // skipped.
                continue;
            }
            // An existing summary adds this row's amounts field by field; e.g. stored CGST 90.51
            // plus 9.49 becomes 100.00.
            cpty.setTtl_cgst((new BigDecimal(cpty.getTtl_cgst()))
                    .add(new BigDecimal(data.getTtl_txpd_cgst())).toString());
            cpty.setTtl_sgst((new BigDecimal(cpty.getTtl_sgst()))
                    .add(new BigDecimal(data.getTtl_txpd_sgst())).toString());
            cpty.setTtl_igst((new BigDecimal(cpty.getTtl_igst()))
                    .add(new BigDecimal(data.getTtl_txpd_igst())).toString());
            cpty.setTtl_cess((new BigDecimal(cpty.getTtl_cess()))
                    .add(new BigDecimal(data.getTtl_txpd_cess())).toString());
            cpty.setTtl_val((new BigDecimal(cpty.getTtl_val()))
                    .add(new BigDecimal(data.getTtl_val())).toString());
        }

        total.setTtl_txpd_cgst(ttl_cgst.toString());
        total.setTtl_txpd_sgst(ttl_sgst.toString());
        total.setTtl_txpd_igst(ttl_igst.toString());
        total.setTtl_txpd_cess(ttl_cess.toString());
        total.setTtl_val(ttl_val.toString());
        // The combined entry is named b2b whatever the source section names were.
        total.setSec_nm("b2b");
        Vector v1 = new Vector();
        v1.add(cpty_sum);
        // The full section-to-counterparty table is put in the client cache, wrapped in a
        // one-element vector.
        ClientDataCache.getInstance().put("getCptSumData", v1);
        // Only the b2b group's counterparties go on the combined entry; the array passed has
        // length zero, so toArray allocates one of the right size.
        total.setCpty_sum((com.as.common.gstMessages.Gstr2CounterpartySummary[]) ((Vector) cpty_sum
                .get("b2b")).toArray(new Gstr2CounterpartySummary[list
                .size()]));
        Vector v = new Vector();
        v.add(total);
        // Replaces the section list on the passed object, so the caller then sees only the
        // combined entry.
        month_forms.setSection_summary(v);
    }
}
