/*
 * Supplies SMTP login credentials to a mail session when asked, pairing Mailer's sender address
 * with the password from the shared MailConfig instance.
 */
package com.as.mail.utils;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

final class SmtpAuthenticator extends Authenticator {
	/* (non-Javadoc)
	 * @see javax.mail.Authenticator#getPasswordAuthentication()
	 */
	protected final PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(Mailer.sender, MailConfig
				.getInstance().getPassword());
	}
}
