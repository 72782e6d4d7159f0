package com.as.mail.utils;

/**
 * Sends a plain client message (HTML body) to the alert mailbox through Mailer.
 */
public final class MailUtil {

	private static MailUtil instance;

	private MailUtil() {
	}

	public static synchronized MailUtil getInstance() {
		if (instance == null) {
			instance = new MailUtil();
		}
		return instance;
	}

	public boolean send(String body) {
		return Mailer.sendAlert(Mailer.sender, "Client message", body, false);
	}
}
