/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration.xml;

import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.ConfigurationPath;
import com.sdl.delivery.configuration.ConfigurationProvider;
import com.sdl.delivery.configuration.ConfigurationResource;
import com.sdl.delivery.configuration.ResourceDescriptor;

import java.util.Date;
import java.util.List;

/**
 * Reads the descriptor's xmlFileName, transformed first by its xsltFileName when one is named, into a
 * resource named after the document element.
 */
public class XMLConfigurationProvider implements ConfigurationProvider<XMLResourceDescriptor> {

    @Override
    public ConfigurationResource provide(XMLResourceDescriptor resourceDescriptor) throws ConfigurationException {
        return new XMLConfigurationResource(XMLConfigurationReaderImpl.read(
                resourceDescriptor.getProperty("xmlFileName"), resourceDescriptor.getProperty("xsltFileName")));
    }

    @Override
    public boolean supports(ResourceDescriptor resourceDescriptor) {
        return resourceDescriptor instanceof XMLResourceDescriptor;
    }

    private static final class XMLConfigurationResource implements ConfigurationResource {

        private final Configuration configuration;
        private final Date lastUpdate = new Date();

        private XMLConfigurationResource(Configuration configuration) {
            this.configuration = configuration;
        }

        @Override
        public String getName() {
            return configuration.getName();
        }

        @Override
        public Date getLastUpdate() {
            return lastUpdate;
        }

        @Override
        public Configuration getConfiguration() {
            return configuration;
        }

        @Override
        public Configuration getConfiguration(ConfigurationPath path) throws ConfigurationException {
            return configuration.getConfiguration(path);
        }

        @Override
        public List<Configuration> getConfigurations(ConfigurationPath path) throws ConfigurationException {
            return configuration.getConfigurations(path);
        }
    }
}
