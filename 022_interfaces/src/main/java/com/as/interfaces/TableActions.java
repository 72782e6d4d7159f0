package com.as.interfaces;

public interface TableActions {
}
