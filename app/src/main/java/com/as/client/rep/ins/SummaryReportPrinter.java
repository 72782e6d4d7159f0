/*
 * Shows the institute summary table for one InstituteRecord. The constructor takes the lookup from
 * the ContextHolder singleton. printSummary then feeds the record's mark entries, through a
 * MarksDataSource that resolves names via this printer's context, into the InstituteTable layout.
 * An empty entry list shows an info message instead of a report.
 */
package com.as.client.rep.ins;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.InstituteRecord;
import com.as.common.messages.MarkEntry;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

public final class SummaryReportPrinter
{

    public final void printSummary()
    {
        try
        {
            Vector<MarkEntry> marks=institute.getMarkEntries();
            // Only a non-empty list builds a data source and fills the layout. Company name and an
            // empty title are the only parameters passed.
            if(marks.size()>0)
            {
                MarksDataSource t_dataSource=new MarksDataSource(this,marks);                            
                String url="/com/as/report/objects/InstituteTable.rep";
                HashMap map=new HashMap();
                map.put("compName",context.getCompanyName());
                String title="";
                map.put("title",title);
                JasperPrint print=JasperFillManager.fillReport(new ReportLoader().loadReport(url),map,t_dataSource);
                ReportViewer viewer=new ReportViewer(print);
                viewer.setTitle("Summary Report");
                viewer.setVisible(true);
            }
            else
            {
                MessageDialogs.showInfo(null,"There is no data to show");
            }
        }
	catch(Exception e)
        {
            // Failures from loading the layout, filling it or the lookups during the fill show the
            // exception message in an error dialog.
            e.printStackTrace();
            MessageDialogs.showError(null,e.getMessage());
        }
        return;
    }
    
    public SummaryReportPrinter(InstituteRecord institute)
    {
        // The lookup is fetched once here. MarksDataSource reads this field while the report
        // fills.
        context=ContextHolder.getInstance().getDataLookup();
        this.institute=institute;
    }
    private InstituteRecord institute=null;
    /**
     * Package-private so MarksDataSource can read it through its owner reference.
     */
    ReportDataLookup context=null;
}
