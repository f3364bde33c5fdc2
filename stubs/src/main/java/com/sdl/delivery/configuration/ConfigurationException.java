/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration;

public class ConfigurationException extends Exception {

    public ConfigurationException(String message) {
        super(message);
    }

    public ConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
