/*
 * Supplies the training table of the employee master: four columns, the list id TRAINING_INFO and
 * the per-ledger training lists from PayrollCache. It also converts between TrainingDetail rows
 * and entered text.
 */
package com.app.payroll;

import com.as.common.messages.TrainingDetail;

import java.util.Hashtable;
import java.util.Vector;

/** The trainings of one employee, edited for the employee master ("TRAINING_INFO"). */
final class TrainingDetailForm extends EmployeeDetailListForm {

    static TrainingDetailForm create(EmployeeMasterDialog master) {
        return new TrainingDetailForm(master);
    }

    private TrainingDetailForm(EmployeeMasterDialog master) {
        super(master, "Training Details", new String[]{"Training", "Institute", "From Date", "To Date"});
    }

    @Override
    String getListId() {
        return "TRAINING_INFO";
    }

    @Override
    Hashtable<Long, Vector> getHeldLists() {
        return PayrollCache.getInstance().getTrainingsByLedger();
    }

    @Override
    Object getCell(Object row, int column) {
        // Columns 0 and 1 are plain text. Column 2 shows the from date and every higher index
        // shows the to date, both through formatDate.
        TrainingDetail training = (TrainingDetail) row;
        switch (column) {
            case 0:
                return training.getTrainingName();
            case 1:
                return training.getInstitute();
            case 2:
                return formatDate(training.getFromDate());
            default:
                return formatDate(training.getToDate());
        }
    }

    @Override
    Object createRow(String[] values) {
        java.util.Date from = parseDate(values[2], "from date");
        java.util.Date to = parseDate(values[3], "to date");
        // Null rejects the row, and only a non-empty date text that gave no date causes it. An
        // empty text with no date still yields a row whose date is null.
        if ((from == null && !values[2].isEmpty()) || (to == null && !values[3].isEmpty())) {
            return null;
        }
        TrainingDetail training = new TrainingDetail();
        training.setTrainingName(values[0]);
        training.setInstitute(values[1]);
        training.setFromDate(from);
        training.setToDate(to);
        return training;
    }
}
