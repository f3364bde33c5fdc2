/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration.xml;

import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;

public interface XMLConfigurationReader {

    /**
     * Reads an XML file into the Configuration of its document element.
     */
    Configuration readConfiguration(String fileName) throws ConfigurationException;
}
