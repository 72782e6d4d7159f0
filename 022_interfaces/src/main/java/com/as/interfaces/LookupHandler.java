package com.as.interfaces;

public interface LookupHandler {
}
