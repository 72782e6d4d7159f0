package com.as.mail.utils;

/**
 * Gets and sets email password
 *
 */
public final class MailConfig {

	private static MailConfig instance = null;

	/**
	 * Lazily creates a single shared instance; this check is not synchronized.
	 */
	public static MailConfig getInstance() {
		if (instance == null) {
			instance = new MailConfig();
		}

		return instance;
	}

	private String password = "";

	/**
	 * Falls back to the default password when none has been set
	 */
	public final String getPassword() {
		// A null or empty password is never returned; the placeholder is returned in its place.
		if (password == null || password.isEmpty()) {
			return "CHANGE_ME";
		}
		return password;
	}

	public final void setPassword(String password) {
		this.password = password;
	}
}
