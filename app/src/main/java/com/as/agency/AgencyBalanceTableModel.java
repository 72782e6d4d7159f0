package com.as.agency;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.BalanceEntry;
import com.as.common.Message;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.BalanceReportMessage;
import com.as.common.messages.AccountGroup;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Balance Report Table Model
 */
final class AgencyBalanceTableModel implements ReportTableModel {
    
    //region Instance Fields
    
    /**
     * Reference to the agency module
     */
    private AgencyModule owner;
    /**
     * Report panel showing this table
     */
    private AsuiReportPanelTopComponent reportPanel;
          
    /**
     * Current row data
     */
    private Vector rows;
    /**
     * Current message
     */
    private BalanceReportMessage report;
    /**
     * Voucher formatter of the client
     */
    private ValueFormatter summaryRenderer;
    /**
     * Report Title
     */
    private String reportTitle;
    
    //endregion
    
    //region Constructor
    
    /**
     * Constructor for AgencyBalanceTableModel
     * @param m reference to owning module
     * @param ui reference to its interface
     */
    public AgencyBalanceTableModel(AgencyModule m, AsuiReportPanelTopComponent ui) {
        this.owner = m;
        this.summaryRenderer = ClientDataCache.getInstance().getMenuState();
        this.reportPanel = ui;
        this.reportTitle ="Agency Balance Report";
       // The model registers itself with the panel's table, so the table uses it from construction
       // on.
       this.reportPanel.getTable().setModel(this);     
    }
    
    //endregion
    
    //region Instance Methods
     
    /**
    * Requests the balance report again for the agents of the report's group
    */
    final public void refreshTable() {
        // message is the stored report itself, so setting ledger ids changes it before it is
        // resent; loadReport must have run first.
        BalanceReportMessage message = this.report;
        long ledgerGroupId = this.report.getGroupId();
        Vector ledgerList = new Vector();
        
        // Ledger ids of every agent in the report's group, in directory order.
        Vector ledgers = AppCache2.getInstance().getLedgersByGroup(ledgerGroupId);  
        for (int j = 0; j < ledgers.size(); j++) {
           LedgerAccount l = (LedgerAccount)ledgers.elementAt(j);
           ledgerList.add(l.getId()); 
        }
        message.setLedgerIds(ledgerList);
        this.owner.sendMessage(this.report);
    }
    


     
    

    /**
     * Loads report data into table
     * @param data received message, used only if it is a balance report
     */
    final public void onMessage(Message data) {
        // Other message types are ignored and the current rows stay.
        if (data instanceof BalanceReportMessage) {
            BalanceReportMessage balanceData = (BalanceReportMessage) data;
            this.report = balanceData;
            // The same vector is cleared and refilled, so the table keeps the list it was given.
            if (this.rows != null)
                this.rows.clear();
            else
                this.rows = new Vector();
            this.rows.addAll(balanceData.getEntries());
            this.reportPanel.getTable().setRows(this.rows);            
        }
    }

    /**
     * Whether to show total for current column
     * @param col column number
     * @return false to disable, true to show
     */
    final public boolean showTotalForColumn(int col) {
        // Totals only for S.No (0), Debit (4) and Credit (5).
        if (col == 0 || col == 4 || col == 5)
            return true;
        return false;
    }

   
    /**
     * Columns names for this table model
     * @return names of all the columns
     */
    @Override
    final public String[] getColumnNames() {
      // The order must match getcolumnClass and the cases in getValueAt.
      String[] COLUMN_NAMES = new String[]{"S.No","Group","Ledger","City","Debit","Credit"};
      return COLUMN_NAMES;
   } 

   /**
     * Whether any cell in column col is editable
     * @param row row number
     * @param col column number
     * @return false to disable editing, true to enable
     */
    final public boolean isCellEditable(int row, int col) {
        return false;
    }

  
    /**
     * Number of visible columns
     * @return 6 for balance report
     */
    @Override
  final public int getVisibleColumnCount() {
      // Matches the six column names.
      return 6;
  }
  
  
    /**
     * Class for each column of current table
     * @param col column number
     * @return column's data type
     */
    final public Class getcolumnClass(int col) {
        // A col outside 0..5 throws ArrayIndexOutOfBoundsException.
        Class[] columnTypes = new Class[]{SerialNumberCellRenderer.class,
                                          String.class,
                                          String.class,
                                          String.class,
                                          BigDecimal.class,
                                          BigDecimal.class};
                                          
        return columnTypes[col];
    }
    
    /**
     * Get data to be filled in row 'row' and column 'col' of table.
     * @param row row number
     * @param col column number
     * @return data that goes into current cell
     */
    final public Object getValueAt(int row, int col) {
       if (row < 0 && row < this.rows.size())
            return "";
        BalanceEntry r = (BalanceEntry) this.rows.elementAt(row);
        switch(col) {
            // The serial number is 1-based: row 0 shows 1.
            case 0: return row + 1;
            // The group name is looked up through the ledger's group id in the client's group map.
            case 1: return ClientDataCache.getInstance().findAccountGroupById(this.owner.findById(r.getLedgerId()).getGroupId()).getName();   
            // A ledger id of 0 or less gives an empty name; the city column follows the same rule.
            case 2: return ((r.getLedgerId() > 0) ? this.owner.findById(r.getLedgerId()).getName() : "");
            case 3: return ((r.getLedgerId() > 0) ? this.owner.findById(r.getLedgerId()).getCity() : "");
            // Debit and credit are passed through AdcNumberFormatter before display.
            case 4: BigDecimal amount = r.getDebit();
                    return AdcNumberFormatter.getDefault().setAmount(amount);               
            case 5: BigDecimal amount1 = r.getCredit();
                    return AdcNumberFormatter.getDefault().setAmount(amount1);
        }
        // Columns past 5 give null.
        return null;
       
    }

 
     /**
     * Set Data to 'Value' at row 'row' and column 'col'
     * @param value new cell value
     * @param row row number
     * @param col column number
     */
@Override
    final public void setValueAt(Object value, int row, int col) {
    }  
    
    
    /**
     * Action performed on table mouse click.  
     * @param evt MouseEvent
     */
    @Override
    final public void tableMouseClickedAction(MouseEvent evt) {
    }

    /**
     * Set the amount of space that the table columns will get
     */
    @Override
    final public void setTableAttributes() {        
        // Only the serial number column is sized (45, 45); the other columns keep the table's
        // widths.
        this.reportPanel.getTable().setColumnWidths(0, 45, 45);
    }

    /**
     * No combo box for this report
     * @return null
     */
    @Override
    final public ComboBoxModel getComboBoxModel() {
        return null;
    }
    
    /**
     * No add action for this report
     */
    @Override
    final public void getAddBtnAction() {
    }

    /**
     * Not used by this report
     * @param index
     */
    @Override
    final public void onIndexChanged(int index) {
        
    }

    /**
     * Not used by this report
     * @param alterd
     */
    @Override
    final public void onToggle(Boolean alterd) {
    }

    /**
     * Not used by this report
     */
    @Override
    final public void onActivate() {
    }

    /**
     * Get Parent Name
     * @return name of parent class
     */
    @Override
    final public String getParentName() {
        // Returns the fully qualified name of this class.
        return this.getClass().getName();
    }

    /**
     * Report Title
     * @return report Title
     */
    @Override
    final public String getReportTitle() {
        return this.reportTitle;
    }
    
    //endregion
}
