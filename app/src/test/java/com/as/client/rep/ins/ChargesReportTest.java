/*
 * Registers a ledger in the session cache and a module handler under 5008 that answers one student
 * and one class by id, then builds a ChargesReport and a ChargesDataSource over one FeeCharge.
 * After next moves onto the charge, each named field is read through getFieldValue and must show
 * the ledger name, student name, class name and particulars.
 */
package com.as.client.rep.ins;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.common.Message;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.FeeCharge;
import com.as.common.messages.Institute;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Student;

import java.util.Vector;

import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Fee details: each fee charge row names the student's ledger, the student and the class through
 * the session's ledgers and the institute module's records.
 */
public class ChargesReportTest {

    /**
     * Builds a JasperReports design field with only a name and asks the data source for the
     * current row's value under that name.
     */
    private static Object field(ChargesDataSource source, String name) {
        JRDesignField field = new JRDesignField();
        field.setName(name);
        return source.getFieldValue(field);
    }

    @Test
    public void feeDetailsRowsNameLedgerStudentAndClass() throws Exception {
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(41L);
        ledger.setName("Asha Fee A/c");
        ClientDataCache.getInstance().getLedgerAccountsById().put(41L, ledger);
        // The institute module (5008) answers its records by id: 15 students, 49 classes.
        ClientDataCache.getInstance().putWindow(5008, new ModuleHandler() {
            public boolean handleMessage(Message message) { return false; }
            public Object invokeByName(String name, int type) { return null; }
            public Object invokeById(Long id, int type) {
                // id == 9L unboxes the Long, so any Long holding 9 matches; every other type or id
                // gives null.
                if (type == 15 && id == 9L) {
                    return new Student() {
                        public Object getName() { return "Asha"; }
                    };
                }
                if (type == 49 && id == 2L) {
                    return new ClassInfo() {
                        public String getName() { return "Class II"; }
                    };
                }
                return null;
            }
            public ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) { return null; }
        });
        // The charge overrides getters with fixed values; ids 41, 9 and 2 match the ledger,
        // student and class registered above.
        Vector charges = new Vector();
        charges.add(new FeeCharge() {
            public long getLedgerId() { return 41L; }
            public long getStudentId() { return 9L; }
            public long getClassId() { return 2L; }
            public String getParticulars() { return "Tuition"; }
        });
        ChargesReport report = new ChargesReport(new Institute(), charges, "Fee_Details", "Fee Details");
        ChargesDataSource source = new ChargesDataSource(report, charges);
        // next must return true before any field is read; it moves onto the single charge.
        assertTrue(source.next());
        assertEquals("Asha Fee A/c", field(source, "name"));
        assertEquals("Asha", field(source, "p_name"));
        assertEquals("Class II", field(source, "class_name"));
        assertEquals("Tuition", field(source, "p_chrg"));
    }
}
