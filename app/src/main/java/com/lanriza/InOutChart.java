/*
 * Turns a vector of ledger entries into a bar chart of quantity in versus out per item and shows
 * it through TableDisplay. An error dialog appears instead when there are no rows or anything
 * fails. Each entry becomes one ChartPoint whose label, series and value come from the session
 * formatter.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;

import java.math.BigDecimal;
import java.util.Vector;

public final class InOutChart {

    private String title = null;

    public final void showInOutChart(Vector chartRows, int filterType, String chartTitle) {
        title = chartTitle;
        // filter- It indicates the field(Amount, Weight, Qty) to be taken on X-Axis.
        // 0- Amount, 1- Weight, 2- Pcs, 3- Bundle, 4-Qty,
        // 5-Qty and Date Range, 6-Qty, Date Range and Party, 7-Attendance
        // It is fixed to 4 (Qty); filterType is not used.
        int filter = 4;
        Vector rows = chartRows;
        
        // Zero threshold: an entry counts as an inward movement only when ValueFormatter.compare
        // of its in-quantity against this value returns 1.
        BigDecimal maxF = BigDecimal.ZERO;


        try {
            ReportFacade context = ReportFacade.getInstance();
            
            ValueFormatter af = context.session.getFormatter();

            com.as.common.LedgerEntry currentRow = null;

            com.as.client.charts.messages.ChartPoint chPt = null;
            Vector<com.as.client.charts.messages.ChartPoint> pts = new Vector<com.as.client.charts.messages.ChartPoint>();
            for (int i = 0; i < rows.size(); i++) {
                chPt = new com.as.client.charts.messages.ChartPoint();
                currentRow = (com.as.common.LedgerEntry) rows.elementAt(i);
                
                 // Date wise Qty in. and Out
               chPt.setLabel(af.getLabel(currentRow.getItemId(), ((filter == 5 || filter == 6) ? currentRow.getDate() : 0), ((filter == 6) ? currentRow.getPartyId() : 0)));
               chPt.setSeries((ValueFormatter.compare(currentRow.getInQty(), maxF) == 1) ? "In" : "Out");
               // Out quantities are forced negative whatever their sign, so an out-quantity of
               // either 5 or -5 reaches convertQty as -5.
               chPt.setValue(af.convertQty(currentRow.getItemId(), (ValueFormatter.compare(currentRow.getInQty(), maxF) == 1) ? currentRow.getInQty() : currentRow.getOutQty().abs().negate()));

                pts.add(chPt);
            }
            // An empty input vector yields no points, so the user sees a message instead of an
            // empty chart.
            if (!pts.isEmpty()) {
                com.as.client.asui.common.TableDisplay chart = new com.as.client.asui.common.TableDisplay(pts);
                chart.showChart(title, "Item", "In/Out", false, true);
            } else {
                com.as.client.asui.common.MessageDialogs.showError(null, "There is no data to show.");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception, including a ClassCastException from a row that is not a LedgerEntry,
            // ends in this dialog.
            com.as.client.asui.common.MessageDialogs.showError(null, "Error in compilation" + ex.getMessage());
        }
    }
}
