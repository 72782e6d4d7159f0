package com.as.interfaces;

public interface ValueDialogHandler {
}
