package com.as.interfaces.UiFiles;

/**
 * Marker: table data model, implemented by JobItemRelationPanel.
 */
public interface TableDataModel {
}
