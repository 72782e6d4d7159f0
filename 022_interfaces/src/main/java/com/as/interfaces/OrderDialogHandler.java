package com.as.interfaces;

public interface OrderDialogHandler {
}
