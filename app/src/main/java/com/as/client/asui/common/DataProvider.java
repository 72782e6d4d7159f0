package com.as.client.asui.common;

/** DataProvider. */
public class DataProvider {
}
