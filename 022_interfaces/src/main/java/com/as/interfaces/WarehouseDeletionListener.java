package com.as.interfaces;

public interface WarehouseDeletionListener {
}
