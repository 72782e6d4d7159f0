package com.as.interfaces;

public interface MasterEntryListener {
}
