/*
 * Turns an item-rate response into a pivot table. Each account gets one row, and each column group
 * and label pair gets one amount column, with serial, account and total columns around them.
 * setReportData must run first, because it fills the shared rows, columnNames and amountsByAccount
 * fields that every table-model method reads, and it hands the sorted rows to the view's table
 * panel. The table then calls getColumnNames, getcolumnClass and getValueAt, which look each cell
 * up in amountsByAccount by account name and column header and compute the total column from the
 * same map. Printing passes the stored response to a printer object.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.DataRecord;
import com.as.common.Message;
import com.as.common.messages.ItemRateResponse;
import com.as.common.utils.StringUtils;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class AccountSummaryReport implements ReportTableModel
{    
    /**
     * Panel whose table panel shows the rows; getAmountForColumn also reads its live column
     * headers to find which amount a cell shows.
     */
    private AsuiReportPanelTopComponent view = null;
    private AppContext owner = null;  
    /**
     * Taken from the client cache in the constructor; supplies the name ordering for rows and
     * columns and the date format in the title.
     */
    private final ValueFormatter formatter;
    private String reportTitle;
    /**
     * One record per account, the first record seen for it; the rest of that account's amounts
     * live only in amountsByAccount. Null until setReportData accepts a response.
     */
    private Vector<DataRecord> rows;
    private ItemRateResponse report;
    /**
     * Amount column keys placed between Account and Total, kept sorted; null until setReportData,
     * so the column methods throw NullPointerException if called earlier.
     */
    private ArrayList<String> columnNames;
    /**
     * Account name to column key to running sum. Under summary type 3 each record writes both its
     * Dr and Cr key, even when that key was never added to columnNames.
     */
    private Hashtable<String, HashMap<String, BigDecimal>> amountsByAccount = null;
    
    public AccountSummaryReport(AppContext owner, AsuiReportPanelTopComponent Report)
    {
        this.owner = owner;   
        this.view = Report;
        formatter =ClientDataCache.getInstance().getMenuState();
        // Registers this object as the table panel's handler, so the panel calls back into the
        // table-model methods below.
        view.getTablePanel().setHandler(this);
    }

    public final void printReport(int ReportNo)
    {
        // Only 0 and 1 print, and any other number does nothing; both build a new printer over the
        // last accepted response, which is null until setReportData has stored one.
        switch (ReportNo)
        {        
            case 0:
                com.lanriza.ReportPrinter
                    printer = new com.lanriza.ReportPrinter(report);        

                printer.print(0);        
                break;

            case 1:     
                printer = new com.lanriza.ReportPrinter(report);        
                printer.print(1);      
                break;
        }
    }

    public final String getReportTitle()
    {
        return reportTitle;
    }

    public final void setSelected(Boolean state)
    {

    }

    public final void onDisposed()
    {


    }
    
    public final ComboBoxModel getPeriodOptions()
    {        
        // The two option positions, 0 and 1, are the same numbers printReport accepts.
        String[] Period = {"Print Monthly", "Print Yearly"};
        return new DefaultComboBoxModel(Period);
    }
    
    public final void setReportData(Message response)
    {
        // Any other message type is ignored, leaving the previous data and title in place.
        if (response instanceof ItemRateResponse)
        {
            report = (ItemRateResponse) response;
            Vector<DataRecord> rowdata = report.getRecords();           
            // Fresh collections on each accepted response, so new data replaces the old rather
            // than merging with it.
            rows = new Vector<DataRecord>();                       
            columnNames = new ArrayList<String>();
            amountsByAccount = new Hashtable<String, HashMap<String, BigDecimal>>();
            
            if (rowdata != null)
            {
                try
                {
                    for (int i = 0; i < rowdata.size(); i++)
                    {
                        DataRecord record = rowdata.elementAt(i);  
                        
                        // Joins group and label with a hyphen, e.g. group "Sales" and label "Jan"
                        // give "Sales-Jan".
                        String ColumnKey = record.getColumnGroup() + "-" + record.getColumnLabel();   
                        
                        // Report type 3 keeps separate debit and credit columns
                        if(report.getSummaryType() == 3)
                        {
                            // Type 3 keys become "Dr Sales-Jan" and "Cr Sales-Jan"; getRowTotal
                            // relies on the "Cr " prefix to subtract.
                            String DrColumnKey = "Dr " + ColumnKey;
                            String CrColumnKey = "Cr " + ColumnKey;
                            
                            // A Dr or Cr column is listed only when compareAmount of that amount
                            // against null is nonzero, so an account's map can hold keys the table
                            // never shows, and getRowTotal still counts them.
                            if (!columnNames.contains(DrColumnKey) && ((ValueFormatter.compareAmount(record.getDebit(), null) != 0)))
                            {
                                columnNames.add(DrColumnKey);
                            }

                            if (!columnNames.contains(CrColumnKey) && ((ValueFormatter.compareAmount(record.getCredit(), null) != 0)))
                            {
                                columnNames.add(CrColumnKey);
                            }

                            // Later records of a known account only add into its sums; orZero
                            // covers a key the account has not had before.
                            if(amountsByAccount.containsKey(record.getAccountName()))
                            {
                                HashMap<String,BigDecimal>amounts = amountsByAccount.get(record.getAccountName());
                                amounts.put(DrColumnKey, AdcNumberFormatter.getDefault().setAmount(ValueFormatter.orZero(record.getDebit()).add(ValueFormatter.orZero(amounts.get(DrColumnKey)))));
                                amounts.put(CrColumnKey, AdcNumberFormatter.getDefault().setAmount(ValueFormatter.orZero(record.getCredit()).add(ValueFormatter.orZero(amounts.get(CrColumnKey)))));
                                amountsByAccount.put(record.getAccountName(), amounts);    

                            }
                            else
                            {
                                HashMap<String,BigDecimal>amounts = new HashMap<String, BigDecimal>();
                                amounts.put(CrColumnKey, AdcNumberFormatter.getDefault().setAmount(record.getCredit()));
                                amounts.put(DrColumnKey, AdcNumberFormatter.getDefault().setAmount(record.getDebit()));
                                amountsByAccount.put(record.getAccountName(), amounts);            
                                // Only the first record per account becomes a row, so rows holds
                                // one entry per distinct account name.
                                rows.add(record);
                            }
                        }
                        else
                        {
                            // E.g. records (A, Sales-Jan, 100), (A, Sales-Jan, 50), (B, Sales-Feb,
                            // 20) give columns Sales-Jan and Sales-Feb, sums A {Sales-Jan 150} and
                            // B {Sales-Feb 20}, and two rows.
                            if (!columnNames.contains(ColumnKey))
                            {
                                columnNames.add(ColumnKey);
                            }

                            if(amountsByAccount.containsKey(record.getAccountName()))
                            {
                                HashMap<String,BigDecimal>amounts = amountsByAccount.get(record.getAccountName());
                                amounts.put(ColumnKey, AdcNumberFormatter.getDefault().setAmount(ValueFormatter.orZero(record.getAmount()).add(ValueFormatter.orZero(amounts.get(ColumnKey)))));
                                amountsByAccount.put(record.getAccountName(), amounts);            
                            }
                            else
                            {
                                HashMap<String,BigDecimal>amounts = new HashMap<String, BigDecimal>();
                                amounts.put(ColumnKey, AdcNumberFormatter.getDefault().setAmount(record.getAmount()));
                                amountsByAccount.put(record.getAccountName(), amounts);            
                                rows.add(record);
                            }
                        }                                         
                    }
                    
                    // Marked loaded before sorting; the rows reach the panel only through the
                    // setRows call after both sorts.
                    view.getTablePanel().setLoaded(true);
                    
                    // Both lists use the formatter's ordering, so rows and columns follow their
                    // names, not the order the records arrived in.
                    Collections.sort(rows, (d1, d2) -> formatter.compare(((DataRecord) d1).getAccountName(), ((DataRecord) d2).getAccountName()));
                    Collections.sort(columnNames, (d1, d2) -> formatter.compare((String) d1, (String) d2));  
                    view.getTablePanel().setRows(rows);
                }
                catch (Exception ex)
                {                 
                    // Any failure while building empties all three collections and pushes an empty
                    // row list to the panel instead of a partly built table.
                    ex.printStackTrace();
                    rows.clear();
                    columnNames.clear();
                    amountsByAccount.clear();
                    view.getTablePanel().setRows(rows);
                }
            }      
            
            // Built even when the response carried no records; the title is also stored on the
            // response through setOldName and used as the view's border title.
            reportTitle = "Account Summary Report For Period " + formatter.formatDate(report.getFromDate()) + " to " + formatter.formatDate(report.getToDate());            
            report.setOldName(reportTitle);
            view.setBorder(AppContext.createBorder(reportTitle));                
        }
        
    }

    public final boolean showTotalForColumn(int col)
    {
        // Column 0 and every column from 2 through Total (index size + 2) are totalled; only
        // column 1, the account name, and indexes past Total return false.
        if(col == 0)
        {
            return true;
        }
        
        for (int column = 2; column < (columnNames.size() + 3); column++)
        {
            if (col == column)
            {
                return true;
            }
        }

        return false;
    }

    public final Class getcolumnClass(int col)
    {
        // Sized as serial, account, one slot per amount key, and total; an index outside that
        // range throws ArrayIndexOutOfBoundsException.
        Class[] types = new Class[3 + columnNames.size()];                       
        types[0] = SerialNumberCellRenderer.class;        	        
        types[1] = String.class;                
        int column = 2;
            
        for (int i =0; i < columnNames.size(); i++)
        {
            types[column] = BigDecimal.class;
            column += 1;
        }    
        
        types[column] = BigDecimal.class;     
        return types[col];
    }

    public final String[] getColumnNames()
    {
        // E.g. with two keys: 0 "S.No", 1 "Account", 2 and 3 the sorted keys, 4 "Total".
        String[] columns = new String[3 + columnNames.size()];                
        columns[0] = "S.No";        
        columns[1] = "Account";                    
        int col = 2;
        
        for (String columnName : columnNames)
        {
            columns[col] = columnName;
            col++;
        }

        columns[col] = "Total";      
        return columns;
    }

    public final boolean isCellEditable(int row, int col)
    {
        return false;
    }

    public final int getVisibleColumnCount()
    {
        return (3 + columnNames.size()); 
    }

    public final Object getValueAt(int row, int col)
    {
        // A row index outside the current rows gives an empty string instead of throwing.
        if (row >= 0 && row < rows.size())
        {
            DataRecord r = rows.elementAt(row);
    
            switch (col)
            {
                case 0:
                    // Serial numbers are one-based.
                    return (row + 1);            
                case 1:
                    return r.getAccountName();
                default:
                {
                    // The last index is Total, summed from the account's whole map; every other
                    // column from 2 on goes through the header lookup.
                    if(col == (getColumnNames().length - 1))
                    {
                        return getRowTotal(r.getAccountName());
                    }
                    
                    return getAmountForColumn(col, r.getAccountName());
                }
            }
        }
        
        return "";
    }
    
    private BigDecimal getAmountForColumn(int col, String account)
    {
        try 
        {
            // Converts the model column to its view position and reads that column's header text,
            // which is used as the key into the account's map, so headers must equal keys built in
            // setReportData.
            int columnindex = view.getTablePanel().getTable().convertColumnIndexToView(col);
            String columnName = view.getTablePanel().getTable().getColumnModel().getColumn(columnindex).getHeaderValue().toString();          
    
            if (amountsByAccount.get(account) != null)
            {
                BigDecimal amount = amountsByAccount.get(account).get(columnName);                
                return AdcNumberFormatter.getDefault().setAmount(amount);
            }

            // An account with no map gives zero, and so does any exception during the lookup,
            // which is swallowed.
            return ValueFormatter.toAmount("0.0");        
        }
        catch (Exception ex)
        {      
            
        }
        
        return ValueFormatter.toAmount("0.0");   
    }
    
    /**
     * Adds the account's amounts, with any key that starts with "Cr " subtracted. For example, Dr 500
     * and Cr 200 give 300. An unknown account gives zero.
     */
    private BigDecimal getRowTotal(String Account)
    {
        try 
        {            
            BigDecimal total = new BigDecimal("0.00");       
    
            HashMap<String,BigDecimal>Amounts;
            if ((Amounts = amountsByAccount.get(Account)) != null)
            {             
                for (Map.Entry<String,BigDecimal> entry : Amounts.entrySet())
                {
                    if(entry.getKey().startsWith("Cr "))
                    {
                        total = total.subtract(ValueFormatter.orZero(entry.getValue()));
                    }
                    else
                    {
                        total = total.add(ValueFormatter.orZero(entry.getValue()));
                    }
                }
           
               return AdcNumberFormatter.getDefault().setAmount(total);
            }

            return ValueFormatter.toAmount("0.0");        
        }
        catch (Exception ex)
        {      
            
        }
        
        return ValueFormatter.toAmount("0.0");   
    }

    public final void setValueAt(Object arg0, int arg1, int arg2)
    {


    }

    public final void tableMouseClickedAction(MouseEvent arg0)
    {


    }

    public final String getParentName()
    {
        return getClass().getName();
    }

    public final void getAddBtnAction()
    {

    }

    public final void setTableAttributes()
    {
        // Fixes the serial column at 40 for both width arguments.
        view.getTablePanel().setColumnWidth(0, 40, 40);
    }

    public final void refreshTable()
    {
        // Re-pushes the current rows without rebuilding them from the response.
        view.getTablePanel().setRows(rows);
    }
}
