package com.as.interfaces;

public interface ServiceDialogHandler {
}
