// Stand-in for com.tanis.baselib.net.BooleanTypeAdapter of the maker's in-house base library (not
// available): a Gson TypeAdapter<Boolean> that reads the backend's boolean forms.
package com.tanis.baselib.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads true/false, numbers (non-zero is true) and strings ("true"/"false", "1"/"0", other numbers);
 * null and unknown text read as false. Writes a plain JSON boolean.
 */
class BooleanTypeAdapter : TypeAdapter<Boolean>() {

    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Boolean = when (reader.peek()) {
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NUMBER -> reader.nextDouble() != 0.0
        JsonToken.STRING -> reader.nextString().trim().let {
            it.equals("true", true) || (it.toDoubleOrNull() ?: 0.0) != 0.0
        }
        JsonToken.NULL -> { reader.nextNull(); false }
        else -> { reader.skipValue(); false }
    }
}
