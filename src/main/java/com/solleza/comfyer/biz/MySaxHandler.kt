/*
 * Turns a plist-style XML stream into a tree of StoreInfoBean objects, one for each dict element.
 * A stack holds the dicts that are still open. startElement pushes a bean for each dict and gives
 * the top bean a child list at its first array. characters fills the top bean's key or string
 * text. endElement pops each finished dict into its parent's list, or into rootList at the
 * outermost level. rootList is complete only after parsing ends.
 */
package com.solleza.comfyer.biz

import com.solleza.comfyer.bean.StoreInfoBean
import java.util.Stack
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

class MySaxHandler : DefaultHandler() {

    var rootList = ArrayList<StoreInfoBean>()
    private val mStack = Stack<StoreInfoBean>()
    private var lastQName: String? = null
    private var appendText = false

    override fun startDocument() {
        super.startDocument()
    }

    override fun startElement(
            uri: String?, localName: String?, qName: String?, attributes: Attributes?
    ) {
        super.startElement(uri, localName, qName, attributes)
        // characters uses this to choose which field to fill. endElement clears it, so whitespace
        // between tags is ignored.
        lastQName = qName
        appendText = false
        if ("dict".equals(qName, true)) {
            mStack.push(StoreInfoBean())
        } else if ("array".equals(qName, true) && mStack.size > 0 && mStack.peek().list == null) {
            mStack.peek().list = ArrayList()
        }
    }

    override fun characters(
            ch: CharArray?, start: Int, length: Int
    ) {
        super.characters(ch, start, length)
        if ("key".equals(lastQName, true)) {
            // characters may come in several chunks; later chunks of the same element are
            // appended to the earlier ones.
            val text = ch?.let { String(it, start, length) } ?: ""
            if (mStack.size > 0) {
                // Each new key element restarts the text, so only a dict's last key is kept. The
                // same holds for string, which fills str and strLanguage alike.
                mStack.peek().key = if (appendText) mStack.peek().key + text else text
                appendText = true
            }
        } else if ("string".equals(lastQName, true) && mStack.size > 0) {
            val text = ch?.let { String(it, start, length) } ?: ""
            mStack.peek().str = if (appendText) mStack.peek().str + text else text
            mStack.peek().strLanguage = if (appendText) mStack.peek().strLanguage + text else text
            appendText = true
        }
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        super.endElement(uri, localName, qName)
        if ("dict".equals(qName, true) && mStack.size > 0) {
            val pop = mStack.pop()
            if (mStack.size > 0) {
                mStack.peek().list?.add(pop)
            } else {
                rootList.add(pop)
            }
        }
        lastQName = null
    }

    override fun endDocument() {
        super.endDocument()
    }

}
