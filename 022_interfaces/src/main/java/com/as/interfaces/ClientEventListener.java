package com.as.interfaces;

public interface ClientEventListener {
}
