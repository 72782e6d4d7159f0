package com.as.interfaces;

public interface StoreIssueListener {
}
