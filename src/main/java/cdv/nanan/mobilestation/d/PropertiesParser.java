/*
 * Turns a key=value stream into a string map by way of java.util.Properties, read as UTF-8.
 */
package cdv.nanan.mobilestation.d;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the update server's reply, lines of key=value (version, url), into a map.
 */
class PropertiesParser {
    Map<String, String> parse(InputStream in) throws IOException {
        Properties properties = new Properties();
        // Properties syntax applies, so lines starting with # or ! are comments and a repeated key
        // keeps its last value.
        properties.load(new InputStreamReader(in, "UTF-8"));
        Map<String, String> values = new HashMap<String, String>();
        // The copy leaves the caller a plain HashMap of the string keys and their values.
        for (String key : properties.stringPropertyNames())
            values.put(key, properties.getProperty(key));
        return values;
    }
}
