package com.as.interfaces;

public interface FormActionHandler {
}
