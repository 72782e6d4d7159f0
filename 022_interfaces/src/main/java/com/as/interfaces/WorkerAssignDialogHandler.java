package com.as.interfaces;

public interface WorkerAssignDialogHandler {
}
