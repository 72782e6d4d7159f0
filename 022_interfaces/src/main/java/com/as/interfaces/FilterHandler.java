package com.as.interfaces;

public interface FilterHandler {
}
