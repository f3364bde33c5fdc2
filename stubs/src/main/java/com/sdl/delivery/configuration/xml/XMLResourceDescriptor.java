/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration.xml;

import com.sdl.delivery.configuration.ResourceDescriptor;

import java.util.HashMap;
import java.util.Map;

/**
 * Names an XML configuration file and, optionally, an XSLT file that transforms it first.
 */
public class XMLResourceDescriptor implements ResourceDescriptor {

    private final Map<String, String> properties = new HashMap<>();

    /**
     * @param schemaFileName not read by this stand-in
     */
    public XMLResourceDescriptor(String xmlFileName, String schemaFileName, String xsltFileName) {
        properties.put("xmlFileName", xmlFileName);
        properties.put("xsltFileName", xsltFileName);
    }

    @Override
    public String getType() {
        return "XML";
    }

    @Override
    public String getProperty(String propertyName) {
        return properties.get(propertyName);
    }
}
