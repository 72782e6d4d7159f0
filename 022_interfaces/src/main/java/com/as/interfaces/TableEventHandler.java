package com.as.interfaces;

public interface TableEventHandler {
}
