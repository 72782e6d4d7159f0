package com.as.interfaces;

public interface AttributeDialogHandler {
}
