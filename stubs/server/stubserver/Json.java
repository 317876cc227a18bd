package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Minimal JSON reader and writer for the server stand-in (StubServer), which uses the JDK alone.
 * Objects are read as Map, arrays as List, numbers as Long or Double.
 */
final class Json {

	/** Characters written escaped, and the letter after the backslash for each. */
	private static final String ESCAPED = "\"\\\b\f\n\r\t";
	private static final String ESCAPE_LETTERS = "\"\\bfnrt";

	private final String text;
	private int pos;

	private Json(String text) {
		this.text = text;
	}

	/** Parses a JSON text; throws IllegalArgumentException when it is not JSON. */
	static Object parse(String text) {
		Json json = new Json(text);
		Object value = json.value();
		json.skipSpace();
		if (json.pos != text.length()) {
			throw json.error();
		}
		return value;
	}

	static String write(Object value) {
		StringBuilder out = new StringBuilder();
		write(value, out);
		return out.toString();
	}

	private static void write(Object value, StringBuilder out) {
		if (value == null) {
			out.append("null");
		} else if (value instanceof String) {
			quote((String) value, out);
		} else if (value instanceof Number || value instanceof Boolean) {
			out.append(value);
		} else if (value instanceof Map) {
			out.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				if (!first) {
					out.append(',');
				}
				first = false;
				quote(String.valueOf(entry.getKey()), out);
				out.append(':');
				write(entry.getValue(), out);
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			boolean first = true;
			for (Object item : (List<?>) value) {
				if (!first) {
					out.append(',');
				}
				first = false;
				write(item, out);
			}
			out.append(']');
		} else {
			quote(value.toString(), out);
		}
	}

	private static void quote(String s, StringBuilder out) {
		out.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			int escape = ESCAPED.indexOf(c);
			if (escape >= 0) {
				out.append('\\').append(ESCAPE_LETTERS.charAt(escape));
			} else if (c < 0x20) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		out.append('"');
	}

	private Object value() {
		skipSpace();
		if (pos >= text.length()) {
			throw error();
		}
		char c = text.charAt(pos);
		if (c == '{') {
			return object();
		} else if (c == '[') {
			return array();
		} else if (c == '"') {
			return string();
		} else if (text.startsWith("true", pos)) {
			pos += 4;
			return Boolean.TRUE;
		} else if (text.startsWith("false", pos)) {
			pos += 5;
			return Boolean.FALSE;
		} else if (text.startsWith("null", pos)) {
			pos += 4;
			return null;
		}
		return number();
	}

	private Map<String, Object> object() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		pos++;
		skipSpace();
		if (peek() == '}') {
			pos++;
			return map;
		}
		while (true) {
			skipSpace();
			if (peek() != '"') {
				throw error();
			}
			String key = string();
			skipSpace();
			expect(':');
			map.put(key, value());
			skipSpace();
			if (peek() == ',') {
				pos++;
			} else {
				expect('}');
				return map;
			}
		}
	}

	private List<Object> array() {
		List<Object> list = new ArrayList<Object>();
		pos++;
		skipSpace();
		if (peek() == ']') {
			pos++;
			return list;
		}
		while (true) {
			list.add(value());
			skipSpace();
			if (peek() == ',') {
				pos++;
			} else {
				expect(']');
				return list;
			}
		}
	}

	private String string() {
		StringBuilder out = new StringBuilder();
		pos++;
		while (true) {
			if (pos >= text.length()) {
				throw error();
			}
			char c = text.charAt(pos++);
			if (c == '"') {
				return out.toString();
			}
			// Raw control characters inside a string are kept as they are, while strict JSON
			// requires them escaped.
			if (c != '\\') {
				out.append(c);
				continue;
			}
			if (pos >= text.length()) {
				throw error();
			}
			char e = text.charAt(pos++);
			if (e == 'u') {
				if (pos + 4 > text.length()) {
					throw error();
				}
				out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
				pos += 4;
			} else if (e == '/') {
				out.append('/');
			} else if (ESCAPE_LETTERS.indexOf(e) >= 0) {
				out.append(ESCAPED.charAt(ESCAPE_LETTERS.indexOf(e)));
			} else {
				throw error();
			}
		}
	}

	private Number number() {
		int start = pos;
		// Numbers end at the first character outside this set and are read by Long.valueOf or
		// Double.valueOf, so a leading + or leading zeros pass where strict JSON refuses them, and
		// an integer beyond the long range is refused as bad JSON.
		while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
			pos++;
		}
		String s = text.substring(start, pos);
		try {
			if (s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) {
				return Double.valueOf(s);
			}
			return Long.valueOf(s);
		} catch (NumberFormatException e) {
			throw error();
		}
	}

	private char peek() {
		return pos < text.length() ? text.charAt(pos) : '\0';
	}

	private void expect(char c) {
		if (peek() != c) {
			throw error();
		}
		pos++;
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private IllegalArgumentException error() {
		return new IllegalArgumentException("bad JSON at " + pos);
	}
}
