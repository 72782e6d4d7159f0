package com.as.interfaces;

public interface SelectionDialogOwner {
}
