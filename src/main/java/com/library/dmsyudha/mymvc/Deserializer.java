package com.library.dmsyudha.mymvc;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.library.dmsyudha.mymvc.models.Biodata;

import java.lang.reflect.Type;

public class Deserializer implements JsonDeserializer<Biodata> {

    @Override
    public Biodata deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException {

        // The payload sits under a "biodata" key; a missing key yields null content.
        JsonElement content = je.getAsJsonObject().get("biodata");

        // Deserialize it. You use a new instance of Gson to avoid infinite recursion
        // to this deserializer
        return new Gson().fromJson(content, Biodata.class);

    }

}
