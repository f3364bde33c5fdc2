package com.telmerex.odata.client;

import java.util.List;
import java.util.Properties;

/**
 * What an OData client is built from: its EDM model classes and its client properties.
 */
public interface ODataClientComponentsProvider {

    List<String> getEdmEntityClassNames();

    Properties getClientProperties();
}
