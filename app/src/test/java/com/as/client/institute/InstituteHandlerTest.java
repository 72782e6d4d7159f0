/*
 * Two checks on InstituteHandler. The first rebuilds the login state (branch, administrator mode,
 * ledger 41, the handler registered as window 5008), adds student 9, and adds class 2 through a
 * 726 reply. It then sends a BatchCharges FeeMonthMessage holding one FeeCharge, expects
 * handleMessage to return true, waits for a ReportViewer frame and flattens its JasperPrint to
 * text to find the particulars, class name and both amounts. The second puts three allocated
 * students into the handler reflectively and sends a DeAllocStuBatch reply for allocation 11,
 * after which only student 1 may turn "U". After each run every report viewer is disposed, so a
 * later search finds only the viewer its own reply opened.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.StudentRegistry;
import com.as.common.messages.Admission;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.FeeCharge;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PromotionMessage;
import com.as.common.messages.StudentOperationMessage;
import com.as.common.messages.TaxDetails;
import com.as.report.JasperViewerPanel;
import com.as.report.ReportViewer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A class charges reply (BatchCharges) to the institute module opens the charges print of 016
 * with the charge rows the reply carries.
 */
public class InstituteHandlerTest {

    @After
    public void closeViewers() {
        // Frame.getFrames lists every frame the application has created, so stale viewers from
        // earlier runs are found here too.
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof ReportViewer) {
                frame.dispose();
            }
        }
    }

    @Test
    public void batchChargesReplyOpensChargesPrintWithItsAmounts() throws Exception {
        // the company and the signed-in administrator, as the login reply leaves them
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Test School");
        branch.setMachineAccess("Y");
        set(branch, "name", "Test School");
        set(branch, "taxInfo", new TaxDetails());
        set(branch, "taxDetails", new TaxDetails());
        set(branch, "settings", new CompanyInfo());
        // Configured only after the branch fields are filled, so the cache takes the branch
        // complete.
        cache.configure(branch);
        set(cache, "mode", "A");
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(41L);
        ledger.setName("Asha Fee A/c");
        // Ledger 41 is the one the FeeCharge below points to through setLedgerId.
        ClientDataCache.getInstance().getLedgerAccountsById().put(41L, ledger);
        InstituteHandler handler = InstituteHandler.getInstance();
        ClientDataCache.getInstance().putWindow(5008, handler);

        // the student and the class, as the server's replies leave them with the module
        Admission student = new Admission();
        student.setId(9L);
        student.setName("Asha");
        StudentRegistry.getInstance().getStudentsById().put(9L, student);
        ClassInfo classInfo = new ClassInfo();
        classInfo.setId(2L);
        classInfo.setName("Class II");
        classInfo.setModuleName("INS");
        // The 726 reply is how the handler learns class 2, so the print can show "Class II" for
        // the charge's classId.
        classInfo.setResponse_id(726);
        handler.handleMessage(classInfo);

        FeeCharge charge = new FeeCharge();
        charge.setLedgerId(41L);
        charge.setStudentId(9L);
        charge.setClassId(2L);
        charge.setParticulars("Tuition");
        charge.setMonthlyAmount(new BigDecimal("512"));
        // 6144 is twelve times 512; the print may format it with a grouping separator, which the
        // final regex allows for.
        charge.setYearlyAmount(new BigDecimal("6144"));
        Vector<Object> charges = new Vector<Object>();
        charges.add(charge);
        FeeMonthMessage reply = new FeeMonthMessage();
        reply.setModuleName("INS");
        reply.setReportKey("BatchCharges");
        reply.setReportType("PersonalCharges");
        reply.setOption("Ch");
        reply.setClassId(2L);
        reply.setRecords(charges);

        // handleMessage reports true when it handled the reply.
        assertTrue(handler.handleMessage(reply));

        // The viewer may appear only after the handler returns, so shownPrint polls for it.
        JasperPrint print = shownPrint();
        assertNotNull("no charges print was opened", print);
        String text = texts(print);
        assertTrue(text, text.contains("Tuition"));
        assertTrue(text, text.contains("Class II"));
        assertTrue(text, text.contains("512"));
        // (?s) lets the dot match across the newlines that texts() inserts, and ",?" accepts both
        // "6144" and "6,144".
        assertTrue(text, text.matches("(?s).*6,?144.*"));
    }

    @Test
    public void deallocatedStudentAloneIsMarkedUnallocated() throws Exception {
        // three students allocated to batches (allocations 11, 12 and 13), as the server's
        // replies leave them with the module
        Vector<PromotionMessage> promotions = new Vector<PromotionMessage>();
        Hashtable<Long, PromotionMessage> byStudent = new Hashtable<Long, PromotionMessage>();
        // Students 1, 2 and 3 get allocations 11, 12 and 13 (10 + student), all with status "A".
        for (long student = 1; student <= 3; student++) {
            PromotionMessage promotion = new PromotionMessage();
            set(promotion, "allocationId", 10 + student);
            promotion.setStudentId(student);
            promotion.setStatus("A");
            promotions.add(promotion);
            byStudent.put(student, promotion);
        }
        InstituteHandler handler = InstituteHandler.getInstance();
        set(handler, "promotions", promotions);
        set(handler, "promotionsById", byStudent);

        // the first student is taken out of his batch
        StudentOperationMessage reply = new StudentOperationMessage();
        reply.setModuleName("INS");
        reply.setOperation("DeAllocStuBatch");
        reply.setResponse_id(741);
        Vector<Object> allocations = new Vector<Object>();
        // 11L is the allocation of student 1, the only one taken out.
        allocations.add(11L);
        set(reply, "items", allocations);

        handler.handleMessage(reply);

        assertEquals("U", handler.getPromotionByStudentId(1L).getStatus());
        assertEquals("A", handler.getPromotionByStudentId(2L).getStatus());
        assertEquals("A", handler.getPromotionByStudentId(3L).getStatus());
    }

    /**
     * Writes a private field of the object's own class; inherited fields are not found by
     * getDeclaredField.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The print of the report viewer the reply opened (waits for the viewer to show it). */
    private static JasperPrint shownPrint() throws Exception {
        // Up to 50 tries 100 ms apart, about five seconds, before giving up with null.
        for (int i = 0; i < 50; i++) {
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof ReportViewer) {
                    JasperViewerPanel panel = find(frame);
                    if (panel != null) {
                        // The panel keeps the shown print in a private jasperPrint field, read
                        // here reflectively.
                        Field field = JasperViewerPanel.class.getDeclaredField("jasperPrint");
                        field.setAccessible(true);
                        return (JasperPrint) field.get(panel);
                    }
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Depth-first search through nested containers, returning the first JasperViewerPanel met, or
     * null if there is none.
     */
    private static JasperViewerPanel find(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof JasperViewerPanel) {
                return (JasperViewerPanel) component;
            }
            if (component instanceof Container) {
                JasperViewerPanel panel = find((Container) component);
                if (panel != null) {
                    return panel;
                }
            }
        }
        return null;
    }

    /**
     * Joins the full text of every text element on every page, one per line.
     */
    private static String texts(JasperPrint print) {
        StringBuilder text = new StringBuilder();
        for (JRPrintPage page : print.getPages()) {
            collect(page.getElements(), text);
        }
        return text.toString();
    }

    /**
     * Frames can nest elements, so they are walked recursively; elements that are neither text nor
     * frames are skipped.
     */
    private static void collect(java.util.List<JRPrintElement> elements, StringBuilder text) {
        for (JRPrintElement element : elements) {
            if (element instanceof JRPrintText) {
                text.append(((JRPrintText) element).getFullText()).append('\n');
            } else if (element instanceof JRPrintFrame) {
                collect(((JRPrintFrame) element).getElements(), text);
            }
        }
    }
}
