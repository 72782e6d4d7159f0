/*
 * Builds a KOT for table 7 with one soup line, prints it in preview, and inspects the report
 * viewer frame that opens. The KOT message carries only ids, table 7 and item 41, so the expected
 * names "Table 7" and "Tomato Soup" come from the booking map and item map the test fills first.
 * The viewer is found among all frames by its title. It is read and disposed on the event thread.
 * Its text elements are joined between bars, so each expected value must equal a whole text
 * element.
 */
package com.as.restprint;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.OrderLine;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.ServiceAllocMessage;
import com.as.report.JasperViewerPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Assume;
import org.junit.Test;

/**
 * A KOT as the KOT window prints it after the server confirms it: its lines fill the KOT template
 * under the table's name, and the token opens in the report viewer (needs a display).
 */
public class KotPrinterTest {

    @Test
    public void kotLinesPrintUnderTheirTable() throws Exception {
        // Without a display the test is skipped, not failed, because the preview opens a Swing
        // frame.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        System.setProperty("Server.IP", "127.0.0.1");
        // netbeans.user is pointed at a new temporary directory created for this run.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        set(branch, "name", "Green Leaf");
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A"); // an administrator logged in, as the login reply sets it
        Item soup = new Item();
        soup.setName("Tomato Soup");
        cache.getItemsById().put(41L, soup);
        LedgerUpdate table = new LedgerUpdate();
        table.setId(7L);
        table.setName("Table 7");
        // The table goes into the booking map under 7, the id the KOT carries as its tableId.
        AppCache2.getInstance().getBookingMap().put(7L, table);

        OrderLine line = new OrderLine();
        set(line, "itemId", 41L);
        line.setQuantity(new BigDecimal("2"));
        line.setRemarks("no cream");
        Vector<OrderLine> lines = new Vector<OrderLine>();
        lines.add(line);
        ServiceAllocMessage kot = new ServiceAllocMessage();
        kot.setServiceType("SERVICE_ALLOC_REST");
        kot.setTableId(7L);
        kot.setLines(lines);

        KotPrinter printer = new KotPrinter(kot);
        // Preview is switched on before print(), so the test looks for a viewer frame after
        // printing.
        printer.setPreview(true);
        printer.print();

        Frame viewer = null;
        // Every frame the application created is scanned. When several visible frames are titled
        // "KOT", the last one scanned is used.
        for (Frame frame : Frame.getFrames()) {
            if (frame.isVisible() && "KOT".equals(frame.getTitle())) {
                viewer = frame;
            }
        }
        assertTrue("viewer open", viewer != null);
        Frame shown = viewer;
        String[] text = new String[1];
        // Swing components are read on the event dispatch thread. The lambda is a Runnable and
        // cannot throw checked exceptions, so failures are rethrown unchecked and reach the test
        // through invokeAndWait.
        java.awt.EventQueue.invokeAndWait(() -> {
            try {
                text[0] = printedText(shown);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The frame is disposed once its text has been read, so it does not stay visible for
            // later tests that scan the frames.
            shown.dispose();
        });
        // The quantity 2 is expected as "2.000", three decimals. The bars make each value match a
        // whole text element, so "2" alone would not pass.
        for (String expected : new String[] {"Table 7", "Tomato Soup", "2.000", "no cream"}) {
            assertTrue(expected + " in " + text[0], text[0].contains("|" + expected + "|"));
        }
    }

    /** Sets a field the server fills in (no setter on the client side). */
    private static void set(Object target, String name, Object value) throws Exception {
        // Only fields declared on the object's own class are found. An inherited field name would
        // throw NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The texts of the report shown in the viewer, each between bars. */
    private static String printedText(Container container) throws Exception {
        // Each text is appended followed by a bar. Starting with a bar frames every text on both
        // sides, as in "|Table 7|Tomato Soup|".
        StringBuilder text = new StringBuilder("|");
        for (Component child : container.getComponents()) {
            if (child instanceof JasperViewerPanel) {
                // The viewer panel keeps its report in a private field named jasperPrint, which is
                // read by reflection to get at the printed elements.
                Field field = JasperViewerPanel.class.getDeclaredField("jasperPrint");
                field.setAccessible(true);
                JasperPrint print = (JasperPrint) field.get(child);
                for (JRPrintPage page : print.getPages()) {
                    for (JRPrintElement element : page.getElements()) {
                        if (element instanceof JRPrintText) {
                            text.append(((JRPrintText) element).getFullText()).append('|');
                        }
                    }
                }
            } else if (child instanceof Container) {
                // Nested containers are searched recursively. Each nested call starts with its own
                // bar, which can leave "||" between parts but never breaks a "|value|" match.
                text.append(printedText((Container) child));
            }
        }
        return text.toString();
    }
}
