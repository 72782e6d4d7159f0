package com.as.finance;

/** The city master window under the name the finance menu uses (see CityDialog). */
public class CityMasterDialog extends CityDialog {

    private static CityMasterDialog instance;

    public static CityMasterDialog getInstance() {
        if (instance == null) {
            instance = new CityMasterDialog();
        }
        return instance;
    }

    private CityMasterDialog() {
    }
}
