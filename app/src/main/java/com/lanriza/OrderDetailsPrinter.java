/*
 * Fills the order transaction details template from the request's detail list and shows it in the
 * report viewer. Header parameters come from the first detail only, while OrderDetailDataSource
 * supplies one row per detail and reads the session through this printer's context field.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.OrderDetail;
import com.as.common.messages.CityWiseReportRequest;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.InputStream;
import java.util.HashMap;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Prints the transaction details of an order, with the order number, date
 * and party taken from the first detail row.
 */
public final class OrderDetailsPrinter {

    /**
     * Package-visible so OrderDetailDataSource can reach the session and party lookups.
     */
    ReportFacade context = ReportFacade.getInstance();
    private CityWiseReportRequest request;

    public OrderDetailsPrinter(CityWiseReportRequest param) {
       this.request=param;
    }

    public final void printOrderDetails() {

        try {

            // The data source is built before the template is read; any exception from loading or
            // filling is caught below and shown in an error dialog.
            OrderDetailDataSource orderSource = new OrderDetailDataSource(this, request.getDetails());

            InputStream inputStream = this.getClass().getResourceAsStream("/com/as/lanriza/objects/PrintMultipleOrderTranDetails.rep");
            JasperReport reportRep = null;
            ReportLoader l = new ReportLoader();
            reportRep = l.readReport(inputStream);

            HashMap parameters = new HashMap();
            // With no details the header parameters stay unset and the report is filled with an
            // empty map.
            if (request.getDetails() != null && !request.getDetails().isEmpty()) {
                OrderDetail detftemp = (OrderDetail) request.getDetails().firstElement();
                parameters.put("order_no", detftemp.getOrderNo());
                parameters.put("order_date", context.session.getFormatter().formatDate(detftemp.getOrderDate()));
                // A party id of zero or less gives an empty name and address instead of a lookup.
                parameters.put("party_name", detftemp.getPartyId() > 0 ? context.getParty(detftemp.getPartyId()).getName() : "");
                parameters.put("address", detftemp.getPartyId() > 0 ? context.getParty(detftemp.getPartyId()).getAddress() : "");
            }

            JasperPrint jasperPrint = JasperFillManager.fillReport(reportRep, parameters, orderSource);

            ReportViewer rvgrid = new ReportViewer(jasperPrint);
            rvgrid.setTitle("Order Tran Details");
            rvgrid.setVisible(true);

        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }

    }
}
