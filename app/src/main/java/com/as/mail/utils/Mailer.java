package com.as.mail.utils;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Message;
import javax.mail.Message.RecipientType;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Provides logic for sending emails with and without attachments
 *
 */
public final class Mailer {

	/**
	 * email server host name
	 */
	private static String host = "mail.example";

	/**
	 * sender email address
	 */
	static String sender = "postman@mail.example";

	/**
	 * send email with attachment to a semicolon separated list of recipients
	 *
	 * @param allRecipientsEmail
	 * @param returnEmail
	 * @param senderEmail
	 * @param fromName
	 * @param emailBody
	 * @param filename
	 * @param fileContentType
	 * @param fileContentBytes
	 * @return true if sent otherwise false
	 */
	public static boolean sendWithAttachment(String allRecipientsEmail, String returnEmail, String senderEmail, String fromName, String emailBody, String filename, String fileContentType, byte[] fileContentBytes) {
		try {
			// Each semicolon-separated entry becomes one address; a malformed entry throws, and
			// the method then returns false.
			String[] recipients = allRecipientsEmail.split(";");
			// The message is always sent from the fixed sender, so senderEmail is never used and
			// fromName only appears in the subject.
			String from = sender;

			// These are a copy backed by the JVM-wide system properties, so the host and port
			// keys set here stay local to this call.
			Properties properties = new Properties(System.getProperties());
			properties.put("mail.smtp.host", host);
			properties.put("mail.smtp.port", "443");

			SmtpAuthenticator authenticator = new SmtpAuthenticator();
			// The default session is created once per JVM and then reused, so properties and
			// authenticator passed on later calls are ignored.
			Session session = Session.getDefaultInstance(properties, authenticator);
			Message message = new MimeMessage(session);
			message.setFrom(new InternetAddress(from));

			int length = recipients.length;
			InternetAddress[] recipientsAddresses = new InternetAddress[length];
			for (int i = 0; i < length; i++) {
				recipientsAddresses[i] = new InternetAddress(recipients[i]);
			}
			message.addRecipients(RecipientType.TO, recipientsAddresses);

			// The return address is copied in only when it is non-empty.
			if (returnEmail !=null && !returnEmail.isEmpty())
			message.addRecipient(RecipientType.CC, new InternetAddress(returnEmail));

			String subject = "Mail Attachment send by " + fromName;
			message.setSubject(subject);

			// complete message part of overall email
			MimeBodyPart messageBodyPart = new MimeBodyPart();
			messageBodyPart.setContent(emailBody, "text/HTML");

			Multipart multipart = new MimeMultipart();
			multipart.addBodyPart(messageBodyPart);

			// attachment part of email
			messageBodyPart = new MimeBodyPart();

			DataSource source = new ByteArrayDataSource(fileContentBytes,
					filename, fileContentType);

			messageBodyPart.setDataHandler(new DataHandler(source));
			// The file name is set on the part itself, not just on the data source, so mail
			// clients show it as the attachment name.
			messageBodyPart.setFileName(filename);
			multipart.addBodyPart(messageBodyPart);

			message.setContent(multipart);

			Transport transport = session.getTransport("smtp");
			try {
				transport.connect(from, MailConfig.getInstance().getPassword());

				// Sent to every recipient on the message, including the CC address.
				transport.sendMessage(message, message.getAllRecipients());
			} finally {
				transport.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * send an HTML alert email to a single recipient
	 *
	 * @param recipient
	 * @param emailSubject
	 * @param emailBody
	 * @param isDeveloperEmail
	 * @return true if sent otherwise false
	 */
	public static boolean sendAlert(String recipient, String emailSubject, String emailBody, boolean isDeveloperEmail) {
		try {
			String[] recipients = new String[] { recipient };

			Properties properties = new Properties();
			properties.put("mail.smtp.host", host);
			properties.put("mail.smtp.port", "443");

			Session session = Session.getInstance(properties, null);
			Message message = new MimeMessage(session);

			// The From address depends on whether this is a developer alert.
			message.setFrom(new InternetAddress(isDeveloperEmail ? "alert@mail.example" : "postman@mail.example"));

			int length = recipients.length;
			InternetAddress[] recipientsAddresses = new InternetAddress[length];
			for (int i = 0; i < length; i++) {
				recipientsAddresses[i] = new InternetAddress(recipients[i]);
			}

			message.setRecipients(RecipientType.TO, recipientsAddresses);
			message.setSubject(emailSubject);
			message.setContent(emailBody, "text/HTML");

			Transport transport = session.getTransport("smtp");
			try {
				// The login account here differs from both From addresses above.
				transport.connect("alerts@mail.example", MailConfig.getInstance().getPassword());

				transport.sendMessage(message, recipientsAddresses);
			} finally {
				transport.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
