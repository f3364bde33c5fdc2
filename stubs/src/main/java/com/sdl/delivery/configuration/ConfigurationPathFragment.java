/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration;

/**
 * One step of a path: a child name, and optionally a key whose value the child must hold.
 */
public interface ConfigurationPathFragment {

    String getName();

    String getKey();

    Value getValue();
}
