package com.as.interfaces;

public interface RecordListener {
}
