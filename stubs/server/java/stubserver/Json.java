package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Small readers for the stand-in server's JSON: a missing or null member reads as "" or 0. */
final class Json {

    private Json() {
    }

    static String str(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    static double num(JsonObject object, String name) {
        String text = str(object, name);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    static JsonObject obj(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }
}
