package com.as.interfaces;

public interface KotEntryListener {
}
