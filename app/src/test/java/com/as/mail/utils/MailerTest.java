package com.as.mail.utils;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MailerTest {

    /** Answers one SMTP session on loopback and records the commands and the message text. */
    private static List<String> serveOnce(ServerSocket server) throws Exception {
        List<String> seen = new ArrayList<>();
        try (Socket s = server.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
            PrintWriter out = new PrintWriter(s.getOutputStream(), true);
            out.print("220 test\r\n"); out.flush();
            String line;
            while ((line = in.readLine()) != null) {
                seen.add(line);
                if (line.startsWith("DATA")) {
                    out.print("354 go\r\n"); out.flush();
                    while (!(line = in.readLine()).equals(".")) {
                        seen.add(line);
                    }
                    out.print("250 queued\r\n");
                } else if (line.startsWith("QUIT")) {
                    out.print("221 bye\r\n"); out.flush();
                    break;
                } else {
                    out.print("250 ok\r\n");
                }
                out.flush();
            }
        }
        return seen;
    }

    @Test
    public void attachmentMailGoesToEveryRecipientThroughTheSmtpServer() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Field host = Mailer.class.getDeclaredField("host");
            host.setAccessible(true);
            host.set(null, "127.0.0.1");
            System.setProperty("mail.smtp.port", String.valueOf(server.getLocalPort()));
            Thread client = new Thread(() -> Mailer.sendWithAttachment("a@shop.test;b@shop.test", "", "me@shop.test",
                    "Shop", "<b>Bill</b>", "bill.pdf", "application/pdf", new byte[] { 1, 2, 3 }));
            client.start();
            String session = String.join("\n", serveOnce(server));
            client.join(10000);
            assertTrue(session, session.contains("RCPT TO:<a@shop.test>") && session.contains("RCPT TO:<b@shop.test>"));
            assertTrue(session.contains("Subject: Mail Attachment send by Shop"));
            assertTrue(session.contains("filename=bill.pdf"));
        }
    }
}
