package com.as.finance;

/**
 * The slot 004's window factory hands out by DialogFactory.getLayoutStore. The factory never builds
 * one and nothing calls a member of it, so it holds nothing.
 */
public final class LayoutStore {
}
