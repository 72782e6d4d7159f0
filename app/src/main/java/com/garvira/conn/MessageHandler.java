/*
 * Contract for an object that processes one received message.
 */
package com.garvira.conn;

import com.as.common.Message;

public interface MessageHandler
{
  public void handle(final Message message);
}
