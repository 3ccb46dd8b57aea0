package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Small readers for the stand-in server's JSON (a missing or null member reads as "" or 0), and the search answer's form. */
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

    /** A search answer in the search service's form: {"hits": {"total": n, "hits": [...]}}. */
    static JsonObject hits(JsonArray hits) {
        JsonObject inner = new JsonObject();
        inner.addProperty("total", hits.size());
        inner.add("hits", hits);
        JsonObject body = new JsonObject();
        body.add("hits", inner);
        return body;
    }
}
