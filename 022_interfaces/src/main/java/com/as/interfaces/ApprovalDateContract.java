package com.as.interfaces;

public interface ApprovalDateContract {
}
