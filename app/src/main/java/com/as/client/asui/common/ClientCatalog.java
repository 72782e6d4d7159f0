package com.as.client.asui.common;

import com.as.common.messages.Employee;

import java.util.ArrayList;
import java.util.List;

/** The choice lists of the personnel forms: marital statuses, tax types and the names in use. */
public final class ClientCatalog {

    private static ClientCatalog instance;

    public static synchronized ClientCatalog getInstance() {
        if (instance == null) {
            instance = new ClientCatalog();
        }
        return instance;
    }

    private ClientCatalog() {
    }

    public List getMaritalStatuses() {
        return DropdownOptions.getMaritalStatusOptions();
    }

    /** The tax types: the lookup values of the default group. */
    public List<String> getTaxTypes() {
        return LookupCatalog.getInstance().filterByKey(ClientDataCache.getInstance().getLookups().getDefaultKey());
    }

    /** The names of the employees the session holds. */
    public List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (Employee employee : ClientDataCache.getInstance().getEmployees().getItems()) {
            names.add(employee.getName());
        }
        return names;
    }
}
