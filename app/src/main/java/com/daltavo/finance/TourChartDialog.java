/*
 * Keeps one tour chart window: the first getInstance call builds it, and each response passed to
 * setResponse fills the rows through ReplyRowsDialog and then shows the window.
 */
package com.daltavo.finance;

import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsDialog;
import com.as.common.Message;

/** The tour chart of a person (PER_TOUR_CHART reply): one window, shown with each reply. */
public final class TourChartDialog extends ReplyRowsDialog {

    private static TourChartDialog instance;

    private final ModuleHandler context;

    private TourChartDialog(ModuleHandler context) {
        super("Tour Chart");
        this.context = context;
    }

    public static synchronized TourChartDialog getInstance(ModuleHandler context) {
        if (instance == null) {
            // Later calls return this same window and ignore their handler argument.
            instance = new TourChartDialog(context);
        }
        return instance;
    }

    @Override
    public void setResponse(Message response) {
        super.setResponse(response);
        setVisible(true);
    }
}
