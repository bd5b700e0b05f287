/*
 * Wraps values as a JSON object that stores the runtime class name under "type" and the value
 * itself under "data", so Gson can rebuild the concrete subtype of a declared base type. On write,
 * serialize records src.getClass().getName() and serializes the value through the context. On
 * read, deserialize requires both members. It then loads the named class and checks that it is a
 * subtype of the requested type before deserializing "data" as that class.
 */
package com.eldevex.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class InterfaceAdapter<T> implements JsonDeserializer<T>, JsonSerializer<T> {

    /**
     * A missing member fails with a JsonParseException that names it, rather than with a null
     * passed on to resolveClass.
     */
    private JsonElement getRequiredMember(JsonObject json, String memberName) {
        JsonElement member = json.get(memberName);

        if (member == null) {
            throw new JsonParseException("no '" + memberName + "' member found in json file.");
        }

        return member;
    }

    /**
     * Loads the class with initialize=false, so no static initializer runs just from reading JSON.
     * For example, a declared type Shape with "type":"java.lang.String" is rejected by the
     * assignability check. An unknown class name is rethrown as JsonParseException.
     */
    private Type resolveClass(JsonElement element, Type baseType) {
        Class<?> baseClass = TypeToken.get(baseType).getRawType();
        String className = element.getAsString();
        Class<?> resolved;
        try {
            resolved = Class.forName(className, false, InterfaceAdapter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e);
        }
        if (!baseClass.isAssignableFrom(resolved)) {
            throw new JsonParseException("type '" + className + "' is not a subtype of " + baseClass.getName());
        }
        return resolved;
    }

    @Override
    public final T deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // The input must be a JSON object; an array or primitive fails here with
        // ClassCastException, not JsonParseException.
        JsonObject jsonObject = (JsonObject) json;
        JsonElement typeElement = getRequiredMember(jsonObject, "type");
        JsonElement data = getRequiredMember(jsonObject, "data");
        Type resolvedType = resolveClass(typeElement, typeOfT);
        return context.deserialize(data, resolvedType);
    }

    @Override
    public final JsonElement serialize(T src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        JsonObject rc = new JsonObject();
        // getName gives the binary name, for example Outer$Inner, which is the form Class.forName
        // in resolveClass accepts.
        rc.addProperty("type", src.getClass().getName());
        rc.add("data", context.serialize(src));
        return rc;
    }
}
