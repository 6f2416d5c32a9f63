/*
 * Presents the attributes of an XmlPullParser's current element through the SAX Attributes
 * interface. Index-based calls go straight to the parser. Lookups by name return -1 or null, and
 * so do all type queries.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class XmlPullAttributes implements Attributes {

	/**
	 * Must be set, and positioned on an element, before any index-based call.
	 */
	public XmlPullParser parser;

	@Override
	public int getLength() {
		return parser.getAttributeCount();
	}

	@Override
	public String getURI(int index) {
		return parser.getAttributeNamespace(index);
	}

	@Override
	public String getLocalName(int index) {
		return parser.getAttributeName(index);
	}

	@Override
	public String getQName(int index) {
		// With a prefix the result is prefix:name, for example xml:lang; without one it is the
		// bare name.
		String tmp = parser.getAttributeName(index);
		if (parser.getAttributePrefix(index) != null) {
			return parser.getAttributePrefix(index) + ":" + tmp;
		}
		return tmp;
	}

	@Override
	public String getType(int index) {
		return null;
	}

	@Override
	public String getValue(int index) {
		return parser.getAttributeValue(index);
	}

	/**
	 * Lookups by name always return -1, and the name-based getters below return null, so only
	 * index access yields data.
	 */
	@Override
	public int getIndex(String uri, String localName) {
		return -1;
	}

	@Override
	public int getIndex(String qName) {
		return -1;
	}

	@Override
	public String getType(String uri, String localName) {
		return null;
	}

	@Override
	public String getType(String qName) {
		return null;
	}

	@Override
	public String getValue(String uri, String localName) {
		return null;
	}

	@Override
	public String getValue(String qName) {
		return null;
	}

}
