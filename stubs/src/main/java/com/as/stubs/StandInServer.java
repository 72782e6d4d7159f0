/*
 * Stand-in for the maker's server, which can't be had: a plain TLS server on loopback, used only to run
 * and test the client. It speaks the client's own frames and message classes (com.as.conn.handlers
 * Encoder/Decoder, com.as.common.messages.*): handshake, time, heartbeat and disconnect; login against
 * the users of data/users.json; the company/session data of data/company.json; and module requests
 * answered by the rules of data/replies.json from the records it holds (MessageStore). Every answer comes
 * from the data files or the client's own messages; it grants no licence. Start: see stubs/README.md.
 */
package com.as.stubs;

import com.as.common.Message;
import com.as.common.MessageBundle;
import com.as.common.messages.ControlMessage;
import com.as.common.messages.HandshakeMessage;
import com.as.common.messages.LoginMessage;
import com.as.common.messages.OwnerMessage;
import com.as.common.messages.ServerStatusMessage;
import com.as.common.messages.TimeMessage;
import com.as.common.messages.TypeMessage;
import com.as.conn.handlers.Decoder;
import com.as.conn.handlers.Encoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

public final class StandInServer
{
  // protocol codes of the client (ConnectionManager, HeartbeatThread)
  private static final int STATUS_CONNECTED = 1;
  private static final int HEARTBEAT = 54;
  private static final int DISCONNECT = 1001;

  private final Properties config;
  private final Map<String, Object> users;
  private final Map<String, Object> company;
  private final MessageStore store;
  private final Set<String> sessions = ConcurrentHashMap.newKeySet();
  // the client reads the session id as a number (ConnectionManager.getSessionId)
  private final AtomicLong lastSession = new AtomicLong();
  private SSLServerSocket listener;
  private SshServer sftp;
  private CallTrackingService calls;

  @SuppressWarnings("unchecked")
  public StandInServer(Properties config) throws IOException, ReflectiveOperationException
  {
    this.config = config;
    users = DataObjects.readFile(new File(config.getProperty("users")));
    company = DataObjects.readFile(new File(config.getProperty("company")));
    // the company's users (held list "users") are the records of the login users
    List<Object> records = new ArrayList<>();
    for (Map<String, Object> user : (List<Map<String, Object>>) users.get("users"))
    {
      if (user.get("record") != null)
      {
	records.add(user.get("record"));
      }
    }
    ((Map<String, Object>) company.get("held")).put("users", records);
    store = new MessageStore(config.getProperty("command.properties"), config.getProperty("save.words"),
			     config.getProperty("fetch.words"), company, DataObjects.readFile(new File(config.getProperty("replies"))));
  }

  /** Reads server.properties; its file paths are taken relative to the file's folder. */
  public static Properties loadConfig(File file) throws IOException
  {
    Properties config = new Properties();
    try (InputStream in = new FileInputStream(file))
    {
      config.load(in);
    }
    for (String key : new String[] { "users", "company", "replies", "sftp.root" })
    {
      if (config.getProperty(key) != null)
      {
	config.setProperty(key, new File(file.getAbsoluteFile().getParentFile(), config.getProperty(key)).getPath());
      }
    }
    return config;
  }

  public static void main(String[] args) throws Exception
  {
    StandInServer server = new StandInServer(loadConfig(new File(args.length > 0 ? args[0] : "stubs/server.properties")));
    System.out.println("Stand-in server listening on " + server.config.getProperty("bind") + ":" + server.start());
  }

  /** Opens the TLS listener and accepts clients on a daemon thread; returns the port. */
  public int start() throws Exception
  {
    char[] password = config.getProperty("keystore.password").toCharArray();
    KeyStore keyStore = KeyStore.getInstance("JKS");
    try (InputStream in = StandInServer.class.getResourceAsStream(config.getProperty("keystore")))
    {
      keyStore.load(in, password);
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
    keys.init(keyStore, password);
    TrustManagerFactory trust = TrustManagerFactory.getInstance("SunX509");
    trust.init(keyStore);
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
    listener = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(
      Integer.parseInt(config.getProperty("port")), 50, InetAddress.getByName(config.getProperty("bind")));
    listener.setNeedClientAuth(true);
    Thread acceptor = new Thread(this::acceptClients, "stand-in server");
    acceptor.start();
    startSftp();
    startCallTracking();
    return listener.getLocalPort();
  }

  /**
   * The stand-in of the outside call-tracking service the CRM's live and missed call reports ask
   * (CallTrackingService), on the same address, when call.port is set: the calls held for the company of
   * the branch session (afterLogin), whose auth code and API user it checks.
   */
  @SuppressWarnings("unchecked")
  private void startCallTracking()
  {
    if (config.getProperty("call.port") == null)
    {
      return;
    }
    try
    {
      calls = new CallTrackingService(store, (Map<String, Object>) ((List<Object>) company.get("afterLogin")).get(0));
      System.out.println("Stand-in call-tracking service listening on " + config.getProperty("bind") + ":"
			 + calls.start(config.getProperty("bind"), Integer.parseInt(config.getProperty("call.port"))));
    }
    catch (IOException e)
    {
      System.out.println("Stand-in call-tracking service not started: " + e);
    }
  }

  /**
   * The SFTP server the DMS part keeps its documents on (DMS > Folder Security names its host, port, user and
   * password): on the same address, when sftp.port is set; its files are the folder sftp.root.
   */
  private void startSftp() throws IOException
  {
    if (config.getProperty("sftp.port") == null)
    {
      return;
    }
    Path root = Files.createDirectories(Path.of(config.getProperty("sftp.root")).toAbsolutePath());
    // the held DMS owners' folders, as the client makes them when it saves an owner or a type (DmsManager 951/954):
    // each state folder holds a folder per owner, holding one per document type (Folder Security's root path "/")
    for (Object owner : store.held("dmsOwners"))
      for (String state : new String[] { "Active", "Updated", "Deleted" })
      {
	Path folder = Files.createDirectories(root.resolve(state).resolve(((OwnerMessage) owner).getFolderName()));
	for (Object type : store.held("dmsTypes"))
	  Files.createDirectories(folder.resolve(((TypeMessage) type).getFolderName()));
      }
    sftp = SshServer.setUpDefaultServer();
    sftp.setHost(config.getProperty("bind"));
    sftp.setPort(Integer.parseInt(config.getProperty("sftp.port")));
    sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(root.resolveSibling("sftp-host.key")));
    sftp.setPasswordAuthenticator((user, password, session) -> user.equals(config.getProperty("sftp.user"))
				  && password.equals(config.getProperty("sftp.password")));
    sftp.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
    sftp.setFileSystemFactory(new VirtualFileSystemFactory(root));
    sftp.start();
    System.out.println("Stand-in SFTP server (DMS documents) listening on " + sftp.getHost() + ":" + sftp.getPort());
  }

  public void stop() throws IOException
  {
    listener.close();
    if (sftp != null)
    {
      sftp.stop();
    }
    if (calls != null)
    {
      calls.stop();
    }
  }

  private void acceptClients()
  {
    while (!listener.isClosed())
    {
      try
      {
	Socket socket = listener.accept();
	Thread client = new Thread(() -> serve(socket), "stand-in client " + socket.getPort());
	client.setDaemon(true);
	client.start();
      }
      catch (IOException ex)
      {
	if (!listener.isClosed())
	{
	  ex.printStackTrace();
	}
      }
    }
  }

  private void serve(Socket socket)
  {
    Decoder decoder = new Decoder();
    try (socket)
    {
      InputStream in = socket.getInputStream();
      OutputStream out = socket.getOutputStream();
      byte[] buffer = new byte[64 * 1024];
      for (int n; (n = in.read(buffer)) > 0;)
      {
	for (MessageBundle bundle : decoder.decode(buffer, n))
	{
	  for (Object message : bundle.getMessages())
	  {
	    List<Message> replies = answer((Message) message);
	    if (replies == null)
	    {
	      return;
	    }
	    // a line per answered request in the stand-in's output: what came and what went back
	    if (!replies.isEmpty())
	    {
	      System.out.println(describe((Message) message) + " -> " + replies.stream().map(StandInServer::describe).toList());
	    }
	    for (Message reply : replies)
	    {
	      send(out, reply);
	    }
	  }
	}
      }
    }
    catch (Exception ex)
    {
      System.err.println("Stand-in server: client " + socket.getPort() + " dropped: " + ex);
    }
  }

  private static String describe(Message message)
  {
    String command = "";
    for (String property : new String[] { "command", "requestType", "requestKey", "msg_key", "key" })
    {
      try
      {
	Object value = DataObjects.get(message, property);
	if (value instanceof String)
	{
	  command = ", " + value;
	  break;
	}
      }
      catch (ReflectiveOperationException | RuntimeException ex)
      {
	// a getter that fails on the message's unset fields: nothing to show
      }
    }
    return message.getClass().getSimpleName() + "(" + message.getModuleName() + ", " + message.getResponse_id() + command + ")";
  }

  private static void send(OutputStream out, Message message) throws IOException
  {
    MessageBundle bundle = new MessageBundle();
    bundle.add(message);
    synchronized (out)
    {
      out.write(new Encoder().encode(bundle));
      out.flush();
    }
  }

  /** The replies to one message from the client; null ends the connection. */
  List<Message> answer(Message message) throws Exception
  {
    List<Message> replies = new ArrayList<>();
    if (message instanceof HandshakeMessage)
    {
      String sessionId = ((HandshakeMessage) message).getSessionId();
      if (((HandshakeMessage) message).getState() == 1 || sessionId == null || !sessions.contains(sessionId))
      {
	sessionId = String.valueOf(lastSession.incrementAndGet());
	sessions.add(sessionId);
      }
      long now = System.currentTimeMillis();
      replies.add(new TimeMessage(now));
      replies.add(new ServerStatusMessage(STATUS_CONNECTED, sessionId, now, null));
    }
    else if (message instanceof ControlMessage && ((ControlMessage) message).getType() == DISCONNECT)
    {
      return null;
    }
    else if (message instanceof ControlMessage && ((ControlMessage) message).getType() == HEARTBEAT)
    {
      // the client's ping keeps the connection open; its message handler takes no heartbeat back
    }
    else if (message instanceof TimeMessage)
    {
      replies.add(new TimeMessage(System.currentTimeMillis()));
    }
    else if (message instanceof LoginMessage)
    {
      replies.addAll(login((LoginMessage) message));
    }
    else
    {
      replies.addAll(store.answer(message));
    }
    return replies;
  }

  /** A user of users.json with the right password gets its response and the company's session data. */
  @SuppressWarnings("unchecked")
  private List<Message> login(LoginMessage login) throws Exception
  {
    List<Message> replies = new ArrayList<>();
    for (Map<String, Object> user : (List<Map<String, Object>>) users.get("users"))
    {
      if (user.get("loginId").equals(login.getLoginId()) && user.get("password").equals(login.getPassword()))
      {
	replies.add(store.build(user.get("response"), login));
	for (Object data : (List<Object>) company.get("afterLogin"))
	{
	  Message session = store.build(data, login);
	  // a user's "session" values: its own settings of the branch session (the head office user's)
	  for (Map.Entry<String, Object> e : ((Map<String, Object>) user.getOrDefault("session", Map.of())).entrySet())
	  {
	    if (!e.getKey().startsWith("_"))
	    {
	      DataObjects.set(session, e.getKey(), e.getValue());
	    }
	  }
	  replies.add(session);
	}
	return replies;
      }
    }
    replies.add((Message) DataObjects.build(users.get("refused"), Message.class));
    return replies;
  }
}
