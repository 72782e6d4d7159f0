package com.as.interfaces;

public interface DeleteListener {
}
