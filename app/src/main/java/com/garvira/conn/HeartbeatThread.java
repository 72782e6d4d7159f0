/*
 * Sends a heartbeat control message on the manager's channel every three seconds while pings are
 * enabled. It bypasses ConnectionManager.dispatch, so pings are neither counted nor logged.
 * ConnectionManager enables pings after each handshake and disables them on errors, pauses and
 * stopHeartbeat.
 */
package com.garvira.conn;

import com.as.common.messages.ControlMessage;

final class HeartbeatThread
    extends Thread
{
  private volatile boolean running;
  private volatile boolean pingEnabled;

  HeartbeatThread(ConnectionManager connectionManager)
  {
    running = true;
    pingEnabled = false;
    manager = connectionManager;
  }

  @Override
  public final void run()
  {
    while (running)
    {
      if (pingEnabled)
      {
        ControlMessage ping = new ControlMessage(54, null);
        manager.channel.sendMessage(ping);
      }
      try
      {
        synchronized (this)
        {
          wait(3000);
        }
      }
      catch (InterruptedException ex)
      {
        ex.printStackTrace();
      }
    }
  }

  public final void disablePing()
  {
    pingEnabled = false;
  }

  public final void enablePing()
  {
    pingEnabled = true;
  }

  /**
   * Only clears the flag; the loop ends after its current wait of up to three seconds.
   */
  public final void shutdown()
  {
    running = false;
  }

  private ConnectionManager manager;
}
