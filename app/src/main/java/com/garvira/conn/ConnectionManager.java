/*
 * Keeps one client connection to the server. A ConnectionThread opens the TLS socket,
 * handshakeCompleted sends the opening handshake, and onMessage handles session, time, upgrade and
 * redirect replies itself and hands everything else to the UI callback. Outgoing traffic goes
 * through dispatch, which counts non-heartbeat messages; incoming non-heartbeat messages count
 * them down again. A HeartbeatThread pings while the link is up. connect must run before
 * disconnect, pauseConnection, resumeConnection or onError, because they use the connection thread
 * it creates.
 */
package com.garvira.conn;

import com.as.common.Message;
import com.as.common.messages.ControlMessage;
import com.as.common.messages.HandshakeMessage;
import com.as.common.messages.LoginMessage;
import com.as.common.messages.ServerStatusMessage;
import com.as.common.messages.TaskMessage;
import com.as.common.messages.TimeMessage;
import com.as.common.messages.UpgradeMessage;
import com.as.common.utils.ConnectionState;
import com.as.common.utils.NetworkInfo;
import com.as.common.utils.Settings;
import com.as.conn.handlers.ConnectionListener;
import com.as.conn.handlers.DebugLog;
import com.as.updater.Updater;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.openide.LifecycleManager;
import org.openide.util.Exceptions;

public final class ConnectionManager implements ConnectionListener,
    HandshakeCompletedListener
{
  /**
   * Package-private so HeartbeatThread can send pings on it directly; disconnect sets it to null,
   * after which dispatch still counts messages but sends nothing.
   */
  com.as.conn.handlers.Connection channel;
  private boolean connected;
  private String sessionId;
  private static ConnectionManager instance;
  private com.garvira.conn.ConnectionListener connectionListener;
  private ConnectionThread connectionThread;
  private byte[] clientKey;
  private String loginName;
  private String password;
  private boolean upgradeReady;
  private boolean loginPending;
  private HeartbeatThread heartbeat;
  private InetSocketAddress address;
  private boolean upgradeRequested;
  /**
   * Non-heartbeat messages sent minus non-heartbeat messages received; changed under this object's
   * lock and read without it through the volatile field.
   */
  private volatile int outstandingMessages;
  /**
   * Receives forwarded messages and panel show and hide calls; it stays null until setUiListener,
   * and while it is null onMessage drops every message it does not handle itself.
   */
  ConnectionCallback uiListener;
  private String redirectHost;
  public long serverTime;
  /**
   * Created on the first background task message; it keeps the uiListener current at that moment,
   * so a later setUiListener does not reach background messages.
   */
  private volatile AsyncMessageDispatcher backgroundDispatcher;

  private ConnectionManager(InetSocketAddress socketAddress,
			    ConnectionCallback callback)
  {
    connected = false;
    sessionId = null;
    clientKey = null;
    upgradeReady = false;
    loginPending = false;
    heartbeat = new HeartbeatThread(this);
    upgradeRequested = false;

    outstandingMessages = 0;
    channel = new com.as.conn.handlers.Connection(this);
    address = socketAddress;
    uiListener = null;
  }

  /**
   * Lazily builds the singleton without synchronization. Server.IP and Server.Port system
   * properties override the built-in host and port. Any failure, such as a non-numeric port, is
   * printed and null is returned; instance stays unset, so the next call tries again.
   */
  public static ConnectionManager getInstance()
  {
    if (instance == null)
    {
      String serverIp = "server.bookkeeper.example";
      String serverPort = "2147";
      if (System.getProperty("Server.IP") != null)
      {
        serverIp = System.getProperty("Server.IP");
      }
      if (System.getProperty("Server.Port") != null)
      {
        serverPort = System.getProperty("Server.Port");
      }
      try
      {
        String debugMode = "false";
        if (System.getProperty("Debug") != null)
        {
          debugMode = System.getProperty("Debug");
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case; any other Debug
        // value turns logging off.
        DebugLog.setEnabled(Boolean.parseBoolean(debugMode));

        InetSocketAddress address =
          new InetSocketAddress(serverIp, Integer.parseInt(serverPort));
        // DisplaySMS=true, or a resolved address beginning 192.168, selects Local. Otherwise the
        // dev host name, when it resolves, selects DevLocal, and anything else selects Server. An
        // unresolved host has a null getAddress, so only DisplaySMS can then pick a local mode.
        if ((System.getProperty("DisplaySMS") != null &&
             System.getProperty("DisplaySMS").equals("true")) ||
            (address.getAddress() != null &&
             address.getAddress().getHostAddress() != null &&
             address.getAddress().getHostAddress().startsWith("192.168")))
        {
          Settings.getInstance().setValue(Settings.getInstance().getConfig(), "Local", "SevAddress");
          ConnectionState.setLocalServer(true);
        }
        else if ((System.getProperty("DisplaySMS") != null &&
                  System.getProperty("DisplaySMS").equals("true")) ||
                 (address.getAddress() != null &&
                  address.getAddress().getHostAddress() != null &&
                  serverIp.equals("dev.bookkeeper.example")))
        {
          Settings.getInstance().setValue(Settings.getInstance().getConfig(), "DevLocal", "SevAddress");
          ConnectionState.setLocalServer(true);
        }
        else
        {
          Settings.getInstance().setValue(Settings.getInstance().getConfig(), "Server", "SevAddress");
          ConnectionState.setLocalServer(false);
        }
        // The UI callback is attached later through setUiListener.
        instance = new ConnectionManager(address, null);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        return null;
      }
    }
    return instance;
  }

  public final void setConnectionListener(com.garvira.conn.ConnectionListener listener)
  {
    connectionListener = listener;
  }

  /**
   * Starts the socket loop before loading settings. The config file sits in the directory named by
   * the netbeans.user property and is read only if it exists.
   */
  public final void connect()
  {
    connectionThread = new ConnectionThread("CONNECTION_HANDLER", address, channel);
    connectionThread.setHandshakeListener(this);
    connectionThread.start();
    String filename =
      System.getProperty("netbeans.user") + System.getProperty("file.separator") +
      "config";
    File configFile = new File(filename);
    if (configFile.exists())
    {
      Settings.getInstance().load(configFile);
    }
  }

  /**
   * Order matters. The closing control message goes out while the channel still exists. Then
   * reading stops, both threads are told to end, and the channel is closed and dropped.
   */
  public final void disconnect()
  {
    ConnectionState.clear();
    dispatch(new ControlMessage(1001, null), true);
    if (channel != null)
    {
      channel.stop();
    }
    connectionThread.shutdown();
    heartbeat.shutdown();
    if (channel != null)
    {
      channel.close();
    }

    channel = null;
  }

  /**
   * Upgrade, time and status messages are handled here and return early; only other messages reach
   * the UI.
   */
  @Override
  public final void onMessage(com.as.conn.handlers.Connection connection, Message message)
  {
    // Type 54 is the heartbeat ping and is not counted
    if ((!(message instanceof ControlMessage)) ||
        (((ControlMessage)message).getType() != 54))
    {
      synchronized (this)
      {
        outstandingMessages -= 1;
      }
      DebugLog.log("MI: " + message);
    }
    ServerStatusMessage statusMessage;
    if ((message instanceof UpgradeMessage))
    {
      // The flag keeps onError from showing the connection panel once an upgrade has started.
      upgradeRequested = true;
      UpgradeMessage message1 = (UpgradeMessage)message;
      connectionListener.upgrade(message1.getUpdateUrl());
      connection.stop();
      return;
    }
    if ((message instanceof TimeMessage))
    {
      TimeMessage message1 = (TimeMessage)message;
      serverTime = message1.getTime();
      return;
    }
    else if ((message instanceof ServerStatusMessage))
    {
      statusMessage = (ServerStatusMessage)message;
      switch (statusMessage.getStatus())
      {
        // Status 1 means the session is accepted. A pending login, requested by ConnectionThread
        // on its first pass or after five idle minutes, is sent once, and only when not yet
        // connected and a user id is known.
        case 1:
        {
          if (uiListener != null)
          {
            uiListener.hideConnectionPanel();
          }
          sessionId = statusMessage.getSessionId();
          connectionListener.connected();

          if ((!connected) && (loginPending))
          {
            if (loginName != null)
            {
              loginPending = false;
              LoginMessage loginMessage =
                new LoginMessage(loginName, password, null, this.serverTime,
                                 null);
              dispatch(loginMessage, false);
            }
          }
          connected = true;
          // Pairs with the request time recorded in handshakeCompleted to estimate the clock
          // offset.
          ServerTime.getInstance().
              setServerTime(statusMessage.getServerTime());
          break;
        }
        // Statuses 2 and 3, and any status without a case, change nothing.
        case 2:
        case 3:
          return;
        // Status 4 asks the user about the given location and, on OK, opens a connection to it; in
        // every case the application then exits.
        case 4:
        {
          int ok = JOptionPane.showConfirmDialog(null, "<html><A HREF=" + statusMessage.getLocation() + ">" + statusMessage.getLocation() + "</A></html>");
          if (ok == JOptionPane.OK_OPTION)
          {
            try
            {
              URL url = new URL(statusMessage.getLocation());
              URLConnection con = url.openConnection();
              BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            }
            catch (IOException ex)
            {
              Exceptions.printStackTrace(ex);
            }

          }
          LifecycleManager.getDefault().exit();
          break;
        }
        // Only clears the connected flag, so the next handshake is sent as a new session with
        // state 1.
        case 5:
          connected = false;
          return;

        case 6:
          // Redirect to another server host
          if ((statusMessage.getLocation() != null) && (statusMessage.getLocation().length() > 10))
          {
            // A location of ten characters or fewer is ignored. Otherwise the same channel is
            // reconnected to the new host on the fixed port 2147, and the stored credentials are
            // sent again.
            redirectHost = statusMessage.getLocation();
            address = new InetSocketAddress(redirectHost, 2147);
            connectionThread.shutdown();
            connectionThread = new ConnectionThread("CONNECTION_HANDLER", address, connection);
            connectionThread.setHandshakeListener(this);
            connectionThread.start();
            LoginMessage loginMessage =
              new LoginMessage(loginName, password, null, this.serverTime,
                               null);
            dispatch(loginMessage, false);
            return;
          }
      }

      return;
    }
    // Background task messages go to the pooled dispatcher; all other messages are queued for the
    // Swing event thread in arrival order.
    if (uiListener != null)
    {
      if (((message instanceof TaskMessage)) &&
          (((TaskMessage)message).isBackgroundTask()))
      {
        AsyncMessageDispatcher dispatcher = backgroundDispatcher;
        // Double-checked creation: the volatile read skips the lock once a dispatcher exists, and
        // the recheck under the lock keeps two threads from each creating one.
        if (dispatcher == null)
        {
          synchronized (Object.class)
          {
            dispatcher = backgroundDispatcher;
            if (dispatcher == null)
            {
              backgroundDispatcher =
                  dispatcher = new AsyncMessageDispatcher(uiListener);
            }
          }
        }
        dispatcher.dispatch(message);
      }
      else
      {
        SwingUtilities.invokeLater(new MessageRunnable(this, message));
      }
    }
  }

  public final void setUiListener(ConnectionCallback callback)
  {
    uiListener = callback;
  }

  /**
   * Shows the connection panel unless an upgrade is under way. It then releases the connection
   * thread's wait so that the thread reconnects, and stops pings until the next handshake.
   */
  @Override
  public final void onError(com.as.conn.handlers.Connection connection, Exception ex)
  {
    ex.printStackTrace(System.out);
    System.out.println("[" + connection.toString() + "] Error:-> " +
                       ex.getMessage());
    if ((!upgradeRequested) &&
        (uiListener != null))
    {
      uiListener.showConnectionPanel();
    }
    connectionThread.markActivity();
    heartbeat.disablePing();
  }

  public final void send(Message message)
  {
    dispatch(message, false);
  }

  /**
   * Every outgoing message passes here; logged decides whether it is written to the debug log
   * first. The heartbeat type is left out of the count, as in onMessage.
   */
  private void dispatch(Message message, boolean logged)
  {
    if ((!(message instanceof ControlMessage)) ||
        (((ControlMessage)message).getType() != 54))
    {
      synchronized (this)
      {
        outstandingMessages += 1;
      }
    }
    if (channel != null)
    {
      if (!logged)
      {
        channel.sendMessage(message);
      }
      else
      {
        DebugLog.log("MO:" + message);
        channel.sendMessage(message);
      }
    }
  }

  public static String getClientVersion()
  {
    Updater.getInstance();
    return Updater.getVersion();
  }

  public final void setClientKey(byte[] key)
  {
    clientKey = key;
  }

  public final void setUserId(String id)
  {
    loginName = id;
  }

  public final void setPassword(String pwd)
  {
    password = pwd;
  }

  public final void setUpgradeReady(boolean ready)
  {
    upgradeReady = ready;
  }

  public final boolean isConnected()
  {
    return connected;
  }

  public final long getSessionId()
  {
    // Session ids arrive as strings; null gives 0, and a non-numeric id throws
    // NumberFormatException.
    return sessionId == null ? 0 : Long.parseLong(sessionId);
  }

  public final void resumeConnection()
  {
    connectionThread.wake(true);
  }

  /**
   * Clears session state but keeps the user id, password and pending-login flag, so a later status
   * 1 can log in again.
   */
  public final void reset()
  {
    connected = false;
    sessionId = null;
    clientKey = null;
    upgradeReady = false;
  }

  /**
   * While connecting is off, the connection thread keeps passing through its loop every three
   * seconds without opening a socket.
   */
  public final void pauseConnection()
  {
    connectionThread.setConnectEnabled(false);
    heartbeat.disablePing();
  }

  public final void setLoginPending()
  {
    loginPending = true;
  }

  /** True while requests sent to the server are still unanswered (the heartbeat is not counted). */
  public final boolean hasPendingRequests()
  {
    return outstandingMessages > 0;
  }

  /**
   * Called after each TLS handshake. A first connection sends state 1 with client details. A
   * reconnection while connected sends state 2 and clears connected, or state 3 once an upgrade is
   * ready. The session id and client key go with every state.
   */
  @Override
  public final void handshakeCompleted(HandshakeCompletedEvent handshakeCompletedEvent)
  {
    HandshakeMessage message = new HandshakeMessage();
    int state;
    if (!connected)
    {
      state = 1;
      Hashtable clientInfo = new Hashtable();
      Updater.getInstance();
      clientInfo.put("CLIENT_VERSION", Updater.getVersion());
      try
      {
        clientInfo.put("CLIENT_ADDRESS", NetworkInfo.getLocalAddress());
        // Stored as a number: "1.8" becomes 1.8 and "17" becomes 17.0. If the local address lookup
        // throws, this entry is skipped as well.
        clientInfo.put("JVM", Double.parseDouble(System.getProperty("java.specification.version")));
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      message.setClientInfo(clientInfo);
    }
    else
    {
      if (!upgradeReady)
      {
        connected = false;
        state = 2;
      }
      else
      {
        state = 3;
      }
    }
    message.setState(state);
    message.setSessionId(sessionId);
    message.setClientKey(clientKey);
    // Recorded just before sending, so ServerTime can halve the round trip when status 1 comes
    // back.
    ServerTime.getInstance().setRequestTime(System.currentTimeMillis());
    dispatch(message, false);
    if (heartbeat != null)
    {
      // start runs only while the thread is not alive, so in practice on the first handshake;
      // calling start on a live thread would throw IllegalThreadStateException.
      if (!heartbeat.isAlive())
      {
        heartbeat.start();
      }
      heartbeat.enablePing();
    }
  }

  /** No more pings go out (the finance context stops them before it disconnects an idle session). */
  public final void stopHeartbeat()
  {
    if (heartbeat != null)
    {
      heartbeat.disablePing();
    }
  }
}
