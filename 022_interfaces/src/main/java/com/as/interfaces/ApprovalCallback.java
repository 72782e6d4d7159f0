package com.as.interfaces;

public interface ApprovalCallback {
}
