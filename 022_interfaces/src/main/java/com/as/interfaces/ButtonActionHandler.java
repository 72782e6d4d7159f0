package com.as.interfaces;

public interface ButtonActionHandler {
}
