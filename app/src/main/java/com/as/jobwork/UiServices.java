package com.as.jobwork;

import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.SupplierRecord;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Name lists for the job work selectors, taken from the module's master data (LookupService):
 * items (of one item group, 0 = all), parties and processors, each sorted.
 */
public final class UiServices {

    private static UiServices instance;

    public static synchronized UiServices getInstance() {
        if (instance == null) {
            instance = new UiServices();
        }
        return instance;
    }

    /** Item names of a group (0 = every item), "All" first when asked. */
    public ArrayList<String> getItemNames(long groupId, boolean withAll) {
        ArrayList<String> names = new ArrayList<String>();
        for (ItemRecord item : LookupService.getInstance().getItemsByName().values()) {
            if (groupId == 0L || item.getGroupId() == groupId) {
                names.add(item.getName());
            }
        }
        Collections.sort(names);
        if (withAll) {
            names.add(0, "All");
        }
        return names;
    }

    public ArrayList<String> getItemNames(ItemGroup group, boolean withAll) {
        return getItemNames(group == null ? 0L : group.getId(), withAll);
    }

    public ArrayList<String> getItems(long groupId, boolean withAll) {
        return getItemNames(groupId, withAll);
    }

    /** Party names (suppliers and customers of job work). */
    public ArrayList<String> getSupplierNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (SupplierRecord party : LookupService.getInstance().getPartiesByName().values()) {
            names.add(party.getName());
        }
        Collections.sort(names);
        return names;
    }

    public ArrayList<String> getCustomers() {
        return getSupplierNames();
    }

    /** Agent names: the parties (the session's agent group is not kept on the party records). */
    public ArrayList<String> getAgentNames(long agentGroup) {
        return getSupplierNames();
    }

    public ArrayList<String> getAgents(long agentGroup) {
        return getAgentNames(agentGroup);
    }

    /** Processor names (processors are not kept per branch). */
    public ArrayList<String> getProcessorNamesFor(long branchId) {
        ArrayList<String> names = new ArrayList<String>(LookupService.getInstance().getProcessorsByName().keySet());
        Collections.sort(names);
        return names;
    }

    public ArrayList<String> getProcessorNames() {
        return getProcessorNamesFor(0L);
    }
}
