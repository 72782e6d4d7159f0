package com.as.interfaces;

public interface TransferDialogHandler {
}
