package com.as.interfaces;

public interface DetailDialogOwner {
}
