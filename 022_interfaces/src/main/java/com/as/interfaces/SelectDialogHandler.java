package com.as.interfaces;

public interface SelectDialogHandler {
}
