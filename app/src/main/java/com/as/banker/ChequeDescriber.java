/*
 * Turns a cheque transaction message into an HTML summary: the supplier and customer names with
 * their rates, the cheque number, due date, amount and period. A single lazily created instance
 * keeps the BankerHandler it uses to resolve ledger ids to names. It also keeps the ValueFormatter
 * it uses to format the due date.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupCodes;
import com.as.common.messages.TransactionMessage;

public final class ChequeDescriber{
    private static ChequeDescriber instance;
    private BankerHandler context;
    private ValueFormatter numbers;
    /**
     * Creates the instance on the first call, bound to whatever BankerHandler.getInstance()
     * returns at that moment. Later calls reuse it.
     */
    public static ChequeDescriber getInstance(){
        if(instance==null)
            instance=new ChequeDescriber(BankerHandler.getInstance());
        return instance;
    }
    private ChequeDescriber(BankerHandler context){
        this.context=context;
        numbers=ClientDataCache.getInstance().getMenuState();
    }
    /**
     * Returns null for a null cheque. Otherwise it builds one line per item, and both rates carry
     * the label of the same rate basis. The <html> prefix makes Swing components render the <b>
     * and <br> tags.
     */
    public final String describe(TransactionMessage cheque){
        if(cheque!=null){
            StringBuffer buffer= new StringBuffer();
            buffer.append("<html>");
            buffer.append("Supplier <b>"+context.findById(cheque.getSupplierId()).getName()+" @ "+AdcNumberFormatter.getDefault().setAmount(cheque.getSupplierRate()) + " %  ("+ LookupCodes.getInstance().getLabel(cheque.getRateBasis())+")</b>");
            buffer.append("<br>");
            buffer.append("Customer <b>"+context.findById(cheque.getCustomerId()).getName()+"</b> @ <b>"+AdcNumberFormatter.getDefault().setAmount(cheque.getCustomerRate()) + " %  ("+ LookupCodes.getInstance().getLabel(cheque.getRateBasis())+")</b>");
            buffer.append("<br>");
            buffer.append("Cheque No.<b> "+cheque.getChequeNo()+"</b>");
            buffer.append("<br>");
            buffer.append("Due Date <b>"+numbers.formatDate(cheque.getDueDate())+"</b>");
            buffer.append("<br>");
            buffer.append("Amount <b>"+AdcNumberFormatter.getDefault().setAmount(cheque.getAmount())+"</b>");
            buffer.append("<br>");
            buffer.append("Period <b>"+ cheque.getPeriod()+" ("+LookupCodes.getInstance().getLabel(cheque.getPeriodUnit())+")</b>");
            buffer.append("</html>");
            return buffer.toString();
        }
        return null;
    }
}
