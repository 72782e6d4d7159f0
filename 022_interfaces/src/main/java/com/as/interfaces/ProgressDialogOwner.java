package com.as.interfaces;

public interface ProgressDialogOwner {
}
