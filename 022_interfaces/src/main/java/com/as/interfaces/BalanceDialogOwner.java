package com.as.interfaces;

public interface BalanceDialogOwner {
}
