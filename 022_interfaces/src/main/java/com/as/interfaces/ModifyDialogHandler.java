package com.as.interfaces;

public interface ModifyDialogHandler {
}
