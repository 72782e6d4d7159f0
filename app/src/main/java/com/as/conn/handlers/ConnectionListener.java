/*
 * Callbacks a Connection makes on its reader thread for each received message and each read
 * failure.
 */
package com.as.conn.handlers;

import com.as.common.Message;

/**
 *
 * connection listener
 *
 *
 */
public interface ConnectionListener
{
	public void onError(Connection connection, Exception ex);

	public void onMessage(Connection connection, Message message);
}
