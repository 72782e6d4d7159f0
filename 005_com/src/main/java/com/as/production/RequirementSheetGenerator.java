package com.as.production;

/** Production window/helper RequirementSheetGenerator of DataService. */
public final class RequirementSheetGenerator {

    private static RequirementSheetGenerator instance;

    public static synchronized RequirementSheetGenerator getInstance() {
        if (instance == null) {
            instance = new RequirementSheetGenerator();
        }
        return instance;
    }

    private String reportType;

    public void setReportType(String a0) {
        this.reportType = a0;
    }
    private String saleOrder;

    public void setSaleOrder(String a0) {
        this.saleOrder = a0;
    }
}
