package com.as.interfaces;

public interface SelectionController {
}
