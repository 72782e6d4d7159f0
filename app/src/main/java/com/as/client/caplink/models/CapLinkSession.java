/*
 * Empty session type; the service acts only on whether one is present.
 */
package com.as.client.caplink.models;

public final class CapLinkSession {
}
