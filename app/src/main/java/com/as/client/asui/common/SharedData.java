package com.as.client.asui.common;

import java.util.Vector;

/** Values one production window hands to the next (DataService hands them out as type 11). */
public final class SharedData {

    private static final SharedData instance = new SharedData();
    private Vector values = new Vector();

    public static SharedData getInstance() {
        return instance;
    }

    public Vector getValues() {
        return values;
    }

    public void setValues(Vector values) {
        this.values = values;
    }
}
