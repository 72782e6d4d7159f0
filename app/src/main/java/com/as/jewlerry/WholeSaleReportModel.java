/*
 * Feeds a read-only report table with wholesale entries that arrive through the owning message
 * handler. The constructor makes this object the table's model and hides the table's button panel.
 * When an AllocationSummaryRequest arrives, onMessage stores it, passes its entries to the table
 * and builds the period title shown in the table's border. getValueAt turns each entry into 24
 * columns, looking up party and item names in the owner's maps and negating every numeric column
 * for entries of type "R". refreshTable sends the stored request back out through the owner, so it
 * relies on onMessage having run first.
 */
package com.as.jewlerry;

import com.as.interfaces.UiFiles.ReportTableModel;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.WholeSaleEntry;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Table model for the wholesale statement report. Rows stay null until onMessage receives an
 * AllocationSummaryRequest, so the table must not ask for cells before then.
 */
public final class WholeSaleReportModel implements ReportTableModel {
    
    /**
     * Supplies the date formatter, the party and product lookup maps, and the route for outgoing
     * messages.
     */
    private JewelMessageHandler owner = null;
    /**
     * Report panel whose table this model fills and whose border carries the report title.
     */
    private AsuiReportPanelTopComponent table = null;
    /**
     * Taken once from the owner in the constructor; onMessage asks the owner for its formatter
     * again instead of using this field.
     */
    private ValueFormatter dateFormatter;
    /**
     * Last request received by onMessage; refreshTable sends this same object again.
     */
    private AllocationSummaryRequest statement;
    /**
     * The request's entry list, also handed to the table; getValueAt indexes into it by row, so it
     * must hold only WholeSaleEntry objects.
     */
    private Vector rows;
    /**
     * Null until the first AllocationSummaryRequest arrives, so getReportTitle returns null before
     * that.
     */
    private String reportTitle;
    
    /**
     * Registers itself as the table's model before any data has arrived, then hides the button
     * panel because this report offers no add or edit actions.
     */
    public WholeSaleReportModel(JewelMessageHandler parent,AsuiReportPanelTopComponent table) {
        owner = parent;
        this.table = table;
        
        // Needs owner to be assigned first, so the order of these two lines matters and parent
        // must not be null.
        this.dateFormatter = owner.getFormatter();
        this.table.getTable().setModel(this);
        this.table.getButtonPanel().setVisible(false);
    }
    
    /**
     * Ignores edits, which matches isCellEditable always returning false.
     */
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
    }
    
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
    
    /**
     * Picks a type by column index from a fresh 24-entry array; any index outside 0 to 23 throws
     * ArrayIndexOutOfBoundsException instead of falling back.
     */
    public Class getcolumnClass(int columnIndex) {
        return (new Class[]{
            SerialNumberCellRenderer.class,//serial no 0
            Date.class,//date 1
            String.class,//customer 2
            String.class,//item name 3
            String.class,//challan no 4
            Integer.class,//slip no 5
            Integer.class,//days 6
            String.class,//remarks 7
            BigDecimal.class,//diamond weight 8
            BigDecimal.class,//diamond rate 9
            BigDecimal.class,//diamond amount 10
            BigDecimal.class,// colour stone 11
            BigDecimal.class, //stone rate 12
            BigDecimal.class,//stone amount 13
            BigDecimal.class,//labour rate 14
            BigDecimal.class,//labour amount 15
            BigDecimal.class,//net weight 16
            BigDecimal.class,//gross weight 17
            BigDecimal.class,// amount 18
            BigDecimal.class,// hall marks charge 19
            String.class,// transaction remarks 20
            BigDecimal.class,//purity 21
            BigDecimal.class,//gold rate 22
            BigDecimal.class// gold balance 23
        })[columnIndex];
    }
    
    /**
     * Headers line up one to one with the indexes in getcolumnClass and getValueAt, so adding a
     * column means changing all three and getVisibleColumnCount together.
     */
    public String[] getColumnNames() {
        return new String[] {
            "S.No",
            "Date",
            "Customer",
            "Item Name",
            "Challan No.",
            "Slip No.",
            "Days",
            "Remarks",
            "D Wt.",
            "D Rate.",
            "D Amt.",
            "Col Stone",
            "Stone Rate",
            "Stone Amt",
            "Lab Rate",
            "Lab Amt",
            "Net Wt",
            "Gross Wt",
            "Amount",
            "Hall Marks Charge",
            "Tran Remarks",
            "Purity",
            "Gold Rate",
            "Gold Balance"};
        
    }
    
    /**
     * Turns totals off for the text, date and count columns 1 to 7 and for the remarks column 20;
     * columns 0, 8 to 19 and 21 to 23 get totals.
     */
    public boolean showTotalForColumn(int columnIndex) {
        if (columnIndex == 1 || columnIndex == 2 || columnIndex == 3 || columnIndex == 4 || columnIndex == 5 || columnIndex == 6 || columnIndex == 7 || columnIndex==20)
            return false;
        else
            return true;
    }
    
    /**
     * Must equal the 24 headers in getColumnNames.
     */
    public int getVisibleColumnCount() {
        return 24;
    }
    
    /**
     * Throws NullPointerException if rows is still null, so cells can only be read after onMessage
     * has loaded data.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        WholeSaleEntry itemiss = (WholeSaleEntry) rows.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                // Serial numbers start at one, so row index 0 shows 1.
                return rowIndex + 1;
            case 1:
                return itemiss.getDate();
            case 2:
                // A party id of zero or below means the entry has no party, and the cell is left
                // empty without a lookup.
                if (itemiss.getPartyId() > 0) {
                    return ((LedgerAccount) owner.getPartiesById().get(itemiss.getPartyId())).getName();
                } else {
                    return "";
                }
            case 3:
                // Same rule as the party column: item ids of zero or below show an empty cell.
                if (itemiss.getItemId() > 0) {
                    return ((ItemRecord) owner.getProductsById().get(itemiss.getItemId())).getName();
                } else {
                    return "";
                }
            case 4:
                return itemiss.getChallanNo();
            case 5:
                return itemiss.getSlipNo();
            case 6:
                return itemiss.getDays();
            case 7:
                return itemiss.getRemarks();
            case 8:
                // Entries of type "R" show every numeric column negated, so a diamond weight of
                // 2.5 shows as -2.5 and column totals subtract these entries. Any other type,
                // including types other than "I", shows the amount unchanged. A null type throws
                // here and in each numeric case below.
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getDiamondWeight();
                    // Each value goes through the shared default AdcNumberFormatter before
                    // negation, so the result is whatever that formatter's setAmount returns, not
                    // the raw BigDecimal.
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getDiamondWeight();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
            case 9:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getDiamondRate();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getDiamondRate();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
            case 10:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getDiamondAmount();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getDiamondAmount();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
            case 11:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getColourStoneWeight();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getColourStoneWeight();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
            case 12:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getStoneRate();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getStoneRate();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
            case 13:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getStoneAmount();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getStoneAmount();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
            case 14:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getLabourRate();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getLabourRate();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
            case 15:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getLabourAmount();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getLabourAmount();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
                
            case 16:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getNetWeight();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getNetWeight();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
                
            case 17:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getGrossWeight();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getGrossWeight();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
                
            case 18:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getAmount();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getAmount();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
                
            case 19:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getHallMarkCharge();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getHallMarkCharge();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
                
            case 20:
                // Plain text column, so it keeps its value whatever the entry type.
                return itemiss.getTransactionRemarks();
            case 21:
                // Purity and gold rate follow the same sign rule as the amounts, so an "R" entry
                // shows them negated too.
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getPurity();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getPurity();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
            case 22:
                if (itemiss.getType().equals("R")) {
                    BigDecimal big = itemiss.getGoldRate();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                } else {
                    BigDecimal big = itemiss.getGoldRate();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
            case 23:
                if(itemiss.getType().equals("R")){
                    BigDecimal big = itemiss.getGoldBalance();
                    return AdcNumberFormatter.getDefault().setAmount(big).negate();
                }else{
                    BigDecimal big = itemiss.getGoldBalance();
                    return AdcNumberFormatter.getDefault().setAmount(big);
                }
            default:
                // Indexes past 23 give an empty string, unlike getcolumnClass, which throws on
                // them.
                return "";
        }
    }
    
    public void tableMouseClickedAction(MouseEvent evt) {
        
    }
    
    public void setTableAttributes() {
        // Sets the serial-number column to 45 for both width values so it stays narrow; the other
        // columns keep the table's default widths.
        table.getTable().setColumnWidth(0, 45, 45);
    }
    
    /**
     * Re-sends the last request received by onMessage. statement is null before the first
     * load.
     */
    public void refreshTable() {
        owner.sendMessage(statement);
    }
    
    public void getAddBtnAction() {
    }
    
    public String getReportTitle() {
        return reportTitle;
    }
    
    /**
     * Any message that is not an AllocationSummaryRequest is ignored, so the rows, title and
     * stored request stay as they were.
     */
    public void onMessage(Message msg) {
        if (msg instanceof AllocationSummaryRequest) {
            statement = (AllocationSummaryRequest) msg;
            
            // The table receives the request's own entry list, so both the table and getValueAt
            // read the same rows.
            rows = statement.getEntries();
            table.getTable().setData(rows);
            
            // With dates formatted by the owner's formatter, the title reads "Whole Sale Statement
            // Report for the period : <from> to <to>".
            reportTitle = "Whole Sale Statement Report for the period : " + owner.getFormatter().formatDate(statement.getFromDate()) +
                    " to " + owner.getFormatter().formatDate(statement.getToDate());
            table.setBorder(JewelMessageHandler.createTitledBorder(reportTitle));
        }
    }
    
    /**
     * This report has no combo box, so callers get null.
     */
    public ComboBoxModel getComboBoxModel() {
        return null;
    }
    
    public void clearSelection() {
    }
    
    public void setSelectedIndex(int selectedIndex) {
    }
    
    public void setSelected(Boolean selected) {
    }
    
    /**
     * Returns the fully qualified class name, com.as.jewlerry.WholeSaleReportModel.
     */
    public String getParentName() {
        return this.getClass().getName();
    }
}
