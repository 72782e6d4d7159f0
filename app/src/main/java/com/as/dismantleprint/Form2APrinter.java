/*
 * Prints Form 2A for a vehicle's disposals. The disposal list feeds a Form2ADataSource, while the
 * first vehicle in the data, plus the company name and licence number, fills the report
 * parameters. The filled report opens in a ReportViewer. Make, body, model and dealer are resolved
 * by id through the shared DismantleContext, and dates go through the client's ValueFormatter.
 */
package com.as.dismantleprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.VehicleRecord;
import com.as.common.messages.Form2AData;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class Form2APrinter {

    DismantleContext context;
    private ValueFormatter formatter;

    public Form2APrinter() {
        context = DismantleContext.getInstance();
        // The menu state object serves as the value formatter for dates.
        formatter = context.client.getMenuState();
    }

    public final void printForm2A(Form2AData data) {

        if (data.getDisposals().size() > 0) {
            try {
                // Only the first vehicle is used; if the vehicle list is empty, elementAt throws
                // and the catch below reports it.
                VehicleRecord vehicle = (VehicleRecord) data.getVehicles().elementAt(0);
                Form2ADataSource ext = new Form2ADataSource(this, data.getDisposals());
                com.as.report.ReportLoader r = new com.as.report.ReportLoader();
                JasperReport ds = r.loadReport("/com/as/report/objects/UISForm2A.rep");
                HashMap params = new HashMap();
                params.put("CompName", context.client.getCompanyName());
                params.put("LicenceNo", context.client.getCompanyInfo().getLicence().getNumber());

                //vehicle info
                if (vehicle != null) {
                    // The deprecated Date(year, month, day) constructor counts years from 1900 and
                    // months from 0, so year 105 and month 0 give 1 January 2005.
                    params.put("Manuf", formatter.formatDate(new Date(vehicle.getYear(), vehicle.getMonth(), 1)));
                    params.put("RegNo", vehicle.getRegNo());
                    BigDecimal miles = vehicle.getOdometer();
                    AdcNumberFormatter converter = AdcNumberFormatter.getDefault();
                    params.put("Odometer", converter.setAmount(miles).toString());
                    params.put("EngineNo", vehicle.getEngineNo());
                    params.put("VinNo", vehicle.getVin());
                    params.put("EntryNo", (vehicle.getEntryNo() != null) ? vehicle.getEntryNo() : "");
                    params.put("PurchasedOn", formatter.formatLongDate(vehicle.getPurchaseDate()));
                    // Make and body are joined as make{ body }; for example, a make named A and a
                    // body named B give A{ B }.
                    params.put("Make", context.getMake(vehicle.getMakeId()).getName() + "{ " + context.getBody(vehicle.getBodyId()).getName() + " }");
                    params.put("Model", context.getModel(vehicle.getModelId()).getName());
                    params.put("SoldLed", context.getDealer(vehicle.getDealerId()).getName());
                    params.put("LedAddress", (context.getDealer(vehicle.getDealerId()).getAddress () != null)?context.getDealer(vehicle.getDealerId()).getAddress():"");
                    params.put("LedBussNo", "");
                    params.put("LedIdNo", "");
                }
                JasperPrint p = JasperFillManager.fillReport(ds, params, ext);
                com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(p);
                viewer.setTitle("Form 2A");
                viewer.setVisible(true);
            } catch (Exception e) {
                // When the data has a fail message, it is added on a new line after the fixed
                // text.
                String msg = "Error in compilation. \n";
                msg += (data.getFailMessage() != null) ? data.getFailMessage() : "";
                MessageDialogs.showError(context.client.getFrame(),
                        msg);
                e.printStackTrace();
            }
        } else {
            MessageDialogs.showMessage(context.client.getFrame(),
                    "There is no data for printing ");
        }
    }
}
