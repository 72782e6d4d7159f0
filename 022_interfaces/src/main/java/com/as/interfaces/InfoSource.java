package com.as.interfaces;

public interface InfoSource {
}
