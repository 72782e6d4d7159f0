package com.lanriza;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.gstMessages.EwayBill;
import com.as.common.gstMessages.EwayBillItem;
import com.as.common.gstMessages.EwayBillVehicle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.City;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.TaxDetails;
import com.as.report.ReportViewer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The e-way bill print (finance's print of a generated e-way bill): EWayBillPrinter.printEwayBill
 * fills the e-way bill layout with the bill's parts A and B, the viewer opens and its PDF button
 * saves the bill (needs a display).
 */
public class EWayBillPrintTest {

    private static void set(Object target, String name, Object value) throws Exception {
        Class<?> c = target.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static JButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JButton && text.equals(((JButton) child).getText())) {
                return (JButton) child;
            }
            if (child instanceof Container) {
                JButton b = button((Container) child, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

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
        File userDir = Files.createTempDirectory("nbuser").toFile();
        System.setProperty("netbeans.user", userDir.getPath());
        System.setProperty("Server.IP", "127.0.0.1");
        com.lowagie.text.Document.compress = false; // plain content streams, so the text can be read

        ClientDataCache cache = ClientDataCache.getInstance();
        set(cache, "mode", "A");
        BranchInfo company = new BranchInfo();
        set(company, "name", "Acme Traders");
        company.setTaxDetails(new TaxDetails());
        company.setSettings(new CompanyInfo());
        set(cache, "session", company);
        cache.getMenuState().initDateFormat(); // as after login, with the company's date format
        Vector<City> states = new Vector<City>();
        states.add(state(27L, "27", "Maharashtra"));
        states.add(state(24L, "24", "Gujarat"));
        cache.addToCityTableB(states); // the states as the company data fills them
        cache.getCityList().addAll(states);

        EwayBillItem item = new EwayBillItem();
        set(item, "hsnCode", "1001");
        set(item, "productName", "Wheat");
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

        ReportViewer viewer = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof ReportViewer && w.isVisible()) {
                viewer = (ReportViewer) w;
            }
        }
        assertNotNull("the e-way bill opens in the report viewer", viewer);
        final ReportViewer shown = viewer;
        SwingUtilities.invokeAndWait(() -> {
            button(shown, "PDF").doClick();
            shown.dispose();
        });
        String pdf = new String(Files.readAllBytes(new File(userDir, "prints/E_wayBill.pdf").toPath()), StandardCharsets.ISO_8859_1);
        for (String text : new String[] {"321009876543", "27AAACA1234A1Z5, Acme Traders", "24AAACB5678B1Z2 , Sharma Traders",
                "45250.75", "[1001- Wheat]", "Road", "Outward Supply"}) {
            assertTrue(text, pdf.contains(text));
        }
        assertTrue("the dispatch state is named", pdf.contains("Maharashtra"));
        assertTrue("the valid-upto date is printed", pdf.contains("12/05/2024 11:59:00"));
    }
}
