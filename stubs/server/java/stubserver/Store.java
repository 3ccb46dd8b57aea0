package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/** The stand-in server's data: the JSON files of stubs/server/data, read once, plus what a run adds. */
public final class Store {

    private final Path dir;
    private final Map<String, JsonElement> files = new HashMap<>();

    Store(Path dir) {
        this.dir = dir;
    }

    /** The parsed content of data/&lt;name&gt;.json; callers copy before changing it. */
    public synchronized JsonElement data(String name) throws IOException {
        JsonElement element = files.get(name);
        if (element == null) {
            element = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name + ".json")), StandardCharsets.UTF_8));
            files.put(name, element);
        }
        return element;
    }
}
