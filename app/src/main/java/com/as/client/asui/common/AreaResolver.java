package com.as.client.asui.common;

import com.as.common.AreaInfo;

/**
 * Resolves the area typed in an address form (004 ContactPersonDialog) against the areas of the
 * login data (ClientDataCache.findArea): an area it knows fills the form's state and country boxes
 * with the state and country the area lies in.
 */
public final class AreaResolver {

    private static AreaResolver instance;

    private AreaResolver() {
    }

    public static synchronized AreaResolver getInstance() {
        if (instance == null) {
            instance = new AreaResolver();
        }
        return instance;
    }

    /** True when an area was typed that is not among the known areas (an empty text is no area). */
    public boolean isUnknownArea(String areaText) {
        return areaText != null && !areaText.trim().isEmpty()
                && ClientDataCache.getInstance().findArea(areaText) == null;
    }

    /** Puts the known area's state and country into the two boxes; an unknown area changes nothing. */
    public void fillStateAndCountry(String areaText, LookupField stateField, LookupField countryField) {
        AreaInfo area = ClientDataCache.getInstance().findArea(areaText);
        if (area == null) {
            return;
        }
        if (area.getStateName() != null) {
            stateField.setSelectedText(area.getStateName());
        }
        if (area.getCountryName() != null) {
            countryField.setSelectedText(area.getCountryName());
        }
    }
}
