package com.as.interfaces;

public interface ProductionListener {
}
