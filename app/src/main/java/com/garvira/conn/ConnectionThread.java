/*
 * A background loop that keeps one TLS socket to the server. Each pass opens a fresh socket,
 * directly or through an HTTP CONNECT tunnel, completes the handshake, hands the streams to the
 * shared channel and then waits on lock. markActivity, wake and shutdown release that wait, and
 * the loop then reconnects or ends. A pass shorter than three seconds is followed by a wait of up
 * to three seconds on the thread object, which wake cuts short.
 */
package com.garvira.conn;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import sun.net.www.protocol.http.HttpURLConnection;

public final class ConnectionThread
    extends Thread
{
  private boolean running;
  private Object lock;
  private long loopStart;
  private com.as.conn.handlers.Connection channel;
  private InetSocketAddress address;
  private SSLSocketFactory socketFactory;
  private SSLSocket socket;
  /**
   * Starts at 0, so the first pass always counts as idle and requests a login.
   */
  private long lastActivity;
  private HandshakeCompletedListener handshakeListener;
  private boolean connectEnabled;
  private boolean useProxy;
  private String proxyHost;
  private int proxyPort;

  public ConnectionThread(String threadName, InetSocketAddress socketAddress,
			  com.as.conn.handlers.Connection connection)
  {
    super(threadName);
    this.lock = new Object();
    this.connectEnabled = true;
    this.address = socketAddress;
    this.channel = connection;
    try
    {
      // If the SSL context cannot be built, the error is only printed here.
      socketFactory = SslContextFactory.createSslContext().getSocketFactory();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      // The proxy setting is either DIRECT or host:port; for example proxyhost:3128 gives host
      // proxyhost and port 3128. Parse errors are printed.
      String proxy = System.getProperty("netbeans.system_http_proxy");
      useProxy = proxy != null && !proxy.equals("DIRECT");
      if (useProxy)
      {
        proxyHost = proxy.substring(0, proxy.indexOf(":"));
        proxyPort = Integer.parseInt(proxy.substring(proxy.indexOf(":") + 1));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public final void run()
  {
    running = true;
    while (running)
    {
      loopStart = System.currentTimeMillis();
      // After five minutes without activity the session is dropped and a new login is requested
      if (loopStart - lastActivity > 300000)
      {
        ConnectionManager.getInstance().reset();
        ConnectionManager.getInstance().setLoginPending();
      }
      try
      {
        synchronized (lock)
        {
          if (connectEnabled)
          {
            // The previous socket is closed before reconnecting, and close errors are ignored.
            if (socket != null)
            {
              try
              {
                socket.close();
              }
              catch (IOException ignored)
              {
              }
            }
            if (!useProxy)
            {
              socket =
                  (SSLSocket)socketFactory.createSocket(address.getAddress(),
                                                        address.getPort());
            }
            else
            {
              // Through a proxy, the TLS socket is layered over the tunnel and closes it when it
              // is closed itself (autoClose true); a tunnel that fails is closed here before the
              // error goes on.
              Socket tunnel = new Socket(proxyHost, proxyPort);
              String addr = address.getHostName();
              int port = address.getPort();
              try
              {
                tunnel(tunnel, addr, port);
                socket =
                    (SSLSocket)socketFactory.createSocket(tunnel, addr, port,
                                                          true);
              }
              catch (IOException e)
              {
                tunnel.close();
                throw e;
              }
            }
            // The handshake listener, ConnectionManager, sends the session handshake as soon as
            // TLS is up.
            socket.addHandshakeCompletedListener(handshakeListener);
            socket.startHandshake();
            channel.setInputStream(socket.getInputStream());
            channel.setOutputStream(socket.getOutputStream());
            channel.wakeReader(true);
            // The reader already has the new streams; the thread parks here until markActivity or
            // shutdown notifies the lock.
            lock.wait();
          }
        }
      }
      catch (Exception e)
      {
        // A connect failure is printed and ends the pass, so the pause below also spaces out
        // retries.
        e.printStackTrace();
      }
      long loopEnd = System.currentTimeMillis();
      // For example, an attempt that fails after 200 ms waits up to 3 s, while a connection that
      // lived a minute loops again at once.
      if (loopEnd - loopStart < 3000)
      {
        synchronized (this)
        {
          try
          {
            this.wait(3000);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
      }
    }
  }

  // Opens an HTTP CONNECT tunnel through the proxy to the given host
  private static void tunnel(Socket tunnel, String host, int port)
      throws IOException
  {
    // Sends the CONNECT request with the JDK's HTTP user agent, then reads the proxy reply one
    // byte at a time.
    OutputStream out = tunnel.getOutputStream();
    String cmd =
      "CONNECT " + host + ":" + port + " HTTP/1.1\n" + "User-Agent:" +
      HttpURLConnection.userAgent + "\r\n" + "\r\n";
    byte[] b;
    try
    {
      // If the named charset is unsupported, the platform default encoding is used.
      b = cmd.getBytes("ASCII7");
    }
    catch (UnsupportedEncodingException ignored)
    {
      b = cmd.getBytes();
    }
    out.write(b);
    out.flush();
    byte reply[] = new byte[200];
    int replyLen = 0;
    int newlinesSeen = 0;
    boolean headerDone = false;
    InputStream in = tunnel.getInputStream();
    String status;
    // Reading stops at two line feeds in a row, ignoring carriage returns, which is the blank line
    // that ends the reply headers. Only the status line is kept, up to 200 bytes, because
    // headerDone is set at the first line feed.
    for (;;)
    {
      if (newlinesSeen >= 2)
        break;
      int i = in.read();
      if (i < 0)
        throw new IOException("Unexpected EOF from proxy");
      if (i == 10)
      {
        headerDone = true;
        newlinesSeen++;
      }
      else
      {
        if (i != 13)
        {
          newlinesSeen = 0;
          if (!headerDone && replyLen < reply.length)
            reply[(replyLen++)] = (byte)i;
        }
      }
    }
    try
    {
      status = new String(reply, 0, replyLen, "ASCII7");
    }
    catch (UnsupportedEncodingException ignored)
    {
      status = new String(reply, 0, replyLen);
    }
    // Any status line containing 200 counts as success, e.g. "HTTP/1.1 200 Connection
    // established"; a 407 reply throws IOException, and the caller then closes the tunnel.
    if (status.toLowerCase().indexOf("200") == -1)
      throw new IOException("Unable to tunnel through " + host + ":" + port +
                            ".  Proxy returns \"" + status + "\"");
  }

  /**
   * Ends the loop after the current pass; notifying lock releases a thread parked after
   * connecting. A thread in the three-second pause ends when that wait times out.
   */
  public final void shutdown()
  {
    running = false;
    synchronized (lock)
    {
      lock.notify();
    }
  }

  /**
   * Called from onError. Recording activity holds off the idle reset, and releasing the lock wait
   * makes the loop open a new socket.
   */
  public final void markActivity()
  {
    lastActivity = System.currentTimeMillis();
    synchronized (lock)
    {
      lock.notify();
    }
  }

  public final void wake(boolean forceConnect)
  {
    markActivity();
    // Notifying the thread object cuts short the pause between passes.
    synchronized (this)
    {
      notify();
    }
  }

  public final void setConnectEnabled(boolean enabled)
  {
    connectEnabled = enabled;
  }

  public final void setHandshakeListener(HandshakeCompletedListener listener)
  {
    handshakeListener = listener;
  }
}
