package com.as.interfaces;

public interface ClearDocDialogHandler {
}
