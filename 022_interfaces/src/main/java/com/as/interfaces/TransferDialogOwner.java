package com.as.interfaces;

public interface TransferDialogOwner {
}
