package com.as.common.utils;

import com.as.common.messages.AccountGroup;
import java.util.Vector;

/**
 * Account group helpers.
 */
public final class GroupUtils {

    private GroupUtils() {
    }

    /**
     * The ids of the group and of its parents up to the top group, comma-separated ("12,4,1"). A
     * group missing from groups ends the chain.
     */
    public static String getGroupHierarchy(long groupId, Vector groups) {
        StringBuilder ids = new StringBuilder();
        java.util.Set<Long> seen = new java.util.HashSet<>();
        long id = groupId;
        while (id > 0 && seen.add(id)) {
            AccountGroup found = null;
            for (Object o : groups) {
                if (((AccountGroup) o).getId() == id) {
                    found = (AccountGroup) o;
                    break;
                }
            }
            if (found == null) {
                break;
            }
            ids.append(ids.length() == 0 ? "" : ",").append(id);
            id = found.getParentId();
        }
        return ids.toString();
    }
}
