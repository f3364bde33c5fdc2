/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration.xml;

import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.ConfigurationPath;
import com.sdl.delivery.configuration.ConfigurationPathFragment;
import com.sdl.delivery.configuration.Value;
import com.sdl.delivery.configuration.values.StringValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The Configuration of an XML element: its attributes are values and its child elements are child
 * configurations, which a path's fragments name from here.
 */
class XMLConfiguration implements Configuration {

    private final String name;
    private final Map<String, Value> values = new LinkedHashMap<>();
    private final List<XMLConfiguration> children = new ArrayList<>();

    XMLConfiguration(Element element) {
        name = element.getTagName();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            values.put(attribute.getName(), new StringValue(attribute.getValue()));
        }
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                children.add(new XMLConfiguration((Element) child));
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Configuration getConfiguration(ConfigurationPath path) throws ConfigurationException {
        return walk(path.getConfigurationPathFragments());
    }

    @Override
    public Configuration getConfiguration(String childName) {
        for (XMLConfiguration child : children) {
            if (child.name.equals(childName)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public List<Configuration> getConfigurations(ConfigurationPath path) throws ConfigurationException {
        List<ConfigurationPathFragment> fragments = path.getConfigurationPathFragments();
        ConfigurationPathFragment last = fragments.remove(fragments.size() - 1);
        return new ArrayList<>(walk(fragments).matching(last));
    }

    /**
     * Follows each fragment to its first matching child; a fragment that matches none throws.
     */
    private XMLConfiguration walk(List<ConfigurationPathFragment> fragments) throws ConfigurationException {
        XMLConfiguration configuration = this;
        for (ConfigurationPathFragment fragment : fragments) {
            List<XMLConfiguration> matches = configuration.matching(fragment);
            if (matches.isEmpty()) {
                throw new ConfigurationException("No element '" + fragment.getName() + "' in '" + configuration.name + "'");
            }
            configuration = matches.get(0);
        }
        return configuration;
    }

    private List<XMLConfiguration> matching(ConfigurationPathFragment fragment) {
        List<XMLConfiguration> matches = new ArrayList<>();
        for (XMLConfiguration child : children) {
            if (child.name.equals(fragment.getName())
                    && (fragment.getKey() == null || fragment.getValue().equals(child.values.get(fragment.getKey())))) {
                matches.add(child);
            }
        }
        return matches;
    }

    @Override
    public List<Configuration> getConfigurations() {
        return new ArrayList<>(children);
    }

    @Override
    public boolean hasValue(String name) {
        return values.containsKey(name);
    }

    @Override
    public Value getValue(String name) {
        return values.get(name);
    }

    @Override
    public Map<String, Value> getValues() {
        return new LinkedHashMap<>(values);
    }
}
