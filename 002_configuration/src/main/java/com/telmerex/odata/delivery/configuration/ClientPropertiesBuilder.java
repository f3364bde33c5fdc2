package com.telmerex.odata.delivery.configuration;

import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.Value;

import java.util.Map;
import java.util.Properties;

/**
 * Builds OData client properties (ServiceUri, CacheEnabled, CacheExpirationDuration, ...) under the
 * names of the ConfigRepository values.
 */
public class ClientPropertiesBuilder {

    private final Properties properties = new Properties();

    public ClientPropertiesBuilder() {
    }

    /**
     * @param configRepoConfiguration the ConfigRepository element, whose values are taken as they are
     */
    public ClientPropertiesBuilder(Configuration configRepoConfiguration) throws ConfigurationException {
        for (Map.Entry<String, Value> value : configRepoConfiguration.getValues().entrySet()) {
            properties.setProperty(value.getKey(), value.getValue().asString());
        }
    }

    public ClientPropertiesBuilder withServiceUri(String serviceUri) {
        properties.setProperty("ServiceUri", serviceUri);
        return this;
    }

    public Properties build() {
        return properties;
    }
}
