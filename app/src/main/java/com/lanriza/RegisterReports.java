/*
 * Turns a list of gate pass items into a register and shows it through one of two JasperReports
 * layouts. The constructor copies chosen fields of each input item into a new GatePassItem,
 * building a display name and a running balance, and keeps the copies in entries.
 * showAgentRegister and showTaxQtyRegister each wrap those entries in a RegisterDataSource. They
 * fill AgentRegister.rep or TaxQtyRegister.rep with company name, address, title and separator,
 * then open a viewer. The two differ only in layout and window title.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.common.GatePassItem;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class RegisterReports {

    private Vector entries;
    /**
     * Package-private so RegisterDataSource can read context and formatter through its report
     * field.
     */
    ReportFacade context = ReportFacade.getInstance();
    /**
     * Set during field initialisation from context, so context has to be declared above it, as it
     * is.
     */
    ValueFormatter formatter = context.session.getAmountFormatter();


    public RegisterReports(Vector items) {

      if(entries==null)
        entries = new Vector();
      else entries.clear();

      // running balance over all items
      BigDecimal curBal=BigDecimal.ZERO;
      for(int i=0;i<items.size();i++)
      {
           GatePassItem cur=(GatePassItem)items.elementAt(i);
           // Only the fields set below reach the copy, and the input items themselves are not
           // modified.
           GatePassItem passItem=new GatePassItem();
           passItem.setAccountId(cur.getAccountId());
           passItem.setVoucherTypeId(cur.getVoucherTypeId());
           // For accounts BillCalculator marks as special that also have a description, the
           // description is appended in braces, as in "Cash {counter sale}". Any other account
           // gets the plain name.
           passItem.setAccountName(formatter.getAccountName(cur.getAccountId(), (String) null) +
                                  (BillCalculator.getInstance().isSpecialBill(cur.getAccountId())
                     ?((cur.getDescription()!=null)?" {"+cur.getDescription()+"}":""):""));
           passItem.setDate(cur.getDate());
           passItem.setVoucherNumber(cur.getVoucherNumber());
           // The stored amount is the base amount plus the additional amount, converted by
           // ValueFormatter.toAmount.
           passItem.setAmount(cur.getAmount().add(ValueFormatter.toAmount(cur.getAdditionalAmount())));
           // For example, amounts 100, 50 and -30 give balances of 100, 150 and 120.
           curBal=curBal.add(passItem.getAmount());
           passItem.setBalance(curBal);
           passItem.setTax2(cur.getTax2());
           passItem.setInvoiceAmount(cur.getInvoiceAmount());
           passItem.setAgentId(cur.getAgentId());
           passItem.setDescription(cur.getDescription());
           passItem.setDispatch(cur.getDispatch());
           passItem.setQuantity(cur.getQuantity());
           entries.add(passItem);
      }

    }

    public void showAgentRegister(String title)
    {
           try{
                JRDataSource ds=new RegisterDataSource(this,entries);
                ReportLoader loader=new ReportLoader();
                JasperReport rpt=loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AgentRegister.rep"));

                HashMap hash=new HashMap();


                hash.put("name",ReportFacade.getInstance().session.getCompany().getName());
                hash.put("address",ReportFacade.getInstance().session.getCompanyAddress());
                hash.put("RTitle",title);
                hash.put("Seprator",context.session.getSettings().getSeparator());

                JasperPrint print=JasperFillManager.fillReport(rpt,hash,ds);
                ReportViewer viewer=new ReportViewer(ReportFacade.getInstance().accountExists("R"),
                        ReportFacade.getInstance().codeExists("R"),
                        print);

                viewer.setTitle("Agent Register");
                viewer.setVisible(true);

        }
        catch(Exception e)
        {
            // Failures are only printed to the error stream, and no message reaches the user.
            e.printStackTrace();

        }
    }
     /**
      * Same steps as showAgentRegister, using the tax and quantity layout and its own window
      * title.
      */
     public void showTaxQtyRegister(String title)
    {
           try{
                JRDataSource ds=new RegisterDataSource(this,entries);
                ReportLoader loader=new ReportLoader();
                JasperReport rpt=loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/TaxQtyRegister.rep"));

                HashMap hash=new HashMap();


                hash.put("name",ReportFacade.getInstance().session.getCompany().getName());
                hash.put("address",ReportFacade.getInstance().session.getCompanyAddress());
                hash.put("RTitle",title);
                hash.put("Seprator",context.session.getSettings().getSeparator());

                JasperPrint print=JasperFillManager.fillReport(rpt,hash,ds);
                ReportViewer viewer=new ReportViewer(ReportFacade.getInstance().accountExists("R"),
                        ReportFacade.getInstance().codeExists("R"),
                        print);

                viewer.setTitle("Tax Qty Register");
                viewer.setVisible(true);

        }
        catch(Exception e)
        {
            e.printStackTrace();

        }
    }
}
