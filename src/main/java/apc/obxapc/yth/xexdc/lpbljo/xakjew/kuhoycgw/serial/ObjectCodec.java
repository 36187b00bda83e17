/*
 * Turns an object into a text envelope and back with Gson. encode serializes the object to JSON
 * and puts a header in front of it: the class name of the object, or of its first element and
 * first map value, then a type char for single, list, map or set, then an '@'. decode splits that
 * header off in parseEnvelope, loads the classes by name, and lets decodeByType pick a decoder.
 * The collection decoders parse the JSON generically and then re-parse each element as the
 * recorded class. The Gson instance, fixed at construction, is the only state.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.ui.LogUtils2;
import app.ui.StringDecoder2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObjectCodec {

    /**
     * Tag used by every log call in this class.
     */
    private static final String logTag = StringDecoder2.decode("");

    /**
     * Separator between header fields. String.split in parseEnvelope reads it as a regular
     * expression, so any regex metacharacters in it keep their special meaning.
     */
    private static final String delimiter = StringDecoder2.decode("");

    private static final char atSign = '@';
    private static final char marker = 'V';
    /**
     * Used both for the outer JSON and for each per-element round trip, so adapters registered on
     * a Gson passed to the constructor also apply inside collections.
     */
    private final Gson gson;

    public void idleLoopChain93(){for(int i=0;i<93;i++){}idleLoop16();}
    public String nameDoubledA() { nameDoubledB(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledB() { nameDoubledC(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public String nameDoubledC() { String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }
    public ObjectCodec() { this.gson = new Gson(); }
    public ObjectCodec(Gson gson) {
        this.gson = gson;
    }

    /**
     * Turns the header written by buildTypeHeader into a TypedPayload. The split limit of 3 keeps
     * everything after the second separator in parts[2]. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and an empty third part throws
     * StringIndexOutOfBoundsException at charAt.
     */
    private TypedPayload parseEnvelope(String content) {

        LogUtils2.errorWithTag(logTag, StringDecoder2.decode("") + content);

        // Parts: key class name, value class name, type char, payload.
        String[] parts = content.split(delimiter, 3);

        // For an encoded String list, the parts are java.lang.String, an empty value class and
        // 1@["a"], so the type is '1' and the payload becomes ["a"].
        char type = parts[2].charAt(0);
        String keyClassName = parts[0];
        Class<?> keyClazz = null;
        // An empty name comes from an empty collection in encode and stays null without a lookup.
        // A name that fails to load is logged and also left null; the list, map and set decoders
        // turn a null class into an empty collection.
        if (keyClassName != null && keyClassName.length() != 0) {

            try {
                keyClazz = Class.forName(keyClassName);
            } catch (ClassNotFoundException classNotFoundException) {

                LogUtils2.logError(classNotFoundException);
            }
        }
        String valueClassName = parts[1];
        Class<?> valueClazz = null;
        if (valueClassName != null && valueClassName.length() != 0) {

            try {
                valueClazz = Class.forName(valueClassName);
            } catch (ClassNotFoundException classNotFoundException) {

                LogUtils2.logError(classNotFoundException);
            }
        }

        // stripTypeMarker cuts at the first '@', which sits just after the one-char type, so an
        // '@' inside the JSON stays in the payload.
        String cipherText = parts[parts.length - 1];
        cipherText = stripTypeMarker(cipherText);

        TypedPayload typedPayload = new TypedPayload(type, cipherText, keyClazz, valueClazz);


        LogUtils2.errorWithTag(logTag, StringDecoder2.decode("") + typedPayload.dataType + " " + typedPayload.keyClazz + " " + typedPayload.valueClazz);

        return typedPayload;
    }

    public void idleLoop16(){for(int i=0;i<16;i++){}}

    /**
     * Null or empty JSON gives null without calling Gson; malformed JSON throws
     * JsonSyntaxException to the caller.
     */
    private <T> T parseJson(String json, Type typeOfT) throws JsonSyntaxException {

        if (TextUtils.isEmpty(json)) {

            return null;
        }

        return gson.fromJson(json, typeOfT);
    }

    /**
     * Picks the decoder from the type char in the header; a char other than '0' to '3' falls
     * through and returns null.
     */
    private <T> T decodeByType(String cipherText, TypedPayload payload) throws Exception {

        Class<?> keyClazz = payload.keyClazz;
        Class<?> valueClazz = payload.valueClazz;

        char type = payload.dataType;

        switch (type) {

            case TypedPayload.SINGLE_TYPE:

                return decodeSingle(cipherText, keyClazz);

            case TypedPayload.LIST_TYPE:

                return decodeList(cipherText, keyClazz);

            case TypedPayload.MAP_TYPE:

                return decodeMap(cipherText, keyClazz, valueClazz);

            case TypedPayload.SET_TYPE:

                return decodeSet(cipherText, keyClazz);
        }

        return null;
    }

    /**
     * Keeps the text after the first '@'; content without an '@' is rejected with
     * IllegalArgumentException.
     */
    private String stripTypeMarker(String content) {

        int atSignIndex = content.indexOf(atSign);

        if (atSignIndex == -1) {

            throw new IllegalArgumentException(StringDecoder2.decode(""));
        }

        String cipherText = content.substring(atSignIndex + 1);

        return cipherText;
    }

    /**
     * Collections are checked in the order list, map, set, so a class that implements both List
     * and Set is tagged as a list. Only the first element, or the first map entry, decides the
     * recorded classes, and decoding reads every element as that class. A null first element, key
     * or value throws NullPointerException at getClass.
     */
    private <T> String buildTypeHeader(String cipherText, T object) {

        String keyClass = "";
        String valueClass = "";

        char type = TypedPayload.SINGLE_TYPE;

        Class<?> origin = object.getClass();

        if (List.class.isAssignableFrom(origin)) {

            type = TypedPayload.LIST_TYPE;

            List<?> list = (List<?>) object;

            if (!list.isEmpty()) {

                // For an empty list keyClass stays empty, so decoding later yields a new empty
                // ArrayList instead of parsing.
                keyClass = list.get(0).getClass().getName();
            }

        } else if (Map.class.isAssignableFrom(origin)) {

            type = TypedPayload.MAP_TYPE;

            Map<?, ?> map = (Map<?, ?>) object;

            if (!map.isEmpty()) {

                // Which entry comes first depends on the map's iteration order; for a HashMap that
                // is not insertion order.
                Map.Entry<?, ?> entry = map.entrySet().iterator().next();

                keyClass = entry.getKey().getClass().getName();
                valueClass = entry.getValue().getClass().getName();
            }

        } else if (Set.class.isAssignableFrom(origin)) {

            type = TypedPayload.SET_TYPE;

            Set<?> set = (Set<?>) object;

            if (!set.isEmpty()) {

                Iterator<?> iterator = set.iterator();

                keyClass = iterator.next().getClass().getName();
            }

        } else {

            // Any other object, such as a String or a boxed number, is tagged SINGLE_TYPE with its
            // own class, and valueClass stays empty.
            keyClass = object.getClass().getName();
        }

        String header = keyClass + delimiter
                + valueClass + delimiter + type;

        return header + atSign + cipherText;
    }

    /**
     * Gson first parses the array with only the raw List type, so elements come back in generic
     * JSON form, such as maps for JSON objects. Each element is then written back to JSON, parsed
     * as keyClazz and stored at the same index of that same list.
     */
    private <T> T decodeList(String cipherText, Class<?> keyClazz) throws Exception {

        if (keyClazz == null) {

            return (T) new ArrayList<>();
        }

        // The raw List.class carries no element type, which is why the per-element second pass is
        // needed.
        Type listType = List.class;

        List<T> list = parseJson(cipherText, listType);

        int length = list.size();

        // Write each generic element back to JSON and parse it again as the element class.
        for (int index = 0; index < length; index++) {

            Object cipher = list.get(index);
            Object element = gson.toJson(cipher);
            element = parseJson((String) element, keyClazz);
            list.set(index, (T) element);
        }
        return (T) list;
    }

    private <K, V, T> T decodeMap(String cipherText, Class<?> keyClazz, Class<?> valueClazz) throws Exception {

        Map<K, V> map = new HashMap<>();

        // Both classes are needed; an empty source map or a class that could not be loaded yields
        // an empty HashMap. The result is always a new HashMap whatever Map type was encoded, and
        // keys that parse to equal values collapse into one entry.
        if (keyClazz == null || valueClazz == null) {

            return (T) map;
        }

        Type mapType = Map.class;

        Map<K, V> cipherMap = parseJson(cipherText, mapType);

        // With the raw Map type, Gson returns JSON object keys as strings, so each key also goes
        // through toJson and is parsed as keyClazz, just like the values.
        for (Map.Entry<K, V> entry : cipherMap.entrySet()) {

            Object cipher = entry.getKey();
            Object keyString = gson.toJson(cipher);

            K key = parseJson((String) keyString, keyClazz);

            cipher = entry.getValue();

            String valueString = gson.toJson(cipher);

            V value = parseJson(valueString, valueClazz);
            map.put(key, value);
        }

        return (T) map;
    }

    /**
     * The class is known from the header, so the payload is parsed once, with no second pass.
     */
    private <T> T decodeSingle(String cipherText, Class<?> keyClazz) throws Exception {

        return parseJson(cipherText, keyClazz);
    }

    /**
     * Works like decodeList but collects into a new HashSet, so any order the encoded set had is
     * lost and elements that parse as equal merge.
     */
    private <T> T decodeSet(String cipherText, Class<?> keyClazz) throws Exception {

        Set<T> set = new HashSet<>();

        if (keyClazz == null) {

            return (T) set;
        }

        Type setType = Set.class;

        Set<T> cipherSet = parseJson(cipherText, setType);

        for (T cipher : cipherSet) {

            Object element = gson.toJson(cipher);

            element = parseJson((String) element, keyClazz);

            set.add((T) element);
        }

        return (T) set;
    }

    /**
     * Null or empty content returns null before any parsing. Exceptions from parseEnvelope and
     * Gson reach the caller, and the caller's assignment decides the cast of the untyped result.
     */
    public <T> T decode(String content) throws Exception {

        LogUtils2.infoWithTag(logTag, StringDecoder2.decode("") + content);

        if (TextUtils.isEmpty(content)) {

            return null;
        }

        TypedPayload payload = parseEnvelope(content);

        LogUtils2.infoWithTag(logTag, StringDecoder2.decode("") + payload.dataType + " " + payload.keyClazz + " " + payload.valueClazz);

        if (payload == null) {

            return null;
        }

        String cipherText = payload.cipherText;

        if (cipherText == null) {

            return null;
        }

        return decodeByType(cipherText, payload);
    }

    /**
     * The object must be non-null: Gson writes null as JSON, but buildTypeHeader calls getClass on
     * it and throws NullPointerException. The header comes from the runtime object, so decode
     * returns a single object, a list, a HashMap or a HashSet to match.
     */
    public String encode(Object object) {

        String cipherText = gson.toJson(object);

        LogUtils2.infoWithTag(logTag, StringDecoder2.decode("") + cipherText);

        String content = buildTypeHeader(cipherText, object);

        LogUtils2.infoWithTag(logTag, StringDecoder2.decode("") + content);

        return content;
    }

    public void idleLoop82(){for(int i=0;i<82;i++){}}
    public void idleLoop63(){for(int i=0;i<63;i++){}}
    public void idleLoop51(){for(int i=0;i<51;i++){}}

    /**
     * The decoded header holds the type char and the JSON payload, plus the element or map-key
     * class and, for maps only, the value class. Either class is null when its name was empty or
     * could not be loaded.
     */
    public final class TypedPayload {

        /**
         * buildTypeHeader writes these chars into the header and decodeByType matches on them, so
         * changing one breaks decoding of text that was already encoded.
         */
        public static final char SINGLE_TYPE = '0';
        public static final char LIST_TYPE = '1';
        public static final char MAP_TYPE = '2';
        public static final char SET_TYPE = '3';

        public final String cipherText;
        public final Class keyClazz;
        public final Class valueClazz;
        public final char dataType;


        public TypedPayload(char type, String cipherText, Class keyClazz, Class valueClazz) {

            this.cipherText = cipherText;
            this.keyClazz = keyClazz;
            this.valueClazz = valueClazz;

            this.dataType = type;
        }
    }
}
