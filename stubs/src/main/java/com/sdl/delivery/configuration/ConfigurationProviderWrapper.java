/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration;

/**
 * A provider of any descriptor that wraps another provider.
 */
public interface ConfigurationProviderWrapper extends ConfigurationProvider<ResourceDescriptor> {
}
