package com.garvira.conn;

import com.as.common.Message;

public interface ConnectionCallback
{
  void onMessage(Message message);

  void onConnected();

  void onDisconnected();
}
