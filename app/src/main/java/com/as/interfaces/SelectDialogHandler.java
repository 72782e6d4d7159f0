package com.as.interfaces;

/**
 * Marker: select dialog handler, implemented by HeadOfficeSelectDialog.
 */
public interface SelectDialogHandler {
}
