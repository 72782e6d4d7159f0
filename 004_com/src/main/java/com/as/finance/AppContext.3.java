package com.as.finance;
import com.as.client.asui.common.ClientDataCache;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import org.openide.util.Exceptions;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ServerRequest;
import com.as.interfaces.WaitDialog;
import com.app.lib.utility.JsonConverter;

/**
 * Routes a server response by its action name to a dialog, a print or a list view; an action that
 * matches no branch, or a null action, is ignored without any message.
 */
public final class AppContext implements com.as.client.asui.common.ResponseListener
{
    private Hashtable entries;

    private void handleResponse(ServerRequest request)
    {
        String invoked = null;
        String ref = null;
        if (request.getAction() != null && request.getAction().equals("genewaybill"))
        {
           // The wait dialog is hidden before any outcome is shown, and it is hidden even when
           // this client did not send the request.
           WaitDialog waitDialog = WaitDialog.create(ClientDataCache.getInstance().getFrame(), false);
           if (waitDialog !=null){
            waitDialog.hide();
        }
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                // only the client that sent the request is notified
                if (request.isOriginalClient())
                {
                    invoked = "E Way Generated Successfully \n EWay Bill No. " + request.getEwayBillNo();
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), invoked + "");
                    // The pending e-way generation count drops by one only on success for the
                    // sending client; a failure leaves it unchanged, and nothing here keeps it
                    // from going below zero.
                    ClientDataCache.getInstance().setEwayGenCount(ClientDataCache.getInstance().getEwayGenCount() - 1);
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "EWay Generation Failed";
                    // Unlike the other failure branches, this one also appends getMessage, so a
                    // null message shows up as the text "null".
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage() + " " + request.getMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
       else if (request.getAction() != null && (request.getAction().equals("genewaybill_slip")||request.getAction().equals("genewaybill_issue")))
        {
           WaitDialog waitDialog = WaitDialog.create(ClientDataCache.getInstance().getFrame(), false);
           if (waitDialog !=null){
            waitDialog.hide();
        }
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                if (request.isOriginalClient())
                {
                    invoked = "E Way Generated Successfully \n EWay Bill No. " + request.getEwayBillNo();
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), invoked + "");
                    ClientDataCache.getInstance().setEwayGenCount(ClientDataCache.getInstance().getEwayGenCount() - 1);
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "EWay Generation Failed";
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
        else if (request.getAction() != null && request.getAction().equals("geneinvbill"))
        {
           WaitDialog waitDialog = WaitDialog.create(ClientDataCache.getInstance().getFrame(), false);
           if (waitDialog !=null){
            waitDialog.hide();
        }
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                if (request.isOriginalClient())
                {
                    invoked = "E Invoice Generated Successfully \n E Invoice Bill No. " + request.getInvoiceNo();
                    // A fail message on a successful e-invoice carries the e-way part of a
                    // combined run, so it replaces the plain invoice text rather than reporting an
                    // error.
                    if (request.getFailMessage() != null)
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "E Invoice and E Way Generated Successfully \n" + request.getFailMessage());
                    else MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), invoked + "");
                    // The pending e-invoice count drops by one on success, including when the
                    // combined e-invoice and e-way text is shown.
                    ClientDataCache.getInstance().setEinvGenCount(ClientDataCache.getInstance().getEinvGenCount() - 1);
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "E Invoice Generation Failed";
                    invoked = request.getFailMessage() != null
                            ? ref + " \n" + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
       else if (request.getAction() != null && request.getAction().equals("searchTrnId"))
        {
            // Print-time verification results go only to the entry dialog and return early, so no
            // status dialog is shown for them.
            if (request.isPrintRequest()) {
              EntryDialog  eDialog = EntryDialog.getInstance();
              eDialog.handleVerificationResult(request);
              return;
            }
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                if (request.isOriginalClient())
                {
                    invoked = request.getMessage();
                    // The success text is the server message shown as is; a null message reaches
                    // showMessage without a guard.
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), invoked);
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "Transpor ID Verfication Failed \n";
                    invoked = request.getFailMessage() != null
                            ? ref+request.getFailMessage()
                            : ref;
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
       
        else if (request.getAction() != null && request.getAction().equals("cancelewaybill"))
        {
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                if (request.isOriginalClient())
                {
                    invoked = "E Way Bill Cancelled Successfully against EWay Bill No. " + request.getEwayBillNo();
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "E Way Bill Cancellation Failed";
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
        else if (request.getAction() != null && request.getAction().equals("getewaybill"))
        {
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                  // The print runs on success without the isOriginalClient check, so every client
                  // that receives this response prints it, while failures are shown only to the
                  // sender.
                  System.out.println("Response Recevied from Eway :- "+request.getMessage());
                  try {
                      System.out.println("Try to convert json to pojo");
                   com.as.common.gstMessages.EwayBillResponse ewayResponse = (com.as.common.gstMessages.EwayBillResponse) JsonConverter.getInstance().fromJson(request.getMessage(), com.as.common.gstMessages.EwayBillResponse.class);
                  System.out.println("Convertd object \n"+ewayResponse);
                  com.lanriza.EWayBillPrinter printer = new com.lanriza.EWayBillPrinter();
                  System.out.println("PrintEWay object created");
                  printer.printEwayBill(ewayResponse);
                  System.out.println("wow you successfully create eway print");
                  } catch (Exception ex) {
                    System.out.println("Exception in parsing eway json"+ex);
                     // Parse and print errors are only logged; the user sees no dialog.
                     Exceptions.printStackTrace(ex);
                      
                  }
                      
              }
                
            
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "E Way Bill Print Failed";
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
        else if (request.getAction() != null && request.getAction().equals("getewaybillbydate"))
        {
            // A null message drops the response silently, failures included, so the error dialog
            // below needs a non-null message too.
            if (request.getMessage()!= null)
            {
              if (request.getStatus() != null && request.getStatus().equals("1"))
               {
                  System.out.println("Response Recevied from Eway :- "+request.getMessage());
                  try {
                      ArrayList <Map<String, Object>> mList = (ArrayList <Map<String, Object>>) JsonConverter.getInstance().toList(request.getMessage());
                      // A null list shows "No data to show !"; an empty list still opens the view,
                      // with no rows.
                      if (mList != null)
                      {
                          EwayBillListView eList = EwayBillListView.getInstance();
                          // Type, items and response are set on the shared list view, so a later
                          // response replaces the earlier one.
                          eList.setType("EWAY_GENERATED");
                          Vector result = new Vector();
                          result.addAll(mList);
                          eList.setItems(result);
                          eList.setResponse(request);
                          
                      }
                      else MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "No data to show !");      
                  }
                  catch(Exception ex)
                  {
                    System.out.println("Exception in parsing eway json"+ex);
                     Exceptions.printStackTrace(ex);
                      
                  }
              }  
            else
            {
                
                    if (request.isOriginalClient())
                    {
                        ref = "Error Occured while fetching E-Way Bills : ";
                        invoked = request.getFailMessage() != null
                                ? ref + " " + request.getFailMessage()
                                : ref;
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                    }
            }
            }
           
        }else if (request.getAction() != null && request.getAction().equals("geteinvbill"))
        {
            // Like getewaybill, the success path prints for every receiving client, not only the
            // sender.
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                  System.out.println("Response Recevied from EInvoice :- "+request.getMessage());
                  try {
                      
                      System.out.println("Try to convert json to pojo");
                      // The signed QR code comes from the message map, not from the trimmed data;
                      // a missing "SignedQRCode" key makes toString throw a NullPointerException,
                      // caught below, and the print is skipped.
                      Map<String, Object> mList = (Map<String, Object>) JsonConverter.getInstance().toMap(request.getMessage());
                    // cut the invoice JSON out of the wrapped data: drop the first 6 and the last 10 characters
                    String invoiceObject = request.getData().substring(6);
                    int suffixLength = 10;
                    int endIndex = invoiceObject.length() - suffixLength;
                    String trimmedString = invoiceObject.substring(0, endIndex);   
                   com.as.common.gstMessages.EinvoiceResponse einvoiceResponse = (com.as.common.gstMessages.EinvoiceResponse) JsonConverter.getInstance().fromJson(trimmedString, com.as.common.gstMessages.EinvoiceResponse.class);
                  System.out.println("Convertd object \n"+einvoiceResponse);
                  com.lanriza.EInvoicePrinter printer = new com.lanriza.EInvoicePrinter();
                  System.out.println("Print EINV object created");
                  einvoiceResponse.setQrcode(mList.get("SignedQRCode").toString());
                  printer.printInvoice(einvoiceResponse);
                  System.out.println("wow you successfully create EInvoice print");
                  } catch (Exception ex) {
                    System.out.println("Exception in parsing EInvoice json"+ex);
                     Exceptions.printStackTrace(ex);
                      
                  }
                      
              }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "EInvoice Bill Print Failed";
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
        else if (request.getAction() != null && request.getAction().equals("canceleinvbill"))
        {
            if (request.getStatus() != null && request.getStatus().equals("1"))
            {
                if (request.isOriginalClient())
                {
                    // The label reads EWay Bill No. but the number shown is the invoice number.
                    invoked = "E Invoice Bill Cancelled Successfully against EWay Bill No. " + request.getInvoiceNo();
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
            else
            {
                if (request.isOriginalClient())
                {
                    ref = "E Invoice Bill Cancellation Failed \n";
                    invoked = request.getFailMessage() != null
                            ? ref + " " + request.getFailMessage()
                            : ref;
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), invoked + "");
                }
            }
        }
       
    }
}
