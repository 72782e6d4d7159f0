package com.as.client.asui.common;

import java.util.Hashtable;

/**
 * The coordinator's subscription packages by id: the code shown for a company's package in the
 * company list (the id itself when the package is not known).
 */
public final class PackageRegistry {

    private static PackageRegistry instance;
    private static final Hashtable<Integer, String> codes = new Hashtable<Integer, String>();

    public static synchronized PackageRegistry getInstance() {
        if (instance == null) {
            instance = new PackageRegistry();
        }
        return instance;
    }

    /** Keeps a package's code. */
    public static void putPackage(int id, String code) {
        codes.put(id, code);
    }

    public static String getPackageCode(int id) {
        String code = codes.get(id);
        return code != null ? code : String.valueOf(id);
    }
}
