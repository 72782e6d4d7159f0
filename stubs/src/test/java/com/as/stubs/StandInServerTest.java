package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import com.as.common.Message;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.LoginMessage;
import com.as.common.messages.LoginResponse;
import com.as.common.messages.ServiceRequest;
import com.garvira.conn.ConnectionCallback;
import com.garvira.conn.ConnectionListener;
import com.garvira.conn.ConnectionManager;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** The program's own ConnectionManager connects over TLS to the stand-in on loopback and logs in. */
public class StandInServerTest
{
  private final BlockingQueue<Message> received = new LinkedBlockingQueue<>();

  @Test
  public void rightPasswordIsAcceptedWrongOneRefused() throws Exception
  {
    Properties config = StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties")));
    config.setProperty("port", "0"); // a free port
    StandInServer server = new StandInServer(config);
    System.setProperty("Server.IP", "127.0.0.1");
    System.setProperty("Server.Port", String.valueOf(server.start()));
    Map<?, ?> user = (Map<?, ?>) ((List<?>) DataObjects.readFile(new File(config.getProperty("users"))).get("users")).get(0);

    ConnectionManager manager = ConnectionManager.getInstance();
    manager.setConnectionListener(new ConnectionListener()
    {
      public void connected() {}
      public void upgrade(String value) {}
    });
    manager.setUiListener(new ConnectionCallback()
    {
      public void dispatchMessage(Message message) { received.add(message); }
      public void hideConnectionPanel() {}
      public void showConnectionPanel() {}
    });
    manager.setUserId((String) user.get("loginId"));
    manager.setPassword((String) user.get("password"));
    manager.setLoginPending(); // ConnectionManager sends the login once the handshake is answered
    manager.connect();
    try
    {
      // 978 and 130 are the codes 014's ClientDataCache takes as login accepted and refused
      assertEquals(978, next(LoginResponse.class).getStatusCode());
      ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after a login
      companyData.setRequestType(2005);
      manager.send(companyData);
      assertNotNull(next(ClientUpdateResponse.class).getSettings());
      manager.send(new LoginMessage((String) user.get("loginId"), user.get("password") + "x", null, 0, null));
      assertEquals(130, next(LoginResponse.class).getStatusCode());
    }
    finally
    {
      manager.disconnect();
      server.stop();
    }
  }

  private <T> T next(Class<T> type) throws InterruptedException
  {
    for (Message m; (m = received.poll(20, TimeUnit.SECONDS)) != null;)
      if (type.isInstance(m))
        return type.cast(m);
    throw new AssertionError("no " + type.getSimpleName() + " from the stand-in");
  }
}
