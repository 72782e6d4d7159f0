package com.as.interfaces;

public interface MessageListener {
}
