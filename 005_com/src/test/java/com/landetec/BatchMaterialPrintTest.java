package com.landetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.LotRecord;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ReportContext;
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
 * The production batch material report, worker-wise: BatchMaterialPrinter fills
 * Batch_material_Worker with the lot rows, the viewer opens titled for report type "BM" and its PDF
 * button saves the report with the given values (needs a display).
 */
public class BatchMaterialPrintTest {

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
    public void workerReportPreviewSavesPdf() throws Exception {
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

        ReportContext request = new ReportContext();
        set(request, "reportType", "BM");
        LotRecord lot = new LotRecord();
        lot.setWorkerName("Ravi Kumar");
        lot.setItemName("Cotton Shirt");
        lot.setLotName("L-12");
        Vector<LotRecord> rows = new Vector<LotRecord>();
        rows.add(lot);

        SwingUtilities.invokeAndWait(() -> new BatchMaterialPrinter(request, "Batch Material").printWorkerReport(12, rows));

        ReportViewer viewer = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof ReportViewer && w.isVisible()) {
                viewer = (ReportViewer) w;
            }
        }
        assertNotNull("the report opens in the report viewer", viewer);
        assertEquals("Batch Material Report ", viewer.getTitle());
        final ReportViewer shown = viewer;
        SwingUtilities.invokeAndWait(() -> {
            button(shown, "PDF").doClick();
            shown.dispose();
        });
        String pdf = new String(Files.readAllBytes(new File(userDir, "prints/Batch_material_Worker.pdf").toPath()), StandardCharsets.ISO_8859_1);
        for (String text : new String[] {"Acme Garments", "Batch Material", "Ravi Kumar", "Cotton Shirt", "L-12"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
