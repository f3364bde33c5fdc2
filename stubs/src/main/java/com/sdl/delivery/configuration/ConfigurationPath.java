/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration;

import java.util.List;

public interface ConfigurationPath {

    /**
     * A new mutable list on each call, since callers remove from it.
     */
    List<ConfigurationPathFragment> getConfigurationPathFragments();
}
