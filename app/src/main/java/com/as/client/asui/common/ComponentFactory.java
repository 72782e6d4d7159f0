package com.as.client.asui.common;

import java.util.ArrayList;

/**
 * The folder names of the document store (DMS): every document lives under one of the state
 * folders "Active", "Updated" and "Deleted" of the root path, each holding one sub-folder per
 * owner (DmsService.createFolderTree fills exactly these three).
 */
public final class ComponentFactory {

    private static ComponentFactory instance;
    private static final ArrayList<String> folderNames = new ArrayList<String>();

    public static ComponentFactory getInstance() {
        if (instance == null) {
            instance = new ComponentFactory();
        }
        initialize();
        return instance;
    }

    /** Fills the names once. */
    public static synchronized void initialize() {
        if (folderNames.isEmpty()) {
            folderNames.add("Active");
            folderNames.add("Updated");
            folderNames.add("Deleted");
        }
    }

    /** The state folders made under the root path. */
    public static ArrayList getFolderNames() {
        initialize();
        return new ArrayList<String>(folderNames);
    }

    /** The state folders under which each owner gets its folder. */
    public static ArrayList getSubFolderNames() {
        initialize();
        return new ArrayList<String>(folderNames);
    }
}
