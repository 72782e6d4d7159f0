package com.as.interfaces;

import java.util.Vector;

/**
 * Callbacks of the service dialog handler, implemented by ProblemSolutionDialog.
 */
public interface ServiceDialogHandler {

    void clearInstance();

    void openForAction(String action);

    void save();

    void setRecords(Vector records);
}
