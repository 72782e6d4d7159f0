package com.as.interfaces;

public interface InputDialogHandler {
}
