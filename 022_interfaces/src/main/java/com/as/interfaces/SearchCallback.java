package com.as.interfaces;

public interface SearchCallback {
}
