/*
 * Clears UpcomingMeetingDialog's static instance field when the window closes; the constructor
 * ignores its dialog argument.
 */
package com.as.poolmoney;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter extends WindowAdapter
{
    WindowCloseAdapter(final UpcomingMeetingDialog dialog)
    {
    }

    @Override
    public final void windowClosed(final WindowEvent e)
    {
        UpcomingMeetingDialog.instance = null;
    }
}
