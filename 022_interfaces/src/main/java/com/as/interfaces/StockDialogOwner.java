package com.as.interfaces;

public interface StockDialogOwner {
}
