package com.as.interfaces;

public interface QuantityDialogOwner {
}
