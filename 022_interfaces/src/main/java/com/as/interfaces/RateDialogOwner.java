package com.as.interfaces;

public interface RateDialogOwner {
}
