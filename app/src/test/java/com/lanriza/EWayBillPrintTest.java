/*
 * Prints a generated e-way bill on the Swing event thread, with the two states of the supply
 * registered in the client cache, and saves the shown viewer as PDF. It checks the file's text for
 * the bill number, both parties, the invoice value, the item, the transport mode, the supply type
 * and the validity dates.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.gstMessages.EwayBill;
import com.as.common.gstMessages.EwayBillItem;
import com.as.common.gstMessages.EwayBillVehicle;
import com.as.common.messages.City;
import com.as.report.ReportViewer;

import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The e-way bill print (finance's print of a generated e-way bill): EWayBillPrinter.printEwayBill
 * fills the e-way bill layout with the bill's parts A and B, the viewer opens and its PDF button
 * saves the bill (needs a display).
 */
public class EWayBillPrintTest {

    /**
     * Builds a state as a City whose id and state id are both the given number, with its code and
     * name.
     */
    private static City state(long id, String code, String name) throws Exception {
        City state = new City();
        set(state, "id", id);
        set(state, "stateId", id);
        set(state, "code", code);
        set(state, "name", name);
        return state;
    }

    @Test
    public void ewayBillPreviewSavesPdf() throws Exception {
        File userDir = userDir();

        ClientDataCache cache = company("Acme Traders", null);
        cache.getMenuState().initDateFormat(); // as after login, with the company's date format
        Vector<City> states = new Vector<City>();
        states.add(state(27L, "27", "Maharashtra"));
        states.add(state(24L, "24", "Gujarat"));
        cache.addToCityTableB(states); // the states as the company data fills them
        // The same states go into the city list as well as the city table.
        cache.getCityList().addAll(states);

        EwayBillItem item = new EwayBillItem();
        set(item, "hsnCode", "1001");
        set(item, "productName", "Wheat");
        // One item and one vehicle go into the bill as one-element arrays.
        EwayBillVehicle vehicle = new EwayBillVehicle();
        set(vehicle, "transMode", "1");
        set(vehicle, "vehicleNo", "MH12AB1234");
        EwayBill bill = new EwayBill();
        set(bill, "ewbNo", "321009876543");
        set(bill, "ewayBillDate", "10/05/2024 11:00:00 ");
        set(bill, "validUpto", "12/05/2024 11:59:00 ");
        set(bill, "noValidDays", "1");
        set(bill, "fromGstin", "27AAACA1234A1Z5");
        set(bill, "fromTrdName", "Acme Traders");
        set(bill, "fromStateCode", "27");
        set(bill, "toGstin", "24AAACB5678B1Z2");
        set(bill, "toTrdName", "Sharma Traders");
        set(bill, "toStateCode", "24");
        set(bill, "docNo", "INV-77");
        set(bill, "supplyType", "O");
        set(bill, "subSupplyType", "1");
        set(bill, "transactionType", "1");
        set(bill, "totInvValue", "45250.75");
        set(bill, "itemList", new EwayBillItem[] {item});
        set(bill, "vehiclListDetails", new EwayBillVehicle[] {vehicle});

        SwingUtilities.invokeAndWait(() -> new EWayBillPrinter().printEwayBill(bill));

        ReportViewer viewer = shownViewer();
        assertNotNull("the e-way bill opens in the report viewer", viewer);
        savePdf(viewer);
        String pdf = pdfText(new File(userDir, "prints/E_wayBill.pdf"));
        // The sender and receiver lines differ in the spacing around the comma, and the test pins
        // both forms. Transport mode 1 is expected to print as Road and supply type O as Outward
        // Supply.
        for (String text : new String[] {"321009876543", "27AAACA1234A1Z5, Acme Traders", "24AAACB5678B1Z2 , Sharma Traders",
                "45250.75", "[1001- Wheat]", "Road", "Outward Supply"}) {
            assertTrue(text, pdf.contains(text));
        }
        // The sender's state code 27 must come out as the state's name, found through the cached
        // states.
        assertTrue("the dispatch state is named", pdf.contains("Maharashtra"));
        assertTrue("the valid-upto date is printed", pdf.contains("12/05/2024 11:59:00"));
        // With one valid day, the valid-from date is expected one day before the valid-upto date,
        // written as day, month name and year.
        assertTrue("valid from lies the valid days before valid upto", pdf.contains("11/May/2024"));
    }
}
