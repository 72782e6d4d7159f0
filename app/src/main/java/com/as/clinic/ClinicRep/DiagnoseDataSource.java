/*
 * Serves the rows that DiagnoseDetailReport.buildPrint assembles to a JasperReports fill. next()
 * steps through the TreatmentDetail Vector in order and keeps the current row. getFieldValue maps
 * each trimmed field name to a property of that row. Medicine and problem ids are resolved through
 * the patient cache, and unit codes are turned into labels through DropdownOptions. Unknown field
 * names give null.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.DropdownOptions;
import com.as.common.messages.Problem;
import com.as.common.messages.TreatmentDetail;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DiagnoseDataSource implements JRDataSource {

    private Iterator rowIterator;
    private TreatmentDetail current;

    public DiagnoseDataSource(DiagnoseDetailReport DiagnoseDetail, Vector treatmentData) {
        // Only the row Vector is kept; rows are read in the order buildPrint added them.
        this.rowIterator = treatmentData.listIterator();
    }

    public final Object getFieldValue(JRField field) {
        switch (field.getName().trim()) {
            case "Medicine":
                // Resolves the row's medicine id to its key in the medicine cache.
                return PatientCache.getInstance().getMedicineCache().keyOf(current.getMedicineId());
            case "problem":
                // A problem id of zero or less means no problem was set, so the field is an empty
                // string and the disease cache is not consulted.
                if (current.getProblemId() > 0L) {
                    Problem problem = (Problem) PatientCache.getInstance().getDiseases().get(current.getProblemId());
                    return problem.getProblemName();
                } else {
                    return "";
                }
            case "problem_desc":
                return current.getProblemDescription();
            case "composition":
                return current.getComposition();
            case "Dosage":
                return current.getDosage();
            case "Dosage_in":
                // The dosage and dilution fields print the stored unit codes as labels from
                // DropdownOptions.
                return DropdownOptions.getUnitLabel(current.getDosageUnit());
            case "Dillituion":
                return current.getDilution();
            case "Dillituion_in":
                return DropdownOptions.getUnitLabel(current.getDilutionUnit());
            // DetailName carries the tag buildPrint puts in oldName: Symptoms, TestSuggest or
            // Treatment. It tells the template which kind of row it is printing.
            case "DetailName":
                return current.getOldName();
            case "botel_size":
                return current.getBottleSize();
            case "repetstion_dosage":
                return current.getRepetition();
            default:
                return null;
        }
    }

    public final boolean next() {
        if (this.rowIterator.hasNext()) {
            this.current = (TreatmentDetail) this.rowIterator.next();
            return true;
        } else {
            return false;
        }
    }
}
