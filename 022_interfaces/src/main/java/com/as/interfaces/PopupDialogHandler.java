package com.as.interfaces;

public interface PopupDialogHandler {
}
