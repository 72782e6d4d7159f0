package com.as.poolmoney;

import com.as.client.asui.commonUI.ReportWindow;
import com.as.interfaces.MainWindow;

/**
 * ReportWindowHolder
 * <p>
 * Held by {@link PoolMoneyManager}; keeps a single {@link ReportWindow}
 * and creates it only when none is open.
 */
public final class ReportWindowHolder
{

    /**
     * Null until the first getOrCreateWindow call; package-private so the window listener in this
     * package can reach it.
     */
    ReportWindow window;

    /**
     * Created by {@link PoolMoneyManager}.
     *
     * @param manager the owning manager (not retained)
     */
    public ReportWindowHolder(PoolMoneyManager manager) {
        // The manager argument is ignored; only the window slot is reset here.
        window = null;
    }

    /** Sets the holder's window (DialogWindowListener clears it when the window closes). */
    static void setWindow(ReportWindowHolder holder, ReportWindow w) {
        holder.window = w;
    }

    /**
     * Returns the shared window, creating it and attaching its window
     * listener if it does not exist yet.
     *
     * @param glMainWindow the main window passed to a newly created window
     * @return the (possibly newly created) {@link ReportWindow}
     */
    public final ReportWindow getOrCreateWindow(MainWindow glMainWindow)
    {
        // Only the first call builds a window and attaches a listener, so repeated calls never
        // stack listeners on the same window.
        if (window == null)
        {
            window = new ReportWindow(glMainWindow);
            window.addWindowListener(new DialogWindowListener(this));
        }
        return window;
    }
}
