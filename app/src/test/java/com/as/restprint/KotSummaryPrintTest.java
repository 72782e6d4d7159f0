/*
 * Prints the KOT report's status summary for one selected row and checks the viewer it opens. The
 * cache is filled by hand first: the branch with settings and tax details, administrator mode,
 * item 41 under both its id and its name, and group 3. The row carries only an item id, a
 * quantity, a label and a table id, so the item name and group name must come from those maps. The
 * row vector goes to the summary printer under the "Rest_Status" key. The viewer frame is found by
 * title prefix, read and closed on the event thread, and its text elements are compared one whole
 * element at a time between bars.
 */
package com.as.restprint;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.StockSummaryRow;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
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
 * The KOT report's status summary: the selected KOT lines, as the report hands them to the
 * summary printer, print with their item's name, formatted quantity and item group (needs a
 * display).
 */
public class KotSummaryPrintTest {

    @Test
    public void statusSummaryShowsItemQuantityAndGroup() throws Exception {
        // Without a display the test is skipped, because printing opens a Swing viewer frame.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        System.setProperty("Server.IP", "127.0.0.1");
        // netbeans.user gets a new temporary directory for this run before the printer is created.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        set(branch, "name", "Green Leaf");
        branch.setSettings(new CompanyInfo());
        // Tax details are set on the branch here before configure, unlike in the KOT test, which
        // configures without them.
        branch.setTaxDetails(new com.as.common.messages.TaxDetails());
        cache.configure(branch);
        set(cache, "mode", "A"); // an administrator logged in, as the login reply sets it
        Item soup = new Item();
        soup.setName("Tomato Soup");
        soup.setGroupId(3L);
        cache.getItemsById().put(41L, soup);
        // The item is also keyed by its name in the code map, so a lookup by "Tomato Soup" finds
        // the same object as a lookup by id 41.
        cache.getItemsByCode().put("Tomato Soup", soup);
        ItemGroup soups = new ItemGroup();
        soups.setName("Soups");
        // Group 3 matches the item's groupId, so "Soups" can be printed for a row that names only
        // item 41.
        cache.getGroupsById().put(3L, soups);

        StockSummaryRow row = new StockSummaryRow();
        row.setItemId(41L);
        row.setQuantity(new BigDecimal("2"));
        row.setLabel("Billed");
        row.setTableId(7L);
        // The rows vector is raw, matching the untyped vector the summary printer receives.
        Vector rows = new Vector();
        rows.add(row);

        StockSummaryPrinter printer = new StockSummaryPrinter(rows, "Rest_Status");
        // The title is set before print(). The frame is then found by the "Status Wise Summary"
        // prefix, not by this title.
        printer.setTitle("KOT Report");
        printer.print();

        Frame viewer = null;
        for (Frame frame : Frame.getFrames()) {
            // startsWith accepts any suffix after the prefix. A frame with a null title would
            // throw here.
            if (frame.isVisible() && frame.getTitle().startsWith("Status Wise Summary")) {
                viewer = frame;
            }
        }
        assertTrue("viewer open", viewer != null);
        Frame shown = viewer;
        String[] text = new String[1];
        // Components are read on the event dispatch thread. Checked exceptions are wrapped because
        // the Runnable lambda cannot throw them.
        java.awt.EventQueue.invokeAndWait(() -> {
            try {
                text[0] = printedText(shown);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The frame is disposed after its text is read, so later frame scans do not find it.
            shown.dispose();
        });
        // The quantity 2 must print as "2.000" and the group as "Soups". Each is matched as a
        // whole text element through the surrounding bars.
        for (String expected : new String[] {"Tomato Soup", "2.000", "Soups"}) {
            assertTrue(expected + " in " + text[0], text[0].contains("|" + expected + "|"));
        }
    }

    /** Sets a field the server fills in (no setter on the client side). */
    private static void set(Object target, String name, Object value) throws Exception {
        // Only the object's own declared fields can be set. A field inherited from a superclass
        // would throw NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The texts of the report shown in the viewer, each between bars. */
    private static String printedText(Container container) throws Exception {
        // The leading bar, with a bar after each text, frames every element on both sides so
        // "|Soups|" matches only an exact element.
        StringBuilder text = new StringBuilder("|");
        for (Component child : container.getComponents()) {
            if (child instanceof JasperViewerPanel) {
                // The report is read from the viewer panel's private jasperPrint field, because
                // the frame exposes only components.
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
                // Nested containers are searched recursively. Their output starts with its own
                // bar, which leaves a harmless "||" between parts.
                text.append(printedText((Container) child));
            }
        }
        return text.toString();
    }
}
