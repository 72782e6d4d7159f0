package com.as.interfaces;

/**
 * Owner of the document whose export details the export details dialog edits; saves them.
 */
public interface ExportDetailsService {

    void saveExportDetails();
}
