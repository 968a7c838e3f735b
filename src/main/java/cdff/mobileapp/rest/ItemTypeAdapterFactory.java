/*
 * Gson factory that wraps the normal adapter for every type with a reshaping reader; writes pass
 * through to the delegate unchanged.
 */
package cdff.mobileapp.rest;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rewrites the "list" object of the JSON into an array of "index:value" strings before delegating.
 */
public class ItemTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {

        // Skips this factory when looking up the delegate, so the wrapper does not recurse into
        // itself.
        final TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        // nullSafe makes a JSON null read as null without ever reaching read.
        return new TypeAdapter() {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public Object read(JsonReader in) throws IOException {

                JsonElement tree = elementAdapter.read(in);
                JSONObject obj = null;
                if (tree.isJsonObject()) {
                    JsonObject topLevelObject = tree.getAsJsonObject();
                    obj = new JSONObject();

                    JsonObject information = topLevelObject.getAsJsonObject("list");
                    JsonElement person = topLevelObject.get("selectedItem");
                    JSONArray rr = new JSONArray();
                    // Walks the keys "0" to size-1 in numeric order; for example,
                    // {"0":"a","1":"b"} becomes the entries 0:"a" and 1:"b", since a JSON string
                    // prints with its quotes.
                    for (int i = 0; i < information.entrySet().size(); i++) {
                        rr.put(i + ":" + information.get("" + i));
                    }
                    try {
                        obj.put("list", rr);
                        // Only list and selectedItem survive; any other top-level field is
                        // dropped. selectedItem is stored as its JSON text, so an object arrives
                        // as a string.
                        obj.put("selectedItem", person.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Reparses the org.json text into a Gson tree, which the delegate then binds.
                tree = gson.fromJson(obj.toString(), JsonElement.class);

                return delegate.fromJsonTree(tree);
            }
        }.nullSafe();
    }
}
