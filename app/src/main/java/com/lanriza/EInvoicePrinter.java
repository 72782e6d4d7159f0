/*
 * Renders an e-invoice into the E_Invoice_Bill template and shows it in a ReportViewer.
 * buildReport fills report parameters from the invoice's document, seller, buyer, shipping and
 * value details. It also builds a QR image from the invoice's QR string and feeds the item list to
 * an EInvoiceItemDataSource, which reads this object's formatter. printInvoice then opens the
 * filled print under a fixed window title.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.gstMessages.BuyerDetails;
import com.as.common.gstMessages.EInvoice;
import com.as.common.gstMessages.SellerDetails;
import com.as.common.gstMessages.ShipDetails;
import com.as.common.utils.StringUtils;

import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.qr.src.QrCodeImage;

import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class EInvoicePrinter {

    private final ReportFacade context;
    /**
     * Package-visible so that EInvoiceItemDataSource formats row amounts with the same session
     * formatter used for the totals here.
     */
    final ValueFormatter formatter;

    public EInvoicePrinter() {
        context = ReportFacade.getInstance();
        formatter = context.session.getFormatter();;
    }

    public final void printInvoice(EInvoice einvoiceClone) {
        // buildReport returns null when JasperReports raises a JRException, and that result is
        // handed to the viewer as it is.
        JasperPrint jasperPrint = buildReport(einvoiceClone);
        ReportViewer reportViewer = new ReportViewer(context.accountExists("V"), context.codeExists("V"), jasperPrint);
        reportViewer.setTitle("E Invoice Bill Print :");
        reportViewer.setVisible(true);
    }

    private JasperPrint buildReport(EInvoice einvoiceClone) {
        JasperPrint jasperPrint = null;
        try {
            JasperReport report = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/lanriza/objects/E_Invoice_Bill.rep"));
            System.out.println("Creating print....");
            System.out.println("irn " + einvoiceClone.getIrn());
            System.out.println("ackNo " + einvoiceClone.getAckNo());
            System.out.println("ackdt " + einvoiceClone.getAckDt());
            System.out.println("qrCode " + einvoiceClone.getQrcode().length());
            HashMap param = new HashMap();
            System.out.println("Creating print....");
            // Seller and buyer blocks join their parts with "<br>", so they break into lines where
            // the template renders these fields as HTML.
            param.put("comp_detail", einvoiceClone.getSellerDtls().getGstin() + "<br>" + einvoiceClone.getSellerDtls().getLglNm());
            param.put("irn", einvoiceClone.getIrn());
            param.put("ackNo", einvoiceClone.getAckNo() + "");
            param.put("ackdt", einvoiceClone.getAckDt());
            // Category and the IGST flag are fixed texts for every invoice printed here and are
            // not read from the invoice.
            param.put("category", "B2B/ Without Reverse Charge");
            param.put("docNo", einvoiceClone.getDocDtls().getNo());
            param.put("igstNo", "No");
            param.put("docType", einvoiceClone.getDocDtls().getTyp());
            param.put("docdt", einvoiceClone.getDocDtls().getDt());
            //set text to sellerDetails to make html in it.
            EInvoice einvoice = einvoiceClone;
            SellerDetails sellerDetails = einvoice.getSellerDtls();
            // The two address lines are trimmed and joined with no space between them; location,
            // PIN and phone follow, separated by spaces.
            param.put("seller", "GSTN :" + sellerDetails.getGstin() + "<br>" + sellerDetails.getLglNm() + "<br>" + StringUtils.toText(sellerDetails.getAddr1()).trim() + StringUtils.toText(sellerDetails.getAddr2()).trim() + " " + sellerDetails.getLoc() + " " + sellerDetails.getPin() + " Mb: " + sellerDetails.getPh());
            einvoice = einvoiceClone;
            BuyerDetails buyerDetails = einvoice.getBuyerDtls();
            // Shipping details are optional: when they are null, no shipping block is added to the
            // purchaser text.
            ShipDetails shipDetails = einvoice.getShipDtls();
            //set text to buyerDetails to make html in it.
            param.put("purchaser", "GSTN :" + buyerDetails.getGstin() + "<br>" + buyerDetails.getLglNm() + "<br>" + StringUtils.toText(buyerDetails.getAddr1()).trim() + StringUtils.toText(buyerDetails.getAddr2()).trim() + " " + buyerDetails.getLoc() + " " + buyerDetails.getPin() + " Mb: " + buyerDetails.getPh()
                    //shipping details
                    + (shipDetails == null ? "" : "<br><b>Shipping Details:</b><br>" + shipDetails.getLglNm() + "{ " + shipDetails.getGstin() + " }<br>" + StringUtils.toText(shipDetails.getAddr1()).trim() + " " + shipDetails.getLoc() + " " + shipDetails.getPin()));
            param.put("genBy", einvoiceClone.getSellerDtls().getGstin());
            // The print date uses the current Date's default toString, while printTime uses the
            // static ValueFormatter.formatTime.
            param.put("printDt", new Date() + "");
            param.put("printTime", ValueFormatter.formatTime(new Date()) + "");

            // Invoice-level totals from the value details are formatted here, apart from the
            // per-row values the data source supplies.
            param.put("roundoff", formatter.formatAmount(einvoiceClone.getValDtls().getRndOffAmt()));
            param.put("cgst", formatter.formatAmount(einvoiceClone.getValDtls().getCgstVal()));
            param.put("sgst", formatter.formatAmount(einvoiceClone.getValDtls().getSgstVal()));
            param.put("igst", formatter.formatAmount(einvoiceClone.getValDtls().getIgstVal()));
            param.put("discount", formatter.formatAmount(einvoiceClone.getValDtls().getDiscount()));
            param.put("other", formatter.formatAmount(einvoiceClone.getValDtls().getOthChrg()));
            param.put("totalInvVal", formatter.formatAmount(einvoiceClone.getValDtls().getTotInvVal()));
            ImageIcon icon = new ImageIcon(QrCodeImage.createQrImage(einvoiceClone.getQrcode()));
            // The QR image is added only when the icon holds an image; otherwise the qrCode
            // parameter is left out.
            if (icon.getImage() != null) {
                param.put("qrCode", icon.getImage());
            }

            param.put("signImage", com.as.client.asui.common.AppCache2.getInstance().getSignImage());

            // A missing item list becomes an empty Vector, so the fill gets a data source with no
            // rows instead of a null list.
            jasperPrint = JasperFillManager.fillReport(report, param, new EInvoiceItemDataSource(this, einvoiceClone.getItemList() == null ? new Vector<>() : new Vector<>(einvoiceClone.getItemList())));

        } catch (JRException e) {
            System.out.println("Exception in Jasper creating " + e);
        }
        return jasperPrint;
    }
}
