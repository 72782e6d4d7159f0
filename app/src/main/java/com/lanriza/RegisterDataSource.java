/*
 * Feeds JasperReports one GatePassItem per row for the register layouts that RegisterReports
 * shows. next advances an iterator over the Vector given at construction. getFieldValue maps each
 * field name to a value from the current row, using the owning report's formatter and context for
 * dates, voucher prefixes, account cities and agent names. Amounts go through AdcNumberFormatter,
 * and unlisted names yield null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.GatePassItem;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class RegisterDataSource implements JRDataSource{

    private Iterator rowIterator;
    private GatePassItem currentRow;
    private RegisterReports report;

    /**
     * Only valid after next has returned true, and names are matched exactly.
     */
    public Object getFieldValue(JRField jRField) 
    {
        if(jRField.getName().equals("v_date")){
            return report.formatter.formatDate(currentRow.getDate());
        }        
        if(jRField.getName().equals("challan_no")){
            // The voucher type's prefix, a space, then the voucher number, so prefix "GP" and
            // number 12 give "GP 12".
            return report.context.getVoucherPrefix(currentRow.getVoucherTypeId())+" "+currentRow.getVoucherNumber();
        }
        if(jRField.getName().equals("name")){
            return currentRow.getAccountName();
        }
        if(jRField.getName().equals("city"))
        {
            // The account is looked up twice, and a null city becomes an empty string.
            if(report.context.getAccount(currentRow.getAccountId()).getCity()!=null)
                  return report.context.getAccount(currentRow.getAccountId()).getCity();
            else return "";
        }
        if(jRField.getName().equals("IAmount"))
        {
            BigDecimal big=currentRow.getInvoiceAmount();
            return AdcNumberFormatter.getDefault().setAmount(big);
        }
        if(jRField.getName().equals("Tax2")){
            return currentRow.getTax2();
        }
        if(jRField.getName().equals("Amount"))
        {
            BigDecimal big=currentRow.getAmount();
            return AdcNumberFormatter.getDefault().setAmount(big);
        }
        
        if(jRField.getName().equals("subtotal"))
        {
            BigDecimal big = currentRow.getSubtotal();
            return AdcNumberFormatter.getDefault().setAmount(big);
        }

        if (jRField.getName().equals("challan_no"))
        {
            return currentRow.getChallanNumber() + "";
        }
        if(jRField.getName().equals("state"))
        {
            // Account ids of 0 or less give an empty string without any lookup.
            return (currentRow.getAccountId()>0) ? ValueFormatter.getStateName(currentRow.getAccountId()) : "";
        }
        if(jRField.getName().equals("dispatch"))
        {
            return currentRow.getDispatch();
        }
        if(jRField.getName().equals("desc"))
        {
            return currentRow.getDescription();
        }
        if(jRField.getName().equals("agent"))
        {
            // Agent ids of 0 or less give an empty string, otherwise the agent account's name is
            // looked up.
            return (currentRow.getAgentId()>0) ? report.context.getAccount(currentRow.getAgentId()).getName() : "";
        }
        if(jRField.getName().equals("qty"))
        {
            return currentRow.getQuantity();
        }


        return null;
    }

    /**
     * Once the iterator is exhausted this returns false and leaves currentRow on the last item.
     */
    public boolean next() {
        if(rowIterator.hasNext()) {
            currentRow = (GatePassItem)rowIterator.next();
            return true;
        }
        return false;
    }
    
  /**
   * The iterator is taken here, so items must not be structurally changed while a report fills
   * from it.
   */
  public RegisterDataSource(RegisterReports report,Vector items) {
    this.report=report;
    rowIterator = items.listIterator();
  }

}
