package com.as.interfaces;

public interface DetailsProvider {
}
