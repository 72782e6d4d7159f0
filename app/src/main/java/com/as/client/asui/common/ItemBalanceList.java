package com.as.client.asui.common;

import com.as.common.messages.ItemGroup;

import java.util.Vector;

/**
 * The item groups with their balances (ItemGroup / ItemBalance rows) as one list. The finance
 * context walks it by index and also looks a group up in it by id or by name.
 */
public class ItemBalanceList extends Vector<ItemGroup> {

    private static final long serialVersionUID = 1L;

    /** The group with this id (a number) or this name (a string), null when none is held. */
    public ItemGroup get(Object idOrName) {
        for (ItemGroup group : this) {
            if (idOrName instanceof Number ? group.getId() == ((Number) idOrName).longValue()
                    : idOrName != null && idOrName.equals(group.getName())) {
                return group;
            }
        }
        return null;
    }
}
