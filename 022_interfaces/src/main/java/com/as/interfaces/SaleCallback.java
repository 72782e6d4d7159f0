package com.as.interfaces;

public interface SaleCallback {
}
