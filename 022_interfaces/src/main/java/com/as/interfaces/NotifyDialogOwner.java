package com.as.interfaces;

public interface NotifyDialogOwner {
}
