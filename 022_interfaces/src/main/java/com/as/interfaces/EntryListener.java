package com.as.interfaces;

public interface EntryListener {
}
