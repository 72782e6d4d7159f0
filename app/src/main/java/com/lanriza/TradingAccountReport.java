/*
 * Builds and shows the trading account report. print() asks buildPrint for a report closed at the
 * financial year's end date. If one comes back, print() opens it in a viewer titled with the text
 * buildPrint chose. buildPrint picks that title from the asOn flag and the provisional argument,
 * then fills the ProfitAndLoss layout through a TradingAccountDataSource. setAsOn must be called
 * before buildPrint for the as-on title to apply.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AccountRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.TradingAccountDataSource;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class TradingAccountReport {
	private ReportFacade app;
	private AccountRequest period;
	private String title;
	private ValueFormatter formatter;
	/**
	 * The as-on title reads period, and only this constructor sets it.
	 */
	public TradingAccountReport(AccountRequest period) {
		app = ReportFacade.getInstance();
		formatter = app.session.getFormatter();
		this.period = period;
	}

	public TradingAccountReport() {
		app = ReportFacade.getInstance();
		formatter = app.session.getFormatter();
	}

	public final void print(Vector tradingItems) {
		// Called as non-silent and non-provisional, so an empty list shows the no-transaction
		// message. The title field read below is set by buildPrint as a side effect.
		JasperPrint print = buildPrint( tradingItems, app.session.getFinancialYear().getEndDate(),false,false );
		if (print == null) { // no transactions
			return;
		}
		try {
			ReportViewer viewer = new ReportViewer(ReportFacade.getInstance().accountExists("R"), ReportFacade.getInstance().codeExists("R"), print);
			viewer.setTitle(title);
			viewer.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showAlert(null, ex.getMessage());
		}
	}

	public final JasperPrint buildPrint(Vector tradingItems, Date closingDate,boolean silentMode,boolean provisional) {
		// Building Title & date range
		if (asOn) {
			title = "Trading Account as on : "+ formatter.formatDate((period.getToDate() != null) ? period.getToDate() : app.session.getFinancialYear().getEndDate() );
		} else {
			if (provisional) {
				title = "Provisional Trading Account as on : "+ formatter.formatShortDate(closingDate);
			} else {
				title = "Trading Account for the year ending : "+ formatter.formatDate(app.session.getFinancialYear().getEndDate());
			}
		}
		// build the report
		if (tradingItems!=null && tradingItems.size() > 0) {
			try {

				//For data
				TradingAccountDataSource ds = new TradingAccountDataSource( tradingItems );
				//For layout
				ReportLoader reportLoader = new ReportLoader();
				JasperReport jasperReport = reportLoader.loadReport("/com/as/report/objects/ProfitAndLoss.rep");					

				//For parameters
				Map parameterMap = new HashMap();
				if(!app.session.getSettings().isLogoEnabled())
				{
					parameterMap.put("compname",app.session.getCompanyName());
					parameterMap.put("compaddress",app.session.getCompanyAddress());
				}
				else
				{
					parameterMap.put("logo",app.session.getLogo());
				}


				parameterMap.put("curr",ReportFacade.getInstance().session.getCompany().getCurrency());
				parameterMap.put("RTitle",title);

				//Fill the report
				JasperPrint jasperPrint =
				JasperFillManager.fillReport(jasperReport, parameterMap, ds);
				return jasperPrint;
			} catch (Exception ex) {
				ex.printStackTrace();
				// A fill failure is shown as an error, even in silentMode, and falls through to
				// the final null return.
				MessageDialogs.showError(null, ex.getMessage());
			}
		} else {
			if (!silentMode) {
				MessageDialogs.showTitledMessage(ReportFacade.getInstance().session.getMainFrame()," No transaction found  \n Trading Account", "Trading Report");
			}
			return null;
		}
		return null;
	}

	/**
	 * Defaults to false, which gives the year-end or provisional title.
	 */
	private boolean asOn=false;
	/**
	 * The flag is set to the argument passed.
	 */
	public final void setAsOn(boolean b) {
		asOn=b;
	}
}
