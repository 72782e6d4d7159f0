package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.Relation;

/** The Person Relatives Report: the rows the server sends for it. */
final class PersonRelativesReport extends PayrollReplyReport {

    PersonRelativesReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Person Relatives Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Name", "Relation", "Date Of Birth", "Occupation", "Contact", "Address"};
    }

    /** A row the reply carries as a Relation: its name and relation. */
    @Override
    Object getCell(Object row, int index) {
        if (row instanceof Relation) {
            Relation relation = (Relation) row;
            return index == 0 ? relation.getName() : index == 1 ? relation.getRelationName() : "";
        }
        return super.getCell(row, index);
    }
}
