/*
 * Reads region records from a UTF-8 XML stream with Android's pull parser and returns them as a
 * list of Region objects. One loop walks the parse events. The document start creates the list,
 * and each region start tag opens a new Region. The id, name, regex and code start tags fill that
 * open Region from the text that follows them, and each region end tag appends it and clears it.
 * Elements with other names are skipped and their text is never read.
 */
package com.garberia.util.regionxml;

import android.util.Xml;

import com.garberia.util.entity.Region;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 
 * @ClassName: RegionXmlParser
 * @Description: 城市解析类
 */
public final class RegionXmlParser {

    /**
     * 解析城市
     * 
     * @throws IOException
     * @throws XmlPullParserException
     */
    public static List parseRegions(InputStream inputStream)
            throws XmlPullParserException, IOException {

        List regionList = null;
        Region region = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {

            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:

                    regionList = new ArrayList();

                    break;

                case XmlPullParser.START_TAG:

                    if (parser.getName().equals("region")) {

                        region = new Region();

                    } else if (parser.getName().equals("id")) {
                        // Each field tag steps one event ahead to reach its text, so the tag must
                        // sit inside a region element and hold text, and an id must be a number or
                        // parseInt throws. For <id>7</id> this next() lands on the text 7, and the
                        // loop's own next() then reaches </id>.
                        eventType = parser.next();
                        region.setId(Integer.parseInt(parser.getText()));

                    } else if (parser.getName().equals("name")) {
                        eventType = parser.next();
                        region.setName(parser.getText());

                    } else if (parser.getName().equals("regex")) {
                        eventType = parser.next();
                        region.setRegex(parser.getText());
                    } else if (parser.getName().equals("code")) {
                        eventType = parser.next();
                        region.setCode(parser.getText());
                    }
                    break;

                case XmlPullParser.END_TAG:

                    if (parser.getName().equals("region")) {

                        regionList.add(region);
                        region = null;

                    }

                    break;

            }

            eventType = parser.next();

        }
        return regionList;

    }

}
