/*
 * Checks that HybridConfigurationProvider picks its source by the storage file: with a
 * ConfigRepository element it loads the area from the running service, and without one it reads
 * the local XML file, applying an XSLT when one is given. The provide helper writes the same
 * web.xml every time and pairs it with an OData descriptor of the Web area.
 */
package com.telmerex.odata.delivery.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.ConfigurationResource;
import com.sdl.delivery.configuration.XPathConfigurationPath;
import com.sdl.delivery.configuration.xml.XMLResourceDescriptor;

import org.junit.jupiter.api.Test;

class HybridConfigurationProviderTest extends ConfigurationServiceTestBase {

    private static final XPathConfigurationPath APPLICATION = new XPathConfigurationPath("/Application");

    private final HybridConfigurationProvider provider = new HybridConfigurationProvider();

    /**
     * A null xsltFileName means the XML file is read as written.
     */
    private ConfigurationResource provide(String storageFile, String xsltFileName) throws Exception {
        // This file has no Version value, so a Version of "1.0" can only come from the service.
        String xmlFile = file("web.xml", "<Web><Application Id=\"local\" ContextPath=\"/local\"/></Web>");
        return provider.provide(new HybridResourceDescriptor(new ODataResourceDescriptor(storageFile, "Web"),
                new XMLResourceDescriptor(xmlFile, null, xsltFileName)));
    }

    @Test
    void aStorageFileWithAConfigRepositoryLoadsFromTheService() throws Exception {
        ConfigurationResource web = provide(storageFile("ServiceUri=\"" + service.getServiceUri() + "\""), null);

        assertEquals("1.0", web.getConfiguration().getValue("Version").asString());
        // An empty ServiceUri still leaves a ConfigRepository element, so the load goes to the
        // service and fails with ConfigurationException instead of reading the XML file.
        assertThrows(ConfigurationException.class, () -> provide(storageFile("ServiceUri=\"\""), null));
    }

    @Test
    void aStorageFileWithoutOneLoadsTheXmlFile() throws Exception {
        String storageFile = storageFile(null);
        // The stylesheet rewrites the Web root so the application's ContextPath gains a "/site"
        // prefix: "/local" becomes "/site/local".
        String xslt = file("web.xslt", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
                + "<xsl:template match=\"/Web\"><Web><Application ContextPath=\"/site{Application/@ContextPath}\"/></Web></xsl:template>"
                + "</xsl:stylesheet>");

        assertEquals("/local", provide(storageFile, null).getConfiguration(APPLICATION).getValue("ContextPath").asString());
        assertEquals("/site/local", provide(storageFile, xslt).getConfiguration(APPLICATION).getValue("ContextPath").asString());
    }
}
