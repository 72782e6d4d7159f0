package com.as.client.asui.common;

/**
 * Marital status codes of the personnel records and their names (the choices of
 * DropdownOptions.getMaritalStatusOptions): 1 Single, 2 Married, 3 Minor; 0 = not entered.
 */
public final class MaritalStatusMapper {

    private static MaritalStatusMapper instance;

    private MaritalStatusMapper() {
    }

    public static synchronized MaritalStatusMapper getInstance() {
        if (instance == null) {
            instance = new MaritalStatusMapper();
        }
        return instance;
    }

    /** The name of the code, "" for an unknown code. */
    public String getName(int code) {
        switch (code) {
            case 1:
                return "Single";
            case 2:
                return "Married";
            case 3:
                return "Minor";
            default:
                return "";
        }
    }

    /** The code of the name, 0 when the name is none of the choices. */
    public int getCode(String name) {
        if ("Single".equals(name)) {
            return 1;
        } else if ("Married".equals(name)) {
            return 2;
        } else if ("Minor".equals(name)) {
            return 3;
        }
        return 0;
    }
}
