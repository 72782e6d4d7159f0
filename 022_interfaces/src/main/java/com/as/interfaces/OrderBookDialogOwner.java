package com.as.interfaces;

public interface OrderBookDialogOwner {
}
