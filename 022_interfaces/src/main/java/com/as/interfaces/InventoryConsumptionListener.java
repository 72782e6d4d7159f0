package com.as.interfaces;

public interface InventoryConsumptionListener {
}
