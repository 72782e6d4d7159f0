package com.as.interfaces;

public interface FormListener {
}
