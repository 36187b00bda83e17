package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ObjectCodecTest {
    static class Item {
        String name = "a";
    }

    @Test
    public void encodeWritesTheClassHeaderBeforeTheMarkedPayload() {
        ObjectCodec codec = new ObjectCodec();
        Gson gson = new Gson();
        List<Item> list = new ArrayList<>(List.of(new Item()));
        Map<String, Item> map = new HashMap<>(Map.of("k", new Item()));
        String itemClass = Item.class.getName();
        // The header's delimiter is a hidden string (""): the parts stand side by side, then '@' and the JSON.
        assertEquals(itemClass + "1@" + gson.toJson(list), codec.encode(list));
        assertEquals(String.class.getName() + itemClass + "2@" + gson.toJson(map), codec.encode(map));
    }

    /** Key and value class are the one-letter enum K of the unnamed package (see K). */
    @Test
    public void decodeParsesEachKindAsItsClasses() throws Exception {
        ObjectCodec codec = new ObjectCodec();
        assertNull(codec.decode(""));
        assertEquals("K.b", String.valueOf((Object) codec.decode("KK0@\"b\"")));
        assertEquals("[K.a, K.b]", String.valueOf((Object) codec.decode("KK1@[\"a\",\"b\"]")));
        assertEquals("{K.a=K.b}", String.valueOf((Object) codec.decode("KK2@{\"a\":\"b\"}")));
        assertEquals("[K.b]", String.valueOf((Object) codec.decode("KK3@[\"b\"]")));
    }
}
