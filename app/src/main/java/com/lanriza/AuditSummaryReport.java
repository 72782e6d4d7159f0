/*
 * Builds and shows an audit summary report from an AccountRequest. The constructor copies the
 * entries and the date range out of the request. showAuditSummary then picks one of two report
 * layouts by summary type and fills a parameter map with a company header and a title. For voucher
 * report codes it also rewrites each entry's name from a voucher type code to a readable label
 * before the rows go to AuditSummaryDataSource. Any exception while loading or filling is printed
 * and shown in a message dialog instead of being thrown.
 */
package com.lanriza;

import com.as.common.utils.AppHelper;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.JournalEntry;
import com.as.common.messages.AccountRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class AuditSummaryReport {

    /**
     * Rows to report. The voucher branch of showAuditSummary renames these same JournalEntry
     * objects in place instead of copying them.
     */
    private Vector entries;

    private ReportFacade context = ReportFacade.getInstance();
    private Date toDate;
    private Date fromDate;
    private AccountRequest request;

    public AuditSummaryReport(AccountRequest request)
    {
        entries  = request.getEntries();
        toDate   = request.getToDate();
        fromDate = request.getFromDate();
        this.request = request;
    }



    /**
     * type matters only for the AVS and AAS codes: 1 resets each entry's month number to 0, and 0
     * or any other value leaves it unchanged.
     */
    public void showAuditSummary(int type)
    {
           try{

                JRDataSource ds;
                ReportLoader loader = new ReportLoader();

                JasperReport rpt=null;
                Vector temp = null;

                // Summary type 3 loads the dr_cr layout, and every other value loads
                // audit_acc_total.
                if (request.getSummaryType() == 3) { //ACC_SUMMARY_BOTH
                  rpt = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/audit_acc_total_both_dr_cr.rep"));
                }
                else rpt = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/audit_acc_total.rep"));


                HashMap hash = new HashMap();

                // The header carries either the logo or the company name and address, never both.
                if(context.session.getSettings().isLogoPrinted())
                      hash.put("logo",context.session.getLogo());
                else {
                      hash.put("CompName",context.session.getCompanyName());
                      hash.put("CompAddress",context.session.getCompanyAddress());
                }

                // Only the codes AVS and AAS, compared after trimming, get the voucher title and
                // the name mapping. Every other code gets the account summary title and uses
                // entries as they are.
                if(request.getReportCode().trim().equals("AVS") ||
                        request.getReportCode().trim().equals("AAS"))
                {

                      hash.put("title","Voucher summary for the period "+
                            AppHelper.formatDate(fromDate)+
                            " to "+AppHelper.formatDate(toDate));

                       // replace voucher type codes with readable names
                       temp = new Vector();
                       for(int i=0;i<entries.size();i++)
                       {
                         JournalEntry cur=(JournalEntry)entries.elementAt(i);
                         // A name that matches none of the codes is kept, so "JI" becomes "Journal
                         // Invoice" while an unlisted "X" stays "X".
                         if (cur.getName().equals("C"))
                             cur.setName("Contra");
                         else if(cur.getName().equals("I"))
                             cur.setName("Purchase");
                         else if(cur.getName().equals("J"))
                            cur.setName("Journal");
                         else if(cur.getName().equals("JI"))
                            cur.setName("Journal Invoice");
                         else if(cur.getName().equals("P"))
                            cur.setName("Payment");
                         else if(cur.getName().equals("R"))
                            cur.setName("Receipt");
                         else if(cur.getName().equals("S"))
                            cur.setName("Sale");

                         if(type==0 )
                                        ;
                         else if(type==1)
                         {
                                      cur.setMonthNumber(0);
                         }
                         temp.add(cur);
                       }

                }
                else  hash.put("title","Account summary for the period "+
                            AppHelper.formatDate(fromDate)+
                            " to "+AppHelper.formatDate(toDate)); 
                // temp is non-null only after the voucher branch, and it holds the same entries in
                // the same order.
                if(temp!=null)
                  ds = new AuditSummaryDataSource(this,temp);
                else ds = new AuditSummaryDataSource(this,entries);

                JasperPrint print = JasperFillManager.fillReport(rpt,hash,ds);
                ReportViewer viewer = new ReportViewer(context.accountExists("R"),
                                        context.codeExists("R"),
                                        print);

               viewer.setTitle("Audit Summary");
               viewer.setVisible(true);

        }
        catch(Exception e)
        {
            e.printStackTrace();
            // The dialog shows only the exception message, and null is passed as the parent
            // component.
            MessageDialogs.showMessage(null,e.getMessage());
        }
    }

}
