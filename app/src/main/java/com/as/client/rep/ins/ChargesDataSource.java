/*
 * Feeds FeeCharge rows from a Vector into a JasperReports fill, and looks up ledger, class and
 * student names through the owning ChargesReport's MessageCache. The report engine calls next() to
 * move to the next charge, then calls getFieldValue once for each field of that row, so next()
 * must return true before any field is read. Which student fields get values depends on the report
 * type that ChargesReport wrote onto its Institute.
 */
package com.as.client.rep.ins;

import com.as.common.messages.FeeCharge;
import com.as.common.messages.Student;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ChargesDataSource implements JRDataSource {

    /**
     * Walks the Vector given at construction; next() casts each element to FeeCharge.
     */
    private Iterator iterator;
    /**
     * The current row. It stays null until the first successful next().
     */
    private FeeCharge charge;
    private ChargesReport report;

    @SuppressWarnings("unchecked")
    public ChargesDataSource(ChargesReport report, Vector data) {
        this.report = report;
        iterator = data.listIterator();
    }

    public final Object getFieldValue(JRField jrf) {
        if (report.institute.getReportType().trim().equals("Fee_Details")) {
            // In Fee_Details mode the remark is blanked on the charge object itself, so the
            // caller's Vector sees the change. It runs again on every field read of the row.
            charge.setRemark("");
        }

        // The student is fetched on every field call, even for fields that never use it.
        Student student = report.dataLookup.getStudent(charge.getStudentId());

        if (jrf.getName().equals("name")) {
            return report.dataLookup.getRecord(charge.getLedgerId()).getName();

        } else if (jrf.getName().equals("p_chrg")) {
            return charge.getParticulars();
        } else if (jrf.getName().equals("class_name")) {

            return report.dataLookup.getClassRecord(charge.getClassId()).getName();

        } else if (jrf.getName().equals("p_mth")) {
            // A null or zero monthly amount comes back as a new BigDecimal zero, so this field
            // never gets null; for example 0.00 is returned as 0. The yearly field below follows
            // the same rule.
            if ((charge.getMonthlyAmount() != null) && (charge.getMonthlyAmount().doubleValue() != 0.0)) {
                return charge.getMonthlyAmount();
            } else {
                return new BigDecimal(0);
            }

        } else if (jrf.getName().equals("p_yr")) {
            if ((charge.getYearlyAmount() != null) && (charge.getYearlyAmount().doubleValue() != 0.0)) {
                return charge.getYearlyAmount();
            } else {
                return new BigDecimal(0);
            }

        } else if (jrf.getName().equals("roll_no")) {
            return charge.getRollNo();

        } else if (jrf.getName().equals("p_name")) {
            // Fee_Details returns the bare student name, and PersonalCharges returns the roll
            // number and name joined by a dash, for example roll 12 and name N give "12-N". Any
            // other type, including the empty type used for Classwise Summary, gives an empty
            // string.
            if (report.institute.getReportType().equals("PersonalCharges") || report.institute.getReportType().equals("Fee_Details")) {
                if (report.institute.getReportType().equals("Fee_Details")) {
                    return student.getName();
                } else {
                    return charge.getRollNo() + "-" + student.getName();
                }

            } else {
                return "";
            }

        } else if (jrf.getName().equals("f_name")) {
            if (report.institute.getReportType().equals("PersonalCharges") || report.institute.getReportType().equals("Fee_Details")) {
                return student.getFatherName();
            } else {
                return "";
            }
        }


        // Field names not matched above get null.
        return null;
    }

    /**
     * Returns false once the Vector is exhausted, which ends the fill.
     */
    public final boolean next() {
        if (iterator.hasNext()) {
            charge = (FeeCharge) iterator.next();
            return true;
        }
        return false;
    }
}
