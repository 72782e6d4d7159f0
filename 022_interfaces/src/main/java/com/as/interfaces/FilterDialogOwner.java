package com.as.interfaces;

public interface FilterDialogOwner {
}
