package com.telmerex.odata.delivery.configuration;

import com.telmerex.odata.stubs.ConfigurationService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the configuration service stand-in in-process over the sample data, and writes storage files.
 */
abstract class ConfigurationServiceTestBase {

    static ConfigurationService service;

    @TempDir
    Path directory;

    @BeforeAll
    static void startService() throws IOException {
        service = ConfigurationService.start(0, new File("../stubs/sample-data.json"));
    }

    @AfterAll
    static void stopService() {
        service.stop();
    }

    String file(String name, String content) throws IOException {
        return Files.writeString(directory.resolve(name), content).toString();
    }

    /**
     * @param configRepoAttributes the ConfigRepository's attributes, or null for a file without one
     */
    String storageFile(String configRepoAttributes) throws IOException {
        return file("storage.xml", "<Configuration>"
                + (configRepoAttributes == null ? "" : "<ConfigRepository " + configRepoAttributes + "/>")
                + "</Configuration>");
    }
}
