package com.as.interfaces;

/**
 * The filter of a report table (005 LotTableModel): the chosen filter action and the filter toggle.
 */
public interface FilterListener {

    void requestDateTracking(int action);

    void onFilterToggle(Boolean isFilter);
}
