package com.as.interfaces;

public interface TradeDialogOwner {
}
