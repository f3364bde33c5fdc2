/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A node of a configuration tree: named values and child configurations.
 */
public interface Configuration extends Serializable {

    String getName();

    Configuration getConfiguration(ConfigurationPath path) throws ConfigurationException;

    Configuration getConfiguration(String childName) throws ConfigurationException;

    List<Configuration> getConfigurations(ConfigurationPath path) throws ConfigurationException;

    List<Configuration> getConfigurations() throws ConfigurationException;

    boolean hasValue(String name) throws ConfigurationException;

    Value getValue(String name) throws ConfigurationException;

    Map<String, Value> getValues() throws ConfigurationException;
}
