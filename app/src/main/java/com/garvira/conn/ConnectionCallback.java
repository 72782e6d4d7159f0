/*
 * Implemented by the UI to receive forwarded server messages and to show or hide the connection
 * panel as the link fails and recovers.
 */
package com.garvira.conn;

import com.as.common.Message;

public interface ConnectionCallback
{
  void dispatchMessage(Message message);

  void hideConnectionPanel();

  void showConnectionPanel();
}
