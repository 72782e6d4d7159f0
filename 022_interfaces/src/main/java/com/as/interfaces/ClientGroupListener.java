package com.as.interfaces;

public interface ClientGroupListener {
}
