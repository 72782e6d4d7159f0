package com.as.interfaces;

public interface SummaryDialogOwner {
}
