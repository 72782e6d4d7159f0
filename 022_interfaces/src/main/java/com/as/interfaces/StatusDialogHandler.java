package com.as.interfaces;

public interface StatusDialogHandler {
}
