package com.as.interfaces;

public interface StudentListener {
}
