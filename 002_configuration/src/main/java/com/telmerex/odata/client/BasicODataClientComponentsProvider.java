/*
 * Holds the EDM class names and client properties that DefaultODataClient.configure reads; the
 * getters return the very list and Properties objects passed in, so later changes to them show
 * through.
 */
package com.telmerex.odata.client;

import java.util.List;
import java.util.Properties;

public class BasicODataClientComponentsProvider implements ODataClientComponentsProvider {

    private final List<String> edmEntityClassNames;
    private final Properties clientProperties;

    public BasicODataClientComponentsProvider(List<String> edmEntityClassNames, Properties clientProperties) {
        this.edmEntityClassNames = edmEntityClassNames;
        this.clientProperties = clientProperties;
    }

    @Override
    public List<String> getEdmEntityClassNames() {
        return edmEntityClassNames;
    }

    @Override
    public Properties getClientProperties() {
        return clientProperties;
    }
}
