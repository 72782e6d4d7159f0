package com.as.client.asui.common;

import com.as.common.FinancialYear;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.Qualification;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.TreeSet;
import java.util.Vector;

/**
 * The option lists of 004's report period dialog (ReportDialogController) under the name it calls
 * them by; the lists come from DropdownOptions and the company's masters.
 */
public final class ComboListProvider {

    private ComboListProvider() {
    }

    /** The reminder statuses; the reminder report sends the chosen one's position as its filter (= DropdownOptions.getActiveStatusOptions). */
    public static ArrayList<String> getReminderStatuses() {
        return DropdownOptions.getActiveStatusOptions();
    }

    /**
     * The groups a group under parentName may be moved to: that group and the groups below it
     * ("All" first when withAll).
     */
    public static ArrayList getParentGroupNames(String parentName, boolean withAll) {
        ArrayList names = new ArrayList();
        if (withAll) {
            names.add("All");
        }
        ClientDataCache cache = ClientDataCache.getInstance();
        ItemGroup parent = parentName == null ? null : cache.getGroupsByName().get(parentName);
        if (parent == null) {
            return names;
        }
        names.add(parent.getName());
        for (Long id : cache.getDescendantIds(parent.getId())) {
            ItemGroup group = cache.getGroupsById().get(id);
            if (group != null) {
                names.add(group.getName());
            }
        }
        return names;
    }

    /** The names of the qualification master (AppCache2.getQualifications). */
    public static ArrayList getQualificationNames() {
        ArrayList names = new ArrayList();
        for (Qualification q : AppCache2.getInstance().getQualifications().valueVector()) {
            names.add(q.getName());
        }
        return names;
    }

    /** The names of the company's account groups (= AppCache2.getGroupNames). */
    public static ArrayList getLedgerGroups() {
        return AppCache2.getInstance().getGroupNames();
    }

    /** The calendar years the company's financial years span, oldest first (the GST return year choice). */
    public static ArrayList getYears() {
        TreeSet<Integer> years = new TreeSet<>();
        Calendar calendar = Calendar.getInstance();
        Vector<FinancialYear> financialYears = ClientDataCache.getInstance().getFinancialYears();
        if (financialYears != null) {
            for (FinancialYear fy : financialYears) {
                if (fy.getStartDate() != null) {
                    calendar.setTime(fy.getStartDate());
                    years.add(calendar.get(Calendar.YEAR));
                }
                if (fy.getEndDate() != null) {
                    calendar.setTime(fy.getEndDate());
                    years.add(calendar.get(Calendar.YEAR));
                }
            }
        }
        calendar.setTime(new java.util.Date());
        years.add(calendar.get(Calendar.YEAR));
        ArrayList names = new ArrayList();
        for (Integer year : years) {
            names.add(String.valueOf(year));
        }
        return names;
    }
}
