package com.as.interfaces;

public interface RegisteredComponent {
}
