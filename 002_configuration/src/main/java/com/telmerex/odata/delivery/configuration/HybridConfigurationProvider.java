/*
 * Routes a hybrid descriptor either to the OData configuration provider or to the XML
 * configuration provider by inspecting the /ConfigRepository section of the storage XML file the
 * descriptor names. A non-empty ServiceUri, or a readable section with no ServiceUri value, sends
 * the request to the OData provider. That provider receives a descriptor built from the storage
 * file and resource names. When the section or its value cannot be read, the XML provider receives
 * a descriptor built from the XML and XSLT file names. Both delegates are created along with the
 * instance.
 */
package com.telmerex.odata.delivery.configuration;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.ConfigurationPath;
import com.sdl.delivery.configuration.ConfigurationProvider;
import com.sdl.delivery.configuration.ConfigurationResource;
import com.sdl.delivery.configuration.ResourceDescriptor;
import com.sdl.delivery.configuration.Value;
import com.sdl.delivery.configuration.XPathConfigurationPath;
import com.sdl.delivery.configuration.xml.XMLConfigurationProvider;
import com.sdl.delivery.configuration.xml.XMLConfigurationReader;
import com.sdl.delivery.configuration.xml.XMLConfigurationReaderImpl;
import com.sdl.delivery.configuration.xml.XMLResourceDescriptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Looks for the OData configuration repository in storage configuration XML. If not found - for XMLConfigurationProvider.
 */
public class HybridConfigurationProvider implements ConfigurationProvider<HybridResourceDescriptor> {

    private static final Logger LOG = LoggerFactory.getLogger(HybridConfigurationProvider.class);

    private XMLConfigurationReader configurationReader = new XMLConfigurationReaderImpl();
    private ConfigurationProvider xmlConfigurationProvider = new XMLConfigurationProvider();
    private ConfigurationProvider oDataConfigurationProvider = new ODataConfigurationProvider();

    private final ConfigurationPath configRepoConfigPath = new XPathConfigurationPath("/ConfigRepository");

    @Override
    public ConfigurationResource provide(HybridResourceDescriptor resourceDescriptor) throws ConfigurationException {
        Preconditions.checkNotNull(resourceDescriptor, "Hybrid resource descriptor is required");

        String storageXmlFileName
                = resourceDescriptor.getProperty("storageConfigFileName");
        // This read is outside the try block, so a ConfigurationException from it reaches the
        // caller instead of causing the XML fallback.
        Configuration storageConfig = configurationReader.readConfiguration(storageXmlFileName);

        Configuration configRepoConfig = null;
        try {
            // A non-empty ServiceUri goes straight to the OData provider. A ConfigurationException
            // while reading the section or the value is caught below and leaves configRepoConfig
            // null.
            Value urlValue = storageConfig.getConfiguration(new XPathConfigurationPath("/ConfigRepository"))
                    .getValue("ServiceUri");
            if (urlValue != null && !Strings.isNullOrEmpty(urlValue.asString())) {
                ODataResourceDescriptor oDataResourceDescriptor = new ODataResourceDescriptor(
                        resourceDescriptor.getProperty("storageConfigFileName"),
                        resourceDescriptor.getProperty("resourceName"));
                return oDataConfigurationProvider.provide(oDataResourceDescriptor);
            }
            // Reached only when ServiceUri is null or empty; keeping the section marks the
            // repository as present for the checks that follow.
            configRepoConfig = storageConfig.getConfiguration(configRepoConfigPath);
        } catch (ConfigurationException e) {
            LOG.warn("OData service not configured in '{}'", storageXmlFileName);
        }

        if (configRepoConfig != null) {
            Value serviceUriValue = configRepoConfig.getValue("ServiceUri");
            // An explicitly empty ServiceUri is an error, while a null value, meaning no
            // ServiceUri at all, still routes to the OData provider.
            if (serviceUriValue != null && Strings.isNullOrEmpty(serviceUriValue.asString())) {
                throw new ConfigurationException("Service URI not properly configured");
            }
            ODataResourceDescriptor oDataResourceDescriptor = new ODataResourceDescriptor(
                    resourceDescriptor.getProperty("storageConfigFileName"),
                    resourceDescriptor.getProperty("resourceName"));
            return oDataConfigurationProvider.provide(oDataResourceDescriptor);
        } else {
            // Only the XML and XSLT file names carry over; the middle argument is passed as null.
            XMLResourceDescriptor xmlResourceDescriptor = new XMLResourceDescriptor(
                    resourceDescriptor.getProperty("xmlFileName"),
                    null,
                    resourceDescriptor.getProperty("xsltFileName"));
            return xmlConfigurationProvider.provide(xmlResourceDescriptor);
        }
    }

    @Override
    public boolean supports(ResourceDescriptor resourceDescriptor) {
        // Only hybrid descriptors are accepted, matching the type parameter of provide.
        return (resourceDescriptor instanceof HybridResourceDescriptor);
    }
}
