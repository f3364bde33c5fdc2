/*
 * Holds one configuration area as a name, a timestamp and a root Configuration, all filled in
 * through the nested Builder; the two path lookups delegate to that root.
 */
package com.telmerex.odata.delivery.configuration;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.ConfigurationPath;
import com.sdl.delivery.configuration.ConfigurationResource;

import java.util.Date;
import java.util.List;

/**
 * The TelmerexConfigurationResource is a {@link ConfigurationResource} holding the configuration of a single
 * configuration area.
 */
public class TelmerexConfigurationResource implements ConfigurationResource {

    private String name;
    private Date lastUpdate;
    private Configuration configuration;

    private TelmerexConfigurationResource(Builder builder) {
        // Only the name is validated: build() without a name throws IllegalArgumentException,
        // while a null timestamp or configuration is accepted.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(builder.name), "Area should have a name");

        // The builder's values are copied at build time, so changing or clearing the builder
        // afterwards leaves this resource unchanged.
        this.name = builder.name;
        this.lastUpdate = builder.lastUpdate;
        this.configuration = builder.configuration;
    }

    @Override
    public String getName() {
        return name;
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
        // If the resource was built without a configuration, this method and getConfigurations
        // throw NullPointerException.
        return configuration.getConfiguration(path);
    }

    @Override
    public List<Configuration> getConfigurations(ConfigurationPath path) throws ConfigurationException {
        return configuration.getConfigurations(path);
    }

    public static class Builder {

        private String name;
        private Date lastUpdate;
        private Configuration configuration;

        public Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder lastUpdate(Date lastUpdate) {
            this.lastUpdate = lastUpdate;
            return this;
        }

        public Builder configuration(Configuration configuration) {
            this.configuration = configuration;
            return this;
        }

        /**
         * Resets all three values so that one builder can produce another resource from scratch;
         * calling build() right after clear() fails, because the name is then null.
         */
        public Builder clear() {
            this.name = null;
            this.lastUpdate = null;
            this.configuration = null;
            return this;
        }

        public TelmerexConfigurationResource build() {
            return new TelmerexConfigurationResource(this);
        }
    }
}
