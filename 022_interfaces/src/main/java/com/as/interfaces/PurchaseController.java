package com.as.interfaces;

public interface PurchaseController {
}
