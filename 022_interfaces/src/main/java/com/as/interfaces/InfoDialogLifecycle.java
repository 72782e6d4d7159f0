package com.as.interfaces;

public interface InfoDialogLifecycle {
}
