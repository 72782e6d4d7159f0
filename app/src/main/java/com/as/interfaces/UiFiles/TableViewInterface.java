package com.as.interfaces.UiFiles;

/**
 * Marker: table view interface; its implementers share no method, implemented by DmsPanel, DmsTypeDialog.
 */
public interface TableViewInterface {
}
