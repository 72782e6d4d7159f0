package com.as.interfaces.UiFiles;

/**
 * Callbacks of the table model provider, implemented by ChallanIssuePanel.
 */
public interface TableModelProvider {

    boolean showTotalForColumn(int col);
}
