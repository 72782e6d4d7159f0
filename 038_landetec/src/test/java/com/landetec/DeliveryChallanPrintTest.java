package com.landetec;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ProductionRecord;
import com.as.common.messages.BranchInfo;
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
 * The delivery challan print: DeliveryChallanReport.printChallan fills cons_delivery_challan with
 * the production records, the viewer opens and its PDF button saves the challan (needs a display).
 */
public class DeliveryChallanPrintTest {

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

    @Test
    public void deliveryChallanPreviewSavesPdf() throws Exception {
        File userDir = Files.createTempDirectory("nbuser").toFile();
        System.setProperty("netbeans.user", userDir.getPath());
        System.setProperty("Server.IP", "127.0.0.1");
        com.lowagie.text.Document.compress = false; // plain content streams, so the text can be read

        ClientDataCache cache = ClientDataCache.getInstance();
        set(cache, "mode", "A");
        BranchInfo company = new BranchInfo();
        set(company, "name", "Acme Garments");
        company.setTaxDetails(new TaxDetails());
        company.setSettings(new CompanyInfo());
        set(cache, "session", company);

        ProductionRecord record = new ProductionRecord();
        record.setDepartmentName("Cutting");
        record.setRemarks("Lot 12 cut");
        Vector<ProductionRecord> records = new Vector<ProductionRecord>();
        records.add(record);

        SwingUtilities.invokeAndWait(() -> new DeliveryChallanReport(null, null).printChallan(1, records));

        ReportViewer viewer = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof ReportViewer && w.isVisible()) {
                viewer = (ReportViewer) w;
            }
        }
        assertNotNull("the challan opens in the report viewer", viewer);
        final ReportViewer shown = viewer;
        SwingUtilities.invokeAndWait(() -> {
            button(shown, "PDF").doClick();
            shown.dispose();
        });
        String pdf = new String(Files.readAllBytes(new File(userDir, "prints/cons_delivery_challan.pdf").toPath()), StandardCharsets.ISO_8859_1);
        for (String text : new String[] {"Acme Garments", "Delivery Challan", "Cutting", "Lot 12 cut"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
