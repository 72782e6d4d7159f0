/*
 * Notified by ConnectionManager when the server accepts the session, and when the server asks for
 * an upgrade, with the update URL.
 */
package com.garvira.conn;

public interface ConnectionListener
{
  void connected();

  void upgrade(String value);
}
