package com.as.interfaces;

public interface FormResetListener {
}
