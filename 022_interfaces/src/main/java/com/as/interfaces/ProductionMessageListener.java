package com.as.interfaces;

public interface ProductionMessageListener {
}
