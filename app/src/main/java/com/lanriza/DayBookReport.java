/*
 * Builds and shows a day book style report from a vector of journal entries. The caller sets the
 * title and report type before print(). Type 2 or 3 sorts the rows by department name and picks a
 * department-wise payment or credit template, and any other type uses the general day book
 * template. print() fills the chosen template through DayBookDataSource with company name,
 * address, currency and title parameters, then opens it in a viewer.
 */
package com.lanriza;

import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.JournalEntry;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class DayBookReport {

	private Vector rows;

	private String title;

        /**
         * Zero is the default type and the only one for which repeated narrations are cleared.
         */
        private int reportType = 0;

	public DayBookReport(Vector journalEntry) {
		rows = journalEntry;
	}

	public final void print() {

		try {
                        if(reportType == 2 || reportType ==3) {
                            Collections.sort(rows , new DepartmentComparator(this));
                        }
			// When the short narration equals the full narration the short one is blanked, so the
			// same text does not print twice; this changes the caller's entries in place, since
			// rows is the vector passed in.
			if(reportType ==0){
			for (int i = 0; i < rows.size(); i++) {
				JournalEntry entry =(JournalEntry)rows.elementAt(i);
				if(entry.getNarration()!=null && entry.getFullNarration()!=null 
						&& entry.getNarration().equals(entry.getFullNarration())){
					entry.setNarration("");		
				}
			}
			}
			DayBookDataSource daybookdatasource = new DayBookDataSource(this, rows);
			JasperReport daybook = null;
			if(reportType ==2) {
                                daybook = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/DepartmentWisePaymentReport.rep"));
			} else if(reportType == 3) {
                                daybook = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/DepartmentWiseCreditReport.rep"));
                       } else{
			 daybook = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/daybook.rep"));
			}
			HashMap parameters = new HashMap();
			parameters.put("name",ReportFacade.getInstance().session.getCompany().getName());
			parameters.put("address",ReportFacade.getInstance().session.getCompanyAddress());
			parameters.put("RTitle",this.title);
			parameters.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
			JasperPrint  print = JasperFillManager.fillReport(daybook,parameters,daybookdatasource);
			ReportViewer dayBookReport = new ReportViewer(ReportFacade.getInstance().accountExists("R"),
					ReportFacade.getInstance().codeExists("R"),print);
			dayBookReport.setTitle(title);
			dayBookReport.setVisible(true);
		}catch(Exception ex) {
                    MessageDialogs.showError(null,
                    ex.getMessage());
               }
	}

	public final void setTitle(String newTitle) {

		title = newTitle;
	}

        public final void setReportType(int newReportType){
	    reportType = newReportType;
        }
}
