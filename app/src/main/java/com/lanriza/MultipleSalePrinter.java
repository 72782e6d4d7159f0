/*
 * Prints a batch of sale invoices as one report. For each InvoiceRequest it builds a JasperPrint
 * through a DocumentPrinter and appends that print's pages to the first non-null print. The merged
 * result is then either shown in a ReportViewer or written to a PDF in a prints folder under the
 * netbeans.user directory and opened through the Windows command shell. The document options come
 * from the session's stored orders, and the ir field holds the request being printed, overwritten
 * on each pass.
 */
package com.lanriza;

import com.as.client.asui.common.DocumentPrinter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.DocumentOptions;
import com.as.report.ReportViewer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

/**
 *
 * Class to print multiple Sale
 */
public final class MultipleSalePrinter
{
    private final ReportFacade reportFacade = ReportFacade.getInstance();
    
    /**
     * After printAll returns, this field is left holding the last element of the vector.
     */
    private InvoiceRequest ir;
    
    public final void printAll(Vector<InvoiceRequest> vmss)
    {
        JasperPrint jasperPrint = null;
        
        for (int i=0; i<vmss.size();i++)
        {
            ir =  (InvoiceRequest)vmss.elementAt(i);
            
            DocumentPrinter accountEntryPrinter = new DocumentPrinter(ir);
            
            DocumentOptions po = new DocumentOptions();
           
            // Options default to a fresh DocumentOptions. When several stored orders have voucher
            // type "H", the loop keeps the last one, so for orders [X, H1, H2] the options are H2.
            if(reportFacade.session.getOrders() != null && reportFacade.session.getOrders().size()>0)
            {
                for(int j = 0 ; j<reportFacade.session.getOrders().size();j++)
                {
                    DocumentOptions tpo = reportFacade.session.getOrders().elementAt(j);
                    if(tpo.getVoucherType().equals("H"))
                    {
                        po = tpo;
                    }
                }
            }
            
            // The first non-null print becomes the base. If createSalePrint returns null before
            // any base exists, the next request's print takes that role.
            if(jasperPrint == null)
            {
                jasperPrint = accountEntryPrinter.createSalePrint(ir, po);
            }
            else
            {
                JasperPrint temp = accountEntryPrinter.createSalePrint(ir, po);
                
                if(temp!=null)
                {
                    for (Iterator pit = temp.getPages().iterator(); pit.hasNext();)
                    {
                        JRPrintPage page = (JRPrintPage) pit.next();
                        jasperPrint.addPage(page);    
                    }
                }
            }
        }
        
        // An empty vector, or one where every print came back null, ends here with nothing shown
        // or saved.
        if(jasperPrint == null)
            return;
        if(reportFacade.session.isPreviewEnabled())
        {
            ReportViewer rv = new ReportViewer(reportFacade.accountExists("V"), reportFacade.codeExists("V"), jasperPrint);
            rv.setTitle("MultipleSalePrint");
            rv.setVisible(true);
        }
        else
        {
            File parentDir = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
            
            // mkdir makes only the prints folder itself. If the parent directory is missing,
            // opening the stream below fails and the catch reports it.
            if(!parentDir.exists())
                parentDir.mkdir();

            OutputStream out;
            
            try
            {
                // A fixed file name means each run overwrites the last one, and the write fails
                // while that PDF is open.
                File outputFile = new File(parentDir.getAbsolutePath(), "\\MultipleSalePrint.pdf");
                out= new FileOutputStream(outputFile);
                try
                {
                    JasperExportManager.exportReportToPdfStream(jasperPrint, out);
                }
                finally
                {
                    // Closing in finally releases the file even when the export fails, before the
                    // shell is asked to open it.
                    out.close();
                }
                Runtime.getRuntime().exec("cmd /C start \"MultipleSalePrint.pdf\" \"" + outputFile.getAbsolutePath() + "\"");
            }
            catch (IOException | JRException e)
            {
                e.printStackTrace();
                MessageDialogs.showError(null, e.getMessage());
            }
        }
    }
}
