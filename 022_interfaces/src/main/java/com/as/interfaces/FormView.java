package com.as.interfaces;

public interface FormView {
}
