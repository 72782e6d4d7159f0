package com.as.interfaces;

public interface ContactListener {
}
