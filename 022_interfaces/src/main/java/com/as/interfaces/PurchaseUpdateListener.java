package com.as.interfaces;

public interface PurchaseUpdateListener {
}
