package com.as.interfaces;

public interface AccessGroupCallback {
}
