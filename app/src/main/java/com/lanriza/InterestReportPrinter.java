/*
 * Builds the interest calculation report as a JasperPrint. buildReport keeps only the accounts
 * whose group id is among the sub-groups of reserved groups 16 and 19, fills in their account and
 * group names, sorts them with BillComparator, and fills the report through InterestDataSource.
 * The constructor sets the static facade and date formatter that buildReport and
 * InterestDataSource read, so an instance must exist before either is used. A failure returns null
 * after a message dialog.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountGroup;
import com.as.report.ReportLoader;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class InterestReportPrinter
{

    static ReportFacade facade;
    private static ValueFormatter dateFormatter;
    /**
     * Static and reused across calls; each buildReport clears it, so rows from an earlier report
     * are not carried into the next.
     */
    private static Vector interestRows;

    public InterestReportPrinter()
    {
        facade = ReportFacade.getInstance();
        dateFormatter = facade.session.getFormatter();
    }



    public final JasperPrint buildReport(Vector<LedgerAccount> accounts, Date asOnDate , boolean isPrimary)
    {
        if(accounts != null && accounts.size() > 0)
        {
            Vector accountLedgers = accounts;
            InterestReportPrinter profitPrinter = this;
            ReportFacade session = facade;
           
            if(interestRows == null)
                interestRows = new Vector();
            else
                interestRows.clear();
            Vector liabilityIds = session.getSubGroupIds(((AccountGroup)session.getReservedGroupMap().get(new Long(16L))).getGroupId());
            Vector assetIds = session.getSubGroupIds(((AccountGroup)session.getReservedGroupMap().get(new Long(19L))).getGroupId());
            for(Iterator i = accountLedgers.iterator(); i.hasNext();)
            {
                LedgerAccount al = (LedgerAccount)i.next();
                // Accounts outside both group trees are dropped. The kept LedgerAccount objects
                // are the caller's own and get their names set in place.
                if(liabilityIds.contains(al.getGroupId()) ||  assetIds.contains(al.getGroupId()))
                {
                    LedgerAccount ac = session.getAccountMap().get(al.getAccountId());
                    al.setAccountName(ac.getName());
                    
                    al.setGroupName(((AccountGroup)session.getPrimaryGroupMap().get(al.getGroupId())).getName());
                    interestRows.add(al);
                }
            }

			// Sorting must happen before the data source is created, because the data source walks
			// the vector in its current order.
			Collections.sort(interestRows,new BillComparator(profitPrinter));

            Vector interestData = interestRows;
            try
            {
			    InterestDataSource profitLossDataSource = new InterestDataSource(this, interestData);
                ReportLoader loader = new ReportLoader();
                JasperReport jasperreport = null;
                  jasperreport = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/InterestandDep.CalculationDetails.rep"));
                HashMap params = new HashMap();
                // With a logo enabled only the logo is passed; otherwise the company name and
                // address take its place.
                if(facade.session.getCompanySettings().isLogoEnabled())
                    params.put("logo", facade.session.getLogo());
                else
                {
                    params.put("compname", facade.session.getCompanyName());
                    params.put("compaddress", facade.session.getCompanyAddress());
                }
               
                // The subtitle is the primary-group name of reserved group 71.
                String subTitle = facade.getPrimaryItem(facade.getReservedGroupMap().get(new Long(71L)).getGroupId()).getName();
                
                params.put("group",subTitle );
                params.put("parentgroup", "Interst Calculation Report  on : " + (dateFormatter.formatDate(asOnDate)));
                params.put("lable","Interest" );
                params.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
                return JasperFillManager.fillReport(jasperreport, params, profitLossDataSource);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                MessageDialogs.showInfo(null, exception.getMessage());
            }
            // Reached only when loading or filling threw, so the caller gets null.
            return null;
        } else
        {
            // A null or empty account list shows a message and returns null without touching
            // interestRows.
            MessageDialogs.showMessageWithTitle(ReportFacade.getInstance().session.getMainFrame(), " No transaction found for \n Profit And Loss Account.", "P&L Report");
            return null;
        }
    }

	 
}
