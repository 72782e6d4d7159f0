/*
 * Builds and serves a GSTR 2 purchase report table and drives validation and CSV export from it.
 * onMessage takes a server response, stores its period and request type, and calls groupRecords.
 * groupRecords fills the shared records vector with merged display rows, and fills groupedRecords
 * with per-voucher copies of every raw line. The table then calls back into this object for cell
 * values, column types, totals, colours and actions. The handleAction options rely on onMessage
 * having run first, because response, records and groupedRecords are only set there.
 */
package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.CsvExporter;
import com.as.client.asui.common.ExcelValidator;
import com.as.client.asui.common.InvoiceMatchChecker;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.MonthNames;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ResponseCounter;
import com.as.client.asui.common.ClientUtils;
import com.as.common.GstinValidator;
import com.as.common.Gstr2InvoiceRecord;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.GstApiRequest;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.DateUtils;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.WaitDialog;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class Gstr2ReportController implements  ReportTableModel, ReportListener {
        private AppContext appContext = null;
        private AsuiReportPanelTopComponent reportPanel = null;
        /**
         * Used here only for formatLongDate when building the report title.
         */
        private final ValueFormatter numberParser;
        private String reportTitle;
        /**
         * Merged display rows built by groupRecords; getValueAt indexes it by model row. The same
         * Vector object is reused across messages and is also put in the cache under
         * gstr2CompareData.
         */
        private Vector records;
        /**
         * Last response received; its from and to dates drive the month loops in the validation
         * methods and in confirmSelection.
         */
        private ItemRateResponse response = null;
        private Date fromDate;
        private Date toDate;
        /**
         * Request type copied from the response and sent again by refreshTable.
         */
        private String requestKey;
        /**
         * Keyed by "voucherId;voucherType;" and holding copies of every raw record of that
         * voucher; rebuilt from scratch on each groupRecords call.
         */
        private Hashtable<String, Vector> groupedRecords = null;

        /**
         * Registers this object as both the data source and the report listener of the panel's
         * table, so the table calls back here for values and actions.
         */
        public Gstr2ReportController(AppContext appContext, AsuiReportPanelTopComponent reportPanel) {
            this.appContext = appContext;
            this.reportPanel = reportPanel;
            numberParser = ClientDataCache.getInstance().getMenuState();
            this.reportPanel.getTable().setDataSource((ReportTableModel) this);
            this.reportPanel.getTable().setReportListener((ReportListener) this);
        }
        
         @Override
        public void handleAction(int optionId) {
            switch (optionId) {
                case 0: {
                    final Gstr2ReportController rpc = this;
                    StringBuilder builder = new StringBuilder();
                    try {                                          
                        Map<String, Vector> multiLedgerList = new HashMap<>();
                        // Reads the rows currently held by the table, not the records field.
                        Vector recordList = rpc.reportPanel.getTable().getRows();

                        // Collect the grouped records behind each listed row, keyed as in groupRecords
                        for (int i = 0; i < recordList.size(); i++) {
                            Gstr2InvoiceRecord purRecord = (Gstr2InvoiceRecord) recordList.elementAt(i);
                            // A row without an invoice number records its 1-based S.No.; for
                            // example, missing numbers on rows 2 and 5 give "2,5," and the export
                            // is skipped.
                            if(purRecord.getInvoiceNumber() == null){
                                builder.append(i+1);
                                builder.append(",");
                            }
                            String key = purRecord.getVoucherId() + ";"+purRecord.getVoucherType()+";";
                            // Several display rows can come from one voucher, so each voucher's
                            // group is cloned only once.
                            if (multiLedgerList.get(key) == null) {
                                multiLedgerList.put(key,ClientUtils.cloneVector(groupedRecords.get(key)));
                            }
                        }
                        if(builder.length() > 0){
                            MessageDialogs.showInfo(reportPanel, "Invoice Number not found at S.No. " + builder.toString());                            
                            return;
                        }
                        // Flattens the groups, so the export receives the per-line records rather
                        // than the merged display rows. Because the map is a HashMap, vouchers
                        // appear in hash order, not table order.
                        Vector allRecords = new Vector();
                        // GET ALL PURCHASE RECORDS AT ONCE
                        for (Map.Entry<String, Vector> a : multiLedgerList.entrySet()) {
                            Map.Entry<String, Vector> pair = a;
                            String key = pair.getKey();
                            Vector value = pair.getValue();
                            for (int i = 0; i < value.size(); i++) {
                                Gstr2InvoiceRecord p = (Gstr2InvoiceRecord) value.elementAt(i);
                                allRecords.add(p);
                            }
                        }
                        CsvExporter res = CsvExporter.getInstance();
                        res.export(ClientUtils.cloneVector(allRecords));
                    } catch (Exception ex) {
                        // Any exception ends the export with a stack trace and an error dialog;
                        // the switch still breaks normally.
                        ex.printStackTrace();
                        MessageDialogs.showError(null, "Unable to generate CSV: " + ex.getMessage());
                    }
                    break;
                }
                case 1: {
                    validateFromGstn2b();
                    break;
                }
                case 2:
                case 3: {
                    // Both Excel options hand the merged display rows to ExcelValidator through
                    // the cache and pass optionId, 2 or 3, unchanged.
                    ClientDataCache.getInstance().put("gstr2CompareData", records);
                    ExcelValidator.getInstance(ClientDataCache.getInstance()).importExcel(optionId);
                    break;
                }
                case 4:
                    validateFromGstn2a();
                    break;
            }
        }
       
        @Override
        public void handleSelection(Boolean allSlected) {
        }

        @Override
        public void onRefreshRequested() {
           
        }
           
        @Override
        public ComboBoxModel getComboBoxModel() {
            // The label order must stay in step with the case numbers in handleAction.
            return new DefaultComboBoxModel(new String[]{"Generate CSV", "Validate From GSTN 2B", "Validate From Excel", "Validate From Excel(Portal)","Validate From GSTN 2A"});
        }

        @Override
        public void onMessage(Message message) {
            // If no GST config is cached, a request for it is sent, but the method goes on without
            // waiting for a reply.
            com.as.common.messages.GstConfigMessage fr =  AppCache2.getInstance().getGstConfig();
            if(fr.getConfig() == null){
              FlagRequest request = new FlagRequest();
              request.setCommand("GET_GST_CONFIG");
              ClientDataCache.getInstance().sendRequest(request);
            }
            // The cast fails with ClassCastException for any message that is not an
            // ItemRateResponse.
            response = (ItemRateResponse) message;  
            fromDate = response.getFromDate();
            toDate = response.getToDate();
            requestKey = response.getRequestType();
            // Clearing in place keeps the same Vector object that was handed to the table and the
            // cache earlier.
            if (records != null) {
                records.clear();
            } else {
                records = new Vector();
            }
            this.reportTitle = "GSTR 2 Report for Period: " + numberParser.formatLongDate(fromDate) + " to " + numberParser.formatLongDate(toDate);
            reportPanel.setBorder(AppContext.createTitledBorder(reportTitle));
            reportPanel.getFrame().setName("GSTR 2 Report");
            // The raw records are cached under gstr2OrignalData. groupRecords then sets ho_id, old
            // name and ledger id on these same record objects from response.getRecords().
            ClientDataCache.getInstance().put("gstr2OrignalData", response.getRecords());
            groupRecords(response.getRecords());
            reportPanel.getTable().setRows(records);
        }
    
          @Override
        public boolean showTotalForColumn(int columnIndex) {
            if (columnIndex == 0 || columnIndex == 4 || columnIndex  == 9 || columnIndex == 15 || columnIndex == 17 || columnIndex == 19 || columnIndex == 21) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isCellEditable(int arg0, int arg1) {
            return false;
        }
        
         @Override
        public int getVisibleColumnCount() {
            // 24 matches the length of both the getColumnNames and getcolumnClass arrays; the
            // three must change together.
            return 24;
        }

         @Override
        public String[] getColumnNames() {
            String colNames[] = new String[]{"S.No.",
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
                "Book"
            };
            return colNames;
        }
        
        @Override
        public Class getcolumnClass(int collumn) {
            // Index 0 reports a renderer class rather than a value type. An index outside 0 to 23
            // throws ArrayIndexOutOfBoundsException.
            Class classtype[] = new Class[]{SerialNumberCellRenderer.class,
                String.class,
                String.class,
                Date.class,
                BigDecimal.class,
                String.class,
                String.class,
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
                String.class, String.class,};

            return classtype[collumn];
        }
        

         @Override
        public Object getValueAt(int row, int col) {
            // Any row outside records yields "" for every column.
            if (row >= 0 && row < records.size()) {
                Gstr2InvoiceRecord rec = (Gstr2InvoiceRecord) records.elementAt(row);
                switch (col) {
                    case 0: // S.no
                        // Row index plus one gives a 1-based serial number.
                        return row + 1;
                    case 1: // GSTIN/UIN of Recipient                                    
                         // get Ledger Name From LEdger id  
                        if(rec.getLedgerId() > 0){
                            LedgerAccount la =  appContext.getMessageById(rec.getLedgerId());
                             return la.getTaxDetails().getGstin();
                           }
                        return ""; 
                    case 2: // Invoice No.
                         return rec.getInvoiceNumber();
                    case 3: // Invoice Date
                         return rec.getInvoiceDate();
                    case 4: // Invoice Value
                        BigDecimal value = rec.getTotalAmount();
                        // Each amount column passes its BigDecimal through setAmount before
                        // display.
                        return AdcNumberFormatter.getDefault().setAmount(value);
                    case 5: // Place of Supply(POS)   
                        if (rec.getStateId()> 0L) {
                            return ClientDataCache.getInstance().getState(rec.getStateId()).getDisplayName();
                        }
                        return "";
                    case 6: //Reverse Charge
                        // Columns 6, 7 and 8 are fixed values that do not depend on the record.
                        return "N";
                    case 7: // Invoice Type
                        return "R";
                    case 8: // E-Commerce GSTIN
                        return "";
                    case 9: // Taxable Value  
                        BigDecimal taxable = rec.getTaxableValue();
                        return AdcNumberFormatter.getDefault().setAmount(taxable);                                         
                    case 10: //Cess Amount 
                        BigDecimal cess = rec.getCessAmount();
                        return AdcNumberFormatter.getDefault().setAmount(cess);                                                    
                    case 11: // customer     
                        if(rec.getLedgerId() > 0){
                            LedgerAccount la =  appContext.getMessageById(rec.getLedgerId());
                             return la.getName();
                       }                                       
                        return "";
                    case 12: //HSN/SAC of Supply
                        return InvoiceMatchChecker.getInstance().getHsnCode(rec);
                    case 13: // Catergory
                        return "";
                    case 14: //IGST Rate
                        // IGST and CGST/SGST are exclusive. When isNotMatched holds, IGST shows
                        // zero and the tax is split between CGST and SGST. Otherwise IGST carries
                        // the full getTaxAmount() amount.
                        if (isNotMatched(rec)) {
                            return BigDecimal.ZERO;
                        } else {
                            return InvoiceMatchChecker.getInstance().getTaxRate(rec, false);
                        }
                    case 15: // IGSTAMT
                        if (isNotMatched(rec)) {
                            return BigDecimal.ZERO;
                        }
                        BigDecimal igstaxable = rec.getTaxAmount();
                        return AdcNumberFormatter.getDefault().setAmount(igstaxable);

                    case 16: //CGST RATE
                        // When isNotMatched holds, the CGST and SGST rate columns show the same
                        // getTaxRate(rec, false) value that the IGST rate column would show
                        // otherwise; when it does not hold, they show "".
                        if (isNotMatched(rec)) {
                            return InvoiceMatchChecker.getInstance().getTaxRate(rec, false);
                        } else {
                            return "";
                        }
                    case 17: // CGST AMt                                                    
                        // Half of getTaxAmount() rounded HALF_UP to 2 places. For example, 18.05 gives 9.03
                        // in both CGST and SGST, so together they can exceed getTaxAmount() by 0.01.
                        BigDecimal halfTax = BigDecimal.ZERO;
                        if(isNotMatched(rec)){
                         halfTax = rec.getTaxAmount();
                        halfTax = AdcNumberFormatter.getDefault().setAmount(halfTax);                        
                        return  halfTax.divide( new BigDecimal(2),2,RoundingMode.HALF_UP);  
                        }else{
                            return BigDecimal.ZERO;
                        }
                    case 18: // SGST RATE
                        if(isNotMatched(rec)){
                         return InvoiceMatchChecker.getInstance().getTaxRate(rec, false);   
                        }else{
                            return "";
                        }                    
                    case 19: // SGSTAmt                                        
                        // Uses the same computation as CGST, so the CGST and SGST amounts are
                        // always equal.
                        BigDecimal halfTax2 = BigDecimal.ZERO;
                        if(isNotMatched(rec)){
                        halfTax2 = rec.getTaxAmount();
                        halfTax2 = AdcNumberFormatter.getDefault().setAmount(halfTax2);                                                                                
                            return halfTax2.divide( new BigDecimal(2),2,RoundingMode.HALF_UP);
                        }else{
                            return BigDecimal.ZERO;
                        }                
                    case 20: // cess RATE                    
                        // Shown whatever the inter-state result. The true flag differs from the
                        // false passed by the IGST, CGST and SGST rate columns.
                        return InvoiceMatchChecker.getInstance().getTaxRate(rec, true);                                            
                    case 21: // Qty
                        BigDecimal qty = rec.getQuantity();
                        return AdcNumberFormatter.getDefault().setAmount(qty);
                    case 22: // RETCategory
                        // The old name holds the return category that groupRecords set from
                        // getReturnCategory.
                        return rec.getOldName();
                    case 23: // Book
                        if(rec.getBookId() > 0){
                            LedgerAccount la =  appContext.getMessageById(rec.getBookId());
                            return la.getName();
                        }
                        return ""; 
                    default:
                        return "";
                }
            } else {
                return "";
            }
        }                            
        
        /**
         * Returns true when the tax info for the record's ledger is not inter-state. Each cell in
         * columns 14 to 19 calls it separately, so the lookup runs once per such cell.
         */
        private boolean isNotMatched(Gstr2InvoiceRecord rec) {
           if(!InvoiceMatchChecker.getInstance().getTaxInfo(rec.getLedgerId(), false, 0L, 0L).isInterState()){
               return true;
           }
           return false;
       }

       @Override
        public void tableMouseClickedAction(MouseEvent me) {
        }
        
        @Override
        public void setTableAttributes() {
            // Only column 0 gets a fixed width, with both values set to 40.
            this.reportPanel.getTable().setColumnWidth(0, 40, 40);
            // Columns 0, 1, 2, 11 and 21 use AmountCellRenderer built around this controller, and
            // column 3 uses the shared date format.
            reportPanel.getTable().setColumnRenderer(0, new AmountCellRenderer(this));
            reportPanel.getTable().setColumnRenderer(1, new AmountCellRenderer(this));
            reportPanel.getTable().setColumnRenderer(2, new AmountCellRenderer(this));
            reportPanel.getTable().setColumnRenderer(3, new DateCellRenderer(DateUtils.getDateFormat()));
            reportPanel.getTable().setColumnRenderer(11, new AmountCellRenderer(this));
            reportPanel.getTable().setColumnRenderer(21, new AmountCellRenderer(this));
        }       

        @Override
        public void refreshTable() {
            // Rebuilds a request from the stored dates and request key of the last response.
            AttribRelRequest ev = new AttribRelRequest();
            ev.setFromDate(ClientUtils.asSqlDate(fromDate));
            ev.setToDate(ClientUtils.asSqlDate(toDate));
            ev.setRequestType(requestKey);                
            appContext.submitRequest(ev);            
            reportPanel.refresh();
        }

        @Override
        public String getReportTitle() {
            return this.reportTitle;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {            
        }

        @Override
        public String getParentName() {
            return this.getClass().getName();
        }

        @Override
        public void getAddBtnAction() {
        }

        /**
         * Merges raw lines into display rows and records per-voucher copies, then sorts. It
         * appends to records, so records must already exist; onMessage creates it before calling.
         */
        private void groupRecords(Vector vector) {

            Hashtable merged = new Hashtable();
            groupedRecords = new Hashtable();
            for (Object vector1 : vector) {
                Gstr2InvoiceRecord record = (Gstr2InvoiceRecord) vector1;

                // Records of voucher type "S" get ho_id 1; all other types keep theirs.
                if (record.getVoucherType() != null && record.getVoucherType().equals("S")) {
                    record.setHo_id(1L);
                }

                 record.setOldName(InvoiceMatchChecker.getInstance().getReturnCategory(record));
                 // Overwrites the ledger id with the id of the object that appContext returns for
                 // it.
                 record.setLedgerId(appContext.getMessageById(record.getLedgerId()).getId());

                // Same key format that handleAction uses when reading groupedRecords.
                String key = record.getVoucherId() + ";" + record.getVoucherType() + ";";

                // rows with the same HSN, invoice no., date, c() and value are merged into one
                String newKey = InvoiceMatchChecker.getInstance().getHsnCode(record)+";"+ record.getInvoiceNumber()+";"+ record.getInvoiceDate()+";"+  record.getRateId() +";"+ record.getTotalAmount();
                // The lookup happens before the record is stored. The first record for a newKey
                // gets null and is stored at the end of the loop; later ones fold into that stored
                // copy.
                Gstr2InvoiceRecord matchedRecord = (Gstr2InvoiceRecord) merged.get(newKey);

                Vector invoiceRecord;     
               if ((invoiceRecord = groupedRecords.get(key)) != null) {
                        // A copy made through ClientUtils.a is stored before any merging. The
                        // grouped lists therefore hold per-row amounts, not the summed figures of
                        // the displayed row.
                        invoiceRecord.add(ClientUtils.copyRecord(record));
                        groupedRecords.put(key, invoiceRecord);
                   }else {
                        Vector invoiceRecord1 = new Vector();
                        invoiceRecord1.add(ClientUtils.copyRecord(record));
                        groupedRecords.put(key, invoiceRecord1);
                   }

                // Accumulates taxable value, tax amount, quantity and a() into the kept record.
                // Each operand is passed through setAmount first. For example, taxable values of
                // 100.00 and 50.00 give 150.00.
                if (matchedRecord != null) {             
                    // Total amount is part of newKey, so merged lines always share one invoice
                    // value, and that value is not summed. For example, two lines of one invoice
                    // with the same HSN, date, rate id and total 1180 become one row with a total
                    // of 1180.
                    matchedRecord.setTaxableValue(AdcNumberFormatter.getDefault().setAmount(matchedRecord.getTaxableValue()).add(AdcNumberFormatter.getDefault().setAmount(record.getTaxableValue())));
                    matchedRecord.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(matchedRecord.getTaxAmount()).add(AdcNumberFormatter.getDefault().setAmount(record.getTaxAmount())));
                    matchedRecord.setQuantity(AdcNumberFormatter.getDefault().setAmount(matchedRecord.getQuantity()).add(AdcNumberFormatter.getDefault().setAmount(record.getQuantity())));                    
                    matchedRecord.setCessAmount(AdcNumberFormatter.getDefault().setAmount(matchedRecord.getCessAmount()).add(AdcNumberFormatter.getDefault().setAmount(record.getCessAmount())));                    
                    // A folded record is not put in merged again.
                    continue;
                }

                // A copy is stored, so the summing above changes the copy and not the response's
                // record object.
                merged.put(newKey, ClientUtils.copyRecord(record));
            }           
         
            // Hashtable enumeration order is unspecified, so the rows only get a stable order from
            // the sort that follows.
            for (Enumeration e = merged.elements(); e.hasMoreElements();) {
                Gstr2InvoiceRecord record = (Gstr2InvoiceRecord) e.nextElement();
                records.add(record);
            }
            
            Collections.sort(records, new Gstr2RecordComparator(this));
        }
        
        @Override
        public Color getCellColor(int row, int col) {
            // Converts the view column to a model column, so colours follow the data when columns
            // are reordered. The row, however, is read from getViewData(), not from records.
            col = reportPanel.getTable().getJTable().convertColumnIndexToModel(col);
            Gstr2InvoiceRecord rec = (Gstr2InvoiceRecord) reportPanel.getTable().getViewData().elementAt(row);

            if (rec != null) {
                // The checks run in order and the first matching column branch decides the colour.
                if (col == 0 && rec.getUploadId() > 0) {
                    ClientUtils.getInstance();
                    ColorPalette.getInstance();
                    return ColorPalette.getUploadedColor();
                }else if(col == 1 && !isLedgerValid(rec.getLedgerId(), false)){
                    ClientUtils.getInstance();
                    ColorPalette.getInstance();
                    return ColorPalette.getInvalidColor();                    
                }else if (col == 21 && rec.getItemId() > 0 && appContext.getItem(rec.getItemId()).getHsnId() == 0) {                    
                    ClientUtils.getInstance();
                    ColorPalette.getInstance();
                    return ColorPalette.getWarningColor();
                } else if (col == 11) {
                    // A null GSTIN and a blank one are handled in separate branches, and both give
                    // the warning colour.
                    if (((LedgerAccount) ClientDataCache.getInstance().getPartyMap().get(rec.getLedgerId())).getTaxDetails().getGstin() == null) {
                        ClientUtils.getInstance();
                        ColorPalette.getInstance();
                        return ColorPalette.getWarningColor();
                    } else if ((((LedgerAccount) ClientDataCache.getInstance().getPartyMap().get(rec.getLedgerId())).getTaxDetails().getGstin().trim().length() == 0)) {
                        ClientUtils.getInstance();
                        ColorPalette.getInstance();
                        return ColorPalette.getWarningColor();
                    }

                }else if(col == 2 && (rec.getOldName().equals("cdnr") || rec.getOldName().equals("cdnur"))){
                    if(rec.getOriginalInvoiceNo() == null || rec.getOriginalInvoiceDate() == null){
                      ClientUtils.getInstance();
                      ColorPalette.getInstance();
                      return ColorPalette.getWarningColor();  
                    }
                    
                }
            }
            // White is used for every cell that no branch above matched.
            return Color.WHITE;
        }

        @Override
        public Vector getToolTipForColor() {
            Vector colorlist = new Vector();
            ClientUtils.getInstance();
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            // The first argument of each entry is the column the legend refers to, matching the
            // branches in getCellColor. Column 2 and column 21 colours both use ColorPalette.getWarningColor().
            colorlist.add(new ColorLegendEntry(0, ClientUtils.encodeColor(ColorPalette.getUploadedColor()), "Invoice Uploaded"));
            ClientUtils.getInstance();
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            colorlist.add(new ColorLegendEntry(1, ClientUtils.encodeColor(ColorPalette.getInvalidColor()), "Incorrect GST Number"));
            ClientUtils.getInstance();
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            colorlist.add(new ColorLegendEntry(2, ClientUtils.encodeColor(ColorPalette.getWarningColor()), "Mannual Purchase Return"));
            ClientUtils.getInstance();
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            colorlist.add(new ColorLegendEntry(11, ClientUtils.encodeColor(ColorPalette.getWarningColor()), "GST Number not found"));
            ClientUtils.getInstance();
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            colorlist.add(new ColorLegendEntry(21, ClientUtils.encodeColor(ColorPalette.getWarningColor()), "Item HSN Code not Found"));
            return colorlist;
        }

        private boolean isLedgerValid(long supplier_id, boolean isInvoice) {
            // Returns false on any exception, including a failed cast or lookup, as well as when
            // GstinValidator rejects the ledger.
            try {
                LedgerAccount led =  (LedgerAccount) appContext.getMessageById(supplier_id);            
                if(GstinValidator.hasValidGstin(led)){
                  return true; 
                }
              return false;
            } catch (Exception ex) {
              return false;
        }
    }       

        /**
         * Runs only after confirmSelection agrees. It tells ResponseCounter "GSTR2B" to expect one
         * reply per month and sends one summary request per month. For example, with months 3 and
         * a from date in April, requests go out for the April, May and June return periods, each
         * with rows 3.
         */
        private void validateFromGstn2b() {
            if(!confirmSelection()){
                return;
            }
            int months = DateUtils.getMonthCount(response.getFromDate(),response.getToDate());
            ResponseCounter.forKey("GSTR2B").setExpected(months);
            java.sql.Date start_date  = ValueFormatter.toDateValue(response.getFromDate());
            java.util.GregorianCalendar calender = new java.util.GregorianCalendar();
            // One msg_key built from the current time is shared by every monthly request of a run.
            String msg_key = "GSTR2" + LocalDateTime.now();
            WaitDialog waitDialog = WaitDialog.create(ClientDataCache.getInstance().getFrame(),true);
            for (int i = 0; i < months; i++) {  
                final GstApiRequest req = new GstApiRequest();
                req.setAction("getgstr2summary");     
                req.setRequestType("API_VALIDATION");
                req.setReturnPeriod(DateUtils.getInstance().toReturnPeriod(start_date));
                req.setRows(months);
                req.setMsg_key(msg_key);
                req.setModuleName("FIN");
                appContext.submitRequest(req);            
                waitDialog.start();
                calender.setTime(start_date);
                // Each request's return period comes from start_date, which then moves forward one
                // calendar month.
                calender.add(java.util.GregorianCalendar.MONTH, 1);
                start_date = ValueFormatter.toDateValue(calender.getTime());
            }         
            // The merged display rows are stored for comparison after all requests have been
            // submitted.
            ClientDataCache.getInstance().put("gstr2CompareData", records);
        }

        /**
         * Unlike the 2B path, it sets no ResponseCounter, msg_key or wait dialog, and each request
         * also carries the from date.
         */
        private void validateFromGstn2a() {
          if(!confirmSelection()){
            return;
            }        
            int months = DateUtils.getMonthCount(response.getFromDate(),response.getToDate());
            java.sql.Date start_date  = ValueFormatter.toDateValue(response.getFromDate());
            java.util.GregorianCalendar calender = new java.util.GregorianCalendar();
            for (int i = 0; i < months; i++) {  
                final GstApiRequest req = new GstApiRequest();   
                req.setAction("getgstr2a_b2b"); 
                req.setRequestType("API_VALIDATION");
                req.setReturnPeriod(DateUtils.getInstance().toReturnPeriod(start_date));
                req.setRows(months);
                req.setFromDate(response.getFromDate());
                req.setModuleName("FIN");
                appContext.submitRequest(req);            
                calender.setTime(start_date);
                calender.add(java.util.GregorianCalendar.MONTH, 1);
                start_date = ValueFormatter.toDateValue(calender.getTime());
            }         
            ClientDataCache.getInstance().put("gstr2CompareData", records);
        }

       private boolean confirmSelection() {            
            // A company without a GST number gets an error and no confirmation dialog.
            if(ClientDataCache.getInstance().getCompanyInfo().getCompanyProfile().getGstNo() == null){
                MessageDialogs.showError(null, "Please enter Company GST No.");
                return false;
            }
            MonthNames.getInstance();
            // Date.getMonth() is 0-based. getYear() counts from 1900, so subtracting 100 gives a
            // two-digit year for 2000 onward; for example, 2024 gives 124 and then 24.
            String month = MonthNames.getMonthName(response.getFromDate().getMonth());
            int year = response.getFromDate().getYear() - 100;
            MonthNames.getInstance();
            String month1 = MonthNames.getMonthName(response.getToDate().getMonth());
            int year1 = response.getToDate().getYear() - 100;
            int val = MessageDialogs.confirmWithStyle((Component) reportPanel,
                    (Object) ("<html> GSTR2 Data verification for <b>" + month + " '" + year + " to " + month1 + " '" + year1 + "</b>\n Please Select Data According."), "Confirm");
            // Only a result of 0 goes on; any other answer returns false with no further message.
            if (val == 0) {
                int months = DateUtils.getMonthCount(response.getFromDate(),response.getToDate());            
                java.sql.Date start_date  = ValueFormatter.toDateValue(response.getFromDate());
                java.util.GregorianCalendar calender = new java.util.GregorianCalendar();
                calender.setTime(start_date);
                // The end point is the from date moved forward by the month count; for example, 1
                // April plus 3 months gives 1 July, which must not be after the current time.
                calender.add(java.util.GregorianCalendar.MONTH, months);
                // This local toDate hides the field and comes from the client cache's today date,
                // while the first check uses the system clock through new Date().
                java.sql.Date toDate = ClientDataCache.getInstance().getTodayDate();
                DateUtils su = DateUtils.getDefault();
                // Passes when the end point is not after now, and either today's month differs
                // from the range's last month or today's year is at least the range's last year.
                if(su.compareDates(calender.getTime(), new Date()) <= 0 &&  (toDate.toLocalDate().getMonthValue() !=  response.getToDate().toLocalDate().getMonthValue() || toDate.toLocalDate().getYear() >= response.getToDate().toLocalDate().getYear() ) ) {
                    return true;
                }else{
                    MessageDialogs.showMessageWithTitle(null, "Your Return Selection Includes Future Date or Current Month. \n Please Select Valid Date Range ", "Current/Future Months Not Allowed");
                }
            }
            return false;
        }
   }
