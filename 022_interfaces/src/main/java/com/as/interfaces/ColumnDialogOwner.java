package com.as.interfaces;

public interface ColumnDialogOwner {
}
