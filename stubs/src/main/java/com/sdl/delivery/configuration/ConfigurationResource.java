/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One named configuration area. Serializable, since caches keep resources by copy.
 */
public interface ConfigurationResource extends Serializable {

    String getName();

    Date getLastUpdate();

    Configuration getConfiguration();

    Configuration getConfiguration(ConfigurationPath path) throws ConfigurationException;

    List<Configuration> getConfigurations(ConfigurationPath path) throws ConfigurationException;
}
