/*
 * Prints item stickers. printStickers repeats each given item as many times as the copies count
 * asks and feeds that list to StickerDataSource. It then fills an address-list template, passing
 * the sub-report template in as the "value" parameter, and shows the result in a viewer.
 */
package com.lanriza;

import java.util.HashMap;
import java.util.Vector;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AccountLedger;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class ItemStickerPrinter {

    private Vector<AccountLedger> items;

    private ReportFacade context;

    public ItemStickerPrinter() {
    }
    public final void printStickers(Vector<AccountLedger> itmVector, int copies) {
        // The facade is fetched first so the error handler below can reach the main frame.
        context = ReportFacade.getInstance();

        items = itmVector;
        try {
            Vector duplicates = new Vector();
            HashMap parameters = new HashMap();
            // Copies of one item stay together: items A and B with copies 2 give A, A, B, B;
            // copies of zero or less give an empty list.
            for (int i = 0; i < items.size(); i++) {
                for (int j=0;j<copies;j++){
                    duplicates.add(items.elementAt(i));
                }
            }
            StickerDataSource datasouce = new StickerDataSource(this, duplicates);
            JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/AddressList.rep");
            JasperReport subReport = new ReportLoader().loadReport("/com/as/report/objects/Address.rep");
            parameters.put("value", subReport);
            JasperPrint print = JasperFillManager.fillReport(report, parameters, datasouce);
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle("Item Stickers");
            viewer.setVisible(true);
        } catch (
        Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(context.session.getMainFrame(),
                    "Error in Compiling");
        }

    }

}
