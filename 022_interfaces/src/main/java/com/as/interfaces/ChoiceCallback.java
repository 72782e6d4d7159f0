package com.as.interfaces;

public interface ChoiceCallback {
}
