/*
 * Backs a GSTR-1 sales report table and runs its actions. loadReport takes a server response and
 * merges its sale records into one row per invoice and rate, while groupRows keeps unmerged copies
 * of every record in rowsByKey. getValueAt maps each merged row to 24 columns, splitting tax into
 * IGST or equal CGST/SGST halves by an inter-state check, and getCellColor flags rows with data
 * problems. onIndexChanged dispatches the chosen action to the upload dialog, a file export or a
 * GST summary request. The export paths send the unmerged copies, not the displayed rows.
 * loadReport must run before any action or refreshTable, since they read the period, rows and
 * response it stores.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.GstKeyBuilder;
import com.as.client.asui.common.InvoiceMatchChecker;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ReturnFileExporter;
import com.as.client.asui.common.ClientUtils;
import com.as.common.GstValidator;
import com.as.common.Message;
import com.as.common.SaleBillDetail;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.GstRequest;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.StockItem;
import com.as.common.utils.AppHelper;
import com.as.common.utils.DateUtils;
import com.as.common.utils.StringUtils;
import com.as.interfaces.ReportListener;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * The constructor hands one instance to the table as both its data model and its report listener.
 * Fields filled by loadReport (rows, rowsByKey, reportMessage, the dates) are shared state that
 * the actions read later.
 */
public final class Gstr1ReportModel implements ReportTableModel, ReportListener {
    
    
    private AppContext dataSource = null;
    private AsuiReportPanelTopComponent reportView = null;
    private ValueFormatter dateFormatter;
    private String reportTitle;
    
    /**
     * Merged display rows built by groupRows. Once created, the same Vector is cleared and
     * refilled on each load rather than replaced.
     */
    private Vector rows;
    /**
     * Last response passed to loadReport. The summary action reads its dates, so it is null until
     * a report has been loaded.
     */
    private ItemRateResponse reportMessage = null;
    private Date fromDate;
    private Date toDate;
    private String returnType;
    /**
     * Unmerged copies of each loaded record, grouped by GstKeyBuilder key. It is rebuilt on every
     * groupRows call and passed to the upload dialog and the file export.
     */
    private Hashtable<String, Vector> rowsByKey = null;
    
    /**
     * Set by the "Create Json Local" action. When true, exportReturn skips the GST configuration
     * check and tells the upload dialog to submit directly.
     */
    private boolean validateMode = false;

    public Gstr1ReportModel(AppContext dataSource, AsuiReportPanelTopComponent reportView) {
        new Vector();
        this.dataSource = dataSource;
        this.reportView = reportView;
        dateFormatter = ClientDataCache.getInstance().getDateFormatter();
        // From here on the table works through this object for both data and events.
        this.reportView.getTable().setDataSource((ReportTableModel) this);
        this.reportView.getTable().setReportListener((ReportListener) this);
    }

    @Override
    public void onIndexChanged(int actionId) {
        // Case numbers line up with the label positions in getActionModel: 0 Upload Return, 1
        // Generate CSV, 2 Validate From GST, 3 Create Json Local, 4 Generate Excel, 5 Generate
        // Excel with Total Invoice.
        switch (actionId) {
            case 0:
                exportReturn();
				break;
            case 1:
				submitRows(false, false);
				break;
            case 2:
                // Only a null company GSTIN stops the check; an empty string gets through.
                if (ClientDataCache.getInstance().getCompanyInfo().getCompanyProfile().getGstNo() == null) {
					MessageDialogs.showWarning(null, "Please enter Company Gst No.");
					return;
                }

                // The return period comes from the to-date alone. For a range such as one quarter,
                // the message tells the user which single month is being verified.
                MessageDialogs.showMessage(reportView,
						"GSTR1 Data verification for " + DateUtils.getInstance().toReturnPeriod(reportMessage.getToDate())
						+ "\n As period selected is " + dateFormatter.formatDate(reportMessage.getFromDate()) + " To " + dateFormatter.formatDate(reportMessage.getToDate()));
				GstRequest cgRequest = new GstRequest();
                cgRequest.setMessageType("getgstr1summary");             
                cgRequest.setReturnPeriod(DateUtils.getInstance().toReturnPeriod(reportMessage.getToDate()));               
                cgRequest.setModuleName("FIN");
                cgRequest.setReportType("RETSUM");
                dataSource.requestSummary(cgRequest);
                // The current merged rows are stored in the client cache under gstr1CompareData
                // once the summary request has been sent.
                ClientDataCache.getInstance().put("gstr1CompareData", rows);

                return;
            case 3:
                validateMode = true;
                exportReturn();
				break;
            case 4:
                submitRows(true, false);
				break;
            case 5:
				submitRows(true, true);
				break;
        }
    }

    public void setFlag(Boolean flag) {
    }

    public void onActivate() {
    }

    public ComboBoxModel getActionModel() {
        return new DefaultComboBoxModel<>(new String[] {"Upload Return",
						"Generate CSV",
						"Validate From GST",
						"Create Json Local",
						"Generate Excel",
						"Generate Excel with Total Invoice"});
    }

    public void loadReport(Message iMessage) {
        // The configuration request is only sent; this method does not wait for it. An export
        // started right after loading may still find no configuration.
        if (AppCache2.getInstance().getGstConfig().getConfig() == null) {
            FlagRequest fRequest = new FlagRequest();
            fRequest.setCommand("GET_GST_CONFIG");
            ClientDataCache.getInstance().sendRequest(fRequest);
        }

        reportMessage = (ItemRateResponse) iMessage;

        fromDate = reportMessage.getFromDate();
        toDate = reportMessage.getToDate();
        returnType = reportMessage.getReturnType();

        new Vector();
        // The Vector is emptied in place because groupRows appends to it. Without the clear, a
        // reload would show the old rows plus the new ones.
        if (rows != null) {
            rows.clear();
        } else {
            rows = new Vector();
        }

        // The title and frame name are set only for GSTR1. For any other return type,
        // getReportTitle keeps the previous title, or null on a first load.
        if (reportMessage.getReturnType().trim().equals("GSTR1")) {
            reportTitle = "GSTR 1 Report for Period: " + dateFormatter.formatLongDate(fromDate) + " to "
					+ dateFormatter.formatLongDate(toDate);
            reportView.setBorder(AppContext.createTitledBorder(reportTitle));
            reportView.getFrame().setName("GSTR 1 Report");
        }

        groupRows(reportMessage.getRecords());
        reportView.getTable().setData(rows);
    }

    /**
     * Totals are shown for S.No., Invoice Value, Taxable Value, IGST, CGST and SGST Amount, and
     * Qty, using the column positions of getColumnNames.
     */
    public boolean showTotalForColumn(int colIndex) {
        switch (colIndex) {
            case 0:
            case 4:
            case 9:
            case 15:
            case 17:
            case 19:
            case 21:
				return true;
            default:
				return false;
        }
    }

    public boolean isCellEditable(int rowIndex, int colIndex) {
        return false;
    }

    /**
     * This must match the 24 entries in getColumnNames and getcolumnClass.
     */
    public int getVisibleColumnCount() {
        return 24;
    }

    public String[] getColumnNames() {
        return new String[] { "S.No.",
				"GSTIN/UIN of Recipient",
				"Invoice No.",
				"Invoice Date",
				"Invoice Value",
				"Place of Supply(POS)",
				"Reverse Charge",
				"Invoice Type",
				"E-Commerce GSTIN",
				"Taxable Value",
				"Cess Amount",
				"Customer",
				"HSN/SAC of Supply",
				"Category",
				"IGST Rate",
				"IGST Amount",
				"CGST Rate",
				"CGST Amount",
				"SGST Rate",
				"SGST Amount",
				"Cess Rate",
				"Qty",
				"Ret Category",
				"State"};
    }

    /**
     * Any index outside 0 to 23 throws ArrayIndexOutOfBoundsException from the array lookup.
     */
    public Class getcolumnClass(int columnIndex) {
        return new Class[] { SerialNumberCellRenderer.class,
				String.class,
				String.class,
				Date.class,
				BigDecimal.class,
				String.class,
				BigDecimal.class,
				String.class,
				String.class,
				BigDecimal.class,
				BigDecimal.class,
				String.class,
				String.class,
				String.class,
				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,
				BigDecimal.class,
				String.class,
				String.class}[columnIndex];
    }

    /**
     * Row indexes outside the current rows give an empty string rather than an exception. Column
     * numbers follow getColumnNames.
     */
    public Object getValueAt(int rowIndex, int colIndex) {
        if (rowIndex >= 0 && rowIndex < rows.size()) {
            SaleBillDetail saleBillDetails = (SaleBillDetail) rows.elementAt(rowIndex);
            switch (colIndex) {
                case 0:
                    return Integer.valueOf(rowIndex + 1);
                case 1:
                    return InvoiceMatchChecker.getInstance().getRecipientGstin(saleBillDetails);
                case 2:
                    // The Invoice No. column shows failMessage, which groupRows fills with the
                    // invoice number from InvoiceMatchChecker.
                    return saleBillDetails.getFailMessage();
                case 3:
                    return saleBillDetails.getInvoiceDate();
                case 4:
                    return AdcNumberFormatter.getDefault().setAmount(saleBillDetails.getInvoiceValue());
                case 5:
                    if (saleBillDetails.getStateId() > 0) {
                        return ClientDataCache.getInstance()
                                        .getState(saleBillDetails.getStateId()).getDisplayName();
                    } else {
                        return "";
                    }
                // Reverse Charge is fixed at "N" for every row. The E-Commerce GSTIN and Category
                // columns are always empty here.
                case 6:
                    return "N";
                case 7:
                    return saleBillDetails.getInvoiceType();
                case 8:
                    return "";
                case 9:
                    return AdcNumberFormatter.getDefault()
                            .setAmount(saleBillDetails.getTaxableValue());
                case 10:
                    return AdcNumberFormatter.getDefault()
                            .setAmount(saleBillDetails.getCessAmount());
                case 11:
                    return InvoiceMatchChecker.getInstance().getCustomerName(saleBillDetails);
                case 12:
                    return InvoiceMatchChecker.getInstance().getHsnCode(saleBillDetails);
                case 13:
                    return "";
                case 14:
                    // Intra-state rows show zero IGST. Inter-state rows show the full rate from
                    // getTaxRate and the full tax amount.
                    if (isGstinValid(saleBillDetails)) {
                        return BigDecimal.ZERO;
                    }
                    return InvoiceMatchChecker.getInstance().getTaxRate(saleBillDetails, false);
                case 15:
                    if (isGstinValid(saleBillDetails)) {
                        return BigDecimal.ZERO;
                    }
                    return AdcNumberFormatter.getDefault()
                            .setAmount(saleBillDetails.getTaxAmount());
                case 16:
                    // Both the CGST and SGST rate columns show the full rate returned by
                    // getTaxRate; only the amounts are halved.
                    if (isGstinValid(saleBillDetails)) {
                        return InvoiceMatchChecker.getInstance().getTaxRate(saleBillDetails, false);
                    }
                    return BigDecimal.ZERO;
                case 17:
                    // The tax is split in two and rounded HALF_UP to 2 places. Example: tax 18.05
                    // gives 9.025, shown as 9.03 in both CGST and SGST, so the two columns total
                    // 18.06.
                    if (isGstinValid(saleBillDetails)) {
                        return AdcNumberFormatter.getDefault()
                                .setAmount(saleBillDetails.getTaxAmount())
                                .divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
                    }
                    return BigDecimal.ZERO;
                case 18:
                    if (isGstinValid(saleBillDetails)) {
                        return InvoiceMatchChecker.getInstance().getTaxRate(saleBillDetails, false);
                    }
                    return BigDecimal.ZERO;
                case 19:
                    if (isGstinValid(saleBillDetails)) {
                        return AdcNumberFormatter.getDefault()
                                .setAmount(saleBillDetails.getTaxAmount())
                                .divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
                    }
                    return BigDecimal.ZERO;
                case 20:
                    // The cess rate uses the same lookup as the tax rate, but with true as the
                    // second argument.
                    return InvoiceMatchChecker.getInstance().getTaxRate(saleBillDetails, true);
                case 21:
                    return AdcNumberFormatter.getDefault()
                            .setAmount(saleBillDetails.getQuantity());
                case 22:
                    // Ret Category shows oldName, which groupRows sets to the return category, for
                    // example "cdnr".
                    return saleBillDetails.getOldName();
                case 23:
                    return InvoiceMatchChecker.getInstance()
                            .getStateName(saleBillDetails.getStateId());
            }
            return "";
        }
        return "";
    }

    // True when the row is taxed as CGST/SGST rather than IGST.
    private static boolean isGstinValid(SaleBillDetail saleBillDetails) {
        // Negates isInterState on tax info looked up from the row's party id, party code and
        // state. It is called once per tax cell, so the lookup is repeated for columns 14 to 19 of
        // each row.
        return !InvoiceMatchChecker.getInstance().getTaxInfo(saleBillDetails.getPartyId(), false,
						saleBillDetails.getPartyCode(),
						saleBillDetails.getStateId()).isInterState();
    }
    
    public void tableMouseClickedAction(MouseEvent e) {
    }

    public void setTableAttributes() {
        // The AmountCellRenderer columns (0, 1, 2, 9, 11, 21) are the same columns getCellColor
        // can color and getToolTipForColor lists. Column 3 gets a date renderer instead.
        reportView.getTable().setColumnWidth(0, 40, 40);
        reportView.getTable().setColumnRenderer(0,
				new AmountCellRenderer(this));
        reportView.getTable().setColumnRenderer(1,
				new AmountCellRenderer(this));
        reportView.getTable().setColumnRenderer(2,
				new AmountCellRenderer(this));
        reportView.getTable().setColumnRenderer(9,
				new AmountCellRenderer(this));
        reportView.getTable().setColumnRenderer(3,
				new DateCellRenderer(AppHelper.getDateFormat()));
        reportView.getTable().setColumnRenderer(11,
				new AmountCellRenderer(this));
        reportView.getTable().setColumnRenderer(21,
				new AmountCellRenderer(this));
    }

    public void refreshTable() {
        // Asks again for the same period and return type stored by the last loadReport. Before any
        // load, fromDate and toDate are null.
        AttribRelRequest cReq = new AttribRelRequest();
        cReq.setFromDate(ClientUtils.convertDate(fromDate));
        cReq.setToDate(ClientUtils.convertDate(toDate));
        cReq.setReturnType(returnType);
        
        dataSource.requestReport(cReq);
        reportView.refresh();
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setValueAt(Object object, int row, int col) {
    }

    public String getParentName() {
        return this.getClass().getName();
    }

    public void getAddBtnAction() {
    }

    /**
     * Turns raw sale records into display rows. It first normalizes each record, then merges
     * records that share an invoice, date, rate and invoice value into one row. The first record
     * seen for a key becomes the row, and later matches add their taxable value, tax, quantity and
     * cess into it.
     */
    private void groupRows(Vector sbDeatails) {
        SaleBillDetail temp_sd = null;
        Hashtable result = new Hashtable();
        rowsByKey = new Hashtable();

        Iterator sbItr = sbDeatails.iterator();
        while (sbItr.hasNext()) {
            SaleBillDetail saleBillDetails = (SaleBillDetail) sbItr.next();

            // These setters mutate the incoming records themselves. getValueAt and getCellColor
            // later read failMessage and oldName from them.
            saleBillDetails.setFlagMessage(saleBillDetails.getInvoiceType());
            saleBillDetails.setStatus("R");
            saleBillDetails.setOldName(
                    InvoiceMatchChecker.getInstance().getReturnCategory(saleBillDetails));
            saleBillDetails.setFailMessage(InvoiceMatchChecker.getInstance().getInvoiceNumber(saleBillDetails));
            
            // A null taxable value counts as zero and is left alone. Example: taxable -500 with
            // quantity 3 becomes quantity -3; quantity -3 stays -3, so credit-type rows always
            // carry a negative quantity.
            if (ValueFormatter.nullToZero(saleBillDetails.getTaxableValue()).doubleValue() < 0) {
                saleBillDetails.setQuantity(saleBillDetails.getQuantity().abs().negate());
            }
            // The resolved party's id replaces the stored one. Grouping, the GSTIN checks and the
            // cell colors all use the resolved id.
            saleBillDetails.setPartyId(
                    InvoiceMatchChecker.getInstance().resolveParty(saleBillDetails.getPartyId(), saleBillDetails.getPartyCode(), saleBillDetails.getStateId()).getId());
            
            String oldKey = GstKeyBuilder.buildKey(saleBillDetails);
            // The invoice value is part of the key, so it is never summed. Example: two lines of
            // one invoice at the same rate, with taxable 100 and 200, merge into one row with
            // taxable 300. A line at another rate stays a separate row.
            String sbKey = InvoiceMatchChecker.getInstance().getGroupKey(saleBillDetails)
					+ ";" + InvoiceMatchChecker.getInstance().getInvoiceNumber(saleBillDetails)
					+ ";" + saleBillDetails.getInvoiceDate()
					+ ";" + saleBillDetails.getRateId()					
                    + ";" + saleBillDetails.getInvoiceValue();

            temp_sd = (SaleBillDetail) result.get(sbKey);

            // The copy is taken before any merging. The first record of a group is later changed
            // by the sums, but its copy here keeps its own values, so rowsByKey holds the per-line
            // detail.
            Vector oldSbList = rowsByKey.get(oldKey);
            if (oldSbList != null) {
                oldSbList.add(ClientUtils.copyRecord(saleBillDetails));
                rowsByKey.put(oldKey, oldSbList);
            } else {
                oldSbList = new Vector();
                oldSbList.add(ClientUtils.copyRecord(saleBillDetails));
                rowsByKey.put(oldKey, oldSbList);
            }

            if (temp_sd != null) {
                temp_sd.setTaxableValue(AdcNumberFormatter.getDefault()
                        .setAmount(temp_sd.getTaxableValue())
                        .add(AdcNumberFormatter.getDefault()
                        .setAmount(saleBillDetails.getTaxableValue())));
                temp_sd.setTaxAmount(AdcNumberFormatter.getDefault()
                        .setAmount(temp_sd.getTaxAmount())
                        .add(AdcNumberFormatter.getDefault()
                        .setAmount(saleBillDetails.getTaxAmount())));
                temp_sd.setQuantity(temp_sd.getQuantity()
                        .add(AdcNumberFormatter.getDefault()
                        .setAmount(saleBillDetails.getQuantity())));
                temp_sd.setCessAmount(AdcNumberFormatter.getDefault()
                        .setAmount(temp_sd.getCessAmount())
                        .add(AdcNumberFormatter.getDefault()
                        .setAmount(saleBillDetails.getCessAmount())));
            } else {
                result.put(sbKey, saleBillDetails);
            }
        }

        // Hashtable enumeration has no defined order, so the rows are sorted after they are
        // collected.
        for (Enumeration e = result.elements(); e.hasMoreElements();) {
            SaleBillDetail bdetails = (SaleBillDetail) e.nextElement();
            rows.add(bdetails);
        }

        Collections.sort(rows, new Gstr1RowComparator(this));
    }

    /**
     * Checks the selected rows, then passes them and the unmerged rowsByKey copies to the upload
     * dialog. Any exception thrown here ends the action without a message.
     */
    private void exportReturn() {
        try {
            if (!validateMode && (AppCache2.getInstance().getGstConfig().getConfigEntries() == null
					|| AppCache2.getInstance().getGstConfig().getConfigEntries().isEmpty())) {
                MessageDialogs.showWarning(reportView, "GST Configuration not found");
                return;
            }

            // The 1-based counter is only for the warning text, counted over the selected rows
            // rather than the table.
            int row = 1;
            Vector<SaleBillDetail> selectedRows = reportView.getTable().getSelectedRows();
            
            for (SaleBillDetail saleBillDetails : selectedRows) {
                if (saleBillDetails.getInvoiceNo() == null) {
                    MessageDialogs.showWarning(reportView,
							"Invoice No. not valid at row no. " + row);
                    return;
                }
                
                // A row whose category is cdnr (any case) passes only when it has no original
                // invoice number and its voucher type is J or P. Any other cdnr row stops the
                // export with a warning.
                if (saleBillDetails.getOldName() != null
						&& saleBillDetails.getOldName().equalsIgnoreCase("cdnr")) {
					if (saleBillDetails.getOriginalInvoiceNo() == null
							&& StringUtils.equalsAny(saleBillDetails.getVoucherType(), new String[] {"J", "P"})) {
						if (saleBillDetails.getInvoiceNo() == null) {
							MessageDialogs.showWarning(reportView,
									"Sale Invoice No. not valid at row no. " + row);
							return;
						}
					} else {
						MessageDialogs.showWarning(reportView,
								"Sale Invoice No. not valid at row no. " + row);
						return;
					}

                }
                row++;
            }
            
            InvoiceRowValidator.getInstance();
            
            // The dialog is opened only if InvoiceRowValidator accepts the selection.
            if (InvoiceRowValidator.validateRows(selectedRows)) {
                UploadReturnDialog prDialog = UploadReturnDialog.getInstance(dataSource);
                
                prDialog.setDirectSubmit(validateMode);
                prDialog.loadInvoices(selectedRows, rowsByKey);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Exports the per-record copies behind the selected rows. Callers pass v true for the two
     * Excel actions and excel true only for "Generate Excel with Total Invoice". All problems are
     * gathered before one message is shown, and any exception is printed and ends the export.
     */
    private void submitRows(boolean v, boolean excel) {
        Vector sbRows = null;
        StringBuilder sbSNo = new StringBuilder();
        StringBuilder hsnSNo = new StringBuilder();
        try {
            Map groupRows = new HashMap();

            Vector<SaleBillDetail> selectedrows = reportView.getTable().getSelectedRows();
            InvoiceRowValidator.getInstance();
            if (!InvoiceRowValidator.validateRows(selectedrows)) {
                return;
            }

            for (int i = 0; i < selectedrows.size(); i++) {
                SaleBillDetail saleBillDetails = (SaleBillDetail) selectedrows.elementAt(i);
                
                StockItem entry = dataSource
                        .getItem(saleBillDetails.getItemId());
                
                // S.No. values are 1-based positions in the selection, joined with a trailing
                // comma, for example "2,5,".
                if (saleBillDetails.getInvoiceNo() == null) {
                    sbSNo.append(i + 1);
                    sbSNo.append(",");
                }

                // Rows whose item cannot be found are not reported here; only found items with an
                // HSN id of zero or less are.
                if (entry != null && entry.getHsnId() <= 0) {
                    hsnSNo.append(i + 1);
                    hsnSNo.append(",");
                }

                // Each voucher is copied once, however many of its merged rows are selected. The
                // lookup finds records only when GstKeyBuilder built the same string for them.
                String keyTemp = saleBillDetails.getVoucherId() + ";" + saleBillDetails.getVoucherType() + ";";
                if (groupRows.get(keyTemp) == null) {
                    groupRows.put(keyTemp, ClientUtils.copyRows(rowsByKey.get(keyTemp)));
                }

            }
            // Missing invoice numbers are reported first. If any exist, HSN problems are not shown
            // until those are fixed.
            if (sbSNo.length() > 0) {
                MessageDialogs.showMessage(reportView,
						"Invoice Number not found at S.No. " + sbSNo.toString());
                return;
            } else if (hsnSNo.length() > 0) {
                MessageDialogs.showMessage(reportView,
                        "HSN ID not found at S.No. " + hsnSNo.toString());
                return;
            }

            Vector tempSelectedRows = new Vector();

            // HashMap order is undefined, so vouchers may be exported in a different order than
            // the table shows them.
            for (Iterator<Map.Entry> i = groupRows.entrySet().iterator(); i.hasNext();) {
				Map.Entry e = i.next();
				e.getKey();
				sbRows = (Vector) e.getValue();
				for (int index = 0; index < sbRows.size(); index++) {
                    tempSelectedRows.add((SaleBillDetail) sbRows.elementAt(index));
                }
            }
            ReturnFileExporter kDialoge = ReturnFileExporter.getInstance();
            kDialoge.export(ClientUtils.copyRows(tempSelectedRows), v, excel);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * The model column comes from the view column, and the row comes from the displayed rows, so
     * sorting or filtering in the table is respected. The branches are tried in order and the
     * first match decides the color; otherwise the cell is white.
     */
    public Color getCellColor(int row, int column) {
        int colIndex = reportView.getTable().getJTable().convertColumnIndexToModel(column);
        SaleBillDetail glAccount = (SaleBillDetail) reportView.getTable().getDisplayedRows().elementAt(row);

        if (glAccount != null) {
            // Column 0 marks rows with an upload id above zero. Column 1 marks parties without a
            // valid GSTIN. Column 21 marks items whose HSN id is exactly 0.
            if (colIndex == 0 && glAccount.getUploadId() > 0) {
                ClientUtils.getInstance();
                return ColorPalette.getInstance().getUploadedColor();
            } else if (colIndex == 1
					&& !isPartyFound(glAccount.getPartyId(), false)) {
                ClientUtils.getInstance();
                return ColorPalette.getInstance().getInvalidColor();
            } else if (colIndex == 21
					&& (glAccount.getItemId() > 0 
                    && this.dataSource
                    .getItem(glAccount.getItemId())
                    .getHsnId() == 0)) {
                ClientUtils.getInstance();
                return ColorPalette.getInstance().getWarningColor();
            } else if (colIndex == 11) {
                // Column 11 is marked when the party's GSTIN is null, or when it is blank after
                // trimming.
                LedgerAccount custAnGst = (LedgerAccount) ClientDataCache.getInstance()
                        .getPartyMap().get(
                        glAccount.getPartyId());
                if (custAnGst.getGstInfo().getGstin() == null) {
                    ClientUtils.getInstance();
                    return ColorPalette.getInstance().getWarningColor();
                } else {
                    custAnGst = (LedgerAccount) ClientDataCache.getInstance()
                            .getPartyMap().get(
                            Long.valueOf(glAccount.getPartyId()));
                    if (custAnGst.getGstInfo().getGstin().trim().length() == 0) {
                        ClientUtils.getInstance();
                        return ColorPalette.getInstance().getWarningColor();
                    }
                }
            } else if (colIndex == 2
					&& (glAccount.getOldName().equals("cdnr")
							|| glAccount.getOldName().equals("cdnur"))
					&& (glAccount.getOriginalInvoiceNo() == null
							|| glAccount.getOriginalInvoiceDate() == null)) {
                ClientUtils.getInstance();
                return ColorPalette.getInstance().getWarningColor();
            } else if (colIndex == 9
					&& !isTaxValueCorrect(glAccount)) {
                ClientUtils.getInstance();
                return ColorPalette.getInstance().getWarningColor();
            }
        }

        return Color.WHITE;
    }

    /**
     * Each legend entry is keyed by the model column that getCellColor colors. The texts should
     * stay in step with those branches.
     */
    public Vector getToolTipForColor() {
        Vector legends = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        legends.add(new ColorLegendEntry(0,
				ClientUtils.encodeColor(ColorPalette.getInstance().getUploadedColor()),
				"Invoice Uploaded"));

        ClientUtils.getInstance();
        ClientUtils.getInstance();
        legends.add(new ColorLegendEntry(1,
				ClientUtils.encodeColor(ColorPalette.getInstance().getInvalidColor()),
				"Incorrect GST Number"));

        ClientUtils.getInstance();
        ClientUtils.getInstance();
        legends.add(new ColorLegendEntry(2,
				ClientUtils.encodeColor(ColorPalette.getInstance().getWarningColor()),
				"Mannual Sale Return"));
        
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        legends.add(new ColorLegendEntry(9,
				ClientUtils.encodeColor(ColorPalette.getInstance().getWarningColor()),
				"Incorrect Tax Calculation"));

        ClientUtils.getInstance();
        ClientUtils.getInstance();
        legends.add(new ColorLegendEntry(11,
				ClientUtils.encodeColor(ColorPalette.getInstance().getWarningColor()),
				"GST Number not found"));

        ClientUtils.getInstance();
        ClientUtils.getInstance();
        legends.add(new ColorLegendEntry(21,
				ClientUtils.encodeColor(ColorPalette.getInstance().getWarningColor()),
				"Item HSN Code not Found"));

        return legends;
    }

    /**
     * Returns true only when the party can be fetched and GstValidator accepts its GSTIN. Any
     * exception counts as not found.
     */
    private boolean isPartyFound(long code, boolean isGSTNNotFound) {
        try {
            LedgerAccount gl = this.dataSource.getParty(code);
            if (GstValidator.hasValidGstin(gl)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Recomputes the tax from the rate master and compares it with the stored tax. A null rate, or
     * any exception, counts as correct, so such rows are never marked.
     */
    private boolean isTaxValueCorrect(SaleBillDetail bing) {
        try {
            BigDecimal itemRate = this.dataSource.getRateMaster(bing.getRateId()).getRateValue();
            BigDecimal rate = AdcNumberFormatter.getDefault().setAmount(itemRate);
            if (rate == null) {
                return true;
            }
            // Expected tax = taxable × rate / 100, rounded HALF_UP to 2 places. A null stored tax
            // counts as zero.
            BigDecimal calValue = AdcNumberFormatter.getDefault().setAmount(bing.getTaxableValue())
                    .multiply(AdcNumberFormatter.getDefault().setAmount(rate));
            calValue = AdcNumberFormatter.getDefault().setAmount(calValue)
                    .divide(ValueFormatter.parse("100"), 2, RoundingMode.HALF_UP);
            BigDecimal result = calValue.subtract(ValueFormatter.nullToZero(bing.getTaxAmount()))
                    .abs();
            // A difference of up to 1 is allowed. Example: taxable 1000 at rate 18 gives 180.00; a
            // tax of 180.90 passes, while 181.50 differs by 1.50 and is marked.
            if (result.doubleValue() > 1) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            System.out.println("");
        }
        return true;
    }
}
