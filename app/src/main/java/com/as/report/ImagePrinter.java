/*
 * Fills and opens a preview of item image prints. printImages picks one of three compiled layouts
 * from the images-on-page setting, wraps the items in an ImageItemReportSource that reads this
 * printer's mode, sets the company header and date parameters, and shows the result in a
 * ReportViewer. The mode starts empty and is changed by setMode before printing; the source reads
 * it on each field request.
 */
package com.as.report;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.ImageItem;
import com.as.common.utils.AppSettings;
import com.as.common.utils.SettingsStore;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class ImagePrinter {

    public ImagePrinter() {
        mode = "";
    }

    public final void printImages(Vector<ImageItem> imagesList, String datePeriod) {
        try {
            String imageReport;
            // The images-on-page setting (4 when unset) picks the layout: 1 the one-item layout, 2
            // the two-item layout, and any other value the default.
            int rand = SettingsStore.getInstance().getImagesOnPage(4);
            switch (rand) {
                case 1:
                    imageReport = "OneItemImagePrint.rep";
                    break;
                case 2:
                    imageReport = "TwoItemImagePrint.rep";
                    break;
                default:
                    imageReport = "ItemImagePrint.rep";
            }
            ReportLoader rloader = new ReportLoader();
            JasperReport report = rloader.loadReport("/com/as/report/objects/" + imageReport);
            ImageItemReportSource source = new ImageItemReportSource(this, imagesList);
            String invoiceType = "IMAGE PRINT";
            String date = datePeriod;
            Map parameters = new HashMap();
            // With a logo only the logo is passed; otherwise the company name and address go in
            // its place.
            if (AppSettings.getInstance().hasLogo()) {
                parameters.put("logo", AppSettings.getCompanyInfo().getLogo());
            } else {
                parameters.put("compname", AppSettings.getCompanyInfo().getName());
                parameters.put("compaddress", AppSettings.getCompanyInfo().getCompanyAddress());
            }
            parameters.put("logoBorder", false);
            parameters.put("invoice_heading", invoiceType);
            parameters.put("i_date", date);
            // A JRException here is logged and shown to the user in an error dialog, and no viewer
            // opens.
            JasperPrint print = JasperFillManager.fillReport(report, parameters, source);
            ReportViewer viewer = new ReportViewer(true, true, print);
            viewer.setTitle("Print Images : www.product.example");
            viewer.setVisible(true);
        } catch (JRException jre) {
            Logger.getLogger(ImagePrinter.class.getName()).log(Level.SEVERE, "Could not print images", jre);
            MessageDialogs.showError(null, jre.getMessage());
        }
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }
    /**
     * Read directly by ImageItemReportSource; WITH_C_QTY switches to old names and carry-quantity
     * remarks, and any other value gives the default columns.
     */
    String mode;
}
