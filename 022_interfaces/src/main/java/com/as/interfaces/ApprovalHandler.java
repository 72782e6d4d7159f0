package com.as.interfaces;

public interface ApprovalHandler {
}
