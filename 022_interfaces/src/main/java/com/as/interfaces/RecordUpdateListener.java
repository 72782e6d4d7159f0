package com.as.interfaces;

public interface RecordUpdateListener {
}
