/*
 * Checks that Deserializer, registered for Biodata, reads nip and nama from the object nested
 * under the "biodata" key. It also checks that JSON without that key yields null rather than a
 * Biodata.
 */
package com.library.dmsyudha.mymvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.library.dmsyudha.mymvc.models.Biodata;

import org.junit.Test;

public class DeserializerTest {

    @Test
    public void readsBiodataUnderItsKeyAndNullWithoutIt() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Biodata.class, new Deserializer()).create();

        Biodata biodata = gson.fromJson("{\"biodata\":{\"nip\":\"198001012005011001\",\"nama\":\"Budi Santoso\"}}", Biodata.class);
        assertEquals("198001012005011001", biodata.getNip());
        assertEquals("Budi Santoso", biodata.getNama());

        assertNull(gson.fromJson("{\"nip\":\"198001012005011001\"}", Biodata.class));
    }
}
