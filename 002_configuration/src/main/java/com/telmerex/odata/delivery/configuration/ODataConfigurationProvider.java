/*
 * Resolves one configuration area over OData. provide reads the connection details from the
 * descriptor and builds client components, either from the ConfigRepository node of a storage XML
 * file or from a bare endpoint URI. It then hands them to doClientOperation, which queries the
 * ConfigurationItems whose Area equals the requested name and passes the list to the mapper. The
 * mapper rebuilds each area's item tree. The reader, mapper and client factory are created once
 * per provider and reused by every call.
 */
package com.telmerex.odata.delivery.configuration;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.ConfigurationProvider;
import com.sdl.delivery.configuration.ConfigurationResource;
import com.sdl.delivery.configuration.ResourceDescriptor;
import com.sdl.delivery.configuration.Value;
import com.sdl.delivery.configuration.XPathConfigurationPath;
import com.sdl.delivery.configuration.xml.XMLConfigurationReader;
import com.sdl.delivery.configuration.xml.XMLConfigurationReaderImpl;
import com.telmerex.odata.client.BasicODataClientComponentsProvider;
import com.telmerex.odata.client.BasicODataClientQuery;
import com.telmerex.odata.client.ODataClient;
import com.telmerex.odata.client.ODataClientComponentsProvider;
import com.telmerex.odata.client.ODataClientQuery;
import com.telmerex.odata.datalayer.model.BaseURL;
import com.telmerex.odata.datalayer.model.ConfigurationItem;
import com.telmerex.odata.datalayer.model.ConfigurationValue;
import com.telmerex.odata.datalayer.model.ContentServiceCapability;
import com.telmerex.odata.datalayer.model.DeployerCapability;
import com.telmerex.odata.datalayer.model.Environment;
import com.telmerex.odata.datalayer.model.KeyValuePair;
import com.telmerex.odata.datalayer.model.Node;
import com.telmerex.odata.datalayer.model.PreviewWebServiceCapability;
import com.telmerex.odata.datalayer.model.Publication;
import com.telmerex.odata.datalayer.model.WebApplication;
import com.telmerex.odata.datalayer.model.WebCapability;
import com.telmerex.odata.delivery.configuration.mapper.ConfigurationResourceMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ODataConfigurationProvider implements ConfigurationProvider<ODataResourceDescriptor> {

    /**
     * Fully qualified names of the model classes passed to every components provider built here;
     * ConfigurationItem, the type doClientOperation queries and casts to, is among them.
     */
    private static final List<String> EDM_ENTITY_CLASSES =
            Lists.newArrayList(
                    ConfigurationItem.class.getName(),
                    ConfigurationValue.class.getName(),
                    Environment.class.getName(),
                    PreviewWebServiceCapability.class.getName(),
                    ContentServiceCapability.class.getName(),
                    DeployerCapability.class.getName(),
                    WebCapability.class.getName(),
                    Node.class.getName(),
                    WebApplication.class.getName(),
                    Publication.class.getName(),
                    BaseURL.class.getName(),
                    KeyValuePair.class.getName());

    /**
     * These collaborators are set only by the no-argument constructor, so every provide call on
     * one instance uses the same reader, mapper and factory.
     */
    private XMLConfigurationReader configurationReader;
    private ConfigurationResourceMapper mapper;
    private ODataClientFactory clientFactory;

    public ODataConfigurationProvider() {
        this.configurationReader = new XMLConfigurationReaderImpl();
        this.mapper = new ConfigurationResourceMapper();
        this.clientFactory = new ODataClientFactoryImpl();
    }

    @Override
    public ConfigurationResource provide(ODataResourceDescriptor resourceDescriptor) throws ConfigurationException {
        // A null descriptor fails here with NullPointerException before any property lookup.
        Preconditions.checkNotNull(resourceDescriptor, "OData resource descriptor is required");
        // This literal key must match the one the ODataResourceDescriptor constructor stores; the
        // file-name and URL properties below may each be null, depending on which descriptor class
        // was used.
        final String resourceName = resourceDescriptor.getProperty("resourceName");
        final String storageXmlFileName = resourceDescriptor.getProperty(ODataResourceDescriptor.STORAGE_FILE_NAME_PROPERTY_KEY);
        final String odataEndpointUri = resourceDescriptor.getProperty(ODataURLDescriptor.ODATA_ENDPOINT_URL);

        // The storage file wins when both are present, so a descriptor holding both a file name
        // and a URL reads the file and ignores the URL; an empty string counts as absent, just
        // like null.
        if (!Strings.isNullOrEmpty(storageXmlFileName)) {
            return loadFromStorageConfiguration(storageXmlFileName, resourceName);
        } else if (!Strings.isNullOrEmpty(odataEndpointUri)) {
            return loadFromEndpointUrl(odataEndpointUri, resourceName);
        } else {
            throw new ConfigurationException("Unable to load OData provider, not enough connection details specified");
        }
    }

    /**
     * Uses a configured OData client to retrieve configuration items
     * from the storage configuration file
     * then maps them to configuration resource.
     *
     * @return ConfigurationResource
     * @throws ConfigurationException
     */
    private ConfigurationResource loadFromStorageConfiguration(String storageXmlFileName, String resourceName) throws ConfigurationException {
        final Configuration storageConfig = configurationReader.readConfiguration(storageXmlFileName);
        // Selects the ConfigRepository element at the document root; only its ServiceUri value is
        // checked here, but the whole node is handed to ClientPropertiesBuilder.
        final Configuration configRepoConfig = storageConfig.getConfiguration(new XPathConfigurationPath("/ConfigRepository"));
        final Value urlValue = configRepoConfig.getValue("ServiceUri");

        // A missing ServiceUri is reported together with the file name, so the faulty storage file
        // can be found.
        if (urlValue != null) {
            final ODataClientComponentsProvider oDataClientComponentsProvider =
                    new BasicODataClientComponentsProvider(EDM_ENTITY_CLASSES,
                            new ClientPropertiesBuilder(configRepoConfig)
                                    .build());
            return doClientOperation(oDataClientComponentsProvider, resourceName);
        } else {
            throw new ConfigurationException("Configuration Repository not properly set in '" + storageXmlFileName + "'");
        }
    }

    /**
     * Uses a configured OData client to retrieve configuration items from an URL endpoint
     * then maps them to configuration resource.
     *
     * @return ConfigurationResource
     * @throws ConfigurationException
     */
    private ConfigurationResource loadFromEndpointUrl(String odataEndpointUri, String resourceName) throws ConfigurationException {
        // Only the service URI is set, unlike the storage path, which builds the properties from
        // the full ConfigRepository node.
        final ODataClientComponentsProvider oDataClientComponentsProvider =
                new BasicODataClientComponentsProvider(EDM_ENTITY_CLASSES,
                        new ClientPropertiesBuilder()
                                .withServiceUri(odataEndpointUri)
                                .build());
        return doClientOperation(oDataClientComponentsProvider, resourceName);
    }

    private ConfigurationResource doClientOperation(ODataClientComponentsProvider oDataClientComponentsProvider, String resourceName) throws ConfigurationException {
        // A new client is created on every call; nothing is kept between provide invocations.
        final ODataClient oDataClient = clientFactory.create(oDataClientComponentsProvider);
        // The Area filter limits results to the requested area, and the Using expansion brings in
        // the referenced items that the mapper links into parent-child relations.
        final ODataClientQuery oDataClientQuery =
                new BasicODataClientQuery.Builder()
                        .withEntityType(ConfigurationItem.class)
                        .withFilterMap("Area", resourceName)
                        .withExpandParameters("Values")
                        .withExpandParameters("Using")
                        .build();

        List<ConfigurationItem> configurationItems = new ArrayList<>();
        // Each entity is cast to ConfigurationItem; any other type returned fails with
        // ClassCastException.
        for (Object object : oDataClient.getEntities(oDataClientQuery)) {
            configurationItems.add((ConfigurationItem) object);
        }
        // Throws ConfigurationException when the area's items do not form exactly one root.
        Map<String, ConfigurationResource> resourceMap = mapper.map(configurationItems);
        // Because of the Area filter, the map normally holds only this area. If the query returned
        // no items, the map is empty and null is returned; for example, asking for an unknown area
        // yields null rather than an exception.
        return resourceMap.get(resourceName);
    }

    @Override
    public boolean supports(ResourceDescriptor resourceDescriptor) {
        // Accepts ODataResourceDescriptor and its subclasses such as ODataURLDescriptor, the only
        // descriptors that provide reads.
        return resourceDescriptor instanceof ODataResourceDescriptor;
    }
}
