package com.as.interfaces;

public interface ConfirmOrderDialogOwner {
}
