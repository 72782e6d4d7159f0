package com.as.client.asui.common;

/** The name of a production location (a department or the store): the department's name, else the default ("Store"). */
public final class LocationFormatter {

    private static final LocationFormatter instance = new LocationFormatter();

    public static LocationFormatter getInstance() {
        return instance;
    }

    public String formatLocation(long locationId, String defaultName) {
        Object department = locationId > 0 ? ClientDataCache.getInstance().getDepartmentsById().get(locationId) : null;
        if (department != null) {
            String name = ListModelFactory.nameOf(department);
            if (!name.isEmpty()) {
                return name;
            }
        }
        return defaultName;
    }

    public String formatLocation(Object locationId, String defaultName) {
        return formatLocation(locationId == null ? 0L : Long.parseLong(locationId.toString()), defaultName);
    }
}
