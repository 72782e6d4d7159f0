/*
 * Checks GST return data on the client, showing an error dialog over the client frame and
 * returning false at the first problem found. validateInvoices checks each invoice's required
 * fields according to the return section named by its getOldName value. The two static HSN methods
 * look up each row's HSN code through TaxCalculator, validate it through AppCache2, and also
 * reject rows whose state id is 46. One of them takes GSTR-2 records with their own item name, and
 * the other takes any InvoiceRecord and finds the item name by id.
 */
package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.Gstr2InvoiceRecord;
import com.as.common.messages.GstrInvoice;
import com.as.common.messages.HsnCode;

import java.util.Vector;

public final class GstReturnValidator
{
    /**
     * Created on the first getInstance call and returned by every later call; only
     * validateInvoices needs an instance, since the HSN methods are static.
     */
    private static GstReturnValidator instance;
    
    public static GstReturnValidator getInstance()
    {
        if (instance == null)
        {
            return (instance = new GstReturnValidator());
        }
        
        return instance;
    }

    /**
     * Walks the list in order and stops at the first failing invoice; the message carries its
     * one-based position, e.g. the third element gives "S.No. 3". Elements are cast to
     * GstrInvoice, so any other type throws ClassCastException.
     */
    public final boolean validateInvoices(Vector gstReturnList)
    {
        for (int i = 0; i < gstReturnList.size(); i++)
        {
            GstrInvoice gst = (GstrInvoice) gstReturnList.elementAt(i);
            // An invoice with a null section name, or a name other than the five below, passes
            // without checks.
            if(gst.getOldName() != null)
            {
                // b2b needs both ctin and place of supply; null and empty strings both fail.
                if(gst.getOldName().equals("b2b"))
                {
                    if (gst.getCtin() == null || gst.getCtin().isEmpty())
                    {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Ctin does not exist at S.No. " + (i + 1));           
                        return false;
                    }

                    // Invoice details are read without a null check, so an invoice lacking them
                    // throws here instead of showing a dialog.
                    if (gst.getInvoiceDetails().getPlaceOfSupply() == null || gst.getInvoiceDetails().getPlaceOfSupply().isEmpty())
                    {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Place of Supply does not exist at S.No." + (i + 1));           
                        return false;
                    }                
                }
                else if(gst.getOldName().equals("b2cl"))
                {
                    if ((gst.getInvoiceDetails().getPlaceOfSupply() == null) || (gst.getInvoiceDetails().getPlaceOfSupply().isEmpty()))
                    {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Place of Supply does not exist at S.No. " + (i + 1));           
                        return false;
                    }             
                }
                else if(gst.getOldName().equals("cdnr"))
                {
                    // cdnr checks ctin first, then the document number and date.
                    if ((gst.getCtin() == null) || (gst.getCtin().isEmpty()))
                    {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Ctin does not exist at S.No. " + (i + 1));           
                        return false;
                    }

                    if ((gst.getDocNumber() == null) || (gst.getDocNumber().isEmpty()) || (gst.getDocDate() == null))
                    {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Return Doc Number / Date not found at S.No. " + (i + 1));           
                        return false;
                    }               
                }
                else if(gst.getOldName().equals("cdnur"))
                {
                    // cdnur needs an unregistered type and a note date from the invoice details.
                    if ((gst.getUnregisteredType() == null) || (gst.getUnregisteredType().isEmpty()) || (gst.getInvoiceDetails().getNoteDate() == null))
                    {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Mannual return cannot be updated at S.No. " + (i + 1));           
                        return false;
                    }                       
                }
                else if(gst.getOldName().equals("exp"))
                {
                    // exp needs a document number and date; an empty number fails the same as a
                    // null one.
                    if ((gst.getDocNumber() == null) || (gst.getDocNumber().isEmpty()) || (gst.getDocDate() == null))
                    {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Invoice number cannot be empty at S.No. " + (i + 1));           
                        return false;
                    }            
                }
            }
        }
        
        return true;
    }
    
    /**
     * A record passes the HSN check only when validateHsn returns a response whose
     * isDuplicateRequest flag is true. The HSN check runs before the state check, so a record
     * failing both shows only the HSN message. An empty vector returns true.
     */
    public static boolean validateHsnCodes(Vector<Gstr2InvoiceRecord>invoices)
    {
        for(Gstr2InvoiceRecord invoice : invoices)
        {
            String hsnNo = TaxCalculator.getInstance().getHsnCode(invoice);
            HsnCode ValidResponse = AppCache2.getInstance().validateHsn(hsnNo);
            
            if(ValidResponse == null || (ValidResponse.isDuplicateRequest() == false))
            {
                // The message names the item with the record's own item name.
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Invalid HSN " + " for" + AddressFormatter.getInstance().describeItem(invoice.getItemName(), hsnNo));   
                return false;
            }  
            else if(invoice.getStateId() > 0 && invoice.getStateId() == 46)
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "State Code -28 is not Valid For GSTR1 Return ");   
                return false;
            }
        }
        
        return true;
    }

    /**
     * validateHsnCodes for GSTR-1 rows (004 Gstr1ReportModel, as InvoiceRowValidator.validateRows):
     * stops at the first row whose item's HSN code the HSN master does not confirm, or whose state
     * id is 46. An empty list passes.
     */
    public static boolean validateRowHsnCodes(Vector<? extends com.as.common.InvoiceRecord> rows)
    {
        for (com.as.common.InvoiceRecord row : rows)
        {
            String hsnNo = TaxCalculator.getInstance().getHsnCode(row);
            HsnCode validResponse = AppCache2.getInstance().validateHsn(hsnNo);
            if (validResponse == null || (validResponse.isDuplicateRequest() == false))
            {
                // The item name is found by item id in the client cache; an id missing from the
                // cache passes a null name to describeItem.
                com.as.common.messages.Item item = ClientDataCache.getInstance().getItemsById().get(Long.valueOf(row.getItemId()));
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Invalid HSN " + " for" + AddressFormatter.getInstance().describeItem(item == null ? null : item.getName(), hsnNo));
                return false;
            }
            else if (row.getStateId() > 0 && row.getStateId() == 46)
            {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "State Code -28 is not Valid For GSTR1 Return ");
                return false;
            }
        }
        return true;
    }
}
