/*
 * Supplies a TypeAdapter that lets a collection-typed value accept either a JSON array or a single
 * bare value. Reading peeks at the next token and either hands it straight to Gson's normal
 * adapter for the type or first wraps it in a one-element array. Writing is passed through
 * unchanged, so a one-element list is written back as an array.
 */
package restaurant.guru.data.utils.json

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class SingleValueOrListAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T>? {
        val delegate = gson.getAdapter(type)
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        val elemTypeAdapter = object : TypeAdapter<T>() {
            override fun write(out: JsonWriter?, value: T) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T {
                val token = reader.peek()
                // A single value is wrapped into an array before being read as a list
                return if (token == JsonToken.NULL || (token == JsonToken.BEGIN_ARRAY)) {
                    delegate.read(reader)
                } else {
                    // A lone value such as "a" is read as a tree and becomes ["a"] before the
                    // delegate converts it.
                    val element = elementAdapter.read(reader)
                    val wrapperArray = JsonArray()
                    wrapperArray.add(element)
                    delegate.fromJsonTree(wrapperArray)
                }
            }
        }
        return elemTypeAdapter
    }
}
