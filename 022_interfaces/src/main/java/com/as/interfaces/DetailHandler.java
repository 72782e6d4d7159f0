package com.as.interfaces;

public interface DetailHandler {
}
