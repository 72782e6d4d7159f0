/*
 * Runs received messages on pooled background threads instead of the Swing thread. Each message
 * goes to the ConnectionCallback fixed at construction.
 */
package com.garvira.conn;

import com.as.common.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncMessageDispatcher
{
  private final ExecutorService executor;
  private final ConnectionCallback callback;

  public AsyncMessageDispatcher(ConnectionCallback callback)
  {
    this.callback = callback;
    // A cached pool reuses idle threads and adds threads when all are busy, so messages run
    // concurrently in no fixed order; a failure is only printed and does not stop later messages.
    executor = Executors.newCachedThreadPool();
  }

  public final void dispatch(Message message)
  {
    executor.execute(() -> {
      try
      {
        this.callback.dispatchMessage(message);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    });
  }
}
