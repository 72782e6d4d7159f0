package com.as.interfaces.UiFiles;

/**
 * Marker: table delegate, implemented by PersonnelInfoTable.
 */
public interface TableDelegate {
}
