/*
 * Builds a balance sheet as a JasperReports print and shows it in a ReportViewer. show passes in
 * the session's ledgers and sale bills with the financial year end date. buildBalanceSheet clones
 * the account groups under group 1 and resets those also under group 10 to the sum of their sale
 * bills. FinancialStatementBuilder turns those groups into balance sheet rows, which
 * fillBalanceSheet totals, adjusts for closing stock, fills into bsheet.rep and extends with
 * annexure pages. showWithItems skips the grouping step and fills rows it is given.
 * setStockValuation must run before filling for the stock adjustment to apply, because the fill
 * loop reads both fields it sets.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.CityWiseReportRequest;
import com.as.report.TrialBalanceDataSource;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class BalanceSheetReport {
    /**
     * Set to the session's amount formatter in the constructor and again on every
     * buildBalanceSheet call.
     */
    private ValueFormatter formatter;

    private ReportFacade context = ReportFacade.getInstance();
    /**
     * Passed to each statement builder. When ValueFormatter.compare against zero returns 1, the
     * dated title gets the "Provisional" prefix.
     */
    private BigDecimal provisionalAmount = BigDecimal.ZERO;
    private int decimals = 0;
    private boolean hasStockAdjustment;
    private CityWiseReportRequest closingStock;

    public BalanceSheetReport(BigDecimal provAmount, int decimals) {
        provisionalAmount = provAmount;
        this.decimals = 0;
        formatter = context.session.getAmountFormatter();
    }
    /**
     * Returns null after showing "No transaction found" when vct is null or empty. Otherwise it
     * returns whatever fillBalanceSheet gives back, which is also null if filling fails.
     */
    private JasperPrint buildBalanceSheet(Vector vct, Vector vctSaleBills,Date date) {
        JasperPrint report=null;
        if(vct!=null && vct.size()>0)
        {
           formatter = context.session.getAmountFormatter();
           FinancialStatementBuilder builder = FinancialStatementBuilder.getInstance();
           Vector result= new Vector();

           // Subgroups of group 1 decide which groups enter the balance sheet at all. Subgroups of
           // group 10 among them get their balance rebuilt from sale bills.
           Vector vctAccountGroups1 = context.getSubGroupIds(context.getGroup(10).getId());
           Vector vctTmp = context.getSubGroupIds(context.getGroup(1).getId());

           for(AccountGroup cur:(Vector<AccountGroup>)context.session.getAccountGroups())
           {
               // Balances below are set on the object returned by ClientUtils.cloneObject, not on
               // the session's group cur.
               AccountGroup grp=ClientUtils.cloneObject(cur);

                if(vctTmp.contains(grp.getId()))
                {

                    if(vctAccountGroups1.contains(grp.getId()))
                    {

                        // Starting from zero, the balance becomes the sum of every sale bill with
                        // the same group id. For example, bills of 100 and 50 give 150, and a
                        // group with no bills ends at 0.
                        grp.setBalance(BigDecimal.ZERO);
                        if (vctSaleBills != null && vctSaleBills.size() > 0) {
                            for (int i = 0; i < vctSaleBills.size(); i++) {
                                LedgerAccount saleBill = (LedgerAccount) vctSaleBills.elementAt(i);
                                // A bill is skipped when ValueFormatter.compare of its amount
                                // against null returns 0.
                                if (ValueFormatter.compare(saleBill.getAmount(), null) != 0 && grp.getId() == saleBill.getGroupId()) {
                                    grp.setBalance(AdcNumberFormatter.getDefault().setAmount(grp.getBalance()).add(AdcNumberFormatter.getDefault().setAmount(saleBill.getAmount())));
                                }
                            }

                        }
                    }

                     result.add(grp);


                }
            }

            
            Hashtable hash=context.getReservedGroupMap();

            Vector trading = builder.buildManufacturingStatement(vct, provisionalAmount, false, decimals);
            Vector production = builder.buildTradingStatement(vct, provisionalAmount, false, decimals);
            Vector profitLoss = builder.buildStatements(vct, provisionalAmount, false, decimals);
            // The balance sheet rows are built from the filtered groups, the ledgers and the
            // reserved group map.
            Vector balance = builder.buildGroupBalanceSheet(result, vct, hash);

            Hashtable ht = new Hashtable();
            ht.put("MA", trading);
            ht.put("TA", production);
            ht.put("PL", profitLoss);
            ht.put("BS", balance);

            String dt = balanceSheetTitle(date);
            // Only the "BS" entry of ht is filled into the report.
            report = fillBalanceSheet((Vector)ht.get("BS"),dt, date);
         }
         else {
           MessageDialogs.showTitledMessage(context.session.getMainFrame()," No transaction found ","Balance Sheet");
         }

         return report;
   }

   /**
    * The dated title is used only when date is on or before the financial year end, because
    * Date.compareTo returns 1 only for a later date. A null or later date falls back to the
    * period-ending title, with the year end in long form.
    */
   private String balanceSheetTitle(Date date) {
             String dt = "";
             if(date!=null)
             {
                     if(date.compareTo(context.session.getFinancialYear().getEndDate())!=1)
                     {
                         // For example, a positive provisional amount gives "Provisional Balance
                         // sheet as on : " plus the date, and a zero amount gives the same text
                         // without the prefix.
                         dt = (ValueFormatter.compare(provisionalAmount,BigDecimal.ZERO)==1) ? "Provisional": "";
                         dt+=" Balance sheet as on : " + formatter.formatDate(date);
                     }
                     else dt = "Balance Sheet For the Period Ending " + formatter.formatDateLong(context.session.getFinancialYear().getEndDate());
             }
             else dt = "Balance Sheet For the Period Ending " + formatter.formatDateLong(context.session.getFinancialYear().getEndDate());
           return dt;
    }

    /**
     * Returns null on empty input or on any exception. The debit and credit of each LedgerRow are
     * rewritten in place through AdcNumberFormatter, so the caller's rows are changed.
     */
    private JasperPrint fillBalanceSheet(Vector vct,String description, Date date) {

        if(vct == null || vct.size()==0)
        {
           MessageDialogs.showMessage(context.session.getMainFrame(),"No transaction found");
           return null;
        }

        try{
                // The totals are kept as doubles, although the row amounts are BigDecimal.
                double credit = 0;
                double debit = 0;
                com.as.common.LedgerRow ledgerRow; 
                                for(int i=0;i<vct.size();i++)
                                {
                                    ledgerRow  = (com.as.common.LedgerRow)vct.elementAt(i);
                                    if(ledgerRow.getDebit()!=null)
                                    {
                                        ledgerRow.setDebit(AdcNumberFormatter.getDefault().setAmount(ledgerRow.getDebit()));
                                        debit+=ledgerRow.getDebit().doubleValue();
                                    }
                                    if(ledgerRow.getCredit()!=null)
                                    {
                                        ledgerRow.setCredit(AdcNumberFormatter.getDefault().setAmount(ledgerRow.getCredit()));
                                        credit+=ledgerRow.getCredit().doubleValue();
                                    }
                                    // The stock adjustment is applied after the debit has been
                                    // added to the total, so it is taken off the total too.
                                    if(hasStockAdjustment && closingStock!=null && ledgerRow.getDebit()!=null)
                                    {
                                        // Only rows in the group named exactly "Finished Goods"
                                        // are reduced. For example, a debit of 500 with a stock
                                        // value of 120 becomes 380.
                                        if(ledgerRow.getGroupName()!=null && ledgerRow.getGroupName().equals("Finished Goods")){
                                            ledgerRow.setDebit(AdcNumberFormatter.getDefault().setAmount(ledgerRow.getDebit().subtract(AdcNumberFormatter.getDefault().setAmount(closingStock.getStockValue()))));
                                            debit-=AdcNumberFormatter.getDefault().setAmount(closingStock.getStockValue()).doubleValue();
                                            
                                        }
                                    }
                                }

                // The data source gets the rows and the debit total minus the credit total, so
                // debits of 1000 and credits of 800 give 200.
                JRDataSource ds=new TrialBalanceDataSource(vct,(debit-(credit)));

                ReportLoader loader=new ReportLoader();
                JasperReport rpt=loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/bsheet.rep"));
                
                HashMap hash=new HashMap();

                hash.put("CompName",context.session.getCompany().getName());
                hash.put("CompAddress",context.session.getCompany().getAddress());
                hash.put("RTitle",description);


                JasperPrint report = JasperFillManager.fillReport(rpt,hash,ds);
                
                // The annexure pages come from a new financial report over all session ledgers
                // with a zero provisional amount, whatever vct holds. They are appended after the
                // balance sheet pages.
                report = BalanceSheetPrinter.appendPages(report,
                        new BalanceSheetPrinter().buildAnnexures(
                        FinancialStatementBuilder.getInstance().buildFinancialReport(
                        context.session.getLedgers(),BigDecimal.ZERO, false, decimals,null),
                        date,context));

                return report;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            MessageDialogs.showMessage(null,e.getMessage());
        }

        return null;
    }



    public void show()
    {
        // The viewer gets whatever buildBalanceSheet returns, including null when there are no
        // ledgers or filling failed.
        ReportViewer viewer=new ReportViewer(buildBalanceSheet(context.session.getLedgers(),
        context.session.getSaleBills(),context.session.getFinancialYear().getEndDate()));
        viewer.setTitle("Balance sheet");
        viewer.setVisible(true);
    }
    

    public void showWithItems(Vector vct)
    {
        // vct must already hold LedgerRow objects in balance sheet form. A null date is passed for
        // the title, so it is always the period-ending one, while the annexures still use the year
        // end date.
        JasperPrint report = fillBalanceSheet(vct,balanceSheetTitle(null),context.session.getFinancialYear().getEndDate());
        ReportViewer viewer=new ReportViewer(report);
        viewer.setTitle("Balance sheet");
        viewer.setVisible(true);
    }
    /**
     * The flag is set to the value passed as has.
     */
    public void setStockValuation(CityWiseReportRequest request,boolean has)
    {
        // The stock value of this request is subtracted from Finished Goods rows during filling,
        // but only when the flag is true and the request is not null.
        closingStock = request;
        hasStockAdjustment = has;
    }
}
