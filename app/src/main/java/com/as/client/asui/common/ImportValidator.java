package com.as.client.asui.common;

import com.as.common.messages.ItemGroup;

import java.util.Vector;

/**
 * Checks the group names of imported rows (004 PartImportDialog: the groups of the selected part rows
 * are checked against the parent of the group the import is for; the invalid ones go to the server
 * with request 815 and no item is created).
 */
public final class ImportValidator {

    private static final ImportValidator instance = new ImportValidator();

    private ImportValidator() {
    }

    public static ImportValidator getInstance() {
        return instance;
    }

    /**
     * The names (each once, in their order) that are not an item group held by the client
     * (ClientDataCache.getItemBalances) or that are not the named parent group or a group below it.
     * The kind ("I", item groups) names the list the groups are looked up in.
     */
    public Vector findInvalid(Vector names, String parentName, String kind) {
        Vector invalid = new Vector();
        ClientDataCache cache = ClientDataCache.getInstance();
        ItemGroup parent = parentName == null ? null : cache.getItemBalances().get(parentName);
        Vector<Long> allowed = null;
        if (parent != null) {
            allowed = cache.getDescendantIds(parent.getId());
            allowed.add(Long.valueOf(parent.getId()));
        }
        for (Object name : names) {
            if (name == null || invalid.contains(name)) {
                continue;
            }
            ItemGroup group = cache.getItemBalances().get(name);
            if (group == null || allowed != null && !allowed.contains(Long.valueOf(group.getId()))) {
                invalid.add(name);
            }
        }
        return invalid;
    }
}
