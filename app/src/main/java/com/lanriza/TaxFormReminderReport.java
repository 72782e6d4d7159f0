/*
 * Prints one reminder form per party and merges them into a single viewer. The constructor groups
 * the input GatePassItems by party id. print() then walks those groups and calls buildPrint for
 * each, which fills the layout with that party's items and details. The pages of every later print
 * are appended onto the first. formatter and app are package-visible because
 * TaxFormReminderDataSource reads them while each group is filled.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.GatePassItem;
import com.as.common.messages.AccountRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class TaxFormReminderReport {
	private Vector items;
	private AccountRequest period;
	/**
	 * Keyed by party id; each value holds that party's items in input order.
	 */
	private Hashtable<Long, Vector> itemsByYear;
	ValueFormatter formatter = null;
	ReportFacade app = ReportFacade.getInstance();
	private String formTitle;

	public TaxFormReminderReport(Vector v_ao, AccountRequest period, String tittle) {
		this.period = period;
		this.items = v_ao;
		formatter = app.session.getFormatter();
		this.formTitle = tittle;
		groupItems();
	}

	/**
	 * Clears an existing table before refilling, so a repeated call does not duplicate items.
	 * Example: items for parties 7, 9, 7 give two groups, 7 holding the first and third item and 9
	 * holding the second.
	 */
	private void groupItems() {
		if (itemsByYear == null) {
			itemsByYear = new Hashtable<Long, Vector>();
		} else {
			itemsByYear.clear();
		}
		for (int i = 0; i < items.size(); i++) {
			GatePassItem item = (GatePassItem)items.elementAt(i);
			Vector v_k_trans = itemsByYear.get( new Long(item.getPartyId()) );
			if (v_k_trans == null) { // this will be a new vector
				v_k_trans = new Vector();
				v_k_trans.add(item);
				itemsByYear.put(new Long(item.getPartyId()), v_k_trans);
			} else { // the group already exists
				v_k_trans.add(item);
			}
		}
	}

	public final void print() {
		try {
			JasperPrint tranTypePrint = null;
			// Hashtable enumeration order is not the input order, so the order of parties in the
			// merged output does not follow the order of the items.
			Enumeration enums = this.itemsByYear.keys();
			while (enums.hasMoreElements()) {
				Long party = (Long)enums.nextElement();
				Vector invoices = this.itemsByYear.get(party);
				JasperPrint print = buildPrint(party,invoices);
				if (print == null) {
					continue;
				}
				// Merging prints

				if (tranTypePrint != null) {
					// Pages of each later party are appended to the first successful print, so the
					// viewer shows one document covering every party that built.
					List pages = print.getPages();			
					for (Iterator iter = pages.iterator(); iter.hasNext();) {
						JRPrintPage element = (JRPrintPage)iter.next();
						tranTypePrint.addPage(element);
					}
				} else {
					// Parties whose buildPrint failed and returned null were skipped above.
					tranTypePrint = print;
				}
			}
			// With no print built (each failed party has shown its error) no viewer opens.
			if (tranTypePrint == null) {
				return;
			}
			ReportViewer viewer = new ReportViewer(app.accountExists("R"), app.codeExists("R"), tranTypePrint);
			viewer.setVisible(true);

		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showError(null, ex.getMessage());
		}
	}

	/**
	 * Returns null if any step throws, after printing the stack trace and showing the message;
	 * print() skips such parties.
	 */
	private JasperPrint buildPrint(long party, Vector item_ls) {
		JasperPrint jasperPrint = null;
		try {
			ReportLoader reportLoader = new ReportLoader();
			JasperReport jasperReport = reportLoader.readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/Tax_FormReminder.rep") );


			//For data
			TaxFormReminderDataSource ds = new TaxFormReminderDataSource(this, item_ls);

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
			// A null form title falls back to the text Tax-Form.
			parameterMap.put("tax_form", formTitle!=null ? formTitle : "Tax-Form");
			parameterMap.put("name",app.getParty(party).getPartyName());
			parameterMap.put("address",app.getNameById(party, false));
			parameterMap.put("dt",formatter.formatShortDate(new Date()));
			// The stamp parameter holds the trimmed company name only when stamping is enabled;
			// otherwise it is null.
			parameterMap.put("forStamp",app.session.getSettings().isStampEnabled() ? app.session.getCompany().getName().trim() : null);
			// Joins the formatted from and to dates of the period with " to ".
			parameterMap.put("Fin_Year",formatter.formatDate(period.getFromDate())+" to "+formatter.formatDate(period.getToDate()));
			

			//Fill the report
			jasperPrint =
			JasperFillManager.fillReport(jasperReport, parameterMap, ds);
		} catch (Exception ex) {
			ex.printStackTrace();
			MessageDialogs.showError(null, ex.getMessage());
		}

		return jasperPrint;
	}

}
