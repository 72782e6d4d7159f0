package com.as.interfaces;

public interface Printable {
}
