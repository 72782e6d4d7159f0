/*
 * Renders an e-way bill as a JasperReports print and shows it in a viewer. printEwayBill delegates
 * to buildEwayBillReport, which loads the template and copies the bill's fields into a parameter
 * map before filling. Those fields are the validity window, the supplier and recipient addresses,
 * the goods value, an HSN summary, the transport reason, the transaction type, the first vehicle's
 * details and a QR code. hsnSummary, formatValidDate and parseDate support that mapping.
 * parseDate's fixed pattern governs both the ValidFrom date and the date inside the QR text. The
 * facade and formatter are fetched once in the constructor and shared by every call.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 *
 * Generate E-way Bill Print
 *
 */
public final class EWayBillPrinter
{
    // entity reference
    private final ReportFacade context;

    // amount formatter
    private final ValueFormatter formatter;

    // Constructor
    public EWayBillPrinter()
    {
        // get instance of data
        this.context = ReportFacade.getInstance();

        // Taken from the session once, at construction.
        this.formatter = this.context.session.getFormatter();
    }

    /**
     * Generate E-way Bill print
     */
    public final void printEwayBill(com.as.common.gstMessages.EwayBill ewaybill)
    {
        // buildEwayBillReport returns null when the Jasper fill fails.
        JasperPrint jp = this.buildEwayBillReport(ewaybill);

        com.as.report.ReportViewer rptViewer = new com.as.report.ReportViewer(
                this.context.accountExists("V"),
                this.context
                        .codeExists("V"), jp);

        rptViewer.setTitle("E - Way Bill Print :");

        rptViewer.setVisible(true);
    }

    /**
     * Build e-way bill print for view and Print
     *
     * @param ewaybill bill data
     * @return filled print, or null if filling failed
     */
    @SuppressWarnings("unchecked")
    private JasperPrint buildEwayBillReport(com.as.common.gstMessages.EwayBill ewaybill)
    {
        // Stays null unless fillReport completes.
        JasperPrint jPrint = null;
        // Only JRException is caught here. Any other runtime exception raised while building the
        // map propagates out through printEwayBill to its caller.
        try
        {
            java.io.InputStream reportIS = this.getClass().getResourceAsStream(
                    "/com/as/lanriza/objects/E_wayBill.rep");

            com.as.report.ReportLoader rptLoader = new com.as.report.ReportLoader();

            // Load Report
            JasperReport jRep = rptLoader
                    .readReport(reportIS);

            System.out.println("Creating print....");
            Map parameters = new HashMap();

            parameters.put("invoice_heading", "E - WAY BILL SYSTEM");
            parameters.put("UniqueNo", ewaybill.getEwbNo());
            parameters.put("EnterDate", ewaybill.getEwayBillDate());
            parameters.put("validUntill", ewaybill.getValidUpto());
            parameters.put("enterBy", ewaybill.getFromGstin() + " - "
                    + ewaybill.getFromTrdName());

            // A missing or empty valid-upto date means Part B was not entered. Both validity
            // fields then carry the same notice, and ValidFrom also gets the distance when known,
            // e.g. " [ 120 Kms ]".
            if (ewaybill.getValidUpto() == null || ewaybill.getValidUpto().isEmpty())
            {
                parameters.put("ValidFrom", "Not Valid for Movement as Part B is not entered."
                        + (ewaybill.getActualDist() == null ? "" : " [ " + ewaybill.getActualDist() + " Kms ]"));
                parameters.put("ValidTo", "Not Valid for Movement as Part B is not entered.");
            }
            else
            {
                // ValidFrom is the valid-upto date shifted back by the number of valid days; for
                // example "10/05/2024 11:00:00 " with 2 days gives a date two days earlier. An
                // unparsable date leaves ValidFrom without its date part.
                parameters.put("ValidFrom", this.formatValidDate(ewaybill.getValidUpto(),
                        -com.as.client.asui.common.ClientDataCache.getInstance().getMenuState().parseSignedInt(ewaybill.getNoValidDays()))
                        + (ewaybill.getActualDist() == null ? "" : " [ " + ewaybill.getActualDist() + " Kms ]"));
                // ValidTo is the raw valid-upto string, not reformatted.
                parameters.put("ValidTo", ewaybill.getValidUpto());
            }

            // The QR text is "ewbNo/fromGstin/date". The date is reformatted with the app's
            // date-time format when it parses with parseDate's pattern; otherwise the raw bill
            // date string is used.
            try
            {
                parameters.put("qrCode", ewaybill.getEwbNo() + "/" + ewaybill.getFromGstin() + "/" +
                        com.as.common.utils.AppHelper.getDateTimeFormat().format(parseDate(ewaybill.getEwayBillDate())));
            }
            catch (java.text.ParseException pe)
            {
                parameters.put("qrCode", ewaybill.getEwbNo() + "/" + ewaybill.getFromGstin() + "/" +
                        ewaybill.getEwayBillDate());
            }

            // The image is built from the QR text just stored, read back from the map. qrImage is
            // set only when the icon actually holds an image.
            javax.swing.ImageIcon imgIcon = new javax.swing.ImageIcon(com.qr.src.QrCodeImage.createQrImage(parameters.get("qrCode").toString()));
            if (imgIcon.getImage() != null)
            {
                parameters.put("qrImage", imgIcon.getImage());
            }

            parameters.put("Gst_supp", ewaybill.getFromGstin() + ", " + ewaybill.getFromTrdName());
            // The dispatch place joins both address lines, the place, the state name looked up
            // from the state code, and the pincode.
            parameters.put("placeofDispatch", ewaybill.getFromAddr1() + ", " + ewaybill.getFromAddr2() + ", " +
                    ewaybill.getFromPlace() + ", " + com.as.client.asui.common.DocumentPrintHelper.getInstance().findEntryByCode(ewaybill.getFromStateCode()).getName() + " - " +
                    ewaybill.getFromPincode());
            // The delivery state uses the actual-to state code when present, else the to-state
            // code. Unlike the dispatch line, the state follows the place after a space rather
            // than a comma.
            parameters.put("placeofDelivery", ewaybill.getToAddr1() + ", " + ewaybill.getToAddr2() + ", " +
                    ewaybill.getToPlace() + " " + com.as.client.asui.common.DocumentPrintHelper.getInstance()
                            .findEntryByCode(ewaybill.getActToStateCode() != null
                                            ? ewaybill.getActToStateCode() : ewaybill.getToStateCode()).getName() +
                    " - " + ewaybill.getToPincode());
            parameters.put("gstofRecipient", ewaybill.getToGstin() + " , " + ewaybill.getToTrdName());

            parameters.put("docNo", ewaybill.getDocNo());
            parameters.put("docDate", ewaybill.getDocDate());
            // The total invoice value is used unless it converts to zero. In that case the rounded
            // total value is used instead, so a TotInvValue of "0" falls back to TotalValue.
            parameters.put("valofGoods", (ValueFormatter.toDecimal(ewaybill.getTotInvValue()).doubleValue() == 0 ? ValueFormatter.roundedAmount(
                    ewaybill.getTotalValue()) : ValueFormatter.toDecimal(ewaybill
                            .getTotInvValue())));

            // A single string summarising the distinct HSN code and product name pairs.
            parameters.put("hsnCode", hsnSummary(ewaybill.getItemList()));

            // Inward/Outward is supply type
            // sub supply type is reason of transport
            int reason_transport = this.formatter.parseSignedInt(ewaybill.getSubSupplyType());

            // Supply type "O" gives "Outward "; any other value gives "Inward ". The sub-supply
            // code is treated as 1-based, so code 3 reads index 2 of the transaction types, and a
            // code of 0 or below reads index 0.
            parameters.put("reasonofTransport",
                    (ewaybill.getSupplyType().equals("O") ? "Outward " : "Inward ") +
                            com.as.client.asui.common.DropdownOptions.getInstance()
                                    .getTransactionTypes().get((reason_transport > 0 ? reason_transport - 1 : 0)));

            // Transporter Details
            parameters.put("Transport", ewaybill.getTransporterId() + " - " + ewaybill.getTransporterName());

            // print time
            parameters.put("printTime", this.formatter.formatDateTime(
                    3, new java.util.Date(), 0));

            // images
            parameters.put("satyamevjayte", com.as.interfaces.UiFiles.UiImages.getEmblemImage());
            // Both images come from the shared UI image helper.
            parameters.put("1Nation", com.as.interfaces.UiFiles.UiImages.getOneNationImage());

            // trantype is set only when a transaction type exists. Codes 1 to 4 map to their
            // labels and any other code falls back to "Regular"; a null type leaves the key
            // absent.
            if (ewaybill.getTransactionType() != null)
            {
                switch (this.formatter.parseSignedInt(ewaybill.getTransactionType()))
                {
                    case 1:

                        // Regular
                        parameters.put("trantype", "Regular");
                        break;

                    case 2:

                        //-- Bill To - Ship To
                        parameters.put("trantype", "Bill To - Ship To");
                        break;

                    case 3:

                        //-- Bill From - Dispatch Fr
                        parameters.put("trantype", "Bill From - Dispatch Fr");
                        break;

                    case 4:

                        //-- Combination of 2 and 3
                        parameters.put("trantype", "Combination of 2 and 3");
                        break;

                    default:

                        // Regular
                        parameters.put("trantype", "Regular");
                }
            }

            // Vehical details
            if (ewaybill.getVehiclListDetails() != null && ewaybill
                    .getVehiclListDetails().length > 0)
            {
                // Only the first vehicle entry is printed. partB, mode and the vehicle fields are
                // set only when that entry is non-null.
                com.as.common.gstMessages.EwayBillVehicle ewayBillvdetail = ewaybill
                        .getVehiclListDetails()[0];
                if (ewayBillvdetail != null)
                {
                    parameters.put("partB", true);
                    // Mode codes 1 to 4 map to Road, Rail, Air and Ship; any other code prints as
                    // Road.
                    switch (this.formatter.parseSignedInt(ewayBillvdetail
                            .getTransMode()))
                    {
                        case 1:

                            // road
                            parameters.put("mode", "Road");
                            break;

                        case 2:

                            // rail
                            parameters.put("mode", "Rail");
                            break;

                        case 3:

                            // air
                            parameters.put("mode", "Air");
                            break;

                        case 4:

                            // ship
                            parameters.put("mode", "Ship");
                            break;

                        default:

                            // road
                            parameters.put("mode", "Road");
                    }

                    // The vehicle number, transport document number and its date are joined with "
                    // & ".
                    parameters.put("vehicleTran", ewayBillvdetail.getVehicleNo() + " & "
                            + ewayBillvdetail
                                    .getTransDocNo() + " & " + ewayBillvdetail
                                            .getTransDocDate());
                    parameters.put("from", ewayBillvdetail.getFromPlace());
                    parameters.put("enteredDt", ewayBillvdetail.getEnteredDate());
                    parameters.put("enteredBy", ewayBillvdetail
                            .getUserGSTINTransin());
                }
            }

            // The fill uses only the parameter map; no data source is passed.
            jPrint = JasperFillManager
                    .fillReport(jRep, parameters);

        }
        catch (net.sf.jasperreports.engine.JRException pe)
        {
            // The failure is logged and jPrint stays null.
            System.out.println("Exception in Jasper creating " + pe);
            org.openide.util.Exceptions.printStackTrace(pe);
        }

        return jPrint;
    }

    /**
     * get HSN summary
     */
    private static String hsnSummary(
            com.as.common.gstMessages.EwayBillItem[] eProducts)
    {
        // Null or empty input gives "".
        StringBuilder sb = new StringBuilder();

        if (eProducts != null && eProducts.length > 0)
        {
            HashSet hs = new HashSet();

            for (com.as.common.gstMessages.EwayBillItem eProduct : eProducts)
            {
                // Each item adds "hsn- name", with an empty name when the product name is null.
                // The set keeps one copy of repeated pairs.
                hs.add(eProduct.getHsnCode()
                        + "- " + (eProduct
                                .getProductName() != null ? eProduct
                                        .getProductName() : ""));
            }
            // The result is the set's toString, e.g. "[1001- Shirt, 1002- Cap]". Entries follow
            // the HashSet's iteration order, not the item order.
            sb.append(hs.toString());
        }
        return sb.toString();
    }

    /**
     * Format Date according to Exist date and Valid Days
     */
    private String formatValidDate(String exDate, int noOfDays)
    {
        try
        {
            // A null date yields an empty ValidFrom date part.
            if (exDate == null)
            {
                return "";
            }

            // Text that does not fit parseDate's pattern throws ParseException. The catch below
            // shows an error dialog and the method returns "".
            Date date = parseDate(exDate);

            if (date == null)
            {
                return "";
            }
            else
            {
                // addToDate with unit "D" shifts by whole days, so the negated valid-day count
                // moves the date back. The result is formatted with the app's date-time format.
                return com.as.common.utils.AppHelper
                        .getDateTimeFormat().format(com.as.common.utils.AppHelper
                                .addToDate(date, noOfDays,
                                        "D"));
            }
        }
        catch (Exception excep)
        {
            com.as.client.asui.common.MessageDialogs
                    .showError(null, "Date Format not as per Dd/MM/YYY HH:MM:SS");
        }

        return "";
    }

    /**
     * Parse an e-way bill date
     */
    private static Date parseDate(String s) throws ParseException
    {
        if (s != null)
        {
            // The pattern is day/month/year with 12-hour hh and ends in a space. A new formatter
            // is built for each call.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss ");
            return format.parse(s);
        }

        // Null input returns null instead of throwing, which formatValidDate turns into "".
        return null;
    }

}
