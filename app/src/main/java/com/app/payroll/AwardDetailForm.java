/*
 * Maps AwardDetail objects to and from three table columns (award, date, remarks) for the employee
 * master's award list. The lists held per ledger come from the PayrollCache awards map.
 */
package com.app.payroll;

import com.as.common.messages.AwardDetail;

import java.util.Hashtable;
import java.util.Vector;

/** The awards of one employee, edited for the employee master ("AWARD_DET"). */
final class AwardDetailForm extends EmployeeDetailListForm {

    static AwardDetailForm create(EmployeeMasterDialog master) {
        return new AwardDetailForm(master);
    }

    private AwardDetailForm(EmployeeMasterDialog master) {
        super(master, "Award Details", new String[]{"Award", "Date", "Remarks"});
    }

    @Override
    String getListId() {
        return "AWARD_DET";
    }

    @Override
    Hashtable<Long, Vector> getHeldLists() {
        return PayrollCache.getInstance().getAwardsByLedger();
    }

    @Override
    Object getCell(Object row, int column) {
        AwardDetail award = (AwardDetail) row;
        switch (column) {
            case 0:
                return award.getAwardName();
            case 1:
                return formatDate(award.getAwardDate());
            // Column 2, and any higher index, returns the remarks.
            default:
                return award.getRemarks();
        }
    }

    @Override
    Object createRow(String[] values) {
        java.util.Date date = parseDate(values[1], "date");
        // A non-empty date that parseDate turns into null makes this return null, so no award is
        // built. An empty date still builds a row with a null date.
        if (date == null && !values[1].isEmpty()) {
            return null;
        }
        AwardDetail award = new AwardDetail();
        award.setAwardName(values[0]);
        award.setAwardDate(date);
        award.setRemarks(values[2]);
        return award;
    }
}
