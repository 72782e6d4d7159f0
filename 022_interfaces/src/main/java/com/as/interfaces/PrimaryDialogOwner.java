package com.as.interfaces;

public interface PrimaryDialogOwner {
}
