package com.as.headoffice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.ReportRow;
import com.as.common.messages.AnalysisMessage;
import com.as.report.ReportViewer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The frozen item report's "Print Summary" (FrozenItemTableModel through SummaryPrinter): the rows
 * of its table fill summary.rep, the viewer opens and its PDF button saves them (needs a display).
 */
public class FrozenItemSummaryPrintTest {

    private static void set(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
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

    @Test(timeout = 60000)
    public void frozenItemSummaryPrintSavesTheRowsToPdf() throws Exception {
        File userDir = Files.createTempDirectory("nbuser").toFile();
        System.setProperty("netbeans.user", userDir.getPath());
        System.setProperty("Server.IP", "127.0.0.1");
        com.lowagie.text.Document.compress = false; // plain content streams, so the text can be read

        ReportRow row = new ReportRow();
        set(row, "dealerId", 7L);
        set(row, "itemCode", 4411L);
        row.setReorderLevel(new BigDecimal("12.5"));
        row.setClosingQty(new BigDecimal("40"));
        row.setOrderQty(new BigDecimal("3"));
        set(row, "purchaseOrderQty", new BigDecimal("5"));
        set(row, "purchaseQty", new BigDecimal("2"));
        Vector<ReportRow> rows = new Vector<ReportRow>();
        rows.add(row);
        AnalysisMessage reply = new AnalysisMessage();
        reply.setBranchIds("7");
        set(reply, "rows", rows);

        SwingUtilities.invokeAndWait(() -> {
            FrozenItemTableModel model = new FrozenItemTableModel(MainApp.getInstance(), new AsuiReportPanelTopComponent());
            model.onMessage(reply);
            model.onIndexChanged(0);
        });

        ReportViewer viewer = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof ReportViewer && w.isVisible()) {
                viewer = (ReportViewer) w;
            }
        }
        assertNotNull("the summary opens in the report viewer", viewer);
        final ReportViewer shown = viewer;
        SwingUtilities.invokeAndWait(() -> {
            button(shown, "PDF").doClick();
            shown.dispose();
        });
        File[] prints = new File(userDir, "prints").listFiles();
        assertNotNull("the report is saved under prints", prints);
        assertTrue("one pdf", prints.length == 1);
        String pdf = new String(Files.readAllBytes(prints[0].toPath()), StandardCharsets.ISO_8859_1);
        for (String text : new String[] {"Summary Report", "7", "4411", "40", "12.5", "3", "5", "2"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
