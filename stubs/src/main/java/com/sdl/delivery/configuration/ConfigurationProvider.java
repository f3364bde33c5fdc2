/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration;

public interface ConfigurationProvider<T extends ResourceDescriptor> {

    ConfigurationResource provide(T resourceDescriptor) throws ConfigurationException;

    boolean supports(ResourceDescriptor resourceDescriptor);
}
