package com.as.interfaces.UiFiles;

/**
 * A report table model under the name 005 JobItemRelationPanel implements (its table takes it as
 * its data source).
 */
public interface TableDataModel extends ReportTableModel {
}
