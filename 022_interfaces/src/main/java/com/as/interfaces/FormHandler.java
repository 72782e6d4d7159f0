package com.as.interfaces;

public interface FormHandler {
}
