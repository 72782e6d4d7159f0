package com.as.interfaces;

/**
 * Marker: department deletion listener, implemented by PayrollMenuProvider.
 */
public interface DepartmentDeletionListener {
}
