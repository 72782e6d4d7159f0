package com.as.client.asui.common;

import java.util.Vector;

/**
 * The company's locations and the mapping of its locations, as the last "MODIFY_COMP_LOCATION"
 * admin reply (5) sent them; every client replaces both so all show the same layout
 * (ClientDataCache.getLocationSettings).
 */
public final class LocationSettings {

    private Vector companyLocations = new Vector();
    private Vector locationMappings = new Vector();

    public void setCompanyLocations(Vector companyLocations) {
        this.companyLocations = companyLocations == null ? new Vector() : companyLocations;
    }

    public void setLocationMappings(Vector locationMappings) {
        this.locationMappings = locationMappings == null ? new Vector() : locationMappings;
    }
}
