package com.as.interfaces;

public interface SortDialogOwner {
}
