package com.as.interfaces;

public interface OutstandingFormListener {
}
