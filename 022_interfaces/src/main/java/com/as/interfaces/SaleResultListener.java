package com.as.interfaces;

public interface SaleResultListener {
}
