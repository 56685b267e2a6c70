import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.HashSet;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rewrites the values XML of exploded AARs (compiled for aapt2) into a form that aapt (v1) takes:
 *  - <id name="x"/>            -> <item type="id" name="x"/>
 *  - an <attr> named twice in one <declare-styleable> -> kept once
 *  - <attr name="android:x" format=".."/> in a <declare-styleable> -> a plain reference
 *  - every id named in an XML file (@+id/x or @id/x) is declared in values/aapt_ids.xml, since aapt
 *    does not take a reference to an id that is only created further down (aapt2 does)
 * Usage: java AarResFix.java fix RES_DIR...          (rewrites the dirs in place)
 *        java AarResFix.java ids OUT_RES_DIR RES_DIR  (only the id declarations, for the app's own res)
 *        java AarResFix.java rclasses APP_R_TXT GEN_DIR PACKAGE=LIB_R_TXT...
 *            (an R class for each library package, holding only the symbols of the library's own
 *             R.txt, with the values aapt gave them in the app; as AGP does for libraries)
 */
public class AarResFix {
    static final Pattern ID = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws Exception {
        if (args[0].equals("ids")) {
            writeIds(new File(args[2]), new File(args[1]));
            return;
        }
        if (args[0].equals("rclasses")) {
            java.util.Map<String, String> app = readRTxt(new File(args[1]));
            for (int i = 3; i < args.length; i++) {
                int eq = args[i].indexOf('=');
                writeR(args[i].substring(0, eq), new File(args[i].substring(eq + 1)), app, new File(args[2]));
            }
            return;
        }
        for (int i = 1; i < args.length; i++) {
            String dir = args[i];
            File[] sub = new File(dir).listFiles();
            if (sub == null) continue;
            for (File d : sub) {
                if (!d.isDirectory() || !d.getName().startsWith("values")) continue;
                File[] xmls = d.listFiles((f, n) -> n.endsWith(".xml"));
                if (xmls == null) continue;
                for (File x : xmls) fix(x);
            }
            writeIds(new File(dir), new File(dir));
        }
    }

    /** "type name" -> "int value" or "int[] { values }" */
    static java.util.Map<String, String> readRTxt(File f) throws Exception {
        java.util.Map<String, String> m = new java.util.LinkedHashMap<>();
        for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    static void writeR(String pkg, File libRTxt, java.util.Map<String, String> app, File gen) throws Exception {
        java.util.Map<String, StringBuilder> byType = new java.util.TreeMap<>();
        for (String line : Files.readAllLines(libRTxt.toPath(), StandardCharsets.UTF_8)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            String v = app.get(p[1] + " " + p[2]);
            if (v == null) continue;                       // not in the app: never looked up
            String javaType = v.startsWith("int[]") ? "int[]" : "int";
            String value = v.substring(javaType.length() + 1);
            byType.computeIfAbsent(p[1], t -> new StringBuilder())
                  .append("    public static final ").append(javaType).append(' ').append(p[2])
                  .append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("/* generated from R.txt by AarResFix */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (var e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n")
              .append(e.getValue()).append("  }\n");
        }
        sb.append("}\n");
        File dir = new File(gen, pkg.replace('.', '/'));
        dir.mkdirs();
        Files.writeString(new File(dir, "R.java").toPath(), sb.toString(), StandardCharsets.UTF_8);
    }

    static void writeIds(File resDir, File outResDir) throws Exception {
        Set<String> ids = new TreeSet<>();
        File[] sub = resDir.listFiles();
        if (sub == null) return;
        for (File d : sub) {
            if (!d.isDirectory()) continue;
            File[] xmls = d.listFiles((f, n) -> n.endsWith(".xml"));
            if (xmls == null) continue;
            for (File x : xmls) {
                Matcher m = ID.matcher(Files.readString(x.toPath(), StandardCharsets.UTF_8));
                while (m.find()) ids.add(m.group(1));
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        File values = new File(outResDir, "values");
        values.mkdirs();
        Files.writeString(new File(values, "aapt_ids.xml").toPath(), sb.toString(), StandardCharsets.UTF_8);
    }

    static void fix(File file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        Document doc = f.newDocumentBuilder().parse(file);
        Element root = doc.getDocumentElement();
        boolean changed = false;
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node n = children.item(i);
            if (!(n instanceof Element)) continue;
            Element e = (Element) n;
            if (e.getTagName().equals("id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                changed = true;
            } else if (e.getTagName().equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                NodeList attrs = e.getChildNodes();
                for (int j = 0; j < attrs.getLength(); j++) {
                    Node a = attrs.item(j);
                    if (a instanceof Element && ((Element) a).getTagName().equals("attr")) {
                        Element ae = (Element) a;
                        if (ae.getAttribute("name").startsWith("android:") && ae.hasAttribute("format")) {
                            ae.removeAttribute("format");
                            while (ae.getFirstChild() != null) ae.removeChild(ae.getFirstChild());
                            changed = true;
                        }
                        if (!seen.add(ae.getAttribute("name"))) {
                            e.removeChild(a);
                            j--;
                            changed = true;
                        }
                    }
                }
            }
        }
        if (changed) {
            var t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            t.transform(new DOMSource(doc), new StreamResult(file));
        }
    }
}
