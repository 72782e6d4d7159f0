package com.as.interfaces;

public interface PendingListHandler {
}
