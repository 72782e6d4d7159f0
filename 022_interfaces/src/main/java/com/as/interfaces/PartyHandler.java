package com.as.interfaces;

public interface PartyHandler {
}
