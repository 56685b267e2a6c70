package com.welrolor.lianlian.np.handler;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

/**
 * Tag handler for span tags that applies a background color taken from the style attribute.
 */
public class MyTagHandler implements Html.TagHandler {

    /**
     * Matches "background-color" or "backgroundcolor" in any case and captures the value up to the
     * next semicolon.
     */
    private static final Pattern BACKGROUND_COLOR_PATTERN = Pattern.compile("background\\s*-?color\\s*:\\s*([^;]*)", Pattern.CASE_INSENSITIVE);
    /**
     * -1 means no span is open. Only one start is held, so a nested span overwrites the outer
     * start.
     */
    private int backgroundColorStartPosition = -1;
    /**
     * Attributes of the last opened span that had a background color, reused by the closing call.
     */
    private Map<String, String> openedSpanAttributes = new HashMap<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("span")) {
            // The opening call reads attributes from the parser; the closing call reuses those
            // saved when the last background span opened.
            Map<String, String> attributes = opening ? getAttributes(xmlReader) : openedSpanAttributes;
            if (attributes.containsKey("style")) {
                String style = attributes.get("style");
                Matcher matcher = BACKGROUND_COLOR_PATTERN.matcher(style);
                if (matcher.find()) {
                    String descriptor = matcher.group(1).trim();
                    int backgroundColor = 0;
                    // url and rgba values are skipped and leave the color at 0, which is fully
                    // transparent.
                    if (!descriptor.contains("url") && !descriptor.contains("rgba")) {
                        if (descriptor.startsWith("rgb")) {
                            try {
                                // Example: "rgb(255, 0, 10)" becomes "255,0,10", which gives
                                // Color.rgb(255, 0, 10). Fewer than three numbers throws, and the
                                // exception is caught.
                                String values = descriptor.replaceAll("[^0-9,]", "");
                                String[] colors = values.split(",");
                                backgroundColor = Color.rgb(Integer.parseInt(colors[0]), Integer.parseInt(colors[1]), Integer.parseInt(colors[2]));
                            } catch (Exception e) {
                                // unparsable color keeps the transparent default
                            }
                        } else {
                            try {
                                backgroundColor = Color.parseColor(descriptor);
                            } catch (IllegalArgumentException e) {
                                // unparsable color keeps the transparent default
                            }
                        }
                    }
                    if (opening) {
                        // The start is the current text length, so the span covers only text
                        // appended before the closing tag.
                        backgroundColorStartPosition = output.length();
                        openedSpanAttributes = attributes;
                    } else if (backgroundColorStartPosition != -1) {
                        // Uses the color parsed from the attributes saved when the tag opened.
                        output.setSpan(new BackgroundColorSpan(backgroundColor), backgroundColorStartPosition, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        backgroundColorStartPosition = -1;
                    }
                }
            }
        }
    }

    private Map<String, String> getAttributes(XMLReader xmlReader) {
        Map<String, String> atts = new HashMap<>();
        try {
            // Reads private parser fields by reflection. If the reader class lacks them, the
            // exception leaves the map empty.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atributes = attsField.get(element);
            Field dataField = atributes.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atributes);
            Field lengthField = atributes.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = lengthField.getInt(atributes);
            // each attribute occupies five slots: uri, local name, qualified name, type, value
            for (int i = 0; i < len; i++) {
                // Example: the attribute at i = 1 has its value at data[9] and its local name at
                // data[6].
                String value = data[i * 5 + 4];
                if (value != null) {
                    atts.put(data[i * 5 + 1], value);
                }
            }
        } catch (Exception e) {
            // attributes are unavailable on this parser; return what was collected
        }
        return atts;
    }
}
