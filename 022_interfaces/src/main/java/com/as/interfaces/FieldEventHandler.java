package com.as.interfaces;

public interface FieldEventHandler {
}
