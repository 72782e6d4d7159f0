package com.as.interfaces.UiFiles;

/**
 * Marker: tabular data view, implemented by SalesCircleDialog.
 */
public interface TabularDataView {
}
