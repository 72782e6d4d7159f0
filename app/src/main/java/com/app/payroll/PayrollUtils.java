package com.app.payroll;

import com.as.common.messages.AllowanceMaster;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MasterData;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.DataItem;
import com.as.common.messages.AllowanceSchemeMessage;
import com.as.common.messages.DeductionLine;
import com.as.common.messages.EmployeeLedgerRecord;
import com.as.common.messages.EmployeeRecord;
import com.as.common.FinancialYear;
import com.as.common.messages.AttendanceRecord;
import com.as.common.messages.ChargeRecord;
import com.as.common.messages.SalaryRange;
import com.as.common.messages.StatusRecord;

import java.awt.Component;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

/**
 *
 * Payroll Utility class
 *
 */
public final class PayrollUtils {

    /**
     * Created lazily on the first call to getInstance and shared afterwards.
     */
    private static PayrollUtils instance = null;
    private Random random = null;

    private PayrollUtils() {
        random = new Random();
    }

    public static PayrollUtils getInstance() {
        if (instance == null) {
            instance = new PayrollUtils();
        }
        return instance;
    }

    public static boolean isActive(final long code) {
        PayrollManager.getInstance();
        EmployeeLedgerRecord entry = ClientDataCache.current().getEmployeeLedgerCache().get(Long.valueOf(code));
        // An entry that is missing counts as active; only a found entry with status 0 is inactive.
        if (entry != null && entry.getStatus() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Updates the displayed amount of a destination field using department
     * information from a source field.
     *
     * @param source the source field that provides the department code
     * @param dest the target field whose value will be updated
     * @param bPopup flag passed on to the destination field
     */
    public static void setDisplayedAmount(LookupField source, LookupField dest, boolean bPopup) {
        DataItem item = PayrollManager.getInstance().getDepartmentByCode(source.getValue());
        MasterData factory = MasterData.getInstance();
        MasterData du = MasterData.getInstance();
        // With no matching department the amount is looked up for id 0.
        final long employeeId = (item == null) ? 0 : item.getId();
        dest.setDisplayedValue(true, PayrollCache.getInstance().getRecordsOf(MasterData.getEmployees(employeeId, false)), bPopup); // the department's employees as the records the choosers read
    }

    /**
     * Return days in a given month
     *
     * @param year year for given month
     * @param month month whose days are asked
     * @return the number of days in month
     */
    public static int daysInMonth(int year, int month) {
        PayrollManager.getInstance();
        ClientDataCache.current().getMenuState();
        // GregorianCalendar months are zero-based: year 2024 with month 1 is February and gives
        // 29.
        GregorianCalendar dd = new GregorianCalendar(year, month, 1);
        return dd.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Return the department label of the payroll entry with the given number
     *
     * @param id the payroll entry number
     * @return department label
     */
    public static String getEmployeeName(final long id) {
        if (id > 0) {
            PayrollManager.getInstance();
            EmployeeLedgerRecord entry = ClientDataCache.current().getEmployeeLedgerCache().get(Long.valueOf(id));
            if (entry != null) {
                return PayrollManager.getInstance().getDepartment(Long.valueOf(entry.getDepartmentId())).getLabel();
            }
        }
        return "";
    }

    /**
     * Return the name of an employee using its employee id
     *
     * @param id the employee id
     * @return employee name
     */
    public static String getDisplayName(final long id) {
        if (id > 0) {
            PayrollManager.getInstance();
            EmployeeLedgerRecord entry = ClientDataCache.current().getEmployeeLedgerCache().get(Long.valueOf(id));
            if (entry != null) {
                if (entry.getRecordId() > 0) {
                    return PayrollCache.getInstance().getPerson(entry.getRecordId()).getName();
                }
                return "";
            }
            // An id with no payroll entry is shown as the id in brackets, for example "(42)". An
            // entry without a record gives an empty string.
            return new StringBuilder().append("(").append(id).append(")").toString();
        }
        return "";
    }

    public static String getStatusName(final long code) {
        PayrollManager.getInstance();
        StatusRecord record = ClientDataCache.current().getStatusRecords().get(code);
        // Returns null, not an empty string, when the code is unknown.
        return (record != null) ? record.getName() : null;
    }

    /**
     * Returns the full employee name using the employee number
     *
     * @param employeeNumber the employee number
     * @return employee name
     */
    public static String getFullName(final long employeeNumber) {
        if (employeeNumber > 0) {
            PayrollManager.getInstance();
            EmployeeLedgerRecord entry = ClientDataCache.current().getEmployeeLedgerCache()
                    .get(Long.valueOf(employeeNumber));
            if (entry != null) {
                return entry.getName();
            }
        }
        return "";
    }

    /**
     * Helper method. Return the id for an employee using its name
     *
     * @param name the employee name
     * @return employee number
     */
    public final long getEmployeeId(final String name) {
        if (name != null) {
            // The name is first looked up as a key of the payroll entries. Only when that fails is
            // the employee list searched by name. Both paths give 0 when no payroll link exists.
            EmployeeLedgerRecord entry = ClientDataCache.current().getEmployeeLedgerCache().get((Object) name);
            if (entry != null) {
                if (entry.getRecordId() > 0) {
                    PayrollManager.getInstance();
                    EmployeeLedgerRecord ee = ClientDataCache.current().getEmployeesByPersonId().get(Long.valueOf(entry.getRecordId()));
                    return ee.getId();
                }
                return 0;
            } else {
                EmployeeRecord record = findEntryByName(name);
                if (record != null) {
                    if (record.getPayrollId() > 0) {
                        PayrollManager.getInstance();
                        EmployeeLedgerRecord ee = ClientDataCache.current().getEmployeesByPersonId().get(Long.valueOf(record.getPayrollId()));
                        return ee.getId();
                    }
                    return 0;
                }
            }
        }
        return 0;
    }

    public static EmployeeRecord findEntryByName(final String name) {
        Vector<EmployeeRecord> entries = PayrollCache.getInstance().getEmployeeRecords().getItems();
        for (EmployeeRecord entry : entries) {
            // The first employee with an exactly equal name wins, and employees without a name are
            // skipped.
            if (entry.getName() != null && entry.getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }

    public static ArrayList getUnlinkedNames() {
        ClientDataCache appContext = ClientDataCache.getInstance();
        Vector<EmployeeRecord> entries = PayrollCache.getInstance().getEmployeeRecords().getItems();
        ArrayList<String> names = new ArrayList<String>();
        for (EmployeeRecord entry : entries) {
            // Collects the names of employees whose employee number has no payroll entry.
            EmployeeLedgerRecord emp = PayrollManager.getInstance().getEmployeeByNumber(Long.valueOf(entry.getEmployeeNumber()));
            if (emp == null) {
                names.add(entry.getName());
            }
        }

        return names;
    }

    /**
     * Retrieve the termination code of the given string
     *
     * @param code the termination code in string format
     * @return termination code in integer format
     */
    public static int parseReasonCode(final String code) {
        int reason = 0;
        // Switching on a null string throws NullPointerException. Any text other than the two
        // codes gives 0.
        switch (code) {
            case "Leave":
                reason = 1;
                break;
            case "Terminate":
                reason = 2;
                break;
        }
        return reason;
    }

    /**
     * Format the termination code to a string
     *
     * @param reason the termination code in integer format
     * @return termination code in string format
     */
    public static String formatReasonCode(final int reason) {
        // Any code other than 1 or 2 is formatted as "Leave".
        String code = "Leave";
        switch (reason) {
            case 1:
                code = "Leave";
                break;
            case 2:
                code = "Terminate";
                break;
        }
        return code;
    }

    /**
     * Return the id of the pay Component with given code
     *
     * @param code the component code
     * @return item's id
     */
    public static long getCodeId(final String code) {
        ChargeRecord item = PayrollManager.getInstance().getChargeByCode(code);
        // Returns the component's order, not its id. The code must match a component.
        return item.getOrder();
    }

    /**
     * Return the pay Component with given code
     *
     * @param code the component code
     * @return component
     */
    public static ChargeRecord findRecordByCode(final String code) {
        return PayrollManager.getInstance().getChargeByCode(code);
    }

    /**
     * Return the pay Component with given id
     *
     * @param id the component id
     * @return component
     */
    public static ChargeRecord findRecord(final Long id) {
        return PayrollManager.getInstance().getCharge(id);
    }

    /**
     * The defaults of the pay component of that name: its first charge as the amount and its
     * second charge as the percentage; zero both when no component has the name.
     */
    public final AllowanceMaster findByName(final String name) {
        AllowanceMaster master = new AllowanceMaster();
        master.setDefaultAmount(java.math.BigDecimal.ZERO);
        master.setDefaultPercent(java.math.BigDecimal.ZERO);
        if (ClientDataCache.getInstance().getCharges() != null) {
            for (ChargeRecord charge : ClientDataCache.getInstance().getCharges()) {
                if (charge.getName() != null && charge.getName().equals(name)) {
                    master.setDefaultAmount(charge.getFirstCharge() == null ? java.math.BigDecimal.ZERO : charge.getFirstCharge());
                    master.setDefaultPercent(charge.getSecondCharge() == null ? java.math.BigDecimal.ZERO : charge.getSecondCharge());
                    break;
                }
            }
        }
        return master;
    }

    /**
     * Retrieve possible valid days in given date range
     *
     * @param start start date
     * @param end end date
     * @return list of valid days
     */
    public static ArrayList<Integer> getWorkingDays(final Date start, final Date end) {
        // The working-day setting is read as a string of Calendar.DAY_OF_WEEK digits, 1 for Sunday
        // to 7 for Saturday. A day matches when its digit appears anywhere in the string.
        PayrollManager.getInstance();
        String workingDayString = ClientDataCache.current().getSettings().getWorkingDayString();
        ArrayList<Integer> ints = new ArrayList<Integer>();
        try {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(start);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(end);

            // The end date is excluded. Day-of-month numbers are collected, so a range that spans
            // two months can repeat a number. Any exception ends the loop and returns the days
            // found so far.
            while (cal1.before(cal2)) {
                if (workingDayString.contains(String.valueOf(cal1.get(Calendar.DAY_OF_WEEK)))) {
                    ints.add(Integer.valueOf(cal1.get(Calendar.DAY_OF_MONTH)));
                }
                cal1.add(Calendar.DAY_OF_MONTH, 1);
            }
            System.out.println(ints.size());
        } catch (Exception e) {
        }
        return ints;
    }

    /**
     * Retrieve possible valid days in given month
     *
     * @param month month
     * @param year year counted from 1900
     * @return list of valid days
     */
    public static ArrayList<Integer> getWorkingDaysInMonth(final int month, final int year) {
        // The year is counted from 1900 and the month is zero-based, so month 0 with year 124 is
        // January 2024. Only the date fields are set, and the time of day stays at the current
        // time.
        Calendar cal1 = Calendar.getInstance();
        cal1.set(year + 1900, month, 1);

        PayrollManager.getInstance();
        String workingDayString = ClientDataCache.current().getSettings().getWorkingDayString();
        ArrayList<Integer> ints = new ArrayList<>();
        try {
            int len = cal1.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Steps through every day of that month once, starting at the 1st.
            for (int i = 0; i < len; i++) {
                if (workingDayString.contains(String.valueOf(cal1.get(Calendar.DAY_OF_WEEK)))) {
                    ints.add(Integer.valueOf(cal1.get(Calendar.DAY_OF_MONTH)));
                }
                cal1.add(Calendar.DAY_OF_MONTH, 1);
            }
            System.out.println(ints.size());
        } catch (Exception e) {
        }
        return ints;
    }

    /**
     * Return the days of the schedule's children having a type of 0
     *
     * @return total days of type 0
     */
    public static int sumTypeZero(final AttendanceRecord entry) {
        int totalHours = 0;
        if (entry.getDailyRecords() != null) {
            Vector<AttendanceRecord> workingID2Cells = (Vector<AttendanceRecord>) entry.getDailyRecords();
            for (AttendanceRecord item : workingID2Cells) {
                if (item.getType() == 0) {
                    totalHours += item.getDays();
                }
            }
        }
        return totalHours;
    }

    /**
     * Return the days of the schedule's children having a type above 9
     *
     * @return total days in the category
     */
    public static int sumTypeAboveNine(final AttendanceRecord entry) {
        int totalHours = 0;
        if (entry.getDailyRecords() != null) {
            Vector<AttendanceRecord> workingID2Cells = (Vector<AttendanceRecord>) entry.getDailyRecords();
            for (AttendanceRecord item : workingID2Cells) {
                if (item.getType() > 9) {

                    totalHours += item.getDays();

                }
            }
        }
        return totalHours;
    }

    /**
     * Return the days of the schedule's children having a type of 1
     *
     * @return total days of type 1
     */
    public static int sumTypeOne(final AttendanceRecord entry) {
        int totalHours = 0;
        if (entry.getDailyRecords() != null) {
            Vector<AttendanceRecord> workingID2Cells = (Vector<AttendanceRecord>) entry.getDailyRecords();
            for (AttendanceRecord item : workingID2Cells) {
                if (item.getType() == 1) {
                    totalHours += item.getDays();
                }
            }
        }
        return totalHours;
    }

    /**
     * Retrieve the sum of the schedule's hours including its children
     *
     * @return the total hours
     */
    public static int sumTotalDays(final AttendanceRecord entry) {
        // The result adds the hours of the entry and of all its children.
        int totalDays = entry.getPayDay();
        if (entry.getDailyRecords() != null) {
            Vector<AttendanceRecord> workingID2Cells = (Vector<AttendanceRecord>) entry.getDailyRecords();
            for (AttendanceRecord item : workingID2Cells) {
                totalDays += item.getPayDay();
            }
        }
        return totalDays;
    }

    /**
     * Returns the number of days left
     *
     * @return balance of days
     */
    public final int calculateBalance(final AttendanceRecord entry) {
        int totalDays = daysInMonth(entry.getYear(), entry.getMonth());
        int absentDays = sumTypeZero(entry) + sumTypeAboveNine(entry);
        int workingDays = getWorkingDaysInMonth(entry.getMonth(), entry.getYear() - 1900).size();
        return totalDays - (absentDays + workingDays);
    }

    /**
     * Retrieve the schedule's own days plus the days of its children having a
     * type of 3
     *
     * @return the total days
     */
    public static int sumTypeThree(final AttendanceRecord entry) {
        int totalHours = entry.getDays();
        if (entry.getDailyRecords() != null) {
            Vector<AttendanceRecord> workingID2Cells = (Vector<AttendanceRecord>) entry.getDailyRecords();
            for (AttendanceRecord item : workingID2Cells) {
                if (item.getType() == 3) {
                    totalHours += item.getDays();
                }
            }
        }
        return totalHours;
    }

    /**
     * Sets the overtime of the first child having a type of 0
     *
     * @param startAt the new overtime value
     */
    public static void setFirstUnpaidIndex(final AttendanceRecord entry, final int startAt) {
        // Children are grouped by type to find the first type-0 child. There must be at least one
        // type-0 child, because the group for type 0 is read without a null check.
        Hashtable<Integer, List<AttendanceRecord>> container = new Hashtable<>();
        for (AttendanceRecord dayEntry : (Vector<AttendanceRecord>) entry.getDailyRecords()) {
            if (container.get(dayEntry.getType()) != null) {
                List<AttendanceRecord> entries = container.get(dayEntry.getType());
                entries.add(dayEntry);
            } else {
                Vector<AttendanceRecord> entries = new Vector<>();
                entries.add(dayEntry);
                container.put(dayEntry.getType(), entries);
            }
        }
        AttendanceRecord item = container.get(0).get(0);
        if (item != null) {
            item.setOvertime(startAt);
        }
    }

    /**
     * Assigns the given type to a number of the schedule's children and
     * rebuilds its children list
     *
     * @param updatedValue number of entries to assign the new type
     * @param newType new Cell type
     */
    public final void rebuildSchedule(
            final AttendanceRecord scheduleEntry,
            final int updatedValue,
            final int indexToRemove,
            final int newType) {
        // Children are grouped by type so that whole groups can be taken out, drawn from and put
        // back. The rebuilt list follows Hashtable iteration order, not the original order of the
        // children.
        Hashtable<Integer, List<AttendanceRecord>> children = new Hashtable<>();
        for (AttendanceRecord dayEntry : (Vector<AttendanceRecord>) scheduleEntry.getDailyRecords()) {
            if (children.get(dayEntry.getType()) != null) {
                List<AttendanceRecord> entries = children.get(dayEntry.getType());
                entries.add(dayEntry);
            } else {
                Vector<AttendanceRecord> entries = new Vector<>();
                entries.add(dayEntry);
                children.put(dayEntry.getType(), entries);
            }
        }
        // The existing children of the target type are taken out before distribution, so
        // distributeEntries always starts the target type with an empty list.
        List<AttendanceRecord> list = children.get(newType);
        List<AttendanceRecord> entries = null;
        if (list != null) {
            entries = children.remove(newType);
        }

        Vector<AttendanceRecord> newEntries = new Vector<>();
        Hashtable<Integer, List<AttendanceRecord>> entryList = distributeEntries(scheduleEntry, updatedValue, newType, children);

        for (Map.Entry<Integer, List<AttendanceRecord>> entry : entryList.entrySet()) {
            newEntries.addAll(entry.getValue());
        }

        // Only for types 12, 3 and 2 are the removed children reset to type 0 with one hour and
        // one day and kept. For any other type they are left out of the new children list.
        if ((newType == 12
                || newType == 3
                || newType == 2) && entries != null) {
            for (AttendanceRecord se : entries) {
                se.setType(0);
                se.setPayDay(1);
                se.setDays(1);
            }
            newEntries.addAll(entries);
        }
        scheduleEntry.setDailyRecords(newEntries);
    }

    /**
     * Distributes the value of each type across different entries
     *
     * @param scheduleEntry the schedule entry
     * @param updatedValue the number of iterations
     * @param newType new schedule type
     * @param children schedule children
     * @return hashtable with all types
     */
    private Hashtable<Integer, List<AttendanceRecord>> distributeEntries(
            final AttendanceRecord scheduleEntry, final int updatedValue, final int newType, Hashtable<Integer, List<AttendanceRecord>> children) {
        // Runs once per unit of updatedValue. Each pass either creates a new child (types 55 and
        // 13) or retypes one existing type-0 child.
        for (int i = 0; i < updatedValue; i++) {
            if (newType == 55 || newType == 13) {
                AttendanceRecord entry = new AttendanceRecord();
                entry.setDays(1);
                entry.setPayDay(1);
                entry.setEmployeeId(scheduleEntry.getEmployeeId());
                PayrollManager.getInstance();
                ClientDataCache.current().getMenuState();
                // The type-0 group must be present and non-empty. The new entry is dated at the
                // start of the day of the last type-0 child, and year and month are taken from
                // that date in calendar form, for example getYear 124 and getMonth 0 give 2024 and
                // 1.
                entry.setDate(ValueFormatter.startOfDay(children.get(0).get(children.get(0).size() - 1).getDate()));
                entry.setYear(entry.getDate().getYear() + 1900);
                entry.setMonth(entry.getDate().getMonth() + 1);
                entry.setType(newType);

                List<AttendanceRecord> list = children.get(newType);
                if (list == null) {
                    list = new Vector<>();
                }
                list.add(entry);
                children.put(newType, list);
            } else {
                List<AttendanceRecord> list = children.get(newType);
                if (list == null) {
                    list = new Vector<>();
                }

                List<AttendanceRecord> noneList = children.get(0);
                // A random type-0 child is taken out of its group, so the type-0 group needs at
                // least updatedValue children. Which child changes type differs from run to run.
                AttendanceRecord entry = noneList.remove(random.nextInt(noneList.size()));
                entry.setType(newType);
                entry.setDays(1);
                // Types 2 and 12 count a day but no hours; all other types count one hour.
                if (newType == 2 || newType == 12) {
                    entry.setPayDay(0);
                } else {
                    entry.setPayDay(1);
                }
                list.add(entry);
                children.put(newType, list);
            }
        }
        return children;
    }

    /**
     * Returns the total overtime of the schedule's children
     *
     * @return the overtime
     */
    public static int sumHours(final AttendanceRecord entry) {
        int hours = 0;
        if (entry.getDailyRecords() != null) {
            Vector<AttendanceRecord> workingID2Cells = (Vector<AttendanceRecord>) entry.getDailyRecords();
            for (AttendanceRecord item : workingID2Cells) {
                hours += item.getOvertime();
            }
        }
        return hours;
    }

    /**
     * This method compute dependencies between pay charges
     *
     * @param baseSalary pay Charge base Salary
     * @param charges the pay Charges list
     * @param employeeNumber the employee number
     * @return the computedCharges Vector
     */
    public final Vector computeDeductionLines(
            final BigDecimal baseSalary,
            final Vector charges,
            final long employeeNumber) {
        Vector computedCharges = new Vector();
        if (!charges.isEmpty()) {
            // Lines are processed in order, and a link index refers to a line already added to
            // computedCharges, counted from 1. A line may therefore only link to lines that come
            // before it.
            for (int i = 0; i < charges.size(); i++) {
                BigDecimal total = BigDecimal.ZERO;
                DeductionLine deductionLine = (DeductionLine) charges.elementAt(i);
                ChargeRecord item = PayrollManager.getInstance().getCharge(
                        Long.valueOf(deductionLine.getComponentId()));
                final DeductionLine line = new DeductionLine();
                line.setEmployeeId(employeeNumber);
                line.setSourceId(item.getId());
                line.setComponentId(deductionLine.getComponentId());
                line.setLinkIndex(deductionLine.getLinkIndex());
                line.setBase(deductionLine.getBase());
                PayrollManager.getInstance();
                ClientDataCache.current().getMenuState();
                // A positive amount makes the line a fixed amount, signed by whether its component
                // is an addition. Otherwise the line is a percentage rate.
                if (ValueFormatter.compareAmounts(deductionLine.getAmount(), BigDecimal.ZERO) > 0) {
                    line.setBase(signedAmount(deductionLine));
                    line.setAmount(signedAmount(deductionLine));
                    computedCharges.add(line);
                } else {
                    line.setRate(deductionLine.getRate());
                    int code = deductionLine.getLinkIndex();
                    DeductionLine deductionLine2;
                    if (!computedCharges.isEmpty() && code != 0) {
                        deductionLine2 = line;
                        // A copy is taken so that the earlier computed line is not changed when
                        // its amount is reset below.
                        DeductionLine copiedDeduction = ClientUtils.copyOf(
                                (DeductionLine) computedCharges.elementAt(code - 1));
                        if (code > 0) {
                            copiedDeduction.setAmount(copiedDeduction.getTotal().add(baseSalary));
                        }
                        if (code == 0) {
                            PayrollManager.getInstance();
                            ClientDataCache.current().getMenuState();
                        }
                        if (code == 0 && ValueFormatter.compareAmounts(copiedDeduction.getAmount(), BigDecimal.ZERO) > 0) {
                            deductionLine2.setBase(copiedDeduction.getAmount());
                            deductionLine2.setAmount(copiedDeduction.getAmount().add(signedAmount(deductionLine)));
                        } else {
                            // A linked line is a percentage of the earlier line's total. With a
                            // total of 500 and a deduction rate of 10, the result is 500 × -10 /
                            // 100 = -50.
                            BigDecimal amount = copiedDeduction.getTotal().multiply(
                                    signedRate(deductionLine)).divide(new BigDecimal(100));
                            deductionLine2.setBase(amount);
                            deductionLine2.setAmount(amount);
                        }
                        computedCharges.add(deductionLine2);
                    } else {
                        // An unlinked rate applies to the base salary. With a base of 1000 and an
                        // addition rate of 5, the result is 1000 × 5 / 100 = 50. Dividing by 100
                        // always gives an exact decimal, so no rounding mode is needed.
                        total = baseSalary.multiply(signedRate(deductionLine)).divide(new BigDecimal(100));
                        line.setBase(total);
                        line.setAmount(total);
                        computedCharges.add(line);
                    }
                }
            }
        }
        return computedCharges;
    }

    /**
     * Return the amount for the given pay charge, negated for deductions
     *
     * @param deductionLine the deduction line value
     * @return the amount
     */
    private static BigDecimal signedAmount(final DeductionLine deductionLine) {
        PayrollManager.getInstance();
        // The component must be present in the charge map. Additions give the absolute amount and
        // deductions give its negation, whatever sign was stored, so -20 and 20 both become -20
        // for a deduction.
        return ClientDataCache.current().getChargesById().get(deductionLine.getComponentId()).isAddition()
                ? deductionLine.getAmount().abs() : deductionLine.getAmount().abs().negate();
    }

    /**
     * Return the rate for the given pay charge, negated for deductions
     *
     * @param component the deduction line value
     * @return the charge rate
     */
    private static BigDecimal signedRate(final DeductionLine component) {
        PayrollManager.getInstance();
        // Unlike signedAmount, the stored rate is not made absolute, so a negative rate on a
        // deduction turns positive.
        return ClientDataCache.current().getChargesById().get(component.getComponentId()).isAddition()
                ? component.getRate() : component.getRate().negate();
    }

    /**
     * Find entry using its code
     *
     * @param name the component code
     * @return the AllowanceSchemeMessage object
     */
    public static AllowanceSchemeMessage findComponentByName(final String name) {
        Vector<AllowanceSchemeMessage> entries = PayrollManager.getInstance().getAllowanceSchemes();
        for (int i = 0; i < entries.size(); i++) {
            AllowanceSchemeMessage group = entries.elementAt(i);
            // The group code must not be null, since equals is called on it. The first match is
            // returned.
            if (group.getSchemeName().equals(name)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Find entry using its id
     *
     * @param id the component id
     * @return the AllowanceSchemeMessage object
     */
    public static AllowanceSchemeMessage findComponentById(final long id) {
        Vector<AllowanceSchemeMessage> entries = PayrollManager.getInstance().getAllowanceSchemes();
        for (int i = 0; i < entries.size(); i++) {
            AllowanceSchemeMessage group = entries.elementAt(i);
            if (group.getSchemeId().longValue() == id) {
                return group;
            }
        }
        return null;
    }

    /**
     * Returns the values which describe how the component was derived
     *
     * @param component the AllowanceSchemeMessage object
     * @return string description of the AllowanceSchemeMessage
     */
    public static String describeComponent(final AllowanceSchemeMessage component) {
        StringBuilder info = new StringBuilder();
        List<DeductionLine> lines = component.getAllowances();
        List<DeductionLine> computedLines = new Vector<>();
        if (lines != null && !lines.isEmpty()) {
            for (int i = 0; i < lines.size(); i++) {
                DeductionLine line = (DeductionLine) lines.get(i);
                // A link index is 1-based and points into the lines already described. Zero or an
                // out-of-range value is described as applying to the basic salary.
                int index = line.getLinkIndex() - 1;
                if (index >= 0 && index <= computedLines.size() - 1) {
                    DeductionLine deductionLine = computedLines.get(index);
                    ChargeRecord pi = PayrollManager.getInstance().getCharge(
                            Long.valueOf(line.getComponentId()));
                    if (pi != null && deductionLine != null) {
                        info.append((pi.isAddition() ? "  + " : "  - ").concat(pi.getName()));
                        PayrollManager.getInstance();
                        ClientDataCache.current().getMenuState();
                        String value;
                        if (ValueFormatter.compareAmounts(line.getAmount(), null) > 0) {
                            PayrollManager.getInstance();
                            ClientDataCache.current().getMenuState();
                            value = AdcNumberFormatter.getDefault().setAmount(line.getAmount()) + " ";
                        } else {
                            PayrollManager.getInstance();
                            ClientDataCache.current().getMenuState();
                            value = AdcNumberFormatter.getDefault().setAmount(line.getRate()) + "%";
                        }
                        info.append("(").append(value);
                        ChargeRecord pi2 = PayrollManager.getInstance().getCharge(
                                Long.valueOf(deductionLine.getComponentId()));
                        info.append(new StringBuilder(" on ").append(pi2.getName()).append(")").toString());
                        computedLines.add(line);
                    }
                } else {
                    ChargeRecord deductionItem = PayrollManager.getInstance().getCharge(
                            Long.valueOf(line.getComponentId()));
                    if (deductionItem != null) {
                        info.append((deductionItem.isAddition() ? "  + " : "  - ").concat(deductionItem.getName()));
                        PayrollManager.getInstance();
                        ClientDataCache.current().getMenuState();
                        String value;
                        if (ValueFormatter.compareAmounts(line.getAmount(), null) > 0) {
                            PayrollManager.getInstance();
                            ClientDataCache.current().getMenuState();
                            value = AdcNumberFormatter.getDefault().setAmount(line.getAmount()) + " ";
                        } else {
                            PayrollManager.getInstance();
                            ClientDataCache.current().getMenuState();
                            value = AdcNumberFormatter.getDefault().setAmount(line.getRate()) + "%";
                        }
                        info.append("(").append(value);
                        info.append(" on Basic Salary )");
                        computedLines.add(line);
                    }
                }
            }
        }
        return info.toString();
    }

    /**
     * Retrieve the fiscal year start dates falling in the given month
     *
     * @param limit the month of the start date
     * @param year the desired year, unless the fiscal year is open ended
     * @return Vector of dates
     */
    public static Vector<Date> getMonthDates(final int limit, final int year) {
        Vector<FinancialYear> fiscalYears = ClientDataCache.getInstance().getFinancialYears();
        Vector<Date> vector = new Vector<>();
        for (FinancialYear fy : fiscalYears) {
            // Date.getMonth is zero-based and getYear counts from 1900, so limit and year must use
            // the same scales. An open-ended fiscal year matches any year.
            if (fy.getFromDate().getMonth() == limit) {
                if (fy.isOpenEnded() || fy.getFromDate().getYear() == year) {
                    vector.add(fy.getFromDate());
                }
            }
        }
        return vector;
    }

    /**
     * Retrieve the days of month of the fiscal year start dates in the given
     * month
     *
     * @param limit the month of the start date
     * @param year the desired year
     * @return ArrayList of days of month
     */
    public static ArrayList<Integer> getMonthDays(final int limit, final int year) {
        Vector<Date> dates = getMonthDates(limit, year);
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (Date date : dates) {
            // Date.getDate gives the day of the month, 1 to 31.
            result.add(Integer.valueOf(date.getDate()));
        }
        return result;
    }

    public static boolean isValidName(final String name) {
        // A null name counts as valid; only a non-null name missing from the employees fails.
        if (name != null) {
            Object record = ClientDataCache.getInstance().getEmployees().get((Object) name);
            if (record == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validated Entered salary amount
     *
     * @param salaryCode salary Code
     * @param value entered amount
     */
    public static int validateSalary(final String salaryCode, final BigDecimal value) {
        PayrollManager.getInstance();
        Vector<SalaryRange> salaryRanges = ClientDataCache.current().getSalaryRanges();

        // Only the first range with a matching code can return, and only when the value is outside
        // it. A value equal to the minimum is treated as below it. The result of the confirm
        // dialog is returned, and 0 means in range or no matching code.
        for (SalaryRange dataSlot2 : salaryRanges) {
            if (dataSlot2.getSalaryCode().equals(salaryCode)) {
                PayrollManager.getInstance();
                ClientDataCache.current().getMenuState();
                if (ValueFormatter.compareAmounts(
                        dataSlot2.getMinimum(), value) != -1) {
                    return MessageDialogs.showConfirmDialog((Component) null,
                            "Entered Salary is Less the the Minimum Salary"
                            + "\n Do you want to continue ? ", "Action");
                }
                PayrollManager.getInstance();
                ClientDataCache.current().getMenuState();
                if (ValueFormatter.compareAmounts(
                        value, dataSlot2.getMaximum()) == 1) {
                    return MessageDialogs.showConfirmDialog((Component) null,
                            "Entered Salary is greater the the maximum Salary"
                            + "\n Do you want to continue ? ", "Action");
                }
            }
        }
        return 0;
    }

    /**
     * Returns the employment status label for the given code
     *
     * @param code the status code
     * @return the label associated to the code
     */
    public static String getStatusLabel(final long code) {
        // Only code 1 means "Left"; every other value, including codes beyond the int range after
        // the cast, reads "Working".
        switch ((int) code) {
            case 1:
                return "Left";
            default:
                return "Working";
        }
    }

    /**
     * Formats each step of a date range.
     *
     * @param field the calendar field to step by
     * @param pattern the date field pattern
     * @param from the date start
     * @param to the last date
     * @return the formatted steps.
     */
    public static List<String> formatDateRange(
            final int field, final String pattern, final Date from, final Date to) {
        List<String> list = new ArrayList<>();
        DateFormat sdf = new SimpleDateFormat(pattern);
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.setTime(from);
        end.setTime(to);
        // The end date is excluded and the range advances by the given calendar field. The "mm"
        // pattern gives the zero-based month number rather than formatted text.
        while (start.before(end)) {
            String text;
            if (pattern.equals("mm")) {
                text = start.getTime().getMonth() + "";
            } else {
                text = (sdf.format(start.getTime())).toUpperCase();
            }
            list.add(text);
            start.add(field, 1);
        }
        // An empty range still yields one item: the start month for "mm", or else the four-digit
        // start year.
        if (list.isEmpty()) {
            String text;
            if (pattern.equals("mm")) {
                text = from.getMonth() + "";
            } else {
                text = from.getYear() + 1900 + "";
            }
            list.add(text);
        }
        return list;
    }

}
