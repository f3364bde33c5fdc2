/*
 * Exercises ODataConfigurationProvider against the in-process service: loading an area through a
 * storage file or an endpoint URL, reading the loaded area by XPath paths, and refusing bad input.
 * The last test drives ConfigurationResourceMapper directly with hand-built items to check what an
 * area's item list must meet.
 */
package com.telmerex.odata.delivery.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.ConfigurationResource;
import com.sdl.delivery.configuration.XPathConfigurationPath;
import com.telmerex.odata.datalayer.model.ConfigurationItem;
import com.telmerex.odata.delivery.configuration.mapper.ConfigurationResourceMapper;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ODataConfigurationProviderTest extends ConfigurationServiceTestBase {

    private final ODataConfigurationProvider provider = new ODataConfigurationProvider();

    @Test
    void loadsAnAreaThroughAStorageFile() throws Exception {
        String storageFile = storageFile("ServiceUri=\"" + service.getServiceUri() + "\"");
        ConfigurationResource web = provider.provide(new ODataResourceDescriptor(storageFile, "Web"));

        assertEquals("Web", web.getName());
        // The path starts below the area root, picking the BaseURL child of the application whose
        // Id is live.
        assertEquals("http://www.example.com", web.getConfiguration(new XPathConfigurationPath("/Application[@Id='live']/BaseURL"))
                .getValue("Url").asString());
        // Loading the Deployer area from the sample data gives null rather than an exception.
        assertNull(provider.provide(new ODataResourceDescriptor(storageFile, "Deployer")));
        // A ConfigRepository element without a ServiceUri attribute fails the load with
        // ConfigurationException.
        assertThrows(ConfigurationException.class,
                () -> provider.provide(new ODataResourceDescriptor(storageFile("CacheEnabled=\"false\""), "Web")));
    }

    @Test
    void loadsAnAreaFromAnEndpointUrl() throws Exception {
        ConfigurationResource contentService = provider.provide(new ODataURLDescriptor(service.getServiceUri(), "ContentService"));

        assertEquals("1.0", contentService.getConfiguration().getValue("Version").asString());
        // An empty endpoint URL is refused as soon as the descriptor is built, with
        // IllegalArgumentException rather than ConfigurationException.
        assertThrows(IllegalArgumentException.class, () -> new ODataURLDescriptor("", "ContentService"));
        // A descriptor built from the area name alone can't be loaded and fails with
        // ConfigurationException.
        assertThrows(ConfigurationException.class, () -> provider.provide(new ODataResourceDescriptor("ContentService")));
    }

    @Test
    void readsALoadedArea() throws Exception {
        ConfigurationResource web = provider.provide(new ODataURLDescriptor(service.getServiceUri(), "Web"));
        Configuration root = web.getConfiguration();

        Configuration staging = web.getConfiguration(new XPathConfigurationPath("/Application[@Id='staging']"));
        assertEquals("/staging", staging.getValue("ContextPath").asString());
        assertTrue(root.getConfiguration("Cache").hasValue("Duration"));
        // The Cache child holds exactly two values, Duration among them.
        assertEquals(2, root.getConfiguration("Cache").getValues().size());
        // This path is relative to the staging application and selects its BaseURL children.
        List<Configuration> urls = staging.getConfigurations(new XPathConfigurationPath("/BaseURL"));
        assertEquals("http://staging.example.com", urls.get(0).getValue("Url").asString());
        assertEquals(2, web.getConfigurations(new XPathConfigurationPath("/Application")).size());
        // A path that matches nothing throws ConfigurationException rather than returning null.
        assertThrows(ConfigurationException.class,
                () -> web.getConfiguration(new XPathConfigurationPath("/Application[@Id='test']")));

        // A leading /Web naming the area root also works, reaching the live application whose
        // ContextPath is "/".
        assertEquals("/", web.getConfiguration(new XPathConfigurationPath("/Web/Application[@Id='live']"))
                .getValue("ContextPath").asString());
        assertEquals("http://www.example.com", web.getConfigurations(new XPathConfigurationPath("/Web/Application[@Id='live']/BaseURL"))
                .get(0).getValue("Url").asString());
        // ContentService holds Property elements selected by their Key attribute; timeout reads
        // "30" in the sample data.
        assertEquals("30", provider.provide(new ODataURLDescriptor(service.getServiceUri(), "ContentService"))
                .getConfiguration(new XPathConfigurationPath("/Property[@Key='timeout']")).getValue("Value").asString());
    }

    @Test
    void anAreaWithTwoRootsOrWithoutANameIsRefused() {
        // Two items A and B in one area make map throw ConfigurationException, while an item with
        // no area set makes it throw IllegalArgumentException instead.
        List<ConfigurationItem> items = Arrays.asList(
                new ConfigurationItem().setId("a").setName("A").setArea("Web"),
                new ConfigurationItem().setId("b").setName("B").setArea("Web"));
        List<ConfigurationItem> withoutArea = Arrays.asList(new ConfigurationItem().setId("a").setName("A"));

        assertThrows(ConfigurationException.class, () -> new ConfigurationResourceMapper().map(items));
        assertThrows(IllegalArgumentException.class, () -> new ConfigurationResourceMapper().map(withoutArea));
    }
}
