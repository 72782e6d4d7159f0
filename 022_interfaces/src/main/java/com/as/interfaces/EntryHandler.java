package com.as.interfaces;

public interface EntryHandler {
}
