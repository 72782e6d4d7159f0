/*
 * Prints one sale invoice from an InvoiceRequest. createPrint() turns each request item into a
 * display InvoiceItem with a formatted name, rounded quantity, summed tax and combined tax rate.
 * It pads the rows to whole pages of 12 and fills the F_C_invoice template with company, party and
 * invoice parameters. show() then opens a preview viewer, writes a PDF under the user's prints
 * folder and opens it through the Windows shell, or opens a titled ReportViewer, depending on the
 * preview flag and the session setting. setPreview must be called before show() to take effect.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.ItemMaster;
import com.as.common.InvoiceItem;
import com.as.common.TaxRate2;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.ItemDescriptor;
import com.as.common.messages.DocumentOptions;
import com.as.report.InvoiceDataSource;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class SaleInvoicePrinter
{
  /**
   * When true, show() only builds a preview viewer and skips both the PDF and the normal viewer.
   */
  private boolean preview = false;
  private InvoiceRequest request;
  private ValueFormatter formatter;
  private ReportFacade context;
  /**
   * Document number formatted once from the series id and invoice number. It is used in the
   * invoice_no parameter and in the PDF file name.
   */
  private String invoiceNo = "";
    
  public SaleInvoicePrinter(InvoiceRequest inReq){
      request = inReq;
      context = ReportFacade.getInstance();
      formatter = context.session.getFormatter();
      invoiceNo = ValueFormatter.formatDocumentNo(inReq.getSeriesId(),
                                          inReq.getInvoiceNumber());
  }

  /**
   * The finance context's invoice reply (004 AppContext: voucher type 96 and action 2 print
   * requests, as InvoicePrinter.startPrint prints format 96 here), read as the InvoiceRequest
   * this print takes (RequestFactory.createRequest).
   */
  public SaleInvoicePrinter(com.as.common.messages.Invoice invoice){
      this(com.as.client.asui.common.RequestFactory.createRequest(invoice));
  }
    
  public final JasperPrint createPrint(){
    InvoiceItem iItem=null;
    Vector items = new Vector();
    // The series' document options give the item name format and separator for every row.
    DocumentOptions printOptions=context.session.getOrdersById().get(request.getSeriesId());
    
        for (Iterator itr = request.getItems().iterator(); itr.hasNext();) {
                iItem = (InvoiceItem) itr.next();
            InvoiceItem ivItem = new InvoiceItem();
            com.as.common.messages.Item itMaster = this.context.getVoucherInfo(iItem.getItemId());
            // A positive descriptor id appends that descriptor's name in braces after the
            // formatted item name.
            if(iItem.getDescriptorId() > 0){
              ivItem.setDescription(formatter.formatItemName(iItem.getItemName(),
                                            iItem.getVariant(),
                                            iItem.getBatch(),
                                            printOptions.getItemNameFormat(),
                                            printOptions.getItemNameSeparator())+ " { "+((ItemDescriptor) context.session.getDescriptors().get(Long.valueOf(iItem.getDescriptorId()))).getName()+" }");
            }else{
              ivItem.setDescription(formatter.formatItemName(iItem.getItemName(),
                                            iItem.getVariant(),
                                            iItem.getBatch(),
                                            printOptions.getItemNameFormat(),
                                            printOptions.getItemNameSeparator()));
            }
            ivItem.setUnit(itMaster.getUnitName());

            // Quantity is rounded to the decimal places of the item looked up above.
            ivItem.setQuantity(formatter.roundTo(itMaster.getDecimalPlaces(),iItem.getQuantity()));

            ivItem.setTaxAmount(iItem.getTaxAmount());
            BigDecimal total = iItem.getPrice();
            ivItem.setPrice(AdcNumberFormatter.getDefault().setAmount(total));
            
            total = iItem.getTaxableAmount();
            ivItem.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(total));
            total = iItem.getDiscount();
            ivItem.setDiscount(AdcNumberFormatter.getDefault().setAmount(total));
            
            // Replaces the tax amount set earlier: the printed tax is the tax value plus the extra
            // tax value, each passed through setAmount.
            total = AdcNumberFormatter.getDefault().setAmount(iItem.getTaxValue()).add(AdcNumberFormatter.getDefault().setAmount(iItem.getExtraTaxValue()));
            ivItem.setTaxAmount(total);
            
            // The row total uses the raw values: a taxable amount of 100, tax of 9 and extra tax
            // of 9 give 118 before setAmount.
            total = iItem.getTaxableAmount().add(iItem.getTaxValue()).add(iItem.getExtraTaxValue());
            ivItem.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(total));
            
            // The rates of the tax and the extra tax are summed, each only when its id is
            // positive: 9 and 9 give 18.
            BigDecimal rate = BigDecimal.ZERO;
            if(iItem.getTaxId() > 0){
                rate = rate.add(context.session.getDetailsById().get(Long.valueOf(iItem.getTaxId())).getRate());
            }
             if(iItem.getExtraTaxId() > 0){
                rate = rate.add(context.session.getDetailsById().get(Long.valueOf(iItem.getExtraTaxId())).getRate());
            }
             // The rate text is set only when ValueFormatter.compare(rate, null) returns 1;
             // otherwise the row has no rate text.
             if(ValueFormatter.compare(rate, null) == 1){
               ivItem.setTaxRateText(formatter.roundTo(2,rate).toString() + " %");
             }

            items.add(ivItem);
          }

      try{

          ReportFacade.getInstance().session.getAccounts().get(request.getSeriesId());
          
          // Each page holds 12 rows. 14 items give rem 2 and 2 pages, and 10 blanks make 24 rows.
          // 24 items give rem 0 and no padding. 0 items give 0 pages and 12 blanks, while
          // totalPages stays 0.
          int rem = items.size()%12;
          int pages = items.size()/12;
          if(rem > 0){
              pages = pages+1;
          }
            // fill the last page up to 12 rows
            while (rem < 12 && (rem > 0 || pages == 0)) {
                items.add(new InvoiceItem());
                rem = rem + 1;
            }

         InvoiceDataSource dSource = new InvoiceDataSource(items);
           
         ReportLoader reportLoader = new ReportLoader();
         JasperReport jasperReport = reportLoader.readReport(SaleInvoicePrinter.class.getResourceAsStream("/com/as/lanriza/objects/F_C_invoice.rep"));
         
         HashMap parameters = new HashMap();
         parameters.put("compname", context.session.getCompany().getName());
         parameters.put("compaddress",context.session.getCompany().getAddress());
        parameters.put("vat_no", context.session.getCompany().getTaxInfo().getVatNo());
         parameters.put("cst_no", context.session.getCompany().getTaxInfo().getCstNo());
         parameters.put("totalPages", pages);
          parameters.put("reg_office",context.session.getCompany().getRegisteredOffice());

         parameters.put("challan_no", request.getChallanNo());

         LedgerAccount accoaount = (LedgerAccount) context.session.getAccounts().get(request.getPartyId());
         parameters.put("name", accoaount.getName());
         parameters.put("OrderNo", request.getOrderNo());
         parameters.put("address", context.getNameById(request.getPartyId(),false));
         parameters.put("despatch_mode", request.getDespatchMode().getName());
         parameters.put("i_date", request.getInvoiceDate());
         LedgerAccount baccoaount = (LedgerAccount) context.session.getAccounts().get(request.getSeriesId());
         parameters.put("invoice_heading","Estimate");
         
      // A failure reading the remarks or the invoice number is ignored and leaves those parameters
      // unset, instead of aborting the print.
      try
      {
        parameters.put("remarks", request.getRemarks());
        parameters.put("invoice_no", invoiceNo);
      }catch(Exception sc){}
      parameters.put("partyvat", baccoaount.getTaxDetails().getVatNo());
      
         parameters.put("Amt_word", ValueFormatter.toWords(request.getNetAmount(),false,null));
         JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, dSource);
         return jasperPrint;

      }catch(Exception ex){ex.printStackTrace();
      // Any exception in the block ends here. Its message is shown and createPrint returns null,
      // which show() treats as nothing to display.
      MessageDialogs.showError(null,ex.getMessage());
      }
      return null;
  }

  public final void show()
  {
    JasperPrint jp = createPrint();
    if(jp == null){
      return;
    }
    // The preview viewer is built and the method returns; no PDF is written.
    if(preview){
    
    ReportViewer turv =  new ReportViewer(jp,true);
    
    return;
    }
    if(!context.session.useReportViewer())
    {
      // The folder is prints under the netbeans.user system property; mkdir creates only this last
      // level.
      File outDir=new File(System.getProperty("netbeans.user") +
       System.getProperty("file.separator")+"prints");
      if (!outDir.exists()) outDir.mkdir();
      try
      {
      File out = new File(outDir.getAbsolutePath(), "\\Sale_" + invoiceNo + ".pdf");
      OutputStream stream = new FileOutputStream(out);
      // The stream is closed even when export fails, before the error reaches the outer catch.
      try
      {
        JasperExportManager.exportReportToPdfStream(jp, stream);
      }
      finally
      {
        stream.close();
      }
      // cmd /C start opens the PDF with the program Windows associates with it; the quoted first
      // argument becomes the window title.
      Runtime.getRuntime().exec("cmd /C start \"Sale Invoice # "+request.getInvoiceNumber()+ "\" \"" + out.getAbsolutePath()+"\"");
      }catch(Exception exc){
        exc.printStackTrace();
        MessageDialogs.showError(null,exc.getMessage());
      }
    }
    else
    {
      // The viewer's two flags come from whether an account and a code exist for V.
      ReportViewer rv = new ReportViewer(context.accountExists("V"), context.codeExists("V"), jp);
      rv.setTitle("Sale Invoice # " + request.getInvoiceNumber());
      rv.setVisible(true);
    }
    
    
  }
  
   public final void setPreview(boolean preview){
       this.preview = preview;
   }

   /** AppContext's name of show(). */
   public final void printInvoice(){
       show();
   }
}
