package com.as.interfaces;

public interface WarehouseEventListener {
}
