package com.lanvovel.wprealgirlsphonesexpics;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads an XML property list: dict becomes HashMap<String, Object>, array ArrayList<Object>, and
 * string String. Values are looked up by a dotted path of dict keys, such as "MainList.2.Name".
 */
public class XMLPropertyListConfiguration {
    private Object mRoot;

    /**
     * Malformed XML or a read error comes out as IllegalArgumentException wrapping the cause. A
     * null encoding leaves it to the parser to detect.
     */
    public XMLPropertyListConfiguration(InputStream stream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, null);
            parser.nextTag(); // <plist>
            // Moves to the first element inside plist, which becomes the root.
            parser.nextTag();
            mRoot = readValue(parser);
        } catch (XmlPullParserException e) {
            throw new IllegalArgumentException(e);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Returns null when a key on the path is missing. */
    public Object getConfigurationObject(String path) {
        Object value = mRoot;
        for (String key : path.split("\\.")) {
            if (!(value instanceof HashMap))
                return null;
            value = ((HashMap<String, Object>) value).get(key);
        }
        return value;
    }

    // Starts on the value's start tag and ends on its end tag.
    private static Object readValue(XmlPullParser parser) throws XmlPullParserException, IOException {
        String tag = parser.getName();
        if (tag.equals("dict")) {
            HashMap<String, Object> dict = new HashMap<String, Object>();
            // Each entry is a key element followed by its value, and the key element's name isn't
            // checked. A repeated key keeps the later value. The loop ends on the dict's end tag.
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                String key = parser.nextText();
                // nextText leaves the parser on the key's end tag, so this steps to the value's
                // start tag.
                parser.nextTag();
                dict.put(key, readValue(parser));
            }
            return dict;
        }
        if (tag.equals("array")) {
            ArrayList<Object> array = new ArrayList<Object>();
            // Items keep document order.
            while (parser.nextTag() == XmlPullParser.START_TAG)
                array.add(readValue(parser));
            return array;
        }
        return parser.nextText();
    }
}
