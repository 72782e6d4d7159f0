package com.as.interfaces;

public interface VehicleListener {
}
