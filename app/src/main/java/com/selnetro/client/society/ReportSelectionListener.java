/*
 * Turns the report name picked in SocietyMasterReport's selector into a three-letter type code and
 * asks the report to reload its rows for that code. The names compared here must match, letter for
 * letter, the list the report puts into the selector.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportSelectionListener
	implements ActionListener
{

	ReportSelectionListener(SocietyMasterReport report2)
	{
		report = report2;
	}

	public final void actionPerformed(ActionEvent e)
	{
		
		if(report.reportSelector.getSelectedName().equals("Appartment Type")){
			
			report.loadRows("APP");
		}
		else if(report.reportSelector.getSelectedName().equals("Occupation")){
			
			report.loadRows("OCC");
		}
		else if(report.reportSelector.getSelectedName().equals("Relation")){
			
			report.loadRows("REL");
		}
		else if(report.reportSelector.getSelectedName().equals("Charges Master")){
			
			report.loadRows("CHA");
		}
		else if(report.reportSelector.getSelectedName().equals("Vehicle")){
			
			report.loadRows("VEH");
		}
		else if(report.reportSelector.getSelectedName().equals("Consumption Master")){
			
			report.loadRows("CON");
		}
		else{
			// A name matching none of the six reloads with an empty code: rows are cleared, the
			// table is not handed a new list, and the model reports zero columns and no column
			// names.
			report.loadRows("");
		}
		
	}

	private SocietyMasterReport report;
}
