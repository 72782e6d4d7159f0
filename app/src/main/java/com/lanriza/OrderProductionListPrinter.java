/*
 * Loads the order production list template, fills it with the given rows through
 * OrderProductionDataSource and shows the result in a report viewer titled with the given title.
 * An empty vector shows a message instead, and any exception during the load, fill or display
 * shows an error dialog.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class OrderProductionListPrinter {
	private ReportFacade context = ReportFacade.getInstance();
	/**
	 * Read by OrderProductionDataSource during the fill; taken from the session in the
	 * constructor.
	 */
	ValueFormatter formatter;

	public OrderProductionListPrinter() {
		formatter = context.session.getFormatter();
	}

	/**
	 * Rows are expected to be OrderLine objects. The size check runs before the data source skips
	 * dateless rows, so a vector with only such rows still goes to the fill.
	 */
	public final void printOrderProductionList(final Vector orderProductionListRows, final String title) 
	{
		if (orderProductionListRows.size() > 0) 
		{
			try {
				final OrderProductionDataSource jrBeanCollectionDataSource = new OrderProductionDataSource(this, orderProductionListRows);
				JasperReport jasperReport = new ReportLoader().readReport(getClass().getResourceAsStream(
						"/com/as/lanriza/objects/OrderProductionList.rep"));
				final HashMap hashMap = new HashMap();
				
				// Session print settings decide between the logo and the company name and address.
				if (context.session.getPrintSettings().isLogoPrinted()) 
					hashMap.put("logo", context.session.getLogo());
				else {
					hashMap.put("compname", context.session.getCompanyName());
					hashMap.put("CompAddress", context.session.getCompanyAddress());
				}
				
				hashMap.put("Seprator", context.session.getPrintSettings().getSeparator());
				// The same title is used both as the report's RTitle parameter and as the viewer
				// window title.
				hashMap.put("RTitle", title);
				
				final JasperPrint print = JasperFillManager.fillReport(jasperReport, hashMap, jrBeanCollectionDataSource);
				
				final ReportViewer frame = new ReportViewer(context.getViewerFrame("R"), context.getViewerOptions("R"), print);
				frame.setTitle(title);
				frame.setVisible(true);
			} catch (final Exception jREx) {
				MessageDialogs.showError(context.session.getMainFrame(), "Error in compilation.");
				jREx.printStackTrace();
			}
		} else
			MessageDialogs.showMessage(context.session.getMainFrame(), "There is no data for printing ");
	}
}
