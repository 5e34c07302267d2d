/*
 * Parses an app-version XML document by SAX into one AppVersionBean. startElement records the open
 * element's name, clears the text buffer, and creates the bean at an app element or the
 * description list at a description element. characters gathers text and copies it into the bean
 * field whose name matches, ignoring case. endElement serialises the descriptions to JSON and
 * forgets the name. Text seen before the first app element is dropped, because every write goes
 * through the nullable bean.
 */
package com.solleza.comfyer.biz

import com.google.gson.Gson
import com.solleza.comfyer.bean.AppVersionBean
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

class AppVersionHandler : DefaultHandler()
{
    private var lastQName: String? = null
    /** Text of the element opened last, joined over the chunks SAX hands over. */
    private val text = StringBuilder()

    var bean: AppVersionBean? = null
        private set

    @Throws(SAXException::class)
    override fun characters (ch: CharArray?, start: Int, length: Int)
    {
        super.characters(ch, start, length)
        // SAX may deliver one element's text in several chunks; they are joined, so each field and
        // description entry holds the element's whole text.
        val continued = text.isNotEmpty()
        ch?.let { text.append(it, start, length) }
        val value = text.toString()
        when
        {
            ANDROID.equals(lastQName, true) -> bean?.android = value

            ANDROID_BUILD_NUMBER.equals(lastQName, true) ->
            {
                // A value that is not a whole number, such as "12a", logs the exception and stores
                // 0.
                var number = 0L
                try
                {
                    value?.let { number = it.toLong() }
                }
                catch (ex: Exception)
                {
                    ex.printStackTrace()
                }

                bean?.android_build_number = number
            }

            VERSION.equals(lastQName, true) -> bean?.version = value
            VERSION_NAME.equals(lastQName, true) -> bean?.version_name = value
            // Matching is by substring, so description_1 counts too. A continued chunk replaces
            // the last entry, so "Fix" then " bugs" gives one entry, "Fix bugs".
            lastQName?.isEmpty() == false && lastQName?.contains(DESCRIPTION, true) == true ->
            {
                bean?.let { bean ->
                    bean.description?.let { if (continued) it[it.size - 1] = value else it.add(value) }
                }
            }

            PATH.equals(lastQName, true) -> bean?.path = value
            URL.equals(lastQName, true) -> bean?.url = value
        }
    }

    @Throws(SAXException::class)
    override fun endElement(uri: String?, localName: String?, qName: String?)
    {
        super.endElement(uri, localName, qName)

        if (lastQName?.isEmpty() == false && lastQName?.contains(DESCRIPTION, true) == true)
            // This is rewritten after every description element, so the JSON holds all entries
            // gathered so far.
            bean?.description_json = Gson().toJson(bean?.description ?: ArrayList<String>())

        // Without this, whitespace between tags, which is still appended to text, would overwrite
        // the field just closed.
        lastQName = null
    }

    @Throws(SAXException::class)
    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?)
    {
        super.startElement(uri, localName, qName, attributes)
        lastQName = qName
        text.setLength(0)
        when
        {
            APP.equals(qName, true) ->
            {
                bean = AppVersionBean()
            }

            qName?.isEmpty() == false && qName.contains(DESCRIPTION, true) ->
            {
                // The list is created only once, so several description elements add to the same
                // list.
                if (bean?.description == null)
                {
                    bean?.description = arrayListOf()
                }
            }
        }
    }

    companion object
    {
        private const val ANDROID = "android"
        private const val ANDROID_BUILD_NUMBER = "android_build_number"
        private const val VERSION = "version"
        private const val VERSION_NAME = "version_name"
        private const val DESCRIPTION = "description"
        private const val PATH = "path"
        private const val URL = "url"
        private const val APP = "app"
    }
}
