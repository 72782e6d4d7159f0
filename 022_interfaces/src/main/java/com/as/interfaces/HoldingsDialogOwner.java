package com.as.interfaces;

public interface HoldingsDialogOwner {
}
