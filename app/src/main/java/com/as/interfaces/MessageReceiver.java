package com.as.interfaces;

import com.as.common.Message;
import java.awt.Color;
import java.util.Vector;

/**
 * Callbacks of the message receiver, implemented by EwayBillListView, PoolMeetingMembersDetailReport.
 */
public interface MessageReceiver {

    default Color getCellColor(int row, int column) { return null; }

    default Vector getToolTipForColor() { return null; }

    default void onDataReady() { }

    default void onMessageReceived(Message message) { }

    /** commonUI.TableDialog's action button: send the rows the user selected. */
    default void submitSelection() { }

    /** commonUI.TableDialog closed: the handler drops its instance. */
    default void clearInstance() { }
}
