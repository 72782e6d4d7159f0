package com.app.payroll;

import com.as.common.messages.TimeDeduction;

import com.as.common.messages.AllowanceMessage;
import com.as.common.messages.EmployeeRecord;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The payroll module's client-side lists that PayrollManager keeps in step with the server's
 * replies: employees (personnel records), loan types, public holidays, time deductions, trainings
 * and awards. Named ClientDataStore and PayrollCache by PayrollManager's callers (one store).
 */
public final class PayrollCache {

    private static PayrollCache instance;

    private final EmployeeRecords employeeRecords = new EmployeeRecords();
    private final Hashtable<Long, EmployeeRecord> recordsByLedgerId = new Hashtable<>();
    private final Vector<AllowanceMessage> loanTypes = new Vector<>();
    private final Vector<AllowanceMessage> holidays = new Vector<>();
    private final Vector timeDeductions = new Vector();
    private Vector trainingInfo = new Vector();
    private Vector awardDetails = new Vector();
    private final Hashtable<Long, Vector> trainingsByLedger = new Hashtable<>();
    private final Hashtable<Long, Vector> awardsByLedger = new Hashtable<>();

    public static PayrollCache getInstance() {
        if (instance == null) {
            instance = new PayrollCache();
        }
        return instance;
    }

    /** The personnel records by person id and by code (or name when the record has no code). */
    public EmployeeRecords getEmployeeRecords() {
        return employeeRecords;
    }

    /** The personnel records that have a code, by ledger id. */
    public Hashtable<Long, EmployeeRecord> getRecordsByLedgerId() {
        return recordsByLedgerId;
    }

    /** The personnel record of a person id (null when not loaded). */
    public EmployeeRecord getPerson(long personId) {
        return employeeRecords.get(personId);
    }

    /** Loan types / application purposes (GET_LOAN_TYPE, CREATE_LOAN_TYPE replies). */
    public Vector<AllowanceMessage> getLoanTypes() {
        return loanTypes;
    }

    /** Public holidays. */
    public Vector<AllowanceMessage> getHolidays() {
        return holidays;
    }

    public Vector getTimeDeductions() {
        return timeDeductions;
    }

    /** The time deduction schedules of a shift; null when the shift has none. */
    public Vector<TimeDeduction> getSchedulesByShift(long shiftId) {
        Vector<TimeDeduction> schedules = new Vector<>();
        for (Object o : timeDeductions) {
            TimeDeduction schedule = (TimeDeduction) o;
            if (schedule.getShiftId() == shiftId) {
                schedules.add(schedule);
            }
        }
        return schedules.isEmpty() ? null : schedules;
    }

    /** = getSchedulesByShift (006 shift list: the schedules of the chosen shift). */
    public Vector getSchedules(long shiftId) {
        return getSchedulesByShift(shiftId);
    }

    /** = getSchedulesByShift (006 attendance report: the deductions of an employee's shift). */
    public Vector<TimeDeduction> getDeductions(long shiftId) {
        return getSchedulesByShift(shiftId);
    }

    /** Replaces the time deduction schedules with the reply's rows. */
    public void setTimeDeductions(Vector rows) {
        timeDeductions.clear();
        addTimeDeductions(rows);
    }

    public void addTimeDeductions(Vector rows) {
        if (rows != null) {
            timeDeductions.addAll(rows);
        }
    }

    public Vector getTrainingInfo() {
        return trainingInfo;
    }

    public void setTrainingInfo(Vector trainingInfo) {
        this.trainingInfo = trainingInfo;
    }

    public Vector getAwardDetails() {
        return awardDetails;
    }

    public void setAwardDetails(Vector awardDetails) {
        this.awardDetails = awardDetails;
    }

    /** An employee's trainings by ledger id. */
    public Hashtable<Long, Vector> getTrainingsByLedger() {
        return trainingsByLedger;
    }

    /** An employee's awards by ledger id. */
    public Hashtable<Long, Vector> getAwardsByLedger() {
        return awardsByLedger;
    }

    /** The personnel records of these employees (by their person id), for the employee choices. */
    public Vector<EmployeeRecord> getRecordsOf(Vector<? extends com.as.common.messages.Employee> employees) {
        Vector<EmployeeRecord> records = new Vector<>();
        for (com.as.common.messages.Employee employee : employees) {
            EmployeeRecord record = employeeRecords.get(employee.getPersonId());
            if (record != null) {
                records.add(record);
            }
        }
        return records;
    }

    /** A person's department and joining date, from the employee account of the person; null when the person has none. */
    public com.as.common.messages.EmployeeDetail getEmployeeDetail(EmployeeRecord record) {
        com.as.common.messages.EmployeeLedgerRecord employee = com.as.client.asui.common.ClientDataCache.getInstance()
                .getEmployeesByPersonId().get((long) record.getPersonId());
        if (employee == null) {
            return null;
        }
        com.as.common.messages.EmployeeDetail detail = new com.as.common.messages.EmployeeDetail();
        detail.setDepartmentId(employee.getDepartmentId());
        detail.setJoiningDate(employee.getJoinDate());
        return detail;
    }

    /** Personnel records by person id and by code; getItems() is the live list of them. */
    public static final class EmployeeRecords {
        private final Hashtable<Long, EmployeeRecord> byId = new Hashtable<>();
        private final Hashtable<String, EmployeeRecord> byCode = new Hashtable<>();
        private final Vector<EmployeeRecord> items = new Vector<>();

        /** Puts the record under both keys, replacing an earlier record of the same person. */
        public void put(long id, String code, EmployeeRecord record) {
            EmployeeRecord old = byId.put(id, record);
            if (old != null) {
                items.remove(old);
                byCode.values().removeIf(r -> r == old);
            }
            if (code != null) {
                byCode.put(code, record);
            }
            items.add(record);
        }

        public void add(long id, String code, EmployeeRecord record) {
            put(id, code, record);
        }

        public EmployeeRecord get(long id) {
            return byId.get(id);
        }

        /** The record of a code (registration number); null when none has it. */
        public EmployeeRecord getByCode(String code) {
            return code == null ? null : byCode.get(code);
        }

        public List<String> getCodes() {
            return new ArrayList<>(byCode.keySet());
        }

        public Vector<EmployeeRecord> getItems() {
            return items;
        }
    }
}
