package com.as.warehouseprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.IssueSlipItem;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Item;
import com.as.report.ReportViewer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/** The issue slip: each item prints under the company, and a row with a negative quantity is marked as an accessory. */
public class IssueSlipPrinterTest {

    @Test
    public void issueSlipPrintsItemsAndMarksAccessories() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "name", "Acme");
        branch.setMachineAccess("Y");
        cache.configure(branch);
        Item item = new Item();
        set(item, "id", 7L);
        item.setName("Brake Pad");
        cache.getItemsById().put(7L, item);
        IssueSlipItem issued = new IssueSlipItem();
        set(issued, "itemId", 7);
        set(issued, "quantity", new BigDecimal("-2"));
        Vector rows = new Vector();
        rows.add(issued);

        new IssueSlipPrinter().printIssueSlip(rows, "Bay 3");

        assertEquals("Access", issued.getOldName());
        StringBuilder text = new StringBuilder();
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof ReportViewer && frame.isDisplayable()) {
                JasperPrint print = findPrint(frame);
                assertNotNull(print);
                for (Object o : print.getPages().get(0).getElements()) {
                    if (o instanceof JRPrintText) {
                        text.append(((JRPrintText) o).getFullText()).append('|');
                    }
                }
                frame.dispose();
            }
        }
        assertTrue(text.toString(), text.toString().contains("Acme|"));
        assertTrue(text.toString(), text.toString().contains("Issue Challan|"));
        assertTrue(text.toString(), text.toString().contains("Brake Pad|"));
        assertTrue(text.toString(), text.toString().contains("-2|"));
        assertTrue(text.toString(), text.toString().contains("Access|"));
    }

    /** The print the viewer's panel shows. */
    private static JasperPrint findPrint(Component c) throws Exception {
        for (Class<?> k = c.getClass(); k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getType() == JasperPrint.class) {
                    f.setAccessible(true);
                    if (f.get(c) != null) {
                        return (JasperPrint) f.get(c);
                    }
                }
            }
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                JasperPrint p = findPrint(child);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A field the server fills. */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
