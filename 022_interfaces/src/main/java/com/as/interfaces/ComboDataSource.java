package com.as.interfaces;

public interface ComboDataSource {
}
