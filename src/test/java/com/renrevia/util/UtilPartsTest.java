package com.renrevia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;
import com.renrevia.util.stringtable.IQStringHashList;
import com.renrevia.util.stringtable.StringTable;
import com.renrevia.util.uuid.UUIDFactory;
import com.renrevia.util.xml.BinaryNode;
import com.renrevia.util.xml.XMLUtil;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.junit.Test;
import org.w3c.dom.Element;

/** String tables, UUID pool and the XML serialization helpers the services rest on. */
public class UtilPartsTest {

	@Test
	public void stringTablesGiveOneBasedIds() {
		String[] keys = new String[300];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = "key." + i;
		}
		IQStringHashList list = new IQStringHashList(keys.length * 2, keys.clone());
		for (int i = 0; i < keys.length; i++) {
			assertEquals(i + 1, list.indexOf(keys[i]));
			assertEquals(keys[i], list.get(i + 1));
		}
		assertEquals(-1, list.indexOf("absent"));
		StringTable table = new StringTable(2, 2);
		assertEquals(Arrays.asList(1, 2, 1, 3), Arrays.asList(table.put("x"), table.put("y"), table.put("x"), table.put("z")));
		assertEquals("z", table.get(3));
		assertEquals(0, table.indexOf("absent"));
	}

	@Test
	public void stringHashListSerializesWithItsStrings() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(new IQStringHashList(4, new String[] { "a", "bc" }));
		out.close();
		IQStringHashList back = (IQStringHashList) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(2, back.indexOf("bc"));
		assertEquals("a", back.get(1));
	}

	@Test
	public void mapWithNullValueRoundTrips() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("k", null);
		Element t = XMLSerializeHelper.docFromXml("<T><m>" + IQSerializeUtilities.xmlSerializeObject(map) + "</m></T>").getDocumentElement();
		assertEquals(map, XMLSerializeHelper.mapValueFromXml(t, "m"));
	}

	@Test
	public void uuidPoolHandsOutDistinctIds() {
		UUIDFactory factory = new UUIDFactory(10, .5);
		Set<UUID> ids = new HashSet<UUID>();
		for (int i = 0; i < 50; i++) {
			ids.add(factory.getUUID());
		}
		assertEquals(50, ids.size());
		assertSame(factory.getJVMWideUUID(), new UUIDFactory(5).getJVMWideUUID());
	}

	@Test
	public void xmlValuesRoundTrip() throws Exception {
		BinaryNode node = new BinaryNode("blob", new int[] { 1, 2, 3 });
		BinaryNode back = new BinaryNode("blob", null);
		back.setText(node.getText());
		assertArrayEquals(new int[] { 1, 2, 3 }, (int[]) back.getRaw());

		assertEquals("a&lt;b&gt;&amp;&quot;c\u00e9", XMLUtil.escapeXML("a<b>&\"c\u0001\u00e9"));
		assertEquals("&#233;", XMLUtil.escapeXML("\u00e9", 128));
		assertEquals("<x>&\"", XMLUtil.unescapeXML("&lt;x&gt;&amp;&quot;"));
		Element r = XMLUtil.readXML(new StringReader("<r a='1'><c>t1</c><c>t2<![CDATA[<z>]]></c></r>")).getDocumentElement();
		assertEquals("t1t2<z>", XMLUtil.getStringValue(r));
		assertEquals(2, XMLUtil.getChildNodesByName(r, "c").size());

		Map<String, Object> map = new HashMap<String, Object>(Collections.singletonMap("k", Arrays.asList("v1", 2)));
		String xml = "<T>" + XMLSerializeHelper.wrappSimplevalue("i", 5) + XMLSerializeHelper.wrappSimplevalue("s", "a<b", true)
				+ XMLSerializeHelper.wrappEncodedValue("e", "x<y&z") + XMLSerializeHelper.wrappSimplevalue("d", new Date(1000))
				+ XMLSerializeHelper.wrappSimplevalue("n", null) + "<m>" + IQSerializeUtilities.xmlSerializeObject(map) + "</m></T>";
		Element t = XMLSerializeHelper.docFromXml(xml).getDocumentElement();
		assertEquals(Integer.valueOf(5), XMLSerializeHelper.intValueFromXml(t, "i"));
		assertEquals("a<b", XMLSerializeHelper.stringValueFromXml(t, "s"));
		assertEquals("x<y&z", XMLSerializeHelper.decodeStringValueFromXml(t, "e"));
		assertEquals(1000, XMLSerializeHelper.dateValueFromXml(t, "d").getTime());
		assertNull(XMLSerializeHelper.stringValueFromXml(t, "n"));
		assertEquals(map, XMLSerializeHelper.mapValueFromXml(t, "m"));
		assertFalse(xml.contains("x<y"));
		try {
			XMLSerializeHelper.intValueFromXml(t, "s");
			fail();
		} catch (RenreviaRuntimeException expected) {
		}
		try {
			XMLSerializeHelper.docFromXml("<a><b></a>");
			fail();
		} catch (RenreviaRuntimeException expected) {
		}
	}
}
