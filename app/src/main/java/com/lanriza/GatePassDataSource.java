/*
 * Feeds gate pass rows to a JasperReports fill. The constructor takes an iterator over the row
 * vector, and each next() call moves the current GatePassItem forward. getFieldValue turns that
 * item into the value for one report field, chosen by the field's trimmed name. Names, dates,
 * document codes and customer numbers are looked up through the owning report's context and
 * session formatter. Several fields return HTML fragments such as <b> and <br> as plain text for
 * the template.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.common.GatePassItem;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class GatePassDataSource implements JRDataSource {

    /**
     * Walks the rows in vector order; GatePassReport pads the vector before this source is built
     * over it.
     */
    private Iterator iterator;
    /**
     * The row the fill is on. It is null until the first next() returns true, so getFieldValue
     * must only be called after that.
     */
    private GatePassItem item;
    private GatePassReport report;

    
    public GatePassDataSource(GatePassReport rpt,Vector baseexpTaxRows){

        report = rpt;
        iterator = baseexpTaxRows.listIterator();

    }

    @Override
    public final Object getFieldValue(JRField jrField) {

        if((jrField.getName().trim()).equals("remarks")){
            return item.getRemarks();
        }
         if((jrField.getName().trim()).equals("qty")){
            return item.getQuantity();
        }
           if((jrField.getName().trim()).equals("date")){
            return report.context.session.getFormatter().formatShortDate(item.getDate());
        }
           if((jrField.getName().trim()).equals("inv_no")){
            return report.context.getCode(item.getSeriesId())+" "+item.getInvoiceNo();
        }
         if((jrField.getName().trim()).equals("weight")){
            return ""+item.getWeight();
        }
         if((jrField.getName().trim()).equals("name")){
             // A party id of zero or less, as on blank padding rows, yields an empty name instead
             // of an account lookup.
             if(item.getPartyId()>0)
            return "<b>"+report.context.session.getFormatter().getAccountName(item.getPartyId(),(String)null)+" </b>";
             return "";
        }
          if((jrField.getName().trim()).equals("transporter")){
            return item.getTransporter();
        }
          if ((jrField.getName().trim()).equals("noOfCases")) {
              if (item.getNoOfCases() != null) {
                  return item.getNoOfCases().trim();
              }
              return "";
          }
          
         if ((jrField.getName().trim()).equals("invoice")) {
             if (item.getInvoiceNo() !=null) {
                  return item.getInvoiceNo();
              }
              return "";
          }
         
         if ((jrField.getName().trim()).equals("InvoiceAmt")) {
             String invoiceAmt ="";
             if (item.getInvoiceNo() !=null) {
                  // Bold document number built from the series id and the invoice number parsed as
                  // a number. The amount follows after a <br>, so a row with only an amount starts
                  // with the line break.
                  invoiceAmt = " <b>"+ ValueFormatter.formatDocumentNo(item.getSeriesId(),report.context.session.getFormatter().parseNumber(item.getInvoiceNo()))+" </b>  ";
              }
             invoiceAmt +="<br>";
             if (item.getInvoiceAmount() !=null) {
                  BigDecimal invAmt = item.getInvoiceAmount();
                  BigDecimal currentValue =  AdcNumberFormatter.getDefault().setAmount(invAmt);
                  invoiceAmt +=currentValue;
              }
                return invoiceAmt;
              }
        
         if ((jrField.getName().trim()).equals("Address")) {
             // Party name with its <br> tags removed. When the party id is positive and its ledger
             // account has a customer number, " C No." and that number are appended; otherwise the
             // name stands alone.
             return report.context.getNameById(item.getPartyId(),true).replaceAll("<br>","")+((item.getPartyId()>0)?(((LedgerAccount) report.context.session.getAccounts().get(Long.valueOf(item.getPartyId()))).getCustomerNo()!=null)?" C No."+((LedgerAccount) report.context.session.getAccounts().get(Long.valueOf(item.getPartyId()))).getCustomerNo():"":"");
              }
    
         if ((jrField.getName().trim()).equals("destination")) {
             String stateCode = "";
             // A positive row count is formatted as a state code and appended on a new line after
             // the destination; a null destination contributes an empty string.
             if (item.getRows() > 0) {
                 DocumentPrintHelper.getInstance();
                 stateCode = "\n State Code :" + DocumentPrintHelper.formatStateCode((long) item.getRows());
             }
             return ((item.getDestination() != null)? item.getDestination():"") + stateCode;
              }

     return null;
    }

    @Override
    public final boolean next() {
        // Returning false ends the fill; item keeps the last row.
        if(iterator.hasNext()){
            item = (GatePassItem)iterator.next();
            return true;
        }else{
            return false;
        }
    }
}
