package com.as.interfaces.UiFiles;

/**
 * Marker: base table model.
 */
public interface BaseTableModel {
}
