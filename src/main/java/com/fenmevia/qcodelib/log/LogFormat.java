/*
 * Turns log content into display text: printf-style arguments, pretty JSON, indented XML and stack
 * traces. The JSON and XML formatters fall back to the input when it cannot be parsed.
 * formatBorder then frames one or more such segments with a top line, a left bar on every line and
 * a bottom line.
 */
package com.fenmevia.qcodelib.log;

import com.alibaba.fastjson.JSON;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * 日志内容格式化：参数、JSON、XML、异常，以及外面的边框
 */
public class LogFormat {

    private static final String TOP_BORDER = "╔═══════════════════════════════════════════════════════════════";
    private static final String LEFT_BORDER = "║ ";
    private static final String BOTTOM_BORDER = "╚═══════════════════════════════════════════════════════════════";

    static String formatArgs(String format, Object... args) {
        // With no arguments the format is returned as is, so a message containing % is not treated
        // as a pattern.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    static String formatJson(String json) {
        try {
            // Parses and re-serializes with pretty formatting; any parse failure returns the input
            // unchanged.
            return JSON.toJSONString(JSON.parse(json), true);
        } catch (Exception e) {
            return json;
        }
    }

    static String formatXml(String xml) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // The Apache XSLT indent-amount output key sets two spaces per nesting level.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter writer = new StringWriter();
            // An identity transform with no stylesheet copies the input tree and only
            // re-serializes it with indentation. Malformed XML falls back to the original text.
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            return xml;
        }
    }

    static String formatThrowable(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // Captures the full printed trace, including causes, into a string.
        throwable.printStackTrace(new java.io.PrintWriter(writer));
        return writer.toString();
    }

    /**
     * 每一段内容的每一行加上左边框，首尾加上横线
     */
    static String formatBorder(String[] segments) {
        StringBuilder sb = new StringBuilder(TOP_BORDER).append(ZPrinter.lineSeparator);
        for (String segment : segments) {
            // A null segment prints as "null", and both \n and \r\n split lines. An empty segment
            // still yields one bordered blank line. For example, the segments {"a\nb"} give the
            // top line, "║ a", "║ b" and the bottom line, each ending with ZPrinter's line
            // separator.
            for (String line : String.valueOf(segment).split("\\r?\\n")) {
                sb.append(LEFT_BORDER).append(line).append(ZPrinter.lineSeparator);
            }
        }
        return sb.append(BOTTOM_BORDER).toString();
    }
}
