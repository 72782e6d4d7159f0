package com.as.interfaces;

public interface PrintContext {
}
