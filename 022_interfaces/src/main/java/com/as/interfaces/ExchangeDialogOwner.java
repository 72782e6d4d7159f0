package com.as.interfaces;

public interface ExchangeDialogOwner {
}
