package com.as.interfaces;

/**
 * The batch register's table model (BatchRegisterPanel): the report table model its table shows.
 */
public interface TableActions extends com.as.interfaces.UiFiles.ReportTableModel {
}
