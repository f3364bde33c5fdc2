/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration.xml;

import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;

import java.io.File;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

public class XMLConfigurationReaderImpl implements XMLConfigurationReader {

    @Override
    public Configuration readConfiguration(String fileName) throws ConfigurationException {
        return read(fileName, null);
    }

    /**
     * Reads the XML file, transformed first by the XSLT file when one is named.
     */
    static XMLConfiguration read(String xmlFileName, String xsltFileName) throws ConfigurationException {
        try {
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = xsltFileName == null
                    ? factory.newTransformer() : factory.newTransformer(new StreamSource(new File(xsltFileName)));
            DOMResult result = new DOMResult();
            transformer.transform(new StreamSource(new File(xmlFileName)), result);
            return new XMLConfiguration(((Document) result.getNode()).getDocumentElement());
        } catch (TransformerException e) {
            throw new ConfigurationException("Can't read configuration file '" + xmlFileName + "'", e);
        }
    }
}
