package com.as.interfaces;

public interface QuickEntryCallback {
}
