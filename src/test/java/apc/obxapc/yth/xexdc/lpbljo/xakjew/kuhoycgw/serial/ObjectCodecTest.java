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
    public void encodeWritesTheClassHeaderAndDecodeGivesNullForWhatItCannotRead() throws Exception {
        ObjectCodec codec = new ObjectCodec();
        Gson gson = new Gson();
        List<Item> list = new ArrayList<>(List.of(new Item()));
        Map<String, Item> map = new HashMap<>(Map.of("k", new Item()));
        String itemClass = Item.class.getName();
        // The header's delimiter is a hidden string (""): the parts stand side by side.
        assertEquals(itemClass + "1@" + gson.toJson(list), codec.encode(list));
        assertEquals(String.class.getName() + itemClass + "2@" + gson.toJson(map), codec.encode(map));
        assertNull(codec.decode(""));
        // With no delimiter the header can't be split again, so the type is unknown and decode answers null.
        assertNull(codec.decode(codec.encode(list)));
    }
}
