package com.as.interfaces;

public interface StatementDialogOwner {
}
