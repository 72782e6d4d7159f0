package com.as.interfaces;

public interface DetailInputController {
}
