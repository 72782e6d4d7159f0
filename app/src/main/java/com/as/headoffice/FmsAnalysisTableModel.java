/*
 * Turns an AnalysisMessage of per-item sales rows into an FMS classification table with suggested
 * order quantities. onMessage drops rows whose item code the owner cannot resolve, fills in
 * stock-based quantities and monthly averages, and sorts the rows by sale quantity from highest
 * down. It then walks the sorted rows to give each one a share of the total average quantity, a
 * running cumulative share, an F, M or S category with its norm, MUL and ROL, and an order
 * quantity where stock is at or below ROL. The view then receives the rows and a title naming the
 * period and branch. getValueAt resolves each row's item again to render cells, and refreshTable
 * hands the last report back to the owner.
 */
package com.as.headoffice;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.ReportRow;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class FmsAnalysisTableModel implements ReportTableModel {
    
    private MainApp owner;
    private AsuiReportPanelTopComponent view;
    private ValueFormatter converter;
    private String title;
    /**
     * Rows kept from the last message, sorted by sale quantity. It is null until the first
     * message, then cleared and refilled in place.
     */
    private Vector rows;
    private AnalysisMessage report = null;
    /**
     * Sums each kept row's average quantity, not its value. It is reset to zero on every message
     * and is the denominator of each row's share.
     */
    private BigDecimal TotalValue = BigDecimal.ZERO;

    public FmsAnalysisTableModel(MainApp owner,AsuiReportPanelTopComponent view) {
        super();
        this.owner = owner;
        this.view = view;
        converter = MainApp.getClient().getMenuState();
        // Base title until a message arrives; onMessage replaces it with one that adds the period
        // and the branch.
        title = "FMS Analysis Report";
        this.view.getTable().setDataSource(this);
      
    }

    @Override
    public void onIndexChanged(int action)
    {
        // Do nothing
    }

    @Override
    public void onToggle(Boolean flag)
    {
        // Do nothing
    }

    @Override
    public void onActivate()
    {
        // Do nothing
    }

    @Override
    public ComboBoxModel getComboBoxModel()
    {
        // not required
        return null;
    }

    @Override
    public void onMessage(Message msg) {
         if(msg instanceof AnalysisMessage)
         {
            AnalysisMessage analysisReport = (AnalysisMessage) msg;
            if(analysisReport != null)
            {
                // Reset first, so a second message does not add onto the previous report's total.
                this.TotalValue = BigDecimal.ZERO;
                this.report = analysisReport;
                if (rows != null)
                {
                    rows.clear();
                }
                else
                {
                    rows = new Vector();
                }
                // The period starts at the to-date moved back by getMonths: "-" plus the month
                // count is parsed as a signed int and applied with "M" through
                // ClientUtils.addPeriod. For 3 months, the title runs from three months before the
                // to-date up to the to-date.
                title = "FMS Analysis Report"+" from "+converter.formatDate(ClientUtils.addPeriod(converter.parseDate(analysisReport.getToDate()), converter.parseSignedInt("-" + analysisReport.getMonths()), "M")) +" to "+converter.formatDate(analysisReport.getToDate());
                // Branch ids arrive comma-separated. Exactly one id appends that branch's name,
                // but only if the owner finds its ledger account; two or more ids append "All
                // Branches".
                String[] storeIds = analysisReport.getBranchIds().split(",");
                 if (storeIds.length == 1) {
                    LedgerAccount LedgerAccount = owner.getDealerById(ValueFormatter.toDecimal(storeIds[0]).longValue());
                    if(LedgerAccount != null)
                    {
                        this.title += " { Branch- "+LedgerAccount.getName()+ " }";
                    }
                } else {
                    this.title +=  " { All Branches }";

                }
                Vector items=analysisReport.getRows();
                ReportRow row=null;
                Item itemObj=null;
                for(int i=0;i<items.size();i++)
                {
                    row=(ReportRow)items.elementAt(i);
                    // Rows whose item code resolves to no Item are dropped here, so they never
                    // reach the table or the total.
                    itemObj = owner.getItemById(owner.getItemCodeId(row.getItemCode()));
                    if(itemObj != null)
                    {
                        // Closing quantity is the item's current stock, and opening quantity is
                        // worked back from it: stock 40, sales 30 and purchases 10 give an opening
                        // of 40 + 30 - 10 = 60.
                        row.setClosingQty(itemObj.getStock());
                        row.setOpeningQty(row.getClosingQty().add(row.getSaleQty()).subtract(row.getPurchaseQty()));
                        // The monthly average is sales divided by getMonths at six decimals,
                        // rounded half up, so 30 over 3 months gives 10.000000 before setAmount
                        // formats it. A month count of zero makes divide throw
                        // ArithmeticException.
                        BigDecimal avgqty=row.getSaleQty().divide(ValueFormatter.toDecimal(analysisReport.getMonths()+""), 6, BigDecimal.ROUND_HALF_UP);
                        row.setAvgQty(AdcNumberFormatter.getDefault().setAmount(avgqty));
                        // Sale value is averaged the same way. This average is stored for display
                        // but does not enter TotalValue.
                        BigDecimal avgValue=row.getSaleValue().divide(ValueFormatter.toDecimal(analysisReport.getMonths()+""), 6, BigDecimal.ROUND_HALF_UP);
                        row.setAvgValue(AdcNumberFormatter.getDefault().setAmount(avgValue));
                        TotalValue=TotalValue.add(ValueFormatter.nullToZero(row.getAvgQty()));
                        rows.add(row);
                    }
                }
                // ItemValueComparator orders the rows by sale quantity, highest first, so the
                // cumulative shares below build up from the biggest sellers.
                Collections.sort(rows, new ItemValueComparator(this, false));
                BigDecimal intValue = BigDecimal.ZERO;
                 for(int i =0; i<rows.size();i++)
                {
                    row = (ReportRow)(rows.elementAt(i));
                    // The item is looked up again the same way as in the first loop; its stock and
                    // rate drive the reorder step below.
                    itemObj = owner.getItemById(owner.getItemCodeId(row.getItemCode()));
                    // Share at 3 decimals, half up: average 25 against a total of 200 gives
                    // 12.500. A zero total, which happens when every kept row averages zero,
                    // gives a share of zero.
                    row.setPercentOfTotal(TotalValue.signum() == 0 ? BigDecimal.ZERO : (row.getAvgQty().multiply(ValueFormatter.toDecimal("100"))).divide(TotalValue, 3, BigDecimal.ROUND_HALF_UP));
                    // Running total of shares in sorted order: shares of 50, 30 and 20 give
                    // cumulatives of 50, 80 and 100.
                    intValue=intValue.add(row.getPercentOfTotal());
                    row.setCumulative(intValue);
                    // Bands by cumulative share: below 71 is F with the fast norm, 71 up to below
                    // 91 is M with the medium norm, and 91 up to below 101 is S with the slow
                    // norm. Above that, no category, norm, MUL or ROL is set. Cumulatives of 50,
                    // 80 and 100 give F, M and S.
                    if(ValueFormatter.compare(intValue, ValueFormatter.toDecimal("71")) ==-1)
                    {
                       row.setCategory("F");
                       row.setFmsNorm(ValueFormatter.toDecimal(analysisReport.getFastNorm()+""));
                       // MUL is the average times the band's norm, and ROL is the average times
                       // the report's ROL factor; an average of 10 with norm 3 and factor 2 gives
                       // MUL 30 and ROL 20.
                       row.setMul(row.getAvgQty().multiply(row.getFmsNorm()));
                       row.setReorderLevel(row.getAvgQty().multiply(ValueFormatter.toDecimal(analysisReport.getRolFactor()+"")));
                    }
                    else if(ValueFormatter.compare(intValue, ValueFormatter.toDecimal("71")) !=-1 && ValueFormatter.compare(intValue, ValueFormatter.toDecimal("91")) ==-1)
                    {
                        row.setCategory("M");
                        row.setFmsNorm(ValueFormatter.toDecimal(analysisReport.getMediumNorm()+""));
                        row.setMul(row.getAvgQty().multiply(row.getFmsNorm()));
                        row.setReorderLevel(row.getAvgQty().multiply(ValueFormatter.toDecimal(analysisReport.getRolFactor()+"")));
                     }
                     else if(ValueFormatter.compare(intValue, ValueFormatter.toDecimal("91")) !=-1 && ValueFormatter.compare(intValue, ValueFormatter.toDecimal("101")) ==-1)
                     {
                        row.setCategory("S");
                        row.setFmsNorm(ValueFormatter.toDecimal(analysisReport.getSlowNorm()+""));
                        row.setMul(row.getAvgQty().multiply(row.getFmsNorm()));
                        row.setReorderLevel(row.getAvgQty().multiply(ValueFormatter.toDecimal(analysisReport.getRolFactor()+"")));
                     }
                     // Only items whose current stock is not above ROL get an order quantity and
                     // value here; other rows keep whatever they already held.
                     if(ValueFormatter.compare(itemObj.getStock(), row.getReorderLevel()) != 1)
                     {
                         // The suggested order is MUL minus stock minus the quantity already on
                         // purchase order. It is kept only when ValueFormatter.compare ranks it
                         // above null, otherwise it is zero: MUL 30, stock 12 and 8 on order give
                         // 10.
                         BigDecimal qty=ValueFormatter.compare(row.getMul().subtract(itemObj.getStock()).subtract(row.getPurchaseOrderQty()),null)>0? row.getMul().subtract(itemObj.getStock()).subtract(row.getPurchaseOrderQty()):BigDecimal.ZERO;
                         row.setOrderQty(qty);
                         // A null item rate counts as zero, which gives an order value of zero.
                         BigDecimal OrderValue=row.getOrderQty().multiply(ValueFormatter.nullToZero(itemObj.getRate()));
                         row.setOrderValue(AdcNumberFormatter.getDefault().setAmount(OrderValue));
                     }
                }
                 // Rows go to the table before the title reaches the view.
                 this.view.getTable().setRows(rows);
                 this.view.setReportTitle(title);
                 
             }
         }
    }

    @Override
    public boolean showTotalForColumn(int column)
    {
          // Totals cover the serial-number column and every quantity and amount column, except
          // Rate, % of Tot, Cumm., Cat. and FMS Norm.
          switch (column)
         {
            /* SNo */case 0:
            /* O/Qty */case 5:
            /* Pur. Qty */case 6:
            /* C/Qty */case 7:
            /* Sale Qty */case 8:
            /* Avg. Qty */case 9:
            /* Avg. Value */case 10:
            /* MUL */case 15:
            /* ROL */case 16:
            /* Purchase Order */case 17:
            /* Order Qty */case 18:
            /* Order Val. */case 19:
                return true;
            default:
                return false;
        }
    }

    @Override
    public String[] getColumnNames() {
      // Twenty headings, whose positions must match getcolumnClass, the cases in getValueAt and
      // getVisibleColumnCount.
      return new String[]{"S.No","Item","Desc","Group","Rate","O/Qty","Pur. Qty","C/Qty","Sale Qty","Avg. Qty","Avg. Value","% of Tot","Cumm.","Cat.","FMS Norm","MUL","ROL","Purchase Order","Order Qty","Order Val."};
        
    }

    @Override
    public boolean isCellEditable(int row, int col) {
      return false;
    }

    @Override
    public int getVisibleColumnCount() {
      return 20;
    }

    @Override
    public Class getcolumnClass(int column) {
         // The array is indexed by column, so any column outside 0 to 19 throws
         // ArrayIndexOutOfBoundsException.
         return new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class,String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class}[column];
    
    }

    @Override
    public Object getValueAt(int row, int column) {
       ReportRow obj=(ReportRow)rows.elementAt(row);
        // Each cell looks its item up again through the owner; when that lookup finds nothing,
        // every column of the row shows null.
        Item item=owner.getItemById(owner.getItemCodeId(obj.getItemCode()));
        if(item != null)
        {
            switch (column)
         {
            /* SNo */
            case 0:
                return row + 1;
                /* ItemId */
            case 1:
                return item.getItemNo();
                /* Desc */
            case 2:
                return item.getDescription();
                /* Group */
             case 3:{
                    // The group name comes from a further owner lookup by the item's group id.
                    return owner.getItemGroupById(item.getGroupId()).getGroupName();
                 }
                /* Rate */
            case 4:{
                BigDecimal i=  item.getRate();
                return AdcNumberFormatter.getDefault().setAmount(i);
                 }
                /*O/qty*/
            case 5:{
                // Quantity columns pass formatQuantity the flag that MainApp.getItemFlag returns
                // for the item's unit id.
                return converter.formatQuantity(MainApp.getItemFlag(item.getUnitId()), obj.getOpeningQty());
                 }
                 /*P/qTY*/
            case 6:
                return converter.formatQuantity(MainApp.getItemFlag(item.getUnitId()), obj.getPurchaseQty());
                /*C/Qty*/
            case 7:
                return converter.formatQuantity(MainApp.getItemFlag(item.getUnitId()), obj.getClosingQty());
                 /*SaleQty*/
            case 8:
                return converter.formatQuantity(MainApp.getItemFlag(item.getUnitId()), obj.getSaleQty());
             /*Avq Qty*/
            case 9:
                return converter.formatQuantity(MainApp.getItemFlag(item.getUnitId()), obj.getAvgQty());
                /*Avg Value*/
            case 10:{
                BigDecimal avgValue=  obj.getAvgValue();
                return AdcNumberFormatter.getDefault().setAmount(avgValue);
                 }
              /*percentage*/
            case 11:{
                BigDecimal per=  obj.getPercentOfTotal();
                return AdcNumberFormatter.getDefault().setAmount(per);
                 }
            /*Cummulative*/
            case 12:{
                BigDecimal cum=  obj.getCumulative() ;
                return AdcNumberFormatter.getDefault().setAmount(cum);
                }
             /*Category*/
            case 13:
              // A row whose cumulative share reached 101 or more has no category and shows an
              // empty cell.
              if(obj.getCategory()!=null)
              {
                return  obj.getCategory();
              }
              else
              {
                return "";
              }
            /*FMS*/
            case 14:
                  // The norm is returned unformatted, unlike the quantity columns.
                  return obj.getFmsNorm();
              /*ROL*/
            case 16:
                // ROL's case comes before MUL's, but each column number still maps to its own
                // heading: 15 is MUL and 16 is ROL.
                return converter.formatQuantity(MainApp.getItemFlag(item.getUnitId()), obj.getReorderLevel());
            /*MUL*/
            case 15:
                return converter.formatQuantity(MainApp.getItemFlag(item.getUnitId()), obj.getMul());
            /*Purchase Order*/
            case 17:
                return converter.formatQuantity(MainApp.getItemFlag(item.getUnitId()), obj.getPurchaseOrderQty());
            /*OrderQty*/
            case 18:
                return converter.formatQuantity(MainApp.getItemFlag(item.getUnitId()), obj.getOrderQty());                
            /*Order Value*/
            case 19:
            {
                BigDecimal oerder=obj.getOrderValue();
                return AdcNumberFormatter.getDefault().setAmount(oerder);
            }
            default:
                return null;
        }
        }
        return null;
    }
    @Override
    public void tableMouseClickedAction(MouseEvent me) {
        // Do nothing
    }
    @Override
    public void setTableAttributes() {
        view.getTable().setColumnWidth(0, 45, 45);
        // Column 10, Avg. Value, gets an AmountCellRenderer; column 0 gets 45 for both size
        // arguments.
        view.getTable().setColumnRenderer(10,new AmountCellRenderer());
    }

    @Override
    public void refreshTable() {
        // Passes the last report back to the owner; this is null if no message has been handled
        // yet.
        owner.initModule(report);
    }

    @Override
    public String getReportTitle() {
      return title;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Do nothing
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
     // do nothing
    }
    
}
