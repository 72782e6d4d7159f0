package com.as.interfaces;

public interface Registrable {
}
