/*
 * Builds and shows a cost sheet for one item. The constructor computes the sale value as rounded
 * units times rounded cost. buildCostRows then makes a "Sale Value of" row plus one "Add" or
 * "Less" row for each adjustment, and sorts the rows by prefix. printCostSheet feeds these rows
 * through CostSheetDataSource into the cost_sheet report, with a heading taken from the first
 * adjustment's item, and opens a viewer.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.BillAdjustment;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class CostSheetPrinter
{
    private Vector items;
    private Vector costRows;
    private ValueFormatter common;
    private ReportFacade session;

    public CostSheetPrinter(Vector itemses, BigDecimal units, BigDecimal cost)
    {
        items = itemses;
        session = ReportFacade.getInstance();
        common = session.context.getAmountFormatter();

        // Sale value, e.g. 10 units at 25.50 give 255.00, assuming roundAmount leaves those values
        // as they are.
        BigDecimal val = (common.roundAmount(units)).multiply(common.roundAmount(cost));



        buildCostRows(units, cost, val);

    }

    private void buildCostRows(BigDecimal units, BigDecimal cost, BigDecimal val)
    {
        // The vector is created on first use, so repeated calls would append to the same rows.
        if (costRows == null)
            costRows = new Vector();
        if (items != null &&
            !items.isEmpty())
        {
            // Only the first adjustment's item id names the sale-value row. Its empty prefix sorts
            // before "Add : " and "Less : ", so the row stays first after sorting.
            BillAdjustment ad = (BillAdjustment) items.firstElement();
            BillAdjustment row = new BillAdjustment();
            row.setParticulars("Sale Value of : " + session.getItem(ad.getItemId()).getName());
            row.setCalculation(
                     AdcNumberFormatter.getDefault().setAmount(units).toString()
                     + " @ " + AdcNumberFormatter.getDefault().setAmount(cost).toString());
            row.setAmount(val);
            row.setPrefix("");
            costRows.add(row);
        }

        // A null items vector adds no adjustment rows.
        for (int y = 0; items != null && y < items.size(); y++)
        {
            BillAdjustment ad = (BillAdjustment) items.elementAt(y);
            // Each side takes the debit value negated when debit exceeds credit, and the credit
            // value otherwise. A debit of 5% with a credit of 0 gives a rate of -5.
            BigDecimal rate = common.compare(ad.getDebitPercent(),
                                       ad.getCreditPercent()) == 1 ?
                              ad.getDebitPercent().negate() : ad.getCreditPercent();
            BigDecimal units1 = common.compare(ad.getDebitPerUnit(),
                                         ad.getCreditPerUnit()) == 1
                                ? ad.getDebitPerUnit().negate() : ad.getCreditPerUnit();

            BigDecimal amt = null;
            String item1 = null;
            // a percentage charge applies to the sale value, otherwise a per-unit charge
            if (common.compare(rate.abs(),
                         units1.abs()) == 1)
            {
                amt = val.multiply(rate.divide(common.toBigDecimal("100.00")));
                item1 = AdcNumberFormatter.getDefault().setAmount(val).toString() +
                        " @ " +
                        AdcNumberFormatter.getDefault().setAmount(rate).toString() + "%";
            }
            else
            {
                // A per-unit charge multiplies by the unrounded units, e.g. 2 × 10 = 20, while the
                // label shows the rounded units.
                amt = units1.multiply(units);
                item1 = AdcNumberFormatter.getDefault().setAmount(units1).toString() +
                        " X " +
                        common.roundAmount(units).toString();
            }
            BillAdjustment row1 = new BillAdjustment();
            row1.setParticulars(session.getParty(ad.getPartyId()).getName());
            row1.setCalculation(item1);
            row1.setAmount(amt);
            // Only a negative amount is labelled "Less : "; zero counts as "Add : ".
            if (common.compare(amt,
                         BigDecimal.ZERO) == -1)
                row1.setPrefix("Less : ");
            else
                row1.setPrefix("Add : ");
            costRows.add(row1);
        }
        // Prefixes sort as "" < "Add : " < "Less : ", giving the sale row, then additions, then
        // deductions. Collections.sort is stable, so rows keep their item order within each group.
        Collections.sort(costRows, new ParticularsComparator());
    }

    public final void printCostSheet()
    {
        try
        {
            CostSheetDataSource js = new CostSheetDataSource(this, costRows);

            ReportLoader r = new ReportLoader();
            JasperReport js2 = r.readReport(getClass().getResourceAsStream(
                    "/com/as/lanriza/objects/cost_sheet.rep"));
            HashMap params = new HashMap();
            // The report shows either the logo or the company name and address, never both.
            if (session.context.getPrintSettings().isLogoPrinted())
                params.put("logo", session.context.getLogo());
            else
            {
                params.put("compname", session.context.getCompanyName());
                params.put("CompAddress", session.context.getCompanyAddress());
            }
            params.put("Seprator", session.context.getPrintSettings().getSeparator());
            // The currency is read through the facade's session field rather than through context.
            params.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
            String item="";
            if (items != null &&
                !items.isEmpty())
            {
                BillAdjustment ad = (BillAdjustment) items.firstElement();

                item = "Cost Sheet for " + session.getItem(ad.getItemId()).getName();
            }
                // With no items, RTitle and the viewer title are empty strings.
                params.put("RTitle", item);

            JasperPrint jp = JasperFillManager.fillReport(js2,
                    params, js);

            ReportViewer jview = new ReportViewer(session.accountExists("R"),session.codeExists("R"),
                    jp);
            jview.setTitle(item);
            jview.setVisible(true);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Errors are shown with showMessage, using the exception's own text.
            MessageDialogs.showMessage(session.context.getMainFrame(),
                                    ex.getMessage());
        }
    }

}
