package com.as.interfaces;

public interface MessageDialogOwner {
}
