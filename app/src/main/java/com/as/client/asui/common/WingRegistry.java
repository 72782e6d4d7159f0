/*
 * Keeps one shared, lazily created list of wing records and answers name lookups against it.
 * Callers replace the list with setWings and read it through getWings, getWingNames or findByName.
 */
package com.as.client.asui.common;

import com.as.common.messages.WingMessage;

import java.util.Vector;

/** The institute's wings as the server last listed them (GET_ALL_WINGS), with the ones added since. */
public final class WingRegistry {

    private static WingRegistry instance;

    private Vector<WingMessage> wings = new Vector<WingMessage>();

    public static WingRegistry getInstance() {
        if (instance == null) {
            instance = new WingRegistry();
        }
        return instance;
    }

    public final Vector<WingMessage> getWings() {
        return wings;
    }

    public final void setWings(Vector<WingMessage> wings) {
        // A null argument becomes an empty vector, so getWingNames and findByName can always
        // iterate.
        this.wings = wings != null ? wings : new Vector<WingMessage>();
    }

    public final Vector<String> getWingNames() {
        Vector<String> names = new Vector<String>();
        for (WingMessage wing : wings) {
            names.add(String.valueOf(wing.getWingName()));
        }
        return names;
    }

    public final WingMessage findByName(String name) {
        for (WingMessage wing : wings) {
            // String.valueOf turns a null wing name into the text "null". The first match in list
            // order wins, and null comes back when nothing matches.
            if (String.valueOf(wing.getWingName()).equals(name)) {
                return wing;
            }
        }
        return null;
    }
}
