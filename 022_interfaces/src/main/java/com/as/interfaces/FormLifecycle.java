package com.as.interfaces;

public interface FormLifecycle {
}
