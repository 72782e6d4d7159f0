/*
 * Fills the item track report from a data source the caller supplies and opens it in a viewer. The
 * account supplies the title, the name and five amounts as parameters, and the company name,
 * address and separator come from the session. The facade and formatter are fetched once, in the
 * constructor. Any failure is printed and shown in an error dialog instead of being thrown.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Fills the item track report from the given data source, with summary amounts taken from the
 * account as parameters.
 */
public final class ItemTrackPrinter
{

    public ItemTrackPrinter()
    {
    	facade = ReportFacade.getInstance();
    	dateFormatter = facade.session.getFormatter();
    }


	/**
	 * A null account or a failed report load throws inside the try block and ends as an error
	 * dialog. Nothing is returned, so that dialog is the caller's only sign of failure.
	 */
	public final void printItemTrack(LedgerAccount account,ReportDataSource dataSource)
	{
		try
		{
            
            ReportLoader loader = new ReportLoader();
            JasperReport jasperreport = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/itac.rep"));
            HashMap params = new HashMap();
            params.put("CompName", facade.session.getCompanyName());
            params.put("CompAddress", facade.session.getCompanyAddress());
            params.put("RTitle", account.getTitle());
            // A null name is shown as "All".
            params.put("name", account.getName()==null?"All":account.getName());
            BigDecimal bigdecimal1=account.getBalance();					
			// Each amount goes through AdcNumberFormatter before it is passed in, so the report
			// gets the formatted values.
			params.put("value",   AdcNumberFormatter.getDefault().setAmount(bigdecimal1));
            bigdecimal1=account.getBalanceAmount();					
			params.put("bal_amt",   AdcNumberFormatter.getDefault().setAmount(bigdecimal1));
            bigdecimal1=account.getValueRate();					
			params.put("v_rate",   AdcNumberFormatter.getDefault().setAmount(bigdecimal1));
            bigdecimal1=account.getBalanceRate();					
			params.put("b_rate",   AdcNumberFormatter.getDefault().setAmount(bigdecimal1));
            
			// Throws if the account has no impact object; the catch below shows the error and
			// prints its stack trace.
			bigdecimal1=account.getImpact().getAmount();					
			params.put("impact",   AdcNumberFormatter.getDefault().setAmount(bigdecimal1));
            params.put("Seprator", facade.session.getCompanySettings().getSeparator());
            // The data source is handed straight to the fill, which advances it through its rows.
            JasperPrint jasperprint = JasperFillManager.fillReport(jasperreport, params,
                    dataSource);
			ReportViewer viewer=new ReportViewer(jasperprint);
			viewer.setTitle("Item track Report");
			viewer.setVisible(true);
			 

		}
		catch(Exception e)
		{
			e.printStackTrace();
			// An exception without a message shows its toString instead, so the dialog names at
			// least the exception class.
			MessageDialogs.showError(null, e.getMessage() != null ? e.getMessage() : e.toString());
		}
	}


    private ReportFacade facade;
	private ValueFormatter dateFormatter;

}
