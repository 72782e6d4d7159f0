package com.as.interfaces;

public interface ReturnCauseListener {
}
