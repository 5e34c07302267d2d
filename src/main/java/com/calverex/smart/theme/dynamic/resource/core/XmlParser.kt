/*
 * Converts a resource's XML into an in-memory tree of Element objects, each holding its tag name,
 * its attributes and its child elements. parse drives parseChildren, which walks the pull-parser
 * events with a stack and uses parseElement to fill each new node. Text and other events are
 * ignored. Parse or I/O failures are printed and yield an empty Element instead of an exception.
 */
package com.calverex.smart.theme.dynamic.resource.core

import com.calverex.smart.theme.dynamic.resource.bean.Attribute
import com.calverex.smart.theme.dynamic.resource.bean.Element
import com.calverex.smart.theme.dynamic.resource.util.Logger
import java.io.IOException
import java.util.Stack
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object XmlParser {

    /**
     * The stack holds the open elements from root to current; each END_TAG pops the finished
     * element and appends it to its parent, and the pop that empties the stack returns the root.
     * Parsing starts at the parser's current event, so if the root START_TAG was already consumed,
     * the first child would be returned instead.
     */
    private fun parseChildren(xmlPullParser: XmlPullParser): Element? {
        val stack = Stack<Element>()
        var eventType = xmlPullParser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            try {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        Logger.log("XmlParser START_TAG ->  ${xmlPullParser.name}")
                        val element = Element()
                        parseElement(xmlPullParser, element)
                        stack.push(element)
                    }
                    XmlPullParser.END_TAG -> {
                        Logger.log("XmlParser END_TAG -> ${xmlPullParser.name}")
                        val element = stack.pop()
                        if (stack.empty()) {
                            return element//返回
                        }
                        val fatherElement = stack.peek()
                        // Children are kept as an array, so each append copies it into a list and
                        // back, keeping document order.
                        fatherElement?.children = fatherElement.children.toMutableList()
                            .also { it.add(element) }
                            .toTypedArray()
                    }
                }
                eventType = xmlPullParser.next()
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
                break
            } catch (e: IOException) {
                e.printStackTrace()
                break
            }
        }
        return null
    }

    /**
     * Only called on START_TAG, where attributeCount is valid; attributes keep the parser's order.
     */
    private fun parseElement(xmlPullParser: XmlPullParser, childElement: Element) {
        childElement.tag = xmlPullParser.name
        val attributeList = mutableListOf<Attribute>()
        val attCount = xmlPullParser.attributeCount
        if (attCount > 0) {
            for (i in 0 until attCount) {
                attributeList.add(
                    i,
                    Attribute(
                        xmlPullParser.getAttributeNamespace(i),
                        name = xmlPullParser.getAttributeName(i),
                        value = xmlPullParser.getAttributeValue(i),
                        type = xmlPullParser.getAttributeType(i)
                    )
                )
            }
        }
        childElement.attributes = attributeList.toTypedArray()
    }

    fun parse(xmlPullParser: XmlPullParser): Element {
        // A failed or empty parse gives null, which becomes a blank Element so callers always get
        // a non-null result.
        val element = parseChildren(xmlPullParser) ?: Element()
        Logger.log("XmlParser THE FINAL DATA-> $element")
        return element
    }

}
