package com.as.interfaces;

public interface AmountDialogOwner {
}
