/*
 * Checks by reflection that every field in R's nested classes holds an id whose top byte is 0x7f,
 * whose next byte is the same for all fields of one nested class and differs between classes, and
 * that no id appears twice across all of them.
 */
package com.renrania.books25543;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreAppIdsTypedByTheirClassAndUnique() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Takes bits 16 to 23, so 0x7f0a0003 gives 0x0a.
                int idType = (id >> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " is not an app id", 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = idType;
                }
                assertEquals(name + " has another type byte", (int) typeByte, idType);
                assertTrue(name + " repeats an id", seen.add(id));
            }
            // put returns the class that already held this type byte, so any non-null result means
            // two classes collide.
            String owner = typeOwners.put(typeByte, type.getSimpleName());
            assertTrue(type.getSimpleName() + " shares its type byte with " + owner, owner == null);
        }
    }
}
