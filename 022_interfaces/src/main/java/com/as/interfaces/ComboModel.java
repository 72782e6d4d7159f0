package com.as.interfaces;

public interface ComboModel {
}
