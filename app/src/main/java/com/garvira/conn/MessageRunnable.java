/*
 * Delivers one message to the manager's UI callback on the Swing event thread; the callback is
 * read when the task runs, not when it is queued.
 */
package com.garvira.conn;

import com.as.common.Message;

final class MessageRunnable implements Runnable
{
  private Message message;

  MessageRunnable(ConnectionManager manager, Message message)
  {
    this.manager = manager;
    this.message = message;
  }

  @Override
  public final void run()
  {
    this.manager.uiListener.dispatchMessage(this.message);
  }

  private ConnectionManager manager;
}
