/*
 * Prints the disallow report for one production record. printDisallow scans the session's records
 * and copies the quantity, rate, item, type and style of each record in the same lot as the given
 * one into a new ProductionRecord. These copies go to a DisallowDataSource, which reads this
 * object's formatter and app fields. Header parameters come from the given record: its worker's
 * department and name, its date and its lot name. Errors are printed and shown in a dialog.
 */
package com.landetec;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.ProductionRecord;
import com.as.common.messages.ReportContext;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class DisallowPrinter {
    /**
     * Package-visible, like formatter, so DisallowDataSource can reach it during the fill.
     */
    ServiceLocator app;
    private ReportContext session;
    ValueFormatter formatter;

    public DisallowPrinter(ReportContext session) {
        app=ServiceLocator.getInstance();
        this.session=session;
        // The menu state serves as the ValueFormatter for lot keys, lot names, dates and
        // quantities.
        formatter=app.store.getMenuState();
    }

	public final void printDisallow(ProductionRecord record){
    	try {
           	Vector disallowPrintRecord=new Vector();
           	ProductionRecord p;
           	ProductionRecord printRec;
           	for(int i=0;i<this.session.getRecords().size();i++){
           		p=(ProductionRecord)this.session.getRecords().elementAt(i);
           		// Lots are compared by the key built from lot number and series, so a session
           		// record is printed only when its key string equals the given record's key.
           		String ln=formatter.getLotKey(Long.valueOf(record.getLotNumber()),Long.valueOf(record.getLotSeries()));
           		String lo=formatter.getLotKey(Long.valueOf(p.getLotNumber()),Long.valueOf(p.getLotSeries()));
           		if(ln.equals(lo)){
	           		// Only the fields that the data source reads are copied into the new record.
	           		printRec=new ProductionRecord();
	           		printRec.setQty(p.getQty());
	           		printRec.setRate(p.getRate());
	           		printRec.setItemId(p.getItemId());
	           		printRec.setTypeId(p.getTypeId());
	           		printRec.setStyleId(p.getStyleId());

	           		disallowPrintRecord.add(printRec);
           		}
           	}
           	DisallowDataSource ds=new DisallowDataSource(this,disallowPrintRecord);
           	final HashMap params=new HashMap();
           	// The worker's store entry is looked up twice, once here for its department and once
           	// below for its name.
           	params.put("depName",app.getDepartment(app.getStore(record.getWorkerId()).getDepartmentId()).getDepartmentName());
           	params.put("workerName",app.getStore(record.getWorkerId()).getName());
           	params.put("date",formatter.formatDate(record.getDate()));
           	params.put("lotName",formatter.getLotName(record.getLotCode(),Long.valueOf(record.getLotNumber()),Long.valueOf(record.getLotSeries())));

			final JasperReport report=new ReportLoader().readReport(DisallowPrinter.class.getResourceAsStream("/com/as/landetec/objects/PrintDisallow.rep"));
        	final JasperPrint print=JasperFillManager.fillReport(report,params,ds);
        	ReportViewer viewer=new ReportViewer(print);
        	viewer.setTitle("Print Disallow");
        	viewer.setVisible(true);
        }catch(Exception e){
            e.printStackTrace();
            MessageDialogs.showError(null,e.getMessage());
        }
	}
}
