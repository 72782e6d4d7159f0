package com.as.jobworkprint;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ChallanItem;
import com.as.common.messages.JobWorkChallan;
import com.as.common.messages.Company;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Party;
import com.as.common.messages.Product;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.TaxDetails;
import com.as.report.ReportViewer;

import java.awt.Window;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/** The job-work challan opens in the report viewer (preview mode) with its heading, number and each item's description and quantity. */
public class ChallanPrinterTest {

    @Test
    public void challanShowsPartyAndItems() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        set(branch, "name", "Acme");
        branch.setMachineAccess("Y");
        set(branch, "taxInfo", new TaxDetails());
        set(branch, "taxDetails", new TaxDetails());
        set(branch, "settings", new com.as.common.messages.CompanyInfo());
        cache.configure(branch);
        cache.getFormatter().initDateFormat();
        set(cache, "mode", "A");
        cache.setPreviewMode(true);
        Company company = new Company();
        set(company, "code", "OS");
        cache.getCompanyList().add(company);
        Party party = new Party();
        set(party, "name", "Ravi Weavers");
        set(party, "taxDetails", new TaxDetails());
        cache.getPartyMap().put(7L, party);
        Product product = new Product();
        set(product, "name", "Cotton Shirt");
        set(product, "infoId", 5L);
        cache.getProductMap().put(3L, product);
        cache.getProductInfos().put(5L, new ProductInfo());

        ChallanItem item = new ChallanItem();
        set(item, "itemId", 3L);
        set(item, "quantity", new BigDecimal("4"));
        set(item, "rate", new BigDecimal("12"));
        Vector items = new Vector();
        items.add(item);
        final JobWorkChallan challan = new JobWorkChallan();
        set(challan, "items", items);
        set(challan, "partyId", 7L);
        set(challan, "challanNo", "C-5");
        set(challan, "date", java.sql.Date.valueOf("2024-04-01"));

        try {
            SwingUtilities.invokeLater(() -> new ChallanPrinter(challan).printChallan());
            ReportViewer viewer = null;
            for (int i = 0; i < 600 && viewer == null; i++) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    if (w instanceof ReportViewer && w.isVisible()) {
                        viewer = (ReportViewer) w;
                    }
                    if (w instanceof JDialog && w.isVisible()) {
                        throw new AssertionError("print failed with a message dialog");
                    }
                }
            }
            assertNotNull("no report viewer opened", viewer);
            JasperPrint print = (JasperPrint) get(get(viewer, "reportPanel"), "jasperPrint");
            StringBuilder text = new StringBuilder();
            for (Object o : print.getPages().get(0).getElements()) {
                if (o instanceof JRPrintText) {
                    text.append(((JRPrintText) o).getFullText()).append('|');
                }
            }
            assertTrue(text.toString(), text.toString().contains("Challan|"));
            assertTrue(text.toString(), text.toString().contains("Challan No C-5"));
            assertTrue(text.toString(), text.toString().contains("Cotton Shirt|4|"));
        } finally {
            cache.setPreviewMode(false);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            });
        }
    }

    /** A field the server fills. */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Object get(Object target, String name) throws Exception {
        for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
