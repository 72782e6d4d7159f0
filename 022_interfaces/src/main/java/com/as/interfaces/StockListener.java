package com.as.interfaces;

public interface StockListener {
}
