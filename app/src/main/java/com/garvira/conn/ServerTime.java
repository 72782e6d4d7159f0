/*
 * Estimates how far the local clock is ahead of the server's clock. ConnectionManager records the
 * local time when it sends the handshake, then passes in the server time from the status-1 reply;
 * the offset subtracts half the round trip.
 */
package com.garvira.conn;

import java.sql.Date;

public final class ServerTime
{
  private static ServerTime instance;
  private long serverTime;
  private long requestTime;
  private long offset;
  private Date serverDate;

  /**
   * Created lazily without synchronization.
   */
  public static ServerTime getInstance()
  {
    if (instance == null)
    {
      instance = new ServerTime();
    }
    return instance;
  }

  /**
   * Example: a request sent at 10000 and a reply at 10400 carrying server time 9000 give tripTime
   * 200 and offset 10400 - 9000 - 200 = 1200, so the local clock runs 1.2 s ahead. setRequestTime
   * must come first; with requestTime still 0, the trip time becomes half the whole current epoch
   * value.
   */
  public final void setServerTime(long time)
  {
    serverTime = time;
    serverDate = new Date(serverTime);
    long current = System.currentTimeMillis();
    // Half the round trip is taken as the one-way delay
    long tripTime = (current - requestTime) / 2;
    offset = System.currentTimeMillis() - this.serverTime - tripTime;
    System.err.println("Time Difference is ::" + this.offset);
  }

  public final long getOffset()
  {
    return offset;
  }

  public final void setRequestTime(long time)
  {
    requestTime = time;
  }

  public final Date getServerDate()
  {
    return serverDate;
  }
}
