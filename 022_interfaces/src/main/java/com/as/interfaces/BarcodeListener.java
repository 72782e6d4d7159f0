package com.as.interfaces;

public interface BarcodeListener {
}
