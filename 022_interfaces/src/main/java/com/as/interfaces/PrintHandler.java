package com.as.interfaces;

public interface PrintHandler {
}
