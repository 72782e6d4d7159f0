package com.as.client.rep.ins;

/**
 * Holds the institute module's lookups for the prints that are built without being handed them;
 * the module sets them when it starts.
 */
public final class ContextHolder {

    private static ContextHolder instance;

    private ReportDataLookup dataLookup;
    private SchoolContext schoolContext;

    public static ContextHolder getInstance() {
        if (instance == null) {
            instance = new ContextHolder();
        }
        return instance;
    }

    public final ReportDataLookup getDataLookup() {
        return dataLookup;
    }

    public final void setDataLookup(ReportDataLookup dataLookup) {
        this.dataLookup = dataLookup;
    }

    public final SchoolContext getSchoolContext() {
        return schoolContext;
    }

    public final void setSchoolContext(SchoolContext schoolContext) {
        this.schoolContext = schoolContext;
    }
}
