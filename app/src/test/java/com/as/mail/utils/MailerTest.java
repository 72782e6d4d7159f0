/*
 * Tests Mailer.sendWithAttachment against an SMTP server run inside the test on the loopback
 * interface. redirectTo overwrites Mailer's private static host and names LoopbackFactory in the
 * JavaMail property mail.smtp.socketFactory.class. Whatever port Mailer asks for is then recorded,
 * and the connection is sent to the test server's own port instead. The mail is sent on a separate
 * thread while serveOnce plays the server on the test thread, recording each command and the
 * message text. The assertions check the recipients, the subject, the attachment name and the port
 * that was asked for.
 */
package com.as.mail.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.net.SocketFactory;
import org.junit.Test;

public class MailerTest {

    /** Named as the SMTP socket factory: notes the port asked for and connects to the test server instead. */
    public static class LoopbackFactory extends SocketFactory {
        /**
         * These fields are volatile because the test thread writes serverPort and reads askedPort,
         * while connect runs on the mail thread.
         */
        static volatile int serverPort, askedPort;
        /**
         * JavaMail gets a factory named in the socketFactory.class property by calling that
         * class's static getDefault.
         */
        public static SocketFactory getDefault() { return new LoopbackFactory(); }
        /**
         * Only the unconnected-socket path is supported; every other overload throws, so a send
         * that takes another path fails instead of reaching a real host.
         */
        @Override public Socket createSocket() {
            return new Socket() {
                @Override public void connect(SocketAddress to, int timeout) throws IOException {
                    askedPort = ((InetSocketAddress) to).getPort();
                    // The address Mailer asked for is dropped after its port is noted, and the
                    // loopback test server is used with the caller's timeout.
                    super.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), serverPort), timeout);
                }
            };
        }
        @Override public Socket createSocket(String h, int p) { throw new UnsupportedOperationException(); }
        @Override public Socket createSocket(String h, int p, InetAddress a, int l) { throw new UnsupportedOperationException(); }
        @Override public Socket createSocket(InetAddress h, int p) { throw new UnsupportedOperationException(); }
        @Override public Socket createSocket(InetAddress h, int p, InetAddress a, int l) { throw new UnsupportedOperationException(); }
    }

    private static void redirectTo(ServerSocket server) throws Exception {
        // host is a private static field of Mailer, so it is set by reflection with a null target.
        Field host = Mailer.class.getDeclaredField("host");
        host.setAccessible(true);
        host.set(null, "127.0.0.1");
        LoopbackFactory.serverPort = server.getLocalPort();
        // This is a JVM-wide system property, and it stays set after the test ends.
        System.setProperty("mail.smtp.socketFactory.class", LoopbackFactory.class.getName());
    }

    /** Answers one SMTP session on loopback and records the commands and the message text. */
    private static List<String> serveOnce(ServerSocket server) throws Exception {
        List<String> seen = new ArrayList<>();
        try (Socket s = server.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
            PrintWriter out = new PrintWriter(s.getOutputStream(), true);
            // An SMTP server speaks first, so the 220 greeting goes out before any client line is
            // read.
            out.print("220 test\r\n"); out.flush();
            String line;
            while ((line = in.readLine()) != null) {
                seen.add(line);
                // After DATA, every line up to the lone "." is message text, including headers
                // such as Subject and the attachment part, and all of it is recorded.
                if (line.startsWith("DATA")) {
                    out.print("354 go\r\n"); out.flush();
                    // If the connection closes inside the data, readLine returns null and equals
                    // throws, ending the test with an exception.
                    while (!(line = in.readLine()).equals(".")) {
                        seen.add(line);
                    }
                    out.print("250 queued\r\n");
                } else if (line.startsWith("QUIT")) {
                    out.print("221 bye\r\n"); out.flush();
                    break;
                } else {
                    // Any other command, such as EHLO, MAIL FROM or RCPT TO, gets a plain 250, so
                    // the client sees no extensions.
                    out.print("250 ok\r\n");
                }
                out.flush();
            }
        }
        return seen;
    }

    @Test
    public void attachmentMailGoesToEveryRecipientThroughTheSmtpServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough because only one
        // session is served.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            redirectTo(server);
            // Sending runs on its own thread because it blocks until the session ends, while this
            // thread has to serve that session.
            Thread client = new Thread(() -> Mailer.sendWithAttachment("a@shop.test;b@shop.test", "", "me@shop.test",
                    "Shop", "<b>Bill</b>", "bill.pdf", "application/pdf", new byte[] { 1, 2, 3 }));
            client.start();
            String session = String.join("\n", serveOnce(server));
            // The join waits at most 10 seconds, so a hung sender cannot stall the test forever.
            client.join(10000);
            assertTrue(session, session.contains("RCPT TO:<a@shop.test>") && session.contains("RCPT TO:<b@shop.test>"));
            assertTrue(session.contains("Subject: Mail Attachment send by Shop"));
            assertTrue(session.contains("filename=bill.pdf"));
            // The factory records the port Mailer asked for before rerouting, and that is expected
            // to be 443.
            assertEquals(443, LoopbackFactory.askedPort);
        }
    }
}
