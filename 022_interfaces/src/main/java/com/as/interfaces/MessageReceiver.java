package com.as.interfaces;

public interface MessageReceiver {
}
