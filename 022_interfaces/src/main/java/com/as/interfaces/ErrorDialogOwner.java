package com.as.interfaces;

public interface ErrorDialogOwner {
}
