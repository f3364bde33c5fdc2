/*
 * Stand-in for the outside configuration library com.sdl.delivery.configuration, which no registry
 * serves: only the members that this project calls, written from those callers.
 */
package com.sdl.delivery.configuration;

import com.sdl.delivery.configuration.values.StringValue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses paths such as /ConfigRepository or /Application/Value[@Id='a'] into fragments.
 */
public class XPathConfigurationPath implements ConfigurationPath {

    private static final Pattern STEP = Pattern.compile("([^/\\[]+)(?:\\[@([^=\\]]+)=['\"]([^'\"]*)['\"]\\])?");

    private final List<ConfigurationPathFragment> fragments = new ArrayList<>();

    public XPathConfigurationPath(String path) {
        Matcher matcher = STEP.matcher(path);
        while (matcher.find()) {
            fragments.add(new Fragment(matcher.group(1), matcher.group(2), matcher.group(3)));
        }
    }

    @Override
    public List<ConfigurationPathFragment> getConfigurationPathFragments() {
        return new ArrayList<>(fragments);
    }

    private static final class Fragment implements ConfigurationPathFragment {

        private final String name;
        private final String key;
        private final Value value;

        private Fragment(String name, String key, String value) {
            this.name = name;
            this.key = key;
            this.value = key == null ? null : new StringValue(value);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public Value getValue() {
            return value;
        }
    }
}
