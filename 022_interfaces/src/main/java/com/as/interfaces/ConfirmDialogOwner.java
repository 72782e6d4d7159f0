package com.as.interfaces;

public interface ConfirmDialogOwner {
}
