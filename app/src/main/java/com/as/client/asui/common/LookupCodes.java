package com.as.client.asui.common;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 * Code tables of the banker forms: the period/frequency units (1 daily, 3 monthly, 4 yearly, the
 * term and area codes ValueFormatter.interestAmount takes) and the document clearing reasons
 * (lookup type 17) by id.
 */
public final class LookupCodes {

    private static LookupCodes instance;
    private static final Hashtable<Integer, String> reasons = new Hashtable<Integer, String>();

    public static LookupCodes getInstance() {
        if (instance == null) {
            instance = new LookupCodes();
        }
        return instance;
    }

    /** Names of the period units in code order, with "All" first when asked. */
    public final ArrayList getPeriodTypes(boolean allOption) {
        ArrayList names = new ArrayList();
        if (allOption) {
            names.add("All");
        }
        names.add("Daily");
        names.add("Monthly");
        names.add("Yearly");
        return names;
    }

    /** Unit code of a period/frequency name; 0 for none. */
    public final int toCode(String name) {
        if (name == null) {
            return 0;
        }
        String n = name.trim();
        if (n.equalsIgnoreCase("Daily") || n.equalsIgnoreCase("Days")) {
            return 1;
        } else if (n.equalsIgnoreCase("Monthly") || n.equalsIgnoreCase("Months")) {
            return 3;
        } else if (n.equalsIgnoreCase("Yearly") || n.equalsIgnoreCase("Years")) {
            return 4;
        }
        return 0;
    }

    /** Unit name of a code (number or numeric text); empty for an unknown code (0: none set), which leaves a form's choice as it is. */
    public final String toName(Object code) {
        int c = code == null ? 0 : (int) ValueFormatter.parseLong(String.valueOf(code));
        switch (c) {
            case 1:
                return "Daily";
            case 3:
                return "Monthly";
            case 4:
                return "Yearly";
            default:
                return "";
        }
    }

    /** Unit name shown beside a rate basis or period; empty for an unknown code. */
    public final String getLabel(Object code) {
        String name = toName(code);
        return name == null ? "" : name;
    }

    /** Names of the clearing reasons, with "All" first when asked. */
    public final ArrayList getValues(boolean allOption) {
        ArrayList names = new ArrayList(reasons.values());
        java.util.Collections.sort(names);
        if (allOption) {
            names.add(0, "All");
        }
        return names;
    }

    /** Id of the clearing reason with that name; 0 if none. */
    public final int getCode(String name) {
        if (name != null) {
            for (Map.Entry<Integer, String> e : reasons.entrySet()) {
                if (e.getValue().equalsIgnoreCase(name.trim())) {
                    return e.getKey();
                }
            }
        }
        return 0;
    }

    /** Name of the clearing reason with that id; empty if none. */
    public static String getDescription(int id) {
        String name = reasons.get(id);
        return name == null ? "" : name;
    }
}
