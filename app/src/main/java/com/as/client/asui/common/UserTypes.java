package com.as.client.asui.common;

/**
 * Names of the user types the coordinator's user list shows: the role code (A admin, M manager,
 * O operator, B mobile) with the type number (2 mobile, 6 co-location).
 */
public final class UserTypes {

    private UserTypes() {
    }

    public static String getTypeName(int userType, Object code) {
        if (userType == 6) {
            return "CoLocation";
        }
        String key = code == null ? "" : code.toString().trim();
        if (key.equals("A") || key.equals("0#A")) {
            return "Admin";
        }
        if (key.equals("B") || userType == 2) {
            return "Mobile";
        }
        if (key.equals("O")) {
            return "Operator";
        }
        if (key.equals("M")) {
            return "Manager";
        }
        return key;
    }
}
